package com.renreto.basketballshooter.input;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.n;

/**
 * Draws a grid of frames as one sequence at the position set by setPosition.
 */
public class SpriteAnimation {

	private n[] frames;

	private com.badlogic.gdx.graphics.g2d.a<n> animation;

	private n currentFrame;

	private float stateTime;

	private boolean paused;

	private float x, y;

	public SpriteAnimation(n[][] frames) {
		// A null or empty frame grid leaves the object paused, so draw does nothing.
		if (frames == null || (frames != null && frames.length <= 0))
			paused = true;
		else {
			// Frames are flattened row by row; every row is taken to hold frames[0].length
			// entries.
			this.frames = new n[frames.length * frames[0].length];

			int i = 0;
			for (int r = 0; r < frames.length; r++)
				for (int c = 0; c < frames[0].length; c++)
					this.frames[i++] = frames[r][c];

			this.animation = new com.badlogic.gdx.graphics.g2d.a<n>(
					0.2f, this.frames);

			stateTime = 0f;
		}

	}

	public void draw(b_2 batch, float screenX, float screenY) {
		if (paused)
			return;
		stateTime += f.a.a.g_2.b.d();
		currentFrame = this.animation.b(stateTime, true);
		if(currentFrame!=null)
			batch.v(currentFrame, x, y, screenX,screenY);
	}

	public void setPosition(float x, float y){
		this.x = x;
		this.y = y;
	}

}
