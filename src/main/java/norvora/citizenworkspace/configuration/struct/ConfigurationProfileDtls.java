package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Configuration profile detail structure
 */
public final class ConfigurationProfileDtls extends Struct<ConfigurationProfileDtls> {

  public long configurationProfileID = 0;

  public String authTextHelp = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
