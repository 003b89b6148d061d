// Stands in for the unserved com.hjq.base module (AndroidProject base): typed reads of the screen's extras.
package com.hjq.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * This stub only reads int, boolean, String, Serializable and Parcelable values, while
 * AndroidProject's BundleAction also has long, float, double and list getters.
 */
public interface BundleAction {

    Bundle getBundle();

    default int getInt(String name) {
        return getInt(name, 0);
    }

    default int getInt(String name, int defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    default boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    default boolean getBoolean(String name, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(name, defaultValue);
    }

    default String getString(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    default String getString(String name, String defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getString(name, defaultValue);
    }

    @SuppressWarnings("unchecked")
    default <S extends Serializable> S getSerializable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : (S) bundle.getSerializable(name);
    }

    default <P extends Parcelable> P getParcelable(String name) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getParcelable(name);
    }
}
