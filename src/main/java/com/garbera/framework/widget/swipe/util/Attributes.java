package com.garbera.framework.widget.swipe.util;

public class Attributes {

    /**
     * Single: opening one row closes the others. Multiple: rows open and close on their own.
     */
    public enum Mode {
        Single, Multiple
    }
}
