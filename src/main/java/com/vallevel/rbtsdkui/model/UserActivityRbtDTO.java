package com.vallevel.rbtsdkui.model;

import java.io.Serializable;

/**
 * A list entry of "my tunes": its view type, the row, and whether it is selected or a download.
 */
public class UserActivityRbtDTO implements Serializable {

    public int type;
    public UserActivityItemDTO item;
    public boolean selected;
    public boolean isMyDownload;

    public UserActivityRbtDTO() {
    }

    public UserActivityRbtDTO(int type, UserActivityItemDTO item, boolean isMyDownload) {
        this.type = type;
        this.item = item;
        this.isMyDownload = isMyDownload;
        // A row of the user's current selection (not a download) is a selected tune: its switch
        // shows it on, and its options offer to deactivate it.
        this.selected = !isMyDownload;
    }
}
