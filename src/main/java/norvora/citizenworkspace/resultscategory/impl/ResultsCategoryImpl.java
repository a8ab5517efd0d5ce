/*
 * Exposes a stored ResultsCategoryDtls record as a ResultsCategory, wrapping its text fields in
 * new LocalizableText objects on each call.
 */
package norvora.citizenworkspace.resultscategory.impl;

import norvora.citizenworkspace.resultscategory.struct.ResultsCategoryDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.localization.impl.LocalizableText;

class ResultsCategoryImpl extends PlainEntityImpl<ResultsCategoryDtls>
  implements ResultsCategory {

  protected ResultsCategoryImpl() {
  }

  @Override
  public LocalizableText getName() {
    return new LocalizableText(getDtls().name);
  }

  @Override
  public LocalizableText getHelpText() {
    // An empty helpText gives null rather than a LocalizableText around empty text.
    return StringHelper.isEmpty(getDtls().helpText) ? null
      : new LocalizableText(getDtls().helpText);
  }
}
