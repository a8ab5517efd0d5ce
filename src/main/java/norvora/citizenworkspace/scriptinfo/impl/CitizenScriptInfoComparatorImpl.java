package norvora.citizenworkspace.scriptinfo.impl;

/**
 * Default implementation of {@link CitizenScriptInfoComparator}.
 */
class CitizenScriptInfoComparatorImpl
  implements CitizenScriptInfoComparator {

  /**
   * Orders records by name using case-sensitive String ordering. A null name in either record
   * throws NullPointerException.
   */
  @Override
  public int compare(CitizenScriptInfo scriptInfo1,
    CitizenScriptInfo scriptInfo2) {
    // compare script infos by script names
    return scriptInfo1.getName().compareTo(scriptInfo2.getName());
  }

}
