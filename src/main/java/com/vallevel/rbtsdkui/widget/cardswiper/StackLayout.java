package com.vallevel.rbtsdkui.widget.cardswiper;

/**
 * Geometry of a card stack: how far each card is shifted against the one before it (negative
 * values make the cards overlap).
 */
public class StackLayout {

    private int itemOffset;

    public int getItemOffset() {
        return itemOffset;
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
    }
}
