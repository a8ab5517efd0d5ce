/*
 * Mutable record pairing a script execution ID with a player execution ID, both zero until set.
 */
package norvora.citizenworkspace.struct;

import norvora.util.type.struct.Struct;

public final class FinishAppeal extends Struct<FinishAppeal> {

  /** norvora.citizenworkspace.struct.FinishAppeal.scriptExecutionID */
  public long scriptExecutionID = 0;

  /** norvora.citizenworkspace.struct.FinishAppeal.playerExecutionID */
  public long playerExecutionID = 0;

  /**
   * Fixed so Java serialization keeps matching this class across recompiles.
   */
  private static final long serialVersionUID = -1666718318L;

}
