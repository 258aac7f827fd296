// Stand-in host: does FML's and the server's part, loading the mod, running its load sequence and starting the server.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import it.crystalnest.soul_fire_d.api.FireManager;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;
import org.apache.logging.log4j.*;
import org.objectweb.asm.*;

public class Host {
    private static final Logger LOGGER = LogManager.getLogger();
    public static Path gameDir = Path.of(".");
    public static Dist dist;
    public static String modId;
    public static IEventBus modBus;
    public static ServerLevel level;

    public static synchronized void load(Dist side) throws Exception {
        if (dist != null) return;
        dist = side;
        List.of(Items.f_42616_, EntityType.ZOMBIE, MobEffects.DAMAGE_BOOST);
        ClassLoader loader = Host.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(new InputStreamReader(toml.openStream())).get("mods");
        modId = mods.get(0).get("modId");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                boolean[] hit = {false};
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        hit[0] |= descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod");
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                if (hit[0]) annotated.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modBus = context.getModEventBus();
        Class<?> modClass = annotated.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> type : annotated) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && List.of(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeModificationEvent());
        loadConfig(ModConfig.Type.COMMON, false);
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        if (side == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent());
    }

    public static void loadConfig(ModConfig.Type type, boolean reload) throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            if (config.getType() != type) continue;
            // Server config is read only from world/serverconfig under gameDir, while Forge also
            // copies a missing file from its default config folder.
            Path file = gameDir.resolve(type == ModConfig.Type.SERVER ? "world/serverconfig" : "config").resolve(modId + "-" + type.name().toLowerCase() + ".toml");
            boolean present = Files.exists(file);
            if (present) LOGGER.info("Reading config {}", file);
            // A missing file leaves every value at its default and writes nothing, whereas Forge
            // creates the file filled with defaults.
            config.getSpec().load(present ? new TomlParser().parse(Files.readString(file)) : null);
            modBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    public static synchronized ServerLevel startServer() throws IOException {
        if (level != null) return level;
        loadConfig(ModConfig.Type.SERVER, false);
        // Posted before any level exists, whereas Forge posts it after the server has loaded its
        // levels.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        level = new ServerLevel();
        if (dist == Dist.CLIENT) Minecraft.m_91087_().f_91074_ = new ServerPlayer(level);
        return level;
    }

    public static void main(String[] args) throws Exception {
        load(Dist.DEDICATED_SERVER);
        startServer();
        ForgeRegistries.ALL.forEach(registry -> registry.entries.keySet().stream().filter(id -> !id.namespace().equals("minecraft"))
                .forEach(id -> LOGGER.info("Registered {} {}", registry.name.path(), id)));
        NetworkRegistry.channels.forEach((name, channel) -> LOGGER.info("Channel {} carries {}", name, channel.messages.keySet()));
        LOGGER.info("Fires registered: {}", FireManager.FIRES.keySet());
        LOGGER.info("Stopping server");
    }
}
