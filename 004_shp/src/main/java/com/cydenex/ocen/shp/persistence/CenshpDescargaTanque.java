/*
 * Maps one row of CENSHP_DESCARGA_TANQUE to an object and back over plain JDBC. The row is keyed
 * by ID_DESCARGA, ID_TANQUE and F_AD. Each column is held as a value plus a null flag and a
 * modified flag: setters raise the flags, loadResultSet fills the values and clears the modified
 * flags, and insert and update write only the columns marked modified. OPTIMIST_LOCK is an
 * optimistic-locking counter: insert writes 1, update and delete match the row on key plus the
 * loaded counter, and update raises it, so a row should be read or loaded before it is updated or
 * deleted. Static helpers run searches, counts and aggregates from caller-supplied WHERE and ORDER
 * BY text, and the inner iterator streams search results row by row.
 */
package com.cydenex.ocen.shp.persistence;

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
 * One instance holds one row and is not tied to a connection; every database method takes a
 * Connection argument except the no-argument newId, which borrows one from the Pool.
 */
public class CenshpDescargaTanque
{
    /* User definable SQL sentences */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_DESCARGA_TANQUE(ID_DESCARGA,ID_TANQUE,F_AD,FEC_HOR_ACT,COD_USUARIO_ACT,VOLUMEN,FEC_HOR_CREACION,PROGRAMA_ACT,MEDIA_TEMP_VAPOR,MEDIA_TEMP_LIQUIDO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when the key and OPTIMIST_LOCK all still equal the values this object holds; a
     * changed counter leaves zero rows affected.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA=? AND ID_TANQUE=? AND F_AD=? AND OPTIMIST_LOCK=?";
    /**
     * Looks up the row for the three-column key; read binds the parameters in this order.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_DESCARGA_TANQUE WHERE ID_DESCARGA=? AND ID_TANQUE=? AND F_AD=?";

    /* Table data and flags */
    private long idDescarga;
    /**
     * Each column has a value field, a null flag and a modified flag. The null flag records SQL
     * NULL, because primitive fields cannot hold null and read as 0 in that case. It starts true,
     * so an untouched object describes an all-null row.
     */
    private boolean idDescargaNull = true;
    /**
     * Modified flags choose which columns insert and update write; setters set them, while
     * loadResultSet and successful writes clear them.
     */
    private boolean idDescargaModified = false;
    private long idTanque;
    private boolean idTanqueNull = true;
    private boolean idTanqueModified = false;
    private String fAd;
    private boolean fAdNull = true;
    private boolean fAdModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Holds the counter last read or written; update and delete send it in their WHERE clause, and
     * insert and update keep it between 1 and 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private double volumen;
    private boolean volumenNull = true;
    private boolean volumenModified = false;
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private double mediaTempVapor;
    private boolean mediaTempVaporNull = true;
    private boolean mediaTempVaporModified = false;
    private double mediaTempLiquido;
    private boolean mediaTempLiquidoNull = true;
    private boolean mediaTempLiquidoModified = false;

    /* Setters and getter methods */

    public long getIdDescarga()
    {
        return idDescarga;
    }

    /**
     * Marks the column for writing and clears its null flag, so the next insert or update binds
     * this value.
     */
    public void setIdDescarga(long _idDescarga)
    {
        idDescarga = _idDescarga;
        idDescargaModified = true;
        idDescargaNull = false;
    }

    /**
     * Zeroes the value and raises both flags, so the next insert or update writes SQL NULL for
     * this column rather than skipping it.
     */
    public void setNullIdDescarga()
    {
        idDescarga = 0;
        idDescargaModified = true;
        idDescargaNull = true;
    }

    /**
     * Sums ID_DESCARGA over the rows matching _where, which is SQL text without the WHERE keyword;
     * sumByCriteria handles the case where no rows match.
     */
    public static double sumIdDescarga(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DESCARGA");
    }

    public boolean isNullIdDescarga()
    {
        return idDescargaNull;
    }

    public long getIdTanque()
    {
        return idTanque;
    }

    /**
     * Setting a key field changes both what insert writes and what update and delete put in their
     * WHERE clause.
     */
    public void setIdTanque(long _idTanque)
    {
        idTanque = _idTanque;
        idTanqueModified = true;
        idTanqueNull = false;
    }

    /**
     * After this, update and delete bind 0 for this key in their WHERE clause, because they read
     * the primitive field directly.
     */
    public void setNullIdTanque()
    {
        idTanque = 0;
        idTanqueModified = true;
        idTanqueNull = true;
    }

    public static double sumIdTanque(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_TANQUE");
    }

    public boolean isNullIdTanque()
    {
        return idTanqueNull;
    }

    /**
     * Returns an empty string both when the field is null and when it holds the literal text null;
     * use isNullFAd to tell SQL NULL apart.
     */
    public String getFAd()
    {
        if (fAd == null)
            return "";
        if (fAd.equals("null"))
            return "";
        return fAd;
    }

    /**
     * Passing null has the same effect as setNullFAd, because the null flag follows the argument.
     */
    public void setFAd(String _fAd)
    {
        fAd = _fAd;
        fAdModified = true;
        fAdNull = (fAd == null);
    }

    /**
     * F_AD is part of the key, so update and delete then bind a null string for it in their WHERE
     * clause.
     */
    public void setNullFAd()
    {
        fAd = null;
        fAdModified = true;
        fAdNull = true;
    }

    public boolean isNullFAd()
    {
        return fAdNull;
    }

    public java.sql.Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Stores the value after SQLLanguageHelper.simpleDateWithoutTime, whereas setFecHorActExtended
     * stores it unchanged; both derive the null flag from the stored result.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Insert and update then bind SQL NULL with type DATE for FEC_HOR_ACT.
     */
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
     * Uses the same mapping as getFAd: null and the literal text null both come back as an empty
     * string.
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }

