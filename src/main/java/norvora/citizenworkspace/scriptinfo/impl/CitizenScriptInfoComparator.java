package norvora.citizenworkspace.scriptinfo.impl;

import com.google.inject.ImplementedBy;

import java.util.Comparator;

/**
 * Encapsulates comparison for citizen script info, such that different
 * comparison strategies can be applied.
 */
@ImplementedBy(CitizenScriptInfoComparatorImpl.class)
public interface CitizenScriptInfoComparator
  extends Comparator<CitizenScriptInfo> {

}
