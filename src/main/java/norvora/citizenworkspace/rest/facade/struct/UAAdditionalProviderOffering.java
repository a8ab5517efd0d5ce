/*
 * Pairs a provider offering id, 0L by default, with a name string under the SIMPLE_STRING domain.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Additional provider offering details for a given activity.
 *
 */
public final class UAAdditionalProviderOffering extends norvora.util.type.struct.Struct<UAAdditionalProviderOffering>{

  private static final long serialVersionUID = 137040931L;

  /**
   * Uses the INTERNAL_ID domain, as UAActivity.activity_id does.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long provider_offering_id=0L;

  @DomainDefinitionAnnotation(main = "SIMPLE_STRING", mandatory = false, base = "SIMPLE_STRING")
  public String name="";


}
