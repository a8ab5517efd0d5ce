package norvora.triage.impl;

import com.google.inject.ImplementedBy;

import java.util.List;

import norvora.codetable.impl.TRIAGETYPEEntry;
import norvora.util.persistence.StandardDAO;

@ImplementedBy(TriageResultDAOImpl.class)
public interface TriageResultDAO extends StandardDAO<TriageResult> {

  List<TriageResult> searchByType(TRIAGETYPEEntry triageType);

  /** The results of triages that read the data store root entity. */
  List<TriageResult> readByRootEntityID(long datastoreRootEntityID);
}
