/*
 * Wraps a list of MotivationDtls values so that several motivation rows travel as one struct.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class MotivationDtlsList
  extends Struct<MotivationDtlsList> {

  /**
   * The reference is final: callers add or remove elements but cannot replace the list itself. The
   * element class is passed to the ValueList constructor.
   */
  public final ValueList<MotivationDtls> dtls =
    new ValueList<MotivationDtls>(MotivationDtls.class);
  private static final long serialVersionUID = -1854903391L;
}
