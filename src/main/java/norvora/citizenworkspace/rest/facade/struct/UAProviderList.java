package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * Structure containing one or more providers.
 */
public final class UAProviderList extends Struct<UAProviderList> {

  /**
   * One or more providers to be displayed.
   */
  public final ValueList<UAProvider> data = new ValueList<UAProvider>(
    UAProvider.class);

  /** Unique serialisation identifier */
  private static final long serialVersionUID = 1053408538L;
}
