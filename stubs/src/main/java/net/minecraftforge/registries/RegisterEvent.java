// Forge 47 stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    public final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) { this.registry = registry; }
}
