/*
 * Holds the app id, key and CP id strings as constants.
 */
package com.xiao.xiadan.game.android;

public class Config {
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String CP_ID = "YOUR_CP_ID";
}
