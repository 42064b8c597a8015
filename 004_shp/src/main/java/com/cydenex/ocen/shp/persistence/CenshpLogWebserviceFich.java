/*
 * Maps one row of the CENSHP_LOG_WEBSERVICE_FICH table onto an object and back through JDBC. The
 * row holds an identifier, a file type code, send and reply dates, the sent and received XML as
 * BLOBs, a summary message, a status code and audit columns. Each column is kept as a value plus a
 * null flag and a modified flag: every setter raises the modified flag, insert and update write
 * only flagged columns, and insert, update and loadResultSet clear the flags after success while
 * delete raises them all. OPTIMIST_LOCK acts as a row version: insert writes 1, update writes the
 * next value and matches the old one in its WHERE clause, and delete matches it too. BLOB columns
 * are first written as empty locators and then filled by insertBlob, which reselects the row FOR
 * UPDATE by the in-memory identifier on the same connection. Static helpers run free-form WHERE
 * and ORDER BY fragments to list, iterate, count, sum or take MAX and MIN over the table.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

/**
 * An instance is not bound to a connection: every persistence method takes the Connection to use,
 * and the instance only carries column values and flags between calls. No method here commits, so
 * transaction boundaries are the caller's.
 */
public class CenshpLogWebserviceFich
{
   /**
    * Lists all 13 columns in the exact order insertAll binds its parameters; adding or reordering
    * a column here needs the same change to the binding sequence in insertAll.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_LOG_WEBSERVICE_FICH(ID_LOG_WEBSERVICE_FICHEROS,COD_TIPO_FICHERO,FECHA_ENVIO,FECHA_RESPUESTA,XML_ENVIADO,XML_RECIBIDO,MENSAJE_RESUMEN,COD_ESTADO,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Deletes only when both the identifier and the row version still match, so a row whose version
    * moved on since it was read is left alone and the statement reports zero rows.
    */
   private static final String SQL_DELETE = "DELETE FROM CENSHP_LOG_WEBSERVICE_FICH WHERE ID_LOG_WEBSERVICE_FICHEROS=? AND OPTIMIST_LOCK=?";
   /**
    * Lookup by identifier used by read; SELECT * lets loadResultSet pick every column by name.
    */
   private static final String SQL_READ = "SELECT * FROM CENSHP_LOG_WEBSERVICE_FICH WHERE ID_LOG_WEBSERVICE_FICHEROS=?";
   /**
    * Locks the row so insertBlob can write through the BLOB locators it returns; used only after
    * the row has been inserted or updated with empty locators.
    */
   private static final String SQL_READ_FORUPDATE = "SELECT * FROM CENSHP_LOG_WEBSERVICE_FICH WHERE ID_LOG_WEBSERVICE_FICHEROS=? FOR UPDATE";

   /**
    * Each column is held as three fields: the value, a null flag that starts true, and a modified
    * flag that starts false. A long column cannot hold null, so its value is 0 both on
    * construction and after its setNull method.
    */
   private long idLogWebserviceFicheros;
   private boolean idLogWebserviceFicherosNull = true;
   /**
    * Modified flags decide which columns insert and update put into their SQL text; they are
    * cleared after a successful write or a load and all raised again by delete.
    */
   private boolean idLogWebserviceFicherosModified = false;

   private String codTipoFichero;
   private boolean codTipoFicheroNull = true;
   private boolean codTipoFicheroModified = false;

   /**
    * Dates use java.sql.Date but may carry a time of day when set through the Extended setters;
    * insert and update bind them as timestamps so that time is sent.
    */
   private Date fechaEnvio;
   private boolean fechaEnvioNull = true;
   private boolean fechaEnvioModified = false;

   private Date fechaRespuesta;
   private boolean fechaRespuestaNull = true;
   private boolean fechaRespuestaModified = false;

   /**
    * Raw bytes of the sent XML column; the setter keeps the caller's array, so later changes to
    * that array reach the next insert or update.
    */
   private byte[] xmlEnviado;
   private boolean xmlEnviadoNull = true;
   private boolean xmlEnviadoModified = false;

   private byte[] xmlRecibido;
   private boolean xmlRecibidoNull = true;
   private boolean xmlRecibidoModified = false;

   private String mensajeResumen;
   private boolean mensajeResumenNull = true;
   private boolean mensajeResumenModified = false;

   private String codEstado;
   private boolean codEstadoNull = true;
   private boolean codEstadoModified = false;

   private Date createDate;
   private boolean createDateNull = true;
   private boolean createDateModified = false;

   private Date updateDate;
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;

   private String updateProgram;
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;

   private String updateUser;
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;

   /**
    * Row version written as 1 by insert and moved on by update through 1 to 99 and back to 1;
    * update and delete compare it against the stored value.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   /**
    * A new instance has every null flag set and no modified flag, so an insert straight after
    * construction names only OPTIMIST_LOCK.
    */
   public CenshpLogWebserviceFich()
   {
   }

   public long getIdLogWebserviceFicheros()
   {
      return idLogWebserviceFicheros;
   }

   /**
    * Marks the identifier as present and modified; insert and update will include it, and
    * insertBlob and delete look the row up by it.
    */
   public void setIdLogWebserviceFicheros(long _idLogWebserviceFicheros)
   {
      idLogWebserviceFicheros = _idLogWebserviceFicheros;
      idLogWebserviceFicherosModified = true;
      idLogWebserviceFicherosNull = false;
   }

   /**
    * Zeroes the value and sets the null flag; insert and update then bind SQL NULL for the column.
    */
   public void setNullIdLogWebserviceFicheros()
   {
      idLogWebserviceFicheros = 0;
      idLogWebserviceFicherosModified = true;
      idLogWebserviceFicherosNull = true;
   }

