/*
 * After setArmorEquipment, rebuilds the horse's armor modifiers from the new stack. It first
 * removes any HORSE_ARMOR_UUID modifier from Attributes.f_22284_ and the multimap last applied for
 * this horse. If the stack is a HorseArmorItem, it then applies the stack's CHEST modifiers and
 * records them. Together with HorseArmorItemMixin, this keeps at most one copy of the armor bonus
 * on the horse.
 */
package net.rensatra.catalytic_library.mixin;

import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Horse.class)
public abstract class HorseMixin {
    // Same UUID as the horse armor bonus modifier
    private static final UUID HORSE_ARMOR_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");

    /**
     * The map holds, per horse, the exact multimap applied last, so that set can be removed on the
     * next change. It uses weak keys.
     */
    private static final WeakHashMap<Horse, Multimap<Attribute, AttributeModifier>> APPLIED_MODIFIERS = new WeakHashMap<>();
        @Inject(method = "setArmorEquipment", at = @At("RETURN"))
        private void applyAttributeModifiers(ItemStack itemStack, CallbackInfo ci) {
            Horse self = (Horse)(Object)this;
            // The modifiers are changed only when the level's f_46443_ is false.
            if(self.m_9236_().f_46443_) return;

            AttributeInstance armorInstance = self.m_21051_(Attributes.f_22284_);
            if(armorInstance != null) {
                // Removing by UUID clears the bonus even when this horse has no map entry.
                armorInstance.m_22120_(HORSE_ARMOR_UUID);
            }
                Multimap<Attribute, AttributeModifier> previous = APPLIED_MODIFIERS.get(self);
                if(previous != null) {
                    self.m_21204_().m_22161_(previous);
                }

            if(!itemStack.m_41619_() && itemStack.m_41720_() instanceof HorseArmorItem) {
                Multimap<Attribute, AttributeModifier> modifiers = itemStack.m_41638_(EquipmentSlot.CHEST);
                self.m_21204_().m_22178_(modifiers);
                APPLIED_MODIFIERS.put(self, modifiers);
            } else  {
                // Both removals above already ran, so an empty or non-armor stack leaves no
                // modifiers and only the map entry is dropped.
                APPLIED_MODIFIERS.remove(self);
            }
        }
}
