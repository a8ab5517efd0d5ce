/*
 * Presents one stored results page action as the ResultsPageAction entity, reading each value from
 * the details struct that the base class holds.
 */
package norvora.citizenworkspace.resultspage.impl;

import norvora.citizenworkspace.resultspage.struct.ResultsPageActionDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.codetable.impl.RESULTPAGEACTIONTYPEEntry;
import norvora.workspaceservices.localization.impl.LocalizableText;

class ResultsPageActionImpl extends PlainEntityImpl<ResultsPageActionDtls>
  implements ResultsPageAction {

  protected ResultsPageActionImpl() {
  }

  @Override
  public LocalizableText getName() {
    // Each call wraps the raw stored name in a new LocalizableText instance.
    return new LocalizableText(getDtls().name);
  }

  @Override
  public RESULTPAGEACTIONTYPEEntry getType() {
    // The stored type code is looked up in the code table and returned as its entry.
    return RESULTPAGEACTIONTYPEEntry.get(getDtls().type);
  }

  @Override
  public String getUri() {
    return getDtls().uri;
  }

  @Override
  public String getParameterReference() {
    return getDtls().parameterReference;
  }
}
