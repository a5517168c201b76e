/*
 * At process start, turns ENABLE_AD and SHOW_MORE_GAME both on only when the current time is past
 * a fixed moment parsed from a string, and keeps the application context for static access through
 * getAppContext.
 */
package com.xiao.xiadan.game.android;

import android.app.Application;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyApplication extends Application {
    private static Context context ;

    @Override
    public void onCreate() {
        Calendar calendar = Calendar.getInstance();
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = format.parse("20220510180000");
            // If parsing fails, the calendar keeps the moment getInstance captured, so the
            // comparison below runs against that near-current time.
            calendar.setTime(date);
        }catch (ParseException e){
            e.printStackTrace();
        }
        long time = calendar.getTimeInMillis();
        if(System.currentTimeMillis() > time){
            Constants.ENABLE_AD = true;
            Constants.SHOW_MORE_GAME = true;
        }else{
            Constants.ENABLE_AD = false;
            Constants.SHOW_MORE_GAME = false;
        }
        context = this .getApplicationContext();
    }

    public static Context getAppContext(){
        return context;
    }

}
