// Stand-in for a raised event: its key and the id of the record it is about.
package norvora.util.events.struct;

import norvora.util.type.struct.Struct;

public final class Event extends Struct<Event> {

  private static final long serialVersionUID = 1L;

  public EventKey eventKey = new EventKey();
  public long primaryEventData;
}
