/*
 * Maps a small integer index to a position or a duration for enemy pulse formations. Each public
 * static method is a self-contained switch over the index, and no mutable state is shared between
 * them. X and Y methods come in pairs with matching index ranges, so a caller gets the n-th point
 * of a shape by calling both with the same index and size. The shapes include a diamond path
 * inside a rectangle, points just outside a rectangle, full circles of 8, 12, 16 and 24 points,
 * half circles, a 90 degree arc, a 16 point diamond and fixed offset patterns around an actor. Any
 * index outside a method's cases returns that method's initial value.
 */
package com.ixderix.libgdx.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Pulse movement logic.
 *  
 */
public class EnemyPulseLogic {

    // Pi.
    private static final double PI = 3.14159265358979323846;
    
    /**
     * X coordinate, function of pulse index.
     * @param index pulse index.
     * @param witdh width.
     * @return X.
     */
    public static float getXDir12(int index, float witdh) {
        // Twelve indices walk a diamond inscribed in a 0..witdh by 0..height box in steps of one
        // sixth: top center first, then the right edge, the bottom and the left edge. With width
        // 600, index 0 gives 300, index 3 gives 600 and index 9 gives 0. An index outside 0..11
        // leaves x at 0.
        float x = 0;
        switch(index) {
            case 0:
                x = 3*witdh/6;
                break;
            case 1:
                x = 4*witdh/6;
                break;
            case 2:
                x = 5*witdh/6;
                break;
            case 3:
                // Index 3 is the right vertex of the diamond. Here x reaches the full width while
                // getYDir12 gives half the height.
                x = witdh;
                break;
            case 4:
                x = 5*witdh/6;
                break;
            case 5:
                x = 4*witdh/6;
                break;
            case 6:
                x = 3*witdh/6;
                break;
            case 7:
                x = 2*witdh/6;
                break;
            case 8:
                x = witdh/6;
                break;
            case 9:
                x = 0;
                break;
            case 10:
                x = witdh/6;
                break;
            case 11:
                x = 2*witdh/6;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate, function of pulse index.
     * @param index pulse index.
     * @param height height.
     * @return Y.
     */
    public static float getYDir12(int index, float height) {
        // Y falls by a sixth of the height per index from index 0 to 6, then rises again up to
        // index 11. Combined with getXDir12, index 0 is (w/2, h) and index 6 is (w/2, 0). With
        // height 600, index 3 gives 300. Out-of-range indices return 0.
        float y = 0;
        switch(index) {
            case 0:
                y = 6*height/6;
                break;
            case 1:
                y = 5*height/6;
                break;
            case 2:
                y = 4*height/6;
                break;
            case 3:
                y = 3*height/6;
                break;
            case 4:
                y = 2*height/6;
                break;
            case 5:
                y = height/6;
                break;
            case 6:
                y = 0;
                break;
            case 7:
                y = height/6;
                break;
            case 8:
                y = 2*height/6;
                break;
            case 9:
                y = 3*height/6;
                break;
            case 10:
                y = 4*height/6;
                break;
            case 11:
                y = 5*height/6;
                break;
        }
        
        return y;
    }

    /**
     * Twelve target points lying outside a width by height area, with getYDir supplying the
     * matching Y. Indices 0 to 2 sit 50 above the top edge, 3 is 50 past the right edge at mid
     * height, 4 to 8 are 50 below the bottom, 9 is 50 left of the left edge at mid height, and 10
     * and 11 are above the top again. With width 600, index 2 gives 700 and index 8 gives -300.
     */
    public static float getXDir(int index, float witdh) {
        float x = 0;
        switch(index) {
            case 0:
                x = 3*witdh/6;
                break;
            case 1:
                x = 5*witdh/6;
                break;
            case 2:
                x = 7*witdh/6;
                break;
            case 3:
                // The fixed 50 is added in absolute units and is not scaled by witdh, so this
                // margin is the same for any width.
                x = witdh+50;
                break;
            case 4:
                x = 7*witdh/6;
                break;
            case 5:
                x = 5*witdh/6;
                break;
            case 6:
                x = 3*witdh/6;
                break;
            case 7:
                // Indices 7, 9 and 11 share x = -50, alternating with -witdh/2 at 8 and 10. The
                // left side of the pattern therefore zigzags outside the left edge.
                x = -50;
                break;
            case 8:
                x = -3*witdh/6;
                break;
            case 9:
                x = -50;
                break;
            case 10:
                x = -3*witdh/6;
                break;
            case 11:
                x = -50;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate, function of pulse index.
     * @param index pulse index.
     * @param height height.
     * @return Y.
     */
    public static float getYDir(int index, float height) {
        // Y is either height+50, -50 or half the height. Each point therefore lies just beyond the
        // top or bottom edge, or at mid height beside a side edge. With height 400, index 0 gives
        // 450, index 4 gives -50 and index 3 gives 200. An index outside 0..11 gives 0.
        float y = 0;
        switch(index) {
            case 0:
                // Indices 0, 1 and 2 all use height+50 and differ only in X from getXDir (w/2,
                // 5w/6, 7w/6), so they form a row above the top edge.
                y = height+50;
                break;
            case 1:
                y = height+50;
                break;
            case 2:
                y = height+50;
                break;
            case 3:
                y = 3*height/6;
                break;
            case 4:
                y = -50;
                break;
            case 5:
                y = -50;
                break;
            case 6:
                y = -50;
                break;
            case 7:
                y = -50;
                break;
            case 8:
                y = -50;
                break;
            case 9:
                y = 3*height/6;
                break;
            case 10:
                y = height+50;
                break;
            case 11:
                y = height+50;
                break;
        }

        return y;
    }

    /**
     * Uses the same 0..11 index range as the Dir methods and returns 2000, 2500, 3000 or 3500. The
     * value rises by 500 from index 0 to 3, falls back to 2000 at 6, rises again to 3500 at 9,
     * then drops to 2500 at 11. Any other index returns 0.
     */
    public static int getDuration(int index) {
        int duration = 0;
        switch(index) {
            case 0:
                duration = 2000;
                break;
            case 1:
                duration = 2500;
                break;
            case 2:
                duration = 3000;
                break;
            case 3:
                duration = 3500;
                break;
            case 4:
                duration = 3000;
                break;
            case 5:
                duration = 2500;
                break;
            case 6:
                duration = 2000;
                break;
            case 7:
                duration = 2500;
                break;
            case 8:
                duration = 3000;
                break;
            case 9:
                duration = 3500;
                break;
            case 10:
                duration = 3000;
                break;
            case 11:
                duration = 2500;
                break;
        }

        return duration;
    }

    /**
     * X offset, function of pulse index.
     * @param source source actor.
     * @param index pulse index.
     * @return X.
     */
    public static float getX(Actor source, int index) {
        // Five slots spread horizontally around the source actor in whole-width steps, centered on
        // index 2. With a 32 wide actor the offsets are -64, -32, 0, 32 and 64. An index outside
        // 0..4 gives 0.
        float x = 0;
        switch(index) {
            case 0:
                // source.width is read on each call, so the offsets follow the actor's width at
                // that moment, and source must not be null.
                x = -2*source.width;
                break;
            case 1:
                x = -source.width;
                break;
            case 2:
                x = 0;
                break;
            case 3:
                x = source.width;
                break;
            case 4:
                x = 2*source.width;
                break;
        }
        
        return x;
    }

    /**
     * Y offset, function of pulse index.
     * @param source source actor.
     * @param index pulse index.
     * @return Y.
     */
    public static float getY(Actor source, int index) {
        // Paired with getX, the five offsets form a V below the source actor. The outer slots drop
        // one height, slots 1 and 3 drop one and a half, and the middle slot drops two. With a
        // height of 20, index 1 gives -30 and index 2 gives -40. Other indices give 0.
        float y = 0;
        switch(index) {
            case 0:
                y = -source.height;
                break;
            case 1:
                y = -1.5f*source.height;
                break;
            case 2:
                y = -2*source.height;
                break;
            case 3:
                y = -1.5f*source.height;
                break;
            case 4:
                y = -source.height;
                break;
        }

        return y;
    }

    /**
     * Rombo X.
     * @param index pulse index.
     * @param width X range.
     * @return X.
     */
    public static float getRomboX(int index, float width) {
        // Sixteen points on a diamond with vertices (0, width), (width, 0), (0, -width) and
        // (-width, 0), stepping a quarter of width per index. Paired with getRomboY, |x| + |y|
        // equals width for every index from 0 to 15. Indices 0 to 8 take x from 0 up to width and
        // back; 9 to 15 mirror them with negative x. With width 80, index 2 gives 40 and index 10
        // gives -40.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
            case 8:
                x = 0;
                break;
            case 1:
            case 7:
                x = xMax/4;
                break;
            case 2:
            case 6:
                x = 2*xMax/4;
                break;
            case 3:
            case 5:
                x = 3*xMax/4;
                break;
            case 4:
                x = xMax;
                break;
            case 9:
            case 15:
                x = -xMax/4;
                break;
            case 10:
            case 14:
                x = -2*xMax/4;
                break;
            case 11:
            case 13:
                x = -3*xMax/4;
                break;
            case 12:
                x = -xMax;
                break;
        }

        return x;
    }

    /**
     * Rombo Y.
     * @param index pulse index.
     * @param width Y range.
     * @return Y.
     */
    public static float getRomboY(int index, float width) {
        // Y starts at yMax for index 0, falls a quarter per index to -yMax at 8, then climbs back,
        // with indices k and 16 - k sharing a value. With width 80, index 2 gives 40, so the pair
        // is (40, 40). An index outside 0..15 gives 0.
        float yMax = width;
        float y = 0;
        switch(index) {
            case 0:
                y = yMax;
                break;
            case 1:
            case 15:
                y = 3*yMax/4;
                break;
            case 2:
            case 14:
                y = 2*yMax/4;
                break;
            case 3:
            case 13:
                y = yMax/4;
                break;
            case 4:
            case 12:
                y = 0;
                break;
            case 5:
            case 11:
                y = -yMax/4;
                break;
            case 6:
            case 10:
                y = -2*yMax/4;
                break;
            case 7:
            case 9:
                y = -3*yMax/4;
                break;
            case 8:
                y = -yMax;
                break;
        }

        return y;
    }

    /**
     * X coordinate on a 24 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return X.
     */
    public static float getCircleX24(int index, float width) {
        // Index k sits at 90 - 15*k degrees from the positive X axis, so the points start at the
        // top (0, width) and run clockwise. Index 6 is (width, 0), 12 is (0, -width) and 18 is
        // (-width, 0). Indices k and 12 - k share an X, and 13..23 reuse the same cosines negated.
        float xMax = width;
        // x starts at xMax, not 0, so an index outside 0..23 returns the full radius rather than
        // the center. getCircleY24 does the same, giving (width, width) for such an index.
        float x = xMax;
        switch(index) {
            case 0:
            case 12:
                x = 0;
                break;
            case 1:
            case 11:
                // Degrees become radians as deg/180*PI. With radius 100, index 1 gives cos 75° *
                // 100 ≈ 25.9 and index 2 gives cos 60° * 100 = 50.
                x = (float)(Math.cos(75.0/180*PI)*xMax);
                break;
            case 2:
            case 10:
                x = (float)(Math.cos(60.0/180*PI)*xMax);
                break;
            case 3:
            case 9:
                x = (float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 4:
            case 8:
                x = (float)(Math.cos(30.0/180*PI)*xMax);
                break;
            case 5:
            case 7:
                x = (float)(Math.cos(15.0/180*PI)*xMax);
                break;
            case 6:
                x = xMax;
                break;
            case 13:
            case 23:
                x = -(float)(Math.cos(75.0/180*PI)*xMax);
                break;
            case 14:
            case 22:
                x = -(float)(Math.cos(60.0/180*PI)*xMax);
                break;
            case 15:
            case 21:
                x = -(float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 16:
            case 20:
                x = -(float)(Math.cos(30.0/180*PI)*xMax);
                break;
            case 17:
            case 19:
                x = -(float)(Math.cos(15.0/180*PI)*xMax);
                break;
            case 18:
                x = -xMax;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate on a 24 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return Y.
     */
    public static float getCircleY24(int index, float width) {
        // Y is the sine of the same 90 - 15*k degree angle used by getCircleX24, and indices k and
        // 24 - k share a Y. Index 0 gives the full radius, 6 and 18 give 0, and 12 gives -width.
        // With radius 100, index 2 gives sin 60° * 100 ≈ 86.6, so the pair is (50, 86.6).
        float xMax = width;
        float y = xMax;
        switch(index) {
            case 0:
                y = (float)(Math.sin(90.0/180*PI)*xMax);
                break;
            case 1:
            case 23:
                y = (float)(Math.sin(75.0/180*PI)*xMax);
                break;
            case 2:
            case 22:
                y = (float)(Math.sin(60.0/180*PI)*xMax);
                break;
            case 3:
            case 21:
                y = (float)(Math.sin(45.0/180*PI)*xMax);
                break;
            case 4:
            case 20:
                y = (float)(Math.sin(30.0/180*PI)*xMax);
                break;
            case 5:
            case 19:
                y = (float)(Math.sin(15.0/180*PI)*xMax);
                break;
            case 6:
            case 18:
                y = 0;
                break;
            case 7:
            case 17:
                y = -(float)(Math.sin(15.0/180*PI)*xMax);
                break;
            case 8:
            case 16:
                y = -(float)(Math.sin(30.0/180*PI)*xMax);
                break;
            case 9:
            case 15:
                y = -(float)(Math.sin(45.0/180*PI)*xMax);
                break;
            case 10:
            case 14:
                y = -(float)(Math.sin(60.0/180*PI)*xMax);
                break;
            case 11:
            case 13:
                y = -(float)(Math.sin(75.0/180*PI)*xMax);
                break;
            case 12:
                y = -xMax;
                break;
        }

        return y;
    }
    
    /**
     * X coordinate on a 16 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return X.
     */
    public static float getCircleX16(int index, float width) {
        // Sixteen points 22.5° apart, with index k at 90 - 22.5*k degrees, clockwise from the top.
        // Index 4 is (width, 0) and 12 is (-width, 0). Unlike the 24 point version, x starts at 0,
        // so an index outside 0..15 returns the center.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
            case 8:
                x = 0;
                break;
            case 1:
            case 7:
                // With radius 100, index 1 gives cos 67.5° * 100 ≈ 38.3 and index 3 gives cos
                // 22.5° * 100 ≈ 92.4. Indices 9 to 15 negate the values of 7 down to 1.
                x = (float)(Math.cos(67.5/180*PI)*xMax);
                break;
            case 2:
            case 6:
                x = (float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 3:
            case 5:
                x = (float)(Math.cos(22.5/180*PI)*xMax);
                break;
            case 4:
                x = xMax;
                break;
            case 9:
            case 15:
                x = -(float)(Math.cos(67.5/180*PI)*xMax);
                break;
            case 10:
            case 14:
                x = -(float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 11:
            case 13:
                x = -(float)(Math.cos(22.5/180*PI)*xMax);
                break;
            case 12:
                x = -xMax;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate on a 16 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return Y.
     */
    public static float getCircleY16(int index, float width) {
        // Y for the same 16 angles: the full radius at index 0, zero at 4 and 12, and -width at 8,
        // with k and 16 - k sharing a value. With radius 100, index 3 gives sin 22.5° * 100 ≈
        // 38.3, so the pair at index 3 is (92.4, 38.3).
        float xMax = width;
        float y = 0;
        switch(index) {
            case 0:
                y = xMax;
                break;
            case 1:
            case 15:
                y = (float)(Math.sin(67.5/180*PI)*xMax);
                break;
            case 2:
            case 14:
                y = (float)(Math.sin(45.0/180*PI)*xMax);
                break;
            case 3:
            case 13:
                y = (float)(Math.sin(22.5/180*PI)*xMax);
                break;
            case 4:
            case 12:
                y = 0;
                break;
            case 5:
            case 11:
                y = -(float)(Math.sin(22.5/180*PI)*xMax);
                break;
            case 6:
            case 10:
                y = -(float)(Math.sin(45.0/180*PI)*xMax);
                break;
            case 7:
            case 9:
                y = -(float)(Math.sin(67.5/180*PI)*xMax);
                break;
            case 8:
                y = -xMax;
                break;
        }
        
        return y;
    }
    
    /**
     * X coordinate on a 12 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return X.
     */
    public static float getCircleX12(int index, float width) {
        // Twelve points 30° apart, clockwise from the top at index 0, with (width, 0) at 3, (0,
        // -width) at 6 and (-width, 0) at 9. Indices 7 to 11 negate the X of 5 down to 1. An index
        // outside 0..11 returns 0.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
            case 6:
                x = 0;
                break;
            case 1:
            case 5:
                // With radius 100, index 1 gives cos 60° * 100 = 50 and index 2 gives cos 30° *
                // 100 ≈ 86.6.
                x = (float)(Math.cos(60.0/180*PI)*xMax);
                break;
            case 2:
            case 4:
                x = (float)(Math.cos(30.0/180*PI)*xMax);
                break;
            case 3:
                x = xMax;
                break;
            case 7:
            case 11:
                x = -(float)(Math.cos(60.0/180*PI)*xMax);
                break;
            case 8:
            case 10:
                x = -(float)(Math.cos(30.0/180*PI)*xMax);
                break;
            case 9:
                x = -xMax;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate on a 12 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return Y.
     */
    public static float getCircleY12(int index, float width) {
        // Y for the same twelve angles, with indices k and 12 - k sharing a value. With radius
        // 100, index 1 gives sin 60° * 100 ≈ 86.6, so the pair at index 1 is (50, 86.6).
        float xMax = width;
        float y = 0;
        switch(index) {
            case 0:
                y = xMax;
                break;
            case 1:
            case 11:
                y = (float)(Math.sin(60.0/180*PI)*xMax);
                break;
            case 2:
            case 10:
                y = (float)(Math.sin(30.0/180*PI)*xMax);
                break;
            case 3:
            case 9:
                y = 0;
                break;
            case 4:
            case 8:
                y = -(float)(Math.sin(30.0/180*PI)*xMax);
                break;
            case 5:
            case 7:
                y = -(float)(Math.sin(60.0/180*PI)*xMax);
                break;
            case 6:
                y = -xMax;
                break;
        }
        
        return y;
    }

    /**
     * X coordinate on an 8 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return X.
     */
    public static float getCircleX8(int index, float width) {
        // Eight points 45° apart, clockwise from (0, width) at index 0, through (width, 0) at 2
        // and (0, -width) at 4, to (-width, 0) at 6. Any other index gives 0.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
            case 4:
                x = 0;
                break;
            case 1:
            case 3:
                // cos 45° is about 0.7071, so radius 100 gives 70.7 at indices 1 and 3 and -70.7
                // at 5 and 7.
                x = (float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 2:
                x = xMax;
                break;
            case 5:
            case 7:
                x = -(float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 6:
                x = -xMax;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate on an 8 point circle.
     * @param index pulse index.
     * @param width radius.
     * @return Y.
     */
    public static float getCircleY8(int index, float width) {
        // Y is the full radius at 0, zero at 2 and 6 and -width at 4, with 1 and 7, and 3 and 5,
        // sharing values. With radius 100 and getCircleX8, index 3 is (70.7, -70.7).
        float xMax = width;
        float y = 0;
        switch(index) {
            case 0:
                y = xMax;
                break;
            case 1:
            case 7:
                y = (float)(Math.sin(45.0/180*PI)*xMax);
                break;
            case 2:
            case 6:
                y = 0;
                break;
            case 3:
            case 5:
                y = -(float)(Math.sin(45.0/180*PI)*xMax);
                break;
            case 4:
                y = -xMax;
                break;
        }
        
        return y;
    }
    
    /**
     * X coordinate of a 7 point half circle formation.
     */
    public static float getSemiCircleX7(int index, float width) {
        // Seven points on the lower half of a circle, left to right in 30° steps, from (-width, 0)
        // at index 0 to (width, 0) at 6. Paired with getSemiCircleY7, the lowest point is (0,
        // -height) at index 3. Width and height may differ, which stretches the curve. An
        // out-of-range index gives 0.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
                x = -xMax;
                break;
            case 1:
                // With width 100, index 1 gives -cos 30° * 100 ≈ -86.6 and index 2 gives -50.
                // Indices 4 and 5 return the same magnitudes as positive values.
                x = -(float)(Math.cos(30.0/180*PI)*xMax);
                break;
            case 2:
                x = -(float)(Math.cos(60.0/180*PI)*xMax);
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = (float)(Math.cos(60.0/180*PI)*xMax);
                break;
            case 5:
                x = (float)(Math.cos(30.0/180*PI)*xMax);
                break;
            case 6:
                x = xMax;
                break;
        }

        return x;
    }

    /**
     * Y coordinate of a 7 point half circle formation.
     */
    public static float getSemiCircleY7(int index, float height) {
        // Y is zero at both ends and deepest at index 3, with 1 and 5, and 2 and 4, sharing a
        // value. With height 100, index 1 gives -50, so the pair at index 1 is (-86.6, -50).
        float yMax = height;
        float y = 0;
        switch(index) {
            case 0:
            case 6:
                y = 0;
                break;
            case 1:
            case 5:
                // The cast applies to the sine alone, so the multiply by yMax is done in float
                // rather than double. The result differs from the fully double form only by
                // rounding.
                y = -(float)Math.sin(30.0/180*PI)*yMax;
                break;
            case 2:
            case 4:
                y = -(float)Math.sin(60.0/180*PI)*yMax;
                break;
            case 3:
                y = -yMax;
                break;
        }

        return y;
    }

    /**
     * X coordinate of a 5 point half circle formation.
     */
    public static float getSemiCircleX5(int index, float width) {
        // Five points on the lower half circle in 45° steps, from (-width, 0) at index 0 through
        // the bottom at 2 to (width, 0) at 4. With width 100, index 1 gives -70.7.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
                x = -xMax;
                break;
            case 1:
                x = -(float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 2:
                x = 0;
                break;
            case 3:
                x = (float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 4:
                x = xMax;
                break;
        }

        return x;
    }

    /**
     * Y coordinate of a 5 point half circle formation.
     */
    public static float getSemiCircleY5(int index, float height) {
        float yMax = height;
        float y = 0;
        switch(index) {
            case 0:
            case 4:
                y = 0;
                break;
            case 1:
            case 3:
                // This uses the cosine of 45° where the other Y methods use the sine. The two are
                // equal at 45°, so with height 100 index 1 gives -70.7 and the point lies on the
                // same half circle.
                y = -(float)(Math.cos(45.0/180*PI)*yMax);
                break;
            case 2:
                y = -yMax;
                break;
        }

        return y;
    }

    /**
     * X coordinate of a 5 point circle arc formation.
     */
    public static float getPortionX5(int index, float width) {
        // Five points on a 90° arc below the center, 22.5° apart and running right to left. The
        // arc goes from 45° below the positive X axis at index 0, through straight down at 2, to
        // 45° below the negative X axis at 4. With width 100, index 0 gives 70.7 and index 1 gives
        // cos 67.5° * 100 ≈ 38.3.
        float xMax = width;
        float x = 0;
        switch(index) {
            case 0:
                x = (float)(Math.cos(45.0/180*PI)*xMax);
                break;
            case 1:
                x = (float)(Math.cos(67.5/180*PI)*xMax);
                break;
            case 2:
                x = 0;
                break;
            case 3:
                x = -(float)(Math.cos(67.5/180*PI)*xMax);
                break;
            case 4:
                x = -(float)(Math.cos(45.0/180*PI)*xMax);
                break;
        }

        return x;
    }

    /**
     * Y coordinate of a 5 point circle arc formation.
     */
    public static float getPortionY5(int index, float height) {
        // Y is negative for each index 0..4, so the arc stays below the center. With height 100,
        // indices 0 and 4 give -70.7, 1 and 3 give -92.4, and 2 gives -100. An index outside 0..4
        // gives 0.
        float yMax = height;
        float y = 0;
        switch(index) {
            case 0:
            case 4:
                y = -(float)(Math.sin(45.0/180*PI)*yMax);
                break;
            case 1:
            case 3:
                y = -(float)(Math.sin(67.5/180*PI)*yMax);
                break;
            case 2:
                y = -yMax;
                break;
        }

        return y;
    }

    /**
     * X coordinate, function of pulse index. Angles are taken as radians.
     * @param index pulse index.
     * @param width range.
     * @return X.
     */
    public static float getRandomX24(int index, float width) {
        // Keeps the case layout of getCircleX24: indices k and 12 - k share an X, and 13..23
        // negate it. The difference is that 75, 60, 45, 30 and 15 are passed straight to Math.cos
        // as radians. The values therefore differ from getCircleX24 at most indices, while 0, 6,
        // 12 and 18 still give 0, width, 0 and -width.
        float xMax = width;
        // As in getCircleX24, x starts at xMax, so an index outside 0..23 returns width instead of
        // 0.
        float x = xMax;
        switch(index) {
            case 0:
            case 12:
                x = 0;
                break;
            case 1:
            case 11:
                x = (float)(Math.cos(75)*xMax);
                break;
            case 2:
            case 10:
                x = (float)(Math.cos(60)*xMax);
                break;
            case 3:
            case 9:
                x = (float)(Math.cos(45)*xMax);
                break;
            case 4:
            case 8:
                x = (float)(Math.cos(30)*xMax);
                break;
            case 5:
            case 7:
                x = (float)(Math.cos(15)*xMax);
                break;
            case 6:
                x = xMax;
                break;
            case 13:
            case 23:
                x = -(float)(Math.cos(75)*xMax);
                break;
            case 14:
            case 22:
                x = -(float)(Math.cos(60)*xMax);
                break;
            case 15:
            case 21:
                x = -(float)(Math.cos(45)*xMax);
                break;
            case 16:
            case 20:
                x = -(float)(Math.cos(30)*xMax);
                break;
            case 17:
            case 19:
                x = -(float)(Math.cos(15)*xMax);
                break;
            case 18:
                x = -xMax;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate, function of pulse index. Angles are taken as radians.
     * @param index pulse index.
     * @param width range.
     * @return Y.
     */
    public static float getRandomY24(int index, float width) {
        // Uses the same raw radian arguments as getRandomX24, so each point (x, y) for an index in
        // 0..23 has length width, up to rounding. Only the angles differ from getCircleY24. Index
        // 0 gives width and 12 gives -width, and an out-of-range index also returns width.
        float xMax = width;
        float y = xMax;
        switch(index) {
            case 0:
                y = xMax;
                break;
            case 1:
            case 23:
                y = (float)(Math.sin(75)*xMax);
                break;
            case 2:
            case 22:
                y = (float)(Math.sin(60)*xMax);
                break;
            case 3:
            case 21:
                y = (float)(Math.sin(45)*xMax);
                break;
            case 4:
            case 20:
                y = (float)(Math.sin(30)*xMax);
                break;
            case 5:
            case 19:
                y = (float)(Math.sin(15)*xMax);
                break;
            case 6:
            case 18:
                y = 0;
                break;
            case 7:
            case 17:
                y = -(float)(Math.sin(15)*xMax);
                break;
            case 8:
            case 16:
                y = -(float)(Math.sin(30)*xMax);
                break;
            case 9:
            case 15:
                y = -(float)(Math.sin(45)*xMax);
                break;
            case 10:
            case 14:
                y = -(float)(Math.sin(60)*xMax);
                break;
            case 11:
            case 13:
                y = -(float)(Math.sin(75)*xMax);
                break;
            case 12:
                y = -xMax;
                break;
        }
        
        return y;
    }

    /**
     * X coordinate for machine gun 1.
     * @param index pulse index.
     * @param width width.
     * @return X.
     */
    public static float MachineGun1X(int index, float width) {
        // Six points spread to the right: -width, -width/2 and 0 for indices 0 to 2, then width,
        // 1.5*width and 2*width for 3 to 5. The step between 2 and 3 is a full width, while the
        // others are half a width. With width 20, index 4 gives 30. Other indices give 0.
        float x = 0;
        switch(index) {
            case 0:
                x = -width;
                break;
            case 1:
                x = -width/2;
                break;
            case 2:
                x = 0;
                break;
            case 3:
                x = width;
                break;
            case 4:
                x = 1.5f*width;
                break;
            case 5:
                x = 2*width;
                break;
        }
        
        return x;
    }

    /**
     * Y coordinate for machine gun 1.
     * @param index pulse index.
     * @param height height.
     * @return Y.
     */
    public static float MachineGun1Y(int index, float height) {
        // The local x holds the Y value: -height at 0 and 5, -2*height at 1 and 4, and -3*height
        // at 2 and 3. Paired with MachineGun1X, the six points form a V opening upward below the
        // origin. With height 10, index 4 gives -20, so the pair is (30, -20).
        float x = 0;
        switch(index) {
            case 0:
            case 5:
                x = -height;
                break;
            case 1:
            case 4:
                x = -2*height;
                break;
            case 2:
            case 3:
                x = -3*height;
                break;
        }

        return x;
    }
}
