/*
 * Builds the main menu's four buttons (start, challenge, shop, setting), slides them in from off
 * the left edge, and routes their taps to screen changes. The buttons are not stage children: this
 * actor draws them, forwards hits to them and advances their actions itself, so they only move
 * while it is on the stage and acting. Once setIsFinish(true) is called, act starts the buttons
 * one after another at 0.04 s steps. When the setting button's move ends, animationFinish fires
 * once for the subclass to react.
 */
package com.solnefen.ltfjdz.actorAnimation;

import android.os.Bundle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;

public abstract class PFMainBtAnimation extends Actor {

    private MainActivity mainActivity;

    private PFTextureAtlas mMainTextureAtlas = null;
    /**
     * Scratch vector reused by hit so no object is allocated per touch.
     */
    private Vector2 vector2 = new Vector2();
    /**
     * Order used by hit to probe buttons; the first button that reports a hit wins.
     */
    private PFButton[] pfButtons;
    /**
     * Seconds since setIsFinish(true); only grows while isFinish is set and gates the staggered
     * start in act.
     */
    private float currentTime;
    /**
     * Gate set from outside: until it is true no button acts, so none moves.
     */
    private boolean isFinish = false;
    /**
     * Latched true once so animationFinish runs a single time.
     */
    private boolean isAnimaitonFinish = false;

    private PFButton startButton;
    private PFButton challengleButton;
    private PFButton shopButton;
    private PFButton settingButton;

    public PFMainBtAnimation(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        mMainTextureAtlas = PFAssetManager.loadMainScreenTextureAtlas();

        TextureRegionDrawable startUpDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("main_btn_start_normal"));
        TextureRegionDrawable startDownDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("main_btn_start_pressed"));
        startButton = new PFButton(startUpDrawable, startDownDrawable);
        // Starts fully off-screen to the left: a button 100 px wide begins at x = -110, its right
        // edge 10 px past the left edge.
        startButton.setX(-startUpDrawable.getMinWidth() - 10);
        startButton.setRealY(247);

        TextureRegion challengeUp = mMainTextureAtlas.findRegion("challenge");
        TextureRegion challengeDown = mMainTextureAtlas.findRegion("challenge_pressed");
        challengleButton = new PFButton(challengeUp, challengeDown);
        challengleButton.setX(-challengeUp.getRegionWidth() - 10);
        challengleButton.setRealY(175);

        TextureRegionDrawable shopUpDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("main_btn_shop_normal"));
        TextureRegionDrawable shopDownDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("main_btn_shop_pressed"));
        shopButton = new PFButton(shopUpDrawable, shopDownDrawable);
        shopButton.setX(-shopUpDrawable.getMinWidth() - 10);
        shopButton.setRealY(105);

        TextureRegionDrawable exitUpDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("main_btn_setting_normal"));
        TextureRegionDrawable exitDownDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("main_btn_setting_pressed"));
        settingButton = new PFButton(exitUpDrawable, exitDownDrawable);
        settingButton.setX(-exitUpDrawable.getMinWidth() - 10);
        settingButton.setRealY(36);
        initListener();

        // Keeps each button's current Y, so only X changes, sliding it to x = 282 over 0.2 s.
        MoveToAction startMoveToAction = Actions.moveTo(282, startButton.getY(), 0.2f);
        MoveToAction shopMoveToAction = Actions.moveTo(282, shopButton.getY(), 0.2f);
        MoveToAction challengeMoveToAction = Actions.moveTo(282, challengleButton.getY(), 0.2f);
        MoveToAction settingMoveToAction = Actions.moveTo(282, settingButton.getY(), 0.2f);
        startButton.addAction(startMoveToAction);
        shopButton.addAction(shopMoveToAction);
        challengleButton.addAction(challengeMoveToAction);
        settingButton.addAction(settingMoveToAction);
        pfButtons = new PFButton[] {startButton, shopButton, challengleButton, settingButton};
    }

    public void initListener() {
        // Each name is the id the shared click listener parses to choose the target screen.
        startButton.setName("1");
        shopButton.setName("2");
        challengleButton.setName("3");
        settingButton.setName("4");
        ClickListener clickListener = new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Actor touchActor = event.getListenerActor();
                // A release outside the button cancels the press.
                if (!PFUtils.isReleasedOver(event)) {
                    return;
                }
                // Integer.valueOf would throw on a non-numeric name; only the names "1" to "4" set
                // above reach here.
                int currentId = Integer.valueOf(touchActor.getName());
                switch (currentId) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putInt("group_index", -1);
                        mainActivity.changeScreen(ScreenId.LEVEL, bundle);
                        break;
                    case 2:
                        mainActivity.changeScreen(ScreenId.SHOP);
                        break;
                    case 3:
                        mainActivity.changeScreen(ScreenId.BOSS);
                        break;
                    case 4:
                        mainActivity.changeScreen(ScreenId.SETTING);
                        break;
                    default:
                        break;
                }

            }
        };
        startButton.addListener(clickListener);
        shopButton.addListener(clickListener);
        challengleButton.addListener(clickListener);
        settingButton.addListener(clickListener);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        startButton.draw(batch, parentAlpha);
        shopButton.draw(batch, parentAlpha);
        challengleButton.draw(batch, parentAlpha);
        settingButton.draw(batch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // A hit query for touchable actors ignores this actor and its buttons unless it is
        // enabled.
        if (touchable && getTouchable() != Touchable.enabled) {
            return null;
        }
        for (PFButton pfButton : pfButtons) {
            // Reset for every button, because parentToLocalCoordinates rewrites the vector in
            // place.
            vector2.x = x;
            vector2.y = y;
            pfButton.parentToLocalCoordinates(vector2);
            Actor actor = pfButton.hit(vector2.x, vector2.y, touchable);
            if (actor != null) {
                return actor;
            }
        }
        // No button was hit, so fall back to this actor's own bounds.
        return super.hit(x, y, touchable);
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public void act(float delta) {
        // The setting button is the last to start, so its empty action list means the whole
        // slide-in is over; the action added in the constructor keeps the size at 1 until then.
        if (!isAnimaitonFinish && settingButton.getActions().size == 0) {
            isAnimaitonFinish = true;
            animationFinish();
        }
        // The start button moves on the first frame after the flag is set; the others wait for
        // currentTime to pass their delay.
        if (isFinish) {
            currentTime += delta;
            startButton.act(delta);
        }
        // At 60 fps each frame adds about 0.0167 s, so the challenge button starts on the third
        // frame, the shop on the fourth and the setting on the fifth.
        if (currentTime > 0.04) {
            challengleButton.act(delta);
        }
        if (currentTime > 0.06) {
            shopButton.act(delta);
        }
        if (currentTime > 0.08) {
            settingButton.act(delta);
        }
        super.act(delta);
    }

    public boolean isAnimationFinish() {
        return isAnimaitonFinish;
    }

    /**
     * Called once from act when the slide-in is complete.
     */
    public abstract void animationFinish();

}
