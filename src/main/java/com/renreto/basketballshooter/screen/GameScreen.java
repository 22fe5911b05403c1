/*
 * Runs a basketball shooting game as a state machine over GameState. Each frame,
 * renderCurrentState draws the world and then the board for the current state. touchDown and
 * keyDown hit-test board sprites and move between states, mostly inside game.blink callbacks, so a
 * change lands only when that tween calls back. show() must run before the first frame: it sets
 * state to GAME, assigns mascot, pauseBoy, background and glow, places every sprite and installs
 * this screen as the input processor. Arcade mode ends when world.ballsLeft reaches zero. Time
 * attack mode runs five rounds: each ends when roundTimer drops below zero and adds the round's
 * score to totalScore.
 */
package com.renreto.basketballshooter.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;
import com.renreto.basketballshooter.input.ResultCallback;
import com.renreto.basketballshooter.input.SpriteAnimation;
import com.renreto.basketballshooter.world.AimController;
import com.renreto.basketballshooter.world.ShootingWorld;
import com.renreto.basketballshooter.world.ShotState;
import com.renreto.basketballshooter.world.Trail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

import java.util.ArrayList;

/**
 * Gameplay screen: renders the court and the overlay board of the current state,
 * and handles touch and key input for each state.
 */
public class GameScreen implements Screen, InputProcessor,  AimController.Listener {

    /**
     * Owning game object. It supplies the skin, fonts, batch, cameraView, stage, tweenManager,
     * stored scores and the menu screen that the boards and handlers use.
     */
    public ShooterGame game;
    public ShootingWorld world;
    /**
     * Index into numberSprites. show() positions numberSprites.get(numberIndex), so it must lie in
     * 0..4, because the list holds five sprites.
     */
    public int numberIndex;
    public Sprite lifelineBall;
    /**
     * Time attack round number. show() and the play-again and home buttons set it to 1, and the
     * round board's green button raises it by one.
     */
    public int round;
    /**
     * Set to true when a round banner finishes. It is cleared when a time attack round ends, on
     * the pause home button, and on exit while timeAttackGame is set.
     */
    public boolean ballLocked;
    /**
     * Mode flag for arcade play, tested on its own in renderCurrentState, the end boards and the
     * best-score restart. Nothing in this class assigns it.
     */
    public boolean arcadeGame;
    /**
     * Mode flag for time attack play. When set, renderCurrentState runs the round timer checks and
     * draws the current round label each GAME frame.
     */
    public boolean timeAttackGame;
    public boolean active;

    // ===== AIM LINE (dot trail) =====
    public ShotState shotState;
    /**
     * Dot trail actor that draws the aim line. Its x and y are pixels, so world positions are
     * multiplied by 100 before it is placed on them.
     */
    public Trail trail;
    public AimController aimController;
    /**
     * Filled in the constructor as the sprites for 1, 2, 3, 5 and 4, in that order, so index 3
     * holds the five sprite.
     */
    public ArrayList<Sprite> numberSprites = new ArrayList<>();
    /**
     * Cleared just before a round banner starts and set to true in that banner's completion
     * callback.
     */
    public boolean roundActive;
    public boolean netAnimating;
    /**
     * Guards spinPauseBalls. While it is true, no new pause-ball spin timeline starts. Resume,
     * restart and home on the pause board set it to true.
     */
    private boolean spinActive;

    // ===== Single touch point =====
    public Vector3 touchPoint = new Vector3();
    /**
     * Guards the spin timeline in slideInRotatingBalls in the same way that spinActive guards the
     * pause balls.
     */
    private boolean rotatingBallSpinActive;
    /**
     * Sum of world.classicScore over the finished time attack rounds. It is recorded after round 5
     * and reset to 0 on play again and on home.
     */
    public int totalScore;

    // TIMER
    public float roundTimer;
    /**
     * Cleared on every path back to play or to the menu.
     */
    public boolean inputLocked;

    // BACKGROUND
    public Sprite background, glow, lifeBar, bar2, bestScoreBar,scoreBar, pauseButton, pauseLabel, resumeButton,
            restartPauseButton, homePauseButton, gameOverLabel, timeOverLabel, bestScoreLabel, scoreLabel,
            restartButton, homeButton, oneSprite, twoSprite, threeSprite, fiveNumberSprite, fourSprite,
            rateBoard, rateButton, laterButton, round1Label,roundBanner, round2Label, round3Label, round4Label,
            round5Label, points500, points250, points100, points50;
    // NETS
    public Sprite  pool, pool2, newButton, netBack, yesButton, noButton, gameOverBoy,
            pauseBall, pauseBall2, gameOverBall, fiveLabel, clockFace, clockStick, quitGameLabel, watchVideoButton,
            noVideoButton, boardBack, boardBack2, boardBack3, pauseBoy;
    // FINISH AND TIME SCREEN
    public Sprite greenButton, finishBoard, finishButton, homeButton2, restartButton2, rotatingBall1, rotatingBall2,
            spinBall1, spinBall2, spinBall3;
    // NETS
    public SpriteAnimation netSprite;

    /**
     * Sets the round timer to 30. renderCurrentState ends a time attack round once the timer is
     * below zero, so a value of exactly 0 does not end one.
     */
    public void resetRoundTimer(){
        roundTimer = 30f;
    }

    /**
     * A 2D grid of frames cut from the net region in 122 by 95 cells.
     */
    public TextureRegion[][] netFrames;

