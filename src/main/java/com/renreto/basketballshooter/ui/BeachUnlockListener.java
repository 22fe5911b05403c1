package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;

/**
 * The beach has no price or ownership flag, so every tap goes straight to the task.
 */
class BeachUnlockListener extends f.a.a.x.a.l.d_2 {
    final ModeSelectScreen screen;
    final ShooterGame game;

    BeachUnlockListener(ModeSelectScreen screen, ShooterGame screen2) {
        this.screen = screen;
        this.game = screen2;
    }

    @Override
    public void l(final f.a.a.x.a.f_2 event,
            float x, float y) {
        event.g();
        game.bounceThenRun(event.f(), new BeachUnlockTask(this));
    }
}
