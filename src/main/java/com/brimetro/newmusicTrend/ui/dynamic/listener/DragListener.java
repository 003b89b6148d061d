/*
 * Callbacks that report drag start or end and whether deletion is active.
 */
package com.brimetro.newmusicTrend.ui.dynamic.listener;

public interface DragListener {

    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
