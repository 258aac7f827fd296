// Minecraft 1.20.1 stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess access) { types = access.m_175515_(Registries.f_268580_); }

    public DamageSource m_269298_(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(types.m_246971_(key), entity, entity); }

    public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(types.m_246971_(key)); }
}
