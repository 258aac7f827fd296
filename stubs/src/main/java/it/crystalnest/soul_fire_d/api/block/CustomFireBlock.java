// Soul Fire'd stand-in.
package it.crystalnest.soul_fire_d.api.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

public class CustomFireBlock extends Block {
    public CustomFireBlock(ResourceLocation fireType, TagKey<Block> base, MapColor color) {}
}
