/*
 * Shows one recharge offer whose buy button starts a purchase through SolneFen. The constructor
 * builds and places the actors, and initDatas fills in the offer. That is either a gem amount with
 * an icon and the word 宝石, or, when the gem count is -1, an activation label instead. The price
 * text is right-aligned each time it is set. A click orders by the index stored in initDatas.
 */
package com.solnefen.ltfjdz.shop.item;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.actors.Digital;
import com.solnefen.ltfjdz.actors.TextActor;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.screens.RechargeScreen;
import com.solnefen.ltfjdz.utils.SharedPref;

public class RechargeItem extends Group {
	public static final String TAG = RechargeItem.class.getName();

	private TextureRegion backgroundRegion;
	private TextureRegion buyRegion;
	private TextureRegion gmeRegion;
	private Image buyImage;
	private TextActor bsTextActor, coinActor, zbjhActor;// 宝石文字、付款元数、激活正版的提示
	private Digital digital;
	private int index;
	private int money;
	private RechargeScreen mRechargeScreen;

	public RechargeItem(RechargeScreen screen, PFTextureAtlas PFRechargeAtlas) {
		mRechargeScreen = screen;
		backgroundRegion = PFRechargeAtlas.findRegion("background");
		buyRegion = PFRechargeAtlas.findRegion("buy");
		gmeRegion = PFRechargeAtlas.findRegion("gem");
		buyImage = new Image(buyRegion);
		digital = new Digital(2);
		coinActor = new TextActor();
		coinActor.setColor(new Color(1f, 1f, 1f, 1f));
		coinActor.setScale(25f / 36f);
		bsTextActor = new TextActor();
		bsTextActor.setColor(new Color(1f, 1f, 1f, 1f));
		bsTextActor.setScale(30f / 36f);
		zbjhActor = new TextActor();
		zbjhActor.setColor(new Color(1f, 1f, 1f, 1f));
		zbjhActor.setScale(36f / 36f);
		initListener();
		this.addActor(buyImage);
		this.addActor(digital);
		this.addActor(coinActor);
		this.addActor(bsTextActor);
		this.addActor(zbjhActor);
		digital.setPosition(68, 22);
		// Placed again in initDatas once the price text is known, since the alignment depends on
		// the text's width.
		coinActor.setPosition(250 - coinActor.getWidth() * 25f / 36f, 41);
		buyImage.setPosition(294, 21);
		zbjhActor.setPosition(37, 55);
	}

	/**
	 * 初始化值
	 * 
	 * @param item
	 *            商品索引
	 * @param gme
	 *            宝石数量
	 * @param dollar
	 *            价格（元）
	 */
	public void initDatas(int item, int gme, int dollar) {
		index = item;
		// -1 marks the activation offer: the digits are hidden, and draw skips the gem icon
		// because it checks zbjhActor's visibility.
		if (gme == -1) {
			zbjhActor.setVisible(true);
			digital.setVisible(false);
			zbjhActor.setText("正版激活");
		} else {
			zbjhActor.setVisible(false);
			digital.setVisible(true);
			digital.setText(String.valueOf(gme));
			digital.setScaleAndSpace(30f / 36f, 15);
			// The 宝石 label follows the digits, so a longer number pushes it right. It is placed
			// and given text only in this branch.
			bsTextActor.setPosition(digital.getX() + digital.getWidth() - 2, 51);
			bsTextActor.setText("宝石");
		}
		coinActor.setText(String.valueOf(dollar) + "元");
		money = dollar;
		// Right-aligns the price at x 290 using its width times the 25/36 scale. Text 72 wide
		// starts at 290 - 50 = 240.
		coinActor.setPosition(290 - coinActor.getWidth() * 25f / 36f,
				22 + coinActor.getHeight() + 10);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = batch.getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(backgroundRegion, getX(), getY());
		// 绘制宝石标志
		if (!zbjhActor.isVisible()) {
			batch.draw(gmeRegion, getX() + 49 - 20, getY() + 22);
		}
		super.draw(batch, parentAlpha);
	}

	private void initListener() {
		buyImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Once the jihuo preference is true, offer 0 is not ordered again and the screen
				// shows a dialog instead. In every other case the order uses the index from
				// initDatas.
				if (index == 0
						&& SharedPref.getInstance().getBoolean("jihuo", false)) {
					mRechargeScreen.showDialog();
				} else {
					SolneFen.getInstance().order(index);
					super.clicked(event, x, y);
				}
			}
		});
	}

	@Override
	public float getHeight() {
		return backgroundRegion.getRegionHeight();
	}

	@Override
	public float getWidth() {
		return backgroundRegion.getRegionWidth();
	}

}
