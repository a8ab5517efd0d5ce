// Stand-in of the host's legacy event service: raises an event of a class/type pair from an events
// catalog in norvora.events to the EventHandlers that the setting norvora.events.handlers registers
// (a handler that is also an EventFilter only gets the events it accepts).
package appserver;

import java.io.PrintStream;
import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;
import norvora.util.resources.Configuration;

final class LegacyEvents {

  private LegacyEvents() {
  }

  /** event CATALOG.EVENT primaryEventData, e.g. PRODUCTDELIVERY.SUSPEND 1001. */
  static void raise(String catalog, String name, long primaryEventData, PrintStream out) throws Exception {
    Object key = Class.forName("norvora.events." + catalog).getField(name).get(null);
    Event event = new Event();
    event.eventKey.eventClass = (String) key.getClass().getField("eventClass").get(key);
    event.eventKey.eventType = (String) key.getClass().getField("eventType").get(key);
    event.primaryEventData = primaryEventData;
    String handlers = Configuration.getProperty("norvora.events.handlers");
    int called = 0;
    for (String handler : handlers == null ? new String[0] : handlers.split(",")) {
      if (handler.trim().isEmpty()) {
        continue;
      }
      Object h = Class.forName(handler.trim()).getDeclaredConstructor().newInstance();
      if (!(h instanceof EventFilter) || ((EventFilter) h).accept(event)) {
        ((EventHandler) h).eventRaised(event);
        called++;
      }
    }
    out.println(called + " handler(s) called");
  }
}
