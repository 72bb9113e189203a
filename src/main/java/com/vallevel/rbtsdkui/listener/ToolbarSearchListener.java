/*
 * Toolbar search callbacks: reset, collapse and expand carry nothing; text change, submit and
 * suggestion carry a string.
 */
package com.vallevel.rbtsdkui.listener;

public interface ToolbarSearchListener {

    void onSearchReset();

    void onSearchCollapsed();

    void onSearchExpanded();

    void onSearchTextChange(String text);

    void onSearchSubmit(String text);

    void onSearchSuggestion(String lastQuery);
}
