/*
 * Holds one shared damage-type tag key, forge:is_magic, so other code can test damage sources
 * against that tag.
 */
package net.rensatra.catalytic_library;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class CatalyticDamageTypeTags {
    public static final TagKey<DamageType> IS_MAGIC = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("forge", "is_magic"));
}
