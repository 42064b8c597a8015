package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtItUpAsseto;
import com.cydenex.ocen.operacion.domain.CenOpeInGeAssetosUPforRUPDataGroups;
import com.cydenex.ocen.operacion.domain.CenOpeProcaCalculationUPHelper;
import com.cydenex.ocen.operacion.domain.CenOpeProcaPlanAssetoUpData;
import com.cydenex.ocen.operacion.domain.CenOpeProcaTramosData;
import com.cydenex.ocen.operacion.domain.CenOpeProcaTramosGruposHelper;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeUpdateRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.DateTime;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInGeHelperAssetosUPforRUP {
	
	/**
	 * Shared by every instance and by the static insert path. Each new instance replaces it with
	 * an empty vector, and insertAssetoOnTable appends the id of every row it inserts. The getter
	 * therefore returns every id added since the most recent construction, whichever instance or
	 * call added it.
	 */
	private static Vector _vNewsIdCenopeUpAssetoTramos;
	
	// Metodo del Query System para las caracteristicas tecnicas comunes de los grupos
	private static final String _STR_METHOD_COMUN_TEC_CHARACT_GROUPS = "CENOPE_MET_COMUN_TEC_CHARACT_GROUPS";
	
	// Query System values
	private static final int _NUM_QRYS_COMUN_TEC_CHARACT_GROUPS = 1;
	private static final int _NUM_ARGS_COMUN_TEC_CHARACT_GROUPS = 17;
	
	// Posiciones de las columnas en cada fila devuelta por el Query System
	private static final int _POS_ID_GROUP = 0;
	private static final int _POS_COD_UP = 1;
	private static final int _POS_ID_MODULE = 2;
	private static final int _POS_TIPO_NODO = 3;
	private static final int _POS_POT_MAX = 4;
	private static final int _POS_POT_MIN = 5;
	private static final int _POS_SEMIBANDA = 6;
	private static final int _POS_GRADIENTE_UP = 7;
	private static final int _POS_GRADIENTE_DOWN = 8;
	private static final int _POS_TIEMPO_ARRANQUE = 9;
	private static final int _POS_TIEMPO_PARADA = 10;
	private static final int _POS_ORDEN = 11;
	private static final int _POS_TIPO_GRUPO = 12;
	private static final int _POS_TIPO_FUNCION = 13;
	
	// Hora final del dia (23:59:59)
	private static final int _VEINTITRES = 23;
	private static final int _CINCUENTANUEVE = 59;

	/**
	 * Creating an instance discards the ids gathered so far, so create it before calling
	 * updateAssetosUPforRUP and read getNewsIdCenopeUpAssetoTramos afterwards.
	 */
	public CenOpeInGeHelperAssetosUPforRUP() {
		_vNewsIdCenopeUpAssetoTramos = new Vector();
	} // Fin CenOpeInGeHelperAssetosUPforRUP()
	
	/**
	 * Obtiene los datos de los grupos recibidos.
	 * @param conn Conexion.
	 * @param request Request.
	 * @param vGroups Vector de ids de grupos recibidos.
	 * @return List Lista de datos de grupos.
	 * @see
	 */
	public static List obtainDataGroups(Connection conn, Request request, Vector vGroups)
				throws SQLException,
					CenBusinessRuleException,
					GcqsQuerySystemException,
					GcgcCorruptedRegisterException,
					InvalidRequest {
						
		Object[][] objArg = null;
		List listData = null; // List<Vector<Object[]>>
		List listValues = null; // Vector<Object[]>
		String[] arrayParam = null;
		int i = 0;
		int numRow = 0;

		// One query with 17 arguments. The position of each argument must match the parameter
		// order of the query method.
		objArg = new Object[_NUM_QRYS_COMUN_TEC_CHARACT_GROUPS][_NUM_ARGS_COMUN_TEC_CHARACT_GROUPS];
		
		objArg[0][0] = new Long(CenOpeShared.getRestTypeUP()); // Resto para la UP
		objArg[0][1] = CenOpeShared.getCodModule(); // Cod tipo elemento(MODULO)
		objArg[0][2] = CenOpeShared.getIdTypeTechnology(); // Tipo tecnologia
		objArg[0][3] = CenOpeShared.getCodTipoElementoArea(); // Cod tipo elemento(AREA)
		objArg[0][4] = new Long(CenOpeShared.getTipoRestoPotMaxima()); // POT_MAX
		objArg[0][5] = new Long(CenOpeShared.getTipoRestoPotMinima()); // POT_MIN
		
		objArg[0][6] = CenOpeShared.getFunctionGeneration(); // G
		objArg[0][7] = new Long(CenOpeShared.getTipoRestoSemibanda()); // Semibanda
		objArg[0][8] = new Long(CenOpeShared.getTipoRestoGradUp()); // Grad_up
		objArg[0][9] = new Long(CenOpeShared.getTipoRestoGradDown()); // Grad_down
		objArg[0][10] = new Long(CenOpeShared.getTipoRestoTArranque()); // T_Arranque
		objArg[0][11] = new Long(CenOpeShared.getTipoRestoTParada()); // T_Parada
		objArg[0][12] = new Long(CenOpeShared.getTipoRestoOrden()); // Orden en RUP
		objArg[0][13] = new Long(CenOpeShared.getTipoRestoTipoGrupo()); // TipoGrupo
		objArg[0][14] = new Long(CenOpeShared.getTipoRestoFuncionGrupo()); // FuncionGrupo
		
		objArg[0][15] = new Long(1);
		
		// Lista de ids de todos los grupos que nos fueron dados
		numRow = vGroups.size();
		arrayParam = new String[numRow];
		for (i = 0; i < numRow; i++) {
			// Every element of vGroups must be a Long, otherwise the cast fails.
			arrayParam[i] = ((Long) vGroups.get(i)).toString();
		}
		// The group ids are passed as strings in a single array argument.
		objArg[0][16] = arrayParam;
		
		listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_COMUN_TEC_CHARACT_GROUPS, request, conn);
		if (listData != null && !listData.isEmpty()) {
			// Obtener el vector con los valores del primer query
			listValues = (List) ((Vector)listData).elementAt(0);
		} // Fin if (listData != null && !listData.isEmpty())

		// Only the first query's rows are returned, one Object[] per group, or null when the query
		// returns nothing.
		return listValues;
	} // Fin obtainDataGroups()
	
	/**
	 * Obtiene los datos de los modulos recibidos.
	 * @param conn Conexion.
	 * @param vIdModule Vector de Id de modulos
	 * @param hIdModuleWithTypeModule Hastable con clave idModulo y datos TipoModulo.
	 * @param hIdModuleWithGvr1 Hastable con clave idModulo y datos Gvr1.
	 * @param hIdModuleWithGvr2 Hastable con clave idModulo y datos Gvr2.
	 * @see
	 */
	public static void obtainDataModule(Connection conn, Vector vIdModule,
									Hashtable hIdModuleWithTypeModule,
									Hashtable hIdModuleWithGvr1,
									Hashtable hIdModuleWithGvr2)
				throws BusinessRuleException, SQLException {
					
		int i = 0;
		int numModules = 0;
		Long idModule = null;
		String sData = null;
		
		String typeElementModule = null;
		String restTypeModule = null;
		String restTypeGVR1 = null;
		String restTypeGVR2 = null;
		
		StringBuffer sSelect = new StringBuffer();
		StringBuffer sSelectInIdModule = new StringBuffer();
		
		ArrayList listReg = new ArrayList();
		RegOutBD reg = null;
		
		// Comprobacion de los parametros
		if (vIdModule != null && vIdModule.size() > 0 &&
			hIdModuleWithTypeModule != null &&
			hIdModuleWithGvr1 != null &&
			hIdModuleWithGvr2 != null) {
		    
	    	numModules = vIdModule.size();
	    	for(i = 0; i < numModules; i++) {
	    		if(i > 0)
	    			sSelectInIdModule.append(",");
	    		
    			// Builds the IN list, e.g. ids 10, 20 and 30 give "10,20,30".
    			sSelectInIdModule.append(((Long) vIdModule.get(i)).toString());
	    	}
	    	
	    	typeElementModule = CenOpeShared.getCodModule();
		    restTypeModule = CenOpeShared.getTipoRestoTipoModulo();
		    restTypeGVR1 = CenOpeShared.getTipoRestoGVR1();
		    restTypeGVR2 = CenOpeShared.getTipoRestoGVR2();
	    	
	    	sSelect.append("SELECT ID_SECUENCIAL_ELEMENTOS AS ID_MODULE, ");
	    	sSelect.append("(SELECT VALOR_CARACTERISTICA");
			sSelect.append(" FROM CENBDE_VALOR_CARAC_TIPO");
			sSelect.append(" WHERE ID_TIPO_RESTO = " + restTypeModule);
			sSelect.append(" AND ID_SECUENCIAL_INVENTARIO = T_MODULES.ID_SECUENCIAL_INVENTARIO) AS TIPO_MODULO, ");
								
	    	sSelect.append("(SELECT VALOR_CARACTERISTICA");
			sSelect.append(" FROM CENBDE_VALOR_CARAC_TIPO");
			sSelect.append(" WHERE ID_TIPO_RESTO = " + restTypeGVR1);
			sSelect.append(" AND ID_SECUENCIAL_INVENTARIO = T_MODULES.ID_SECUENCIAL_INVENTARIO) AS GVR1, ");
			
			sSelect.append("(SELECT VALOR_CARACTERISTICA");
			sSelect.append(" FROM CENBDE_VALOR_CARAC_TIPO");
			sSelect.append(" WHERE ID_TIPO_RESTO = " + restTypeGVR2);
			sSelect.append(" AND ID_SECUENCIAL_INVENTARIO = T_MODULES.ID_SECUENCIAL_INVENTARIO) AS GVR2 ");
			
			sSelect.append("FROM ");
			sSelect.append("(SELECT ID_SECUENCIAL_ELEMENTOS,");
			sSelect.append(" ID_SECUENCIAL_INVENTARIO");
			sSelect.append(" FROM CENBDE_V_ELEMENTOS");
			sSelect.append(" WHERE ID_SECUENCIAL_ELEMENTOS IN");
			sSelect.append(" (" + sSelectInIdModule.toString() + ")");
			sSelect.append(" AND COD_TIPO_ELEMENTO = '" + typeElementModule + "'");
			sSelect.append(") T_MODULES");
			
	    	try {
			    // With no rows listReg keeps its empty initial list, so the loop below does
			    // nothing.
			    listReg = DynamicQueryObject.executeTempSentence(conn, sSelect.toString());
			} catch(CenDynamicQueryNoDataFoundException ex) {
			    //Indica que la query no ha devuelto ningun registro.
			}	
			
			numModules = listReg.size();
			for (i = 0; i < numModules; i++) {
				reg = (RegOutBD) listReg.get(i);
				
				// The getString calls consume the columns in SELECT order: ID_MODULE, TIPO_MODULO,
				// GVR1, GVR2. Changing the query column order requires changing these reads.
				idModule = new Long(reg.getString());				
				
				sData = reg.getString();
				// A null characteristic leaves the module out of that table. Only the first row
				// seen for a module is kept.
				if (sData != null && !hIdModuleWithTypeModule.containsKey(idModule)) {
					hIdModuleWithTypeModule.put(idModule, sData);
				}
				
				sData = reg.getString();
				if (sData != null && !hIdModuleWithGvr1.containsKey(idModule)) {
					// GVR values must be numeric text, otherwise new Double throws
					// NumberFormatException.
					hIdModuleWithGvr1.put(idModule, new Double(sData));
				}

				sData = reg.getString();
				if (sData != null && !hIdModuleWithGvr2.containsKey(idModule)) {
					hIdModuleWithGvr2.put(idModule, new Double(sData));
				}
			}
	
		} // Fin if (vIdModule != null && vIdModule.size() > 0 ...
			
	} // Fin obtainDataModule()
	
	/**
	 * Obtiene un vector de valores de la tabla hash recibida.
	 */
	public static Vector getValuesFromHashtable(Hashtable hKeyWithValue) {
		Vector vObjects = null;
		Enumeration eObject = null;
		Object oObject = null;
				
	    // Returns null for a null or empty table. Duplicate values appear once, in the table's
	    // enumeration order, not insertion order.
	    if(hKeyWithValue != null && hKeyWithValue.size() > 0) {
	    	vObjects = new Vector();
	    	
	    	eObject = hKeyWithValue.elements();
			while(eObject.hasMoreElements()) {
				oObject = eObject.nextElement();
				if(!vObjects.contains(oObject)) {
					vObjects.add(oObject);
				} // Fin if(!vObjects.contains(oObject))
	 		} // Fin while
	    } // Fin if(hKeyWithValue != null && hKeyWithValue.size() > 0)
	    
	    return vObjects;
	} // Fin getValuesFromHashtable()
	
	/**
	 * Obtiene, para los grupos recibidos, el secuencial de la Disposicion Esim por defecto.
	 * @param conn Conexion.
	 * @param vGroups Vector de ids de grupos.
	 * @param hIdGroupWithIdDispositionEsimDefault Hashtable de datos.
	 * @return Vector Vector de ids de Disposicion Esim por defecto.
	 * @see
	 */
	public static Vector getDataDispositionEsimDefaultFromGroups(Connection conn, Vector vGroups,
																Hashtable hIdGroupWithIdDispositionEsimDefault)
				throws BusinessRuleException, SQLException {

		Vector vDispositionsEsimDefault = null;
		
		StringBuffer sSelect = new StringBuffer();
		StringBuffer sSelectInIdGroup = new StringBuffer();
	
		int i = 0;
		int numDispositionsEsimDefault = 0;
		
		Long idSecDisposition = null;
		Long idGroup = null;
		
		ArrayList listReg = new ArrayList();
		RegOutBD reg = null;

		// Comprobacion de los parametros
		if (vGroups != null && vGroups.size() > 0 &&
			hIdGroupWithIdDispositionEsimDefault != null) {
					    
	    	numDispositionsEsimDefault = vGroups.size();
	    	for(i = 0; i < numDispositionsEsimDefault; i++) {
	    		if(i > 0)
	    			sSelectInIdGroup.append(",");
	    		
    			sSelectInIdGroup.append(((Long) vGroups.get(i)).toString());
	    	}
	    	
			sSelect.append("SELECT CENOPE_DISPOSITION.ID_SEC_DISPOSITION, ");
			sSelect.append("CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS ");
			sSelect.append("FROM CENOPE_DISPOSITION, CENOPE_DISPOSITION_ELEM ");
			sSelect.append("WHERE CENOPE_DISPOSITION.ID_SEC_DISPOSITION = ");
			sSelect.append("CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION ");
			sSelect.append("AND CENOPE_DISPOSITION.DISP_DEFAULT = 1 ");
			sSelect.append("AND ");
			sSelect.append("CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS ");
			sSelect.append("IN (" + sSelectInIdGroup.toString() + ") ");
			// Rows come in DISP_PRIORITY order and a group keeps only its first row. Each group is
			// thus mapped to the default disposition with the lowest priority value.
			sSelect.append("ORDER BY CENOPE_DISPOSITION.DISP_PRIORITY");
			
			try {
			    listReg = DynamicQueryObject.executeTempSentence(conn, sSelect.toString());
			} catch(CenDynamicQueryNoDataFoundException ex) {
			    //Indica que la query no ha devuelto ningun registro.
			}
			
			numDispositionsEsimDefault = listReg.size();			
			if(numDispositionsEsimDefault > 0) {
				vDispositionsEsimDefault = new Vector();
			
				for (i = 0; i < numDispositionsEsimDefault; i++) {
					reg = (RegOutBD) listReg.get(i);
					
					// Columns are read in SELECT order: disposition id, then element id.
					idSecDisposition = new Long(reg.getString());
					
					if(!vDispositionsEsimDefault.contains(idSecDisposition)) {
						vDispositionsEsimDefault.add(idSecDisposition);
					}
					
					idGroup = new Long(reg.getString());
					if(!hIdGroupWithIdDispositionEsimDefault.containsKey(idGroup)) {
						hIdGroupWithIdDispositionEsimDefault.put(idGroup, idSecDisposition);
					}
				} // Fin for (i = 0; i < numDispositionsEsimDefault; i++)
			
			} // Fin if(numDispositionsEsimDefault > 0)
		
		} // Fin if (vGroups != null && vGroups.size() > 0 ...
	
	    // Returns null, not an empty vector, when no default disposition is found. Otherwise it
	    // holds distinct disposition ids in priority order.
	    return vDispositionsEsimDefault;
    } // Fin getDataDispositionEsimDefaultFromGroups()
	
	/**
	 * Obtiene los ids de grupos recibidos como parametro del XML.
	 * @param request Request.
	 * @param errorBundle bundle de mensajes.
	 * @param fechaIni Primera fecha de la incidencia.
	 * @param fechaFin Ultima fecha de la incidencia.
	 * @return Vector Vector de ids de grupos recibidos.
	 * @see
	 */
	public static Vector obtainDataGroupFromXMLNewInGe(ICenOpeInGeAltaRequest request,
														ResourceBundle errorBundle, Date fechaIni, Date fechaFin)
													throws BusinessRuleException, InvalidRequest {
		int i = 0;
		int numGroups = 0;
		Vector vGroups = null;
			
		// fechaIni and fechaFin are output parameters: the incidence dates are copied into the
		// Date objects the caller passes. Any other method name raises error -100, and errorBundle
		// must be a CenOpeResourceBundle.
		if (request.getMethod().getMethodName().compareTo("CenOpeInGeInsertInGe") == 0) {
			fechaIni.setTime(request.getIncidencia().getFechaInicioEjecucion().getTime());
			fechaFin.setTime(request.getIncidencia().getFechaFinEjecucion().getTime());
			
			if (request.getListaGrupos() != null) {
				ICenOpeInGeAltaRequest.ListaGrupos listGroups = request.getListaGrupos();

				vGroups = new Vector();
				numGroups = request.getListaGrupos().getGrupoCount();
				for(i = 0; i < numGroups; i++) {
					vGroups.add(new Long(listGroups.getGrupo(i).getCodNodoAsociado()));
				} // Fin for(i = 0; i < numGroups; i++)

			} // Fin (if (request.getListaGrupos() != null) 
			
		} // Fin (if (request.getMethod().getMethodName().compareTo("CenOpeInGeInsertInGe") == 0)
		else {
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100L);
		} // Fin (if (request.getMethod().getMethodName().compareTo("CenOpeInGeInsertInGe") !=  0)
		
		// null when the request carries no group list.
		return vGroups;
	} // Fin obtainDataGroupFromXMLNewInGe()
	
	/**
	 * Obtiene los ids de grupos recibidos como parametro del XML.
	 * @param conn Conexion.
	 * @param request Request.
	 * @param errorBundle bundle de mensajes.
	 * @param fechaIni Primera fecha de la incidencia.
	 * @param fechaFin Ultima fecha de la incidencia.
	 * @return Vector Vector de ids de grupos recibidos.
	 * @see
	 */
	public static Vector obtainDataGroupFromXMLUpdateInGe(Connection conn, ICenOpeInGeUpdateRequest request,
														ResourceBundle errorBundle, Date fechaIni, Date fechaFin)
													throws BusinessRuleException, SQLException, InvalidRequest {
		int i = 0;
		int numGroups = 0;
		
		Vector vGroups = null;
		Vector vData = null;
		CenopeIngeDetalle cCenopeIngeDetalle = null;
			
		if (request.getMethod().getMethodName().compareTo("CenOpeInGeUpdateInGe") == 0) {
			fechaIni.setTime(request.getIncidencia().getFechaInicioEjecucion().getTime());
			fechaFin.setTime(request.getIncidencia().getFechaFinEjecucion().getTime());
			
			if (request.getListaGrupos() != null) {
				StringBuffer sSelectInIdIngeDetalle = new StringBuffer();
				ICenOpeInGeUpdateRequest.ListaGrupos listGroups = request.getListaGrupos();
				
				numGroups = request.getListaGrupos().getGrupoCount();
				for(i = 0; i < numGroups; i++) {
					if(i > 0)
						sSelectInIdIngeDetalle.append(",");
					
	    			// The request ids here are ID_INGE_DETALLE values, which are translated below
	    			// into the associated node ids.
	    			sSelectInIdIngeDetalle.append(new Long(listGroups.getGrupo(i).getId()).toString());
				}
				
				vData = CenopeIngeDetalle.search(conn, "ID_INGE_DETALLE IN (" + sSelectInIdIngeDetalle.toString() + ")", null);
				
				// Ids with no detail row are dropped. The order follows the search result, not the
				// request.
				numGroups = vData.size();
				if(numGroups > 0) {
					vGroups = new Vector();
					for(i = 0; i < numGroups; i++) {
						cCenopeIngeDetalle = (CenopeIngeDetalle) vData.get(i);
						// Nos quedamos con los ids de los nodos asociados a los grupos recibidos
						vGroups.add(new Long(cCenopeIngeDetalle.getCodNodoAsociado()));
					} // Fin for(i = 0; i < numGroups; i++)
				
				} // Fin (if(numGroups > 0)
			
			} // Fin (if (request.getListaGrupos() != null) 
			
		} // Fin (if (request.getMethod().getMethodName().compareTo("CenOpeInGeUpdateInGe") == 0)
		else {
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100L);
		} // Fin if (request.getMethod().getMethodName().compareTo("CenOpeInGeUpdateInGe") !=  0)
		
		// null when the request has no group list or no detail rows match.
		return vGroups;
	
		
	} // Fin obtainDataGroupFromXMLUpdateInGe()
	
	/**
	 * Devuelve el vector de ids de los elementos de asseto creados en la tabla CENOPE_UP_ASSETO_TRAMOS.
	 * @return Vector de ids.
	 * @see
	 */
	public Vector getNewsIdCenopeUpAssetoTramos() {
		return _vNewsIdCenopeUpAssetoTramos;
	} // Fin getNewsIdCenopeUpAssetoTramos()
	
	/**
	 * Actualiza la operativa del los asseto de las unidades de produccion relacionados con los grupos que
	 * nos fueron dados.
	 * @param conn Conexion.
	 * @param request Request.
	 * @param idIngeIncidencia
	 * @param vGroups Ids de grupos.
	 * @param fechaIni Primera fecha de la incidencia.
	 * @param fechaFin Ultima fecha de la incidencia.
	 * @param errorBundle bundle de mensajes.
	 * @return int resultado. iResult = 0 exito.
	 * @throws GcqsQuerySystemException
	 * @see
	 */
	public int updateAssetosUPforRUP(Connection conn, Request request, Long idIngeIncidencia, Vector vGroups,
									Date fechaIni, Date fechaFin, ResourceBundle errorBundle)
				throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		int iResult = 0;
		
		Vector vCodUPHidra = new Vector();
		Vector vCodUPNotHidra = new Vector();
		Hashtable hCodUPWithListIdGroupsForCalculations = new Hashtable();
		Hashtable hCodUPWithListAssetosUP = new Hashtable();
		
		Log logInstance = Log.getInstance();
		
	    logInstance.trace("Entrada a updateAssetosUPforRUP()");
	    
	    // Comprobacion de los parametros
		if (vGroups != null && vGroups.size() > 0 &&
			fechaIni != null && fechaFin != null) {
			Calendar calFecFin = Calendar.getInstance();
			Calendar calFecIni = Calendar.getInstance();
	       
	        // Si ambas fechas son del mismo dia, fechaFin pasa al final de ese dia
			calFecIni.setTime(fechaIni);
			calFecFin.setTime(fechaFin);
			
			if(calFecIni.get(Calendar.YEAR) == calFecFin.get(Calendar.YEAR) &&
				calFecIni.get(Calendar.MONTH) == calFecFin.get(Calendar.MONTH) &&
				calFecIni.get(Calendar.DAY_OF_MONTH) == calFecFin.get(Calendar.DAY_OF_MONTH)) {
				// Only the hour, minute and second are set, so an end on the same day as the start
				// becomes 23:59:59 of that day. The millisecond part of the original end is kept.
				// Example: a start at 08:00 and an end at 14:30 on one day give an end of
				// 23:59:59.
				calFecFin.set(calFecFin.get(Calendar.YEAR),
							    calFecFin.get(Calendar.MONTH),
							    calFecFin.get(Calendar.DAY_OF_MONTH),
				                _VEINTITRES,						        
				                _CINCUENTANUEVE,
				                _CINCUENTANUEVE);
				
				// fechaFin is changed in place, so the caller's Date also sees the extended end.
				fechaFin.setTime(calFecFin.getTime().getTime());
			}
			
			// Obtenemos los assetos de las unidades de produccion de los grupos
			iResult = getDataAssetosUP(conn, request, vGroups, fechaIni, fechaFin, errorBundle, vCodUPHidra, vCodUPNotHidra,
						hCodUPWithListIdGroupsForCalculations, hCodUPWithListAssetosUP);
			if(iResult == 0 && vCodUPNotHidra.size() > 0) {
				// Actualizamos los assetos de las unidades de produccion
				iResult = updateAssetosUPforRUPNotHidro(conn, request, idIngeIncidencia, vCodUPNotHidra, hCodUPWithListAssetosUP);
			}
			
			if(iResult == 0 && vCodUPHidra.size() > 0) {
				// Actualizamos los assetos de las unidades de produccion
				iResult = updateAssetosUPforRUPHidro(conn, request, idIngeIncidencia, vCodUPHidra,
													hCodUPWithListIdGroupsForCalculations, hCodUPWithListAssetosUP);
			}			
			
			logInstance.trace("Salida de updateAssetosUPforRUP() con iResult = " + String.valueOf(iResult));
			return iResult;
		}
		
		// Missing groups or dates are not an error: nothing is updated and 0 is returned.
		return 0;
	} // Fin updateAssetosUPforRUP()
	
	/**
	 * Actualiza la operativa del los asseto de las unidades de produccion Hidra cuyos grupos nos fueron dados.
	 * @param conn Conexion.
	 * @param request Request.
	 * @param idIngeIncidencia
	 * @param vCodUPHidro Vector de codigos de Unidades de produccion Hidra recibidas.
	 * @param hCodUPWithListIdGroupsForCalculations Hashtable con claves los codigos de UPs y contenido una lista de ids de grupos.
	 * @param hCodUPWithListAssetosUP Hashtable con claves los codigos de las UPs y contenido una lista de Asseto.
	 * @return int resultado. iResult = 0 exito, iResult = -1 fallo.
	 * @see
	 */
	private static int updateAssetosUPforRUPHidro(Connection conn, Request request, Long idIngeIncidencia,
						Vector vCodUPHidro, Hashtable hCodUPWithListIdGroupsForCalculations,
						Hashtable hCodUPWithListAssetosUP)
				throws InvalidRequest, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException {
		Vector vCodAssetoAnalyzed = null;
		Vector vData = null;
		Vector vIdGroupsForCalculations = null;
		ArrayList listElements = null;
		ArrayList aAssetosUP = null;
		
		Hashtable codAssetoRupWithDataAsseto = null;
		Hashtable idGroupWithDataGroup = new Hashtable();
		
		CenOpeProcaPlanAssetoUpData asetoUPdata = null;
		CenbdtItUpAsseto pCenbdtItUpAsseto = null;
		CenOpeInGeAssetosUPforRUPDataGroups cAssetosUPforRUPDataGroups = null;
		
		String codUP = null;
		String codAssetoRup = null;
		
		Timestamp tsFecIni = null;
		Timestamp tsFecFin = null;
		
		Long idGroup = null;
		
		Double dValue = null;
		
		int i = 0;
		int j = 0;
		int k = 0;
		int numElements = 0;
		int iResult = 0;
		
		Log logInstance = Log.getInstance();
			
		logInstance.trace("Entrada a updateAssetosUPforRUPHidro()");
				
		numElements = vCodUPHidro.size();
		
		// Cada Unidad de produccion
		for (i = 0; i < numElements; i++) {		
			codUP = (String) vCodUPHidro.get(i);
			
			// Asseto de esta UP
			aAssetosUP = (ArrayList) hCodUPWithListAssetosUP.get(codUP);
			
			if(aAssetosUP != null && aAssetosUP.size() > 0) {
				// Grupos en las dispo de esta UP
				listElements = (ArrayList) hCodUPWithListIdGroupsForCalculations.get(codUP);
							
				if(listElements != null && listElements.size() > 0) {
					// Grupos en las dispo de esta UP
					vIdGroupsForCalculations = new Vector();
					for(j = 0; j < listElements.size(); j++) {
						vIdGroupsForCalculations.add((Long) listElements.get(j));
					}
					
					// Actualizar caracteristicas tecnicas de los grupos que estan relacionados con la UP
					iResult = updateTecCharactGroupsCalculations(conn, request, vIdGroupsForCalculations, idGroupWithDataGroup);
					if(iResult != 0) {
						return iResult;
					}
					
					vCodAssetoAnalyzed = new Vector();
					codAssetoRupWithDataAsseto = new Hashtable();
					
					for(j = 0; j < aAssetosUP.size(); j++) {
						asetoUPdata = (CenOpeProcaPlanAssetoUpData) aAssetosUP.get(j);
						
						codAssetoRup = asetoUPdata.getNomAssetto();
						if(vCodAssetoAnalyzed.contains(codAssetoRup)) {
							// Ya hemos consultado por este asseto para esta UP
							pCenbdtItUpAsseto = (CenbdtItUpAsseto) codAssetoRupWithDataAsseto.get(codAssetoRup);
						} // Fin if(vCodAssetoAnalyzed.contains(codAssetoRup))
						else {
							vCodAssetoAnalyzed.add(codAssetoRup);
							// Obtener los datos de la tabla CENBDT_ITUP_ASSETO para este asseto
							vData = CenbdtItUpAsseto.search(conn,
							          							"COD_UP = '" + codUP + "' AND " + "COD_ASSETO_RUP = '" + codAssetoRup + "'",
							          							"FEC_HOR_DIV DESC");
							
							// Recogemos el ultimo elemento
							if(vData.size() > 0) {
								// The search is ordered by FEC_HOR_DIV descending, so index 0 is
								// the most recent row for this UP and asseto.
								pCenbdtItUpAsseto = (CenbdtItUpAsseto) vData.get(0);
								codAssetoRupWithDataAsseto.put(codAssetoRup, pCenbdtItUpAsseto);
							} // Fin if(vData.size() > 0)
						} // Fin else de if(vCodAssetoAnalyzed.contains(codAssetoRup))
						
						// Comprobar si lee datos para la CENBDT_ITUP_ASSETO
						if(pCenbdtItUpAsseto == null) {
							// Without CENBDT_ITUP_ASSETO data the asseto cannot be filled in, so
							// the whole hidro update stops with -1 before anything is inserted for
							// this UP.
							return -1;
						} // Fin if(pCenbdtItUpAsseto == null)
						
						// Datos de potencia se obtienen diferentes para este tramo de asseto
						tsFecIni = asetoUPdata.getFecIniTramo();
						tsFecFin = asetoUPdata.getFecFinTramo();
						for(k = 0; k < vIdGroupsForCalculations.size(); k++) {
							idGroup = (Long) vIdGroupsForCalculations.get(k);
							// Obtener el dato del grupo (POT_MAX, POT_MIN, DISPONIBILIDAD, etc.)
							cAssetosUPforRUPDataGroups = (CenOpeInGeAssetosUPforRUPDataGroups) idGroupWithDataGroup.get(idGroup);
							
							// PotDisponible
							dValue = getPowerAvailableGroup(conn, request, tsFecIni, tsFecFin, idGroup);
							// When the group has no available-power data for the tramo, its
							// maximum power stands in for the available power.
							if(dValue == null) {
								dValue = cAssetosUPforRUPDataGroups.getPotMaxima();
							}
							
							// Actualizar el dato del grupo (POT_MAX, POT_MIN, DISPONIBILIDAD, etc.)
							cAssetosUPforRUPDataGroups.setPotDisponible(dValue);							
							
							// PotImpuesta
							dValue = getPowerImposedGroup(conn, request, tsFecIni, tsFecFin, idGroup);
							if(dValue != null) {
								cAssetosUPforRUPDataGroups.setPotImpuesta(dValue);
							}
							
							// Estrategia de volcado
							idGroupWithDataGroup.remove(idGroup);
							idGroupWithDataGroup.put(idGroup, cAssetosUPforRUPDataGroups);
						} // Fin for(k = 0; k < vIdGroupsForCalculations.size(); k++)
						
						// Actualizamos el Asseto Upa con los datos obtenidos
						setDataAsseto(vIdGroupsForCalculations, idGroupWithDataGroup, pCenbdtItUpAsseto, asetoUPdata);
						
						// Reemplazamos el asseto por este actualizado
						aAssetosUP.remove(j);
						aAssetosUP.add(j, asetoUPdata);
						
					} // Fin for(j = 0; j < aAssetosUP.size(); j++)
					
				} // Fin if(listElements != null && listElements.size() > 0)
				
				// Insertaremos los elementos del Asseto Upa para esta Unidad de Produccion
				iResult = insertAssetoOnTable(conn, request, idIngeIncidencia, aAssetosUP);
				if(iResult != 0) {
					return iResult;
				}
				
			} // Fin if (aAssetosUP != null && aAssetosUP.size() > 0)
			
		} // Fin for(i = 0; i < numElements; i++)
		
		logInstance.trace("Salida de updateAssetosUPforRUPHidro() con iResult = " + String.valueOf(iResult));
		return iResult;
	} // Fin updateAssetosUPforRUPHidro()
	
	/**
	 * Establece los datos del Asseto.
	 * @param vIdGroupsForCalculations Vector de ids de grupos.
	 * @param idGroupWithDataGroup Hashtable.
	 * @param pCenbdtItUpAsseto Objeto CenbdtItUpAsseto.
	 * @param asetoUPdata Objeto asetoUPdata.
	 * @see
	 */
	private static void setDataAsseto(Vector vIdGroupsForCalculations, Hashtable idGroupWithDataGroup,
								CenbdtItUpAsseto pCenbdtItUpAsseto, CenOpeProcaPlanAssetoUpData asetoUPdata)
								throws CenBusinessRuleException {
		CenOpeInGeAssetosUPforRUPDataGroups cAssetosUPforRUPDataGroups = null;
		
		Long idGroup = null;
		boolean availabilityAssetto = false;
		boolean existGroupWithoutPotImp = false;
		int i = 0;
		
		Double dPotMax = new Double(0);
		Double dPotMin = new Double(0);
		Double dPotImp = new Double(0);
		Double dSemiban = new Double(0);
		Double dGradDw = new Double(0);
		Double dGradUp	= new Double(0);
		Double dTcaDw = new Double(0);
		Double dTcaUp = new Double(0);
		Long dTArr = new Long(0);
		Long dTAvv = new Long(0);
		
		String codTypeFunctionGeneration = CenOpeShared.getFunctionGeneration();
		String codTypeFunctionPomppagio = CenOpeShared.getFunctionPompaggio();
		String codTypeFunctionAsseto = pCenbdtItUpAsseto.getTipoFuncion();
		
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Entrada a setDataAsseto()");
		
		// Revisamos la disponibilidad del Asseto y si hay grupos sin potImp
		for(i = 0; i < vIdGroupsForCalculations.size(); i++) {
			idGroup = (Long) vIdGroupsForCalculations.get(i);
			cAssetosUPforRUPDataGroups = (CenOpeInGeAssetosUPforRUPDataGroups) idGroupWithDataGroup.get(idGroup);
			
			if(cAssetosUPforRUPDataGroups.getPotImpuesta() == null) {
				// No hay PotImp
				existGroupWithoutPotImp = true;
			}
			
			// Disponibilidad del Asseto
			if(cAssetosUPforRUPDataGroups.getTipoFuncion().compareTo(codTypeFunctionAsseto) == 0) {
				// Cuentan los grupos para este Asseto
				availabilityAssetto = true;
			}
			
		} // Fin for(i = 0; i < vIdGroupsForCalculations.size(); i++)
		
		// For any other function type both powers stay 0, while the technical data below is still
		// copied.
		if(availabilityAssetto) {
			asetoUPdata.setDisponibilidad("1");
			
			// Generation asseto. Max is the sum of the available power of its generation groups,
			// and min is the smallest minimum power among them. Example: available 100 and 80 with
			// minimums 30 and 20 give max 180 and min 20.
			if(codTypeFunctionAsseto.compareTo(codTypeFunctionGeneration) == 0) {
				// Max: suma de Pot Disp. de los grupos gen. Min: menor Pot Min. de los grupos gen.
				dPotMin = null;
				for(i = 0; i < vIdGroupsForCalculations.size(); i++) {
					idGroup = (Long) vIdGroupsForCalculations.get(i);
					cAssetosUPforRUPDataGroups = (CenOpeInGeAssetosUPforRUPDataGroups) idGroupWithDataGroup.get(idGroup);
					
					if(cAssetosUPforRUPDataGroups.getTipoFuncion().compareTo(codTypeFunctionGeneration) == 0) {
						// Sumamos su PotDisponible
						dPotMax = new Double(dPotMax.doubleValue() + cAssetosUPforRUPDataGroups.getPotDisponible().doubleValue());
						// Recogemos la menor PotMinima
						if(dPotMin == null || dPotMin > cAssetosUPforRUPDataGroups.getPotMinima()) {
							dPotMin = cAssetosUPforRUPDataGroups.getPotMinima();
						}
					}
						
				} // Fin for(i = 0; i < vIdGroupsForCalculations.size(); i++)
			}
			else if(codTypeFunctionAsseto.compareTo(codTypeFunctionPomppagio) == 0) {
				// Max: menos la menor Pot Disp. de los grupos pompagio. Min: menos la suma de Pot Disp. de los grupos pompagio
				dPotMax = null;
				for(i = 0; i < vIdGroupsForCalculations.size(); i++) {
					idGroup = (Long) vIdGroupsForCalculations.get(i);
					cAssetosUPforRUPDataGroups = (CenOpeInGeAssetosUPforRUPDataGroups) idGroupWithDataGroup.get(idGroup);
					
					if(cAssetosUPforRUPDataGroups.getTipoFuncion().compareTo(codTypeFunctionPomppagio) == 0) {
						// Recogemos la menor PotDisponible
						if(dPotMax == null || dPotMax > cAssetosUPforRUPDataGroups.getPotDisponible()) {
							dPotMax = cAssetosUPforRUPDataGroups.getPotDisponible();
						}
						// Sumamos su PotDisponible
						dPotMin = new Double(dPotMin.doubleValue() + cAssetosUPforRUPDataGroups.getPotDisponible().doubleValue());
					}
						
				} // Fin for(i = 0; i < vIdGroupsForCalculations.size(); i++)
				
				dPotMax = new Double(-1.0 * dPotMax.doubleValue());
				dPotMin = new Double(-1.0 * dPotMin.doubleValue());
				
			} // Fin if(codTypeFunctionAsseto.compareTo(codTypeFunctionPomppagio) == 0)
			
			// Obtener Datos para la CENBDT_ITUP_ASSETO
			dSemiban = new Double(pCenbdtItUpAsseto.getBandaSecundaria());
			dGradDw = new Double(pCenbdtItUpAsseto.getGradienteDown());
			dGradUp	= new Double(pCenbdtItUpAsseto.getGradienteUp());
			dTcaDw = new Double(pCenbdtItUpAsseto.getTcaDown());
			dTcaUp = new Double(pCenbdtItUpAsseto.getTcaUp());
			// TiempoArr carries the stop time and TiempoAvv the start time, and
			// setInstanceCenopeUpAssetoTramos maps them back the same way. The conversion to long
			// drops the fraction, so 12.7 becomes 12.
			dTArr = new Long(new Double(pCenbdtItUpAsseto.getTiempoParada()).longValue());
			dTAvv = new Long(new Double(pCenbdtItUpAsseto.getTiempoArranque()).longValue());		
		} // Fin if(availabilityAssetto)
		else {
			// An unavailable asseto gets 0 for the powers, the imposed power and every technical
			// value. When it is available, its imposed power is left as it was.
			asetoUPdata.setDisponibilidad("0");
			asetoUPdata.setPotImpuesta(dPotImp);
		} // Fin else de if(availabilityAssetto)
		
		// Asignar los datos al Asseto
		asetoUPdata.setPotMaxima(dPotMax);
		asetoUPdata.setPotMinima(dPotMin);
		asetoUPdata.setSemiBanda(dSemiban);
		asetoUPdata.setGradDis(dGradDw);
		asetoUPdata.setGradSal(dGradUp);
		asetoUPdata.setTcaDw(dTcaDw);
		asetoUPdata.setTcaUp(dTcaUp);
		asetoUPdata.setTiempoArr(dTArr);
		asetoUPdata.setTiempoAvv(dTAvv);

		logInstance.trace("Salida de setDataAsseto()");
					
	} // Fin setDataAsseto()
	
	/**
	 * Obtener la potencia disponible de un grupo para un periodo dado.
	 * @param conn
	 * @param request
	 * @param tsFecIni
	 * @param tsFecFin
	 * @param idGroup
	 * @return Double menor potencia disponible del periodo, o null si no hay datos.
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @see
	 */
	private static Double getPowerAvailableGroup(Connection conn, Request request, Timestamp tsFecIni, Timestamp tsFecFin, Long idGroup)
					throws InvalidRequest,
						GcgcCorruptedRegisterException,
						GcqsQuerySystemException,
						CenBusinessRuleException, SQLException {
		Double dResult = null;
		ArrayList listElements = null;
		CenOpeProcaTramosData cCenOpeProcaTramosData = null;
		
		int i = 0;
		
		Object[][] valuesQS = CenOpeProcaTramosGruposHelper.obtainValuesQSInGeDeGe(request, conn, idGroup, tsFecIni, tsFecFin);
		
		if(valuesQS != null) {
			listElements = CenOpeProcaTramosGruposHelper.processValuesQSInGeDeGe(valuesQS, tsFecIni, tsFecFin);
			
			if(listElements != null) {
				// Obtenemos la menor potencia disponible
				for(i = 0; i < listElements.size(); i++) {
					cCenOpeProcaTramosData = (CenOpeProcaTramosData) listElements.get(i);
					
					// Keeps the lowest available power over all tramos of the period, e.g. 120, 95
					// and 110 give 95. Returns null when there is no data.
					if(dResult == null || cCenOpeProcaTramosData.getPotDisponible() < dResult) {
						dResult = cCenOpeProcaTramosData.getPotDisponible();
					}
				}
			} // Fin if(listElements != null)
			
		} // Fin if(valuesQS != null)
		
		return dResult;
	} // Fin getPowerAvailableGroup()
	
	/**
	 * Obtener la potencia imposta de un grupo para un periodo dado.
	 * @param conn
	 * @param request
	 * @param tsFecIni
	 * @param tsFecFin
	 * @param idGroup
	 * @return Double menor potencia impuesta del periodo, o null si no hay datos.
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @see
	 */
	private static Double getPowerImposedGroup(Connection conn, Request request, Timestamp tsFecIni, Timestamp tsFecFin, Long idGroup)
					throws InvalidRequest,
						GcgcCorruptedRegisterException,
						GcqsQuerySystemException,
						CenBusinessRuleException, SQLException {
		Double dResult = null;
		ArrayList listElements = null;
		CenOpeProcaTramosData cCenOpeProcaTramosData = null;
		
		int i = 0;
		
		Object[][] valuesQS = CenOpeProcaTramosGruposHelper.obtainValuesQSTramosGrupos(request, conn, idGroup, tsFecIni, tsFecFin);
		
		if(valuesQS != null) {
			listElements = CenOpeProcaTramosGruposHelper.processValuesQSTramosGrupos(valuesQS, tsFecIni, tsFecFin);
			
			if(listElements != null) {
				// Obtenemos la menor potencia impuesta
				for(i = 0; i < listElements.size(); i++) {
					cCenOpeProcaTramosData = (CenOpeProcaTramosData) listElements.get(i);
					
					// Keeps the lowest imposed power over the period, or null when there is no
					// data.
					if(dResult == null || cCenOpeProcaTramosData.getPotImpuesta() < dResult) {
						dResult = cCenOpeProcaTramosData.getPotImpuesta();
					}
				}
			} // Fin if(listElements != null)
			
		} // Fin if(valuesQS != null)
		
		return dResult;
	} // Fin getPowerImposedGroup()
	
	/**
	 * Actualiza algunas caracteristicas tecnicas de los grupos que se dan por defecto.
	 * @param conn
	 * @param request
	 * @param vIdGroupsForCalculations
	 * @param idGroupWithDataGroup
	 * @return int resultado. iResult = 0 -> exito, iResult = -1 -> fallo.
	 * @throws NumberFormatException
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @see
	 */
	private static int updateTecCharactGroupsCalculations(Connection conn, Request request,
						Vector vIdGroupsForCalculations, Hashtable idGroupWithDataGroup)
						throws NumberFormatException,
							InvalidRequest,
							GcgcCorruptedRegisterException,
							GcqsQuerySystemException,
							CenBusinessRuleException, SQLException {
		List listDataGroupsFromUP = null; // Vector<Object[]>
		CenOpeInGeAssetosUPforRUPDataGroups cAssetosUPforRUPDataGroups = null;

		Object[] objRow = null;		
		Long idGroup = null;
		
		int j = 0;
		int iResult = 0; // Ok
		
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Entrada a updateTecCharactGroupsCalculations()");

		listDataGroupsFromUP = obtainDataGroups(conn, request, vIdGroupsForCalculations); // Devuelve una fila Object[] por grupo
		for(j = 0; j < listDataGroupsFromUP.size(); j++) {
			cAssetosUPforRUPDataGroups = new CenOpeInGeAssetosUPforRUPDataGroups();
			objRow = (Object[]) ((Vector)listDataGroupsFromUP).elementAt(j);											
			
			// Recogemos los datos del grupo necesarios para la actualizacion del Asseto de la UP
			idGroup = new Long(objRow[_POS_ID_GROUP].toString());
			cAssetosUPforRUPDataGroups.setIdSecuencialElementos(idGroup);

			// Stops at the first group lacking COD_UP, POT_MAX, POT_MIN or TIPO_FUNCION. Groups
			// read before it stay in the map.
			if (objRow[_POS_COD_UP] == null) {
				logInstance.trace("Salida de updateTecCharactGroupsCalculations() porque no existe la caracter\u00edstica t\u00e9cnica COD_UP del id_secuencial_elemento = " + idGroup.toString());
				return -1; // Fallo
			} // Fin (if (objRow[_POS_COD_UP] == null)
			cAssetosUPforRUPDataGroups.setCodUp(objRow[_POS_COD_UP].toString());

			if (objRow[_POS_POT_MAX] == null) {
				logInstance.trace("Salida de updateTecCharactGroupsCalculations() porque no existe la caracter\u00edstica t\u00e9cnica POT_MAX del id_secuencial_elemento = " + idGroup.toString());
				return -1; // Fallo
			} // Fin (if (objRow[_POS_POT_MAX] == null)
			cAssetosUPforRUPDataGroups.setPotMaxima(new Double(objRow[_POS_POT_MAX].toString()));

			if (objRow[_POS_POT_MIN] == null) {
				logInstance.trace("Salida de updateTecCharactGroupsCalculations() porque no existe la caracter\u00edstica t\u00e9cnica POT_MIN del id_secuencial_elemento = " + idGroup.toString());
				return -1; // Fallo
			} // Fin (if (objRow[_POS_POT_MIN] == null)
			cAssetosUPforRUPDataGroups.setPotMinima(new Double(objRow[_POS_POT_MIN].toString()));
			
			// TIPO_FUNCION
			if (objRow[_POS_TIPO_FUNCION] == null) {
				logInstance.trace("Salida de updateTecCharactGroupsCalculations() porque no existe la caracter\u00edstica t\u00e9cnica TIPO_FUNCION del id_secuencial_elemento = " + idGroup.toString());
				return -1; // Fallo
			} // Fin (if (objRow[_POS_TIPO_FUNCION] == null)
			cAssetosUPforRUPDataGroups.setTipoFuncion(objRow[_POS_TIPO_FUNCION].toString());
		
			// Metemos este grupo en la hastable que guarda los datos para el calculo
			idGroupWithDataGroup.put(idGroup, cAssetosUPforRUPDataGroups);
		} // Fin for(j = 0; j < listDataGroupsFromUP.size(); j++)		
	
		logInstance.trace("Salida de updateTecCharactGroupsCalculations() con iResult = " + String.valueOf(iResult));
		return iResult;
	} // Fin updateTecCharactGroupsCalculations()
		
	/**
	 * Actualiza la operativa del los asseto de las unidades de produccion No Hidra cuyos grupos nos fueron dados.
	 * @param conn Conexion.
	 * @param request	Request.
	 * @param idIngeIncidencia
	 * @param vCodUPNotHidro Vector de codigos de Unidades de produccion No Hidra recibidas.
	 * @param hCodUPWithListAssetosUP Hashtable con claves los codigos de las UPs y contenido una lista de Asseto.
	 * @return int resultado. iResult = 0 exito, iResult = -1 fallo.
	 * @see
	 */
	private static int updateAssetosUPforRUPNotHidro(Connection conn, Request request, Long idIngeIncidencia,
												Vector vCodUPNotHidro, Hashtable hCodUPWithListAssetosUP)
				throws InvalidRequest, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException {
		ArrayList aAssetosUP = null;
		
		String codUP = null;
		
		int i = 0;
		int numElements = 0;
		int iResult = 0;
		
		Log logInstance = Log.getInstance();
			
		logInstance.trace("Entrada a updateAssetosUPforRUPNotHidro()");
				
		numElements = vCodUPNotHidro.size();
		
		// Cada Unidad de produccion
		for (i = 0; i < numElements; i++) {
			
			codUP = (String) vCodUPNotHidro.get(i);
			
			// Asseto de esta UP
			aAssetosUP = (ArrayList) hCodUPWithListAssetosUP.get(codUP);
			
			if(aAssetosUP != null && aAssetosUP.size() > 0) {
				// Insertaremos los elementos del Asseto Upa para esta Unidad de Produccion
				iResult = insertAssetoOnTable(conn, request, idIngeIncidencia, aAssetosUP);
				if(iResult != 0) {
					return iResult;
				}
				
			} // Fin if (aAssetosUP != null && aAssetosUP.size() > 0)
			
		} // Fin for(i = 0; i < numElements; i++)
	
		logInstance.trace("Salida de updateAssetosUPforRUPNotHidro() con iResult = " + String.valueOf(iResult));
		return iResult;
	} // Fin updateAssetosUPforRUPNotHidro()
	
	/**
	 * Insertar en la tabla los elementos del Asseto Upa para esta Unidad de Produccion
	 * @param conn
	 * @param request
	 * @param idIngeIncidencia
	 * @param aAssetosUP
	 * @return iResult = -1 -> Fallo
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 * @see
	 */
	private static int insertAssetoOnTable(Connection conn, Request request, Long idIngeIncidencia, ArrayList aAssetosUP)
					throws InvalidRequest, GcgcCorruptedRegisterException, SQLException {
		Vector vData = null;
		Vector vCodAssetoAnalyzed = null;
		
		String codUP = null;
		String codAssetoRup = null;
		
		java.sql.Date dDate = null;
		
		CenOpeProcaPlanAssetoUpData asetoUPdata = null;
		CenopeUpAssetoTramos pCenopeUpAssetoTramos = null;
								
		Hashtable codAssetoRupWithLastDate = new Hashtable();
		
		int j = 0;
		int k = 0;
		int iResult = 0;
		
		// The field stays null until an instance is constructed, so static callers would otherwise
		// hit a null vector on the add below.
		if(_vNewsIdCenopeUpAssetoTramos == null) {
			_vNewsIdCenopeUpAssetoTramos = new Vector();
		}
		 
		vCodAssetoAnalyzed = new Vector();
									
		// Cada elemento del Asseto de esta UP
		for(j = 0; j < aAssetosUP.size(); j++) {
			asetoUPdata = (CenOpeProcaPlanAssetoUpData) aAssetosUP.get(j);
			
			// The UP code comes from each tramo, not from the key the caller looked the list up
			// with.
			codUP = asetoUPdata.getValorCaractUp();
			codAssetoRup = asetoUPdata.getNomAssetto();
			
			// Only the first tramo of each asseto code queries the latest FEC_HOR_DIV and clears
			// old rows. Later tramos of the same code reuse the cached date, so rows inserted
			// earlier in this same call are never deleted again.
			if(vCodAssetoAnalyzed.contains(codAssetoRup)) {
				// Ya hemos consultado por este asseto para esta UP
				dDate = (java.sql.Date) codAssetoRupWithLastDate.get(codAssetoRup);
			} // Fin if(vCodAssetoAnalyzed.contains(codAssetoRup))
			else {
				vCodAssetoAnalyzed.add(codAssetoRup);
				
				// Obtener los datos de la tabla CENBDT_ITUP_ASSETO para este asseto(La fecha max para este asseto)
				dDate = (java.sql.Date) CenbdtItUpAsseto.maxByCriteria(conn, "COD_UP = '" + codUP +
					"' AND " + "COD_ASSETO_RUP = '" + codAssetoRup + "'", "FEC_HOR_DIV");
				
				// Metemos esta fecha en una estructura Hastable para consultas posteriores
				if(dDate != null) {
					codAssetoRupWithLastDate.put(codAssetoRup, dDate);
				} // Fin if(dDate != null)
				else {
					// Returns -1 when the asseto has no row in CENBDT_ITUP_ASSETO. Rows already
					// deleted or inserted for earlier tramos in this call are not undone here.
					return -1;
				} // Fin else de if(dDate != null)
				
				// Obtiene los datos de la tabla CENOPE_UP_ASSETO_TRAMOS para esta UP y ID_INGE_INCIDENCIA
				vData = CenopeUpAssetoTramos.search(conn,
							"COD_UP = '" + codUP + "' AND " +
							"COD_ASSETO_RUP = '" + codAssetoRup + "' AND " +
							"ID_INGE_INCIDENCIA = " + idIngeIncidencia.toString() + " AND " +
							"TO_CHAR(FEC_HOR_DIV,'yyyy-MM-dd HH24:mi:ss') = '" + DateTime.DateTimeToString(dDate) + "'", null);
				// Before inserting, this removes the rows already stored for this UP, asseto,
				// incidence and latest FEC_HOR_DIV. Re-running an incidence therefore replaces its
				// tramos instead of duplicating them.
				if(vData.size() > 0) {
					// Borramos todos estos elementos
					for(k = 0; k < vData.size(); k++) {
						pCenopeUpAssetoTramos = (CenopeUpAssetoTramos) vData.get(k);
						
						pCenopeUpAssetoTramos.delete(conn);							
					} // Fin for(k = 0; k < vData.size(); k++)
						
				} // Fin if(vData.size() > 0)
			} // Fin else de if(vCodAssetoAnalyzed.contains(codAssetoRup))
										
			pCenopeUpAssetoTramos = new CenopeUpAssetoTramos();
			pCenopeUpAssetoTramos.newId(conn);
			pCenopeUpAssetoTramos.setIdIngeIncidencia(idIngeIncidencia);
			setInstanceCenopeUpAssetoTramos(request, asetoUPdata, pCenopeUpAssetoTramos, codUP, dDate);
			// New rows start with optimistic-lock version 1.
			pCenopeUpAssetoTramos.setOptimistLock(1L);							
			pCenopeUpAssetoTramos.insert(conn);
			
			// Estrategia para las notificaciones de elementos nuevos
			_vNewsIdCenopeUpAssetoTramos.add(new Long(pCenopeUpAssetoTramos.getIdTramo()));
	
		} // Fin for(j = 0; j < aAssetosUP.size(); j++)
		
		return iResult;
	} // Fin insertAssetoOnTable()
	
	/**
	 * Obtiene la operativa del los assetos de las unidades de produccion Hidra y No Hidra que hubo desde la fecha inicial a final y
	 * cuyos ids de grupos nos fueron dados.
	 * @param conn Conexion.
	 * @param request
	 * @param vGroups Ids de grupos.
	 * @param fechaIni Primera fecha de la incidencia.
	 * @param fechaFin Ultima fecha de la incidencia.
	 * @param errorBundle bundle de mensajes.
	 * @param vCodUPHidra Vector de codigos de Unidades de produccion Hidra.
	 * @param vCodUPNotHidra Vector de codigos de Unidades de produccion No Hidra.
	 * @param hCodUPWithListIdGroupsForCalculations Hashtable con claves de codigo de UPs y contenido una lista de ids de grupos.
	 * @param hCodUPWithListAssetosUP Hashtable con claves de codigo de UPs y contenido una lista de Asseto.
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 * @throws InvalidRequest
	 * @return int resultado. iResult = 0 exito, iResult = -1 fallo.
	 * @see
	 */
	private static int getDataAssetosUP(Connection conn, Request request, Vector vGroups, Date fechaIni, Date fechaFin,
						ResourceBundle errorBundle, Vector vCodUPHidra, Vector vCodUPNotHidra,
						Hashtable hCodUPWithListIdGroupsForCalculations, Hashtable hCodUPWithListAssetosUP)
				throws InvalidRequest,
					GcgcCorruptedRegisterException,
					GcqsQuerySystemException, SQLException, BusinessRuleException {
		Hashtable hIdGroupWithCodUP = new Hashtable();
		Hashtable hIdGroupWithIdModule = new Hashtable();
		Hashtable hIdGroupWithIdDispositionEsimDefault = new Hashtable();
		
		Hashtable hIdModuleWithTypeModule = null;
		Hashtable hIdModuleWithGvr1 = null;
		Hashtable hIdModuleWithGvr2 = null;
		
		Vector vCodUP = null;
		Vector vIdModule = null;
		
		List listAllRow = null; // List<Object[]>
		ArrayList aAssetosUP = null;
	
		Long idGroup = null;
		Long idModule = null;
		Long idSecDispositionDefault = null;
		
		String codUP = null;
		String codTipoModulo = null;
		String sPadiEnelTecHidr = null;
		
		Double gvr1 = null;
		Double gvr2 = null;
		
		int i = 0;
		int j = 0;
		int numElements = 0;
		int numElementsAux = 0;
		
		Object[] objRow = null;		
		
		int iResult = 0; // Ok
		
		Log logInstance = Log.getInstance();
		
		logInstance.trace("Entrada a getDataAssetosUP()");		
		
		// Obtiene los datos comunes no desagregados de los grupos recibidos
		listAllRow = obtainDataGroups(conn, request, vGroups); // List<Object[]>
		
		// Comprobacion de errores y conteo de grupos  a tratar
		if (listAllRow == null || listAllRow.isEmpty()) {
			logInstance.trace("Salida de getDataAssetosUP() porque no existen datos para los ids de grupos recibidos");
			// An empty result is not an error. Both UP vectors stay empty, so the caller updates
			// nothing and returns 0.
			return 0;
		} // Fin if (listAllRow == null || listAllRow.isEmpty())
		
		sPadiEnelTecHidr = CenOpeShared.getPadiEnelTecHidr();
		
		numElements = listAllRow.size();
		for (i = 0; i < numElements; i++) {
			objRow = (Object[]) ((Vector)listAllRow).elementAt(i);
			
			// Obtenemos el id del grupo
			idGroup = new Long(objRow[_POS_ID_GROUP].toString());
			
			// Obtenemos el codigo de la UP
			if(objRow[_POS_COD_UP] == null) {
				logInstance.trace("Salida de getDataAssetosUP() porque no existe la caracter\u00edstica t\u00e9cnica COD_UP del id_secuencial_elemento = " + idGroup.toString());
				return -1; // No Ok-> Fallo
			} // Fin if(objRow[_POS_COD_UP] == null)
			
			codUP = objRow[_POS_COD_UP].toString();					
			hIdGroupWithCodUP.put(idGroup, codUP);
			
			// Metemos la UP en una de dos listas diferentes segun sea hidro o no
			if(objRow[_POS_TIPO_NODO] == null) {
				logInstance.trace("Salida de getDataAssetosUP() porque no existe TIPO_NODO del id_secuencial_elemento = " + idGroup.toString());
				return -1; // No Ok-> Fallo
			} // Fin if(objRow[_POS_TIPO_NODO] == null)
			
			// A UP goes to the hidro list when TIPO_NODO equals the configured hidro code and to
			// the other list otherwise. Each list holds a code at most once.
			if(sPadiEnelTecHidr.compareTo(objRow[_POS_TIPO_NODO].toString()) == 0) {
				if(!vCodUPHidra.contains(codUP)) {
					vCodUPHidra.add(codUP);
				} // Fin if(!vCodUPHidra.contains(codUP))
			} // Fin if(sPadiEnelTecHidr.compareTo(objRow[_POS_TIPO_NODO].toString()) == 0)
			else {
				if(!vCodUPNotHidra.contains(codUP)) {
					vCodUPNotHidra.add(codUP);
				} // Fin if(!vCodUPNotHidra.contains(codUP))
			} // Fin else de if(sPadiEnelTecHidr.compareTo(objRow[_POS_TIPO_NODO].toString()) == 0)
			
			if(objRow[_POS_ID_MODULE] != null) {
				// Groups without a module are simply left out of this map. No module query is made
				// for them.
				hIdGroupWithIdModule.put(idGroup, new Long(objRow[_POS_ID_MODULE].toString()));
			} //	Fin if(objRow[_POS_ID_MODULE] != null)
			
		} // Fin for(i = 0; i < numElements; i++)

		// Obtenemos para cada uno de estos grupos la Disposicion Esim por defecto
		getDataDispositionEsimDefaultFromGroups(conn, vGroups, hIdGroupWithIdDispositionEsimDefault);
		// Fails only if not one received group has a default disposition. UPs whose representative
		// group lacks one are skipped below without failing.
		if(hIdGroupWithIdDispositionEsimDefault.size() <= 0) {
			logInstance.trace("Salida de getDataAssetosUP() porque no existe Asseto ESIM por defecto para ning\u00fan grupo recibido");
			return -1; // No Ok-> Fallo
		} // Fin if(hIdGroupWithIdDispositionEsimDefault.size() <= 0)
	
		// Obtenemos los datos de los modulos de los grupos
		vIdModule = getValuesFromHashtable(hIdGroupWithIdModule);		
		if(vIdModule != null && vIdModule.size() > 0) {
			hIdModuleWithTypeModule = new Hashtable();
			hIdModuleWithGvr1 = new Hashtable();
			hIdModuleWithGvr2 = new Hashtable();
			
			obtainDataModule(conn, vIdModule, hIdModuleWithTypeModule, hIdModuleWithGvr1, hIdModuleWithGvr2);
		} // Fin (vIdModule != null && vIdModule.size() > 0)
		
		// Para cada UP obtendremos el Asseto de su(s) disposicion Esim por defecto
		vCodUP = getValuesFromHashtable(hIdGroupWithCodUP); // Obtiene un vector con los codigo de UP unicos
		numElements = vCodUP.size();
		for(i = 0; i < numElements; i++) {
			codUP = (String) vCodUP.get(i);
			
			// Obtener un elemento de los grupos recibidos para esta UP
			numElementsAux = vGroups.size();
			// Chooses one representative group for the UP: the first group in request order that
			// belongs to this UP and has a module. Its default disposition and module data drive
			// the whole UP.
			for(j = 0; j < numElementsAux; j++) {
				idGroup = (Long) vGroups.get(j);
				if(hIdGroupWithCodUP.get(idGroup) != null &&
				    hIdGroupWithCodUP.get(idGroup).toString().compareTo(codUP) == 0 &&
				    hIdGroupWithIdModule.get(idGroup) != null) {
					break;
				} // Fin if(hIdGroupWithCodUP.get(idGroup) != null && ...
				// Reset at the end of every pass, so after the loop idGroup is non-null only if
				// the break was reached.
				idGroup = null;
			} // Fin for(j = 0; j < numElementsAux; j++)
			
			if(idGroup == null) {
				// Fails when no received group of this UP has a module.
				return -1;
			}
			
			// Disposicion Esim por defecto del grupo
			idSecDispositionDefault = (Long) hIdGroupWithIdDispositionEsimDefault.get(idGroup);
			
			if(idSecDispositionDefault != null) {
						
				if(vIdModule != null && vIdModule.size() > 0) {
					idModule = (Long) hIdGroupWithIdModule.get(idGroup);
					
					codTipoModulo = (String) hIdModuleWithTypeModule.get(idModule);
					gvr1 = (Double) hIdModuleWithGvr1.get(idModule);
					gvr2 = (Double) hIdModuleWithGvr2.get(idModule);
					
					// The module's TIPO_MODULO, GVR1 and GVR2 are all required. One missing value
					// aborts the whole lookup with -1.
					if(codTipoModulo == null || gvr1 == null || gvr2 == null) {
						logInstance.trace("Salida de getDataAssetosUP() porque no existe al menos una de las caracter\u00edsticas t\u00e9cnicas TIPO_MODULO, GVR1 o GVR2 para el id_secuencial_elementos = " + idModule.toString());
						return -1;
					} // Fin if(codTipoModulo == null || gvr1 == null || gvr2 == null)

				} // Fin if(vIdModule != null && vIdModule.size() > 0)
				else {
					codTipoModulo = null;
					gvr1 = null;
					gvr2 = null;
				}
				
				// Obtenemos la lista de grupos que esten en esta disposicion
				listAllRow = CenOpeProcaCalculationUPHelper.getGruposInDisposition(conn, errorBundle, idSecDispositionDefault);
				hCodUPWithListIdGroupsForCalculations.put(codUP, listAllRow);
				
				try {
					aAssetosUP = CenOpeProcaCalculationUPHelper.getUPValues(request, conn, errorBundle, codUP,
												idSecDispositionDefault, fechaIni, fechaFin,
												codTipoModulo, gvr1, gvr2);
				} catch(CenBusinessRuleException ex) {
					logInstance.trace("M\u00e9todo CenOpeProcaCalculationUPHelper.getUPValues(...) lanza CenBusinessRuleException: " + ex.toString());
					aAssetosUP = null;
				} // Fin catch(CenBusinessRuleException e)
				
				if (aAssetosUP != null && aAssetosUP.size() > 0) {
					hCodUPWithListAssetosUP.put(codUP, aAssetosUP);
				} // Fin if (aAssetosUP != null && aAssetosUP.size() > 0)
				
			} // Fin if(idSecDispositionDefault != null)
		} // Fin for(i = 0; i < numElements; i++)
		
		logInstance.trace("Salida de getDataAssetosUP() con iResult = " + String.valueOf(iResult));
		return iResult;
	} // Fin getDataAssetosUP()
	
	/**
	 * Establece los datos de la instancia cenopeUpAssetoTramos que se pasa.
	 * @param request
	 * @param asetoUPdata
	 * @param pCenopeUpAssetoTramos
	 * @param codUP
	 * @param dFecHorDiv
	 * @throws InvalidRequest
	 * @see
	 */
	private static void setInstanceCenopeUpAssetoTramos(Request request, CenOpeProcaPlanAssetoUpData asetoUPdata,
								CenopeUpAssetoTramos pCenopeUpAssetoTramos, String codUP, java.sql.Date dFecHorDiv)
				throws InvalidRequest {
					
		Long lValue = null;
		Double dValue = null;
		
		pCenopeUpAssetoTramos.setCodUp(codUP);
		pCenopeUpAssetoTramos.setCodAssetoRup(asetoUPdata.getNomAssetto());
		pCenopeUpAssetoTramos.setFecHorDivExtended(dFecHorDiv);
		pCenopeUpAssetoTramos.setFecIniTramoExtended(new java.sql.Date(asetoUPdata.getFecIniTramo().getTime()));
		pCenopeUpAssetoTramos.setFecFinTramoExtended(new java.sql.Date(asetoUPdata.getFecFinTramo().getTime()));
		
		// Only the exact text "1" marks the tramo as available.
		if(asetoUPdata.getDisponibilidad().compareTo("1") == 0) {
			pCenopeUpAssetoTramos.setDisponibility(true);
		} // Fin if(asetoUPdata.getDisponibilidad().compareTo("1") == 0)
		else {
			pCenopeUpAssetoTramos.setDisponibility(false);
		} // Fin else de if(asetoUPdata.getDisponibilidad().compareTo("1") == 0)
		
		// Null values are skipped, leaving those columns unset on the new row.
		dValue = asetoUPdata.getPotMaxima();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setPotMaxNeta(dValue);
		} // Fin if(dValue != null)
		
		dValue = asetoUPdata.getPotImpuesta();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setPotImposta(dValue);
		} // Fin if(dValue != null)
		
		dValue = asetoUPdata.getPotMinima();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setPotMinNeta(dValue);
		} // Fin if(dValue != null)
		
		dValue = asetoUPdata.getSemiBanda();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setBandaSecundaria(dValue);
		} // Fin if(dValue != null)
		
		dValue = asetoUPdata.getGradSal();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setGradienteUp(dValue);
		} // Fin if(dValue != null)
		
		dValue = asetoUPdata.getGradDis();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setGradienteDown(dValue);
		} // Fin if(dValue != null)
		
		lValue = asetoUPdata.getTiempoAvv();
		if(lValue != null) {
			pCenopeUpAssetoTramos.setTiempoArranque(lValue);
		} // Fin if(lValue != null)
		
		lValue = asetoUPdata.getTiempoArr();
		if(lValue != null) {
			pCenopeUpAssetoTramos.setTiempoParada(lValue);
		} // Fin if(lValue != null)
		
		dValue = asetoUPdata.getTcaUp();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setTcaUp(dValue);
		} // Fin if(dValue != null)
		
		dValue = asetoUPdata.getTcaDw();
		if(dValue != null) {
			pCenopeUpAssetoTramos.setTcaDown(dValue);
		} // Fin if(dValue != null)
		
		// The user id is stored as text.
		pCenopeUpAssetoTramos.setCodUsuarioAct(String.valueOf(request.getUser().getId()));
	
	} // Fin setInstanceCenopeUpAssetoTramos()

} // Fin class CenOpeInGeHelperAssetosUPforRUP
