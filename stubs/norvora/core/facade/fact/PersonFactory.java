// Stand-in for the core Person facade factory.
package norvora.core.facade.fact;

import norvora.core.facade.intf.Person;

public final class PersonFactory {

  private PersonFactory() {
  }

  public static Person newInstance() {
    return new Person() {
    };
  }
}
