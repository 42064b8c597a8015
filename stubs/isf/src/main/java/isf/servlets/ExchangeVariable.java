// Stand-in for the isf framework (isf.servlets), written from its callers.
package isf.servlets;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple field of an ExchangeStructure: its element name, a description, whether it is
 * mandatory, and the values it holds (one per element of that name; most fields hold one).
 * Each typed subclass reads its values from the element text and writes them back in the same
 * form; an empty element is no value, except for ExchangeVariable_String, where it is "".
 */
public abstract class ExchangeVariable implements ExchangeFieldDefinition
{
  private final String name;
  private final String description;
  private final boolean mandatory;
  private final List values = new ArrayList();

  public ExchangeVariable(String strName, String strDescription)
  {
    this(strName, strDescription, false);
  }

  public ExchangeVariable(String strName, String strDescription, boolean bMandatory)
  {
    this.name = strName;
    this.description = strDescription;
    this.mandatory = bMandatory;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  public boolean isMandatory()
  {
    return mandatory;
  }

  public int getValueCount()
  {
    return values.size();
  }

  public Object getValueObj(int n) throws InvalidRequest
  {
    if (n < 0 || n >= values.size())
    {
      throw new InvalidRequest("Field '" + name + "' has no value at position " + n);
    }
    return values.get(n);
  }

  /** The first value, or null when the field has none. */
  Object firstValue()
  {
    return values.isEmpty() ? null : values.get(0);
  }

  /** Replaces the values by this one (none when null), converted to the field's type. */
  void setValue(Object value) throws InvalidResult
  {
    Object converted = (value == null) ? null : convert(value);
    values.clear();
    if (converted != null)
    {
      values.add(converted);
    }
  }

  /** Adds a value, converted to the field's type. */
  void addValue(Object value) throws InvalidResult
  {
    values.add(convert(value));
  }

  void removeValue(int n) throws InvalidResult
  {
    if (n < 0 || n >= values.size())
    {
      throw new InvalidResult("Field '" + name + "' has no value at position " + n);
    }
    values.remove(n);
  }

  /** Adds a value read from the text of an element. */
  void addText(String text) throws InvalidValueFormatException
  {
    if (text.length() == 0 && !(this instanceof ExchangeVariable_String))
    {
      return;
    }
    try
    {
      values.add(parse(text));
    }
    catch (RuntimeException ex)
    {
      throw new InvalidValueFormatException("Invalid value format for field '" + name + "': " + text);
    }
  }

  List values()
  {
    return values;
  }

  /** Reads a value from its text; a text not in the field's form fails. */
  protected abstract Object parse(String text) throws InvalidValueFormatException;

  /** Writes a value as text, in the form parse reads. */
  protected String format(Object value)
  {
    return value.toString();
  }

  /** The value as the field's type; a value of another type is refused. */
  protected abstract Object convert(Object value) throws InvalidResult;

  protected InvalidResult wrongType(Object value)
  {
    return new InvalidResult("Field '" + name + "' can not hold a " + value.getClass().getName());
  }
}
