package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Asks whether to quit, with the regions of GameScreen's exit board: yes ends the application,
 * no closes the overlay.
 */
public class ConfirmExitScreen extends BaseModeScreen {

    private ShooterGame game;

    public ConfirmExitScreen(ShooterGame game) {
        super(game.topTexture, f.a.a.u.b_2.C);
        this.game = game;

        f.a.a.x.a.k.d_2 board = new f.a.a.x.a.k.d_2(game.uiSkin.s("quit-game"));
        board.b0(410, 220);
        n0(board);

        f.a.a.x.a.k.d_2 yesButton = new f.a.a.x.a.k.d_2(game.uiSkin.s("yes"));
        yesButton.b0(465, 285);
        n0(yesButton);
        yesButton.m(new f.a.a.x.a.l.d_2() {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y) {
                event.g();
                SoundManager.playClick();
                f.a.a.g_2.a.exit();
            }
        });

        f.a.a.x.a.k.d_2 noButton = new f.a.a.x.a.k.d_2(game.uiSkin.s("no"));
        noButton.b0(710, 285);
        n0(noButton);
        noButton.m(new f.a.a.x.a.l.d_2() {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y) {
                event.g();
                SoundManager.playClick();
                resetState();
            }
        });
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch, float parentAlpha) {
        game.drawFilledRect(spriteBatch, L(), M(), K(), y());
        super.s(spriteBatch, parentAlpha);
    }
}
