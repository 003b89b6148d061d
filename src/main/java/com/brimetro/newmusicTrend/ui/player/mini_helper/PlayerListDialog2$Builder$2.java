package com.brimetro.newmusicTrend.ui.player.mini_helper;

import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.brimetro.player.PlayingInfoManager;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the repeat-mode button, throttled through SingleClickAspect according to the
 * SingleClick annotation on onClick.
 */
class PlayerListDialog2$Builder$2 implements View.OnClickListener {
    /**
     * Looked up by reflection on the first click, then reused.
     */
    private static Annotation singleClickAnnotation;
    private static JoinPoint.StaticPart onClickStaticPart;
    final PlayerListDialog2.Builder builder;
    final TextView tvPlayNum;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlayerListDialog2.java", PlayerListDialog2$Builder$2.class);
        // The join point describing onClick is built once, when the class loads.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.brimetro.newmusicTrend.ui.player.mini_helper.PlayerListDialog2$Builder$2", "android.view.View",
                        "v", "", "void"), 102);
    }

    PlayerListDialog2$Builder$2(PlayerListDialog2.Builder builder, TextView tvPlayNum) {
        this.builder = builder;
        this.tvPlayNum = tvPlayNum;
    }

    @Override
    @SingleClick
    public void onClick(View view){
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = PlayerListDialog2$Builder$2.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }

            this.onClickAdvice(view, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping, so callers see the
            // original exception.
            throw rethrow(thrown);
        }
    }


    // Ignores a repeated click with the same arguments inside the SingleClick interval
    private void onClickAdvice(
            View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        CodeSignature codeSignature = (CodeSignature) proceedingJoinPoint.getSignature();
        String className = codeSignature.getDeclaringType().getName();
        String methodName = codeSignature.getName();

        // The key is class.method(args); the same view gives the same key, so only repeat clicks
        // on the same target can be dropped.
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");

        Object[] obj = proceedingJoinPoint.getArgs();
        for (int i = 0; i < obj.length; i = i + 1) {
            Object value = obj[i];
            if (i == 0) {
                stringBuilder.append(value);
            } else {
                stringBuilder.append(", ");
                stringBuilder.append(value);
            }
        }
        stringBuilder.append(")");

        String key = stringBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis();

        // A click is dropped only if it falls within singleClick.value() ms of the last one and
        // has the same key. The time and key are shared by everything this aspect guards.
        if (currentTimeMillis
                - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect)
                < singleClick.value()
                && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect))) {
            return;
        }
        // Time and key are recorded before the body runs, so a click whose body throws still
        // counts.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspect,
                currentTimeMillis);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspect,
                key);
        this.onClickBody(view, proceedingJoinPoint);
    }

    private void onClickBody(
            View view, JoinPoint joinPoint)
    {
        // The icon and label are chosen from the mode read before changeMode(), inverted:
        // SINGLE_CYCLE now shows sequential play.
        if(PlayerManager.getInstance().getRepeatMode() == PlayingInfoManager.RepeatMode.SINGLE_CYCLE){
            builder.ivClearPlayList.setImageResource(R.drawable.ic_music_play_order);
            tvPlayNum.setText("顺序播放");
        }else {
            builder.ivClearPlayList.setImageResource(R.drawable.ic_music_play_single);
            tvPlayNum.setText("单曲播放");
        }

        PlayerManager.getInstance().changeMode();
    }

    /**
     * Generic erasure lets a checked Throwable escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
