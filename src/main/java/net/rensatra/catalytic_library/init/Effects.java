/*
 * Registers four mob effects through its own DeferredHelper, each built by a supplier that calls
 * the effect class's no-argument constructor. The fields are typed to the concrete effect classes,
 * so callers get them without casting. The empty bootstrap() exists so that calling it loads the
 * class and runs these registrations.
 */
package net.rensatra.catalytic_library.init;

import dev.shadowsoffire.placebo.registry.DeferredHelper;

import net.rensatra.catalytic_library.mob_effects.CripplingDreadEffect;
import net.rensatra.catalytic_library.mob_effects.PlasmaBurnEffect;
import net.rensatra.catalytic_library.mob_effects.ThundersWrathEffect;
import net.rensatra.catalytic_library.mob_effects.VoidsWrathEffect;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.ApiStatus;

public class Effects {

    /**
     * This is a second helper, separate from CatalyticAttributes.R, though it is created with the
     * same "catalytic_library" id.
     */
    public static final DeferredHelper R = DeferredHelper.create("catalytic_library");

    // ---- Custom effects ----

    public static final RegistryObject<VoidsWrathEffect> VOIDS_WRATH = R.effect(
            "voids_wrath", () ->  new VoidsWrathEffect()
    );
    public static final RegistryObject<ThundersWrathEffect> THUNDERS_WRATH = R.effect(
            "thunders_wrath", () ->  new ThundersWrathEffect()
    );


    public static final RegistryObject<PlasmaBurnEffect> PLASMA_BURN = R.effect(
            "plasma_burn", () ->  new PlasmaBurnEffect()
    );

    public static final RegistryObject<CripplingDreadEffect> CRIPPLING_DREAD = R.effect(
            "crippling_dread", () ->  new CripplingDreadEffect()
    );




    /**
     * This method is called only for its class-loading side effect.
     */
    @ApiStatus.Internal

    public static void bootstrap() {
    }

}
