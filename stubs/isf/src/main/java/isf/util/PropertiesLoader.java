/*
 * Stand-in for isf.util.PropertiesLoader of the isf framework, which no registry serves.
 * getProperties(name) reads the properties file <name> from the folder named by the system
 * property isf.config.dir (if set and the file is there), else from the classpath. Callers name a
 * file with or without its extension ("ocen.operacion.bundle" and "ocen.operacion.bundle.properties"):
 * a name not found as given is looked up again with ".properties" added.
 */
package isf.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class PropertiesLoader
{
  /** Propiedad del sistema con la carpeta de configuracion */
  public static final String CONFIG_DIR = "isf.config.dir";

  private static final PropertiesLoader instance = new PropertiesLoader();

  private PropertiesLoader()
  {
  }

  public static PropertiesLoader getInstance()
  {
    return instance;
  }

  /**
   * Carga el fichero de propiedades indicado.
   * @throws ResourceFileNotFound si el fichero no existe.
   */
  public Properties getProperties(String name)
  {
    URL url = locate(name);
    if (url == null) throw new ResourceFileNotFound(name);
    Properties properties = new Properties();
    try
    {
      InputStream in = url.openStream();
      try
      {
        properties.load(in);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      throw new ResourceFileNotFound(name + ": " + e.getMessage());
    }
    return properties;
  }

  /** Donde esta el fichero name (carpeta de configuracion, luego classpath), o null. */
  static URL locate(String name)
  {
    URL url = locateAsGiven(name);
    if (url == null && !name.endsWith(".properties")) url = locateAsGiven(name + ".properties");
    return url;
  }

  private static URL locateAsGiven(String name)
  {
    try
    {
      String dir = System.getProperty(CONFIG_DIR);
      File file = dir == null ? null : new File(dir, name);
      if (file != null && file.isFile()) return file.toURI().toURL();
    }
    catch (IOException e)
    {
      // ruta no valida como URL: se busca en el classpath
    }
    URL url = null;
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader != null) url = loader.getResource(name);
    if (url == null) url = PropertiesLoader.class.getClassLoader().getResource(name);
    return url;
  }
}
