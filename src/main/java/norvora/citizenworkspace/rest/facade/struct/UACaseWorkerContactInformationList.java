package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.ValueList;
import norvora.util.type.struct.Struct;

/**
 * List of case worker contact information.
 */
public final class UACaseWorkerContactInformationList
  extends Struct<UACaseWorkerContactInformationList> {

  /** The data. */
  @SuppressWarnings("unchecked")
  public final ValueList<UACaseWorkerContactInformation> data =
    new ValueList<UACaseWorkerContactInformation>(
      UACaseWorkerContactInformation.class);

  /**
   * Serial version UID.
   */
  private static final long serialVersionUID = 197036074L;
}
