// Stand-in for the struct holding when a script execution was last written.
package norvora.serviceplans.sl.struct;

import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

public class LastWrittenDetails extends Struct<LastWrittenDetails> {

  private static final long serialVersionUID = 1L;

  public DateTime lastWritten = DateTime.kZeroDateTime;
}
