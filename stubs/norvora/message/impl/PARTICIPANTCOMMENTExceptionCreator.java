// Stand-in for the PARTICIPANTCOMMENT exception creator.
package norvora.message.impl;

import norvora.message.PARTICIPANTCOMMENT;
import norvora.util.exception.AppException;

public final class PARTICIPANTCOMMENTExceptionCreator {

  private PARTICIPANTCOMMENTExceptionCreator() {
  }

  public static AppException ERR_FV_COMMENT_LONGER_THAN_ALLOWED_LIMIT() {
    return new AppException(PARTICIPANTCOMMENT.ERR_FV_COMMENT_LONGER_THAN_ALLOWED_LIMIT);
  }
}
