// Minecraft 1.20.1 / Forge stand-in: one class for vanilla registries and Forge's IForgeRegistry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    public final ResourceLocation name;
    public final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(String name) { this.name = new ResourceLocation(name); }

    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id silently replaces the earlier entry here, whereas Minecraft's registries
        // reject duplicate keys.
        entries.put(id, new Holder.Reference<>(new ResourceKey<>(name, id), value));
        return value;
    }

    public T getValue(ResourceLocation id) {
        Holder.Reference<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        return entries.values().stream().filter(h -> h.value() == value).map(h -> h.key().location()).findFirst().orElse(null);
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return Optional.ofNullable(entries.get(key.location())).orElseThrow(() -> new IllegalStateException("Missing key in " + name + ": " + key.location()));
    }
}
