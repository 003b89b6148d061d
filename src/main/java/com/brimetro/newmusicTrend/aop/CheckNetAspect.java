package com.brimetro.newmusicTrend.aop;

import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * A @CheckNet method runs only while the device is online; offline it is skipped with a toast.
 */
@Aspect
public class CheckNetAspect {

    @Around("execution(@com.brimetro.newmusicTrend.aop.CheckNet * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (NetworkUtils.isConnected()) {
            return joinPoint.proceed();
        }
        ToastUtils.show("当前没有网络连接，请检查网络设置");
        return null;
    }
}
