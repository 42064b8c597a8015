package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseConfigNodo;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccTiposConfig;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

/**
 * Interfaz con ApiPro para el alta de peticiones de trabajo.
 * 
 */
public class CenOpePtccApiPro {
	
	//--------------------------------------------------------------------------------------------------
	//	CLASS ATTRIBUTES
	//--------------------------------------------------------------------------------------------------
	private static final Object LOCK = new Object();
	/**
	 * Identifies this class to the pool when a connection is taken and when it is freed.
	 */
	private static final String STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccApiPro";
	
	private static final String _BUNDLE_CLASS_NAME =
		"com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG";
	
	private static final String CTE_LANGUAGE_CODE = "language_code";
	private static final String CTE_COUNTRY_CODE  = "country_code";
	private static final String CTE_USER_ID       = "user_id";
	
	/**
	 * Resource bundle keys. The keys read with getString on a plain ResourceBundle throw
	 * MissingResourceException if they are absent.
	 */
	private static final String _MORE_THAN_ONE_ELEM_WO = "MoreThanOneElementInGenWO";
	private static final String _MORE_THAN_ONE_ELEM_WP = "MoreThanOneElementInGenWP";
	private static final String _ERROR_CREATING_ELEMENT = "PTAPRIPRONoExisteElem";
	private static final String _PT_APIPRO_CREATED_OK = "PtWAPIPROCreatedOk";
	private static final String _MISSING_INVALID_PARAMETER = "MissingInvalidParameter";
	private static final String _GENERIC_ERROR = "GenericError";
	private static final String _STATUS_NOT_ALLOWED_ERROR = "ApiproStatusNotAllowedToCreatePt";
	
	/**
	 * This is only an initial capacity; the lists grow as needed.
	 */
	private static final int _ARRAY_SIZE = 6;
	private static final String CTE_PROFILE = "profile_id";

