// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served here: the marker an activity
// implements to keep the system's own density instead of the adapted one.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
