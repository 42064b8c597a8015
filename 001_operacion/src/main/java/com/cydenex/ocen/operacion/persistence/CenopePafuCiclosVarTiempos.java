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

/**
 * Class that defines a CENOPE_PAFU_CICLOS_VAR_TIEMPOS table.
 */
public class CenopePafuCiclosVarTiempos

{

  /** SQL Script to insert a record into the CENOPE_PAFU_CICLOS_VAR_TIEMPOS table */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS_VAR_TIEMPOS(ID_PAFU_VAR_TIEMP,UPDATE_USER,UPDATE_DATE,CREATE_DATE,UPDATE_PROGRAM,ID_PAFU_TIPO_ARRANQUE,T_PARADA_GRU_INI,T_PARADA_GRU_FIN,T_EJE_MP_INI,T_EJE_MP_FIN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

  /** SQL Script to delete a record the CENOPE_PAFU_CICLOS_VAR_TIEMPOS table */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS WHERE ID_PAFU_VAR_TIEMP=? AND OPTIMIST_LOCK=?";

  /** SQL Script to read a CENOPE_PAFU_CICLOS_VAR_TIEMPOS record */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS WHERE ID_PAFU_VAR_TIEMP=?";


  /** Attribute that maps the ID_PAFU_VAR_TIEMP column. */
  private long idPafuVarTiemp;

  /** Attribute that informs if idPafuVarTiemp is null */
  private boolean idPafuVarTiempNull = true;

  /** Attribute that informs if idPafuVarTiemp was modified */
  private boolean idPafuVarTiempModified = false;


  /** Attribute that maps the UPDATE_USER column. */
  private String updateUser;

  /** Attribute that informs if updateUser is null */
  private boolean updateUserNull = true;

  /** Attribute that informs if updateUser was modified */
  private boolean updateUserModified = false;


  /** Attribute that maps the OPTIMIST_LOCK column. */
  private long optimistLock;

  /** Attribute that informs if optimistLock is null */
  private boolean optimistLockNull = true;

  /** Attribute that informs if optimistLock was modified */
  private boolean optimistLockModified = false;


  /** Attribute that maps the UPDATE_DATE column. */
  private Date updateDate;

  /** Attribute that informs if updateDate is null */
  private boolean updateDateNull = true;

  /** Attribute that informs if updateDate was modified */
  private boolean updateDateModified = false;


  /** Attribute that maps the CREATE_DATE column. */
  private Date createDate;

  /** Attribute that informs if createDate is null */
  private boolean createDateNull = true;

  /** Attribute that informs if createDate was modified */
  private boolean createDateModified = false;


  /** Attribute that maps the UPDATE_PROGRAM column. */
  private String updateProgram;

  /** Attribute that informs if updateProgram is null */
  private boolean updateProgramNull = true;

  /** Attribute that informs if updateProgram was modified */
  private boolean updateProgramModified = false;


  /** Attribute that maps the ID_PAFU_TIPO_ARRANQUE column. */
  private long idPafuTipoArranque;

  /** Attribute that informs if idPafuTipoArranque is null */
  private boolean idPafuTipoArranqueNull = true;

  /** Attribute that informs if idPafuTipoArranque was modified */
  private boolean idPafuTipoArranqueModified = false;


  /** Attribute that maps the T_PARADA_GRU_INI column. */
  private long tParadaGruIni;

  /** Attribute that informs if tParadaGruIni is null */
  private boolean tParadaGruIniNull = true;

  /** Attribute that informs if tParadaGruIni was modified */
  private boolean tParadaGruIniModified = false;


  /** Attribute that maps the T_PARADA_GRU_FIN column. */
  private long tParadaGruFin;

  /** Attribute that informs if tParadaGruFin is null */
  private boolean tParadaGruFinNull = true;

  /** Attribute that informs if tParadaGruFin was modified */
  private boolean tParadaGruFinModified = false;


  /** Attribute that maps the T_EJE_MP_INI column. */
  private long tEjeMpIni;

  /** Attribute that informs if tEjeMpIni is null */
  private boolean tEjeMpIniNull = true;

  /** Attribute that informs if tEjeMpIni was modified */
  private boolean tEjeMpIniModified = false;


  /** Attribute that maps the T_EJE_MP_FIN column. */
  private long tEjeMpFin;

  /** Attribute that informs if tEjeMpFin is null */
  private boolean tEjeMpFinNull = true;

  /** Attribute that informs if tEjeMpFin was modified */
  private boolean tEjeMpFinModified = false;



  /** Get the value of idPafuVarTiemp
   * @return The idPafuVarTiemp value.
   */
  public long getIdPafuVarTiemp() {
      return this.idPafuVarTiemp;
  }

  /**
   * Set the idPafuVarTiemp field.
   * @param _idPafuVarTiemp The value to set
   */
  public void setIdPafuVarTiemp(long _idPafuVarTiemp) {
      this.idPafuVarTiemp = _idPafuVarTiemp;
      this.idPafuVarTiempModified = true;
      this.idPafuVarTiempNull = false;
  }

  /** Set to null the idPafuVarTiemp value
   */
  public void setNullIdPafuVarTiemp() {
      this.idPafuVarTiemp = 0;
      this.idPafuVarTiempModified = true;
      this.idPafuVarTiempNull = true;
  }

  /**
   * Return the summatory of the field idPafuVarTiemp
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumIdPafuVarTiemp(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PAFU_VAR_TIEMP");
  }


  /**
   * Return true if the idPafuVarTiemp field has a null value
   * @return Return true if the idPafuVarTiemp field has a null value
   */
  public boolean isNullIdPafuVarTiemp() {
      return this.idPafuVarTiempNull;
  }

  /** Get the value of updateUser
   * @return The updateUser value.
   */
  public String getUpdateUser() {
    if (this.updateUser == null)
      return "";
    if (this.updateUser.equals("null"))
      return "";
    return this.updateUser;
  }

  /**
   * Set the updateUser field.
   * @param _updateUser The value to set
   */
  public void setUpdateUser(String _updateUser) {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      this.updateUserNull = (this.updateUser == null);
  }

  /** Set to null the updateUser value
   */
  public void setNullUpdateUser() {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
  }


  /**
   * Return true if the updateUser field has a null value
   * @return Return true if the updateUser field has a null value
   */
  public boolean isNullUpdateUser() {
      return this.updateUserNull;
  }

  /** Get the value of optimistLock
   * @return The optimistLock value.
   */
  public long getOptimistLock() {
      return this.optimistLock;
  }

  /**
   * Set the optimistLock field.
   * @param _optimistLock The value to set
   */
  public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
  }

