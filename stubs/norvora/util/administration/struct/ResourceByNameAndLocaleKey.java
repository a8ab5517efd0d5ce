// Stand-in for the name-and-locale key of a resource store entry.
package norvora.util.administration.struct;

import norvora.util.type.struct.Struct;

public final class ResourceByNameAndLocaleKey extends Struct<ResourceByNameAndLocaleKey> {

  private static final long serialVersionUID = 1L;

  public String name = "";
  public String localeIdentifier = "";
  public boolean localeIsNull;
}
