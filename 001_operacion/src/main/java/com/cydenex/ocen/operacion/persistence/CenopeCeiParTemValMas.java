/*
 * Maps one row of table CENOPE_CEI_PAR_TEM_VAL_MAS onto a mutable object and moves it to and from
 * the database over JDBC. Each of the nine columns is held as a value plus a null flag and a
 * modified flag. Setters raise the modified flag, and insert and update build their column lists
 * and bind parameters only from flagged columns, then clear the flags after a successful write. An
 * OPTIMIST_LOCK version number is checked in the WHERE of update and delete and is advanced by
 * update, so an object must carry the version it was read or written with. Static helpers run
 * reads, searches, counts, sums and MIN/MAX from caller-supplied WHERE text, and newId draws the
 * key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

/**
 * Typical use for an existing row: read or search loads it and clears the modified flags, setters
 * mark the changed columns, and update writes only those and advances the version. For a new row,
 * newId supplies the key, setters fill the other columns, and insert writes them with version 1.
 */
public class CenopeCeiParTemValMas
{
  /**
   * Names all nine columns in the same order insertAll binds them, with OPTIMIST_LOCK last;
   * insertAll always fills that last slot with 1.
   */
  private static final String SQL_INSERT_ALL = 
    "INSERT INTO CENOPE_CEI_PAR_TEM_VAL_MAS(MAS_PAR_TEM_MAS,ID_PAR_TEM_VAL_MAS,VAL_PAR_TEM_MAS,ID_PAR_TIP_MAS,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both key and version match, so a row whose version has moved on since this
   * object loaded it is left in place and zero rows are affected.
   */
  private static final String SQL_DELETE = 
    "DELETE FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TEM_VAL_MAS=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column by key; loadResultSet reads them by name, so the column order of the
   * table does not matter here.
   */
  private static final String SQL_READ = 
    "SELECT * FROM CENOPE_CEI_PAR_TEM_VAL_MAS WHERE ID_PAR_TEM_VAL_MAS=?";

  /**
   * Each column follows the same triple: the value, a Null flag that starts true until a setter or
   * loadResultSet supplies a value, and a Modified flag that starts false and tells insert and
   * update whether to include the column.
   */
  private String masParTemMas;
  private boolean masParTemMasNull = true;
  private boolean masParTemMasModified = false;

  /**
   * For numeric columns the value alone cannot show SQL NULL, because setNull stores 0 and JDBC
   * getLong returns 0 for NULL; only the Null flag tells the two apart.
   */
  private long idParTemValMas;
  private boolean idParTemValMasNull = true;
  private boolean idParTemValMasModified = false;

  private long valParTemMas;
  private boolean valParTemMasNull = true;
  private boolean valParTemMasModified = false;

  private long idParTipMas;
  private boolean idParTipMasNull = true;
  private boolean idParTipMasModified = false;

  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;

  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;

  /**      OPTIMIST LOCK: 
*               DESCRIPCION: VERSIONAMIENTO DE LOS REGISTROS (INICIA EN 1- EL MAXIMO ES 99)
*          */
  private long optimistLock;
  /**
   * read, search and loadResultSet set the version from the row; insert and insertAll set it to 1;
   * update replaces it with the next version once the database accepts it.
   */
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  /**
   * Returns "" both for a null value and for the literal four-character text "null", so callers
   * never get null here; use isNullMasParTemMas to detect a real NULL.
   */
  public String getMasParTemMas() 
  {
    if (masParTemMas == null) return "";
    if (masParTemMas.equals("null")) return "";
    return masParTemMas; 
  }

  public void setMasParTemMas(String _masParTemMas) 
  { 
    this.masParTemMas = _masParTemMas; 
    masParTemMasModified = true;
    // A null argument marks the column NULL, so setMasParTemMas(null) has the same effect as
    // setNullMasParTemMas.
    masParTemMasNull = masParTemMas == null;
  }

  public void setNullMasParTemMas() 
  {
    this.masParTemMas = null;
    this.masParTemMasModified = true;
    masParTemMasNull = true;
  }

  public boolean isNullMasParTemMas() { return masParTemMasNull; }

  public long getIdParTemValMas() 
  {
    return idParTemValMas; 
  }

  public void setIdParTemValMas(long _idParTemValMas) 
  { 
    this.idParTemValMas = _idParTemValMas; 
    idParTemValMasModified = true;
    // Any long, including 0, counts as non-null; only setNullIdParTemValMas or a NULL read from
    // the database sets the flag.
    idParTemValMasNull = false;
  }

