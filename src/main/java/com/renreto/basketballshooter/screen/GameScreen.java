package com.renreto.basketballshooter.screen;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.m;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;
import com.renreto.basketballshooter.input.ResultCallback;
import com.renreto.basketballshooter.input.SpriteAnimation;
import com.renreto.basketballshooter.world.AimController;
import com.renreto.basketballshooter.world.ShootingWorld;
import com.renreto.basketballshooter.world.ShotState;
import com.renreto.basketballshooter.world.Trail;

import f.a.a.g_2;
import f.a.a.l;
import f.a.a.p;

import java.util.ArrayList;

/**
 * Gameplay screen: renders the court and the overlay board of the current state,
 * and handles touch and key input for each state.
 */
public class GameScreen implements p, l,  AimController.Listener {

    public ShooterGame game;
    public ShootingWorld world;
    public int numberIndex;
    public k lifelineBall;
    public int round;
    public boolean ballLocked;
    public boolean scoreEnded;
    public boolean timeEnded;
    public boolean active;

    // ===== AIM LINE (dot trail) =====
    public ShotState physics;
    public Trail shotBall;
    public AimController inputHandler;
    public ArrayList<k> numberSprites = new ArrayList<>();
    public boolean roundActive;
    public boolean roundOver;
    private boolean spinActive;

    // ===== Single touch point =====
    public m touchPoint = new m();
    private boolean bannerActive;
    public int totalScore;

    // TIMER
    public float roundTimer;
    public boolean inputLocked;

    // BACKGROUND
    public k background, glow, lifeBar, bar2, bestScoreBar,scoreBar, pauseButton, pauseLabel, resumeButton,
            restartPauseButton, homePauseButton, gameOverLabel, timeOverLabel, bestScoreLabel, scoreLabel,
            restartButton, homeButton, oneSprite, twoSprite, threeSprite, fiveNumberSprite, fourSprite,
            rateBoard, rateButton, laterButton, round1Label,roundBanner, round2Label, round3Label, round4Label,
            round5Label, points500, points250, points100, points50;
    // NETS
    public k  pool, pool2, newButton, netBack, yesButton, noButton, gameOverBoy,
            pauseBall, pauseBall2, gameOverBall, fiveLabel, clockFace, clockStick, quitGameLabel, watchVideoButton,
            noVideoButton, boardBack, boardBack2, boardBack3, pauseBoy;
    // FINISH AND TIME SCREEN
    public k greenButton, finishBoard, finishButton, homeButton2, restartButton2, rotatingBall1, rotatingBall2,
            spinBall1, spinBall2, spinBall3;
    // NETS
    public SpriteAnimation netSprite;

    /**
     * Each timed round lasts 30 seconds. The GAME branch of renderCurrentState ends the round once
     * roundTimer goes below zero.
     */
    public void resetRoundTimer(){
        roundTimer = 30f;
    }

    public n[][] netFrames;

