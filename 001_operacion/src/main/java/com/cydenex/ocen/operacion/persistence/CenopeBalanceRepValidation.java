package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Blob;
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

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class CenopeBalanceRepValidation {

   private static final String SQL_INSERT_ALL = 
         "INSERT INTO CENOPE_BALANCE_REP_VALIDATION(ID_BALANCE_REP_VALIDATION,ID_REPORT,DESCRIPTION,TS_VALIDATION,USER_VALIDATION,FEC_HOR_ACT,COD_USU_ACT,REPORT_BLOB,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = 
         "DELETE FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_BALANCE_REP_VALIDATION=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = 
         "SELECT * FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_BALANCE_REP_VALIDATION=?";
   private static final String SQL_READ_FORUPDATE = 
         "SELECT * FROM CENOPE_BALANCE_REP_VALIDATION WHERE ID_BALANCE_REP_VALIDATION=? FOR UPDATE";
   
   /**
    * Variable ID_BALANCE_REP_VALIDATION de la t.bd.
    */
   private long idBalanceRepValidation;
   /**
    * Indica si la variable \"idBalanceRepValidation\" es nula en la t.bd.
    */
   private boolean idBalanceRepValidationNull = true;
   /**
    * Indica si se ha modifica la variable \"idBalanceRepValidation\".
    */
   private boolean idBalanceRepValidationModified = false;
   
   /**
    * Variable ID_REPORT de la t.bd.
    */
   private long idReport;
   /**
    * Indica si la variable \"idReport\" es nula en la t.bd.
    */
   private boolean idReportNull = true;
   /**
    * Indica si se ha modifica la variable \"idReport\".
    */
   private boolean idReportModified = false;
   
   /**
    * Variable DESCRIPTION de la t.bd.
    */
   private String description;
   /**
    * Indica si la variable \"description\" es nula en la t.bd.
    */
   private boolean descriptionNull = true;
   /**
    * Indica si se ha modifica la variable \"description\".
    */
   private boolean descriptionModified = false;
   
   /**
    * Variable TS_VALIDATION de la t.bd.
    */
   private Date tsValidation;
   /**
    * Indica si la variable \"tsValidation\" es nula en la t.bd.
    */
   private boolean tsValidationNull = true;
   /**
    * Indica si se ha modifica la variable \"tsValidation\".
    */
   private boolean tsValidationModified = false;
   
   /**
    * Variable USER_VALIDATION de la t.bd.
    */
   private String userValidation;
   /**
    * Indica si la variable \"userValidation\" es nula en la t.bd.
    */
   private boolean userValidationNull = true;
   /**
    * Indica si se ha modifica la variable \"userValidation\".
    */
   private boolean userValidationModified = false;
   
   /**
    * Variable OPTIMIST_LOCK de la t.bd.
    */
   private long optimistLock;
   /**
    * Indica si la variable \"optimistLock\" es nula en la t.bd.
    */
   private boolean optimistLockNull = true;
   /**
    * Indica si se ha modifica la variable \"optimistLock\".
    */
   private boolean optimistLockModified = false;
   
   /**
    * Variable FEC_HOR_ACT de la t.bd.
    */
   private Date fecHorAct;
   /**
    * Indica si la variable \"fecHorAct\" es nula en la t.bd.
    */
   private boolean fecHorActNull = true;
   /**
    * Indica si se ha modifica la variable \"fecHorAct\".
    */
   private boolean fecHorActModified = false;
   
   /**
    * Variable COD_USU_ACT de la t.bd.
    */
   private String codUsuAct;
   /**
    * Indica si la variable \"codUsuAct\" es nula en la t.bd.
    */
   private boolean codUsuActNull = true;
   /**
    * Indica si se ha modifica la variable \"codUsuAct\".
    */
   private boolean codUsuActModified = false;
   
   /**
    * Variable REPORT_BLOB de la t.bd.
    */
   private byte[] reportBlob;
   /**
    * Indica si la variable \"reportBlob\" es nula en la t.bd.
    */
   private boolean reportBlobNull = true;
   /**
    * Indica si se ha modifica la variable \"reportBlob\".
    */
   private boolean reportBlobModified = false;
   
   
  
   /**
    * Obtiene el valor de la variable idBalanceRepValidation
    * @return Valor de la variable
    */
   public long getIdBalanceRepValidation() {
      return this.idBalanceRepValidation;
   }
 
   /**
    * Establece el valor de la variable idBalanceRepValidation
    * @param _idBalanceRepValidation Nuevo valor de la variable
    */
   public void setIdBalanceRepValidation(long _idBalanceRepValidation) {
      this.idBalanceRepValidation = _idBalanceRepValidation;
      this.idBalanceRepValidationModified = true;
      this.idBalanceRepValidationNull = false;
   }

   /**
    * Pone a null el valor de la variable idBalanceRepValidation
    */
   public void setNullIdBalanceRepValidation() {
      this.idBalanceRepValidation = 0;
      this.idBalanceRepValidationModified = true;
      this.idBalanceRepValidationNull = true;
   }
   
   /**
    * Realiza una suma de los valores seleccionados por el criterio.
    * @param _connection Conexion con la base de datos.
    * @param _where Criterio de filtro de los valores (sin la palabra WHERE).
    * @return Suma de la columna
    * @throws SQLException
    */
   public static double sumIdBalanceRepValidation(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_BALANCE_REP_VALIDATION");
   }
   /**
    * Indica si la variable idBalanceRepValidation es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullIdBalanceRepValidation() {
      return this.idBalanceRepValidationNull;
   }
  
   /**
    * Obtiene el valor de la variable idReport
    * @return Valor de la variable
    */
   public long getIdReport() {
      return this.idReport;
   }
 
   /**
    * Establece el valor de la variable idReport
    * @param _idReport Nuevo valor de la variable
    */
   public void setIdReport(long _idReport) {
      this.idReport = _idReport;
      this.idReportModified = true;
      this.idReportNull = false;
   }

   /**
    * Pone a null el valor de la variable idReport
    */
   public void setNullIdReport() {
      this.idReport = 0;
      this.idReportModified = true;
      this.idReportNull = true;
   }
   
   /**
    * Realiza una suma de los valores seleccionados por el criterio.
    * @param _connection Conexion con la base de datos.
    * @param _where Criterio de filtro de los valores (sin la palabra WHERE).
    * @return Suma de la columna
    * @throws SQLException
    */
   public static double sumIdReport(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_REPORT");
   }
   /**
    * Indica si la variable idReport es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullIdReport() {
      return this.idReportNull;
   }
  
   /**
    * Obtiene el valor de la variable description
    * @return Valor de la variable
    */
   public String getDescription() {
      if (description == null) {
         return "";
      }
      if (description.equals("null")) {
         return "";
      }
      return description;
   }
 
   /**
    * Establece el valor de la variable description
    * @param _description Nuevo valor de la variable
    */
   public void setDescription(String _description) {
      this.description = _description;
      this.descriptionModified = true;
    this.descriptionNull = (this.description == null);
  }

   /**
    * Pone a null el valor de la variable description
    */
   public void setNullDescription() {
      this.description = null;
      this.descriptionModified = true;
      this.descriptionNull = true;
   }
   
   /**
    * Indica si la variable description es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullDescription() {
      return this.descriptionNull;
   }
  
   /**
    * Obtiene el valor de la variable tsValidation
    * @return Valor de la variable
    */
   public Date getTsValidation() {
      return this.tsValidation;
   }
 
   /**
    * Establece el valor de la variable tsValidation
    * @param _tsValidation Nuevo valor de la variable
    */
   public void setTsValidation(Date _tsValidation) {
      this.tsValidation = SQLLanguageHelper.simpleDateWithoutTime(_tsValidation);
      this.tsValidationModified = true;
      this.tsValidationNull = (this.tsValidation == null);
   }
   
   /**
    * Establece el valor de la variable tsValidation
    * @param _tsValidation Nuevo valor de la variable
    */
   public void setTsValidationExtended(Date _tsValidation) {
      this.tsValidation = _tsValidation;
      this.tsValidationModified = true;
    this.tsValidationNull = (this.tsValidation == null);
  }
 
   /**
    * Pone a null el valor de la variable tsValidation
    */
   public void setNullTsValidation() {
      this.tsValidation = null;
      this.tsValidationModified = true;
      this.tsValidationNull = true;
   }
   
   /**
    * Indica si la variable tsValidation es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullTsValidation() {
      return this.tsValidationNull;
   }
  
   /**
    * Obtiene el valor de la variable userValidation
    * @return Valor de la variable
    */
   public String getUserValidation() {
      if (userValidation == null) {
         return "";
      }
      if (userValidation.equals("null")) {
         return "";
      }
      return userValidation;
   }
 
   /**
    * Establece el valor de la variable userValidation
    * @param _userValidation Nuevo valor de la variable
    */
   public void setUserValidation(String _userValidation) {
      this.userValidation = _userValidation;
      this.userValidationModified = true;
    this.userValidationNull = (this.userValidation == null);
  }

   /**
    * Pone a null el valor de la variable userValidation
    */
   public void setNullUserValidation() {
      this.userValidation = null;
      this.userValidationModified = true;
      this.userValidationNull = true;
   }
   
   /**
    * Indica si la variable userValidation es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullUserValidation() {
      return this.userValidationNull;
   }
  
   /**
    * Obtiene el valor de la variable optimistLock
    * @return Valor de la variable
    */
   public long getOptimistLock() {
      return this.optimistLock;
   }
 
   /**
    * Establece el valor de la variable optimistLock
    * @param _optimistLock Nuevo valor de la variable
    */
   public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
   }

   /**
    * Pone a null el valor de la variable optimistLock
    */
   public void setNullOptimistLock() {
      this.optimistLock = 0;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
   }
   
   /**
    * Realiza una suma de los valores seleccionados por el criterio.
    * @param _connection Conexion con la base de datos.
    * @param _where Criterio de filtro de los valores (sin la palabra WHERE).
    * @return Suma de la columna
    * @throws SQLException
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }
   /**
    * Indica si la variable optimistLock es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullOptimistLock() {
      return this.optimistLockNull;
   }
  
   /**
    * Obtiene el valor de la variable fecHorAct
    * @return Valor de la variable
    */
   public Date getFecHorAct() {
      return this.fecHorAct;
   }
 
   /**
    * Establece el valor de la variable fecHorAct
    * @param _fecHorAct Nuevo valor de la variable
    */
   public void setFecHorAct(Date _fecHorAct) {
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.fecHorActModified = true;
      this.fecHorActNull = (this.fecHorAct == null);
   }
   
   /**
    * Establece el valor de la variable fecHorAct
    * @param _fecHorAct Nuevo valor de la variable
    */
   public void setFecHorActExtended(Date _fecHorAct) {
      this.fecHorAct = _fecHorAct;
      this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);
  }
 
   /**
    * Pone a null el valor de la variable fecHorAct
    */
   public void setNullFecHorAct() {
      this.fecHorAct = null;
      this.fecHorActModified = true;
      this.fecHorActNull = true;
   }
   
   /**
    * Indica si la variable fecHorAct es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullFecHorAct() {
      return this.fecHorActNull;
   }
  
   /**
    * Obtiene el valor de la variable codUsuAct
    * @return Valor de la variable
    */
   public String getCodUsuAct() {
      if (codUsuAct == null) {
         return "";
      }
      if (codUsuAct.equals("null")) {
         return "";
      }
      return codUsuAct;
   }
 
   /**
    * Establece el valor de la variable codUsuAct
    * @param _codUsuAct Nuevo valor de la variable
    */
   public void setCodUsuAct(String _codUsuAct) {
      this.codUsuAct = _codUsuAct;
      this.codUsuActModified = true;
    this.codUsuActNull = (this.codUsuAct == null);
  }

   /**
    * Pone a null el valor de la variable codUsuAct
    */
   public void setNullCodUsuAct() {
      this.codUsuAct = null;
      this.codUsuActModified = true;
      this.codUsuActNull = true;
   }
   
   /**
    * Indica si la variable codUsuAct es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullCodUsuAct() {
      return this.codUsuActNull;
   }
  
   /**
    * Obtiene el valor de la variable reportBlob
    * @return Valor de la variable
    */
   public byte[] getReportBlob() {
      return this.reportBlob;
   }
 
   /**
    * Establece el valor de la variable reportBlob
    * @param _reportBlob Nuevo valor de la variable
    */
   public void setReportBlob(byte[] _reportBlob) {
      this.reportBlob = _reportBlob;
      this.reportBlobModified = true;
    this.reportBlobNull = (this.reportBlob == null);
  }

   /**
    * Pone a null el valor de la variable reportBlob
    */
   public void setNullReportBlob() {
      this.reportBlob = null;
      this.reportBlobModified = true;
      this.reportBlobNull = true;
   }
   
   /**
    * Indica si la variable reportBlob es nula 
    * @return (true / false) en funci\u00f3n de si la variable es nula
    */
   public boolean isNullReportBlob() {
      return this.reportBlobNull;
   }
  
   
   /**
    * Realiza una copia del objeto actual.
    * La nueva copia tendrá sus banderas de modificación inicializadas a true.
    * El contenido del blob se copia en un nuevo array; el resto de valores se copian mediante los setters.
    * @return Nueva copia del objeto.
    */
   public CenopeBalanceRepValidation copy() {
      CenopeBalanceRepValidation newObj = new CenopeBalanceRepValidation();
      if (this.idBalanceRepValidationNull) {
         newObj.setNullIdBalanceRepValidation();
      }
      else {
         newObj.setIdBalanceRepValidation(getIdBalanceRepValidation());
      }
      
      if (this.idReportNull) {
         newObj.setNullIdReport();
      }
      else {
         newObj.setIdReport(getIdReport());
      }
      
      if (this.descriptionNull) {
         newObj.setNullDescription();
      }
      else {
         newObj.setDescription(getDescription());
      }
      
      if (this.tsValidationNull) {
         newObj.setNullTsValidation();
      }
      else {
         newObj.setTsValidationExtended(getTsValidation());
      }
      
      if (this.userValidationNull) {
         newObj.setNullUserValidation();
      }
      else {
         newObj.setUserValidation(getUserValidation());
      }
      
      if (this.optimistLockNull) {
         newObj.setNullOptimistLock();
      }
      else {
         newObj.setOptimistLock(getOptimistLock());
      }
      
      if (this.fecHorActNull) {
         newObj.setNullFecHorAct();
      }
      else {
         newObj.setFecHorActExtended(getFecHorAct());
      }
      
      if (this.codUsuActNull) {
         newObj.setNullCodUsuAct();
      }
      else {
         newObj.setCodUsuAct(getCodUsuAct());
      }
      
      if (this.reportBlobNull) {
         newObj.setNullReportBlob();
      }
      else {
         byte[] aux = new byte[getReportBlob().length];
         System.arraycopy(getReportBlob(), 0, aux, 0, getReportBlob().length);
         newObj.setReportBlob(aux);
      }
      
  
      return newObj;
    }

   /**
    * Pone a false todos los flags de modificación
    */
   protected void resetModifiedFlags() {
      this.idBalanceRepValidationModified = false;
      this.idReportModified = false;
      this.descriptionModified = false;
      this.tsValidationModified = false;
      this.userValidationModified = false;
      this.optimistLockModified = false;
      this.fecHorActModified = false;
      this.codUsuActModified = false;
      this.reportBlobModified = false;
      
   }
   
   /**
    * Pone a true todos los flags de modificación
    */
   protected void setModifiedFlags() {
      this.idBalanceRepValidationModified = true;
      this.idReportModified = true;
      this.descriptionModified = true;
      this.tsValidationModified = true;
      this.userValidationModified = true;
      this.optimistLockModified = true;
      this.fecHorActModified = true;
      this.codUsuActModified = true;
      this.reportBlobModified = true;
      
   }
   
   /**
    * Inserta un objeto en la t.bd. a partir de los datos actuales.
    * @param _connection conexion JDBC con la base de datos.
    * @exception SQLException error si el INSERT falla
    */
   public boolean insert(Connection _connection)
      throws java.sql.SQLException
   {
    StringBuffer strColumns = new StringBuffer(146);
    StringBuffer strValues = new StringBuffer(27);
    char cFirstTime = ' ';
    
    if (this.idBalanceRepValidationModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_BALANCE_REP_VALIDATION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.idReportModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_REPORT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.descriptionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESCRIPTION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.tsValidationModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TS_VALIDATION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.userValidationModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("USER_VALIDATION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.codUsuActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USU_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (this.reportBlobModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("REPORT_BLOB");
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
      
    StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_BALANCE_REP_VALIDATION(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
      
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      boolean createBlob = false;
      ps = _connection.prepareStatement(strSentence.toString());
      
      if (this.idBalanceRepValidationModified) {
      if (this.idBalanceRepValidationNull)
      {
         ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
         ps.setLong(iIndex, this.idBalanceRepValidation);
      }
      
      iIndex++;
      }
    
      if (this.idReportModified) {
      if (this.idReportNull)
      {
         ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
         ps.setLong(iIndex, this.idReport);
      }
      
      iIndex++;
      }
    
      if (this.descriptionModified) {
      if (this.descriptionNull)
      {
         ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
         ps.setString(iIndex, this.description);
      }
      
      iIndex++;
      }
    
      if (this.tsValidationModified) {
      if (this.tsValidationNull)
      {
         ps.setNull(iIndex, Types.DATE);
      }
      else
      {
         ps.setTimestamp(iIndex, new Timestamp(this.tsValidation.getTime()));
      }
      
      iIndex++;
      }
    
      if (this.userValidationModified) {
      if (this.userValidationNull)
      {
         ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
         ps.setString(iIndex, this.userValidation);
      }
      
      iIndex++;
      }
    
      if (this.fecHorActModified) {
      if (this.fecHorActNull)
      {
         ps.setNull(iIndex, Types.DATE);
      }
      else
      {
         ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      }
      
      iIndex++;
      }
    
      if (this.codUsuActModified) {
      if (this.codUsuActNull)
      {
         ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
         ps.setString(iIndex, this.codUsuAct);
      }
      
      iIndex++;
      }
    
      if (this.reportBlobModified) {
      if (this.reportBlobNull)
      {
         ps.setNull(iIndex, Types.BLOB);
      }
      else
      {
        createBlob = true;
         ps.setBlob(iIndex, BLOB.empty_lob());
      }
      
      iIndex++;
      }
    
      
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
      if (createBlob) {
        insertBlob(_connection);
      }
   } finally {
      if (ps != null) ps.close();
   }
    resetModifiedFlags();
      return true;
   }
   
   /**
    * Inserta un objeto en la t.bd. a partir de los datos actuales.
    * Todos los datos que no tenga el objeto se insertaran a null y el "OPTIMIST_LOCK" se inicializa con 1, ignorando el valor de la variable.
    * No se tiene en cuenta en la insercion si se han modificado o no las variables por lo que no es necesario llamar al método setModifiedFlags()
    * @param _connection conexion JDBC con la base de datos.
    * @exception SQLException error si el INSERT falla
    */
   public boolean insertAll(Connection _connection)
      throws java.sql.SQLException
   {
    PreparedStatement ps = null;
      int iIndex = 1;
    try {
      boolean createBlob = false;
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      
      if (this.idBalanceRepValidationNull) {
         ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
         ps.setLong(iIndex, this.idBalanceRepValidation);
      }
      
      iIndex++;
      if (this.idReportNull) {
         ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
         ps.setLong(iIndex, this.idReport);
      }
      
      iIndex++;
      if (this.descriptionNull) {
         ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
         ps.setString(iIndex, this.description);
      }
      
      iIndex++;
      if (this.tsValidationNull) {
         ps.setNull(iIndex, Types.DATE);
      }
      else
      {
         ps.setTimestamp(iIndex, new Timestamp(this.tsValidation.getTime()));
      }
      
      iIndex++;
      if (this.userValidationNull) {
         ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
         ps.setString(iIndex, this.userValidation);
      }
      
      iIndex++;
      if (this.fecHorActNull) {
         ps.setNull(iIndex, Types.DATE);
      }
      else
      {
         ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
      }
      
      iIndex++;
      if (this.codUsuActNull) {
         ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
         ps.setString(iIndex, this.codUsuAct);
      }
      
      iIndex++;
      if (this.reportBlobNull) {
         ps.setNull(iIndex, Types.BLOB);
      }
      else
      {
         createBlob = true;
         ps.setBlob(iIndex, BLOB.empty_lob());
      }
      
      iIndex++;
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
      if (createBlob) {
        insertBlob(_connection);
      }
   } finally {
      if (ps != null) ps.close();
   }
    resetModifiedFlags();
      return true;
   }   

   private void insertBlob(Connection _connection)
      throws SQLException
   {
    OracleResultSet rs = null;
    PreparedStatement ps = null;
      
    int index = 1;
    ps = _connection.prepareStatement(SQL_READ_FORUPDATE);
    ps.setLong(index, this.idBalanceRepValidation);
    index++;

    rs = (OracleResultSet)ps.executeQuery();
    if (rs.next())
    {
      try {
        if (!this.reportBlobNull) {
            BLOB blob = rs.getBLOB("REPORT_BLOB");
    
            // Borramos el blob existente
            // ATENCION: Esto unicamente funciona si el blob se ha obtenido mediante SQL_READ_FORUPDATE.
            blob.trim(0);
    
            // Escribimos el blob
            OutputStream os = blob.getBinaryOutputStream();
            os.write(this.reportBlob);
            os.close();
        }
      } catch (IOException ioExc) {
        throw new SQLException(ioExc.getMessage());
      }
    }   
    if (rs != null)
    {
      rs.close();
    }
    if (ps != null)
    {
      ps.close();
    }
   }

   /**
    * Actualiza un objeto en la t.bd. a partir de los datos actuales. El objeto debe estar sincronizado con la t.bd.
    * Solo se actualizan los datos que hayan sido modificados
    * @param _connection conexion JDBC con la base de datos.
    * @exception SQLException error si el UPDATE falla
    */
   public boolean update(Connection _connection)
      throws java.sql.SQLException, GcgcCorruptedRegisterException
   {
    StringBuffer strSet = new StringBuffer(164);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    
    if (this.idBalanceRepValidationModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_BALANCE_REP_VALIDATION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.idReportModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_REPORT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.descriptionModified) {
      strSet.append(cFirstTime);
      strSet.append("DESCRIPTION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.tsValidationModified) {
      strSet.append(cFirstTime);
      strSet.append("TS_VALIDATION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.userValidationModified) {
      strSet.append(cFirstTime);
      strSet.append("USER_VALIDATION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.codUsuActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USU_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
    if (this.reportBlobModified) {
      strSet.append(cFirstTime);
      strSet.append("REPORT_BLOB");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    } 
    
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      
      if (hasColumnToUpdate) {
        boolean createBlob = false;
                            
      StringBuffer strSentence = new StringBuffer(95 + strSet.length());
      strSentence.append("UPDATE CENOPE_BALANCE_REP_VALIDATION SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_BALANCE_REP_VALIDATION=? AND OPTIMIST_LOCK=?");
      
      PreparedStatement psUpdate = null;
      int iIndex = 1;
    
      try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
        
        if (this.idBalanceRepValidationModified) {
            if (this.idBalanceRepValidationNull) {
          psUpdate.setNull(iIndex, Types.NUMERIC);
        }
        else  {
          psUpdate.setLong(iIndex, this.idBalanceRepValidation);
        }
        iIndex++;
           }
        
        if (this.idReportModified) {
            if (this.idReportNull) {
          psUpdate.setNull(iIndex, Types.NUMERIC);
        }
        else  {
          psUpdate.setLong(iIndex, this.idReport);
        }
        iIndex++;
           }
        
        if (this.descriptionModified) {
            if (this.descriptionNull) {
          psUpdate.setNull(iIndex, Types.VARCHAR);
        }
        else  {
          psUpdate.setString(iIndex, this.description);
        }
        iIndex++;
           }
        
        if (this.tsValidationModified) {
            if (this.tsValidationNull) {
          psUpdate.setNull(iIndex, Types.DATE);
        }
        else  {
          psUpdate.setTimestamp(iIndex, new Timestamp(this.tsValidation.getTime()));
        }
        iIndex++;
           }
        
        if (this.userValidationModified) {
            if (this.userValidationNull) {
          psUpdate.setNull(iIndex, Types.VARCHAR);
        }
        else  {
          psUpdate.setString(iIndex, this.userValidation);
        }
        iIndex++;
           }
        
        if (this.fecHorActModified) {
            if (this.fecHorActNull) {
          psUpdate.setNull(iIndex, Types.DATE);
        }
        else  {
          psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
        }
        iIndex++;
           }
        
        if (this.codUsuActModified) {
            if (this.codUsuActNull) {
          psUpdate.setNull(iIndex, Types.VARCHAR);
        }
        else  {
          psUpdate.setString(iIndex, this.codUsuAct);
        }
        iIndex++;
           }
        
        if (this.reportBlobModified) {
            if (this.reportBlobNull) {
          psUpdate.setNull(iIndex, Types.BLOB);
        }
        else  {
            createBlob = true;
          psUpdate.setBlob(iIndex, BLOB.empty_lob());
        }
        iIndex++;
           }
        
        
            if (this.optimistLock < 99) {
          lNextOptimistLock = this.optimistLock + 1;
        }
        else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
            psUpdate.setLong(iIndex, this.idBalanceRepValidation);
        iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);
        
        if (psUpdate.executeUpdate() == 0) {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REP_VALIDATION");
        }
        if (createBlob) {
          insertBlob(_connection);
        }
      }
      finally {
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
    * Borra un objeto en la t.bd. El objeto debe estar sincronizado con la t.bd.
    * Solo se eliminarán los registros con OPTIMIST_LOCK == al bloqueo actual
    * @param _connection conexion JDBC con la base de datos.
    * @exception SQLException error si el DELETE falla
    */
   public boolean delete(Connection _connection)
      throws java.sql.SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idBalanceRepValidation);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REP_VALIDATION");
      }
   } finally {
      if (ps != null) ps.close();
   }
      setModifiedFlags();
      return true;
   }
   
   /**
    * Obtiene un objeto a partir de los valores de la clave primaria.
    * @param _connection Conexion con la base de datos.
    * @param _idBalanceRepValidation ID_BALANCE_REP_VALIDATION a buscar
    * @return Objeto con los datos de la clave o null si no se encuentra
    * @exception SQLException error si el SELECT falla
    */
   public static CenopeBalanceRepValidation read(Connection _connection
                                                                       , long _idBalanceRepValidation
    )
      throws SQLException
   {
      CenopeBalanceRepValidation refCenopeBalanceRepValidation = new CenopeBalanceRepValidation();
    PreparedStatement ps = null;
      int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idBalanceRepValidation);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopeBalanceRepValidation.loadResultSet(rs);
    }
    else
    {
      refCenopeBalanceRepValidation = null;
    }
    ps.close();
      return refCenopeBalanceRepValidation;
   }
   

   /** 
    * Establece a partir de un ResultSet los valores del objeto actual
    * @param _rs ResultSet
    * @exception SQLException error si la lectura de los valores falla
    */
   public void loadResultSet(ResultSet _rs)
     throws SQLException
   {
    
    this.idBalanceRepValidation = _rs.getLong("ID_BALANCE_REP_VALIDATION");
    this.idBalanceRepValidationNull = _rs.wasNull();
    this.idReport = _rs.getLong("ID_REPORT");
    this.idReportNull = _rs.wasNull();
    this.description = _rs.getString("DESCRIPTION");
    this.descriptionNull = _rs.wasNull();
    if (_rs.getDate("TS_VALIDATION") != null)
    {
      this.tsValidation = new Date(_rs.getDate("TS_VALIDATION").getTime());
    }
    else
    {
      this.tsValidation = null;
    }
    this.tsValidationNull = _rs.wasNull();
    this.userValidation = _rs.getString("USER_VALIDATION");
    this.userValidationNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_ACT") != null)
    {
      this.fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
    }
    else
    {
      this.fecHorAct = null;
    }
    this.fecHorActNull = _rs.wasNull();
    this.codUsuAct = _rs.getString("COD_USU_ACT");
    this.codUsuActNull = _rs.wasNull();
    Blob blob = _rs.getBlob("REPORT_BLOB");
    this.reportBlobNull = _rs.wasNull();
    if (blob == null) {
      this.reportBlob = null;
    }
    else {
      this.reportBlob = blob.getBytes(1L, (int)blob.length());
    }
    
    resetModifiedFlags();
   }

   /** 
    * Obtiene una colección de objetos según el criterio de filtrado y ordenacion
    * @param _connection conexion JDBC con la base de datos
    * @param _where Criterio de filtro (sin la palabra WHERE)
    * @param _sort Sentencia de ordenación (sin incluir ORDER BY)
    * @return Colección de objetos CenopeBalanceRepValidation
    * @exception SQLException error si la sentencia falla
    */
   public static Vector search(Connection _connection, String _where, String _sort)
      throws java.sql.SQLException
   {
    String query = new String("SELECT * FROM CENOPE_BALANCE_REP_VALIDATION ");
    if (_where != null && _where.trim().length() > 0) {
        query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
        query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeBalanceRepValidationes = new Vector();
    while (ls_rs.next())
    {
      CenopeBalanceRepValidation myCenopeBalanceRepValidation = new CenopeBalanceRepValidation();
      myCenopeBalanceRepValidation.loadResultSet(ls_rs);
      myCenopeBalanceRepValidationes.addElement(myCenopeBalanceRepValidation);
    }
    ls_rs.close();
    myStatement.close();
      return myCenopeBalanceRepValidationes;
   }   
   
   /** 
    * Obtiene una colección de objetos {@link ISQLIterator} según el criterio de filtrado y ordenacion
    * @param _connection conexion JDBC con la base de datos
    * @param _where Criterio de filtro (sin la palabra WHERE)
    * @param _sort Sentencia de ordenación (sin incluir ORDER BY)
    * @return Iterador ISQLIterator que contiene CenopeBalanceRepValidation
    * @exception SQLException error si la sentencia falla
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws java.sql.SQLException
   {
    String query = new String("SELECT * FROM CENOPE_BALANCE_REP_VALIDATION ");
    if (_where != null && _where.trim().length() > 0) {
        query += "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
        query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeBalanceRepValidationes = new SQLIterator(ls_rs);
    return itCenopeBalanceRepValidationes;
   }   
   
   /** 
    * Obtiene cuantos registros existen según el criterio dado
    * @param _connection conexion JDBC con la base de datos
    * @param _where Criterio de filtro (sin la palabra WHERE)
    * @return Cantidad de registros que cumplen el filtro 
    * @exception SQLException error si el SELECT falla
    */
   public static long countByCriteria(Connection _connection, String _where)
      throws java.sql.SQLException
   {
    String query = new String("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REP_VALIDATION ");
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
   
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
         throws java.sql.SQLException {
      String query = new String("SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REP_VALIDATION ");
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
   
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
      String query = new String("SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REP_VALIDATION ");
      if (_where != null && _where.trim().length() > 0) {
         query += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof BigDecimal) {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         } else if (obj_result instanceof Timestamp) {
            obj_result = new Date(((Timestamp)obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }
   
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");   
   }
   
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");   
   }

   
      public void newId(Connection _connection) 
        throws SQLException
      {
          setIdBalanceRepValidation(SequenceGeneratorManager.getInstance()
                .getDefaultGenerator().getSequence("cenope_seq_balance_rep_val", getClass().getName(), _connection));
      }    
      
      public void newId() 
        throws SQLException
      {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try{
          conn = refPool.getConnection();
          newId(conn);
        } finally {
          if (conn != null) {
            refPool.freeConnection(conn);
          }
        }
      }

   
   /** 
    * Implementación de ISQLIterator
    */
   protected static class SQLIterator implements ISQLIterator {
     
     ResultSet rs;
     boolean ne;
     
     /** 
      * Constructor
      * @param _rs ResultSet
      */
     public SQLIterator(ResultSet _rs) 
       throws SQLException
     {
       rs = _rs;
       ne = rs.next();
     }
          
     /** 
      * Indica si existe algún objeto
      * @return true si quedan objetos, false si no
      */    
     public boolean hasNext() throws SQLException {
       return this.ne;
     }
    
     /** 
      * Obtiene el objeto actual y pasa al siguiente
      * @return CenopeBalanceRepValidation objeto actual
      */    
     public Object next() throws SQLException {
       if (hasNext()) {
       CenopeBalanceRepValidation myCenopeBalanceRepValidation = new CenopeBalanceRepValidation();
       myCenopeBalanceRepValidation.loadResultSet(rs);
       ne = rs.next();
       return myCenopeBalanceRepValidation;
       }
       else {
         throw new NoSuchElementException();
       }
     }
          
     /** 
      * Cierra los recursos
      */    
     public void close() throws SQLException {
       Statement st = rs.getStatement();
       rs.close();
       st.close();
     }
   }

}
