// Stand-in for the data store's entity key struct.
package norvora.datastore.entity.struct;

import norvora.util.type.struct.Struct;

public final class DatastoreEntityKey extends Struct<DatastoreEntityKey> {

  public long entityID;
}
