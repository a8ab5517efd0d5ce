package norvora.citizenworkspace.motivations.impl;

import com.google.inject.ImplementedBy;

import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.localization.impl.LocalizableText;

/**
 * A kind of motivation: the script that gathers its data, the schema it is kept in, and the rule
 * sets that work out its results.
 */
@ImplementedBy(MotivationTypeImpl.class)
public interface MotivationType extends StandardEntity {

  String getReference();

  LocalizableText getName();

  LocalizableText getDescription();

  /**
   * True when the type may only be used by a logged-in user.
   */
  boolean getRequiresLogin();

  /**
   * May be the empty string, since the detail field defaults to "". getResultSchemaNameWithDefault
   * falls back to this value.
   */
  String getSchemaName();

  /**
   * The schema of the results; the motivation's own schema when none is set.
   */
  String getResultSchemaNameWithDefault();

  String getRulesetName();

  /**
   * The rule set that fills the results data store, or "" to use the results rule set.
   */
  String getDataRulesetName();

  IEGScriptIdentifier getIEGScriptIdentifier();
}
