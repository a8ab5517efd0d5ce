/*
 * Holds the start and end dates of a verification's waiver period. SPMVerification embeds one as
 * its waiver field.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The waiver period of a verification
 *
 */
public final class SPMWaiver extends norvora.util.type.struct.Struct<SPMWaiver>{

  private static final long serialVersionUID = 1659132771L;

  /**
   * Both dates start at Date.kZeroDate, so a waiver that is never filled in holds that constant in
   * each field rather than null.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date startDate=norvora.util.type.Date.kZeroDate;

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false, base = "NORVORA_DATE")
  public norvora.util.type.Date endDate=norvora.util.type.Date.kZeroDate;


}
