/*
 * Maps one row of table CENSHP_NOMINACION, keyed by the text column COD_NOM, to an object with one
 * value and two flags per column. Setters mark a column as modified and non-null, so insert and
 * update write only the modified columns, with 'null' for columns marked null. Update and delete
 * guard the row with the numeric OPTIMIST_LOCK column: a count query checks that the row still has
 * the lock value this object holds, and the write repeats that condition in its WHERE clause.
 * Static methods (read, search, countByCriteria, the sum, max and min helpers) build SELECT
 * statements and fill new objects through loadResultSet. All SQL is built as text and run on plain
 * Statements from the caller's Connection, which stays open.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Holds one row in memory. A new instance has every column flagged null and unmodified, so insert
 * on a fresh object writes only OPTIMIST_LOCK.
 */
public class CenshpNominacion{ 
  /**
   * Each column has a value field, a Null flag that starts true and a Modified flag that starts
   * false. The set, setNull and setExtended methods change all three. insert and update read only
   * the value and Null flag of columns whose Modified flag is true.
   */
  private String codNom;
  private boolean codNomNull = true;
  private boolean codNomModified = false;
  private Date fechaGeneracion;
  private boolean fechaGeneracionNull = true;
  private boolean fechaGeneracionModified = false;
  private long codTipoNom;
  private boolean codTipoNomNull = true;
  private boolean codTipoNomModified = false;
  private double cliente;
  private boolean clienteNull = true;
  private boolean clienteModified = false;
  private Date fecHorCreacion;
  private boolean fecHorCreacionNull = true;
  private boolean fecHorCreacionModified = false;
  /**
   * Row version used by update and delete. insert always stores 1 here. update raises it by one
   * and wraps it to 0 when it was 99, and sends the value it held before the raise as the WHERE
   * condition.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String codUsuarioAct;
  private boolean codUsuarioActNull = true;
  private boolean codUsuarioActModified = false;
  private Date fechaInicial;
  private boolean fechaInicialNull = true;
  private boolean fechaInicialModified = false;
  private Date fechaFinal;
  private boolean fechaFinalNull = true;
  private boolean fechaFinalModified = false;
  private double estado;
  private boolean estadoNull = true;
  private boolean estadoModified = false;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private boolean fecHorActModified = false;
  private String programaAct;
  private boolean programaActNull = true;
  private boolean programaActModified = false;
  /**
   * Never returns null. Both a missing value and the literal text "null" come back as "", so a
   * caller cannot tell them apart without isNullCodNom.
   */
  public  String getCodNom(){
    if(codNom == null)
	return "";
    // compareTo is case-sensitive, so only the exact lower-case text "null" is mapped to "";
    // "NULL" is returned as stored.
    if(codNom.compareTo("null") == 0)
	return "";
    // The setter stores the argument as given, even a Java null, and marks the column non-null. A
    // null stored this way is then written by insert as the quoted output of escapeQuote(null),
    // not as SQL null; setNullCodNom is the way to write SQL null.
    return codNom;}public  void setCodNom(String _codNom)
  {
    codNom = _codNom;
    codNomModified = true;
    codNomNull = false;
  }

  /**
   * Clears the value and marks the column both null and modified, so the next insert or update
   * writes SQL null for COD_NOM.
   */
  public  void setNullCodNom()
  {
    codNom = null;
    codNomModified = true;
    codNomNull = true;
  }

  public boolean isNullCodNom()
  {
    return codNomNull;
  } public  Date getFechaGeneracion(){
    return fechaGeneracion;
}
  /**
   * Stores the result of SQLLanguageHelper.simpleDateWithoutTime instead of the argument itself.
   * setFechaGeneracionExtended is the variant that stores the argument unchanged.
   */
  public  void setFechaGeneracion(Date _fechaGeneracion){
    fechaGeneracion = SQLLanguageHelper.simpleDateWithoutTime(_fechaGeneracion);
    fechaGeneracionModified = true;
    fechaGeneracionNull = false;
  }
  /**
   * Stores the argument as given. copy uses this variant so the stored value passes to the new
   * object without going through simpleDateWithoutTime a second time.
   */
  public  void setFechaGeneracionExtended(Date _fechaGeneracion){
      fechaGeneracion = _fechaGeneracion;
      fechaGeneracionModified = true;
      fechaGeneracionNull = false;
    }

