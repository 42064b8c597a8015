/*
 * Stand-in for isf.util.ResourceFileNotFound of the isf framework: thrown (unchecked) by
 * PropertiesLoader when a settings file is found neither in the settings folder nor on the classpath.
 */
package isf.util;

public class ResourceFileNotFound extends RuntimeException
{
  public ResourceFileNotFound(String resource)
  {
    super(resource);
  }
}
