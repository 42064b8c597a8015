/*
 * Maps rows of the CENOPE_TEN_SEG_REE_PERIODO table to objects and reads and writes them over
 * JDBC. Each of the nine columns is held as a value plus a null flag and a modified flag, which
 * the setters, loadResultSet and the write methods keep in step. insert and update build their SQL
 * from the modified flags, so only touched columns are sent. OPTIMIST_LOCK acts as a version
 * counter: inserts store 1, and update and delete match the row on ID_PERIODO together with the
 * lock value held in memory. Static finders load rows into new instances through loadResultSet,
 * either all at once into a Vector or one at a time through SQLIterator.
 */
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Mutable record for one period row; instances are not synchronized, so one object should be used
 * by one thread at a time.
 */
public class CenopeTenSegReePeriodo {
    /**
     * Parameter order here must match the bind order in insertAll: ID_PERIODO first and
     * OPTIMIST_LOCK ninth.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_REE_PERIODO(ID_PERIODO,FECHA_INICIO,FECHA_FIN,RESOLUCION,ID_SERIE,TIPO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Matching on OPTIMIST_LOCK as well as the id means a row whose lock has moved on since it was
     * read is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_REE_PERIODO WHERE ID_PERIODO=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_REE_PERIODO WHERE ID_PERIODO=?";
    /**
     * Each column has three fields: the value, a Null flag that starts true and a Modified flag
     * that starts false. Setters set Modified, and the Null flag follows the value given; for
     * numeric columns the setNull methods store 0L, so check the isNull method rather than testing
     * for zero.
     */
    private long idPeriodo;
    private boolean idPeriodoNull = true;
    private boolean idPeriodoModified = false;
    private java.sql.Date fechaInicio;
    private boolean fechaInicioNull = true;
    private boolean fechaInicioModified = false;
    private java.sql.Date fechaFin;
    private boolean fechaFinNull = true;
    private boolean fechaFinModified = false;
    private String resolucion;
    private boolean resolucionNull = true;
    private boolean resolucionModified = false;
    private long idSerie;
    private boolean idSerieNull = true;
    private boolean idSerieModified = false;
    private String tipo;
    private boolean tipoNull = true;
    private boolean tipoModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdPeriodo() {
        return idPeriodo;
    }

    /**
     * Any long, including 0, counts as non-null here; only setNullIdPeriodo marks the column null.
     */
    public void setIdPeriodo(long _idPeriodo) {
        idPeriodo = _idPeriodo;
        idPeriodoModified = true;
        idPeriodoNull = false;
    }

    public void setNullIdPeriodo() {
        idPeriodo = 0L;
        idPeriodoModified = true;
        idPeriodoNull = true;
    }

    /**
     * Delegates to sumByCriteria, which returns 0 when no row matches or every summed value is SQL
     * NULL.
     */
    public static double sumIdPeriodo(Connection _connection, String _where) throws SQLException {
        return CenopeTenSegReePeriodo.sumByCriteria(_connection, _where, "ID_PERIODO");
    }

    public boolean isNullIdPeriodo() {
        return idPeriodoNull;
    }

