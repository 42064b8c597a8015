package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Esta clase implementa el objeto CenopeRelaTiposApuSms tomando como base la tabla CENOPE_RELA_TIPOS_APU_SMS.
 */
public class CenopeRelaTiposApuSms {
   /*
    *****************************************************************************
    *                       CONSTANT ATTRIBUTES                                 *
    *****************************************************************************

    /**
     * (sql) Instrucción SQL para insertar un objeto de la clase en la tabla CENOPE_RELA_TIPOS_APU_SMS, sin control de opcionalidad.
     */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_TIPOS_APU_SMS(ID_RELA_TIPOS_APU_SMS,ID_SECUENCIAL_ELEMENTOS,COD_TIPO_APUNTE,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM) VALUES(?,?,?,?,?,?,?)";
    /**
     * (sql) Instrucción SQL para eliminar un objeto de la clase en la tabla CENOPE_RELA_TIPOS_APU_SMS.
     */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_TIPOS_APU_SMS WHERE ID_RELA_TIPOS_APU_SMS=?";
    /**
     * (sql) Instrucción SQL para leer un objeto de la clase en la tabla CENOPE_RELA_TIPOS_APU_SMS.
     */
   private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_TIPOS_APU_SMS WHERE ID_RELA_TIPOS_APU_SMS=?";

   /*
    *****************************************************************************
    *                            ATTRIBUTES                                     *
    *****************************************************************************

    /**
     * ID_RELA_TIPOS_APU_SMS
     */
   private long idRelaTiposApuSms;
    /**
     * ID_RELA_TIPOS_APU_SMS
     */
   private boolean idRelaTiposApuSmsNull = true;
    /**
     * ID_RELA_TIPOS_APU_SMS
     */
   private boolean idRelaTiposApuSmsModified = false;
    /**
     * ID_SECUENCIAL_ELEMENTOS
     */
   private long idSecuencialElementos;
    /**
     * ID_SECUENCIAL_ELEMENTOS
     */
   private boolean idSecuencialElementosNull = true;
    /**
     * ID_SECUENCIAL_ELEMENTOS
     */
   private boolean idSecuencialElementosModified = false;
    /**
     * COD_TIPO_APUNTE
     */
   private String codTipoApunte;
    /**
     * COD_TIPO_APUNTE
     */
   private boolean codTipoApunteNull = true;
    /**
     * COD_TIPO_APUNTE
     */
   private boolean codTipoApunteModified = false;
    /**
     * CREATE_DATE
     */
   private Date createDate;
    /**
     * CREATE_DATE
     */
   private boolean createDateNull = true;
    /**
     * CREATE_DATE
     */
   private boolean createDateModified = false;
    /**
     * UPDATE_DATE
     */
   private Date updateDate;
    /**
     * UPDATE_DATE
     */
   private boolean updateDateNull = true;
    /**
     * UPDATE_DATE
     */
   private boolean updateDateModified = false;
    /**
     * UPDATE_USER
     */
   private String updateUser;
    /**
     * UPDATE_USER
     */
   private boolean updateUserNull = true;
    /**
     * UPDATE_USER
     */
   private boolean updateUserModified = false;
    /**
     * UPDATE_PROGRAM
     */
   private String updateProgram;
    /**
     * UPDATE_PROGRAM
     */
   private boolean updateProgramNull = true;
    /**
     * UPDATE_PROGRAM
     */
   private boolean updateProgramModified = false;


