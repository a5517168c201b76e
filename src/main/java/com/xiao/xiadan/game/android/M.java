/*
 * Game entry object: create shows the start screen and opens the "pre" preferences, and render
 * advances a two-stage asset load before drawing the current screen. The static entry-index
 * accessors persist one integer in those preferences.
 */
package com.xiao.xiadan.game.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.xiao.xiadan.game.android.common.AbstractBaseGame;
import com.xiao.xiadan.game.android.common.Assets;

public class M extends AbstractBaseGame {

	public static final float WIDTH = 1080;
	public static final float HEIGHT = 1920;

	private StartScreen startScreen;
	static Preferences pre;

	@Override
	public void create() {

		startScreen = new StartScreen(this);
		Gdx.input.setCatchBackKey(true); // 设置接受Android的返回事件（默认系统会把返回事件进行拦截）
		setScreen(startScreen);
		// 保存一些参数，存取需要
		pre = Gdx.app.getPreferences("pre");
	}

	/**
	 * pre is assigned only in create, so these accessors work only after it; the index reads 0
	 * until setEntryIndex stores one.
	 */
	public static int getEntryIndex() {

		return pre.getInteger("entryindex", 0);
	}

	public static void setEntryIndex(int index) {
		pre.putInteger("entryindex", index);
		pre.flush();
	}

	@Override
	public void render() {
		// 分阶段处理资源加载
		if (genResouce != -1) {
			// genResouce moves from 0 to 1 to -1: stage 0 polls updateToShortEnd each frame until
			// done and builds the quick resources, then stage 1 polls update until the full load
			// ends; -1 skips loading.
			if (genResouce == 0) {
				if (Assets.instance.updateToShortEnd()) {
					Assets.instance.genResourceshortTime();
					AbstractBaseGame.setGenResouceState(1);
				}
			} else if (genResouce == 1) {
				if (Assets.instance.update()) {
					Assets.instance.genResourceLongTime();
					AbstractBaseGame.setGenResouceState(-1);
				}
			}

		}
		super.render();
	}

	/**
	 * Stopping first makes the clip restart from its beginning rather than overlap a copy still
	 * playing.
	 */
	public void playSound(Sound sound){
		if(sound != null){
			sound.stop();
			sound.play();
		}
	}
	public void playSoundClick() {
		if(Assets.instance.assetgetScreenSource.sClick != null){
			Assets.instance.assetgetScreenSource.sClick.stop();
			Assets.instance.assetgetScreenSource.sClick.play();
		}
	}

		@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
		// 重新加载所有资源
		Assets.instance.assetAllResourceOnce();

	}

	@Override
	public void dispose() {
		super.dispose();
		if (startScreen != null) {
			startScreen.dispose();
			startScreen = null;
		}

	}
}
