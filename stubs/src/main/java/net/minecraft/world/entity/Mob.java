// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /**
     * Ignored here; Minecraft stores the drop chance.
     */
    public void m_21409_(EquipmentSlot slot, float chance) {}
}
