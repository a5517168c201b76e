package com.xiao.xiadan.game.android;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

/** Sound pool whose loads from asset files get ids of their own, and which lists what it played. */
@Implements(SoundPool.class)
public class ShadowGameSoundPool extends ShadowSoundPool {
	static final List<Integer> played = new ArrayList<>();
	private static int lastId;

	@Implementation
	protected int _load(FileDescriptor fd, long offset, long length, int priority) {
		return ++lastId;
	}

	@Implementation
	@Override
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate,
			int playerIId) {
		played.add(soundID);
		return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
	}
}
