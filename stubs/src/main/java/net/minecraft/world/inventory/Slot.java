// Minecraft 1.20.1 stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    public final int index;
    public final int x;
    public final int y;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public boolean m_5857_(ItemStack stack) { return true; }

    public boolean m_6659_() { return true; }

    /**
     * Fixed at 64 here; Minecraft returns the container's maximum stack size.
     */
    public int m_6641_() { return 64; }

    public boolean m_6657_() { return !getItem().m_41619_(); }

    public ItemStack getItem() { return container.m_8020_(index); }

    public void set(ItemStack stack) { container.m_6836_(index, stack); }
}
