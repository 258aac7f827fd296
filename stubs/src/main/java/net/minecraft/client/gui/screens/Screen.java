// Minecraft 1.20.1 stand-in.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;

    /**
     * Only stores the size here, unlike Minecraft, whose init also runs the screen's own init()
     * hook.
     */
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
    }
}
