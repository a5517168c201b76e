/*
 * Drives the first game through GameHost: a tap on the menu's game1 entry, then taps on the stage
 * that make the hen lay eggs, then an egg that turns into a chick that walks off. It checks what
 * the actors draw, the egg counter and the sounds heard. The helpers read an actor's region from a
 * recording batch, rebuild the counter from its visible digit actors, and learn each sound's id by
 * playing it once.
 */
package com.xiao.xiadan.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.xiao.xiadan.game.android.Actor.AnimActor;
import com.xiao.xiadan.game.android.Actor.MultiImgActor;
import com.xiao.xiadan.game.android.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameOneTest {

	/**
	 * The first thing drawn is the actor's region, since both actor types draw a single region per
	 * draw call; null while the actor draws nothing.
	 */
	static AtlasRegion shown(Actor actor) {
		List<Object> drawn = GameHost.drawn(actor);
		return drawn.isEmpty() ? null : (AtlasRegion) drawn.get(0);
	}

	/** The digits that the visible counter actors at height y show, left to right. */
	static String counter(GameHost host, float y) {
		// Each digit is a MultiImgActor whose shown region index is the digit; hidden actors and
		// those drawing nothing are left out, so unused leading places add no zeros.
		StringBuilder digits = new StringBuilder();
		host.actors(MultiImgActor.class).stream().filter(a -> a.isVisible() && a.getY() == y && shown(a) != null)
				.sorted((a, b) -> Float.compare(a.getX(), b.getX())).forEach(a -> digits.append(shown(a).index));
		return digits.toString();
	}

	/**
	 * Playing on a cleared record makes the first entry the id the pool gave this sound; the
	 * record still holds it afterwards, so callers clear it again.
	 */
	static int soundId(Sound sound) {
		ShadowGameSoundPool.played.clear();
		sound.play();
		return ShadowGameSoundPool.played.get(0);
	}

	@Test
	public void tapLaysAnEggThatHatchesAChickWalkingOffWithTheirSounds() throws Exception {
		GameHost host = GameHost.atMainMenu();
		Assets.AssetgetScreenSource art = Assets.instance.assetgetScreenSource;
		// Ids in the order a round should play them: the menu click, the tap's two sounds, then
		// the two that come with the egg breaking and the chick.
		List<Integer> sounds = Arrays.asList(soundId(art.sClick), soundId(art.sDown), soundId(art.sDaji),
				soundId(art.sBroke), soundId(art.sXiaoji));
		ShadowGameSoundPool.played.clear();
		host.tap(host.find(art.game1));
		// 1.2 s covers the fade into the game screen; the hen is the first AnimActor there.
		host.seconds(1.2f);
		AnimActor hen = host.actors(AnimActor.class).get(0);
		assertEquals("daji1", shown(hen).name);

		// A tap at stage point (300, 700) moves the hen to x 300 showing daji2, lays an egg
		// centred on the tap, and sets the counter to 1.
		host.tap(300, 700);
		assertEquals(300, hen.getX() + hen.getWidth() / 2, 0.5f);
		assertEquals("daji2", shown(hen).name);
		MultiImgActor egg = host.actors(MultiImgActor.class).stream().filter(a -> shown(a).name.equals("dan"))
				.findFirst().get();
		assertEquals(300, egg.getX() + egg.getWidth() / 2, 0.5f);
		assertEquals(700, egg.getY() + egg.getHeight() / 2, 0.5f);
		assertEquals(0, shown(egg).index);
		assertEquals("1", counter(host, host.find(art.img_jidan).getY()));
		// One second later the hen is back on daji1 and three sounds have played.
		host.seconds(1);
		assertEquals("daji1", shown(hen).name);
		assertEquals(sounds.subList(0, 3), ShadowGameSoundPool.played);

		// After 3.6 s more the egg shows its second region; a second after that it is hidden and a
		// chick showing xiaoji has appeared, moving left.
		host.seconds(3.6f);
		assertEquals(1, shown(egg).index);
		host.seconds(1);
		assertFalse(egg.isVisible());
		AnimActor chick = host.actors(AnimActor.class).stream().filter(a -> a != hen).findFirst().get();
		assertEquals("xiaoji", shown(chick).name);
		float x = chick.getX();
		host.seconds(0.5f);
		assertTrue(chick.getX() < x);
		assertEquals(sounds, ShadowGameSoundPool.played);

		// Back returns to the menu through the same fade.
		host.key(Keys.BACK);
		host.seconds(1.2f);
		assertTrue(host.atMainMenuNow());
	}

	@Test
	public void eggCounterShowsUpToThreeDigitsWithoutLeadingZeros() throws Exception {
		GameHost host = GameHost.atMainMenu();
		host.tap(host.find(Assets.instance.assetgetScreenSource.game1));
		host.seconds(1.2f);
		float y = host.find(Assets.instance.assetgetScreenSource.img_jidan).getY();
		// Each tap lays one egg; 9, 10 and 100 sit on each side of the steps to two and three
		// digits, and 105 shows counting goes on past 100.
		for (int eggs = 1; eggs <= 105; eggs++) {
			host.tap(500, 500);
			if (eggs == 9 || eggs == 10 || eggs == 100)
				assertEquals(String.valueOf(eggs), counter(host, y));
		}
		assertEquals("105", counter(host, y));
	}
}
