/*
 * Creates a factory and hands out one of three transitions chosen at random.
 */
package com.xiao.xiadan.game.android.transitions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

public class ScreenTransitionFactory {

	private static ScreenTransitionFactory factory;

	private ScreenTransitionFactory() {
	}

	public static ScreenTransitionFactory getInstansce() {
		synchronized (ScreenTransitionFactory.class) {
			// Every call builds a new factory and overwrites the static field, so no instance is
			// reused.
			factory = new ScreenTransitionFactory();
			return factory;
		}
	}

	/**
	 * 返回一个随机的屏幕切换特效
	 */
	public ScreenTransition getRandomScreenTransition() {
		// MathUtils.random(1, 3) includes both ends, so one of the three branches always returns
		// and the last fade is not reached.
		int i = MathUtils.random(1, 3);
		if (i == 1) {
			return ScreenTransitionFade.init(1);
		} else if (i == 2) {
			return ScreenTransitionSlice.init(2, 3, 10, Interpolation.pow5Out);
		} else if (i == 3) {
			return ScreenTransitionSlide.init(2, 1, true, Interpolation.pow5In);
		}
		return new ScreenTransitionFade();
	}

}
