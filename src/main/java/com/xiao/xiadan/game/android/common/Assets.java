/*
 * Loads the game's sounds, texture atlases and textures through one libGDX AssetManager held by a
 * single shared instance, then exposes them as ready objects. The calls must run in order: init()
 * queues every file, then finishUpdate() blocks or update()/updateToShortEnd() poll until loading
 * is done, and only then may genResourceshortTime() build the AssetgetScreenSource holder. That
 * holder's constructor fetches each asset with get(), which libGDX refuses for assets not yet
 * loaded. assetAllResourceOnce() runs the whole sequence at once, and dispose() releases the
 * manager so a later init() starts fresh.
 */
package com.xiao.xiadan.game.android.common;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable {
	public static final String TAG = Assets.class.getName();
	public static Assets instance = new Assets();
	public AssetgetScreenSource assetgetScreenSource;
	public AssetgetPic assetgetPic;

	private AssetManager mAssetManager;

	public void init() {
		// The manager is created lazily under a lock, so it is created again after dispose(); the
		// load calls below run outside the lock.
		synchronized (AssetManager.class) {
			if (mAssetManager == null)
				mAssetManager = new AssetManager();
		}
		// 音乐
		mAssetManager.load("music/down_egg.m4a", Sound.class);
		mAssetManager.load("music/egg_broke.m4a", Sound.class);
		mAssetManager.load("music/big.m4a", Sound.class);
		mAssetManager.load("music/litter.m4a", Sound.class);
		mAssetManager.load("music/click.mp3", Sound.class);
		mAssetManager.load("music/gaizhang.ogg", Sound.class);

		// Atlases are looked up later by region name, so renaming a region in an atlas file must
		// be matched in AssetgetScreenSource.
		mAssetManager.load("atlas/game.atlas", TextureAtlas.class);
		mAssetManager.load("atlas/gaizhang.atlas", TextureAtlas.class);
		mAssetManager.load("jidan.png", Texture.class);
		mAssetManager.load("xiaoji.png", Texture.class);

		mAssetManager.load("play.png", Texture.class);

		mAssetManager.load("more_game.png", Texture.class);
		mAssetManager.load("atlas/moreapp.atlas", TextureAtlas.class);
		mAssetManager.load("useragreement.png", Texture.class);
		mAssetManager.load("privacy.png", Texture.class);
		mAssetManager.load("feedback.png", Texture.class);
		mAssetManager.load("tuiaicon1.png", Texture.class);
		mAssetManager.load("tuiaicon2.png", Texture.class);

		// back.png is queued last and is the file updateToShortEnd() polls for.
		mAssetManager.load("back.png", Texture.class);
	}

	/**
	 * Queue, block, then build: building the holders before finishUpdate() would call get() on
	 * assets that are not loaded.
	 */
	public void assetAllResourceOnce() {
		init();
		finishUpdate();
		genResourceshortTime();
		genResourceLongTime();
	}

	/**
	 * 阻塞直到加载队列里的资源全部加载完毕。
	 */
	public void finishUpdate() {
		// Requires init() to have run first, since mAssetManager is otherwise null.
		mAssetManager.finishLoading();
	}

	/**
	 * 增量更新资源，全部加载完毕返回true
	 */
	public Boolean update() {
		// Returns false when there is no manager, so a caller polling before init() or after
		// dispose() never sees completion.
		if (mAssetManager != null)
			return mAssetManager.update();
		else
			return false;
	}

	/**
	 * 增量更新资源，back.png 加载完毕时返回true
	 */
	public boolean updateToShortEnd() {

		// Advances loading one step per call and then checks only back.png; other queued files are
		// not checked here.
		mAssetManager.update();
		if (mAssetManager.isLoaded("back.png", Texture.class))
			return true;
		return false;
	}

	/**
	 * 加载资源的GdxObj类
	 */
	public void genResourceshortTime() {
		// Each call replaces the holder with a new one built from the assets already loaded.
		assetgetScreenSource = new AssetgetScreenSource();

	}

	/**
	 * Every field is final and is set once from the manager, so the sounds and regions belong to
	 * the manager and stop being usable after dispose().
	 */
	public class AssetgetScreenSource {
		public final Sound sClick;
		public final Sound sDown;
		public final Sound sBroke;
		public final Sound sDaji;
		public final Sound sXiaoji;
		public final Sound sgaizhang;

		public final TextureAtlas gametlas;
		public final TextureAtlas gaizhangatlas;
		public final TextureRegion img_back;
		public final TextureRegion img_jidan;
		public final TextureRegion img_xiaoji;
		public final TextureRegion game_bg;
		public final TextureRegion mainmenu_bg;
		public final TextureRegion img_play;
		public final TextureRegion game1, game2;
		public final TextureRegion more_game;// 更多游戏按钮

		public final TextureAtlas moreappaltas;
		public final TextureRegion more_app;// 更多应用按钮
		public final TextureRegion more_bg;// 更多应用背景
		public final TextureRegion more_close;// 更多应用关闭
		public final TextureRegion moreapp1, moreapp2, moreapp3, moreapp4, moreapp5, moreapp6, moreapp7, moreapp8,
				moreapp9;

		public final TextureRegion useragreement;// 用户协议
		public final TextureRegion privacy; // 隐私说明
		public final TextureRegion feedback;// 意见反馈
		public final TextureRegion tuia1;// 推广
		public final TextureRegion tuia2;

		public AssetgetScreenSource() {
			sClick = mAssetManager.get("music/click.mp3", Sound.class);
			sDown = mAssetManager.get("music/down_egg.m4a", Sound.class);
			sBroke = mAssetManager.get("music/egg_broke.m4a", Sound.class);
			sDaji = mAssetManager.get("music/big.m4a", Sound.class);
			sXiaoji = mAssetManager.get("music/litter.m4a", Sound.class);
			sgaizhang = mAssetManager.get("music/gaizhang.ogg", Sound.class);

			gametlas = mAssetManager.get("atlas/game.atlas", TextureAtlas.class);
			// findRegion gives null when the atlas has no region of that name.
			game_bg = gametlas.findRegion("game_bg");
			mainmenu_bg = gametlas.findRegion("mainmenu_bg");
			// Wrapping a whole Texture gives a region that covers the full image.
			img_back = new TextureRegion(mAssetManager.get("back.png", Texture.class));
			img_jidan = new TextureRegion(mAssetManager.get("jidan.png", Texture.class));
			img_xiaoji = new TextureRegion(mAssetManager.get("xiaoji.png", Texture.class));

			gaizhangatlas = mAssetManager.get("atlas/gaizhang.atlas", TextureAtlas.class);

			img_play = new TextureRegion(mAssetManager.get("play.png", Texture.class));
			game1 = gametlas.findRegion("menu1");
			game2 = gametlas.findRegion("menu2");
			more_game = new TextureRegion(mAssetManager.get("more_game.png", Texture.class));

			moreappaltas = mAssetManager.get("atlas/moreapp.atlas", TextureAtlas.class);
			more_app = moreappaltas.findRegion("more_app");
			more_bg = moreappaltas.findRegion("more_bg");
			more_close = moreappaltas.findRegion("more_close");
			moreapp1 = moreappaltas.findRegion("moreapp1");
			moreapp2 = moreappaltas.findRegion("moreapp2");
			moreapp3 = moreappaltas.findRegion("moreapp3");
			moreapp4 = moreappaltas.findRegion("moreapp4");
			moreapp5 = moreappaltas.findRegion("moreapp5");
			moreapp6 = moreappaltas.findRegion("moreapp6");
			moreapp7 = moreappaltas.findRegion("moreapp7");
			moreapp8 = moreappaltas.findRegion("moreapp8");
			moreapp9 = moreappaltas.findRegion("moreapp9");

			useragreement = new TextureRegion(mAssetManager.get("useragreement.png", Texture.class));
			privacy = new TextureRegion(mAssetManager.get("privacy.png", Texture.class));
			feedback = new TextureRegion(mAssetManager.get("feedback.png", Texture.class));
			tuia1 = new TextureRegion(mAssetManager.get("tuiaicon1.png", Texture.class));
			tuia2 = new TextureRegion(mAssetManager.get("tuiaicon2.png", Texture.class));
		}

	}

	/**
	 * 长期加载的资源
	 */
	public void genResourceLongTime() {

		assetgetPic = new AssetgetPic();

	}

	/**
	 * Holds no assets; genResourceLongTime() only creates an empty instance.
	 */
	public class AssetgetPic {
	}

	/**
	 * Private, so the static instance field is the only Assets object.
	 */
	private Assets() {
	}

	@Override
	public void dispose() {

		// Disposing the manager unloads every asset it loaded; nulling it lets init() build a new
		// one.
		mAssetManager.dispose();
		mAssetManager = null;

	}

}