	/**
	 * Dado un documento xml se crea la OT en MAN y se inserta una petición de trabajo 
	 * para ApiPro.
	 * @param xml xml de entrada con la información necesaria para crear una PT para ApiPro con 
	 * una peticion de trabajo centralizada.
	 * @param pInterface Interfaz que llama
	 * @return lista con el código de resultado (0) y el mensaje de alta correcta
	 * @throws CenBusinessRuleException Excepcion lanzada ante errores de validación o de base de datos
	 * 
	 */
	public static ArrayList insertPtFromApiPro(String xml, CenBdiInterfaceData pInterface)
		throws CenBusinessRuleException
	{

		Log.getInstance().info("Inicio Interfaz con ApiPro para el Alta de PT");
		ArrayList lreturn = new ArrayList();
		ResourceBundle errorBundle = null;
		CenOpeRqHeaderData header = null;
		CenOpeResourceBundle errorBundleOpe = null;
		List vecElementosWp = null;
		List vecElementosWo = null;
		boolean allowChangeState = true;
		
		String sPrefix = "";
		String sCodInterface = null;
		long lIdZHApiPro = 0;

		try 
		{
			errorBundle = CenOpePtccApiPro.getErrorBundleOPE();
			// Create a header
			header = CenOpePtccApiPro.fillHeader();
			
			errorBundleOpe = (CenOpeResourceBundle)header.getErrBundle();
			
			sCodInterface = pInterface.getInterfaceCod();
			
			// Only the first configuration row for the interface and module OPE is used. With
			// none, the prefix stays "" and the time zone id stays 0.
			Vector vCenbdtInterfaseConfigNodo = CenbdtInterfaseConfigNodo.search(header.getConn(),"COD_INTERFASE = '" +
							sCodInterface + "'" + " AND MODULO = 'OPE'", null);
			if (!(vCenbdtInterfaseConfigNodo.isEmpty())){
				CenbdtInterfaseConfigNodo configNodo = (CenbdtInterfaseConfigNodo)vCenbdtInterfaseConfigNodo.get(0); 
				
				sPrefix = configNodo.getPrefijo();
				lIdZHApiPro = configNodo.getIdZonaHoraria();
				
			}
			
			Date fecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
			Calendar calendario = Calendar.getInstance();
			
			calendario.setTime(fecActual);
	
			// The false argument turns off validation. The features below stop external entities
			// and external DTDs from being loaded while parsing.
			SAXBuilder builder= new SAXBuilder(false);
			// Evita la resolución de entidades y DTD externas del XML recibido
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			StringReader readerAux = null;
			InputSource sourceAux = null;
	
			readerAux = new java.io.StringReader(xml);
			sourceAux = new InputSource(readerAux);
			
	
			Document docAux = builder.build(sourceAux);
			Element root = docAux.getRootElement();
			Element wp = root.getChild("wp");
			Element wo = root.getChild("wo");
			
			String notAllowedStates = CenOpeShared.getNotAllowedStatesApiPro();
			// Only checks that each child element is present. An element with empty text passes
			// here and fails later only where the value is parsed as a number or date.
			if (wp ==null || wo == null ||
				wp.getChild("wp_scope_work")==null || wp.getChild("wp_element")==null || 
				wp.getChild("wp_element_asset_or_location")==null || 
				wp.getChild("wp_sched_date")==null || wp.getChild("wp_duration")==null || 
				wp.getChild("wp_executor") == null || 
				wo.getChild("wo_number")==null || wo.getChild("wo_description")==null|| 
				wo.getChild("wo_status_code")==null || wo.getChild("wo_element") ==null ||
				wo.getChild("wo_element_asset_or_location") == null){
	
					throw new CenBusinessRuleException(-100,
						CenOpePtccApiPro._MISSING_INVALID_PARAMETER,
							errorBundle.getString(CenOpePtccApiPro._MISSING_INVALID_PARAMETER));
			
			}
		
			String wpElement = wp.getChild("wp_element").getText();
			Long wpElementAssetOrLocation = new Long (wp.getChild("wp_element_asset_or_location").getText());
	
			
			String woStatusCode = wo.getChild("wo_status_code").getText();
			String woElement = wo.getChild("wo_element").getText();
			Long woElementAssetOrLocation = new Long (wo.getChild("wo_element_asset_or_location").getText());
			
			// A null or empty list allows every state. Otherwise states are separated by ";" and
			// compared exactly and case-sensitively. For example, "A;B" rejects wo_status_code "A"
			// but not "a".
			if (notAllowedStates == null || "".equals(notAllowedStates)){
				//Sin estados no permitidos
			}else {
				//Se verifica que el estado de la OT recibida no esté dentro de la lista de estados rechazados
				String [] arrayNotAllowedStates = notAllowedStates.split(";");
				for (int i=0; i < arrayNotAllowedStates.length && allowChangeState==true ; i++){
					if (woStatusCode.equals(arrayNotAllowedStates[i]))allowChangeState = false;
				}
			}
	
			if (!allowChangeState){
				String [] args = new String [1];
				args[0] = woStatusCode;
				throw new CenBusinessRuleException(-100,
					CenOpePtccApiPro._STATUS_NOT_ALLOWED_ERROR,
					errorBundleOpe.getString(CenOpePtccApiPro._STATUS_NOT_ALLOWED_ERROR, args));		
			}
			
			// A flag of 1 matches COD_FUNCIONAL exactly with the node prefix prepended. For
			// example, prefix "AB" and element "123" give COD_FUNCIONAL = 'AB123'. Any other value
			// matches ITEM_F and restricts COD_FUNCIONAL to codes starting with the prefix.
			if (wpElementAssetOrLocation == 1){
				vecElementosWp = CenbdeElementos.search(header.getConn(),"COD_FUNCIONAL = " + "'"+ sPrefix + escapeSql(wpElement) +"'", "");
			}else{
				vecElementosWp = CenbdeElementos.search(header.getConn(),"ITEM_F = " + "'" + escapeSql(wpElement)+ "'" + 
						      " AND " +  "COD_FUNCIONAL LIKE '" + sPrefix + "%'", "");
			}
			
			if (woElementAssetOrLocation == 1){
				vecElementosWo = CenbdeElementos.search(header.getConn(),"COD_FUNCIONAL = " + "'"+ sPrefix + escapeSql(woElement) + "'", "");
			}else{
				vecElementosWo = CenbdeElementos.search(header.getConn(),"ITEM_F = "  + "'" + escapeSql(woElement) + "'" + 
					                      " AND " + "COD_FUNCIONAL LIKE '" + sPrefix + "%'", "");
			}
			
			lreturn = createOt
				(vecElementosWp, vecElementosWo,
				 wp, wo, lIdZHApiPro, errorBundle, errorBundleOpe, header);
	
		} catch (BusinessRuleException e) {
	
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
	
		} catch (SQLException e) {
	
			// The OT created in MAN is closed by createOt, which holds its id.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
	
		} catch (GcqsQuerySystemException e) {
	
			throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
	
		} catch (JDOMException e) {
			Object[] errores = {e.toString()};
			
			throw new CenBusinessRuleException(-100,
				CenOpePtccApiPro._GENERIC_ERROR,
				errorBundleOpe.getString(CenOpePtccApiPro._GENERIC_ERROR, errores));
	
		} catch (IOException e) {
			Object[] errores = {e.toString()};
			
			throw new CenBusinessRuleException(-100,
				CenOpePtccApiPro._GENERIC_ERROR,
				errorBundleOpe.getString(CenOpePtccApiPro._GENERIC_ERROR, errores));
			
		} catch (java.lang.IllegalArgumentException e) {
	
			// NumberFormatException is an IllegalArgumentException, so a non-numeric
			// asset-or-location flag or wp_duration ends here. It is only logged, no exception
			// reaches the caller, and the returned list is empty.
			Log.getInstance().error ("[" + (new java.sql. Timestamp(System.currentTimeMillis())).toString() +"]: Error [" + e.toString() +"]");
	
		} catch (InvalidRequest e) {
	
			// Logged only; the caller receives an empty list rather than an exception.
			Log.getInstance().error ("[" + (new java.sql. Timestamp(System.currentTimeMillis())).toString() +"]: Error [" + e.toString() +"]");
	
		} catch (GcgcCorruptedRegisterException e) {
	
			Log.getInstance().error ("[" + (new java.sql. Timestamp(System.currentTimeMillis())).toString() +"]: Error [" + e.toString() +"]");
		   throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
	
		} catch (ParseException e) {
	
			Log.getInstance().error ("[" + (new java.sql. Timestamp(System.currentTimeMillis())).toString() +"]: Error [" + e.toString() +"]");
		   throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
	
		} finally {
			// Runs on every exit, including after the commit in insertData, so only uncommitted
			// work is discarded: on any exception the PT, history rows and OT link are all undone.
			// The connection is then returned to the pool.
			if (header != null && header.getConn() != null)
			{
				try
				{
					header.getConn().rollback();
				}
				catch (SQLException sex)
				{
                    Log.getInstance().error("Error in rollback");
				}
				CenOpePtccApiPro.freeConnection(header.getConn());
			}
		}

		Log.getInstance().info("Fin Interfaz con ApiPro para el Alta de PT");            

		return lreturn;
	}

