/*
 * Shows a bottom-sheet dialog of voice clips taken from a PrizeInKindBean, with a header built
 * from the given avatar URL, title, count and summary. The constructor turns the bean's parallel
 * linkedResources and duration lists into VoiceBean rows. A row tap marks that row as playing,
 * pauses PlayerManager if it is playing and hands the clip to the shared VoicePlayerHelper.
 * mPosition ties the helper's completion callback and the dismiss listener to the row last
 * started. Taps are ignored unless enable is true.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppAdapter;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInKindBean;
import com.brimetro.newmusicTrend.ui.home.bean.VoiceBean;
import com.brimetro.newmusicTrend.widget.AvatarImageTagView;
import com.brimetro.player.helper.VoicePlayerHelper;

import java.util.ArrayList;
import java.util.List;

public final class VoiceRecyclerviewDialog {

    public interface OnListener {

        void onSelected(BaseDialog dialog, List<VoiceBean> list);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private OnListener mListener;

        private final RecyclerView mRecyclerView;
        private final ImageView iv_cancel;
        private final AvatarImageTagView avatarImageTagView;
        private final TextView tv_title;
        private final VoiceAdapter mAdapter;
        /**
         * Index of the row last started; starts at 0 and is read by the completion callback and on
         * dismiss.
         */
        private int mPosition;
        /**
         * Instance from VoicePlayerHelper.getInstance, released when this dialog is dismissed.
         */
        private VoicePlayerHelper playerHelper;

        public Builder(Context context, boolean enable, String picUrl, String title, int nums, String summary, PrizeInKindBean mPrizeInKindBean) {
            super(context);
            setContentView(R.layout.voice_recyclerview_dialog);
            setAnimStyle(R.style.dialog_style_bottom_in_bottom_out);

            mRecyclerView = findViewById(R.id.rv_voice_list);
            iv_cancel = findViewById(R.id.iv_cancel);
            avatarImageTagView = findViewById(R.id.avatarImageTagView);
            tv_title = findViewById(R.id.tv_title);
            playerHelper = VoicePlayerHelper.getInstance();
            mAdapter = new VoiceAdapter(context);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            avatarImageTagView.loadPic(picUrl);
            // With title A, nums 3 and summary B, the header reads 支持《A》*3，获得B.
            tv_title.setText("支持《"+title+"》*"+nums+"，获得"+summary);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setItemAnimator(null);
            playerHelper.setMediaPlayerHelperCallBack(new VoicePlayerHelper.MediaPlayerHelperCallBack() {
                @Override
                public void onCallBack(VoicePlayerHelper.CallBackState type, VoicePlayerHelper playerHelper, Object... objects) {
                    // Only completion is handled: the row at mPosition loses its playing
                    // animation.
                    if (VoicePlayerHelper.CallBackState.COMPLETE == type) {
                        mAdapter.getData().get(mPosition).isPlay=false;
                        mAdapter.notifyItemChanged(mPosition);
                    }
                }
            });

            mAdapter.setOnItemClickListener(new VoiceAdapter.ItemClickListener() {
                @Override
                public void OnClick(int position,VoiceBean info) {
                    mPosition=position;
                    // Clears isPlay on the first linkedResources.size() rows before marking the
                    // tapped row, so only one row animates; notifyDataSetChanged then rebinds them
                    // all.
                    for (int i = 0; i < mPrizeInKindBean.linkedResources.size(); i++) {
                        mAdapter.getData().get(i).isPlay=false;
                    }
                    mAdapter.getData().get(position).isPlay=true;
                    mAdapter.notifyDataSetChanged();

                    // Pausing the main player first keeps the two players from sounding at once.
                    if (PlayerManager.getInstance().isPlaying()) {
                        PlayerManager.getInstance().pauseAudio();
                    }
                    playerHelper.play(info.linkedResources);

                }
            });
            // linkedResources and duration are read by the same index, so duration needs at least
            // as many entries as linkedResources; every row starts out not playing.
            List<VoiceBean> voiceBeans = new ArrayList<>();
            for (int i = 0; i < mPrizeInKindBean.linkedResources.size(); i++) {
                VoiceBean  info = new VoiceBean();
                info.isPlay=false;
                info.linkedResources=mPrizeInKindBean.linkedResources.get(i);
                info.duration=mPrizeInKindBean.duration.get(i).doubleValue();
                voiceBeans.add(info);
            }
            // Set before setData so rows bound from this data use it; setEnable itself triggers no
            // rebind.
            mAdapter.setEnable(enable);
            mAdapter.setData(voiceBeans);
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // The bounds check covers an empty list, where mPosition 0 has no row; the
                    // helper is released on every dismiss.
                    if (mPosition < mAdapter.getData().size()) {
                        mAdapter.getData().get(mPosition).isPlay=false;
                        mAdapter.notifyItemChanged(mPosition);
                    }
                    playerHelper.release();
                }
            });
        }

        /**
         * Inserts the clip at the top and scrolls there, shifting the positions of existing rows
         * by one.
         */
        public Builder addData(VoiceBean info) {
            mRecyclerView.scrollToPosition(0);
            mAdapter.addItem(0,info);
            mAdapter.notifyDataSetChanged();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        }

    }

    /**
     * Shows each clip's duration and play animation; is3DEnable picks the bubble background and
     * gates taps.
     */
    private static final class VoiceAdapter
            extends AppAdapter<VoiceBean> {

        public ItemClickListener itemClickListener;
        private boolean is3DEnable;

        private VoiceAdapter(Context context) {
            super(context);
        }
        public void setEnable(boolean is3DEnable) {
            this.is3DEnable=is3DEnable;
        }

        @NonNull
        @Override
        public VoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VoiceAdapter.ViewHolder();
        }

        public void setOnItemClickListener(ItemClickListener mOnItemClickLitsener){
            this.itemClickListener=mOnItemClickLitsener;
        }
        public interface ItemClickListener{
            void OnClick(int position,VoiceBean info);
        }
        private final class ViewHolder
                extends AppAdapter<VoiceBean>.ViewHolder {
            private final TextView tv_voice;
            private final AppCompatImageView iv_voice_play;
            private AnimationDrawable drawable;

            private ViewHolder() {
                super(R.layout.voice_item);
                tv_voice = findViewById(R.id.tv_voice);
                iv_voice_play = findViewById(R.id.iv_voice_play);
            }

            @Override
            public void onBindView(int position) {
                VoiceBean info = getItem(position);
                // The whole part of duration/60 and the whole remainder are shown: 75.4 gives 1
                // and 15, text 1'15''. When the first part is 0 it is left off, so 42 shows 42''.
                int seconds = (int) ((info.duration) / 60);
                int remainingSeconds = (int) ((info.duration) % 60);
                String str="";
                if (seconds==0){

                }else {
                    str=seconds+"'";
                }
                tv_voice.setText(str+remainingSeconds+"''");
                // The play icon's background must be an AnimationDrawable, since the cast throws
                // otherwise; it runs only while isPlay is true.
                drawable = (AnimationDrawable) iv_voice_play.getBackground();

                if (is3DEnable){
                    tv_voice.setBackgroundResource(R.mipmap.voice_js);
                }else {
                    tv_voice.setBackgroundResource(R.mipmap.voice_sd);
                }

                if (info.isPlay){
                    drawable.start();
                }else {
                    drawable.stop();
                }
                tv_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing while the adapter is disabled, so no playback starts.
                        if (!is3DEnable){
                            return;
                        }
                        if (itemClickListener!=null){
                            itemClickListener.OnClick(position,info);
                        }
                    }
                });
            }

        }
    }

}
