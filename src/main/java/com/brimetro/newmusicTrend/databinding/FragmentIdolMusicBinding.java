/*
 * Binds the fragment_idol_music layout to typed final fields: a Space, a LinearLayout, a list and
 * a TextView under a ConsecutiveScrollerLayout root. inflate creates the tree and passes the root
 * to bind. bind looks up the four children in order and either builds the binding or throws at the
 * first missing one. Callers use the fields directly and getRoot for the root.
 */
package com.brimetro.newmusicTrend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.brimetro.newmusicTrend.R;

public final class FragmentIdolMusicBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView;

    /**
     * Typed as Space, so it holds no image despite its name; the field type follows the layout's
     * actual view.
     */
    @NonNull
    public final Space ivJoinClub;

    @NonNull
    public final LinearLayout llPlay;

    @NonNull
    public final RecyclerView rlv;

    @NonNull
    public final TextView tvMusicNum;
    /**
     * Private, so only bind constructs instances, with all four views non-null.
     */
    private FragmentIdolMusicBinding(@NonNull ConsecutiveScrollerLayout rootView, @NonNull Space ivJoinClub,
                                     @NonNull LinearLayout llPlay, @NonNull RecyclerView rlv, @NonNull TextView tvMusicNum) {
        this.rootView = rootView;
        this.ivJoinClub = ivJoinClub;
        this.llPlay = llPlay;
        this.rlv = rlv;
        this.tvMusicNum = tvMusicNum;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentIdolMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdolMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; addView then attaches, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_idol_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdolMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before the lookup, so the message after the block names the view
        // that stopped the search; if iv_join_club and ll_play exist but rlv does not, id ends as
        // R.id.rlv.
        missingId: {
            id = R.id.iv_join_club;
            Space ivJoinClub = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinClub == null) {
                break missingId;
            }

            id = R.id.ll_play;
            LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.rlv;
            RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
            if (rlv == null) {
                break missingId;
            }

            id = R.id.tv_music_num;
            TextView tvMusicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicNum == null) {
                break missingId;
            }

            // The root must be a ConsecutiveScrollerLayout, or the cast throws ClassCastException
            // after all lookups succeed.
            return new FragmentIdolMusicBinding((ConsecutiveScrollerLayout) rootView, ivJoinClub,
                    llPlay, rlv, tvMusicNum);
        }
        // Reached only via break; getResourceName renders the missing id as a readable resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
