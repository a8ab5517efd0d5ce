/*
 * Catalog entries of BPOCITIZENACCOUNT. Each pairs the catalog name with a key spelled like its
 * field, and each is passed to AppException to raise that message.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the BPOCITIZENACCOUNT message catalog.
 */
public final class BPOCITIZENACCOUNT {

  /**
   * Every entry below is built with this name, so changing it moves them all at once.
   */
  private static final String C = "norvora.citizenworkspace.message.BPOCITIZENACCOUNT";

  public static final CatEntry ERR_PROVIDER_MODAL_INVOKED_WITHOUT_CPM =
    new CatEntry(C, "ERR_PROVIDER_MODAL_INVOKED_WITHOUT_CPM");
  public static final CatEntry ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER =
    new CatEntry(C, "ERR_CASE_OWNER_SHOULD_BE_INTERNAL_USER");
  public static final CatEntry ERR_INVALID_CREDIT_DEBIT_VALUE =
    new CatEntry(C, "ERR_INVALID_CREDIT_DEBIT_VALUE");

  /**
   * Private, so the class serves only as a holder of constants.
   */
  private BPOCITIZENACCOUNT() {
  }
}
