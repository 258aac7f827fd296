/*
 * Builds a new DamageSource for a damage-type key by resolving the key to a holder in the level's
 * registry access; SunFireRegistry calls it each time sun fire deals damage.
 */
package net.rensatra.catalytic_library.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class DamageTypesHelper {
    public static DamageSource source(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key));
    }
}
