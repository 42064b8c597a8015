package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausaHist;
import com.cydenex.ocen.operacion.servlets.CenOpeCauseDesactivarRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCauseDesactivarResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCauseDesactivarRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCauseDesactivarResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase <code>CenOpeCauseDesactivar</code> que desactiva una causa pasada como parámetro.
 */
public class CenOpeCauseDesactivar extends CenOpeStandardService
{
  // Codigo de error de negocio generico en caso de no especificarse un concreto
  private static final int _INPUT = 0;
  /**
   * Every failure mapped in this class carries this same code, -100; only the bundle key passed
   * with it tells the cases apart.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  /**
   * Nombre Bundle
   */
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  /**
   * Constante privada que indica que se debe buscar el nombre del comentario de un histórico
   * cuando se desactiva una causa
   */
  private static final String CEN_CAUSE_COMMENTARY_HIST_DEACTIVATE = "CauseCommentaryHistDeactivate";
  /**
   * Constante privada que indica que se debe buscar el nombre del comentario de un histórico
   * cuando se genera el primer registro histórico de una causa
   */
  private static final String CEN_CAUSE_COMMENTARY_HIST_CREATED = "CauseCommentaryHistCreate";

  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  public void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException
  {
    executeBusinessImpl(object);
  }

  public Result getResult(ExecuteObject object)
    throws CenBusinessRuleException
  {
    Result result = (Result)object.getBusinessObject();
    return result;
  }

  /**
   * Validates the request, deactivates every cause, commits and then stores the result. Each
   * checked failure goes to Exception_helper with code -100 and a bundle key.
   */
  private void executeBusinessImpl(ExecuteObject object)
    throws CenBusinessRuleException
  {
    ResourceBundle Bundle = null;
    Language language = null;
    Country country = null;
    Method method = null;
    String methodName = null;
    // The request must be the DOM implementation for this service. Any other type fails this cast
    // with a ClassCastException, and none of the catches below handles it.
    CenOpeCauseDesactivarRequestDOMImpl REQUEST = (CenOpeCauseDesactivarRequestDOMImpl)object.getRequest();
    /*
     * Variables para tratar el resultado
     */
    ICenOpeCauseDesactivarResult.Nodo rsNodo = new ICenOpeCauseDesactivarResult.Nodo();
    ICenOpeCauseDesactivarResult result = null;
    Log logInstance = Log.getInstance();
    CenopeComunCausa pCenopeComunCausa = null;
 
    try
    {
      // The language and country of the request pick the locale of the bundle. storeHistory casts
      // that bundle to CenOpeResourceBundle, so the lookup has to resolve to that class.
      language = REQUEST.getLanguage();
      country = REQUEST.getCountry();
      method = REQUEST.getMethod();
      methodName = method.getMethodName();
  
      //Leemos del ResourceBundle los valores de la clase CenOpeResourceBundle
      Bundle = ResourceBundle.getBundle(_szBundleClassName, 
                              new Locale(language.getLanguageCode(), country.getCountryCode()));
      //Validamos los datos del objeto REQUEST
      REQUEST.validateMandatoryFields();
      //Extraemos los atributos pasados mediante el REQUEST
      ICenOpeCauseDesactivarRequest.Nodo rqNodo = REQUEST.getNodo();
      //Desactivamos la CAUSA recibida por parametro
      pCenopeComunCausa = deactivateCause(rqNodo, rsNodo, object, Bundle);
      
      // The commit runs only after every cause in the request has been deactivated and its history
      // written. An exception from any cause jumps to the catches, so this commit is never
      // reached.
      object.commit();
      result = new CenOpeCauseDesactivarResultDOMImpl();
      result.setNodo(rsNodo);
      // getResult reads this object back from the execute object.
      object.setBusinessObject(result);
    }
    catch(BusinessRuleException ex)
    {
      // The description of the rule is used both as the key and as the message.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
    }
    catch (InvalidRequest e)
    {
      String Key = "InvalidXMLFormat";
      // The bundle text is formatted with _INPUT, which is 0, as its argument.
      String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
    }
    catch(InvalidResult e)
    {
      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
    }
    catch (MissingMandatoryFieldException e)
    {
      // Only missing fields and database errors are logged, each with a timestamp prefix.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
    }
    catch(InvalidValueFormatException e)
    {
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", MESSAGE);
    }
    //SQLException
    catch(SQLException e)
    {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      String KEY = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
    }
    //GcgcCorruptedRegisterException
    catch (GcgcCorruptedRegisterException e)
    {
      String KEY = "CorruptedRegister";
      String MESSAGE = String_helper.format(object.getBundleValue("CorruptedRegister"), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "CorruptedRegister", MESSAGE);
    }
  }

