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
 * This class is a Java representation of the CENOPE_PAFU_PRESUP_TABLA_H table.
 */
public class CenopePafuPresupTablaH {
  // SQL sentences used by insertAll, delete and read.
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_TABLA_H(ID_PRESUP_TABLA_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,ID_PAFU_PRESUPUESTO_H,COEFICIENTE,UNO,DOS,TRES,CUATRO,CINCO,SEIS,NUM_PESTANA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE     = "DELETE FROM CENOPE_PAFU_PRESUP_TABLA_H WHERE ID_PRESUP_TABLA_H=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ       = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_H WHERE ID_PRESUP_TABLA_H=?";

  // These attributes represent the table fields.
  // Fields with _modified equals true will be included in the INSERT and UPDATE sentences.
  private long idPresupTablaH;
  private boolean idPresupTablaHNull = true;
  private boolean idPresupTablaHModified = false;

  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;

  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;

  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;

  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;

  private long idPafuPresupuestoH;
  private boolean idPafuPresupuestoHNull = true;
  private boolean idPafuPresupuestoHModified = false;

  private double coeficiente;
  private boolean coeficienteNull = true;
  private boolean coeficienteModified = false;

  private double uno;
  private boolean unoNull = true;
  private boolean unoModified = false;

  private double dos;
  private boolean dosNull = true;
  private boolean dosModified = false;

  private double tres;
  private boolean tresNull = true;
  private boolean tresModified = false;

  private double cuatro;
  private boolean cuatroNull = true;
  private boolean cuatroModified = false;

  private double cinco;
  private boolean cincoNull = true;
  private boolean cincoModified = false;

  private double seis;
  private boolean seisNull = true;
  private boolean seisModified = false;

  private long numPestana;
  private boolean numPestanaNull = true;
  private boolean numPestanaModified = false;


  /**
   * This method retrieves the idPresupTablaH field value.
   */
  public long getIdPresupTablaH() {
    return idPresupTablaH;
  }

  /**
   * This method sets the idPresupTablaH field value.
   */
  public void setIdPresupTablaH(long _idPresupTablaH) {
    this.idPresupTablaH = _idPresupTablaH;
    idPresupTablaHModified = true;
    idPresupTablaHNull = false;
  }

  /**
   * This method set the idPresupTablaH field value to null.
   */
  public void setNullIdPresupTablaH() {
    this.idPresupTablaH = 0;
    idPresupTablaHModified = true;
    idPresupTablaHNull = true;
  }

  /**
   * This method makes a sumatory of all values of the idPresupTablaH field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "IDPRESUPTABLAH > 23 AND IDPRESUPTABLAH < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumIdPresupTablaH(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumIdPresupTablaH(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "ID_PRESUP_TABLA_H");
  }

  /**
   * This method retrieves true if the idPresupTablaH value is null.
   */
  public boolean isNullIdPresupTablaH() {
    return idPresupTablaHNull;
  }


  /**
   * This method retrieves the updateProgram field value.
   */
  public String getUpdateProgram() {
    if (updateProgram == null) {
      return "";
    }
    if (updateProgram.equals("null")) {
      return "";
    }
    return updateProgram;
  }

  /**
   * This method sets the updateProgram field value.
   */
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = updateProgram == null;
  }

  /**
   * This method set the updateProgram field value to null.
   */
  public void setNullUpdateProgram() {
    this.updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }

