package norvora.citizenworkspace.navigator.impl;

import norvora.citizenworkspace.message.impl.CWNAVIGATORLINKExceptionCreator;
import norvora.codetable.impl.CONCERNROLESTATUSEntry;
import norvora.participant.impl.ConcernRole;
import norvora.util.persistence.ValidationHelper;

/**
 * Implementation for the navigator validator.
 *
 */
 class CWNavigatorLinkValidatorImpl implements CWNavigatorLinkValidator {

  @Override
  public void validateNavigator(ConcernRole navigator) {

    // The concern role must be of the navigator type and currently active.
    if (!"RL15".
      equals(navigator.getConcernRoleType().getCode()) ||
      !navigator.getStatusCode().equals(CONCERNROLESTATUSEntry.CURRENT)) {
      // A non-current status and a wrong role type give the same error, so callers cannot tell
      // which condition failed.
      ValidationHelper.addValidationError(
        CWNAVIGATORLINKExceptionCreator.ERR_XRV_WRONG_CONCERN_ROLE_TYPE_OR_STATUS());
    }

  }

}
