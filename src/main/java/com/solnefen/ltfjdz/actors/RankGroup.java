/*
 * Draws a ranking list in which each entry is a "score,date" string. Every entry added also adds
 * three Digital objects at the same index: one each for rank, score and date. Each draw rewrites
 * the texts and positions of those Digitals from the entry list, using a fixed row pitch of 30.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFLog;

import java.util.ArrayList;

public class RankGroup extends Actor{
	/**
	 * Kept the same length as the three Digital lists by addDatas, addData and clearDatas;
	 * drawChildren indexes all four by row.
	 */
	private ArrayList<String> datas;
	private ArrayList<Digital> scoredigitals;
	private ArrayList<Digital> rankDigitals;
	private ArrayList<Digital> dateDigitals;
	public RankGroup(){
		datas = new ArrayList<String>();
		scoredigitals = new ArrayList<Digital>();
		rankDigitals = new ArrayList<Digital>();
		dateDigitals = new ArrayList<Digital>();
		setWidth(421);
		setHeight(29);
	}
	/**
	 * The this() call comes first so the lists exist before addDatas fills them.
	 */
	public RankGroup(ArrayList<String> datas){
		this();
		addDatas(datas);
		setWidth(421);
		setHeight(29);
	}
	public void addDatas(ArrayList<String> datas){
		PFLog.d("TAG", "rankGroup=====datas.size="+(datas==null?0:datas.size()));
		if (datas != null) {
			for(int i=0;i<datas.size();i++){
				addDigitalToArray();	
			}
			this.datas.addAll(datas);
		}
	}
	public void addData(String data)
	{
		addDigitalToArray();
		datas.add(data);
	}
	public void clearDatas(){
		datas.clear();
		scoredigitals.clear();
		rankDigitals.clear();
		dateDigitals.clear();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		drawChildren(batch, parentAlpha * color.a);
	}
	private void drawChildren(SpriteBatch batch,float parentAlpha){
		if (null == datas||datas.isEmpty()) {
			return ;
		}
		int size = datas.size();
		for(int i=0;i<size;i++){
			String data = datas.get(i);
			// Returns rather than skips, so the first null or empty entry ends drawing of all
			// later rows.
			if (data==null||data.equals("")) {
				return ;
			}
			Digital rankDigital = rankDigitals.get(i);
			Digital scoredigital = scoredigitals.get(i);
			Digital dateDigital = dateDigitals.get(i);
			float scoreHeight = scoredigital.getHeight();
			rankDigital.setText("第"+(i+1)+"名");
			// strs[0] is taken as the score and strs[1] as the date, so an entry without a comma
			// cannot supply the date.
			String[] strs = data.split(",");
			scoredigital.setText(strs[0]);
			dateDigital.setText(strs[1]);
			
			scoredigital.setScaleAndSpace(1f, 11);
			rankDigital.setScaleAndSpace(1f, 15);
			dateDigital.setScaleAndSpace(1f, 11);
			// This simplifies to 657 - h - 30i, with h the score height, so rows are 30 px apart.
			// For example, with h = 20, row 2 sits at y = 577.
			rankDigital.setPosition(35, 657-(i+1)*scoreHeight-i*(30-scoreHeight));
			scoredigital.setPosition(121,657-(i+1)*scoreHeight-i*(30-scoreHeight)-2);
			dateDigital.setPosition(342,657-(i+1)*scoreHeight-i*(30-scoreHeight)-2);
			
			rankDigital.draw(batch,parentAlpha);
			scoredigital.draw(batch,parentAlpha);
			dateDigital.draw(batch,parentAlpha);	
		}
		PFLog.D("=====结束绘制====="+System.currentTimeMillis());
	}
	private void addDigitalToArray(){
		Digital scoredigital = new Digital(1);
		Digital rankDigital = new Digital(3); 
		Digital dateDigital = new Digital(1);
		scoredigitals.add(scoredigital);
		dateDigitals.add(dateDigital);
		rankDigitals.add(rankDigital);
	}
}
