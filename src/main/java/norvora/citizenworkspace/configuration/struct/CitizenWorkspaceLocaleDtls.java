package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Citizen workspace locale detail structure
 */
public final class CitizenWorkspaceLocaleDtls extends Struct<CitizenWorkspaceLocaleDtls> {

  public long citizenWorkspaceLocaleID = 0;

  public String locale = "";

  public String displayName = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
