/*
 * Exposes a stored MotivationTypeDtls record as a MotivationType, reading each value from getDtls
 * on every call and wrapping text fields in new LocalizableText objects.
 */
package norvora.citizenworkspace.motivations.impl;

import norvora.citizenworkspace.motivations.struct.MotivationTypeDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.localization.impl.LocalizableText;

class MotivationTypeImpl extends PlainEntityImpl<MotivationTypeDtls> implements MotivationType {

  protected MotivationTypeImpl() {
  }

  @Override
  public String getReference() {
    return getDtls().reference;
  }

  @Override
  public LocalizableText getName() {
    return new LocalizableText(getDtls().name);
  }

  @Override
  public LocalizableText getDescription() {
    return new LocalizableText(getDtls().description);
  }

  @Override
  public boolean getRequiresLogin() {
    return getDtls().requiresLogin;
  }

  @Override
  public String getSchemaName() {
    return getDtls().schemaName;
  }

  @Override
  public String getResultSchemaNameWithDefault() {
    // For example, an empty resultSchemaName with schemaName S yields S, while a resultSchemaName
    // of R yields R.
    return StringHelper.isEmpty(getDtls().resultSchemaName) ? getSchemaName()
      : getDtls().resultSchemaName;
  }

  @Override
  public String getRulesetName() {
    return getDtls().rulesetName;
  }

  @Override
  public String getDataRulesetName() {
    // Only null is replaced by ""; any stored string is returned unchanged.
    return getDtls().dataRulesetName == null ? "" : getDtls().dataRulesetName;
  }

  @Override
  public IEGScriptIdentifier getIEGScriptIdentifier() {
    // Builds a new identifier from the stored ID, type and version, passed in that order.
    return new IEGScriptIdentifier(getDtls().iegScriptID, getDtls().iegScriptType,
      getDtls().iegScriptVersion);
  }
}
