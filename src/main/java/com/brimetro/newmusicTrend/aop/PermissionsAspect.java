package com.brimetro.newmusicTrend.aop;

import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * A @Permissions method runs once its permissions are granted: at once when they already are,
 * otherwise after the user grants them in the system's request. A refusal skips it with a toast.
 * <p>
 * DynamicsShareDialog.savePic carries this advice in woven form already (aspectOf() and
 * aroundJoinPoint), so the weaving leaves it out.
 */
@Aspect
public class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Pointcut("execution(@com.brimetro.newmusicTrend.aop.Permissions * *(..))"
            + " && !execution(* com.brimetro.newmusicTrend.ui.dialog.DynamicsShareDialog.savePic(..))")
    public void method() {
    }

    @Around("method() && @annotation(permissions)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) throws Throwable {
        if (PermissionUtils.isGranted(permissions.value())) {
            return joinPoint.proceed();
        }
        PermissionUtils.permission(permissions.value())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        try {
                            joinPoint.proceed();
                        } catch (RuntimeException | Error e) {
                            throw e;
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.show("授权失败，请在系统设置中开启权限");
                    }
                })
                .request();
        return null;
    }
}
