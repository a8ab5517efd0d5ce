/*
 * Builds AppExceptions for entries of the MOTIVATIONS catalog, with one static factory per entry,
 * each taking exactly as many Object parameters as it passes to arg. The arguments are attached
 * left to right, a1 first, so a caller must pass them in the order the catalog entry expects.
 * Because every parameter is typed Object, the compiler cannot catch a swapped pair. Every factory
 * returns a new exception and leaves throwing to the caller.
 */
package norvora.citizenworkspace.message.impl;

import norvora.citizenworkspace.message.MOTIVATIONS;
import norvora.util.exception.AppException;

/**
 * Exceptions for the catalog entries, with their arguments applied.
 */
public final class MOTIVATIONSExceptionCreator {

  /**
   * Private so the class serves only as a holder of static factories.
   */
  private MOTIVATIONSExceptionCreator() {
  }

  /**
   * The two mandatory-field entries and the validation-fail entry are the only factories here with
   * no arguments.
   */
  public static AppException ERR_FV_MANDATORY_INTAKE_APPLICATION() {
    return new AppException(MOTIVATIONS.ERR_FV_MANDATORY_INTAKE_APPLICATION);
  }

  public static AppException ERR_FV_MANDATORY_MOTIVATION() {
    return new AppException(MOTIVATIONS.ERR_FV_MANDATORY_MOTIVATION);
  }

  /**
   * Each of the three one-argument ERR_ factories attaches its a1 with a single arg call.
   */
  public static AppException ERR_INVALID_MOTIVATIONS_RULE_SET(Object a1) {
    return new AppException(MOTIVATIONS.ERR_INVALID_MOTIVATIONS_RULE_SET).arg(a1);
  }

  public static AppException ERR_INVALID_SCHEMA_FOR_MOTIVATION_RESULT(Object a1) {
    return new AppException(MOTIVATIONS.ERR_INVALID_SCHEMA_FOR_MOTIVATION_RESULT).arg(a1);
  }

  public static AppException ERR_USER_DOES_NOT_HAVE_ACCESS_TO_MOTIVATION(Object a1) {
    return new AppException(MOTIVATIONS.ERR_USER_DOES_NOT_HAVE_ACCESS_TO_MOTIVATION).arg(a1);
  }

  /**
   * In the RESULT_WITH_..._CONTEXT family the argument count is the context count plus one: ONE
   * takes two values, TWO takes three, and so on up to FIVE, which takes six.
   */
  public static AppException INF_MOTIVATION_RESULTS_RESULT_WITH_ONE_CONTEXT(Object a1, Object a2) {
    return new AppException(MOTIVATIONS.INF_MOTIVATION_RESULTS_RESULT_WITH_ONE_CONTEXT)
      .arg(a1).arg(a2);
  }

  public static AppException INF_MOTIVATION_RESULTS_RESULT_WITH_TWO_CONTEXT(
      Object a1, Object a2, Object a3) {
    return new AppException(MOTIVATIONS.INF_MOTIVATION_RESULTS_RESULT_WITH_TWO_CONTEXT)
      .arg(a1).arg(a2).arg(a3);
  }

  /**
   * For example, a call with w, x, y, z attaches them in that order, w as the first argument and z
   * as the fourth.
   */
  public static AppException INF_MOTIVATION_RESULTS_RESULT_WITH_THREE_CONTEXT(
      Object a1, Object a2, Object a3, Object a4) {
    return new AppException(MOTIVATIONS.INF_MOTIVATION_RESULTS_RESULT_WITH_THREE_CONTEXT)
      .arg(a1).arg(a2).arg(a3).arg(a4);
  }

  public static AppException INF_MOTIVATION_RESULTS_RESULT_WITH_FOUR_CONTEXT(
      Object a1, Object a2, Object a3, Object a4, Object a5) {
    return new AppException(MOTIVATIONS.INF_MOTIVATION_RESULTS_RESULT_WITH_FOUR_CONTEXT)
      .arg(a1).arg(a2).arg(a3).arg(a4).arg(a5);
  }

