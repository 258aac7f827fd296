/*
 * Registers seven attributes through the shared helper R under the "catalytic_library" id: four
 * elemental damage attributes, a percent-based crit damage reduction, a percent-based magic
 * resistance and a damage cap. Each field is a RegistryObject, and callers read the attribute with
 * get(), as DamageCapEvent does for DAMAGE_CAP. The empty bootstrap() exists so that calling it
 * loads the class, which runs every static initializer and hands each supplier to R.
 */
package net.rensatra.catalytic_library.init;

import dev.shadowsoffire.attributeslib.impl.PercentBasedAttribute;
import dev.shadowsoffire.placebo.registry.DeferredHelper;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.ApiStatus;

public class CatalyticAttributes {

    public static final DeferredHelper R = DeferredHelper.create("catalytic_library");

    // ---- Custom attributes ----

    public static final RegistryObject<Attribute> DARK_DAMAGE = R.attribute( "dark_damage",
            () -> new RangedAttribute("attribute.name.generic.dark_damage", 0.0D, 0.0D, 1000000D).m_22084_(true));

    /**
     * The four damage attributes share one shape: default 0 and range 0 to 1000000. An entity with
     * no modifiers on them therefore deals none of that damage kind.
     */
    public static final RegistryObject<Attribute> LIGHTNING_DAMAGE = R.attribute( "lightning_damage",
            () -> new RangedAttribute("attribute.name.generic.lightning_damage", 0.0D, 0.0D, 1000000D).m_22084_(true));

    public static final RegistryObject<Attribute> ARCANE_DAMAGE = R.attribute( "arcane_damage",
            () -> new RangedAttribute("attribute.name.generic.arcane_damage", 0.0D, 0.0D, 1000000D).m_22084_(true));

    public static final RegistryObject<Attribute> BLOOD_DAMAGE = R.attribute( "blood_damage",
            () -> new RangedAttribute("attribute.name.generic.blood_damage", 0.0D, 0.0D, 1000000D).m_22084_(true));

    /**
     * The range here is 0 to 100, while MAGIC_RESISTANCE below stops at 0.9. The two percent
     * attributes do not share a scale, and RangedAttribute clamps values to these bounds.
     */
    public static final RegistryObject<Attribute> CRIT_DAMAGE_REDUCTION = R.attribute("crit_damage_reduction",
            () -> new PercentBasedAttribute("attribute.name.generic.crit_damage_reduction", 0.0D, 0.0D, 100.0D).m_22084_(true));
    // Magic resistance percent of damage reduced from specific magics
    public static final RegistryObject<Attribute> MAGIC_RESISTANCE = R.attribute("magic_resistance",
            () -> new PercentBasedAttribute("attribute.name.magic_resistance", 0.0D, 0.0D, 0.9D).m_22084_(true));
    /** The max amount of damage an attack can inflict.
     */
    public static final RegistryObject<Attribute> DAMAGE_CAP = R.attribute("damage_cap",
            () -> new RangedAttribute("attribute.name.generic.damage_cap", 0.0D, 0.0D, Double.MAX_VALUE).m_22084_(true));

    /**
     * This method is meant to be called once during mod setup, only for the class-loading side
     * effect described above.
     */
    @ApiStatus.Internal
    public static void bootstrap() {
    }
}
