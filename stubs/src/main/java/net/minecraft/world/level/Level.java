// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    private final RegistryAccess registryAccess = RegistryAccess.fromData();
    private final DamageSources damageSources = new DamageSources(registryAccess);
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public RegistryAccess m_9598_() { return registryAccess; }

    public DamageSources m_269111_() { return damageSources; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Entities match by position inside the box here; Minecraft matches any whose bounding box
        // intersects it.
        return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.m_20182_())).map(type::cast).toList();
    }

    public void tick() { List.copyOf(entities).forEach(Entity::tick); }
}
