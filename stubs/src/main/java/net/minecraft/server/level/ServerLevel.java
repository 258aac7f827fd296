// Minecraft 1.20.1 stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final PoiManager poiManager = new PoiManager();

    public ServerLevel() { super(false); }

    public PoiManager m_8904_() { return poiManager; }
}
