/*
 * Maps one row of table CENOPE_CEI_GRA_CUR_TRA to a plain Java object and reads, inserts, updates
 * and deletes that row over JDBC. Each column is held as a value plus a null flag and a modified
 * flag. The setters raise the modified flag, and insert and update then build SQL only for the
 * flagged columns. Loading from a result set or a successful write clears every flag. The
 * OPTIMIST_LOCK column is a counter that update compares and advances, so a stale object cannot
 * overwrite a row that another writer changed. Static helpers run free-form WHERE/ORDER BY
 * searches, counts, sums and MIN/MAX over the table, and draw new keys from a database sequence.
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
 * One instance holds one row. The same instance can be inserted, later updated with only the
 * columns changed since the last load or write, and finally deleted.
 */
public class CenopeCeiGraCurTra
{

  /**
   * Has thirteen placeholders, one per column in declaration order; insertAll binds them in
   * exactly this order, so adding or moving a column means changing both places together.
   */
  private static final String SQL_INSERT_ALL =
    "INSERT INTO CENOPE_CEI_GRA_CUR_TRA(ID_GRA_CUR_TRA" +
      ",ID_GRA_CUR" +
      ",ORD_CUR_TRA" +
      ",LIM_INF_PAR_X" +
      ",LIM_SUP_PAR_X" +
      ",COE_GRA_CUR_TRA_A" +
      ",COE_GRA_CUR_TRA_B" +
      ",COE_GRA_CUR_TRA_C" +
      ",FEC_HOR_CREACION" +
      ",FEC_HOR_ACT" +
      ",COD_USUARIO_ACT" +
      ",PROGRAMA_ACT" +
      ",OPTIMIST_LOCK) " +
    "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)"
  ;

  /**
   * Matches on the key and the lock value both, so the delete affects nothing if the row was
   * changed and its lock advanced after this object was loaded.
   */
  private static final String SQL_DELETE =
    "DELETE FROM CENOPE_CEI_GRA_CUR_TRA " +
    "WHERE ID_GRA_CUR_TRA=? " +
        "AND OPTIMIST_LOCK=?"
  ;

  /**
   * Selects every column so loadResultSet can read each one by name.
   */
  private static final String SQL_READ =
    "SELECT * " +
      "FROM CENOPE_CEI_GRA_CUR_TRA " +
     "WHERE ID_GRA_CUR_TRA=?"
  ;

  /**
   * Each column is stored as three fields: the value, a flag meaning SQL NULL (the value is then
   * ignored) and a flag meaning the column must be written by the next insert or update.
   */
  private long idGraCurTra;
  /**
   * When true, writes bind SQL NULL for this column whatever the primitive holds; the primitive
   * alone cannot express NULL.
   */
  private boolean idGraCurTraNull;
  /**
   * Controls whether insert and update include this column at all; an unflagged column is left out
   * of the statement, so the database keeps its current or default value.
   */
  private boolean idGraCurTraModified;

  private long idGraCur;
  private boolean idGraCurNull;
  private boolean idGraCurModified;

  private long ordCurTra;
  private boolean ordCurTraNull;
  private boolean ordCurTraModified;

  private double limInfParX;
  private boolean limInfParXNull;
  private boolean limInfParXModified;

  private double limSupParX;
  private boolean limSupParXNull;
  private boolean limSupParXModified;

  private double coeGraCurTraA;
  private boolean coeGraCurTraANull;
  private boolean coeGraCurTraAModified;

  private double coeGraCurTraB;
  private boolean coeGraCurTraBNull;
  private boolean coeGraCurTraBModified;

  private double coeGraCurTraC;
  private boolean coeGraCurTraCNull;
  private boolean coeGraCurTraCModified;

  /**
   * Held as java.sql.Date, but insert, insertAll and update bind both date columns as Timestamps
   * built from getTime(), so any time of day the object holds is sent too.
   */
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull;
  private boolean fecHorCreacionModified;

  private Date fecHorAct;
  private boolean fecHorActNull;
  private boolean fecHorActModified;

  private String codUsuarioAct;
  private boolean codUsuarioActNull;
  private boolean codUsuarioActModified;

  private String programaAct;
  private boolean programaActNull;
  private boolean programaActModified;

  /**
   * Insert always writes 1 here and update advances it, wrapping from 99 back to 1, so the value
   * stays within 1 to 99 for rows written through this class.
   */
  private long optimistLock;
  private boolean optimistLockNull;
  private boolean optimistLockModified;


  /**
   * Every column starts as NULL and unmodified. Inserting a fresh object therefore writes only
   * FEC_HOR_CREACION, which insert fills in, and OPTIMIST_LOCK.
   */
  public CenopeCeiGraCurTra( )
  {
    idGraCurTraNull = true;
    idGraCurTraModified = false;
    idGraCurNull = true;
    idGraCurModified = false;
    ordCurTraNull = true;
    ordCurTraModified = false;
    limInfParXNull = true;
    limInfParXModified = false;
    limSupParXNull = true;
    limSupParXModified = false;
    coeGraCurTraANull = true;
    coeGraCurTraAModified = false;
    coeGraCurTraBNull = true;
    coeGraCurTraBModified = false;
    coeGraCurTraCNull = true;
    coeGraCurTraCModified = false;
    fecHorCreacionNull = true;
    fecHorCreacionModified = false;
    fecHorActNull = true;
    fecHorActModified = false;
    codUsuarioActNull = true;
    codUsuarioActModified = false;
    programaActNull = true;
    programaActModified = false;
    optimistLockNull = true;
    optimistLockModified = false;
  }

  public long getIdGraCurTra( )
  {
    return idGraCurTra;
  }

  /**
   * Marks the column modified even when the new value equals the old, so calling a setter always
   * puts the column into the next insert or update.
   */
  public void setIdGraCurTra( long _idGraCurTra )
  {
    idGraCurTra = _idGraCurTra;
    idGraCurTraModified = true;
    idGraCurTraNull = false;
  }

