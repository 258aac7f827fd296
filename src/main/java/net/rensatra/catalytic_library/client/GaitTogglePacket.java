/*
 * A packet with no payload whose server-side handling flips a synced boolean gait flag on the
 * horse the sending player is riding. Encode writes nothing and decode builds a new instance, so
 * only the fact that it arrived matters.
 */
package net.rensatra.catalytic_library.client;

import java.util.function.Supplier;

import net.rensatra.catalytic_library.api.GaitData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.network.NetworkEvent;

public class GaitTogglePacket {

    public GaitTogglePacket() {}

    public static GaitTogglePacket decode(FriendlyByteBuf buf) {
        return new GaitTogglePacket();
    }

    public static final EntityDataAccessor<Boolean> GAIT_WALKING = SynchedEntityData.m_135353_(AbstractHorse.class, EntityDataSerializers.f_135035_);

    public static void encode(GaitTogglePacket msg, FriendlyByteBuf buf) {}

    public static void handle(GaitTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Queued so the entity data change runs on the main server thread, not the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender means the packet did not come from a player, so there is nothing to
            // toggle.
            if (player == null) return;
            Entity vehicle = player.m_20202_();
            // If the player rides nothing or something other than an AbstractHorse, no state
            // changes.
            if (vehicle instanceof AbstractHorse horse) {
                boolean current = horse.m_20088_().m_135370_(GaitData.GAIT_WALKING);
                horse.m_20088_().m_135381_(GaitData.GAIT_WALKING, !current);
            }
        });
        // Marked handled at once; the queued toggle runs later.
        ctx.get().setPacketHandled(true);
    }
}
