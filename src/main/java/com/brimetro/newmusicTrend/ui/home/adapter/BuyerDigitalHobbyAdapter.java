package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.hjq.base.BaseAdapter;
import com.brimetro.newmusicTrend.app.AppAdapter;
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.databinding.ItemBuyerDigitalHobbyBinding;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

import java.util.ArrayList;

/**
 * The perks (周边) of one album in a horizontal strip: each row its thumbnail and the number of
 * items it holds. The layout in resId must hold the views of ItemBuyerDigitalHobbyBinding.
 */
public class BuyerDigitalHobbyAdapter extends AppAdapter<DigitalCDBean> {

    private final int resId;

    public BuyerDigitalHobbyAdapter(@NonNull Context context, @LayoutRes int resId) {
        super(context);
        this.resId = resId;
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HobbyViewHolder(ItemBuyerDigitalHobbyBinding.bind(mInflater.inflate(resId, parent, false)));
    }

    /** Empties the strip before a reload. */
    public void clearData() {
        setData(new ArrayList<>());
    }

    private final class HobbyViewHolder extends ViewBindHolder<ItemBuyerDigitalHobbyBinding> {

        HobbyViewHolder(ItemBuyerDigitalHobbyBinding binding) {
            super(binding);
        }

        @Override
        public void onBindView(int position) {
            DigitalCDBean item = getItem(position);
            GlideUtils.loadPicToImageView(getContext(), item.getDigitalThumbnailUrl(), mBD.coverIV);
            int count = item.getDigitalListDetails() == null ? 0 : item.getDigitalListDetails().size();
            mBD.tvCount.setText(String.valueOf(count));
        }
    }
}
