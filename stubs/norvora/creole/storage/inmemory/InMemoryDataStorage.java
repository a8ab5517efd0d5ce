// Stand-in for the rules session's in-memory storage of rule objects.
package norvora.creole.storage.inmemory;

import norvora.creole.execution.session.InterpretedRuleObjectFactory;

public final class InMemoryDataStorage {

  public InMemoryDataStorage(InterpretedRuleObjectFactory factory) {
  }
}
