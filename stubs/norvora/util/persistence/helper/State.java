// Stand-in for the platform's life-cycle state: a move is allowed only along a declared Transition.
package norvora.util.persistence.helper;

import java.util.HashMap;
import java.util.Map;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.message.INFRASTRUCTURE;

public abstract class State<E> {

  final Map<State<E>, Transition<E>> transitions = new HashMap<>();

  public abstract E getValue();

  /** Runs the transition to newState, refused when none was declared. */
  public void transitionTo(State<E> newState) {
    Transition<E> transition = transitions.get(newState);
    if (transition == null) {
      throw new AppRuntimeException(new AppException(INFRASTRUCTURE.ERR_STATE_TRANSITION)
        .arg(getValue()).arg(newState.getValue()));
    }
    transition.onTransition();
  }
}
