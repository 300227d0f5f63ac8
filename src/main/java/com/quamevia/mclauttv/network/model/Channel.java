/*
 * Playlist channel as parsed from JSON: a caption, an icon and a stream address, plus the ids of
 * the groups it belongs to. The tests expect a channel that names two group ids to be filed under
 * both groups.
 */
package com.quamevia.mclauttv.network.model;

import java.util.List;

/**
 * A channel of the playlist. categories holds the ids of the groups it belongs to.
 */
public class Channel {

    private String caption;

    private String iconUrl;

    private String streamingUrl;

    private List<String> categories;

    public String getCaption() {
        return caption;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public List<String> getCategories() {
        return categories;
    }
}
