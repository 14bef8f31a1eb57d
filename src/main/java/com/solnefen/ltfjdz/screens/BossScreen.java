/*
 * A libGDX screen that lets the player page through 13 bosses with left and right arrows, showing
 * one boss image, a per-boss number, a seal on bosses already challenged and one action button.
 * initResource creates every actor once; show builds a fresh Stage around those same actors, loads
 * the open and challenged flags and the boss_mode switch from SharedPref, then refreshes the view
 * through updateLevelText. render draws the background and an animated frame before the stage
 * actors. Challenging passes a negative level to ScreenId.SHOP, while openNextBoss saves new flags
 * and onPaySuccess reloads them.
 */
package com.solnefen.ltfjdz.screens;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.actors.BossImage;
import com.solnefen.ltfjdz.customs.PFAlignment;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFDialog;
import com.solnefen.ltfjdz.customs.PFDigital;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFRegion;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.utils.SharedPref;

public class BossScreen extends AbstractScreen
{
	private PFTextureAtlas mLevelTextureAtlas = null;
	/**
	 * Length of bossImages, both flag arrays and both number arrays, so every boss index runs from
	 * 0 to 12.
	 */
	private final int BOSS_TOTAL_NUM = 13;
	private Image leftImage;
	private Image rightImage;
	private TextureRegion bgRegion;
	private Animation bgAnim;
	private float animTime;
	private PFButton backBtn;
	private PFButton challengeBtn;
	private PFButton openBtn;
	private PFButton unOpenBtn;
	private PFImage sealImage;
	private PFImage textImage;
	/**
	 * Base number per boss index; initResource adds a random offset from -3 to 2, so index 0 with
	 * 95 shows a value from 92 to 97.
	 */
	private final int[] CENTER_DIGITAL = 
		{
			95, 88, 80, 70, 63, 56, 49, 42, 35, 26, 19, 11, 4
		};
	/**
	 * Filled once in initResource, so the shown numbers keep their random values until
	 * initResource runs again.
	 */
	private int[] CHALLENGE_DIGITAL = new int[BOSS_TOTAL_NUM];
	private PFDigital pfDigital;
	private Stage mStage = null;
	private BossImage[] bossImages;
	/**
	 * The arrow listeners clamp this to 0..12; show does not reset it, so returning to the screen
	 * keeps the last boss viewed.
	 */
	int mCurShowBossIndex = 0;
	/**
	 * 记录boss是否打开的状态
	 */
	boolean[] bossOpens = new boolean[BOSS_TOTAL_NUM];
	/**
	 * 记录boss是否被挑战过
	 */
	boolean[] bossChallengeStates = new boolean[BOSS_TOTAL_NUM];
	/**
	 * boss模式是否打开
	 */
	boolean bossModeOpen;
	/**
	 * Created in initOpenDialog, added to the stage by openBtn and removed by its give-up button
	 * or by onPaySuccess.
	 */
	PFDialog unlockDialog;
	public BossScreen(MainActivity activity)
	{
		super(activity);
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(1F, 1F, 1F, 1F);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		// The background uses the stage camera so it shares the 480x800 coordinates of the actors.
		mStage.getCamera().update();
		mStage.getSpriteBatch().setProjectionMatrix(mStage.getCamera().combined);
		mStage.getSpriteBatch().begin();
		// Background and animation go in a separate batch pass before mStage.draw, so every actor
		// is drawn on top of them.
		mStage.getSpriteBatch().draw(bgRegion, 0, 0);
		playAnim(mStage.getSpriteBatch(), delta);
		mStage.getSpriteBatch().end();
		mStage.act(delta);
		mStage.draw();
		
	}

	@Override
	public void resize(int width, int height)
	{
		if(mStage != null)
		{
			// Stretches a fixed 480x800 space to the screen; the hard-coded actor positions assume
			// these sizes.
			mStage.setViewport(480.0F, 800.0F, false);
		}
	}

