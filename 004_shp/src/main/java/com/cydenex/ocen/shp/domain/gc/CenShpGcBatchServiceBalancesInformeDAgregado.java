package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.servlets.gc.CenshpGcBatchBalanceResultDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequestTimerRequest;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * Service que da la orden para iniciar el batch o consulta su estado.
 * <br>Si llega un Request de lanzamiento, crea una clave de sesi&oacute;n y arranca el batch
 * invoc&aacute;ndose el m&eacute;todo validateAndRun, que crea el hilo de generaci&oacute;n.
 * En otro caso, recoge la sesi&oacute;n y consulta su estado en la hashtable de sesiones (hshDATOS).
 */
public class CenShpGcBatchServiceBalancesInformeDAgregado extends CenShpStandardService 
{
	/**
	 * Codigo de error de negocio
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/** Formato de fecha para la clave compuesta en la hashTable */
	private static final String _FORMAT_KEY = "dd/MM/yyyy HH:mm:ss.SSS";

	/**
	 * toString method: builds a string representation of this object.
	 * @return a string representation of the object
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Execute the business logic for this service
	 * @param object the information about the execution context
	 * @exception com.cydenex.ocen.util.CenBusinessRuleException 
	 */
	public void executeBusiness(ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Builds the result of executing this service
	 * @param object the information about the execution context
	 * @return result of the excecuting this service
	 */
	public Result getResult(ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException
	{
		// builds the result object
		// getBusinessObject method returns the target business object
		Result result = (Result) object.getBusinessObject();
		return result;
	}

	/**
	 * The private implementation to executeBusiness
	 * @param object the information about the execution context
	 * @exception com.cydenex.ocen.util.CenBusinessRuleException 
	 */
	private void executeBusinessImpl(ExecuteObject object) throws com.cydenex.ocen.util.CenBusinessRuleException
	{
		// Local variables used to store information from the execution context
		ICenshpGcBatchBalanceResult result = null;
		Request request = null;
		String strKey = null;
		Date dtRun = null;

		// Obtener objetos a utilizar durante el proceso de los objetos externos
		request = object.getRequest();

		try
		{
			// inicialiaza el objetos XML que guarda la salida.
			result = new CenshpGcBatchBalanceResultDOMImpl();

			// A launch request gets a new key made of the 23-character timestamp "dd/MM/yyyy
			// HH:mm:ss.SSS", a "-" and the session id. Two launches from the same session in the
			// same millisecond get the same key and share one hshDATOS entry.
			if (request instanceof ICenshpGcBatchBalanceRequest)
			{
				// se crea una sesion
				dtRun = new Date();

				//se crea la clave
				strKey = convertDateToString(dtRun, _FORMAT_KEY).concat("-").concat(request.getSessionId());

				// valida y lanza la generacion del reporte
				validateAndRun(strKey, object);

				// establecer la clave de sesion en el resultado
				result.setSesion(strKey);
			}
			else
			{
				// Every request that is not a launch request is cast to the timer request. Any
				// other type throws ClassCastException, which neither catch below handles.
				strKey = ((ICenshpGcBatchBalanceRequestTimerRequest) request).getSesion();

				// consulta el estado y lo asocia al resultado
				check(strKey, result);
			}

			// Establecer el valor del resultado en el objeto
			object.setBusinessObject(result);
		}
		catch (InvalidResult e)
		{
			// Catching domain-specific exceptions and re-throwing standard ones
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);

			// The rollback runs before the exception is converted, whichever of the two
			// request/result exceptions was thrown.
			object.rollback();

			// convert SolutionFactory exception to aplication specific exception
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
		catch (InvalidRequest e)
		{
			// Catching domain-specific exceptions and re-throwing standard ones
			String key = _INVALID_XML_FORMAT;
			String message = object.getBundleValue(key);

			object.rollback();

			// convert SolutionFactory exception to aplication specific exception
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}

    /**
     * Convierte el parametro DATE a STRING
     * @param dtFecha : Date 
     * @param sPatron : String (Patron formato)
     * @return String : Fecha con el formato especificado
     */
    public static String convertDateToString(java.util.Date dtFecha, String sPatron)
    {
        // A null date returns the empty string, which would give a key starting with "-".
        String sReturn = "";
        String sPatrones = "";
        
        //Comprobamos si el patron esta a null o a cadena vacia
        if (sPatron == null || sPatron.equals(""))
        {
            // A null or empty pattern falls back to "yyyyMMdd_HHmmss".
            sPatrones = "yyyyMMdd_HHmmss";
        } 
        else 
        {
            sPatrones = sPatron;
        }
        
        //Comprobamos si la fecha viene a null
        if (dtFecha != null)
        {
            // A new SimpleDateFormat is built on each call because instances are not thread-safe
            // and this static method is shared.
            SimpleDateFormat sdf = new SimpleDateFormat(sPatrones);
            sReturn = sdf.format(dtFecha);
        } 
        
        //Devolvemos el resultado
        return sReturn;
    }
    
    /**
     * Crea el hilo para la generacion del reporte y lo lanza con la clave indicada.
     * Los errores se registran en el log.
     */
    private static void validateAndRun(String stFechaGen, ExecuteObject object)
    {
    	CenShpGcBalancesThread thread = null;
    	// Failures to create or start the thread are only logged. The caller still returns the new
    	// key to the client.
    	try
    	{
    		// Se crea el hilo para la generacion
    		thread = new CenShpGcBalancesThread(hshDATOS);
    		
    		// Se inicia el hilo para la generacion del reporte
    		thread.generate(stFechaGen, object, "CenShpGcBalanceBatchInformeDAgregado");
    	}
    	catch (Exception ex)
    	{
    		//Mostrar error de sistema
    		Log.getInstance().error(Exception_helper.getStackTrace(ex));
    	}
    }
    
    /**
     * Se encarga de realizar el chequeo pedido
     */
    private static void check(String strKey, ICenshpGcBatchBalanceResult result) throws InvalidResult
    {
    	List vResultado = null;
    	Long loRes = null;
    	String strDesResultado = "";
    	
    	// A key with no entry is reported as status 0, the same code as a generation still
    	// running. A key whose entry was already removed, or whose thread never started, therefore
    	// reads as 0.
    	if (hshDATOS.containsKey(strKey))
    	{
    		vResultado = (List) hshDATOS.get(strKey);
    		
    		// The list stored by the thread must hold a Long at index 0 and a String at index 1,
    		// or these casts throw ClassCastException.
    		loRes = (Long) vResultado.get(0);
    		strDesResultado = (String) vResultado.get(1);
    		
    		// Only status 0 keeps the entry. Status 2 and every other code remove it, so a
    		// finished or failed result can be read by only one poll.
    		if (loRes.longValue() == 0)
    		{
    			//se encontro una generacion del reporte en curso
    			result.setSesion(strKey);
    			
    			// copiar estado a xml
    			result.setEstado(loRes);
    		}
    		else if (loRes.longValue() == 2)
    		{
    			//El reporte se genero satisfactoriamente
    			result.setSesion(strKey);
    			
    			// copiar estado a xml
    			result.setEstado(loRes);
    			
    			//se limpia la hashtable
    			hshDATOS.remove(strKey);
    		}
    		else 
    		{
    			//Ocurrio un problema con la generacion
    			result.setSesion(strKey);
    			
    			// copiar estado a xml
    			result.setEstado(loRes);
    			// Only the error branch copies the description into the result.
    			result.setDesEstado(strDesResultado);
    			
    			//se limpia la hashtable
    			hshDATOS.remove(strKey);
    		}
    	}
    	else
    	{
    		//No se encontro una generacion del reporte con la sesion pasada
			result.setSesion(strKey);
			
			// copiar estado a xml
			result.setEstado(new Long(0));
    	}
    }
    
    /**
     * Hashtable que almacena la infomacion relacionada con la generacion del reporte. La clave de esta 
     * tabla esta compuesta por la siguiente estructura:
     * 		fecha hora de generacion + - + id de la sesion de la peticion
     * 	Los elementos de entrada de esta tabla estan compuesto:
     * 		List.get(0) : Codigo con el resultado de la generacion del reporte
     * 			0 	: se encuentra en proceso
     * 			2 	: se genero satisfactoriamente
     * 			otro 	: ocurrio un error en la generacion
     * 		List.get(1) : Descripcion del codigo devuelto
     */
    private static Hashtable hshDATOS = new Hashtable();
    
    /**
     * Invalid xml exception message key
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
}
