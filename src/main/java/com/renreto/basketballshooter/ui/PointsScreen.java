/*
 * Overlay confirming ten reward points; it has no child actors, so its own full-view bounds take
 * every click.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Tells the player that a rewarded video added 10 points; a tap anywhere closes it.
 */
public class PointsScreen extends BaseModeScreen {

    private ShooterGame game;

    public PointsScreen(ShooterGame game) {
        super(game.font60, Color.CORAL);
        this.game = game;
        // Any click inside the group's bounds closes it, after the click sound.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.handle();
                SoundManager.playClick();
                close();
            }
        });
    }

    public void show(Stage stage) {
        showOn(stage);
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        game.drawFilledRect(spriteBatch, getX(), getY(), getWidth(), getHeight());
        super.draw(spriteBatch, parentAlpha);
        // The title is drawn after the backing, centred across the 1280-wide view at height 390.
        titleFont.setColor(titleColor);
        titleFont.draw(spriteBatch, "10 POINTS ADDED", 0, 390, 1280, Align.center, false);
    }
}
