// Stand-in for a parsed script definition. Plain format, a line each (# starts a comment):
//   script <id> <type> <version> [<key>]      (key: of the hook points bound for it; default the type)
//   page <id> <EntityType> [loop] <title>      (answers go to the root, or to a child of that type;
//                                               a loop page keeps a list of such children)
//   ask <attribute> [*] <label>                 (* = mandatory; the answer's type is the schema's)
package norvora.ieg.definition.impl;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IEGScriptDefinition {

  /** A page: the entity type its answers go to, and its questions. */
  public static final class Page {
    public final String id;
    public final String entityType;
    public final boolean loop;
    public final String title;
    public final List<Question> questions = new ArrayList<>();

    Page(String id, String entityType, boolean loop, String title) {
      this.id = id;
      this.entityType = entityType;
      this.loop = loop;
      this.title = title;
    }
  }

  /** A question bound to an attribute of the page's entity. */
  public static final class Question {
    public final String attribute;
    public final boolean mandatory;
    public final String label;

    Question(String attribute, boolean mandatory, String label) {
      this.attribute = attribute;
      this.mandatory = mandatory;
      this.label = label;
    }
  }

  private final IEGScriptIdentifier identifier;
  private final String hookPointsKey;
  private final String text;
  private final List<Page> pages = new ArrayList<>();

  private IEGScriptDefinition(IEGScriptIdentifier identifier, String hookPointsKey, String text) {
    this.identifier = identifier;
    this.hookPointsKey = hookPointsKey;
    this.text = text;
  }

  public static IEGScriptDefinition parse(String text) {
    IEGScriptDefinition def = null;
    for (String line : text.split("\r?\n")) {
      String[] w = line.trim().split("\\s+");
      if (w[0].isEmpty() || w[0].startsWith("#")) {
        continue;
      }
      if ("script".equals(w[0]) && (w.length == 4 || w.length == 5)) {
        def = new IEGScriptDefinition(new IEGScriptIdentifier(w[1], w[2], w[3]), w[w.length == 5 ? 4 : 2], text);
      } else if ("page".equals(w[0]) && def != null && w.length >= 3) {
        boolean loop = w.length > 3 && "loop".equals(w[3]);
        def.pages.add(new Page(w[1], w[2], loop, rest(line, loop ? 4 : 3)));
      } else if ("ask".equals(w[0]) && def != null && !def.pages.isEmpty() && w.length >= 2) {
        boolean mandatory = w.length > 2 && "*".equals(w[2]);
        def.pages.get(def.pages.size() - 1).questions.add(
          new Question(w[1], mandatory, rest(line, mandatory ? 3 : 2)));
      } else {
        throw new IllegalArgumentException("Bad script line: " + line);
      }
    }
    if (def == null || def.pages.isEmpty()) {
      throw new IllegalArgumentException("A script needs a script line and a page");
    }
    return def;
  }

  private static String rest(String line, int words) {
    String[] w = line.trim().split("\\s+", words + 1);
    return w.length > words ? w[words] : w[1];
  }

  public IEGScriptIdentifier getIdentifier() {
    return identifier;
  }

  public String getHookPointsKey() {
    return hookPointsKey;
  }

  public String getText() {
    return text;
  }

  public List<Page> getPages() {
    return pages;
  }

  /** The page of that id, or null. */
  public Page getPage(String id) {
    for (Page p : pages) {
      if (p.id.equals(id)) {
        return p;
      }
    }
    return null;
  }

  /** The script's texts as a properties resource named after the script. */
  public Map<String, StringWriter> getAllTexts() {
    StringWriter w = new StringWriter();
    for (Page p : pages) {
      w.write(p.id + ".title=" + p.title + "\n");
      for (Question q : p.questions) {
        w.write(p.id + "." + q.attribute + "=" + q.label + "\n");
      }
    }
    Map<String, StringWriter> texts = new LinkedHashMap<>();
    texts.put(identifier.getScriptID() + ".properties", w);
    return texts;
  }
}
