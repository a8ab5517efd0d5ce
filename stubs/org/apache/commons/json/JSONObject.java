// Stand-in for the JSON library's object: members in insertion order, written as JSON text.
package org.apache.commons.json;

import java.util.LinkedHashMap;
import java.util.Map;

public class JSONObject {

  private final Map<String, Object> members = new LinkedHashMap<>();

  /** Sets a member; a null value is written as JSON null. */
  public JSONObject put(String key, Object value) throws JSONException {
    if (key == null) {
      throw new JSONException("Null key");
    }
    members.put(key, JSONArray.check(value));
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("{");
    for (Map.Entry<String, Object> e : members.entrySet()) {
      if (sb.length() > 1) {
        sb.append(',');
      }
      JSONArray.write(e.getKey(), sb);
      sb.append(':');
      JSONArray.write(e.getValue(), sb);
    }
    return sb.append('}').toString();
  }
}