   /*
    *****************************************************************************
    *                       PUBLIC METHODS FOR ATTRIBUTES                       *
    *****************************************************************************

    /**
     * Obtiene el valor para ID_RELA_TIPOS_APU_SMS.
     * @return ID_RELA_TIPOS_APU_SMS.
     */
   public long getIdRelaTiposApuSms() {
      return(idRelaTiposApuSms);
   }
    /**
     * Asigna el valor para ID_RELA_TIPOS_APU_SMS.
     * @param _idRelaTiposApuSms ID_RELA_TIPOS_APU_SMS.
     */
   public void setIdRelaTiposApuSms(long _idRelaTiposApuSms) {
      this.idRelaTiposApuSms = _idRelaTiposApuSms;
      this.idRelaTiposApuSmsModified = true;
      this.idRelaTiposApuSmsNull = false;
   }
    /**
     * Asigna valor <code>NULL</code> a ID_RELA_TIPOS_APU_SMS.
     */
   public void setNullIdRelaTiposApuSms() {
      this.idRelaTiposApuSms = 0L;
      this.idRelaTiposApuSmsModified = true;
      this.idRelaTiposApuSmsNull = true;
   }
    /**
     * You can use the method in order to know the sum of ID_RELA_TIPOS_APU_SMS.
     * Es posible usar este método para conocer el total de la suma de ID_RELA_TIPOS_APU_SMS.
     * @param _connection Conexión usada para efectuar la consulta.
     * @param _where Condiciones usadas para efectuar la consulta.
     * @exception SQLException SQL exception that can be captured using getErrorCode().
     */
   public static double sumIdRelaTiposApuSms(Connection _connection, String _where) throws SQLException {
      return(sumByCriteria(_connection, _where, "ID_RELA_TIPOS_APU_SMS"));
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>ID_RELA_TIPOS_APU_SMS</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullIdRelaTiposApuSms() {
      return(this.idRelaTiposApuSmsNull);
   }

    /**
     * Obtiene el valor para ID_SECUENCIAL_ELEMENTOS.
     * @return ID_SECUENCIAL_ELEMENTOS.
     */
   public long getIdSecuencialElementos() {
      return(idSecuencialElementos);
   }
    /**
     * Asigna el valor para ID_SECUENCIAL_ELEMENTOS.
     * @param _idSecuencialElementos ID_SECUENCIAL_ELEMENTOS.
     */
   public void setIdSecuencialElementos(long _idSecuencialElementos) {
      this.idSecuencialElementos = _idSecuencialElementos;
      this.idSecuencialElementosModified = true;
      this.idSecuencialElementosNull = false;
   }
    /**
     * Asigna valor <code>NULL</code> a ID_SECUENCIAL_ELEMENTOS.
     */
   public void setNullIdSecuencialElementos() {
      this.idSecuencialElementos = 0L;
      this.idSecuencialElementosModified = true;
      this.idSecuencialElementosNull = true;
   }
    /**
     * You can use the method in order to know the sum of ID_SECUENCIAL_ELEMENTOS.
     * Es posible usar este método para conocer el total de la suma de ID_SECUENCIAL_ELEMENTOS.
     * @param _connection Conexión usada para efectuar la consulta.
     * @param _where Condiciones usadas para efectuar la consulta.
     * @exception SQLException SQL exception that can be captured using getErrorCode().
     */
   public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
      return(sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS"));
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>ID_SECUENCIAL_ELEMENTOS</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullIdSecuencialElementos() {
      return(this.idSecuencialElementosNull);
   }

    /**
     * Obtiene el valor para COD_TIPO_APUNTE.
     * @return COD_TIPO_APUNTE.
     */
   public String getCodTipoApunte() {
      return((codTipoApunte==null)?"":(codTipoApunte.equals("null"))?"":codTipoApunte);
   }
    /**
     * Asigna el valor para COD_TIPO_APUNTE.
     * @param _codTipoApunte COD_TIPO_APUNTE.
     */
   public void setCodTipoApunte(String _codTipoApunte) {
      this.codTipoApunte = _codTipoApunte;
      this.codTipoApunteModified = true;
      this.codTipoApunteNull = (_codTipoApunte == null);
   }
    /**
     * Asigna valor <code>NULL</code> a COD_TIPO_APUNTE.
     */
   public void setNullCodTipoApunte() {
      this.codTipoApunte = null;
      this.codTipoApunteModified = true;
      this.codTipoApunteNull = true;
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>COD_TIPO_APUNTE</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullCodTipoApunte() {
      return(this.codTipoApunteNull);
   }

    /**
     * Obtiene el valor para CREATE_DATE.
     * @return CREATE_DATE.
     */
   public Date getCreateDate() {
      return(createDate);
   }
    /**
     * Asigna el valor para CREATE_DATE.
     * @param _createDate CREATE_DATE.
     */
   public void setCreateDate(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (_createDate == null);
   }
    /**
     * Asigna el valor para CREATE_DATE añadiendo la hora.
     * @param _createDate CREATE_DATE.
     */
   public void setCreateDateExtended(Date _createDate) {
      this.createDate = _createDate;
      this.createDateModified = true;
      this.createDateNull = (_createDate == null);
   }
    /**
     * Asigna valor <code>NULL</code> a CREATE_DATE.
     */
   public void setNullCreateDate() {
      this.createDate = null;
      this.createDateModified = true;
      this.createDateNull = true;
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>CREATE_DATE</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullCreateDate() {
      return(this.createDateNull);
   }

    /**
     * Obtiene el valor para UPDATE_DATE.
     * @return UPDATE_DATE.
     */
   public Date getUpdateDate() {
      return(updateDate);
   }
    /**
     * Asigna el valor para UPDATE_DATE.
     * @param _updateDate UPDATE_DATE.
     */
   public void setUpdateDate(Date _updateDate) {
      this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      this.updateDateModified = true;
      this.updateDateNull = (this.updateDate == null);
   }
    /**
     * Asigna el valor para UPDATE_DATE añadiendo la hora.
     * @param _updateDate UPDATE_DATE.
     */
   public void setUpdateDateExtended(Date _updateDate) {
      this.updateDate = _updateDate;
      this.updateDateModified = true;
      this.updateDateNull = (_updateDate == null);
   }
    /**
     * Asigna valor <code>NULL</code> a UPDATE_DATE.
     */
   public void setNullUpdateDate() {
      this.updateDate = null;
      this.updateDateModified = true;
      this.updateDateNull = true;
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>UPDATE_DATE</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullUpdateDate() {
      return(this.updateDateNull);
   }

    /**
     * Obtiene el valor para UPDATE_USER.
     * @return UPDATE_USER.
     */
   public String getUpdateUser() {
      return((updateUser==null)?"":(updateUser.equals("null"))?"":updateUser);
   }
    /**
     * Asigna el valor para UPDATE_USER.
     * @param _updateUser UPDATE_USER.
     */
   public void setUpdateUser(String _updateUser) {
      this.updateUser = _updateUser;
      this.updateUserModified = true;
      this.updateUserNull = (_updateUser == null);
   }
    /**
     * Asigna valor <code>NULL</code> a UPDATE_USER.
     */
   public void setNullUpdateUser() {
      this.updateUser = null;
      this.updateUserModified = true;
      this.updateUserNull = true;
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>UPDATE_USER</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullUpdateUser() {
      return(this.updateUserNull);
   }

    /**
     * Obtiene el valor para UPDATE_PROGRAM.
     * @return UPDATE_PROGRAM.
     */
   public String getUpdateProgram() {
      return((updateProgram==null)?"":(updateProgram.equals("null"))?"":updateProgram);
   }
    /**
     * Asigna el valor para UPDATE_PROGRAM.
     * @param _updateProgram UPDATE_PROGRAM.
     */
   public void setUpdateProgram(String _updateProgram) {
      this.updateProgram = _updateProgram;
      this.updateProgramModified = true;
      this.updateProgramNull = (_updateProgram == null);
   }
    /**
     * Asigna valor <code>NULL</code> a UPDATE_PROGRAM.
     */
   public void setNullUpdateProgram() {
      this.updateProgram = null;
      this.updateProgramModified = true;
      this.updateProgramNull = true;
   }
    /**
     * Es posible usar este método para conocer si el valor de <code>UPDATE_PROGRAM</code> es <code>NULL</code>.
     * @return <code>true</code> para valor <code>NULL</code> y <code>false</code> para cualquier otro valor.
     */
   public boolean isNullUpdateProgram() {
      return(this.updateProgramNull);
   }

   /**
    * Returns a new independent object that is an exact replica of the current one.
    * Devuelve un nuevo objeto independiente que es una réplica exacta del objeto actual.
    * @return Independent replica.
    * @see java.lang.Object#clone()
    */
   public CenopeRelaTiposApuSms copy() {
      CenopeRelaTiposApuSms newObj = new CenopeRelaTiposApuSms();
      if (idRelaTiposApuSmsNull) {
         newObj.setNullIdRelaTiposApuSms();
      }
      else {
         newObj.setIdRelaTiposApuSms(getIdRelaTiposApuSms());
      }

      if (idSecuencialElementosNull) {
         newObj.setNullIdSecuencialElementos();
      }
      else {
         newObj.setIdSecuencialElementos(getIdSecuencialElementos());
      }

      if (codTipoApunteNull) {
         newObj.setNullCodTipoApunte();
      }
      else {
         newObj.setCodTipoApunte(getCodTipoApunte());
      }

      if (createDateNull) {
         newObj.setNullCreateDate();
      }
      else {
         newObj.setCreateDate(getCreateDate());
      }

      if (updateDateNull) {
         newObj.setNullUpdateDate();
      }
      else {
         newObj.setUpdateDateExtended(getUpdateDate());
      }

      if (updateUserNull) {
         newObj.setNullUpdateUser();
      }
      else {
         newObj.setUpdateUser(getUpdateUser());
      }

      if (updateProgramNull) {
         newObj.setNullUpdateProgram();
      }
      else {
         newObj.setUpdateProgram(getUpdateProgram());
      }

      return(newObj);
   }
   /**
    * This method resets all the modification flags of this object.
    * Reinicia todos los flags de modificación del objeto.
    */
   protected void resetModifiedFlags() {
      this.idRelaTiposApuSmsModified = false;
      this.idSecuencialElementosModified = false;
      this.codTipoApunteModified = false;
      this.createDateModified = false;
      this.updateDateModified = false;
      this.updateUserModified = false;
      this.updateProgramModified = false;
   }
    /**
     * This method sets all the modification flags of this object.
     * Activa todos los flags de modificación del objeto.
     */
   protected void setModifiedFlags() {
      this.idRelaTiposApuSmsModified = true;
      this.idSecuencialElementosModified = true;
      this.codTipoApunteModified = true;
      this.createDateModified = true;
      this.updateDateModified = true;
      this.updateUserModified = true;
      this.updateProgramModified = true;
   }

   /*
    *****************************************************************************
    *                             PUBLIC METHODS                                *
    *****************************************************************************

    /**
     * Creates the registry in the database associated to this object.
     * Crea en la base de datos el registro asociado a este objeto.
     * @param _connection Connection to the data base.
     * @exception SQLException SQL exception that can be captured using getErrorCode().
     * @return <code>true</code> if the object was successfully inserted.
     * @see isf.db.Pool#getConnection()
     */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(127);
      StringBuffer strValues = new StringBuffer(21);

      char cFirstTime = ' ';


      if (!(this.createDateModified))
         setCreateDate(new Date(System.currentTimeMillis()));
      if (this.idRelaTiposApuSmsModified) {
         strColumns.append(cFirstTime).append('"').append("ID_RELA_TIPOS_APU_SMS").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.idSecuencialElementosModified) {
         strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.codTipoApunteModified) {
         strColumns.append(cFirstTime).append('"').append("COD_TIPO_APUNTE").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.createDateModified) {
         strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.updateDateModified) {
         strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.updateUserModified) {
         strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.updateProgramModified) {
         strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENOPE_RELA_TIPOS_APU_SMS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());

         if (this.idRelaTiposApuSmsModified) { 
            if (this.idRelaTiposApuSmsNull)
               ps.setNull(iIndex++, java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex++, this.idRelaTiposApuSms);
         }

         if (this.idSecuencialElementosModified) { 
            if (this.idSecuencialElementosNull)
               ps.setNull(iIndex++, java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex++, this.idSecuencialElementos);
         }

         if (this.codTipoApunteModified) { 
            if (this.codTipoApunteNull)
               ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex++, this.codTipoApunte);
         }

         if (this.createDateModified) { 
            if (this.createDateNull)
               ps.setNull(iIndex++, java.sql.Types.DATE);
            else
               ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.createDate.getTime()));
         }

         if (this.updateDateModified) { 
            if (this.updateDateNull)
               ps.setNull(iIndex++, java.sql.Types.DATE);
            else
               ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.updateDate.getTime()));
         }

         if (this.updateUserModified) { 
            if (this.updateUserNull)
               ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex++, this.updateUser);
         }

