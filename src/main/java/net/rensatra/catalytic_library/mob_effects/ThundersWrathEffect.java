/*
 * Harmful effect that, on the calls m_6584_ lets through, damages the entity with the
 * CatalyticDamageTypes.LIGHTNING type and adds a lightning bolt at its position. The amount comes
 * from wrathDamage, which grows with m_21233_, with the gap between m_21233_ and m_21223_, and
 * with the amplifier.
 */
package net.rensatra.catalytic_library.mob_effects;

import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;

public class ThundersWrathEffect extends MobEffect {
    public ThundersWrathEffect() {
        super(MobEffectCategory.HARMFUL, 0x99CCFF);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True only for multiples of 60: 120 and 60 pass, 119 does not.
        return duration % 60 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_21224_()) {
            return;
        }

        entity.m_6469_(entity.m_9236_().m_269111_().m_269079_(CatalyticDamageTypes.LIGHTNING), wrathDamage(entity, amplifier));

        // The factory may return null, so the bolt is positioned and added only when one was
        // created.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(entity.m_9236_());
        if (bolt != null) {
            bolt.m_6027_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            bolt.m_20874_(true);
            entity.m_9236_().m_7967_(bolt);
        }
    }

    // Deal damage based on max HP and missing HP
    static float wrathDamage(LivingEntity entity, int amplifier) {
        double percentHp = entity.m_21233_() * 0.05;
        double lostHp = (entity.m_21233_() - entity.m_21223_()) * 0.20;
        // The cast covers the sum before the amplifier multiply. With m_21233_() = 20 and
        // m_21223_() = 10, amplifier 0 gives 25 + 1 + 2 = 28, and amplifier 1 gives 56.
        return (float) (25.0 + percentHp + lostHp) * (1 + amplifier);
    }
}
