package norvora.citizenaccount.externalservices.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * External case detail structure
 */
public final class CWExternalCaseDtls extends Struct<CWExternalCaseDtls> {

  /**
   * The unique ID of the external case.
   */
  public long cwExternalCaseID = 0;

  /**
   * The ID of the citizen workspace account the case belongs to.
   */
  public long citizenWorkspaceAccountID = 0;

  /**
   * The name of the external case.
   */
  @DomainDefinitionAnnotation(main = "CW_EXTERNAL_CASE_NAME", mandatory = false, base = "CW_EXTERNAL_CASE_NAME")
  public String caseName = "";

  /**
   * The reference number of the case in the external system.
   */
  public String caseReferenceNumber = "";

  /**
   * The ID of the external contact of the case.
   */
  public long cwExternalContactID = 0;

  /**
   * A cwExternalContactID of 0, its default, means the case has no contact, and CWExternalCaseImpl
   * returns null for it.
   */
  private static final long serialVersionUID = 1L;
}
