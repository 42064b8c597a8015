package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.domain.CenOpeCeiFormula;
import com.cydenex.ocen.operacion.domain.CenOpeCeiServBackAction;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiPro;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProPas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSerGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiServBack;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

/**
 * Calculates process output parameters from graph curves and formulas, recalculates them over
 * periods and works out daily weights. It also keeps the execution lock rows that stop
 * calculations from running concurrently across servers. All methods are static and use the
 * connection in the header.
 */
public class CenOpeCeiProCalHelper {

	/**
	 * Utilidad para calcular los parámetros de salida de los procesos
	 * que se ejecutan en un evento del sistema, actualizando la BD.
	 * Retorna por cada proceso un vector con el nombre y la descripción del proceso,
	 * el código de error (0 cuando todo fue bien) y, si hubo un fallo, la
	 * descripción del error.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idGruEve identificador del evento en curso.
	 * @param idParTip identificador del tipo de parámetro.
	 */	
	public static Hashtable generateParamTemOut(	CenOpeRqHeaderData header, 
													long idGruEve,
													Long idParTip) 
	throws CenBusinessRuleException
	{
		Hashtable htIdProValue = null;
		try{	
			// The element comes from the event. Results are written to the database with no family
			// and no update list.
			CenopeCeiGruEve pEve = CenopeCeiGruEve.read(header.getConn(), idGruEve);
			Vector vParamUpdate = null;
			htIdProValue = generateParamTemOut(header, 
					   				pEve.getIdSecuencialElementos(), 
					   				idGruEve,
					   				idParTip,
					   				null,
					   				true,
					   				vParamUpdate);
		} catch (SQLException e) {
			e.printStackTrace();			
			// Every database failure in this class is wrapped the same way, with business code
			// -100 and the database error key.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
 		return htIdProValue;		    		
	}
	
	/**
	 * Runs every process executed for the element at the event, each over all its steps in
	 * ascending calculation order. Returns idPro → [name, description, code, error text]; the
	 * table is empty when no process runs.
	 */
	public static Hashtable generateParamTemOut(	CenOpeRqHeaderData header, 
													long idSecEle,
											   		long idGruEve,
											   		Long idParTip,
											   		Long idGraFam,
											   		boolean updateDB,
											   		Vector vParamUpdate) 
	throws CenBusinessRuleException
	{
		Hashtable htIdProValue = null;
		try{	
			htIdProValue = new Hashtable();
			Vector vPro = CenOpeCeiProHelper.getProcessRun(header, 
								   				idSecEle, 
								   				idGruEve);
			if(!vPro.isEmpty())
				htIdProValue = initHtIdProValue(header, vPro);				
			
			for(int iPro = 0; iPro < vPro.size(); iPro++) {
				Long idPro = (Long)vPro.get(iPro);
				String sWhereProPas = "ID_PRO = " + idPro.longValue(); 
				Vector vProPas = CenopeCeiProPas.search(header.getConn(), sWhereProPas, "ORD_CAL_PRO_PAS ASC");
				calculateParamTemOut(	header, idSecEle, idGruEve, idParTip, idGraFam, 
										updateDB, vParamUpdate, 
										idPro, vProPas, htIdProValue);
			}						
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
 		return htIdProValue;		    		
	}
	
	/**
	 * Like the previous method, but only the steps listed for each process in htProPass (idPro →
	 * Vector of step ids) run, still in calculation order. Processes run in the Hashtable's key
	 * order, which is unspecified. Each entry must list at least one step id.
	 */
	public static Hashtable generateParamTemOut(	CenOpeRqHeaderData header, 
													long idSecEle,
											   		long idGruEve,
											   		Long idParTip,
											   		Long idGraFam,
											   		boolean updateDB,
											   		Hashtable htProPass,
											   		Vector vParamUpdate) 
	throws CenBusinessRuleException
	{
		Hashtable htIdProValue = null;
		try{	
			htIdProValue = new Hashtable();
			Vector vPro = new Vector();

			// Se obtienen los procesos que se ejecutan 
			Set sKeys = htProPass.keySet();
			Vector keys = new Vector(sKeys);
			Iterator iKey   = keys.iterator();  
	
			while (iKey.hasNext()) 
				vPro.add((Long)iKey.next());
							

			if(!vPro.isEmpty())
				htIdProValue = initHtIdProValue(header, vPro);				
			
			for(int iPro = 0; iPro < vPro.size(); iPro++) {
				// Se obtiene los elementos del proceso
				// que se quiere calcular
				Long idPro = (Long)vPro.get(iPro);
				Vector vProPassElement = (Vector)htProPass.get(idPro);
				// Se obtienen los pasos correspondientes al proceso
				String sWhereProPas = "ID_PRO_PAS IN (";
				for(int iResult = 0; iResult < vProPassElement.size(); iResult++){
					sWhereProPas += ((Long)vProPassElement.get(iResult)).longValue();
					if(iResult < vProPassElement.size() - 1) 
						sWhereProPas += ",";					
				}
				sWhereProPas += ")";
				Vector vProPas = CenopeCeiProPas.search(header.getConn(), sWhereProPas, "ORD_CAL_PRO_PAS ASC");
				calculateParamTemOut(	header, idSecEle, idGruEve, idParTip, idGraFam, 
										updateDB, vParamUpdate, 
										idPro, vProPas, htIdProValue);
			}						
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
 		return htIdProValue;		    		
	}
	
	/**
	 * Utilidad para regenerar los valores calculados de salida por proceso 
	 * que pertenecen a una población concreta de la familia E.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idSecEle identificador del elemento en curso.
	 * @param tsFecIni fecha del sistema a partir de la que se desea hacer el recálculo
	 * @param tsFecFin fecha del sistema hasta la cual se desea hacer el recálculo
	 * @param idPadre identificador del elemento padre.
	 */
	public static void regenerateParamTemOutFamilyE(	CenOpeRqHeaderData header, 
														long idGraFamCon,
												   		Long idParTip,
												   		Timestamp tsFecIni,
												   		Timestamp tsFecFin,
												   		Long idPadre,
												   		String codTipGru,
														ArrayList alIdGra,
														Long idSecEle,
														Long idGraFam) 
	throws CenBusinessRuleException
	{
		regenerateParamTemOutFamilyE(	header, 
										idGraFamCon,
								   		idParTip,
								   		tsFecIni,
								   		tsFecFin,
								   		false,
								   		idPadre,
								   		codTipGru,
										alIdGra,
										idSecEle,
										idGraFam);
	}
	
	/**
	 * Idem al anterior sin indicar el elemento padre, el tipo de grupo, los gráficos,
	 * el elemento ni la familia, que se obtienen a partir de idGraFamCon.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param tsFecIni fecha del sistema a partir de la que se desea hacer el recálculo
	 * @param tsFecFin fecha del sistema hasta la cual se desea hacer el recálculo
	 */
	public static void regenerateParamTemOutFamilyE(	CenOpeRqHeaderData header, 
														long idGraFamCon,
												   		Long idParTip,
												   		Timestamp tsFecIni,
												   		Timestamp tsFecFin) 
	throws CenBusinessRuleException
	{
		regenerateParamTemOutFamilyE(	header, 
										idGraFamCon,
								   		idParTip,
								   		tsFecIni,
								   		tsFecFin,
								   		false,
								   		null,
								   		null,
								   		null,
								   		null,
								   		null);
	}
	
	public static void regenerateParamTemOutFamilyE(	CenOpeRqHeaderData header, 
														long idGraFamCon,
												   		Long idParTip,
												   		Timestamp tsFecIni,
												   		Timestamp tsFecFin,
												   		boolean bOnlyCalculationBasic,
												   		Long idPadre,
												   		String codTipGru,
														ArrayList alIdGra,
														Long idSecEle,
														Long idGraFam) 
	throws CenBusinessRuleException
	{
		regenerateParamTemOutFamilyE(	header, 
										idGraFamCon,
								   		idParTip,
								   		tsFecIni,
								   		tsFecFin,
								   		bOnlyCalculationBasic,
								   		idPadre,
								   		codTipGru,
										alIdGra,
										idSecEle,
										idGraFam,
										true);
	}
	
	/**
	 * Recalculates the graph-based outputs for each event between the two dates. Only processes
	 * with steps on the selected series are recalculated. Derived outputs and daily weights can
	 * optionally follow. Only family E, or no family, is recalculated; any other family returns at
	 * once.
	 */
	public static void regenerateParamTemOutFamilyE(	CenOpeRqHeaderData header, 
														long idGraFamCon,
												   		Long idParTip,
												   		Timestamp tsFecIni,
												   		Timestamp tsFecFin,
												   		boolean bOnlyCalculationBasic,
												   		Long idPadre,
												   		String codTipGru,
														ArrayList alIdGra,
														Long idSecEle,
														Long idGraFam,
														boolean bUpdateMeasurements) 
	throws CenBusinessRuleException
	{
		Vector vIdSer = new Vector();
		Long idGraCompare = null;
		Vector vIdGruEve = null;
		try{	
			// Se obtiene las series
			if(alIdGra != null && !alIdGra.isEmpty()) {
				String sWhere = "ID_GRA IN (";
				for(int iGra = 0; iGra < alIdGra.size(); iGra++){
					sWhere += ((Long)alIdGra.get(iGra)).toString();
					if(iGra < alIdGra.size() - 1) 
						sWhere += ",";					
				}
				sWhere += ")";
				
				Vector vGra = CenopeCeiGra.search(header.getConn(), sWhere, null);
				for(int iGra = 0; iGra < vGra.size(); iGra++) {
					CenopeCeiGra pGra = (CenopeCeiGra)vGra.get(iGra);
					if(!vIdSer.contains(new Long(pGra.getIdSer())))
						vIdSer.add(new Long(pGra.getIdSer()));
				}
			} else {
				// Otherwise the element, the family and the compared curve all come from the
				// family-graph link, overriding the arguments.
				CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(header.getConn(), idGraFamCon);
				idGraFam = new Long(pGraFamCon.getIdGraFam());
				idGraCompare = new Long(pGraFamCon.getIdGra());					
				CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), idGraCompare);
				long idSer = pGra.getIdSer();
				vIdSer.add(new Long(idSer));
				CenopeCeiSer pSer = CenopeCeiSer.read(header.getConn(), idSer);						
				idSecEle = new Long(pSer.getIdSecuencialElementos());				
			}
					
			boolean updateDB = idGraFam == null || (idGraFam != null && idGraFam.longValue() == CenCeiShared.getIdGraFamE().longValue());

			if(!updateDB) {
				header.getLog().trace("regenerateParamTemOutFamilyE: NO SE HARÁ RECÁLCULO PORQUE NO ES LA FAMILIA OFICIAL");
				return;	
			}
			else {
				if(tsFecIni != null)	
					header.getLog().trace("regenerateParamTemOutFamilyE: FECHA INICIO RECÁLCULO " + tsFecIni.toString());
				if(tsFecFin != null)	
					header.getLog().trace("regenerateParamTemOutFamilyE: FECHA FIN RECÁLCULO " + tsFecFin.toString());
				// Both dates are dereferenced here, so they are required even though the log lines
				// above allow null.
				vIdGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(	header, 
																		idSecEle.longValue(),
																		new Date(tsFecIni.getTime()),
																		new Date(tsFecFin.getTime()),
																		false,
																		true);
			}
					
			// Por cada uno de los parameter outs de la serie se calculan sus
			// correspondientes procesos
			String sWhere = "COD_TIP_CAL = '" + CenCeiShared.getCodTipCalGraf() + "' AND " +
				"VAL_DECOD IN (";
			for(int iIdSer = 0; iIdSer < vIdSer.size(); iIdSer++){
				sWhere += "'" + ((Long)vIdSer.get(iIdSer)).toString() + "'";
				if(iIdSer < vIdSer.size() - 1) 
					sWhere += ",";					
			}
			sWhere += ")";
			Vector vProPas = CenopeCeiProPas.search(header.getConn(), sWhere, null);
			boolean bCalculateWeighed = false;
			boolean bLeerFechaAnt = false;
			boolean bComprobarFechas;
			long idGruEve = -1;
			long idGruEveAnt = -1;
			
			Calendar cCalEve = Calendar.getInstance();
			Calendar cCalEveAnt = Calendar.getInstance();
			CenopeCeiGruEve pEve = null;
			CenopeCeiGruEve pEveAnt = null;
			
			for(int iGruEve = 0; iGruEve < vIdGruEve.size(); iGruEve++) {
				idGruEve = ((Long)vIdGruEve.get(iGruEve)).longValue();	
				header.getLog().trace("EVENTO " + (iGruEve + 1) + " de " + vIdGruEve.size() + "ID_GRU_EVE=" + idGruEve);
				// The family's stored values for the event are cleared before it is recalculated.
				CenCeiComunHelper.deleteValueParamTemOutFamily(idGraFam, new Long(idGruEve));
				
				// Se obtiene los procesos del grupo evento a regenerar,
				// cuando se solicite tiene que ser sobre una serie
				// El resto como ya tienen el valor almacenado en bd
				// no es necesario
				Vector vIdProRun = CenOpeCeiProHelper.getProcessRun(header,
												   				idSecEle, 
												   				idGruEve);
				
				if(!vProPas.isEmpty()) {				
					Vector vIdPro = new Vector();
					// Each process is kept once, and only if it runs for this event.
					for(int iProPas = 0; iProPas < vProPas.size(); iProPas++) {
						CenopeCeiProPas pProPas = (CenopeCeiProPas)vProPas.get(iProPas);
						if(vIdProRun.contains(new Long(pProPas.getIdPro())) && !vIdPro.contains(new Long(pProPas.getIdPro())))
							vIdPro.add(new Long(pProPas.getIdPro()));
					}
					
					Hashtable htIdProValue = new Hashtable();
					if(!vIdPro.isEmpty())
						htIdProValue = initHtIdProValue(header, vIdPro);
					
					Vector vParamUpdate = new Vector();
					
					// Por cada uno de los procesos se calcula los valores calculados de salida
					for(int iPro = 0; iPro < vIdPro.size(); iPro++) {
						Long idPro = (Long)vIdPro.get(iPro);
						sWhere = "ID_PRO = " + idPro.longValue(); 
						Vector vProPasPro = CenopeCeiProPas.search(header.getConn(), sWhere, "ORD_CAL_PRO_PAS ASC");
						// updateDB is always true here, and the parent is passed on to the
						// formulas.
						calculateParamTemOut(	header, idSecEle.longValue(), idGruEve, idParTip, idGraFam, 
												true, vParamUpdate, 
												idPro, vProPasPro, htIdProValue, idGraCompare, idPadre);																		
					}						
				}
										
				// These run after the event's process outputs have been rewritten above, in this
				// fixed order.
				if(!bOnlyCalculationBasic) {
					// Se obtiene los ceis que devengan deviation
					CenOpeCeiProHelper.updateParameterOutDevTot(header, idSecEle.longValue(), idGruEve, codTipGru, idGraFam, null);										
					// Se obtiene los parametros calculados out(04) CSO (CE si oil rate)
					CenOpeCeiProHelper.updateParameterOutCSO(header, idSecEle.longValue(), idGruEve, codTipGru);
					// Se obtiene los parametros calculados out(04) CSE (CE para eventos con produccion EF definida)
					CenOpeCeiProHelper.updateParameterOutCSE(header, idSecEle.longValue(), idGruEve, codTipGru);
					// Se calculan los parametros calculados out(04) cuyas formulas
					// incluyen el coste directo por tipo de coste
					CenOpeCeiProHelper.updateParameterOutWithCost(header, idSecEle.longValue(), idGruEve, idPadre);

					// Weights are worked out once per calendar day. The first event becomes the
					// anchor. A later event whose day of month differs from the anchor's triggers
					// the anchor's day and becomes the new anchor. The final event also triggers
					// its own day when it starts a new one. Days are compared by day of month
					// only.
					if(bUpdateMeasurements) {
						// Proceso para calcular los pesos basados en medidas de RM CDE
						bComprobarFechas = false;
						bCalculateWeighed = false;				
						
						// Se integra de forma completa el calculo de los weight basados
						// en las medidas de RM CDE
						if(iGruEve > 0)
							bComprobarFechas = true;
						else {
							idGruEveAnt = idGruEve;
							bLeerFechaAnt = true;	
						}	
						if(bComprobarFechas) {
							if(bLeerFechaAnt) {
								// The anchor is reread only after it changes; otherwise cCalEveAnt
								// keeps the anchor's day.
								pEveAnt = CenopeCeiGruEve.read(header.getConn(), idGruEveAnt);
								cCalEveAnt.setTime(pEveAnt.getFecIniPerTs());
							}
							pEve = CenopeCeiGruEve.read(header.getConn(), idGruEve);
							cCalEve.setTime(pEve.getFecIniPerTs());
							if(cCalEveAnt.get(Calendar.DAY_OF_MONTH) != cCalEve.get(Calendar.DAY_OF_MONTH))
								bCalculateWeighed = true;
							else
								bLeerFechaAnt = false;
						}
						if(bCalculateWeighed) {
							proccessCalculateWeighed(header, idGruEveAnt);
							if(iGruEve == vIdGruEve.size() - 1)
								proccessCalculateWeighed(header, idGruEve);
							else {
								idGruEveAnt = idGruEve;
								bLeerFechaAnt = true;	
							}					
						}
					}
				}					
			}			
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 		
	}
	
	/**
	 * Calcula los weight de los basados en RM CDE
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param lIdGruEve identificador del evento en curso. 
	 */		
	public static void proccessCalculateWeighed(	CenOpeRqHeaderData header,
												long lIdGruEve) 
	throws CenBusinessRuleException
	{
		// Se obtiene los parametros Input distintos de '' de un evento padre
		Vector vIdParInp = CenCeiComunHelper.getIdParWithValues(header, CenCeiShared.getCodEleClaInput(), lIdGruEve);
		proccessCalculateWeighed(header, lIdGruEve, vIdParInp);
	}
	
	/**
	 * Calcula los weight de los basados en RM CDE
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param lIdGruEve identificador del evento en curso. 
	 */		
	public static void proccessCalculateWeighed(	CenOpeRqHeaderData header,
												long lIdGruEve,
												Vector vIdParInp) 
	throws CenBusinessRuleException
	{
		// Se obtiene los parametros Output distintos de '' de un evento padre
		Vector vIdParOut = CenCeiComunHelper.getIdParWithValues(header, CenCeiShared.getCodEleClaOutput(), lIdGruEve);
		proccessCalculateWeighed(	header, lIdGruEve, null, vIdParInp, vIdParOut);
	}
	
	/**
	 * Calcula los weight de los basados en RM CDE
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param lIdGruEve identificador del evento en curso. 
	 */		
	public static void proccessCalculateWeighed(	CenOpeRqHeaderData header,
												long lIdGruEve,
												Long idPadre,
												Vector vIdParInp,
												Vector vIdParOut) 
	throws CenBusinessRuleException
	{
		// Without an explicit parent, the level-2 ancestor of the event's element is used, then
		// the level-1 ancestor, and -1 when neither exists.
		try{
			CenopeCeiGruEve pEve = CenopeCeiGruEve.read(header.getConn(), lIdGruEve);
			
			if(idPadre == null) {
				// Se obtiene el id padre de nivel 2 y si este no existe se obtiene el de nivel 1
				idPadre = CenCeiComunHelper.getIdSecElemPadre(	header, 
																pEve.getIdSecuencialElementos(), 
																CenBdiShared.getCodTipoElementoNivel2());
				if(idPadre == null) {
					idPadre = CenCeiComunHelper.getIdSecElemPadre(	header, 
																	pEve.getIdSecuencialElementos(), 
																	CenBdiShared.getCodTipoElementoNivel1());
					if(idPadre == null)
						idPadre = new Long(-1);	
				}
			}
			
			// Creamos un objeto de tipo Calendar con la fecha de evento en curso
			Calendar cCalendar = Calendar.getInstance();
			// The event start is cut to midnight so the whole day is averaged; an event starting
			// at 14:30 groups the events from 00:00 that day.
			cCalendar.setTime(pEve.getFecIniPerTs());
			cCalendar.set(Calendar.HOUR_OF_DAY, 0);
			cCalendar.set(Calendar.MINUTE, 0);
			cCalendar.set(Calendar.SECOND, 0);
			cCalendar.set(Calendar.MILLISECOND, 0);
			Date dDateResult = cCalendar.getTime();								
			
			// Se calculan los weight Input basados en RM CDE
			calculateWeighedGroup(	header,
									idPadre,
									pEve.getIdSecuencialElementos(), 
									CenCeiShared.getCodEleClaInput(),
									vIdParInp,
									dDateResult,
									true);

			// Se calculan los weight Output basados en RM CDE
			calculateWeighedGroup(	header,
									idPadre,
									pEve.getIdSecuencialElementos(), 
									CenCeiShared.getCodEleClaOutput(),
									vIdParOut,
									dDateResult,
									true);									
									
		} catch (GcqsQuerySystemException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
	}
	
	/**
	 * Utilidad para obtener los pesos o weight de los parámetros de entrada o salida
	 * de un evento padre de un día en concreto, es decir el promedio ponderado 
	 * de todos los eventos del día para el padre concreto.
	 * En caso de que el valor retornado para un parámetro sea NULL quiere decir que no 
	 * fue posible capturar el valor.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idPadre identificador del parent en curso 
	 * @param idGrupo identificador del grupo de referencia o evento a partir
	 * del cual se debe obtener el grupo de eventos de un día concreto.
	 * @param codParCla código de la clase del parámetro para el cual se desea
	 * obtener el peso: parametro de entrada o parametro de salida
	 * @param vIdPar identificadores del plazo para el que se desea obtener
	 * el peso o weight.
	 * @param fechaDia fecha del día para el que se desea obtener el peso, desde
	 * el comienzo de ese día hasta el comienzo del día siguiente.
	 * @param updateMeasurement determina si los valores obtenidos tras la
	 * fórmula son guardados en BD.
	 * RETORNO: <parameter, value>
	 */	
	public static Vector calculateWeighedGroup(	CenOpeRqHeaderData header, 
												Long idPadre,
												long idGrupo,
												String codParCla,
												Vector vIdPar,
												Date fechaDia,
												boolean updateMeasurement) 
	throws CenBusinessRuleException
	{
		// Returns null for a class other than input or output, and also when no parameter produced
		// a result. Otherwise it returns [idPar, value] pairs in Hashtable order, which is
		// unspecified.
		if(!codParCla.equals(CenCeiShared.getCodEleClaInput())
			&& !codParCla.equals(CenCeiShared.getCodEleClaOutput())) 
			return null;

		header.getLog().trace("calculateWeighedGroup: codParCla = " + codParCla + " fechaDia = " + fechaDia.toString() + " idGrupo = " + idGrupo);

		Vector vParamUpdate = null;
		Hashtable htParValue = new Hashtable();

		// Se calcula el dia siguiente a la fecha de entrada
		Calendar cCal = Calendar.getInstance();
		// The group spans from fechaDia to midnight at the start of the next day. Calendar.add
		// rolls over month and year, so the last day of a month leads to the first of the next.
		cCal.setTime(fechaDia);
		cCal.add(Calendar.DAY_OF_MONTH,1);
		cCal.set(Calendar.HOUR_OF_DAY,0);
		cCal.set(Calendar.MINUTE,0);
		cCal.set(Calendar.SECOND,0);
		Date fechaDiaSiguiente = cCal.getTime();
  
		// Se evalua cada uno de los plazos 
		for(int i=0; i<vIdPar.size(); i++){
			Long lIdPar = (Long) vIdPar.get(i);
			// Sacamos la formula y la medida para este plazo	
			Vector vFormule = CenCeiComunHelper.getCodFormuleDayParameter(	header, 
																			codParCla,
																			lIdPar);
			// Index 0 of the formula vector is the formula id, and index 1 is passed on to the
			// evaluation. A parameter without a formula is skipped.
			if(!vFormule.isEmpty()) {
				Vector vEvalue = CenOpeCeiFormula.evalFormGroup(	header, 
																	((Long)vFormule.get(0)).longValue(), 
																	idGrupo, 
																	fechaDia, 
																	fechaDiaSiguiente,
																	null,
																	idPadre,
																	codParCla,
																	(Long)vFormule.get(1),
																	null);
				// Code 0 with a value keeps the value. Code 99 with no value is recorded with a
				// Boolean marker, because a Hashtable cannot hold null, and is later written as
				// null. Any other result leaves the parameter out altogether.
				if (	((Integer)vEvalue.get(0)).intValue() == 0 &&
						vEvalue.get(1) != null) {
						Double valueParamMedDay = (Double)vEvalue.get(1);
						htParValue.put(lIdPar, valueParamMedDay);
				} else if (	((Integer)vEvalue.get(0)).intValue() == 99 &&
							vEvalue.get(1) == null) {
							htParValue.put(lIdPar, new Boolean(true));
				}
			}
		}
 
		// Se actualizan los parametros con el valor del proceso
		Vector vMeasurements = new Vector();
		Enumeration eKeys = htParValue.keys();
		while (eKeys.hasMoreElements()){
			Long lIdPar = (Long) eKeys.nextElement();
			Double dValorFinal;
			if (htParValue.get(lIdPar) instanceof Boolean) {
				dValorFinal = null;
			}
			else {
				dValorFinal = (Double)htParValue.get(lIdPar);			
			}
			Vector vParamUpdateElement = new Vector(2);
			vParamUpdateElement.add(0, lIdPar);
			vParamUpdateElement.add(1, dValorFinal);
			if(vParamUpdate == null)
				vParamUpdate = new Vector();
			vParamUpdate.add(vParamUpdateElement);
			
			// Only parameters with a configured measurement code produce a measurement; all of
			// them are saved in one call below.
			if(updateMeasurement) {
				// Cogemos la medida RM CDE de este plazo por si hay que insertar
				Long lCodMedida = CenCeiComunHelper.getCodMeasureDayParameter(	header, 
																				codParCla,
																				lIdPar);
				if(lCodMedida != null){
					Vector vMeasurementsElem = new Vector(4);
					vMeasurementsElem.add(lCodMedida);
					vMeasurementsElem.add(new Long(1));
					vMeasurementsElem.add(dValorFinal);
					vMeasurementsElem.add(fechaDia);
					vMeasurements.add(vMeasurementsElem);
				}
			}
		}
		
		if(!vMeasurements.isEmpty()){
			CenCeiComunHelper.setMeasurementsOnBD(	header, 
													vMeasurements);
		}

		return vParamUpdate;
	}
	
	/**
	 * Utilidad que realiza el cálculo de los parámetros de salida de los procesos
	 * tanto calculados como condicionales.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idSecEle identificador del elemento al cual se le quiere calcular
	 * los parametros.
	 * @param idGruEve identificador del evento que se quiere calcular.
	 * @param idParTip Identificador de la parte del parametro que se quiere obtener.
	 * @param idGraFam identificador de la familia de grafico para guardar
	 * los cálculos de la familia (excepto E) en una tabla temporal. Puede 
	 * ser null, cuando es null es porque es el cálculo para la E y 
	 * actualizará la BD en este caso.
	 * @param updateDB determina cuando es TRUE (actualiza BD) o FALSE (no actualiza BD)
	 * @param vParamUpdate parámetros actualizados por orden.
	 * @param idPro id del proceso
	 * @param vProPas vector con los pasos
	 * @param htIdProValue htable con idPro y valores
	 */
	private static void calculateParamTemOut(	CenOpeRqHeaderData header, 
			  									long idSecEle,
			 								   	long idGruEve,
			 								   	Long idParTip,
			 								   	Long idGraFam,
			 								   	boolean updateDB,
			 								   	Vector vParamUpdate,
			 								  	Long idPro,
			 									Vector vProPas,			 									
			 								  	Hashtable htIdProValue) 
	throws NumberFormatException, CenBusinessRuleException, SQLException 
	{		
		calculateParamTemOut(	header, 
								idSecEle, 
								idGruEve, 
								idParTip, 
								idGraFam,
								updateDB, 
								vParamUpdate, 
								idPro, 
								vProPas, 
								htIdProValue, 
								null);
	}
	
	/**
	 * Utilidad que realiza el cálculo de los parámetros de salida de los procesos
	 * tanto calculados como condicionales.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idGraFam identificador de la familia de grafico para guardar
	 * los cálculos de la familia (excepto E) en una tabla temporal. Puede 
	 * ser null, cuando es null es porque es el cálculo para la E y 
	 * actualizará la BD en este caso.
	 * @param updateDB determina cuando es TRUE (actualiza BD) o FALSE (no actualiza BD)
	 * @param vParamUpdate parámetros actualizados por orden.
	 * @param idPro id del proceso
	 * @param vProPas vector con los pasos
	 * @param htIdProValue htable con idPro y valores
	 */
	private static void calculateParamTemOut(	CenOpeRqHeaderData header, 
			  									long idSecEle,
			 								   	long idGruEve,
			 								   	Long idParTip,
			 								   	Long idGraFam,
			 								   	boolean updateDB,
			 								   	Vector vParamUpdate,
			 								  	Long idPro,
			 									Vector vProPas,			 									
			 								  	Hashtable htIdProValue,
			 								  	Long idGraCompare) 
	throws NumberFormatException, CenBusinessRuleException, SQLException 
	{	
		calculateParamTemOut(	header, 
								idSecEle, 
								idGruEve, 
								idParTip, 
								idGraFam,
								updateDB, 
								vParamUpdate, 
								idPro, 
								vProPas, 
								htIdProValue, 
								idGraCompare,
								null);
	}
	
	/**
	 * Utilidad que realiza el cálculo de los parámetros de salida de los procesos
	 * tanto calculados como condicionales.
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idSecEle identificador del elemento al cual se le quiere calcular
	 * los parametros.
	 * @param idGruEve identificador del evento que se quiere calcular.
	 * @param idParTip Identificador de la parte del parametro que se quiere obtener.
	 * @param idGraFam identificador de la familia de grafico para guardar
	 * los cálculos de la familia (excepto E) en una tabla temporal. Puede 
	 * ser null, cuando es null es porque es el cálculo para la E y 
	 * actualizará la BD en este caso.
	 * @param updateDB determina cuando es TRUE (actualiza BD) o FALSE (no actualiza BD)
	 * @param vParamUpdate parámetros actualizados por orden.
	 * @param idPro id del proceso
	 * @param vProPas vector con los pasos
	 * @param htIdProValue htable con idPro y valores
	 */
	private static void calculateParamTemOut(	CenOpeRqHeaderData header, 
			  									long idSecEle,
			 								   	long idGruEve,
			 								   	Long idParTip,
			 								   	Long idGraFam,
			 								   	boolean updateDB,
			 								   	Vector vParamUpdate,
			 								  	Long idPro,
			 									Vector vProPas,			 									
			 								  	Hashtable htIdProValue,
			 								  	Long idGraCompare,
			 								  	Long idPadre) 
	throws NumberFormatException, CenBusinessRuleException, SQLException 
	{		
		// Nos recorremos todos los pasos y nos quedamos con el ultimo
		boolean bContinue = true;
		// Steps run in the order given. Processing stops at the first non-zero error code, or at a
		// conditional step whose result is exactly 1.0. The last code seen becomes the process
		// result.
		Integer codError = new Integer(0);
		for(int iProPas = 0; iProPas < vProPas.size() && bContinue; iProPas++){
			CenopeCeiProPas pProPas = (CenopeCeiProPas)vProPas.get(iProPas);
			boolean bCondType = false;
			Double dValue = null;
			// VAL_DECOD holds a series id for graph steps and a formula id for calculated and
			// conditional steps.
			if(pProPas.getCodTipCal().equals(CenCeiShared.getCodTipCalGraf())) {
				bCondType = false;

				Vector vEvalue = evalSerieGroup(header, idSecEle, pProPas, idGruEve, idGraFam, idGraCompare);
				codError = (Integer)vEvalue.get(0);
				bContinue = codError.longValue() == 0;
				if(vEvalue.get(1) != null)
					dValue = (Double)vEvalue.get(1);
				else
					dValue = null;
			} else if(pProPas.getCodTipCal().equals(CenCeiShared.getCodTipCalCalc())) {
				bCondType = false;
				Vector vEvalue = CenOpeCeiFormula.evalFormGroup(header, 
																Long.valueOf(pProPas.getValDecod()).longValue(), 
																idSecEle, 
																new Long(idGruEve),
																idParTip,
																idPadre,
																null,
																null,
																idGraFam);
				codError = (Integer)vEvalue.get(0);
				bContinue = codError.longValue() == 0;
				if(vEvalue.get(1) != null)
					dValue = (Double)vEvalue.get(1);
				else
					dValue = null;
			} else if(pProPas.getCodTipCal().equals(CenCeiShared.getCodTipCalCond())) {
				// Conditional steps are never stored. A result of 1.0 ends the process without
				// error; any other result lets the next step run.
				bCondType = true;
				Vector vEvalue = CenOpeCeiFormula.evalFormGroup(	header, 
																	Long.valueOf(pProPas.getValDecod()).longValue(), 
																	idSecEle, 
																	new Long(idGruEve),
																	idParTip,
																	idPadre,
																	null,
																	null,
																	idGraFam);
				codError = (Integer)vEvalue.get(0);
				bContinue = codError.longValue() == 0;
				if(vEvalue.get(1) != null) {
					dValue = (Double)vEvalue.get(1);
					if(dValue.doubleValue() == 1.0)
						bContinue = false;
				} else
					dValue = null;
			}			

			// Only successful non-conditional steps are stored, a null value included.
			if(bContinue && !bCondType) {
				// Se actualiza el parametro de salida con los datos obtenidos
				// (cuando updateDB es TRUE)
				if(updateDB)
					updateVal(	header, 
								pProPas.getIdParTip(), 
								pProPas.getIdPar(), 
								idGruEve, 
								dValue);

				Vector vParamUpdateElement = null;
				// vParamUpdate keeps one [idParTip, idPar, value] entry per parameter. Any earlier
				// entry for the same pair is dropped, walking backwards so removals do not shift
				// unvisited indices, and the new entry goes last.
				if(vParamUpdate == null)
					vParamUpdate = new Vector();
				else {
					// Si el parametro ya ha sido calculado, 
					// se elimina de vector
					for(int iParamUpdate = vParamUpdate.size() - 1; iParamUpdate >= 0; iParamUpdate--) {
						vParamUpdateElement = (Vector)vParamUpdate.get(iParamUpdate);
						if(((Long)vParamUpdateElement.get(0)).longValue() == pProPas.getIdParTip() &&
							((Long)vParamUpdateElement.get(1)).longValue() == pProPas.getIdPar())
							vParamUpdate.remove(iParamUpdate);
					}
				}
				
				vParamUpdateElement = new Vector();
				vParamUpdateElement.add(new Long(pProPas.getIdParTip()));
				vParamUpdateElement.add(new Long(pProPas.getIdPar()));
				vParamUpdateElement.add(dValue);
				vParamUpdate.add(vParamUpdateElement);
				
				// Se actualiza en caso de ser - Por - con la familia
				if(idGraFam != null && idGraFam.longValue() != CenCeiShared.getIdGraFamE().longValue()) {
					CenopeCeiParTip pParTip = CenopeCeiParTip.read(header.getConn(), pProPas.getIdParTip());
					CenCeiComunHelper.updateValueParamTemOutFamily(	idGraFam, 
																	new Long(idGruEve), 
																	pParTip.getCodParCla(),
																	new Long(pProPas.getIdPar()),
																	dValue);
				}
			}
		}
		
		// initHtIdProValue created this vector with the name at 0 and the description at 1. The
		// code goes to 2 and, only when non-zero, its text to 3. Processes of the same generic
		// process share this vector.
		Vector vValues = (Vector)htIdProValue.get(idPro);				
		vValues.add(2, codError);	
		
		// Se pasa el error
		if(codError.intValue() != 0) {
			String desError = getErrorDescripcion(header.getErrBundle(), codError.intValue());
			vValues.add(3, desError);
		}			
	}

	/**
	 * Tipos de errores
	 * @param errorBundle bundle
	 * @param codError código del error para capturar
	 */
	private static String getErrorDescripcion(	ResourceBundle errorBundle,
												int codError) 
	{	
		// Codes 1, 2, 3, 10, 11 and 12 have their own bundle keys; every other code maps to the
		// invalid-formula-result text. The bundle must be a CenOpeResourceBundle.
		String desError = null;		
		String bundleKey = null;
		if(codError == 1)
			bundleKey = "CeiCodForDoesNotExists";
		else if(codError == 2)
			bundleKey = "CeiParamDoesNotExistsForReplace";
		else if(codError == 3)
			bundleKey = "CeiResultFormatDataInvalid";
		else if(codError == 10)
			bundleKey = "CeiNotExistParamForProLaunch";
		else if(codError == 11)
			bundleKey = "CeiNotExistGraphToEval";
		else if(codError == 12)
			bundleKey = "CeiPolOrdBiggerToGraValues";
		else
			bundleKey = "CeiResultFormuleInvalid";
		
		// Se lee el bundle para recoger el mensaje de error
		desError = ((CenOpeResourceBundle)errorBundle).getString(bundleKey);
		
		return desError;
	}
	
	/**
	 * Maps each process id to [name, description] of its generic process, using one query for
	 * processes and one for generic processes. Every process of the same generic process maps to
	 * the same Vector instance. Callers only pass a non-empty vector.
	 */
	private static Hashtable initHtIdProValue(	CenOpeRqHeaderData header,
												Vector vIdPro)
	throws CenBusinessRuleException
	{
		Hashtable htProValue = null;
		try {
			htProValue = new Hashtable();
			String sWhereIdPro = "ID_PRO IN (";
			for(int iIdPro = 0; iIdPro < vIdPro.size(); iIdPro++){
				sWhereIdPro += ((Long)vIdPro.get(iIdPro)).longValue();
				if(iIdPro < vIdPro.size() - 1) 
					sWhereIdPro += ",";					
			}
			sWhereIdPro += ")";				
			Vector vPro = CenopeCeiPro.search(header.getConn(), sWhereIdPro, null);
			Vector vIdProGen = new Vector();
			Hashtable htProGenPro = new Hashtable();
			
			for(int iPro = 0; iPro < vPro.size(); iPro++) {
				CenopeCeiPro pPro = (CenopeCeiPro)vPro.get(iPro);
				// Each generic id is kept once, so the second IN list has no repeats.
				if(!vIdProGen.contains(new Long(pPro.getIdProGen())))
					vIdProGen.add(new Long(pPro.getIdProGen()));
				
				Vector vIdProAux = null;
				if(htProGenPro.containsKey(new Long(pPro.getIdProGen())))
					vIdProAux = (Vector)htProGenPro.get(new Long(pPro.getIdProGen()));
				else
					vIdProAux = new Vector();
				vIdProAux.add(new Long(pPro.getIdPro()));
				htProGenPro.put(new Long(pPro.getIdProGen()), vIdProAux);				
			}
			
			String sWhereProGen = "ID_PRO_GEN IN (";
			for(int iProGen = 0; iProGen < vIdProGen.size(); iProGen++){
				sWhereProGen += ((Long)vIdProGen.get(iProGen)).longValue();
				if(iProGen < vIdProGen.size() - 1) 
					sWhereProGen += ",";					
			}
			sWhereProGen += ")";				
			Vector vProGen = CenopeCeiProGen.search(header.getConn(), sWhereProGen, null);
			
			for(int iProGen = 0; iProGen < vProGen.size(); iProGen++) {
				CenopeCeiProGen pProGen = (CenopeCeiProGen)vProGen.get(iProGen);
				Vector vProValue = new Vector();
				vProValue.add(0, pProGen.getNomProGen());
				vProValue.add(1, pProGen.getDesProGen());
				
				Vector vIdProAux = (Vector)htProGenPro.get(new Long(pProGen.getIdProGen()));
				for(int iProAux = 0; iProAux < vIdProAux.size(); iProAux++) {
					Long idProAux = (Long)vIdProAux.get(iProAux);
					htProValue.put(idProAux, vProValue);	
				}				
			}						
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
		
		return htProValue;				
	}
	
	/**
	 * Método helper para setear el valor a un parametro en un determinado plazo
	 * @param header campos comunes relacionados con la capa controller para
	 * las clases de las capas controller, business y logic.
	 * @param idParTip id de la parte del parametro 
	 * @param idGruEve identificador del evento al cual se le quiere asignar valor
	 * @param dValue valor del elemento
	 */
	private static void updateVal(	CenOpeRqHeaderData header,
									long idParTip, 
									long idPar, 
									long idGruEve, 
									Double dValue) 
	throws CenBusinessRuleException
	{	
		// Writes the value into the table for the parameter's class: output, temporal or input.
		// The row is located by parameter and event; when none exists, its id and optimistic lock
		// stay null. A null value is written as null; otherwise it goes through String.valueOf, so
		// 2.5 becomes "2.5" and 3 becomes "3.0". Parameters of any other class are not written.
		try {
			String sCodParCla = CenCeiComunHelper.getCodParClaByIdParTip(	header, idParTip);		
				
			if(sCodParCla.equals(CenCeiShared.getCodEleClaOutput())){
				String sWhere = "ID_PAR_OUT = " + idPar + " AND " +
					"ID_GRU_EVE = " + idGruEve;
				Vector vOutVal = CenopeCeiParOutVal.search(	
					header.getConn(), sWhere, null);
				Long idParOutVal = null;
				Long optLock = null;
				if(!vOutVal.isEmpty()) {
					CenopeCeiParOutVal pVal = (CenopeCeiParOutVal)vOutVal.get(0);
					idParOutVal = new Long(pVal.getIdParOutVal());
					optLock = new Long(pVal.getOptimistLock());
				}
				
				if(dValue == null)
					CenOpeCeiParOutHelper.insertUpdateParOutVal(	
						header, 	
						idParOutVal, 
						optLock,
						idPar, 
						idGruEve,
						null, 
						null);
				else
					CenOpeCeiParOutHelper.insertUpdateParOutVal(	
						header, 
						idParOutVal, 
						optLock,
						idPar, 
						idGruEve,
						String.valueOf(dValue.doubleValue()), 
						null);									
			} else if(sCodParCla.equals(CenCeiShared.getCodEleClaTemporal())) {
				String sWhere = "ID_PAR_TEM = " + idPar + " AND " +
					"ID_GRU_EVE = " + idGruEve;
				Vector vTemVal = CenopeCeiParTemVal.search(	header.getConn(), sWhere, null);
				Long idParTemVal = null;
				Long optLock = null;
				if(!vTemVal.isEmpty()) {
					CenopeCeiParTemVal pVal = (CenopeCeiParTemVal)vTemVal.get(0);
					idParTemVal = new Long(pVal.getIdParTemVal());
					optLock = new Long(pVal.getOptimistLock());
				}
				
				if(dValue == null)
					CenOpeCeiParTemHelper.insertUpdateParTemVal(	
						header, 
						idParTemVal, 
						optLock,
						idPar, 
						idGruEve,
						null);
				else
					CenOpeCeiParTemHelper.insertUpdateParTemVal(	
						header, 
						idParTemVal, 
						optLock,
						idPar, 
						idGruEve,
						String.valueOf(dValue.doubleValue()));
			} else if(sCodParCla.equals(CenCeiShared.getCodEleClaInput())) {
				String sWhere = "ID_PAR_INP = " + idPar + " AND " +
					"ID_GRU_EVE = " + idGruEve;
				Vector vInpVal = CenopeCeiParInpVal.search(	header.getConn(), sWhere, null);
				Long idParInpVal = null;
				Long optLock = null;
				if(!vInpVal.isEmpty()) {
					CenopeCeiParInpVal pVal = (CenopeCeiParInpVal)vInpVal.get(0);
					idParInpVal = new Long(pVal.getIdParInpVal());
					optLock = new Long(pVal.getOptimistLock());
				}
				
				// Input values written here are marked with the automatic acquisition type.
				if(dValue == null)
					CenOpeCeiParInpHelper.insertUpdateParInpVal(	
						header, 
						idParInpVal, 
						optLock,
						idPar, 
						idGruEve,
						null, 
						CenCeiShared.getCodTipAdqValAut());
				else
					CenOpeCeiParInpHelper.insertUpdateParInpVal(	
						header, 
						idParInpVal, 
						optLock,
						idPar, 
						idGruEve,
						String.valueOf(dValue.doubleValue()), 
						CenCeiShared.getCodTipAdqValAut());
			}
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} 
	}

    /** 
 	 * Obtiene los identificadores de las curvas a partir de los datos de las curvas evaluables.
 	 * @param vData datos de las curvas evaluables
 	 * @return vector con los id de las curvas
 	 */
	private static Vector getIdGraFromCurveEvalVector(Vector vData) {
		// Each entry of vData holds the curve id as a Long at index 0.
		Vector vIdGra = new Vector();
		// Nos recorremos el vector de datos para obtener el id_gra
		for(int iGraData = 0; iGraData < vData.size(); iGraData++){
			vIdGra.add((Long)((Vector)vData.get(iGraData)).get(0));	
		}
		return vIdGra;
	}

	/**
	 * Evaluates a graph step. It reads X for the event and picks the curve that applies. Each
	 * curve line is evaluated as A·X² + B·X + C over the section containing X, then the lines are
	 * combined by parameter G. Returns [Integer 0, Double or null]. Missing data yields a null
	 * value with code 0, and an X outside every section throws a warning.
	 */
	private static Vector evalSerieGroup(	CenOpeRqHeaderData header, 
											long idSecEle,
											CenopeCeiProPas pProPas,
											long idGruEve,
											Long idGraFam,
											Long idGraCompare) 
	throws CenBusinessRuleException
	{
		Vector vValue = new Vector();
		// VAL_DECOD of a graph step holds the series id as text; non-numeric text throws
		// NumberFormatException.
		long idSer = new Long(pProPas.getValDecod()).longValue();
		
		Long idGra;
		CenopeCeiSer pSer;
		Vector vData,vGra,vVectorBCur,vVectorB,vVectorC;
		String valParGraCur;
		Double coeA,coeB,coeC,valueX,valueG,dEvalue,dLimSupParX,dLimInfParX,valueParPercentMix;
		boolean encLimTramo,bEncLimTramoIni,bEncLimTramoFin;
		Hashtable htValParY;
		String codParClaInput;
		Vector vIdsGruEve,vPercentElement,vPercent;
		double[] paramX, valueY2, a;
		double finalValue;
		Long ordPol;
						
		try {		
			dEvalue = null;
			pSer = CenopeCeiSer.read(header.getConn(), idSer);

			Integer codError = new Integer(0);
			// Se obtiene un solo valor
			CenopeCeiParTip pTipX = CenopeCeiParTip.read(
									header.getConn(), pSer.getIdParTipX());
			valueX = null;
			// For a family other than E, temporal and output values come from that family's
			// temporary store. Input values always come from the stored event values.
			if(idGraFam != null && idGraFam.longValue() != CenCeiShared.getIdGraFamE().longValue() &&
				(pTipX.getCodParCla().equals(CenCeiShared.getCodEleClaTemporal()) || pTipX.getCodParCla().equals(CenCeiShared.getCodEleClaOutput())))
				valueX = CenCeiComunHelper.getValueParameterFamily(	
									header, 
									new Long(idSecEle),
									pTipX.getCodParCla(), 
									new Long(pSer.getIdParX()), 
									new Long(idGruEve), 
									idGraFam);
			else
				valueX = CenCeiComunHelper.getValueParameter(	
									header, 
									pTipX.getCodParCla(), 
									new Long(pSer.getIdParX()), 
									new Long(idGruEve));
						
			// Se obtiene las curvas evaluables
			vData = CenCeiComunHelper.getCurvesEvaluate(	
									header, idSer, idGruEve, idGraFam);
										
			// With no evaluable curve the value stays null with code 0.
			Vector vIdGra = getIdGraFromCurveEvalVector(vData);
			if(vIdGra.size() > 0) {
				// Se obtiene la curva que se debe evaluar
				idGra = CenOpeCeiProHelper.getIdGraEvaluate(
							header, 
							vIdGra,
							idGruEve);
								
				// Se puede evaluar la serie
				if(idGraCompare != null && idGraCompare.longValue() != idGra.longValue()) {
					// A partir de un evento padre no se actualiza el valor, se ha cambiado la curva al evaluar
					CenopeCeiParTip pParTip = CenopeCeiParTip.read(header.getConn(), pProPas.getIdParTip());
					dEvalue = CenCeiComunHelper.getValueParameter(	
								header, 
								pParTip.getCodParCla(), 
								new Long(pProPas.getIdPar()), 
								new Long(idGruEve));										
				} else if(valueX != null) {
					vGra = getVectorGra(vData, idGra);
					vVectorBCur = (Vector)vGra.get(1);
					htValParY = new Hashtable();
					Vector vValPar = new Vector();
					// nos recorremos el vector para calcular los polinomios
					for(int iB = 0; iB < vVectorBCur.size(); iB++) {
						vVectorB = (Vector)vVectorBCur.get(iB);
						// Element 1 of each curve line is the G value it belongs to, kept as text;
						// it keys htValParY.
						valParGraCur = (String)vVectorB.get(1);
						// Without a G parameter the text is trimmed, so it can match the trimmed
						// empty-selection description used at the end.
						if(pSer.isNullIdParTipG())
							valParGraCur = valParGraCur.trim();
							
						// se comprueba que se cumplan los limites
						vValPar.add(valParGraCur);
						vVectorC = null;
						// Each section holds A, B and C at indices 1 to 3 and its lower and upper
						// X bounds at 4 and 5, all as text. A null bound is open, and both bounds
						// are inclusive. The first section containing X wins, and the loop leaves
						// vVectorC on it.
						int numTramos = ((Vector)vVectorB.get(2)).size();
						dLimInfParX = null;
						dLimSupParX = null;
						encLimTramo = false;							
						for(int iTramo = 0; iTramo < numTramos && !encLimTramo; iTramo++) {
							bEncLimTramoIni = true;
							bEncLimTramoFin = true;
							vVectorC = (Vector)((Vector)vVectorB.get(2)).get(iTramo);
							// Se obtiene los limites a aplicar
							if(vVectorC.get(4) != null) {
								dLimInfParX = new Double((String)vVectorC.get(4));										
								bEncLimTramoIni = valueX >= dLimInfParX;
							}
							if(vVectorC.get(5) != null) {
								dLimSupParX = new Double((String)vVectorC.get(5));
								bEncLimTramoFin = valueX <= dLimSupParX;	
							}
							encLimTramo = bEncLimTramoIni && bEncLimTramoFin;
						}
						// A line with no section containing X, including a line with no sections,
						// aborts the whole evaluation. The warning names the graph, series, X,
						// process, period and element.
						if(!encLimTramo) {
							CenopeCeiGra pGra = CenopeCeiGra.read(header.getConn(), idGra);					
							CenopeCeiGraGen pGraGen = CenopeCeiGraGen.read(header.getConn(), pGra.getIdGraGen());
															
							CenopeCeiSerGen pSerGen = CenopeCeiSerGen.read(header.getConn(), pSer.getIdSerGen());
							CenopeCeiPro pPro = CenopeCeiPro.read(header.getConn(), pProPas.getIdPro());
							CenopeCeiProGen pProGen = CenopeCeiProGen.read(header.getConn(), pPro.getIdProGen());
									
							Vector vLimitPeriodDates = CenCeiComunHelper.getLimitsPeriod(header, idSecEle, idGruEve);
							CenbdeElementos oCenbdeElementos = CenbdeElementos.read(header.getConn(), idSecEle);
							Object errors[] = {pGraGen.getNomGraGen(), pSerGen.getNomSerGen(), String.valueOf(valueX), pProGen.getNomProGen(), (String)vLimitPeriodDates.get(0), (String)vLimitPeriodDates.get(1), oCenbdeElementos.getNomFuncional()};
							throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_SECTION_CURVE_EVAL, errors);
						}
						// Se obtienen el par de variables (x,valueY)
						coeA = new Double((String)vVectorC.get(1));
						coeB = new Double((String)vVectorC.get(2));
						coeC = new Double((String)vVectorC.get(3));
						
						Double dValueEquation = getValueEquation(coeA, coeB, coeC, valueX);
						htValParY.put(valParGraCur, dValueEquation);
					}
					if(!pSer.isNullIdParTipG()) {
						// Si es configuracion combinada se realiza una media ponderada
						if(pSer.getIdParTipG() == CenCeiShared.getIdParTipConfigComb().longValue()) {
							// Se recupera los inputs de tipo selected
							dEvalue = new Double(0);
							codParClaInput = CenCeiShared.getCodEleClaInput();
							for(int iValPar = 0; iValPar < vValPar.size(); iValPar++) {
								valParGraCur = (String)vValPar.get(iValPar);
								vIdsGruEve = new Vector();
								vIdsGruEve.add(new Long(idGruEve));
								
								vPercentElement = new Vector();
								vPercentElement.add(new Long(idGruEve));
								vPercentElement.add(new Double(100));
								
								vPercent = new Vector();
								vPercent.add(vPercentElement);
								valueParPercentMix = CenOpeCeiProHelper.getPercentMixParamPeriods(	header, 
																									idSecEle,
																									codParClaInput,
																									valParGraCur,
																									vIdsGruEve,
																									vPercent);
								// A missing percentage abandons the sum and returns null with code
								// 0, so the caller stores null for the step.
								if(valueParPercentMix == null) {
									dEvalue = null;
									vValue.add(0, codError);
									vValue.add(1, dEvalue);
									return vValue;
								}								
								else										
									dEvalue = new Double(dEvalue.doubleValue() + 
										(valueParPercentMix.doubleValue() / 100) * 
										((Double)htValParY.get(valParGraCur)).doubleValue());
							}
						}							
						else {
							CenopeCeiParTip pTipG = CenopeCeiParTip.read(
															header.getConn(), pSer.getIdParTipG());
							valueG = null;
							if(idGraFam != null && idGraFam.longValue() != CenCeiShared.getIdGraFamE().longValue() &&
								(pTipG.getCodParCla().equals(CenCeiShared.getCodEleClaTemporal()) || pTipG.getCodParCla().equals(CenCeiShared.getCodEleClaOutput())))
								valueG = CenCeiComunHelper.getValueParameterFamily(	
															header, 
															new Long(idSecEle),
															pTipG.getCodParCla(), 
															new Long(pSer.getIdParG()), 
															new Long(idGruEve), 
															idGraFam);
							else
								valueG = CenCeiComunHelper.getValueParameter(	
															header, 
															pTipG.getCodParCla(), 
															new Long(pSer.getIdParG()), 
															new Long(idGruEve));
															
							// A null G leaves the value null.
							if(valueG != null) {
								// Se aplica el polinomio al valor					
								ordPol = null;
								// Order 0 means a straight line through the two curve lines
								// nearest to G. With no configured order, the number of lines is
								// used as the order.
								if(!pSer.isNullCodOrdPol()) {
									ordPol = new Long(pSer.getCodOrdPol());
									if(ordPol.longValue() == 0){
										// Se hará polinomio de 1º grado con los puntos de la
										// curva más cercanos a valueG
										ordPol = new Long(1);										
										if(vValPar.size() > 0) {
											vValPar = getValParGraCurNear(vValPar, valueG.doubleValue());
										}
									}
								} else
									ordPol = new Long(vValPar.size());									
							
								paramX = new double[vValPar.size()];
								valueY2 = new double[vValPar.size()];
								for(int iValPar = 0; iValPar < vValPar.size(); iValPar++) {
									valParGraCur = (String)vValPar.get(iValPar);
									// Line values may use a decimal comma: "2,5" is read as 2.5.
									paramX[iValPar] = Double.valueOf(valParGraCur.replace(',', '.')).doubleValue();
									Double dValueEquation = (Double)htValParY.get(valParGraCur);
									valueY2[iValPar] = dValueEquation.doubleValue();
								}															
								// The fit takes one point per line, pairing that line's G value
								// with its value at X, and the polynomial is then evaluated at G.
								CenOpeCeiMathHelper.MinimosCuadrados minimosCuadrados = new CenOpeCeiMathHelper.MinimosCuadrados(paramX, valueY2, ordPol.intValue());
								a = minimosCuadrados.calculaPolinomio();
								finalValue = evaluateFinalPolynomial(a, valueG.doubleValue());
								dEvalue = new Double(finalValue);
							}
						}
					} else {
						// Without a G parameter the series uses the single line stored under the
						// empty-selection description.
						dEvalue = (Double) htValParY.get(CenCeiShared.getDescConceptoSeleccionVacia().trim());
					}					
				}
			}
			vValue.add(0, codError);
			vValue.add(1, dEvalue);
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}

		return vValue;
	}

	/**
	 * Sorts the curve values numerically (decimal comma allowed) and picks the two that bracket
	 * valueG. An exact match, or a single value, is returned twice. Values below the range give
	 * the two lowest, and values above it the two highest. For "1", "2,5", "4": valueG 3 gives
	 * "2,5" and "4", valueG 0 gives "1" and "2,5", and valueG 9 gives "2,5" and "4". At least one
	 * value is required; the caller checks this.
	 */
	private static Vector getValParGraCurNear(	Vector vValParGraCur,
												double valueG)
	{
		Vector vResult = new Vector();
		Vector vSort = new Vector();
		String sValParGraCur,sSort;
		int iSort = 0;
		// Ordenar todos los valParGraCur
		for(int iValParGraCur = 0; iValParGraCur < vValParGraCur.size(); iValParGraCur++) {
			sValParGraCur = (String)vValParGraCur.get(iValParGraCur);
			// Insertion sort; the strict comparison keeps equal values in input order.
			for(iSort = 0; iSort < vSort.size(); iSort++) {
				sSort = (String)vSort.get(iSort);
				if(Double.valueOf(sValParGraCur.replace(',', '.')).doubleValue() < Double.valueOf(sSort.replace(',', '.')).doubleValue())
					break;
			}
			vSort.add(iSort, sValParGraCur);
		}
		// Localizar el valor más cercano
		iSort = 0;
		boolean encValue = false;
		boolean encValueEqual = false;
		for(iSort = 0; iSort < vSort.size(); iSort++) {
			sSort = (String)vSort.get(iSort);
			if(valueG <= Double.valueOf(sSort.replace(',', '.')).doubleValue()) {
				encValue = true;
				if(valueG == Double.valueOf(sSort.replace(',', '.')).doubleValue())
					encValueEqual = true;
				break;
			}
		}
		if(encValueEqual || vSort.size() == 1) {
			if(vSort.size() == 1)
				iSort = 0;
			vResult.add((String)vSort.get(iSort));
			vResult.add((String)vSort.get(iSort));
		} else {
			// Running past the end means valueG is above every value, so step back to the last
			// index.
			if(!encValue)
				iSort--;
			// Index 0 without an exact match means valueG is below every value, so take the first
			// two.
			if(iSort == 0)
				iSort = 1;
			vResult.add((String)vSort.get(iSort - 1));
			vResult.add((String)vSort.get(iSort));
		}
		return vResult;
	}
	
	/**
	 * Coefficients are in ascending power: a[i] multiplies x^i. For a = {1, 2, 3} and x = 2 the
	 * value is 1 + 4 + 12 = 17.
	 */
	private static double evaluateFinalPolynomial(	double[] a,
													double valueX)
	{
		double dFinalValue = 0;
		// Se recorre el polinomio
		for(int i = 0; i < a.length; i++)
			dFinalValue += a[i] * Math.pow(valueX, (double)i);
		return dFinalValue;
	}

	/**
	 * For A = 1, B = 2, C = 3 and X = 2 the result is 4 + 4 + 3 = 11.
	 */
	private static Double getValueEquation(	double coeA,
											double coeB,
											double coeC,
											double X)
	{
		Double dResult = null;
		// Se calcula el resultado de la ecuación
		dResult = new Double(coeA * Math.pow(X,2) + coeB * X + coeC);
		return dResult;
	}
	
	/**
	 * Returns the first entry whose element 0 equals idGra, or null when none does.
	 */
	private static Vector getVectorGra(Vector vData, Long idGra) {
		Vector vReturn = null;
		boolean bContinue = true;
		Long idGraAux;
		Vector vGra;		
		for(int iData = 0; iData < vData.size() && bContinue; iData++) {
			vGra = (Vector)vData.get(iData);
			idGraAux = (Long)vGra.get(0);
			if(idGraAux.equals(idGra)){
				vReturn = vGra;
				bContinue = false;
			}	
		}
		return vReturn;
	}


    /**
     * Obtiene el tiempo de comprobación de expiración de la ejecución del servicio,
     * calculado a partir del timer configurado (timer + timer / 2 + timer % 2).
     * El timer está en segundos
     */
	public static int getTimeCheckExpired() 
	throws CenBusinessRuleException
	{
		// lTimer / 2 is integer division, so the result is timer + ceil(timer / 2) seconds: 10
		// gives 15, and 7 gives 7 + 3 + 1 = 11.
		int lTimer = CenCeiShared.getTimeTimer().intValue();

		return lTimer + Math.round(lTimer / 2) + (lTimer % 2);
	}

	/**
	 * Returns the local host address in dotted decimal, one group per address byte, so an IPv6
	 * address yields sixteen groups. A host that cannot be resolved is reported with the database
	 * error key.
	 */
	public static String getIPAddress(CenOpeRqHeaderData header) 
	throws CenBusinessRuleException
	{
		String strIP = "";
		try {
			// se obtiene la dirección del equipo local
			InetAddress oAddress = InetAddress.getLocalHost();
			
			// se pasa la direccion ip a String
			byte[] AddressIP = oAddress.getAddress();
			
			for(int iAddressIP = 0; iAddressIP < AddressIP.length; iAddressIP++){
				// se extrae cada uno de los octetos de la direccion IP
				// y se obtiene un String
				strIP +=
					String.valueOf(AddressIP[iAddressIP] < 0 ? AddressIP[iAddressIP] + 256 : (int)AddressIP[iAddressIP]);
				
				if(iAddressIP != AddressIP.length-1)
					strIP += ".";		
			}
		} catch(UnknownHostException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		
		return strIP;
	}

	/**
	 * Returns the lock rows (NOM_SERV = _NOM_SERV_CON) whose period overlaps the requested one and
	 * whose element and aggregate code match one of the requested pairs. Each pair holds an
	 * element id and a COD_AGRE_FIS as strings, where "NULL" in any case means the value is not
	 * given. A null or empty vector skips the element filter.
	 */
	public static Vector getDataExecutingCalc(	CenOpeRqHeaderData header, 
												Vector vIdSecEleWithCodAgreFis,
												Date fecIniPerOcu,
												Date fecFinPerOcu) 
	throws CenBusinessRuleException
	{
		Vector vServBack = null;
		header.getLog().trace("----------------------------------------------------------");
		header.getLog().trace("getDataExecutingCalc SE EJECUTARÁ CON LOS SIGUIETES PARÁMETROS:");
		if(fecIniPerOcu == null)
			header.getLog().trace("FEC_INI_PER_OCU = NULL");
		else
			header.getLog().trace("FEC_INI_PER_OCU = " + fecIniPerOcu);
		if(fecFinPerOcu == null)
			header.getLog().trace("FEC_FIN_PER_OCU = NULL");
		else			
			header.getLog().trace("FEC_FIN_PER_OCU = " + fecFinPerOcu);

		try {	
			// Days are compared as yyyy-MM-dd text against TO_CHAR with the same pattern. That
			// text sorts in date order and ignores the time of day.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");			
			String sFecIniPerOcuFormatted = null;
			if(fecIniPerOcu != null)			
				sFecIniPerOcuFormatted = formatter.format(fecIniPerOcu);
			
			String sFecFinPerOcuFormatted = null;
			if(fecFinPerOcu != null)
				sFecFinPerOcuFormatted = formatter.format(fecFinPerOcu);
		
			String sWhereFix = "NOM_SERV = '" + _NOM_SERV_CON + "'"; 
			String sWhere = "";
			// With both dates null no period filter is added, so every lock row matches on period.
			if(fecIniPerOcu != null || fecFinPerOcu != null) {									

				sWhereFix += " AND (";

				// A lock with neither start nor end covers every period and always matches.
				sWhereFix += "(" + 
					"FEC_INI_PER_OCU_TS IS NULL AND " + 
					"FEC_FIN_PER_OCU_TS IS NULL) OR ";	

				// Solo tenemos la fecha de fin
				if(fecIniPerOcu == null && fecFinPerOcu != null) {
					sWhereFix += "(" +							
						"FEC_INI_PER_OCU_TS IS NOT NULL AND '" + sFecFinPerOcuFormatted + "'" +
						">=TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD')) OR ";
					sWhereFix += "(" +							
						"FEC_INI_PER_OCU_TS IS NULL AND " + 
						"FEC_FIN_PER_OCU_TS IS NOT NULL AND '" + 
						sFecFinPerOcuFormatted + "'<=TO_CHAR(" + 
						"FEC_FIN_PER_OCU_TS,'YYYY-MM-DD'))";
				// Solo tenemos la fecha de inicio
				} else if(fecIniPerOcu != null && fecFinPerOcu == null) {
					sWhereFix += "(" +						
						"FEC_FIN_PER_OCU_TS IS NOT NULL AND '" + sFecIniPerOcuFormatted + "'" +
						"<=TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD')) OR ";						
					sWhereFix += "(" +
						"FEC_FIN_PER_OCU_TS IS NULL AND " + 
						"FEC_INI_PER_OCU_TS IS NOT NULL AND '" + 
						sFecIniPerOcuFormatted + "'>=TO_CHAR(" + 
						"FEC_INI_PER_OCU_TS,'YYYY-MM-DD'))";
				// Tenemos ambas fechas
				} else {
					sWhereFix += "(" +							
						"FEC_INI_PER_OCU_TS IS NULL AND " + 
						"FEC_FIN_PER_OCU_TS IS NOT NULL AND '" + sFecIniPerOcuFormatted + "'" +
						"<=TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD')) OR ";							
					sWhereFix += "(" +
						"FEC_FIN_PER_OCU_TS IS NULL AND " + 
						"FEC_INI_PER_OCU_TS IS NOT NULL AND '" + 
						sFecFinPerOcuFormatted + "'>=TO_CHAR(" + 
						"FEC_INI_PER_OCU_TS,'YYYY-MM-DD')) OR ";
					// Se comprueba si el periodo indicado se solapa con el intervalo [FEC_INI_PER, FEC_FIN_PER]
					sWhereFix += "(" +
						"FEC_INI_PER_OCU_TS IS NOT NULL AND " + 
						"FEC_FIN_PER_OCU_TS IS NOT NULL" +
						" AND ((";
					sWhereFix += "'" + sFecIniPerOcuFormatted + "'" +
						"<=TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD')" + 
						" AND '" + sFecFinPerOcuFormatted + "'" +
						">=TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD')) OR (";
					sWhereFix += "'" + sFecIniPerOcuFormatted + "'" +
						">=TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD')" +
						" AND '" + sFecIniPerOcuFormatted + "'" +
						"<=TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD')) OR (";
					sWhereFix += "'" + sFecFinPerOcuFormatted + "'" +
						">=TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD')" +
						" AND '" + sFecFinPerOcuFormatted + "'" +
						"<=TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD'))))";
				}
				sWhereFix += ")";
			}

			// Se ejecuta la consulta
			if(vIdSecEleWithCodAgreFis != null && vIdSecEleWithCodAgreFis.size() > 0) {
				Vector vElementAgreFis = null;
				Long lIdSecuencialElementos = null;
				String sCodAgreFis = null;
				
				vServBack = new Vector();
				for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
					vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
					sWhere = "";
									
					lIdSecuencialElementos = null;
					// "NULL", compared case-insensitively, stands for an absent element; any other
					// text must parse as a long.
					if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
						lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));
					// Each pair's condition starts with " AND " because it is appended after the
					// fixed filter.
					if(lIdSecuencialElementos != null) {
						sWhere += " AND (ID_SECUENCIAL_ELEMENTOS=" + lIdSecuencialElementos;
						
						Vector vMod = new Vector();
						
						// Se obtiene el tipo de elemento
						CenbdeElementos pEle = CenbdeElementos.read(header.getConn(), lIdSecuencialElementos);
						String sCodTipoElemento = pEle.getCodTipoElemento();
						// A level-1 element also matches locks on its level-2 children. It then
						// falls through to the level-2 branch, so their level-3 children match
						// too.
						if(sCodTipoElemento.equals(CenBdiShared.getCodTipoElementoNivel1())) {
							// Se obtiene el ID_SECUENCIAL_ELEMENTOS de los modulos
							Hashtable htEleCaracMod = new Hashtable();
							String[] arrCodValorCarac = new String[1];
							arrCodValorCarac[0] = "";
							Long lIdSecuencialElementosMod = null;
							vMod = CenCeiComunHelper.getElementUnderNodeWithCarac(	
														header, 
														CenBdiShared.getCodTipoElementoNivel2(),
														null,
														false,
														arrCodValorCarac,
														lIdSecuencialElementos,	
														htEleCaracMod);
							for(int iMod = 0; iMod < vMod.size(); iMod++) {
								lIdSecuencialElementosMod = (Long)vMod.get(iMod); 
								sWhere += " OR ID_SECUENCIAL_ELEMENTOS=" + lIdSecuencialElementosMod;
							}
							sCodTipoElemento = CenBdiShared.getCodTipoElementoNivel2();
						}
						// Si nivel2
						if(sCodTipoElemento.equals(CenBdiShared.getCodTipoElementoNivel2())) {																					
							// An element with no children collected above stands for itself.
							if(vMod == null || vMod.size() == 0)
								vMod.add(lIdSecuencialElementos);
							String[] arrCodValorCarac = CenOpeCeiGruConHelper.getArrCodValorCarac(header, null);	
							Long lIdSecuencialElementosMod = null;
							Long lIdSecuencialElementosGru = null;
							for(int iMod = 0; iMod < vMod.size(); iMod++){
								lIdSecuencialElementosMod = (Long)vMod.get(iMod);								
								
								// Se buscan los hijos Grupos de tipo Reales
								Hashtable htEleCaracGru = new Hashtable();
								Vector vGru = CenCeiComunHelper.getElementUnderNodeWithCarac(	
																	header, 
																	CenBdiShared.getCodTipoElementoNivel3(),
																	CenCeiShared.getIdTipoRestoTipoElementoNivel3(),
																	false,
																	arrCodValorCarac,
																	lIdSecuencialElementosMod,	
																	htEleCaracGru);
								for(int iGru = 0; iGru < vGru.size(); iGru++) {
									lIdSecuencialElementosGru = (Long)vGru.get(iGru); 
									sWhere += " OR ID_SECUENCIAL_ELEMENTOS=" + lIdSecuencialElementosGru;
								}
							}						
						}
						// Locks with no element match any element.
						sWhere += " OR ID_SECUENCIAL_ELEMENTOS IS NULL)";														
					}
 
					sCodAgreFis = null;
					if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0) 
						sCodAgreFis = (String)vElementAgreFis.get(1);
					if(sCodAgreFis != null)
						sWhere += " AND (COD_AGRE_FIS='" + quoteSqlLiteral(sCodAgreFis) + "' OR COD_AGRE_FIS IS NULL)";

					if(lIdSecuencialElementos == null)
						header.getLog().trace("ID_SECUENCIAL_ELEMENTOS = NULL");	
					else
						header.getLog().trace("ID_SECUENCIAL_ELEMENTOS = " + lIdSecuencialElementos);
					if(sCodAgreFis == null)
						header.getLog().trace("COD_AGRE_FIS = NULL");
					else
						header.getLog().trace("COD_AGRE_FIS = " + sCodAgreFis);
	
					Vector vServBackAux = CenopeCeiServBack.search(header.getConn(), sWhereFix + sWhere, null);						
					// Results of all pairs are appended, so a lock row matching several pairs
					// appears once per pair.
					for(int iServBackAux = 0; iServBackAux < vServBackAux.size(); iServBackAux++) 
						vServBack.add((CenopeCeiServBack)vServBackAux.get(iServBackAux));
				}
			} else {
				vServBack = CenopeCeiServBack.search(header.getConn(), sWhereFix, null);
			}

			if(vServBack.size() == 0) 
				header.getLog().trace("getDataExecutingCalc NO RETORNA REGISTROS");
			else {
				header.getLog().trace("getDataExecutingCalc RETORNA LOS SIGUIENTES REGISTROS");
				for(int iServBack = 0; iServBack < vServBack.size(); iServBack++){
					CenopeCeiServBack pServBack = (CenopeCeiServBack)vServBack.get(iServBack);
					header.getLog().trace("REGISTRO # " + String.valueOf(iServBack + 1));
					header.getLog().trace("KEY = " + pServBack.getKey());
					if(pServBack.isNullIdSecuencialElementos())
						header.getLog().trace("ID_SECUENCIAL_ELEMENTOS = NULL");	
					else
						header.getLog().trace("ID_SECUENCIAL_ELEMENTOS = " + pServBack.getIdSecuencialElementos());
					if(pServBack.isNullCodAgreFis())
						header.getLog().trace("COD_AGRE_FIS = NULL");
					else
						header.getLog().trace("COD_AGRE_FIS = " + pServBack.getCodAgreFis());
					if(pServBack.isNullFecIniPerOcuTs())					
						header.getLog().trace("FEC_INI_PER_OCU = NULL");
					else
						header.getLog().trace("FEC_INI_PER_OCU = " + pServBack.getFecIniPerOcuTs());
					if(pServBack.isNullFecFinPerOcuTs())					
						header.getLog().trace("FEC_FIN_PER_OCU = NULL");
					else			
						header.getLog().trace("FEC_FIN_PER_OCU = " + pServBack.getFecFinPerOcuTs());	
					if(pServBack.isNullFecHorActOcuTs())					
						header.getLog().trace("FEC_HOR_ACT_OCU = NULL");
					else			
						header.getLog().trace("FEC_HOR_ACT_OCU = " + pServBack.getFecHorActOcuTs());											
					header.getLog().trace("FEC_HOR_ACT = " + pServBack.getFecHorAct());					
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}
		header.getLog().trace("----------------------------------------------------------");
		return vServBack;
	}

	/**
	 * Returns true when another execution holds a lock overlapping the requested elements and
	 * period. A lock row blocks only when its service row has the commit flag active. That service
	 * row has the same KEY and any NOM_SERV other than _NOM_SERV_CON. On return, lEleOcu holds the
	 * id and optimistic lock of the last lock row examined, and setExecutingCalc reuses them to
	 * rewrite that row.
	 */
	private static boolean isExecutingCalc(	CenOpeRqHeaderData header,
											Vector vIdSecEleWithCodAgreFis,
											Date fecIniPerOcu,
											Date fecFinPerOcu,
											List lEleOcu) 
	throws CenBusinessRuleException
	{
		boolean bSystemFree = true;
		Date dDateActual;
		Date dAux;
		Vector vServBack;
		CenopeCeiServBack pServBack;
		
		try {	
			vServBack = getDataExecutingCalc(
								header, 
								vIdSecEleWithCodAgreFis,
								fecIniPerOcu,
								fecFinPerOcu);
			// With no overlapping lock rows the system is free and lEleOcu stays empty.
			if(vServBack.size() > 0) {
				String strIP = getIPAddress(header);
				dDateActual = new java.util.Date();
				pServBack = null;	
				// The loop stops at the first row that makes the system busy.
				for(int iServBack = 0; iServBack < vServBack.size() && bSystemFree; iServBack++) {
					pServBack = (CenopeCeiServBack)vServBack.get(iServBack);
					// Cleared on each pass, so lEleOcu always describes the row that decided the
					// result.
					lEleOcu.clear();
					lEleOcu.add(new Long(pServBack.getIdServBack()));
					lEleOcu.add(new Long(pServBack.getOptimistLock()));
					Date dActCon = pServBack.getFecHorActOcuTs();
					Vector vServBackExecuting = CenopeCeiServBack.search(
												header.getConn(), 
												"KEY = '" + quoteSqlLiteral(pServBack.getKey()) + "' AND " + 
												"NOM_SERV <> '" + _NOM_SERV_CON + "'", 
												null);
					if(vServBackExecuting.size() > 0) {
						CenopeCeiServBack pServBackExecuting = (CenopeCeiServBack)vServBackExecuting.get(0);
						// A lock row does not block when its service row lacks an active commit
						// flag, or when there is no service row at all.
						if(!pServBackExecuting.isNullFlgCommit() && 
						   pServBackExecuting.getFlgCommit().equals(CenCeiShared.getValorFlagActivado())) {
							// Same server: the lock counts as abandoned once its heartbeat plus
							// getTimeCheckExpired() seconds lies in the past. With a timer of 60,
							// a heartbeat at T keeps the system busy until T + 90 s.
							if(pServBack.getIpServidor().equals(strIP)) {
								Calendar calAux = Calendar.getInstance();
								calAux.setTime(dActCon);
								calAux.add(Calendar.SECOND, CenOpeCeiProCalHelper.getTimeCheckExpired());
								dActCon = calAux.getTime();											
								bSystemFree = dActCon.before(dDateActual);
							} else {							
								// Other server: every requested pair must have an acknowledgment
								// row written by this server. That row has NOM_SERV equal to this
								// IP and matches the element, the aggregate code and the exact
								// period days.
								Vector vElementAgreFis = null;
								Long lIdSecuencialElementos = null;
								String sCodAgreFis = null;								
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");			
								String sFecPerOcuFormatted = null;
								String sWhere = "";
								String sWhereFix = "";
								// Here the period must match day for day; a null date adds no
								// condition.
								if(fecIniPerOcu != null) {
									sFecPerOcuFormatted = formatter.format(fecIniPerOcu);
									sWhereFix = 	" AND (" +
										"TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD') = '" + 
											sFecPerOcuFormatted + "')";
								}
								if(fecFinPerOcu != null) {
									sFecPerOcuFormatted = formatter.format(fecFinPerOcu);
									sWhereFix += 	" AND (" +
										"TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD') = '" + 
											sFecPerOcuFormatted + "')";
								}
								
								// Se ejecuta la consulta
								for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size() && bSystemFree; iIdSecEleWithCodAgreFis++) {
									vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
									sWhere = "";
									
									lIdSecuencialElementos = null;
									if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
										lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));
									if(lIdSecuencialElementos != null)
										sWhere += " AND (ID_SECUENCIAL_ELEMENTOS=" + lIdSecuencialElementos + ")";
 
									sCodAgreFis = null;
									if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0) 
										sCodAgreFis = (String)vElementAgreFis.get(1);
									if(sCodAgreFis != null)
										sWhere += " AND (COD_AGRE_FIS='" + quoteSqlLiteral(sCodAgreFis) + "')";

									// Acknowledgment rows are found by NOM_SERV equal to this
									// server's IP, not by _NOM_SERV_CON.
									sWhere = "NOM_SERV = '" + strIP + "'" + sWhere + sWhereFix;
									Vector vServBackBefore = CenopeCeiServBack.search(
															header.getConn(), 
															sWhere, 
															null);

									if(vServBackBefore.size() > 0) {
										pServBack = (CenopeCeiServBack)vServBackBefore.get(0);
										dAux = pServBack.getFecHorActOcuTs();
										Calendar calAux = Calendar.getInstance();
										calAux.setTime(dAux);
										calAux.add(Calendar.SECOND, CenOpeCeiProCalHelper.getTimeCheckExpired());
										dAux = calAux.getTime();											
										// The lock is treated as free only if both hold: the
										// acknowledgment is itself older than the expiry time, and
										// its FEC_HOR_ACT equals the lock's FEC_HOR_ACT_OCU. In
										// this branch dActCon is not shifted, so the raw heartbeat
										// is compared.
										bSystemFree = dAux.before(dDateActual);								
										if(bSystemFree) {
											dAux = pServBack.getFecHorAct();
											bSystemFree = dAux.equals(dActCon);
										}
									} else 
										bSystemFree = false;
								}
							}
						}
					}
				}
			}
		} catch (SQLException e) {
				e.printStackTrace();			
				String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		}

		return !bSystemFree;
	}
	
	/**
	 * Permite modificar el estado de una aplicacion en ejecucion.
	 * El objetivo del método es evitar que cuando se esté ejecutando
	 * un proceso este pueda volverse a ejecutar por otro usuario. Las comprobaciones 
	 * se harán según la IP del servidor en ejecución, según la IP de la aplicación 
	 * en concreto, y según la función actualmente en ejecución junto con el 
	 * elemento al cual afecta dicha función.
     * @param header campos comunes relacionados con la capa controller para
     * las clases de las capas controller, business y logic.
     * @param strValor estado de la ejecución:
     * Si es "1" se registra la ejecución (Busy).
     * Si es "0" se da por finalizada la ejecución.
     * En otro caso se actualiza la ejecución en curso.
     * @param strNomServ nombre del servicio que se ejecuta.
     * @param strKey clave para realizar la comprobación entre las diferentes aplicaciones
     * que se ejecutan por diferentes máquinas.
     * @param vIdSecEleWithCodAgreFis vector
     * @param fecIniPerOcu fecha inicio (si es NULL no se considera como criterio) 
     * @param fecFinPerOcu fecha fin (si es NULL no se considera como criterio) 
	 */
	public synchronized static void setExecutingCalc(	CenOpeRqHeaderData header,
														String strValor,
														String strNomServ,
														String strKey,
														Vector vIdSecEleWithCodAgreFis,
														Date fecIniPerOcu,
														Date fecFinPerOcu) 
	throws CenBusinessRuleException
	{
		// The synchronized modifier serializes callers only inside this JVM, through the class
		// object; separate servers coordinate only through the rows of the service table. strValor
		// "1" registers, "0" releases, and any other value, null included, refreshes the
		// heartbeat.
		try {
			String strNomServExecuting = null;
			Vector vLimitDates = new Vector();
			Vector vElementAgreFis = null;
			Long lIdSecuencialElementos = null;
			String sCodAgreFis = null;			
			
			Timestamp fecIniPerOcuTS = null;
			if(fecIniPerOcu != null)
				fecIniPerOcuTS = new Timestamp(fecIniPerOcu.getTime());
			Timestamp fecFinPerOcuTS = null;
			if(fecFinPerOcu != null)
				fecFinPerOcuTS = new Timestamp(fecFinPerOcu.getTime());
						
			Date dDateActual = new java.util.Date();
			String strIP = CenOpeCeiProCalHelper.getIPAddress(header);
			boolean throwException = false;
			Vector vServBack = null, vServBackExecuting;			
			CenopeCeiServBack pServBack = null, pServBackExecuting;
			header.getLog().trace("----------------------------------------------------------");
			header.getLog().trace("setExecutingCalc SE EJECUTARÁ CON LOS SIGUIETES PARÁMETROS:");
			header.getLog().trace("IP_SERVIDOR = " + strIP);
			header.getLog().trace("FECHA_SERVIDOR = " + dDateActual);
			if(strValor == null)
				header.getLog().trace("VALOR = NULL");
			else
				header.getLog().trace("VALOR = " + strValor);
			if(strNomServ == null)
				header.getLog().trace("NOM_SERV = NULL");
			else
				header.getLog().trace("NOM_SERV = " + strNomServ);
			if(strKey == null)
				header.getLog().trace("KEY = NULL");
			else
				header.getLog().trace("KEY = " + strKey);
			if(fecIniPerOcu == null)
				header.getLog().trace("FEC_INI_PER_OCU = NULL");
			else
				header.getLog().trace("FEC_INI_PER_OCU = " + fecIniPerOcu);
			if(fecFinPerOcu == null)
				header.getLog().trace("FEC_FIN_PER_OCU = NULL");
			else			
				header.getLog().trace("FEC_FIN_PER_OCU = " + fecFinPerOcu);
							
			if(strValor != null && strValor.equals("1")) {
				List lEleOcu = new ArrayList();
				// El objetivo es saber que se está ejecutando el servicio porque no se ha
				// lanzado por el mismo usuario
				// Se hacen varias comprobaciones basadas:
				// 1 - en la propia aplicación que se esté ejecutando según la dirección IP
				// 2 - en la función actualmente en ejecución
				if(isExecutingCalc(	header, 
									vIdSecEleWithCodAgreFis,
									fecIniPerOcu,
									fecFinPerOcu,
									lEleOcu)) {
										
					// The warning is thrown only after the final commit, so the acknowledgment
					// rows written below persist.
					throwException = true;
					// Lanzamos una excepción indicando que no se puede ejecutar por otro usuario
					vServBack = CenopeCeiServBack.search(	
									header.getConn(), 
									"ID_SERV_BACK = " + ((Long)lEleOcu.get(0)).longValue(), 
									null);
					if(vServBack.size() > 0){
						pServBack = (CenopeCeiServBack)vServBack.get(0);
						
						// The running service's row supplies its name and period for the warning.
						// A missing bound is shown with the text under _KEY_BUSY_TEXT_DATE_ANY.
						vServBackExecuting = CenopeCeiServBack.search(
							header.getConn(), 
							"KEY = '" + quoteSqlLiteral(pServBack.getKey()) + "' AND " + 
							"NOM_SERV <> '" + _NOM_SERV_CON + "'", 
							null);
						if(vServBackExecuting.size() > 0){
							pServBackExecuting = (CenopeCeiServBack)vServBackExecuting.get(0);
							strNomServExecuting = pServBackExecuting.getNomServ();
							// The period in the warning is shown day first, unlike the yyyy-MM-dd
							// form used in queries.
							SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");			
							String sFecPerOcuFormatted = null;
							if(pServBackExecuting.isNullFecIniPerOcuTs())
								sFecPerOcuFormatted = ((CenOpeResourceBundle)header.getErrBundle()).getString(_KEY_BUSY_TEXT_DATE_ANY, null);
							else
								sFecPerOcuFormatted = formatter.format(pServBackExecuting.getFecIniPerOcuTs());
							vLimitDates.add(sFecPerOcuFormatted);
							if(pServBackExecuting.isNullFecFinPerOcuTs())
								sFecPerOcuFormatted = ((CenOpeResourceBundle)header.getErrBundle()).getString(_KEY_BUSY_TEXT_DATE_ANY, null);
							else
								sFecPerOcuFormatted = formatter.format(pServBackExecuting.getFecFinPerOcuTs());
							vLimitDates.add(sFecPerOcuFormatted);
						}
					}

					// Se actualiza las demás filas, siempre y cuando hayan sido actualizadas previamente
					if(pServBack != null && !pServBack.getIpServidor().equals(strIP)) {						
						for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
							vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
							lIdSecuencialElementos = null;
							if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
								lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));								
							sCodAgreFis = null;
							if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
								sCodAgreFis = (String)vElementAgreFis.get(1);								
							// Se actualiza la información para la dirección IP correspondiente
							CenOpeCeiServBackAction.insertUpdateServBack(
														header,
														null,
														null,
														strIP,
														pServBack.getKey(),
														null,
														strIP,
														lIdSecuencialElementos,
														sCodAgreFis,
														fecIniPerOcuTS,
														fecFinPerOcuTS,
														new Timestamp(dDateActual.getTime()),
														new java.sql.Date(pServBack.getFecHorActOcuTs().getTime()));											
						}
					}
				} else {
					// Se registra la ejecución (en la transacción se comprobará que no se haya actualizado
					// la información)
					// Utilizado para cuando no exista concurrencia al ejecutar los métodos por dos usuarios
					// distintos, para evitar el problema se realiza una transacción para todos los elementos
					// por usuario
					boolean bSystemBusy = false;
					try {	
						Long idServBack = null;
						Long optimistLock = null;
						// Only the first pair reuses the examined row's id and optimistic lock;
						// the other pairs are written with null ids.
						if(lEleOcu.size() > 0) {
							idServBack = (Long)lEleOcu.get(0);
							optimistLock = (Long)lEleOcu.get(1);
						}
						for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
							vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
							lIdSecuencialElementos = null;
							if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
								lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));								
							sCodAgreFis = null;
							if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
								sCodAgreFis = (String)vElementAgreFis.get(1);								
							if(iIdSecEleWithCodAgreFis == 0) {
								// Se actualiza la información para la dirección IP correspondiente
								CenOpeCeiServBackAction.insertUpdateServBack(
															header,
															idServBack,
															optimistLock,
															_NOM_SERV_CON,
															strKey,
															null,
															strIP,
															lIdSecuencialElementos,
															sCodAgreFis,
															fecIniPerOcuTS,
															fecFinPerOcuTS,
															new Timestamp(dDateActual.getTime()),
															new java.sql.Date(dDateActual.getTime()));
							} else {
								// Se actualiza la información para la dirección IP correspondiente
								CenOpeCeiServBackAction.insertUpdateServBack(
															header,
															null,
															null,
															_NOM_SERV_CON,
															strKey,
															null,
															strIP,
															lIdSecuencialElementos,
															sCodAgreFis,
															fecIniPerOcuTS,
															fecFinPerOcuTS,
															new Timestamp(dDateActual.getTime()),
															new java.sql.Date(dDateActual.getTime()));
							}
						}
						// Committing here makes the lock rows visible to other servers before the
						// cleanup below.
						header.getConn().commit();
					} catch (SQLException e) {
						bSystemBusy = true;
					} catch (GcgcCorruptedRegisterException e) {
						bSystemBusy = true;
					}
					
					if(bSystemBusy) {
						throwException = true;
						// The warning details are rebuilt from the lock rows present now.
						vServBack = CenOpeCeiProCalHelper.getDataExecutingCalc(
															header, 
															vIdSecEleWithCodAgreFis,
															fecIniPerOcu,
															fecFinPerOcu);

						if(!vServBack.isEmpty()) {
							pServBackExecuting = (CenopeCeiServBack)vServBack.get(0);
							vServBackExecuting = CenopeCeiServBack.search(
												header.getConn(), 
												"KEY = '" + quoteSqlLiteral(pServBackExecuting.getKey()) + 
												"' AND NOM_SERV <> '" + _NOM_SERV_CON + "'", 
												null);
							if(vServBackExecuting.size() > 0){
								pServBackExecuting = (CenopeCeiServBack)vServBackExecuting.get(0);
								strNomServExecuting = pServBackExecuting.getNomServ();
								SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");			
								String sFecPerOcuFormatted = null;
								if(pServBackExecuting.isNullFecIniPerOcuTs())
									sFecPerOcuFormatted = ((CenOpeResourceBundle)header.getErrBundle()).getString(_KEY_BUSY_TEXT_DATE_ANY, null);
								else
									sFecPerOcuFormatted = formatter.format(pServBackExecuting.getFecIniPerOcuTs());
								vLimitDates.add(sFecPerOcuFormatted);
								if(pServBackExecuting.isNullFecFinPerOcuTs())
									sFecPerOcuFormatted = ((CenOpeResourceBundle)header.getErrBundle()).getString(_KEY_BUSY_TEXT_DATE_ANY, null);
								else
									sFecPerOcuFormatted = formatter.format(pServBackExecuting.getFecFinPerOcuTs());
								vLimitDates.add(sFecPerOcuFormatted);
							}
						
							// Locks held by other servers get acknowledgment rows, as in the busy
							// branch above.
							for(int iServBack = 0; iServBack < vServBack.size(); iServBack++) {
								pServBack = (CenopeCeiServBack)vServBack.get(iServBack);						
								// Se actualiza las demás filas de información
								if(!pServBack.getIpServidor().equals(strIP)) {
									for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
										vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
										lIdSecuencialElementos = null;
										if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
											lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));								
										sCodAgreFis = null;
										if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
											sCodAgreFis = (String)vElementAgreFis.get(1);								
										// Se actualiza la información para la dirección IP correspondiente
										CenOpeCeiServBackAction.insertUpdateServBack(	
																header,
																null,
																null,
																strIP,
																pServBack.getKey(),
																null,
																strIP,
																lIdSecuencialElementos,
																sCodAgreFis,
																fecIniPerOcuTS,
																fecFinPerOcuTS,
																new Timestamp(dDateActual.getTime()),
																new java.sql.Date(pServBack.getFecHorActOcuTs().getTime()));
									}
								}
							}
						}						
					} else {
						// Se eliminan las demás filas de información
						String strWhereFix = "";
						String strWhere = "";
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");			
						String sFecPerOcuFormatted = null;
						if(fecIniPerOcu != null) {
							sFecPerOcuFormatted = formatter.format(fecIniPerOcu);
							strWhereFix += " AND (" +
								"TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD') = '" + 
									sFecPerOcuFormatted + "')";
						}
						if(fecFinPerOcu != null) {
							sFecPerOcuFormatted = formatter.format(fecFinPerOcu);
							strWhereFix += " AND (" +
								"TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD') = '" + 
									sFecPerOcuFormatted + "')";
						}
						for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
							vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
							strWhere = "";
							lIdSecuencialElementos = null;
							if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
								lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));	
							if(lIdSecuencialElementos != null)
								strWhere += " AND (ID_SECUENCIAL_ELEMENTOS=" + lIdSecuencialElementos + ")";							
							sCodAgreFis = null;
							if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
								sCodAgreFis = (String)vElementAgreFis.get(1);
							if(sCodAgreFis != null)
								strWhere += " AND (COD_AGRE_FIS='" + quoteSqlLiteral(sCodAgreFis) + "')";
							strWhere = "IP_SERVIDOR <> '" + strIP + "'" + strWhere + strWhereFix;
							vServBack = CenopeCeiServBack.search(header.getConn(), strWhere, null);	
							for(int iServBack = 0; iServBack < vServBack.size(); iServBack++) {
								pServBack = (CenopeCeiServBack)vServBack.get(iServBack);
								pServBack.delete(header.getConn());
							}
						}
						header.getConn().commit();
						
						for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
							vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
							lIdSecuencialElementos = null;
							if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
								lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));								
							sCodAgreFis = null;
							if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
								sCodAgreFis = (String)vElementAgreFis.get(1);																		
							// Se actualiza la información para la dirección IP correspondiente
							CenOpeCeiServBackAction.insertUpdateServBack(
														header,
														null,
														null,
														strNomServ,
														strKey,
														new Boolean(true),
														strIP,
														lIdSecuencialElementos,
														sCodAgreFis,
														fecIniPerOcuTS,
														fecFinPerOcuTS,
														new Timestamp(dDateActual.getTime()),
														new java.sql.Date(dDateActual.getTime()));
						}
					}
				}				
			} else if(strValor == null || !strValor.equals("0")) {
				// Se comprueba la ejecución actual
				vServBack = getDataExecutingCalc(
									header, 
									vIdSecEleWithCodAgreFis,
									fecIniPerOcu,
									fecFinPerOcu);
				for(int iServBack = 0; iServBack < vServBack.size(); iServBack++){
					pServBack = (CenopeCeiServBack)vServBack.get(iServBack);
					// The loop leaves pServBack on the matching row, or null when no row matches;
					// in that case nothing is written.
					if(pServBack.getKey().equals(strKey))
						break;	
					pServBack = null;
				}
				
				if(pServBack != null) {
					// Own lock: rewritten with the current time for every pair, keeping its id,
					// optimistic lock and commit flag.
					if(pServBack.getIpServidor().equals(strIP)){
						Boolean flgCommit = null;
						if(pServBack.getFlgCommit().equals(CenCeiShared.getValorFlagActivado()))
							flgCommit = new Boolean(true);
						else
							flgCommit = new Boolean(false);
						for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
							vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
							lIdSecuencialElementos = null;
							if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
								lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));								
							sCodAgreFis = null;
							if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
								sCodAgreFis = (String)vElementAgreFis.get(1);																		
							// Se actualiza la información para la dirección IP correspondiente
							CenOpeCeiServBackAction.insertUpdateServBack(	
														header,
														new Long(pServBack.getIdServBack()),
														new Long(pServBack.getOptimistLock()),
														_NOM_SERV_CON,
														strKey,
														flgCommit,
														strIP,
														lIdSecuencialElementos,
														sCodAgreFis,
														fecIniPerOcuTS,
														fecFinPerOcuTS,
														new Timestamp(dDateActual.getTime()),
														new java.sql.Date(dDateActual.getTime()));
						}
					} else {
						// Se actualiza las demás filas de información
						for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
							// Another server's lock: only acknowledgment rows are written.
							vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
							lIdSecuencialElementos = null;
							if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
								lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));								
							sCodAgreFis = null;
							if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
								sCodAgreFis = (String)vElementAgreFis.get(1);								
							// Se actualiza la información para la dirección IP correspondiente
							CenOpeCeiServBackAction.insertUpdateServBack(
														header,
														null,
														null,
														strIP,
														pServBack.getKey(),
														null,
														strIP,
														lIdSecuencialElementos,
														sCodAgreFis,
														fecIniPerOcuTS,
														fecFinPerOcuTS,
														new Timestamp(dDateActual.getTime()),
														new java.sql.Date(pServBack.getFecHorActOcuTs().getTime()));
						}
					}
				}
			} else {
				// Si es "0" se da por finalizada la ejecución
				String strWhere = "KEY = '" + quoteSqlLiteral(strKey) + "'";
				vServBack = CenopeCeiServBack.search(header.getConn(), strWhere, null);	
				for(int iServBack = 0; iServBack < vServBack.size(); iServBack++) {
					pServBack = (CenopeCeiServBack)vServBack.get(iServBack);
					pServBack.delete(header.getConn());
				}
				
				String strWhereFix = "";
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");			
				String sFecPerOcuFormatted = null;
				if(fecIniPerOcu != null) {
					sFecPerOcuFormatted = formatter.format(fecIniPerOcu);
					strWhereFix += " AND (" +
						"TO_CHAR(FEC_INI_PER_OCU_TS,'YYYY-MM-DD') = '" + 
							sFecPerOcuFormatted + "')";
				}
				if(fecFinPerOcu != null) {
					sFecPerOcuFormatted = formatter.format(fecFinPerOcu);
					strWhereFix += " AND (" +
						"TO_CHAR(FEC_FIN_PER_OCU_TS,'YYYY-MM-DD') = '" + 
							sFecPerOcuFormatted + "')";
				}
				for(int iIdSecEleWithCodAgreFis = 0; iIdSecEleWithCodAgreFis < vIdSecEleWithCodAgreFis.size(); iIdSecEleWithCodAgreFis++) {
					vElementAgreFis = (Vector)vIdSecEleWithCodAgreFis.get(iIdSecEleWithCodAgreFis);
					strWhere = "";
					lIdSecuencialElementos = null;
					if(((String)vElementAgreFis.get(0)).compareToIgnoreCase("NULL") != 0)
						lIdSecuencialElementos = new Long((String)vElementAgreFis.get(0));	
					if(lIdSecuencialElementos != null)
						strWhere += " AND (ID_SECUENCIAL_ELEMENTOS=" + lIdSecuencialElementos + ")";							
					sCodAgreFis = null;
					if(((String)vElementAgreFis.get(1)).compareToIgnoreCase("NULL") != 0)
						sCodAgreFis = (String)vElementAgreFis.get(1);
					if(sCodAgreFis != null)
						strWhere += " AND (COD_AGRE_FIS='" + quoteSqlLiteral(sCodAgreFis) + "')";
					strWhere = "IP_SERVIDOR <> '" + strIP + "'" + strWhere + strWhereFix;
					vServBack = CenopeCeiServBack.search(header.getConn(), strWhere, null);	
					for(int iServBack = 0; iServBack < vServBack.size(); iServBack++) {
						pServBack = (CenopeCeiServBack)vServBack.get(iServBack);
						pServBack.delete(header.getConn());
					}
				}
			}
			// Commits the remaining writes of whichever branch ran; the busy warning is thrown
			// only afterwards.
			header.getConn().commit();
			header.getLog().trace("----------------------------------------------------------");
			if(throwException)
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_EXECUTING_CALC, CenOpeCeiProCalHelper.getKeyServiceExecuting(strNomServExecuting), vLimitDates, null);
		} catch (SQLException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();			
			String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
		}
	}

	/**
	 * Maps a service name to the bundle key of its busy message; an unknown name gives null. The
	 * name must not be null.
	 */
	public static String getKeyServiceExecuting(String strNomServExecuting) 
	throws CenBusinessRuleException
	{
		String key = null;
		if(strNomServExecuting.equals("CenOpeCeiProGruRunBatch"))
			key = _KEY_BUSY_BATCH_COMPUTING_PROCESSES;
		else if(strNomServExecuting.equals("CenOpeCeiGruEveGruGenPerCalBatch"))
			key = _KEY_BUSY_BATCH_GENERATION_EVENTS;
		else if(strNomServExecuting.equals("CenOpeCeiProGruRun"))
			key = _KEY_BUSY_COMPUTING_PROCESSES;		
		else if(strNomServExecuting.equals("CenOpeCeiParInpValGruUpdate"))
			key = _KEY_BUSY_COMPUTING_SPENDING;		
		else if(strNomServExecuting.equals("CenOpeCeiSimCon"))
			key = _KEY_BUSY_COMPUTING_SPENDING_SIMULATION;		
		else if(strNomServExecuting.equals("CenOpeCeiGraCurGruCopy"))
			key = _KEY_BUSY_GRAPHICS_COPY;		
		else if(strNomServExecuting.equals("CenOpeCeiGraCurValParGruDelete"))
			key = _KEY_BUSY_GRAPHICS_DELETE_CURVE;
		else if(strNomServExecuting.equals("CenOpeCeiGraCurGruDeletePer"))
			key = _KEY_BUSY_GRAPHICS_DELETE_PERIOD;		
		else if(strNomServExecuting.equals("CenOpeCeiGraCurGruInsert"))
			key = _KEY_BUSY_GRAPHICS_INSERT_PARAM;		
		else if(strNomServExecuting.equals("CenOpeCeiGraCurGruInsertPer"))
			key = _KEY_BUSY_GRAPHICS_INSERT_PERIOD;		
		else if(strNomServExecuting.equals("CenOpeCeiGraCurTraGruUpdate"))
			key = _KEY_BUSY_GRAPHICS_UPDATE_CURVE_SECTION;		
		else if(strNomServExecuting.equals("CenOpeCeiCosComCenInsert"))
			key = _KEY_BUSY_INSERT_COS_OIL;		
		else if(strNomServExecuting.equals("CenOpeCeiConEspIndQuery"))
			key = _KEY_BUSY_QUERY_SPENDING;		
		else if(strNomServExecuting.equals("CenOpeCeiGruEveGruUpdate"))
			key = _KEY_BUSY_UPDATE_CODE_VALIDATION_EVENTS;
		else if(strNomServExecuting.equals("CenOpeCeiCosComCenUpdate"))
			key = _KEY_BUSY_UPDATE_COS_OIL;		
		return key;
	}
	
	/**
	 * Doubles each single quote for use inside a SQL string literal, so a'b becomes a''b. Null
	 * stays null.
	 */
	private static String quoteSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * NOM_SERV value that marks lock rows. Service rows carry a service name and acknowledgment
	 * rows carry a server IP. The field is public and not final, so every caller shares it.
	 */
	public static String _NOM_SERV_CON = "OPE_CEI_EXECUTING_CALC";
	private static final String _KEY_NOT_EXISTS_SECTION_CURVE_EVAL = "CeiNotExistsSectionCurveEval";
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final String _KEY_BUSY_BATCH_COMPUTING_PROCESSES = "CeiBusyBatchComputingProcesses";
	private static final String _KEY_BUSY_BATCH_GENERATION_EVENTS = "CeiBusyBatchGenerationEvents";
	private static final String _KEY_BUSY_COMPUTING_PROCESSES = "CeiBusyComputingProcesses";
	private static final String _KEY_BUSY_COMPUTING_SPENDING = "CeiBusyComputingSpending";
	private static final String _KEY_BUSY_COMPUTING_SPENDING_SIMULATION = "CeiBusyComputingSpendingSimulation";
	private static final String _KEY_BUSY_GRAPHICS_COPY = "CeiBusyGraphicsCopy";
	private static final String _KEY_BUSY_GRAPHICS_DELETE_CURVE = "CeiBusyGraphicsDeleteCurve";
	private static final String _KEY_BUSY_GRAPHICS_DELETE_PERIOD = "CeiBusyGraphicsDeletePeriod";
	private static final String _KEY_BUSY_GRAPHICS_INSERT_PARAM = "CeiBusyGraphicsInsertParam";
	private static final String _KEY_BUSY_GRAPHICS_INSERT_PERIOD = "CeiBusyGraphicsInsertPeriod";
	private static final String _KEY_BUSY_GRAPHICS_UPDATE_CURVE_SECTION = "CeiBusyGraphicsUpdateCurveSection";
	private static final String _KEY_BUSY_INSERT_COS_OIL = "CeiBusyInsertCosOil";
	private static final String _KEY_BUSY_QUERY_SPENDING = "CeiBusyQuerySpending";
	private static final String _KEY_BUSY_UPDATE_CODE_VALIDATION_EVENTS = "CeiBusyUpdateCodeValidationEvents";
	private static final String _KEY_BUSY_UPDATE_COS_OIL = "CeiBusyUpdateCosOil";		
	private static final String _DATE_FORMAT_YMD = "yyyy-MM-dd";
	private static final String _DATE_FORMAT_DMY = "dd-MM-yyyy";
	private static final String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
	private static final String _KEY_EXECUTING_CALC = "CeiExecutionCalc";
	private static final String _KEY_BUSY_TEXT_DATE_ANY = "CeiBusyTextDateAny";
}
