package isf.domain.gcqs;

import static org.junit.Assert.assertEquals;

import isf.util.NotEnoughArgumentsException;

import org.junit.Test;

public class PatternTemplateSQLTest
{
  @Test
  public void fillsPlaceholdersAndExpandsArrays() throws Exception
  {
    PatternTemplateSQL pt = new PatternTemplateSQL(
      "SELECT 'a?' FROM T WHERE NAME = ? AND ID IN ( ? ) AND COD IN (?) AND F >= ?");
    pt.setArgument(0, "O'Brien", 0);
    pt.setArgumentArray(1, new String[] {"1", "2"}, 1);
    pt.setArgumentArray(2, new String[] {"x", "y"}, java.sql.Types.NULL);
    pt.setArgument(3, "TO_DATE(?, 'YYYY')", java.sql.Types.CHAR);
    assertEquals("SELECT 'a?' FROM T WHERE NAME = 'O''Brien' AND ID IN ( 1, 2 ) AND COD IN ('x', 'y')"
                 + " AND F >= TO_DATE(?, 'YYYY')", pt.getCompleteForm());
  }

  @Test(expected = NotEnoughArgumentsException.class)
  public void missingArgumentIsRefused() throws Exception
  {
    PatternTemplateSQL pt = new PatternTemplateSQL("SELECT * FROM T WHERE A = ? AND B = ?");
    pt.setArgument(0, "1", 1);
    pt.getCompleteForm();
  }
}