  public void setNullIdGraCurTra( )
  {
    // The primitive is zeroed only as a placeholder; the null flag is what makes writes bind NULL.
    idGraCurTra = 0;
    idGraCurTraModified = true;
    idGraCurTraNull = true;
  }

  /**
   * Returns the SUM of ID_GRA_CUR_TRA column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumIdGraCurTra( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "ID_GRA_CUR_TRA" );
  }

  public boolean isNullIdGraCurTra( )
  {
    return idGraCurTraNull;
  }

  public long getIdGraCur( )
  {
    return idGraCur;
  }

  public void setIdGraCur( long _idGraCur )
  {
    idGraCur = _idGraCur;
    idGraCurModified = true;
    idGraCurNull = false;
  }

  public void setNullIdGraCur( )
  {
    idGraCur = 0;
    idGraCurModified = true;
    idGraCurNull = true;
  }

  /**
   * Returns the SUM of ID_GRA_CUR column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumIdGraCur( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "ID_GRA_CUR" );
  }

  public boolean isNullIdGraCur( )
  {
    return idGraCurNull;
  }

  public long getOrdCurTra( )
  {
    return ordCurTra;
  }

  public void setOrdCurTra( long _ordCurTra )
  {
    ordCurTra = _ordCurTra;
    ordCurTraModified = true;
    ordCurTraNull = false;
  }

  public void setNullOrdCurTra( )
  {
    ordCurTra = 0;
    ordCurTraModified = true;
    ordCurTraNull = true;
  }

  /**
   * Returns the SUM of ORD_CUR_TRA column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumOrdCurTra( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "ORD_CUR_TRA" );
  }

  public boolean isNullOrdCurTra( )
  {
    return ordCurTraNull;
  }

  public double getLimInfParX( )
  {
    return limInfParX;
  }

  public void setLimInfParX( double _limInfParX )
  {
    limInfParX = _limInfParX;
    limInfParXModified = true;
    limInfParXNull = false;
  }

  public void setNullLimInfParX( )
  {
    limInfParX = 0;
    limInfParXModified = true;
    limInfParXNull = true;
  }

  /**
   * Returns the SUM of LIM_INF_PAR_X column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumLimInfParX( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "LIM_INF_PAR_X" );
  }

  public boolean isNullLimInfParX( )
  {
    return limInfParXNull;
  }

  public double getLimSupParX( )
  {
    return limSupParX;
  }

  public void setLimSupParX( double _limSupParX )
  {
    limSupParX = _limSupParX;
    limSupParXModified = true;
    limSupParXNull = false;
  }

  public void setNullLimSupParX( )
  {
    limSupParX = 0;
    limSupParXModified = true;
    limSupParXNull = true;
  }

  /**
   * Returns the SUM of LIM_SUP_PAR_X column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumLimSupParX( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "LIM_SUP_PAR_X" );
  }

  public boolean isNullLimSupParX( )
  {
    return limSupParXNull;
  }

  public double getCoeGraCurTraA( )
  {
    return coeGraCurTraA;
  }

  public void setCoeGraCurTraA( double _coeGraCurTraA )
  {
    coeGraCurTraA = _coeGraCurTraA;
    coeGraCurTraAModified = true;
    coeGraCurTraANull = false;
  }

  public void setNullCoeGraCurTraA( )
  {
    coeGraCurTraA = 0;
    coeGraCurTraAModified = true;
    coeGraCurTraANull = true;
  }

  /**
   * Returns the SUM of COE_GRA_CUR_TRA_A column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumCoeGraCurTraA( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "COE_GRA_CUR_TRA_A" );
  }

  public boolean isNullCoeGraCurTraA( )
  {
    return coeGraCurTraANull;
  }

  public double getCoeGraCurTraB( )
  {
    return coeGraCurTraB;
  }

  public void setCoeGraCurTraB( double _coeGraCurTraB )
  {
    coeGraCurTraB = _coeGraCurTraB;
    coeGraCurTraBModified = true;
    coeGraCurTraBNull = false;
  }

  public void setNullCoeGraCurTraB( )
  {
    coeGraCurTraB = 0;
    coeGraCurTraBModified = true;
    coeGraCurTraBNull = true;
  }

  /**
   * Returns the SUM of COE_GRA_CUR_TRA_B column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumCoeGraCurTraB( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "COE_GRA_CUR_TRA_B" );
  }

  public boolean isNullCoeGraCurTraB( )
  {
    return coeGraCurTraBNull;
  }

  public double getCoeGraCurTraC( )
  {
    return coeGraCurTraC;
  }

  public void setCoeGraCurTraC( double _coeGraCurTraC )
  {
    coeGraCurTraC = _coeGraCurTraC;
    coeGraCurTraCModified = true;
    coeGraCurTraCNull = false;
  }

  public void setNullCoeGraCurTraC( )
  {
    coeGraCurTraC = 0;
    coeGraCurTraCModified = true;
    coeGraCurTraCNull = true;
  }

  /**
   * Returns the SUM of COE_GRA_CUR_TRA_C column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumCoeGraCurTraC( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "COE_GRA_CUR_TRA_C" );
  }

  public boolean isNullCoeGraCurTraC( )
  {
    return coeGraCurTraCNull;
  }

  public Date getFecHorCreacion( )
  {
    return fecHorCreacion;
  }

  public void setFecHorCreacion( Date _fecHorCreacion )
  {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    // Unlike the numeric setters, a null argument is accepted and turns the null flag on.
    fecHorCreacionNull = (fecHorCreacion == null);
  }

  /**
   * Does the same as setFecHorCreacion; both store the value as given.
   */
  public void setFecHorCreacionExtended( Date _fecHorCreacion )
  {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true;
    fecHorCreacionNull = (fecHorCreacion == null);
  }

