/*
 * Maps one row of table CENOPE_PTCC_TIPOS_DESC to an object and moves it between memory and the
 * database over a JDBC Connection. Each column is held as a value, a Null flag and a Modified
 * flag. Setters raise the Modified flag; insert and update turn the Modified flags into the column
 * list and bind values in that same order, then clear the flags. loadResultSet fills every field
 * from a row and clears the flags. OPTIMIST_LOCK acts as a row version: insert writes 1, and
 * update and delete only touch the row whose lock still matches the one held here. The static
 * query helpers paste the caller's WHERE and ORDER BY text directly into the SQL.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
  * CenopePtccTiposDesc - representa el acceso directo a la entidad contra la base de datos 
 */
public class CenopePtccTiposDesc
{

    /**
     * Every column uses three fields: the value, a Null flag that starts true so a fresh object
     * reads as all-null, and a Modified flag that starts false. With nothing set, insert lists
     * only OPTIMIST_LOCK. For long columns the value is 0 whenever the Null flag is true.
     */
    private long idPtccTipoDesc;
    private boolean idPtccTipoDescNull = true;
    private boolean idPtccTipoDescModified = false;

    /**
     * May hold a Java null or any text. The getter turns both null and the literal text "null"
     * into "", so only the Null flag tells them apart.
     */
    private String desTipoDesc;
    private boolean desTipoDescNull = true;
    private boolean desTipoDescModified = false;

    private long codInstalacion;
    private boolean codInstalacionNull = true;
    private boolean codInstalacionModified = false;

    private long codElemento;
    private boolean codElementoNull = true;
    private boolean codElementoModified = false;

    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;

    /**
     * Declared as java.sql.Date, but it is written with setTimestamp, so any time-of-day part it
     * carries reaches the database.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Row version used in the WHERE of update and delete. Insert always writes 1 here, and update
     * advances it from 1 through 99 and then wraps back to 1.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String codTipoDesc;
    private boolean codTipoDescNull = true;
    private boolean codTipoDescModified = false;

    /**
     * Property CREATE_DATE - Fecha de creación del registro. 
     */
    private Date createDate;
    /**
     * Like every other column, starts as null and unmodified until a setter or loadResultSet
     * changes it.
     */
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    private long estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;

    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;

    /**
     * Returns 0 when the column is null, which is the same as a stored 0, so callers must check
     * isNullIdPtccTipoDesc to tell them apart.
     */
    public long getIdPtccTipoDesc()
    {
        return idPtccTipoDesc;
    }

    /**
     * Clears the Null flag and raises the Modified flag, so the next insert or update includes
     * ID_PTCC_TIPO_DESC with this value.
     */
    public void setIdPtccTipoDesc(long _idPtccTipoDesc)
    {
        idPtccTipoDesc = _idPtccTipoDesc;
        idPtccTipoDescModified = true;
        idPtccTipoDescNull = false;
    }

    /**
     * Stores 0 but still marks the column modified, so the next insert or update binds SQL NULL
     * for it instead of leaving it out.
     */
    public void setNullIdPtccTipoDesc()
    {
        idPtccTipoDesc = 0;
        idPtccTipoDescModified = true;
        idPtccTipoDescNull = true;
    }

    /**
     * Runs SELECT SUM over the whole table, or over the rows matched by _where, through
     * sumByCriteria, and returns the total as a double.
     */
    public static double sumIdPtccTipoDesc(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PTCC_TIPO_DESC");
    }

    public boolean isNullIdPtccTipoDesc()
    {
        return idPtccTipoDescNull;
    }

    /**
     * Both a Java null and the stored text "null" come back as "". The raw field, not this result,
     * is what insert and update bind.
     */
    public String getDesTipoDesc()
    {
        if (desTipoDesc == null)
            return "";
        if (desTipoDesc.equals("null"))
            return "";
        return desTipoDesc;
    }

    /**
     * The Null flag follows the argument, so setDesTipoDesc(null) has the same effect as
     * setNullDesTipoDesc.
     */
    public void setDesTipoDesc(String _desTipoDesc)
    {
        desTipoDesc = _desTipoDesc;
        desTipoDescModified = true;
        desTipoDescNull = (desTipoDesc == null);
    }

    public void setNullDesTipoDesc()
    {
        desTipoDesc = null;

        desTipoDescModified = true;
        desTipoDescNull = true;
    }

