/*
 * Draws the predicted shot arc as a row of fading, shrinking dots while the shared ShotState is
 * aiming. act copies power and angle into the Trajectory's velocity. draw samples the Trajectory
 * at evenly spaced times, offset by the actor's position. hit returns null, so the trail never
 * takes touches.
 */
package com.renreto.basketballshooter.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.renreto.basketballshooter.ShooterGame;

public class Trail extends Actor {
    private ShotState shot;
    private Trajectory trajectory;
    ShooterGame game;

    private Sprite sprite;
    public int segmentCount = 50;
    public float segmentSpacing = 1;

    public Trail(ShotState shot, float gravity, Sprite sprite) {
        this.shot = shot;
        this.sprite = sprite;
        trajectory = new Trajectory();
        trajectory.gravity = gravity;
        game = (ShooterGame) Gdx.app.getApplicationListener();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!shot.aiming) return;

        // Builds a vector of length power rotated by angle; for example, power 100 at 90 degrees
        // gives (0,100).
        trajectory.velocity.set(shot.power, 0);
        trajectory.velocity.rotateDeg(shot.angle);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!shot.aiming) return;
        // Alpha and size fall by 1/segmentCount per sample. With 50 segments, the last dot drawn
        // (sample 11) keeps 78% of both.
        float alphaStep = 1f / segmentCount;

        float alpha = 1;
        float time = 0;

        float widthStep = getWidth() / segmentCount;
        float heightStep = getHeight() / segmentCount;

        float dotWidth = getWidth();
        float dotHeight = getHeight();

        float dotLimit = 12;

        float spacing = segmentSpacing;
        if (shot.released) {
            // After release, samples are spaced by the time the arc needs to reach x of 15 from
            // its origin.
            spacing = trajectory.timeAtX(15f);
        }

        int i = 0;

        // dots along the predicted arc, fading and shrinking with distance
        while (i <= 15) {
            float x = getX() + trajectory.xAt(time);
            float y = getY() + trajectory.yAt(time);
            sprite.setOriginCenter();


            // Writes into the actor's own colour, so the reduced alpha stays until the next draw
            // starts again from 1.
            getColor().a = alpha;
            batch.setColor(getColor());
            sprite.rotate(-1);

            if (i > 0 && i<dotLimit) {
                // Positions and sizes are divided by 100 to match the physics scale the ball uses.
                batch.draw(sprite, x / 100f, y / 100f, dotWidth / 100f, dotHeight / 100f);
            }

            i++;
            alpha -= alphaStep;
            time += spacing;

            dotWidth = dotWidth - widthStep;
            dotHeight = dotHeight - heightStep;
        }

    }

    @Override
    public Actor hit(float stageX, float stageY, boolean touchable) {
        return null;
    }
}