  public void setNullIdParTemValMas() 
  {
    // Stores 0, but insert and update bind SQL NULL because they test the flag before the value;
    // the getter still returns 0.
    this.idParTemValMas = 0;
    this.idParTemValMasModified = true;
    idParTemValMasNull = true;
  }

  /**
  *          * Sum idParTemValMas filtering
  *          */
  public static double sumIdParTemValMas( java.sql.Connection _connection, final String _where ) 
    throws SQLException 
  {
    // Delegates to sumByCriteria, which appends _where as SQL text and returns 0.0 when nothing
    // matches.
    return sumByCriteria( _connection, _where, "ID_PAR_TEM_VAL_MAS" );
  }

  public boolean isNullIdParTemValMas() { return idParTemValMasNull; }

  public long getValParTemMas() 
  {
    return valParTemMas; 
  }

  public void setValParTemMas(long _valParTemMas) 
  { 
    this.valParTemMas = _valParTemMas; 
    valParTemMasModified = true;
    valParTemMasNull = false;
  }

  public void setNullValParTemMas() 
  {
    this.valParTemMas = 0;
    this.valParTemMasModified = true;
    valParTemMasNull = true;
  }

  /**
  *          * Sum valParTemMas filtering
  *          */
  public static double sumValParTemMas( java.sql.Connection _connection, final String _where ) 
    throws SQLException 
  {
    // Same pattern as the other sums: the column name is fixed here and only the filter comes from
    // the caller.
    return sumByCriteria( _connection, _where, "VAL_PAR_TEM_MAS" );
  }

  public boolean isNullValParTemMas() { return valParTemMasNull; }

  public long getIdParTipMas() 
  {
    return idParTipMas; 
  }

  public void setIdParTipMas(long _idParTipMas) 
  { 
    this.idParTipMas = _idParTipMas; 
    idParTipMasModified = true;
    idParTipMasNull = false;
  }

  public void setNullIdParTipMas() 
  {
    this.idParTipMas = 0;
    this.idParTipMasModified = true;
    idParTipMasNull = true;
  }

  /**
  *          * Sum idParTipMas filtering
  *          */
  public static double sumIdParTipMas( java.sql.Connection _connection, final String _where ) 
    throws SQLException 
  {
    return sumByCriteria( _connection, _where, "ID_PAR_TIP_MAS" );
  }

  public boolean isNullIdParTipMas() { return idParTipMasNull; }

  public Date getFecHorCreacion() 
  {
    return fecHorCreacion; 
  }

  public void setFecHorCreacion(Date _fecHorCreacion) 
  { 
    this.fecHorCreacion = _fecHorCreacion; 
    fecHorCreacionModified = true;
    // Keeps the time of day as given; insert and update bind it as a Timestamp, so the time part
    // reaches the database.
    fecHorCreacionNull = fecHorCreacion == null;
  }

  /**
   * Has the same effect as setFecHorCreacion; both store the argument unchanged.
   */
  public void setFecHorCreacionExtended( Date _fechorcreacion )
  { 
    this.fecHorCreacion = _fechorcreacion; 
    fecHorCreacionModified = true;
    fecHorCreacionNull = fecHorCreacion == null;
  }


