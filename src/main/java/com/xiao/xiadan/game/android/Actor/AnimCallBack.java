package com.xiao.xiadan.game.android.Actor;

/**
 * Called once when an animation played with PLAY_ONCE has shown its last frame.
 */
public interface AnimCallBack {
	void animCallBack();
}
