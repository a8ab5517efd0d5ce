package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Provider Speciality Details
 */
public final class UAProviderSpeciality extends Struct<UAProviderSpeciality> {

  /**
   * Speciality unique ID
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long speciality_id = 0;

  /**
   * Speciality name.
   */
  @DomainDefinitionAnnotation(main = "SIMPLE_STRING", mandatory = false, base = "SIMPLE_STRING")
  public String name = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 137040931L;
}
