/*
 * Stand-in for oracle.sql.ArrayDescriptor of Oracle's JDBC driver: names the collection type
 * (CREATE TYPE .. AS TABLE OF ..) of an ARRAY. H2 has no named collection types, so only the
 * name is kept.
 */
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class ArrayDescriptor
{
    private final String name;

    public ArrayDescriptor(String name, Connection connection)
    {
        this.name = name;
    }

    public static ArrayDescriptor createDescriptor(String name, Connection connection) throws SQLException
    {
        return new ArrayDescriptor(name, connection);
    }

    public String getName()
    {
        return name;
    }
}
