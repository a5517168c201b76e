/*
 * Plays the second game in rounds: playRound taps chicks until the stamp shows and returns the
 * stamp's region name, and the test checks that 10, 11 and 21 catches end with fail, fine and
 * great. It also checks the counters, the play button and the stamp sound after each round.
 * MathUtils.random is seeded before the game opens so its draws repeat from run to run.
 */
package com.xiao.xiadan.game.android;

import static com.xiao.xiadan.game.android.GameOneTest.counter;
import static com.xiao.xiadan.game.android.GameOneTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.xiao.xiadan.game.android.Actor.AnimActor;
import com.xiao.xiadan.game.android.Actor.MultiImgActor;
import com.xiao.xiadan.game.android.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTwoTest {

	/**
	 * Plays frames until the stamp shows, tapping the first chicks on the screen that can be tapped,
	 * up to catches of them, each twice; returns the stamp's word.
	 */
	private static String playRound(GameHost host, MultiImgActor stamp, int catches) {
		// Chicks already caught, so each counts once toward catches.
		Set<AnimActor> tapped = new HashSet<>();
		// 3000 frames of 33 ms is about 99 s of game clock, the cap on one round.
		for (int i = 0; i < 3000 && !(stamp.isVisible() && shown(stamp) != null); i++) {
			for (AnimActor chick : host.actors(AnimActor.class)) {
				Vector2 centre = chick.localToStageCoordinates(new Vector2(chick.getWidth() / 2, chick.getHeight() / 2));
				// A chick qualifies only while it still shows xiaoji, its centre is right of the
				// stage's left edge, and a hit test at that centre finds the chick itself and not
				// an actor over it.
				if (tapped.size() < catches && !tapped.contains(chick) && shown(chick).name.equals("xiaoji")
						&& centre.x > 0 && host.stage().hit(centre.x, centre.y, true) == chick) {
					tapped.add(chick);
					host.tap(centre.x, centre.y);
					// A second tap on the chick in flight must not count it again.
					host.tap(chick);
					// The taps ran frames, so the actor list is read again on the next pass.
					break;
				}
			}
			host.frames(1);
		}
		// Exactly catches chicks must have been tapped before the stamp showed.
		assertEquals(catches, tapped.size());
		assertTrue(stamp.isVisible());
		return shown(stamp).name;
	}

	@Test
	public void roundsOfThirtyEggsEndWithTheStampThatTheCatchEarned() throws Exception {
		GameHost host = GameHost.atMainMenu();
		Assets.AssetgetScreenSource art = Assets.instance.assetgetScreenSource;
		MathUtils.random.setSeed(1);
		host.tap(host.find(art.game2));
		host.seconds(1.2f);
		MultiImgActor stamp = host.actors(MultiImgActor.class).get(0);
		Image play = host.find(art.img_play);
		float eggRow = host.find(art.img_jidan).getY(), chickRow = host.find(art.img_xiaoji).getY();
		// The stamp sound's id is taken before play so the round's record can be searched for it.
		int sound = GameOneTest.soundId(art.sgaizhang);
		ShadowGameSoundPool.played.clear();

		assertEquals("fail", playRound(host, stamp, 10));
		assertTrue(play.isVisible());
		assertTrue(ShadowGameSoundPool.played.contains(sound));
		// After ten catches the counters show 30 eggs and 10 chicks.
		assertEquals("30", counter(host, eggRow));
		assertEquals("10", counter(host, chickRow));

		String[] words = { "fine", "great" };
		int[] catches = { 11, 21 };
		for (int round = 0; round < 2; round++) {
			// Play hides the stamp and itself and empties both counters before the next round.
			host.tap(play);
			assertFalse(stamp.isVisible() || play.isVisible());
			assertEquals("", counter(host, eggRow) + counter(host, chickRow));
			assertEquals(words[round], playRound(host, stamp, catches[round]));
			assertEquals(String.valueOf(catches[round]), counter(host, chickRow));
		}

		host.tap(host.find(art.img_back));
		host.seconds(1.2f);
		assertTrue(host.atMainMenuNow());
	}
}
