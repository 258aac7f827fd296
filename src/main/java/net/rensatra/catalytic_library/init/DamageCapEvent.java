/*
 * Caps incoming damage at the target's DAMAGE_CAP value. It runs at HIGHEST priority, so listeners
 * at lower priority see the reduced amount. It does nothing when the level's m_5776_() is true,
 * when the source carries DamageTypeTags.f_268738_, or when the target has no DAMAGE_CAP instance.
 */
package net.rensatra.catalytic_library.init;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "catalytic_library")
public class DamageCapEvent {


    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void tryDamageClamp(LivingHurtEvent event) {

        LivingEntity target = event.getEntity();
        if(target.m_9236_().m_5776_()) {
            return;
        }

        if(event.getSource().m_269533_(DamageTypeTags.f_268738_)) {
            return;
        }

        AttributeInstance attrInstance = target.m_21051_(CatalyticAttributes.DAMAGE_CAP.get());

        if(attrInstance == null) {
            return;
        }

        double cap = attrInstance.m_22135_();

        // The default of 0, and any cap of 1 or less, turns capping off. For example, a cap of 50
        // turns an 80 hit into 50 and leaves a 30 hit at 30, while a cap of 0.5 changes nothing.
        if(cap > 1){
            event.setAmount(Math.min((float) cap, event.getAmount()));
        }

    }
}
