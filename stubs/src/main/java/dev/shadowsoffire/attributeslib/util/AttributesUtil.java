// Apothic Attributes stand-in: whether a hit is physical (melee-style, not magic, fire or explosion).
package dev.shadowsoffire.attributeslib.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageSource;

public class AttributesUtil {
    private static final TagKey<net.minecraft.world.damagesource.DamageType> MAGIC = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("forge", "is_magic"));

    public static boolean isPhysicalDamage(DamageSource source) {
        return source.m_7640_() == source.m_7639_() && !source.m_269533_(MAGIC) && !source.m_269533_(DamageTypeTags.IS_FIRE) && !source.m_269533_(DamageTypeTags.IS_EXPLOSION);
    }
}