    /**
     * Loads the board sprites from game.uiSkin and builds the aiming parts. shotState is shared by
     * the trail and the AimController. The controller gets the trail's position at construction
     * time as its start point, and gets this screen as its listener, so a release arrives in
     * onRelease.
     */
    public GameScreen(ShooterGame game){
        this.game = game;
        world = new ShootingWorld(true);
        // Buttons
        pauseButton = game.uiSkin.getSprite("pause");
        pauseLabel = game.uiSkin.getSprite("paused");
        resumeButton = game.uiSkin.getSprite("resume");
        restartPauseButton = game.uiSkin.getSprite("restart-pause-screen");
        homePauseButton = game.uiSkin.getSprite("home-pause-screen");

        gameOverLabel = game.uiSkin.getSprite("game-over");
        timeOverLabel = game.uiSkin.getSprite("Time-over");
        bestScoreLabel = game.uiSkin.getSprite("best-score");

        scoreLabel = game.uiSkin.getSprite("score");
        restartButton = game.uiSkin.getSprite("restart");
        homeButton = game.uiSkin.getSprite("home");
        lifeBar = game.uiSkin.getSprite("life-bar");
        bar2 = game.uiSkin.getSprite("bar2");

        bestScoreBar = game.uiSkin.getSprite("best-score-bar");
        scoreBar = game.uiSkin.getSprite("score-bar");

        // RATE US SCREEN
        oneSprite = game.uiSkin.getSprite("1");
        twoSprite = game.uiSkin.getSprite("2");
        threeSprite = game.uiSkin.getSprite("3");
        fiveNumberSprite = game.uiSkin.getSprite("5");
        fourSprite = game.uiSkin.getSprite("4");
        rateBoard = game.uiSkin.getSprite("rate-usboard");
        rateButton = game.uiSkin.getSprite("rate");
        laterButton = game.uiSkin.getSprite("later");

         // ALL 5 ROUND SCREENS
         round1Label = game.uiSkin.getSprite("round1");
         roundBanner = game.uiSkin.getSprite("round1a");
         round2Label = game.uiSkin.getSprite("round2");
         round3Label = game.uiSkin.getSprite("round3");
         round4Label = game.uiSkin.getSprite("round4");
         round5Label = game.uiSkin.getSprite("round5");
         points500 = game.uiSkin.getSprite("500i");
         points250 = game.uiSkin.getSprite("250i");
         points100 = game.uiSkin.getSprite("100i");
         points50 = game.uiSkin.getSprite("50i");
         numberSprites.add(oneSprite);
         numberSprites.add(twoSprite);
         numberSprites.add(threeSprite);
         numberSprites.add(fiveNumberSprite);
         numberSprites.add(fourSprite);

         // NET CONFIGURATION
         pool = game.uiSkin.getSprite("pool");
         // Court sprites are shrunk by 100 to match the world's scale. For example, a 300 by 200
         // region becomes 3 by 2.
         pool.setSize(pool.getWidth() / 100, pool.getHeight() / 100);
         pool2 = game.uiSkin.getSprite("pool2");
         pool2.setSize(pool2.getWidth() / 100, pool2.getHeight() / 100);
         newButton = game.uiSkin.getSprite("new");
         // The new sprite gets a fixed 1.5 by 1.3 size instead of a size derived from its region.
         newButton.setSize(1.5f, 1.3f);
         netBack = game.uiSkin.getSprite("net-back");
         netBack.setSize(netBack.getWidth() / 100, netBack.getHeight() / 100);
         // QUIT BOARD CONFIGURATION
         yesButton = new Sprite(game.uiSkin.getSprite("yes"));
         // yesButton and noButton are wrapped in new Sprite, so each holds its own position and
         // alpha apart from any other sprite taken from the skin under the same name, such as
         // noVideoButton.
         noButton = new Sprite(game.uiSkin.getSprite("no"));

         // PAUSE AND GAME OVER CONFIGURATION
         gameOverBoy = game.uiSkin.getSprite("game-over-boy");
         pauseBall = game.uiSkin.getSprite("Pause-ball");
         pauseBall2 = game.uiSkin.getSprite("Pause-ball");
         gameOverBall = game.uiSkin.getSprite("game-over-ball");
         fiveLabel =  game.uiSkin.getSprite("five");
         clockFace = game.uiSkin.getSprite("clock-1");
         clockStick = game.uiSkin.getSprite("clock-stick");
         quitGameLabel = game.uiSkin.getSprite("quit-game");
         watchVideoButton = game.uiSkin.getSprite("watch");
         noVideoButton = game.uiSkin.getSprite("no");
         boardBack = game.uiSkin.getSprite("boc");
         boardBack2 = game.uiSkin.getSprite("boc");
         greenButton = game.uiSkin.getSprite("green-button2");
         finishBoard = new Sprite(game.uiSkin.getSprite("boc"));
         finishButton = game.uiSkin.getSprite("finish");

         homeButton2 = game.uiSkin.getSprite("home2");
         restartButton2 = game.uiSkin.getSprite("restart2");
         boardBack3 = game.uiSkin.getSprite("boc");
         // The rotating balls and the three spin balls are each wrapped in new Sprite, so each one
         // can rotate and slide on its own.
         rotatingBall1 = new Sprite(game.uiSkin.getSprite("rotatingball"));
         rotatingBall2 = new Sprite(game.uiSkin.getSprite("rotatingball"));

         spinBall1 = new Sprite(game.uiSkin.getSprite("rotatingball"));
         spinBall2 = new Sprite(game.uiSkin.getSprite("rotatingball"));
         spinBall3 = new Sprite(game.uiSkin.getSprite("rotatingball"));
         // uiSkin.getRegion("new-1-sprite-net").split(122, 95) is called twice, so netSprite and netFrames
         // each get the result of their own call.
         netSprite = new SpriteAnimation(game.uiSkin.getRegion("new-1-sprite-net").split(122, 95));
         netFrames = game.uiSkin.getRegion("new-1-sprite-net").split(122, 95);

        // Shot computer
        shotState = new ShotState();
        // Trail dots
        trail = new Trail(shotState, world.getWorld().getGravity().y, game.uiSkin.getSprite("dot"));
        // Each trail dot is drawn at 10 by 10.
        trail.setSize(10f, 10f);
        // Added to world.stage, so the trail is drawn with that stage rather than in this screen's
        // batch code.
        world.stage.addActor(trail);
        // Input controller
     aimController = new AimController(shotState, new Vector2(trail.getX(), trail.getY()), this);
    }

    /**
     * Between rounds of time attack: shows the finished round's score, the running total and a
     * PLAY button. Like every board method here, it ends the batch so game.stage.draw can begin
     * and end its own, then sets the cameraView projection and begins again. It then dims a 1280
     * by 720 rect, the coordinate space that all board positions use.
     */
    private void drawRoundScreen(Batch batch) {
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);

        boardBack2.draw(batch);
        greenButton.draw(batch);

