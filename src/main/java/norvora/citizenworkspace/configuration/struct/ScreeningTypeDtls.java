package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Screening type detail structure
 */
public final class ScreeningTypeDtls extends Struct<ScreeningTypeDtls> {

  public long screeningTypeID = 0;

  public String name = "";

  public String description = "";

  public String summary = "";

  public String howToApply = "";

  public String amIEligible = "";

  public String url = "";

  public String icon = "";

  public int displayOrder = 0;

  public boolean rescreenInd = false;

  public boolean programSelectionInd = false;

  public String screeningScriptID = "";

  public String screeningSchemaName = "";

  public String filterScreeningScriptID = "";

  public String filterScreeningSchemaName = "";

  public String eligibilityRuleSetName = "";

  public String eligibilityRuleSetClassName = "";

  public String filterRuleSetName = "";

  public String filterRuleSetClassName = "";

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
