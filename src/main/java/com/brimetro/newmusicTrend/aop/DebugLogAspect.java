/*
 * Around advice for @DebugLog methods logs an entry line with the method name and arguments, runs
 * the method, then logs the same call again with its result and elapsed time.
 */
package com.brimetro.newmusicTrend.aop;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;

import java.util.Arrays;

/**
 * Logs each @DebugLog call (arguments, result, milliseconds) under the declaring class's name.
 */
@Aspect
public class DebugLogAspect {

    @Around("execution(@com.brimetro.newmusicTrend.aop.DebugLog * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        CodeSignature signature = (CodeSignature) joinPoint.getSignature();
        String tag = signature.getDeclaringType().getSimpleName();
        String call = signature.getName() + Arrays.toString(joinPoint.getArgs());
        Log.d(tag, "-> " + call);
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        // Nanoseconds divided by 1000000 give whole milliseconds, truncated, so 2,500,000 ns logs
        // as 2ms; if proceed throws, this line is skipped and the exception passes on without an
        // exit log.
        Log.d(tag, "<- " + call + " = " + result + " [" + (System.nanoTime() - start) / 1000000 + "ms]");
        return result;
    }
}