   /**
   * Summates all the values for idLogWebserviceFicheros
   * that conform the criteria query.
   *
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @return the value of the sum
   */
   public static double sumIdLogWebserviceFicheros(Connection _connection, String _where) throws SQLException
   {
      // Delegates to sumByCriteria with the column name fixed, so _where is the only free text in
      // the query.
      return sumByCriteria(_connection, _where, "ID_LOG_WEBSERVICE_FICHEROS");
   }

   public boolean isNullIdLogWebserviceFicheros()
   {
      return idLogWebserviceFicherosNull;
   }

   /**
    * Returns an empty string both for null and for the four-letter text null, so an empty result
    * cannot tell these apart from an empty code; isNullCodTipoFichero reports SQL NULL.
    */
   public String getCodTipoFichero()
   {
      if (codTipoFichero == null) 
      {
         return "";
      }

      if (codTipoFichero.equals("null")) 
      {
         return "";
      }

      return codTipoFichero;
   }

   public void setCodTipoFichero(String _codTipoFichero)
   {
      codTipoFichero = _codTipoFichero;
      codTipoFicheroModified = true;
      // The null flag follows the argument, so passing null has the same effect as
      // setNullCodTipoFichero.
      codTipoFicheroNull = (codTipoFichero == null);
   }

   public void setNullCodTipoFichero()
   {
      codTipoFichero = null;
      codTipoFicheroModified = true;
      codTipoFicheroNull = true;
   }

   public boolean isNullCodTipoFichero()
   {
      return codTipoFicheroNull;
   }

   public Date getFechaEnvio()
   {
      return fechaEnvio;
   }

   public void setFechaEnvio(Date _fechaEnvio)
   {
      // Unlike setFechaEnvioExtended, the value passes through
      // SQLLanguageHelper.simpleDateWithoutTime before being stored; the null flag is taken from
      // the stored result, not from the argument.
      fechaEnvio = SQLLanguageHelper.simpleDateWithoutTime(_fechaEnvio);
      fechaEnvioModified = true;
      fechaEnvioNull = (fechaEnvio == null);
   }

   /**
   * perform this method for dates where
   * information about hours is relevant.
   *
   * @param _fechaEnvio a Date object containing date and time.
   */
   public void setFechaEnvioExtended(Date _fechaEnvio)
   {
      // Stores the argument as given, keeping its time of day for the timestamp that insert and
      // update bind.
      fechaEnvio = _fechaEnvio;
      fechaEnvioModified = true;
      fechaEnvioNull = (fechaEnvio == null);
   }

   public void setNullFechaEnvio()
   {
      fechaEnvio = null;
      fechaEnvioModified = true;
      fechaEnvioNull = true;
   }

   public boolean isNullFechaEnvio()
   {
      return fechaEnvioNull;
   }

   public Date getFechaRespuesta()
   {
      return fechaRespuesta;
   }

   public void setFechaRespuesta(Date _fechaRespuesta)
   {
      // Same conversion as setFechaEnvio; setFechaRespuestaExtended keeps the time of day instead.
      fechaRespuesta = SQLLanguageHelper.simpleDateWithoutTime(_fechaRespuesta);
      fechaRespuestaModified = true;
      fechaRespuestaNull = (fechaRespuesta == null);
   }

   /**
   * perform this method for dates where
   * information about hours is relevant.
   *
   * @param _fechaRespuesta a Date object containing date and time.
   */
   public void setFechaRespuestaExtended(Date _fechaRespuesta)
   {
      fechaRespuesta = _fechaRespuesta;
      fechaRespuestaModified = true;
      fechaRespuestaNull = (fechaRespuesta == null);
   }

   public void setNullFechaRespuesta()
   {
      fechaRespuesta = null;
      fechaRespuestaModified = true;
      fechaRespuestaNull = true;
   }

   public boolean isNullFechaRespuesta()
   {
      return fechaRespuestaNull;
   }

   public byte[] getXmlEnviado()
   {
      return xmlEnviado;
   }

   public void setXmlEnviado(byte[] _xmlEnviado)
   {
      // The null flag follows the argument; any non-null array, even of length zero, makes insert
      // and update bind an empty locator and then run insertBlob.
      xmlEnviado = _xmlEnviado;
      xmlEnviadoModified = true;
      xmlEnviadoNull = (xmlEnviado == null);
   }

   public void setNullXmlEnviado()
   {
      xmlEnviado = null;
      xmlEnviadoModified = true;
      xmlEnviadoNull = true;
   }

   public boolean isNullXmlEnviado()
   {
      return xmlEnviadoNull;
   }

   public byte[] getXmlRecibido()
   {
      return xmlRecibido;
   }

   public void setXmlRecibido(byte[] _xmlRecibido)
   {
      // Same handling as setXmlEnviado: a non-null array triggers the BLOB write step after insert
      // or update.
      xmlRecibido = _xmlRecibido;
      xmlRecibidoModified = true;
      xmlRecibidoNull = (xmlRecibido == null);
   }

   public void setNullXmlRecibido()
   {
      xmlRecibido = null;
      xmlRecibidoModified = true;
      xmlRecibidoNull = true;
   }

   public boolean isNullXmlRecibido()
   {
      return xmlRecibidoNull;
   }

   public String getMensajeResumen()
   {
      // Maps null and the text null to an empty string, like the other String getters.
      if (mensajeResumen == null) 
      {
         return "";
      }

      if (mensajeResumen.equals("null")) 
      {
         return "";
      }

      return mensajeResumen;
   }

