/*
 * Shows a prize's videos as full-screen pages in a ViewPager2, with a horizontal thumbnail strip
 * that stays in step with the pager. The intent extras read in initView fill the strip and the
 * pager in initData, and both share one list of PortrayBean entries whose isEnable flag marks the
 * selected item. A strip tap moves the pager, and a page change highlights and scrolls the strip.
 * When the activity-level isEnable extra is true, the download button saves the current video to
 * app storage and then copies it into the system video gallery.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityPortraitListBinding;
import com.brimetro.newmusicTrend.manager.DownloadManager;
import com.brimetro.newmusicTrend.ui.home.adapter.PortraitAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.PortrayBean;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;
import com.brimetro.newmusicTrend.utils.MyJzvdStd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.center.blurview.ShapeBlurView;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述:竖版视频列表
 */
public class PortraitVideoListActivity extends AppActivity<ActivityPortraitListBinding> {

    /**
     * Built once in initData and handed to the page adapter by reference, so both views index the
     * same entries.
     */
    List<PortrayBean> strings = new ArrayList<>();
    private PortraitAdapter portraitAdapter;
    private String musicName;
    private PrizeInKindBean prizeInKindBean;
    /**
     * Comes from the intent and gates both the download button and the overlay on each page. It is
     * separate from the per-item PortrayBean.isEnable selection flag.
     */
    private boolean isEnable = false;
    /**
     * Index of the selected video. The download button uses it to pick the link from
     * prizeInKindBean.videoLink, which has the same order as the pages.
     */
    private int mPosition = 0;

