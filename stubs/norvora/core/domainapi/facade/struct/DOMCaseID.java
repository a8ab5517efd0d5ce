// Stand-in for the core DOMCaseID struct.
package norvora.core.domainapi.facade.struct;

import norvora.util.type.struct.Struct;

public class DOMCaseID extends Struct<DOMCaseID> {

  private static final long serialVersionUID = 1L;

  public long case_id;
}
