/*
 * Stand-in for isf.db.ISequenceGenerator of the isf framework: gives the next value of a named
 * database sequence on the connection given; owner says who asks (the caller's class name).
 */
package isf.db;

import java.sql.Connection;
import java.sql.SQLException;

public interface ISequenceGenerator
{
  long getSequence(String name, Connection conn) throws SQLException;

  long getSequence(String name, String owner, Connection conn) throws SQLException;
}
