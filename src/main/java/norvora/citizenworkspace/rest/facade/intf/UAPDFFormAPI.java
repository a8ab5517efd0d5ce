package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAPDFForm;
import norvora.citizenworkspace.rest.facade.struct.UAPDFFormIdParam;
import norvora.citizenworkspace.rest.facade.struct.UAPDFFormSearchKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * PDF Form interfaces.
 */
@BizInterface(BizInterfaceType.FACADE)
@AccessLevel(AccessLevelType.INTERNAL)
public interface UAPDFFormAPI {

  /**
   * Read a PDF form by name and version number.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAPDFForm
    readPDFForm(UAPDFFormSearchKey pdfFormsearchkey)
      throws AppException, InformationalException;

  /**
   * Read a PDF form by a unique descriptor path.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public UAPDFForm
    readPDFFormById(UAPDFFormIdParam idParam)
      throws AppException, InformationalException;
}
