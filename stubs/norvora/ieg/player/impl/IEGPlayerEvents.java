// Stand-in for the script player's page events, heard by listeners bound with a Guice Multibinder.
package norvora.ieg.player.impl;

import norvora.ieg.facade.struct.IEGAnswers;
import norvora.ieg.facade.struct.IEGScriptExecutionIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IEGPlayerEvents {

  void displayIEGPage(IEGScriptExecutionIdentifier execution) throws AppException, InformationalException;

  void storeIEGPage(IEGAnswers answers) throws AppException, InformationalException;
}
