/*
 * Plain holder for a cached item's type code, name, key, timestamp and size, with one getter and
 * one setter per field and no validation or logic.
 */
package com.talnotra.skyeye.event;

public class CacheEntry {
    private byte type;

    private String name;

    private String key;

    private long timestamp;

    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
