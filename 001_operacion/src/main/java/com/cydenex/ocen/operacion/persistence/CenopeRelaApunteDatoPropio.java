/*
 * Maps one row of table CENOPE_RELA_APUNTE_DATO_PROPIO, keyed by ID_RELA_DATOS_PROPIOS plus
 * ID_RELA_APUNTES, onto an object whose six columns each keep a value, a null flag and a modified
 * flag. Setters mark a column modified; insert and update build their SQL from only the modified
 * columns and then clear the flags, and loadResultSet fills the object from a row and clears them
 * too. OPTIMIST_LOCK acts as a version counter: inserts store 1, while update and delete match the
 * held value and throw GcgcCorruptedRegisterException when no row matches. Static helpers run
 * SELECT, COUNT, SUM, MAX and MIN with caller-supplied WHERE and ORDER BY text, and newId draws
 * the first key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each instance holds at most one row; the object itself is the state that insert, update and
 * delete read, so the order of setter calls does not matter, only which columns have been touched
 * since the last write or load.
 */
public class CenopeRelaApunteDatoPropio {

    // Sentences
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_APUNTE_DATO_PROPIO(" + "ID_RELA_DATOS_PROPIOS," + "ID_RELA_APUNTES," + "COD_USUARIO_ACT," + "FEC_HOR_ACT," + "DES_VALOR," + "OPTIMIST_LOCK)"
            + " VALUES(?,?,?,?,?,?)";
    /**
     * Deletes only when both keys and the held lock value all match, so a row changed by another
     * writer since it was read is left alone.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_APUNTE_DATO_PROPIO" + " WHERE ID_RELA_DATOS_PROPIOS=?" + " AND ID_RELA_APUNTES=?" + " AND OPTIMIST_LOCK=?";
    /**
     * Looks up one row by both key columns; read binds them in that order.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_APUNTE_DATO_PROPIO" + " WHERE ID_RELA_DATOS_PROPIOS=?" + " AND ID_RELA_APUNTES=?";

    /**
     * Every column follows the same pattern: the value, a Null flag that is true until a setter or
     * a loaded row gives a non-null value, and a Modified flag that decides whether insert and
     * update include the column. While a numeric column is null its value field holds 0.
     */
    private long idRelaDatosPropios;
    private boolean idRelaDatosPropiosNull = true;
    private boolean idRelaDatosPropiosModified = false;

    private long idRelaApuntes;
    private boolean idRelaApuntesNull = true;
    private boolean idRelaApuntesModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String desValor;
    private boolean desValorNull = true;
    private boolean desValorModified = false;

    public long getIdRelaDatosPropios() {
        return idRelaDatosPropios;
    }

    /**
     * Marks the column both modified and non-null, so the next insert or update writes this value.
     */
    public void setIdRelaDatosPropios(long _idRelaDatosPropios) {
        idRelaDatosPropios = _idRelaDatosPropios;
        idRelaDatosPropiosModified = true;
        idRelaDatosPropiosNull = false;
    }

    /**
     * Stores 0 but keeps the null flag set, so insert and update bind SQL NULL; the getter still
     * returns 0, so callers must use isNullIdRelaDatosPropios to tell the two apart.
     */
    public void setNullIdRelaDatosPropios() {
        idRelaDatosPropios = 0L;
        idRelaDatosPropiosModified = true;
        idRelaDatosPropiosNull = true;
    }

    /**
     * Sums the column over the rows matching _where; when no row matches, SQL SUM gives NULL,
     * which getDouble turns into 0.
     */
    public static double sumIdRelaDatosPropios(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_DATOS_PROPIOS");
    }

    public boolean isNullIdRelaDatosPropios() {
        return idRelaDatosPropiosNull;
    }

    public long getIdRelaApuntes() {
        return idRelaApuntes;
    }

    public void setIdRelaApuntes(long _idRelaApuntes) {
        idRelaApuntes = _idRelaApuntes;
        idRelaApuntesModified = true;
        idRelaApuntesNull = false;
    }

