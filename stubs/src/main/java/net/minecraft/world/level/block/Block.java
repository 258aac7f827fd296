// Minecraft 1.20.1 stand-in.
package net.minecraft.world.level.block;

public class Block {
}
