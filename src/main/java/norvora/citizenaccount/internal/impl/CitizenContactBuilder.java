package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.impl.CaseWorkerDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Used to build the formatted content for Citizen Contact Information.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@ImplementedBy(CitizenContactBuilderImpl.class)
public interface CitizenContactBuilder {

  /**
   * Used to build the formatted content for Citizen Contact Information.
   * @param caseWorkerDetails The data to process.
   * @return Member Home database data
   * in formatted XML form.
   */
  public String buildCitizenContactInfo(
    List<CaseWorkerDetails> caseWorkerDetails)
    throws AppException, InformationalException;
}
