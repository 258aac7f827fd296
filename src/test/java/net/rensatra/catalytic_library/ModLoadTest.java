/*
 * Checks what loading the mod registers: counts of its attributes, effects and enchantments, the
 * particle, the sun fire, both config types, the network packet, the gait key, and a horse's gait
 * data and inventory size.
 */
package net.rensatra.catalytic_library;

import static org.junit.jupiter.api.Assertions.*;
import it.crystalnest.soul_fire_d.api.FireManager;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensatra.catalytic_library.api.GaitData;
import net.rensatra.catalytic_library.api.keybinds.CatalyticKeyBinds;
import net.rensatra.catalytic_library.client.GaitTogglePacket;
import net.rensatra.catalytic_library.init.Effects;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import net.rensatra.catalytic_library.util.enchantments.Ench;
import org.junit.jupiter.api.Test;

class ModLoadTest extends HostTest {
    /**
     * Counts the registry entries whose id namespace equals CatalyticLibrary.MODID.
     */
    static long count(net.minecraft.core.Registry<?> registry) {
        return registry.entries.keySet().stream().filter(id -> id.namespace().equals(CatalyticLibrary.MODID)).count();
    }

    @Test
    void loadRegistersEverything() {
        assertEquals(7, count(ForgeRegistries.ATTRIBUTES));
        assertEquals(4, count(ForgeRegistries.MOB_EFFECTS));
        assertEquals(3, count(ForgeRegistries.ENCHANTMENTS));
        assertNotNull(Effects.VOIDS_WRATH.get());
        assertNotNull(Ench.PHALANX.get());
        // This particle is looked up under the apothic_extras namespace, not under MODID.
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("apothic_extras", "sanguine_flame")));
        assertNotNull(FireManager.FIRES.get(SunFireRegistry.SUN_FIRE_TYPE));
        // The configs must be registered in order, COMMON before SERVER.
        assertEquals(java.util.List.of(ModConfig.Type.COMMON, ModConfig.Type.SERVER), ModLoadingContext.get().configs.stream().map(ModConfig::getType).toList());
        assertTrue(NetworkRegistry.channels.get(new ResourceLocation(CatalyticLibrary.MODID, "network")).messages.containsKey(GaitTogglePacket.class));
        assertTrue(Minecraft.m_91087_().keyMappings.contains(CatalyticKeyBinds.TOGGLE_GAIT));
        Horse horse = spawn(EntityType.HORSE);
        assertFalse(horse.m_20088_().m_135370_(GaitData.GAIT_WALKING));
        // A horse gets 3 inventory slots, including the horseshoe slot at index 2, while a llama
        // keeps 2.
        assertEquals(3, horse.getInventorySize());
    }
}