    public java.sql.Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and the
     * null flag is taken from that result, not from the argument.
     */
    public void setFechaInicio(java.sql.Date _fechaInicio) {
        fechaInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicio);
        fechaInicioModified = true;
        fechaInicioNull = fechaInicio == null;
    }

    /**
     * Stores the date exactly as given, with no call to SQLLanguageHelper, so any time-of-day part
     * reaches the database through setTimestamp.
     */
    public void setFechaInicioExtended(java.sql.Date _fechaInicio) {
        fechaInicio = _fechaInicio;
        fechaInicioModified = true;
        fechaInicioNull = fechaInicio == null;
    }

    public void setNullFechaInicio() {
        fechaInicio = null;
        fechaInicioModified = true;
        fechaInicioNull = true;
    }

    public boolean isNullFechaInicio() {
        return fechaInicioNull;
    }

    public java.sql.Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(java.sql.Date _fechaFin) {
        fechaFin = SQLLanguageHelper.simpleDateWithoutTime(_fechaFin);
        fechaFinModified = true;
        fechaFinNull = fechaFin == null;
    }

    public void setFechaFinExtended(java.sql.Date _fechaFin) {
        fechaFin = _fechaFin;
        fechaFinModified = true;
        fechaFinNull = fechaFin == null;
    }

    public void setNullFechaFin() {
        fechaFin = null;
        fechaFinModified = true;
        fechaFinNull = true;
    }

    public boolean isNullFechaFin() {
        return fechaFinNull;
    }

    /**
     * Returns an empty string both when the value is null and when it holds the text null, so use
     * isNullResolucion to tell a real SQL NULL apart.
     */
    public String getResolucion() {
        if (resolucion == null) {
            return "";
        }
        if (resolucion.equals("null")) {
            return "";
        }
        return resolucion;
    }

    /**
     * A null argument sets both the value and the null flag, which has the same effect as
     * setNullResolucion.
     */
    public void setResolucion(String _resolucion) {
        resolucion = _resolucion;
        resolucionModified = true;
        resolucionNull = resolucion == null;
    }

    public void setNullResolucion() {
        resolucion = null;
        resolucionModified = true;
        resolucionNull = true;
    }

    public boolean isNullResolucion() {
        return resolucionNull;
    }

    public long getIdSerie() {
        return idSerie;
    }

    public void setIdSerie(long _idSerie) {
        idSerie = _idSerie;
        idSerieModified = true;
        idSerieNull = false;
    }

    public void setNullIdSerie() {
        idSerie = 0L;
        idSerieModified = true;
        idSerieNull = true;
    }

    public static double sumIdSerie(Connection _connection, String _where) throws SQLException {
        return CenopeTenSegReePeriodo.sumByCriteria(_connection, _where, "ID_SERIE");
    }

    public boolean isNullIdSerie() {
        return idSerieNull;
    }

    /**
     * Same rule as getResolucion: null and the text null both come back as an empty string.
     */
    public String getTipo() {
        if (tipo == null) {
            return "";
        }
        if (tipo.equals("null")) {
            return "";
        }
        return tipo;
    }

    public void setTipo(String _tipo) {
        tipo = _tipo;
        tipoModified = true;
        tipoNull = tipo == null;
    }

    public void setNullTipo() {
        tipo = null;
        tipoModified = true;
        tipoNull = true;
    }

    public boolean isNullTipo() {
        return tipoNull;
    }

    /**
     * Same rule as getResolucion: null and the text null both come back as an empty string.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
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

    /**
     * Like setFechaInicio, this runs the value through simpleDateWithoutTime; setFecHorActExtended
     * is the variant that keeps the value as given.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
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
     * insert and insertAll call this with 1 and update calls it with the next counter value, so
     * callers seldom need it except to restore a lock read elsewhere.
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
        return CenopeTenSegReePeriodo.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Every branch calls a setter, so each modified flag on the new object is true, and a later
     * insert on the copy writes all nine columns. Date columns go through the Extended setters so
     * the copied dates are not run through simpleDateWithoutTime again.
     */
    public CenopeTenSegReePeriodo copy() {
        CenopeTenSegReePeriodo newObj = new CenopeTenSegReePeriodo();
        if (idPeriodoNull) {
            newObj.setNullIdPeriodo();
        } else {
            newObj.setIdPeriodo(getIdPeriodo());
        }
        if (fechaInicioNull) {
            newObj.setNullFechaInicio();
        } else {
            newObj.setFechaInicioExtended(getFechaInicio());
        }
        if (fechaFinNull) {
            newObj.setNullFechaFin();
        } else {
            newObj.setFechaFinExtended(getFechaFin());
        }
        if (resolucionNull) {
            newObj.setNullResolucion();
        } else {
            newObj.setResolucion(getResolucion());
        }
        if (idSerieNull) {
            newObj.setNullIdSerie();
        } else {
            newObj.setIdSerie(getIdSerie());
        }
        if (tipoNull) {
            newObj.setNullTipo();
        } else {
            newObj.setTipo(getTipo());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        return newObj;
    }

    /**
     * Called after a successful write or load, so the object counts as matching its row until a
     * setter runs.
     */
    protected void resetModifiedFlags() {
        idPeriodoModified = false;
        fechaInicioModified = false;
        fechaFinModified = false;
        resolucionModified = false;
        idSerieModified = false;
        tipoModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Used by delete so that a later insert writes every column of the removed row again.
     */
    protected void setModifiedFlags() {
        idPeriodoModified = true;
        fechaInicioModified = true;
        fechaFinModified = true;
        resolucionModified = true;
        idSerieModified = true;
        tipoModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Inserts only the columns whose modified flag is set, plus OPTIMIST_LOCK. A column left
     * untouched is left out of the SQL, so the database applies its own default rather than NULL.
     * It returns true, and any failure comes back as SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(119);
        StringBuffer strValues = new StringBuffer(27);
        // Holds a space before the first column and a comma after it. For example, with only
        // ID_PERIODO and TIPO modified, the columns read "ID_PERIODO","TIPO","OPTIMIST_LOCK" and
        // the values ?,?,?.
        char cFirstTime = ' ';
        if (idPeriodoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_PERIODO").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaInicioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FECHA_INICIO").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FECHA_FIN").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (resolucionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("RESOLUCION").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idSerieModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("ID_SERIE").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("TIPO").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("COD_USUARIO_ACT").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"').append("FEC_HOR_ACT").append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always written
        strColumns.append(cFirstTime);
        strColumns.append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 50 extra characters leave room for the fixed INSERT text around the two lists;
        // StringBuffer grows if that is too little.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_TEN_SEG_REE_PERIODO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Placeholders are numbered from 1 in the same column order used to build the SQL, so a
        // column's bind block must stay in the same place as its text block.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPeriodoModified) {
                if (idPeriodoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPeriodo);
                }
                iIndex++;
            }
            if (fechaInicioModified) {
                if (fechaInicioNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Dates are bound as Timestamp built from getTime, so any time part stored in
                    // the field is sent to the database.
                    ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                }
                iIndex++;
            }
            if (fechaFinModified) {
                if (fechaFinNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                }
                iIndex++;
            }
            if (resolucionModified) {
                if (resolucionNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, resolucion);
                }
                iIndex++;
            }
            if (idSerieModified) {
                if (idSerieNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSerie);
                }
                iIndex++;
            }
            if (tipoModified) {
                if (tipoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, tipo);
                }
                iIndex++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            // The lock is bound as 1 whatever the field held, and the field is set to match before
            // the statement runs.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // This is reached only after executeUpdate returns, so on an exception the modified flags
        // stay set and the same insert can be tried again.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns whatever the modified flags say, so a column never set is written as
     * NULL rather than left to a database default.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idPeriodoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPeriodo);
            }
            iIndex++;
            if (fechaInicioNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
            }
            iIndex++;
            if (fechaFinNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
            }
            iIndex++;
            if (resolucionNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, resolucion);
            }
            iIndex++;
            if (idSerieNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSerie);
            }
            iIndex++;
            if (tipoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, tipo);
            }
            iIndex++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            // The ninth parameter, OPTIMIST_LOCK, is always 1, as in insert.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes only the modified columns and advances the lock. If nothing but the lock would
     * change, hasColumnToUpdate stays false, no SQL runs, and the method still returns true with
     * the lock unchanged. A zero row count throws GcgcCorruptedRegisterException.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        long lNextOptimistLock = 1L;
        StringBuffer strSet = new StringBuffer(137);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        if (idPeriodoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PERIODO").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaInicioModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_INICIO").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaFinModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_FIN").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (resolucionModified) {
            strSet.append(cFirstTime);
            strSet.append("RESOLUCION").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSerieModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SERIE").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT").append('=').append('?');
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always last in the SET list, so its placeholder comes right after the
        // modified columns and before the two WHERE placeholders.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK").append('=').append('?');
        if (hasColumnToUpdate) {
            // The 77 extra characters cover the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            strSentence.append("UPDATE CENOPE_TEN_SEG_REE_PERIODO SET ");
            strSentence.append(strSet);
            // The row is found by the in-memory idPeriodo and the lock value held before this
            // call. For example, with only FECHA_FIN modified and a lock of 5, the SET reads
            // FECHA_FIN=?,OPTIMIST_LOCK=? and the binds are fechaFin, 6, idPeriodo, 5.
            strSentence.append(" WHERE ID_PERIODO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPeriodoModified) {
                    if (idPeriodoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPeriodo);
                    }
                    iIndex++;
                }
                if (fechaInicioModified) {
                    if (fechaInicioNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaInicio.getTime()));
                    }
                    iIndex++;
                }
                if (fechaFinModified) {
                    if (fechaFinNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFin.getTime()));
                    }
                    iIndex++;
                }
                if (resolucionModified) {
                    if (resolucionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, resolucion);
                    }
                    iIndex++;
                }
                if (idSerieModified) {
                    if (idSerieNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSerie);
                    }
                    iIndex++;
                }
                if (tipoModified) {
                    if (tipoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, tipo);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                // the lock counter cycles through 1..99
                lNextOptimistLock = this.optimistLock < 99L ? this.optimistLock + 1L : 1L;
                // For example, 5 becomes 6, 98 becomes 99, and 99 wraps to 1.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPeriodo);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this id with this lock value, for instance because it
                // was changed or deleted after this object read it.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_REE_PERIODO");
                }
            }
            finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The new lock and the cleared flags are stored only after the row count check passes.
            // After an exception the object keeps its old lock and its modified flags.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by the in-memory idPeriodo and optimistLock, whatever the modified flags say. It
     * throws GcgcCorruptedRegisterException when no row matches both.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPeriodo);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_REE_PERIODO");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the given id. Otherwise it returns a new object filled by
     * loadResultSet, with every modified flag cleared.
     */
    public static CenopeTenSegReePeriodo read(Connection _connection, long _idPeriodo) throws SQLException {
        CenopeTenSegReePeriodo refCenopeTenSegReePeriodo = new CenopeTenSegReePeriodo();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPeriodo);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeTenSegReePeriodo.loadResultSet(rs);
        } else {
            refCenopeTenSegReePeriodo = null;
        }
        ps.close();
        return refCenopeTenSegReePeriodo;
    }

    /**
     * Reads the current row by column name. Each wasNull call comes right after the getter it
     * checks; for a date column the last getter call is the second getDate, so the flag reflects
     * that column. Date values are copied into new java.sql.Date objects, and the modified flags
     * are cleared at the end.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idPeriodo = _rs.getLong("ID_PERIODO");
        this.idPeriodoNull = _rs.wasNull();
        this.fechaInicio = _rs.getDate("FECHA_INICIO") != null ? new java.sql.Date(_rs.getDate("FECHA_INICIO").getTime()) : null;
        this.fechaInicioNull = _rs.wasNull();
        this.fechaFin = _rs.getDate("FECHA_FIN") != null ? new java.sql.Date(_rs.getDate("FECHA_FIN").getTime()) : null;
        this.fechaFinNull = _rs.wasNull();
        this.resolucion = _rs.getString("RESOLUCION");
        this.resolucionNull = _rs.wasNull();
        this.idSerie = _rs.getLong("ID_SERIE");
        this.idSerieNull = _rs.wasNull();
        this.tipo = _rs.getString("TIPO");
        this.tipoNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        this.fecHorAct = _rs.getDate("FEC_HOR_ACT") != null ? new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime()) : null;
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Both _where and _sort are placed into the SQL text as given; null or blank values leave out
     * the WHERE or ORDER BY clause. It returns every matching row loaded into a Vector, which is
     * empty when nothing matches, and closes the result set and statement before returning.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_TEN_SEG_REE_PERIODO ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeTenSegReePeriodoes = new Vector();
        while (ls_rs.next()) {
            CenopeTenSegReePeriodo myCenopeTenSegReePeriodo = new CenopeTenSegReePeriodo();
            myCenopeTenSegReePeriodo.loadResultSet(ls_rs);
            myCenopeTenSegReePeriodoes.addElement(myCenopeTenSegReePeriodo);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeTenSegReePeriodoes;
    }

    /**
     * Unlike search, this leaves the Statement and ResultSet open. Rows are read one at a time
     * through the returned iterator, and the caller must call its close method to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_TEN_SEG_REE_PERIODO ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        SQLIterator itCenopeTenSegReePeriodoes = new SQLIterator(ls_rs);
        return itCenopeTenSegReePeriodoes;
    }

    /**
     * A COUNT(*) query always returns exactly one row, so the single next call is enough to
     * position on the result.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_REE_PERIODO ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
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
     * _columnName is placed into the SQL as given. SUM returns one row even when nothing matches,
     * and getDouble turns a NULL sum into 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_REE_PERIODO ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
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
     * Returns null when there is no row or the result is SQL NULL. BigDecimal results become
     * Double and Timestamp results become java.sql.Date, so a MAX on a numeric column gives a
     * Double and one on a date column given as Timestamp gives a Date; other types are returned as
     * the driver gave them.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_REE_PERIODO ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            obj_result = obj_result instanceof BigDecimal ? new Double(((BigDecimal)obj_result).doubleValue()) : (obj_result instanceof Timestamp ? new java.sql.Date(((Timestamp)obj_result).getTime()) : obj_result);
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenopeTenSegReePeriodo.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenopeTenSegReePeriodo.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENOPE_SEQ_TEN_SEG_REE_PERIOD sequence and calls setIdPeriodo,
     * which marks the id as modified so insert includes it. If the query returns no row, the id is
     * left unchanged.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_REE_PERIOD.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdPeriodo(rs.getLong(1));
            }
            rs.close();
        }
        finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the shared Pool for the sequence query and gives it back in the
     * finally block, even when the query fails.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Iterates over rows one at a time, using a look-ahead flag so that hasNext does not move the
     * cursor.
     */
    protected static class SQLIterator
    implements ISQLIterator {
        ResultSet rs;
        /**
         * True while the cursor is on a row that next has not yet returned; the constructor sets
         * it from the first rs.next call.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }

        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row into a new object, then advances the cursor and records whether
         * another row exists. Once the rows are used up it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeTenSegReePeriodo myCenopeTenSegReePeriodo = new CenopeTenSegReePeriodo();
                myCenopeTenSegReePeriodo.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopeTenSegReePeriodo;
            }
            throw new NoSuchElementException();
        }

        /**
         * Gets the Statement before closing the ResultSet so the statement can still be closed
         * afterwards; this releases what searchIterator left open.
         */
        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
