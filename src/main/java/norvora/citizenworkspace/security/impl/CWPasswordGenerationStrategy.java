package norvora.citizenworkspace.security.impl;

import norvora.core.impl.EnvVars;
import norvora.util.resources.Configuration;

import java.security.SecureRandom;

/**
 * Makes a new random password for a citizen: letters and digits up to the configured minimum
 * length (at least 8), with one special character.
 */
public class CWPasswordGenerationStrategy {

  private static final String CHARS =
    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1324567890";

  private static final String SPECIAL_CHARS = "!$%^&*()#@";

  private final SecureRandom random = new SecureRandom();

  public String generatePasswordForCitizen() {
    final Integer min = Configuration.getIntProperty(EnvVars.ENV_CW_PASSWORD_MIN_LENGTH);
    // The configured minimum applies only above 8; a missing setting gives 8.
    final int length = Math.max(min == null ? 0 : min, 8);
    final StringBuilder password = new StringBuilder();
    // This makes length - 1 letters and digits. For length 8, that is 7 characters plus 1 special.
    for (int i = 1; i < length; i++) {
      password.append(CHARS.charAt(random.nextInt(CHARS.length())));
    }
    // The index can be 0 up to length - 1, which is the end of the builder, so the special
    // character can land first or last.
    password.insert(random.nextInt(length),
      SPECIAL_CHARS.charAt(random.nextInt(SPECIAL_CHARS.length())));
    return password.toString();
  }
}
