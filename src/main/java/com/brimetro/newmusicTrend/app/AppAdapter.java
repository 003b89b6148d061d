/*
 * Keeps the rows' items in one list and tells the list view of each change: setData swaps the
 * whole list with a full refresh, while addData and addItem insert and announce only the new
 * positions.
 */
package com.brimetro.newmusicTrend.app;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items, for the app's BaseAdapter rows.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    protected final LayoutInflater mInflater;
    private List<T> mDataSet;

    public AppAdapter(@NonNull Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With no list yet the adapter reports zero rows, so the view can bind before setData is
        // called.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /** Replaces the items and redraws the list. */
    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    /** Appends the items. */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // When the current list is missing or empty, the given list itself is taken over and every
        // row is refreshed.
        if (mDataSet == null || mDataSet.isEmpty()) {
            setData(data);
            return;
        }
        // The insert notice starts at the old size, so 5 rows plus 3 new ones reports positions 5
        // to 7.
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void addItem(int position, T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        // A position at or past the end appends instead: with 3 items, position 7 lands at index
        // 3, and 3 is the position reported.
        if (position < mDataSet.size()) {
            mDataSet.add(position, item);
        } else {
            mDataSet.add(item);
            position = mDataSet.size() - 1;
        }
        notifyItemInserted(position);
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    /**
     * A row whose views come from a view binding, kept in mBD.
     */
    public abstract class ViewBindHolder<VB extends ViewBinding> extends ViewHolder {

        protected final VB mBD;

        public ViewBindHolder(VB binding) {
            super(binding.getRoot());
            mBD = binding;
        }
    }
}
