package com.brimetro.newmusicTrend.aop;

import com.brimetro.newmusicTrend.bean.user.Session;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * A @CheckLogin method runs only with an open session; without one it is skipped.
 * Opening the sign-in screen here (LoginHelper.launchSignIn(ActivityUtils.getTopActivity()))
 * waits for LoginHelper, which is not in the build yet.
 */
@Aspect
public class CheckLoginAspect {

    @Around("execution(@com.brimetro.newmusicTrend.aop.CheckLogin * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (Session.isSessionOpend()) {
            return joinPoint.proceed();
        }
        return null;
    }
}
