package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brimetro.newmusicTrend.bean.music.LyricBean;
import com.brimetro.newmusicTrend.utils.LyricsParser;

import java.util.List;

/**
 * Lyrics of the album page: the line being sung is white in the middle (or at the top, left
 * aligned), the others grey above and below it.
 */
public class LrcViewNftBuy extends View {

    private static final String NO_LRC_TEXT = "暂无歌词";

    public interface OnGetLryTextListener {
        void onGetLryText(String text);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private List<LyricBean> mLrcData;
    private String mLyric;
    private boolean mTimed;
    private int mCurrentLine;
    private boolean mAlignCenter;
    private OnGetLryTextListener mListener;
    private boolean mScrollEnable = true;

    public LrcViewNftBuy(Context context) {
        this(context, null);
    }

    public LrcViewNftBuy(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        mLineHeight = mPaint.getFontSpacing() + 10 * density;
    }

    /**
     * Text containing "[00:" or "[01:" is timed and follows updateLyrics; other text is shown from
     * its first line. The same text again keeps the current state.
     */
    public void initLyricString(String lyric) {
        if (TextUtils.equals(lyric, mLyric) && mLrcData != null) {
            return;
        }
        mLyric = lyric;
        mTimed = lyric != null && (lyric.contains("[00:") || lyric.contains("[01:"));
        mLrcData = LyricsParser.parserString(lyric);
        mCurrentLine = 0;
        invalidate();
    }

    /**
     * Moves to the last line whose time is at most position (milliseconds).
     */
    public void updateLyrics(int position) {
        if (!mTimed || mLrcData == null || mLrcData.isEmpty()) {
            return;
        }
        int line = 0;
        for (int i = 0; i < mLrcData.size(); i++) {
            if (mLrcData.get(i).getTime() <= position) {
                line = i;
            } else {
                break;
            }
        }
        if (line != mCurrentLine) {
            mCurrentLine = line;
            if (mListener != null) {
                mListener.onGetLryText(mLrcData.get(line).getLyric());
            }
            invalidate();
        }
    }

    /**
     * 1 centres the lines and the current line vertically; any other value aligns them left from
     * the top.
     */
    public void setAlignCenter(int alignCenter) {
        boolean center = alignCenter == 1;
        if (center != mAlignCenter) {
            mAlignCenter = center;
            invalidate();
        }
    }

    /**
     * false keeps touches from moving the lines; they then follow updateLyrics only.
     */
    public void setScrollEnable(boolean scrollEnable) {
        mScrollEnable = scrollEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScrollEnable && super.onTouchEvent(event);
    }

    public void setOnGetLryTextListener(OnGetLryTextListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextAlign(mAlignCenter ? Paint.Align.CENTER : Paint.Align.LEFT);
        float x = mAlignCenter ? getWidth() / 2f : getPaddingLeft();
        float first = mAlignCenter ? getHeight() / 2f : getPaddingTop() - mPaint.ascent();
        if (mLrcData == null || mLrcData.isEmpty()) {
            mPaint.setColor(Color.WHITE);
            canvas.drawText(NO_LRC_TEXT, x, first, mPaint);
            return;
        }
        for (int i = 0; i < mLrcData.size(); i++) {
            float y = first + (i - mCurrentLine) * mLineHeight;
            if (y < -mLineHeight || y > getHeight() + mLineHeight) {
                continue;
            }
            mPaint.setColor(i == mCurrentLine ? Color.WHITE : 0x80FFFFFF);
            canvas.drawText(mLrcData.get(i).getLyric(), x, y, mPaint);
        }
    }
}
