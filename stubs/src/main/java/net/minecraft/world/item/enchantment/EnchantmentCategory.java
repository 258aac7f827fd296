// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { ARMOR, WEAPON }
