// Minecraft 1.20.1 stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<MutableComponent> siblings = new ArrayList<>();
    private ChatFormatting color;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add((MutableComponent) sibling);
        return this;
    }

    public String getString() {
        // A translatable component yields its raw key here, whereas Minecraft looks the key up in
        // the current language.
        StringBuilder builder = new StringBuilder(text != null ? text : key);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty(text != null ? "text" : "translate", text != null ? text : key);
        if (color != null) json.addProperty("color", color.name().toLowerCase());
        if (!siblings.isEmpty()) {
            JsonArray extra = new JsonArray();
            siblings.forEach(sibling -> extra.add(sibling.toJson()));
            json.add("extra", extra);
        }
        return json;
    }
}
