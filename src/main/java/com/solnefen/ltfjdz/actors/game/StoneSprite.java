/*
 * A pooled scene2d actor for one stone that floats near the player plane, drifts toward it when
 * close, and is either absorbed or flees off the map. Its position and size live in a private
 * Rectangle, and the Actor getters and translate are overridden to read and move that rectangle
 * instead of the Actor's own fields. Each draw call first runs update against the user plane's hit
 * rectangle, which picks fleeing after 30 seconds, chasing, or roaming; roam may in turn be
 * steered by a target set earlier by diffusion. setType must run before the first draw so a
 * texture region and a size exist.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.StoneType;
import com.solnefen.ltfjdz.game.utils.GameUtil;
import com.solnefen.ltfjdz.screens.GameScreen;

public class StoneSprite extends Actor implements Pool.Poolable {
	
	public static final String TAG = StoneSprite.class.getName();
	
	StoneType stoneType;
	/**
	 * stopX/stopY hold the current roam or diffusion target centre, and offsetX/offsetY hold the
	 * per-frame step toward it; diffusion and roam both use them.
	 */
	float stopX;
	float stopY;
	float offsetX;
	float offsetY;
	
	/**
	 * Passed as the last argument to Trajectories.Ray.calculateByOffset while chasing the player.
	 */
	private final float MOVE_OFFSET = 20;//移动速度参数,常量，参数越大，移动越远!
	private final float DISTANCE = 230;//距离
	/**
	 * Centre-to-centre distance at or below which the stone counts as absorbed and dies.
	 */
	private final float ABSORD_DIS = 40;
	
	TextureRegion stoneRegion;  
	PFTextureAtlas mGameScreenTextureAtlas = null;
	
	
	Vector2 startVector2;
	Vector2 endVector2;
	
	/**
	 * Backs getX, getY, getWidth and getHeight; width and height come from setType.
	 */
	Rectangle rectangle;
	
	GameScreen gameScreen;
	
	boolean alive = true;
	
	/**
	 * Seconds counted only while alive and in PLAY state; past 30 the stone flees.
	 */
	float existTime = 0;//存在时间
	
	boolean flee = false;
	
	/**
	 * Once true, update skips the distance check, so the chase goes on even if the player moves
	 * out of range; only reset clears it.
	 */
	boolean isTrace = false;//是否追击飞机
	
	boolean diffusion = false;//散开
	
	/**
	 * When true, the next roam call picks a fresh random target; diffusion clears it so its own
	 * target is kept.
	 */
	boolean roam = true;//漫无目的地，游荡

	public StoneSprite(GameScreen gameScreen) {
		mGameScreenTextureAtlas  = PFAssetManager.loadGameScreenTextureAtlas();
		
		startVector2 = new Vector2();
		endVector2 = new Vector2();
		
		this.gameScreen = gameScreen;
		
		rectangle = new Rectangle();
	}
	
	/**
	 * Revives a pooled stone at (x, y) and clears its timer and flee flag; isTrace, roam and
	 * diffusion stay as reset left them.
	 */
	public void init(float x, float y) {
		alive = true;
		
		this.rectangle.setPosition(x, y);
		
		PFLog.d(TAG, "init:" + getX() + "," + getY());
		
		existTime = 0;
		
		flee = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Updating before drawing puts the region at this frame's position.
		super.draw(batch, parentAlpha);

		//更新位置
		update(gameScreen.mUserPlane.getHitRect());
		
		//绘制
		batch.draw(stoneRegion, rectangle.x, rectangle.y);
		
	}
	
	/**
	 * The region is looked up only when the type changes, so a pooled stone reused with the same
	 * type skips the atlas lookup; the bounds take the region's pixel size.
	 */
	public void setType(StoneType stoneType) {
		if (this.stoneType == null || this.stoneType != stoneType) {
			this.stoneType = stoneType;

			switch (stoneType) {
			case BIG:
				stoneRegion = mGameScreenTextureAtlas.findRegion("settlement_stone3");
				break;
			case MID:
				stoneRegion = mGameScreenTextureAtlas.findRegion("settlement_stone2");
				break;
			case SMALL:
				stoneRegion = mGameScreenTextureAtlas.findRegion("settlement_stone1");
				break;
			default:
				stoneRegion = mGameScreenTextureAtlas.findRegion("settlement_stone1");
				break;
			}

			rectangle.width = stoneRegion.getRegionWidth();
			rectangle.height = stoneRegion.getRegionHeight();
		} 
	}
	
	public void update(Rectangle userRect) {
		// Does nothing once dead or when the game is not in PLAY, so any other state freezes
		// stones.
		if(alive && gameScreen.mGameState == GameState.PLAY) {
			existTime += Gdx.graphics.getDeltaTime();
			
			if(existTime > 30) {//存在超过30秒，逃跑！
				
				boolean isOut = isOutOfBound();
				
				if(!isOut) {
					// Moves 5 units left and 5 up each frame until isOutOfBound marks the stone
					// fled and dead.
					this.translate(-5f, 5f);
				}
				
			} else {
				if(isTrace || inDistance(userRect)) {
					
					float[] offset;
					float x1 = userRect.x + userRect.width / 2;
					float y1 = userRect.y + userRect.height / 2;
					
					// dx and dy run from the player centre to the stone centre.
					float dx = (this.getX() + this.getWidth() / 2) - x1;
					float dy = (this.getY() + this.getHeight() / 2) - y1;

					// 计算距离，判断是否可以吸收
					float distance = (float) Math.sqrt(dx * dx + dy * dy);
					// With the centres 30 apart the stone dies here without moving; absorption
					// leaves flee false, unlike leaving the map.
					if (distance <= ABSORD_DIS) {
						this.setAlive(false);
						return;
					}

					float x0 = this.getX();
					float y0 = this.getY();

					PFLog.d(TAG, "update:"+getX()+","+getY());
					// The start point is the stone's corner, not its centre, while the target is
					// the player centre.
					offset = Trajectories.Ray.calculateByOffset(x0, y0, x1, y1, MOVE_OFFSET);
					translate(offset[0], offset[1]);
					PFLog.d(TAG, "x:"+offset[0]+",y:"+offset[1]);
					// The result is ignored; the call matters because it marks the stone fled and
					// dead if the chase took it off the map.
					isOutOfBound();
				} else {
					roam();
				}
				
			}
		}
	}
	
	/**
	 * In about two out of three calls, sends the stone toward a random point with x in 30..450 and
	 * y in about 296.7..770 at 7 units per frame; roam then slows this move and ends it.
	 */
	public void diffusion() {
		// randomBoolean(0.33f) is true about a third of the time, and then the stone keeps its
		// current motion.
		if(MathUtils.randomBoolean(0.33f)) {
			return ;
		}
		
		diffusion = true;
		float myX = getX()+getWidth()/2f;
		float myY = getY()+getHeight()/2f;
		stopX = MathUtils.random(30,450);
		stopY = MathUtils.random(296.66666f, 770f);
		PFLog.d(TAG, "diffusion stopX="+stopX+",stopY="+stopY);
		roam = false;
		float distance = (float) Math.sqrt((myX-stopX)*(myX-stopX)+(myY-stopY)*(myY-stopY));
		// Scales the vector to length 7: from centre (240, 400) to (240, 470) the distance is 70
		// and the ratio 0.1, so the step is (0, 7).
		float ratio = 7 / distance;
		offsetX = (stopX-myX) * ratio;
		offsetY = (stopY-myY) * ratio;
	}
	
	@Override
	public void reset() {
		alive = false;

		offsetX = -1000;
		offsetY = -1000;
		roam = true;
		isTrace = false;
		diffusion = false;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public boolean isFlee() {
		return flee;
	}

	public void setFlee(boolean flee) {
		this.flee = flee;
	}

	/**
	 * Maps BIG, MID and SMALL to STONE_VALUE indices 2, 1 and 0; any other type falls back to
	 * index 0.
	 */
	public int getValue() {
		
		int value = GameUtil.STONE_VALUE[0];
		
		switch(stoneType) {
		case BIG:
			value = GameUtil.STONE_VALUE[2];
			break;
		case MID:
			value = GameUtil.STONE_VALUE[1];
			break;
		case SMALL:
			value = GameUtil.STONE_VALUE[0];
			break;
		default:
			
			break;
		}
		
		return value;
	}
	
	/**是否越出地图了*/
	public boolean isOutOfBound() {
		// Off the map means wholly left of or below 0, or a corner past 480 across or 800 up; a
		// hit also sets flee and kills the stone.
		if ((getX() < -getWidth() || getX() > 480 || getY() < -getHeight() || getY() > 800)) {
			// 逃出去了
			flee = true;
			alive = false;
			return true;
		}
		return false;
	}
	
	/**
	 * Also sets isTrace, which update uses to keep chasing on later frames.
	 */
	private boolean inDistance(Rectangle rect) {
		
		float x0 = this.getX() + this.getWidth()/2;
		float y0 = this.getY() + this.getHeight()/2;
		
		float x1 = rect.x + rect.width / 2;
		float y1 = rect.y + rect.height / 2;
		
		float dx = x0 - x1;
		float dy = y0 - y1;

		// 计算距离，判断是否进入追击范围
		float distance = (float) Math.sqrt(dx * dx + dy * dy);
		if (distance <= DISTANCE) {
			isTrace = true;
			return true;
		}
		isTrace = false;
		return false;
	}

	/**
	 * Moves one step toward stopX/stopY per call and picks a new nearby target once the current
	 * one is reached.
	 */
	private void roam() {
		
		float myX = getX() + getWidth()/2f;
		float myY = getY() + getHeight()/2f;
		
		if(roam) {//随机移动
			roam = false;
			stopX = MathUtils.random(myX-50, myX+50);
			stopY = MathUtils.random(myY-50, myY+50);
			float distance = (float) Math.sqrt((myX-stopX)*(myX-stopX)+(myY-stopY)*(myY-stopY));
			// Step length is 0.5, so a target 50 units away takes about 100 calls to reach.
			float ratio = 0.5f / distance;
			offsetX = (stopX-myX) * ratio;
			offsetY = (stopY-myY) * ratio;
		}
		
		if(diffusion) {
			// During diffusion each step component shrinks by 0.08 per call until its size is 2 or
			// less: a starting 7 takes 63 calls to drop to 1.96.
			if(offsetX > 0f) {
				if(offsetX > 2) {
					offsetX -= 0.08f;
				}
			} else {
				if( offsetX < -2) {
					offsetX += 0.08f;
				}
			}
			
			if(offsetY > 0f) {
				if(offsetY > 2) {
					offsetY -= 0.08f;
				}
			} else {
				if(offsetY < -2) {
					offsetY += 0.08f;
				}
			}
			
			// Diffusion ends within 10 units of the target or near the edges (y below about
			// 276.7), after which the next call starts plain roaming.
			if( (Math.abs(myX - stopX) <= 10 && Math.abs(myY - stopY) <= 10) 
				|| (getX() < 10 || getX()+10 > 480 || getY() < 276.66666f || getY()+10 > 800)
			) {
				roam = true;
				diffusion = false;
			}
		} else {
			// Plain roaming picks a new target once within 2 units of the current one on both
			// axes.
			if( Math.abs(myX - stopX) <= 2 && Math.abs(myY - stopY) <= 2 ) {
				roam = true;
				diffusion = false;
			}
		}
		
		// The step is applied after the retarget flags are set, so any new target is chosen on the
		// next call.
		this.translate(offsetX, offsetY);
		
	}

	@Override
	public float getHeight() {
		return rectangle.height;
	}

	@Override
	public float getWidth() {
		return rectangle.width;
	}

	@Override
	public float getX() {
		return rectangle.x;
	}

	@Override
	public float getY() {
		return rectangle.y;
	}
	
	@Override
	public void translate(float xAmount, float yAmount) {
		// Moves only while alive, so a dead or pooled stone stays where it stopped.
		if(alive) {
			rectangle.x += xAmount;
			rectangle.y += yAmount;
		}
	}
	
	/**
	 * 获取矩形
	 */
	public Rectangle getBoundingRectangle() {
		// Returns the live rectangle, so changes to it move or resize the stone.
		return rectangle;
	}
	
}
