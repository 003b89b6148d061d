// Stand-in for AndroidX CameraX (androidx.camera.core), not served here. The camera is a device this
// build does not have: a use case that a camera would run.
package androidx.camera.core;

public abstract class UseCase {
}
