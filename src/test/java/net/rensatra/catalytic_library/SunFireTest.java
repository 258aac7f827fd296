/*
 * Checks the sun fire's settings and that burning with it deals damage of the SUN_FIRE type.
 */
package net.rensatra.catalytic_library;

import static org.junit.jupiter.api.Assertions.*;
import it.crystalnest.soul_fire_d.api.*;
import net.minecraft.world.entity.*;
import net.rensatra.catalytic_library.init.CatalyticDamageTypes;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import org.junit.jupiter.api.Test;

class SunFireTest extends HostTest {
    @Test
    void sunFireBurnsWithItsOwnDamageType() {
        Fire fire = FireManager.FIRES.get(SunFireRegistry.SUN_FIRE_TYPE);
        assertEquals(3, fire.damage);
        assertFalse(fire.canRainDouse);
        assertFalse(fire.components.contains(Fire.Component.CAMPFIRE_BLOCK));
        Mob zombie = spawn(EntityType.ZOMBIE);
        // setOnSunFire with 5 gives 5 × 20 = 100 fire ticks. After 120 ticks the expected 20 - 5 ×
        // 3 = 5 uses the fire's damage of 3.
        SunFireRegistry.setOnSunFire(zombie, 5);
        assertEquals(100, zombie.remainingFireTicks);
        for (int i = 0; i < 120; i++) zombie.tick();
        assertEquals(20 - 5 * 3, zombie.m_21223_());
        assertTrue(lastDamage.m_276093_(CatalyticDamageTypes.SUN_FIRE));
    }
}
