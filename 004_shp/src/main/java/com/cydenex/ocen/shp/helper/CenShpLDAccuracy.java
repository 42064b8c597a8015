package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCfgPrecision;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Helper que recupera y almacena las precisiones por magnitud. Se emplea mediante patrón Singleton.
 */
public final class CenShpLDAccuracy {

	/**
	 * Almacenará las precisiones por magnitud.
	 * */
	private HashMap 								_data 						= null;
	
	/**
	 * Instancia de la clase.
	 * */
	private static CenShpLDAccuracy 				_oInstance 					= null;	
	/**
	 * Clase que nos proporcionará los mensajes de error.
	 * */
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenShpResourceBundle";	
	/**
	 * Clave del bundle.
	 * */
	private static final String _CEN_ERR_GET_ACCURACY			= "ErrorRetrievingAccuracy";
	private static final String _CEN_ERR_LOADING_ACCURACY		= "ErrorLoadingAccuracy";
	
	
	/**
	 * Constructor privado que nos permite formar el patrón singleton.
	 * */
	private CenShpLDAccuracy(CenRqHeaderData rqHeaderData) throws CenBusinessRuleException
	{
		ResourceBundle	oBundle	= null;
		Log				oLog	= null;
		
		// Instancia el logger de la aplicación.
		oLog	= Log.getInstance();
		
		// Obtiene el objeto de recursos propio de la aplicación para los mensajes de error.
		oBundle = ResourceBundle.getBundle(	_szBundleClassName,
											new Locale(rqHeaderData.getLanguage().getLanguageCode(),
													   rqHeaderData.getCountry().getCountryCode()));
		
		// Se traza el comienzo del método.
		oLog.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: CenShpLDAccuracy. Recupera las precisiones de cada magnitud.");
		
		// Obtiene las precisiones de las magnitudes.
		try	{
			// The precisions are read only once per JVM, through the first caller's connection,
			// and that same data then serves every later getInstance call whatever header it
			// brings.
			getAccuracy(rqHeaderData);
		} catch (Exception gnrlExcp) {
			// Any failure, including a business error from getAccuracy, leaves the map null and
			// throws, so _oInstance stays unset and the next getInstance call tries the load
			// again.
			_data = null;
			throw new CenBusinessRuleException(	-100,
												_CEN_ERR_GET_ACCURACY,
												((CenShpResourceBundle)oBundle).getString(_CEN_ERR_GET_ACCURACY));			
		}
	}
	
	/**
	 * Equivalente al constructor para este tipo de patrones.
	 * */
	public static synchronized CenShpLDAccuracy getInstance(CenRqHeaderData rqHeaderData) throws CenBusinessRuleException
	{
		// Si la instancia es null la crea.
		if(null == _oInstance)
			_oInstance = new CenShpLDAccuracy(rqHeaderData);
		
		// Devuelve la instancia de la clase (nunca será null).
		return _oInstance;
	}
	