        game.font44.setColor(Color.valueOf("d29815"));
        game.font36.setColor(Color.valueOf("d29815"));
        game.font44.draw(batch, "Score", 572, 460);
        game.font36.draw(batch, "Round " + round, 461, 390);
        // Centres the score in a 200-wide box starting at x 445, so its middle sits at x 545. The
        // total below uses a box starting at 675, with its middle at 775.
        game.font36.draw(batch,""+world.classicScore, 445, 345, 200, Align.center, false);
        game.font36.draw(batch, "Total", 723, 390);
        game.font36.draw(batch,""+totalScore, 675, 345, 200, Align.center, false);
        // The label is placed relative to greenButton, so it follows the button if that button
        // moves.
        game.font30.draw(batch,"PLAY", greenButton.getX()+10, greenButton.getY()+43);

    }
    /**
     * Lists the five stored time attack scores. game.getTimeAttackScores() must return at least
     * five entries, since indices 0 to 4 are read.
     */
    private void drawTopScoresScreen(Batch batch) {
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();

        game.drawFilledRect(batch,0,0,1280,720);

        boardBack3.draw(batch);
        homeButton2.draw(batch);
        restartButton2.draw(batch);

        game.font41.setColor(Color.valueOf("d29815"));
        game.font41.draw(batch, "Top 5 best score", 472, 458);
        game.font30.setColor(Color.valueOf("d29815"));
        // Text is drawn through game.batch. renderCurrentState passes game.batch as batch, so both
        // names refer to the same batch on this path.
        game.font30.draw(game.batch, "1.   " + game.getTimeAttackScores()[0], 520, 408);
        game.font30.draw(game.batch, "2.   " + game.getTimeAttackScores()[1], 520, 378);
        game.font30.draw(game.batch,"3.   " + game.getTimeAttackScores()[2], 520, 348);
        game.font30.draw(game.batch,"4.   " + game.getTimeAttackScores()[3], 520, 318);
        game.font30.draw(game.batch,"5.   " + game.getTimeAttackScores()[4], 520, 288);
    }
    /**
     * Offers two extra balls for a video after an arcade game ends without a new best.
     */
    private void drawVideoScreen(Batch batch) {
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);

        boardBack.draw(batch);
        game.font44.setColor(Color.valueOf("d29815"));
        game.font44.draw(batch, "For 2 Extra Life's", 440, 460);
        game.font44.draw(batch,"Watch Video", 490, 400);
        watchVideoButton.draw(batch);
        noVideoButton.draw(batch);
    }

    /**
     * Starts an endless yoyo tween of type 5 on the sprite toward 0.2 over 0.5 seconds. show()
     * builds a new glow each time and pulses it, so each call animates that show's glow sprite.
     */
    private void pulseSprite(Sprite sprite) {
        Tween tween = Tween.to(sprite, 5, 0.5f)
                .target(0.2f)
                .repeatYoyo(-1, -1);
        tween.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
            }
        });
        tween.start(game.tweenManager);
    }

    /**
     * mascot is assigned in show(), so this board needs show() to have run first. When arcadeGame
     * and timeAttackGame are both set, both best scores are drawn at the same spot.
     */
    private void drawBestPlayScreen(Batch batch) {
        // Shown after an arcade game ends with a new best.
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);

        // Draw gameplay stuff
        bestScoreLabel.setPosition(520,370);
        // Placed every frame, because drawGameOverScreen uses the same sprite at 540, 440.
        bestScoreLabel.draw(batch);
        restartButton.draw(batch);
        rotatingBall1.draw(batch);


        if (arcadeGame) {
            game.scoreFont.draw(game.batch,""+game.getArcadeBestScore(), 620, 320);
            gameOverLabel.draw(batch);
        }
        if (timeAttackGame) {
            game.scoreFont.draw(game.batch,""+game.getTimeAttackBest(), 620, 320);
            timeOverLabel.draw(batch);
        }
        // pauseBall2 gets its origin set to its centre before rotate, so it turns in place. It
        // turns by 1 degree per frame, so at 60 frames per second it makes one turn every 6
        // seconds.
        mascot.setPosition(150,80);
        pauseBall2.setOriginCenter();
        pauseBall2.rotate(1);
        pauseBall2.setPosition(100,360);
        mascot.draw(batch);
        pauseBall2.draw(batch);


    }

    /**
     * Exit confirmation board, reached from keyDown. Its yes and no buttons are handled in the
     * EXIT branch of touchDown.
     */
    private void drawExitScreen(Batch batch) {
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);


        quitGameLabel.draw(batch);
        yesButton.draw(batch);
        noButton.draw(batch);
    }

    /**
     * Shown after the fifth time attack round. It uses the same score layout as drawRoundScreen
     * but has the finish button and no PLAY text.
     */
    private void drawFinishScreen(Batch batch) {
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);

        finishBoard.draw(batch);
        finishButton.draw(batch);

        game.font44.setColor(Color.valueOf("d29815"));
        game.font36.setColor(Color.valueOf("d29815"));
        game.font44.draw(batch, "Score", 572, 460);
        game.font36.draw(batch, "Round " + round, 461, 390);
        game.font36.draw(batch,""+world.classicScore, 445, 345, 200, Align.center, false);
        game.font36.draw(batch, "Total", 723, 390);
        game.font36.draw(batch,""+totalScore, 675, 345, 200, Align.center, false);
    }

    /**
     * Shown when an arcade game ends without a new best, either directly or after the video offer
     * is declined.
     */
    private void drawGameOverScreen(Batch batch) {
        batch.end();
        game.stage.draw();

        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);


        bestScoreLabel.setPosition(540,440);
        bestScoreLabel.draw(batch);
        restartButton.draw(batch);
        scoreLabel.draw(batch);
        gameOverBoy.draw(batch);
        gameOverBall.draw(batch);
        // The ball rotates after it is drawn, so each new angle appears on the next frame.
        gameOverBall.setOriginCenter();
        gameOverBall.rotate(1);
            rotatingBall1.draw(batch);



        if (arcadeGame) {
            // Shows the score of the mode that is running, at y 230, and that mode's stored best
            // at y 430. If both flags are set, both pairs are drawn in the same spots.
            game.scoreFont.draw(game.batch," "+world.arcadeScore, 640, 230);
            game.scoreFont.draw(game.batch,""+game.getArcadeBestScore(), 640, 430);
            gameOverLabel.draw(batch);
        }
        if (timeAttackGame) {
            game.scoreFont.draw(game.batch," "+world.classicScore, 640, 230);
            game.scoreFont.draw(game.batch,""+game.getTimeAttackBest(), 640, 430);
            timeOverLabel.draw(batch);
        }
    }

    /**
     * Pause board. pauseBoy is assigned in show(), so this needs show() to have run.
     */
    private void drawPauseScreen(Batch batch) {
        batch.end();
        game.stage.draw();
        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);

        pauseLabel.draw(batch);
        resumeButton.draw(batch);
        restartPauseButton.draw(batch);
        homePauseButton.draw(batch);
        pauseBoy.setPosition(180,100);
        pauseBoy.draw(batch);

        // Like pauseBall2 on the best-score board, this turns 1 degree per frame around its
        // centre.
        pauseBall.setPosition(130,380);
        pauseBall.setOriginCenter();
        pauseBall.rotate(1);
        pauseBall.draw(batch);

        // The spin balls are moved and turned only by slideInPauseButtons and spinPauseBalls; this
        // method just draws them.
        spinBall1.draw(batch);
        spinBall2.draw(batch);
        spinBall3.draw(batch);

    }

    /**
     * The rate board is drawn only when state is RATEME. This class does not set that state, but
     * touchDown handles its buttons.
     */
    private void drawRateScreen(Batch batch) {
        batch.end();
        game.stage.draw();
        batch.setProjectionMatrix(game.cameraView.combined);
        batch.begin();
        game.drawFilledRect(batch,0,0,1280,720);


        rateBoard.draw(batch);
        rateButton.draw(batch);
        laterButton.draw(batch);


    }

    /**
     * Ignores delta. All per-frame work goes through renderCurrentState.
     */
    @Override
    public void render(float delta) {
        renderCurrentState();
    }

    /**
     * Called by AimController as its listener when the player lets go of an aim. The angle and
     * power come from the shotState that the controller and trail share.
     */
    @Override
    public void onRelease() {
        if (world.getCurrentShot() != null) {
            // shotState.angle is in degrees and is converted here: 45 becomes about 0.785 radians.
            // Nothing is shot when there is no current shot.
            world.shoot((float) Math.toRadians(shotState.angle), shotState.power);
        }
    }

    /**
     * Clears the world's shots whenever the screen stops being shown.
     */
    @Override
    public void hide() {
        world.clearShots();
    }

    /**
     * Plays a 3-second banner for a round. The sprite starts at scale 0. Over 1.5 seconds, type 3
     * tweens to (1, 1) while type 4 tweens to 360. Over the next 1.5 seconds they tween back to
     * (0, 0) and -360. The callback uses the engine's default trigger, so it runs on completion.
     * Only then does the round begin: the timer resets to 30, a single fresh shot becomes current,
     * the world starts, and the trail moves onto that shot.
     */
    public void showRoundBanner(Sprite banner) {
        Timeline timeline = Timeline.createSequence();
        banner.setScale(0, 0);
        timeline.beginParallel();
        timeline.push(Tween.to(banner, 3, 1.5f).target(1, 1));
        timeline.push(Tween.to(banner, 4, 1.5f).target(360));
        timeline.end();
        timeline.beginParallel();
        timeline.push(Tween.to(banner, 3, 1.5f).target(0, 0));
        timeline.push(Tween.to(banner, 4, 1.5f).target(-360));
        timeline.end();
        timeline.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                resetRoundTimer();
                ballLocked = true;
                // The shot list is emptied and refilled with exactly one new shot, so currentShot,
                // read through get(0), is that shot.
                world.shots.clear();
                world.shots.add(world.newShot());
                world.currentShot = world.shots.get(0);
                world.releaseShot();
                world.startGame();
                Vector2 pos = world.getCurrentShot().getPosition();
                // World units are converted to trail pixels, so a shot at (2.5, 1.2) puts the
                // trail at (250, 120).
                trail.setPosition( pos.x * 100f, pos.y * 100f);
                // roundActive is set last, after the world, shot and trail are ready.
                roundActive = true;
            }
        });
        timeline.start(game.tweenManager);
    }

    /**
     * Handles taps. Only the branch for the current state runs, and within a state each board
     * button is tested against the unprojected point.
     */
    @Override
    public boolean touchDown (int x, int y, int pointer, int button){
        // The hit tests below read touchPoint only after game.cameraView.unproject has been applied to it.
        // The raw x and y are not read again.
        touchPoint.set(x, y, 0);
        // Converts screen pixels into cameraView coordinates, where the boards are laid out on
        // 1280 by 720.
        game.cameraView.unproject(touchPoint);
        if (state == GameState.GAME) {
            if (pauseButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Aiming stops and the world freezes before the pause board appears.
                // slideInPauseButtons places the pause buttons before the state switches.
                shotState.aiming = false;
                // The pause button acts at once with no blink, and the board's balls start
                // spinning before state becomes PAUSE.
                SoundManager.playClick();
                world.frozen = true;
                spinPauseBalls();
                slideInPauseButtons();
                SoundManager.playMusic(SoundManager.splashMusic);
                state = GameState.PAUSE;

            }
        }else if (state == GameState.PAUSE) {
            if (resumeButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Buttons act inside the blink callback, so the state changes when that callback
                // runs, not at the moment of the touch.
                game.blink(resumeButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Releasing the freeze and clearing missedBall puts play back where it
                        // stopped.
                        SoundManager.playClick();
                        resumeButton.setAlpha(1);
                        spinActive = true;
                        world.frozen = false;
                        world.missedBall = false;
                        game.gameScreen.inputLocked = false;
                        state = GameState.GAME; // Return to game
                    }
                });
            } else if (restartPauseButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Restarts the current game from the pause board. It releases and clears all shots
                // and starts the world, then rebuilds the list with one fresh shot as current and
                // resets the timer to 30.
                game.blink(restartPauseButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        restartPauseButton.setAlpha(1);
                        spinActive = true;
                        state = GameState.GAME;
                        world.releaseShot();
                        world.clearAllShots();
                        world.startGame();
                        world.shots.clear();
                        world.shots.add(world.newShot());
                        world.currentShot = world.shots.get(0);
                        world.missedBall = false;
                        game.gameScreen.inputLocked = false;
                        // The clock is set back to scale 1 on each path that leaves play.
                        clockFace.setScale(1);
                        resetRoundTimer();
                    }
                }); // Return to game
            } else if (homePauseButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Leaves for the menu. The menu screen's four flags are cleared, roundTimer is set
                // to 0, and the music switches from the splash track to the alternate one.
                game.blink(homePauseButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        homePauseButton.setAlpha(1);
                        ballLocked = false;
                        spinActive = true;
                        world.releaseShot();
                        game.menuScreen.playButtonShown = false;
                        game.menuScreen.ballShown = false;
                        game.menuScreen.gameStarted = false;
                        game.menuScreen.playClicked = false;
                        game.gameScreen.inputLocked = false;
                        clockFace.setScale(1);
                        roundTimer = 0;
                        game.showMenu(game.menuScreen);
                        SoundManager.pauseMusic(SoundManager.splashMusic);
                        SoundManager.playMusic(SoundManager.splashMusicAlt);

                    }
                });
            }
        } else if (state == GameState.GAMEOVER) {
            if (restartButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Restarts after a game over. Unlike the pause restart, the shot list is not
                // rebuilt here; only releaseShot, clearAllShots and startGame are called.
                game.blink(restartButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        restartButton.setAlpha(1);
                        SoundManager.playMusic(SoundManager.splashMusic);
                        // Setting this to true means the next slideInRotatingBalls call does not
                        // start another spin timeline.
                        rotatingBallSpinActive = true;
                        world.releaseShot();
                        world.clearAllShots();
                        world.startGame();
                        game.gameScreen.inputLocked = false;
                        clockFace.setScale(1);
                        state = GameState.GAME; // Return to game
                        resetRoundTimer();
                    }
                });


            }
        } else if (state == GameState.BESTPLAY) {
            // The best-score board's restart submits the score before the blink and then runs the
            // same restart steps as game over.
            if (restartButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                if (arcadeGame) {
                    // The score is submitted on touch, before the fade. arcadeGame selects the
                    // arcade score; in every other case the classic score is used.
                    game.reportArcadeScore(world.arcadeScore);
                } else {
                    game.reportArcadeScore(world.classicScore);
                }
                game.blink(restartButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        restartButton.setAlpha(1);
                        rotatingBallSpinActive = true;
                        SoundManager.playMusic(SoundManager.splashMusic);
                        state = GameState.GAME;
                        world.releaseShot();
                        world.clearAllShots();
                        world.startGame(); // Return to game
                        game.gameScreen.inputLocked = false;
                        clockFace.setScale(1);
                        resetRoundTimer();
                    }
                });
            }
        } else if (state == GameState.EXIT) {
            // Yes and no are tested with separate ifs rather than else-if, so a tap inside both
            // bounds would blink both.
            if (yesButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                game.blink(yesButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        yesButton.setAlpha(1);
                        game.menuScreen.playButtonShown = false;
                        game.menuScreen.ballShown = false;
                        game.menuScreen.gameStarted = false;
                        game.menuScreen.playClicked = false;
                        // ballLocked is cleared here only in time attack mode.
                        if (timeAttackGame)
                            ballLocked = false;
                        SoundManager.pauseMusic(SoundManager.splashMusic);
                        SoundManager.playMusic(SoundManager.splashMusicAlt);
                        game.showMenu(game.menuScreen);
                        game.gameScreen.inputLocked = false;
                        clockFace.setScale(1);
                    }
                });
            }

            if (noButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                game.blink(noButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        noButton.setAlpha(1);
                        // No returns to the state that opened the exit board.
                        state = exitReturnState;
                    }
                });
            }
        } else if (state == GameState.RATEME) {

            // Rate us board event
            if (rateButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // The rate button opens the leaderboard and leaves state unchanged, so the rate
                // board stays up. The later button returns to GAME.
                game.blink(rateButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        rateButton.setAlpha(1);
                        game.showLeaderboard();
                    }
                });
            }
            if (laterButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                game.blink(laterButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        laterButton.setAlpha(1);
                        state = GameState.GAME;
                    }
                });
            }
        } else if (state == GameState.TIMEATTACKSROUNDS) {
            // Starts the next time attack round. The render checks send round 5 straight to
            // FINISH, so this board is only reached with round 1 to 4, and the increment makes it
            // 2 to 5. For example, 1 becomes 2 and round2Label's banner plays.
            if (greenButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                game.blink(greenButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        greenButton.setAlpha(1);
                        round++;
                        world.randomizeSide();
                        // Zero is not below zero, so the render check that ends a round stays
                        // quiet while the banner plays, until its callback sets 30.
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
            // Leaves the finish board for the top five scores board.
            if (finishButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                game.blink(finishButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        finishButton.setAlpha(1);
                        state = GameState.TIMEATTACKTOPSCORE;
                    }
                });
            }
        } else if (state == GameState.TIMEATTACKTOPSCORE) {
            // PLAY AGAIN BUTTON
            if (restartButton2.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Play again starts the world, sets round to 1 and totalScore to 0, and plays the
                // round 1 banner, whose callback starts the round.
                game.blink(restartButton2, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        restartButton2.setAlpha(1);
                        world.releaseShot();
                        world.startGame(); // Return to game
                        round = 1;
                        totalScore = 0;
                        state = GameState.GAME;
                        game.gameScreen.roundActive = false;
                        game.gameScreen.showRoundBanner(game.gameScreen.round1Label);
                    }
                });
            }
            // BACK TO HOME SCREEN
            else if (homeButton2.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // Home from the top scores board. round and totalScore go back to 1 and 0, and the
                // menu flags and music reset as on the other home paths.
                game.blink(homeButton2, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        homeButton2.setAlpha(1);
                        world.releaseShot();
                        game.menuScreen.playButtonShown = false;
                        game.menuScreen.ballShown = false;
                        game.menuScreen.gameStarted = false;
                        game.menuScreen.playClicked = false;
                        game.showMenu(game.menuScreen);
                        round = 1;
                        totalScore = 0;
                        SoundManager.pauseMusic(SoundManager.splashMusic);
                        SoundManager.playMusic(SoundManager.splashMusicAlt);

                    }
                });
            }

        } else if (state == GameState.VIDEOSCREEN) {
            // Watch video board
            if (watchVideoButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // The ad check runs inside the blink callback, so a tap with no ad leaves state at
                // VIDEOSCREEN and only shows the message.
                game.blink(watchVideoButton, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        SoundManager.playClick();
                        if (game.isAdsAvailable()) {
                            game.showRewardedAd(new ResultCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    // The result is applied through Gdx.app.postRunnable, not directly in this
                                    // callback, and only for a finished video: ballsLeft becomes 2.
                                    if (success)
                                    Gdx.app.postRunnable(new Runnable() {
                                        // Gdx.app.postRunnable runs the body on the render thread
                                        // before a later frame, so ballsLeft and state change
                                        // between frames. With ballsLeft at 2, the arcade end
                                        // checks in renderCurrentState no longer match and play
                                        // resumes.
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
            } else if (noVideoButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
                // The no button acts at once, without a blink. It runs the same steps as the
                // no-ads branch in renderCurrentState.
                state = GameState.GAMEOVER;
                // Slides in the end buttons and balls, shows an interstitial, and swaps the game
                // over sound for the splash music.
                slideInGameOverButtons();
                slideInRotatingBalls();
                game.showInterstitialAd();
                SoundManager.playMusic(SoundManager.splashMusic);
                SoundManager.pauseSound(SoundManager.gameOverSound);
            }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    /**
     * Called once per frame from render. The batch must already be drawing on entry, because the
     * GAME case ends it around game.stage.draw and begins it again. Every case draws the world
     * first, then the board for its state.
     */
    public void renderCurrentState() {
        switch (state) {
            case GAME:
                world.render(game.batch);
                game.batch.setProjectionMatrix(game.cameraView.combined);
                // All four point popups sit at 175, 430, so any flags set together draw on top of
                // each other.
                if (world.showPoints500) {
                    points500.draw(game.batch);
                }
                if (world.showPoints250) {
                    points250.draw(game.batch);
                }
                if (world.showPoints100) {
                    points100.draw(game.batch);
                }
                if (world.showPoints50) {
                    points50.draw(game.batch);
                }
                game.batch.end();
                game.stage.draw();
                game.batch.begin();

                // Arcade ends when arcadeGame is set and no balls are left. A score equal to the
                // best does not count as a new best: with a best of 120 and a score of 120 this
                // path runs, and only 121 or more reaches BESTPLAY below.
                if (arcadeGame && world.ballsLeft ==0 && world.arcadeScore <= game.getArcadeBestScore()) {
                    // With ads available, the player is offered the video board instead of going
                    // straight to game over.
                    if (game.isAdsAvailable()){
                        game.gameScreen.world.showGlow = false;
                        state = GameState.VIDEOSCREEN;
                    }
                    else {
                        game.gameScreen.world.showGlow = false;
                        state = GameState.GAMEOVER; // Only when not best score
                        slideInGameOverButtons();
                        slideInRotatingBalls();
                        game.showInterstitialAd();
                        SoundManager.playMusic(SoundManager.splashMusic);
                        SoundManager.pauseSound(SoundManager.gameOverSound);
                    }
                }
                // Only a score above the stored best reaches this path. The new best is saved
                // after the comparison, and since state has left GAME, these checks do not run
                // again on the next frame.
                if (arcadeGame && world.ballsLeft ==0 && world.arcadeScore > game.getArcadeBestScore()){
                    state = GameState.BESTPLAY;
                    slideInRotatingBalls();
                    slideInGameOverButtons();
                    game.showInterstitialAd();
                    game.saveArcadeScore(world.arcadeScore);
                    SoundManager.pauseMusic(SoundManager.splashMusic);
                    SoundManager.pauseSound(SoundManager.gameOverSound);
                    SoundManager.playSound(SoundManager.gameWinSound);
                }
                if (timeAttackGame) {
                    // Ends the current round. For example, a round score of 300 on a total of 900
                    // makes the total 1200, and the game moves to the round board. roundTimer
                    // stays negative here, but the check only runs in GAME, and the green button
                    // sets it to 0.
                    if (roundTimer < 0 && round <= 5){
                        SoundManager.playSound(SoundManager.gameOverSound);
                        totalScore += world.classicScore;
                        ballLocked = false;
                        world.clearAllShots();
                        state = GameState.TIMEATTACKSROUNDS;
                    }
                    // On round 5, both blocks run in the same frame. This one overrides the round
                    // board with FINISH, sets the timer to 0 and records the total that already
                    // includes round 5.
                    if (roundTimer < 0 && round == 5) {
                        SoundManager.playSound(SoundManager.gameOverSound);
                        roundTimer = 0;
                        game.recordTimeAttackScore(totalScore);
                        world.clearAllShots();
                        state = GameState.FINISH;
                        // Go to finish state
                    }

                    // The label for the current round is drawn every GAME frame at 550, 360, with
                    // whatever scale and rotation its banner tween last left.
                    if (round == 1) {
                        round1Label.draw(game.batch);
                    }
                    if (round == 2) {
                        round2Label.draw(game.batch);
                    }
                    if (round == 3) {
                        round3Label.draw(game.batch);
                    }
                    if (round == 4) {
                        round4Label.draw(game.batch);
                    }
                    if (round == 5) {
                        round5Label.draw(game.batch);
                    }
                }
                break;

            // Each remaining case draws the world behind its board, so play stays visible under
            // the overlay.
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
     * value. With restartButton.getWidth() at 200, the first ball starts at 1480 and its tween value is
     * 1080.
     */
    public void slideInRotatingBalls() {
        // The balls are parked off the right edge, at 1280 plus the button width, at heights just
        // above the restart and home buttons.
        rotatingBall1.setPosition(restartButton.getWidth() + 1280, 345);
        rotatingBall2.setPosition(homeButton.getWidth() + 1280, 275);

        // Type 8 tweens slide the balls in over 0.4 and 0.6 seconds, so the second one lands 0.2
        // seconds after the first.
        Timeline.createParallel()
                .push(Tween.to(rotatingBall1, 8, 0.4f).target(1280 - restartButton.getWidth()))
                .push(Tween.to(rotatingBall2, 8, 0.6f).target(1280 - homeButton.getWidth()))
                .start(game.tweenManager);
        // rotatingBallSpinActive stops a second spin timeline from starting. The restart and back-key paths
        // set it to true, so after them this block is skipped until the timeline callback clears
        // it.
        if (!rotatingBallSpinActive) {
            // The spin turns ball 1 forward once a second and ball 2 backward once every 2
            // seconds. repeat(-1, 0) keeps it going with no pause between cycles.
            rotatingBallSpinActive = true;
            Timeline timeline = Timeline.createParallel()
                    .push(Tween.to(rotatingBall1, 4, 1f).target(360))
                    .push(Tween.to(rotatingBall2, 4, 2f).target(-360));
            timeline.repeat(-1, 0f);
            // Set callback to reset the spin flag after all spins finish
            timeline.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    rotatingBallSpinActive = false;
                }
            });
            // Start the timeline
            timeline.start(game.tweenManager);
        }
    }

    /**
     * With restartButton.getWidth() at 200, the button first moves to 1480 and then tweens with 1080.
     */
    public void slideInGameOverButtons() {
        // Move the buttons out to the right
        restartButton.setX(restartButton.getWidth() + 1280);
        // The home button uses its own width, so each button starts exactly its own width past the
        // 1280 edge.
        homeButton.setX(homeButton.getWidth() + 1280);

        // Animate them back in from the right edge
        Timeline.createParallel()
                .push(Tween.to(restartButton, 8, 0.4f).target(1280 - restartButton.getWidth()))
                .push(Tween.to(homeButton, 8, 0.6f).target(1280 - homeButton.getWidth()))
                .start(game.tweenManager);
    }

    @Override
    public void show() {
        // Each show starts in GAME and sets round to 1, whatever board was up when the screen was
        // last left.
        state = GameState.GAME;
        // The ball sprite name is read from preferences under lifelineball, so the chosen skin
        // takes effect each time the screen is shown.
        lifelineBall = game.uiSkin.getSprite(game.preferences.getString("lifelineball"));
        world.startGame();
        if (arcadeGame){
            // Sync trail with the reset ball
            Vector2 startPos = world.getCurrentShot().getPosition();
            // World position is converted to trail pixels at 100 per unit, as in showRoundBanner.
            // In time attack, the banner callback does this instead.
            trail.setPosition(startPos.x * 100f, startPos.y * 100f);
        }
        // The background and glow are rebuilt from preference names on each show, and shrunk by
        // 100 to world scale like the court sprites.
        background = new Sprite(game.uiSkin.getSprite(game.preferences.getString("bg")));
        background.setPosition(0, 0);
        background.setSize(background.getWidth() / 100, background.getHeight() / 100);
        glow = new Sprite(game.uiSkin.getSprite(game.preferences.getString("glow")));
        glow.setSize(glow.getWidth() / 100, glow.getHeight() / 100);
        // Each show adds a new endless pulse tween for the new glow sprite.
        pulseSprite(glow);
        pauseBoy = game.uiSkin.getSprite("Pause-boy");
        pauseButton.setPosition(1190, 640);
        pauseLabel.setPosition(400, 560);
        gameOverLabel.setPosition(380, 590);
        timeOverLabel.setPosition(380, 590);
        scoreLabel.setPosition(590, 240);
        round = 1;
        // Requires numberIndex in 0..4. Any other value throws when the list is read.
        numberSprites.get(numberIndex).setPosition(500, 550);
        rateBoard.setPosition(410, 220);
        rateButton.setPosition(570, 260);
        laterButton.setPosition(750, 260);
        lifeBar.setPosition(490, 640);
        bar2.setPosition(510, 630);
        clockFace.setPosition(520, 645);
        clockStick.setPosition(542, 670);
        bestScoreBar.setPosition(830, 640);
        scoreBar.setPosition(50, 640);
        round1Label.setPosition(550, 360);
        round2Label.setPosition(550, 360);
        round3Label.setPosition(550, 360);
        round4Label.setPosition(550, 360);
        round5Label.setPosition(550, 360);
        // Court pieces are placed in world units, not in the 1280 by 720 board pixels used for the
        // other sprites.
        pool.setPosition(0, 1.1f);
        pool2.setPosition(1.37f, 3.97f);
        newButton.setPosition(1.2f, 3.0f);
        netBack.setPosition(1.5f, 4.0f);
        fiveLabel.setPosition(175, 430);
        points500.setPosition(175, 430);
        points250.setPosition(175, 430);
        points100.setPosition(175, 430);
        points50.setPosition(175, 430);
        yesButton.setPosition(465, 285);
        noButton.setPosition(710, 285);
        gameOverBoy.setPosition(130, 80);
        pauseBall.setPosition(180, 350);
        gameOverBall.setPosition(80, 275);


        // PAUSE AND GAME OVER BUTTON POSITIONS
        pauseBall2.setPosition(80, 280);
        // Board backs and the finish board share the spot 409, 219, so each board's buttons are
        // placed against that same frame.
        pauseBoy.setPosition(180, 100);
        quitGameLabel.setPosition(410, 220);
        watchVideoButton.setPosition(445, 255);
        noVideoButton.setPosition(710, 255);
        boardBack.setPosition(409, 219);
        boardBack2.setPosition(409, 219);
        boardBack3.setPosition(409, 219);
        greenButton.setPosition(590, 195);
        finishBoard.setPosition(409, 219);
        finishButton.setPosition(555, 195);
        homeButton2.setPosition(370, 320);
        // This line must stay after boardBack3 is placed, because it reads boardBack3.getX() and
        // boardBack3.getWidth().
        restartButton2.setPosition(boardBack3.getX() + boardBack3.getWidth() - 30, 320);
        // mascot is taken from the same skin name as pauseBoy. drawBestPlayScreen reads it, so
        // this must run before that board is drawn.
        mascot = game.uiSkin.getSprite("Pause-boy");
        mascot.setPosition(80, 80);
        // The net animation shares newButton's spot.
        netSprite.setPosition(1.2f, 3.0f);

        // The rotating balls start off screen, so they stay hidden until slideInRotatingBalls
        // brings them in.
        rotatingBall1.setPosition(restartButton.getWidth() + 1280, 345);
        rotatingBall2.setPosition(homeButton.getWidth() + 1280, 275);

        // The pause buttons rest at 1280 minus their own getWidth(), the same values slideInPauseButtons
        // tweens toward.
        resumeButton.setPosition(1280 - resumeButton.getWidth(), 370);
        // Each spin ball sits at its button's x and 5 above its y, for example 375 against the
        // resume button's 370.
        restartPauseButton.setPosition(1280 - restartPauseButton.getWidth(), 300);
        homePauseButton.setPosition(1280 - homePauseButton.getWidth(), 230);

        spinBall1.setPosition(1280 - resumeButton.getWidth(), 375);
        spinBall2.setPosition(1280 - restartPauseButton.getWidth(), 305);
        spinBall3.setPosition(1280 - homePauseButton.getWidth(), 235);
        // Empties the menu screen's stage, so none of its actors remain there while this screen
        // runs.
        game.menuScreen.stage.clear();
        restartButton.setPosition(1280 - restartButton.getWidth(), 340);
        homeButton.setPosition(1280 - homeButton.getWidth(), 270);

        // Each call builds a new multiplexer that holds only this screen and passes it to Gdx.input.setInputProcessor.
        InputMultiplexer multiplexer = new InputMultiplexer();
        // Installing the multiplexer replaces any earlier processor, so only this screen's
        // touchDown and keyDown get input.
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
    }



    /**
     * Starts one endless spin for the three pause balls, taking 1, 2 and 3 seconds per turn, with
     * the middle ball turning backward. spinActive stops overlapping timelines on the same
     * sprites.
     */
    public void spinPauseBalls() {
        if (!spinActive) {
            spinActive = true;
            Timeline timeline = Timeline.createParallel()
                    .push(Tween.to(spinBall1, 4, 1f).target(360))
                    .push(Tween.to(spinBall2, 4, 2f).target(-360))
                    .push(Tween.to(spinBall3, 4, 3f).target(360));
            timeline.repeat(-1, 0f);
            // Set callback to reset the spin flag after all spins finish
            timeline.setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    spinActive = false;
                }
            });
            // Start the timeline
            timeline.start(game.tweenManager);
        }
    }

    /**
     * Slides the pause buttons in from past the right edge. The resume tween has duration 0, so it
     * snaps into place at once, while restart and home take 0.2 and 0.4 seconds. Each spin ball
     * copies its button's start, target and duration, so it moves in step with that button.
     */
    public void slideInPauseButtons() {
        // Move them off-screen to 1280
        resumeButton.setX(resumeButton.getWidth() + 1280);
        // Each button is moved out by its own width, so a 200-wide button starts at 1480 and
        // tweens to 1080.
        restartPauseButton.setX(restartPauseButton.getWidth() + 1280);
        homePauseButton.setX(homePauseButton.getWidth() + 1280);

        spinBall1.setX(resumeButton.getWidth() + 1280);
        spinBall2.setX(restartPauseButton.getWidth() + 1280);
        spinBall3.setX(homePauseButton.getWidth() + 1280);

        // Animate them back in
        Timeline.createParallel()
                .push(Tween.to(resumeButton, 8, 0f).target(1280 - resumeButton.getWidth()))
                .push(Tween.to(restartPauseButton, 8, 0.2f).target(1280 - restartPauseButton.getWidth()))
                .push(Tween.to(homePauseButton, 8, 0.4f).target(1280 - homePauseButton.getWidth()))

                .push(Tween.to(spinBall1, 8, 0f).target(1280 - resumeButton.getWidth()))
                .push(Tween.to(spinBall2, 8, 0.2f).target(1280 - restartPauseButton.getWidth()))
                .push(Tween.to(spinBall3, 8, 0.4f).target(1280 - homePauseButton.getWidth()))

                .start(game.tweenManager);
    }


    @Override
    public boolean keyDown(int keycode) {
        // Escape and back act only in GAME, GAMEOVER, BESTPLAY and the two time attack boards. In
        // PAUSE, EXIT and the other states the key does nothing.
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            if (state == GameState.GAME) {
                game.showInterstitialAd();
                // The state is saved before switching, so the exit board's no button can return to
                // it.
                exitReturnState = state;
                state = GameState.EXIT; // Show "Do you want to exit?" board
            } else if (state == GameState.GAMEOVER) {
                // BACK BUTTON ON GAMEOVER
                rotatingBallSpinActive = true;
                // From an end board the back key goes straight to the menu, without the exit
                // board. It clears the same flags as the home buttons, and it sets
                // rotatingBallSpinActive to true as the restart buttons do.
                game.menuScreen.playButtonShown = false;
                game.menuScreen.ballShown = false;
                game.menuScreen.gameStarted = false;
                game.menuScreen.playClicked = false;
                game.gameScreen.inputLocked = false;
                clockFace.setScale(1);
                game.showMenu(game.menuScreen);
                SoundManager.pauseMusic(SoundManager.splashMusic);
                SoundManager.playMusic(SoundManager.splashMusicAlt);
            } else if (state == GameState.BESTPLAY) {
                rotatingBallSpinActive = true;
                game.menuScreen.playButtonShown = false;
                game.menuScreen.ballShown = false;
                game.menuScreen.gameStarted = false;
                game.menuScreen.playClicked = false;
                game.gameScreen.inputLocked = false;
                clockFace.setScale(1);
                game.showMenu(game.menuScreen);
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
        } else if (keycode == Input.Keys.PLUS) {
            // Plus and minus zoom the world view in any state.
            world.zoomIn();
        } else if (keycode == Input.Keys.MINUS) {
            world.zoomOut();
        }
        return false;
    }

    /**
     * Every board this screen can show. Each value maps to one case in renderCurrentState.
     */
    public enum GameState {
        GAME, PAUSE, GAMEOVER, EXIT, BESTPLAY, RATEME, TIMEATTACKSROUNDS, TIMEATTACKTOPSCORE,
        VIDEOSCREEN, FINISH
    }

    /**
     * Null until show() sets GAME. A switch on a null enum throws NullPointerException, so
     * renderCurrentState needs show() to have run first.
     */
    public GameState state;
    /**
     * Written only by keyDown, just before it opens the exit board, and read only by that board's
     * no button.
     */
    private GameState exitReturnState;

    /**
     * The input callbacks below do nothing and return false, leaving those events unconsumed.
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchCancelled(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Assigned only in show(). It stays null before show() runs, so drawBestPlayScreen needs
     * show() first.
     */
    public Sprite mascot;

}
