// Forge 47 stand-in.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Config file) { values.forEach(value -> value.load(file)); }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The comment text is dropped here, while Forge keeps it and writes it into the config
         * file.
         */
        public Builder comment(String comment) { return this; }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String name, T def) {
            return add(new ConfigValue<>(name, def, o -> def.getClass().isInstance(o) ? (T) o : null));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(name, def, o -> o instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null));
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> def, Predicate<Object> valid) {
            return add(new ConfigValue<>(name, def, o -> o instanceof List<?> list && list.stream().allMatch(valid) ? (List<? extends T>) list : null));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.path.addAll(0, path);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        final List<String> path = new ArrayList<>();
        private final T def;
        private final Function<Object, T> read;
        private T value;

        ConfigValue(String name, T def, Function<Object, T> read) {
            path.add(name);
            this.def = def;
            this.read = read;
        }

        public T get() { return value == null ? def : value; }

        /**
         * A missing file or an invalid or out-of-range entry makes get return the default, while
         * Forge corrects such entries and saves them back to the file.
         */
        void load(Config file) { value = file == null ? null : read.apply(file.get(path)); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String name, Integer def, Function<Object, Integer> read) { super(name, def, read); }
    }
}
