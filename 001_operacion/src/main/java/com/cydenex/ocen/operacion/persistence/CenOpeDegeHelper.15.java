package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCalendarioLaboral;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.domain.CenOpeVertiHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerError;
import isf.util.timer.WorkManagerHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDegeHelper {

	/**
	 * Returns the state the DeGe should move to, or 0 when no automatic change applies. The first
	 * rule's result wins; the second rule is only evaluated when the first yields 0.
	 */
	public static long  cambioEstadoProposta(java.util.Date daFechaIniDege, long lIdEstado) throws CenBusinessRuleException, SQLException{		

		long 			loEstadoDege 		= 0;
		long 			lHour				= 0;
		long 			lMinute				= 0;
		long 			lSecond				= 0;
		Calendar 		cal 				= null;
		java.util.Date	daFechaCalculada	= null;
		java.util.Date 	daFechaSistema 		= new java.util.Date();
		java.util.Date	daFechaFinal		= null;
		Connection 		conn 				= null;
		ResourceBundle 	errorBundle 		= null;
		int				numDays				= 0;
		
		cal= Calendar.getInstance();
		cal.setTime(daFechaIniDege);
		if (CenOpeShared.getActivaReglasCambioEstado_DEGE()){
			cal= Calendar.getInstance();
			cal.setTime(daFechaSistema);
			lHour   		= cal.get(Calendar.HOUR_OF_DAY);
			lMinute 		= cal.get(Calendar.MINUTE);
			lSecond 		= cal.get(Calendar.SECOND);

			if (lIdEstado == Long.valueOf(CenOpeShared.getDegeStatusRequested()).longValue()
				|| lIdEstado == CenOpeShared.getOpeDegeStateRequestedPPO()
				|| lIdEstado == CenOpeShared.getOpeDegeStateLeida()
				|| lIdEstado == CenOpeShared.getDegeStateAprobadaSMT() ){
						
				// The cutoff is today plus the configured delay, at the rule hour. It is one day
				// earlier when now is at or before that hour, where exactly hh:00:00 still counts
				// as before. Example with rule hour 14 and delay 2 on day D: at 13:59 or 14:00:00
				// the cutoff is D+1 14:00, and at 14:00:01 it is D+2 14:00.
				if ((lHour <= CenOpeShared.getHoraReglasCambioEstadoDEGE()) &&
						((lHour != CenOpeShared.getHoraReglasCambioEstadoDEGE()) || (lMinute <=0) && (lSecond <=0))) {
					
					cal.add(Calendar.DATE,CenOpeShared.getDiasRetrasoReglasCambioEstadoDEGE() - 1);
				}else{
					cal.add(Calendar.DATE,CenOpeShared.getDiasRetrasoReglasCambioEstadoDEGE());
				}
				cal.set(Calendar.HOUR_OF_DAY,CenOpeShared.getHoraReglasCambioEstadoDEGE());
				cal.set(Calendar.MINUTE,0);
				cal.set(Calendar.SECOND,0);
				cal.set(Calendar.MILLISECOND,0);
				daFechaCalculada=cal.getTime();
				// A start date earlier than the cutoff means it is requested with too little
				// notice, so it is proposed to COE.
				if ( daFechaIniDege.compareTo(daFechaCalculada)<0){
					loEstadoDege=CenOpeShared.getDegeStatePropuestaCOE();
				}

			}
		}// FIN revisar si tenemos incluida las DeGe en las reglas de cambio estado automatico por desfase.

		if (loEstadoDege == 0 && CenOpeShared.getOpeActCambEstPropuestaPPODege()){
			cal= Calendar.getInstance();
			cal.setTime(daFechaSistema);
			lHour   = cal.get(Calendar.HOUR_OF_DAY);
			lMinute = cal.get(Calendar.MINUTE);
			lSecond = cal.get(Calendar.SECOND);

			if (lIdEstado == Long.valueOf(CenOpeShared.getDegeStatusRequested()).longValue()){
				errorBundle = getErrorBundleOPE();
				conn = getConnection(errorBundle);
				numDays = (int)CenOpeShared.getOpeNumDiasCambioEstadoPropuestaPPODege();
				// Here only an hour strictly before the rule hour takes a day off, so 14:00:00
				// keeps the full count of working days.
				if ( (lHour < CenOpeShared.getHoraReglasCambioEstadoDEGE()) ) {
					numDays--;
				}
				// This counts working days from the system date using the labour calendar, unlike
				// the calendar-day delays in the other branches.
				daFechaFinal = CenOpeDegeHelper.getEndDate(daFechaSistema,numDays,conn);

				// Only the day of the result is used; the time is forced to the rule hour below.
				cal.setTime(daFechaFinal);
				cal.set(Calendar.HOUR_OF_DAY,CenOpeShared.getHoraReglasCambioEstadoDEGE());
				cal.set(Calendar.MINUTE,0);
				cal.set(Calendar.SECOND,0);
				cal.set(Calendar.MILLISECOND,0);
				daFechaCalculada = cal.getTime();						
			}else if (lIdEstado == CenOpeShared.getDegeStateAnalisisSMT()){
				// Same at-or-before-the-hour rule as the first block, with its own number of
				// calendar days.
				if ( (lHour <= CenOpeShared.getHoraReglasCambioEstadoDEGE()) &&
						((lHour != CenOpeShared.getHoraReglasCambioEstadoDEGE()) || (lMinute <=0) && (lSecond <=0)) ) {
					cal.add(Calendar.DATE,(int)CenOpeShared.getOpeNumDiasChangeDegeAnaSMTProPPO() - 1);
				}else{
					cal.add(Calendar.DATE,(int)CenOpeShared.getOpeNumDiasChangeDegeAnaSMTProPPO());
				}
				cal.set(Calendar.HOUR_OF_DAY,CenOpeShared.getHoraReglasCambioEstadoDEGE());
				cal.set(Calendar.MINUTE,0);
				cal.set(Calendar.SECOND,0);
				cal.set(Calendar.MILLISECOND,0);
				daFechaCalculada = cal.getTime();
			} // Fin if de estado.
			// A start date earlier than the cutoff yields the requested-PPO state; otherwise the
			// result stays 0.
			if ( daFechaIniDege.compareTo(daFechaCalculada)<0){
				loEstadoDege=CenOpeShared.getOpeDegeStateRequestedPPO();
			}
		}
		return (loEstadoDege);
	}// fin metodo cambioEstadoProposta.


	/**
	 * Returns two parallel lists: index 0 holds the start timestamps and index 1 the end
	 * timestamps, one pair per change row. With no rows both lists are empty.
	 */
	public static ArrayList getTramosDates (long lIdEntidad, boolean bDelete,Connection conn) throws SQLException{

		boolean 					bSeguir = true;
		String 						strWhere = null;
		List 						vList = null;
		List 						vListDateIni = new Vector();
		List 						vListDateEnd = new Vector();
		ArrayList					arrDates = new ArrayList();
		Date						dtFecCambio = null;
		CenopeDegeTramosCambios 	pCambio = null;

		// Only the changes with the most recent update timestamp are collected
		strWhere = "ID_DEGE_DESCARGO = " + lIdEntidad;
		vList = CenopeDegeTramosCambios.search(conn, strWhere, "FEC_HOR_ACT desc");
		// Rows come newest first, so the loop stops at the first row whose update timestamp
		// differs from the first row's.
		for (int i = 0; i < vList.size() && bSeguir; i++){
			pCambio = (CenopeDegeTramosCambios)vList.get(i);
			if ( i == 0 ){
				dtFecCambio = pCambio.getFecHorAct();
			}
			if ( pCambio.getFecHorAct().compareTo(dtFecCambio) == 0){
				vListDateIni.add(pCambio.getFecHorIniTs());
				vListDateEnd.add(pCambio.getFecHorFinTs());
			}else{
				bSeguir = false;
			}
		}
		arrDates.add(vListDateIni);
		arrDates.add(vListDateEnd);
		return arrDates;
	}

	/**
	 * Schedules the power calculation on the default work manager and returns at once. Failures
	 * inside the work are only logged and rolled back; they never reach the caller.
	 */
	public static void recalculateEnergyInsert(final long idDege, final Language language, final Country country, final User user, final Profile profile, final boolean bCalcPot, final ResourceBundle resource, final Log log, final boolean bDelete, final boolean bDeletePi, final boolean bOns, final boolean bDelMea, final boolean bChangeDet, final java.sql.Timestamp pfFecIniOld, final java.sql.Timestamp pfFecFinOld, final ArrayList arrOldDates, final List lGroups) throws CenBusinessRuleException, WorkManagerError, IllegalArgumentException, WorkException {

		//Extracts the parameters of the class

		final ResourceBundle 	bundle 			= resource;
		// Every parameter is copied into a final local so the local class below can capture it.
		final long 				idDegeDescargo 	= idDege;
		final Language 			finalLanguage 	= language;
		final Country 			finalCountry 	= country;
		final User 				finalUser 		= user;
		final Profile 			finalProfile 	= profile;
		final String 			strLang 		= language.getLanguageCode();
		final String 			strCount 		= country.getCountryCode();
		final Log 				logInstance 	= log;
		final boolean			bCalc			= bCalcPot;
		final boolean			finalDelete		= bDelete;
		final boolean			finalDeletePi	= bDeletePi;
		final boolean			finalOns		= bOns;
		final boolean			finalDelMea		= bDelMea;
		final boolean			finalChangeDet	= bChangeDet;
		final java.sql.Timestamp fFecIniOld		= pfFecIniOld;
		final java.sql.Timestamp fFecFinOld		= pfFecFinOld;
		final ArrayList 		finalArrOldDates= arrOldDates;
		final List 				finalLGroups		= lGroups;

		//Defines and launches the new Thread
		class GenerationThread implements IWork {
			public void run() {

				//General variables of the class
				String			DB = null;
				Connection 		conn = null;
				Pool			dbPool = null;
				boolean bError = false;
				
				try{
					
					DB = CenFilePropertiesHelper.getProfileNameOPE(bundle);

					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(DB, this.getClass().getName());
					// Auto-commit is off so that all writes made by calculatePowers are committed
					// or rolled back together.
					conn.setAutoCommit(false);

					CenOpeRqHeaderData header= new CenOpeRqHeaderData(conn, finalUser, finalProfile, finalLanguage, finalCountry);					
					// Powers are only recalculated when both the global switch and the caller's
					// flag are on; otherwise the work just commits an empty transaction.
					if ((CenOpeShared.getOpeActCalculoPotencias()) && (bCalc)){							
						CenOpeDegeIngeEnergyHelper.calculatePowers( idDegeDescargo, "DEGE", finalDelete, finalDeletePi, conn,header , bundle, finalOns, finalDelMea, finalChangeDet, fFecIniOld, fFecFinOld, finalArrOldDates, finalLGroups);								
					}
					
					conn.commit();
				}catch (SQLException e) {
					e.printStackTrace();
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
					bError = true;
					// The return still runs the finally block, which rolls back and gives the
					// connection back to the pool.
					return;
				}catch (BusinessRuleException ex) {
					ex.printStackTrace();
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString()+ "]");
					bError = true;
					return;
				}catch (Exception e) {
					e.printStackTrace();
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
					bError = true;
					return;		
				}finally{
					try{
						if (bError) conn.rollback();
					}catch (SQLException e) {
						e.printStackTrace();
						logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");	
					}
					// The connection is returned under the same profile name and owner name it was
					// taken with.
					if(conn != null && DB != null){
						dbPool.freeConnection(DB, this.getClass().getName(),conn);
					}
					conn = null;
				}				
			}//Run
			public void release(){

			}

			/**
			 * The work is scheduled as non-daemon.
			 */
			public boolean isDaemon(){
				return false;
			}
		}

		//Launches the new thread
		GenerationThread thread = new GenerationThread();
		IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
		workManager.schedule(thread);
	}// Fin del metodo recalculateEnergyInsert.

	/**
	 * Walks forward one day at a time from the system date until the given number of working days
	 * have been counted, and returns the last day reached. A count of 0 or less returns the start
	 * date. A day counts as working when the root-tree calendar has no row for it or its row has
	 * festivo "0". Example: from a Friday with 2 days, and Saturday and Sunday flagged as
	 * holidays, the result is Tuesday.
	 */
	private static java.util.Date getEndDate(java.util.Date daFechaSistema,int diasLaborables,Connection conn) throws CenBusinessRuleException,SQLException{

		CenbdtCalendarioLaboral	calenData	= null;
		java.util.Date            ldtAux      = new java.util.Date();
		List                      vList       = null;
		int                       iNumLaboral = 0;
		DateFormat                formatt = new SimpleDateFormat( "dd/MM/yyyy" );
		String                    stDate   = null;
		
		// Starts from a moved copy so the caller's date object is not stepped.
		ldtAux= CenBdiDateFunctionsHelper.moveDate(daFechaSistema,0,0,0,0,0,0);
		while (iNumLaboral<diasLaborables){			
			ldtAux = CenBdiDateFunctionsHelper.moveDate(ldtAux,0,0,1,0,0,0);			
			vList = CenbdtCalendarioLaboral.search(conn, "ID_SECUENCIAL_ELEMENTOS = " +
				   "(select valor from cenbdt_global_cte where global_cte = 'OPE_ID_SEC_ELEM_RAIZ_ARBOL_BDI') " +
				   "AND DIA = to_date('" +formatt.format(ldtAux) + "', '" + "dd/MM/yyyy" +"')", "");
			
			if  (!vList.isEmpty()){	
				calenData =  (CenbdtCalendarioLaboral)vList.get(0);
                                if (calenData.getFestivo().equals("0")){
					iNumLaboral++;
				}
			}else{
				iNumLaboral++;
			}				
		}
		return (ldtAux);
	}// Fin del metodo getEndDate

	/**
	 * Checks the given DeGes for inconsistent states and mails the
	 * inconsistent ids.
	 */
	public static void checkStatusDeges(CenOpeRqHeaderData header, String[] strIds)
			throws SQLException,
			BusinessRuleException,
			InvalidRequest,
			GcqsQuerySystemException {

		List 					vCenopeDegeDescargos 		= null;
		String 					strWhere 					= null;
		String					eTrace						= null;
		String					strText						= "";

		vCenopeDegeDescargos = getInconsistentDeges(strIds, header);
		if (!vCenopeDegeDescargos.isEmpty()){
			// The exception is thrown and caught only to capture a stack trace for the log and the
			// mail body.
			try{
				throw new Exception("Inconsistent State DEGE");
			}catch(Exception e){
				eTrace = Exception_helper.getStackTrace(e);
				Log.getInstance().trace(eTrace);
				CenMailHelper objMail = new CenMailHelper(header.getErrBundle());
				String[] bufTo = new String[4];
				bufTo[0] = "user1@mail.example";
				bufTo[1] = "user2@mail.example";

				bufTo[2] = "user3@mail.example";		
				bufTo[3] = "user4@mail.example";
				objMail.setBufTo(bufTo);
				objMail.setSubject("Error: Inconsistent State DEGE");
				// The mail lists one inconsistent id per line.
				for (int i = 0; i < vCenopeDegeDescargos.size(); i++) {
					strText = strText.concat (" ID_DEGE_DESCARGO: " + vCenopeDegeDescargos.get(i) + '\n');
				}
				objMail.setText(eTrace + '\n' + '\n' + '\n' + strText);
				objMail.setHNomBytesFich (new HashMap()); 
				try{
					objMail.sendMailAttachment();				
				}catch(Exception e1){
					objMail.sendMail("user1@mail.example", "Inconsistent State DEGE",eTrace + '\n' + '\n' + '\n' + strText);
				}
			}
		}	
	}// Fin del metodo checkStatusDeges.

	/**
	 * Returns the ids of the given DeGes whose state is inconsistent.
	 */
	public static List getInconsistentDeges(String[] arrWhereIds, CenOpeRqHeaderData header)
			throws SQLException,
			InvalidRequest,
			GcqsQuerySystemException {

		List lIdsReturn = new Vector();

		List listRows = null;
		Object[][] obQueryParams = null;
		int intNumRows = 0;
		String strMethod = "CENOPE_MET_DEGE_CHECK_STATE";
		String strQuery = "CENOPE_QRY_DEGE_CHECK_STATE";

		Vector aux = new Vector();
		// The id array is wrapped twice so that the query method receives it as one argument
		// value.
		aux.addElement(arrWhereIds);
		Vector vec_ArgumentsValues = new Vector();
		vec_ArgumentsValues.addElement(aux);

		GcqsQuerySystem querySystem = null;

		querySystem = new GcqsQuerySystem(strMethod, vec_ArgumentsValues, 0, "", 0,
				header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();

		ResultSet rs = querySystem.getResultSet(strQuery);
		while (rs.next()) {
			lIdsReturn.add(Long.valueOf(rs.getLong("ID_DEGE_DESCARGO")));
		}

		return lIdsReturn;
	}// Fin del metodo getInconsistentDeges.

	/**
	 * Method that creates connections
	 */
	private static Connection getConnection(ResourceBundle errorBundle) throws CenBusinessRuleException{
		Pool refPool = null;
		Connection refConnection = null;
		try {
			refPool = Pool.getInstance();
			refConnection = refPool.getConnection("dbcenope", "com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper");			
			// Auto-commit is off, so changes made on this connection need an explicit commit.
			refConnection.setAutoCommit(false);
			return refConnection;
		}catch (SQLException e) {
			String key = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(errorBundle.getString(key),e.getMessage());
			// SQL failures surface as business-rule errors with code -100 and a localised message.
			throw new CenBusinessRuleException(-100, key, message);
		}			
	}

	/**
	 * Method that read the error bundle
	 */
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException  {
		// The locale comes from the background-process properties, not from any user session.
		ResourceBundle 	errorBundle 	= null;
		PropertiesLoader  propertiesLoader 	= null;
		Properties        prop 				= null;    
		String 			bundleClass		= null;
		String 			strLanguageCode = null;
		String 			strCountryCode 	= null;


		bundleClass="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
		strLanguageCode = prop.getProperty ("language_code");
		strCountryCode = prop.getProperty ("country_code");    	    		
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale (strLanguageCode, strCountryCode));
		return errorBundle;	
	}// Fin del metodo getErrorBundleOPE

	
	/**
	 * Applies two independent rules to the spills linked to the DeGe. A move to Annulled annuls
	 * them. A move from Authorised to Incidence reopens the ones that are not already annulled.
	 */
	protected static void changeStatesSfiori (CenOpeRqHeaderData header, long lIdDeGe, long lCodEstado, long lCodEstadoOld) 
												throws NumberFormatException, CenBusinessRuleException, SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, InvalidRequest, InvalidResult{
		Date							ldFecActual				= new Date(CenOpeComunHelper.getSystemDate(header).getTime());
		/* Array de valores obtenidos por consulta a la BBDD*/
		List  							lVertiDege				= new Vector();
		List  			                lValoresVerti			= new Vector();

		CenopeVertiDege                 pVertiDege              = null;
		CenopeVertiVertidos             pVertido                = null;
		CenopeVertiValores				pValoresVerti			= null;
		CenOpeVertiHelper				vertiHelper				= new CenOpeVertiHelper(header);
		
		// Links are read once and shared by both rules.
		lVertiDege = CenopeVertiDege.search(header.getConn(), "ID_DEGE_DESCARGO = " + lIdDeGe, "");
		
		//--> Se actualizan los Vertidos y su Histórico de Vertidos
		if(CenOpeShared.getOpePDPDeGeVertiChangeStateAnul() && lCodEstado == Long.valueOf(CenOpeShared.getOpeDegeStateAnnulled()).longValue()){
			Log.getInstance().trace("**** CAMBIO ESTADO AUTOMÁTICO DE VERTIDOS ASOCIADOS A ANULADO ****");
			if (!lVertiDege.isEmpty()){
				Log.getInstance().trace("Se trata la lista de vertidos asociados a la DeGe. Total = " + lVertiDege.size() + " vertidos.");
				for (int i=0; i<lVertiDege.size(); i++){
					pVertiDege = (CenopeVertiDege) lVertiDege.get(i);
					pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());
					Log.getInstance().trace("-- VERTIDO con ID_VERTIDO = " + pVertido.getIdVertido() + " --");
					Log.getInstance().trace("Anulamos y actualizamos los valores de Rolling a 0.");
						// The values are read before the spill is updated.
						lValoresVerti = CenopeVertiValores.search(header.getConn(), "ID_VERTIDO = " + pVertido.getIdVertido(), "");
						pVertido.setCodEstado(CenOpeShared.getOpeVertiCodEstadoAnulado());
						pVertido.setEnergiaPerdida(0.0); 	// Energía perdida igual a 0
						pVertido.setUpdateDateExtended(ldFecActual);
						pVertido.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						pVertido.setUpdateUser(String.valueOf(header.getUser().getId()) );
						pVertido.setOptimistLock(pVertido.getOptimistLock());
						pVertido.update(header.getConn());
						//Obtenemos lista CENOPE_VERTI_VALORES, cambiamos los valores del Rolling a 0, QUITAMOS ROLLING y ACTUALIZAMOS.
						if (!lValoresVerti.isEmpty()){
							for (int v=0; v<lValoresVerti.size(); v++){
								pValoresVerti = (CenopeVertiValores) lValoresVerti.get(v);
								// The rolling value is saved into the annulled value before
								// rolling is set to 0, so the order of these two lines matters.
								pValoresVerti.setValAnulado(pValoresVerti.getRolling());
								pValoresVerti.setRolling(0.0);
								pValoresVerti.setUpdateDateExtended(ldFecActual);
								pValoresVerti.setUpdateUser(String.valueOf(header.getUser().getId()));
								pValoresVerti.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
								pValoresVerti.setOptimistLock(pValoresVerti.getOptimistLock());
								pValoresVerti.update(header.getConn());						
							}
						}
						// Se guarda el cambio de estado en el histórico de vertidos
						vertiHelper.insertHistSpill(pVertido, header.getUser().getId(), header.getConn());
				}
			} else {
				Log.getInstance().trace("La DeGe con ID_DEGE_DESCARGO = " + lIdDeGe + " no tiene Vertidos asociados."); 
			}	
		}
		
		//--> Cambio estado automático de vertidos asociados a EN CURSO
		if(CenOpeShared.getOpePDPDeGeVertiChangeStateCurso() && lCodEstadoOld == Long.valueOf(CenOpeShared.getOPEDegeStateAutorizado()).longValue() 
				&& lCodEstado == CenOpeShared.getOpeDegeStateIncidencia().longValue()){
			Log.getInstance().trace("**** CAMBIO ESTADO AUTOMÁTICO DE VERTIDOS ASOCIADOS A EN CURSO ****");
			if (!lVertiDege.isEmpty()){
				Log.getInstance().trace("Se trata la lista de vertidos asociados a la DeGe. Total = " + lVertiDege.size() + " vertidos.");
				for (int k=0; k<lVertiDege.size(); k++){
					pVertiDege = (CenopeVertiDege) lVertiDege.get(k);
					pVertido = CenopeVertiVertidos.read(header.getConn(), pVertiDege.getIdVertido());
					Log.getInstance().trace("-- VERTIDO con ID_VERTIDO = " + pVertido.getIdVertido() + " -- con ID_ESTADO " + pVertido.getCodEstado());
					// Spills that are already annulled keep their state and get no history row.
					if(!pVertido.getCodEstado().equals(CenOpeShared.getEstadoVertidoAnulado())){
						pVertido.setCodEstado(CenOpeShared.getEstadoVertidoAbierto());
						pVertido.setUpdateDateExtended(ldFecActual);
						pVertido.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						pVertido.setUpdateUser(String.valueOf(header.getUser().getId()));
						pVertido.setOptimistLock(pVertido.getOptimistLock());
						pVertido.update(header.getConn());	
						// Se guarda el cambio de estado en el histórico de vertidos
						vertiHelper.insertHistSpill(pVertido, header.getUser().getId(), header.getConn());
					}
				}
			}
		}		
	}
	
}
