/*
 * Adapts savePic's argument array into an AroundClosure whose run calls
 * DynamicsShareDialog.savePicBody with the stored ShareData and JoinPoint.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import com.brimetro.umeng.UmengShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SavePicClosure extends AroundClosure {
    public SavePicClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DynamicsShareDialog.savePicBody((UmengShare.ShareData) state[0], (JoinPoint) state[1]);
        return null;
    }
}