	/**
	 * Escapa las comillas simples de un valor que se concatena en una condicion SQL.
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its SQL literal. For example, a'b
		// becomes a''b.
		return value.replace("'", "''");
	}

	/**
	 *  Una vez realizadas todas las validaciones, se crea la OT en MAN y se procede a realizar el alta
	 *  de la petición en la base de datos.
	 *
	 *@param vecElementosWp				Elementos a los que afectan los trabajos de la peticion de trabajo
	 *@param vecElementosWo				Elementos a los que afectan los trabajos de la OT
	 *@param wp					       	Parte de la información de la PT.
	 *@param wo					       	Parte de la información de la OT.
	 *@param lIdZHApiPro				Id de la zona horaria de ApiPro
	 *@param errorBundle         		Contiene los mensajes de error
	 *@param errorBundleOpe				Contiene los mensajes de error de operación
	 *@param header						Cabecera de la petición
	 *@return                 		lista con el código de resultado (0) y el mensaje de alta correcta; vacía si MAN no devuelve resultado
	 *@exception  SQLException   		se produce un error con los datos
	 *@exception  BusinessRuleException  	se vio Excepcion inesperada
	 */
	 		private static ArrayList createOt(List vecElementosWp, List vecElementosWo, Element wp, Element wo, long lIdZHApiPro, 
	 			ResourceBundle errorBundle, CenOpeResourceBundle errorBundleOpe, CenOpeRqHeaderData header) 
					throws BusinessRuleException, SQLException, GcqsQuerySystemException, 
	                       InvalidRequest, GcgcCorruptedRegisterException, ParseException {
	
	              Long idOt = new Long(-1);
	              
	              String woNumber = wo.getChild("wo_number").getText();
		   		  String woDesc = wo.getChild("wo_description").getText();
		   		  String woStatusCode = wo.getChild("wo_status_code").getText();
			      String woElement = wo.getChild("wo_element").getText();
			      String wpElement = wp.getChild("wp_element").getText();
	              
	              
	              ArrayList lreturn = new ArrayList();    
				   
		    // Check order: the WO element must exist and be unique, then the WP element must exist
		    // and be unique. All of this happens before the OT is created in MAN.
		    if(vecElementosWo != null && !vecElementosWo.isEmpty()){
		   
		    	if (vecElementosWo.size() > 1){
		   			throw new CenBusinessRuleException(-100,
							CenOpePtccApiPro._MORE_THAN_ONE_ELEM_WO,
								errorBundle.getString(CenOpePtccApiPro._MORE_THAN_ONE_ELEM_WO));   
		    	}
		   
		    	if (vecElementosWp == null || vecElementosWp.isEmpty()){
		   			String[] errores = {wpElement};
		    		throw new CenBusinessRuleException(-100,
		    			CenOpePtccApiPro._ERROR_CREATING_ELEMENT,
		    			errorBundleOpe.getString(CenOpePtccApiPro._ERROR_CREATING_ELEMENT, errores));        
		       	}
		   	
		    	if (vecElementosWp.size() > 1){
		   			throw new CenBusinessRuleException(-100,
			    		CenOpePtccApiPro._MORE_THAN_ONE_ELEM_WP,
			    			errorBundle.getString(CenOpePtccApiPro._MORE_THAN_ONE_ELEM_WP));   
		    	}
		   
		    	long idSecuencialElementosWo= ((CenbdeElementos)vecElementosWo.get(0)).getIdSecuencialElementos();
		   
		    	//Crear la ot
		   
	    	   	ArrayList resultMan = CenOpePtccApiPro.callInterfazManCreateOt(header,woNumber,
		 				woDesc,idSecuencialElementosWo, woStatusCode, -1, 1);
	    	   	
	    	   	// If MAN returns nothing, no PT is inserted and no exception is thrown. The caller
	    	   	// receives an empty list.
	    	   	if(resultMan ==null || resultMan.isEmpty())return lreturn;
	    	   	
		        // The first row of the MAN result must be a list whose first item is the new OT id
		        // as a Long.
		        ArrayList resMan = (ArrayList)resultMan.get(0);
		        idOt = (Long)resMan.get(0);
		    	   	
		    	long idSecuencialElementosWp= ((CenbdeElementos)vecElementosWp.get(0)).getIdSecuencialElementos();            
	
		    	 
		    	// Llamada a las funciones de insercion
		    	
		    	   	 
		    	   	 
		    	synchronized (LOCK)
			    	{
		    	     //Insertar los datos en la base de datos
		    	     try {
		    	    	 CenOpePtccApiPro.insertData(header, idSecuencialElementosWp, wp, wo, idOt, lIdZHApiPro);
		    	     } catch (SQLException e) {
		    	    	 //Cierro la ot iniciada si ha ocurrido algun error en la apertura de PT
		    	    	 try {
		    	    		 CenOpePtccApiPro.callInterfazManCreateOt(header, "", "", 0, "", idOt.longValue(), 3);
		    	    	 }catch (BusinessRuleException e1){
		    	    		 Log.getInstance().error ("[" + (new java.sql. Timestamp(System.currentTimeMillis())).toString() +"]: Error [" + e1.toString() +"]");
		    	    	 }
		    	    	 throw e;
		    	     }
			    	} 
		    	   	    
		    	// On success the list holds the result code 0 as a Long, followed by the success
		    	// message.
		    	lreturn.add(new Long (0));
		    	lreturn.add(errorBundle.getString(CenOpePtccApiPro._PT_APIPRO_CREATED_OK));
		   
		    }else{
		   	 String[] errores = {woElement};
		   	 throw new CenBusinessRuleException(-100,
		   	 		CenOpePtccApiPro._ERROR_CREATING_ELEMENT,
		   	 		errorBundleOpe.getString(CenOpePtccApiPro._ERROR_CREATING_ELEMENT, errores));
		    }
		   	    
		    return lreturn;
	    }

