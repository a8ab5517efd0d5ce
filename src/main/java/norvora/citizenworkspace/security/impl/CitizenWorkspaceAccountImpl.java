/*
 * Backs the CitizenWorkspaceAccount entity with the CitizenWorkspaceAccountDtls struct held by the
 * base class: each getter reads one struct field and each setter writes one, so a setter changes
 * only the details struct. Code table values are stored as their codes, and the external user is
 * read by the account's user name.
 */
package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.codetable.impl.SecretQuestionTypeEntry;
import norvora.citizenworkspace.entity.struct.CitizenWorkspaceAccountDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.core.sl.fact.ExternalUserFactory;
import norvora.core.sl.struct.ExternalUserDetails;
import norvora.core.sl.struct.ExternalUserKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.DateTime;
import norvora.util.type.StringHelper;

class CitizenWorkspaceAccountImpl extends PlainEntityImpl<CitizenWorkspaceAccountDtls>
  implements CitizenWorkspaceAccount {

  protected CitizenWorkspaceAccountImpl() {
  }

  @Override
  public String getUsername() {
    return getDtls().username;
  }

  @Override
  public void setUsername(String username) {
    getDtls().username = username;
  }

  @Override
  public SecretQuestionTypeEntry getSecretQuestionType() {
    // An empty stored code is mapped to null without a code table lookup, so an account with no
    // secret question ("") gives null.
    return StringHelper.isEmpty(getDtls().secretQuestionType) ? null
      : SecretQuestionTypeEntry.get(getDtls().secretQuestionType);
  }

  @Override
  public void setSecretQuestionType(SecretQuestionTypeEntry secretQuestionType) {
    // Null is stored as an empty code, which the getter reads back as null, so clearing the
    // question and reading it again gives null.
    getDtls().secretQuestionType = secretQuestionType == null ? "" : secretQuestionType.getCode();
  }

  @Override
  public String getAnswer() {
    return getDtls().answer;
  }

  @Override
  public void setAnswer(String answer) {
    getDtls().answer = answer;
  }

  @Override
  public String getEmailAddress() {
    return getDtls().emailAddress;
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    getDtls().emailAddress = emailAddress;
  }

  @Override
  public int getNumChangePWFails() {
    return getDtls().numChangePWFails;
  }

  @Override
  public void setNumChangePWFails(int numChangePWFails) {
    // The count is stored as given, with no bound or check applied here.
    getDtls().numChangePWFails = numChangePWFails;
  }

  @Override
  public int getLoginSecondFactorFailures() {
    return getDtls().loginSecondFactorFailures;
  }

  @Override
  public void setLoginSecondFactorFailures(int loginSecondFactorFailures) {
    getDtls().loginSecondFactorFailures = loginSecondFactorFailures;
  }

  @Override
  public DateTime getPreviousSuccessLoginDateTime() {
    return getDtls().previousSuccessLoginDateTime;
  }

  @Override
  public void setPreviousSuccessLoginDateTime(DateTime previousSuccessLoginDateTime) {
    getDtls().previousSuccessLoginDateTime = previousSuccessLoginDateTime;
  }

  @Override
  public ExternalUserDetails getExternalUserDetails()
    throws AppException, InformationalException {
    // Builds a key from the account's user name and reads the external user through the factory;
    // an AppException or InformationalException from the read reaches the caller unchanged.
    final ExternalUserKey key = new ExternalUserKey();
    key.userKey.userName = getUsername();
    return ExternalUserFactory.newInstance().read(key);
  }
}
