/*
 * Wraps a Box2D circle body for the ball together with its sprite, and draws the sprite at the
 * body's position and rotation each frame. Pixel positions and radius are divided by 100 into
 * physics units. The body is kinematic and a sensor, so it moves only by velocities set in code
 * and reports overlaps without colliding. Once the ball is launched, draw advances a shot timer in
 * time-attack or an idle timer in arcade by the frame delta.
 */
package com.renreto.basketballshooter.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.screen.GameScreen;

public class Ball {

    private final ShooterGame game;
    public Body body;
    public boolean launched;
    public boolean retired;
    public boolean dropped;
    public boolean scored;
    public float shotTime;
    public float idleTime;
    public long lastTouch;
    /**
     * Static, so this constructor and AimController's release both write one value shared by all
     * balls.
     */
    public static boolean canShoot;
    private float radius;

    public Sprite sprite;


    public Ball(World world, float x, float y, float radius, boolean canShoot) {
        // pixel values are scaled down by 100 for the physics world
        this.radius = radius / 100f;
        game = (ShooterGame) Gdx.app.getApplicationListener();
        this.canShoot = canShoot;

        CircleShape circle = new CircleShape();
        circle.setRadius(this.radius);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.restitution = 0.3f;
        fixtureDef.density = 0.59f;
        fixtureDef.isSensor = true;

        BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(x / 100f, y / 100f);
        bodyDef.type = BodyDef.BodyType.KinematicBody;

        body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        // Tags the body with the string ball so it can be recognised by its user data.
        body.setUserData("ball");

        // The sprite name comes from the saved ball preference and is looked up in the skin built
        // from the loaded atlas, so loading must have finished first.
        sprite = new Sprite(game.uiSkin.getSprite(game.preferences.getString("ball")));
    }

    public void draw(Batch batch, boolean frozen) {
        if (sprite == null) return;

        // The size is in physics units, twice the scaled radius.
        sprite.setSize(radius * 2, radius * 2);

        // The game screen's shared glow sprite is resized and centred on the ball here, but it is
        // not drawn here.
        game.gameScreen.glow.setSize(0.82f, 0.82f);
        sprite.setOriginCenter();
        sprite.setPosition(body.getPosition().x - (sprite.getWidth() / 2), body.getPosition().y - (sprite.getHeight() / 2));
        game.gameScreen.glow.setPosition(body.getPosition().x - (game.gameScreen.glow.getWidth() / 2), body.getPosition().y - (game.gameScreen.glow.getHeight() / 2));
        // Box2D angles are in radians, while Sprite rotation takes degrees.
        sprite.setRotation((float) Math.toDegrees(body.getAngle()));

        // The ball is hidden during game over, but its timers below keep running.
        if (game.gameScreen.state != GameScreen.GameState.GAMEOVER)
            sprite.draw(batch);

        // Timers advance only after launch, and never while frozen is set. shotTime
        // counts only while timeAttackGame, and idleTime only while arcadeGame.
        if (launched) {
            if (!frozen && game.gameScreen.timeAttackGame) tickShot();
            if (!frozen && game.gameScreen.arcadeGame) tickIdle();
        }
    }

    public Vector2 getPosition() {
        return body.getPosition();
    }

    public float getX() {
        return body.getPosition().x;
    }

    public void launch(long time) {
        launched = true;
        shotTime = 0;
    }

    /**
     * Also sets launched, so either this or launch starts the timers counting in draw.
     */
    public void resetIdle(long time) {
        launched = true;
        idleTime = 0;
    }

    public void setLastTouch(long time) {
        lastTouch = time;
    }

    /**
     * Adds the last frame's duration in seconds, so each timer holds the seconds since its last
     * reset, not counting frozen frames.
     */
    public void tickIdle() {
        idleTime += Gdx.graphics.getDeltaTime();
    }

    public void tickShot() {
        shotTime += Gdx.graphics.getDeltaTime();
    }
}
