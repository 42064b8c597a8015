/*
 * Stand-in for isf.db.IExtendedSequenceGenerator of the isf framework: the type of the default
 * generator (SequenceGeneratorManager) and of the generators in 006_sequence.
 */
package isf.db;

import java.sql.Connection;
import java.sql.SQLException;

public interface IExtendedSequenceGenerator extends ISequenceGenerator
{
  long getSequence(String name, String owner, Connection conn) throws SQLException;
}