  public void setNullFecHorCreacion( )
  {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  public boolean isNullFecHorCreacion( )
  {
    return fecHorCreacionNull;
  }

  public Date getFecHorAct( )
  {
    return fecHorAct;
  }

  public void setFecHorAct( Date _fecHorAct )
  {
    // The value is passed through SQLLanguageHelper.simpleDateWithoutTime before storing, and the
    // null flag is derived from that result rather than from the argument.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  public void setFecHorActExtended( Date _fecHorAct )
  {
    // Stores the date exactly as given, bypassing the helper used by setFecHorAct; copy relies on
    // this to carry the value across unchanged.
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  public void setNullFecHorAct( )
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct( )
  {
    return fecHorActNull;
  }

  public String getCodUsuarioAct( )
  {
    // Both a null reference and the literal text "null" come back as an empty string, so callers
    // cannot tell NULL from empty here; isNullCodUsuarioAct reports the null flag.
    if( codUsuarioAct == null )
    {
      return "";
    }

    if( codUsuarioAct.equals( "null" ) )
    {
      return "";
    }

    return codUsuarioAct;
  }

  public void setCodUsuarioAct( String _codUsuarioAct )
  {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }

  public void setNullCodUsuarioAct( )
  {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct( )
  {
    return codUsuarioActNull;
  }

  public String getProgramaAct( )
  {
    // Same mapping as getCodUsuarioAct: null or the text "null" is returned as "".
    if( programaAct == null )
    {
      return "";
    }

    if( programaAct.equals( "null" ) )
    {
      return "";
    }

    return programaAct;
  }

  public void setProgramaAct( String _programaAct )
  {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = (programaAct == null);
  }

  public void setNullProgramaAct( )
  {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  public boolean isNullProgramaAct( )
  {
    return programaActNull;
  }

  public long getOptimistLock( )
  {
    return optimistLock;
  }

  /**
   * insert, insertAll and update also call this after writing, so it raises the modified flag too;
   * the writers then clear the flag.
   */
  public void setOptimistLock( long _optimistLock )
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  public void setNullOptimistLock( )
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * Returns the SUM of OPTIMIST_LOCK column
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @throws SQLException
   */
  public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException
  {
    return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
  }

  public boolean isNullOptimistLock( )
  {
    return optimistLockNull;
  }


  /**
   * Builds a new instance by replaying each column through the public setters. Every column of the
   * copy ends up marked modified, whether it was set or nulled, so inserting the copy writes all
   * columns. The copy's flags do not reflect what was modified in the source.
   */
  public CenopeCeiGraCurTra copy( )
  {
    CenopeCeiGraCurTra newObj = new CenopeCeiGraCurTra( );

    // NULL columns are copied with the setNull methods so the copy's null flag matches the source
    // rather than holding a zero value that looks real.
    if( idGraCurTraNull )
    {
      newObj.setNullIdGraCurTra( );
    }
    else
    {
      newObj.setIdGraCurTra( getIdGraCurTra( ) );
    }

    if( idGraCurNull )
    {
      newObj.setNullIdGraCur( );
    }
    else
    {
      newObj.setIdGraCur( getIdGraCur( ) );
    }

    if( ordCurTraNull )
    {
      newObj.setNullOrdCurTra( );
    }
    else
    {
      newObj.setOrdCurTra( getOrdCurTra( ) );
    }

    if( limInfParXNull )
    {
      newObj.setNullLimInfParX( );
    }
    else
    {
      newObj.setLimInfParX( getLimInfParX( ) );
    }

    if( limSupParXNull )
    {
      newObj.setNullLimSupParX( );
    }
    else
    {
      newObj.setLimSupParX( getLimSupParX( ) );
    }

    if( coeGraCurTraANull )
    {
      newObj.setNullCoeGraCurTraA( );
    }
    else
    {
      newObj.setCoeGraCurTraA( getCoeGraCurTraA( ) );
    }

    if( coeGraCurTraBNull )
    {
      newObj.setNullCoeGraCurTraB( );
    }
    else
    {
      newObj.setCoeGraCurTraB( getCoeGraCurTraB( ) );
    }

    if( coeGraCurTraCNull )
    {
      newObj.setNullCoeGraCurTraC( );
    }
    else
    {
      newObj.setCoeGraCurTraC( getCoeGraCurTraC( ) );
    }

    if( fecHorCreacionNull )
    {
      newObj.setNullFecHorCreacion( );
    }
    else
    {
      newObj.setFecHorCreacion( getFecHorCreacion( ) );
    }

    if( fecHorActNull )
    {
      newObj.setNullFecHorAct( );
    }
    else
    {
      // Uses the Extended setter so the stored date is not passed through the helper a second
      // time.
      newObj.setFecHorActExtended( getFecHorAct( ) );
    }

    if( codUsuarioActNull )
    {
      newObj.setNullCodUsuarioAct( );
    }
    else
    {
      newObj.setCodUsuarioAct( getCodUsuarioAct( ) );
    }

    if( programaActNull )
    {
      newObj.setNullProgramaAct( );
    }
    else
    {
      newObj.setProgramaAct( getProgramaAct( ) );
    }

    if( optimistLockNull )
    {
      newObj.setNullOptimistLock( );
    }
    else
    {
      newObj.setOptimistLock( getOptimistLock( ) );
    }

    return newObj;
  }

  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet, so the
   * object then counts as in step with the database row.
   */
  protected void resetModifiedFlags( )
  {
    idGraCurTraModified = false;
    idGraCurModified = false;
    ordCurTraModified = false;
    limInfParXModified = false;
    limSupParXModified = false;
    coeGraCurTraAModified = false;
    coeGraCurTraBModified = false;
    coeGraCurTraCModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;
  }

  /**
   * Used after delete so that inserting the same object again writes every column, not only those
   * changed since it was loaded.
   */
  protected void setModifiedFlags( )
  {
    idGraCurTraModified = true;
    idGraCurModified = true;
    ordCurTraModified = true;
    limInfParXModified = true;
    limSupParXModified = true;
    coeGraCurTraAModified = true;
    coeGraCurTraBModified = true;
    coeGraCurTraCModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;
  }

  /**
   * Builds the INSERT from the modified columns only. The parameters are then bound in the same
   * order, and OPTIMIST_LOCK is always added with value 1. Example: a new object with
   * setIdGraCurTra(5) and setIdGraCur(7) produces columns ID_GRA_CUR_TRA, ID_GRA_CUR,
   * FEC_HOR_CREACION and OPTIMIST_LOCK with four placeholders. Returns true whenever no exception
   * is thrown.
   */
  public boolean insert( Connection _connection ) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer( 218 );
    StringBuffer strValues = new StringBuffer( 39 );
    // Holds the separator to put before the next name: a space before the first column and a comma
    // from then on. The same character goes into both lists so they stay the same length.
    char cFirstTime = ' ';

    // If the caller never set a creation date, the current time is used. This setter raises the
    // modified flag, so the column is then picked up by the check further down.
    if( !fecHorCreacionModified )
    {
      setFecHorCreacion( new Date( System.currentTimeMillis( ) ) );
    }

    if( idGraCurTraModified )
    {
      strColumns.append( cFirstTime );
      // Column names are written as quoted identifiers, so they must match the table's column
      // names exactly in case.
      strColumns.append( '"' );
      strColumns.append( "ID_GRA_CUR_TRA" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( idGraCurModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_GRA_CUR" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( ordCurTraModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ORD_CUR_TRA" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( limInfParXModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "LIM_INF_PAR_X" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( limSupParXModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "LIM_SUP_PAR_X" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( coeGraCurTraAModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COE_GRA_CUR_TRA_A" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( coeGraCurTraBModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COE_GRA_CUR_TRA_B" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( coeGraCurTraCModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COE_GRA_CUR_TRA_C" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( fecHorCreacionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_CREACION" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( fecHorActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_ACT" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( codUsuarioActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_USUARIO_ACT" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    if( programaActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "PROGRAMA_ACT" );
      strColumns.append( '"' );

      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended without checking its flag, so it is always the last column and the
    // last placeholder.
    strColumns.append( cFirstTime );
    strColumns.append( '"' );
    strColumns.append( "OPTIMIST_LOCK" );
    strColumns.append( '"' );

    strValues.append( cFirstTime );
    strValues.append( '?' );
    cFirstTime = ',';

    // The starting capacity is only a sizing hint for the buffer; the text appended afterwards can
    // exceed it.
    StringBuffer strSentence = new StringBuffer( 46 + strColumns.length( ) + strValues.length( ) );
    strSentence.append( "INSERT INTO CENOPE_CEI_GRA_CUR_TRA(" );
    strSentence.append( strColumns );
    strSentence.append( ") VALUES (" );
    strSentence.append( strValues );
    strSentence.append( ")" );


    PreparedStatement ps = null;
    // JDBC parameter positions start at 1. The index advances only for columns placed in the SQL
    // above, so each binding block must test the same flag, in the same order, as the block that
    // added the column.
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement( strSentence.toString( ) );

      if( idGraCurTraModified )
      {
        if( idGraCurTraNull )
        {
          ps.setNull( iIndex, java.sql.Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, idGraCurTra );
        }

        iIndex ++;
      }

      if( idGraCurModified )
      {
        if( idGraCurNull )
        {
          ps.setNull( iIndex, java.sql.Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, idGraCur );
        }

        iIndex ++;
      }

      if( ordCurTraModified )
      {
        if( ordCurTraNull )
        {
          ps.setNull( iIndex, java.sql.Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, ordCurTra );
        }

        iIndex ++;
      }

      if( limInfParXModified )
      {
        if( limInfParXNull )
        {
          ps.setNull( iIndex, java.sql.Types.DOUBLE );
        }
        else
        {
          ps.setDouble( iIndex, limInfParX );
        }

        iIndex ++;
      }

      if( limSupParXModified )
      {
        if( limSupParXNull )
        {
          ps.setNull( iIndex, java.sql.Types.DOUBLE );
        }
        else
        {
          ps.setDouble( iIndex, limSupParX );
        }

        iIndex ++;
      }

      if( coeGraCurTraAModified )
      {
        if( coeGraCurTraANull )
        {
          ps.setNull( iIndex, java.sql.Types.DOUBLE );
        }
        else
        {
          ps.setDouble( iIndex, coeGraCurTraA );
        }

        iIndex ++;
      }

      if( coeGraCurTraBModified )
      {
        if( coeGraCurTraBNull )
        {
          ps.setNull( iIndex, java.sql.Types.DOUBLE );
        }
        else
        {
          ps.setDouble( iIndex, coeGraCurTraB );
        }

        iIndex ++;
      }

      if( coeGraCurTraCModified )
      {
        if( coeGraCurTraCNull )
        {
          ps.setNull( iIndex, java.sql.Types.DOUBLE );
        }
        else
        {
          ps.setDouble( iIndex, coeGraCurTraC );
        }

        iIndex ++;
      }

      if( fecHorCreacionModified )
      {
        if( fecHorCreacionNull )
        {
          ps.setNull( iIndex, java.sql.Types.DATE );
        }
        else
        {
          // Bound as a Timestamp so the time part of the stored value is sent; a NULL is bound
          // with type DATE.
          ps.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime( ) ) );
        }

        iIndex ++;
      }

      if( fecHorActModified )
      {
        if( fecHorActNull )
        {
          ps.setNull( iIndex, java.sql.Types.DATE );
        }
        else
        {
          ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime( ) ) );
        }

        iIndex ++;
      }

      if( codUsuarioActModified )
      {
        if( codUsuarioActNull )
        {
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, codUsuarioAct );
        }

        iIndex ++;
      }

      if( programaActModified )
      {
        if( programaActNull )
        {
          ps.setNull( iIndex, java.sql.Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, programaAct );
        }

        iIndex ++;
      }

      // The final placeholder always receives 1, and the object's own lock is set to match, so a
      // following update compares against 1.
      ps.setLong( iIndex, 1 );
      setOptimistLock( 1 );

      ps.executeUpdate( );
    }
    finally
    {
      if( ps != null )
      {
        ps.close( );
      }
    }
    // Reached only if the statement succeeded. After an exception the flags stay raised, so a
    // retry writes the same columns.
    resetModifiedFlags( );

    return true;
  }

  /**
   * Inserts all fields of the entity into database, writing NULL for the
   * fields marked as null.
   * @param _connection The Connection
   * @return true
   * @throws SQLException
   */
  public boolean insertAll( Connection _connection ) throws SQLException
  {
    // Unlike insert, every flag is ignored. All thirteen columns are written, NULL columns as SQL
    // NULL, and FEC_HOR_CREACION is not filled in automatically: if it was never set, the column
    // is written as NULL.
    PreparedStatement ps = null;
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement( SQL_INSERT_ALL );

      if( idGraCurTraNull )
      {
        ps.setNull( iIndex, java.sql.Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, idGraCurTra );
      }

      iIndex ++;
      if( idGraCurNull )
      {
        ps.setNull( iIndex, java.sql.Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, idGraCur );
      }

      iIndex ++;
      if( ordCurTraNull )
      {
        ps.setNull( iIndex, java.sql.Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, ordCurTra );
      }

      iIndex ++;
      if( limInfParXNull )
      {
        ps.setNull( iIndex, java.sql.Types.DOUBLE );
      }
      else
      {
        ps.setDouble( iIndex, limInfParX );
      }

      iIndex ++;
      if( limSupParXNull )
      {
        ps.setNull( iIndex, java.sql.Types.DOUBLE );
      }
      else
      {
        ps.setDouble( iIndex, limSupParX );
      }

      iIndex ++;
      if( coeGraCurTraANull )
      {
        ps.setNull( iIndex, java.sql.Types.DOUBLE );
      }
      else
      {
        ps.setDouble( iIndex, coeGraCurTraA );
      }

      iIndex ++;
      if( coeGraCurTraBNull )
      {
        ps.setNull( iIndex, java.sql.Types.DOUBLE );
      }
      else
      {
        ps.setDouble( iIndex, coeGraCurTraB );
      }

      iIndex ++;
      if( coeGraCurTraCNull )
      {
        ps.setNull( iIndex, java.sql.Types.DOUBLE );
      }
      else
      {
        ps.setDouble( iIndex, coeGraCurTraC );
      }

      iIndex ++;
      if( fecHorCreacionNull )
      {
        ps.setNull( iIndex, java.sql.Types.DATE );
      }
      else
      {
        ps.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime( ) ) );
      }

      iIndex ++;
      if( fecHorActNull )
      {
        ps.setNull( iIndex, java.sql.Types.DATE );
      }
      else
      {
        ps.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime( ) ) );
      }

      iIndex ++;
      if( codUsuarioActNull )
      {
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, codUsuarioAct );
      }

      iIndex ++;
      if( programaActNull )
      {
        ps.setNull( iIndex, java.sql.Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, programaAct );
      }

      iIndex ++;

      // As in insert, OPTIMIST_LOCK is written as 1 whatever value the object held.
      ps.setLong( iIndex, 1 );
      setOptimistLock( 1 );

      ps.executeUpdate( );
    }
    finally
    {
      if( ps != null )
      {
        ps.close( );
      }
    }
    resetModifiedFlags( );

    return true;
  }

