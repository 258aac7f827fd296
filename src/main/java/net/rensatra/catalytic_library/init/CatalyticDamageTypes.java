/*
 * Builds ResourceKeys for eight damage types in the catalytic_library namespace, and turns a key
 * into a DamageSource. The key is resolved to a holder through the level's registry access, and no
 * entity is attached to the source.
 */
package net.rensatra.catalytic_library.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

public class CatalyticDamageTypes {

    /**
     * Every key goes through this method, so each name becomes a catalytic_library location in the
     * Registries.f_268580_ registry.
     */
    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("catalytic_library", name));
    }

    /// Utility for custom Attribute only damages
    public static final ResourceKey<DamageType> DARK = create("dark_damage");
    public static final ResourceKey<DamageType> LIGHTNING = create("lightning_damage");
    public static final ResourceKey<DamageType> ARCANE = create("arcane_damage");
    public static final ResourceKey<DamageType> BLOOD = create("blood_damage");
    public static final ResourceKey<DamageType> PHALANX_DAMAGE = create("phalanx_damage");
    public static final ResourceKey<DamageType> SOUL_FLAME_AURA = create("soul_flame_aura");
    public static final ResourceKey<DamageType> TRUE_DAMAGE = create("true_damage");
    public static final ResourceKey<DamageType> SUN_FIRE = create("sun_fire");


    /**
     * The holder for pDamageType is looked up from the level's m_9598_() registry access. The key
     * must therefore be present in that registry. The one-argument DamageSource constructor gives
     * the source no direct or causing entity.
     */
    public static DamageSource independentSource(Level level, ResourceKey<DamageType> pDamageType ){
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(pDamageType));
    }
}
