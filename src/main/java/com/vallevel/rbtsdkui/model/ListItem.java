package com.vallevel.rbtsdkui.model;

import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of content passed between screens: the parent it came from (a chart, tone,
 * recommendation, banner or search category) and its tones. bulkItems holds the whole list a
 * page was cut from (for swiping through all of them), items the shown ones.
 */
public class ListItem implements Serializable {

    private Object parent;
    private List<RingBackToneDTO> items = new ArrayList<>();
    private List<RingBackToneDTO> bulkItems = new ArrayList<>();
    private List bigItemList = new ArrayList();

    public ListItem(Object parent) {
        this.parent = parent;
    }

    public ListItem(Object parent, List items) {
        this.parent = parent;
        if (items != null) {
            this.bigItemList = items;
            for (Object item : items) {
                if (item instanceof RingBackToneDTO) this.items.add((RingBackToneDTO) item);
            }
        }
    }

    public Object getParent() {
        return parent;
    }

    public List<RingBackToneDTO> getItems() {
        return items;
    }

    public void setItems(List<RingBackToneDTO> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    public List<RingBackToneDTO> getBulkItems() {
        return bulkItems.isEmpty() ? items : bulkItems;
    }

    public void setBulkItems(List<RingBackToneDTO> bulkItems) {
        this.bulkItems = bulkItems != null ? bulkItems : new ArrayList<>();
    }

    /** The list as given, which may hold nested lists. */
    public List getBigItemList() {
        return bigItemList;
    }

    /** Position of item within the bulk items, or position when it is not there. */
    public int getBulkPosition(int position, RingBackToneDTO item) {
        List<RingBackToneDTO> bulk = getBulkItems();
        for (int i = 0; i < bulk.size(); i++) {
            RingBackToneDTO dto = bulk.get(i);
            if (dto == item || (dto.getId() != null && item != null && dto.getId().equals(item.getId()))) return i;
        }
        return position;
    }

    /** The items of the given mode (type). */
    public List<RingBackToneDTO> getFilteredItems(APIRequestParameters.EMode mode) {
        List<RingBackToneDTO> filtered = new ArrayList<>();
        for (RingBackToneDTO item : items) {
            if (item.getType() != null && item.getType().equalsIgnoreCase(mode.value())) filtered.add(item);
        }
        return filtered;
    }
}
