// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_() || stack.getTag() == null) return 0;
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
        for (Tag entry : stack.getTag().getList("Enchantments")) {
            // Levels are not clamped here; Minecraft clamps them to 0–255.
            if (entry instanceof CompoundTag tag && tag.getString("id").equals(id)) return tag.m_128451_("lvl");
        }
        return 0;
    }
}
