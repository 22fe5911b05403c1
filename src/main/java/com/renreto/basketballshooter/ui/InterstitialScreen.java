package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

/**
 * The rate-us board that the menu opens after two visits. Rate does what the menu's rate button
 * does and stores "rateme", so that the board is not shown again; later only closes it.
 */
public class InterstitialScreen extends BaseModeScreen {

    private ShooterGame game;

    public InterstitialScreen(final ShooterGame game) {
        super(game.topTexture, f.a.a.u.b_2.C);
        this.game = game;

        f.a.a.x.a.k.d_2 board = new f.a.a.x.a.k.d_2(game.uiSkin.s("rate-usboard"));
        board.b0(410, 220);
        n0(board);

        f.a.a.x.a.k.d_2 rateButton = new f.a.a.x.a.k.d_2(game.uiSkin.s("rate"));
        rateButton.b0(570, 260);
        n0(rateButton);
        rateButton.m(new f.a.a.x.a.l.d_2() {
            @Override
            public void l(f.a.a.x.a.f_2 event, float x, float y) {
                event.g();
                game.trackEvent("CLICKED_ON_RATE_OF_THE_GAME", true);
                SoundManager.playClick();
                game.showLeaderboard();
                game.preferences.g("rateme", true);
                game.preferences.flush();
                game.adManager.rateMeDone = true;
                resetState();
            }
        });

        f.a.a.x.a.k.d_2 laterButton = new f.a.a.x.a.k.d_2(game.uiSkin.s("later"));
        laterButton.b0(750, 260);
        n0(laterButton);
        laterButton.m(new f.a.a.x.a.l.d_2() {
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
