package norvora.citizenworkspace.facade.intf;

import norvora.citizenworkspace.facade.struct.ListAllLocalOfficesXMLData;
import norvora.citizenworkspace.facade.struct.ListLocalOfficeDetails;
import norvora.citizenworkspace.facade.struct.SearchPDFFormOfficeKey;
import norvora.citizenworkspace.facade.struct.SearchProgramTypeOfficeKey;
import norvora.citizenworkspace.facade.struct.SearchTypeDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Interface containing methods to search for local offices.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface LocalOfficeSearch {

  /**
   * This method is used to find all local offices that are associated
   * with a PDF Form IDs.
   *
   * @param key
   * Input structure that performs findLocalOfficesForPDFForms.
   *
   * @return <code>ListLocalOfficeDetails</code> structure.
   *
   * @throws AppException
   *         Generic Application Exception
   *
   * @throws InformationalException
   *         Generic Informational Exception
   */
  public ListLocalOfficeDetails searchPDFFormOffice(
    final SearchPDFFormOfficeKey key) throws AppException,
      InformationalException;

  /**
   * This method is used to find all local offices that are associated
   * with a Program Type.
   *
   * @param key
   * Input structure that performs findLocalOfficeForProgramTypes.
   *
   * @return <code>ListLocalOfficeDetails</code> structure.
   *
   * @throws AppException
   *         Generic Application Exception
   *
   * @throws InformationalException
   *         Generic Informational Exception
   */
  public ListLocalOfficeDetails searchProgramTypeOffice(
    final SearchProgramTypeOfficeKey key) throws AppException,
      InformationalException;

  /**
   * This method is used to lookup Search Options.
   *
   * @return <code>SearchTypeDetails</code> structure.
   *
   * @throws AppException
   *         Generic Application Exception
   *
   * @throws InformationalException
   *         Generic Informational Exception
   */
  public SearchTypeDetails getSearchType() throws AppException,
      InformationalException;

  /**
   * This method is used to get list of active local offices.
   *
   * @return <code>ListAllLocalOfficesXMLData</code> structure.
   *
   * @throws AppException
   *         Generic Application Exception
   *
   * @throws InformationalException
   *         Generic Informational Exception
   */
  public ListAllLocalOfficesXMLData listActive()
    throws AppException, InformationalException;
}
