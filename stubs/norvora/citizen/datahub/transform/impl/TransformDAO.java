// Stand-in for the DAO of data hub transforms (table DataHubTransform).
package norvora.citizen.datahub.transform.impl;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.TRANSFORMTYPEEntry;
import norvora.workspaceservices.util.impl.RowEntity;

public class TransformDAO {

  /** The active transform of that logical name and type, or null. */
  public Transform readTransformByLogicalNameAndType(String logicalName, TRANSFORMTYPEEntry type) {
    return RowEntity.first(Transform::new, "SELECT * FROM DataHubTransform WHERE logicalName=? AND transformType=?"
      + " AND recordStatus=?", logicalName, type.getCode(), RECORDSTATUS.NORMAL);
  }
}
