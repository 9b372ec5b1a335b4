/*
 * Exposes one permission name as a string constant, grouped in a nested class.
 */
package com.lorbeto.pdlapps.cwc2015live;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorbeto.pdlapps.cwc2015live.screens.permission.C2D_MESSAGE";
    }
}
