/*
 * Guards IEG script removal and ignores script import and start events. Removing an active script
 * first reads its info record by ID, version and type, then gathers one validation error for each
 * active intake application type or screening type that refers to the script, and throws them
 * together at the end. Inactive scripts pass without any usage lookups.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.message.impl.SCREENINGTYPEExceptionCreator;
import norvora.ieg.codetable.impl.IEGSCRIPTSTATUSEntry;
import norvora.ieg.entity.fact.IEGScriptInfoFactory;
import norvora.ieg.entity.intf.IEGScriptInfo;
import norvora.ieg.entity.struct.IEGScriptInfoDtls;
import norvora.ieg.entity.struct.IEGScriptInfoKey;
import norvora.ieg.facade.impl.IEGScriptEvents;
import norvora.ieg.facade.struct.IEGScriptContentImportDetails;
import norvora.ieg.facade.struct.IEGScriptKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.message.impl.INTAKEAPPLICATIONTYPEExceptionCreator;

import java.util.List;

/**
 * Script events listener class.
 */
@Singleton
public final class IEGScriptEventsListener
  implements
    IEGScriptEvents {

  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  /**
   * Fields are filled by injection; with the Singleton annotation the injector keeps one shared
   * instance, so the class holds no per-call state.
   */
  protected IEGScriptEventsListener() {
    // It's singleton
  }

  /**
   * Prevents the removal of the IEG scripts that are in use by intake
   * application types and screening types.
   */
  @Override
  public void removeIEGScript(IEGScriptKey key)
    throws AppException, InformationalException {

    final IEGScriptInfo scriptInfo = IEGScriptInfoFactory.newInstance();

    // The script type from the removal key goes into the info key's type field; ID and version are
    // copied as they are.
    final IEGScriptInfoKey scriptInfoKey = new IEGScriptInfoKey();
    scriptInfoKey.scriptID = key.scriptID;
    scriptInfoKey.scriptVersion = key.scriptVersion;
    scriptInfoKey.type = key.scriptType;

    final IEGScriptInfoDtls scriptInfoDtls = scriptInfo.read(scriptInfoKey);

    // Any status other than ACTIVE returns at once, so the removal proceeds without the usage
    // checks.
    if (!IEGSCRIPTSTATUSEntry.ACTIVE.getCode()
      .equals(scriptInfoDtls.status)) {
      return;
    }

    // Only the script ID is passed to the usage lookups; the version and type from the key play no
    // part in them.
    final List<IntakeApplicationType> listOfIntakeApplicationTypesByIntakeScriptID = intakeApplicationTypeDAO
      .listActiveByIntakeScriptID(key.scriptID);
    for (final IntakeApplicationType intakeApplicationType : listOfIntakeApplicationTypesByIntakeScriptID) {
      ValidationHelper
        .addValidationError(INTAKEAPPLICATIONTYPEExceptionCreator
          .ERR_REMOVE_IEG_SCRIPT_USED_AS_INTAKE_SCRIPT(
            intakeApplicationType.name().getValue()));
    }

    // Each usage kind adds its own error naming the type, so the message says which role the
    // script plays for that type.
    final List<IntakeApplicationType> listOfIntakeApplicationTypesBySubmissionScriptID = intakeApplicationTypeDAO
      .listActiveBySubmissionScriptID(key.scriptID);
    for (final IntakeApplicationType intakeApplicationType : listOfIntakeApplicationTypesBySubmissionScriptID) {
      ValidationHelper
        .addValidationError(INTAKEAPPLICATIONTYPEExceptionCreator
          .ERR_REMOVE_IEG_SCRIPT_USED_AS_SUBMISSION_SCRIPT(
            intakeApplicationType.name().getValue()));
    }

    final List<ScreeningType> listOfScreeningTypesByScreeningScriptID = screeningTypeDAO
      .listActiveByScreeningScriptID(key.scriptID);
    for (final ScreeningType screeningType : listOfScreeningTypesByScreeningScriptID) {
      ValidationHelper
        .addValidationError(SCREENINGTYPEExceptionCreator
          .ERR_REMOVE_IEG_SCRIPT_USED_AS_SCREENING_SCRIPT(
            screeningType.name().getValue()));
    }

    // Example: a script used by two intake types as intake script and by one screening type as
    // filter script collects three errors, all raised together by the final call.
    final List<ScreeningType> listOfScreeningTypesByFilterScriptID = screeningTypeDAO
      .listActiveByFilterScriptID(key.scriptID);
    for (final ScreeningType screeningType : listOfScreeningTypesByFilterScriptID) {
      ValidationHelper
        .addValidationError(SCREENINGTYPEExceptionCreator
          .ERR_REMOVE_IEG_SCRIPT_USED_AS_FILTER_SCRIPT(
            screeningType.name().getValue()));
    }

    // Errors are only thrown here, after all four lookups, so the caller sees every blocking usage
    // at once; with none collected, removal is allowed.
    ValidationHelper.failIfErrorsExist();
  }

  /**
   * Process the IEG script if required.
   */
  @Override
  public void importIEGScript(IEGScriptContentImportDetails dtls)
    throws AppException, InformationalException {
    // intentionally do nothing.
  }

  /**
   * Starting a script triggers no work here, the same as import above.
   */
  @Override
  public void startIEGScript(IEGScriptExecution execution)
    throws AppException, InformationalException {

    // intentionally do nothing.
  }
}
