// Stand-in for the rules session factory.
package norvora.creole.execution.session;

import norvora.creole.storage.inmemory.InMemoryDataStorage;

public final class Session_Factory {

  private static final Session_Factory FACTORY = new Session_Factory();

  public static Session_Factory getFactory() {
    return FACTORY;
  }

  public Session newInstance(RecalculationsProhibited strategy, InMemoryDataStorage storage) {
    return new Session();
  }
}
