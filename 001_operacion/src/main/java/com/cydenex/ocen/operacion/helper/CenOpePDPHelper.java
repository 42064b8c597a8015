package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeItRelDeriv;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeIngeCambiosInc;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.operacion.persistence.CenopePdpDeltaStorVal;
import com.cydenex.ocen.operacion.persistence.CenopePdpDeltaStorage;
import com.cydenex.ocen.operacion.persistence.CenopePdpPerdidaEstVal;
import com.cydenex.ocen.operacion.persistence.CenopePdpPerdidaEstadistica;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMenCau;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelDege;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelInge;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelVertidos;
import com.cydenex.ocen.operacion.persistence.CenopePdpTipos;
import com.cydenex.ocen.operacion.persistence.CenopePdrCalculo;
import com.cydenex.ocen.operacion.persistence.CenopeVertiDege;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidosH;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers for a PDP's monthly figures: lost production, delta storage, gross and net
 * production, next version number and code. All database work goes through the caller's
 * connection, and no method here commits or closes it.
 */
public class CenOpePDPHelper {

	/** Name of the class.*/
	private static final String				CLASS_NAME				= CenOpePDPHelper.class.getName();

	/**
	 * Obtenemos los datos de Vertidoz por Origen de IngeCambiosInc/DegeCambiosDesc relacionados con PDPs y
	 * Elementos para calcular la pérdida de producción en el mes dado
	 * 
	 * @param lIdNode
	 * @param lYear
	 * @param dtActualMonth
	 * @param dtIniMonth
	 * @param dtEndMonth
	 * @param lIdPDP
	 * @param tsNow
	 * @param listVertidosH
	 * @param strMode
	 * @param header
	 * @return
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static double calcLostProduction(long lIdNode, long lYear, Date dtActualMonth, Date dtIniMonth,
			Date dtEndMonth, long lIdPDP,
			Timestamp tsNow, List listVertidosH, String strMode, CenOpeRqHeaderData header) throws SQLException,
			CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		double doLostProd = 0.0d, doPerdidaEst = 0.0d, doRolling = 0.0d, doTotalLostProd = 0.0d;
		double doLostProdRolling = 0.0d, doRollingSpill = 0.0d, doTotalLostProdRolling = 0.0d;
		int iMonth = 0;
		String strCodCausa = null, strTipoCausa = null, strWhere = null;
		List vList = null, vListCausas = null, vEstLost = null;
		List<CenopePdpPresupMenCau> listMenCau = null;
		Calendar cal = Calendar.getInstance();

		CenopePdpPerdidaEstadistica pdpLost = null;
		CenopePdpPerdidaEstVal pdpEstVal = null;
		CenopePdpPresupMenCau pdpPresMenCau = null;
		String[] strIdsVertiH = null;
		// HH gives 24-hour time to match the hh24 mask used in TO_DATE. FECHA_TS is compared for
		// equality, so dtIniMonth must equal the stored month start to the second or no value is
		// found.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		logInstance.trace("PDP - start calcLostProduction() - Nodo: " + lIdNode + " -Mes: " + dtIniMonth);
		
		//fijamos el calendario en el mes de inicio
		cal.setTimeInMillis(dtIniMonth.getTime());
		
		//obtenemos la tabla de causas de los verti de cambios de incidencias y degerimientos de desc de pérdida de producción
		vListCausas = CenbdtTabla.search(header.getConn(),
				"IDTAB = 'O8F' AND " +
						"(COD_IDIOMA = '" + header.getLanguage().getLanguageCode().toUpperCase() + "' OR COD_IDIOMA IS NULL)","COD");
		
		//si es el mes actual o posterior
		if (dtIniMonth.compareTo(dtActualMonth) >= 0) {
			// Sorted by NUM_VERSION DESC so get(0) is the latest version for the node and year.
			// For months before dtActualMonth, pdpLost stays null and the statistical loss is 0
			// for every cause.
			vEstLost = CenopePdpPerdidaEstadistica.search(header.getConn(),
					"ID_SECUENCIAL_ELEMENTOS = " + lIdNode + " AND ANIO = " + lYear, "NUM_VERSION DESC");
			//si no está vacía obtenemos el valor
			if (!vEstLost.isEmpty()) pdpLost = (CenopePdpPerdidaEstadistica)vEstLost.get(0);
			
		}
		
		//cálculos para pérdida de producción por tipo de causa
		int iSize = vListCausas.size();
		// First pass: one lost-production figure per cause type from table O8F. Rows with no
		// language match as well as rows in the user's language.
		for (int i = 0; i < iSize; i++) {			
			
			doPerdidaEst = 0.0d; doLostProd = 0.0d; doLostProdRolling = 0.0d;
			doRolling = 0.0d; doRollingSpill = 0.0d;			
			strTipoCausa = ((CenbdtTabla)vListCausas.get(i)).getCod();
			
			//si hay pérdida estadística
			if (pdpLost != null) {
				//buscamos el valor en la tabla PerdidaEstVal
				strWhere = "ID_PERDIDA_ESTADISTICA = " + pdpLost.getIdPerdidaEstadistica() +
						" AND FECHA_TS = TO_DATE('" + sdf.format(dtIniMonth) + "', 'dd/MM/yyyy hh24:mi:ss')" +
								" AND ID_TIPO_CAUSA = '" + strTipoCausa + "'";
				
				logInstance.trace("calcLostProduction - PerdidaEstVal: " + strWhere);
				vEstLost = CenopePdpPerdidaEstVal.search(header.getConn(), strWhere, "");
				if (!vEstLost.isEmpty()) {
					pdpEstVal = (CenopePdpPerdidaEstVal)vEstLost.get(0);
					if (! pdpEstVal.isNullValor()) doPerdidaEst = pdpEstVal.getValor();
				}
			}
			
			//Obtenemos los histórico de vertidos (caudal, energía...) en dicho mes (por nodo o por PDP según el modo de ejecución)
			if (strMode.equals(CenOpePDPHelper.SPILL)) {				
				// SPILL mode selects spills by PDP; every other mode selects them by node.
				vList = getHistVertiByPDP(lIdPDP, "", strTipoCausa, dtIniMonth, dtEndMonth, header);
			}else {
				vList = getHistVerti(lIdNode, "", strTipoCausa, dtIniMonth, dtEndMonth, header);
			}
			
			//si hay vertidos grabamos sus relaciones y calculamos el rolling
			if (! vList.isEmpty()) {
				strIdsVertiH = new String[vList.size()];
				
				//recogemos todos los IDs de vertidos (las relaciones a IngeCambiosInc/DegeCambiosDesc)
				strIdsVertiH = insertPdpRelVertiIngeDege(lIdPDP, vList, listVertidosH, tsNow, strMode, header);
				
				//Función Rolling
				if (strMode.equals(CenOpePDPHelper.SPILL)) {
					// In this pass spills are filtered by cause type and "-1" goes as the cause
					// code. The second pass sends the cause code and an empty type instead.
					doRollingSpill = getRollingByCauseSpill(lIdNode, "-1", strTipoCausa, dtIniMonth, dtEndMonth, strIdsVertiH, header);
				}
				doRolling = getRollingByCause(lIdNode, "-1", strTipoCausa, dtIniMonth, dtEndMonth, strIdsVertiH, header);
			}else {
				doRolling = 0d;
			}
	
			if (strMode.equals(CenOpePDPHelper.SPILL)) {
				// In SPILL mode the stored and returned figure uses the spillway rolling.
				// doLostProdRolling below always uses the general rolling, whatever the mode.
				doLostProd = doPerdidaEst + doRollingSpill;
			}else {
				doLostProd = doPerdidaEst + doRolling;
			}
			
			doLostProdRolling = doPerdidaEst + doRolling;
			doTotalLostProd += doLostProd;
			doTotalLostProdRolling += doLostProdRolling;
			
			//grabamos el registro en la tabla PresupMenCau
			if (strMode.equals(CenOpePDPHelper.ONLINE)) {
				pdpPresMenCau = new CenopePdpPresupMenCau();
				pdpPresMenCau.setUpdateProgram(strMode.concat(
						" - ".concat(CenOpePDPHelper.class.getName() )));
				pdpPresMenCau.setUpdateUser(String.valueOf(header.getUser().getId()));
				pdpPresMenCau.setUpdateDateTs(tsNow);
				pdpPresMenCau.setCreateDateTs(tsNow);
				pdpPresMenCau.setIdPdpPresupuesto(lIdPDP);
				// Calendar months are 0-based, so March is stored as 3.
				pdpPresMenCau.setMes(cal.get(Calendar.MONTH) + 1);
				
				pdpPresMenCau.setIdCausa(strTipoCausa);
				pdpPresMenCau.setProdPerdida(doLostProd);
				pdpPresMenCau.setProdPerdidaAct(doLostProd);
				
				pdpPresMenCau.newId(header.getConn());
				pdpPresMenCau.insert(header.getConn());
			}else {
				iMonth = cal.get(Calendar.MONTH) + 1;
				listMenCau = CenopePdpPresupMenCau.search(header.getConn(), 
						"ID_PDP_PRESUPUESTO = " + lIdPDP +
						" AND MES = "+ iMonth +
						" AND ID_CAUSA = '"+ strTipoCausa +"'", "");
				
				//si existe grabamos
				if (! listMenCau.isEmpty()) {
					pdpPresMenCau = listMenCau.get(0);
					pdpPresMenCau.setUpdateProgram(strMode.concat(
							" - ".concat(CenOpePDPHelper.class.getName())));
					pdpPresMenCau.setUpdateUser(String.valueOf(header.getUser().getId()));
					pdpPresMenCau.setUpdateDateTs(tsNow);
					// In SPILL mode both ProdPerdida and ProdPerdidaRolling are written, and
					// ProdPerdida holds the spillway figure. Other non-ONLINE modes write only
					// ProdPerdidaAct. When no row matches PDP, month and cause, nothing is written
					// at all.
					if (strMode.equals(CenOpePDPHelper.SPILL)) {
						pdpPresMenCau.setProdPerdida(doLostProd);
						pdpPresMenCau.setProdPerdidaRolling(doLostProdRolling);						
					}else {
						pdpPresMenCau.setProdPerdidaAct(doLostProd);
					}
					
					pdpPresMenCau.update(header.getConn());
				}	
			}
		}
			
		//obtenemos la tabla de categorías de causas de vertido de pérdida de producción
		vListCausas = CenbdtTabla.search(header.getConn(),
				"IDTAB = 'O1Y' AND " + 
							"NVL(COD_ALTER, 0) = 1 AND " +
						"(COD_IDIOMA = '" + header.getLanguage().getLanguageCode().toUpperCase() + "' OR COD_IDIOMA IS NULL) AND " + 
							"COD NOT IN ('" + CenOpeShared.getOpeCausaVertiIndispReal() + "', '" + CenOpeShared.getOpeVertiCausaDege() + "')",
				"COD");
		
		//cálculos para pérdida de producción por tipo de causa
		iSize = vListCausas.size();
		// Second pass: one figure per spill cause category from O1Y with COD_ALTER = 1, leaving
		// out the two codes excluded in the query.
		for (int i = 0; i < iSize; i++) {
			// This second pass looks up no statistical loss, so doPerdidaEst stays 0 and the lost
			// production is the rolling value alone.
			doPerdidaEst = 0.0d; doLostProd = 0.0d; doLostProdRolling = 0.0d;
			doRolling = 0.0d; doRollingSpill = 0.0d;
			//obtenemos el código de causa de vertido
			strCodCausa = ((CenbdtTabla)vListCausas.get(i)).getCod();
			
			//Obtenemos los vertidos (caudal, energía...) en dicho mes (por nodo o por PDP según el modo de ejecución)
			if (strMode.equals(CenOpePDPHelper.SPILL)) {				
				vList = getHistVertiByPDP(lIdPDP, strCodCausa, "", dtIniMonth, dtEndMonth, header);
			}else {
				vList = getHistVerti(lIdNode, strCodCausa, "", dtIniMonth, dtEndMonth, header);
			}
						
			//si hay vertidos grabamos sus relaciones y calculamos el rolling
			if (! vList.isEmpty()) {
				strIdsVertiH = new String[vList.size()];
				
				strIdsVertiH = insertPdpRelVertiIngeDege(lIdPDP, vList, listVertidosH, tsNow, strMode, header);
								
				if (strMode.equals(CenOpePDPHelper.SPILL)) {
					doRollingSpill = getRollingByCauseSpill(lIdNode, strCodCausa, "", dtIniMonth, dtEndMonth, strIdsVertiH, header);
				}
				doRolling = getRollingByCause(lIdNode, strCodCausa, "", dtIniMonth, dtEndMonth, strIdsVertiH, header);
			}else {
				doRolling = 0d;				
			}
			if (strMode.equals(CenOpePDPHelper.SPILL)) {
				doLostProd = doPerdidaEst + doRollingSpill;
			}else {
				doLostProd = doPerdidaEst + doRolling;
			}
			doLostProdRolling = doPerdidaEst + doRolling;
			doTotalLostProd += doLostProd;
			doTotalLostProdRolling += doLostProdRolling;
			
			//grabamos el registro en la tabla PresupMenCau
			if (strMode.equals(CenOpePDPHelper.ONLINE)) {
				pdpPresMenCau = new CenopePdpPresupMenCau();
				pdpPresMenCau.setUpdateProgram(strMode.concat(
						" - ".concat(CenOpePDPHelper.class.getName())));
				pdpPresMenCau.setUpdateUser(String.valueOf(header.getUser().getId()));
				pdpPresMenCau.setUpdateDateTs(tsNow);
				pdpPresMenCau.setCreateDateTs(tsNow);
				pdpPresMenCau.setIdPdpPresupuesto(lIdPDP);
				pdpPresMenCau.setMes(cal.get(Calendar.MONTH) + 1);
				
				pdpPresMenCau.setCodCausaVertido(strCodCausa);
				pdpPresMenCau.setProdPerdida(doLostProd);
				pdpPresMenCau.setProdPerdidaAct(doLostProd);
				
				pdpPresMenCau.newId(header.getConn());
				pdpPresMenCau.insert(header.getConn());
			}else {
				iMonth = cal.get(Calendar.MONTH) + 1;
				listMenCau = CenopePdpPresupMenCau.search(header.getConn(), 
						"ID_PDP_PRESUPUESTO = " + lIdPDP +
						" AND MES = "+ iMonth +
						" AND COD_CAUSA_VERTIDO = '"+ strCodCausa +"'", "");
				
				//si existe grabamos
				if (! listMenCau.isEmpty()) {
					pdpPresMenCau = listMenCau.get(0);
					pdpPresMenCau.setUpdateProgram(strMode.concat(
							" - ".concat(CenOpePDPHelper.class.getName())));
					pdpPresMenCau.setUpdateUser(String.valueOf(header.getUser().getId()));
					pdpPresMenCau.setUpdateDateTs(tsNow);
					if (strMode.equals(CenOpePDPHelper.SPILL)) {
						pdpPresMenCau.setProdPerdida(doLostProd);
						pdpPresMenCau.setProdPerdidaRolling(doLostProdRolling);
						
					}else {
						pdpPresMenCau.setProdPerdidaAct(doLostProd);
					}
					
					pdpPresMenCau.update(header.getConn());
				}	
			}
		}
		
		logInstance.trace("PDP - end calcLostProduction() - Nodo: " + lIdNode + " -Mes: " + dtIniMonth);
		// Only doTotalLostProd, the sum of both passes, is returned.
		return doTotalLostProd;
	}
	
	/**
	 * Obtenemos los datos de TABLA Verti de cambios de incidencias y vertidos de desc
	 * para el cálculo de la producción peridia para el mes dado
	 * @param lIdNode
	 * @param strCodCausa
	 * @param strTipoCausa
	 * @param dtIniMonth
	 * @param dtEndMonth
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 * @throws SQLException 
	 */
	private static List<Long> getHistVerti(long lIdNode, String strCodCausa, String strTipoCausa,
			Date dtIniMonth, Date dtEndMonth, CenOpeRqHeaderData header) throws CenBusinessRuleException,
				InvalidRequest, GcqsQuerySystemException, SQLException{
		
		String strMethod = "CENOPE_MET_VERTI_HIST_BY_DATE_CAU";
		List vecQS = null;
		Object[][] objQueryValue = new Object[1][5];
		Iterator<Object[]> iterator = null;
		Object[] record = null;
		List<Long> listIdsVertiH = new ArrayList<Long>();
		BigDecimal bigId = null;
		
		objQueryValue[0][0] = lIdNode;
		
		// The query's parameters are positional, and this query takes the month end before the
		// month start. getRollingByCause takes them the other way round, so each array must follow
		// its own query's order.
		objQueryValue[0][1] = new Timestamp(dtEndMonth.getTime());
		objQueryValue[0][2] = new Timestamp(dtIniMonth.getTime());
		objQueryValue[0][3] = strTipoCausa;
		objQueryValue[0][4] = strCodCausa;
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue,strMethod,"",	header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode() ,header.getUser().getId(), header.getProfile().getId(), header.getErrBundle(),header.getConn() );

