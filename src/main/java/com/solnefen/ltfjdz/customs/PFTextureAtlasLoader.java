/*
 * Lets a libGDX AssetManager load a PFTextureAtlas synchronously on the rendering thread by
 * building it directly from the asset's file name. No other asset is declared as a dependency.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class PFTextureAtlasLoader extends SynchronousAssetLoader<PFTextureAtlas, PFTextureAtlasLoader.TextureAtlasParameter> {

    /**
     * The loader's load method builds the atlas from the file name alone and does not read this
     * parameter.
     */
    public static class TextureAtlasParameter extends  AssetLoaderParameters<PFTextureAtlas> {
        public boolean flip = false;

        public TextureAtlasParameter () {
        }

        public TextureAtlasParameter (boolean flip) {
            this.flip = flip;
        }
    }

    PFTextureAtlas.TextureAtlasData data;

    public PFTextureAtlasLoader (FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * Passes the name exactly as it was given to the AssetManager, not the resolved FileHandle, so
     * any path mapping done by the resolver does not reach the atlas.
     */
    @Override
    public PFTextureAtlas load(AssetManager assetManager, String fileName, FileHandle file, TextureAtlasParameter parameter) {    	
       return new PFTextureAtlas(fileName);	

    }

    /**
     * Returning null tells the AssetManager there is nothing to load first.
     */
    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureAtlasParameter parameter) {
        return null;
    }

}
