package com.renreto.basketballshooter.world;

import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.math.l;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.screen.GameScreen;

import f.a.a.g_2;

/**
 * Owns one Box2D body and its sprite. The flags and timers track a single shot from launch to
 * scoring or dropping.
 */
public class Ball {

    private final ShooterGame game;
    public Body body;
    public boolean launched;
    public boolean scored;
    public boolean dropped;
    public boolean bounced;
    public float shotTime;
    public float idleTime;
    public long lastTouch;
    /**
     * Static, so all balls share one value. Each new Ball overwrites it, and AimController clears
     * it when a drag ends.
     */
    public static boolean canShoot;
    private float radius;

    public k sprite;


    public Ball(World world, float x, float y, float radius, boolean canShoot) {
        // pixel values are scaled down by 100 for the physics world
        this.radius = radius / 100f;
        game = (ShooterGame) g_2.a.q();
        this.canShoot = canShoot;

        CircleShape circle = new CircleShape();
        circle.a(this.radius);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.a = circle;
        fixtureDef.c = 0.3f;
        fixtureDef.d = 0.59f;
        fixtureDef.e = true;

        BodyDef bodyDef = new BodyDef();
        // The position is divided by 100 like the radius, so x and y must be in pixels too.
        bodyDef.b.g(x / 100f, y / 100f);
        bodyDef.a_4 = BodyDef.BodyType.KinematicBody;

        body = world.j(bodyDef);
        body.b(fixtureDef);
        body.j("ball");

        sprite = new k(game.uiSkin.M(game.preferences.getString("ball")));
    }

    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, boolean justDropped) {
        if (sprite == null) return;

        // The diameter is in physics units. A 50-pixel radius gives 0.5, so the sprite is sized 1
        // by 1.
        sprite.P(radius * 2, radius * 2);

        game.gameListener.glow.P(0.82f, 0.82f);
        sprite.K();
        sprite.L(body.f().e - (sprite.z() / 2), body.f().f - (sprite.s() / 2));
        game.gameListener.glow.L(body.f().e - (game.gameListener.glow.z() / 2), body.f().f - (game.gameListener.glow.s() / 2));
        sprite.M((float) Math.toDegrees(body.c()));

        // The ball is hidden at game over, but the timers below still advance.
        if (game.gameListener.state != GameScreen.GameState.GAMEOVER)
            sprite.p(batch);

        // Timers advance only after launch, and never on a frame passed justDropped. shotTime
        // counts only while timeEnded, and idleTime only while scoreEnded.
        if (launched) {
            if (!justDropped && game.gameListener.timeEnded) tickShot();
            if (!justDropped && game.gameListener.scoreEnded) tickIdle();
        }
    }

    public l getPosition() {
        return body.f();
    }

    public float getX() {
        return body.f().e;
    }

    public void launch(long time) {
        launched = true;
        shotTime = 0;
    }

    public void resetBounce(long time) {
        launched = true;
        idleTime = 0;
    }

    public void setLastTouch(long time) {
        lastTouch = time;
    }

    public void tickIdle() {
        idleTime += g_2.b.d();
    }

    public void tickShot() {
        shotTime += g_2.b.d();
    }
}
