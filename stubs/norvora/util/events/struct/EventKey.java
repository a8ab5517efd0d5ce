// Stand-in for the class and type that identify a raised event.
package norvora.util.events.struct;

import norvora.util.type.struct.Struct;

public final class EventKey extends Struct<EventKey> {

  private static final long serialVersionUID = 1L;

  public String eventClass = "";
  public String eventType = "";
}
