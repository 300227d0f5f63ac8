/*
 * Top-level playlist object; each list is null when the JSON leaves out its key.
 */
package com.quamevia.mclauttv.network.model;

import java.util.List;

/**
 * The playlist as the server sends it: its groups and its channels.
 */
public class Channels {

    private List<Group> groups;

    private List<Channel> channels;

    public List<Group> getGroups() {
        return groups;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
