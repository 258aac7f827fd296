/*
 * Tests combat handling on a fresh level from HostTest. The player hits a zombie that has 100
 * f_22276_ and 100 health, with the player's four elemental attributes set through elements. The
 * cases cover the extra elemental hits with their effects and blood healing, kill flagging, the
 * restored f_19802_, magic resistance, the damage cap, owner protection, and that each mod damage
 * type builds a source. Outcomes are read through m_21223_ values and the effects on the target.
 */
package net.rensatra.catalytic_library;

import static org.junit.jupiter.api.Assertions.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;
import dev.shadowsoffire.attributeslib.AttributesLib;
import net.rensatra.catalytic_library.init.*;
import net.rensatra.catalytic_library.util.DamageTypesHelper;
import org.junit.jupiter.api.Test;

class CombatTest extends HostTest {
    /**
     * Both the f_22276_ base and the health are set to 100, so the expected values below read as
     * 100 minus the damage taken.
     */
    Mob zombie() {
        Mob zombie = spawn(EntityType.ZOMBIE);
        base(zombie, Attributes.f_22276_, 100);
        zombie.setHealth(100);
        return zombie;
    }

    /**
     * Sets the player's base values of the four elemental damage attributes, in the order dark,
     * lightning, arcane, blood.
     */
    void elements(double dark, double lightning, double arcane, double blood) {
        base(player, CatalyticAttributes.DARK_DAMAGE.get(), dark);
        base(player, CatalyticAttributes.LIGHTNING_DAMAGE.get(), lightning);
        base(player, CatalyticAttributes.ARCANE_DAMAGE.get(), arcane);
        base(player, CatalyticAttributes.BLOOD_DAMAGE.get(), blood);
    }

    @Test
    void everyEntityTypeHoldsTheModAttributesAtZero() {
        // Loops over every attribute in the registry. Each entity type with a non-empty attribute
        // map must hold 0.0 for it, and the player's instance read through m_22115_ must be 0.
        for (var attribute : ForgeRegistries.ATTRIBUTES.entries.values()) {
            ForgeRegistries.ENTITY_TYPES.entries.values().stream().filter(type -> !type.value().attributes.isEmpty())
                    .forEach(type -> assertEquals(0.0, type.value().attributes.get(attribute.value())));
            assertEquals(0, player.m_21051_(attribute.value()).m_22115_());
        }
    }

    @Test
    void elementalHitsLandWithTheirEffectsAndHealing() {
        Mob zombie = zombie();
        elements(10, 3, 2, 5);
        player.setHealth(10);
        assertTrue(player.attack(zombie, 0.8f));
        // The expected 100 - 2 - 16 = 82 holds a 0.8 × 20 term: the element values 10 + 3 + 2 + 5
        // scaled by the 0.8 swing strength.
        assertEquals(100 - 2 - 0.8f * 20, zombie.m_21223_(), 1e-4);
        // After one swing CRIPPLING_DREAD must read m_19564_ 2 with a 120-tick duration, and
        // PLASMA_BURN must read 0.
        assertEquals(2, zombie.m_21124_(Effects.CRIPPLING_DREAD.get()).m_19564_());
        assertEquals(120, zombie.m_21124_(Effects.CRIPPLING_DREAD.get()).getDuration());
        assertEquals(0, zombie.m_21124_(Effects.PLASMA_BURN.get()).m_19564_());
        // Blood healing raises the player's m_21223_ from the 10 set above to 11.
        assertEquals(11, player.m_21223_(), 1e-4);
        // Zeroing f_19802_ lets the second swing count as a new hit, after which PLASMA_BURN must
        // read 1, one step above its first value.
        zombie.f_19802_ = 0;
        player.attack(zombie, 1);
        assertEquals(1, zombie.m_21124_(Effects.PLASMA_BURN.get()).m_19564_());
    }

    @Test
    void weakSwingsAndNonMeleeSourcesAddNothing() {
        Mob zombie = zombie();
        elements(10, 10, 10, 10);
        // With every element at 10, a counted swing would add 40. The expected 97 leaves room for
        // no extra hit from this 0.5 swing or from the direct call below.
        player.attack(zombie, 0.5f);
        zombie.f_19802_ = 0;
        // Full attack strength for the m_6469_ call means that only its GENERIC_KILL source can
        // keep the elemental hits and CRIPPLING_DREAD away.
        AttributesLib.localAtkStrength = 1;
        zombie.m_6469_(source(DamageTypes.GENERIC_KILL, player), 1);
        assertEquals(97, zombie.m_21223_(), 1e-4);
        assertFalse(zombie.m_21023_(Effects.CRIPPLING_DREAD.get()));
    }

