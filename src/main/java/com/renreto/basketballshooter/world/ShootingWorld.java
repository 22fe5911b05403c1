/*
 * Runs the Box2D court simulation for both game modes and draws the court, balls and HUD over it.
 * The constructor builds the camera, the stage and the static bodies, then registers this object
 * as the contact listener. Each render call steps the world once, retires finished balls, moves
 * the camera zoom and draws everything. beginContact tells bodies apart by their string user data.
 * A ball's ring contacts add to ringHits, and a net contact scores points by that count, marks the
 * ball scored and may start the bonus. startGame must run before render in arcade mode, because
 * render reads currentShot there without a null check.
 */
package com.renreto.basketballshooter.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.audio.SoundManager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import java.util.Iterator;

/**
 * Holds the Box2D world for the court, the static bodies a ball can hit, the list of live balls,
 * and the score and camera state for both modes. The arcadeGame path feeds arcadeScore and the
 * timeAttackGame path feeds classicScore.
 */
public class ShootingWorld implements ContactListener {

    /**
     * The Box2D world with gravity 10 downward; each ball body and static body lives in it, and a
     * ball's body is destroyed here when the ball leaves shots.
     */
    private World world;

    public boolean started = false;

    /**
     * Each body except backboardBody is tagged by setUserData with the string beginContact matches
     * on; backboardBody has no tag, so its contacts match none of those checks.
     */
    public Body  wallBody, backboardBody, ringBody, boardBody, stickBody, netBody;

    /**
     * Each flag is set when its points sprite starts its rise-and-fade timeline and cleared by
     * that timeline's end callback.
     */
    public  boolean showPoints500 = false;
    public  boolean showPoints250 = false;
    public  boolean showPoints100 = false;
    public  boolean showPoints50 = false;
    /**
     * Counts net scores in a row; it is reset when the bonus timeline ends or when a ball that
     * never scored finishes fading, and each score also writes it to preferences under
     * "player_counter".
     */
    public int hitCount = 0;
    public int arcadeScore;
    public int classicScore;
    /**
     * Loaded in the constructor, with game.getArcadeBestScore() as the default, and raised in
     * beginContact whenever the game's arcade best goes above it.
     */
    public long bestArcadeScore;
    /**
     * Ring contacts since the last net score; a net score pays 500 for 0, 250 for 1, 100 for 2 and
     * 50 for 3 or more, then resets it. It is reset only on a score, so ring hits from a ball that
     * misses count toward the next basket.
     */
    public int ringHits;
    public boolean arcadeMode;
    private ShooterGame game;
    /**
     * Lives in arcade play: startGame sets 3, updateShots takes one for each ball retired
     * unscored, and drawHud draws one lifeline ball per life.
     */
    public int ballsLeft;
    public  int ballFrames = 0 ;
    public  int frameCount = 0;
    private boolean zoomedIn;
    public  boolean bonusActive;
    public  boolean missedBall;
    public boolean showGlow;
    /**
     * Every ball still alive, including currentShot and balls that are fading out; a ball leaves
     * the list only once it is both retired and dropped.
     */
    public  Array<Ball> shots = new Array<>();

    public  Ball currentShot ;

    Matrix4 transform = new Matrix4();
    /**
     * Camera in world units, 12.8 by 7.2, centred at x 6.4 by setToOrtho; zoomIn, zoomOut and
     * randomizeSide move it.
     */
    public  OrthographicCamera camera;

    public  Stage stage;
    /**
     * While set, render skips world.step and each ball is drawn with frozen passed in; releaseShot
     * clears it.
     */
    public  boolean frozen;
    /**
     * Seconds since the last stick contact, counted up in drawGame only while timerRunning is set.
     */
    public  float elapsedTime;
    private  Box2DDebugRenderer debugRenderer;
    /**
     * Set when the current ball spawned in the far band (7.5 to 9.3) or after a zoom-out ends;
     * while set, no zoom-in starts.
     */
    private boolean longShot;
    /**
     * 1 or 2, picked by randomizeSide; side 1 flips the camera view and moves the time-attack
     * points popups to x 1030.
     */
    public int side;
    public int leftSwitches;
    public  int rightSwitches ;
    public boolean timerRunning;

