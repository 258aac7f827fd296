/*
 * Tests three enchantments on equipment: armor from COMPOSITE_PLATING, attack from CRYSTAL_EDGE in
 * both hands, and PHALANX hurting attackers. enchanted builds one enchanted stack per case.
 */
package net.rensatra.catalytic_library;

import static org.junit.jupiter.api.Assertions.*;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.rensatra.catalytic_library.util.enchantments.Ench;
import org.junit.jupiter.api.Test;

class EnchantmentTest extends HostTest {
    static ItemStack enchanted(net.minecraft.world.item.Item item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment, level);
        return stack;
    }

    @Test
    void compositePlatingAddsArmorInItsOwnSlotUnderOneUuid() {
        // Level 2 on a chestplate gives the player 3 f_22284_, which reads 0 again once the chest
        // slot is emptied.
        ItemStack chest = enchanted(Items.IRON_CHESTPLATE, Ench.COMPOSITE_PLATING.get(), 2);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        assertEquals(3, player.m_21133_(Attributes.f_22284_), 1e-9);
        // Two separate m_41638_ calls must return modifiers with the same id, and the HEAD slot
        // must get none.
        assertEquals(chest.m_41638_(EquipmentSlot.CHEST).get(Attributes.f_22284_).iterator().next().getId(),
                chest.m_41638_(EquipmentSlot.CHEST).get(Attributes.f_22284_).iterator().next().getId());
        assertTrue(chest.m_41638_(EquipmentSlot.HEAD).isEmpty());
        player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertEquals(0, player.m_21133_(Attributes.f_22284_), 1e-9);
    }

    @Test
    void crystalEdgeAddsBothHandsLevelsUntilUnequipped() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(Items.IRON_SWORD, Ench.CRYSTAL_EDGE.get(), 3));
        player.m_8061_(EquipmentSlot.OFFHAND, enchanted(Items.IRON_SWORD, Ench.CRYSTAL_EDGE.get(), 2));
        // Levels 3 and 2 add 5 to the base 2. Removing the main hand leaves 2 + 2.
        assertEquals(2 + 5, player.m_21133_(Attributes.f_22281_), 1e-9);
        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        assertEquals(2 + 2, player.m_21133_(Attributes.f_22281_), 1e-9);
    }

    Mob phalanxWearer(int level) {
        Mob zombie = spawn(EntityType.ZOMBIE);
        zombie.m_8061_(EquipmentSlot.CHEST, enchanted(Items.IRON_CHESTPLATE, Ench.PHALANX.get(), level));
        return zombie;
    }

    @Test
    void phalanxHurtsALivingAttackerByTheLevelsWorn() {
        Mob zombie = phalanxWearer(3);
        // A second PHALANX piece, a chestplate placed in the head slot, adds its level, so the
        // player loses 3 + 1 = 4 of 20.
        zombie.m_8061_(EquipmentSlot.HEAD, enchanted(Items.IRON_CHESTPLATE, Ench.PHALANX.get(), 1));
        player.attack(zombie, 1);
        assertEquals(20 - 4, player.m_21223_(), 1e-4);
    }

    @Test
    void phalanxSparesBlacklistedAttackersAndDoesNotAnswerItself() {
        Mob golem = spawn(EntityType.IRON_GOLEM);
        // The expected 20 means the iron golem, treated as blacklisted, takes no phalanx damage.
        phalanxWearer(3).m_6469_(source(DamageTypes.f_268566_, golem), 1);
        assertEquals(20, golem.m_21223_());
        Mob first = phalanxWearer(2);
        Mob second = phalanxWearer(2);
        // second takes 2 from first's level-2 PHALANX (18). first takes only the 1-point hit (19),
        // so second's own PHALANX does not answer the retaliation.
        first.m_6469_(source(DamageTypes.f_268566_, second), 1);
        assertEquals(18, second.m_21223_());
        assertEquals(19, first.m_21223_());
    }
}
