// Minecraft 1.20.1 stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    record Reference<T>(ResourceKey<T> key, T value, Set<TagKey<T>> tags) implements Holder<T> {
        public Reference(ResourceKey<T> key, T value) { this(key, value, new HashSet<>()); }
    }
}
