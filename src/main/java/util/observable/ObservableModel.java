/*
 * Observable subclass that adds nothing; observers are notified only after setChanged().
 */
package util.observable;

import java.util.Observable;

public class ObservableModel extends Observable {
}
