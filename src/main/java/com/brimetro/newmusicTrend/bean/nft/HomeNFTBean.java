/*
 * Empty serializable class. It declares no fields, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class HomeNFTBean implements Serializable {

}
