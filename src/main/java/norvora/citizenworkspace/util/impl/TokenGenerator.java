package norvora.citizenworkspace.util.impl;

import norvora.citizenworkspace.impl.CitizenWorkspaceConstants;

import java.security.SecureRandom;

/**
 * A class for generating tokens.
 *
 */
public class TokenGenerator {

  /** Used to generate random numbers. */
  private static final SecureRandom secureRandom = new SecureRandom();

  /**
   * Generate a token used for keeping UIMs in sync.
   *
   * @param sessionID The session ID.
   * @param transactionTimestamp The current transaction timestamp.
   * @return A sync token.
   */
  public static Long generateSyncToken(long sessionID,
      final long transactionTimestamp) {

    // Generate token seed
    final Long seedAsLong = sessionID + transactionTimestamp
        + CitizenWorkspaceConstants.kTokenSeedStatic;

    // Generate token
    secureRandom.setSeed(Long.toString(seedAsLong).getBytes());
    // The seed is the long sum of its three parts, so large values wrap around. setSeed adds to
    // the existing state of this shared instance rather than replacing it, so the same inputs need
    // not give the same token.
    return secureRandom.nextLong();
  }
}
