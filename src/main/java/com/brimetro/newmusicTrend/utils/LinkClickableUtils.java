/*
 * Turns the consent HTML into styled text whose links open inside the app. Html.fromHtml yields
 * URLSpans, and each one is replaced on the same range by a ClickableSpan. That span starts the
 * browser screen, named by a class string, passing the link's URL and its visible text. The
 * TextView needs a movement method such as LinkMovementMethod before the spans receive any clicks.
 */
package com.brimetro.newmusicTrend.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Puts HTML text with links into a TextView; each link opens in the app's browser screen with
 * the link's text as title.
 */
public final class LinkClickableUtils {

    private static final String BROWSER = "com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity";

    private static final String FIRST_LOGIN_HTML =
            "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用本应用前，请认真阅读"
                    + "<a href=\"https://docs.example/serverText\">《用户协议》</a>和"
                    + "<a href=\"https://docs.example/privacyText\">《隐私政策》</a>，"
                    + "您同意并接受全部条款后再开始使用我们的服务。";

    private LinkClickableUtils() {
    }

    /** The consent text shown before the first use. */
    public static void setTextViewHTMLFirstLogin(TextView textView) {
        setTextViewHTML(textView, FIRST_LOGIN_HTML);
    }

    private static void setTextViewHTML(TextView textView, String html) {
        Spanned sequence = Html.fromHtml(html);
        // Copied into a builder because the Spanned type has no way to add or remove spans.
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        for (URLSpan span : builder.getSpans(0, sequence.length(), URLSpan.class)) {
            makeLinkClickable(builder, span);
        }
        textView.setText(builder);
    }

    private static void makeLinkClickable(SpannableStringBuilder builder, URLSpan span) {
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        // Start, end and title are read while the URLSpan still marks the range; for the first
        // link the title is 《用户协议》.
        String title = builder.subSequence(start, end).toString();
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Context context = view.getContext();
                Intent intent = new Intent();
                intent.setClassName(context, BROWSER);
                intent.putExtra("url", span.getURL());
                intent.putExtra("title", title);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws links in blue without an underline, replacing the default link style.
                ds.setColor(0xFF3F7BFF);
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickable, start, end, builder.getSpanFlags(span));
        // Removed only after the new span has taken its range and flags, so a tap reaches the
        // in-app browser span and not the plain URL handling.
        builder.removeSpan(span);
    }
}
