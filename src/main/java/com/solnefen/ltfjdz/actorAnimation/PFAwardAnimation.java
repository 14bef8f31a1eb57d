/*
 * Shows two side buttons, one opening the daily task panel and one switching to the honor screen,
 * and each can carry a looping "new" badge. The buttons start just off the left edge;
 * PreAnimationFinish slides them in, the honor button first and the daily task button slightly
 * later. Until that slide ends, hit returns null, so neither button can be pressed. The badge
 * clocks run in draw, and the slide runs in act.
 */
package com.solnefen.ltfjdz.actorAnimation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.actors.DayTask;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;

/**
 * 我的奖赏显示端口
 *
 */
public class PFAwardAnimation extends Actor {

    private PFButton dayTaskBt;
    private PFButton honorBt;

    private boolean honorNew = false; // 荣誉是否是新的

    private boolean dayTaskNew = false; // 每日任务是否是新的

    /**
     * Clock for the slide-in; -1 means PreAnimationFinish has not been called yet, which keeps act
     * from moving either button.
     */
    private float mTime = -1;

    /**
     * Badge animation clocks; -1 means the badge is off and its clock is frozen.
     */
    private float honorTime = -1;

    private float dayTaskTime = -1;

    private boolean isAnimationFinish = false;

    private Array<PFTextureAtlas.AtlasRegion> newRegions;

    private Animation dayTaskAnimation;

    private Animation honorAnimation;

    private Vector2 vector2;

    /**
     * Must be set before the daily task button is released, since the click handler calls
     * setVisible on it.
     */
    private DayTask dayTask; // 每日任务

    public PFAwardAnimation() {
        PFTextureAtlas pfMainScreenAtlas = PFAssetManager
                .loadMainScreenTextureAtlas();
        TextureRegion dayTaskUpRegion = pfMainScreenAtlas
                .findRegion("day_task_normal");
        TextureRegion dayTaskDownRegion = pfMainScreenAtlas
                .findRegion("day_task_pressed");
        TextureRegion honorUpRegion = pfMainScreenAtlas
                .findRegion("honor_normal");
        TextureRegion honorDownRegion = pfMainScreenAtlas
                .findRegion("honor_pressed");
        newRegions = pfMainScreenAtlas.findRegions("new");
        // Both badges share the same frames at 0.06 s each but keep separate clocks, so each loop
        // starts from its first frame when its flag is turned on.
        honorAnimation = new Animation(0.06f, newRegions);
        honorAnimation.setPlayMode(Animation.LOOP);
        dayTaskAnimation = new Animation(0.06f, newRegions);
        dayTaskAnimation.setPlayMode(Animation.LOOP);
        dayTaskBt = new PFButton(dayTaskUpRegion, dayTaskDownRegion);
        // Each x is minus the region width, which puts the button's right edge at x = 0 so it
        // starts fully off the left side.
        dayTaskBt.setPosition(0 - dayTaskUpRegion.getRegionWidth(), 34);
        honorBt = new PFButton(honorUpRegion, honorDownRegion);
        honorBt.setPosition(0 - honorUpRegion.getRegionWidth(), 106);
        initListener();
        vector2 = new Vector2();
    }

    public void setDayTask(DayTask dayTask) {
        this.dayTask = dayTask;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The badge clocks advance here with the frame delta rather than in act, so they only move
        // while the actor is being drawn.
        if (honorTime != -1) {
            honorTime += Gdx.graphics.getDeltaTime();
        }
        if (dayTaskTime != -1) {
            dayTaskTime += Gdx.graphics.getDeltaTime();
        }
        honorBt.draw(batch, parentAlpha);
        if (honorNew) {
            // 如果荣誉是新的
            batch.draw(honorAnimation.getKeyFrame(honorTime), honorBt.getX()
                    + honorBt.getWidth() - 10, 149);
        }
        dayTaskBt.draw(batch, parentAlpha);
        if (dayTaskNew) {
            // 如果每日任务是新的
            batch.draw(dayTaskAnimation.getKeyFrame(dayTaskTime), dayTaskBt.getX()
                    + dayTaskBt.getWidth() - 10, 77);
        }
    }

