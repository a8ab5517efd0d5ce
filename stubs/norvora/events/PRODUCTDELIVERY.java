// Stand-in for the product delivery events catalog.
package norvora.events;

import norvora.util.events.struct.EventKey;

public final class PRODUCTDELIVERY {

  public static final EventKey SUSPEND = key("SUSPEND");
  public static final EventKey UNSUSPEND = key("UNSUSPEND");

  private PRODUCTDELIVERY() {
  }

  private static EventKey key(String eventType) {
    EventKey key = new EventKey();
    key.eventClass = "PRODUCTDELIVERY";
    key.eventType = eventType;
    return key;
  }
}