   public void setMensajeResumen(String _mensajeResumen)
   {
      mensajeResumen = _mensajeResumen;
      mensajeResumenModified = true;
      mensajeResumenNull = (mensajeResumen == null);
   }

   public void setNullMensajeResumen()
   {
      mensajeResumen = null;
      mensajeResumenModified = true;
      mensajeResumenNull = true;
   }

   public boolean isNullMensajeResumen()
   {
      return mensajeResumenNull;
   }

   public String getCodEstado()
   {
      if (codEstado == null) 
      {
         return "";
      }

      if (codEstado.equals("null")) 
      {
         return "";
      }

      return codEstado;
   }

   public void setCodEstado(String _codEstado)
   {
      codEstado = _codEstado;
      codEstadoModified = true;
      codEstadoNull = (codEstado == null);
   }

   public void setNullCodEstado()
   {
      codEstado = null;
      codEstadoModified = true;
      codEstadoNull = true;
   }

   public boolean isNullCodEstado()
   {
      return codEstadoNull;
   }

   public Date getCreateDate()
   {
      return createDate;
   }

   public void setCreateDate(Date _createDate)
   {
      // Goes through simpleDateWithoutTime like the other plain date setters; copy uses
      // setCreateDateExtended so a time already stored is kept.
      createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      createDateModified = true;
      createDateNull = (createDate == null);
   }

