/*
 * A poolable sprite with an alive flag. init marks it alive and places it, the pool's reset clears
 * the flag, and translate moves it only while it is alive.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;

public class  Bullet extends Sprite implements Pool.Poolable {
	private boolean alive = false;

	public Bullet(TextureRegion region) {
		super(region);
	}

	public void init(float x, float y) {
		alive = true;
		setPosition(x, y);
	}

	@Override
	public void reset() {
		alive = false;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean isAlive) {
		this.alive = isAlive;
	}

	public void update(float delta) {

	}
	
	@Override
	public void translate(float xAmount, float yAmount) {
		// A dead bullet ignores movement, so callers can translate it without checking first.
		if (alive) {
			super.translate(xAmount, yAmount);
		}
	}
}
