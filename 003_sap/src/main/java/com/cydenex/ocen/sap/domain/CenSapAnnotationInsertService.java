package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapAnnotations;
import com.cydenex.ocen.sap.servlets.CenSapAnnotationInsertResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest;
import com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Clase para dar servicio a las peticiones de inserción de anotaciones desde SAP.
 * 
 *
 */
public class CenSapAnnotationInsertService extends CenSapStandardService {

	private static final String  _QS_GET_ELEMENTS_ARBOL_VIRTUAL    = "CENSAP_GET_ELEMENTS_ARBOL_VIRTUAL";
	
	private static final String CEN_ERR_OPERATING_DB                = "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_OPERATING_QUERY_SYSTEM      = "ErrorWhileOperatingQuerySystem";
	private static final String _DUPLICATE_ERROR = "D";
	private static final String _DATE_ERROR = "F";
    private static final int _INPUT = 0;
    protected static final int _INITIAL_SIZE = 100;
    
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	
	/**
	 * Cadena con la descripción del objeto.
	 * @see com.cydenex.ocen.util.ObjectAnalyzer#toString(Object, boolean, boolean)
	 */
	public String toString()
	{
		// Delegates to ObjectAnalyzer with the flags false and true.
		return ObjectAnalyzer.toString(this,false,true);
	}
	
	/**
	 * Esta operación se encarga de llevar a cabo la lógica de negocio 
	 * implementada para el servlet que se lance.
	 * No se informa de ningún objeto de entrada ni de salida, ya que estos se deben
	 * manejar de forma específica en cada uno de los servlet.
	 * @param object El objeto de ejecución.
	 * @throws CenBusinessRuleException
	 */
	protected void executeBusiness ( ExecuteObject object ) throws CenBusinessRuleException {

		executeBusinessImpl(object);
		
	}
	
