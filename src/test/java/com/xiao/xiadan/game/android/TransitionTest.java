/*
 * Checks the screen transitions by rendering them through a recording batch, so each test compares
 * the textures, positions, colour alpha and flip that a transition draws at a chosen progress. The
 * first test covers the fixed fade, slide and slice picks and the random factory. The second runs
 * a transition inside the game loop and checks that input is held back until the next screen takes
 * over.
 */
package com.xiao.xiadan.game.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.xiao.xiadan.game.android.common.Assets;
import com.xiao.xiadan.game.android.common.MyTransition;
import com.xiao.xiadan.game.android.transitions.ScreenTransition;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionFactory;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionFade;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionSlice;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionSlide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
	private Texture current, next;

	/** What transition draws at alpha: each texture with its x, y, colour alpha and flipY. */
	private List<Object> draw(ScreenTransition transition, float alpha) {
		List<Object> calls = new ArrayList<>();
		transition.render(GameHost.recorder(calls), current, next, alpha);
		return calls;
	}

	/**
	 * Builds the record of one opaque, flipped draw at x and y, in the layout that draw returns.
	 */
	private static Object[] at(Texture texture, float x, float y) {
		return new Object[] { texture, x, y, 1f, true };
	}

	@Test
	public void fadeSlideAndSliceDrawTheSwitchFromTheCurrentScreenToTheNext() throws Exception {
		// A host is made first so libGDX is ready before any texture is created.
		new GameHost(new Intent());
		current = new Texture(80, 160, Pixmap.Format.RGB888);
		next = new Texture(80, 160, Pixmap.Format.RGB888);

		ScreenTransition fade = MyTransition.getScreenTransition(3);
		assertEquals(1.1f, fade.getDuration(), 0);
		// At 0.25 the fade draws the current screen fully opaque, then the next screen at alpha
		// 0.25.
		assertArrayEquals(new Object[] { at(current, 0, 0), new Object[] { next, 0f, 0f, 0.25f, true } },
				draw(fade, 0.25f).toArray());

		ScreenTransition slide = MyTransition.getScreenTransition(1);
		assertEquals(1.1f, slide.getDuration(), 0);
		Object[] enter = (Object[]) draw(slide, 0).get(1);
		// The slide direction is not fixed, so at the start the entering screen is one full width
		// (80) or one full height (160) away.
		assertTrue(Math.abs((float) enter[1]) == 80 || Math.abs((float) enter[2]) == 160);
		assertArrayEquals(new Object[] { at(current, 0, 0), at(next, 0, 0) }, draw(slide, 1).toArray());

		ScreenTransition slice = MyTransition.getScreenTransition(2);
		List<Object> start = draw(slice, 0), end = draw(slice, 1);
		// One draw of the current screen plus eight slices, each 80 / 8 = 10 pixels wide; at the
		// start the even slices wait below (-160) and the odd ones above (160).
		assertEquals(9, start.size());
		for (int i = 0; i < 8; i++) {
			assertArrayEquals(at(next, i * 10, i % 2 == 0 ? -160 : 160), (Object[]) start.get(i + 1));
			assertArrayEquals(at(next, i * 10, 0), (Object[]) end.get(i + 1));
		}

		Map<Class<?>, Float> durations = new HashMap<>();
		// Two hundred picks are expected to cover all three transition kinds that the map must
		// equal.
		for (int i = 0; i < 200; i++) {
			ScreenTransition random = ScreenTransitionFactory.getInstansce().getRandomScreenTransition();
			durations.put(random.getClass(), random.getDuration());
			if (random instanceof ScreenTransitionSlide) {
				// A random slide draws the next screen first, then moves the current one out to x
				// = -80 by alpha 1.
				assertArrayEquals(new Object[] { at(next, 0, 0), at(current, 0, 0) }, draw(random, 0).toArray());
				assertArrayEquals(at(current, -80, 0), (Object[]) draw(random, 1).get(1));
			}
		}
		assertEquals(Map.of(ScreenTransitionFade.class, 1f, ScreenTransitionSlice.class, 2f,
				ScreenTransitionSlide.class, 2f), durations);
		assertEquals(2, MyTransition.getScreenTransition().getDuration(), 0);
	}

	@Test
	public void gameDrawsTheTransitionThenHandsTheInputToTheNextScreen() throws Exception {
		GameHost host = GameHost.atMainMenu();
		List<Float> alphas = new ArrayList<>();
		ScreenTransition slide = MyTransition.getScreenTransition(1);
		host.launcher.game.setScreen(new GameScreen(host.launcher.game), new ScreenTransition() {
			public float getDuration() {
				return slide.getDuration();
			}

			public void render(SpriteBatch batch, Texture currentScreen, Texture nextScreen, float alpha) {
				assertTrue(currentScreen != nextScreen);
				alphas.add(alpha);
				slide.render(batch, currentScreen, nextScreen, alpha);
			}
		});
		// One second is shorter than the 1.1 second slide, so the transition is still running and
		// no input processor is set.
		host.seconds(1);
		assertNull(Gdx.input.getInputProcessor());
		assertTrue(alphas.size() > 25 && alphas.get(0) > 0 && alphas.get(alphas.size() - 1) < 1);
		for (int i = 1; i < alphas.size(); i++)
			assertTrue(alphas.get(i) > alphas.get(i - 1));
		// This passes the 1.1 seconds, so the next screen is shown and its back image can be
		// found.
		host.seconds(0.2f);
		assertNotNull(host.find(Assets.instance.assetgetScreenSource.img_back));
	}
}
