// Soul Fire'd stand-in.
package it.crystalnest.soul_fire_d.api;

import java.util.*;
import java.util.function.Supplier;
import it.crystalnest.soul_fire_d.api.block.CustomFireBlock;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

public class FireManager {
    public static final Map<ResourceLocation, Fire> FIRES = new HashMap<>();

    public static Supplier<CustomFireBlock> registerFireSource(ResourceLocation fireType, TagKey<Block> base, MapColor color) {
        Objects.requireNonNull(FIRES.get(fireType), "No fire " + fireType);
        CustomFireBlock block = new CustomFireBlock(fireType, base, color);
        return () -> block;
    }

    public static Fire fireBuilder(String modId, String fireId) { return new Fire(new ResourceLocation(modId, fireId)); }

    public static boolean registerFire(Fire fire) { return FIRES.putIfAbsent(fire.fireType, fire) == null; }

    public static void setOnFire(Entity entity, int seconds, ResourceLocation fireType) {
        Fire fire = FIRES.get(fireType);
        entity.fireDamage = fire.damage;
        entity.fireSource = fire.onFire;
        entity.remainingFireTicks = seconds * 20;
    }
}
