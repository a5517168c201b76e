package com.xiao.xiadan.game.android.common;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

/**
 * A screen of AbstractBaseGame. The game hands input to getInputProcessor() once the screen is
 * current.
 */
public abstract class AbstractBaseScreen implements Screen {
	protected AbstractBaseGame game;

	public AbstractBaseScreen(AbstractBaseGame game) {
		this.game = game;
	}

	public AbstractBaseGame getGame() {
		return game;
	}

	public abstract InputProcessor getInputProcessor();

	@Override
	public void resume() {
	}
}
