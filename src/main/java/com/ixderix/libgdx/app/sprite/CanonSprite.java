/*
 * Drives one pooled enemy sprite along a scripted path and makes it react while on screen. Each
 * run method first sets the sprite's start position, then builds a tween timeline for the path
 * chosen by the movement type, wraps it in a TimelineAction and attaches it to the actor. Most run
 * methods also attach a CallBackDelayAction, which drives onCallBack: it counts toward the pulse
 * frequency, sends numbered director events when due, then checks for collisions. The timeline's
 * END callbacks send more events, its COMPLETE callback removes the sprite, and removeActor hands
 * it back to its pool. The setters for movement type, duration, pulse frequency, delay, type,
 * lives and score must be called before a run method, because the paths and collision rules read
 * them.
 */
package com.ixderix.libgdx.app.sprite;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pool;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.gameLogic.ItemsLogic;
import com.ixderix.libgdx.scene.SceneHelper;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class CanonSprite extends AnimatedSprite implements TweenCallback, ActionCallBack
{
    // Director.///////////////////////////////////////////////////////
    private Director director;
    /**
     * Interval handed to every CallBackDelayAction here, so it sets how often onCallBack runs and
     * therefore how fast numPulse counts up.
     */
    private static final float CALLBACK_INTERVAL = 0.02f;

    /**
     * Hit points left. handleCheck lowers them on pulse hits, and destroyCanon runs once they
     * reach zero or below.
     */
    private int lives;
    /**
     * Duration of each path leg. The value is passed straight to Tween.to, except in the types 14
     * to 18 and 21 to 23 branch, where the first leg uses a third of it.
     */
    private int durationMove;
    private GameConstants.canonPulseType pulseType;
    /**
     * Number of onCallBack ticks that must pass between pulse events; see onCallBack for the
     * counting.
     */
    private int pulseFrecuenze;
    /**
     * Selects both the path built in run or runSequence and the events that onCallBack and onEvent
     * send.
     */
    private int movementType;
    private int score;
    /**
     * Pause placed at the head of the runSequence timeline; run does not read it.
     */
    private int delay;
    /**
     * Pool this sprite is returned to when removeActor runs; it may be null, and then nothing is
     * freed.
     */
    private Pool<CanonSprite> pool;
    /**
     * Decides which ship event onCallBack sends, and whether collisions matter at all, since only
     * TYPE1 and TYPE2 react in handleCheck.
     */
    private GameConstants.canonType type;
    /**
     * Ticks counted since the last pulse. It starts at 0 and is reset to 0 each time onCallBack
     * fires.
     */
    private int numPulse;
    /**
     * Caps event 183 at one per run for movement types 14 to 18. The types 14 to 23 branch of run
     * resets it to 0, and onCallBack raises it after sending.
     */
    private int numBigPulses;

    public int getLives()
    {
        return lives;
    }

    public void setLives(int lives)
    {
        this.lives = lives;
    }

    /**
     * Takes exactly one life per call, with no lower bound, so lives can go negative.
     */
    public void restLives()
    {
        this.lives--;
    }

    public int getDurationMove()
    {
        return durationMove;
    }

    public void setDurationMove(int time)
    {
        this.durationMove = time;
    }

    /**
     * Writes the inherited x field directly; run reads it back through getX for movement type 1.
     */
    public void setX(float value)
    {
        this.x = value;
    }

    public float getX()
    {
        return this.x;
    }

    public int getMovementType()
    {
        return movementType;
    }

    public void setMovementType(int tipeMovement)
    {
        this.movementType = tipeMovement;
    }

    public GameConstants.canonPulseType getPulseType()
    {
        return pulseType;
    }

    public void setPulseType(GameConstants.canonPulseType pulseType)
    {
        this.pulseType = pulseType;
    }

    public int getpulseFrecuenze()
    {
        return pulseFrecuenze;
    }

    public void setpulseFrecuenze(int pulseFrecuenze)
    {
        this.pulseFrecuenze = pulseFrecuenze;
    }

    public int getScore()
    {
        return score;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public int getDelay()
    {
        return delay;
    }

    public void setDelay(int delay)
    {
        this.delay = delay;
    }

    public void setType(GameConstants.canonType type)
    {
        this.type = type;
    }

    /**
     * Constructor of the canon sprite.
     */
    public CanonSprite(TextureRegion region, int rows, int cols, float frameDuration, Pool<CanonSprite> pool)
    {
        super(region, rows, cols, frameDuration);

        director = Director.instance();
        this.pool = pool;

        // Putting the origin at the centre makes scene2d rotate and scale the sprite about its
        // middle.
        originX = width / 2;
        originY = height / 2;
        // Both counters start at zero. Only the types 14 to 23 branch of run resets numBigPulses
        // later, and numPulse is reset only by onCallBack.
        numPulse = 0;
        numBigPulses = 0;

    }

    @Override
    public void removeActor(Actor actor)
    {
        // The sprite is handed back to the pool only after the superclass has finished its own
        // removal.
        super.removeActor(actor);

        if (pool != null)
        {
            pool.free(this);
        }
    }

    public void run()
    {
        Timeline pilaTimeLine = null;
        float screenWidth = Director.instance().getWidth();
        float screenheight = Director.instance().getHeight();
        // (int)(Math.random() * 1440) falls in 0..1439, so tempRot falls in -720..719 and becomes
        // the target of the type 3 tween.
        int tempRot = (int) (Math.random() * 1440) - 720;
        // Movimientos Canon.
        if (this.getMovementType() == 1)
        {
            // Keeps the x that was set before run, so this path starts wherever the caller placed
            // the sprite.
            x = this.getX(); // ANORMAL.
            y = screenheight;
            // The type 3 tween and the type 1 tween sit in one sequence, so they run one after the
            // other, each for durationMove. The sprite then moves straight to (its own x, -50).
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 3, this.getDurationMove()).target(tempRot))
                    .push(Tween.to(this, 1, this.getDurationMove()).target(this.getX(), -50).ease(Linear.INOUT)).end()
                    .end().addCallback(TweenCallback.EventType.COMPLETE, this).start();

        }
        else if (this.getMovementType() == 2)
        {
            // Starts at (0, screenheight), goes to the screen centre, pauses 650 and returns to
            // the start. With an 800x480 screen that is (0,480) to (400,240) and back.
            x = 0;
            y = screenheight;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2, screenheight / 2).ease(Linear.INOUT))
                    .pushPause(650).push(Tween.to(this, 1, this.getDurationMove()).target(0, screenheight).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 3)
        {
            // A single diagonal leg from (screenWidth, -50) to (-50, screenheight + 50).
            x = screenWidth;
            y = -50;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target(-50, 50 + screenheight).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        }
        else if (this.getMovementType() == 4)
        {
            // Goes to the centre and pauses 900. The END callback registered inside this sequence
            // makes onEvent send events 320 and 255.
            x = 0;
            y = screenheight;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2, screenheight / 2).ease(Linear.INOUT))
                    .pushPause(900).addCallback(TweenCallback.EventType.END, this).end().end().addCallback(TweenCallback.EventType.COMPLETE, this)
                    .start();
        }
        else if (this.getMovementType() == 5)
        {
            // A vertical pass at x = screenWidth - 50, from y = -50 up to screenheight + 50.
            x = (screenWidth - 50);
            y = -50;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target((screenWidth - 50), 50 + screenheight).ease(Linear.INOUT)).end()
                    .end().addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 6)
        {
            // Starts beyond the top-right corner by one sprite size, then stops at (screenWidth/2,
            // 3*screenheight/4). On a 480-high screen that is y = 360. onEvent answers its END
            // callback with events 226 and 255.
            x = width + screenWidth;
            y = height + screenheight;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2, 3 * screenheight / 4).ease(Linear.INOUT)).pushPause(800)
                    .addCallback(TweenCallback.EventType.END, this).end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 7)
        {
            // Enters from the left edge at half height and stops one sprite width left of centre.
            // It shares the 320 and 255 END events with types 4 and 8.
            x = -width;
            y = screenheight / 2;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2 - width, screenheight / 2).ease(Linear.INOUT))
                    .pushPause(900).addCallback(TweenCallback.EventType.END, this).end().end().addCallback(TweenCallback.EventType.COMPLETE, this)
                    .start();
        }
        else if (this.getMovementType() == 8)
        {
            // The mirror of type 7 from the right edge, except that it stops at the exact centre
            // rather than one width short.
            x = width + screenWidth;
            y = screenheight / 2;
            pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2, screenheight / 2).ease(Linear.INOUT)).pushPause(900)
                    .addCallback(TweenCallback.EventType.END, this).end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 9)
        {
            // Types 9 to 13 each go to a point, hold there for 4000 and go back to where they
            // started. Type 9 holds at a quarter of the width, centred by subtracting half the
            // sprite width.
            x = -width;
            y = screenheight / 2 - height;
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(
                            Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 4 - width / 2, screenheight / 2 - height)
                                    .ease(Linear.INOUT)).pushPause(4000)
                    .push(Tween.to(this, 1, this.getDurationMove()).target(-width, screenheight / 2 - height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 10)
        {
            // Enters above the top-left, holds at (screenWidth/4 - width/2, 3*screenheight/4) and
            // leaves the way it came.
            x = -width;
            y = height + screenheight;
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(
                            Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 4 - width / 2, 3 * screenheight / 4)
                                    .ease(Linear.INOUT)).pushPause(4000)
                    .push(Tween.to(this, 1, this.getDurationMove()).target(-width, (height + screenheight)).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 11)
        {
            // The start x is screenWidth/2, while the hold x is screenWidth/2 - width/2, so the
            // sprite drifts half its width sideways on the way in and back.
            x = screenWidth / 2;
            y = height + screenheight;
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(
                            Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2 - width / 2, 3 * screenheight / 4)
                                    .ease(Linear.INOUT)).pushPause(4000)
                    .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth / 2, height + screenheight).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 12)
        {
            // The mirror of type 10 on the right side, holding at three quarters of the width.
            x = width + screenWidth;
            y = height + screenheight;
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(
                            Tween.to(this, 1, this.getDurationMove())
                                    .target((3 * screenWidth / 4) - width / 2, 3 * screenheight / 4).ease(Linear.INOUT)).pushPause(4000)
                    .push(Tween.to(this, 1, this.getDurationMove()).target((width + screenWidth), (height + screenheight)).ease(Linear.INOUT))
                    .end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 13)
        {
            // The mirror of type 9 from the right edge, holding at (3*screenWidth/4 - width/2,
            // screenheight/2 - height).
            x = width + screenWidth;
            y = screenheight / 2 - height;
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(
                            Tween.to(this, 1, this.getDurationMove())
                                    .target((3 * screenWidth / 4) - width / 2, screenheight / 2 - height).ease(Linear.INOUT)).pushPause(4000)
                    .push(Tween.to(this, 1, this.getDurationMove()).target((width + screenWidth), screenheight / 2 - height).ease(Linear.INOUT))
                    .end().end().addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        else if (this.getMovementType() == 14 || this.getMovementType() == 15
                || this.getMovementType() == 16 || this.getMovementType() == 17
                || this.getMovementType() == 18 || this.getMovementType() == 21
                || this.getMovementType() == 22 || this.getMovementType() == 23)
        {
            // These branches only pick the change and return points; one timeline below serves all
            // of them. Types 21, 22 and 23 share positions with 14, 15 and 16, but onCallBack does
            // not list them for event 183.
            float changePosX, returnPosX;
            float changePosY, returnPosY;
            // Reset here so that the single event 183 in onCallBack is allowed again for this run.
            numBigPulses = 0;
            if (this.getMovementType() == 14 || this.getMovementType() == 21)
            {
                // Types 14 to 16 fall straight down one column: x never changes, y goes from above
                // the screen to 3/4 height, then to -height.
                changePosX = screenWidth / 4 - width / 2;
                x = changePosX;
                returnPosX = x;
                changePosY = 3 * screenheight / 4;
                y = screenheight + height;
                returnPosY = -height;
            }
            else if (this.getMovementType() == 15 || this.getMovementType() == 22)
            {
                changePosX = screenWidth / 2 - width / 2;
                x = changePosX;
                returnPosX = x;
                changePosY = 3 * screenheight / 4;
                y = screenheight + height;
                returnPosY = -height;
            }
            else if (this.getMovementType() == 16 || this.getMovementType() == 23)
            {
                changePosX = 3 * screenWidth / 4 - width / 2;
                x = changePosX;
                returnPosX = x;
                changePosY = 3 * screenheight / 4;
                y = screenheight + height;
                returnPosY = -height;
            }
            else if (this.getMovementType() == 17)
            {
                // Types 17 and 18 cross sideways. They enter from one side, stop at 3/7 height at
                // a third or two thirds of the width, and leave through the opposite side.
                changePosX = 2 * screenWidth / 6 - width / 2;
                x = -width;
                returnPosX = width + screenWidth;
                changePosY = 3 * screenheight / 7;
                y = screenheight + height;
                returnPosY = -height;
            }
            else
            {
                // Movement type 18.
                changePosX = 4 * screenWidth / 6 - width / 2;
                x = width + screenWidth;
                returnPosX = -width;
                changePosY = 3 * screenheight / 7;
                y = screenheight + height;
                returnPosY = -height;
            }
            // The entry leg takes durationMove / 3 in integer division, for example 1000 / 3 =
            // 333. The sprite then holds for 9000 before the exit leg, which takes the full
            // durationMove.
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove() / 3).target(changePosX, changePosY).ease(Linear.INOUT)).pushPause(9000)
                    .push(Tween.to(this, 1, this.getDurationMove()).target(returnPosX, returnPosY).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        }
        else
        {
            // The fallback for any unlisted type. Its x comes from the sprite width rather than
            // the screen width, and after the leg it holds for 10000. Its BACK_START callback
            // falls into the default branch of onEvent, which does nothing.
            x = (4 * width / 5);
            y = height + screenheight;
            pilaTimeLine = Timeline
                    .createParallel()
                    .beginParallel()
                    .beginSequence()
                    .push(Tween.to(this, 1, this.getDurationMove()).target((4 * width / 5), 3 * screenheight / 4).ease(Linear.INOUT))
                    .addCallback(TweenCallback.EventType.BACK_START, this).pushPause(10000).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        }
        // The timeline has already been started. Wrapping it as an actor action ties its updates
        // to the actor, while the second action drives onCallBack.
        TimelineAction timelineAction = TimelineAction.$(pilaTimeLine);
        action(timelineAction);
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
        action(callBackDelay);

    }

    public void runSequence()
    {
        Timeline timeline = null;

        float screenWidth = Director.instance().getWidth();
        float screenheight = Director.instance().getHeight();
        int tempRot = (int) (Math.random() * 1440) - 720;
        // Movimientos Canon.

        if (this.getMovementType() == 1)
        {
            // Draws a zigzag path: a pause of getDelay(), the type 3 tween to tempRot, then seven
            // legs of 1000 each. The legs alternate between 4/5 and 1/5 of the width while
            // dropping through 3/4, 2/4 and 1/4 of the height, and end at y = -height.
            x = (4 * screenWidth / 5);
            y = height + screenheight;

            timeline = Timeline.createParallel().beginParallel().beginSequence().pushPause(this.getDelay())
                    .push(Tween.to(this, 3, 1000).target(tempRot))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), 3 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), 3 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), 2 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), 2 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), 1 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), 1 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), -height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        }
        else
        {
            // Any movement type other than 1 runs the same zigzag mirrored: it starts at 1/5 of
            // the width and ends at x = 4/5.
            x = (1 * screenWidth / 5);
            y = height + screenheight;

            timeline = Timeline.createParallel().beginParallel().beginSequence().pushPause(this.getDelay())
                    .push(Tween.to(this, 3, 1000).target(tempRot))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), 3 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), 3 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), 2 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), 2 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((1 * screenWidth / 5), 1 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), 1 * screenheight / 4).ease(Linear.INOUT))
                    .push(Tween.to(this, 1, 1000).target((4 * screenWidth / 5), -height).ease(Linear.INOUT)).end().end()
                    .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        }
        TimelineAction timelineAction = TimelineAction.$(timeline);
        action(timelineAction);
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
        action(callBackDelay);

    }

    /**
     * A straight left-to-right pass at the given height, from -width to screenWidth + width,
     * taking durationMove.
     */
    public void runHelpShip(float YPosition)
    {
        Timeline pilaTimeLine = null;
        float screenWidth = Director.instance().getWidth();

        x = -width;
        y = YPosition;

        pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence()
                .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth + width, YPosition).ease(Linear.INOUT)).end().end()
                .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        TimelineAction timelineAction = TimelineAction.$(pilaTimeLine);
        action(timelineAction);

        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);
        action(callBackDelay);
    }

    public void runHelpShipSmoke(float Witdh, float YPosition)
    {
        Timeline pilaTimeLine = null;
        float screenWidth = Director.instance().getWidth();

        // The start and end are offset by the caller's width and by the sprite's own height. The
        // type 3 tween to 270 with duration 0 is applied at once, before the pass begins.
        x = -Witdh - height;
        y = YPosition;

        pilaTimeLine = Timeline.createParallel().beginParallel().beginSequence().push(Tween.to(this, 3, 0).target(270))
                .push(Tween.to(this, 1, this.getDurationMove()).target(screenWidth + Witdh - height, YPosition).ease(Linear.INOUT)).end().end()
                .addCallback(TweenCallback.EventType.COMPLETE, this).start();

        // Unlike the other run methods, this one adds no CallBackDelayAction, so this path never
        // drives onCallBack or handleCheck.
        TimelineAction timelineAction = TimelineAction.$(pilaTimeLine);
        action(timelineAction);

    }

    @Override
    public void onCallBack()
    {

        // Fires only when enough ticks have passed and the sprite is on screen; otherwise the
        // count keeps rising. With pulseFrecuenze 3, ticks 1 to 3 raise numPulse to 3 and tick 4
        // fires. A count built up off screen fires on the first visible tick.
        if (numPulse >= this.getpulseFrecuenze() & super.SpriteVisibleInScreen())
        {
            director.sendEvent(404, this);

            // Picks one path event by movement type. Types 21, 22, 23 and the fallback types send
            // none here.
            if (this.getMovementType() == 1 | this.getMovementType() == 5)
            {
                director.sendEvent(69, this);

            }
            else if (this.getMovementType() == 2)
            {
                director.sendEvent(69, this);

            }
            else if (this.getMovementType() == 6 | this.getMovementType() == 7
                    | this.getMovementType() == 8)
            {
                director.sendEvent(67, this);
            }
            else if (this.getMovementType() == 3)
            {
                director.sendEvent(70, this);
            }
            else if (this.getMovementType() == 4)
            {
                director.sendEvent(68, this);
            }
            else if (this.getMovementType() == 9 | this.getMovementType() == 10
                    | this.getMovementType() == 11 | this.getMovementType() == 12
                    | this.getMovementType() == 13)
            {
                director.sendEvent(72, this);
            }
            else if ((this.getMovementType() == 14 | this.getMovementType() == 15
                    | this.getMovementType() == 16 | this.getMovementType() == 17
                    | this.getMovementType() == 18) & numBigPulses == 0)
            {
                director.sendEvent(183, this);
                numBigPulses++;
            }

            // Independent of the path event, this sends one more event chosen by canon type, on
            // the same firing tick.
            if (this.type == GameConstants.canonType.HEALTH_SHIP)
            {
                director.sendEvent(36, this);
            }
            else if (this.type == GameConstants.canonType.SHIELD_SHIP)
            {
                director.sendEvent(94, this);
            }
            else if (this.type == GameConstants.canonType.NUKE_SHIP)
            {
                director.sendEvent(92, this);
            }
            else if (this.type == GameConstants.canonType.PULSE_SHIP)
            {
                director.sendEvent(64, this);
            }
            else if (this.type == GameConstants.canonType.CANON_SHIP)
            {
                director.sendEvent(186, this);
            }
            numPulse = 0;
        }
        else
        {
            numPulse++;
        }
        // Collision checks run on every tick, whether or not a pulse fired.
        handleCheck();

    }

    @Override
    public void onEvent(EventType eventType, BaseTween source)
    {
        switch (eventType)
        {
        case END:
        {
            // Only types 4, 6, 7 and 8 register END callbacks in run. Types 4, 7 and 8 share
            // events 320 and 255, while type 6 sends 226 and 255.
            if (movementType == 4 | movementType == 7 | movementType == 8)
            {
                director.sendEvent(320, this);
                director.sendEvent(255, this);
            }
            else if (movementType == 6)
            {
                director.sendEvent(226, this);
                director.sendEvent(255, this);
            }
            break;
        }
        case COMPLETE:
        {
            // Every path registers COMPLETE, so the sprite leaves the stage once its timeline
            // finishes.
            handleComplete();
            break;
        }
        default:
        {
            // Do nothing.
            break;
        }
        }
    }

    private void handleComplete()
    {
        remove();
    }

    private void handleCheck()
    {
        // Runs the overlap query first; the conditions below then decide whether the hit counts.
        Actor actor = collisionCheck();

        boolean event1 = type == GameConstants.canonType.TYPE1;
        boolean event2 = type == GameConstants.canonType.TYPE2;

        // Java's & binds tighter than &&, so this reads as actor != null && (visible & (TYPE1 |
        // TYPE2)). Other canon types ignore every collision.
        if (actor != null && SpriteVisibleInScreen() & (event1 | event2))
        {
            if (actor instanceof ExplosionNukeShipSprite)
            {
                // A nuke explosion kills regardless of how many lives are left.
                setLives(0);
                destroyCanon();
            }
            else if (actor instanceof PulseSprite)
            {
                // A pulse costs one life, and a BIG pulse costs a second one. With 2 lives, a BIG
                // pulse leaves 0, and the canon is destroyed.
                restLives();
                if (actor instanceof PulseSprite && ((PulseSprite) actor).getType() == GameConstants.shipPulseType.BIG)
                {
                    restLives();
                }
                if (getLives() <= 0)
                {
                    destroyCanon();
                }
                else
                {
                    director.sendEvent(107, this);

                }
                // Sent with the pulse actor as the subject, on both the destroyed and the
                // surviving path.
                director.sendEvent(74, actor);
            }
            else if (actor instanceof ShipSprite && !GameStates.shipSpriteBusy)
            {
                // Touching the ship only sends an event, and only while GameStates.shipSpriteBusy
                // is false.
                director.sendEvent(106, this);

            }
        }
    }

    private Actor collisionCheck()
    {
        Actor actor = null;
        Stage stage = getStage();

        if (stage != null)
        {
            // Tests are tried in priority order, nuke explosion first, then pulse, then ship, so
            // only the first class found is returned.
            actor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), ExplosionNukeShipSprite.class);

            if (actor == null)
            {
                actor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), PulseSprite.class);
            }

            if (actor == null)
            {
                actor = SceneHelper.intersects(x, y, width, height, stage.getRoot(), ShipSprite.class);
            }
        }

        // This is null when nothing overlaps or when the sprite is not on a stage.
        return actor;
    }

    @Override
    public Actor hit(float x, float y)
    {
        Actor hit = null;

        // Check if the actor in its own local space.
        if (x > 0 && x < width && y > 0 && y < height)
        {
            hit = this;
        }

        return hit;
    }

    private void destroyCanon()
    {
        // Notify subscribers.
        director.sendEvent(255, this);
        // Generate item.
        ItemsLogic.instance().CanonItem(this);
        // Remove self.
        remove();
        //Update statistics.
        if (GameStats.getLives() > 0)
        {
            // The canon's score is added only while GameStats.getLives() is above zero. The
            // destroyed count rises either way.
            GameStats.incScoreExtra(score);
        }
        GameStats.incCanonDestroyed();
    }
}
