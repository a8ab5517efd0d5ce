package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of communications.
 */
public final class UACommunicationList extends Struct<UACommunicationList> {

  /** The data. */
  @SuppressWarnings("unchecked")
  public final ValueList<UACommunication> data =
    new ValueList<UACommunication>(UACommunication.class);

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 1733191362L;
}
