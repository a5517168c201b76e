package com.xiao.xiadan.game.android.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that plays one of two animations: ANIM1 the first, ANIM2 the second.
 */
public class AnimActor extends Actor {

	public enum ANIM_STATE {
		ANIM1, ANIM2
	}

	public enum ANIM_MODE {
		PLAY_LOOP, PLAY_ONCE
	}

	private final Animation<TextureRegion> anim1, anim2;
	private Animation<TextureRegion> current;
	private ANIM_MODE mode;
	private AnimCallBack callBack;
	private float stateTime;

	public AnimActor(Animation<TextureRegion> anim1) {
		this(anim1, null);
	}

	public AnimActor(Animation<TextureRegion> anim1, Animation<TextureRegion> anim2) {
		this.anim1 = anim1;
		this.anim2 = anim2;
	}

	public void playAnim(ANIM_STATE state, ANIM_MODE mode) {
		playAnim(state, mode, null);
	}

	/**
	 * Starts the animation from its first frame. With PLAY_ONCE it stops on the last frame and then
	 * calls callBack once; the callback may start another animation.
	 */
	public void playAnim(ANIM_STATE state, ANIM_MODE mode, AnimCallBack callBack) {
		current = state == ANIM_STATE.ANIM2 ? anim2 : anim1;
		this.mode = mode;
		this.callBack = callBack;
		stateTime = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (current == null)
			return;
		stateTime += delta;
		if (mode == ANIM_MODE.PLAY_ONCE && callBack != null && current.isAnimationFinished(stateTime)) {
			AnimCallBack done = callBack;
			callBack = null;
			done.animCallBack();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (current == null)
			return;
		TextureRegion frame = current.getKeyFrame(stateTime, mode == ANIM_MODE.PLAY_LOOP);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(frame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
	}
}
