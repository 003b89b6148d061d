package com.brimetro.newmusicTrend.ui.user.activity;

import android.view.View;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the publish button. Inputs are validated after throttling, and then the
 * confirmation dialog opens.
 */
class PublishListEditActivity$3 implements View.OnClickListener {
    PublishListEditActivity$3(PublishListEditActivity activity) {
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
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
            // The annotation is resolved by reflection once and kept in a static field for later
            // clicks.
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = PublishListEditActivity$3.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            onClickAdvice(this, view, joinPoint, aspect, pjp, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    private static JoinPoint.StaticPart clickStaticPart;

    private static void initJoinPoints() {
        Factory far = new Factory("PublishListEditActivity.java", PublishListEditActivity$3.class);
        clickStaticPart = far.makeSJP("method-execution", far.makeMethodSig("1", "onClick", "com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity$3", "android.view.View", "view", "", "void"), 97);
    }

    private static final void onClickBody(final PublishListEditActivity$3 listener, View view, JoinPoint joinPoint) {
        // Checks run in order: a chosen item, then a non-empty price, then the minimum. Only the
        // first failing one is toasted.
        if (listener.activity.details == null) {
            ToastUtils.show("请选择唱片");
        } else if (listener.activity.edit_sale.getText().toString().isEmpty()) {
            ToastUtils.show("请输入转让价格");
        } else if (Double.valueOf(listener.activity.edit_sale.getText().toString()) < 1) {
            ToastUtils.show("转让单价不能小于1元");
        } else {
            // The confirmation dialog, not this click, triggers the publish request.
            listener.activity.YesNoDialog();
        }
    }

    private static Annotation cachedAnnotation;

    private static final void onClickAdvice(final PublishListEditActivity$3 listener, View view, JoinPoint aspectJoinPoint, SingleClickAspect aspect, ProceedingJoinPoint joinPoint, SingleClick annotation) {

        String key;
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
        String className = codeSignature.getDeclaringType().getName();
        String methodName = codeSignature.getName();
        // The key is "class.method(args)", joined with ", ". With the single view argument, it
        // differs per clicked view.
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
        // The click is skipped when less than annotation.value() ms has passed and the key matches
        // the last one. Any other throttled click updates the shared state in between.
        if ((time - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect)) < annotation.value()
                && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect))) {
            return;
        }
        // Recorded before the body, so a click whose body throws still counts for throttling.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect, time);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect, key);

        onClickBody(listener, view, joinPoint);

    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged. Declaring a RuntimeException return lets the
        // caller use it in a throw statement.
        throw (T) thrown;
    }
}
