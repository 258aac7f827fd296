/*
 * Creates a deferred particle-type register under the "apothic_extras" namespace and declares one
 * simple particle type in it. The RegistryObject resolves only after registration has run for that
 * register.
 */
package net.rensatra.catalytic_library.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "apothic_extras");

    public static final RegistryObject<SimpleParticleType> SANGUINE_FLAME = PARTICLES.register("sanguine_flame", () -> new SimpleParticleType(true));
}
