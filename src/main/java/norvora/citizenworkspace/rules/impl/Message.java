package norvora.citizenworkspace.rules.impl;

import java.util.Locale;

/**
 * A message a rule attribute gives; the rules hold one text for all locales.
 */
public final class Message {

  private final String text;

  public Message(String text) {
    this.text = text;
  }

  public String toLocale(Locale locale) {
    // The locale is not used; every locale gets the same text.
    return text;
  }
}
