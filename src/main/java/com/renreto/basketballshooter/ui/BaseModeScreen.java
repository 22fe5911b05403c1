/*
 * Base for full-view overlays: showOn() puts one over a stage and gives it keyboard focus, and
 * close() removes it again through removeFromStage().
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Overlay shown over the whole 1280x720 view of a stage. It takes the touches on its backing, so
 * the screen below gets none, and the back or escape key calls close().
 */
public abstract class BaseModeScreen extends Group {

    protected final BitmapFont titleFont;
    protected final Color titleColor;

    public BaseModeScreen(BitmapFont titleFont, Color titleColor) {
        this.titleFont = titleFont;
        this.titleColor = titleColor;
        // The backing has the full view's size, so the touch-claiming listener below covers the
        // whole screen.
        setSize(1280, 720);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    close();
                    return true;
                }
                return false;
            }
        });
    }

    public void showOn(Stage stage) {
        // At the origin the 1280x720 group covers the view.
        setPosition(0, 0);
        stage.addActor(this);
        // Without keyboard focus the keyDown listener would not receive the back or escape key.
        stage.setKeyboardFocus(this);
    }

    /** Closes the overlay; a subclass may reset more first. */
    protected void close() {
        removeFromStage();
    }

    protected void removeFromStage() {
        remove();
    }
}
