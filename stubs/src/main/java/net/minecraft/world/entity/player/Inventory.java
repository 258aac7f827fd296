// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) { this.player = player; }

    /**
     * Appends whole stacks and never merges them; Minecraft fills matching stacks first.
     */
    public boolean m_36054_(ItemStack stack) { return !stack.m_41619_() && items.size() < 36 && items.add(stack); }

    public void m_150079_(ItemStack stack) { if (!m_36054_(stack)) player.m_19983_(stack); }
}
