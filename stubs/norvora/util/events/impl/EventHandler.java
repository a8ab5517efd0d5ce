// Stand-in for the platform's event handler, created with its no-argument constructor.
package norvora.util.events.impl;

import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface EventHandler {

  void eventRaised(Event event) throws AppException, InformationalException;
}