    /**
     * Must run while the application listener is a ShooterGame, since it casts it to read
     * preferences and the best arcade score.
     */
    public ShootingWorld(boolean arcadeMode) {
        this.arcadeMode = arcadeMode;


        // Box2D.init loads the native library, which must happen before the World below is
        // created.
        Box2D.init();
        world = new World(new Vector2(0, -10), true); // Gravity down
        game = (ShooterGame)Gdx.app.getApplicationListener();
        bestArcadeScore = game.preferences.getLong("arcade_best_play", game.getArcadeBestScore());

        camera = new OrthographicCamera();
        // The 12.8 by 7.2 view is 1280 by 720 pixels at the factor of 100 drawGame uses when it
        // places the trail sprite.
        camera.setToOrtho(false, 12.8f, 7.2f);
        camera.update();
        // The stage stretches the same 12.8 by 7.2 region onto the screen with this camera, so
        // actors share the ball coordinates.
        stage = new Stage(new ScalingViewport(Scaling.stretch, 12.8f, 7.2f, camera));

        debugRenderer = new Box2DDebugRenderer();

        createWalls();
        createRing();
        createBackboard();
        createBoard();
        createNet();

        createStick();
        // Registered after all static bodies exist; no step runs in the constructor, so no contact
        // is missed before this line.
        world.setContactListener(this);
    }


    /**
     * Expects the batch to be open on entry and leaves it open: it ends the batch for stage.draw
     * and begins it again. Layers draw in order: background, net back, pool, stage actors, HUD,
     * balls, net animation, then pool2 in front of the balls.
     */
    private void drawGame(Batch batch) {
        game.batch.setProjectionMatrix(camera.combined);
        stage.act();

        game.gameScreen.background.draw(batch);
        game.gameScreen.netBack.draw(batch);
        game.gameScreen.pool.draw(batch);
        // The batch is closed before stage.draw and reopened after it, so the stage draws its
        // actors between the back layers and everything drawn after.
        batch.end();
        stage.draw();

        batch.begin();

        if (game.gameScreen.state == GameScreen.GameState.GAME) {
            if (game.gameScreen.shotState.aiming) {
                // The sprite follows the shot only while shotState.aiming is set. clearAllShots clears
                // that flag together with currentShot, so a null shot is not read here.
                Vector2 pos = getCurrentShot().getPosition();
                // Ball position is in world units; multiplying by 100 gives the pixel position of
                // the trail sprite.
                game.gameScreen.trail.setPosition(pos.x * 100f, pos.y * 100f);
            }

            game.gameScreen.aimController.render(game.batch, game.shapeRenderer, game.cameraView);
        }

        // drawHud switches the projection to game.cameraView, so the next line sets it back to the
        // world camera before the balls are drawn.
        drawHud(batch);
        batch.setProjectionMatrix(camera.combined);

        // elapsedTime starts moving only after resetTimer, which the first stick contact calls.
        if(timerRunning) {
            accumulateTime();
        }

        // Fading balls are drawn too, until updateShots or updateShotsSafely removes them.
        for (Ball shot : shots) {
            shot.draw(batch, frozen);
        }

        if (!game.gameScreen.netAnimating) {
            game.gameScreen.newButton.draw(game.batch);
        }

        // The glow shows only while showGlow is set, which is from newShot() until the ball is
        // thrown.
        if (showGlow && game.gameScreen.roundTimer <= 30.0f && game.gameScreen.roundTimer > 0) {
            game.gameScreen.glow.draw(batch);
        }

        // In arcade play the glow shows whenever showGlow is set, with no round-timer limit.
        if (showGlow && game.gameScreen.arcadeGame) {
            game.gameScreen.glow.draw(batch);
        }

        if(game.gameScreen.netAnimating) {
            game.gameScreen.netSprite.draw(batch, 1.5f, 1.3f);
        }

        // netAnimating is cleared every frame once elapsedTime reaches 0.5, which is half a second
        // after the stick contact reset it.
        if(elapsedTime >= 0.5f)
        {
            game.gameScreen.netAnimating = false;
        }

        game.gameScreen.pool2.draw(batch);


        // Time-attack zoom is checked here; arcade play checks it in render instead. The bands 5
        // to 7.5 and 7.5 to 9.3 match newShot's startX range of 500 to 930 at a factor of 100. For
        // example, a ball at x 6.1 zooms in over about 20 frames, and the next ball spawning at x
        // 8.0 zooms back out.
        if (game.gameScreen.roundActive && game.gameScreen.timeAttackGame && currentShot != null) {
            if (currentShot.getX() > 5f && currentShot.getX() < 7.5f && !zoomedIn && !longShot) {
                zoomIn();
            }

            if (currentShot.getX() > 7.5f && currentShot.getX() < 9.3f && zoomedIn) {
                zoomOut();
            }
        }
    }

