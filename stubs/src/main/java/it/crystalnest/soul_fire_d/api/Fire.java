// Soul Fire'd stand-in: a fire type, built by its own fluent setters.
package it.crystalnest.soul_fire_d.api;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class Fire {
    public final ResourceLocation fireType;
    public final Set<Component> components = EnumSet.allOf(Component.class);
    public float damage = 1;
    public int light = 15;
    public boolean canRainDouse = true, flame = true, fireAspect = true;
    public Function<Entity, DamageSource> inFire, onFire;

    Fire(ResourceLocation fireType) { this.fireType = fireType; }

    public Fire setDamage(float damage) { this.damage = damage; return this; }

    public Fire setLight(int light) { this.light = light; return this; }

    public Fire setCanRainDouse(boolean canRainDouse) { this.canRainDouse = canRainDouse; return this; }

    public Fire setInFire(Function<Entity, DamageSource> inFire) { this.inFire = inFire; return this; }

    public Fire setOnFire(Function<Entity, DamageSource> onFire) { this.onFire = onFire; return this; }

    public Fire removeFlame() { flame = false; return this; }

    public Fire removeFireAspect() { fireAspect = false; return this; }

    public Fire removeComponent(Component component) { components.remove(component); return this; }

    public Fire build() { return this; }

    public enum Component { CAMPFIRE_BLOCK, CAMPFIRE_ITEM, LANTERN_BLOCK, LANTERN_ITEM, TORCH_BLOCK, TORCH_ITEM, WALL_TORCH_BLOCK, FLAME_PARTICLE }
}
