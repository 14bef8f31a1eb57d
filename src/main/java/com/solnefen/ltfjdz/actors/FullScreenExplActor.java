/*
 * Plays a screen-wide explosion followed by ten small explosions at random spots, drawn with
 * additive blending. setPlayFullScreenExplode(true) resets the timers, randomizes the small blasts
 * and plays the sound. draw then advances the clocks only while the GameScreen state is PLAY. When
 * the big animation reaches its third frame, the small blasts start on staggered clocks, and the
 * effect switches itself off once the last one finishes.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.screens.GameScreen;

public class FullScreenExplActor extends Actor
{
	GameScreen gameScreen;
	boolean playFullScreenExplode;
	float fullScreenAnimTime;
	private Animation fullScreenAnimation;
	
	Animation explodeAnim;
	/**
	 * Per-blast clocks; a negative value means that blast has not started yet.
	 */
	float[] animationTime;
	float explodeX_Right[];
	float explodeY_Right[];
	boolean explodeEnd;
	/**
	 * Set once the big animation finishes, so its frames stop drawing while the small blasts
	 * continue.
	 */
	boolean fullExplEnd = false;
	
	public FullScreenExplActor(GameScreen gameScreen)
	{
		this.gameScreen = gameScreen;
		playFullScreenExplode = false;
		fullScreenAnimTime = 0f;
		fullScreenAnimation = ExplodeAnimation.getFullScreenAnim();
		animationTime = new float[10];
		explodeX_Right = new float[10];
		explodeY_Right = new float[10];
		explodeAnim = ExplodeAnimation.getAnimationMid_F();
		explodeEnd = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if(playFullScreenExplode)
		{
			// Clocks advance only in PLAY, so pausing freezes the effect in place while its frames
			// keep drawing.
			if (gameScreen.mGameState == GameState.PLAY)
			{
				fullScreenAnimTime += Gdx.graphics.getDeltaTime();
				
				if(explodeEnd)
				{
					for(int i=0;i<animationTime.length;i++)
					{
						animationTime[i] += Gdx.graphics.getDeltaTime();
					}
				}
			}
			
			// 大爆炸到第3帧后，依次播放各处的小爆炸
			if(explodeEnd)
			{
				for(int i=0;i<animationTime.length;i++)
				{
					if(animationTime[i] < 0)
					{
						continue;
					}

					// The last blast starts latest, so its finish ends the whole effect.
					if (explodeAnim.isAnimationFinished(animationTime[animationTime.length - 1]))
					{
						playFullScreenExplode = false;
						fullScreenAnimTime = 0f;
					} 
					if (explodeAnim.animationDuration <= animationTime[i])
					{
						continue;
					}
					TextureRegion frame1 = explodeAnim.getKeyFrame(animationTime[i]);
					// Additive blending brightens whatever lies beneath. The standard alpha blend
					// is restored right after, so later draws are unaffected.
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
					batch.draw(frame1, explodeX_Right[i], explodeY_Right[i]);
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
			
			if (!fullExplEnd)
			{
				TextureRegion frame = fullScreenAnimation.getKeyFrame(fullScreenAnimTime);
				// 叠加
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				batch.draw(frame, 0, 0);
				// 恢复
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				// Once set, explodeEnd stays true until the next setPlayFullScreenExplode call.
				if(fullScreenAnimation.getKeyFrameIndex(fullScreenAnimTime) == 2)
				{
					explodeEnd = true;
					
				}
				if (fullScreenAnimation.isAnimationFinished(fullScreenAnimTime))
				{
					fullExplEnd = true;
				} 
			}
		}
		super.draw(batch, parentAlpha);
	}

	public boolean isPlayFullScreenExplode()
	{
		return playFullScreenExplode;
	}

	public void setPlayFullScreenExplode(boolean playFullScreenExplode)
	{
		this.playFullScreenExplode = playFullScreenExplode;
		explodeEnd = false;
		fullExplEnd = false;
		fullScreenAnimTime = 0f;
		initExplode();
		if (playFullScreenExplode)
		{
			PFSoundManager.playSound("full_screen_explode");
		}
	}
	
	private void initExplode()
	{
		for (int i = 0; i < animationTime.length; i++)
		{
			explodeX_Right[i] = MathUtils.random(0, 420);
			explodeY_Right[i] = MathUtils.random(10, 750);
			// Staggers the starts by about 0.05 s: blast i begins between (i-1)*0.05 and i*0.05 s
			// after the small blasts begin, so blast 3 begins between 0.10 and 0.15 s. Blast 0 is
			// already up to 0.05 s under way.
			animationTime[i] = MathUtils.random(0 - (i - 1) * 0.05f, 0 - i * 0.05f);
		}

	}

}
