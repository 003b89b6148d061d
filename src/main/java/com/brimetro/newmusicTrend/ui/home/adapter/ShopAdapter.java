/*
 * Lists shop products, showing the title, minimum price, first header image and fan-exclusive
 * label. Each row also holds a nested RecyclerView of selling-point tags laid out by
 * FlowLayoutManager and filled by the inner ShopTabAdapter.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.idol.SpuListBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.home.weight.flowLayout.FlowLayoutManager;
import com.brimetro.newmusicTrend.utils.OtherUtilsKt;

import java.util.Arrays;
import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<SpuListBean.RecordsBean, BaseViewHolder> {
    private Context mContext;

    public ShopAdapter(Context context) {
        super(R.layout.item_home_shop);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpuListBean.RecordsBean bean) {
        ShapeableImageView shapeableImageView = holder.findView(R.id.iv_cover);

        holder.setText(R.id.tv_title, bean.title);
        // For the cover URL below, a headImgs value of ["a.jpg","b.jpg"] loses its brackets,
        // splits on commas into two quoted entries, and the first has its quotes stripped to give
        // a.jpg.
        holder.setText(R.id.tv_price, OtherUtilsKt.getPrice(bean.minPrice));
        // headImgs is a JSON-like array string; the first entry is used as cover
        GlideUtils.loadPicToImageView(mContext, Arrays.asList(bean.headImgs.replace("[", "").replace("]", "").split(",")).get(0).replace("\"", ""), shapeableImageView);

        holder.setText(R.id.tv_zx, bean.idolName + "粉丝专享");

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and tag adapter are created on every bind, so a recycled row never
        // shows the tags of the product it held before.
        recyclerView.setLayoutManager(new FlowLayoutManager());
        ShopTabAdapter shopTabAdapter = new ShopTabAdapter(getContext());
        recyclerView.setAdapter(shopTabAdapter);
        // When sellingPointLabel is null, the fresh tag adapter stays empty; otherwise "a;b"
        // becomes the two tags a and b.
        if (bean.sellingPointLabel != null) {
            List<String> sellingPointLabelList = Arrays.asList(bean.sellingPointLabel.split(";"));
            shopTabAdapter.setList(sellingPointLabelList);
        }
    }

    /**
     * Binds each tag string to tv_zz in item_shop_tab.
     */
    public class ShopTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ShopTabAdapter(Context context) {
            super(R.layout.item_shop_tab);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.tv_zz, s);
        }
    }
}
