/*
 * Checks the timing of the notice screen's handover to the launcher, the flags and callbacks the
 * launcher gives the game, and that every asset field is set once the menu shows.
 */
package com.xiao.xiadan.game.android;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiao.xiadan.game.android.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * The start: MyApplication, the launcher activity Healthadvice, then AndroidLauncher from the intent
 * it sends, run until the main menu shows. Run it alone with mvn test -Dtest=LaunchTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void startsFromHealthAdviceToTheMainMenu() throws Exception {
		// The banner and more-games checks below hold only with both switches on.
		assertTrue(Constants.ENABLE_AD && Constants.SHOW_MORE_GAME);

		long created = SystemClock.uptimeMillis();
		Healthadvice advice = Robolectric.buildActivity(Healthadvice.class).setup().get();
		TextView notice = (TextView) ((ViewGroup) shadowOf(advice).getContentView()).getChildAt(0);
		assertTrue(notice.getText().toString().startsWith("健康游戏忠告"));
		// Idles the clock to 2990 ms after the activity was made: no activity has started yet.
		ShadowLooper.idleMainLooper(created + 2990 - SystemClock.uptimeMillis(), MILLISECONDS);
		assertNull(shadowOf(advice).peekNextStartedActivity());
		// Ten more ms reach 3000 ms, where the intent to AndroidLauncher is sent; finishing is
		// polled with await before it is asserted.
		ShadowLooper.idleMainLooper(10, MILLISECONDS);
		GameHost.await(advice::isFinishing);
		assertTrue(advice.isFinishing());
		Intent intent = shadowOf(advice).getNextStartedActivity();
		assertEquals(AndroidLauncher.class.getName(), intent.getComponent().getClassName());
		// The switch uses the popup enter and exit animations.
		assertEquals(R.anim.popup_enter, shadowOf(advice).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.popup_exit, shadowOf(advice).getPendingTransitionExitAnimationResourceId());

		// GameHost builds AndroidLauncher from the same intent the notice sent.
		GameHost host = new GameHost(intent);
		M game = host.launcher.game;
		assertNotEquals(0, host.launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertNotNull(game.backCallback);
		assertTrue(game.IsShowMoreGame && game.IsShowBannerAD);
		assertNotNull(game.adlisten);
		assertSame(RelativeLayout.class, host.graphics.getView().getParent().getClass());
		// A log under the UMConfigure tag shows its setup ran during launch.
		assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());

		host.untilMainMenu();
		assertTrue(host.atMainMenuNow());
		// Every public field of the asset holder must be set; a null one fails with the field's
		// name.
		for (Field art : Assets.AssetgetScreenSource.class.getFields())
			assertNotNull(art.getName(), art.get(Assets.instance.assetgetScreenSource));
	}
}
