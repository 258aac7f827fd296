/*
 * When a horse menu is built, adds one slot bound to index 2 of the horse container, drawn at (8,
 * 54). It does this only for horses that are not AbstractChestedHorse and whose m_7482_() is true.
 * This matches AbstractHorseMixin, which makes index 2 exist for exactly those horses.
 */
package net.rensatra.catalytic_library.mixin;

import net.rensatra.catalytic_library.api.IHorseshoeItem;
import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HorseInventoryMenu.class)
public abstract class HorseInventoryMenuMixin {

    /**
     * It is injected at TAIL, after the constructor has added every vanilla and player slot, so
     * this slot takes the last menu index.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void addHorseshoeSlot(int containerId, Inventory playerInventory, Container horseContainer, AbstractHorse horse, CallbackInfo ci) {
        // Only add the slot if the horse is not a chested horse (Donkey/Mule/Llama)
        if (horse instanceof AbstractChestedHorse) return;

        // Horseshoe slot sits below the armor slot, at x=8, y=54.
        if (!(horse instanceof AbstractChestedHorse) && horse.m_7482_()) {
            ((AbstractContainerMenu)(Object)this).m_38897_(new Slot(horseContainer, 2, 8, 54) {
                // The slot accepts only IHorseshoeItem stacks, and only while m_6657_() is false.
                // m_6659_ always returns true and m_6641_ returns 1.
                public boolean m_5857_(ItemStack pStack) {
                    return pStack.m_41720_() instanceof IHorseshoeItem && !this.m_6657_();
                }

                public boolean m_6659_() {
                    return true;
                }

                public int m_6641_() {
                    return 1;
                }
            });
        }
    }
}
