/*
 * Declares an empty helper class with no fields or methods.
 */
package com.brimetro.newmusicTrend.player.helper;

public class PlayerDataTransformUtils {
}
