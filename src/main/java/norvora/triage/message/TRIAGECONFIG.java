/*
 * Catalog keys for the referral mail subject and content; both entries name the same catalog, kept
 * in C.
 */
package norvora.triage.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the TRIAGECONFIG message catalog.
 */
public final class TRIAGECONFIG {

  private static final String C = "norvora.triage.message.TRIAGECONFIG";

  public static final CatEntry INF_REFERRAL_EMAIL_SUBJECT =
    new CatEntry(C, "INF_REFERRAL_EMAIL_SUBJECT");
  public static final CatEntry INF_REFERRAL_EMAIL_CONTENT =
    new CatEntry(C, "INF_REFERRAL_EMAIL_CONTENT");

  /**
   * Holds only constants; no instances.
   */
  private TRIAGECONFIG() {
  }
}
