/*
 * Callbacks a caller invokes for back press, more games with a value, and three menu items.
 */
package com.xiao.xiadan.game.android.common;

public interface GdxToAndroidHanderCallback {
	void sendBackPressHander();

	void sendMoreGameHander(int value);

	/** 用户协议 */
	void useragreement();

	/** 隐私说明 */
	void privacy();

	/** 意见反馈 */
	void feedback();
}
