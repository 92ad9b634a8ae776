/*
 * Holds x/y coordinates and window layout parameters; the manager and layout fields are static, so
 * every instance shares them.
 */
package com.belbezo.callscreen.dialer.speed_dial;

import android.view.ViewGroup;
import android.view.WindowManager;

public final class FragmentSpeedDial {
    public float x;
    public float y;

    public WindowManager.LayoutParams params;
    public static WindowManager windowManager;
    public static ViewGroup windowLayout;
}
