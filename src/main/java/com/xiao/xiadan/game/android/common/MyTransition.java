/*
 * Returns a screen transition chosen at random or by a type number from slide, slice and fade.
 */
package com.xiao.xiadan.game.android.common;

import com.badlogic.gdx.math.Interpolation;
import com.xiao.xiadan.game.android.transitions.ScreenTransition;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionFade;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionSlice;
import com.xiao.xiadan.game.android.transitions.ScreenTransitionSlide;

public class MyTransition {

	/**
	 * 该方法返回一个随机的切换效果
	 */
	public static ScreenTransition getScreenTransition() {
		// Math.random()*3+1 lies in [1,4), so the cast gives 1, 2 or 3 and the null return is not
		// reached; slide direction likewise gets 1 to 4.
		int i = (int) (Math.random() * 3 + 1);
		if (i == 1)
			return ScreenTransitionSlide.init(2, (int) (Math.random() * 4 + 1), false, Interpolation.pow5Out);
		else if (i == 2)
			return ScreenTransitionSlice.init(2, 3, 8, Interpolation.pow5Out);
		else if (i == 3)
			return ScreenTransitionFade.init(2);
		return null;

	}

	/**
	 * 切换效果类型 TransitionType=【1=滑动，2=砍成分块3=渐隐】
	 */
	public static ScreenTransition getScreenTransition(int type) {

		// Types other than 1, 2 or 3 return null, so callers must pass a valid type; these
		// durations are 1.1 rather than 2.
		if (type == 1)

			return ScreenTransitionSlide.init(1.1f, (int) (Math.random() * 4 + 1), false, Interpolation.pow5Out);
		else if (type == 2)
			return ScreenTransitionSlice.init(1.1f, 3, 8, Interpolation.pow5Out);
		else if (type == 3)
			return ScreenTransitionFade.init(1.1f);
		return null;

	}

}
