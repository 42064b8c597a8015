/*
 * Stand-in for isf.util.IDirectoryBrowser of the isf framework: one node of the settings tree
 * of PropertiesManager.
 */
package isf.util;

import java.net.URL;
import java.util.Enumeration;

public interface IDirectoryBrowser
{
  /** true si el nodo tiene hijos. */
  boolean isContainer();

  /** Los hijos del nodo, como IDirectoryBrowser. */
  Enumeration getAll();

  /** URL del fichero del nodo, con el id del nodo como fragmento ("...#isf.db.dbcenope"). */
  URL getURL();
}
