/*
 * Maps one row of table CENOPE_SECO_DEP_CONFIG to an object and runs its SQL over a JDBC
 * Connection passed in by the caller. The row is keyed by ID_SECO_DEP_CONFIG together with
 * ID_SECO_ACCIONES. Each column keeps a value, a null flag and a modified flag: setters raise both
 * flags, loadResultSet fills values and null flags from a query row, and insert and update use the
 * modified flags to pick the columns they write. OPTIMIST_LOCK works as a version counter: inserts
 * write 1, update and delete match the row on the lock held in memory, and update advances it.
 * Static helpers run searches, counts and aggregates from raw WHERE text, and newId draws the
 * first key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Instances are not bound to a connection; each persistence call takes one, and committing or
 * closing it is left to the caller.
 */
public class CenopeSecoDepConfig {
    /**
     * Same text as the statement prepared inside insertAll; the six placeholders follow this
     * column order.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_DEP_CONFIG(ID_SECO_DEP_CONFIG,ID_SECO_ACCIONES,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TIPO_MODALIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

    /**
     * Same condition as delete uses: the row must match both keys and the lock version held in
     * memory.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SECO_DEP_CONFIG WHERE ID_SECO_DEP_CONFIG=? AND ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?";

    /**
     * Composite-key lookup, identical to the text prepared in read.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_SECO_DEP_CONFIG WHERE ID_SECO_DEP_CONFIG=? AND ID_SECO_ACCIONES=?";

    /**
     * Each column below comes as a triple: value, null flag and modified flag.
     */
    private long idSecoDepConfig;

    /**
     * Starts true, so a new object reports every column as null until a setter or loadResultSet
     * changes it.
     */
    private boolean idSecoDepConfigNull = true;

    /**
     * Only modified columns go into the column list of insert and the SET list of update. Nothing
     * in this class clears the flag, so once set, the column is written again on every later
     * insert or update of the same object.
     */
    private boolean idSecoDepConfigModified = false;

    private long idSecoAcciones;

    private boolean idSecoAccionesNull = true;

    private boolean idSecoAccionesModified = false;

    private String codUsuarioAct;

    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;

    /**
     * Held as java.sql.Date but bound as a Timestamp built from its milliseconds, so any time part
     * it carries is written as well.
     */
    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    /**
     * Version counter read from the row; update and delete put it in their WHERE clause, and it
     * stays 0 on an object that was never loaded or inserted.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private String codTipoModalidad;

    private boolean codTipoModalidadNull = true;

    private boolean codTipoModalidadModified = false;

    public long getIdSecoDepConfig() {
        return idSecoDepConfig;
    }

    /**
     * Clears the null flag and marks the column modified, so the next insert or update binds this
     * value.
     */
    public void setIdSecoDepConfig(long _idSecoDepConfig) {
        idSecoDepConfig = _idSecoDepConfig;
        idSecoDepConfigModified = true;
        idSecoDepConfigNull = false;
    }

    /**
     * The zero only fills the long field; the null flag makes insert and update bind SQL NULL
     * instead of 0.
     */
    public void setNullIdSecoDepConfig() {
        idSecoDepConfig = 0L;
        idSecoDepConfigModified = true;
        idSecoDepConfigNull = true;
    }

