package norvora.citizenworkspace.impl;

import com.google.inject.ImplementedBy;

import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Interface for intake helper
 */
@Implementable
@AccessLevel(AccessLevelType.EXTERNAL)
@ImplementedBy(IntakeProgramApplicationHelperImpl.class)
public interface IntakeProgramApplicationHelper {

  /**
   * Gets product deliveries for program
   *
   * @param intakeProgramApplication The intake program for which product deliveries exists
   *
   * @return List of ProductDelivery objects
   *
   * @throws AppException General Exception
   *
   * @throws InformationalException General Informational
   */
  List<ProductDelivery> getProductDeliveries(
    IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException;
}
