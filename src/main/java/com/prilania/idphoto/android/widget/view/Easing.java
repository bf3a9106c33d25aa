/*
 * Easing curves map a timer within duration to a value that moves from begin toward begin +
 * change.
 */
package com.prilania.idphoto.android.widget.view;

public interface Easing {
    double easeOut(double timer, double begin, double change, double duration);

    double easeInOut(double timer, double begin, double change, double duration);
}