	@Override
	public void show()
	{
		// show may run more than once; the old stage is disposed and the new one gets the same
		// actor instances, so initResource must have run first.
		if(mStage != null)
		{
			mStage.dispose();
		}
		mStage = new Stage();
		mStage.addActor(leftImage);
		mStage.addActor(rightImage);
		mStage.addActor(backBtn);
		mStage.addActor(challengeBtn);
		mStage.addActor(unOpenBtn);
		mStage.addActor(openBtn);
		mStage.addActor(textImage);
		mStage.addActor(pfDigital);
		for(int i = 0; i < BOSS_TOTAL_NUM; i++)
		{
			mStage.addActor(bossImages[i]);
		}
		// Added after the boss images so the seal draws over them.
		mStage.addActor(sealImage);
		/**
		 * 初始化boss模式开关
		 */
		bossModeOpen = SharedPref.getInstance().getBoolean("boss_mode", false);
		// Flags are loaded before updateLevelText reads them.
		initBossState();
		updateLevelText();
		Gdx.input.setInputProcessor(mStage);
	}
	
	/**
	 * 初始化boss挑战状态
	 */
	private void initBossState()
	{
		// Defaults use the stored format: 13 comma-separated booleans, only the first true, as in
		// "true,false,...,false".
		String defaultOpenState = "";
		String defaultChallengeStateString = "";
		for(int i = 0; i < BOSS_TOTAL_NUM; i++)
		{
			if(i != BOSS_TOTAL_NUM - 1)
			{
				if(i == 0)
				{
					defaultOpenState += "true,";
				}
				else
				{
					defaultOpenState += "false,";
				}
				defaultChallengeStateString += "false,";
			}
			else
			{
				defaultOpenState += "false";
				defaultChallengeStateString += "false";
			}
		}
		String openStateString = SharedPref.getInstance().getString("boss_state", defaultOpenState);
		String challengeStateString = SharedPref.getInstance().getString("boss_challenge_state", defaultChallengeStateString);
		String[] openStateArrays = openStateString.split(",");
		String[] challengeStateArrays = challengeStateString.split(",");
		int index = 0;
		// Boolean.parseBoolean gives true only for "true" in any letter case. The loop runs once
		// per stored open entry, so the challenge string needs at least as many entries, and
		// bossOpens holds at most 13.
		for(String value : openStateArrays)
		{
			bossOpens[index] = Boolean.parseBoolean(value);
			bossChallengeStates[index] = Boolean.parseBoolean(challengeStateArrays[index]);
			index++;
		}
		// Boss 0 is open whatever the stored data says.
		bossOpens[0] = true;
	}
	
	private void updateLevelText()
	{
		// Hides every boss image, then shows only the current one.
		for(int i = 0; i < BOSS_TOTAL_NUM; i++)
		{
			bossImages[i].setVisible(false);
		}
		
		bossImages[mCurShowBossIndex].setVisible(true);
		if(bossChallengeStates[mCurShowBossIndex])
		{
			sealImage.setVisible(true);
		}
		else
		{
			sealImage.setVisible(false);
		}
		pfDigital.setDigital(CHALLENGE_DIGITAL[mCurShowBossIndex]);
		pfDigital.update();
		// challengeBtn, unOpenBtn and openBtn share position (115,550) and this block leaves
		// exactly one visible. With boss mode on, the boss's open flag chooses challenge or
		// locked. With it off, only boss 0 can be challenged and the rest show openBtn.
		if(bossModeOpen)
		{
			openBtn.setVisible(false);
			if(bossOpens[mCurShowBossIndex])
			{
				challengeBtn.setVisible(true);
				unOpenBtn.setVisible(false);
			}
			else
			{
				challengeBtn.setVisible(false);
				unOpenBtn.setVisible(true);
			}
		}
		else
		{
			unOpenBtn.setVisible(false);
			if(mCurShowBossIndex == 0)
			{
				openBtn.setVisible(false);
				challengeBtn.setVisible(true);
			}
			else
			{
				openBtn.setVisible(true);
				challengeBtn.setVisible(false);
			}
			
		}
		
		// Left arrow hidden at index 0, right arrow hidden at 12, both shown in between.
		if(mCurShowBossIndex < BOSS_TOTAL_NUM - 1)
		{
			rightImage.setVisible(true);
		}
		
		if(mCurShowBossIndex == 0)
		{
			leftImage.setVisible(false);
		}
		
		if(mCurShowBossIndex > 0)
		{
			leftImage.setVisible(true);
		}
		
		if(mCurShowBossIndex == BOSS_TOTAL_NUM - 1)
		{
			rightImage.setVisible(false);
		}
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}
	
