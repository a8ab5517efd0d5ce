// Stand-in for the core Person entity factory.
package norvora.core.fact;

import norvora.core.intf.Person;

public final class PersonFactory {

  private PersonFactory() {
  }

  public static Person newInstance() {
    return new Person() {
    };
  }
}