  /** Set to null the optimistLock value
   */
  public void setNullOptimistLock() {
      this.optimistLock = 0;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
  }

  /**
   * Return the summatory of the field optimistLock
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }


  /**
   * Return true if the optimistLock field has a null value
   * @return Return true if the optimistLock field has a null value
   */
  public boolean isNullOptimistLock() {
      return this.optimistLockNull;
  }

  /** Get the value of updateDate
   * @return The updateDate value.
   */
  public Date getUpdateDate() {
      return this.updateDate;
  }

  /**
   * Set the updateDate field with a date value without time information
   * @param _updateDate The value to set, the time information will be ignored
   */
  public void setUpdateDate(Date _updateDate) {
      this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
  }

  /**
   * Set the updateDate field with a date value.
   * @param _updateDate The value to set
   */
  public void setUpdateDateExtended(Date _updateDate) {
      this.updateDate = _updateDate;
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
  }

  /** Set to null the updateDate value
   */
  public void setNullUpdateDate() {
      this.updateDate = null;
      this.updateDateModified = true;
      this.updateDateNull = true;
  }


  /**
   * Return true if the updateDate field has a null value
   * @return Return true if the updateDate field has a null value
   */
  public boolean isNullUpdateDate() {
      return this.updateDateNull;
  }

  /** Get the value of createDate
   * @return The createDate value.
   */
  public Date getCreateDate() {
      return this.createDate;
  }

  /**
   * Set the createDate field with a date value without time information
   * @param _createDate The value to set, the time information will be ignored
   */
  public void setCreateDate(Date _createDate) {
      this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      this.createDateModified = true;
      this.createDateNull = (this.createDate == null);
  }

