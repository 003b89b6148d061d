// Stand-in for hongyang's base-rvadapter (com.zhy.adapter), which no registry here serves.
package com.zhy.adapter.recyclerview.base;

/** One kind of item of a MultiItemTypeAdapter: its layout, which items it shows, and how it binds them. */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
