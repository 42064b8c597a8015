/*
 * Maps one row of table CENOPE_CEI_PAR_GEN to an object and holds the JDBC code that creates,
 * reads, changes, deletes and queries such rows. Each column is held as a value plus a null flag
 * and a modified flag. Setters raise the modified flag, while loadResultSet and successful writes
 * clear it, and insert and update build their SQL only from modified columns. Rows carry an
 * OPTIMIST_LOCK counter that insert sets to 1 and update advances. Update and delete match on
 * ID_PAR_GEN plus the lock the object last saw, so a row changed elsewhere makes them throw
 * GcgcCorruptedRegisterException. Static methods run caller-supplied WHERE and ORDER BY text for
 * lists, an iterator, counts and aggregates, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * An instance starts with every column null and unmodified. Inserting a fresh object without
 * calling any setter therefore writes only FEC_HOR_CREACION and OPTIMIST_LOCK.
 */
public class CenopeCeiParGen
{
  /**
   * The ID_PAR_GEN key. Like every column, it keeps its value, a Null flag that records SQL NULL
   * apart from the value (a null id is held as 0), and a Modified flag that decides whether insert
   * and update include the column.
   */
  private long idParGen;
  private boolean idParGenNull = true;
  private boolean idParGenModified = false;

  public long getIdParGen() { return idParGen; }
  /**
   * Every setter marks its column modified. This one also clears the null flag, since a long value
   * cannot be null.
   */
  public void setIdParGen(long _idParGen) { idParGen = _idParGen; idParGenModified = true; idParGenNull = false; }
  public void setNullIdParGen() { idParGen = 0; idParGenModified = true; idParGenNull = true; }
  /**
   * Sums ID_PAR_GEN over the rows matching _where through sumByCriteria. With no matching rows,
   * SUM yields NULL, which getDouble reports as 0.
   */
  public static double sumIdParGen(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection,_where, "ID_PAR_GEN");
  }

  public boolean isNullIdParGen() { return idParGenNull; }



  private String codParGen;
  private boolean codParGenNull = true;
  private boolean codParGenModified = false;

  /**
   * Both a Java null and the literal text "null" come back as an empty string, so the getter
   * cannot tell them apart. isNullCodParGen reflects only the null flag, which is false for a
   * stored "null" text.
   */
  public String getCodParGen()
  {
    if ( codParGen == null )
      return "";

    if (codParGen.equals ("null"))
      return "";

    return codParGen;
  }
  /**
   * The null flag follows the argument, so passing null has the same effect as setNullCodParGen.
   */
  public void setCodParGen(String _codParGen) { codParGen = _codParGen; codParGenModified = true; codParGenNull = (codParGen == null); }
  public void setNullCodParGen() { codParGen = null; codParGenModified = true; codParGenNull = true; }

  public boolean isNullCodParGen() { return codParGenNull; }



  private String desParGen;
  private boolean desParGenNull = true;
  private boolean desParGenModified = false;

  public String getDesParGen()
  {
    if ( desParGen == null )
      return "";

    if (desParGen.equals ("null"))
      return "";

    return desParGen;
  }
  public void setDesParGen(String _desParGen) { desParGen = _desParGen; desParGenModified = true; desParGenNull = (desParGen == null); }
  public void setNullDesParGen() { desParGen = null; desParGenModified = true; desParGenNull = true; }

  public boolean isNullDesParGen() { return desParGenNull; }



  private String codParCla;
  private boolean codParClaNull = true;
  private boolean codParClaModified = false;

  public String getCodParCla()
  {
    if ( codParCla == null )
      return "";

    if (codParCla.equals ("null"))
      return "";

    return codParCla;
  }
  public void setCodParCla(String _codParCla) { codParCla = _codParCla; codParClaModified = true; codParClaNull = (codParCla == null); }
  public void setNullCodParCla() { codParCla = null; codParClaModified = true; codParClaNull = true; }

  public boolean isNullCodParCla() { return codParClaNull; }



  private String codTipGru;
  private boolean codTipGruNull = true;
  private boolean codTipGruModified = false;

  public String getCodTipGru()
  {
    if ( codTipGru == null )
      return "";

    if (codTipGru.equals ("null"))
      return "";

    return codTipGru;
  }
  public void setCodTipGru(String _codTipGru) { codTipGru = _codTipGru; codTipGruModified = true; codTipGruNull = (codTipGru == null); }
  public void setNullCodTipGru() { codTipGru = null; codTipGruModified = true; codTipGruNull = true; }

  public boolean isNullCodTipGru() { return codTipGruNull; }



  private java.sql.Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;

  public java.sql.Date getFecHorCreacion() { return fecHorCreacion; }
  /**
   * Stores the date as given, unlike setFecHorAct. Insert and update bind it with setTimestamp, so
   * its time of day reaches the database.
   */
  public void setFecHorCreacion(java.sql.Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true; fecHorCreacionNull = (fecHorCreacion == null);
  }
  public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion) {
    fecHorCreacion = _fecHorCreacion;
    fecHorCreacionModified = true; fecHorCreacionNull = (fecHorCreacion == null);
  }
  public void setNullFecHorCreacion() { fecHorCreacion = null; fecHorCreacionModified = true; fecHorCreacionNull = true; }

  public boolean isNullFecHorCreacion() { return fecHorCreacionNull; }



  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;

  public java.sql.Date getFecHorAct() { return fecHorAct; }
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    // Passes the value through SQLLanguageHelper.simpleDateWithoutTime. setFecHorActExtended below
    // stores it unchanged, and copy uses that variant so the copy keeps the value exactly as held
    // here.
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct) ;
    fecHorActModified = true; fecHorActNull = (fecHorAct == null);
  }
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true; fecHorActNull = (fecHorAct == null);
  }
  public void setNullFecHorAct() { fecHorAct = null; fecHorActModified = true; fecHorActNull = true; }

  public boolean isNullFecHorAct() { return fecHorActNull; }



  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;

  public String getCodUsuarioAct()
  {
    if ( codUsuarioAct == null )
      return "";

    if (codUsuarioAct.equals ("null"))
      return "";

    return codUsuarioAct;
  }
  public void setCodUsuarioAct(String _codUsuarioAct) { codUsuarioAct = _codUsuarioAct; codUsuarioActModified = true; codUsuarioActNull = (codUsuarioAct == null); }
  public void setNullCodUsuarioAct() { codUsuarioAct = null; codUsuarioActModified = true; codUsuarioActNull = true; }

  public boolean isNullCodUsuarioAct() { return codUsuarioActNull; }



  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;

  public String getProgramaAct()
  {
    if ( programaAct == null )
      return "";

    if (programaAct.equals ("null"))
      return "";

    return programaAct;
  }
  public void setProgramaAct(String _programaAct) { programaAct = _programaAct; programaActModified = true; programaActNull = (programaAct == null); }
  public void setNullProgramaAct() { programaAct = null; programaActModified = true; programaActNull = true; }

  public boolean isNullProgramaAct() { return programaActNull; }



  /**
   * Version counter for optimistic locking. insert and insertAll write 1, update advances it and
   * matches on the old value, and delete matches on it.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  public long getOptimistLock() { return optimistLock; }
  public void setOptimistLock(long _optimistLock) { optimistLock = _optimistLock; optimistLockModified = true; optimistLockNull = false; }
  public void setNullOptimistLock() { optimistLock = 0; optimistLockModified = true; optimistLockNull = true; }
  public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
    return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock() { return optimistLockNull; }






  /**
   * Builds a new unsaved object with the same values. Every column goes through a setter, so all
   * its modified flags are raised and insert would write every column. String values are read
   * through the getters, so a stored literal "null" is copied as an empty string.
   */
  public CenopeCeiParGen copy() {

    CenopeCeiParGen newObj  = new CenopeCeiParGen();

    if ( idParGenNull )
      newObj.setNullIdParGen();
    else
      newObj.setIdParGen( getIdParGen() );


    if ( codParGenNull )
      newObj.setNullCodParGen();
    else
      newObj.setCodParGen( getCodParGen() );

    if ( desParGenNull )
      newObj.setNullDesParGen();
    else
      newObj.setDesParGen( getDesParGen() );

    if ( codParClaNull )
      newObj.setNullCodParCla();
    else
      newObj.setCodParCla( getCodParCla() );

    if ( codTipGruNull )
      newObj.setNullCodTipGru();
    else
      newObj.setCodTipGru( getCodTipGru() );

    if ( fecHorCreacionNull )
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacion( getFecHorCreacion() );

    // The Extended setter keeps the date as held, instead of passing it through SQLLanguageHelper
    // a second time.
    if ( fecHorActNull )
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended( getFecHorAct() );

    if ( codUsuarioActNull )
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct( getCodUsuarioAct() );

    if ( programaActNull )
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct( getProgramaAct() );

    if ( optimistLockNull )
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock( getOptimistLock() );

    return newObj;

  } // end copy

  /**
   * Called after every successful load or write, so that later setters mark only new changes.
   */
  protected void resetModifiedFlags() {

    idParGenModified = false;
    codParGenModified = false;
    desParGenModified = false;
    codParClaModified = false;
    codTipGruModified = false;
    fecHorCreacionModified = false;
    fecHorActModified = false;
    codUsuarioActModified = false;
    programaActModified = false;
    optimistLockModified = false;

  }


  /**
   * Called after delete, so a following insert of the same object writes every column again.
   */
  protected void setModifiedFlags() {

    idParGenModified = true;
    codParGenModified = true;
    desParGenModified = true;
    codParClaModified = true;
    codTipGruModified = true;
    fecHorCreacionModified = true;
    fecHorActModified = true;
    codUsuarioActModified = true;
    programaActModified = true;
    optimistLockModified = true;

  }



  /**
   * Builds an INSERT naming only the modified columns, plus FEC_HOR_CREACION and OPTIMIST_LOCK, so
   * columns never set are left to the table's defaults. It returns true or throws. The flags are
   * reset only after executeUpdate succeeds, so after a failure the same columns are still marked
   * for a retry.
   */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {

    StringBuffer strColumns = new StringBuffer(151);
    StringBuffer strValues = new StringBuffer(30);
    // Separator written before each column: a space before the first and a comma after that, so no
    // trailing comma needs trimming. Example: with only COD_PAR_GEN set, the columns become '
    // "COD_PAR_GEN","FEC_HOR_CREACION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
    char cFirstTime = ' ';

    // A creation date the caller did not set defaults to the current time. This also puts
    // FEC_HOR_CREACION in the column list below.
    if(!fecHorCreacionModified){
      setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
    }

    if (idParGenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAR_GEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (codParGenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_PAR_GEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (desParGenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DES_PAR_GEN");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (codParClaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_PAR_CLA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (codTipGruModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_TIP_GRU");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (fecHorCreacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    if (programaActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    } // end if modified


    // OPTIMIST_LOCK is appended unconditionally, so it is always the last placeholder.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

        // The 42 extra characters cover the fixed text around the lists: 31 for the INSERT prefix,
        // 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length() );
        strSentence.append("INSERT INTO CENOPE_CEI_PAR_GEN(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
          ps = _connection.prepareStatement(strSentence.toString());
          // Values are bound in exactly the order the columns were appended above, and each block
          // advances iIndex only when its column was included. A change to one list must be
          // mirrored in the other.
          if (idParGenModified) {
            if ( idParGenNull )
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
              ps.setLong(iIndex, idParGen);
            iIndex++;
          }
          if (codParGenModified) {
            if ( codParGenNull )
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              ps.setString(iIndex, codParGen);
            iIndex++;
          }
          if (desParGenModified) {
            if ( desParGenNull )
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              ps.setString(iIndex, desParGen);
            iIndex++;
          }
          if (codParClaModified) {
            if ( codParClaNull )
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              ps.setString(iIndex, codParCla);
            iIndex++;
          }
          if (codTipGruModified) {
            if ( codTipGruNull )
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              ps.setString(iIndex, codTipGru);
            iIndex++;
          }
          // Date columns are bound as timestamps built from the millisecond value, while NULL is
          // bound with type DATE.
          if (fecHorCreacionModified) {
            if ( fecHorCreacionNull )
              ps.setNull(iIndex, java.sql.Types.DATE);
            else
              ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            iIndex++;
          }
          if (fecHorActModified) {
            if ( fecHorActNull )
              ps.setNull(iIndex, java.sql.Types.DATE);
            else
              ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
          }
          if (codUsuarioActModified) {
            if ( codUsuarioActNull )
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              ps.setString(iIndex, codUsuarioAct);
            iIndex++;
          }
          if (programaActModified) {
            if ( programaActNull )
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              ps.setString(iIndex, programaAct);
            iIndex++;
          }

          // The lock is the last parameter and always starts at 1. The bean mirrors it so a later
          // update or delete matches the new row.
          ps.setLong(iIndex, (long)1);
          setOptimistLock(1);

          ps.executeUpdate();

    } finally  {

      if(ps!=null) ps.close();

    } // end try


    // Reached only if executeUpdate did not throw.
    resetModifiedFlags();


    return true;
  } // end insert

  //
  // Inserts every column, whether it was modified or not.
  //
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;

        // Unlike insert, this binds all ten columns in a fixed order and does not default
        // FEC_HOR_CREACION, so an unset creation date is stored as NULL.
        try {
          ps = _connection.prepareStatement("INSERT INTO CENOPE_CEI_PAR_GEN(ID_PAR_GEN,COD_PAR_GEN,DES_PAR_GEN,COD_PAR_CLA,COD_TIP_GRU,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)");
          // id_par_gen
          if ( idParGenNull ) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            ps.setLong(iIndex, idParGen);
          }
          iIndex++;
          // cod_par_gen
          if ( codParGenNull ) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex, codParGen);
          }
          iIndex++;
          // des_par_gen
          if ( desParGenNull ) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex, desParGen);
          }
          iIndex++;
          // cod_par_cla
          if ( codParClaNull ) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex, codParCla);
          }
          iIndex++;
          // cod_tip_gru
          if ( codTipGruNull ) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex, codTipGru);
          }
          iIndex++;
          // fec_hor_creacion
          if ( fecHorCreacionNull ) {
            ps.setNull(iIndex, java.sql.Types.DATE);
          } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
          }
          iIndex++;
          // fec_hor_act
          if ( fecHorActNull ) {
            ps.setNull(iIndex, java.sql.Types.DATE);
          } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
          // cod_usuario_act
          if ( codUsuarioActNull ) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
          // programa_act
          if ( programaActNull ) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            ps.setString(iIndex, programaAct);
          }
          iIndex++;
          // optimist_lock
          ps.setLong(iIndex, 1);
          // The lock is written as 1 regardless of the bean's previous value.
          setOptimistLock(1);

          ps.executeUpdate();

    } finally  {

      if(ps!=null) ps.close();

    } // end try

    resetModifiedFlags();

    return true;
  } // end insertAll

  /**
   * Updates only the modified columns and advances the lock, matching the row by the current
   * idParGen and the lock value last loaded or written. If nothing but the lock would change, no
   * statement runs and true is returned. A zero update count, meaning the row is gone or its lock
   * has moved on, raises GcgcCorruptedRegisterException.
   */
  public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {


    StringBuffer strSet = new StringBuffer(171);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Starts at 1 and is replaced by the advanced lock value before binding.
    long lNextOptimistLock = 1;

    if (idParGenModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAR_GEN");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (codParGenModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_PAR_GEN");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (desParGenModified) {
      strSet.append(cFirstTime);
      strSet.append("DES_PAR_GEN");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (codParClaModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_PAR_CLA");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (codTipGruModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_TIP_GRU");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (fecHorCreacionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    if (programaActModified) {
      strSet.append(cFirstTime);
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      hasColumnToUpdate = true;
      cFirstTime = ',';
    }

    // The lock is always part of SET, but on its own it does not count as a change.
    // hasColumnToUpdate stays false unless another column was appended.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if ( hasColumnToUpdate ) {

        // 69 reserves room for the fixed text: 30 characters for the UPDATE prefix and 39 for the
        // WHERE clause.
        StringBuffer strSentence = new StringBuffer(69 + strSet.length());
        strSentence.append("UPDATE CENOPE_CEI_PAR_GEN SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_PAR_GEN=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;

        try {

          psUpdate = _connection.prepareStatement(strSentence.toString());

          // Bind order follows the SET list. The new lock and the two WHERE parameters take the
          // last three positions.
          if (idParGenModified) {
            if ( idParGenNull )
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            else
              psUpdate.setLong(iIndex, idParGen);
            iIndex++;
          }

          if (codParGenModified) {
            if ( codParGenNull )
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, codParGen);
            iIndex++;
          }

          if (desParGenModified) {
            if ( desParGenNull )
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, desParGen);
            iIndex++;
          }

          if (codParClaModified) {
            if ( codParClaNull )
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, codParCla);
            iIndex++;
          }

          if (codTipGruModified) {
            if ( codTipGruNull )
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, codTipGru);
            iIndex++;
          }

          if (fecHorCreacionModified) {
            if ( fecHorCreacionNull )
              psUpdate.setNull(iIndex, java.sql.Types.DATE);
            else
              psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
            iIndex++;
          }

          if (fecHorActModified) {
            if ( fecHorActNull )
              psUpdate.setNull(iIndex, java.sql.Types.DATE);
            else
              psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
          }

          if (codUsuarioActModified) {
            if ( codUsuarioActNull )
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, codUsuarioAct);
            iIndex++;
          }

          if (programaActModified) {
            if ( programaActNull )
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            else
              psUpdate.setString(iIndex, programaAct);
            iIndex++;
          }

          // The lock value cycles from 1 to 99
          if ( optimistLock < 99L)

            lNextOptimistLock = optimistLock+1;

          else

            lNextOptimistLock = 1L;

          // Example: a bean holding lock 5 binds 6 here and 5 in the WHERE clause. A lock of 99
          // wraps to 1, and a null lock, held as 0, moves to 1.
          psUpdate.setLong(iIndex, lNextOptimistLock);
          iIndex++;

          // The WHERE clause uses the current idParGen field. If the id itself was changed with
          // setIdParGen, the statement looks for a row with the new id.
          psUpdate.setLong(iIndex, idParGen);
          iIndex++;

          psUpdate.setLong(iIndex, optimistLock);

          // Zero rows means no row has this id with this lock, so the change is refused rather
          // than written over another version of the row.
          if ( psUpdate.executeUpdate() == 0 ) {
            throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_CEI_PAR_GEN");

          }

        } finally  {

          if(psUpdate!=null) psUpdate.close();

        } // end try


        // Update lock value in the bean
        setOptimistLock(lNextOptimistLock);
        // Runs only after a successful update, together with adopting the new lock value above.
        resetModifiedFlags();

    } // end if hasColumnToUpdate

    // Also returned when no column was modified and nothing was sent.
    return true;

  } // end update

  /**
   * Deletes the row only if both the id and the lock still match; otherwise it throws
   * GcgcCorruptedRegisterException. The object keeps its values afterwards.
   */
  public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException  {




        PreparedStatement ps = null;
        int iIndex = 1;

        try {

          ps = _connection.prepareStatement("DELETE FROM CENOPE_CEI_PAR_GEN WHERE ID_PAR_GEN=? AND OPTIMIST_LOCK=?");

          ps.setLong(iIndex, idParGen);
          iIndex++;

          ps.setLong(iIndex, optimistLock);

          if ( ps.executeUpdate() == 0 ) {
            throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_CEI_PAR_GEN");
          }

        } finally  {

          if(ps!=null) ps.close();

        } // end try

    // Every flag is raised so that a later insert would write all the remaining values.
    setModifiedFlags();

    return true;

  }

  /**
   * Loads one row by key. It returns null when no row has that id; otherwise it returns an object
   * with all modified flags cleared.
   */
  public static CenopeCeiParGen read(java.sql.Connection _connection,
                                          long _idParGen
                                          ) throws java.sql.SQLException {

    CenopeCeiParGen refCenopeCeiParGen = new CenopeCeiParGen();
    PreparedStatement ps = null;
    int iIndex = 1;

      ps = _connection.prepareStatement("SELECT * FROM CENOPE_CEI_PAR_GEN WHERE ID_PAR_GEN=?");

      ps.setLong(iIndex, _idParGen);
      iIndex++;

      ResultSet rs = ps.executeQuery();
      // Only the first row is read.
      if (rs.next()) {
        refCenopeCeiParGen.loadResultSet(rs);
      } else {
          refCenopeCeiParGen  = null;
      }

      ps.close();

    return refCenopeCeiParGen;

  }

  /**
   * Copies every column of the current row and takes SQL NULL from wasNull after each read. read,
   * search and the iterator use it, and it leaves the object with no pending changes. The result
   * set must already be positioned on a row.
   */
  public void loadResultSet(ResultSet _rs)
    throws java.sql.SQLException {


      idParGen = _rs.getLong("ID_PAR_GEN");
      idParGenNull = _rs.wasNull();

      codParGen = _rs.getString("COD_PAR_GEN");
      codParGenNull = _rs.wasNull();

      desParGen = _rs.getString("DES_PAR_GEN");
      desParGenNull = _rs.wasNull();

      codParCla = _rs.getString("COD_PAR_CLA");
      codParClaNull = _rs.wasNull();

      codTipGru = _rs.getString("COD_TIP_GRU");
      codTipGruNull = _rs.wasNull();

      // The date is fetched twice when present. wasNull below reflects the most recent getDate on
      // this column, so the null flag still matches it.
      if ( _rs.getDate("FEC_HOR_CREACION") != null )
        fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
      else
        fecHorCreacion = null;
      fecHorCreacionNull = _rs.wasNull();

      if ( _rs.getDate("FEC_HOR_ACT") != null )
        fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
      else
        fecHorAct = null;
      fecHorActNull = _rs.wasNull();

      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();

      programaAct = _rs.getString("PROGRAMA_ACT");
      programaActNull = _rs.wasNull();

      // The lock read here is what update and delete later match against.
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();

    resetModifiedFlags();

  }


  /**
   * Returns every matching row as a loaded object in a Vector, which is empty when nothing
   * matches. _where and _sort are pasted into the SQL as written, without the WHERE or ORDER BY
   * keywords, and null or blank values are skipped.
   */
  public static Vector search (java.sql.Connection _connection,
                                   String _where, String _sort)
    throws java.sql.SQLException {

    String query = "SELECT * FROM CENOPE_CEI_PAR_GEN ";
    if (_where != null && _where.trim().length() > 0 )
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0 )
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeCeiParGenes = new Vector();
    while (ls_rs.next()) {
      CenopeCeiParGen myCenopeCeiParGen = new CenopeCeiParGen();
      myCenopeCeiParGen.loadResultSet(ls_rs);
      myCenopeCeiParGenes.addElement(myCenopeCeiParGen);
    } // end while
    ls_rs.close();
    myStatement.close();

    return myCenopeCeiParGenes;
  } // end search

  /**
   * Runs the same query as search, but loads rows one at a time. The Statement and ResultSet stay
   * open and belong to the returned iterator, so its close must be called to release them.
   */
  public static ISQLIterator searchIterator (java.sql.Connection _connection,
                                 String _where, String _sort)
    throws java.sql.SQLException {

    String query = "SELECT * FROM CENOPE_CEI_PAR_GEN ";
    if (_where != null && _where.trim().length() > 0 )
      query += "WHERE " + _where + " ";
    if (_sort != null && _sort.trim().length() > 0 )
      query += " ORDER BY " + _sort + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeCeiParGenes = new SQLIterator(ls_rs);

    return itCenopeCeiParGenes;
  } // end searchIterator


  public static long countByCriteria (java.sql.Connection _connection,
                                   String _where)
        throws java.sql.SQLException {

    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_GEN ";
    if (_where != null && _where.trim().length() > 0 )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    // An aggregate without GROUP BY yields exactly one row, so this single next positions on the
    // count.
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;

  } // end countByCriteria


  /**
   * Backs the typed sum helpers. It returns 0.0 when no row matches, because getDouble reports SQL
   * NULL as 0.
   */
  private static double sumByCriteria (java.sql.Connection _connection,
                                   String _where, String _columnName)
        throws java.sql.SQLException {

    String query = "SELECT SUM(" + _columnName +") AS SUMATORY FROM CENOPE_CEI_PAR_GEN ";
    if (_where != null && _where.trim().length() > 0 )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;

  } // end sumByCriteria

  /**
   * Applies the aggregate named in _function to _columnName. BigDecimal results become Double and
   * Timestamp results become java.sql.Date, and other types pass through unchanged. SQL NULL or an
   * empty result gives null. Example: MAX over FEC_HOR_ACT yields a java.sql.Date.
   */
  private static Object functionByCriteria (java.sql.Connection _connection,
                                   String _where, String _columnName,String _function)
        throws java.sql.SQLException {

    String query = "SELECT " + _function + "(" + _columnName +") AS CALCULATION FROM CENOPE_CEI_PAR_GEN ";
    if (_where != null && _where.trim().length() > 0 )
      query += "WHERE " + _where + " ";

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
        obj_result = ls_rs.getObject("CALCULATION");
        if ( obj_result instanceof BigDecimal) {
            double d_result = ((BigDecimal) obj_result).doubleValue();
            obj_result = new Double(d_result);
        } else if ( obj_result instanceof java.sql.Timestamp ) {
            obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
        }
    }

    ls_rs.close();
    myStatement.close();

    return obj_result;

  }

  /**
   * _columnName is placed inside MAX as written, so it may be any column of this table.
   */
  public static Object maxByCriteria (java.sql.Connection _connection,
                                   String _where, String _columnName)
        throws java.sql.SQLException {

    return functionByCriteria(_connection,_where,_columnName,"MAX");

  } // end maxByCriteria


  public static Object minByCriteria (java.sql.Connection _connection,
                                   String _where, String _columnName)
        throws java.sql.SQLException {

    return functionByCriteria(_connection,_where,_columnName,"MIN");

  } // end minByCriteria



    /**
     * Draws the next value of sequence CENOPE_SEQ_CEI_PAR_GEN and stores it through setIdParGen,
     * which marks the id modified so insert includes it. If the query yields no row, the id is
     * left as it was.
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        ResultSet rs = null;
        Statement st = null;

         try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_GEN.NEXTVAL FROM DUAL");
            if (rs.next()) {
              setIdParGen(rs.getLong(1));
            }
            rs.close();
        } finally {

            if(st != null) st.close();

        } // end try
    }

    /**
     * Same as newId(Connection), but borrows a connection from the Pool singleton and hands it
     * back in finally, also when the query throws.
     */
    public void newId() throws java.sql.SQLException {
       Pool refPool = Pool.getInstance();
       java.sql.Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if ( conn != null) {
                refPool.freeConnection (conn);
            } // end if
        } // end try
    } // end newId

    /**
     * Read-ahead iterator over a search result. The constructor moves to the first row, and ne
     * says whether the current row is still unread.
     */
    static protected class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances so that hasNext reports on the following one.
         * Calling next after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            CenopeCeiParGen myCenopeCeiParGen;

            if ( hasNext() ) {
                myCenopeCeiParGen = new CenopeCeiParGen();
                myCenopeCeiParGen.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiParGen;
            } else {
                throw new java.util.NoSuchElementException();
            }
        }

        /**
         * Closes the result set and then its Statement, which is the one created in
         * searchIterator.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
