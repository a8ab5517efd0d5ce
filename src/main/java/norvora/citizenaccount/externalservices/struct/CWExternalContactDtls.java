package norvora.citizenaccount.externalservices.struct;

import norvora.util.type.struct.Struct;

/**
 * External contact detail structure
 */
public final class CWExternalContactDtls extends Struct<CWExternalContactDtls> {

  public long cwExternalContactID = 0;

  public String fullName = "";

  public String phoneNumber = "";

  public String mobilePhoneNumber = "";

  public String faxNumber = "";

  public String email = "";

  private static final long serialVersionUID = 1L;
}
