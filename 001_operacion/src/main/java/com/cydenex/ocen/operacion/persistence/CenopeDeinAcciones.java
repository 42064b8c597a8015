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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDeinAcciones {

  /* SQL Statements */
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_DEIN_ACCIONES(ID_ACCION,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_ACCION,DES_ACCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";  
  private static final String SQL_DELETE="DELETE FROM CENOPE_DEIN_ACCIONES WHERE ID_ACCION=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ="SELECT * FROM CENOPE_DEIN_ACCIONES WHERE ID_ACCION=?";
  /* ---BEGIN FIELDS--- */
  private long   idAccion;
  private String codUsuarioAct;
  private Date   fecHorAct;
  private long   optimistLock;
  private String codNodoAsociado;
  private String codAccion;
  private String desAccion;
  /* ---END FIELDS--- */

  private byte __flagsNul=(byte) 0xFF;                    // Null Flags
  private byte __flagsMod=(byte) 0x00;                    // Modify Flags
  // Field Getters and Setters
  /* ---BEGIN GETTERS AND SETTERS--- */
  /**
   * IDENTIFICADOR DE LA ACCION ASOCIADA AL NODO [CENOPE_DEIN_ACCIONES.ID_ACCION]
   */
  public long getIdAccion() {
    return idAccion;
  }

  /**
   * IDENTIFICADOR DE LA ACCION ASOCIADA AL NODO [CENOPE_DEIN_ACCIONES.ID_ACCION]
   */
  public void setIdAccion(long _idAccion) {
    idAccion = _idAccion;
    __flagsMod |=  1;
     __flagsNul &= 0xFE;
  }

  public void setNullIdAccion() {
    idAccion=0;
    __flagsMod |= 1;
    __flagsNul|= 1;
  }

  /**
  * Utility method to obtain the sum of a number field in a table
  * @param _connection A valid connection to the database
  * @param _where      You can use any SQL92 expression accepted by your database in a where clause
  * @return            The sum
  * @throws SQLException
  */
  public static double sumIdAccion(Connection _connection,String _where) throws SQLException{
    return sumByCriteria(_connection,_where,"ID_ACCION");
  }

  public boolean isNullIdAccion(){
    return (__flagsNul & 0x01) != 0;
  }

  /**
   * CODIGO DE USUARIO QUE MODIFICA EL REGISTRO. [CENOPE_DEIN_ACCIONES.COD_USUARIO_ACT]
   */
  public String getCodUsuarioAct() {
    if (codUsuarioAct==null) return "";
    if (codUsuarioAct.equals("null")) return "";
    return codUsuarioAct;
  }

  /**
   * CODIGO DE USUARIO QUE MODIFICA EL REGISTRO. [CENOPE_DEIN_ACCIONES.COD_USUARIO_ACT]
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    __flagsMod |=  2;
    __flagsNul = (byte) ((codUsuarioAct==null)?(__flagsNul | 2):(__flagsNul&0xFD));
  }

  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    __flagsMod |= 2;
    __flagsNul|= 2;
  }

  public boolean isNullCodUsuarioAct(){
    return (__flagsNul & 0x02) != 0;
  }

  /**
   * FECHA Y HORA DE LA ULTIMA REALIZACION DE UN PROCESO. [CENOPE_DEIN_ACCIONES.FEC_HOR_ACT]
   */
  public Date getFecHorAct() {
    return fecHorAct;
  }

  /**
   * FECHA Y HORA DE LA ULTIMA REALIZACION DE UN PROCESO. [CENOPE_DEIN_ACCIONES.FEC_HOR_ACT]
   */
  public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod |=  4;
    __flagsNul = (byte) ((fecHorAct==null)?(__flagsNul | 4):(__flagsNul&0xFB));
  }

  public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    __flagsMod |=  4;
    __flagsNul = (byte) ((fecHorAct==null)?(__flagsNul | 4):(__flagsNul&0xFB));
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    __flagsMod |= 4;
    __flagsNul|= 4;
  }

  public boolean isNullFecHorAct(){
    return (__flagsNul & 0x04) != 0;
  }

  /**
   * *Optimist locks for table CENOPE_DEIN_ACCIONES
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * *Optimist locks for table CENOPE_DEIN_ACCIONES
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    __flagsMod |=  8;
     __flagsNul &= 0xF7;
  }

  public void setNullOptimistLock() {
    optimistLock=0;
    __flagsMod |= 8;
    __flagsNul|= 8;
  }

  /**
  * Utility method to obtain the sum of a number field in a table
  * @param _connection A valid connection to the database
  * @param _where      You can use any SQL92 expression accepted by your database in a where clause
  * @return            The sum
  * @throws SQLException
  */
  public static double sumOptimistLock(Connection _connection,String _where) throws SQLException{
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock(){
    return (__flagsNul & 0x08) != 0;
  }

  /**
   * CODIGO ALFANUMERICO DE NODO. [CENOPE_DEIN_ACCIONES.COD_NODO_ASOCIADO]
   */
  public String getCodNodoAsociado() {
    if (codNodoAsociado==null) return "";
    if (codNodoAsociado.equals("null")) return "";
    return codNodoAsociado;
  }

  /**
   * CODIGO ALFANUMERICO DE NODO. [CENOPE_DEIN_ACCIONES.COD_NODO_ASOCIADO]
   */
  public void setCodNodoAsociado(String _codNodoAsociado) {
    codNodoAsociado = _codNodoAsociado;
    __flagsMod |=  16;
    __flagsNul = (byte) ((codNodoAsociado==null)?(__flagsNul | 16):(__flagsNul&0xEF));
  }

  public void setNullCodNodoAsociado() {
    codNodoAsociado = null;
    __flagsMod |= 16;
    __flagsNul|= 16;
  }

  public boolean isNullCodNodoAsociado(){
    return (__flagsNul & 0x10) != 0;
  }

  /**
   * CODIGO ALFANUMERICO DE ACCION. [CENOPE_DEIN_ACCIONES.COD_ACCION]
   */
  public String getCodAccion() {
    if (codAccion==null) return "";
    if (codAccion.equals("null")) return "";
    return codAccion;
  }

  /**
   * CODIGO ALFANUMERICO DE ACCION. [CENOPE_DEIN_ACCIONES.COD_ACCION]
   */
  public void setCodAccion(String _codAccion) {
    codAccion = _codAccion;
    __flagsMod |=  32;
    __flagsNul = (byte) ((codAccion==null)?(__flagsNul | 32):(__flagsNul&0xDF));
  }

  public void setNullCodAccion() {
    codAccion = null;
    __flagsMod |= 32;
    __flagsNul|= 32;
  }

  public boolean isNullCodAccion(){
    return (__flagsNul & 0x20) != 0;
  }

  /**
   * DESCRIPCION DE LA ACCION. [CENOPE_DEIN_ACCIONES.DES_ACCION]
   */
  public String getDesAccion() {
    if (desAccion==null) return "";
    if (desAccion.equals("null")) return "";
    return desAccion;
  }

  /**
   * DESCRIPCION DE LA ACCION. [CENOPE_DEIN_ACCIONES.DES_ACCION]
   */
  public void setDesAccion(String _desAccion) {
    desAccion = _desAccion;
    __flagsMod |=  64;
    __flagsNul = (byte) ((desAccion==null)?(__flagsNul | 64):(__flagsNul&0xBF));
  }

  public void setNullDesAccion() {
    desAccion = null;
    __flagsMod |= 64;
    __flagsNul|= 64;
  }

  public boolean isNullDesAccion(){
    return (__flagsNul & 0x40) != 0;
  }

  /* ---END GETTERS AND SETTERS--- */
  public CenopeDeinAcciones copy(){
    CenopeDeinAcciones newObj = new CenopeDeinAcciones();
    if ((__flagsNul & 0x01) != 0) {
      newObj.setNullIdAccion();
    } else {
      newObj.setIdAccion(getIdAccion());
    }
    if ((__flagsNul & 0x02) != 0) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    }
    if ((__flagsNul & 0x04) != 0) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorActExtended(getFecHorAct());
    }
    if ((__flagsNul & 0x08) != 0) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if ((__flagsNul & 0x10) != 0) {
      newObj.setNullCodNodoAsociado();
    } else {
      newObj.setCodNodoAsociado(getCodNodoAsociado());
    }
    if ((__flagsNul & 0x20) != 0) {
      newObj.setNullCodAccion();
    } else {
      newObj.setCodAccion(getCodAccion());
    }
    if ((__flagsNul & 0x40) != 0) {
      newObj.setNullDesAccion();
    } else {
      newObj.setDesAccion(getDesAccion());
    }
    return newObj;
  }

  protected void resetModifiedFlags(){
    __flagsMod&=0xFE;
    __flagsMod&=0xFD;
    __flagsMod&=0xFB;
    __flagsMod&=0xF7;
    __flagsMod&=0xEF;
    __flagsMod&=0xDF;
    __flagsMod&=0xBF;
  }

  protected void setModifiedFlags(){
    __flagsMod|=0x01;
    __flagsMod|=0x02;
    __flagsMod|=0x04;
    __flagsMod|=0x08;
    __flagsMod|=0x10;
    __flagsMod|=0x20;
    __flagsMod|=0x40;
  }
  // Methods
  public boolean insert(Connection _connection)
  throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(106);
    StringBuffer strValues  = new StringBuffer(21);

    char cFirstTime = ' ';

    if ((__flagsMod & 0x01)!=0){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_ACCION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x02)!=0){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x04)!=0){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x10)!=0){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x20)!=0){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_ACCION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x40)!=0){
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DES_ACCION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(44+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_DEIN_ACCIONES(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");


    PreparedStatement ps = null;
    int         iIndex=1;
    try{
      ps = _connection.prepareStatement(strSentence.toString());

      if ((__flagsMod & 0x01)!=0){
        if ((__flagsNul & 0x01) != 0) {
          ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex,idAccion);
        }
        iIndex++;
      }

      if ((__flagsMod & 0x02)!=0){
        if ((__flagsNul & 0x02) != 0) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codUsuarioAct);
        }
        iIndex++;
      }

      if ((__flagsMod & 0x04)!=0){
        if ((__flagsNul & 0x04) != 0) {
          ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }

      if ((__flagsMod & 0x10)!=0){
        if ((__flagsNul & 0x10) != 0) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codNodoAsociado);
        }
        iIndex++;
      }

      if ((__flagsMod & 0x20)!=0){
        if ((__flagsNul & 0x20) != 0) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,codAccion);
        }
        iIndex++;
      }

      if ((__flagsMod & 0x40)!=0){
        if ((__flagsNul & 0x40) != 0) {
          ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex,desAccion);
        }
        iIndex++;
      }


      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    }finally{
      if (ps!=null)  ps.close();
    }
    /* Set Flags */
    resetModifiedFlags();
    return true;
  }
  public boolean insertAll(Connection _connection)
  throws SQLException
  {
    PreparedStatement ps = null;
    int         iIndex=1;
    try{
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if ((__flagsNul & 0x01) != 0){
        ps.setNull(iIndex,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex,idAccion);
      }
      iIndex++;

      if ((__flagsNul & 0x02) != 0){
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codUsuarioAct);
      }
      iIndex++;

      if ((__flagsNul & 0x04) != 0){
        ps.setNull(iIndex,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
      }
      iIndex++;

      if ((__flagsNul & 0x10) != 0){
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codNodoAsociado);
      }
      iIndex++;

      if ((__flagsNul & 0x20) != 0){
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,codAccion);
      }
      iIndex++;

      if ((__flagsNul & 0x40) != 0){
        ps.setNull(iIndex,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex,desAccion);
      }
      iIndex++;

      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps!=null)  ps.close();
    }
    /* Set Flags */
    resetModifiedFlags();
    return true;
  }
  public boolean update(Connection _connection)
  throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(120);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if ((__flagsMod & 0x01)!=0){
      strSet.append(cFirstTime);
      strSet.append("ID_ACCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x02)!=0){
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x04)!=0){
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x10)!=0){
      strSet.append(cFirstTime);
      strSet.append("COD_NODO_ASOCIADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x20)!=0){
      strSet.append(cFirstTime);
      strSet.append("COD_ACCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if ((__flagsMod & 0x40)!=0){
      strSet.append(cFirstTime);
      strSet.append("DES_ACCION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if(hasColumnToUpdate){
      StringBuffer strSentence = new StringBuffer(70+strSet.length());
      strSentence.append("UPDATE CENOPE_DEIN_ACCIONES SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_ACCION=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;

      int iIndex=1;
      try{
        psUpdate = _connection.prepareStatement(strSentence.toString());

        if ((__flagsMod & 0x01)!=0){
          if ((__flagsNul & 0x01) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex,idAccion);
          }
          iIndex++;
        }/* end if field ID_ACCION */

        if ((__flagsMod & 0x02)!=0){
          if ((__flagsNul & 0x02) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codUsuarioAct);
          }
          iIndex++;
        }/* end if field COD_USUARIO_ACT */

        if ((__flagsMod & 0x04)!=0){
          if ((__flagsNul & 0x04) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }/* end if field FEC_HOR_ACT */

        if ((__flagsMod & 0x10)!=0){
          if ((__flagsNul & 0x10) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codNodoAsociado);
          }
          iIndex++;
        }/* end if field COD_NODO_ASOCIADO */

        if ((__flagsMod & 0x20)!=0){
          if ((__flagsNul & 0x20) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,codAccion);
          }
          iIndex++;
        }/* end if field COD_ACCION */

        if ((__flagsMod & 0x40)!=0){
          if ((__flagsNul & 0x40) != 0) {
            psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex,desAccion);
          }
          iIndex++;
        }/* end if field DES_ACCION */

        if (optimistLock<99) {
          lNextOptimistLock = optimistLock+1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;

        psUpdate.setLong(iIndex,idAccion);
        iIndex++;
        psUpdate.setLong(iIndex,optimistLock);

        if (psUpdate.executeUpdate()==0){
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_ACCIONES");
        }
      }finally{
        if (psUpdate!=null) psUpdate.close();
      }

      setOptimistLock(lNextOptimistLock);
      /* Set Flags */
      resetModifiedFlags();
    }
    return true;
  }
  public boolean delete(Connection _connection)
  throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int         iIndex=1;
    try{
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex,idAccion);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      if (ps.executeUpdate()==0){
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_ACCIONES");
      }
    } finally{
      if (ps!=null)  ps.close();
    }

    /* Set Flags */
    setModifiedFlags();
    return true;
  }
  public static CenopeDeinAcciones read(Connection _connection,long _idAccion)
  throws SQLException
  {
    CenopeDeinAcciones refCenopeDeinAcciones = new CenopeDeinAcciones();
    PreparedStatement ps = null;
    int iIndex=1;
    ps=_connection.prepareStatement(SQL_READ);

    ps.setLong(iIndex,_idAccion);
    iIndex++;

    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeDeinAcciones.loadResultSet(rs);
    } else {
      refCenopeDeinAcciones = null;
    }
    ps.close();

    return refCenopeDeinAcciones;
  }
  // Utility Methods

  /**
  * Populates a CenopeDeinAcciones object through a ResultSet object
  * @param _rs   An SQLResultSet
  */
  public void loadResultSet(ResultSet _rs)
  throws SQLException
  {
    idAccion = _rs.getLong("ID_ACCION");
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x01):(__flagsNul&0xFE));
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x02):(__flagsNul&0xFD));
    if (_rs.getDate("FEC_HOR_ACT")!=null) {
      fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
    } else {
      fecHorAct = null;
    }
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x04):(__flagsNul&0xFB));
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x08):(__flagsNul&0xF7));
    codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x10):(__flagsNul&0xEF));
    codAccion = _rs.getString("COD_ACCION");
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x20):(__flagsNul&0xDF));
    desAccion = _rs.getString("DES_ACCION");
    __flagsNul= (byte) ((_rs.wasNull())?(__flagsNul | 0x40):(__flagsNul&0xBF));

    /* Data is considered to be read as non-modifiable. So, reset flags */
    resetModifiedFlags();
  }
  // Utility Methods

  /**
  * @param _connection  A valid connection to the database
  * @param _where       You can use any SQL92 expression accepted by your database in a where clause
  * @param _sort        You can use any SQL92 expression accepted by your database in a order by clause
  *                     Also you may include the order by sentence
  * @return             A  Vector, which is an array of CenopeDeinAcciones objects
  */
  public static Vector /*of CenopeDeinAcciones*/ search(Connection _connection, String _where, String _sort)
  throws SQLException
  {
    String query = "SELECT * FROM CENOPE_DEIN_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) { // Take care, it's ORDER BY, not GROUP BY!!!
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs       = myStatement.executeQuery(query);

    Vector myCenopeDeinAccioneses = new Vector();
    while (ls_rs.next()) {
      CenopeDeinAcciones myCenopeDeinAcciones = new CenopeDeinAcciones();
      myCenopeDeinAcciones.loadResultSet(ls_rs);
      myCenopeDeinAccioneses.addElement(myCenopeDeinAcciones);
    }

    ls_rs.close();
    myStatement.close();
    return myCenopeDeinAccioneses;
  }
  // Utility Methods

  /**
  * @param _connection  A valid connection to the database
  * @param _where       You can use any SQL92 expression accepted by your database in a where clause
  * @param _sort        You can use any SQL92 expression accepted by your database in a order by clause
  *                     Also you may include the order by sentence
  * @return             A  ISQLIterator, which is an iterator of CenopeDeinAcciones objects
  */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
  throws SQLException
  {
    String query = "SELECT * FROM CENOPE_DEIN_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) { // Take care, it's ORDER BY, not GROUP BY!!!
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs       = myStatement.executeQuery(query);

    ISQLIterator itCenopeDeinAccioneses = new SQLIterator(ls_rs);
    return itCenopeDeinAccioneses;
  }
  /**
  * This method is used to know the length of the result coming from a searchIterator call
  *
  * @param _connection  A valid connection to the database
  * @param _where       You can use any SQL92 expression accepted by your database in a where clause
  * @return             The count
  * @exception SQLException
  */
  public static long countByCriteria(Connection _connection, String _where)
  throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  private static double sumByCriteria(Connection _connection, String _where,String _columnName)
  throws SQLException
  {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DEIN_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  private static Object functionByCriteria(Connection _connection, String _where,String _columnName,String _function)
  throws SQLException
  {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DEIN_ACCIONES ";
    if (_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal){
        obj_result=new Double(((BigDecimal)obj_result).doubleValue());
      } else {
        if (obj_result instanceof Timestamp){
          obj_result = new Date(((Timestamp)obj_result).getTime());
        }
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
  * This method is used to obtain the MAX of an attribute given the criteria
  *
  * @param _connection  A valid connection to the database
  * @param _where       You can use any SQL92 expression accepted by your database in a where clause
  * @param _columnName  The column from where the MAX will be retrieved
  * @return             The MAX
  * @exception SQLException
  */
  public static Object maxByCriteria(Connection _connection, String _where,String _columnName)
  throws SQLException
  {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  /**
  * This method is used to obtain the MIN of an attribute given the criteria
  *
  * @param _connection  A valid connection to the database
  * @param _where       You can use any SQL92 expression accepted by your database in a where clause
  * @param _columnName  The column from where the MIN will be retrieved
  * @return             The MIN
  * @exception SQLException
  */
  public static Object minByCriteria(Connection _connection, String _where,String _columnName)
  throws SQLException
  {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }
  /**
  * Obtains a new Id from sequence CENOPE_SEQ_DEIN_ACCIONES
  *
  * @param _connection  A valid connection to the database
  * @exception SQLException
  */
  public void newId(Connection _connection) throws SQLException {
    setIdAccion(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEIN_ACCIONES",getClass().getName(),_connection));
  }
  /**
  * Obtains a new Id from sequence CENOPE_SEQ_DEIN_ACCIONES
  * and using a Pool connection
  *
  * @exception SQLException
  */
  public void newId() throws SQLException {
    Pool refPool    = Pool.getInstance();
    Connection conn=null;
    try{
      conn = refPool.getConnection();
      newId(conn);
    } finally{
      if (conn!=null) refPool.freeConnection(conn);
    }
  }



  /**
  * Iterator that builds CenopeDeinAcciones objects from the rows of a ResultSet
  *
  */
   protected static class SQLIterator implements ISQLIterator{

    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException{
      rs = _rs;
      ne = rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException{
      return ne;
    }

    public java.lang.Object next() throws SQLException{
      if(hasNext()) {
        CenopeDeinAcciones myCenopeDeinAcciones = new CenopeDeinAcciones();
        myCenopeDeinAcciones.loadResultSet(rs);
        ne= rs.next();
        return myCenopeDeinAcciones;
      }else{
        throw new NoSuchElementException();
      }
    }

    @Override
    public void close() throws SQLException{
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }


}
