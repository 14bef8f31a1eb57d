/*
 * Draws a settings panel that drops in from above and lets the player toggle music and sound or
 * leave with a back button. Position lives in shadow fields x and y; the position overrides and
 * parentToLocalCoordinates read and write them, so the slide added in init and the touch
 * coordinates stay consistent with what draw paints. init must run before draw or hit, since it
 * creates the rectangles and vectors they use. The back button is not a child; hit routes touches
 * in its area to it, and draw paints it and moves it along with the panel each frame.
 */
package com.solnefen.ltfjdz.actorAnimation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;

public class PFSettingAnimation extends Actor {

    /**
     * Atlases and regions are fetched when the field initialisers run, before the constructor
     * body.
     */
    private PFTextureAtlas mLevelScreenAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
    private PFTextureAtlas mSettingScreen = PFAssetManager.loadSettingScreenTextureAtlas();
    private TextureRegion settingBgRegion = PFAssetManager.loadJPGAtlas().findRegion("setting_bg");
    private TextureRegion settingTitleRegion = mSettingScreen.findRegion("setting_title");
    private TextureRegion musicRegion = mSettingScreen.findRegion("setting_image_music");
    private TextureRegion soundRegion = mSettingScreen.findRegion("setting_image_sound");

    private TextureRegion checkRegion = mSettingScreen.findRegion("checked");

    /**
     * Index 0 is the normal image and index 1 the pressed one.
     */
    private TextureRegion[] mBackRegions = new TextureRegion[2];
    /**
     * Tap areas in panel-local coordinates; their y values are fixed in updatePostion.
     */
    private Rectangle musicRectangle;
    private Rectangle soundRectangle;
    private Rectangle backRectangle;
    private Vector2 musicVector;
    private Vector2 soundVector;
    /**
     * Shadow position fields that replace Actor's own x and y.
     */
    private float x;
    private float y;

    private PFButton mBackBt;
    private MainActivity mainActivity;
    private Vector2 vector2;

    /**
     * The listeners read vector2 only when an event arrives, so creating it after initListener is
     * fine.
     */
    public PFSettingAnimation(MainActivity mainActivity) {
        mBackRegions[0] = mLevelScreenAtlas.findRegion("level_btn_back_normal");
        mBackRegions[1] = mLevelScreenAtlas.findRegion("level_btn_back_pressed");
        mBackBt = new PFButton(mBackRegions[0], mBackRegions[1]);
        this.mainActivity = mainActivity;
        initListener();
        setWidth(443);
        setHeight(211);
        vector2 = new Vector2();
    }

    /**
     * Must be called before the first draw or hit; also restarts the drop-in when called again.
     */
    public void init() {
        musicRectangle = new Rectangle(142, 0, 44, 43);
        soundRectangle = new Rectangle(344, 0, 44, 43);
        backRectangle = new Rectangle(254, 0, 182, 51);
        musicVector = new Vector2(142 + 21, 0);
        soundVector = new Vector2(344 + 21, 0);
        // Starts high above, at y = 890, and is pulled down to y = 342 by the move below.
        setPosition(13, 890);
        mBackBt.setPosition(267, 801);

        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setPosition(13, 342);
        moveToAction.setDuration(0.2f);
        // swingOut overshoots the target slightly before settling, giving the drop a bounce.
        moveToAction.setInterpolation(Interpolation.swingOut);
        addAction(moveToAction);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        updatePostion();
        // Horizontal positions are fixed numbers; only the vertical ones follow the shadow y.
        batch.draw(settingBgRegion, 14, y);
        batch.draw(settingTitleRegion, 172, y + 248);
        batch.draw(musicRegion, 72, y + 91);
        batch.draw(soundRegion, 274, y + 91);
        // Check marks show the current flags and are redrawn each frame, so a toggle appears at
        // once.
        if (PFSoundManager.isMusicOpen) {
            batch.draw(checkRegion, musicVector.x, musicVector.y);
        }
        if (PFSoundManager.isSoundOpen) {
            batch.draw(checkRegion, soundVector.x, soundVector.y);
        }
        mBackBt.draw(batch, parentAlpha);
    }

    /**
     * Called from draw each frame to keep the check marks and back button in step with y while the
     * panel moves.
     */
    public void updatePostion() {
        musicRectangle.y = 92;
        soundRectangle.y = 92;
        backRectangle.y = -89;

        // Once the panel settles at y = 342, the check marks are drawn at y = 434.
        musicVector.y = y + 92;
        soundVector.y = y + 92;

        // The back button sits 89 px below the panel's bottom: at 253 once settled.
        mBackBt.setRealY(y - 89);
    }

    /**
     * Position setters and getters go through the shadow fields, and the move added in init
     * positions the panel through them.
     */
    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The reported width comes from the background image rather than the value passed to setWidth;
     * super.hit uses it for the bounds test.
     */
    @Override
    public float getWidth() {
        return settingBgRegion.getRegionWidth();
    }

    @Override
    public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
        final float rotation = this.getRotation();
        final float scaleX = this.getScaleX();
        final float scaleY = this.getScaleY();
        final float childX = x;
        final float childY = y;
        // Fast path: with no rotation and unit scale only the offset is removed.
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                parentCoords.x -= childX;
                parentCoords.y -= childY;
            } else {
                final float originX = this.getOriginX();
                final float originY = this.getOriginY();
                parentCoords.x = (parentCoords.x - childX - originX) / scaleX + originX;
                parentCoords.y = (parentCoords.y - childY - originY) / scaleY + originY;
            }
        } else {
            // The math matches Actor's, but uses the shadow x and y.
            final float cos = (float) Math.cos(rotation * MathUtils.degreesToRadians);
            final float sin = (float) Math.sin(rotation * MathUtils.degreesToRadians);
            final float originX = this.getOriginX();
            final float originY = this.getOriginY();
            final float tox = parentCoords.x - childX - originX;
            final float toy = parentCoords.y - childY - originY;
            parentCoords.x = (tox * cos + toy * sin) / scaleX + originX;
            parentCoords.y = (tox * -sin + toy * cos) / scaleY + originY;
        }
        return parentCoords;
    }

    private void initListener() {
        // Releasing over the back button calls changeScreen with null.
        mBackBt.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release outside the button cancels the press.
                if (!PFUtils.isReleasedOver(event)) {
                    return;
                }
                mainActivity.changeScreen(null);
            }
        });

        // Toggles settings from taps on the panel; x and y arrive in panel-local coordinates.
        addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                vector2.x = x;
                vector2.y = y;
                // The music area spans x 142 to 186 and y 92 to 135; a release there flips the
                // flag, calls musicHandler and then storeSetting.
                if (musicRectangle.contains(vector2)) {
                    PFSoundManager.isMusicOpen = !PFSoundManager.isMusicOpen;
                    PFSoundManager.musicHandler();
                    PFSoundManager.storeSetting();
                }
                // Checked separately from music, so a point inside both areas would flip both;
                // sound only flips the flag and calls storeSetting.
                if (soundRectangle.contains(vector2)) {
                    PFSoundManager.isSoundOpen = !PFSoundManager.isSoundOpen;
                    PFSoundManager.storeSetting();
                }
            }

        });
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        vector2.x = x;
        vector2.y = y;
        if (backRectangle.contains(vector2)) {
            return mBackBt;
        } else {
            return super.hit(x, y, touchable);
        }
    }

}
