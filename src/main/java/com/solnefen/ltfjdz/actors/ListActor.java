/*
 * A scroll pane over a Table that lays added actors out in a grid with colum columns, putting each
 * actor in its own padded sub-table. Padding, column count and the first-cell flags are read only
 * when a cell is added, so they must be set before calling addCell. Scrolling is smooth and has no
 * overscroll.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

public class ListActor extends ScrollPane{
	
	/**
	 * Must be positive, because addCell takes the child count modulo this value.
	 */
	private int colum = 1;
	//每一行的padding
	private float top = 0;
	private float left = 0;
	private float right = 0;
	private float bottom = 0;
	//第一行顶部有多出来的距离
	private float firstTopPad = 0;
	//第一列是否按照正常的左边pad，默认为true
	private boolean isFirstLeftPad = true;
	private Table table;
	private ArrayList<Actor> arrayActor;
	
	public ListActor() {
		super(null);
		table = new Table();
		setWidget(table);
		setFillParent(false);
		setSmoothScrolling(true);
        setOverscroll(false, false);
        arrayActor = new ArrayList<Actor>();
	}
	
	public void setColum(int colum){
		this.colum = colum;
	}
	
	public void addCell(Actor actor){
		arrayActor.add(actor);
		Table subTable = new Table();
		// Cells in the first row get firstTopPad at the top, and the very first cell loses its
		// left pad when isFirstLeftPad is false. Later cells use the bottom field as their top
		// pad. Table.pad takes top, left, bottom, right, so the field named top becomes every
		// cell's bottom gap.
		if(table.getChildren().size + 1 <= colum){
			if(table.getChildren().size == 0 && !isFirstLeftPad){
				subTable.pad(firstTopPad, 0, top, right);
			}else{
				subTable.pad(firstTopPad, left, top, right);
			}
		}else{
			subTable.pad(bottom, left, top, right);
		}
		
		// A row break comes before every colum-th cell. For example, with colum 3, cells 0–2 share
		// a row and the fourth cell starts a new row because the child count is 3.
		if(table.getChildren().size % colum == 0){
			table.row();
		}
		subTable.add(actor);
		table.add(subTable);
	}
	
	public ArrayList<Actor> getCells(){
		return arrayActor;
	}
	
	public void setFirstPad(float firstPad){
		firstTopPad = firstPad;
	}
	
	public void pad(float top, float left, float right){
		this.top = top;
		this.left = left;
		this.right = right;
	}
	
	public void setFirstLeftPad(boolean isFirstLeftPad){
		this.isFirstLeftPad = isFirstLeftPad;
	}
	
	/**
	 * Resets both the visual (animated) scroll and the actual scroll to the start on both axes.
	 */
	public void initListPostion() {
		visualScrollX(0);
		visualScrollY(0);
		setScrollX(0);
		setScrollY(0);
		setScrollPercentX(0);
		setScrollPercentY(0);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return super.hit(x, y, touchable);
	}
	
	
}
