/*
 * Re-parses both common config sections whenever the loader loads or reloads a config, so the
 * parsed sets follow the file's current contents.
 */
package net.rensatra.catalytic_library;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = Catalytic_library.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigHandler {

    @SubscribeEvent
    public static void onConfigLoad(ModConfigEvent.Loading event) {
        // The identity check skips loading events that belong to any other config spec.
        if (event.getConfig().getSpec() == CommonConfig.COMMON_SPEC) {
            CommonConfig.PHALANX.load();
            CommonConfig.MOB_IMMUNITY.load();
        }
    }

    @SubscribeEvent
    public static void onConfigReload(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == CommonConfig.COMMON_SPEC) {
            CommonConfig.PHALANX.load();
            CommonConfig.MOB_IMMUNITY.load();
        }
    }
}
