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
 * Bean for SQL Table CENOPE_PAFU_PRESUP_GESTION_H
 */

public class CenopePafuPresupGestionH {
  //----------------------------------------------------------------------------
  //	DECLARACION E INICIALIZACION DE VARIABLES
  //----------------------------------------------------------------------------

  private static final String SQL_INSERT_ALL =
    "INSERT INTO CENOPE_PAFU_PRESUP_GESTION_H" + "(" +
      "ID_PAFU_PRESUPUESTO_H," +
      "UPDATE_PROGRAM," +
      "UPDATE_USER," +
      "CREATE_DATE," +
      "ID_PAFU_PRESUPUESTO," +
      "COD_NODO_ASOCIADO," +
      "ANIO," +
      "VALIDADO," +
      "MIN_TECNICO," +
      "PLENA_CARGA," +
      "POT_MAXIMA," +
      "MIN_PARADA," +
      "POT_CONTADOR," +
      "PROMEDIO_PROX," +
      "PROMEDIO_ARR," +
      "INICIO_ARRANQUE," +
      "PROMEDIO_PCS," +
      "POLINOMIO," +
      "TABLA," +
      "MULTIPLICA," +
      "DIVIDE," +
      "COMPRESOR," +
      "GAS_PCS," +
      "ENERGIA_NETA," +
      "NUM_VERSION," +
      "OPTIMIST_LOCK" +
    ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  private static final String SQL_DELETE =
    "DELETE FROM CENOPE_PAFU_PRESUP_GESTION_H " + 
    "WHERE ID_PAFU_PRESUPUESTO_H=? " + 
    "AND OPTIMIST_LOCK=?";
  private static final String SQL_READ =
    "SELECT * FROM CENOPE_PAFU_PRESUP_GESTION_H " + 
    "WHERE ID_PAFU_PRESUPUESTO_H=?";


  /**
   * MEMBER - Use methods to access
   */
  private long idPafuPresupuestoH;
  private boolean idPafuPresupuestoHNull = true;
  private boolean idPafuPresupuestoHModified = false;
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
  private long idPafuPresupuesto;
  private boolean idPafuPresupuestoNull = true;
  private boolean idPafuPresupuestoModified = false;
  private long codNodoAsociado;
  private boolean codNodoAsociadoNull = true;
  private boolean codNodoAsociadoModified = false;
  private long anio;
  private boolean anioNull = true;
  private boolean anioModified = false;
  private boolean validado;
  private boolean validadoNull = true;
  private boolean validadoModified = false;
  private double minTecnico;
  private boolean minTecnicoNull = true;
  private boolean minTecnicoModified = false;
  private double plenaCarga;
  private boolean plenaCargaNull = true;
  private boolean plenaCargaModified = false;
  private double potMaxima;
  private boolean potMaximaNull = true;
  private boolean potMaximaModified = false;
  private double minParada;
  private boolean minParadaNull = true;
  private boolean minParadaModified = false;
  private double potContador;
  private boolean potContadorNull = true;
  private boolean potContadorModified = false;
  private double promedioProx;
  private boolean promedioProxNull = true;
  private boolean promedioProxModified = false;
  private double promedioArr;
  private boolean promedioArrNull = true;
  private boolean promedioArrModified = false;
  private double inicioArranque;
  private boolean inicioArranqueNull = true;
  private boolean inicioArranqueModified = false;
  private double promedioPcs;
  private boolean promedioPcsNull = true;
  private boolean promedioPcsModified = false;
  private boolean polinomio;
  private boolean polinomioNull = true;
  private boolean polinomioModified = false;
  private boolean tabla;
  private boolean tablaNull = true;
  private boolean tablaModified = false;
  private boolean multiplica;
  private boolean multiplicaNull = true;
  private boolean multiplicaModified = false;
  private boolean divide;
  private boolean divideNull = true;
  private boolean divideModified = false;
  private boolean compresor;
  private boolean compresorNull = true;
  private boolean compresorModified = false;
  private double gasPcs;
  private boolean gasPcsNull = true;
  private boolean gasPcsModified = false;
  private double energiaNeta;
  private boolean energiaNetaNull = true;
  private boolean energiaNetaModified = false;
  private long numVersion;
  private boolean numVersionNull = true;
  private boolean numVersionModified = false;

  //----------------------------------------------------------------------------
  //	DEFINICION DE METODOS
  //----------------------------------------------------------------------------

  //----------------------
  // METHODS
  //----------------------

