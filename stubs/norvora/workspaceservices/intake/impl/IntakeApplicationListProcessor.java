// Stand-in for the processor of lists of application types shown to citizens: active ones, in
// display order.
package norvora.workspaceservices.intake.impl;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import norvora.codetable.impl.RECORDSTATUSEntry;

public class IntakeApplicationListProcessor {

  public List<IntakeApplicationType> processList(List<IntakeApplicationType> types) {
    return types == null ? null : types.stream().filter(t -> RECORDSTATUSEntry.NORMAL.equals(t.getLifecycleState()))
      .sorted(Comparator.comparingInt(IntakeApplicationType::getDisplayOrder)).collect(Collectors.toList());
  }
}
