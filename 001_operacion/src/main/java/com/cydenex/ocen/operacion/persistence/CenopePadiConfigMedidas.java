/*
 * Maps one row of the CENOPE_PADI_CONFIG_MEDIDAS table to an object of eleven column fields and
 * provides the JDBC statements that read, insert, update, delete, search and aggregate those rows.
 * Two short bitmaps shared by every method drive the SQL: __flagsNul marks which columns hold SQL
 * NULL, and __flagsMod marks which fields changed since the last load or save. Setters update both
 * bitmaps, insert and update write only the columns whose modified bit is set, and every
 * successful load, insert or update clears the modified bits. The OPTIMIST_LOCK column acts as a
 * row version: insert writes 1, update bumps it and matches the old value in its WHERE clause, and
 * delete also requires the old value.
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

public class CenopePadiConfigMedidas {
    
    /**
     * The placeholder order fixes the bind order in insertAll: the ten data columns follow bit
     * order with bit 8 skipped, and OPTIMIST_LOCK comes last even though its bit is 8.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS(ID_PADI_CONFIG_MEDIDAS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_PARAM,COD_UTILIZACION,DES_MEDIDA_OPE,IND_ONLINE,IND_MED_OPE,COD_UNIDAD,COD_PERIODO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version match, so a row whose version changed since
     * it was read is left in place and the delete reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_CONFIG_MEDIDAS WHERE ID_PADI_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=?";
    /**
     * Reads every column by key, and loadResultSet picks them out by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_CONFIG_MEDIDAS WHERE ID_PADI_CONFIG_MEDIDAS=?";
    
    /**
     * Primary key, bound in the WHERE clause of read, update and delete; bit 0x1 in both bitmaps.
     */
    private long idPadiConfigMedidas ;
    
    private String codUsuarioAct ;
    
    private Date fecHorAct ;
    
    /**
     * Row version written as 1 by insert and then cycled 1 to 99 by update; bit 0x8 in both
     * bitmaps.
     */
    private long optimistLock ;
    
    private long codParam ;
    
    private String codUtilizacion ;
    
    private String desMedidaOpe ;
    
    private long indOnline ;
    
    private long indMedOpe ;
    
    private long codUnidad ;
    
    private long codPeriodo ;
    
    /**
     * Bit set means the matching column is NULL; -1 sets all sixteen bits, so a new object reports
     * every column null until its setter runs.
     */
    private short __flagsNul = -1;
    
    /**
     * Bit set means the field must be written by insert or update; zero means a new object has
     * nothing pending.
     */
    private short __flagsMod =  0;
    
    //Constructor
    public CenopePadiConfigMedidas() {
    }
    
    public long getIdPadiConfigMedidas() {
        return idPadiConfigMedidas;
    }
    
    /**
     * Each setter follows one pattern: store the value, set this field's bit in __flagsMod, and
     * clear its bit in __flagsNul, here bit 0x1.
     */
    public void setIdPadiConfigMedidas(long _idPadiConfigMedidas) {
        idPadiConfigMedidas = _idPadiConfigMedidas;
        // Update flags bitmap
        __flagsMod |= 1L;
        // 0xFFFE clears only bit 0; the compound assignment narrows the int result back to short,
        // e.g. -1 becomes -2.
        __flagsNul &= 0xFFFE;
    }
    
    /**
     * The stored 0 only fills the primitive; the null bit makes insert and update bind SQL NULL
     * instead of 0.
     */
    public void setNullIdPadiConfigMedidas() {
        idPadiConfigMedidas = 0;
        // Update flags bitmap
        __flagsMod |= 1L;
        __flagsNul |= 1L;
    }
    
    /**
     * Sums the column over the rows matching _where through sumByCriteria; the other sum methods
     * below work the same way for their columns.
     */
    public static double sumIdPadiConfigMedidas(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PADI_CONFIG_MEDIDAS");
    }
    
    public boolean isNullIdPadiConfigMedidas() {
        return (__flagsNul & 1L) != 0;
    }
    
    /**
     * Both null and the literal text "null" come back as "", so only isNullCodUsuarioAct tells a
     * null column from an empty one.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null ) return "";
        if (codUsuarioAct.equals("null") ) return "";
        return codUsuarioAct;
    }
    
    /**
     * Bit 0x2 in both bitmaps.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        // Update flags bitmap
        __flagsMod |= 2L;
        // A null argument counts as setNullCodUsuarioAct: the null bit is set instead of cleared.
        __flagsNul = (short) ((codUsuarioAct == null) ? (__flagsNul | 2L) : (__flagsNul & 0xFFFD));
    }
    
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        // Update flags bitmap
        __flagsMod |= 2L;
        __flagsNul |= 2L;
    }
    
    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 2L) != 0;
    }
    
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * Stores what SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and the null
     * bit follows that stored result rather than the argument.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        // Update flags bitmap
        __flagsMod |= 4L;
        __flagsNul = (short) ((fecHorAct == null) ? (__flagsNul | 4L) : (__flagsNul & 0xFFFB));
    }
    
    /**
     * Stores the date exactly as given, with no call to SQLLanguageHelper; copy uses this setter
     * so the copy keeps the stored value unchanged.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        // Update flags bitmap
        __flagsMod |= 4L;
        __flagsNul = (short) ((fecHorAct == null) ? (__flagsNul | 4L) : (__flagsNul & 0xFFFB));
    }
    
    public void setNullFecHorAct() {
        fecHorAct = null;
        // Update flags bitmap
        __flagsMod |= 4L;
        __flagsNul |= 4L;
    }
    
    public boolean isNullFecHorAct() {
        return (__flagsNul & 4L) != 0;
    }
    
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * Marks bit 0x8 as modified, but insert and update never build the lock column from that bit;
     * they always write the version themselves.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        // Update flags bitmap
        __flagsMod |= 8L;
        __flagsNul &= 0xFFF7;
    }
    
    public void setNullOptimistLock() {
        optimistLock = 0;
        // Update flags bitmap
        __flagsMod |= 8L;
        __flagsNul |= 8L;
    }
    
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock() {
        return (__flagsNul & 8L) != 0;
    }
    
    public long getCodParam() {
        return codParam;
    }
    
    /**
     * Bit 0x10 in both bitmaps.
     */
    public void setCodParam(long _codParam) {
        codParam = _codParam;
        // Update flags bitmap
        __flagsMod |= 16L;
        __flagsNul &= 0xFFEF;
    }
    
    public void setNullCodParam() {
        codParam = 0;
        // Update flags bitmap
        __flagsMod |= 16L;
        __flagsNul |= 16L;
    }
    
    public static double sumCodParam(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_PARAM");
    }
    
    public boolean isNullCodParam() {
        return (__flagsNul & 16L) != 0;
    }
    
    public String getCodUtilizacion() {
        if (codUtilizacion == null ) return "";
        if (codUtilizacion.equals("null") ) return "";
        return codUtilizacion;
    }
    
    /**
     * Bit 0x20 in both bitmaps; a null argument sets the null bit.
     */
    public void setCodUtilizacion(String _codUtilizacion) {
        codUtilizacion = _codUtilizacion;
        // Update flags bitmap
        __flagsMod |= 32L;
        __flagsNul = (short) ((codUtilizacion == null) ? (__flagsNul | 32L) : (__flagsNul & 0xFFDF));
    }
    
    public void setNullCodUtilizacion() {
        codUtilizacion = null;
        // Update flags bitmap
        __flagsMod |= 32L;
        __flagsNul |= 32L;
    }
    
    public boolean isNullCodUtilizacion() {
        return (__flagsNul & 32L) != 0;
    }
    
    /**
     * Like the other string getters, null and "null" both read as "".
     */
    public String getDesMedidaOpe() {
        if (desMedidaOpe == null ) return "";
        if (desMedidaOpe.equals("null") ) return "";
        return desMedidaOpe;
    }
    
    /**
     * Bit 0x40 in both bitmaps; a null argument sets the null bit.
     */
    public void setDesMedidaOpe(String _desMedidaOpe) {
        desMedidaOpe = _desMedidaOpe;
        // Update flags bitmap
        __flagsMod |= 64L;
        __flagsNul = (short) ((desMedidaOpe == null) ? (__flagsNul | 64L) : (__flagsNul & 0xFFBF));
    }
    
    public void setNullDesMedidaOpe() {
        desMedidaOpe = null;
        // Update flags bitmap
        __flagsMod |= 64L;
        __flagsNul |= 64L;
    }
    
    public boolean isNullDesMedidaOpe() {
        return (__flagsNul & 64L) != 0;
    }
    
    public long getIndOnline() {
        return indOnline;
    }
    
    /**
     * Bit 0x80 in both bitmaps.
     */
    public void setIndOnline(long _indOnline) {
        indOnline = _indOnline;
        // Update flags bitmap
        __flagsMod |= 128L;
        __flagsNul &= 0xFF7F;
    }
    
    public void setNullIndOnline() {
        indOnline = 0;
        // Update flags bitmap
        __flagsMod |= 128L;
        __flagsNul |= 128L;
    }
    
    public static double sumIndOnline(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_ONLINE");
    }
    
    public boolean isNullIndOnline() {
        return (__flagsNul & 128L) != 0;
    }
    
    public long getIndMedOpe() {
        return indMedOpe;
    }
    
    /**
     * Bit 0x100 in both bitmaps.
     */
    public void setIndMedOpe(long _indMedOpe) {
        indMedOpe = _indMedOpe;
        // Update flags bitmap
        __flagsMod |= 256L;
        __flagsNul &= 0xFEFF;
    }
    
    public void setNullIndMedOpe() {
        indMedOpe = 0;
        // Update flags bitmap
        __flagsMod |= 256L;
        __flagsNul |= 256L;
    }
    
    public static double sumIndMedOpe(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_MED_OPE");
    }
    
    public boolean isNullIndMedOpe() {
        return (__flagsNul & 256L) != 0;
    }
    
    public long getCodUnidad() {
        return codUnidad;
    }
    
    /**
     * Bit 0x200 in both bitmaps.
     */
    public void setCodUnidad(long _codUnidad) {
        codUnidad = _codUnidad;
        // Update flags bitmap
        __flagsMod |= 512L;
        __flagsNul &= 0xFDFF;
    }

    public void setNullCodUnidad() {
        codUnidad = 0;
        // Update flags bitmap
        __flagsMod |= 512L;
        __flagsNul |= 512L;
    }
    
    public static double sumCodUnidad(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_UNIDAD");
    }
    
    public boolean isNullCodUnidad() {
        return (__flagsNul & 512L) != 0;
    }
    
    public long getCodPeriodo() {
        return codPeriodo;
    }
    
    /**
     * Bit 0x400 in both bitmaps, the highest bit used.
     */
    public void setCodPeriodo(long _codPeriodo) {
        codPeriodo = _codPeriodo;
        // Update flags bitmap
        __flagsMod |= 1024L;
        __flagsNul &= 0xFBFF;
    }
    
    public void setNullCodPeriodo() {
        codPeriodo = 0;
        // Update flags bitmap
        __flagsMod |= 1024L;
        __flagsNul |= 1024L;
    }
    
    public static double sumCodPeriodo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_PERIODO");
    }
    
    public boolean isNullCodPeriodo() {
        return (__flagsNul & 1024L) != 0;
    }
    
    /**
     * Builds a new object field by field: each null bit is copied through the setNull method and
     * each other value through its setter, so every field of the copy ends up with its modified
     * bit set and a later insert on the copy writes all columns.
     */
    public CenopePadiConfigMedidas copy() {
        CenopePadiConfigMedidas newObj = new CenopePadiConfigMedidas();
        // Testing the bitmap directly keeps null apart from the placeholder value 0.
        if ( (__flagsNul & 0x1L) != 0 )
            newObj.setNullIdPadiConfigMedidas();
        else
            newObj.setIdPadiConfigMedidas(getIdPadiConfigMedidas());
        // The getter turns a stored "null" text into "", so the copy holds "" for it, not "null".
        if ( (__flagsNul & 0x2L) != 0 )
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        // The extended setter passes the stored date through unchanged, including any time part it
        // already has.
        if ( (__flagsNul & 0x4L) != 0 )
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        if ( (__flagsNul & 0x8L) != 0 )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if ( (__flagsNul & 0x10L) != 0 )
            newObj.setNullCodParam();
        else
            newObj.setCodParam(getCodParam());
        if ( (__flagsNul & 0x20L) != 0 )
            newObj.setNullCodUtilizacion();
        else
            newObj.setCodUtilizacion(getCodUtilizacion());
        if ( (__flagsNul & 0x40L) != 0 )
            newObj.setNullDesMedidaOpe();
        else
            newObj.setDesMedidaOpe(getDesMedidaOpe());
        if ( (__flagsNul & 0x80L) != 0 )
            newObj.setNullIndOnline();
        else
            newObj.setIndOnline(getIndOnline());
        if ( (__flagsNul & 0x100L) != 0 )
            newObj.setNullIndMedOpe();
        else
            newObj.setIndMedOpe(getIndMedOpe());
        if ( (__flagsNul & 0x200L) != 0 )
            newObj.setNullCodUnidad();
        else
            newObj.setCodUnidad(getCodUnidad());
        if ( (__flagsNul & 0x400L) != 0 )
            newObj.setNullCodPeriodo();
        else
            newObj.setCodPeriodo(getCodPeriodo());
        // The source object's own bitmaps are left as they were.
        return newObj;
    }
    
    /**
     * Clears bits 0 through 10 one mask at a time, the same as ANDing with 0xF800; bits 11 to 15
     * are never used.
     */
    protected void resetModifiedFlags() {
        __flagsMod &= 0xFFFE;
        __flagsMod &= 0xFFFD;
        __flagsMod &= 0xFFFB;
        __flagsMod &= 0xFFF7;
        __flagsMod &= 0xFFEF;
        __flagsMod &= 0xFFDF;
        __flagsMod &= 0xFFBF;
        __flagsMod &= 0xFF7F;
        __flagsMod &= 0xFEFF;
        __flagsMod &= 0xFDFF;
        __flagsMod &= 0xFBFF;
    }
    
    /**
     * Sets bits 0 through 10 (0x7FF) so the next insert or update treats every field as changed.
     */
    protected void setModifiedFlags() {
        __flagsMod |= 0x1L;
        __flagsMod |= 0x2L;
        __flagsMod |= 0x4L;
        __flagsMod |= 0x8L;
        __flagsMod |= 0x10L;
        __flagsMod |= 0x20L;
        __flagsMod |= 0x40L;
        __flagsMod |= 0x80L;
        __flagsMod |= 0x100L;
        __flagsMod |= 0x200L;
        __flagsMod |= 0x400L;
    }
    
    /**
     * Builds the column and placeholder lists from the modified bits only, always adds
     * OPTIMIST_LOCK, binds values in the same order, and writes the version as 1.
     */
    public boolean insert(Connection _connection) throws SQLException {
        
        StringBuffer strColumns = new StringBuffer(174);
        StringBuffer strValues = new StringBuffer(33);
        // Holds a space before the first column and a comma after it, so the lists never start
        // with a comma; e.g. with bits 0x1 and 0x10 modified the columns read '
        // "ID_PADI_CONFIG_MEDIDAS","COD_PARAM","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        if ( (__flagsMod & 1L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PADI_CONFIG_MEDIDAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 2L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 4L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Bit 0x8 is skipped here because the lock column is always appended after the loop.
        if ( (__flagsMod & 16L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PARAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 32L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UTILIZACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 64L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_MEDIDA_OPE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 128L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ONLINE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 256L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_MED_OPE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 512L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UNIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ( (__flagsMod & 1024L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PERIODO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Appended whatever the flags say, so even an object with nothing modified inserts a row
        // holding only the version.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 50 extra characters cover the fixed INSERT text around the two lists.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_CONFIG_MEDIDAS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding must visit the bits in the same order the column list was built, since
            // iIndex counts placeholders; a column left out of one loop but not the other shifts
            // every later value.
            if ( (__flagsMod & 1L) != 0) {
                if ( (__flagsNul & 1L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idPadiConfigMedidas);
                iIndex++;
            }
            if ( (__flagsMod & 2L) != 0) {
                if ( (__flagsNul & 2L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            if ( (__flagsMod & 4L) != 0) {
                if ( (__flagsNul & 4L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if ( (__flagsMod & 16L) != 0) {
                if ( (__flagsNul & 16L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codParam);
                iIndex++;
            }
            if ( (__flagsMod & 32L) != 0) {
                if ( (__flagsNul & 32L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUtilizacion);
                iIndex++;
            }
            if ( (__flagsMod & 64L) != 0) {
                if ( (__flagsNul & 64L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, desMedidaOpe);
                iIndex++;
            }
            if ( (__flagsMod & 128L) != 0) {
                if ( (__flagsNul & 128L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, indOnline);
                iIndex++;
            }
            if ( (__flagsMod & 256L) != 0) {
                if ( (__flagsNul & 256L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, indMedOpe);
                iIndex++;
            }
            if ( (__flagsMod & 512L) != 0) {
                if ( (__flagsNul & 512L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codUnidad);
                iIndex++;
            }
            if ( (__flagsMod & 1024L) != 0) {
                if ( (__flagsNul & 1024L) != 0 )
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, codPeriodo);
                iIndex++;
            }
            // After the data columns, iIndex points at the lock placeholder, which every new row
            // starts at 1.
            ps.setLong(iIndex,1L);
            // Runs before executeUpdate, so if the statement throws, the object already holds
            // version 1 while its modified flags stay set.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) { ps.close(); }
        }
        // Reached only after a successful execute; the finally block has already closed the
        // statement.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Writes all eleven columns through the fixed SQL_INSERT_ALL text whatever the modified bits
     * say, taking nullness from __flagsNul alone.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            // A field whose setter never ran still has its null bit from the initial -1, so it is
            // inserted as NULL.
            if ( (__flagsNul & 1L) != 0 )
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idPadiConfigMedidas);
            iIndex++;
            if ( (__flagsNul & 2L) != 0 )
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if ( (__flagsNul & 4L) != 0 )
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if ( (__flagsNul & 16L) != 0 )
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codParam);
            iIndex++;
            if ( (__flagsNul & 32L) != 0 )
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUtilizacion);
            iIndex++;
            if ( (__flagsNul & 64L) != 0 )
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, desMedidaOpe);
            iIndex++;
            if ( (__flagsNul & 128L) != 0 )
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, indOnline);
            iIndex++;
            if ( (__flagsNul & 256L) != 0 )
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, indMedOpe);
            iIndex++;
            if ( (__flagsNul & 512L) != 0 )
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codUnidad);
            iIndex++;
            if ( (__flagsNul & 1024L) != 0 )
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, codPeriodo);
            iIndex++;
            // Last placeholder is OPTIMIST_LOCK, set to 1 as in insert.
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) { ps.close(); }
        }
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Writes only the modified columns plus the next version, matching the row by key and current
     * version; no statement runs when nothing but the lock is pending.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(196);
        char cFirstTime = ' ';
        // Bit 0x8 is not checked below, so a change to the lock alone leaves this false and
        // nothing is written.
        boolean hasColumnToUpdate = false;
        // Replaced by the computed next version before it is bound.
        long lNextOptimistLock = 1;
        if ( (__flagsMod & 1L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_PADI_CONFIG_MEDIDAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 2L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 4L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 16L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_PARAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 32L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_UTILIZACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 64L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_MEDIDA_OPE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 128L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("IND_ONLINE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 256L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("IND_MED_OPE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 512L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_UNIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( (__flagsMod & 1024L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_PERIODO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version column is always the last SET item, so it always takes the last SET
        // placeholder.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // When false the method returns true without touching the database or the flags.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_PADI_CONFIG_MEDIDAS SET ");
            strSentence.append(strSet);
            // The key and the old version go into these two trailing placeholders after the SET
            // values.
            strSentence.append(" WHERE ID_PADI_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binds in the same bit order as the SET list above so each value lands on its
                // column.
                if ( (__flagsMod & 1L) != 0) {
                    if ( (__flagsNul & 1L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idPadiConfigMedidas);
                    iIndex++;
                }
                if ( (__flagsMod & 2L) != 0) {
                    if ( (__flagsNul & 2L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if ( (__flagsMod & 4L) != 0) {
                    if ( (__flagsNul & 4L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if ( (__flagsMod & 16L) != 0) {
                    if ( (__flagsNul & 16L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codParam);
                    iIndex++;
                }
                if ( (__flagsMod & 32L) != 0) {
                    if ( (__flagsNul & 32L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUtilizacion);
                    iIndex++;
                }
                if ( (__flagsMod & 64L) != 0) {
                    if ( (__flagsNul & 64L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desMedidaOpe);
                    iIndex++;
                }
                if ( (__flagsMod & 128L) != 0) {
                    if ( (__flagsNul & 128L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, indOnline);
                    iIndex++;
                }
                if ( (__flagsMod & 256L) != 0) {
                    if ( (__flagsNul & 256L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, indMedOpe);
                    iIndex++;
                }
                if ( (__flagsMod & 512L) != 0) {
                    if ( (__flagsNul & 512L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codUnidad);
                    iIndex++;
                }
                if ( (__flagsMod & 1024L) != 0) {
                    if ( (__flagsNul & 1024L) != 0 )
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, codPeriodo);
                    iIndex++;
                }
                // The version cycles 1 to 99: 5 becomes 6, while 99 (or anything larger) wraps to
                // 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bound here is the current field value, and the version is the one held
                // before this update.
                psUpdate.setLong(iIndex,idPadiConfigMedidas);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                // Zero rows means no row has this key and version, e.g. when another update
                // already bumped the version; the object's version and flags then stay as they
                // were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_MEDIDAS");
                }
            } finally {
                if (psUpdate != null) { psUpdate.close(); }
            }
            // Must come before resetModifiedFlags, because setOptimistLock sets bit 0x8 again and
            // the reset clears it.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        // True is returned both after a write and when nothing was pending.
        return true;
    }
    
    /**
     * Deletes by key and current version; when no row matches, the exception leaves the object's
     * flags as they were.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idPadiConfigMedidas);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            // Zero rows means the key is gone or its version has moved on since the object was
            // loaded.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONFIG_MEDIDAS");
            }
        } finally {
            if (ps != null) { ps.close(); }
        }
        // Marks every field modified so the object can be inserted again as a full row.
        setModifiedFlags();
        return true;
    }
    
    /**
     * Returns a loaded object for the key, or null when no row has it.
     */
    public static CenopePadiConfigMedidas read(Connection _connection, long _idPadiConfigMedidas) throws SQLException {
        CenopePadiConfigMedidas refCenopePadiConfigMedidas =  new CenopePadiConfigMedidas();
        PreparedStatement ps = null;
        int iIndex = 1;
        
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idPadiConfigMedidas);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first row is used; the key is expected to match at most one.
        if (rs.next()) {
            refCenopePadiConfigMedidas.loadResultSet(rs);
        } else {
            refCenopePadiConfigMedidas = null;
        }
        // Closing the statement also closes its result set under JDBC rules.
        ps.close();
        return refCenopePadiConfigMedidas;
    }
    
    /**
     * Copies each column from the result set's current row by name and rebuilds __flagsNul from
     * wasNull after each read; the cursor must already sit on a row.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idPadiConfigMedidas = _rs.getLong("ID_PADI_CONFIG_MEDIDAS");
        // wasNull must be asked straight after the getter it refers to, so each read is paired
        // with its own flag update; a NULL number is stored as 0 with the bit set.
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x1 : __flagsNul & 0xFFFE);
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x2 : __flagsNul & 0xFFFD);
        // In both branches the last getDate call reads the column, so wasNull below still reports
        // on it.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            // Rebuilt from the milliseconds of the value getDate returned.
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x4 : __flagsNul & 0xFFFB);
        // Loading the version keeps update and delete matching the row as it was read.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x8 : __flagsNul & 0xFFF7);
        this.codParam = _rs.getLong("COD_PARAM");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x10 : __flagsNul & 0xFFEF);
        this.codUtilizacion = _rs.getString("COD_UTILIZACION");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x20 : __flagsNul & 0xFFDF);
        this.desMedidaOpe = _rs.getString("DES_MEDIDA_OPE");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x40 : __flagsNul & 0xFFBF);
        this.indOnline = _rs.getLong("IND_ONLINE");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x80 : __flagsNul & 0xFF7F);
        this.indMedOpe = _rs.getLong("IND_MED_OPE");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x100 : __flagsNul & 0xFEFF);
        this.codUnidad = _rs.getLong("COD_UNIDAD");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x200 : __flagsNul & 0xFDFF);
        this.codPeriodo = _rs.getLong("COD_PERIODO");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x400 : __flagsNul & 0xFBFF);
        // A freshly loaded object has no pending changes, so a following update writes nothing
        // until a setter runs.
        resetModifiedFlags();
    }
    
    /**
     * Returns every matching row as a loaded object, in an empty Vector when none match; _where
     * and _sort are pasted into the SQL text as given and must be valid fragments for this table.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_CONFIG_MEDIDAS ";
        // Null or whitespace-only criteria add no WHERE clause, so the search returns all rows.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where+ " ");
        }
        // Null or whitespace-only sort text leaves the order to the database.
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += ( " ORDER BY " + _sort + " ");
        }
        // A plain Statement is used because the criteria arrive as SQL text, not as bound values.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePadiConfigMedidases = new Vector();
        
        while (ls_rs.next()) {
            CenopePadiConfigMedidas myCenopePadiConfigMedidas = new CenopePadiConfigMedidas();
            myCenopePadiConfigMedidas.loadResultSet(ls_rs);
            myCenopePadiConfigMedidases.addElement(myCenopePadiConfigMedidas);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiConfigMedidases;
    }
    
    /**
     * Same query as search, but rows are loaded one at a time by the returned iterator, which
     * takes over the statement and result set; the caller must call its close method to release
     * them.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where+ " ");
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += ( " ORDER BY " + _sort + " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePadiConfigMedidases = new SQLIterator(ls_rs);
        return itCenopePadiConfigMedidases;
    }
    
    /**
     * Counts rows matching the optional _where text, with the same empty and whitespace rules as
     * search.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where+ " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so the cursor is advanced without checking the
        // result.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    
    /**
     * Shared by the public sum methods; the column name and _where text are pasted into the SQL as
     * given.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where+ " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no matching rows gives SQL NULL, and getDouble turns that into 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Runs the named aggregate over one column and returns the single value, or null when the
     * aggregate is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where+ " ");
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if ( ls_rs.next() ) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results come back as Double rather than BigDecimal.
            if ( obj_result instanceof BigDecimal ) {
                obj_result = new Double (((BigDecimal)obj_result).doubleValue());
            }
            else if ( obj_result instanceof Timestamp ) {
                obj_result = new Date (((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Largest value of the column over the matching rows, in the types functionByCriteria returns.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * Smallest value of the column over the matching rows, in the types functionByCriteria
     * returns.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    /**
     * Takes the next value of the CENOPE_SEQ_PADI_CONFIG_MEDIDAS sequence from the default
     * generator and stores it through the setter, so the key is marked modified and non-null
     * before insert.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdPadiConfigMedidas(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONFIG_MEDIDAS", this.getClass().getName(), _connection));
    }
    
    /**
     * Same as newId(Connection), but borrows a connection from the shared pool for the call.
     */
    public void newId() throws SQLException {
        Pool refPool =  Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            // Returns the pooled connection even when the sequence call throws.
            if (conn != null) refPool.freeConnection(conn);
        }
    }
    /**
     * Look-ahead iterator over a result set that builds one object per row on demand.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        /**
         * Holds whether the cursor sits on an unread row; each advance of the cursor updates it.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing once here makes hasNext a plain field read; for an empty result it starts
            // as false.
            ne = rs.next();
        }
        
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        /**
         * Loads the current row, then moves the cursor so hasNext reflects the following row;
         * throws NoSuchElementException once no row is left.
         */
        public Object next() throws SQLException {
            if ( hasNext() ) {
                CenopePadiConfigMedidas myCenopePadiConfigMedidas = new CenopePadiConfigMedidas();
                myCenopePadiConfigMedidas.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConfigMedidas;
            } else throw new NoSuchElementException();
        }
        
        /**
         * Closes both the result set and the statement that searchIterator created.
         */
        public void close() throws SQLException {
            // The statement is taken before the result set closes, since a closed result set may
            // throw on getStatement.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
