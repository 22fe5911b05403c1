/*
 * Quit confirmation overlay: a board image with yes and no buttons drawn over a filled backing
 * that the game paints across the whole view.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Asks whether to quit, with the regions of GameScreen's exit board: yes ends the application,
 * no closes the overlay.
 */
public class ConfirmExitScreen extends BaseModeScreen {

    private ShooterGame game;

    public ConfirmExitScreen(ShooterGame game) {
        super(game.font60, Color.CORAL);
        this.game = game;

        // Positions are in the overlay's 1280x720 space, which showOn() places at the stage
        // origin.
        Image board = new Image(game.uiSkin.getDrawable("quit-game"));
        board.setPosition(410, 220);
        addActor(board);

        Image yesButton = new Image(game.uiSkin.getDrawable("yes"));
        yesButton.setPosition(465, 285);
        addActor(yesButton);
        yesButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.handle();
                SoundManager.playClick();
                // Gdx.app.exit() asks libGDX to close the application once the current frame ends.
                Gdx.app.exit();
            }
        });

        Image noButton = new Image(game.uiSkin.getDrawable("no"));
        noButton.setPosition(710, 285);
        addActor(noButton);
        noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.handle();
                SoundManager.playClick();
                // Closing only removes the overlay; the screen below keeps its state.
                close();
            }
        });
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // The backing is drawn before the children so the board and buttons appear on top.
        game.drawFilledRect(spriteBatch, getX(), getY(), getWidth(), getHeight());
        super.draw(spriteBatch, parentAlpha);
    }
}
