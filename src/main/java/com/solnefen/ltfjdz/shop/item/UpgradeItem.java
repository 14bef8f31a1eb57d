/*
 * Builds one shop row where the player buys a locked weapon or plane, or raises an owned one
 * through levels 0 to 5, paying in gems. The constructor loads atlas regions and child actors
 * once. initDatas then reads the lock state and level from the database and fills in the image,
 * texts, cost and progress bar; it must run before the first draw, because draw switches on
 * upgradeType. draw paints the background, the item image, then either the dark overlay or the
 * progress bar, and finally the children. A click on the buy image checks the gem balance, writes
 * the purchase or the new level, and calls initDatas again to refresh the row.
 */
package com.solnefen.ltfjdz.shop.item;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.actors.TextActor;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.subscreen.ShopCallBack;
import com.solnefen.ltfjdz.utils.ShopConstant;

public class UpgradeItem extends Group {
	private PFTextureAtlas PFShopScreenAtlas;
	private Context context;
	// 总\锁着\开始
	private boolean isLocked;
	/**
	 * Current upgrade level; 5 is the cap, at which the price, gem label and button are hidden.
	 */
	private int level;
	/**
	 * Gem price of the next click: the purchase price when locked, the next level's upgrade price
	 * otherwise, and 0 at the cap.
	 */
	private int gem;
	// 背景
	private TextureRegion backgroundRegion;
	private TextureRegion gemRegion;
	// 图片索要画的武器或飞机类型
	private UpgradeType upgradeType;
	private TextureRegion drawableRegion;
	/**
	 * Scale for drawableRegion only, set per type in initDatas; draw does not use the group's own
	 * scale.
	 */
	private float scaleX = 1f, scaleY = 1f;
	// 暗层
	private TextureRegion darkBackgroundRegion;
	// 进度条
	private TextureRegion colousProgressRegion;
	private TextureRegion darkProgressRegion;
	// 购买/更新
	private TextureRegion buyRegion;
	private TextureRegion upgradeRegion;
	private Image buyImage;
	private ShopCallBack mCallBack;

	// 文字区
	private TextActor titleActor;
	private TextActor describeActor;
	private TextActor gemActor;

	/**
	 * Each constant carries a name from ShopConstant that serves as its title and as the key
	 * passed to queryUpgradeInfo and updateEquipInfo.
	 */
	public enum UpgradeType {
		shield(ShopConstant.EquipName[2]), atomic_bomb(
				ShopConstant.EquipName[4]), FlyNormal(ShopConstant.FlyName[0]), FlyLightWave(
				ShopConstant.FlyName[1]), FlySmallBmob(
				ShopConstant.FlyName[2]), FlyBmob(ShopConstant.FlyName[3]), FlyZ(
				ShopConstant.FlyName[4]);

		private final String value;

		private UpgradeType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public UpgradeItem(PFTextureAtlas atlas, Context context,
			ShopCallBack callBack) {
		this.context = context;
		mCallBack = callBack;
		this.PFShopScreenAtlas = atlas;
		backgroundRegion = this.PFShopScreenAtlas.findRegion("upgrade_background");
		gemRegion = this.PFShopScreenAtlas.findRegion("gem");
		darkBackgroundRegion = this.PFShopScreenAtlas.findRegion("dark_background");
		// A copy rather than the atlas's own region, because initDatas narrows its width to show
		// progress, and that must not change the region other users of the atlas draw.
		colousProgressRegion = new TextureRegion(this.PFShopScreenAtlas.findRegion("colous_progress"));
		darkProgressRegion = this.PFShopScreenAtlas.findRegion("drak_progress");
		buyRegion = this.PFShopScreenAtlas.findRegion("upgrade_buy");
		upgradeRegion = this.PFShopScreenAtlas.findRegion("upgrade");

		// With transform off, scene2d draws children by offsetting them by the group's position
		// instead of pushing a matrix, which is cheaper but ignores group rotation and scale.
		setTransform(false);
		buyImage = new Image(buyRegion);
		buyImage.setPosition(284, 12);

		titleActor = new TextActor();
		// Channels are given on a 0 to 255 scale and divided by 255f to reach libGDX's 0 to 1
		// range; the title is drawn at two thirds size.
		titleActor.setColor(new Color(49 / 255f, 210 / 255f, 230 / 255f, 1));
		titleActor
				.setScale(0.6666667f);
		titleActor.setPosition(79, 75);

		describeActor = new TextActor();
		describeActor.setColor(new Color(212 / 255f, 146 / 255f, 26 / 255f, 1));
		describeActor.setPosition(79, 53);
		describeActor
				.setScale(0.5555556f);

		gemActor = new TextActor();
		gemActor.setColor(new Color(1, 1, 1, 1));
		gemActor.setPosition(328, 60);
		gemActor
				.setScale(0.5555556f);

		initListener();
		addActor(buyImage);
		addActor(titleActor);
		addActor(describeActor);
		addActor(gemActor);
	}
	
