/*
 * Fills in getDefaultAttributeModifiers for HorseArmorItem, and only for the CHEST slot. When the
 * method returned an empty multimap, it is replaced with a single armor addition. Other items,
 * other slots and non-empty results are returned unchanged.
 */
package net.rensatra.catalytic_library.mixin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class HorseArmorItemMixin {
    // UUID used for the armor modifier to ensure it is unique and consistent
    private static final UUID HORSE_ARMOR_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");

    @Inject(method = "getDefaultAttributeModifiers", at = @At("RETURN"), cancellable = true)
    private void injectArmorStat(EquipmentSlot slot, CallbackInfoReturnable<Multimap<Attribute, AttributeModifier>> cir) {
        if (!((Object)this instanceof HorseArmorItem horseArmor)) {
            return;
        }

        if(slot != EquipmentSlot.CHEST){
            return;
        }
        // If the horse armor already has modifiers, keep them instead of stacking extra armor on top
        if( !cir.getReturnValue().isEmpty()){
            return;
        }
        // The amount is m_41368_() added to Attributes.f_22284_; if m_41368_() returns 5, the
        // armor rises by 5. The fixed UUID is shared with HorseMixin, which removes the modifier
        // by that UUID before reapplying it.
        cir.setReturnValue( ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(HORSE_ARMOR_UUID, "Horse armor bonus", horseArmor.m_41368_(), AttributeModifier.Operation.ADDITION) ));


    }
}
