// Stand-in for Bukkit's PluginManager: hands each event to every @EventHandler method that takes it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Returns the event, while Bukkit's callEvent returns nothing, and ignores handler priorities.
	 */
	public <T extends Event> T callEvent(T event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
					}
		return event;
	}
}
