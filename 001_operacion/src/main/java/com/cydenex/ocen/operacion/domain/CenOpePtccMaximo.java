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
import com.cydenex.ocen.util.String_helper;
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
import java.sql.Timestamp;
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

public class CenOpePtccMaximo {

	private final static String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccMaximo";
	private final static String _BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private final static String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG";
	private final static String _CTE_LANGUAGE_CODE = "language_code";
	private final static String _CTE_COUNTRY_CODE ="country_code";
	private final static String _CTE_USER_NAME = "user_name";
	private final static String _CTE_USER_ID = "user_id";
	private final static String _CTE_PROFILE = "profile_id";

	private final static String _MORE_THAN_ONE_ELEM_WO = "MoreThanOneElementInGenWO";
	private final static String _MORE_THAN_ONE_ELEM_WP = "MoreThanOneElementInGenWP";
	private final static String _ERROR_CREATING_ELEMENT = "PTMaximoNoExisteElem";
	private final static String _PT_MAX_CREATED_OK = "PtWMaximoCreatedOk";
	private final static String _MISSING_INVALID_PARAMETER = "MissingInvalidParameter";
	private static final String _GENERIC_ERROR = "GenericError";
	private static final String _STATUS_NOT_ALLOWED_ERROR = "MaxStatusNotAllowedToCreatePt";
	
	private final static int _ARRAY_SIZE = 6;

