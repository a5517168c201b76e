/*
 * Shows the healthadvice layout as a splash for three seconds, then starts AndroidLauncher with
 * the popup enter and exit animations and finishes itself, so back does not return here.
 */
package com.xiao.xiadan.game.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Healthadvice extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthadvice);
        // The delay is posted on the field's Handler so onDestroy can cancel it; 3000 ms is the
        // three-second wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Healthadvice.this,AndroidLauncher.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
                        finish();
                    }
                }).start();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving within the 3 seconds does not start the game.
        handler.removeCallbacksAndMessages(null);
    }
}
