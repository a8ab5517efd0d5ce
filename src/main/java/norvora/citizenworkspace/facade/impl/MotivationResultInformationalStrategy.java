package norvora.citizenworkspace.facade.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Strategy for Informationals within the results page
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(DefaultMotivationResultInformationalStrategy.class)
public abstract class MotivationResultInformationalStrategy {

  /**
   * gets the informational message
   * @param motivation
   * @return list of strings to add to the results page
   */
  public List<String> getMotivationInformational(norvora.citizenworkspace.motivations.impl.Motivation motivation){

    // The base strategy supplies no informationals; callers must allow for null.
    return null;
  }
 }
