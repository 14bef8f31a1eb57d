/*
 * Keeps one enemy's movement state, and on each call to one of its update methods rewrites the
 * per-call step offsetX/offsetY, which callers read back through the getters. Most strategies run
 * the Action state machine. START picks a random destination inside hard-coded bounds of a
 * 480-by-800 area and scales the step to length ENEMY_MOVE_OFFSET. MOVE waits until the
 * rectangle's centre is within 5 units of that point, and ROAM idles or jitters nearby before
 * going back to START. reset must run before the first update call, because nextAction starts out
 * null and a switch on null throws NullPointerException.
 */
package com.solnefen.ltfjdz.game.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.solnefen.ltfjdz.customs.PFLog;

public class EnemyMoveController {
	private final String TAG = EnemyMoveController.class.getName();
	/**
	 * 先拟定矩形区域，在其中取个固定点作为敌机的目的地
	 */
	Action nextAction;// 记录当前状态
	/** 漫游时累计的停留时间 */
	private float stopTime;
	/** 停留的X坐标 */
	private float stopX;
	/** 停留的Y坐标 */
	private float stopY;
	/** 横向移动的距离 */
	private float offsetX;
	/**
	 * The four margin fields are scratch bounds for picking a destination; each picker overwrites
	 * them before use.
	 */
	private float marginLeft;
	private float marginRight;
	private float marginTop;
	private float marginBottom;
	/** 纵向移动的距离 */
	private float offsetY;
	
	/**
	 * True asks the next ROAM step to pick a fresh jitter target within ±50 of the centre; it is
	 * set again once that target is reached within 2 units.
	 */
	private boolean stop = true;
	/**
	 * Checked only by update; reset overwrites this initial true.
	 */
	private boolean flee = true; // 是否允许逃跑
	private float existTime;     // 存在时间
	/**
	 * Lifespan before fleeing, rolled in reset as a random 20 to 30 seconds, compared with the
	 * accumulated existTime.
	 */
	private float EXIST_TIME;
	
	enum Action {
		/** 开始位置 */
		START,
		/** 路途中 */
		MOVE,
		/** 漫游中 */
		ROAM;
	}
	
	/**
	 * Returns to START with a zero step and cleared timers, and rolls a new lifespan; stopX, stopY
	 * and stop keep their old values until the next destination pick.
	 */
	public void reset(boolean isFlee){
		this.offsetX = 0;
		this.offsetY = 0;
		this.stopTime = 0;
		this.nextAction = Action.START;
		this.existTime = 0;
		this.EXIST_TIME = MathUtils.random(20.0f, 30.0f);
		this.flee = isFlee;
	}
	
	public void reset(){
		// The no-argument form disables fleeing.
		reset(false);
	}
	
	/**
	 * 敌机移动策略
	 * rect（敌机矩形）
	 * ENEMY_MOVE_OFFSET（移动速度，要结合敌机大小调整）
	 * STOP_TIME（漫游停留时间）
	 */
	public void update(Rectangle rect, float ENEMY_MOVE_OFFSET, float STOP_TIME) {
		// Once the accumulated time passes EXIST_TIME, every later call pins the step to (-offset,
		// +offset) and returns before the state machine, so the enemy keeps leaving diagonally and
		// never roams again until reset.
		if (flee) {
			existTime += Gdx.graphics.getDeltaTime();
			if (existTime > EXIST_TIME) {
				offsetX = -ENEMY_MOVE_OFFSET;
				offsetY = ENEMY_MOVE_OFFSET;
				return;
			}
		}
		
		// Destinations are compared with the rectangle's centre, not its corner.
		float enemyX = rect.x + rect.width / 2;
		float enemyY = rect.y + rect.height / 2;

		switch (nextAction) {
			case START:// 立刻朝着随机位置跑
				calculate(rect, ENEMY_MOVE_OFFSET);
				nextAction = Action.MOVE;
				break;
			case MOVE:
				// Arrival needs both axes within 5 units; the step set in START is left unchanged
				// until then.
				if (Math.abs(enemyX - stopX) <= 5 && Math.abs(enemyY - stopY) <= 5) {
					nextAction = Action.ROAM;
					stopTime = 0;
					stop = true;
				}
				break;
			case ROAM:
				if (stop == true) {
					stop = false;
					// Jitter target within ±50 of the current centre.
					stopX = MathUtils.random(enemyX - 50, enemyX + 50);
					stopY = MathUtils.random(enemyY - 50, enemyY + 50);
					// 这里算下横向和纵向的差距，计算出移动
					float x = enemyX - stopX;
					float y = enemyY - stopY;
					float length = (float) Math.sqrt(x * x + y * y);
					// Scales the step to length 0.5. Example: a target 30 in +X and 40 in -Y gives
					// length 50, ratio 0.01 and step (0.3, -0.4).
					float ratio = 0.5f / length;

					offsetX = (stopX - enemyX) * ratio;
					offsetY = (stopY - enemyY) * ratio;
				}
				if (Math.abs(enemyX - stopX) <= 2 && Math.abs(enemyY - stopY) <= 2) {
					stop = true;
				}
				// 已经朝着目标移动过去
				stopTime += Gdx.graphics.getDeltaTime();
				// stopTime counts the whole ROAM stay including the jitter; after STOP_TIME
				// seconds START picks a new far destination.
				if (stopTime >= STOP_TIME) {  // 停留时间到后继续移动
					nextAction = Action.START;
				}
				break;
			default:
				calculate(rect, ENEMY_MOVE_OFFSET);
				nextAction = Action.MOVE;
				break;
		}
	}
	
