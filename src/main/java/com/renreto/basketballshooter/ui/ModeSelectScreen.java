package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;
import com.renreto.basketballshooter.input.ResultCallback;
import f.a.a.x.a.k.j;
import f.a.a.x.a.k.o;

/**
 * Mode and background selection screen. Play counters are read from preferences once here and kept
 * in fields, and each later increment is written back under the same key it was read from.
 */
public class ModeSelectScreen extends BaseModeScreen {

    public ModeSelectScreen(ShooterGame screen) {
        super(screen.topTexture, f.a.a.u.b_2.C);
        this.game = screen;
        // Each counter starts at 0 when its key has never been stored.
        beachPlayed = game.preferences.c("beach_played", 0);
        stadiumPlayed = game.preferences.c("stadium_played", 0);
        cityPlayed = game.preferences.c("city_played", 0);
        schoolPlayed = game.preferences.c("school_played", 0);
        matchesPlayed = game.preferences.c("match_played", 0);
        // These two keys must match the ones written in the arcade and time attack click handlers
        // below, or the counts start over.
        arcadeGamesPlayed = game.preferences.c("cont_80_games_in_arcade", 0);
        timeAttackGamesPlayed = game.preferences.c("cont_60_games_in_timeattack", 0);

        o table = new o();
        table.K0(2);
        scrollPane = new j(table);
        scrollPane.a1(true);
        scrollPane.d0(1280, 450);
        scrollPane.c0(640, 360, 1);
        n0(scrollPane);

        final f.a.a.x.a.k.d_2 arcadeButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("arcade"));
        arcadeButton.b0(520, 100);
        n0(arcadeButton);
        final f.a.a.x.a.l.f_2 darkBackground = screen.uiSkin.s("dark");

