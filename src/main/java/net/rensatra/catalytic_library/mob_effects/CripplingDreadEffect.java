/*
 * Applies a harmful mob effect that adds one multiplicative modifier, under a fixed UUID, to the
 * attribute instance that m_21051_ returns for Attributes.f_22281_, and takes that modifier off
 * again in m_6386_. m_6385_ rebuilds the modifier from the amplifier each time it runs. The shared
 * UUID is what lets both methods find the same entry.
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

public class CripplingDreadEffect extends MobEffect {
    /**
     * Fixed id used by both the add and the remove paths; changing it would leave modifiers added
     * under the old id in place.
     */
    private static final UUID CRIPPLING_DREAD_MODIFIER_ID = UUID.fromString("c88d16c5-7eec-4a74-b99c-eed40a5a3c7b");

    public CripplingDreadEffect() {
        super(MobEffectCategory.HARMFUL, 0x4B0082);
    }

    /**
     * Empty, so the effect has no per-call action of its own and does all its work through the two
     * attribute methods below.
     */
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        AttributeInstance attackDamage = entity.m_21051_(Attributes.f_22281_);
        // Entities that lack this attribute are left untouched.
        if (attackDamage == null) {
            return;
        }

        // Remove any old instance
        if (attackDamage.m_22111_(CRIPPLING_DREAD_MODIFIER_ID) != null) {
            // Because the UUID never changes, clearing it first keeps a single entry, whatever
            // amplifier was used before.
            attackDamage.m_22120_(CRIPPLING_DREAD_MODIFIER_ID);
        }

        // Apply a debuff that lowers attack damage by 10% per level
        double reduction = -0.10 * (amplifier + 1);
        // MULTIPLY_TOTAL scales the final value by 1 + reduction. Amplifier 0 gives -0.10 (x0.9),
        // amplifier 2 gives -0.30 (x0.7), and amplifier 9 reaches -1.0.
        AttributeModifier modifier = new AttributeModifier(
                CRIPPLING_DREAD_MODIFIER_ID,
                "crippling_dread_attack_damage",
                reduction,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        attackDamage.m_22118_(modifier);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        AttributeInstance attackDamage = entity.m_21051_(Attributes.f_22281_);
        // Checking m_22111_ first makes the removal a no-op when the modifier was never added or
        // the attribute is absent.
        if (attackDamage != null && attackDamage.m_22111_(CRIPPLING_DREAD_MODIFIER_ID) != null) {
            attackDamage.m_22120_(CRIPPLING_DREAD_MODIFIER_ID);
        }
    }
}
