// Forge 47 stand-in.
package net.minecraftforge.event.entity;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityAttributeModificationEvent extends Event {
    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        return ForgeRegistries.ENTITY_TYPES.entries.values().stream().filter(h -> !h.value().attributes.isEmpty())
                .map(h -> (EntityType<? extends LivingEntity>) h.value()).collect(Collectors.toList());
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) { type.attributes.put(attribute, value); }
}
