package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.creole.storage.database.RuleSetStorage;
import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.intake.impl.ProgramType;
import norvora.workspaceservices.localization.impl.LocalizableText;

import java.util.List;

/**
 * A screening the citizen can run: its texts, the scripts and schemas of the screening and of the
 * filter screening, the rule sets that decide the results, and the programs it screens for.
 */
@ImplementedBy(ScreeningTypeImpl.class)
public interface ScreeningType extends StandardEntity {

  /**
   * The texts below each come back as a new wrapper around the stored value on every call.
   */
  LocalizableText name();

  LocalizableText description();

  LocalizableText summary();

  LocalizableText howToApply();

  LocalizableText amIEligible();

  String getUrl();

  String getIcon();

  int getDisplayOrder();

  /**
   * Whether this type allows rescreening.
   */
  boolean getRescreenInd();

  boolean getProgramSelectionInd();

  String getScreeningScriptID();

  String getScreeningSchemaName();

  String getFilterScreeningScriptID();

  String getFilterScreeningSchemaName();

  /**
   * The eligibility rule set, or null when none is set.
   */
  RuleSetStorage getEligibilityRuleSet();

  /**
   * Returned as stored, whether or not getEligibilityRuleSet finds a rule set.
   */
  String getEligibilityRuleSetClassName();

  /**
   * The filter rule set, or null when none is set.
   */
  RuleSetStorage getFilterRuleSet();

  /**
   * Returned as stored, whether or not getFilterRuleSet finds a rule set.
   */
  String getFilterRuleSetClassName();

  /**
   * Only program types whose link to this type is active, in link ID order. The list is empty when
   * there are none.
   */
  List<ProgramType> listActiveProgramTypes();
}