    /**
     * Draws in game.cameraView pixel coordinates. The time-attack round timer is also counted down
     * here, so it moves only when this method runs during a frame.
     */
    private void drawHud(Batch batch) {
        batch.setProjectionMatrix(game.cameraView.combined);
        game.gameScreen.pauseButton.draw(batch);
        game.gameScreen.bestScoreBar.draw(batch);
        game.gameScreen.scoreBar.draw(batch);

        if (game.gameScreen.arcadeGame) {
            game.gameScreen.lifeBar.draw(batch);
            // ballsLeft is read through game.gameScreen.world. For 3 lives the balls sit at x 498,
            // 558 and 618.
            for (int i = 0; i < game.gameScreen.world.ballsLeft; i++) {
                game.gameScreen.lifelineBall.setPosition(498 + i * 60, 650);
                game.gameScreen.lifelineBall.draw(batch);
            }
        }
        // numberIndex is picked in beginContact on each net score, from 0 to 4, so numberSprites
        // needs at least five entries.
        if(bonusActive) {
            game.gameScreen.numberSprites.get(game.gameScreen.numberIndex).draw(batch);
        }

        game.font25.setColor(game.hudTextColor);
        game.font20.setColor(game.hudTextColor);

        if (game.gameScreen.arcadeGame) {
            game.font25.draw(batch, "HIGH SCORE - " + game.getArcadeBestScore(), 840, 687);
            game.font25.draw(batch, "SCORE - " + game.gameScreen.world.arcadeScore, 110, 687);
        }
        if(game.gameScreen.timeAttackGame) {
            game.gameScreen.bar2.draw(batch);

            game.font25.draw(batch, "HIGH SCORE - " + game.getTimeAttackBest(), 840, 687);
            game.font25.draw(batch, "SCORE - " + game.gameScreen.world.classicScore, 100, 687);
        }

        // roundTimer drops by the frame delta only while ballLocked is set and the screen is not
        // in PAUSE, EXIT or RATEME.
        if(game.gameScreen.timeAttackGame  && game.gameScreen.state != GameScreen.GameState.PAUSE && game.gameScreen.state != GameScreen.GameState.EXIT && game.gameScreen.state != GameScreen.GameState.RATEME){
            if(game.gameScreen.ballLocked) {
                game.gameScreen.roundTimer -= Gdx.graphics.getDeltaTime();
            }
            game.font20.draw(batch,"ROUND " + game.gameScreen.round,530,700);

            // The seconds are drawn at x 550 below 9.5 and at x 540 above it to make room for a
            // second digit. For example, 12.7 prints "12" at 540, followed by ":0" at 573.
            if(game.gameScreen.roundTimer < 9.5f && game.gameScreen.roundTimer >= 0)
            {
                game.font25.draw(batch,"" + (int) game.gameScreen.roundTimer,550,670);
            }
            if(game.gameScreen.roundTimer > 9.5f)
            {
                game.font25.draw(batch,"" +  (int) game.gameScreen.roundTimer,540,670);
            }
            if (game.gameScreen.roundTimer < 0) {

                game.font25.draw(batch, "0", 550, 670);
            }
            game.font25.draw(batch, ":0", 573, 670);
        }

        // In a paused or dialog state the timer is drawn frozen, with ":0" at x 583 instead of
        // 573.
        if((game.gameScreen.state == GameScreen.GameState.PAUSE || game.gameScreen.state == GameScreen.GameState.EXIT
         || game.gameScreen.state == GameScreen.GameState.RATEME) && game.gameScreen.timeAttackGame) {
            game.font20.draw(batch, "ROUND " + game.gameScreen.round, 525, 700);
            game.font25.draw(batch, "" + (int) game.gameScreen.roundTimer, 550, 670);
            game.font25.draw(batch, ":0", 583, 670);
        }
    }

    /**
     * Retires arcade balls. It runs from render after world.step returns, which matters because
     * Box2D forbids destroying bodies during a step or inside a contact callback.
     */
    private void updateShots() {
            Iterator<Ball> iter = shots.iterator();
        while (iter.hasNext()) {
            final Ball ball = iter.next();
            // In arcade play a ball is retired after it has sat for 2 seconds. A life is lost only
            // if it never touched the net, because only a net contact sets scored.
            if (!ball.retired && ball.idleTime >= 2f) {
                SoundManager.playMusic(SoundManager.splashMusic);
                if(!ball.scored)
                    ballsLeft--;
                // The next ball appears as soon as the old one is retired, while the old one still
                // fades for half a second.
                currentShot = newShot();
                // A ball at exactly 7.5, or outside both bands, keeps the previous longShot. For
                // example, x 8.2 sets it true, so no zoom-in starts for that ball.
                if(currentShot.getX() > 5f && currentShot.getX() < 7.5f) {
                    longShot = false;
                }

                if(currentShot.getX() > 7.5f && currentShot.getX() < 9.3f) {
                    longShot = true;
                }
                shots.add(currentShot);

                // Setting retired first stops this branch from firing again for the same ball on
                // later frames.
                ball.retired = true;
                Tween.to(ball.sprite, 5, 0.5f).target(0f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        ball.dropped = true;
                        // Only a ball that never scored breaks the run of baskets.
                        if(!ball.scored) {
                            hitCount =0;
                        }
                    }
                }).start(game.tweenManager);
            }

