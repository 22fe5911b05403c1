package com.renreto.basketballshooter;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.utils.e0;
import com.renreto.basketballshooter.input.AssetUtils;
import com.renreto.basketballshooter.input.PlatformServices;
import com.renreto.basketballshooter.input.ResultCallback;
import com.renreto.basketballshooter.input.SpriteAccessor;
import com.renreto.basketballshooter.input.Toast2;
import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.screen.LoadingScreen;
import com.renreto.basketballshooter.screen.MenuScreen;
import com.renreto.basketballshooter.audio.SoundManager;

import d.a.h_2;

import f.a.a.f_2;
import f.a.a.g_2;
import f.a.a.o;
import f.a.a.q.e_2;
import f.a.a.u.j;
import f.a.a.x.a.k.l;

import java.util.Arrays;

/**
 * Game root that owns the shared camera, stage, batch, tween manager and preferences, and sends
 * platform calls to PlatformServices when one was supplied.
 */
public class ShooterGame extends f_2 {


    public e_2 screenEffects;
    public l uiSkin;
    public j cameraView;
    public o preferences;
    public com.badlogic.gdx.graphics.g2d.c_2 topTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 scoreFont;
    public com.badlogic.gdx.graphics.g2d.c_2 leftTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 rightTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 ballTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 hoopTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 glowTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 backgroundTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 buttonTexture;
    public com.badlogic.gdx.graphics.g2d.c_2 labelTexture;
    public r shapeRenderer;

    public f.a.a.x.a.h_2 stage;
    public GameScreen gameListener;
    public MenuScreen adManager;
    public com.badlogic.gdx.graphics.g2d.l batch;

    public f.a.a.u.b_2 clearColor = f.a.a.u.b_2.j("FFAA48");

    public h_2 tweenManager = new h_2();

    private PlatformServices platform;

    public ShooterGame(PlatformServices platformServices) {
        this.platform = platformServices;
    }

    /**
     * Writes and flushes the flag, then reads it back to pick a branch; both branches pause the
     * four non-click sounds.
     */
    public void setSoundEnabled(boolean enabled) {
        preferences.g("is_sound_on", enabled);
        preferences.flush();
        if (!preferences.getBoolean("is_sound_on", true)) {
            // pauseSound skips its pause while sound is off, so these pause directly.
            SoundManager.clickSound.pause();
            SoundManager.hittingSound.pause();
            SoundManager.gameWinSound.pause();
            SoundManager.loseSound.pause();
            SoundManager.throwSound.pause();
        } else {
            SoundManager.playSound(SoundManager.clickSound);
            SoundManager.pauseSound(SoundManager.hittingSound);
            SoundManager.pauseSound(SoundManager.gameWinSound);
            SoundManager.pauseSound(SoundManager.loseSound);
            SoundManager.pauseSound(SoundManager.throwSound);
        }
    }

    /**
     * Each share adds one to shared_count; from the tenth share on, every later share calls
     * unlockAchievement again.
     */
    public void recordShare() {
        if (platform != null) {
            platform.shareScore();
        }
        preferences.f("shared_count", getSharedCount() + 1);
        preferences.flush();
        if (getSharedCount() >= 10) {
            unlockAchievement("YOUR_ACHIEVEMENT_ID");
        }
    }

    public void showBanner() {
        if (platform != null) {
            platform.hideInterstitial();
        }
    }

    public void showInterstitialAd() {
        if (platform != null) {
            platform.showInterstitial();
        }
    }

    public void showVideoAd() {
        if (platform != null) {
            platform.logIn();
        }
    }

    /**
     * Without a platform the text falls back to an in-game toast shown for 2000 ms.
     */
    public void showMessage(String text) {
        if (platform != null) {
            platform.sendMessage(text);
        } else {
            Toast2.show(text, 2000L).restart();
        }
    }

    public void showGameScreen(GameScreen screen) {
        a(screen);
    }

    public void showMenu(MenuScreen menu) {
        a(menu);
    }

    public void reportArcadeScore(long score) {
        if (platform != null) {
            platform.vibrate(score);
        }
    }

