// Stand-in for AndroidX CameraX (androidx.camera.core), not served here. The camera is a device this
// build does not have: the preview use case, which shows frames only while bound to a camera.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Where preview frames are drawn (a PreviewView). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider mSurfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