    public void setNullIdRelaApuntes() {
        idRelaApuntes = 0L;
        idRelaApuntesModified = true;
        idRelaApuntesNull = true;
    }

    public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    public boolean isNullIdRelaApuntes() {
        return idRelaApuntesNull;
    }

    /**
     * Returns "" both for a null field and for the literal text "null", so the getter alone cannot
     * tell a missing value from an empty one; isNullCodUsuarioAct reports the real state.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // Passing null here has the same effect as setNullCodUsuarioAct: the column becomes null
        // and is still marked modified.
        codUsuarioActNull = (codUsuarioAct == null ? true : false);
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    public void setFecHorAct(java.sql.Date _fecHorAct) {
        // Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
        // the null flag is taken from the stored result; setFecHorActExtended stores the date
        // exactly as given.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null ? true : false);
    }

    /**
     * copy uses this setter, so the copied date keeps exactly the value held by the source.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null ? true : false);
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert, insertAll and update call this after writing, so the object then holds the lock
     * value stored in the row.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the lock column over the rows matching _where, with 0 when none match.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Same rule as getCodUsuarioAct: null and the text "null" both come back as "".
     */
    public String getDesValor() {
        if (desValor == null)
            return "";
        if (desValor.equals("null"))
            return "";
        return desValor;
    }

    public void setDesValor(String _desValor) {
        desValor = _desValor;
        desValorModified = true;
        desValorNull = (desValor == null ? true : false);
    }

    public void setNullDesValor() {
        desValor = null;
        desValorModified = true;
        desValorNull = true;
    }

    public boolean isNullDesValor() {
        return desValorNull;
    }

