package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * The representation of a list of Online Application Categories.
 */

public final class UAOnlineCategoryList extends Struct<UAOnlineCategoryList> {

  /**
   * Final list, never null; empty means no categories.
   */
  public final ValueList<UAOnlineCategory> data = new ValueList<UAOnlineCategory>(
    UAOnlineCategory.class);

  /**
   * Fixed serialization ID.
   */
  private static final long serialVersionUID = 1235295262L;
}
