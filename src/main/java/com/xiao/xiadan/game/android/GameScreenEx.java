/*
 * Runs one round of a tap game on a Stage: every 1.2 s the hen jumps to a random spot and lays an
 * egg, each egg wobbles and breaks into a chick that walks off the left edge, and tapping a chick
 * flies it to the counter. render drives updateState, which lays through XiaDan and counts eggs
 * with showDanNum. jidanbroke turns each egg into a chick whose shared tap listener ends in
 * showXiaojiNum. show must run before anything else, since it builds the actors, the stage and the
 * input multiplexer. When xiaoji_Max chicks have left, showgaizhang shows a rating stamp and a
 * play button whose release calls restarGame to reset the counters and lay again.
 */
package com.xiao.xiadan.game.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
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

public class GameScreenEx extends AbstractBaseScreen {

    /**
     * Same object as the inherited game, held under the M type for the playSoundClick and
     * playSound calls below.
     */
    private M mainGame;
    private Stage stage;
    private Image img_bg;
    private Image img_back;
    private Image img_jidan;
    private Image img_xiaoji;
    /**
     * Rating stamp whose frames are the gaizhang regions; showgaizhang picks the frame and
     * restarGame hides it again.
     */
    private MultiImgActor Mulgz;
    AnimActor Actordaji;
    InputMultiplexer inputMul;
    /* 0停止状态 1 下蛋进行状态*/
    private int state = 0;
    /**
     * Seconds gathered since the last lay tick; updateState clears it each time it reaches 1.2.
     */
    private float deltaSum = 0;
    /**
     * Last random point picked by updateState, in world units; the hen and the new egg are both
     * centred on it.
     */
    float Position_X, Position_Y;
    public Array<TextureAtlas.AtlasRegion> daji1;
    public Array<TextureAtlas.AtlasRegion> daji2;
    public Array<TextureAtlas.AtlasRegion> dan;
    public Array<TextureAtlas.AtlasRegion> xiaoji1;
    public Array<TextureAtlas.AtlasRegion> xiaoji2;
    public Array<TextureAtlas.AtlasRegion> shuzi;
    private Array<TextureAtlas.AtlasRegion> gaizhang;
    /**
     * Eggs laid this round; updateState stops laying once it equals xiaoji_Max.
     */
    private int JiDan_Number = 0;
    /**
     * Chicks tapped and delivered to the counter this round; showgaizhang grades the round by it.
     */
    private int xiaoji_Number = 0;
    /**
     * Chicks whose walk has ended, whether tapped or not.
     */
    private int xiaoji_gone_num = 0;
    /**
     * Eggs per round, and so chicks per round; the stamp limits are derived from it.
     */
    private int xiaoji_Max = 30;
    /**
     * Digit actors for the chick counter (hundreds, tens, ones), built lazily by showXiaojiNum and
     * set back to null by restarGame.
     */
    MultiImgActor Mul_gewei2 = null,Mul_shiwei2=null,Mul_baiwei2=null;
    /**
     * Digit actors for the egg counter, built lazily by showDanNum and set back to null by
     * restarGame.
     */
    MultiImgActor Mul_gewei = null,Mul_shiwei=null,Mul_baiwei=null;
    private Image img_play;


