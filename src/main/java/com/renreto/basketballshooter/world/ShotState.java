/*
 * Shared aim data: AimController writes angle and power, and Trail reads them.
 */
package com.renreto.basketballshooter.world;

public class ShotState {
    public float power = 5;
    public float angle = 0;
    public boolean aiming = false;
    public boolean released = false;
}
