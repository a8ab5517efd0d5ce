// Stand-in for the factory of the life event entity.
package norvora.citizen.lifeeventbroker.internal.fact;

public final class LifeEventFactory {

  private LifeEventFactory() {
  }

  public static norvora.citizen.lifeeventbroker.internal.intf.LifeEvent newInstance() {
    return new norvora.citizen.lifeeventbroker.internal.intf.LifeEvent();
  }
}
