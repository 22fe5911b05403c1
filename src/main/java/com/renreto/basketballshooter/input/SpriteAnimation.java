/*
 * Plays a looping frame animation from a grid of texture regions, advancing its own clock by the
 * frame delta on every draw call, so time passes only while it is drawn.
 */
package com.renreto.basketballshooter.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpriteAnimation {

	private TextureRegion[] frames;

	private Animation<TextureRegion> animation;

	private TextureRegion currentFrame;

	private float stateTime;

	private boolean empty;

	private float x, y;

	public SpriteAnimation(TextureRegion[][] frames) {
		// A null or empty frame grid leaves the object empty, so draw does nothing.
		if (frames == null || (frames != null && frames.length <= 0))
			empty = true;
		else {
			// Flattens row by row using the first row's length for every row; a 2x3 grid gives six
			// frames and frames[1][0] lands at index 3.
			this.frames = new TextureRegion[frames.length * frames[0].length];

			int i = 0;
			for (int r = 0; r < frames.length; r++)
				for (int c = 0; c < frames[0].length; c++)
					this.frames[i++] = frames[r][c];

			this.animation = new Animation<TextureRegion>(
					0.2f, this.frames);

			stateTime = 0f;
		}

	}

	public void draw(Batch batch, float width, float height) {
		if (empty)
			return;
		stateTime += Gdx.graphics.getDeltaTime();
		// Each frame lasts 0.2 seconds and looping wraps the time: with six frames, stateTime 1.3
		// gives frame 6 mod 6, the first.
		currentFrame = this.animation.getKeyFrame(stateTime, true);
		if(currentFrame!=null)
			batch.draw(currentFrame, x, y, width,height);
	}

	public void setPosition(float x, float y){
		this.x = x;
		this.y = y;
	}

}