  /**
   * The widest factories here take six arguments; this one and INF_VALIDATION_RESULT_DESCRIPTION
   * are the only two.
   */
  public static AppException INF_MOTIVATION_RESULTS_RESULT_WITH_FIVE_CONTEXT(
      Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
    return new AppException(MOTIVATIONS.INF_MOTIVATION_RESULTS_RESULT_WITH_FIVE_CONTEXT)
      .arg(a1).arg(a2).arg(a3).arg(a4).arg(a5).arg(a6);
  }

  /**
   * The two invalid-attribute-value entries share the same five-argument shape and differ only in
   * the catalog constant they wrap.
   */
  public static AppException INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE(
      Object a1, Object a2, Object a3, Object a4, Object a5) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_CODETABLE)
      .arg(a1).arg(a2).arg(a3).arg(a4).arg(a5);
  }

  public static AppException INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_RECORD(
      Object a1, Object a2, Object a3, Object a4, Object a5) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_ATTRIBUTE_VALUE_INVALID_RECORD)
      .arg(a1).arg(a2).arg(a3).arg(a4).arg(a5);
  }

  /**
   * This element check and the next one each take four arguments, attached a1 to a4 in order.
   */
  public static AppException INF_VALIDATION_ELEMENT_SHOULD_APPEAR_COUNT(
      Object a1, Object a2, Object a3, Object a4) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_ELEMENT_SHOULD_APPEAR_COUNT)
      .arg(a1).arg(a2).arg(a3).arg(a4);
  }

  public static AppException INF_VALIDATION_ELEMENT_UNIQUE_ATTRIBUTE_DUPLICATE(
      Object a1, Object a2, Object a3, Object a4) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_ELEMENT_UNIQUE_ATTRIBUTE_DUPLICATE)
      .arg(a1).arg(a2).arg(a3).arg(a4);
  }

  /**
   * No values are attached, so the entry's text stands as written.
   */
  public static AppException INF_VALIDATION_FAIL() {
    return new AppException(MOTIVATIONS.INF_VALIDATION_FAIL);
  }

  public static AppException INF_VALIDATION_HOUSEHOLD_MEMBERS_NOT_REFLECTED_IN_RESULT(
      Object a1, Object a2) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_HOUSEHOLD_MEMBERS_NOT_REFLECTED_IN_RESULT)
      .arg(a1).arg(a2);
  }

  public static AppException INF_VALIDATION_MANDATORY_ELEMENT_ATTRIBUTE_MISSING(
      Object a1, Object a2, Object a3) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_MANDATORY_ELEMENT_ATTRIBUTE_MISSING)
      .arg(a1).arg(a2).arg(a3);
  }

  public static AppException INF_VALIDATION_MANDATORY_ELEMENT_MISSING(Object a1, Object a2) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_MANDATORY_ELEMENT_MISSING).arg(a1).arg(a2);
  }

  public static AppException INF_VALIDATION_MISSING_LOCALIZABLE_TEXT(
      Object a1, Object a2, Object a3, Object a4, Object a5) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_MISSING_LOCALIZABLE_TEXT)
      .arg(a1).arg(a2).arg(a3).arg(a4).arg(a5);
  }

  /**
   * Takes a single value, unlike the other validation factories with arguments, which take two or
   * more.
   */
  public static AppException INF_VALIDATION_RESULT_CONTEXTID_UNIQUE(Object a1) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_RESULT_CONTEXTID_UNIQUE).arg(a1);
  }

  public static AppException INF_VALIDATION_RESULT_DESCRIPTION(
      Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
    return new AppException(MOTIVATIONS.INF_VALIDATION_RESULT_DESCRIPTION)
      .arg(a1).arg(a2).arg(a3).arg(a4).arg(a5).arg(a6);
  }
}
