/*
 * Defines the gait-toggle key mapping and a client-side Forge-bus handler. On key input, the
 * handler sends an empty GaitTogglePacket to the server when the key's m_90859_ check passes and
 * the client's f_91074_ has an AbstractHorse as its m_20202_ result.
 */
package net.rensatra.catalytic_library.api.keybinds;

import com.mojang.blaze3d.platform.InputConstants;

import net.rensatra.catalytic_library.CatalyticNetwork;
import net.rensatra.catalytic_library.client.GaitTogglePacket;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class CatalyticKeyBinds {
    /**
     * Registered with the client through ClientModEvents in CatalyticLibrary; the two translation
     * keys name the binding and its category.
     */
    public static final KeyMapping TOGGLE_GAIT = new KeyMapping("key.catalytic_library.toggle_gait", InputConstants.Type.KEYSYM, 90, "key.categories.catalytic_library");

    @Mod.EventBusSubscriber(modid = "catalytic_library", bus = Mod.EventBusSubscriber.Bus.FORGE, value = {Dist.CLIENT})
    public static class GaitKeyHandler {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            if (!CatalyticKeyBinds.TOGGLE_GAIT.m_90859_()) {
                return;
            }
            Minecraft mc = Minecraft.m_91087_();
            // Either check stops the packet: there is no f_91074_ at all, or its m_20202_ result
            // is not an AbstractHorse.
            if (mc.f_91074_ == null || !(mc.f_91074_.m_20202_() instanceof AbstractHorse)) {
                return;
            }
            CatalyticNetwork.CHANNEL.sendToServer(new GaitTogglePacket());
        }
    }
}
