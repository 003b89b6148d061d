// Stand-in for the goweii Layer library (per.goweii.layer.core), not served here: its start-up, which
// keeps the application that layers are later shown over. The code shows no layer of its own.
package per.goweii.layer.core;

import android.app.Application;

public final class Layers {

    private static Application sApplication;

    private Layers() {
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
