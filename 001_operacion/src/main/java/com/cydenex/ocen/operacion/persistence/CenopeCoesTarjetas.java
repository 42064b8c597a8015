/*
 * Maps one row of table CENOPE_COES_TARJETAS to an object and runs the JDBC statements that read,
 * insert, update and delete it, plus static queries over the whole table. Each column is kept in
 * three fields: the value, a flag saying the column is SQL NULL, and a flag saying it was set
 * since the last load or write. Setters raise the flags; loadResultSet and successful writes clear
 * the modified ones. insert and update build their SQL from the modified flags, so the bind index
 * must walk the columns in the same order the text was built. OPTIMIST_LOCK is always written:
 * insert sets it to 1, update bumps it and matches the old value in its WHERE clause, and delete
 * matches it too, so a row changed elsewhere since loading makes update or delete throw
 * GcgcCorruptedRegisterException.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance starts with every column null and unmodified. It gets its data either from the
 * setters, with newId supplying the key, followed by insert, or from read, search or
 * searchIterator, which load existing rows.
 */
public class CenopeCoesTarjetas
{
    /**
     * Names all fourteen columns with OPTIMIST_LOCK last; the same statement text appears in
     * insertAll, whose binds follow exactly this column order.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COES_TARJETAS(ID_TARJETA,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_COND_ESP,NUM_TARJETA,ID_ELEM_BDI,ITEM_KKS,DES_ELEM_NO_BDI,POSICION_ESTADO,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching on OPTIMIST_LOCK as well as the key means nothing is deleted once the lock value in
     * the table has moved on since this object was loaded; delete uses the same text.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_COES_TARJETAS WHERE ID_TARJETA=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_COES_TARJETAS WHERE ID_TARJETA=?";
    /**
     * Every column has three fields: the value, a Null flag and a Modified flag. For long columns
     * a null is stored as 0, so the getter returns 0 both for a real zero and for NULL, and only
     * isNullX tells them apart.
     */
    private long idTarjeta;
    /**
     * Fields start null and unmodified, so insert on a fresh object writes nothing but
     * OPTIMIST_LOCK until setters are called.
     */
    private boolean idTarjetaNull = true;
    private boolean idTarjetaModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private long createUser;
    private boolean createUserNull = true;
    private boolean createUserModified = false;
    private long updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idCondEsp;
    private boolean idCondEspNull = true;
    private boolean idCondEspModified = false;
    private long numTarjeta;
    private boolean numTarjetaNull = true;
    private boolean numTarjetaModified = false;
    private long idElemBdi;
    private boolean idElemBdiNull = true;
    private boolean idElemBdiModified = false;
    private String itemKks;
    private boolean itemKksNull = true;
    private boolean itemKksModified = false;
    private String desElemNoBdi;
    private boolean desElemNoBdiNull = true;
    private boolean desElemNoBdiModified = false;
    private String posicionEstado;
    private boolean posicionEstadoNull = true;
    private boolean posicionEstadoModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    public long getIdTarjeta()
    {
        return idTarjeta;
    }

    /**
     * Raises the Modified flag so the next insert or update includes the column; the value is also
     * the key that update and delete put in their WHERE clause.
     */
    public void setIdTarjeta( long _idTarjeta )
    {
        idTarjeta = _idTarjeta;
        idTarjetaModified = true;
        idTarjetaNull = false;
    }

    /**
     * Stores 0 next to the Null flag; update and delete bind the field and not the flag, so they
     * would match on ID_TARJETA=0.
     */
    public void setNullIdTarjeta()
    {
        idTarjeta = 0;
        idTarjetaModified = true;
        idTarjetaNull = true;
    }

    /**
     * Returns SUM(ID_TARJETA) over the rows matching _where through sumByCriteria; the other sumX
     * methods below work the same way for their own column.
     */
    public static double sumIdTarjeta( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_TARJETA" );
    }

    public boolean isNullIdTarjeta()
    {
        return idTarjetaNull;
    }

    /**
     * Hides both a Java null and the four-letter text "null" behind an empty string;
     * isNullUpdateProgram tells them apart, and it is raised only for a Java null or an SQL NULL,
     * not for the text "null".
     */
    public String getUpdateProgram()
    {
        if( updateProgram == null ) return( "" );
        if( updateProgram.equals( "null" ) ) return( "" );
        return( updateProgram );
    }

    /**
     * The Null flag follows the argument, so passing null has the same effect as
     * setNullUpdateProgram.
     */
    public void setUpdateProgram( String _updateProgram )
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    public long getCreateUser()
    {
        return createUser;
    }

