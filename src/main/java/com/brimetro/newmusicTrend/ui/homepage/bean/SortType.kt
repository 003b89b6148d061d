/*
 * Three sort states: DEFAULT plus the two directions DOWN and UP.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean

enum class SortType {
    DEFAULT,DOWN, UP
}
