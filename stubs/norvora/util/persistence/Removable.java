// Stand-in for the platform's removable entity.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

public interface Removable {

  void remove() throws InformationalException;
}
