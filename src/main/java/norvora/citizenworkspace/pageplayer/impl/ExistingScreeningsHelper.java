/*
 * Builds an XML string listing the current user's in-progress screening scripts for the page
 * player. The constructor fills the two DAO fields through the Guice wrapper, so they are ready
 * before getExistingScreenings runs. Each script record found is written as a screening element
 * under root/existingScreenings, with its screening type looked up by the record's
 * application-related ID to supply the URL. If nothing is found, the result still holds root with
 * an empty existingScreenings element.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.codetable.impl.OnlineScriptTypeEntry;
import norvora.citizenworkspace.configuration.impl.ScreeningType;
import norvora.citizenworkspace.configuration.impl.ScreeningTypeDAO;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfo;
import norvora.citizenworkspace.scriptinfo.impl.CitizenScriptInfoDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.Date;
import norvora.workspaceservices.util.impl.DateTimeTools;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a list of existing, in progress screenings.
 */
public class ExistingScreeningsHelper {

  @Inject
  private CitizenScriptInfoDAO citizenScriptInfoDAO;

  @Inject
  private ScreeningTypeDAO screeningTypeDAO;

  public ExistingScreeningsHelper() {
    // Member injection is done here because the class is created with new rather than by the
    // injector; without this call both DAO fields would stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  public String getExistingScreenings()
      throws AppException, InformationalException {

    Document document = XmlTools.createNewDocument();

    Element root = document.createElement("root");
    document.appendChild(root);

    // The search is limited to the current user's records of the SCREENING script type that are
    // still in progress.
    List<CitizenScriptInfo> screeningsList =
        citizenScriptInfoDAO
            .searchInProgressForCurrentUserByScriptType(
                OnlineScriptTypeEntry.SCREENING);

    Element existingScreenings = document.createElement("existingScreenings");
    root.appendChild(existingScreenings);

    for (CitizenScriptInfo citizenScriptInfo : screeningsList) {
      Element screening = document.createElement("screening");
      existingScreenings.appendChild(screening);

      Element name = document.createElement("name");
      screening.appendChild(name);
      name.appendChild(document.createTextNode(citizenScriptInfo.getName()));

      Element url = document.createElement("url");
      screening.appendChild(url);

      // Citizen Script Info id is reference to the relevant screening type.
      ScreeningType screeningType = (ScreeningType) screeningTypeDAO
          .get(citizenScriptInfo.getApplicationRelatedId());
      String urlString = screeningType.getUrl();

      // A null URL still produces an empty url element, so every screening carries the same set of
      // child elements.
      if (urlString != null) {
        url.appendChild(document.createTextNode(urlString));
      } else {
        url.appendChild(document.createTextNode(""));
      }

      Date start = citizenScriptInfo.getStartDate();

      Element startDate = document.createElement("startDate");
      screening.appendChild(startDate);

      // The domain attribute tags the value as a server date; the text itself is the ISO-formatted
      // date.
      startDate.setAttribute("domain", "SVR_DATE");
      startDate
          .appendChild(document.createTextNode(DateTimeTools.formatDateISO(start)));

      Date lastUpdated = citizenScriptInfo.getLastUpdatedDate();

      Element lastUpdatedDate = document.createElement("lastUpdatedDate");
      screening.appendChild(lastUpdatedDate);

      lastUpdatedDate.setAttribute("domain", "SVR_DATE");
      lastUpdatedDate
          .appendChild(
              document.createTextNode(DateTimeTools.formatDateISO(lastUpdated)));

      Element iegExecutionID = document.createElement("iegExecutionID");
      screening.appendChild(iegExecutionID);
      // The execution ID is the script info record's own ID, while the id element below holds the
      // screening type reference, so the two values differ.
      iegExecutionID
          .appendChild(document.createTextNode(String.valueOf(citizenScriptInfo.getID())));

      Element screeningTypeID = document.createElement("id");
      screening.appendChild(screeningTypeID);
      screeningTypeID.appendChild(
          document.createTextNode(String.valueOf(citizenScriptInfo.getApplicationRelatedId())));
    }
    return XmlTools.convertW3CDocumentToText(document);
  }
}
