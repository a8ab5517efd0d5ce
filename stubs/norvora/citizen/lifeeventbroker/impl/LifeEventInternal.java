// Stand-in for the broker-internal view of a life event: its recommendations and remote system links.
package norvora.citizen.lifeeventbroker.impl;

import java.util.List;
import norvora.triage.impl.TriageResult;

public interface LifeEventInternal {

  /** The portal's own triage result of the life event's answers under its recommendations rule set. */
  TriageResult getLifeEventRecommendations();

  List<LifeEventRemoteSystemLink> getRelatedRemoteSystemLinks();
}