    public void unlockAchievement(String url) {
        if (platform != null) {
            platform.openUrl(url);
        }
    }

    @Override
    public void b() {
        // The null checks let this run even if the fields were never assigned.
        super.b();

        if (shapeRenderer != null) {
            shapeRenderer.b();
        }

        if (screenEffects != null) {
            screenEffects.b();
        }

        if (uiSkin != null) {
            uiSkin.b();
        }
        AssetUtils.prepareAssets();
    }

    @Override
    public void d() {
        cameraView = new j();

        // Fixed 1280x720 world, stretched to the screen, so layout code can assume these units.
        cameraView.g(false, 1280, 720);
        cameraView.e();

        stage = new f.a.a.x.a.h_2(new com.badlogic.gdx.utils.t0.a(e0.stretch, 1280, 720, cameraView));

        // A platform-supplied store wins; both paths use the "newgame" name.
        if (platform != null) {
            preferences = platform.getPreferences("newgame");
        } else {
            preferences = g_2.a.w("newgame");
        }

        SoundManager.loadSounds();
        shapeRenderer = new r();
        screenEffects = new e_2();
        batch = new com.badlogic.gdx.graphics.g2d.l();

        g_2.d.a(true);

        d.a.d_2.F(k.class, new SpriteAccessor());

        // The loading screen is set before the defaults below are written; the defaults still land
        // before any frame is rendered.
        a(new LoadingScreen(this));

        // Defaults are written only for missing keys, so a saved choice is never overwritten.
        if (!preferences.e("lifelineball")) {
            preferences.a("lifelineball", "life-2");
        }
        if (!preferences.e("ball")) {
            preferences.a("ball", "ball2");
        }
        if (!preferences.e("bg")) {
            preferences.a("bg", "bg2 (2)");
        }
        if (!preferences.e("glow")) {
            preferences.a("glow", "ball-glow-2a");
        }
    }

    @Override
    public void e() {
        g_2.g.b(0f, 0f, 0f, 1f);
        g_2.g.C(16384);
        // Order matters: the stage is updated first, then tweens advance, then the screen draws
        // inside the batch, then the stage draws over it, and toasts draw last on top.
        stage.L();
        tweenManager.b(g_2.b.d());
        batch.K(cameraView.f_4);
        batch.F();
        super.e();
        batch.h();
        stage.V();
        batch.F();
        Toast2.renderAll(batch);
        batch.h();
    }

    /**
     * The tween only runs because tweenManager is advanced every frame in the render method.
     */
    public void fadeIn(k sprite, d.a.f_2 callback) {
        d.a.d_2.K(sprite, 5, .2f)
                .H(0.2f)
                .r(1, 0)
                .t(callback)
                .v(tweenManager);
    }

    /**
     * Two 0.2-second steps; with a null action the animation still plays and nothing runs after
     * it.
     */
    public void bounceThenRun(f.a.a.x.a.b_2 actor, Runnable action) {
        f.a.a.x.a.j.c_2 sequence = f.a.a.x.a.j.a.j();
        sequence.h(f.a.a.x.a.j.a.c(.3f, .2f));
        sequence.h(f.a.a.x.a.j.a.c(1f, .2f));
        if (action != null) {
            sequence.h(f.a.a.x.a.j.a.i(action));
        }
        actor.k(sequence);
    }

    /**
     * Expects the given batch to be drawing; it is paused for the shape pass and resumed before
     * returning.
     */
    public void drawFilledRect(com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float width, float height) {
        batch.h();
        g_2.g.c(3042);
        g_2.g.J(770, 771);
        shapeRenderer.K(cameraView.f_4);
        shapeRenderer.j(r.a.Filled);
        shapeRenderer.n(f.a.a.u.b_2.e);
        shapeRenderer.J().M = .6f;
        shapeRenderer.r(x, y, width, height);
        shapeRenderer.h();
        batch.F();
    }

    public void openScreen(ResultCallback callback) {
        if (platform != null) {
            platform.showRewardedAd(callback, true);
        }
    }

