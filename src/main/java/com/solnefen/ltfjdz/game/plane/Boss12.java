/*
 * A three-stage boss is drawn from eleven texture parts placed relative to the base image. Seven
 * guns come first: five turrets and two cannons that aim at the player. In stage 0, isCollision
 * records which gun was hit in atkedIndex, attacked lowers that gun's blood, and a gun at zero
 * blood stops firing and explodes. When the explosion ends the gun becomes a wreck and drops a
 * stone. Once every gun is a wreck, drawComponent takes a third of the total blood and opens stage
 * 1, where doors release minions and the body takes no damage. After that, another third is taken
 * and stage 2 lets the body fire alternating spirals and take normal damage.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class Boss12 extends EnemyPlane {

	/**
	 * Overwritten by init for sections 1 to 3; counts minions released in stage 1 before stage 2
	 * can begin.
	 */
	int TOTAL_ENEMY = 20;//总出动小怪
	Vector2 vector = new Vector2();
	
	//状态标志 
	int enemyAdded = 0;//已出动小怪计数
	/**
	 * One explosion timer per gun index 0 to 6; it advances only while that gun's explosion plays
	 * and returns to 0 when the animation ends.
	 */
	float[] gunAnimTime = new float[7];//每个炮台的爆炸时间
	//其他
	int threshold = 5;//小怪最大出现数量
	/**
	 * Pixels the doors slide per frame in managerDoor; set only in init from the section.
	 */
	float DOOR_DELTA;
	float OPEN_DOOR_TIME = 1.6F;
	
	/**
	 * Part textures boss12_p1..p11: 0 and 1 doors, 2 body, 3 rotating circle, 4 and 5 static
	 * parts, 6 cannon base, 7 cannon barrel, 8 turret base, 9 turret barrel, 10 wreck.
	 */
	TextureRegion []pRegions = new TextureRegion[11];
	/**
	 * Allocated only in init, so init must run before attacked in stage 0.
	 */
	float []gunBloods;//血量
	boolean []gunAlives;//存活标志
	boolean []gunDestory;//停止发射子弹标志
	/**
	 * Indices 0 to 5 are body parts, 6 to 10 are turrets for gun indices 0 to 4, and 11 and 12 are
	 * cannons for gun indices 5 and 6, so gun i always uses rectangles[i + 6].
	 */
	Rectangle []rectangles;
	
	//0：炮台阶段（炮台*5，炮筒*2）；
	//1: 补怪阶段
	//2：本体开始发射子弹，直到死亡！
	int curStage = 0; 
	float doorDelta = 0.0f;
	/**
	 * Written by isCollision and read then cleared by attacked; -1 makes attacked split the damage
	 * across all guns.
	 */
	int atkedIndex = -1;//被打中的炮台index
	float flashCircleDegree = 0.0f;
	float openDoorTime = 0.0f;
	float closeDoorTime = 0.0f;
	boolean doorIsOpen = false;
	
	
	/**
	 * Allocates the rectangles and sets their sizes once; only their positions change later, in
	 * updateRectangle.
	 */
	public Boss12(GameScreen gameScreen) {
		
		super(gameScreen);
		//加载部件贴图
		for(int i = 0; i < 11; i++){
			pRegions[i] = mPlaneTextureAtlas.findRegion("boss12_p"+(i+1));
		}
		
		gunAlives = new boolean[]{true, true, true, true, true, true, true};//7个炮台
		gunDestory = new boolean[7];
		
		rectangles = new Rectangle[13];
		for(int i = 0; i < rectangles.length; i++){
			rectangles[i] = new Rectangle();
		}
		for(int i = 0; i < 6; i++){//0-5按各自贴图大小
			rectangles[i].setSize(pRegions[i].getRegionWidth(), pRegions[i].getRegionHeight());
		}
		// Turret rectangles take the turret barrel size, not the base size, so hits and explosion
		// centring follow the barrel.
		rectangles[6].setSize(pRegions[9].getRegionWidth(), pRegions[9].getRegionHeight());//6-10炮台相同大小
		rectangles[7].setSize(pRegions[9].getRegionWidth(), pRegions[9].getRegionHeight());
		rectangles[8].setSize(pRegions[9].getRegionWidth(), pRegions[9].getRegionHeight());
		rectangles[9].setSize(pRegions[9].getRegionWidth(), pRegions[9].getRegionHeight());
		rectangles[10].setSize(pRegions[9].getRegionWidth(), pRegions[9].getRegionHeight());
		// Cannon rectangles use the cannon barrel size.
		rectangles[11].setSize(pRegions[7].getRegionWidth(), pRegions[7].getRegionHeight());
		rectangles[12].setSize(pRegions[7].getRegionWidth(), pRegions[7].getRegionHeight());
		curStage = 0;
		doorDelta = 0.0f;
		atkedIndex = -1;
		enemyAdded = 0;
		flashCircleDegree = 0.0f;
		openDoorTime = 0.0f;
		closeDoorTime = 0.0f;
		doorIsOpen = false;
	}

	// 更新部件矩形(enemyPlane中移动完毕后更新矩形)
	private void updateRectangle() {
		// Top edge of the base image; most parts hang down from it by fixed pixel offsets, and
		// scale is not applied.
		float enemyPlanePY = enemyPlaneImage.getY() + enemyPlaneImage.getHeight();
		rectangles[0].x = enemyPlaneImage.getX() + 120.2f;
		rectangles[0].y = enemyPlaneImage.getY() + 252.7f - pRegions[0].getRegionHeight();
		rectangles[1].x = enemyPlaneImage.getX() + 213.7f;
		rectangles[1].y = rectangles[0].y;
		rectangles[2].x = enemyPlaneImage.getX();
		rectangles[2].y = enemyPlanePY - pRegions[2].getRegionHeight();
		rectangles[3].x = enemyPlaneImage.getX() + 87.1f;
		rectangles[3].y = enemyPlanePY - 82.7f - pRegions[3].getRegionHeight();
		rectangles[4].x = enemyPlaneImage.getX() + 295.7f;
		rectangles[4].y = enemyPlanePY - 52.5f - pRegions[4].getRegionHeight();
		rectangles[5].x = enemyPlaneImage.getX() + 57.6f;
		rectangles[5].y = enemyPlanePY - 52.5f - pRegions[5].getRegionHeight();
		//炮台
		rectangles[6].x = enemyPlaneImage.getX() + 195.1f;
		rectangles[6].y = enemyPlanePY - pRegions[8].getRegionHeight() + 14.4f;
		rectangles[7].x = enemyPlaneImage.getX() + 19.4f;
		rectangles[7].y = enemyPlanePY - 133.8f - pRegions[8].getRegionHeight();
		rectangles[8].x = enemyPlaneImage.getX() + 100.0f;
		rectangles[8].y = enemyPlanePY - 312.2f - pRegions[8].getRegionHeight();
		rectangles[9].x = enemyPlaneImage.getX() + 292.1f;
		rectangles[9].y = rectangles[8].y;
		rectangles[10].x = enemyPlaneImage.getX() + 369.1f;
		rectangles[10].y = rectangles[7].y;
		//两个炮
		rectangles[11].x = enemyPlaneImage.getX() + 32.3f;
		rectangles[11].y = enemyPlanePY - 225.2f - pRegions[6].getRegionHeight();
		rectangles[12].x = enemyPlaneImage.getX() + 363.7f;
		rectangles[12].y = rectangles[11].y + 15.8f;
	}



	private	void drawGun(SpriteBatch batch, float x, float y, int index){
		// The base is shifted back by (15.1, 14.4) so the barrel drawn at (x, y) sits on it.
		batch.draw(pRegions[8], x - 15.1f, y - 14.4f);	//绘制底座
		if(gunAlives[index]){
			batch.draw(pRegions[9], x, y);//绘制炮筒
			// The barrel stays drawn during the explosion because gunAlives is cleared only when
			// the animation finishes.
			if(gunDestory[index]){//炮台毁后爆炸动画
				//特效
				playGunExplodeAnim(batch, index);
			}
		}else{//绘制残骸
			batch.draw(pRegions[10], x - 6.0f, y - 6.0f);
		}
	}
	
	private void	drawCannon(SpriteBatch batch, float x, float y, int index){
		//绘制底座
		batch.draw(pRegions[6], x - 15.8f, y - 15.8f);
		if(gunAlives[index]){//绘制炮筒 
			// Fills the shared vector field with the centre of the player's hit rectangle.
			mGameScreen.mUserPlane.getHitRect().getCenter(vector);
			//计算角度
			float degree = Trajectories.calculateAngle(x, y, vector.x, vector.y, false);
			// Rotates the angle by -90 and wraps it into [0, 360); for example, 45 becomes (45 +
			// 270) % 360 = 315, and the check below catches results that are still negative.
			degree = (degree + 360.0f - 90.0f) % 360.0f;
			if(degree < 0.0f){
				degree += 360.0f;
			}
			//旋转上面
			batch.draw(pRegions[7], x, y, 
					enemyPlaneImage.getOriginX() + pRegions[7].getRegionWidth() / 2, 
					enemyPlaneImage.getOriginY() + pRegions[7].getRegionHeight() / 2, 
					pRegions[7].getRegionWidth(), pRegions[7].getRegionHeight(), 
					1.0f, 1.0f, degree);
			
			if(gunDestory[index]){//炮台毁后爆炸动画
				playGunExplodeAnim(batch, index);
			}
		}else{
			batch.draw(pRegions[10], x - 6.0f, y - 6.0f);
		}
	}

	private void playGunExplodeAnim(SpriteBatch batch, int index) {
		// While paused, the timer does not advance and no frame is drawn.
		if(mGameScreen.mGameState != GameState.PLAY){
			return;
		}
		gunAnimTime[index] += Gdx.graphics.getDeltaTime();
		TextureRegion region = explodeAnim.getKeyFrame(gunAnimTime[index]);
		// Additive blending for the flash; the default must be restored right after, or every
		// later draw in the batch would also be additive.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);//叠加混合
		batch.draw(region, rectangles[index + 6].x + (rectangles[index + 6].width - region.getRegionWidth()) / 2.0f, rectangles[index + 6].y + (rectangles[index + 6].height - region.getRegionHeight()) / 2.0f);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);//恢复默认
		
		// When the explosion ends, the gun becomes a wreck, which is what allKilled waits for. A
		// random bullet and a stone with planeStone from 0 to 15 inclusive are spawned at the
		// gun's centre.
		if(explodeAnim.isAnimationFinished(gunAnimTime[index])){
			gunAnimTime[index] = 0.0f;
			gunAlives[index] = false;
			//产生流星泪
			StoneInfo stoneInfo = new StoneInfo();
			//根据炮台顺序产生
			stoneInfo.x = rectangles[index + 6].x + rectangles[index + 6].width / 2.0f;
			stoneInfo.y = rectangles[index + 6].y + rectangles[index + 6].height / 2.0f;
			stoneInfo.planeStone = MathUtils.random(0, 15);
			
			mGameScreen.addRandomBullet(stoneInfo.x, stoneInfo.y);
			mGameScreen.addStone(stoneInfo);
			
		}
	}
	
	@Override
	public void drawComponent(SpriteBatch batch, float parentAlpha) {
		// Rectangles are refreshed only here, so isCollision, getVerDis and calculatePosition all
		// use the positions from the latest draw.
		updateRectangle();
		//左右门随时间移动
 		batch.draw(pRegions[0], rectangles[0].x - doorDelta, rectangles[0].y);
		batch.draw(pRegions[1], rectangles[1].x + doorDelta, rectangles[1].y);
	
		batch.draw(pRegions[2], rectangles[2].x, rectangles[2].y);
		//盾牌圆圈旋转
		if(mGameScreen.mGameState == GameState.PLAY){
			// One degree per frame while playing, so the spin speed follows the frame rate; the
			// value is wrapped back under 360.
			flashCircleDegree += 1.0f;
		}
		if(flashCircleDegree >= 360.0f){
			flashCircleDegree %= 360.0f;
		}
		// Rotation origin is the centre of the circle part, plus the image origin.
		batch.draw(pRegions[3], rectangles[3].x, rectangles[3].y, 
				enemyPlaneImage.getOriginX() + rectangles[3].width / 2.0f, 
				enemyPlaneImage.getOriginY() + rectangles[3].height / 2.0f, 
				rectangles[3].width, rectangles[3].height, 1.0f, 1.0f, flashCircleDegree);
		
		batch.draw(pRegions[4], rectangles[4].x, rectangles[4].y);
		batch.draw(pRegions[5], rectangles[5].x, rectangles[5].y);
		//炮台
		drawGun(batch, rectangles[6].x, rectangles[6].y, 0);
		drawGun(batch, rectangles[7].x, rectangles[7].y, 1);
		drawGun(batch, rectangles[8].x, rectangles[8].y, 2);
		drawGun(batch, rectangles[9].x, rectangles[9].y, 3);
		drawGun(batch, rectangles[10].x, rectangles[10].y, 4);
	
		drawCannon(batch, rectangles[11].x, rectangles[11].y, 5);
		drawCannon(batch, rectangles[12].x, rectangles[12].y, 6);

		
		
		// Stage transitions are driven from the draw pass.
		switch(curStage){
		case 0:
			if(allKilled()){
				//扣除三分之一总血量
				super.attacked(getTotalBlood() / 3.0f);
				curStage = 1;
				enemyAdded = 0;
			}
			break;
		case 1:
			if(mGameScreen.mGameState == GameState.PLAY){
				//补怪阶段
				managerDoor();
				// At most one minion leaves per frame, and only on a frame where managerDoor has
				// just set doorIsOpen.
				if(enemyAdded  < TOTAL_ENEMY){
					addEnemyPlane();
				}else{//出动了足够多数量的小怪
					//全部清空后，开始本体发射子弹,阶段转换
					if(mGameScreen.activeEnemyPlanes.size == 1){
						//扣除三分之一总血量
						super.attacked(getTotalBlood() / 3.0f);
						curStage = 2;
					}
				}
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * While openDoorTime is below OPEN_DOOR_TIME, the door closes by DOOR_DELTA per frame. After
	 * that, if fewer than threshold enemies are active, it opens until doorDelta reaches the door
	 * width, sets doorIsOpen and resets the timer. The next frame then closes it again, so each
	 * cycle releases one minion. With DOOR_DELTA 2 and a 40-pixel door, opening takes 20 frames.
	 */
	private void managerDoor(){
		openDoorTime += Gdx.graphics.getDeltaTime();
		if(openDoorTime >= OPEN_DOOR_TIME){
			if(enemyAdded < TOTAL_ENEMY){
				if(mGameScreen.activeEnemyPlanes.size < threshold){//激活敌方重量小于4～5个
					if(doorDelta < rectangles[0].width){
						doorDelta += DOOR_DELTA;
					}else{
						//完全打开
						doorIsOpen = true;
						openDoorTime = 0.0f;
					}
				}else if(mGameScreen.activeEnemyPlanes.size == threshold){
					if(MathUtils.random(99) < 60){//60%的可能性小于五
						threshold = 4;
					}else{
						threshold = 5;
					}
				}
			}
		}else{
			doorIsOpen = false;
			if(doorDelta > 0){
				doorDelta -= DOOR_DELTA;
			}
		}
	}
	
	
	private void addEnemyPlane(){
		if(doorIsOpen){
			//出动
			enemyAdded++;
			EnemyPlaneType enemyPlane = EnemyPlaneType.getNormalEnemyPlane();//随机小怪
			// Minions start at the centre of the boss actor.
			mGameScreen.addEnemyPlane(enemyPlane, getX() + getWidth() / 2.0f, getY() + getHeight() / 2.0f, true);
		}
	}
	
	@Override
	public void init(float x, float y) {
		// The x and y arguments are ignored; the boss is centred horizontally on a 480-wide screen
		// and starts at y 800.
		super.init((480.0f - enemyPlaneImage.getWidth()) / 2.0f, 800.0f);//在中间出现
		// Only sections 1 to 3 set these values; higher sections release more minions, open
		// faster, slide the doors faster and give the guns more blood, per gun index 0 to 6.
		switch(enemyData.mSection){
		case 1:
			TOTAL_ENEMY = 25;
			threshold = 5;
			OPEN_DOOR_TIME = 1.6f;
			gunBloods = new float[]{2500, 2500, 2500, 2500, 3000, 3000, 2500};
			DOOR_DELTA = 2.0f;
			break;
		case 2:
			TOTAL_ENEMY = 32;
			threshold = 5;
			OPEN_DOOR_TIME = 1.3f;
			gunBloods = new float[]{3200, 3200, 3200, 3200, 3800, 3800, 3200};
			DOOR_DELTA = 3.0f;
			break;
		case 3:
			TOTAL_ENEMY = 40;
			threshold = 5;
			OPEN_DOOR_TIME = 1.2f;
			gunBloods = new float[]{3800, 3800, 3800, 3800, 4500, 4500, 3800};
			DOOR_DELTA = 3.5f;
			break;
		}
		// Returns every stage flag to the start so a reused instance begins at stage 0 with all
		// guns alive.
		curStage = 0;
		for(int i = 0; i < gunAlives.length; i++){
			gunAlives[i] = true;
			gunDestory[i] = false;
		}
		doorDelta = 0.0f;
		atkedIndex = -1;
		enemyAdded = 0;
		flashCircleDegree = 0.0f;
		openDoorTime = 0.0f;
		closeDoorTime = 0.0f;
		doorIsOpen = false;
	}

	@Override
	public void updatePlanePosition() {
		//这里会改变偏移量！！！！！！！
		enemyPlaneMoveController.updateBoss12(selfRect, enemyData.planeMoveOffset, enemyData.planeStopTime);

		float x = enemyPlaneMoveController.getOffsetX();
		float y = enemyPlaneMoveController.getOffsetY();
		
		// The offset is applied to the image, hit rectangle and self rectangle alike, keeping them
		// in step.
		enemyPlaneImage.translate(x, y);
		
		hitRect.y += y;
		hitRect.x += x;
		selfRect.x += x;
		selfRect.y += y;
		
		// The boss is removed once it is wholly below the screen or its bottom is above y 800.
		if(enemyPlaneImage.getY() + enemyPlaneImage.getHeight() * enemyPlaneImage.getScaleY() < 0  
				|| enemyPlaneImage.getY() > 800.0f){
			setAlive(false);
		}
		
	}
	@Override
	public void setEnemyPlaneType(EnemyPlaneType type) {
		// The move controller is reset on every call; type data is reloaded only when the type
		// changes.
		enemyPlaneMoveController.reset(!type.isBoss());
		if(enemyPlaneType != null && enemyPlaneType == type){
			return;
		}else{
			// 更新飞机种类
			enemyPlaneType = type;
			enemyData.init(mGameScreen.mGameInfo.getLevel(), type);
			
			//1.非流星泪的普通属性
			initPlane(enemyData.blood, "boss12_p0");
			SHOT_PERIOD = enemyData.SHOT_PERIOD;
			// Arrays are cloned so the firing counters change this boss's copies, not enemyData's.
			shotPeriod = enemyData.shotPeriod.clone();
			BULLET_INTERVAL = enemyData.BULLET_INTERVAL;
			bulletInterval = enemyData.bulletInterval.clone();
			SHOT_NUM = enemyData.SHOT_NUM;
			shotNum = enemyData.shotNum.clone();
			atk = enemyData.atk;
			bulletMoveOffset = enemyData.bulletMoveOffset;
			initAnim();
			//2.子弹发射位置
			bulletShotPostionX = new float[8];
			bulletShotPostionY = new float[8];
		}
	}
	
	//子弹发射的位置
	@Override
	public void calculatePosition() {
		// Computed from the rectangles last set in updateRectangle.
		bulletShotPostionX[0] = rectangles[6].x + 30;//中上
		bulletShotPostionY[0] = rectangles[6].y + 5;

		bulletShotPostionX[1] = rectangles[7].x + 30;//左中
		bulletShotPostionY[1] = rectangles[7].y + 5;

		bulletShotPostionX[2] = rectangles[8].x + 30;//左下
		bulletShotPostionY[2] = rectangles[8].y + 5;

		bulletShotPostionX[3] = rectangles[9].x + 30;//右下
		bulletShotPostionY[3] = rectangles[9].y + 5;

		bulletShotPostionX[4] = rectangles[10].x + 30;//右中
		bulletShotPostionY[4] = rectangles[10].y + 5;

		bulletShotPostionX[5] = rectangles[11].x + 30;//左炮
		bulletShotPostionY[5] = rectangles[11].y + 50;

		bulletShotPostionX[6] = rectangles[12].x + 30;//右炮
		bulletShotPostionY[6] = rectangles[12].y + 50;
		
		bulletShotPostionX[7] = rectangles[2].x + rectangles[2].width / 2.0f;//本体中心
		bulletShotPostionY[7] = rectangles[2].y + rectangles[2].height / 2.0f;
	}

	
	@Override 
	public void addBullet(float delta){
		switch(curStage){ 
		// Each gun accumulates shotPeriod. Once it passes SHOT_PERIOD, volleys leave every
		// BULLET_INTERVAL until SHOT_NUM volleys are done, and then the wait starts again. For
		// example, period 2, interval 0.2 and count 3 give three volleys 0.2 s apart after every 2
		// s.
		case 0: {
			//累计7个炮台的发射计时
			for(int i = 0; i < 7; i++){
				shotPeriod[i] += delta;
			}
			//5个炮台
			for(int i = 0; i < 5; i++){
				// gunDestory silences a gun as soon as its blood reaches zero, even while it is
				// still exploding.
				if(!gunDestory[i]){
					if(shotPeriod[i] >= (SHOT_PERIOD[i])){
						calculatePosition();
						bulletInterval[i] += delta;
						if(bulletInterval[i] >= BULLET_INTERVAL[i]){
		
							//向下发射两颗
							mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0], 
									bulletShotPostionX[i] - 7, bulletShotPostionY[i], 270,
									BulletLocus.RAY, bulletMoveOffset[0], true);
							mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0], 
									bulletShotPostionX[i] + 7, bulletShotPostionY[i], 270,
									BulletLocus.RAY, bulletMoveOffset[0], true);
							shotNum[i]++;
							bulletInterval[i] = 0;
							if(shotNum[i] >= SHOT_NUM[i]){
								shotPeriod[i] = 0;
								shotNum[i] = 0;
							}
						}
					}
				}
			}
			//2个炮筒
			for(int i = 0; i < 2; i++){
				if(!gunDestory[i + 5]){
					if(shotPeriod[i + 5] >= (SHOT_PERIOD[i + 5])){
						calculatePosition();	
						//瞄准用户飞机矩形的下方
						float centerX = mGameScreen.mUserPlane.getHitRect().x + 
								mGameScreen.mUserPlane.getHitRect().width / 2.0f;
						float centerY = mGameScreen.mUserPlane.getHitRect().y + 
								mGameScreen.mUserPlane.getHitRect().height / 4.0f;
						float degree = 0;
						degree = Trajectories.calculateAngle(centerX, centerY, 
								bulletShotPostionX[i + 5], bulletShotPostionY[i + 5], 
								false);
						degree = (degree < 0) ? (degree + 360.0f) : degree;
						
						//并排三发
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], 
								bulletShotPostionX[i + 5], bulletShotPostionY[i + 5]//位置
								, degree,				//角度
								BulletLocus.RAY, bulletMoveOffset[1], true);//轨迹

						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], 
								bulletShotPostionX[i + 5] - 7, bulletShotPostionY[i + 5]//位置
								, degree,				//角度
								BulletLocus.RAY, bulletMoveOffset[1], true);//轨迹
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1], 
								bulletShotPostionX[i + 5] + 7, bulletShotPostionY[i + 5]//位置
								, degree,				//角度
								BulletLocus.RAY, bulletMoveOffset[1], true);//轨迹

						shotPeriod[i + 5] = 0;
					}
				}
			}
			
			break;
		}
		// Two patterns take turns: slot 8 is a reverse spiral and slot 7 a forward one. When one
		// finishes, its period is parked at -10000 and the other is set to -0.5, so the other
		// fires after 0.5 s plus its own SHOT_PERIOD.
		case 2:{	
			shotPeriod[7] += delta;
			shotPeriod[8] += delta;
			if(shotPeriod[8] >= (SHOT_PERIOD[8])){
				calculatePosition();
				bulletInterval[8] += delta;
				if(bulletInterval[8] >= BULLET_INTERVAL[8]){
					
					float degree[] = new float[8];
					for(int i = 0; i < 5; i++){//5向            
						// Five bullets 72° apart, turning -5° per volley; with shotNum 3, bullet 0
						// gets -15, wrapped to 345, and bullet 1 gets 57.
						degree[i] = i * 72 - (shotNum[8] * 5) % 360;
						degree[i] = (degree[i] < 0) ? (degree[i] + 360) : degree[i];
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[2], bulletShotPostionX[7], bulletShotPostionY[7], degree[i], 
								BulletLocus.RAY, bulletMoveOffset[2], false);
					}
					
					shotNum[8]++;
					bulletInterval[8] = 0;
					if(shotNum[8] >= SHOT_NUM[8]){
						shotPeriod[8] = -10000;
						shotPeriod[7] = -0.5f;
						shotNum[8] = 0;
					}
				}
			}
			
			if(shotPeriod[7] >= (SHOT_PERIOD[7])){
				calculatePosition();
				bulletInterval[7] += delta;
				if(bulletInterval[7] >= BULLET_INTERVAL[7]){
				
					float degree[] = new float[6];
					//5向，每向两颗
					if(!GameScreen.bossMode && mGameScreen.mGameInfo.getLevel() <= 25){
						for(int i = 0; i < 5; i++){						
							degree[i] = i * 72 + (shotNum[7] * 5);
							// With shotNum 60, bullet 1 gets 72 + 300 = 372, which wraps to 12.
							degree[i] = ((degree[i] >= 360) ? (degree[i] % 360) : degree[i]);
							mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[3], bulletShotPostionX[7], bulletShotPostionY[7], degree[i] - 1,
									BulletLocus.RAY, bulletMoveOffset[3], false);
							mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[3], bulletShotPostionX[7], bulletShotPostionY[7], degree[i] + 2, 
									BulletLocus.RAY, bulletMoveOffset[3], false);
						}
					 }else{
						 //5向单圈
						 for(int i = 0; i < 5; i++){			
							 degree[i] = i * 72 + (shotNum[7] * 5);
							 degree[i] = ((degree[i] >= 360) ? (degree[i] % 360) : degree[i]);
							 mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[3], bulletShotPostionX[7], bulletShotPostionY[7], degree[i], 
									 BulletLocus.RAY, bulletMoveOffset[3], false);
						 }
					 }
					
					shotNum[7]++;
					bulletInterval[7] = 0;
					if(shotNum[7] >= SHOT_NUM[7]){
						shotPeriod[7] = -10000;//停止，等另一种弹幕结束后再开始
						shotPeriod[8] = -0.5f;//交替
						shotNum[7] = 0;
					}
				}
			}
			break;
		}
		default:
			break;
		}
	
	}
	
	@Override
	public boolean isCollision(Rectangle rect) {
		// In stage 0 the living guns are tested in order and the first overlap wins; its break
		// leaves the switch with b still true. When no gun is hit, control falls into the stage 1
		// case and the result is false.
		boolean b = true;
		switch(curStage){
		case 0: 
			if(gunAlives[0] && rectangles[6].overlaps(rect)){
				atkedIndex = 0;
				break;
			}else if(gunAlives[1] &&  rectangles[7].overlaps(rect)){
				atkedIndex = 1;
				break;
			}else if(gunAlives[2] &&  rectangles[8].overlaps(rect)){
				atkedIndex = 2;
				break;
			}else if(gunAlives[3] &&  rectangles[9].overlaps(rect)){
				atkedIndex = 3;
				break;
			}else if(gunAlives[4] &&  rectangles[10].overlaps(rect)){
				atkedIndex = 4;
				break;
			}else if(gunAlives[5] &&  rectangles[11].overlaps(rect)){
				atkedIndex = 5;
				break;
			}else if(gunAlives[6] &&  rectangles[12].overlaps(rect)){
				atkedIndex = 6;
				break;
			}
			//未击中炮台时落入下一分支，不算碰撞
		case 1:	//补怪阶段不受攻击
			b = false;
			break;
		default: 
			b = super.isCollision(rect);
			break;
		}
		return b;
	}

	@Override
	public void attacked(float atk) {
		switch(curStage){
		case 0:
			// A recorded gun takes the full damage; with no record, every gun takes half.
			if(atkedIndex >= 0){
				gunBloods[atkedIndex] -= atk;
				//清空
				atkedIndex = -1;
			}else{				
				for(int i = 0; i < gunBloods.length; i++){
					gunBloods[i] -= (atk / 2.0f);
				}
			}
			for(int i = 0; i < gunBloods.length; i++){
				// Blood may go below zero; once set, the destroy flag is never cleared here.
				if(gunBloods[i] <= 0.0f){
					gunDestory[i] = true;
				}
			}
			
			break;
		case 1:
			break;
		default:	
			super.attacked(atk);
			break;
		}
	}
	
	private boolean allKilled(){
		boolean b = true;
		for(int i = 0; i < gunAlives.length; i++){
			if(gunAlives[i]){
				b = false;
				break;
			}
		}
		return b;
	}
	
	@Override
	public float getVerDis(Rectangle rect) {
		float dis = 800.0f;
		switch(curStage){
		case 0:
			for(int i = 0; i < gunAlives.length; i++){
				if(gunDestory[i]){
					continue;
				}else if(rectangles[i + 6].y >= rect.y 
					&& rectangles[i + 6].x <= rect.x + rect.width 
					&& rect.x <= rectangles[i + 6].x + rectangles[i + 6].width){//炮台矩形下标从6开始，所以是i+6
					//上方或左右有部件
					float tempHeight = rectangles[i + 6].y - rect.y;
					if(dis > tempHeight){
						dis = tempHeight;
					}
				}
			}
			break;
		case 2:
			dis = super.getVerDis(rect);
			break;
		default:
			break;
		}
		
		return dis;
	}
	
	@Override
	public int hashCode() {
		// In stage 0 the hash is that of the rectangle of the gun recorded by the last
		// isCollision, so each gun hashes differently until attacked clears atkedIndex.
		int code = 0;
		switch(curStage){
		case 0:	
			switch (atkedIndex) {
			case 0:	//中上
				code = rectangles[6].hashCode();
				break;
			case 1:	//左中
				code = rectangles[7].hashCode();
				break;
			case 2:	//左下
				code = rectangles[8].hashCode();
				break;
			case 3:	//右下
				code = rectangles[9].hashCode();
				break;
			case 4:	//右中
				code = rectangles[10].hashCode();
				break;
			case 5:	//左炮
				code = rectangles[11].hashCode();
				break;
			case 6:	//右炮
				code = rectangles[12].hashCode();
			break;
			default: 
				code = super.hashCode();
			}
			break;
		default: 
			code = super.hashCode();
			break;
		}
		return code;
	}
	
	@Override
	public boolean isHitable() {
		// Only the final stage reports the body as hittable.
		return curStage == 2;
	}
}
