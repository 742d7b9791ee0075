/*
 * Plays a frame animation as a scene2d actor. Each constructor builds the Animation from the key
 * frames, sizes the actor to the first frame and adds it to the given group. Each draw advances
 * the clock while the game is enabled and wraps it for looping modes. It then draws the current
 * frame with the stored scale and angle, and removes the actor once the animation finishes.
 */
package com.tordarel.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tordarel.g.G;
import com.tordarel.utils.GSize;
import com.tordarel.utils.Gpoint;
import com.tordarel.widget.Cube;

public class AniActor extends Actor {

    /**
     * 参数
     */
    public Gpoint position;
    public TextureRegion[] keyFrames;
    float frameDuration;
    float scale = 1.0f;
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    public float angle = 0f;

    public Animation<TextureRegion> animation;
    float stateTime;
    /**
     * One pass in seconds: 8 frames at 0.05 give 0.4.
     */
    float onceAllTime = 0.0f;
    public Cube cube = null;

    public AniActor(Group gp_ani, TextureRegion[] keyframes, float frameduration, int playmode, float scaleX, float scaleY, float angle, Cube cube) {
        super();
        this.keyFrames = keyframes;
        this.frameDuration = frameduration;
        onceAllTime = frameduration * keyframes.length;
        TextureRegion tt = keyframes[0];
        GSize size = GSize.make(tt.getRegionWidth(), tt.getRegionHeight());
        this.setSize(size.x, size.y);
        animation = new Animation<TextureRegion>(frameduration, keyFrames);
        // playmode indexes Animation.PlayMode.values(), so it must be a valid ordinal.
        animation.setPlayMode(Animation.PlayMode.values()[playmode]);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);

        gp_ani.addActor(this);

        this.angle = angle;
        this.cube = cube;
    }

    public AniActor(Group gp_ani, TextureRegion[] keyframes, float frameduration, int playmode, float scale, float angle, Cube cube) {
        super();
        this.keyFrames = keyframes;
        this.frameDuration = frameduration;
        onceAllTime = frameduration * keyframes.length;
        TextureRegion tt = keyframes[0];
        GSize size = GSize.make(tt.getRegionWidth(), tt.getRegionHeight());
        this.setSize(size.x, size.y);
        animation = new Animation<TextureRegion>(frameduration, keyFrames);
        animation.setPlayMode(Animation.PlayMode.values()[playmode]);
        this.scaleX = scale;
        this.scaleY = scale;
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);

        gp_ani.addActor(this);

        this.angle = angle;
        this.cube = cube;
    }

    public void end() {
        System.out.println("Animation Done");
        if (this.getParent() != null) {
            this.remove();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);

        // The clock stops while the game is disabled, which freezes the animation on its current
        // frame.
        if (G.flag_game_enable) {
            stateTime += Gdx.graphics.getDeltaTime();
        }

        // looping play modes wrap the state time
        if ((animation.getPlayMode().ordinal() == 2)
                | (animation.getPlayMode().ordinal() == 4)
                | (animation.getPlayMode().ordinal() == 5)
                | (animation.getPlayMode().ordinal() == 3)) {
            // Ordinals 2 to 5 are LOOP, LOOP_REVERSED, LOOP_PINGPONG and LOOP_RANDOM. With
            // onceAllTime 0.4, a stateTime of 0.43 becomes 0.03.
            stateTime %= onceAllTime;
        }


        TextureRegion currentFrame = animation.getKeyFrame(stateTime);

        if ((currentFrame) != null) {
            float oriX = this.getX();
            float oriY = this.getY();
            float hrw = (currentFrame.getRegionWidth()) / 2;
            float hrh = (currentFrame.getRegionHeight()) / 2;
            // The actor's position is the frame's lower-left corner, and the pivot is half the
            // unscaled frame. Scaling comes through the width and height passed here, not the
            // scale arguments.
            batch.draw(currentFrame, oriX, oriY, hrw, hrh, this.scaleX * currentFrame.getRegionWidth(), this.scaleY * currentFrame.getRegionHeight(), 1f, 1f, this.angle);
        } else {
            Gdx.app.error("!!", "AnimaActor currentFrame==null" + stateTime);
        }
        /**
         * 检查动画是否结束
         */

        if (animation.isAnimationFinished(stateTime)) {
            // This fires when stateTime passes the last frame, e.g. 0.41 gives frame 8 past index
            // 7. Wrapped looping modes never reach it, so they play until removed elsewhere.
            this.end();
        }
    }
}
