/*
 * Facade contract that adds and removes verification file links: creating one returns its
 * SPMVerificationFileLinkID, while removal takes its own deletion structure and returns nothing.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkCreation;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkDeletion;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkID;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface SPMVerificationFileLinkAPI {

  /**
   * The returned SPMVerificationFileLinkID is the only value this interface hands back for a new
   * link.
   */
  public SPMVerificationFileLinkID createVerificationFileLink(
    SPMVerificationFileLinkCreation link)
    throws AppException, InformationalException;

  /**
   * Removal takes SPMVerificationFileLinkDeletion, not the ID type that creation returns.
   */
  public void deleteVerificationFileLink(SPMVerificationFileLinkDeletion link)
    throws AppException, InformationalException;
}