	/**
	 * 保存boss的状态
	 */
	private void saveBossState()
	{
		// Writes the comma-separated format that initBossState splits, leaving out the comma after
		// the last entry.
		String openStateString = "";
		String challengeStateString = "";
		for(int i = 0; i < BOSS_TOTAL_NUM; i++)
		{
			if(i != BOSS_TOTAL_NUM - 1)
			{
				openStateString += bossOpens[i] + ",";
				challengeStateString += bossChallengeStates[i] + ",";
			}
			else
			{
				openStateString += bossOpens[i];
				challengeStateString += bossChallengeStates[i];
			}
		}
		SharedPref.getInstance().putString("boss_state", openStateString);
		SharedPref.getInstance().putString("boss_challenge_state", challengeStateString);
	}

	private void playAnim(SpriteBatch batch, float delta)
	{
		// animTime only grows; which frame comes back for large times is decided by bgAnim.
		animTime += delta;
		TextureRegion textureRegion = bgAnim.getKeyFrame(animTime);
		batch.draw(textureRegion, 14, 371);
	}
	
	@Override
	public void initResource()
	{
		mLevelTextureAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
		bgRegion = PFAssetManager.loadJPGAtlas().findRegion("boss_screen_bg");
		TextureRegion backNormalRegion = mLevelTextureAtlas.findRegion("level_btn_back_normal");
		TextureRegion backPressedRegion = mLevelTextureAtlas.findRegion("level_btn_back_pressed");
		backBtn = new PFButton(backNormalRegion, backPressedRegion);
		backBtn.setPosition(24, 40);
		backBtn.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				mainActivity.changeScreen(null);
			}
		});
		
		TextureRegion challengeNormalRegion = mLevelTextureAtlas.findRegion("boss_screen_challenge_normal");
		TextureRegion challengePressedRegion = mLevelTextureAtlas.findRegion("boss_screen_challenge_pressed");
		challengeBtn = new PFButton(challengeNormalRegion, challengePressedRegion);
		challengeBtn.setX(115);
		challengeBtn.setY(550);
		challengeBtn.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Maps boss index to a negative level: index 0 gives -1, index 12 gives -13.
				int level = - mCurShowBossIndex - 1;
				Bundle bundle = new Bundle();
				bundle.putInt("level", level);
				mainActivity.changeScreen(ScreenId.SHOP, bundle);
			}
		});
		
		unOpenBtn = new PFButton(mLevelTextureAtlas.findRegion("boss_screen_unopen"));
		unOpenBtn.setX(115);
		unOpenBtn.setY(550);
		openBtn = new PFButton(mLevelTextureAtlas.findRegion("boss_screen_open"), mLevelTextureAtlas.findRegion("boss_screen_open_pressed"));
		openBtn.setX(115);
		openBtn.setY(550);
		openBtn.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Adds the unlock dialog to the current stage on top of the other actors.
				mStage.addActor(unlockDialog);
				super.clicked(event, x, y);
			}
		});
		
		TextureRegion leftRegion = mLevelTextureAtlas.findRegion("boss_screen_btn_left");
		leftImage = new Image(leftRegion);
		leftImage.setX(23);
		// y = 402 minus the region height; for a 64-pixel region that is 338. The right arrow uses
		// the same formula.
		leftImage.setY(379 - leftRegion.getRegionHeight() + (64 - 16) - 25);
		leftImage.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				mCurShowBossIndex--;
				// Clamps at 0 so a repeated tap cannot go below the first boss.
				mCurShowBossIndex = mCurShowBossIndex < 0 ? 0 : mCurShowBossIndex;
				updateLevelText();
			}
		});
		TextureRegion rightRegion = mLevelTextureAtlas.findRegion("boss_screen_btn_right");
		rightImage = new Image(rightRegion);
		rightImage.setX(374);
		rightImage.setY(379 - rightRegion.getRegionHeight() + (64 - 16) - 25);
		rightImage.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				mCurShowBossIndex++;
				// Clamps at 12 so a repeated tap cannot index past the arrays.
				mCurShowBossIndex = mCurShowBossIndex < BOSS_TOTAL_NUM ? mCurShowBossIndex : BOSS_TOTAL_NUM - 1;
				updateLevelText();
			}
		});
		
		sealImage = new PFImage(mLevelTextureAtlas.findRegion("challenge_seal"));
		sealImage.setX(272);
		sealImage.setY(72);
		textImage = new PFImage(mLevelTextureAtlas.findRegion("challenge_text"));
		textImage.setX(166);
		textImage.setY(411);
		pfDigital = new PFDigital("challenge");
		pfDigital.setDigitalPosition(PFAlignment.CENTER, 150, 431);
		pfDigital.setScaleAndSpace(1, 1, -7);
		
		for(int i = 0; i < BOSS_TOTAL_NUM; i++)
		{
			// MathUtils.random(int, int) includes both ends, so each offset is one of six values.
			CHALLENGE_DIGITAL[i] = CENTER_DIGITAL[i] + MathUtils.random(-3, 2);
		}
		
		
		bgAnim = ExplodeAnimation.getBossScreenAnim();
		animTime = 0;
		bossImages = new BossImage[BOSS_TOTAL_NUM];
		for(int i = 0; i < BOSS_TOTAL_NUM; i++)
		{
			bossImages[i] = new BossImage(i);
			bossImages[i].setVisible(false);
		}
		// The dialog is built last because it loads regions from the atlases used above.
		initOpenDialog();
		super.initResource();
	}
	
	@Override
	public void dispose()
	{
		// Only the stage is released; the actors kept in fields are reused by the next show.
		if(mStage != null)
		{
			mStage.dispose();
			mStage = null;
		}
	}
	
	/**
	 * 恭喜打败了当前boss，并打开了新的boss
	 */
	public void openNextBoss()
	{
		// Marks the shown boss challenged and opens the next one, then saves. On the last boss
		// nothing changes and nothing is saved. The view is not refreshed here; show reloads the
		// saved flags.
		if(mCurShowBossIndex < BOSS_TOTAL_NUM - 1)
		{
			bossOpens[mCurShowBossIndex + 1] = true;
			bossChallengeStates[mCurShowBossIndex] = true;
			saveBossState();
		}
	}
	
	private void initOpenDialog()
	{
		unlockDialog = new PFDialog();
		unlockDialog.setBackground("black");
		unlockDialog.setBackGroundMove(false);
		PFTextureAtlas atlas = PFAssetManager.loadLevelScreenTextureAtlas();
		PFRegion bgRegion = new PFRegion();
		bgRegion.setRegion(PFAssetManager.loadDialogScreenAtlas().findRegion(
				"challenge_content"));
		bgRegion.setPosition(8.5f, 85);
		unlockDialog.addPFRegion(bgRegion);
		// This local button hides the field openBtn inside this method.
		PFButton openBtn = new PFButton(atlas
				.findRegion("challenge_btn_normal"), atlas
				.findRegion("challenge_btn_pressed"));
		openBtn.setX(46);
		openBtn.setY(572);
		unlockDialog.addActor(openBtn);
		openBtn.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// The dialog stays open after this call; onPaySuccess is what removes it.
				SolneFen.getInstance().order(12);
				super.clicked(event, x, y);
			}
		});
		PFButton noOpenBtn = new PFButton(atlas
				.findRegion("challenge_giveup"));
		noOpenBtn
				.setX(252);
		noOpenBtn.setY(572);
		unlockDialog.addActor(noOpenBtn);
		noOpenBtn.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Closes the dialog and leaves boss state unchanged.
				unlockDialog.remove();
				super.clicked(event, x, y);
			}
		});
	}

	public void onPaySuccess()
	{
		// Does nothing until initResource has built the dialog. The new boss_mode value and flags
		// are read from SharedPref, not set here, and the buttons are then refreshed.
		if(unlockDialog != null)
		{
			unlockDialog.remove();
			bossModeOpen = SharedPref.getInstance().getBoolean("boss_mode", false);
			initBossState();
			updateLevelText();
		}
	}
}
