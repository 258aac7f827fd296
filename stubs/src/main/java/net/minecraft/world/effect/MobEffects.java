// Minecraft 1.20.1 stand-in.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect DAMAGE_RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect DAMAGE_BOOST = register("strength", MobEffectCategory.BENEFICIAL);

    private static MobEffect register(String id, MobEffectCategory category) {
        // Color is 0 for both effects here; Minecraft gives each effect its own color.
        return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(id), new MobEffect(category, 0));
    }
}
