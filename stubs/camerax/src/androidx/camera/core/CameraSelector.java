// Stand-in for AndroidX CameraX (androidx.camera.core), not served here. The camera is a device this
// build does not have: which lens a use case asks for.
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int mLensFacing;

    private CameraSelector(int lensFacing) {
        mLensFacing = lensFacing;
    }

    public int getLensFacing() {
        return mLensFacing;
    }
}
