package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This struct is used to hold script type and status.
 */
public final class indexForSearchFailedApplicationAndLifeEvent
  extends Struct<indexForSearchFailedApplicationAndLifeEvent> {

  /**
   * Unlike the other keys, this one has no user name, so it is not limited to one user.
   */
  @DomainDefinitionAnnotation(main = "ONLINE_SCRIPT_TYPE", mandatory = false,
    base = "CODETABLE_CODE")
  public String scriptType = "";

  /**
   * A code table code, empty by default rather than null.
   */
  @DomainDefinitionAnnotation(main = "CITIZEN_SCRIPT_STATUS", mandatory = false,
    base = "CODETABLE_CODE")
  public String status = "";

  /**
   * Default serial UID
   */
  private static final long serialVersionUID = -552084634L;
}
