// Stand-in for Luban (top.zibin.luban), not served here: what a compression run reports, on the main
// thread, for each image by its index in the list loaded.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(int index, File compressFile);

    void onError(int index, Throwable e);
}
