package com.xiao.xiadan.game.android;

import com.badlogic.gdx.backends.android.AndroidGL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * GPU stand-in: shaders compile, programs link and frame buffers are complete; every other GL call
 * does nothing.
 */
@Implements(AndroidGL20.class)
public class ShadowAndroidGL20 {
	@Implementation
	public void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(0, 1);
	}

	@Implementation
	public void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(0, 1);
	}

	@Implementation
	public int glCheckFramebufferStatus(int target) {
		return 0x8CD5;
	}

	@Implementation
	public String glGetString(int name) {
		return "";
	}
}
