/*
 * Declares the account of a citizen workspace user as an entity that can be inserted and modified,
 * with a getter and setter for each stored detail and a lookup of the external user that owns it.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.Modifiable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.DateTime;

/**
 * The citizen workspace account of an external user: secret question and answer, email address,
 * failure counters and the previous successful login.
 */
@ImplementedBy(CitizenWorkspaceAccountImpl.class)
public interface CitizenWorkspaceAccount extends StandardEntity, Insertable, Modifiable {

  String getUsername();

  void setUsername(String username);

  /**
   * CitizenWorkspaceAccountImpl returns null here when no code is stored, and it stores
   * setSecretQuestionType(null) as an empty code.
   */
  SecretQuestionTypeEntry getSecretQuestionType();

  void setSecretQuestionType(SecretQuestionTypeEntry secretQuestionType);

  String getAnswer();

  void setAnswer(String answer);

  String getEmailAddress();

  void setEmailAddress(String emailAddress);

  /**
   * Nothing here increments these failure counters: callers read a count, change it and set it
   * back.
   */
  int getNumChangePWFails();

  void setNumChangePWFails(int numChangePWFails);

  int getLoginSecondFactorFailures();

  void setLoginSecondFactorFailures(int loginSecondFactorFailures);

  DateTime getPreviousSuccessLoginDateTime();

  void setPreviousSuccessLoginDateTime(DateTime previousSuccessLoginDateTime);

  /**
   * The external user the account belongs to.
   */
  ExternalUserDetails getExternalUserDetails() throws AppException, InformationalException;
}
