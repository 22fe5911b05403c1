package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Tells the player that a rewarded video added 10 points; a tap anywhere closes it.
 */
public class PointsScreen extends BaseModeScreen {

    private ShooterGame game;

    public PointsScreen(ShooterGame game) {
        super(game.topTexture, f.a.a.u.b_2.C);
        this.game = game;
        m(new f.a.a.x.a.l.d_2() {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y) {
                event.g();
                SoundManager.playClick();
                resetState();
            }
        });
    }

    public void show(f.a.a.x.a.h_2 stage) {
        q1(stage);
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
        game.drawFilledRect(spriteBatch, L(), M(), K(), y());
        super.s(spriteBatch, parentAlpha);
        titleFont.n(titleColor);
        titleFont.k(spriteBatch, "10 POINTS ADDED", 0, 390, 1280, 1, false);
    }
}