  /**
   * Set the createDate field with a date value.
   * @param _createDate The value to set
   */
  public void setCreateDateExtended(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (this.createDate == null);
  }

  /** Set to null the createDate value
   */
  public void setNullCreateDate() {
      this.createDate = null;
      this.createDateModified = true;
      this.createDateNull = true;
  }


  /**
   * Return true if the createDate field has a null value
   * @return Return true if the createDate field has a null value
   */
  public boolean isNullCreateDate() {
      return this.createDateNull;
  }

  /** Get the value of updateProgram
   * @return The updateProgram value.
   */
  public String getUpdateProgram() {
    if (this.updateProgram == null)
      return "";
    if (this.updateProgram.equals("null"))
      return "";
    return this.updateProgram;
  }

  /**
   * Set the updateProgram field.
   * @param _updateProgram The value to set
   */
  public void setUpdateProgram(String _updateProgram) {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = (this.updateProgram == null);
  }

  /** Set to null the updateProgram value
   */
  public void setNullUpdateProgram() {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
  }


  /**
   * Return true if the updateProgram field has a null value
   * @return Return true if the updateProgram field has a null value
   */
  public boolean isNullUpdateProgram() {
      return this.updateProgramNull;
  }

  /** Get the value of idPafuTipoArranque
   * @return The idPafuTipoArranque value.
   */
  public long getIdPafuTipoArranque() {
      return this.idPafuTipoArranque;
  }

  /**
   * Set the idPafuTipoArranque field.
   * @param _idPafuTipoArranque The value to set
   */
  public void setIdPafuTipoArranque(long _idPafuTipoArranque) {
      this.idPafuTipoArranque = _idPafuTipoArranque;
      this.idPafuTipoArranqueModified = true;
      this.idPafuTipoArranqueNull = false;
  }

  /** Set to null the idPafuTipoArranque value
   */
  public void setNullIdPafuTipoArranque() {
      this.idPafuTipoArranque = 0;
      this.idPafuTipoArranqueModified = true;
      this.idPafuTipoArranqueNull = true;
  }

  /**
   * Return the summatory of the field idPafuTipoArranque
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumIdPafuTipoArranque(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_PAFU_TIPO_ARRANQUE");
  }


  /**
   * Return true if the idPafuTipoArranque field has a null value
   * @return Return true if the idPafuTipoArranque field has a null value
   */
  public boolean isNullIdPafuTipoArranque() {
      return this.idPafuTipoArranqueNull;
  }

  /** Get the value of tParadaGruIni
   * @return The tParadaGruIni value.
   */
  public long getTParadaGruIni() {
      return this.tParadaGruIni;
  }

  /**
   * Set the tParadaGruIni field.
   * @param _tParadaGruIni The value to set
   */
  public void setTParadaGruIni(long _tParadaGruIni) {
      this.tParadaGruIni = _tParadaGruIni;
      this.tParadaGruIniModified = true;
      this.tParadaGruIniNull = false;
  }

  /** Set to null the tParadaGruIni value
   */
  public void setNullTParadaGruIni() {
      this.tParadaGruIni = 0;
      this.tParadaGruIniModified = true;
      this.tParadaGruIniNull = true;
  }

  /**
   * Return the summatory of the field tParadaGruIni
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumTParadaGruIni(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "T_PARADA_GRU_INI");
  }


  /**
   * Return true if the tParadaGruIni field has a null value
   * @return Return true if the tParadaGruIni field has a null value
   */
  public boolean isNullTParadaGruIni() {
      return this.tParadaGruIniNull;
  }

  /** Get the value of tParadaGruFin
   * @return The tParadaGruFin value.
   */
  public long getTParadaGruFin() {
      return this.tParadaGruFin;
  }

  /**
   * Set the tParadaGruFin field.
   * @param _tParadaGruFin The value to set
   */
  public void setTParadaGruFin(long _tParadaGruFin) {
      this.tParadaGruFin = _tParadaGruFin;
      this.tParadaGruFinModified = true;
      this.tParadaGruFinNull = false;
  }

  /** Set to null the tParadaGruFin value
   */
  public void setNullTParadaGruFin() {
      this.tParadaGruFin = 0;
      this.tParadaGruFinModified = true;
      this.tParadaGruFinNull = true;
  }

