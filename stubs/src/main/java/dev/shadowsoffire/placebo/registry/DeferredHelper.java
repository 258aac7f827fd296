// Placebo stand-in: DeferredHelper, registering on the mod bus through DeferredRegister.
package dev.shadowsoffire.placebo.registry;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class DeferredHelper {
    private final String modid;
    private final Map<Registry<?>, DeferredRegister<?>> registers = new HashMap<>();

    private DeferredHelper(String modid) { this.modid = modid; }

    public static DeferredHelper create(String modid) { return new DeferredHelper(modid); }

    public RegistryObject<Attribute> attribute(String path, Supplier<Attribute> factory) {
        return register(ForgeRegistries.ATTRIBUTES, path, factory);
    }

    public <T extends MobEffect> RegistryObject<T> effect(String path, Supplier<T> factory) {
        return register(ForgeRegistries.MOB_EFFECTS, path, factory);
    }

    public <T extends Enchantment> RegistryObject<T> enchant(String path, Supplier<T> factory) {
        return register(ForgeRegistries.ENCHANTMENTS, path, factory);
    }

    @SuppressWarnings("unchecked")
    private <B, T extends B> RegistryObject<T> register(Registry<B> registry, String path, Supplier<T> factory) {
        return ((DeferredRegister<B>) registers.computeIfAbsent(registry, r -> {
            DeferredRegister<B> register = DeferredRegister.create(registry, modid);
            register.register(FMLJavaModLoadingContext.get().getModEventBus());
            return register;
        })).register(path, factory);
    }
}
