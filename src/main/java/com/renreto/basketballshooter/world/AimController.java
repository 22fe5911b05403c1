/*
 * Turns a touch drag into the angle and power of a shared ShotState and reports the end of a drag
 * through a Listener. render is polled each frame. It converts the touch to camera space, ignores
 * touches over the pause button, and ends any active drag on release or when the current shot can
 * no longer be taken. In arcade mode, or in time-attack while the round timer is at least 1, the
 * first touched frame fixes an anchor. Each later frame recomputes the shot from that anchor.
 */
package com.renreto.basketballshooter.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import com.renreto.basketballshooter.ShooterGame;

public class AimController {
    /**
     * Called once when a drag ends, before the shot's aiming flag is cleared.
     */
    public interface Listener {
        public void onRelease();
    }

    ShotState shot;
    public boolean dragging;

    /**
     * Static, so the listener passed to the most recently constructed AimController is the one
     * used by every instance.
     */
    public static Listener listener;

    ShooterGame game;

    public AimController(ShotState shot, Vector2 startPoint, Listener listener) {
        this.shot = shot;
        this.listener = listener;
        dragging = false;
        this.startPoint.set(startPoint);

        game = (ShooterGame) Gdx.app.getApplicationListener();
    }

    public void render(SpriteBatch batch, ShapeRenderer renderer, OrthographicCamera camera) {
        this.game.gameScreen.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        this.game.cameraView.unproject(this.game.gameScreen.touchPoint);

        // This return comes before the release check, so lifting the finger over the pause button
        // leaves dragging unchanged until a later frame.
        if (this.game.gameScreen.pauseButton.getBoundingRectangle().contains(this.game.gameScreen.touchPoint.x, this.game.gameScreen.touchPoint.y)) return;
        if (!Gdx.input.isTouched() || !this.game.gameScreen.world.currentShot.canShoot) {
            if (dragging) {
                // Clears the static flag shared by all Ball objects.
                Ball.canShoot = false;
                if (listener != null)
                    listener.onRelease();
                shot.aiming = false;
                dragging = false;
            }
            return;
        }
        // the shot vector is the drag reversed, capped at 120
        if (this.game.gameScreen.arcadeGame) {
            if (!dragging) {
                dragging = true;
                shot.aiming = true;
                // The anchor is 30 right and 30 up (screen y grows downward) from the first touch,
                // so a finger that does not move still gives a nonzero shot.
                startPoint.set(Gdx.input.getX() + 30, Gdx.input.getY() - 30);
            }
            dragPoint.set(Gdx.input.getX(), Gdx.input.getY());
            // Reversing start minus drag gives drag minus start. For example, a first touch at
            // (100,100) sets start to (130,70); dragging to (100,100) gives (-30,30), so the angle
            // is 135 and the power about 42.4.
            velocity.set(startPoint).sub(dragPoint);
            velocity.scl(-1f);
            shot.angle = velocity.angleDeg();
            shot.power = velocity.len();
            if (shot.power > 120) shot.power = 120;
        }
        // Repeats the arcade computation, gated on the round timer.
        if (this.game.gameScreen.timeAttackGame && (this.game.gameScreen.roundTimer >= 1)) {
            if (!dragging) {
                dragging = true;
                shot.aiming = true;
                startPoint.set(Gdx.input.getX() + 30, Gdx.input.getY() - 30);
            }            dragPoint.set(Gdx.input.getX(), Gdx.input.getY());
            velocity.set(startPoint).sub(dragPoint);
            velocity.scl(-1f);
            shot.angle = velocity.angleDeg();
            shot.power = velocity.len();
            if (shot.power > 120) shot.power = 120;
        }


    }

    /**
     * Reused every frame to avoid allocation. startPoint is copied from the constructor argument
     * and replaced whenever a drag begins.
     */
    final Vector2 startPoint = new Vector2();
    final Vector2 dragPoint = new Vector2();
    final Vector2 velocity = new Vector2();


}
