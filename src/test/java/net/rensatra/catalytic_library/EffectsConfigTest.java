/*
 * Tests the common config and the mod's effects: mob effect immunity and its reload, parsing of
 * immunity entries, the phalanx blacklist, attribute changes from CRIPPLING_DREAD and PLASMA_BURN,
 * and the timed strikes of the two wrath effects. Config text is written and reloaded through
 * HostTest.config, and the file is deleted after each test so that defaults return.
 */
package net.rensatra.catalytic_library;

import static org.junit.jupiter.api.Assertions.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.config.ModConfig;
import net.rensatra.catalytic_library.config.CommonConfig;
import net.rensatra.catalytic_library.init.*;
import org.junit.jupiter.api.*;

class EffectsConfigTest extends HostTest {
    @AfterEach
    void defaults() throws Exception {
        config(ModConfig.Type.COMMON, null);
    }

    void ticks(Mob mob, int count) { for (int i = 0; i < count; i++) mob.tick(); }

    @Test
    void listedEffectsAreRefusedAndAReloadTakesEffect() throws Exception {
        Mob zombie = spawn(EntityType.ZOMBIE);
        // With the default list a zombie refuses DAMAGE_RESISTANCE. After a reload whose list
        // names only horse=plasma_burn it accepts the effect, so the file's list replaces the
        // default one.
        assertFalse(zombie.m_7292_(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 0)));
        assertFalse(zombie.m_21023_(MobEffects.DAMAGE_RESISTANCE));
        config(ModConfig.Type.COMMON, "[mob_effect_immunity]\nimmunity_list = [\"minecraft:horse=catalytic_library:plasma_burn\"]\n");
        assertTrue(zombie.m_7292_(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 0)));
        assertFalse(spawn(EntityType.HORSE).m_7292_(new MobEffectInstance(Effects.PLASMA_BURN.get(), 100, 0)));
    }

    @Test
    void immunityEntriesSplitAtTheFirstEqualsAndDropBadIds() throws Exception {
        // The string is split at its first '=' into a mob and an effect list, then the right side
        // is split at commas. 'Bad Id' and 'minecraft:a=b' are not valid ids and are dropped,
        // which leaves only strength for villager.
        config(ModConfig.Type.COMMON, "[mob_effect_immunity]\nimmunity_list = [\" minecraft:villager = minecraft:strength , Bad Id,minecraft:a=b \"]\n");
        assertEquals(java.util.Set.of(new ResourceLocation("strength")), CommonConfig.MOB_IMMUNITY.parsedMap.get(new ResourceLocation("villager")));
    }

    @Test
    void commonValuesComeFromTheFile() throws Exception {
        config(ModConfig.Type.COMMON, "[phalanx]\nretaliationBlacklist = [\"minecraft:zombie\"]\n");
        assertEquals(java.util.Set.of(new ResourceLocation("zombie")), CommonConfig.PHALANX.retaliationBlacklist);
    }

    @Test
    void cripplingDreadAndPlasmaBurnChangeTheirAttributeUntilTheyEnd() {
        Mob zombie = spawn(EntityType.ZOMBIE);
        base(zombie, Attributes.f_22285_, 10);
        // Both effects run at amplifier 1 for 5 ticks. f_22281_ drops from 2 to 2 × 0.8 = 1.6 and
        // f_22285_ drops from 10 to 6, and after 5 ticks both return to their bases.
        zombie.m_7292_(new MobEffectInstance(Effects.CRIPPLING_DREAD.get(), 5, 1));
        zombie.m_7292_(new MobEffectInstance(Effects.PLASMA_BURN.get(), 5, 1));
        assertEquals(2 * 0.8, zombie.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(6, zombie.m_21133_(Attributes.f_22285_), 1e-9);
        ticks(zombie, 5);
        assertEquals(2, zombie.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(10, zombie.m_21133_(Attributes.f_22285_), 1e-9);
    }

    /**
     * Shared wrath check: a horse at 80 of 100 gets the effect for 61 ticks at amplifier 1. The
     * first tick does nothing and spawns no bolt; the second tick removes (25 + 5 + 4) × 2 = 68,
     * leaving 12.
     */
    void wrath(MobEffect effect) {
        Horse horse = spawn(EntityType.HORSE);
        base(horse, Attributes.f_22276_, 100);
        horse.setHealth(80);
        horse.m_7292_(new MobEffectInstance(effect, 61, 1));
        ticks(horse, 1);
        assertEquals(80, horse.m_21223_());
        assertTrue(level.entities.stream().noneMatch(LightningBolt.class::isInstance));
        ticks(horse, 1);
        assertEquals(80 - (25 + 5 + 4) * 2, horse.m_21223_(), 1e-4);
    }

    @Test
    void thundersWrathStrikesWithLightningOnItsSchedule() {
        wrath(Effects.THUNDERS_WRATH.get());
        // lastDamage is set by the LivingDamageEvent listener in HostTest, so here it holds the
        // source of the wrath strike.
        assertTrue(lastDamage.m_276093_(CatalyticDamageTypes.LIGHTNING));
        // Thunder's wrath must also spawn a LightningBolt that is visualOnly.
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof LightningBolt bolt && bolt.visualOnly));
    }

    @Test
    void voidsWrathStrikesWithDarkDamageOnItsSchedule() {
        wrath(Effects.VOIDS_WRATH.get());
        assertTrue(lastDamage.m_276093_(CatalyticDamageTypes.DARK));
        // Void's wrath must spawn no bolt at all.
        assertFalse(level.entities.stream().anyMatch(e -> e instanceof LightningBolt));
    }
}