   /**
   * perform this method for dates where
   * information about hours is relevant.
   *
   * @param _createDate a Date object containing date and time.
   */
   public void setCreateDateExtended(Date _createDate)
   {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate == null);
   }

   public void setNullCreateDate()
   {
      createDate = null;
      createDateModified = true;
      createDateNull = true;
   }

   public boolean isNullCreateDate()
   {
      return createDateNull;
   }

   public Date getUpdateDate()
   {
      return updateDate;
   }

   public void setUpdateDate(Date _updateDate)
   {
      updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }

   /**
   * perform this method for dates where
   * information about hours is relevant.
   *
   * @param _updateDate a Date object containing date and time.
   */
   public void setUpdateDateExtended(Date _updateDate)
   {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate == null);
   }

   public void setNullUpdateDate()
   {
      updateDate = null;
      updateDateModified = true;
      updateDateNull = true;
   }

   public boolean isNullUpdateDate()
   {
      return updateDateNull;
   }

   public String getUpdateProgram()
   {
      if (updateProgram == null) 
      {
         return "";
      }

      if (updateProgram.equals("null")) 
      {
         return "";
      }

      return updateProgram;
   }

   public void setUpdateProgram(String _updateProgram)
   {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram == null);
   }

   public void setNullUpdateProgram()
   {
      updateProgram = null;
      updateProgramModified = true;
      updateProgramNull = true;
   }

   public boolean isNullUpdateProgram()
   {
      return updateProgramNull;
   }

   public String getUpdateUser()
   {
      if (updateUser == null) 
      {
         return "";
      }

      if (updateUser.equals("null")) 
      {
         return "";
      }

      return updateUser;
   }

   public void setUpdateUser(String _updateUser)
   {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser == null);
   }

   public void setNullUpdateUser()
   {
      updateUser = null;
      updateUserModified = true;
      updateUserNull = true;
   }

   public boolean isNullUpdateUser()
   {
      return updateUserNull;
   }

   public long getOptimistLock()
   {
      return optimistLock;
   }

   /**
    * A value set here becomes the version that update and delete expect to find in the table, so
    * setting it by hand can make those calls match no row.
    */
   public void setOptimistLock(long _optimistLock)
   {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   public void setNullOptimistLock()
   {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }

   /**
   * Summates all the values for optimistLock
   * that conform the criteria query.
   *
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @return the value of the sum
   */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
   {
      // Sums the version column over the rows matching _where through sumByCriteria.
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   public boolean isNullOptimistLock()
   {
      return optimistLockNull;
   }

   /**
   * Copy the current CenshpLogWebserviceFich.
   * 
   * @return the CenshpLogWebserviceFich copied.
   */
   public CenshpLogWebserviceFich copy()
   {
      // Each field goes through its setter, so the copy has every field marked modified and
      // inserts all columns. Strings pass through their getters, so a stored text "null" arrives
      // as an empty string.
      CenshpLogWebserviceFich newObj = new CenshpLogWebserviceFich(); 
      // Null flags are tested on the fields directly because the String getters turn null into an
      // empty string, and copying through them would lose the null.
      if (idLogWebserviceFicherosNull) 
      {
         newObj.setNullIdLogWebserviceFicheros();
      }
      else
      {
         newObj.setIdLogWebserviceFicheros(getIdLogWebserviceFicheros());
      }         
      if (codTipoFicheroNull) 
      {
         newObj.setNullCodTipoFichero();
      }
      else
      {
         newObj.setCodTipoFichero(getCodTipoFichero());
      }         
      if (fechaEnvioNull) 
      {
         newObj.setNullFechaEnvio();
      }
      else
      {
         // The Extended setter is used so the time of day survives the copy; the plain setter
         // would pass it through simpleDateWithoutTime.
         newObj.setFechaEnvioExtended(getFechaEnvio());
      }         
      if (fechaRespuestaNull) 
      {
         newObj.setNullFechaRespuesta();
      }
      else
      {
         newObj.setFechaRespuestaExtended(getFechaRespuesta());
      }         
      if (xmlEnviadoNull) 
      {
         newObj.setNullXmlEnviado();
      }
      else
      {
         // The byte array is duplicated, so later changes to one object's XML bytes do not reach
         // the other; a zero-length array copies to a zero-length array.
         byte[] aux = new byte[getXmlEnviado().length];
         System.arraycopy(getXmlEnviado(), 0, aux, 0, getXmlEnviado().length);
         newObj.setXmlEnviado(aux);
      }         
      if (xmlRecibidoNull) 
      {
         newObj.setNullXmlRecibido();
      }
      else
      {
         byte[] aux = new byte[getXmlRecibido().length];
         System.arraycopy(getXmlRecibido(), 0, aux, 0, getXmlRecibido().length);
         newObj.setXmlRecibido(aux);
      }         
      if (mensajeResumenNull) 
      {
         newObj.setNullMensajeResumen();
      }
      else
      {
         newObj.setMensajeResumen(getMensajeResumen());
      }         
      if (codEstadoNull) 
      {
         newObj.setNullCodEstado();
      }
      else
      {
         newObj.setCodEstado(getCodEstado());
      }         
      if (createDateNull) 
      {
         newObj.setNullCreateDate();
      }
      else
      {
         newObj.setCreateDateExtended(getCreateDate());
      }         
      if (updateDateNull) 
      {
         newObj.setNullUpdateDate();
      }
      else
      {
         newObj.setUpdateDateExtended(getUpdateDate());
      }         
      if (updateProgramNull) 
      {
         newObj.setNullUpdateProgram();
      }
      else
      {
         newObj.setUpdateProgram(getUpdateProgram());
      }         
      if (updateUserNull) 
      {
         newObj.setNullUpdateUser();
      }
      else
      {
         newObj.setUpdateUser(getUpdateUser());
      }         
      if (optimistLockNull) 
      {
         newObj.setNullOptimistLock();
      }
      else
      {
         newObj.setOptimistLock(getOptimistLock());
      }         
      return newObj; 
   }

   /**
    * Called after a successful insert, update or load so that the next update writes only columns
    * changed since then.
    */
   protected void resetModifiedFlags()
   {
      idLogWebserviceFicherosModified = false;
      codTipoFicheroModified = false;
      fechaEnvioModified = false;
      fechaRespuestaModified = false;
      xmlEnviadoModified = false;
      xmlRecibidoModified = false;
      mensajeResumenModified = false;
      codEstadoModified = false;
      createDateModified = false;
      updateDateModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      optimistLockModified = false;

   }

   /**
   * set the Modified Flags of all the
   * attributes to true.
   */
   protected void setModifiedFlags()
   {
      // Used by delete so that inserting the same object again writes every column, including
      // those never touched since the load.
      idLogWebserviceFicherosModified = true;
      codTipoFicheroModified = true;
      fechaEnvioModified = true;
      fechaRespuestaModified = true;
      xmlEnviadoModified = true;
      xmlRecibidoModified = true;
      mensajeResumenModified = true;
      codEstadoModified = true;
      createDateModified = true;
      updateDateModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      optimistLockModified = true;

   }

   /**
    * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, binds them in the same
    * order, then fills any BLOB contents. Example: with only the identifier and codEstado set, the
    * columns read  "ID_LOG_WEBSERVICE_FICHEROS","COD_ESTADO","OPTIMIST_LOCK" and the values
    * ?,?,?. It returns true whenever it returns at all; failures surface as SQLException.
    */
   public boolean insert(Connection _connection) throws SQLException
   {
      StringBuffer strColumns = new StringBuffer(215);
      StringBuffer strValues = new StringBuffer(39);
      // cFirstTime is a space before the first column and a comma after it, so neither list ends
      // up with a leading or trailing separator to remove.
      char cFirstTime = ' ';
      if (idLogWebserviceFicherosModified) 
      {      
         strColumns.append(cFirstTime);
         // Column names are double-quoted, and quoted identifiers must match the table's
         // upper-case names exactly.
         strColumns.append('"');
         strColumns.append("ID_LOG_WEBSERVICE_FICHEROS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (codTipoFicheroModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_TIPO_FICHERO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (fechaEnvioModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA_ENVIO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (fechaRespuestaModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA_RESPUESTA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (xmlEnviadoModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("XML_ENVIADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (xmlRecibidoModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("XML_RECIBIDO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (mensajeResumenModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MENSAJE_RESUMEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (codEstadoModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_ESTADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (createDateModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("CREATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (updateDateModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (updateProgramModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      if (updateUserModified) 
      {      
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("UPDATE_USER");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');

         cFirstTime=',';
      }

      // OPTIMIST_LOCK is always appended, even when nothing is modified, and its placeholder is
      // the last one; the binding section relies on that position.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime=',';
      // The 50 extra characters size the buffer for the fixed INSERT text around the two lists; it
      // is only an initial capacity.
      StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENSHP_LOG_WEBSERVICE_FICH(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      // iIndex advances only for columns appended above, so each bind block must test the same
      // modified flag in the same order as the list-building block, or values land in the wrong
      // columns.
      int iIndex = 1;
      try
      {
		 // Set when a BLOB column gets an empty locator, meaning its bytes still have to be
		 // streamed in once the row exists.
		 boolean createBlob = false;
         ps = _connection.prepareStatement(strSentence.toString()); 
         if (idLogWebserviceFicherosModified) 
         {      
            if (idLogWebserviceFicherosNull) 
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, idLogWebserviceFicheros);
            }
            iIndex++; 
         } 
         if (codTipoFicheroModified) 
         {      
            if (codTipoFicheroNull) 
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, codTipoFichero);
            }
            iIndex++; 
         } 
         if (fechaEnvioModified) 
         {      
            if (fechaEnvioNull) 
            {
               ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
               // Bound as a Timestamp built from the millisecond value, so a time of day set
               // through the Extended setter is sent along with the date.
               ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
            }
            iIndex++; 
         } 
         if (fechaRespuestaModified) 
         {      
            if (fechaRespuestaNull) 
            {
               ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaRespuesta.getTime()));
            }
            iIndex++; 
         } 
         if (xmlEnviadoModified) 
         {      
            if (xmlEnviadoNull) 
            {
               ps.setNull(iIndex, java.sql.Types.BLOB);
            }
            else
            {
               createBlob = true;
               // The column is first filled with an empty Oracle BLOB; insertBlob writes the
               // actual bytes into it once the row is present.
               ps.setBlob(iIndex, BLOB.empty_lob());
            }
            iIndex++; 
         } 
         if (xmlRecibidoModified) 
         {      
            if (xmlRecibidoNull) 
            {
               ps.setNull(iIndex, java.sql.Types.BLOB);
            }
            else
            {
               createBlob = true;
               ps.setBlob(iIndex, BLOB.empty_lob());
            }
            iIndex++; 
         } 
         if (mensajeResumenModified) 
         {      
            if (mensajeResumenNull) 
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, mensajeResumen);
            }
            iIndex++; 
         } 
         if (codEstadoModified) 
         {      
            if (codEstadoNull) 
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, codEstado);
            }
            iIndex++; 
         } 
         if (createDateModified) 
         {      
            if (createDateNull) 
            {
               ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++; 
         } 
         if (updateDateModified) 
         {      
            if (updateDateNull) 
            {
               ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++; 
         } 
         if (updateProgramModified) 
         {      
            if (updateProgramNull) 
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, updateProgram);
            }
            iIndex++; 
         } 
         if (updateUserModified) 
         {      
            if (updateUserNull) 
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, updateUser);
            }
            iIndex++; 
         } 
         // The new row always starts at version 1, and the in-memory version is set to 1 before
         // the statement runs, so it is 1 even if executeUpdate then fails.
         ps.setLong(iIndex, 1); 
         setOptimistLock(1);
         ps.executeUpdate();
		 // Runs on the same connection after executeUpdate because it has to select the freshly
		 // inserted row by idLogWebserviceFicheros; if no row with that identifier is found it
		 // writes nothing.
		 if(createBlob){
		 	insertBlob(_connection);
		 }
      }
      finally
      {
         if(ps != null) 
         {
            ps.close();
         }
      }
      // Reached only when the insert and any BLOB write succeeded; an exception skips it and the
      // modified flags stay raised.
      resetModifiedFlags();
      return true;
   }

   /**
    * Writes every column regardless of modified flags, using the fixed SQL_INSERT_ALL statement,
    * with the null flags choosing SQL NULL. The version is forced to 1 and the BLOB step follows
    * as in insert.
    */
   public boolean insertAll(Connection _connection) throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
		 boolean createBlob = false;
         ps = _connection.prepareStatement(SQL_INSERT_ALL); 
         if (idLogWebserviceFicherosNull) 
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, idLogWebserviceFicheros);
         }
         iIndex++; 
         if (codTipoFicheroNull) 
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, codTipoFichero);
         }
         iIndex++; 
         if (fechaEnvioNull) 
         {
            ps.setNull(iIndex, java.sql.Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
         }
         iIndex++; 
         if (fechaRespuestaNull) 
         {
            ps.setNull(iIndex, java.sql.Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaRespuesta.getTime()));
         }
         iIndex++; 
         if (xmlEnviadoNull) 
         {
            ps.setNull(iIndex, java.sql.Types.BLOB);
         }
         else
         {
			createBlob = true;
            ps.setBlob(iIndex, BLOB.empty_lob());
         }
         iIndex++; 
         if (xmlRecibidoNull) 
         {
            ps.setNull(iIndex, java.sql.Types.BLOB);
         }
         else
         {
			createBlob = true;
            ps.setBlob(iIndex, BLOB.empty_lob());
         }
         iIndex++; 
         if (mensajeResumenNull) 
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, mensajeResumen);
         }
         iIndex++; 
         if (codEstadoNull) 
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, codEstado);
         }
         iIndex++; 
         if (createDateNull) 
         {
            ps.setNull(iIndex, java.sql.Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
         }
         iIndex++; 
         if (updateDateNull) 
         {
            ps.setNull(iIndex, java.sql.Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
         }
         iIndex++; 
         if (updateProgramNull) 
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, updateProgram);
         }
         iIndex++; 
         if (updateUserNull) 
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, updateUser);
         }
         iIndex++; 
         // OPTIMIST_LOCK is the thirteenth placeholder of SQL_INSERT_ALL and gets 1 whatever the
         // field held; the field is then set to match.
         ps.setLong(iIndex, 1); 
         setOptimistLock(1);
         ps.executeUpdate();
		 if(createBlob){
		 	insertBlob(_connection);
		 }
      }
      finally
      {
         if(ps != null) 
         {
            ps.close();
         }
      }
      resetModifiedFlags();
      return true;
   }
   
	/**
	 * Selects the row by the in-memory identifier with FOR UPDATE and streams each non-null byte
	 * array into the locator found there. The choice of column depends on the null flags, not the
	 * modified flags, so a loaded non-null XML column is rewritten with its in-memory bytes
	 * whenever the other one triggers this step.
	 */
	private void insertBlob(Connection _connection) throws SQLException{
		OracleResultSet rs = null;
		PreparedStatement ps = null;
		int    index=1;
		ps=_connection.prepareStatement(SQL_READ_FORUPDATE); 
		ps.setLong(index++, idLogWebserviceFicheros);
		rs=(OracleResultSet)ps.executeQuery();
		// If no row matches, nothing is written and no error is raised.
		if(rs.next()){
			try {
				if (!isNullXmlEnviado()) {
					BLOB blob = rs.getBLOB("XML_ENVIADO");
					// trim(0) empties the locator first, so a shorter new value leaves none of the
					// old bytes behind.
					blob.trim(0);
					OutputStream os = blob.getBinaryOutputStream();
					// The whole array is written in one call; closing the stream completes the
					// write into the BLOB.
					os.write(xmlEnviado);
					os.close();
				}
				
				if (!isNullXmlRecibido()) {
					BLOB blob = rs.getBLOB("XML_RECIBIDO");
					blob.trim(0);
					OutputStream os = blob.getBinaryOutputStream();
					os.write(xmlRecibido);
					os.close();
				}
			}catch (IOException e) {
				// Stream errors are rethrown as SQLException carrying only the message, so callers
				// deal with a single exception type.
				throw new SQLException(e.getMessage());
			}
		}
		// The result set is closed before its statement on the normal path.
		if(rs != null) rs.close();
		if(ps != null) ps.close();
	}	

   /**
    * Builds an UPDATE whose SET list holds the modified columns and then OPTIMIST_LOCK, guarded by
    * the identifier and the version held in memory. It returns true in every case that does not
    * throw, including when nothing was modified and no SQL ran.
    */
   public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
      StringBuffer strSet = new StringBuffer(241);
      char cFirstTime = ' ';
      // Stays false when no column is modified; then no statement is executed and the version is
      // not advanced, even though OPTIMIST_LOCK is appended to the SET text.
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if (idLogWebserviceFicherosModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("ID_LOG_WEBSERVICE_FICHEROS");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (codTipoFicheroModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("COD_TIPO_FICHERO");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (fechaEnvioModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("FECHA_ENVIO");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (fechaRespuestaModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("FECHA_RESPUESTA");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (xmlEnviadoModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("XML_ENVIADO");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (xmlRecibidoModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("XML_RECIBIDO");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (mensajeResumenModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("MENSAJE_RESUMEN");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (codEstadoModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("COD_ESTADO");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (createDateModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (updateDateModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (updateProgramModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }

      if (updateUserModified) 
      {   
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");

         cFirstTime=',';

         hasColumnToUpdate = true;
      }
      // The version column closes the SET list; its placeholder comes right after the modified
      // columns and before the two WHERE placeholders.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if(hasColumnToUpdate) 
      {
		 boolean createBlob = false;
         // 93 is an initial capacity for the fixed UPDATE and WHERE text; the buffer grows if more
         // is needed.
         StringBuffer strSentence = new StringBuffer(93 + strSet.length());
         strSentence.append("UPDATE CENSHP_LOG_WEBSERVICE_FICH SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_LOG_WEBSERVICE_FICHEROS=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if (idLogWebserviceFicherosModified) 
            {         
               if (idLogWebserviceFicherosNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, idLogWebserviceFicheros);
               }
               iIndex++; 
            } 
            if (codTipoFicheroModified) 
            {         
               if (codTipoFicheroNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, codTipoFichero);
               }
               iIndex++; 
            } 
            if (fechaEnvioModified) 
            {         
               if (fechaEnvioNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaEnvio.getTime()));
               }
               iIndex++; 
            } 
            if (fechaRespuestaModified) 
            {         
               if (fechaRespuestaNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fechaRespuesta.getTime()));
               }
               iIndex++; 
            } 
            if (xmlEnviadoModified) 
            {         
               if (xmlEnviadoNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.BLOB);
               }
               else
               {
				  createBlob = true;
                  psUpdate.setBlob(iIndex, BLOB.empty_lob());
               }
               iIndex++; 
            } 
            if (xmlRecibidoModified) 
            {         
               if (xmlRecibidoNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.BLOB);
               }
               else
               {
				  createBlob = true;
                  psUpdate.setBlob(iIndex, BLOB.empty_lob());
               }
               iIndex++; 
            } 
            if (mensajeResumenModified) 
            {         
               if (mensajeResumenNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, mensajeResumen);
               }
               iIndex++; 
            } 
            if (codEstadoModified) 
            {         
               if (codEstadoNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, codEstado);
               }
               iIndex++; 
            } 
            if (createDateModified) 
            {         
               if (createDateNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
               }
               iIndex++; 
            } 
            if (updateDateModified) 
            {         
               if (updateDateNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
               }
               iIndex++; 
            } 
            if (updateProgramModified) 
            {         
               if (updateProgramNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, updateProgram);
               }
               iIndex++; 
            } 
            if (updateUserModified) 
            {         
               if (updateUserNull) 
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, updateUser);
               }
               iIndex++; 
            } 
            // The version cycles through 1 to 99: a row at 5 becomes 6, a row at 98 becomes 99,
            // and a row at 99 goes back to 1.
            if (optimistLock < 99)
            {
               lNextOptimistLock = optimistLock + 1;
            }
            else
            {
               lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // The WHERE placeholders take the identifier and the version as this object holds
            // them, which is the version it last read or wrote.
            psUpdate.setLong(iIndex, idLogWebserviceFicheros);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            // Zero rows means no row has this identifier with this version, for example because
            // another writer advanced the version or removed the row. It is reported as
            // GcgcCorruptedRegisterException, and the object's version and flags stay unchanged.
            if (psUpdate.executeUpdate()==0) 
            {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LOG_WEBSERVICE_FICH");
            }
			// BLOB columns given empty locators above are filled only after the row update itself
			// succeeded.
			if(createBlob){
				insertBlob(_connection);
			}
         }
         finally
         {
            if(psUpdate != null) 
            {
               psUpdate.close();
            }
         }
         // The new version is stored only after success, so this object can go on updating the
         // same row. setOptimistLock raises a modified flag, and resetModifiedFlags on the next
         // line clears it.
         setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true;
   }

   /**
    * Deletes the row matching both the identifier and the in-memory version. On success every
    * modified flag is raised, so the same object can be inserted again with all its columns.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_DELETE); 
      	 ps.setLong(iIndex, idLogWebserviceFicheros);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
         // Zero rows deleted, whether the row is gone or its version moved on, ends in
         // GcgcCorruptedRegisterException and leaves the flags as they were.
         if (ps.executeUpdate()==0) 
         {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LOG_WEBSERVICE_FICH");
         }
      }
      finally
      {
         if(ps != null) 
         {
            ps.close();
         }
      }
      setModifiedFlags();
      return true;
   }

   /**
    * Returns a loaded instance with no modified flags, or null when no row has the identifier.
    * Closing the statement also closes its result set, as JDBC requires.
    */
   public static CenshpLogWebserviceFich read(Connection _connection, long _idLogWebserviceFicheros) throws SQLException
   {
      CenshpLogWebserviceFich refCenshpLogWebserviceFich = new CenshpLogWebserviceFich();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ); 
      ps.setLong(iIndex, _idLogWebserviceFicheros);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
         refCenshpLogWebserviceFich.loadResultSet(rs);
      }
      else
      {
         refCenshpLogWebserviceFich = null;
      }
      
      ps.close();
      return refCenshpLogWebserviceFich;
   }

   /**
    * Copies the current row of _rs into this object by column name, so it works on any result that
    * has these columns. Each null flag comes from wasNull right after the matching getter, and
    * every modified flag is cleared at the end.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
      // getLong yields 0 for SQL NULL, so only the null flag from wasNull tells a missing
      // identifier from a stored 0.
      idLogWebserviceFicheros = _rs.getLong("ID_LOG_WEBSERVICE_FICHEROS");
      idLogWebserviceFicherosNull = _rs.wasNull();

      codTipoFichero = _rs.getString("COD_TIPO_FICHERO");
      codTipoFicheroNull = _rs.wasNull();

      // getDate is called twice here; wasNull below reports on the second call. The value is
      // wrapped in a new Date so the object does not keep the driver's instance.
      if (_rs.getDate("FECHA_ENVIO") != null )
      {
         fechaEnvio = new Date(_rs.getDate("FECHA_ENVIO").getTime());
      }
      else
      {
         fechaEnvio = null;
      }
      fechaEnvioNull = _rs.wasNull();

      if (_rs.getDate("FECHA_RESPUESTA") != null )
      {
         fechaRespuesta = new Date(_rs.getDate("FECHA_RESPUESTA").getTime());
      }
      else
      {
         fechaRespuesta = null;
      }
      fechaRespuestaNull = _rs.wasNull();

      java.sql.Blob blob = null;
      
      blob = _rs.getBlob("XML_ENVIADO");
      // wasNull is read right after getBlob; a null BLOB leaves the array null and the null flag
      // set.
      xmlEnviadoNull = _rs.wasNull();
      if (blob == null)
      {
         xmlEnviado = null;
      }
      else
      {
		 // The whole BLOB is read into memory; JDBC positions start at 1, so (1, length) covers
		 // the full content.
		 xmlEnviado = blob.getBytes(1, (int)blob.length());
      }
      
      blob = _rs.getBlob("XML_RECIBIDO");
      xmlRecibidoNull = _rs.wasNull();
      if (blob == null)
      {
         xmlRecibido = null;
      }
      else
      {
       	xmlRecibido = blob.getBytes(1, (int)blob.length());
      }
      
      mensajeResumen = _rs.getString("MENSAJE_RESUMEN");
      mensajeResumenNull = _rs.wasNull();

      codEstado = _rs.getString("COD_ESTADO");
      codEstadoNull = _rs.wasNull();

      if (_rs.getDate("CREATE_DATE") != null )
      {
         createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      }
      else
      {
         createDate = null;
      }
      createDateNull = _rs.wasNull();

      if (_rs.getDate("UPDATE_DATE") != null )
      {
         updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      }
      else
      {
         updateDate = null;
      }
      updateDateNull = _rs.wasNull();

      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();

      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();

      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();

      // Cleared last, so after loading, an update sends only the columns set since.
      resetModifiedFlags();
   }

   /**
    * Runs SELECT * with _where and _sort inserted verbatim as SQL text and returns a Vector of
    * loaded instances, empty when no row matches. Example: COD_ESTADO='E' and FECHA_ENVIO DESC
    * give SELECT * FROM CENSHP_LOG_WEBSERVICE_FICH WHERE COD_ESTADO='E'  ORDER BY FECHA_ENVIO
    * DESC.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENSHP_LOG_WEBSERVICE_FICH ";
      // Null or all-blank fragments are left out, so search(conn, null, null) reads the whole
      // table.
      if (_where != null && _where.trim().length() > 0)
      {
         query = query + "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
         query = query + " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      Vector myCenshpLogWebserviceFiches = new Vector();      
      CenshpLogWebserviceFich myCenshpLogWebserviceFich;
      // All rows are loaded before returning; each one gets its own instance with its modified
      // flags cleared.
      while(ls_rs.next())
      {
         myCenshpLogWebserviceFich = new CenshpLogWebserviceFich();

         myCenshpLogWebserviceFich.loadResultSet(ls_rs);
         myCenshpLogWebserviceFiches.addElement(myCenshpLogWebserviceFich);
      }

      ls_rs.close();
      myStatement.close();
      return myCenshpLogWebserviceFiches;
   }
   
   /**
    * Builds the same query as search but returns an SQLIterator over the open result set instead
    * of loading every row first. The statement stays open until the iterator's close is called.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENSHP_LOG_WEBSERVICE_FICH ";
      if (_where != null && _where.trim().length() > 0)
      {
         query = query + "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
         query = query + " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      // From here on the iterator holds the Statement and ResultSet; its close method closes both.
      ISQLIterator itCenshpLogWebserviceFiches = new SQLIterator(ls_rs);
      
      return itCenshpLogWebserviceFiches;
   }

   /**
   * Extracts the number of rows for a search criteria
   * 
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @return The records that complains the criteria <b>_where</b>
   * @throws SQLException
   * 
   * @see java.sql.Connection
   */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException
   {
      // COUNT(*) without GROUP BY returns exactly one row, so the unchecked next() below always
      // lands on it; with no match the count is 0.
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LOG_WEBSERVICE_FICH ";

      if (_where != null && _where.trim().length() > 0)
      {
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
   * Summates all the values for a column
   * that conform the criteria query.
   *
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @param _columnName name of the column to summate its values. <b>It must be numeric and inside the table</b>
   * @return the value of the sum
   */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      // _columnName is spliced into the SQL, so it must name a numeric column of this table. SUM
      // over no rows gives NULL, which getDouble returns as 0.0, so an empty match and a real zero
      // sum give the same result.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_LOG_WEBSERVICE_FICH ";

      if (_where != null && _where.trim().length() > 0)
      {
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
   * Evaluates a given function for a columns
   * that conform the criteria query.
   *
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @param _columnName name of the column to evaluates its value.
   *<br><b>It must be of same datatype as function expects</b>
   * @param _function name of the function function.
   * @return The result of evaluated function
   */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
   {
      // _function and _columnName are spliced in as text, giving for example SELECT
      // MAX(FECHA_ENVIO) AS CALCULATION FROM CENSHP_LOG_WEBSERVICE_FICH.
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_LOG_WEBSERVICE_FICH ";

      if (_where != null && _where.trim().length() > 0)
      {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;

      if (ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         // Numeric results come back as Double and timestamps as java.sql.Date with the time kept.
         // Other types, such as String, are returned as the driver produced them, and an aggregate
         // over no rows is NULL, so the result is then null.
         if (obj_result instanceof java.math.BigDecimal)
         {
            obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
         }
         else if (obj_result instanceof java.sql.Timestamp)
         {
            obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
         }
      }

      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
   * Extracts the maximum value for a column
   * given a search criteria.
   *
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @param _columnName name of the column to summate its values. <b>It must be inside the table</b>
   * @return the value of the maximum value
   */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      // MAX over _columnName; the result type follows the conversions in functionByCriteria.
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
   * Extracts the minimum value for a column
   * given a search criteria.
   *
   * @param _connection a conn a valid connection object
   * @param _where a string with all the column/value
   * comparisons separated by AND or OR.
   * @param _columnName name of the column to summate its values. <b>It must be inside the table</b>
   * @return the value of the minimum value
   */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      // MIN over _columnName, with the same result conversions as maxByCriteria.
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
   * generate de following sequence value of the
   * attribute idLogWebserviceFicheros
   * 
   * @param _connection connection to data base
   */   
   public void newId(Connection _connection) throws SQLException
   {
      // Takes the next value of the CENSHP_SEQ_LOG_WEBSERVICE_FICH sequence from the default
      // generator and stores it through the setter, so the identifier is marked modified and
      // insert will write it.
      setIdLogWebserviceFicheros(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_LOG_WEBSERVICE_FICH" , getClass().getName(), _connection));
   }

   /**
   * generate de following sequence value of the
   * attribute idLogWebserviceFicheros
   *
   */   
   public void newId() throws SQLException
   {
      // Borrows a connection from the shared Pool for the sequence call and hands it back in
      // finally, even when the call fails.
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try 
      {
         conn = refPool.getConnection();
         newId(conn);
      }
      finally
      {
         if(conn != null)
         {
            refPool.freeConnection(conn);
         }
      }
   }

   /**
    * Look-ahead iterator: the constructor moves to the first row, and ne records whether a row is
    * waiting, so hasNext needs no database call.
    */
   protected static class SQLIterator implements ISQLIterator
   {
      ResultSet rs;
      boolean ne;
      public SQLIterator(ResultSet _rs) throws SQLException
      {
         rs = _rs;
         // An empty result leaves ne false from the start, so the first next call throws.
         ne = rs.next();
      }
      public boolean hasNext() throws SQLException
      {
         return ne;
      }

      public Object next() throws SQLException
      {
         if (hasNext())
         {
            // Loads the waiting row, then advances so that ne describes the following row before
            // this one is returned.
            CenshpLogWebserviceFich myCenshpLogWebserviceFich = new CenshpLogWebserviceFich();
            myCenshpLogWebserviceFich.loadResultSet(rs);
            ne = rs.next();
            return myCenshpLogWebserviceFich;
         }
         // Raised when next is called after the last row.
         throw new NoSuchElementException();
      }
      public void close() throws SQLException
      {
         // The statement is fetched from the result set before that set is closed, because
         // searchIterator kept no other reference to it.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
