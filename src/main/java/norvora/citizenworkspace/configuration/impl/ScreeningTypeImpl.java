/*
 * Entity over one screening type row: most getters hand back a struct field, and the five texts
 * are wrapped as new LocalizableText objects on each call. The two rule sets are read by name
 * through the rule set storage DAO. Active program types are found by walking the link table for
 * this type and fetching each program type by its ID. The link adapter is static, so every
 * instance shares it.
 */
package norvora.citizenworkspace.configuration.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.struct.ScreeningTypeDtls;
import norvora.citizenworkspace.configuration.struct.ScreeningTypeProgramLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.creole.storage.database.RuleSetStorage;
import norvora.creole.storage.database.RuleSetStorageDAO;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.ArrayList;
import java.util.List;

class ScreeningTypeImpl extends PlainEntityImpl<ScreeningTypeDtls> implements ScreeningType {

  /**
   * Adapter for the screening type to program type link table; being private, it is used only by
   * listActiveProgramTypes.
   */
  private static final TableAdapter<ScreeningTypeProgramLinkDtls> programLinks =
    new TableAdapter<ScreeningTypeProgramLinkDtls>(ScreeningTypeProgramLinkDtls.class,
      "ScreeningTypeProgramLink", "screeningTypeProgramLinkID");

  @Inject
  private ProgramTypeDAO programTypeDAO;

  @Inject
  private RuleSetStorageDAO ruleSetStorageDAO;

  protected ScreeningTypeImpl() {
  }

  @Override
  public LocalizableText name() {
    return new LocalizableText(getDtls().name);
  }

  @Override
  public LocalizableText description() {
    return new LocalizableText(getDtls().description);
  }

  @Override
  public LocalizableText summary() {
    return new LocalizableText(getDtls().summary);
  }

  @Override
  public LocalizableText howToApply() {
    return new LocalizableText(getDtls().howToApply);
  }

  @Override
  public LocalizableText amIEligible() {
    return new LocalizableText(getDtls().amIEligible);
  }

  @Override
  public String getUrl() {
    return getDtls().url;
  }

  @Override
  public String getIcon() {
    return getDtls().icon;
  }

  @Override
  public int getDisplayOrder() {
    return getDtls().displayOrder;
  }

  @Override
  public boolean getRescreenInd() {
    return getDtls().rescreenInd;
  }

  @Override
  public boolean getProgramSelectionInd() {
    return getDtls().programSelectionInd;
  }

  @Override
  public String getScreeningScriptID() {
    return getDtls().screeningScriptID;
  }

  @Override
  public String getScreeningSchemaName() {
    return getDtls().screeningSchemaName;
  }

  @Override
  public String getFilterScreeningScriptID() {
    return getDtls().filterScreeningScriptID;
  }

  @Override
  public String getFilterScreeningSchemaName() {
    return getDtls().filterScreeningSchemaName;
  }

  @Override
  public RuleSetStorage getEligibilityRuleSet() {
    // An empty eligibility rule set name yields null rather than a DAO read; the struct's default
    // name is an empty string, so a row that never set a name also gives null.
    return ruleSet(getDtls().eligibilityRuleSetName);
  }

  @Override
  public String getEligibilityRuleSetClassName() {
    return getDtls().eligibilityRuleSetClassName;
  }

  @Override
  public RuleSetStorage getFilterRuleSet() {
    return ruleSet(getDtls().filterRuleSetName);
  }

  @Override
  public String getFilterRuleSetClassName() {
    return getDtls().filterRuleSetClassName;
  }

  @Override
  public List<ProgramType> listActiveProgramTypes() {
    // A fresh list is built per call and nothing is cached, so each call reruns the query and does
    // one program type read per link.
    final List<ProgramType> programTypes = new ArrayList<ProgramType>();
    for (ScreeningTypeProgramLinkDtls link : programLinks.search(
      "screeningTypeID = ? AND recordStatus = ? ORDER BY screeningTypeProgramLinkID", getID(),
      RECORDSTATUSEntry.NORMAL.getCode())) {
      // The result keeps link ID order and is not deduplicated: two active links to one program
      // type add it twice.
      programTypes.add(programTypeDAO.get(link.programTypeID));
    }
    return programTypes;
  }

  private RuleSetStorage ruleSet(String name) {
    // StringHelper.isEmpty decides the null case, so the DAO's readBy is called only for a
    // non-empty name.
    return StringHelper.isEmpty(name) ? null : ruleSetStorageDAO.readBy(name);
  }
}
