package com.vallevel.rbtsdkui.model;

/**
 * A card of the discover stack: its type, texts, colours and the data it shows, with its loading
 * and error state.
 */
public class StackItem {

    public final int type;
    public Object data;
    public String header;
    public boolean showHeader;
    public String title;
    public String description;
    public int primaryColorRes;
    public int secondaryColorRes;
    public boolean loading;
    public boolean hasError;
    public String errorMessage;
    public boolean fromSearch;
    /** The footer shows its text but does not open the card's page. */
    public boolean footerClickDisabled;

    public StackItem(int type) {
        this.type = type;
    }
}
