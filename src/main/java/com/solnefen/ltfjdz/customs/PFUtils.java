/*
 * Static helpers that map reference-layout values to real pixels using the Constant.wfactor and
 * Constant.hfactor scale factors. They also flip y between a top-down layout and libGDX's
 * bottom-up axis, and test overlap between actors as rectangles, circles or rotated
 * quadrilaterals. The remaining helpers parse AARRGGBB colors, read the device id, and check
 * whether a touch release lands on its listener actor. No state is kept; the only values shared
 * are the factors read from Constant.
 */
package com.solnefen.ltfjdz.customs;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.solnefen.ltfjdz.utils.Constant;

public class PFUtils {
	
	/**
	 * Scales the top edge and the height, then subtracts both from the screen height. For example,
	 * with screen height 1600, hfactor 2, y 100 and height 50, the result is 1600 - 200 - 100 =
	 * 1300.
	 */
	public static float getRealPictureY(float y, float refrenceHeight){
		return Gdx.graphics.getHeight() - Constant.hfactor * y - Constant.hfactor * refrenceHeight;
	}
	
	/**
	 * Does the same flip in the unscaled 800-high reference space: y 100 and height 50 give 650.
	 */
	public static float getRefrencePictureY(float y, float refrenceHeight) {
		return  800 - y - refrenceHeight;
	}
	
	public static float getRealX(float x){
		return Constant.wfactor * x;
	}
	
	public static float getRealY(float y){
		return Constant.hfactor * y;
	}
	
	// Flips a y coordinate inside a parent of the given height
	public static float getY(float ph, float py, float ah){
		// Example: ph 800, py 100, ah 50 gives 650.
		return ph - py - ah;
	}
	
	/**
	 * Uses the real screen height without scaling, so py and thisHeight must already be in pixels.
	 */
	public static float getTempY(float py, float thisHeight){
		return Gdx.graphics.getHeight() - py - thisHeight;
	}
	
	public static float getHeight(float height){
		return height * Constant.hfactor;
	}
	
	public static float getWidth(float width){
		return width * Constant.wfactor;
	}	
	
	/**
	 * Uses axis-aligned boxes built from position and size only, so actor scale and rotation are
	 * ignored.
	 */
	public static boolean checkActorCollide(Actor actor1, Actor actor2) {
		Rectangle rectangle1 = new Rectangle(actor1.getX(), actor1.getY(), actor1.getWidth(), actor1.getHeight());
		Rectangle rectangle2 = new Rectangle(actor2.getX(), actor2.getY(), actor2.getWidth(), actor2.getHeight());
		return Intersector.overlaps(rectangle1, rectangle2);
	}
	
	/**
	 * Takes height before width, while Rectangle takes width before height. The arguments are
	 * swapped into place here.
	 */
	public static boolean checkRechangleCollide(float px1, float py1, float h1, float w1, float px2, float py2, float h2, float w2){
	    Rectangle rectangle1 = new Rectangle(px1, py1, w1, h1);
        Rectangle rectangle2 = new Rectangle(px2, py2, w2, h2);
        return Intersector.overlaps(rectangle1, rectangle2);
	}
	
	/**
	 * The second box is passed as raw values, again with height before width.
	 */
	public static boolean checkActorCollide(Actor actor1, float px, float py, float h, float w) {
		Rectangle rectangle1 = new Rectangle(actor1.getX(), actor1.getY(), actor1.getWidth(), actor1.getHeight());
		Rectangle rectangle2 = new Rectangle(px, py, w, h);
		return Intersector.overlaps(rectangle1, rectangle2);
	}
	
	/**
	 * Side h runs from actor2's position along the angle and side w runs perpendicular to it,
	 * clockwise. The circle is centred on the middle of that box, with a radius of 1.5 times half
	 * its diagonal. Example: px 0, py 0, h 20, w 10, angle 0 gives centre (10, -5) and radius
	 * about 11.18 × 1.5 ≈ 16.77. At 90 degrees the centre is (px + w/2, py + h/2), the middle of
	 * an unrotated actor.
	 */
	public static boolean checkActorCircleCollide(Actor actor1, Actor actor2,float actor2Angle){
		Rectangle rectangle = new Rectangle(actor1.getX(), actor1.getY(), actor1.getWidth(), actor1.getHeight());
		
		float px = actor2.getX();
		float py = actor2.getY();
		float h = actor2.getHeight();
		float w  = actor2.getWidth();
		float cr = (float)Math.sqrt(h * h + w * w)/2;
		float x1 = px+ h/2 * (float)Math.cos(Math.toRadians(actor2Angle));
		float y1 = py + h/2 * (float)Math.sin(Math.toRadians(actor2Angle));
		float cx = x1 + w/2 * (float)Math.sin(Math.toRadians(actor2Angle));
		
		float cy = y1 - w/2 * (float)Math.cos(Math.toRadians(actor2Angle));
		Circle circle = new Circle(cx, cy, cr*1.5f);
		return Intersector.overlaps(circle, rectangle);
	}
	
