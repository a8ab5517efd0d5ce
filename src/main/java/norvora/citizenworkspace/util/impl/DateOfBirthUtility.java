package norvora.citizenworkspace.util.impl;

import norvora.util.type.Date;

import java.util.Calendar;

/**
 * Calculate the age from date of birth
 *
 */
public class DateOfBirthUtility {

  /**
   * Calculate the age from a date of birth
   *
   * @param dateOfBirth The date of birth to calculate from
   * @return int The age of a person in years
   */
  public static int calculateAgeFromDateOfBirth(final Date dateOfBirth) {
    // A zero date of birth returns 0.
    int age = 0;
    final Date calculationDate = Date.getCurrentDate();

    if (!dateOfBirth.isZero()) {
      age = calculationDate.getCalendar().get(Calendar.YEAR)
          - dateOfBirth.getCalendar().get(Calendar.YEAR);
      // For example, a year difference of 24 in the same month, with today day 10 and birth day
      // 15, gives 23.
      if (calculationDate.getCalendar().get(Calendar.MONTH) < dateOfBirth
          .getCalendar().get(Calendar.MONTH)) {
        age--;
      }
      if (calculationDate.getCalendar().get(Calendar.MONTH) == dateOfBirth
          .getCalendar().get(Calendar.MONTH)
          && calculationDate.getCalendar().get(Calendar.DAY_OF_MONTH) < dateOfBirth
              .getCalendar().get(Calendar.DAY_OF_MONTH)) {
        age--;
      }
      // A date of birth after today gives 0 instead of a negative age.
      if (age < 0) {
        age = 0;
      }
    } 

    return age;
  }
}
