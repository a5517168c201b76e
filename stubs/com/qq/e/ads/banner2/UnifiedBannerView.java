// Stand-in for the GDT ad SDK, which no package registry here serves: an empty banner view. There
// is no ad server, so loadAD() tells the listener that there is no ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends View {
	private final UnifiedBannerADListener listener;

	public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
		super(activity);
		this.listener = listener;
	}

	public void setRefresh(int seconds) {
	}

	public void loadAD() {
		listener.onNoAD(new AdError());
	}
}