	/**
	 * The actor1 rectangle and the actor2 quadrilateral are both convex, which
	 * overlapConvexPolygons requires. The actor2 corners are the same box the circle test uses. At
	 * 90 degrees they become (px, py), (px, py + h), (px + w, py + h) and (px + w, py), matching
	 * an unrotated actor of width w and height h.
	 */
	public static boolean checkActorPolygonCollide(Actor actor1, Actor actor2,float actor2Angle){
		//actor1多边形
		
		float[] actor1Vertice = {
			actor1.getX(),actor1.getY(),
			actor1.getX() + actor1.getWidth(), actor1.getY(),
			actor1.getX() + actor1.getWidth(),actor1.getY() + actor1.getHeight(),
			actor1.getX(), actor1.getY() +actor1.getHeight()
		};
		
		Polygon polygon1 = new Polygon(actor1Vertice);
		
		//actor2多边形
		float px = actor2.getX();
		float py = actor2.getY();
		float h = actor2.getHeight();
		float w  = actor2.getWidth();
		
		float[] actor2Vertices = new float[8];
		
		//第一个顶点位置
		actor2Vertices[0] = actor2.getX();
		actor2Vertices[1] = actor2.getY();
		
		//第二个顶点位置
		float x1 =  px + (float)(h * Math.cos(Math.toRadians(actor2Angle)));
		float y1 = py + (float)(h * Math.sin(Math.toRadians(actor2Angle)));
		
		actor2Vertices[2] = x1;
		actor2Vertices[3] = y1;
		
		//第三个顶点位置
		float x2 = x1 + (float)(w * Math.sin(Math.toRadians(actor2Angle)));
		float y2 = y1 - (float)(w * Math.cos(Math.toRadians(actor2Angle)));
		
		actor2Vertices[4] = x2;
		actor2Vertices[5] = y2;
		
		
		//第四个顶点
		float x3 = actor2.getX() + (float)(w * Math.sin(Math.toRadians(actor2Angle)));
		float y3 = actor2.getY()  - (float)(w * Math.cos(Math.toRadians(actor2Angle)));
		
		actor2Vertices[6] = x3;
		actor2Vertices[7] = y3;
		
		Polygon polygon2 = new Polygon(actor2Vertices);
		return Intersector.overlapConvexPolygons(polygon1, polygon2);
	}
	
	/**
	 * Reads the value as AARRGGBB, one byte per channel, each scaled to 0..1. A long is used so
	 * the alpha byte stays positive. Example: 0x80FF0000 gives red 1, green 0, blue 0 and alpha
	 * 128/255 ≈ 0.5.
	 */
	public static Color colorFromHex (long hex) {
		float a = ((hex & 0xff000000L) >> 24);
		float r = ((hex & 0xff0000L) >> 16);
		float g = ((hex & 0xff00L) >> 8);
		float b = (hex & 0xffL);
		return new Color(r / 255, g / 255, b / 255, a / 255);
	}

	public static Color colorFromHexString (String hex) {
		// The optional "0x" prefix is removed before the length check, which then requires exactly
		// 8 hex digits. A non-hex digit makes Long.parseLong throw NumberFormatException.
		if (hex.startsWith("0x")) hex = hex.substring(2);
		if (hex.length() != 8) throw new IllegalArgumentException("String must have the form AARRGGBB");
		return colorFromHex(Long.parseLong(hex, 16));
	}
	/**
	 * 获取设备id
	 */
	public static String getDivceId(Context context){
		// This is the value returned when the lookup below throws, for example SecurityException
		// without the phone-state permission.
		String deviceId = "5762";
		try{
			 TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			 deviceId = tm.getDeviceId();
		 }catch(Exception ex){
		 }
		return deviceId;
	}

	/**
	 * Whether a touchUp lands on the actor whose listener receives it. The stage decides, so this
	 * also holds for buttons drawn by another actor without a parent.
	 */
	public static boolean isReleasedOver(InputEvent event) {
		// Stage.hit returns the deepest touchable actor, so a release over a child of the listener
		// actor does not count as over it.
		return event.getStage().hit(event.getStageX(), event.getStageY(), true) == event.getListenerActor();
	}
}
