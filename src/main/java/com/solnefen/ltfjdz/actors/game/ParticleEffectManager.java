/*
 * Loads each particle effect file once with the shared particle atlas and keeps a pool for each
 * effect, so gameplay code reuses instances instead of reparsing files. init must run before any
 * obtain method, because every pool field stays null until then. It also needs
 * PFAssetManager.particleTextureAtlas to be loaded already, since every effect takes its images
 * from it. Each obtain method hands out an instance from one pool. Calling free on that pooled
 * effect puts it back into the pool it came from.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.solnefen.ltfjdz.customs.PFAssetManager;

public class ParticleEffectManager {
	/**
	 * One pool per effect kind. When a pool is empty, it builds a new copy from its template
	 * effect.
	 */
	ParticleEffectPool bulletEffectPool,
			powerUpGreenEffectPool,
			powerUpBlueEffectPool,
			powerUpRedEffectPool,
			baozouEffectPool,
			shotEffectPool,
			lifeSupplyEffectPool,
			nuclearEffectPool,
			shieldEffectPool,
			missionStartEffectPool,
			holaEffectPool;
	
	public void init(){
		ParticleEffect bullet = new ParticleEffect();
		bullet.load(Gdx.files.internal("particle/hit_enemy.p"),
				PFAssetManager.particleTextureAtlas);
		// The arguments are the template, an initial capacity of 20, and at most 50 freed
		// instances kept. Obtaining more than that still creates new copies, and the extra ones
		// are dropped when freed.
		bulletEffectPool = new ParticleEffectPool(bullet, 20, 50);
		
		ParticleEffect powerup1 = new ParticleEffect();
		powerup1.load(Gdx.files.internal("particle/powerup_green.p"),
				PFAssetManager.particleTextureAtlas);
		// The three power-up colours share the same sizes: capacity 2, at most 4 kept.
		powerUpGreenEffectPool = new ParticleEffectPool(powerup1, 2, 4);
		
		ParticleEffect powerup2 = new ParticleEffect();
		powerup2.load(Gdx.files.internal("particle/powerup_blue.p"),
				PFAssetManager.particleTextureAtlas);
		powerUpBlueEffectPool = new ParticleEffectPool(powerup2, 2, 4);
		
		ParticleEffect powerup3 = new ParticleEffect();
		powerup3.load(Gdx.files.internal("particle/powerup_red.p"),
				PFAssetManager.particleTextureAtlas);
		powerUpRedEffectPool = new ParticleEffectPool(powerup3, 2, 4);
		
		ParticleEffect baozou = new ParticleEffect();
		baozou.load(Gdx.files.internal("particle/baozou.p"),
				PFAssetManager.particleTextureAtlas);
		// The single-use effects (baozou, life supply, nuclear, shield, mission) keep at most two
		// free instances each.
		baozouEffectPool = new ParticleEffectPool(baozou, 1, 2);
		
		ParticleEffect shot = new ParticleEffect();
		shot.load(Gdx.files.internal("particle/user_fire.p"),
				PFAssetManager.particleTextureAtlas);
		shotEffectPool = new ParticleEffectPool(shot, 3, 5);
		
		ParticleEffect lifesupply = new ParticleEffect();
		lifesupply.load(Gdx.files.internal("particle/life_supply.p"),
				PFAssetManager.particleTextureAtlas);
		lifeSupplyEffectPool = new ParticleEffectPool(lifesupply, 1, 2);
		
		ParticleEffect nuclear = new ParticleEffect();
		nuclear.load(Gdx.files.internal("particle/nuclear.p"),
				PFAssetManager.particleTextureAtlas);
		nuclearEffectPool = new ParticleEffectPool(nuclear, 1, 2);
		
		ParticleEffect shield = new ParticleEffect();
		shield.load(Gdx.files.internal("particle/shield.p"),
				PFAssetManager.particleTextureAtlas);
		shieldEffectPool = new ParticleEffectPool(shield, 1, 2);
		
		ParticleEffect missionStart = new ParticleEffect();
		missionStart.load(Gdx.files.internal("particle/mission.p"),
				PFAssetManager.particleTextureAtlas);
		missionStartEffectPool = new ParticleEffectPool(missionStart, 1, 2);
		
		ParticleEffect hola = new ParticleEffect();
		hola.load(Gdx.files.internal("particle/hola.p"),
				PFAssetManager.particleTextureAtlas);
		// This pool starts with capacity 2 and keeps at most 2.
		holaEffectPool = new ParticleEffectPool(hola, 2, 2);
	}
	/**
	 * Every obtain method follows this shape. An instance that is never freed is not reused, so
	 * the pool keeps creating copies.
	 */
	public ParticleEffectPool.PooledEffect obtainBulletPE(){
		return bulletEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainPowerUpGreenPE(){
		return powerUpGreenEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainPowerUpBluePE(){
		return powerUpBlueEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainPowerUpRedPE(){
		return powerUpRedEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainBaozouPE(){
		return baozouEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainShotPE(){
		return shotEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainLifeSupplyPE(){
		return lifeSupplyEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainNuclearPE(){
		return nuclearEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainShieldPE(){
		return shieldEffectPool.obtain();
	}
	
	/**
	 * Draws from missionStartEffectPool.
	 */
	public ParticleEffectPool.PooledEffect obtainMSPE(){
		return missionStartEffectPool.obtain();
	}
	
	public ParticleEffectPool.PooledEffect obtainHolaPE(){
		return holaEffectPool.obtain();
	}
	
}
