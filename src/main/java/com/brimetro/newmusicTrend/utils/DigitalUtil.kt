/*
 * Shortens a count to a compact string with a metric-style suffix, using a TreeMap whose
 * floorEntry picks the largest threshold not above the value.
 */
package com.brimetro.newmusicTrend.utils

import java.util.TreeMap

/**
 * 数字转化工具类
 */
class DigitalUtil {
    companion object {

        private val suffixes: TreeMap<Long, String> = TreeMap()

        init {
            suffixes[1000L] = "k"
            suffixes[1000000L] = "M"
            suffixes[1000000000L] = "G"
            suffixes[1000000000000L] = "T"
            suffixes[1000000000000000L] = "P"
            suffixes[1000000000000000000L] = "E"
        }

        fun format(value: Long): String {
            //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
            if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1)
            // Negatives reuse the positive path, so -2500 gives "-2k".
            if (value < 0) return "-" + format(-value)
            if (value < 1000) return value.toString() //deal with easy case
            val e = suffixes.floorEntry(value)
            val divideBy = e!!.key
            val suffix = e.value
            // 1,234,567 floors to 1,000,000 and is divided by 100,000, which gives 12. The printed
            // part is 12/10 = 1, so the result is "1M"; 1500 likewise gives "1k".
            val truncated = value / (divideBy / 10) //the number part of the output times 10
            val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
            return if (hasDecimal) (truncated / 10).toString() + suffix else (truncated / 10).toString() + suffix
        }
    }
}
