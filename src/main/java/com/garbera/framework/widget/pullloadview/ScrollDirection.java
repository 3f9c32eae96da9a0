package com.garbera.framework.widget.pullloadview;

/**
 * Which way the list last moved: UP toward its end, DOWN toward its start.
 */
public enum ScrollDirection {
    SAME, UP, DOWN
}
