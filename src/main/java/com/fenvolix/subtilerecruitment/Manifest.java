/*
 * Holds the full name of the app's custom JPush message permission as a string constant.
 */
package com.fenvolix.subtilerecruitment;

public final class Manifest
{
    public static final class permission
    {
        public static final String JPUSH_MESSAGE="com.fenvolix.subtilerecruitment.permission.JPUSH_MESSAGE";
    }
}
