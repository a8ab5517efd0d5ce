/*
 * Plain mutable holder, with no checks, of what a citizen enters to create an account.
 * CreateAccountController fills it from the page fields and hands it to
 * PublicUserSecurity.createAccount, and ExternalPartyAccountDetails extends it with remote-system
 * fields.
 */
package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;

/**
 * The details a citizen gives to create an account.
 */
public class CreateAccountDetails {

  private String userName;

  /**
   * When CreateAccountController fills it, this holds the decrypted password, because the
   * controller decrypts the page value first.
   */
  private String password;

  /**
   * Empty string, not null, when the page sent no confirmation; otherwise it is decrypted like the
   * password.
   */
  private String confirmPassword;

  private String firstName;

  private String middleName;

  private String surname;

  private String emailAddress;

  private SecretQuestionTypeEntry secretQuestionType;

  private String answer;

  /**
   * Set from Boolean.parseBoolean of the page field, so a missing value, or any text other than
   * "true" in any letter case, gives false.
   */
  private boolean termsAndCondAccepted;

  /**
   * Taken from the transaction's program locale when the account is created, not from a page
   * field.
   */
  private String defaultLocale;

  /**
   * Execution ID of the page player session; it stays 0 unless set.
   */
  private long playerId;

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getConfirmPassword() {
    return confirmPassword;
  }

  public void setConfirmPassword(String confirmPassword) {
    this.confirmPassword = confirmPassword;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }

  public String getSurname() {
    return surname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public SecretQuestionTypeEntry getSecretQuestionType() {
    return secretQuestionType;
  }

  public void setSecretQuestionType(SecretQuestionTypeEntry secretQuestionType) {
    this.secretQuestionType = secretQuestionType;
  }

  public String getAnswer() {
    return answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public boolean isTermsAndCondAccepted() {
    return termsAndCondAccepted;
  }

  public void setTermsAndCondAccepted(boolean termsAndCondAccepted) {
    this.termsAndCondAccepted = termsAndCondAccepted;
  }

  public String getDefaultLocale() {
    return defaultLocale;
  }

  public void setDefaultLocale(String defaultLocale) {
    this.defaultLocale = defaultLocale;
  }

  public long getPlayerId() {
    return playerId;
  }

  public void setPlayerId(long playerId) {
    this.playerId = playerId;
  }
}
