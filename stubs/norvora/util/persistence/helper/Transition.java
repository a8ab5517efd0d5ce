// Stand-in for the platform's allowed move between two states, with a hook run on the move.
package norvora.util.persistence.helper;

public abstract class Transition<E> {

  protected Transition(State<E> from, State<E> to) {
    from.transitions.put(to, this);
  }

  protected void onTransition() {
  }
}
