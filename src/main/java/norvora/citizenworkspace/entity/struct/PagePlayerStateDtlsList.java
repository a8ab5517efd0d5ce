/*
 * Wraps a list of PagePlayerStateDtls values so that several player states travel as one struct.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

@AccessLevel(AccessLevelType.INTERNAL)
public final class PagePlayerStateDtlsList
  extends Struct<PagePlayerStateDtlsList> {

  /**
   * The final list is built with the diamond operator, and the element class is passed explicitly
   * to the constructor.
   */
  public final ValueList<PagePlayerStateDtls> dtls = new ValueList<>(
    PagePlayerStateDtls.class);
  private static final long serialVersionUID = 1420115413L;
}
