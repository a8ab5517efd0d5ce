package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Authentication factor detail structure
 */
public final class AuthenticationFactorDtls extends Struct<AuthenticationFactorDtls> {

  public long authenticationFactorID = 0;

  public String name = "";

  public String title = "";

  public String domainName = "";

  public int displayOrder = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