    public boolean isNullDesTipoDesc()
    {
        return desTipoDescNull;
    }

    public long getCodInstalacion()
    {
        return codInstalacion;
    }

    public void setCodInstalacion(long _codInstalacion)
    {
        codInstalacion = _codInstalacion;
        codInstalacionModified = true;
        codInstalacionNull = false;
    }

    public void setNullCodInstalacion()
    {
        codInstalacion = 0;
        codInstalacionModified = true;
        codInstalacionNull = true;
    }

    public static double sumCodInstalacion(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_INSTALACION");
    }

    public boolean isNullCodInstalacion()
    {
        return codInstalacionNull;
    }

    public long getCodElemento()
    {
        return codElemento;
    }

    /**
     * Same pattern as the other long setters: stores the value, marks it non-null and modified.
     */
    public void setCodElemento(long _codElemento)
    {
        codElemento = _codElemento;
        codElementoModified = true;
        codElementoNull = false;
    }

    public void setNullCodElemento()
    {
        codElemento = 0;
        codElementoModified = true;
        codElementoNull = true;
    }

    public static double sumCodElemento(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "COD_ELEMENTO");
    }

    public boolean isNullCodElemento()
    {
        return codElementoNull;
    }

    /**
     * Same mapping as getDesTipoDesc: null and the text "null" both read as "".
     */
    public String getCodUsuAct()
    {
        if (codUsuAct == null)
            return "";
        if (codUsuAct.equals("null"))
            return "";
        return codUsuAct;
    }

    public void setCodUsuAct(String _codUsuAct)
    {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null);
    }

    public void setNullCodUsuAct()
    {
        codUsuAct = null;

        codUsuActModified = true;
        codUsuActNull = true;
    }

    public boolean isNullCodUsuAct()
    {
        return codUsuActNull;
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, and takes the Null flag from that result.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Stores the argument unchanged. copy uses this variant so a duplicated object keeps exactly
     * the source's date value.
     */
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

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Called by insert and by a successful update to track the version now in the row. Calling it
     * by hand changes which row version update and delete will match.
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

    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    public String getCodTipoDesc()
    {
        if (codTipoDesc == null)
            return "";
        if (codTipoDesc.equals("null"))
            return "";
        return codTipoDesc;
    }

    public void setCodTipoDesc(String _codTipoDesc)
    {
        codTipoDesc = _codTipoDesc;
        codTipoDescModified = true;
        codTipoDescNull = (codTipoDesc == null);
    }

    public void setNullCodTipoDesc()
    {
        codTipoDesc = null;

        codTipoDescModified = true;
        codTipoDescNull = true;
    }

    public boolean isNullCodTipoDesc()
    {
        return codTipoDescNull;
    }

    public Date getCreateDate()
    {
        return createDate;
    }

    /**
     * Goes through the same helper as setFecHorAct. Use setCreateDateExtended to keep the value
     * exactly as given.
     */
    public void setCreateDate(Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setCreateDateExtended(Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setNullCreateDate()
    {
        createDate = null;

        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    public long getEstado()
    {
        return estado;
    }

    /**
     * ESTADO is a plain number here. The shown code gives no meaning to its values.
     */
    public void setEstado(long _estado)
    {
        estado = _estado;
        estadoModified = true;
        estadoNull = false;
    }

    public void setNullEstado()
    {
        estado = 0;
        estadoModified = true;
        estadoNull = true;
    }

    public static double sumEstado(Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ESTADO");
    }

    public boolean isNullEstado()
    {
        return estadoNull;
    }

    public String getObservaciones()
    {
        if (observaciones == null)
            return "";
        if (observaciones.equals("null"))
            return "";
        return observaciones;
    }

    /**
     * The Null flag follows the argument, as with the other String setters.
     */
    public void setObservaciones(String _observaciones)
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
     * Builds the duplicate through the public setters, so every column of the copy ends up marked
     * modified whatever the source's flags were. An insert of the copy therefore writes all
     * columns. String columns pass through their getters, so a stored "null" text arrives in the
     * copy as "". Date columns use the Extended setters, so both objects refer to the same Date
     * instance.
     */
    public CenopePtccTiposDesc copy()
    {
        CenopePtccTiposDesc newObj = new CenopePtccTiposDesc();
        if (idPtccTipoDescNull)
            newObj.setNullIdPtccTipoDesc(); 
        else
            newObj.setIdPtccTipoDesc( getIdPtccTipoDesc() );
        if (desTipoDescNull)
            newObj.setNullDesTipoDesc(); 
        else
            newObj.setDesTipoDesc( getDesTipoDesc() );
        if (codInstalacionNull)
            newObj.setNullCodInstalacion(); 
        else
            newObj.setCodInstalacion( getCodInstalacion() );
        if (codElementoNull)
            newObj.setNullCodElemento(); 
        else
            newObj.setCodElemento( getCodElemento() );
        if (codUsuActNull)
            newObj.setNullCodUsuAct(); 
        else
            newObj.setCodUsuAct( getCodUsuAct() );
        if (fecHorActNull)
            newObj.setNullFecHorAct(); 
        else
            newObj.setFecHorActExtended( getFecHorAct() );
        if (optimistLockNull)
            newObj.setNullOptimistLock(); 
        else
            newObj.setOptimistLock( getOptimistLock() );
        if (codTipoDescNull)
            newObj.setNullCodTipoDesc(); 
        else
            newObj.setCodTipoDesc( getCodTipoDesc() );
        if (createDateNull)
            newObj.setNullCreateDate(); 
        else
            newObj.setCreateDateExtended( getCreateDate() );
        if (estadoNull)
            newObj.setNullEstado(); 
        else
            newObj.setEstado( getEstado() );
        if (observacionesNull)
            newObj.setNullObservaciones(); 
        else
            newObj.setObservaciones( getObservaciones() );
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update, and at the end of loadResultSet, so
     * the object then counts as matching its row. An update right after this sends nothing.
     */
    protected void resetModifiedFlags()
    {
        idPtccTipoDescModified = false;
        desTipoDescModified = false;
        codInstalacionModified = false;
        codElementoModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        codTipoDescModified = false;
        createDateModified = false;
        estadoModified = false;
        observacionesModified = false;
    }

    /**
     * Used after delete so that inserting the same object again writes every column back.
     */
    protected void setModifiedFlags()
    {
        idPtccTipoDescModified = true;
        desTipoDescModified = true;
        codInstalacionModified = true;
        codElementoModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        codTipoDescModified = true;
        createDateModified = true;
        estadoModified = true;
        observacionesModified = true;
    }

    /**
     * Writes a new row with only the modified columns plus OPTIMIST_LOCK. For example, after only
     * setIdPtccTipoDesc(7), the SQL is INSERT INTO CENOPE_PTCC_TIPOS_DESC(
     * "ID_PTCC_TIPO_DESC","OPTIMIST_LOCK") VALUES ( ?,?), bound with 7 and 1. Returns true on
     * success and throws SQLException on failure.
     */
    public boolean insert(Connection _connection)
        throws SQLException 
    {
        // These numbers are only starting capacities for the buffers, which grow on their own as
        // needed.
        StringBuffer strColumns = new StringBuffer(168);
        StringBuffer strValues = new StringBuffer(33);

        // Separator written before each column: a blank before the first and a comma before every
        // later one, which avoids a trailing-comma check.
        char cFirstTime = ' ';

        // Column names are wrapped in double quotes here, unlike the SET list that update builds.
        if ( idPtccTipoDescModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "ID_PTCC_TIPO_DESC" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( desTipoDescModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "DES_TIPO_DESC" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( codInstalacionModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "COD_INSTALACION" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( codElementoModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "COD_ELEMENTO" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( codUsuActModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "COD_USU_ACT" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( fecHorActModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "FEC_HOR_ACT" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( codTipoDescModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "COD_TIPO_DESC" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( createDateModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "CREATE_DATE" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( estadoModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "ESTADO" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
        if ( observacionesModified ) {
        	strColumns.append( cFirstTime );
        	strColumns.append( '"' ); 
        	strColumns.append( "OBSERVACIONES" );
        	strColumns.append( '"' );
        	strValues.append( cFirstTime );
        	strValues.append( '?' );
        	cFirstTime = ',';
        }
      	// OPTIMIST_LOCK is added whatever its Modified flag says, and always last, so its
      	// placeholder is the final one bound below.
      	strColumns.append( cFirstTime );
      	strColumns.append( '"' ); 
      	strColumns.append( "OPTIMIST_LOCK" );
      	strColumns.append( '"' );
      	strValues.append( cFirstTime );
      	strValues.append( '?' );
      	cFirstTime = ',';
        
        // The 46 extra characters make room for the fixed INSERT text around the two lists.
        StringBuffer strSentence = new StringBuffer( 46 + strColumns.length() + strValues.length());
        strSentence.append( "INSERT INTO CENOPE_PTCC_TIPOS_DESC(" );
        strSentence.append( strColumns );
        strSentence.append( ") VALUES (" );
        strSentence.append( strValues );
        strSentence.append( ")" );

        PreparedStatement ps = null;

        // JDBC placeholders are numbered from 1. The bind blocks below must test the same flags in
        // the same order as the column blocks above, or values will land in the wrong columns.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement( strSentence.toString() );

            if ( idPtccTipoDescModified ) {
	            // The Null flag, not the value, decides between SQL NULL and the stored number,
	            // since a null long column holds 0.
	            if (idPtccTipoDescNull) 
	            	ps.setNull(iIndex, Types.NUMERIC);		// idPtccTipoDesc
	            else
	            	ps.setLong( iIndex, idPtccTipoDesc );
				iIndex++;
            }

            if ( desTipoDescModified ) {
	            if (desTipoDescNull) 
	            	ps.setNull(iIndex, Types.VARCHAR);		// desTipoDesc
	            else
	            	ps.setString( iIndex, desTipoDesc );
				iIndex++;
            }

            if ( codInstalacionModified ) {
	            if (codInstalacionNull) 
	            	ps.setNull(iIndex, Types.NUMERIC);		// codInstalacion
	            else
	            	ps.setLong( iIndex, codInstalacion );
				iIndex++;
            }

            if ( codElementoModified ) {
	            if (codElementoNull) 
	            	ps.setNull(iIndex, Types.NUMERIC);		// codElemento
	            else
	            	ps.setLong( iIndex, codElemento );
				iIndex++;
            }

            if ( codUsuActModified ) {
	            if (codUsuActNull) 
	            	ps.setNull(iIndex, Types.VARCHAR);		// codUsuAct
	            else
	            	ps.setString( iIndex, codUsuAct );
				iIndex++;
            }

            // A non-null date is bound as a Timestamp built from its milliseconds, while a null
            // one is bound with type DATE.
            if ( fecHorActModified ) {
	            if (fecHorActNull) 
	            	ps.setNull(iIndex, Types.DATE);		// fecHorAct
	            else
	            	ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
            }

            if ( codTipoDescModified ) {
	            if (codTipoDescNull) 
	            	ps.setNull(iIndex, Types.VARCHAR);		// codTipoDesc
	            else
	            	ps.setString( iIndex, codTipoDesc );
				iIndex++;
            }

            if ( createDateModified ) {
	            if (createDateNull) 
	            	ps.setNull(iIndex, Types.DATE);		// createDate
	            else
	            	ps.setTimestamp( iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
            }

            if ( estadoModified ) {
	            if (estadoNull) 
	            	ps.setNull(iIndex, Types.NUMERIC);		// estado
	            else
	            	ps.setLong( iIndex, estado );
				iIndex++;
            }

            if ( observacionesModified ) {
	            if (observacionesNull) 
	            	ps.setNull(iIndex, Types.VARCHAR);		// observaciones
	            else
	            	ps.setString( iIndex, observaciones );
				iIndex++;
            }

            // Binds the lock as 1 and records it here before the statement runs. If executeUpdate
            // throws, the field keeps 1 and the Modified flags are not reset, because the reset
            // follows the try block.
            ps.setLong(iIndex, (long) 1);
            setOptimistLock((long) 1);

            ps.executeUpdate();
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
        }

        // Only reached when executeUpdate did not throw. Clearing the flags means a later update
        // sends only the changes made after this insert.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all eleven columns in a fixed order, ignoring the Modified flags. Columns flagged
     * null go in as SQL NULL, and the lock is written as 1.
     */
    public boolean insertAll(Connection _connection)
        throws SQLException 
    {
        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(
                "INSERT INTO CENOPE_PTCC_TIPOS_DESC(ID_PTCC_TIPO_DESC,DES_TIPO_DESC,COD_INSTALACION,COD_ELEMENTO,COD_USU_ACT,FEC_HOR_ACT,COD_TIPO_DESC,CREATE_DATE,ESTADO,OBSERVACIONES,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)"
                );

            if (idPtccTipoDescNull) 
            	ps.setNull(iIndex, Types.NUMERIC);		// idPtccTipoDesc
            else
            	ps.setLong( iIndex, idPtccTipoDesc );
			iIndex++;

            if (desTipoDescNull) 
            	ps.setNull(iIndex, Types.VARCHAR);		// desTipoDesc
            else
            	ps.setString( iIndex, desTipoDesc );
			iIndex++;

            if (codInstalacionNull) 
            	ps.setNull(iIndex, Types.NUMERIC);		// codInstalacion
            else
            	ps.setLong( iIndex, codInstalacion );
			iIndex++;

            if (codElementoNull) 
            	ps.setNull(iIndex, Types.NUMERIC);		// codElemento
            else
            	ps.setLong( iIndex, codElemento );
			iIndex++;

            if (codUsuActNull) 
            	ps.setNull(iIndex, Types.VARCHAR);		// codUsuAct
            else
            	ps.setString( iIndex, codUsuAct );
			iIndex++;

            // The same Timestamp conversion as insert, so any time part held in the Date is
            // stored.
            if (fecHorActNull) 
            	ps.setNull(iIndex, Types.DATE);		// fecHorAct
            else
    			ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;

            if (codTipoDescNull) 
            	ps.setNull(iIndex, Types.VARCHAR);		// codTipoDesc
            else
            	ps.setString( iIndex, codTipoDesc );
			iIndex++;

            if (createDateNull) 
            	ps.setNull(iIndex, Types.DATE);		// createDate
            else
    			ps.setTimestamp( iIndex, new Timestamp(createDate.getTime()));
			iIndex++;

            if (estadoNull) 
            	ps.setNull(iIndex, Types.NUMERIC);		// estado
            else
            	ps.setLong( iIndex, estado );
			iIndex++;

            if (observacionesNull) 
            	ps.setNull(iIndex, Types.VARCHAR);		// observaciones
            else
            	ps.setString( iIndex, observaciones );
			iIndex++;

            // The eleventh placeholder is OPTIMIST_LOCK, matching its last position in the column
            // list.
            ps.setLong(iIndex, (long) 1);
            setOptimistLock((long) 1);

            ps.executeUpdate();
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Sends only the modified columns, plus a new lock value, to the row that has this id and the
     * current lock. Example: lock 4 with only ESTADO changed gives UPDATE CENOPE_PTCC_TIPOS_DESC
     * SET  ESTADO=?,OPTIMIST_LOCK=? WHERE ID_PTCC_TIPO_DESC=? AND OPTIMIST_LOCK=?, bound with
     * estado, 5, id and 4. Afterwards the field holds 5.
     */
    public boolean update(Connection _connection)
        throws SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(190);
        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        // Only read when at least one column is modified. In that case it is overwritten before
        // use.
        long lNextOptimistLock = 1;

        if ( idPtccTipoDescModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "ID_PTCC_TIPO_DESC" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( desTipoDescModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "DES_TIPO_DESC" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( codInstalacionModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "COD_INSTALACION" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( codElementoModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "COD_ELEMENTO" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( codUsuActModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "COD_USU_ACT" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( fecHorActModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "FEC_HOR_ACT" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( codTipoDescModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "COD_TIPO_DESC" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( createDateModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "CREATE_DATE" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( estadoModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "ESTADO" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ( observacionesModified ) {
        	strSet.append( cFirstTime );
        	strSet.append( "OBSERVACIONES" );
        	strSet.append( "=?" );
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock is appended after the data columns whether or not anything else changed, but it
        // is only sent when hasColumnToUpdate is true.
        strSet.append( cFirstTime );
      	strSet.append( "OPTIMIST_LOCK" );
      	strSet.append( "=?" );

        // With no modified column, no statement runs, the lock and flags stay as they are, and the
        // method still returns true.
        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer(
                80 + strSet.length());
                
            strSentence.append(
                "UPDATE CENOPE_PTCC_TIPOS_DESC SET ");
            strSentence.append(strSet);
            strSentence.append(
                " WHERE ID_PTCC_TIPO_DESC=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Binding follows the same flag order as the SET list built above, so iIndex lines
                // up with each "=?" in turn.
                if ( idPtccTipoDescModified ) {
	                if (idPtccTipoDescNull)	
	                	psUpdate.setNull(iIndex, Types.NUMERIC);		// idPtccTipoDesc
	                else
	                	psUpdate.setLong( iIndex, idPtccTipoDesc );
					iIndex++;
                }

                if ( desTipoDescModified ) {
	                if (desTipoDescNull)	
	                	psUpdate.setNull(iIndex, Types.VARCHAR);		// desTipoDesc
	                else
	                	psUpdate.setString( iIndex, desTipoDesc );
					iIndex++;
                }

                if ( codInstalacionModified ) {
	                if (codInstalacionNull)	
	                	psUpdate.setNull(iIndex, Types.NUMERIC);		// codInstalacion
	                else
	                	psUpdate.setLong( iIndex, codInstalacion );
					iIndex++;
                }

                if ( codElementoModified ) {
	                if (codElementoNull)	
	                	psUpdate.setNull(iIndex, Types.NUMERIC);		// codElemento
	                else
	                	psUpdate.setLong( iIndex, codElemento );
					iIndex++;
                }

                if ( codUsuActModified ) {
	                if (codUsuActNull)	
	                	psUpdate.setNull(iIndex, Types.VARCHAR);		// codUsuAct
	                else
	                	psUpdate.setString( iIndex, codUsuAct );
					iIndex++;
                }

                if ( fecHorActModified ) {
	                if (fecHorActNull)	
	                	psUpdate.setNull(iIndex, Types.DATE);		// fecHorAct
	                else
	            		psUpdate.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
                }

                if ( codTipoDescModified ) {
	                if (codTipoDescNull)	
	                	psUpdate.setNull(iIndex, Types.VARCHAR);		// codTipoDesc
	                else
	                	psUpdate.setString( iIndex, codTipoDesc );
					iIndex++;
                }

                if ( createDateModified ) {
	                if (createDateNull)	
	                	psUpdate.setNull(iIndex, Types.DATE);		// createDate
	                else
	            		psUpdate.setTimestamp( iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
                }

                if ( estadoModified ) {
	                if (estadoNull)	
	                	psUpdate.setNull(iIndex, Types.NUMERIC);		// estado
	                else
	                	psUpdate.setLong( iIndex, estado );
					iIndex++;
                }

                if ( observacionesModified ) {
	                if (observacionesNull)	
	                	psUpdate.setNull(iIndex, Types.VARCHAR);		// observaciones
	                else
	                	psUpdate.setString( iIndex, observaciones );
					iIndex++;
                }

                // Works out the next version, wrapping in the range 1 to 99. For example, 5
                // becomes 6, 98 becomes 99, and 99, or any larger value, becomes 1.
                if (optimistLock < 99)
                	lNextOptimistLock = optimistLock + 1;
                else
                	lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                	
				iIndex++;
                // The WHERE placeholders come after all SET placeholders: first the id field, then
                // the lock value held before this update.
                psUpdate.setLong(
                    iIndex, idPtccTipoDesc);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero rows means no row has both this id and this lock: either the row is gone or
                // its lock has changed since this object read it. The object's lock and flags stay
                // unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new isf.persistence.GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_PTCC_TIPOS_DESC"
                        );
                }
            }
            finally {
                if ( psUpdate != null ) {
                    psUpdate.close();
                }
            }
            
            // Runs only after a successful executeUpdate, so the object then carries the same
            // version as the row. A later update from a stale copy will find zero rows.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row matching both the id and the current lock. Zero rows deleted throws
     * GcgcCorruptedRegisterException with the same message that update uses.
     */
    public boolean delete(Connection _connection)
        throws SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;

        int iIndex = 1;



        try {
            ps = _connection.prepareStatement(
                "DELETE FROM CENOPE_PTCC_TIPOS_DESC WHERE ID_PTCC_TIPO_DESC=? AND OPTIMIST_LOCK=?"
                );

            // Binds the id first and the lock second, matching the order of the placeholders in
            // the WHERE clause.
            ps.setLong(
                iIndex, idPtccTipoDesc);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw 
                	new isf.persistence.GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_PTCC_TIPOS_DESC");
            }
        }
        finally {
            if ( ps != null ) {
                ps.close();
            }
        }

        // Marks every column modified so a later insert of this object writes all of them back,
        // including nulls.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a new object loaded from the row with this id, or null when no row matches. If
     * several rows match, only the first one returned is loaded.
     */
    public static CenopePtccTiposDesc read(Connection _connection, long _idPtccTipoDesc)
        throws SQLException 
    {
        CenopePtccTiposDesc 		refCenopePtccTiposDesc;

       	refCenopePtccTiposDesc = new CenopePtccTiposDesc();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(
            "SELECT * FROM CENOPE_PTCC_TIPOS_DESC WHERE ID_PTCC_TIPO_DESC=?"
            );

        ps.setLong( iIndex, _idPtccTipoDesc );
		iIndex++;
        
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePtccTiposDesc.loadResultSet(rs);
        }
        else {
        	refCenopePtccTiposDesc = null;
        }

        // Closing the statement also closes its current ResultSet under JDBC rules. This line is
        // not reached if the query or loading throws.
        ps.close();

    	return refCenopePtccTiposDesc;
    }

	/**
	 * Fills every field from the cursor's current row by column name. The caller must already have
	 * moved the cursor with next(). Each wasNull call right after a get sets the Null flag, so a
	 * null number column becomes 0 with its flag true.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException
	{
	        idPtccTipoDesc = _rs.getLong("ID_PTCC_TIPO_DESC");
	        idPtccTipoDescNull = _rs.wasNull();

	        desTipoDesc = _rs.getString("DES_TIPO_DESC");
	        desTipoDescNull = _rs.wasNull();

	        codInstalacion = _rs.getLong("COD_INSTALACION");
	        codInstalacionNull = _rs.wasNull();

	        codElemento = _rs.getLong("COD_ELEMENTO");
	        codElementoNull = _rs.wasNull();

	        codUsuAct = _rs.getString("COD_USU_ACT");
	        codUsuActNull = _rs.wasNull();

	        // getDate is called twice. wasNull then refers to the second call, so the Null flag
	        // still matches this column. The value read back is whatever getDate returns, while
	        // insert and update write a Timestamp.
	        if (_rs.getDate("FEC_HOR_ACT") != null)
	        	fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
	        else
	        	fecHorAct = null;
	        fecHorActNull = _rs.wasNull();

	        optimistLock = _rs.getLong("OPTIMIST_LOCK");
	        optimistLockNull = _rs.wasNull();

	        codTipoDesc = _rs.getString("COD_TIPO_DESC");
	        codTipoDescNull = _rs.wasNull();

	        if (_rs.getDate("CREATE_DATE") != null)
	        	createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
	        else
	        	createDate = null;
	        createDateNull = _rs.wasNull();

	        estado = _rs.getLong("ESTADO");
	        estadoNull = _rs.wasNull();

	        observaciones = _rs.getString("OBSERVACIONES");
	        observacionesNull = _rs.wasNull();


        // Clears the flags so an object fresh from the database has no pending changes.
        resetModifiedFlags();
	}

    /**
     * Returns a Vector holding one object for each row, in the order given by _sort, or an empty
     * Vector when nothing matches. The statement is closed before returning, so the objects are
     * independent of the cursor.
     */
    public static java.util.Vector search(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PTCC_TIPOS_DESC ";

        // A null or blank _where leaves out the WHERE keyword and selects the whole table.
        // Non-blank text is appended verbatim.
        if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " ";
        }
		if (_sort != null && _sort.trim().length() > 0) {
		    query += " ORDER BY " + _sort + " ";
		}
        java.sql.Statement myStatement = _connection.createStatement(); 
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopePtccTiposDesces = new java.util.Vector();

        CenopePtccTiposDesc myCenopePtccTiposDesc;
        while (ls_rs.next()) {
	       	myCenopePtccTiposDesc = new CenopePtccTiposDesc();
            myCenopePtccTiposDesc.loadResultSet(ls_rs);
            myCenopePtccTiposDesces.addElement(myCenopePtccTiposDesc);    
        }
        ls_rs.close();
        myStatement.close();

        return myCenopePtccTiposDesces;
    }
    
    /**
     * Leaves the statement and cursor open inside the returned iterator. The caller owns them and
     * must call its close() to release them.
     */
    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws SQLException
    {
        String query = "SELECT * FROM CENOPE_PTCC_TIPOS_DESC ";
        
        if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " ";
        }
		if (_sort != null && _sort.trim().length() > 0) {
		    query += " ORDER BY " + _sort + " ";
		}
        java.sql.Statement myStatement = _connection.createStatement(); 
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        isf.persistence.ISQLIterator itCenopePtccTiposDesces = new SQLIterator(ls_rs);

        return itCenopePtccTiposDesces;  
    }

    /**
     * Returns the number of rows matching _where, or of the whole table when _where is null or
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_TIPOS_DESC ";
        
        if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement(); 
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so next() is not checked here.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the sumXxx methods. When the SUM is SQL NULL, because no row matched or every
     * value was null, getDouble returns 0, so that case reads as a sum of 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_TIPOS_DESC ";
        
        if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement(); 
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Applies an aggregate such as MAX or MIN to one column. BigDecimal results become Double and
     * Timestamp results become java.sql.Date. Any other type comes back as the driver returned it,
     * and a SQL NULL or missing row gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    	throws SQLException
    {
    	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_TIPOS_DESC ";
    	if (_where != null && _where.trim().length() > 0) {
        	query += "WHERE " + _where + " ";
        }
    	java.sql.Statement myStatement = _connection.createStatement();
    	java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
    	if (ls_rs.next()) {
	    	obj_result = ls_rs.getObject("CALCULATION");
    	    if (obj_result instanceof java.math.BigDecimal) {
    	    	obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
    	    }
    	    else if (obj_result instanceof java.sql.Timestamp) {
    	    	obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
    	    }
    	}
    	ls_rs.close();
        myStatement.close();
        return obj_result;
    }
	
    /**
     * Both _columnName and _where are placed in the SQL text as given.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    	throws SQLException
    {
    	return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    	throws SQLException
    {
    	return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	    
	/**
	 * Asks the default generator of the SequenceGeneratorManager singleton for the next value of
	 * CENOPE_SEQ_PTCC_TIPOS_DESC, keyed by this class name, and stores it through
	 * setIdPtccTipoDesc, so the id counts as modified for the next insert.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
        isf.db.SequenceGeneratorManager sgm = 
            isf.db.SequenceGeneratorManager.getInstance();
        setIdPtccTipoDesc( 
            sgm.getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_TIPOS_DESC", getClass().getName(), _connection)
            );
	}
	
	/**
	 * Borrows a connection from the Pool singleton just for the sequence call and hands it back in
	 * finally, even when the call throws.
	 */
	public void newId() throws java.sql.SQLException
	{
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
    	    newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
	}
	
	/**
	 * Look-ahead cursor: the constructor moves to the first row, and next() loads the current row
	 * and then advances. With two rows, hasNext is true, next returns row 1, hasNext is true, next
	 * returns row 2, and then hasNext is false.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator
    {
        java.sql.ResultSet rs;
        boolean            ne;

        /**
         * Calls rs.next() once straight away, so hasNext is already false for an empty result.
         */
        public SQLIterator(java.sql.ResultSet _rs) throws SQLException
        {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Each call builds a new object through loadResultSet before moving on, so the returned
         * object does not depend on the cursor.
         */
        public Object next() throws SQLException
        {
            if (hasNext()) {
	        	CenopePtccTiposDesc myCenopePtccTiposDesc = new CenopePtccTiposDesc();
	        	myCenopePtccTiposDesc.loadResultSet(rs);
	            ne = rs.next();
	            return myCenopePtccTiposDesc;
            }
            else {
                // Asking for more after the last row throws NoSuchElementException, not
                // SQLException.
                throw new java.util.NoSuchElementException();
            }
        }
        
        /**
         * Closes the result set and then the statement that produced it, releasing what
         * searchIterator left open.
         */
        public void close() throws SQLException
        {
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

   	/**
   	 * Has the same column order and eleven placeholders as the statement that insertAll prepares
   	 * inline.
   	 */
   	private static final String SQL_INSERT_ALL = 
			"INSERT " +
				"INTO CENOPE_PTCC_TIPOS_DESC(ID_PTCC_TIPO_DESC,DES_TIPO_DESC,COD_INSTALACION,COD_ELEMENTO,COD_USU_ACT,FEC_HOR_ACT,COD_TIPO_DESC,CREATE_DATE,ESTADO,OBSERVACIONES,OPTIMIST_LOCK) " +
				"VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    	
   	/**
   	 * Same text as the statement prepared in delete: the row must match both id and lock.
   	 */
   	private static final String SQL_DELETE = 
			"DELETE " +
				"FROM CENOPE_PTCC_TIPOS_DESC " +
				"WHERE ID_PTCC_TIPO_DESC=? AND OPTIMIST_LOCK=?";

   	/**
   	 * Same text as the query prepared in read, selecting by id alone.
   	 */
   	private static final String SQL_READ = 
			"SELECT * " +
				"FROM CENOPE_PTCC_TIPOS_DESC " +
				"WHERE ID_PTCC_TIPO_DESC=?";
}