    public int getArcadeBestScore() {
        return preferences.c("arcade_best_score", 0);
    }

    public long getCollectedPoints() {
        return preferences.b("Collected_points", 0L);
    }

    public int getSharedCount() {
        return preferences.c("shared_count", 0);
    }

    public int getTimeAttackBest() {
        // Scores are stored highest first, so entry 0 is the best.
        return Integer.parseInt(preferences.getString("Timeattack_best_score", "0,0,0,0,0").split(",")[0]);
    }

    public String[] getTimeAttackScores() {
        return preferences.getString("Timeattack_best_score", "0,0,0,0,0").split(",");
    }

    public void addCollectedPoints() {
        // Adds 50 per call, e.g. 100 becomes 150.
        preferences.d("Collected_points", getCollectedPoints() + 50l);
        preferences.flush();
    }

    public boolean isInterstitialReady() {
        if (platform != null) {
            return platform.isRewardedReady();
        }
        return false;
    }

    public boolean isMusicOn() {
        return preferences.getBoolean("is_music_on", true);
    }

    public boolean isSoundOn() {
        return preferences.getBoolean("is_sound_on", true);
    }

    /**
     * Without a platform this reports true, while isInterstitialReady reports false.
     */
    public boolean isAdsAvailable() {
        if (platform != null) {
            return platform.isInterstitialReady();
        }
        return true;
    }

    public void trackEvent(String name, boolean value) {
        if (platform != null) {
            platform.trackEvent(name, value);
        }
    }

    public void hideBanner() {
        if (platform != null) {
            platform.showBanner();
        }
    }

    public void updateMusicState() {
        if (platform != null) {
            platform.rateApp();
            platform.setSoundEnabled(!isMusicOn());
        }
    }

    public void showLeaderboard() {
        if (platform != null) {
            platform.signOut();
        }
    }

    public void showAchievements() {
        if (platform != null) {
            platform.hideBanner();
        }
    }

    /**
     * Only a strictly higher score is saved and reported; ties are ignored.
     */
    public void saveArcadeScore(int score) {
        if (score > preferences.h("arcade_best_score")) {
            preferences.f("arcade_best_score", score);
            preferences.flush();
            reportArcadeScore(score);
        }
    }

    /**
     * The stored list keeps its length: the new score is added, the lowest is dropped. Example:
     * "0,0,0,0,0" plus 7 gives "7,0,0,0,0".
     */
    public void recordTimeAttackScore(int score) {
        String oldScores = preferences.getString("Timeattack_best_score", "0,0,0,0,0");
        String[] split = oldScores.split(",");
        int l = split.length + 1;
        int[] new_score = new int[l];

        for (int i = 0; i < split.length; i++) {
            new_score[i] = Integer.parseInt(split[i]);

            // A score already in the list changes nothing; because the default list holds zeros, a
            // score of 0 is never added.
            if (new_score[i] == score) {
                return;
            }
        }

        new_score[l - 1] = score;

        // Ascending sort puts the lowest at index 0, which the loop below skips.
        Arrays.sort(new_score);

        // Stores the scores highest first, dropping the lowest one
        StringBuffer buffer = new StringBuffer();
        buffer.append(new_score[l - 1] + "");
        for (int i = l - 2; i > 0; i--) {
            buffer.append("," + new_score[i]);
        }
        preferences.a("Timeattack_best_score", buffer.toString());
        preferences.flush();
    }

    public void setMusicEnabled(boolean enabled) {
        preferences.g("is_music_on", enabled);
        preferences.flush();

        if (!preferences.getBoolean("is_music_on", true)) {
            SoundManager.pauseMusic(SoundManager.splashMusicAlt);
            SoundManager.pauseMusic(SoundManager.splashMusic);
        } else {
            SoundManager.playMusic(SoundManager.splashMusicAlt);
            SoundManager.pauseMusic(SoundManager.splashMusic);
        }

        if (platform != null) {
            // The platform receives the opposite of the music flag.
            platform.setSoundEnabled(!enabled);
        }
    }

}
