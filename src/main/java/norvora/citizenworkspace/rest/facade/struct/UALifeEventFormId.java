/*
 * Carries a single form id as an INTERNAL_ID long, 0 when unset; the same kind of id appears as
 * formId in UALifeEventHistory.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class UALifeEventFormId extends Struct<UALifeEventFormId> {

  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long formId;

  private static final long serialVersionUID = 999795048L;

}
