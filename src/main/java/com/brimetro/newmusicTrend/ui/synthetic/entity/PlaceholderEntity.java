/*
 * Empty class with no fields or methods.
 */
package com.brimetro.newmusicTrend.ui.synthetic.entity;

public class PlaceholderEntity {

}
