/*
 * Plain value object for one channel's name, image reference and url, with equals and hashCode
 * over all three fields so list lookups match by content.
 */
package com.quamevia.mclauttv.adapter.pojo;

public class Channel {

    private String nameChannel;

    private String img;

    private String url;

    public Channel() {
    }

    public Channel(String nameChannel, String img, String url) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a Channel.
        if (o == null || getClass() != o.getClass()) return false;

        Channel that = (Channel) o;

        // Each field is compared null-safely, and two nulls count as equal.
        if (nameChannel != null ? !nameChannel.equals(that.nameChannel) : that.nameChannel != null)
            return false;
        if (img != null ? !img.equals(that.img) : that.img != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with null counted as 0; for name a with null image and url:
        // 97, then 97*31 = 3007, then 3007*31 = 93217.
        int result = nameChannel != null ? nameChannel.hashCode() : 0;
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
