/*
 * Stand-in for isf.util.PropertiesManager of the isf framework: settings seen as a tree of dotted
 * ids. The id "a.b" is the file a.b.properties (read through PropertiesLoader); when there is no
 * such file, it is the keys "b.*" of a.properties with "b." taken off. The children of an id are
 * the ids "<id>.<first part>" of its keys that hold a dot: with isf.db.properties holding
 * dbcenope.url=..., browse("isf.db") gives "isf.db.dbcenope".
 */
package isf.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

public class PropertiesManager
{
  private static final PropertiesManager instance = new PropertiesManager();

  private PropertiesManager()
  {
  }

  public static PropertiesManager getInstance()
  {
    return instance;
  }

  /** Las propiedades del id. */
  public Properties getProperties(String id) throws PathNotFoundException
  {
    String file = fileOf(id);
    Properties all = PropertiesLoader.getInstance().getProperties(file + ".properties");
    if (file.equals(id)) return all;
    String prefix = id.substring(file.length() + 1) + ".";
    Properties properties = new Properties();
    for (Enumeration keys = all.propertyNames(); keys.hasMoreElements();)
    {
      String key = (String)keys.nextElement();
      if (key.startsWith(prefix)) properties.setProperty(key.substring(prefix.length()), all.getProperty(key));
    }
    return properties;
  }

  /** Los ids hijos del id, como String. */
  public Enumeration browse(String id) throws PathNotFoundException
  {
    return children(id).elements();
  }

  /** El nodo del id. */
  public IDirectoryBrowser getBrowserForURL(String id) throws PathNotFoundException
  {
    final String file = fileOf(id);
    final Vector children = children(id);
    final URL url;
    try
    {
      url = new URL(PropertiesLoader.locate(file + ".properties"), "#" + id);
    }
    catch (MalformedURLException e)
    {
      throw new PathNotFoundException(id + ": " + e.getMessage());
    }
    return new IDirectoryBrowser()
    {
      public boolean isContainer()
      {
        return !children.isEmpty();
      }

      public Enumeration getAll()
      {
        Vector nodes = new Vector();
        try
        {
          for (Iterator it = children.iterator(); it.hasNext();)
            nodes.add(getBrowserForURL((String)it.next()));
        }
        catch (PathNotFoundException e)
        {
          throw new IllegalStateException(e.getMessage());
        }
        return nodes.elements();
      }

      public URL getURL()
      {
        return url;
      }
    };
  }

  private Vector children(String id) throws PathNotFoundException
  {
    TreeSet names = new TreeSet();
    for (Enumeration keys = getProperties(id).propertyNames(); keys.hasMoreElements();)
    {
      String key = (String)keys.nextElement();
      int dot = key.indexOf('.');
      if (dot > 0) names.add(id + "." + key.substring(0, dot));
    }
    return new Vector(names);
  }

  /** El id mas largo, entre id y sus prefijos, que tiene fichero. */
  private static String fileOf(String id) throws PathNotFoundException
  {
    String file = id;
    while (PropertiesLoader.locate(file + ".properties") == null)
    {
      int dot = file.lastIndexOf('.');
      if (dot < 0) throw new PathNotFoundException(id);
      file = file.substring(0, dot);
    }
    return file;
  }
}
