/*
 * Maps one row of table CENOPE_DEGE_CONFIG_MARGENES to an object with nine column fields, and
 * supplies JDBC insert, update, delete, read, search and aggregate helpers for that table. Every
 * setter and database method shares two short bit masks, with one bit per column. A bit in
 * __flagsNul means the column holds SQL NULL, and the same bit in __flagsMod means it was set
 * since the last save or load. insert and update write only the columns whose modified bit is on,
 * insertAll writes all nine, and a successful write or loadResultSet clears the modified bits.
 * OPTIMIST_LOCK detects concurrent changes: insert sets it to 1, and update and delete match it in
 * their WHERE clause.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

//____________________________________________________________________________
public class CenopeDegeConfigMargenes
{
  //_____________________________________________________________________________
  // Class data
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_CONFIG_MARGENES(ID_DEGE_CONFIG_MARGEN,COD_ZONA_MERCADO,COD_MARGEN,COD_MEDIDA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
  /**
   * The row is deleted only when both the id and the in-memory lock value still match, so a row
   * changed by someone else since it was read is left alone.
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_CONFIG_MARGENES WHERE ID_DEGE_CONFIG_MARGEN=? AND OPTIMIST_LOCK=?";
  /**
   * SELECT * relies on loadResultSet reading the columns by name, so column order in the table
   * does not matter.
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_CONFIG_MARGENES WHERE ID_DEGE_CONFIG_MARGEN=?";

  //_____________________________________________________________________________
  // Instance data
  private long idDegeConfigMargen;

  private String codZonaMercado;

  private String codMargen;

  private long codMedida;

  private Date createDate;

  private Date updateDate;

  private String updateProgram;

  private String updateUser;

  /**
   * Version counter compared in update and delete; insert always stores 1 and update cycles it
   * from 1 up to 99 and back to 1.
   */
  private long optimistLock;


  /**
   * Null flags, one bit per column: 1 id, 2 codZonaMercado, 4 codMargen, 8 codMedida, 16
   * createDate, 32 updateDate, 64 updateProgram, 128 updateUser, 256 optimistLock. Starting at -1
   * sets all sixteen bits, so a new object reports every column as null until a setter or
   * loadResultSet clears its bit.
   */
  private short __flagsNul = -1;
  /**
   * Modified flags with the same bit layout as __flagsNul; starting at 0 means a new object has
   * nothing to write until a setter marks a column.
   */
  private short __flagsMod = 0;

  //_____________________________________________________________________________
  // Accesor methods

  //____________________________________________________________________________
  public long getIdDegeConfigMargen()
  {
    return this.idDegeConfigMargen;
  }

  //____________________________________________________________________________
  public void setIdDegeConfigMargen( long _idDegeConfigMargen )
  {
    this.idDegeConfigMargen = _idDegeConfigMargen;
    // Marking the column modified makes insert and update include ID_DEGE_CONFIG_MARGEN in their
    // generated SQL.
    __flagsMod |= 1;
    // 0xFFFE is every bit except 1, so only this column's null bit is cleared; a primitive long
    // can never be null, so a plain set always clears it.
    __flagsNul &= 0xFFFE;
  }

  //____________________________________________________________________________
  public void setNullIdDegeConfigMargen()
  {
    // The field gets 0 only as a placeholder; the null bit, not the value, decides that SQL NULL
    // is written.
    this.idDegeConfigMargen = 0L;
    __flagsMod |= 1;
    __flagsNul |= 1;
  }

  /**
   * Sums the whole column over the rows matching _where through sumByCriteria, so the same rules
   * for a blank filter and an empty result apply.
   */
  public static double sumIdDegeConfigMargen( Connection _connection, String _where)
  throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DEGE_CONFIG_MARGEN");
  }
  //____________________________________________________________________________
  public boolean isNullIdDegeConfigMargen()
  {
    return (__flagsNul & 1) != 0;
  }

  //____________________________________________________________________________
  public String getCodZonaMercado()
  {
    // Both a real null and the literal text "null" come back as an empty string, so callers cannot
    // tell them apart through this getter; isNullCodZonaMercado checks the flag instead.
    if (codZonaMercado == null) {
      return "";
    }else if ( codZonaMercado.equals("null") ){
      return "";
    }
    return codZonaMercado;
  }

  //____________________________________________________________________________
  public void setCodZonaMercado( String _codZonaMercado )
  {
    this.codZonaMercado = _codZonaMercado;
    __flagsMod |= 2;
    // The null bit follows the stored reference: a null argument sets bit 2, any other value,
    // including an empty string or the text "null", clears it and is written as given.
    __flagsNul = (short)
    ( codZonaMercado==null  ?
	(__flagsNul | 2 ) :
	(__flagsNul & 0xFFFD)
    );
  }

  //____________________________________________________________________________
  public void setNullCodZonaMercado()
  {
    // Equivalent to setCodZonaMercado(null), but sets the bit directly.
    this.codZonaMercado = null;
    __flagsMod |= 2;
    __flagsNul |= 2;
  }

  //____________________________________________________________________________
  public boolean isNullCodZonaMercado()
  {
    return (__flagsNul & 2) != 0;
  }

  //____________________________________________________________________________
  public String getCodMargen()
  {
    if (codMargen == null) {
      return "";
    }else if ( codMargen.equals("null") ){
      return "";
    }
    return codMargen;
  }

  //____________________________________________________________________________
  public void setCodMargen( String _codMargen )
  {
    this.codMargen = _codMargen;
    __flagsMod |= 4;
    __flagsNul = (short)
    ( codMargen==null  ?
	(__flagsNul | 4 ) :
	(__flagsNul & 0xFFFB)
    );
  }

  //____________________________________________________________________________
  public void setNullCodMargen()
  {
    this.codMargen = null;
    __flagsMod |= 4;
    __flagsNul |= 4;
  }

  //____________________________________________________________________________
  public boolean isNullCodMargen()
  {
    return (__flagsNul & 4) != 0;
  }

  //____________________________________________________________________________
  public long getCodMedida()
  {
    // Returns 0 when the column is null; use isNullCodMedida to tell a stored zero from SQL NULL.
    return this.codMedida;
  }

  //____________________________________________________________________________
  public void setCodMedida( long _codMedida )
  {
    this.codMedida = _codMedida;
    __flagsMod |= 8;
    // 0xFFF7 clears only bit 8, the codMedida null bit.
    __flagsNul &= 0xFFF7;
  }

  //____________________________________________________________________________
  public void setNullCodMedida()
  {
    this.codMedida = 0L;
    __flagsMod |= 8;
    __flagsNul |= 8;
  }

  public static double sumCodMedida( Connection _connection, String _where)
  throws SQLException
  {
    return sumByCriteria(_connection, _where, "COD_MEDIDA");
  }
  //____________________________________________________________________________
  public boolean isNullCodMedida()
  {
    return (__flagsNul & 8) != 0;
  }

  //____________________________________________________________________________
  public Date getCreateDate()
  {
    return this.createDate;
  }

  //____________________________________________________________________________
  public void setCreateDate( Date _createDate )
  {
    // setCreateDate method assumes timeless date
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );
    __flagsMod |= 16;
    // The null bit is decided from the value the helper returned, not from the argument, so it is
    // set whenever the helper yields null.
    __flagsNul = (short)
    ( this.createDate==null  ?
	(__flagsNul | 16 ) :
	(__flagsNul & 0xFFEF)
    );
  }

  //____________________________________________________________________________
  public void setCreateDateExtended( Date _createDate )
  {
    // setCreateDateExtended method DOES NOT AUTOMATICALLY assumes timeless date, BUT it also allows you
    //  set the time of the date object value.
    this.createDate = _createDate;
    // Unlike setCreateDate, the given Date reference is stored as is, so later changes to that
    // object are seen here too.
    __flagsMod |= 16;
    __flagsNul = (short)
    ( this.createDate==null  ?
	(__flagsNul | 16 ) :
	(__flagsNul & 0xFFEF)
    );
  }

  //____________________________________________________________________________
  public void setNullCreateDate()
  {
    this.createDate = null;
    __flagsMod |= 16;
    __flagsNul |= 16;
  }

  //____________________________________________________________________________
  public boolean isNullCreateDate()
  {
    return (__flagsNul & 16) != 0;
  }

  //____________________________________________________________________________
  public Date getUpdateDate()
  {
    // Returns the stored reference itself, so modifying the returned Date changes this object's
    // value without touching the modified flags.
    return this.updateDate;
  }

  //____________________________________________________________________________
  public void setUpdateDate( Date _updateDate )
  {
    // setUpdateDate method assumes timeless date
    this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    __flagsMod |= 32;
    __flagsNul = (short)
    ( this.updateDate==null  ?
	(__flagsNul | 32 ) :
	(__flagsNul & 0xFFDF)
    );
  }

  //____________________________________________________________________________
  public void setUpdateDateExtended( Date _updateDate )
  {
    // setUpdateDateExtended method DOES NOT AUTOMATICALLY assumes timeless date, BUT it also allows you
    //  set the time of the date object value.
    this.updateDate = _updateDate;
    __flagsMod |= 32;
    __flagsNul = (short)
    ( this.updateDate==null  ?
	(__flagsNul | 32 ) :
	(__flagsNul & 0xFFDF)
    );
  }

  //____________________________________________________________________________
  public void setNullUpdateDate()
  {
    this.updateDate = null;
    __flagsMod |= 32;
    __flagsNul |= 32;
  }

  //____________________________________________________________________________
  public boolean isNullUpdateDate()
  {
    return (__flagsNul & 32) != 0;
  }

  //____________________________________________________________________________
  public String getUpdateProgram()
  {
    if (updateProgram == null) {
      return "";
    }else if ( updateProgram.equals("null") ){
      return "";
    }
    return updateProgram;
  }

  //____________________________________________________________________________
  public void setUpdateProgram( String _updateProgram )
  {
    this.updateProgram = _updateProgram;
    __flagsMod |= 64;
    __flagsNul = (short)
    ( updateProgram==null  ?
	(__flagsNul | 64 ) :
	(__flagsNul & 0xFFBF)
    );
  }

  //____________________________________________________________________________
  public void setNullUpdateProgram()
  {
    this.updateProgram = null;
    __flagsMod |= 64;
    __flagsNul |= 64;
  }

  //____________________________________________________________________________
  public boolean isNullUpdateProgram()
  {
    return (__flagsNul & 64) != 0;
  }

  //____________________________________________________________________________
  public String getUpdateUser()
  {
    if (updateUser == null) {
      return "";
    }else if ( updateUser.equals("null") ){
      return "";
    }
    return updateUser;
  }

  //____________________________________________________________________________
  public void setUpdateUser( String _updateUser )
  {
    this.updateUser = _updateUser;
    __flagsMod |= 128;
    __flagsNul = (short)
    ( updateUser==null  ?
	(__flagsNul | 128 ) :
	(__flagsNul & 0xFF7F)
    );
  }

  //____________________________________________________________________________
  public void setNullUpdateUser()
  {
    this.updateUser = null;
    __flagsMod |= 128;
    __flagsNul |= 128;
  }

  //____________________________________________________________________________
  public boolean isNullUpdateUser()
  {
    return (__flagsNul & 128) != 0;
  }

  //____________________________________________________________________________
  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  //____________________________________________________________________________
  public void setOptimistLock( long _optimistLock )
  {
    this.optimistLock = _optimistLock;
    __flagsMod |= 256;
    // 0xFEFF clears only bit 256, the optimistLock null bit.
    __flagsNul &= 0xFEFF;
  }

  //____________________________________________________________________________
  public void setNullOptimistLock()
  {
    this.optimistLock = 0L;
    __flagsMod |= 256;
    __flagsNul |= 256;
  }

  public static double sumOptimistLock( Connection _connection, String _where)
  throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  //____________________________________________________________________________
  public boolean isNullOptimistLock()
  {
    return (__flagsNul & 256) != 0;
  }

  


  /**
    Copies the entire object
     */
  //____________________________________________________________________________
  public CenopeDegeConfigMargenes copy()
  {
    // Each column is copied through the public setters, so the new object ends with all nine
    // modified bits set, and insert or update on it writes every column regardless of this
    // object's flags.
    CenopeDegeConfigMargenes newObj = new CenopeDegeConfigMargenes();

    if((__flagsNul & 1)!=0 )
    {
      newObj.setNullIdDegeConfigMargen();
    }
    else
    {
      newObj.setIdDegeConfigMargen( getIdDegeConfigMargen() );
    }


    if((__flagsNul & 2)!=0 )
    {
      newObj.setNullCodZonaMercado();
    }
    else
    {
      // Passing through the getter means a stored literal "null" string is copied as an empty
      // string, while a real null takes the setNull branch above.
      newObj.setCodZonaMercado( getCodZonaMercado() );
    }


    if((__flagsNul & 4)!=0 )
    {
      newObj.setNullCodMargen();
    }
    else
    {
      newObj.setCodMargen( getCodMargen() );
    }


    if((__flagsNul & 8)!=0 )
    {
      newObj.setNullCodMedida();
    }
    else
    {
      newObj.setCodMedida( getCodMedida() );
    }


    if((__flagsNul & 16)!=0 )
    {
      newObj.setNullCreateDate();
    }
    else
    {
      // The Extended setter keeps the time part and stores the same Date reference, so both
      // objects share one Date instance.
      newObj.setCreateDateExtended( getCreateDate() );
    }


    if((__flagsNul & 32)!=0 )
    {
      newObj.setNullUpdateDate();
    }
    else
    {
      newObj.setUpdateDateExtended( getUpdateDate() );
    }


    if((__flagsNul & 64)!=0 )
    {
      newObj.setNullUpdateProgram();
    }
    else
    {
      // Same getter mapping as the other text columns: a stored "null" text becomes "" in the
      // copy.
      newObj.setUpdateProgram( getUpdateProgram() );
    }


    if((__flagsNul & 128)!=0 )
    {
      newObj.setNullUpdateUser();
    }
    else
    {
      newObj.setUpdateUser( getUpdateUser() );
    }


    if((__flagsNul & 256)!=0 )
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock( getOptimistLock() );
    }

    // The source object's flags are left untouched.
    return newObj;
  }

  /**
     Utility method to clear all the isModified flags
     */
  //____________________________________________________________________________
  protected void resetModifiedFlags()
  {
    // Each mask clears one of the nine column bits, 1 through 256; after all nine, __flagsMod is 0
    // for every bit in use, so the next update writes only the lock column if nothing else is set.
    __flagsMod &= 0xFFFE;

    __flagsMod &= 0xFFFD;

    __flagsMod &= 0xFFFB;

    __flagsMod &= 0xFFF7;

    __flagsMod &= 0xFFEF;

    __flagsMod &= 0xFFDF;

    __flagsMod &= 0xFFBF;

    __flagsMod &= 0xFF7F;

    __flagsMod &= 0xFEFF;

  }

  
  /**
    Utility method to set all the isModifed flags, so this object will be
    updated in the data base
    */
  //____________________________________________________________________________
  protected void setModifiedFlags()
  {
    // All nine column bits end up set, so a following insert names every column and a following
    // update writes every column.
    __flagsMod |= 1;
    __flagsMod |= 2;
    __flagsMod |= 4;
    __flagsMod |= 8;
    __flagsMod |= 16;
    __flagsMod |= 32;
    __flagsMod |= 64;
    __flagsMod |= 128;
    __flagsMod |= 256;

  }



  //_____________________________________________________________________________
  // Database methods
  //_____________________________________________________________________________
  /**
    Maps a SQL insert
     */
  //____________________________________________________________________________
  public boolean insert( Connection _connection ) throws SQLException
  {

    // Builds a column list and a placeholder list in parallel from the modified bits, so the SQL
    // names only columns that were set and the database applies its own defaults to the rest.
    StringBuffer strColumns = new StringBuffer( 144 );
    StringBuffer strValues = new StringBuffer( 27 );
    // The separator starts as a space and becomes a comma after the first column; with only id and
    // codMargen modified this yields ` "ID_DEGE_CONFIG_MARGEN","COD_MARGEN","OPTIMIST_LOCK"` and `
    // ?,?,?`.
    char cFirstTime = ' ';
    

    if( ( __flagsMod & 1 )!=0 )
    {
      // Column names are wrapped in double quotes, which SQL treats as case-sensitive identifiers,
      // so they must match the stored upper-case names exactly.
      strColumns.append( cFirstTime ).append( '"' ).append( "ID_DEGE_CONFIG_MARGEN" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 2 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "COD_ZONA_MERCADO" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 4 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "COD_MARGEN" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 8 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "COD_MEDIDA" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 16 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "CREATE_DATE" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 32 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "UPDATE_DATE" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 64 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "UPDATE_PROGRAM" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    if( ( __flagsMod & 128 )!=0 )
    {
      strColumns.append( cFirstTime ).append( '"' ).append( "UPDATE_USER" ).append( '"' );
      strValues.append( cFirstTime ).append( '?' );
      cFirstTime = ',';
    }

    // OPTIMIST_LOCK is appended unconditionally, whatever its modified bit says, so every inserted
    // row gets a lock value.
    strColumns.append( cFirstTime ).append( '"' ).append( "OPTIMIST_LOCK" ).append( '"' );
    strValues.append( cFirstTime ).append( '?' );
    cFirstTime = ',';

    // 51 is the length of the fixed text added below: "INSERT INTO CENOPE_DEGE_CONFIG_MARGENES("
    // (40), ") VALUES (" (10) and ")" (1); the buffer is sized so it does not grow.
    StringBuffer strSentence = new StringBuffer( 51 + strColumns.length() + strValues.length() );

    strSentence.append("INSERT INTO CENOPE_DEGE_CONFIG_MARGENES(");
    strSentence.append( strColumns );
    strSentence.append( ") VALUES (" ).append( strValues ).append( ")" );

    PreparedStatement ps = null;
    // Parameters are bound in the same order and under the same bit tests as the columns above, so
    // each ? lines up with its column; changing one list without the other shifts every later
    // value.
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement( strSentence.toString() );


      // idDegeConfigMargen parameter
      if( ( __flagsMod & 1 )!=0 )
      {
        // A modified column whose null bit is on is written as SQL NULL, with NUMERIC as the
        // declared type for the long columns.
        if( ( __flagsNul & 1 )!=0 )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, idDegeConfigMargen );
        }
        iIndex += 1;
      }

      // codZonaMercado parameter
      if( ( __flagsMod & 2 )!=0 )
      {
        if( ( __flagsNul & 2 )!=0 )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, codZonaMercado );
        }
        iIndex += 1;
      }

      // codMargen parameter
      if( ( __flagsMod & 4 )!=0 )
      {
        if( ( __flagsNul & 4 )!=0 )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, codMargen );
        }
        iIndex += 1;
      }

      // codMedida parameter
      if( ( __flagsMod & 8 )!=0 )
      {
        if( ( __flagsNul & 8 )!=0 )
        {
          ps.setNull( iIndex, Types.NUMERIC );
        }
        else
        {
          ps.setLong( iIndex, codMedida );
        }
        iIndex += 1;
      }

      // createDate parameter
      if( ( __flagsMod & 16 )!=0 )
      {
        if( ( __flagsNul & 16 )!=0 )
        {
          ps.setNull( iIndex, Types.DATE );
        }
        else
        {
          // The value goes in as a Timestamp built from the millisecond time, so any time part
          // kept by setCreateDateExtended reaches the database.
          ps.setTimestamp( iIndex, new Timestamp(createDate.getTime() ) );
        }
        iIndex += 1;
      }

      // updateDate parameter
      if( ( __flagsMod & 32 )!=0 )
      {
        if( ( __flagsNul & 32 )!=0 )
        {
          ps.setNull( iIndex, Types.DATE );
        }
        else
        {
          ps.setTimestamp( iIndex, new Timestamp(updateDate.getTime() ) );
        }
        iIndex += 1;
      }

      // updateProgram parameter
      if( ( __flagsMod & 64 )!=0 )
      {
        if( ( __flagsNul & 64 )!=0 )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, updateProgram );
        }
        iIndex += 1;
      }

      // updateUser parameter
      if( ( __flagsMod & 128 )!=0 )
      {
        if( ( __flagsNul & 128 )!=0 )
        {
          ps.setNull( iIndex, Types.VARCHAR );
        }
        else
        {
          ps.setString( iIndex, updateUser );
        }
        iIndex += 1;
      }


      // Optimistic lock attribute
      ps.setLong( iIndex, 1 );
      // The in-memory lock becomes 1 before executeUpdate runs, so it reads 1 even if the
      // statement then throws; the setter also sets bit 256, which the reset below clears.
      setOptimistLock( 1 );

      ps.executeUpdate();
    }
    finally
    {
      if(ps != null )
      {
          ps.close();
      }
    }

    // Reached only when executeUpdate returned normally, so after a failure the modified bits stay
    // on and a retry writes the same columns; the method otherwise always returns true.
    resetModifiedFlags();
    return true;
  }

  //____________________________________________________________________________
  public boolean insertAll( Connection _connection ) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Unlike insert, all nine columns are bound in table order whatever the modified bits say,
      // so any column never set is written as SQL NULL because its null bit is still on from the
      // initial -1.
      ps = _connection.prepareStatement( SQL_INSERT_ALL );

      // idDegeConfigMargen parameter
      if( ( __flagsNul & 1 )!=0 )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, idDegeConfigMargen );
      }
      iIndex += 1;

      // codZonaMercado parameter
      if( ( __flagsNul & 2 )!=0 )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, codZonaMercado );
      }
      iIndex += 1;

      // codMargen parameter
      if( ( __flagsNul & 4 )!=0 )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, codMargen );
      }
      iIndex += 1;

      // codMedida parameter
      if( ( __flagsNul & 8 )!=0 )
      {
        ps.setNull( iIndex, Types.NUMERIC );
      }
      else
      {
        ps.setLong( iIndex, codMedida );
      }
      iIndex += 1;

      // createDate parameter
      if( ( __flagsNul & 16 )!=0 )
      {
        ps.setNull( iIndex, Types.DATE );
      }
      else
      {
        // Reached only when bit 16 is clear, which the setters and loadResultSet allow only with a
        // non-null createDate.
        ps.setTimestamp( iIndex, new Timestamp(createDate.getTime() ) );
      }
      iIndex += 1;

      // updateDate parameter
      if( ( __flagsNul & 32 )!=0 )
      {
        ps.setNull( iIndex, Types.DATE );
      }
      else
      {
        ps.setTimestamp( iIndex, new Timestamp(updateDate.getTime() ) );
      }
      iIndex += 1;

      // updateProgram parameter
      if( ( __flagsNul & 64 )!=0 )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, updateProgram );
      }
      iIndex += 1;

      // updateUser parameter
      if( ( __flagsNul & 128 )!=0 )
      {
        ps.setNull( iIndex, Types.VARCHAR );
      }
      else
      {
        ps.setString( iIndex, updateUser );
      }
      iIndex += 1;


      // Optimistic lock attribute
      ps.setLong( iIndex, 1 );
      // As in insert, the stored lock starts at 1 for a new row.
      setOptimistLock( 1 );

      ps.executeUpdate();
    }
    finally
    {
      if( ps != null )
      {
          ps.close();
      }
    }
    // Runs only after a successful executeUpdate.
    resetModifiedFlags();
    return true;
  }

  //____________________________________________________________________________
  public boolean update( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
  {

    // Builds the SET clause from the modified bits, in the same column order that the binding loop
    // below repeats.
    StringBuffer strSet = new StringBuffer( 162 );
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Default next lock value; it is replaced below by the incremented or wrapped value before it
    // is bound.
    long lNextOptimistLock = 1L;

    if( ( __flagsMod & 1 )!=0 )
    {
      strSet.append( cFirstTime ).append( "ID_DEGE_CONFIG_MARGEN" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 2 )!=0 )
    {
      strSet.append( cFirstTime ).append( "COD_ZONA_MERCADO" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 4 )!=0 )
    {
      strSet.append( cFirstTime ).append( "COD_MARGEN" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 8 )!=0 )
    {
      strSet.append( cFirstTime ).append( "COD_MEDIDA" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 16 )!=0 )
    {
      strSet.append( cFirstTime ).append( "CREATE_DATE" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 32 )!=0 )
    {
      strSet.append( cFirstTime ).append( "UPDATE_DATE" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 64 )!=0 )
    {
      strSet.append( cFirstTime ).append( "UPDATE_PROGRAM" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }

    if( ( __flagsMod & 128 )!=0 )
    {
      strSet.append( cFirstTime ).append( "UPDATE_USER" ).append( "=?" );
      cFirstTime = ',';
      hasColumnToUpdate = true;

    }


    // OPTIMIST_LOCK is always in the SET list and bit 256 is never tested, so a change made only
    // through setOptimistLock does not count as a column to update.
    strSet.append( cFirstTime ).append( "OPTIMIST_LOCK" ).append( "=?" );

    // If no data column was modified, no statement runs, the flags and lock stay as they are, and
    // the method still returns true.
    if( hasColumnToUpdate )   {

      // 89 is the length of the fixed text: "UPDATE CENOPE_DEGE_CONFIG_MARGENES SET " (39) plus "
      // WHERE ID_DEGE_CONFIG_MARGEN=? AND OPTIMIST_LOCK=?" (50).
      StringBuffer strSentence = new StringBuffer( 89 + strSet.length() );
      strSentence.append( "UPDATE CENOPE_DEGE_CONFIG_MARGENES SET ").append( strSet ).append( " WHERE ID_DEGE_CONFIG_MARGEN=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement( strSentence.toString() );

        // idDegeConfigMargen parameter
        if( ( __flagsMod & 1 )!=0 )
        {
          if( ( __flagsNul & 1 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, idDegeConfigMargen );
          }
          iIndex += 1;
        }

        // codZonaMercado parameter
        if( ( __flagsMod & 2 )!=0 )
        {
          if( ( __flagsNul & 2 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, codZonaMercado );
          }
          iIndex += 1;
        }

        // codMargen parameter
        if( ( __flagsMod & 4 )!=0 )
        {
          if( ( __flagsNul & 4 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, codMargen );
          }
          iIndex += 1;
        }

        // codMedida parameter
        if( ( __flagsMod & 8 )!=0 )
        {
          if( ( __flagsNul & 8 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.NUMERIC );
          }
          else
          {
            psUpdate.setLong( iIndex, codMedida );
          }
          iIndex += 1;
        }

        // createDate parameter
        if( ( __flagsMod & 16 )!=0 )
        {
          if( ( __flagsNul & 16 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.DATE );
          }
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp(createDate.getTime() ) );
          }
          iIndex += 1;
        }

        // updateDate parameter
        if( ( __flagsMod & 32 )!=0 )
        {
          if( ( __flagsNul & 32 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.DATE );
          }
          else
          {
            psUpdate.setTimestamp( iIndex, new Timestamp(updateDate.getTime() ) );
          }
          iIndex += 1;
        }

        // updateProgram parameter
        if( ( __flagsMod & 64 )!=0 )
        {
          if( ( __flagsNul & 64 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, updateProgram );
          }
          iIndex += 1;
        }

        // updateUser parameter
        if( ( __flagsMod & 128 )!=0 )
        {
          if( ( __flagsNul & 128 )!=0 )
          {
            psUpdate.setNull( iIndex, Types.VARCHAR );
          }
          else
          {
            psUpdate.setString( iIndex, updateUser );
          }
          iIndex += 1;
        }
        // The lock cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 (or any value at or
        // above it) wraps to 1; a value of 0 from a null column becomes 1.
        if( optimistLock < 99 )
        {
          lNextOptimistLock = (optimistLock + 1) ;
        }
        else
        {
          lNextOptimistLock = 1;
        }

        // First extra parameter after the data columns is the new lock value for the SET clause.
        psUpdate.setLong( iIndex, lNextOptimistLock );
        iIndex += 1;

        // The WHERE binds the current field value, so if the id itself was changed through its
        // setter, the statement looks for a row that already has the new id.
        psUpdate.setLong( iIndex, idDegeConfigMargen );
        iIndex += 1;

        // The old lock value goes into the WHERE clause; a row whose lock was bumped by another
        // writer since this object was loaded will not match.
        psUpdate.setLong( iIndex, optimistLock );
        // Zero affected rows means no row had this id with this lock value, either because it was
        // changed or deleted elsewhere; the exception leaves the in-memory lock and modified flags
        // unchanged.
        if( psUpdate.executeUpdate() == 0 )
        {
          throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_DEGE_CONFIG_MARGENES" );
        }
      }
      finally
      {
        if( psUpdate != null )
        {
          psUpdate.close();
        }
      }
      // The object takes the lock value just written, so a second update from this object matches
      // the row again; setting the lock marks bit 256, which the reset on the next line clears.
      setOptimistLock( lNextOptimistLock );
      resetModifiedFlags();
    }
    return true;

  }

  //____________________________________________________________________________
  public boolean delete( Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Only the id and the lock are bound; the null bits are not consulted, so a null id is sent
      // as 0.
      ps = _connection.prepareStatement( SQL_DELETE );

      // idDegeConfigMargen parameter
      ps.setLong( iIndex, idDegeConfigMargen );
      iIndex += 1;
      ps.setLong( iIndex, optimistLock );
      // As in update, zero affected rows throws, leaving the flags unchanged.
      if( ps.executeUpdate() == 0 )
      {
        throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_DEGE_CONFIG_MARGENES" );
      }
    }
    finally
    {
      if( ps != null )
      {
        ps.close();
      }
    }

    // After a successful delete every column is marked modified, so calling insert on the same
    // object writes all of its values back as a new row.
    setModifiedFlags();
    return true;
  }


  //_____________________________________________________________________________
  // Maps a SQL Select
  // if the query produces more than one record, only the first one is processed.
  // if the query produces none, null is returned
  // if the query produces one record, the object is set with its values
  //____________________________________________________________________________
  public static CenopeDegeConfigMargenes read( Connection _connection, long _idDegeConfigMargen )
  throws SQLException
  {
    // A fresh object is created for the result, so nothing from a previous object is carried over.
    CenopeDegeConfigMargenes refCenopeDegeConfigMargenes = new CenopeDegeConfigMargenes();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement( SQL_READ );

    ps.setLong( iIndex, _idDegeConfigMargen );
    iIndex += 1;
    ResultSet rs = ps.executeQuery();

    // Only the first row is loaded; any further rows are ignored, and no row at all makes the
    // method return null.
    if( rs.next() )
    {
      refCenopeDegeConfigMargenes.loadResultSet( rs );
    }
    else
    {
      refCenopeDegeConfigMargenes = null;
    }
    // Closing the statement also closes its ResultSet under JDBC rules.
    ps.close();

    return refCenopeDegeConfigMargenes;
  }

  /**
    Map a result set to a record. Columns are read by name.
       @param  _rs           ResultSet to map to this object. ResultSet must have a row to read
       @exception  java.sql.SQLException
     */
  //____________________________________________________________________________
  public void loadResultSet( ResultSet _rs ) throws SQLException
  {

      // getLong returns 0 for SQL NULL, so wasNull, called right after each read, is what sets or
      // clears the matching null bit.
      idDegeConfigMargen = _rs.getLong("ID_DEGE_CONFIG_MARGEN");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 1 ) :
	(__flagsNul & 0xFFFE)
      );

      codZonaMercado = _rs.getString("COD_ZONA_MERCADO");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 2 ) :
	(__flagsNul & 0xFFFD)
      );

      codMargen = _rs.getString("COD_MARGEN");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 4 ) :
	(__flagsNul & 0xFFFB)
      );

      codMedida = _rs.getLong("COD_MEDIDA");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 8 ) :
	(__flagsNul & 0xFFF7)
      );

      // The column is read twice; wasNull below reports on the second read when the first returned
      // a value and on the first when it returned null, giving the same answer either way. A new
      // Date is built from the milliseconds, so the object does not keep the driver's instance.
      if( _rs.getDate("CREATE_DATE") != null )
      {
        createDate = new Date( _rs.getDate("CREATE_DATE").getTime() );
      }
      else
      {
        createDate = null;
      }
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 16 ) :
	(__flagsNul & 0xFFEF)
      );

      if( _rs.getDate("UPDATE_DATE") != null )
      {
        updateDate = new Date( _rs.getDate("UPDATE_DATE").getTime() );
      }
      else
      {
        updateDate = null;
      }
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 32 ) :
	(__flagsNul & 0xFFDF)
      );

      updateProgram = _rs.getString("UPDATE_PROGRAM");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 64 ) :
	(__flagsNul & 0xFFBF)
      );

      updateUser = _rs.getString("UPDATE_USER");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 128 ) :
	(__flagsNul & 0xFF7F)
      );

      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      __flagsNul = (short)
      ( _rs.wasNull() ?
	(__flagsNul | 256 ) :
	(__flagsNul & 0xFEFF)
      );

    // A freshly loaded object has no modified bits, so an immediate update runs no statement until
    // a setter is called.
    resetModifiedFlags();
  }


  //____________________________________________________________________________
  public static Vector search( Connection _connection, String _where, String _sort )
  throws SQLException
  {
    // _where and _sort are placed into the SQL text as given, so they must be valid SQL for this
    // table; a null or blank value leaves its clause out.
    String query = "SELECT * FROM CENOPE_DEGE_CONFIG_MARGENES ";

    if( _where!= null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }

    if( _sort!= null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    Vector myCenopeDegeConfigMargeneses = new Vector();          
    // Each row gets its own object through loadResultSet, and all of them are held in memory; an
    // empty result gives an empty Vector, not null.
    while( ls_rs.next() )
    {
      CenopeDegeConfigMargenes myCenopeDegeConfigMargenes = new CenopeDegeConfigMargenes();
      myCenopeDegeConfigMargenes.loadResultSet( ls_rs );
      myCenopeDegeConfigMargeneses.addElement( myCenopeDegeConfigMargenes );
    }
    ls_rs.close();
    // The statement is closed here, so the returned objects do not depend on the connection.
    myStatement.close();
    return myCenopeDegeConfigMargeneses;
  }

  //____________________________________________________________________________
  public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort )
  throws SQLException
  {
    String query = "SELECT * FROM CENOPE_DEGE_CONFIG_MARGENES ";

    if( _where!= null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }

    if( _sort!= null && _sort.trim().length() > 0)
    {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    // The iterator takes ownership of the open ResultSet and Statement; they stay open until the
    // caller calls close on the iterator.
    ISQLIterator itCenopeDegeConfigMargeneses = new SQLIterator(ls_rs);
    return itCenopeDegeConfigMargeneses;
  }

  //____________________________________________________________________________
  public static long countByCriteria( Connection _connection, String _where ) throws SQLException
  {
    // COUNT(*) always returns exactly one row, so reading after a single next() is valid even when
    // no rows match.
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_CONFIG_MARGENES ";
    if( _where!= null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  //____________________________________________________________________________
  private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
  {
    // The column name is placed into the SQL text unchecked; the public wrappers pass only the
    // three numeric columns.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_CONFIG_MARGENES ";
    if( _where!= null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    ls_rs.next();
    // An aggregate over zero rows gives SQL NULL, which getDouble returns as 0.0, so an empty
    // match and a true zero sum look the same.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  //____________________________________________________________________________
  private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException
  {
    // Both the aggregate function name and the column name are inserted into the SQL text as
    // given.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_CONFIG_MARGENES ";
    if( _where!= null && _where.trim().length() > 0)
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery( query );
    Object obj_result = null;
    if( ls_rs.next() )
    {
      obj_result = ls_rs.getObject("CALCULATION");
      // Numeric results come back as Double and timestamp results as a java.sql.Date holding the
      // same milliseconds; any other type is returned unchanged, and SQL NULL or no row gives
      // null.
      if ( obj_result instanceof BigDecimal )
      {
        obj_result = new Double( ( (BigDecimal) obj_result ).doubleValue());
      }
      else if ( obj_result instanceof Timestamp )
      {
        obj_result = new Date( ( (Timestamp) obj_result ).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  //____________________________________________________________________________
  public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
  {
    // MAX over the column; for example, with CREATE_DATE as the column, a timestamp result is
    // returned as a Date.
    return functionByCriteria( _connection, _where, _columnName, "MAX" );
  }

  //____________________________________________________________________________
  public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException
  {
    return functionByCriteria( _connection, _where, _columnName, "MIN" );
  }

  
  //____________________________________________________________________________
  public void newId( Connection _connection ) throws SQLException
  {
    // Asks the default sequence generator for the next value of CENOPE_SEQ_DEGE_CONFIG_MARGEN,
    // passing this class name and the caller's connection, and stores it with the normal setter so
    // the id is marked modified for the next insert.
    setIdDegeConfigMargen(
        SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_DEGE_CONFIG_MARGEN",
         getClass().getName(),
         _connection )
         );
  }

  //____________________________________________________________________________
  public void newId() throws SQLException
  {
    // This overload borrows a connection from the shared pool for the sequence call and hands it
    // back in the finally block even when the call throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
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

  //____________________________________________________________________________
  protected static class SQLIterator implements ISQLIterator{
    /**
     * The open ResultSet being walked; its statement is closed along with it in close().
     */
    ResultSet rs;
    /**
     * Whether the ResultSet is currently positioned on an unread row; it is set by each call to
     * rs.next().
     */
    boolean ne;
    
    public SQLIterator( ResultSet _rs ) throws SQLException{
      this.rs = _rs;
      // Moves to the first row at construction, so hasNext is correct before the first call to
      // next.
      ne = this.rs.next();
    }
    
    @Override
    public boolean hasNext() throws SQLException{
      return ne;
    }
    
    /**
     * Loads the current row into a new object, then advances the cursor. Calling it after the last
     * row throws NoSuchElementException instead of returning null.
     */
    public Object next() throws SQLException{
      if (hasNext())
      {
        CenopeDegeConfigMargenes myCenopeDegeConfigMargenes = new CenopeDegeConfigMargenes();
        myCenopeDegeConfigMargenes.loadResultSet( rs );
        ne = rs.next();
        return myCenopeDegeConfigMargenes;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }
    
    @Override
    public void close() throws SQLException{
      // The statement is fetched before the ResultSet is closed, then closed too, which releases
      // what searchIterator created.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
