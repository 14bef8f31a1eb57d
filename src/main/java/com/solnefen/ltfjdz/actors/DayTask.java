/*
 * A daily-task dialog that slides in from the left when made visible and slides out when closed.
 * The constructor reads the day's tasks from the database and builds three DayTaskItem rows over a
 * dialog background and a close button. The end of the slide-in marks the rows' begin animation as
 * finished. The end of the slide-out hides the group and resets each row. hit routes stray touches
 * to a dark full-screen image that is drawn separately, not added as a child.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actorAnimation.PFAwardAnimation;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.database.HonorTable;

import java.util.ArrayList;

public class DayTask extends Group {
	private PFAwardAnimation pfAwardAnimation;
	private PFTextureAtlas mPFCommonTextureAtlas = PFAssetManager.loadCommonTextureAtlas();
    private PFTextureAtlas mHonorScreenTextureAtlas = PFAssetManager.loadMainScreenTextureAtlas();
	private Image backgroundImage;
	private Image dialogBgIm;
	private Image closeIm;
	private DayTaskItem dayTaskItemOne;
	private DayTaskItem dayTaskItemTwo;
	private DayTaskItem dayTaskItemThree;
	
	public DayTask(PFAwardAnimation pfAwardAnimation) {
		this.pfAwardAnimation = pfAwardAnimation;
		
		setWidth(480);
		setHeight(800);
		// Starts off-screen at x -451. addBeginAction moves it to x 14 and addEndAction back to
		// -451, with y held at 294.5.
		setPosition(-451,294.5f);
		
		TextureRegion backgroundRegion = mPFCommonTextureAtlas.findRegion("dark_background");
		
		//半透明背景
		backgroundImage = new Image(backgroundRegion);
		backgroundImage.setWidth(480);
		backgroundImage.setHeight(800);
		backgroundImage.setPosition(0, 0);
		
		TextureRegion taskRegion = mHonorScreenTextureAtlas.findRegion("task_bg");
    	TextureRegion closeRegion = mHonorScreenTextureAtlas.findRegion("close");
    	TextureRegion checkRegion = mHonorScreenTextureAtlas.findRegion("check");
    	TextureRegion getAwardRegion = mHonorScreenTextureAtlas.findRegion("get_award");
    	TextureRegion progressBoxRegion = mHonorScreenTextureAtlas.findRegion("progress_box");
    	TextureRegion progressRegion = mHonorScreenTextureAtlas.findRegion("progress");
    	// The database is open only around the query. The list needs at least three entries, or
    	// the get calls below throw IndexOutOfBoundsException.
    	DataBaseUtils.openDatabase((MainActivity)Gdx.app);
    	ArrayList<HonorTable.Honor> arrays = DataBaseUtils.queryDayTask();
    	DataBaseUtils.closeDatabase();
    	
		dayTaskItemOne = new DayTaskItem(getAwardRegion, progressRegion, checkRegion, progressBoxRegion);
		dayTaskItemOne.setPosition(43,108);
		dayTaskItemOne.setHonor(arrays.get(0), 0);
		
		dayTaskItemTwo = new DayTaskItem(getAwardRegion, progressRegion, checkRegion, progressBoxRegion);
		dayTaskItemTwo.setPosition(43,64);
		dayTaskItemTwo.setHonor(arrays.get(1), 1);
		
		dayTaskItemThree = new DayTaskItem(getAwardRegion, progressRegion, checkRegion, progressBoxRegion);
		dayTaskItemThree.setPosition(43,19);
		dayTaskItemThree.setHonor(arrays.get(2), 2);
		
    	closeIm = new Image(closeRegion);
    	closeIm.setPosition(396,181);
    	
    	dialogBgIm = new Image(taskRegion);
    	dialogBgIm.setPosition(0,0);
    	
    	setTransform(true);
    	addActor(dialogBgIm);
    	addActor(closeIm);
    	addActor(dayTaskItemOne);
    	addActor(dayTaskItemTwo);
    	addActor(dayTaskItemThree);
    	
		initListener();
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible){
			addBeginAction();
		}
	}
	
	/**
	 * All three rows are updated with no short-circuit, and the result is true if any row reports
	 * true.
	 */
	public boolean updateDayTaskStatus(){
		boolean isShow = false;
		if(dayTaskItemOne.updateDayTaskState()){
			isShow = true;
		}
		if(dayTaskItemTwo.updateDayTaskState()){
			isShow = true;
		}
		if(dayTaskItemThree.updateDayTaskState()){
			isShow = true;
		}
		return isShow;
	}
	
	@Override
	public void draw(SpriteBatch batch,float parentAlpha) {
		// Clears the award animation's day-task flag once no row wants a hint point. This method
		// never sets the flag.
		if(pfAwardAnimation.getDayTaskNew()){
			//这里要判断是否有提示点，没有设置，有不设置
			if(!isShowPoint()){
				pfAwardAnimation.setDayTaskNew(false);
			}
		}
		// The dark background is not a child and is drawn before super.draw, so it stays at its
		// own position while the group slides.
		backgroundImage.draw(batch, parentAlpha);
		super.draw(batch,parentAlpha);
	}
	
	/**
	 * 判断是否显示提示标志
	 * @return
	 */
	private boolean isShowPoint(){
		boolean isShow = false;
		if(dayTaskItemOne.isShowPoint()){
			isShow = true;
		}
		if(dayTaskItemTwo.isShowPoint()){
			isShow = true;
		}
		if(dayTaskItemThree.isShowPoint()){
			isShow = true;
		}
		return isShow;
	}
	
	private void addBeginAction(){
	    // The end hook runs when the move completes, so the rows see the finished state only after
	    // the 0.3-second swing lands.
	    MoveToAction moveToAction = new MoveToAction(){
	        @Override
	        protected void end() {
	        	dayTaskItemOne.setBeginAnimationFinish(true);
	        	dayTaskItemTwo.setBeginAnimationFinish(true);
	        	dayTaskItemThree.setBeginAnimationFinish(true);
	            }
	        };
	    moveToAction.setPosition(14,294.5f);
	    moveToAction.setInterpolation(Interpolation.swingOut);
	    moveToAction.setDuration(0.3f);
	    this.addAction(moveToAction);
    }
	
	public void addEndAction(){
		 MoveToAction moveToAction = new MoveToAction(){
		        @Override
		        protected void end() {
		        	// Visibility is cleared only after the slide-out ends, so the panel stays
		        	// drawn during the move.
		        	DayTask.this.setVisible(false);
		        	dayTaskItemOne.setBeginAnimationFinish(false);
		        	dayTaskItemOne.restProgress();
		        	dayTaskItemTwo.setBeginAnimationFinish(false);
		        	dayTaskItemTwo.restProgress();
		        	dayTaskItemThree.setBeginAnimationFinish(false);
		        	dayTaskItemThree.restProgress();
		        }
		    };
		    moveToAction.setPosition(-451,294.5f);
		    moveToAction.setInterpolation(Interpolation.swingIn);
		    moveToAction.setDuration(0.3f);
		    this.addAction(moveToAction);
	}
	
	private void initListener(){
		closeIm.addListener(new InputListener(){
			@Override
		    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {	
				return true;
		    }
			
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				// Closes only if the touch is still over the button on release, so dragging off
				// cancels.
				if (closeIm.hit(x, y, true) != null) {
					addEndAction();
				}
			}
		});
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && this.getTouchable() != Touchable.enabled)
			return null;
		
		// While any action runs, every hit resolves to the background, so neither the rows nor the
		// close button can be touched mid-animation.
		if(getActions().size != 0){
			return backgroundImage;
		}
		Actor a = super.hit(x, y, touchable);
		// A touch that misses every child lands on the background, so the dialog swallows it.
		if (a == null){
			a = backgroundImage;
		}
		
		return a;
	}
}