		/**
		 * Realiza la insercion en las tablas necesarias para el alta de la PT
		 * 
		 * @param header Cabecera de la petición
		 * @param idSecuencialElementosWp Id secuencial del elemento de la PT
		 * @param wp Parte de la información de la PT
		 * @param wo Parte de la información de la OT
		 * @param idOt Id de la OT creada en MAN
		 * @param lIdZHApiPro Id de la zona horaria de ApiPro
		 * @return la peticion de trabajo insertada
		 * @exception SQLException error de base de datos
		 * @exception GcqsQuerySystemException error en la consulta
		 * @throws BusinessRuleException error de negocio
		 * @throws InvalidRequest petición no válida
		 * @throws GcgcCorruptedRegisterException registro corrupto
		 * @throws ParseException fecha programada con formato incorrecto
		*/
		    private static CenopePtccPermTrabajo insertData(CenOpeRqHeaderData header, long idSecuencialElementosWp, Element wp, Element wo, 
		                                     Long idOt, long lIdZHApiPro) throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, GcgcCorruptedRegisterException, ParseException {
		    	
		    	CenopePtccTiposConfig pTiposConfig = null;
		    	boolean booCodIndep=false;
		    	String strPrefijo = "";
		    	List listPTConfig = null;
		    	int iSize =0;
		    	
		    	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		    	 
		    	Date fecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		    	
		    	
		    	String wpScopeWork = wp.getChild("wp_scope_work").getText();
		    	// The format is day/month/year then hours:minutes:seconds in 24-hour time. The
		    	// value must start with that pattern or ParseException is thrown. The time of day
		    	// is kept in the millisecond value.
		    	java.sql.Date wpSchedDate = new java.sql.Date(dateFormat.parse(wp.getChild("wp_sched_date").getText()).getTime());
		    	Date dSchedDate = new Date(wpSchedDate.getTime());
				
		    	// Se convierte la fecha del XML desde la zona horaria de ApiPro a la del servidor.
		 	    dSchedDate = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dSchedDate, lIdZHApiPro);
		 	    wpSchedDate = new java.sql.Date(dSchedDate.getTime());
		    	
