/*
 * A group's caption and its id, which channels cite in their categories.
 */
package com.quamevia.mclauttv.network.model;

public class Group {

    private String id;

    private String caption;

    public String getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }
}
