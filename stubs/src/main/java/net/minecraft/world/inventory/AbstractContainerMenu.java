// Minecraft 1.20.1 stand-in.
package net.minecraft.world.inventory;

import java.util.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    public Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }
}
