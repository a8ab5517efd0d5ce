// Stand-in for the script player API's hook points, bound per script type with a Guice MapBinder.
package norvora.ieg.rest.facade.impl;

import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.rest.facade.struct.IEGDeleteRecordKey;
import norvora.ieg.rest.facade.struct.IEGFormPage;
import norvora.ieg.rest.facade.struct.IEGFormPageAnswersResponse;
import norvora.ieg.rest.facade.struct.IEGFormPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface IEGEngineAPIHookPoints {

  void preGetPage(IEGScriptExecution execution, IEGFormPageKey pageKey) throws AppException;

  IEGFormPage postGetPage(IEGScriptExecution execution, IEGFormPageKey pageKey, IEGFormPage page)
    throws AppException;

  void preSubmitPageAnswers(IEGScriptExecution execution, IEGSubmitAnswerRequest answers) throws AppException;

  IEGFormPageAnswersResponse postSubmitPageAnswers(IEGScriptExecution execution, IEGSubmitAnswerRequest answers,
    IEGFormPageAnswersResponse response) throws AppException, InformationalException;

  void preDeleteFormRecord(IEGScriptExecution execution, IEGDeleteRecordKey key) throws AppException;

  void postDeleteFormRecord(IEGScriptExecution execution, IEGDeleteRecordKey key) throws AppException;
}