  /**
   * Desactivamos las causas recibidas deserializadas en el objeto REQUEST
   * @param rqNodo nodo de la peticion con las causas a desactivar
   * @param rsNodo nodo del resultado donde se agregan las causas desactivadas
   * @param object
   * @param Bundle
   * @return CenopeComunCausa
   * @throws InvalidRequest
   * @throws InvalidResult
   * @throws BusinessRuleException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  protected CenopeComunCausa deactivateCause(ICenOpeCauseDesactivarRequest.Nodo rqNodo, ICenOpeCauseDesactivarResult.Nodo rsNodo, ExecuteObject object, ResourceBundle Bundle)
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // Each requested cause is handled in order. If it exists, it first gets a history row if it
    // has none, then it is marked inactive with today's end date and updated, and then a
    // deactivation history row is added. An id that is not found gets no update and no history.
    // With zero causes the loop does not run and null is returned; otherwise the last cause read
    // is returned.
    int countCauses = 0;
    ICenOpeCauseDesactivarRequest.Nodo.Cause rqCause = null;
    long loIdCause = 0;
    long loOptimistLock = 0;
    boolean boFlgActivate = false;
    CenopeComunCausa pCenopeComunCausa = null;
    CenopeComunCausaHist pCenopeCoCaHist = null;

    //Obtenemos el nodo Causa
    countCauses = rqNodo.getCauseCount();
    //Recorremos las causas
    for(int i = 0; i < countCauses; i++)
    {
      //Obtenemos la causa del que queremos leer su valor
      rqCause = new ICenOpeCauseDesactivarRequest.Nodo.Cause();
      // Causes are read by index from 0 to count - 1, so results come back in request order.
      rqCause = rqNodo.getCause(i);

      //Extraemos los atributos propios de la causa
      loIdCause = rqCause.getIdCause();
      // The lock value sent by the client replaces the stored one, so the update carries the
      // version the client last saw.
      loOptimistLock = rqCause.getOptimistLock();

      //Configuramos el DO para Ocen
      pCenopeComunCausa = new CenopeComunCausa();
      //Recuperamos el registro a partir del id dado
      pCenopeComunCausa = CenopeComunCausa.read(object.getConnection(), loIdCause);
      //Si la causa existe, obtendremos sus datos
      if(pCenopeComunCausa != null)
      {
        //Generamos el primer registro historico si no existe
        storeFirsHistory(rqCause, object, Bundle);
        //Modificamos el registro de la causa desactivando la causa
        //Modificamos sus datos
        pCenopeComunCausa.setFlgActiva(boFlgActivate);
        // Deactivation closes the cause with today's date as end date, built from the current time
        // in milliseconds.
        pCenopeComunCausa.setFechFinExtended(new Date(new java.util.Date().getTime()));
        pCenopeComunCausa.setOptimistLock(loOptimistLock);
        pCenopeComunCausa.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
        pCenopeComunCausa.setUpdateProgram(this.getClass().getName());
        // The user id is stored as text.
        pCenopeComunCausa.setUpdateUser(""+object.getRequest().getUser().getId());
        //Actualizamos el registro
        pCenopeComunCausa.update(object.getConnection());
      }
      //Si se ha actualizado correctamente
      if(pCenopeComunCausa != null)
      {
       //Insertamos el registro en 'Historico de Causas'
        //Configuramos el DO para Ocen del historico de Causa
        pCenopeCoCaHist = new CenopeComunCausaHist();
        //Hacemos una llamada a STORE HISTORY
        pCenopeCoCaHist = storeHistory(pCenopeComunCausa, object, Bundle, true);
      }
      //Obtenemos el optimistLock de la causa para devolverlo en el resultado
      //Obtenemos dicho nodo para devolver el resultado
      if(pCenopeComunCausa != null)
        setResultCause(pCenopeComunCausa, rsNodo);
    }//Fin recorrido de las causas
    //Devolvemos el objeto
    return pCenopeComunCausa;
  }

   /**
   * Cuando desactivamos una causa, se genera el primer registro
   * historico si no existe ninguno para ella
   * @param rqCause
   * @param object
   * @param Bundle
   * @throws InvalidRequest
   * @throws InvalidResult
   * @throws BusinessRuleException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  protected void storeFirsHistory(ICenOpeCauseDesactivarRequest.Nodo.Cause rqCause, ExecuteObject object, ResourceBundle Bundle)
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // Writes a creation history row only when the cause has none yet, so even a first deactivation
    // leaves a record of the values before the change. It runs before the caller's update and
    // reads the cause again from the database, so the row holds the stored, still active values.
    CenopeComunCausa pCenopeComunCausa = null;
    CenopeComunCausaHist pCenopeCoCaHist = null;
    Vector resultado = null;
    long loIdCause = 0;
    // Filled below with the cause id; for example, id 42 gives ID_CAUSA = '42'.
    String sWhere = "";
    //Configuramos el DO para Ocen
    pCenopeComunCausa = new CenopeComunCausa();
    pCenopeCoCaHist = new CenopeComunCausaHist();
    resultado = new Vector();
    //Extraemos el identificador de la causa
    loIdCause = rqCause.getIdCause();
    //Buscar en el historico si hay causas con ese identificador
    //De ese modo insertaremos en el histórico el registro inicial
    //de aquellas Causas que aun no tienen historico
    sWhere = "ID_CAUSA = '" + loIdCause + "'";
    //Buscamos en el historico
    resultado = CenopeComunCausaHist.search(object.getConnection(), sWhere, "");
    // Any existing history row for the id, whatever its comment, means no creation row is written.
    int _SIZE = resultado.size();
    //Si no hay historico de la causa, generamos la primera vez el registro historico
    if(_SIZE == 0)
    {
      //Recuperamos el registro a partir del id dado
      pCenopeComunCausa = CenopeComunCausa.read(object.getConnection(), loIdCause);
      //Insertamos el registro en 'Historico de Causas'
      //Configuramos el DO para Ocen del historico de Causa
      //Hacemos una llamada a STORE HISTORY
      pCenopeCoCaHist = storeHistory(pCenopeComunCausa, object, Bundle, false);
    }
  }//storeFirsHistory


  /**
   * Almacenamos en el historico los valores de la causa
   * @param pCenopeComunCausa
   * @param object
   * @param Bundle
   * @param deactivar indica si el comentario es el de desactivacion o el de creacion
   * @throws BusinessRuleException
   */
  protected CenopeComunCausaHist storeHistory(CenopeComunCausa pCenopeComunCausa, ExecuteObject object, ResourceBundle Bundle, boolean deactivar)
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // Copies the id, code, description, meaning and both dates of the cause as held in memory. The
    // comment comes from the bundle and depends on deactivar: true gives the deactivation comment,
    // false gives the creation comment.
    CenopeComunCausaHist pCenopeCoCaHist = null;
    /*
     * Indicamos el tag para obtener el bundle con el nombre del mensaje
     */
    String strComentario = "";

