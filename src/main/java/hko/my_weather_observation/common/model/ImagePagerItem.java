/*
 * Pairs a string id with a mutable set of strings; the fields are public, so the getters and
 * setters reach the same state as direct access.
 */
package hko.my_weather_observation.common.model;

import java.util.HashSet;

final public class ImagePagerItem {
    public String id;
    public HashSet<String> set;

    /**
     * Starts with an empty set, so getSet returns null only after setSet(null).
     */
    public ImagePagerItem(String id) {
        this.id = id;
        this.set = new HashSet<>();
    }

    /**
     * Keeps the caller's set object, not a copy, so changes through either reference show in both.
     */
    public ImagePagerItem(String id, HashSet<String> set) {
        this.id = id;
        this.set = set;
    }

    public String getId() {
        return this.id;
    }

    public HashSet<String> getSet() {
        return this.set;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSet(HashSet<String> set) {
        this.set = set;
    }
}
