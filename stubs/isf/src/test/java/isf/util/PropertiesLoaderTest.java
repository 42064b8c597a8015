package isf.util;

import org.junit.Test;

public class PropertiesLoaderTest
{
  @Test(expected = ResourceFileNotFound.class)
  public void missingFileThrowsResourceFileNotFound()
  {
    PropertiesLoader.getInstance().getProperties("ocen.no.such.file.properties");
  }
}
