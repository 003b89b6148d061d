// Stand-in for hjq TitleBar (com.hjq.bar), which no registry here serves.
package com.hjq.bar;

/** Told of taps on the left view, the title and the right view of a {@link TitleBar}. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
