package norvora.citizenaccount.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.Comparator;

/**
 * A Comparator interface used to sort the cases belonging to one or more
 * participants.
 *
 * Cases are sorted by case type and then case reference.
 *
 * @see Comparator
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(CitizenCaseComparatorImpl.class)
public interface CitizenCaseComparator extends Comparator<CaseHeader> {

  // No code.
}
