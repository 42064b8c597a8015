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

/**
* Component of the persistance layer. It maps a row of the table <B>CENOPE_TEN_SEG_TR_CARGA</B><BR>
* <BR> 
*
*/
public class CenopeTenSegTrCarga {
  /**
  * Holds the insert statement to be used in this table
  */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_TR_CARGA(ID_CARGA,B3,ESTADO,POT_ACT,POT_REACT,SIGNO,ID_NUDO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
  /**
  * Holds the delete statement to be used in this table
  */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_TR_CARGA WHERE ID_CARGA=? AND OPTIMIST_LOCK=?";
  /**
  * Holds the read statement to be used in this table
  */
  private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_TR_CARGA WHERE ID_CARGA=?";
  /**
  * Field related to column<B>ID_CARGA</B><BR>Column is in primary key. <BR>
  */
  private long idCarga;
  private boolean idCargaNull = true;
  private boolean idCargaModified = false;
  /**
  * Field related to column<B>B3</B><BR>
  */
  private String b3;
  private boolean b3Null = true;
  private boolean b3Modified = false;
  /**
  * Field related to column<B>ESTADO</B><BR>
  */
  private String estado;
  private boolean estadoNull = true;
  private boolean estadoModified = false;
  /**
  * Field related to column<B>POT_ACT</B><BR>
  */
  private double potAct;
  private boolean potActNull = true;
  private boolean potActModified = false;
  /**
  * Field related to column<B>POT_REACT</B><BR>
  */
  private double potReact;
  private boolean potReactNull = true;
  private boolean potReactModified = false;
  /**
  * Field related to column<B>SIGNO</B><BR>
  */
  private boolean signo;
  private boolean signoNull = true;
  private boolean signoModified = false;
  /**
  * Field related to column<B>ID_NUDO</B><BR>
  */
  private long idNudo;
  private boolean idNudoNull = true;
  private boolean idNudoModified = false;
  /**
  * Field related to column<B>COD_USUARIO_ACT</B><BR>
  */
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  /**
  * Field related to column<B>FEC_HOR_ACT</B><BR>
  */
  private java.sql.Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  /**
  * Field related to column <B>OPTIMIST_LOCK</B><BR>
  */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  /**
  * Get the value of idCarga <BR>
  *
  * @return <B>long</B> that represents property idCarga
  */
  public long getIdCarga() {
    return idCarga;
  }

  /**
  * Set the value of idCarga <BR>
  *
  * @param _idCarga Value to assign to idCarga
  */
  public void setIdCarga(long _idCarga) {
    idCarga = _idCarga;
    idCargaModified = true;
    idCargaNull = false;
  }

  /**
  * Nullify the value of idCarga <BR>
  *
  */
  public void setNullIdCarga() {
    idCarga = 0;
    idCargaModified = true;
    idCargaNull = true;
  }

  /**
  * Calculate the sum of property idCarga in a db table<BR>
  *
  * @param _connection Connection to the database
  * @param _where Filter condition to the query
  * @return Sum of the property idCarga
  */
  public static double sumIdCarga(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "ID_CARGA");
  }

  /**
  * Get a value that indicates whether the property idCarga is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullIdCarga() {
    return idCargaNull;
  }

  /**
  * Get the value of b3 <BR>
  *
  * @return <B>String</B> that represents property b3
  */
  public String getB3() {
    if (b3 == null) {
      return "";
    } else if (b3.equals("null")) {
      return "";
    } else{
      return b3;
    }
  }

  /**
  * Set the value of b3 <BR>
  *
  * @param _b3 Value to assign to b3
  */
  public void setB3(String _b3) {
    b3 = _b3;
    b3Modified = true;
    b3Null = (b3 == null);
  }

  /**
  * Nullify the value of b3 <BR>
  *
  */
  public void setNullB3() {
    b3 = null;
    b3Modified = true;
    b3Null = true;
  }

  /**
  * Get a value that indicates whether the property b3 is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullB3() {
    return b3Null;
  }

  /**
  * Get the value of estado <BR>
  *
  * @return <B>String</B> that represents property estado
  */
  public String getEstado() {
    if (estado == null) {
      return "";
    } else if (estado.equals("null")) {
      return "";
    } else{
      return estado;
    }
  }

