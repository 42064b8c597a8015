/*
 * Stand-in for oracle.sql.ARRAY of Oracle's JDBC driver: a collection value, passed to H2 as an
 * ARRAY. getArray gives the elements in an array of their own class (String[] for strings), as
 * Oracle's driver does for a collection of VARCHAR2.
 */
package oracle.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;

/**
 * Only getArray() of the element readers works here; getBaseType and the other forms throw, while
 * Oracle's driver supports them.
 */
public class ARRAY implements Array
{
    private final ArrayDescriptor descriptor;
    private final Object[] elements;

    public ARRAY(ArrayDescriptor descriptor, Connection connection, Object elements) throws SQLException
    {
        this.descriptor = descriptor;
        this.elements = (Object[]) elements;
    }

    public String getBaseTypeName() throws SQLException
    {
        return descriptor.getName();
    }

    public Object getArray() throws SQLException
    {
        if (elements == null) {
            return null;
        }
        // Array class follows the elements' own classes (mixed ones give Object[]), not the SQL
        // element type as in Oracle's driver.
        Class<?> type = null;
        for (Object e : elements) {
            if (e != null) {
                type = type == null || type == e.getClass() ? e.getClass() : Object.class;
            }
        }
        Object[] typed = (Object[]) java.lang.reflect.Array.newInstance(type == null ? Object.class : type, elements.length);
        System.arraycopy(elements, 0, typed, 0, elements.length);
        return typed;
    }

    public int getBaseType() throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Object getArray(Map<String, Class<?>> map) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Object getArray(long index, int count) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public Object getArray(long index, int count, Map<String, Class<?>> map) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet() throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(long index, int count) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public void free() throws SQLException
    {
    }
}
