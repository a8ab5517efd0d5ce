package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Extra provider information for an offering.
 */
public final class UAProviderFurtherInformation extends
  Struct<UAProviderFurtherInformation> {

  /**
   * Additional provider offerings
   */
  public final ValueList<UAAdditionalProviderOffering> additionalProviderOfferings =
    new ValueList<UAAdditionalProviderOffering>(
      UAAdditionalProviderOffering.class);

  /**
   * Provider accreditation
   */
  public final ValueList<UAProviderAccreditation> providerAccreditations =
    new ValueList<UAProviderAccreditation>(UAProviderAccreditation.class);

  /**
   * Provider specialities
   */
  public final ValueList<UAProviderSpeciality> providerSpecialities =
    new ValueList<UAProviderSpeciality>(UAProviderSpeciality.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 1823712360L;
}
