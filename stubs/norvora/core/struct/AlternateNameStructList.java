// Stand-in for the core AlternateNameStructList struct.
package norvora.core.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

public class AlternateNameStructList extends Struct<AlternateNameStructList> {

  private static final long serialVersionUID = 1L;

  public final ValueList<AlternateNameStruct> dtls = new ValueList<>(AlternateNameStruct.class);
}
