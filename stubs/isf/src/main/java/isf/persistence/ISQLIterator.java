/*
 * Stand-in for isf.persistence.ISQLIterator of the isf framework: the iterator over the rows of a
 * persistence class's searchIterator (one object per row).
 */
package isf.persistence;

import java.sql.SQLException;

public interface ISQLIterator
{
  boolean hasNext() throws SQLException;

  Object next() throws SQLException;

  void close() throws SQLException;
}
