/*
 * Defines an armor enchantment and a Forge event handler that answers damage with damage. When a
 * living entity is hurt by a source whose m_7640_ is a LivingEntity, the handler adds up this
 * enchantment's level across the four armor slots. If that sum is positive and the attacker's
 * entity type is not in the configured retaliation blacklist, it hurts the attacker by that sum.
 * The damage source is built from PHALANX_DAMAGE and the wearer. The handler returns early on a
 * client-side level.
 */
package net.rensatra.catalytic_library.util.enchantments;

import net.rensatra.catalytic_library.config.CommonConfig;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class PhalanxEnchant extends Enchantment {

    public PhalanxEnchant() {
        // Every slot is passed here, but canApplyAtEnchantingTable limits table use to ArmorItem
        // stacks, and the handler reads only the four armor slots.
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        // With five levels on each of the four armor slots, one hit can be answered with at most
        // 20 damage.
        return 5;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem;
    }

    @Mod.EventBusSubscriber
    public static class PhalanxHandler {

        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            LivingEntity wearer = event.getEntity();
            DamageSource source = event.getSource();
            // Phalanx damage never answers itself, so two wearers can't trade hits forever
            if (wearer.m_9236_().m_5776_() || source.m_276093_(CatalyticDamageTypes.PHALANX_DAMAGE)) return;
            // A null or non-living m_7640_ fails the pattern match and ends the handler, so there
            // is never an attacker to hurt.
            if (!(source.m_7640_() instanceof LivingEntity attacker)) return;

            EquipmentSlot[] armorSlots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
            int totalLevel = 0;
            for (EquipmentSlot slot : armorSlots) {
                // Levels add across pieces: a helmet at III and boots at II give totalLevel 5. A
                // piece without the enchantment adds 0.
                totalLevel += EnchantmentHelper.m_44843_(Ench.PHALANX.get(), wearer.m_6844_(slot));
            }
            if (totalLevel <= 0) return;

            // The blacklist is matched by the attacker's entity type registry id, so every entity
            // of a listed type is spared.
            if (CommonConfig.PHALANX.retaliationBlacklist.contains(ForgeRegistries.ENTITY_TYPES.getKey(attacker.m_6095_()))) return;

            // The damage amount is the summed level itself, so the example above deals 5, whatever
            // the original hit was.
            attacker.m_6469_(attacker.m_9236_().m_269111_().m_269298_(CatalyticDamageTypes.PHALANX_DAMAGE, wearer), totalLevel);
        }
    }
}
