/*
 * Wraps navigator link detail records in one struct so a whole set can be passed as a single
 * value; the dtls list is built once with its element class and is never replaced.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of CWNavigatorLinkDtls references.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CWNavigatorLinkDtlsList extends Struct<CWNavigatorLinkDtlsList> {

  /** List attribute. */
  public final ValueList<CWNavigatorLinkDtls> dtls = new ValueList(
      CWNavigatorLinkDtls.class);

  /**
   * Serialization version id; changing it stops instances written under the old value from being
   * read back.
   */
  private static final long serialVersionUID = 1598476918L;

}
