/*
 * Static holder for a boolean entity-data accessor, null until assigned.
 */
package net.rensatra.catalytic_library.api;

import net.minecraft.network.syncher.EntityDataAccessor;

public class GaitData {
    public static EntityDataAccessor<Boolean> GAIT_WALKING;
}
