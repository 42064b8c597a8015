/*
 * Maps one row of the CENOPE_RELA_CONF_APUNT_ESTADOS table onto an object that holds a value, a
 * null flag and a modified flag for each of its eighteen columns, and runs the SQL that reads,
 * inserts, updates, deletes, searches and aggregates those rows over a JDBC connection the caller
 * supplies. Setters mark a column modified, and insert and update build their column lists from
 * those flags. A successful write, and every loadResultSet, clears the flags again. OPTIMIST_LOCK
 * holds a row version: insert writes 1, update and delete match on the version held in the object,
 * and update moves it forward. Static helpers splice caller-written WHERE and ORDER BY text into
 * SELECT statements, and searchIterator returns a lazy SQLIterator whose close releases the
 * statement.
 */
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

/**
 * Holds one row's column values with their null and modified flags; an instance is not bound to
 * any connection, and each database method takes the connection it uses.
 */
public class CenopeRelaConfApuntEstados
{
  /**
   * Lists all eighteen columns in a fixed order with one placeholder each; insertAll binds its
   * parameters in exactly this order, so adding or moving a column here needs the same change to
   * the bind sequence there.
   */
  private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_RELA_CONF_APUNT_ESTADOS(ID_CONF_APUNT_EST,ID_RELA_EV_ACT,ID_APUNTES_ESTADOS,IND_RELEVANTE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ESTADO_INICIAL,CONCEPTO_CORREO,ASUNTO,CUERPO,VALIDA_CAMBIO,GENERA_CODIGO,OBJETO,SEND_SOLIC,CIERRA_ININ,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the key and the row version still match the values held in the object;
   * delete treats zero affected rows as a failure.
   */
  private static final String SQL_DELETE="DELETE FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_CONF_APUNT_EST=? AND OPTIMIST_LOCK=?";
  /**
   * Selects every column so that loadResultSet, which reads by column name, finds all eighteen
   * columns it expects.
   */
  private static final String SQL_READ="SELECT * FROM CENOPE_RELA_CONF_APUNT_ESTADOS WHERE ID_CONF_APUNT_EST=?";

  /**
   * A fresh object has every column null and unmodified, so calling insert on it writes only
   * OPTIMIST_LOCK, set to 1.
   */
  public CenopeRelaConfApuntEstados()
  {
  }

  /**
   * Each column keeps three fields: the value, a Null flag because a primitive cannot hold SQL
   * NULL, and a Modified flag that decides whether insert and update include the column. Null
   * flags start true and Modified flags start false.
   */
  private long          idConfApuntEst;
  private boolean       idConfApuntEstNull = true;
  private boolean       idConfApuntEstModified = false;
  private long          idRelaEvAct;
  private boolean       idRelaEvActNull = true;
  private boolean       idRelaEvActModified = false;
  private long          idApuntesEstados;
  private boolean       idApuntesEstadosNull = true;
  private boolean       idApuntesEstadosModified = false;
  private long          indRelevante;
  private boolean       indRelevanteNull = true;
  private boolean       indRelevanteModified = false;
  /**
   * Row version used for optimistic locking; insert and update ignore its Modified flag and always
   * write it, and update and delete put it in their WHERE clause.
   */
  private long          optimistLock;
  private boolean       optimistLockNull = true;
  private boolean       optimistLockModified = false;
  private String        updateProgram;
  private boolean       updateProgramNull = true;
  private boolean       updateProgramModified = false;
  private String        updateUser;
  private boolean       updateUserNull = true;
  private boolean       updateUserModified = false;
  /**
   * Dates are held as java.sql.Date but written as Timestamps built from their milliseconds, so
   * any time part the value carries reaches the database.
   */
  private java.sql.Date createDate;
  private boolean       createDateNull = true;
  private boolean       createDateModified = false;
  private java.sql.Date updateDate;
  private boolean       updateDateNull = true;
  private boolean       updateDateModified = false;
  /**
   * Boolean columns are written as the numbers 1 and 0 and read back with getBoolean.
   */
  private boolean       estadoInicial;
  private boolean       estadoInicialNull = true;
  private boolean       estadoInicialModified = false;
  private long          conceptoCorreo;
  private boolean       conceptoCorreoNull = true;
  private boolean       conceptoCorreoModified = false;
  private String        asunto;
  private boolean       asuntoNull = true;
  private boolean       asuntoModified = false;
  private String        cuerpo;
  private boolean       cuerpoNull = true;
  private boolean       cuerpoModified = false;
  private boolean       validaCambio;
  private boolean       validaCambioNull = true;
  private boolean       validaCambioModified = false;
  private boolean       generaCodigo;
  private boolean       generaCodigoNull = true;
  private boolean       generaCodigoModified = false;
  private String        objeto;
  private boolean       objetoNull = true;
  private boolean       objetoModified = false;
  private boolean       sendSolic;
  private boolean       sendSolicNull = true;
  private boolean       sendSolicModified = false;
  private boolean       cierraInin;
  private boolean       cierraIninNull = true;
  private boolean       cierraIninModified = false;

    /**
     * Methods getIdConfApuntEst, setIdConfApuntEst, setNullIdConfApuntEst and isNullIdConfApuntEst of IdConfApuntEst
     * column
     **/
    public long getIdConfApuntEst()
    {
      return idConfApuntEst;
    }
    public void setIdConfApuntEst(long _idConfApuntEst)
    {
      // Any setter marks its column modified and not null, so the next insert or update includes
      // the new value.
      idConfApuntEst=_idConfApuntEst;
      idConfApuntEstModified=true;
      idConfApuntEstNull=false;
    }
    public void setNullIdConfApuntEst()
    {
      // Clearing to null zeroes the value but still marks the column modified, so the next insert
      // or update writes SQL NULL for it rather than leaving it out.
      idConfApuntEst=0;
      idConfApuntEstModified=true;
      idConfApuntEstNull=true;
    }
    public static double sumIdConfApuntEst(
      Connection _connection,
      String _where)
        throws SQLException
    {
      // Sums this column over the rows matching the caller's WHERE text, through sumByCriteria.
      return sumByCriteria(_connection,_where,"ID_CONF_APUNT_EST");
    }
    public boolean isNullIdConfApuntEst()
    {
      return idConfApuntEstNull;
    }

    /**
     * Methods getIdRelaEvAct, setIdRelaEvAct, setNullIdRelaEvAct and isNullIdRelaEvAct of IdRelaEvAct column
     **/
    public long getIdRelaEvAct()
    {
      return idRelaEvAct;
    }
    public void setIdRelaEvAct(long _idRelaEvAct)
    {
      idRelaEvAct=_idRelaEvAct;
      idRelaEvActModified=true;
      idRelaEvActNull=false;
    }
    public void setNullIdRelaEvAct()
    {
      idRelaEvAct=0;
      idRelaEvActModified=true;
      idRelaEvActNull=true;
    }
    public static double sumIdRelaEvAct(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"ID_RELA_EV_ACT");
    }
    public boolean isNullIdRelaEvAct()
    {
      return idRelaEvActNull;
    }

