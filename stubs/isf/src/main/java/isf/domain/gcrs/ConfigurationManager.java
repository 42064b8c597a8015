/*
 * Stand-in for isf.domain.gcrs.ConfigurationManager of the isf framework (report system):
 * settings of the reports, from isf.gcrs.properties (read with isf.util.PropertiesLoader):
 *   reportsURL = base URL of the report templates, ending in '/' (file:... or http://localhost:...)
 */
package isf.domain.gcrs;

import isf.util.PropertiesLoader;

import java.util.Properties;

public class ConfigurationManager
{
  /** Nombre del fichero de configuracion del sistema de informes */
  public static final String FILE_PROPERTIES = "isf.gcrs.properties";

  private static ConfigurationManager instance = null;

  private final Properties properties;

  private ConfigurationManager()
  {
    properties = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
  }

  public static synchronized ConfigurationManager getInstance()
  {
    if (instance == null) instance = new ConfigurationManager();
    return instance;
  }

  /** URL base de las plantillas de informe */
  public String getReportsURL()
  {
    return properties.getProperty("reportsURL", "").trim();
  }
}
