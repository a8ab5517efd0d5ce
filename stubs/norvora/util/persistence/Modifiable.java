// Stand-in for the platform's entity modified without a version check.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

public interface Modifiable {

  void modify() throws InformationalException;
}
