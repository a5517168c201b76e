package com.xiao.xiadan.game.android.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Slides the next screen in from a side, or with slideOut slides the current screen out to that
 * side to uncover the next one.
 */
public class ScreenTransitionSlide implements ScreenTransition {

	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int UP = 3;
	public static final int DOWN = 4;

	private static final ScreenTransitionSlide instance = new ScreenTransitionSlide();

	private float duration;
	private int direction;
	private boolean slideOut;
	private Interpolation easing;

	public static ScreenTransitionSlide init(float duration, int direction, boolean slideOut, Interpolation easing) {
		instance.duration = duration;
		instance.direction = direction;
		instance.slideOut = slideOut;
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
		// How far the moving screen is from its place: sliding in it ends at 0, sliding out it
		// starts there.
		float away = easing.apply(alpha);
		if (!slideOut)
			away = 1 - away;
		float x = 0, y = 0;
		if (direction == LEFT)
			x = -w * away;
		else if (direction == RIGHT)
			x = w * away;
		else if (direction == UP)
			y = h * away;
		else if (direction == DOWN)
			y = -h * away;
		Texture below = slideOut ? nextScreen : currentScreen;
		Texture moving = slideOut ? currentScreen : nextScreen;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(below, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, w, h, false, true);
		batch.draw(moving, x, y, 0, 0, w, h, 1, 1, 0, 0, 0, w, h, false, true);
		batch.end();
	}
}
