/*
 * Runs the play screen of an egg-laying game on a scene2d stage. Each touch away from the back
 * button moves the hen to the touch point, lays an egg there and raises an on-screen counter.
 * show() must run first, because it builds the actors through getAssertManagerResoure and creates
 * both the stage and the input multiplexer that getInputProcessor returns. Each egg then runs a
 * chain of timed actions: it waits, wobbles, cracks and turns into a chick that walks off the left
 * edge. The back button and the device back key both switch to MainScreen.
 */
package com.xiao.xiadan.game.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.xiao.xiadan.game.android.Actor.AnimActor;
import com.xiao.xiadan.game.android.Actor.AnimActor.ANIM_MODE;
import com.xiao.xiadan.game.android.Actor.AnimActor.ANIM_STATE;
import com.xiao.xiadan.game.android.Actor.AnimCallBack;
import com.xiao.xiadan.game.android.Actor.MultiImgActor;
import com.xiao.xiadan.game.android.common.AbstractBaseGame;
import com.xiao.xiadan.game.android.common.AbstractBaseScreen;
import com.xiao.xiadan.game.android.common.Assets;
import com.xiao.xiadan.game.android.common.MyTransition;

public class GameScreen extends AbstractBaseScreen {

  private Stage stage;

  /**
   * The constructor casts the game to M, so it throws ClassCastException for any other game type;
   * the cast gives access to the sound helpers.
   */
  private M mainGame;
  public Array<TextureAtlas.AtlasRegion> daji1;
  public Array<TextureAtlas.AtlasRegion> daji2;
  public Array<TextureAtlas.AtlasRegion> xiaoji1;
  public Array<TextureAtlas.AtlasRegion> dan;
  public Array<TextureAtlas.AtlasRegion> shuzi;

  private Image img_bg, img_back, img_jidan;

  AnimActor Actordaji;
  /**
   * Last touch point in stage coordinates, where the egg is centred.
   */
  float Position_X,Position_Y;
  /**
   * Digit actors for ones, tens and hundreds, created lazily the first time that digit is nonzero.
   */
  MultiImgActor Mul_gewei=null,Mul_shiwei=null,Mul_baiwei=null;
  /**
   * Eggs laid so far; it only ever increases by one, and showDanNum relies on that.
   */
  private int JiDan_Number = 0;
  public GameScreen(AbstractBaseGame game) {
    super(game);
    mainGame = (M) game;
  }

  @Override
  public void render(float delta) {
    Gdx.gl.glClearColor(0.75f, 1, 0.98f, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Calling act() without an argument uses the frame's delta time, and that advances every timed
    // egg and chick action.
    stage.act();
    stage.draw();
  }

  @Override
  public void resize(int width, int height) {

  }

  @Override
  public void pause() {

  }

  /**
   * Click feedback for the back button: a click sound and a one-second grow-and-shrink pulse.
   */
  InputListener listen = new InputListener() {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      mainGame.playSoundClick();
      SequenceAction action = Actions.sequence(
          Actions.scaleTo(1.1f, 1.1f, 0.5f),
          Actions.scaleTo(1.0f, 1.0f, 0.5f)
      );
      event.getTarget().addAction(action);
      // Returning true makes the stage send the matching touchUp to this listener; with false,
      // touchUp would never fire.
      return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      // Only the back image leaves the screen, and it does so on release.
      if (event.getTarget() == img_back) {

        game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
      }
    }
  };

