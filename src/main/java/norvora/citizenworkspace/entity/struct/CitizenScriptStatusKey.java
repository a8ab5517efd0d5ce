package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Status of the citizen script.
 */
public final class CitizenScriptStatusKey extends Struct<CitizenScriptStatusKey> {

  /** The status of the script. */
  @DomainDefinitionAnnotation(
    main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE"
  )
  public String status = "";

  /**
   * status holds a code-table code. Left empty, it matches only records whose status is empty.
   */
  private static final long serialVersionUID = -1726826593L;

}
