/*
 * Keys a services lookup by one reference string, which starts empty rather than null.
 */
package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure used by getServices().
 */
public final class GetServicesKey extends
  norvora.util.type.struct.Struct<GetServicesKey> {

  /**
   * Reference.
   */
  @DomainDefinitionAnnotation(main = "CPM_REFERENCE", mandatory = false, base = "CPM_REFERENCE")
  public String reference = "";

  /**
   * Serialization version; changing it breaks previously serialized instances.
   */
  private static final long serialVersionUID = -1726826593L;
}
