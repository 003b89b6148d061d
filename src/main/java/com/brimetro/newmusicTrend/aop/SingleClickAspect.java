package com.brimetro.newmusicTrend.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;

/**
 * Drops a repeat of the last @SingleClick call (same method on the same arguments) that comes
 * within the annotation's interval.
 * <p>
 * The four listener classes nested in their screens (PlayerShareAdapter.ShareRowClickListener
 * and the others) carry this advice in woven form already, calling aspectOf() and the field
 * accessors below, so the weaving leaves them out.
 */
@Aspect
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** Time of the last click let through. Public so the woven advice reads it directly. */
    public long mLastTime;
    /** Method and arguments of the last click let through. */
    public String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    public static long ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static String ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }

    @Pointcut("execution(@com.brimetro.newmusicTrend.aop.SingleClick * *(..))"
            + " && !within(com.brimetro.newmusicTrend.ui.player.adapter.PlayerShareAdapter$ShareRowClickListener)"
            + " && !within(com.brimetro.newmusicTrend.ui.player.mini_helper.PlayerListDialog2$Builder$RepeatModeClickListener)"
            + " && !within(com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity$ChooseNftClickListener)"
            + " && !within(com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity$PublishClickListener)")
    public void method() {
    }

    @Around("method() && @annotation(singleClick)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
        StringBuilder builder = new StringBuilder(codeSignature.getDeclaringType().getName())
                .append('.').append(codeSignature.getName()).append('(');
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(args[i]);
        }
        String tag = builder.append(')').toString();
        long time = System.currentTimeMillis();
        if (time - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            return null;
        }
        mLastTime = time;
        mLastTag = tag;
        return joinPoint.proceed();
    }
}
