/*
 * Adds a bonus to attribute f_22284_ on armor stacks that carry Ench.COMPOSITE_PLATING, by
 * answering Forge's item attribute modifier event. The handler first checks that the stack's
 * m_41720_() is an ArmorItem and that the event's slot equals that item's m_40402_(), then reads
 * the enchantment level. A UUID kept in the stack's tag under a fixed key identifies the modifier,
 * so later events for the same stack reuse the same id.
 */
package net.rensatra.catalytic_library.util.enchantments;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CompositePlatingEnchant extends Enchantment {

    public CompositePlatingEnchant() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Table enchanting is only offered when stack.m_41720_() yields an ArmorItem.
        return stack.m_41720_() instanceof ArmorItem;
    }

    @Mod.EventBusSubscriber
    public static class CompositePlatingHelper {

        private static final String UUID_KEY = "CompositePlatingUUID";

        @SubscribeEvent
        public static void onItemAttributeModifier(ItemAttributeModifierEvent event) {
            ItemStack stack = event.getItemStack();
            // Stacks that are not ArmorItem never get the bonus, whatever enchantments they hold.
            if (!(stack.m_41720_() instanceof ArmorItem armorItem)) return;

            // Check the slot type matches the slot the armor is worn in
            if (event.getSlotType() != armorItem.m_40402_()) return;

            int level = EnchantmentHelper.m_44843_(Ench.COMPOSITE_PLATING.get(), stack); // Works on any stack
            // A level of zero or less means the enchantment is absent, so no modifier is added.
            if (level <= 0) return;

            // The bonus scales linearly with the level, so level 3 gives 4.5.
            float bonusArmor = level * 1.5F; // +1.5 armor per level

            UUID uuid = getOrCreateUUID(stack);
            // ADDITION adds bonusArmor as a flat amount to the attribute.
            event.addModifier(Attributes.f_22284_, new AttributeModifier(uuid, "Composite Plating Bonus", bonusArmor, AttributeModifier.Operation.ADDITION));
        }

        /**
         * Reads the id stored under UUID_KEY when m_128441_ finds it. Otherwise it writes a new
         * random id into the tag, so the first event for a stack changes the tag.
         */
        private static UUID getOrCreateUUID(ItemStack stack) {
            CompoundTag tag = stack.m_41784_();
            if (tag.m_128441_(UUID_KEY)) {
                return tag.m_128342_(UUID_KEY);
            }
            UUID newUUID = UUID.randomUUID();
            tag.m_128362_(UUID_KEY, newUUID);
            return newUUID;
        }
    }
}
