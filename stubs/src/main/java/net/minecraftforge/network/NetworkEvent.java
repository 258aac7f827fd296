// Forge 47 stand-in.
package net.minecraftforge.network;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public final List<Runnable> work = new ArrayList<>();

        public Context(ServerPlayer sender) { this.sender = sender; }

        public void enqueueWork(Runnable runnable) { work.add(runnable); }

        public ServerPlayer getSender() { return sender; }

        /**
         * Ignored, unlike Forge, which records the handled flag.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
