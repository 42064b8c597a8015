package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpePadiGlobal3UpdateHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePadiGlobal3MeasureReadingRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiGlobal3MeasureReadingResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.SQLException;

/**
 * Clase que se utiliza para obtener las lecturas de medidas de Global3.
 *
 */
public class CenOpePadiGlobal3Update extends CenOpeStandardService
{

	//Uso en mensajes de error.
	private static final int _INPUT = 0;
	//Código de error.
    private static final int _ERROR_BUSSINES_CODE = -100;
	//Constante para el código de error XML inválido.
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	//Constante para el código de error campo obligatorio fantante en XML.
    private static final String _MISSING_MANDATORY_FIELD_IN_REQUEST_XML = "MissingMandatoryFieldInRequestXML";
	//Constante para el código de error XML Inválido.
	private static final String _INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	//Constante para el código de error al operar con la base de datos.
	private static final String _ERROR_OPERATING_DATABASE = "ErrorWhileOperatingDatabase";


  /**
   * Constructor.
   */
  public CenOpePadiGlobal3Update()
  {
  }

  /**
   * Sobreescribir el método toString() de la clase Object.
   *
   * @return valores de los campos de la clase.
   */
  public String toString()
  {
    // vuelca todos los atributos de la clase
    return (ObjectAnalyzer.toString(this, false, true));
  }

  /**
   * Ejecuta el servicio relacionado con la petición que indique el objeto ExecuteObject que le pase.
   *
   * @param  object  {@link com.cydenex.ocen.domain.ExecuteObject}
   *         objeto con toda la información necesaria para la ejecución del servicio.
   * @throws CenBusinessRuleException se da cuando ocurre algún error durante la ejecución del servicio
   */
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    // Only delegates. Validation, the helper call and the error mapping are all in
    // executeBusinessImpl.
    executeBusinessImpl(object);
  }

  /**
   * Devuelve el objeto "Result" que resulta de la ejecución del servicio.
   *
   * @param  object  {@link com.cydenex.ocen.domain.ExecuteObject}
   *         objeto que contiene el objeto con el resultado de la
   *         ejecución del servicio y sus objetos reladionados.
   * @throws CenBusinessRuleException si ocurre algún problema mientras se trata de recuperar el objeto.
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    // Returns what executeBusinessImpl stored. On any failure it threw before storing anything, so
    // this run left nothing here.
    Result result = (Result) (object.getBusinessObject());
    return (result);
  }

  /*************************************************************************************/
  /*****************            IMPLEMENTACIÓN DE LA LÓGICA             ****************/
  /*************************************************************************************/
  /**
   * Ejecuta el servicio relacionado con la petición que indica el objeto "ExecuteObject".
   *
   * @param  object  {@link com.cydenex.ocen.domain.ExecuteObject} objeto con toda la información necesaria para la ejecución del servicio.
   * @throws CenBusinessRuleException
   *           se da cuando ocurre algún error durante la ejecución del servicio.
   */
  private static void executeBusinessImpl(ExecuteObject object)  throws CenBusinessRuleException
  {
    // The cast sits outside the try block. A request of another type therefore ends in a
    // ClassCastException, which none of the handlers below converts.
    CenOpePadiGlobal3MeasureReadingRequestDOMImpl rqREQUEST =  (CenOpePadiGlobal3MeasureReadingRequestDOMImpl) object.getRequest();
    ICenOpePadiGlobal3MeasureReadingResult result = null;
    CenRqHeaderData stHeader = null;
    String strMESSAGE = null;

    try
    {
      /**
       * Comprueba todos los atributos requeridos de la petición
       */
      rqREQUEST.validateMandatoryFields();

      // This header is built from the request and the connection only.
      stHeader = new CenRqHeaderData(rqREQUEST,object.getConnection());

      result = new CenOpePadiGlobal3MeasureReadingResultDOMImpl();
      result.setUser(rqREQUEST.getUser());

      // The object returned by getMeasurements is the one that gets stored and later returned by
      // getResult.
      result = CenOpePadiGlobal3UpdateHelper.getMeasurements(stHeader,rqREQUEST);
      object.setBusinessObject(result);
    }
    catch (BusinessRuleException ex){
      // Caught first. The description serves as both the key and the message, with code -100.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
	}
    catch(InvalidRequest e)
    {
      //error
      strMESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      // An invalid request is reported under InvalidXMLFormat, and the bundle text is formatted
      // with _INPUT (0). InvalidRequestXMLFormat is used only for bad field values.
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, strMESSAGE);
    }
    catch (InvalidResult e)
    {
      //error
      strMESSAGE = object.getBundleValue(_INVALID_XML_FORMAT);
      // Uses the same key as an invalid request, but the bundle text is not formatted.
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, strMESSAGE);
    }
    catch (MissingMandatoryFieldException e)
    {
      // error
      strMESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD_IN_REQUEST_XML);
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD_IN_REQUEST_XML, strMESSAGE);

    }
    catch (InvalidValueFormatException e)
    {
      //valor inválido en xml de la petición
      strMESSAGE = object.getBundleValue(_INVALID_REQUEST_XML_FORMAT);
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _INVALID_REQUEST_XML_FORMAT, strMESSAGE);

    }
    catch (SQLException e)
    {
      //error 
      strMESSAGE = object.getBundleValue(_ERROR_OPERATING_DATABASE);
      // Database errors have their own key, ErrorWhileOperatingDatabase, and the same code -100.
      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _ERROR_OPERATING_DATABASE, strMESSAGE);

    }
  }
}
