package com.xiao.xiadan.game.android;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.xiao.xiadan.game.android.common.Assets;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs AndroidLauncher as Android would and plays the GL thread's part on its game view: a
 * 1080x1920 surface and one frame every 33 ms of the clock.
 */
class GameHost {
	static final int W = 1080, H = 1920;
	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher launcher;
	final AndroidGraphics graphics;
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);

	GameHost(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
		launcher = controller.get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		graphics.onSurfaceChanged(gl, W, H);
	}

	/** Starts the launcher and runs it until the main menu shows. */
	static GameHost atMainMenu() throws Exception {
		GameHost host = new GameHost(new Intent());
		host.untilMainMenu();
		return host;
	}

	/** Plays frames until the main menu shows; loading runs partly on libGDX's own thread. */
	void untilMainMenu() throws InterruptedException {
		for (int i = 0; i < 2000 && !atMainMenuNow(); i++) {
			frames(1);
			Thread.sleep(5);
		}
	}

	boolean atMainMenuNow() {
		return stage() != null && find(Assets.instance.assetgetScreenSource.mainmenu_bg) != null;
	}

	/** Waits up to 5 s for what another thread does. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper(33, MILLISECONDS);
			graphics.onDrawFrame(gl);
		}
		// Runs what the frames handed to Android.
		ShadowLooper.idleMainLooper();
	}

	void seconds(float s) {
		frames((int) Math.ceil(s / 0.033f));
	}

	/** The stage of the screen that has the input, or null while none has it. */
	Stage stage() {
		Object input = Gdx.input.getInputProcessor();
		return input instanceof InputMultiplexer ? (Stage) ((InputMultiplexer) input).getProcessors().first() : null;
	}

	<T extends Actor> List<T> actors(Class<T> type) {
		List<T> found = new ArrayList<>();
		if (stage() != null)
			collect(stage().getRoot().getChildren(), type, found);
		return found;
	}

	private static <T extends Actor> void collect(Array<Actor> children, Class<T> type, List<T> found) {
		for (Actor actor : children) {
			if (type.isInstance(actor))
				found.add(type.cast(actor));
			if (actor instanceof Group)
				collect(((Group) actor).getChildren(), type, found);
		}
	}

	/** The image on the current stage that shows region, or null. */
	Image find(TextureRegion region) {
		for (Image image : actors(Image.class))
			if (((TextureRegionDrawable) image.getDrawable()).getRegion() == region)
				return image;
		return null;
	}

	void touch(int action, float stageX, float stageY) {
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stageX, H - stageY, 0));
	}

	void tap(float stageX, float stageY) {
		touch(MotionEvent.ACTION_DOWN, stageX, stageY);
		frames(1);
		touch(MotionEvent.ACTION_UP, stageX, stageY);
		frames(1);
	}

	void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(centre.x, centre.y);
	}

	void key(int keyCode) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	/** The banner in the launcher's layout, or null when it is not there. */
	UnifiedBannerView banner() {
		ViewGroup layout = (ViewGroup) graphics.getView().getParent();
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof UnifiedBannerView)
				return (UnifiedBannerView) layout.getChildAt(i);
		return null;
	}

	/** What actor draws: each region, or texture with its position, in drawing order. */
	static List<Object> drawn(Actor actor) {
		List<Object> calls = new ArrayList<>();
		actor.draw(recorder(calls), 1);
		return calls;
	}

	static SpriteBatch recorder(List<Object> calls) {
		return new SpriteBatch(1) {
			@Override
			public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
					float height, float scaleX, float scaleY, float rotation) {
				calls.add(region);
			}

			@Override
			public void draw(Texture texture, float x, float y, float originX, float originY, float width,
					float height, float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth,
					int srcHeight, boolean flipX, boolean flipY) {
				// + 0f turns -0.0 into 0.0, which draws the same.
				calls.add(new Object[] { texture, x + 0f, y + 0f, getColor().a, flipY });
			}
		};
	}
}
