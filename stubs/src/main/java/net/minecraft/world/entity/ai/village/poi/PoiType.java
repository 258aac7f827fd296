// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.ai.village.poi;

public record PoiType(String name) {
}