    public void PreAnimationFinish() {
        this.setVisible(true);
        mTime = 0;
        addAction();
    }

    private void addAction() {
        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setDuration(0.25f);
        // Both buttons end at x = 17 at their original heights; swingOut makes them overshoot
        // slightly and settle back over 0.25 s.
        moveToAction.setPosition(17, 106);
        moveToAction.setInterpolation(Interpolation.swingOut);
        honorBt.addAction(moveToAction);

        MoveToAction dayMoveToAction = new MoveToAction();
        dayMoveToAction.setDuration(0.25f);
        dayMoveToAction.setPosition(17, 34);
        dayMoveToAction.setInterpolation(Interpolation.swingOut);
        dayTaskBt.addAction(dayMoveToAction);
    }

    public void setHonorNew(boolean honorNew) {
        this.honorNew = honorNew;
        // Turning the badge on resets its clock to zero; turning it off sets the -1 sentinel so
        // draw stops advancing it.
        if (honorNew) {
            honorTime = 0;
        } else {
            honorTime = -1;
        }
    }

    public void setDayTaskNew(boolean dayTaskNew) {
        this.dayTaskNew = dayTaskNew;
        if (dayTaskNew) {
            dayTaskTime = 0;
        } else {
            dayTaskTime = -1;
        }
    }


    public boolean getDayTaskNew() {
        return dayTaskNew;
    }

    @Override
    public void act(float delta) {
        // The honor button moves as soon as mTime starts, while the daily task button waits until
        // more than 0.03 s have passed, which staggers the two slides.
        if (mTime != -1) {
            mTime += delta;
            honorBt.act(delta);
        }
        if (mTime > 0.03f) {
            // This check runs before dayTaskBt.act, so the finished flag turns true on the first
            // frame after the move action has been removed from the button.
            if (dayTaskBt.getActions().size == 0) {
                isAnimationFinish = true;
            }
            dayTaskBt.act(delta);
        }
        super.act(delta);
    }

    /**
     * 是否显示完毕
     *
     * @return
     */
    public boolean isAnimationFinish() {
        return isAnimationFinish;
    }

    private void initListener() {
        // The names are parsed back to integers in touchUp so one shared listener can tell the two
        // buttons apart.
        dayTaskBt.setName("1");
        honorBt.setName("2");
        ClickListener clickListener = new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                PFLog.d("TAG", "====touchDown");
                // Returning true claims the touch, which is what lets touchUp be delivered to this
                // listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                PFLog.d("TAG", "====touchUp");
                // A release outside the button cancels the press.
                if (!PFUtils.isReleasedOver(event)) {
                    return;
                }
                Integer name = Integer.valueOf(event.getListenerActor()
                        .getName());
                switch (name) {
                    case 1:
                        // 每日任务
                        dayTask.setVisible(true);
                        break;
                    case 2:
                        MainActivity mainActivity = (MainActivity) Gdx.app;
                        mainActivity.changeScreen(ScreenId.HONOR);
                        break;
                    default:
                        break;
                }
            }
        };
        dayTaskBt.addListener(clickListener);
        honorBt.addListener(clickListener);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.getTouchable() != Touchable.enabled)
            return null;
        if (!isAnimationFinish)
            return null;
        vector2.x = x;
        vector2.y = y;
        // Each test converts a fresh copy of the parent-space point, so converting it for the
        // daily task button does not disturb the point used for the honor button.
        Vector2 temp = vector2.cpy();
        dayTaskBt.parentToLocalCoordinates(temp);
        // 每日任务点击

        Actor hitted = dayTaskBt.hit(temp.x, temp.y, true);

        if (hitted != null) {
            return hitted;
        }
        temp = vector2.cpy();
        honorBt.parentToLocalCoordinates(temp);
        hitted = honorBt.hit(temp.x, temp.y, true);

        if (hitted != null) {
            return hitted;
        }

        // If neither button is hit, this falls back to the actor's own bounds test.
        return super.hit(x, y, touchable);
    }
}
