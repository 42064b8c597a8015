/*
 * Stand-in for isf.domain.gcqs.PatternTemplateSQL of the isf framework: a SQL template whose
 * '?' placeholders (outside quoted literals) are numbered 0, 1, ... in text order and filled with
 * setArgument / setArgumentArray; getCompleteForm gives the SQL with every value written in.
 * The type of a value says how it is written: 0 (java.sql.Types.NULL) as a quoted SQL string
 * literal ('O''Brien'), any other type (1, java.sql.Types.CHAR) as is, for numbers and SQL
 * expressions such as TO_DATE(...). An array argument is written as the comma separated list an
 * IN ( ? ) needs. A null value is written as NULL.
 */
package isf.domain.gcqs;

import isf.util.NotEnoughArgumentsException;

import java.util.ArrayList;
import java.util.List;

public class PatternTemplateSQL
{
  /** Tipo de argumento que se escribe como literal de cadena entre comillas */
  public static final int STRING = 0;

  /** Trozos de texto de la plantilla entre marcadores: uno mas que marcadores */
  private final List<String> parts = new ArrayList<String>();

  private final String[] values;

  public PatternTemplateSQL(String template)
  {
    boolean quoted = false;
    int start = 0;
    for (int i = 0; i < template.length(); i++)
    {
      char c = template.charAt(i);
      if (c == '\'')
        quoted = !quoted;
      else if (c == '?' && !quoted)
      {
        parts.add(template.substring(start, i));
        start = i + 1;
      }
    }
    parts.add(template.substring(start));
    values = new String[parts.size() - 1];
  }

  public void setArgument(int index, String value, int type)
  {
    values[index] = format(value, type);
  }

  public void setArgumentArray(int index, String[] value, int type)
  {
    StringBuilder list = new StringBuilder();
    for (int i = 0; i < value.length; i++)
    {
      if (i > 0) list.append(", ");
      list.append(format(value[i], type));
    }
    values[index] = list.toString();
  }

  public String getCompleteForm() throws NotEnoughArgumentsException
  {
    StringBuilder sql = new StringBuilder(parts.get(0));
    for (int i = 0; i < values.length; i++)
    {
      if (values[i] == null)
        throw new NotEnoughArgumentsException("No value for argument " + i + " of " + values.length);
      sql.append(values[i]).append(parts.get(i + 1));
    }
    return sql.toString();
  }

  private static String format(String value, int type)
  {
    if (value == null) return "NULL";
    if (type == STRING) return "'" + value.replace("'", "''") + "'";
    return value;
  }
}
