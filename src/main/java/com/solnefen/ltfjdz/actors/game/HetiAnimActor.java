/*
 * Plays the combine animation at the actor's position, then fades out over one second, removes
 * itself, returns the game to PLAY and shows the gift effect on the player's plane.
 * setPlayHetiAnim starts or restarts the sequence. draw advances the animation clock and, on the
 * first frame after the animation ends, queues the fade-and-finish actions.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.screens.GameScreen;

/***
 * 合体动画演员
 * 
 *ClassName: HetiAnimActor.java 
 *
 */
public class HetiAnimActor extends Actor {
    final String TAG = HetiAnimActor.class.getName();
    GameScreen gameScreen;
    Animation hetiAnimation;//合体动画
    float hetiAnimTime;//合体动画播放的时间
    boolean playHetiAnim; //是否播放合体动画
    /**
     * Stops the fade sequence from being queued again on every frame after the animation has
     * ended.
     */
    boolean hasAction = false;
    
    public HetiAnimActor(GameScreen gameScreen){
    	this.gameScreen = gameScreen;
    	hetiAnimation =  ExplodeAnimation.getHetiAnim();
    	hetiAnimTime = 0;
    	playHetiAnim = false;
    }
    
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(playHetiAnim){
			hetiAnimTime += Gdx.graphics.getDeltaTime();//获取一帧时间的大小
			TextureRegion textureRegion = hetiAnimation.getKeyFrame(hetiAnimTime);
			Color color = getColor();
			// Multiplying by the actor's alpha lets the fade-out action, which lowers that alpha,
			// show on the drawn frame.
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);//设置透明度
			batch.draw(textureRegion, getX(), getY());
			if(hetiAnimation.isAnimationFinished(hetiAnimTime) && !hasAction){
				addAction();
				hasAction = true;
			}
		}
		super.draw(batch, parentAlpha);
	}
	
	private void addAction(){
		// Clears earlier actions so only this sequence runs; the actions advance when the stage
		// acts on the actor, not inside draw.
		this.clearActions();//清除动作
		AlphaAction alphaAction = Actions.fadeOut(1);//淡出
		Action runnableAction = Actions.run(new Runnable() {
			@Override
			public void run() {
				remove();
				gameScreen.updateGameState(GameState.PLAY);//游戏状态变为游戏进行中
				gameScreen.mUserPlane.showLiBao();//飞机显示礼包的特效
			}
		});
		SequenceAction sequenceAction = Actions.sequence(alphaAction, runnableAction);//淡出后执行结束动作
		this.addAction(sequenceAction);
	}

	public boolean isPlayHetiAnim() {
		return playHetiAnim;
	}

	public void setPlayHetiAnim(boolean playHetiAnim) {
		this.playHetiAnim = playHetiAnim;
		hetiAnimTime = 0;
		hasAction = false;
		// Restores full opacity, since an earlier fade leaves alpha at 0.
		getColor().a = 1;
	}
}
