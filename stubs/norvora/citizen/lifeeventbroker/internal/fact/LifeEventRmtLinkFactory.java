// Stand-in for the factory of the life event remote system link entity.
package norvora.citizen.lifeeventbroker.internal.fact;

public final class LifeEventRmtLinkFactory {

  private LifeEventRmtLinkFactory() {
  }

  public static norvora.citizen.lifeeventbroker.internal.intf.LifeEventRmtLink newInstance() {
    return new norvora.citizen.lifeeventbroker.internal.intf.LifeEventRmtLink();
  }
}
