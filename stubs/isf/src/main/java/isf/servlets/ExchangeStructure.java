// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.util.ArrayList;
import java.util.List;

/**
 * A structure of a request or result: named simple values (ExchangeVariable, appended as
 * "simple definitions", child elements in XML, or as "fields", attributes in XML) and named
 * complex definitions (nested structures). A complex definition is a prototype that holds the
 * instances of its structure: one, or many when the structure repeats. The generated subclasses append their definitions in the constructor and
 * reach them by offset; the arranger binds the structure to where it is read from or written to.
 * In XML a structure is an element, and each instance of a complex definition a child element
 * named by its structure.
 */
public class ExchangeStructure
{
  protected ExchangeVariable[] simpleDefinitions = new ExchangeVariable[0];
  protected ExchangeVariable[] fields = new ExchangeVariable[0];
  protected ExchangeStructure[] complexDefinitions = new ExchangeStructure[0];
  /** The structure's own text, for structures that hold a single value. */
  protected ExchangeVariable innerField;
  /** Offsets the generated subclasses may keep their first definitions at. */
  protected int nInitialSimpleDefinition;
  protected int nInitialComplexDefinition;

  private final String name;
  private final boolean mandatory;
  private StructureArranger arranger;
  /** Structure whose complexDefinitions hold this one, when this is a definition. */
  private ExchangeStructure owner;
  /** Structure this instance was added to, when this is an instance. */
  private ExchangeStructure parent;
  /** Instances held, when this is a definition. */
  private final List instances = new ArrayList();

  /**
   * The mandatory flag comes before the repeatable one here (ExchangeStructure2 and 3 take them
   * the other way round).
   * @param bMandatory whether validateMandatoryFields requires an instance of it
   * @param bRepeatable whether the structure may stand several times in its parent (all
   *                    instances are kept either way)
   */
  public ExchangeStructure(String strName, boolean bMandatory, boolean bRepeatable)
  {
    this.name = strName;
    this.mandatory = bMandatory;
  }

  String name()
  {
    return name;
  }

  public void writeArranger(StructureArranger structureArranger)
  {
    this.arranger = structureArranger;
  }

  public StructureArranger readArranger()
  {
    return arranger;
  }

  /** Appends simple definitions; returns the offset of the first one. */
  public int appendSimpleDefinitions(ExchangeVariable[] definitions)
  {
    int initial = simpleDefinitions.length;
    simpleDefinitions = appendVariables(simpleDefinitions, definitions);
    return initial;
  }

  /** Appends fields; returns the offset of the first one. */
  public int appendFields(ExchangeVariable[] definitions)
  {
    int initial = fields.length;
    fields = appendVariables(fields, definitions);
    return initial;
  }

  /** Appends complex definitions; returns the offset of the first one. */
  public int appendComplexDefinitions(ExchangeStructure[] definitions)
  {
    int initial = complexDefinitions.length;
    ExchangeStructure[] all = new ExchangeStructure[initial + definitions.length];
    System.arraycopy(complexDefinitions, 0, all, 0, initial);
    System.arraycopy(definitions, 0, all, initial, definitions.length);
    for (int i = 0; i < definitions.length; i++)
    {
      definitions[i].owner = this;
    }
    complexDefinitions = all;
    return initial;
  }

  private static ExchangeVariable[] appendVariables(ExchangeVariable[] current, ExchangeVariable[] added)
  {
    ExchangeVariable[] all = new ExchangeVariable[current.length + added.length];
    System.arraycopy(current, 0, all, 0, current.length);
    System.arraycopy(added, 0, all, current.length, added.length);
    return all;
  }

  /**
   * The value of a field, or null when it has none; with bMandatory a missing value is an
   * InvalidRequest instead.
   */
  protected Object readFieldValue(ExchangeFieldDefinition variable, boolean bMandatory) throws InvalidRequest
  {
    readable();
    Object value = ((ExchangeVariable)variable).firstValue();
    if (value == null && bMandatory)
    {
      throw new InvalidRequest("Field '" + variable.getName() + "' of '" + name + "' has no value");
    }
    return value;
  }

  /** Sets the value of a field (none when null). */
  protected void writeFieldValueObj(ExchangeFieldDefinition variable, Object value) throws InvalidResult
  {
    ((ExchangeVariable)variable).setValue(value);
  }

  /** Adds a value to a field that holds several. */
  protected void appendFieldValueObj(ExchangeFieldDefinition variable, Object value) throws InvalidResult
  {
    ((ExchangeVariable)variable).addValue(value);
  }

  /** Removes value i of a field that holds several. */
  protected void removeFieldValueObj(ExchangeFieldDefinition variable, int i) throws InvalidResult
  {
    ((ExchangeVariable)variable).removeValue(i);
  }

