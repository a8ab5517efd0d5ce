// Stand-in for the platform's insertable entity.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

public interface Insertable {

  void insert() throws InformationalException;
}
