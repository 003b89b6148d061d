package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.view.View;

import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the picker row. Taps go through SingleClickAspect throttling before the picker
 * opens.
 */
class PublishListEditActivity$2 implements View.OnClickListener {
    PublishListEditActivity$2(PublishListEditActivity activity) {
        this.activity = activity;
    }

    final PublishListEditActivity activity;

    static {
        initJoinPoints();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // The join point carries this listener and the clicked view, and the view becomes part
            // of the throttle key.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);

            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = cachedAnnotation;
            // The SingleClick annotation is looked up by reflection only on the first click and
            // then cached in a static field shared by all instances.
            if (annotation == null) {
                annotation = PublishListEditActivity$2.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            onClickAdvice(this, view, joinPoint, singleClickAspect, pjp, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private static JoinPoint.StaticPart clickStaticPart;

    private static void initJoinPoints() {
        Factory far = new Factory("PublishListEditActivity.java", PublishListEditActivity$2.class);
        clickStaticPart = far.makeSJP("method-execution", far.makeMethodSig("1", "onClick", "com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity$2", "android.view.View", "view", "", "void"), 89);
    }

    private static final void onClickBody(final PublishListEditActivity$2 listener, View view, JoinPoint joinPoint) {
        PublishListEditActivity activity = listener.activity;
        // Request code 10000 goes out, but the activity's onActivityResult reacts to result code
        // 10001 only.
        Intent intent = ChooseNftListActivity.getIntent(activity, 1, true, activity.isRecord);
        listener.activity.startActivityForResult(intent, 10000);
    }

    private static Annotation cachedAnnotation;

    private static final void onClickAdvice(final PublishListEditActivity$2 listener, View view, JoinPoint aspectJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint, SingleClick annotation) {

        String key;
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
        String className = codeSignature.getDeclaringType().getName();
        String methodName = codeSignature.getName();
        // The key looks like "…PublishListEditActivity$2.onClick(<view>)", so two different views
        // give different keys.
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");

        Object[] args = joinPoint.getArgs();
        for (int i = 0, count = args.length; i < count; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ").append(arg);
            }
        }
        key = builder.append(")").toString();

        long time = System.currentTimeMillis();
        // The click is dropped only if it comes within annotation.value() ms of the last recorded
        // click and has the same key. The aspect state is shared, so a click elsewhere in between
        // lets the next one through.
        if ((time - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect)) < annotation.value()
                && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect))) {
            return;
        }
        // Time and key are stored before the body runs, so a click whose body throws still blocks
        // repeats.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect, time);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect, key);

        onClickBody(listener, view, joinPoint);

    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass through unwrapped. The return type lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
