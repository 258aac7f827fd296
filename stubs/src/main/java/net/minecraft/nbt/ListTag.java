// Minecraft 1.20.1 stand-in.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
}
