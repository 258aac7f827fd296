// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item());
    public static final Item f_42450_ = register("saddle", new Item());
    public static final Item f_42516_ = register("paper", new Item());
    public static final Item f_42616_ = register("emerald", new Item());
    public static final Item DIAMOND = register("diamond", new Item());
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem());
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST));
    public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new HorseArmorItem(5));

    private static Item register(String id, Item item) { return ForgeRegistries.ITEMS.register(new ResourceLocation(id), item); }
}
