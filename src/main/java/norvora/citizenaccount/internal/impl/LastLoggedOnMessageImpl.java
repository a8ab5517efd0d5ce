/*
 * Builds the "last logged on" text: the caption from the CitizenAccountHome property file, a
 * space, then the given date. The date is formatted with the FULL date style of the transaction's
 * program locale.
 */
package norvora.citizenaccount.internal.impl;

import com.google.inject.Inject;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.ProgramLocale;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Implementation of LastLoggedOnMessage.
 * @see LastLoggedOnMessage
 */
class LastLoggedOnMessageImpl implements LastLoggedOnMessage {

  private static final String kLastLoggedOnCaption = "citizenaccount.lastloggedon.caption";

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /*
   * Format date object correctly within locale
   */
  @Override
  public String getMessage(DateTime dateTime) throws AppException,
      InformationalException {

    StringBuffer messageBuffer = new StringBuffer();

    messageBuffer.append(resourceStoreHelper.getPropertyValue(
        "CitizenAccountHome", 
        kLastLoggedOnCaption));
    messageBuffer.append(" ");
    // The locale comes from the current transaction, not the JVM default, so the date matches the
    // user's language. Only the date part is formatted; the time of day is dropped.
    Locale locale = ProgramLocale.parseLocale(TransactionInfo.getProgramLocale());
    DateFormat df = DateFormat.getDateInstance(DateFormat.FULL, locale);
    messageBuffer.append(df.format(dateTime.getCalendar().getTime()).toString());

    return messageBuffer.toString();
  }
}
