/*
 * Stand-in for isf.db.SequenceGeneratorManager of the isf framework: holds the default sequence
 * generator, the class named by the key sequenceGenerator of isf.db.properties (for
 * instance com.cydenex.ocen.util.sequence.AdaptativeSequenceGenerator), SequenceGeneratorOracleBased
 * when the key is missing.
 */
package isf.db;

import isf.util.PropertiesLoader;

public class SequenceGeneratorManager
{
  private static SequenceGeneratorManager instance = null;

  private final IExtendedSequenceGenerator defaultGenerator;

  private SequenceGeneratorManager(IExtendedSequenceGenerator defaultGenerator)
  {
    this.defaultGenerator = defaultGenerator;
  }

  public static synchronized SequenceGeneratorManager getInstance()
  {
    if (instance == null)
    {
      String className = PropertiesLoader.getInstance().getProperties(BasicPool.FILE_PROPERTIES)
        .getProperty("sequenceGenerator", SequenceGeneratorOracleBased.class.getName()).trim();
      try
      {
        instance = new SequenceGeneratorManager(
          (IExtendedSequenceGenerator) Class.forName(className).newInstance());
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot create the sequence generator " + className, e);
      }
    }
    return instance;
  }

  public IExtendedSequenceGenerator getDefaultGenerator()
  {
    return defaultGenerator;
  }
}
