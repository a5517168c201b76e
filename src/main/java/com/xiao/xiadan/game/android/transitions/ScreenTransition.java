/*
 * Transitions report a duration and draw the current and next screen textures for a given alpha.
 */
package com.xiao.xiadan.game.android.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {
	public float getDuration ();

	public void render (SpriteBatch batch, Texture currentScreen, Texture nextScreen, float alpha);
}
