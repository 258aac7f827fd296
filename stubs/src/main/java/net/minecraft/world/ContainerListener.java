// Minecraft 1.20.1 stand-in.
package net.minecraft.world;

public interface ContainerListener {
    void containerChanged(Container container);
}
