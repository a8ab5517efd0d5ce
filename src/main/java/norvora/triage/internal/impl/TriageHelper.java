/*
 * Reads the triage results stored in a page player session and turns the programs marked
 * appropriate into active program type IDs. The constructor asks the Guice injector to fill the
 * DAO and session fields, so both are set before getRecommendedProgams runs.
 */
package norvora.triage.internal.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.pageplayer.internal.impl.CitizenSession;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TriageHelper {

  @Inject
  private ProgramTypeDAO       programTypeDAO;

  @Inject
  private CitizenSession       citizenSession;

  public TriageHelper() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Each program element's first child gives the reference and its next sibling the flag.
   * Boolean.valueOf yields true only for "true" in any case, so any other text skips the program.
   * Example: reference P1 with flag TRUE adds the ID of the active P1 type, while flag yes adds
   * nothing.
   */
  public List<Long> getRecommendedProgams(final Long pagePlayerID) {
    citizenSession.loadSession(pagePlayerID);
    final Document resultsDoc = XmlTools.parseXmlText(citizenSession.getTriageResults());
    final NodeList programList = resultsDoc.getElementsByTagName("program");
    final List<Long> appropriatePrograms = new ArrayList<Long>();
    for (int i = 0; i < programList.getLength(); i++) {
      final Node program = programList.item(i);
      // first child holds the program reference, its next sibling the flag
      final String programRef = program.getFirstChild().getTextContent();
      final Boolean appropriate = Boolean.valueOf(program.getFirstChild()
        .getNextSibling()
        .getTextContent());
      if (appropriate) {
        final Long programID = programTypeDAO.readActiveByReference(
          programRef).getID();
        if (programID != null) {
          appropriatePrograms.add(programID);
        }
      }
    }
    return appropriatePrograms;
  }
}
