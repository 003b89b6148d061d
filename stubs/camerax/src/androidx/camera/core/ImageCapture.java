// Stand-in for AndroidX CameraX (androidx.camera.core), not served here. The camera is a device this
// build does not have: the still-picture use case. With no camera bound, every takePicture reports
// ERROR_CAMERA_CLOSED to onError on the given executor.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int ERROR_CAMERA_CLOSED = 3;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** Where a picture is saved: a new row of a MediaStore collection. */
    public static final class OutputFileOptions {
        final ContentResolver mContentResolver;
        final Uri mSaveCollection;
        final ContentValues mContentValues;

        OutputFileOptions(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            mContentResolver = contentResolver;
            mSaveCollection = saveCollection;
            mContentValues = contentValues;
        }

        public static final class Builder {
            private final ContentResolver mContentResolver;
            private final Uri mSaveCollection;
            private final ContentValues mContentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                mContentResolver = contentResolver;
                mSaveCollection = saveCollection;
                mContentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mContentResolver, mSaveCollection, mContentValues);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri mSavedUri;

        OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }

    private ImageCapture() {
    }

    /**
     * The output options are ignored here: nothing is written to MediaStore and onImageSaved is
     * never called, whereas CameraX saves the picture to that collection and reports its Uri once
     * the use case is bound to a camera.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, final OnImageSavedCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null));
            }
        });
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
