/*
 * Subclasses turn their own bean fields into four strings and pass them to setLines. This class
 * inflates the shared layout and keeps the four text views. Only the (Context, AttributeSet)
 * constructor exists, so subclasses pass null when built from code.
 */
package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;

/**
 * The album header the info views share (layout_album_info_view): a name, an artist and two lines of facts.
 */
public class BaseAlbumInfoView extends LinearLayout {

    /**
     * Found once in the constructor and final, so setLines never looks them up again.
     */
    private final TextView tvName, tvSinger, tvFirst, tvSecond;

    public BaseAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical so the inflated rows stack one under another.
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's content as children of this LinearLayout, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_album_info_view, this, true);
        tvName = findViewById(R.id.tv_info_name);
        tvSinger = findViewById(R.id.tv_info_singer);
        tvFirst = findViewById(R.id.tv_info_first);
        tvSecond = findViewById(R.id.tv_info_second);
    }

    /**
     * Takes the four lines in order: name, singer, first fact, second fact. A null value shows as
     * empty text.
     */
    protected void setLines(CharSequence name, CharSequence singer, CharSequence first, CharSequence second) {
        tvName.setText(name);
        tvSinger.setText(singer);
        tvFirst.setText(first);
        tvSecond.setText(second);
    }
}
