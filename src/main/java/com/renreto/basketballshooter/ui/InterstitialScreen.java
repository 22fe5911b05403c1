/*
 * Built like the other overlays: a board image with two buttons over a filled backing that covers
 * the whole view.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

/**
 * The rate-us board that the menu opens after two visits. Rate does what the menu's rate button
 * does and stores "rateme", so that the board is not shown again; later only closes it.
 */
public class InterstitialScreen extends BaseModeScreen {

    private ShooterGame game;

    public InterstitialScreen(final ShooterGame game) {
        super(game.font60, Color.CORAL);
        this.game = game;

        Image board = new Image(game.uiSkin.getDrawable("rate-usboard"));
        board.setPosition(410, 220);
        addActor(board);

        Image rateButton = new Image(game.uiSkin.getDrawable("rate"));
        rateButton.setPosition(570, 260);
        addActor(rateButton);
        rateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.handle();
                // The click is reported to the game's tracking before the rest of the handler
                // runs.
                game.trackEvent("CLICKED_ON_RATE_OF_THE_GAME", true);
                SoundManager.playClick();
                game.showLeaderboard();
                // flush() writes the flag to storage now, so it holds after a restart.
                game.preferences.putBoolean("rateme", true);
                game.preferences.flush();
                // Setting the menu's flag too stops this run from showing the board again without
                // reading the preferences back.
                game.menuScreen.rateMeDone = true;
                close();
            }
        });

        Image laterButton = new Image(game.uiSkin.getDrawable("later"));
        laterButton.setPosition(750, 260);
        addActor(laterButton);
        laterButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.handle();
                SoundManager.playClick();
                close();
            }
        });
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // The backing is drawn first so the board and buttons appear on top of it.
        game.drawFilledRect(spriteBatch, getX(), getY(), getWidth(), getHeight());
        super.draw(spriteBatch, parentAlpha);
    }
}
