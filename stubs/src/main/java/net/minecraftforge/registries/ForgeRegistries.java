// Forge 47 stand-in.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>("item") {
        @Override
        public Item getValue(ResourceLocation id) { return entries.containsKey(id) ? super.getValue(id) : Items.f_41852_; }
    };
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>("mob_effect");
    public static final Registry<Attribute> ATTRIBUTES = new Registry<>("attribute");
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>("enchantment");
    public static final Registry<ParticleType<?>> PARTICLE_TYPES = new Registry<>("particle_type");
    /**
     * Forge's ForgeRegistries has no ALL field; this one lists only these six registries.
     */
    public static final List<Registry<?>> ALL = List.of(ITEMS, ENTITY_TYPES, MOB_EFFECTS, ATTRIBUTES, ENCHANTMENTS, PARTICLE_TYPES);
}