	/**
	 * Static and synchronized, so only one request is processed at a time across the JVM. On
	 * success it returns [0L, message]. It returns an empty list when MAN gives no result, or when
	 * an IllegalArgumentException or InvalidRequest is caught. That includes a
	 * NumberFormatException from a non-numeric wp_duration, *_asset_or_location or user_id
	 * property.
	 */
	public static synchronized ArrayList insertPtFromMaximo(String xml, CenBdiInterfaceData pInterface) throws CenBusinessRuleException 
	{
		Log.getInstance().info("Inicio Interfaz con Máximo para el Alta de PT");
		ArrayList lreturn = new ArrayList();
		ResourceBundle errorBundle = null;		
		Connection conn = null;
		CenOpeRqHeaderData header= null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");		
		String strPrefijo = "";
		boolean booCodIndep = false;
		List<CenbdeElementos> vecElementosWp = null;
		List<CenbdeElementos> vecElementosWo = null;
		List listPTConfig = null;
		CenbdeElementos pElem = null;
		boolean allowChangeState = true;
		List vList=null;
		boolean bInsertOt = false;		
		ArrayList inputArguments = new ArrayList(_ARRAY_SIZE);
		ArrayList inputLabels = new ArrayList(_ARRAY_SIZE);
		// -1 means MAN has not created an OT yet. The SQLException and BusinessRuleException
		// handlers use this to decide whether to annul.
		Long idOt = -1L;
		CenopePtccTiposConfig pTiposConfig = null;
		String sPrefix = "";
		String sCodInterface = null;
		long lIdZHMaximo = 0;
		try {
			//inicialización y lectura de la conexión y bundle de errores
			errorBundle = getErrorBundleOPE();
			conn = getConnection(errorBundle);
			header = fillHeader(conn, errorBundle);					
			//Obtenemos la zona horaria de la interfaz con Máximo
			sCodInterface = pInterface.getInterfaceCod();
			// Only the first matching node is used. With none, the prefix stays "" and the time
			// zone id stays 0.
			Vector vCenbdtInterfaseConfigNodo = CenbdtInterfaseConfigNodo.search(conn, "COD_INTERFASE = '" + escapeSql(sCodInterface) + "' AND MODULO = 'OPE'", null);
			if(!vCenbdtInterfaseConfigNodo.isEmpty()){
				CenbdtInterfaseConfigNodo configNodo = (CenbdtInterfaseConfigNodo) vCenbdtInterfaseConfigNodo.get(0);
				sPrefix = configNodo.getPrefijo();
				lIdZHMaximo = configNodo.getIdZonaHoraria();
			}
								
			//Recogemos la fecha actual
			Date fecActual = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
			Calendar calendario = Calendar.getInstance();
			calendario.setTime(fecActual);
			
			SAXBuilder builder = new SAXBuilder(false); //parser no validable
			//No se resuelven entidades ni DTD externos
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			StringReader readerAux = null;
			InputSource sourceAux = null;
			Document docAux = null;
			// A null xml throws NullPointerException, which no catch handles; the finally block
			// still rolls back and frees the connection.
			readerAux = new StringReader(xml.toString()); //stream con el documento
			sourceAux = new InputSource(readerAux);
			docAux = builder.build(sourceAux);				
			//sacamos el elemento raiz
			Element root = docAux.getRootElement();
			//nodo hijo wp
			Element wp = root.getChild("wp");			
			//nodo hijo wo
			Element wo = root.getChild("wo");			 		  
			//Obtenemos los estados tal como Máximo los envia para poder comprobarlos en el IF de más abajo			
			String notAllowedStates = CenOpeShared.getNotAllowedStatesMaximo(); //Estados no permitidos para el alta de PT's			 
			// All thirteen tags must be present. A present but empty tag passes here and fails
			// later when its text is parsed.
			if ( (wp == null )  || (wo == null) || (wp.getChild("wp_scope_work") == null) ||
		    	(wp.getChild("wp_element") == null) || (wp.getChild("wp_element_asset_or_location") == null) || (wp.getChild("wp_sched_date") == null) ||
		    	(wp.getChild("wp_duration") == null) || (wp.getChild("wp_executor") == null) || (wo.getChild("wo_number") == null) ||
		    	(wo.getChild("wo_description") == null) || (wo.getChild("wo_status_code") == null ) || (wo.getChild("wo_element") == null) ||
		    	(wo.getChild("wo_element_asset_or_location") == null))
            {
				throw new CenBusinessRuleException(-100, _MISSING_INVALID_PARAMETER, errorBundle.getString(_MISSING_INVALID_PARAMETER));
			}
		    //Obtenemos datos de cada etiqueta del XML	
		    String wpScopeWork = wp.getChild("wp_scope_work").getText();
		    String wpElement = wp.getChild("wp_element").getText();
		    Long wpElementAssetOrLocation = Long.valueOf(wp.getChild("wp_element_asset_or_location").getText());
		    // Parsed with pattern dd/MM/yyyy HH:mm:ss. The java.sql.Date keeps the full
		    // milliseconds, time of day included.
		    java.sql.Date wpSchedDate =  new java.sql.Date(dateFormat.parse(wp.getChild("wp_sched_date").getText()).getTime());				    
		    //Convertimos de la zona horaria de Máximo a la del servidor
		    Date dSchedDate = new Date(wpSchedDate.getTime());		    
		    // Uses the node's time zone id, which is 0 when no configuration node was found.
		    dSchedDate = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dSchedDate, lIdZHMaximo);		    	    
		    wpSchedDate =  new java.sql.Date(dSchedDate.getTime());		    
		    Long wpDuration = Long.valueOf(wp.getChild("wp_duration").getText());
		    String wpExecutor = wp.getChild("wp_executor").getText();	    
		    String woNumber = wo.getChild("wo_number").getText();
		    String woDesc =  wo.getChild("wo_description").getText();
		    String woStatusCode = wo.getChild("wo_status_code").getText();
		    String woElement = wo.getChild("wo_element").getText();
		    Long woElementAssetOrLocation = Long.valueOf(wo.getChild("wo_element_asset_or_location").getText());
		    
		    //Comprobación de que para el código de estado que nos viene, tenemos que dar de alta la OPE (estado no existe en no allowed states) 
		    if ((notAllowedStates != null) && (!notAllowedStates.equals(""))){
			    String[] arrayNotAllowedStates = notAllowedStates.split(";");
			    for (int i=0;i<arrayNotAllowedStates.length && allowChangeState;i++){
				     if (woStatusCode.equals(arrayNotAllowedStates[i])){
				    	 allowChangeState = false;
				     }
			    }
		    }
		    //Si el estado de no pertenece a los permitidos, levantamos una excepción y no se dará de alta la OPE/PT
		    if (!allowChangeState){
		    	String[] args = new String[1];
		    	args[0] = woStatusCode;
		    	throw new CenBusinessRuleException(-100, _STATUS_NOT_ALLOWED_ERROR, ((CenOpeResourceBundle) header.getErrBundle()).getString(_STATUS_NOT_ALLOWED_ERROR, args));
		    }
		    //Según el indicador del XML, el elemento se busca por código funcional (valor 1) o por ITEM_F
		    if (wpElementAssetOrLocation.longValue() == 1L){
		    	//Búsqueda por código funcional
		    	vecElementosWp = CenbdeElementos.search(conn, "COD_FUNCIONAL = '" + sPrefix + escapeSql(wpElement) + "'", "");		    	
		    }
		    else{
		    	//Búsqueda por ITEM_F
		    	vecElementosWp = CenbdeElementos.search(conn, "ITEM_F = '" + escapeSql(wpElement) + "' AND COD_FUNCIONAL LIKE '" + sPrefix + "%'", "");		    			    	
		    }
		    if (woElementAssetOrLocation.longValue() == 1L){
		    	//Búsqueda por código funcional
		    	vecElementosWo = CenbdeElementos.search(conn, "COD_FUNCIONAL = '" + sPrefix + escapeSql(woElement) + "'", "");		    	
		    }
		    else{
		    	//Búsqueda por ITEM_F
		    	vecElementosWo = CenbdeElementos.search(conn, "ITEM_F = '" + escapeSql(woElement) + "' AND COD_FUNCIONAL LIKE '" + sPrefix + "%'", "");		    			    	
		    }						 
		
			// The WO element is checked before the WP element, so its error wins when both are
			// missing or ambiguous.
			if (vecElementosWo == null || vecElementosWo.isEmpty()){
				//Si el elemento de la OT no existe en BBDD, levantamos una excepción
				String[] args = new String[1];
		    	args[0] = woElement;
				throw new CenBusinessRuleException(-100, _ERROR_CREATING_ELEMENT, ((CenOpeResourceBundle) header.getErrBundle()).getString(_ERROR_CREATING_ELEMENT, args));	
			}
			if (vecElementosWo.size() > 1){
				//Si conseguimos más de un elemento asociado al código del elemento / código activo, lanzamos una excepción.
				throw new CenBusinessRuleException(-100, _MORE_THAN_ONE_ELEM_WO, errorBundle.getString(_MORE_THAN_ONE_ELEM_WO));			
			}
			if (vecElementosWp == null || vecElementosWp.isEmpty()){
				//Si el elemento de la PT/OPE no existe, levantamos una excepción
				String[] args = new String[1];
		    	args[0] = wpElement;
				throw new CenBusinessRuleException(-100, _ERROR_CREATING_ELEMENT, ((CenOpeResourceBundle) header.getErrBundle()).getString(_ERROR_CREATING_ELEMENT, args));
			}
			if (vecElementosWp.size() > 1){
				//Si conseguimos más de un elemento asociado al código del elemento / código activo, lanzamos una excepción.
				throw new CenBusinessRuleException(-100, _MORE_THAN_ONE_ELEM_WP, errorBundle.getString(_MORE_THAN_ONE_ELEM_WP));			
			}									
			//Rellenamos el array con los datos de entrada para la llamada a la interfaz con MAN
			long idSecuencialElementosWo = (vecElementosWo.get(0)).getIdSecuencialElementos();					
			//Parámetros de entrada de la llamada a la interfaz con MAN:
			inputLabels.add("woNumber");
			inputLabels.add("woDesc");
			inputLabels.add("idSecElem");
			inputLabels.add("status");
			inputLabels.add("IdWo");
			inputLabels.add("accion");
			inputLabels.add("optimistLock");					
			inputArguments.add(woNumber);
			inputArguments.add(woDesc);
			inputArguments.add(Long.valueOf(idSecuencialElementosWo));
			inputArguments.add(woStatusCode);
			// IdWo -1 with accion 1 asks MAN to create the OT; the compensation call reuses this
			// list with the real id and accion 3.
			inputArguments.add(Long.valueOf(-1L));
			inputArguments.add(Long.valueOf(1L));
			inputArguments.add(Long.valueOf(-1L));	
			Log.getInstance().info("Llamada a la interfaz con MAN para dar de alta la OT:");
			Log.getInstance().info("Parametros - woNumber: " + woNumber + " woDesc: " + woDesc + " idSecElem: " + idSecuencialElementosWo + 
						" status: " + woStatusCode + " IdWo: -1 accion: 1");
			//Realizamos la llamada a la interfaz con MAN				
			ArrayList resultMan = CenBdiInterfaceLaunchHelper.launchInterface(header, CenOpeShared.getInterfManWoMaximo(), inputArguments, inputLabels);		
			// When MAN returns null or nothing, no PT is written and the method returns an empty
			// list.
			if (resultMan != null && !resultMan.isEmpty()){
				ArrayList resMan = (ArrayList)resultMan.get(0);				
				// The first column of the first row is taken as the MAN OT id and must be a Long.
				idOt = (Long)resMan.get(0); //OT Man devuelta por la interfaz									
			//Asociamos la PT/OPE a la OT y generamos las trazas
				//Obtenemos el elemento de la PT/OPE
				long idSecuencialElementosWp = (vecElementosWp.get(0)).getIdSecuencialElementos();				
				//Obtenemos el código independiente de la PT/OPE (dato que necesitamos para generar el código de PT)
				listPTConfig = CenopePtccTiposConfig.search(header.getConn(), "ID_PTCC_TIPO = " + CenOpeShared.getWpPtaType() + 
						" AND ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementosWp, "");		
				if (!listPTConfig.isEmpty()){
					// Every row overwrites the previous one, so only the last row decides
					// booCodIndep and strPrefijo. With no rows they stay false and "".
					for (int i=0; i<listPTConfig.size();i++)
					{
					 	pTiposConfig = (CenopePtccTiposConfig) listPTConfig.get(i);
						booCodIndep = pTiposConfig.getIndCodIndepend();
						if (booCodIndep)
							strPrefijo = pTiposConfig.getPrefijo();
						else							
							strPrefijo = "";				 	
					}
				}
				
				//Obtenemos el nodo central asociado al elemento
				long loIdSecCentral = CenOpePtccHelper.obtainCentral(idSecuencialElementosWp, header);
				//Obtenemos el código de la PT/OPE
				String ptccCode = CenOpePtccHelper.getCodPT (header, String.valueOf(loIdSecCentral), CenOpeShared.getWpPtaType(), 
						booCodIndep, strPrefijo, errorBundle);
				
				//Una vez generado el código de la PT/OPE procedemos a insertar el registro
				CenopePtccPermTrabajo cenOpePtccPermTrabajo = new CenopePtccPermTrabajo();		
				cenOpePtccPermTrabajo.newId(conn);
				cenOpePtccPermTrabajo.setCodNodoAsociado(loIdSecCentral);
				cenOpePtccPermTrabajo.setCodElemento(idSecuencialElementosWp);
				pElem = CenbdeElementos.read(conn, idSecuencialElementosWp);
				if (pElem != null){					
					if (!pElem.isNullItemF())
						cenOpePtccPermTrabajo.setItemElemento(pElem.getItemF());
					cenOpePtccPermTrabajo.setElementDesc(pElem.getNomFuncional());
				}
				cenOpePtccPermTrabajo.setCodPermTrabajo(ptccCode);
				cenOpePtccPermTrabajo.setAlcance(wpScopeWork); // Alcance
				cenOpePtccPermTrabajo.setDuracion(wpDuration); // Duración
				cenOpePtccPermTrabajo.setFecHorIniExtended(wpSchedDate);
				cenOpePtccPermTrabajo.setCodEjecutor("-1");
				cenOpePtccPermTrabajo.setDesEjecutor(wpExecutor); //Ejecutor				
				cenOpePtccPermTrabajo.setEjecutorExterno(1L); // Ejecutor externo
				cenOpePtccPermTrabajo.setIdPtccTipo(CenOpeShared.getWpPtaType());
				cenOpePtccPermTrabajo.setCodUsuAct(Long.toString(header.getUser().getId()));
				cenOpePtccPermTrabajo.setFecHorActExtended(new java.sql.Date(fecActual.getTime()));
				cenOpePtccPermTrabajo.setFecHorSolicitudExtended(new java.sql.Date(fecActual.getTime()));
				cenOpePtccPermTrabajo.setCodSolicitante(CenOpeShared.getWpCodUserMaximo()); // Solicitante
				cenOpePtccPermTrabajo.setIdEstado(CenOpeShared.getOpeEstadoPtccSolicitado()); // Estado
				cenOpePtccPermTrabajo.setIndDescargo(false);
				cenOpePtccPermTrabajo.setIndRiesgosEsp(false);
				cenOpePtccPermTrabajo.setOptimistLock(1L);								
				

				if (CenOpeShared.getOpePtccActivaInterfApiPro())
					cenOpePtccPermTrabajo.setSistemaOrigen(CenOpeShared.getPtccOrigenMaximo());
				cenOpePtccPermTrabajo.insert(conn);
				//Insertamos el registro en CENOPE_PTCC_OT
				vList = CenopePtccOt.search(conn, "ID_PERM_TRABAJO = " + cenOpePtccPermTrabajo.getIdPermTrabajo() +
						" AND ID_OT = " + idOt.longValue(), "");
					//Si el registro ahora mismo no existe, se inserta en la tabla CENOPE_PTCC_OT para reflejar la nueva asociación.
				if (vList.isEmpty()) {
					//Se ha insertado la PT/OPE
					bInsertOt = true;
					//Insertamos un registro en CENOPE_PTCC_OT
					CenopePtccOt cenopePtccOt = new CenopePtccOt();
					cenopePtccOt.newId(conn);
					cenopePtccOt.setIdPermTrabajo(cenOpePtccPermTrabajo.getIdPermTrabajo());
					cenopePtccOt.setIdOt(idOt);
					cenopePtccOt.setNumOt(-1L); //El número de la OT en VELOCITY es -1
					cenopePtccOt.setNumOtExt(woNumber);
					cenopePtccOt.setCodUsuAct(Long.toString(header.getUser().getId()));
					cenopePtccOt.setFecHorActExtended(new java.sql.Date(fecActual.getTime()));
					//Marcamos la OT como principal
					cenopePtccOt.setOtPrincipal(true);
					cenopePtccOt.insert(conn);
					//Si la interfaz de asociación OT-PT con MAN está activa, procedemos a realizar la llamada
					if (CenOpeShared.getOpePtccActivaInterManOtsPts()){
						//Actualizamos las PTs asociadas a la OT que viene por parámetro
						ArrayList arrResult = new ArrayList();
						arrResult = CenOpePtccHelper.updateAsociacionPtOt(header, idOt, cenOpePtccPermTrabajo.getIdPermTrabajo(), "A");								
						// A result of "1" aborts the whole insert through the rollback in finally.
						if (! arrResult.isEmpty()){
							String sResultado = (String)arrResult.get(0);
							if ( "1".equals(sResultado))
							{	
								throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);	
							}
						}
					}	
				}//Fin de vList.isEmpty()
				else { //Ya existe
					bInsertOt = false;
				}
				//Insertamos el alta de PT en el histórico
				long lIdPtccHcoPT = CenOpePtccHelper.insertHCOPtMaximo(cenOpePtccPermTrabajo, header);
				if (bInsertOt) {	
					long lIdHcoOT = CenOpePtccHelper.insertPtccHcoOT(header, idOt, -1L, lIdPtccHcoPT, cenOpePtccPermTrabajo.getIdPermTrabajo(), errorBundle, true);	
					CenopePtccHcoOt ptccHcoOT;
                    ptccHcoOT = CenopePtccHcoOt.read(header.getConn(), lIdHcoOT);
                    //Si la PT se ha insertado en CENOPE_PTCC_OT actualizamos CENOPE_HCO_PTCC_OT para reflejar el número externo de la OT
                    ptccHcoOT.setNumOtExt(woNumber);
                    // A corrupted-register failure here is only printed, and the commit below
                    // still goes ahead.
                    try {
                            ptccHcoOT.update(conn);
                    } catch (GcgcCorruptedRegisterException e) {
                            e.printStackTrace();
                    }
					
				}
				//Insertamos el cambio de estado en el histórico de Máximo
				CenOpePtccHelper.insertHCOStatusMaximo(header, cenOpePtccPermTrabajo);				
				// This single commit covers the PT, the PT-OT link and every history row, since
				// header carries this same connection. Anything thrown earlier leaves none of them
				// stored.
				conn.commit();									
				lreturn.add(Long.valueOf(0L));
				lreturn.add(errorBundle.getString(_PT_MAX_CREATED_OK));
			}
		} catch (BusinessRuleException e) {
			anulaOtMan(header, idOt, inputArguments, inputLabels);
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (SQLException e) {			
			/* Se ha producido un error en BBDD, por lo tanto, habrá que eliminar los anulables que MAN crea.
			 * Estas anulaciones solo las realizará el sistema cuando no ha sido posible la asociación OT-PT.
			 * Llamamos a la interfaz con estado 3 (ANULADO) */
			anulaOtMan(header, idOt, inputArguments, inputLabels);
        	throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
		}catch(GcqsQuerySystemException e){
				 throw  CenOpeTreatExceptions.getBusinessRuleException (e,errorBundle);
		}
		catch (JDOMException e) {
			Object[] errores = new Object[] {e.toString()};
			throw new CenBusinessRuleException(-100, _GENERIC_ERROR, ((CenOpeResourceBundle) errorBundle).getString(_GENERIC_ERROR, errores));			
		} catch (IOException e) {
			Object[] errores = new Object[] {e.toString()};
			throw new CenBusinessRuleException(-100, _GENERIC_ERROR, ((CenOpeResourceBundle) errorBundle).getString(_GENERIC_ERROR, errores));
		}
		catch(ParseException e){
			throw  CenOpeTreatExceptions.getBusinessRuleException (e,errorBundle);
		}
		catch(IllegalArgumentException e){
			// Logged only; the method then returns lreturn as it stands, which is empty here.
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		}
		catch(InvalidRequest e){
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		}
		finally{
			if (conn !=null){
				try {					
					// Runs on every path. After the commit it has nothing left to undo; on any
					// failure it discards the PT, the link and the history rows written on this
					// connection.
					conn.rollback();
				} catch (SQLException sex) {						
					Log.getInstance().error("Error in rollback");
					
				}
				// Liberamos la conexión
				freeConnection (conn);
				conn = null;
			}
		}	
		Log.getInstance().info("Fin Interfaz con Máximo para el Alta de PT");
		return lreturn;
	}//Fin del método synchronized insertPtFromMaximo

