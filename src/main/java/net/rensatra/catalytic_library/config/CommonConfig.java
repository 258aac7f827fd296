/*
 * Builds two Forge config specs: a common one with the phalanx retaliation blacklist and
 * per-entity effect immunities, and a server one with the horse-sale payout settings. The common
 * lists are stored as raw strings and become usable sets and maps only after each holder's load()
 * runs, which ConfigHandler triggers on load and reload. The nested ForgeEvents listener reads the
 * parsed immunity map to deny effects.
 */
package net.rensatra.catalytic_library.config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "catalytic_library", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final PhalanxConfig PHALANX;
    public static final MobEffectImmunityConfig MOB_IMMUNITY;

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ForgeConfigSpec.IntValue MAX_HORSE_PAYOUT;
    public static final ForgeConfigSpec.ConfigValue<String> HORSE_PAYOUT_ITEM;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Both holders push their sections onto the same builder before build(), so both belong to
        // COMMON_SPEC, and build() must come after both constructors.
        PHALANX = new PhalanxConfig(builder);
        MOB_IMMUNITY = new MobEffectImmunityConfig(builder);
        COMMON_SPEC = builder.build();
    }

    static {
        ForgeConfigSpec.Builder server = new ForgeConfigSpec.Builder();
        // Server values are read with get() when used, so they need no load step.
        server.push("horse_selling");
        MAX_HORSE_PAYOUT = server
                .comment("Maximum emerald payout for a perfect horse (all stats maxed)")
                .defineInRange("max_horse_payout", 128, 1, Integer.MAX_VALUE);
        HORSE_PAYOUT_ITEM = server
                .comment("Registry name of the item given as payout when selling a horse")
                .define("horse_payout_item", "minecraft:emerald");
        server.pop();
        SERVER_SPEC = server.build();
    }

    public static class PhalanxConfig {
        private final ForgeConfigSpec.ConfigValue<List<? extends String>> retaliationBlacklistRaw;
        /**
         * Null until load() runs, then rebuilt as a new set on each load.
         */
        public Set<ResourceLocation> retaliationBlacklist;

        public PhalanxConfig(ForgeConfigSpec.Builder builder) {
            builder.push("phalanx");
            retaliationBlacklistRaw = builder
                    .comment("List of entity IDs (e.g. 'minecraft:zombie') that are immune to Phalanx retaliation damage.")
                    .defineListAllowEmpty(
                            "retaliationBlacklist",
                            List.of("minecraft:iron_golem"),
                            o -> o instanceof String
                    );
            builder.pop();
        }

        public void load() {
            // Each raw string becomes a ResourceLocation, and duplicates collapse in the set.
            retaliationBlacklist = retaliationBlacklistRaw.get().stream()
                    .map(ResourceLocation::new)
                    .collect(Collectors.toSet());
        }
    }

    public static class MobEffectImmunityConfig {
        private final ForgeConfigSpec.ConfigValue<List<? extends String>> rawList;
        /**
         * Maps an entity type ID to the effect IDs that entity is immune to; it is empty until the
         * first load().
         */
        public Map<ResourceLocation, Set<ResourceLocation>> parsedMap = new HashMap<>();

        public MobEffectImmunityConfig(ForgeConfigSpec.Builder builder) {
            builder.push("mob_effect_immunity");
            rawList = builder
                    .comment("List of mappings from entity ID to comma-separated effect IDs. Format: 'entity=effect1,effect2,...'")
                    .defineListAllowEmpty(
                            "immunity_list",
                            List.of("minecraft:zombie=minecraft:resistance,minecraft:strength"),
                            o -> o instanceof String && ((String) o).contains("=")
                    );
            builder.pop();
        }

        public void load() {
            // Cleared first so that entries removed from the config stop applying after a reload.
            parsedMap.clear();
            for (String entry : rawList.get()) {
                // A limit of 2 splits only at the first '='. For example,
                // 'minecraft:zombie=minecraft:resistance,minecraft:strength' gives the key
                // minecraft:zombie and the effects {minecraft:resistance, minecraft:strength}.
                String[] split = entry.split("=", 2);
                if (split.length != 2) continue;
                ResourceLocation entityId = ResourceLocation.m_135820_(split[0].trim());
                // Entries whose entity part parses to null are skipped.
                if (entityId == null) continue;

                // Effect names that parse to null are dropped one by one, so a single bad name
                // does not discard the whole entry.
                Set<ResourceLocation> effects = Arrays.stream(split[1].split(","))
                        .map(String::trim)
                        .map(ResourceLocation::m_135820_)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toSet());

                // A repeated entity ID replaces the earlier set rather than merging with it.
                parsedMap.put(entityId, effects);
            }
        }
    }

    /**
     * No bus is given, so this listener uses the default Forge event bus, unlike the outer class's
     * MOD bus subscription.
     */
    @Mod.EventBusSubscriber(modid = "catalytic_library")
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onEffectApplicable(MobEffectEvent.Applicable event) {
            LivingEntity entity = event.getEntity();
            ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(event.getEffectInstance().m_19544_());

            // Unregistered entity types or effects are left to default handling.
            if (entityId == null || effectId == null) return;

            Set<ResourceLocation> immuneEffects = MOB_IMMUNITY.parsedMap.get(entityId);
            if (immuneEffects != null && immuneEffects.contains(effectId)) {
                // DENY is set only when the entity's type lists this effect; otherwise the event
                // result is left unchanged.
                event.setResult(Event.Result.DENY);
            }
        }
    }
}
