// Stand-in for the script player: plays a script definition page by page over the execution's data
// store root (answers of a page go to the root, or to a child entity of the page's type), renders
// the current page as JSON, and calls the hook points bound for the script type (on the executions of
// the REST form flow) and the bound IEGPlayerEvents listeners.
package norvora.ieg.rest.facade.impl;

import java.util.ArrayList;
import java.util.List;
import norvora.datastore.impl.AttributeType;
import norvora.datastore.impl.Entity;
import norvora.datastore.impl.EntityType;
import norvora.ieg.dataaccess.impl.IEGScriptCache;
import norvora.ieg.definition.impl.IEGScriptDefinition;
import norvora.ieg.definition.impl.IEGScriptDefinition.Page;
import norvora.ieg.definition.impl.IEGScriptDefinition.Question;
import norvora.ieg.facade.struct.IEGAnswers;
import norvora.ieg.facade.struct.IEGScriptExecutionIdentifier;
import norvora.ieg.impl.Bindings;
import norvora.ieg.impl.IEGScriptExecution;
import norvora.ieg.impl.IEGScriptExecutionFactory;
import norvora.ieg.player.impl.IEGPlayerEvents;
import norvora.ieg.rest.facade.intf.IEGEngineAPI;
import norvora.ieg.rest.facade.struct.IEGAnswer;
import norvora.ieg.rest.facade.struct.IEGDeleteRecordKey;
import norvora.ieg.rest.facade.struct.IEGFormPage;
import norvora.ieg.rest.facade.struct.IEGFormPageAnswersResponse;
import norvora.ieg.rest.facade.struct.IEGFormPageKey;
import norvora.ieg.rest.facade.struct.IEGInformationalMessage;
import norvora.ieg.rest.facade.struct.IEGMoveRequest;
import norvora.ieg.rest.facade.struct.IEGMoveResponse;
import norvora.ieg.rest.facade.struct.IEGPage;
import norvora.ieg.rest.facade.struct.IEGPageKey;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerRequest;
import norvora.ieg.rest.facade.struct.IEGSubmitAnswerResponse;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;
import norvora.util.persistence.helper.StandardEventDispatcher;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import org.apache.commons.json.JSONArray;
import org.apache.commons.json.JSONException;
import org.apache.commons.json.JSONObject;

public class IEGEngineAPIImpl implements IEGEngineAPI {

  private final IEGScriptExecutionFactory executions = IEGScriptExecutionFactory.getInstance();

  @Override
  public IEGMoveResponse move(IEGMoveRequest request) throws AppException, InformationalException {
    IEGScriptExecution e = executions.getScriptExecutionObject(request.executionId);
    move(e, definition(e), request.action, request.pageId, request.actionLinkId, request.loopIndex);
    executions.saveScriptExecutionObject(e);
    IEGMoveResponse response = new IEGMoveResponse();
    response.scriptCompleted = e.getScriptCompleted();
    return response;
  }

  @Override
  public IEGPage getCurrentPage(IEGPageKey key) throws AppException, InformationalException {
    IEGScriptExecution e = executions.getScriptExecutionObject(key.executionId);
    IEGEngineAPIHookPoints hooks = hooks(e);
    IEGFormPageKey pageKey = new IEGFormPageKey();
    pageKey.executionId = key.executionId;
    if (hooks != null) {
      hooks.preGetPage(e, pageKey);
    }
    IEGScriptExecutionIdentifier id = new IEGScriptExecutionIdentifier();
    id.executionID = e.getExecutionID();
    new StandardEventDispatcher<>(IEGPlayerEvents.class).getInstance().displayIEGPage(id);
    IEGFormPage page = new IEGFormPage();
    page.jsonPage = render(e, definition(e));
    if (hooks != null) {
      page = hooks.postGetPage(e, pageKey, page);
    }
    IEGPage result = new IEGPage();
    result.jsonPage = page.jsonPage;
    return result;
  }