        // The arrow of the currently selected mode is drawn darkened
        final f.a.a.x.a.k.d_2 leftArrow = new f.a.a.x.a.k.d_2(screen.uiSkin.s("leftnewarrows")) {

            @Override
            public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
                super.s(spriteBatch, parentAlpha);
                // selectedMode 0 darkens the left arrow and 1 darkens the right one, so exactly
                // one arrow looks dark while the mode is 0 or 1.
                if (selectedMode == 0) {
                    darkBackground.f(spriteBatch, L(), M(), K(), y());
                }
            }
        };
        leftArrow.b0(370, 100);
        n0(leftArrow);

        final f.a.a.x.a.k.d_2 rightArrow = new f.a.a.x.a.k.d_2(screen.uiSkin.s("rightnewarrows")) {

            @Override
            public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
                super.s(spriteBatch, parentAlpha);
                if (selectedMode == 1) {
                    darkBackground.f(spriteBatch, L(), M(), K(), y());
                }
            }
        };
        rightArrow.b0(800, 100);
        n0(rightArrow);

        final f.a.a.x.a.k.d_2 timeAttackButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("time-attack"));

        // The right arrow's task sets selectedMode to 1 and the left arrow's task sets it to 0.
        rightArrow.m(new TimeAttackToggleListener(this,game,timeAttackButton));

        leftArrow.m(new ArcadeToggleListener(this,game,arcadeButton));

        final f.a.a.x.a.l.f_2 selectedMarker = screen.uiSkin.s("select");
        final f.a.a.x.a.b_2 beachButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("unlockedbeach")) {

            @Override
            public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
                super.s(spriteBatch, parentAlpha);

                // The marker shows when the stored "bg" value equals "bg2 (2)" exactly. The default ""
                // never matches, so no marker shows before a background is chosen.
                if ("bg2 (2)".equals(screen.preferences.getString("bg", "")))
                    selectedMarker.f(spriteBatch, L()
                                    + 75 + K() / 2f - selectedMarker.a() / 2,
                            M() + y() / 2f
                                    - (selectedMarker.b() / 2f + 65),
                            selectedMarker.a(),
                            selectedMarker.b());
            }
        };
        table.I0(beachButton);

        final f.a.a.x.a.l.f_2 price500 = screen.uiSkin.s("500");
        final f.a.a.x.a.l.f_2 lockedStadium = screen.uiSkin.s("lockedstadium");

        final f.a.a.x.a.b_2 stadiumButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("UnlockedStadium")) {

            @Override
            public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
                super.s(spriteBatch, parentAlpha);
                // The lock overlay and price stay until the "stadium" flag is true. The 500 drawn
                // here must match the 500 that StadiumUnlockListener checks and deducts.
                if (!screen.preferences.getBoolean("stadium", false)) {

                    lockedStadium.f(spriteBatch, L(),
                            M(), K(), y());

                    // The price is centred horizontally and lowered by 75 plus half its own
                    // height.
                    price500.f(spriteBatch, L()
                                    + K() / 2f - price500.a() / 2,
                            M() + y() / 2f
                                    - (price500.b() / 2f + 75),
                            price500.a(),
                            price500.b());
                }


                if ("stadiumbg".equals(screen.preferences.getString("bg", "")))
                    selectedMarker.f(spriteBatch, L()
                                    + 75 + K() / 2f - selectedMarker.a() / 2,
                            M() + y() / 2f
                                    - (selectedMarker.b() / 2f + 65),
                            selectedMarker.a(),
                            selectedMarker.b());
            }
        };
        table.I0(stadiumButton);

        final f.a.a.x.a.l.f_2 price1000 = screen.uiSkin.s("1000");
        final f.a.a.x.a.l.f_2 lockedCity = screen.uiSkin.s("lockedcity");

        final f.a.a.x.a.b_2 cityButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("unlockedcity")) {

            @Override
            public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
                super.s(spriteBatch, parentAlpha);
                // The 1000 price must match the cost in CityUnlockListener.
                if (!screen.preferences.getBoolean("city", false)) {

                    lockedCity.f(spriteBatch, L(),
                            M(), K(), y());

                    price1000.f(spriteBatch, L()
                                    + K() / 2f - price1000.a() / 2,
                            M() + y() / 2f
                                    - (price1000.b() / 2f + 75),
                            price1000.a(),
                            price1000.b());
                }

                if ("bg4".equals(screen.preferences.getString("bg", "")))
                    selectedMarker.f(spriteBatch, L()
                                    + 75 + K() / 2f - selectedMarker.a() / 2,
                            M() + y() / 2f
                                    - (selectedMarker.b() / 2f + 65),
                            selectedMarker.a(),
                            selectedMarker.b());
            }
        };
        table.I0(cityButton);

        final f.a.a.x.a.l.f_2 price1500 = screen.uiSkin.s("1500");
        final f.a.a.x.a.l.f_2 lockedSchool = screen.uiSkin.s("lockedschool");

        final f.a.a.x.a.b_2 schoolButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("unlockedschool")) {

            @Override
            public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
                super.s(spriteBatch, parentAlpha);
                // The 1500 price must match the cost in SchoolUnlockListener.
                if (!screen.preferences.getBoolean("school", false)) {

                    lockedSchool.f(spriteBatch, L(),
                            M(), K(), y());

                    price1500.f(spriteBatch, L()
                                    + K() / 2f - price1500.a() / 2,
                            M() + y() / 2f
                                    - (price1500.b() / 2f + 75),
                            price1500.a(),
                            price1500.b());
                }

                if ("bg1".equals(screen.preferences.getString("bg", "")))
                    selectedMarker.f(spriteBatch, L()
                                    + 75 + K() / 2f - selectedMarker.a() / 2,
                            M() + y() / 2f
                                    - (selectedMarker.b() / 2f + 65),
                            selectedMarker.a(),
                            selectedMarker.b());
            }
        };
        table.I0(schoolButton);

        final f.a.a.x.a.b_2 pointBar = new f.a.a.x.a.k.d_2(screen.uiSkin.s("point-bar"));
        pointBar.b0(0, 720 - pointBar.y());
        n0(pointBar);

        final f.a.a.x.a.b_2 moreAppsButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("more-apps"));
        moreAppsButton.b0(1180, 640);
        n0(moreAppsButton);

        final f.a.a.x.a.b_2 pointsButton = new f.a.a.x.a.k.d_2(screen.uiSkin.s("point"));
        pointsButton.b0(1060, 640);
        n0(pointsButton);

        // Dim the points button while no rewarded video is available
        if (!screen.isAdsAvailable()) {
            pointsButton.X(pointsButton.w().J, pointsButton.w().K, pointsButton.w().L, 0.6f);
        }

        beachButton.m(new BeachUnlockListener(this,game));

        stadiumButton.m(new StadiumUnlockListener(this,game));

        cityButton.m(new CityUnlockListener(this,game));

        schoolButton.m(new SchoolUnlockListener(this,game));

        arcadeButton.m(new f.a.a.x.a.l.d_2() {

            @Override
            public void l(f.a.a.x.a.f_2 event,
                    float x, float y) {
                event.g();
                SoundManager.playClick();
                // The field is incremented before the write, so the stored count includes this
                // game. Because the test is >= 80, the unlock is requested again on every later
                // arcade game.
                arcadeGamesPlayed++;
                screen.preferences.f("cont_80_games_in_arcade", arcadeGamesPlayed);
                screen.preferences.flush();
                // An arcade game clears the stored time attack count unless it has reached 60.
                // That count therefore restarts when arcade games come between time attack games.
                if (timeAttackGamesPlayed < 60) {
                    timeAttackGamesPlayed = 0;
                    screen.preferences.f("cont_60_games_in_timeattack", 0);
                    screen.preferences.flush();
                }
                if (arcadeGamesPlayed >= 80)
                    screen.unlockAchievement("CgkItIPSwIUBEAIQCA");
                updateModePlayCount();
                recordMatchPlayed();
                screen.adManager.visitCount++;
                // These flags mark an arcade game and must be set before showGameScreen.
                screen.gameListener.scoreEnded = true;
                screen.gameListener.timeEnded = false;
                screen.showGameScreen(screen.gameListener);
                SoundManager.pauseMusic(SoundManager.splashMusicAlt);
                SoundManager.playMusic(SoundManager.splashMusic);
            }
        });

        timeAttackButton.m(new f.a.a.x.a.l.d_2() {

            @Override
            public void l(f.a.a.x.a.f_2 event,
                    float x, float y) {
                event.g();
                SoundManager.playClick();
                timeAttackGamesPlayed++;
                screen.preferences.f("cont_60_games_in_timeattack", timeAttackGamesPlayed);
                screen.preferences.flush();
                // This mirrors the arcade handler: a time attack game clears the stored arcade
                // count unless it has reached 80.
                if (arcadeGamesPlayed < 80) {
                    arcadeGamesPlayed = 0;
                    screen.preferences.f("cont_80_games_in_arcade", 0);
                    screen.preferences.flush();
                }
                if (timeAttackGamesPlayed >= 60)
                    screen.unlockAchievement("CgkItIPSwIUBEAIQCQ");

                screen.adManager.visitCount++;
                updateModePlayCount();
                recordMatchPlayed();
                // These flags mark a time attack game.
                screen.gameListener.scoreEnded = false;
                screen.gameListener.timeEnded = true;

                // The round state and timer are reset before showGameScreen, so each time attack
                // game starts from 0.
                screen.gameListener.roundActive = false;
                screen.gameListener.showRoundBanner(screen.gameListener.roundBanner);

                SoundManager.pauseSound(SoundManager.gameOverSound);
                SoundManager.pauseMusic(SoundManager.splashMusicAlt);
                SoundManager.playMusic(SoundManager.splashMusic);

                screen.gameListener.roundTimer = 0;
                screen.showGameScreen(screen.gameListener);
            }
        });

        pointsButton.m(new f.a.a.x.a.l.d_2() {

            @Override
            public void l(final f.a.a.x.a.f_2 event,
                    float x, float y) {
                event.g();
                screen.bounceThenRun(event.f(), new Runnable() {

                    @Override
                    public void run() {
                        SoundManager.playClick();
                        // Availability is checked again on tap because it can change after the
                        // dimming was decided at construction.
                        if (screen.isAdsAvailable())

                            screen.openScreen(new ResultCallback() {

                                @Override
                                public void onResult(boolean success) {
                                    // The reward is applied inside the Runnable passed here rather
                                    // than directly in onResult, and only for a finished video.
                                    if (success)
                                    f.a.a.g_2.a.y(new Runnable() {

                                        @Override
                                        public void run() {
                                            System.out.println("VIDEO COMPLETED");
                                            // This adds 10 to the stored total, so 120 becomes
                                            // 130. The flush comes after the points screen is
                                            // shown.
                                            screen.preferences.d("Collected_points", screen.getCollectedPoints() + 10);
                                            new PointsScreen(screen).show(screen.adManager.stage);
                                            screen.preferences.flush();
                                        }
                                    });
                                }

                                @Override
                                public void onDone() {
                                }
                            });
                        else
                            screen.showMessage("No Video Available! Try Later");
                    }
                });
            }
        });

        moreAppsButton.m(new f.a.a.x.a.l.d_2() {

            @Override
            public void l(final f.a.a.x.a.f_2 event,
                    float x, float y) {
                event.g();
                screen.bounceThenRun(event.f(), new Runnable() {

                    @Override
                    public void run() {
                        SoundManager.playClick();
                        screen.hideBanner();
                    }
                });
            }
        });


    }

    private int beachPlayed;
    private int stadiumPlayed;
    private int cityPlayed;
    private int schoolPlayed;

    private int arcadeGamesPlayed;
    private int timeAttackGamesPlayed;

    public int matchesPlayed;

    private j scrollPane;
    public int selectedMode = 0;
    private ShooterGame game;

    // Counts games per selected background and unlocks the matching achievement after 80
    private void updateModePlayCount() {
        if ("bg2 (2)".equals(game.preferences.getString("bg", ""))) {
            beachPlayed++;
            game.preferences.f("beach_played", beachPlayed);
            if (beachPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQAw");
        }
        if ("stadiumbg".equals(game.preferences.getString("bg", ""))) {
            stadiumPlayed++;
            game.preferences.f("stadium_played", stadiumPlayed);
            if (stadiumPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQBA");
        }
        if ("bg4".equals(game.preferences.getString("bg", ""))) {
            cityPlayed++;
            game.preferences.f("city_played", cityPlayed);
            if (cityPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQBQ");
        }
        if ("bg1".equals(game.preferences.getString("bg", ""))) {
            schoolPlayed++;
            game.preferences.f("school_played", schoolPlayed);
            if (schoolPlayed >= 80)
                game.unlockAchievement("CgkItIPSwIUBEAIQBg");
        }
    }

    /**
     * The total match count is stored under "match_played". The == 500 test requests the
     * achievement on the 500th match and not on later ones.
     */
    private void recordMatchPlayed() {
        matchesPlayed++;
        game.preferences.f("match_played", matchesPlayed);
        if (matchesPlayed == 500)
            game.unlockAchievement("CgkItIPSwIUBEAIQAg");

    }

    @Override
    protected void resetState() {
        game.adManager.slideButtonsIn();
        game.adManager.playButtonShown = false;
        game.adManager.ballShown = false;
        game.adManager.gameStarted = false;
        game.adManager.playClicked = false;
        clearStage();
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
        // The backing rectangle is drawn before the children so they paint over it. The points
        // label is drawn after them so it sits on top at 15, 710.
        game.drawFilledRect(spriteBatch, L(), M(), K(), y());
        super.s(spriteBatch, parentAlpha);
        game.labelTexture.j(spriteBatch,"TOTAL POINTS - "+game.getCollectedPoints(), 15, 710);
    }

}