  /**
   * Writes only the modified columns with an UPDATE guarded by the key and the current lock.
   * Example: with LIM_INF_PAR_X and COE_GRA_CUR_TRA_A modified and lock 4, the SET list is "
   * LIM_INF_PAR_X=?,COE_GRA_CUR_TRA_A=?,OPTIMIST_LOCK=?". The parameters are the two values, then
   * 5, then the key, then 4. On success the object's lock becomes 5 and its flags are cleared.
   */
  public boolean update( Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer( 244 );
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Starts at 1 but is always recomputed from optimistLock before use.
    long lNextOptimistLock = 1;

    if( idGraCurTraModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_GRA_CUR_TRA" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( idGraCurModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ID_GRA_CUR" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( ordCurTraModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "ORD_CUR_TRA" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( limInfParXModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "LIM_INF_PAR_X" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( limSupParXModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "LIM_SUP_PAR_X" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( coeGraCurTraAModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "COE_GRA_CUR_TRA_A" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( coeGraCurTraBModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "COE_GRA_CUR_TRA_B" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( coeGraCurTraCModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "COE_GRA_CUR_TRA_C" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( fecHorCreacionModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "FEC_HOR_CREACION" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( fecHorActModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "FEC_HOR_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( codUsuarioActModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "COD_USUARIO_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if( programaActModified )
    {
      strSet.append( cFirstTime );
      strSet.append( "PROGRAMA_ACT" );
      strSet.append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // The lock assignment is added unconditionally, but it counts as a column to update only when
    // some other column is modified.
    strSet.append( cFirstTime );
    strSet.append( "OPTIMIST_LOCK" );
    strSet.append( "=?" );

    // If nothing was modified, no statement runs, the lock is not advanced and true is still
    // returned.
    if( hasColumnToUpdate )
    {

      StringBuffer strSentence = new StringBuffer( 77 + strSet.length( ) );
      strSentence.append( "UPDATE CENOPE_CEI_GRA_CUR_TRA SET " );
      strSentence.append( strSet );
      // Both placeholders in the WHERE clause come after every SET placeholder, which is why the
      // key and the old lock are bound last.
      strSentence.append( " WHERE ID_GRA_CUR_TRA=? AND OPTIMIST_LOCK=?" );

      PreparedStatement psUpdate = null;
      int iIndex = 1;

      try
      {
        psUpdate = _connection.prepareStatement( strSentence.toString( ) );

        if( idGraCurTraModified )
        {
          if( idGraCurTraNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, idGraCurTra );
          }

          iIndex ++;
        }

        if( idGraCurModified )
        {
          if( idGraCurNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, idGraCur );
          }

          iIndex ++;
        }

        if( ordCurTraModified )
        {
          if( ordCurTraNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, ordCurTra );
          }

          iIndex ++;
        }

        if( limInfParXModified )
        {
          if( limInfParXNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
          }
          else
          {
            psUpdate.setDouble( iIndex, limInfParX );
          }

          iIndex ++;
        }

        if( limSupParXModified )
        {
          if( limSupParXNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
          }
          else
          {
            psUpdate.setDouble( iIndex, limSupParX );
          }

          iIndex ++;
        }

        if( coeGraCurTraAModified )
        {
          if( coeGraCurTraANull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
          }
          else
          {
            psUpdate.setDouble( iIndex, coeGraCurTraA );
          }

          iIndex ++;
        }

        if( coeGraCurTraBModified )
        {
          if( coeGraCurTraBNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
          }
          else
          {
            psUpdate.setDouble( iIndex, coeGraCurTraB );
          }

          iIndex ++;
        }

        if( coeGraCurTraCModified )
        {
          if( coeGraCurTraCNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
          }
          else
          {
            psUpdate.setDouble( iIndex, coeGraCurTraC );
          }

          iIndex ++;
        }

        if( fecHorCreacionModified )
        {
          if( fecHorCreacionNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DATE );
          }
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp( fecHorCreacion.getTime( ) ) );
          }

          iIndex ++;
        }

        if( fecHorActModified )
        {
          if( fecHorActNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.DATE );
          }
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp( fecHorAct.getTime( ) ) );
          }

          iIndex ++;
        }

        if( codUsuarioActModified )
        {
          if( codUsuarioActNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, codUsuarioAct );
          }

          iIndex ++;
        }

        if( programaActModified )
        {
          if( programaActNull )
          {
            psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, programaAct );
          }

          iIndex ++;
        }


        // The counter cycles 1, 2, …, 99, 1: for example 98 becomes 99, and 99 becomes 1 rather
        // than 100.
        if( optimistLock < 99 )
        {
          lNextOptimistLock = optimistLock + 1;
        }
        else
        {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong( iIndex, lNextOptimistLock );
        iIndex ++;


        // The key and the lock value held before this update go to the WHERE clause; the new lock
        // has already been bound in the SET list.
        psUpdate.setLong( iIndex, idGraCurTra );
        iIndex ++;
        psUpdate.setLong( iIndex, optimistLock );


        int updated = psUpdate.executeUpdate( );
        // Zero rows means no row has this key with this lock value, either because the row is gone
        // or because another writer advanced its lock. The exception is thrown before the object's
        // lock and flags change, so the object is left as it was.
        if( updated == 0 )
        {
          throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_CEI_GRA_CUR_TRA" );
        }


      }
      finally
      {
        if( psUpdate != null )
        {
          psUpdate.close( );
        }
      }
      // The in-memory lock is moved forward only after the statement succeeded, which keeps it
      // equal to the stored value for the next update or delete.
      setOptimistLock( lNextOptimistLock );
      resetModifiedFlags( );

    }

    return true;
  }

