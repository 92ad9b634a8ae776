/*
 * Holds two fixed int arrays, named for the SlideToActView and SwitchButton views, with 21 and 20
 * entries, each listed in ascending order.
 */
package com.belbezo.callscreen.dialer;

public abstract class R$styleable {
    /**
     * Entries are reached by index, so inserting or moving one shifts every later index.
     */
    public static final int[] SlideToActView = {2130968632, 2130968634, 2130968638, 2130968701, 2130968711, 2130968712, 2130968713, 2130968726, 2130969165, 2130969185, 2130969497, 2130969567, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969702, 2130969767, 2130969832, 2130969833};
    public static final int[] SwitchButton = {2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591};
}
