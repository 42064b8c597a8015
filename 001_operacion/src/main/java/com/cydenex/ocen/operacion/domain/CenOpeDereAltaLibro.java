/*
 * Records a logbook entry for one descargo named in the request and returns that same id.
 * executeBusiness hands off to the static executeBusinessImpl, which reads the request's Datos
 * block, calls insertLoogBook, commits the ExecuteObject's work and stores a result object
 * carrying the id as the business object. getResult later hands that stored object back.
 * insertLoogBook reads the descargo row through the context connection, builds entry data from it
 * and inserts it through CenOpeDereHelper. Failures at either level become a
 * CenBusinessRuleException with code -100 and a message taken from the bundle by key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenopeDereDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDereAltaLibroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaLibroRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaLibroResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Alta del apunte en el libro de un descargo.
 */
public class CenOpeDereAltaLibro extends CenOpeStandardService
{
	private static final int _INPUT = 0;
	/**
	 * Error code attached to every CenBusinessRuleException raised in this class, whichever
	 * handler builds it.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Bundle key shared by the InvalidRequest and InvalidResult handlers of both methods.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	/**
	 * Key and the two format arguments for the SQLException message in insertLoogBook; the message
	 * always names an Update on the descargos table, whichever of the three steps failed.
	 */
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _UPDATE = "Update";
	private static final String _TABLE_NAME_DERE = "CENOPE_DERE_DESCARGOS";


	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/*
	 * Implementación de los métodos de CenOpeStandardService
	 */

	/**
	 * Ejecuta la lógica de negocio de CenOpeStandardService.
	 */
	protected void executeBusiness(ExecuteObject pExecuteBusiness) throws CenBusinessRuleException
	{
		// Only delegates; the static implementation uses nothing from the instance.
		executeBusinessImpl(pExecuteBusiness);
	}

	/**
	 * 
	 * @param pExecuteBusiness
	 * @throws CenBusinessRuleException
	 */
    private static void executeBusinessImpl(ExecuteObject pExecuteBusiness) throws CenBusinessRuleException
    {
        // Variables desde la interfaz
        final ICenOpeDereAltaLibroRequest pRequest=((ICenOpeDereAltaLibroRequest) pExecuteBusiness.getRequest());
        ICenOpeDereAltaLibroResult.Datos rDatos=null;
        ICenOpeDereAltaLibroResult pResult=null;

        // Variables intermedias
        final Log pLog=Log.getInstance();

        //----------------------------------------------------------------------
        //      Implementación del servicio
        //----------------------------------------------------------------------
        try {
            // Se obtiene el bloque Datos
            ICenOpeDereAltaLibroRequest.Datos requestDatos=pRequest.getDatos();

           //  inserta el apunte en el libro
            insertLoogBook(requestDatos.getIdDereDescargo(),pExecuteBusiness);
            
            // The commit runs only when insertLoogBook returned without an exception; any
            // exception jumps to a handler and skips it.
            pExecuteBusiness.commit();

            // asocia el resultado
            pResult =(ICenOpeDereAltaLibroResult) new CenOpeDereAltaLibroResultDOMImpl();
            // The result echoes the requested descargo id, so a request for descargo 42 returns
            // Datos that also carry 42.
            rDatos = new ICenOpeDereAltaLibroResult.Datos();
            rDatos.setIdDereDescargo(requestDatos.getIdDereDescargo());
            pResult.setDatos(rDatos);
            // getResult reads this object back, so it has to be stored here before the service
            // returns normally.
            pExecuteBusiness.setBusinessObject(pResult);

        } catch (BusinessRuleException pException) {
            // Business rule failures keep their own description, passed as both the second and
            // third arguments.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,pException.getErrorDescription(),pException.getErrorDescription());
        } catch (InvalidRequest pException) {
        	final String KEY = CenOpeDereAltaLibro._INVALID_XML_FORMAT;
        	// The request error message is formatted with argument 0, while the InvalidResult
        	// handler below uses the bundle text unformatted.
        	final String MESSAGE = String_helper.format(pExecuteBusiness.getBundleValue(KEY),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(pException,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
        } catch (InvalidResult pException) {
        	final String KEY = CenOpeDereAltaLibro._INVALID_XML_FORMAT;
        	final String MESSAGE = pExecuteBusiness.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(pException,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
        } catch (GcqsQuerySystemException pException) {
            // Database query errors are the only ones logged here, with a current timestamp
            // prefix, before they are converted.
            pLog.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+pException.toString()+"]");
        	final String KEY = "ErrorWhileOperatingDatabase";
        	final String MESSAGE = pExecuteBusiness.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(pException,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
        }
    }

    /**
     * Devuelve el objeto por defecto del tipo Result.
     */
    protected Result getResult(ExecuteObject pExecuteResult) throws CenBusinessRuleException
    {
        // Casts back the object that executeBusinessImpl stored with setBusinessObject.
        Result pResult=((Result) pExecuteResult.getBusinessObject());
        return pResult;
    }
	
    /**
     * 
     * @param pExecuteBusiness
     * @throws CenBusinessRuleException
     * @throws BusinessRuleException
     * @throws InvalidResult
     * @throws GcqsQuerySystemException
     */
    protected static void insertLoogBook(long loIdDereDescargo,
                                        ExecuteObject pExecuteBusiness)throws CenBusinessRuleException, BusinessRuleException, InvalidResult, GcqsQuerySystemException
    {
        CenopeDereDescargos pCenopeDereDescargos=null;
        CenOpeRelaApuntesData relaApuntes=null;
        try{
	        // lee el descargo al que le corresponde el apunte
	        pCenopeDereDescargos=CenopeDereDescargos.read(pExecuteBusiness.getConnection(),loIdDereDescargo);
	        // setDataLogBook builds the entry data from the descargo just read, and
	        // insertDGLogBook receives both that data and the descargo, so the read has to come
	        // first.
	        relaApuntes=CenOpeDereHelper.setDataLogBook(pExecuteBusiness, pCenopeDereDescargos);
	        CenOpeDereHelper.insertDGLogBook(pExecuteBusiness,relaApuntes, pCenopeDereDescargos);

        } catch (InvalidRequest pException) {
        	// Only InvalidRequest and SQLException are converted here; BusinessRuleException,
        	// InvalidResult and GcqsQuerySystemException propagate to the caller's handlers
        	// unchanged.
        	final String KEY = CenOpeDereAltaLibro._INVALID_XML_FORMAT;
        	final String MESSAGE = String_helper.format(pExecuteBusiness.getBundleValue(KEY),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(pException,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
        } catch (SQLException pException) {
        	final String KEY = CenOpeDereAltaLibro._CANT_MAKE_ACTION_IN_TABLE;
        	// The message is filled with the fixed arguments Update and the descargos table name.
        	final String MESSAGE = String_helper.format (pExecuteBusiness.getBundleValue(KEY),_UPDATE,_TABLE_NAME_DERE);
            throw Exception_helper.convertToCenBusinessRuleException(pException,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
        } 
    }

    
}
