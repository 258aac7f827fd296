// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    /**
     * Rarity, category and slots are discarded here; Minecraft keeps them.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    public int m_6586_() { return 1; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return true; }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
