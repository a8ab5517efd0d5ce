// Stand-in for the platform's checked exception that carries a list of validation messages.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

public class InformationalException extends Exception {

  private static final long serialVersionUID = 1L;

  private final List<AppException> messages = new ArrayList<>();

  public InformationalException(List<AppException> messages) {
    this.messages.addAll(messages);
  }

  public List<AppException> getMessages() {
    return messages;
  }

  @Override
  public String getMessage() {
    StringBuilder sb = new StringBuilder();
    for (AppException e : messages) {
      if (sb.length() > 0) {
        sb.append('\n');
      }
      sb.append(e.getMessage());
    }
    return sb.toString();
  }
}
