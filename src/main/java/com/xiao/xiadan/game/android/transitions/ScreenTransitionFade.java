package com.xiao.xiadan.game.android.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Lays the next screen over the current one with the transition's alpha.
 */
public class ScreenTransitionFade implements ScreenTransition {

	private static final ScreenTransitionFade instance = new ScreenTransitionFade();

	private float duration;

	public static ScreenTransitionFade init(float duration) {
		instance.duration = duration;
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
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(currentScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, w, h, false, true);
		batch.setColor(1, 1, 1, alpha);
		batch.draw(nextScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0, w, h, false, true);
		// The batch is shared by all transitions, so it is left opaque.
		batch.setColor(1, 1, 1, 1);
		batch.end();
	}
}
