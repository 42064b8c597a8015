package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtLanguage;
import com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DateTime;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeCalculoPIHBatch {
	
	private static final String PATH_ROOT_NODE = "ocen.operacion";
	private static final String PROCESS_BG_NODE = "processBG";
	private static final String SECTION_PIH_NODE = "CenOpeCalculoPIHBatch";
	private static final String COMMIT_DEFAULT_NODE = "commit_default";
	private static final String DBPROFILENAME_NODE = "dbProfileName";
	private static final String EXE_PLANIF_DEFAULT = "execute_planif";
	private static final String SEND_MAIL_DEFAULT = "send_mail";
	

	private static final Log LOG_INSTANCE = Log.getInstance();
	private static final String TRUE = "TRUE";
	
	
	/** Parámetros:  * DATE(formato 'YYYY-MM-DD')  * COMMIT(TRUE or FALSE)  * ID_NODE(LONG)*/	
	public static void main(String[] args) {
		Connection conn = null;
		ResourceBundle errorBundle = null;
		ResourceBundle errorBundleBDI = null;
		CenRqHeaderData header = null;
		CenRqHeaderData headerBDI = null;
		Pool dbPool = null;
		
		LOG_INSTANCE.trace("BEGIN CenOpeCalculoPIHBatch");
		
		Long idNodeConnection = null;  // Identificador del nodo.	
		Calendar cCalendar = Calendar.getInstance();
		Boolean madeCommit = null;	
		Boolean executePlanif = null;
		Boolean sendMail = null;
		CenbdeElementos pElemento = null;	/* Permite obtener el elemento */
		List vPlanif=null; 					/* Lista de Periodos para los que se desea realizar el cálculo PIH. */
		List vPlanifUp=null; 				/* Lista de Periodos para los ascendentes de un nodo*/
		List vList=null;					/* Lista Resultado de una consulta */
		String strWhere = null;				/* Contiene la cláusula Where para una consulta a la BBDD */
		String strCodFunc = null;			/* Código funcional */
		String strCodFuncPadre = null;		/* Código funcional padre del nodo */		
		CenopePadiEnelPlanifProd pPlanif = null;
		CenopePadiEnelPlanifProd pPlanifUp = null;
		boolean bHijo= false;
		boolean bCalc= true;
		Date sqlDateIni = null;
		Date sqlDateFin = null;
		Calendar cCalendarToday=Calendar.getInstance();
		StringBuffer strbDate = new StringBuffer("");
		boolean bPlanif = false;
		
		// Read outside the try because the finally block needs the same profile name to free the
		// connection.
		String db = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PIH_NODE, DBPROFILENAME_NODE);	
		try
		{
			// Zero to five arguments are accepted; missing ones take their defaults from
			// configuration or CENBDT_GLOBAL_CTE.
			if(args.length > 5)
			{
				LOG_INSTANCE.trace("El formato correcto es CenOpeCalculoPIBatch  [DATE(formato 'YYYY-MM-DD') [COMMIT(TRUE or FALSE) [ID_NODE(LONG) [EXECUTE_PLANIF(TRUE or FALSE) [SEND_MAIL(TRUE or FALSE)]]]]]" + '\n');
				return; 	
			}


			errorBundle = (CenOpeResourceBundle)CenOpeCalculoPIHBatchHelper.getErrorBundleOPE();					
			errorBundleBDI = CenOpeCalculoPIHBatchHelper.getErrorBundleBDI();						
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(db,(new CenOpeCalculoPIHBatch ()).getClass().getName());		
			// Auto-commit is off so every update made in this run stays in one transaction until
			// the single commit at the end.
			conn.setAutoCommit(false);
			header = new CenRqHeaderData();
			CenOpeCalculoPIHBatchHelper.fillHeader(header, conn, errorBundle);
			headerBDI = new CenRqHeaderData();
			CenOpeCalculoPIHBatchHelper.fillHeader(headerBDI, conn, errorBundleBDI);
			
			// Each case deliberately falls through to the one below, so with N arguments every
			// argument from position N-1 down to 0 is parsed; a single invalid value returns
			// before anything runs.
			switch (args.length)
			{
				case 5: 	
					if((!args[4].toUpperCase().equals("TRUE") ) && (!args[4].toUpperCase().equals("FALSE")))
					{
						LOG_INSTANCE.trace("El parámetro SEND_MAIL debe ser 'TRUE' o 'FALSE'" + '\n');	
						return;
					}		
					else
					{
						sendMail = new Boolean(args[4].equalsIgnoreCase("TRUE"));
					}	
					
				case 4 : 
					if((!args[3].toUpperCase().equals("TRUE")) && (!args[3].toUpperCase().equals("FALSE")))
					{
						LOG_INSTANCE.trace("El parámetro EXE_PLANIF debe ser 'TRUE' o 'FALSE'" + '\n');	
						return;
					}
					else
					{
						executePlanif = new Boolean(args[3].equalsIgnoreCase("TRUE"));
					}				
				case 3:
					idNodeConnection =new Long(args[2]); 
				case 2: 
					
					if((!args[1].toUpperCase().equals("TRUE") ) && (!args[1].toUpperCase().equals("FALSE")))
					{
						LOG_INSTANCE.trace("El parámetro COMMIT debe ser 'TRUE' o 'FALSE'" + '\n');	
						return;
					}
					else
					{
						madeCommit = new Boolean(args[1].equalsIgnoreCase("TRUE"));
					}
				case 1: 
					
					// Only the upper length is checked; a shorter value makes substring throw, and
					// the general catch handles it.
					if((args[0]).length() > 10)
					{
						LOG_INSTANCE.trace("El formato del parámetro DATE debe ser 'YYYY-MM-DD'" + '\n');	
						return;
					}				
					// Only the digit positions are read (0-4, 5-7, 8-10); the separators are not
					// checked. The month is reduced by 1 because Calendar months start at 0, so
					// "MM" = 03 gives index 2.
					cCalendar.set(Integer.parseInt(args[0].substring(0,4)),Integer.parseInt(args[0].substring(5,7))-1,Integer.parseInt(args[0].substring(8,10)));
					
				break;
				
				default : ; break;	
			}		
			if (idNodeConnection == null)
			{
				//Se obtiene el ID del nodo de cálculo de PIH indicado en la tabla CENBDT_GLOBAL_CTE
				List vResult = new Vector();
				vResult = CenbdtGlobalCte.search(conn,"GLOBAL_CTE = 'OPE_ID_NODE_BATCH_PRODUCT_PIH' AND MODULOS = 'OPE'", null);
				if ((vResult == null) || (vResult.size()<=0))
				{		
		
					LOG_INSTANCE.trace("Error: [Falta definir la constante OPE_ID_NODE_BATCH_PRODUCT_PIH en la tabla CENBDT_GLOBAL_CTE]" + '\r' + '\n');	
					return;
				}
				// A non-numeric constant value raises NumberFormatException, reported with the
				// DATE/ID_NODE message.
				idNodeConnection = new Long(((CenbdtGlobalCte)vResult.get(0)).getValor());				
			}
			//madeCommit por defecto se obtiene de la configuración
			if (madeCommit == null) 
			{
				String commit=Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PIH_NODE , COMMIT_DEFAULT_NODE);
				// Any configured value other than "TRUE", ignoring case, means no commit; the same
				// rule applies to execute_planif and send_mail.
				madeCommit = (commit.equalsIgnoreCase(TRUE) ? new Boolean(true):new Boolean(false));
			}
			
			//Si no se especifica la fecha del batch, se recalcula la medida del día anterior.
			if (args.length == 0){
				// Only when no arguments are given does the run default to the previous day; any
				// explicit DATE is used as is.
				cCalendar.add(cCalendar.DATE,-1);
			} 
			///executePlanif por defecto se obtiene de la configuración
			if (executePlanif == null)
			{
				String planif=Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PIH_NODE , EXE_PLANIF_DEFAULT);
				executePlanif = (planif.equalsIgnoreCase(TRUE) ? new Boolean(true):new Boolean(false));
			}
			///sendMail por defecto se obtiene de la configuración
			if (sendMail == null)
			{
				String mail=Properties_helper.getPropertyFromNode(PATH_ROOT_NODE + "." + PROCESS_BG_NODE + "." + SECTION_PIH_NODE , SEND_MAIL_DEFAULT);
				sendMail = (mail.equalsIgnoreCase(TRUE) ? new Boolean(true):new Boolean(false));
			}
				
			// The requested node and date are always calculated first, before any planner entries.
			startBatch(idNodeConnection, cCalendar.getTime(),madeCommit.booleanValue(), header, headerBDI);				

			Vector vIdiomas = CenbdtLanguage.search(header.getConn(),null,null);
			CenbdtLanguage pLanguage=null;
			Hashtable hsBundle = new Hashtable();
			for (int k=0; k<vIdiomas.size(); k++){
				pLanguage = (CenbdtLanguage)vIdiomas.get(k);
				String strLanguageCode = pLanguage.getLanguageCode();
				String strCountryCode = pLanguage.getCountryCode();
				// The map is keyed by language code only, so two languages sharing a code with
				// different countries keep the last bundle read.
				ResourceBundle errorBundleIdioma = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale (strLanguageCode, strCountryCode) );  
				hsBundle.put(strLanguageCode, errorBundleIdioma);
			}	
			
			/* 
			*  Envio al general messaging de los correspondientes mensajes de información
			*  y obtención de los mensajes de error de los niveles inferiores.
			*/	
			CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, cCalendar.getTime(), 
												header.getUser(),header.getLanguage(),header.getCountry(), 
												header.getProfile(), conn, errorBundle, hsBundle);
			
			if (executePlanif.booleanValue())
			{
				/*
				 * Ejecución del planificador
				 */
				if (args.length > 0){
					// With arguments the planner uses the batch date; with none it uses today, not
					// the previous day used for the first calculation.
					cCalendarToday.setTime(cCalendar.getTime());					
				}
				else cCalendarToday.setTime(new java.util.Date());  
				// Builds a zero-padded YYYY/MM/DD string matching the TO_DATE mask; month 3 and
				// day 7 append "/03/07".
				strbDate.append(cCalendarToday.get(cCalendarToday.YEAR));
				if ((cCalendarToday.get(cCalendarToday.MONTH)+1)<10){
					strbDate.append("/0");
					strbDate.append(cCalendarToday.get(cCalendarToday.MONTH)+1);
				}
				else { 
					strbDate.append('/');
					strbDate.append(cCalendarToday.get(cCalendarToday.MONTH)+1);
					
				}
				if ((cCalendarToday.get(cCalendarToday.DATE)<10)){
					strbDate.append("/0");
					strbDate.append(cCalendarToday.get(cCalendarToday.DATE));
				}
				else { 
					strbDate.append('/');
					strbDate.append(cCalendarToday.get(cCalendarToday.DATE));
					
				}
											
			strWhere = "FECHA_EJEC =  TO_DATE('" + strbDate.toString() + "','YYYY/MM/DD')";
												
			//Obtención de los nodos del planificador en los que existe medida de productividad en la fecha de la ejecución.
			vPlanif = CenopePadiEnelPlanifProd.search(conn,strWhere,"NIVEL DESC");
			
			/* Todos los son planificados : 
			 * Si los periodos se solapan con periodos ascendentes yo los voy a ignorar
			 * 
			 */
			
			if ( (vPlanif !=null) && (!vPlanif.isEmpty()))
			{					
				bPlanif = true;
				for (int i=0;i <(vPlanif.size()) ;i++)
				{
					bCalc = true;
					pPlanif =  (CenopePadiEnelPlanifProd)vPlanif.get(i);
					idNodeConnection = new Long(pPlanif.getIdSecuencial());
					vList = CenbdeElementos.search(conn,"ID_SECUENCIAL_ELEMENTOS = "
							+ idNodeConnection.longValue(), "");
					// The element is expected to exist; an empty result throws and the general
					// catch ends the whole run.
					pElemento = (CenbdeElementos)vList.get(0);						
					strCodFunc = pElemento.getCodFuncional();
				
					//Obtención de los nodos ascendentes por el árbol del elemento.
					strWhere = "FECHA_EJEC = TO_DATE('" + strbDate.toString() + "','YYYY/MM/DD')" 
								+ " AND ID_SECUENCIAL IN (SELECT ELE.ID_SECUENCIAL_ELEMENTOS" 
											 + " FROM CENBDE_ELEMENTOS ELE START WITH ELE.ID_SECUENCIAL_ELEMENTOS ="   
									+ pPlanif.getIdSecuencial()
											 + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)"
										+ " AND ID_PLANIF <> " + pPlanif.getIdPlanif() 
										+ " AND ((FECHA_DESDE <="
										 + " TO_DATE('" + (pPlanif.getFechaDesde()).toString() + "','YYYY/MM/DD') AND"
										 + " FECHA_HASTA >= TO_DATE('" + (pPlanif.getFechaDesde()).toString() + "','YYYY/MM/DD')) OR"
										 + " (FECHA_DESDE >= TO_DATE('" + (pPlanif.getFechaDesde()).toString() + "','YYYY/MM/DD') AND FECHA_DESDE <="
											  + " TO_DATE('" + (pPlanif.getFechaHasta()).toString() + "','YYYY/MM/DD')))";							

					vPlanifUp = CenopePadiEnelPlanifProd.search(conn,strWhere,"");
					bHijo = false;
					// Stops at the first match, so pPlanifUp keeps that entry and the overlap
					// checks below compare against it alone.
					for (int j=0; j<vPlanifUp.size() && !bHijo; j++)
					{
						pPlanifUp = (CenopePadiEnelPlanifProd)vPlanifUp.get(j);

						vList = CenbdeElementos.search(conn,
							"ID_SECUENCIAL_ELEMENTOS = "
							+ pPlanifUp.getIdSecuencial(), "");
						pElemento = (CenbdeElementos)vList.get(0);						
						strCodFuncPadre = pElemento.getCodFuncional();
						// The ancestor query also returns the node itself, so an equal functional
						// code means the entry belongs to the same node.
						if (strCodFunc.equals(strCodFuncPadre))
						{
							bHijo = true;
						}
						else 
						{
							// Obtenemos la lista de nodos hijos del más alto donde se produce el solape de fecha para verificar
							// si el nodo que kiero calcular forma parte de ellos
							bHijo = CenOpeCalculoPIHBatchHelper.isSon(strCodFuncPadre,strCodFunc,headerBDI); 

						}
					}
					
					sqlDateIni = pPlanif.getFechaDesde();
					sqlDateFin = pPlanif.getFechaHasta();
					// No overlapping entry on this node or an ascendant: every day from start to
					// end inclusive is calculated.
					if (!bHijo)
					{	
						//realizo cálculo para cada una de las fechas.
						Date sqlDate=sqlDateIni;
						while (sqlDate.compareTo(sqlDateFin) <= 0)
						{
							startBatch(idNodeConnection, sqlDate,madeCommit.booleanValue(), header, headerBDI);

							CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, 
									header.getUser(),header.getLanguage(),header.getCountry(), 
									header.getProfile(), conn, errorBundle, hsBundle);
							sqlDate = CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate,1);
						}	
					}
					else {
						// Splits this node's period around the ascendant's period, so days already
						// covered by the ascendant are not calculated again for this node.
						if ((pPlanif.getFechaHasta()).compareTo(pPlanifUp.getFechaDesde()) < 0
								|| (pPlanif.getFechaDesde()).compareTo(pPlanifUp.getFechaHasta()) > 0){
							// no se solapan fechas
							sqlDateIni = pPlanif.getFechaDesde();
							sqlDateFin = pPlanif.getFechaHasta();
						}					
						else if	((pPlanif.getFechaDesde()).compareTo(pPlanifUp.getFechaDesde())<0 
								&& (pPlanif.getFechaHasta()).compareTo(pPlanifUp.getFechaDesde())>=0
								&& (pPlanif.getFechaHasta()).compareTo(pPlanifUp.getFechaHasta())<=0)
						{
							// La fecha desde está antes que la fecha desde ascendente pero la fecha hasta está entre la fecha desde y hasta ascendente
							sqlDateIni = pPlanif.getFechaDesde(); 
							sqlDateFin = CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaDesde(),-1);
						}
						else if ((pPlanif.getFechaDesde()).compareTo(pPlanifUp.getFechaDesde())>=0 
								 && (pPlanif.getFechaHasta()).compareTo(pPlanifUp.getFechaHasta())<=0)
						// La fecha desde y hasta se solapan completamente
						{
							// El nodo ascendente se cubre el periodo del nodo
							bCalc = false;
						}
						else if ((pPlanif.getFechaDesde()).compareTo(pPlanifUp.getFechaDesde())>=0 
								&& (pPlanif.getFechaDesde()).compareTo(pPlanifUp.getFechaHasta())<=0
								&& (pPlanif.getFechaHasta()).compareTo(pPlanifUp.getFechaHasta())>0)
						{
							// La fecha desde está entre la fecha desde y hasta ascendente pero la fecha hasta está después
							sqlDateIni = CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaHasta(),1);
							sqlDateFin = pPlanif.getFechaHasta();			
						}
						else 
						{
							// La fecha desde se solapa pero el nodo ascendente está entre la fecha desde y la fecha hasta del nodo
							bCalc = true;
							sqlDateIni = pPlanif.getFechaDesde(); 
							sqlDateFin = CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaDesde(),-1);
							// Ascendant period lies strictly inside this one: only the days before
							// the ascendant's start are calculated in this loop.
							Date sqlDate = sqlDateIni;
							while (sqlDate.compareTo(sqlDateFin) <= 0)
							{
								startBatch(idNodeConnection, sqlDate,madeCommit.booleanValue(), header, headerBDI);
								CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, 
										header.getUser(),header.getLanguage(),header.getCountry(), 
										header.getProfile(), conn, errorBundle, hsBundle);
								sqlDate = CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate,1);
							}	
							sqlDateIni = CenOpeCalculoPIHBatchHelper.calculaFecha(pPlanifUp.getFechaHasta(),1);
							sqlDateFin = pPlanif.getFechaHasta();	
							
						}
						//realizo cálculo para cada una de las fechas.
						if (bCalc){
							Date sqlDate =sqlDateIni;						
							while (sqlDate.compareTo(sqlDateFin) <= 0)
							{
								startBatch(idNodeConnection, sqlDate,madeCommit.booleanValue(), header, headerBDI);
								CenOpeCalculoPIHBatchHelper.insertResults(idNodeConnection, sqlDate, 
										header.getUser(),header.getLanguage(),header.getCountry(), 
										header.getProfile(), conn, errorBundle, hsBundle);
								sqlDate =CenOpeCalculoPIHBatchHelper.calculaFecha(sqlDate,1);
							}						
						}
					}
					// The recalculation flag is handled only after all of this entry's dates have
					// run.
					if (pPlanif.getRecalculo())
					{
						CenOpeCalculoPIHBatchHelper.setRecalculo(pPlanif,conn,errorBundle);					
					}
				}	
				// Mail is sent only when the planner returned entries for the execution date.
				if (sendMail.booleanValue())
				{
					//Para los periodos en los que se envía mail en caso de recalculo
					CenOpeCalculoPIHBatchHelper.gestMail(vPlanif,header,errorBundle);
				}
			}
			}

			//si no se lanza commit con el calculo de imputaciones no se comitea el resto de actualizaciones
			if (madeCommit.booleanValue())
				conn.commit();
				
		}catch (BusinessRuleException e) {
            LOG_INSTANCE.trace("Error: [" + e.toString() + "]" + '\r' + '\n');
			return;
	    }
		catch (NumberFormatException e) {
            LOG_INSTANCE.trace("Error: [El formato del parámetro DATE debe ser 'YYYY-MM-DD' y/o el parámetro ID_NODE debe ser de tipo Long]" + '\r' + '\n');
			return;
	    }
		catch (Exception e) {
            LOG_INSTANCE.trace("Error: [" + e.toString() + "]" + '\r' + '\n');
			return;				
	    }
		finally
		{
	    	LOG_INSTANCE.dump();  
			// Runs on every early return as well, so the pooled connection is always released once
			// obtained.
			if (conn!=null) dbPool.freeConnection(db,(new CenOpeCalculoPIHBatch ()).getClass().getName(), conn);  
		}	
	}
	
	/**
	 * Any exception is logged and swallowed here, so one failing date does not stop the remaining
	 * dates or planner entries.
	 */
	private static void startBatch(Long idNodeConnection, java.util.Date dateReport, boolean madeCommit, CenRqHeaderData header, CenRqHeaderData headerBDI) throws BusinessRuleException
	{
		try{
			LOG_INSTANCE.trace("*****************************************" + '\n');
			LOG_INSTANCE.trace("Se ejecutará el proceso BATCH para el cáculo del PIH con los parámetros:" + '\n');
			LOG_INSTANCE.trace("DATE = " + DateTime.DateTimeToString(new Date (dateReport.getTime())) + '\r' + '\n');
			LOG_INSTANCE.trace("COMMIT = " + madeCommit + '\n');
			LOG_INSTANCE.trace("ID_NODE = " + idNodeConnection.toString() + '\r' + '\n');
			LOG_INSTANCE.trace("*****************************************" + '\n');
			
			CenOpeCalculoPIHBatchHelper cCenOpeCalculoPIHBatchHelper = new CenOpeCalculoPIHBatchHelper(header, headerBDI,dateReport);
			cCenOpeCalculoPIHBatchHelper.batchCenOpeCalcValuesMeasurementsPIH(idNodeConnection,madeCommit);
			
			LOG_INSTANCE.trace("Fin del proceso BATCH" + '\r' + '\n');
		}
		catch (Exception e) {
            LOG_INSTANCE.trace("Error: [" + e.toString() + "]" + '\r' + '\n');							
	    }
		
	}
	
}
