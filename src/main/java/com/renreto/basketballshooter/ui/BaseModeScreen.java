package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.graphics.g2d.c_2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Overlay shown over the whole 1280x720 view of a stage. It takes the touches on its backing, so
 * the screen below gets none, and the back or escape key closes it through resetState().
 */
public abstract class BaseModeScreen extends f.a.a.x.a.b_2 {

    protected final c_2 titleFont;
    protected final f.a.a.u.b_2 titleColor;

    public BaseModeScreen(c_2 titleFont, f.a.a.u.b_2 titleColor) {
        this.titleFont = titleFont;
        this.titleColor = titleColor;
        d0(1280, 720);
        m(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // 131 = Escape, 4 = Back
                if (keycode == 131 || keycode == 4) {
                    resetState();
                    return true;
                }
                return false;
            }
        });
    }

    public void q1(f.a.a.x.a.h_2 stage) {
        b0(0, 0);
        stage.N(this);
        stage.setKeyboardFocus(this);
    }

    /** Closes the overlay; a subclass may reset more first. */
    protected void resetState() {
        clearStage();
    }

    protected void clearStage() {
        remove();
    }
}
