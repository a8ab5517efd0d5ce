/*
 * Wraps life event categories in a final ValueList named data, the list form of
 * UALifeEventCategory whose contents change only through the list.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/* Structure representing a list of life event categories */
public final class UAListLifeEventCategories
  extends Struct<UAListLifeEventCategories> {

  public final ValueList<UALifeEventCategory> data = new ValueList<>(
    UALifeEventCategory.class);

  private static final long serialVersionUID = -949493403L;

}