  /** Checks that the mandatory fields and structures, here and in every instance below, are set. */
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
  {
    validate(name);
  }

  private void validate(String path) throws MissingMandatoryFieldException
  {
    validateVariables(simpleDefinitions, path);
    validateVariables(fields, path);
    for (int i = 0; i < complexDefinitions.length; i++)
    {
      ExchangeStructure definition = complexDefinitions[i];
      if (definition.mandatory && definition.instances.isEmpty())
      {
        throw new MissingMandatoryFieldException("Missing mandatory structure '" + path + "/" + definition.name + "'");
      }
      for (int j = 0; j < definition.instances.size(); j++)
      {
        ((ExchangeStructure)definition.instances.get(j)).validate(path + "/" + definition.name);
      }
    }
  }

  private static void validateVariables(ExchangeVariable[] variables, String path) throws MissingMandatoryFieldException
  {
    for (int i = 0; i < variables.length; i++)
    {
      if (variables[i].isMandatory() && variables[i].getValueCount() == 0)
      {
        throw new MissingMandatoryFieldException("Missing mandatory field '" + path + "/" + variables[i].getName() + "'");
      }
    }
  }

  /** Tells the arranger that a field (attribute) written with writeFieldValueObj changed. */
  protected void updateField(ExchangeVariable variable) throws InvalidResult
  {
    if (arranger != null)
    {
      arranger.updateField(variable);
    }
  }

  /** Tells the arranger that a simple definition changed. */
  protected void updateSimpleStructure(ExchangeVariable variable) throws InvalidResult
  {
    if (arranger != null)
    {
      arranger.updateSimpleStructure(variable);
    }
  }

  /** Tells the arranger that the instances of a complex definition changed. */
  protected void updateComplexStructure(ExchangeStructure definition) throws InvalidResult
  {
    if (arranger != null)
    {
      arranger.updateComplexStructure(definition);
    }
  }

  /** A structure read from no document (a request over a null one) has nothing to read. */
  private void readable() throws InvalidRequest
  {
    if (arranger instanceof StructureArrangerDOMImpl && ((StructureArrangerDOMImpl)arranger).noNode)
    {
      throw new InvalidRequest("'" + name + "' was read from no document");
    }
  }

  /** The complex definition at this offset, to read its instances. */
  protected ExchangeStructure readFinalStructureForRead(int index) throws InvalidRequest
  {
    readable();
    if (index < 0 || index >= complexDefinitions.length)
    {
      throw new InvalidRequest("'" + name + "' has no structure at offset " + index);
    }
    return complexDefinitions[index];
  }

  /** The complex definition at this offset, to change its instances. */
  protected ExchangeStructure readFinalStructureForWrite(int index) throws InvalidResult
  {
    if (index < 0 || index >= complexDefinitions.length)
    {
      throw new InvalidResult("'" + name + "' has no structure at offset " + index);
    }
    return complexDefinitions[index];
  }

  /** Instance i of this definition, or null when it has fewer instances. */
  public ExchangeStructure readInstance(int i) throws InvalidRequest
  {
    if (i < 0)
    {
      throw new InvalidRequest("Negative position " + i + " in '" + name + "'");
    }
    return i < instances.size() ? (ExchangeStructure)instances.get(i) : null;
  }

  public int readInstanceCount() throws InvalidRequest
  {
    return instances.size();
  }

  /** Makes this the only instance of the definition (none when null). */
  public void writeOnlyInstance(ExchangeStructure instance) throws InvalidResult
  {
    while (!instances.isEmpty())
    {
      removeInstance(instances.size() - 1);
    }
    if (instance != null)
    {
      addInstance(instance);
    }
  }

  public void addInstance(ExchangeStructure instance) throws InvalidResult
  {
    instances.add(instance);
    instance.parent = owner;
  }

  public void removeInstance(int i) throws InvalidResult
  {
    if (i < 0 || i >= instances.size())
    {
      throw new InvalidResult("'" + name + "' has no instance at position " + i);
    }
    ((ExchangeStructure)instances.remove(i)).parent = null;
  }

  /** A new, empty instance of this definition's structure. */
  ExchangeStructure newInstance()
  {
    try
    {
      java.lang.reflect.Constructor constructor = getClass().getDeclaredConstructor();
      constructor.setAccessible(true);
      return (ExchangeStructure)constructor.newInstance();
    }
    catch (Exception ex)
    {
      throw new IllegalStateException("Can not build an instance of " + getClass().getName(), ex);
    }
  }

  List instances()
  {
    return instances;
  }

  ExchangeStructure parent()
  {
    return parent;
  }
}
