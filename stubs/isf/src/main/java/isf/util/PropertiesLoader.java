/*
 * Stand-in for isf.util.PropertiesLoader of the isf framework, which no registry serves.
 * getProperties(name) reads the properties file <name> from the folder named by the system
 * property isf.config.dir (if set and the file is there), else from the classpath.
 */
package isf.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
    InputStream in = null;
    try
    {
      String dir = System.getProperty(CONFIG_DIR);
      File file = dir == null ? null : new File(dir, name);
      if (file != null && file.isFile())
        in = new FileInputStream(file);
      else
      {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null) in = loader.getResourceAsStream(name);
        if (in == null) in = PropertiesLoader.class.getClassLoader().getResourceAsStream(name);
      }
      if (in == null) throw new ResourceFileNotFound(name);
      Properties properties = new Properties();
      properties.load(in);
      return properties;
    }
    catch (IOException e)
    {
      throw new ResourceFileNotFound(name + ": " + e.getMessage());
    }
    finally
    {
      if (in != null) try { in.close(); } catch (IOException e) { }
    }
  }
}
