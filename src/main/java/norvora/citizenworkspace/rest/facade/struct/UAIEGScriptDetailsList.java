/*
 * Wraps a list of IEG script details; the list field is final and built with its element class, so
 * its contents change only through the list itself.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * struct detailing a list of IEG scripts
 */
public final class UAIEGScriptDetailsList extends Struct<UAIEGScriptDetailsList>{
  public final ValueList<UAIEGScriptDetails> iegScriptsList = new ValueList<>(UAIEGScriptDetails.class);

  private static final long serialVersionUID = -731709056L;
}
