package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that represent the table "CENOPE_TEN_SEG_TR_PARQUE" in the database.
 */
public class CenopeTenSegTrParque {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_TR_PARQUE(ID_PARQUE,B2,ID_SUBESTACION,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_TR_PARQUE WHERE ID_PARQUE=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_TR_PARQUE WHERE ID_PARQUE=?";

    private long idParque;
    private boolean idParqueNull = true;
    private boolean idParqueModified = false;

    private String b2;
    private boolean b2Null = true;
    private boolean b2Modified = false;

    private long idSubestacion;
    private boolean idSubestacionNull = true;
    private boolean idSubestacionModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Gets the <code>idParque</code> column value.
     * @return Returns the <code>idParque</code> column value.
     */
    public long getIdParque()  {
        return idParque;
    }
    /**
     * Sets the <code>idParque</code> column value.
     * @param _idParque The <code>idParque</code> column value to set.
     */
    public void setIdParque(long _idParque) {
        idParque = _idParque;
        idParqueModified = true;
        idParqueNull = false;
    }
    /**
     * Sets the null value for the column <code>idParque</code>.
     */
    public void setNullIdParque() {
        idParque = 0;
        idParqueModified = true;
        idParqueNull = true;
    }
    /**
     * Sums the <code>idParque</code> column.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @return the <code>idParque</code> column sum.
     * @throws SQLException If something fails
     */
    public static double sumIdParque(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PARQUE");
    }
    /**
     * Checks if the <code>idParque</code> column value is null.
     * @return true if the <code>idParque</code> column value is null, otherwise false.
     */
    public boolean isNullIdParque() {
        return idParqueNull;
    }

    /**
     * Gets the <code>b2</code> column value.
     * @return Returns the <code>b2</code> column value.
     */
    public String getB2()  {
        if (b2 == null) { return ""; }
        if (b2.equals("null")) { return ""; }
        return b2;
    }
    /**
     * Sets the <code>b2</code> column value.
     * @param _b2 The <code>b2</code> column value to set.
     */
    public void setB2(String _b2) {
        b2 = _b2;
        b2Modified = true;
        b2Null = b2 == null;
    }
    /**
     * Sets the null value for the column <code>b2</code>.
     */
    public void setNullB2() {
        b2 = null;
        b2Modified = true;
        b2Null = true;
    }
    /**
     * Checks if the <code>b2</code> column value is null.
     * @return true if the <code>b2</code> column value is null, otherwise false.
     */
    public boolean isNullB2() {
        return b2Null;
    }

    /**
     * Gets the <code>idSubestacion</code> column value.
     * @return Returns the <code>idSubestacion</code> column value.
     */
    public long getIdSubestacion()  {
        return idSubestacion;
    }
    /**
     * Sets the <code>idSubestacion</code> column value.
     * @param _idSubestacion The <code>idSubestacion</code> column value to set.
     */
    public void setIdSubestacion(long _idSubestacion) {
        idSubestacion = _idSubestacion;
        idSubestacionModified = true;
        idSubestacionNull = false;
    }
    /**
     * Sets the null value for the column <code>idSubestacion</code>.
     */
    public void setNullIdSubestacion() {
        idSubestacion = 0;
        idSubestacionModified = true;
        idSubestacionNull = true;
    }
    /**
     * Sums the <code>idSubestacion</code> column.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @return the <code>idSubestacion</code> column sum.
     * @throws SQLException If something fails
     */
    public static double sumIdSubestacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SUBESTACION");
    }
    /**
     * Checks if the <code>idSubestacion</code> column value is null.
     * @return true if the <code>idSubestacion</code> column value is null, otherwise false.
     */
    public boolean isNullIdSubestacion() {
        return idSubestacionNull;
    }

