/*
 * Builds a libGDX TextureAtlas from a pack file, given either as an internal path or as a file
 * handle.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A TextureAtlas read from an internal file.
 */
public class PFTextureAtlas extends TextureAtlas {

	public PFTextureAtlas(String internalPath) {
		super(Gdx.files.internal(internalPath));
	}

	public PFTextureAtlas(FileHandle packFile) {
		super(packFile);
	}
}
