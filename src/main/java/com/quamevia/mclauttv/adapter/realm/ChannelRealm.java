/*
 * Realm-stored form of a favourite channel, carrying the same three fields as Channel. Queries
 * refer to field names as strings, such as nameChannel, so renaming a field breaks them.
 */
package com.quamevia.mclauttv.adapter.realm;

import io.realm.RealmObject;

public class ChannelRealm extends RealmObject {

    private String img;

    private String nameChannel;

    private String url;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public ChannelRealm() {
    }

    public ChannelRealm(String nameChannel, String img, String url) {
        this.nameChannel = nameChannel;
        this.img = img;
        this.url = url;
    }

    public String getNameChannel() {
        return nameChannel;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setNameChannel(String nameChannel) {
        this.nameChannel = nameChannel;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
