/*
 * Builds the mod when the loader constructs it: the constructor attaches the fire-type and
 * particle registries, bootstraps shared objects, hooks handlers onto the mod bus and the game
 * bus, and registers the common config spec that ConfigHandler parses once it is loaded. During
 * attribute assignment every entity type gets five custom attributes at base zero, while setup and
 * server start only write log lines.
 */
package net.rensatra.catalytic_library;

import net.rensatra.catalytic_library.init.CatalyticAttributes;
import net.rensatra.catalytic_library.particles.ParticleRegistry;
import net.rensatra.catalytic_library.util.FireTypes.SunFireRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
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
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Catalytic_library.MODID)
public class Catalytic_library {
    public static final String MODID = "catalytic_library";
    public static final Logger LOGGER = LogManager.getLogger();
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides report version "1" and accept a peer only when its version string equals "1", so
     * a peer with a different version is refused on this channel.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public Catalytic_library(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        SunFireRegistry.register();
        // Deferred registers have to be attached to the mod bus here in the constructor, before
        // the registry events fire.
        ParticleRegistry.PARTICLES.register(modEventBus);
        CatalyticObjects.bootstrap();

        MinecraftForge.EVENT_BUS.addListener(event -> {});
        // Registering a class hooks up only its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(CombatEvents.class);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::onEntityAttributeModification);

        // Registering the instance hooks its non-static handlers, such as onServerStarting, onto
        // the game bus.
        MinecraftForge.EVENT_BUS.register(this);

        // Values in this spec can be read only after the loading event that ConfigHandler handles.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMON_SPEC);
    }

    @SubscribeEvent
    public void onEntityAttributeModification(EntityAttributeModificationEvent event) {
        // Runs for each entity type that already has attributes. A zombie, for example, starts
        // with zero lightning, dark, arcane and blood damage and a zero damage cap until modifiers
        // raise them.
        event.getTypes().forEach(entityType -> {
            event.add(entityType, CatalyticAttributes.LIGHTNING_DAMAGE.get(), 0.0);
            event.add(entityType, CatalyticAttributes.DARK_DAMAGE.get(), 0.0);
            event.add(entityType, CatalyticAttributes.ARCANE_DAMAGE.get(), 0.0);
            event.add(entityType, CatalyticAttributes.BLOOD_DAMAGE.get(), 0.0);
            event.add(entityType, CatalyticAttributes.DAMAGE_CAP.get(), 0.0);
        });
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Client-side mod bus subscriber that declares no handlers, so nothing is registered through
     * it.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {}
}
