/*
 * Maps one row of the CENOPE_PADI_BLOQUEOS table onto an object and moves it to and from the
 * database over JDBC. Each column is kept as a value plus a null flag and a modified flag; setters
 * raise the flags, insert and update build their SQL from only the modified columns, and insertAll
 * writes every column. An OPTIMIST_LOCK counter guards writes: inserts store 1, update and delete
 * match the row by id and the current counter, update advances it, and a zero-row result raises
 * GcgcCorruptedRegisterException. Static methods read one row by id, list or aggregate rows with
 * caller-supplied WHERE text, and newId takes the id from a database sequence.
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
import java.sql.Types;
import java.util.Vector;

public class CenopePadiBloqueos
{
    /**
     * Column order here is the order in which insertAll binds its seven parameters, so the two
     * must change together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_BLOQUEOS(ID_PADI_BLOQUEOS,COD_INSTALACION,FEC_HOR_PARTE,IND_PROTEGIDO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the id and the lock counter still match what this object holds.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_BLOQUEOS WHERE ID_PADI_BLOQUEOS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_BLOQUEOS WHERE ID_PADI_BLOQUEOS=?";

    /**
     * Each column uses three fields: the value, a null flag that starts true, and a modified flag
     * that starts false; insert and update look at the modified flag to decide which columns to
     * write, and at the null flag to bind SQL NULL instead of the value.
     */
    private long idPadiBloqueos;
    private boolean idPadiBloqueosNull = true;
    private boolean idPadiBloqueosModified = false;
    private long codInstalacion;
    private boolean codInstalacionNull = true;
    private boolean codInstalacionModified = false;
    private Date fecHorParte;
    private boolean fecHorParteNull = true;
    private boolean fecHorParteModified = false;
    private boolean indProtegido;
    private boolean indProtegidoNull = true;
    private boolean indProtegidoModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdPadiBloqueos()
    {
        return this.idPadiBloqueos;
    }

    /**
     * Every value setter marks the column as modified and not null, so a later insert or update
     * writes it even if the value is unchanged.
     */
    public void setIdPadiBloqueos( long _idPadiBloqueos )
    {
        this.idPadiBloqueos = _idPadiBloqueos;
        idPadiBloqueosModified = true;
        idPadiBloqueosNull = false;
    }

    /**
     * Stores 0 as a placeholder; callers must use isNullIdPadiBloqueos to tell a NULL column from
     * a real 0.
     */
    public void setNullIdPadiBloqueos()
    {
        this.idPadiBloqueos = 0;
        idPadiBloqueosModified = true;
        idPadiBloqueosNull = true;
    }

    /**
     * The sum comes back as a double, and sumByCriteria reads it with getDouble, so no matching
     * rows or all-NULL values give 0.
     */
    public static double sumIdPadiBloqueos( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "ID_PADI_BLOQUEOS" );
    }

    public boolean isNullIdPadiBloqueos()
    {
        return idPadiBloqueosNull;
    }

    public long getCodInstalacion()
    {
        return this.codInstalacion;
    }

    public void setCodInstalacion( long _codInstalacion )
    {
        this.codInstalacion = _codInstalacion;
        codInstalacionModified = true;
        codInstalacionNull = false;
    }

    public void setNullCodInstalacion()
    {
        this.codInstalacion = 0;
        codInstalacionModified = true;
        codInstalacionNull = true;
    }

    public static double sumCodInstalacion( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "COD_INSTALACION" );
    }

    public boolean isNullCodInstalacion()
    {
        return codInstalacionNull;
    }

    public Date getFecHorParte()
    {
        return this.fecHorParte;
    }

    /**
     * The date is passed through SQLLanguageHelper.simpleDateWithoutTime before storing, while
     * setFecHorParteExtended stores it as given; the null flag follows whatever that helper
     * returns, so a null argument marks the column NULL.
     */
    public void setFecHorParte( Date _fecHorParte )
    {
        this.fecHorParte = SQLLanguageHelper.simpleDateWithoutTime( _fecHorParte );
        fecHorParteModified = true;
        fecHorParteNull = ( fecHorParte == null );
    }

    /**
     * Keeps the argument unchanged; copy uses this variant so the cloned value is not altered by
     * the helper.
     */
    public void setFecHorParteExtended( Date _fecHorParte )
    {
        this.fecHorParte = _fecHorParte;
        fecHorParteModified = true;
        fecHorParteNull = ( fecHorParte == null );
    }

    public void setNullFecHorParte()
    {
        this.fecHorParte = null;
        fecHorParteModified = true;
        fecHorParteNull = true;
    }

    public boolean isNullFecHorParte()
    {
        return fecHorParteNull;
    }

    public boolean getIndProtegido()
    {
        return this.indProtegido;
    }

    public void setIndProtegido( boolean _indProtegido )
    {
        this.indProtegido = _indProtegido;
        indProtegidoModified = true;
        indProtegidoNull = false;
    }

    public void setNullIndProtegido()
    {
        // false is only a placeholder; isNullIndProtegido is what tells a NULL column apart from a
        // stored 0.
        this.indProtegido = false;
        indProtegidoModified = true;
        indProtegidoNull = true;
    }

    /**
     * This class writes the flag as 1 or 0, so for rows it wrote the sum equals the number of
     * matching rows stored as 1.
     */
    public static double sumIndProtegido( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "IND_PROTEGIDO" );
    }

    public boolean isNullIndProtegido()
    {
        return indProtegidoNull;
    }

    /**
     * Both a Java null and the literal text "null" come back as an empty string, so
     * isNullCodUsuarioAct is the only way to detect a NULL column.
     */
    public String getCodUsuarioAct()
    {
        if ( codUsuarioAct == null )
            return "";
        if ( codUsuarioAct.equals( "null" ) )
            return "";
        return this.codUsuarioAct;
    }

    /**
     * A null argument sets the null flag; the literal text "null" is stored as is and only hidden
     * by the getter.
     */
    public void setCodUsuarioAct( String _codUsuarioAct )
    {
        this.codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = ( codUsuarioAct == null );
    }

    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    public Date getFecHorAct()
    {
        return this.fecHorAct;
    }

    /**
     * Same rule as setFecHorParte: the value goes through SQLLanguageHelper.simpleDateWithoutTime,
     * and setFecHorActExtended keeps it unchanged.
     */
    public void setFecHorAct( Date _fecHorAct )
    {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
        fecHorActModified = true;
        fecHorActNull = ( fecHorAct == null );
    }

    public void setFecHorActExtended( Date _fecHorAct )
    {
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = ( fecHorAct == null );
    }

    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    public long getOptimistLock()
    {
        return this.optimistLock;
    }

    /**
     * insert, insertAll, update and loadResultSet set this counter; changing it by hand changes
     * which row version update and delete will match.
     */
    public void setOptimistLock( long _optimistLock )
    {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
    {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Builds a new object through its setters, so every column of the copy is flagged as modified
     * and an insert of the copy writes all seven columns.
     */
    public CenopePadiBloqueos copy()
    {
        CenopePadiBloqueos newObj = new CenopePadiBloqueos();

        if ( idPadiBloqueosNull )
            newObj.setNullIdPadiBloqueos();
        else
            newObj.setIdPadiBloqueos( this.getIdPadiBloqueos() );

        if ( codInstalacionNull )
            newObj.setNullCodInstalacion();
        else
            newObj.setCodInstalacion( this.getCodInstalacion() );

        // Dates are copied with the Extended setters so the stored value is passed over without
        // going through the date helper again.
        if ( fecHorParteNull )
            newObj.setNullFecHorParte();
        else
            newObj.setFecHorParteExtended( this.getFecHorParte() );

        if ( indProtegidoNull )
            newObj.setNullIndProtegido();
        else
            newObj.setIndProtegido( this.getIndProtegido() );

        // The copy goes through getCodUsuarioAct, so a source value of the text "null" becomes an
        // empty string in the copy.
        if ( codUsuarioActNull )
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct( this.getCodUsuarioAct() );

        if ( fecHorActNull )
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended( this.getFecHorAct() );

        if ( optimistLockNull )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( this.getOptimistLock() );

        return newObj;
    }

    /**
     * Builds the column list and the placeholder list side by side, then binds values in the same
     * column order; only columns whose modified flag is set appear, plus OPTIMIST_LOCK, so unset
     * columns are left to the database.
     */
    public boolean insert( Connection _connection ) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        StringBuffer ls_sql = null;
        StringBuffer ls_1 = new StringBuffer( 117 );
        StringBuffer ls_2 = new StringBuffer( 21 );
        // The delimiter starts as a space and becomes a comma after the first column, so the lists
        // never begin with a comma.
        char lc_deli = ' ';

        if ( idPadiBloqueosModified )
        {
            ls_1.append( lc_deli );
            ls_1.append( '"' );
            ls_1.append( "ID_PADI_BLOQUEOS" );
            ls_1.append( '"' );
            ls_2.append( lc_deli );
            ls_2.append( '?' );
            lc_deli = ',';
        }

        if ( codInstalacionModified )
        {
            ls_1.append( lc_deli );
            ls_1.append( '"' );
            ls_1.append( "COD_INSTALACION" );
            ls_1.append( '"' );
            ls_2.append( lc_deli );
            ls_2.append( '?' );
            lc_deli = ',';
        }

        if ( fecHorParteModified )
        {
            ls_1.append( lc_deli );
            ls_1.append( '"' );
            ls_1.append( "FEC_HOR_PARTE" );
            ls_1.append( '"' );
            ls_2.append( lc_deli );
            ls_2.append( '?' );
            lc_deli = ',';
        }

        if ( indProtegidoModified )
        {
            ls_1.append( lc_deli );
            ls_1.append( '"' );
            ls_1.append( "IND_PROTEGIDO" );
            ls_1.append( '"' );
            ls_2.append( lc_deli );
            ls_2.append( '?' );
            lc_deli = ',';
        }

        if ( codUsuarioActModified )
        {
            ls_1.append( lc_deli );
            ls_1.append( '"' );
            ls_1.append( "COD_USUARIO_ACT" );
            ls_1.append( '"' );
            ls_2.append( lc_deli );
            ls_2.append( '?' );
            lc_deli = ',';
        }

        if ( fecHorActModified )
        {
            ls_1.append( lc_deli );
            ls_1.append( '"' );
            ls_1.append( "FEC_HOR_ACT" );
            ls_1.append( '"' );
            ls_2.append( lc_deli );
            ls_2.append( '?' );
            lc_deli = ',';
        }

        /* OPTIMIST_LOCK is always inserted */
        ls_1.append( lc_deli );
        ls_1.append( '"' );
        ls_1.append( "OPTIMIST_LOCK" );
        ls_1.append( '"' );
        ls_2.append( lc_deli );
        ls_2.append( '?' );
        lc_deli = ',';

        // Example: with only setCodInstalacion called, the SQL becomes INSERT INTO
        // CENOPE_PADI_BLOQUEOS( "COD_INSTALACION","OPTIMIST_LOCK") VALUES ( ?,?).
        ls_sql = new StringBuffer( 11 * 4 + ls_1.length() + ls_2.length() );
        ls_sql.append( "INSERT INTO CENOPE_PADI_BLOQUEOS(" );
        ls_sql.append( ls_1 );
        ls_sql.append( ") VALUES (" );
        ls_sql.append( ls_2 );
        ls_sql.append( ")" );

        try
        {
            ps = _connection.prepareStatement( ls_sql.toString() );

            // iIndex advances only for modified columns, so binding must follow exactly the same
            // tests and order as the column list above or values land in the wrong columns.
            if ( idPadiBloqueosModified )
            {
                if ( idPadiBloqueosNull )
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, this.idPadiBloqueos );
                ++iIndex;
            }

            if ( codInstalacionModified )
            {
                if ( codInstalacionNull )
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, this.codInstalacion );
                ++iIndex;
            }

            if ( fecHorParteModified )
            {
                if ( fecHorParteNull )
                    ps.setNull( iIndex, Types.DATE );
                else
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorParte.getTime() ) );
                ++iIndex;
            }

            if ( indProtegidoModified )
            {
                // The boolean goes to the database as the number 1 or 0; loadResultSet reads it
                // back with getBoolean.
                if ( indProtegidoNull )
                    ps.setNull( iIndex, Types.NUMERIC );
                else if ( indProtegido == true )
                    ps.setInt( iIndex, 1 );
                else
                    ps.setInt( iIndex, 0 );
                ++iIndex;
            }

            if ( codUsuarioActModified )
            {
                if ( codUsuarioActNull )
                    ps.setNull( iIndex, Types.VARCHAR );
                else
                    ps.setString( iIndex, codUsuarioAct );
                ++iIndex;
            }

            if ( fecHorActModified )
            {
                if ( fecHorActNull )
                    ps.setNull( iIndex, Types.DATE );
                else
                    ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
                ++iIndex;
            }

            // Set the optimist lock to its initial value.
            ps.setLong( iIndex, (long)1 );
            // Get the optimist lock value stored to the database.
            this.setOptimistLock( (long)1 );
            ps.executeUpdate();
        }
        finally
        {
            if ( ps != null )
                ps.close();
        }
        // Always returns true once executeUpdate finishes; any failure reaches the caller as an
        // SQLException.
        return true;
    }

    /**
     * Writes all seven columns with the fixed SQL_INSERT_ALL text whatever the modified flags say;
     * columns never set go in as SQL NULL because their null flags start true.
     */
    public boolean insertAll( Connection _connection ) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement( SQL_INSERT_ALL );
            if ( idPadiBloqueosNull )
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, this.idPadiBloqueos );
            ++iIndex;
            if ( codInstalacionNull )
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, this.codInstalacion );
            ++iIndex;
            if ( fecHorParteNull )
                ps.setNull( iIndex, Types.DATE );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorParte.getTime() ) );
            ++iIndex;
            if ( indProtegidoNull )
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setInt( iIndex, this.indProtegido ? 1 : 0 );
            ++iIndex;
            if ( codUsuarioActNull )
                ps.setNull( iIndex, Types.VARCHAR );
            else
                ps.setString( iIndex, this.codUsuarioAct );
            ++iIndex;
            if ( fecHorActNull )
                ps.setNull( iIndex, Types.DATE );
            else
                ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
            ++iIndex;

            // Set the optimist lock to its initial value.
            ps.setLong( iIndex, (long)1 );
            // Get the optimist lock value stored to the database.
            this.setOptimistLock( (long)1 );
            ps.executeUpdate();
        }
        finally
        {
            if ( ps != null )
                ps.close();
        }
        return true;
    }

    /**
     * Builds SET entries for the modified columns plus OPTIMIST_LOCK, and targets the row whose id
     * and lock counter match this object; the modified flags are not cleared here, so a later
     * update writes the same columns again.
     */
    public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        long ll_nextOptimistLock;
        StringBuffer ls_sql = null;
        StringBuffer ls_set = new StringBuffer( 131 );
        char lc_deli = ' ';
        boolean lb_update = false;

        // Only used when at least one column is modified; otherwise no statement runs and the
        // counter stays as it was.
        ll_nextOptimistLock = (long)1;

        if ( idPadiBloqueosModified )
        {
            ls_set.append( lc_deli );
            ls_set.append( "ID_PADI_BLOQUEOS" );
            ls_set.append( "=?" );
            lc_deli = ',';
            lb_update = true;
        }

        if ( codInstalacionModified )
        {
            ls_set.append( lc_deli );
            ls_set.append( "COD_INSTALACION" );
            ls_set.append( "=?" );
            lc_deli = ',';
            lb_update = true;
        }

        if ( fecHorParteModified )
        {
            ls_set.append( lc_deli );
            ls_set.append( "FEC_HOR_PARTE" );
            ls_set.append( "=?" );
            lc_deli = ',';
            lb_update = true;
        }

        if ( indProtegidoModified )
        {
            ls_set.append( lc_deli );
            ls_set.append( "IND_PROTEGIDO" );
            ls_set.append( "=?" );
            lc_deli = ',';
            lb_update = true;
        }

        if ( codUsuarioActModified )
        {
            ls_set.append( lc_deli );
            ls_set.append( "COD_USUARIO_ACT" );
            ls_set.append( "=?" );
            lc_deli = ',';
            lb_update = true;
        }

        if ( fecHorActModified )
        {
            ls_set.append( lc_deli );
            ls_set.append( "FEC_HOR_ACT" );
            ls_set.append( "=?" );
            lc_deli = ',';
            lb_update = true;
        }

        /* OPTIMIST_LOCK is always updated */
        ls_set.append( lc_deli );
        ls_set.append( "OPTIMIST_LOCK" );
        ls_set.append( "=?" );

        // When no column was modified nothing is sent to the database and the method still returns
        // true.
        if ( lb_update )
        {
            ls_sql = new StringBuffer( 77 + ls_set.length() );
            ls_sql.append( "UPDATE CENOPE_PADI_BLOQUEOS SET " );
            ls_sql.append( ls_set );
            // The row is found by id and by the counter value last read or written, so a row
            // changed elsewhere since then no longer matches.
            ls_sql.append( " WHERE ID_PADI_BLOQUEOS=? AND OPTIMIST_LOCK=?" );
            try
            {
                ps = _connection.prepareStatement( ls_sql.toString() );

                if ( idPadiBloqueosModified )
                {
                    if ( idPadiBloqueosNull )
                        ps.setNull( iIndex, Types.NUMERIC );
                    else
                        ps.setLong( iIndex, this.idPadiBloqueos );
                    ++iIndex;
                }

                if ( codInstalacionModified )
                {
                    if ( codInstalacionNull )
                        ps.setNull( iIndex, Types.NUMERIC );
                    else
                        ps.setLong( iIndex, this.codInstalacion );
                    ++iIndex;
                }

                if ( fecHorParteModified )
                {
                    if ( fecHorParteNull )
                        ps.setNull( iIndex, Types.DATE );
                    else
                        ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorParte.getTime() ) );
                    ++iIndex;
                }

                if ( indProtegidoModified )
                {
                    if ( indProtegidoNull )
                        ps.setNull( iIndex, Types.NUMERIC );
                    else if ( indProtegido == true )
                        ps.setInt( iIndex, 1 );
                    else
                        ps.setInt( iIndex, 0 );
                    ++iIndex;
                }

                if ( codUsuarioActModified )
                {
                    if ( codUsuarioActNull )
                        ps.setNull( iIndex, Types.VARCHAR );
                    else
                        ps.setString( iIndex, codUsuarioAct );
                    ++iIndex;
                }

                if ( fecHorActModified )
                {
                    if ( fecHorActNull )
                        ps.setNull( iIndex, Types.DATE );
                    else
                        ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ) );
                    ++iIndex;
                }

                // The counter cycles from 1 to 99: a value of 42 becomes 43, while 99 wraps back
                // to 1.
                ll_nextOptimistLock = ( optimistLock < 99 ) ? optimistLock + 1 : 1;

                // After the SET values come the new counter, then the id and the old counter for
                // the WHERE clause, in that order.
                ps.setLong( iIndex, ll_nextOptimistLock );
                ++iIndex;
                // Binds the in-memory id, which is the value set most recently on this object.
                ps.setLong( iIndex, this.idPadiBloqueos );
                ++iIndex;
                ps.setLong( iIndex, optimistLock );
                // Zero rows means either no row has this id or its counter differs from this
                // object's.
                if ( ps.executeUpdate() == 0 )
                {
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PADI_BLOQUEOS" );
                }
            }
            finally
            {
                if ( ps != null )
                    ps.close();
            }
            // The new counter is stored only after a successful update; when an exception is
            // thrown the object keeps the old value.
            this.setOptimistLock( ll_nextOptimistLock );
        }
        return true;
    }

    /**
     * Removes the row matched by id and lock counter and raises GcgcCorruptedRegisterException
     * when no row matches; the object's fields are left as they were.
     */
    public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement( SQL_DELETE );
            ps.setLong( iIndex, this.idPadiBloqueos );
            ++iIndex;
            ps.setLong( iIndex, this.optimistLock );
            if ( ps.executeUpdate() == 0 )
            {
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_PADI_BLOQUEOS" );
            }
        }
        finally
        {
            if ( ps != null )
                ps.close();
        }
        return true;
    }

    /**
     * Returns a loaded object for the given id, or null when no row has it.
     */
    public static CenopePadiBloqueos read( Connection _connection, long _idPadiBloqueos ) throws SQLException
    {
        CenopePadiBloqueos refCenopePadiBloqueos = new CenopePadiBloqueos();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong( iIndex, _idPadiBloqueos );
        ++iIndex;

        rs = ps.executeQuery();
        if ( rs.next() )
        {
            // loadResultSet sets values and null flags but leaves every modified flag false, so a
            // following update writes only the columns set afterwards.
            refCenopePadiBloqueos.loadResultSet( rs );
        }
        else
        {
            refCenopePadiBloqueos = null;
        }

        ps.close();
        return refCenopePadiBloqueos;
    }

    /**
     * Fills every field from the current row of the result set; the caller must have positioned it
     * with next() first.
     */
    public void loadResultSet( ResultSet _rs ) throws SQLException
    {
        this.idPadiBloqueos = _rs.getLong( "ID_PADI_BLOQUEOS" );
        idPadiBloqueosNull = _rs.wasNull();
        this.codInstalacion = _rs.getLong( "COD_INSTALACION" );
        codInstalacionNull = _rs.wasNull();
        // A null date from getDate means the column is SQL NULL; otherwise the value is copied
        // into a new Date.
        if ( _rs.getDate( "FEC_HOR_PARTE" ) != null )
            this.fecHorParte = new Date( _rs.getDate( "FEC_HOR_PARTE" ).getTime() );
        else
            this.fecHorParte = null;
        // wasNull reports on the most recent getDate call, which is the second call when the value
        // is present and the only call when it is NULL.
        fecHorParteNull = _rs.wasNull();
        // Reads the 1 or 0 written by insert and update as a boolean.
        this.indProtegido = _rs.getBoolean( "IND_PROTEGIDO" );
        indProtegidoNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
        codUsuarioActNull = _rs.wasNull();
        if ( _rs.getDate( "FEC_HOR_ACT" ) != null )
            this.fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
        else
            this.fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
        optimistLockNull = _rs.wasNull();
    }

    /**
     * Appends _where after WHERE and _sort after ORDER BY exactly as given, skipping either one
     * when null or blank, and returns one loaded object per row in result order.
     */
    public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PADI_BLOQUEOS ";
        CenopePadiBloqueos myCenopePadiBloqueos;
        if ( _where != null && _where.trim().length() > (long)0 )
        {
            query += "WHERE " + _where + " ";
        }
        if ( _sort != null && _sort.trim().length() > (long)0 )
        {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );

        Vector myCenopePadiBloqueoses = new Vector();
        while ( ls_rs.next() )
        {
            myCenopePadiBloqueos = new CenopePadiBloqueos();
            myCenopePadiBloqueos.loadResultSet( ls_rs );
            myCenopePadiBloqueoses.addElement( myCenopePadiBloqueos );
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiBloqueoses;
    }

    /**
     * Counts the rows matching the optional WHERE text, which is appended as given; a null or
     * blank text counts the whole table.
     */
    public static long countByCriteria( Connection _connection, String _where ) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_BLOQUEOS ";
        if ( _where != null && _where.trim().length() > (long)0 )
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        // COUNT(*) always returns one row, so next() is called without checking its result.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the public sum methods; the column name and WHERE text are placed into the SQL as
     * given.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_BLOQUEOS ";
        if ( _where != null && _where.trim().length() > (long)0 )
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        // getDouble returns 0 for a NULL sum, so no matching rows gives 0.
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the named SQL aggregate to one column and returns null when there is no row or the
     * result is NULL.
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_BLOQUEOS ";
        if ( _where != null && _where.trim().length() > (long)0 )
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Object obj_result = null;
        if ( ls_rs.next() )
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            // BigDecimal results become Double and Timestamp results become java.sql.Date; other
            // types are returned as the driver gave them.
            if ( obj_result instanceof BigDecimal )
                obj_result = new Double( ( (BigDecimal)obj_result ).doubleValue() );
            else if ( obj_result instanceof Timestamp )
                obj_result = new Date( ( (Timestamp)obj_result ).getTime() );
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the largest value of the given column among matching rows, typed as described in
     * functionByCriteria.
     */
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MAX" );
    }

    /**
     * Returns the smallest value of the given column among matching rows, typed as described in
     * functionByCriteria.
     */
    public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
    {
        return functionByCriteria( _connection, _where, _columnName, "MIN" );
    }

    /**
     * Assigns the next value of the CENOPE_SEQ_PADI_BLOQUEOS sequence as the id.
     */
    public void newId( Connection _connection ) throws SQLException
    {
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            // Uses the Oracle-style NEXTVAL FROM DUAL query to take the next sequence value.
            rs = st.executeQuery("SELECT CENOPE_SEQ_PADI_BLOQUEOS.NEXTVAL FROM DUAL");
            // When no row comes back the id and its flags stay unchanged.
            if (rs.next())
            {
                 setIdPadiBloqueos(rs.getLong(1) );
            }
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
            }
        }
    }

    /**
     * Assigns a new id using a connection taken from the pool.
     */
    public void newId() throws SQLException
    {
        // Borrows a connection from the shared Pool for the sequence query.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // The connection goes back to the pool in finally, so it is returned even when the
            // sequence query throws.
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

}
