package norvora.citizenworkspace.configuration.struct;

import norvora.util.type.struct.Struct;

/**
 * Screening type program link detail structure
 */
public final class ScreeningTypeProgramLinkDtls extends Struct<ScreeningTypeProgramLinkDtls> {

  public long screeningTypeProgramLinkID = 0;

  public long screeningTypeID = 0;

  public long programTypeID = 0;

  public String recordStatus = "";

  private static final long serialVersionUID = 1L;
}
