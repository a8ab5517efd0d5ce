package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of localizable text information
 */
public final class UAMessageList extends Struct<UAMessageList> {

  /**
   * The localizable text information.
   */
  public final ValueList<UAMessage> data = new ValueList<UAMessage>(
    UAMessage.class);

  /* Serial Version UID */
  private static final long serialVersionUID = 1069376772L;
}
