// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private static final Attribute[] LIVING = {Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22285_};
    private static final Attribute[] HORSE_LIKE = {Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22288_};
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", LightningBolt::new);
    /**
     * PLAYER has no factory, so m_20615_ throws a NullPointerException here, where Minecraft's
     * create returns null for players.
     */
    public static final EntityType<Player> PLAYER = register("player", null, LIVING);
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new, LIVING);
    public static final EntityType<Mob> IRON_GOLEM = register("iron_golem", Mob::new, LIVING);
    public static final EntityType<Villager> VILLAGER = register("villager", Villager::new, LIVING);
    public static final EntityType<Horse> HORSE = register("horse", Horse::new, HORSE_LIKE);
    public static final EntityType<AbstractChestedHorse> LLAMA = register("llama", (type, level) -> new AbstractChestedHorse(type, level) {
        @Override
        public boolean m_7482_() { return true; }
    }, HORSE_LIKE);
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory, Attribute... attributes) {
        EntityType<T> type = new EntityType<>(factory);
        // Each type gets the listed attributes at their plain defaults here; Minecraft sets values
        // per type.
        for (Attribute attribute : attributes) type.attributes.put(attribute, attribute.getDefaultValue());
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }
}
