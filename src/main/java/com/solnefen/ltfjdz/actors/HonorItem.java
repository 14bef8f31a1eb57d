/*
 * Builds one row of the honours list: a background, a scaled medal, a reward-coin icon, text for
 * the title, the goal, progress and reward, plus a claim button and a received badge. The
 * constructor copies the honor record, builds the child actors, attaches the claim listener and
 * then sets which badge shows. updateShowState compares the record with the global kill counters
 * in PFAssetManager. Claiming adds the reward to the stored balance, marks the honour as got in
 * the database and switches the badge.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.database.HonorTable;
import com.solnefen.ltfjdz.utils.ShopConstant;

/**
 * 荣誉实体类
 */
public class HonorItem extends Group
{

	private int totalKillEnemyNum;
	/**
	 * Reward amount, shown by gmeActor and added to the stored balance when the reward is claimed.
	 */
	private int gme;
	private TextActor killEnemyNumRate;
	private TextActor detailActor;
	private TextActor titleActor;
	private TextActor gmeActor;
	private boolean isBoss;

	private TextureRegion mHonorRowBgRegion = null;
	private TextureRegion mHonorJiangzhangRegion;
	private TextureRegion mGmeRegion;
	private boolean isGet;
	private Image receivedIm;
	private Image getAwardIm;
	/**
	 * Used both to pick the title from ShopConstant.honorText and, plus one, as the honour's
	 * database row.
	 */
	private int index;

	public HonorItem(HonorTable.Honor honor, TextureRegion honorJiangzhangRegion,
			TextureRegion honorRowBgRegion, TextureRegion getAwardRegion,
			TextureRegion receivedRegion, TextureRegion gmeRegion, int index)
	{
		setWidth(honorRowBgRegion.getRegionWidth());
		setHeight(honorRowBgRegion.getRegionHeight());
		mHonorRowBgRegion = honorRowBgRegion;
		mHonorJiangzhangRegion = honorJiangzhangRegion;
		mGmeRegion = gmeRegion;

		this.index = index;
		// Data must be loaded before initActor, which reads isBoss and totalKillEnemyNum to build
		// the goal text.
		initDatas(honor);
		initActor(getAwardRegion, receivedRegion);
		// The listener and updateShowState both need getAwardIm, so they run only after initActor.
		initListener();
		updateShowState();

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		// background
		batch.draw(mHonorRowBgRegion, getX(), getY());
		// 奖章
		batch.draw(mHonorJiangzhangRegion, getX() + 10, getY() + 18, getOriginX(),
				getOriginY(), mHonorJiangzhangRegion.getRegionWidth(),
				mHonorJiangzhangRegion.getRegionHeight(), 0.8f, 0.8f,
				getRotation());
		// 金币图标
		batch.draw(mGmeRegion, getX() + 325, getY() + 8);

		// Children are drawn after the background and icons, so the text and badges sit on top.
		super.draw(batch, parentAlpha);
	}

	private void initActor(TextureRegion getAwardRegion,
			TextureRegion receivedRegion)
	{
		titleActor = new TextActor();
		titleActor.setScale(0.6923077f);// 18/26
		titleActor.setText(ShopConstant.honorText[index]);
		detailActor = new TextActor();
		// Chooses the unit in the goal text: bosses or planes, following the honor record's isBoss
		// flag.
		String whichKill = isBoss ? "个boss" : "架飞机";
		detailActor.setScale(0.44444445f);// 8/18
		detailActor.setText("击杀" + totalKillEnemyNum + whichKill);
		killEnemyNumRate = new TextActor();
		killEnemyNumRate.setScale(0.3888889f);
		gmeActor = new TextActor();
		gmeActor.setText(gme);
		gmeActor.setScale(0.5555556f); // 10/18
		getAwardIm = new Image(new TextureRegionDrawable(getAwardRegion));
		receivedIm = new Image(receivedRegion);
		receivedIm.setScale(0.7f);

		addActor(titleActor);
		addActor(detailActor);
		addActor(gmeActor);
		addActor(getAwardIm);
		addActor(receivedIm);
		addActor(killEnemyNumRate);

		titleActor.setPosition(84, 75);
		detailActor.setPosition(84, 48);
		gmeActor.setPosition(346, 30);
		getAwardIm.setPosition(302, 43);
		killEnemyNumRate.setPosition(85, 25);
		receivedIm.setPosition(330, 18);

	}

	public void initDatas(HonorTable.Honor honor)
	{
		gme = honor.gme;
		totalKillEnemyNum = honor.killEnemyNum;
		isBoss = honor.isBoss;
		isGet = honor.isGet;
	}

	private void initListener()
	{
		getAwardIm.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// Returning true claims the touch, so this listener also receives the matching
				// touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// A release outside the button cancels the press.
				if (getAwardIm.hit(x, y, true) == null)
				{
					return;
				}
				isGet = true;
				DataBaseUtils.openDatabase((MainActivity) Gdx.app);
				// The reward is added to the balance read from the database, not written over it.
				int dbGme = DataBaseUtils.queryGme();
				DataBaseUtils.updateGme(gme + dbGme);
				DataBaseUtils.updateHonor(isGet, index + 1);
				DataBaseUtils.closeDatabase();

				updateShowState();
				getAwardIm.setVisible(false);
				receivedIm.setVisible(true);
			}
		});
	}

	/**
	 * 更新状态，并返回是否有奖励未领取
	 */
	public boolean updateShowState()
	{
		int killNum = 0;
		boolean isShowPoint = false;

		if (isGet)
		{
			getAwardIm.setVisible(false);
			receivedIm.setVisible(true);
			// Once claimed, the progress is shown as complete whatever the counters hold.
			killNum = totalKillEnemyNum;
		} else
		{
			int temp = 0;
			if (isBoss)
			{
				temp = PFAssetManager.killBossNum;
			} else
			{
				temp = PFAssetManager.killEnemyNum;
			}

			if (temp >= totalKillEnemyNum)
			{
				if (!isGet)
				{
					isShowPoint = true;
					getAwardIm.setVisible(true);
					receivedIm.setVisible(false);
				}
				killNum = totalKillEnemyNum;
			} else
			{
				isShowPoint = false;
				getAwardIm.setVisible(false);
				receivedIm.setVisible(false);
				killNum = temp;
			}
		}

		killEnemyNumRate.setText(killNum + "/" + totalKillEnemyNum);

		return isShowPoint;
	}
}
