// Minecraft 1.20.1 stand-in.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    class Serializer {
        /**
         * Values that are not a MutableComponent throw ClassCastException here; Minecraft
         * serializes any component.
         */
        public static String m_130703_(Component component) { return ((MutableComponent) component).toJson().toString(); }
    }
}
