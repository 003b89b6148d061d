package com.brimetro.newmusicTrend.aop;

import com.blankj.utilcode.util.ActivityUtils;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.manager.LoginHelper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * A @CheckLogin method runs only with an open session; without one it is skipped and the sign-in
 * screen opens.
 */
@Aspect
public class CheckLoginAspect {

    @Around("execution(@com.brimetro.newmusicTrend.aop.CheckLogin * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (Session.isSessionOpend()) {
            return joinPoint.proceed();
        }
        LoginHelper.launchSignIn(ActivityUtils.getTopActivity());
        return null;
    }
}
