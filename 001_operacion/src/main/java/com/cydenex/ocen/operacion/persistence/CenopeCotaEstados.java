/*
 * Maps one row of table CENOPE_COTA_ESTADOS to an object with five columns, and records for each
 * column whether it is null and whether it has been modified, as bits in two bytes. Setters set a
 * column's modified bit and its null bit. insert and update build SQL from the modified columns
 * only, bind values in the same order, and clear the modified bits once the statement succeeds.
 * OPTIMIST_LOCK is an optimistic lock: insert writes 1, update writes the next value only where
 * the stored value still matches, and delete also matches on it. The static methods read, search,
 * count and aggregate rows, using caller-supplied WHERE and ORDER BY text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCotaEstados {

    /**
     * insertAll binds its parameters in exactly this column order, with OPTIMIST_LOCK last.
     */
    final static private String SQL_INSERT_ALL = "INSERT INTO CENOPE_COTA_ESTADOS(ID_COTA_ESTADOS,COD_USUARIO_ACT,FEC_HOR_ACT,DES_ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
    /**
     * The row is deleted only if both the key and the lock value held by this object match the
     * stored row.
     */
    final static private String SQL_DELETE = "DELETE FROM CENOPE_COTA_ESTADOS WHERE ID_COTA_ESTADOS=? AND OPTIMIST_LOCK=?";
    final static private String SQL_READ = "SELECT * FROM CENOPE_COTA_ESTADOS WHERE ID_COTA_ESTADOS=?";

    /**
     * The primitive fields hold 0 when their column is null, so the null bits are the only way to
     * tell a stored 0 from NULL.
     */
    private long idCotaEstados;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private String desEstado;

    /**
     * One null bit per column: 1 idCotaEstados, 2 codUsuarioAct, 4 fecHorAct, 8 optimistLock, 16
     * desEstado. Starting at 0xff makes a new object report every column as null.
     */
    private byte __flagsNul = (byte)0xff;
    /**
     * Modified bits use the same column positions. Starting at 0 means a new object has nothing to
     * write until a setter runs.
     */
    private byte __flagsMod = (byte)0x00;

    public long getIdCotaEstados() {
        return idCotaEstados;
    }

    public void setIdCotaEstados(long _idCotaEstados) {
        this.idCotaEstados = _idCotaEstados;
        // Setting the value marks the column for writing, and masking with 0xfe clears only the
        // null bit for column 1.
        this.__flagsMod |= 1L;
        this.__flagsNul &= (byte)0xfe;
    }

    public void setNullIdCotaEstados() {
        // insert and update check the null bit, not this 0, so they send SQL NULL.
        this.idCotaEstados = 0L;
        this.__flagsMod |= 1L;
        this.__flagsNul |= 1L;
    }

    /**
     * Adds up the column over the rows selected by _where, through sumByCriteria.
     */
    public static double sumIdCotaEstados(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COTA_ESTADOS");
    }

    public boolean isNullIdCotaEstados() {
        return ((this.__flagsNul & 1L)!=0);
    }

    public String getCodUsuarioAct() {
        // Returns "" both for Java null and for the text "null", so only isNullCodUsuarioAct tells
        // a real NULL apart from them.
        if (codUsuarioAct==null) return "";
        if (codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= 2L;
        // Passing null sets the null bit and has the same effect as setNullCodUsuarioAct. Any
        // other value clears the bit with mask 0xfd.
        this.__flagsNul = this.codUsuarioAct == null ? (byte)(this.__flagsNul | 2L) : (byte)(this.__flagsNul & 0xfd);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= 2L;
        this.__flagsNul |= 2L;
    }

    public boolean isNullCodUsuarioAct() {
        return ((this.__flagsNul & 2L)!=0);
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        // guarantees that time information is excluded
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= 4L;
        this.__flagsNul = this.fecHorAct == null ? (byte)(this.__flagsNul | 4L) : (byte)(this.__flagsNul & 0xfb);
    }

    /**
     * copy uses this setter, so a date that already carries a time part is not truncated again
     * when the object is copied.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // does not guarantee that time information is excluded
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 4L;
        this.__flagsNul = this.fecHorAct == null ? (byte)(this.__flagsNul | 4L) : (byte)(this.__flagsNul & 0xfb);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= 4L;
        this.__flagsNul |= 4L;
    }

    public boolean isNullFecHorAct() {
        return ((this.__flagsNul & 4L)!=0);
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= 8L;
        // Mask 0xf7 clears only bit 8, the lock column's null bit.
        this.__flagsNul &= (byte)0xf7;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.__flagsMod |= 8L;
        this.__flagsNul |= 8L;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return ((this.__flagsNul & 8L)!=0);
    }

    public String getDesEstado() {
        if (desEstado==null) return "";
        if (desEstado.equals("null")) return "";
        return desEstado;
    }

    public void setDesEstado(String _desEstado) {
        this.desEstado = _desEstado;
        this.__flagsMod |= 16L;
        this.__flagsNul = this.desEstado == null ? (byte)(this.__flagsNul | 16L) : (byte)(this.__flagsNul & 0xef);
    }

    public void setNullDesEstado() {
        this.desEstado = null;
        this.__flagsMod |= 16L;
        this.__flagsNul |= 16L;
    }

    public boolean isNullDesEstado() {
        return ((this.__flagsNul & 16L)!=0);
    }


    /**
     * Every branch goes through a setter, so the copy has all five modified bits set whatever the
     * source's flags were. Inserting or updating a copy therefore writes every column.
     */
    public CenopeCotaEstados copy() {
        CenopeCotaEstados newObj = new CenopeCotaEstados();
        if ((this.__flagsNul & 1L)!=0)
            newObj.setNullIdCotaEstados();
        else
            newObj.setIdCotaEstados(this.getIdCotaEstados());
        if ((this.__flagsNul & 2L)!=0)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if ((this.__flagsNul & 4L)!=0)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
        if ((this.__flagsNul & 8L)!=0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if ((this.__flagsNul & 16L)!=0)
            newObj.setNullDesEstado();
        else
            newObj.setDesEstado(this.getDesEstado());
        return newObj;
    }

    /**
     * Clears modified bits 1 to 16 one at a time. The three upper bits of the byte are left as
     * they are. This runs after a successful write and after loading a row.
     */
    protected void resetModifiedFlags() {
        this.__flagsMod &= (byte)0xfe;
        this.__flagsMod &= (byte)0xfd;
        this.__flagsMod &= (byte)0xfb;
        this.__flagsMod &= (byte)0xf7;
        this.__flagsMod &= (byte)0xef;
    }

    /**
     * Marks all five columns as modified. delete calls this so that inserting the same object
     * again writes every column.
     */
    protected void setModifiedFlags() {
        this.__flagsMod |= 1L;
        this.__flagsMod |= 2L;
        this.__flagsMod |= 4L;
        this.__flagsMod |= 8L;
        this.__flagsMod |= 16L;
    }

    /**
     * Builds the column and placeholder lists from the modified bits. With only id and DES_ESTADO
     * set, the columns are ' "ID_COTA_ESTADOS","DES_ESTADO","OPTIMIST_LOCK"' and the values are '
     * ?,?,?'. Returns true whenever no exception is thrown.
     */
    public boolean insert(Connection _connection)
        throws SQLException
    {

        StringBuffer strColumns = new StringBuffer(79);
        StringBuffer strValues = new StringBuffer(15);
        // A space goes before the first entry and a comma before each later one, so the lists need
        // no trimming afterwards.
        char cFirstTime = ' ';

        if ((this.__flagsMod & 1L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_COTA_ESTADOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & 2L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & 4L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((this.__flagsMod & 16L)!=0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always added, whatever its modified bit, because the insert always
        // stores 1 in it.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(43+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_COTA_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

        // Parameters must be bound in the same bit order used to build the column list. Skipping a
        // check or changing the order would shift every later index.
        if ((this.__flagsMod & 1L)!=0) {
            if ((this.__flagsNul & 1L)!=0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idCotaEstados);
            iIndex++;
        }

        if ((this.__flagsMod & 2L)!=0) {
            if ((this.__flagsNul & 2L)!=0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
        }

        if ((this.__flagsMod & 4L)!=0) {
            if ((this.__flagsNul & 4L)!=0)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            iIndex++;
        }

        if ((this.__flagsMod & 16L)!=0) {
            if ((this.__flagsNul & 16L)!=0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.desEstado);
            iIndex++;
        }

            ps.setLong(iIndex, 1L);

            // The object's lock becomes 1, matching the value bound just above. This happens
            // before executeUpdate, so the object holds 1 even if the statement then fails.
            this.setOptimistLock(1L);

        ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }

        // Reached only when executeUpdate did not throw, so after an exception the same columns
        // are still marked for writing.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column whatever the modified bits say, using only the null bits to choose
     * between setNull and a real value. The lock is always stored as 1.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

        if ((this.__flagsNul & 1L)!=0)
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
            ps.setLong(iIndex, this.idCotaEstados);
        iIndex++;

        if ((this.__flagsNul & 2L)!=0)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
            ps.setString(iIndex, this.codUsuarioAct);
        iIndex++;

        if ((this.__flagsNul & 4L)!=0)
            ps.setNull(iIndex, java.sql.Types.DATE);
        else
            ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        iIndex++;

        if ((this.__flagsNul & 16L)!=0)
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
            ps.setString(iIndex, this.desEstado);
        iIndex++;

            ps.setLong(iIndex, 1L);

            this.setOptimistLock(1L);

        ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Builds the SET list from the modified columns and always adds OPTIMIST_LOCK. The WHERE
     * clause matches both the key and the current lock. If only COD_USUARIO_ACT is modified, the
     * SQL is 'UPDATE CENOPE_COTA_ESTADOS SET  COD_USUARIO_ACT=?,OPTIMIST_LOCK=? WHERE
     * ID_COTA_ESTADOS=? AND OPTIMIST_LOCK=?'.
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {

        StringBuffer strSet = new StringBuffer(89);
        char cFirstTime = ' ';
        // Only the four data columns set this, so an object whose only change is the lock column
        // runs no statement and still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if ((this.__flagsMod & 1L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("ID_COTA_ESTADOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 2L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 4L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 16L)!=0) {
            strSet.append(cFirstTime);
            strSet.append("DES_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When no data column is modified, nothing is sent and the flags and lock are left
        // unchanged.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(75+strSet.length());
            strSentence.append("UPDATE CENOPE_COTA_ESTADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_COTA_ESTADOS=? AND OPTIMIST_LOCK=?");


            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

        // Parameters are bound in the same bit order as the SET list, followed by the new lock,
        // the key and the old lock.
        if ((this.__flagsMod & 1L)!=0) {
            if ((this.__flagsNul & 1L)!=0)
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                psUpdate.setLong(iIndex, this.idCotaEstados);
            iIndex++;
        }

        if ((this.__flagsMod & 2L)!=0) {
            if ((this.__flagsNul & 2L)!=0)
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                psUpdate.setString(iIndex, this.codUsuarioAct);
            iIndex++;
        }

        if ((this.__flagsMod & 4L)!=0) {
            if ((this.__flagsNul & 4L)!=0)
                psUpdate.setNull(iIndex, java.sql.Types.DATE);
            else
                psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            iIndex++;
        }

        if ((this.__flagsMod & 16L)!=0) {
            if ((this.__flagsNul & 16L)!=0)
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                psUpdate.setString(iIndex, this.desEstado);
            iIndex++;
        }
            // compute new optimist lock
            if (this.optimistLock<99)
                lNextOptimistLock = this.optimistLock + 1;
            else lNextOptimistLock = 1;

            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, this.idCotaEstados);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);

            // Zero rows means no row has this key with this lock value, for example because
            // another writer has already advanced the lock or deleted the row.
            if (psUpdate.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_ESTADOS");
            }
            finally {
                if (psUpdate != null)
                    psUpdate.close();
            }

            // The new lock value is kept only after the row has been updated, so the next update
            // matches the stored value.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the row only if its lock still matches. When no row matches, it throws
     * GcgcCorruptedRegisterException instead of returning false.
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idCotaEstados);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COTA_ESTADOS");
        }
        finally {
            if (ps != null)
                ps.close();
        }

        // Reached only after a row was deleted.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a new object filled from the first matching row, or null when no row has the key.
     */
    public static CenopeCotaEstados read(Connection _connection, long _idCotaEstados)
        throws SQLException
    {
        CenopeCotaEstados refCenopeCotaEstados;

        refCenopeCotaEstados = new CenopeCotaEstados();

        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idCotaEstados);
        iIndex++;

        rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeCotaEstados.loadResultSet(rs);
        }
        else
            refCenopeCotaEstados = null;

        // Under JDBC, closing the statement also closes its result set.
        ps.close();

        return refCenopeCotaEstados;
    }

    /**
     * Copies the current row of _rs into the fields, reading each column by name. wasNull() is
     * called straight after each read to set or clear that column's null bit. The fields are set
     * directly, so the modified bits are then cleared, leaving the object matching the stored row.
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException
    {
        this.idCotaEstados = _rs.getLong("ID_COTA_ESTADOS");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 1L) : (byte)(this.__flagsNul & 0xfe);
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 2L) : (byte)(this.__flagsNul & 0xfd);
        // getDate is called a second time to build the copy, and the wasNull() check below refers
        // to that later read.
        if (_rs.getDate("FEC_HOR_ACT")!=null)
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 4L) : (byte)(this.__flagsNul & 0xfb);
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 8L) : (byte)(this.__flagsNul & 0xf7);
        this.desEstado = _rs.getString("DES_ESTADO");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | 16L) : (byte)(this.__flagsNul & 0xef);

        resetModifiedFlags();
    }

    /**
     * _where and _sort are appended to the SQL as they are given, and each is skipped when null or
     * blank. Every row is loaded into a Vector, which is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COTA_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort  + " ";
        Statement ls_stmt = _connection.createStatement();
        ResultSet ls_rs = ls_stmt.executeQuery(query);

        CenopeCotaEstados myCenopeCotaEstados;
        Vector myCenopeCotaEstadoses = new Vector();

        while (ls_rs.next()) {
            myCenopeCotaEstados = new CenopeCotaEstados();
            myCenopeCotaEstados.loadResultSet(ls_rs);
            myCenopeCotaEstadoses.addElement(myCenopeCotaEstados);
        }

        ls_rs.close();
        ls_stmt.close();
        return myCenopeCotaEstadoses;
    }

    /**
     * The statement and result set stay open inside the returned iterator. The caller must call
     * close() on it to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COTA_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        if ((_sort != null) && (_sort.trim().length() > 0))
            query += " ORDER BY " + _sort  + " ";
        Statement ls_stmt = _connection.createStatement();
        ResultSet ls_rs = ls_stmt.executeQuery(query);

        ISQLIterator itCenopeCotaEstadoses = new SQLIterator(ls_rs);
        return itCenopeCotaEstadoses;
    }

    /**
     * COUNT(*) always returns one row, so next() is not checked here.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COTA_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        Statement ls_stmt = _connection.createStatement();
        ResultSet ls_rs = ls_stmt.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        ls_stmt.close();
        return ll_recordCount;
    }

    /**
     * Returns the SQL SUM as a double. JDBC getDouble gives 0 when the sum is NULL, as it is when
     * no rows match.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY " + "FROM CENOPE_COTA_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        Statement ls_stmt = _connection.createStatement();
        ResultSet ls_rs = ls_stmt.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        ls_stmt.close();
        return ld_sumatory;
    }

    /**
     * _function and _columnName are placed straight into the SQL. A BigDecimal result becomes a
     * Double and a Timestamp becomes a java.sql.Date. Any other type is returned as it is, and
     * null is returned when no row comes back or the result is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION " + "FROM CENOPE_COTA_ESTADOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE " + _where + " ";
        Statement ls_stmt = _connection.createStatement();
        ResultSet ls_rs = ls_stmt.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next() == true)
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        ls_stmt.close();
        return obj_result;
    }

    /**
     * Returns MAX of the named column over the rows selected by _where.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns MIN of the named column over the rows selected by _where.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Reads one row ahead: ne records whether the cursor is on a row that has not yet been
     * returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            rs = _rs;
            // Moving to the first row here lets hasNext answer without touching the cursor.
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }

        public Object next()
            throws SQLException
        {
            if (hasNext()) {
                CenopeCotaEstados myCenopeCotaEstados = new CenopeCotaEstados();
                myCenopeCotaEstados.loadResultSet(rs);
                // The cursor moves on only after the current row is loaded, so ne then tells
                // whether a next row exists.
                ne = rs.next();
                return myCenopeCotaEstados;
            }
            else
                throw new NoSuchElementException();
        }

        @Override
        public void close()
            throws SQLException
        {
            // The statement is fetched before the result set is closed, because it can no longer
            // be obtained from a closed result set.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /*
     * This method is use for generate a new ID
     */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of sequence CENOPE_SEQ_COTA_ESTADOS from the default generator,
        // passing this class's name and the caller's connection. The setter marks the key as
        // modified and not null.
        this.setIdCotaEstados(SequenceGeneratorManager.getInstance().
                getDefaultGenerator().getSequence(
                "CENOPE_SEQ_COTA_ESTADOS",
                this.getClass().getName(), _connection));
    }

    /*
     * This method is overload version from newId
     * This method get other connection (not from caller)
     */
    public void newId() throws SQLException  {
        // Borrows a connection from the pool and returns it in finally, even when the sequence
        // call throws.
        Pool refPool;
        Connection conn = null;
        refPool = Pool.getInstance();
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }

    }

}
