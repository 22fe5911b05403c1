/*
 * Central Game object that owns the shared camera, stage, sprite batch, shape renderer and tween
 * manager, and keeps settings and scores in a Preferences store. create sets up a 1280x720 world,
 * loads sounds, opens the preferences, starts on the loading screen and seeds default cosmetic
 * choices. render clears the frame, advances stage actions and tweens, then draws the current
 * screen inside an already open batch, the stage above it and toasts last. Platform features go
 * through an optional PlatformServices and are skipped when it is null. Screens reach the shared
 * objects through the public fields.
 */
package com.renreto.basketballshooter;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.renreto.basketballshooter.input.AssetUtils;
import com.renreto.basketballshooter.input.PlatformServices;
import com.renreto.basketballshooter.input.ResultCallback;
import com.renreto.basketballshooter.input.SpriteAccessor;
import com.renreto.basketballshooter.input.Toast2;
import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.screen.LoadingScreen;
import com.renreto.basketballshooter.screen.MenuScreen;
import com.renreto.basketballshooter.audio.SoundManager;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.Arrays;

public class ShooterGame extends Game {


    public AssetManager assetManager;
    public Skin uiSkin;
    public OrthographicCamera cameraView;
    public Preferences preferences;
    public BitmapFont font60;
    public BitmapFont scoreFont;
    public BitmapFont font25;
    public BitmapFont font5;
    public BitmapFont font15;
    public BitmapFont font44;
    public BitmapFont font36;
    public BitmapFont font41;
    public BitmapFont font30;
    public BitmapFont font20;
    public ShapeRenderer shapeRenderer;

    public Stage stage;
    public GameScreen gameScreen;
    public MenuScreen menuScreen;
    public SpriteBatch batch;

    public Color hudTextColor = Color.valueOf("FFAA48");

    /**
     * Advanced once per frame in render, so tweens started by blink run only while this game is
     * rendering.
     */
    public TweenManager tweenManager = new TweenManager();

    /**
     * May be null, and every method that uses it checks for that first.
     */
    private PlatformServices platform;

    public ShooterGame(PlatformServices platformServices) {
        this.platform = platformServices;
    }

    /**
     * The flag is written and flushed first, so SoundManager calls made afterwards see the new
     * setting.
     */
    public void setSoundEnabled(boolean enabled) {
        preferences.putBoolean("is_sound_on", enabled);
        preferences.flush();
        if (!preferences.getBoolean("is_sound_on", true)) {
            // pauseSound skips its pause while sound is off, so these pause directly.
            SoundManager.clickSound.pause();
            SoundManager.hittingSound.pause();
            SoundManager.gameWinSound.pause();
            SoundManager.loseSound.pause();
            SoundManager.throwSound.pause();
        } else {
            // When sound is switched on, the click plays as audible feedback and the other effects
            // are paused.
            SoundManager.playSound(SoundManager.clickSound);
            SoundManager.pauseSound(SoundManager.hittingSound);
            SoundManager.pauseSound(SoundManager.gameWinSound);
            SoundManager.pauseSound(SoundManager.loseSound);
            SoundManager.pauseSound(SoundManager.throwSound);
        }
    }