  /**
   * Return the summatory of the field tParadaGruFin
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumTParadaGruFin(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "T_PARADA_GRU_FIN");
  }


  /**
   * Return true if the tParadaGruFin field has a null value
   * @return Return true if the tParadaGruFin field has a null value
   */
  public boolean isNullTParadaGruFin() {
      return this.tParadaGruFinNull;
  }

  /** Get the value of tEjeMpIni
   * @return The tEjeMpIni value.
   */
  public long getTEjeMpIni() {
      return this.tEjeMpIni;
  }

  /**
   * Set the tEjeMpIni field.
   * @param _tEjeMpIni The value to set
   */
  public void setTEjeMpIni(long _tEjeMpIni) {
      this.tEjeMpIni = _tEjeMpIni;
      this.tEjeMpIniModified = true;
      this.tEjeMpIniNull = false;
  }

  /** Set to null the tEjeMpIni value
   */
  public void setNullTEjeMpIni() {
      this.tEjeMpIni = 0;
      this.tEjeMpIniModified = true;
      this.tEjeMpIniNull = true;
  }

  /**
   * Return the summatory of the field tEjeMpIni
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumTEjeMpIni(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "T_EJE_MP_INI");
  }


  /**
   * Return true if the tEjeMpIni field has a null value
   * @return Return true if the tEjeMpIni field has a null value
   */
  public boolean isNullTEjeMpIni() {
      return this.tEjeMpIniNull;
  }

  /** Get the value of tEjeMpFin
   * @return The tEjeMpFin value.
   */
  public long getTEjeMpFin() {
      return this.tEjeMpFin;
  }

  /**
   * Set the tEjeMpFin field.
   * @param _tEjeMpFin The value to set
   */
  public void setTEjeMpFin(long _tEjeMpFin) {
      this.tEjeMpFin = _tEjeMpFin;
      this.tEjeMpFinModified = true;
      this.tEjeMpFinNull = false;
  }

  /** Set to null the tEjeMpFin value
   */
  public void setNullTEjeMpFin() {
      this.tEjeMpFin = 0;
      this.tEjeMpFinModified = true;
      this.tEjeMpFinNull = true;
  }

