/*
 * A mutable map from short pavilion name to the full title that MusicPavilionActivity shows.
 */
package com.brimetro.newmusicTrend.ui.homepage

val titles = mutableMapOf(
    "民族馆" to "民族音乐馆",
    "嘻哈馆" to "嘻哈音乐馆",
    "流行馆" to "流行音乐馆",
    "古典馆" to "古典音乐馆",
    "世界馆" to "世界音乐馆",
    "心灵馆" to "心灵音乐馆",
    "独立馆" to "独立音乐馆",
    "电音馆" to "电音音乐馆",
)
