/*
 * Starts the game M as a libGDX activity, keeps the screen on and shows the game view. It binds
 * GdxToAndroidHandle to the game and copies the more-games and ad switches into it. When ENABLE_AD
 * is set, it swaps in AdGDT's banner layout, starts analytics, and forwards pause and resume to
 * MobclickAgent. It also acts as the banner listener, and it ends the process on destroy.
 */
package com.xiao.xiadan.game.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AndroidLauncher extends AndroidApplication  implements UnifiedBannerADListener {
	public M game;

	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		game=new M();


		keepScreenLongLight(this);
		// This plain game view is replaced by AdGDT's layout when ads are enabled.
		useNormol();
		GdxToAndroidHandle adhandle = new GdxToAndroidHandle(this);
		adhandle.bindCallBack(game);
		// The game gets these switches before the ad layout is built.
		game.IsShowMoreGame = Constants.SHOW_MORE_GAME;
		game.IsShowBannerAD= Constants.ENABLE_AD;

		if (Constants.ENABLE_AD) {new AdGDT(this).useGDTAd();}
		if (Constants.ENABLE_AD){
			UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		}

	}

	void useNormol()
	{
		AndroidApplicationConfiguration configConfiguration = new  AndroidApplicationConfiguration();
		View view = initializeForView(game, configConfiguration);
		setContentView(view);
	}




	public  static void keepScreenLongLight(Activity activity) {
		Window window=activity.getWindow();
		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}



	@Override
	protected void onPause() {
		super.onPause();
		// Analytics tracking follows the same ENABLE_AD condition under which UMConfigure.init
		// ran.
		if (Constants.ENABLE_AD){
			MobclickAgent.onPause(this);
		}


	}
	@Override
	protected void onResume() {
		super.onResume();
		if (Constants.ENABLE_AD){
			MobclickAgent.onResume(this);
		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The process ends after the superclass teardown, so a later launch starts with a new M
		// and new ad views.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);

	}

	/**
	 * Banner callbacks from the UnifiedBannerView built in AdGDT arrive here and are all ignored.
	 */
	@Override
	public void onADReceive() {

	}


	@Override
	public void onNoAD(AdError adError) {

	}

	@Override
	public void onADExposure() {

	}

	@Override
	public void onADClosed() {

	}

	@Override
	public void onADClicked() {

	}

	@Override
	public void onADLeftApplication() {

	}
}
