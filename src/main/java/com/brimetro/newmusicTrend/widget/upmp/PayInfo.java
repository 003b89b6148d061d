package com.brimetro.newmusicTrend.widget.upmp;

/**
 * What a PayAPI needs to start one payment; each channel has its own kind.
 */
public interface PayInfo {
}
