// Stand-in for the JSON library's array, written as JSON text.
package org.apache.commons.json;

import java.util.ArrayList;
import java.util.List;

public class JSONArray {

  private final List<Object> values = new ArrayList<>();

  public JSONArray put(Object value) throws JSONException {
    values.add(check(value));
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("[");
    for (Object v : values) {
      if (sb.length() > 1) {
        sb.append(',');
      }
      write(v, sb);
    }
    return sb.append(']').toString();
  }

  /** Accepts null, strings, booleans, finite numbers, objects and arrays. */
  static Object check(Object value) throws JSONException {
    if (value instanceof Double && !Double.isFinite((Double) value)
      || value instanceof Float && !Float.isFinite((Float) value)) {
      throw new JSONException("Non-finite number " + value);
    }
    if (value != null && !(value instanceof String || value instanceof Boolean || value instanceof Number
      || value instanceof JSONObject || value instanceof JSONArray)) {
      throw new JSONException("Unsupported JSON value " + value.getClass().getName());
    }
    return value;
  }

  static void write(Object value, StringBuilder sb) {
    if (!(value instanceof String)) {
      sb.append(value);
      return;
    }
    sb.append('"');
    char previous = 0;
    for (char c : ((String) value).toCharArray()) {
      switch (c) {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '/': sb.append(previous == '<' ? "\\/" : "/"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        case '\b': sb.append("\\b"); break;
        case '\f': sb.append("\\f"); break;
        default:
          if (c < 0x20 || c == '\u2028' || c == '\u2029') {
            sb.append(String.format("\\u%04x", (int) c));
          } else {
            sb.append(c);
          }
      }
      previous = c;
    }
    sb.append('"');
  }
}