	/**
	 * 初始化数据
	 * @param upgradeType
	 */
	public void initDatas(UpgradeType upgradeType) {
		this.upgradeType = upgradeType;
		String name = upgradeType.getValue();
		// 是否锁着,等级,
		int[] temp = DataBaseUtils.queryUpgradeInfo(name);
		PFLog.d("TAG", "=====temp[0]=" + temp[0] + "=====temp[1]=" + temp[1]);
		// 锁着,从武器或飞机选中
		if (temp[0] == 0) {
			isLocked = true;
			level = temp[1];
		} else {
			isLocked = false;
			level = temp[1];
		}

		// These three equipment names count as owned whatever the database says, so they never
		// show a purchase price.
		if (name.equals(ShopConstant.EquipName[2])
				|| name.equals(ShopConstant.EquipName[3])
				|| name.equals(ShopConstant.EquipName[4])) {
			isLocked = false;
		}

		// 锁着显示购买,否则显示升级
		if (isLocked) {
			buyImage.setDrawable(new TextureRegionDrawable(buyRegion));
		} else {
			buyImage.setDrawable(new TextureRegionDrawable(upgradeRegion));
		}
		// Both drawables get the upgrade image's size, so the clickable area stays the same
		// whether buying or upgrading.
		buyImage.setWidth(upgradeRegion.getRegionWidth());
		buyImage.setHeight(upgradeRegion.getRegionHeight());

		// 根据飞机或武器类型,显示图片,名称,描述,宝石(开始购买或升级)
		switch (upgradeType) {
		case shield:
			drawableRegion = PFShopScreenAtlas.findRegion("shield");
			titleActor.setText(ShopConstant.EquipName[2]);
			scaleX = 0.8f;
			scaleY = 0.8f;
			if (isLocked) {
				gemActor.setText("x" + ShopConstant.weaponInfo[2][1]);
				gem = ShopConstant.weaponInfo[2][1];
			} else if (level != 5) {
				gemActor.setText("x" + ShopConstant.shieldUpgrade[level]);
				gem = ShopConstant.shieldUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			// The description array is indexed by level up to 5, so it needs an entry for each of
			// levels 0 to 5.
			describeActor.setText(ShopConstant.shieldDescribe[level]);
			break;
		case atomic_bomb:
			drawableRegion = PFShopScreenAtlas.findRegion("atomic_bomb");
			titleActor.setText(ShopConstant.EquipName[4]);
			scaleX = 0.8f;
			scaleY = 0.8f;
			if (isLocked) {
				gemActor.setText("x" + ShopConstant.weaponInfo[4][1]);
				gem = ShopConstant.weaponInfo[4][1];
			} else if (level != 5) {
				gemActor.setText("x" + ShopConstant.atomicUpgrade[level]);
				gem = ShopConstant.atomicUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			describeActor.setText(ShopConstant.atomicDescribe[level]);
			break;
		// This case has no locked branch, so below level 5 its price always comes from the upgrade
		// table.
		case FlyNormal:
			drawableRegion = PFShopScreenAtlas.findRegion("fly_normal");
			titleActor.setText(ShopConstant.FlyName[0]);
			scaleX = 0.31603774f;
			scaleY = 33f / 82f;
			if (level != 5) {
				gemActor.setText("x" + ShopConstant.flyNormalUpgrade[level]);
				gem = ShopConstant.flyNormalUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			describeActor.setText(ShopConstant.flyNormalDescribe[level]);
			break;
		case FlyLightWave:
			drawableRegion = PFShopScreenAtlas.findRegion("fly_light_wave");
			titleActor.setText(ShopConstant.FlyName[1]);
			scaleX = 0.31603774f;
			scaleY = 33f / 82f;
			if (isLocked) {
				gemActor.setText("x" + ShopConstant.flyInfo[1]);
				gem = Integer.valueOf(ShopConstant.flyInfo[1]);
			} else if (level != 5) {
				gemActor.setText("x" + ShopConstant.flyLightUpgrade[level]);
				gem = ShopConstant.flyLightUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			describeActor.setText(ShopConstant.flyLightDescribe[level]);
			break;
		case FlySmallBmob:
			drawableRegion = PFShopScreenAtlas.findRegion("fly_small_bmob");
			titleActor.setText(ShopConstant.FlyName[2]);
			scaleX = 0.31603774f;
			scaleY = 33f / 82f;
			if (isLocked) {
				gemActor.setText("x" + ShopConstant.flyInfo[2]);
				gem = Integer.valueOf(ShopConstant.flyInfo[2]);
			} else if (level != 5) {
				gemActor.setText("x" + ShopConstant.flySmallBmobUpgrade[level]);
				gem = ShopConstant.flySmallBmobUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			describeActor.setText(ShopConstant.flySmallBmobDescribe[level]);
			break;
		case FlyBmob:
			drawableRegion = PFShopScreenAtlas.findRegion("fly_bmob");
			titleActor.setText(ShopConstant.FlyName[3]);
			scaleX = 0.31603774f;
			scaleY = 33f / 82f;
			if (isLocked) {
				gemActor.setText("x" + ShopConstant.flyInfo[3]);
				gem = Integer.valueOf(ShopConstant.flyInfo[3]);
			} else if (level != 5) {
				gemActor.setText("x" + ShopConstant.flyBmobUpgrade[level]);
				gem = ShopConstant.flyBmobUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			describeActor.setText(ShopConstant.flyBmobDescribe[level]);
			break;
		case FlyZ:
			drawableRegion = PFShopScreenAtlas.findRegion("fly_z");
			titleActor.setText(ShopConstant.FlyName[4]);
			scaleX = 0.31603774f;
			scaleY = 33f / 82f;
			if (isLocked) {
				gemActor.setText("x" + ShopConstant.flyInfo[4]);
				gem = Integer.valueOf(ShopConstant.flyInfo[4]);
			} else if (level != 5) {
				gemActor.setText("x" + ShopConstant.flyZUpgrade[level]);
				gem = ShopConstant.flyZUpgrade[level];
			}
			colousProgressRegion.setRegionWidth(darkProgressRegion
					.getRegionWidth() * level / 5);
			describeActor.setText(ShopConstant.flyZDescribe[level]);
			break;
		}
		// The cap overrides the switch: the gem label is hidden and the price is zeroed.
		if (level == 5) {
			gemActor.setVisible(false);
			gem = 0;
		}
	}

	@Override
	public void draw(SpriteBatch batch,
			float parentAlpha) {
		Color color = getColor();
		// The tint multiplies the actor's alpha by the parent's, so fading a parent fades the
		// whole row.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(backgroundRegion, getX(), getY());
		// Equipment is drawn at (14, 16) from the row corner and planes at (9, 7), each scaled
		// about the origin by the per-type scale.
		switch (upgradeType) {
		case shield:
		case atomic_bomb:
			batch.draw(drawableRegion, getX() + 49 - 35, getY() + 360 - 344,
					getOriginX(), getOriginY(), drawableRegion.getRegionWidth(),
					drawableRegion.getRegionHeight(), scaleX, scaleY,
					getRotation());
			break;
		default:
			batch.draw(drawableRegion, getX() + 49 - 40, getY() + 360 - 353,
					getOriginX(), getOriginY(), drawableRegion.getRegionWidth(),
					drawableRegion.getRegionHeight(), scaleX, scaleY,
					getRotation());
			break;
		}
		drawHide(batch, parentAlpha);
	}

	/**
	 * 画暗层,进度条
	 * 
	 * @param batch
	 * @param parentAlpha
	 */
	private void drawHide(SpriteBatch batch,
			float parentAlpha) {
		// describeActor's visibility is switched here, before super.draw, so it already applies to
		// the children drawn this frame. The gem icon sits at (309, 38) in both states.
		if (isLocked) {
			batch.draw(darkBackgroundRegion, getX(), getY());
			describeActor.setVisible(false);
			if (level != 5) {
				batch.draw(gemRegion, getX() + 342 - 33, getY() + 360 - 322);
			}
		} else {
			// The full dark bar goes down first at (77, 22) and the narrowed coloured copy over
			// it, so the uncovered part of the dark bar reads as unfilled progress.
			batch.draw(darkProgressRegion, getX() + 110 - 33, getY() + 360
					- 338);
			batch.draw(colousProgressRegion, getX() + 110 - 33, getY() + 360
					- 338);
			describeActor.setVisible(true);
			if (level != 5) {
				batch.draw(gemRegion, getX() + 342 - 33, getY() + 360 - 322);
			}
		}
		// At the cap the button and price are hidden; the listener also ignores clicks at level 5.
		if (level == 5) {
			buyImage.setVisible(false);
			gemActor.setVisible(false);
		}
		// Children are drawn last, so the title, description, price and button sit above the
		// overlay and the bar.
		super.draw(batch, parentAlpha);
	}

	private void initListener() {
		buyImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The database stays open for the whole click, so the writes in buyWeapon or
				// updateEquip and the reread in initDatas all run before closeDatabase. When the
				// balance is short, a recharge dialog is requested and nothing is written.
				if (level != 5) {
					DataBaseUtils.openDatabase(context);
					int num = DataBaseUtils.queryGme();
					if (num >= gem) {
						if (isLocked) {
							buyWeapon(num);
						} else {
							updateEquip(num);
						}
					} else {
						mCallBack.showRechargeDialog(true);
					}
					DataBaseUtils.closeDatabase();
				}
			}

		});
	}

	/**
	 * 购买武器成功,数据库更新
	 * @param num
	 */
	private void buyWeapon(int num) {
		// 更新宝石数
		DataBaseUtils.updateGme(num - gem);
		// 把未锁着,更新为已购买
		DataBaseUtils.updateEquipInfo(upgradeType.getValue(), 0, true);
		// The new balance, and ownership with level 0, are already written, so the callback and
		// the reread below both see the purchase.
		mCallBack.update();// 更新购物信息
		isLocked = false;// 解锁已锁的武器
		// initDatas rereads the lock flag from the database, so the stored value replaces the
		// isLocked set above.
		initDatas(upgradeType);// 再次初始化数据
		mCallBack.showBuySucess(true);
	}

	/**
	 * 更新武器或飞机等级
	 * @param num
	 */
	private void updateEquip(int num) {
		PFLog.d("TAG", "=======更新武器");
		// 更新宝石数
		DataBaseUtils.updateGme(num - gem);
		// Raised in memory first, so the new level is what gets stored and then reread, which
		// selects the next level's price, description and bar width.
		level++;
		PFLog.d("TAG", "=======level=" + level);
		// 更新等级
		DataBaseUtils.updateEquipInfo(upgradeType.getValue(), level, false);
		mCallBack.update();
		isLocked = false;
		initDatas(upgradeType);
		mCallBack.showRechargeSucess(true);
	}

	public UpgradeType getType() {
		return upgradeType;
	}

	@Override
	public float getHeight() {
		// Size comes from the background region, so layout sees the row's image size whatever
		// setSize was given.
		return backgroundRegion.getRegionHeight();
	}

	@Override
	public float getWidth() {
		return backgroundRegion.getRegionWidth();
	}
}
