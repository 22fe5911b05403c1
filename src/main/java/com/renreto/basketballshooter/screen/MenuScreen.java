/*
 * Draws the main menu from skin sprites and sends touches and back-key presses to its buttons.
 * show() places every sprite in the 1280x720 world of game.cameraView, slides the top-bar icons
 * down, starts the play-button pulse and installs an input multiplexer with the stage ahead of
 * this screen. draw() paints the sprites through game.batch, which the caller has already begun,
 * then briefly ends it so the stage that hosts pop-up dialogs can draw. A Play tap drops the ball
 * in, shows the alternate play image and, once its grow tween ends, opens the mode-select dialog
 * on the stage.
 */
package com.renreto.basketballshooter.screen;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;
import com.renreto.basketballshooter.ui.ConfirmExitScreen;
import com.renreto.basketballshooter.ui.InterstitialScreen;
import com.renreto.basketballshooter.ui.ModeSelectScreen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MenuScreen implements Screen, InputProcessor {

    /**
     * These are the play-sequence flags: playClicked blocks a second Play tap, and ballShown and
     * playButtonShown tell draw() to paint the ball and the alternate play image.
     */
    public boolean playClicked, ballShown, playButtonShown, gameStarted;

    /**
     * show() checks this counter on the instance held by game.menuScreen; reaching 2 opens the
     * interstitial pop-up and resets the counter to 0.
     */
    public int visitCount = 0;
    /**
     * This is read from the "rateme" preference only in the constructor, so a change later in the
     * session is not seen by this instance.
     */
    public boolean rateMeDone;
    private ShooterGame game;
    Sprite achievementButton, leaderboardButton, noAdsButton;
    Sprite background, playButton, ball, playButtonAlt;
    Sprite volumeButton, volumeOffButton, musicButton, musicOffButton, rateButton, shareButton;
    Sprite playShadow, boyImage, titleImage;

    public Stage stage;

    /**
     * The constructor only fetches sprites and builds the stage. Positions and tweens are set in
     * show(), so the sprites are placed again every time the screen is shown.
     */
    public MenuScreen(final ShooterGame game) {

        this.game = game;

        background = game.uiSkin.getSprite("menu-bg");
        playButton = game.uiSkin.getSprite("play1");
        ball = game.uiSkin.getSprite("mainplay-button-ball");
        playButtonAlt = game.uiSkin.getSprite("play2");
        leaderboardButton = game.uiSkin.getSprite("leaderboard1");
        achievementButton = game.uiSkin.getSprite("achivement1");
        noAdsButton = game.uiSkin.getSprite("noads1");
        volumeButton = game.uiSkin.getSprite("volume");
        volumeOffButton = game.uiSkin.getSprite("volume--off");
        musicButton = game.uiSkin.getSprite("music");
        musicOffButton = game.uiSkin.getSprite("music-off");
        rateButton = game.uiSkin.getSprite("rate-us");
        shareButton = game.uiSkin.getSprite("share");
        boyImage = game.uiSkin.getSprite("boy");
        titleImage = game.uiSkin.getSprite("name");
        playShadow = game.uiSkin.getSprite("play-shadow");

        rateMeDone = game.preferences.getBoolean("rateme", false);

        // The stage stretches a 1280x720 world over the window using the same camera as the
        // sprites, so dialogs line up with the menu art.
        stage = new Stage(new ScalingViewport(Scaling.stretch, 1280, 720, game.cameraView));
    }

    @Override
    public void render(float delta)  {
        draw();

    }


    @Override
    public void hide() {

    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Either key requests an interstitial and then opens the confirm-exit dialog on the stage.
        // Returning false leaves the key free for any other processor.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            game.showInterstitialAd();
            new ConfirmExitScreen(game).showOn(stage);
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {


        // The touch point goes through game.cameraView before any hit test, and the tests read its
        // x and y fields.
        Vector3 touchPoint = new Vector3();
        // unproject turns window pixels into world coordinates. Without it, the hit tests would
        // compare raw screen pixels against sprite bounds in the 1280x720 world.
        touchPoint.set(screenX , screenY, 0);
        game.cameraView.unproject(touchPoint);

        // The tests run top to bottom and only the first match acts. Once playClicked is set, a
        // tap on Play no longer matches here and falls through to the other buttons' tests.
        if (playButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y) && !playClicked) {

            gameStarted = true;

            playClicked = true;
            ballShown = true;

            dropBall();
            game.trackEvent("PLAY_THE_GAME", true);
            SoundManager.playClick();
            playButton.setAlpha(1);

        } else if (volumeButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            // The on and off sprites share a position and only one is drawn, so both are blinked.
            // The setting flips only in the second blink's callback, after that animation ends.
            game.blink(volumeOffButton, null);

            game.blink(volumeButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    SoundManager.playClick();
                    volumeButton.setAlpha(1);
                    volumeOffButton.setAlpha(1);
                    game.setSoundEnabled(!game.isSoundOn());
                }
            });
        } else if(musicButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            // This follows the volume toggle: both sprites blink, and the music setting flips once
            // the blink on musicButton finishes.
            game.blink(musicOffButton, null);

            game.blink(musicButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    SoundManager.playClick();
                    musicButton.setAlpha(1);
                    musicOffButton.setAlpha(1);
                    game.setMusicEnabled(!game.isMusicOn());
                }
            });

        } else if(shareButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            game.blink(shareButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    game.trackEvent("CLICKED_ON_SHARE_GAME", true);
                    SoundManager.playClick();
                    shareButton.setAlpha(1);
                    game.recordShare();
                }
            });

        } else if(rateButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            game.blink(rateButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    game.trackEvent("CLICKED_ON_RATE_OF_THE_GAME", true);
                    SoundManager.playClick();
                    rateButton.setAlpha(1);
                    game.showLeaderboard();

                }
            });

        } else if(achievementButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            game.blink(achievementButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    SoundManager.playClick();
                    showAchievements();
                    achievementButton.setAlpha(1);
                }
            });

        } else if(leaderboardButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            game.blink(leaderboardButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    SoundManager.playClick();
                    showLeaderboard();
                    leaderboardButton.setAlpha(1);
                }
            });

        } else if(!game.preferences.getBoolean("IS_ADS_REMOVED", false) && noAdsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {

            game.blink(noAdsButton, new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    SoundManager.playClick();
                    removeAds();
                    noAdsButton.setAlpha(1);
                }
            });

        }


        // Touches are never consumed here. The stage sits ahead of this screen in the multiplexer,
        // so it has already had its chance at the event.
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void resume() {

    }

    public void draw() {

        game.isInterstitialReady();

        // Paint order sets the layering. Later sprites cover earlier ones, so the ball lands over
        // both play images, and the boy and title sit above everything before them.
        background.draw(game.batch);

        // Only one sprite of each on/off pair is drawn, chosen from the current setting on every
        // frame, so a toggle shows on the next frame.
        if(game.isSoundOn()) {
            volumeButton.draw(game.batch);
        } else {
            volumeOffButton.draw(game.batch);
        }

        if(game.isMusicOn()) {
            musicButton.draw(game.batch);
        } else {
            musicOffButton.draw(game.batch);
        }

        shareButton.draw(game.batch);
        rateButton.draw(game.batch);


        leaderboardButton.draw(game.batch);

        playShadow.draw(game.batch);
        playButton.draw(game.batch);

        if(!game.preferences.getBoolean("IS_ADS_REMOVED", false)) {
            noAdsButton.draw(game.batch);
        }
        achievementButton.draw(game.batch);

        if (playButtonShown)
            playButtonAlt.draw(game.batch);

        if (ballShown)
            ball.draw(game.batch);

        boyImage.draw(game.batch);
        titleImage.draw(game.batch);

        // game.batch must already be begun when draw() runs. It is ended so the stage can draw
        // with its own batch, then begun again so the caller can end it as usual.
        game.batch.end();

        // act advances the dialogs' actions once per frame, before they are drawn.
        stage.act();
        stage.draw();

        game.batch.begin();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
    }


    private void dropBall(){
        // Same start spot as show(): offset 1280 in x and below zero by getHeight(). The 0.2s tween ends
        // at (943, 241).
        ball.setPosition(ball.getWidth() + 1280, 0 - ball.getHeight());

        // When the ball arrives, the alternate play image is switched on and the mode-select grow
        // starts. The dialog therefore opens about 1.2 s after the tap (0.2 s drop plus 1 s grow).
        Tween.to(ball, 1, 0.2f).target(943, 241).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                playButtonShown = true;

                openModeSelect();
            }
        }).start(game.tweenManager);
    }

    private void pulsePlayButton(){
        //Pulse play button
        playButton.setScale(1);
        // repeatYoyo(-1, 0) repeats forever with no delay, swinging the scale from 1 to 0.9 over
        // 1.5 s and back. Resetting the scale to 1 just before gives each start the same base.
        Tween.to(playButton, 3, 1.5f).target(0.9f, 0.9f).repeatYoyo(-1, 0).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {

            }
        }).start(game.tweenManager);
    }

    private void openModeSelect(){
        // The scale is reset to 1 first, so the grow always runs from 1 to 1.1 over 1 s. The
        // dialog is added to the stage only when that tween ends.
        playButtonAlt.setScale(1);
        Tween.to(playButtonAlt, 3, 1f).target(1.1f, 1.1f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                new ModeSelectScreen(game).showOn(stage);
            }
        }).start(game.tweenManager);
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
        // splashMusicAlt loops, and playMusic skips play when it is already running, so returning
        // to the menu does not restart it.
        SoundManager.playMusic(SoundManager.splashMusicAlt);

        background.setPosition(0, 0);

        //top bar buttons
        volumeButton.setPosition(20, 720 - volumeButton.getHeight());
        volumeOffButton.setPosition(20, 720 - volumeOffButton.getHeight());
        shareButton.setPosition(80, 720 - shareButton.getHeight());
        rateButton.setPosition(140, 720 - rateButton.getHeight());
        musicButton.setPosition(200, 720 - musicButton.getHeight());
        musicOffButton.setPosition(200, 720 - musicOffButton.getHeight());

        // The play button, its alternate image and the shadow share x 820. The shadow sits 20
        // units lower, at y 90, beneath the button.
        playButton.setPosition(820, 110);
        playButtonAlt.setPosition(820, 110);
        playShadow.setPosition(820, 90);

        // The ball waits off screen, past the 1280-wide world by its own width and below the
        // bottom edge, until dropBall runs.
        ball.setPosition(ball.getWidth() + 1280, 0 - ball.getHeight());

        // The right-hand buttons sit 70 units apart starting at x 1025 and, like the left group,
        // hang from the top edge at 720 minus their height.
        achievementButton.setPosition(1025, 720 - achievementButton.getHeight());
        leaderboardButton.setPosition(1095, 720 - leaderboardButton.getHeight());

        if (!game.preferences.getBoolean("IS_ADS_REMOVED", false)) {
            noAdsButton.setPosition(1165, (float) 720 - noAdsButton.getHeight());
        }else{
            noAdsButton.setPosition(1165, (float) 720 - noAdsButton.getHeight());
        }

        boyImage.setPosition(180, 90);
        titleImage.setPosition(390, 480);


        // This runs after the resting positions are set. It overrides only Y, and its tweens
        // target those same resting Y values.
        slideButtonsIn();

        pulsePlayButton();

        //Popup once the shared menu's visit counter reaches 2, unless already rated
        MenuScreen menu = game.menuScreen;
        // With visitCount at 2 and rateMeDone false, the counter drops to 0 before the dialog
        // opens. A later show() will not open it again until the count climbs back to 2.
        if(menu.visitCount >= 2 && !rateMeDone) {
            menu.visitCount = 0;
            new InterstitialScreen(game).showOn(stage);
        }

        //Handle input
        InputMultiplexer im = new InputMultiplexer();
        // The stage is added first, so any open dialog receives each event before the menu's own
        // tests in touchDown and keyDown.
        im.addProcessor(stage);
        im.addProcessor(this);
        Gdx.input.setInputProcessor(im);

    }

    /**
     * Starts every top-bar icon just above the top edge and pulls all nine down together. For
     * example, a 60-high icon moves from y 780 to y 660 in 0.2 s. The noAds sprite moves even when
     * draw() does not paint it.
     */
    public void slideButtonsIn() {
        //Move them back on screen - Tween 0.2s
        volumeButton.setY(volumeButton.getHeight() + 720);
        volumeOffButton.setY(volumeOffButton.getHeight() + 720);
        shareButton.setY(shareButton.getHeight() + 720);
        rateButton.setY(rateButton.getHeight() + 720);
        musicButton.setY(musicButton.getHeight() + 720);
        musicOffButton.setY(musicOffButton.getHeight() + 720);
        leaderboardButton.setY(leaderboardButton.getHeight() + 720);
        achievementButton.setY(achievementButton.getHeight() + 720);
        noAdsButton.setY(noAdsButton.getHeight() + 720);

        // A parallel timeline starts all nine tweens at the same moment on game.tweenManager, so
        // the icons arrive together.
        Timeline.createParallel()
                .push(Tween.to(volumeButton, 7, 0.2f).target(720 - volumeButton.getHeight()))
                .push(Tween.to(volumeOffButton, 7, 0.2f).target(720 - volumeOffButton.getHeight()))
                .push(Tween.to(shareButton, 7, 0.2f).target(720 - shareButton.getHeight()))
                .push(Tween.to(rateButton, 7, 0.2f).target(720 - rateButton.getHeight()))
                .push(Tween.to(musicButton, 7, 0.2f).target(720 - musicButton.getHeight()))
                .push(Tween.to(musicOffButton, 7, 0.2f).target(720 - musicOffButton.getHeight()))
                .push(Tween.to(leaderboardButton, 7, 0.2f).target(720 - leaderboardButton.getHeight()))
                .push(Tween.to(achievementButton, 7, 0.2f).target(720 - achievementButton.getHeight()))
                .push(Tween.to(noAdsButton, 7, 0.2f).target(720 - noAdsButton.getHeight()))

                .start(game.tweenManager);

    }


}
