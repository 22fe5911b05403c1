package com.renreto.basketballshooter.world;

import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.math.l;

import com.renreto.basketballshooter.ShooterGame;

import f.a.a.g_2;
import f.a.a.u.j;

public class AimController {
    public interface Listener {
        public void onRelease();
    }

    ShotState shot;
    public boolean dragging;

    /**
     * Static, so only the listener from the most recently constructed controller gets release
     * calls.
     */
    public static Listener activeBall;

    ShooterGame game;

    public AimController(ShotState shot, l startPoint, Listener activeBall) {
        this.shot = shot;
        this.activeBall = activeBall;
        dragging = false;
        // startPoint is initialised at its declaration, which runs before this constructor body,
        // so copying into it is valid.
        this.startPoint.h(startPoint);

        game = (ShooterGame) g_2.a.q();
    }

    public void render(com.badlogic.gdx.graphics.g2d.l batch, r renderer, j context) {
        this.game.gameListener.touchPoint.n(g_2.d.f(), g_2.d.g(), 0);
        this.game.cameraView.c(this.game.gameListener.touchPoint);

        // A touch on the pause button returns before any drag handling, so a drag in progress is
        // neither updated nor ended.
        if (this.game.gameListener.pauseButton.q().a(this.game.gameListener.touchPoint.g, this.game.gameListener.touchPoint.h)) return;
        // Lifting the finger or losing canShoot ends a drag. The dragging check makes onRelease
        // fire only once per drag.
        if (!g_2.d.e() || !this.game.gameListener.world.currentShot.canShoot) {
            if (dragging) {
                Ball.canShoot = false;
                if (activeBall != null)
                    activeBall.onRelease();
                shot.aiming = false;
                dragging = false;
            }
            return;
        }
        // the shot vector is the drag reversed, capped at 120
        if (this.game.gameListener.scoreEnded) {
            if (!dragging) {
                dragging = true;
                shot.aiming = true;
                // The anchor is offset by 30 pixels on each axis. On the first frame the reversed
                // vector is (-30, 30), so power starts near 42.4, not 0.
                startPoint.g(g_2.d.f() + 30, g_2.d.g() - 30);
            }
            dragPoint.g(g_2.d.f(), g_2.d.g());
            velocity.h(startPoint).i(dragPoint);
            velocity.f(-1f);
            shot.angle = velocity.a();
            shot.power = velocity.c();
            if (shot.power > 120) shot.power = 120;
        }
        // This repeats the block above for timed rounds while at least one second remains. Both
        // blocks can run in the same frame.
        if (this.game.gameListener.timeEnded && (this.game.gameListener.roundTimer >= 1)) {
            if (!dragging) {
                dragging = true;
                shot.aiming = true;
                startPoint.g(g_2.d.f() + 30, g_2.d.g() - 30);
            }            dragPoint.g(g_2.d.f(), g_2.d.g());
            velocity.h(startPoint).i(dragPoint);
            velocity.f(-1f);
            shot.angle = velocity.a();
            shot.power = velocity.c();
            if (shot.power > 120) shot.power = 120;
        }


    }

    final l startPoint = new l();
    final l dragPoint = new l();
    final l velocity = new l();


}
