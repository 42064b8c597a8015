/*
 * Maps one row of table CENSHP_GC_INCIDENCIAS to an object and moves it to and from the database
 * over JDBC. Each column has three fields: a value, a null flag and a modified flag. Setters raise
 * the modified flag, and insert and update build their SQL only from flagged columns, binding
 * parameters in the same column order. A successful write or a load clears the flags again. The
 * OPTIMIST_LOCK column acts as a version counter: insert stores 1, update raises it and matches
 * the old value, and delete also requires a match. Static methods read, search, iterate, count and
 * aggregate rows through loadResultSet or plain SELECT statements.
 */
package com.cydenex.ocen.shp.persistence.gc;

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

public class CenshpGcIncidencias
{

    /**
     * Fixed column list used by insertAll. Its order must match the order in which insertAll binds
     * its ten parameters, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_INCIDENCIAS(ID_GC_INCID,ID_INCIDENCIA,FECHA,TIPO,FEC_HOR_ACT,COD_USUARIO_ACT,DESCRIPCION,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when both the key and the version counter still match the values held by this
     * object, so a row changed since it was read is left in place.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_INCIDENCIAS WHERE ID_GC_INCID=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENSHP_GC_INCIDENCIAS WHERE ID_GC_INCID=?";

    /**
     * Key column value. update, delete and read all use it in their WHERE clauses.
     */
    private long idGcIncid;

    /**
     * Starts true, so a new object reports every column as null until a setter or loadResultSet
     * stores a value.
     */
    private boolean idGcIncidNull = true;

    /**
     * Decides whether insert and update include ID_GC_INCID in the statement they build. Each
     * other column has the same pair of null and modified flags.
     */
    private boolean idGcIncidModified = false;

    private long idIncidencia;

    private boolean idIncidenciaNull = true;

    private boolean idIncidenciaModified = false;

    private Date fecha;

    private boolean fechaNull = true;

    private boolean fechaModified = false;

    private String tipo;

    private boolean tipoNull = true;

    private boolean tipoModified = false;

    private Date fecHorAct;

    private boolean fecHorActNull = true;

    private boolean fecHorActModified = false;

    private String codUsuarioAct;

    private boolean codUsuarioActNull = true;

    private boolean codUsuarioActModified = false;

    /**
     * Version counter read from OPTIMIST_LOCK. insert sets it to 1, and update advances it through
     * 1 to 99 and then wraps back to 1.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    private String descripcion;

    private boolean descripcionNull = true;

    private boolean descripcionModified = false;

    private Date fecHorCreacion;

    private boolean fecHorCreacionNull = true;

    private boolean fecHorCreacionModified = false;

    private String programaAct;

    private boolean programaActNull = true;

    private boolean programaActModified = false;


    public long getIdGcIncid()
    {
        return idGcIncid;
    }

    /**
     * Stores the key, marks it non-null and flags it for the next insert or update. newId also
     * uses this setter to assign a value from the sequence.
     */
    public void setIdGcIncid(long _idGcIncid)
    {
        idGcIncid = _idGcIncid;
        idGcIncidModified = true;
        idGcIncidNull = false;
    }

    /**
     * The value is reset to 0 because a long cannot hold null. The flag makes insert and update
     * bind SQL NULL instead of 0.
     */
    public void setNullIdGcIncid()
    {
        idGcIncid = 0;
        idGcIncidModified = true;
        idGcIncidNull = true;
    }

    /**
     * Static, so it ignores this object's values. It sums the column over the rows that match
     * _where through sumByCriteria.
     */
    public static double sumIdGcIncid(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_GC_INCID");
    }

    public boolean isNullIdGcIncid()
    {
        return idGcIncidNull;
    }

    public long getIdIncidencia()
    {
        return idIncidencia;
    }

    public void setIdIncidencia(long _idIncidencia)
    {
        idIncidencia = _idIncidencia;
        idIncidenciaModified = true;
        idIncidenciaNull = false;
    }

    public void setNullIdIncidencia()
    {
        idIncidencia = 0;
        idIncidenciaModified = true;
        idIncidenciaNull = true;
    }

    public static double sumIdIncidencia(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
    }

    public boolean isNullIdIncidencia()
    {
        return idIncidenciaNull;
    }

    public Date getFecha()
    {
        return fecha;
    }

