/*
 * Builds the main menu as a scene2d Stage in a fixed 1080 by 1920 virtual space stretched to the
 * window. show creates every image, lays them out and wires them to two touch listeners: listen
 * serves the game entries and the more-apps panel, listen2 the terms, privacy and feedback
 * buttons. Each listener plays the click sound and a scale pulse on press, then on release picks
 * its action by comparing the touched actor, either switching screens or calling the Android-side
 * backCallback. The back key is caught by the InputMultiplexer that getInputProcessor returns and
 * sent on that same callback.
 */
package com.xiao.xiadan.game.android;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.xiao.xiadan.game.android.common.AbstractBaseGame;
import com.xiao.xiadan.game.android.common.AbstractBaseScreen;
import com.xiao.xiadan.game.android.common.Assets;
import com.xiao.xiadan.game.android.common.MyTransition;

public class MainScreen extends AbstractBaseScreen {

	private Image main_bg;
	private M mainGame;
	private Image img_menu1, img_menu2;
	Image more_app;
	Image more_bg, more_close;
	Image moreapp1, moreapp2, moreapp3, moreapp4, moreapp5, moreapp6,
			moreapp7, moreapp8, moreapp9;

	Image useragreement, privacy;
	Image feedback;


	Group moreappGroup;
	public MainScreen(AbstractBaseGame game) {
		super(game);
		mainGame = (M) game;

	}