		    	Long wpDuration = new Long (wp.getChild("wp_duration").getText());
		    	String wpExecutor = wp.getChild("wp_executor").getText();
	            String woNumber = wo.getChild("wo_number").getText();
	            
	            
	            listPTConfig = CenopePtccTiposConfig.search(header.getConn(),
						"ID_PTCC_TIPO = " + CenOpeShared.getWpPtaType() 
						+ " AND ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementosWp, "");
	
	            
	            // When several configuration rows match, the last one decides both the
	            // independent-coding flag and the prefix. With no rows the code is generated
	            // without a prefix.
	            if(!listPTConfig.isEmpty())
				{
	            	
					iSize = listPTConfig.size();
					
					for(int i =0 ; i<iSize; i++)
					{
						
						pTiposConfig = (CenopePtccTiposConfig)listPTConfig.get(i);
   		        		//Indicador de codificacion independiente
						booCodIndep = pTiposConfig.getIndCodIndepend();
						if(booCodIndep){
							// Coger el prefijo
							strPrefijo = pTiposConfig.getPrefijo();
							}else{
							strPrefijo="";
						}
					}

				}
	            
	
	            // The central node is used both to generate the PT code and as the PT's associated
	            // node.
	            long loIdSecCentral = CenOpePtccHelper.obtainCentral(idSecuencialElementosWp, header);

	            String ptccCode=CenOpePtccHelper.getCodPT(header, String.valueOf(loIdSecCentral), CenOpeShared.getWpPtaType(), booCodIndep, strPrefijo,
	    		header.getErrBundle());
	    	
	            CenopePtccPermTrabajo cenOpePtccPermTrabajo = new CenopePtccPermTrabajo();
	            cenOpePtccPermTrabajo.newId(header.getConn());
	            
	            cenOpePtccPermTrabajo.setCodNodoAsociado(loIdSecCentral);
	            cenOpePtccPermTrabajo.setCodElemento(idSecuencialElementosWp);
	
	            // If the element cannot be read, the item and description stay unset. The item is
	            // copied only when ITEM_F is not null.
	            CenbdeElementos pElem = CenbdeElementos.read(header.getConn(), idSecuencialElementosWp);
	            if (pElem != null) {
	                if (!pElem.isNullItemF())
	                    cenOpePtccPermTrabajo.setItemElemento(pElem.getItemF());
	                cenOpePtccPermTrabajo.setElementDesc(pElem.getNomFuncional());
	            }
	            
	            cenOpePtccPermTrabajo.setCodPermTrabajo(ptccCode);
	            cenOpePtccPermTrabajo.setAlcance(wpScopeWork);
	            cenOpePtccPermTrabajo.setDuracion(wpDuration);
	            cenOpePtccPermTrabajo.setFecHorIniExtended(wpSchedDate);
	            // The executor is external and known only by the wp_executor text, so its code is
	            // the placeholder "-1".
	            cenOpePtccPermTrabajo.setCodEjecutor("-1");
	            cenOpePtccPermTrabajo.setDesEjecutor(wpExecutor);
	            cenOpePtccPermTrabajo.setEjecutorExterno(1);
	            cenOpePtccPermTrabajo.setIdPtccTipo(CenOpeShared.getWpPtaType());
	            cenOpePtccPermTrabajo.setCodUsuAct(Long.toString(header.getUser().getId()));
	            cenOpePtccPermTrabajo.setFecHorActExtended(new java.sql.Date(fecActual.getTime()));
	            cenOpePtccPermTrabajo.setFecHorSolicitudExtended(new java.sql.Date(fecActual.getTime()));
	            // The requester is the configured ApiPro user, while the update user is the user
	            // built in the header.
	            cenOpePtccPermTrabajo.setCodSolicitante(CenOpeShared.getWpCodUserApiPro());
            
	            cenOpePtccPermTrabajo.setIdEstado(CenOpeShared.getOpeEstadoPtccSolicitado());
	            
	            
					cenOpePtccPermTrabajo.setIndDescargo(false);
					cenOpePtccPermTrabajo.setIndRiesgosEsp(false);
					
					cenOpePtccPermTrabajo.setOptimistLock(1);
					
					cenOpePtccPermTrabajo.setSistemaOrigen(CenOpeShared.getPtccOrigenApiPro());
            
	            //Grabamos la peticion de trabajo
	            cenOpePtccPermTrabajo.insert(header.getConn());

	            // Historicos
		        long lIdPtccHcoPT = CenOpePtccHelper.insertHCOPtMaximo(cenOpePtccPermTrabajo, header);
		        CenOpePtccHelper.insertHCOStatusMaximo(header, cenOpePtccPermTrabajo);
		    	
		 
		    	boolean bInsertOT = false;
		    	Vector vList=null;

		    	// The link is created only if this PT and OT pair is not already associated. The
		    	// MAN update and the OT history row follow the same condition.
		    	vList = CenopePtccOt.search(header.getConn(),"ID_PERM_TRABAJO = "+cenOpePtccPermTrabajo.getIdPermTrabajo()+
		    			" AND ID_OT = "+idOt.longValue(), "");
		    	
		    	if (vList.isEmpty())
		    	{
		    		bInsertOT = true;
		    		
		    		CenopePtccOt cenopePtccOt = new CenopePtccOt();
		   		 	cenopePtccOt.newId(header.getConn());
		   		 	cenopePtccOt.setIdPermTrabajo(cenOpePtccPermTrabajo.getIdPermTrabajo());
		   		 	cenopePtccOt.setIdOt(idOt);
		   		 	cenopePtccOt.setNumOt(-1l);
		   		 	cenopePtccOt.setNumOtExt(woNumber);
		   		 	cenopePtccOt.setCodUsuAct(Long.toString(header.getUser().getId()));
		   		 	cenopePtccOt.setFecHorActExtended(new java.sql.Date(fecActual.getTime()));
		   		 	cenopePtccOt.setOtPrincipal(true);
		   	    	cenopePtccOt.insert(header.getConn());
		   	    	
		   	    	//Según propiedad, actualizar la asociación OT PT
		            if(CenOpeShared.getOpePtccActivaInterManOtsPts()){
		                //Actualizamos la asociacion OT - PT en MAN
		                ArrayList arrResult = new ArrayList();
		                arrResult = CenOpePtccHelper.updateAsociacionPtOt(header, idOt,cenOpePtccPermTrabajo.getIdPermTrabajo(), "A");
		                if (!arrResult.isEmpty()){
		                	String sResultado = (String) arrResult.get(0);
			                // A result of "1" from MAN aborts before the commit, so the whole
			                // insertion is rolled back.
			                if ("1".equals(sResultado))
				                    throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileOperatingDatabase"), -100);
		                }
		            }
		    	}
		    	else
		    	{
		    		bInsertOT = false;		    		
		    	}
		    	
		    	

		        //Insertar tambien en el historico de la OT
		    	if (bInsertOT)
		   		{
		   			// The history row is re-read so the external OT number from wo_number can be
		   			// stored on it.
		   			long lIdHcoOT =  CenOpePtccHelper.insertPtccHcoOT(header, idOt, (long)-1, lIdPtccHcoPT, cenOpePtccPermTrabajo.getIdPermTrabajo(), 
		   		            header.getErrBundle(), true);
		   			CenopePtccHcoOt ptccHcoOT = CenopePtccHcoOt.read(header.getConn(), lIdHcoOT);
		   			ptccHcoOT.setNumOtExt(woNumber);
		   			ptccHcoOT.update(header.getConn());
		   		}
		    	
		    	// The only commit in this flow. The PT, both history rows, the OT link and its
		    	// history row are committed together. Any exception before this point is rolled
		    	// back by the caller's finally block.
		    	header.getConn().commit();
		    	
		    	return cenOpePtccPermTrabajo;

		    }
		    
