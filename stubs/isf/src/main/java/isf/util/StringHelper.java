/*
 * Stand-in for isf.util.StringHelper of the isf framework: small text helpers.
 */
package isf.util;

public class StringHelper
{
  private StringHelper()
  {
  }

  /** Sustituye todas las apariciones literales de search por replacement. */
  public static String replaceString(String text, String search, String replacement)
  {
    if (text == null || search == null || search.length() == 0) return text;
    StringBuffer buffer = new StringBuffer(text.length());
    int from = 0;
    int index;
    while ((index = text.indexOf(search, from)) >= 0)
    {
      buffer.append(text, from, index).append(replacement);
      from = index + search.length();
    }
    return buffer.append(text.substring(from)).toString();
  }

  /** Rellena text por la izquierda con pad hasta length caracteres. */
  public static String padLeft(String text, int length, char pad)
  {
    StringBuffer buffer = new StringBuffer(length);
    for (int i = text.length(); i < length; i++)
      buffer.append(pad);
    return buffer.append(text).toString();
  }

  /** true si text es nulo o solo tiene blancos. */
  public static boolean isEmptyWithoutBlanks(String text)
  {
    return text == null || text.trim().length() == 0;
  }
}
