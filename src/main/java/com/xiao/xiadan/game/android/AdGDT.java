/*
 * Shows a banner ad over the game and moves it on request. The game calls the methods of AdListen,
 * and each one packs an action name and its arguments into a Bundle and posts it to myHandler.
 * AdHandler then changes the views on the thread whose looper it was built on, which is the main
 * thread when AdGDT is created in the launcher's onCreate. useGDTAd must run first because it
 * builds layoutGDT, the banner and the scale factors the handler reads, and only then hands
 * AdListen to the game.
 */
package com.xiao.xiadan.game.android;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.xiao.xiadan.game.android.common.ADListen;

public class AdGDT {
    AndroidLauncher context;
    public UnifiedBannerView GDTView;
    /**
     * Ratios of display pixels to game units, written in useGDTAd; they stay 0 until it runs.
     */
    float scaleX ,scaleY;
    AdHandler myHandler = new AdHandler();
    RelativeLayout layoutGDT;
    ADListen AdListen = new ADListen() {
        @Override
        public void setBannerADSize(int width,int height) {}
        @Override
        public void setBannerADPostion(int x, int y) {
            // The position goes through the handler instead of touching GDTView here, so the view
            // is moved on the handler's thread.
            Message m = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("action", "positionAction");
            bundle.putInt("x", x);
            bundle.putInt("y", y);
            m.setData(bundle);
            myHandler.sendMessage(m);
        }
        @Override
        public void showBannerAD(Boolean isShow) {
            Message m = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("action", "showAction");
            bundle.putBoolean("isShow", isShow);
            m.setData(bundle);
            myHandler.sendMessage(m);
        }
        @Override
        public void showChaPing() {
            Message m = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("action", "chapingAction");
            m.setData(bundle);
            myHandler.sendMessage(m);
        }
    };
    public AdGDT(AndroidLauncher context) {
        this.context = context;
    }
    void initGDTAd() {
        // The launcher is passed both as the hosting activity and as the UnifiedBannerADListener
        // for load events; the banner loads here but stays off screen until showBannerAd adds it.
        GDTView = new UnifiedBannerView(context, Constants.BannerPosID, context);
        GDTView.setRefresh(30);
        GDTView.loadAD();
    }
    /**
     * Builds a RelativeLayout holding a fresh game view, loads the banner, and makes that layout
     * the activity's content, replacing the plain view the launcher set earlier. AdListen goes to
     * the game only after layoutGDT exists, so no message reaches the handler while it is null.
     */
    void useGDTAd() {

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        layoutGDT = new RelativeLayout(context);
        M game = context.game;
        View gameView = context.initializeForView(game, config);
        // Banner positions come in the game's 1080x1920 space; these turn them into display pixels.
        Point size = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(size);
        scaleX = size.x / M.WIDTH;
        scaleY = size.y / M.HEIGHT;
        initGDTAd();

        layoutGDT.addView(gameView);
        context.addContentView(layoutGDT, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        game.adlisten=AdListen;

        context.setContentView(layoutGDT);
    }
    void showBannerAd(Boolean isShow) {
        System.out.println("showBannerAd flag " + isShow);
        if (!isShow) {
            // Removal is skipped when the banner is not a child, so repeated hide requests are
            // harmless.
            if(layoutGDT.indexOfChild(GDTView)>=0)
            {
                layoutGDT.removeView(GDTView);
                System.out.println("remove ");
            }

        } else {

            if (isShow) {
                int p = layoutGDT.indexOfChild(GDTView);
                // Adding is skipped when the banner is already a child, because adding a view that
                // already has a parent throws IllegalStateException.
                if (p >= 0) {
                    return;
                }
                Point size = new Point();

                context.getWindowManager().getDefaultDisplay().getSize(size);
                // banner spans the screen width with a 6.4:1 aspect ratio
                RelativeLayout.LayoutParams bannerLp = new RelativeLayout.LayoutParams(size.x, Math.round(size.x/6.40f));
                // On a 1080-pixel-wide display the params above give 1080 by round(168.75) = 169
                // pixels; this rule pins the banner to the layout's bottom edge.
                bannerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutGDT.addView(GDTView, bannerLp);
                System.out.println("add ");
            }
        }
    }
    class AdHandler extends Handler {
        /**
         * Binds to the looper of the thread that creates AdGDT.
         */
        public AdHandler() {
        }

        public AdHandler(Looper L) {
            super(L);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose what is 2 remove the banner directly, and their Bundle is not read.
            if (msg.what == 2) {
                System.out.println("remove baidu view");
                layoutGDT.removeView(GDTView);
                return;
            }
            Bundle bundle = msg.getData();
            String action = bundle.getString("action");
            if (action.contains("showAction")) {
                Boolean isShow = bundle.getBoolean("isShow");
                if (isShow) {

                    showBannerAd(true);
                } else {
                    showBannerAd(false);
                }
            } else if (action.contains("positionAction")) {
                int x, y;

                x = bundle.getInt("x");
                y = bundle.getInt("y");

                // Game coordinates are multiplied by the scale factors and truncated to whole
                // pixels; setX and setY place the banner there within layoutGDT, overriding where
                // the bottom-alignment rule put it.
                GDTView.setX((int) (x * scaleX));
                GDTView.setY((int) (y * scaleY));

                return;
            } else if (action.contains("chapingAction")) {

                    int x, y;
                    x = bundle.getInt("x");
                    y = bundle.getInt("y");
                    GDTView.setX((int) (x * scaleX));
                    GDTView.setY((int) (y * scaleY));

                return;
            }
        }
    }
}
