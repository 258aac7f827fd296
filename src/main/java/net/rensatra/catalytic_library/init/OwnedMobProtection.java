package net.rensatra.catalytic_library.init;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels hits that an owner lands on their own OwnableEntity.
 */
@Mod.EventBusSubscriber(modid = "catalytic_library", bus = Mod.EventBusSubscriber.Bus.FORGE)
 public class OwnedMobProtection {
// We hijack the LivingAttackEvent
    // This version grabs any OwnableEntity.
@SubscribeEvent
    public static void preventOwnedMobDamage(LivingAttackEvent event) {
        // IS the entity being attacked
    LivingEntity ownedMob = event.getEntity();


       if( ownedMob instanceof OwnableEntity owned){
          // Who is the owner?
           UUID ownerUUID = owned.m_21805_();

           // Unowned mobs shall receive no protection
           if(ownerUUID == null){
               // The owner is matched by UUID only, so the owner does not need to be loaded.
               return;
           }

           // Who is trying to hit it?
           Entity attacker = event.getSource().m_7639_();

           // Falls back to the direct source entity when the source has no causing entity.
           if (attacker == null) {
               attacker = event.getSource().m_7640_();
           }
           // No attacker at all
           if (attacker == null) {
               return;
           }
           // Cancelling stops the attack before any damage or knockback from this event.
           if(attacker.m_20148_().equals(ownerUUID)) {
               event.setCanceled(true);
               return;
           }

       }
    }
}
