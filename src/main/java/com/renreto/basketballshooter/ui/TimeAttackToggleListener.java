package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;

/**
 * Right arrow handler. The mode change is deferred to TimeAttackToggleTask so that it runs after
 * the bounce.
 */
class TimeAttackToggleListener extends f.a.a.x.a.l.d_2 {
    final ModeSelectScreen screen;
    final ShooterGame game;
    final f.a.a.x.a.k.d_2 timeAttackButton;

    TimeAttackToggleListener(ModeSelectScreen screen,
            ShooterGame screen2, f.a.a.x.a.k.d_2 timeAttackButton) {
        this.screen = screen;
        this.game = screen2;
        this.timeAttackButton = timeAttackButton;
    }

    @Override
    public void l(f.a.a.x.a.f_2 event, float x, float y) {
        event.g();
        game.bounceThenRun(event.f(), new TimeAttackToggleTask(this));
    }
}
