// Stands in for the unserved com.hjq.base module (AndroidProject base): the list of live activities.
package com.hjq.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {}

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }
}