	/**
	 * Picks a destination whose centre keeps the rectangle inside x 0 to 480 and y 400 to 800,
	 * then sets the step toward it with length ENEMY_MOVE_OFFSET. Example: centre (100, 700),
	 * destination (130, 660), offset 2 give distance 50, ratio 0.04 and step (1.2, -1.6).
	 */
	public void calculate(Rectangle rect, float ENEMY_MOVE_OFFSET) {
		marginLeft = rect.width / 2;
		marginRight = 480 - marginLeft;
		marginTop = 800 - rect.height / 2;
		marginBottom = 400 + rect.height/2;// 理论上400，但是算上敌机自身大小  
		
		float enemyX = rect.x + rect.width / 2;
		float enemyY = rect.y + rect.height / 2;

		stopX = MathUtils.random(marginLeft, marginRight);
		stopY = MathUtils.random(marginBottom, marginTop);
		// 这里算下横向和纵向的差距，计算出移动
		float x = enemyX - stopX;
		float y = enemyY - stopY;
		float length = (float) Math.sqrt(x * x + y * y);
		float ratio = ENEMY_MOVE_OFFSET / length;   // 移动速度，要结合敌机大小调整,是速率

		offsetX = (stopX - enemyX) * ratio;         // 横向
		offsetY = (stopY - enemyY) * ratio;         // 纵向
		
		PFLog.d(TAG, "position stopX:" + stopX + ",stopY:" + stopY+",offsetX:" + offsetX + ",offsetY:" + offsetY);
	}

	/**
	 * Sprite rotation in degrees, written only by updatePOLYLINE.
	 */
	public float planeRotation;

	/**
	 * Bounces horizontally. Once the rectangle lies wholly left of x=10 it heads +X, and once its
	 * left edge passes 470 it heads -X, both with a Y drift of a tenth of the speed. Between the
	 * edges the previous step is kept.
	 */
	public void updatePOLYLINE(Rectangle rect, float ENEMY_MOVE_OFFSET,float STOP_TIME) {
		if(rect.x + rect.width < 10){
			offsetX = ENEMY_MOVE_OFFSET;
			offsetY = ENEMY_MOVE_OFFSET / 10;
		}else if(rect.x > 470){
			offsetX = -ENEMY_MOVE_OFFSET;
			offsetY = ENEMY_MOVE_OFFSET / 10;
		}
		// 改变敌机方向
		float angle = Trajectories.calculateAngle(rect.x, rect.y, rect.x + offsetX,rect.y + offsetY,true);
		// The heading angle is shifted into 0 to 360 and then turned 180 degrees; for example, -30
		// becomes 330 and then 150.
		if(angle < 0){
			angle += 360;
		}
		planeRotation = (180+angle) % 360;
	}
	
	/**
	 * 敌机移动策略-直线跑动
	 */
	public void updateLinearRay(Rectangle rect, float ENEMY_MOVE_OFFSET, float STOP_TIME) {
		// Moves horizontally away from the spawn side, detours to a random point after crossing an
		// edge, then waits there STOP_TIME seconds and leaves diagonally.
		switch (nextAction) {
			case START:// 从所在一侧横向出发
				// Only an exact x of 0 counts as the left side; any other spawn position heads -X.
				if(rect.x == 0){
					offsetX = ENEMY_MOVE_OFFSET;
				}else{
					offsetX = -ENEMY_MOVE_OFFSET;
				}
				offsetY = ENEMY_MOVE_OFFSET / 10;
				nextAction = Action.MOVE;
				break;
			case MOVE:
				// 如果敌机飞出屏幕还没有返回，得重置一下
				if((offsetX > 0 && rect.x > 470) || (offsetX < 0 && rect.x < 10)){
					// Crossing x=470 going right, or x=10 going left, aims the enemy at a random
					// point in x 100 to 380 and y 400+h/2 to 700. nextAction stays MOVE, so
					// arrival is checked on later calls.
					calculateLinearRay(rect, ENEMY_MOVE_OFFSET);
					break;
				}
				float enemyX = rect.x + rect.width / 2;
				float enemyY = rect.y + rect.height / 2;
				if (Math.abs(enemyX - stopX) <= 5 && Math.abs(enemyY - stopY) <= 5) {
					nextAction = Action.ROAM;
					stopTime = 0;
				}
				break;
			case ROAM:
				// 停留一段时间后继续移动
				stopTime += Gdx.graphics.getDeltaTime();
				// ROAM never changes nextAction, so after the wait the step stays (offset, offset)
				// until reset.
				if(stopTime >= STOP_TIME){
					offsetY = ENEMY_MOVE_OFFSET;
					offsetX = ENEMY_MOVE_OFFSET;
				}else{
					offsetY = 0;
					offsetX = 0;
				}
				break;
			default:
				break;
		}
	}
	
