package com.xiao.xiadan.game.android.common;

/**
 * Banner ad controls the game hands to the Android side.
 */
public interface ADListen {
	void setBannerADSize(int width, int height);

	void setBannerADPostion(int x, int y);

	void showBannerAD(Boolean isShow);

	void showChaPing();
}
