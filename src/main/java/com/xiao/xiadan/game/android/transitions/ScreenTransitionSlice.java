package com.xiao.xiadan.game.android.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

/**
 * Brings the next screen in as vertical slices over the current one, moving up, down, or
 * alternately up and down. Each slice starts a little after the one left of it.
 */
public class ScreenTransitionSlice implements ScreenTransition {

	public static final int UP = 1;
	public static final int DOWN = 2;
	public static final int UP_DOWN = 3;

	private static final ScreenTransitionSlice instance = new ScreenTransitionSlice();

	private float duration;
	private int direction;
	private int numSlices;
	private Interpolation easing;

	public static ScreenTransitionSlice init(float duration, int direction, int numSlices, Interpolation easing) {
		instance.duration = duration;
		instance.direction = direction;
		instance.numSlices = numSlices;
		instance.easing = easing;
		return instance;
	}

	@Override
	public float getDuration() {
		return duration;
	}

	@Override
	public void render(SpriteBatch batch, Texture currentScreen, Texture nextScreen, float alpha) {
		int w = currentScreen.getWidth();
		int h = currentScreen.getHeight();
		int sliceWidth = MathUtils.ceil(w / (float) numSlices);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(currentScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, w, h, false, true);
		for (int i = 0; i < numSlices; i++) {
			// Slice i starts once alpha reaches i / (2 * numSlices) and is in place at alpha 1.
			float progress = MathUtils.clamp(alpha * 2 - i / (float) numSlices, 0, 1);
			// A slice moving up comes from below the screen, one moving down from above it.
			boolean up = direction == UP || direction == UP_DOWN && i % 2 == 0;
			float y = (1 - easing.apply(progress)) * (up ? -h : h);
			int x = i * sliceWidth;
			batch.draw(nextScreen, x, y, 0, 0, sliceWidth, h, 1, 1, 0, x, 0, sliceWidth, h, false, true);
		}
		batch.end();
	}
}
