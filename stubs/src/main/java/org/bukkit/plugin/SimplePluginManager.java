// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

//Events go through a snapshot of the handlers: one registered or removed during an event counts from the next
public class SimplePluginManager implements PluginManager {
	private final List<Entry<Listener, Method>> handlers = new CopyOnWriteArrayList<>();

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.getAnnotation(EventHandler.class) == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
			m.setAccessible(true);
			handlers.add(new SimpleEntry<>(listener, m));
		}
		// The sort is stable, so handlers of one priority keep their order.
		handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
	}

	public void unregisterAll(Listener listener) {
		handlers.removeIf(h -> h.getKey() == listener);
	}

	@Override
	public void callEvent(Event event) {
		for(Entry<Listener, Method> h : handlers) {
			Method m = h.getValue();
			if(!m.getParameterTypes()[0].isInstance(event)) continue;
			if(m.getAnnotation(EventHandler.class).ignoreCancelled() && event.isCancelled()) continue;
			try {
				m.invoke(h.getKey(), event);
			} catch(ReflectiveOperationException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass event to " + h.getKey(), e);
			}
		}
	}
}
