/*
 * Mutable holder for a rectangle's four edges in double precision; nothing checks that left ≤
 * right or top ≤ bottom.
 */
package ru.com.fendania.zulumobile.utils;

/**
 * A rectangle with double coordinates.
 */
public class RectD {
    public double left;
    public double top;
    public double right;
    public double bottom;

    public RectD(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
