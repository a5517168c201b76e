/*
 * Switches for ads, version updates and the more-games entry, plus the ad-network app and
 * placement ids that AdGDT reads when building the banner.
 */
package com.xiao.xiadan.game.android;

public class Constants {
	public static boolean ENABLE_AD=true;
	public static boolean ENABLE_UPDATEVERSION=false;
	public static boolean SHOW_MORE_GAME = true ;

	public static final String APPID = "YOUR_GDT_APP_ID";
	public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
	public static final String BannerPosID = "YOUR_BANNER_POS_ID";
	public static final String AdDATA = "20220510180000";

}
