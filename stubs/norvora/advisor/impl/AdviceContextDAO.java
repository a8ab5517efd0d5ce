// Stand-in for the reader of advice contexts.
package norvora.advisor.impl;

import java.util.List;

public class AdviceContextDAO {

  public AdviceContext read(AdviceContextConfiguration configuration, List<Parameter> parameters) {
    return new AdviceContext(configuration, parameters);
  }
}
