/*
 * Exposes a stored CategoryActionDtls record as a CategoryAction, returning the URI as stored and
 * wrapping the name in a new LocalizableText on every call.
 */
package norvora.citizenworkspace.resultscategory.impl;

import norvora.citizenworkspace.resultscategory.struct.CategoryActionDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.localization.impl.LocalizableText;

class CategoryActionImpl extends PlainEntityImpl<CategoryActionDtls> implements CategoryAction {

  protected CategoryActionImpl() {
  }

  @Override
  public LocalizableText getName() {
    return new LocalizableText(getDtls().name);
  }

  @Override
  public String getUri() {
    return getDtls().uri;
  }
}
