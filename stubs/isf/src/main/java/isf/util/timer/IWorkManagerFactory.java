/*
 * Stand-in for isf.util.timer.IWorkManagerFactory of the isf framework: gives the work manager
 * registered under a name.
 */
package isf.util.timer;

public interface IWorkManagerFactory
{
  /** @throws WorkManagerError si el nombre es nulo o vacio. */
  IWorkManager getWorkManager(String name);
}
