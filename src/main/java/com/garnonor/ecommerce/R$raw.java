/*
 * Int ids for three raw resources: 2131099648 is 0x7f060000, type byte 0x06, entries 0–2.
 */
package com.garnonor.ecommerce;

public final class R$raw {
    public static final int aliwx_itemmatch = 2131099648;
    public static final int aliwx_play_completed = 2131099649;
    public static final int aliwx_sent = 2131099650;
}
