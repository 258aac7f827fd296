// Minecraft 1.20.1 stand-in.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public byte getId() { return 8; }
}
