/*
 * Moves one textured beam in a straight line from a start point to an end point over a set
 * duration, drawn rotated to face its direction of travel. A driver calls setInitPosition,
 * setEndPostion and setDuration, then calls act each frame until it returns true. reStart resets
 * the beam so the same object can be reused.
 */
package com.solnefen.ltfjdz.actorAnimation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.solnefen.ltfjdz.customs.PFSoundManager;

public class LightShootSport {
    private float initX; // 节点的起始位置
    private float initY;
    private float endX; // 节点的终点位置
    private float endY;
    /**
     * Seconds since the start, or since the delay ended.
     */
    private float time; // 时间
    private float duration; // 一个运动周期
    private float x; // 当前X坐标
    private float y; // 当前Y坐标
    private float rotation; // 旋转
    private boolean isCompleted; // 是否运动完毕
    private TextureRegion textureRegion; // 节点的图片
    private float percent; // 运动的百分比
    private float width; // 图片的宽度
    private float height; // 图片的高度
    private Vector2 vector2; // 2维向量
    private boolean begin; // 是否开始
    private boolean isDelayed; // 是否延迟

    public LightShootSport(TextureRegion region) {
        textureRegion = region;
        time = 0;
        isCompleted = false;
        percent = 0f;
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        vector2 = new Vector2();
        begin = false;
        isDelayed = false;
    }

    /**
     * 设置起始位置
     */
    public void setInitPosition(float x, float y) {
        initX = x;
        initY = y;
        this.x = initX;
        this.y = initY;
    }

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    /**
     * 设置终点位置
     */
    public void setEndPostion(float x, float y) {
        endX = x;
        endY = y;
    }

    /**
     * Angle in degrees of the vector from start to end, used as the draw rotation; it reuses
     * vector2 instead of allocating a new one.
     */
    public void calcRotation() {
        vector2.x = endX;
        vector2.y = endY;
        rotation = vector2.sub(initX, initY).angle();
    }

    /**
     * 设置一次运动周期，时间单位：秒
     */
    public void setDuration(float dur) {
        duration = dur;
    }

    public void reStart() {
        time = 0;
        isCompleted = false;
        percent = 0f;
        begin = false;
        isDelayed = false;
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
        // Nothing is drawn until the first act after any delay, when begin becomes true.
        if (begin) {
            batch.draw(textureRegion, x, y, width / 2, height / 2, width,
                height, 1, 1, rotation);
        }
    }

    public void begin() {
        // 播放音效并计算旋转角度
        PFSoundManager.playSound("light_shoot");
        calcRotation();
    }

    public void setDelayed(boolean flag) {
        isDelayed = flag;
    }

    /**
     * Returns true once the move has finished. With a delay set, the first frames only add up
     * time; once that passes 0.2 s the clock resets to zero and the move starts in that same call.
     * The first active call plays the sound and fixes the rotation, so the start and end points
     * must be set before it.
     */
    public boolean act(float delta) {
        time += delta;
        if (isDelayed) {
            if (time > 0.2f) {
                time = 0;
                isDelayed = false;
            } else {
                return false;
            }
        }
        if (isCompleted) {
            isCompleted = true;
            return true;
        }
        if (!begin) {
            begin();
            begin = true;
        }

        if (time > duration) {
            // 一次运动完成
            isCompleted = true;
        }
        // Example: duration 0.3 and time 0.15 give percent 0.5; past 0.3 the percent is clamped to
        // 1, so the beam lands exactly on the end point.
        if (isCompleted) {
            percent = 1.0f;
        } else {
            // 计算当前的百分比
            percent = time / duration;
        }

        updatePosition();
        return isCompleted;
    }

    /**
     * 更新X,Y
     */
    public void updatePosition() {
        // Linear interpolation: from (480, 714) to (-80, 124) at percent 0.5 gives x = 480 +
        // (-560)(0.5) = 200 and y = 714 + (-590)(0.5) = 419.
        x = initX + (endX - initX) * percent;
        y = initY + (endY - initY) * percent;
    }
}
