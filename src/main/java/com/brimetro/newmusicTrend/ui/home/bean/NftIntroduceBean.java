/*
 * Holds a single text field, nftIntroduce, with no behavior.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

public class NftIntroduceBean {

    public String nftIntroduce;
}
