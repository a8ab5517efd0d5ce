/*
 * Stores and reads a per-user high-contrast flag in user preferences under the key
 * "high.contrast.enabled". Both methods use the transaction's program user when the details carry
 * no username, and both check that user with SecurityHelper. An invalid user is ignored when
 * saving and is reported as standard when reading.
 */
package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.facade.struct.ContrastModeDetails;
import norvora.citizenworkspace.security.impl.SecurityHelper;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.userpreference.impl.UserPreference;

public class ContrastModeSelectorHelper {

  /**
   * The mode strings exchanged in ContrastModeDetails.contrastMode.
   */
  private static String kHighContrastMode = "high";
  
  private static String kStandard = "standard";

  @Inject
  private Provider<SecurityHelper> securityHelperProvider;

  public void processContrastMode(final ContrastModeDetails dtls)
    throws AppException, InformationalException {
    
    String username = dtls.userName;

    if (StringUtil.isNullOrEmpty(username))
    {
      username = TransactionInfo.getProgramUser();
    }
    
    if (!securityHelperProvider.get().isValidUser(username))
    {
      return;
    }
    
    // A case-insensitive match against "high" gives true, so "HIGH" enables high contrast and any
    // other value disables it; a null contrastMode throws a NullPointerException.
    Boolean hcEnabled = dtls.contrastMode.equalsIgnoreCase(kHighContrastMode);
    
    // Stored as the string "true" or "false", which is the format getContrastMode parses back.
    UserPreference.setValue("high.contrast.enabled", hcEnabled.toString(), username);

  }

  public ContrastModeDetails getContrastMode(final ContrastModeDetails dtls)
    throws AppException, InformationalException {

    final ContrastModeDetails returnVal =
      new ContrastModeDetails();
    
    String username = dtls.userName;
    
    if (StringUtil.isNullOrEmpty(username))
    {
      username = TransactionInfo.getProgramUser();
    }
    
    // An invalid user gets standard mode, and the stored preference is never read.
    if (!securityHelperProvider.get().isValidUser(username))
    {
      returnVal.contrastMode = kStandard;
      return returnVal;
    }

    boolean hcEnabled = false;
    String enabledStr = UserPreference.getValue("high.contrast.enabled", username);
    // A missing or empty preference counts as standard; Boolean.parseBoolean also treats any text
    // other than a case-insensitive "true" as false.
    if (!StringUtil.isNullOrEmpty(enabledStr))
    {
      hcEnabled = Boolean.parseBoolean(enabledStr);
    }

    returnVal.contrastMode = hcEnabled ? kHighContrastMode : kStandard;

    return returnVal;
  }
}