         if (this.updateProgramModified) { 
            if (this.updateProgramNull)
               ps.setNull(iIndex++, java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex++, this.updateProgram);
         }

         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      resetModifiedFlags();

      return(true);
   }

   /**
    * Creates the registry in the database associated to this object without checking optional attributes.
    * Crea en la base de datos el registro asociado a este objeto sin chequear valores opcionales.
    * @param _connection Connection to the data base.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @return <code>true</code> if the object was successfully inserted.
    * @see isf.db.Pool#getConnection()
    */
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         if (this.idRelaTiposApuSmsNull)
            ps.setNull(iIndex++, java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex++, this.idRelaTiposApuSms);

         if (this.idSecuencialElementosNull)
            ps.setNull(iIndex++, java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex++, this.idSecuencialElementos);

         if (this.codTipoApunteNull)
            ps.setNull(iIndex++, java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex++, this.codTipoApunte);

         if (this.createDateNull)
            ps.setNull(iIndex++, java.sql.Types.DATE);
         else
            ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.createDate.getTime()));

         if (this.updateDateNull)
            ps.setNull(iIndex++, java.sql.Types.DATE);
         else
            ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.updateDate.getTime()));

         if (this.updateUserNull)
            ps.setNull(iIndex++, java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex++, this.updateUser);

         if (this.updateProgramNull)
            ps.setNull(iIndex++, java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex++, this.updateProgram);

         
         ps.executeUpdate();
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      resetModifiedFlags();

      return(true);
   }
   /**
    * Updates the registry in the database associated to this object.
    * Actualiza en la base de datos el registro asociado a este objeto.
    * @param _connection Connection to the data base.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @exception GcgcCorruptedRegisterException System-wide exception to identify inconsistent data.
    * @return <code>true</code> if the object was successfully updated.
    * @see isf.db.Pool#getConnection()
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(141);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;

      if (this.idRelaTiposApuSmsModified) {
         strSet.append(cFirstTime)
               .append("ID_RELA_TIPOS_APU_SMS")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.idSecuencialElementosModified) {
         strSet.append(cFirstTime)
               .append("ID_SECUENCIAL_ELEMENTOS")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.codTipoApunteModified) {
         strSet.append(cFirstTime)
               .append("COD_TIPO_APUNTE")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.createDateModified) {
         strSet.append(cFirstTime)
               .append("CREATE_DATE")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateDateModified) {
         strSet.append(cFirstTime)
               .append("UPDATE_DATE")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateUserModified) {
         strSet.append(cFirstTime)
               .append("UPDATE_USER")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.updateProgramModified) {
         strSet.append(cFirstTime)
               .append("UPDATE_PROGRAM")
               .append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(67 + strSet.length());
         strSentence.append("UPDATE CENOPE_RELA_TIPOS_APU_SMS SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_RELA_TIPOS_APU_SMS=?");
   
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if (this.idRelaTiposApuSmsModified) {
               if (this.idRelaTiposApuSmsNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex++, this.idRelaTiposApuSms);
            }
            if (this.idSecuencialElementosModified) {
               if (this.idSecuencialElementosNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex++, this.idSecuencialElementos);
            }
            if (this.codTipoApunteModified) {
               if (this.codTipoApunteNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex++, this.codTipoApunte);
            }
            if (this.createDateModified) {
               if (this.createDateNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(this.createDate.getTime()));
            }
            if (this.updateDateModified) {
               if (this.updateDateNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(this.updateDate.getTime()));
            }
            if (this.updateUserModified) {
               if (this.updateUserNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex++, this.updateUser);
            }
            if (this.updateProgramModified) {
               if (this.updateProgramNull)
                  psUpdate.setNull(iIndex++, java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex++, this.updateProgram);
            }

            
            psUpdate.setLong(iIndex++, this.idRelaTiposApuSms);

            if (psUpdate.executeUpdate() == 0) {
               // No row matched the key
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPOS_APU_SMS");
            }
         }
         finally {
            if (psUpdate != null) {
               psUpdate.close();
            }
         }
         resetModifiedFlags();
      }
      return(true);
   }
    /**
     * Deletes the registry in the database associated to this object.
     * Elimina en la base de datos el registro asociado a este objeto.
     * @param _connection Connection to the data base.
     * @exception SQLException SQL exception that can be captured using getErrorCode().
     * @exception GcgcCorruptedRegisterException System-wide exception to identify inconsistent data.
     * @return <code>true</code> if the object was successfully deleted.
     * @see isf.db.Pool#getConnection()
     */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex++, this.idRelaTiposApuSms);

         if (ps.executeUpdate() == 0) {
            // No row matched the key
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_TIPOS_APU_SMS");
         }
      }
      finally {
         if (ps != null) {
            ps.close();
         }
      }
      setModifiedFlags();

      return(true);
   }

   /**
    * Reads the registry from the database looking for the key that was specified.
    * Lee en la base de datos el registro indicado por la clave especificada.
    * @param _connection Connection to the data base.
    * @param _idRelaTiposApuSms
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @see isf.db.Pool#getConnection()
    */
   public static CenopeRelaTiposApuSms read(Connection _connection, long _idRelaTiposApuSms) throws SQLException {
      CenopeRelaTiposApuSms refCenopeRelaTiposApuSms = new CenopeRelaTiposApuSms();

      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex++, _idRelaTiposApuSms);
    
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
         refCenopeRelaTiposApuSms.loadResultSet(rs);
      }
      else {
         refCenopeRelaTiposApuSms = null;
      }
      ps.close();

      return(refCenopeRelaTiposApuSms);
   }

   /**
    * Loads the data into this object using the provided resultSet.
    * If you need to load more than one element
    * remember to check if resultSet.next() has more elements
    * Carga la información existente en el resultSet dentro del objeto actual.
    * Si debe cargar más de un elemento recuerde preguntar por el siguiente elemento.
    * @param _rs with the data to be loaded.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException {
      this.idRelaTiposApuSms = _rs.getLong("ID_RELA_TIPOS_APU_SMS");
      this.idRelaTiposApuSmsNull = _rs.wasNull();
      this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
      this.idSecuencialElementosNull = _rs.wasNull();
      this.codTipoApunte = _rs.getString("COD_TIPO_APUNTE");
      this.codTipoApunteNull = _rs.wasNull();
      if (_rs.getDate("CREATE_DATE") != null) {
         this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      }
      else {
         this.createDate = null;
      }
      this.createDateNull = _rs.wasNull();
      if (_rs.getDate("UPDATE_DATE") != null) {
         this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      }
      else {
         this.updateDate = null;
      }
      this.updateDateNull = _rs.wasNull();
      this.updateUser = _rs.getString("UPDATE_USER");
      this.updateUserNull = _rs.wasNull();
      this.updateProgram = _rs.getString("UPDATE_PROGRAM");
      this.updateProgramNull = _rs.wasNull();
    
      this.resetModifiedFlags();
   }
   /**
    * Builds an array of objects with the information found in the database.
    * Recupera un array de objetos con la información encontrada en la base de datos.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the search.
    * @param _sort Order to be applied to the search.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @see isf.db.Pool#getConnection()
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_TIPOS_APU_SMS ";
    
      if ( (_where != null) && (_where.trim().length() > 0) )
         query += "WHERE " + _where + " ";
      if ( (_sort != null) && (_sort.trim().length() > 0) )
         query += " ORDER BY " + _sort + " ";
    
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
    
      Vector myCenopeRelaTiposApuSmses = new Vector();
      while (ls_rs.next()) {
         CenopeRelaTiposApuSms myCenopeRelaTiposApuSms = new CenopeRelaTiposApuSms();
         myCenopeRelaTiposApuSms.loadResultSet(ls_rs);
         myCenopeRelaTiposApuSmses.addElement(myCenopeRelaTiposApuSms);
      }

      ls_rs.close();
      myStatement.close();

      return(myCenopeRelaTiposApuSmses);
   }
   /**
    * Provides an iterator with the information found in the database.
    * Recupera un iterador con la información encontrada en la base de datos.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the search.
    * @param _sort Order to be applied to the search.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @see isf.db.Pool#getConnection()
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
      String query = "SELECT * FROM CENOPE_RELA_TIPOS_APU_SMS ";
    
      if ( (_where != null) && (_where.trim().length() > 0) )
         query += "WHERE " + _where + " ";
      if ( (_sort != null) && (_sort.trim().length() > 0) )
         query += " ORDER BY " + _sort + " ";
    
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
    
      ISQLIterator itCenopeRelaTiposApuSmses = new SQLIterator(ls_rs);

      return(itCenopeRelaTiposApuSmses);
   }
   /**
    * Counts the rows of the table in the database looking for the criteria that was specified.
    * Cuenta los registors de la tabla en la base de datos que cumplen con el criterio enviado.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the count.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @return rows count.
    * @see isf.db.Pool#getConnection()
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_TIPOS_APU_SMS ";
      if ( (_where != null) && (_where.trim().length() > 0) )
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();

      return(ll_recordCount);
   }
   /**
    * It sumarizes the specified column in the rows of the table in the database that satisfy the specified criteria.
    * Suma el total de la columna indicada en los registros que cumplen con las condiciones dadas en este proceso.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the sum.
    * @param _columnName Column name to summarize.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @return sum.
    * @see isf.db.Pool#getConnection()
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_TIPOS_APU_SMS ";
      if ( (_where != null) && (_where.trim().length() > 0) )
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();

      return(ld_sumatory);
   }
   /**
    * It applies the indicated function to to the specified column in the rows of the table in the database that satisfy the specified criteria.
    * Ejecuta la función indicada en la columna especificada en los registros que cumplen con las condiciones dadas en este proceso.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the sum.
    * @param _columnName Column name to be affected by the function.
    * @param _function Function to be applied.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @return result.
    * @see isf.db.Pool#getConnection()
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_TIPOS_APU_SMS ";
      if ( (_where != null) && (_where.trim().length() > 0) )
         query += "WHERE " + _where + " ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      Object obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof java.math.BigDecimal)
            obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
         else
            if (obj_result instanceof java.sql.Timestamp)
               obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
      }
      ls_rs.close();
      myStatement.close();

      return(obj_result);
   }
   /**
    * Returns the maximum value of the indicated column in the rows of the table in the database that satisfy the specified criteria.
    * Obtiene el máximo valor de la columna indicada de los registros que cumplen con las condiciones dadas en este proceso.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the search.
    * @param _columnName Column name to determine the maximum.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @return maximum value found or null if no value was found.
    * @see isf.db.Pool#getConnection()
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return(functionByCriteria(_connection, _where, _columnName, "MAX"));
   }
   /**
    * Returns the minimum value of the indicated column in the rows of the table in the database that satisfy the specified criteria.
    * Obtiene el mínimo valor de la columna indicada de los registros que cumplen con las condiciones dadas en este proceso.
    * @param _connection Connection to the data base.
    * @param _where Conditions to be applied to the search.
    * @param _columnName Column name to determine the minimum.
    * @exception SQLException SQL exception that can be captured using getErrorCode().
    * @return minimum value found or null if no value was found.
    * @see isf.db.Pool#getConnection()
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
      return(functionByCriteria(_connection, _where, _columnName, "MIN"));
   }


// Secuenciación
    /**
     * Obtiene un nuevo valor para una clave de la tabla obteniéndolo de la secuencia respectiva.
     * @param _connection Conexión a la base de datos.
     * @exception SQLException SQL exception que puede ser capturada usando getErrorCode().
     * @see isf.db.Pool#getConnection()
     */
   public void newId(Connection _connection) throws SQLException {

      setIdRelaTiposApuSms(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_TIPOS_SMS", this.getClass().getName(), _connection));

   }


    /**
     * Obtiene un nuevo valor para una clave de la tabla obteniéndolo de la secuencia respectiva.
     * @exception SQLException SQL exception que puede ser capturada usando getErrorCode().
     */
   public void newId() throws SQLException {
      isf.db.Pool refPool = isf.db.Pool.getInstance();
      Connection conn = null;
      try {
         conn = refPool.getConnection();
         newId(conn);
      } finally {
         if (conn != null)
            refPool.freeConnection(conn);
      }
   }
// Fin de la secuenciación


   /**
    *****************************************************************************
    *                          SQLIterator CLASS                                *
    *****************************************************************************
    * Iterator object to recover the information obtained by the execution of a SQL sentence.
    * This class implements the ISQLIterator interface.
    * Objeto iterador para recuperar la información obtenida al ejecutar una sentencia SQL.
    * Esta clase implementa la interfaz ISQLIterator.
    */
   protected static class SQLIterator implements ISQLIterator {
      /**
       * Objeto que recibe la información que recuperará.
       */
      ResultSet rs;
      /**
       * <code>true</code> si hay más elementos por recuperar.
       */
      boolean ne;

      /**
       * Construye el iterador. Se debe pasar el objeto ResultSet con el cual trabajará.
       * @param _rs Object that provide the information to be iterated.
       */
      public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
         this.rs = _rs;
         this.ne = this.rs.next();
      }
      /**
       * Indica si hay más elementos por recuperar.
       * @return <code>true</code> si hay más elementos por recuperar; de lo contrario, devuelve <code>false</code>.
       * @see isf.persistence.ISQLIterator#hasNext()
       */
      @Override
      public boolean hasNext() throws SQLException {
         return(this.ne);
      }
      /**
       * Obtiene el siguiente objeto del iterador.
       * @exception SQLException .
       * @return object.
       * @see isf.persistence.ISQLIterator#next()
       */
      public Object next() throws SQLException {
         if (hasNext()) {
            // Leer los datos del objeto
            CenopeRelaTiposApuSms myCenopeRelaTiposApuSms = new CenopeRelaTiposApuSms();
            myCenopeRelaTiposApuSms.loadResultSet(this.rs);
            // Posicionarse en el sgte elemento.
            this.ne = this.rs.next();

            return(myCenopeRelaTiposApuSms);
         }
         else {
            throw new NoSuchElementException();
         }
      }
      /**
       * Close the resultset and the statement
       * @exception SQLException .
       * @see isf.persistence.ISQLIterator#close()
       */
      @Override
      public void close() throws SQLException {
         Statement st = this.rs.getStatement();
         this.rs.close();
         st.close();
      }
   }
}
