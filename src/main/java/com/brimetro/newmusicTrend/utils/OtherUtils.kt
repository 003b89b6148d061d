package com.brimetro.newmusicTrend.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A price in fen (Int, Long, Double or a numeric String) as yuan with two decimals: 1990 gives
 * "19.90". Anything that is not a number gives "0.00".
 */
fun getPrice(price: Any?): String {
    val fen = price?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    return fen.divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString()
}

/**
 * The same as getPrice(price), called on the price itself.
 */
@JvmName("priceOf")
fun Any?.getPrice(): String = getPrice(this)

/**
 * A number without trailing zeros ("8.50" gives "8.5"); a null or non-numeric value gives "".
 */
fun getString(value: Any?): String {
    val number = value?.toString()?.trim()?.toBigDecimalOrNull() ?: return ""
    return number.stripTrailingZeros().toPlainString()
}
