// Stand-in for the core CaseHeaderDetails struct.
package norvora.core.facade.struct;

import norvora.core.struct.CaseHeaderDtls;
import norvora.util.type.struct.Struct;

public class CaseHeaderDetails extends Struct<CaseHeaderDetails> {

  private static final long serialVersionUID = 1L;

  public CaseHeaderDtls dtls = new CaseHeaderDtls();
}
