/*
 * Extends AbstractHorse with a synced boolean gait flag and a horseshoe slot. The static
 * initializer creates GaitData.GAIT_WALKING, defineSynchedData starts it at false, and
 * getRiddenSpeed returns a reduced speed while it is true. For horses that are not
 * AbstractChestedHorse and whose m_7482_() is true, the inventory grows to three slots.
 * containerChanged moves the horseshoe's FEET modifiers onto the horse, tracking each applied set
 * so it can be removed before the next one. The stack is saved to and loaded from NBT under
 * "HorseshoeItem".
 */
package net.rensatra.catalytic_library.mixin;

import com.google.common.collect.Multimap;

import java.util.WeakHashMap;

import net.rensatra.catalytic_library.api.GaitData;
import net.rensatra.catalytic_library.api.IHorseshoeItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin {

    /**
     * This is the target class's own container. The save and load injections read and write the
     * horseshoe slot through it.
     */
    @Shadow
    protected SimpleContainer f_30520_;

    /**
     * Keyed weakly by horse, so an entry does not keep a horse object reachable. It holds the
     * exact multimap that was applied, so that same set can later be removed from the horse's
     * attributes.
     */
    private static final WeakHashMap<AbstractHorse, Multimap<Attribute, AttributeModifier>> APPLIED_HORSESHOE_MODIFIERS = new WeakHashMap<>();

    // Register the Gait DataParameter here
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void registerGaitData(CallbackInfo ci) {
        // Runs once, at the end of AbstractHorse's static initialization. The accessor therefore
        // exists before any instance's defineSynchedData registers it with the default false.
        GaitData.GAIT_WALKING = SynchedEntityData.m_135353_(AbstractHorse.class, EntityDataSerializers.f_135035_);
    }

    // Initialize the Gait state
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void addGaitData(CallbackInfo ci) {
        ((AbstractHorse)(Object)this).m_20088_().m_135372_(GaitData.GAIT_WALKING, false);
    }

    // Modify speed based on gait
    @Inject(method = "getRiddenSpeed", at = @At("HEAD"), cancellable = true)
    private void modifyRiddenSpeed(Player player, CallbackInfoReturnable<Float> cir) {
        AbstractHorse self = (AbstractHorse)(Object)this;
        if (self.m_20088_().m_135370_(GaitData.GAIT_WALKING)) {
            // HEAD plus cancellable means vanilla's calculation is skipped while walking. The
            // result is the Attributes.f_22279_ value times 0.18, so 0.3 gives 0.054.
            cir.setReturnValue((float) self.m_21133_(Attributes.f_22279_) * 0.18F);
        }
    }

    // Expand inventory to show Horseshoe slot (Index 2) for non-chested horses
    @Inject(method = "getInventorySize", at = @At("HEAD"), cancellable = true)
    private void expandInventorySize(CallbackInfoReturnable<Integer> cir) {
        AbstractHorse self = (AbstractHorse)(Object)this;
        // Chested horses, and horses whose m_7482_() is false, fall through to the vanilla size.
        if (!(self instanceof AbstractChestedHorse) && self.m_7482_()) {
            cir.setReturnValue(3); // 0: Saddle, 1: Armor, 2: Horseshoe
        }
    }

    // Logic to apply attributes when a Horseshoe is placed/removed
    @Inject(method = "containerChanged", at = @At("TAIL"))
    private void onHorseshoeChanged(Container container, CallbackInfo ci) {
        AbstractHorse self = (AbstractHorse)(Object)this;
        // Modifiers are changed only when the level's f_46443_ is false.
        if (self.m_9236_().f_46443_) return;

        // Chested horses keep their vanilla inventory
        if (self instanceof AbstractChestedHorse) return;

        // The slot is 2 when m_7482_() is true and 1 otherwise. The size check stops a two-slot
        // container from being read at index 2.
        int slot = self.m_7482_() ? 2 : 1;
        if (container.m_6643_() <= slot) return;

        ItemStack stack = container.m_8020_(slot);

        // Remove old horseshoe modifiers first
        Multimap<Attribute, AttributeModifier> previous = APPLIED_HORSESHOE_MODIFIERS.get(self);
        if (previous != null) {
            // Removing the last applied set first keeps shoe swaps from stacking modifiers.
            self.m_21204_().m_22161_(previous);
        }

        // Only IHorseshoeItem stacks apply modifiers. The stack is also passed to m_8061_ for
        // FEET, and 0.0F is passed to m_21409_ for FEET.
        if (!stack.m_41619_() && stack.m_41720_() instanceof IHorseshoeItem) {
            Multimap<Attribute, AttributeModifier> modifiers = stack.m_41638_(EquipmentSlot.FEET);
            self.m_21204_().m_22178_(modifiers);
            APPLIED_HORSESHOE_MODIFIERS.put(self, modifiers);
            self.m_8061_(EquipmentSlot.FEET, stack);
            self.m_21409_(EquipmentSlot.FEET, 0.0F);

            // The sound plays only when f_19797_ is above 20.
            if (self.f_19797_ > 20) {
                self.m_5496_(SoundEvents.f_11973_, 0.5F, 1.0F);
            }
        } else {
            // The old modifiers were already removed above, so this branch only forgets the entry
            // and clears FEET.
            APPLIED_HORSESHOE_MODIFIERS.remove(self);
            self.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        }
    }

    // Save horseshoe data to NBT
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void saveHorseshoe(CompoundTag tag, CallbackInfo ci) {
        AbstractHorse self = (AbstractHorse)(Object)this;
        if (self instanceof AbstractChestedHorse) return;

        int slotIndex = self.m_7482_() ? 2 : 1;
        // Nothing is written unless the slot exists and holds an IHorseshoeItem, so the
        // "HorseshoeItem" key is absent otherwise.
        if (this.f_30520_.m_6643_() > slotIndex) {
            ItemStack stack = this.f_30520_.m_8020_(slotIndex);
            if (!stack.m_41619_() && stack.m_41720_() instanceof IHorseshoeItem) {
                tag.m_128365_("HorseshoeItem", stack.m_41739_(new CompoundTag()));
            }
        }
    }

    // Load horseshoe data from NBT
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void loadHorseshoe(CompoundTag tag, CallbackInfo ci) {
        AbstractHorse self = (AbstractHorse)(Object)this;
        if (self instanceof AbstractChestedHorse) return;

        int slotIndex = self.m_7482_() ? 2 : 1;
        // 10 is the NBT compound tag id, so a missing or wrongly typed entry is ignored.
        if (tag.m_128425_("HorseshoeItem", 10)) {
            ItemStack stack = ItemStack.m_41712_(tag.m_128469_("HorseshoeItem"));
            if (!stack.m_41619_() && stack.m_41720_() instanceof IHorseshoeItem) {
                // The stack is placed at the same index that the save used, chosen by m_7482_().
                this.f_30520_.m_6836_(slotIndex, stack);
            }
        }
    }
}
