package com.ixderix.libgdx.app.menus;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

/**
 * Menu sprite.
 */
public class MenuSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
    private static final float CALLBACK_INTERVAL = 0.015f;
    private static final int MAX_DURATION = 7;
    private static final int MIN_DURATION = 3;

    /**
     * Constructor.
     * 
     * @param textureRegion
     *            texture region
     * @param rows
     *            rows
     * @param cols
     *            cols
     * @param animDuration
     *            animation duration
     */
    public MenuSprite(TextureRegion textureRegion, int rows, int cols, float animDuration)
    {
        super(textureRegion, rows, cols, animDuration);
    }

    /**
     * Run the general animation.
     * 
     * @param actor
     *            The actor firing the animation.
     */
    public void run(Actor actor)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        // The start column is anywhere across the screen width, from 0 up to but not including the
        // width.
        float newX = (float) (Math.random() * width);
        // The duration falls between 3000 and 9999. A random value of 0.5 gives (3.5 + 3) * 1000 =
        // 6500. The same formula is used by the other run methods.
        int duration = (int) ((Math.random() * MAX_DURATION + MIN_DURATION) * 1000);

        // Random rotation between -720 and 720 degrees.
        int angle = (int) (Math.random() * 1440) - 720;
        
        // The sprite starts at the top edge, at the random column. The timeline then moves it to y
        // = -100 at the same column.
        x = newX;
        y = height;

        Timeline timeline;

        // Type 3 is first set to 0 instantly and then tweened to the random angle. Both steps run
        // over the same duration as the fall, so the spin ends when the sprite reaches the bottom.
        // The COMPLETE callback removes the sprite once the fall ends.
        timeline = Timeline.createParallel().beginParallel()
                .push(Tween.to(this, 1, duration).target(x, -100).ease(Linear.INOUT)).beginSequence()
                .push(Tween.to(this, 3, 0).target(0))
                .push(Tween.to(this, 3, duration).target(angle)).end().end()
                .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        // The timeline is wrapped in an action so it runs as part of this actor's action list.
        TimelineAction action = TimelineAction.$(timeline);

        this.action(action);
        
        // This adds a second action that calls onCallBack every CALLBACK_INTERVAL (0.015) with a
        // count of -1. onCallBack is empty, so the action has no visible effect.
        CallBackDelayAction action2 = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
        this.action(action2);
    }

    /**
     * Run the horizontal text animation.
     * 
     * @param actor
     *            The actor firing the animation.
     */
    public void runBarHorizontalLR(Actor actor)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();
        float newY = (float) (Math.random() * height);
        int duration = (int) ((Math.random() * MAX_DURATION + MIN_DURATION) * 1000);

        // The sprite starts one sprite height to the left of the screen. Type 3 is set to 90, so
        // the sprite's height is used as its horizontal extent.
        x = -this.height;
        y = newY;

        Timeline timeline;

        // The sprite moves from off the left edge to one sprite height past the right edge, at a
        // fixed row. Completion removes it.
        timeline = Timeline.createParallel().beginParallel().push(Tween.to(this, 1, duration).target(width + this.height, newY).ease(Linear.INOUT))
                .beginSequence().push(Tween.to(this, 3, 0).target(90)).end().end()
                .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        TimelineAction action = TimelineAction.$(timeline);
        this.action(action);
    }

    /**
     * Run the horizontal text animation.
     * 
     * @param actor
     *            The actor firing the animation.
     */
    public void runBarHorizontalRL(Actor actor)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();
        float newY = (float) (Math.random() * height);
        int duration = (int) ((Math.random() * MAX_DURATION + MIN_DURATION) * 1000);

        // This mirrors runBarHorizontalLR. The sprite starts one sprite height beyond the right
        // edge, and type 3 is set to 270.
        x = width + this.height;
        y = newY;

        Timeline timeline;
        // The sprite moves right to left and ends one sprite height off the left edge. Completion
        // removes it.
        timeline = Timeline.createParallel().beginParallel()
                .push(Tween.to(this, 1, duration).target(-this.height, newY).ease(Linear.INOUT)).beginSequence()
                .push(Tween.to(this, 3, 0).target(270)).end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

        TimelineAction action = TimelineAction.$(timeline);
        this.action(action);
    }

    /**
     * Run the vertical text animation.
     * 
     * @param actor
     *            The actor firing the animation.
     */
    public void runBarVertivalUD(Actor actor)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        float newX = (float) (Math.random() * width);
        int duration = (int) ((Math.random() * MAX_DURATION + MIN_DURATION) * 1000);

        x = newX;
        // The sprite starts one sprite height above the top edge, so it enters from off screen. No
        // type 3 value is set here.
        y = height + this.height;

        Timeline timeline;

        // The sequence block is empty, so the only movement is the straight drop to one sprite
        // height below the bottom edge.
        timeline = Timeline.createParallel().beginParallel()
                .push(Tween.to(this, 1, duration).target(newX, -this.height).ease(Linear.INOUT)).beginSequence().end().end()
                .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        TimelineAction action = TimelineAction.$(timeline);
        this.action(action);
    }

    /**
     * Run the vertical text animation.
     * 
     * @param actor
     *            The actor firing the animation.
     */
    public void runBarVertivalDU(Actor actor)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        float newX = (float) (Math.random() * width);
        int duration = (int) ((Math.random() * MAX_DURATION + MIN_DURATION) * 1000);

        x = newX;
        // The sprite starts one sprite height below the bottom edge. It rises to one sprite height
        // above the top, with type 3 set to 180.
        y = -this.height;

        Timeline timeline;

        timeline = Timeline.createParallel().beginParallel()
                .push(Tween.to(this, 1, duration).target(newX, height + this.height).ease(Linear.INOUT)).beginSequence()
                .push(Tween.to(this, 3, 0).target(180)).end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

        TimelineAction action = TimelineAction.$(timeline);
        this.action(action);
    }

    /**
     * Move from the centre of the screen to a random position.
     * 
     * @param actor
     *            The actor firing the animation.
     */
    public void runBackGroundItem(Actor actor)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        float newX = (float) (Math.random() * width);
        float newY = (float) (Math.random() * height);

        int duration = (int) ((Math.random() * MAX_DURATION + MIN_DURATION) * 1000);
        // This fixed 3000 replaces the random duration computed on the line above.
        duration = 3000;

        // The sprite starts at the screen centre. It moves over 3000 to a random point anywhere on
        // screen.
        x = width / 2;
        y = height / 2;

        Timeline timeline;

        // The nested tween on type 2 runs with a duration of 2 and no target values. The timeline
        // still completes when the 3000 move ends, and the sprite is then removed.
        timeline = Timeline.createParallel().beginParallel()
                .push(Tween.to(this, 1, duration).target(newX, newY).ease(Linear.INOUT)).beginSequence()
                .push(Tween.to(this, 2, 2).target()).end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

        TimelineAction action = TimelineAction.$(timeline);
        this.action(action);
    }

    /**
     * Run one of the main menu path sequences.
     * 
     * @param actor
     *            The actor firing the animation.
     * @param sequenceStartPoint
     *            The sequence to run.
     */
    public void runMainMenuSequence(Actor actor, int sequenceStartPoint)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();

        // The centre is only an initial value. Every branch below first jumps to its own start
        // point with a zero-duration tween.
        x = width/2;
        y = height/2;

        Timeline timeline;
        
        // Any value other than 1 to 10 falls through to the final else branch.
        if (sequenceStartPoint == 1)
        {
            // appropriate target co-ordinates, x and y
            
            /**this sequence starts at the left of the screen and goes like this
             x2/14, y6/9
             x7/14, y6/9 
             x7/14, y5/9 
             x11/14, y5/9
             x11/14, y4/9
             x4/14, y4/9
             x4/14, y5/9
             x2/14, y5/9
             x2/14, y6/9**/
            
            timeline = Timeline.createParallel().beginParallel()
                    // jump to start position on the left of screen
                    .push(Tween.to(this, 1, 0).target(2*width/14, 6*height/9).ease(Linear.INOUT)).beginSequence()
                    // 1st section of the pattern
                    .push(Tween.to(this, 1, 2500).target(7*width/14, 6*height/9).ease(Linear.INOUT))
                    // drop to lower pane
                    .push(Tween.to(this, 1, 1000).target(7*width/14, 5*height/9).ease(Linear.INOUT))
                    // 2nd section of the pattern
                    .push(Tween.to(this, 1, 2500).target(11*width/14, 5*height/9).ease(Linear.INOUT))
                    // drop to lowest level
                    .push(Tween.to(this, 1, 2500).target(11*width/14, 4*height/9).ease(Linear.INOUT))
                    // 3rd section of pattern
                    .push(Tween.to(this, 1, 4000).target(4*width/14, 4*height/9).ease(Linear.INOUT))
                    // rise to middle height
                    .push(Tween.to(this, 1, 1000).target(4*width/14, 5*height/9).ease(Linear.INOUT))
                    // final section of pattern
                    .push(Tween.to(this, 1, 4000).target(2*width/14, 5*height/9).ease(Linear.INOUT))
                    // return to starting part
                    .push(Tween.to(this, 1, 1000).target(2*width/14, 6*height/9).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 2)
        {
            // appropriate target co-ordinates, x and y
            /**this sequence starts at the right of the screen and goes like this
             x11/14, y4/9
             x4/14, y4/9
             x4/14, y5/9
             x2/14, y5/9
             x2/14, y6/9
             x7/14, y6/9 
             x7/14, y5/9 
             x11/14, y5/9**/
            
            timeline = Timeline.createParallel().beginParallel()
                    // starting position, far right of screen 
                    .push(Tween.to(this, 1, 0).target(11*width/14, 4*height/9).ease(Linear.INOUT)).beginSequence()
                    // 1st section of pattern
                    .push(Tween.to(this, 1, 4000).target(4*width/14, 4*height/9).ease(Linear.INOUT))
                    // rise to middle height
                    .push(Tween.to(this, 1, 1000).target(4*width/14, 5*height/9).ease(Linear.INOUT))
                    // 2nd section of pattern
                    .push(Tween.to(this, 1, 4000).target(2*width/14, 5*height/9).ease(Linear.INOUT))
                    // return to upper level
                    .push(Tween.to(this, 1, 1000).target(2*width/14, 6*height/9).ease(Linear.INOUT))
                    // 3rd section of pattern                    
                    .push(Tween.to(this, 1, 2500).target(7*width/14, 6*height/9).ease(Linear.INOUT))
                    // drop down to middle level                    
                    .push(Tween.to(this, 1, 1000).target(7*width/14, 5*height/9).ease(Linear.INOUT))
                    // 4th section of pattern
                    .push(Tween.to(this, 1, 2500).target(11*width/14, 5*height/9).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }        
        else if (sequenceStartPoint == 3)
        {
            // appropriate target co-ordinates, x and y
            /**
             x1/8, y2/9
             x3/8, y2/9 
             x3/8, y4/9
             x-1, y4/9**/
            
            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(width/8, height + this.height).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 4000).target(width/8, 2*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target(3*width/8, 2*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(3*width/8, 4*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2500).target(width + this.width, 4*height/9).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 4)
        {
            // appropriate target co-ordinates, x and y
            /**
             x4/8, y3/9**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(width + this.width, 3*height/9).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 2000).target(4*width/8, 3*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(4*width/8, -this.height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 5)
        {
            // appropriate target co-ordinates, x and y
            /**
             x4/8, y5/9**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(width + this.width, 5*height/9).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 2000).target(4*width/8, 5*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(4*width/8, height + this.height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 6)
        {
            // appropriate target co-ordinates, x and y
            /**
             x5/8, y5/9**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(-this.width, 5*height/9).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 2000).target(5*width/8, 5*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(5*width/8, height + this.height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 7)
        {
            // appropriate target co-ordinates, x and y
            /**     
             x12/16, y4/9     
             x10/16, y4/9
             x10/16, y-1**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(12*width/16, height + this.height).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 3000).target(12*width/16, 4*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target(10*width/16, 4*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(10*width/16, -this.height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 8)
        {
            // appropriate target co-ordinates, x and y
            /**
             x11/12, y5/9
             x9/12, y5/9
             x9/12, y2/9
             x-1, y2/9**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(11*width/12, -this.height).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 3000).target(11*width/12, 5*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target(9*width/12, 5*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(9*width/12, 2*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 3000).target(-this.width, 2*height/9).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 9)
        {
            // appropriate target co-ordinates, x and y
            /**
             x2/12, y6/9
             x9/12, y6/9**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(2*width/12, height + this.height).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 3000).target(2*width/12, 6*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target(9*width/12, 6*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(9*width/12, height + this.height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (sequenceStartPoint == 10)
        {
            // appropriate target co-ordinates, x and y
            /**
             x4/12, y3/9
             x4/12, y4/9**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(width + this.width, 3*height/9).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 3000).target(4*width/12, 3*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target(4*width/12, 4*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(-this.width, 4*height/9).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else 
        {
            // appropriate target co-ordinates, x and y
            /**
             x3/12, y7/9
             x3/12, y6/9
             x2/12, y6/9
             x2/12, y-1**/

            timeline = Timeline.createParallel().beginParallel()
                    .push(Tween.to(this, 1, 0).target(width + this.width, 7*height/9).ease(Linear.INOUT)).beginSequence()
                    .push(Tween.to(this, 1, 3000).target(3*width/12, 7*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 500).target(3*width/12, 6*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 500).target(2*width/12, 6*height/9).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 2000).target(2*width/12, -this.height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        // Every branch assigns timeline, so it is always set when it is wrapped here.
        TimelineAction action = TimelineAction.$(timeline);
        this.action(action);
    }
    
    /**
     * Run the logo animation.
     * 
     * @param actor
     *            The actor firing the animation.
     * @param move
     *            The logo movement type.
     */
    public void runLogo(Actor actor, int move)
    {
        float width = Director.instance().getWidth();
        float height = Director.instance().getHeight();
        

        // These defaults are overwritten in every branch below.
        x = - this.width;
        y = height / 2 - this.height / 2;
        
        Timeline timeline;
        
        // No logo timeline registers the COMPLETE callback, so the logo stays on stage after it
        // moves.
        if(move == 1)
        {
            x= - this.width;
            y = height / 2 - this.height / 2;    
                    // The sprite slides in from off the left edge over 2000. It stops with its
                    // right edge at the screen centre.
                    timeline = Timeline.createParallel().beginParallel()
			            .push(Tween.to(this, 1, 2000).target(width/2 -this.width, y).ease(Linear.INOUT)).beginSequence()
			            .end().end().start();
        }
        else if (move == 2)
        {
            x= width;
            y = height / 2 - this.height / 2;
                    // The sprite enters from the right edge over 2000. It stops with its left edge
                    // at the screen centre.
                    timeline = Timeline.createParallel().beginParallel()
			            .push(Tween.to(this, 1, 2000).target(width/2, y).ease(Linear.INOUT)).beginSequence()
			            .end().end().start();
        }
        else
        {
            x= - this.width;
            // This branch uses a fixed y of 100 rather than a centred row.
            y = 100;
                    // The duration is 0, so the sprite jumps straight to the same end point as
                    // move 1.
                    timeline = Timeline.createParallel().beginParallel()
			            .push(Tween.to(this, 1, 0).target(width/2 -this.width, y).ease(Linear.INOUT)).beginSequence()
			            .end().end().start();
        }
        
        
        TimelineAction action = TimelineAction.$(timeline);

        this.action(action);
    }

    @Override
    public void removeActor(Actor actor)
    {
        super.removeActor(actor);
    }

    @Override
    public void onCallBack()
    {

    }

    /**
     * Only COMPLETE events are acted on. Timelines in this class register only for COMPLETE.
     */
    @Override
    public void onEvent(EventType type, BaseTween source)
    {
        switch (type)
        {
            case COMPLETE:
                handleComplete();
                break;
            default:
                break;
        }
    }

    /**
     * The sprite removes itself once its timeline completes. Sprites started by the run methods
     * other than runLogo are therefore short-lived.
     */
    private void handleComplete()
    {
        // Remove.
        this.remove();
    }
}
