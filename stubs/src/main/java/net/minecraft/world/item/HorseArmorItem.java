// Minecraft 1.20.1 stand-in.
package net.minecraft.world.item;

public class HorseArmorItem extends Item {
    private final int protection;

    public HorseArmorItem(int protection) { this.protection = protection; }

    public int m_41368_() { return protection; }
}
