package com.renreto.basketballshooter.screen;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;
import com.renreto.basketballshooter.ui.ConfirmExitScreen;
import com.renreto.basketballshooter.ui.InterstitialScreen;
import com.renreto.basketballshooter.ui.ModeSelectScreen;

import d.a.c_2;
import d.a.d_2;
import d.a.f_2;

import f.a.a.g_2;
import f.a.a.l;
import f.a.a.p;
import f.a.a.x.a.h_2;

/**
 * Menu screen laid out in a fixed 1280x720 space. Input comes through the stage and this screen
 * together, and the stage is drawn on top of the sprites each frame.
 */
public class MenuScreen implements p, l {

    /**
     * playClicked is set by the first play tap and never cleared here, so play starts at most once
     * per instance.
     */
    public boolean playClicked, ballShown, playButtonShown, gameStarted;

    public int visitCount = 0;
    public boolean rateMeDone;
    private ShooterGame game;
    k achievementButton, leaderboardButton, noAdsButton;
    k background, playButton, ball, playButtonAlt;
    k volumeButton, volumeOffButton, musicButton, musicOffButton, rateButton, shareButton;
    k playShadow, boyImage, titleImage;

    public h_2 stage;

    public MenuScreen(final ShooterGame game) {

        this.game = game;

        // Sprites are fetched from the skin by region name, once per screen.
        background = game.uiSkin.M("menu-bg");
        playButton = game.uiSkin.M("play1");
        ball = game.uiSkin.M("mainplay-button-ball");
        playButtonAlt = game.uiSkin.M("play2");
        leaderboardButton = game.uiSkin.M("leaderboard1");
        achievementButton = game.uiSkin.M("achivement1");
        noAdsButton = game.uiSkin.M("noads1");
        volumeButton = game.uiSkin.M("volume");
        volumeOffButton = game.uiSkin.M("volume--off");
        musicButton = game.uiSkin.M("music");
        musicOffButton = game.uiSkin.M("music-off");
        rateButton = game.uiSkin.M("rate-us");
        shareButton = game.uiSkin.M("share");
        boyImage = game.uiSkin.M("boy");
        titleImage = game.uiSkin.M("name");
        playShadow = game.uiSkin.M("play-shadow");

        // Read only once, here; a later change to "rateme" is not seen until a new instance is
        // made.
        rateMeDone = game.preferences.getBoolean("rateme", false);

        // Stretch scaling fills the screen at any aspect ratio, so every position in this class is
        // in 1280x720 units.
        stage = new h_2(new ScalingViewport(Scaling.stretch, 1280, 720, game.cameraView));
    }

    @Override
    public void a(float delta)  {
        draw();

    }


    @Override
    public void d() {

    }

    @Override
    public boolean x(int keycode) {
        return false;
    }

    @Override
    public boolean w(int keycode) {
        // Both keycodes open the exit confirmation on the stage after asking for an interstitial.
        // Returning false leaves the key unconsumed.
        if (keycode == 131 || keycode == 4) {
            game.showInterstitialAd();
            new ConfirmExitScreen(game).q1(stage);
        }
        return false;
    }

    @Override
    public boolean C(char character) {
        return false;
    }

