// Stand-in for the platform's event filter: whether a handler wants an event.
package norvora.util.events.impl;

import norvora.util.events.struct.Event;

public interface EventFilter {

  boolean accept(Event event);
}
