/*
 * Callback pair for when a fast-scroll drag starts and when it stops.
 */
package com.simplecityapps.recyclerview_fastscroll.interfaces;

public interface OnFastScrollStateChangeListener {

    void onFastScrollStart();

    void onFastScrollStop();

}