  /**
   * Deletes by key and current lock. Like update, it throws GcgcCorruptedRegisterException when no
   * row matches; otherwise it returns true. The object keeps its values and stays usable.
   */
  public boolean delete( Connection _connection ) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;

    try
    {
      ps = _connection.prepareStatement( SQL_DELETE );

      // The key and lock are bound whether or not their null flags are set; a NULL key is sent as
      // 0.
      ps.setLong( iIndex, idGraCurTra );
      iIndex ++;

      ps.setLong( iIndex, optimistLock );

      int updated = ps.executeUpdate( );
      if( updated == 0 )
      {
        throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_CEI_GRA_CUR_TRA" );
      }
    }
    finally
    {
      if( ps != null )
      {
        ps.close( );
      }
    }
    // Marks every column modified so that a later insert of this object rewrites the whole row.
    setModifiedFlags( );

    return true;
  }


  /**
   * Looks up one row by key. Returns a loaded instance with all flags cleared, or null when no row
   * has that key.
   */
  public static CenopeCeiGraCurTra read( Connection _connection, long _idGraCurTra ) throws SQLException
  {
    CenopeCeiGraCurTra refCenopeCeiGraCurTra = new CenopeCeiGraCurTra( );
    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement( SQL_READ );

    ps.setLong( iIndex, _idGraCurTra );
    iIndex ++;

    ResultSet rs = ps.executeQuery( );
    // Only the first row is read; the key lookup is expected to match at most one.
    if( rs.next( ) )
    {
      refCenopeCeiGraCurTra.loadResultSet( rs );
    }
    else
    {
      refCenopeCeiGraCurTra = null;
    }
    // Closing the statement also closes its result set under JDBC, so the result set is not closed
    // separately.
    ps.close( );

    return refCenopeCeiGraCurTra;
  }


  /**
   * Copies the current row of the result set into this object, replacing every column and null
   * flag, then clears all modified flags. The caller positions the cursor first; search and
   * SQLIterator call it once per row.
   */
  public void loadResultSet( ResultSet _rs ) throws SQLException
  {
    idGraCurTra = _rs.getLong( "ID_GRA_CUR_TRA" );
    // wasNull reports on the most recent getter call, so each null flag must be read right after
    // its own getter, before any other column is read.
    idGraCurTraNull = _rs.wasNull( );
    idGraCur = _rs.getLong( "ID_GRA_CUR" );
    idGraCurNull = _rs.wasNull( );
    ordCurTra = _rs.getLong( "ORD_CUR_TRA" );
    ordCurTraNull = _rs.wasNull( );
    limInfParX = _rs.getDouble( "LIM_INF_PAR_X" );
    limInfParXNull = _rs.wasNull( );
    limSupParX = _rs.getDouble( "LIM_SUP_PAR_X" );
    limSupParXNull = _rs.wasNull( );
    coeGraCurTraA = _rs.getDouble( "COE_GRA_CUR_TRA_A" );
    coeGraCurTraANull = _rs.wasNull( );
    coeGraCurTraB = _rs.getDouble( "COE_GRA_CUR_TRA_B" );
    coeGraCurTraBNull = _rs.wasNull( );
    coeGraCurTraC = _rs.getDouble( "COE_GRA_CUR_TRA_C" );
    coeGraCurTraCNull = _rs.wasNull( );

    // getDate is called twice on the non-null path, once to test and once to copy. A new Date is
    // built from the millisecond value so the object holds its own instance.
    if( _rs.getDate( "FEC_HOR_CREACION" ) != null )
    {
      fecHorCreacion = new Date( _rs.getDate( "FEC_HOR_CREACION" ) .getTime( ) );
    }
    else
    {
      fecHorCreacion = null;
    }
    // Valid because the last getter called was getDate on FEC_HOR_CREACION on both paths above.
    fecHorCreacionNull = _rs.wasNull( );

    if( _rs.getDate( "FEC_HOR_ACT" ) != null )
    {
      fecHorAct = new Date( _rs.getDate( "FEC_HOR_ACT" ) .getTime( ) );
    }
    else
    {
      fecHorAct = null;
    }
    fecHorActNull = _rs.wasNull( );
    codUsuarioAct = _rs.getString( "COD_USUARIO_ACT" );
    codUsuarioActNull = _rs.wasNull( );
    programaAct = _rs.getString( "PROGRAMA_ACT" );
    programaActNull = _rs.wasNull( );
    optimistLock = _rs.getLong( "OPTIMIST_LOCK" );
    optimistLockNull = _rs.wasNull( );
    resetModifiedFlags( );
  }


  /**
   * Searches in database according with WHERE and ORDER BY criteria.
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @param _sort The ORDER BY clause (without "ORDER BY" words)
   * @return Vector of CenopeCeiGraCurTra objects.
   * @throws java.sql.SQLException
   */
  public static Vector search( Connection _connection, String _where, String _sort ) throws java.sql.SQLException
  {
    // The WHERE and ORDER BY texts are appended to the SQL exactly as given. A null or all-blank
    // argument leaves its clause out, so search(conn, null, null) returns every row in the order
    // the database gives.
    String query = "SELECT * FROM CENOPE_CEI_GRA_CUR_TRA ";

    if( _where != null && _where.trim( ).length( ) > 0 )
    {
      query += "WHERE " + _where + " ";
    }

    if( _sort != null && _sort.trim( ).length( ) > 0 )
    {
      query += " ORDER BY " + _sort + " ";
    }

    // A plain Statement is used because the criteria arrive as ready SQL text with no parameters
    // to bind.
    java.sql.Statement myStatement = _connection.createStatement( );
    ResultSet ls_rs = myStatement.executeQuery( query );
    Vector myCenopeCeiGraCurTraes = new Vector( );

    // Each row becomes a new instance with its flags cleared. No matching rows gives an empty
    // Vector, never null.
    while( ls_rs.next( ) )
    {
      CenopeCeiGraCurTra myCenopeCeiGraCurTra = new CenopeCeiGraCurTra( );
      myCenopeCeiGraCurTra.loadResultSet( ls_rs );
      myCenopeCeiGraCurTraes.addElement( myCenopeCeiGraCurTra );
    }
    // Both are closed only after the loop, once every row has been copied out.
    ls_rs.close( );
    myStatement.close( );

    return myCenopeCeiGraCurTraes;
  }

  /**
   * Searches in database according with WHERE and ORDER BY criteria.
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @param _sort The ORDER BY clause (without "ORDER BY" words)
   * @return Iterator over CenopeCeiGraCurTra objects; closing it closes the statement.
   * @throws java.sql.SQLException
   */
  public static ISQLIterator searchIterator(  Connection _connection, String _where, String _sort ) throws java.sql.SQLException
  {
    // Builds the same query as search, but rows are read lazily. The statement stays open until
    // the returned iterator's close method is called, which must happen once the caller is done.
    String query = "SELECT * FROM CENOPE_CEI_GRA_CUR_TRA ";

    if( _where != null && _where.trim( ).length( ) > 0 )
    {
      query += "WHERE " + _where + " ";
    }

    if( _sort != null && _sort.trim( ).length( ) > 0 )
    {
      query += " ORDER BY " + _sort + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement( );
    ResultSet ls_rs = myStatement.executeQuery( query );
    // The iterator's constructor already moves the cursor to the first row, so hasNext is accurate
    // straight away.
    ISQLIterator itCenopeCeiGraCurTraes = new SQLIterator(ls_rs);

    return itCenopeCeiGraCurTraes;
  }


  /**
   * Returns the count of records according with the WHERE clause.
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @return The count of records searched.
   */
  public static long countByCriteria( Connection _connection, String _where ) throws java.sql.SQLException
  {
    // Blank or null criteria count the whole table.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_CUR_TRA ";

    if( _where != null && _where.trim( ).length( ) > 0 )
    {
      query += "WHERE " + _where + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement( );
    ResultSet ls_rs = myStatement.executeQuery( query );
    // COUNT(*) always returns exactly one row, even over no matches, so the result of next is not
    // checked.
    ls_rs.next( );
    long ll_recordCount = ls_rs.getLong( "RECORD_COUNT" );
    ls_rs.close( );
    myStatement.close( );

    return ll_recordCount;
  }


  /**
   * Returns the sumatory (as primitive double) according with the WHERE clause.
   * @param _connection The Connection
   * @param _where The WHERE clause (without "WHERE" word).
   * @return The sumatory.
   */
  private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
  {
    // The column name and the criteria are inserted as SQL text. SUM over no matching rows gives
    // SQL NULL, which getDouble turns into 0, so an empty match and a true total of 0 both return
    // 0.0.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_GRA_CUR_TRA ";

    if( _where != null && _where.trim( ).length( ) > 0 )
    {
      query += "WHERE " + _where + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement( );
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next( );
    // Read as a double whatever the column's type, so sums of the integer columns also come back
    // as double.
    double ld_sumatory = ls_rs.getDouble( "SUMATORY" );
    ls_rs.close( );
    myStatement.close( );

    return ld_sumatory;
  }

  /**
   * Applies an aggregate function to a column.
   * @param _function for example MAX
   */
  private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws java.sql.SQLException
  {
    // Runs any aggregate function given by name over a column. The result is returned as whatever
    // object the driver produces, with two conversions applied below. It returns null when no row
    // comes back or when the aggregate itself is NULL, for example MAX over no matching rows.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRA_CUR_TRA ";

    if( _where != null && _where.trim( ).length( ) > 0 )
    {
      query += "WHERE " + _where + " ";
    }

    java.sql.Statement myStatement = _connection.createStatement( );
    ResultSet ls_rs = myStatement.executeQuery( query );
    Object obj_result = null;
    if( ls_rs.next( ) )
    {
      obj_result = ls_rs.getObject( "CALCULATION" );

      // Numeric results the driver returns as BigDecimal are turned into a Double, so callers get
      // a Double for numeric columns in that case.
      if( obj_result instanceof BigDecimal  )
      {
        obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
      }
      else if( obj_result instanceof Timestamp  )
      {
        // A Timestamp result is turned into the java.sql.Date type used by this class's date
        // fields, keeping the same millisecond value.
        obj_result = new Date( ((Timestamp)obj_result).getTime() );
      }

    }
    ls_rs.close( );
    myStatement.close( );

    return obj_result;
  }


  /**
   * Returns the maximum of the named column, as a Double for BigDecimal results, a Date for
   * Timestamp results, or null when there is nothing to aggregate.
   */
  public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
  {
    return functionByCriteria( _connection, _where, _columnName, "MAX" );
  }

  /**
   * Same conversions and null cases as maxByCriteria, with MIN applied instead.
   */
  public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws java.sql.SQLException
  {
    return functionByCriteria( _connection, _where, _columnName, "MIN" );
  }



  /**
   * Assigns an ID to the actual instance getting it from the database sequence.
   * @param _connection The connection with the database.
   * @throws java.sql.SQLException
   */

  public void newId( Connection _connection ) throws java.sql.SQLException
  {
    // Takes the next value of the sequence CENOPE_SEQ_CEI_GRA_CUR_TRA and stores it as this
    // object's key through the setter, so the key is marked modified and included by the next
    // insert.
    ResultSet rs = null;
    Statement st = null;
    try
    {
      st = _connection.createStatement( );
      // Selecting NEXTVAL from DUAL is the Oracle form for drawing one value from a sequence; each
      // call uses up one value, even if the row is never inserted.
      rs = st.executeQuery( "SELECT CENOPE_SEQ_CEI_GRA_CUR_TRA.NEXTVAL FROM DUAL" );
      // If no row comes back, the key is left as it was.
      if( rs.next( ) )
      {
        setIdGraCurTra( rs.getLong( 1 ) );
      }
      // Reached only when the query succeeds; on an exception, closing the statement in the
      // finally block closes the result set as well under JDBC.
      rs.close( );
    }
    finally
    {
      if( st != null )
      {
        st.close( );
      }
    }
  }  // method newId


  /**
   * Obtains a new Id getting it from a connection of the pool.
   * @throws java.sql.SQLException
   */

  public void newId( ) throws java.sql.SQLException
  {
    // Borrows a connection from the shared Pool only to run the sequence query, so the key can be
    // drawn outside the caller's own connection.
    Pool refPool = Pool.getInstance( );
    Connection conn = null;
    try
    {
      conn = refPool.getConnection( );
      newId( conn );
    }
    finally
    {
      // The connection is handed back to the pool even when the query fails.
      if( conn != null ) refPool.freeConnection( conn );
    }
  } // method newId

  /**
   * Wraps an open result set and turns each row into a CenopeCeiGraCurTra on demand. It reads one
   * row ahead so that hasNext needs no database call. Closing it closes both the result set and
   * the statement that produced it, which searchIterator leaves open.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    /**
     * True while the cursor sits on a row that next has not yet returned; it is refreshed after
     * each row is loaded.
     */
    boolean ne;

    public SQLIterator( ResultSet _rs ) throws SQLException
    {
      rs = _rs;
      // Moves to the first row at once, so an empty result gives hasNext false before next is ever
      // called.
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException
    {
      return ne;
    }

    /**
     * Loads the current row, then moves the cursor forward for the next call. Calling it when
     * hasNext is false throws NoSuchElementException instead of reading past the end.
     */
    public Object next() throws SQLException
    {
      if( this.hasNext() )
      {
        CenopeCeiGraCurTra myCenopeCeiGraCurTra = new CenopeCeiGraCurTra( );
        myCenopeCeiGraCurTra.loadResultSet( rs );
        // The cursor moves only after loadResultSet has copied the row, since moving first would
        // replace the data being read.
        ne = rs.next();
        return myCenopeCeiGraCurTra;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException
    {
      // The statement is obtained through the result set before closing it, because the iterator
      // keeps no other reference to the statement.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
