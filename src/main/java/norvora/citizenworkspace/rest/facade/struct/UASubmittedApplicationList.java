/*
 * Holds submitted applications as one Struct value.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * A list of UASubmittedApplication
 */
public final class UASubmittedApplicationList extends Struct<UASubmittedApplicationList> {

  /**
   * Final and created empty, so callers add entries to this list rather than assign a new one.
   */
  public final ValueList<UASubmittedApplication> data = new ValueList<>(UASubmittedApplication.class);

  //Serialization version
  private static final long serialVersionUID = -390590490L;

}
