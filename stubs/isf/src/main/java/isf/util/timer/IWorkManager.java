/*
 * Stand-in for isf.util.timer.IWorkManager of the isf framework: runs IWork items on threads.
 */
package isf.util.timer;

import java.util.Collection;

public interface IWorkManager
{
  /** Espera sin limite en waitForAll. */
  long INDEFINITE = Long.MAX_VALUE;

  /** Lanza el trabajo en un hilo propio y devuelve su IWorkItem. */
  IWorkItem schedule(IWork work) throws WorkException, IllegalArgumentException;

  /**
   * Espera a que terminen todos los IWorkItem de la coleccion, como mucho timeout ms.
   * @return true si han terminado todos.
   */
  boolean waitForAll(Collection workItems, long timeout) throws InterruptedException, IllegalArgumentException;
}
