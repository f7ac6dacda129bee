// Stand-in for Bukkit's PluginManager: knows the loaded plugins and calls the registered event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(Map.entry(listener, method));
			}
		}
	}

	/** Runs every handler whose parameter accepts the event, in the order they were registered. */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					// Bukkit logs a failing handler and goes on; here the cause is thrown,
					// skipping later handlers.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName(), e.getCause());
				}
			}
		}
	}
}
