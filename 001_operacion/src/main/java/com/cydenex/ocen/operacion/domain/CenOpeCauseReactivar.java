package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausaHist;
import com.cydenex.ocen.operacion.servlets.CenOpeCauseReactivarRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCauseReactivarResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCauseReactivarRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCauseReactivarResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Clase <code>CenOpeCauseReactivar</code> que reactiva una causa pasada como parámetro.
 */
public class CenOpeCauseReactivar extends CenOpeStandardService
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
   * cuando se reactiva una causa
   */
  private static final String CEN_CAUSE_COMMENTARY_HIST_REACTIVATE = "CauseCommentaryHistReactivate";

  public String toString()
  {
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
   * Validates the request, reactivates the single cause, writes its history, commits and then
   * stores the result. Each checked failure goes to Exception_helper with code -100 and a bundle
   * key.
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
    CenOpeCauseReactivarRequestDOMImpl REQUEST = (CenOpeCauseReactivarRequestDOMImpl)object.getRequest();
    /*
     * Variables para tratar el resultado
     */
    ICenOpeCauseReactivarResult.Cause rsCause = new ICenOpeCauseReactivarResult.Cause();
    ICenOpeCauseReactivarResult result = null;
    Log logInstance = Log.getInstance();
    CenopeComunCausa pCenopeComunCausa = null;
    CenopeComunCausaHist pCenopeCoCaHist = null;
 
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
      ICenOpeCauseReactivarRequest.Cause rqCause = REQUEST.getCause();
      //Reactivamos la CAUSA recibida por parametro
      pCenopeComunCausa = reactivateCause(rqCause, object);
      

      //Si la causa ha sido reactivada, creamos el registro en el Histórico
      if(pCenopeComunCausa != null)
      {
        //Hacemos una llamada a STORE HISTORY
        pCenopeCoCaHist = storeHistory(pCenopeComunCausa, object, Bundle);
      }// if de creacion del Histórico
      else
      {
        // When the cause was not found, no history row is written; this branch logs and reports the error.
        logInstance.info("Se ha producido un error en la reactivación de la causa");
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "Se ha producido un error en la reactivación de la causa", "Se ha producido un error en la reactivación de la causa");
      }       
        
        //Seteamos el Cause para devolver el valor compuesto por
        //Id y el OptimistLock
      setResultCause(pCenopeComunCausa, rsCause);
      //Commit de la transacción
      object.commit();
      //Rellenamos el resultado con los datos recuperados
      result = new CenOpeCauseReactivarResultDOMImpl();
      // The result returns the user of the request together with the cause.
      result.setUser(REQUEST.getUser());
      result.setCause(rsCause);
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
   * Reactivamos la causa recibida deserializada en el objeto REQUEST
   * @param rqCause
   * @param object
   * @return la causa reactivada, o null si no existe
   * @throws InvalidRequest
   * @throws InvalidResult
   * @throws BusinessRuleException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  protected CenopeComunCausa reactivateCause(ICenOpeCauseReactivarRequest.Cause rqCause, ExecuteObject object)
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // Reads the cause by id. If it is found, it is set active and its description, meaning, start
    // date and end date are overwritten with the request values before the update. Returns null
    // when the id is not found, and the caller then writes no history.
    long loIdCause = 0;
    long loOptimistLock = 0;
    String sDescription = "";
    String sMeaning = "";
    java.util.Date daInitialDate = null;
    java.util.Date daEndDate = null;
    boolean boFlgActivate = true;
    CenopeComunCausa pCenopeComunCausa = null;

    //Extraemos los atributos propios de la causa
    loIdCause = rqCause.getIdCause();
    sDescription = rqCause.getDescription();
    sMeaning = rqCause.getMeaning();
    daInitialDate = rqCause.getInitialDate();
    daEndDate = rqCause.getEndDate();
    loOptimistLock = rqCause.getOptimistLock();
    
    //Configuramos el DO para Ocen
    pCenopeComunCausa = new CenopeComunCausa();
    //Recuperamos el registro a partir del id dado
    pCenopeComunCausa = CenopeComunCausa.read(object.getConnection(), loIdCause);
    //Si la causa existe, obtendremos sus datos
    if(pCenopeComunCausa != null)
    {
      //Modificamos el registro de la causa reactivando la causa
      //Modificamos sus datos
      pCenopeComunCausa.setFlgActiva(boFlgActivate);
      pCenopeComunCausa.setDescripcion(sDescription);
      pCenopeComunCausa.setSignificado(sMeaning);
      // The initial date is required here, because getTime on a null date throws
      // NullPointerException.
      pCenopeComunCausa.setFechInicioExtended(new java.sql.Date(daInitialDate.getTime()));
      if(daEndDate != null)
      {
        // When no end date is sent, the column is cleared, so the end date set by an earlier
        // deactivation does not survive reactivation.
        pCenopeComunCausa.setFechFinExtended(new java.sql.Date(daEndDate.getTime()));
      }
      else
      {
        /*
         * Si no hay fecha fin configuramos a nulo el atributo
         */
        pCenopeComunCausa.setNullFechFin();
      }//else
      // The lock value sent by the client replaces the stored one, so the update carries the
      // version the client last saw.
      pCenopeComunCausa.setOptimistLock(loOptimistLock);
      pCenopeComunCausa.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
      pCenopeComunCausa.setUpdateProgram(this.getClass().getName());
      pCenopeComunCausa.setUpdateUser(""+object.getRequest().getUser().getId());
      //Modificamos el registro
      pCenopeComunCausa.update(object.getConnection());
    }//if(pCenopeComunCausa != null)
    //Devolvemos el objeto
    return pCenopeComunCausa;
  }


  /**
   * Almacenamos en el historico los valores que cambian cuando se reactiva la causa
   * @param pCenopeComunCausa
   * @param object
   * @param Bundle
   * @throws BusinessRuleException
   */
  protected CenopeComunCausaHist storeHistory(CenopeComunCausa pCenopeComunCausa, ExecuteObject object, ResourceBundle Bundle)
    throws InvalidRequest, InvalidResult, BusinessRuleException, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  {
    // Called only after the update, so the row records the reactivated values. The comment is
    // always the reactivation one from the bundle.
    CenopeComunCausaHist pCenopeCoCaHist = null;
    /*
     * Indicamos el tag para obtener el bundle con el nombre del mensaje
     */
    String strComentario = "";

    //Buscamos en el bundle el comentario de la causa
    strComentario = ((CenOpeResourceBundle) Bundle).getString(CEN_CAUSE_COMMENTARY_HIST_REACTIVATE);
    pCenopeCoCaHist = new CenopeComunCausaHist();
    pCenopeCoCaHist.setIdCausa(pCenopeComunCausa.getIdCausa());
    pCenopeCoCaHist.setCodigo(pCenopeComunCausa.getCodigo());
    pCenopeCoCaHist.setDescripcion(pCenopeComunCausa.getDescripcion());
    pCenopeCoCaHist.setSignificado(pCenopeComunCausa.getSignificado());
    pCenopeCoCaHist.setFechInicioExtended(pCenopeComunCausa.getFechInicio());
    pCenopeCoCaHist.setFechFinExtended(pCenopeComunCausa.getFechFin());
    //Comentario de la causa por defecto
    pCenopeCoCaHist.setComentario(strComentario);
    pCenopeCoCaHist.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
    pCenopeCoCaHist.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
    pCenopeCoCaHist.setUpdateProgram(this.getClass().getName());
    pCenopeCoCaHist. setUpdateUser(""+object.getRequest().getUser().getId());
    // A new id is taken before the insert, so each reactivation writes a separate row.
    pCenopeCoCaHist.newId(object.getConnection());
    //Insertamos el registro
    pCenopeCoCaHist.insert(object.getConnection());
    //Devolvemos el registro insertado en la tabla Historico de Causas
    return pCenopeCoCaHist;
  }//storeHistory


  /**
   * Obtenemos el Id y el OptimistLock del Cause si ha salido bien
   * @param pCenopeComunCausa
   * @param rsCause
   * @throws InvalidResult
   */
  protected static void setResultCause(CenopeComunCausa pCenopeComunCausa, ICenOpeCauseReactivarResult.Cause rsCause)
  throws InvalidResult
  {
    // Copies the id and the lock value held by the entity after its update.
    rsCause.setIdCause(pCenopeComunCausa.getIdCausa());
    rsCause.setOptimistLock(pCenopeComunCausa.getOptimistLock());
  }//setResultCause
}
