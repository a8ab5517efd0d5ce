package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.struct.IntakeApplicationTypeKey;
import norvora.citizenworkspace.codetable.impl.CitizenScriptStatusEntry;
import norvora.citizenworkspace.facade.struct.XMLData;
import norvora.citizenworkspace.pageplayer.internal.impl.ScriptInfoDetails;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.type.StringHelper;
import norvora.workspaceservices.intake.impl.IntakeApplicationType;
import norvora.workspaceservices.intake.impl.IntakeApplicationTypeDAO;
import norvora.workspaceservices.util.impl.ResourceStoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Exit intake options status.
 */
public class ExitIntakeOptionsHelper {

  /**
   * Loaded by injectMembers in the constructor, because instances are created with new rather than
   * by the injector.
   */
  @Inject
  private IntakeApplicationTypeDAO intakeApplicationTypeDAO;

  @Inject
  private ResourceStoreHelper resourceStoreHelper;

  /**
   * Every title, description, help and option label comes from this one property file.
   */
  private final String exitIntakeOptionsProperties = "ExitIntakeOptions";

  public ExitIntakeOptionsHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Gets the exit intake options data.
   *
   * @param key The intake application type key.
   *
   * @return The exit intake options as XML data.
   */
  public XMLData getExitIntakeOptions(IntakeApplicationTypeKey key)
      throws AppException, InformationalException {

    // Load entity object.
    IntakeApplicationType intakeApplicationType =
        (IntakeApplicationType) intakeApplicationTypeDAO
            .get(key.intakeApplicationTypeID);

    // Retrieve configuration values.
    boolean allowSave = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);
    // Submit is offered only when the application type does not submit automatically on
    // completion.
    boolean allowSubmit = !intakeApplicationType.getSubmitOnCompletionInd();
    // Print is offered only when the application type has a PDF form.
    boolean allowPrint = null != intakeApplicationType.getPDFForm(); // PDF form
                                                                     // is
                                                                     // available
                                                                     // for
                                                                     // selected
                                                                     // intake

    // Construct XML document.
    Document document = XmlTools.createNewDocument();

    // Add root element.
    Element root = document.createElement("root");
    document.appendChild(root);

    // Add header.
    Element header = document.createElement("header");
    root.appendChild(header);

    Element title = document.createElement("title");
    // Title, description and help share the same flag suffix. For example, save and print allowed
    // without submit reads Page.Title.SavePrint, or Page.Title.Default if that property fails.
    String titleText = getResource(exitIntakeOptionsProperties,
        "Page.Title.", allowSave, allowSubmit, allowPrint);
    title.setTextContent(titleText);
    header.appendChild(title);

    Element description = document.createElement("description");
    String descriptionText = getResource(exitIntakeOptionsProperties,
        "Page.Description.", allowSave, allowSubmit, allowPrint);
    description.setTextContent(descriptionText);
    header.appendChild(description);

    Element help = document.createElement("help");
    String helpText = getResource(exitIntakeOptionsProperties,
        "RadioSelection.Help.", allowSave, allowSubmit, allowPrint);
    help.setTextContent(helpText);
    header.appendChild(help);

    // Add options.
    Element options = document.createElement("options");
    root.appendChild(options);

    // Options always appear in the order Save, Submit, Print, Exit. Exit is always present, so the
    // list is never empty even when all three flags are false.
    if (allowSave) {
      Element saveOption = createOption(document, SaveSubmitPrintOrExit.SAVE_OPTION, "Save.Title");
      options.appendChild(saveOption);
    }

    if (allowSubmit) {
      Element submitOption = createOption(document, SaveSubmitPrintOrExit.SUBMIT_OPTION, "Submit.Title");
      options.appendChild(submitOption);
    }

    if (allowPrint) {
      Element printOption = createOption(document, SaveSubmitPrintOrExit.PRINT_OPTION, "Print.Title");
      options.appendChild(printOption);
    }

    Element exitOption = createOption(document, SaveSubmitPrintOrExit.EXIT_OPTION, "Exit.Title");
    options.appendChild(exitOption);

    // Convert XML Document to String.
    XMLData xmlData = new XMLData();
    xmlData.xmlData = XmlTools.convertW3CDocumentToText(document);

