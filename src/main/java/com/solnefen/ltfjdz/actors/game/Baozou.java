/*
 * Draws a laser column rising from the user plane, built from stacked segments of one texture
 * region, with the segments taken from a pool. init must run before setTop, draw or
 * updatePlanePosition. While playing, each draw moves the segments up by MOVE_SPEED_Y per frame
 * and frees any whose y has reached limitHeight. It also adds a new segment whenever laserOffset
 * passes the texture height, which keeps the column contiguous. Segments crossing the top limit
 * are clipped when drawn.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class Baozou {
	
	private static final String TAG = Baozou.class.getName();
	
	final float MOVE_SPEED_Y = 30f;
	
	GameScreen mGameScreen;
	Array<LaserActor> regionArrays;
	Pool<LaserActor> regionPool;
	
	float laserOffset,textureH,textureW;
	
	float limitHeight = 800f;
	
	public Baozou(GameScreen gameScreen){
		this.mGameScreen = gameScreen;
	}

    public void init(){
		final TextureRegion laserRegion = new TextureRegion(PFAssetManager.loadPlaneTextureAtlas().findRegion("baozou_laser"));
		textureH = laserRegion.getRegionHeight();
		textureW = laserRegion.getRegionWidth();
		// Starts one step short of a full texture. The first draw in PLAY then reaches textureH
		// and spawns a segment with offset 0.
		laserOffset = textureH - MOVE_SPEED_Y;
		regionArrays = new Array<LaserActor>();
		regionPool = new Pool<LaserActor>() {
			@Override
			protected LaserActor newObject() {
				return new LaserActor(laserRegion);
			}
		};
	}
	
    public void setTop(float height){
    	this.limitHeight = height;
    	for (int i = 0; i < regionArrays.size; i++) {
    		regionArrays.get(i).setTop(height);
    	}
    }
	
	public void draw(SpriteBatch batch, float parentAlpha){
		LaserActor planeActor;
		// Iterates backwards so removeIndex does not skip the next element. A freed segment is
		// still drawn in the frame it is removed.
		for (int i = regionArrays.size - 1; i >= 0; i--) {
			planeActor = regionArrays.get(i);
			if (mGameScreen.mGameState == GameState.PLAY) {
				planeActor.updateDelta(0, MOVE_SPEED_Y);
			}
			if(planeActor.getY() >= limitHeight){
				regionArrays.removeIndex(i);
				regionPool.free(planeActor);
			}
			planeActor.draw(batch, parentAlpha);
		}
		if (mGameScreen.mGameState == GameState.PLAY) {
			laserOffset += MOVE_SPEED_Y;
			// Carries the remainder into the new segment's starting height. With a texture height
			// of 100, offsets run 0, 30, 60, 90, 120. At 120 the remainder is 20, so the new
			// segment starts 20 tall.
			if(laserOffset >= textureH){
				laserOffset = laserOffset - textureH;
				addLaser(laserOffset);
			}
	    }
	}

	
	private void addLaser(float offset){
		LaserActor planeActor = regionPool.obtain();
		// Each new segment is centred horizontally on the plane and starts 5 below its centre.
		planeActor.initXY(mGameScreen.mUserPlane.getCenterX() - textureW / 2, mGameScreen.mUserPlane.getCenterY() - 5, offset);
		regionArrays.add(planeActor);
	}
	
	/**
	 * Shifts every live segment by the plane's movement.
	 */
	public void updatePlanePosition(float offsetX,float offsetY){
		for (int i = 0; i < regionArrays.size; i++) {
			LaserActor planeActor = regionArrays.get(i);
			planeActor.updatePlanePosition(offsetX, offsetY);
		}
	}
	
    /**
     * One laser segment. Its height grows from the spawn offset up to the texture height while its
     * bottom stays put, and only then does the whole rectangle move up. reset is empty, so initXY
     * has to set every field that matters.
     */
    private class LaserActor implements Pool.Poolable {
    	TextureRegion textureRegion;
    	Rectangle drawRect;
    	float height;
    	float top;
    	public LaserActor(TextureRegion textureRegion){
    		this.textureRegion = textureRegion;
    		drawRect = new Rectangle();
    		height = this.textureRegion.getRegionHeight();
    	}
		@Override
		public void reset() {
			
		}
		public void initXY(float x,float y,float height){
			drawRect.x = x;
			drawRect.y = y;
			drawRect.width = textureRegion.getRegionWidth();
			drawRect.height = height;
		}
		
		public void updatePlanePosition(float offsetX,float offsetY){
			drawRect.x += offsetX;
			drawRect.y += offsetY;
		}
		
		public void setTop(float top){
			this.top = top;
		}
		
		public void draw(SpriteBatch batch, float parentAlpha){
			// A growing segment is drawn as a sub-region h pixels tall. If the top of the
			// rectangle passes the top limit, the first disH rows of the texture are skipped and h
			// is cut to top - y.
			if(height != drawRect.height){
				int x = 0;
		    	int y = 0;
		    	int w = MathUtils.ceil(drawRect.width);
				int h = MathUtils.ceil(drawRect.height);
				float disH = drawRect.y + drawRect.height - top;
				PFLog.d(TAG, "disH1 " + disH);
				if(disH > 0){
					y = MathUtils.floor(disH);
			    	h = MathUtils.ceil((top - drawRect.y));
				}
				// Clamped to the range 0 to the texture height, so the sub-region never exceeds
				// the texture.
				h = (int) MathUtils.clamp(h, 0, height);
			    TextureRegion	textureRegionTop = new TextureRegion(textureRegion, x, y, w, h);
			    batch.draw(textureRegionTop, drawRect.x, drawRect.y,drawRect.width,h);
			}else{
				// A full segment is drawn whole unless its top passes the limit. In that case it
				// is cropped the same way as a growing one.
				float disH = drawRect.y + drawRect.height - top;
				PFLog.d(TAG, "disH2 " + disH);
				if(disH > 0){
					int x = 0;
			    	int y = MathUtils.floor(disH);
			    	int w = MathUtils.ceil(drawRect.width);
			    	int h = MathUtils.ceil(top - drawRect.y);
			    	h = (int) MathUtils.clamp(h, 0, height);
			    	TextureRegion textureRegionTop = new TextureRegion(textureRegion, x, y, w, h);
			    	batch.draw(textureRegionTop, drawRect.x, drawRect.y,drawRect.width,h);
				}else{
					batch.draw(textureRegion, drawRect.x, drawRect.y,drawRect.width,drawRect.height);
				}
			}
			
		}
		
		public void updateDelta(float deltaX,float deltaY){
			// Full-height segments move up by deltaY. Growing segments extend their height
			// instead, keeping y fixed.
			if(drawRect.height == height){
				drawRect.y += deltaY;
			}else{
				if(drawRect.height < height){
					drawRect.height += deltaY;
					if(drawRect.height >= height){
						// Overshoot turns into upward movement. With a texture height of 100,
						// growing from 90 to 120 sets y += 20 and caps the height at 100.
						drawRect.y += drawRect.height - height;
						drawRect.height = height;
					}
				}
			}
		}
		
		public float getY(){
			return drawRect.y;
		}
    }
}
