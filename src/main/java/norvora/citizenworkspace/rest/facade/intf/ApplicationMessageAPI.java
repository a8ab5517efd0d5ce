package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAApplicationConfirmationMessage;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationConfirmationMessageKey;
import norvora.citizenworkspace.rest.facade.struct.UAApplicationSubmissionMessage;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Facade for the messages shown to an applicant around submitting an application. The submission
 * message takes no key, so it never depends on a particular application; the confirmation message
 * is read for the application named by the key passed in.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface ApplicationMessageAPI {

	/**
	 * Method to read the applicant application submission message
	 *
	 * @return the application submission message.
	 */
	@AccessLevel(AccessLevelType.INTERNAL)
	UAApplicationSubmissionMessage readApplicationSubmissionMessage() throws AppException, InformationalException;

	/**
	 * This operation returns a message for an application confirmation
	 *
	 * @param applicationId
	 *            the application id.
	 */
	@AccessLevel(AccessLevelType.INTERNAL)
	UAApplicationConfirmationMessage readApplicationConfirmationMessage(
			UAApplicationConfirmationMessageKey applicationId) throws AppException, InformationalException;

}
