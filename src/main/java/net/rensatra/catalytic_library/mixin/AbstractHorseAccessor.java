/*
 * Mixin accessor interface that lets code cast an AbstractHorse to this type and read its
 * SimpleContainer field f_30520_.
 */
package net.rensatra.catalytic_library.mixin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractHorse.class)
public interface AbstractHorseAccessor {
    @Accessor("f_30520_")
    SimpleContainer getInventory();
}
