/*
 * Defines a custom fire type with the id catalytic_library:sun through FireManager and offers a
 * helper that sets entities alight with it. register builds the fire, registers it, then registers
 * a fire source block tied to the base_stone_overworld tag and stores its supplier in
 * SUN_FIRE_BLOCK. That field therefore stays null until register has run. setOnSunFire only
 * forwards to FireManager with SUN_FIRE_TYPE.
 */
package net.rensatra.catalytic_library.util.FireTypes;

import it.crystalnest.soul_fire_d.api.Fire;
import it.crystalnest.soul_fire_d.api.FireManager;
import it.crystalnest.soul_fire_d.api.block.CustomFireBlock;

import java.util.function.Supplier;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.rensatra.catalytic_library.util.DamageTypesHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.MapColor;

public class SunFireRegistry {
    /**
     * Must match the namespace and path passed to fireBuilder, because the fire source and
     * setOnSunFire use this id while the fire itself is built from the two strings.
     */
    public static final ResourceLocation SUN_FIRE_TYPE = new ResourceLocation("catalytic_library", "sun");
    public static Supplier<CustomFireBlock> SUN_FIRE_BLOCK;

    public static void register() {
        var fire = FireManager.fireBuilder("catalytic_library", "sun")
                .setDamage(3.0f)
                .setLight(15)
                .setCanRainDouse(false)
                .setInFire(entity -> DamageTypesHelper.source(entity.m_9236_(), CatalyticDamageTypes.SUN_FIRE))
                .setOnFire(entity -> DamageTypesHelper.source(entity.m_9236_(), CatalyticDamageTypes.SUN_FIRE))
                .removeFlame()
                .removeFireAspect()

                // Remove these default components
                .removeComponent(Fire.Component.CAMPFIRE_BLOCK)
                .removeComponent(Fire.Component.CAMPFIRE_ITEM)
                .removeComponent(Fire.Component.LANTERN_BLOCK)
                .removeComponent(Fire.Component.LANTERN_ITEM)
                .removeComponent(Fire.Component.TORCH_BLOCK)
                .removeComponent(Fire.Component.TORCH_ITEM)
                .removeComponent(Fire.Component.WALL_TORCH_BLOCK)
                .removeComponent(Fire.Component.FLAME_PARTICLE)
                .build();

        // The fire is registered before its source block, which refers to the same id.
        FireManager.registerFire(fire);
        SUN_FIRE_BLOCK = FireManager.registerFireSource(SUN_FIRE_TYPE,
                BlockTags.create(new ResourceLocation("minecraft", "base_stone_overworld")),
                MapColor.f_283832_
        );
    }

    public static void setOnSunFire(Entity entity, int seconds) {
        FireManager.setOnFire(entity, seconds, SUN_FIRE_TYPE);
    }
}
