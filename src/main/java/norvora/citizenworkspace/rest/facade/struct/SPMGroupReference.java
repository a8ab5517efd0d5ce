/*
 * Holds one group identifier that defaults to 0L. SPMRequiredProof embeds an instance as its group
 * field.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Reference to a group by its identifier
 *
 */
public final class SPMGroupReference extends norvora.util.type.struct.Struct<SPMGroupReference>{

  private static final long serialVersionUID = 999795048L;

  @DomainDefinitionAnnotation(main = "CASE_ID", mandatory = false, base = "INTERNAL_ID")
  public long id=0L;


}
