package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The list of applications that have been started by the citizen and
 * have not been submitted yet.
 */
public final class UADraftApplicationList extends Struct<UADraftApplicationList> {

  /** The data. */
  @SuppressWarnings("unchecked")
  public final ValueList<UADraftApplication> data =
    new ValueList<UADraftApplication>(UADraftApplication.class);

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = -1076390647L;
}
