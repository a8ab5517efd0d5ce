package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.Date;
import norvora.util.type.struct.Struct;

/**
 * External citizen message detail structure
 */
public final class ExternalCitizenMessageDtls extends Struct<ExternalCitizenMessageDtls> {

  public long externalCitizenMessageID = 0;

  public long citizenWorkspaceAccountID = 0;

  public String messageType = "";

  public String messageTitle = "";

  public String messageBody = "";

  public Date effectiveDate = Date.kZeroDate;

  public Date expiryDate = Date.kZeroDate;

  public boolean priority = false;

  private static final long serialVersionUID = 1L;
}
