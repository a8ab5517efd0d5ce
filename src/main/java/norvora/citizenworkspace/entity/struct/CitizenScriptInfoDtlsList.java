/*
 * Wraps script info detail records in one struct so a whole set can be passed as a single value;
 * the dtls list is created once with its element class.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of CitizenScriptInfoDtls references.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class CitizenScriptInfoDtlsList extends Struct<CitizenScriptInfoDtlsList> {

  /** List attribute. */
  public final ValueList<CitizenScriptInfoDtls> dtls = new ValueList(
      CitizenScriptInfoDtls.class);

  /**
   * Serialization version id; changing it stops earlier serialized lists from being read back.
   */
  private static final long serialVersionUID = -1024973975L;

}
