// Stand-in for JPush (cn.jpush.android.api), a push service that is not rebuilt here: it starts,
// registers nowhere and so has no registration id (an empty one, as before registration ends).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
