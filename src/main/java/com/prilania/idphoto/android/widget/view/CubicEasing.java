/*
 * Cubic easing: easeOut slows down as it nears begin + change, and easeInOut speeds up for the
 * first half of duration and slows down for the second half.
 */
package com.prilania.idphoto.android.widget.view;

public class CubicEasing implements Easing {
    @Override
    public double easeOut(double timer, double begin, double change, double duration) {
        return change * ((timer = timer / duration - 1) * timer * timer + 1) + begin;
    }

    @Override
    public double easeInOut(double timer, double begin, double change, double duration) {
        // Time is rescaled to the range 0 to 2, and values below 1 fall in the speeding-up half;
        // for example, timer = duration/4 gives t = 0.5 and a result of change/16 + begin.
        if ((timer /= duration / 2) < 1) {
            return change / 2 * timer * timer * timer + begin;
        }
        return change / 2 * ((timer -= 2) * timer * timer + 2) + begin;
    }
}
