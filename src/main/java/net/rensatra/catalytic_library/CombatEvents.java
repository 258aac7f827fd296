/*
 * Server-side combat hooks. When a living attacker lands a physical hit of one of two vanilla
 * damage types, onLivingAttack reads four elemental damage attributes from the attacker. It
 * applies each nonzero one as a separate extra hit of its own damage type, scaled by attack
 * strength, adding status effects for dark and lightning and a payback to the attacker for blood.
 * magicDamageReduction scales incoming damage tagged is_magic_damage by the victim's magic
 * resistance attribute.
 */
package net.rensatra.catalytic_library;

import dev.shadowsoffire.attributeslib.AttributesLib;
import dev.shadowsoffire.attributeslib.util.AttributesUtil;

import net.rensatra.catalytic_library.init.CatalyticAttributes;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.rensatra.catalytic_library.init.Effects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catalytic_library")
public class CombatEvents {
    /**
     * This is catalytic_library:is_magic_damage, a different tag from forge:is_magic in
     * CatalyticDamageTypeTags.
     */
    private static final TagKey<DamageType> MAGIC_DAMAGE = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("catalytic_library", "is_magic_damage"));

    /**
     * LOW priority makes this run after normal-priority listeners, and it is skipped if one of
     * them cancels the event.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_ || event.getEntity().m_21224_()) {
            return;
        }
        DamageSource source = event.getSource();
        if (!source.m_276093_(DamageTypes.f_268464_) && !source.m_276093_(DamageTypes.f_268566_)) {
            return;
        }
        if (source.m_7640_() instanceof LivingEntity attacker && AttributesUtil.isPhysicalDamage(source)) {
            LivingEntity target = event.getEntity();
            if (!(target.m_9236_() instanceof ServerLevel)) {
                return;
            }
            float darkDmg = (float) attacker.m_21133_(CatalyticAttributes.DARK_DAMAGE.get());
            float lightningDmg = (float) attacker.m_21133_(CatalyticAttributes.LIGHTNING_DAMAGE.get());
            float arcaneDmg = (float) attacker.m_21133_(CatalyticAttributes.ARCANE_DAMAGE.get());
            float bloodDmg = (float) attacker.m_21133_(CatalyticAttributes.BLOOD_DAMAGE.get());
            // Invulnerability ticks are cleared before each extra hit so every element lands, then restored
            int originalInvuln = target.f_19802_;
            // Each element fires independently once its attribute exceeds 0.001 and
            // localAtkStrength is at least 0.55. For example, strength 0.8 with darkDmg 10 deals
            // 8, and the effect lasts min(100 + 2 × 10, 1200) = 120 ticks at amplifier 2, reaching
            // the 1200 cap from darkDmg 550.
            if (darkDmg > 0.001f && AttributesLib.localAtkStrength >= 0.55f) {
                target.f_19802_ = 0;
                target.m_6469_(src(CatalyticDamageTypes.DARK, attacker), AttributesLib.localAtkStrength * darkDmg);
                target.m_7292_(new MobEffectInstance(Effects.CRIPPLING_DREAD.get(), (int) Math.min(100.0d + (2.0d * darkDmg), 1200.0d), 2));
            }
            if (lightningDmg > 0.001f && AttributesLib.localAtkStrength >= 0.55f) {
                target.f_19802_ = 0;
                target.m_6469_(src(CatalyticDamageTypes.LIGHTNING, attacker), AttributesLib.localAtkStrength * lightningDmg);
                // Duration is always 120. If m_21023_ reports the effect already present, the
                // amplifier becomes the current m_19564_ value plus one, so repeated hits stack 0,
                // 1, 2 and so on.
                target.m_7292_(new MobEffectInstance(Effects.PLASMA_BURN.get(), 120, target.m_21023_(Effects.PLASMA_BURN.get()) ? target.m_21124_(Effects.PLASMA_BURN.get()).m_19564_() + 1 : 0));
            }
            if (arcaneDmg > 0.001f && AttributesLib.localAtkStrength >= 0.55f) {
                target.f_19802_ = 0;
                target.m_6469_(src(CatalyticDamageTypes.ARCANE, attacker), AttributesLib.localAtkStrength * arcaneDmg);
            }
            if (bloodDmg > 0.001f && AttributesLib.localAtkStrength >= 0.55f) {
                target.f_19802_ = 0;
                // The attacker's m_5634_ receives 0.2 × bloodDmg only when this call returns true;
                // for example, bloodDmg 10 gives 2.0.
                if (target.m_6469_(src(CatalyticDamageTypes.BLOOD, attacker), AttributesLib.localAtkStrength * bloodDmg)) {
                    attacker.m_5634_(0.2f * bloodDmg);
                }
            }
            // Restoring the saved value leaves the target's timer as the original attack found it,
            // whatever the extra hits did.
            target.f_19802_ = originalInvuln;
            // Targets left in the m_21224_ state after the extra hits are marked with a
            // persistent-data flag.
            if (target.m_21224_()) {
                target.getPersistentData().m_128379_("apothic_extras.killed_by_aux_dmg", true);
            }
        }
    }

    /**
     * Builds a DamageSource of the given type from the entity's level, with that entity as its
     * source.
     */
    private static DamageSource src(ResourceKey<DamageType> type, LivingEntity entity) {
        return entity.m_9236_().m_269111_().m_269298_(type, entity);
    }

    @SubscribeEvent
    public static void magicDamageReduction(LivingDamageEvent event) {
        LivingEntity wearer = event.getEntity();
        if (wearer.m_9236_().m_5776_()) {
            return;
        }
        DamageSource source = event.getSource();
        float magicResistance = (float) wearer.m_21133_(CatalyticAttributes.MAGIC_RESISTANCE.get());
        // The multiplier is 1 minus resistance: resistance 0.25 turns 20 damage into 15, and
        // resistance 0 leaves the amount unchanged.
        if (source.m_269533_(MAGIC_DAMAGE)) {
            float damageMultiplier = 1.0f - magicResistance;
            event.setAmount(event.getAmount() * damageMultiplier);
        }
    }
}
