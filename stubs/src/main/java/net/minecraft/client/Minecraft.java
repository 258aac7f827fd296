// Minecraft 1.20.1 stand-in.
package net.minecraft.client;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public void pressKey(int key) {
        keyMappings.stream().filter(mapping -> mapping.getKey() == key).forEach(KeyMapping::click);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