  /**
   * Return the summatory of the field tEjeMpFin
   * @param _connection Jdbc connection
   * @param _where Where condition
   * @return Return a double value that represents the summatory using the criteria received
   * @throws SQLException Error processing the SQL statement.
   */
  public static double sumTEjeMpFin(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "T_EJE_MP_FIN");
  }


  /**
   * Return true if the tEjeMpFin field has a null value
   * @return Return true if the tEjeMpFin field has a null value
   */
  public boolean isNullTEjeMpFin() {
      return this.tEjeMpFinNull;
  }

   public CenopePafuCiclosVarTiempos copy() {
       CenopePafuCiclosVarTiempos newObj = new CenopePafuCiclosVarTiempos();

      if (this.idPafuVarTiempNull) {
          newObj.setNullIdPafuVarTiemp();
      } else {
          newObj.setIdPafuVarTiemp(this.getIdPafuVarTiemp());
      }

      if (this.updateUserNull) {
          newObj.setNullUpdateUser();
      } else {
          newObj.setUpdateUser(this.getUpdateUser());
      }

      if (this.optimistLockNull) {
          newObj.setNullOptimistLock();
      } else {
          newObj.setOptimistLock(this.getOptimistLock());
      }

      if (this.updateDateNull) {
          newObj.setNullUpdateDate();
      } else {
          newObj.setUpdateDateExtended(this.getUpdateDate());
      }

      if (this.createDateNull) {
          newObj.setNullCreateDate();
      } else {
          newObj.setCreateDateExtended(this.getCreateDate());
      }

      if (this.updateProgramNull) {
          newObj.setNullUpdateProgram();
      } else {
          newObj.setUpdateProgram(this.getUpdateProgram());
      }

      if (this.idPafuTipoArranqueNull) {
          newObj.setNullIdPafuTipoArranque();
      } else {
          newObj.setIdPafuTipoArranque(this.getIdPafuTipoArranque());
      }

      if (this.tParadaGruIniNull) {
          newObj.setNullTParadaGruIni();
      } else {
          newObj.setTParadaGruIni(this.getTParadaGruIni());
      }

      if (this.tParadaGruFinNull) {
          newObj.setNullTParadaGruFin();
      } else {
          newObj.setTParadaGruFin(this.getTParadaGruFin());
      }

      if (this.tEjeMpIniNull) {
          newObj.setNullTEjeMpIni();
      } else {
          newObj.setTEjeMpIni(this.getTEjeMpIni());
      }

      if (this.tEjeMpFinNull) {
          newObj.setNullTEjeMpFin();
      } else {
          newObj.setTEjeMpFin(this.getTEjeMpFin());
      }
       return newObj;
   }

   /**
    * Reset the modified flags.
    */
   protected void resetModifiedFlags() {

      this.idPafuVarTiempModified = false;

      this.updateUserModified = false;

      this.optimistLockModified = false;

      this.updateDateModified = false;

      this.createDateModified = false;

      this.updateProgramModified = false;

      this.idPafuTipoArranqueModified = false;

      this.tParadaGruIniModified = false;

      this.tParadaGruFinModified = false;

      this.tEjeMpIniModified = false;

      this.tEjeMpFinModified = false;
   }

   /**
    * Set the modified flags.
    */
   protected void setModifiedFlags() {

      this.idPafuVarTiempModified = true;

      this.updateUserModified = true;

      this.optimistLockModified = true;

      this.updateDateModified = true;

      this.createDateModified = true;

      this.updateProgramModified = true;

      this.idPafuTipoArranqueModified = true;

      this.tParadaGruIniModified = true;

      this.tParadaGruFinModified = true;

      this.tEjeMpIniModified = true;

      this.tEjeMpFinModified = true;
   }

   /**
    * Insert this object into database using the Connection passed. The modification flags are reseted after the execution of this method.
    * @param _connection The Connection to use.
    * @return true if the execution was successful.
    * @throws SQLException Error processing the SQL statement.
    */
   public boolean insert(Connection _connection) throws SQLException {
      // Now building the SQL script
      StringBuffer strColumns = new StringBuffer(187);
      StringBuffer strValues = new StringBuffer(33);
      char cFirstTime = ' ';
      if (this.idPafuVarTiempModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_VAR_TIEMP");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.updateDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.createDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.updateProgramModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.idPafuTipoArranqueModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_TIPO_ARRANQUE");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.tParadaGruIniModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("T_PARADA_GRU_INI");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.tParadaGruFinModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("T_PARADA_GRU_FIN");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.tEjeMpIniModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("T_EJE_MP_INI");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (this.tEjeMpFinModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("T_EJE_MP_FIN");
         strColumns.append('"');

         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';

      StringBuffer strSentence = new StringBuffer(54 + strColumns.length() +  strValues.length());
      strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_VAR_TIEMPOS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(strSentence.toString());

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.idPafuVarTiempModified) {
            if (this.idPafuVarTiempNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idPafuVarTiemp);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.updateUserModified) {
            if (this.updateUserNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.updateUser);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.updateDateModified) {
            if (this.updateDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.createDateModified) {
            if (this.createDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.updateProgramModified) {
            if (this.updateProgramNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, this.updateProgram);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.idPafuTipoArranqueModified) {
            if (this.idPafuTipoArranqueNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.idPafuTipoArranque);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.tParadaGruIniModified) {
            if (this.tParadaGruIniNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.tParadaGruIni);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.tParadaGruFinModified) {
            if (this.tParadaGruFinNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.tParadaGruFin);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.tEjeMpIniModified) {
            if (this.tEjeMpIniNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.tEjeMpIni);
            }

            iIndex++;
         }

         // Olny the modified fields will be part of the INSERT SQL script.
         if (this.tEjeMpFinModified) {
            if (this.tEjeMpFinNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, this.tEjeMpFin);
            }

            iIndex++;
         }

         ps.setLong(iIndex, 1L);
         setOptimistLock(1L);

         ps.executeUpdate();

      } finally {
         if (ps != null) {
            ps.close();
         }
      }

      resetModifiedFlags();

      return true;
   }

   /**
    * Insert this object into database using the Connection passed. Use this method only when you are going to insert a new object overriding any optimistic lock value. The modification flags are reseted after the execution of this method.
    * @param _connection The Connection to use.
    * @return true if the execution was successful.
    * @throws SQLException Error processing the SQL statement.
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         if (this.idPafuVarTiempNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idPafuVarTiemp);
         }

         iIndex++;

         if (this.updateUserNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.updateUser);
         }

         iIndex++;

         if (this.updateDateNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
         }

         iIndex++;

         if (this.createDateNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
         }

         iIndex++;

         if (this.updateProgramNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, this.updateProgram);
         }

         iIndex++;

         if (this.idPafuTipoArranqueNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.idPafuTipoArranque);
         }

         iIndex++;

         if (this.tParadaGruIniNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.tParadaGruIni);
         }

         iIndex++;

         if (this.tParadaGruFinNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.tParadaGruFin);
         }

         iIndex++;

         if (this.tEjeMpIniNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.tEjeMpIni);
         }

         iIndex++;

         if (this.tEjeMpFinNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, this.tEjeMpFin);
         }

         iIndex++;
         // OptimistLock field
         ps.setLong(iIndex, 1L);
         setOptimistLock(1L);
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }
      }

      resetModifiedFlags();

      return true;
   }

   /**
    * Update this object in database using the Connection passed. The modification flags are reseted after the execution of this method.
    * @param _connection The Connection to use.
    * @return true if the execution was successful.
    * @throws SQLException Error processing the SQL statement.
    * @throws GcgcCorruptedRegisterException This exception is raised when the OPTIMIST_LOCK field doesn't match between the object and the registry in the data base.
    */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      // Building the SQL script
      StringBuffer strSet = new StringBuffer(209);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1L;
      if (this.idPafuVarTiempModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PAFU_VAR_TIEMP");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.updateUserModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.updateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.createDateModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.updateProgramModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.idPafuTipoArranqueModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_PAFU_TIPO_ARRANQUE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.tParadaGruIniModified) {
         strSet.append(cFirstTime);
         strSet.append("T_PARADA_GRU_INI");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.tParadaGruFinModified) {
         strSet.append(cFirstTime);
         strSet.append("T_PARADA_GRU_FIN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.tEjeMpIniModified) {
         strSet.append(cFirstTime);
         strSet.append("T_EJE_MP_INI");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (this.tEjeMpFinModified) {
         strSet.append(cFirstTime);
         strSet.append("T_EJE_MP_FIN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");

      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(88 + strSet.length());
         strSentence.append("UPDATE CENOPE_PAFU_CICLOS_VAR_TIEMPOS SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_PAFU_VAR_TIEMP=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate = null;
         int iIndex = 1;

         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.idPafuVarTiempModified) {
               if (this.idPafuVarTiempNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idPafuVarTiemp);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.updateUserModified) {
               if (this.updateUserNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.updateUser);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.updateDateModified) {
               if (this.updateDateNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.createDateModified) {
               if (this.createDateNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.updateProgramModified) {
               if (this.updateProgramNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, this.updateProgram);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.idPafuTipoArranqueModified) {
               if (this.idPafuTipoArranqueNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.idPafuTipoArranque);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.tParadaGruIniModified) {
               if (this.tParadaGruIniNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.tParadaGruIni);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.tParadaGruFinModified) {
               if (this.tParadaGruFinNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.tParadaGruFin);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.tEjeMpIniModified) {
               if (this.tEjeMpIniNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.tEjeMpIni);
               }

               iIndex++;
            }

            // Olny the modified fields will be part of the UPDATE SQL script.
            if (this.tEjeMpFinModified) {
               if (this.tEjeMpFinNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, this.tEjeMpFin);
               }

               iIndex++;
            }

            // Verify and Increment the optimist lock
            if (this.optimistLock < 99L)
               lNextOptimistLock = this.optimistLock + 1;
            else {
               lNextOptimistLock = 1L;
            }
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // Primary key and current lock for the WHERE clause
            psUpdate.setLong(iIndex, this.idPafuVarTiemp);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);

            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_VAR_TIEMPOS");
            }
         } finally {
            if (psUpdate != null)
            psUpdate.close();
         }
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      } // End of if(hasColumnToUpdate)

      return true;
   }

   /**
    * Delete this object in database using the Connection passed.
    * @param _connection The Connection to use.
    * @return true if the execution was successful.
    * @throws SQLException Error processing the SQL statement.
    * @throws GcgcCorruptedRegisterException This exception is raised when the OPTIMIST_LOCK field doesn't match between the object and the registry in the data base.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, this.idPafuVarTiemp);
         iIndex++;
         ps.setLong(iIndex, this.optimistLock);

         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_VAR_TIEMPOS");
         }
      } finally {
         if (ps != null)
         ps.close();
      }

      setModifiedFlags();

      return true;
   }

   /**
    * Static SQL method to read a CenopePafuCiclosVarTiempos record from CENOPE_PAFU_CICLOS_VAR_TIEMPOS table with the primary key passed.
    * @param _connection The Connection to use.
    * @param _idPafuVarTiemp Specify the idPafuVarTiemp attribute to read the table.
    * @return A CenopePafuCiclosVarTiempos object with the record fields, null if the record doesn't exists.
    * @throws SQLException Error processing the SQL statement.
    */
   public static CenopePafuCiclosVarTiempos read(Connection _connection, long _idPafuVarTiemp) throws SQLException {
      CenopePafuCiclosVarTiempos refCenopePafuCiclosVarTiempos = new CenopePafuCiclosVarTiempos();
      PreparedStatement ps = null;
      int iIndex = 1;

      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idPafuVarTiemp);
      iIndex++;

      ResultSet rs = ps.executeQuery();
      // TODO: Define a criterion to manage multiple records
      if (rs.next()) {
         refCenopePafuCiclosVarTiempos.loadResultSet(rs);
      } else {
         // The register doesn't exists
         refCenopePafuCiclosVarTiempos = null;
      }

      ps.close();
      return refCenopePafuCiclosVarTiempos;
   }

   /**
    * Loads the result attributes of a select execution.
    * @params _rs The ResultSet to read the information.
    * @throws SQLException Error processing the SQL statement.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      this.idPafuVarTiemp = _rs.getLong("ID_PAFU_VAR_TIEMP");
      this.idPafuVarTiempNull = _rs.wasNull();

      this.updateUser = _rs.getString("UPDATE_USER");
      this.updateUserNull = _rs.wasNull();

      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull = _rs.wasNull();

      if (_rs.getDate("UPDATE_DATE") != null)
         this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      else
         this.updateDate = null;

      this.updateDateNull = _rs.wasNull();

      if (_rs.getDate("CREATE_DATE") != null)
         this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      else
         this.createDate = null;

      this.createDateNull = _rs.wasNull();

      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
      this.updateProgramNull = _rs.wasNull();

      this.idPafuTipoArranque = _rs.getLong("ID_PAFU_TIPO_ARRANQUE");
      this.idPafuTipoArranqueNull = _rs.wasNull();

      this.tParadaGruIni = _rs.getLong("T_PARADA_GRU_INI");
      this.tParadaGruIniNull = _rs.wasNull();

      this.tParadaGruFin = _rs.getLong("T_PARADA_GRU_FIN");
      this.tParadaGruFinNull = _rs.wasNull();

      this.tEjeMpIni = _rs.getLong("T_EJE_MP_INI");
      this.tEjeMpIniNull = _rs.wasNull();

      this.tEjeMpFin = _rs.getLong("T_EJE_MP_FIN");
      this.tEjeMpFinNull = _rs.wasNull();

      resetModifiedFlags();

   }

   /**
    * Static SQL method to search List of CenopePafuCiclosVarTiempos records from database using the criteria passed.
    * @param _connection The Connection to use.
    * @param _where The criteria of the search if empty all the records will be retrieved. The where clause must not contain the WHERE literal.
    * @param _sort The sort expresion, if empty the records will be return in an undefined order. Ej. "firstname,lastname desc"
    * @return Return a Vector with CenopePafuCiclosVarTiempos objects that match with the criteria.
    * @throws SQLException Error processing the SQL statement.
    */
   @SuppressWarnings("unchecked")
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";
      if ((_sort != null) && (_sort.trim().length() > 0))
         query += " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopePafuCiclosVarTiemposes = new Vector();
      while (ls_rs.next()) {
         CenopePafuCiclosVarTiempos myCenopePafuCiclosVarTiempos = new CenopePafuCiclosVarTiempos();
         myCenopePafuCiclosVarTiempos.loadResultSet(ls_rs);
         myCenopePafuCiclosVarTiemposes.addElement(myCenopePafuCiclosVarTiempos);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopePafuCiclosVarTiemposes;
   }

   /**
    * Static SQL method to search List of CenopePafuCiclosVarTiempos records from database using the criteria passed.
    * @param _connection The Connection to use.
    * @param _where The criteria of the search if empty all the records will be retrieved. The where clause must not contain the WHERE literal.
    * @param _sort The sort expresion, if empty the records will be return in an undefined order. Ej. "firstname,lastname desc"
    * @return Returns a <code>ISQLIterator</code>
    * @throws SQLException Error processing the SQL statement.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";
      if ((_sort != null) && (_sort.trim().length() > 0))
         query += " ORDER BY " + _sort + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopePafuCiclosVarTiemposes
          = new SQLIterator(ls_rs);
      return itCenopePafuCiclosVarTiemposes;
   }

   /**
    * Static SQL method to count the CenopePafuCiclosVarTiempos records from database using the criteria passed.
    * @param _connection The Connection to use.
    * @param _where The criteria of the search if empty all the records will be retrieved. The where clause must not contain the WHERE literal.
    * @return Returns a long with the record count of CenopePafuCiclosVarTiempos that match with the criteria.
    * @throws SQLException Error processing the SQL statement.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS ";
      if ((_where != null) && (_where.trim().length() > 0))
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

    /**
     * Method called by all methods that performs sumatory over a certain column.
     * @param _connection Jdbc connection
     * @param _where Where condition
     * @param _columnName The column name that will be the target of the sumatory.
     * @return Return a double value that represents the summatory using the criteria received
     * @throws SQLException Error processing the SQL statement.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE "+_where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Method called by all methods that call an aggregation function over a certain column.
     * @param _connection Jdbc connection
     * @param _where Where condition
     * @param _columnName The column name that will be the target of the aggregation function.
     * @param _function The aggretation function that will be applied
     * @return Return an Object value that represents the applied funciont using the criteria received
     * @throws SQLException Error processing the SQL statement.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PAFU_CICLOS_VAR_TIEMPOS ";
        if ((_where != null) && (_where.trim().length() > 0))
            query += "WHERE "+_where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Return the maximun value of a column with a specified criteria
     * @param _connection Jdbc connection
     * @param _where Where condition
     * @param _columnName The column name that will be the target of the aggregation function.
     * @return Return an Object value that represents the maximun value with the criteria received. Null if there is not data.
     * @throws SQLException Error processing the SQL statement.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Return the minimun value of a column with a specified criteria
     * @param _connection Jdbc connection
     * @param _where Where condition
     * @param _columnName The column name that will be the target of the aggregation function.
     * @return Return an Object value that represents the minimun value with the criteria received. Null if there is not data. 
     * @throws SQLException Error processing the SQL statement.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Obtain the a token from the GCGC Sequence generator manager.
     * @param _connection The Connection to use.
     * @throws SQLException Error processing the SQL statement.
     * @see isf.db.SequenceGeneratorManager
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdPafuVarTiemp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_pafu_cc_var_tiempos", getClass().getName(), _connection));
    }

    /**
     * Obtain the a token from the GCGC Sequence generator manager.
     * @throws SQLException Error processing the SQL statement.
     * @see isf.db.SequenceGeneratorManager
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne = false;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        }

        /**
         * @return boolean
         * @throws SQLException Error processing the SQL statement.
         */
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * @return Object
         * @throws SQLException Error processing the SQL statement.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopePafuCiclosVarTiempos myCenopePafuCiclosVarTiempos = new CenopePafuCiclosVarTiempos();
                myCenopePafuCiclosVarTiempos.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopePafuCiclosVarTiempos;
            }
            throw new NoSuchElementException();
        }

        /**
         * Closes the result set and its statement.
         */
        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }

    }

 }
