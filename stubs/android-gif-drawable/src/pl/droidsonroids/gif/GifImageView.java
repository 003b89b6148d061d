/*
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): the ImageView the app's layouts
 * inflate; the app hands it its GifDrawable itself.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
