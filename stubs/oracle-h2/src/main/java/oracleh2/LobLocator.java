/*
 * Part of the stand-in for the Oracle server (see Driver). Oracle hands out a LOB as a locator:
 * writing into the LOB of a row selected FOR UPDATE writes into the row. H2 hands out values, so
 * the result sets of a SELECT .. FROM table .. FOR UPDATE carry each row's _ROWID_, and a LOB read
 * from them keeps its table, column and row here, and writes back through an UPDATE.
 */
package oracleh2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class LobLocator
{
    private final Connection connection;
    private final String table;
    private final String column;
    private final long rowId;

    LobLocator(Connection connection, String table, String column, long rowId)
    {
        this.connection = connection;
        this.table = table;
        this.column = column;
        this.rowId = rowId;
    }

    /** Stores value (byte[] or String) as the row's LOB. */
    public void write(Object value) throws SQLException
    {
        PreparedStatement ps = connection.prepareStatement("UPDATE " + table + " SET " + column + " = ? WHERE _ROWID_ = ?");
        try {
            ps.setObject(1, value);
            ps.setLong(2, rowId);
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
}
