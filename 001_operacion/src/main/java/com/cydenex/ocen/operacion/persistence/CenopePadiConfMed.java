/*
 * Maps one row of table CENOPE_PADI_CONF_MED to an object with eight columns. Each column is held
 * as a value, a null flag and a modified flag. Setters mark a column modified. insert and update
 * build SQL from the modified columns only, bind the values in that same order, and then clear the
 * flags. loadResultSet fills every field from a row and also clears the flags. update and delete
 * match the row on both ID_CONF_MED and OPTIMIST_LOCK, so the object must hold the lock value last
 * read or written. Static helpers run searches, counts, sums, minimums and maximums using WHERE
 * and ORDER BY text supplied by the caller, and newId draws the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * A new instance has every column null and unmodified. Calling insert on it straight away writes
 * only FEC_HOR_ACT, stamped with the current time, and OPTIMIST_LOCK.
 */
public class CenopePadiConfMed {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONF_MED(ID_CONF_MED,DES_MED,NUM_ORDEN,COD_USUARIO_ACT,FEC_HOR_ACT,NOM_PLANTILLA,COD_UNIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONF_MED WHERE ID_CONF_MED=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONF_MED WHERE ID_CONF_MED=?";
    /**
     * Each column uses three fields. The value itself defaults to 0 or null. The null flag stays
     * true until a setter or loadResultSet supplies a value. The modified flag decides whether
     * insert and update include the column.
     */
    private long idConfMed;
    private boolean idConfMedNull = true;
    private boolean idConfMedModified = false;
    private String desMed;
    private boolean desMedNull = true;
    private boolean desMedModified = false;
    private long numOrden;
    private boolean numOrdenNull = true;
    private boolean numOrdenModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Row version used in the WHERE clause of update and delete. insert writes 1, and each
     * successful update moves it forward, wrapping from 99 back to 1.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String nomPlantilla;
    private boolean nomPlantillaNull = true;
    private boolean nomPlantillaModified = false;
    private long codUnidad;
    private boolean codUnidadNull = true;
    private boolean codUnidadModified = false;

    /**
     * Returns 0 both when the id was never set and after setNullIdConfMed, so check
     * isNullIdConfMed to tell these cases from a real 0.
     */
    public long getIdConfMed() {
        return CenopePadiConfMed.this.idConfMed;
    }

    public void setIdConfMed(long _idConfMed) {
        CenopePadiConfMed.this.idConfMed = _idConfMed;
        CenopePadiConfMed.this.idConfMedModified = true;
        CenopePadiConfMed.this.idConfMedNull = false;
    }

    /**
     * Resets the value to 0 but still marks the column modified, so the next insert or update
     * writes SQL NULL for it.
     */
    public void setNullIdConfMed() {
        CenopePadiConfMed.this.idConfMed = 0L;
        CenopePadiConfMed.this.idConfMedModified = true;
        CenopePadiConfMed.this.idConfMedNull = true;
    }

    /**
     * Delegates to sumByCriteria, which pastes _where into the SQL text exactly as given.
     */
    public static double sumIdConfMed(Connection _connection, String _where) throws SQLException {
        return CenopePadiConfMed.sumByCriteria(_connection, _where, "ID_CONF_MED");
    }

    public boolean isNullIdConfMed() {
        return CenopePadiConfMed.this.idConfMedNull;
    }

    /**
     * Returns "" both for a Java null and for the literal text "null", so callers cannot tell
     * either case from an empty value. isNullDesMed reports the flag. insert and update bind the
     * raw field, not this getter's result.
     */
    public String getDesMed() {
        if (CenopePadiConfMed.this.desMed == null) return "";
        if (CenopePadiConfMed.this.desMed.equals("null")) return "";
        return CenopePadiConfMed.this.desMed;
    }

    /**
     * Passing null here has the same effect as setNullDesMed, because the null flag follows the
     * argument.
     */
    public void setDesMed(String _desMed) {
        CenopePadiConfMed.this.desMed = _desMed;
        CenopePadiConfMed.this.desMedModified = true;
        CenopePadiConfMed.this.desMedNull = (CenopePadiConfMed.this.desMed == null);
    }

    public void setNullDesMed() {
        CenopePadiConfMed.this.desMed = null;
        CenopePadiConfMed.this.desMedModified = true;
        CenopePadiConfMed.this.desMedNull = true;
    }

    public boolean isNullDesMed() {
        return CenopePadiConfMed.this.desMedNull;
    }

    public long getNumOrden() {
        return CenopePadiConfMed.this.numOrden;
    }

    public void setNumOrden(long _numOrden) {
        CenopePadiConfMed.this.numOrden = _numOrden;
        CenopePadiConfMed.this.numOrdenModified = true;
        CenopePadiConfMed.this.numOrdenNull = false;
    }

    public void setNullNumOrden() {
        CenopePadiConfMed.this.numOrden = 0L;
        CenopePadiConfMed.this.numOrdenModified = true;
        CenopePadiConfMed.this.numOrdenNull = true;
    }

    public static double sumNumOrden(Connection _connection, String _where) throws SQLException {
        return CenopePadiConfMed.sumByCriteria(_connection, _where, "NUM_ORDEN");
    }

    public boolean isNullNumOrden() {
        return CenopePadiConfMed.this.numOrdenNull;
    }

    /**
     * Same empty-string mapping as getDesMed: null and the text "null" both come back as "".
     */
    public String getCodUsuarioAct() {
        if (CenopePadiConfMed.this.codUsuarioAct == null) return "";
        if (CenopePadiConfMed.this.codUsuarioAct.equals("null")) return "";
        return CenopePadiConfMed.this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        CenopePadiConfMed.this.codUsuarioAct = _codUsuarioAct;
        CenopePadiConfMed.this.codUsuarioActModified = true;
        CenopePadiConfMed.this.codUsuarioActNull = (CenopePadiConfMed.this.codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        CenopePadiConfMed.this.codUsuarioAct = null;
        CenopePadiConfMed.this.codUsuarioActModified = true;
        CenopePadiConfMed.this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return CenopePadiConfMed.this.codUsuarioActNull;
    }

    /**
     * Returns the stored Date instance itself, so changes a caller makes to it also change this
     * object.
     */
    public Date getFecHorAct() {
        return CenopePadiConfMed.this.fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct) {
        CenopePadiConfMed.this.fecHorAct = _fecHorAct;
        CenopePadiConfMed.this.fecHorActModified = true;
        CenopePadiConfMed.this.fecHorActNull = (CenopePadiConfMed.this.fecHorAct == null);
    }

    /**
     * Has the same body as setFecHorAct: it stores the reference, marks the column modified and
     * derives the null flag.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        CenopePadiConfMed.this.fecHorAct = _fecHorAct;
        CenopePadiConfMed.this.fecHorActModified = true;
        CenopePadiConfMed.this.fecHorActNull = (CenopePadiConfMed.this.fecHorAct == null);
    }

    public void setNullFecHorAct() {
        CenopePadiConfMed.this.fecHorAct = null;
        CenopePadiConfMed.this.fecHorActModified = true;
        CenopePadiConfMed.this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return CenopePadiConfMed.this.fecHorActNull;
    }

    /**
     * Holds 0 when the column is null, since loadResultSet reads it with getLong.
     */
    public long getOptimistLock() {
        return CenopePadiConfMed.this.optimistLock;
    }

    /**
     * Setting this by hand changes which row version update and delete will match.
     */
    public void setOptimistLock(long _optimistLock) {
        CenopePadiConfMed.this.optimistLock = _optimistLock;
        CenopePadiConfMed.this.optimistLockModified = true;
        CenopePadiConfMed.this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        CenopePadiConfMed.this.optimistLock = 0L;
        CenopePadiConfMed.this.optimistLockModified = true;
        CenopePadiConfMed.this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenopePadiConfMed.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return CenopePadiConfMed.this.optimistLockNull;
    }

    /**
     * Same empty-string mapping as getDesMed.
     */
    public String getNomPlantilla() {
        if (CenopePadiConfMed.this.nomPlantilla == null) return "";
        if (CenopePadiConfMed.this.nomPlantilla.equals("null")) return "";
        return CenopePadiConfMed.this.nomPlantilla;
    }

    public void setNomPlantilla(String _nomPlantilla) {
        CenopePadiConfMed.this.nomPlantilla = _nomPlantilla;
        CenopePadiConfMed.this.nomPlantillaModified = true;
        CenopePadiConfMed.this.nomPlantillaNull = (CenopePadiConfMed.this.nomPlantilla == null);
    }

    public void setNullNomPlantilla() {
        CenopePadiConfMed.this.nomPlantilla = null;
        CenopePadiConfMed.this.nomPlantillaModified = true;
        CenopePadiConfMed.this.nomPlantillaNull = true;
    }

    public boolean isNullNomPlantilla() {
        return CenopePadiConfMed.this.nomPlantillaNull;
    }

    public long getCodUnidad() {
        return CenopePadiConfMed.this.codUnidad;
    }

    public void setCodUnidad(long _codUnidad) {
        CenopePadiConfMed.this.codUnidad = _codUnidad;
        CenopePadiConfMed.this.codUnidadModified = true;
        CenopePadiConfMed.this.codUnidadNull = false;
    }

    public void setNullCodUnidad() {
        CenopePadiConfMed.this.codUnidad = 0L;
        CenopePadiConfMed.this.codUnidadModified = true;
        CenopePadiConfMed.this.codUnidadNull = true;
    }

    public static double sumCodUnidad(Connection _connection, String _where) throws SQLException {
        return CenopePadiConfMed.sumByCriteria(_connection, _where, "COD_UNIDAD");
    }

    public boolean isNullCodUnidad() {
        return CenopePadiConfMed.this.codUnidadNull;
    }

    /**
     * Copies through the getters and setters, so each column is marked modified in the new object
     * and its insert lists all eight columns. A string field holding the text "null" arrives as a
     * non-null "" because the getter maps it. FEC_HOR_ACT is copied as a reference, so both
     * objects share one Date instance.
     */
    public CenopePadiConfMed copy() {
        CenopePadiConfMed newObj = new CenopePadiConfMed();
        if (CenopePadiConfMed.this.idConfMedNull) newObj.setNullIdConfMed(); else newObj.setIdConfMed(getIdConfMed());
        if (CenopePadiConfMed.this.desMedNull) newObj.setNullDesMed(); else newObj.setDesMed(getDesMed());
        if (CenopePadiConfMed.this.numOrdenNull) newObj.setNullNumOrden(); else newObj.setNumOrden(getNumOrden());
        if (CenopePadiConfMed.this.codUsuarioActNull) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (CenopePadiConfMed.this.fecHorActNull) newObj.setNullFecHorAct(); else newObj.setFecHorAct(getFecHorAct());
        if (CenopePadiConfMed.this.optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
        if (CenopePadiConfMed.this.nomPlantillaNull) newObj.setNullNomPlantilla(); else newObj.setNomPlantilla(getNomPlantilla());
        if (CenopePadiConfMed.this.codUnidadNull) newObj.setNullCodUnidad(); else newObj.setCodUnidad(getCodUnidad());
        return newObj;
    }

    /**
     * Runs after a successful insert, insertAll, update or load, so later writes send only the
     * columns changed since then.
     */
    protected void resetModifiedFlags() {
        CenopePadiConfMed.this.idConfMedModified = false;
        CenopePadiConfMed.this.desMedModified = false;
        CenopePadiConfMed.this.numOrdenModified = false;
        CenopePadiConfMed.this.codUsuarioActModified = false;
        CenopePadiConfMed.this.fecHorActModified = false;
        CenopePadiConfMed.this.optimistLockModified = false;
        CenopePadiConfMed.this.nomPlantillaModified = false;
        CenopePadiConfMed.this.codUnidadModified = false;
    }

    /**
     * Used after delete. A following insert then lists every column and recreates the row from the
     * object's values.
     */
    protected void setModifiedFlags() {
        CenopePadiConfMed.this.idConfMedModified = true;
        CenopePadiConfMed.this.desMedModified = true;
        CenopePadiConfMed.this.numOrdenModified = true;
        CenopePadiConfMed.this.codUsuarioActModified = true;
        CenopePadiConfMed.this.fecHorActModified = true;
        CenopePadiConfMed.this.optimistLockModified = true;
        CenopePadiConfMed.this.nomPlantillaModified = true;
        CenopePadiConfMed.this.codUnidadModified = true;
    }

    /**
     * Builds an INSERT naming only the modified columns, then binds values with a second series of
     * checks in the same column order. The two series must stay in step, or placeholders receive
     * values meant for other columns. The method returns true or throws.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(113);
        StringBuffer strValues = new StringBuffer(24);
        // Separator written before each column: a space the first time, a comma after that.
        // Example: with only DES_MED set, the stamp below also marks FEC_HOR_ACT, giving the
        // columns ' "DES_MED","FEC_HOR_ACT","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        // Stamps the current time only when the caller has not touched FEC_HOR_ACT. A caller's own
        // value, including one cleared with setNullFecHorAct, is kept.
        if (!CenopePadiConfMed.this.fecHorActModified) setFecHorAct(new Date(System.currentTimeMillis()));
        if (CenopePadiConfMed.this.idConfMedModified) {
            strColumns.append(cFirstTime);
            // Column names are written as quoted identifiers, which standard SQL matches with
            // exact case.
            strColumns.append('\"');
            strColumns.append("ID_CONF_MED");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (CenopePadiConfMed.this.desMedModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_MED");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (CenopePadiConfMed.this.numOrdenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_ORDEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (CenopePadiConfMed.this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (CenopePadiConfMed.this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (CenopePadiConfMed.this.nomPlantillaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NOM_PLANTILLA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (CenopePadiConfMed.this.codUnidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_UNIDAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last. Its value is bound last, after every modified
        // column.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_CONF_MED(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1, and this index advances only for columns that were
        // placed in the statement.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (CenopePadiConfMed.this.idConfMedModified) {
                // The null flag, not the stored value, decides between setNull and a real value,
                // so an id of 0 with the flag clear is written as 0.
                if (CenopePadiConfMed.this.idConfMedNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, CenopePadiConfMed.this.idConfMed);
                ++iIndex;
            }
            if (CenopePadiConfMed.this.desMedModified) {
                if (CenopePadiConfMed.this.desMedNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, CenopePadiConfMed.this.desMed);
                ++iIndex;
            }
            if (CenopePadiConfMed.this.numOrdenModified) {
                if (CenopePadiConfMed.this.numOrdenNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, CenopePadiConfMed.this.numOrden);
                ++iIndex;
            }
            if (CenopePadiConfMed.this.codUsuarioActModified) {
                if (CenopePadiConfMed.this.codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, CenopePadiConfMed.this.codUsuarioAct);
                ++iIndex;
            }
            if (CenopePadiConfMed.this.fecHorActModified) {
                // The Date is bound as a Timestamp built from its milliseconds, so the time of day
                // is sent. A null value is typed as DATE.
                if (CenopePadiConfMed.this.fecHorActNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(CenopePadiConfMed.this.fecHorAct.getTime()));
                ++iIndex;
            }
            if (CenopePadiConfMed.this.nomPlantillaModified) {
                if (CenopePadiConfMed.this.nomPlantillaNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, CenopePadiConfMed.this.nomPlantilla);
                ++iIndex;
            }
            if (CenopePadiConfMed.this.codUnidadModified) {
                if (CenopePadiConfMed.this.codUnidadNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, CenopePadiConfMed.this.codUnidad);
                ++iIndex;
            }
            // New rows start at version 1. setOptimistLock also marks the lock column modified,
            // and the flag reset after the insert clears that mark.
            ps.setLong(iIndex, 1L);
            CenopePadiConfMed.this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            // The statement is closed whether executeUpdate returns or throws.
            if (ps != null) ps.close();
        }
        // Reached only if executeUpdate did not throw. The row count it returned is not examined.
        CenopePadiConfMed.this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eight columns regardless of the modified flags, sending SQL NULL for each column
     * whose null flag is set. Unlike insert, it does not stamp FEC_HOR_ACT, so an unset time is
     * stored as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_PADI_CONF_MED(ID_CONF_MED,DES_MED,NUM_ORDEN,COD_USUARIO_ACT,FEC_HOR_ACT,NOM_PLANTILLA,COD_UNIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)");
            if (CenopePadiConfMed.this.idConfMedNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, CenopePadiConfMed.this.idConfMed);
            ++iIndex;
            if (CenopePadiConfMed.this.desMedNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, CenopePadiConfMed.this.desMed);
            ++iIndex;
            if (CenopePadiConfMed.this.numOrdenNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, CenopePadiConfMed.this.numOrden);
            ++iIndex;
            if (CenopePadiConfMed.this.codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, CenopePadiConfMed.this.codUsuarioAct);
            ++iIndex;
            if (CenopePadiConfMed.this.fecHorActNull) ps.setNull(iIndex, Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(CenopePadiConfMed.this.fecHorAct.getTime()));
            ++iIndex;
            if (CenopePadiConfMed.this.nomPlantillaNull) ps.setNull(iIndex, Types.VARCHAR); else ps.setString(iIndex, CenopePadiConfMed.this.nomPlantilla);
            ++iIndex;
            if (CenopePadiConfMed.this.codUnidadNull) ps.setNull(iIndex, Types.NUMERIC); else ps.setLong(iIndex, CenopePadiConfMed.this.codUnidad);
            ++iIndex;
            ps.setLong(iIndex, 1L);
            CenopePadiConfMed.this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        CenopePadiConfMed.this.resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified columns plus OPTIMIST_LOCK, and matches the row on the
     * object's current id and lock. The in-memory lock and flags change only after the database
     * reports a matched row.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(129);
        char cFirstTime = ' ';
        // Becomes true once any column is put in the SET list. When it stays false, no statement
        // runs and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        // As in insert, every update rewrites FEC_HOR_ACT with the current time unless the caller
        // set it.
        if (!CenopePadiConfMed.this.fecHorActModified) setFecHorAct(new Date(System.currentTimeMillis()));
        if (CenopePadiConfMed.this.idConfMedModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_MED");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (CenopePadiConfMed.this.desMedModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_MED");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (CenopePadiConfMed.this.numOrdenModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_ORDEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (CenopePadiConfMed.this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (CenopePadiConfMed.this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (CenopePadiConfMed.this.nomPlantillaModified) {
            strSet.append(cFirstTime);
            strSet.append("NOM_PLANTILLA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (CenopePadiConfMed.this.codUnidadModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_UNIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock column is always set. Its value goes after the data columns and before the two
        // WHERE parameters.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(72 + strSet.length());
            strSentence.append("UPDATE CENOPE_PADI_CONF_MED SET ");
            strSentence.append(strSet);
            // The WHERE parameters are bound last: first the id, then the lock value the object
            // currently holds.
            strSentence.append(" WHERE ID_CONF_MED=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (CenopePadiConfMed.this.idConfMedModified) {
                    if (CenopePadiConfMed.this.idConfMedNull) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, CenopePadiConfMed.this.idConfMed);
                    ++iIndex;
                }
                if (CenopePadiConfMed.this.desMedModified) {
                    if (CenopePadiConfMed.this.desMedNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, CenopePadiConfMed.this.desMed);
                    ++iIndex;
                }
                if (CenopePadiConfMed.this.numOrdenModified) {
                    if (CenopePadiConfMed.this.numOrdenNull) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, CenopePadiConfMed.this.numOrden);
                    ++iIndex;
                }
                if (CenopePadiConfMed.this.codUsuarioActModified) {
                    if (CenopePadiConfMed.this.codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, CenopePadiConfMed.this.codUsuarioAct);
                    ++iIndex;
                }
                if (CenopePadiConfMed.this.fecHorActModified) {
                    if (CenopePadiConfMed.this.fecHorActNull) psUpdate.setNull(iIndex, Types.DATE); else psUpdate.setTimestamp(iIndex, new Timestamp(CenopePadiConfMed.this.fecHorAct.getTime()));
                    ++iIndex;
                }
                if (CenopePadiConfMed.this.nomPlantillaModified) {
                    if (CenopePadiConfMed.this.nomPlantillaNull) psUpdate.setNull(iIndex, Types.VARCHAR); else psUpdate.setString(iIndex, CenopePadiConfMed.this.nomPlantilla);
                    ++iIndex;
                }
                if (CenopePadiConfMed.this.codUnidadModified) {
                    if (CenopePadiConfMed.this.codUnidadNull) psUpdate.setNull(iIndex, Types.NUMERIC); else psUpdate.setLong(iIndex, CenopePadiConfMed.this.codUnidad);
                    ++iIndex;
                }
                // The next version wraps after 99. For example, 5 becomes 6, 98 becomes 99, and 99
                // becomes 1. A lock of 0, as held when the column is null, becomes 1.
                lNextOptimistLock = (CenopePadiConfMed.this.optimistLock < (long) 99)?(CenopePadiConfMed.this.optimistLock + 1):1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                // The match uses the id the object holds at call time.
                psUpdate.setLong(iIndex, CenopePadiConfMed.this.idConfMed);
                ++iIndex;
                psUpdate.setLong(iIndex, CenopePadiConfMed.this.optimistLock);
                // Zero rows means no row has both this id and this lock value, as happens when
                // another writer has changed or deleted the row since this object read it. The
                // object's lock and flags are then left as they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_MED");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // Only after a matched update does the object adopt the new version, so a following
            // update or delete matches the row as it now is.
            CenopePadiConfMed.this.setOptimistLock(lNextOptimistLock);
            CenopePadiConfMed.this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if its lock still equals the object's lock. The modified flags play no
     * part in choosing what is deleted.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_PADI_CONF_MED WHERE ID_CONF_MED=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, CenopePadiConfMed.this.idConfMed);
            ++iIndex;
            ps.setLong(iIndex, CenopePadiConfMed.this.optimistLock);
            if (ps.executeUpdate() == 0) {
                // Thrown when no row matches the id together with the lock, as in update. The
                // message text is shared with update.
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_MED");
            }
        } finally {
            if (ps != null) ps.close();
        }
        // The object keeps all its values after the row is deleted.
        CenopePadiConfMed.this.setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the id, or null when no row has it. The ResultSet is not closed
     * directly; under JDBC, closing the statement also closes its current result set.
     */
    public static CenopePadiConfMed read(Connection _connection, long _idConfMed) throws SQLException {
        CenopePadiConfMed refCenopePadiConfMed = new CenopePadiConfMed();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_PADI_CONF_MED WHERE ID_CONF_MED=?");
        ps.setLong(iIndex, _idConfMed);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        // Only the first returned row is loaded.
        if (rs.next()) refCenopePadiConfMed.loadResultSet(rs); else refCenopePadiConfMed = null;
        ps.close();
        return refCenopePadiConfMed;
    }

    /**
     * Reads every column by name from the current row, so the result set must contain all eight
     * columns, as SELECT * does. Each wasNull call must come straight after its getter, because it
     * reports on the last column read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        CenopePadiConfMed.this.idConfMed = _rs.getLong("ID_CONF_MED");
        CenopePadiConfMed.this.idConfMedNull = _rs.wasNull();
        CenopePadiConfMed.this.desMed = _rs.getString("DES_MED");
        CenopePadiConfMed.this.desMedNull = _rs.wasNull();
        CenopePadiConfMed.this.numOrden = _rs.getLong("NUM_ORDEN");
        CenopePadiConfMed.this.numOrdenNull = _rs.wasNull();
        CenopePadiConfMed.this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        CenopePadiConfMed.this.codUsuarioActNull = _rs.wasNull();
        // Calls getDate a second time only when the first result was not null. The wasNull that
        // follows reports on the last of these calls.
        if (_rs.getDate("FEC_HOR_ACT") != null)CenopePadiConfMed.this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else CenopePadiConfMed.this.fecHorAct = null;
        CenopePadiConfMed.this.fecHorActNull = _rs.wasNull();
        CenopePadiConfMed.this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        CenopePadiConfMed.this.optimistLockNull = _rs.wasNull();
        CenopePadiConfMed.this.nomPlantilla = _rs.getString("NOM_PLANTILLA");
        CenopePadiConfMed.this.nomPlantillaNull = _rs.wasNull();
        CenopePadiConfMed.this.codUnidad = _rs.getLong("COD_UNIDAD");
        CenopePadiConfMed.this.codUnidadNull = _rs.wasNull();
        // A freshly loaded object has no modified columns. An update right away therefore sends
        // only FEC_HOR_ACT, because of the time stamp, and OPTIMIST_LOCK.
        CenopePadiConfMed.this.resetModifiedFlags();
    }

    /**
     * Appends _where and _sort exactly as given, adding the WHERE and ORDER BY keywords only when
     * the text is not blank. With both null or blank, every row comes back in an unspecified
     * order. Returns a Vector with one loaded object per row, each with no modified columns.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_CONF_MED ";
        if (_where != null) {
            if (_where.trim().length() > 0) query += ("WHERE " + _where + " ");
        }
        if (_sort != null) {
            if (_sort.trim().length() > 0) query += (" ORDER BY " + _sort + " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiConfMedes = new Vector();
        while (ls_rs.next()) {
            CenopePadiConfMed myCenopePadiConfMed = new CenopePadiConfMed();
            myCenopePadiConfMed.loadResultSet(ls_rs);
            myCenopePadiConfMedes.addElement(myCenopePadiConfMed);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiConfMedes;
    }

    /**
     * Same query building as search, but leaves the statement and result set open. The returned
     * iterator loads rows one at a time, and the caller must call its close method to release
     * both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_CONF_MED ";
        if (_where != null) {
            if (_where.trim().length() > 0) query += ("WHERE " + _where + " ");
        }
        if (_sort != null) {
            if (_sort.trim().length() > 0) query += (" ORDER BY " + _sort + " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor moves to the first row, so an empty result is known before
        // next is called.
        SQLIterator itCenopePadiConfMedes = new SQLIterator(ls_rs);
        return itCenopePadiConfMedes;
    }

    /**
     * An aggregate without GROUP BY yields exactly one row, so the result of next is not checked
     * before the count is read.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_MED ";
        if (_where != null) {
            if (_where.trim().length() > 0) query += ("WHERE " + _where + " ");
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
     * _columnName and _where are pasted into the SQL. SUM over no rows or only nulls is SQL NULL,
     * which getDouble returns as 0, so an empty match and a true zero sum both give 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONF_MED ";
        if (_where != null) {
            if (_where.trim().length() > 0) query = query + "WHERE " + _where + " ";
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
     * _function, _columnName and _where are all pasted into the SQL. A BigDecimal result becomes a
     * Double and a Timestamp becomes a java.sql.Date; other types are returned as the driver
     * supplies them. For example, a MAX of NUM_ORDEN delivered as BigDecimal 7 is returned as
     * Double 7.0. The result is null for SQL NULL or when there is no row.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONF_MED ";
        if (_where != null) {
            if (_where.trim().length() > 0) query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue()); else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the maximum through functionByCriteria, converted as that method describes.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenopePadiConfMed.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the minimum through functionByCriteria, converted as that method describes.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenopePadiConfMed.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_PADI_CONF_MED from the library's default
     * generator, passing this class's name. setIdConfMed then marks the id modified, so a
     * following insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdConfMed(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONF_MED", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a pooled connection for the sequence call and hands it back in finally, even if the
     * generator throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * Wraps an open ResultSet with a one-row look-ahead. ne records whether the cursor is on a row
     * that has not been returned yet.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing here makes hasNext correct before the first call to next.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row before advancing, because loadResultSet reads whichever row the
         * cursor is on. Advancing then sets up the answer for the next hasNext.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePadiConfMed myCenopePadiConfMed = new CenopePadiConfMed();
                myCenopePadiConfMed.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConfMed;
            }
            // Reached only once every row has been returned.
            throw new NoSuchElementException();
        }

        /**
         * Also closes the Statement that produced the result set, which searchIterator left open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