    /**
     * Gets the <code>codUsuarioAct</code> column value.
     * @return Returns the <code>codUsuarioAct</code> column value.
     */
    public String getCodUsuarioAct()  {
        if (codUsuarioAct == null) { return ""; }
        if (codUsuarioAct.equals("null")) { return ""; }
        return codUsuarioAct;
    }
    /**
     * Sets the <code>codUsuarioAct</code> column value.
     * @param _codUsuarioAct The <code>codUsuarioAct</code> column value to set.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
    }
    /**
     * Sets the null value for the column <code>codUsuarioAct</code>.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    /**
     * Checks if the <code>codUsuarioAct</code> column value is null.
     * @return true if the <code>codUsuarioAct</code> column value is null, otherwise false.
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Gets the <code>fecHorAct</code> column value.
     * @return Returns the <code>fecHorAct</code> column value.
     */
    public Date getFecHorAct()  {
        return fecHorAct;
    }
    /**
     * Sets the <code>fecHorAct</code> column value.
     * @param _fecHorAct The <code>fecHorAct</code> column value to set.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }
    /**
     * Sets the <code>extended fecHorAct</code> column value.
     * <b>Note : </b>this function sets the complete DATE content (date and time). Use setFecHorAct to only set the date and ignore time of the DATE.
     * @param _fecHorAct The <code>fecHorAct</code> column value to set.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }
    /**
     * Sets the null value for the column <code>fecHorAct</code>.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    /**
     * Checks if the <code>fecHorAct</code> column value is null.
     * @return true if the <code>fecHorAct</code> column value is null, otherwise false.
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Gets the <code>optimistLock</code> column value.
     * @return Returns the <code>optimistLock</code> column value.
     */
    public long getOptimistLock()  {
        return optimistLock;
    }
    /**
     * Sets the <code>optimistLock</code> column value.
     * @param _optimistLock The <code>optimistLock</code> column value to set.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    /**
     * Sets the null value for the column <code>optimistLock</code>.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    /**
     * Sums the <code>optimistLock</code> column.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @return the <code>optimistLock</code> column sum.
     * @throws SQLException If something fails
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    /**
     * Checks if the <code>optimistLock</code> column value is null.
     * @return true if the <code>optimistLock</code> column value is null, otherwise false.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Creates a copy of this instance.
     * @return a copy of this instance.
     */
    public CenopeTenSegTrParque copy() {
        CenopeTenSegTrParque newObj = new CenopeTenSegTrParque();
        if (idParqueNull) { newObj.setNullIdParque(); } else { newObj.setIdParque(getIdParque()); }
        if (b2Null) { newObj.setNullB2(); } else { newObj.setB2(getB2()); }
        if (idSubestacionNull) { newObj.setNullIdSubestacion(); } else { newObj.setIdSubestacion(getIdSubestacion()); }
        if (codUsuarioActNull) { newObj.setNullCodUsuarioAct(); } else { newObj.setCodUsuarioAct(getCodUsuarioAct()); }
        if (fecHorActNull) { newObj.setNullFecHorAct(); } else { newObj.setFecHorActExtended(getFecHorAct()); }
        if (optimistLockNull) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(getOptimistLock()); }
        return newObj;
    }

    /**
     * Sets all the modificationRecord flags to false.
     */
    protected void resetModifiedFlags() {
        idParqueModified = false;
        b2Modified = false;
        idSubestacionModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Sets all the modificationRecord flags to true.
     */
    protected void setModifiedFlags() {
        idParqueModified = true;
        b2Modified = true;
        idSubestacionModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Inserts the current object as a new record to the database.
     * Be aware that this function does not check database constraints, so if you don't meet them the insertion could fail.
     *
     * @param _connection The connection object used to execute the query.
     * @return Always true, if the record was not inserted a SQLException is thrown.
     * @throws SQLException If something fails
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(82);
        StringBuffer strValues = new StringBuffer(18);
        char cFirstTime = ' ';

        if (idParqueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PARQUE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (b2Modified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("B2");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idSubestacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SUBESTACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_TEN_SEG_TR_PARQUE(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idParqueModified) {
                if (idParqueNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idParque);
                }
                iIndex++;
            }
            if (b2Modified) {
                if (b2Null) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, b2);
                }
                iIndex++;
            }
            if (idSubestacionModified) {
                if (idSubestacionNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSubestacion);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }
    /**
     * Inserts all the attributes of a new record in a single command.
     * The inserted attributes are like if the object is completely new (OPTIMIST_LOCK = 1)
     * @param _connection The connection object used to execute the query.
     * @return Always true, if the record was not inserted a SQLException is thrown.
     * @throws SQLException If something fails
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idParqueNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idParque);
            }
            iIndex++;

            if (b2Null) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, b2);
            }
            iIndex++;

            if (idSubestacionNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSubestacion);
            }
            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;

            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }
    /**
     * Updates the database with the modified values in this instance.
     * Be aware that this function does not check database constraints, so if you don't meet them the update could fail.
     *
     * @param _connection The connection object used to execute the query.
     * @return Always true, if the record was not updated a GcgcCorruptedRegisterException or SQLException is thrown.
     * @throws SQLException If something fails
     * @throws GcgcCorruptedRegisterException If the registry is no longer available or current registry has been modificated previously.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(94);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idParqueModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PARQUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (b2Modified) {
            strSet.append(cFirstTime);
            strSet.append("B2");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSubestacionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SUBESTACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(74 + strSet.length());
            strSentence.append("UPDATE CENOPE_TEN_SEG_TR_PARQUE SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PARQUE=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idParqueModified) {
                    if (idParqueNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idParque);
                    }
                    iIndex++;
                }
                if (b2Modified) {
                    if (b2Null) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, b2);
                    }
                    iIndex++;
                }
                if (idSubestacionModified) {
                    if (idSubestacionNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSubestacion);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                
                // Increment the last used value by one, before use the property
                // that represents the optimist lock in the where clause and before
                // update the value of the optimist lock in the database
                // The optimist lock will use any value within 1-99.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idParque);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_PARQUE");
                }

            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /**
     * Deletes this record form the database.
     *
     * @param _connection The connection object used to execute the query.
     * @return Always true, if the record was not deleted a GcgcCorruptedRegisterException or SQLException is thrown.
     * @throws SQLException If something fails
     * @throws GcgcCorruptedRegisterException If the registry is no longer available or current registry has been modificated previously.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idParque);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_PARQUE");
            }
        } finally {
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Fetches a CenopeTenSegTrParque from the database.
     * @param _connection The connection object used to execute the query.
     * @param _idParque The primary key to fetch the object.
     * @return A new instance of CenopeTenSegTrParque with the information from the database, null if it does not exists.
     * @throws SQLException If something fails
     */
    public static CenopeTenSegTrParque read(Connection _connection, long _idParque) throws SQLException {
        CenopeTenSegTrParque refCenopeTenSegTrParque = new CenopeTenSegTrParque();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idParque);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeTenSegTrParque.loadResultSet(rs);
        } else {
            refCenopeTenSegTrParque = null;
        }
        ps.close();

        return refCenopeTenSegTrParque;
    }
    /**
     * Load the information using the provided ResultSet.
     * @param _rs The ResultSet to use for retrieving information from.
     * @throws SQLException if the column to be loaded does not exists.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idParque = _rs.getLong("ID_PARQUE");
        idParqueNull = _rs.wasNull();
        b2 = _rs.getString("B2");
        b2Null = _rs.wasNull();
        idSubestacion = _rs.getLong("ID_SUBESTACION");
        idSubestacionNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        resetModifiedFlags();
    }
    /**
     * Search for CenopeTenSegTrParque on the database.
     * @param _connection The connection object used to execute the query.
     * @param _where the Where condition used to execute the query.
     * @param _sort the Order By condition used to execute the query.
     * @return a non-null vector with the CenopeTenSegTrParque found.
     * @throws SQLException If something fails
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_TEN_SEG_TR_PARQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeTenSegTrParquees = new Vector();
        while(ls_rs.next()) {
            CenopeTenSegTrParque myCenopeTenSegTrParque = new CenopeTenSegTrParque();
            myCenopeTenSegTrParque.loadResultSet(ls_rs);
            myCenopeTenSegTrParquees.addElement(myCenopeTenSegTrParque);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeTenSegTrParquees;
    }
    /**
     * Search for CenopeTenSegTrParque on the database using a custom iterator.
     * @param _connection The connection object used to execute the query.
     * @param _where the Where condition used to execute the query.
     * @param _sort the Order By condition used to execute the query.
     * @return An instance of ISQLIterator to iterate the set of CenopeTenSegTrParque.
     * @throws SQLException If something fails
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_TEN_SEG_TR_PARQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeTenSegTrParquees = new SQLIterator(ls_rs);
        return itCenopeTenSegTrParquees;
    }
    /**
     * Counts de number of records of CenopeTenSegTrParque with a specific criteria.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @return The number of records of CenopeTenSegTrParque satisfaction the criteria.
     * @throws SQLException if something fails
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_PARQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    /**
     * Sums a specific numeric column with a specific criteria.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @param _columnName The name of the numeric column to sum.
     * @return The summation of the column in the table.
     * @throws SQLException if something fails
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR_PARQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    /**
     * Gets a specific function from a column with a specific criteria.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @param _columnName The name of the column.
     * @param _function The aggregation function to execute on a column (MAX, MIN, COUNT, etc).
     * @return The function result from a column in the table.
     * @throws SQLException if something fails
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR_PARQUE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    /**
     * Gets the maximum value of a specific column with a specific criteria.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @param _columnName The name of the column to get the max value.
     * @return The function result from a column in the table.
     * @throws SQLException if something fails
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    /**
     * Gets the minimum value of a specific column with a specific criteria.
     * @param _connection The connection object used to execute the query.
     * @param _where The filter criteria where clause.
     * @param _columnName The name of the column to get the min value.
     * @return The function result from a column in the table.
     * @throws SQLException if something fails
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates a new ID for this instance using the value from the database.
     * @param _connection The connection object used to execute the query.
     * @throws SQLException If something fails
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_PARQUE.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdParque(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null)
                st.close();
        }
    }
    /**
     * Generates a new ID for this instance using the value from the database.
     * @throws SQLException If something fails
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }
    /**
     * This class is used to iterate efficiently the set of CenopeTenSegTrParque
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeTenSegTrParque myCenopeTenSegTrParque = new CenopeTenSegTrParque();
                myCenopeTenSegTrParque.loadResultSet(rs);
                ne = rs.next();
                return myCenopeTenSegTrParque;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