	/**
	 * Este método realiza el proceso.
	 * @param object El objeto de ejecución.
	 * @throws CenBusinessRuleException
	 */
	private void executeBusinessImpl (ExecuteObject object ) throws CenBusinessRuleException 
	{
		ICenSapAnnotationInsertRequest REQUEST = (ICenSapAnnotationInsertRequest)object.getRequest();
		
		try
		{
			// Obtenemos los datos del request
			ICenSapAnnotationInsertRequest.Global.AnnotationList rqAnnotList = REQUEST.getGlobal().getAnnotationList();
			
			// Construimos el resultado
			ICenSapAnnotationInsertResult result = new CenSapAnnotationInsertResultDOMImpl();
			ICenSapAnnotationInsertResult.Global rsGlobal = new ICenSapAnnotationInsertResult.Global();
			ICenSapAnnotationInsertResult.Global.AnnotationList rsAnnotList = new ICenSapAnnotationInsertResult.Global.AnnotationList();	
			
			// Grabamos todas las anotaciones recibidas
			saveListAnnotations (rqAnnotList, rsAnnotList, object);
			
			// Informamos el resultado final.
			rsGlobal.setAnnotationList(rsAnnotList);
			
			// Informamos los datos obtenidos
			result.setGlobal(rsGlobal);
			result.setUser(REQUEST.getUser());
			
			// Realizamos el commit
			object.commit();
			
			// Informamos el resultado de la ejecución
			object.setBusinessObject(result);
		}
		catch ( BusinessRuleException ex )
		{
			// The original description is used both as the message and as the detail.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch ( InvalidRequest e )
		{
			final String KEY = _INVALID_XML_FORMAT;
			// The message placeholder is filled with _INPUT (0) to mark the request side. The
			// result-side message at the next catch is left unformatted.
			final String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);		
		}
		catch ( InvalidResult e )
		{
			final String KEY = _INVALID_XML_FORMAT;
			final String MESSAGE = (object.getBundleValue(_INVALID_XML_FORMAT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);		
		}
	}

	/**
	 * Este método obtiene toda la lista de anotaciones, pasadas desde SAP
	 * y se encarga de recorrerla para grabarlas.
	 * @param rqAnnotList
	 * @param rsAnnotList
	 * @param object
	 * @throws CenBusinessRuleException
	 * @throws BusinessRuleException
	 * @throws InvalidRequest
	 * @throws InvalidResult
	 */
	private void saveListAnnotations(ICenSapAnnotationInsertRequest.Global.AnnotationList rqAnnotList,
												ICenSapAnnotationInsertResult.Global.AnnotationList rsAnnotList, 
												ExecuteObject object) throws CenBusinessRuleException, BusinessRuleException, InvalidRequest, InvalidResult
	{		
		ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation rqAnnotation = null;
		ICenSapAnnotationInsertResult.Global.AnnotationList.Annotation rsAnnotation = null;
		
		long lIdElement = 0; 
		long lNumAnnotations = rqAnnotList.getAnnotationCount();
		
		try
		{
			// One query covers the element ids of the whole batch, so no lookup is made per
			// annotation inside the loop.
			HashMap hashIdsSequencialElementsAnnotations = getIdsSequencialElementsAnnotations(rqAnnotList, object);
        	
			for (int i=0; i<lNumAnnotations; i++)
			{
				rqAnnotation = rqAnnotList.getAnnotation(i);
				// The element id sent in the request is the map key and is replaced by its
				// sequential id in the virtual tree. An id that is not in the map, as every id when
				// the lookup returned nothing, is used directly as the sequential id. For example,
				// "1234" becomes 1234, and non-numeric text throws NumberFormatException.
				Long lSequencial = (Long)(hashIdsSequencialElementsAnnotations.get(rqAnnotation.getIdElement()));
				lIdElement = (lSequencial != null) ? lSequencial.longValue() : new Long(rqAnnotation.getIdElement()).longValue();

				// Verificamos que no hay duplicados
				if (verifyDuplicateAnnotation(rqAnnotation, object, lIdElement))
				{
					rsAnnotation = new ICenSapAnnotationInsertResult.Global.AnnotationList.Annotation();
					rsAnnotation.setFecha(rqAnnotation.getFecha());
					rsAnnotation.setIdElement(rqAnnotation.getIdElement());
					rsAnnotation.setDesMedida(rqAnnotation.getDesMedida());
					rsAnnotation.setDescription(rqAnnotation.getDescription());
					rsAnnotation.setFlgReportBol(rqAnnotation.getFlgReportBol());
					rsAnnotation.setFlgReportDiag(rqAnnotation.getFlgReportDiag());
					rsAnnotation.setTipoFallo(_DUPLICATE_ERROR);
					rsAnnotList.addAnnotation(rsAnnotation);
				}
				// Chequeamos la fecha
				else if (verifyDateAnnotation(rqAnnotation))
				{
					rsAnnotation = new ICenSapAnnotationInsertResult.Global.AnnotationList.Annotation();
					rsAnnotation.setFecha(rqAnnotation.getFecha());
					rsAnnotation.setIdElement(rqAnnotation.getIdElement());
					rsAnnotation.setDesMedida(rqAnnotation.getDesMedida());
					rsAnnotation.setDescription(rqAnnotation.getDescription());
					rsAnnotation.setFlgReportBol(rqAnnotation.getFlgReportBol());
					rsAnnotation.setFlgReportDiag(rqAnnotation.getFlgReportDiag());
					rsAnnotation.setTipoFallo(_DATE_ERROR);
					rsAnnotList.addAnnotation(rsAnnotation);
				}				
				else
				{
					saveAnnotation(rqAnnotation, object, lIdElement);
				}
			}
		}
		catch (SQLException e)
		{
			throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle)object.getBundle()).getString(CEN_ERR_OPERATING_DB), e.toString());
		}
	}
	
	/**
	 * Obtiene, para cada elemento de las anotaciones, su identificador secuencial
	 * en el árbol virtual.
	 */
	private HashMap getIdsSequencialElementsAnnotations (ICenSapAnnotationInsertRequest.Global.AnnotationList rqAnnotList, ExecuteObject object) throws InvalidRequest, BusinessRuleException
    {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetObtained = null;
        
        Vector vArgumentsList = new Vector(1);
        Vector vArgumentsQuery = new Vector(1);
        
        HashMap hashResult = new HashMap();
        
        Log logInstance = Log.getInstance();
        
        int iNumAnnotations = rqAnnotList.getAnnotationCount();
        
        // With an empty list no query is run and an empty map is returned, so the caller falls
        // back to the raw ids.
        if (iNumAnnotations > 0)
        {
        	String [] lElementsArbol = new String[iNumAnnotations];
        	
        	for (int i=0; i<iNumAnnotations; i++)
        	{
        		lElementsArbol[i] = rqAnnotList.getAnnotation(i).getIdElement();        		
        	}
        	
        	// The whole id array goes in as a single argument. The outer vector holds one argument
        	// set for the query.
        	vArgumentsQuery.add(lElementsArbol);
        	vArgumentsList.addElement(vArgumentsQuery);
        	
	        try
	        {
	            querySystem = new GcqsQuerySystem(_QS_GET_ELEMENTS_ARBOL_VIRTUAL,
	            		vArgumentsList,
	            		object.getRequest().getUser().getId(),
	            		object.getRequest().getUser().getName(),
	            		object.getRequest().getProfile().getId(),
	            		object.getRequest().getLanguage().getLanguageCode(),
	            		object.getRequest().getCountry().getCountryCode());
	          
	            // The request's connection is used so the lookup runs in the same transaction as
	            // the inserts.
	            querySystem.setConnection(object.getConnection());
	                       
	            logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Objeto QuerySystem obtenido");
	            
	            //EJECUCION DEL QS
	            querySystem.execute();
	            
	            logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: M\u00ef\u00bf\u00bdtodo ejecutado");
	                        
	            rsetObtained = querySystem.getResultSet(_QS_GET_ELEMENTS_ARBOL_VIRTUAL);
	            
	            logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: ResultSet obtenido");

	            // Column 1 is the element id as sent and column 2 its sequential id. If a key
	            // repeats, the later row overwrites the earlier one.
	            while (rsetObtained.next())
	            {
	            	hashResult.put(rsetObtained.getString(1), new Long(rsetObtained.getLong(2)));
	            }
	        }
	        
	        catch(GcqsQuerySystemException e) 
	        {             
	            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");            
	            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle)object.getBundle()).getString(CEN_ERR_OPERATING_QUERY_SYSTEM), e.toString());
	        }
	                
	        catch(SQLException e) 
	        {             
	            logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");            
	            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle)object.getBundle()).getString(CEN_ERR_OPERATING_DB), e.toString());
	        }
	        
	        finally
	        {
	            // The result set is closed before the statements. A close failure is only logged,
	            // so it does not replace an exception already being thrown.
	            try
	            {
	                if (rsetObtained != null) rsetObtained.close();
	                if (querySystem != null) querySystem.closeStatements();
	            }
	            catch(SQLException e)
	            {
	                logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error al cerrar el query system ["+e.toString()+"]");                
	            }
	             
	            logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Datos recuperados y recursos liberados"); 
	        }
        }
        
        return hashResult;        
    }
	
	
	/**
	 * Este método se encarga de realizar los procesos para 
	 * salvar una anotación.
	 * 
	 * @param rqAnnotation
	 * @param object
	 * @param lIdSequencialElement
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	private void saveAnnotation(ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation rqAnnotation, ExecuteObject object, long lIdSequencialElement) throws CenBusinessRuleException, SQLException, InvalidRequest
	{
		// Objeto de anotaciones.
		CensapAnnotations pAnnotation = null;
		
		// Otras variables.
		String strClassName = this.getClass().getName();
		// The same instant is used for the update and create dates, so both match on a new row.
		Date _dat_today = new Date(new java.util.Date().getTime());	
		
		// Concatenating with "" turns the id into the string form used for the update user and the
		// name lookup.
		String strUserId = object.getRequest().getUser().getId() + "";
		
		Connection conn = object.getConnection();
		
		// Obtenemos el insert
		pAnnotation = new CensapAnnotations();
		
		// Obtenemos el identificador.
		pAnnotation.newId(conn);
		
		pAnnotation.setDateAnnotationExtended(new Date(rqAnnotation.getFecha().getTime()));
		pAnnotation.setAnnotation(rqAnnotation.getDescription());
		pAnnotation.setIdSecuencialElementos(lIdSequencialElement);
		// Only the value 1 means true. Any other value, such as 0 or 2, is stored as false.
		if (rqAnnotation.getFlgReportBol() == 1)
			pAnnotation.setFlgReportBol(true);
		else
			pAnnotation.setFlgReportBol(false);
		if (rqAnnotation.getFlgReportDiag() == 1)
			pAnnotation.setFlgReportDiag(true);
		else
			pAnnotation.setFlgReportDiag(false);
		// This flag is optional in the request and is stored as false when absent. The failure
		// entries echoed back do not carry it.
		if(rqAnnotation.existsFlgReportDiagEvt() && rqAnnotation.getFlgReportDiagEvt() == 1){
			pAnnotation.setFlgReportDiagEvt(true);
		}else{
			pAnnotation.setFlgReportDiagEvt(false);
		}
		pAnnotation.setUpdateDateExtended(_dat_today);
		pAnnotation.setUpdateUser(strUserId);
		pAnnotation.setUpdateProgram(strClassName);
		pAnnotation.setCreateDateExtended(_dat_today);
		
		// Both compiler fields get the same name, looked up from the requesting user's id.
		pAnnotation.setCompiler(CenBdiUserHelper.getName(conn ,strUserId));
		pAnnotation.setCompilerInsert(CenBdiUserHelper.getName(conn ,strUserId));
		
		// realizamos el insert
		pAnnotation.insert(conn);				
	}
	
	/**
	 * Esta operación verifica que no existe, ya, una anotación dada, con la misma, fecha, elemento y anotación.
	 * 
	 * @param rqAnnotation
	 * @param object
	 * @param lIdSequencialElement
	 * @return boolean lbDuplicate
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	private boolean verifyDuplicateAnnotation(ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation rqAnnotation, ExecuteObject object, long lIdSequencialElement) throws CenBusinessRuleException, SQLException, InvalidRequest
	{			
		Connection conn = object.getConnection();
		// This initial vector is replaced by the search result.
		List lDuplicationAnnotations = new Vector(_INITIAL_SIZE);
		String strCondition = null;
		
		boolean lbDuplicate = false;
		
		Date dateAnnotation = new Date(rqAnnotation.getFecha().getTime());
		
		
		// Definimos la query
		strCondition = "ID_SECUENCIAL_ELEMENTOS = " + lIdSequencialElement +
		 			   " AND ANNOTATION = '" + SQLLanguageHelper.escapeQuote(rqAnnotation.getDescription()) +
					   "' AND DATE_ANNOTATION = TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(dateAnnotation) + "' ,'YYYY-MM-DD HH24:MI:SS')";
		
		// Hacemos la query
		lDuplicationAnnotations = CensapAnnotations.search(conn,strCondition,"");
		
		// A single matching row is enough to count as a duplicate.
		if (lDuplicationAnnotations.size() > 0)
		{
			lbDuplicate = true;
		}
		
		return lbDuplicate;
		
	}
	
	
	/**
	 * Esta operación comprueba si la fecha de la anotación es posterior a la fecha actual.
	 * 
	 * @param rqAnnotation
	 * @return true si la fecha de la anotación es posterior a la actual
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	private boolean verifyDateAnnotation(ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation rqAnnotation) throws CenBusinessRuleException, SQLException, InvalidRequest
	{			
		boolean lbDuplicate = false;
		
		java.util.Date actualDate = new java.util.Date();
		
		// Comprobamos la fecha
		return rqAnnotation.getFecha().after(actualDate);		
	}	
	
	/**
	 * @see com.cydenex.ocen.domain.CenSapStandardService#getResult(ExecuteObject)
	 */
	protected Result getResult ( ExecuteObject object ) throws CenBusinessRuleException 
	{
		// Returns whatever executeBusinessImpl stored, cast to Result.
		Result result = (Result)object.getBusinessObject();
		
		return result;
	} 
	

}
