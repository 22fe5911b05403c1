package com.renreto.basketballshooter.input;

import com.badlogic.gdx.graphics.g2d.k;

import f.a.a.u.b_2;

public class SpriteAccessor implements d.a.e_2<k> {

    @Override
	public int a (k target, int tweenType, float[] returnValues) {
        switch (tweenType) {
        case 1: returnValues[0] = target.A();
                returnValues[1] = target.B();
                return 2;

        // Type 2 works on the center: half of z() and s() is added here and subtracted again in
        // the setter.
        case 2: returnValues[0] = target.A()+target.z()/2;
                returnValues[1] = target.B()+target.s()/2;
                return 2;

        case 3: returnValues[0] = target.w();
                returnValues[1] = target.x();
                return 2;

        case 4:
            returnValues[0] = target.v();
            return 1;

        // Types 5 and 6 split the color, 5 carrying only M and 6 only J, K and L, so they never
        // overwrite each other.
        case 5:
            returnValues[0] = target.r().M;
            return 1;

        case 6:
            returnValues[0] = target.r().J;
            returnValues[1] = target.r().K;
            returnValues[2] = target.r().L;
            return 3;
        case 7:
            returnValues[0] = target.B();
            return 1;
        case 8:
            returnValues[0] = target.A();
            return 1;


        default: return -1;
        }
    }

    @Override
	public void b (k target, int tweenType, float[] newValues) {
        switch (tweenType) {
        case 1: target.L(newValues[0], newValues[1]); break;
        case 2: target.L(newValues[0]-target.z()/2, newValues[1]-target.s()/2); break;
        case 3: target.O(newValues[0], newValues[1]); break;
        case 4:	target.M(newValues[0]); break;
        case 5:
            b_2 color = target.r();
            color.e(color.J, color.K, color.L, newValues[0]);
            target.I(color);
            break;
        case 6:
            color = target.r();
            color.e(newValues[0], newValues[1], newValues[2], color.M);
            target.I(color);
            break;
        case 7:
            target.R(newValues[0]);
            break;
        case 8:
            target.Q(newValues[0]);
            break;



        // Unknown types are ignored.
        default: break;
        }
    }

}