  /**
   * This method retrieves true if the updateProgram value is null.
   */
  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }


  /**
   * This method retrieves the updateUser field value.
   */
  public String getUpdateUser() {
    if (updateUser == null) {
      return "";
    }
    if (updateUser.equals("null")) {
      return "";
    }
    return updateUser;
  }

  /**
   * This method sets the updateUser field value.
   */
  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser == null;
  }

  /**
   * This method set the updateUser field value to null.
   */
  public void setNullUpdateUser() {
    this.updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }

  /**
   * This method retrieves true if the updateUser value is null.
   */
  public boolean isNullUpdateUser() {
    return updateUserNull;
  }


  /**
   * This method retrieves the createDate field value.
   */
  public Date getCreateDate() {
    return createDate;
  }

  /**
   * This method sets the createDate field value.
   * This method ignores the time part.
   */
  public void setCreateDate(Date _createDate) {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified = true;
    createDateNull = createDate == null;
  }

  /**
   * This method sets the createDate field value.
   * This method does not ignore the time part.
   */
  public void setCreateDateExtended(Date _createDate) {
    this.createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }

  /**
   * This method set the createDate field value to null.
   */
  public void setNullCreateDate() {
    this.createDate = null;
    createDateModified = true;
    createDateNull = true;
  }

  /**
   * This method retrieves true if the createDate value is null.
   */
  public boolean isNullCreateDate() {
    return createDateNull;
  }


  /**
   * This method retrieves the optimistLock field value.
   */
  public long getOptimistLock() {
    return optimistLock;
  }

  /**
   * This method sets the optimistLock field value.
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * This method set the optimistLock field value to null.
   */
  public void setNullOptimistLock() {
    this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }

  /**
   * This method makes a sumatory of all values of the optimistLock field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "OPTIMISTLOCK > 23 AND OPTIMISTLOCK < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumOptimistLock(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  /**
   * This method retrieves true if the optimistLock value is null.
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }


  /**
   * This method retrieves the idPafuPresupuestoH field value.
   */
  public long getIdPafuPresupuestoH() {
    return idPafuPresupuestoH;
  }

  /**
   * This method sets the idPafuPresupuestoH field value.
   */
  public void setIdPafuPresupuestoH(long _idPafuPresupuestoH) {
    this.idPafuPresupuestoH = _idPafuPresupuestoH;
    idPafuPresupuestoHModified = true;
    idPafuPresupuestoHNull = false;
  }

  /**
   * This method set the idPafuPresupuestoH field value to null.
   */
  public void setNullIdPafuPresupuestoH() {
    this.idPafuPresupuestoH = 0;
    idPafuPresupuestoHModified = true;
    idPafuPresupuestoHNull = true;
  }

  /**
   * This method makes a sumatory of all values of the idPafuPresupuestoH field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "IDPAFUPRESUPUESTOH > 23 AND IDPAFUPRESUPUESTOH < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumIdPafuPresupuestoH(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumIdPafuPresupuestoH(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");
  }

  /**
   * This method retrieves true if the idPafuPresupuestoH value is null.
   */
  public boolean isNullIdPafuPresupuestoH() {
    return idPafuPresupuestoHNull;
  }


  /**
   * This method retrieves the coeficiente field value.
   */
  public double getCoeficiente() {
    return coeficiente;
  }

  /**
   * This method sets the coeficiente field value.
   */
  public void setCoeficiente(double _coeficiente) {
    this.coeficiente = _coeficiente;
    coeficienteModified = true;
    coeficienteNull = false;
  }

  /**
   * This method set the coeficiente field value to null.
   */
  public void setNullCoeficiente() {
    this.coeficiente = 0;
    coeficienteModified = true;
    coeficienteNull = true;
  }

  /**
   * This method makes a sumatory of all values of the coeficiente field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "COEFICIENTE > 23 AND COEFICIENTE < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumCoeficiente(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumCoeficiente(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "COEFICIENTE");
  }

  /**
   * This method retrieves true if the coeficiente value is null.
   */
  public boolean isNullCoeficiente() {
    return coeficienteNull;
  }


  /**
   * This method retrieves the uno field value.
   */
  public double getUno() {
    return uno;
  }

  /**
   * This method sets the uno field value.
   */
  public void setUno(double _uno) {
    this.uno = _uno;
    unoModified = true;
    unoNull = false;
  }

  /**
   * This method set the uno field value to null.
   */
  public void setNullUno() {
    this.uno = 0;
    unoModified = true;
    unoNull = true;
  }

  /**
   * This method makes a sumatory of all values of the uno field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "UNO > 23 AND UNO < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumUno(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumUno(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "UNO");
  }

  /**
   * This method retrieves true if the uno value is null.
   */
  public boolean isNullUno() {
    return unoNull;
  }


  /**
   * This method retrieves the dos field value.
   */
  public double getDos() {
    return dos;
  }

  /**
   * This method sets the dos field value.
   */
  public void setDos(double _dos) {
    this.dos = _dos;
    dosModified = true;
    dosNull = false;
  }

  /**
   * This method set the dos field value to null.
   */
  public void setNullDos() {
    this.dos = 0;
    dosModified = true;
    dosNull = true;
  }

  /**
   * This method makes a sumatory of all values of the dos field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "DOS > 23 AND DOS < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumDos(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumDos(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "DOS");
  }

  /**
   * This method retrieves true if the dos value is null.
   */
  public boolean isNullDos() {
    return dosNull;
  }


  /**
   * This method retrieves the tres field value.
   */
  public double getTres() {
    return tres;
  }

  /**
   * This method sets the tres field value.
   */
  public void setTres(double _tres) {
    this.tres = _tres;
    tresModified = true;
    tresNull = false;
  }

  /**
   * This method set the tres field value to null.
   */
  public void setNullTres() {
    this.tres = 0;
    tresModified = true;
    tresNull = true;
  }

  /**
   * This method makes a sumatory of all values of the tres field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "TRES > 23 AND TRES < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumTres(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumTres(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "TRES");
  }

  /**
   * This method retrieves true if the tres value is null.
   */
  public boolean isNullTres() {
    return tresNull;
  }


  /**
   * This method retrieves the cuatro field value.
   */
  public double getCuatro() {
    return cuatro;
  }

  /**
   * This method sets the cuatro field value.
   */
  public void setCuatro(double _cuatro) {
    this.cuatro = _cuatro;
    cuatroModified = true;
    cuatroNull = false;
  }

  /**
   * This method set the cuatro field value to null.
   */
  public void setNullCuatro() {
    this.cuatro = 0;
    cuatroModified = true;
    cuatroNull = true;
  }

  /**
   * This method makes a sumatory of all values of the cuatro field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "CUATRO > 23 AND CUATRO < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumCuatro(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumCuatro(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "CUATRO");
  }

  /**
   * This method retrieves true if the cuatro value is null.
   */
  public boolean isNullCuatro() {
    return cuatroNull;
  }


  /**
   * This method retrieves the cinco field value.
   */
  public double getCinco() {
    return cinco;
  }

  /**
   * This method sets the cinco field value.
   */
  public void setCinco(double _cinco) {
    this.cinco = _cinco;
    cincoModified = true;
    cincoNull = false;
  }

  /**
   * This method set the cinco field value to null.
   */
  public void setNullCinco() {
    this.cinco = 0;
    cincoModified = true;
    cincoNull = true;
  }

  /**
   * This method makes a sumatory of all values of the cinco field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "CINCO > 23 AND CINCO < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumCinco(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumCinco(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "CINCO");
  }

  /**
   * This method retrieves true if the cinco value is null.
   */
  public boolean isNullCinco() {
    return cincoNull;
  }


  /**
   * This method retrieves the seis field value.
   */
  public double getSeis() {
    return seis;
  }

  /**
   * This method sets the seis field value.
   */
  public void setSeis(double _seis) {
    this.seis = _seis;
    seisModified = true;
    seisNull = false;
  }

  /**
   * This method set the seis field value to null.
   */
  public void setNullSeis() {
    this.seis = 0;
    seisModified = true;
    seisNull = true;
  }

  /**
   * This method makes a sumatory of all values of the seis field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "SEIS > 23 AND SEIS < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumSeis(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumSeis(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "SEIS");
  }

  /**
   * This method retrieves true if the seis value is null.
   */
  public boolean isNullSeis() {
    return seisNull;
  }


  /**
   * This method retrieves the numPestana field value.
   */
  public long getNumPestana() {
    return numPestana;
  }

  /**
   * This method sets the numPestana field value.
   */
  public void setNumPestana(long _numPestana) {
    this.numPestana = _numPestana;
    numPestanaModified = true;
    numPestanaNull = false;
  }

  /**
   * This method set the numPestana field value to null.
   */
  public void setNullNumPestana() {
    this.numPestana = 0;
    numPestanaModified = true;
    numPestanaNull = true;
  }

  /**
   * This method makes a sumatory of all values of the numPestana field.
   * It only sums the records matched by the specified criteria.
   * <br>
   * The criteria could be empty.  For example:<br>
   * String criteria = "NUMPESTANA > 23 AND NUMPESTANA < 1200";<br>
   * double sumatory = CenopePafuPresupTablaH.sumNumPestana(myConnection, criteria);
   * @throws SQLException propagated from JDBC driver.
   */
  public static double sumNumPestana(Connection _connection, String _where) throws SQLException  {
    return sumByCriteria(_connection, _where, "NUM_PESTANA");
  }

  /**
   * This method retrieves true if the numPestana value is null.
   */
  public boolean isNullNumPestana() {
    return numPestanaNull;
  }


  /**
   * This method creates a new instance of CenopePafuPresupTablaH
   * and copies all values of this object.
   *
   * @return a new instance of CenopePafuPresupTablaH.
   */
  public CenopePafuPresupTablaH copy() {
    CenopePafuPresupTablaH newObj = new CenopePafuPresupTablaH();

    if (idPresupTablaHNull) {
      newObj.setNullIdPresupTablaH();
    } else {
      newObj.setIdPresupTablaH(getIdPresupTablaH());
    }

    if (updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(getUpdateProgram());
    }

    if (updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }

    if (createDateNull) {
      newObj.setNullCreateDate();
    } else {
      newObj.setCreateDateExtended(getCreateDate());
    }

    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }

    if (idPafuPresupuestoHNull) {
      newObj.setNullIdPafuPresupuestoH();
    } else {
      newObj.setIdPafuPresupuestoH(getIdPafuPresupuestoH());
    }

    if (coeficienteNull) {
      newObj.setNullCoeficiente();
    } else {
      newObj.setCoeficiente(getCoeficiente());
    }

    if (unoNull) {
      newObj.setNullUno();
    } else {
      newObj.setUno(getUno());
    }

    if (dosNull) {
      newObj.setNullDos();
    } else {
      newObj.setDos(getDos());
    }

    if (tresNull) {
      newObj.setNullTres();
    } else {
      newObj.setTres(getTres());
    }

    if (cuatroNull) {
      newObj.setNullCuatro();
    } else {
      newObj.setCuatro(getCuatro());
    }

    if (cincoNull) {
      newObj.setNullCinco();
    } else {
      newObj.setCinco(getCinco());
    }

    if (seisNull) {
      newObj.setNullSeis();
    } else {
      newObj.setSeis(getSeis());
    }

    if (numPestanaNull) {
      newObj.setNullNumPestana();
    } else {
      newObj.setNumPestana(getNumPestana());
    }

    return newObj;
  }

  /**
   * This method is intended to reset modified flags to false.
   * For example, calling this method after reading a CenopePafuPresupTablaH
   * or after updating the database, to ignore all update.
   */
  protected void resetModifiedFlags() {
    this.idPresupTablaHModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.createDateModified = false;
    this.optimistLockModified = false;
    this.idPafuPresupuestoHModified = false;
    this.coeficienteModified = false;
    this.unoModified = false;
    this.dosModified = false;
    this.tresModified = false;
    this.cuatroModified = false;
    this.cincoModified = false;
    this.seisModified = false;
    this.numPestanaModified = false;
  }

  /**
   * This method is intended to set modified flags to true,
   * so that all fields are included in the next INSERT or UPDATE.
   * For example, it is called after deleting a record.
   */
  protected void setModifiedFlags() {
    this.idPresupTablaHModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.createDateModified = true;
    this.optimistLockModified = true;
    this.idPafuPresupuestoHModified = true;
    this.coeficienteModified = true;
    this.unoModified = true;
    this.dosModified = true;
    this.tresModified = true;
    this.cuatroModified = true;
    this.cincoModified = true;
    this.seisModified = true;
    this.numPestanaModified = true;
  }

  /**
   * This method inserts a new record into CENOPE_PAFU_PRESUP_TABLA_H table.<br>
   * The values of the record are taken from the model.<br>
   * Only the modified fields are included in the INSERT statement,
   * plus the OPTIMIST_LOCK, which is set to 1.<br>
   * Reset the modified flags.
   *
   * @return true.
   * @throws SQLException with JDBC errors.
   */
  public boolean insert(Connection _connection) throws SQLException {
    StringBuffer strColumns = new StringBuffer(176);
    StringBuffer strValues = new StringBuffer(42);
    char cFirstTime = ' ';

    if (idPresupTablaHModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PRESUP_TABLA_H");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (idPafuPresupuestoHModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PAFU_PRESUPUESTO_H");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (coeficienteModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COEFICIENTE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (unoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UNO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (dosModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DOS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (tresModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("TRES");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (cuatroModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CUATRO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (cincoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CINCO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (seisModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("SEIS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (numPestanaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_PESTANA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // Include optimist_lock
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TABLA_H(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());

      if (idPresupTablaHModified) {
        if (idPresupTablaHNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPresupTablaH);
        }
        iIndex++;
      }

      if (updateProgramModified) {
        if (updateProgramNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }

      if (updateUserModified) {
        if (updateUserNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }

      if (createDateModified) {
        if (createDateNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
        }
        iIndex++;
      }

      if (idPafuPresupuestoHModified) {
        if (idPafuPresupuestoHNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idPafuPresupuestoH);
        }
        iIndex++;
      }

      if (coeficienteModified) {
        if (coeficienteNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, coeficiente);
        }
        iIndex++;
      }

      if (unoModified) {
        if (unoNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, uno);
        }
        iIndex++;
      }

      if (dosModified) {
        if (dosNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, dos);
        }
        iIndex++;
      }

      if (tresModified) {
        if (tresNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, tres);
        }
        iIndex++;
      }

      if (cuatroModified) {
        if (cuatroNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, cuatro);
        }
        iIndex++;
      }

      if (cincoModified) {
        if (cincoNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, cinco);
        }
        iIndex++;
      }

      if (seisModified) {
        if (seisNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, seis);
        }
        iIndex++;
      }

      if (numPestanaModified) {
        if (numPestanaNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, numPestana);
        }
        iIndex++;
      }

      ps.setLong(iIndex, 1);
      setOptimistLock(1);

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
   * This method inserts a new record into CENOPE_PAFU_PRESUP_TABLA_H table.<br>
   * The values of the record are taken from the model.<br>
   * All fields are included in the INSERT statement,
   * with the OPTIMIST_LOCK set to 1.<br>
   * Reset the modified flags.
   *
   * @return true.
   * @throws SQLException with JDBC errors.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idPresupTablaHNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPresupTablaH);
      }
      iIndex++;
      if (updateProgramNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
      }
      iIndex++;
      if (updateUserNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (createDateNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
      }
      iIndex++;
      if (idPafuPresupuestoHNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idPafuPresupuestoH);
      }
      iIndex++;
      if (coeficienteNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, coeficiente);
      }
      iIndex++;
      if (unoNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, uno);
      }
      iIndex++;
      if (dosNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, dos);
      }
      iIndex++;
      if (tresNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, tres);
      }
      iIndex++;
      if (cuatroNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, cuatro);
      }
      iIndex++;
      if (cincoNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, cinco);
      }
      iIndex++;
      if (seisNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, seis);
      }
      iIndex++;
      if (numPestanaNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, numPestana);
      }
      iIndex++;

      ps.setLong(iIndex, 1);
      setOptimistLock(1);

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
   * This method updates an existing record in CENOPE_PAFU_PRESUP_TABLA_H table
   * using as criterion idPresupTablaH and optimistLock field.<br>
   * Only the modified fields are included in the UPDATE statement,
   * plus the OPTIMIST_LOCK, which is incremented by one (back to 1 after 99).<br>
   * Nothing is executed if no field was modified.<br>
   * The values of the record are taken from the model.<br>
   * Reset the modified flags.
   *
   * @throws SQLException with JDBC errors.
   * @throws GcgcCorruptedRegisterException if no row was updated.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    StringBuffer strSet = new StringBuffer(204);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if (idPresupTablaHModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PRESUP_TABLA_H");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (idPafuPresupuestoHModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_PRESUPUESTO_H");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (coeficienteModified) {
      strSet.append(cFirstTime);
      strSet.append("COEFICIENTE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (unoModified) {
      strSet.append(cFirstTime);
      strSet.append("UNO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (dosModified) {
      strSet.append(cFirstTime);
      strSet.append("DOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (tresModified) {
      strSet.append(cFirstTime);
      strSet.append("TRES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (cuatroModified) {
      strSet.append(cFirstTime);
      strSet.append("CUATRO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (cincoModified) {
      strSet.append(cFirstTime);
      strSet.append("CINCO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (seisModified) {
      strSet.append(cFirstTime);
      strSet.append("SEIS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (numPestanaModified) {
      strSet.append(cFirstTime);
      strSet.append("NUM_PESTANA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // Update OPTIMIST_LOCK
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(84 + strSet.length());
      strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TABLA_H SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PRESUP_TABLA_H=? AND OPTIMIST_LOCK=?");
  
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
  
        if (idPresupTablaHModified) {
          if (idPresupTablaHNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idPresupTablaH);
          }
          iIndex++;
        }
  
        if (updateProgramModified) {
          if (updateProgramNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateProgram);
          }
          iIndex++;
        }
  
        if (updateUserModified) {
          if (updateUserNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateUser);
          }
          iIndex++;
        }
  
        if (createDateModified) {
          if (createDateNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
          }
          iIndex++;
        }
  
        if (idPafuPresupuestoHModified) {
          if (idPafuPresupuestoHNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idPafuPresupuestoH);
          }
          iIndex++;
        }
  
        if (coeficienteModified) {
          if (coeficienteNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, coeficiente);
          }
          iIndex++;
        }
  
        if (unoModified) {
          if (unoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, uno);
          }
          iIndex++;
        }
  
        if (dosModified) {
          if (dosNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, dos);
          }
          iIndex++;
        }
  
        if (tresModified) {
          if (tresNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, tres);
          }
          iIndex++;
        }
  
        if (cuatroModified) {
          if (cuatroNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, cuatro);
          }
          iIndex++;
        }
  
        if (cincoModified) {
          if (cincoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, cinco);
          }
          iIndex++;
        }
  
        if (seisModified) {
          if (seisNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, seis);
          }
          iIndex++;
        }
  
        if (numPestanaModified) {
          if (numPestanaNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, numPestana);
          }
          iIndex++;
        }
  
        // Update OPTIMIST_LOCK and criteria
        if (optimistLock < 99) {
          lNextOptimistLock = optimistLock + 1;
        } else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, idPresupTablaH);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA_H");
        }
      } finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
  
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return true;
  }

  /**
   * This method deletes an existing record in CENOPE_PAFU_PRESUP_TABLA_H table
   * using as criterion idPresupTablaH and optimistLock field.<br>
   * The values of the record are taken from the model.<br>
   * Sets all the modified flags.
   *
   * @throws SQLException with JDBC errors.
   * @throws GcgcCorruptedRegisterException if no row was deleted.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idPresupTablaH);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TABLA_H");
      }
    } finally {
      if (ps != null) {
        ps.close();
      }
    }

    setModifiedFlags();
    return true;
  }

  /**
   * This method reads a record from CENOPE_PAFU_PRESUP_TABLA_H table using as criteria idPresupTablaH as primary key.
   * The values of the record are copied into a new instance of CenopePafuPresupTablaH.  If the record does not exist<br>
   * a null object will be returned.
   * @throws SQLException with JDBC errors.
   */
  public static CenopePafuPresupTablaH read(Connection _connection, long _idPresupTablaH) throws SQLException {
    CenopePafuPresupTablaH refCenopePafuPresupTablaH = new CenopePafuPresupTablaH();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idPresupTablaH);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopePafuPresupTablaH.loadResultSet(rs);
    } else {
      refCenopePafuPresupTablaH = null;
    }
    ps.close();
    return refCenopePafuPresupTablaH;
  }

  /**
   * This method retrieves a ResultSet and populate the CenopePafuPresupTablaH fields.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {

    this.idPresupTablaH = _rs.getLong("ID_PRESUP_TABLA_H");
    this.idPresupTablaHNull = _rs.wasNull();

    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();

    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();

    if (_rs.getDate("CREATE_DATE") != null) {
      this.createDate = new java.sql.Date( (_rs.getDate("CREATE_DATE")).getTime());
    } else {
      createDate = null;
    }
    this.createDateNull = _rs.wasNull();

    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();

    this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
    this.idPafuPresupuestoHNull = _rs.wasNull();

    this.coeficiente = _rs.getDouble("COEFICIENTE");
    this.coeficienteNull = _rs.wasNull();

    this.uno = _rs.getDouble("UNO");
    this.unoNull = _rs.wasNull();

    this.dos = _rs.getDouble("DOS");
    this.dosNull = _rs.wasNull();

    this.tres = _rs.getDouble("TRES");
    this.tresNull = _rs.wasNull();

    this.cuatro = _rs.getDouble("CUATRO");
    this.cuatroNull = _rs.wasNull();

    this.cinco = _rs.getDouble("CINCO");
    this.cincoNull = _rs.wasNull();

    this.seis = _rs.getDouble("SEIS");
    this.seisNull = _rs.wasNull();

    this.numPestana = _rs.getLong("NUM_PESTANA");
    this.numPestanaNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * This method selects all records matching the specified criteria.
   * For every record, a CenopePafuPresupTablaH object is instantiated
   * and stored in a Vector.  Finally, the Vector instance is returned.
   * The SQL order is "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_H {_where} {_sort}".
   *
   * @param _where the criteria to be added to the WHERE clause.  It can be empty or null.  "(ID_PRESUP_TABLA_H>10)"
   * @param _sort the sort order to be added to the ORDER BY clause.  It can be empty or null.  For example "ID_PRESUP_TABLA_H,ID_PAFU_PRESUPUESTO_H" or "ID_PRESUP_TABLA_H".
   * @return a Vector instance of CenopePafuPresupTablaH objects.
   * @throws SQLException with JDBC errors.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_H ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePafuPresupTablaHes = new Vector();
    while (ls_rs.next()) {
      CenopePafuPresupTablaH myCenopePafuPresupTablaH = new CenopePafuPresupTablaH();
      myCenopePafuPresupTablaH.loadResultSet(ls_rs);
      myCenopePafuPresupTablaHes.addElement(myCenopePafuPresupTablaH);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopePafuPresupTablaHes;
  }

  /**
   * This method selects all records matching the specified criteria.
   *
   * This method return a ISQLIterator instance containing the result set.
   * Closing the iterator closes the result set and its statement.
   * The SQL order is "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_H {_where} {_sort}".
   *
   * @param _connection connection used in the query execution.
   * @param _where the criteria to be added to the WHERE clause.  It can be empty or null.  "(ID_PRESUP_TABLA_H>10)"
   * @param _sort the sort order to be added to the ORDER BY clause.  It can be empty or null.  For example "ID_PRESUP_TABLA_H,ID_PAFU_PRESUPUESTO_H" or "ID_PRESUP_TABLA_H".
   * @return a ISQLIterator instance of CenopePafuPresupTablaH objects.
   * @throws SQLException with JDBC errors.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TABLA_H ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePafuPresupTablaHes = new SQLIterator(ls_rs);
    return itCenopePafuPresupTablaHes;
  }

  /**
   * This method counts all records matching the specified criteria.
   * The SQL order is "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TABLA_H {_where}".
   *
   * @param _where the criteria to be added to the WHERE clause.  It can be empty or null.  "(ID_PRESUP_TABLA_H>10)"
   * @return the count of cases.
   * @throws SQLException with JDBC errors.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TABLA_H ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * This method makes a sumatory of all values of the specified column.
   * It only sums the records matched by the specified criteria.
   * The SQL order is "SELECT SUM([_columnName]) AS SUMATORY FROM CENOPE_PAFU_PRESUP_TABLA_H {_where}".
   *
   * @param _where the criteria to be added to the WHERE clause.  It can be empty or null.  "(ID_PRESUP_TABLA_H>10)"
   * @param _columnName the column to be used in the SUM clause.
   * @return the sum of the column values.
   * @throws SQLException with JDBC errors.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TABLA_H ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   * This method execute a function (AVG, MAX, MIN...) for the specified column and criterion.
   * It only group the records matched by the specified criteria.
   * The SQL order is "SELECT [_function]([_columnName]) AS CALCULATION FROM CENOPE_PAFU_PRESUP_TABLA_H {_where}".
   *
   * The criteria could be empty.  For example:<br>
   * String criteria = "ID_PRESUP_TABLA_H > 23 AND ID_PRESUP_TABLA_H < 1200";<br>
   * Object result = functionByCriteria(myConnection, criteria, "ID_PRESUP_TABLA_H", "MIN");
   * @return the calculation result. If the data type returned by the database driver is BigDecimal, it will return Double. If it is Timestamp, it will return java.sql.Date.  Otherwise, the driver's Object will be returned.
   * @throws SQLException propagated from JDBC driver.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TABLA_H ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double( ((BigDecimal) obj_result).doubleValue());
      }
      else if (obj_result instanceof Timestamp) {
        obj_result = new java.sql.Date( ((Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   * This method execute a MAX function for the specified column and criterion.
   * It only group the records matched by the specified criteria.
   * The SQL order is "SELECT MAX([_columnName]) AS CALCULATION FROM CENOPE_PAFU_PRESUP_TABLA_H {_where}".
   *
   * The criteria could be empty.  For example:<br>
   * String criteria = "ID_PRESUP_TABLA_H > 23 AND ID_PRESUP_TABLA_H < 1200";<br>
   * Object result = CenopePafuPresupTablaH.maxByCriteria(myConnection, criteria, "ID_PRESUP_TABLA_H");
   * @return the calculation result. If the data type returned by the database driver is BigDecimal, it will return Double. If it is Timestamp, it will return java.sql.Date.  Otherwise, the driver's Object will be returned.
   * @throws SQLException propagated from JDBC driver.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * This method execute a MIN function for the specified column and criterion.
   * It only group the records matched by the specified criteria.
   * The SQL order is "SELECT MIN([_columnName]) AS CALCULATION FROM CENOPE_PAFU_PRESUP_TABLA_H {_where}".
   *
   * The criteria could be empty.  For example:<br>
   * String criteria = "ID_PRESUP_TABLA_H > 23 AND ID_PRESUP_TABLA_H < 1200";<br>
   * Object result = CenopePafuPresupTablaH.minByCriteria(myConnection, criteria, "ID_PRESUP_TABLA_H");
   * @return the calculation result. If the data type returned by the database driver is BigDecimal, it will return Double. If it is Timestamp, it will return java.sql.Date.  Otherwise, the driver's Object will be returned.
   * @throws SQLException propagated from JDBC driver.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * This method retrieve a new ID by using the CENOPE_SEQ_PAFU_PRESUP_TABLA_H.
   * This method assigns the retrieved value to the idPresupTablaH field and set the modified flag.
   * @throws SQLException with JDBC errors.
   */
  public void newId(Connection _connection) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    try {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_TABLA_H.NEXTVAL FROM DUAL");
      if (rs.next()) {
        setIdPresupTablaH(rs.getLong(1));
      }
      rs.close();
    } finally {
      if (st != null) {
        st.close();
      }
    }
  }

  /**
   * This method retrieve a new ID by using the CENOPE_SEQ_PAFU_PRESUP_TABLA_H.
   * This method assigns the retrieved value to the idPresupTablaH field and set the modified flag.
   * It gets a connection from Pool.getInstance() and frees it afterwards.
   * @throws SQLException with JDBC errors.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * This class is used internally by this class in order to provide
   * a JDBC ResultSet as an iterator of CenopePafuPresupTablaH objects.
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      this.rs = _rs;
      this.ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
      return ne;
    }

    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePafuPresupTablaH myCenopePafuPresupTablaH = new CenopePafuPresupTablaH();
        myCenopePafuPresupTablaH.loadResultSet(rs);
        this.ne = rs.next();
        return myCenopePafuPresupTablaH;
      } else {
        throw new NoSuchElementException();
      }
    }

    public void close() throws SQLException {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
