/*
 * Declares one lookup that turns a referral key into XML data for the provider modal; Guice binds
 * it to ProviderModalHelperImpl by default.
 */
package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.facade.struct.ReferralKey;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Helper providing the details for the provider modal.
 *
 * @see ProviderModalHelperImpl
 */
@ImplementedBy(ProviderModalHelperImpl.class)
public interface ProviderModalHelper {

  public XMLData getProviderModalDetails(ReferralKey referralKey)
      throws AppException,
      InformationalException;
}