	/**
	 * Obtiene las precisiones de cada magnitud.
	 * <p>
	 * Método que obtiene y almacena las precisiones por magnitud en un hash.
	 * @throws		CenBusinessRuleException: en caso de error.
	 * @param	rqHeaderData	Datos de cabecera
	**/	
	private void getAccuracy(CenRqHeaderData rqHeaderData) throws CenBusinessRuleException
	{
		CenshpCfgPrecision			aPrecision									= null;
		Vector						vAccuracy									= null;
		// Only rows with F_CP = 'C' are loaded.
		StringBuffer				sbWhere										= new StringBuffer("F_CP = 'C'");
		ResourceBundle				oBundle										= null;
		
		// The locale built from the request language and country is used only for the error
		// message text.
		oBundle = ResourceBundle.getBundle(	_szBundleClassName,
											new Locale(rqHeaderData.getLanguage().getLanguageCode(),
													   rqHeaderData.getCountry().getCountryCode()));
		
		// Obtiene las precisiones.
		try	{
			vAccuracy = CenshpCfgPrecision.search(	rqHeaderData.getConn(), 
													sbWhere.toString(), 
													null);
		} catch (SQLException sqlExcp) {
			throw new CenBusinessRuleException( -100,
												_CEN_ERR_LOADING_ACCURACY,
												((CenShpResourceBundle)oBundle).getString(_CEN_ERR_LOADING_ACCURACY));
		}
		
		// Obtiene el número de elementos.
		int iSize = vAccuracy.size();
		
		// Crea el hash de precisiones.
		if(iSize > 0)
			_data = new HashMap(iSize);
		
		// Alamacena las magnitudes y el número de decimales.
		for(int i = 0; i < iSize; i++) {
			// Obtiene el elemento y lo convierte a long.
			aPrecision = (CenshpCfgPrecision)vAccuracy.elementAt(i);
			// Each precision id maps to its number of decimals, both held as Long, and a repeated
			// id keeps the last row read. With no rows the map is never created, so every later
			// lookup reports no precision.
			_data.put(new Long(aPrecision.getIdPrec()),
					  new Long(aPrecision.getDecimales()));
		}
	}
	
	/**
	 * Recupera la precisión.
	 * <p>
	 * Recupera el número de decimales para la magnitud pasada como parámetro.
	 * @throws		CenBusinessRuleException: en caso de error.
	 * @param	lMagnitude		Magnitud.
	 * @return	Número de decimales, null si la magnitud no tiene precisión.
	**/
	public Long getAccuracyMagnitude(long lMagnitude) throws CenBusinessRuleException
	{
		ResourceBundle				oBundle						= null;

		// Sin precisiones cargadas.
		if(null == _data)
			return null;
		
		// Comprueba si tiene precisión la magnitud pasada como argumento.
		if(!_data.containsKey(new Long(lMagnitude)))
			return null;
		
		// Obtiene la precisión de la magnitud pasada como argumento.
		try	{
			return (Long)_data.get(new Long(lMagnitude));
		} catch (Exception gnrlExcp) {
			throw new CenBusinessRuleException(	-100,
												_CEN_ERR_LOADING_ACCURACY,
												((CenShpResourceBundle)oBundle).getString(_CEN_ERR_LOADING_ACCURACY));
		}
	}
	
	/**
	 * Redondea un número.
	 * <p>
	 * @throws		CenBusinessRuleException: en caso de error.
	 * @param	lMagnitude	Magnitud.
	 * @param	data		Número a redondear.
	 * @return	Número redondeado, -1 si la magnitud no tiene precisión.
	**/
	public double roundMagnitude(long lMagnitude, double data) throws CenBusinessRuleException
	{
		Long						lDecimals					= null;
		double						dDataRounded				= 0;
		double						dDecimals					= 0;
		double						dFactor						= 0;
		ResourceBundle				oBundle						= null;

		// Sin precisiones cargadas.
		if(null == _data)
			return -1;
		
		// Comprueba si tiene precisión la magnitud pasada como argumento.
		if(!_data.containsKey(new Long(lMagnitude)))
			return -1;
		
		// Obtiene la precisión de la magnitud pasada como argumento.
		try	{
			// The number is scaled by 10^decimals, rounded to a whole number and scaled back. With
			// 2 decimals, 3.14159 becomes 314.159, then 314, then 3.14. With -1 decimals the
			// factor is 0.1, so 1234 becomes 123.4, then 123, then 1230.
			lDecimals = (Long)_data.get(new Long(lMagnitude));
			
			// Se obtienen los decimales.
			dDecimals = lDecimals.doubleValue();
			
			dFactor = Math.pow(10,dDecimals);
			
			dDataRounded = (double)Math.round(dFactor * data) / dFactor;
			
			return dDataRounded;
		} catch (Exception gnrlExcp) {
			throw new CenBusinessRuleException(	-100,
												_CEN_ERR_LOADING_ACCURACY,
												((CenShpResourceBundle)oBundle).getString(_CEN_ERR_LOADING_ACCURACY));
		}
	}
}