    /**
     * Stores the value returned by SQLLanguageHelper.simpleDateWithoutTime, not the argument
     * itself, and the null flag follows that returned value. Use setFechaExtended to store the
     * argument unchanged.
     */
    public void setFecha(Date _fecha)
    {
        fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
        fechaModified = true;
        fechaNull = (fecha == null);
    }

    /**
     * Stores the Date reference as given, with no conversion. copy uses this setter so the value
     * is not passed through the helper a second time.
     */
    public void setFechaExtended(Date _fecha)
    {
        fecha = _fecha;
        fechaModified = true;
        fechaNull = (fecha == null);
    }

    public void setNullFecha()
    {
        fecha = null;
        fechaModified = true;
        fechaNull = true;
    }

    public boolean isNullFecha()
    {
        return fechaNull;
    }

    /**
     * Returns an empty string both when the field is null and when it holds the literal text
     * "null", so callers never get null back. Use isNullTipo to tell a real SQL NULL apart.
     */
    public String getTipo()
    {
        if (tipo == null)
        {
            return "";
        }
        else if (tipo.equals("null"))
        {
            return "";
        }
        else
        {
            return tipo;
        }
    }

    /**
     * The null flag is taken from the argument, so passing null has the same effect as
     * setNullTipo.
     */
    public void setTipo(String _tipo)
    {
        tipo = _tipo;
        tipoModified = true;
        tipoNull = (tipo == null);
    }

    public void setNullTipo()
    {
        tipo = null;
        tipoModified = true;
        tipoNull = true;
    }