    /**
     * The count is read and then incremented, so the tenth share moves it from 9 to 10, and
     * unlockAchievement is called on that share and on every later one, since the test is >= 10.
     */
    public void recordShare() {
        if (platform != null) {
            platform.shareScore();
        }
        preferences.putInteger("shared_count", getSharedCount() + 1);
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

    public void showMessage(String text) {
        if (platform != null) {
            platform.sendMessage(text);
        } else {
            // Without a platform, the message appears as an in-game toast for 2000 ms.
            Toast2.show(text, 2000L).restart();
        }
    }

    public void showGameScreen(GameScreen screen) {
        setScreen(screen);
    }

    public void showMenu(MenuScreen menu) {
        setScreen(menu);
    }

    public void reportArcadeScore(long score) {
        if (platform != null) {
            platform.vibrate(score);
        }
    }

    public void unlockAchievement(String achievementId) {
        if (platform != null) {
            platform.openUrl(achievementId);
        }
    }

    @Override
    public void dispose() {
        super.dispose();

        if (shapeRenderer != null) {
            shapeRenderer.dispose();
        }

        if (assetManager != null) {
            assetManager.dispose();
        }

        if (uiSkin != null) {
            uiSkin.dispose();
        }
        AssetUtils.prepareAssets();
    }

    @Override
    public void create() {
        cameraView = new OrthographicCamera();

        // y points up and the visible world is 1280x720 whatever the window size.
        cameraView.setToOrtho(false, 1280, 720);
        cameraView.update();

        // The stretch scaling fills the window without keeping the aspect ratio, and the stage
        // shares cameraView with the batch so both use the same coordinates.
        stage = new Stage(new ScalingViewport(Scaling.stretch, 1280, 720, cameraView));

        if (platform != null) {
            preferences = platform.getPreferences("newgame");
        } else {
            preferences = Gdx.app.getPreferences("newgame");
        }

        SoundManager.loadSounds();
        shapeRenderer = new ShapeRenderer();
        assetManager = new AssetManager();
        batch = new SpriteBatch();

        // Catching BACK keeps the system from applying its default back handling, so the key
        // reaches the game's own input handling.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);

        // Tween.to on a Sprite needs this accessor, and the tween type 5 used in blink is
        // interpreted by SpriteAccessor.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        setScreen(new LoadingScreen(this));

        // Defaults are written only for missing keys and are not flushed here, so they are saved
        // only once a later flush runs.
        if (!preferences.contains("lifelineball")) {
            preferences.putString("lifelineball", "life-2");
        }
        if (!preferences.contains("ball")) {
            preferences.putString("ball", "ball2");
        }
        if (!preferences.contains("bg")) {
            preferences.putString("bg", "bg2 (2)");
        }
        if (!preferences.contains("glow")) {
            preferences.putString("glow", "ball-glow-2a");
        }
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        tweenManager.update(Gdx.graphics.getDeltaTime());
        batch.setProjectionMatrix(cameraView.combined);
        // The batch is begun before super.render, so screens draw into an open batch and must not
        // call begin themselves.
        batch.begin();
        super.render();
        batch.end();
        // The stage is drawn only after batch.end because it draws with its own batch.
        stage.draw();
        // A second batch pass draws toasts after the stage, so they appear on top of everything.
        batch.begin();
        Toast2.renderAll(batch);
        batch.end();
    }

    /**
     * Moves the sprite value to 0.2 over 0.2 s, and repeatYoyo(1, 0) plays it back once, so after
     * 0.4 s it is at its start value and the callback runs on completion.
     */
    public void blink(Sprite sprite, TweenCallback callback) {
        Tween.to(sprite, 5, .2f)
                .target(0.2f)
                .repeatYoyo(1, 0)
                .setCallback(callback)
                .start(tweenManager);
    }

    /**
     * Fades the actor to 30% alpha and back to full over 0.4 s in total, then runs the action,
     * which is skipped when null.
     */
    public void blinkThenRun(Actor actor, Runnable action) {
        SequenceAction sequence = Actions.sequence();
        sequence.addAction(Actions.alpha(.3f, .2f));
        sequence.addAction(Actions.alpha(1f, .2f));
        if (action != null) {
            sequence.addAction(Actions.run(action));
        }
        actor.addAction(sequence);
    }

    /**
     * The batch must already be begun; it is ended because SpriteBatch and ShapeRenderer cannot
     * draw at the same time, then reopened for the caller, and GL blending stays enabled
     * afterwards.
     */
    public void drawFilledRect(Batch batch, float x, float y, float width, float height) {
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(cameraView.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.BLACK);
        // Alpha is set after setColor, since setColor replaces the whole colour including its
        // alpha.
        shapeRenderer.getColor().a = .6f;
        shapeRenderer.rect(x, y, width, height);
        shapeRenderer.end();
        batch.begin();
    }

    public void showRewardedAd(ResultCallback callback) {
        if (platform != null) {
            platform.showRewardedAd(callback, true);
        }
    }

    public int getArcadeBestScore() {
        return preferences.getInteger("arcade_best_score", 0);
    }

    public long getCollectedPoints() {
        return preferences.getLong("Collected_points", 0L);
    }

    public int getSharedCount() {
        return preferences.getInteger("shared_count", 0);
    }

    /**
     * Returns the first entry of the comma list, which recordTimeAttackScore writes highest first;
     * with nothing stored the default "0,0,0,0,0" gives 0.
     */
    public int getTimeAttackBest() {
        return Integer.parseInt(preferences.getString("Timeattack_best_score", "0,0,0,0,0").split(",")[0]);
    }

    public String[] getTimeAttackScores() {
        return preferences.getString("Timeattack_best_score", "0,0,0,0,0").split(",");
    }

    public void addCollectedPoints() {
        // Each call adds a fixed 50 points and saves at once.
        preferences.putLong("Collected_points", getCollectedPoints() + 50l);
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

    public void saveArcadeScore(int score) {
        // getInteger without a default gives 0 for a missing key, so only a score strictly above
        // the best is stored and reported.
        if (score > preferences.getInteger("arcade_best_score")) {
            preferences.putInteger("arcade_best_score", score);
            preferences.flush();
            reportArcadeScore(score);
        }
    }

    /**
     * Parses the stored list, appends the new score, sorts, and writes all but the smallest back,
     * so the stored list keeps its length; a non-numeric entry makes parseInt throw.
     */
    public void recordTimeAttackScore(int score) {
        String[] storedScores = preferences.getString("Timeattack_best_score", "0,0,0,0,0").split(",");
        int count = storedScores.length + 1;
        int[] scores = new int[count];

        for (int i = 0; i < storedScores.length; i++) {
            scores[i] = Integer.parseInt(storedScores[i]);

            // A score equal to any stored entry leaves the list unchanged, so with the default
            // list a score of 0 returns here.
            if (scores[i] == score) {
                return;
            }
        }

        scores[count - 1] = score;

        // Example: stored "50,40,30,20,10" and score 35 give [10,20,30,35,40,50] after sorting,
        // which is written as "50,40,35,30,20".
        Arrays.sort(scores);

        // Stores the scores highest first, dropping the lowest one
        StringBuffer buffer = new StringBuffer();
        buffer.append(scores[count - 1] + "");
        for (int i = count - 2; i > 0; i--) {
            buffer.append("," + scores[i]);
        }
        preferences.putString("Timeattack_best_score", buffer.toString());
        preferences.flush();
    }

    public void setMusicEnabled(boolean enabled) {
        preferences.putBoolean("is_music_on", enabled);
        preferences.flush();

        // The flag is read back after flushing, so the branch follows the value that was just
        // stored.
        if (!preferences.getBoolean("is_music_on", true)) {
            SoundManager.pauseMusic(SoundManager.splashMusicAlt);
            SoundManager.pauseMusic(SoundManager.splashMusic);
        } else {
            // Turning music on plays splashMusicAlt and pauses splashMusic, so only one of the two
            // splash tracks plays.
            SoundManager.playMusic(SoundManager.splashMusicAlt);
            SoundManager.pauseMusic(SoundManager.splashMusic);
        }

        if (platform != null) {
            platform.setSoundEnabled(!enabled);
        }
    }

}
