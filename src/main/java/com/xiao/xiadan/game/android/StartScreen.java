package com.xiao.xiadan.game.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.xiao.xiadan.game.android.common.AbstractBaseGame;
import com.xiao.xiadan.game.android.common.AbstractBaseScreen;
import com.xiao.xiadan.game.android.common.Assets;

/**
 * First screen: queues the assets and starts the staged loading that M.render carries on, then
 * opens MainScreen once loading is done. It draws only a clear colour, since nothing is loaded yet.
 */
public class StartScreen extends AbstractBaseScreen {

	public StartScreen(AbstractBaseGame game) {
		super(game);
	}

	@Override
	public void show() {
		Assets.instance.init();
		AbstractBaseGame.setGenResouceState(0);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.75f, 1, 0.98f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (AbstractBaseGame.genResouce == -1) {
			game.setScreen(new MainScreen(game));
		}
	}

	@Override
	public InputProcessor getInputProcessor() {
		return null;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
