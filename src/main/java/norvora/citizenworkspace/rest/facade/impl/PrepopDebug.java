/*
 * Writes localized debug lines about browsing pre-population to the top-level trace logger, each
 * prefixed with a shared label. print fills a message catalog entry with its arguments, and the
 * two helpers feed it either a configuration property and its value or the number of active view
 * processors for the current user's context.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizen.datahub.impl.ViewProcessor;
import norvora.citizen.datahub.impl.ViewProcessorDAO;
import norvora.citizenworkspace.impl.ContextNameAcquisitionStrategy;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.citizenworkspace.rest.message.PREPOPULATIONDEBUGMESSAGES;
import norvora.util.exception.AppException;
import norvora.util.exception.LocalisableString;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;

import java.util.List;

/**
 * Contains debug methods used during API execution for displaying information about
 * the browsing pre-population
 */
class PrepopDebug {
	private final String prefix = new LocalisableString(
			PREPOPULATIONDEBUGMESSAGES.PREFIX).getMessage();

	@Inject
	private ViewProcessorDAO viewProcessorDAO;

	@Inject
	private ContextNameAcquisitionStrategy contextNameAquisitionStrategy;

	/**
	 * Default constructor
	 */
	PrepopDebug() {
		super();
		// The fields marked @Inject stay null until this call, so printViewProcessorInfo depends
		// on it.
		GuiceWrapper.getInjector().injectMembers(this);
	}

	public void print(CatEntry catEntry, Object... args) {
		LocalisableString message = new LocalisableString(catEntry);
		for (Object o : args) {
			// Arguments are added in order and must match the entry's placeholders; a null
			// argument becomes the text "null".
			message.arg(String.valueOf(o));
		}
		String messageWithPrefix = prefix + ": " + message.getMessage();

		// The message is always built, but it is logged only when tracing is on.
		if (Trace.atLeast(Trace.kTraceOn)) {
			Trace.kTopLevelLogger.debug(messageWithPrefix);
		}
	}

	public void printPropertyInfo(String property) {
		String value = Configuration.getProperty(property);

		print(PREPOPULATIONDEBUGMESSAGES.PRINT_SYSADMIN_PROPERTY, property,
				value);
	}

	public void printViewProcessorInfo(PagePlayerState.CwsProcess process) throws AppException {
		// Returning early skips the context lookup and database read, whose result print would
		// drop anyway.
		if (!Trace.atLeast(Trace.kTraceOn))
			return;

		String contextName = contextNameAquisitionStrategy.getContextName(
				TransactionInfo.getProgramUser(), process);

		List<ViewProcessor> filteredViewProcessors = viewProcessorDAO
				.readActiveByContext(contextName);

		print(PREPOPULATIONDEBUGMESSAGES.PRINT_VIEWPROCESSOR_RECORDS_INFO,
				filteredViewProcessors.size(), contextName);
	}
}
