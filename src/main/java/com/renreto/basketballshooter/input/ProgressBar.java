package com.renreto.basketballshooter.input;

import com.badlogic.gdx.graphics.glutils.r;

import f.a.a.u.b_2;

public class ProgressBar {

	private float percent;
	private float width = 100;
	private float height = 5;
	private float x, y;

	private r renderer;
	private b_2 backColor;
	private b_2 frontColor;

	private float barLength;
	
	private boolean vertical;

	public ProgressBar() {
		renderer = new r();
		backColor = b_2.c;
		frontColor = b_2.A;

		renderer.n(frontColor);
	}

	public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, f.a.a.u.a camera) {
		
		batch.h();
		
		// GL_BLEND with GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		f.a.a.g_2.g.c(3042);
		f.a.a.g_2.g.J(770, 771);

		renderer.K(camera.f_4);
		renderer.j(r.a.Filled);

		if(!vertical){
			// The fill length scales with percent: width 100 at 40 percent gives a 40-unit bar.
			barLength = width * (percent / 100f);

			if (backColor != null) {
				renderer.n(backColor);
				renderer.r(x, y, width, height);
			}
			renderer.n(frontColor);
			renderer.r(x, y, barLength, height);
		}else{
			// Vertical bars fill along the height from y instead, keeping the full width.
			barLength = height * (percent / 100f);

			if (backColor != null) {
				renderer.n(backColor);
				renderer.r(x, y, width, height);
			}
			renderer.n(frontColor);
			renderer.r(x, y, width, barLength);
		}
		

		renderer.h();
		
		batch.F();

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
	 * Values above 100 are clamped to 100; lower values are kept as given.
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

	public void setFrontColor(b_2 color) {
		
		if (color == null) {
			System.err.println("color can't be null or empty.");
		} else {
			frontColor = color;
		}
	}

}
