/*
 * Shows a short-lived animated label at a given spot and takes it off the stage once its timeline
 * finishes. Either run overload places the sprite, builds a one-tween timeline aimed at the point
 * just set, wraps it in a TimelineAction and attaches it. The timeline's COMPLETE callback reaches
 * onEvent, which removes the sprite.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class LabelSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
  final static char[] chars = new char[100];

  final static StringBuilder textStringBuilder = new StringBuilder(100);

  /**
   * Label sprite.
   * 
   * @param textureRegion
   * @param rows
   * @param cols
   * @param frameDuration
   * @param pool
   */
  public LabelSprite(TextureRegion textureRegion, int rows, int cols, float frameDuration, Pool<LabelSprite> pool)
  {
    super(textureRegion, rows, cols, frameDuration);

    // The origin sits at the centre of a frame, so rotation and scaling pivot about the middle;
    // width and height are read only after the superclass constructor has run.
    this.originX = width / 2.0f;
    this.originY = height / 2.0f;
  }

  /**
   * Run iteration.
   */
  public void run(Actor actor, int duration)
  {
    this.x = actor.x;
    // The label sits 20 units above the actor, and the tween below targets this same point, so the
    // label stays still for duration and is then removed by the COMPLETE callback.
    this.y = actor.y + 20;

    Timeline timeline = Timeline.createParallel().beginParallel().push(Tween.to(this, 1, duration).target(x, y).ease(Linear.INOUT)).end()
        .addCallback(TweenCallback.EventType.COMPLETE, this).start();

    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
  }

  /**
   * Works like the other overload, but the label is held at the given coordinates and actor is not
   * read.
   */
  public void run(Actor actor, float _x, float _y, int duration)
  {
    this.x = _x;
    this.y = _y;

    Timeline timeline = Timeline.createParallel().beginParallel().push(Tween.to(this, 1, duration).target(x, y).ease(Linear.INOUT)).end()
        .addCallback(TweenCallback.EventType.COMPLETE, this).start();

    // Set as action.
    TimelineAction timelineAction = TimelineAction.$(timeline);

    action(timelineAction);
  }

  @Override
  public void onCallBack()
  {

  }

  /**
   * React to tween animation events.
   * 
   * @param eventType
   */
  @Override
  public void onEvent(EventType eventType, BaseTween baseEvent)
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
    remove();
  }

  @Override
  public void removeActor(Actor actor)
  {
    super.removeActor(actor);
  }

}