    public GameScreen(ShooterGame game){
        this.game = game;
        world = new ShootingWorld(true);
        // Buttons
        pauseButton = game.uiSkin.M("pause");
        pauseLabel = game.uiSkin.M("paused");
        resumeButton = game.uiSkin.M("resume");
        restartPauseButton = game.uiSkin.M("restart-pause-screen");
        homePauseButton = game.uiSkin.M("home-pause-screen");

        gameOverLabel = game.uiSkin.M("game-over");
        timeOverLabel = game.uiSkin.M("Time-over");
        bestScoreLabel = game.uiSkin.M("best-score");

        scoreLabel = game.uiSkin.M("score");
        restartButton = game.uiSkin.M("restart");
        homeButton = game.uiSkin.M("home");
        lifeBar = game.uiSkin.M("life-bar");
        bar2 = game.uiSkin.M("bar2");

        bestScoreBar = game.uiSkin.M("best-score-bar");
        scoreBar = game.uiSkin.M("score-bar");

        // RATE US SCREEN
        oneSprite = game.uiSkin.M("1");
        twoSprite = game.uiSkin.M("2");
        threeSprite = game.uiSkin.M("3");
        fiveNumberSprite = game.uiSkin.M("5");
        fourSprite = game.uiSkin.M("4");
        rateBoard = game.uiSkin.M("rate-usboard");
        rateButton = game.uiSkin.M("rate");
        laterButton = game.uiSkin.M("later");

         // ALL 5 ROUND SCREENS
         round1Label = game.uiSkin.M("round1");
         roundBanner = game.uiSkin.M("round1a");
         round2Label = game.uiSkin.M("round2");
         round3Label = game.uiSkin.M("round3");
         round4Label = game.uiSkin.M("round4");
         round5Label = game.uiSkin.M("round5");
         points500 = game.uiSkin.M("500i");
         points250 = game.uiSkin.M("250i");
         points100 = game.uiSkin.M("100i");
         points50 = game.uiSkin.M("50i");
         // The list order is 1, 2, 3, 5, 4, so index 3 holds the "5" sprite and index 4 holds the
         // "4" sprite. show() reads numberSprites.get(numberIndex), which needs numberIndex
         // between 0 and 4.
         numberSprites.add(oneSprite);
         numberSprites.add(twoSprite);
         numberSprites.add(threeSprite);
         numberSprites.add(fiveNumberSprite);
         numberSprites.add(fourSprite);

         // NET CONFIGURATION
         pool = game.uiSkin.M("pool");
         // Both values are divided by 100, the same factor that turns shot positions into trail
         // positions. For example, 250 becomes 2.5.
         pool.P(pool.z() / 100, pool.s() / 100);
         pool2 = game.uiSkin.M("pool2");
         pool2.P(pool2.z() / 100, pool2.s() / 100);
         newButton = game.uiSkin.M("new");
         newButton.P(1.5f, 1.3f);
         netBack = game.uiSkin.M("net-back");
         netBack.P(netBack.z() / 100, netBack.s() / 100);
         // QUIT BOARD CONFIGURATION
         yesButton = new k(game.uiSkin.M("yes"));
         noButton = new k(game.uiSkin.M("no"));

         // PAUSE AND GAME OVER CONFIGURATION
         gameOverBoy = game.uiSkin.M("game-over-boy");
         pauseBall = game.uiSkin.M("Pause-ball");
         pauseBall2 = game.uiSkin.M("Pause-ball");
         gameOverBall = game.uiSkin.M("game-over-ball");
         fiveLabel =  game.uiSkin.M("five");
         clockFace = game.uiSkin.M("clock-1");
         clockStick = game.uiSkin.M("clock-stick");
         quitGameLabel = game.uiSkin.M("quit-game");
         watchVideoButton = game.uiSkin.M("watch");
         noVideoButton = game.uiSkin.M("no");
         boardBack = game.uiSkin.M("boc");
         boardBack2 = game.uiSkin.M("boc");
         greenButton = game.uiSkin.M("green-button2");
         finishBoard = new k(game.uiSkin.M("boc"));
         finishButton = game.uiSkin.M("finish");

         homeButton2 = game.uiSkin.M("home2");
         restartButton2 = game.uiSkin.M("restart2");
         boardBack3 = game.uiSkin.M("boc");
         rotatingBall1 = new k(game.uiSkin.M("rotatingball"));
         rotatingBall2 = new k(game.uiSkin.M("rotatingball"));

         spinBall1 = new k(game.uiSkin.M("rotatingball"));
         spinBall2 = new k(game.uiSkin.M("rotatingball"));
         spinBall3 = new k(game.uiSkin.M("rotatingball"));
         // uiSkin.C("new-1-sprite-net").o(122, 95) is called twice, so netSprite and netFrames
         // each get the result of their own call.
         netSprite = new SpriteAnimation(game.uiSkin.C("new-1-sprite-net").o(122, 95));
         netFrames = game.uiSkin.C("new-1-sprite-net").o(122, 95);

        // Shot computer
        physics = new ShotState();
        // Trail dots
        shotBall = new Trail(physics, world.getWorld().r().f, game.uiSkin.M("dot"));
        shotBall.d0(10f, 10f);
        world.stage.N(shotBall);
        // Input controller
     inputHandler = new AimController(physics, new com.badlogic.gdx.math.l(shotBall.L(), shotBall.M()), this);
    }

    /**
     * Shown between timed rounds. The PLAY text is placed relative to greenButton, so it follows
     * the button.
     */
    private void drawRoundScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();
        // Every overlay first fills the whole 1280 by 720 area, on top of the court that
        // renderCurrentState has already drawn.
        game.drawFilledRect(batch,0,0,1280,720);

        boardBack2.p(batch);
        greenButton.p(batch);

