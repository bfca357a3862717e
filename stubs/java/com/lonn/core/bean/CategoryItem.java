// Stand-in for com.lonn.core's CategoryItem (an unpublished helper library): a category tab with its id, title, data and selection.
package com.lonn.core.bean;

public class CategoryItem {

    private final String id;
    private final String name;
    private final Object data;
    private final boolean selected;

    public CategoryItem(String id, String name, Object data, boolean selected) {
        this.id = id;
        this.name = name;
        this.data = data;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
