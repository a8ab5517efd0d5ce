package norvora.citizenaccount.impl;

import norvora.citizenactivity.impl.CitizenActivity;

/**
 * How the referral letter of a citizen activity is handed to the citizen: a PDF download.
 */
public class ReferralLetter {

  /**
   * The content disposition of the referral letter: a download.
   *
   * @return the content disposition
   */
  public String getReferralLetterContentDisposition() {
    // "attachment" makes the browser download the letter instead of showing it inline.
    return "attachment";
  }

  /**
   * The content type of the referral letter.
   *
   * @return the content type
   */
  public String getReferralLetterContentType() {
    return "application/pdf";
  }

  /**
   * The activity's name made safe for a file name, without extension.
   *
   * @param citizenActivity the citizen activity
   * @return the file name
   */
  public String getReferralLetterFileName(CitizenActivity citizenActivity) {
    // Each run of characters outside letters, digits, "_" and "-" becomes one "_". For example,
    // "Food Aid: Form B" becomes "Food_Aid_Form_B". A null name gives "null".
    return String.valueOf(citizenActivity.getName()).trim().replaceAll("[^A-Za-z0-9_-]+", "_");
  }

  /**
   * The file extension of the referral letter.
   *
   * @return the file extension
   */
  public String getReferralLetterFileExtension() {
    return ".pdf";
  }
}
