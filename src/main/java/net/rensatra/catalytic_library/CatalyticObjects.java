/*
 * Runs the attribute, effect and enchantment bootstraps, in that order, from one call made by the
 * mod constructor.
 */
package net.rensatra.catalytic_library;

import net.rensatra.catalytic_library.init.CatalyticAttributes;
import net.rensatra.catalytic_library.init.Effects;
import net.rensatra.catalytic_library.util.enchantments.Ench;

public class CatalyticObjects {
    public static void bootstrap() {
        CatalyticAttributes.bootstrap();
        Effects.bootstrap();
        Ench.bootstrap();
    }
}
