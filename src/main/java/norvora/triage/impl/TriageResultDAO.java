package norvora.triage.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.util.persistence.StandardDAO;

import java.util.List;

/**
 * Both searches return results in ascending ID order.
 */
@ImplementedBy(TriageResultDAOImpl.class)
public interface TriageResultDAO extends StandardDAO<TriageResult> {

  List<TriageResult> searchByType(TRIAGETYPEEntry triageType);

  /**
   * The results of triages that read the data store root entity.
   */
  List<TriageResult> readByRootEntityID(long datastoreRootEntityID);
}
