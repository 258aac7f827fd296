// Forge 47 stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        record Listener(Class<?> type, EventPriority priority, Consumer<Event> action) {}
        List<Listener> listeners = new ArrayList<>();
        Set<Object> targets = new HashSet<>();
        return new IEventBus() {
            public void register(Object target) {
                if (!targets.add(target)) return;
                boolean statics = target instanceof Class<?>;
                for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
                    add(new Listener(method.getParameterTypes()[0], subscribe.priority(), event -> {
                        try {
                            method.invoke(statics ? null : target, event);
                        } catch (ReflectiveOperationException e) {
                            Throwable cause = e instanceof InvocationTargetException t ? t.getCause() : e;
                            if (cause instanceof Error error) throw error;
                            throw cause instanceof RuntimeException r ? r : new RuntimeException(cause);
                        }
                    }));
                }
            }

            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, (Consumer<Event>) listener));
            }

            private void add(Listener listener) {
                listeners.add(listener);
                listeners.sort(Comparator.comparing(Listener::priority));
            }

            public boolean post(Event event) {
                for (Listener listener : List.copyOf(listeners)) {
                    // Once an event is canceled, no later listener runs, even one whose
                    // SubscribeEvent sets receiveCanceled, which Forge would still call.
                    if (listener.type().isInstance(event) && !event.isCanceled()) listener.action().accept(event);
                }
                return event.isCanceled();
            }
        };
    }
}
