/*
 * Base class for the tests. It starts the Host once, gives every test a new ServerLevel with a
 * player in it, and offers helpers to spawn entities, set attribute bases, build damage sources
 * and rewrite config files. lastDamage records the source of the last LivingDamageEvent.
 */
package net.rensatra.catalytic_library;

import java.nio.file.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;
import standin.Host;

abstract class HostTest {
    static DamageSource lastDamage;
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll
    static void loadHost() throws Exception {
        // A null Host.dist means the Host has not been loaded yet. @BeforeAll runs once per test
        // class, so this guard keeps a single load and a single listener for the whole run.
        if (Host.dist == null) {
            Host.gameDir = Files.createTempDirectory("host");
            Host.load(Dist.CLIENT);
            Host.startServer();
            MinecraftForge.EVENT_BUS.addListener((LivingDamageEvent event) -> lastDamage = event.getSource());
        }
    }

    @BeforeEach
    void newLevel() {
        level = new ServerLevel();
        player = new ServerPlayer(level);
        level.m_7967_(player);
    }

    <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.m_20615_(level);
        level.m_7967_(entity);
        return entity;
    }

    static void base(LivingEntity entity, Attribute attribute, double value) { entity.m_21051_(attribute).setBaseValue(value); }

    DamageSource source(ResourceKey<DamageType> type, Entity entity) { return level.m_269111_().m_269298_(type, entity); }

    static void config(ModConfig.Type type, String toml) throws Exception {
        // SERVER configs go under world/serverconfig and the others under config, with names such
        // as catalytic_library-common.toml.
        Path file = Host.gameDir.resolve(type == ModConfig.Type.SERVER ? "world/serverconfig" : "config").resolve("catalytic_library-" + type.name().toLowerCase() + ".toml");
        Files.createDirectories(file.getParent());
        // A null text deletes the file, so the reload falls back to the defaults.
        if (toml == null) Files.deleteIfExists(file); else Files.writeString(file, toml);
        Host.loadConfig(type, true);
    }
}
