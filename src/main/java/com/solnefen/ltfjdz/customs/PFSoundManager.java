/*
 * Keeps one shared registry of libGDX sound effects and looping background tracks, all loaded from
 * the internal "music/" folder and looked up by short string keys. Two volatile switches decide
 * whether play calls do anything. init reads those switches from SharedPref and loads every asset,
 * so it has to run before any play or stop call. storeSetting writes the switches back under the
 * same keys. recycle disposes everything and drops both maps, so it belongs after the last audio
 * call.
 */
package com.solnefen.ltfjdz.customs;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.solnefen.ltfjdz.utils.SharedPref;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PFSoundManager {
	/**
	 * Keys are the names callers pass to playSound and stop, not file names. The map is filled by
	 * init and cleared, then nulled, by recycle.
	 */
	private static HashMap<String, Sound> mSoundHashMap = new HashMap<String, Sound>();
	private static HashMap<String, Music> mMusicHashMap = new HashMap<String, Music>();


	/**
	 * Read at each play call rather than at load time, so turning sound off skips playback without
	 * unloading any asset.
	 */
	public static volatile boolean isSoundOpen = true;
	public static volatile boolean isMusicOpen = true;

	/**
	 * Both flags default to true when nothing is saved yet. Every asset is loaded eagerly here. A
	 * repeated key would replace the earlier Sound without disposing it.
	 */
	public static void init(Context context) {
		isSoundOpen = SharedPref.getInstance().getBoolean("sound", true);
		isMusicOpen = SharedPref.getInstance().getBoolean("music", true);

		mMusicHashMap.put("normal_bg", newMusic("normal_bg.ogg"));
		mMusicHashMap.put("game_bg", newMusic("game_bg.ogg"));

		mSoundHashMap.put("bt_pressed", newSound("bt_pressed.ogg"));
		mSoundHashMap.put("ironhit", newSound("ironhit.ogg"));
		mSoundHashMap.put("light_shoot", newSound("light_shoot.ogg"));
		mSoundHashMap.put("boss_explode", newSound("boss_explode.mp3"));
		mSoundHashMap.put("eat_bullet", newSound("eat_bullet.ogg"));
		// The key differs from the file name, so callers must use "enemyfly_explode".
		mSoundHashMap.put("enemyfly_explode", newSound("fly_explode.ogg"));
		mSoundHashMap.put("full_screen_explode", newSound("full_screen_explode.ogg"));
		mSoundHashMap.put("user_plane_bruise", newSound("user_plane_bruise.ogg"));
		mSoundHashMap.put("warning", newSound("warning.ogg"));
		mSoundHashMap.put("count_down", newSound("count_down.ogg"));
		mSoundHashMap.put("eat_baoshi", newSound("eat_baoshi.ogg"));
		mSoundHashMap.put("user_plane_chuchang", newSound("user_plane_chuchang.ogg"));

		//评论音效
		mSoundHashMap.put("good", newSound("good.mp3"));
		mSoundHashMap.put("cool", newSound("cool.mp3"));
		mSoundHashMap.put("nice", newSound("nice.mp3"));
		mSoundHashMap.put("perfect", newSound("perfect.mp3"));

		mSoundHashMap.put("suprise", newSound("suprise.ogg"));
		mSoundHashMap.put("hetiing", newSound("hetiing.ogg"));
		mSoundHashMap.put("powerup", newSound("powerup.ogg"));
		mSoundHashMap.put("levelmax1", newSound("levelmax1.ogg"));
		mSoundHashMap.put("mission_start", newSound("mission_start.ogg"));
		
		mSoundHashMap.put("shield", newSound("shield.ogg"));
		
		mSoundHashMap.put("bullet1", newSound("bullet1.ogg"));
	}

	/**
	 * An unknown name is ignored silently. The instance id returned by play() is discarded, so
	 * stop(String) is the way to end a sound started here.
	 */
	public static void playSound(String name) {
		if (isSoundOpen) {
			Sound tempSound = mSoundHashMap.get(name);
			if (tempSound != null) {
				tempSound.play();
			}
		}
	}

	/**
	 * The lookup is not null-checked, so name must be one of the music keys loaded in init. The
	 * isPlaying check stops a repeated call from restarting the track at its beginning.
	 */
	public static void playBackgroundMusic(String name) {
		if (null != name && !name.equals("") && isMusicOpen) {
			Music tempMusic = mMusicHashMap.get(name);
			if (!tempMusic.isPlaying()) {
				tempMusic.setLooping(true);
				tempMusic.play();
			}

		}
	}

	/**
	 * Ignores isMusicOpen, so a track can still be stopped after music has been switched off.
	 */
	public static void stopMusic(String name) {
		if (null != name && !name.equals("")) {
			Music tempMusic = mMusicHashMap.get(name);
			if (tempMusic != null) {
				tempMusic.stop();
			}
		}
	}

	/**
	 * Brings the menu track "normal_bg" in line with the current flag, for example right after the
	 * flag is toggled. It does not touch "game_bg".
	 */
	public static void musicHandler() {
		if (isMusicOpen) {
			playBackgroundMusic("normal_bg");
			
		} else {
			stopMusic("normal_bg");
		}
	}

	/**
	 * Stops every playing instance of that effect.
	 */
	public static void stop(String name) {
		Sound tempSound = mSoundHashMap.get(name);
		if (tempSound != null) {
			tempSound.stop();
		}
	}

	/**
	 * soundId must be the value returned by Sound.play() for this same effect.
	 */
	public static void stop(String name, long soundId) {
		Sound tempSound = mSoundHashMap.get(name);
		if (tempSound != null) {
			tempSound.stop(soundId);
		}
	}

	/**
	 * The maps are set to null, so no other method here, init included, can run after this.
	 */
	public static void recycle() {
		Set<Map.Entry<String, Sound>> entrySet = mSoundHashMap.entrySet();
		Iterator<Map.Entry<String, Sound>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Sound tempSound = iterator.next().getValue();
			tempSound.dispose();
		}
		Set<Map.Entry<String, Music>> musicSet = mMusicHashMap.entrySet();
		Iterator<Map.Entry<String, Music>> musicIterator = musicSet.iterator();
		while (musicIterator.hasNext()) {
			Music tempMusic = musicIterator.next().getValue();
			tempMusic.dispose();
		}
		mMusicHashMap.clear();
		mSoundHashMap.clear();
		mMusicHashMap = null;
		mSoundHashMap = null;
		
		
	}
	
	/**
	 * Writes under the keys init reads, so the choice survives a restart.
	 */
	public static void storeSetting(){
		SharedPref.getInstance().putBoolean("sound", isSoundOpen);
		SharedPref.getInstance().putBoolean("music", isMusicOpen);
	}
	
	/**
	 * Both helpers resolve the name under the internal "music/" folder, which holds effects as
	 * well as tracks.
	 */
	public static Music newMusic(String name){
		return Gdx.audio.newMusic(Gdx.files.internal("music/" + name));
	}
	
	public static Sound newSound(String name){
		return Gdx.audio.newSound(Gdx.files.internal("music/" + name));
	}
}