	@Override
	public void render(float delta) {
		// Clears to light cyan each frame; stage.act() with no argument advances actions by the
		// frame's own delta time.
		Gdx.gl.glClearColor(0.75f, 1, 0.98f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Creates fresh actors on every call, so each show() rebuilds the menu from the loaded
	 * textures. Layout uses the 1080 by 1920 coordinates, with y counted up from the bottom.
	 */
	public void getAssertManagerResoure() {
		main_bg = new Image(Assets.instance.assetgetScreenSource.mainmenu_bg);
		main_bg.setPosition(0, 0);

		img_menu1 = new Image(Assets.instance.assetgetScreenSource.game1);
		// Centred on the screen: x = 540 - width/2, y = 960 - height/2. img_menu2 shares that x
		// but centres on a third of the height, y = 640 - height/2, so it sits below.
		img_menu1.setPosition(M.WIDTH / 2 - img_menu1.getWidth() / 2, M.HEIGHT
				/ 2 - img_menu1.getHeight() / 2);

		img_menu2 = new Image(Assets.instance.assetgetScreenSource.game2);
		img_menu2.setPosition(M.WIDTH / 2 - img_menu2.getWidth() / 2, M.HEIGHT
				/ 3 - img_menu2.getHeight() / 2);

		more_app = new Image(Assets.instance.assetgetScreenSource.more_app);
		// Top-left corner, 30 in from the left and 20 below the top edge.
		more_app.setPosition(30, M.HEIGHT - 20 - more_app.getHeight());

		more_bg = new Image(Assets.instance.assetgetScreenSource.more_bg);
		more_bg.setPosition(0, 0);

		more_close = new Image(
				Assets.instance.assetgetScreenSource.more_close);
		// Pinned to the panel's top-right: 8 in from the screen's right edge and 20 below the top
		// of more_bg, which starts at y 0.
		more_close.setPosition(M.WIDTH - more_close.getWidth() - 8, more_bg
				.getHeight()
				- more_close.getHeight()
				- 20);

		moreapp1 = new Image(Assets.instance.assetgetScreenSource.moreapp1);
		moreapp2 = new Image(Assets.instance.assetgetScreenSource.moreapp2);
		moreapp3 = new Image(Assets.instance.assetgetScreenSource.moreapp3);
		moreapp4 = new Image(Assets.instance.assetgetScreenSource.moreapp4);
		moreapp5 = new Image(Assets.instance.assetgetScreenSource.moreapp5);
		moreapp6 = new Image(Assets.instance.assetgetScreenSource.moreapp6);
		moreapp7 = new Image(Assets.instance.assetgetScreenSource.moreapp7);
		moreapp8 = new Image(Assets.instance.assetgetScreenSource.moreapp8);
		moreapp9 = new Image(Assets.instance.assetgetScreenSource.moreapp9);
		// moreapp2 is the centre cell and the others hang off it with 30-unit gaps, forming a 3 by
		// 3 grid read left to right, top to bottom, so moreapp1 to moreapp9 match store indexes 0
		// to 8.
		moreapp2.setPosition(M.WIDTH / 2 - moreapp2.getWidth() / 2, M.HEIGHT
				/ 2 - moreapp2.getHeight() / 2);
		moreapp1.setPosition(moreapp2.getX() - moreapp1.getWidth() - 30, moreapp2.getY());
		moreapp3.setPosition(moreapp2.getX() + moreapp2.getWidth() + 30, moreapp2.getY());
		moreapp4.setPosition(moreapp1.getX(), moreapp1.getY() - moreapp4.getHeight() - 30);
		moreapp5.setPosition(moreapp2.getX(), moreapp2.getY() - moreapp5.getHeight() - 30);
		moreapp6.setPosition(moreapp3.getX(), moreapp3.getY() - moreapp6.getHeight() - 30);
		moreapp7.setPosition(moreapp4.getX(), moreapp4.getY() - moreapp7.getHeight() - 30);
		moreapp8.setPosition(moreapp5.getX(), moreapp5.getY() - moreapp8.getHeight() - 30);
		moreapp9.setPosition(moreapp6.getX(), moreapp6.getY() - moreapp9.getHeight() - 30);

		// 添加到moreappGroup
		moreappGroup = new Group();
		moreappGroup.addActor(more_bg);
		moreappGroup.addActor(more_close);
		moreappGroup.addActor(moreapp1);
		moreappGroup.addActor(moreapp2);
		moreappGroup.addActor(moreapp3);
		moreappGroup.addActor(moreapp4);
		moreappGroup.addActor(moreapp5);
		moreappGroup.addActor(moreapp6);
		moreappGroup.addActor(moreapp7);
		moreappGroup.addActor(moreapp8);
		moreappGroup.addActor(moreapp9);


		useragreement = new Image(
				Assets.instance.assetgetScreenSource.useragreement);
		privacy = new Image(
				Assets.instance.assetgetScreenSource.privacy);
		// 放大3/2倍
		useragreement.setSize(3.0f /2 *useragreement.getWidth(), 3.0f /2 *useragreement.getHeight());
		privacy.setSize(3.0f /2 *privacy.getWidth(), 3.0f /2 *privacy.getHeight());

		// Sizes are enlarged before positioning so the offsets use the 1.5x size. The pair
		// straddles the centre line with a 20-unit gap: a 150-wide useragreement ends at x 530 and
		// privacy starts at x 550, both 10 below the top.
		useragreement.setPosition(M.WIDTH/2 - useragreement.getWidth() - 10, M.HEIGHT - useragreement.getHeight() - 10);
		privacy.setPosition(M.WIDTH/2 + 10, M.HEIGHT - privacy.getHeight() - 10);
		feedback = new Image(Assets.instance.assetgetScreenSource.feedback);
		// Top-right corner, 20 in from each edge.
		feedback.setPosition(M.WIDTH - feedback.getWidth() - 20, M.HEIGHT-feedback.getHeight() - 20);
	}

	private Stage stage;

	@Override
	public void show() {
		// 隐藏banner广告
		if (mainGame.IsShowBannerAD)
			getGame().adlisten.showBannerAD(false);

		getAssertManagerResoure();
		stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));
		stage.addActor(main_bg);
		stage.addActor(img_menu1);
		stage.addActor(img_menu2);
		img_menu1.addListener(listen);
		img_menu2.addListener(listen);
		// The more-apps button and panel join the stage only when IsShowMoreGame is set; the panel
		// sits above the menu images and stays hidden until more_app is tapped.
		if (mainGame.IsShowMoreGame) {
			stage.addActor(more_app);

			stage.addActor(moreappGroup);
			moreappGroup.setVisible(false);
		}
		// 应用更多特效
		more_app.setOrigin(more_app.getWidth() / 2, more_app.getHeight() / 2);
		// Each cycle waits 5 s, grows to 1.2x over 0.5 s, wiggles by -30, +60, -60, +60 and -30
		// degrees over 0.8 s (net 0, so it ends upright), then shrinks back over 0.5 s: 6.8 s per
		// loop. The origin set above makes scale and spin pivot on the centre.
		more_app.addAction(forever(delay(
				5f,
				sequence(
						scaleTo(1.2f, 1.2f, 0.5f), rotateBy(-30, 0.1f),
						rotateBy(60, 0.2f), rotateBy(-60, 0.2f),
						rotateBy(60, 0.2f), rotateBy(-30, 0.1f),
						scaleTo(1.0f, 1.0f, 0.5f)
				))));
		
		// 添加监听:
		more_app.addListener(listen);
		more_close.addListener(listen);
		moreapp1.addListener(listen);
		moreapp2.addListener(listen);
		moreapp3.addListener(listen);
		moreapp4.addListener(listen);
		moreapp5.addListener(listen);
		moreapp6.addListener(listen);
		moreapp7.addListener(listen);
		moreapp8.addListener(listen);
		moreapp9.addListener(listen);
		// 使用条款和隐私条款
		stage.addActor(useragreement);
		// Added after moreappGroup, these buttons draw above the open panel and still take touches
		// while it shows.
		stage.addActor(privacy);
		useragreement.addListener(listen2);
		privacy.addListener(listen2);
		//添加feedback
		stage.addActor(feedback);
		feedback.addListener(listen2);

		// Only the stage receives input through this multiplexer; keyDown passes straight through.
		inputMul = new InputMultiplexer(stage) {

			@Override
			public boolean keyDown(int keycode) {
				return super.keyDown(keycode);
			}

			@Override
			public boolean keyUp(int keycode) {
				// Back is reported to the Android side as message code 1 and is still handed on to
				// the stage.
				if (Input.Keys.BACK == keycode) {
					game.backCallback.sendBackPressHander();
				}
				return super.keyUp(keycode);
			}
		};

	}