    //Buscamos en el bundle el comentario de la causa si es desactivacion
    if(deactivar)
      strComentario = ((CenOpeResourceBundle) Bundle).getString(CEN_CAUSE_COMMENTARY_HIST_DEACTIVATE);
    //Buscamos en el bundle el comentario de la causa si es creacion
    else
      strComentario = ((CenOpeResourceBundle) Bundle).getString(CEN_CAUSE_COMMENTARY_HIST_CREATED);

    pCenopeCoCaHist = new CenopeComunCausaHist();
    pCenopeCoCaHist.setIdCausa(pCenopeComunCausa.getIdCausa());
    pCenopeCoCaHist.setCodigo(pCenopeComunCausa.getCodigo());
    pCenopeCoCaHist.setDescripcion(pCenopeComunCausa.getDescripcion());
    pCenopeCoCaHist.setSignificado(pCenopeComunCausa.getSignificado());
    pCenopeCoCaHist.setFechInicioExtended(pCenopeComunCausa.getFechInicio());
    // The end date is copied from memory, so in the deactivation row it is the date just set by
    // deactivateCause.
    pCenopeCoCaHist.setFechFinExtended(pCenopeComunCausa.getFechFin());
    //Comentario de la causa por defecto
    pCenopeCoCaHist.setComentario(strComentario);
    pCenopeCoCaHist.setCreateDateExtended(new Date(new java.util.Date().getTime()));
    pCenopeCoCaHist.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
    pCenopeCoCaHist.setUpdateProgram(this.getClass().getName());
    pCenopeCoCaHist. setUpdateUser(""+object.getRequest().getUser().getId());
    // A new id is taken before the insert, so each call writes a separate row.
    pCenopeCoCaHist.newId(object.getConnection());
    //Insertamos el registro
    pCenopeCoCaHist.insert(object.getConnection());
    //Devolvemos el registro insertado en la tabla Historico de Causas
    return pCenopeCoCaHist;
  }// storeHistory


  /**
   * Obtenemos el Id y el OptimistLock del Result si ha salido bien
   * @param pCenopeComunCausa
   * @param rsNodo
   * @return el nodo con la causa agregada
   * @throws InvalidResult
   */
  protected static ICenOpeCauseDesactivarResult.Nodo setResultCause(CenopeComunCausa pCenopeComunCausa, ICenOpeCauseDesactivarResult.Nodo rsNodo)
    throws InvalidResult
  {
    // Appends one entry for each cause processed. The id and lock are taken from the entity after
    // its update.
    ICenOpeCauseDesactivarResult.Nodo.Cause rsCause = null;
    rsCause = new ICenOpeCauseDesactivarResult.Nodo.Cause();
    //Asignamos al resultado los valores de la causa
    rsCause.setIdCause(pCenopeComunCausa.getIdCausa());
    rsCause.setOptimistLock(pCenopeComunCausa.getOptimistLock());
    //Agregamos la causa al Nodo
    rsNodo.addCause(rsCause);
    //Devolvemos el resultado
    return rsNodo;
  }
}
