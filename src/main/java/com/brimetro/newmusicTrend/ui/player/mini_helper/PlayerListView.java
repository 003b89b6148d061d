/*
 * Declares an empty public class with no fields or methods.
 */
package com.brimetro.newmusicTrend.ui.player.mini_helper;

public class PlayerListView{

}
