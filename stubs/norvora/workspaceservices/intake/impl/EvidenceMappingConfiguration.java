// Stand-in for the evidence mapping configuration of a life event context (table EvidenceMappingConfiguration).
package norvora.workspaceservices.intake.impl;

import java.util.Map;
import norvora.workspaceservices.util.impl.RowEntity;

public class EvidenceMappingConfiguration extends RowEntity {

  public EvidenceMappingConfiguration(Map<String, Object> row) {
    super("EvidenceMappingConfiguration", "evidenceMappingConfigurationID", row);
  }
}
