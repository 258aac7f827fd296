// Minecraft 1.20.1 stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268464_ = create("player_attack");
    public static final ResourceKey<DamageType> f_268566_ = create("mob_attack");
    public static final ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");

    private static ResourceKey<DamageType> create(String name) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)); }
}