  /**
   * GETTER
   * Accessor for idPafuPresupuestoH
   */
  public long getIdPafuPresupuestoH() {
    return idPafuPresupuestoH;
  }
  /**
   * SETTER
   * Set the value of idPafuPresupuestoH
   */
  public void setIdPafuPresupuestoH(long _idPafuPresupuestoH) {
    this.idPafuPresupuestoH = _idPafuPresupuestoH;
    this.idPafuPresupuestoHModified = true;
    this.idPafuPresupuestoHNull = false;
  }
  /**
   * SET NULL
   * Set the value idPafuPresupuestoH to null
   */
  public void setNullIdPafuPresupuestoH() {
    this.idPafuPresupuestoH = 0;
    this.idPafuPresupuestoHModified = true;
    this.idPafuPresupuestoHNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for idPafuPresupuestoH column based on
   * on a criteria (WHERE).
   */
  public static double sumIdPafuPresupuestoH(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PAFU_PRESUPUESTO_H");
  }
  /**
   * IS NULL
   * Identify if the value of the idPafuPresupuestoH is null
   */
  public boolean isNullIdPafuPresupuestoH() {
    return idPafuPresupuestoHNull;
  }
  /**
   * GETTER
   * Accessor for updateProgram
   */
  public String getUpdateProgram() {
  if(updateProgram == null) return ""; 
  if(updateProgram.equals("null")) return ""; 
    return updateProgram;
  }
  /**
   * SETTER
   * Set the value of updateProgram
   */
  public void setUpdateProgram(String _updateProgram) {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = ( updateProgram == null );
  }
  /**
   * SET NULL
   * Set the value updateProgram to null
   */
  public void setNullUpdateProgram() {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  /**
   * IS NULL
   * Identify if the value of the updateProgram is null
   */
  public boolean isNullUpdateProgram() {
    return updateProgramNull;
  }
  /**
   * GETTER
   * Accessor for updateUser
   */
  public String getUpdateUser() {
  if(updateUser == null) return ""; 
  if(updateUser.equals("null")) return ""; 
    return updateUser;
  }
  /**
   * SETTER
   * Set the value of updateUser
   */
  public void setUpdateUser(String _updateUser) {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = ( updateUser == null );
  }
  /**
   * SET NULL
   * Set the value updateUser to null
   */
  public void setNullUpdateUser() {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  /**
   * IS NULL
   * Identify if the value of the updateUser is null
   */
  public boolean isNullUpdateUser() {
    return updateUserNull;
  }
  /**
   * GETTER
   * Accessor for createDate
   */
  public Date getCreateDate() {
    return createDate;
  }
  /**
   * SETTER
   * Set the value of createDate
   */
  public void setCreateDate(Date _createDate) {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    this.createDateModified = true;
    this.createDateNull = ( createDate == null );
  }
  /**
   * SETTER
   * Set the value of createDate with times
   */
  public void setCreateDateExtended(Date _createDate) {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = ( createDate == null );
  }
  /**
   * SET NULL
   * Set the value createDate to null
   */
  public void setNullCreateDate() {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  /**
   * IS NULL
   * Identify if the value of the createDate is null
   */
  public boolean isNullCreateDate() {
    return createDateNull;
  }
  /**
   * GETTER
   * Accessor for optimistLock
   */
  public long getOptimistLock() {
    return optimistLock;
  }
  /**
   * SETTER
   * Set the value of optimistLock
   */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }
  /**
   * SET NULL
   * Set the value optimistLock to null
   */
  public void setNullOptimistLock() {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for optimistLock column based on
   * on a criteria (WHERE).
   */
  public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
  }
  /**
   * IS NULL
   * Identify if the value of the optimistLock is null
   */
  public boolean isNullOptimistLock() {
    return optimistLockNull;
  }
  /**
   * GETTER
   * Accessor for idPafuPresupuesto
   */
  public long getIdPafuPresupuesto() {
    return idPafuPresupuesto;
  }
  /**
   * SETTER
   * Set the value of idPafuPresupuesto
   */
  public void setIdPafuPresupuesto(long _idPafuPresupuesto) {
    this.idPafuPresupuesto = _idPafuPresupuesto;
    this.idPafuPresupuestoModified = true;
    this.idPafuPresupuestoNull = false;
  }
  /**
   * SET NULL
   * Set the value idPafuPresupuesto to null
   */
  public void setNullIdPafuPresupuesto() {
    this.idPafuPresupuesto = 0;
    this.idPafuPresupuestoModified = true;
    this.idPafuPresupuestoNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for idPafuPresupuesto column based on
   * on a criteria (WHERE).
   */
  public static double sumIdPafuPresupuesto(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ID_PAFU_PRESUPUESTO");
  }
  /**
   * IS NULL
   * Identify if the value of the idPafuPresupuesto is null
   */
  public boolean isNullIdPafuPresupuesto() {
    return idPafuPresupuestoNull;
  }
  /**
   * GETTER
   * Accessor for codNodoAsociado
   */
  public long getCodNodoAsociado() {
    return codNodoAsociado;
  }
  /**
   * SETTER
   * Set the value of codNodoAsociado
   */
  public void setCodNodoAsociado(long _codNodoAsociado) {
    this.codNodoAsociado = _codNodoAsociado;
    this.codNodoAsociadoModified = true;
    this.codNodoAsociadoNull = false;
  }
  /**
   * SET NULL
   * Set the value codNodoAsociado to null
   */
  public void setNullCodNodoAsociado() {
    this.codNodoAsociado = 0;
    this.codNodoAsociadoModified = true;
    this.codNodoAsociadoNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for codNodoAsociado column based on
   * on a criteria (WHERE).
   */
  public static double sumCodNodoAsociado(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"COD_NODO_ASOCIADO");
  }
  /**
   * IS NULL
   * Identify if the value of the codNodoAsociado is null
   */
  public boolean isNullCodNodoAsociado() {
    return codNodoAsociadoNull;
  }
  /**
   * GETTER
   * Accessor for anio
   */
  public long getAnio() {
    return anio;
  }
  /**
   * SETTER
   * Set the value of anio
   */
  public void setAnio(long _anio) {
    this.anio = _anio;
    this.anioModified = true;
    this.anioNull = false;
  }
  /**
   * SET NULL
   * Set the value anio to null
   */
  public void setNullAnio() {
    this.anio = 0;
    this.anioModified = true;
    this.anioNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for anio column based on
   * on a criteria (WHERE).
   */
  public static double sumAnio(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ANIO");
  }
  /**
   * IS NULL
   * Identify if the value of the anio is null
   */
  public boolean isNullAnio() {
    return anioNull;
  }
  /**
   * GETTER
   * Accessor for validado
   */
  public boolean getValidado() {
    return validado;
  }
  /**
   * SETTER
   * Set the value of validado
   */
  public void setValidado(boolean _validado) {
    this.validado = _validado;
    this.validadoModified = true;
    this.validadoNull = false;
  }
  /**
   * SET NULL
   * Set the value validado to null
   */
  public void setNullValidado() {
    boolean dummy = false;
    this.validado = dummy;
    this.validadoModified = true;
    this.validadoNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for validado column based on
   * on a criteria (WHERE).
   */
  public static double sumValidado(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"VALIDADO");
  }
  /**
   * IS NULL
   * Identify if the value of the validado is null
   */
  public boolean isNullValidado() {
    return validadoNull;
  }
  /**
   * GETTER
   * Accessor for minTecnico
   */
  public double getMinTecnico() {
    return minTecnico;
  }
  /**
   * SETTER
   * Set the value of minTecnico
   */
  public void setMinTecnico(double _minTecnico) {
    this.minTecnico = _minTecnico;
    this.minTecnicoModified = true;
    this.minTecnicoNull = false;
  }
  /**
   * SET NULL
   * Set the value minTecnico to null
   */
  public void setNullMinTecnico() {
    this.minTecnico = 0;
    this.minTecnicoModified = true;
    this.minTecnicoNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for minTecnico column based on
   * on a criteria (WHERE).
   */
  public static double sumMinTecnico(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"MIN_TECNICO");
  }
  /**
   * IS NULL
   * Identify if the value of the minTecnico is null
   */
  public boolean isNullMinTecnico() {
    return minTecnicoNull;
  }
  /**
   * GETTER
   * Accessor for plenaCarga
   */
  public double getPlenaCarga() {
    return plenaCarga;
  }
  /**
   * SETTER
   * Set the value of plenaCarga
   */
  public void setPlenaCarga(double _plenaCarga) {
    this.plenaCarga = _plenaCarga;
    this.plenaCargaModified = true;
    this.plenaCargaNull = false;
  }
  /**
   * SET NULL
   * Set the value plenaCarga to null
   */
  public void setNullPlenaCarga() {
    this.plenaCarga = 0;
    this.plenaCargaModified = true;
    this.plenaCargaNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for plenaCarga column based on
   * on a criteria (WHERE).
   */
  public static double sumPlenaCarga(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PLENA_CARGA");
  }
  /**
   * IS NULL
   * Identify if the value of the plenaCarga is null
   */
  public boolean isNullPlenaCarga() {
    return plenaCargaNull;
  }
  /**
   * GETTER
   * Accessor for potMaxima
   */
  public double getPotMaxima() {
    return potMaxima;
  }
  /**
   * SETTER
   * Set the value of potMaxima
   */
  public void setPotMaxima(double _potMaxima) {
    this.potMaxima = _potMaxima;
    this.potMaximaModified = true;
    this.potMaximaNull = false;
  }
  /**
   * SET NULL
   * Set the value potMaxima to null
   */
  public void setNullPotMaxima() {
    this.potMaxima = 0;
    this.potMaximaModified = true;
    this.potMaximaNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for potMaxima column based on
   * on a criteria (WHERE).
   */
  public static double sumPotMaxima(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"POT_MAXIMA");
  }
  /**
   * IS NULL
   * Identify if the value of the potMaxima is null
   */
  public boolean isNullPotMaxima() {
    return potMaximaNull;
  }
  /**
   * GETTER
   * Accessor for minParada
   */
  public double getMinParada() {
    return minParada;
  }
  /**
   * SETTER
   * Set the value of minParada
   */
  public void setMinParada(double _minParada) {
    this.minParada = _minParada;
    this.minParadaModified = true;
    this.minParadaNull = false;
  }
  /**
   * SET NULL
   * Set the value minParada to null
   */
  public void setNullMinParada() {
    this.minParada = 0;
    this.minParadaModified = true;
    this.minParadaNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for minParada column based on
   * on a criteria (WHERE).
   */
  public static double sumMinParada(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"MIN_PARADA");
  }
  /**
   * IS NULL
   * Identify if the value of the minParada is null
   */
  public boolean isNullMinParada() {
    return minParadaNull;
  }
  /**
   * GETTER
   * Accessor for potContador
   */
  public double getPotContador() {
    return potContador;
  }
  /**
   * SETTER
   * Set the value of potContador
   */
  public void setPotContador(double _potContador) {
    this.potContador = _potContador;
    this.potContadorModified = true;
    this.potContadorNull = false;
  }
  /**
   * SET NULL
   * Set the value potContador to null
   */
  public void setNullPotContador() {
    this.potContador = 0;
    this.potContadorModified = true;
    this.potContadorNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for potContador column based on
   * on a criteria (WHERE).
   */
  public static double sumPotContador(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"POT_CONTADOR");
  }
  /**
   * IS NULL
   * Identify if the value of the potContador is null
   */
  public boolean isNullPotContador() {
    return potContadorNull;
  }
  /**
   * GETTER
   * Accessor for promedioProx
   */
  public double getPromedioProx() {
    return promedioProx;
  }
  /**
   * SETTER
   * Set the value of promedioProx
   */
  public void setPromedioProx(double _promedioProx) {
    this.promedioProx = _promedioProx;
    this.promedioProxModified = true;
    this.promedioProxNull = false;
  }
  /**
   * SET NULL
   * Set the value promedioProx to null
   */
  public void setNullPromedioProx() {
    this.promedioProx = 0;
    this.promedioProxModified = true;
    this.promedioProxNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for promedioProx column based on
   * on a criteria (WHERE).
   */
  public static double sumPromedioProx(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROMEDIO_PROX");
  }
  /**
   * IS NULL
   * Identify if the value of the promedioProx is null
   */
  public boolean isNullPromedioProx() {
    return promedioProxNull;
  }
  /**
   * GETTER
   * Accessor for promedioArr
   */
  public double getPromedioArr() {
    return promedioArr;
  }
  /**
   * SETTER
   * Set the value of promedioArr
   */
  public void setPromedioArr(double _promedioArr) {
    this.promedioArr = _promedioArr;
    this.promedioArrModified = true;
    this.promedioArrNull = false;
  }
  /**
   * SET NULL
   * Set the value promedioArr to null
   */
  public void setNullPromedioArr() {
    this.promedioArr = 0;
    this.promedioArrModified = true;
    this.promedioArrNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for promedioArr column based on
   * on a criteria (WHERE).
   */
  public static double sumPromedioArr(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROMEDIO_ARR");
  }
  /**
   * IS NULL
   * Identify if the value of the promedioArr is null
   */
  public boolean isNullPromedioArr() {
    return promedioArrNull;
  }
  /**
   * GETTER
   * Accessor for inicioArranque
   */
  public double getInicioArranque() {
    return inicioArranque;
  }
  /**
   * SETTER
   * Set the value of inicioArranque
   */
  public void setInicioArranque(double _inicioArranque) {
    this.inicioArranque = _inicioArranque;
    this.inicioArranqueModified = true;
    this.inicioArranqueNull = false;
  }
  /**
   * SET NULL
   * Set the value inicioArranque to null
   */
  public void setNullInicioArranque() {
    this.inicioArranque = 0;
    this.inicioArranqueModified = true;
    this.inicioArranqueNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for inicioArranque column based on
   * on a criteria (WHERE).
   */
  public static double sumInicioArranque(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"INICIO_ARRANQUE");
  }
  /**
   * IS NULL
   * Identify if the value of the inicioArranque is null
   */
  public boolean isNullInicioArranque() {
    return inicioArranqueNull;
  }
  /**
   * GETTER
   * Accessor for promedioPcs
   */
  public double getPromedioPcs() {
    return promedioPcs;
  }
  /**
   * SETTER
   * Set the value of promedioPcs
   */
  public void setPromedioPcs(double _promedioPcs) {
    this.promedioPcs = _promedioPcs;
    this.promedioPcsModified = true;
    this.promedioPcsNull = false;
  }
  /**
   * SET NULL
   * Set the value promedioPcs to null
   */
  public void setNullPromedioPcs() {
    this.promedioPcs = 0;
    this.promedioPcsModified = true;
    this.promedioPcsNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for promedioPcs column based on
   * on a criteria (WHERE).
   */
  public static double sumPromedioPcs(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"PROMEDIO_PCS");
  }
  /**
   * IS NULL
   * Identify if the value of the promedioPcs is null
   */
  public boolean isNullPromedioPcs() {
    return promedioPcsNull;
  }
  /**
   * GETTER
   * Accessor for polinomio
   */
  public boolean getPolinomio() {
    return polinomio;
  }
  /**
   * SETTER
   * Set the value of polinomio
   */
  public void setPolinomio(boolean _polinomio) {
    this.polinomio = _polinomio;
    this.polinomioModified = true;
    this.polinomioNull = false;
  }
  /**
   * SET NULL
   * Set the value polinomio to null
   */
  public void setNullPolinomio() {
    boolean dummy = false;
    this.polinomio = dummy;
    this.polinomioModified = true;
    this.polinomioNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for polinomio column based on
   * on a criteria (WHERE).
   */
  public static double sumPolinomio(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"POLINOMIO");
  }
  /**
   * IS NULL
   * Identify if the value of the polinomio is null
   */
  public boolean isNullPolinomio() {
    return polinomioNull;
  }
  /**
   * GETTER
   * Accessor for tabla
   */
  public boolean getTabla() {
    return tabla;
  }
  /**
   * SETTER
   * Set the value of tabla
   */
  public void setTabla(boolean _tabla) {
    this.tabla = _tabla;
    this.tablaModified = true;
    this.tablaNull = false;
  }
  /**
   * SET NULL
   * Set the value tabla to null
   */
  public void setNullTabla() {
    boolean dummy = false;
    this.tabla = dummy;
    this.tablaModified = true;
    this.tablaNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for tabla column based on
   * on a criteria (WHERE).
   */
  public static double sumTabla(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"TABLA");
  }
  /**
   * IS NULL
   * Identify if the value of the tabla is null
   */
  public boolean isNullTabla() {
    return tablaNull;
  }
  /**
   * GETTER
   * Accessor for multiplica
   */
  public boolean getMultiplica() {
    return multiplica;
  }
  /**
   * SETTER
   * Set the value of multiplica
   */
  public void setMultiplica(boolean _multiplica) {
    this.multiplica = _multiplica;
    this.multiplicaModified = true;
    this.multiplicaNull = false;
  }
  /**
   * SET NULL
   * Set the value multiplica to null
   */
  public void setNullMultiplica() {
    boolean dummy = false;
    this.multiplica = dummy;
    this.multiplicaModified = true;
    this.multiplicaNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for multiplica column based on
   * on a criteria (WHERE).
   */
  public static double sumMultiplica(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"MULTIPLICA");
  }
  /**
   * IS NULL
   * Identify if the value of the multiplica is null
   */
  public boolean isNullMultiplica() {
    return multiplicaNull;
  }
  /**
   * GETTER
   * Accessor for divide
   */
  public boolean getDivide() {
    return divide;
  }
  /**
   * SETTER
   * Set the value of divide
   */
  public void setDivide(boolean _divide) {
    this.divide = _divide;
    this.divideModified = true;
    this.divideNull = false;
  }
  /**
   * SET NULL
   * Set the value divide to null
   */
  public void setNullDivide() {
    boolean dummy = false;
    this.divide = dummy;
    this.divideModified = true;
    this.divideNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for divide column based on
   * on a criteria (WHERE).
   */
  public static double sumDivide(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"DIVIDE");
  }
  /**
   * IS NULL
   * Identify if the value of the divide is null
   */
  public boolean isNullDivide() {
    return divideNull;
  }
  /**
   * GETTER
   * Accessor for compresor
   */
  public boolean getCompresor() {
    return compresor;
  }
  /**
   * SETTER
   * Set the value of compresor
   */
  public void setCompresor(boolean _compresor) {
    this.compresor = _compresor;
    this.compresorModified = true;
    this.compresorNull = false;
  }
  /**
   * SET NULL
   * Set the value compresor to null
   */
  public void setNullCompresor() {
    boolean dummy = false;
    this.compresor = dummy;
    this.compresorModified = true;
    this.compresorNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for compresor column based on
   * on a criteria (WHERE).
   */
  public static double sumCompresor(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"COMPRESOR");
  }
  /**
   * IS NULL
   * Identify if the value of the compresor is null
   */
  public boolean isNullCompresor() {
    return compresorNull;
  }
  /**
   * GETTER
   * Accessor for gasPcs
   */
  public double getGasPcs() {
    return gasPcs;
  }
  /**
   * SETTER
   * Set the value of gasPcs
   */
  public void setGasPcs(double _gasPcs) {
    this.gasPcs = _gasPcs;
    this.gasPcsModified = true;
    this.gasPcsNull = false;
  }
  /**
   * SET NULL
   * Set the value gasPcs to null
   */
  public void setNullGasPcs() {
    this.gasPcs = 0;
    this.gasPcsModified = true;
    this.gasPcsNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for gasPcs column based on
   * on a criteria (WHERE).
   */
  public static double sumGasPcs(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"GAS_PCS");
  }
  /**
   * IS NULL
   * Identify if the value of the gasPcs is null
   */
  public boolean isNullGasPcs() {
    return gasPcsNull;
  }
  /**
   * GETTER
   * Accessor for energiaNeta
   */
  public double getEnergiaNeta() {
    return energiaNeta;
  }
  /**
   * SETTER
   * Set the value of energiaNeta
   */
  public void setEnergiaNeta(double _energiaNeta) {
    this.energiaNeta = _energiaNeta;
    this.energiaNetaModified = true;
    this.energiaNetaNull = false;
  }
  /**
   * SET NULL
   * Set the value energiaNeta to null
   */
  public void setNullEnergiaNeta() {
    this.energiaNeta = 0;
    this.energiaNetaModified = true;
    this.energiaNetaNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for energiaNeta column based on
   * on a criteria (WHERE).
   */
  public static double sumEnergiaNeta(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"ENERGIA_NETA");
  }
  /**
   * IS NULL
   * Identify if the value of the energiaNeta is null
   */
  public boolean isNullEnergiaNeta() {
    return energiaNetaNull;
  }
  /**
   * GETTER
   * Accessor for numVersion
   */
  public long getNumVersion() {
    return numVersion;
  }
  /**
   * SETTER
   * Set the value of numVersion
   */
  public void setNumVersion(long _numVersion) {
    this.numVersion = _numVersion;
    this.numVersionModified = true;
    this.numVersionNull = false;
  }
  /**
   * SET NULL
   * Set the value numVersion to null
   */
  public void setNullNumVersion() {
    this.numVersion = 0;
    this.numVersionModified = true;
    this.numVersionNull = true;
  }
  /**
   * SUM BY CRITERIA
   * Return the sum of values for numVersion column based on
   * on a criteria (WHERE).
   */
  public static double sumNumVersion(Connection _connection,String _where) throws SQLException {
    return sumByCriteria(_connection,_where,"NUM_VERSION");
  }
  /**
   * IS NULL
   * Identify if the value of the numVersion is null
   */
  public boolean isNullNumVersion() {
    return numVersionNull;
  }

  /**
  * Copy this object in a new instance
  */
  public CenopePafuPresupGestionH copy() {
    CenopePafuPresupGestionH newObj = new CenopePafuPresupGestionH();

    if( idPafuPresupuestoHNull ) {
      newObj.setNullIdPafuPresupuestoH();
    } else {
      newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
    }
    if( updateProgramNull ) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(this.getUpdateProgram());
    }
    if( updateUserNull ) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(this.getUpdateUser());
    }
    if( createDateNull ) {
      newObj.setNullCreateDate();
    } else {
      newObj.setCreateDateExtended(this.getCreateDate());
    }
    if( optimistLockNull ) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(this.getOptimistLock());
    }
    if( idPafuPresupuestoNull ) {
      newObj.setNullIdPafuPresupuesto();
    } else {
      newObj.setIdPafuPresupuesto(this.getIdPafuPresupuesto());
    }
    if( codNodoAsociadoNull ) {
      newObj.setNullCodNodoAsociado();
    } else {
      newObj.setCodNodoAsociado(this.getCodNodoAsociado());
    }
    if( anioNull ) {
      newObj.setNullAnio();
    } else {
      newObj.setAnio(this.getAnio());
    }
    if( validadoNull ) {
      newObj.setNullValidado();
    } else {
      newObj.setValidado(this.getValidado());
    }
    if( minTecnicoNull ) {
      newObj.setNullMinTecnico();
    } else {
      newObj.setMinTecnico(this.getMinTecnico());
    }
    if( plenaCargaNull ) {
      newObj.setNullPlenaCarga();
    } else {
      newObj.setPlenaCarga(this.getPlenaCarga());
    }
    if( potMaximaNull ) {
      newObj.setNullPotMaxima();
    } else {
      newObj.setPotMaxima(this.getPotMaxima());
    }
    if( minParadaNull ) {
      newObj.setNullMinParada();
    } else {
      newObj.setMinParada(this.getMinParada());
    }
    if( potContadorNull ) {
      newObj.setNullPotContador();
    } else {
      newObj.setPotContador(this.getPotContador());
    }
    if( promedioProxNull ) {
      newObj.setNullPromedioProx();
    } else {
      newObj.setPromedioProx(this.getPromedioProx());
    }
    if( promedioArrNull ) {
      newObj.setNullPromedioArr();
    } else {
      newObj.setPromedioArr(this.getPromedioArr());
    }
    if( inicioArranqueNull ) {
      newObj.setNullInicioArranque();
    } else {
      newObj.setInicioArranque(this.getInicioArranque());
    }
    if( promedioPcsNull ) {
      newObj.setNullPromedioPcs();
    } else {
      newObj.setPromedioPcs(this.getPromedioPcs());
    }
    if( polinomioNull ) {
      newObj.setNullPolinomio();
    } else {
      newObj.setPolinomio(this.getPolinomio());
    }
    if( tablaNull ) {
      newObj.setNullTabla();
    } else {
      newObj.setTabla(this.getTabla());
    }
    if( multiplicaNull ) {
      newObj.setNullMultiplica();
    } else {
      newObj.setMultiplica(this.getMultiplica());
    }
    if( divideNull ) {
      newObj.setNullDivide();
    } else {
      newObj.setDivide(this.getDivide());
    }
    if( compresorNull ) {
      newObj.setNullCompresor();
    } else {
      newObj.setCompresor(this.getCompresor());
    }
    if( gasPcsNull ) {
      newObj.setNullGasPcs();
    } else {
      newObj.setGasPcs(this.getGasPcs());
    }
    if( energiaNetaNull ) {
      newObj.setNullEnergiaNeta();
    } else {
      newObj.setEnergiaNeta(this.getEnergiaNeta());
    }
    if( numVersionNull ) {
      newObj.setNullNumVersion();
    } else {
      newObj.setNumVersion(this.getNumVersion());
    }

    return newObj;
  }
  /**
  * Reset all modfied flags
  */
  protected void resetModifiedFlags() {
    idPafuPresupuestoHModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateModified = false;
    optimistLockModified = false;
    idPafuPresupuestoModified = false;
    codNodoAsociadoModified = false;
    anioModified = false;
    validadoModified = false;
    minTecnicoModified = false;
    plenaCargaModified = false;
    potMaximaModified = false;
    minParadaModified = false;
    potContadorModified = false;
    promedioProxModified = false;
    promedioArrModified = false;
    inicioArranqueModified = false;
    promedioPcsModified = false;
    polinomioModified = false;
    tablaModified = false;
    multiplicaModified = false;
    divideModified = false;
    compresorModified = false;
    gasPcsModified = false;
    energiaNetaModified = false;
    numVersionModified = false;
  }

  /**
  * Set all modfied flags
  */
  protected void setModifiedFlags() {
    idPafuPresupuestoHModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateModified = true;
    optimistLockModified = true;
    idPafuPresupuestoModified = true;
    codNodoAsociadoModified = true;
    anioModified = true;
    validadoModified = true;
    minTecnicoModified = true;
    plenaCargaModified = true;
    potMaximaModified = true;
    minParadaModified = true;
    potContadorModified = true;
    promedioProxModified = true;
    promedioArrModified = true;
    inicioArranqueModified = true;
    promedioPcsModified = true;
    polinomioModified = true;
    tablaModified = true;
    multiplicaModified = true;
    divideModified = true;
    compresorModified = true;
    gasPcsModified = true;
    energiaNetaModified = true;
    numVersionModified = true;
  }



  /**
   * CRUD - Insert the values of the bean as new register
   * @param _connection connection to execute the sql statement
   */
  public boolean insert(Connection _connection) throws SQLException {

    // Start building sentence

    StringBuffer strColumns = new StringBuffer(371 );
    StringBuffer strValues = new StringBuffer(78);

    char cFirstTime = ' ';

    if(idPafuPresupuestoHModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PAFU_PRESUPUESTO_H");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(idPafuPresupuestoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_PAFU_PRESUPUESTO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(codNodoAsociadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(anioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ANIO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(validadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("VALIDADO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(minTecnicoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("MIN_TECNICO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(plenaCargaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PLENA_CARGA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(potMaximaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("POT_MAXIMA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(minParadaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("MIN_PARADA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(potContadorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("POT_CONTADOR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(promedioProxModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PROMEDIO_PROX");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(promedioArrModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PROMEDIO_ARR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(inicioArranqueModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("INICIO_ARRANQUE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(promedioPcsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PROMEDIO_PCS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(polinomioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("POLINOMIO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(tablaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("TABLA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(multiplicaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("MULTIPLICA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(divideModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("DIVIDE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(compresorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COMPRESOR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(gasPcsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("GAS_PCS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(energiaNetaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ENERGIA_NETA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if(numVersionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("NUM_VERSION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    // Adding OPTIMIST_LOCK column
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';


    StringBuffer strSentence = new StringBuffer( 52 + strColumns.length() + strValues.length() );
    strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_GESTION_H(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");


    // Bind variables

    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(strSentence.toString());

      if(this.idPafuPresupuestoHModified) {
        if( idPafuPresupuestoHNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex,this.idPafuPresupuestoH);
        }
        iIndex++;
      }
      if(this.updateProgramModified) {
        if( updateProgramNull ) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex,this.updateProgram);
        }
        iIndex++;
      }
      if(this.updateUserModified) {
        if( updateUserNull ) {
          ps.setNull(iIndex, Types.VARCHAR);
        } else {
          ps.setString(iIndex,this.updateUser);
        }
        iIndex++;
      }
      if(this.createDateModified) {
        if( createDateNull ) {
          ps.setNull(iIndex, Types.DATE);
        } else {
          ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
        }
        iIndex++;
      }
      if(this.idPafuPresupuestoModified) {
        if( idPafuPresupuestoNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex,this.idPafuPresupuesto);
        }
        iIndex++;
      }
      if(this.codNodoAsociadoModified) {
        if( codNodoAsociadoNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex,this.codNodoAsociado);
        }
        iIndex++;
      }
      if(this.anioModified) {
        if( anioNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex,this.anio);
        }
        iIndex++;
      }
      if(this.validadoModified) {
        if( validadoNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else if (this.validado) {
          ps.setInt(iIndex,1);
        } else {
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(this.minTecnicoModified) {
        if( minTecnicoNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.minTecnico);
        }
        iIndex++;
      }
      if(this.plenaCargaModified) {
        if( plenaCargaNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.plenaCarga);
        }
        iIndex++;
      }
      if(this.potMaximaModified) {
        if( potMaximaNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.potMaxima);
        }
        iIndex++;
      }
      if(this.minParadaModified) {
        if( minParadaNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.minParada);
        }
        iIndex++;
      }
      if(this.potContadorModified) {
        if( potContadorNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.potContador);
        }
        iIndex++;
      }
      if(this.promedioProxModified) {
        if( promedioProxNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.promedioProx);
        }
        iIndex++;
      }
      if(this.promedioArrModified) {
        if( promedioArrNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.promedioArr);
        }
        iIndex++;
      }
      if(this.inicioArranqueModified) {
        if( inicioArranqueNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.inicioArranque);
        }
        iIndex++;
      }
      if(this.promedioPcsModified) {
        if( promedioPcsNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.promedioPcs);
        }
        iIndex++;
      }
      if(this.polinomioModified) {
        if( polinomioNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else if (this.polinomio) {
          ps.setInt(iIndex,1);
        } else {
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(this.tablaModified) {
        if( tablaNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else if (this.tabla) {
          ps.setInt(iIndex,1);
        } else {
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(this.multiplicaModified) {
        if( multiplicaNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else if (this.multiplica) {
          ps.setInt(iIndex,1);
        } else {
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(this.divideModified) {
        if( divideNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else if (this.divide) {
          ps.setInt(iIndex,1);
        } else {
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(this.compresorModified) {
        if( compresorNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else if (this.compresor) {
          ps.setInt(iIndex,1);
        } else {
          ps.setInt(iIndex,0);
        }
        iIndex++;
      }
      if(this.gasPcsModified) {
        if( gasPcsNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.gasPcs);
        }
        iIndex++;
      }
      if(this.energiaNetaModified) {
        if( energiaNetaNull ) {
          ps.setNull(iIndex, Types.DOUBLE);
        } else {
          ps.setDouble(iIndex,this.energiaNeta);
        }
        iIndex++;
      }
      if(this.numVersionModified) {
        if( numVersionNull ) {
          ps.setNull(iIndex, Types.NUMERIC);
        } else {
          ps.setLong(iIndex,this.numVersion);
        }
        iIndex++;
      }

      // Set OPTIMIST_LOCK column
      ps.setLong(iIndex, 1L);
      setOptimistLock( 1L );
      ps.executeUpdate();
    } finally {
      if ( ps != null ) {
        ps.close();
      }
    }

    resetModifiedFlags();
    return true;
  }
  /**
   * CRUD - Insert the values of the bean as new register, including null values
   * @param _connection connection to execute the sql statement
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if( idPafuPresupuestoHNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex,this.idPafuPresupuestoH);
      }
      iIndex++;
      if( updateProgramNull ) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex,this.updateProgram);
      }
      iIndex++;
      if( updateUserNull ) {
        ps.setNull(iIndex, Types.VARCHAR);
      } else {
        ps.setString(iIndex,this.updateUser);
      }
      iIndex++;
      if( createDateNull ) {
        ps.setNull(iIndex, Types.DATE);
      } else {
        ps.setTimestamp(iIndex,new Timestamp(this.createDate.getTime()));
      }
      iIndex++;
      if( idPafuPresupuestoNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex,this.idPafuPresupuesto);
      }
      iIndex++;
      if( codNodoAsociadoNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex,this.codNodoAsociado);
      }
      iIndex++;
      if( anioNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex,this.anio);
      }
      iIndex++;
      if( validadoNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex,this.validado ? 1 : 0);
      }
      iIndex++;
      if( minTecnicoNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.minTecnico);
      }
      iIndex++;
      if( plenaCargaNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.plenaCarga);
      }
      iIndex++;
      if( potMaximaNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.potMaxima);
      }
      iIndex++;
      if( minParadaNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.minParada);
      }
      iIndex++;
      if( potContadorNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.potContador);
      }
      iIndex++;
      if( promedioProxNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.promedioProx);
      }
      iIndex++;
      if( promedioArrNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.promedioArr);
      }
      iIndex++;
      if( inicioArranqueNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.inicioArranque);
      }
      iIndex++;
      if( promedioPcsNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.promedioPcs);
      }
      iIndex++;
      if( polinomioNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex,this.polinomio ? 1 : 0);
      }
      iIndex++;
      if( tablaNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex,this.tabla ? 1 : 0);
      }
      iIndex++;
      if( multiplicaNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex,this.multiplica ? 1 : 0);
      }
      iIndex++;
      if( divideNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex,this.divide ? 1 : 0);
      }
      iIndex++;
      if( compresorNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setInt(iIndex,this.compresor ? 1 : 0);
      }
      iIndex++;
      if( gasPcsNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.gasPcs);
      }
      iIndex++;
      if( energiaNetaNull ) {
        ps.setNull(iIndex, Types.DOUBLE);
      } else {
        ps.setDouble(iIndex,this.energiaNeta);
      }
      iIndex++;
      if( numVersionNull ) {
        ps.setNull(iIndex, Types.NUMERIC);
      } else {
        ps.setLong(iIndex,this.numVersion);
      }
      iIndex++;

      // Set OPTIMIST_LOCK column
      ps.setLong(iIndex, 1L);
      setOptimistLock( 1L );
      ps.executeUpdate();
    } finally {
      if ( ps != null ) {
        ps.close();
      }
    }

    resetModifiedFlags();
    return true;
  }

  /**
   * CRUD - Update the values of the bean into the sql register
   * @param _connection connection to execute the sql statement
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

    // Start building sentence

    StringBuffer strSet = new StringBuffer( 423 );
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

    if(idPafuPresupuestoHModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_PRESUPUESTO_H");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateProgramModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(updateUserModified) {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(createDateModified) {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(idPafuPresupuestoModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_PRESUPUESTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(codNodoAsociadoModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_NODO_ASOCIADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(anioModified) {
      strSet.append(cFirstTime);
      strSet.append("ANIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(validadoModified) {
      strSet.append(cFirstTime);
      strSet.append("VALIDADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(minTecnicoModified) {
      strSet.append(cFirstTime);
      strSet.append("MIN_TECNICO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(plenaCargaModified) {
      strSet.append(cFirstTime);
      strSet.append("PLENA_CARGA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(potMaximaModified) {
      strSet.append(cFirstTime);
      strSet.append("POT_MAXIMA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(minParadaModified) {
      strSet.append(cFirstTime);
      strSet.append("MIN_PARADA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(potContadorModified) {
      strSet.append(cFirstTime);
      strSet.append("POT_CONTADOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(promedioProxModified) {
      strSet.append(cFirstTime);
      strSet.append("PROMEDIO_PROX");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(promedioArrModified) {
      strSet.append(cFirstTime);
      strSet.append("PROMEDIO_ARR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(inicioArranqueModified) {
      strSet.append(cFirstTime);
      strSet.append("INICIO_ARRANQUE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(promedioPcsModified) {
      strSet.append(cFirstTime);
      strSet.append("PROMEDIO_PCS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(polinomioModified) {
      strSet.append(cFirstTime);
      strSet.append("POLINOMIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(tablaModified) {
      strSet.append(cFirstTime);
      strSet.append("TABLA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(multiplicaModified) {
      strSet.append(cFirstTime);
      strSet.append("MULTIPLICA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(divideModified) {
      strSet.append(cFirstTime);
      strSet.append("DIVIDE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(compresorModified) {
      strSet.append(cFirstTime);
      strSet.append("COMPRESOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(gasPcsModified) {
      strSet.append(cFirstTime);
      strSet.append("GAS_PCS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(energiaNetaModified) {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_NETA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if(numVersionModified) {
      strSet.append(cFirstTime);
      strSet.append("NUM_VERSION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    // Add OPTIMIST_LOCK column
    // Always modify OPTIMIST_LOCK
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer( 90 + strSet.length());
      strSentence.append("UPDATE CENOPE_PAFU_PRESUP_GESTION_H SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_PAFU_PRESUPUESTO_H=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;

      // Bind variables

      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        if( this.idPafuPresupuestoHModified ) {
          if( idPafuPresupuestoHNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
          }
          iIndex++;
        }
        if( this.updateProgramModified ) {
          if( updateProgramNull ) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.updateProgram);
          }
          iIndex++;
        }
        if( this.updateUserModified ) {
          if( updateUserNull ) {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, this.updateUser);
          }
          iIndex++;
        }
        if( this.createDateModified ) {
          if( createDateNull ) {
            psUpdate.setNull(iIndex, Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
          }
          iIndex++;
        }
        if( this.idPafuPresupuestoModified ) {
          if( idPafuPresupuestoNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.idPafuPresupuesto);
          }
          iIndex++;
        }
        if( this.codNodoAsociadoModified ) {
          if( codNodoAsociadoNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.codNodoAsociado);
          }
          iIndex++;
        }
        if( this.anioModified ) {
          if( anioNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.anio);
          }
          iIndex++;
        }
        if( this.validadoModified ) {
          if( validadoNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else if ( this.validado ) {
            psUpdate.setInt(iIndex,1);
          } else {
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if( this.minTecnicoModified ) {
          if( minTecnicoNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.minTecnico);
          }
          iIndex++;
        }
        if( this.plenaCargaModified ) {
          if( plenaCargaNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.plenaCarga);
          }
          iIndex++;
        }
        if( this.potMaximaModified ) {
          if( potMaximaNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.potMaxima);
          }
          iIndex++;
        }
        if( this.minParadaModified ) {
          if( minParadaNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.minParada);
          }
          iIndex++;
        }
        if( this.potContadorModified ) {
          if( potContadorNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.potContador);
          }
          iIndex++;
        }
        if( this.promedioProxModified ) {
          if( promedioProxNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.promedioProx);
          }
          iIndex++;
        }
        if( this.promedioArrModified ) {
          if( promedioArrNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.promedioArr);
          }
          iIndex++;
        }
        if( this.inicioArranqueModified ) {
          if( inicioArranqueNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.inicioArranque);
          }
          iIndex++;
        }
        if( this.promedioPcsModified ) {
          if( promedioPcsNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.promedioPcs);
          }
          iIndex++;
        }
        if( this.polinomioModified ) {
          if( polinomioNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else if ( this.polinomio ) {
            psUpdate.setInt(iIndex,1);
          } else {
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if( this.tablaModified ) {
          if( tablaNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else if ( this.tabla ) {
            psUpdate.setInt(iIndex,1);
          } else {
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if( this.multiplicaModified ) {
          if( multiplicaNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else if ( this.multiplica ) {
            psUpdate.setInt(iIndex,1);
          } else {
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if( this.divideModified ) {
          if( divideNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else if ( this.divide ) {
            psUpdate.setInt(iIndex,1);
          } else {
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if( this.compresorModified ) {
          if( compresorNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else if ( this.compresor ) {
            psUpdate.setInt(iIndex,1);
          } else {
            psUpdate.setInt(iIndex,0);
          }
          iIndex++;
        }
        if( this.gasPcsModified ) {
          if( gasPcsNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.gasPcs);
          }
          iIndex++;
        }
        if( this.energiaNetaModified ) {
          if( energiaNetaNull ) {
            psUpdate.setNull(iIndex, Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, this.energiaNeta);
          }
          iIndex++;
        }
        if( this.numVersionModified ) {
          if( numVersionNull ) {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, this.numVersion);
          }
          iIndex++;
        }

        // Optimist lock
        lNextOptimistLock = 1L;
        if (this.optimistLock < 99L) {
          lNextOptimistLock = this.optimistLock + 1L;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;

        psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_GESTION_H");
        }
      } finally {
        if ( psUpdate != null ) {
          psUpdate.close();
        }
      }
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }


  /**
   * CRUD - Delete the values of the bean into the sql register
   * @param _connection connection to execute the sql statement
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex,this.idPafuPresupuestoH);
      iIndex++;
      ps.setLong(iIndex,this.optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_GESTION_H");
      }
    } finally {
      if ( ps != null ) {
        ps.close();
      }
    }

    setModifiedFlags();
    return true;
  }


  public static CenopePafuPresupGestionH read(Connection _connection,
    long _idPafuPresupuestoH)
    throws SQLException {
    CenopePafuPresupGestionH refCenopePafuPresupGestionH = new CenopePafuPresupGestionH();
    PreparedStatement ps = null;
    int iIndex = 1;

      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex,_idPafuPresupuestoH);
      iIndex ++;

      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        refCenopePafuPresupGestionH.loadResultSet(rs);
      } else {
      	refCenopePafuPresupGestionH = null;
      }
      ps.close();


    return refCenopePafuPresupGestionH;
  }


  public void loadResultSet(ResultSet _rs) throws SQLException {
    idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
    idPafuPresupuestoHNull = _rs.wasNull();
    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    if(_rs.getDate("CREATE_DATE")!=null) {
 	    createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    } else {
 	    createDate = null;
    }
 	  createDateNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
    idPafuPresupuestoNull = _rs.wasNull();
    codNodoAsociado = _rs.getLong("COD_NODO_ASOCIADO");
    codNodoAsociadoNull = _rs.wasNull();
    anio = _rs.getLong("ANIO");
    anioNull = _rs.wasNull();
    validado = _rs.getBoolean("VALIDADO");
    validadoNull = _rs.wasNull();
    minTecnico = _rs.getDouble("MIN_TECNICO");
    minTecnicoNull = _rs.wasNull();
    plenaCarga = _rs.getDouble("PLENA_CARGA");
    plenaCargaNull = _rs.wasNull();
    potMaxima = _rs.getDouble("POT_MAXIMA");
    potMaximaNull = _rs.wasNull();
    minParada = _rs.getDouble("MIN_PARADA");
    minParadaNull = _rs.wasNull();
    potContador = _rs.getDouble("POT_CONTADOR");
    potContadorNull = _rs.wasNull();
    promedioProx = _rs.getDouble("PROMEDIO_PROX");
    promedioProxNull = _rs.wasNull();
    promedioArr = _rs.getDouble("PROMEDIO_ARR");
    promedioArrNull = _rs.wasNull();
    inicioArranque = _rs.getDouble("INICIO_ARRANQUE");
    inicioArranqueNull = _rs.wasNull();
    promedioPcs = _rs.getDouble("PROMEDIO_PCS");
    promedioPcsNull = _rs.wasNull();
    polinomio = _rs.getBoolean("POLINOMIO");
    polinomioNull = _rs.wasNull();
    tabla = _rs.getBoolean("TABLA");
    tablaNull = _rs.wasNull();
    multiplica = _rs.getBoolean("MULTIPLICA");
    multiplicaNull = _rs.wasNull();
    divide = _rs.getBoolean("DIVIDE");
    divideNull = _rs.wasNull();
    compresor = _rs.getBoolean("COMPRESOR");
    compresorNull = _rs.wasNull();
    gasPcs = _rs.getDouble("GAS_PCS");
    gasPcsNull = _rs.wasNull();
    energiaNeta = _rs.getDouble("ENERGIA_NETA");
    energiaNetaNull = _rs.wasNull();
    numVersion = _rs.getLong("NUM_VERSION");
    numVersionNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * SIMPLE SEARCH - Execute a native SQL select statement and create a Vector of objects
   * @param _connection connection to execute the sql statement
   * @param _where sql clause conditions
   * @param _sort sort order
   */
  public static Vector search(Connection _connection, String _where,
    String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_GESTION_H ";

    if(_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if(_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePafuPresupGestionHes = new Vector();

    while (ls_rs.next()) {
      CenopePafuPresupGestionH myCenopePafuPresupGestionH = new CenopePafuPresupGestionH();

      myCenopePafuPresupGestionH.loadResultSet(ls_rs);

      myCenopePafuPresupGestionHes.addElement(myCenopePafuPresupGestionH);
    }

    ls_rs.close();
    myStatement.close();

    return myCenopePafuPresupGestionHes;
  }
  /**
   * SIMPLE SEARCH ITERATOR - Execute a native SQL select statement and create an
   *  iterator of objects
   * @param _connection connection to execute the sql statement
   * @param _where sql clause conditions
   * @param _sort sort order
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where,
    String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_GESTION_H ";

    if(_where != null && _where.trim().length() > 0) {
      query += "WHERE " + _where + " ";
    }

    if(_sort != null && _sort.trim().length() > 0) {
      query += " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePafuPresupGestionHes =
      new SQLIterator(ls_rs);

    return itCenopePafuPresupGestionHes;
  }


  public static long countByCriteria(Connection connection, String where)
    throws SQLException {
    String query =
      "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_GESTION_H ";

    if(where != null && where.trim().length() > 0) {
      query += "WHERE " + where + " ";
    }

    Statement myStatement = connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }



  private static double sumByCriteria(Connection connection, String where, String columnName)
    throws SQLException {
    String query =
      "SELECT SUM(" + columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_GESTION_H ";

    if(where != null && where.trim().length() > 0) {
      query += "WHERE " + where + " ";
    }

    Statement myStatement = connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  private static Object functionByCriteria(Connection connection, String where, String columnName, String function)
    throws SQLException {
    String query =
      "SELECT " + function + "(" + columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_GESTION_H ";

    if(where != null && where.trim().length() > 0) {
      query += "WHERE " + where + " ";
    }

    Statement myStatement = connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal) {
        // Numeric returns BigDecimal
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      } else if(obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((Timestamp)obj_result).getTime());
      }
    }

    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  public static Object maxByCriteria(Connection connection, String where, String columnName)
    throws SQLException {
      return functionByCriteria(connection, where, columnName, "MAX");
  }

  public static Object minByCriteria(Connection connection, String where, String columnName)
    throws SQLException {
      return functionByCriteria(connection, where, columnName, "MIN");
  }

  public void newId(Connection conn) throws SQLException {
    ResultSet rs = null;
    Statement st = null;
    // Get new id from the database
    try {
      st = conn.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_GEST_H.NEXTVAL FROM DUAL");
      if ( rs.next() ) {
        setIdPafuPresupuestoH( rs.getLong( 1 ) );
      }
      rs.close();
    }finally{
      if ( st != null ) {
        st.close();
      }
    }
  }

  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if ( conn != null ) {
        refPool.freeConnection( conn );
      }
    }
  }


  /**
   * Class used to iterate all elements in the result set
   */
  protected static class SQLIterator implements ISQLIterator {
    ResultSet rs;
    boolean ne;


    public SQLIterator(ResultSet _rs) throws SQLException {
      rs = _rs;
      ne = rs.next();
    }

    /*
     * Returns true if the iteration has more elements.
     */
    public boolean hasNext() throws SQLException {
      return ne;
    }


    /**
     * Returns the next element in the iteration.
     * @exception NoSuchElementException - iteration has no more elements.
     */
    public Object next() throws SQLException {
      if (hasNext()) {
        CenopePafuPresupGestionH myCenopePafuPresupGestionH = new CenopePafuPresupGestionH();
        myCenopePafuPresupGestionH.loadResultSet(rs);
        ne = rs.next();
        return myCenopePafuPresupGestionH;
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
