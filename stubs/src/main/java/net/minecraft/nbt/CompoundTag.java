// Minecraft 1.20.1 stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public byte getId() { return 10; }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /**
     * Plain ints, strings, booleans and UUIDs never match any type id here, unlike Minecraft's
     * typed tags.
     */
    public boolean m_128425_(String key, int type) { return values.get(key) instanceof Tag tag && tag.getId() == type; }

    public void m_128362_(String key, UUID value) { values.put(key, value); }

    public UUID m_128342_(String key) { return (UUID) values.get(key); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public ListTag getList(String key) { return values.get(key) instanceof ListTag tag ? tag : new ListTag(); }
}