  public void setNullFecHorCreacion() 
  {
    this.fecHorCreacion = null;
    this.fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  public boolean isNullFecHorCreacion() { return fecHorCreacionNull; }

  public Date getFecHorAct() 
  {
    return fecHorAct; 
  }

  public void setFecHorAct(Date _fecHorAct) 
  { 
    // Unlike setFecHorActExtended, which stores its argument as given, this passes the value
    // through SQLLanguageHelper.simpleDateWithoutTime first, and the null test is made on the
    // result of that call.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }

  public void setFecHorActExtended( Date _fechoract )
  { 
    // copy uses this setter, so the copied date is carried over exactly as stored.
    this.fecHorAct = _fechoract; 
    fecHorActModified = true;
    fecHorActNull = fecHorAct == null;
  }


  public void setNullFecHorAct() 
  {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct() { return fecHorActNull; }

  public String getCodUsuarioAct() 
  {
    // Same rule as getMasParTemMas: null and the text "null" both come back as "".
    if (codUsuarioAct == null) return "";
    if (codUsuarioAct.equals("null")) return "";
    return codUsuarioAct; 
  }

  public void setCodUsuarioAct(String _codUsuarioAct) 
  { 
    this.codUsuarioAct = _codUsuarioAct; 
    codUsuarioActModified = true;
    // Passing null here marks the column NULL, the same as setNullCodUsuarioAct.
    codUsuarioActNull = codUsuarioAct == null;
  }

  public void setNullCodUsuarioAct() 
  {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct() { return codUsuarioActNull; }

  public String getProgramaAct() 
  {
    if (programaAct == null) return "";
    if (programaAct.equals("null")) return "";
    return programaAct; 
  }

  public void setProgramaAct(String _programaAct) 
  { 
    this.programaAct = _programaAct; 
    programaActModified = true;
    programaActNull = programaAct == null;
  }

  public void setNullProgramaAct() 
  {
    this.programaAct = null;
    this.programaActModified = true;
    programaActNull = true;
  }

  public boolean isNullProgramaAct() { return programaActNull; }

  public long getOptimistLock() 
  {
    return optimistLock; 
  }

  public void setOptimistLock(long _optimistLock) 
  { 
    this.optimistLock = _optimistLock; 
    // insert, update and delete do not consult optimistLockModified; they always write or compare
    // OPTIMIST_LOCK whatever this flag holds.
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock() 
  {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
  *          * Sum optimistLock filtering
  *          */
  public static double sumOptimistLock( java.sql.Connection _connection, final String _where ) 
    throws SQLException 
  {
    // Sums the version column over matching rows; like the other sums it yields 0.0 when no row
    // matches.
    return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
  }

  public boolean isNullOptimistLock() { return optimistLockNull; }

  /**
  *         * Get a copy of the current instance
  *         * @returns     A copy of the current instance
  *         */
  public CenopeCeiParTemValMas copy()
  {
    // Builds the copy through the public setters, so every column of the copy ends up flagged
    // modified, null ones included, and an insert of the copy writes all nine columns.
    final CenopeCeiParTemValMas newObj= new CenopeCeiParTemValMas();
    if ( masParTemMasNull )
    {
       newObj.setNullMasParTemMas( );
    }
    else
    {
      // Goes through the getter, so a stored "null" text arrives in the copy as "" with its Null
      // flag false.
      newObj.setMasParTemMas( getMasParTemMas() );
    }
    if ( idParTemValMasNull )
    {
       newObj.setNullIdParTemValMas( );
    }
    else
    {
      newObj.setIdParTemValMas( getIdParTemValMas() );
    }
    if ( valParTemMasNull )
    {
       newObj.setNullValParTemMas( );
    }
    else
    {
      newObj.setValParTemMas( getValParTemMas() );
    }
    if ( idParTipMasNull )
    {
       newObj.setNullIdParTipMas( );
    }
    else
    {
      newObj.setIdParTipMas( getIdParTipMas() );
    }
    if ( fecHorCreacionNull )
    {
       newObj.setNullFecHorCreacion( );
    }
    else
    {
      newObj.setFecHorCreacion( getFecHorCreacion() );
    }
    if ( fecHorActNull )
    {
       newObj.setNullFecHorAct( );
    }
    else
    {
      // Uses the Extended setter so the copy holds exactly the stored date rather than the result
      // of simpleDateWithoutTime.
      newObj.setFecHorActExtended( getFecHorAct() );
    }
    if ( codUsuarioActNull )
    {
       newObj.setNullCodUsuarioAct( );
    }
    else
    {
      newObj.setCodUsuarioAct( getCodUsuarioAct() );
    }
    if ( programaActNull )
    {
       newObj.setNullProgramaAct( );
    }
    else
    {
      newObj.setProgramaAct( getProgramaAct() );
    }
    if ( optimistLockNull )
    {
       newObj.setNullOptimistLock( );
    }
    else
    {
      newObj.setOptimistLock( getOptimistLock() );
    }
    return newObj;
  }

   /**
  *          * Restore the values of the modified flag variables
  *          */
  protected void resetModifiedFlags()
  {
    masParTemMasModified = false;
    idParTemValMasModified = false;
    valParTemMasModified = false;
    idParTipMasModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;
  }

   /**
  *          * Set the values of the modified flag variables
  *          */
  protected void setModifiedFlags()
  {
    masParTemMasModified = true;
    idParTemValMasModified = true;
    valParTemMasModified = true;
    idParTipMasModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;
  }

  /**
  *          *          * Inserts the current record into the table CENOPE_CEI_PAR_TEM_VAL_MAS
  *          */
  public boolean insert( java.sql.Connection _connection ) throws java.sql.SQLException
  {
    // These capacities are only starting sizes; StringBuffer grows as needed, so they do not limit
    // the column list.
    final StringBuffer strColumns = new StringBuffer( 16*9 + 12 );
    final StringBuffer strValues = new StringBuffer( 27 );
    // Separator written before each column: a space for the first, a comma after that. With only
    // the key flagged, the lists read ( "ID_PAR_TEM_VAL_MAS" ,"OPTIMIST_LOCK") without the space
    // before the comma, i.e. ( "ID_PAR_TEM_VAL_MAS","OPTIMIST_LOCK") and ( ?,?).
    char cFirstTime = ' ';

    // Defaults the creation date to the current time when the caller has not set it; the setter
    // also raises the Modified flag so the column enters the list below. A prior
    // setNullFecHorCreacion counts as set, so NULL is written instead.
    if ( !fecHorCreacionModified )
    {
      setFecHorCreacion( new java.sql.Date( System.currentTimeMillis() ) );
    }
    
    if ( masParTemMasModified )
    {
      strColumns.append( cFirstTime );
      // Column names go in double quotes here, as quoted identifiers, so they must keep the exact
      // upper-case spelling of the table.
      strColumns.append( '\"' );
      strColumns.append( "MAS_PAR_TEM_MAS" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( idParTemValMasModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "ID_PAR_TEM_VAL_MAS" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( valParTemMasModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "VAL_PAR_TEM_MAS" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( idParTipMasModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "ID_PAR_TIP_MAS" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( fecHorCreacionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "FEC_HOR_CREACION" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( fecHorActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "FEC_HOR_ACT" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( codUsuarioActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "COD_USUARIO_ACT" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if ( programaActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '\"' );
      strColumns.append( "PROGRAMA_ACT" );
      strColumns.append( '\"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the final
    // parameter; with no flagged column the statement inserts only the version.
    strColumns.append( cFirstTime );
    strColumns.append( '\"' );
    strColumns.append( "OPTIMIST_LOCK" );
    strColumns.append( '\"' );
    strValues.append( cFirstTime );
    strValues.append( '?' );
    cFirstTime = ',';

    final StringBuffer strSentence = new StringBuffer( 50 + strColumns.length() + strValues.length() );
    strSentence.append( "INSERT INTO CENOPE_CEI_PAR_TEM_VAL_MAS(" );
    strSentence.append( strColumns );
    strSentence.append( ") VALUES (" );
    strSentence.append( strValues );
    strSentence.append( ")" );
    java.sql.PreparedStatement ps  = null;
    
    // Placeholders are bound in exactly the order the columns were appended above; each block here
    // must stay paired with its block there or values shift into the wrong columns.
    int iIndex = 1;
    try { 
      ps = _connection.prepareStatement( strSentence.toString() );
      if ( masParTemMasModified )
      {
        if ( masParTemMasNull )
        {
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, masParTemMas );
        }
        iIndex++;
      }
      if ( idParTemValMasModified )
      {
        if ( idParTemValMasNull )
        {
          ps.setNull( iIndex, java.sql.Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, idParTemValMas );
        }
        iIndex++;
      }
      if ( valParTemMasModified )
      {
        if ( valParTemMasNull )
        {
          ps.setNull( iIndex, java.sql.Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, valParTemMas );
        }
        iIndex++;
      }
      if ( idParTipMasModified )
      {
        if ( idParTipMasNull )
        {
          ps.setNull( iIndex, java.sql.Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, idParTipMas );
        }
        iIndex++;
      }
      if ( fecHorCreacionModified )
      {
        if ( fecHorCreacionNull )
        {
          ps.setNull( iIndex, java.sql.Types.DATE );
        }
        else
        {
          // Wrapping the stored date in a Timestamp sends its full date and time rather than only
          // the day.
          ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorCreacion.getTime() ));
        }
        iIndex++;
      }
      if ( fecHorActModified )
      {
        if ( fecHorActNull )
        {
          ps.setNull( iIndex, java.sql.Types.DATE );
        }
        else
        {
          ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ));
        }
        iIndex++;
      }
      if ( codUsuarioActModified )
      {
        if ( codUsuarioActNull )
        {
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, codUsuarioAct );
        }
        iIndex++;
      }
      if ( programaActModified )
      {
        if ( programaActNull )
        {
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, programaAct );
        }
        iIndex++;
      }
    // New rows start at version 1. The in-memory lock is set before executeUpdate, so it reads 1
    // even if the insert then fails.
    ps.setLong( iIndex, 1 );
    this.setOptimistLock( 1 );

      ps.executeUpdate();
    } finally {
      if ( ps != null ) ps.close();
    }
    // Reached only when executeUpdate did not throw; after a failure the modified flags stay set,
    // including a defaulted creation date, so a retry sends the same columns.
    resetModifiedFlags();
    return true;
  }

  /**
   * Writes all nine columns regardless of the modified flags, binding NULL for each column whose
   * Null flag is set; unlike insert it does not default the creation date, which stays NULL unless
   * set.
   */
  public boolean insertAll( java.sql.Connection _connection )
      throws java.sql.SQLException
  {
    java.sql.PreparedStatement ps  = null;
    
    int iIndex = 1;
    try { 
      ps = _connection.prepareStatement( SQL_INSERT_ALL );
      if ( masParTemMasNull )
      {
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, masParTemMas );
      }
      iIndex++;
      if ( idParTemValMasNull )
      {
        ps.setNull( iIndex, java.sql.Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, idParTemValMas );
      }
      iIndex++;
      if ( valParTemMasNull )
      {
        ps.setNull( iIndex, java.sql.Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, valParTemMas );
      }
      iIndex++;
      if ( idParTipMasNull )
      {
        ps.setNull( iIndex, java.sql.Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, idParTipMas );
      }
      iIndex++;
      if ( fecHorCreacionNull )
      {
        ps.setNull( iIndex, java.sql.Types.DATE );
      }
      else
      {
        ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorCreacion.getTime() ));
      }
      iIndex++;
      if ( fecHorActNull )
      {
        ps.setNull( iIndex, java.sql.Types.DATE );
      }
      else
      {
        ps.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ));
      }
      iIndex++;
      if ( codUsuarioActNull )
      {
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, codUsuarioAct );
      }
      iIndex++;
      if ( programaActNull )
      {
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, programaAct );
      }
      iIndex++;
    // Version 1 again for a fresh row, set in memory before the statement runs.
    ps.setLong( iIndex, 1 );
    this.setOptimistLock( 1 );

      ps.executeUpdate();
    } finally {
      if ( ps != null ) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
  *          * Update the current record into the table CENOPE_CEI_PAR_TEM_VAL_MAS
  *          */
  public boolean update( java.sql.Connection _connection ) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
  {
    final StringBuffer strSet = new StringBuffer( 174 );
    char cFirstTime = ' ';
    // Only the eight data columns set this, so a change to the version alone never produces a
    // statement.
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if ( masParTemMasModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "MAS_PAR_TEM_MAS" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( idParTemValMasModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_PAR_TEM_VAL_MAS" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( valParTemMasModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "VAL_PAR_TEM_MAS" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( idParTipMasModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_PAR_TIP_MAS" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( fecHorCreacionModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "FEC_HOR_CREACION" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( fecHorActModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "FEC_HOR_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( codUsuarioActModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "COD_USUARIO_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ( programaActModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "PROGRAMA_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // The version column is always in SET, after the data columns, and receives the next version.
    strSet.append( cFirstTime );
    strSet.append( "OPTIMIST_LOCK" );
    strSet.append( "=?" );

    // With no modified data column no statement runs, the version is not advanced, and the method
    // still returns true.
    if ( hasColumnToUpdate )
    {
      final StringBuffer strSentence = new StringBuffer( 12 * 5 + 25 + strSet.length() );
      strSentence.append( "UPDATE CENOPE_CEI_PAR_TEM_VAL_MAS SET " );
      strSentence.append( strSet ); 
      // Key and version in the WHERE are bound from the in-memory fields; if idParTemValMas was
      // itself changed, the WHERE looks for the new key, not the one the row was read with.
      strSentence.append( " WHERE ID_PAR_TEM_VAL_MAS=? AND OPTIMIST_LOCK=?" );
      java.sql.PreparedStatement psUpdate  = null;
      
      int iIndex = 1;
      try { 
        psUpdate = _connection.prepareStatement( strSentence.toString() );
        if ( masParTemMasModified )
        {
          if ( masParTemMasNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, masParTemMas );
          }
          iIndex++;
        }
        if ( idParTemValMasModified )
        {
          if ( idParTemValMasNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, idParTemValMas );
          }
          iIndex++;
        }
        if ( valParTemMasModified )
        {
          if ( valParTemMasNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, valParTemMas );
          }
          iIndex++;
        }
        if ( idParTipMasModified )
        {
          if ( idParTipMasNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, idParTipMas );
          }
          iIndex++;
        }
        if ( fecHorCreacionModified )
        {
          if ( fecHorCreacionNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DATE );
          }
          else
          {
            psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( fecHorCreacion.getTime() ));
          }
          iIndex++;
        }
        if ( fecHorActModified )
        {
          if ( fecHorActNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DATE );
          }
          else
          {
            psUpdate.setTimestamp( iIndex, new java.sql.Timestamp( fecHorAct.getTime() ));
          }
          iIndex++;
        }
        if ( codUsuarioActModified )
        {
          if ( codUsuarioActNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, codUsuarioAct );
          }
          iIndex++;
        }
        if ( programaActModified )
        {
          if ( programaActNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, programaAct );
          }
          iIndex++;
        }
        // find the next value of optimistLock
        if ( optimistLock < 99 )
        {
          // For example a version of 5 becomes 6 and 98 becomes 99; a version of 0, as after
          // setNullOptimistLock, becomes 1.
          lNextOptimistLock = optimistLock + 1;
        }
        else
        {
          // Wraps at 99: a version of 99 becomes 1, and any value above 99 also becomes 1.
          lNextOptimistLock = 1;
        }
        // Binding order: the next version fills the last SET placeholder, then the key and the
        // current version fill the two WHERE placeholders.
        psUpdate.setLong( iIndex, lNextOptimistLock );
        iIndex++;
        psUpdate.setLong( iIndex, idParTemValMas );
        iIndex++;
        psUpdate.setLong( iIndex, optimistLock );
        // Zero rows means no row has this key with this version, as when another writer advanced
        // the version since this object loaded it; the exception leaves this object's version and
        // flags unchanged.
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TEM_VAL_MAS");
        }
      } finally {
        if ( psUpdate != null ) psUpdate.close();
      }
      // The new version is stored only after the database accepted it, so a further update from
      // the same object matches the row's version.
      this.setOptimistLock( lNextOptimistLock );
      resetModifiedFlags();
    }
    return true;
  }

  /**
  *          * Delete the current record from the table CENOPE_CEI_PAR_TEM_VAL_MAS
  *          */
  public boolean delete( java.sql.Connection _connection ) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
  {
    java.sql.PreparedStatement ps  = null;
    
    int iIndex = 1;
    try { 
      ps = _connection.prepareStatement( SQL_DELETE );
    // Binds the key and version held in memory, so the object must carry the version last read or
    // written for the row to match.
    ps.setLong( iIndex, idParTemValMas );
    iIndex++;
    ps.setLong( iIndex, optimistLock );
      // Zero rows means the key is absent or the row's version differs from the one held here.
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_PAR_TEM_VAL_MAS");
      }
    } finally {
      if ( ps != null ) ps.close();
    }
    // Every column is flagged modified after a delete, so a later insert of this object writes
    // every column back.
    this.setModifiedFlags();
    return true;
  }

  /**
  *          * Read the current record from the table CENOPE_CEI_PAR_TEM_VAL_MAS
  *          */
  public static CenopeCeiParTemValMas read( Connection _connection, long _idParTemValMas ) throws SQLException
  {
    CenopeCeiParTemValMas refCenopeCeiParTemValMas = new CenopeCeiParTemValMas();
    java.sql.PreparedStatement ps = null;
    
    int iIndex = 1;
    ps = _connection.prepareStatement( SQL_READ );
    ps.setLong( iIndex, _idParTemValMas );
    iIndex++;
    java.sql.ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeCeiParTemValMas.loadResultSet( rs );
    } else {
      // Returns null rather than throwing when no row has the key, so callers must test the
      // result.
      refCenopeCeiParTemValMas = null;
    }
    ps.close();
    return refCenopeCeiParTemValMas;
  }

  /**
  *          * Load the current record from the resulset of the table CENOPE_CEI_PAR_TEM_VAL_MAS
  *          */
  public void loadResultSet( java.sql.ResultSet _rs ) throws java.sql.SQLException
  {
    // Each wasNull call must follow the getter for its own column, because wasNull reports only on
    // the column read last.
    masParTemMas = _rs.getString( "MAS_PAR_TEM_MAS" );
    masParTemMasNull = _rs.wasNull();
    idParTemValMas = _rs.getLong( "ID_PAR_TEM_VAL_MAS" );
    idParTemValMasNull = _rs.wasNull();
    valParTemMas = _rs.getLong( "VAL_PAR_TEM_MAS" );
    valParTemMasNull = _rs.wasNull();
    idParTipMas = _rs.getLong( "ID_PAR_TIP_MAS" );
    idParTipMasNull = _rs.wasNull();
    // getDate is called twice; the second call is the last read before wasNull, so the flag
    // reflects this column. The value is copied into a new java.sql.Date from its milliseconds.
    if ( _rs.getDate( "FEC_HOR_CREACION" ) != null ) {
      fecHorCreacion = new java.sql.Date( _rs.getDate( "FEC_HOR_CREACION" ).getTime() );
    } else {
      fecHorCreacion = null;
    }
    fecHorCreacionNull = _rs.wasNull();
    if ( _rs.getDate( "FEC_HOR_ACT" ) != null ) {
      fecHorAct = new java.sql.Date( _rs.getDate( "FEC_HOR_ACT" ).getTime() );
    } else {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull();
    codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
    codUsuarioActNull = _rs.wasNull();
    programaAct = _rs.getString( "PROGRAMA_ACT" );
    programaActNull = _rs.wasNull();
    optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
    optimistLockNull = _rs.wasNull();
    // Clears the flags so a freshly loaded object updates nothing until a setter runs.
    resetModifiedFlags();
  }

  /**
  *          * Execute the search criteria and return a filled list of CenopeCeiParTemValMas 
  *          */
  public static java.util.Vector search( java.sql.Connection _connection, final String _where, final String _sort ) throws java.sql.SQLException
  {
    // _where and _sort are inserted as SQL text after WHERE and ORDER BY, so they must be valid
    // for this table; a null or blank value omits its clause.
    String query;
    query = "SELECT * FROM CENOPE_CEI_PAR_TEM_VAL_MAS ";
    if ( _where != null && _where.trim().length() > 0 ) {
        query = query + "WHERE " + _where + " ";
    }

    if ( _sort != null && _sort.trim().length() > 0 ) {
        query = query + " ORDER BY " + _sort + " ";
    }
    // Every matching row is loaded before returning and the statement is closed here, so memory
    // use grows with the match count.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

    // Holds CenopeCeiParTemValMas objects in result order; it is empty, not null, when no row
    // matches.
    java.util.Vector myCenopeCeiParTemValMases = new java.util.Vector();
    CenopeCeiParTemValMas myCenopeCeiParTemValMas;
    while (ls_rs.next())
    {
      myCenopeCeiParTemValMas = new CenopeCeiParTemValMas();
      myCenopeCeiParTemValMas.loadResultSet(ls_rs);
      myCenopeCeiParTemValMases.addElement(myCenopeCeiParTemValMas);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeCeiParTemValMases;
  }

   /**
  *          * Return an iterator to search for CenopeCeiParTemValMas 
  *          */
  public static ISQLIterator searchIterator( java.sql.Connection _connection, final String _where, final String _sort ) throws java.sql.SQLException
  {
    // Builds the same query as search, but leaves reading the rows to the caller.
    String query;
    query = "SELECT * FROM CENOPE_CEI_PAR_TEM_VAL_MAS ";
    if ( _where != null && _where.trim().length() > 0 ) {
        query = query + "WHERE " + _where + " ";
    }

    if ( _sort != null && _sort.trim().length() > 0 ) {
        query = query + " ORDER BY " + _sort + " ";
    }
    // The statement stays open for the iterator; the caller must call close on the returned
    // iterator, which closes the result set and its statement.
    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery( query );
    
    ISQLIterator itCenopeCeiParTemValMases = new SQLIterator( ls_rs );  
    
    return itCenopeCeiParTemValMases;
  }

  /**
  *          * Count the records of CENOPE_CEI_PAR_TEM_VAL_MAS matching the search criteria
  *          */
  public static long countByCriteria( java.sql.Connection _connection, final String _where ) throws java.sql.SQLException
  {
    String query;
    // _where is appended as SQL text, as in search; with null or blank input every row is counted.
    query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_TEM_VAL_MAS ";
    if ( _where != null && _where.trim().length() > 0 ) {
        query = query + "WHERE " + _where + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always returns exactly one row, so the result of next is not tested.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
  *          * Sum the given column over the records matching the search criteria
  *          */
  private static double sumByCriteria( java.sql.Connection _connection, final String _where,
                                    final String _columnName ) throws java.sql.SQLException
  {
    String query;
    // _columnName is inserted as SQL text, so it must name a numeric column of this table.
    query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_TEM_VAL_MAS ";
    if ( _where != null && _where.trim().length() > 0 ) {
        query = query + "WHERE " + _where + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    // SUM returns one row; when no row matches, the sum is SQL NULL and getDouble gives 0.0, so an
    // empty match and a real total of zero look the same.
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
  *          * Apply the given aggregate function to the column over the records matching the search criteria
  *          */
  private static Object functionByCriteria( java.sql.Connection _connection,
                    final String _where, final String _columnName, String _function ) throws java.sql.SQLException
  {
    // _function and _columnName are inserted as SQL text; for example "MAX" and "VAL_PAR_TEM_MAS"
    // give SELECT MAX(VAL_PAR_TEM_MAS) AS CALCULATION FROM the table.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_TEM_VAL_MAS ";
    if ( _where != null && _where.trim().length() > 0 ) {
        query = query + "WHERE " + _where + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement();
    java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    // The result stays null when no row comes back or when the aggregate is NULL, as for MAX over
    // no matching rows.
    if( ls_rs.next() ) {
        obj_result = ls_rs.getObject( "CALCULATION" );
        // Numeric results that arrive as BigDecimal are returned as Double and timestamps as
        // java.sql.Date; any other type passes through unchanged.
        if( obj_result instanceof java.math.BigDecimal ) {
            obj_result = new Double( ( (java.math.BigDecimal) obj_result ).doubleValue() );
        } else if ( obj_result instanceof java.sql.Timestamp ) {
            obj_result = new java.sql.Date( ( (java.sql.Timestamp) obj_result ).getTime() );
        }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
  *          * Calculate the maximum value of the column corresponding to the given criteria.
  *          */
  public static Object maxByCriteria( java.sql.Connection _connection,
     final String _where, final String _columnName ) throws java.sql.SQLException
  {
    // Returns a Double for numeric columns read as BigDecimal, a Date for timestamps, or null when
    // nothing matches.
    return functionByCriteria( _connection, _where, _columnName, "MAX" );
  }

  /**
  *          * Calculate the minimum value of the column corresponding to the given criteria.
  *          */
  public static Object minByCriteria( java.sql.Connection _connection,
     final String _where, final String _columnName ) throws java.sql.SQLException
  {
    // Same conversions and null result as maxByCriteria, with MIN as the function.
    return functionByCriteria( _connection, _where, _columnName, "MIN" );
  }

  /** 
  *          * Create a new value for the attribute idParTemValMas using the sequence
  *          * 'CENOPE_SEQ_CEI_PAR_TEM_VAL_MAS.nextval'
  *          *
  *          * @param _connection   a <code>Connection</code> object
  *          * @throws SQLException if the read fails
  *          */
  public void newId (Connection _connection) throws java.sql.SQLException
  {
    java.sql.ResultSet rs = null;
    java.sql.Statement st = null;
    long id = 0;
    try {
      st = _connection.createStatement();
      // Reads the next value of the database sequence through DUAL; each call consumes a sequence
      // value even if the row is never inserted.
      rs = st.executeQuery("SELECT " + "CENOPE_SEQ_CEI_PAR_TEM_VAL_MAS" + ".NEXTVAL FROM DUAL");
      // If no row comes back, idParTemValMas and its flags stay as they were.
      if (rs.next())  
      {
        id = rs.getLong(1);
        // Goes through the setter so the key is flagged modified and insert includes it.
        setIdParTemValMas( id );
      }
      rs.close();
    } finally {
      if ( st != null ) st.close();
    }
  }

  /**
  *          * Create a new value for the attribute idParTemValMas using the sequence
  *          * 'CENOPE_SEQ_CEI_PAR_TEM_VAL_MAS.nextval' requesting a connection
  *          * to the data base.
  *          *
  *          * @throws SQLException if the read fails
  *          */
  public void newId () throws java.sql.SQLException
  {
    // Borrows a connection from the shared Pool and returns it in finally, also when newId(conn)
    // throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId( conn );
    } finally {
      if ( conn != null ) {
        refPool.freeConnection( conn );
      }
    }
  }


  /**
   * Walks a result set one row ahead: the constructor moves to the first row and ne holds the
   * result of the last rs.next, so hasNext needs no database call.
   */
  protected static class SQLIterator implements isf.persistence.ISQLIterator {
    ResultSet rs;
    boolean ne;
    /**
     * Any SQLException from the first rs.next surfaces from this constructor, and so from
     * searchIterator.
     */
    public SQLIterator( ResultSet _rs ) throws SQLException {
      rs = _rs; ne = rs.next();
    }
    public boolean hasNext() throws SQLException { return ne; }
    /**
     * Loads the current row, then advances; once the rows are used up it throws
     * NoSuchElementException.
     */
    public Object next() throws SQLException  {
      if (hasNext())
      {
        CenopeCeiParTemValMas  myCenopeCeiParTemValMas  = new CenopeCeiParTemValMas();
        myCenopeCeiParTemValMas.loadResultSet( rs);
        ne = rs.next();
        return (myCenopeCeiParTemValMas);
      }
      else
        throw new NoSuchElementException();
    }
    /**
     * Also closes the statement obtained from the result set, which releases the Statement that
     * searchIterator left open.
     */
    public void close() throws SQLException { 
      java.sql.Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
