/*
 * Single-line marquee text view that shows one lyric line at a time. initLyricString classifies
 * the raw text: text containing "[00:" or "[01:" is treated as timed, anything else is split at
 * punctuation into lines, and the result goes through LyricsParser into setLrcData. updateLyrics
 * then chooses the line for a time plus the parsed offset, where only timed lyrics move past the
 * first line. An MD5 of the last raw text lets a repeated call return early without reparsing.
 */
package com.brimetro.newmusicTrend.ui.player.mini_helper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.brimetro.newmusicTrend.bean.music.LyricBean;
import com.brimetro.newmusicTrend.utils.LyricsParser;

import java.util.List;

/**
 * LRC单行View
 *
 */
public class LrcSingleLineView extends AppCompatTextView {

    private static final String NO_LRC_TEXT = "暂无歌词";

    private List<LyricBean> mLrcData;

    private int offsetTime = 0;


    /**
     * MD5 hex string of the last text given to initLyricString; null before the first call.
     */
    private String isUpdateLyric = null;

    public LrcSingleLineView(Context context) {
        this(context, null);
    }

    public LrcSingleLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcSingleLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // One line with endless marquee repeats (-1).
        setSingleLine();
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus-loss events are dropped and isFocused always returns true, so TextView keeps
        // treating the view as focused and keeps its marquee scrolling.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    private boolean isLrcEmpty() {
        // The null check comes first so getLrcCount is never called on null.
        return mLrcData == null || getLrcCount() == 0;
    }

    private int getLrcCount() {
        return mLrcData.size();
    }

    public void setLrcData(List<LyricBean> data) {
        mLrcData = data;
        // An empty or null list shows the placeholder text; otherwise the line for time 0 plus the
        // offset is shown.
        if (isLrcEmpty()) {
            setText(NO_LRC_TEXT);
        } else {
            updateLyrics(0);
        }
        invalidateView();
    }

    private void updateTime(long now) {
        if (isLrcEmpty()) {
            return;
        }
        int line = getUpdateTimeLinePosition(now);
        LyricBean lyricInfo = mLrcData.get(line);
        // setText is skipped when the line is unchanged.
        if (!TextUtils.equals(getText(), lyricInfo.getLyric())) {
            setText(lyricInfo.getLyric());
        }
    }

    boolean isGunDongGeCi = false;

    private int getUpdateTimeLinePosition(long now) {
        int line = 0;
        if (!isGunDongGeCi) {
            return line;
        }
        if (mLrcData == null) {
            return line;
        }
        if (isLrcEmpty()) {
            return line;
        }
        if (mLrcData.get(0).getTime() >= now) {
            return line;
        }

        for (int i = 0; i < getLrcCount(); i++) {
            if (now >= mLrcData.get(i).getTime()) {
                if (i == getLrcCount() - 1) {
                    line = getLrcCount() - 1;
                } else {
                    if (now < mLrcData.get(i + 1).getTime()) {
                        line = i;
                        break;
                    }
                }
            }
        }
        return line;
    }


    public boolean setOffsetTime(String time) {
        offsetTime = LyricsParser.parserOffsetTime(time);
        invalidateView();
        // True when a nonzero offset was parsed; the offset is added to every later updateLyrics
        // time.
        return offsetTime != 0;
    }

    private void invalidateView() {
        // invalidate is only allowed on the main thread, so other threads use postInvalidate.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


    public boolean updateLyrics(int mSeekToUpdateCache) {
        updateTime(offsetTime + mSeekToUpdateCache);
        // True only for timed lyrics with a positive seek time.
        if (isGunDongGeCi && mSeekToUpdateCache > 0) {
            return true;
        }
        return false;
    }

    public boolean initLyricString(String cur_song_lyric) {


        String cur_lrg = EncryptUtils.encryptMD5ToString(cur_song_lyric);
        // Same text as last time: returns the earlier flag without reparsing.
        if (TextUtils.equals(cur_lrg, isUpdateLyric)) {
            return isGunDongGeCi;
        }
        isUpdateLyric = cur_lrg;

        isGunDongGeCi = false;
        if (!TextUtils.isEmpty(cur_song_lyric)) {
            if (cur_song_lyric.contains("[00:") || cur_song_lyric.contains("[01:")) {
                isGunDongGeCi = true;
                // Joins stacked tags, e.g. "[00:01]\n[00:05]hi" becomes "[00:01][00:05]hi".
                if (cur_song_lyric.contains("]\n[")) {
                    cur_song_lyric = cur_song_lyric.replace("]\n[", "][");
                }

            } else {
                // ASCII and full-width punctuation each become a line break, e.g. "Hi, you."
                // becomes "Hi\n you\n".
                cur_song_lyric = cur_song_lyric
                        .replace(",", "\n")
                        .replace(";", "\n")
                        .replace(".", "\n")
                        .replace("!", "\n")
                        .replace("?", "\n")
                        .replace("，", "\n")
                        .replace("；", "\n")
                        .replace("。", "\n")
                        .replace("！", "\n")
                        .replace("？", "\n")
                ;
            }
            setLrcData(LyricsParser.parserString(cur_song_lyric));
        } else {
            setLrcData(null);
        }
        return isGunDongGeCi;
    }

    public boolean isGunDongGeCi() {
        return isGunDongGeCi;
    }
}
