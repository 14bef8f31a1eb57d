/*
 * Base class for the game's libGDX screens: it keeps the MainActivity passed in and leaves every
 * lifecycle method abstract.
 */
package com.solnefen.ltfjdz.screens;

import com.badlogic.gdx.Screen;
import com.solnefen.ltfjdz.MainActivity;

public abstract class AbstractScreen implements Screen {
	
	private boolean isInitResource = false;
	public MainActivity mainActivity;
	

	public AbstractScreen(MainActivity activity) {
		super();
		this.mainActivity = activity;
	}

	@Override
	public abstract void resume();

	@Override
	public abstract void render(float delta);
	@Override
	public abstract void resize(int width, int height);
	@Override
	public abstract void show();
	@Override
	public abstract void hide();
	@Override
	public abstract void pause();
	@Override
	public abstract void dispose();
	
	/**
	 * Only flips the flag from false to true; later calls change nothing, and nothing here resets
	 * it.
	 */
	public void initResource(){
		if(!isInitResource){
			isInitResource = true;
		}
	}

	public boolean isInitResource() {
		return isInitResource;
	}

}