  @Override
  public IEGSubmitAnswerResponse submitAnswers(IEGSubmitAnswerRequest request)
    throws AppException, InformationalException {
    IEGScriptExecution e = executions.getScriptExecutionObject(request.executionId);
    IEGEngineAPIHookPoints hooks = hooks(e);
    if (hooks != null) {
      hooks.preSubmitPageAnswers(e, request);
    }
    IEGScriptDefinition def = definition(e);
    Page page = currentPage(e, def);
    Entity root = root(e);
    EntityType type = root.getDatastore().getEntityType(page.entityType);
    IEGFormPageAnswersResponse response = new IEGFormPageAnswersResponse();
    if (e.getReadOnly()) {
      message(response, "ERR_READ_ONLY", e.getExecutionID(), null);
    }
    for (Question q : page.questions) {
      IEGAnswer a = answer(request, q.attribute);
      if (q.mandatory && (a == null || a.value == null || a.value.trim().isEmpty())) {
        message(response, "ERR_MANDATORY", q.label, null);
      }
    }
    for (IEGAnswer a : request.answers) {
      Question q = question(page, a.questionId);
      AttributeType at = type.getAttributeType(a.questionId);
      if (q == null) {
        message(response, "ERR_UNKNOWN_QUESTION", a.questionId, null);
      } else if (at != null) {
        try {
          at.getDomain().obj2String(a.value);
        } catch (RuntimeException ex) {
          message(response, "ERR_INVALID_ANSWER", q.label, at.getDomain().getName());
        }
      }
    }
    if (response.messages.isEmpty()) {
      Entity target = target(root, page, e, true);
      for (IEGAnswer a : request.answers) {
        target.setAttribute(a.questionId, a.value);
      }
      IEGAnswers stored = new IEGAnswers();
      stored.executionID = e.getExecutionID();
      new StandardEventDispatcher<>(IEGPlayerEvents.class).getInstance().storeIEGPage(stored);
      move(e, def, request.action, null, 0, e.getLoopIndex());
      executions.saveScriptExecutionObject(e);
    }
    if (hooks != null) {
      response = hooks.postSubmitPageAnswers(e, request, response);
    }
    IEGSubmitAnswerResponse result = new IEGSubmitAnswerResponse();
    result.messages.addAll(response.messages);
    return result;
  }

  @Override
  public void deleteFormRecord(IEGDeleteRecordKey key) throws AppException, InformationalException {
    IEGScriptExecution e = executions.getScriptExecutionObject(key.application_form_id);
    IEGEngineAPIHookPoints hooks = hooks(e);
    if (hooks != null) {
      hooks.preDeleteFormRecord(e, key);
    }
    IEGScriptDefinition def = definition(e);
    Page page = def.getPage(String.valueOf(key.page_id));
    deleteRecord(e, page == null ? currentPage(e, def) : page, key.record_id);
    executions.saveScriptExecutionObject(e);
    if (hooks != null) {
      hooks.postDeleteFormRecord(e, key);
    }
  }

  // next (once the page is answered; past the last page: completed) | previous | goto (pageId or
  // actionLinkId) | add | edit (loopIndex) | delete | <page id>
  private void move(IEGScriptExecution e, IEGScriptDefinition def, String action, String pageId,
    long actionLinkId, int loopIndex) {
    List<Page> pages = def.getPages();
    Page current = currentPage(e, def);
    Page linked = def.getPage(String.valueOf(actionLinkId));
    Page target = null;
    String a = action == null ? "" : action.toLowerCase();
    if ("next".equals(a)) {
      int i = pages.indexOf(current);
      if (!answered(e, current)) {
        return;
      } else if (i == pages.size() - 1) {
        e.setScriptCompleted(true);
      } else {
        target = pages.get(i + 1);
      }
    } else if ("previous".equals(a)) {
      List<String> visited = e.getVisitedPageList().getVisitedPageIDs();
      int i = visited.indexOf(current.id);
      target = i > 0 ? def.getPage(visited.get(i - 1)) : pages.get(Math.max(0, pages.indexOf(current) - 1));
    } else if ("goto".equals(a)) {
      target = pageId != null && def.getPage(pageId) != null ? def.getPage(pageId) : linked;
    } else if ("add".equals(a) || "edit".equals(a)) {
      target = linked == null ? current : linked;
      e.setLoopIndex("add".equals(a) ? -1 : loopIndex);
      e.setCurrentQuestionPage(target.id);
      return;
    } else if ("delete".equals(a)) {
      deleteRecord(e, linked == null ? current : linked, loopIndex);
    } else if (def.getPage(action) != null) {
      target = def.getPage(action);
    }
    if (target != null && target != current) {
      e.setCurrentQuestionPage(target.id);
      e.setLoopIndex(-1);
    }
  }

  // Whether the page's mandatory questions have answers (on a loop page: in every record).
  private static boolean answered(IEGScriptExecution e, Page page) {
    Entity root = root(e);
    List<Entity> records = new ArrayList<>();
    if (page.loop) {
      records.addAll(List.of(root.getChildEntities(root.getDatastore().getEntityType(page.entityType))));
    } else {
      records.add(target(root, page, e, false));
    }
    for (Entity r : records) {
      for (Question q : page.questions) {
        String v = r == null ? null : r.getAttribute(q.attribute);
        if (q.mandatory && (v == null || v.isEmpty())) {
          return false;
        }
      }
    }
    return true;
  }

  private void deleteRecord(IEGScriptExecution e, Page page, int index) {
    Entity root = root(e);
    if (!page.loop) {
      return;
    }
    Entity[] records = root.getChildEntities(root.getDatastore().getEntityType(page.entityType));
    if (index >= 0 && index < records.length) {
      records[index].delete();
      e.setLoopIndex(-1);
    }
  }

