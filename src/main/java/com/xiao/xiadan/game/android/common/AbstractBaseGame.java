package com.xiao.xiadan.game.android.common;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.xiao.xiadan.game.android.transitions.ScreenTransition;

/**
 * Game root that renders one AbstractBaseScreen at a time and can switch screens through a
 * ScreenTransition. The Android side sets the public flags and callbacks before create().
 */
public abstract class AbstractBaseGame implements ApplicationListener {

	/** Loading stage that M.render carries on: 0 the short load, 1 the full load, -1 done. */
	public static int genResouce = -1;

	public boolean IsShowMoreGame;
	public boolean IsShowBannerAD;
	public GdxToAndroidHanderCallback backCallback;
	public ADListen adlisten;

	private AbstractBaseScreen currScreen;
	private AbstractBaseScreen nextScreen;
	private ScreenTransition screenTransition;
	private float t;
	private FrameBuffer currFbo, nextFbo;
	private SpriteBatch batch;

	public static void setGenResouceState(int state) {
		genResouce = state;
	}

	public void setScreen(AbstractBaseScreen screen) {
		setScreen(screen, null);
	}

	/**
	 * Without a transition the screen is current at once. With one, both screens are drawn into
	 * frame buffers for its duration and the input stays off until the switch ends.
	 */
	public void setScreen(AbstractBaseScreen screen, ScreenTransition screenTransition) {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		if (screenTransition != null && batch == null) {
			currFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
			nextFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
			batch = new SpriteBatch();
		}
		nextScreen = screen;
		nextScreen.show();
		nextScreen.resize(w, h);
		this.screenTransition = screenTransition;
		t = 0;
		Gdx.input.setInputProcessor(null);
		if (screenTransition == null)
			endTransition();
	}

	private void endTransition() {
		if (currScreen != null)
			currScreen.hide();
		currScreen = nextScreen;
		nextScreen = null;
		screenTransition = null;
		Gdx.input.setInputProcessor(currScreen.getInputProcessor());
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		if (nextScreen != null) {
			float duration = screenTransition.getDuration();
			t = Math.min(t + deltaTime, duration);
			if (t < duration) {
				currFbo.begin();
				if (currScreen != null)
					currScreen.render(deltaTime);
				currFbo.end();
				nextFbo.begin();
				nextScreen.render(deltaTime);
				nextFbo.end();
				screenTransition.render(batch, currFbo.getColorBufferTexture(),
						nextFbo.getColorBufferTexture(), t / duration);
				return;
			}
			endTransition();
		}
		if (currScreen != null)
			currScreen.render(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
		if (currScreen != null)
			currScreen.resize(width, height);
	}

	@Override
	public void pause() {
		if (currScreen != null)
			currScreen.pause();
	}

	@Override
	public void resume() {
		if (currScreen != null)
			currScreen.resume();
	}

	@Override
	public void dispose() {
		if (currScreen != null)
			currScreen.dispose();
		if (batch != null) {
			currFbo.dispose();
			nextFbo.dispose();
			batch.dispose();
			batch = null;
		}
	}
}