    public boolean isNullTipo()
    {
        return tipoNull;
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Stores the argument as given, with the time of day kept. insert and update fill this column
     * with the current time when the caller has not set it.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    /**
     * Same empty-string mapping as getTipo: both a null value and the text "null" come back as "".
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return "";
        }
        else if (codUsuarioAct.equals("null"))
        {
            return "";
        }
        else
        {
            return codUsuarioAct;
        }
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /**
     * Reads as 0 until a row is loaded or an insert runs. The value matters because update and
     * delete compare it with the stored row.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * insert, insertAll and update all call this setter themselves. Set it by hand only to match a
     * row version obtained some other way.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Same empty-string mapping as getTipo: both a null value and the text "null" come back as "".
     */
    public String getDescripcion()
    {
        if (descripcion == null)
        {
            return "";
        }
        else if (descripcion.equals("null"))
        {
            return "";
        }
        else
        {
            return descripcion;
        }
    }

    public void setDescripcion(String _descripcion)
    {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    public void setNullDescripcion()
    {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    public boolean isNullDescripcion()
    {
        return descripcionNull;
    }

    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    public void setFecHorCreacion(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    /**
     * Same empty-string mapping as getTipo: both a null value and the text "null" come back as "".
     */
    public String getProgramaAct()
    {
        if (programaAct == null)
        {
            return "";
        }
        else if (programaAct.equals("null"))
        {
            return "";
        }
        else
        {
            return programaAct;
        }
    }

    public void setProgramaAct(String _programaAct)
    {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    public void setNullProgramaAct()
    {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }

    /**
     * Builds the copy through the public setters, so every column in the new object is flagged as
     * modified, and a later insert on the copy writes all columns. Date fields share the same Date
     * instances as the source. String fields are taken through the getters and therefore pass
     * through their empty-string mapping.
     */
    public CenshpGcIncidencias copy()
    {
        CenshpGcIncidencias newObj = new CenshpGcIncidencias();
        if (idGcIncidNull)
        {
            newObj.setNullIdGcIncid();
        }
        else
        {
            newObj.setIdGcIncid(getIdGcIncid());
        }
        if (idIncidenciaNull)
        {
            newObj.setNullIdIncidencia();
        }
        else
        {
            newObj.setIdIncidencia(getIdIncidencia());
        }
        if (fechaNull)
        {
            newObj.setNullFecha();
        }
        else
        {
            newObj.setFechaExtended(getFecha());
        }
        if (tipoNull)
        {
            newObj.setNullTipo();
        }
        else
        {
            newObj.setTipo(getTipo());
        }
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorAct(getFecHorAct());
        }
        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (descripcionNull)
        {
            newObj.setNullDescripcion();
        }
        else
        {
            newObj.setDescripcion(getDescripcion());
        }
        if (fecHorCreacionNull)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            newObj.setFecHorCreacion(getFecHorCreacion());
        }
        if (programaActNull)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(getProgramaAct());
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet. The
     * object then reads as matching the stored row, and only later setter calls reach the next
     * update.
     */
    protected void resetModifiedFlags()
    {
        idGcIncidModified = false;
        idIncidenciaModified = false;
        fechaModified = false;
        tipoModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        descripcionModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
    }

    /**
     * Called after a successful delete. Every column is then written again if the same object is
     * inserted later.
     */
    protected void setModifiedFlags()
    {
        idGcIncidModified = true;
        idIncidenciaModified = true;
        fechaModified = true;
        tipoModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        descripcionModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
    }

    /**
     * Builds an INSERT that lists only the flagged columns plus OPTIMIST_LOCK. For example, a new
     * object with only the key and TIPO set inserts ID_GC_INCID, TIPO, FEC_HOR_ACT,
     * FEC_HOR_CREACION and OPTIMIST_LOCK with five placeholders, because the two timestamps are
     * filled in automatically. Returns true, or throws SQLException on failure.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        PreparedStatement ps;
        StringBuffer strColumns = new StringBuffer(141);
        StringBuffer strValues = new StringBuffer(30);
        StringBuffer strSentence;
        // The separator starts as a space so the first column gets no leading comma. After any
        // column is added it becomes a comma.
        char cFirstTime = ' ';
        int iIndex = 1;
        // The timestamps must be filled before the column list is built. Setting them also raises
        // their modified flags, so they are then included below.
        if (!(fecHorActModified))
        {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        if (!(fecHorCreacionModified))
        {
            setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
        }
        // Columns are appended in a fixed order. The binding block inside the try must test the
        // same flags in that same order, or values would land under the wrong columns.
        if (idGcIncidModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_GC_INCID");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idIncidenciaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fechaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FECHA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descripcionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended whatever its flag says, and always last, because its value is
        // bound separately after the loop.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 45 is a capacity estimate for the fixed INSERT text around the two lists. It only
        // presizes the buffer.
        strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_GC_INCIDENCIAS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        ps = null;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // iIndex advances only for flagged columns, so each placeholder number matches the
            // position of its column in strColumns.
            if (idGcIncidModified)
            {
                if (idGcIncidNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idGcIncid);
                }
                iIndex++;
            }
            if (idIncidenciaModified)
            {
                if (idIncidenciaNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idIncidencia);
                }
                iIndex++;
            }
            if (fechaModified)
            {
                if (fechaNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // Dates are bound as Timestamp built from their milliseconds, so any time of
                    // day they hold reaches the database.
                    ps.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
                }
                iIndex++;
            }
            if (tipoModified)
            {
                if (tipoNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipo);
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (descripcionModified)
            {
                if (descripcionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, descripcion);
                }
                iIndex++;
            }
            if (fecHorCreacionModified)
            {
                if (fecHorCreacionNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (programaActModified)
            {
                if (programaActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, programaAct);
                }
                iIndex++;
            }
            // The version is always stored as 1 on insert, whatever value the field held before.
            ps.setLong(iIndex, 1L);
            // The field is set before the statement runs. If executeUpdate throws, the object
            // already reads version 1, but its modified flags stay set because the reset below is
            // skipped.
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
                ps = null;
            }
        }
        // Reached only when the INSERT ran without an exception.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all ten columns in SQL_INSERT_ALL order regardless of modified flags. Unlike insert,
     * it does not fill FEC_HOR_ACT or FEC_HOR_CREACION, so unset dates are stored as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps;
        int iIndex = 1;
        ps = null;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idGcIncidNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idGcIncid);
            }
            iIndex++;
            if (idIncidenciaNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idIncidencia);
            }
            iIndex++;
            if (fechaNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
            }
            iIndex++;
            if (tipoNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipo);
            }
            iIndex++;
            if (fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (descripcionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, descripcion);
            }
            iIndex++;
            if (fecHorCreacionNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            }
            iIndex++;
            if (programaActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, programaAct);
            }
            iIndex++;
            // The tenth placeholder is OPTIMIST_LOCK, always stored as 1, just as in insert.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
                ps = null;
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET lists only the flagged columns plus the next version value. The
     * WHERE clause matches the key and the current version. It throws
     * GcgcCorruptedRegisterException when no row matches, meaning the row is gone or its version
     * has moved on since this object read it.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement psUpdate;
        StringBuffer strSet = new StringBuffer(161);
        StringBuffer strSentence;
        char cFirstTime = ' ';
        int iIndex = 1;
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        // FEC_HOR_ACT is refreshed to now on every update unless the caller set it explicitly.
        if (!(fecHorActModified))
        {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        // FEC_HOR_CREACION is filled only when it is both unset by the caller and null. A row
        // loaded with a creation date keeps it, because loadResultSet clears the flag.
        if (!(fecHorCreacionModified) && fecHorCreacionNull)
        {
            setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
        }
        if (idGcIncidModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_GC_INCID");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idIncidenciaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_INCIDENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fechaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FECHA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descripcionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorCreacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (programaActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The new version value is always the last SET item, so it takes the placeholder right
        // after the flagged columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {
            // 73 is a capacity estimate for the fixed UPDATE and WHERE text.
            strSentence = new StringBuffer(73 + strSet.length());
            strSentence.append("UPDATE CENSHP_GC_INCIDENCIAS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_GC_INCID=? AND OPTIMIST_LOCK=?");
            psUpdate = null;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding follows the same flag order used to build strSet. Any column added to
                // one block must be added to the other in the same position.
                if (idGcIncidModified)
                {
                    if (idGcIncidNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idGcIncid);
                    }
                    iIndex++;
                }
                if (idIncidenciaModified)
                {
                    if (idIncidenciaNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idIncidencia);
                    }
                    iIndex++;
                }
                if (fechaModified)
                {
                    if (fechaNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecha.getTime()));
                    }
                    iIndex++;
                }
                if (tipoModified)
                {
                    if (tipoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipo);
                    }
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (descripcionModified)
                {
                    if (descripcionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, descripcion);
                    }
                    iIndex++;
                }
                if (fecHorCreacionModified)
                {
                    if (fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (programaActModified)
                {
                    if (programaActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, programaAct);
                    }
                    iIndex++;
                }
                // The version cycles from 1 to 99. For example, 5 becomes 6, while 99 wraps to 1
                // instead of becoming 100.
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                // The last three placeholders are, in order: the new version in SET, then the key
                // and the old version in WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idGcIncid);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows means another writer changed or removed the row after it was
                // read. The exception leaves this object's version and flags unchanged.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_INCIDENCIAS");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                    psUpdate = null;
                }
            }
            // The object takes the new version only after the UPDATE succeeded, so a following
            // update or delete matches the stored row.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only when both the key and the version still match. A zero-row result throws
     * GcgcCorruptedRegisterException. The object keeps its values afterwards.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps;
        int iIndex = 1;
        ps = null;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idGcIncid);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_INCIDENCIAS");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
                ps = null;
            }
        }
        // Flags every column so that inserting this object again writes all of its values.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key. Otherwise it returns a new object loaded from the
     * first row, with no modified flags set.
     */
    public static CenshpGcIncidencias read(Connection _connection, long _idGcIncid) throws SQLException
    {
        CenshpGcIncidencias refCenshpGcIncidencias = new CenshpGcIncidencias();
        PreparedStatement ps;
        ResultSet rs;
        int iIndex = 1;
        ps = null;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idGcIncid);
        iIndex++;
        rs = ps.executeQuery();
        // The result set is used only for this row check and the load. Only the statement is
        // closed before returning.
        if (rs.next())
        {
            refCenshpGcIncidencias.loadResultSet(rs);
        }
        else
        {
            refCenshpGcIncidencias = null;
        }
        ps.close();
        return refCenshpGcIncidencias;
    }

    /**
     * Loads the current row of _rs into this object by column name, without advancing the cursor.
     * Each null flag comes from wasNull, called right after the getter that read that column. It
     * also loads the version counter so that update and delete can match the row later.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idGcIncid = _rs.getLong("ID_GC_INCID");
        idGcIncidNull = _rs.wasNull();
        idIncidencia = _rs.getLong("ID_INCIDENCIA");
        idIncidenciaNull = _rs.wasNull();
        // getDate is called a second time to build the copy. The wasNull check below therefore
        // reflects that second read of the same column.
        if (_rs.getDate("FECHA")!=null)
        {
            // A new java.sql.Date is made from the milliseconds, so the object does not keep the
            // driver's own instance.
            fecha = new Date(_rs.getDate("FECHA").getTime());
        }
        else
        {
            fecha = null;
        }
        fechaNull = _rs.wasNull();
        tipo = _rs.getString("TIPO");
        tipoNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT")!=null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION")!=null)
        {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
            fecHorCreacion = null;
        }
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        // Clearing the flags makes a later update send only the columns changed after the load.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are inserted into the SQL text exactly as given, and each is skipped when
     * null or blank. For example, "TIPO='A'" and "FECHA DESC" give "SELECT * FROM
     * CENSHP_GC_INCIDENCIAS WHERE TIPO='A'  ORDER BY FECHA DESC ". The result is a Vector of
     * loaded objects in result order, empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        CenshpGcIncidencias myCenshpGcIncidencias;
        ResultSet ls_rs;
        String query = "SELECT * FROM CENSHP_GC_INCIDENCIAS ";
        Statement myStatement;
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        Vector myCenshpGcIncidenciases = new Vector();
        while (ls_rs.next())
        {
            myCenshpGcIncidencias = new CenshpGcIncidencias();
            myCenshpGcIncidencias.loadResultSet(ls_rs);
            myCenshpGcIncidenciases.addElement(myCenshpGcIncidencias);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpGcIncidenciases;
    }

    /**
     * Builds the same query as search, but returns the rows lazily through SQLIterator instead of
     * loading them all. The statement stays open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        ISQLIterator itCenshpGcIncidenciases;
        ResultSet ls_rs;
        String query = "SELECT * FROM CENSHP_GC_INCIDENCIAS ";
        Statement myStatement;
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0)
        {
            query += " ORDER BY " + _sort + " ";
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        itCenshpGcIncidenciases = new SQLIterator(ls_rs);
        return itCenshpGcIncidenciases;
    }

    /**
     * COUNT(*) yields one row even when nothing matches, so next() finds a row and the result is 0
     * in that case.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_INCIDENCIAS ";
        Statement myStatement;
        ResultSet ls_rs;
        long ll_recordCount;
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is spliced into the SQL text, and only the sum helpers above call this method.
     * When no row matches, SUM gives SQL NULL and getDouble turns it into 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_INCIDENCIAS ";
        Statement myStatement;
        ResultSet ls_rs;
        double ld_sumatory;
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies an aggregate such as MAX or MIN to a column. A NUMERIC result arrives as BigDecimal
     * and is turned into Double, and a Timestamp result is turned into java.sql.Date. Any other
     * type is returned as the driver gave it, and the method returns null when the aggregate is
     * SQL NULL, as with no matching rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
            String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName +
                ") AS CALCULATION FROM CENSHP_GC_INCIDENCIAS ";
        Statement myStatement;
        ResultSet ls_rs;
        Object obj_result;
        if (_where != null && _where.trim().length() > 0)
        {
            query += "WHERE " + _where + " ";
        }
        myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Both _columnName and _where are placed into the SQL text as given.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENSHP_SEQ_GC_INCIDENCIAS and stores it through
     * setIdGcIncid, so the key is flagged for the next insert. If the query returns no row, the
     * key stays unchanged.
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_GC_INCIDENCIAS.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                setIdGcIncid(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
                st = null;
            }
        }
    }

    /**
     * Borrows a connection from the shared Pool only for the sequence query. The finally block
     * hands it back even when the query throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn;
        conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
                conn = null;
            }
        }
    }

    /**
     * Turns a result set into an ISQLIterator of CenshpGcIncidencias objects. It always stays one
     * row ahead, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator
    {

        ResultSet rs;

        /**
         * True while the cursor rests on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Advances to the first row straight away, so an empty result gives hasNext false from
            // the start.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row before moving the cursor, and throws NoSuchElementException once
         * the rows are used up.
         */
        public Object next() throws SQLException
        {
            CenshpGcIncidencias myCenshpGcIncidencias;
            Object ret;
            if (hasNext())
            {
                myCenshpGcIncidencias = new CenshpGcIncidencias();
                myCenshpGcIncidencias.loadResultSet(rs);
                ne = rs.next();
                ret = myCenshpGcIncidencias;
            }
            else
            {
                throw new NoSuchElementException();
            }
            return ret;
        }

        public void close() throws SQLException
        {
            // The statement is fetched before the result set is closed, because JDBC methods on a
            // closed result set throw SQLException. Closing the statement ends what searchIterator
            // opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
