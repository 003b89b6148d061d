// Stands in for the unserved com.hjq.base module (AndroidProject base): a bottom sheet dialog, handed on to Material's.
package com.hjq.base;

import android.content.Context;

public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
