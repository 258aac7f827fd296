/*
 * Runs only on the client. After the horse screen background is drawn, it draws an 18 by 18 slot
 * frame taken from the vanilla horse texture. The frame sits behind the slot that
 * HorseInventoryMenuMixin adds at (8, 54), using the same AbstractChestedHorse and m_7482_()
 * checks, so the frame appears exactly when that slot exists.
 */
package net.rensatra.catalytic_library.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(HorseInventoryScreen.class)
public abstract class HorseInventoryScreenMixin extends AbstractContainerScreen {

    @Shadow private AbstractHorse f_98812_;

    /**
     * This constructor exists so the class compiles against AbstractContainerScreen, whose
     * constructor takes a menu, an inventory and a title.
     */
    public HorseInventoryScreenMixin(AbstractContainerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Inject(method = "renderBg", at = @At("TAIL"))
    private void renderHorseshoeSlot(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        if (this.f_98812_ instanceof AbstractChestedHorse) return;

        // Our horseshoe slot is at y=54.
        if (this.f_98812_.m_7482_()) {
            // The panel's top-left corner is half the difference of each field pair; for example,
            // 400 and 176 give x = 112.
            int x = (this.f_96543_ - this.f_97726_) / 2;
            // Drawing at x + 7, y + 53 puts the 18-pixel frame one pixel up and left of the slot
            // at (8, 54). The texture is sampled at u = 0 and v = f_97727_ + 54.
            int y = (this.f_96544_ - this.f_97727_) / 2;

            // Reuse the slot frame from the vanilla horse texture
            guiGraphics.m_280218_(new ResourceLocation("textures/gui/container/horse.png"), x + 7, y + 53, 0, this.f_97727_ + 54, 18, 18);
        }
    }
}
