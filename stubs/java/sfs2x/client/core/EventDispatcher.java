// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners per event type, called in the order they were added. A (type, listener) pair is kept once.
 */
public class EventDispatcher {
	private final Map<String, List<IEventListener>> listeners = new HashMap<String, List<IEventListener>>();

	/** The target is not used. */
	public EventDispatcher(Object target) {
	}

	public synchronized void addEventListener(String type, IEventListener listener) {
		List<IEventListener> list = listeners.get(type);
		if (list == null) {
			list = new ArrayList<IEventListener>();
			listeners.put(type, list);
		}
		if (!list.contains(listener)) list.add(listener);
	}

	public synchronized void removeEventListener(String type, IEventListener listener) {
		List<IEventListener> list = listeners.get(type);
		if (list != null) list.remove(listener);
	}

	public synchronized void removeAllEventListeners() {
		listeners.clear();
	}

	protected synchronized boolean hasEventListener(String type) {
		List<IEventListener> list = listeners.get(type);
		return list != null && !list.isEmpty();
	}

	/**
	 * Calls the listeners registered when the dispatch starts, so they may add or remove listeners meanwhile.
	 * A listener's exception is logged and the next listener still runs.
	 */
	public void dispatchEvent(BaseEvent evt) {
		List<IEventListener> snapshot;
		synchronized (this) {
			List<IEventListener> list = listeners.get(evt.getType());
			if (list == null) return;
			snapshot = new ArrayList<IEventListener>(list);
		}
		for (IEventListener listener : snapshot) {
			try {
				listener.dispatch(evt);
			} catch (Exception e) {
				System.err.println("EventDispatcher: listener failed on " + evt.getType());
				e.printStackTrace();
			}
		}
	}
}
