/*
 * Builds the mode and background selection overlay. Two arrows pick arcade (selectedMode 0) or
 * time attack (1), a flick-scrolling row holds four background buttons, and a top bar shows total
 * points, a rewarded-video points button and a more-apps button. Background clicks go to the four
 * unlock listeners, whose tasks read selectedMode from this screen and start the game. The arcade
 * and time attack start buttons update streak, per-background and match counters in preferences
 * before starting. Lock overlays, prices and the selection marker are redrawn each frame from
 * preferences, so they follow purchases without rebuilding.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;
import com.renreto.basketballshooter.input.ResultCallback;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ModeSelectScreen extends BaseModeScreen {

    /**
     * Loads every counter from preferences before building actors, so counts carry across
     * sessions, and any absent key starts at 0. Positions assume a 1280 by 720 area: the scroll
     * pane is centered at (640, 360) and the point bar's top edge sits at y = 720.
     */
    public ModeSelectScreen(ShooterGame game) {
        super(game.font60, Color.CORAL);
        this.game = game;
        beachPlayed = game.preferences.getInteger("beach_played", 0);
        stadiumPlayed = game.preferences.getInteger("stadium_played", 0);
        cityPlayed = game.preferences.getInteger("city_played", 0);
        schoolPlayed = game.preferences.getInteger("school_played", 0);
        matchesPlayed = game.preferences.getInteger("match_played", 0);
        arcadeGamesPlayed = game.preferences.getInteger("cont_80_games_in_arcade", 0);
        timeAttackGamesPlayed = game.preferences.getInteger("cont_60_games_in_timeattack", 0);

        Table table = new Table();
        table.pad(2);
        scrollPane = new ScrollPane(table);
        scrollPane.setFlickScroll(true);
        scrollPane.setSize(1280, 450);
        // Align.center makes (640, 360) the pane's center, so the 1280 by 450 pane spans x 0 to
        // 1280 and y 135 to 585.
        scrollPane.setPosition(640, 360, Align.center);
        addActor(scrollPane);

        final Image arcadeButton = new Image(game.uiSkin.getDrawable("arcade"));
        // Only the arcade start button is added here, so it is the one showing until the right
        // arrow is first clicked.
        arcadeButton.setPosition(520, 100);
        addActor(arcadeButton);
        final Drawable darkOverlay = game.uiSkin.getDrawable("dark");

        // The arrow of the currently selected mode is drawn darkened
        final Image leftArrow = new Image(game.uiSkin.getDrawable("leftnewarrows")) {

            @Override
            public void draw(Batch spriteBatch, float parentAlpha) {
                super.draw(spriteBatch, parentAlpha);
                // selectedMode is read on every draw, so the darkened arrow follows the arrow
                // tasks without any extra refresh.
                if (selectedMode == 0) {
                    darkOverlay.draw(spriteBatch, getX(), getY(), getWidth(), getHeight());
                }
            }
        };
        leftArrow.setPosition(370, 100);
        addActor(leftArrow);

        final Image rightArrow = new Image(game.uiSkin.getDrawable("rightnewarrows")) {

            @Override
            public void draw(Batch spriteBatch, float parentAlpha) {
                super.draw(spriteBatch, parentAlpha);
                if (selectedMode == 1) {
                    darkOverlay.draw(spriteBatch, getX(), getY(), getWidth(), getHeight());
                }
            }
        };
        rightArrow.setPosition(800, 100);
        addActor(rightArrow);

        // Not added to the screen here; TimeAttackToggleTask adds it at the same spot as the
        // arcade button and brings it to the front.
        final Image timeAttackButton = new Image(game.uiSkin.getDrawable("time-attack"));

        // Each arrow listener also receives the start button that its task must reposition and
        // bring forward.
        rightArrow.addListener(new TimeAttackToggleListener(this,game,timeAttackButton));

        leftArrow.addListener(new ArcadeToggleListener(this,game,arcadeButton));

        // One marker drawable is shared by all four background buttons. Each button draws it when
        // the stored "bg" equals its own value, and the tasks store four distinct values, so at
        // most one marker shows.
        final Drawable selectedMarker = game.uiSkin.getDrawable("select");
        final Actor beachButton = new Image(game.uiSkin.getDrawable("unlockedbeach")) {

            @Override
            public void draw(Batch spriteBatch, float parentAlpha) {
                // The marker is centered on the button, then moved 75 right and 65 down. Example:
                // a 300-wide button at x 0 with a 50-wide marker gives x = 0 + 75 + 150 - 25 =
                // 200.
                super.draw(spriteBatch, parentAlpha);

                // The marker shows when the stored "bg" value equals "bg2 (2)" exactly. The default ""
                // never matches, so no marker shows before a background is chosen.
                if ("bg2 (2)".equals(game.preferences.getString("bg", "")))
                    selectedMarker.draw(spriteBatch, getX()
                                    + 75 + getWidth() / 2f - selectedMarker.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (selectedMarker.getMinHeight() / 2f + 65),
                            selectedMarker.getMinWidth(),
                            selectedMarker.getMinHeight());
            }
        };
        // Table.add puts the four buttons in one row in this order, which the scroll pane lets the
        // user flick through sideways.
        table.add(beachButton);

        final Drawable price500 = game.uiSkin.getDrawable("500");
        final Drawable lockedStadium = game.uiSkin.getDrawable("lockedstadium");

        final Actor stadiumButton = new Image(game.uiSkin.getDrawable("UnlockedStadium")) {

            @Override
            public void draw(Batch spriteBatch, float parentAlpha) {
                super.draw(spriteBatch, parentAlpha);
                // Until the "stadium" flag is set, the lock image covers the whole button and the
                // 500 price is centered horizontally 75 below the button's center. Both stop
                // drawing on the first frame after StadiumUnlockTask sets the flag.
                if (!game.preferences.getBoolean("stadium", false)) {

                    lockedStadium.draw(spriteBatch, getX(),
                            getY(), getWidth(), getHeight());

                    price500.draw(spriteBatch, getX()
                                    + getWidth() / 2f - price500.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (price500.getMinHeight() / 2f + 75),
                            price500.getMinWidth(),
                            price500.getMinHeight());
                }


                // Same marker offsets as the beach button; "stadiumbg" is the value
                // StadiumUnlockTask stores.
                if ("stadiumbg".equals(game.preferences.getString("bg", "")))
                    selectedMarker.draw(spriteBatch, getX()
                                    + 75 + getWidth() / 2f - selectedMarker.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (selectedMarker.getMinHeight() / 2f + 65),
                            selectedMarker.getMinWidth(),
                            selectedMarker.getMinHeight());
            }
        };
        table.add(stadiumButton);

        final Drawable price1000 = game.uiSkin.getDrawable("1000");
        final Drawable lockedCity = game.uiSkin.getDrawable("lockedcity");

        final Actor cityButton = new Image(game.uiSkin.getDrawable("unlockedcity")) {

            @Override
            public void draw(Batch spriteBatch, float parentAlpha) {
                super.draw(spriteBatch, parentAlpha);
                // City and school follow the stadium pattern, each with its own flag, lock image
                // and price badge; the 1000 and 1500 badges match the amounts their listeners
                // charge.
                if (!game.preferences.getBoolean("city", false)) {

                    lockedCity.draw(spriteBatch, getX(),
                            getY(), getWidth(), getHeight());

                    price1000.draw(spriteBatch, getX()
                                    + getWidth() / 2f - price1000.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (price1000.getMinHeight() / 2f + 75),
                            price1000.getMinWidth(),
                            price1000.getMinHeight());
                }

                if ("bg4".equals(game.preferences.getString("bg", "")))
                    selectedMarker.draw(spriteBatch, getX()
                                    + 75 + getWidth() / 2f - selectedMarker.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (selectedMarker.getMinHeight() / 2f + 65),
                            selectedMarker.getMinWidth(),
                            selectedMarker.getMinHeight());
            }
        };
        table.add(cityButton);

        final Drawable price1500 = game.uiSkin.getDrawable("1500");
        final Drawable lockedSchool = game.uiSkin.getDrawable("lockedschool");

        final Actor schoolButton = new Image(game.uiSkin.getDrawable("unlockedschool")) {

            @Override
            public void draw(Batch spriteBatch, float parentAlpha) {
                super.draw(spriteBatch, parentAlpha);
                if (!game.preferences.getBoolean("school", false)) {

                    lockedSchool.draw(spriteBatch, getX(),
                            getY(), getWidth(), getHeight());

                    price1500.draw(spriteBatch, getX()
                                    + getWidth() / 2f - price1500.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (price1500.getMinHeight() / 2f + 75),
                            price1500.getMinWidth(),
                            price1500.getMinHeight());
                }

                if ("bg1".equals(game.preferences.getString("bg", "")))
                    selectedMarker.draw(spriteBatch, getX()
                                    + 75 + getWidth() / 2f - selectedMarker.getMinWidth() / 2,
                            getY() + getHeight() / 2f
                                    - (selectedMarker.getMinHeight() / 2f + 65),
                            selectedMarker.getMinWidth(),
                            selectedMarker.getMinHeight());
            }
        };
        table.add(schoolButton);

        final Actor pointBar = new Image(game.uiSkin.getDrawable("point-bar"));
        // With y at 720 minus the bar's height, the top edge sits on y = 720; the points text that
        // draw places at y 710 lands on this bar.
        pointBar.setPosition(0, 720 - pointBar.getHeight());
        addActor(pointBar);

        final Actor moreAppsButton = new Image(game.uiSkin.getDrawable("more-apps"));
        moreAppsButton.setPosition(1180, 640);
        addActor(moreAppsButton);

        final Actor pointsButton = new Image(game.uiSkin.getDrawable("point"));
        pointsButton.setPosition(1060, 640);
        addActor(pointsButton);

        // Dim the points button while no rewarded video is available
        if (!game.isAdsAvailable()) {
            // Only alpha changes. The check runs once at construction, and the click handler
            // checks availability again before showing a video.
            pointsButton.setColor(pointsButton.getColor().r, pointsButton.getColor().g, pointsButton.getColor().b, 0.6f);
        }

        // The background listeners receive this screen so that their tasks read selectedMode at
        // click time.
        beachButton.addListener(new BeachUnlockListener(this,game));

        stadiumButton.addListener(new StadiumUnlockListener(this,game));

        cityButton.addListener(new CityUnlockListener(this,game));

        schoolButton.addListener(new SchoolUnlockListener(this,game));

        // Starting an arcade game: bumps and flushes the arcade counter, clears the time attack
        // count unless it has reached 60, and calls the arcade achievement from 80 on. It then
        // records the background and match and switches to the game screen.
        arcadeButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event,
                    float x, float y) {
                event.handle();
                SoundManager.playClick();
                arcadeGamesPlayed++;
                game.preferences.putInteger("cont_80_games_in_arcade", arcadeGamesPlayed);
                game.preferences.flush();
                // Example: time attack at 59 followed by an arcade game resets it to 0; at 60 or
                // more it is kept, so its threshold stays met.
                if (timeAttackGamesPlayed < 60) {
                    timeAttackGamesPlayed = 0;
                    game.preferences.putInteger("cont_60_games_in_timeattack", 0);
                    game.preferences.flush();
                }
                // Because the test is >=, the unlock call repeats on every arcade start after the
                // 80th.
                if (arcadeGamesPlayed >= 80)
                    game.unlockAchievement("CgkItIPSwIUBEAIQCA");
                recordBackgroundPlayed();
                recordMatchPlayed();
                game.menuScreen.visitCount++;
                game.gameScreen.arcadeGame = true;
                game.gameScreen.timeAttackGame = false;
                game.showGameScreen(game.gameScreen);
                SoundManager.pauseMusic(SoundManager.splashMusicAlt);
                SoundManager.playMusic(SoundManager.splashMusic);
            }
        });

        // Mirrors the arcade handler with the counters swapped and a threshold of 60. It also
        // clears roundActive, shows the round banner, pauses gameOverSound and zeroes roundTimer
        // before showing the game screen.
        timeAttackButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event,
                    float x, float y) {
                event.handle();
                SoundManager.playClick();
                timeAttackGamesPlayed++;
                game.preferences.putInteger("cont_60_games_in_timeattack", timeAttackGamesPlayed);
                game.preferences.flush();
                // Playing time attack clears an arcade count below 80; a count of 80 or more is
                // kept.
                if (arcadeGamesPlayed < 80) {
                    arcadeGamesPlayed = 0;
                    game.preferences.putInteger("cont_80_games_in_arcade", 0);
                    game.preferences.flush();
                }
                if (timeAttackGamesPlayed >= 60)
                    game.unlockAchievement("CgkItIPSwIUBEAIQCQ");

                game.menuScreen.visitCount++;
                recordBackgroundPlayed();
                recordMatchPlayed();
                game.gameScreen.arcadeGame = false;
                game.gameScreen.timeAttackGame = true;

                game.gameScreen.roundActive = false;
                game.gameScreen.showRoundBanner(game.gameScreen.roundBanner);

                SoundManager.pauseSound(SoundManager.gameOverSound);
                SoundManager.pauseMusic(SoundManager.splashMusicAlt);
                SoundManager.playMusic(SoundManager.splashMusic);

                game.gameScreen.roundTimer = 0;
                game.showGameScreen(game.gameScreen);
            }
        });

        // Offers 10 points for a finished rewarded video; availability is checked again when the
        // task runs rather than trusting the dimming set at construction.
        pointsButton.addListener(new ClickListener() {

            @Override
            public void clicked(final InputEvent event,
                    float x, float y) {
                event.handle();
                game.blinkThenRun(event.getListenerActor(), new Runnable() {

                    @Override
                    public void run() {
                        SoundManager.playClick();
                        if (game.isAdsAvailable())

                            game.showRewardedAd(new ResultCallback() {

                                @Override
                                public void onResult(boolean success) {
                                    // The reward is applied inside the Runnable passed here rather
                                    // than directly in onResult, and only for a finished video.
                                    if (success)
                                    Gdx.app.postRunnable(new Runnable() {

                                        // Gdx.app.postRunnable queues this on the render thread
                                        // before the next frame, so the preference and stage
                                        // changes happen there whichever thread delivers onResult.
                                        @Override
                                        public void run() {
                                            System.out.println("VIDEO COMPLETED");
                                            // Example: 240 points become 250. The new total
                                            // appears in draw's TOTAL POINTS text, and a
                                            // PointsScreen is shown on the menu screen's stage.
                                            game.preferences.putLong("Collected_points", game.getCollectedPoints() + 10);
                                            new PointsScreen(game).show(game.menuScreen.stage);
                                            game.preferences.flush();
                                        }
                                    });
                                }

                                @Override
                                public void onDone() {
                                }
                            });
                        else
                            game.showMessage("No Video Available! Try Later");
                    }
                });
            }
        });

        // The more-apps button only plays the click sound and calls game.hideBanner, both through
        // blinkThenRun.
        moreAppsButton.addListener(new ClickListener() {

            @Override
            public void clicked(final InputEvent event,
                    float x, float y) {
                event.handle();
                game.blinkThenRun(event.getListenerActor(), new Runnable() {

                    @Override
                    public void run() {
                        SoundManager.playClick();
                        game.hideBanner();
                    }
                });
            }
        });


    }

    /**
     * Per-background start counts, loaded in the constructor and written back by
     * recordBackgroundPlayed; each one calls its own achievement from 80 on.
     */
    private int beachPlayed;
    private int stadiumPlayed;
    private int cityPlayed;
    private int schoolPlayed;

    /**
     * Per-mode streak counts: each start of one mode zeroes the other's count unless it already
     * reached its threshold (80 for arcade, 60 for time attack).
     */
    private int arcadeGamesPlayed;
    private int timeAttackGamesPlayed;

    /**
     * Total starts from either start button; recordMatchPlayed persists it on each start.
     */
    public int matchesPlayed;

    private ScrollPane scrollPane;
    /**
     * 0 means arcade and 1 means time attack, starting at arcade. Set by the arrow tasks, and read
     * by the arrow draws and the four background tasks to choose the game screen's mode flags.
     */
    public int selectedMode = 0;
    private ShooterGame game;

    // Counts games per selected background and unlocks the matching achievement after 80
    private void recordBackgroundPlayed() {
        // Each branch reads "bg" again, but only one value can match, so at most one counter grows
        // per game, and with no "bg" stored none does.
        if ("bg2 (2)".equals(game.preferences.getString("bg", ""))) {
            beachPlayed++;
            game.preferences.putInteger("beach_played", beachPlayed);
            if (beachPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQAw");
        }
        if ("stadiumbg".equals(game.preferences.getString("bg", ""))) {
            stadiumPlayed++;
            game.preferences.putInteger("stadium_played", stadiumPlayed);
            if (stadiumPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQBA");
        }
        if ("bg4".equals(game.preferences.getString("bg", ""))) {
            cityPlayed++;
            game.preferences.putInteger("city_played", cityPlayed);
            if (cityPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQBQ");
        }
        if ("bg1".equals(game.preferences.getString("bg", ""))) {
            schoolPlayed++;
            game.preferences.putInteger("school_played", schoolPlayed);
            if (schoolPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQBg");
        }
    }

    /**
     * Unlike the background counts this uses ==, so the unlock call happens only on the 500th
     * match; a count that passes 500 never triggers it again.
     */
    private void recordMatchPlayed() {
        matchesPlayed++;
        game.preferences.putInteger("match_played", matchesPlayed);
        if (matchesPlayed == 500)
            game.unlockAchievement("CgkItIPSwIUBEAIQAg");

    }

    @Override
    protected void close() {
        game.menuScreen.slideButtonsIn();
        game.menuScreen.playButtonShown = false;
        game.menuScreen.ballShown = false;
        game.menuScreen.gameStarted = false;
        game.menuScreen.playClicked = false;
        removeFromStage();
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // The filled rect is drawn first across this screen's bounds so it lies under every child,
        // and the points text is drawn after the children so it appears over the point bar.
        game.drawFilledRect(spriteBatch, getX(), getY(), getWidth(), getHeight());
        super.draw(spriteBatch, parentAlpha);
        game.font20.draw(spriteBatch,"TOTAL POINTS - "+game.getCollectedPoints(), 15, 710);
    }

}
