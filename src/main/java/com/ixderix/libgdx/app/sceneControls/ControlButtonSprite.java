/*
 * Animated on-screen button whose touch sends Director events and updates GameStats according to
 * its buttonType. draw hides SHIELD and NUKE buttons while their counts are zero, shows every
 * other type and snaps x and y back to the stored origin after each draw. Both constructors attach
 * a CallBackDelayAction at CALLBACK_INTERVAL, and run adds a repeating zero-length tween plus
 * another such action. touchDown handles each button type in its own branch, then defers to the
 * parent's touchDown.
 */
package com.ixderix.libgdx.app.sceneControls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixderix.libgdx.action.ActionCallBack;
import com.ixderix.libgdx.action.CallBackDelayAction;
import com.ixderix.libgdx.action.TimelineAction;
import com.ixderix.libgdx.app.GameStats;
import com.ixderix.libgdx.app.definition.GameConstants;
import com.ixderix.libgdx.app.definition.GameStates;
import com.ixderix.libgdx.app.score.HighscoreManager;
import com.ixderix.libgdx.director.Director;
import com.ixderix.libgdx.sprite.AnimatedSprite;

public class ControlButtonSprite extends AnimatedSprite implements
                TweenCallback, ActionCallBack 
{

    /*
     * Constants.
     */
    private static final float CALLBACK_INTERVAL = 0.04f;

    static final char[] chars = new char[100];
    static final StringBuilder textStringBuilder = new StringBuilder(
                    100);

    /*
     * Characteristics.
     */
    private GameConstants.buttonType type;
    public String name;

    /*
     * Director.
     */
    private Director director = Director.instance();

    public ControlButtonSprite(TextureRegion textureRegion, int rows, int cols,
                    float frameDuration)
    {
        super(textureRegion, rows, cols, frameDuration);
        // This constructor sets the origin to half the sprite's size, and draw later snaps x and y
        // back to these values.
        originX = width / 2;
        originY = height / 2;

        /*
         * Control.
         */
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);

        action(callBackDelay);        
    }

    public ControlButtonSprite(TextureRegion textureRegion, float x, float y,
                    int rows, int cols, float frameDuration)
    {
        super(textureRegion, x, y, rows, cols, frameDuration);
        // Here the origin equals the given position, so draw keeps the button pinned at (x, y).
        originX = x;
        originY = y;


        /*
         * Control.
         */
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);

        action(callBackDelay);        
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        // Non-short-circuit operators are used on booleans here, which gives the same result as ||
        // and && because none of the operands has side effects.
        boolean shieldCondition = type == GameConstants.buttonType.SHIELD
                        | type == GameConstants.buttonType.NUKE;

        if (shieldCondition)
        {
            boolean condition = type == GameConstants.buttonType.SHIELD
                            & GameStats.getShields() > 0;

            if (condition)
            {
                super.draw(batch, parentAlpha);
                // Resetting x and y after drawing pins the button to its origin, whatever actions
                // moved it since the last frame.
                x = originX;
                y = originY;
            }
            condition = type == GameConstants.buttonType.NUKE
                            & GameStats.getNukePulses() > 0;

            if (condition)
            {
                super.draw(batch, parentAlpha);
                x = originX;
                y = originY;
            }

        } 
        else
        {
            // Every type other than SHIELD or NUKE, including a null type, is always drawn.
            super.draw(batch, parentAlpha);
            x = originX;
            y = originY;
        }
    }

    public void setType(GameConstants.buttonType x)
    {
        type = x;
    }

    public void run(float _x, float _y)
    {
        x = _x;
        y = _y;
        // The zero-length tween toward (x, y) is repeated forever with a delay of 100 (repeat
        // count -1), so the timeline does not complete unless it is stopped, and the COMPLETE
        // handler is empty anyway.
        Timeline timeline = Timeline.createParallel().beginParallel()
                        .push(Tween.to(this, 1, 0).target(x, y).ease(Linear.INOUT)).repeat(-1, 100).end()
                        .addCallback(TweenCallback.EventType.COMPLETE, this).start();
        TimelineAction timelineAction = TimelineAction.$(timeline);

        action(timelineAction);

        /*
         * Control.
         */
        CallBackDelayAction callBackDelay = CallBackDelayAction.$(-1, CALLBACK_INTERVAL, this);

        // Each call to run adds one more callback action on top of the one added by the
        // constructor.
        action(callBackDelay);         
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
       if (type == GameConstants.buttonType.NUKE)
        {
            if(GameStats.getNukePulses() > 0)
            {
                // With pulses left, the first event goes out, a second one is added when
                // GameStats.isBossThrowed() holds, and only then is the pulse count decremented.
                director.sendEvent(256, this);
                
                if(GameStats.isBossThrowed())
                {
                    director.sendEvent(261, this);
                }

                GameStats.restNukePulses();
            }
        }
        else if (type == GameConstants.buttonType.SHIELD)
        {
            if(GameStats.getShields() > 0)
            {
                director.sendEvent(97, this);
                GameStats.restShields();
            }
        }
        else if (type == GameConstants.buttonType.PULSE_CHANGE)
        {
            director.sendEvent(360, this);
            
        }
        else if (type == GameConstants.buttonType.ACCEPT)
        {
           if(GameStats.getGameType() == GameConstants.gameType.CAMPAIGN)
           {
               // Campaign example: at level 3 the level becomes 4 and event 115 is sent; at level
               // 4 or above the level is left unchanged and events 287 then 2 are sent.
               if(GameStats.getLevel() < 4)
               {
                   GameStats.setLevel(GameStats.getLevel()+ 1);
                   director.sendEvent(115, this);
               }
               else
               {
                   director.sendEvent(287, this);
                   director.sendEvent(2, this);
                   

               }
           }
           else if(GameStats.getGameType() == GameConstants.gameType.LEVELCHALLENGE)
           {
               director.sendEvent(153, this);
           }
           else
           {
               director.sendEvent(2, this);
            }
            
        }
        else if (type == GameConstants.buttonType.ACCEPT_CONTINUE)
       {
            // One continue is spent first; once the count drops to zero or below, the saved game
            // from GameStats.getSaveGame() is erased before lives are reset.
            GameStats.restContinues();
            
            if(GameStats.getContinues()<= 0)
            {
                HighscoreManager hm = new HighscoreManager();
                hm.eraseSaveGame(GameStats.getSaveGame());
            }

            GameStats.resetLives();

            /*
             * Reset state;
             */
            GameStates.gameOver  = false;
            GameStates.shipSpriteBusy  = false;
                        
            director.sendEvent(401, this);
            director.sendEvent(400, this);
           
        }
       else if (type == GameConstants.buttonType.MENU)
       {
           director.sendEvent(372, this);
           director.sendEvent(2, this);
       }
       else if (type == GameConstants.buttonType.LEVELSELECT_MENU)
       {
           director.sendEvent(153, this);
       }
       else if (type == GameConstants.buttonType.SAVEGAME_MENU)
       {
           director.sendEvent(378, this);
       }
       else if (type == GameConstants.buttonType.PAUSEMENU)
       {
           // An unfinished level sends 386, while a completed one sends 2.
           if(GameStats.isLevelCompleted() == false)
           {
               director.sendEvent(386, this);
           }
           else
           {
               director.sendEvent(2, this);
       }
       }
       else if (type == GameConstants.buttonType.PAUSE)
       {
           director.sendEvent(339, this);
           director.sendEvent(208, this);
       }
       else if (type == GameConstants.buttonType.RESUME)
       {
           director.sendEvent(340, this);
           director.sendEvent(341, this);
       }
       else if (type == GameConstants.buttonType.INFO)
       {
           director.sendEvent(358, this);
       }
       else if (type == GameConstants.buttonType.RATE_US)
       {
           director.sendEvent(412, this);
       }
       else if (type == GameConstants.buttonType.VIBRATION_CHANGE)
       {
           director.sendEvent(370, this);
       }
       else if (type == GameConstants.buttonType.SOUND_CHANGE)
       {
           director.sendEvent(371, this);
       }

        // A null or unhandled type sends no event, but the parent's touchDown still runs, and its
        // result is returned for every type.
        return super.touchDown(x, y, pointer);
    }
}