  InputMultiplexer inputMul;
  @Override
  public void show() {
    getAssertManagerResoure();

    // The stretch viewport fills the window with the fixed 1080x1920 world whatever the aspect
    // ratio, and the manual mapping in the multiplexer depends on that.
    stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));
    // Actors are drawn in the order they are added, so the background goes first and the hen ends
    // up on top.
    stage.addActor(img_bg);
    stage.addActor(img_back);
    stage.addActor(img_jidan);
    stage.addActor(Actordaji);
    Actordaji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
    img_back.addListener(listen);
    // The multiplexer sees raw screen pixels before the stage does, so it converts them itself to
    // decide whether to lay an egg.
    inputMul = new InputMultiplexer(stage) {
      @Override
      public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // map screen coordinates to the 1080x1920 stage; touches outside the back button lay an egg
        float scx = M.WIDTH*screenX;
        float scy = M.HEIGHT*screenY;
        // A touch exactly on the button's edge counts as outside. On a 540x960 window, the touch
        // (270,240) maps to stage (540,1440).
        if(scx/Gdx.graphics.getWidth()<=img_back.getX()
        ||scx/Gdx.graphics.getWidth()>=img_back.getX()+img_back.getWidth()
        ||(M.HEIGHT-scy/Gdx.graphics.getHeight())<=img_back.getY()
        ||(M.HEIGHT-scy/Gdx.graphics.getHeight())>=img_back.getY()+img_back.getHeight()) {
          // Only the first finger lays eggs, so a second finger does not add another egg at the
          // same moment.
          if (pointer == 0) {
              Position_X = scx / Gdx.graphics.getWidth();
              // This flips y, because screen y grows downward and stage y grows upward; the result
              // equals M.HEIGHT - scy/height.
              Position_Y = M.HEIGHT * (Gdx.graphics.getHeight() - screenY) / Gdx.graphics.getHeight();
            Actordaji.setPosition(Position_X - Actordaji.getWidth()/2, Position_Y - Actordaji.getHeight()/2);
              XiaDan(Position_X, Position_Y);
              showDanNum();
          }
        }
        // The touch is always passed on to the stage, so the back button's own listener still
        // runs.
        return super.touchDown(screenX, screenY, pointer, button);
      }

      @Override
      public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return super.touchUp(screenX, screenY, pointer, button);
      }

      @Override
      public boolean keyDown(int keycode) {
        return super.keyDown(keycode);
      }

      @Override
      public boolean keyUp(int keycode) {
        // The Android back key leaves the screen on release, the same way the back button does.
        if(Keys.BACK ==keycode) {
          game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
        }
        return super.keyUp(keycode);
      }
    };

  }

  @Override
  public void hide() {

  }

  @Override
  public void dispose() {
    // The stage is null if show never ran.
    if(stage!=null)
      stage.dispose();
  }

  @Override
  public InputProcessor getInputProcessor() {
    // This is null until show has built the multiplexer.
    return inputMul;
  }

  /**
   * Animates a laid egg: it wobbles, cracks, and one second later is swapped for a chick that
   * walks off screen.
   */
  void jidanbroke(final MultiImgActor dan){
    // The rotations +30, -60, +60, -60 and +30 add up to zero, so the egg ends upright after 0.5
    // s.
    dan.addAction(Actions.sequence(Actions.rotateBy(30,0.1f),
        Actions.rotateBy(-60,0.1f),Actions.rotateBy(60,0.1f),Actions.rotateBy(-60,0.1f),
        Actions.rotateBy(30,0.1f),
        Actions.run(new Runnable() {
          @Override
          public void run() {
            Assets.instance.assetgetScreenSource.sBroke.play();
            // Frame 1 of the egg images shows the cracked egg.
            dan.play(1);
          }
        }),
        Actions.delay(1,Actions.run(new Runnable() {
          @Override
          public void run() {
            final AnimActor xiaoji = new AnimActor(new Animation(0.2f,xiaoji1, Animation.PlayMode.LOOP));
            xiaoji.setSize(xiaoji1.get(0).getRegionWidth(),xiaoji1.get(0).getRegionHeight());
            xiaoji.setPosition(dan.getX(),dan.getY());
            // The chick takes the egg's place, so the egg is hidden rather than removed.
            dan.setVisible(false);
            stage.addActor(xiaoji);
            // This keeps the hen drawn above any chick added later.
            Actordaji.toFront();
            xiaoji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
            float f = xiaoji.getX()+xiaoji.getWidth();
            // The chick moves left by its right edge's x, at 540/4 = 135 units per second; with
            // x=400 and width 140, f=540 and the walk lasts 4 s and ends just off the left edge.
            xiaoji.addAction(Actions.moveBy(-f,0,f/540*4));
            Assets.instance.assetgetScreenSource.sXiaoji.play();
          }
        }))
    ));
  }

  /**
   * Lays one egg centred on the given stage point and plays the hen's laying animation.
   */
  private void XiaDan(final float pointX, final float pointY){

    // moveBy without a duration is instant, so the parallel action applies the hop and both
    // runnables in the same act() step.
    Actordaji.addAction(Actions.parallel(Actions.moveBy(0,dan.get(0).getRegionHeight()),Actions.run(new Runnable() {
      @Override
      public void run() {
        final MultiImgActor jidan = new MultiImgActor(dan);
        jidan.setSize(dan.get(0).getRegionWidth(),dan.get(0).getRegionHeight());
        jidan.setOrigin(jidan.getWidth()/2,jidan.getHeight()/2);
        // The egg is centred on the touch point, not placed by its corner.
        jidan.setPosition(pointX - jidan.getWidth()/2, pointY - jidan.getHeight()/2);
        jidan.play(0);
        stage.addActor(jidan);
        Actordaji.toFront();
        // The egg stays whole for 4 s before jidanbroke starts.
        jidan.addAction(Actions.delay(4,Actions.run(new Runnable() {
          @Override
          public void run() {
            jidanbroke(jidan);
          }
        })));
      }
    }),Actions.run(new Runnable() {
      @Override
      public void run() {
        Assets.instance.assetgetScreenSource.sDown.play();
        // ANIM2 plays once, and the callback then moves the hen, plays its sound and returns to
        // the ANIM1 loop.
        Actordaji.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
          @Override
          public void animCallBack() {
            Actordaji.moveBy(Actordaji.getWidth()/2,-dan.get(0).getRegionHeight()/2);
            mainGame.playSound(Assets.instance.assetgetScreenSource.sDaji);
            Actordaji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
          }
        });

      }
    })));
  }

  /**
   * Raises the egg count and shows it with digit images after the counter icon, with leading zeros
   * dropped.
   */
  private void showDanNum(){
    JiDan_Number +=1;
    // For a count of 105, the digits are hundreds 1, tens 0 and ones 5.
    int jidan_bai = JiDan_Number%1000/100;
    int jidan_shi = JiDan_Number%100/10;
    int jidan_ge = JiDan_Number%10;

    if(jidan_bai!=0){
      if(Mul_baiwei==null){
        Mul_baiwei=new MultiImgActor(shuzi);
        Mul_baiwei.setSize(shuzi.get(0).getRegionWidth(),shuzi.get(0).getRegionHeight());
        Mul_baiwei.setPosition(img_jidan.getX()+img_jidan.getWidth()+5,img_jidan.getY());
        stage.addActor(Mul_baiwei);
      }
      // The loop plays the frame whose index equals the digit; frame 0 is used only for an inner
      // zero.
      for(int i = 1;i<10;i++){
        if(jidan_bai==i){
          Mul_baiwei.play(i);
        }
      }
    }

    if(jidan_shi!=0){
      if(Mul_shiwei==null){
        Mul_shiwei=new MultiImgActor(shuzi);
        Mul_shiwei.setSize(shuzi.get(0).getRegionWidth(),shuzi.get(0).getRegionHeight());
        stage.addActor(Mul_shiwei);
      }
      if(jidan_bai==0){
        Mul_shiwei.setPosition(img_jidan.getX()+img_jidan.getWidth()+5,img_jidan.getY());
      }else {
        Mul_shiwei.setPosition(Mul_baiwei.getX()+Mul_baiwei.getWidth()+5,img_jidan.getY());
      }
      for(int i = 1;i<10;i++){
        if(jidan_shi==i){
          Mul_shiwei.play(i);
        }
      }
    }else if(jidan_bai!=0){
      // This branch relies on the tens actor already existing: the count rises by one, so it
      // passed 10 before any hundreds digit appeared.
      Mul_shiwei.setPosition(Mul_baiwei.getX()+Mul_baiwei.getWidth()+5,img_jidan.getY());
      Mul_shiwei.play(0);
    }

    if(jidan_ge!=0){
      if(Mul_gewei==null){
        Mul_gewei=new MultiImgActor(shuzi);
        Mul_gewei.setSize(shuzi.get(0).getRegionWidth(),shuzi.get(0).getRegionHeight());
        stage.addActor(Mul_gewei);
      }
      if(jidan_shi==0&&jidan_bai==0){
        Mul_gewei.setPosition(img_jidan.getX()+img_jidan.getWidth()+5,img_jidan.getY());
      }else {
        Mul_gewei.setPosition(Mul_shiwei.getX()+Mul_shiwei.getWidth()+5,img_jidan.getY());
      }
      for(int i = 1;i<10;i++){
        if(jidan_ge==i){
          Mul_gewei.play(i);
        }
      }
    }else if(jidan_shi!=0||jidan_bai!=0){
      // The ones actor was created at a count of 1, so it exists whenever a higher digit is
      // nonzero.
      Mul_gewei.setPosition(Mul_shiwei.getX()+Mul_shiwei.getWidth()+5,img_jidan.getY());
      Mul_gewei.play(0);
    }

  }

  /**
   * Same pattern as listen, but the target shrinks to 0.8 and nothing happens on release.
   */
  InputListener listen2 = new InputListener() {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      mainGame.playSoundClick();
      SequenceAction action = Actions.sequence(
          Actions.scaleTo(0.8f, 0.8f, 0.5f),
          Actions.scaleTo(1.0f, 1.0f, 0.5f)
      );
      event.getTarget().addAction(action);
      return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

    }
  };

  /**
   * Builds fresh images and animated actors from the shared asset atlas each time show calls it.
   */
  public void getAssertManagerResoure() {
    //背景
    img_bg = new Image(Assets.instance.assetgetScreenSource.game_bg);
    img_bg.setPosition(0, 0);

    //返回
    img_back = new Image(Assets.instance.assetgetScreenSource.img_back);
    // Places the button in the top-right corner with an 8-unit margin.
    img_back.setPosition(M.WIDTH - img_back.getWidth() - 8, M.HEIGHT - img_back.getHeight() - 8);

    //鸡蛋计数
    img_jidan = new Image(Assets.instance.assetgetScreenSource.img_jidan);
    // Places the egg icon in the top-left corner; the digits are laid out from its right edge.
    img_jidan.setPosition(8, M.HEIGHT - img_jidan.getHeight() - 8);

    daji1=Assets.instance.assetgetScreenSource.gametlas.findRegions("daji1");
    daji2=Assets.instance.assetgetScreenSource.gametlas.findRegions("daji2");

    dan=Assets.instance.assetgetScreenSource.gametlas.findRegions("dan");
    xiaoji1 = Assets.instance.assetgetScreenSource.gametlas.findRegions("xiaoji");
    shuzi = Assets.instance.assetgetScreenSource.gametlas.findRegions("zhuzi");
    // The hen gets a looping daji1 animation and a NORMAL-mode daji2 animation, with 0.2 s per
    // frame.
    Actordaji = new AnimActor(new Animation(0.2f,daji1, Animation.PlayMode.LOOP),new Animation(0.2f,daji2, Animation.PlayMode.NORMAL));
    Actordaji.setSize(daji1.get(0).getRegionWidth(),daji1.get(0).getRegionHeight());

    // Starts the hen centred on the middle of the 1080x1920 stage.
    Actordaji.setPosition(540-Actordaji.getWidth()/2,960-Actordaji.getHeight()/2);
  }


}
