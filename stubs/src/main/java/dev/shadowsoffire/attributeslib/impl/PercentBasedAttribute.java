// Apothic Attributes stand-in: an attribute whose value is a fraction shown as a percent.
package dev.shadowsoffire.attributeslib.impl;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/**
 * Unlike Apothic Attributes, this stub adds no percent display; it is a plain RangedAttribute.
 */
public class PercentBasedAttribute extends RangedAttribute {
    public PercentBasedAttribute(String descriptionId, double defaultValue, double min, double max) { super(descriptionId, defaultValue, min, max); }
}
