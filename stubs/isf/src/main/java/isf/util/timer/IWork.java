/*
 * Stand-in for isf.util.timer.IWork of the isf framework: a unit of work run by an IWorkManager.
 */
package isf.util.timer;

public interface IWork extends Runnable
{
  /** Pide al trabajo que termine; el gestor no lo llama por si mismo. */
  void release();

  /** true si el trabajo corre en un hilo demonio (la JVM no espera a que acabe). */
  boolean isDaemon();
}
