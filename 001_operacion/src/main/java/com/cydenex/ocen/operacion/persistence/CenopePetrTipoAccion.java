/*
 * Maps one row of table CENOPE_PETR_TIPO_ACCION to an object with eight column fields, and keeps
 * two bitmask bytes that record, per column, whether the value is SQL NULL and whether it changed
 * since the last load or save. Setters update a field, set its modified bit and set or clear its
 * null bit; insert and update read those bits to build SQL that writes only touched columns, then
 * clear them. Every read path (read, search and SQLIterator) funnels rows through loadResultSet,
 * which rebuilds the null bits from the driver and clears the modified bits. Writes rely on an
 * OPTIMIST_LOCK column: insert stores 1, while update and delete match the held value in their
 * WHERE clause, and update advances it. Count, sum, max and min helpers assemble plain SQL text
 * around a caller-supplied where clause.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopePetrTipoAccion {
	
    /**
     * Bit masks per column, shared by both flag bytes: 1 ID_TIPO_ACC, 2 FEC_HOR_ACT, 4
     * COD_USUARIO_ACT, 8 OPTIMIST_LOCK, 16 DES_TIPO_ACC, 32 FEC_HOR_CREACION, 64 PROGRAMA_ACT, 128
     * ORDEN.
     */
    private long idTipoAcc;
    private Date fecHorAct;
    private String codUsuarioAct;
    /**
     * Version value held from the last load or write; update and delete put it in their WHERE
     * clause, so a row changed by another writer since then is not matched.
     */
    private long optimistLock;
    private String desTipoAcc;
    private Date fecHorCreacion;
    private String programaAct;
    private long orden;
    // One bit per column: null-value flags and modified flags
    private byte __flagsNul = (byte) -1;
    /**
     * Zero means no column is pending, so a fresh object's insert writes only what the caller set,
     * plus the two defaulted dates and OPTIMIST_LOCK.
     */
    private byte __flagsMod = (byte) 0;

    /**
     * Column order here fixes the bind order in insertAll: OPTIMIST_LOCK is the eighth placeholder
     * even though its bit is 8.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_TIPO_ACCION(ID_TIPO_ACC,FEC_HOR_ACT,COD_USUARIO_ACT,DES_TIPO_ACC,FEC_HOR_CREACION,PROGRAMA_ACT,ORDEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * Matches only when both the key and the stored lock equal this object's values; zero affected
     * rows is turned into an exception by delete.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC=?";

	public long getIdTipoAcc() {
		return idTipoAcc;
	}

    /**
     * Mask 254 is every bit except 1, so only this column's null flag is cleared; each setter
     * below follows the same pattern with its own mask.
     */
    public void setIdTipoAcc( long _idTipoAcc )
    {
        idTipoAcc = _idTipoAcc;
        __flagsMod = (byte)(__flagsMod | 1);
        __flagsNul = (byte)(__flagsNul & 254);
    }

    /**
     * A long cannot hold null, so the field becomes 0 and only the null bit tells a NULL column
     * from a real zero.
     */
    public void setNullIdTipoAcc()
    {
        idTipoAcc = 0;
        __flagsMod = (byte)(__flagsMod | 1);
        __flagsNul = (byte)(__flagsNul | 1);
    }

    /**
     * Delegates to sumByCriteria, so a table or filter with no matching rows gives 0 rather than
     * null.
     */
    public static double sumIdTipoAcc( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_TIPO_ACC" );
    }

    public boolean isNullIdTipoAcc()
    {
        return (__flagsNul & 1) != 0;
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Passing null has the same effect as setNullFecHorAct: the null bit is derived from the
     * argument.
     */
    public void setFecHorAct( Date _fecHorAct )
    {
        fecHorAct = _fecHorAct;
        __flagsMod = (byte)(__flagsMod | 2);
        __flagsNul = (byte)(fecHorAct == null ? __flagsNul | 2 : __flagsNul & 253);
    }

    /**
     * Body is identical to setFecHorAct.
     */
    public void setFecHorActExtended( Date _fecHorAct )
    {
        fecHorAct = _fecHorAct;
        __flagsMod = (byte)(__flagsMod | 2);
        __flagsNul = (byte)(fecHorAct == null ? __flagsNul | 2 : __flagsNul & 253);
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        __flagsMod = (byte)(__flagsMod | 2);
        __flagsNul = (byte)(__flagsNul | 2);
    }

    public boolean isNullFecHorAct()
    {
        return (__flagsNul & 2) != 0;
    }

    /**
     * Both a Java null and the literal text "null" come back as an empty string; use
     * isNullCodUsuarioAct to tell a NULL column from an empty one.
     */
    public String getCodUsuarioAct()
    {
        if( codUsuarioAct == null ) return "";
        if( codUsuarioAct.equals( "null" ) ) return "";
        return codUsuarioAct;
    }

    public void setCodUsuarioAct( String _codUsuarioAct )
    {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod = (byte)(__flagsMod | 4);
        __flagsNul = (byte)(codUsuarioAct == null ? __flagsNul | 4 : __flagsNul & 251);
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        __flagsMod = (byte)(__flagsMod | 4);
        __flagsNul = (byte)(__flagsNul | 4);
    }

    public boolean isNullCodUsuarioAct()
    {
        return (__flagsNul & 4) != 0;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Sets bit 8, but insert and update never consult that bit; they always write OPTIMIST_LOCK
     * and then clear all modified bits.
     */
    public void setOptimistLock( long _optimistLock )
    {
        optimistLock = _optimistLock;
        __flagsMod = (byte)(__flagsMod | 8);
        __flagsNul = (byte)(__flagsNul & 247);
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0;
        __flagsMod = (byte)(__flagsMod | 8);
        __flagsNul = (byte)(__flagsNul | 8);
    }

    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock()
    {
        return (__flagsNul & 8) != 0;
    }

    public String getDesTipoAcc()
    {
        if( desTipoAcc == null ) return "";
        if( desTipoAcc.equals( "null" ) ) return "";
        return desTipoAcc;
    }

    public void setDesTipoAcc( String _desTipoAcc )
    {
        desTipoAcc = _desTipoAcc;
        __flagsMod = (byte)(__flagsMod | 16);
        __flagsNul = (byte)(desTipoAcc == null ? __flagsNul | 16 : __flagsNul & 239);
    }

    public void setNullDesTipoAcc()
    {
        desTipoAcc = null;
        __flagsMod = (byte)(__flagsMod | 16);
        __flagsNul = (byte)(__flagsNul | 16);
    }

    public boolean isNullDesTipoAcc()
    {
        return (__flagsNul & 16) != 0;
    }

    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }

    public void setFecHorCreacion( Date _fecHorCreacion )
    {
        fecHorCreacion = _fecHorCreacion;
        __flagsMod = (byte)(__flagsMod | 32);
        __flagsNul = (byte)(fecHorCreacion == null ? __flagsNul | 32 : __flagsNul & 223);
    }

    public void setFecHorCreacionExtended( Date _fecHorCreacion )
    {
        fecHorCreacion = _fecHorCreacion;
        __flagsMod = (byte)(__flagsMod | 32);
        __flagsNul = (byte)(fecHorCreacion == null ? __flagsNul | 32 : __flagsNul & 223);
    }

    public void setNullFecHorCreacion()
    {
        fecHorCreacion = null;
        __flagsMod = (byte)(__flagsMod | 32);
        __flagsNul = (byte)(__flagsNul | 32);
    }

    public boolean isNullFecHorCreacion()
    {
        return (__flagsNul & 32) != 0;
    }

    public String getProgramaAct()
    {
        if( programaAct == null ) return "";
        if( programaAct.equals( "null" ) ) return "";
        return programaAct;
    }

    public void setProgramaAct( String _programaAct )
    {
        programaAct = _programaAct;
        __flagsMod = (byte)(__flagsMod | 64);
        __flagsNul = (byte)(programaAct == null ? __flagsNul | 64 : __flagsNul & 191);
    }

    public void setNullProgramaAct()
    {
        programaAct = null;
        __flagsMod = (byte)(__flagsMod | 64);
        __flagsNul = (byte)(__flagsNul | 64);
    }

    public boolean isNullProgramaAct()
    {
        return (__flagsNul & 64) != 0;
    }

    public long getOrden()
    {
        return orden;
    }

    /**
     * Mask 127 clears only the top bit, which is ORDEN's.
     */
    public void setOrden( long _orden )
    {
        orden = _orden;
        __flagsMod = (byte)(__flagsMod | 128);
        __flagsNul = (byte)(__flagsNul & 127);
    }

    public void setNullOrden()
    {
        orden = 0;
        __flagsMod = (byte)(__flagsMod | 128);
        __flagsNul = (byte)(__flagsNul | 128);
    }

    public static double sumOrden( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ORDEN" );
    }

    public boolean isNullOrden()
    {
        return (__flagsNul & 128) != 0;
    }

    /**
     * Builds the copy through the public setters, so every modified bit of the new object ends up
     * set and its insert writes all columns. String getters turn a stored "null" into "" in the
     * copy, and both dates are the same Date instances as in this object.
     */
    public CenopePetrTipoAccion copy()
    {
        CenopePetrTipoAccion newObj = new CenopePetrTipoAccion();
        if( (__flagsNul & 1) != 0 )
            newObj.setNullIdTipoAcc();
        else
            newObj.setIdTipoAcc( getIdTipoAcc() );
        if( (__flagsNul & 2) != 0 )
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct( getFecHorAct() );
        // Goes through getCodUsuarioAct, so a value equal to "null" is copied as an empty string
        // while keeping its null bit clear.
        if( (__flagsNul & 4) != 0 )
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct( getCodUsuarioAct() );
        if( (__flagsNul & 8) != 0 )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( getOptimistLock() );
        if( (__flagsNul & 16) != 0 )
            newObj.setNullDesTipoAcc();
        else
            newObj.setDesTipoAcc( getDesTipoAcc() );
        if( (__flagsNul & 32) != 0 )
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion( getFecHorCreacion() );
        if( (__flagsNul & 64) != 0 )
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct( getProgramaAct() );
        if( (__flagsNul & 128) != 0 )
            newObj.setNullOrden();
        else
            newObj.setOrden( getOrden() );
        return newObj;
    }

    /**
     * Clears the eight bits one mask at a time; the net result is __flagsMod == 0. Called after a
     * successful insert, insertAll or update and at the end of loadResultSet.
     */
    protected void resetModifiedFlags()
    {
        __flagsMod = (byte)(__flagsMod & 254);
        __flagsMod = (byte)(__flagsMod & 253);
        __flagsMod = (byte)(__flagsMod & 251);
        __flagsMod = (byte)(__flagsMod & 247);
        __flagsMod = (byte)(__flagsMod & 239);
        __flagsMod = (byte)(__flagsMod & 223);
        __flagsMod = (byte)(__flagsMod & 191);
        __flagsMod = (byte)(__flagsMod & 127);
    }

    /**
     * Marks every column as modified; delete calls it so that inserting the same object again
     * writes every column rather than only later changes.
     */
    protected void setModifiedFlags()
    {
        __flagsMod = (byte)(__flagsMod | 1);
        __flagsMod = (byte)(__flagsMod | 2);
        __flagsMod = (byte)(__flagsMod | 4);
        __flagsMod = (byte)(__flagsMod | 8);
        __flagsMod = (byte)(__flagsMod | 16);
        __flagsMod = (byte)(__flagsMod | 32);
        __flagsMod = (byte)(__flagsMod | 64);
        __flagsMod = (byte)(__flagsMod | 128);
    }

    /**
     * Builds the column and placeholder lists from the modified bits, then binds in the same bit
     * order so positions line up. cFirstTime starts as 32 (space) and becomes 44 (comma) after the
     * first column, which avoids a leading comma. With only the two defaulted dates set, the SQL
     * is INSERT INTO CENOPE_PETR_TIPO_ACCION( "FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK")
     * VALUES ( ?,?,?).
     */
    public boolean insert( Connection _connection ) throws SQLException 
    {
        StringBuffer strColumns = new StringBuffer(119);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = 32;
        // Dates the caller did not set default to now; going through the setters sets their
        // modified bits, so both columns always appear in the list below.
        if( (__flagsMod & 2) == 0 )
            setFecHorAct( new Date( System.currentTimeMillis() ) );
        if( (__flagsMod & 32) == 0 )
            setFecHorCreacion( new Date( System.currentTimeMillis() ) );
        // Bit 8 is skipped in this chain because OPTIMIST_LOCK is appended unconditionally after
        // the loop.
        if( (__flagsMod & 1) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "ID_TIPO_ACC" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        if( (__flagsMod & 2) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "FEC_HOR_ACT" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        if( (__flagsMod & 4) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "COD_USUARIO_ACT" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        if( (__flagsMod & 16) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "DES_TIPO_ACC" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        if( (__flagsMod & 32) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "FEC_HOR_CREACION" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        if( (__flagsMod & 64) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "PROGRAMA_ACT" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        if( (__flagsMod & 128) != 0 )
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append( "ORDEN" );
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = 44;
        }
        // Because the two date columns are always present by now, cFirstTime is a comma here.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = 44;
        // 47 is only an initial capacity covering the fixed text; the buffer grows if needed.
        StringBuffer strSentence = new StringBuffer( 47 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO CENOPE_PETR_TIPO_ACCION(" );
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (" );
        strSentence.append( strValues );
        strSentence.append( ")" );
        PreparedStatement ps = null;
        // JDBC parameter positions start at 1 and advance only for columns that were appended,
        // keeping each value on its own placeholder.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( strSentence.toString() );
            if( (__flagsMod & 1) != 0 )
            {
                if( (__flagsNul & 1) != 0 )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, idTipoAcc );
                iIndex++;
            }
            if( (__flagsMod & 2) != 0 )
            {
                if( (__flagsNul & 2) != 0 )
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
                    ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) );
                iIndex++;
            }
            if( (__flagsMod & 4) != 0 )
            {
                if( (__flagsNul & 4) != 0 )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, codUsuarioAct );
                iIndex++;
            }
            if( (__flagsMod & 16) != 0 )
            {
                if( (__flagsNul & 16) != 0 )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, desTipoAcc );
                iIndex++;
            }
            if( (__flagsMod & 32) != 0 )
            {
                if( (__flagsNul & 32) != 0 )
                    ps.setNull( iIndex, java.sql.Types.DATE );
                else
                    ps.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime() ) );
                iIndex++;
            }
            if( (__flagsMod & 64) != 0 )
            {
                if( (__flagsNul & 64) != 0 )
                    ps.setNull( iIndex, java.sql.Types.VARCHAR );
                else
                    ps.setString( iIndex, programaAct );
                iIndex++;
            }
            if( (__flagsMod & 128) != 0 )
            {
                if( (__flagsNul & 128) != 0 )
                    ps.setNull( iIndex, java.sql.Types.NUMERIC );
                else
                    ps.setLong( iIndex, orden );
                iIndex++;
            }
            // The new row's lock starts at 1 and the object mirrors it; setOptimistLock's modified
            // bit is cleared by the reset that follows.
            ps.setLong( iIndex, 1 );
            setOptimistLock( 1 );
            // If execution throws, the finally still closes the statement, the exception
            // propagates, and the modified bits stay set because the reset is skipped.
            ps.executeUpdate();
        }
        finally
        {
            if( ps != null ) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eight columns without checking the modified bits and without defaulting the
     * dates, so any column still flagged null (every unset one on a fresh object) is inserted as
     * NULL.
     */
    public boolean insertAll( Connection _connection ) throws SQLException 
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( SQL_INSERT_ALL );
            if( (__flagsNul & 1) != 0 )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, idTipoAcc );
            iIndex++;
            if( (__flagsNul & 2) != 0 )
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) );
            iIndex++;
            if( (__flagsNul & 4) != 0 )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, codUsuarioAct );
            iIndex++;
            if( (__flagsNul & 16) != 0 )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, desTipoAcc );
            iIndex++;
            if( (__flagsNul & 32) != 0 )
                ps.setNull( iIndex, java.sql.Types.DATE );
            else
                ps.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime() ) );
            iIndex++;
            if( (__flagsNul & 64) != 0 )
                ps.setNull( iIndex, java.sql.Types.VARCHAR );
            else
                ps.setString( iIndex, programaAct );
            iIndex++;
            if( (__flagsNul & 128) != 0 )
                ps.setNull( iIndex, java.sql.Types.NUMERIC );
            else
                ps.setLong( iIndex, orden );
            iIndex++;
            ps.setLong( iIndex, 1 );
            setOptimistLock( 1 );
            ps.executeUpdate();
        }
        finally
        {
            if( ps != null ) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified bits, always adds OPTIMIST_LOCK, and matches the row on
     * key plus current lock. FEC_HOR_ACT defaults to now when not set, but FEC_HOR_CREACION is
     * left alone. Returns true after a successful write; a zero-row result raises
     * GcgcCorruptedRegisterException instead.
     */
    public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException  
    {
        StringBuffer strSet = new StringBuffer(135);
        char cFirstTime = 32;
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        // Calling the setter sets bit 2, so hasColumnToUpdate is true by the time it is tested and
        // the statement always runs.
        if( (__flagsMod & 2) == 0 )
            setFecHorAct( new Date( System.currentTimeMillis() ) );
        if( (__flagsMod & 1) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "ID_TIPO_ACC" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        if( (__flagsMod & 2) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "FEC_HOR_ACT" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        if( (__flagsMod & 4) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "COD_USUARIO_ACT" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        if( (__flagsMod & 16) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "DES_TIPO_ACC" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        if( (__flagsMod & 32) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "FEC_HOR_CREACION" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        if( (__flagsMod & 64) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "PROGRAMA_ACT" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        if( (__flagsMod & 128) != 0 )
        {
            strSet.append(cFirstTime);
            strSet.append( "ORDEN" );
            strSet.append( "=?" );
            cFirstTime = 44;
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK goes last in SET so its placeholder directly precedes the two WHERE
        // placeholders.
        strSet.append(cFirstTime);
        strSet.append( "OPTIMIST_LOCK" );
        strSet.append( "=?" );
        if( hasColumnToUpdate )
        {
            // 75 is only an initial capacity for the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer( 75 + strSet.length() );
            strSentence.append( "UPDATE CENOPE_PETR_TIPO_ACCION SET " );
            strSentence.append( strSet );
            strSentence.append( " WHERE ID_TIPO_ACC=? AND OPTIMIST_LOCK=?" );
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement( strSentence.toString() );
                if( (__flagsMod & 1) != 0 )
                {
                    if( (__flagsNul & 1) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, idTipoAcc );
                    iIndex++;
                }
                if( (__flagsMod & 2) != 0 )
                {
                    if( (__flagsNul & 2) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.DATE );
                    else
                        psUpdate.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime() ) );
                    iIndex++;
                }
                if( (__flagsMod & 4) != 0 )
                {
                    if( (__flagsNul & 4) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, codUsuarioAct );
                    iIndex++;
                }
                if( (__flagsMod & 16) != 0 )
                {
                    if( (__flagsNul & 16) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, desTipoAcc );
                    iIndex++;
                }
                if( (__flagsMod & 32) != 0 )
                {
                    if( (__flagsNul & 32) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.DATE );
                    else
                        psUpdate.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime() ) );
                    iIndex++;
                }
                if( (__flagsMod & 64) != 0 )
                {
                    if( (__flagsNul & 64) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, programaAct );
                    iIndex++;
                }
                if( (__flagsMod & 128) != 0 )
                {
                    if( (__flagsNul & 128) != 0 )
                        psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, orden );
                    iIndex++;
                }
                // Optimistic lock counter cycles through 1..99
                if( optimistLock < 99 )
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // Example: optimistLock 5 binds SET OPTIMIST_LOCK=6 and WHERE OPTIMIST_LOCK=5; at
                // 99 the next value wraps to 1.
                psUpdate.setLong( iIndex, lNextOptimistLock ); iIndex++;
                // Both the SET (when bit 1 is set) and the WHERE read the same idTipoAcc field, so
                // the row is located by the value currently held.
                psUpdate.setLong( iIndex, idTipoAcc ); iIndex++;
                psUpdate.setLong( iIndex, optimistLock );
                // Zero rows means no row had this key with this lock; the exception is thrown
                // before the object's lock or flags change.
                if( psUpdate.executeUpdate() == 0 ) throw( new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PETR_TIPO_ACCION") );
            }
            finally
            {
                if( psUpdate != null )
                 psUpdate.close();
            }
            // The object takes the new lock only after the row was written, so a following update
            // or delete matches the stored value.
            setOptimistLock( lNextOptimistLock );
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by key and current lock, throwing if no row matched. Afterwards every column is
     * marked modified, while field values remain as they were.
     */
    public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( SQL_DELETE );
            ps.setLong( iIndex, idTipoAcc ); 
            iIndex++;
            ps.setLong( iIndex, optimistLock );
            if( ps.executeUpdate() == 0 ) throw( new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PETR_TIPO_ACCION") );
        }
        finally
        {
            if( ps != null ) ps.close();
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object, or null when no row has the given key.
     */
    public static CenopePetrTipoAccion read( Connection _connection, long _idTipoAcc ) throws SQLException 
    {
        CenopePetrTipoAccion refCenopePetrTipoAccion = new CenopePetrTipoAccion();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong( iIndex, _idTipoAcc ); iIndex++;
        ResultSet rs = ps.executeQuery();
        if( rs.next() )
            refCenopePetrTipoAccion.loadResultSet( rs );
        else
            refCenopePetrTipoAccion = null;
        ps.close();
        return refCenopePetrTipoAccion;
    }

    /**
     * Reads each column by name and checks wasNull right after it, since wasNull reports on the
     * most recent getter only. Ends by clearing the modified bits, so a just-loaded object has no
     * pending changes and its optimistLock matches the row for update and delete.
     */
    public void loadResultSet( ResultSet _rs ) throws SQLException 
    {
        idTipoAcc = _rs.getLong( "ID_TIPO_ACC" );
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 1 : __flagsNul & 254);
        // getDate is called twice; the second call is the last getter before wasNull, so the null
        // bit still reflects FEC_HOR_ACT.
        if(_rs.getDate( "FEC_HOR_ACT" ) != null)
        	fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
        else
        	fecHorAct = null;
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 2 : __flagsNul & 253);
        codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 4 : __flagsNul & 251);
        optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 8 : __flagsNul & 247);
        desTipoAcc = _rs.getString( "DES_TIPO_ACC" );
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 16 : __flagsNul & 239);
        if(_rs.getDate( "FEC_HOR_CREACION" )!=null)
        	fecHorCreacion = new Date( _rs.getDate( "FEC_HOR_CREACION" ).getTime() );
        else
        	fecHorCreacion = null;
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 32 : __flagsNul & 223);
        programaAct = _rs.getString( "PROGRAMA_ACT" );
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 64 : __flagsNul & 191);
        orden = _rs.getLong( "ORDEN" );
        __flagsNul = (byte)(_rs.wasNull() ? __flagsNul | 128 : __flagsNul & 127);
        resetModifiedFlags();
    }

    /**
     * _where and _sort are inserted verbatim into the SQL text, and each is skipped when null or
     * blank. Example: "ORDEN > 2" and "ORDEN" give SELECT * FROM CENOPE_PETR_TIPO_ACCION WHERE
     * ORDEN > 2  ORDER BY ORDEN. Returns a Vector of loaded objects, empty when nothing matches.
     */
    public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException 
    {
        String query = "SELECT * FROM CENOPE_PETR_TIPO_ACCION ";
        if( _where != null && _where.trim().length() > 0 ) query = query + "WHERE "  + _where + " " ;
        if( _sort != null && _sort.trim().length() > 0 ) query += " ORDER BY " + _sort + " " ;

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery( query );

        Vector myCenopePetrTipoAcciones = new Vector();

        while( ls_rs.next() )
        {
            CenopePetrTipoAccion myCenopePetrTipoAccion = new CenopePetrTipoAccion();
            myCenopePetrTipoAccion.loadResultSet( ls_rs );
            myCenopePetrTipoAcciones.addElement( myCenopePetrTipoAccion );
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePetrTipoAcciones;
    }

    /**
     * Unlike search, the statement stays open after returning; the caller must call close() on the
     * iterator, which closes both the result set and its statement.
     */
    public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException 
    {
        String query = "SELECT * FROM CENOPE_PETR_TIPO_ACCION ";
        if( _where != null && _where.trim().length() > 0 ) query = query + "WHERE "  + _where + " " ;
        if( _sort != null && _sort.trim().length() > 0 ) query += " ORDER BY " + _sort + " " ;

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery( query );

        ISQLIterator itCenopePetrTipoAcciones = new SQLIterator( ls_rs );

        return itCenopePetrTipoAcciones;
    }

    /**
     * COUNT(*) always yields exactly one row, so next() is called without checking its result.
     */
    public static long countByCriteria( Connection _connection, String _where ) throws SQLException 
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_TIPO_ACCION ";
        if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " " ;

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery( query );

        ls_rs.next();

        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * The column name is concatenated into the SQL. SUM over no rows is SQL NULL, and getDouble
     * returns 0 for NULL, so an empty match gives 0.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException 
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_TIPO_ACCION ";
        if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " " ;

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery( query );

        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Both _function and _columnName are concatenated into the SQL. Numeric BigDecimal results
     * become Double, and Timestamp results become java.sql.Date; any other type is returned
     * unchanged. The result is null when no row comes back or the value is NULL.
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException 
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PETR_TIPO_ACCION ";
        if( _where != null && _where.trim().length() > 0 ) query += "WHERE " + _where + " " ;

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery( query );

        Object obj_result = null;

        if( ls_rs.next() )
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            if( obj_result instanceof BigDecimal )
                obj_result = new Double( ((BigDecimal) obj_result).doubleValue() );
            else if( obj_result instanceof Timestamp )
                obj_result = new Date( ((Timestamp) obj_result).getTime() );
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the column's largest value in the types produced by functionByCriteria.
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException 
    {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    /**
     * Returns the column's smallest value in the types produced by functionByCriteria.
     */
    public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException 
    {
        return functionByCriteria( _connection, _where, _columnName, "MIN" );
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_PETR_TIPO_ACCION on the caller's connection and
     * stores it through the setter, which sets bit 1 so a later insert includes ID_TIPO_ACC.
     */
    public void newId(Connection _connection) throws SQLException
    {
		setIdTipoAcc( SequenceGeneratorManager.getInstance().getDefaultGenerator()
				.getSequence( "CENOPE_SEQ_PETR_TIPO_ACCION", getClass().getName(), _connection ) );
	}

    /**
     * Borrows a connection from the pool for the sequence call and hands it back in finally, even
     * when the call throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId( conn );
        }
        finally
        {
            if( conn != null ) refPool.freeConnection( conn );
        }
    }

    /**
     * Reads one row ahead: ne records whether the cursor currently sits on a row not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator 
    {
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so hasNext is correct before the first next and is false
         * for an empty result.
         */
        public SQLIterator( ResultSet _rs ) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor so ne reflects the following row. Throws
         * NoSuchElementException once the rows are used up.
         */
        public Object next() throws SQLException
        {
            if( hasNext() )
            {
                CenopePetrTipoAccion myCenopePetrTipoAccion = new CenopePetrTipoAccion();
                myCenopePetrTipoAccion.loadResultSet( rs );
                ne = rs.next();
                return myCenopePetrTipoAccion;
            }
            throw new NoSuchElementException();
        }

        public void close() throws SQLException
        {
            // The statement is fetched before closing the result set, because JDBC methods called
            // on a closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}
