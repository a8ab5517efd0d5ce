package norvora.citizenworkspace.authentication.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.configuration.impl.AuthenticationFactor;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.participant.impl.ConcernRole;
import norvora.participant.person.impl.Person;
import norvora.participant.person.impl.PersonDAO;
import norvora.piwrapper.impl.Address;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.authentication.impl.Factor;

import java.util.List;

/**
 * Second factor authentication of citizen workspace users: each factor answered is checked against
 * the linked person's own record. The factors known here, by the name the configuration gives
 * them, are the date of birth (DOB, yyyymmdd) and the ZIP code of the primary address (ZIP); none
 * of them asks a challenge.
 */
public class CWAuthenticator {

  /**
   * Factor names are matched exactly and case-sensitively against these names as the configuration
   * gives them.
   */
  private static final String kDateOfBirth = "DOB";

  private static final String kZipCode = "ZIP";

  /** The start of the ZIP code line of an address's data. */
  private static final String kZipCodeLine = "ZIP=";

  @Inject
  private PersonDAO personDAO;

  /**
   * The challenge to show for the factor, or null when the factor has none.
   *
   * @param accountInfo The account of the user.
   * @param authenticationFactor The factor to be answered.
   *
   * @return the challenge, null for the date of birth and ZIP code factors.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public String generateChallenge(CitizenWorkspaceAccountInfo accountInfo,
    AuthenticationFactor authenticationFactor) throws AppException, InformationalException {
    // None of the known factors asks a challenge, so this is null whatever the account or factor.
    return null;
  }

  /**
   * Whether the factors the user entered prove the user's identity.
   *
   * @param accountInfo The account of the user.
   * @param factors The factors answered.
   *
   * @return true when there are factors and each answer matches the linked person's record.
   *
   * @throws AppException
   * @throws InformationalException
   */
  public boolean authenticate(CitizenWorkspaceAccountInfo accountInfo, List<Factor> factors)
    throws AppException, InformationalException {
    final ConcernRole concernRole = accountInfo.getConcernRole();
    // With no linked person or no factors answered, the check fails, so an empty list never
    // authenticates.
    if (concernRole == null || factors.isEmpty()) {
      return false;
    }
    final Person person = personDAO.get(concernRole.getID());
    for (Factor factor : factors) {
      final String expected = getRecordValue(person, factor.getName());
      // An unknown or unrecorded factor fails the whole check, and the first mismatch ends it.
      // Answers are compared ignoring case.
      if (StringHelper.isEmpty(expected) || !expected.equalsIgnoreCase(factor.getValue())) {
        return false;
      }
    }
    return true;
  }

  /*
   * The person's own value for the factor, empty or null when the factor is unknown or not
   * recorded.
   */
  private static String getRecordValue(Person person, String factorName) {
    if (kDateOfBirth.equals(factorName)) {
      // Compared against the recorded date's text, so an answer must match that text, not a date
      // read some other way.
      return person.getDateOfBirth().toString();
    }
    final Address address = person.getPrimaryAddress();
    // The address is fetched before the name is checked, but only the ZIP factor reads it. With no
    // primary address, ZIP fails.
    if (kZipCode.equals(factorName) && address != null) {
      for (String line : address.getAddressData().split("\n")) {
        if (line.startsWith(kZipCodeLine)) {
          // The first "ZIP=" line wins, and its value is trimmed, so "ZIP= 12345 " gives "12345".
          return line.substring(kZipCodeLine.length()).trim();
        }
      }
    }
    return null;
  }
}
