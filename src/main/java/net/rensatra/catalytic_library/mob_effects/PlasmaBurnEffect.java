/*
 * Applies a harmful mob effect that adds one flat ADDITION modifier, under a fixed UUID, to the
 * attribute instance m_21051_ returns for Attributes.f_22285_, and takes it off in m_6386_.
 * m_6385_ rebuilds the modifier from the amplifier on every call. The shared UUID links the add
 * and remove paths.
 */
package net.rensatra.catalytic_library.mob_effects;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PlasmaBurnEffect extends MobEffect {
    /**
     * Constant id shared by both attribute methods; a different id would stop m_6386_ from finding
     * modifiers added earlier.
     */
    private static final UUID PLASMA_BURN_MODIFIER_ID = UUID.fromString("fc1d8a2c-7bbf-45fd-8a39-b0f18c9fdd72");

    public PlasmaBurnEffect() {
        super(MobEffectCategory.HARMFUL, 0x99CCFF);
    }

    /**
     * No body, so nothing happens here; the effect acts only through the attribute modifier.
     */
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        AttributeInstance toughness = entity.m_21051_(Attributes.f_22285_);
        // Entities without this attribute get no penalty.
        if (toughness == null) {
            return;
        }

        // Remove any existing duplicate
        if (toughness.m_22111_(PLASMA_BURN_MODIFIER_ID) != null) {
            // Only one entry can exist under the fixed UUID, so clearing it keeps the penalty from
            // stacking across amplifier changes.
            toughness.m_22120_(PLASMA_BURN_MODIFIER_ID);
        }

        // Apply flat armor toughness penalty - e.g. -2 per amplifier level
        double reduction = -2.0 * (amplifier + 1);
        // ADDITION adds the reduction straight to the value. Amplifier 0 gives -2.0, amplifier 1
        // gives -4.0, and amplifier 2 gives -6.0.
        AttributeModifier modifier = new AttributeModifier(
                PLASMA_BURN_MODIFIER_ID,
                "plasma_burn_armor_toughness",
                reduction,
                AttributeModifier.Operation.ADDITION
        );
        toughness.m_22118_(modifier);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        AttributeInstance toughness = entity.m_21051_(Attributes.f_22285_);
        // Removal runs only when the attribute exists and a modifier is found under the UUID.
        if (toughness != null && toughness.m_22111_(PLASMA_BURN_MODIFIER_ID) != null) {
            toughness.m_22120_(PLASMA_BURN_MODIFIER_ID);
        }
    }
}
