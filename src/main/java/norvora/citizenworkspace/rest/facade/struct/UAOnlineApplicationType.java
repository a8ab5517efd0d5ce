/*
 * Describes one online application type by ID, the screening form tied to it, and the programs it
 * covers.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The representation of an OnlineApplicationType.
 * Only supports programs at present.
 */

public final class UAOnlineApplicationType
  extends Struct<UAOnlineApplicationType> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long application_type_id = 0L;

  /**
   * Zero when no screening form ID is set.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID",
  mandatory = false, base = "INTERNAL_ID")
  public long screening_form_id = 0L;

  /**
   * Final reference, so callers fill this list in place rather than replacing it.
   */
  public final ValueList<UAOnlineApplicationProgram> programs = new ValueList<UAOnlineApplicationProgram>(
    UAOnlineApplicationProgram.class);

  private static final long serialVersionUID = -481478567L;
}
