/*
 * Cancels an in-progress intake application chosen on a page and then returns the user to the
 * IntakeApplications list. The session is loaded from the page's execution ID, and the
 * applicationID field names the script info to cancel.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.citizenworkspace.facade.impl.PageDataProcessor;
import norvora.citizenworkspace.facade.struct.StorePageResult;
import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

public class DeleteApplication implements PageDataProcessor {

  @Inject
  private Provider<CitizenSession> citizenSessionProvider;

  public DeleteApplication() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public StorePageResult processPageData(final PageDataAccess pageData)
    throws AppException, InformationalException {

    final CitizenSession citizenSession = citizenSessionProvider.get();
    citizenSession.loadSession(pageData.getExecutionId());

    final String key = pageData.getFieldValue("applicationID");

    try {

      // A missing or non-numeric applicationID makes Long.parseLong throw NumberFormatException,
      // which is rethrown unchecked as AppRuntimeException rather than reported as a validation
      // message, and nothing is cancelled.
      citizenSession.cancelInProgressScriptInfo(Long.parseLong(key),
        OnlineScriptTypeEntry.INTAKE);
    } catch (final NumberFormatException e) {

      throw new AppRuntimeException(e);
    }

    final StorePageResult next = new StorePageResult();
    // Only nextPage is set; pageType and the other result fields keep whatever StorePageResult
    // starts with.
    next.nextPage = "IntakeApplications";
    return next;
  }

}
