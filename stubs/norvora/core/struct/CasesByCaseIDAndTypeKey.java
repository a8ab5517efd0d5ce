// Stand-in for the core CasesByCaseIDAndTypeKey struct.
package norvora.core.struct;

import norvora.util.type.struct.Struct;

public class CasesByCaseIDAndTypeKey extends Struct<CasesByCaseIDAndTypeKey> {

  private static final long serialVersionUID = 1L;

  public CaseIDAndTypeCodeKey dtls = new CaseIDAndTypeCodeKey();
}
