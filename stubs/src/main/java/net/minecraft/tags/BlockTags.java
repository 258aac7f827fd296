// Minecraft 1.20.1 / Forge stand-in.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static TagKey<Block> create(ResourceLocation location) { return new TagKey<>(new ResourceLocation("block"), location); }
}
