/*
 * Presents the images of a prize entry, passed in the intent, as two linked views: a horizontal
 * thumbnail strip and a full-size ViewPager2 pager. initData builds one PortrayBean list from the
 * prize's resource strings and feeds it to both views. A selection in either view marks that item
 * as the only selected one, moves the other view and records the index in mPosition. When the
 * isEnable extra is true, the download button fetches the resource at mPosition to a file and
 * passes the decoded bitmap on for saving; otherwise the button is hidden and pages show a caption
 * behind a blur overlay.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityPortraitListBinding;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.manager.DownloadManager;
import com.brimetro.newmusicTrend.ui.home.adapter.PortraitAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.PortrayBean;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;
import com.brimetro.newmusicTrend.utils.ImgDownUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

public class PortraitListActivity extends AppActivity<ActivityPortraitListBinding> {
    /**
     * Page data shared by the strip and the pager; its order matches
     * prizeInKindBean.linkedResources, which lets mPosition index either list.
     */
    private List<PortrayBean> strings = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private PortraitAdapter portraitAdapter;
    private boolean isEnable = false;
    private PrizeInKindBean prizeInKindBean;
    private String musicName;
    /**
     * Index of the selected image, updated by both strip clicks and pager swipes; starts at 0 to
     * match the first item being preselected.
     */
    private int mPosition = 0;

    @Override
    protected ActivityPortraitListBinding getViewBind() {
        return ActivityPortraitListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        isEnable = getIntent().getBooleanExtra("isEnable", false);
        musicName = getIntent().getStringExtra("musicName");
        prizeInKindBean = (PrizeInKindBean) getIntent().getSerializableExtra("prizeInKindBean");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PortraitListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBD.recyclerView.setLayoutManager(linearLayoutManager);
        portraitAdapter = new PortraitAdapter(PortraitListActivity.this);
        mBD.recyclerView.setAdapter(portraitAdapter);

        if (!isEnable) mBD.icXz.setVisibility(View.GONE);//隐藏下载按钮

        portraitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPosition = position;
                // Clears every flag before setting the clicked one, so at most one thumbnail is
                // highlighted.
                for (int i = 0; i < portraitAdapter.getData().size(); i++) {
                    portraitAdapter.getData().get(i).isEnable = false;
                }
                // Moving the pager afterwards fires onPageSelected when the page differs, which
                // repeats this same selection; clicking the current page leaves the pager where it
                // is.
                portraitAdapter.getData().get(position).isEnable = true;
                portraitAdapter.notifyDataSetChanged();
                //Viewpager2页面跟着移动
                mBD.viewpager2.setCurrentItem(position);
            }
        });

        //viewpager的滑动事件
        mBD.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPosition = position;
                for (int i = 0; i < portraitAdapter.getData().size(); i++) {
                    portraitAdapter.getData().get(i).isEnable = false;
                }
                portraitAdapter.getData().get(position).isEnable = true;
                // Keeps the selected thumbnail on screen when the user swipes the pager.
                mBD.recyclerView.scrollToPosition(position);
                portraitAdapter.notifyDataSetChanged();
            }
        });

        setOnClickListener(R.id.iv_close, R.id.ic_xz);
    }

    @Override
    protected void initData() {
        // Requires the intent to carry prizeInKindBean and uses the portraitAdapter created in
        // initView; each resource string becomes one unselected item.
        for (String resource : prizeInKindBean.linkedResources) {
            PortrayBean portrayBean = new PortrayBean();
            portrayBean.linkedResources = resource;
            portrayBean.isEnable = false;
            strings.add(portrayBean);
        }

        // Preselects the first image; with an empty resource list get(0) throws
        // IndexOutOfBoundsException, so at least one resource is expected.
        strings.get(0).isEnable = true;
        portraitAdapter.setList(strings);

        viewPagerAdapter = new ViewPagerAdapter(PortraitListActivity.this, strings);
        mBD.viewpager2.setAdapter(viewPagerAdapter);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.ic_xz) {
            // The button is already hidden when isEnable is false, and this check also blocks the
            // click; mPosition picks the resource currently shown in the pager.
            if (isEnable) {
                downLoadPic(prizeInKindBean.linkedResources.get(mPosition));
            }
        }
    }

    public void downLoadPic(String url) {
        // Names the file by the current time in milliseconds under the app's external files
        // directory, as po<millis>.jpg, so downloads started in different milliseconds do not
        // overwrite each other.
        String imagePath = new File(PathUtils.getExternalAppFilesPath() + "/po" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        new DownloadManager().execute(url,
                imagePath,
                new DownloadManager.Callback() {
                    @Override
                    public void onSuccess() {
                        // Only success is handled; the downloaded file is read back into a bitmap
                        // and handed to the same save routine BlockchainShareActivity uses.
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        ImgDownUtils.INSTANCE.saveImage(bitmap,PortraitListActivity.this.getActivity(),false);
                    }
                });
    }

    /**
     * An inner class rather than a static one, so bound pages can read musicName, prizeInKindBean
     * and isEnable from the activity; it keeps the list reference it was given.
     */
    public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {
        private Context mContext;
        private List<PortrayBean> colors;

        ViewPagerAdapter(Context context, List<PortrayBean> strings) {
            mContext = context;
            colors = strings;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_portrait_viewpager, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            GlideUtils.loadPicToImageView(mContext, colors.get(position).linkedResources, holder.iv_cover);
            // Every page gets the same caption, e.g. musicName "A", num 3 and typeName "B" give
            // 支持《A》*3，获得B.
            holder.tv_js.setText("支持《" + musicName + "》*" + prizeInKindBean.num + "，获得" + prizeInKindBean.typeName);

            // Mirrors the certificate card: with isEnable true the blur overlay and caption are
            // hidden, otherwise both are shown.
            if (isEnable) {
                holder.shape_1.setVisibility(View.GONE);
                holder.tv_js.setVisibility(View.GONE);
            } else {
                holder.shape_1.setVisibility(View.VISIBLE);
                holder.tv_js.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ShapeableImageView iv_cover;
            ShapeBlurView shape_1;
            TextView tv_js;

            public ViewHolder(View view) {
                super(view);
                iv_cover = view.findViewById(R.id.iv_cover);
                shape_1 = view.findViewById(R.id.shape_1);
                tv_js = view.findViewById(R.id.tv_js);
            }
        }

    }

}
