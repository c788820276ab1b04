package com.ali;

/**
 * Stand-in for the packer's hot-fix runtime, which can't be had. The project's methods it used
 * to supply have Java bodies, so there is nothing to fix up: fixfunc does nothing.
 */
public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
