package com.brimetro.newmusicTrend.utils;

import android.text.TextUtils;

import com.brimetro.newmusicTrend.bean.music.LyricBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses LRC text ("[mm:ss.xx]line", several time tags may share one line) into lines sorted by time.
 */
public final class LyricsParser {

    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern OFFSET = Pattern.compile("\\[offset:\\s*([+-]?\\d+)\\s*]");

    private LyricsParser() {}

    /**
     * Timed lines get the time of each tag; a line without tags (plain text) gets time 0 and keeps
     * its place. Tags such as [ti:], [ar:] and empty lines are dropped.
     */
    public static List<LyricBean> parserString(String text) {
        List<LyricBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        for (String line : text.split("\\r?\\n")) {
            Matcher matcher = TIME.matcher(line);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                long ms = (Long.parseLong(matcher.group(1)) * 60 + Long.parseLong(matcher.group(2))) * 1000;
                String fraction = matcher.group(3);
                if (fraction != null) {
                    ms += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                }
                times.add(ms);
                end = matcher.end();
            }
            String lyric = line.substring(end).trim();
            if (times.isEmpty()) {
                if (!lyric.isEmpty() && !(lyric.startsWith("[") && lyric.endsWith("]"))) {
                    list.add(new LyricBean(0, lyric));
                }
                continue;
            }
            for (Long time : times) {
                list.add(new LyricBean(time, lyric));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return list;
    }

    /**
     * The offset in milliseconds of an "[offset:N]" tag, or of a bare number; 0 otherwise.
     */
    public static int parserOffsetTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        Matcher matcher = OFFSET.matcher(time);
        String value = matcher.find() ? matcher.group(1) : time.trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
