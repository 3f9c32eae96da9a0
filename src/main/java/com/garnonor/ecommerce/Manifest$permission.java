/*
 * Holds the app-specific permission name used for receiving MiPush messages.
 */
package com.garnonor.ecommerce;

public final class Manifest$permission
{

    public static final String MIPUSH_RECEIVE = "com.garnonor.ecommerce.permission.MIPUSH_RECEIVE";

}