  public  void setNullFechaGeneracion()
  {
    fechaGeneracion = null;
    fechaGeneracionModified = true;
    fechaGeneracionNull = true;
  }

  public boolean isNullFechaGeneracion()
  {
    return fechaGeneracionNull;
  } public  long getCodTipoNom(){
    // Returns 0 when the column is null, because setNullCodTipoNom and loadResultSet leave the
    // primitive at 0. isNullCodTipoNom is the only way to tell a stored 0 from SQL null.
    return codTipoNom;}public  void setCodTipoNom(long _codTipoNom)
  {
    codTipoNom = _codTipoNom;
    codTipoNomModified = true;
    codTipoNomNull = false;
  }

  /**
   * Resets the primitive to 0L because a long cannot hold null. The Null flag carries the real
   * state.
   */
  public  void setNullCodTipoNom()
  {
    codTipoNom = 0L;
    codTipoNomModified = true;
    codTipoNomNull = true;
  }
  /**
   * Sums COD_TIPO_NOM over the rows that match _where, through sumByCriteria. A null or blank
   * _where sums the whole table.
   */
  public static double sumCodTipoNom(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "COD_TIPO_NOM");
  }

  public boolean isNullCodTipoNom()
  {
    return codTipoNomNull;
  } public  double getCliente(){
    return cliente;}public  void setCliente(double _cliente)
  {
    cliente = _cliente;
    clienteModified = true;
    clienteNull = false;
  }

  public  void setNullCliente()
  {
    // As with the long columns, 0.0 stands in for null in the primitive, and clienteNull records
    // the real state.
    cliente = 0.0;
    clienteModified = true;
    clienteNull = true;
  }
  public static double sumCliente(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "CLIENTE");
  }

  public boolean isNullCliente()
  {
    return clienteNull;
  } public  Date getFecHorCreacion(){
    return fecHorCreacion;
}
  /**
   * Same pattern as setFechaGeneracion: the stored value is the result of simpleDateWithoutTime,
   * and the Extended setter below bypasses that call.
   */
  public  void setFecHorCreacion(Date _fecHorCreacion){
    fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
    fecHorCreacionModified = true;
    fecHorCreacionNull = false;
  }
  public  void setFecHorCreacionExtended(Date _fecHorCreacion){
      fecHorCreacion = _fecHorCreacion;
      fecHorCreacionModified = true;
      fecHorCreacionNull = false;
    }

  public  void setNullFecHorCreacion()
  {
    fecHorCreacion = null;
    fecHorCreacionModified = true;
    fecHorCreacionNull = true;
  }

  public boolean isNullFecHorCreacion()
  {
    return fecHorCreacionNull;
  } public  long getOptimistLock(){
    // The getter returns the lock as held in memory. After update it holds the new value, even
    // when the UPDATE then finds no row and throws.
    return optimistLock;}public  void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }

  /**
   * Marking the lock null makes update write OPTIMIST_LOCK=null and skip the increment. insert
   * overrides this by always calling setOptimistLock(1L).
   */
  public  void setNullOptimistLock()
  {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
  }
  /**
   * Sums OPTIMIST_LOCK over matching rows. Like the other sums, it returns a double even though
   * the column is read as a long elsewhere.
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  } public  String getCodUsuarioAct(){
    // Same mapping as getCodNom: a missing value and the literal text "null" both come back as "".
    if(codUsuarioAct == null)
	return "";
    if(codUsuarioAct.compareTo("null") == 0)
	return "";
    return codUsuarioAct;}public  void setCodUsuarioAct(String _codUsuarioAct)
  {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = false;
  }

  public  void setNullCodUsuarioAct()
  {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
  }

  public boolean isNullCodUsuarioAct()
  {
    return codUsuarioActNull;
  } public  Date getFechaInicial(){
    return fechaInicial;
}
  public  void setFechaInicial(Date _fechaInicial){
    fechaInicial = SQLLanguageHelper.simpleDateWithoutTime(_fechaInicial);
    fechaInicialModified = true;
    fechaInicialNull = false;
  }
  public  void setFechaInicialExtended(Date _fechaInicial){
      fechaInicial = _fechaInicial;
      fechaInicialModified = true;
      fechaInicialNull = false;
    }

  public  void setNullFechaInicial()
  {
    fechaInicial = null;
    fechaInicialModified = true;
    fechaInicialNull = true;
  }

  public boolean isNullFechaInicial()
  {
    return fechaInicialNull;
  } public  Date getFechaFinal(){
    return fechaFinal;
}
  public  void setFechaFinal(Date _fechaFinal){
    fechaFinal = SQLLanguageHelper.simpleDateWithoutTime(_fechaFinal);
    fechaFinalModified = true;
    fechaFinalNull = false;
  }
  public  void setFechaFinalExtended(Date _fechaFinal){
      fechaFinal = _fechaFinal;
      fechaFinalModified = true;
      fechaFinalNull = false;
    }

  public  void setNullFechaFinal()
  {
    fechaFinal = null;
    fechaFinalModified = true;
    fechaFinalNull = true;
  }

  public boolean isNullFechaFinal()
  {
    return fechaFinalNull;
  } public  double getEstado(){
    // Returns 0.0 when ESTADO is null; isNullEstado tells the two apart.
    return estado;}public  void setEstado(double _estado)
  {
    estado = _estado;
    estadoModified = true;
    estadoNull = false;
  }

  public  void setNullEstado()
  {
    estado = 0.0;
    estadoModified = true;
    estadoNull = true;
  }
  /**
   * Sums ESTADO over the rows matching _where. An empty match gives 0.0 (see sumByCriteria).
   */
  public static double sumEstado(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ESTADO");
  }

  public boolean isNullEstado()
  {
    return estadoNull;
  } public  Date getFecHorAct(){
    return fecHorAct;
}
  /**
   * Like the other plain date setters, it stores the result of simpleDateWithoutTime.
   * setFecHorActExtended keeps the argument unchanged.
   */
  public  void setFecHorAct(Date _fecHorAct){
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = false;
  }
  public  void setFecHorActExtended(Date _fecHorAct){
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = false;
    }

  public  void setNullFecHorAct()
  {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
  }

  public boolean isNullFecHorAct()
  {
    return fecHorActNull;
  } public  String getProgramaAct(){
    if(programaAct == null)
	return "";
    if(programaAct.compareTo("null") == 0)
	return "";
    return programaAct;}public  void setProgramaAct(String _programaAct)
  {
    programaAct = _programaAct;
    programaActModified = true;
    programaActNull = false;
  }

  public  void setNullProgramaAct()
  {
    programaAct = null;
    programaActModified = true;
    programaActNull = true;
  }

  public boolean isNullProgramaAct()
  {
    return programaActNull;
  } public CenshpNominacion copy() {
    CenshpNominacion newObj = new CenshpNominacion();
    // Text columns are copied through the getter, so a stored literal "null" arrives in the copy
    // as "". For example, codNom "null" with codNomNull false becomes "" on the copy, and the copy
    // still counts as non-null.
    if(codNomNull)
      newObj.setNullCodNom();
    else
      newObj.setCodNom(getCodNom());
    // Date columns go through the Extended setters, so the copy gets the stored Date itself and
    // not a result of simpleDateWithoutTime.
    if(fechaGeneracionNull)
      newObj.setNullFechaGeneracion();
    else
      newObj.setFechaGeneracionExtended(getFechaGeneracion());
    if(codTipoNomNull)
      newObj.setNullCodTipoNom();
    else
      newObj.setCodTipoNom(getCodTipoNom());
    if(clienteNull)
      newObj.setNullCliente();
    else
      newObj.setCliente(getCliente());
    if(fecHorCreacionNull)
      newObj.setNullFecHorCreacion();
    else
      newObj.setFecHorCreacionExtended(getFecHorCreacion());
    if(optimistLockNull)
      newObj.setNullOptimistLock();
    else
      newObj.setOptimistLock(getOptimistLock());
    if(codUsuarioActNull)
      newObj.setNullCodUsuarioAct();
    else
      newObj.setCodUsuarioAct(getCodUsuarioAct());
    if(fechaInicialNull)
      newObj.setNullFechaInicial();
    else
      newObj.setFechaInicialExtended(getFechaInicial());
    if(fechaFinalNull)
      newObj.setNullFechaFinal();
    else
      newObj.setFechaFinalExtended(getFechaFinal());
    if(estadoNull)
      newObj.setNullEstado();
    else
      newObj.setEstado(getEstado());
    if(fecHorActNull)
      newObj.setNullFecHorAct();
    else
      newObj.setFecHorActExtended(getFecHorAct());
    if(programaActNull)
      newObj.setNullProgramaAct();
    else
      newObj.setProgramaAct(getProgramaAct());
    return newObj;
  }

  /**
   * Builds a column list and a matching value list in table order from the modified columns, then
   * runs one INSERT. For example, with only codNom "A1" and estado 2 set, the statement is INSERT
   * INTO CENSHP_NOMINACION (COD_NOM,OPTIMIST_LOCK,ESTADO) VALUES ('A1',1,2.0). Returns true after
   * the statement runs, and rethrows any SQLException after closing the statement.
   */
  public boolean insert( Connection _connection) throws SQLException
  {
    String ls_columns = new String();
    String ls_values = new String();
    // Tracks whether any column has been appended yet, so each later column is prefixed with a
    // comma and the first one is not.
    boolean lb_FirstTime = true;
    if(codNomModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "COD_NOM";
        // Text values are wrapped in single quotes after SQLLanguageHelper.escapeQuote, and a
        // null-flagged column writes the bare word null.
        if(codNomNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codNom) + "'";}
      else{
        ls_columns = ls_columns + "," + "COD_NOM";
        if(codNomNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "'" + SQLLanguageHelper.escapeQuote(codNom) + "'";}
      lb_FirstTime = false;}
    // Dates are sent as TO_DATE calls, so the database parses the text from simpleDateToFullString
    // with the pattern 'YYYY-MM-DD HH24:MI:SS'. That text must match this pattern.
    if(fechaGeneracionModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns +  "FECHA_GENERACION";
        if(fechaGeneracionNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaGeneracion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_columns = ls_columns +  "," + "FECHA_GENERACION";
        if(fechaGeneracionNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaGeneracion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    // Numbers go into the SQL through Java string conversion, so codTipoNom 7 becomes 7. A double
    // such as cliente 12 becomes 12.0, and a large one uses Java exponent form, for example 1.0E7.
    if(codTipoNomModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "COD_TIPO_NOM";
        if(codTipoNomNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + codTipoNom;}
      else{
        ls_columns = ls_columns + "," + "COD_TIPO_NOM";
        if(codTipoNomNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  codTipoNom;}
      lb_FirstTime = false;}
    if(clienteModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "CLIENTE";
        if(clienteNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + cliente;}
      else{
        ls_columns = ls_columns + "," + "CLIENTE";
        if(clienteNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  cliente;}
      lb_FirstTime = false;}
    if(fecHorCreacionModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "FEC_HOR_CREACION";
        if(fecHorCreacionNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_columns = ls_columns + "," + "FEC_HOR_CREACION";
        if(fecHorCreacionNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    // Every insert starts the row at version 1, whatever the caller set. This also marks the lock
    // as modified and non-null, so OPTIMIST_LOCK is part of every INSERT.
    setOptimistLock(1L);
    // Unlike the other columns, the lock has no Modified check around it; only the comma logic
    // depends on whether an earlier column was appended.
    if(lb_FirstTime) {
      lb_FirstTime = false;
      ls_columns = ls_columns + "OPTIMIST_LOCK";
      if(optimistLockNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + optimistLock;}
    else{
      ls_columns = ls_columns + "," + "OPTIMIST_LOCK";
      if(optimistLockNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  optimistLock;}
    if(codUsuarioActModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "COD_USUARIO_ACT";
        if(codUsuarioActNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";}
      else{
        ls_columns = ls_columns + "," + "COD_USUARIO_ACT";
        if(codUsuarioActNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";}
      lb_FirstTime = false;}
    if(fechaInicialModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "FECHA_INICIAL";
        if(fechaInicialNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_columns = ls_columns + "," + "FECHA_INICIAL";
        if(fechaInicialNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(fechaFinalModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "FECHA_FINAL";
        if(fechaFinalNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_columns = ls_columns + "," + "FECHA_FINAL";
        if(fechaFinalNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(estadoModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "ESTADO";
        if(estadoNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + estado;}
      else{
        ls_columns = ls_columns + "," + "ESTADO";
        if(estadoNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  estado;}
      lb_FirstTime = false;}
    if(fecHorActModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "FEC_HOR_ACT";
        if(fecHorActNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_columns = ls_columns + "," + "FEC_HOR_ACT";
        if(fecHorActNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(programaActModified) {
      if(lb_FirstTime) {
        ls_columns = ls_columns + "PROGRAMA_ACT";
        if(programaActNull)
          ls_values = ls_values + "null";
        else
          ls_values = ls_values + "'" + SQLLanguageHelper.escapeQuote(programaAct) + "'";}
      else{
        ls_columns = ls_columns + "," + "PROGRAMA_ACT";
        if(programaActNull)
          ls_values = ls_values + "," +"null";
        else
          ls_values = ls_values + "," +  "'" + SQLLanguageHelper.escapeQuote(programaAct) + "'";}
      lb_FirstTime = false;}
     // Stops without touching the database when no column was appended.
     if(lb_FirstTime)
	return false;
    Statement myStatement = null;
    try
    {
      // The statement is closed on success and in the catch before the exception is rethrown. The
      // connection is left open and under the caller's control, including commit.
      myStatement = _connection.createStatement();
      myStatement.executeUpdate("INSERT INTO CENSHP_NOMINACION (" + ls_columns + ") VALUES (" + ls_values + ")");
      myStatement.close();
      return true;
    }
    catch(SQLException e)
    {
      if(myStatement != null)
        myStatement.close();
      throw e;
    }
  }
  /**
   * Checks that the row with this codNom still has the lock value held in memory, then sends one
   * UPDATE of the modified columns plus the new lock value, guarded again by the old lock. It
   * raises GcgcCorruptedRegisterException when either the check or the UPDATE finds no row.
   */
  public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
    // Saved before the lock is raised below. The WHERE of the UPDATE must match the version read
    // from the database, not the new one written in SET.
    long oldOptimistLock = optimistLock;
    String ls_setValues = new String();
    String ls_where = new String();
    boolean lb_FirstTime = true;
    ResultSet ls_rs = null;
    Statement myStatement = null;
    long ll_recordCount = 0;
	try
    {
      myStatement = _connection.createStatement();
      // Both this check and the final WHERE use the current codNom field, so after setCodNom the
      // row is looked up by the new key value.
      ls_where = "COD_NOM  = '" + SQLLanguageHelper.escapeQuote(codNom) + "'" + " AND " +  "OPTIMIST_LOCK = " + optimistLock;
      ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOMINACION WHERE " + ls_where);
      ls_rs.next();
      ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
    }
    catch(SQLException e)
    {
      // A failure of the count query is not rethrown. ll_recordCount then stays 0, so the next
      // check raises GcgcCorruptedRegisterException in place of the SQL error.
      if(ls_rs != null)
        ls_rs.close();
      if(myStatement != null)
        myStatement.close();
    }
    ls_where = "";
	// A count of 0 means no row has this key with the held lock value. This covers both a row
	// changed by another writer since it was read and a key that does not exist.
	if(ll_recordCount == 0)
      throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
    // SET clauses are built in table order with the same comma logic as insert, and a null-flagged
    // column writes =null.
    if(codNomModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "COD_NOM";
        if(codNomNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "'" + SQLLanguageHelper.escapeQuote(codNom) + "'";}
      else{
        ls_setValues = ls_setValues + "," + "COD_NOM";
        if(codNomNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "'" + SQLLanguageHelper.escapeQuote(codNom) + "'";}
      lb_FirstTime = false;}
    if(fechaGeneracionModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "FECHA_GENERACION";
        if(fechaGeneracionNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaGeneracion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_setValues = ls_setValues + "," + "FECHA_GENERACION";
        if(fechaGeneracionNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaGeneracion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(codTipoNomModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "COD_TIPO_NOM";
        if(codTipoNomNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + codTipoNom;}
      else{
        ls_setValues = ls_setValues + "," + "COD_TIPO_NOM";
        if(codTipoNomNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + codTipoNom;}
      lb_FirstTime = false;}
    if(clienteModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "CLIENTE";
        if(clienteNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + cliente;}
      else{
        ls_setValues = ls_setValues + "," + "CLIENTE";
        if(clienteNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + cliente;}
      lb_FirstTime = false;}
    if(fecHorCreacionModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "FEC_HOR_CREACION";
        if(fecHorCreacionNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_setValues = ls_setValues + "," + "FEC_HOR_CREACION";
        if(fecHorCreacionNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorCreacion) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    // The optimistic lock counter wraps back to 0 after 99
    if(lb_FirstTime) {
      lb_FirstTime = false;
      ls_setValues = ls_setValues + "OPTIMIST_LOCK";
      if(optimistLockNull)
          ls_setValues = ls_setValues + "=null";
      else
        {
          // Example: a held lock of 5 writes OPTIMIST_LOCK=6 and matches WHERE OPTIMIST_LOCK = 5;
          // a held lock of 99 writes 0 and matches 99. The raise happens in memory before the
          // UPDATE runs and is not undone if the UPDATE then fails.
          if(optimistLock == 99L )
            setOptimistLock(0L);
          else
            setOptimistLock(optimistLock + 1);
          ls_setValues = ls_setValues + "=" + optimistLock;}}
    else{
      ls_setValues = ls_setValues + "," + "OPTIMIST_LOCK";
      if(optimistLockNull)
          ls_setValues = ls_setValues + "=null";
      else
        {
          if(optimistLock == 99L )
            setOptimistLock(0L);
          else
            setOptimistLock(optimistLock + 1);
          ls_setValues = ls_setValues + "=" + optimistLock;}}
    // Columns after the lock are appended with the same rules. Since the lock has already been
    // appended, each of them takes the comma branch.
    if(codUsuarioActModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "COD_USUARIO_ACT";
        if(codUsuarioActNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";}
      else{
        ls_setValues = ls_setValues + "," + "COD_USUARIO_ACT";
        if(codUsuarioActNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";}
      lb_FirstTime = false;}
    if(fechaInicialModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "FECHA_INICIAL";
        if(fechaInicialNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_setValues = ls_setValues + "," + "FECHA_INICIAL";
        if(fechaInicialNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaInicial) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(fechaFinalModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "FECHA_FINAL";
        if(fechaFinalNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_setValues = ls_setValues + "," + "FECHA_FINAL";
        if(fechaFinalNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fechaFinal) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(estadoModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "ESTADO";
        if(estadoNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + estado;}
      else{
        ls_setValues = ls_setValues + "," + "ESTADO";
        if(estadoNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + estado;}
      lb_FirstTime = false;}
    if(fecHorActModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "FEC_HOR_ACT";
        if(fecHorActNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      else{
        ls_setValues = ls_setValues + "," + "FEC_HOR_ACT";
        if(fecHorActNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";}
      lb_FirstTime = false;}
    if(programaActModified) {
      if(lb_FirstTime) {
        ls_setValues = ls_setValues + "PROGRAMA_ACT";
        if(programaActNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "'" + SQLLanguageHelper.escapeQuote(programaAct) + "'";}
      else{
        ls_setValues = ls_setValues + "," + "PROGRAMA_ACT";
        if(programaActNull)
          ls_setValues = ls_setValues + "=null";
        else
          ls_setValues = ls_setValues + "=" + "'" + SQLLanguageHelper.escapeQuote(programaAct) + "'";}
      lb_FirstTime = false;}
    // Returns false only when nothing was appended to the SET list; no UPDATE is sent in that
    // case.
    if(lb_FirstTime)
	return false;
    // The flag is set to true here, so the WHERE clause starts with the COD_NOM condition and has
    // no leading AND.
    lb_FirstTime = true;
    if(lb_FirstTime)
    {
      ls_where=ls_where + "COD_NOM";
      ls_where= ls_where + "=" +"'" + SQLLanguageHelper.escapeQuote(codNom) + "'";
    }
    else
    {
      ls_where= ls_where + " AND " + "COD_NOM";
      ls_where= ls_where + "=" +"'" + SQLLanguageHelper.escapeQuote(codNom) + "'";
    }
    lb_FirstTime = false;
    try
    {
      myStatement = _connection.createStatement();
      // The lock condition is added to the key condition in the statement itself. A row changed
      // between the count check and this UPDATE is therefore not overwritten, and the zero row
      // count below reports it.
      int rows = myStatement.executeUpdate("UPDATE CENSHP_NOMINACION SET " + ls_setValues + " WHERE " + ls_where + " AND OPTIMIST_LOCK = " + oldOptimistLock);
      myStatement.close();
      // Zero affected rows means another writer changed the lock or removed the row after the
      // count check.
      if (rows == 0)
          throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
      return true;
    }
    catch(SQLException e)
    {
      // Only SQL errors from the UPDATE itself are rethrown here, after the statement is closed.
      // GcgcCorruptedRegisterException raised in the try is not an SQLException and passes
      // straight out.
      if(myStatement != null)
        myStatement.close();
      throw e;
    }
  }
  /**
   * Same two-step guard as update: first a count query on key and held lock, then a DELETE with
   * the same conditions. Unlike update, the lock is not changed, and the current optimistLock
   * value is used in both steps.
   */
  public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
    String ls_where = new String();
    boolean lb_FirstTime = true;
    ResultSet ls_rs = null;
    Statement myStatement = null;
    long ll_recordCount = 0;
	try
    {
      myStatement = _connection.createStatement();
      // As in update, a failure of this count query is not rethrown; the count stays 0 and the
      // check below raises GcgcCorruptedRegisterException.
      ls_where = "COD_NOM  = '" + SQLLanguageHelper.escapeQuote(codNom) + "'" + " AND " +  "OPTIMIST_LOCK = " + optimistLock;
      ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOMINACION WHERE " + ls_where);
      ls_rs.next();
      ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
    }
    catch(SQLException e)
    {
      if(ls_rs != null)
        ls_rs.close();
      if(myStatement != null)
        myStatement.close();
    }
    ls_where = "";
	if(ll_recordCount == 0)
      throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
    // lb_FirstTime is still true from its declaration, so the WHERE begins with the COD_NOM
    // condition.
    if(lb_FirstTime)
    {
      ls_where=ls_where + "COD_NOM";
      ls_where= ls_where + "=" +"'" + SQLLanguageHelper.escapeQuote(codNom) + "'";
    }
    else
    {
      ls_where= ls_where + " AND " + "COD_NOM";
      ls_where= ls_where + "=" +"'" + SQLLanguageHelper.escapeQuote(codNom) + "'";
    }
    lb_FirstTime = false;
    try
    {
      myStatement = _connection.createStatement();
      // Zero deleted rows after a successful check means the row changed or disappeared between
      // the two statements. This is reported with the same exception as a failed check.
      int rows = myStatement.executeUpdate("DELETE CENSHP_NOMINACION WHERE " + ls_where + " AND OPTIMIST_LOCK = " + optimistLock);
      myStatement.close();
      if (rows == 0)
          throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
      return true;
    }
    catch(SQLException e)
    {
      if(myStatement != null)
        myStatement.close();
      throw e;
    }
  } public static CenshpNominacion read(Connection _connection, String _codNom) throws SQLException {
    String ls_where = new String();
    CenshpNominacion ls_CenshpNominacion = new CenshpNominacion();
    ls_where = "COD_NOM  = '" + SQLLanguageHelper.escapeQuote(_codNom) + "'";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery("SELECT * FROM CENSHP_NOMINACION WHERE " + ls_where);
    // Only the first row is used. If several rows share the key, the others are ignored.
    if(ls_rs.next())
      ls_CenshpNominacion.loadResultSet( ls_rs);
    else
      ls_CenshpNominacion = null;
    ls_rs.close();
    myStatement.close();
    return ls_CenshpNominacion;
  }
  /**
   * Copies every column from the current row of _rs into the fields and sets each Null flag from
   * wasNull right after the read. The Modified flags are left as they were, so a freshly
   * constructed object stays clean after loading.
   */
  public void loadResultSet(ResultSet _rs) throws SQLException {
    codNom = _rs.getString("COD_NOM");
    // wasNull reports on the most recent getter call, so each Null flag has to be taken right
    // after its own column is read and before the next column.
    codNomNull = _rs.wasNull();
    // The timestamp is read a second time to build the Date, so wasNull refers to that second read
    // when the value is present, and to the first read when it is null. In both cases it gives the
    // right answer for this column.
    if(_rs.getTimestamp("FECHA_GENERACION") != null)
      fechaGeneracion = new Date(_rs.getTimestamp("FECHA_GENERACION").getTime());
    else
      fechaGeneracion = null;
    fechaGeneracionNull = _rs.wasNull();
    codTipoNom = _rs.getLong("COD_TIPO_NOM");
    codTipoNomNull = _rs.wasNull();
    cliente = _rs.getDouble("CLIENTE");
    clienteNull = _rs.wasNull();
    // This column is read with getDate, while the other date columns use getTimestamp. It goes
    // through the driver's date conversion rather than its timestamp conversion.
    if(_rs.getDate("FEC_HOR_CREACION") != null)
      fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
    else
      fecHorCreacion = null;
    fecHorCreacionNull = _rs.wasNull();
    // A null lock loads as 0 with optimistLockNull true; update then writes OPTIMIST_LOCK=null and
    // keeps 0 in memory.
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    codUsuarioActNull = _rs.wasNull();
    if(_rs.getTimestamp("FECHA_INICIAL") != null)
      fechaInicial = new Date(_rs.getTimestamp("FECHA_INICIAL").getTime());
    else
      fechaInicial = null;
    fechaInicialNull = _rs.wasNull();
    if(_rs.getTimestamp("FECHA_FINAL") != null)
      fechaFinal = new Date(_rs.getTimestamp("FECHA_FINAL").getTime());
    else
      fechaFinal = null;
    fechaFinalNull = _rs.wasNull();
    estado = _rs.getDouble("ESTADO");
    estadoNull = _rs.wasNull();
    if(_rs.getTimestamp("FEC_HOR_ACT") != null)
      fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
    else
      fecHorAct = null;
    fecHorActNull = _rs.wasNull();
    programaAct = _rs.getString("PROGRAMA_ACT");
    programaActNull = _rs.wasNull();
  }
  /**
   * Returns a Vector of new objects, one for each row, in the order the database returns them, or
   * an empty Vector when nothing matches. _where and _sort are inserted as given, so callers pass
   * SQL text that is already valid and quoted.
   */
  public static Vector search( Connection _connection, String _where, String _sort ) throws SQLException {
    String query = "SELECT * FROM CENSHP_NOMINACION ";
    // A null or blank filter drops the WHERE clause and selects every row; a blank sort likewise
    // drops ORDER BY.
    if (!(_where == null || _where.trim().compareTo("")==0))
       query = query + "WHERE " + _where + " ";
    if (!(_sort == null || _sort.trim().compareTo("")==0))
       query = query + " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = null;
    ls_rs = myStatement.executeQuery(query);
    // Each row gets its own object, filled through loadResultSet, so all returned objects are
    // unmodified and ready for update or delete.
    Vector myCenshpNominaciones = new Vector();
    while(ls_rs.next()){
      CenshpNominacion myCenshpNominacion = new CenshpNominacion();
      myCenshpNominacion.loadResultSet(ls_rs);
      myCenshpNominaciones.addElement(myCenshpNominacion);
    }
    ls_rs.close();
    myStatement.close();
    return myCenshpNominaciones;
  }
  /**
   * COUNT(*) always returns exactly one row, so the single next call is enough. A null or blank
   * _where counts the whole table.
   */
  public static long countByCriteria( Connection _connection, String _where ) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOMINACION ";
    if (!(_where == null || _where.trim().compareTo("")==0))
       query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = null;
    ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }
  /**
   * Shared by the public sum methods, each of which passes a fixed column name. The column name
   * and _where are put into the SQL text as given.
   */
  private static double sumByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_NOMINACION ";
    if (!(_where == null || _where.trim().compareTo("")==0))
       query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = null;
    ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no matching rows yields SQL NULL, and getDouble reads that as 0.0. An empty match
    // and a true sum of zero both return 0.0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  /**
   * Runs an aggregate named by _function on one column and returns it as an Object. A BigDecimal
   * result becomes a Double, a Timestamp becomes a java.sql.Date, and any other type is returned
   * as the driver gives it. The result is null when the aggregate is SQL NULL, for example MAX
   * over no matching rows.
   */
  private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function ) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_NOMINACION ";
    if (!(_where == null || _where.trim().compareTo("")==0))
       query = query + "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = null;
    ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Example: MAX on a numeric column returned by the driver as BigDecimal 42 comes back as
      // Double 42.0. Callers can then cast numeric results to Double without handling BigDecimal.
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
      }
      else if (obj_result instanceof java.sql.Timestamp) {
        obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  /**
   * Delegates to functionByCriteria with MAX; callers must check for null and cast the result by
   * the column's type.
   */
  public static Object maxByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  /**
   * Same as maxByCriteria but with MIN, with the same null case on an empty match.
   */
  public static Object minByCriteria( Connection _connection, String _where, String _columnName ) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }
  /**
   * Calls Pool.getInstance() and discards the result. No field of this object is changed, and
   * codNom must still be set by the caller before insert.
   */
  public void newId() throws SQLException {
    Pool.getInstance();
  }

}
