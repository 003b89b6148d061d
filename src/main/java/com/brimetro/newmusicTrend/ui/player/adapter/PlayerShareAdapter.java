/*
 * Binds PlayerShareBean entries into list rows: each row's DrawableTextView shows the bean's title
 * with its drawable on top, and a tap is forwarded to the bean's own clickListener. The tap passes
 * through ShareRowClickListener, which runs SingleClickAspect's duplicate-click filter directly:
 * onClick builds an AspectJ join point, fetches the aspect and the cached @SingleClick annotation,
 * and the advice method forwards the tap only when it is not a repeat within the annotated
 * interval. The last time and last tag that the filter compares against are stored in the
 * SingleClickAspect instance returned by aspectOf.
 */
package com.brimetro.newmusicTrend.ui.player.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.aop.SingleClickAspect;
import com.brimetro.newmusicTrend.bean.nft.PlayerShareBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

public class PlayerShareAdapter extends CommonAdapter<PlayerShareBean> {

    /**
     * Kept so convert can resolve each bean's drawable resource.
     */
    Context context;

    public PlayerShareAdapter(Context context, List<PlayerShareBean> datas) {
        super(context, R.layout.item_player_share_view, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, PlayerShareBean playerShareBean, int position) {
        DrawableTextView textView = holder.getView(R.id.text_share);
        textView.setText(playerShareBean.title);
        textView.setTopDrawable(ContextCompat.getDrawable(context, playerShareBean.srcId));
        // A new listener is made on every bind and captures the bean, so a recycled row forwards
        // taps to the bean it currently shows.
        textView.setOnClickListener(new ShareRowClickListener(this, playerShareBean));

    }

    /**
     * Static nested class, so it holds only the adapter and bean passed in, not an implicit outer
     * reference.
     */
    static class ShareRowClickListener implements View.OnClickListener {
        private final PlayerShareAdapter adapter;

        private final PlayerShareBean playerShareBean;

        ShareRowClickListener(PlayerShareAdapter adapter, PlayerShareBean playerShareBean) {
            this.adapter = adapter;
            this.playerShareBean = playerShareBean;
        }

        /**
         * The real click body; it only delegates to the bean's listener and ignores the join
         * point.
         */
        private static final /* synthetic */ void onClick_aroundBody0(ShareRowClickListener view, View v, JoinPoint joinPoint) {
            view.playerShareBean.clickListener.onClick(v);
        }

        /**
         * Builds a tag of the form Class.method(arg1, arg2) from the join point; for this onClick
         * it is the listener's binary class name plus ".onClick(" plus the View's toString and
         * ")". Because the View's toString is part of the tag, a tap on a different view never
         * counts as a repeat.
         */
        private static final /* synthetic */ void onClick_aroundBody1$advice(ShareRowClickListener view, View v, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
            CodeSignature codeSignature = (CodeSignature) proceedingJoinPoint.getSignature();
            String className = codeSignature.getDeclaringType().getName();
            String methodName = codeSignature.getName();
            StringBuilder builder = new StringBuilder(className + "." + methodName);
            builder.append("(");
            Object[] objects = proceedingJoinPoint.getArgs();
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (i == 0) {
                    builder.append(object);
                } else {
                    builder.append(", ").append(object);
                }
            }
            builder.append(")");
            String tag = builder.toString();
            long curTime = System.currentTimeMillis();
            // A tap is dropped only if it is both inside the interval and has the same tag; e.g.
            // with value() 1000 and the last tap at 10000, a tap at 10400 with the same tag is
            // dropped, while one at 11200 goes through.
            if (curTime - SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspectOf) < singleClick.value()
                    && tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspectOf))){
                return;
            }

            //不在规定时间内
            SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTime(aspectOf, curTime);
            // Time and tag are stored before the handler runs, so the next tap is measured from
            // this one even if the handler throws.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_brimetro_newmusicTrend_aop_SingleClickAspect$com_brimetro_newmusicTrend_aop_SingleClickAspect$mLastTag(aspectOf, tag);
            //只有在这里，才去执行真正的方法
            onClick_aroundBody0(view, v, proceedingJoinPoint);
        }

        /**
         * Filled lazily in onClick; ajc$tjp_0 is filled by the static initializer.
         */
        private static /* synthetic */ Annotation ajc$anno$0;
        private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

        static {
            // The static join-point part must exist before any onClick call builds a join point
            // from it.
            ajc$preClinit();
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            try {
                // The listener is passed as both this and target, with v as the only argument.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
                // the @SingleClick annotation is looked up once and cached
                Annotation annotation = ajc$anno$0;
                if (annotation == null) {
                    // Looks up the annotation on onClick(View) by reflection; renaming or changing
                    // that method's parameters makes getDeclaredMethod throw
                    // NoSuchMethodException, which reaches the catch below.
                    annotation = ShareRowClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                    ajc$anno$0 = annotation;
                }
                onClick_aroundBody1$advice(this, v, joinPoint, aspectOf, proceedingJoinPoint, (SingleClick) annotation);
            } catch (Throwable throwable) {
                // Passes any throwable, checked or not, up unchanged instead of wrapping it.
                throw rethrow$(throwable);
            }
        }

        private static /* synthetic */ void ajc$preClinit() {
            Factory factory = new Factory("PlayerShareAdapter.java", ShareRowClickListener.class);
            // This signature names onClick with one View parameter returning void on this class
            // and has to be kept in step with that method.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brimetro.newmusicTrend.ui.player.adapter.PlayerShareAdapter$ShareRowClickListener", "android.view.View", "v", "", "void"), 39);
        }

        /**
         * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
         * RuntimeException return type only lets callers write throw at the call site.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