			    /**
			     *  Realiza la llamada a la interfaz con Man para dar de alta una nueva Ot en ManTeCa
			     *
			     *@param header                        Cabecera de la petición 
			     *@param woNumber                      Número de orden de trabajo en ApiPro
			     *@param woDesc                        Descripción de la OT
			     *@param idSecuencialElementosWo       Id secuencial del elemento
			     *@param woStatusCode                  Estado de la OT 
			     *@param lIdOt		                   Id de la OT; -1 en caso de creación de OT
			     *@param lAccion                       Acción a realizar en MAN (1 para creación)
			     *@return                              ArrayList con el resultado de la interfaz
			     *@exception  BusinessRuleException    Excepcion inesperada
			     */
			    	  private static ArrayList callInterfazManCreateOt(CenOpeRqHeaderData header, String woNumber, String woDesc, 
			    	         long idSecuencialElementosWo, String woStatusCode, long lIdOt, long lAccion) throws BusinessRuleException {

			    			ArrayList inputArguments = new ArrayList(_ARRAY_SIZE);
			    			ArrayList inputLabels = new ArrayList(_ARRAY_SIZE);
			    	        			    			
				    		// Labels and arguments are paired by position, so both lists must be
				    		// kept in the same order.
				    		inputLabels.add("woNumber");
				    		inputLabels.add("woDesc");
				    		inputLabels.add("idSecElem");
				    		inputLabels.add("status");
				    		inputLabels.add("IdWo");
				    		inputLabels.add("accion");
				    		inputLabels.add("optimistLock");
				    		
				    		inputArguments.add(woNumber);
				    		inputArguments.add(woDesc);
				    		inputArguments.add(new Long(idSecuencialElementosWo));
				    		inputArguments.add(woStatusCode);
				    		// An lIdOt of -1 together with an lAccion of 1 requests creation of
				    		// the OT.
				    		inputArguments.add(lIdOt);
				    		inputArguments.add(lAccion);
				    		inputArguments.add(-1l);
				    		Log.getInstance().info("Llamada a la interfaz con MAN para dar de alta la OT:");
				    		Log.getInstance().info("Parametros - woNumber: " + woNumber + " woDesc: " + 
				    			woDesc + " idSecElem: "	+ idSecuencialElementosWo + " status: " + woStatusCode + " IdWo: -1 accion: 1");
				    		// Returns whatever the launched interface produces. createOt reads the
				    		// first row of this result as a list whose first item is the OT id.
				    		return CenBdiInterfaceLaunchHelper.launchInterface(header, CenOpeShared.getInterfaseCreateOtMan(),
				    				inputArguments, inputLabels);
				    		
				    		
					}
			    	  