		if (vecQS != null) {
			List queryNumberOne = (List)vecQS.get(0);
			iterator = queryNumberOne.iterator();
			while (iterator.hasNext()) {
				record = iterator.next();
				
				// Only the first query's result list is read, and each row's first column is the
				// spill history ID as a BigDecimal. A null result from the query system gives an
				// empty list.
				bigId = (BigDecimal)record[0]; //ID_VERTI_VERTIDO_H
				
				listIdsVertiH.add(bigId.longValue());
			}
		}
		
		return listIdsVertiH;
	}
	
	/**
	 * Obtenemos los datos de TABLA Verti de cambios de incidencias y vertidos de desc por PDP
	 * para el cálculo de la producción perdida para el mes dado
	 * @param lIdPDP
	 * @param strCodCausa
	 * @param strTipoCausa
	 * @param dtIniMonth
	 * @param dtEndMonth
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 * @throws SQLException 
	 */
	private static List<Long> getHistVertiByPDP(long lIdPDP, String strCodCausa, String strTipoCausa,
			Date dtIniMonth, Date dtEndMonth, CenOpeRqHeaderData header) throws CenBusinessRuleException,
				InvalidRequest, GcqsQuerySystemException, SQLException{
		
		String strMethod = "CENOPE_MET_VERTI_HIST_BY_PDP";
		List vecQS = null;
		Object[][] objQueryValue = new Object[1][5];
		Iterator<Object[]> iterator = null;
		Object[] record = null;
		List<Long> listIdsVertiH = new ArrayList<Long>();
		BigDecimal bigId = null;
		
		objQueryValue[0][0] = lIdPDP;
		objQueryValue[0][1] = new Timestamp(dtEndMonth.getTime());
		objQueryValue[0][2] = new Timestamp(dtIniMonth.getTime());
		objQueryValue[0][3] = strTipoCausa;
		objQueryValue[0][4] = strCodCausa;
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue,strMethod,"",	header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode() ,header.getUser().getId(), header.getProfile().getId(),header.getErrBundle(),header.getConn() );

		if (vecQS != null) {
			List queryNumberOne = (List)vecQS.get(0);
			iterator = queryNumberOne.iterator();
			
			while (iterator.hasNext()) {
				record = iterator.next();
				
				bigId = (BigDecimal)record[0]; //ID_VERTI_VERTIDO_H
				
				listIdsVertiH.add(bigId.longValue());
			}
		}
		
		return listIdsVertiH;
	}
	
	/**
	 * Se insertan las relaciones con PDP y cambios/incidencias si IDs no están repetidos
	 * @param lIdPDP
	 * @param vVertidosH
	 * @param vIdVertidosH
	 * @param tsNow
	 * @param strMode
	 * @param header
	 * @return
	 * @throws SQLException 
	 */
	private static String[] insertPdpRelVertiIngeDege(long lIdPDP, List vVertidosH, List vIdVertidosH,
			Timestamp tsNow, String strMode, CenOpeRqHeaderData header) throws SQLException{
		
		String[] strIdsVertiH = new String[vVertidosH.size()];
		long lIdVertiH = 0, lIdInge= 0, lIdDege = 0, lIngeHist = 0, lDegeHist = 0;
		List vList = null, vInge = null, vDege = null, vAsoc = null;
		List vPdpRel = null;
		
		CenopeVertiVertidosH pVertiH = null;
		CenopePdpRelVertidos pPdpVerti = null;
		CenopePdpRelInge pRelInge = null;
		CenopePdpRelDege pRelDege = null;
		int iSizeV = 0, iSize = 0;		

		logInstance.trace("PDP - start insertPdpRelVertiIngeDege");
		
		iSizeV = vVertidosH.size();
		for (int i = 0; i < iSizeV; i++) {			
			// The ID array is filled for every spill in every mode, because the rolling queries
			// need the IDs even when no relation rows are written.
			pVertiH = CenopeVertiVertidosH.read(header.getConn(), (Long)vVertidosH.get(i));
			lIdVertiH = pVertiH.getIdVertiH();
			strIdsVertiH[i] = String.valueOf(lIdVertiH);

			//en modo ONLINE, si el vertido no se ha tratado ya
			if (strMode.equals(CenOpePDPHelper.ONLINE) && ! vIdVertidosH.contains(lIdVertiH)) {
				vIdVertidosH.add(lIdVertiH);
				//insertamos en la PDPRelVertidos
				pPdpVerti = new CenopePdpRelVertidos();
				pPdpVerti.setCreateDateTs(tsNow);
				pPdpVerti.setCreateProgram(CenOpePDPHelper.class.getName());
				pPdpVerti.setCreateUser(String.valueOf(header.getUser().getId()));
				pPdpVerti.setIdPdpPresupuesto(lIdPDP);
				pPdpVerti.setIdVertiVertidoH(lIdVertiH);
				
				pPdpVerti.newId(header.getConn());
				pPdpVerti.insert(header.getConn());
				
				//insertamos en PDPRelInge
				vList = CenopeVertiInge.search(header.getConn(), "ID_VERTIDO = " + pVertiH.getIdVertido(), "");
				// vAsoc is reset for each spill, so it only skips repeated incidences among that
				// spill's rows. The database check below keeps one relation per PDP and change
				// record across spills.
				vAsoc = new ArrayList<Long>();
				
				iSize = vList.size();
				for (int j = 0; j < iSize; j++) {
					lIdInge = ((CenopeVertiInge)vList.get(j)).getIdIngeIncidencia();
					
					//si no se han asociado ya
					if (! vAsoc.contains(lIdInge)) {
						vInge = CenopeIngeCambiosInc.search(header.getConn(),
								"ID_INGE_INCIDENCIA = " + lIdInge, "ID_INGE_CAMBIOS_INC DESC");
						//si no está vacía obtenemos el último registro IngeCambiosInc
						if (! vInge.isEmpty()) {
							// The DESC order makes get(0) the highest change ID, which is the one
							// linked to the PDP.
							lIngeHist = ((CenopeIngeCambiosInc)vInge.get(0)).getIdIngeCambiosInc();
							vPdpRel = CenopePdpRelInge.search(header.getConn(), "ID_PDP_PRESUPUESTO = " + lIdPDP +
									" AND ID_INGE_CAMBIOS_INC = " + lIngeHist, "");
							
							//si no existe la relación grabamos registro en la PDPRelInge
							if (vPdpRel.isEmpty()){
								pRelInge = new CenopePdpRelInge();
								pRelInge.setCreateDateTs(tsNow);
								pRelInge.setCreateProgram(CenOpePDPHelper.class.getName());
								pRelInge.setCreateUser(String.valueOf(header.getUser().getId()));
								pRelInge.setIdIngeCambiosInc(lIngeHist);
								pRelInge.setIdPdpPresupuesto(lIdPDP);

								pRelInge.newId(header.getConn());
								pRelInge.insert(header.getConn());
								
								vAsoc.add(lIdInge);
							}
						}
					}
				}
				
				//insertamos en PDPRelDege
				vList = CenopeVertiDege.search(header.getConn(), "ID_VERTIDO = " + pVertiH.getIdVertido(), "");
				vAsoc = new ArrayList<Long>();
								
				iSize = vList.size();
				for (int j = 0; j < iSize; j++) {
					lIdDege = ((CenopeVertiDege)vList.get(j)).getIdDegeDescargo();
					
					//si no se han asociado ya
					if (! vAsoc.contains(lIdDege)) {
						vDege = CenopeDegeCambiosDesc.search(header.getConn(),
								"ID_DEGE_DESCARGO = " + lIdDege, "ID_DEGE_CAMBIOS_DESC DESC");
						//si no está vacía obtenemos el último registro DegeCambiosDesc
						if (! vDege.isEmpty()) {
							// As with incidences, the highest change ID for the outage is the one
							// linked.
							lDegeHist = ((CenopeDegeCambiosDesc)vDege.get(0)).getIdDegeCambiosDesc();
							vPdpRel = CenopePdpRelDege.search(header.getConn(), "ID_PDP_PRESUPUESTO = " + lIdPDP +
									" AND ID_DEGE_CAMBIOS_DESC = " + lDegeHist, "");
							//si no existe la relación grabamos registro en la PDPRelDege
							if (vPdpRel.isEmpty()){
								pRelDege = new CenopePdpRelDege();
								pRelDege.setCreateDateTs(tsNow);
								pRelDege.setCreateProgram(CenOpePDPHelper.class.getName());
								pRelDege.setCreateUser(String.valueOf(header.getUser().getId()));
								pRelDege.setIdDegeCambiosDesc(((CenopeDegeCambiosDesc)vDege.get(0)).getIdDegeCambiosDesc());
								pRelDege.setIdPdpPresupuesto(lIdPDP);

								pRelDege.newId(header.getConn());
								pRelDege.insert(header.getConn());
								
								vAsoc.add(lIdDege);
							}
						}
					}
				}
			}
		}	
		
		logInstance.trace("PDP - end insertPdpRelVertiIngeDege");
		return strIdsVertiH;
	}

	
	/**
	 * Obtenemos el valor de Vertido por Incidencias y Cambios de incidencias
	 * @param lIdNode
	 * @param strCodCausa
	 * @param strTipoCausa
	 * @param dtIniMonth
	 * @param dtEndMonth
	 * @param strIdsVertiH
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	private static double getRollingByCause(long lIdNode, String strCodCausa, String strTipoCausa, Date dtIniMonth,
			Date dtEndMonth, String[] strIdsVertiH, CenOpeRqHeaderData header) throws CenBusinessRuleException,
				InvalidRequest, GcqsQuerySystemException, SQLException {
		
		String strMethod = "CENOPE_MET_VERTI_VAL_BY_DATE_CAU";
		List vecQS = null;
		Object[][] objQueryValue = new Object[1][6];
		Iterator iterator = null;
		Object[] record = null;
		double doValor = 0d;
		
		objQueryValue[0][0] = lIdNode;
		objQueryValue[0][1] = strCodCausa;
		objQueryValue[0][2] = strTipoCausa;
		objQueryValue[0][3] = new Timestamp(dtIniMonth.getTime());
		objQueryValue[0][4] = new Timestamp(dtEndMonth.getTime());
		objQueryValue[0][5] = strIdsVertiH;
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue,strMethod,"",	header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode() ,header.getUser().getId(), header.getProfile().getId(), header.getErrBundle(),header.getConn() );
		
		if (vecQS != null) {
			List queryNumberOne = (List) vecQS.get(0);
			iterator = queryNumberOne.iterator();
			// Only the first column of the first row is used. No row, or a null result, gives 0.
			if (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				doValor = ((BigDecimal)record[0]).doubleValue();
			}
		}
		
		return doValor;
	}
	
	/**
	 * Se obtiene el valor de vertido por spillway
	 * @param lIdNode
	 * @param strCodCausa
	 * @param strTipoCausa
	 * @param dtIniMonth
	 * @param dtEndMonth
	 * @param strIdsVertiH
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	private static double getRollingByCauseSpill(long lIdNode, String strCodCausa, String strTipoCausa,
			Date dtIniMonth, Date dtEndMonth, String[] strIdsVertiH,
			CenOpeRqHeaderData header) throws CenBusinessRuleException,
				InvalidRequest, GcqsQuerySystemException, SQLException {
		
		String strMethod = "CENOPE_MET_VERTI_VAL_BY_DATE_CAU_SPILL";
		List vecQS = null;
		Object[][] objQueryValue = new Object[1][6];
		Iterator iterator = null;
		Object[] record = null;
		double doValor = 0d;
		
		objQueryValue[0][0] = lIdNode;
		objQueryValue[0][1] = strCodCausa;
		objQueryValue[0][2] = strTipoCausa;
		objQueryValue[0][3] = new Timestamp(dtIniMonth.getTime());
		objQueryValue[0][4] = new Timestamp(dtEndMonth.getTime());
		objQueryValue[0][5] = strIdsVertiH;
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue,strMethod,"",	header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode() ,header.getUser().getId(), header.getProfile().getId(), header.getErrBundle(),header.getConn() );

		if (vecQS != null) {
			List queryNumberOne = (List) vecQS.get(0);
			iterator = queryNumberOne.iterator();
			// Only the first column of the first row is used. No row, or a null result, gives 0.
			if (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				doValor = ((BigDecimal) record[0]).doubleValue();				
			}
		}
		return doValor;
	}
	
	/**
	 * Obtenemos los datos para calcular el componente de empalse en el mes dado
	 * 
	 * @param lIdNode
	 * @param lYear
	 * @param dtActualMonth
	 * @param dtIniMonth
	 * @param header
	 * @return
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static double calcDeltaStorage(long lIdNode, long lYear, Date dtActualMonth, 
			Date dtIniMonth, CenRqHeaderData header)
			throws SQLException, BusinessRuleException {
		
		List vList = null, listResultMeasures = null;
		ArrayList listMeasures = new ArrayList();
		long lIdDelta = 0, lCodMedInv = 0, lCodMedCoefEnerg = 0;
		String strWhere = null;
		double doDeltaVal = 0d, doDeltaValIniMonth = 0d, doDeltaValEndMonth = 0d, doCoefEnerg = 0d;
		Calendar cCal = Calendar.getInstance();
				
		CenopePdpDeltaStorVal pDeltaVal = null;
		CenopePadiEnelHidrMed pHidrMed = null;
		CenBdiMeasureReadingsRequestData measureData = null;
		CenBdiMeasureReadingsValuesData value = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		logInstance.trace("PDP - start calcDeltaStorage() - Nodo: " + lIdNode + " -Mes: " + dtIniMonth);

		// si es el mes actual o posterior
		if (dtIniMonth.compareTo(dtActualMonth) >= 0) {
			// obtenemos el delta storage
			vList = CenopePdpDeltaStorage.search(header.getConn(),
					"ID_SECUENCIAL_ELEMENTOS = " + lIdNode + " AND ANIO = " + lYear, "NUM_VERSION DESC");

			// Current or later months read the planned value of the latest delta-storage version,
			// at the month start.
			if (!vList.isEmpty()) {
				lIdDelta = ((CenopePdpDeltaStorage) vList.get(0))
						.getIdDeltaStorage();					
				strWhere= "ID_DELTA_STORAGE = " + lIdDelta +
						" AND FECHA_TS = to_date('" + sdf.format(dtIniMonth) + "', 'dd/MM/yyyy hh24:mi:ss')";
				logInstance.trace("PDP - calcDeltaStorage DeltaStorVal: " + strWhere);

				// buscamos el valor en la tabla DeltaStorVal
				vList = CenopePdpDeltaStorVal.search(header.getConn(), strWhere,"");
						
					if (!vList.isEmpty()) {
						pDeltaVal = (CenopePdpDeltaStorVal) vList.get(0);
						if (!pDeltaVal.isNullValor()) {
							doDeltaVal = pDeltaVal.getValor();
						}
					}
				}

		}else {//si es un mes anterior
			// Earlier months compute storage change from measurements as end-of-month reading
			// times coefficient minus first-day reading times coefficient. For example, 100 × 0.5
			// = 50 at the start and 140 × 0.5 = 70 at the end give 20. With no hydro mapping or no
			// storage measure code the result is 0.
			vList = CenopePadiEnelHidrMed.search(header.getConn(),
				"COD_NODO_HIDR_ASOCIADO = " + lIdNode, "");
			
			if (!vList.isEmpty())	pHidrMed = (CenopePadiEnelHidrMed) vList.get(0);
			//obtenemos el código de la medida
			if (pHidrMed != null && ! pHidrMed.isNullCodVariacInvaDia()) {
				lCodMedInv = pHidrMed.getCodVariacInvaDia();
				logInstance.trace("PDP - calcDeltaStorage codMedInv: " + lCodMedInv);
				
				//obtenemos el deltaStorage para el primer día del mes
				cCal.setTime(dtIniMonth); cCal.set(Calendar.HOUR_OF_DAY, 23); cCal.set(Calendar.MINUTE, 59); cCal.set(Calendar.SECOND, 59);
				// The window runs from dtIniMonth to 23:59:59 of that same day.
				measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode(lCodMedInv);
				measureData.setIniDate(new Timestamp(dtIniMonth.getTime()));
				measureData.setEndDate(new Timestamp(cCal.getTimeInMillis()));
				listMeasures.add(measureData);
				
				listResultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, listMeasures, false);
				
				//si se ha encontrado obtenemos el valor
				if (! listResultMeasures.isEmpty()) {					
					value = (CenBdiMeasureReadingsValuesData)listResultMeasures.get(0);
					if (! value.getValueIsNull()) {
						doDeltaValIniMonth = value.getValue();					
					}
				}
				
				// obtenemos el coeficiente energético para el primer día del mes
				lCodMedCoefEnerg = pHidrMed.getCodCoeEnerMargProd();
				logInstance.trace("PDP - calcDeltaStorage codMedCoefEnerg: " + lCodMedCoefEnerg);
				measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode(lCodMedCoefEnerg);
				measureData.setIniDate(new Timestamp(dtIniMonth.getTime()));
				measureData.setEndDate(new Timestamp(cCal.getTimeInMillis()));
				// listMeasures is reused, so it is cleared before each request to send exactly one
				// measure.
				listMeasures.clear();
				listMeasures.add(measureData);

				listResultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, listMeasures, false);
				
				//si se ha encontrado obtenemos el valor
				if (! listResultMeasures.isEmpty()) {					
					value = (CenBdiMeasureReadingsValuesData)listResultMeasures.get(0);
					if (! value.getValueIsNull()) {
						doCoefEnerg = value.getValue();
					}
				}
				//multiplicamos por los valores obtenidos
				doDeltaValIniMonth *= doCoefEnerg;
				
				// obtenemos el deltaStorage para el último día del mes
				cCal.setTime(dtIniMonth);
				// Moves to the last day of dtIniMonth's month, keeping its time of day. A 30-day
				// month gives day 30, and February in a leap year gives 29.
				cCal.set(Calendar.DATE, cCal.getActualMaximum(Calendar.DATE));
				measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode(lCodMedInv);				
				measureData.setIniDate(new Timestamp(cCal.getTimeInMillis()));
				cCal.set(Calendar.HOUR_OF_DAY, 23); cCal.set(Calendar.MINUTE, 59); cCal.set(Calendar.SECOND, 59);
				measureData.setEndDate(new Timestamp(cCal.getTimeInMillis()));
				listMeasures.clear();
				listMeasures.add(measureData);

				listResultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, listMeasures, false);
				//si se ha encontrado obtenemos el valor
				if (! listResultMeasures.isEmpty()) {					
					value = (CenBdiMeasureReadingsValuesData)listResultMeasures.get(0);
					if (! value.getValueIsNull()) {
						doDeltaValEndMonth = value.getValue();		
					}
				}
				
				// obtenemos el coeficiente energético para el último día del mes
				measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode(lCodMedCoefEnerg);
				// The end is taken while cCal is still at 23:59:59, and only then is the time
				// reset for the start. This window therefore covers the whole last day.
				measureData.setEndDate(new Timestamp(cCal.getTimeInMillis()));
				cCal.set(Calendar.HOUR_OF_DAY, 0); cCal.set(Calendar.MINUTE, 0); cCal.set(Calendar.SECOND, 0);
				measureData.setIniDate(new Timestamp(cCal.getTimeInMillis()));
				listMeasures.clear();
				listMeasures.add(measureData);

				listResultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, listMeasures, false);
				//si se ha encontrado obtenemos el valor
				if (! listResultMeasures.isEmpty()) {					
					value = (CenBdiMeasureReadingsValuesData)listResultMeasures.get(0);
					if (! value.getValueIsNull()) {
						doCoefEnerg = value.getValue();		
					}
				}
				//multiplicamos por los valores obtenidos
				doDeltaValEndMonth *= doCoefEnerg;
				
				//pasamos a valor final el deltaStorage mediante la resta del fin de mes menos el ini mes
				doDeltaVal = doDeltaValEndMonth - doDeltaValIniMonth;
			}			
		}	
		
		logInstance.trace("PDP - end calcDeltaStorage() - Nodo: " + lIdNode + " -Mes: " + dtIniMonth);
		return doDeltaVal;
	}
		
	/**
	 * Obtenemos los datos para calcular la producción bruta en el mes dado
	 * 
	 * @param lIdNode
	 * @param lYear
	 * @param dtActualMonth
	 * @param dtIniMonth
	 * @param doLostProd
	 * @param doDeltaStorage
	 * @param header
	 * @return
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static double calcGrossProd(long lIdNode, long lYear, Date dtActualMonth, Date dtIniMonth, double doLostProd,
			double doDeltaStorage, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		
		double doGrossProd = 0.0d, doPDR = 0d;
		long lIdGroup = 0, lCodLossEnergy = 0, lCodParam = 0, lOrigCalc = 0, lIdUbicacion = 0;
		String strCodTipoMed = "", strWhere = null, strCodPeriodMonthly = null;
		List vList = null, vListAux = null, listResultMeasures = null;
		ArrayList listMeasures = new ArrayList();
		Calendar cCal = Calendar.getInstance();
		
		CenopePdrCalculo pPDR = null;
		CenBdiMeasureReadingsRequestData measureData = null;
		CenBdiMeasureReadingsValuesData value = null;
				
		logInstance.trace("PDP - start calcGrossProd() - Nodo: " + lIdNode + " -Mes: " + dtIniMonth);
		
		cCal.setTimeInMillis(dtIniMonth.getTime());
		
		if (dtIniMonth.compareTo(dtActualMonth) >= 0) {
			strWhere = "ID_SECUENCIAL_ELEMENTOS = " + lIdNode + " AND ANNO = " + lYear + " AND " + 
					"ID_PDR_ESTADO = " + CenOpeShared.getOpePdrEstadoOficial() + " AND NVL(BORRADO, 0) = 0";
			logInstance.trace("PDP - calcGrossProd() PDR: " + strWhere);
			vList = CenopePdrCalculo.search(header.getConn(), strWhere, "");
			
			if (! vList.isEmpty()) {
				pPDR = (CenopePdrCalculo)vList.get(0);
				//obtenemos el valor mensual según mes de PDR
				switch(cCal.get(Calendar.MONTH)){
					case 0:
						if (! pPDR.isNullValorEnero()) doPDR = pPDR.getValorEnero();
						break;
					case 1:
						if (! pPDR.isNullValorFebrero()) doPDR = pPDR.getValorFebrero();
						break;
					case 2:
						if (! pPDR.isNullValorMarzo()) doPDR = pPDR.getValorMarzo();
						break;
					case 3:
						if (! pPDR.isNullValorAbril()) doPDR = pPDR.getValorAbril();
						break;
					case 4:
						if (! pPDR.isNullValorMayo()) doPDR = pPDR.getValorMayo();
						break;
					case 5:
						if (! pPDR.isNullValorJunio()) doPDR = pPDR.getValorJunio();
						break;
					case 6:
						if (! pPDR.isNullValorJulio()) doPDR = pPDR.getValorJulio();
						break;
					case 7:
						if (! pPDR.isNullValorAgosto()) doPDR = pPDR.getValorAgosto();
						break;
					case 8:
						if (! pPDR.isNullValorSeptiembre()) doPDR = pPDR.getValorSeptiembre();
						break;
					case 9:
						if (! pPDR.isNullValorOctubre()) doPDR = pPDR.getValorOctubre();
						break;
					case 10:
						if (! pPDR.isNullValorNoviembre()) doPDR = pPDR.getValorNoviembre();
						break;
					case 11:
						if (! pPDR.isNullValorDiciembre()) doPDR = pPDR.getValorDiciembre();
						break;
				}
			}
			
			// For example, PDR 1000 minus lost 50 minus delta 20 gives 930. Only the official,
			// not-deleted PDR counts. Without one, doPDR stays 0 and the result is just the
			// negated subtractions.
			doGrossProd = doPDR - doLostProd - doDeltaStorage;
			
		}else {//si es un mes anterior			
			//Obtenemos el código del parámetro ENERGÍA LORDA
			lCodParam = CenBdiShared.getBDIvalueParamEnergiaLorda();
			//Obtenemos los códigos de medidas necesarios
			strCodTipoMed = CenOpeShared.getOpeCodTipoMedidaEnergiaBruta(); 
			// Tipo de origen de cálculo
			lOrigCalc = CenOpeShared.getTipoCalc();
			//Periodicidad de las medidas
			strCodPeriodMonthly = CenOpeShared.getMeasurePeriodicityMonthly();

			//obtenemos las derivaciones de tipo Grupo
			strWhere = "COD_REL_INI = " + lIdNode + " AND TIPO_REL_DERIV = " + CenOpeShared.getTipoRelDerivDerivacionGrupo()
					+ " AND COD_REL_FIN IS NOT NULL";
			logInstance.trace("PDP - calcGrossProd() RelDeriv: " + strWhere);

			vList = CenbdeItRelDeriv.search(header.getConn(), strWhere, "");
			int iSize = vList.size();
			
			// Earlier months sum one gross-energy reading per group derived from the node. Lost
			// production and delta storage are not used there.
			for (int i = 0; i < iSize; i++) {
				// recogemos el código de elemento del grupo
				lIdGroup = ((CenbdeItRelDeriv) vList.get(i)).getCodRelFin();
								
				//obtenemos código de ubicación
				vListAux = CenbdmUbicacion.search(header.getConn(), "COD_UBICACION = '" + lIdGroup +"'", "");
				// COD_UBICACION is matched as text, so the group ID is quoted.
				if (! vListAux.isEmpty())	lIdUbicacion = ((CenbdmUbicacion)vListAux.get(0)).getIdUbicacion();
				else continue;
				
				//con todos estos datos obtenemos el código de la medida
				strWhere = "ID_UBICACION = " + lIdUbicacion + " AND COD_PARAM = " + lCodParam + 
						" AND COD_TIPO_MEDIDA IN ("
						+ strCodTipoMed + ")" + " AND COD_ORIGEN = " + lOrigCalc
						+ " AND COD_PERIODO = " + strCodPeriodMonthly;
				logInstance.trace("PDP - calcGrossProd() Medidas: " + strWhere);

				vListAux = CenbdmMedidas.search(header.getConn(), strWhere, "");
				if (! vListAux.isEmpty()) lCodLossEnergy = ((CenbdmMedidas)vListAux.get(0)).getCodMedida();
				else continue;
				logInstance.trace("PDP - calcGrossProd() CodMedLossEnergy: " + lCodLossEnergy);
				
				//mediante servicio del BDI (BDM) para recoger la suma de los generadores que pertenecen al grupo
				measureData = new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode(lCodLossEnergy);
				measureData.setIniDate(new Timestamp(dtIniMonth.getTime()));
				
				// cCal still holds dtIniMonth, so the window runs from that first day up to
				// 23:59:59 of it.
				cCal.set(Calendar.HOUR_OF_DAY, 23); cCal.set(Calendar.MINUTE, 59); cCal.set(Calendar.SECOND, 59);
				measureData.setEndDate(new Timestamp(cCal.getTimeInMillis()));
				listMeasures.clear();
				listMeasures.add(measureData);
				
				listResultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, listMeasures, false);
				
				//si se ha encontrado obtenemos el valor
				if (! listResultMeasures.isEmpty()) {					
					value = (CenBdiMeasureReadingsValuesData)listResultMeasures.get(0);
					if (! value.getValueIsNull()) doGrossProd += value.getValue();						
				}
			}
		}
		
		logInstance.trace("PDP - end calcGrossProd() - Nodo: " + lIdNode + " -Mes: " + dtIniMonth);
		return doGrossProd;
	}
		
	/**
	 * Obtenemos los datos para calcular la producción neta en el mes dado
	 * 
	 * @param lIdNode
	 * @param doGrossProd
	 * @param conn
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public static double calcNetProd(long lIdNode, double doGrossProd, Connection conn)
			throws CenBusinessRuleException, SQLException {

		double doNetProd = 0.0d, doValueCharact = 0d;
		long lIdGroup = 0;
		String strValueCharact = null;
		List vList = null;

		logInstance.trace("PDP - start calcNetProd() - Nodo: " + lIdNode);

		// obtenemos el grupo
		vList = CenbdeItRelDeriv.search(conn, "COD_REL_INI = " + lIdNode +
				" AND TIPO_REL_DERIV = " + CenOpeShared.getTipoRelDerivDerivacionGrupo() + " AND COD_REL_FIN IS NOT NULL",
				"ID_REL_DERIV ASC");

		// Only the first group by ID_REL_DERIV is used.
		if (!vList.isEmpty()) {
			// recogemos el código de elemento del grupo
			lIdGroup = ((CenbdeItRelDeriv) vList.get(0)).getCodRelFin();

			logInstance.trace("PDP - calcNetProd() - Grupo: " + lIdGroup);

			// buscamos el valor de la carasterística
			strValueCharact = CenOpeComunHelper.getCharacValueByIdElem(lIdGroup,
					CenOpeShared.getOpeCodCaracPerdidaTransformacion(), conn);

			// A non-numeric characteristic makes parseDouble throw NumberFormatException.
			if (strValueCharact != null)
				doValueCharact = Double.parseDouble(strValueCharact);
		}

		// The characteristic is a loss fraction. For example, 930 × (1 − 0.02) = 911.4. With no
		// group or no characteristic, net equals gross.
		doNetProd = (doGrossProd) * (1.0d - doValueCharact);

		logInstance.trace("PDP - end calcNetProd() - Nodo: " + lIdNode);
		return doNetProd;
	}
	
	/**
	 * Obtiene el siguiente número de versión de PDP para el nodo, año y tipo dados
	 * 
	 * @param lIdNode, lAnio, lIdPdpTipo
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	public static long getNextVersion(long lIdNode, long lAnio, long lIdPdpTipo, CenOpeRqHeaderData header)
			throws CenBusinessRuleException, SQLException, InvalidRequest {

		long lResult = 1;
		List listPDP = null;
		CenopePdpPresupuestos pPDP = null;

		logInstance.trace("PDP - getNextVersion: " + lIdNode + " - " + lAnio + " - " + lIdPdpTipo);

			listPDP = CenopePdpPresupuestos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + lIdNode 
					+ " AND ANIO = " + lAnio + " AND ID_TIPO_PDP = " + lIdPdpTipo, "NUM_VERSION DESC");
			
			// obtenemos el último registro de versión
			if (!listPDP.isEmpty()) {
				pPDP = (CenopePdpPresupuestos) listPDP.get(0);
				// If the latest version for node, year and type is 3, the result is 4; with none
				// stored it is 1.
				lResult = pPDP.getNumVersion() + 1;
				
				// si no hay ninguna grabada obtenemos la 1 como primera versión
			} else {
				lResult = 1;
			}

		return lResult;
	}
	
	/**
	 * Se genera el código para el PDP. El código identificativo será el siguiente:
	 * {Prefijo}_{Codigo funcional nodo}_{Tipo PDP}_{Año de versión}_{Versión del presupuesto (con
	 * 4-dígitos)}
	 * 
	 * @param lIdNode, lNumVersion, lIdPdpTipo, lAnio
	 * @return
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 */
	public static String getCodPDP(long lIdNode, long lNumVersion, long lIdPdpTipo, long lAnio, CenOpeRqHeaderData header)
			throws SQLException, InvalidRequest, CenBusinessRuleException {

		String strCodigo = null, strPrefijo = null, strCodFuncional = null, strTipo = null, strVersion = null;
		String strNumVersion = null;

		logInstance.trace("PDP - start getCodPDP");

		// Se obtiene la cadena prefijo del presupuesto
		strPrefijo = CenOpeShared.getOpePDPPrefijoCodigo();

		// Se obtiene el código funcional del elemento
		CenbdeElementos pElem = CenbdeElementos.read(header.getConn(),
				lIdNode);
		strCodFuncional = pElem.getCodFuncional();

		// Se obtiene el código de tipo presupuesto
		CenopePdpTipos pTipo = CenopePdpTipos.read(header.getConn(),
				lIdPdpTipo);
		strTipo = pTipo.getCodTipo();

		// Se obtiene la versión del presupuesto
		strNumVersion = String.valueOf(lNumVersion);
		strVersion = strNumVersion;
		// Obligamos a que la versión tenga 4 dígitos
		for (int i = strNumVersion.length(); i < 4; i++) {
			strVersion = "0".concat(strVersion);
		}

		// Con todos estos datos se crea el código
		strCodigo = strPrefijo.concat("_").concat(strCodFuncional).concat("_").concat(strTipo).concat("_")
				.concat(String.valueOf(lAnio)).concat("_").concat(strVersion);

		logInstance.trace("** Se va a insertar la PDP con código: " + strCodigo + " **");

		return strCodigo;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {

		return ObjectAnalyzer.toString(this, false, true);
	}

	// Atributos para logs
	private final static isf.util.log.Log logInstance = isf.util.log.Log.getInstance();
	
	/**
	 * strMode is compared with equals against these values, so it must not be null. Any value
	 * other than ONLINE or SPILL follows the BATCH paths.
	 */
	public final static String BATCH = "BATCH";
	public final static String ONLINE = "ONLINE";
	public final static String SPILL = "SPILL";
}