    @Test
    void aKillByExtraHitsIsFlaggedAndBloodThatMissesDoesNotHeal() {
        Mob zombie = zombie();
        // At health 5 with dark at 10, an extra hit kills the zombie, and the player must stay at
        // 10 despite blood 10.
        zombie.setHealth(5);
        elements(10, 0, 0, 10);
        player.setHealth(10);
        player.attack(zombie, 1);
        // A kill by an extra hit is recorded as a boolean under this key in the zombie's
        // persistent data.
        assertTrue(zombie.getPersistentData().getBoolean("apothic_extras.killed_by_aux_dmg"));
        assertEquals(10, player.m_21223_(), 1e-4);
    }

    @Test
    void invulnerabilityTimeIsRestoredAfterTheExtraHits() {
        Mob zombie = zombie();
        elements(1, 1, 1, 1);
        // f_19802_ is 15 before the swing and must be 15 again afterwards. The expected 96
        // accounts only for the four 1-point extra hits.
        zombie.f_19802_ = 15;
        player.attack(zombie, 1);
        assertEquals(15, zombie.f_19802_);
        assertEquals(96, zombie.m_21223_(), 1e-4);
    }

    @Test
    void magicResistanceReducesOnlyTaggedDamage() {
        Mob zombie = zombie();
        // MAGIC_RESISTANCE 0.5 halves the 10 DARK damage to 5 (100 → 95). The f_268566_ source
        // still takes the full 10 (95 → 85).
        base(zombie, CatalyticAttributes.MAGIC_RESISTANCE.get(), 0.5);
        zombie.m_6469_(source(CatalyticDamageTypes.DARK, player), 10);
        assertEquals(95, zombie.m_21223_(), 1e-4);
        zombie.f_19802_ = 0;
        zombie.m_6469_(source(DamageTypes.f_268566_, zombie), 10);
        assertEquals(85, zombie.m_21223_(), 1e-4);
    }

    @Test
    void damageCapCutsHitsButNotBypassingOnesNorCapsOfOne() {
        Mob zombie = zombie();
        // A cap of 4 cuts the 10 from f_268566_ down to 4 (96). GENERIC_KILL with no entity
        // ignores the cap and takes 10 (86). Once the cap is lowered to 1, the next hit takes its
        // full 10 (76).
        base(zombie, CatalyticAttributes.DAMAGE_CAP.get(), 4);
        zombie.m_6469_(source(DamageTypes.f_268566_, player), 10);
        assertEquals(96, zombie.m_21223_(), 1e-4);
        zombie.f_19802_ = 0;
        zombie.m_6469_(source(DamageTypes.GENERIC_KILL, null), 10);
        assertEquals(86, zombie.m_21223_(), 1e-4);
        base(zombie, CatalyticAttributes.DAMAGE_CAP.get(), 1);
        zombie.f_19802_ = 0;
        zombie.m_6469_(source(DamageTypes.f_268566_, player), 10);
        assertEquals(76, zombie.m_21223_(), 1e-4);
    }

    @Test
    void ownersCannotHurtTheirOwnMobs() {
        // The player can hurt an unowned horse. Once the player owns it, an f_268464_ source and a
        // hand-built source are both refused, while a zombie can still hurt it.
        Horse horse = spawn(EntityType.HORSE);
        assertTrue(horse.m_6469_(source(DamageTypes.f_268566_, player), 1));
        horse.f_19802_ = 0;
        horse.setOwnerUUID(player.m_20148_());
        // Looks up the f_268566_ holder in the level's registry so that a DamageSource can be
        // built with the player and null as its two entities.
        var holder = level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_);
        assertFalse(horse.m_6469_(source(DamageTypes.f_268464_, player), 1));
        assertFalse(horse.m_6469_(new DamageSource(holder, player, null), 1));
        assertTrue(horse.m_6469_(source(DamageTypes.f_268566_, spawn(EntityType.ZOMBIE)), 1));
    }

    @Test
    void everyModDamageTypeMakesASource() {
        // Each of the eight mod damage type keys must build a source of that same type through
        // both CatalyticDamageTypes.independentSource and DamageTypesHelper.source.
        for (var type : java.util.List.of(CatalyticDamageTypes.DARK, CatalyticDamageTypes.LIGHTNING, CatalyticDamageTypes.ARCANE, CatalyticDamageTypes.BLOOD,
                CatalyticDamageTypes.PHALANX_DAMAGE, CatalyticDamageTypes.SOUL_FLAME_AURA, CatalyticDamageTypes.TRUE_DAMAGE, CatalyticDamageTypes.SUN_FIRE)) {
            assertTrue(CatalyticDamageTypes.independentSource(level, type).m_276093_(type));
            assertTrue(DamageTypesHelper.source(level, type).m_276093_(type));
        }
    }
}
