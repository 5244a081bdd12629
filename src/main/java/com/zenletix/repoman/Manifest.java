/*
 * Declares the app's map-receiving permission name as a string constant.
 */
package com.zenletix.repoman;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.zenletix.repoman.permission.MAPS_RECEIVE";
    }
}
