/*
 * Queues short text messages and draws them one at a time on a 1280x720 layout. show creates a
 * toast and appends it to a shared static queue; restart marks it visible and starts its timer;
 * renderAll, called each frame with an open batch, draws only the head toast and removes it once
 * it is no longer visible.
 */
package com.renreto.basketballshooter.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.renreto.basketballshooter.ShooterGame;

public class Toast2 {
	private static Array<Toast2> toasts = new Array<Toast2>();
	private static BitmapFont font = new BitmapFont();
	private static Texture background;
	private static int screenHeight = 720;
	private static int screenWidth = 1280;
	private static GlyphLayout layout = new GlyphLayout();

	private String message;
	private boolean visible;
	private long duration;
	private long startTime;
	final ShooterGame game;
	private Vector2 position;

	static {
		// Runs once when the class is first used, so Gdx must already be initialized.
		background = new Texture(Gdx.files.internal("toast_bg.png"));
		Texture.TextureFilter filter = Texture.TextureFilter.Linear;
		background.setFilter(filter, filter);
	}

	private Toast2(String message, long duration) {
		// The running application listener must be a ShooterGame, whose font20 draws the text.
		this.game = (ShooterGame) Gdx.app.getApplicationListener();
		this.message = message;
		this.duration = duration;
		this.position = new Vector2(screenWidth / 2, screenHeight / 4);
	}

	private void render(Batch spriteBatch) {
		// Once the duration in milliseconds has passed, or if restart was never called, the toast
		// turns invisible and renderAll drops it.
		if (visible && System.currentTimeMillis() - startTime <= duration) {
			final float textWidth = measureWidth(font, message);
			game.font20.setColor(Color.valueOf("ffffff"));
			game.font20.draw(spriteBatch,message, position.x - textWidth + 25, position.y + 30);
		} else {
			visible = false;
		}
	}

	private float measureWidth(BitmapFont font, String message) {
		layout.setText(font, message);
		return layout.width;
	}

	public static Toast2 show(String message, long duration) {
		Toast2 toast = new Toast2(message, duration);
		toasts.add(toast);
		return toast;
	}

	public static void renderAll(Batch spriteBatch) {
		if (toasts.size == 0) {
			return;
		}

		{
			Toast2 toast = toasts.get(0);
			toast.render(spriteBatch);
			if (!toast.visible) {
				toasts.removeIndex(0);
			}
		}
	}

	public void restart() {
		this.visible = true;
		this.startTime = System.currentTimeMillis();
	}
}
