/*
 * Maps one row of table CENOPE_TEN_NOMINALES to an object and writes it back. Each column is held
 * as a value, a flag saying it is SQL NULL and a flag saying it changed since the last load or
 * write. insert and update build their SQL from the changed columns only, and always add
 * OPTIMIST_LOCK. update and delete match the row by ID_TENSION plus that lock, and the lock cycles
 * through 1 to 99. Static methods read one row by key, search or aggregate with caller-supplied
 * SQL fragments, and newId fills the key from a database sequence before an insert.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeTenNominales 
{
    
    /**
     * Column order here is the bind order in insertAll: nine placeholders with OPTIMIST_LOCK last,
     * so the two must change together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_NOMINALES(ID_TENSION,ID_UPS,ID_SECUENCIAL_ELEMENTOS,VALOR_BAJA,COD_USUARIO_ACT,FEC_HOR_ACT,B3,NUM_GRUPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

    /**
     * Deletes only when the lock still equals the value this object holds, so a row whose lock has
     * advanced is left in place.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_NOMINALES WHERE ID_TENSION=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_NOMINALES WHERE ID_TENSION=?";

    /**
     * Key column, bound in the WHERE clause of update, delete and read; when it is NULL the value
     * field holds 0 and the Null flag is true.
     */
    private long idTension;
    private boolean idTensionNull;
    private boolean idTensionModified;

    private long idUps;
    private boolean idUpsNull;
    private boolean idUpsModified;

    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull;
    private boolean idSecuencialElementosModified;

    private String valorBaja;
    private boolean valorBajaNull;
    private boolean valorBajaModified;

    private String codUsuarioAct;
    private boolean codUsuarioActNull;
    private boolean codUsuarioActModified;

    /**
     * Held as java.sql.Date but written through a Timestamp built from its milliseconds, so any
     * time of day it carries is sent as well.
     */
    private Date fecHorAct;
    private boolean fecHorActNull;
    private boolean fecHorActModified;

    /**
     * Version counter matched in the WHERE clause of update and delete; insert stores 1 and each
     * successful update advances it.
     */
    private long optimistLock;
    private boolean optimistLockNull;
    private boolean optimistLockModified;

    private String b3;
    private boolean b3Null;
    private boolean b3Modified;

    private long numGrupo;
    private boolean numGrupoNull;
    private boolean numGrupoModified;


    /**
     * A fresh object has every column NULL and unmodified, and the String and Date fields stay at
     * Java null. An insert of it therefore lists only OPTIMIST_LOCK.
     */
    public CenopeTenNominales() 
    {
        idTension = 0;
        idTensionNull = true;
        idTensionModified = false;
        idUps = 0;
        idUpsNull = true;
        idUpsModified = false;
        idSecuencialElementos = 0;
        idSecuencialElementosNull = true;
        idSecuencialElementosModified = false;
        valorBajaNull = true;
        valorBajaModified = false;
        codUsuarioActNull = true;
        codUsuarioActModified = false;
        fecHorActNull = true;
        fecHorActModified = false;
        optimistLock = 0;
        optimistLockNull = true;
        optimistLockModified = false;
        b3Null = true;
        b3Modified = false;
        numGrupo = 0;
        numGrupoNull = true;
        numGrupoModified = false;
    }


    public long getIdTension() 
    {
        return idTension;
    }


    /**
     * Marks the column both non-null and modified, so the next insert or update includes it;
     * update then binds the same field in its SET list and its WHERE clause.
     */
    public void setIdTension( long _idTension ) 
    {
        idTension = _idTension;
        idTensionModified = true;
        idTensionNull = false;
    }

    /**
     * Keeps 0 in the value field but sets the Null flag, so insert and update bind SQL NULL of
     * type NUMERIC, not 0.
     */
    public void setNullIdTension() 
    {
        idTension = 0;
        idTensionModified = true;
        idTensionNull = true;
    }

    /**
     * _where is appended to the query as raw SQL text; when no row matches, SUM gives NULL, which
     * getDouble in sumByCriteria turns into 0.
     */
    public static double sumIdTension( Connection _connection, String _where ) throws SQLException 
    {
        return sumByCriteria( _connection, _where, "ID_TENSION" );
    }


    public boolean isNullIdTension() 
    {
        return idTensionNull;
    }



    public long getIdUps() 
    {
        return idUps;
    }


    public void setIdUps( long _idUps ) 
    {
        idUps = _idUps;
        idUpsModified = true;
        idUpsNull = false;
    }

    public void setNullIdUps() 
    {
        idUps = 0;
        idUpsModified = true;
        idUpsNull = true;
    }

    public static double sumIdUps( Connection _connection, String _where ) throws SQLException 
    {
        return sumByCriteria( _connection, _where, "ID_UPS" );
    }


    public boolean isNullIdUps() 
    {
        return idUpsNull;
    }



    public long getIdSecuencialElementos() 
    {
        return idSecuencialElementos;
    }


    public void setIdSecuencialElementos( long _idSecuencialElementos ) 
    {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos() 
    {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos( Connection _connection, String _where ) throws SQLException 
    {
        return sumByCriteria( _connection, _where, "ID_SECUENCIAL_ELEMENTOS" );
    }


    public boolean isNullIdSecuencialElementos() 
    {
        return idSecuencialElementosNull;
    }



    /**
     * Both Java null and the literal text "null" come back as "", so only isNullValorBaja tells a
     * NULL column from an empty or "null" string.
     */
    public String getValorBaja() 
    {
        if ( valorBaja == null )
            return "";
        if ( valorBaja.equals("null") ) 
            return "";
        return valorBaja;
    }


    /**
     * Passing null acts like setNullValorBaja, while an empty string stays non-null and is bound
     * as "".
     */
    public void setValorBaja( String _valorBaja ) 
    {
        valorBaja = _valorBaja;
        valorBajaModified = true;
        valorBajaNull = (valorBaja == null);
    }

    public void setNullValorBaja() 
    {
        valorBaja = null;
        valorBajaModified = true;
        valorBajaNull = true;
    }




    public boolean isNullValorBaja() 
    {
        return valorBajaNull;
    }



    /**
     * Same mapping as getValorBaja: null and the text "null" both read as "".
     */
    public String getCodUsuarioAct() 
    {
        if ( codUsuarioAct == null )
            return "";
        if ( codUsuarioAct.equals("null") ) 
            return "";
        return codUsuarioAct;
    }


    public void setCodUsuarioAct( String _codUsuarioAct ) 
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



    public Date getFecHorAct() 
    {
        return fecHorAct;
    }


    /**
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
     * the Null flag follows what that call returns. setFecHorActExtended stores its argument
     * unchanged.
     */
    public void setFecHorAct( Date _fecHorAct ) 
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the given Date reference as is; copy uses this setter, so an original and its copy
     * share one Date instance.
     */
    public void setFecHorActExtended( Date _fecHorAct ) 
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



    public long getOptimistLock() 
    {
        return optimistLock;
    }


    /**
     * Changing the lock through this setter changes only the value matched in the WHERE clause of
     * update and delete. The SQL never reads optimistLockModified.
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

    public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException 
    {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }


    public boolean isNullOptimistLock() 
    {
        return optimistLockNull;
    }



    /**
     * Same mapping as getValorBaja: null and the text "null" both read as "".
     */
    public String getB3() 
    {
        if ( b3 == null )
            return "";
        if ( b3.equals("null") ) 
            return "";
        return b3;
    }


    public void setB3( String _b3 ) 
    {
        b3 = _b3;
        b3Modified = true;
        b3Null = (b3 == null);
    }

    public void setNullB3() 
    {
        b3 = null;
        b3Modified = true;
        b3Null = true;
    }




    public boolean isNullB3() 
    {
        return b3Null;
    }



    public long getNumGrupo() 
    {
        return numGrupo;
    }


    public void setNumGrupo( long _numGrupo ) 
    {
        numGrupo = _numGrupo;
        numGrupoModified = true;
        numGrupoNull = false;
    }

    public void setNullNumGrupo() 
    {
        numGrupo = 0;
        numGrupoModified = true;
        numGrupoNull = true;
    }

    public static double sumNumGrupo( Connection _connection, String _where ) throws SQLException 
    {
        return sumByCriteria( _connection, _where, "NUM_GRUPO" );
    }


    public boolean isNullNumGrupo() 
    {
        return numGrupoNull;
    }



    /**
     * Every column of the new object is set through a setter, so all its Modified flags are true
     * and an insert of the copy lists every column. Strings are read through the getters, so a
     * stored text "null" is copied as a non-null "".
     */
    public CenopeTenNominales copy() 
    {
        CenopeTenNominales newObj = new CenopeTenNominales();
        if ( idTensionNull )
            newObj.setNullIdTension();
        else
            newObj.setIdTension( getIdTension() );
        if ( idUpsNull )
            newObj.setNullIdUps();
        else
            newObj.setIdUps( getIdUps() );
        if ( idSecuencialElementosNull )
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos( getIdSecuencialElementos() );
        if ( valorBajaNull )
            newObj.setNullValorBaja();
        else
            newObj.setValorBaja( getValorBaja() );
        if ( codUsuarioActNull )
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct( getCodUsuarioAct() );
        if ( fecHorActNull )
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended( getFecHorAct() );
        if ( optimistLockNull )
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock( getOptimistLock() );
        if ( b3Null )
            newObj.setNullB3();
        else
            newObj.setB3( getB3() );
        if ( numGrupoNull )
            newObj.setNullNumGrupo();
        else
            newObj.setNumGrupo( getNumGrupo() );
        return newObj;
    }



    /**
     * Called after a successful insert, insertAll or update and after loadResultSet, so the flags
     * track only changes made since the object last matched its row.
     */
    protected void resetModifiedFlags() 
    {
        idTensionModified = false;
        idUpsModified = false;
        idSecuencialElementosModified = false;
        valorBajaModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        b3Modified = false;
        numGrupoModified = false;
    }

    /**
     * Called after delete, so a later insert of the same object lists every column with the values
     * it still holds.
     */
    protected void setModifiedFlags() 
    {
        idTensionModified = true;
        idUpsModified = true;
        idSecuencialElementosModified = true;
        valorBajaModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        b3Modified = true;
        numGrupoModified = true;
    }

    /**
     * Example: with only idTension and valorBaja modified, the SQL is INSERT INTO
     * CENOPE_TEN_NOMINALES( "ID_TENSION","VALOR_BAJA","OPTIMIST_LOCK") VALUES ( ?,?,?). cFirstTime
     * puts a space before the first entry and a comma before each later one. Returns true on
     * success, and failures arrive only as SQLException.
     */
    public boolean insert( Connection _connection ) throws SQLException 
    {
        StringBuffer strColumns = new StringBuffer(126);
        StringBuffer strValues = new StringBuffer(27);
        char cFirstTime = ' ';
        
        if ( idTensionModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_TENSION"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( idUpsModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_UPS"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( idSecuencialElementosModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_SECUENCIAL_ELEMENTOS"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( valorBajaModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("VALOR_BAJA"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( codUsuarioActModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( fecHorActModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( b3Modified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("B3"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( numGrupoModified )
        {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("NUM_GRUPO"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        
        // OPTIMIST_LOCK is listed whatever its flag says, so the list is never empty and the
        // statement always has at least one placeholder.
        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
        strValues.append(cFirstTime); strValues.append('?');
        cFirstTime = ',';
        
        // 44 is the exact length of the fixed text: 33 characters for the opening up to the
        // parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_TEN_NOMINALES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        PreparedStatement ps = null;
        // Parameters are bound in the same column order as the list built above, and iIndex
        // advances once per listed column. Reordering either block alone would put values in the
        // wrong columns.
        int iIndex = 1;

        try 
        {
            ps = _connection.prepareStatement( strSentence.toString() );
            
            if ( idTensionModified )
            {
                if ( idTensionNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idTension );
              iIndex++;
            }
            
            if ( idUpsModified )
            {
                if ( idUpsNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idUps );
              iIndex++;
            }
            
            if ( idSecuencialElementosModified )
            {
                if ( idSecuencialElementosNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idSecuencialElementos );
              iIndex++;
            }
            
            if ( valorBajaModified )
            {
                if ( valorBajaNull )
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.valorBaja );
              iIndex++;
            }
            
            if ( codUsuarioActModified )
            {
                if ( codUsuarioActNull )
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct );
              iIndex++;
            }
            
            // A NULL date is bound as Types.DATE; otherwise the milliseconds of the held Date go
            // in as a Timestamp.
            if ( fecHorActModified )
            {
                if ( fecHorActNull )
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp( this.fecHorAct.getTime() ) );
              iIndex++;
            }
            
            if ( b3Modified )
            {
                if ( b3Null )
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.b3 );
              iIndex++;
            }
            
            if ( numGrupoModified )
            {
                if ( numGrupoNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.numGrupo );
              iIndex++;
            }
            
            // The lock placeholder is always last and always gets 1, whatever optimistLock held.
            // The field is set to 1 before executeUpdate, so it already reads 1 if the insert then
            // fails.
            ps.setLong(iIndex, 1 );
            setOptimistLock( 1 );
            
            ps.executeUpdate();
        } 
        finally 
        {
            if ( ps != null )
                ps.close();
        }

        // Reached only when executeUpdate did not throw. After a failure the flags stay set and a
        // retry sends the same columns.
        resetModifiedFlags();
        return true;
    }



    /**
     * Ignores the Modified flags and binds all nine columns in the order of SQL_INSERT_ALL,
     * writing SQL NULL wherever a Null flag is set. OPTIMIST_LOCK gets 1, as in insert.
     */
    public boolean insertAll( Connection _connection ) throws SQLException 
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try 
        {
            ps = _connection.prepareStatement( SQL_INSERT_ALL );
                if ( idTensionNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idTension );
              iIndex++;
            
                if ( idUpsNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idUps );
              iIndex++;
            
                if ( idSecuencialElementosNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idSecuencialElementos );
              iIndex++;
            
                if ( valorBajaNull )
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.valorBaja );
              iIndex++;
            
                if ( codUsuarioActNull )
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct );
              iIndex++;
            
                if ( fecHorActNull )
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp( this.fecHorAct.getTime() ) );
              iIndex++;
            
                if ( b3Null )
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, this.b3 );
              iIndex++;
            
                if ( numGrupoNull )
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.numGrupo );
              iIndex++;
            ps.setLong(iIndex, 1 );
            setOptimistLock( 1 );
            ps.executeUpdate();
        } 
        finally 
        {
            if ( ps != null )
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }


    /**
     * SET lists the modified columns plus OPTIMIST_LOCK. The row is matched by the current
     * idTension and optimistLock, and the lock moves to its next value. When no column is
     * modified, nothing is sent, the lock is unchanged and true is still returned.
     */
    public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException 
    {
        StringBuffer strSet = new StringBuffer(144);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1 and is only recomputed when a statement is built; the local lock is set from
        // it only after the row was updated.
        long lNextOptimistLock = 1;
        
        if ( idTensionModified )
        {
            strSet.append(cFirstTime); strSet.append("ID_TENSION"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( idUpsModified )
        {
            strSet.append(cFirstTime); strSet.append("ID_UPS"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( idSecuencialElementosModified )
        {
            strSet.append(cFirstTime); strSet.append("ID_SECUENCIAL_ELEMENTOS"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( valorBajaModified )
        {
            strSet.append(cFirstTime); strSet.append("VALOR_BAJA"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( codUsuarioActModified )
        {
            strSet.append(cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( fecHorActModified )
        {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( b3Modified )
        {
            strSet.append(cFirstTime); strSet.append("B3"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( numGrupoModified )
        {
            strSet.append(cFirstTime); strSet.append("NUM_GRUPO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        // The lock is always in SET, but it alone does not set hasColumnToUpdate, so a lock-only
        // change never reaches the database.
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        
        if ( hasColumnToUpdate )
        {
            // 71 is the length of the fixed text: 32 for "UPDATE CENOPE_TEN_NOMINALES SET " and 39
            // for the WHERE clause. Example with only valorBaja modified: SET
            // VALOR_BAJA=?,OPTIMIST_LOCK=? WHERE ID_TENSION=? AND OPTIMIST_LOCK=?, bound as value,
            // new lock, key, old lock.
            StringBuffer strSentence = new StringBuffer(71 + strSet.length());
            strSentence.append("UPDATE CENOPE_TEN_NOMINALES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_TENSION=? AND OPTIMIST_LOCK=?");
            
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try 
            {
                psUpdate = _connection.prepareStatement( strSentence.toString() );
            
                // Binding follows the same column order as the SET list built above, so the
                // trailing lock and key placeholders land at iIndex after the last modified
                // column.
                if ( idTensionModified )
                {
                    if ( idTensionNull )
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idTension );
                  iIndex++;
                }
                
                if ( idUpsModified )
                {
                    if ( idUpsNull )
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idUps );
                  iIndex++;
                }
                
                if ( idSecuencialElementosModified )
                {
                    if ( idSecuencialElementosNull )
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idSecuencialElementos );
                  iIndex++;
                }
                
                if ( valorBajaModified )
                {
                    if ( valorBajaNull )
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.valorBaja );
                  iIndex++;
                }
                
                if ( codUsuarioActModified )
                {
                    if ( codUsuarioActNull )
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.codUsuarioAct );
                  iIndex++;
                }
                
                if ( fecHorActModified )
                {
                    if ( fecHorActNull )
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp( this.fecHorAct.getTime() ) );
                  iIndex++;
                }
                
                if ( b3Modified )
                {
                    if ( b3Null )
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.b3 );
                  iIndex++;
                }
                
                if ( numGrupoModified )
                {
                    if ( numGrupoNull )
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.numGrupo );
                  iIndex++;
                }
                
                /* Actualizamos el cerrojo optimista */
                if ( optimistLock < 99 )
                    lNextOptimistLock = optimistLock+1;
                else
                    lNextOptimistLock = 1;
                
                // Traced: a held lock of 5 is written as 6, 98 becomes 99, and 99 wraps to 1, so
                // the stored value stays between 1 and 99.
                psUpdate.setLong(iIndex, lNextOptimistLock );
              iIndex++;

                // WHERE binds the key field as it is now, the same value used in SET when
                // idTension was modified.
                psUpdate.setLong(iIndex, idTension );
              iIndex++;

                // The old lock goes in the WHERE clause, so the update only hits a row whose lock
                // still equals the value this object last saw.
                psUpdate.setLong(iIndex, optimistLock );
            
                // Zero rows means no row has this key with this lock. The exception leaves the
                // local lock and Modified flags untouched, so the object still describes what it
                // tried to write.
                if ( psUpdate.executeUpdate() == 0 )
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_TEN_NOMINALES" );

            } 
            finally 
            {
                if ( psUpdate != null )
                    psUpdate.close();
            }
            // The local lock advances only after a successful update, so the next update or delete
            // matches the value now stored in the row.
            setOptimistLock( lNextOptimistLock );
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row only if its key and lock equal the held values, and throws
     * GcgcCorruptedRegisterException on zero rows. Afterwards the field values stay and every
     * column is marked modified.
     */
    public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException 
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try 
        {
            ps = _connection.prepareStatement( SQL_DELETE );
            ps.setLong(iIndex, idTension );
              iIndex++;

            ps.setLong(iIndex, optimistLock );

            if ( ps.executeUpdate() == 0 )
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_TEN_NOMINALES" );
        } 
        finally 
        {
            if ( ps != null )
                ps.close();
        }

        setModifiedFlags();
        return true;
    }




    /**
     * Returns a loaded object for the first row with this key, or null when there is none. Closing
     * the statement also closes its result set under JDBC.
     */
    public static CenopeTenNominales read( Connection _connection, long _idTension ) throws SQLException 
    {
        CenopeTenNominales refCenopeTenNominales = new CenopeTenNominales();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement( SQL_READ );
        ps.setLong(iIndex, _idTension );
              iIndex++;
        ResultSet rs = ps.executeQuery();

        if ( rs.next() )
            refCenopeTenNominales.loadResultSet( rs );
        else
            refCenopeTenNominales = null;

        ps.close();
        return refCenopeTenNominales;
    }




    /**
     * Reads the current row by column name and takes each Null flag from wasNull right after the
     * matching getter, so a NULL number is held as 0 with its flag true. Clearing the Modified
     * flags at the end means a following update sends only later changes.
     */
    public void loadResultSet( ResultSet _rs ) throws SQLException 
    {
        idTension = _rs.getLong("ID_TENSION");
        idTensionNull = _rs.wasNull();
        idUps = _rs.getLong("ID_UPS");
        idUpsNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        valorBaja = _rs.getString("VALOR_BAJA");
        valorBajaNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // FEC_HOR_ACT is read twice, and the last read is always of this column, so wasNull on the
        // next line reports its nullness in both branches.
        if (  _rs.getDate("FEC_HOR_ACT") != null ) 
            fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime() );
        else
            fecHorAct = null;
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        b3 = _rs.getString("B3");
        b3Null = _rs.wasNull();
        numGrupo = _rs.getLong("NUM_GRUPO");
        numGrupoNull = _rs.wasNull();
        resetModifiedFlags();
    }



    /**
     * _where and _sort are pasted into the SQL as raw text, and null or blank ones are skipped.
     * Example: where "ID_UPS=5" and sort "ID_TENSION" give SELECT * FROM CENOPE_TEN_NOMINALES
     * WHERE ID_UPS=5  ORDER BY ID_TENSION. Returns an empty Vector when nothing matches.
     */
    public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException 
    {
        String query;
        query = "SELECT * FROM CENOPE_TEN_NOMINALES ";

        if ( _where != null && _where.trim().length() > 0 ) 
        {
            query = query + "WHERE " + _where + " ";
        }

        if ( _sort != null && _sort.trim().length() > 0 ) 
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement;
        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        Vector myCenopeTenNominaleses = new Vector();

        while ( ls_rs.next() ) 
        {
            CenopeTenNominales myCenopeTenNominales = new CenopeTenNominales();

            myCenopeTenNominales.loadResultSet( ls_rs );
            myCenopeTenNominaleses.addElement( myCenopeTenNominales );
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeTenNominaleses;
    }



    /**
     * Builds the same query as search but leaves the statement open. The caller must call close on
     * the returned iterator, which closes the result set and its statement.
     */
    public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort ) throws SQLException 
    {
        String query;
        query = "SELECT * FROM CENOPE_TEN_NOMINALES ";

        if ( _where != null && _where.trim().length() > 0 ) 
        {
            query = query + "WHERE " + _where + " ";
        }

        if ( _sort != null && _sort.trim().length() > 0 ) 
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement;
        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ISQLIterator itCenopeTenNominaleses = new SQLIterator( ls_rs );
        return itCenopeTenNominaleses;
    }



    /**
     * COUNT(*) always yields one row, so next is called without checking its result; _where is raw
     * SQL as in search.
     */
    public static long countByCriteria( Connection _connection, String _where ) throws SQLException 
    {
        String query;
        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_NOMINALES ";

        if ( _where != null && _where.trim().length() > 0 ) 
        {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement;
        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is pasted into SUM as is. An empty match gives SQL NULL, which getDouble reports
     * as 0.
     */
    private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException 
    {
        String query;
        query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_NOMINALES ";

        if ( _where != null && _where.trim().length() > 0 ) 
        {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement;
        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * _function and _columnName are pasted into the SQL. A BigDecimal result becomes a Double, so
     * a driver's 99 comes back as 99.0, and a Timestamp becomes a java.sql.Date with the same
     * milliseconds. Other types pass through, and the result is null when the aggregate is NULL.
     */
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException 
    {
        String query;
        query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_NOMINALES ";

        if ( _where != null && _where.trim().length() > 0 ) 
        {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement;
        myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery( query );

        Object obj_result = null;
        
        if ( ls_rs.next() ) 
        {
            obj_result = ls_rs.getObject( "CALCULATION" );
            if ( obj_result instanceof BigDecimal )
                obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
            else if ( obj_result instanceof Timestamp )
                obj_result = new Date(  ((Timestamp)obj_result).getTime() );
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * _columnName is any column text, since it goes straight into MAX without a check against this
     * table's columns.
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
     * Takes the next value of sequence CENOPE_SEQ_TEN_NOMINAL and sets it as the key, which also
     * marks the key modified so the next insert lists it. If the query returns no row, idTension
     * is left as it was.
     */
    public void newId( Connection _connection ) throws SQLException 
    {
        ResultSet rs = null;
        Statement st = null;
        try 
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_NOMINAL.NEXTVAL FROM DUAL");
    
            if ( rs.next() )
                this.setIdTension( rs.getLong(1) );
    
            // The statement is closed in the finally block even when the query throws, and under
            // JDBC that also closes any result set still open.
            rs.close();
        }
        finally
        {
            if ( st != null )
                st.close();
        }
    }

    /**
     * Borrows a connection from Pool for the sequence query and hands it back through
     * freeConnection in the finally block, so an SQLException still returns it.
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
            if ( conn != null )
                refPool.freeConnection( conn );
        }
    }
    
    /**
     * Reads one row ahead. The constructor moves to the first row, and each next loads the current
     * row and then advances. Traced with two rows: ne starts true, the first next loads row 1 and
     * leaves ne true, the second loads row 2 and sets ne false, and a third throws
     * NoSuchElementException.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        /**
         * True while rs is on a row not yet returned by next; hasNext only reads this flag and
         * never moves the cursor.
         */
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
    
        public Object next() throws SQLException
        {
            if (hasNext())
            { 
                CenopeTenNominales myCenopeTenNominales = new CenopeTenNominales();
                myCenopeTenNominales.loadResultSet( rs );
                ne = rs.next();
                return myCenopeTenNominales;
            } 
            else 
                throw new NoSuchElementException();
        }

        /**
         * The statement is fetched before the result set is closed, because JDBC calls on a closed
         * ResultSet throw SQLException.
         */
        public void close() throws SQLException 
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    
}

}
