/*
 * A harmful effect that deals DARK damage to the entity on each duration that m_6584_ accepts,
 * with the amount taken from ThundersWrathEffect.wrathDamage for that entity and amplifier;
 * m_6742_ returns early when the entity's m_21224_ is true.
 */
package net.rensatra.catalytic_library.mob_effects;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class VoidsWrathEffect extends MobEffect {
    public VoidsWrathEffect() {
        super(MobEffectCategory.HARMFUL, 0x2E0854);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Only durations divisible by 60 pass: 120 and 60 do, 59 does not, and a duration of 0
        // also passes because 0 % 60 is 0.
        return duration % 60 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_21224_()) {
            return;
        }

        entity.m_6469_(entity.m_9236_().m_269111_().m_269079_(CatalyticDamageTypes.DARK), ThundersWrathEffect.wrathDamage(entity, amplifier));
    }
}