            // dropped is set only by the fade tween's callback, so the body is destroyed on the
            // first pass after the fade ends.
            if (ball.retired && ball.dropped) {
                world.destroyBody(ball.body);
                iter.remove();
            }
        }
    }

    // Zooms the camera in step by step until the zoom reaches 0.8
    public void zoomIn()
    {
        // Each call lowers camera.zoom by 0.01 and camera.position.x by 0.06. Starting from 1, about 20
        // frames bring camera.zoom to 0.8, and camera.position.x is then about 1.2 lower.
        camera.zoom -= 0.01;
        camera.position.x -= .06;
        camera.update();

        if(camera.zoom <= 0.8f)
        {
            // zoomedIn links the two methods. Callers step down only while it is false and step
            // up only while it is true, so the camera moves one way at a time.
            zoomedIn = true;
        }
    }

    // Zooms the camera back out, resetting it once the zoom passes 1
    public void zoomOut()
    {
        // Each call raises zoom by 0.01 and moves x right by 0.06, reversing zoomIn's step. Once
        // zoom passes 1, it snaps to exactly 1 and x to 6.4, the centre setToOrtho gave, which
        // clears any float drift from the steps.
        camera.zoom += 0.01;
        camera.position.x += .06;
        if(camera.zoom > 1f)
        {
            zoomedIn = false;
            // Setting longShot stops zoomIn from starting again until a new ball spawns in
            // the 5 to 7.5 band and clears it.
            longShot = true;
            camera.zoom = 1f;
            camera.position.x = 6.4f;
        }
        camera.update();

    }


    /**
     * Runs inside world.step, so it only changes counters, flags, sounds and tweens and never
     * destroys bodies. It may run for any pair of touching fixtures, including pairs that hold no
     * ball.
     */
    @Override
    public void beginContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        Body bodyA = fixtureA.getBody();
        Body bodyB = fixtureB.getBody();

        Object userA = bodyA.getUserData();
        Object userB = bodyB.getUserData();

        // Check ball collisions, only while the ball in the contact has not scored yet
        Ball shot = findShotByBody("ball".equals(userA) ? bodyA : bodyB);
        if (userA  != null && userB != null && shot != null && !shot.scored) {
            if ((("ball".equals(userA) && "net".equals(userB)) || ("ball".equals(userB) && "net".equals(userA)))) {
                // Runs once per scored ball, because the check above drops contacts from a ball
                // already marked scored.
                game.addCollectedPoints();

                if(game.gameScreen.arcadeGame){
                    // The branches are checked in order, and each sets ringHits to 0, so exactly
                    // one fires. For example, two ring hits then the net skips the first two
                    // checks, adds 100, resets to 0 and fails the last check.
                    if (ringHits == 0) {
                        arcadeScore += 500;
                        ringHits = 0;
                        showPoints500 = true;
                        game.gameScreen.points500.setAlpha(1f);

                        game.gameScreen.points500.setPosition(175f, 430f);

                        // The popup runs tween type 7 toward 570 over 1 second, then type 5 toward
                        // 0.2 over 0.6 seconds, and the end callback clears the flag that shows
                        // it.
                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points500, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points500, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints500 = false;
                                    }
                                }).start(game.tweenManager);

                    }

                    if (ringHits == 1) {
                        arcadeScore += 250;
                        ringHits = 0;
                        showPoints250 = true;
                        game.gameScreen.points250.setAlpha(1f);
                        game.gameScreen.points250.setPosition(175f, 430f);

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points250, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points250, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints250 = false;
                                    }
                                }).start(game.tweenManager);

                    }

                    if (ringHits == 2) {
                        arcadeScore += 100;
                        ringHits = 0;
                        showPoints100 = true;
                        game.gameScreen.points100.setAlpha(1f);
                        game.gameScreen.points100.setPosition(175f, 430f);

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points100, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points100, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints100 = false;
                                    }
                                }).start(game.tweenManager);

                    }

                    if (ringHits >= 3) {
                        arcadeScore += 50;
                        ringHits = 0;
                        showPoints50 = true;

                        game.gameScreen.points50.setAlpha(1f);
                        game.gameScreen.points50.setPosition(175f, 430f);

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points50, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points50, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints50 = false;
                                    }
                                }).start(game.tweenManager);
                    }

                    hitCount++;
                    game.preferences.putInteger("player_counter", hitCount);
                    // For example, the fifth net score in a row sets bonusActive. The number
                    // sprite then fades over 0.8 seconds, and the callback clears the bonus and
                    // resets the count to 0.
                    if (hitCount >= 5) {
                        bonusActive = true;
                    }
                    game.gameScreen.numberIndex = MathUtils.random(0,4);
                    if(bonusActive) {
                        SoundManager.playMusic(SoundManager.cheerMusic);
                        game.gameScreen.numberSprites.get(game.gameScreen.numberIndex).setAlpha(1f);
                        game.gameScreen.numberSprites.get(game.gameScreen.numberIndex).setPosition(500f, 550f);
                        Timeline.createSequence().push(Tween.to(game.gameScreen.numberSprites.get(game.gameScreen.numberIndex), 5, 0.8f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        bonusActive = false;
                                        hitCount = 0;
                                    }
                                }).start(game.tweenManager);
                    }
                    SoundManager.playSound(SoundManager.score10Sound);
                }

                // Time attack pays the same points into classicScore. When side is 1 the view is
                // flipped, so the popup starts at x 1030 instead of 175.
                if(game.gameScreen.timeAttackGame){
                    System.out.println(game.gameScreen.round);
                    if(ringHits == 0) {
                        classicScore += 500;
                        ringHits = 0;
                        showPoints500 = true;

                        if (side == 1) {
                            game.gameScreen.points500.setAlpha(1f);
                            game.gameScreen.points500.setPosition(1030f, 430f);
                        } else {
                            game.gameScreen.points500.setAlpha(1f);
                            game.gameScreen.points500.setPosition(175f, 430f);
                        }

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points500, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points500, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints500 = false;
                                    }
                                }).start(game.tweenManager);
                    }

                    if(ringHits == 1) {
                        classicScore += 250;
                        ringHits = 0;
                        showPoints250 = true;

                        if (side == 1) {
                            game.gameScreen.points250.setAlpha(1f);
                            game.gameScreen.points250.setPosition(1030f, 430f);
                        } else {
                            game.gameScreen.points250.setAlpha(1f);
                            game.gameScreen.points250.setPosition(175f, 430f);
                        }

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points250, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points250, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints250 = false;
                                    }
                                }).start(game.tweenManager);
                    }

                    if(ringHits == 2) {
                        classicScore += 100;
                        ringHits = 0;
                        showPoints100 = true;

                        if(side == 1)
                        {
                            game.gameScreen.points100.setAlpha(1f);
                            game.gameScreen.points100.setPosition(1030f, 430f);
                        }else
                        {
                            game.gameScreen.points100.setAlpha(1f);
                            game.gameScreen.points100.setPosition(175f, 430f);
                        }

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points100, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points100, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints100 = false;
                                    }
                                }).start(game.tweenManager);
                    }

                    if (ringHits >= 3) {
                        classicScore += 50;
                        ringHits = 0;
                        showPoints50 = true;

                        if(side == 1)
                        {
                            game.gameScreen.points50.setAlpha(1f);
                            game.gameScreen.points50.setPosition(1030f, 430f);
                        }else
                        {
                            game.gameScreen.points50.setAlpha(1f);
                            game.gameScreen.points50.setPosition(175f, 430f);
                        }

                        Timeline.createSequence()
                                .push(Tween.to(game.gameScreen.points50, 7, 1.0f).target(570f))
                                .push(Tween.to(game.gameScreen.points50, 5, 0.6f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        showPoints50 = false;
                                    }
                                }).start(game.tweenManager);
                    }

                    hitCount++;
                    game.preferences.putInteger("player_counter", hitCount);

                    if (hitCount >= 5) {
                        bonusActive = true;
                    }

                    game.gameScreen.numberIndex = MathUtils.random(0,4);
                    if(bonusActive) {
                        SoundManager.playMusic(SoundManager.cheerMusic);
                        game.gameScreen.numberSprites.get(game.gameScreen.numberIndex).setAlpha(1f);
                        game.gameScreen.numberSprites.get(game.gameScreen.numberIndex).setPosition(500f, 550f);
                        Timeline.createSequence().push(Tween.to(game.gameScreen.numberSprites.get(game.gameScreen.numberIndex), 5, 0.8f).target(0.2f))
                                .setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> source) {
                                        bonusActive = false;
                                        hitCount = 0;

                                    }
                                }).start(game.tweenManager);
                    }
                    SoundManager.playSound(SoundManager.score10Sound);
                }

                // Only this hit sound and the splash-music pause depend on the "is_sound_on"
                // preference; the other sounds in this method always play.
                if(game.preferences.getBoolean("is_sound_on", true)) {
                    SoundManager.pauseMusic(SoundManager.splashMusic);
                    SoundManager.playSound(SoundManager.hittingSound);
                }

                // Marking the ball as scored keeps updateShots from taking a life for it later.
                Ball ball = findShotByBody(bodyA);
                if(ball != null) {
                    ball.scored = true;
                }else {
                    ball = findShotByBody(bodyB);
                    ball.scored = true;
                }

            }

            // Checked on any contact of an unscored ball, not only net contacts; flush writes this
            // and any other pending preference values, such as player_counter, to storage.
            if (game.gameScreen.arcadeGame && game.getArcadeBestScore() > bestArcadeScore) {
                bestArcadeScore = game.getArcadeBestScore();
                game.preferences.putLong("arcade_best_score", bestArcadeScore);
                game.preferences.flush();
            }
        }

        // Ring hits are counted for any ball contact, even from a ball that has already scored or
        // is not in shots.
        if (userA  != null && userB != null
                && (("ball".equals(userA) && "ring".equals(userB)) || ("ball".equals(userB) && "ring".equals(userA)))) {
            ringHits++;
            SoundManager.playSound(SoundManager.hittingSound);

        }

        if (userA  != null && userB != null
                && (("ball".equals(userA)&& "stick".equals(userB)) || ("ball".equals(userB) && "stick".equals(userA)))) {
            // The net sprite shows while netAnimating is set. elapsedTime restarts from 0 here, and
            // drawGame clears netAnimating again after half a second.
            game.gameScreen.netAnimating = true;
            resetTimer(System.currentTimeMillis());
        }

        if (userA  != null && userB != null
                && (("ball".equals(userA) && "board".equals(userB)) || ("ball".equals(userB)&& "board".equals(userA)))) {

            SoundManager.playSound(SoundManager.hittingSound);

        }

        if (userA  != null && userB != null
                && (("ball".equals(userA) && "wall".equals(userB))|| ("ball".equals(userB) && "wall".equals(userA))) ) {
            SoundManager.playSound(SoundManager.hittingSound);
        }
    }

    /**
     * Finds a ball by reference to its body with a linear scan, returning null when no ball in
     * shots owns that body.
     */
    private Ball findShotByBody(Body body) {
        for (int i = 0; i < shots.size; i++) {
            if (shots.get(i).body == body) {
                return shots.get(i);
            }
        }
        return null;
    }

    /**
     * Picks a side at random, but a side picked twice since its counter last reset is forced to
     * the other side. For example, picks 1, 2, 1 bring leftSwitches to 2, so the next call resets
     * it and forces side 2. camera.update is not called here; stage.draw in drawGame updates this
     * camera, which refreshes combined.
     */
    public void randomizeSide(){
        side = MathUtils.random(1,2);

        if(leftSwitches >= 2)
        {
            leftSwitches = 0;
            side = 2;
        }

        if(rightSwitches >= 2)
        {
            rightSwitches = 0;
            side = 1;
        }

        if(side == 1){
            leftSwitches++;
            camera.up.set(0,-1,0);
            camera.direction.set(0,0,1);
            camera.rotate(180);

        }else {
            rightSwitches++;
            camera.up.set(0,1,0);
            camera.direction.set(0,0,-1);
            camera.rotate(0);

        }
    }

    /**
     * Destroys each ball body and empties shots while leaving currentShot as it is. It must not
     * run during world.step or a contact callback.
     */
    public void clearShots() {
        Iterator<Ball> iter = shots.iterator();
        while (iter.hasNext()) {
            Ball ball = iter.next();
            world.destroyBody(ball.body);
            iter.remove();
        }
        shots.clear();
    }

    public void clearAllShots() {
        Iterator<Ball> iterator = shots.iterator();
        while (iterator.hasNext()) {
            Ball ball = iterator.next();
            world.destroyBody(ball.body);
            iterator.remove();
        }
        shots.clear();
        // Unlike clearShots, this also drops currentShot and clears the shotState.aiming flag that
        // drawGame checks before reading the shot.
        currentShot = null;
        game.gameScreen.shotState.aiming = false;
    }

    /**
     * A thin vertical box 1.6 tall centred at (1.35, 4.85). Restitution 1 makes balls bounce off
     * it without losing speed along its normal.
     */
    public void createBoard(){
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.005f, 0.8f, new Vector2(1.35f, 4.85f), 0);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.restitution = 1.0f;

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        boardBody = world.createBody(bodyDef);
        boardBody.createFixture(fixtureDef);
        boardBody.setUserData("board");
    }

    /**
     * Two thin posts at x 1.7 and 2.35, both on one body tagged "stick". Box2D copies the shape
     * into each fixture at createFixture, so setAsBox can reshape the same PolygonShape for the
     * second post.
     */
    public void createStick() {
        PolygonShape stickShape = new PolygonShape();

        FixtureDef stickFixtureDef = new FixtureDef();
        stickFixtureDef.shape = stickShape;

        BodyDef stickBodyDef = new BodyDef();
        stickBodyDef.type = BodyDef.BodyType.StaticBody;
        stickBody = world.createBody(stickBodyDef);
        stickShape.setAsBox(0.005f,0.18f, new Vector2(1.7f, 3.65f), 0);

        stickBody.createFixture(stickFixtureDef);

        stickShape.setAsBox(0.005f,0.15f, new Vector2(2.35f, 3.7f), 0);

        stickBody.createFixture(stickFixtureDef);
        stickBody.setUserData("stick");
    }

    /**
     * A sensor strip 0.7 wide centred at (2.0, 3.9). Balls pass through it, but beginContact still
     * reports the touch, and that touch is the only thing that scores.
     */
    public void createNet(){
        PolygonShape netShape = new PolygonShape();

        FixtureDef netFixtureDef = new FixtureDef();
        netFixtureDef.shape = netShape;
        netFixtureDef.isSensor = true;


        BodyDef netBodyDef = new BodyDef();
        netBodyDef.type = BodyDef.BodyType.StaticBody;
        netBody = world.createBody(netBodyDef);
        netShape.setAsBox(0.35f,0.005f, new Vector2(2.0f, 3.9f), 0);

        netBody.createFixture(netFixtureDef);
        netBody.setUserData("net");
    }

    /**
     * The start x is drawn from 500 to 930 and y from 400 to 500, both inclusive; the ball is
     * built in this world.
     */
    public Ball newShot() {
        // Every new ball starts with showGlow set, so it glows until shoot() clears the flag.
        game.gameScreen.world.showGlow = true;
        int startX = MathUtils.random(500, 930);
        int startY = MathUtils.random(400, 500);
        return new Ball(world, startX, startY, 30f, true);
    }


    /**
     * A vertical box at x 0.3 spanning y 1.1 to 4.7, plus a horizontal box 1.0 wide along y 4.7.
     * The same shape is reshaped between the two createFixture calls.
     */
    public void createBackboard() {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.005f, 1.8f, new Vector2(0.3f, 2.9f), 0);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        backboardBody = world.createBody(bodyDef);
        backboardBody.createFixture(fixtureDef);

        shape.setAsBox(0.5f, 0.005f, new Vector2(0.82f, 4.7f), 0);
        backboardBody.createFixture(fixtureDef);
    }

    /**
     * Three fixtures tagged "ring": a short horizontal and a short vertical box both centred at
     * (1.45, 4.1), and a vertical box at (2.45, 4.1), so the two rim ends sit one unit apart.
     */
    public void createRing() {
        PolygonShape ringShape = new PolygonShape();

        FixtureDef ringFixtureDef = new FixtureDef();
        ringFixtureDef.shape = ringShape;

        BodyDef ringBodyDef = new BodyDef();
        ringBodyDef.type = BodyDef.BodyType.StaticBody;
        ringBody = world.createBody(ringBodyDef);
        ringShape.setAsBox(0.08f,0.005f, new Vector2(1.45f, 4.1f), 0);

        ringBody.createFixture(ringFixtureDef);

        ringShape.setAsBox(0.005f,0.08f, new Vector2(1.45f, 4.1f), 0);

        ringBody.createFixture(ringFixtureDef);

        ringShape.setAsBox(0.005f,0.08f, new Vector2(2.45f, 4.1f), 0);

        ringBody.createFixture(ringFixtureDef);
        ringBody.setUserData("ring");


    }

    /**
     * The ground is a very wide box whose top is near y 0.81. A left wall stands at x 0 and a
     * right wall at x 12.8, the camera's right edge, and all three are fixtures of one body tagged
     * "wall".
     */
    public void createWalls() {
        PolygonShape groundShape = new PolygonShape();
        groundShape.setAsBox(64000.0f, 0.01f, new Vector2(0, 0.8f), 0);


        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = groundShape;

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        wallBody = world.createBody(bodyDef);
        wallBody.createFixture(fixtureDef);

        groundShape.setAsBox(0.01f, 5.2f, new Vector2(), 0);
        wallBody.createFixture(fixtureDef);

        groundShape.setAsBox(0.01f, 7.2f, new Vector2(12.8f, 0), 0);
        wallBody.createFixture(fixtureDef);
        wallBody.setUserData("wall");

    }

    /**
     * Stamps the shot's last touch and unfreezes the world, so the next render call steps physics
     * again.
     */
    public void releaseShot() {
        if (currentShot != null) {
            currentShot.setLastTouch(System.currentTimeMillis());
            }
        frozen = false;
    }

    public Ball getCurrentShot() {
        return currentShot;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Each call advances physics by a fixed 1/60 second, with 8 velocity and 6 position
     * iterations, however long the frame took. Balls are then retired by mode, and drawing comes
     * last, so it shows the stepped positions.
     */
    public void render(Batch batch) {
        if(!frozen) {
            world.step(1 / 60f, 8, 6);
        }

        if(game.gameScreen.timeAttackGame) {
            updateShotsSafely();
        }

        if(game.gameScreen.arcadeGame){
            updateShots();

            // This reads currentShot with no null check. It relies on startGame having set a ball
            // when arcadeGame is set.
            if (currentShot.getX() > 5f && currentShot.getX() < 7.5f && !zoomedIn && !longShot) {
                zoomIn();
            }

            if (currentShot.getX() > 7.5f && currentShot.getX() < 9.3f && zoomedIn) {
                zoomOut();
            }

        }
        drawGame(batch);

    }

    /**
     * Arcade play starts with one fresh ball in shots as currentShot. Both modes reset the streak
     * count and set 3 lives.
     */
    public void startGame() {
        if(game.gameScreen.arcadeGame) {

            arcadeScore = 0;
            shots.clear();
            shots.add(newShot());
            currentShot = shots.get(0);
        }

        if(game.gameScreen.timeAttackGame) {
            classicScore = 0;
        }

            hitCount = 0;
            ballsLeft = 3;
    }

    /**
     * Restarts the stick timer; drawGame then adds frame time to elapsedTime and clears
     * netAnimating at 0.5 seconds.
     */
    public void resetTimer(long time)
    {
        timerRunning = true;
        elapsedTime = 0;
    }


    /**
     * Needs currentShot to be non-null. angle is in radians, since it goes to Math.cos and
     * Math.sin. For example, angle π/4 with power 100 gives a force of about (70.7, 70.7), applied
     * at the centre for a single step and waking the body.
     */
    public void shoot(float angle, float power) {
        currentShot.body.setType(BodyDef.BodyType.DynamicBody);

        currentShot.launch(System.currentTimeMillis());

        currentShot.resetIdle(System.currentTimeMillis());

        currentShot.setLastTouch(System.currentTimeMillis());

        // The ball's first fixture stops being a sensor here, so from now on it collides with the
        // rim, board and walls.
        if(currentShot.body.getFixtureList().size >0)
        {
            currentShot.body.getFixtureList().get(0).setSensor(false);
        }
        currentShot.body.applyForceToCenter(new Vector2((float) Math.cos(angle), (float) Math.sin(angle)).scl(power), true);

        showGlow = false;
        if (game.preferences.getBoolean("is_sound_on", true)) {
            SoundManager.playSound(SoundManager.throwSound);
        }
        // Time attack gives the next ball at once, so several thrown balls can be in shots
        // together.
        if(game.gameScreen.timeAttackGame)
        {
            spawnShot();
        }
    }

    /**
     * Makes a new current ball and sets longShot by the same bands updateShots uses; the previous
     * ball stays in shots.
     */
    public void spawnShot()
    {
        currentShot = newShot();
        shots.add(currentShot);

        if(currentShot.getX() > 5f && currentShot.getX() < 7.5f) {
            longShot = false;
        }

        if(currentShot.getX() > 7.5f && currentShot.getX() < 9.3f) {
            longShot = true;

        }
    }

    /**
     * Retires time-attack balls 3 seconds after they are thrown, wherever they are. It takes no
     * life and spawns no ball, since shoot already spawned the next one; it runs from render after
     * world.step.
     */
    public void updateShotsSafely() {
        synchronized (shots) {
            Iterator<Ball> iter = shots.iterator();
            while (iter.hasNext()) {
                final Ball ball = iter.next();
                if (!ball.retired && ball.shotTime >= 3f) {
                    SoundManager.playMusic(SoundManager.splashMusic);
                    ball.retired = true;
                    Tween.to(ball.sprite, 5, 0.5f).target(0f).setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            ball.dropped = true;
                            if(!ball.scored) {
                                hitCount =0;
                                System.out.println("updatearcade" + hitCount);
                            }
                        }
                    }).start(game.tweenManager);
                }

                if (ball.retired && ball.dropped) {
                    iter.remove();
                    world.destroyBody(ball.body);
                }
            }
        }
    }

    /**
     * Adds the frame's delta time, so elapsedTime follows real time rather than the fixed physics
     * step.
     */
    public void accumulateTime()
    {
        elapsedTime += Gdx.graphics.getDeltaTime();
    }

    /**
     * ContactListener requires these three methods; they do nothing, so only beginContact reacts
     * to contacts.
     */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