    @Override
    protected ActivityPortraitListBinding getViewBind() {
        return ActivityPortraitListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        musicName = getIntent().getStringExtra("musicName");
        isEnable = getIntent().getBooleanExtra("isEnable", false);
        prizeInKindBean = (PrizeInKindBean) getIntent().getSerializableExtra("prizeInKindBean");
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBD.recyclerView.setLayoutManager(lm);
        portraitAdapter = new PortraitAdapter(this);
        mBD.recyclerView.setAdapter(portraitAdapter);
        // Without the download right the button is removed, so onClick never sees ic_xz in that
        // case.
        if (!isEnable) {
            mBD.icXz.setVisibility(View.GONE);
        }
        portraitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPosition = position;
                // Clears every flag first so that exactly one thumbnail is marked after the tap.
                for (int i = 0; i < portraitAdapter.getData().size(); i++) {
                    portraitAdapter.getData().get(i).isEnable = false;
                }
                portraitAdapter.getData().get(position).isEnable = true;
                portraitAdapter.notifyDataSetChanged();
                // Moving the pager also fires onPageSelected, which repeats the selection and
                // scrolls the strip to the same position.
                mBD.viewpager2.setCurrentItem(position);

            }
        });
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPosition = position;
                for (int i = 0; i < portraitAdapter.getData().size(); i++) {
                    portraitAdapter.getData().get(i).isEnable = false;
                }
                portraitAdapter.getData().get(position).isEnable = true;
                // Keeps the highlighted thumbnail visible when the user swipes to a page whose
                // thumbnail is off-screen.
                mBD.recyclerView.scrollToPosition(position);
                portraitAdapter.notifyDataSetChanged();
            }
        };
        mBD.viewpager2.registerOnPageChangeCallback(pageChangeCallback);
        setOnClickListener(R.id.iv_close, R.id.ic_xz);
    }

    @Override
    protected void initData() {
        // Pairs the two lists by index, so linkedResources must hold at least as many entries as
        // videoLink. For example, two links give entries 0 and 1, each with its cover and video.
        for (int i = 0; i < prizeInKindBean.videoLink.size(); i++) {
            PortrayBean portrayBean = new PortrayBean();
            portrayBean.linkedResources = prizeInKindBean.linkedResources.get(i);
            portrayBean.videoLink = prizeInKindBean.videoLink.get(i);
            portrayBean.isEnable = false;
            strings.add(portrayBean);
        }
        // Selects the first video to match the pager's starting page. This assumes at least one
        // video, because get(0) on an empty list throws.
        strings.get(0).isEnable = true;
        portraitAdapter.setList(strings);
        viewPagerAdapter = new ViewPagerAdapter(this, strings);
        mBD.viewpager2.setAdapter(viewPagerAdapter);
    }

    private ViewPagerAdapter viewPagerAdapter;

    public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {
        private Context mContext;
        private List<PortrayBean> colors;

        ViewPagerAdapter(Context mContext, List<PortrayBean> colors) {
            this.mContext = mContext;
            this.colors = colors;
        }

        @Override
        public ViewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewPagerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_portrait_video, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewPagerAdapter.ViewHolder holder, int position) {
            // Builds the caption from the music name, the prize count and the prize type. For
            // example, num 3 gives "支持《name》*3，获得type".
            holder.tv_js.setText("支持《" + musicName + "》*" + prizeInKindBean.num + "，获得" + prizeInKindBean.typeName);
            // Users with download rights see the video unobscured. Others get the blur overlay and
            // caption, and the empty click listener makes the overlay swallow taps so they do not
            // reach the player underneath.
            if (isEnable) {
                holder.shape_1.setVisibility(View.GONE);
                holder.tv_js.setVisibility(View.GONE);
            } else {
                holder.shape_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.shape_1.setVisibility(View.VISIBLE);
                holder.tv_js.setVisibility(View.VISIBLE);
            }
            holder.jzvdStd.setUp(colors.get(position).videoLink, "");
            // Holders are recycled, so a cover still loading for an earlier position is cancelled
            // here. Otherwise it could finish later and replace this position's poster.
            if (holder.coverTarget != null) {
                Glide.with(mContext).clear(holder.coverTarget);
            }
            holder.coverTarget = Glide.with(mContext).asDrawable()
                    .load(colors.get(position).linkedResources)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                            // The loaded cover becomes the player's poster, which is shown until
                            // playback starts.
                            holder.jzvdStd.posterImageView.setImageDrawable(resource);
                        }
                    });

        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ShapeBlurView shape_1;
            MyJzvdStd jzvdStd;
            TextView tv_js;
            /**
             * Remembers this holder's pending cover load so the next bind can cancel it.
             */
            SimpleTarget<Drawable> coverTarget;

            public ViewHolder(View itemView) {
                super(itemView);
                shape_1 = itemView.findViewById(R.id.shape_1);
                tv_js = itemView.findViewById(R.id.tv_js);
                jzvdStd = itemView.findViewById(R.id.jz_video);
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ic_xz:
                // Checks the right again, as a second guard besides hiding the button.
                if (isEnable) {
                    downLoadPic(prizeInKindBean.videoLink.get(mPosition));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the video player consume the back press first, for example to leave full-screen,
        // before the activity closes.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground, so no video keeps
        // playing in the background.
        Jzvd.releaseAllVideos();
    }


    public void downLoadPic(String url) {
        // The current time in milliseconds in the name keeps repeated downloads from overwriting
        // one another.
        File saveFile =
                new File(PathUtils.getExternalAppFilesPath() + "/video" + System.currentTimeMillis() + ".mp4");
        String path = saveFile.getAbsolutePath();
        DownloadManager downloadManager = new DownloadManager();
        downloadManager.execute(url, path, new DownloadManager.Callback() {
            @Override
            public void onSuccess() {
                ToastUtils.show("保存成功，请到相册查看");
                // The gallery copy runs only after a successful download, because it reads the
                // finished file from saveFile.
                videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(PortraitVideoListActivity.this, saveFile);
            }
        });
    }

    /**
     * Registers the file with MediaStore and copies its bytes into the new entry. On Android Q and
     * later the entry is written while pending and published at the end.
     */
    public static void videoSaveToNotifyGalleryToRefreshWhenVersionGreaterQ(Context context, File file) {
        ContentValues contentValues = new ContentValues();
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, MediaStore places the file under Movies/Folder by relative path instead
            // of the absolute file path.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Folder");
            contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds. For example, 5250 ms
            // gives DATE_ADDED 5.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            // A pending entry stays hidden from other apps until IS_PENDING is reset to 0 after
            // the copy.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri external = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            uri = context.getContentResolver().insert(external, contentValues);
        } else {
            contentValues.put(MediaStore.MediaColumns.TITLE, file.getName());
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            // Before Q the entry goes into the shared external video collection and keeps the app
            // file's path in DATA.
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        // try-with-resources closes all three handles, including when the copy fails partway.
        try (ParcelFileDescriptor pdf = context.getContentResolver().openFileDescriptor(uri, "w");
             FileOutputStream fos = new FileOutputStream(pdf.getFileDescriptor());
             FileInputStream fis = new FileInputStream(file)) {
            // Copies in 8 KB chunks, and each write uses only the len bytes that the last read
            // returned.
            byte[] buf = new byte[8192];
            int len = 0;

            //Copy files to external (gallery)
            while ((len = fis.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy leaves no entry behind in the gallery.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            ToastUtils.show("保存失败");
            // Returning here skips the publishing step, since the entry has already been deleted.
            return;
        }

        // Clearing IS_PENDING makes the finished video visible in the gallery. Only Q and later
        // used the pending flag, so older versions need no update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, contentValues, null, null);
        }

    }
}
