package com.vallevel.rbtsdkui.model;

import java.io.Serializable;
import java.util.List;

/**
 * An entry of a simple list: an id, a title, its view type and child items.
 */
public class SimpleAdapterItem implements Serializable {

    private final String id;
    private final String title;
    private final int itemType;
    private final List items;
    /** Extra data of the entry (none for the shuffle chart rows). */
    private Object tag;

    public SimpleAdapterItem(String id, String title, int itemType, List items) {
        this.id = id;
        this.title = title;
        this.itemType = itemType;
        this.items = items;
    }

    public SimpleAdapterItem(int itemType, String id, String title, Object tag, List items) {
        this(id, title, itemType, items);
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getItemType() {
        return itemType;
    }

    public List getItems() {
        return items;
    }
}