  private static IEGScriptDefinition definition(IEGScriptExecution e) throws AppException {
    IEGScriptDefinition def = IEGScriptCache.getInstance().definition(e.getScriptIdentifier());
    if (def == null) {
      throw IEGScriptExecutionFactory.error("ERR_SCRIPT_NOT_FOUND", e.getName());
    }
    return def;
  }

  // The hook points guard the forms of the REST form flow, which keeps a citizen script info (for a
  // motivation: the motivation) for each execution it starts; an execution with neither, as the page
  // player starts for an appeal, is played without them.
  private static IEGEngineAPIHookPoints hooks(IEGScriptExecution e) throws AppException {
    if (Sql.query("SELECT scriptExecutionID FROM CitizenScriptInfo WHERE scriptExecutionID = ? UNION"
      + " SELECT scriptExecutionID FROM Motivation WHERE scriptExecutionID = ?", e.getExecutionID(),
      e.getExecutionID()).isEmpty()) {
      return null;
    }
    return Bindings.map(IEGEngineAPIHookPoints.class).get(definition(e).getHookPointsKey());
  }

  private static Page currentPage(IEGScriptExecution e, IEGScriptDefinition def) {
    Page page = def.getPage(e.getCurrentQuestionPage());
    return page == null ? def.getPages().get(0) : page;
  }

  private static Entity root(IEGScriptExecution e) {
    return DatastoreHelper.readRoot(e.getSchemaName(), e.getRootEntityID());
  }

  // The entity a page's answers go to: the root, the first child of the page's type, or a loop
  // record (the execution's loop index; -1 or past the end: a new one when creating).
  private static Entity target(Entity root, Page page, IEGScriptExecution e, boolean create) {
    if (page.entityType.equals(root.getEntityType().getName())) {
      return root;
    }
    EntityType type = root.getDatastore().getEntityType(page.entityType);
    Entity[] children = root.getChildEntities(type);
    int i = page.loop ? e.getLoopIndex() : 0;
    if (i >= 0 && i < children.length) {
      return children[i];
    }
    if (!create) {
      return null;
    }
    Entity child = root.getDatastore().newEntity(type);
    root.addChildEntity(child);
    if (page.loop) {
      e.setLoopIndex(children.length);
    }
    return child;
  }

  private static IEGAnswer answer(IEGSubmitAnswerRequest request, String questionId) {
    for (IEGAnswer a : request.answers) {
      if (questionId.equals(a.questionId)) {
        return a;
      }
    }
    return null;
  }

  private static Question question(Page page, String attribute) {
    for (Question q : page.questions) {
      if (q.attribute.equals(attribute)) {
        return q;
      }
    }
    return null;
  }

  private static void message(IEGFormPageAnswersResponse response, String key, Object arg, Object arg2) {
    IEGInformationalMessage m = new IEGInformationalMessage();
    m.code = response.messages.size() + 1;
    m.level = "error";
    AppException text = IEGScriptExecutionFactory.error(key, arg);
    m.message = (arg2 == null ? text : text.arg(arg2)).getMessage();
    response.messages.add(m);
  }

  private static String render(IEGScriptExecution e, IEGScriptDefinition def) {
    Page page = currentPage(e, def);
    Entity root = root(e);
    EntityType type = root.getDatastore().getEntityType(page.entityType);
    try {
      JSONObject json = new JSONObject().put("executionId", e.getExecutionID()).put("scriptId", e.getName())
        .put("pageId", page.id).put("title", page.title).put("entity", page.entityType)
        .put("loop", page.loop).put("loopIndex", e.getLoopIndex())
        .put("isFirstPage", def.getPages().indexOf(page) == 0)
        .put("isLastPage", def.getPages().indexOf(page) == def.getPages().size() - 1)
        .put("completed", e.getScriptCompleted()).put("readOnly", e.getReadOnly());
      if (page.loop) {
        JSONArray records = new JSONArray();
        for (Entity r : root.getChildEntities(type)) {
          JSONObject record = new JSONObject();
          for (Question q : page.questions) {
            record.put(q.attribute, value(r.getAttribute(q.attribute)));
          }
          records.put(record);
        }
        json.put("records", records);
      }
      Entity target = target(root, page, e, false);
      JSONArray questions = new JSONArray();
      for (Question q : page.questions) {
        AttributeType at = type.getAttributeType(q.attribute);
        questions.put(new JSONObject().put("id", q.attribute).put("label", q.label)
          .put("type", at == null ? "string" : at.getDomain().getName()).put("mandatory", q.mandatory)
          .put("value", target == null ? null : value(target.getAttribute(q.attribute))));
      }
      return json.put("questions", questions).toString();
    } catch (JSONException ex) {
      throw new AppRuntimeException(ex);
    }
  }

  /** A data store value as JSON: numbers and booleans as they are, anything else as its text. */
  private static Object value(Object v) {
    return v == null || v instanceof Number || v instanceof Boolean ? v : v.toString();
  }
}