  /**
  * Set the value of estado <BR>
  *
  * @param _estado Value to assign to estado
  */
  public void setEstado(String _estado) {
    estado = _estado;
    estadoModified = true;
    estadoNull = (estado == null);
  }

  /**
  * Nullify the value of estado <BR>
  *
  */
  public void setNullEstado() {
    estado = null;
    estadoModified = true;
    estadoNull = true;
  }

  /**
  * Get a value that indicates whether the property estado is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullEstado() {
    return estadoNull;
  }

  /**
  * Get the value of potAct <BR>
  *
  * @return <B>double</B> that represents property potAct
  */
  public double getPotAct() {
    return potAct;
  }

  /**
  * Set the value of potAct <BR>
  *
  * @param _potAct Value to assign to potAct
  */
  public void setPotAct(double _potAct) {
    potAct = _potAct;
    potActModified = true;
    potActNull = false;
  }

  /**
  * Nullify the value of potAct <BR>
  *
  */
  public void setNullPotAct() {
    potAct = 0;
    potActModified = true;
    potActNull = true;
  }

  /**
  * Calculate the sum of property potAct in a db table<BR>
  *
  * @param _connection Connection to the database
  * @param _where Filter condition to the query
  * @return Sum of the property potAct
  */
  public static double sumPotAct(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "POT_ACT");
  }

  /**
  * Get a value that indicates whether the property potAct is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullPotAct() {
    return potActNull;
  }

  /**
  * Get the value of potReact <BR>
  *
  * @return <B>double</B> that represents property potReact
  */
  public double getPotReact() {
    return potReact;
  }

  /**
  * Set the value of potReact <BR>
  *
  * @param _potReact Value to assign to potReact
  */
  public void setPotReact(double _potReact) {
    potReact = _potReact;
    potReactModified = true;
    potReactNull = false;
  }

  /**
  * Nullify the value of potReact <BR>
  *
  */
  public void setNullPotReact() {
    potReact = 0;
    potReactModified = true;
    potReactNull = true;
  }

  /**
  * Calculate the sum of property potReact in a db table<BR>
  *
  * @param _connection Connection to the database
  * @param _where Filter condition to the query
  * @return Sum of the property potReact
  */
  public static double sumPotReact(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "POT_REACT");
  }

  /**
  * Get a value that indicates whether the property potReact is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullPotReact() {
    return potReactNull;
  }

  /**
  * Get the value of signo <BR>
  *
  * @return <B>boolean</B> that represents property signo
  */
  public boolean getSigno() {
    return signo;
  }

  /**
  * Set the value of signo <BR>
  *
  * @param _signo Value to assign to signo
  */
  public void setSigno(boolean _signo) {
    signo = _signo;
    signoModified = true;
    signoNull = false;
  }

  /**
  * Nullify the value of signo <BR>
  *
  */
  public void setNullSigno() {
    signo = false;
    signoModified = true;
    signoNull = true;
  }

  /**
  * Calculate the sum of property signo in a db table<BR>
  *
  * @param _connection Connection to the database
  * @param _where Filter condition to the query
  * @return Sum of the property signo
  */
  public static double sumSigno(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "SIGNO");
  }

  /**
  * Get a value that indicates whether the property signo is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullSigno() {
    return signoNull;
  }

  /**
  * Get the value of idNudo <BR>
  *
  * @return <B>long</B> that represents property idNudo
  */
  public long getIdNudo() {
    return idNudo;
  }

  /**
  * Set the value of idNudo <BR>
  *
  * @param _idNudo Value to assign to idNudo
  */
  public void setIdNudo(long _idNudo) {
    idNudo = _idNudo;
    idNudoModified = true;
    idNudoNull = false;
  }

  /**
  * Nullify the value of idNudo <BR>
  *
  */
  public void setNullIdNudo() {
    idNudo = 0;
    idNudoModified = true;
    idNudoNull = true;
  }

  /**
  * Calculate the sum of property idNudo in a db table<BR>
  *
  * @param _connection Connection to the database
  * @param _where Filter condition to the query
  * @return Sum of the property idNudo
  */
  public static double sumIdNudo(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "ID_NUDO");
  }

  /**
  * Get a value that indicates whether the property idNudo is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullIdNudo() {
    return idNudoNull;
  }

  /**
  * Get the value of codUsuarioAct <BR>
  *
  * @return <B>String</B> that represents property codUsuarioAct
  */
  public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
      return "";
    } else if (codUsuarioAct.equals("null")) {
      return "";
    } else{
      return codUsuarioAct;
    }
  }

  /**
  * Set the value of codUsuarioAct <BR>
  *
  * @param _codUsuarioAct Value to assign to codUsuarioAct
  */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
  }

  /**
  * Nullify the value of codUsuarioAct <BR>
  *
  */
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  /**
  * Get a value that indicates whether the property codUsuarioAct is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
  }

  /**
  * Get the value of fecHorAct <BR>
  *
  * @return <B>Date</B> that represents property fecHorAct
  */
  public java.sql.Date getFecHorAct() {
    return fecHorAct;
  }

  /**
  * Set the value of fecHorAct <BR>
  *
  * @param _fecHorAct Value to assign to fecHorAct
  */
  public void setFecHorAct(java.sql.Date _fecHorAct) {
// removes the time stamp from the day
    _fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
  * Set the value of property fecHorAct preserving the time stamp <BR>
  *
  * @param _fecHorAct Value to assign to property fecHorAct
  */
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
  }

  /**
  * Nullify the value of fecHorAct <BR>
  *
  */
  public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  /**
  * Get a value that indicates whether the property fecHorAct is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullFecHorAct() {
    return fecHorActNull;
  }
  /**
  * Get the value of property optimistLock <BR>
  *
  * @return <B>long</B> that represents optimistLock
  */
  public long getOptimistLock() {
    return optimistLock;
  }
  /**
  * Set the value of optimistLock <BR>
  *
  * @param _optimistLock Value to assign to optimistLock
  */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }
  /**
  * Nullify the value of optimistLock <BR>
  *
  */
  public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  /**
  * Calculate the sum of property optimistLock in a db table<BR>
  *
  * @param _connection Connection to the database
  * @param _where Filter condition to the query
  * @return Sum of the property optimistLock
  */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  /**
  * Get a value that indicates whether the property optimistLock is null or not <BR>
  *
  * @return True if the property is null and false if it is not
  */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }

  /**
  * Creates a copy of this object. It copies all the attributes from the original to the new object.
  *
  * @return CenopeTenSegTrCarga copy of this object.
  */
  public CenopeTenSegTrCarga copy() {
   CenopeTenSegTrCarga newObj = new CenopeTenSegTrCarga();
    if (idCargaNull) newObj.setNullIdCarga();
    else newObj.setIdCarga(getIdCarga());
    if (b3Null) newObj.setNullB3();
    else newObj.setB3(getB3());
    if (estadoNull) newObj.setNullEstado();
    else newObj.setEstado(getEstado());
    if (potActNull) newObj.setNullPotAct();
    else newObj.setPotAct(getPotAct());
    if (potReactNull) newObj.setNullPotReact();
    else newObj.setPotReact(getPotReact());
    if (signoNull) newObj.setNullSigno();
    else newObj.setSigno(getSigno());
    if (idNudoNull) newObj.setNullIdNudo();
    else newObj.setIdNudo(getIdNudo());
    if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
    else newObj.setCodUsuarioAct(getCodUsuarioAct());
    if (fecHorActNull) newObj.setNullFecHorAct();
    else newObj.setFecHorActExtended(getFecHorAct());
    if (optimistLockNull) newObj.setNullOptimistLock();
    else newObj.setOptimistLock(getOptimistLock());
    return newObj;
  }

  /**
  * Set all the modified flags to false.
  *
  */
  protected void resetModifiedFlags() {
    idCargaModified = false;
    b3Modified = false;
    estadoModified = false;
    potActModified = false;
    potReactModified = false;
    signoModified = false;
    idNudoModified = false;
    codUsuarioActModified = false;
    fecHorActModified = false;
    optimistLockModified = false;
  }

  /**
  * Set all the modified flags to true.
  *
  */
  protected void setModifiedFlags() {
    idCargaModified = true;
    b3Modified = true;
    estadoModified = true;
    potActModified = true;
    potReactModified = true;
    signoModified = true;
    idNudoModified = true;
    codUsuarioActModified = true;
    fecHorActModified = true;
    optimistLockModified = true;
  }

  /**
  * Creates a register in the data base table represented by this object.<BR>This method builds dynamically the SQL sentence to only include
  * the columns whose values have been set. Columns whose values havent been set are left out of the <B>INSERT</B> statement.
  * The column OPTIMIST_LOCK is always set to 1.
  *
  * @parameter Connection to the database
  *
  * @return True if the <B>INSERT</B> statement executed succesfully.Otherwise it throws an exception.
  */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(113);
    StringBuffer strValues = new StringBuffer(30);
    char cFirstTime = ' ';
    if(idCargaModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_CARGA");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(b3Modified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("B3");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(estadoModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ESTADO");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(potActModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("POT_ACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(potReactModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("POT_REACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(signoModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("SIGNO");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(idNudoModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("ID_NUDO");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(codUsuarioActModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("COD_USUARIO_ACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    if(fecHorActModified) {
      strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("FEC_HOR_ACT");strColumns.append('"');
      strValues.append(cFirstTime);strValues.append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime);strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
    strValues.append(cFirstTime);strValues.append('?');
    cFirstTime = ',';
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_TEN_SEG_TR_CARGA(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idCargaModified) {
        if (idCargaNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idCarga);
        iIndex++;
      }
      if (b3Modified) {
        if (b3Null) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, b3);
        iIndex++;
      }
      if (estadoModified) {
        if (estadoNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, estado);
        iIndex++;
      }
      if (potActModified) {
        if (potActNull) ps.setNull(iIndex, Types.DOUBLE);
        else ps.setDouble(iIndex, potAct);
        iIndex++;
      }
      if (potReactModified) {
        if (potReactNull) ps.setNull(iIndex, Types.DOUBLE);
        else ps.setDouble(iIndex, potReact);
        iIndex++;
      }
      if (signoModified) {
        if (signoNull) ps.setNull(iIndex, Types.NUMERIC);
        else {
			if(signo) ps.setInt(iIndex, 1);
			else ps.setInt(iIndex, 0);
		}
        iIndex++;
      }
      if (idNudoModified) {
        if (idNudoNull) ps.setNull(iIndex, Types.NUMERIC);
        else ps.setLong(iIndex, idNudo);
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
        else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) ps.setNull(iIndex, Types.DATE);
        else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
  * Creates a register in the data base table represented by this object.<BR>This method inserts the values of all the fields in the table and it uses a predefined <B>INSERT</B>
  * statement. Warning: All the columns of the table will be set with the values of this object and even the unset values will be used.
  *
  * @parameter Connection to the database
  *
  * @return True if the <B>INSERT</B> statement executed succesfully.Otherwise it throws an exception.
  */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idCargaNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idCarga);
      iIndex++;
      if (b3Null) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, b3);
      iIndex++;
      if (estadoNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, estado);
      iIndex++;
      if (potActNull) ps.setNull(iIndex, Types.DOUBLE);
      else ps.setDouble(iIndex, potAct);
      iIndex++;
      if (potReactNull) ps.setNull(iIndex, Types.DOUBLE);
      else ps.setDouble(iIndex, potReact);
      iIndex++;
      if (signoNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setInt(iIndex, (signo ? 1 : 0));
      iIndex++;
      if (idNudoNull) ps.setNull(iIndex, Types.NUMERIC);
      else ps.setLong(iIndex, idNudo);
      iIndex++;
      if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR);
      else ps.setString(iIndex, codUsuarioAct);
      iIndex++;
      if (fecHorActNull) ps.setNull(iIndex, Types.DATE);
      else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;

  }

  /**
  * Updates the data base table row represented by this object.<BR>This method updates the rows that have a primary key equals to the primary key of this object.
  * It builds dynamically the SQL sentence to only include the columns whose values have been set.
  *
  * @parameter _connection Connection to the database
  *
  * @returns True if the update was executed succesfully
  * @throws java.sql.SQLException When the update statement fails while being executed
  * @throws isf.persistence.GcgcCorruptedRegisterException If no row matches the key and the optimistic lock value
  */
  public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(133);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if(idCargaModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_CARGA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(b3Modified) {
      strSet.append(cFirstTime);
      strSet.append("B3");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(estadoModified) {
      strSet.append(cFirstTime);
      strSet.append("ESTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(potActModified) {
      strSet.append(cFirstTime);
      strSet.append("POT_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(potReactModified) {
      strSet.append(cFirstTime);
      strSet.append("POT_REACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(signoModified) {
      strSet.append(cFirstTime);
      strSet.append("SIGNO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idNudoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_NUDO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if(hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(72 + strSet.length());
      strSentence.append("UPDATE CENOPE_TEN_SEG_TR_CARGA SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_CARGA=?");
      strSentence.append(" AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if (idCargaModified) {
          if (idCargaNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idCarga);
          iIndex++;
        }
        if (b3Modified) {
          if (b3Null) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, b3);
          iIndex++;
        }
        if (estadoModified) {
          if (estadoNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, estado);
          iIndex++;
        }
        if (potActModified) {
          if (potActNull) psUpdate.setNull(iIndex, Types.DOUBLE);
          else psUpdate.setDouble(iIndex, potAct);
          iIndex++;
        }
        if (potReactModified) {
          if (potReactNull) psUpdate.setNull(iIndex, Types.DOUBLE);
          else psUpdate.setDouble(iIndex, potReact);
          iIndex++;
        }
        if (signoModified) {
          if (signoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else {
			if(signo) psUpdate.setInt(iIndex, 1);
			else psUpdate.setInt(iIndex, 0);
		}
          iIndex++;
        }
        if (idNudoModified) {
          if (idNudoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
          else psUpdate.setLong(iIndex, idNudo);
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR);
          else psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) psUpdate.setNull(iIndex, Types.DATE);
          else psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
        // the optimistic lock cycles from 1 to 99
        if(optimistLock < 99) lNextOptimistLock =  optimistLock + 1;
        else lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idCarga);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if(psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_CARGA");
      } finally {
        if (psUpdate != null) psUpdate.close();
      }
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
  * Deletes the register in the data base table represented by this object.<BR>This method deletes the row(register) in the table that matches the primary key of this object through
  * a predefined <B>DELETE</B> statement.
  *
  * @param _connection Connection to the database.
  *
  * @returns True if delete was executed succesfully
  * @throws java.sql.SQLException Indicates that the <B>DELETE</B> statement couldnt be executed due a database problem
  * @throws isf.persistence.GcgcCorruptedRegisterException If no row matches the key and the optimistic lock value
  */
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
	try {
	  ps = _connection.prepareStatement(SQL_DELETE);
	  ps.setLong(iIndex, idCarga);
	  iIndex++;
	  ps.setLong(iIndex, optimistLock);
	  if(ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_CARGA");
	} finally {
	  if (ps != null) ps.close();
	}
	setModifiedFlags();
    return true;
  }

  /**
  * Reads from the database the record matching the primary key and returns it as an object of type CenopeTenSegTrCarga.<BR>This method uses a predefined <B>SELECT</B> statement based in the primary key of the
  * table represented by this object.
  *
  * @param _connection Connection to the database
  * @param _idCarga Primary key attribute idCarga
  *
  * @returns Initialized CenopeTenSegTrCarga object containing the records values that match the primary key, or null if there is none
  * @throws java.sql.SQLException Means that there was a problem executing the <B>SELECT</B> statement
  */
  public static CenopeTenSegTrCarga read(Connection _connection, long _idCarga) throws SQLException {
    CenopeTenSegTrCarga refCenopeTenSegTrCarga = new CenopeTenSegTrCarga();
	PreparedStatement ps = null;
    int iIndex = 1;
	ps = _connection.prepareStatement(SQL_READ);
	ps.setLong(iIndex, _idCarga);
	iIndex++;
	ResultSet rs = ps.executeQuery();
    if (rs.next()) refCenopeTenSegTrCarga.loadResultSet(rs);
    else refCenopeTenSegTrCarga = null;
    ps.close();
    return refCenopeTenSegTrCarga;
  }

  /**
  * Loads the result of the execution of a select from the table CENOPE_TEN_SEG_TR_CARGA into the current instance.
  *
  * @param _rs Result set from where to draw the values
  *
  * @throws java.sql.SQLException If a column can't be read from the result set
  */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    idCarga = _rs.getLong("ID_CARGA");
    idCargaNull = _rs.wasNull();
    b3 = _rs.getString("B3");
    b3Null = _rs.wasNull();
    estado = _rs.getString("ESTADO");
    estadoNull = _rs.wasNull();
    potAct = _rs.getDouble("POT_ACT");
    potActNull = _rs.wasNull();
    potReact = _rs.getDouble("POT_REACT");
    potReactNull = _rs.wasNull();
    signo = _rs.getBoolean("SIGNO");
    signoNull = _rs.wasNull();
    idNudo = _rs.getLong("ID_NUDO");
    idNudoNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
  * Get the objects from the CENOPE_TEN_SEG_TR_CARGA table that matches the search criteria.<BR>
  * The objects whose attributes match the search criteria are returned as a <B>Vector</B> object. The search filter apply to all
  * the columns of the table.
  *
  * @param _connection Connection to the database.
  * @param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, the result won't be filtered
  * @param _sort Sort criteria. If this parameter is null, the result won't be sorted
  *
  * @return A <B>Vector</B> of elements that matches the search criteria
  *
  * @throws java.sql.SQLException Means that there was a problem while executing the <B>SELECT</B> statement
  */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_TEN_SEG_TR_CARGA ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeTenSegTrCargaes = new Vector();
        CenopeTenSegTrCarga myCenopeTenSegTrCarga = null;
        while (ls_rs.next()) {
            myCenopeTenSegTrCarga = new CenopeTenSegTrCarga();
            myCenopeTenSegTrCarga.loadResultSet(ls_rs);
            myCenopeTenSegTrCargaes.addElement(myCenopeTenSegTrCarga);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeTenSegTrCargaes;
  }

  /**
  * Get the objects from the CENOPE_TEN_SEG_TR_CARGA table that matches the search criteria.<BR>
  * The objects whose attributes match the search criteria are returned through an ISQLIterator object. Use this method instead of search with big sets of data.<br>
  * The filter is performed over all the columns from CENOPE_TEN_SEG_TR_CARGA table.
  *
  * @param _connection Connection to the database.
  * @param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, the result won't be filtered
  * @param _sort Sort criteria. If this parameter is null, the result won't be sorted
  *
  * @return An iterator over the objects that match the search criteria.
  * @throws java.sql.SQLException Means that there was a problem while executing the <B>SELECT</B> statement
  */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException  {
        String query = "SELECT * FROM CENOPE_TEN_SEG_TR_CARGA ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeTenSegTrCargaes = new SQLIterator(ls_rs);
        // the statement stays open: it is closed by the iterator returned to the client code
        return itCenopeTenSegTrCargaes;
  }

  /**
  * Get the number of objects from the CENOPE_TEN_SEG_TR_CARGA table that matches the search criteria.<BR>
  * This method returns the number of objects whose attributes match some search criteria.
  *The filter is performed over all the columns from CENOPE_TEN_SEG_TR_CARGA table.
  *
  * @param _connection Connection to the database.
  * @param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, all the rows are counted
  * @return Long number representing the number of records filtered by the criteria applied to the query.
  * @throws java.sql.SQLException Indicates that something happened during the execution of the SQL statement
  */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_CARGA ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close(); myStatement.close();
    return ll_recordCount;
  }

  /**
  * Returns the sum of a the column received by parameter.
  * The filter is performed over all the columns from CENOPE_TEN_SEG_TR_CARGA table. Null values are not taken into account in the sum.
  *
  *@param _connection Connection to the database.
  *@param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, all the rows are summed
  *@param _columnName Name of the column to be aggregated
  *@return Double number that represents the sum of a certain column.
  *@throws java.sql.SQLException Indicates that something happened during the execution of the SQL statement
  */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR_CARGA ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close(); myStatement.close();
    return ld_sumatory;
  }

  /**
  * Invoke the function received by parameters.
  * This method invokes in the database the function represented by _function over the column _columnName for all the rows that match the criteria passed by _where.
  * Numeric results are returned as Double and timestamps as Date.
  * The filter is performed over all the columns from CENOPE_TEN_SEG_TR_CARGA table.
  *
  *@param _connection Connection to the database.
  *@param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, all the rows are used
  *@param _columnName Name of the column to be agregated
  *@param _function Name of the SQL aggregate function to apply
  *@return Result of the function, or null if the query returns no row.
  *@throws java.sql.SQLException Indicates that something happened during the execution of the SQL statement
  */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR_CARGA ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
		obj_result = ls_rs.getObject("CALCULATION");
		if (obj_result instanceof BigDecimal) {
			obj_result = new Double (((BigDecimal) obj_result).doubleValue());
		} else if (obj_result instanceof Timestamp) {
			obj_result = new Date(((Timestamp) obj_result).getTime());
		}
    }
    ls_rs.close(); myStatement.close();
    return obj_result;
  }

  /**
  * Returns the maximum value in a table column.
  * The filter is performed over all the columns from CENOPE_TEN_SEG_TR_CARGA table. 
  *
  *@param _connection Connection to the database.
  *@param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, all the rows are used
  *@param _columnName Name of the column to be agregated
  *@return Maximum value of the column.
  *@throws java.sql.SQLException Indicates that something happened during the execution of the SQL statement
  */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
	return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
  * Returns the minimum value in a table column.
  * The filter is performed over all the columns from CENOPE_TEN_SEG_TR_CARGA table.
  *
  *@param _connection Connection to the database.
  *@param _where Search filter, appended to the query as the <B>WHERE</B> clause. If it is null or empty, all the rows are used
  *@param _columnName Name of the column to be agregated
  *@return Minimum value of the column.
  *@throws java.sql.SQLException Indicates that something happened during the execution of the SQL statement
  */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
  * Obtains a new value for the sequence mapped to the primary key.
  *
  * @param _connection Connection to the database
  *
  * @throws java.sql.SQLException if there's any problem while trying to obtain the new identifier
  */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_CARGA.NEXTVAL FROM DUAL");
      if(rs.next()) {
        setIdCarga(rs.getLong(1));
      }
      rs.close();
    }finally {
      if(st != null) st.close();
    }
  }
  /**
  * Obtains a new value for the sequence mapped to the primary key, using a connection from the pool.
  *
  * @throws java.sql.SQLException if there's any problem while trying to obtain the new identifier
  */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try{
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn!= null) refPool.freeConnection(conn);
    }
  }

  /**
  * Encloses the logic required to iterate through an queried result set.<BR>
  */
  protected static class SQLIterator implements ISQLIterator {

    /** Holds the result set to be iterated */
    ResultSet rs;
    /** Holds a indicator which tells if there's an element after the current row in the result set */
    boolean ne;

    /**
    * Create a result set iterator.
    *
    */
    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }
    /**
    * Returns true if it is anothers elements in the result set that hasnt been processed by this iterator.
    *
    * @return A boolean which indicates if there exists another elements
    * @throws java.sql.SQLException if there is any problem at the moment to querying the result set
    */
    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }
    /**
    * Returns the next element in the result set.<BR>
    * This method build a CenopeTenSegTrCarga object and initializes all its fields with the result set values.
    *
    * @return A CenopeTenSegTrCarga object
    * @throws java.sql.SQLException if there is any problem at the moment to querying the result set
    * @throws java.util.NoSuchElementException if there are no more elements in the result set
    */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopeTenSegTrCarga myCenopeTenSegTrCarga = new CenopeTenSegTrCarga();
        myCenopeTenSegTrCarga.loadResultSet(rs);
        ne = rs.next();
        return myCenopeTenSegTrCarga;
      }
      else {
        throw new NoSuchElementException();
      }
    }
    /**
    * Closes the result set being iterated and its statement.
    *
    * @throws java.sql.SQLException if there is any problem at the moment to querying the result set
    */
    @Override
    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
