// Minecraft 1.20.1 stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.HorseInventoryMenu;

public class HorseInventoryScreen extends AbstractContainerScreen<HorseInventoryMenu> {
    private static final ResourceLocation HORSE_INVENTORY_LOCATION = new ResourceLocation("textures/gui/container/horse.png");
    private AbstractHorse f_98812_;

    public HorseInventoryScreen(HorseInventoryMenu menu, Inventory inventory, AbstractHorse horse) {
        super(menu, inventory, Component.m_237113_("Horse"));
        f_98812_ = horse;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Only the base texture is drawn here; Minecraft also draws the chest and armor slots and
        // the horse model.
        graphics.m_280218_(HORSE_INVENTORY_LOCATION, (f_96543_ - f_97726_) / 2, (f_96544_ - f_97727_) / 2, 0, 0, f_97726_, f_97727_);
    }
}
