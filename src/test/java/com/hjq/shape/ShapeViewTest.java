package com.hjq.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.hjq.shape.view.ShapeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeViewTest {

    private static Bitmap draw(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsTheColoursItsAttributesAndBuilderSet() {
        ShapeView view = new ShapeView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shape_solidColor, "#FF00FF00").build());
        assertEquals(Color.GREEN, draw(view).getPixel(20, 20));

        view.getShapeDrawableBuilder().setSolidColor(Color.RED).setStrokeColor(Color.BLUE).setStrokeWidth(4)
                .setRadius(20).intoBackground();
        Bitmap bitmap = draw(view);
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertEquals(Color.BLUE, bitmap.getPixel(1, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0)); // the rounded corner
    }
}