    public void setCreateUser( long _createUser )
    {
        createUser = _createUser;
        createUserModified = true;
        createUserNull = false;
    }

    public void setNullCreateUser()
    {
        createUser = 0;
        createUserModified = true;
        createUserNull = true;
    }

    public static double sumCreateUser( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "CREATE_USER" );
    }

    public boolean isNullCreateUser()
    {
        return createUserNull;
    }

    public long getUpdateUser()
    {
        return updateUser;
    }

    public void setUpdateUser( long _updateUser )
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = false;
    }

    public void setNullUpdateUser()
    {
        updateUser = 0;
        updateUserModified = true;
        updateUserNull = true;
    }

    public static double sumUpdateUser( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "UPDATE_USER" );
    }

    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * Returns the stored Timestamp object itself, so changing it through setTime alters this
     * object's value without raising the Modified flag.
     */
    public Timestamp getCreateDateTs()
    {
        return createDateTs;
    }

    /**
     * Keeps the caller's reference rather than a copy; insert and update bind this object
     * directly.
     */
    public void setCreateDateTs( Timestamp _createDateTs )
    {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs()
    {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    public boolean isNullCreateDateTs()
    {
        return createDateTsNull;
    }

    public Timestamp getUpdateDateTs()
    {
        return updateDateTs;
    }

    public void setUpdateDateTs( Timestamp _updateDateTs )
    {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs()
    {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    public boolean isNullUpdateDateTs()
    {
        return updateDateTsNull;
    }

    /**
     * Holds the lock value last read or written; update and delete compare it with the row, so
     * setting it by hand changes which row version they accept.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Raises the Modified flag, but insert writes 1 and update writes the next counter value
     * whatever this flag says.
     */
    public void setOptimistLock( long _optimistLock )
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

    /**
     * Rows written only through this class's insert, insertAll and update carry lock values from 1
     * to 99, so this sum is bounded by 99 times the matching row count for them.
     */
    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public long getIdCondEsp()
    {
        return idCondEsp;
    }

    public void setIdCondEsp( long _idCondEsp )
    {
        idCondEsp = _idCondEsp;
        idCondEspModified = true;
        idCondEspNull = false;
    }

    public void setNullIdCondEsp()
    {
        idCondEsp = 0;
        idCondEspModified = true;
        idCondEspNull = true;
    }

    public static double sumIdCondEsp( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_COND_ESP" );
    }

    public boolean isNullIdCondEsp()
    {
        return idCondEspNull;
    }

    public long getNumTarjeta()
    {
        return numTarjeta;
    }

    public void setNumTarjeta( long _numTarjeta )
    {
        numTarjeta = _numTarjeta;
        numTarjetaModified = true;
        numTarjetaNull = false;
    }

    public void setNullNumTarjeta()
    {
        numTarjeta = 0;
        numTarjetaModified = true;
        numTarjetaNull = true;
    }

    public static double sumNumTarjeta( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "NUM_TARJETA" );
    }

    public boolean isNullNumTarjeta()
    {
        return numTarjetaNull;
    }

    public long getIdElemBdi()
    {
        return idElemBdi;
    }

    public void setIdElemBdi( long _idElemBdi )
    {
        idElemBdi = _idElemBdi;
        idElemBdiModified = true;
        idElemBdiNull = false;
    }

    public void setNullIdElemBdi()
    {
        idElemBdi = 0;
        idElemBdiModified = true;
        idElemBdiNull = true;
    }

    public static double sumIdElemBdi( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_ELEM_BDI" );
    }

    public boolean isNullIdElemBdi()
    {
        return idElemBdiNull;
    }

    /**
     * Same rule as getUpdateProgram: a Java null and the text "null" both come back as an empty
     * string.
     */
    public String getItemKks()
    {
        if( itemKks == null ) return( "" );
        if( itemKks.equals( "null" ) ) return( "" );
        return( itemKks );
    }

    public void setItemKks( String _itemKks )
    {
        itemKks = _itemKks;
        itemKksModified = true;
        itemKksNull = (itemKks == null);
    }

    public void setNullItemKks()
    {
        itemKks = null;
        itemKksModified = true;
        itemKksNull = true;
    }

    public boolean isNullItemKks()
    {
        return itemKksNull;
    }

    public String getDesElemNoBdi()
    {
        if( desElemNoBdi == null ) return( "" );
        if( desElemNoBdi.equals( "null" ) ) return( "" );
        return( desElemNoBdi );
    }

    public void setDesElemNoBdi( String _desElemNoBdi )
    {
        desElemNoBdi = _desElemNoBdi;
        desElemNoBdiModified = true;
        desElemNoBdiNull = (desElemNoBdi == null);
    }

    public void setNullDesElemNoBdi()
    {
        desElemNoBdi = null;
        desElemNoBdiModified = true;
        desElemNoBdiNull = true;
    }

    public boolean isNullDesElemNoBdi()
    {
        return desElemNoBdiNull;
    }

    public String getPosicionEstado()
    {
        if( posicionEstado == null ) return( "" );
        if( posicionEstado.equals( "null" ) ) return( "" );
        return( posicionEstado );
    }

    public void setPosicionEstado( String _posicionEstado )
    {
        posicionEstado = _posicionEstado;
        posicionEstadoModified = true;
        posicionEstadoNull = (posicionEstado == null);
    }

    public void setNullPosicionEstado()
    {
        posicionEstado = null;
        posicionEstadoModified = true;
        posicionEstadoNull = true;
    }

    public boolean isNullPosicionEstado()
    {
        return posicionEstadoNull;
    }

    public String getObservaciones()
    {
        if( observaciones == null ) return( "" );
        if( observaciones.equals( "null" ) ) return( "" );
        return( observaciones );
    }

    public void setObservaciones( String _observaciones )
    {
        observaciones = _observaciones;
        observacionesModified = true;
        observacionesNull = (observaciones == null);
    }

    public void setNullObservaciones()
    {
        observaciones = null;
        observacionesModified = true;
        observacionesNull = true;
    }

    public boolean isNullObservaciones()
    {
        return observacionesNull;
    }

    /**
     * Builds the copy through the public setters, so every Modified flag on it is raised and an
     * insert of the copy lists every column. Strings pass through their getters, so a stored text
     * "null" arrives as an empty string, while a Java null goes through setNull and stays null.
     * Timestamps are shared by reference, not cloned.
     */
    public CenopeCoesTarjetas copy()
    {
        CenopeCoesTarjetas newObj = new CenopeCoesTarjetas();
        if( idTarjetaNull ) newObj.setNullIdTarjeta(); else newObj.setIdTarjeta( getIdTarjeta() );
        if( updateProgramNull ) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram( getUpdateProgram() );
        if( createUserNull ) newObj.setNullCreateUser(); else newObj.setCreateUser( getCreateUser() );
        if( updateUserNull ) newObj.setNullUpdateUser(); else newObj.setUpdateUser( getUpdateUser() );
        if( createDateTsNull ) newObj.setNullCreateDateTs(); else newObj.setCreateDateTs( getCreateDateTs() );
        if( updateDateTsNull ) newObj.setNullUpdateDateTs(); else newObj.setUpdateDateTs( getUpdateDateTs() );
        if( optimistLockNull ) newObj.setNullOptimistLock(); else newObj.setOptimistLock( getOptimistLock() );
        if( idCondEspNull ) newObj.setNullIdCondEsp(); else newObj.setIdCondEsp( getIdCondEsp() );
        if( numTarjetaNull ) newObj.setNullNumTarjeta(); else newObj.setNumTarjeta( getNumTarjeta() );
        if( idElemBdiNull ) newObj.setNullIdElemBdi(); else newObj.setIdElemBdi( getIdElemBdi() );
        if( itemKksNull ) newObj.setNullItemKks(); else newObj.setItemKks( getItemKks() );
        if( desElemNoBdiNull ) newObj.setNullDesElemNoBdi(); else newObj.setDesElemNoBdi( getDesElemNoBdi() );
        if( posicionEstadoNull ) newObj.setNullPosicionEstado(); else newObj.setPosicionEstado( getPosicionEstado() );
        if( observacionesNull ) newObj.setNullObservaciones(); else newObj.setObservaciones( getObservaciones() );
        return( newObj );
    }

    /**
     * Called after a successful insert, insertAll and update, and by loadResultSet, so the next
     * update sends only columns changed after that point.
     */
    protected void resetModifiedFlags()
    {
        idTarjetaModified = false;
        updateProgramModified = false;
        createUserModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idCondEspModified = false;
        numTarjetaModified = false;
        idElemBdiModified = false;
        itemKksModified = false;
        desElemNoBdiModified = false;
        posicionEstadoModified = false;
        observacionesModified = false;
    }

    /**
     * Raises every Modified flag, the opposite of resetModifiedFlags; OPTIMIST_LOCK's flag is
     * among them although insert and update do not consult it.
     */
    protected void setModifiedFlags()
    {
        idTarjetaModified = true;
        updateProgramModified = true;
        createUserModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idCondEspModified = true;
        numTarjetaModified = true;
        idElemBdiModified = true;
        itemKksModified = true;
        desElemNoBdiModified = true;
        posicionEstadoModified = true;
        observacionesModified = true;
    }

    /**
     * Writes only the modified columns plus OPTIMIST_LOCK, which always gets 1; columns left out
     * receive whatever the table gives omitted columns. Returns true or throws.
     */
    public boolean insert( Connection _connection ) throws SQLException
    {
        // These sizes are only initial capacities; StringBuffer grows past them as needed.
        StringBuffer strColumns = new StringBuffer( 213 );
        StringBuffer strValues = new StringBuffer( 42 );

        // Starts as a space and becomes a comma after the first column, so neither list needs a
        // trailing separator removed. With only idTarjeta and numTarjeta modified the columns read
        // ' "ID_TARJETA","NUM_TARJETA","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';

        if( idTarjetaModified )
        {
            strColumns.append( cFirstTime );
            // Double quotes make each name a case-sensitive identifier in SQL, so the text must
            // match the table's upper-case column names exactly.
            strColumns.append( '"' );
            strColumns.append( "ID_TARJETA" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( updateProgramModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "UPDATE_PROGRAM" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( createUserModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "CREATE_USER" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( updateUserModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "UPDATE_USER" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( createDateTsModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "CREATE_DATE_TS" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( updateDateTsModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "UPDATE_DATE_TS" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( idCondEspModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "ID_COND_ESP" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( numTarjetaModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "NUM_TARJETA" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( idElemBdiModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "ID_ELEM_BDI" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( itemKksModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "ITEM_KKS" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( desElemNoBdiModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "DES_ELEM_NO_BDI" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( posicionEstadoModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "POSICION_ESTADO" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if( observacionesModified )
        {
            strColumns.append( cFirstTime );
            strColumns.append( '"' );
            strColumns.append( "OBSERVACIONES" );
            strColumns.append( '"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the
        // final one; with no column modified the statement inserts that column alone.
        strColumns.append( cFirstTime );
        strColumns.append( '"' );
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append( '"' );
        strValues.append( cFirstTime );
        strValues.append( '?' );
        cFirstTime = ',';


        StringBuffer strSentence = new StringBuffer( 44 + strColumns.length() + strValues.length() );
        strSentence.append( "INSERT INTO CENOPE_COES_TARJETAS(" );
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (" );
        strSentence.append( strValues );
        strSentence.append( ")" );

        PreparedStatement ps = null;

        // JDBC bind positions start at 1 and advance only for columns that were added to the text
        // above; these blocks must test the same flags in the same order or values land in the
        // wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( strSentence.toString() );
            if( idTarjetaModified )
            {
                if( idTarjetaNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, idTarjeta );
                iIndex++;
            }
            if( updateProgramModified )
            {
                if( updateProgramNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, updateProgram );
                iIndex++;
            }
            if( createUserModified )
            {
                if( createUserNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, createUser );
                iIndex++;
            }
            if( updateUserModified )
            {
                if( updateUserNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, updateUser );
                iIndex++;
            }
            if( createDateTsModified )
            {
                if( createDateTsNull ) ps.setNull( iIndex, Types.TIMESTAMP ); else ps.setTimestamp( iIndex, createDateTs );
                iIndex++;
            }
            if( updateDateTsModified )
            {
                if( updateDateTsNull ) ps.setNull( iIndex, Types.TIMESTAMP ); else ps.setTimestamp( iIndex, updateDateTs );
                iIndex++;
            }
            if( idCondEspModified )
            {
                if( idCondEspNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, idCondEsp );
                iIndex++;
            }
            if( numTarjetaModified )
            {
                if( numTarjetaNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, numTarjeta );
                iIndex++;
            }
            if( idElemBdiModified )
            {
                if( idElemBdiNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, idElemBdi );
                iIndex++;
            }
            if( itemKksModified )
            {
                if( itemKksNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, itemKks );
                iIndex++;
            }
            if( desElemNoBdiModified )
            {
                if( desElemNoBdiNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, desElemNoBdi );
                iIndex++;
            }
            if( posicionEstadoModified )
            {
                if( posicionEstadoNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, posicionEstado );
                iIndex++;
            }
            if( observacionesModified )
            {
                if( observacionesNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, observaciones );
                iIndex++;
            }
            // iIndex now points at the OPTIMIST_LOCK placeholder. The field is set to 1 before
            // executeUpdate, so it already reads 1 if the statement throws, while the Modified
            // flags then stay raised.
            ps.setLong( iIndex, 1 );
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if( ps != null ) ps.close();
        }

        // Reached only when executeUpdate returned normally; with the flags cleared, an immediate
        // update finds no modified column and runs no SQL.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all fourteen columns whatever the Modified flags say, binding NULL where a Null flag
     * is set and 1 for OPTIMIST_LOCK, then clears the flags.
     */
    public boolean insertAll( Connection _connection ) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( "INSERT INTO CENOPE_COES_TARJETAS(ID_TARJETA,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_COND_ESP,NUM_TARJETA,ID_ELEM_BDI,ITEM_KKS,DES_ELEM_NO_BDI,POSICION_ESTADO,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)" );
            if( idTarjetaNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, idTarjeta );
            iIndex++;
            if( updateProgramNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, updateProgram );
            iIndex++;
            if( createUserNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, createUser );
            iIndex++;
            if( updateUserNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, updateUser );
            iIndex++;
            // Binds a new Timestamp built from getTime(), which carries whole milliseconds only,
            // so any finer nanoseconds of the stored value are not written here, unlike in insert
            // and update.
            if( createDateTsNull ) ps.setNull( iIndex, Types.TIMESTAMP ); else ps.setTimestamp( iIndex, new Timestamp( createDateTs.getTime() ) );
            iIndex++;
            if( updateDateTsNull ) ps.setNull( iIndex, Types.TIMESTAMP ); else ps.setTimestamp( iIndex, new Timestamp( updateDateTs.getTime() ) );
            iIndex++;
            if( idCondEspNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, idCondEsp );
            iIndex++;
            if( numTarjetaNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, numTarjeta );
            iIndex++;
            if( idElemBdiNull ) ps.setNull( iIndex, Types.NUMERIC ); else ps.setLong( iIndex, idElemBdi );
            iIndex++;
            if( itemKksNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, itemKks );
            iIndex++;
            if( desElemNoBdiNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, desElemNoBdi );
            iIndex++;
            if( posicionEstadoNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, posicionEstado );
            iIndex++;
            if( observacionesNull ) ps.setNull( iIndex, Types.VARCHAR ); else ps.setString( iIndex, observaciones );
            iIndex++;
            ps.setLong( iIndex, 1 );
            setOptimistLock(1);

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
     * Sends only modified columns plus a new OPTIMIST_LOCK, matching the row by the current
     * idTarjeta and the lock value held now. With no column modified no SQL runs and it still
     * returns true.
     */
    public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer( 241 );
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Lock value to write to the row; it is computed from the current lock just before
        // binding.
        long lNextOptimistLock = 1;

        if( idTarjetaModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "ID_TARJETA" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( updateProgramModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_PROGRAM" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( createUserModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "CREATE_USER" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( updateUserModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_USER" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( createDateTsModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "CREATE_DATE_TS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( updateDateTsModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "UPDATE_DATE_TS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( idCondEspModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "ID_COND_ESP" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( numTarjetaModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "NUM_TARJETA" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( idElemBdiModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "ID_ELEM_BDI" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( itemKksModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "ITEM_KKS" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( desElemNoBdiModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "DES_ELEM_NO_BDI" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( posicionEstadoModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "POSICION_ESTADO" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if( observacionesModified )
        {
            strSet.append( cFirstTime );
            strSet.append( "OBSERVACIONES" );
            strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always set, after every other column, so its placeholder follows all
        // SET values and precedes the two WHERE placeholders.
        strSet.append( cFirstTime );
        strSet.append( "OPTIMIST_LOCK" );
        strSet.append( "=?" );


        // Only columns other than OPTIMIST_LOCK raise hasColumnToUpdate, so an unchanged object
        // issues no statement and keeps its lock value.
        if( hasColumnToUpdate )
        {
            StringBuffer strSentence = new StringBuffer( 71 + strSet.length() );
            strSentence.append( "UPDATE CENOPE_COES_TARJETAS SET " );
            strSentence.append( strSet );
            // With only observaciones modified the text reads 'UPDATE CENOPE_COES_TARJETAS SET
            // OBSERVACIONES=?,OPTIMIST_LOCK=? WHERE ID_TARJETA=? AND OPTIMIST_LOCK=?', bound as
            // observaciones, next lock, id, old lock.
            strSentence.append( " WHERE ID_TARJETA=? AND OPTIMIST_LOCK=?" );

            PreparedStatement psUpdate = null;

            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement( strSentence.toString() );
                // Binds follow the same flags in the same order as the SET list above, so iIndex
                // stays aligned with the placeholders.
                if( idTarjetaModified )
                {
                    if( idTarjetaNull ) psUpdate.setNull( iIndex, Types.NUMERIC ); else psUpdate.setLong( iIndex, idTarjeta );
                    iIndex++;
                }
                if( updateProgramModified )
                {
                    if( updateProgramNull ) psUpdate.setNull( iIndex, Types.VARCHAR ); else psUpdate.setString( iIndex, updateProgram );
                    iIndex++;
                }
                if( createUserModified )
                {
                    if( createUserNull ) psUpdate.setNull( iIndex, Types.NUMERIC ); else psUpdate.setLong( iIndex, createUser );
                    iIndex++;
                }
                if( updateUserModified )
                {
                    if( updateUserNull ) psUpdate.setNull( iIndex, Types.NUMERIC ); else psUpdate.setLong( iIndex, updateUser );
                    iIndex++;
                }
                if( createDateTsModified )
                {
                    if( createDateTsNull ) psUpdate.setNull( iIndex, Types.TIMESTAMP ); else psUpdate.setTimestamp( iIndex, createDateTs );
                    iIndex++;
                }
                if( updateDateTsModified )
                {
                    if( updateDateTsNull ) psUpdate.setNull( iIndex, Types.TIMESTAMP ); else psUpdate.setTimestamp( iIndex, updateDateTs );
                    iIndex++;
                }
                if( idCondEspModified )
                {
                    if( idCondEspNull ) psUpdate.setNull( iIndex, Types.NUMERIC ); else psUpdate.setLong( iIndex, idCondEsp );
                    iIndex++;
                }
                if( numTarjetaModified )
                {
                    if( numTarjetaNull ) psUpdate.setNull( iIndex, Types.NUMERIC ); else psUpdate.setLong( iIndex, numTarjeta );
                    iIndex++;
                }
                if( idElemBdiModified )
                {
                    if( idElemBdiNull ) psUpdate.setNull( iIndex, Types.NUMERIC ); else psUpdate.setLong( iIndex, idElemBdi );
                    iIndex++;
                }
                if( itemKksModified )
                {
                    if( itemKksNull ) psUpdate.setNull( iIndex, Types.VARCHAR ); else psUpdate.setString( iIndex, itemKks );
                    iIndex++;
                }
                if( desElemNoBdiModified )
                {
                    if( desElemNoBdiNull ) psUpdate.setNull( iIndex, Types.VARCHAR ); else psUpdate.setString( iIndex, desElemNoBdi );
                    iIndex++;
                }
                if( posicionEstadoModified )
                {
                    if( posicionEstadoNull ) psUpdate.setNull( iIndex, Types.VARCHAR ); else psUpdate.setString( iIndex, posicionEstado );
                    iIndex++;
                }
                if( observacionesModified )
                {
                    if( observacionesNull ) psUpdate.setNull( iIndex, Types.VARCHAR ); else psUpdate.setString( iIndex, observaciones );
                    iIndex++;
                }
                // The counter cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or
                // anything larger wraps to 1. A null lock is held as 0 and becomes 1; any value
                // below 99, including a negative one, just grows by one, so -3 becomes -2.
                if (optimistLock<99) 
                    lNextOptimistLock=optimistLock + 1;
                else
                    lNextOptimistLock=1;
                psUpdate.setLong( iIndex, lNextOptimistLock );
                iIndex++;

                // The WHERE key is the idTarjeta field, so after setIdTarjeta the statement looks
                // for a row that already has the new id, not the one that was loaded.
                psUpdate.setLong( iIndex, idTarjeta );
                iIndex++;
                // The old lock value: if another writer has bumped it since this object was
                // loaded, no row matches.
                psUpdate.setLong( iIndex, optimistLock );

                // Zero rows means the id was not found or the lock no longer matches; the
                // exception skips the lines after the finally block, so the lock field and
                // Modified flags stay as they were.
                if( psUpdate.executeUpdate() == 0 )
                {
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_COES_TARJETAS" );
                }
            }
            finally
            {
                if( psUpdate != null )
                {
                    psUpdate.close();
                }
            }
            // Only after success does the object take the new lock, which keeps it in step with
            // the row for the next update or delete.
            setOptimistLock(lNextOptimistLock);            
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row with this object's idTarjeta and current lock; zero affected rows throws
     * GcgcCorruptedRegisterException and leaves the object as it was.
     */
    public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement( "DELETE FROM CENOPE_COES_TARJETAS WHERE ID_TARJETA=? AND OPTIMIST_LOCK=?" );
            // Binds the id and lock fields directly and ignores the Null flags, so a null key or
            // lock is matched as 0.
            ps.setLong( iIndex, idTarjeta );
            iIndex++;
            ps.setLong( iIndex, optimistLock );
            if( ps.executeUpdate() == 0 )
            {
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_COES_TARJETAS" );
            }
        }
        finally
        {
            if( ps != null ) ps.close();
        }
        // The in-memory values are kept; with every flag raised, a later insert on this object
        // writes all of them again as a new row with lock 1.
        setModifiedFlags();
        return true;
    }
    /**
     * Returns an object for the first row with the given ID_TARJETA, or null when there is none.
     * The ResultSet is not closed separately; under JDBC rules closing the PreparedStatement also
     * closes it.
     */
    public static CenopeCoesTarjetas read( Connection _connection, long _idTarjeta ) throws SQLException
    {
        CenopeCoesTarjetas refCenopeCoesTarjetas = new CenopeCoesTarjetas();

        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;
        ps = _connection.prepareStatement( "SELECT * FROM CENOPE_COES_TARJETAS WHERE ID_TARJETA=?" );
        ps.setLong( iIndex, _idTarjeta );
        iIndex++;
        rs = ps.executeQuery();
        if( rs.next() )
        {
            refCenopeCoesTarjetas.loadResultSet( rs );
        }
        else
        {
            refCenopeCoesTarjetas = null;
        }
        ps.close();

        return refCenopeCoesTarjetas;
    }

    /**
     * Reads the current row of _rs by column name, so the result set must contain every column of
     * the table, as the SELECT * queries here do, or JDBC throws SQLException. Ends by clearing
     * the Modified flags, so a loaded object counts as unchanged and a later update sends only
     * what is set afterwards.
     */
    public void loadResultSet( ResultSet _rs ) throws SQLException
    {
        idTarjeta = _rs.getLong( "ID_TARJETA" );
        // wasNull describes the most recent getter, so it has to follow each get directly; getLong
        // alone returns 0 for SQL NULL.
        idTarjetaNull = _rs.wasNull();
        updateProgram = _rs.getString( "UPDATE_PROGRAM" );
        updateProgramNull = _rs.wasNull();
        createUser = _rs.getLong( "CREATE_USER" );
        createUserNull = _rs.wasNull();
        updateUser = _rs.getLong( "UPDATE_USER" );
        updateUserNull = _rs.wasNull();
        // For a non-null value getTimestamp is called a second time; wasNull below then reflects
        // that second read of the same column, which gives the same answer.
        if( _rs.getTimestamp( "CREATE_DATE_TS" ) != null )
        {
            createDateTs = _rs.getTimestamp( "CREATE_DATE_TS" );
        }
        else
        {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if( _rs.getTimestamp( "UPDATE_DATE_TS" ) != null )
        {
            updateDateTs = _rs.getTimestamp( "UPDATE_DATE_TS" );
        }
        else
        {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        optimistLockNull = _rs.wasNull();
        idCondEsp = _rs.getLong( "ID_COND_ESP" );
        idCondEspNull = _rs.wasNull();
        numTarjeta = _rs.getLong( "NUM_TARJETA" );
        numTarjetaNull = _rs.wasNull();
        idElemBdi = _rs.getLong( "ID_ELEM_BDI" );
        idElemBdiNull = _rs.wasNull();
        itemKks = _rs.getString( "ITEM_KKS" );
        itemKksNull = _rs.wasNull();
        desElemNoBdi = _rs.getString( "DES_ELEM_NO_BDI" );
        desElemNoBdiNull = _rs.wasNull();
        posicionEstado = _rs.getString( "POSICION_ESTADO" );
        posicionEstadoNull = _rs.wasNull();
        observaciones = _rs.getString( "OBSERVACIONES" );
        observacionesNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Appends _where and _sort to the SQL text as given, so they must be SQL fragments naming
     * table columns; a null, empty or blank argument drops its clause. For "NUM_TARJETA > 3" and
     * "ID_TARJETA" the query is 'SELECT * FROM CENOPE_COES_TARJETAS WHERE NUM_TARJETA > 3  ORDER
     * BY ID_TARJETA '. All matching rows are loaded into a Vector at once; no match gives an empty
     * Vector.
     */
    public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COES_TARJETAS ";

        if( _where != null && _where.trim().length() > 0 )
        {
            query += "WHERE " + _where + " ";
        }
        if( _sort != null && _sort.trim().length() > 0 )
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Vector myCenopeCoesTarjetases = new Vector();
        CenopeCoesTarjetas myCenopeCoesTarjetas;

        while( ls_rs.next() )
        {
            myCenopeCoesTarjetas = new CenopeCoesTarjetas();
            myCenopeCoesTarjetas.loadResultSet( ls_rs );
            myCenopeCoesTarjetases.addElement( myCenopeCoesTarjetas );
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeCoesTarjetases;
    }

    /**
     * Builds the same query as search, but SQLIterator turns rows into objects one at a time. The
     * Statement stays open after return; the caller has to call close() on the iterator, which
     * closes both the result set and the statement.
     */
    public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_COES_TARJETAS ";

        if( _where != null && _where.trim().length() > 0 )
        {
            query += "WHERE " + _where + " ";
        }
        if( _sort != null && _sort.trim().length() > 0 )
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ISQLIterator itCenopeCoesTarjetases = new SQLIterator( ls_rs );
        return itCenopeCoesTarjetases;
    }

    /**
     * COUNT(*) always returns exactly one row, so next() is called without checking its result; a
     * where clause that matches nothing gives 0.
     */
    public static long countByCriteria( Connection _connection, String _where ) throws SQLException

    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COES_TARJETAS ";

        if( _where != null && _where.trim().length() > 0 )
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is put into the SQL as given; the sumX methods in this class pass fixed column
     * names.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COES_TARJETAS ";

        if( _where != null && _where.trim().length() > 0 )
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();

        // SUM over no matching rows still yields one row holding NULL, and getDouble maps NULL to
        // 0.0, so "no rows" and "sum of zero" look the same to the caller.
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );

        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN over _columnName and normalises the result: a
     * BigDecimal becomes a Double and a Timestamp becomes a java.sql.Date with the same
     * millisecond time, while other types come back as the driver returned them. No row, or an
     * aggregate of no matches, gives null.
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COES_TARJETAS ";

        if( _where != null && _where.trim().length() > 0 )
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;

        if( ls_rs.next() )
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            if( obj_result instanceof BigDecimal )
            {
                // Converting to Double keeps only double precision, about 15 to 17 significant
                // digits, so longer numbers come back rounded.
                obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
            }
            else if( obj_result instanceof Timestamp )
            {
                obj_result = new Date( ((Timestamp)obj_result).getTime() );
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * For a column the driver returns as BigDecimal the caller gets a Double, and for a timestamp
     * column a java.sql.Date; callers must cast the Object to match.
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MIN" );
    }

    /**
     * Fetches the next value of sequence CENOPE_SEQ_COES_TARJETAS with Oracle's NEXTVAL FROM DUAL
     * and stores it through setIdTarjeta, which marks the key modified so insert includes it. Each
     * call consumes a sequence value even if the row is never inserted; without a key set, insert
     * leaves ID_TARJETA out.
     */
    public void newId( Connection _connection ) throws SQLException
    {
        Statement st = null;
        ResultSet rs = null;

        try
        {
            st = _connection.createStatement();
            //CENOPE_SEQ_COES_TARJETAS -> Secuencia para tabla CENOPE_COES_TARJETAS.
            rs = st.executeQuery( "SELECT CENOPE_SEQ_COES_TARJETAS.NEXTVAL FROM DUAL" );
            // If the query returns no row the id is left as it was.
            if( rs.next() )
            {
                setIdTarjeta( rs.getLong( 1 ) );
            }
            rs.close();
        }
        finally
        {
            if( st != null )
            {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the Pool returned by Pool.getInstance() and hands it back with
     * freeConnection in the finally block, also when the query throws.
     */
    public void newId() throws SQLException
    {
        Connection conn = null;
        Pool refPool = Pool.getInstance();

        try
        {
            conn = refPool.getConnection();
            newId( conn );
        }
        finally
        {
            if( conn != null )
            {
                refPool.freeConnection( conn );
            }
        }
    }

    /**
     * Wraps an open ResultSet and reads one row ahead: the constructor moves to the first row and
     * ne records whether a current row exists, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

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
         * Builds an object from the current row and only then advances, so ne always describes the
         * row the next call will read; past the end it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if( hasNext() )
            {
                CenopeCoesTarjetas myCenopeCoesTarjetas = new CenopeCoesTarjetas();
                myCenopeCoesTarjetas.loadResultSet( rs );
                ne = rs.next();
                return myCenopeCoesTarjetas;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        /**
         * Reads the Statement before closing rs because JDBC methods on a closed ResultSet throw;
         * both are then closed, which ends the query opened by searchIterator.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
