/*
 * Meant to be passed to an ItemTouchHelper attached to the list. Only vertical dragging is
 * allowed. Each onMove call swaps the two positions in the adapter data, and in the separate list
 * when it is a different object. It then animates the move and reports true to the optional
 * listener.
 */
package com.brimetro.newmusicTrend.ui.home.weight;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the rows of a BaseQuickAdapter. A move swaps the rows in the adapter data and in
 * the backing list, and tells the listener that the order has changed.
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    private final BaseQuickAdapter<?, ?> adapter;
    private final List<?> list;
    /**
     * Optional. When null, moves happen with no notification.
     */
    private OnIsChange onIsChange;

    public MyItemTouchHelper(BaseQuickAdapter<?, ?> adapter, List<?> list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void setOnListChange(OnIsChange onIsChange) {
        this.onIsChange = onIsChange;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag is up or down only. Swipe flags are 0, so swiping is disabled.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder that is pending or removed reports -1. The move is refused and nothing is
        // swapped.
        if (from < 0 || to < 0) {
            return false;
        }
        // A long drag arrives as several calls. For example, 0→1 and then 1→2 together carry a row
        // from 0 to 2.
        Collections.swap(adapter.getData(), from, to);
        // If list is the adapter's own data, a second swap would undo the first, so it is skipped.
        // The size checks skip it when list is shorter than the positions.
        if (list != adapter.getData() && from < list.size() && to < list.size()) {
            Collections.swap(list, from, to);
        }
        // Moves the row on screen without rebinding it.
        adapter.notifyItemMoved(from, to);
        if (onIsChange != null) {
            // The value passed is true on every move.
            onIsChange.change(true);
        }
        // Returning true tells ItemTouchHelper the move was accepted, so dragging continues from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public interface OnIsChange {
        void change(boolean isChange);
    }
}
