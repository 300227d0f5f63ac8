/*
 * Accessor pairs for the img, nameChannel and url fields, named in Realm's realmGet$ and realmSet$
 * style.
 */
package io.realm;

public interface ChannelRealmRealmProxyInterface {
    public String realmGet$img();
    public void realmSet$img(String value);
    public String realmGet$nameChannel();
    public void realmSet$nameChannel(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
