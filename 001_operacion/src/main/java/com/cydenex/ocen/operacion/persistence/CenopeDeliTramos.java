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

public class CenopeDeliTramos 
{
 /**
  * Query to do an insert in CENOPE_DELI_TRAMOS.
  */
 private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DELI_TRAMOS(ID_DELI_TRAMO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DELI_DESCARGOS,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,POTENCIA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

 /**
  * Query to do an delete in CENOPE_DELI_TRAMOS
  */
 private static final String SQL_DELETE = "DELETE FROM CENOPE_DELI_TRAMOS WHERE ID_DELI_TRAMO=? AND OPTIMIST_LOCK=?";

 /**
  * Query to do a read in CENOPE_DELI_TRAMOS.
  */
 private static final String SQL_READ = "SELECT * FROM CENOPE_DELI_TRAMOS WHERE ID_DELI_TRAMO=?";

 /**
  * Member variable mapped to column ID_DELI_TRAMO of CENOPE_DELI_TRAMOS.
  */
 private long idDeliTramo;
 private boolean idDeliTramoNull=true;
 private boolean idDeliTramoModified=false;

 /**
  * Member variable mapped to column UPDATE_PROGRAM of CENOPE_DELI_TRAMOS.
  */
 private String updateProgram;
 private boolean updateProgramNull=true;
 private boolean updateProgramModified=false;

 /**
  * Member variable mapped to column UPDATE_USER of CENOPE_DELI_TRAMOS.
  */
 private String updateUser;
 private boolean updateUserNull=true;
 private boolean updateUserModified=false;

 /**
  * Member variable mapped to column CREATE_DATE of CENOPE_DELI_TRAMOS.
  */
 private Date createDate;
 private boolean createDateNull=true;
 private boolean createDateModified=false;

 /**
  * Member variable mapped to column UPDATE_DATE of CENOPE_DELI_TRAMOS.
  */
 private Date updateDate;
 private boolean updateDateNull=true;
 private boolean updateDateModified=false;

 /**
  * Member variable mapped to column OPTIMIST_LOCK of CENOPE_DELI_TRAMOS.
  */
 private long optimistLock;
 private boolean optimistLockNull=true;
 private boolean optimistLockModified=false;

 /**
  * Member variable mapped to column ID_DELI_DESCARGOS of CENOPE_DELI_TRAMOS.
  */
 private long idDeliDescargos;
 private boolean idDeliDescargosNull=true;
 private boolean idDeliDescargosModified=false;

 /**
  * Member variable mapped to column FEC_HOR_INI_TS of CENOPE_DELI_TRAMOS.
  */
 private Timestamp fecHorIniTs;
 private boolean fecHorIniTsNull=true;
 private boolean fecHorIniTsModified=false;

 /**
  * Member variable mapped to column FEC_HOR_FIN_TS of CENOPE_DELI_TRAMOS.
  */
 private Timestamp fecHorFinTs;
 private boolean fecHorFinTsNull=true;
 private boolean fecHorFinTsModified=false;

 /**
  * Member variable mapped to column POTENCIA of CENOPE_DELI_TRAMOS.
  */
 private double potencia;
 private boolean potenciaNull=true;
 private boolean potenciaModified=false;

 /**
  * Returns the value of the member variable idDeliTramo.
  */
 public long getIdDeliTramo()
 {
  return idDeliTramo;
 }

 /**
  * Sets the value of the member variable idDeliTramo.
  * @param _idDeliTramo New value for the member variable idDeliTramo
  */
 public void setIdDeliTramo(long _idDeliTramo)
 {
  this.idDeliTramo=_idDeliTramo;
  idDeliTramoModified=true;
  idDeliTramoNull=false;
 }

 /**
  * Sets the null value for the member variable idDeliTramo.
  */
 public void setNullIdDeliTramo()
 {
  idDeliTramo=0;
  idDeliTramoModified=true;
  idDeliTramoNull=true;
 }

 /**
  * Performs the sum of the values of the member variable idDeliTramo, mapped to column ID_DELI_TRAMO of CENOPE_DELI_TRAMOS.
  * @param _connection  JDBC connection.
  * @param _where       Criteria where the sum will be processed.
  * @return             The sum of the values of the column ID_DELI_TRAMO.
  * @see                sumByCriteria
  * @throws SQLException if a database access error occurs.
  */
 public static double sumIdDeliTramo(Connection _connection, String _where) throws SQLException
 {
  return sumByCriteria(_connection,_where,"ID_DELI_TRAMO");
 }

 /**
  * Returns true if the member variable idDeliTramo is null.
  */
 public boolean isNullIdDeliTramo()
 {
  return idDeliTramoNull;
 }

 /**
  * Returns the value of the member variable updateProgram.
  */
 public String getUpdateProgram()
 {
  if (updateProgram == null) return "";
  if (updateProgram.equals("null")) return "";

  return updateProgram;
 }

 /**
  * Sets the value of the member variable updateProgram.
  * @param _updateProgram New value for the member variable updateProgram
  */
 public void setUpdateProgram(String _updateProgram)
 {
  this.updateProgram=_updateProgram;
  updateProgramModified=true;
  updateProgramNull=updateProgram==null;
 }

 /**
  * Sets the null value for the member variable updateProgram.
  */
 public void setNullUpdateProgram()
 {
  updateProgram=null;
  updateProgramModified=true;
  updateProgramNull=true;
 }

 /**
  * Returns true if the member variable updateProgram is null.
  */
 public boolean isNullUpdateProgram()
 {
  return updateProgramNull;
 }

 /**
  * Returns the value of the member variable updateUser.
  */
 public String getUpdateUser()
 {
  if (updateUser == null) return "";
  if (updateUser.equals("null")) return "";

  return updateUser;
 }

 /**
  * Sets the value of the member variable updateUser.
  * @param _updateUser New value for the member variable updateUser
  */
 public void setUpdateUser(String _updateUser)
 {
  this.updateUser=_updateUser;
  updateUserModified=true;
  updateUserNull=updateUser==null;
 }

 /**
  * Sets the null value for the member variable updateUser.
  */
 public void setNullUpdateUser()
 {
  updateUser=null;
  updateUserModified=true;
  updateUserNull=true;
 }

 /**
  * Returns true if the member variable updateUser is null.
  */
 public boolean isNullUpdateUser()
 {
  return updateUserNull;
 }

 /**
  * Returns the value of the member variable createDate.
  */
 public Date getCreateDate()
 {
  return createDate;
 }

 /**
  * Sets the value of the member variable createDate.
  * @param _createDate New value for the member variable createDate
  * @see setCreateDateExtended(Date _createDate)
  */
 public void setCreateDate(Date _createDate)
 {
  this.createDate=_createDate;
  createDateModified=true;
  createDateNull=createDate==null;
 }

 /**
  * Sets the value of the member variable createDate.
  * @param _createDate New value for the member variable createDate,
  * instead of using SQLLanguageHelper.simpleDateWithoutTime(_createDate).
  * @see setCreateDate(Date _createDate)
  * @see SQLLanguageHelper
  */
 public void setCreateDateExtended(Date _createDate)
 {
  this.createDate=_createDate;
  createDateModified=true;
  createDateNull=createDate==null;
 }

 /**
  * Sets the null value for the member variable createDate.
  */
 public void setNullCreateDate()
 {
  createDate=null;
  createDateModified=true;
  createDateNull=true;
 }

 /**
  * Returns true if the member variable createDate is null.
  */
 public boolean isNullCreateDate()
 {
  return createDateNull;
 }

 /**
  * Returns the value of the member variable updateDate.
  */
 public Date getUpdateDate()
 {
  return updateDate;
 }

 /**
  * Sets the value of the member variable updateDate.
  * @param _updateDate New value for the member variable updateDate,
  * by using SQLLanguageHelper.simpleDateWithoutTime(_updateDate).
  * @see setUpdateDateExtended(Date _updateDate)
  * @see SQLLanguageHelper
  */
 public void setUpdateDate(Date _updateDate)
 {
  this.updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
  updateDateModified=true;
  updateDateNull=updateDate==null;
 }

 /**
  * Sets the value of the member variable updateDate.
  * @param _updateDate New value for the member variable updateDate,
  * instead of using SQLLanguageHelper.simpleDateWithoutTime(_updateDate).
  * @see setUpdateDate(Date _updateDate)
  * @see SQLLanguageHelper
  */
 public void setUpdateDateExtended(Date _updateDate)
 {
  this.updateDate=_updateDate;
  updateDateModified=true;
  updateDateNull=updateDate==null;
 }

 /**
  * Sets the null value for the member variable updateDate.
  */
 public void setNullUpdateDate()
 {
  updateDate=null;
  updateDateModified=true;
  updateDateNull=true;
 }

 /**
  * Returns true if the member variable updateDate is null.
  */
 public boolean isNullUpdateDate()
 {
  return updateDateNull;
 }

 /**
  * Returns the value of the member variable optimistLock.
  */
 public long getOptimistLock()
 {
  return optimistLock;
 }

 /**
  * Sets the value of the member variable optimistLock.
  * @param _optimistLock New value for the member variable optimistLock
  */
 public void setOptimistLock(long _optimistLock)
 {
  this.optimistLock=_optimistLock;
  optimistLockModified=true;
  optimistLockNull=false;
 }

 /**
  * Sets the null value for the member variable optimistLock.
  */
 public void setNullOptimistLock()
 {
  optimistLock=0;
  optimistLockModified=true;
  optimistLockNull=true;
 }

 /**
  * Performs the sum of the values of the member variable optimistLock, mapped to column OPTIMIST_LOCK of CENOPE_DELI_TRAMOS.
  * @param _connection  JDBC connection.
  * @param _where       Criteria where the sum will be processed.
  * @return             The sum of the values of the column OPTIMIST_LOCK.
  * @see                sumByCriteria
  * @throws SQLException if a database access error occurs.
  */
 public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
 {
  return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
 }

 /**
  * Returns true if the member variable optimistLock is null.
  */
 public boolean isNullOptimistLock()
 {
  return optimistLockNull;
 }

 /**
  * Returns the value of the member variable idDeliDescargos.
  */
 public long getIdDeliDescargos()
 {
  return idDeliDescargos;
 }

 /**
  * Sets the value of the member variable idDeliDescargos.
  * @param _idDeliDescargos New value for the member variable idDeliDescargos
  */
 public void setIdDeliDescargos(long _idDeliDescargos)
 {
  this.idDeliDescargos=_idDeliDescargos;
  idDeliDescargosModified=true;
  idDeliDescargosNull=false;
 }

 /**
  * Sets the null value for the member variable idDeliDescargos.
  */
 public void setNullIdDeliDescargos()
 {
  idDeliDescargos=0;
  idDeliDescargosModified=true;
  idDeliDescargosNull=true;
 }

 /**
  * Performs the sum of the values of the member variable idDeliDescargos, mapped to column ID_DELI_DESCARGOS of CENOPE_DELI_TRAMOS.
  * @param _connection  JDBC connection.
  * @param _where       Criteria where the sum will be processed.
  * @return             The sum of the values of the column ID_DELI_DESCARGOS.
  * @see                sumByCriteria
  * @throws SQLException if a database access error occurs.
  */
 public static double sumIdDeliDescargos(Connection _connection, String _where) throws SQLException
 {
  return sumByCriteria(_connection,_where,"ID_DELI_DESCARGOS");
 }

 /**
  * Returns true if the member variable idDeliDescargos is null.
  */
 public boolean isNullIdDeliDescargos()
 {
  return idDeliDescargosNull;
 }

 /**
  * Returns the value of the member variable fecHorIniTs.
  */
 public Timestamp getFecHorIniTs()
 {
  return fecHorIniTs;
 }

 /**
  * Sets the value of the member variable fecHorIniTs.
  * @param _fecHorIniTs New value for the member variable fecHorIniTs
  */
 public void setFecHorIniTs(Timestamp _fecHorIniTs)
 {
  this.fecHorIniTs=_fecHorIniTs;
  fecHorIniTsModified=true;
  fecHorIniTsNull=fecHorIniTs==null;
 }

 /**
  * Sets the null value for the member variable fecHorIniTs.
  */
 public void setNullFecHorIniTs()
 {
  fecHorIniTs=null;
  fecHorIniTsModified=true;
  fecHorIniTsNull=true;
 }

 /**
  * Returns true if the member variable fecHorIniTs is null.
  */
 public boolean isNullFecHorIniTs()
 {
  return fecHorIniTsNull;
 }

 /**
  * Returns the value of the member variable fecHorFinTs.
  */
 public Timestamp getFecHorFinTs()
 {
  return fecHorFinTs;
 }

 /**
  * Sets the value of the member variable fecHorFinTs.
  * @param _fecHorFinTs New value for the member variable fecHorFinTs
  */
 public void setFecHorFinTs(Timestamp _fecHorFinTs)
 {
  this.fecHorFinTs=_fecHorFinTs;
  fecHorFinTsModified=true;
  fecHorFinTsNull=fecHorFinTs==null;
 }

 /**
  * Sets the null value for the member variable fecHorFinTs.
  */
 public void setNullFecHorFinTs()
 {
  fecHorFinTs=null;
  fecHorFinTsModified=true;
  fecHorFinTsNull=true;
 }

 /**
  * Returns true if the member variable fecHorFinTs is null.
  */
 public boolean isNullFecHorFinTs()
 {
  return fecHorFinTsNull;
 }

 /**
  * Returns the value of the member variable potencia.
  */
 public double getPotencia()
 {
  return potencia;
 }

 /**
  * Sets the value of the member variable potencia.
  * @param _potencia New value for the member variable potencia
  */
 public void setPotencia(double _potencia)
 {
  this.potencia=_potencia;
  potenciaModified=true;
  potenciaNull=false;
 }

 /**
  * Sets the null value for the member variable potencia.
  */
 public void setNullPotencia()
 {
  potencia=0;
  potenciaModified=true;
  potenciaNull=true;
 }

 /**
  * Performs the sum of the values of the member variable potencia, mapped to column POTENCIA of CENOPE_DELI_TRAMOS.
  * @param _connection  JDBC connection.
  * @param _where       Criteria where the sum will be processed.
  * @return             The sum of the values of the column POTENCIA.
  * @see                sumByCriteria
  * @throws SQLException if a database access error occurs.
  */
 public static double sumPotencia(Connection _connection, String _where) throws SQLException
 {
  return sumByCriteria(_connection,_where,"POTENCIA");
 }

 /**
  * Returns true if the member variable potencia is null.
  */
 public boolean isNullPotencia()
 {
  return potenciaNull;
 }

 /**
  * Makes a copy of this object.
  * @return A copy of this object.
  */
 public CenopeDeliTramos copy()
 {
  CenopeDeliTramos newObj=new CenopeDeliTramos();
   if (idDeliTramoNull) newObj.setNullIdDeliTramo();
   else newObj.setIdDeliTramo(getIdDeliTramo());

   if (updateProgramNull) newObj.setNullUpdateProgram();
   else newObj.setUpdateProgram(getUpdateProgram());

   if (updateUserNull) newObj.setNullUpdateUser();
   else newObj.setUpdateUser(getUpdateUser());

   if (createDateNull) newObj.setNullCreateDate();
   else newObj.setCreateDate(getCreateDate());

   if (updateDateNull) newObj.setNullUpdateDate();
   else newObj.setUpdateDateExtended(getUpdateDate());

   if (optimistLockNull) newObj.setNullOptimistLock();
   else newObj.setOptimistLock(getOptimistLock());

   if (idDeliDescargosNull) newObj.setNullIdDeliDescargos();
   else newObj.setIdDeliDescargos(getIdDeliDescargos());

   if (fecHorIniTsNull) newObj.setNullFecHorIniTs();
   else newObj.setFecHorIniTs(getFecHorIniTs());

   if (fecHorFinTsNull) newObj.setNullFecHorFinTs();
   else newObj.setFecHorFinTs(getFecHorFinTs());

   if (potenciaNull) newObj.setNullPotencia();
   else newObj.setPotencia(getPotencia());

  return newObj;
 }

 /**
  * Resets the modified flags of the member variables.
  */
 protected void resetModifiedFlags()
 {
  idDeliTramoModified=false;
  updateProgramModified=false;
  updateUserModified=false;
  createDateModified=false;
  updateDateModified=false;
  optimistLockModified=false;
  idDeliDescargosModified=false;
  fecHorIniTsModified=false;
  fecHorFinTsModified=false;
  potenciaModified=false;
 }

 /**
  * Sets the modified flags of the member variables.
  */
 protected void setModifiedFlags()
 {
  idDeliTramoModified=true;
  updateProgramModified=true;
  updateUserModified=true;
  createDateModified=true;
  updateDateModified=true;
  optimistLockModified=true;
  idDeliDescargosModified=true;
  fecHorIniTsModified=true;
  fecHorFinTsModified=true;
  potenciaModified=true;
 }

 /**
  * Inserts this object in CENOPE_DELI_TRAMOS.
  * This method will insert only the member variables with their modified flags set.
  * Once the insert is done, the modified flags are reset.
  * @param _connection JDBC connection to do the insert.
  * @return true when the insert is performed.
  * @throws SQLException if a database access error occurs.
  */
 public boolean insert(Connection _connection) throws SQLException
 {
  StringBuffer strColumns=new StringBuffer(156);
  StringBuffer strValues=new StringBuffer(30);
  char cFirstTime=' ';

  if (!createDateModified)
   setCreateDate(new java.sql.Date(System.currentTimeMillis()));

  if (idDeliTramoModified)
   {
    strColumns.append(cFirstTime).append('"').append("ID_DELI_TRAMO").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (updateProgramModified)
   {
    strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (updateUserModified)
   {
    strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (createDateModified)
   {
    strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (updateDateModified)
   {
    strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (idDeliDescargosModified)
   {
    strColumns.append(cFirstTime).append('"').append("ID_DELI_DESCARGOS").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (fecHorIniTsModified)
   {
    strColumns.append(cFirstTime).append('"').append("FEC_HOR_INI_TS").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (fecHorFinTsModified)
   {
    strColumns.append(cFirstTime).append('"').append("FEC_HOR_FIN_TS").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  if (potenciaModified)
   {
    strColumns.append(cFirstTime).append('"').append("POTENCIA").append('"');
    strValues.append(cFirstTime).append('?');
    cFirstTime=',';
   }

  strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
  strValues.append(cFirstTime).append('?');
  cFirstTime=',';

  StringBuffer strSentence=new StringBuffer(42+strColumns.length()+strValues.length());
  strSentence.append("INSERT INTO ").append("CENOPE_DELI_TRAMOS").append('(');
  strSentence.append(strColumns).append(") VALUES (").append(strValues).append(')');

  PreparedStatement ps=null;
  int iIndex=1;
  try
   {
    ps=_connection.prepareStatement(strSentence.toString());

    if (idDeliTramoModified)
     {
      if (idDeliTramoNull) ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex,idDeliTramo);
      iIndex++;
     }

    if (updateProgramModified)
     {
      if (updateProgramNull) ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex,updateProgram);
      iIndex++;
     }

    if (updateUserModified)
     {
      if (updateUserNull) ps.setNull(iIndex,Types.VARCHAR);
      else ps.setString(iIndex,updateUser);
      iIndex++;
     }

    if (createDateModified)
     {
      if (createDateNull) ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
      iIndex++;
     }

    if (updateDateModified)
     {
      if (updateDateNull) ps.setNull(iIndex,Types.DATE);
      else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
      iIndex++;
     }

    if (idDeliDescargosModified)
     {
      if (idDeliDescargosNull) ps.setNull(iIndex,Types.NUMERIC);
      else ps.setLong(iIndex,idDeliDescargos);
      iIndex++;
     }

    if (fecHorIniTsModified)
     {
      if (fecHorIniTsNull) ps.setNull(iIndex,Types.TIMESTAMP);
      else ps.setTimestamp(iIndex,fecHorIniTs);
      iIndex++;
     }

    if (fecHorFinTsModified)
     {
      if (fecHorFinTsNull) ps.setNull(iIndex,Types.TIMESTAMP);
      else ps.setTimestamp(iIndex,fecHorFinTs);
      iIndex++;
     }

    if (potenciaModified)
     {
      if (potenciaNull) ps.setNull(iIndex,Types.DOUBLE);
      else ps.setDouble(iIndex,potencia);
      iIndex++;
     }

    ps.setLong(iIndex,1);
    setOptimistLock(1);
    ps.executeUpdate();

   } // try
   finally
   {
    if (ps!=null) ps.close();
   }

  resetModifiedFlags();

  return true;
 }

 /**
  * Inserts this object in CENOPE_DELI_TRAMOS.
  * This method will insert all the member variables.
  * Once the insert is done, the modified flags are reset.
  * @param _connection JDBC connection to do the insert.
  * @return true when the insert is performed.
  * @throws SQLException if a database access error occurs.
  */
 public boolean insertAll(Connection _connection) throws SQLException
 {
  PreparedStatement ps=null;
  int iIndex=1;
  try
   {
    ps=_connection.prepareStatement(SQL_INSERT_ALL);

    if (idDeliTramoNull) ps.setNull(iIndex,Types.NUMERIC);
    else ps.setLong(iIndex,idDeliTramo);
    iIndex++;

    if (updateProgramNull) ps.setNull(iIndex,Types.VARCHAR);
    else ps.setString(iIndex,updateProgram);
    iIndex++;

    if (updateUserNull) ps.setNull(iIndex,Types.VARCHAR);
    else ps.setString(iIndex,updateUser);
    iIndex++;

    if (createDateNull) ps.setNull(iIndex,Types.DATE);
    else ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
    iIndex++;

    if (updateDateNull) ps.setNull(iIndex,Types.DATE);
    else ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
    iIndex++;

    if (idDeliDescargosNull) ps.setNull(iIndex,Types.NUMERIC);
    else ps.setLong(iIndex,idDeliDescargos);
    iIndex++;

    if (fecHorIniTsNull) ps.setNull(iIndex,Types.TIMESTAMP);
    else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorIniTs.getTime()));
    iIndex++;

    if (fecHorFinTsNull) ps.setNull(iIndex,Types.TIMESTAMP);
    else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorFinTs.getTime()));
    iIndex++;

    if (potenciaNull) ps.setNull(iIndex,Types.DOUBLE);
    else ps.setDouble(iIndex,potencia);
    iIndex++;

    ps.setLong(iIndex,1);
    setOptimistLock(1);
    ps.executeUpdate();

   } // try
   finally
   {
    if (ps!=null) ps.close();
   }

  resetModifiedFlags();

  return true;
 }

 /**
  * Updates the member variables in CENOPE_DELI_TRAMOS.
  * This method will only update the columns mapped to the member
  * variables with their modified flags set.
  * @param _connection JDBC connection to do the update.
  * @return true.
  * @throws SQLException if a database access error occurs.
  * @throws GcgcCorruptedRegisterException if no row matches the id and the optimistic lock.
  */
 public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
 {
  // Ahora hay que hacer un UPDATE para ese registro

  StringBuffer strSet=new StringBuffer(176);
  char cFirstTime = ' ';
  boolean hasColumnToUpdate = false;
  long lNextOptimistLock = 1;

  if (!createDateModified && createDateNull)
   setCreateDate(new java.sql.Date(System.currentTimeMillis()));

  // ID_DELI_TRAMO
  if(idDeliTramoModified)
  {
    strSet.append(cFirstTime).append("ID_DELI_TRAMO").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // UPDATE_PROGRAM
  if(updateProgramModified)
  {
    strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // UPDATE_USER
  if(updateUserModified)
  {
    strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // CREATE_DATE
  if(createDateModified)
  {
    strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // UPDATE_DATE
  if(updateDateModified)
  {
    strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // ID_DELI_DESCARGOS
  if(idDeliDescargosModified)
  {
    strSet.append(cFirstTime).append("ID_DELI_DESCARGOS").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // FEC_HOR_INI_TS
  if(fecHorIniTsModified)
  {
    strSet.append(cFirstTime).append("FEC_HOR_INI_TS").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // FEC_HOR_FIN_TS
  if(fecHorFinTsModified)
  {
    strSet.append(cFirstTime).append("FEC_HOR_FIN_TS").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // POTENCIA
  if(potenciaModified)
  {
    strSet.append(cFirstTime).append("POTENCIA").append("=?");
    cFirstTime = ',';
    hasColumnToUpdate = true;
  } // if

  // OPTIMIST_LOCK
  strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

  if(hasColumnToUpdate)
  {
    StringBuffer strSentence=new StringBuffer(72+strSet.length());
    strSentence.append("UPDATE ").append("CENOPE_DELI_TRAMOS").append(" SET ");
    strSentence.append(strSet).append(" WHERE ID_DELI_TRAMO=? AND OPTIMIST_LOCK=?");

    PreparedStatement psUpdate=null;
    int iIndex=1;
    try
     {
      psUpdate=_connection.prepareStatement(strSentence.toString());

      if (idDeliTramoModified)
       {
        if (idDeliTramoNull) psUpdate.setNull(iIndex,Types.NUMERIC);
        else psUpdate.setLong(iIndex,idDeliTramo);
        iIndex++;
       }

      if (updateProgramModified)
       {
        if (updateProgramNull) psUpdate.setNull(iIndex,Types.VARCHAR);
        else psUpdate.setString(iIndex,updateProgram);
        iIndex++;
       }

      if (updateUserModified)
       {
        if (updateUserNull) psUpdate.setNull(iIndex,Types.VARCHAR);
        else psUpdate.setString(iIndex,updateUser);
        iIndex++;
       }

      if (createDateModified)
       {
        if (createDateNull) psUpdate.setNull(iIndex,Types.DATE);
        else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
        iIndex++;
       }

      if (updateDateModified)
       {
        if (updateDateNull) psUpdate.setNull(iIndex,Types.DATE);
        else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
        iIndex++;
       }

      if (idDeliDescargosModified)
       {
        if (idDeliDescargosNull) psUpdate.setNull(iIndex,Types.NUMERIC);
        else psUpdate.setLong(iIndex,idDeliDescargos);
        iIndex++;
       }

      if (fecHorIniTsModified)
       {
        if (fecHorIniTsNull) psUpdate.setNull(iIndex,Types.TIMESTAMP);
        else psUpdate.setTimestamp(iIndex,fecHorIniTs);
        iIndex++;
       }

      if (fecHorFinTsModified)
       {
        if (fecHorFinTsNull) psUpdate.setNull(iIndex,Types.TIMESTAMP);
        else psUpdate.setTimestamp(iIndex,fecHorFinTs);
        iIndex++;
       }

      if (potenciaModified)
       {
        if (potenciaNull) psUpdate.setNull(iIndex,Types.DOUBLE);
        else psUpdate.setDouble(iIndex,potencia);
        iIndex++;
       }

      if(optimistLock<99)
        lNextOptimistLock=optimistLock+1;

      psUpdate.setLong(iIndex,lNextOptimistLock);
      iIndex++;
      psUpdate.setLong(iIndex,idDeliTramo);

      iIndex++;
      psUpdate.setLong(iIndex,optimistLock);

      if(psUpdate.executeUpdate()==0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_TRAMOS");

     } // try
     finally
     {
      if (psUpdate!=null) psUpdate.close();
     }

    // Inicializo las variables del objeto con el UPDATE

    setOptimistLock(lNextOptimistLock);

    resetModifiedFlags();
  }  // if(hasColumnToUpdate)

  return true;
 }

 /**
  * Deletes this object in CENOPE_DELI_TRAMOS.
  * @param _connection JDBC connection to do the delete.
  * @return true when the delete is performed.
  * @throws SQLException if a database access error occurs.
  * @throws GcgcCorruptedRegisterException if no row matches the id and the optimistic lock.
  */
 public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
 {
  PreparedStatement ps=null;
  int iIndex=1;
  try
  {
    ps=_connection.prepareStatement(SQL_DELETE);

    ps.setLong(iIndex,idDeliTramo);
    iIndex++;
    ps.setLong(iIndex,optimistLock);

    if(ps.executeUpdate()==0)
      throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_TRAMOS");
  } // try
  finally
  {
    if(ps!=null) ps.close();
  }

  setModifiedFlags();

  return true;
 }

 /**
  * Reads the contents of a table row in CENOPE_DELI_TRAMOS and loads the data in a CenopeDeliTramos object.
  * The criteria used to read the row is the static variable SQL_READ.
  * @param _connection JDBC connection to read the table row.
  * @param _idDeliTramo Value to do the read.
  * @return A CenopeDeliTramos object, or null if no row is found.
  * @throws SQLException if a database access error occurs.
  */
 public static CenopeDeliTramos read(Connection _connection, long _idDeliTramo) throws SQLException
 {
  CenopeDeliTramos refCenopeDeliTramos=new CenopeDeliTramos();
  PreparedStatement ps=null;
  int iIndex=1;

  ps=_connection.prepareStatement(SQL_READ);

  ps.setLong(iIndex,_idDeliTramo);
  iIndex++;
  ResultSet rs=ps.executeQuery();

  if (rs.next())
   {
    refCenopeDeliTramos.loadResultSet(rs);
   }
  else refCenopeDeliTramos=null;

  ps.close();

  return refCenopeDeliTramos;
 }

 /**
  * Loads in a CenopeDeliTramos the information linked to each column 
  * of CENOPE_DELI_TRAMOS from a ResultSet.
  * @param _rs ResultSet positioned on the row to load.
  * @throws SQLException if a database access error occurs.
  */
 public void loadResultSet(ResultSet _rs) throws SQLException
 {
   idDeliTramo=_rs.getLong("ID_DELI_TRAMO");
   idDeliTramoNull=_rs.wasNull();
   updateProgram=_rs.getString("UPDATE_PROGRAM");
   updateProgramNull=_rs.wasNull();
   updateUser=_rs.getString("UPDATE_USER");
   updateUserNull=_rs.wasNull();
   if (_rs.getDate("CREATE_DATE")!=null) createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
   else createDate=null;
   createDateNull=_rs.wasNull();
   if (_rs.getDate("UPDATE_DATE")!=null) updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
   else updateDate=null;
   updateDateNull=_rs.wasNull();
   optimistLock=_rs.getLong("OPTIMIST_LOCK");
   optimistLockNull=_rs.wasNull();
   idDeliDescargos=_rs.getLong("ID_DELI_DESCARGOS");
   idDeliDescargosNull=_rs.wasNull();
   if(_rs.getTimestamp("FEC_HOR_INI_TS")!=null) fecHorIniTs=_rs.getTimestamp("FEC_HOR_INI_TS");
   else fecHorIniTs = null;
   fecHorIniTsNull=_rs.wasNull();
   if(_rs.getTimestamp("FEC_HOR_FIN_TS")!=null) fecHorFinTs=_rs.getTimestamp("FEC_HOR_FIN_TS");
   else fecHorFinTs = null;
   fecHorFinTsNull=_rs.wasNull();
   potencia=_rs.getDouble("POTENCIA");
   potenciaNull=_rs.wasNull();
  
  resetModifiedFlags();
 } // loadResultSet

 /**
  * Performs a search in CENOPE_DELI_TRAMOS.
  * @param _connection Connection JDBC to do the search.
  * @param _where      SQL fragment with the column name and the value to do the search.
  *                    For example, for the class Emp, 'where' parameter could be: ename LIKE 'AA%'
  * @param _sort       SQL fragment with the column name to sort the rows.
  *                    For example, for the class Emp, 'sort' parameter could be: ename ASC
  * @return Will return a Vector with the CenopeDeliTramos objects found in table CENOPE_DELI_TRAMOS meeting the criterias.
  * @throws SQLException if a database access error occurs.
  */
 public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
 {
  // Realizo la consulta y pongo los datos en CenopeDeliTramos

  String query="SELECT * FROM CENOPE_DELI_TRAMOS ";
  if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where +" ";
  if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY " + _sort + " ";

  Statement myStatement=_connection.createStatement();
  ResultSet ls_rs=myStatement.executeQuery(query);

  Vector myCenopeDeliTramoses=new Vector();
  while (ls_rs.next())
   {
    CenopeDeliTramos myCenopeDeliTramos=new CenopeDeliTramos();
    myCenopeDeliTramos.loadResultSet(ls_rs);
    myCenopeDeliTramoses.addElement(myCenopeDeliTramos);
   }
  

  ls_rs.close();  
  myStatement.close();

  return myCenopeDeliTramoses;
 }

 /**
  * Defines an Iterator for database access objects.
  */
 protected static class SQLIterator implements ISQLIterator
 {
  ResultSet rs;
  boolean ne;

  public SQLIterator(ResultSet _rs) throws SQLException
  {
   rs=_rs;
   ne=rs.next();
  }

  public boolean hasNext() throws SQLException
  {
   return ne;
  }

  public Object next() throws SQLException
  {
   if (hasNext())
    {
     CenopeDeliTramos myCenopeDeliTramos=new CenopeDeliTramos();
     myCenopeDeliTramos.loadResultSet(rs);
     ne=rs.next();
     return myCenopeDeliTramos;
    }
   else throw new NoSuchElementException();
  }

  public void close() throws SQLException
  {
   Statement st = rs.getStatement();
   rs.close();
   st.close();
  }
 }

 /**
  * Creates a ISQLIterator object containing all the rows of CENOPE_DELI_TRAMOS meeting the criterias.
  * @param _connection Connection JDBC to do the search.
  * @param _where      SQL fragment with the column name and the value to do the search.
  *                    For example, for the class Emp, 'where' parameter could be: ename LIKE 'AA%'
  * @param _sort       SQL fragment with the column name to sort the rows.
  *                    For example, for the class Emp, 'sort' parameter could be: ename ASC
  * @return Will return a ISQLIterator object with the CenopeDeliTramos objects found in table CENOPE_DELI_TRAMOS meeting the criterias.
  * @throws SQLException if a database access error occurs.
  */
 public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
 {
  // Realizo la consulta y pongo los datos en CenopeDeliTramos

  String query="SELECT * FROM CENOPE_DELI_TRAMOS ";
  if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where +" ";
  if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY " + _sort + " ";

  Statement myStatement=_connection.createStatement();
  ResultSet ls_rs=myStatement.executeQuery(query);

  ISQLIterator itCenopeDeliTramoses=new SQLIterator(ls_rs);

  return itCenopeDeliTramoses;
 }
 
 /**
  * This method return a long with the quantity of rows that satisfies the criteria.
  * @param _connection   JDBC connection.
  * @param _where       Criteria where the count will be processed.
  * @return              The quantity of rows
  * @throws SQLException if a database access error occurs.
  */
 public static long countByCriteria(Connection _connection, String _where) throws SQLException
 {
  String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_TRAMOS ";
  if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where +" ";

  Statement myStatement=_connection.createStatement();
  ResultSet ls_rs=myStatement.executeQuery(query);

  ls_rs.next();

  long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

  ls_rs.close();

  myStatement.close();

  return ll_recordCount;
 } // countByCriteria()
 
 private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
 {
  String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_TRAMOS ";
  if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where +" ";

  Statement myStatement=_connection.createStatement();
  ResultSet ls_rs=myStatement.executeQuery(query);

  ls_rs.next();

  double ld_sumatory = ls_rs.getDouble("SUMATORY");

  ls_rs.close();

  myStatement.close();

  return ld_sumatory;
 }
 
 private static Object functionByCriteria(Connection _connection,
                                          String _where,
                                          String _columnName,
                                          String _function) throws SQLException
 {
  String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_TRAMOS ";
  if (_where!=null && _where.trim().length()>0) query+="WHERE " + _where +" ";

  Statement myStatement=_connection.createStatement();
  ResultSet ls_rs=myStatement.executeQuery(query);

  Object obj_result = null;

  if(ls_rs.next())
   obj_result = ls_rs.getObject("CALCULATION");

  // Numeric results are returned as Double and timestamps as Date
  if(obj_result instanceof BigDecimal)
   obj_result = new Double(((BigDecimal) obj_result).doubleValue());
  else if(obj_result instanceof Timestamp)
  {
   obj_result = new Date(((Timestamp) obj_result).getTime());
  }

  ls_rs.close();

  myStatement.close();

  return obj_result;
 }

 /**
  * This method return an Object (Double or Date) with the higher value of the column
  * that satisfies the criteria.
  * @param _connection   JDBC connection.
  * @param _where        Criteria where the striction will be processed.
  * @param _columnName   Column where the higher value will be searched.
  * @return              The higher value. If no rows are found, will return null.
  * @throws SQLException if a database access error occurs.
  */
 public static Object maxByCriteria(Connection _connection,
                                    String _where,
                                    String _columnName) throws SQLException
 {
  return functionByCriteria(_connection,_where,_columnName,"MAX");
 } // maxByCriteria

 /**
  * This method return an Object (Double or Date) with the lower value of the column
  * that satisfies the criteria.
  * @param _connection   JDBC connection.
  * @param _where        Criteria where the striction will be processed.
  * @param _columnName   Column where the lower value will be searched.
  * @return              The lower value. If no rows are found, will return null.
  * @throws SQLException if a database access error occurs.
  */
 public static Object minByCriteria(Connection _connection,
                                    String _where,
                                    String _columnName) throws SQLException
 {
  return functionByCriteria(_connection,_where,_columnName,"MIN");
 } // minByCriteria

 /**
  * Sets a sequence number created by SequenceGeneratorManager.
  * @param _connection Connection JDBC to get the new number for columns ID_DELI_TRAMO.
  * @throws SQLException if a database access error occurs.
  */
 public void newId(Connection _connection) throws SQLException
 {
  setIdDeliTramo
   (SequenceGeneratorManager.getInstance()
                            .getDefaultGenerator()
                            .getSequence("CENOPE_SEQ_DELI_TRAMOS",getClass().getName(),_connection));
 }

 /**
  * Sets a sequence number created by SequenceGeneratorManager.
  * You must notice that this method will extract a connection from a 
  * Pool and will use this connection to get the sequence number.
  * @throws SQLException if a database access error occurs.
  */
 public void newId() throws SQLException
 {
  Pool refPool=Pool.getInstance();
  Connection conn=null;
  try
   {
    conn=refPool.getConnection();
    newId(conn);
   }
   finally
   {
     if (conn!=null) refPool.freeConnection(conn);
   }
 }
}
