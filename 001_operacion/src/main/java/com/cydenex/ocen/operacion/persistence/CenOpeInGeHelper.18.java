package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiBdmWsPI;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidaTag;
import com.cydenex.ocen.bdi.persistence.CenbdmTag;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeIngeFuncionHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpeInGeHelper {

	//--------------------------------------------------------------------------- callInterfaseWWPI()
	// llama a la interfaceWW para enviar la información a PI; devuelve el error de la interfase
	// o cadena vacía si no lo hay
	private static String callInterfaseWWPI(CenRqHeaderData rqHeaderData, ArrayList arrReq) throws SQLException, BusinessRuleException {	
        String strCodInterfase = "";
        Long idInterfase = 0L;
        Vector vCenBdtInterfase;
        List inputLabels = new ArrayList(3);
        List inputParams = new ArrayList(3);
        List outputData = null;
        String strReturn = "";
        ArrayList alTemp = null;                     
                
        //consulta de la interfase
        strCodInterfase = CenOpeShared.getCodInterfaseWWSPI();
        Log.getInstance().trace("call Interfase " + strCodInterfase); 
        
        vCenBdtInterfase = CenbdtInterfase.search(rqHeaderData.getConn(), "COD_INTERFASE = '" + strCodInterfase + "'",null);    
        // Only the first matching interface is used. If the code is not configured the Vector is
        // empty and get(0) throws ArrayIndexOutOfBoundsException.
        idInterfase = ((CenbdtInterfase)vCenBdtInterfase.get(0)).getIdInterfase();     
        Log.getInstance().trace("* ID Interfase " + idInterfase);             
                    
        // Labels and parameters are matched by position, so both lists must keep the same order.
        inputLabels.add("REQUEST_WRITE");
        inputLabels.add("HEADER_DATA");
        inputLabels.add("ID_INTERFASE");
                        
        inputParams.add(arrReq);
        inputParams.add(rqHeaderData);
        inputParams.add(idInterfase);
                 
		//Llamada a la interfase    
	    outputData = CenBdiInterfaceLaunchHelper.launchInterface(rqHeaderData, 
    	                                                         strCodInterfase, 
        	                                                     (ArrayList)inputParams, 
            	                                                 (ArrayList)inputLabels);         
        Log.getInstance().trace("END call Interfase " + strCodInterfase);    
        
        // No output is treated as no error and returns the empty string.
        if(outputData != null && !outputData.isEmpty()){
        	// The result is expected as a list whose first element is a list holding the PI
        	// response first.
        	alTemp = (ArrayList)outputData.get(0);
	        CenBdiBdmWsPI.ResCenBdiBdmWsPI res = (CenBdiBdmWsPI.ResCenBdiBdmWsPI) alTemp.get(0);
				
		    // The error text is returned only when nothing was inserted; a partial insert counts
		    // as success and yields an empty string.
		    if (res.getNumInsert() == 0){
				strReturn = res.getError();
				Log.getInstance().trace("Error interfase " + strCodInterfase + ": " + strReturn);				
		    }                    	            	        
        }        
        return strReturn;                
    }

	//--------------------------------------------------------------------------- insertUpdateFailedSendPI()
	private static void insertUpdateFailedSendPI(CenOpeRqHeaderData rqHeaderData,
	                                  long lIdInge, Date dFecha, 
	                                  String strValue, long lIdSecuencial, long lCodMedida, 
	                                  String strTagMedida, String strError, 
	                                  String strResultado, CenopeIngeFailedSendPi pCenopeIngeFailedSendPi) throws SQLException, GcqsQuerySystemException, 
	    																										BusinessRuleException, GcgcCorruptedRegisterException{
			
		boolean bNuevo = false;
		CenopeIngeFailedSendPi pFailedSendPI = pCenopeIngeFailedSendPi;
		Date dFechaActual = CenOpeComunHelper.getSystemDate(rqHeaderData);
	    
		Log.getInstance().trace("Inicio insertUpdateFailedSendPI");
		            
		// With no existing record a new one is created with a fresh id and inserted; otherwise the
		// given record is updated in place.
		if(pFailedSendPI == null){
			pFailedSendPI = new CenopeIngeFailedSendPi();
			pFailedSendPI.newId(rqHeaderData.getConn());
			
			bNuevo = true;
		}
		
		pFailedSendPI.setIdIngeIncidencia(lIdInge);
		// The send timestamp is the system date, while dFecha below is the date of the reading
		// being sent.
		pFailedSendPI.setFechaEnvioTs(new Timestamp(dFechaActual.getTime()));
		pFailedSendPI.setIdSecuencialElementos(lIdSecuencial);
		// -1 means no measure, the same default searchSendPIinfo returns when the node has no
		// group configuration; the column is then left as it was.
		if(lCodMedida != -1)
			pFailedSendPI.setCodMedida(lCodMedida);
		// An empty tag leaves the column unset. A null tag would throw here, so callers pass ""
		// instead.
		if(!strTagMedida.equals(""))
			pFailedSendPI.setCodTagMedida(strTagMedida);	
		pFailedSendPI.setFechaTs(new Timestamp(dFecha.getTime()));			
		pFailedSendPI.setValor(strValue);
		pFailedSendPI.setResultadoEnvio(strResultado);
		pFailedSendPI.setError(strError);
		pFailedSendPI.setUpdateDateExtended(new java.sql.Date(dFechaActual.getTime()));
		// Stores this class's fully qualified name as the updating program.
		pFailedSendPI.setUpdateProgram(new CenOpeInGeHelper().getClass().getName());
		// The user is stored as the text form of its numeric id.
		pFailedSendPI.setUpdateUser(String.valueOf(rqHeaderData.getUser().getId()));		

		if(bNuevo){
			pFailedSendPI.setCreateDateExtended(new java.sql.Date(dFechaActual.getTime()));
			// New records start their optimistic lock at 1.
			pFailedSendPI.setOptimistLock(1L);
			
			Log.getInstance().trace("* Insertar envío en CENOPE_INGE_FAILED_SEND_PI: " + strResultado);
			
			pFailedSendPI.insert(rqHeaderData.getConn());
		}
		else{
			pFailedSendPI.setOptimistLock(pFailedSendPI.getOptimistLock());
			
			Log.getInstance().trace("* Actualizar envío en CENOPE_INGE_FAILED_SEND_PI: " + strResultado);
			
			pFailedSendPI.update(rqHeaderData.getConn());
		}
		
		Log.getInstance().trace("Fin insertUpdateFailedSendPI");
	}

	//--------------------------------------------------------------------------- callQuerySystem()
	// devuelve el primer resultado de la consulta, o null si no hay resultados
	public static List callQuerySystem(CenOpeRqHeaderData rqHeaderData, Object[][] obQueryValue, String strMethodName)
	throws CenBusinessRuleException{
		List vResults = null;
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		if (vecQS != null){
			// Only the first result set is returned; any further result sets are ignored.
			vResults = (List) vecQS.get(0);
		}
		return vResults;
	}

	//--------------------------------------------------------------------------- sendIntermediateStateGroupPI()
	// Reenvía a PI los estados intermedios del nodo entre las fechas indicadas:
	// modo 1 -> indisponibilidad, modo 2 -> disponibilidad o mantenimiento según incidencias solapadas,
	// modo 3 -> mantenimiento
	public static void sendIntermediateStateGroupPI(CenOpeRqHeaderData header, long lIdInge, long lIdNodo,
	                                  Timestamp tsFecIni, Timestamp tsFecFin, long lMode) 
	throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException{
		List vList = null;
		List vMeasures = new ArrayList();
		List resultMeasures = null;
		Iterator iterator = null;

		//consulta de la medida configurada para el nodo
		vList = CenopeIngeGroupPi.search(header.getConn(), "id_secuencial_elementos = " + lIdNodo, "");
		// Without a configured measure for the node nothing is read or sent. Only the first
		// configuration row is used.
		if (!vList.isEmpty()){
			CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
			measureData.initAll();
			measureData.setMeasureCode(((CenopeIngeGroupPi) vList.get(0)).getCodMedida());
			measureData.setIniDate(tsFecIni);
			measureData.setEndDate(tsFecFin);
			vMeasures.add(measureData);

			//lecturas de la medida en el intervalo
			resultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) vMeasures, false);
			for (int i = 0; i < resultMeasures.size(); i++){
				CenBdiMeasureReadingsValuesData value = (CenBdiMeasureReadingsValuesData) resultMeasures.get(i);
				// Mode 1 turns every availability or maintenance reading in the interval into
				// unavailability; unavailability readings are left alone.
				if (lMode == 1){
					if (value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIDisp())
							|| value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIMant())){
						Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 1): " + lIdInge + " - " + value.getMeasureDate()
								+ " Indisponibilidad. *");
						sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIIndisp());
					}
				}
				else if (lMode == 2){
					// Mode 2 reverts a reading to availability only when the first overlap query
					// finds no other incidence. Otherwise it asks again with flag 1 and sends
					// maintenance only if that is empty too. When both return rows, nothing is
					// sent for that date.
					if (value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIIndisp())
							|| value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIMant())){
						//incidencias solapadas en esa fecha
						Object[][] obQueryValue = new Object[1][4];
						obQueryValue[0][0] = value.getMeasureDate();
						obQueryValue[0][1] = String.valueOf(lIdNodo);
						obQueryValue[0][2] = lIdInge;
						obQueryValue[0][3] = -1;
						// vList is reused here; the group configuration it held is no longer
						// needed after the measure code was taken.
						vList = callQuerySystem(header, obQueryValue, "CENOPE_MET_GET_INGES_SOLAPADAS");
						iterator = vList.iterator();
						if (!iterator.hasNext()){
							Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 2): " + lIdInge + " - " + value.getMeasureDate()
									+ " Disponibilidad. *");
							sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIDisp());
						}
						else{
							obQueryValue = new Object[1][4];
							obQueryValue[0][0] = value.getMeasureDate();
							obQueryValue[0][1] = String.valueOf(lIdNodo);
							obQueryValue[0][2] = lIdInge;
							obQueryValue[0][3] = 1;
							vList = callQuerySystem(header, obQueryValue, "CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							if (!iterator.hasNext()){
								Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 2): " + lIdInge + " - "
										+ value.getMeasureDate() + " Mantenimiento. *");
								sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIMant());
							}
						}
					}
				}
				else if (lMode == 3 && value.getDescValueEnum().equals(CenOpeShared.getIngeSendStatePIDisp())){
					Log.getInstance().trace("* ENVIO DE INF. A PI (Modo 3): " + lIdInge + " - " + value.getMeasureDate()
							+ " Mantenimiento. *");
					sendToPI(header, lIdInge, value.getMeasureDate(), lIdNodo, CenOpeShared.getIngeSendStatePIMant());
				}
			}
		}
	}

	//--------------------------------------------------------------------------- searchSendPIinfo()
	private static String[] searchSendPIinfo(CenOpeRqHeaderData rqHeaderData, long lIdSecuencial) throws SQLException{
		// Result layout: [0] error text, empty when measure and tag were found; [1] measure code
		// as text, "-1" when the node has no configuration; [2] tag code, empty when none was
		// found.
		String strReturn[] = new String[3];
		String strError = "";
		long lCodMedida =  -1;
		String strTagMedida = "";					
		
		Vector vCenopeIngeGroupPi;
		CenopeIngeGroupPi  pCenopeIngeGroupPi;
		Vector vCenbdmMedidaTag; 		
		CenbdmMedidaTag pCenbdmMedidaTag;
		CenbdmTag pCenbdmTag;
		//consulta de la tabla CENOPE_INGE_GROUP_PI
		vCenopeIngeGroupPi = CenopeIngeGroupPi.search(
			rqHeaderData.getConn(), "id_secuencial_elementos = " + lIdSecuencial, null);
	 
		if(!vCenopeIngeGroupPi.isEmpty()){ 
			
			pCenopeIngeGroupPi = (CenopeIngeGroupPi)vCenopeIngeGroupPi.get(0);
			lCodMedida = pCenopeIngeGroupPi.getCodMedida(); 
			
			//consulta de la tabla CENBDM_MEDIDA_TAG
			vCenbdmMedidaTag = CenbdmMedidaTag.search(
				rqHeaderData.getConn(), "COD_MEDIDA = " + lCodMedida, null);	
			// Only the first tag linked to the measure is used.
			if(!vCenbdmMedidaTag.isEmpty()){
				
				pCenbdmMedidaTag = (CenbdmMedidaTag)vCenbdmMedidaTag.get(0);
				pCenbdmTag = CenbdmTag.read(rqHeaderData.getConn(),pCenbdmMedidaTag.getIdTag());
				strTagMedida = pCenbdmTag.getCodTagMedida();		
			}
			else{
				strError = "No existe tag para la medida configurada en la tabla CENOPE_INGE_GROUP PI para ese nodo";
				Log.getInstance().trace(strError);
			}
		}
		else{
			strError = "No se ha configurado medida en la tabla CENOPE_INGE_GROUP PI para ese nodo";
			Log.getInstance().trace(strError);
		}
	
		Log.getInstance().trace("Configuración de envío a PI para el nodo: " + lIdSecuencial);
		Log.getInstance().trace(" - MEDIDA = " + lCodMedida); 
		Log.getInstance().trace(" - TAG = " + strTagMedida);

		strReturn[0] = strError;
		strReturn[1] = String.valueOf(lCodMedida);
		strReturn[2] = strTagMedida;
 
		return strReturn;
	}//fin searchSendPIinfo

	private static void deletePtccIngeRel(Connection conn, long lIdIngeIncidencia) 
	throws GcgcCorruptedRegisterException, SQLException{
		List vList = null;
		List vDetalles = null;
		List vHco = null;
		CenopeIngeDetalle pDet = null;
		CenopePtccIngeRel pRel = null;
		CenopeIngeCambiosInc pCambiosInc = null;
		CenopePtccHcoIngeRel pHcoIngeRel = null;

		//Traer los detalles de la incidencia
		vDetalles = CenopeIngeDetalle.search(conn, "ID_INGE_INCIDENCIA = " + lIdIngeIncidencia, "");
		// Only the relation rows are deleted; the details and change records they point to stay in
		// place.
		for (int i = 0; i < vDetalles.size(); i++){//Buscar todos los registros de la relacion
			pDet = (CenopeIngeDetalle) vDetalles.get(i);
			vList =  CenopePtccIngeRel.search(conn, "ID_INGE_DETALLE = " + pDet.getIdIngeDetalle(), "");
			for (int j = 0; j < vList.size(); j++){
				pRel = (CenopePtccIngeRel) vList.get(j);
				//Borrar los registros de la relación CenopePtccIngeRel de esa incidencia
				pRel.delete(conn);
			}
		}
		//Traer los cambios de la incidencia
		vHco = CenopeIngeCambiosInc.search(conn, "ID_INGE_INCIDENCIA = " + lIdIngeIncidencia, "");

		for (int i = 0; i < vHco.size(); i++){//Buscar todos los registros de la relacion 
			pCambiosInc = (CenopeIngeCambiosInc) vHco.get(i);

			vList =  CenopePtccHcoIngeRel.search(conn, "ID_INGE_CAMBIOS_INC = " + pCambiosInc.getIdIngeCambiosInc(), "");
			for (int j = 0; j < vList.size(); j++){
				pHcoIngeRel = (CenopePtccHcoIngeRel) vList.get(j);
				//Borrar los registros de la relación CenopePtccHcoIngeRel de esa incidencia
				pHcoIngeRel.delete(conn);
			}

		}  
	}
	
	/**
	 * Creates an incidence from a generation outage, moves the outage to its new status and
	 * records requirements, energies and logs for it.
	 */
	public static long insertIngeFromDege (CenOpeRqHeaderData header,  long lIdDege) 
	throws InvalidRequest, SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidResult, GcgcCorruptedRegisterException{

		CenopeIngeEstados pEstado = null;
		CenopeIngeIncidencias inc = null;
		CenopeIngeIncidencias incOld = null;
		CenopeDegeDescargos pDege = null;
		CenopeComunAplicaciones pAplicacion = null;
		Vector vDetalles = null;
		List vAplicaciones = null;
		List vFuncion = null;
		Vector vNombres = new Vector();
		Vector vGrupos = new Vector();
		Vector vNom = null;
		Vector vCod = null;
		Vector vGru = null;
		String strCodModoFuncionam = null;
		String strUser = null;
		Long idIngeIncidencia = null;
		ArrayList arrOldDates = new ArrayList();
		boolean booRet = false;
		CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData( lIdDege, header);
		Object[] dato = new Object[]{((CenOpeResourceBundle) header.getErrBundle()).getString("Incidence")};
		String sTexto = new String("") + ((CenOpeResourceBundle) header.getErrBundle()).getString("IngeDegeCommentInsert", dato);

		// Crear la incidencia para este descargo
		vDetalles = insertInGeOutage(incidencia, sTexto, header, header.getErrBundle());
		inc = CenopeIngeIncidencias.read(header.getConn(), incidencia.getId());
		incOld = CenopeIngeIncidencias.read(header.getConn(), incidencia.getId());

		// creamos el vector de la inserción logLite
		// Log Lite
		vNom = (Vector) vDetalles.get(0);
		vCod = (Vector) vDetalles.get(1);
		vGru = (Vector) vDetalles.get(2);
		// vNombres and vGrupos are filled here for the event log written at the end.
		getDetallesIncidencia(header.getConn(), incidencia.getId(), vNombres, vGrupos);

		// END log
		idIngeIncidencia = new Long(incidencia.getId());

		// Crear el modo de funcionamiento para este grupo, habiendo creado antes el grupo con la incidencia
		// . CenopeDegeFuncionGrupodesc -->
		vFuncion = CenopeDegeFuncionGrupodesc.search(header.getConn(), "ID_DEGE_DESCARGO = " + lIdDege, "");
		// With no operating mode configured for the outage, the mode stays null and is stored as
		// such.
		if (!vFuncion.isEmpty()){
			strCodModoFuncionam = ((CenopeDegeFuncionGrupodesc) vFuncion.get(0)).getCodModoFuncionam();
		}

		// 1) cojo usuario de sesión
		strUser = String.valueOf(header.getUser().getId());
		// 2) insertar Un registro con esos datos y la nodal a la que pertenece.
		// insert CenopeIngeFuncionGrupo CenopeIngeFuncionGrupoPkData
		CenOpeIngeFuncionHelper.newCenopeIngeFuncionGrupo(header.getConn(), strUser, idIngeIncidencia,
				strCodModoFuncionam);
		// Modificar el descargo al estado Y

		// Recuperar el descargo
		pDege = CenOpeDegeHelper.existDege(header.getConn(), lIdDege);
		// Outages in state 5 or 7 are rejected here, after the incidence and its operating mode
		// were already written on this connection. Undoing them is left to the caller's
		// transaction.
		if (pDege.getIdDegeEstado() == 5 || pDege.getIdDegeEstado() == 7){
			throw new BusinessRuleException (((CenOpeResourceBundle) header.getErrBundle()).getString("NonValidChangeState"), -100);		
		}
		// necesitamos saber las fechas viejas de los tramos que se están cambiando.
		arrOldDates = CenOpeDegeHelper.getTramosDates(lIdDege, false, header.getConn());

		// Sabemos que dege en BD es desgef, poner ese en dege destino
		incidencia.getDegeData().setUser(header.getUser());
		// The status change must succeed before requirements, energies and logs are written;
		// failure aborts with code -100.
		booRet = CenOpeDegeHelper.changerStatusDescargosGeneracion(header.getConn(), pDege, incidencia.getDegeData(), vDetalles, header.getErrBundle(), incidencia.getId(), header);
		if (!booRet){
			throw new BusinessRuleException (((CenOpeResourceBundle) header.getErrBundle()).getString("OutageCantChangeStatus"), -100);
		}

		//Crear un requerimiento por cada una de las aplicaciones existentes
		if(CenOpeShared.getActivateRequirementsEnel()==1){
			vAplicaciones = CenopeComunAplicaciones.search(header.getConn(), "", "");
			if(vAplicaciones!= null && vAplicaciones.size()>0){
				for (int i=0;i<vAplicaciones.size();i++){
					pAplicacion = (CenopeComunAplicaciones) vAplicaciones.get(i);
					insertVariaciones(header, incidencia.getId(), "NUOVA", pAplicacion.getIdAplicacion());
				}
			}
		}

        // This flag is compared as text, unlike the numeric requirements flag above.
        if(CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")){
            
            //Informa el ponderado del campo energía garantizada de Descargo de Generación
            //cuando un descargo de generación pasa de Realizado a En Ejecución.
            CenOpeDegeIngeEnergyHelper.updateDegeEnergies(  lIdDege , header.getConn(),
                                                            header.getLanguage().getLanguageCode(),
                                                            header.getCountry().getCountryCode(),
                                                            header.getErrBundle(), true );
            
            //Al introducir una incidencia en estado en curso, con desconexión completa,
            //se deberá informar el ponderado del campo energía garantizada de la Incidencia
            CenOpeDegeIngeEnergyHelper.updateIngeEnergies( incidencia.getId(), header.getConn(),
                                                           header.getLanguage().getLanguageCode(),
                                                           header.getCountry().getCountryCode(),
                                                           header.getErrBundle(), false );
            
            
            // Zeroing the outage energy runs after both weighted energies have been updated.
            CenOpeDegeIngeEnergyHelper.setZeroEnergyValueDege( header.getConn(), lIdDege );
            
        }
              
		sTexto = new String("") + ((CenOpeResourceBundle) header.getErrBundle()).getString("IngeDegeCommentChangeStatus");

		// Failing to store the state relation aborts the whole insertion with code -100.
		if (!CenOpeDegeHelper.insertRelEstDesc(header.getConn(), pDege, incidencia.getDegeData())){
			Object[] errores = new Object[]{((CenOpeResourceBundle) header.getErrBundle()).getString("OutageStatus"),
					((CenOpeResourceBundle) header.getErrBundle()).getString("Insert")};
			throw new BusinessRuleException (((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorMakeingActionIn", errores), -100);
		}

		// registrar cambios de fechas de Desge
		CenOpeDegeHelper.insertRegisterEventLog(header.getConn(), incidencia.getDegeData().getOpcion(), new String("DESGE"), incidencia.getDegeData(), header, "CHANGE");

		Vector vIdIngeDetalle = null;
		insertRegisterEventLog(header.getConn(), inc, header, vGrupos, vNombres);

		// The id of the incidence created for the outage is returned.
		return incidencia.getId();
	}

	/**
	 * Returns the id of the latest comment of the incidence, or 0 when it has none.
	 */
	public static long getLastComentario(long lIdIncidencia, CenOpeRqHeaderData cenOpeRqData) throws SQLException, CenBusinessRuleException{
		long lIdComentario = 0;
		List vecQS = null;
		Object[][] obQueryValue = new Object[1][1];        
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_INGE_INCIDENCIA_COMENT_DET";   

		obQueryValue[0][0] = lIdIncidencia;

		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,
				strMethodName,
				cenOpeRqData);
		if (vecQS != null){        	   
			List queryNumberOne = (List) vecQS.get(0);

			iterator = queryNumberOne.iterator();
			while (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				// Every row overwrites the value, so the result is the first column of the last
				// row in query order, or 0 when the query returns nothing. A null first column
				// becomes the text "null" and fails the Long parse.
				lIdComentario = new Long(String.valueOf(record[0])).longValue();
			}//while(iterator.hasNext())
		}

		return lIdComentario;
	}
	
}