    /**
     * Returns SUM of the column over the rows that the WHERE text selects; see sumByCriteria for
     * the zero result when nothing matches.
     */
    public static double sumIdSecoDepConfig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECO_DEP_CONFIG");
    }

    public boolean isNullIdSecoDepConfig() {
        return idSecoDepConfigNull;
    }

    public long getIdSecoAcciones() {
        return idSecoAcciones;
    }

    public void setIdSecoAcciones(long _idSecoAcciones) {
        idSecoAcciones = _idSecoAcciones;
        idSecoAccionesModified = true;
        idSecoAccionesNull = false;
    }

    public void setNullIdSecoAcciones() {
        idSecoAcciones = 0L;
        idSecoAccionesModified = true;
        idSecoAccionesNull = true;
    }

    public static double sumIdSecoAcciones(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECO_ACCIONES");
    }

    public boolean isNullIdSecoAcciones() {
        return idSecoAccionesNull;
    }

    /**
     * A Java null and the literal text "null" both come back as an empty string;
     * isNullCodUsuarioAct is true only for the Java null case.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /**
     * A null argument sets the null flag, which makes this call equal to setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, and the null flag follows that result.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the given Date unchanged; copy uses this variant so that a copied value does not pass
     * through the helper a second time.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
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
     * Normally fed by loadResultSet, insert or update; setting it by hand changes which row
     * version update and delete will match.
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

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Same mapping as getCodUsuarioAct: null or the literal "null" yields an empty string.
     */
    public String getCodTipoModalidad() {
        if (codTipoModalidad == null)
            return "";
        if (codTipoModalidad.equals("null"))
            return "";
        return codTipoModalidad;
    }

    public void setCodTipoModalidad(String _codTipoModalidad) {
        codTipoModalidad = _codTipoModalidad;
        codTipoModalidadModified = true;
        codTipoModalidadNull = (codTipoModalidad == null);
    }

    public void setNullCodTipoModalidad() {
        codTipoModalidad = null;
        codTipoModalidadModified = true;
        codTipoModalidadNull = true;
    }

    public boolean isNullCodTipoModalidad() {
        return codTipoModalidadNull;
    }

    /**
     * Builds the new object through the public setters, so every column of the copy is marked
     * modified, null ones included, and inserting a copy writes all columns. String columns pass
     * through their getters, so a stored literal "null" becomes an empty string in the copy.
     */
    public CenopeSecoDepConfig copy() {
        CenopeSecoDepConfig newObj = new CenopeSecoDepConfig();
        if (this.idSecoDepConfigNull) {
            newObj.setNullIdSecoDepConfig();
        } else {
            newObj.setIdSecoDepConfig(getIdSecoDepConfig());
        }
        if (this.idSecoAccionesNull) {
            newObj.setNullIdSecoAcciones();
        } else {
            newObj.setIdSecoAcciones(getIdSecoAcciones());
        }
        if (this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (this.codTipoModalidadNull) {
            newObj.setNullCodTipoModalidad();
        } else {
            newObj.setCodTipoModalidad(getCodTipoModalidad());
        }
        return newObj;
    }

    /**
     * Builds a column list and a matching placeholder list from the modified columns, prepares the
     * statement, then binds values in the same field order. Unmodified columns are left out of the
     * statement. Example: with only the two keys modified the text is INSERT INTO
     * CENOPE_SECO_DEP_CONFIG( "ID_SECO_DEP_CONFIG","ID_SECO_ACCIONES","OPTIMIST_LOCK") VALUES (
     * ?,?,?).
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(109);
        StringBuffer strValues = new StringBuffer(18);
        // Separator for the next list item: a space before the first entry and a comma after that,
        // kept the same for both lists so their items stay paired.
        char cFirstTime = ' ';
        if (this.idSecoDepConfigModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECO_DEP_CONFIG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idSecoAccionesModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECO_ACCIONES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codTipoModalidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_MODALIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last, so the statement has at least one column even
        // when nothing was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 46 only sizes the buffer at the start; it grows if the text is longer.
        StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_SECO_DEP_CONFIG(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binds in the same order the lists were built; changing one order without the other
            // shifts every value into the wrong column.
            if (this.idSecoDepConfigModified) {
                if (this.idSecoDepConfigNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSecoDepConfig);
                }
                iIndex++;
            }
            if (this.idSecoAccionesModified) {
                if (this.idSecoAccionesNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSecoAcciones);
                }
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (this.codTipoModalidadModified) {
                if (this.codTipoModalidadNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codTipoModalidad);
                }
                iIndex++;
            }
            // The last placeholder is the lock column, always written as 1 whatever the field
            // held; the in-memory lock is set to match before the statement runs.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        // Always returns true; any database failure surfaces as SQLException instead.
        return true;
    }

    /**
     * Writes all six columns whatever the modified flags say, in the order of the fixed column
     * list, with the lock again set to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_SECO_DEP_CONFIG(ID_SECO_DEP_CONFIG,ID_SECO_ACCIONES,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TIPO_MODALIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");
            // Columns never set still carry their null flag from construction, so they are bound
            // as SQL NULL rather than left out.
            if (this.idSecoDepConfigNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSecoDepConfig);
            }
            iIndex++;
            if (this.idSecoAccionesNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSecoAcciones);
            }
            iIndex++;
            if (this.codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if (this.fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if (this.codTipoModalidadNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codTipoModalidad);
            }
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        return true;
    }

    /**
     * Builds a SET list from the modified columns plus the next lock value, and matches the row on
     * both keys and the current lock. Throws GcgcCorruptedRegisterException when no row matches.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(121);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Next version number, worked out only once the statement is being bound.
        long lNextOptimistLock = 1L;
        if (this.idSecoDepConfigModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECO_DEP_CONFIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idSecoAccionesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECO_ACCIONES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codTipoModalidadModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_MODALIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified column nothing is sent, the lock stays as it was, and the method still
        // returns true.
        if (hasColumnToUpdate) {
            // The 104 only sizes the buffer at the start; it grows as needed.
            StringBuffer strSentence = new StringBuffer(104 + strSet.length());
            strSentence.append("UPDATE CENOPE_SECO_DEP_CONFIG SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SECO_DEP_CONFIG=? AND ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?");
            PreparedStatement ps = null;
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                if (this.idSecoDepConfigModified) {
                    if (this.idSecoDepConfigNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, this.idSecoDepConfig);
                    }
                    iIndex++;
                }
                if (this.idSecoAccionesModified) {
                    if (this.idSecoAccionesNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, this.idSecoAcciones);
                    }
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if (this.fecHorActNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (this.codTipoModalidadModified) {
                    if (this.codTipoModalidadNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.codTipoModalidad);
                    }
                    iIndex++;
                }
                // the lock counter cycles through 1..99
                if (this.optimistLock < 99L) {
                    // Example: a row read with lock 7 is written with 8 and matched on 7; lock 99
                    // is written back as 1; an object never loaded holds 0 and writes 1.
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                // SET receives the next lock. The three WHERE values that follow are the key
                // fields as they are now and the old lock, so a key that was modified is looked up
                // by its new value.
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                ps.setLong(iIndex, this.idSecoDepConfig);
                iIndex++;
                ps.setLong(iIndex, this.idSecoAcciones);
                iIndex++;
                ps.setLong(iIndex, this.optimistLock);
                // Zero rows means no row had these keys with this lock, for example after another
                // update advanced the version; the exception leaves this object's lock unchanged.
                if (ps.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_DEP_CONFIG");
            } finally {
                if (ps != null)
                    ps.close();
            }
            // Reached only after a successful statement, so the object now holds the version
            // stored in the row.
            setOptimistLock(lNextOptimistLock);
        }
        return true;
    }

    /**
     * Removes the row matched by both keys and the lock held in memory; if the stored lock has
     * moved on, no row matches and GcgcCorruptedRegisterException is thrown.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_SECO_DEP_CONFIG WHERE ID_SECO_DEP_CONFIG=? AND ID_SECO_ACCIONES=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, this.idSecoDepConfig);
            iIndex++;
            ps.setLong(iIndex, this.idSecoAcciones);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_DEP_CONFIG");
        } finally {
            if (ps != null)
                ps.close();
        }
        return true;
    }

    /**
     * Looks up one row by its two key values and returns a loaded object; modified flags on the
     * result stay false.
     */
    public static CenopeSecoDepConfig read(Connection _connection, long _idSecoDepConfig, long _idSecoAcciones) throws SQLException {
        CenopeSecoDepConfig refCenopeSecoDepConfig = new CenopeSecoDepConfig();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_SECO_DEP_CONFIG WHERE ID_SECO_DEP_CONFIG=? AND ID_SECO_ACCIONES=?");
        ps.setLong(iIndex, _idSecoDepConfig);
        iIndex++;
        ps.setLong(iIndex, _idSecoAcciones);
        iIndex++;
        rs = ps.executeQuery();
        // Only the first matching row is loaded; with none, the method returns null rather than an
        // empty object.
        if (rs.next()) {
            refCenopeSecoDepConfig.loadResultSet(rs);
        } else {
            refCenopeSecoDepConfig = null;
        }
        ps.close();
        return refCenopeSecoDepConfig;
    }

    /**
     * Reads columns by name from the cursor's current row, so the caller must already have moved
     * it with next(). Each wasNull call must come straight after the read of its own column.
     * Modified flags are not touched.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idSecoDepConfig = _rs.getLong("ID_SECO_DEP_CONFIG");
        this.idSecoDepConfigNull = _rs.wasNull();
        this.idSecoAcciones = _rs.getLong("ID_SECO_ACCIONES");
        this.idSecoAccionesNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // The column is read twice, and the wasNull call below reports on the second read; the
        // value is copied into a fresh Date built from its milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codTipoModalidad = _rs.getString("COD_TIPO_MODALIDAD");
        this.codTipoModalidadNull = _rs.wasNull();
    }

    /**
     * Appends the WHERE and ORDER BY text exactly as given, so both must be valid SQL fragments
     * for this table; blank or null parts are skipped. Returns one loaded object per row, in the
     * order the rows come back.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SECO_DEP_CONFIG ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        // The Statement and its ResultSet are closed only after every row has been copied out.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeSecoDepConfiges = new Vector();
        while (ls_rs.next()) {
            CenopeSecoDepConfig myCenopeSecoDepConfig = new CenopeSecoDepConfig();
            myCenopeSecoDepConfig.loadResultSet(ls_rs);
            myCenopeSecoDepConfiges.addElement(myCenopeSecoDepConfig);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeSecoDepConfiges;
    }

    /**
     * COUNT(*) yields exactly one row even when nothing matches, so a single next() call is
     * enough; with no match the result is 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_DEP_CONFIG ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * When no row matches, SUM is SQL NULL and getDouble returns 0 for it, so 0 can mean either no
     * rows or a real total of zero. The column name is put into the SQL text as given.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SECO_DEP_CONFIG ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Numeric results that arrive as BigDecimal become Double, and Timestamp results become
     * java.sql.Date; any other type passes through unchanged. Returns null when no row comes back
     * or the aggregate itself is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_DEP_CONFIG ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * The column name is placed into the SQL as given, so it must name a column of this table or a
     * valid expression over it.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Reads the next value of sequence CENOPE_SEQ_SECO_DEP_CONFIG with a query against DUAL and
     * stores it as ID_SECO_DEP_CONFIG, marking that key modified. If no row comes back the key is
     * left as it was; ID_SECO_ACCIONES is not touched here.
     */
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_SECO_DEP_CONFIG.NEXTVAL FROM DUAL");
            if (rs.next())
                setIdSecoDepConfig(rs.getLong(1));
            rs.close();
        } finally {
            if (st != null)
                st.close();
        }
    }

    /**
     * Borrows a connection from the Pool singleton for the sequence read and hands it back in
     * finally, even when the query throws.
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
}