    /**
     * Builds the copy through the public setters, so every column of the new object is marked
     * modified whatever the source flags were, and an insert of the copy writes all six columns.
     * String columns go through their getters, so a source value of "null" arrives in the copy as
     * "" with the null flag off. The date goes through setFecHorActExtended so it is stored
     * unchanged.
     */
    public CenopeRelaApunteDatoPropio copy() {
        CenopeRelaApunteDatoPropio newObj = new CenopeRelaApunteDatoPropio();

        if (idRelaDatosPropiosNull)
            newObj.setNullIdRelaDatosPropios();
        else
            newObj.setIdRelaDatosPropios(getIdRelaDatosPropios());

        if (idRelaApuntesNull)
            newObj.setNullIdRelaApuntes();
        else
            newObj.setIdRelaApuntes(getIdRelaApuntes());

        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());

        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());

        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if (desValorNull)
            newObj.setNullDesValor();
        else
            newObj.setDesValor(getDesValor());

        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and after loadResultSet, so a later
     * update writes only the columns changed since then.
     */
    protected void resetModifiedFlags() {
        idRelaDatosPropiosModified = false;
        idRelaApuntesModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        desValorModified = false;
    }

    /**
     * Used after delete, so a following insert writes every column and recreates the whole row.
     */
    protected void setModifiedFlags() {
        idRelaDatosPropiosModified = true;
        idRelaApuntesModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        desValorModified = true;
    }

    /**
     * Builds an INSERT listing only the modified columns plus OPTIMIST_LOCK. cFirstTime starts as
     * a space and becomes a comma after the first column, so only later entries get a separator.
     * Example: with only idRelaApuntes and desValor modified, the text becomes (
     * "ID_RELA_APUNTES","DES_VALOR","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns that are not listed
     * take whatever default the table gives them.
     */
    public boolean insert(Connection _connection) throws SQLException {

        StringBuffer strColumns = new StringBuffer(102);
        StringBuffer strValues = new StringBuffer(18);
        char cFirstTime = ' ';

        if (idRelaDatosPropiosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_DATOS_PROPIOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idRelaApuntesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES");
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

        if (desValorModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_VALOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The lock column is always added, so the statement has at least one column even when
        // nothing was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_APUNTE_DATO_PROPIO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            // Parameters are bound with the same checks in the same order as the columns were
            // listed, and iIndex moves only for included columns; changing one sequence without
            // the other would shift every later parameter.
            ps = _connection.prepareStatement(strSentence.toString());

            if (idRelaDatosPropiosModified) {
                if (idRelaDatosPropiosNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idRelaDatosPropios);
                iIndex++;
            }

            if (idRelaApuntesModified) {
                if (idRelaApuntesNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idRelaApuntes);
                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }

            // The date is bound as a Timestamp built from its milliseconds, so any time part held
            // in the field is sent along.
            if (fecHorActModified) {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            if (desValorModified) {
                if (desValorNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, desValor);
                iIndex++;
            }

            // A new row always starts with lock 1, whatever the field held before; setOptimistLock
            // keeps the object in step with the stored row.
            optimistLock = 1L;
            ps.setLong(iIndex, optimistLock);
            setOptimistLock(optimistLock);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        // Reached only when executeUpdate did not throw; after a failure the flags stay set, so a
        // retry writes the same columns.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes all six columns in the order of SQL_INSERT_ALL, ignoring the modified flags; a column
     * whose null flag is set is written as SQL NULL, and the lock is again set to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idRelaDatosPropiosNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idRelaDatosPropios);
            iIndex++;

            if (idRelaApuntesNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idRelaApuntes);
            iIndex++;

            if (codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;

            if (fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;

            if (desValorNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, desValor);
            iIndex++;

            optimistLock = 1L;
            ps.setLong(iIndex, optimistLock);
            setOptimistLock(optimistLock);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Builds an UPDATE whose SET list holds the modified columns, key columns included, plus
     * OPTIMIST_LOCK. The WHERE clause binds the key fields as they stand now and the currently
     * held lock value.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(114);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the lock value written by this update; it becomes the object's lock only after the
        // row is updated.
        long lNextOptimistLock = 1L;

        if (idRelaDatosPropiosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_DATOS_PROPIOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idRelaApuntesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES");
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

        if (desValorModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_VALOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When no column besides the lock was modified, no statement runs: the method returns true
        // and leaves the flags and the lock unchanged.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(114 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_APUNTE_DATO_PROPIO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_RELA_DATOS_PROPIOS=?" + " AND ID_RELA_APUNTES=?" + " AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idRelaDatosPropiosModified) {
                    if (idRelaDatosPropiosNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idRelaDatosPropios);
                    iIndex++;
                }

                if (idRelaApuntesModified) {
                    if (idRelaApuntesNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idRelaApuntes);
                    iIndex++;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }

                if (fecHorActModified) {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }

                if (desValorModified) {
                    if (desValorNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desValor);
                    iIndex++;
                }

                // Lock values cycle from 1 to 99: for example 5 becomes 6, while 99 and any higher
                // value restart at 1.
                if (optimistLock < 99L)
                    lNextOptimistLock = optimistLock + 1L;
                else
                    lNextOptimistLock = 1L;

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The WHERE parameters follow the SET parameters: the two key fields, then the
                // lock value held before this update.
                psUpdate.setLong(iIndex, idRelaDatosPropios);
                iIndex++;
                psUpdate.setLong(iIndex, idRelaApuntes);

                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means that no row has these keys, or that another writer has changed
                // the lock since this object was read; the object keeps its old lock and its
                // flags, so the caller can reload the row.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTE_DATO_PROPIO");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }

            // Stored only after a successful write, so the next update or delete matches the value
            // now in the row.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes by both key fields and the held lock value; the null flags are not consulted, so a
     * null key is bound as 0. A count of zero rows throws, as in update.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idRelaDatosPropios);
            iIndex++;

            ps.setLong(iIndex, idRelaApuntes);
            iIndex++;

            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTE_DATO_PROPIO");
        } finally {
            if (ps != null)
                ps.close();
        }

        // Marking every column modified lets a later insert recreate the full row from this
        // object.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns a loaded object for the row with both keys, or null when no row matches; only the
     * first row read is used.
     */
    public static CenopeRelaApunteDatoPropio read(Connection _connection, long _idRelaDatosPropios, long _idRelaApuntes) throws SQLException {
        CenopeRelaApunteDatoPropio refCenopeRelaApunteDatoPropio = new CenopeRelaApunteDatoPropio();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idRelaDatosPropios);
        iIndex++;

        ps.setLong(iIndex, _idRelaApuntes);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopeRelaApunteDatoPropio.loadResultSet(rs);
        else
            refCenopeRelaApunteDatoPropio = null;
        ps.close();

        return refCenopeRelaApunteDatoPropio;
    }

    /**
     * Reads the columns by name, so it works on any row of this table selected with SELECT *. Each
     * wasNull call follows the get for its own column, which is the only order in which JDBC
     * reports that column's null state. The flags are cleared at the end because the object now
     * matches the row.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idRelaDatosPropios = _rs.getLong("ID_RELA_DATOS_PROPIOS");
        idRelaDatosPropiosNull = _rs.wasNull();

        idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        idRelaApuntesNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        // getDate is called twice here, so fecHorActNull reflects the second call; the field gets
        // a new java.sql.Date built from the value's milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        desValor = _rs.getString("DES_VALOR");
        desValorNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Appends _where and _sort to the SQL text exactly as given, each skipped when null or blank,
     * loads every returned row into its own object, and closes the result set and statement before
     * returning. When no row matches, the result is an empty Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_RELA_APUNTE_DATO_PROPIO ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaApunteDatoPropioes = new Vector();
        while (ls_rs.next()) {
            CenopeRelaApunteDatoPropio myCenopeRelaApunteDatoPropio = new CenopeRelaApunteDatoPropio();
            myCenopeRelaApunteDatoPropio.loadResultSet(ls_rs);
            myCenopeRelaApunteDatoPropioes.addElement(myCenopeRelaApunteDatoPropio);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaApunteDatoPropioes;
    }

    /**
     * Unlike search, the statement and result set stay open for the returned iterator, which
     * builds one object per row as it is consumed; its close method releases them.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_RELA_APUNTE_DATO_PROPIO ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaApunteDatoPropioes = new SQLIterator(ls_rs);
        return itCenopeRelaApunteDatoPropioes;
    }

    /**
     * COUNT(*) always returns exactly one row, so next() is called without checking its result; an
     * empty match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTE_DATO_PROPIO ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * The column name and _where text are placed directly into the SQL; SUM over no rows is SQL
     * NULL, which getDouble returns as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_APUNTE_DATO_PROPIO ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Applies the named SQL function to the column. A BigDecimal result comes back as a Double and
     * a Timestamp as a java.sql.Date, while other types are returned as the driver gives them. The
     * result is null when there is no row or the function yields SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_APUNTE_DATO_PROPIO ";

        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Sets only ID_RELA_DATOS_PROPIOS from the sequence CENOPE_SEQ_RELA_APUNTE_DATO_PR and marks
     * it modified; ID_RELA_APUNTES must still be set by the caller before inserting.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdRelaDatosPropios(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_APUNTE_DATO_PR", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from isf.db.Pool and hands it back in the finally block, even when
     * getting the sequence value throws.
     */
    public void newId() throws SQLException {
        isf.db.Pool refPool = isf.db.Pool.getInstance();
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
     * Reads one row ahead: ne records whether the result set is currently positioned on a row that
     * next has not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing in the constructor makes hasNext correct before the first next call,
            // including for an empty result.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row into a new object, then moves ahead so hasNext reflects the
         * following row; when no row is left it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeRelaApunteDatoPropio myCenopeRelaApunteDatoPropio = new CenopeRelaApunteDatoPropio();
                myCenopeRelaApunteDatoPropio.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaApunteDatoPropio;
            }
            throw new NoSuchElementException();
        }

        /**
         * Gets the statement before closing the result set, because most methods of a closed
         * ResultSet throw; closing both releases what searchIterator left open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
