// Forge 47 stand-in.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's event, this stub has no getServer().
 */
public class ServerStartingEvent extends Event {
}
