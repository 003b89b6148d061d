/*
 * Builds a bottom-sheet dialog that lists the player's album tracks, starting from PlayerManager's
 * list and growing page by page through a load-more callback. The Builder inflates a half-screen
 * layout and wires a recycler view to an inner adapter. The adapter highlights the row at the
 * manager's album index. Load-more events go to an outside listener, which answers with addData
 * and then loadMoreComplete or loadMoreFinish. Tapping a row plays that position and redraws the
 * list. A click listener switches the repeat mode and updates its icon and label, after the
 * SingleClick aspect's shared last-click state has filtered out repeated clicks.
 */
package com.brimetro.newmusicTrend.ui.player.mini_helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;
import com.brimetro.newmusicTrend.http.glide.GlideApp;
import com.brimetro.newmusicTrend.player.PlayerAlbum;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.newmusicTrend.ui.dialog.CopyDialog;
import com.brimetro.player.PlayingInfoManager;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

public class PlayerListDialog2 {

    public static final int TYPE_STYLE_DEFAULT = 0;
    public static final int TYPE_STYLE_PLAYER = 1;

    /**
     * 播放器列表
     */
    public static final class Builder
            extends BaseDialog.Builder<CopyDialog.Builder> {
        private final int typeStyle;
        /**
         * Backing list handed to the adapter; it has to be filled before PlayListAdapter2 is
         * built, because that constructor reads it.
         */
        private List<PlayerAlbum.TestMusic> mList;
        private PlayListAdapter2 playListAdapter;
        /**
         * Repeat-mode button, left package-visible so RepeatModeClickListener can swap its icon.
         */
        ImageView ivClearPlayList;
        private RecyclerView recyclerView;

        /**
         * Set through setOnLoadMoreListener and may stay null, in which case load-more events are
         * ignored.
         */
        private OnListLoadMoreListener onListLoadMoreListener;

        public interface OnListLoadMoreListener {
            void listLoadMoreListener();
        }

        /**
         * Sets up the whole dialog in one pass: list data, layout, mode display, listeners,
         * adapter and the first scroll to the playing track.
         */
        public Builder(Context context, int typeStyle) {
            super(context);

            setBackgroundDimEnabled(true);

            this.typeStyle = typeStyle;
            // Filled here, ahead of the adapter construction below, since PlayListAdapter2 passes
            // mList to its superclass.
            mList = new ArrayList<>();
            mList.addAll(PlayerManager.getInstance().getAlbumMusics());

            int screenHeight = ScreenUtils.getScreenHeight();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.play_list_dialog, null, false);
            // Fixes the sheet at half the screen height, e.g. 1000 px tall on a 2000 px screen;
            // integer division drops an odd pixel.
            dialogView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2));
            setContentView(dialogView);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            TextView tvPlayNum = findViewById(R.id.tv_play_num);
            ivClearPlayList = findViewById(R.id.iv_clear_play_list);
            recyclerView = findViewById(R.id.recycler_view);

            playListAdapter = new PlayListAdapter2();
            // The label reflects the mode when the dialog is built; any mode other than
            // SINGLE_CYCLE shows the order-play text.
            if (PlayerManager.getInstance().getRepeatMode() == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
                tvPlayNum.setText("单曲播放");

            } else {
                tvPlayNum.setText("顺序播放");
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds a 5 dp gap below every row.
                    outRect.bottom = SizeUtils.dp2px(5);
                }
            });
            // The listener keeps the label view so it can rewrite it together with the icon on
            // each accepted click.
            ivClearPlayList.setOnClickListener(new RepeatModeClickListener(this, tvPlayNum));


            // The icon test checks LIST_CYCLE while the label test checks SINGLE_CYCLE, so a mode
            // matching neither gets the single-play icon with the order-play label.
            if (PlayerManager.getInstance().getRepeatMode() == PlayingInfoManager.RepeatMode.LIST_CYCLE) {
                ivClearPlayList.setImageResource(R.drawable.ic_music_play_order);
            } else {
                ivClearPlayList.setImageResource(R.drawable.ic_music_play_single);
            }

            playListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Does nothing until setOnLoadMoreListener has been called, so paging depends
                    // on that registration.
                    if (onListLoadMoreListener != null) {
                        onListLoadMoreListener.listLoadMoreListener();
                    }
                }
            });

            playListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The adapter position goes straight to the player as the album index, so list
                    // order has to match the manager's album order; the full refresh then re-runs
                    // convert so the highlight is recomputed.
                    PlayerManager.getInstance().playAudio(position);
                    playListAdapter.notifyDataSetChanged();

                }
            });

            recyclerView.setAdapter(playListAdapter);
            // Opens the list scrolled to the track at the manager's current album index.
            recyclerView.scrollToPosition(PlayerManager.getInstance().getAlbumIndex());
        }

        /**
         * Appends a page of tracks after the existing rows; follow it with loadMoreComplete or
         * loadMoreFinish to end the loading state.
         */
        public void addData(List<PlayerAlbum.TestMusic> list) {
            playListAdapter.addData(list);
        }


        public void loadMoreComplete() {
            playListAdapter.getLoadMoreModule().loadMoreComplete();
        }

        /**
         * Uses loadMoreEnd to mark that no more pages exist, whereas loadMoreComplete leaves
         * further pages possible.
         */
        public void loadMoreFinish() {
            playListAdapter.getLoadMoreModule().loadMoreEnd();
        }


        public void setOnLoadMoreListener(OnListLoadMoreListener l) {
            this.onListLoadMoreListener = l;
        }

        /**
         * Non-static so it can read the builder's mList; implementing LoadMoreModule provides the
         * load-more module the builder configures.
         */
        public class PlayListAdapter2 extends BaseQuickAdapter<PlayerAlbum.TestMusic, BaseViewHolder>  implements
                LoadMoreModule {

            public PlayListAdapter2() {
                super(R.layout.play_list_dialog_item, mList);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, PlayerAlbum.TestMusic item) {
                ImageView ivSong = helper.getView(R.id.iv_song);
                TextView tvName = helper.getView(R.id.tv_song_name);
                TextView tvDesc = helper.getView(R.id.tv_song_author);
                ImageView iv_song_deleted = helper.getView(R.id.iv_song_deleted);
                LinearLayout ll_item = helper.getView(R.id.ll_item);
                // Stores the author view's original text colours in a view tag on its first bind,
                // so a recycled row can get them back after it was highlighted.
                if (tvDesc.getTag(R.id.tv_song_author) == null) {
                    tvDesc.setTag(R.id.tv_song_author, tvDesc.getTextColors());
                }

                tvName.setText(item.getTitle());

                // The artist gets a " - " prefix, e.g. " - Name"; a missing artist or empty name
                // sets blank text, so text left from a recycled row is cleared.
                if (item.getArtist() != null && !TextUtils.isEmpty(item.getArtist().getName())) {
                    tvDesc.setText(" - " + item.getArtist().getName());
                } else {
                    tvDesc.setText("");
                }

                // The playing row is the one whose layout position equals the manager's album
                // index; it shows an animated GIF marker and highlight colours.
                if (helper.getLayoutPosition() == PlayerManager.getInstance().getAlbumIndex()) {
                    ivSong.setVisibility(View.VISIBLE);
                    GlideApp.with(getContext()).asGif().load(R.drawable.ic_mini_play_type).into(ivSong);
                    tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_play_list_name));
                    tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.share_text_hint2));
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    // The icon, title and artist colours are reset here because rows are recycled.
                    ivSong.setVisibility(View.GONE);
                    tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvDesc.setTextColor((ColorStateList) tvDesc.getTag(R.id.tv_song_author));
                }


            }
        }


        /**
         * Static nested listener holding the builder and the label it updates; a click passes from
         * onClick to onClickAdvice for duplicate filtering, then to onClickBody.
         */
        static class RepeatModeClickListener implements View.OnClickListener {
            private static Annotation singleClickAnnotation;
            private static JoinPoint.StaticPart onClickStaticPart;
            final PlayerListDialog2.Builder builder;
            final TextView tvPlayNum;

            static {
                // Runs once when the class loads, so the join-point static part exists before the
                // first onClick.
                initStaticParts();
            }

            private static void initStaticParts() {
                Factory factory = new Factory("PlayerListDialog2.java", RepeatModeClickListener.class);
                // Describes onClick's method-execution signature, the static part from which each
                // click's join point is built.
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.brimetro.newmusicTrend.ui.player.mini_helper.PlayerListDialog2$Builder$RepeatModeClickListener", "android.view.View",
                                "v", "", "void"), 102);
            }

            RepeatModeClickListener(PlayerListDialog2.Builder builder, TextView tvPlayNum) {
                this.builder = builder;
                this.tvPlayNum = tvPlayNum;
            }

            @Override
            @SingleClick
            public void onClick(View view){
                try {
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                    // The SingleClick annotation is looked up by reflection on the first click and
                    // kept in a static field for later clicks.
                    Annotation annotation = singleClickAnnotation;
                    if (annotation == null) {
                        annotation = RepeatModeClickListener.class.getDeclaredMethod("onClick", View.class)
                                .getAnnotation(SingleClick.class);
                        singleClickAnnotation = annotation;
                    }

                    this.onClickAdvice(view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
                } catch (Throwable thrown) {
                    // Passes any throwable on unchanged, checked or not, without wrapping it.
                    throw rethrow(thrown);
                }
            }


            // Ignores a repeated click with the same arguments inside the SingleClick interval
            private void onClickAdvice(
                    View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
                CodeSignature codeSignature = (CodeSignature) proceedingJoinPoint.getSignature();
                String className = codeSignature.getDeclaringType().getName();
                String methodName = codeSignature.getName();

                // The key has the form Class.method(arg1, arg2), here the listener's onClick
                // followed by the view's toString, so only a repeat on the same method with
                // arguments that print the same counts as a duplicate.
                StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
                stringBuilder.append("(");

                Object[] obj = proceedingJoinPoint.getArgs();
                for (int i = 0; i < obj.length; i = i + 1) {
                    Object value = obj[i];
                    if (i == 0) {
                        stringBuilder.append(value);
                    } else {
                        stringBuilder.append(", ");
                        stringBuilder.append(value);
                    }
                }
                stringBuilder.append(")");

                String key = stringBuilder.toString();
                long currentTimeMillis = System.currentTimeMillis();

                // Drops the click only when both hold: fewer than singleClick.value() ms since the
                // last accepted click, and the same key. With a value of 1000 and clicks at 5000,
                // 5400 and 6200 ms, 5400 is dropped because 400 < 1000. The stored time isn't
                // updated on a drop, so 6200 passes because 1200 ≥ 1000.
                if (currentTimeMillis
                        - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect)
                        < singleClick.value()
                        && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect))) {
                    return;
                }
                // Time and key are kept on the one aspect instance, so an accepted click on any
                // other annotated method replaces them and resets the duplicate check.
                SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect,
                        currentTimeMillis);
                SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect,
                        key);
                this.onClickBody(view, proceedingJoinPoint);
            }

            private void onClickBody(
                    View view, JoinPoint joinPoint)
            {
                // Shows the icon and label for the mode opposite the current one, then calls
                // changeMode, so this test must read the mode before the switch.
                if(PlayerManager.getInstance().getRepeatMode() == PlayingInfoManager.RepeatMode.SINGLE_CYCLE){
                    builder.ivClearPlayList.setImageResource(R.drawable.ic_music_play_order);
                    tvPlayNum.setText("顺序播放");
                }else {
                    builder.ivClearPlayList.setImageResource(R.drawable.ic_music_play_single);
                    tvPlayNum.setText("单曲播放");
                }

                PlayerManager.getInstance().changeMode();
            }

            /**
             * The cast to the generic type lets a checked throwable be thrown without a throws
             * clause. The method never returns; its RuntimeException return type only lets callers
             * write throw rethrow(...).
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }


}