    return xmlData;
  }

  /**
   * Gets the appropriate resource based on the configuration of the Exit Intake
   * Options Page.
   *
   * <p>
   * The {@code filename} and {@code propertyPrefix} will be used like this:
   * {@code ResourceStoreHelper.getPropertyValue(filename, propertyPrefix + suffix}
   * , where suffix is based on which of the save/submit/print flags are set.
   * </p>
   * <p>
   * If that property cannot be read, the property
   * {@code propertyPrefix + "Default"} is used instead.
   * </p>
   *
   * @param filename The filename to use.
   * @param propertyPrefix The property prefix to use.
   * @param allowSave The save flag.
   * @param allowSubmit The submit flag.
   * @param allowPrint The print flag.
   *
   * @return The property text from the resource bundle.
   */
  private String getResource(String filename, String propertyPrefix,
    boolean allowSave, boolean allowSubmit, boolean allowPrint)
    throws AppException, InformationalException {

    String propertyName = propertyPrefix
      + getPropertySuffix(allowSave, allowSubmit, allowPrint);

    // Either exception type from the specific lookup falls back to the Default property. A failure
    // of the fallback lookup propagates to the caller.
    try {
      String resource = resourceStoreHelper.getPropertyValue(filename,
        propertyName);
      return resource;
    } catch (AppException e) {
      return resourceStoreHelper.getPropertyValue(filename, propertyPrefix + "Default");
    } catch (InformationalException e) {
      return resourceStoreHelper.getPropertyValue(filename, propertyPrefix + "Default");
    }
  }

  /**
   * Returns a string suffix representing the configuration of the page with
   * respect to which flags are set. The format of the suffix is "SaveSubmitPrint",
   * where the elements are only included if the given flag is true.
   * <p>
   * If none of the flags are set, returns an empty string.
   * </p>
   *
   * @param allowSave The save flag.
   * @param allowSubmit The submit flag.
   * @param allowPrint The print flag.
   *
   * @return The suffix string.
   */
  private String getPropertySuffix(boolean allowSave, boolean allowSubmit,
    boolean allowPrint) {

    // The order Save, Submit, Print is fixed, so property files must spell suffixes in that order.
    // With no flags set the suffix is empty, and the property name is the prefix alone, such as
    // "Page.Title.".
    StringBuffer sb = new StringBuffer();
    
    if (allowSave) {
      sb.append("Save");
    }

    if (allowSubmit) {
      sb.append("Submit");
    }

    if (allowPrint) {
      sb.append("Print");
    }

    return sb.toString();
  }

  /**
   * Creates a new {@code option} element.
   *
   * @param document The XML document used to create the new elements.
   * @param id The ID of the option.
   * @param titleProperty The property used to get the corresponding title text.
   * @return The new element.
   */
  private Element createOption(Document document, String id,
    String titleProperty) throws AppException, InformationalException {

    String titleText = resourceStoreHelper
      .getPropertyValue(exitIntakeOptionsProperties, titleProperty);

    // Create option element.
    Element option = document.createElement("option");

    // Add ID and title to the option.
    Element optionID = document.createElement("id");
    optionID.setTextContent(id);
    option.appendChild(optionID);
    Element optionTitle = document.createElement("title");
    // Option titles are marked as rich text, unlike the header texts.
    optionTitle.setAttribute("isRichText", "true");
    optionTitle.setTextContent(titleText);
    option.appendChild(optionTitle);

    return option;
  }

  /**
   * Determines if the save/quit confirm exit page should be displayed based on
   * the status of the script and some configuration values.
   * <p>
   * Returns true if the script is new and submit-on-completion is false, or if
   * the script is resumed, and in either case the allow-login value is false
   * and the confirm-quit value is true.
   * </p>
   * <p>
   * Otherwise, return false.
   * </p>
   *
   * @param intakeScriptInfoDetails The details of the intake script.
   * @return True iff the save/quit page should be displayed.
   */
  public boolean shouldDisplayReturnToScriptOrExitPage(ScriptInfoDetails intakeScriptInfoDetails) {

    // Only OPEN and IN_PROGRESS statuses can lead to true; any other status returns false. The
    // status must not be null, since equals is called on it.
    boolean isNewApp = intakeScriptInfoDetails.getStatus()
        .equals(CitizenScriptStatusEntry.OPEN);
    boolean isResumedApp = intakeScriptInfoDetails.getStatus()
        .equals(CitizenScriptStatusEntry.IN_PROGRESS);

    // The application-related ID of the script is the intake application type key.
    IntakeApplicationType intakeApplicationType = (IntakeApplicationType) intakeApplicationTypeDAO
        .get(intakeScriptInfoDetails.getApplicationRelatedId());

    boolean submitOnCompletionInd = intakeApplicationType.getSubmitOnCompletionInd();

    boolean intakeAllowLogin = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);
    boolean showConfirmQuitIntake = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_DISPLAY_CONFIRM_QUIT_INTAKE);

    // For example, a new script whose type submits on completion gives false even when login is
    // off and confirm-quit is on. A resumed script ignores the submit-on-completion setting.
    return ((isNewApp && !submitOnCompletionInd) || isResumedApp)
        && !intakeAllowLogin && showConfirmQuitIntake;
  }

  /**
   * Determines if the print and exit page should be displayed based on the
   * intake application type and configuration values.
   *
   * @param intakeScriptInfoDetails The details of the intake script.
   * @return True iff the print and exit page should be displayed.
   */
  public boolean shouldDisplayPrintAndExitPage(ScriptInfoDetails intakeScriptInfoDetails) {

    IntakeApplicationType intakeApplicationType = (IntakeApplicationType) intakeApplicationTypeDAO
        .get(intakeScriptInfoDetails.getApplicationRelatedId());

    boolean intakeAllowLogin = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_INTAKE_ALLOW_LOGIN);
    boolean showConfirmQuitIntake = Configuration
        .getBooleanProperty(EnvVars.ENV_CW_DISPLAY_CONFIRM_QUIT_INTAKE);
    boolean hasPDFForm = intakeApplicationType.getPDFForm() != null;
    boolean submitOnCompletionInd = intakeApplicationType.getSubmitOnCompletionInd();
    boolean hasSubmissionScript = !StringHelper
        .isEmpty(intakeApplicationType.getSubmissionScriptID());

    // This requires confirm-quit to be off, while the return-to-script page requires it to be on,
    // so the two pages are never both selected for the same configuration.
    return !intakeAllowLogin && !showConfirmQuitIntake && hasPDFForm
        && submitOnCompletionInd && !hasSubmissionScript;
  }

}