	    private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
	    {
	    	ResourceBundle errorBundle = null;
	        PropertiesLoader propertiesLoader = null;
	        Properties prop = null;
	        String bundleClass = null;
	        String strLanguageCode = null;
	        String strCountryCode = null;

	        bundleClass = _BUNDLE_CLASS_NAME;
	        propertiesLoader = PropertiesLoader.getInstance();
	        prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
	        strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
	        strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
	        // The language and country properties must be set. A null code makes the Locale
	        // constructor throw NullPointerException.
	        errorBundle =
	                ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));

	        return errorBundle;
			}
	    public static CenOpeRqHeaderData fillHeader() throws CenBusinessRuleException {

	    	 Connection conn = null;
	    	 CenOpeRqHeaderData header = null;
	         Country country = null;
	         Language language = null;
	         User user = null;
	         Profile profile = null;
	         
	         String strCountry = null;
	         String strLanguage = null;
	         String strUserId = null;
	         String strProfile = null;
	        
	   		 strCountry = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(SZ_FILE_PROPERTIES_GENERAL, CTE_COUNTRY_CODE);
	   		 country = new Country();
	   		 country.setCountryCode(strCountry);
	   		 strLanguage = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(SZ_FILE_PROPERTIES_GENERAL, CTE_LANGUAGE_CODE);
	   		 language = new Language();
	   		 language.setLanguageCode(strLanguage);
	   		 	   		 
	   		 // The caller owns this connection and must return it through freeConnection.
	   		 // insertPtFromApiPro does this in its finally block.
	   		 conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), STR_CLASS_NAME);
	   		 	   		 	   		 	   		 
	   		 strUserId = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(SZ_FILE_PROPERTIES_GENERAL, CTE_USER_ID);
	   		 // The user_id and profile_id properties must be numeric. Otherwise Long.parseLong
	   		 // throws NumberFormatException.
	   		 user = new User(Long.parseLong(strUserId),strUserId);
	   		 strProfile = com.cydenex.ocen.util.Properties_helper.getPropertyFromNode(SZ_FILE_PROPERTIES_GENERAL, CTE_PROFILE);
	   		 profile = new Profile(Long.parseLong(strProfile));
	   		

	   		 header = new CenOpeRqHeaderData(conn, user, profile, language, country);
	   		 
	   		 return header;

	    }
	    
	    
	    /*-----------------------------------------------------------------------------
	    * freeConnection														
	    * 													
	    * Libera la conexion que se le indica devolviendola a la piscina configurada
	    * para el acceso a la base de datos.
	    * 
	    * @param connection:
	    *           conexion JDBC utilizada por el framework y que se devuelve a la
	    *           piscina para su liberacion
	    *-----------------------------------------------------------------------------
	    */
	    private static void freeConnection(Connection connection) {
	        Pool refPool = null;
	        refPool = Pool.getInstance();
	        refPool.freeConnection("dbcenope", CenOpePtccApiPro.STR_CLASS_NAME, connection);
	    }	
}
