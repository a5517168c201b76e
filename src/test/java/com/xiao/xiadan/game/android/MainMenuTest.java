/*
 * Covers the main menu: entries open each game through the fade and back out, with the banner only
 * inside a game, and a second Back at the menu goes to Android. It also covers the more-games
 * panel and its store links, the terms and feedback dialogs, the banner's placement through
 * ADListen, and the asset reload on resume. Dialogs are built off the test thread, so dialogAfter
 * and waitClosed poll with GameHost.await before asserting.
 */
package com.xiao.xiadan.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.xiao.xiadan.game.android.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Read afresh on each call, since a resume replaces the asset holder.
	 */
	private static Assets.AssetgetScreenSource art() {
		return Assets.instance.assetgetScreenSource;
	}

	@Test
	public void entriesOpenTheirGamesThroughTheFadeAndBackIsHandedToAndroid() throws Exception {
		GameHost host = GameHost.atMainMenu();
		// On the menu there is no banner and the entry index is 0.
		assertNull(host.banner());
		assertEquals(0, M.getEntryIndex());

		host.tap(host.find(art().game1));
		// Input is off from the start of the fade until it ends.
		assertNull(Gdx.input.getInputProcessor());
		host.seconds(1.2f);
		assertNotNull(host.find(art().img_back));
		// img_xiaoji is absent in game1 and present in game2, so it tells the two screens apart.
		assertNull(host.find(art().img_xiaoji));
		assertNotNull(host.banner());
		// Inside a game the banner is added and the entry index is 2.
		assertEquals(2, M.getEntryIndex());

		host.tap(host.find(art().img_back));
		host.seconds(1.2f);
		assertTrue(host.atMainMenuNow());
		assertNull(host.banner());
		host.tap(host.find(art().game2));
		host.seconds(1.2f);
		assertNotNull(host.find(art().img_xiaoji));

		host.key(Keys.BACK);
		host.seconds(1.2f);
		assertTrue(host.atMainMenuNow());
		// The second Back at the menu is seen only through what it prints, so System.out is
		// captured and restored in finally even if the key throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			host.key(Keys.BACK);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("M  builddialog"));
	}

	@Test
	public void moreGamesPanelOpensTheStorePageOfEachTile() throws Exception {
		GameHost host = GameHost.atMainMenu();
		Actor panel = host.find(art().more_bg).getParent();
		assertFalse(panel.isVisible());
		host.tap(host.find(art().more_app));
		assertTrue(panel.isVisible());

		String[] packages = { "com.moon.baby.study.chinese.character", "com.moon.baby.study.fruits",
				"com.moon.baby.kown.english", "com.student.oclass", "com.moon.baby.kown.pinyin", "com.moon.matc",
				"com.moon.babykowns.englishalphabet", "com.example.babykownchinesecharacter", "com.moon.logical" };
		TextureRegion[] tiles = { art().moreapp1, art().moreapp2, art().moreapp3, art().moreapp4, art().moreapp5,
				art().moreapp6, art().moreapp7, art().moreapp8, art().moreapp9 };
		// Tile i must start an activity whose data is the store page of packages[i].
		for (int i = 0; i < 9; i++) {
			host.tap(host.find(tiles[i]));
			assertEquals("market://details?id=" + packages[i],
					shadowOf(host.launcher).getNextStartedActivity().getDataString());
		}
		// Close hides the panel again.
		host.tap(host.find(art().more_close));
		assertFalse(panel.isVisible());
	}

	/** The next dialog shown, once the thread that builds it is done with it. */
	private static Dialog dialogAfter(Dialog previous, int lastView) throws InterruptedException {
		// previous is the last dialog seen, or null, so only a newly shown one passes.
		GameHost.await(() -> ShadowDialog.getLatestDialog() != previous);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Then wait until it shows and its last view is done: a click listener set, or hidden with
		// GONE, marks the build as finished.
		GameHost.await(() -> {
			View last = dialog.isShowing() ? dialog.findViewById(lastView) : null;
			return last != null && (last.hasOnClickListeners() || last.getVisibility() == View.GONE);
		});
		return dialog;
	}

	private static void waitClosed(Dialog dialog) throws InterruptedException {
		GameHost.await(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void termsOpenOneDialogLayoutWithTheirOwnTexts() throws Exception {
		GameHost host = GameHost.atMainMenu();
		Dialog dialog = null;
		TextureRegion[] buttons = { art().useragreement, art().privacy };
		// Title and content string ids for each button, in the same order as buttons.
		int[][] texts = { { R.string.title_useragreement, R.string.useragreement_content },
				{ R.string.title_privacy, R.string.privacy_content } };
		for (int i = 0; i < 2; i++) {
			host.tap(host.find(buttons[i]));
			dialog = dialogAfter(dialog, R.id.bottom_tx);
			assertEquals(host.launcher.getString(texts[i][0]),
					((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
			assertEquals(host.launcher.getString(texts[i][1]),
					((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
			// Terms show only OK: cancel and the bottom text are GONE.
			assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancle).getVisibility());
			assertEquals(View.GONE, dialog.findViewById(R.id.bottom_tx).getVisibility());
			dialog.findViewById(R.id.tv_ok).performClick();
			waitClosed(dialog);
		}
	}

	@Test
	public void feedbackButtonClosesItsDialogWithAThankYou() throws Exception {
		GameHost host = GameHost.atMainMenu();
		host.tap(host.find(art().feedback));
		// The dialog is ready once but_feedback is wired; its click closes the dialog and toasts
		// feedback_str.
		Dialog dialog = dialogAfter(null, R.id.but_feedback);
		dialog.findViewById(R.id.but_feedback).performClick();
		waitClosed(dialog);
		assertEquals(host.launcher.getString(R.string.feedback_str), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerIsAddedOnceAtTheBottomPlacedAndRemoved() throws Exception {
		// The banner is checked without loading to the menu; two show calls must still add only
		// one banner.
		GameHost host = new GameHost(new Intent());
		host.launcher.game.adlisten.showBannerAD(true);
		host.launcher.game.adlisten.showBannerAD(true);
		// Runs the work the calls posted to the main looper.
		ShadowLooper.idleMainLooper();
		View banner = host.banner();
		RelativeLayout layout = (RelativeLayout) banner.getParent();
		// Two children: the game view and the single banner.
		assertEquals(2, layout.getChildCount());
		Point display = new Point();
		host.launcher.getWindowManager().getDefaultDisplay().getSize(display);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(display.x, params.width);
		// Full display width and a height of width / 6.4, so 1080 wide gives round(168.75) = 169
		// high, aligned to the bottom.
		assertEquals(Math.round(display.x / 6.4f), params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// A position in the game's 1080x1920 space is scaled to the display on each axis.
		host.launcher.game.adlisten.setBannerADPostion(540, 960);
		ShadowLooper.idleMainLooper();
		// The int cast truncates the scaled value, so a scaled 539.9 is expected as 539.
		assertEquals((int) (540 * display.x / M.WIDTH), banner.getX(), 0);
		assertEquals((int) (960 * display.y / M.HEIGHT), banner.getY(), 0);

		// Hiding takes the banner out of the layout, not only out of sight.
		host.launcher.game.adlisten.showBannerAD(false);
		ShadowLooper.idleMainLooper();
		assertNull(host.banner());
	}

	@Test
	public void resumeReloadsEveryAsset() throws Exception {
		GameHost host = GameHost.atMainMenu();
		Assets.AssetgetScreenSource before = art();
		// Pause, resume and one frame leave a different asset holder with its last field loaded,
		// which shows the reload ran.
		host.controller.pause().resume();
		host.frames(1);
		assertNotSame(before, art());
		assertNotNull(art().moreapp9);
	}
}
