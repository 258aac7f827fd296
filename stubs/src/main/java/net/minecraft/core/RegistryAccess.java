// Minecraft 1.20.1 stand-in: the data-driven registries, read from data/<namespace>/... JSON on the classpath.
package net.minecraft.core;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private final Map<ResourceLocation, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) Optional.ofNullable(registries.get(key.location())).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.location()));
    }

    public static RegistryAccess fromData() {
        RegistryAccess access = new RegistryAccess();
        Registry<DamageType> types = new Registry<>("damage_type");
        access.registries.put(types.name, types);
        // Only the damage_type registry is built, and only from JSON found under data/ on the
        // classpath, so asking m_175515_ for any other registry throws here.
        forEachJson("damage_type", (id, json) -> types.register(id, new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat())));
        // Each tag value must be the plain id of an already loaded type; Minecraft also takes #tag
        // references and optional object entries and honours replace.
        forEachJson("tags/damage_type", (id, json) -> json.getAsJsonArray("values").forEach(v ->
                types.m_246971_(new ResourceKey<>(types.name, new ResourceLocation(v.getAsString()))).tags().add(new TagKey<>(types.name, id))));
        return access;
    }

    private static void forEachJson(String folder, BiConsumer<ResourceLocation, JsonObject> action) {
        try {
            for (URL root : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.list(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                                try (Reader reader = Files.newBufferedReader(file)) {
                                    String name = file.getFileName().toString();
                                    action.accept(new ResourceLocation(namespace.getFileName().toString(), name.substring(0, name.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
