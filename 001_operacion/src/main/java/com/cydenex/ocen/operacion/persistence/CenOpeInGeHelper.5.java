package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.domain.CenOpeDegeIngeEnergyHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerError;
import isf.util.timer.WorkManagerHelper;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Esta clase va a contener los m&eacute;todos que servir&aacute;n como apoyo
 * en los distintos metodos que requieran acceso a la Bd en relaci&oacute;n con la tabla
 * CENOPE_INCIDENCIA_GENERACION
 *
 */
public class CenOpeInGeHelper {

 	 /**
	    * M&eacute;todo que env&iacute;a a un nuevo hilo de ejecucion el env&iacute;o a PI
	    * @param lIdInge ID de la incidencia de generaci&oacute;n
	    * @param ldFechaIni Nueva fecha de inicio de la incidencia
	    * @param ldFechaFin Nueva fecha de fin de la incidencia
	    * @param ldFechaIniOld Antigua fecha de inic&oacute; de la incidencia (UPDATE)
	    * @param ldFechaFinOld Antigua fecha de fin de la incidencia (UPDATE)
	    * @param vGroups VIncidencias existentes anteriormente (DELETE)
	    * @param resourceBundle Bundle con el texto de la p&aacute;gina
	    * @param language Idioma de la p&aacute;gina
	    * @param country Pa&iacute;s de la p&aacute;gina
	    * @param user Usuario loggado
        * @param profile Perf&iacute;l del usuario
	    * @param strAction Indica si la acci&oacute;n es NEW/DELETE/UPDATE
	    * */
	public static void sendStateGroupPI(final long lIdInge,
			final Date ldFechaIni,
			final Date ldFechaFin,
			final Date ldFechaIniOld,
			final Date ldFechaFinOld,
			final List vGroups,
			ResourceBundle resourceBundle,
			Language language,
			Country country,
			User user,
			Profile profile,
			final String strAction) {

        // Final copies so the local work class can capture the parameters.
        final ResourceBundle bundle = resourceBundle;
        final Language finalLanguage = language;
        final Country finalCountry = country;
        final User finalUser = user;
        final Profile finalProfile = profile;

        // The method only schedules the work and returns at once. Everything below runs later on
        // another thread, and failures there are logged and rolled back but never reach the
        // caller.
        Log.getInstance().trace("[sendStateGroupPI] Se lanza el hilo");
		// METODO AL QUE SE LLAMA PARA MANDAR A PI LA INFORMACI&Oacute;N DE LOS GRUPOS AFECTADOS
		
		// SE LANZA EN OTRO HILO
		class GenerationThread implements IWork {

			// THREAD DEL SISTEMA
			public void run() {
				Pool dbPool = null;
				Connection conn = null;
				String DB = null;
				boolean bError = false;
				long lMode = -1;
				List vList = null;
				List vDetalles = null;
				Iterator iterator = null;
				CenopeIngeDetalle pDet = null;
				boolean bOrigDege = false;
				
				try
				{
					DB = CenFilePropertiesHelper.getProfileNameOPE(bundle);
					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(DB,getClass().getName());
					// Autocommit is off so every query and send for all nodes is one transaction.
					// It is committed only if no step throws.
					conn.setAutoCommit(false);
					
					// Built on the transactional connection opened above, and passed to every
					// query and send below.
					CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn,finalUser,finalProfile,finalLanguage,finalCountry);
					
					Log.getInstance().trace("-- PARÁMETROS RECIBIDOS --");
					Log.getInstance().trace(" ID_INGE = "+lIdInge);
					// The new start and end dates are dereferenced for every action, so a null
					// fails the work before anything is sent.
					Log.getInstance().trace(" NUEVA FI = "+ldFechaIni.toString());
					Log.getInstance().trace(" NUEVA FF = "+ldFechaFin.toString());
					// strAction must be non-null. Any value other than NEW, UPDATE or DELETE sends
					// nothing but still commits.
					if (strAction.equals("UPDATE")) {
						// Old dates are read only for UPDATE. A null there throws, and the whole
						// transaction is rolled back.
						Log.getInstance().trace(" ANTIGUA FI = "+ldFechaIniOld.toString());
						Log.getInstance().trace(" ANTIGUA FF = "+ldFechaFinOld.toString());
					}
					Log.getInstance().trace(" ACCIÓN = "+strAction);
					
					// ENVIO A PI
					
					if (strAction.equals("NEW")) {

						// SE RECUPERAN TODOS LOS NODOS LIGADOS A LA INCIDENCIA
						vDetalles = CenopeIngeDetalle.search(conn,"ID_INGE_INCIDENCIA = "+lIdInge,"");
						
						// SE ENVIA SU INFORMACI&Oacute;N A PI
						for (int i=0 ; i<vDetalles.size() ; i++) {
							pDet = (CenopeIngeDetalle)vDetalles.get(i);
							bOrigDege = false;
							// SE RECUPERA LA RELACION `A PARTIR DE LA INCIDENCIA
							vList = CenopeDegeIngeRel.search(conn, "ID_INGE_DETALLE = " + pDet.getIdIngeDetalle(), "");
							// bOrigDege is true when the detail has at least one relation row. It
							// decides whether the start date may be sent as maintenance.
							if (!vList.isEmpty())
							{ 
								bOrigDege = true;
							}
							if (bOrigDege)
							{
								// Start-date check with position flag 1, only for details that
								// have a relation. Example: no overlap at the start, then overlaps
								// under both flags at the end gives maintenance at the start,
								// intermediate mode 3, and unavailability at the end.
								Object[][] obQueryValue = new Object[1][4];
								obQueryValue[0][0] = new Timestamp(ldFechaIni.getTime());
								obQueryValue[0][1] = pDet.getCodNodoAsociado();
								obQueryValue[0][2] = new Long(lIdInge);
								obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
								vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
								iterator = vList.iterator();
								// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
								if (!iterator.hasNext()) {	
									Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Mantenimiento) *");
									sendToPI(header,
											 lIdInge,
											 ldFechaIni,
											 new Long(pDet.getCodNodoAsociado()).longValue(),
											 CenOpeShared.getIngeSendStatePIMant());
									lMode = 3;
								}
								else {
									Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
									sendToPI(header,
											 lIdInge,
											 ldFechaIni,
											 new Long(pDet.getCodNodoAsociado()).longValue(),
											 CenOpeShared.getIngeSendStatePIIndisp());
									lMode = 1;
								}
							}
							else
							{
								// A detail with no relation always starts as unavailability with
								// mode 1, and no overlap query is run for it.
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaIni,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIIndisp());
								lMode = 1;
							}
							// Sent after the start state and before the end checks. lMode is
							// always set by one of the branches above, so no value carries over
							// from an earlier detail.
							sendIntermediateStateGroupPI(header,   // PARAM HEADER
									 lIdInge,                   // PARAM IDINCIDENCIA
									 new Long(pDet.getCodNodoAsociado()),     // PARAM CODNODOASOCIADO
									 new Timestamp(ldFechaIni.getTime()),     // PARAM FECHAINI
									 new Timestamp(ldFechaFin.getTime()),     // PARAM FECHAFIN
									 lMode);					// PARAM MODO
							Object[][] obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
							obQueryValue[0][1] = pDet.getCodNodoAsociado();
							obQueryValue[0][2] = new Long(lIdInge);
							// Position flag -1 at the end date: an empty result means no other
							// incident overlaps, so the node is sent the available state at the
							// end.
							obQueryValue[0][3] = new Integer(-1); // Parametro 1 o -1 posicion
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Disponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIDisp());
							}
							else
							{
							// SE COMPRUEBA EL TIPO DE INCIDENCIA OVERLAPPED
								obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
							obQueryValue[0][1] = pDet.getCodNodoAsociado();
							obQueryValue[0][2] = new Long(lIdInge);
							// Second check at the same end date with flag 1. If nothing is found,
							// the end is sent as maintenance; otherwise it is sent as
							// unavailability.
							obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Mantenimiento) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIMant());
							}
							else {
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Indisponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIIndisp());
							}
							}
						}	
					}
					else if (strAction.equals("UPDATE")) {
					// SE RECUPERAN TODOS LOS NODOS LIGADOS A LA INCIDENCIA
						vDetalles = CenopeIngeDetalle.search(conn,"ID_INGE_INCIDENCIA = "+lIdInge,"");
						
						// SE ENVIA SU INFORMACI&Oacute;N A PI
						for (int i=0 ; i<vDetalles.size() ; i++) {
							pDet = (CenopeIngeDetalle)vDetalles.get(i);
							bOrigDege = false;
							// SE RECUPERA LA RELACION `A PARTIR DE LA INCIDENCIA
							vList = CenopeDegeIngeRel.search(conn, "ID_INGE_DETALLE = " + pDet.getIdIngeDetalle(), "");
							if (!vList.isEmpty())
							{ 
								bOrigDege = true;;
							}
						// On UPDATE the old interval is first sent with mode 2. The new dates then
						// go through the same start, intermediate and end sequence as NEW.
						sendIntermediateStateGroupPI(header,   // PARAM HEADER
									 lIdInge,                   // PARAM IDINCIDENCIA
									 new Long(pDet.getCodNodoAsociado()),     // PARAM CODNODOASOCIADO
								 new Timestamp(ldFechaIniOld.getTime()),  // PARAM FECHAINI
								 new Timestamp(ldFechaFinOld.getTime()),  // PARAM FECHAFIN
									 2);						// PARAM MODO
								if (bOrigDege)
								{
							Object[][] obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaIni.getTime());
							obQueryValue[0][1] = pDet.getCodNodoAsociado();
							obQueryValue[0][2] = new Long(lIdInge);
							obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Mantenimiento) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaIni,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIMant());
								lMode = 3;
							}
							else {
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaIni,
										 new Long(pDet.getCodNodoAsociado()).longValue(),
										 CenOpeShared.getIngeSendStatePIIndisp());
								lMode = 1;
							}
						}
						else
						{
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FI Indisponibilidad) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaIni,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIIndisp());
							lMode = 1;
						}
						sendIntermediateStateGroupPI(header,   // PARAM HEADER
								 lIdInge,                   // PARAM IDINCIDENCIA
									 new Long(pDet.getCodNodoAsociado()),     // PARAM CODNODOASOCIADO
									 new Timestamp(ldFechaIni.getTime()),     // PARAM FECHAINI
									 new Timestamp(ldFechaFin.getTime()),     // PARAM FECHAFIN
								 lMode);					// PARAM MODO
						Object[][] obQueryValue;
						obQueryValue = new Object[1][4];
						obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
						obQueryValue[0][1] = pDet.getCodNodoAsociado();
						obQueryValue[0][2] = new Long(lIdInge);
						obQueryValue[0][3] = new Integer(-1); // Parametro 1 o -1 posicion
						vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
						iterator = vList.iterator();
						// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
						if (!iterator.hasNext()) {	
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Disponibilidad) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaFin,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIDisp());
						}
						else
						{
						// SE COMPRUEBA EL TIPO DE INCIDENCIA OVERLAPPED
							obQueryValue = new Object[1][4];
						obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
						obQueryValue[0][1] = pDet.getCodNodoAsociado();
						obQueryValue[0][2] = new Long(lIdInge);
						obQueryValue[0][3] = new Integer(1); // Parametro 1 o -1 posicion
						vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
						iterator = vList.iterator();
						// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
						if (!iterator.hasNext()) {	
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Mantenimiento) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaFin,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIMant());
						}
						else {
							Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Indisponibilidad) *");
							sendToPI(header,
									 lIdInge,
									 ldFechaFin,
									 new Long(pDet.getCodNodoAsociado()).longValue(),
									 CenOpeShared.getIngeSendStatePIIndisp());
				}
					}
					}
					}
					else if (strAction.equals("DELETE")) {
						
						// DELETE does not read the detail rows and works from the caller's
						// vGroups. Each element is cast to String and parsed with new Long, so a
						// non-numeric entry throws and rolls back everything sent so far.
						for (int i=0 ; i<vGroups.size() ; i++) {
							// SE ENVIA EL COMODIN AL GRUPO EN CUESTION
							sendIntermediateStateGroupPI(header,     // PARAM HEADER
														 lIdInge,            // PARAM IDINCIDENCIA
														 new Long((String)vGroups.get(i)),    // PARAM CODNODOASOCIADO
														 new Timestamp(ldFechaIni.getTime()), // PARAM FECHAINI
														 new Timestamp(ldFechaFin.getTime()), // PARAM FECHAFIN
														 2);                   // PARAM MODO
							
							// SE COMPRUEBA EL TIPO DE INCIDENCIA OVERLAPPED
							Object[][] obQueryValue = new Object[1][4];
							obQueryValue[0][0] = new Timestamp(ldFechaFin.getTime());
							obQueryValue[0][1] = (String)vGroups.get(i);
							obQueryValue[0][2] = new Long(lIdInge);
							obQueryValue[0][3] = new Integer(-1); // Parametro 1 o -1 posicion
							// On DELETE only the end date is checked, with flag -1. If an overlap
							// exists, nothing beyond the mode 2 intermediate state is sent for
							// that group.
							vList = callQuerySystem(header, obQueryValue,"CENOPE_MET_GET_INGES_SOLAPADAS");
							iterator = vList.iterator();
							// SI NO EXISTE SOLAPAMIENTO CON OTROS INCIDENCIAS DE DISPONIBILIDAD
							if (!iterator.hasNext()) {	
								Log.getInstance().trace("* ENVIO DE INF. A PI ("+strAction+" - FF Disponibilidad) *");
								sendToPI(header,
										 lIdInge,
										 ldFechaFin,
										 new Long((String)vGroups.get(i)).longValue(),
										 CenOpeShared.getIngeSendStatePIDisp());
							}
						}
					}
					
					Log.getInstance().trace("** FIN del envío de información a PI **");
					
					// Reached only when no exception was thrown. Otherwise the finally block rolls
					// back.
					conn.commit();
				} catch (Exception e){
					//Muestra el error por consola y por el log, al tiempo que sube el flag de error 
					e.printStackTrace();
					Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					bError = true;
				} finally {
					// Rollback runs only after a caught error. A successful run has already
					// committed.
					try { if (bError) conn.rollback(); } catch (SQLException e) {
						e.printStackTrace();
						Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					}
					// The connection goes back to the pool only if it was obtained and the profile
					// name was resolved.
					if (conn!=null && DB!=null) dbPool.freeConnection(DB,getClass().getName(),conn);
					conn = null;
				}
			}
			
			// Libera el trabajo. Le pide que desista de proseguir.
			public void release() {} 
			// True si es un hilo tipo deamon.
			public boolean isDaemon() {return false;} 
		}
		GenerationThread thread = new GenerationThread();
		
		try
		{
			// Scheduling errors are logged and swallowed here, so the caller cannot tell the work
			// was never queued.
			IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
			IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
			workManager.schedule(thread);
	
		} catch (WorkException e) {
			Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+
            "Error ["+e.toString()+"]"+" Exception [WorkException e]");
			e.printStackTrace();
	    } catch (CenBusinessRuleException e) {
            Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+
                "Error ["+e.toString()+"]"+" Exception [CenBusinessRuleException e]");
            e.printStackTrace();
	    } catch (WorkManagerError e) {
            Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+
                "Error ["+e.toString()+"]"+" Exception [WorkManagerError e]");
            e.printStackTrace();
        }
	}
	
	/**
	 * LLAMADA AL HILO PARA RECALCULO DE ENERGIA
	 * @param idInge incidencia
	 * @param language language
	 * @param country country
	 * @param user user
	 * @param profile profile
	 * @param bCalcPot indica si se hace calculo
	 * @param resource resource
	 * @param log
	 * @param bDelete {boolean} Indica si se llama desde delete
	 * @param bDeletePi {boolean} Indica si se recalculan las tecnologias a 0 
	 * @param bOns {boolean} Indica si se lanza el alter system en la recalculaci&oacute;n
	 * @param bDelMea {boolean} Indica si se deshacen los registros de SOT_MEASURES
     * @param bChangeDet {booelan} indica si se modifica el detalle
	 * @param pfFecIniOld Fecha inicio anterior
	 * @param pfFecFinOld Fecha fin anterior
     * @param arrOldDates detalles a cambiar
     * @param lGroups lista de grupos que se borran
	 */
	public static void recalculateEnergyInsert(final long idInge,
	        final Language language,
	        final Country country,
	        final User user,
	        final Profile profile,
	        boolean bCalcPot,
	        final ResourceBundle resource,
	        Log log,
	        final boolean bDelete,
	        final boolean bDeletePi,
	        boolean bOns,
	        boolean bDelMea,
	        final boolean bChangeDet,
	        Timestamp pfFecIniOld,
            Timestamp pfFecFinOld,
            ArrayList arrOldDates,
            List lGroups)
    throws CenBusinessRuleException, WorkManagerError, IllegalArgumentException, WorkException {

        // Final copies so the local work class can capture the parameters.
        final ResourceBundle bundle = resource;
        final long idIngeIncidencia = idInge;
        final Language finalLanguage = language;
        final  Country finalCountry = country;
        final User finalUser = user;
        final Profile finalProfile = profile;
        // Language and country are read on the caller's thread, so a null for either throws before
        // any work is scheduled.
        final String codLanguage = language.getLanguageCode();
        final String codCountry = country.getCountryCode();
        final Log logInstance = log;
        final boolean bCalc = bCalcPot;
        final boolean finalDelete = bDelete;
        final boolean finalOns = bOns;
        final boolean finalDelMea = bDelMea;
        final boolean finalChangeDet = bChangeDet;
        final boolean finalDeletePi = bDeletePi;
        final Timestamp fFecIniOld = pfFecIniOld;
        final Timestamp fFecFinOld = pfFecFinOld;
        final ArrayList finalArrOldDates = arrOldDates;
        final List finalLGroups = lGroups;
      
		class GenerationThread implements IWork {
			public void run() {
				Pool dbPool = null;
				Connection conn = null;
				String DB = null;
				boolean bError = false;
				try
				{
					DB = CenFilePropertiesHelper.getProfileNameOPE(bundle);
					dbPool = Pool.getInstance();
					conn = dbPool.getConnection(DB,getClass().getName());
					conn.setAutoCommit(false);
					
					CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn,finalUser,finalProfile,finalLanguage,
					        finalCountry);
				// Energies are updated only when the available-power switch is off and available
				// power management is "1". This runs before the power calculation and in the same
				// transaction.
				if (!CenOpeShared.getOpeDegeIngeActivaPotIndisp()&&CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {
                        CenOpeDegeIngeEnergyHelper.updateIngeEnergies(idIngeIncidencia,
                            conn,codLanguage,codCountry,bundle,false);
                    }
				
				// SE RECALCULA LA POTENCIA TOTAL DE LAS TECNOLOGIAS ASOCIADAS A LAS UGS DE LA INCIDENCIA
					if (CenOpeShared.getOpeActCalculoPotencias() && bCalc) {
					    CenOpeDegeIngeEnergyHelper.calculatePowers(idIngeIncidencia,
					        "INGE", finalDelete, finalDeletePi, conn, header, bundle,
                            finalOns, finalDelMea, finalChangeDet, fFecIniOld, fFecFinOld, finalArrOldDates,
                            finalLGroups);
					}
					// The energy update and the power recalculation are committed together, or
					// both are rolled back.
					conn.commit();
				} catch (SQLException e){
					e.printStackTrace();
					logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					bError = true;
				} catch (BusinessRuleException ex) {
				    ex.printStackTrace();
                    logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
                    bError = true;
				} catch (Exception e){
					e.printStackTrace();
					logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					bError = true;
				} finally {
					// Rollback runs only when one of the handlers above set bError.
					try { if (bError) conn.rollback(); } catch (SQLException e) {
						e.printStackTrace();
						logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
					}
					// The connection goes back to the pool only if it was obtained and the profile
					// name was resolved.
					if (conn!=null && DB!=null) dbPool.freeConnection(DB,getClass().getName(),conn);
					conn = null;
				}
			}
			
			// Libera el trabajo. Le pide que desista de proseguir.
			public void release() {
			    
			} 
			
			// True si es un hilo tipo deamon.
			public boolean isDaemon() {return false;} 
		}
		GenerationThread thread = new GenerationThread();
		
		// Unlike sendStateGroupPI, scheduling exceptions here are not caught and propagate to the
		// caller as declared.
		IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		IWorkManager workManager =
		        workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());
		workManager.schedule(thread);
			
	}

}
