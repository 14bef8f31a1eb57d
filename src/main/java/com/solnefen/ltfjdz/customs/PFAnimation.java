/*
 * Plays a frame animation as a scene2d actor. The constructor builds the Animation and takes its
 * size from the first frame. Each draw advances the clock by the frame delta while playing, draws
 * the current key frame and reports completion to the listener. reset restarts from time zero and
 * starts playing, while stop and play only switch whether time advances.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that plays a frame animation and notifies a listener when it has finished.
 */
public class PFAnimation extends Actor implements PFResetListener {

	public static final String TAG = PFAnimation.class.getName();

	float frameDuration;
	Animation animation;// 动画
	float animTime;// 动画播放的时间
	boolean playAnim;// 是否播放
	float regionW;
	float regionH;

	/**
	 * Width and height come from region[0] only, so an empty array fails here. Playback starts
	 * stopped until play or reset is called.
	 */
	public PFAnimation(TextureRegion[] region, float frameDuration, int playMode) {
		this.frameDuration = frameDuration;
		animation = new Animation(frameDuration, region);
		animation.setPlayMode(playMode);
		playAnim = false;
		regionW = region[0].getRegionWidth();
		regionH = region[0].getRegionHeight();
	}

	OnAnimationFinishListener onAnimationFinishListener;

	public void setOnAnimationFinishListener(OnAnimationFinishListener listener) {
		this.onAnimationFinishListener = listener;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (playAnim) {
			animTime += Gdx.graphics.getDeltaTime();
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(animation.getKeyFrame(animTime), getX(), getY());

		// While the animation counts as finished, the listener is called on every draw and not
		// just once, until reset sets the time back to zero.
		if (animation.isAnimationFinished(animTime)
				&& onAnimationFinishListener != null) {
			onAnimationFinishListener.onAnimationFinish();
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void reset() {
		animTime = 0;
		playAnim = true;
	}

	/**
	 * 停止播放动画
	 * 
	 * @Return void 返回类型
	 */
	public void stop() {
		playAnim = false;
	}

	/**
	 * 播放动画
	 * 
	 * @Return void 返回类型
	 */
	public void play() {
		playAnim = true;
	}

	@Override
	public void setY(float y) {
		// The y is converted through PFUtils.getRefrencePictureY using the height of frame 0.
		// setCenter calls super.setY directly and skips this conversion.
		float posY = PFUtils.getRefrencePictureY(y, animation.getKeyFrame(0)
				.getRegionHeight());
		super.setY(posY);
	}

	/**
	 * Centers on the size of the first frame captured in the constructor, storing both coordinates
	 * without the setY conversion.
	 */
	public void setCenter(float x, float y) {
		super.setX(x - regionW / 2);
		super.setY(y - regionH / 2);
	}

	public interface OnAnimationFinishListener {
		void onAnimationFinish();

		void onFrameEnd();
	}
}
