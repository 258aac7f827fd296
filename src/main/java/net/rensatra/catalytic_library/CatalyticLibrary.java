/*
 * Mod entry point that wires every subsystem at construction. It registers the common and server
 * configs and the fire, particle and object registries. It then hooks listeners onto the mod bus
 * (setup, creative tabs, attribute defaults) and onto the Forge bus (combat events and this
 * instance). Network messages are registered later, during common setup, and a client-only nested
 * subscriber registers the gait key mapping.
 */
package net.rensatra.catalytic_library;

import net.rensatra.catalytic_library.api.keybinds.CatalyticKeyBinds;
import net.rensatra.catalytic_library.config.CommonConfig;
import net.rensatra.catalytic_library.init.CatalyticAttributes;
import net.rensatra.catalytic_library.particles.ParticleRegistry;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("catalytic_library")
public class CatalyticLibrary {
    public static final String MODID = "catalytic_library";
    public static final Logger LOGGER = LogManager.getLogger();
    private static final String PROTOCOL_VERSION = "1";

    public CatalyticLibrary(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMON_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, CommonConfig.SERVER_SPEC);
        SunFireRegistry.register();
        // The particle deferred register must be attached to the mod bus, or its entries are never
        // registered.
        ParticleRegistry.PARTICLES.register(modEventBus);
        CatalyticObjects.bootstrap();
        MinecraftForge.EVENT_BUS.addListener((AddReloadListenerEvent event) -> {
        });
        MinecraftForge.EVENT_BUS.register(CombatEvents.class);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::onEntityAttributeModification);
        // Registering the instance is what lets the instance method onServerStarting, marked
        // @SubscribeEvent, receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Adds all seven custom attributes with base 0.0 to every entity type the event lists, so any
     * of those entities can be queried for them. The 0.0 default keeps the elemental extras in
     * CombatEvents inactive until something raises a value above 0.001.
     */
    public void onEntityAttributeModification(EntityAttributeModificationEvent event) {
        event.getTypes().forEach(type -> {
            event.add(type, CatalyticAttributes.LIGHTNING_DAMAGE.get(), 0.0d);
            event.add(type, CatalyticAttributes.DARK_DAMAGE.get(), 0.0d);
            event.add(type, CatalyticAttributes.ARCANE_DAMAGE.get(), 0.0d);
            event.add(type, CatalyticAttributes.BLOOD_DAMAGE.get(), 0.0d);
            event.add(type, CatalyticAttributes.CRIT_DAMAGE_REDUCTION.get(), 0.0d);
            event.add(type, CatalyticAttributes.MAGIC_RESISTANCE.get(), 0.0d);
            event.add(type, CatalyticAttributes.DAMAGE_CAP.get(), 0.0d);
        });
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers registration to the main thread instead of the parallel setup thread,
        // so channel ids are handed out serially.
        event.enqueueWork(CatalyticNetwork::registerMessages);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Runs only on the client and on the mod bus, which is where key mappings must be registered.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterKeyBindings(RegisterKeyMappingsEvent event) {
            event.register(CatalyticKeyBinds.TOGGLE_GAIT);
        }
    }
}
