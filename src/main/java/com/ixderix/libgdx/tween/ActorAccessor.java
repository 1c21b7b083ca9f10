/*
 * Gives the tween engine read and write access to an Actor's position or scale, chosen by tween
 * type, as pairs of floats. getValues copies the current pair into returnValues and returns the
 * number of slots it filled. setValues writes interpolated pairs back into the actor's fields.
 */
package com.ixderix.libgdx.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Actor>
{
    // Tween accessor types.
    public static final int POSITION_XY = 1;
    public static final int SCALE_XY = 2;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues)
    {
        // Stays -1 for an unknown type when assertions are disabled.
        int returnCode = -1;

        switch (tweenType)
        {
            case POSITION_XY:
                // The caller's array must have at least two slots.
                returnValues[0] = target.x;
                returnValues[1] = target.y;

                returnCode = 2;
                break;

            case SCALE_XY:
                returnValues[0] = target.scaleX;
                returnValues[1] = target.scaleY;

                returnCode = 2;
                break;

            default:
                // With assertions disabled, an unknown type does nothing here and returns -1.
                assert false;
        }

        return returnCode;
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues)
    {
        switch (tweenType)
        {
            case POSITION_XY:
                target.x = newValues[0];
                target.y = newValues[1];
                break;

            case SCALE_XY:
                target.scaleX = newValues[0];
                target.scaleY = newValues[1];
                break;

            default:
                // An unknown type leaves the actor unchanged when assertions are off.
                assert false;
        }
    }
}
