package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoPianoHelper;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibIppPianoGiornalieroData;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibRupPianoGiorDecaData;
import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaBlockPlanRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaBlockPlanResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaBlockPlanRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaBlockPlanResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase que implementa la lógica de negocio
 * para el bloqueo de Procedimientos Automáticos por plan
 *
 */
public class CenOpeProcaBlockPlan extends CenOpeStandardService
{

  /**
   * ToString de la clase
   * @return String
   */
  public String toString ()
  {
    return ObjectAnalyzer.toString (this, false, true);
  } //end toString

  // -------------------------------------------------
  // -- Metodo de ejecución de la regla de negocio. --
  // -------------------------------------------------

  /**
   * Metodo de ejecución de la regla de negocio.
   *
   * Recibe los objetos a través del objeto ExecuteObject:
   *   getRequest () para obtener el objeto Request.
   *   getConnection () para obtener el objeto Connection.
   *   getBundle () para obtener el objeto ResourceBundle.
   *
   * Bloquea o desbloquea cada plan de la petición y, cuando corresponde,
   * lo envía a TIBCO según su tipo de mercado.
   *
   * El resultado se deja en el objeto ExecuteObject mediante
   * setBusinessObject (result). Al terminar siempre se hace rollback
   * de los cambios no confirmados.
   *
   * @param object  Parametros de entrada en un objecto ExecuteObject
   * @throws CenBusinessRuleException
   **/
  public void executeBusiness ( ExecuteObject object ) throws CenBusinessRuleException
  {
    ICenOpeProcaBlockPlanRequest.ProcaBlockPlan rqBlockPlan = null;
    ICenOpeProcaBlockPlanRequest.ProcaBlockPlan.Plan rqPlan = null;

    ResourceBundle _bundle = null;
    Connection conn = null;
    long lIdPlan = 0;
    CenOpeProcaBlockPlanRequestDOMImpl _req = null;
    String strTipoMercado = null;
    List listIdPlan = null;

    CenTibIppPianoGiornalieroData IppPianoGiornalieroData = null;
    CenTibRupPianoGiorDecaData RupPianoGiorDecaData = null;
    CenRqHeaderData header = null;
    CenopeProcaPlanes pCenopeProcaPlanes = null;

    Log logInstance = Log.getInstance ();
    try {
      _bundle = object.getBundle ();
      conn = object.getConnection ();

      // Auto-commit is turned off so that every plan in the request is committed together at the
      // end. Any exception before that point leaves the finally block to roll back the changes
      // made for all plans.
      conn.setAutoCommit (false);

      _req = (CenOpeProcaBlockPlanRequestDOMImpl) object.getRequest ();
      _req.validateMandatoryFields ();
      rqBlockPlan = _req.getProcaBlockPlan ();

      header = new CenRqHeaderData (object.getRequest (), object.getConnection ());

      listIdPlan = new ArrayList (rqBlockPlan.getPlanCount ());
      for (int i = 0; i < rqBlockPlan.getPlanCount (); i++) {
        rqPlan = rqBlockPlan.getPlan (i);
        strTipoMercado = rqPlan.getMarket ();
        // An empty market string is normalised to null before it is passed to blockPlan. Both are
        // handled the same way.
        if (null == strTipoMercado || "".equals (strTipoMercado)) {
          strTipoMercado = null;
        }
        if (rqPlan.getConvalida () == null) {
          // Without convalida, the flag alone decides the operation. When the flag is false, the
          // plan is blocked and its send state is reset below.
          lIdPlan = CenOpeProcaBlockPlanHelper.blockPlan (rqPlan.getIdSecuencialElementos ().longValue (), rqPlan.getDate (), rqPlan.getFlag ().booleanValue (), conn, _req.getUser ().getId (), strTipoMercado, object);

          //Si se bloquea el Plan...
          if (!rqPlan.getFlag ()) {
            //Obtenemos el objeto Plan
            pCenopeProcaPlanes = CenopeProcaPlanes.read (conn, lIdPlan);
            // If the plan cannot be read back, its send state is not reset, and processing
            // continues with the next step.
            if (pCenopeProcaPlanes != null) {
              strTipoMercado = pCenopeProcaPlanes.getTipoMercado ();
              if (null == strTipoMercado || "".equals (strTipoMercado)) {
                // A plan stored without a market type is treated as the default Piano Giornaliero
                // market.
                strTipoMercado = CenOpeShared.getCodTipoMercadoPlanGiorno ();
              }
              long lTipoMercado = getTipoMercado (strTipoMercado, _req.getLanguage ().getLanguageCode (), _req.getCountry ().getCountryCode (), conn);
              // The numeric type is compared as text with the configured constant. Any type other
              // than Int11, including the 0 returned when no row is found, resets the RUP state
              // instead of the IPP state.
              if ( (CenOpeShared.getTibcoTipoMercadoInt11 ()).equals (String.valueOf (lTipoMercado))) {
                //Al bloquear el Plan, se cambia el estado al flag indicado por defecto
                pCenopeProcaPlanes.setIppState (CenOpeShared.getOpeProcaNoSend ());
              }
              else{
                pCenopeProcaPlanes.setRupState (CenOpeShared.getOpeProcaNoSend ());
              } //end if
              //Se actualiza el Plan
              pCenopeProcaPlanes.update (conn);
            } //end if
          } //end if
        }
        else{
          // When convalida is present, the overload that also receives the convalida value is
          // used.
          lIdPlan =
              CenOpeProcaBlockPlanHelper.blockPlan (rqPlan.
              getIdSecuencialElementos ().longValue (),
                                                    rqPlan.
              getDate (), rqPlan.getFlag ().booleanValue (),
                                                    rqPlan.
              getConvalida ().booleanValue (), conn,
                                                    _req.
              getUser ().getId (), strTipoMercado, object);
        } //end if

        //Si hay que convalidar, recuperar el objeto y enviarlo al Tibco
        if ( (rqPlan.getConvalida () != null && rqPlan.getConvalida ().booleanValue ()) ||
            //O bien el flag del Plan está activo
            (rqPlan.getFlag ())) {
          //Obtenemos el objeto Plan
          pCenopeProcaPlanes = CenopeProcaPlanes.read (conn, lIdPlan);
          //Comprobamos el tipo de mercado del Plan
          strTipoMercado = pCenopeProcaPlanes.getTipoMercado ();
          if (null == strTipoMercado || "".equals (strTipoMercado)) {
            strTipoMercado = CenOpeShared.getCodTipoMercadoPlanGiorno ();
          }
          long lTipoMercado = getTipoMercado (strTipoMercado, _req.getLanguage ().getLanguageCode (), _req.getCountry ().getCountryCode (), conn);

          // Enviamos el Plan IPP Piano Giornaliero a TIBCO
          if ( (CenOpeShared.getTibcoTipoMercadoInt11 ()).equals (String.valueOf (lTipoMercado))) {
            IppPianoGiornalieroData = CenOpeIntTibcoPianoHelper.getIppPiano (lIdPlan, conn);
            // The plan is marked as sent only after publishing returns. If publishing throws, the
            // state change is never written and the whole request is rolled back.
            CenOpeIntTibcoPianoHelper.publishIppPianoGiorDeca (header, IppPianoGiornalieroData);
            //Se almacenan los cambios en el plan
            pCenopeProcaPlanes.setIppState (CenOpeShared.getOpeProcaSend ());
            pCenopeProcaPlanes.update (conn);
          } //end if
          //Enviamos el plan a TIBCO
          if ( (CenOpeShared.getTibcoTipoMercadoInt38 ()).equals (String.valueOf (lTipoMercado))) {
            // The third argument is true whenever convalida is present, even when its value is
            // false. In that case the plan reached this branch through its flag.
            if (rqPlan.getConvalida () == null) {
              RupPianoGiorDecaData = CenOpeIntTibcoPianoHelper.getRupPiano (lIdPlan, conn, false);
            }
            else{
              RupPianoGiorDecaData = CenOpeIntTibcoPianoHelper.getRupPiano (lIdPlan, conn, true);
            } //end if
            CenOpeIntTibcoPianoHelper.publishRupPianoGior (header, RupPianoGiorDecaData);
            //Se almacenan los cambios en el plan
            pCenopeProcaPlanes.setRupState (CenOpeShared.getOpeProcaSend ());
            pCenopeProcaPlanes.update (conn);
          } //end if
        } //end if

      } //end for

      ICenOpeProcaBlockPlanResult result = new CenOpeProcaBlockPlanResultDOMImpl ();
      // Only the id of the last plan processed is returned. A request with no plans returns 0.
      result.setUpdate (lIdPlan);

      //Se asigna el usuario al objeto resultado
      result.setUser (_req.getUser ());

      object.commit ();
      object.setBusinessObject (result);
    }
    catch (BusinessRuleException bre) {
      logInstance.error ("[" + new Timestamp (System.currentTimeMillis ()).toString () + "]: Error [" + bre.toString () + "]");
      // Business rule errors are rethrown with their own description. The other handlers delegate
      // conversion to Exception_helper.
      throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE, bre.getErrorDescription (), bre.getErrorDescription ());
    }
    catch (InvalidResult ir) {
      String Key = "InvalidXMLFormat";
      // _INPUT (0) is the value substituted into the InvalidXMLFormat message pattern.
      String MESSAGE = String_helper.format (object.getBundleValue ("InvalidXMLFormat"), new Integer (_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException (ir, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
    }
    catch (InvalidRequest ir) {
      String Key = "InvalidXMLFormat";
      String MESSAGE = String_helper.format (object.getBundleValue ("InvalidXMLFormat"), new Integer (_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException (ir, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
    }
    catch (MissingMandatoryFieldException mmfe) {
      logInstance.error ("[" + new Timestamp (System.currentTimeMillis ()).toString () + "]: Error [" + mmfe.toString () + "]");
      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue ("MissingMandatoryFieldInRequestXML");
      throw Exception_helper.convertToCenBusinessRuleException (mmfe, _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
    }
    catch (InvalidValueFormatException ivfe) {
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue ("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException (ivfe, _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", MESSAGE);
    }
    catch (SQLException sqle) {
      logInstance.error ("[" + new Timestamp (System.currentTimeMillis ()).toString () + "]: Error [" + sqle.toString () + "]");
      String KEY = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue ("ErrorWhileOperatingDatabase");
      throw Exception_helper.convertToCenBusinessRuleException (sqle, _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
    }
    catch (GcgcCorruptedRegisterException gcre) {
      logInstance.error ("[" + new Timestamp (System.currentTimeMillis ()).toString () + "]: Error [" + gcre.toString () + "]");
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue (_CORRUPTED_REGISTER);
      throw Exception_helper.convertToCenBusinessRuleException (gcre, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
    }
    catch (GcqsQuerySystemException gcqse) {
      String[] error = {gcqse.getMessage () };
      logInstance.error ("[" + new Timestamp (System.currentTimeMillis ()).toString () + "]: Error [" + gcqse.toString () + "]");
      String KEY = _ERROR_QUERY_SYSTEM_EXCEPTION;
      String MESSAGE_TMP = object.getBundleValue (_ERROR_QUERY_SYSTEM_EXCEPTION);
      // The query system message fills the first placeholder of the bundle pattern.
      String MESSAGE = MessageFormat.format (MESSAGE_TMP, error);
      throw Exception_helper.convertToCenBusinessRuleException (gcqse, _ERROR_BUSSINES_CODE, _ERROR_QUERY_SYSTEM_EXCEPTION, MESSAGE);
    }
    finally {
      if (conn != null)
        try {
          // This runs on success too. After the commit there is nothing left pending, so it only
          // discards work when the commit was not reached. TIBCO messages already published for
          // earlier plans are not withdrawn by this rollback.
          conn.rollback ();
        }
        catch (SQLException sql_e) {
          Log.getInstance ().error ("Error al hacer rollback");
        }
    }
  } //end executeBusiness

  /**
   * Resolves a market type code to its numeric type through the configured query system, in the
   * request's language and country. Only the first row is read. If no row is found, 0 is returned.
   * Statements are closed even when the query fails.
   */
  private static long getTipoMercado ( String tipoMercado, String strLanguage, String strCountry, Connection conn ) throws GcqsQuerySystemException, SQLException
  {
    Log log = Log.getInstance ();
    List listSQL = new ArrayList ();
    Timestamp tsFecPlan = null;
    GcqsQuerySystem querySystem = null;
    ResultSet rs = null;
    long lTipoMercado = 0;
    log.trace ("Begin getTipoMercado");

    Vector aux = new Vector ();
    // The query system takes a vector of argument vectors; this call passes a single argument.
    aux.addElement (tipoMercado);
    Vector vec_ArgumentsValues = new Vector ();
    vec_ArgumentsValues.addElement (aux);
    try {
      querySystem = new GcqsQuerySystem (_STR_METHOD_TIBCO_TIPO_MERCADO,
                                         vec_ArgumentsValues, 0, null, 0, strLanguage, strCountry);
      querySystem.setConnection (conn);
      querySystem.execute ();
      rs = querySystem.getResultSet (_STR_QUERY_TIBCO_TIPO_MERCADO);
      if (rs.next ()) {
        lTipoMercado = rs.getLong ("TIPO");
      } //end if
    }
    finally {
      if (querySystem != null) {
        querySystem.closeStatements ();
      }
    } //end try
    log.trace ("End getTipoMercado");

    return lTipoMercado;

  } //end getTipoMercado ()

  /**
   * Recupera el objeto de resultados
   * En la implementación de esta clase se define como el objeto result
   * es obtenido del objeto ExecuteObject.
   *
   * En este caso siempre devuelve un objeto de tipo ICenOpeProcaBlockPlanResult.
   *
   * @param object  Parametro de entrada utilizado en el objecto ExecuteObject.
   * @return
   * @throws CenBusinessRuleException
   */
  protected Result getResult ( ExecuteObject object ) throws CenBusinessRuleException
  {
    // The business object is only set when executeBusiness completes successfully.
    final ICenOpeProcaBlockPlanResult result = (ICenOpeProcaBlockPlanResult) object.getBusinessObject ();
    return result;
  }

  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  private final static int _INPUT = 0;
  /**
   * The same error code is used for every failure raised by this service.
   */
  private final static int _ERROR_BUSSINES_CODE = -100;
  private final static String _CORRUPTED_REGISTER = "CorruptedRegister";
  private final static String _ERROR_QUERY_SYSTEM_EXCEPTION = "ErrorWhileOperatingQuerySystem";
  private final static String _STR_METHOD_TIBCO_TIPO_MERCADO = "CENOPE_MET_GET_TIPO_MERCADO";
  private final static String _STR_QUERY_TIBCO_TIPO_MERCADO = "CENOPE_QRY_GET_TIPO_MERCADO";

} //End class definition