    /**
     * Passing null marks the column null, the same as setNullCodUsuarioAct.
     */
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

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * insert, insertAll and update call this with the counter they wrote. A value set here by hand
     * is what update and delete will match against in their WHERE clause.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * A nulled counter is still bound as 0 in update and delete, since those read the primitive
     * field.
     */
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

    public double getVolumen()
    {
        return volumen;
    }

    public void setVolumen(double _volumen)
    {
        volumen = _volumen;
        volumenModified = true;
        volumenNull = false;
    }

    public void setNullVolumen()
    {
        volumen = 0;
        volumenModified = true;
        volumenNull = true;
    }

    /**
     * Example: with rows holding VOLUMEN 10.5, NULL and 4, sumVolumen(conn, null) returns 14.5,
     * because SQL SUM skips NULLs.
     */
    public static double sumVolumen(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "VOLUMEN");
    }

    public boolean isNullVolumen()
    {
        return volumenNull;
    }

    public java.sql.Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    /**
     * Unlike setFecHorAct, this stores the date unchanged, the same as setFecHorCreacionExtended.
     */
    public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
    {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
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
     * Maps null and the literal text null to an empty string, like the other string getters.
     */
    public String getProgramaAct()
    {
        if (programaAct == null)
            return "";
        if (programaAct.equals("null"))
            return "";
        return programaAct;
    }

    /**
     * A null argument marks PROGRAMA_ACT as SQL NULL for the next write.
     */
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

    public double getMediaTempVapor()
    {
        return mediaTempVapor;
    }

    public void setMediaTempVapor(double _mediaTempVapor)
    {
        mediaTempVapor = _mediaTempVapor;
        mediaTempVaporModified = true;
        mediaTempVaporNull = false;
    }

    public void setNullMediaTempVapor()
    {
        mediaTempVapor = 0;
        mediaTempVaporModified = true;
        mediaTempVaporNull = true;
    }

    /**
     * Aggregates MEDIA_TEMP_VAPOR through sumByCriteria, so rows where it is NULL add nothing.
     */
    public static double sumMediaTempVapor(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "MEDIA_TEMP_VAPOR");
    }

    public boolean isNullMediaTempVapor()
    {
        return mediaTempVaporNull;
    }

    public double getMediaTempLiquido()
    {
        return mediaTempLiquido;
    }

    /**
     * Clears the null flag, so even a value of 0 is written as 0 rather than NULL.
     */
    public void setMediaTempLiquido(double _mediaTempLiquido)
    {
        mediaTempLiquido = _mediaTempLiquido;
        mediaTempLiquidoModified = true;
        mediaTempLiquidoNull = false;
    }

    public void setNullMediaTempLiquido()
    {
        mediaTempLiquido = 0;
        mediaTempLiquidoModified = true;
        mediaTempLiquidoNull = true;
    }

    public static double sumMediaTempLiquido(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "MEDIA_TEMP_LIQUIDO");
    }

    public boolean isNullMediaTempLiquido()
    {
        return mediaTempLiquidoNull;
    }

    /**
     * Builds a detached copy through the public setters, so every modified flag in the copy ends
     * up true and inserting the copy writes every column. String columns pass through their
     * getters, which turn the literal text null into an empty string.
     */
    public CenshpDescargaTanque copy()
    {
        CenshpDescargaTanque newObj = new CenshpDescargaTanque();

        if (idDescargaNull)
            newObj.setNullIdDescarga();
        else
            newObj.setIdDescarga(getIdDescarga());
        if (idTanqueNull)
            newObj.setNullIdTanque();
        else
            newObj.setIdTanque(getIdTanque());
        if (fAdNull)
            newObj.setNullFAd();
        else
            newObj.setFAd(getFAd());
        // Uses the Extended setter so the date is copied as stored, without passing through
        // SQLLanguageHelper again.
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if (volumenNull)
            newObj.setNullVolumen();
        else
            newObj.setVolumen(getVolumen());
        if (fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(getFecHorCreacion());
        if (programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());
        if (mediaTempVaporNull)
            newObj.setNullMediaTempVapor();
        else
            newObj.setMediaTempVapor(getMediaTempVapor());
        if (mediaTempLiquidoNull)
            newObj.setNullMediaTempLiquido();
        else
            newObj.setMediaTempLiquido(getMediaTempLiquido());
        return newObj;
    }

    /**
     * Called after a load and after a successful insert or update, so the object then counts as
     * matching its row and a later update writes only later changes.
     */
    protected void resetModifiedFlags()
    {
        idDescargaModified = false;
        idTanqueModified = false;
        fAdModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        volumenModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
        mediaTempVaporModified = false;
        mediaTempLiquidoModified = false;
    }

    /**
     * Used after delete, so a later insert of the same object writes every column, including
     * nulls.
     */
    protected void setModifiedFlags()
    {
        idDescargaModified = true;
        idTanqueModified = true;
        fAdModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        volumenModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
        mediaTempVaporModified = true;
        mediaTempLiquidoModified = true;
    }

    /**
     * Builds the column list and placeholders from the modified flags, then binds values in the
     * same fixed order. The two passes must list the columns identically, or values land in the
     * wrong columns.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // These sizes are only initial capacities; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(165);
        StringBuffer strValues = new StringBuffer(33);
        // cFirstTime is a space before the first column and a comma after it, so the lists never
        // need a trailing comma trimmed.
        char cFirstTime = ' ';
        PreparedStatement ps = null;
        int iIndex = 1;

        // A new row gets the current time as its creation stamp unless the caller set or nulled
        // it. The setter raises the modified flag, so the column is then included below.
        if (!fecHorCreacionModified)
            setFecHorCreacion(new Date(System.currentTimeMillis()));

        if (idDescargaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DESCARGA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idTanqueModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_TANQUE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fAdModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("F_AD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (volumenModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("VOLUMEN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (mediaTempVaporModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MEDIA_TEMP_VAPOR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (mediaTempLiquidoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MEDIA_TEMP_LIQUIDO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last, so the statement has at least one column even
        // when nothing else was modified. Example: with only idDescarga and volumen set, the
        // columns read ID_DESCARGA, VOLUMEN, FEC_HOR_CREACION, OPTIMIST_LOCK and the values
        // ?,?,?,?.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The 46 is the length of the fixed text appended around the two lists, so the buffer is
        // sized exactly.
        StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_DESCARGA_TANQUE(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            // iIndex advances only for included columns, which keeps each value on the placeholder
            // created for it above.
            if (idDescargaModified)
            {
                if (idDescargaNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idDescarga);
                iIndex++;
            }

            if (idTanqueModified)
            {
                if (idTanqueNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idTanque);
                iIndex++;
            }

            // F_AD is bound as text, and a column with its null flag set gets a typed NULL instead
            // of an empty string.
            if (fAdModified)
            {
                if (fAdNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, fAd);
                iIndex++;
            }

            // Dates are bound as Timestamps built from the millisecond value, so any time of day
            // held in the Date reaches the column.
            if (fecHorActModified)
            {
                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }

            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }

            if (volumenModified)
            {
                if (volumenNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, volumen);
                iIndex++;
            }

            if (fecHorCreacionModified)
            {
                if (fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }

            if (programaActModified)
            {
                if (programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);
                iIndex++;
            }

            if (mediaTempVaporModified)
            {
                if (mediaTempVaporNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, mediaTempVapor);
                iIndex++;
            }

            if (mediaTempLiquidoModified)
            {
                if (mediaTempLiquidoNull)
                    ps.setNull(iIndex, Types.DOUBLE);
                else
                    ps.setDouble(iIndex, mediaTempLiquido);
                iIndex++;
            }

            // Binds the final placeholder, OPTIMIST_LOCK, to 1. The in-memory counter is set to 1
            // before executeUpdate runs, so it reads 1 even if the statement then throws.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            // Closes the statement on both success and failure; an exception skips
            // resetModifiedFlags, which leaves the flags set for another attempt.
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eleven columns from SQL_INSERT_ALL regardless of the modified flags, binding SQL
     * NULL wherever a null flag is set. Unlike insert, it does not default FEC_HOR_CREACION to the
     * current time.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Binding order here must follow the column order in SQL_INSERT_ALL exactly.
            if (idDescargaNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idDescarga);
            iIndex++;
            if (idTanqueNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idTanque);
            iIndex++;
            if (fAdNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, fAd);
            iIndex++;
            if (fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if (codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if (volumenNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, volumen);
            iIndex++;
            if (fecHorCreacionNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
            iIndex++;
            if (programaActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);
            iIndex++;
            if (mediaTempVaporNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, mediaTempVapor);
            iIndex++;
            if (mediaTempLiquidoNull)
                ps.setNull(iIndex, Types.DOUBLE);
            else
                ps.setDouble(iIndex, mediaTempLiquido);
            iIndex++;
            // The eleventh placeholder is OPTIMIST_LOCK, written as 1 just as in insert.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes only the modified columns to the row matched by the key and the current
     * OPTIMIST_LOCK, and raises the counter in the same statement. When nothing is marked
     * modified, no statement runs, the counter stays as it is and true is still returned.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(187);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idDescargaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DESCARGA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idTanqueModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_TANQUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fAdModified)
        {
            strSet.append(cFirstTime);
            strSet.append("F_AD");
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
        if (volumenModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VOLUMEN");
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
        if (mediaTempVaporModified)
        {
            strSet.append(cFirstTime);
            strSet.append("MEDIA_TEMP_VAPOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (mediaTempLiquidoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("MEDIA_TEMP_LIQUIDO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always in the SET list but does not count toward hasColumnToUpdate, so
        // a lock change alone never causes a write.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(49 + strSet.length() + 52);
            strSentence.append("UPDATE CENSHP_DESCARGA_TANQUE SET ");
            strSentence.append(strSet);
            // The WHERE clause uses the key fields as currently held. The parameters after the SET
            // values are bound in this order: key columns, then the current counter.
            strSentence.append(" WHERE ID_DESCARGA=? AND ID_TANQUE=? AND F_AD=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // The SET values are bound in the same order the SET list was built above.
                if (idDescargaModified)
                {
                    if (idDescargaNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idDescarga);
                    iIndex++;
                }
                if (idTanqueModified)
                {
                    if (idTanqueNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idTanque);
                    iIndex++;
                }
                if (fAdModified)
                {
                    if (fAdNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, fAd);
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if (volumenModified)
                {
                    if (volumenNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, volumen);
                    iIndex++;
                }
                if (fecHorCreacionModified)
                {
                    if (fecHorCreacionNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCreacion.getTime()));
                    iIndex++;
                }
                if (programaActModified)
                {
                    if (programaActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);
                    iIndex++;
                }
                if (mediaTempVaporModified)
                {
                    if (mediaTempVaporNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, mediaTempVapor);
                    iIndex++;
                }
                if (mediaTempLiquidoModified)
                {
                    if (mediaTempLiquidoNull)
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, mediaTempLiquido);
                    iIndex++;
                }

                // Example: a counter of 5 becomes 6, while 99 wraps to 1, so the stored value
                // stays within 1 to 99.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key values come from the fields as they are now, including any key field set
                // since the load.
                psUpdate.setLong(iIndex, this.idDescarga);
                iIndex++;
                psUpdate.setLong(iIndex, this.idTanque);
                iIndex++;
                psUpdate.setString(iIndex, this.fAd);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this key with the loaded counter, for instance
                // because another write already raised OPTIMIST_LOCK. The exception leaves this
                // object's counter and flags unchanged.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DESCARGA_TANQUE");
            }
            finally
            {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // The object adopts the new counter only after a successful write, so the next update
            // sends that counter in its WHERE clause.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only if the key and counter still match; if no rows are affected, it throws
     * GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idDescarga);
            iIndex++;
            ps.setLong(iIndex, this.idTanque);
            iIndex++;
            // F_AD is bound as text to match the key column in SQL_DELETE.
            ps.setString(iIndex, this.fAd);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DESCARGA_TANQUE");
        }
        finally
        {
            if (ps != null)
                ps.close();
        }
        // Marks every column modified, so the object, which still holds its values, can be
        // inserted again in full.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the key, or null when no row matches.
     */
    public static CenshpDescargaTanque read(Connection _connection, long _idDescarga, long _idTanque,
            String _fAd) throws SQLException
    {
        CenshpDescargaTanque refCenshpDescargaTanque = new CenshpDescargaTanque();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idDescarga);
        iIndex++;
        ps.setLong(iIndex, _idTanque);
        iIndex++;
        ps.setString(iIndex, _fAd);
        iIndex++;
        // Only the first row is loaded, even if more than one row matched.
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenshpDescargaTanque.loadResultSet(rs);
        else
            refCenshpDescargaTanque = null;
        // Under JDBC, closing the statement also closes its ResultSet.
        ps.close();
        return refCenshpDescargaTanque;
    }

    /**
     * if no exception thrown, then ResultSet has a row to get from
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Each wasNull call must come right after the getter for its own column, because it
        // reports only on the most recent read.
        idDescarga = _rs.getLong("ID_DESCARGA");
        idDescargaNull = _rs.wasNull();
        idTanque = _rs.getLong("ID_TANQUE");
        idTanqueNull = _rs.wasNull();
        fAd = _rs.getString("F_AD");
        fAdNull = _rs.wasNull();
        // getDate is called a second time to build the copy. In both branches the last read is
        // this column, so the wasNull call below still refers to FEC_HOR_ACT.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        volumen = _rs.getDouble("VOLUMEN");
        volumenNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null)
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion = null;
        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        mediaTempVapor = _rs.getDouble("MEDIA_TEMP_VAPOR");
        mediaTempVaporNull = _rs.wasNull();
        mediaTempLiquido = _rs.getDouble("MEDIA_TEMP_LIQUIDO");
        mediaTempLiquidoNull = _rs.wasNull();
        // Freshly loaded values count as unchanged, so an update right after loading writes only
        // later edits.
        resetModifiedFlags();
    }

    /**
     * Executes a select on the table with the specified optional condition and
     * sort order and returns the results. Both fragments are given without
     * their leading keywords; <code>WHERE</code> and <code>ORDER BY</code> are
     * added here.
     * 
     * @param _connection
     *            database connection
     * @param _where
     *            SQL condition, without the where keyword
     * @param _sort
     *            SQL sort columns, without the order by keywords
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException
    {
        String query = "SELECT * FROM CENSHP_DESCARGA_TANQUE ";
        // Null or blank fragments are dropped. Example: _where ID_TANQUE = 7 with _sort F_AD gives
        // SELECT * FROM CENSHP_DESCARGA_TANQUE WHERE ID_TANQUE = 7 ORDER BY F_AD. The text is
        // inserted verbatim, so it must be valid SQL for this table.
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Loads every matching row into memory at once; searchIterator streams the rows instead.
        Vector myCenshpDescargaTanquees = new Vector();
        while (ls_rs.next())
        {
            CenshpDescargaTanque myCenshpDescargaTanque = new CenshpDescargaTanque();
            myCenshpDescargaTanque.loadResultSet(ls_rs);
            myCenshpDescargaTanquees.addElement(myCenshpDescargaTanque);
        }
        // The ResultSet and Statement are closed here only when the loop finishes without an
        // exception.
        ls_rs.close();
        myStatement.close();
        return myCenshpDescargaTanquees;
    }

    /* Op::searchIterator : SQLIterator */

    /**
     * Executes a select on the table with the specified optional condition and
     * sort order and returns an iterator over the results. Both fragments are
     * given without their leading keywords; <code>WHERE</code> and
     * <code>ORDER BY</code> are added here.
     * 
     * @param _connection
     *            database connection
     * @param _where
     *            SQL condition, without the where keyword
     * @param _sort
     *            SQL sort columns, without the order by keywords
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException
    {
        String query = "SELECT * FROM CENSHP_DESCARGA_TANQUE ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";

        // The statement stays open with its ResultSet. The caller must call close on the returned
        // iterator, which closes both.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenshpDescargaTanquees = new SQLIterator(ls_rs);
        return itCenshpDescargaTanquees;
    }

    /**
     * Counts the rows matching _where; no matching rows gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_DESCARGA_TANQUE ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM over no rows, or over only NULLs, yields SQL NULL, which getDouble reads as 0, so 0 is
     * returned in both cases.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        // _columnName is concatenated into the SQL; the public sum methods pass fixed column
        // names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_DESCARGA_TANQUE ";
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
     * Runs the aggregate named by _function on _columnName and converts the JDBC type: BigDecimal
     * becomes Double and Timestamp becomes java.sql.Date. Other types pass through unchanged, and
     * SQL NULL comes back as null.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
            String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName
                + ") AS CALCULATION FROM CENSHP_DESCARGA_TANQUE ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // Example: MAX over a numeric column returned as BigDecimal 12.50 comes back as Double
            // 12.5.
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns null rather than 0 when no row matches or every value is NULL, unlike the sum
     * methods.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Date columns come back as java.sql.Date when the driver returns a Timestamp.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Nothing to do when table is not one long numeric single key.
     * 
     * @param _connection
     *            database connection
     */
    public void newId(Connection _connection) throws SQLException
    {
    }

    /**
     * Borrows a connection from the shared Pool for newId(Connection) and returns it in finally,
     * even if that call throws.
     */
    public void newId() throws java.sql.SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    /* CLASS SQLIterator: Class for implementing Sql Iterators */

    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * rs is positioned on the row that next will load, and ne records whether that row exists.
         */
        ResultSet rs = null;
        boolean ne = false;

        /**
         * Advances to the first row at construction, so hasNext can answer without moving the
         * cursor.
         */
        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row and then advances, so ne always describes the row after the one
         * returned.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenshpDescargaTanque myCenshpDescargaTanque = new CenshpDescargaTanque();
                myCenshpDescargaTanque.loadResultSet(rs);
                ne = rs.next();
                return myCenshpDescargaTanque;
            }
            else
            {
                // Calling next after the last row throws NoSuchElementException rather than
                // returning null.
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the ResultSet and the Statement created by searchIterator. The statement is
         * fetched first because JDBC does not allow calling getStatement on a closed ResultSet.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /* END CLASS SQLIterator */
}