	public void calculateLinearRay(Rectangle rect, float ENEMY_MOVE_OFFSET) {
		marginLeft = 100;
		marginRight = 480 - marginLeft;
		marginTop = 700;
		marginBottom = 400 + rect.height/2;// 理论上400，但是算上敌机自身大小  
		
		float enemyX = rect.x + rect.width / 2;
		float enemyY = rect.y + rect.height / 2;

		stopX = MathUtils.random(marginLeft, marginRight);
		stopY = MathUtils.random(marginBottom, marginTop);
		// 这里算下横向和纵向的差距，计算出移动
		float x = enemyX - stopX;
		float y = enemyY - stopY;
		float length = (float) Math.sqrt(x * x + y * y);
		float ratio = ENEMY_MOVE_OFFSET / length;   // 移动速度，要结合敌机大小调整,是速率

		offsetX = (stopX - enemyX) * ratio;         // 横向
		offsetY = (stopY - enemyY) * ratio;         // 纵向
	}
	
	/**
	 * 敌机 15 移动策略
	 */
	public void updateEnemy15(Rectangle rect, float ENEMY_MOVE_OFFSET,float STOP_TIME, boolean allScreen) {
		// Flies once to a random point and parks there. The y range starts 50 above half the
		// height and reaches either the top (allScreen) or only 400 plus half the height. ROAM
		// zeroes the step on every call and never leaves ROAM.
		float enemyX = rect.x + rect.width / 2;
		float enemyY = rect.y + rect.height / 2;
		switch (nextAction) {
			case START:// 立刻朝着随机位置跑
				marginLeft = rect.width / 2;
				marginRight = 480 - marginLeft;
				if(allScreen){
					marginTop = 800 - rect.height / 2;
				}else{
					marginTop = 400 + rect.height/2;
				}
				marginBottom = rect.height /2 +50; 	
				float enemyX1 = rect.x + rect.width / 2;
				float enemyY1 = rect.y + rect.height / 2;

				stopX = MathUtils.random(marginLeft, marginRight);
				stopY = MathUtils.random(marginBottom, marginTop);
				// 这里算下横向和纵向的差距，计算出移动
				float x = enemyX1 - stopX;
				float y = enemyY1 - stopY;
				float length = (float) Math.sqrt(x * x + y * y);
				float ratio = ENEMY_MOVE_OFFSET / length;   // 移动速度，要结合敌机大小调整,是速率
				offsetX = (stopX - enemyX1) * ratio;         // 横向
				offsetY = (stopY - enemyY1) * ratio;         // 纵向
				nextAction = Action.MOVE;
				break;
			case MOVE:
				if (Math.abs(enemyX - stopX) <= 5 && Math.abs(enemyY - stopY) <= 5) {
					nextAction = Action.ROAM;
					stopTime = 0;
					stop = true;
				}
				break;
			case ROAM:
				// 不移动
				offsetX = 0;
				offsetY = 0;
				break;
			default:
				break;
		}
	}
	
