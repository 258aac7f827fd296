/*
 * Registers the three enchantments through one DeferredHelper bound to the "catalytic_library"
 * namespace. The handlers reach them through the RegistryObject get() calls.
 */
package net.rensatra.catalytic_library.util.enchantments;

import dev.shadowsoffire.placebo.registry.DeferredHelper;

import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.ApiStatus;

public class Ench   {

    public static final DeferredHelper R = DeferredHelper.create("catalytic_library");

    public static final RegistryObject<PhalanxEnchant> PHALANX = R.enchant("phalanx", PhalanxEnchant::new);

    public static final RegistryObject<CompositePlatingEnchant> COMPOSITE_PLATING = R.enchant("composite_plating", CompositePlatingEnchant::new);

    public static final RegistryObject<CrystalEdgeEnchantment> CRYSTAL_EDGE = R.enchant("crystal_edge", CrystalEdgeEnchantment::new);

    /**
     * Calling this empty method forces class initialization, which runs the static field
     * registrations above.
     */
    @ApiStatus.Internal
    public static void bootstrap() {
        //NO-OP
    }
}
