/*
 * Works like the Actor accessor but for a Group, and adds a ROTATION type. getValues copies the
 * group's x/y, scaleX/scaleY or rotation into returnValues and returns the number of slots filled:
 * 2 for the pairs and 1 for rotation. setValues writes the tween engine's values back into the
 * same fields. An unknown type trips an assertion when assertions are enabled and otherwise does
 * nothing, with getValues returning -1.
 */
package com.ixderix.libgdx.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Tween accessor for a group of actors.
 */
public class GroupAccessor implements TweenAccessor<Group>
{
    // Tween accessor types.
    public static final int POSITION_XY = 1;
    public static final int SCALE_XY = 2;
    /**
     * Rotation is one float, so tweens of this type use a single value slot.
     */
    public static final int ROTATION = 3;

    @Override
    public int getValues(Group target, int tweenType, float[] returnValues)
    {
        int returnCode = -1;

        switch (tweenType)
        {
            case POSITION_XY:
                returnValues[0] = target.x;
                returnValues[1] = target.y;

                returnCode = 2;
                break;

            case SCALE_XY:
                returnValues[0] = target.scaleX;
                returnValues[1] = target.scaleY;

                returnCode = 2;
                break;

            case ROTATION:
                returnValues[0] = target.rotation;

                // Only returnValues[0] is written for rotation.
                returnCode = 1;
                break;

            default:
                assert false;
        }

        return returnCode;
    }

    @Override
    public void setValues(Group target, int tweenType, float[] newValues)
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

            case ROTATION:

                target.rotation = newValues[0];
                break;

            default:

                assert false;
        }
    }
}