	InputMultiplexer inputMul;

	/**
	 * Returning true from touchDown makes scene2d route the later touchUp to this listener. The
	 * pulse scales to 1.1x and back over 1 s about each actor's origin, which is its bottom-left
	 * corner except for more_app.
	 */
	InputListener listen = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			mainGame.playSoundClick();

			// 按下动画
			SequenceAction action = Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 0.5f),
					Actions.scaleTo(1f, 1f, 0.5f));
			event.getTarget().addAction(action);
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			if (event.getTarget() == img_menu1) {// 第一个按钮,其他按钮在此添加

				// Both game entries switch screens with transition 3, show the banner ad when
				// enabled and store entry index 2 in preferences.
				game.setScreen(new GameScreen(game),
						MyTransition.getScreenTransition(3));
				if (mainGame.IsShowBannerAD)
					getGame().adlisten.showBannerAD(true);
				M.setEntryIndex(2);
			} else if (event.getTarget() == img_menu2) {
				game.setScreen(new GameScreenEx(game),
						MyTransition.getScreenTransition(3));
				if (mainGame.IsShowBannerAD)
					getGame().adlisten.showBannerAD(true);
				M.setEntryIndex(2);
			} else if (event.getTarget() == more_app) {
				moreappGroup.setVisible(true);
			} else if (event.getTarget() == more_close) {
				moreappGroup.setVisible(false);
			} else if (event.getTarget() == moreapp1) {
				// Each grid cell passes its index, 0 to 8, which the Android handler turns into
				// package_names[index].
				game.backCallback.sendMoreGameHander(0);
			} else if (event.getTarget() == moreapp2) {
				game.backCallback.sendMoreGameHander(1);
			} else if (event.getTarget() == moreapp3) {
				game.backCallback.sendMoreGameHander(2);
			} else if (event.getTarget() == moreapp4) {
				game.backCallback.sendMoreGameHander(3);
			} else if (event.getTarget() == moreapp5) {
				game.backCallback.sendMoreGameHander(4);
			} else if (event.getTarget() == moreapp6) {
				game.backCallback.sendMoreGameHander(5);
			} else if (event.getTarget() == moreapp7) {
				game.backCallback.sendMoreGameHander(6);
			} else if (event.getTarget() == moreapp8) {
				game.backCallback.sendMoreGameHander(7);
			} else if (event.getTarget() == moreapp9) {
				game.backCallback.sendMoreGameHander(8);
			}
		}
	};

	/**
	 * Same touch routing as listen, but the press pulse shrinks to 0.8x instead of growing; each
	 * release asks the Android side to show the matching dialog on its own thread.
	 */
	InputListener listen2 = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			mainGame.playSoundClick();
			SequenceAction action = Actions.sequence(
					Actions.scaleTo(0.8f, 0.8f, 0.5f),
					Actions.scaleTo(1.0f, 1.0f, 0.5f));
			event.getTarget().addAction(action);
			return true;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button){
			if(event.getTarget() == useragreement){
				game.backCallback.useragreement();
			}else if(event.getTarget() == privacy){
				game.backCallback.privacy();
			}else if(event.getTarget() == feedback){
				game.backCallback.feedback();
			}
		}
	};
	@Override
	public InputProcessor getInputProcessor() {
		// Null until show() has built the multiplexer.
		return inputMul;
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {
		// stage exists only after show(), so dispose before any show does nothing.
		if (stage != null) {
			stage.dispose();
		}

	}

}
