// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(Map<Attribute, Double> defaults) {
        defaults.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    public AttributeInstance getInstance(Attribute attribute) { return instances.get(attribute); }

    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = getInstance(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.getId());
                instance.m_22118_(modifier);
            }
        });
    }

    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = getInstance(attribute);
            if (instance != null) instance.m_22120_(modifier.getId());
        });
    }
}
