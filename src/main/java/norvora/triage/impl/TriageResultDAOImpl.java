/*
 * Reads and lists rows of the TriageResult table, keyed by triageResultID, through a shared
 * TableAdapter; each search wraps the matching rows as entities through newList.
 */
package norvora.triage.impl;

import com.google.inject.Singleton;

import norvora.citizenworkspace.util.impl.TableAdapter;
import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.triage.struct.TriageResultDtls;
import norvora.util.persistence.StandardDAOImpl;

import java.util.List;

@Singleton
class TriageResultDAOImpl extends StandardDAOImpl<TriageResult, TriageResultDtls>
  implements TriageResultDAO {

  private static final TableAdapter<TriageResultDtls> adapter =
    new TableAdapter<TriageResultDtls>(TriageResultDtls.class, "TriageResult", "triageResultID");

  protected TriageResultDAOImpl() {
    super(adapter, TriageResult.class);
  }

  @Override
  public List<TriageResult> searchByType(TRIAGETYPEEntry triageType) {
    // Matches on the type's code, the value Triage stores; results come lowest ID first.
    return newList(adapter.search("triageType = ? ORDER BY triageResultID",
      triageType.getCode()));
  }

  @Override
  public List<TriageResult> readByRootEntityID(long datastoreRootEntityID) {
    // Lowest ID first as well; an ID with no results gives the list newList builds from no rows.
    return newList(adapter.search("datastoreRootEntityID = ? ORDER BY triageResultID",
      datastoreRootEntityID));
  }
}
