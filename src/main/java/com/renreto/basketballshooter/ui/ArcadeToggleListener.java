package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;

/**
 * Left arrow handler. The mode change is deferred to ArcadeToggleTask so that it runs after the
 * bounce.
 */
class ArcadeToggleListener extends f.a.a.x.a.l.d_2 {
    final ModeSelectScreen screen;
    final ShooterGame game;
    final f.a.a.x.a.k.d_2 arcadeButton;

    ArcadeToggleListener(ModeSelectScreen screen, ShooterGame screen2, f.a.a.x.a.k.d_2 arcadeButton) {
        this.screen = screen;
        this.game = screen2;
        this.arcadeButton = arcadeButton;
    }

    @Override
    public void l(f.a.a.x.a.f_2 event, float x, float y) {
        event.g();
        game.bounceThenRun(event.f(), new ArcadeToggleTask(this));
    }
}
