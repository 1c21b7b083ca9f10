/*
 * Animated sprite for one heads-up bar segment, created by BarLayer at a fixed position. The
 * constructor keeps the given position as its origin, and run or runBarr sets x and y and attaches
 * a zero-length tween, so the bar appears at that point at once. A touch on a NUKE-typed bar
 * spends a nuke pulse and any other type spends a shield, each sending a Director event first when
 * the count is above zero. The tween and callback hooks have empty bodies.
 */
package com.ixderix.libgdx.app.sceneControls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class BarSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
    static final char[] chars = new char[100];
    static final StringBuilder textStringBuilder = new StringBuilder(
                    100);

    private GameConstants.buttonType type;
    /*
     * Director.
     */
    private Director director = Director.instance();

    public BarSprite(TextureRegion textureRegion, int rows, int cols,
                    float frameDuration, float _x, float _y)
    {
        super(textureRegion, rows, cols, frameDuration);
        // Position is stored as the origin here and set as x and y only when run or runBarr is
        // called.
        originX = _x;
        originY = _y;
    }


    public void setType(GameConstants.buttonType x)
    {
        type = x;
    }

    public void run(float _x, float _y)
    {
        x = _x;
        y = _y;
        Timeline timeline = Timeline.createParallel().beginParallel()
                        .push(Tween.to(this, 1, 0).target(x, y).ease(Linear.INOUT)).end()
                        .start();
        TimelineAction timelineAction = TimelineAction.$(timeline);

        action(timelineAction);
    }

    public void runBarr(float _x, float _y)
    {
        x = _x;
        y = _y;
        // Tween.to with duration 0 toward the (x, y) just assigned ends at once, so the net effect
        // is placing the bar at (_x, _y); the TimelineAction added to this actor drives the
        // timeline.
        Timeline timeline = Timeline.createParallel().beginParallel()
                .push(Tween.to(this, 1, 0).target(x, y).ease(Linear.INOUT)).end()
                .start();
        TimelineAction timelineAction = TimelineAction.$(timeline);

        action(timelineAction);
    }

    @Override
    public void onCallBack()
    {

    }

    @Override
    public void onEvent(EventType eventType, BaseTween source)
    {
        switch (eventType)
        {
        case COMPLETE:
            handleComplete();
            break;
            
        default:
                break;
        }

    }

    private void handleComplete()
    {

    }

    @Override
    public void removeActor(Actor actor)
    {
        super.removeActor(actor);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer)
    {
       // Any type other than NUKE, including the null left when setType is never called, takes the
       // shield branch.
       if (type == GameConstants.buttonType.NUKE)
        {
            if(GameStats.getNukePulses() > 0)
            {
                director.sendEvent(64, this);
                // The event goes out before the count is decremented, and only while the count is
                // above zero, so a zero count sends nothing.
                GameStats.restNukePulses();
            }
        }
       else
       {
           if(GameStats.getShields() > 0)
           {
               director.sendEvent(97, this);
               GameStats.restShields();
           }
       }

        return super.touchDown(x, y, pointer);
    }
}
