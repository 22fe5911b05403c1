package com.renreto.basketballshooter.input;

import com.badlogic.gdx.math.l;
import com.renreto.basketballshooter.ShooterGame;
import f.a.a.u.m;

/**
 * Messages are queued in a static list and only the oldest one is drawn at a time.
 */
public class Toast2 {
	private static com.badlogic.gdx.utils.a<Toast2> toasts = new com.badlogic.gdx.utils.a<Toast2>();
	private static com.badlogic.gdx.graphics.g2d.c_2 font = new com.badlogic.gdx.graphics.g2d.c_2();
	private static m background;
	private static int screenWidth = 720;
	private static int screenHeight = 1280;
	private static com.badlogic.gdx.graphics.g2d.e_2 layout = new com.badlogic.gdx.graphics.g2d.e_2();

	private String message;
	private boolean visible;
	private long duration;
	private long startTime;
	final ShooterGame game;
	private l position;

	static {
		background = new m(f.a.a.g_2.e.a("toast_bg.png"));
		m.b_2 filter = m.b_2.Linear;
		background.x(filter, filter);
	}

	private Toast2(String message, long duration) {
		this.game = (ShooterGame) f.a.a.g_2.a.q();
		this.message = message;
		this.duration = duration;
		// The anchor comes from the fixed size constants: 1280 / 2 and 720 / 4 give (640, 180).
		this.position = new l(screenHeight / 2, screenWidth / 4);
	}

	private void render(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch) {
		// A toast stays visible for duration milliseconds after restart; one never restarted is
		// hidden on its first render.
		if (visible && System.currentTimeMillis() - startTime <= duration) {
			final float textWidth = measureWidth(font, message);
			game.labelTexture.n(f.a.a.u.b_2.j("ffffff"));
			game.labelTexture.j(spriteBatch,message, position.e - textWidth + 25, position.f + 30);
		} else {
			visible = false;
		}
	}

	private float measureWidth(com.badlogic.gdx.graphics.g2d.c_2 font, String message) {
		layout.d(font, message);
		return layout.b;
	}

	/**
	 * restart must be called on the result, otherwise the toast is dropped on the next renderAll.
	 */
	public static Toast2 show(String message, long duration) {
		Toast2 toast = new Toast2(message, duration);
		toasts.b(toast);
		return toast;
	}

	public static void renderAll(com.badlogic.gdx.graphics.g2d.b_2 spriteBatch) {
		if (toasts.c == 0) {
			return;
		}

		{
			Toast2 toast = toasts.get(0);
			toast.render(spriteBatch);
			if (!toast.visible) {
				// Removing the hidden head lets the next queued toast draw from the following
				// frame.
				toasts.x(0);
			}
		}
	}

	public void restart() {
		this.visible = true;
		this.startTime = System.currentTimeMillis();
	}
}