	/**
	 * 敌机 32 移动策略
	 */
	public void updateEnemy32(Rectangle rect, float ENEMY_MOVE_OFFSET,float STOP_TIME) {
		// Vertical-only variant. START picks a y in a range 20 units wider than the area at each
		// end and heads straight for it. ROAM jitters within ±50 vertically at 0.5 per call until
		// STOP_TIME, then starts over.
		float enemyY = rect.y + rect.height / 2;
		switch (nextAction) {
			case START:// 纵向朝着随机位置跑
				marginTop = 800 - rect.height / 2 + 20;
				marginBottom = rect.height /2 - 20;           
				float enemyY2 = rect.y + rect.height / 2;

				stopY = MathUtils.random(marginBottom, marginTop);
				// 这里算下纵向的差距，计算出移动
				float y = enemyY2 - stopY;
				float length = Math.abs(y);
				// Dividing by |dy| makes offsetY exactly ±ENEMY_MOVE_OFFSET, for example +3 when
				// the target has a larger y and the offset is 3.
				float ratio = ENEMY_MOVE_OFFSET / length;   // 移动速度，要结合敌机大小调整,是速率
				// offsetX is only cleared here, so it stays 0 through MOVE and ROAM.
				offsetX = 0;         // 横向
				offsetY = (stopY - enemyY2) * ratio;         // 纵向
				nextAction = Action.MOVE;
				break;
			case MOVE:
				if (Math.abs(enemyY - stopY) <= 5) {
					nextAction = Action.ROAM;
					stopTime = 0;
					stop = true;
				}
				break;
			case ROAM:
				if (stop == true) {
					stop = false;
					stopY = MathUtils.random(enemyY - 50, enemyY + 50);
					// 这里算下纵向的差距，计算出移动
					float distance = Math.abs(enemyY - stopY);
					// ratio reuses the variable declared under START; Java scopes case locals to
					// the whole switch, and this assignment comes before the read.
					ratio = 0.5f / distance;
					offsetY = (stopY - enemyY) * ratio;
				}
				if (Math.abs(enemyY - stopY) <= 2) {
					stop = true;
				}
				// 已经朝着目标移动过去
				stopTime += Gdx.graphics.getDeltaTime();
				if (stopTime >= STOP_TIME) {  // 停留时间到后继续移动
					nextAction = Action.START;
				}
				break;
			default:
				break;
			}
		}
	
	// 子弹漂浮移动
	public void updateBullet(Rectangle rect, float ENEMY_MOVE_OFFSET,float STOP_TIME) {
		// Same cycle as update, without fleeing. Destinations come from a fixed box, x 80 to 400
		// and y 80 to 720, whatever the rectangle's size, and the default branch falls back to
		// START.
		float enemyX = rect.x + rect.width / 2;
		float enemyY = rect.y + rect.height / 2;
		switch (nextAction) {
			case START:// 立刻朝着随机位置跑
				marginLeft = 80;
				marginRight = 480 - marginLeft;
				marginTop = 720;
				marginBottom = 80;           
				float enemyX3 = rect.x + rect.width / 2;
				float enemyY3 = rect.y + rect.height / 2;

				stopX = MathUtils.random(marginLeft, marginRight);
				stopY = MathUtils.random(marginBottom, marginTop);
				// 这里算下横向和纵向的差距，计算出移动
				float x = enemyX3 - stopX;
				float y = enemyY3 - stopY;
				float length = (float) Math.sqrt(x * x + y * y);
				float ratio = ENEMY_MOVE_OFFSET / length;   // 移动速度，要结合敌机大小调整,是速率
				offsetX = (stopX - enemyX3) * ratio;         // 横向
				offsetY = (stopY - enemyY3) * ratio;         // 纵向
				nextAction = Action.MOVE;
				break;
			case MOVE:
				if (Math.abs(enemyX - stopX) <= 5 && Math.abs(enemyY - stopY) <= 5) {
					nextAction = Action.ROAM;
					stopTime = 0;
					stop = true;
				}
				break;
			case ROAM:
				if (stop == true) {
					stop = false;
					stopX = MathUtils.random(enemyX - 50, enemyX + 50);
					stopY = MathUtils.random(enemyY - 50, enemyY + 50);
					// 这里算下横向和纵向的差距，计算出移动
					x = enemyX - stopX;
					// x, y and length are the START branch's locals, freshly assigned here.
					y = enemyY - stopY;
					length = (float) Math.sqrt(x * x + y * y);
					ratio = 0.5f / length;

					offsetX = (stopX - enemyX) * ratio;
					offsetY = (stopY - enemyY) * ratio;
				}
				if (Math.abs(enemyX - stopX) <= 2 && Math.abs(enemyY - stopY) <= 2) {
					stop = true;
				}
				// 已经朝着目标移动过去
				stopTime += Gdx.graphics.getDeltaTime();
				if (stopTime >= STOP_TIME) { // 停留时间到后继续移动
					nextAction = Action.START;
				}
				break;
			default:
				nextAction = Action.START;
				break;
		}
	}
	
	// boss12 移动策略
	public void updateBoss12(Rectangle rect, float ENEMY_MOVE_OFFSET,float STOP_TIME) {
		// Keeps no state: while the top edge is above 780 the boss steps -ENEMY_MOVE_OFFSET in Y,
		// and below that it holds still.
		if(rect.y + rect.height > 780){
			offsetX =0;
			offsetY = -ENEMY_MOVE_OFFSET;
		}else{
			offsetX =0;
			offsetY = 0;
		}
	}
	
	public float getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	public boolean isFlee() {
		return flee;
	}

	public void setFlee(boolean flee) {
		this.flee = flee;
	}
	
}
