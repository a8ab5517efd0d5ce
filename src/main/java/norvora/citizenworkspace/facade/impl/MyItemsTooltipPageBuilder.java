package norvora.citizenworkspace.facade.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.citizenworkspace.util.impl.DateOfBirthUtility;
import norvora.common.util.xml.dom.DOMException;
import norvora.common.util.xml.dom.Element;
import norvora.common.util.xml.dom.xpath.XPath;
import norvora.core.impl.EnvVars;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Configuration;
import norvora.util.type.Date;
import norvora.workspaceservices.intake.impl.ProgramTypeDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyItemsTooltipPageBuilder implements MotivationResultPageBuilder{

  @Inject
  private ProgramTypeDAO programTypeDAO;
 
  @Inject
  private Provider<ResultTitleHelper> resultTitleHelperProvider;
  
  /**
   * Helper object
   */
  private class Person {
    /**
     * The client ID.
     */
    private final String id;

    /**
     * The client age.
     */
    private final String age;

    /**
     * The client gender.
     */
    private final String gender;

    /**
     * The client name.
     */
   private final String name;
   
   /**
    * Creates a person with the given client details.
    */
   Person(String id, String age, String gender, String name) {
     
     this.id = id;
     this.age = age;
     this.gender = gender;
     this.name = name;
   }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Element buildPage(PageBuilderContext context) {

    Map<String, List<Person>> programToPersonMap = new HashMap<String, List<Person>>();

    List resultsList = null;
    try {
      resultsList = (new XPath("Eligibility/Results/Category/Result"))
          .selectNodes(context.getResultDocument());
    } catch (DOMException e) {
      throw new AppRuntimeException(e);
    }

    // For each result in the results list, get the program name and for each
    // client in that program, create a person object with the client details
    // for all qualifying clients
    for (Object result : resultsList) {
      Element resultElement = (Element) result;
      // The returned program type is not used; the title comes from ResultTitleHelper.
      programTypeDAO.readActiveByReference(resultElement.getAttribute(
          "resultID").getValue());
      
      // Members are grouped by this title, so two results that produce the same title share one
      // section.
      String programName = resultTitleHelperProvider.get().getResultTitle(resultElement, true);

      for (Object member : resultElement.getChildren("Person")) {
        Element memberElement = (Element) member;
        // Every attribute read here is dereferenced without a null check, so a Person missing
        // personID, dateOfBirth, gender or firstName raises a NullPointerException.
        Person person = new Person(
            memberElement.getAttribute("personID").getValue(),
            ""
                + DateOfBirthUtility.calculateAgeFromDateOfBirth(Date
                    .getDate(memberElement.getAttribute("dateOfBirth")
                        .getValue())),
            memberElement.getAttribute("gender").getValue(), memberElement
                .getAttribute("firstName").getValue());

        String status = memberElement.getAttribute("status").getValue();

        // The property is read for every member, so a change takes effect within one build.
        String includeStatusesList = Configuration
            .getProperty(EnvVars.ENV_CW_MOTIVATION_RESULTS_HOUSEHOLD_MEMBER_STATUSES_INCLUDE_IN_MYITEMS_TOOLTIP);

        if (null == includeStatusesList) {
          includeStatusesList = "";
        }

        // Entries are compared exactly, so spaces around commas stop a status from matching; an
        // unset property excludes every member.
        String[] includedArray = includeStatusesList.split(",");

        if (!Arrays.asList(includedArray).contains(status)) {
          continue;
        }

        if (programToPersonMap.get(programName) == null) {
          List<Person> personList = new ArrayList<Person>();
          personList.add(person);
          programToPersonMap.put(programName, personList);
        } else {
          List<Person> personList = programToPersonMap.get(programName);
          personList.add(person);
        }
      }
    }

    // For each program create a section with the program name and list of
    // household members as per the structure expected by the theme page.
    for (Iterator<Map.Entry<String, List<Person>>> iterator = programToPersonMap
        .entrySet().iterator(); iterator.hasNext();) {

      Map.Entry<String, List<Person>> programToPersonMapPair = iterator.next();

      String programTitle = programToPersonMapPair.getKey();

      List<Person> personList = programToPersonMapPair.getValue();

      // element 'section' denotes one program and the household
      Element section = new Element("section");
      context.getParentPageBuilderElement().addContent(section);

      // title = program name
      Element title = new Element("title");
      title.addContent(programTitle);
      section.addContent(title);

      // list of family members (_household)
      Element members = new Element("members");
      section.addContent(members);

      // for each client in this result, add one member node
      for (Person person : personList) {

        Element member = new Element("member");

        member.setAttribute("id", person.id);
        member.setAttribute("name", person.name);
        member.setAttribute("gender", person.gender);
        member.setAttribute("age", person.age);

        members.addContent(member);
      }
    }
    return context.getParentPageBuilderElement();
  }
 
}