    /**
     * One listener instance shared by every chick that jidanbroke creates; touchDown detaches it
     * only from the chick that was tapped.
     */
    InputListener xiaojiListen = new InputListener() {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Flies the tapped chick to the counter icon, spinning around its centre while it
            // shrinks. The count goes up only when the 1 s flight ends, and only once: the chick
            // stops listening to taps.
            final AnimActor xiaoji = (AnimActor) event.getTarget();
            xiaoji.removeListener(this);
            xiaoji.setOrigin(xiaoji.getWidth() / 2, xiaoji.getHeight() / 2);
            Assets.instance.assetgetScreenSource.sXiaoji.play();
            // The moveTo target puts the chick's lower-left corner half an icon width left of, and
            // half an icon height below, the icon's corner.
            xiaoji.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.moveTo(img_xiaoji.getX() - img_xiaoji.getWidth() / 2, img_xiaoji.getY() - img_xiaoji.getHeight() / 2, 1),
                            Actions.scaleTo(0.5f, 0.5f, 1),
                            Actions.rotateBy(720, 1)),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiaoji.setVisible(false);
                            showXiaojiNum();
                        }
                    })));
            // The base InputListener returns false here, so this listener receives no touchUp for
            // the tap.
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
        }
    };
    /**
     * Shared by img_back and img_play: a press plays the click and pulses the target to 1.1 and
     * back over 1 s.
     */
    InputListener listen = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            SequenceAction action;
            action = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f));
            event.getTarget().addAction(action);
            // Returning true claims the touch, so scene2d sends the matching touchUp here, where
            // the target decides the action.
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Back goes to MainScreen with the same transition that the BACK key uses in show.
            if (event.getTarget() == img_back) {
                game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
            } else if (event.getTarget() == img_play) {
                restarGame();
            }
        }
    };
    /**
     * Same press feedback as listen, but pulsing down to 0.8; the release does nothing.
     */
    InputListener listen2 = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            SequenceAction action;
            action = Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f));
            event.getTarget().addAction(action);
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

        }
    };

    public GameScreenEx(AbstractBaseGame game) {
        super(game);
        this.mainGame = (M) game;
    }


    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

    /**
     * Called from the walk-end runnable in jidanbroke once the last chick of the round has left.
     */
    void showgaizhang() {
        mainGame.playSound(Assets.instance.assetgetScreenSource.sgaizhang);
        Mulgz.setScale(2.0f);
        // toFront keeps the stamp and the play button above every egg and chick added after them,
        // because the stage draws later actors on top.
        Mulgz.toFront();

        img_play.setVisible(true);
        img_play.setScale(0.6f);
        img_play.toFront();
        // Integer arithmetic: with xiaoji_Max = 30 the limits are 20 and 10. Over 20 chicks caught
        // plays frame 0, 11 to 20 plays frame 1, and 10 or fewer plays frame 2. These indices
        // follow the order of the gaizhang array.
        if(xiaoji_Number>xiaoji_Max*2/3){
            Mulgz.play(0);
        }else if(xiaoji_Number>xiaoji_Max*1/3){
            Mulgz.play(1);
        }else{
            Mulgz.play(2);
        }

    }

    /**
     * Called 4 s after an egg appears: runs a 0.5 s wobble, breaks the egg, and 1 s later swaps it
     * for a walking chick at the same spot.
     */
    void jidanbroke(final MultiImgActor dan) {
        // The five turns sum to 30 - 60 + 60 - 60 + 30 = 0 degrees, so the egg ends at its
        // starting angle.
        dan.addAction(Actions.sequence(
                Actions.rotateBy(30, 0.1f),
                Actions.rotateBy(-60, 0.1f),
                Actions.rotateBy(60, 0.1f),
                Actions.rotateBy(-60, 0.1f),
                Actions.rotateBy(30, 0.1f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Assets.instance.assetgetScreenSource.sBroke.play();
                        dan.play(1);
                    }
                }),
                Actions.delay(1f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // One new chick per egg, looping the xiaoji1 frames at 0.2 s each.
                        final AnimActor xiaoji = new AnimActor(
                                new Animation(0.2f, xiaoji1, Animation.PlayMode.LOOP)
                        );
                        xiaoji.setSize(xiaoji1.get(0).getRegionWidth(), xiaoji1.get(0).getRegionHeight());
                        xiaoji.setPosition(dan.getX(), dan.getY());
                        dan.setVisible(false);
                        stage.addActor(xiaoji);
                        // Keeps the hen drawn above the chick that was just added.
                        Actordaji.toFront();
                        xiaoji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                        // len is the chick's right edge, so moving left by len puts the whole
                        // chick past x = 0. The duration (len / 540) * 4 keeps a pace of 135 units
                        // per second: x = 400 with width 140 gives len 540 and a 4 s walk.
                        float len = xiaoji.getX() + xiaoji.getWidth();
                        // addAction never cancels earlier actions, so a tapped chick still
                        // finishes this walk. Every chick counts toward xiaoji_gone_num, and the
                        // stamp appears once all xiaoji_Max have left.
                        xiaoji.addAction(Actions.sequence(Actions.moveBy(-len, 0f, (len / 540) * 4), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                xiaoji_gone_num++;
                                if(xiaoji_gone_num == xiaoji_Max){
                                    showgaizhang();
                                }
                            }
                        })));
                        xiaoji.addListener(xiaojiListen);
                        Assets.instance.assetgetScreenSource.sXiaoji.play();
                    }
                }))
        ));
    }

    /**
     * Runs when a tapped chick lands. It adds one to the caught count and redraws it as up to
     * three digit actors, placed left to right from the chick icon and 5 units apart.
     */
    private void showXiaojiNum() {
        xiaoji_Number++;
        // Digits of the count modulo 1000: 27 gives bai 0, shi 2 and ge 7.
        int bai_number = (xiaoji_Number % 1000) / 100;
        int shi_number = (xiaoji_Number % 100) / 10;
        int ge_number = xiaoji_Number % 10;

        if(bai_number != 0){
            if(Mul_baiwei2 == null){
                Mul_baiwei2 = new MultiImgActor(shuzi);
                Mul_baiwei2.setSize(shuzi.get(0).getRegionWidth()/2,shuzi.get(0).getRegionHeight()/2);
                Mul_baiwei2.setPosition((img_xiaoji.getX()+img_xiaoji.getWidth()+5),img_xiaoji.getY());
                stage.addActor(Mul_baiwei2);
            }
            // Plays frame i for digit i, so the shuzi frame index equals the digit; zero digits
            // use frame 0 in the else branches.
            for (int i = 1; i<10; i++){
                if(bai_number == i){
                    Mul_baiwei2.play(i);
                }
            }
        }

        if(shi_number != 0){
            if(Mul_shiwei2 == null){
                Mul_shiwei2 = new MultiImgActor(shuzi);
                Mul_shiwei2.setSize(shuzi.get(0).getRegionWidth()/2,shuzi.get(0).getRegionHeight()/2);
                stage.addActor(Mul_shiwei2);
            }
            // The tens actor is placed again on every call because its left neighbour can change.
            // At 9 the ones digit sits next to the icon; at 10 the tens digit takes that place,
            // and the ones digit moves to its right and shows 0.
            if(bai_number != 0){
                Mul_shiwei2.setPosition((Mul_baiwei2.getX()+Mul_baiwei2.getWidth()+5),img_xiaoji.getY() );
            }else {
                Mul_shiwei2.setPosition((img_xiaoji.getX()+img_xiaoji.getWidth()+5),img_xiaoji.getY() );
            }
            for (int i = 1; i<10; i++){
                if(shi_number == i){
                    Mul_shiwei2.play(i);
                }
            }
        }else if(bai_number != 0){
            Mul_shiwei2.setPosition((Mul_baiwei2.getX()+Mul_baiwei2.getWidth()+5), img_xiaoji.getY());
            Mul_shiwei2.play(0);
        }

        if(ge_number != 0){
            if(Mul_gewei2 == null){
                Mul_gewei2 = new MultiImgActor(shuzi);
                Mul_gewei2.setSize(shuzi.get(0).getRegionWidth()/2,shuzi.get(0).getRegionHeight()/2);
                stage.addActor(Mul_gewei2);
            }
            if(shi_number == 0 && bai_number == 0){
                Mul_gewei2.setPosition((img_xiaoji.getX()+img_xiaoji.getWidth()+5),img_xiaoji.getY());
            }else{
                Mul_gewei2.setPosition((Mul_shiwei2.getX()+Mul_shiwei2.getWidth()+5),img_xiaoji.getY());
            }

            for (int i = 1; i<10; i++){
                if(ge_number == i){
                    Mul_gewei2.play(i);
                }
            }
        }else if(shi_number != 0|| bai_number!=0){
            Mul_gewei2.setPosition((Mul_shiwei2.getX()+Mul_shiwei2.getWidth()+5), img_xiaoji.getY());
            Mul_gewei2.play(0);
        }

    }

    /**
     * Same layout as showXiaojiNum, applied to the egg count beside img_jidan, with the first
     * digit 8 units from the icon instead of 5; updateState calls it once per egg laid.
     */
    private void showDanNum() {
        JiDan_Number++;
        int bai_number = (JiDan_Number % 1000) / 100;
        int shi_number = (JiDan_Number % 100) / 10;
        int ge_number = JiDan_Number % 10;

        if(bai_number != 0){
            if(Mul_baiwei == null){
                Mul_baiwei = new MultiImgActor(shuzi);
                Mul_baiwei.setSize(shuzi.get(0).getRegionWidth()/2,shuzi.get(0).getRegionHeight()/2);
                Mul_baiwei.setPosition((img_jidan.getX()+img_jidan.getWidth()+8),img_jidan.getY());
                stage.addActor(Mul_baiwei);
            }

            for (int i = 1; i<10; i++){
                if(bai_number == i){
                    Mul_baiwei.play(i);
                }
            }
        }

        if(shi_number != 0){
            if(Mul_shiwei == null){
                Mul_shiwei = new MultiImgActor(shuzi);
                Mul_shiwei.setSize(shuzi.get(0).getRegionWidth()/2,shuzi.get(0).getRegionHeight()/2);
                stage.addActor(Mul_shiwei);
            }
            if(bai_number != 0){
                Mul_shiwei.setPosition((Mul_baiwei.getX()+Mul_baiwei.getWidth()+5),img_jidan.getY() );
            }else {
                Mul_shiwei.setPosition((img_jidan.getX()+img_jidan.getWidth()+8),img_jidan.getY() );
            }

            for (int i = 1; i<10; i++){
                if(shi_number == i){
                    Mul_shiwei.play(i);
                }
            }
        }else if(bai_number != 0){
            Mul_shiwei.setPosition((Mul_baiwei.getX()+Mul_baiwei.getWidth()+5), img_jidan.getY());
            Mul_shiwei.play(0);
        }

        if(ge_number != 0){
            if(Mul_gewei == null){
                Mul_gewei = new MultiImgActor(shuzi);
                Mul_gewei.setSize(shuzi.get(0).getRegionWidth()/2,shuzi.get(0).getRegionHeight()/2);
                stage.addActor(Mul_gewei);
            }
            if(shi_number == 0 && bai_number == 0){
                Mul_gewei.setPosition((img_jidan.getX()+img_jidan.getWidth()+8),img_jidan.getY());
            }else{
                Mul_gewei.setPosition((Mul_shiwei.getX()+Mul_shiwei.getWidth()+5),img_jidan.getY());
            }

            for (int i = 1; i<10; i++){
                if(ge_number == i){
                    Mul_gewei.play(i);
                }
            }
        }else if(shi_number != 0|| bai_number!=0){
            Mul_gewei.setPosition((Mul_shiwei.getX()+Mul_shiwei.getWidth()+5), img_jidan.getY());
            Mul_gewei.play(0);
        }
    }

    /**
     * Lays one egg centred on (pointX, pointY), the same point updateState has just centred the
     * hen on.
     */
    private void XiaDan(final float pointX, final float pointY) {
        // moveBy without a duration and both run actions finish in the stage's next act, so the
        // hen rises by one egg height and the egg appears at once.
        Actordaji.addAction(Actions.parallel(
                Actions.moveBy(0, dan.get(0).getRegionHeight()),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        final MultiImgActor jidan = new MultiImgActor(dan);
                        jidan.setSize(dan.get(0).getRegionWidth(), dan.get(0).getRegionHeight());
                        jidan.setOrigin(jidan.getWidth() / 2, jidan.getHeight() / 2);
                        jidan.setPosition(pointX - jidan.getWidth() / 2, pointY - jidan.getHeight() / 2);
                        jidan.play(0);
                        stage.addActor(jidan);
                        Actordaji.toFront();
                        // The chick appears 5.5 s after the egg: a 4 s wait, the 0.5 s wobble,
                        // then the 1 s pause in jidanbroke.
                        jidan.addAction(Actions.delay(4f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                jidanbroke(jidan);
                            }
                        })));
                    }
                })
                , Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Assets.instance.assetgetScreenSource.sDown.play();
                        // The lay animation plays once; its callback shifts the hen and returns it
                        // to the idle loop.
                        Actordaji.playAnim(ANIM_STATE.ANIM2, ANIM_MODE.PLAY_ONCE, new AnimCallBack() {
                            @Override
                            public void animCallBack() {
                                // Together with the earlier rise, the hen ends half an egg height
                                // above its centred spot: for an egg 100 high, +100 then -50
                                // leaves +50.
                                Actordaji.moveBy(Actordaji.getWidth() / 2, -dan.get(0).getRegionHeight() / 2);
                                mainGame.playSound(Assets.instance.assetgetScreenSource.sDaji);
                                Actordaji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
                            }
                        });
                    }
                })
        ));
    }

    /**
     * Called when the play button is released. It zeroes the three counters and drops the digit
     * actors, so the next counts rebuild them from the icons; this keeps the existing-actor rule
     * in both counters true.
     */
    private void restarGame(){
        JiDan_Number = 0;
        xiaoji_Number = 0;
        xiaoji_gone_num = 0;

        if(Mul_gewei != null){
            Mul_gewei.remove();
        }
        if(Mul_shiwei != null){
            Mul_shiwei.remove();
        }
        if(Mul_baiwei != null){
            Mul_baiwei.remove();
        }
        if(Mul_gewei2 != null){
            Mul_gewei2.remove();
        }
        if(Mul_shiwei2 != null){
            Mul_shiwei2.remove();
        }
        if(Mul_baiwei2 != null){
            Mul_baiwei2.remove();
        }

        Mul_gewei = null;
        Mul_shiwei = null;
        Mul_baiwei = null;
        Mul_gewei2 = null;
        Mul_shiwei2 = null;
        Mul_baiwei2 = null;

        Mulgz.setVisible(false);
        img_play.setVisible(false);

        // Same start as show: laying resumes, and the first egg comes 1.2 s later.
        state = 1;
        deltaSum = 0f;
    }

    /**
     * Every 1.2 s, while state is 1, moves the hen to a random point and lays one egg there. The
     * point is 20 to 95 % of the 1080 width and 20 to 80 % of the 1920 height, so 0.5 gives 540.
     * Once JiDan_Number reaches xiaoji_Max, the next tick stops laying instead.
     */
    void updateState(float delta) {
        if (state == 1) {
            deltaSum += delta;
            if (deltaSum >= 1.2f) {
                // Reset to 0 rather than reduced by 1.2, so leftover time is dropped: a sum of
                // 1.21 starts the next wait from 0.
                deltaSum = 0;

                Position_X = MathUtils.random(0.2f, 0.95f) * M.WIDTH;
                Position_Y = MathUtils.random(0.2f, 0.8f) * M.HEIGHT;

                if (JiDan_Number == xiaoji_Max) {
                    state = 0;
                } else {
                    Actordaji.setPosition(Position_X - Actordaji.getWidth() / 2, Position_Y - Actordaji.getHeight() / 2);
                    XiaDan(Position_X, Position_Y);
                    showDanNum();
                }
            }
        }
    }

    @Override
    public void render(float delta) {
        // Clears the screen to a light colour. updateState runs before stage.act, so the lay
        // actions queued this frame run, and the egg appears, in the same frame.
        Gdx.gl.glClearColor(0.75f, 1f, 0.98f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        updateState(delta);
        // act() with no argument takes the frame time from Gdx.graphics.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // The actors must exist before the addActor calls below. Each call of show builds new
        // actors and a new stage.
        getAssertManagerResoure();
        // StretchViewport stretches the fixed M.WIDTH by M.HEIGHT world to the window, so every
        // position in this file is in world units.
        stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));

        stage.addActor(img_bg);
        stage.addActor(img_back);
        stage.addActor(img_xiaoji);
        stage.addActor(img_jidan);
        stage.addActor(Actordaji);
        stage.addActor(Mulgz);
        stage.addActor(img_play);
        // Every 2 s the button grows by 0.1 and shrinks back over 0.4 s; scaleBy is relative, so
        // the pulse works around the 0.6 scale that showgaizhang sets.
        img_play.addAction(Actions.forever(Actions.delay(2f, Actions.sequence(
                Actions.scaleBy(0.1f,0.1f,0.2f),
                Actions.scaleBy(-0.1f,-0.1f,0.2f)
        ))));
        img_play.setVisible(false);
        img_play.addListener(listen);

        Actordaji.playAnim(ANIM_STATE.ANIM1, ANIM_MODE.PLAY_LOOP);
        img_back.addListener(listen);

        // The stage is the only processor. The subclass handles the BACK key by going to
        // MainScreen on release, then still passes the key on to the stage.
        inputMul = new InputMultiplexer(stage) {

            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                if (Input.Keys.BACK == keycode) {

                    game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }
        };

        // Laying starts right away; the first egg comes after 1.2 s.
        state = 1;
        deltaSum = 0f;
    }


    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
        // stage stays null if show never ran.
        if (stage != null) {
            stage.dispose();
        }
    }

    @Override
    public void hide() {

    }

    /**
     * Builds every fixed actor from Assets: icons near the top corners, the hen and stamp centred
     * on (540, 960), and the play button centred on (540, 480).
     */
    public void getAssertManagerResoure() {

        img_bg = new Image(Assets.instance.assetgetScreenSource.game_bg);
        img_bg.setPosition(0, 0);

        img_back = new Image(Assets.instance.assetgetScreenSource.img_back);
        img_back.setPosition(M.WIDTH - img_back.getWidth() - 8, M.HEIGHT - img_back.getHeight() - 8);

        img_jidan = new Image(Assets.instance.assetgetScreenSource.img_jidan);
        // Both icons are drawn at half their region size, like the digit actors.
        img_jidan.setSize(img_jidan.getWidth()/2, img_jidan.getHeight() / 2);
        img_jidan.setPosition(15, M.HEIGHT - img_jidan.getHeight() - 8);

        img_xiaoji = new Image(Assets.instance.assetgetScreenSource.img_xiaoji);
        img_xiaoji.setSize(img_xiaoji.getWidth()/2, img_xiaoji.getHeight() / 2);
        // The chick icon sits below the egg icon, lowered by the egg icon's height plus 8 from the
        // top.
        img_xiaoji.setPosition(8, M.HEIGHT - img_xiaoji.getHeight() - img_jidan.getHeight() - 8);

        daji1 = Assets.instance.assetgetScreenSource.gametlas.findRegions("daji1");
        daji2 = Assets.instance.assetgetScreenSource.gametlas.findRegions("daji2");

        dan = Assets.instance.assetgetScreenSource.gametlas.findRegions("dan");

        // The first animation loops as the idle ANIM1; the second plays once as ANIM2, which
        // XiaDan runs with a callback.
        Actordaji = new AnimActor(
                new Animation(0.2f, daji1, Animation.PlayMode.LOOP),
                new Animation(0.2f, daji2, Animation.PlayMode.NORMAL)
        );
        Actordaji.setSize(daji1.get(0).getRegionWidth(), daji1.get(0).getRegionHeight());
        Actordaji.setPosition(540 - Actordaji.getWidth() / 2, 960 - Actordaji.getHeight() / 2);

        xiaoji1 = Assets.instance.assetgetScreenSource.gametlas.findRegions("xiaoji");
        shuzi = Assets.instance.assetgetScreenSource.gametlas.findRegions("zhuzi");


        // This order fixes the frames that showgaizhang plays: 0 is great, 1 is fine and 2 is
        // fail.
        gaizhang = new Array<TextureAtlas.AtlasRegion>();
        gaizhang.add(Assets.instance.assetgetScreenSource.gaizhangatlas.findRegion("great"));
        gaizhang.add(Assets.instance.assetgetScreenSource.gaizhangatlas.findRegion("fine"));
        gaizhang.add(Assets.instance.assetgetScreenSource.gaizhangatlas.findRegion("fail"));

        Mulgz = new MultiImgActor(gaizhang);
        Mulgz.setSize(Assets.instance.assetgetScreenSource.gaizhangatlas.findRegion("great").getRegionWidth(),
                Assets.instance.assetgetScreenSource.gaizhangatlas.findRegion("great").getRegionHeight());
        Mulgz.setPosition(540 - Mulgz.getWidth() / 2, 960 - Mulgz.getHeight() / 2);


        img_play = new Image(Assets.instance.assetgetScreenSource.img_play);
        // A centred origin makes the pulse and the 0.6 scale shrink the button about its middle.
        img_play.setOrigin(img_play.getWidth()/2,img_play.getHeight()/2);
        img_play.setPosition(540 - img_play.getWidth() / 2, 480 - img_play.getHeight() / 2);
    }
}
