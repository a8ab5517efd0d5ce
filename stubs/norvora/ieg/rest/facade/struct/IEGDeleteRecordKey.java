// Stand-in for the script player's key of a loop record to delete.
package norvora.ieg.rest.facade.struct;

import norvora.util.type.struct.Struct;

public final class IEGDeleteRecordKey extends Struct<IEGDeleteRecordKey> {

  public long application_form_id;

  public long page_id;

  public int record_id;
}
