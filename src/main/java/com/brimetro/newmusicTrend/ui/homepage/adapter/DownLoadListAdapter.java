/*
 * Lists downloaded tracks and narrows them by a search string through Android's Filterable
 * contract. setData stores the same list as both the full source (mDatas) and the current view
 * (filterDatas), but the rows on screen change only when the base adapter's setList runs, as
 * publishResults does. Each filter pass rebuilds the view from mDatas, so a narrower search never
 * works from an earlier result. Taps on the more and delete views reach listeners through the base
 * adapter's child-click registration.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean;

import java.util.ArrayList;
import java.util.List;

public class DownLoadListAdapter extends BaseQuickAdapter<NFTCDPlayerBean, BaseViewHolder> implements Filterable {

    /**
     * Source for every filter pass; it must be set through setData before filtering, or the loop
     * has no list to read.
     */
    List<NFTCDPlayerBean> mDatas;
    List<NFTCDPlayerBean> filterDatas;

    public DownLoadListAdapter() {
        super(R.layout.item_down_load_list);
        addChildClickViewIds(R.id.iv_more, R.id.tv_delete);
    }

    public void setData(List<NFTCDPlayerBean> list) {
        mDatas = list;
        filterDatas = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, NFTCDPlayerBean bean) {
        holder.setText(R.id.tv_title, bean.getMusicName());
        if (TextUtils.isEmpty(bean.getSingerName())) {
            holder.setGone(R.id.tv_singer_name, true);
        } else {
            holder.setGone(R.id.tv_singer_name, false);
            holder.setText(R.id.tv_singer_name, bean.getSingerName());
        }
        holder.setText(R.id.tv_down_size, bean.getSize());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String key = constraint.toString();
                // An empty key restores the full list by reusing the mDatas object itself, not a
                // copy.
                if (key.isEmpty()) {
                    filterDatas = mDatas;
                } else {
                    List<NFTCDPlayerBean> lFilteredList = new ArrayList<>();
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Case-sensitive substring match on the music name: the key "Love" keeps
                        // "Lovely" but drops "love song".
                        if (mDatas.get(i).getMusicName().contains(key)) {
                            lFilteredList.add(mDatas.get(i));
                        }
                    }
                    filterDatas = lFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterDatas;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterDatas = (List<NFTCDPlayerBean>) results.values;
                // setList swaps the adapter's backing data for the filtered list, so later row
                // positions refer to the filtered list.
                setList(filterDatas);
                notifyDataSetChanged();
            }
        };
    }
}
