/*
 * Lets the Universal Tween Engine animate libGDX sprites: getValues reads the properties picked by
 * an integer tween type into an array and returns how many it filled, and setValues writes
 * interpolated values back the same way. Types 1 to 8 cover position, center, scale, rotation,
 * alpha, RGB, Y alone and X alone.
 */
package com.renreto.basketballshooter.input;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

import aurelienribon.tweenengine.TweenAccessor;

public class SpriteAccessor implements TweenAccessor<Sprite> {

    @Override
	public int getValues (Sprite target, int tweenType, float[] returnValues) {
        // The returned count must match the number of values setValues reads for the same type,
        // and returnValues must hold at least three floats for type 6.
        switch (tweenType) {
        case 1: returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;

        // Type 2 works on the center: half of getWidth() and getHeight() is added here and subtracted again in
        // the setter.
        case 2: returnValues[0] = target.getX()+target.getWidth()/2;
                returnValues[1] = target.getY()+target.getHeight()/2;
                return 2;

        case 3: returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;

        case 4:
            returnValues[0] = target.getRotation();
            return 1;

        // Types 5 and 6 split the color, 5 carrying only a and 6 only r, g and b, so they never
        // overwrite each other.
        case 5:
            returnValues[0] = target.getColor().a;
            return 1;

        case 6:
            returnValues[0] = target.getColor().r;
            returnValues[1] = target.getColor().g;
            returnValues[2] = target.getColor().b;
            return 3;
        case 7:
            returnValues[0] = target.getY();
            return 1;
        case 8:
            returnValues[0] = target.getX();
            return 1;


        // Unknown types return -1, and setValues ignores them.
        default: return -1;
        }
    }

    @Override
	public void setValues (Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
        case 1: target.setPosition(newValues[0], newValues[1]); break;
        // Inverse of getValues type 2: a 20-wide sprite tweened to center x 50 is placed at x 40.
        case 2: target.setPosition(newValues[0]-target.getWidth()/2, newValues[1]-target.getHeight()/2); break;
        case 3: target.setScale(newValues[0], newValues[1]); break;
        case 4:	target.setRotation(newValues[0]); break;
        case 5:
            Color color = target.getColor();
            // Only alpha changes; the sprite's current r, g and b are kept.
            color.set(color.r, color.g, color.b, newValues[0]);
            target.setColor(color);
            break;
        case 6:
            color = target.getColor();
            color.set(newValues[0], newValues[1], newValues[2], color.a);
            target.setColor(color);
            break;
        case 7:
            target.setY(newValues[0]);
            break;
        case 8:
            target.setX(newValues[0]);
            break;



        default: break;
        }
    }

}
