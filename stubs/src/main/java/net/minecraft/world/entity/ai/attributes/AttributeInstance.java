// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() { return baseValue; }

    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }

    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.ADDITION) base += modifier.getAmount();
        }
        double value = base;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * modifier.getAmount();
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + modifier.getAmount();
        }
        return attribute.sanitizeValue(value);
    }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
}
