package com.xiao.xiadan.game.android.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Actor that shows one of several images, chosen by play(index). It shows nothing before the first
 * play.
 */
public class MultiImgActor extends Actor {

	private final Array<TextureAtlas.AtlasRegion> regions;
	private TextureRegion current;

	public MultiImgActor(Array<TextureAtlas.AtlasRegion> regions) {
		this.regions = regions;
	}

	/**
	 * Shows image index and makes the actor visible again.
	 */
	public void play(int index) {
		current = regions.get(index);
		setVisible(true);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (current == null)
			return;
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(current, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
	}
}