        game.hoopTexture.n(f.a.a.u.b_2.j("d29815"));
        game.glowTexture.n(f.a.a.u.b_2.j("d29815"));
        game.hoopTexture.j(batch, "Score", 572, 460);
        game.glowTexture.j(batch, "Round " + round, 461, 390);
        game.glowTexture.k(batch,""+world.classicScore, 445, 345, 200, 1, false);
        game.glowTexture.j(batch, "Total", 723, 390);
        game.glowTexture.k(batch,""+totalScore, 675, 345, 200, 1, false);
        game.buttonTexture.j(batch,"PLAY", greenButton.A()+10, greenButton.B()+43);

    }
    /**
     * Reads indices 0 to 4 of getTimeAttackScores(), so that array must hold at least five
     * entries.
     */
    private void drawTopScoresScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();

        game.drawFilledRect(batch,0,0,1280,720);

        boardBack3.p(batch);
        homeButton2.p(batch);
        restartButton2.p(batch);

        game.backgroundTexture.n(f.a.a.u.b_2.j("d29815"));
        game.backgroundTexture.j(batch, "Top 5 best score", 472, 458);
        game.buttonTexture.n(f.a.a.u.b_2.j("d29815"));
        // The text goes to game.batch instead of the batch parameter. The only caller passes
        // game.batch, so both are the same object.
        game.buttonTexture.j(game.batch, "1.   " + game.getTimeAttackScores()[0], 520, 408);
        game.buttonTexture.j(game.batch, "2.   " + game.getTimeAttackScores()[1], 520, 378);
        game.buttonTexture.j(game.batch,"3.   " + game.getTimeAttackScores()[2], 520, 348);
        game.buttonTexture.j(game.batch,"4.   " + game.getTimeAttackScores()[3], 520, 318);
        game.buttonTexture.j(game.batch,"5.   " + game.getTimeAttackScores()[4], 520, 288);
    }
    private void drawVideoScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);

        boardBack.p(batch);
        game.hoopTexture.n(f.a.a.u.b_2.j("d29815"));
        game.hoopTexture.j(batch, "For 2 Extra Life's", 440, 460);
        game.hoopTexture.j(batch,"Watch Video", 490, 400);
        watchVideoButton.p(batch);
        noVideoButton.p(batch);
    }

    /**
     * Starts a tween on the sprite through game.tweenManager, and its callback does nothing.
     * show() calls this for each new glow it builds.
     */
    private void pulseSprite(k sprite) {
        d.a.d_2 tween = d.a.d_2.K(sprite, 5, 0.5f)
                .H(0.2f)
                .r(-1, -1);
        tween.t(new d.a.f_2() {
            @Override
            public void a(int type, d.a.a<?> source) {
            }
        });
        tween.v(game.tweenManager);
    }

    /**
     * mascot is assigned in show(), so this board needs show() to have run first. When scoreEnded
     * and timeEnded are both set, both best scores are drawn at the same spot.
     */
    private void drawBestPlayScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);

        // Draw gameplay stuff
        bestScoreLabel.L(520,370);
        bestScoreLabel.p(batch);
        restartButton.p(batch);
        rotatingBall1.p(batch);


        if (scoreEnded) {
            game.scoreFont.j(game.batch,""+game.getArcadeBestScore(), 620, 320);
            gameOverLabel.p(batch);
        }
        if (timeEnded) {
            game.scoreFont.j(game.batch,""+game.getTimeAttackBest(), 620, 320);
            timeOverLabel.p(batch);
        }
        mascot.L(150,80);
        pauseBall2.K();
        pauseBall2.C(1);
        pauseBall2.L(100,360);
        mascot.p(batch);
        pauseBall2.p(batch);


    }

    private void drawExitScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);


        quitGameLabel.p(batch);
        yesButton.p(batch);
        noButton.p(batch);
    }

    /**
     * Uses the same score block as drawRoundScreen, but without the PLAY text.
     */
    private void drawFinishScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);

        finishBoard.p(batch);
        finishButton.p(batch);

        game.hoopTexture.n(f.a.a.u.b_2.j("d29815"));
        game.glowTexture.n(f.a.a.u.b_2.j("d29815"));
        game.hoopTexture.j(batch, "Score", 572, 460);
        game.glowTexture.j(batch, "Round " + round, 461, 390);
        game.glowTexture.k(batch,""+world.classicScore, 445, 345, 200, 1, false);
        game.glowTexture.j(batch, "Total", 723, 390);
        game.glowTexture.k(batch,""+totalScore, 675, 345, 200, 1, false);
    }

    /**
     * Arcade endings show arcadeScore against the arcade best. Timed endings show classicScore
     * against the time-attack best.
     */
    private void drawGameOverScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();

        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);


        bestScoreLabel.L(540,440);
        bestScoreLabel.p(batch);
        restartButton.p(batch);
        scoreLabel.p(batch);
        gameOverBoy.p(batch);
        gameOverBall.p(batch);
        gameOverBall.K();
        gameOverBall.C(1);
            rotatingBall1.p(batch);



        if (scoreEnded) {
            game.scoreFont.j(game.batch," "+world.arcadeScore, 640, 230);
            game.scoreFont.j(game.batch,""+game.getArcadeBestScore(), 640, 430);
            gameOverLabel.p(batch);
        }
        if (timeEnded) {
            game.scoreFont.j(game.batch," "+world.classicScore, 640, 230);
            game.scoreFont.j(game.batch,""+game.getTimeAttackBest(), 640, 430);
            timeOverLabel.p(batch);
        }
    }

    /**
     * pauseBoy stays null until show() runs, so this board needs show() to have run first.
     */
    private void drawPauseScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();
        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);

        pauseLabel.p(batch);
        resumeButton.p(batch);
        restartPauseButton.p(batch);
        homePauseButton.p(batch);
        pauseBoy.L(180,100);
        pauseBoy.p(batch);

        pauseBall.L(130,380);
        pauseBall.K();
        pauseBall.C(1);
        pauseBall.p(batch);

        spinBall1.p(batch);
        spinBall2.p(batch);
        spinBall3.p(batch);

    }

    private void drawRateScreen(com.badlogic.gdx.graphics.g2d.b_2 batch) {
        batch.h();
        game.stage.V();
        batch.K(game.cameraView.f_4);
        batch.F();
        game.drawFilledRect(batch,0,0,1280,720);


        rateBoard.p(batch);
        rateButton.p(batch);
        laterButton.p(batch);


    }

    /**
     * delta is not used, and nothing here changes roundTimer.
     */
    @Override
    public void a(float delta) {
        renderCurrentState();
    }

    @Override
    public void onRelease() {
        if (world.getCurrentShot() != null) {
            // physics.angle is in degrees and is converted here: 45 becomes about 0.785 radians.
            // Nothing is shot when there is no current shot.
            world.shoot((float) java.lang.Math.toRadians(physics.angle), physics.power);
        }
    }

    @Override
    public void d() {
        world.clearShots();
    }

    /**
     * The round starts in the timeline callback, not when this method returns.
     */
    public void showRoundBanner(k banner) {
        d.a.c_2 timeline = d.a.c_2.E();
        banner.O(0, 0);
        timeline.B();
        timeline.G(d.a.d_2.K(banner, 3, 1.5f).I(1, 1));
        timeline.G(d.a.d_2.K(banner, 4, 1.5f).H(360));
        timeline.F();
        timeline.B();
        timeline.G(d.a.d_2.K(banner, 3, 1.5f).I(0, 0));
        timeline.G(d.a.d_2.K(banner, 4, 1.5f).H(-360));
        timeline.F();
        timeline.t(new d.a.f_2() {
            @Override
            public void a(int type, d.a.a<?> source) {
                resetRoundTimer();
                ballLocked = true;
                world.shots.clear();
                world.shots.b(world.newShot());
                world.currentShot = world.shots.get(0);
                world.releaseShot();
                world.startGame();
                com.badlogic.gdx.math.l pos = world.getCurrentShot().getPosition();
                // Shot positions are multiplied by 100 for the trail. A shot at (2.4, 1.1) puts
                // the trail at (240, 110). show() uses the same factor.
                shotBall.b0( pos.e * 100f, pos.f * 100f);
                // Callers set roundActive to false before starting the banner, so it becomes true
                // only after this callback has run.
                roundActive = true;
            }
        });
        timeline.v(game.tweenManager);
    }

    @Override
    public boolean l (int x, int y, int pointer, int button){
        // The hit tests below read touchPoint only after game.cameraView.c has been applied to it.
        // The raw x and y are not read again.
        touchPoint.n(x, y, 0);
        game.cameraView.c(touchPoint);
        if (state == GameState.GAME) {
            if (pauseButton.q().a(touchPoint.g, touchPoint.h)) {
                // Aiming stops and the world freezes before the pause board appears.
                // resetSpritePositions places the pause buttons before the state switches.
                physics.aiming = false;
                SoundManager.playClick();
                world.frozen = true;
                pulseRotatingBalls();
                resetSpritePositions();
                SoundManager.playMusic(SoundManager.splashMusic);
                state = GameState.PAUSE;

            }
        }else if (state == GameState.PAUSE) {
            if (resumeButton.q().a(touchPoint.g, touchPoint.h)) {
                // Buttons act inside the fadeIn callback, so the state changes when that callback
                // runs, not at the moment of the touch.
                game.fadeIn(resumeButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        resumeButton.F(1);
                        spinActive = true;
                        world.frozen = false;
                        world.missedBall = false;
                        game.gameListener.inputLocked = false;
                        state = GameState.GAME; // Return to game
                    }
                });
            } else if (restartPauseButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(restartPauseButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        restartPauseButton.F(1);
                        spinActive = true;
                        state = GameState.GAME;
                        world.releaseShot();
                        world.clearAllShots();
                        world.startGame();
                        world.shots.clear();
                        world.shots.b(world.newShot());
                        world.currentShot = world.shots.get(0);
                        world.missedBall = false;
                        game.gameListener.inputLocked = false;
                        clockFace.N(1);
                        resetRoundTimer();
                    }
                }); // Return to game
            } else if (homePauseButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(homePauseButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        homePauseButton.F(1);
                        ballLocked = false;
                        spinActive = true;
                        world.releaseShot();
                        game.adManager.playButtonShown = false;
                        game.adManager.ballShown = false;
                        game.adManager.gameStarted = false;
                        game.adManager.playClicked = false;
                        game.gameListener.inputLocked = false;
                        clockFace.N(1);
                        roundTimer = 0;
                        game.showMenu(game.adManager);
                        SoundManager.pauseMusic(SoundManager.splashMusic);
                        SoundManager.playMusic(SoundManager.splashMusicAlt);

                    }
                });
            }
        } else if (state == GameState.GAMEOVER) {
            if (restartButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(restartButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        restartButton.F(1);
                        SoundManager.playMusic(SoundManager.splashMusic);
                        bannerActive = true;
                        world.releaseShot();
                        world.clearAllShots();
                        world.startGame();
                        game.gameListener.inputLocked = false;
                        clockFace.N(1);
                        state = GameState.GAME; // Return to game
                        resetRoundTimer();
                    }
                });


            }
        } else if (state == GameState.BESTPLAY) {
            if (restartButton.q().a(touchPoint.g, touchPoint.h)) {
                if (scoreEnded) {
                    // The score is submitted on touch, before the fade. scoreEnded selects the
                    // arcade score; in every other case the classic score is used.
                    game.reportArcadeScore(world.arcadeScore);
                } else {
                    game.reportArcadeScore(world.classicScore);
                }
                game.fadeIn(restartButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        restartButton.F(1);
                        bannerActive = true;
                        SoundManager.playMusic(SoundManager.splashMusic);
                        state = GameState.GAME;
                        world.releaseShot();
                        world.clearAllShots();
                        world.startGame(); // Return to game
                        game.gameListener.inputLocked = false;
                        clockFace.N(1);
                        resetRoundTimer();
                    }
                });
            }
        } else if (state == GameState.EXIT) {
            if (yesButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(yesButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        // ballLocked is cleared only for timed games.
                        yesButton.F(1);
                        game.adManager.playButtonShown = false;
                        game.adManager.ballShown = false;
                        game.adManager.gameStarted = false;
                        game.adManager.playClicked = false;
                        if (timeEnded)
                            ballLocked = false;
                        SoundManager.pauseMusic(SoundManager.splashMusic);
                        SoundManager.playMusic(SoundManager.splashMusicAlt);
                        game.showMenu(game.adManager);
                        game.gameListener.inputLocked = false;
                        clockFace.N(1);
                    }
                });
            }

            if (noButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(noButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        noButton.F(1);
                        // No returns to the state that opened the exit board.
                        state = exitReturnState;
                    }
                });
            }
        } else if (state == GameState.RATEME) {

            // Rate us board event
            if (rateButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(rateButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        rateButton.F(1);
                        game.showLeaderboard();
                    }
                });
            }
            if (laterButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(laterButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        laterButton.F(1);
                        state = GameState.GAME;
                    }
                });
            }
        } else if (state == GameState.TIMEATTACKSROUNDS) {
            if (greenButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(greenButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        greenButton.F(1);
                        // round goes up before the banner checks, so leaving round 1 shows
                        // round2Label. Past round 5 no banner starts, and roundActive keeps its
                        // value.
                        round++;
                        world.randomizeSide();
                        // roundTimer is zeroed here and set back to 30 only by the banner
                        // callback, through resetRoundTimer.
                        roundTimer = 0;
                        state = GameState.GAME;
                        if (round == 2) {
                            roundActive = false;
                            showRoundBanner(round2Label);
                        }

                        if (round == 3) {
                            roundActive = false;
                            showRoundBanner(round3Label);
                        }

                        if (round == 4) {
                            roundActive = false;
                            showRoundBanner(round4Label);
                        }

                        if (round == 5) {
                            roundActive = false;
                            showRoundBanner(round5Label);
                        }
                    }
                });    // Return to game

            }
        } else if (state == GameState.FINISH) {
            if (finishButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(finishButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        finishButton.F(1);
                        state = GameState.TIMEATTACKTOPSCORE;
                    }
                });
            }
        } else if (state == GameState.TIMEATTACKTOPSCORE) {
            // PLAY AGAIN BUTTON
            if (restartButton2.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(restartButton2, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        restartButton2.F(1);
                        world.releaseShot();
                        world.startGame(); // Return to game
                        // Restarting time attack resets round and totalScore before the round-one
                        // banner starts the round.
                        round = 1;
                        totalScore = 0;
                        state = GameState.GAME;
                        game.gameListener.roundActive = false;
                        game.gameListener.showRoundBanner(game.gameListener.round1Label);
                    }
                });
            }
            // BACK TO HOME SCREEN
            else if (homeButton2.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(homeButton2, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        homeButton2.F(1);
                        world.releaseShot();
                        game.adManager.playButtonShown = false;
                        game.adManager.ballShown = false;
                        game.adManager.gameStarted = false;
                        game.adManager.playClicked = false;
                        game.showMenu(game.adManager);
                        round = 1;
                        totalScore = 0;
                        SoundManager.pauseMusic(SoundManager.splashMusic);
                        SoundManager.playMusic(SoundManager.splashMusicAlt);

                    }
                });
            }

        } else if (state == GameState.VIDEOSCREEN) {
            // Watch video board
            if (watchVideoButton.q().a(touchPoint.g, touchPoint.h)) {
                game.fadeIn(watchVideoButton, new d.a.f_2() {
                    @Override
                    public void a(int type, d.a.a<?> source) {
                        SoundManager.playClick();
                        if (game.isAdsAvailable()) {
                            game.openScreen(new ResultCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    // The result is applied through g_2.a.y, not directly in this
                                    // callback, and only for a finished video: ballsLeft becomes 2.
                                    if (success)
                                    g_2.a.y(new Runnable() {
                                        @Override
                                        public void run() {
                                            world.ballsLeft = 2;
                                            state = GameState.GAME;
                                        }
                                    });
                                }

                                @Override
                                public void onDone() {
                                }
                            });
                        }
                        else {
                            game.showMessage("No Video Available! Try Later");
                        }

                    }
                });
            } else if (noVideoButton.q().a(touchPoint.g, touchPoint.h)) {
                // The no button acts at once, without a fadeIn. It runs the same steps as the
                // no-ads branch in renderCurrentState.
                state = GameState.GAMEOVER;
                slideOutBanners();
                slideInBanners();
                game.showInterstitialAd();
                SoundManager.playMusic(SoundManager.splashMusic);
                SoundManager.pauseSound(SoundManager.gameOverSound);
            }
        }
        // Returns false for every touch, including touches that hit a button.
        return false;
    }

    public void renderCurrentState() {
        switch (state) {
            case GAME:
                world.render(game.batch);
                game.batch.K(game.cameraView.f_4);
                if (world.showPoints500) {
                    points500.p(game.batch);
                }
                if (world.showPoints250) {
                    points250.p(game.batch);
                }
                if (world.showPoints100) {
                    points100.p(game.batch);
                }
                if (world.showPoints50) {
                    points50.p(game.batch);
                }
                game.batch.h();
                game.stage.V();
                game.batch.F();

                // Arcade ends when scoreEnded is set and no balls are left. A score equal to the
                // best does not count as a new best: with a best of 120 and a score of 120 this
                // path runs, and only 121 or more reaches BESTPLAY below.
                if (scoreEnded && world.ballsLeft ==0 && world.arcadeScore <= game.getArcadeBestScore()) {
                    // The video offer appears only when ads are available. Otherwise the game-over
                    // steps run at once, the same steps the video board's no button runs.
                    if (game.isAdsAvailable()){
                        game.gameListener.world.showTrail = false;
                        state = GameState.VIDEOSCREEN;
                    }
                    else {
                        game.gameListener.world.showTrail = false;
                        state = GameState.GAMEOVER; // Only when not best score
                        slideOutBanners();
                        slideInBanners();
                        game.showInterstitialAd();
                        SoundManager.playMusic(SoundManager.splashMusic);
                        SoundManager.pauseSound(SoundManager.gameOverSound);
                    }
                }
                // This condition and the one above exclude each other, and both leave GAME, so
                // each block runs for a single frame at the end of a game.
                if (scoreEnded && world.ballsLeft ==0 && world.arcadeScore > game.getArcadeBestScore()){
                    state = GameState.BESTPLAY;
                    slideInBanners();
                    slideOutBanners();
                    game.showInterstitialAd();
                    // The best score is saved when BESTPLAY is entered. The BESTPLAY restart
                    // button also submits the score, separately.
                    game.saveArcadeScore(world.arcadeScore);
                    SoundManager.pauseMusic(SoundManager.splashMusic);
                    SoundManager.pauseSound(SoundManager.gameOverSound);
                    SoundManager.playSound(SoundManager.gameWinSound);
                }
                if (timeEnded) {
                    // A timed round ends once roundTimer drops below zero. Round 5 also matches
                    // the round-5 check below, which runs after this one in the same frame, so on
                    // round 5 the state ends as FINISH rather than TIMEATTACKSROUNDS.
                    if (roundTimer < 0 && round <= 5){
                        SoundManager.playSound(SoundManager.gameOverSound);
                        totalScore += world.classicScore;
                        ballLocked = false;
                        world.clearAllShots();
                        state = GameState.TIMEATTACKSROUNDS;
                    }
                    if (roundTimer < 0 && round == 5) {
                        SoundManager.playSound(SoundManager.gameOverSound);
                        // Zeroing roundTimer here stops the below-zero checks above from matching
                        // again on later frames.
                        roundTimer = 0;
                        game.recordTimeAttackScore(totalScore);
                        world.clearAllShots();
                        state = GameState.FINISH;
                        // Go to finish state
                    }

                    // Round labels are drawn after the end-of-round checks, using round as it
                    // stands at that point. Only rounds 1 to 5 have a label.
                    if (round == 1) {
                        round1Label.p(game.batch);
                    }
                    if (round == 2) {
                        round2Label.p(game.batch);
                    }
                    if (round == 3) {
                        round3Label.p(game.batch);
                    }
                    if (round == 4) {
                        round4Label.p(game.batch);
                    }
                    if (round == 5) {
                        round5Label.p(game.batch);
                    }
                }
                break;

            case PAUSE:
                world.render(game.batch);
                drawPauseScreen(game.batch);
                break;


            case GAMEOVER:
                world.render(game.batch);
                drawGameOverScreen(game.batch);
                break;

            case BESTPLAY:
                world.render(game.batch);
                drawBestPlayScreen(game.batch);
                break;

            case EXIT:
                world.render(game.batch);
                drawExitScreen(game.batch);
                break;

            case TIMEATTACKSROUNDS:
                world.render(game.batch);
                drawRoundScreen(game.batch);
                break;

            case FINISH:
                world.render(game.batch);
                drawFinishScreen(game.batch);
                break;

            case TIMEATTACKTOPSCORE:
                world.render(game.batch);
                drawTopScoresScreen(game.batch);
                break;

            case VIDEOSCREEN:
                world.render(game.batch);
                drawVideoScreen(game.batch);
                break;

            case RATEME:
                world.render(game.batch);
                drawRateScreen(game.batch);
                break;
        }

    }

    /**
     * Both balls start 1280 beyond the button values, and the tween value is 1280 minus the button
     * value. With restartButton.z() at 200, the first ball starts at 1480 and its tween value is
     * 1080.
     */
    public void slideInBanners() {
        rotatingBall1.L(restartButton.z() + 1280, 345);
        rotatingBall2.L(homeButton.z() + 1280, 275);

        d.a.c_2.D()
                .G(d.a.d_2.K(rotatingBall1, 8, 0.4f).H(1280 - restartButton.z()))
                .G(d.a.d_2.K(rotatingBall2, 8, 0.6f).H(1280 - homeButton.z()))
                .v(game.tweenManager);
        // bannerActive stops a second spin timeline from starting. The restart and back-key paths
        // set it to true, so after them this block is skipped until the timeline callback clears
        // it.
        if (!bannerActive) {
            bannerActive = true;
            d.a.c_2 timeline = d.a.c_2.D()
                    .G(d.a.d_2.K(rotatingBall1, 4, 1f).H(360))
                    .G(d.a.d_2.K(rotatingBall2, 4, 2f).H(-360));
            timeline.q(-1, 0f);
            // Set callback to reset pulsing flag after all pulses finish
            timeline.t(new d.a.f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    bannerActive = false;
                }
            });
            // Start the timeline
            timeline.v(game.tweenManager);
        }
    }

    /**
     * With restartButton.z() at 200, step 1 gives 1480 and step 2 tweens with 1080.
     */
    public void slideOutBanners() {
        // Step 1: Move banners out to the right
        restartButton.Q(restartButton.z() + 1280);
        homeButton.Q(homeButton.z() + 1280);

        // Step 2: Animate them back in from the right edge
        d.a.c_2.D()
                .G(d.a.d_2.K(restartButton, 8, 0.4f).H(1280 - restartButton.z()))
                .G(d.a.d_2.K(homeButton, 8, 0.6f).H(1280 - homeButton.z()))
                .v(game.tweenManager);
    }

    /**
     * state is set here and is null before, and a switch on a null enum throws
     * NullPointerException. renderCurrentState therefore needs show() to have run.
     */
    @Override
    public void show() {
        state = GameState.GAME;
        // lifelineBall, background and glow are read from preference keys, so they are rebuilt on
        // every show(). Each call also starts another pulse on the new glow.
        lifelineBall = game.uiSkin.M(game.preferences.getString("lifelineball"));
        world.startGame();
        // In arcade mode the trail moves to the new shot here. Timed mode does this in the round
        // banner callback.
        if (scoreEnded){
            // Sync trail with the reset ball
            com.badlogic.gdx.math.l startPos = world.getCurrentShot().getPosition();
            shotBall.b0(startPos.e * 100f, startPos.f * 100f);
        }
        background = new k(game.uiSkin.M(game.preferences.getString("bg")));
        background.L(0, 0);
        background.P(background.z() / 100, background.s() / 100);
        glow = new k(game.uiSkin.M(game.preferences.getString("glow")));
        glow.P(glow.z() / 100, glow.s() / 100);
        pulseSprite(glow);
        pauseBoy = game.uiSkin.M("Pause-boy");
        pauseButton.L(1190, 640);
        pauseLabel.L(400, 560);
        gameOverLabel.L(380, 590);
        timeOverLabel.L(380, 590);
        scoreLabel.L(590, 240);
        // round goes back to 1 on every show().
        round = 1;
        numberSprites.get(numberIndex).L(500, 550);
        rateBoard.L(410, 220);
        rateButton.L(570, 260);
        laterButton.L(750, 260);
        lifeBar.L(490, 640);
        bar2.L(510, 630);
        clockFace.L(520, 645);
        clockStick.L(542, 670);
        bestScoreBar.L(830, 640);
        scoreBar.L(50, 640);
        round1Label.L(550, 360);
        round2Label.L(550, 360);
        round3Label.L(550, 360);
        round4Label.L(550, 360);
        round5Label.L(550, 360);
        // These four use values on the scale of netSprite.setPosition(1.2f, 3.0f), not the
        // hundreds used for the overlay sprites. newButton and netSprite share (1.2, 3.0).
        pool.L(0, 1.1f);
        pool2.L(1.37f, 3.97f);
        newButton.L(1.2f, 3.0f);
        netBack.L(1.5f, 4.0f);
        fiveLabel.L(175, 430);
        points500.L(175, 430);
        points250.L(175, 430);
        points100.L(175, 430);
        points50.L(175, 430);
        yesButton.L(465, 285);
        noButton.L(710, 285);
        gameOverBoy.L(130, 80);
        pauseBall.L(180, 350);
        gameOverBall.L(80, 275);


        // PAUSE AND GAME OVER BUTTON POSITIONS
        pauseBall2.L(80, 280);
        pauseBoy.L(180, 100);
        quitGameLabel.L(410, 220);
        watchVideoButton.L(445, 255);
        noVideoButton.L(710, 255);
        boardBack.L(409, 219);
        boardBack2.L(409, 219);
        boardBack3.L(409, 219);
        greenButton.L(590, 195);
        finishBoard.L(409, 219);
        finishButton.L(555, 195);
        homeButton2.L(370, 320);
        // This line must stay after boardBack3 is placed, because it reads boardBack3.A() and
        // boardBack3.z().
        restartButton2.L(boardBack3.A() + boardBack3.z() - 30, 320);
        // mascot and pauseBoy are both loaded from "Pause-boy".
        mascot = game.uiSkin.M("Pause-boy");
        mascot.L(80, 80);
        netSprite.setPosition(1.2f, 3.0f);

        rotatingBall1.L(restartButton.z() + 1280, 345);
        rotatingBall2.L(homeButton.z() + 1280, 275);

        // The pause buttons rest at 1280 minus their own z(), the same values resetSpritePositions
        // tweens toward.
        resumeButton.L(1280 - resumeButton.z(), 370);
        restartPauseButton.L(1280 - restartPauseButton.z(), 300);
        homePauseButton.L(1280 - homePauseButton.z(), 230);

        spinBall1.L(1280 - resumeButton.z(), 375);
        spinBall2.L(1280 - restartPauseButton.z(), 305);
        spinBall3.L(1280 - homePauseButton.z(), 235);
        game.adManager.stage.T();
        restartButton.L(1280 - restartButton.z(), 340);
        homeButton.L(1280 - homeButton.z(), 270);

        // Each call builds a new multiplexer that holds only this screen and passes it to g_2.d.b.
        f.a.a.k multiplexer = new f.a.a.k();
        multiplexer.a(this);
        g_2.d.b(multiplexer);
    }



    /**
     * spinActive stops a second spin from starting. Resume, restart and home set it to true, so
     * the next pause starts no new spin until the timeline callback clears it.
     */
    public void pulseRotatingBalls() {
        if (!spinActive) {
            spinActive = true;
            d.a.c_2 timeline = d.a.c_2.D()
                    .G(d.a.d_2.K(spinBall1, 4, 1f).H(360))
                    .G(d.a.d_2.K(spinBall2, 4, 2f).H(-360))
                    .G(d.a.d_2.K(spinBall3, 4, 3f).H(360));
            timeline.q(-1, 0f);
            // Set callback to reset pulsing flag after all pulses finish
            timeline.t(new d.a.f_2() {
                @Override
                public void a(int type, d.a.a<?> source) {
                    spinActive = false;
                }
            });
            // Start the timeline
            timeline.v(game.tweenManager);
        }
    }

    public void resetSpritePositions() {
        // Step 1: Move them off-screen to 1280
        resumeButton.Q(resumeButton.z() + 1280);
        restartPauseButton.Q(restartPauseButton.z() + 1280);
        homePauseButton.Q(homePauseButton.z() + 1280);

        // Each spin ball takes its value from a pause button, so each ball follows its button.
        // show() places each ball 5 above its button, for example 375 against 370.
        spinBall1.Q(resumeButton.z() + 1280);
        spinBall2.Q(restartPauseButton.z() + 1280);
        spinBall3.Q(homePauseButton.z() + 1280);

        // Animate them back in
        d.a.c_2.D()
                .G(d.a.d_2.K(resumeButton, 8, 0f).H(1280 - resumeButton.z()))
                .G(d.a.d_2.K(restartPauseButton, 8, 0.2f).H(1280 - restartPauseButton.z()))
                .G(d.a.d_2.K(homePauseButton, 8, 0.4f).H(1280 - homePauseButton.z()))

                .G(d.a.d_2.K(spinBall1, 8, 0f).H(1280 - resumeButton.z()))
                .G(d.a.d_2.K(spinBall2, 8, 0.2f).H(1280 - restartPauseButton.z()))
                .G(d.a.d_2.K(spinBall3, 8, 0.4f).H(1280 - homePauseButton.z()))

                .v(game.tweenManager);
    }


    /**
     * In GAME or on either time-attack board, back shows an interstitial and opens the exit board.
     * On GAMEOVER and BESTPLAY it goes straight to the menu. PAUSE, EXIT, FINISH, VIDEOSCREEN and
     * RATEME ignore it.
     */
    @Override
    public boolean w(int keycode) {
        // 131 = Escape, 4 = Back
        if (keycode == 131 || keycode == 4) {
            if (state == GameState.GAME) {
                game.showInterstitialAd();
                exitReturnState = state;
                state = GameState.EXIT; // Show "Do you want to exit?" board
            } else if (state == GameState.GAMEOVER) {
                // BACK BUTTON ON GAMEOVER
                bannerActive = true;
                // This is the same reset of the menu flags that the home and yes buttons perform.
                game.adManager.playButtonShown = false;
                game.adManager.ballShown = false;
                game.adManager.gameStarted = false;
                game.adManager.playClicked = false;
                game.gameListener.inputLocked = false;
                clockFace.N(1);
                game.showMenu(game.adManager);
                SoundManager.pauseMusic(SoundManager.splashMusic);
                SoundManager.playMusic(SoundManager.splashMusicAlt);
            } else if (state == GameState.BESTPLAY) {
                bannerActive = true;
                game.adManager.playButtonShown = false;
                game.adManager.ballShown = false;
                game.adManager.gameStarted = false;
                game.adManager.playClicked = false;
                game.gameListener.inputLocked = false;
                clockFace.N(1);
                game.showMenu(game.adManager);
                SoundManager.pauseMusic(SoundManager.splashMusic);
                SoundManager.playMusic(SoundManager.splashMusicAlt);
            } else if (state == GameState.TIMEATTACKSROUNDS) {
                game.showInterstitialAd();
                exitReturnState = state;
                state = GameState.EXIT; // Show "Do you want to exit?" board
            } else if (state == GameState.TIMEATTACKTOPSCORE) {
                game.showInterstitialAd();
                exitReturnState = state;
                state = GameState.EXIT; // Show "Do you want to exit?" board
            }
        } else if (keycode == 81) {
            world.decreasePower();
        } else if (keycode == 69) {
            world.increasePower();
        }
        return false;
    }

    /**
     * renderCurrentState has a case for every constant. A new constant without a case draws
     * nothing in that frame.
     */
    public enum GameState {
        GAME, PAUSE, GAMEOVER, EXIT, BESTPLAY, RATEME, TIMEATTACKSROUNDS, TIMEATTACKTOPSCORE,
        VIDEOSCREEN, FINISH
    }

    /**
     * Null until show() sets it to GAME.
     */
    public GameState state;
    private GameState exitReturnState;

    @Override
    public boolean C(char character) {
        return false;
    }

    @Override
    public boolean k(int x, int y) {
        return false;
    }

    @Override
    public boolean x(int keycode) {
        return false;
    }

    @Override
    public boolean r(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean j(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public void c(int x, int y) {

    }

    @Override
    public boolean s(int keycode) {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Assigned in show(). drawBestPlayScreen positions it again every frame.
     */
    public k mascot;

}
