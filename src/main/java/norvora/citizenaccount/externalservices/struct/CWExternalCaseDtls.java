package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.struct.Struct;

/**
 * External case detail structure
 */
public final class CWExternalCaseDtls extends Struct<CWExternalCaseDtls> {

  public long cwExternalCaseID = 0;

  public long citizenWorkspaceAccountID = 0;

  public String caseName = "";

  public String caseReferenceNumber = "";

  public long cwExternalContactID = 0;

  private static final long serialVersionUID = 1L;
}
