// Stand-in for the script player's script events, heard by listeners bound with a Guice Multibinder.
package norvora.ieg.facade.impl;

import norvora.ieg.facade.struct.IEGScriptContentImportDetails;
import norvora.ieg.facade.struct.IEGScriptKey;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IEGScriptEvents {

  void removeIEGScript(IEGScriptKey key) throws AppException, InformationalException;

  void importIEGScript(IEGScriptContentImportDetails dtls) throws AppException, InformationalException;

  void startIEGScript(IEGScriptExecution execution) throws AppException, InformationalException;
}
