/*
 * Holds UAMotivationType entries in a final ValueList named data, the same wrapper shape as the
 * other list structs here.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public final class UAListMotivationTypes
  extends Struct<UAListMotivationTypes> {

  public final ValueList<UAMotivationType> data = new ValueList<>(
    UAMotivationType.class);

  private static final long serialVersionUID = -158100291L;

}
