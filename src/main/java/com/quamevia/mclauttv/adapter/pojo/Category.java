/*
 * Immutable pair of a category's shown name and its id, both fixed by the constructor.
 */
package com.quamevia.mclauttv.adapter.pojo;

public class Category {

    private String categoryName;

    private String id;

    public Category(String categoryName, String id) {
        this.categoryName = categoryName;
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getId() {
        return id;
    }
}
