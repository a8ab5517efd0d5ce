package norvora.citizenworkspace.motivations.struct;

import norvora.util.type.struct.Struct;

/**
 * Motivation type detail structure
 */
public final class MotivationTypeDtls extends Struct<MotivationTypeDtls> {

  public long motivationTypeID = 0;

  public String reference = "";

  public String name = "";

  public String description = "";

  public boolean requiresLogin = false;

  public String schemaName = "";

  public String resultSchemaName = "";

  public String rulesetName = "";

  public String dataRulesetName = "";

  public String iegScriptID = "";

  public String iegScriptType = "";

  public String iegScriptVersion = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
