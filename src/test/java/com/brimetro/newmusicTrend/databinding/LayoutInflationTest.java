/*
 * Builds a plain AppCompatActivity, gives it the application theme before create so themed
 * attributes resolve, then walks the layout directory in sorted order. For each file, it derives a
 * binding class name and uses that class's static inflate, or falls back to the layout's resource
 * id when no such class loads. Any throwable is rethrown as an AssertionError naming the layout,
 * so the first failure stops the loop.
 */
package com.brimetro.newmusicTrend.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Inflates every layout of src/main/res/layout in an activity themed as the manifest's application,
 * through its view-binding class where one is in the build (so its ids and view types are checked)
 * and through the LayoutInflater otherwise. Fails on the first layout that does not inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        int theme = activity.getApplicationInfo().theme;
        assertTrue(theme != 0);
        // The theme must be applied before create(); it is read from the application's
        // ApplicationInfo, and zero would mean none is declared.
        activity.setTheme(theme);
        controller.create();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);

        // A relative path, so the test relies on running with the module directory as its working
        // directory.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        Arrays.sort(files);
        // Requiring more than 300 files guards against listing a wrong or near-empty directory,
        // which would let the loop pass without checking anything.
        assertTrue(files.length > 300);
        for (String file : files) {
            // Strips the extension, e.g. item_song.xml gives item_song.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                View root = inflate(activity, inflater, parent, name);
                assertNotNull(name, root);
            } catch (Throwable e) {
                throw new AssertionError("layout " + name + " does not inflate: " + e, e);
            }
        }
    }

    private static View inflate(AppCompatActivity activity, LayoutInflater inflater, FrameLayout parent,
            String name) throws Throwable {
        StringBuilder cls = new StringBuilder("com.brimetro.newmusicTrend.databinding.");
        // Converts snake case to Pascal case: item_song gives ItemSong, then ItemSongBinding.
        for (String part : name.split("_")) {
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("Binding");
        Class<?> binding;
        try {
            binding = Class.forName(cls.toString());
        } catch (ClassNotFoundException e) {
            // getIdentifier returns 0 when no such layout exists, and inflating id 0 throws, which
            // the caller reports.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            return inflater.inflate(id, parent, false);
        }
        Method inflate = binding.getMethod("inflate", LayoutInflater.class,
                android.view.ViewGroup.class, boolean.class);
        try {
            Object bound = inflate.invoke(null, inflater, parent, false);
            return (View) binding.getMethod("getRoot").invoke(bound);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the reported error is the inflation failure
            // itself.
            throw e.getCause();
        }
    }
}
