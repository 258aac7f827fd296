// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No chest support here, so the inventory stays at two slots.
 */
public class AbstractChestedHorse extends AbstractHorse {
    public AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) { super(type, level); }
}
