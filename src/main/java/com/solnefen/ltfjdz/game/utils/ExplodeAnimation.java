/*
 * Builds frame-by-frame explosion and effect animations from texture atlas regions and caches each
 * in a static field on first request. Most getters go through getAnim, which pulls numbered
 * regions from the explode atlas. The boss screen and heti animations read the level-screen and
 * JPG atlases instead. All state is static and shared, and dispose resets every cache so the next
 * getter rebuilds from the atlases.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

public class ExplodeAnimation {
	public static final int laserFrameNum = 5;
	private static Animation laserAnim;
	
	public static final int hetiFrameNum = 19;
	private static Animation hetiAnim;
	
	public static final int bruiseSmallFrameNum = 5;
	private static Animation enemyBruiseSmall;
	
	public static final int bruiseFrameNum = 10;
  	private static Animation bruiseAnim;
	private static Animation expAnimSmall;
	public static final int animSmallFrameNum = 5;
	private static Animation expAnimMid,expAnimMid_F;
	public static final int animMidFrameNum = 5;
	private static Animation expAnimMissile;
	public static final int animMissileFrameNum = 5;
	private static Animation fullScreenAnim;
	public static final int fullScreenFrameNum = 7;
	private static Animation bossExpAnim;
	public static final int bossExplFrameNum = 9;

	/**
	 * Seconds per frame; total length is frames times duration, e.g. bruise runs 10 × 0.02 = 0.2 s
	 * and the boss explosion 9 × 0.10 = 0.9 s.
	 */
	public static final float BOSS_SCREEN_FRAME_DURATION = 0.15f;
	public static final float BOSS_FRAME_DURATION = 0.10f;
	public static final float LASE_FRAME_DURATION = 0.10f;
	public static final float HETI_FRAME_DURATION = 0.15f;
	public static final float BRUISE_FRAME_DURATION = 0.02f;
	public static final float BRUISE_SMALL_FRAME_DURATION = 0.10f;
	public static final float SMALL_FRAME_DURATION = 0.04f;
	public static final float MISSILE_FRAME_DURATION = 0.08f;
	public static final float MID_FRAME_DURATION = 0.14f;
	public static final float FULL_SCREEN_FRAME_DURATION = 0.125f;
	
	public static final int bossScreenFrameNum = 7;
	private static Animation bossScreenAnim;
	
	/**
	 * Region names are 1-based: regionName explode_mid with 5 frames looks up explode_mid1 to
	 * explode_mid5. playMode is an Animation constant such as NORMAL, which plays once, or LOOP,
	 * which repeats.
	 */
	private static Animation getAnim(int frameNum, float frameDuration, String regionName, int playMode){
		PFTextureAtlas mExplodeTextureAtlas = PFAssetManager.loadExplodeTextureAtlas();
		TextureRegion explodeRegions[] = new TextureRegion[frameNum];
  	  	for (int i = 0; i < frameNum; i++) {
  	  		explodeRegions[i] = mExplodeTextureAtlas.findRegion(regionName+(i+1));
		}
  		Animation anim = new Animation(frameDuration, explodeRegions);
  		anim.setPlayMode(playMode);
  		return anim;
	}
	
	/**
	 * Only drops the cached references; the atlases behind the regions are not touched here, and
	 * each getter rebuilds lazily afterwards.
	 */
	public static void dispose(){
    	enemyBruiseSmall = null;
    	expAnimSmall = null;
    	expAnimMid = null;
    	expAnimMissile = null;
    	fullScreenAnim = null;
    	bossExpAnim = null;
    	laserAnim = null;
    	hetiAnim = null;
    	bossScreenAnim = null;
		bruiseAnim = null;
		expAnimMid_F = null;
	}

	/**
	 * Lazy getter pattern shared by the methods below: the first call builds, later calls return
	 * the same instance, so callers share one Animation and keep their own state time.
	 */
	public static Animation getBruiseAnim(){
		if(bruiseAnim != null)
			return bruiseAnim;
		bruiseAnim = getAnim(bruiseFrameNum, BRUISE_FRAME_DURATION, "fly_bruise", Animation.NORMAL);
		return bruiseAnim;
	}
	
	/**
	 * Repeats getAnim's loop because its frames live in the level-screen atlas, named
	 * boss_screen_anim1 to boss_screen_anim7, and it loops at 0.15 s per frame.
	 */
	public static Animation getBossScreenAnim(){
		if(bossScreenAnim == null){
			PFTextureAtlas mExplodeTextureAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
			TextureRegion explodeRegions[] = new TextureRegion[bossScreenFrameNum];
	  	  	for (int i = 0; i < bossScreenFrameNum; i++) {
	  	  		explodeRegions[i] = mExplodeTextureAtlas.findRegion("boss_screen_anim"+(i+1));
			}
	  		bossScreenAnim = new Animation(BOSS_SCREEN_FRAME_DURATION, explodeRegions);
	  		bossScreenAnim.setPlayMode(Animation.LOOP);
			return bossScreenAnim;
		}else {
			return bossScreenAnim;
		}
	}
	
	
	public static Animation getAnimationMissile(){
		if(expAnimMissile != null)
			return expAnimMissile;
		expAnimMissile = getAnim(animMissileFrameNum, MISSILE_FRAME_DURATION, "missile_explode", Animation.NORMAL);
		return expAnimMissile;
	}
	
	public static Animation getAnimationSmall(){
		if(expAnimSmall != null)
			return expAnimSmall;
		expAnimSmall = getAnim(animSmallFrameNum, SMALL_FRAME_DURATION, "explode_small", Animation.NORMAL);
		return expAnimSmall;
	}
	
	/**
	 * The prefix already ends in 0, so the regions read are enemy_bruise01 to enemy_bruise05.
	 */
	public static Animation getEnemyBruiseSmall(){
		if(enemyBruiseSmall != null)
			return enemyBruiseSmall;
		enemyBruiseSmall = getAnim(bruiseSmallFrameNum, BRUISE_SMALL_FRAME_DURATION, "enemy_bruise0", Animation.NORMAL);
		return enemyBruiseSmall;
	}
	
	public static Animation getAnimationMid(){
		if(expAnimMid != null)
			return expAnimMid;
		expAnimMid = getAnim(animMidFrameNum, MID_FRAME_DURATION, "explode_mid", Animation.NORMAL);
		return expAnimMid;
	}
	
	/**
	 * Same five explode_mid regions as getAnimationMid but at 0.10 s per frame, 0.5 s in total
	 * instead of 0.7 s; the two are cached separately.
	 */
	public static Animation getAnimationMid_F() {
		if(expAnimMid_F != null)
			return expAnimMid_F;
		expAnimMid_F = getAnim(animMidFrameNum, 0.10f, "explode_mid", Animation.NORMAL);
		return expAnimMid_F;
	}


	public static Animation getFullScreenAnim(){
		if(fullScreenAnim != null)
			return fullScreenAnim;
		fullScreenAnim = getAnim(fullScreenFrameNum, FULL_SCREEN_FRAME_DURATION, "full_screen_expl", Animation.NORMAL);
		return fullScreenAnim;
	}
	
	public static Animation getBossExplodeAnim(){
		if(bossExpAnim != null)
			return bossExpAnim;
		bossExpAnim = getAnim(bossExplFrameNum, BOSS_FRAME_DURATION, "boss_explode", Animation.NORMAL);
		return bossExpAnim;
	}
	
	/**
	 * Among the getAnim animations only the laser uses LOOP, so it repeats for as long as it is
	 * drawn.
	 */
	public static Animation getLaseAnim(){
		if(laserAnim != null)
			return laserAnim;
		laserAnim = getAnim(laserFrameNum, LASE_FRAME_DURATION, "laser", Animation.LOOP);
		return laserAnim;
	}
	
	/**
	 * Built from the JPG atlas with regions anim_heti1 to anim_heti19; at 0.15 s per frame it
	 * plays once over 2.85 s.
	 */
	public static Animation getHetiAnim(){
		if(hetiAnim != null)
			return hetiAnim;
		
		PFTextureAtlas mExplodeTextureAtlas = PFAssetManager.loadJPGAtlas();
		TextureRegion explodeRegions[] = new TextureRegion[hetiFrameNum];
  	  	for (int i = 0; i < hetiFrameNum; i++) {
  	  		explodeRegions[i] = mExplodeTextureAtlas.findRegion("anim_heti"+(i+1));
		}
  		hetiAnim = new Animation(HETI_FRAME_DURATION, explodeRegions);
  		hetiAnim.setPlayMode(Animation.NORMAL);
		return hetiAnim;
	}
	
	
}
