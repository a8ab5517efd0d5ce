// Stand-in for the JSON library's checked exception.
package org.apache.commons.json;

public class JSONException extends Exception {

  private static final long serialVersionUID = 1L;

  public JSONException(String message) {
    super(message);
  }
}