    /**
     * Methods getIdApuntesEstados, setIdApuntesEstados, setNullIdApuntesEstados and isNullIdApuntesEstados of
     * IdApuntesEstados column
     **/
    public long getIdApuntesEstados()
    {
      return idApuntesEstados;
    }
    public void setIdApuntesEstados(long _idApuntesEstados)
    {
      idApuntesEstados=_idApuntesEstados;
      idApuntesEstadosModified=true;
      idApuntesEstadosNull=false;
    }
    public void setNullIdApuntesEstados()
    {
      idApuntesEstados=0;
      idApuntesEstadosModified=true;
      idApuntesEstadosNull=true;
    }
    public static double sumIdApuntesEstados(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"ID_APUNTES_ESTADOS");
    }
    public boolean isNullIdApuntesEstados()
    {
      return idApuntesEstadosNull;
    }

    /**
     * Methods getIndRelevante, setIndRelevante, setNullIndRelevante and isNullIndRelevante of IndRelevante column
     **/
    public long getIndRelevante()
    {
      return indRelevante;
    }
    public void setIndRelevante(long _indRelevante)
    {
      indRelevante=_indRelevante;
      indRelevanteModified=true;
      indRelevanteNull=false;
    }
    public void setNullIndRelevante()
    {
      indRelevante=0;
      indRelevanteModified=true;
      indRelevanteNull=true;
    }
    public static double sumIndRelevante(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"IND_RELEVANTE");
    }
    public boolean isNullIndRelevante()
    {
      return indRelevanteNull;
    }

    /**
     * Methods getOptimistLock, setOptimistLock, setNullOptimistLock and isNullOptimistLock of OptimistLock column
     **/
    public long getOptimistLock()
    {
      return optimistLock;
    }
    public void setOptimistLock(long _optimistLock)
    {
      // Setting the version by hand changes which row version the next update or delete expects to
      // find; insert overwrites it with 1.
      optimistLock=_optimistLock;
      optimistLockModified=true;
      optimistLockNull=false;
    }
    public void setNullOptimistLock()
    {
      optimistLock=0;
      optimistLockModified=true;
      optimistLockNull=true;
    }
    public static double sumOptimistLock(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock()
    {
      return optimistLockNull;
    }

    /**
     * Methods getUpdateProgram, setUpdateProgram, setNullUpdateProgram and isNullUpdateProgram of UpdateProgram column
     **/
    public String getUpdateProgram()
    {
      // Returns an empty string both for a null field and for the literal text "null";
      // isNullUpdateProgram reports whether the column is actually null.
      if (updateProgram==null)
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
      updateProgram=_updateProgram;
      updateProgramModified=true;
      // The null flag follows the argument, so passing null has the same effect as
      // setNullUpdateProgram.
      updateProgramNull=(updateProgram==null);
     }
    public void setNullUpdateProgram()
    {
      updateProgram=null;
      updateProgramModified=true;
      updateProgramNull=true;
    }
    public boolean isNullUpdateProgram()
    {
      return updateProgramNull;
    }

    /**
     * Methods getUpdateUser, setUpdateUser, setNullUpdateUser and isNullUpdateUser of UpdateUser column
     **/
    public String getUpdateUser()
    {
      // Same mapping as getUpdateProgram: null and the text "null" both come back as an empty
      // string.
      if (updateUser==null)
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
      updateUser=_updateUser;
      updateUserModified=true;
      updateUserNull=(updateUser==null);
     }
    public void setNullUpdateUser()
    {
      updateUser=null;
      updateUserModified=true;
      updateUserNull=true;
    }
    public boolean isNullUpdateUser()
    {
      return updateUserNull;
    }

    /**
     * Methods getCreateDate, setCreateDate and setNullCreateDate of CreateDate column
     **/
    public java.sql.Date getCreateDate()
    {
      return createDate;
    }
    public void setCreateDate(java.sql.Date _createDate)
    {
      // Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it;
      // setCreateDateExtended stores the given date unchanged, and copy uses that variant so the
      // copy keeps the stored value exactly.
      createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
      createDateModified=true;
      // The null flag is taken from the stored result, not from the argument.
      createDateNull=(createDate==null);
     }
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
      createDate=_createDate;
      createDateModified=true;
      createDateNull=(createDate==null);
     }
    public void setNullCreateDate()
    {
      createDate=null;
      createDateModified=true;
      createDateNull=true;
    }
    public boolean isNullCreateDate()
    {
      return createDateNull;
    }

    /**
     * Methods getUpdateDate, setUpdateDate and setNullUpdateDate of UpdateDate column
     **/
    public java.sql.Date getUpdateDate()
    {
      return updateDate;
    }
    public void setUpdateDate(java.sql.Date _updateDate)
    {
      // Same handling as setCreateDate, with setUpdateDateExtended as the unchanged variant.
      updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      updateDateModified=true;
      updateDateNull=(updateDate==null);
     }
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
      updateDate=_updateDate;
      updateDateModified=true;
      updateDateNull=(updateDate==null);
     }
    public void setNullUpdateDate()
    {
      updateDate=null;
      updateDateModified=true;
      updateDateNull=true;
    }
    public boolean isNullUpdateDate()
    {
      return updateDateNull;
    }

    /**
     * Methods getEstadoInicial, setEstadoInicial, setNullEstadoInicial and isNullEstadoInicial of EstadoInicial column
     **/
    public boolean getEstadoInicial()
    {
      // When the column is null this returns false, the same as a stored 0; isNullEstadoInicial
      // tells the two cases apart.
      return estadoInicial;
    }
    public void setEstadoInicial(boolean _estadoInicial)
    {
      estadoInicial=_estadoInicial;
      estadoInicialModified=true;
      estadoInicialNull=false;
    }
    public void setNullEstadoInicial()
    {
      estadoInicial=false;
      estadoInicialModified=true;
      estadoInicialNull=true;
    }
    public static double sumEstadoInicial(
      Connection _connection,
      String _where)
        throws SQLException
    {
      // Summing a 1/0 column counts its true rows: three matching rows stored as 1, 0 and 1 give
      // 2.0.
      return sumByCriteria(_connection,_where,"ESTADO_INICIAL");
    }
    public boolean isNullEstadoInicial()
    {
      return estadoInicialNull;
    }

    /**
     * Methods getConceptoCorreo, setConceptoCorreo, setNullConceptoCorreo and isNullConceptoCorreo of ConceptoCorreo
     * column
     **/
    public long getConceptoCorreo()
    {
      return conceptoCorreo;
    }
    public void setConceptoCorreo(long _conceptoCorreo)
    {
      conceptoCorreo=_conceptoCorreo;
      conceptoCorreoModified=true;
      conceptoCorreoNull=false;
    }
    public void setNullConceptoCorreo()
    {
      conceptoCorreo=0;
      conceptoCorreoModified=true;
      conceptoCorreoNull=true;
    }
    public static double sumConceptoCorreo(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"CONCEPTO_CORREO");
    }
    public boolean isNullConceptoCorreo()
    {
      return conceptoCorreoNull;
    }

    /**
     * Methods getAsunto, setAsunto, setNullAsunto and isNullAsunto of Asunto column
     **/
    public String getAsunto()
    {
      // Same empty-string mapping as the other String getters; insert and update bind the raw
      // field, not this result.
      if (asunto==null)
      {
        return "";
      }
      if (asunto.equals("null"))
      {
        return "";
      }
      return asunto;
    }
    public void setAsunto(String _asunto)
    {
      asunto=_asunto;
      asuntoModified=true;
      asuntoNull=(asunto==null);
     }
    public void setNullAsunto()
    {
      asunto=null;
      asuntoModified=true;
      asuntoNull=true;
    }
    public boolean isNullAsunto()
    {
      return asuntoNull;
    }

    /**
     * Methods getCuerpo, setCuerpo, setNullCuerpo and isNullCuerpo of Cuerpo column
     **/
    public String getCuerpo()
    {
      if (cuerpo==null)
      {
        return "";
      }
      if (cuerpo.equals("null"))
      {
        return "";
      }
      return cuerpo;
    }
    public void setCuerpo(String _cuerpo)
    {
      cuerpo=_cuerpo;
      cuerpoModified=true;
      cuerpoNull=(cuerpo==null);
     }
    public void setNullCuerpo()
    {
      cuerpo=null;
      cuerpoModified=true;
      cuerpoNull=true;
    }
    public boolean isNullCuerpo()
    {
      return cuerpoNull;
    }

    /**
     * Methods getValidaCambio, setValidaCambio, setNullValidaCambio and isNullValidaCambio of ValidaCambio column
     **/
    public boolean getValidaCambio()
    {
      return validaCambio;
    }
    public void setValidaCambio(boolean _validaCambio)
    {
      validaCambio=_validaCambio;
      validaCambioModified=true;
      validaCambioNull=false;
    }
    public void setNullValidaCambio()
    {
      validaCambio=false;
      validaCambioModified=true;
      validaCambioNull=true;
    }
    public static double sumValidaCambio(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"VALIDA_CAMBIO");
    }
    public boolean isNullValidaCambio()
    {
      return validaCambioNull;
    }

    /**
     * Methods getGeneraCodigo, setGeneraCodigo, setNullGeneraCodigo and isNullGeneraCodigo of GeneraCodigo column
     **/
    public boolean getGeneraCodigo()
    {
      return generaCodigo;
    }
    public void setGeneraCodigo(boolean _generaCodigo)
    {
      generaCodigo=_generaCodigo;
      generaCodigoModified=true;
      generaCodigoNull=false;
    }
    public void setNullGeneraCodigo()
    {
      generaCodigo=false;
      generaCodigoModified=true;
      generaCodigoNull=true;
    }
    public static double sumGeneraCodigo(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"GENERA_CODIGO");
    }
    public boolean isNullGeneraCodigo()
    {
      return generaCodigoNull;
    }

    /**
     * Methods getObjeto, setObjeto, setNullObjeto and isNullObjeto of Objeto column
     **/
    public String getObjeto()
    {
      if (objeto==null)
      {
        return "";
      }
      if (objeto.equals("null"))
      {
        return "";
      }
      return objeto;
    }
    public void setObjeto(String _objeto)
    {
      objeto=_objeto;
      objetoModified=true;
      objetoNull=(objeto==null);
     }
    public void setNullObjeto()
    {
      objeto=null;
      objetoModified=true;
      objetoNull=true;
    }
    public boolean isNullObjeto()
    {
      return objetoNull;
    }

    /**
     * Methods getSendSolic, setSendSolic, setNullSendSolic and isNullSendSolic of SendSolic column
     **/
    public boolean getSendSolic()
    {
      return sendSolic;
    }
    public void setSendSolic(boolean _sendSolic)
    {
      sendSolic=_sendSolic;
      sendSolicModified=true;
      sendSolicNull=false;
    }
    public void setNullSendSolic()
    {
      sendSolic=false;
      sendSolicModified=true;
      sendSolicNull=true;
    }
    public static double sumSendSolic(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"SEND_SOLIC");
    }
    public boolean isNullSendSolic()
    {
      return sendSolicNull;
    }

    /**
     * Methods getCierraInin, setCierraInin, setNullCierraInin and isNullCierraInin of CierraInin column
     **/
    public boolean getCierraInin()
    {
      return cierraInin;
    }
    public void setCierraInin(boolean _cierraInin)
    {
      cierraInin=_cierraInin;
      cierraIninModified=true;
      cierraIninNull=false;
    }
    public void setNullCierraInin()
    {
      cierraInin=false;
      cierraIninModified=true;
      cierraIninNull=true;
    }
    public static double sumCierraInin(
      Connection _connection,
      String _where)
        throws SQLException
    {
      return sumByCriteria(_connection,_where,"CIERRA_ININ");
    }
    public boolean isNullCierraInin()
    {
      return cierraIninNull;
    }


  /**
   * Copy the persistence object
   */
  public CenopeRelaConfApuntEstados copy()
  {
    // Every set and setNull call marks its column modified, so the copy comes back with all
    // eighteen columns flagged and a later insert on it lists every column.
    CenopeRelaConfApuntEstados newObj=new CenopeRelaConfApuntEstados();

    if (idConfApuntEstNull)
    {
      newObj.setNullIdConfApuntEst();
    }
    else
    {
      newObj.setIdConfApuntEst(getIdConfApuntEst());
    }

    if (idRelaEvActNull)
    {
      newObj.setNullIdRelaEvAct();
    }
    else
    {
      newObj.setIdRelaEvAct(getIdRelaEvAct());
    }

    if (idApuntesEstadosNull)
    {
      newObj.setNullIdApuntesEstados();
    }
    else
    {
      newObj.setIdApuntesEstados(getIdApuntesEstados());
    }

    if (indRelevanteNull)
    {
      newObj.setNullIndRelevante();
    }
    else
    {
      newObj.setIndRelevante(getIndRelevante());
    }

    // The version is copied as well, so an update or delete through the copy expects the same row
    // version as the source.
    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }

    if (updateProgramNull)
    {
      newObj.setNullUpdateProgram();
    }
    else
    {
      // Goes through the getter, so a stored literal "null" reaches the copy as an empty string
      // that is not flagged null.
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

    if (createDateNull)
    {
      newObj.setNullCreateDate();
    }
    else
    {
      // Uses the Extended setter so the date is copied without passing through
      // simpleDateWithoutTime again.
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

    if (estadoInicialNull)
    {
      newObj.setNullEstadoInicial();
    }
    else
    {
      newObj.setEstadoInicial(getEstadoInicial());
    }

    if (conceptoCorreoNull)
    {
      newObj.setNullConceptoCorreo();
    }
    else
    {
      newObj.setConceptoCorreo(getConceptoCorreo());
    }

    if (asuntoNull)
    {
      newObj.setNullAsunto();
    }
    else
    {
      newObj.setAsunto(getAsunto());
    }

    if (cuerpoNull)
    {
      newObj.setNullCuerpo();
    }
    else
    {
      newObj.setCuerpo(getCuerpo());
    }

    if (validaCambioNull)
    {
      newObj.setNullValidaCambio();
    }
    else
    {
      newObj.setValidaCambio(getValidaCambio());
    }

    if (generaCodigoNull)
    {
      newObj.setNullGeneraCodigo();
    }
    else
    {
      newObj.setGeneraCodigo(getGeneraCodigo());
    }

    if (objetoNull)
    {
      newObj.setNullObjeto();
    }
    else
    {
      newObj.setObjeto(getObjeto());
    }

    if (sendSolicNull)
    {
      newObj.setNullSendSolic();
    }
    else
    {
      newObj.setSendSolic(getSendSolic());
    }

    if (cierraIninNull)
    {
      newObj.setNullCierraInin();
    }
    else
    {
      newObj.setCierraInin(getCierraInin());
    }

    return newObj;
  }

  /**
   * Method to reset flag for modification detection
   */
  protected void resetModifiedFlags()
  {
    // Called after a successful insert, insertAll or update and at the end of loadResultSet, so
    // the object then reports no pending changes.
    idConfApuntEstModified=false;
    idRelaEvActModified=false;
    idApuntesEstadosModified=false;
    indRelevanteModified=false;
    optimistLockModified=false;
    updateProgramModified=false;
    updateUserModified=false;
    createDateModified=false;
    updateDateModified=false;
    estadoInicialModified=false;
    conceptoCorreoModified=false;
    asuntoModified=false;
    cuerpoModified=false;
    validaCambioModified=false;
    generaCodigoModified=false;
    objetoModified=false;
    sendSolicModified=false;
    cierraIninModified=false;
  }

  /**
   * Method to set flags for modification detection
   */
  protected void setModifiedFlags()
  {
    // Called after delete so that every column counts as pending; an insert on the same object
    // then recreates the row with all its columns.
    idConfApuntEstModified=true;
    idRelaEvActModified=true;
    idApuntesEstadosModified=true;
    indRelevanteModified=true;
    optimistLockModified=true;
    updateProgramModified=true;
    updateUserModified=true;
    createDateModified=true;
    updateDateModified=true;
    estadoInicialModified=true;
    conceptoCorreoModified=true;
    asuntoModified=true;
    cuerpoModified=true;
    validaCambioModified=true;
    generaCodigoModified=true;
    objetoModified=true;
    sendSolicModified=true;
    cierraIninModified=true;
  }

  /**
   * Create a new row in the CENOPE_RELA_CONF_APUNT_ESTADOS table based in the current object values.
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    // Builds the column list and the placeholder list side by side from the Modified flags, then
    // binds the values in the same order.
    StringBuffer strColumns=new StringBuffer(270);
    StringBuffer strValues=new StringBuffer(54);
    // The separator starts as a space and becomes a comma after the first item. With only
    // ID_RELA_EV_ACT and ASUNTO modified, the lists become
    // "ID_RELA_EV_ACT","ASUNTO","OPTIMIST_LOCK" and ?,?,? each with a leading space.
    char cFirstTime=' ';
    if (idConfApuntEstModified)
    {
      strColumns.append(cFirstTime);
      // Column names are wrapped in double quotes here, while update writes them bare.
      strColumns.append('\"');
      strColumns.append("ID_CONF_APUNT_EST");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (idRelaEvActModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_RELA_EV_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (idApuntesEstadosModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_APUNTES_ESTADOS");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (indRelevanteModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("IND_RELEVANTE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (updateProgramModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_PROGRAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (updateUserModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_USER");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (createDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CREATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (updateDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (estadoInicialModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ESTADO_INICIAL");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (conceptoCorreoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CONCEPTO_CORREO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (asuntoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ASUNTO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (cuerpoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CUERPO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (validaCambioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("VALIDA_CAMBIO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (generaCodigoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("GENERA_CODIGO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (objetoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("OBJETO");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (sendSolicModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("SEND_SOLIC");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    if (cierraIninModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("CIERRA_ININ");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime=',';
    } // if modified
    // OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the final
    // parameter.
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime=',';

    // Get the SQL Statement
    // *********************
    StringBuffer strSentence=new StringBuffer(54+strColumns.length()+strValues.length());
    // For the example above this gives INSERT INTO CENOPE_RELA_CONF_APUNT_ESTADOS(
    // "ID_RELA_EV_ACT","ASUNTO","OPTIMIST_LOCK") VALUES ( ?,?,?).
    strSentence.append("INSERT INTO CENOPE_RELA_CONF_APUNT_ESTADOS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    // Execute the statement
    // *********************
    PreparedStatement ps=null;
    // The parameter index advances only for columns that were listed, so the checks below must
    // visit the columns in the same order as the list-building checks above.
    int iIndex=1;
    try
    {
      // The SQL text depends on which flags are set, so the statement is prepared anew on each
      // call.
      ps=_connection.prepareStatement(strSentence.toString());
      // Set the values of the statement
      if (idConfApuntEstModified)
      {
        if (idConfApuntEstNull)
        {
          // A modified column that is null is bound as SQL NULL, using the JDBC type that matches
          // the kind of column.
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex,idConfApuntEst);
        }
        iIndex++;
      } // if modified
      if (idRelaEvActModified)
      {
        if (idRelaEvActNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex,idRelaEvAct);
        }
        iIndex++;
      } // if modified
      if (idApuntesEstadosModified)
      {
        if (idApuntesEstadosNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex,idApuntesEstados);
        }
        iIndex++;
      } // if modified
      if (indRelevanteModified)
      {
        if (indRelevanteNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex,indRelevante);
        }
        iIndex++;
      } // if modified
      if (updateProgramModified)
      {
        if (updateProgramNull)
        {
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex,updateProgram);
        }
        iIndex++;
      } // if modified
      if (updateUserModified)
      {
        if (updateUserNull)
        {
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex,updateUser);
        }
        iIndex++;
      } // if modified
      if (createDateModified)
      {
        if (createDateNull)
        {
          ps.setNull(iIndex,Types.DATE);
        }
        else
        {
          // The date is bound as a Timestamp built from its milliseconds, while a null date is
          // bound with Types.DATE.
          ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
        }
        iIndex++;
      } // if modified
      if (updateDateModified)
      {
        if (updateDateNull)
        {
          ps.setNull(iIndex,Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
        }
        iIndex++;
      } // if modified
      if (estadoInicialModified)
      {
        if (estadoInicialNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          // Booleans are sent as 1 for true and 0 for false.
          if (estadoInicial)
          {
            ps.setInt(iIndex,1);
          }
          else
          {
            ps.setInt(iIndex,0);
          }
        }
        iIndex++;
      } // if modified
      if (conceptoCorreoModified)
      {
        if (conceptoCorreoNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex,conceptoCorreo);
        }
        iIndex++;
      } // if modified
      if (asuntoModified)
      {
        if (asuntoNull)
        {
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex,asunto);
        }
        iIndex++;
      } // if modified
      if (cuerpoModified)
      {
        if (cuerpoNull)
        {
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex,cuerpo);
        }
        iIndex++;
      } // if modified
      if (validaCambioModified)
      {
        if (validaCambioNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          if (validaCambio)
          {
            ps.setInt(iIndex,1);
          }
          else
          {
            ps.setInt(iIndex,0);
          }
        }
        iIndex++;
      } // if modified
      if (generaCodigoModified)
      {
        if (generaCodigoNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          if (generaCodigo)
          {
            ps.setInt(iIndex,1);
          }
          else
          {
            ps.setInt(iIndex,0);
          }
        }
        iIndex++;
      } // if modified
      if (objetoModified)
      {
        if (objetoNull)
        {
          ps.setNull(iIndex,Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex,objeto);
        }
        iIndex++;
      } // if modified
      if (sendSolicModified)
      {
        if (sendSolicNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          if (sendSolic)
          {
            ps.setInt(iIndex,1);
          }
          else
          {
            ps.setInt(iIndex,0);
          }
        }
        iIndex++;
      } // if modified
      if (cierraIninModified)
      {
        if (cierraIninNull)
        {
          ps.setNull(iIndex,Types.NUMERIC);
        }
        else
        {
          if (cierraInin)
          {
            ps.setInt(iIndex,1);
          }
          else
          {
            ps.setInt(iIndex,0);
          }
        }
        iIndex++;
      } // if modified
      // The new row starts at version 1 whatever the object held, and the object is then set to 1
      // to match.
      ps.setLong(iIndex,1);
      // setOptimistLock marks the version modified, but the resetModifiedFlags call after the
      // statement clears that flag again.
      setOptimistLock(1);
      // If executeUpdate throws, the finally block still closes the statement and the column flags
      // stay set, so a retry sends the same columns.
      ps.executeUpdate();
    } // try
    finally
    {
      if (ps!=null)
      {
        ps.close();
      } // if ps!=null
    } // finally

    // Reset the modification flags
    // ****************************
    resetModifiedFlags();

    // Returns true on every path that reaches here; failures reach the caller as SQLException.
    return true;
  }

  /**
   * Create a new row in the CENOPE_RELA_CONF_APUNT_ESTADOS table based in the current object values.
   * <p>Uses a fixed statement that sets every column, including the null ones.</p>
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    // Execute the statement
    // *********************
    PreparedStatement ps=null;
    int iIndex=1;
    try
    {
      // Binds all eighteen parameters in the order of SQL_INSERT_ALL and ignores the Modified
      // flags, so every column whose null flag is set is written as NULL.
      ps=_connection.prepareStatement(SQL_INSERT_ALL);
      if (idConfApuntEstNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex,idConfApuntEst);
      }
      iIndex++;
      if (idRelaEvActNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex,idRelaEvAct);
      }
      iIndex++;
      if (idApuntesEstadosNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex,idApuntesEstados);
      }
      iIndex++;
      if (indRelevanteNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex,indRelevante);
      }
      iIndex++;
      if (updateProgramNull)
      {
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex,updateProgram);
      }
      iIndex++;
      if (updateUserNull)
      {
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex,updateUser);
      }
      iIndex++;
      if (createDateNull)
      {
        ps.setNull(iIndex,Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
      }
      iIndex++;
      if (updateDateNull)
      {
        ps.setNull(iIndex,Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
      }
      iIndex++;
      if (estadoInicialNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        // Same 1/0 encoding for booleans as insert, written here as a conditional expression.
        ps.setInt(iIndex,(estadoInicial)?1:0);
      }
      iIndex++;
      if (conceptoCorreoNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex,conceptoCorreo);
      }
      iIndex++;
      if (asuntoNull)
      {
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex,asunto);
      }
      iIndex++;
      if (cuerpoNull)
      {
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex,cuerpo);
      }
      iIndex++;
      if (validaCambioNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setInt(iIndex,(validaCambio)?1:0);
      }
      iIndex++;
      if (generaCodigoNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setInt(iIndex,(generaCodigo)?1:0);
      }
      iIndex++;
      if (objetoNull)
      {
        ps.setNull(iIndex,Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex,objeto);
      }
      iIndex++;
      if (sendSolicNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setInt(iIndex,(sendSolic)?1:0);
      }
      iIndex++;
      if (cierraIninNull)
      {
        ps.setNull(iIndex,Types.NUMERIC);
      }
      else
      {
        ps.setInt(iIndex,(cierraInin)?1:0);
      }
      iIndex++;
      // OPTIMIST_LOCK is the eighteenth parameter and is fixed at 1, as in insert.
      ps.setLong(iIndex,1);
      setOptimistLock(1);
      ps.executeUpdate();
    } // try
    finally
    {
      if (ps!=null)
      {
        ps.close();
      } // if ps!=null
    } // finally

    // Reset the modification flags
    // ****************************
    resetModifiedFlags();

    return true;
  }

  /**
   * Updates the corresponding row in the CENOPE_RELA_CONF_APUNT_ESTADOS table based in the current object values.
   */
  public boolean update(Connection _connection)
    throws SQLException,
           GcgcCorruptedRegisterException
  {
    // Get the SQL Statement
    // *********************
    StringBuffer strSet=new StringBuffer(306);
    // Builds the SET list from the Modified flags with the same space-then-comma separator as
    // insert; column names are not quoted here.
    char cFirstTime=' ';
    // Becomes true once any data column is modified; the version column alone does not count, so
    // an object whose only change is setOptimistLock sends no statement.
    boolean hasColumnToUpdate=false;
    // Holds the version the row will have after the update; it is computed only once the statement
    // is being bound.
    long lNextOptimistLock=1;
    if (idConfApuntEstModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_CONF_APUNT_EST");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (idRelaEvActModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_RELA_EV_ACT");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (idApuntesEstadosModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_APUNTES_ESTADOS");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (indRelevanteModified)
    {
      strSet.append(cFirstTime);
      strSet.append("IND_RELEVANTE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (updateProgramModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_PROGRAM");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (updateUserModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (createDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (updateDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (estadoInicialModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ESTADO_INICIAL");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (conceptoCorreoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CONCEPTO_CORREO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (asuntoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ASUNTO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (cuerpoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CUERPO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (validaCambioModified)
    {
      strSet.append(cFirstTime);
      strSet.append("VALIDA_CAMBIO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (generaCodigoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("GENERA_CODIGO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (objetoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("OBJETO");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (sendSolicModified)
    {
      strSet.append(cFirstTime);
      strSet.append("SEND_SOLIC");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    if (cierraIninModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CIERRA_ININ");
      strSet.append("=?");
      cFirstTime=',';
      hasColumnToUpdate=true;
    } // if modified
    // OPTIMIST_LOCK=? is always the last SET item, and the WHERE part then adds the key and the
    // expected old version.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");


    // With no data column modified, no statement runs, the version stays as it is, the flags are
    // not reset, and the method still returns true.
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence=new StringBuffer(88+strSet.length());
      strSentence.append("UPDATE CENOPE_RELA_CONF_APUNT_ESTADOS SET ");
      strSentence.append(strSet);
      // Example: with only CUERPO modified and version 7 the statement is UPDATE
      // CENOPE_RELA_CONF_APUNT_ESTADOS SET  CUERPO=?,OPTIMIST_LOCK=? WHERE ID_CONF_APUNT_EST=? AND
      // OPTIMIST_LOCK=?, bound with the body text, 8, the key and 7.
      strSentence.append(" WHERE ID_CONF_APUNT_EST=? AND OPTIMIST_LOCK=?");

      // Execute the statement
      // *********************
      PreparedStatement psUpdate=null;
      int iIndex=1;
      try
      {
        psUpdate=_connection.prepareStatement(strSentence.toString());
        // Set the values of the statement
        if (idConfApuntEstModified)
        {
          if (idConfApuntEstNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex,idConfApuntEst);
          }
          iIndex++;
        } // if modified
        if (idRelaEvActModified)
        {
          if (idRelaEvActNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex,idRelaEvAct);
          }
          iIndex++;
        } // if modified
        if (idApuntesEstadosModified)
        {
          if (idApuntesEstadosNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex,idApuntesEstados);
          }
          iIndex++;
        } // if modified
        if (indRelevanteModified)
        {
          if (indRelevanteNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex,indRelevante);
          }
          iIndex++;
        } // if modified
        if (updateProgramModified)
        {
          if (updateProgramNull)
          {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex,updateProgram);
          }
          iIndex++;
        } // if modified
        if (updateUserModified)
        {
          if (updateUserNull)
          {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex,updateUser);
          }
          iIndex++;
        } // if modified
        if (createDateModified)
        {
          if (createDateNull)
          {
            psUpdate.setNull(iIndex,Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
          }
          iIndex++;
        } // if modified
        if (updateDateModified)
        {
          if (updateDateNull)
          {
            psUpdate.setNull(iIndex,Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
          }
          iIndex++;
        } // if modified
        if (estadoInicialModified)
        {
          if (estadoInicialNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            if (estadoInicial)
            {
              psUpdate.setInt(iIndex,1);
            }
            else
            {
              psUpdate.setInt(iIndex,0);
            }
          }
          iIndex++;
        } // if modified
        if (conceptoCorreoModified)
        {
          if (conceptoCorreoNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex,conceptoCorreo);
          }
          iIndex++;
        } // if modified
        if (asuntoModified)
        {
          if (asuntoNull)
          {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex,asunto);
          }
          iIndex++;
        } // if modified
        if (cuerpoModified)
        {
          if (cuerpoNull)
          {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex,cuerpo);
          }
          iIndex++;
        } // if modified
        if (validaCambioModified)
        {
          if (validaCambioNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            if (validaCambio)
            {
              psUpdate.setInt(iIndex,1);
            }
            else
            {
              psUpdate.setInt(iIndex,0);
            }
          }
          iIndex++;
        } // if modified
        if (generaCodigoModified)
        {
          if (generaCodigoNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            if (generaCodigo)
            {
              psUpdate.setInt(iIndex,1);
            }
            else
            {
              psUpdate.setInt(iIndex,0);
            }
          }
          iIndex++;
        } // if modified
        if (objetoModified)
        {
          if (objetoNull)
          {
            psUpdate.setNull(iIndex,Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex,objeto);
          }
          iIndex++;
        } // if modified
        if (sendSolicModified)
        {
          if (sendSolicNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            if (sendSolic)
            {
              psUpdate.setInt(iIndex,1);
            }
            else
            {
              psUpdate.setInt(iIndex,0);
            }
          }
          iIndex++;
        } // if modified
        if (cierraIninModified)
        {
          if (cierraIninNull)
          {
            psUpdate.setNull(iIndex,Types.NUMERIC);
          }
          else
          {
            if (cierraInin)
            {
              psUpdate.setInt(iIndex,1);
            }
            else
            {
              psUpdate.setInt(iIndex,0);
            }
          }
          iIndex++;
        } // if modified
        // The next version cycles through 1 to 99: 7 becomes 8, 98 becomes 99, and 99 or anything
        // larger wraps to 1. The WHERE clause still uses the old value.
        if (optimistLock<99)
        {
          lNextOptimistLock=optimistLock+1;
        }
        else
        {
          lNextOptimistLock=1;
        }
        psUpdate.setLong(iIndex,lNextOptimistLock);
        iIndex++;
        // Set the where clause of the update
        psUpdate.setLong(iIndex,idConfApuntEst);
        iIndex++;
        // The old version is the last parameter, so the row changes only if no other writer has
        // moved its version since this object read or wrote it.
        psUpdate.setLong(iIndex,optimistLock);
        // Zero affected rows means the key is gone or its version differs. The exception skips the
        // code after the finally block, so the object's version and Modified flags stay untouched.
        if (psUpdate.executeUpdate()==0)
        {
          throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONF_APUNT_ESTADOS");
        }
      } // try
      finally
      {
        if (psUpdate!=null)
        {
          psUpdate.close();
        } // if psUpdate!=null
      } // finally
      // The object takes the new version only after the row was written, so a following update on
      // it matches the stored row.
      setOptimistLock(lNextOptimistLock);

      // Reset the modification flags
      // ****************************
      resetModifiedFlags();
    }

    return true;
  }


  /**
   * Deletes the current row from the CENOPE_RELA_CONF_APUNT_ESTADOS table.
   */
  public boolean delete(Connection _connection)
    throws SQLException,
           GcgcCorruptedRegisterException
  {
    // Execute the statement
    // *********************
    PreparedStatement ps=null;
    int iIndex=1;
    try
    {
      // Matches on the key and the version held in the object; the Modified flags play no part.
      ps=_connection.prepareStatement(SQL_DELETE);
      // Set the where clause of the delete
      ps.setLong(iIndex,idConfApuntEst);
      iIndex++;
      ps.setLong(iIndex,optimistLock);
      // Zero affected rows raises the same exception and message as in update.
      if (ps.executeUpdate()==0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_CONF_APUNT_ESTADOS");
      }
    } // try
    finally
    {
      if (ps!=null)
      {
        ps.close();
      } // if ps!=null
    } // finally

    // Mark every column as modified
    // *****************************
    setModifiedFlags();

    // The flags set just above leave every column marked modified, so an insert on this object
    // afterwards would recreate the row with all its values and version 1.
    return true;
  }


  /**
   * Read a persistence object from the CENOPE_RELA_CONF_APUNT_ESTADOS table by its primary key.
   * Returns null if there is no such row in the database.
   */
  public static CenopeRelaConfApuntEstados read(
    Connection _connection,
    long _idConfApuntEst)
      throws SQLException
  {
    // Returns a loaded object when the key is found and null otherwise; a loaded object comes back
    // with no Modified flags set.
    CenopeRelaConfApuntEstados refCenopeRelaConfApuntEstados=new CenopeRelaConfApuntEstados();
    PreparedStatement ps=null;
    int iIndex=1;

    ps=_connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex,_idConfApuntEst);
    iIndex++;

    ResultSet rs=ps.executeQuery();
    // Only the first returned row is loaded into the object.
    if (rs.next())
    {
      // loadResultSet fills every field and its null flag, then clears the Modified flags.
      refCenopeRelaConfApuntEstados.loadResultSet(rs);
    }
    else
    {
      refCenopeRelaConfApuntEstados=null;
    }
    // Closing the statement also closes its ResultSet, as JDBC requires.
    ps.close();

    return refCenopeRelaConfApuntEstados;
  }

  /**
   * Load the object attributes from the ResultSet.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    // Reads every column by name and records SQL NULL through wasNull right after each read, so
    // each read must stay directly paired with its wasNull check.
    idConfApuntEst=_rs.getLong("ID_CONF_APUNT_EST");
    idConfApuntEstNull=_rs.wasNull();
    idRelaEvAct=_rs.getLong("ID_RELA_EV_ACT");
    idRelaEvActNull=_rs.wasNull();
    idApuntesEstados=_rs.getLong("ID_APUNTES_ESTADOS");
    idApuntesEstadosNull=_rs.wasNull();
    indRelevante=_rs.getLong("IND_RELEVANTE");
    indRelevanteNull=_rs.wasNull();
    optimistLock=_rs.getLong("OPTIMIST_LOCK");
    optimistLockNull=_rs.wasNull();
    updateProgram=_rs.getString("UPDATE_PROGRAM");
    updateProgramNull=_rs.wasNull();
    updateUser=_rs.getString("UPDATE_USER");
    updateUserNull=_rs.wasNull();
    // The date column is read twice; wasNull below reports on the second read, the last one before
    // it, and a null date leaves the field null.
    if (_rs.getDate("CREATE_DATE")!=null)
    {
      // A new java.sql.Date is built from the milliseconds, keeping whatever time of day the
      // driver returned.
      createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
    }
    else
    {
      createDate=null;
    }
    createDateNull=_rs.wasNull();
    if (_rs.getDate("UPDATE_DATE")!=null)
    {
      updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
    }
    else
    {
      updateDate=null;
    }
    updateDateNull=_rs.wasNull();
    // getBoolean turns a stored 1 into true and 0 into false, and SQL NULL into false with the
    // null flag set.
    estadoInicial=_rs.getBoolean("ESTADO_INICIAL");
    estadoInicialNull=_rs.wasNull();
    conceptoCorreo=_rs.getLong("CONCEPTO_CORREO");
    conceptoCorreoNull=_rs.wasNull();
    asunto=_rs.getString("ASUNTO");
    asuntoNull=_rs.wasNull();
    cuerpo=_rs.getString("CUERPO");
    cuerpoNull=_rs.wasNull();
    validaCambio=_rs.getBoolean("VALIDA_CAMBIO");
    validaCambioNull=_rs.wasNull();
    generaCodigo=_rs.getBoolean("GENERA_CODIGO");
    generaCodigoNull=_rs.wasNull();
    objeto=_rs.getString("OBJETO");
    objetoNull=_rs.wasNull();
    sendSolic=_rs.getBoolean("SEND_SOLIC");
    sendSolicNull=_rs.wasNull();
    cierraInin=_rs.getBoolean("CIERRA_ININ");
    cierraIninNull=_rs.wasNull();

    // Reset the modification flags
    // ****************************
    resetModifiedFlags();
  }

  /**
   * Searchs using the where condition and sort.
   * @param _where The WHERE part of the SQL statement.
   * @param _sort The ORDER BY part of the SQL statement.
   */
  public static Vector search(
    Connection _connection,
    String _where,
    String _sort)
      throws SQLException
  {
    // The WHERE and ORDER BY text is appended verbatim, so it must be valid SQL for this table;
    // null or blank text leaves that clause out.
    String query="SELECT * FROM CENOPE_RELA_CONF_APUNT_ESTADOS ";
    if ((_where!=null)&&(_where.trim().length()>0))
    {
      query+="WHERE "+_where+" ";
    }
    if ((_sort!=null)&&(_sort.trim().length()>0))
    {
      // ORDER BY comes after any WHERE part, so both may be given together.
      query+=" ORDER BY "+_sort+" ";
    }
    // A plain Statement is used because the whole query is text assembled here, with no parameters
    // to bind.
    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);
    Vector myCenopeRelaConfApuntEstadoses=new Vector();
    // Loads every matching row eagerly into the Vector, each element with its Modified flags
    // cleared; no matches give an empty Vector.
    while (ls_rs.next())
    {
      CenopeRelaConfApuntEstados myCenopeRelaConfApuntEstados=new CenopeRelaConfApuntEstados();
      myCenopeRelaConfApuntEstados.loadResultSet(ls_rs);
      myCenopeRelaConfApuntEstadoses.addElement(myCenopeRelaConfApuntEstados);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeRelaConfApuntEstadoses;
  }

  /**
   * Create an iterator that allows to search using the where condition and sort over the CENOPE_RELA_CONF_APUNT_ESTADOS table.
   * @param _where The WHERE part of the SQL statement.
   * @param _sort The ORDER BY part of the SQL statement.
   */
  public static ISQLIterator searchIterator(
    Connection _connection,
    String _where,
    String _sort)
      throws SQLException
  {
    // Builds the same query as search but returns at once, leaving the statement and ResultSet
    // open; the caller must call close on the iterator to release them.
    String query="SELECT * FROM CENOPE_RELA_CONF_APUNT_ESTADOS ";
    if ((_where!=null)&&(_where.trim().length()>0))
    {
      query+="WHERE "+_where+" ";
    }
    if ((_sort!=null)&&(_sort.trim().length()>0))
    {
      query+=" ORDER BY "+_sort+" ";
    }
    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);
    // The iterator's constructor already moves to the first row.
    ISQLIterator itCenopeRelaConfApuntEstadoses=new SQLIterator(ls_rs);
    return itCenopeRelaConfApuntEstadoses;
  }

  /**
   * Returns the number of registers in the CENOPE_RELA_CONF_APUNT_ESTADOS table that matches the WHERE clause.
   * @param _where The WHERE part of the SQL statement.
   */
  public static long countByCriteria(
    Connection _connection,
    String _where)
      throws SQLException
  {
    // COUNT(*) yields one row even when nothing matches, so the single next call and the read of
    // RECORD_COUNT also work on an empty match, giving 0.
    String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONF_APUNT_ESTADOS ";
    if ((_where!=null)&&(_where.trim().length()>0))
    {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Returns the sumatori of the named column that matches the WHERE clause.
   * @param _where The WHERE part of the SQL statement.
   */
  private static double sumByCriteria(
    Connection _connection,
    String _where,
    String _columnName)
      throws SQLException
  {
    // _columnName is spliced into the SQL; each public sum method passes its own fixed column
    // name.
    String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_RELA_CONF_APUNT_ESTADOS ";
    if ((_where!=null)&&(_where.trim().length()>0))
    {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);
    ls_rs.next();
    // When no row matches, SUM returns SQL NULL and getDouble reads it as 0.0, so an empty match
    // and a real zero total give the same result.
    double ld_sumatory=ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Executes the named function over the named column using the where clause.
   * @param _where The WHERE part of the SQL statement.
   */
  private static Object functionByCriteria(
    Connection _connection,
    String _where,
    String _columnName,
    String _function)
      throws SQLException
  {
    // Both the function name and the column name go into the SQL text; maxByCriteria and
    // minByCriteria pass MAX and MIN, and _columnName comes straight from their callers.
    String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_RELA_CONF_APUNT_ESTADOS ";
    if ((_where!=null)&&(_where.trim().length()>0))
    {
      query+="WHERE "+_where+" ";
    }
    Statement myStatement=_connection.createStatement();

    ResultSet ls_rs=myStatement.executeQuery(query);
    Object obj_result=null;
    // The result stays null when the query returns no row or when the aggregate itself is NULL.
    if (ls_rs.next())
    {
      obj_result=ls_rs.getObject("CALCULATION");
      // Numeric results that arrive as BigDecimal are returned as Double; for example, a MAX of 42
      // comes back as 42.0.
      if (obj_result instanceof BigDecimal)
      {
        obj_result=new Double(((BigDecimal)obj_result).doubleValue());
      }
      else if (obj_result instanceof java.sql.Timestamp)
      {
        // Timestamps are returned as java.sql.Date with the same milliseconds; other types pass
        // through as the driver gives them.
        obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Executes the named function over the named column using the where clause.
   * @param _where The WHERE part of the SQL statement.
   */
  public static Object maxByCriteria(
    Connection _connection,
    String _where,
    String _columnName)
      throws SQLException
  {
    // Returns null when nothing matches; functionByCriteria does the type mapping.
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }

  /**
   * Executes the named function over the named column using the where clause.
   * @param _where The WHERE part of the SQL statement.
   */
  public static Object minByCriteria(
    Connection _connection,
    String _where,
    String _columnName)
      throws SQLException
  {
    // Same as maxByCriteria but with MIN.
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }

  /**
   * Assign an incremental id using the sequence CENOPE_SEQ_RELA_CONF_APUNT_EST and store it into the ID_CONF_APUNT_EST column of the
   * current object.
   * @param _connection An object that represents an open connection to the database.
   */
  public void newId(Connection _connection)
    throws SQLException
  {
    // Takes the next value of CENOPE_SEQ_RELA_CONF_APUNT_EST from the default generator, passing
    // the class name along, and stores it through setIdConfApuntEst so the key counts as modified
    // for the next insert.
    setIdConfApuntEst(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_CONF_APUNT_EST",getClass().getName(),_connection));
  }

  /**
   * Assign an incremental id using the sequence CENOPE_SEQ_RELA_CONF_APUNT_EST and store it into the ID_CONF_APUNT_EST column of the
   * current object.
   */
  public void newId()
    throws SQLException
  {
    // Borrows a connection from the shared Pool only for the sequence call and returns it in the
    // finally block, even when the call throws.
    Pool refPool=Pool.getInstance();
    Connection conn=null;
    try
    {
      conn=refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if (conn!=null)
      {
        refPool.freeConnection(conn);
      }
    }
  }

  /**
   * Implementation of ISQLIterator over the rows of a ResultSet
   */
  protected static class SQLIterator
    implements ISQLIterator
  {
    /**
     * The ResultSet being walked; close also closes the Statement that produced it.
     */
    ResultSet rs;
    /**
     * True when rs is positioned on a row not yet handed out, which keeps the iterator one step
     * ahead of the caller.
     */
    boolean ne;

    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      rs=_rs;
      // Reading ahead here lets hasNext answer without touching the cursor; an empty result sets
      // the flag to false at once.
      ne=rs.next();
    }

    public boolean hasNext()
      throws SQLException
    {
      return ne;
    }

    public Object next()
      throws SQLException
    {
      // Loads the current row and then advances. With three rows, hasNext turns false right after
      // the third call, and a fourth call throws NoSuchElementException.
      if (hasNext())
      {
        CenopeRelaConfApuntEstados myCenopeRelaConfApuntEstados=new CenopeRelaConfApuntEstados();
        myCenopeRelaConfApuntEstados.loadResultSet(rs);
        ne=rs.next();
        return myCenopeRelaConfApuntEstados;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    /**
     * Close the iterator
     */
    public void close()
      throws SQLException
    {
      // Fetches the Statement before closing the ResultSet, because a closed ResultSet cannot be
      // asked for its statement.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

}
