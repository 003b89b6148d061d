package com.brimetro.newmusicTrend.ui.user;

/**
 * Implemented by items that need a type code to decide how they are shown.
 */
public interface MultiItemEntity {
    /**
     * @return item type
     */
    int getItemType();
}
