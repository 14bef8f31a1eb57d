/*
 * Shows one daily kill-count task as a row: a description, a reward amount, and either a progress
 * bar, a claim button or a check mark. setHonor loads a task and calls updateDayTaskState, which
 * picks the visible widget from the day's kill count in PFAssetManager.killEnemyDay. Tapping the
 * claim button writes the reward and the claim to the database, then refreshes the row. Each draw
 * advances the progress bar toward the computed percent once setBeginAnimationFinish(true) has
 * been called.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.database.HonorTable;

/***
 * 每日任务条目
 */
public class DayTaskItem extends Group
{
	// 奖励领取按钮
	private Image getAwardIm;
	// 奖励已领取勾
	private Image checkIm;
	// 进度条
	private PercentProgressActor percentProgressActor;
	// 记录是否已领取
	private boolean isGet;
	// 描述
	private TextActor descriptionActor;
	// 金币
	private TextActor gmeActor;
	// 击杀敌机总数
	private int totalKillEnemyNum;
	// 金币
	private int gme;
	// 百分比
	private float percent;
	// 是否显示小红点
	private boolean isShowPoint;
	// 该item对应的index
	private int index;
	
	/**
	 * Gates progressShow: until it is set true, the bar stays where restProgress or
	 * updateDayTaskState left it.
	 */
	private boolean isBeginAnimationFinish;

	public DayTaskItem(TextureRegion btRegion, TextureRegion progressRegion, TextureRegion checkRegion, TextureRegion boxRegion) 
	{
		initActor(btRegion, checkRegion, boxRegion, progressRegion);
		initListener();
	}
	
	/***
	 * 设置业绩信息
	 */
	public void setHonor(HonorTable.Honor honor, int index)
	{
		this.gme = honor.gme;
		this.totalKillEnemyNum = honor.killEnemyNum;
		this.isGet = honor.isGet;
		// Reset here because updateDayTaskState recomputes percent only for unclaimed tasks, so a
		// claimed task does not keep an earlier value.
		this.percent = 0;
		this.index = index;
		descriptionActor.setText ("击杀" + totalKillEnemyNum + "架飞机");
		
		descriptionActor.setPosition(getX() - 45 , descriptionActor.getHeight() + 3);
		gmeActor.setText(gme);
		percentProgressActor.setPosition(269, -4);
		getAwardIm.setPosition(269, 0);
		checkIm.setPosition(298, 0);
		gmeActor.setPosition(221, gmeActor.getHeight() + 1 + 2);

		updateDayTaskState();
	}
	
	/***
	 * 初始化按钮
	 * @param btRegion
	 * @param checkRegion
	 * @param boxRegion
	 * @param progressRegion
	 */
	private void initActor(TextureRegion btRegion, TextureRegion checkRegion, TextureRegion boxRegion, TextureRegion progressRegion) 
	{
		getAwardIm = new Image(new TextureRegionDrawable(btRegion));
		addActor(getAwardIm);
		checkIm = new Image(checkRegion);
		addActor(checkIm);
		percentProgressActor = new PercentProgressActor(progressRegion, boxRegion);
		addActor(percentProgressActor);
		
		descriptionActor = new TextActor();
		descriptionActor.setScale(0.6666667f);
		addActor(descriptionActor);
		gmeActor = new TextActor();
		gmeActor.setScale(0.5555556f);
		addActor(gmeActor);
	}
	
	// 重置百分比
	public void restProgress()
	{
		percentProgressActor.setProgressRate(0);
	}
	
	/**
	 * Returns whether the row should show the red dot, which is true only when the task is
	 * unclaimed and the day's kills reach its target. Example: a target of 120 with 30 kills gives
	 * percent 25 and shows only the bar; 120 or more kills hide the bar and show the claim button.
	 */
	public boolean updateDayTaskState()
	{
		if(isGet)
		{
			checkIm.setVisible(true);
			isShowPoint = false;
			getAwardIm.setVisible(false);
			percentProgressActor.setVisible(false);
		} else
		{
			isShowPoint = false;
			percent = PFAssetManager.killEnemyDay * 100f / totalKillEnemyNum; 
			PFLog.d("TAG", "percent===" + percent);
			getAwardIm.setVisible(false);
			checkIm.setVisible(false);
			percentProgressActor.setVisible(false);
			// The bar restarts from zero so that progressShow animates it up to the new percent.
			percentProgressActor.setProgressRate(0);
			
			if(totalKillEnemyNum <= PFAssetManager.killEnemyDay)
			{
				if(!isGet)
				{
					isShowPoint = true;
					getAwardIm.setVisible(true);
				} else
				{
					checkIm.setVisible(true);
				}
			} else
			{
				percentProgressActor.setVisible(true);
			}
		}
		return isShowPoint;
	}
	
	public boolean isShowPoint()
	{
		return isShowPoint;
	}
	
	/***
	 * 初始化监听事件
	 */
	private void initListener()
	{
		getAwardIm.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// Returning true claims the touch, so this listener also receives touchUp.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// A release outside the button cancels the press.
				if (getAwardIm.hit(x, y, true) == null) {
					return;
				}
				// The database is opened before the reads and writes and closed after them. The
				// reward is added to the stored coin total, and the claim is stored under the
				// 1-based task number index + 1.
				DataBaseUtils.openDatabase((MainActivity) Gdx.app);
				isGet = true;
				int oldgme = DataBaseUtils.queryGme();
				DataBaseUtils.updateGme(oldgme + gme);
				// 领取日常任务后，更新数据库，并以此记录数据为准
				DataBaseUtils.updateDayTask(isGet, index + 1);
				DataBaseUtils.closeDatabase();
				
				// With isGet now true, this shows the check mark and clears the red dot.
				updateDayTaskState();
				getAwardIm.setVisible(false);
			}
		});
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		// Progress advances once per drawn frame, so its speed follows the frame rate.
		progressShow();
	}
	/***
	 * 刷新进度条
	 */
	private void progressShow()
	{
		if(isBeginAnimationFinish)
		{
			// 逐帧推进进度条
			float rate1 = percentProgressActor.getProgressRate();
			// Adds 0.6 per frame while the rate is not above percent, so it can finish up to 0.6
			// past it; percent 25 stops at about 25.2 after 42 frames.
			if((rate1 > percent))
			{
				return;
			} else
			{
				rate1 += 0.6f;
				percentProgressActor.setProgressRate(rate1);
			}
		}
	}
	
	public void setBeginAnimationFinish(boolean isBeginAnimationFinish) 
	{
		this.isBeginAnimationFinish = isBeginAnimationFinish;
	}
}
