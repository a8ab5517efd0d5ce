// Stand-in for the script player's script store: rows of IEGScriptInfo (with the definition text)
// plus the scripts shipped beside it (norvora/ieg/scripts/<id>.script, listed in scripts.list),
// which count as ACTIVE scripts unless a row of the same id, type and version exists.
package norvora.ieg.dataaccess.impl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import norvora.ieg.codetable.impl.IEGSCRIPTSTATUSEntry;
import norvora.ieg.definition.impl.IEGScriptDefinition;
import norvora.ieg.definition.impl.IEGScriptIdentifier;
import norvora.ieg.facade.impl.IEGScriptEvents;
import norvora.ieg.facade.struct.IEGScriptContentImportDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.Sql;
import norvora.util.persistence.helper.StandardEventDispatcher;

public final class IEGScriptCache {

  private static final IEGScriptCache INSTANCE = new IEGScriptCache();
  private static final String DIR = "norvora/ieg/scripts/";

  private List<IEGScriptDefinition> shipped;

  public static IEGScriptCache getInstance() {
    return INSTANCE;
  }

  public boolean iegScriptExists(IEGScriptIdentifier id) {
    return !Sql.query("SELECT 1 FROM IEGScriptInfo WHERE scriptID = ? AND type = ? AND scriptVersion = ?",
      id.getScriptID(), id.getType(), id.getVersion()).isEmpty();
  }

  public void insertQuestionScript(IEGScriptDefinition def) throws AppException, InformationalException {
    IEGScriptIdentifier id = def.getIdentifier();
    Sql.update("INSERT INTO IEGScriptInfo(scriptID, type, scriptVersion, status, definition) VALUES(?, ?, ?, ?, ?)",
      id.getScriptID(), id.getType(), id.getVersion(), IEGSCRIPTSTATUSEntry.ACTIVE.getCode(), def.getText());
    IEGScriptContentImportDetails dtls = new IEGScriptContentImportDetails();
    dtls.scriptID = id.getScriptID();
    new StandardEventDispatcher<>(IEGScriptEvents.class).getInstance().importIEGScript(dtls);
  }

  public void modifyQuestionScript(IEGScriptDefinition def) {
    IEGScriptIdentifier id = def.getIdentifier();
    Sql.update("UPDATE IEGScriptInfo SET definition = ? WHERE scriptID = ? AND type = ? AND scriptVersion = ?",
      def.getText(), id.getScriptID(), id.getType(), id.getVersion());
  }

  /** Every script as {scriptID, type, scriptVersion, status, definition text}: rows, then shipped ones. */
  public List<String[]> scripts() {
    List<String[]> list = new ArrayList<>();
    for (Object[] row : Sql.query("SELECT scriptID, type, scriptVersion, status, definition FROM IEGScriptInfo"
      + " ORDER BY scriptID, scriptVersion")) {
      list.add(new String[] {(String) row[0], (String) row[1], (String) row[2], (String) row[3], (String) row[4]});
    }
    for (IEGScriptDefinition def : shipped()) {
      IEGScriptIdentifier id = def.getIdentifier();
      if (!iegScriptExists(id)) {
        list.add(new String[] {id.getScriptID(), id.getType(), id.getVersion(),
          IEGSCRIPTSTATUSEntry.ACTIVE.getCode(), def.getText()});
      }
    }
    return list;
  }

  /** The definition of that script (any type and version when none matches them all), or null. */
  public IEGScriptDefinition definition(IEGScriptIdentifier id) {
    String[] match = null;
    for (String[] s : scripts()) {
      if (s[0].equals(id.getScriptID()) && s[4] != null
        && (match == null || s[1].equals(id.getType()) && s[2].equals(id.getVersion()))) {
        match = s;
      }
    }
    return match == null ? null : IEGScriptDefinition.parse(match[4]);
  }

  private synchronized List<IEGScriptDefinition> shipped() {
    if (shipped == null) {
      List<IEGScriptDefinition> list = new ArrayList<>();
      for (String id : read("scripts.list").split("\\s*\n\\s*")) {
        if (!id.isEmpty() && !id.startsWith("#")) {
          list.add(IEGScriptDefinition.parse(read(id + ".script")));
        }
      }
      shipped = list;
    }
    return shipped;
  }

  private static String read(String name) {
    try (InputStream in = IEGScriptCache.class.getClassLoader().getResourceAsStream(DIR + name)) {
      return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
