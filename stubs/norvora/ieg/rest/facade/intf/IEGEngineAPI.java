// Stand-in for the script player's REST API.
package norvora.ieg.rest.facade.intf;

import norvora.ieg.rest.facade.struct.IEGDeleteRecordKey;
import norvora.ieg.rest.facade.struct.IEGMoveRequest;
import norvora.ieg.rest.facade.struct.IEGMoveResponse;
import norvora.ieg.rest.facade.struct.IEGPage;
import norvora.ieg.rest.facade.struct.IEGPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerResponse;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IEGEngineAPI {

  IEGMoveResponse move(IEGMoveRequest request) throws AppException, InformationalException;

  IEGPage getCurrentPage(IEGPageKey key) throws AppException, InformationalException;

  IEGSubmitAnswerResponse submitAnswers(IEGSubmitAnswerRequest request) throws AppException, InformationalException;

  void deleteFormRecord(IEGDeleteRecordKey key) throws AppException, InformationalException;
}
