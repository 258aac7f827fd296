/*
 * Sets up one network channel and registers the gait-toggle packet on it; a peer is accepted only
 * when its protocol version string equals "1" on both sides.
 */
package net.rensatra.catalytic_library;

import net.rensatra.catalytic_library.client.GaitTogglePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CatalyticNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("catalytic_library", "network"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Next message id; a single registerMessages call gives GaitTogglePacket id 0.
     */
    private static int id = 0;

    public static void registerMessages() {
        CHANNEL.registerMessage(id++, GaitTogglePacket.class, GaitTogglePacket::encode, GaitTogglePacket::decode, GaitTogglePacket::handle);
    }
}
