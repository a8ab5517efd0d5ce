package norvora.citizenworkspace.motivations.impl;

import norvora.citizenworkspace.codetable.impl.ResultsPageActionStateEntry;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Document;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeApplication;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.util.impl.DatastoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The reference list and indicator map are instance fields filled on each call and never cleared,
 * so one instance should handle only one application.
 */
public class MotivationResultHelperImpl implements MotivationResultHelper {

  // Results node.
  private static final String kResult = "Result";

  // Results entity.
  private static final String kResultsEntity = "Results";

  // Category entity.
  private static final String kCategoryEntity = "Category";

  // Results Page action state
  private static final String kStatusAttribute = "status";

  // Result ID
  private static final String kResultIDAttribute = "resultID";

  // Associated program references
  private final List<String> programReferences = new ArrayList<>();

  // Program types and multiple applications indicator
  private final Map<String, Boolean> programMultipleAppIndMap = new HashMap<>();

  protected MotivationResultHelperImpl() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public void updateMotivationResult(final Motivation motivation,
    final IntakeApplication intakeApplication) throws AppException, InformationalException {

    // Get the intake data.
    this.getProgramTypeReferences(intakeApplication);

    // No programs submitted.
    if (programReferences.isEmpty()) {
      // Returning here leaves the stored result document untouched and skips opening the result
      // datastore.
      return;
    }

    // Open the result Data Store
    DatastoreHelper
      .openDatastore(motivation.getRelatedMotivationType().getResultSchemaNameWithDefault());

    // Get an XML Document.
    final Document motivationResultDocument = motivation.getMotivationResultDocument();

    // Get the Results Category Nodes.
    List resultNodeList = null;

    // The XPath only matches Result nodes under Eligibility/Results/Category; results placed
    // elsewhere in the document are never updated.
    try {

      // Get all of the Results XPath.
      resultNodeList = new XPath("Eligibility/" + kResultsEntity + "/" + kCategoryEntity + "/" + kResult)
        .selectNodes(motivationResultDocument);

    } catch (final DOMException e) {

      // Critical failure.
      throw new AppRuntimeException(e);

    }

    // Process all of the programs that have been applied for.
    for (final Iterator iterator = resultNodeList.iterator(); iterator.hasNext();) {

      // Get the result document.
      final Element resultElement = (Element)iterator.next();

      // If no ID attribute, then not interested.
      if (resultElement.getAttribute(kResultIDAttribute) == null) {
        // Results without a resultID cannot be matched to a program type reference and keep their
        // current status.
        continue;
      }

      // Get the Reference.
      final String reference = resultElement.getAttribute(kResultIDAttribute).getValue();

      // Look for a match.
      boolean hasProgramApplied = false;

      // Linear scan over the applied programs; a reference listed twice still matches only once.
      for (final String programTypeReference : programReferences) {

        if (programTypeReference.equals(reference)) {
          hasProgramApplied = true;
          break;
        }

      }

      // Update the Status if already been submitted.
      if (hasProgramApplied && (resultElement.getAttribute(kStatusAttribute) != null)) {
        // The status is only replaced when one already exists, so results that never had a status
        // stay without one.
        resultElement.removeAttribute(kStatusAttribute);

        // Program has been submitted. Is the user able to reapply?
        if (programMultipleAppIndMap.get(reference)) {
          // The map lookup is unboxed, so it relies on every matched reference having been put
          // with a non-null indicator.
          resultElement.setAttribute(kStatusAttribute,
            ResultsPageActionStateEntry.APPLICATION_SUBMITTED.getCode());

          // Cannot reapply.
        } else {
          resultElement.setAttribute(kStatusAttribute,
            ResultsPageActionStateEntry.APPLICATION_SUBMITTED_CANNOT_REAPPLY.getCode());
        }

      }

    }

    // Update the eligibility.
    motivation.updateMotivationResult(motivationResultDocument, motivation.getVersionNo());

  }

  /**
   * Collects the program type references and multiple application indicators
   * of the programs applied for.
   *
   * @param intakeApplication The application.
   */
  private void getProgramTypeReferences(final IntakeApplication intakeApplication) {

    // Get the list of program applications.
    final List<IntakeProgramApplication> intakeProgramApplicationList = intakeApplication
      .listIntakeProgramApplications();

    // Extract the information required.
    for (final IntakeProgramApplication intakeProgram : intakeProgramApplicationList) {

      // A later application for the same program type overwrites the indicator stored for that
      // reference.
      final String programReference = intakeProgram.getProgramType().getProgramTypeReference();
      programReferences.add(programReference);
      programMultipleAppIndMap.put(programReference, intakeProgram.getProgramType().getMultipleAppIndicator());

    }

  }

}
