/*
 * Stand-in for isf.util.PathNotFoundException of the isf framework: PropertiesManager has no
 * settings file for the id asked for.
 */
package isf.util;

public class PathNotFoundException extends Exception
{
  public PathNotFoundException(String path)
  {
    super(path);
  }
}
