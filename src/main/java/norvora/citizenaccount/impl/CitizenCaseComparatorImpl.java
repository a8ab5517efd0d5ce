package norvora.citizenaccount.impl;

import norvora.piwrapper.caseheader.impl.CaseHeader;

class CitizenCaseComparatorImpl implements CitizenCaseComparator {

  /**
   * Compare two cases by case type code and then by case reference, ignoring
   * case.
   *
   * @param paricipantCase1 Cases relating to a participant.
   * @param paricipantCase2 Cases relating to a participant.
   */
  @Override
  public int compare(CaseHeader paricipantCase1, CaseHeader paricipantCase2) {

    // Sorts by case type code first, then by case reference, both ignoring case. A null case type
    // or reference throws NullPointerException.
    int value = paricipantCase1.getCaseType().getCode()
      .compareToIgnoreCase(paricipantCase2.getCaseType().getCode());

    if (value == 0) {
      value = paricipantCase1.getCaseReference()
        .compareToIgnoreCase(paricipantCase2.getCaseReference());

    }
    return value;
  }
}
