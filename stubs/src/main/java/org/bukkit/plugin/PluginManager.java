// Stand-in for the game server's API, not the real one.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(m);
			}
		}
	}

	/** Hands the event to every handler whose parameter takes it; one handler's exception is printed and the rest still run. */
	public <T extends Event> T callEvent(T event) {
		for (int i = 0; i < handlers.size(); i++) {
			Method m = handlers.get(i);
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