	// Annuls in MAN (state 3) the OT it created for this PT; with idOt still -1 there is none.
	private static void anulaOtMan(CenOpeRqHeaderData header, Long idOt, ArrayList inputArguments,
			ArrayList inputLabels) throws CenBusinessRuleException {
		if (idOt.longValue() != -1L){
		    try {
		    	// Positions 4 and 5 are "IdWo" and "accion" because of the order the labels
		    	// were added. Reordering that list breaks this compensation call.
		    	inputArguments.set(4, idOt); //Como se ha creado un anulable en MAN, el IdWo es el idOtMan en caso de anulaciones
		    	inputArguments.set(5, 3L);
		    	CenBdiInterfaceLaunchHelper.launchInterface(header, CenOpeShared.getInterfManWoMaximo(), inputArguments, inputLabels);
			} catch (BusinessRuleException bre){
				throw CenOpeTreatExceptions.getBusinessRuleException(bre);
			}
		}
	}

	//Duplica las comillas simples de un valor que se concatena en una condición SQL
	private static String escapeSql(String value) {
		// Doubles each quote so the value stays one SQL literal; for example, a'b becomes a''b. A
		// null value stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
    /**
     * Autocommit is turned off so nothing is stored until the explicit commit in
     * insertPtFromMaximo.
     */
    private static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException {
		Pool refPool = null;
		Connection refConnection = null;
		try{
			refPool = Pool.getInstance();
			refConnection = refPool.getConnection("dbcenope",_CLASS_NAME);
			refConnection.setAutoCommit (false);
			return refConnection;
		}
		catch(SQLException e){
			String key = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(errorBundle.getString(key), e.getMessage());
			throw new CenBusinessRuleException(-100, key, message);
		}
	}
	
	/**
	 * The locale comes from the processBG properties. A missing language_code makes the Locale
	 * constructor throw NullPointerException.
	 */
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
	{
		ResourceBundle errorBundle = null;
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		
		bundleClass =_BUNDLE_CLASS_NAME;
		
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
		
		errorBundle = ResourceBundle.getBundle(bundleClass,new Locale(strLanguageCode,strCountryCode));
		
		return errorBundle;
	}
	
	/**
	 * Builds the header for the configured technical user and profile. Missing numeric properties
	 * throw NumberFormatException.
	 */
	private static CenOpeRqHeaderData fillHeader(Connection conn, ResourceBundle errorBundle)
	{
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		String strLoginName = null;
		String strUserId = null;
		String strProfile = null;
		
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(_SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(_CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(_CTE_COUNTRY_CODE);
		strLoginName = prop.getProperty(_CTE_USER_NAME);
		strUserId = prop.getProperty(_CTE_USER_ID);
		strProfile = prop.getProperty(_CTE_PROFILE);
			
		User user = new User();
		user.setName (strLoginName);
		user.setId(Long.parseLong(strUserId));

		Language language = new Language ();
		language.setLanguageCode(strLanguageCode);
		
		Country country = new Country ();
		country.setCountryCode (strCountryCode);

		Profile profile = new Profile ();
		profile.setId(Long.parseLong(strProfile));
		
		CenOpeRqHeaderData header= new CenOpeRqHeaderData(conn,user,profile,language,country);
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setLog(Log.getInstance());
		
		return header;
	}
	
	/**
	 * Must use the same pool name and class name that getConnection used to borrow the connection.
	 */
	private static void freeConnection(Connection connection) {
		Pool refPool = null;
		
		refPool = Pool.getInstance();
		refPool.freeConnection("dbcenope", _CLASS_NAME, connection);
	}	
}
