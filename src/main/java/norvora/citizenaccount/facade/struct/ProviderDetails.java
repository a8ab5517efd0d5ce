/*
 * Carries a provider's name and a provider details XML string as two public fields on the shared
 * Struct base, each starting as an empty string.
 */
package norvora.citizenaccount.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * Each field's annotation names its domain definition and marks it not mandatory.
 */
public final class ProviderDetails extends Struct<ProviderDetails> {

  /** The provider name. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_STRING_512", mandatory = false, base = "CITIZEN_ACCOUNT_STRING_512")
  public String providerName = "";

  /** The provider details XML. */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CITIZEN_ACCOUNT_PROVIDER_XML", mandatory = false, base = "CITIZEN_ACCOUNT_PROVIDER_XML")
  public String providerDetailsXML = "";

  /** java.io.Serialization serialVersionUID */
  private static final long serialVersionUID = -552084634L;

}
