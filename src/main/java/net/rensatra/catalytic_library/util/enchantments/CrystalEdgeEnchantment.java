/*
 * Sets a bonus on a living entity's f_22281_ attribute from the Crystal Edge levels in its two
 * hands, and recalculates it on every equipment change. Both hands are read each time, whichever
 * slot changed, and their levels are summed. The handler removes its earlier modifier by a fixed
 * UUID before it adds a new one, so the bonus tracks the current total and does not pile up.
 */
package net.rensatra.catalytic_library.util.enchantments;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CrystalEdgeEnchantment extends Enchantment {

    public CrystalEdgeEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Table enchanting is only offered when stack.m_41720_() yields a SwordItem.
        return stack.m_41720_() instanceof SwordItem;
    }

    @Mod.EventBusSubscriber
    public static class CrystalEdgeEnchantmentHandler {
        /**
         * This one constant id is shared by every entity and marks the modifier this handler owns.
         */
        private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("44f25e00-1f64-4a58-bb58-d9c7ef63faf1");

        @SubscribeEvent
        public static void onEquipChange(LivingEquipmentChangeEvent event) {
            LivingEntity entity = event.getEntity();

            EquipmentSlot[] checkedSlots = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};
            int totalLevel = 0;

            for (EquipmentSlot slot : checkedSlots) {
                ItemStack stack = entity.m_6844_(slot);
                // An enchanted main hand at level 2 and off hand at level 1 give a totalLevel of
                // 3.
                totalLevel += EnchantmentHelper.m_44843_(Ench.CRYSTAL_EDGE.get(), stack);
            }

            // Entities without this attribute (attr is null) are skipped entirely.
            AttributeInstance attr = entity.m_21051_(Attributes.f_22281_);
            if (attr != null) {
                attr.m_22120_(ATTACK_DAMAGE_UUID); // remove previous modifier we applied
                // When the total falls to 0, the modifier just removed is not re-added, so the
                // bonus disappears.
                if (totalLevel > 0) {
                    attr.m_22118_(new AttributeModifier(ATTACK_DAMAGE_UUID, "Crystal Edge Damage Bonus",
                            totalLevel, AttributeModifier.Operation.ADDITION));
                }
            }
        }
    }



}
