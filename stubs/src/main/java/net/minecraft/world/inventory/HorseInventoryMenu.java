// Minecraft 1.20.1 stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;

public class HorseInventoryMenu extends AbstractContainerMenu {
    public HorseInventoryMenu(int containerId, Inventory playerInventory, Container horseContainer, AbstractHorse horse) {
        // Player inventory and chest slots are not added here.
        m_38897_(new Slot(horseContainer, 0, 8, 18));
        m_38897_(new Slot(horseContainer, 1, 8, 36));
    }
}
