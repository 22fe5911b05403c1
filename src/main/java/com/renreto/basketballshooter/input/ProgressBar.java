/*
 * Draws a horizontal or vertical bar filled to a percentage with its own ShapeRenderer in the
 * camera's projection. Callers set size, position, percent and color, then call draw each frame
 * inside an open sprite batch; draw pauses the batch, paints a gray background rectangle with the
 * front-colored fill over it, and resumes the batch.
 */
package com.renreto.basketballshooter.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class ProgressBar {

	private float percent;
	private float width = 100;
	private float height = 5;
	private float x, y;

	private ShapeRenderer renderer;
	private Color backColor;
	private Color frontColor;

	private float barLength;
	
	private boolean vertical;

	public ProgressBar() {
		renderer = new ShapeRenderer();
		backColor = Color.GRAY;
		frontColor = Color.RED;

		renderer.setColor(frontColor);
	}

	public void draw(Batch batch, OrthographicCamera camera) {
		
		// The caller must have begun the batch; it is ended here so the shapes and the batch do
		// not draw at the same time, and begun again at the end.
		batch.end();
		
		// GL_BLEND with GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		renderer.setProjectionMatrix(camera.combined);
		renderer.begin(ShapeRenderer.ShapeType.Filled);

		if(!vertical){
			// The fill grows along x: with width 100 and percent 40, barLength is 40.
			barLength = width * (percent / 100f);

			if (backColor != null) {
				renderer.setColor(backColor);
				renderer.rect(x, y, width, height);
			}
			renderer.setColor(frontColor);
			renderer.rect(x, y, barLength, height);
		}else{
			// Vertical bars fill upward from y along the height, e.g. height 200 at 25 percent
			// gives 50.
			barLength = height * (percent / 100f);

			if (backColor != null) {
				renderer.setColor(backColor);
				renderer.rect(x, y, width, height);
			}
			renderer.setColor(frontColor);
			renderer.rect(x, y, width, barLength);
		}
		

		renderer.end();
		
		batch.begin();

	}

	public void setHeight(float height) {
		this.height = height;
	}
	
	public void setWidth(float width) {
		this.width = width;
	}
	
	public float getWidth(){
		return this.width;
	}

	/**
	 * Only values above 100 are clamped; negative values pass through unchanged.
	 */
	public void setPercent(float percent) {
		this.percent = percent;

		if (this.percent > 100f)
			this.percent = 100f;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void setVertical(boolean vertical){
		this.vertical = vertical;
	}

	public void setFrontColor(Color color) {
		
		if (color == null) {
			System.err.println("color can't be null or empty.");
		} else {
			frontColor = color;
		}
	}

}
