/*
 * An animated sprite that starts at a random x along the top of the Director's world and, in one
 * parallel group, tweens type 1 toward (x, -height) with Quad.OUT and type 3 toward 360. Each
 * tween gets its own random duration. When the timeline completes, the sprite sends event 29 with
 * itself to the Director. The timeline is attached to the sprite as a TimelineAction.
 */
package com.ixderix.libgdx.test.tween.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class TestTweenSprite extends AnimatedSprite implements TweenCallback
{
    /**
     * Durations are MIN_DURATION plus up to MAX_DURATION, times 1000, so they range from 2000 to
     * just under 12000.
     */
    private static final int MAX_DURATION = 10;
    private static final int MIN_DURATION = 2;

    private TimelineAction timelineAction;

    public TestTweenSprite(TextureRegion textureRegion, int across, int down, float frameTime)
    {
        super(textureRegion, across, down, frameTime);

        // Set origin to center.
        originX = width / 2f;
        originY = height / 2f;
    }

    public void run()
    {
        // Start at a random position along the top.
        float xPos;
        float yPos;

        float worldWidth = Director.instance().getWidth();
        float worldHeight = Director.instance().getHeight();

        // xPos falls in [0, worldWidth), because Math.random() is below 1.
        xPos = (float) (Math.random() * (double) (worldWidth));
        yPos = worldHeight;

        x = xPos;
        y = yPos;

        Timeline timeline;

        int duration1;
        int duration2;

        // Randomize duration.
        duration1 = (int) ((MIN_DURATION + (Math.random() * MAX_DURATION)) * 1000.0d);
        // Example: random 0.35 gives (2 + 3.5) * 1000 = 5500.
        duration2 = (int) ((MIN_DURATION + (Math.random() * MAX_DURATION)) * 1000.0d);

        timeline = Timeline
                .createSequence()
                .beginParallel()
                .push(Tween.to(this, 1, duration1).target(x, 0 - height).ease(Quad.OUT))
                .push(Tween.to(this, 3, duration2).target(360)).end()
                .addCallback(EventType.COMPLETE, this).start();

        timelineAction = TimelineAction.$(timeline);

        action(timelineAction);
    }

    @Override
    public void onEvent(EventType eventType, BaseTween source)
    {
        Director.instance().sendEvent(29, this);
    }

    @Override
    public Actor hit(float x, float y)
    {
        // The hit test uses local coordinates and excludes the edges, so a point at exactly 0 or
        // at width or height misses.
        return (x > 0 && x < width && y > 0 && y < height) ? this : null;
    }
}
