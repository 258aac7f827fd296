// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");

    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }

    @Override
    public boolean m_7482_() { return true; }

    public ItemStack m_30722_() { return m_6844_(EquipmentSlot.CHEST); }

    @Override
    protected void updateContainerEquipment() {
        if (m_9236_().f_46443_) return;
        super.updateContainerEquipment();
        setArmorEquipment(f_30520_.m_8020_(1));
        m_21409_(EquipmentSlot.CHEST, 0);
    }

    private void setArmorEquipment(ItemStack stack) {
        m_8061_(EquipmentSlot.CHEST, stack);
        AttributeInstance armor = m_21051_(Attributes.f_22284_);
        armor.m_22120_(ARMOR_MODIFIER_UUID);
        if (stack.m_41720_() instanceof HorseArmorItem item && item.m_41368_() != 0) {
            armor.m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Horse armor bonus", item.m_41368_(), AttributeModifier.Operation.ADDITION));
        }
    }
}