    @Override
    public boolean r(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean j(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean l(int screenX, int screenY, int pointer, int button) {


        // The touch point goes through game.cameraView before any hit test, and the tests read its
        // g and h fields.
        m translateVector = new m();
        translateVector.n(screenX , screenY, 0);
        game.cameraView.c(translateVector);

        // The else-if chain lets one touch act on only the first matching button. Play is tested
        // first and only until it has been clicked; after that, taps on it fall through to the
        // other tests.
        if (playButton.q().a(translateVector.g, translateVector.h) && !playClicked) {

            gameStarted = true;

            playClicked = true;
            ballShown = true;

            dropBall();
            game.trackEvent("PLAY_THE_GAME", true);
            SoundManager.playClick();
            playButton.F(1);

        } else if (volumeButton.q().a(translateVector.g, translateVector.h)) {

            // The off sprite is animated with no callback, so the setting flips once per tap, in
            // the on sprite's callback.
            game.fadeIn(volumeOffButton, null);

            game.fadeIn(volumeButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    SoundManager.playClick();
                    volumeButton.F(1);
                    volumeOffButton.F(1);
                    game.setSoundEnabled(!game.isSoundOn());
                }
            });
        } else if(musicButton.q().a(translateVector.g, translateVector.h)) {

            game.fadeIn(musicOffButton, null);

            game.fadeIn(musicButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    SoundManager.playClick();
                    musicButton.F(1);
                    musicOffButton.F(1);
                    game.setMusicEnabled(!game.isMusicOn());
                }
            });

        } else if(shareButton.q().a(translateVector.g, translateVector.h)) {

            game.fadeIn(shareButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    game.trackEvent("CLICKED_ON_SHARE_GAME", true);
                    SoundManager.playClick();
                    shareButton.F(1);
                    game.recordShare();
                }
            });

        } else if(rateButton.q().a(translateVector.g, translateVector.h)) {

            game.fadeIn(rateButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    game.trackEvent("CLICKED_ON_RATE_OF_THE_GAME", true);
                    SoundManager.playClick();
                    rateButton.F(1);
                    game.showLeaderboard();

                }
            });

        } else if(achievementButton.q().a(translateVector.g, translateVector.h)) {

            game.fadeIn(achievementButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    SoundManager.playClick();
                    showAchievements();
                    achievementButton.F(1);
                }
            });

        } else if(leaderboardButton.q().a(translateVector.g, translateVector.h)) {

            game.fadeIn(leaderboardButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    SoundManager.playClick();
                    showLeaderboard();
                    leaderboardButton.F(1);
                }
            });

        } else if(!game.preferences.getBoolean("IS_ADS_REMOVED", false) && noAdsButton.q().a(translateVector.g, translateVector.h)) {

            game.fadeIn(noAdsButton, new f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    SoundManager.playClick();
                    removeAds();
                    noAdsButton.F(1);
                }
            });

        }


        // Always false, so this handler never reports a touch as consumed.
        return false;
    }

    @Override
    public boolean k(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean s(int amount) {
        return false;
    }

    @Override
    public void resume() {

    }

    public void draw() {

        game.isInterstitialReady();

        // Calls run in this order every frame, and later sprites cover earlier ones. The shadow
        // comes before play, the alternate button and ball after it, and the boy and title last.
        background.p(game.batch);

        if(game.isSoundOn()) {
            volumeButton.p(game.batch);
        } else {
            volumeOffButton.p(game.batch);
        }

        if(game.isMusicOn()) {
            musicButton.p(game.batch);
        } else {
            musicOffButton.p(game.batch);
        }

        shareButton.p(game.batch);
        rateButton.p(game.batch);


        leaderboardButton.p(game.batch);

        playShadow.p(game.batch);
        playButton.p(game.batch);

        if(!game.preferences.getBoolean("IS_ADS_REMOVED", false)) {
            noAdsButton.p(game.batch);
        }
        achievementButton.p(game.batch);

        if (playButtonShown)
            playButtonAlt.p(game.batch);

        if (ballShown)
            ball.p(game.batch);

        boyImage.p(game.batch);
        titleImage.p(game.batch);

        game.batch.h();

        stage.L();
        stage.V();

        game.batch.F();
    }

    @Override
    public void c(int width, int height) {

    }

    @Override
    public void pause() {

    }


    private void dropBall(){
        // Same start spot as show(): offset 1280 in x and below zero by s(). The 0.2s tween ends
        // at (943, 241).
        ball.L(ball.z() + (float) 1280, (float) 0 - ball.s());

        d_2 t = (d_2) d_2.K(ball, 1, 0.2f).I(943, 241).t(new f_2() {
            @Override
            public void a(int type, d.a.a<?> source) {
                // Set only once the ball lands, so the alternate button appears after the drop.
                // Its 1s tween then opens mode select.
                playButtonShown = true;

                openGameplay();
            }
        });
        t.v(game.tweenManager);
    }

    private void pulsePlayButton(){
        //Pulse play button
        playButton.N((float) 1);
        // Restarted on every show(); the callback is empty.
        d_2 p = (d_2) d_2.K(playButton, 3, 1.5f).I(0.9f, 0.9f).r(-1, 0).t(new f_2() {
            @Override
            public void a(int type, d.a.a<?> source) {

            }
        });

        p.v(game.tweenManager);
    }

    private void openGameplay(){
        playButtonAlt.N((float) 1);
        d_2 c = (d_2) d_2.K(playButtonAlt, 3, 1f).I(1.1f, 1.1f).t(new f_2() {
            @Override
            public void a(int type, d.a.a<?> source) {
                new ModeSelectScreen(game).q1(stage);
            }
        });
        c.v(game.tweenManager);
    }

    private void showAchievements(){
        game.showBanner();
    }

    private void removeAds(){
        game.showAchievements();
    }

    private void showLeaderboard(){
        game.showVideoAd();
    }

    @Override
    public void show() {
        SoundManager.playMusic(SoundManager.splashMusicAlt);

        background.L(0, 0);

        //top bar buttons
        volumeButton.L(20, (float) 720 - volumeButton.s());
        volumeOffButton.L(20, (float) 720 - volumeOffButton.s());
        shareButton.L(80, (float) 720 - shareButton.s());
        rateButton.L(140, (float) 720 - rateButton.s());
        musicButton.L(200, (float) 720 - musicButton.s());
        musicOffButton.L(200, (float) 720 - musicOffButton.s());

        playButton.L(820, 110);
        playButtonAlt.L(820, 110);
        playShadow.L(820, 90);

        // Reset on every show so a later drop starts from the same place.
        ball.L(ball.z() + (float) 1280, (float) 0 - ball.s());

        achievementButton.L(1025, (float) 720 - achievementButton.s());
        leaderboardButton.L(1095, (float) 720 - leaderboardButton.s());

        // Both branches give the same position; draw() and the touch handler decide whether the
        // button counts.
        if (!game.preferences.getBoolean("IS_ADS_REMOVED", false)) {
            noAdsButton.L(1165, (float) 720 - noAdsButton.s());
        }else{
            noAdsButton.L(1165, (float) 720 - noAdsButton.s());
        }

        boyImage.L(180, 90);
        titleImage.L(390, 480);


        slideButtonsIn();

        pulsePlayButton();

        //Popup once the shared menu's visit counter reaches 2, unless already rated
        MenuScreen menu = game.adManager;
        if(menu.visitCount >= 2 && !rateMeDone) {
            menu.visitCount = 0;
            new InterstitialScreen(game).q1(stage);
        }

        //Handle input
        f.a.a.k im = new f.a.a.k();
        im.a(stage);
        im.a(this);
        g_2.d.b(im);

    }

    public void slideButtonsIn() {
        //Move them back on screen - Tween 0.2s
        volumeButton.R(volumeButton.s() + (float) 720);
        volumeOffButton.R(volumeOffButton.s() + (float) 720);
        shareButton.R(shareButton.s() + (float) 720);
        rateButton.R(rateButton.s() + (float) 720);
        musicButton.R(musicButton.s() + (float) 720);
        musicOffButton.R(musicOffButton.s() + (float) 720);
        leaderboardButton.R(leaderboardButton.s() + (float) 720);
        achievementButton.R(achievementButton.s() + (float) 720);
        noAdsButton.R(noAdsButton.s() + (float) 720);

        // All nine tweens run together over 0.2s.
        c_2.D()
                .G(d_2.K(volumeButton, 7, 0.2f).H((float) 720 - volumeButton.s()))
                .G(d_2.K(volumeOffButton, 7, 0.2f).H((float) 720 - volumeOffButton.s()))
                .G(d_2.K(shareButton, 7, 0.2f).H((float) 720 - shareButton.s()))
                .G(d_2.K(rateButton, 7, 0.2f).H((float) 720 - rateButton.s()))
                .G(d_2.K(musicButton, 7, 0.2f).H((float) 720 - musicButton.s()))
                .G(d_2.K(musicOffButton, 7, 0.2f).H((float) 720 - musicOffButton.s()))
                .G(d_2.K(leaderboardButton, 7, 0.2f).H((float) 720 - leaderboardButton.s()))
                .G(d_2.K(achievementButton, 7, 0.2f).H((float) 720 - achievementButton.s()))
                .G(d_2.K(noAdsButton, 7, 0.2f).H((float) 720 - noAdsButton.s()))

                .v(game.tweenManager);

    }


}
