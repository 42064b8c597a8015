/*
 * Polls seismic event feeds and notifies the people registered for elements that lie within
 * distance radii of each new event. For each configuration row, mainProcess loads its portal and
 * that portal's areas, then fetches the event list per area. It updates availability, format and
 * staleness counters on the configuration, sending status mails when these change. It keeps only
 * new events that reach the magnitude limit and are not yet stored, computes their radii, and runs
 * processNotifications and, when a depth radius exists, processNotificationsDepth. It then inserts
 * each event and saves the configuration after each area. Element lists are loaded once per run
 * and filtered once per area before use.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.sap.helper.CenSapChangeFileFormat;
import com.cydenex.ocen.sap.helper.CenSapChangeFileFormatFixed;
import com.cydenex.ocen.sap.helper.CenSapElementsControlloSismi;
import com.cydenex.ocen.sap.helper.CenSapElementsData;
import com.cydenex.ocen.sap.helper.CenSapElementsDataComparator;
import com.cydenex.ocen.sap.helper.CenSapEpicenterDistance;
import com.cydenex.ocen.sap.helper.CenSapSeismicData;
import com.cydenex.ocen.sap.helper.CenSapSeismicEvent;
import com.cydenex.ocen.sap.helper.CenSapSeismicEventProf;
import com.cydenex.ocen.sap.helper.CenSapSeismicRadios;
import com.cydenex.ocen.sap.helper.CenSapSismiDataHelper;
import com.cydenex.ocen.sap.helper.CenSapWebsiteAvailable;
import com.cydenex.ocen.sap.helper.CenSapWebsiteNotUpdate;
import com.cydenex.ocen.sap.helper.CenSapWebsiteUnavailable;
import com.cydenex.ocen.sap.persistence.CensapSismiAddressMail;
import com.cydenex.ocen.sap.persistence.CensapSismiAreas;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigFile;
import com.cydenex.ocen.sap.persistence.CensapSismiEvents;
import com.cydenex.ocen.sap.persistence.CensapSismiPortals;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

/**
 * All members are static and hold no state between calls; mainProcess drives the run and the other
 * public methods are the steps it uses.
 */
public class CenSapSismiThreadMain {

	/**
	 * Resource key used both as the error code and to look up the localized message when an
	 * SQLException is wrapped.
	 */
	private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Passed as the rounding mode to BigDecimal.setScale, where 1 is ROUND_DOWN, so distances are
	 * truncated toward zero, e.g. 12.38 becomes 12.3.
	 */
	private static final int ROUNDING_DOWN = 1;
	/**
	 * Name of the shared constant read by controlStoredDate.
	 */
	private static final String CTE_CONTROL_STORED_DATE = "SAP_SismiControlLastStoredDate";
	
	/**
	 * Processes every configuration in ID_SISMI_CONFIG_FILE order. Status mails, event inserts and
	 * configuration updates all go through the connection held by batchSessionObject. An
	 * SQLException ends the whole run as a CenBusinessRuleException. A
	 * GcgcCorruptedRegisterException is logged and also stops the loops, so later configurations
	 * are skipped for that run.
	 */
	public static void mainProcess (CenSapBatchSessionObject batchSessionObject) throws CenBusinessRuleException {
	
			Log logInstance = Log.getInstance();
			int stateAdqEvent = 0;
			CensapSismiConfigFile config = null;
			// One timestamp for the whole run, written as the update date on every inserted event
			// and every saved configuration.
			Date actualDate = new Date();
			boolean infoUpdated=false;
			// Stays true only until the first event needs elements; the full element lists are
			// then loaded once and reused for every configuration and area.
			boolean getElements = true;
			// Reset to true for each area so that the area filter runs at most once per area, and
			// only when an event of that area gets as far as notification.
			boolean getElementsFilter = true;
			CensapSismiPortals sismiPortalsInitial = null;
			CensapSismiAreas sismiAreas = null;
			// Unfiltered element lists shared across all areas; filtered copies are built per area
			// by filterElementsByArea.
			Vector resulElementsAll = null;
			Vector resulElementsDepthAll = null;
			
			logInstance.trace("CenSapSismiThreadMain -> init ");	
			
			Connection conn = batchSessionObject.getConnection();
			CenSapResourceBundle errorBundle = (CenSapResourceBundle) batchSessionObject.getResourceBundle();
			
			try {
				
			
			//lectura de la configuracion
				Vector resultConfig = CensapSismiConfigFile.search(conn, "", "ID_SISMI_CONFIG_FILE");
				// An empty configuration table only logs a trace; the loop below then does nothing
				// and the method returns normally.
				if (resultConfig.isEmpty())
					logInstance.trace("CenSapSismiThreadMain -> error, no config file, no rows ");	
				
				
				
			    
				for (int indexConfig=0;indexConfig< resultConfig.size();indexConfig++) {
					
					// When useMultiportal is false, only the configuration with id 1 is processed
					// and every other row is skipped.
					config = (CensapSismiConfigFile) resultConfig.get(indexConfig);
					
					// Sin multiportal solo se procesa la configuracion 1
					if (!useMultiportal() && config.getIdSismiConfigFile() != 1) {
						continue;
					}
					
					// The portal id is embedded in the search condition as a quoted literal; only
					// the first matching row is used.
					Vector resultPortals = CensapSismiPortals.search(conn, "ID_SISMI_PORTALS = '" + config.getIdSismiPortals() + "'", "ID_SISMI_PORTALS");
					if (resultPortals.isEmpty()) {
						logInstance.trace("CenSapSismiThreadMain -> error, no config portal ");	
						continue;
					}
					
					sismiPortalsInitial = (CensapSismiPortals) resultPortals.get(0);
					
					// Se activa el filtro portal-area de los elementos
					getElementsFilter = true;
					
					// An area list that is empty only logs a warning, so that configuration is
					// neither fetched nor updated in this run.
					Vector resultAreas = CensapSismiAreas.search(conn, "ID_SISMI_PORTALS=" + sismiPortalsInitial.getIdSismiPortals(), "ID_SISMI_AREAS");
					if (resultAreas.isEmpty())
						logInstance.trace("CenSapSismiThreadMain -> Warning, no config area, Id Portal:" + sismiPortalsInitial.getIdSismiPortals());	

					for (int indexArea=0;indexArea< resultAreas.size();indexArea++) {
							
						List listEvents = new ArrayList();
						Vector resulElements = new Vector();
						Vector resulElementsDepth = new Vector();
						// infoUpdated, listEvents and the filtered element vectors are recreated
						// for each area, so no event or element leaks from one area to the next.
						infoUpdated=false;
						// Activar el filtro portal-area para cada area procesada
						getElementsFilter = true;
						sismiAreas = (CensapSismiAreas) resultAreas.get(indexArea);
					
						logInstance.trace("CenSapSismiThreadMain -> Process Id config:"+config.getIdSismiConfigFile() + " Id Area:" + sismiAreas.getIdSismiAreas() + " Id Portal:" + sismiAreas.getIdSismiPortals());
						
						// Each area works on the object returned by copy() rather than on
						// sismiPortalsInitial itself, so changes made for one area do not reach
						// the next.
						CensapSismiPortals sismiPortals = sismiPortalsInitial.copy();
						
						// Fills listEvents and returns a status: 1 means the feed could not be
						// reached, 2 means its format was wrong, and any other value is treated as
						// success.
						stateAdqEvent = CenSapSismiDataHelper.getEventList(batchSessionObject,config,listEvents,sismiPortals, sismiAreas);
						
						// The configuration object is shared by all areas of the same
						// configuration. Failure and success counters therefore accumulate across
						// its areas and are saved once per area.
						if (stateAdqEvent == 1){ // ERROR NOT AVAILABLE
							logInstance.trace("Not available");
							config.setLastAccessFlag(false);
						
							if (!config.getAvailableFlag()) {
								// ONLY UPDATE CALLS_NOK
						
								config.setNumCallsNok(config.getNumCallsNok()+1);
								logInstance.trace("Error not available, waiting for config change");	
							}
							else {
								// A mail is sent only once the failure count reaches the limit,
								// and the available flag is then cleared so that later failures
								// just count. With a limit of 3 and a count starting at 0, the
								// first three failures raise the count to 3 and the fourth sends
								// the mail.
								if (config.getNumCallsNok()>=CenBdiShared.getAttemptsUnavailable()) {
									config.setAvailableFlag(false);
									config.setNumCallsNok(config.getNumCallsNok()+1);
									//send mail censap
									logInstance.trace("Sending mail Error not Available");	
									CenSapWebsiteUnavailable.websiteUnavailable(batchSessionObject, sismiPortals, sismiAreas);
								}
								else {
								// NUM ATTEMPTS NOK FOR SEND MAIL
									config.setNumCallsNok(config.getNumCallsNok()+1);
								}
							}
							logInstance.trace("Num. Calls not available:"+config.getNumCallsNok());	
						}
						else if (stateAdqEvent == 2){ // ERROR FORMAT
							// The format mail is sent only when the flag first turns on; repeated
							// format errors only log until a successful fetch clears the flag.
							if (config.getErrorFormatFlag()) {
								
								logInstance.trace("Error format again, waiting for config change");
							}
							else {
								config.setErrorFormatFlag(true);
								logInstance.trace("Sending mail Error Format");
								CenSapChangeFileFormat.changeFileFormat(batchSessionObject, sismiPortals, sismiAreas);
							}
						}
						else {// SUCCESS
							
							
							
							logInstance.trace("Obtained Num Events: " + listEvents.size());
							config.setLastAccessFlag(true);
						
					
							// On success both counters are cleared. The format flag is cleared,
							// and the fixed-format mail sent, only when the feed was already
							// marked available.
							if (config.getAvailableFlag()) { // AVAILABLE
							
						
								if (config.getErrorFormatFlag()) { // ERROR FORMAT
									config.setErrorFormatFlag(false);
									logInstance.trace("Sending mail again Available with good format");
									CenSapChangeFileFormatFixed.changeFileFormatFixed(batchSessionObject, sismiPortals, sismiAreas);
						
								}
								
								config.setLastUtcDateNotModified(0);
						
								config.setNumCallsNok(0);
							
							}

							else {
							
								// The feed was marked unavailable, so it is marked available again
								// and the recovery mail is sent. The error format flag is left as
								// it is in this branch.
								config.setLastUtcDateNotModified(0);
								
								config.setNumCallsNok(0);
								config.setAvailableFlag(true);
								logInstance.trace("Sending mail again Available");

								CenSapWebsiteAvailable.websiteAvailable(batchSessionObject, sismiPortals, sismiAreas);
							}
					
					
							// PROCESS EVENTS OLD DATES, THE LAST BBDD && LAST LISTEVENTS DATE
							
						
							Timestamp lastDateProcesedStored = CenSapSismiDataHelper.getLastUtcDate(config);
							// With no stored date, the epoch is used, so every event with a date
							// counts as new.
							if (lastDateProcesedStored == null) {
								lastDateProcesedStored = new Timestamp(0);
							}
							// Holds the newest event date seen, starting from the stored value.
							// When date control is off, the filter below accepts every event, but
							// this value still only moves forward.
							Timestamp lastDateProcesed = lastDateProcesedStored;
							
							// Sin control de la ultima fecha almacenada se tienen en cuenta todos los eventos
							if(!controlStoredDate())
								lastDateProcesedStored=new Timestamp(0);
							
							// Iterates from the end so that remove(indice) does not shift entries
							// that have not been visited yet.
							for (int indice =(listEvents.size()-1);indice>=0;indice--)
							{
							
								CensapSismiEvents sismiEvent= (CensapSismiEvents) listEvents.get(indice);
						
								Timestamp eventDate = CenSapSismiDataHelper.getUtcDate(sismiEvent);
							
						
								// Events that are null, have no UTC date, or are not strictly
								// newer than the reference date are removed and never processed or
								// stored.
								if (sismiEvent!=null && eventDate != null && eventDate.getTime() > lastDateProcesedStored.getTime()) {
						
									// ACTUALIZAMOS LA LASTUPDATE DEL FICHERO
								
									infoUpdated=true;
									if (eventDate.getTime() > lastDateProcesed.getTime()) {
										lastDateProcesed = eventDate;
									}
								
								}
								else {
									listEvents.remove(indice);
								}
							}
							
							// When at least one new event exists, its newest date becomes the
							// stored last date and the staleness counter is cleared.
							if (infoUpdated==true) {
								CenSapSismiDataHelper.setLastUtcDate(config,lastDateProcesed);
								config.setLastUtcDateNotModified(0);
							
							}
							else { // SEND MAIL (NOT UPDATED)
							
								// Counts a successful fetch with no new events. The not-updated
								// mail is sent when the counter equals getAttemptsUpdate(), and
								// the counter is then reset to zero.
								config.setLastUtcDateNotModified(config.getLastUtcDateNotModified()+1);
								if (config.getLastUtcDateNotModified() == CenBdiShared.getAttemptsUpdate()) {
									logInstance.trace("Sending mail, Web is not been updating");
									CenSapWebsiteNotUpdate.websiteNotUpdate(batchSessionObject, sismiPortals, sismiAreas);
								
									config.setLastUtcDateNotModified(0);
								}
							
							}
							
							logInstance.trace("Events to Process: " + listEvents.size());
				
							// Walks the filtered list from last to first; nothing is removed here,
							// so the order only affects which event is inserted first.
							for (int indice =(listEvents.size()-1);indice>=0;indice--) {
						
						
								// Events below the shared magnitude limit are skipped without
								// being stored.
								CensapSismiEvents sismiEvent= (CensapSismiEvents) listEvents.get(indice);
						
							
								// VALIDATE MAGNITUDE
								if (sismiEvent.getMagnitude() < CenBdiShared.getMagnitudLimite())
									continue;
							
				
								// CHECK IF HAS BEEN PROCESSED YET
								String sConditions =  "CODE_SISMI = '" + String.valueOf(sismiEvent.getCodeSismi()).replace("'", "''") + "'";
								
								// The code is embedded as a quoted literal with single quotes
								// doubled, so a quote inside the code does not end the string.
								Vector resultSismi = CensapSismiEvents.search(conn, sConditions, "");
						
								if (!resultSismi.isEmpty()) {
									// se considera almacenado si no tiene area informada o es de la misma area
									boolean stored = false;
									for (int indEvBbdd=0;indEvBbdd<resultSismi.size();indEvBbdd++) {
										CensapSismiEvents sismiEventAux = (CensapSismiEvents) resultSismi.get(indEvBbdd);
										// A stored row with no area blocks the event for every
										// area. A row of another area does not, so the same code
										// can be stored once per area.
										if (sismiEventAux.isNullIdSismiAreas() || (sismiEventAux.getIdSismiAreas() == sismiAreas.getIdSismiAreas())) {
											stored = true;
										}
									}
									if (stored) {
										logInstance.trace("Event stored yet: " + sismiEvent.getCodeSismi());
										continue;
									}
								}
							
		
								// VALIDATE ELEMENTS (GET ALL, ONLY WE NEED TO CHECK ONLY ONE TIME)
								if (getElements) {
								
									// Loaded across all portals; the vectors are reused for all
									// later configurations and areas in this run.
									resulElementsAll = CenSapElementsControlloSismi.getElements(batchSessionObject);
									resulElementsDepthAll = CenSapElementsControlloSismi.getElementsDepth(batchSessionObject);
									getElements = false;

									logInstance.trace("Elements to check, All Portals: " + resulElementsAll.size());
									logInstance.trace("Elements to check, with Depth Control, All Portals: " + resulElementsDepthAll.size());
								
								}
						
								
								// Filter by Area, only once per area
								if (getElementsFilter) {
								
									// Both lists go through the same filter against the current
									// area; in single-portal mode the filter returns every
									// element.
									resulElements = filterElementsByArea(resulElementsAll, sismiAreas, useMultiportal()); 
									resulElementsDepth = filterElementsByArea(resulElementsDepthAll, sismiAreas, useMultiportal());
								
									getElementsFilter = false;
								
									logInstance.trace("Elements to check, Filter with Portal("+sismiPortals.getIdSismiPortals()+") by Area("+sismiAreas.getIdSismiAreas()+"): " + resulElements.size());
									logInstance.trace("Elements to check, with Depth Control, Filter with Portal("+sismiPortals.getIdSismiPortals()+") by Area("+sismiAreas.getIdSismiAreas()+"): " + resulElementsDepth.size());
								}
					
								// The influence radius is interpolated from the magnitude, and the
								// security radius is derived from it. Both are stored on the event
								// for processNotifications.
								double influence = CenSapSeismicRadios.getLinearInterpolation(conn,errorBundle,sismiEvent.getMagnitude());
								double security = CenSapSeismicRadios.getSecurityRadio(influence);
								sismiEvent.setRadioInfluencie(influence);
								sismiEvent.setRadioSecurity(security);
						
								// Radios con control por profundidad
								double rad1ControlDepth; 
								double rad2ControlDepth;
								// Si no se obtienen los dos radios se ponen a -1 para no tener en cuenta
								// el proceso por la profundidad
								Vector auxDataRad = CenSapSeismicRadios.getSismiDepthLinInterp(conn, errorBundle,sismiEvent.getMagnitude());
								// A result without exactly two values disables the depth pass for
								// this event by setting both depth radii to -1.
								if (auxDataRad.size() == 2) {
									auxDataRad = CenSapSeismicRadios.getSismiDepthLinInterp(conn, errorBundle,sismiEvent.getMagnitude());
									rad1ControlDepth = ((Double)auxDataRad.get(0)).doubleValue();
									rad2ControlDepth = ((Double)auxDataRad.get(1)).doubleValue();
				 			
								}
								else { 
									rad1ControlDepth = -1; 
									rad2ControlDepth = -1;
								
								}
								if (rad1ControlDepth > 0) { 
									sismiEvent.setRad1Depth(rad1ControlDepth);	
								}
								// A non-positive second depth radius is stored as 0. The first
								// radius is stored only when it is positive.
								if (rad2ControlDepth > 0) {
									sismiEvent.setRad2Depth(rad2ControlDepth);
								}else {
									sismiEvent.setRad2Depth(0);
								}
								
								// Set the date in the ddbb in the fixed format 
								Timestamp eventDate = CenSapSismiDataHelper.getUtcDate(sismiEvent);
								// Stores the same UTC timestamp used for notifications through
								// setDataItalianaTs before the event is inserted.
								sismiEvent.setDataItalianaTs(eventDate);
								
								// EN FUNCION DE LOS ELEMENTS ENVIAMOS LA NOTIFICATION
								processNotifications (batchSessionObject,sismiEvent,config,resulElements,sismiPortals, sismiAreas);
								
								
								// Control por profundidad
								if (rad1ControlDepth > 0) { 
									processNotificationsDepth (batchSessionObject,sismiEvent,config,resulElementsDepth,sismiPortals, sismiAreas);		
								}
					
								// The configuration's last update and last query timestamps only
								// move forward, to the newest value among the processed events.
								if ( config.getLastUpdateTs().getTime()<eventDate.getTime())
									config.setLastUpdateTs(eventDate);
									
								if (!sismiEvent.isNullQueryTimeTs() && config.getLastQueryTimeTs().getTime()<sismiEvent.getQueryTimeTs().getTime())
									config.setLastQueryTimeTs(sismiEvent.getQueryTimeTs());
									
								// A new id is assigned right before the insert, after both
								// notification passes have set flags, counters and element lists
								// on the event.
								sismiEvent.newId(conn);
						
								sismiEvent.setFecHorActExtended(new java.sql.Date(actualDate.getTime()));
								sismiEvent.setCodUsuarioAct(String.valueOf(batchSessionObject.getSession().getUser().getId()));
								// Portal y area del evento
								sismiEvent.setIdSismiAreas(sismiAreas.getIdSismiAreas());
								// The event records the area and the area's portal id, which is
								// what the stored-event check above compares against.
								sismiEvent.setIdSismiPortals(sismiAreas.getIdSismiPortals());
								
								// Each insert happens after its notifications are sent, so an
								// insert failure ends the run with the notifications already
								// delivered.
								sismiEvent.insert(conn);
						
							}

						}
						
						// Saved after every area, whether the fetch failed or succeeded, so
						// counters and flags persist for the next run.
						config.setFecHorActExtended(new java.sql.Date(actualDate.getTime()));
				
						config.update(conn);
						
					}
							
				}
			}
			catch (SQLException e) {
				// Wrapped with code -100 and the localized database error message taken from the
				// session bundle.
				throw Exception_helper.convertToCenBusinessRuleException (e,
						-100,
						_CEN_ERR_OPERATING_DB,
						errorBundle.getString(_CEN_ERR_OPERATING_DB));
			}
			catch (GcgcCorruptedRegisterException e) {
				// Only logged; processing stops for the remaining configurations and the method
				// still reaches the end trace.
				logInstance.trace("Corrupted Register:"+ Exception_helper.getStackTrace(e));
			}
			logInstance.trace("CenSapSismiThreadMain -> end ");

	}
	
	
	
	// Description:  Process each event in each area:
	//  - Condition to affect element
	//  - Store Email_Difusion
	public static void processNotifications(CenSapBatchSessionObject batchSessionObject, CensapSismiEvents sismiEvent, 
											CensapSismiConfigFile config, Vector resultElements, 
											CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws CenBusinessRuleException, SQLException {
									
		// Classifies each element by its truncated distance against the event's influence and
		// security radii, then groups recipients through storeElement. It sends one notification
		// per mail address and one per user id, each listing all of that recipient's elements. It
		// sets the notification flag and counters on the event, overwriting any earlier values. It
		// also fills the inside and outside element-name lists.
		int numMails=0;
		int numSms=0;
		ArrayList structIn=new ArrayList();
		ArrayList structOut=new ArrayList();
		boolean addElement=false;
		StringBuffer structInBuf=new StringBuffer();
		StringBuffer structOutBuf=new StringBuffer();
		CenSapElementsData element= null;
		Iterator iter=null;
		CenSapSeismicData seismicData = null;
		HashMap correosUsuarios = new HashMap();
		HashMap idUsuarios = new HashMap();
		HashMap mailUsersId = new HashMap(); 

		double influence = sismiEvent.getRadioInfluencie();
		double security = sismiEvent.getRadioSecurity();
		
		Timestamp eventDate = CenSapSismiDataHelper.getUtcDate(sismiEvent);
										
						
		// An element counts as inside when its distance is strictly below the influence radius,
		// and as outside when it is strictly below the security radius. With an influence of 50.0,
		// a distance of 49.98 truncates to 49.9 and is inside, while 50.04 truncates to 50.0 and
		// falls to the security test.
		for (int indice=0;indice<resultElements.size();indice++) {
								
			element= (CenSapElementsData) resultElements.get(indice);
			//GET RADIO	
			double distance= CenSapEpicenterDistance.getEpicenterDistance (sismiEvent.getLatitude(), element.getLatitud(),sismiEvent.getLongitud(),element.getLongitud() );
			
			// set distance
			element.setDistancia(distance);
			
			// INICIO USO DECIMALES
			BigDecimal bdValue = new BigDecimal(String.valueOf(distance));   
			// Truncation happens after setDistancia, so the element keeps the full distance, while
			// the comparison uses one decimal.
			bdValue = bdValue.setScale(1, ROUNDING_DOWN); //1 decimal
			distance =  bdValue.doubleValue();
			// FIN USO DECIMALES
			
			if (distance<influence)
			{
				structIn.add(element);
                addElement = true;
			}
			else if (distance<security)
			{
				structOut.add(element);
                addElement = true;
			}
			else
				continue;
			// GUARDAR O SENDMAIL:
			if(addElement) {
				// Only elements within one of the radii reach the recipient maps. Elements beyond
				// the security radius were skipped by the continue above.
				storeElement(batchSessionObject, correosUsuarios, idUsuarios, element, mailUsersId);
			}
			addElement = false;
		}
		
		// One notification per mail address, carrying every element that address is linked to.
		// numMails counts entries, not the result of seismicEvent.
		iter = correosUsuarios.entrySet().iterator();
		while ( iter.hasNext() ) {
			Map.Entry entry = (Map.Entry)iter.next();
		    String mail = (String) entry.getKey();
			HashMap dataElement = (HashMap)entry.getValue();
			List listaElementos = new ArrayList(dataElement.values());
			String timeZoneLocal = null;
			// The time zone is chosen in this order: the user linked to the mail, then the zone
			// registered for the mail in the bdi module, then the area's zone. If none is found,
			// no time zone is set on seismicData.
			if(mailUsersId.containsKey(mail)) { // el mail tiene usuario: se usa su timezone
				Long idUser = Long.valueOf((String)(mailUsersId.get(mail)));
				timeZoneLocal = CenBdiTimeZoneHelper.getInstance().exitTimeZoneToIdUser(idUser);	
				Log.getInstance().trace("TimeZone recuperado a partir del idUser: "+idUser+" es:  "+timeZoneLocal);				
			} else {					
				//Se comprueba si el mail esta en el modulo de bdi
				Long idZonaHoraria=CenBdiUserHelper.getUserZoneFromMail(batchSessionObject.getConnection(), mail, false) ;
				// A negative id means the mail is not registered in the bdi module.
				if(idZonaHoraria > -1){
					TimeZone otimeZone=CenBdiTimeZoneHelper.getInstance().getTimeZoneToIdTimeZone(idZonaHoraria);
					if(otimeZone!=null)
						timeZoneLocal=otimeZone.getID();					
				}else{ //no esta almacenado el mail en el modulo de bdi. Se obtiene el timeZone del area
					TimeZone otimeZone=CenBdiTimeZoneHelper.getInstance().getTimeZoneToIdTimeZone(sismiAreas.getIdZonaHorario());
					if(otimeZone!=null)
						timeZoneLocal=otimeZone.getID();
				}	
				Log.getInstance().trace("TimeZone recuperado a partir del mail: "+mail+" es:  "+timeZoneLocal);
			}
			Log.getInstance().trace("Notifications Mail: "+mail+", userId: "+((String)(mailUsersId.get(mail)))+", UtcDateTs:  "+CenSapSismiDataHelper.asUTC(eventDate)+", TimeZoneLocal: "+timeZoneLocal);					
				
		    // Send Mail, una sola notificacion con varios elementos
		    seismicData=new CenSapSeismicData (eventDate,sismiEvent.getMagnitude(),sismiEvent.getLatitude(),sismiEvent.getLongitud(),sismiEvent.getDepth(),
		    									sismiEvent.getRadioInfluencie(),sismiEvent.getRadioSecurity(),mail,sismiEvent.getLocality());
		    if (timeZoneLocal!=null){
		    	seismicData.setTimeZone (TimeZone.getTimeZone(timeZoneLocal));
		    }				
		                                    
		    seismicData.setElementsData(listaElementos);	
		    //de este bundle depende el idioma de la notificacion
		    CenSapResourceBundle oBundleUser = CenSapSismiDataHelper.getResourceBundleUser (batchSessionObject, mail, null, sismiPortals, sismiAreas);
		    
		    CenSapSeismicEvent.seismicEvent(batchSessionObject.getConnection(), oBundleUser, seismicData,sismiPortals);
		    numMails++;
						
		}
				
		// User ids found by storeElement get their own notification even when the same user also
		// received one by mail. numSms adds whatever seismicEvent returns for each of them.
		iter = idUsuarios.entrySet().iterator();
				
		while ( iter.hasNext() ) {
			Map.Entry entry = (Map.Entry)iter.next();
		    int idUsuario = Integer.parseInt((String)entry.getKey());
		    HashMap dataElement = (HashMap)entry.getValue();
		    List listaElementos = new ArrayList(dataElement.values());
		    
		    String timeZoneLocal = CenBdiTimeZoneHelper.getInstance().exitTimeZoneToIdUser(idUsuario);		
		    Log.getInstance().trace("Notifications UserId: "+idUsuario+", UtcDateTs: "+CenSapSismiDataHelper.asUTC(eventDate)+", timeZoneLocal: "+timeZoneLocal);
			
		    seismicData=new CenSapSeismicData (eventDate,sismiEvent.getMagnitude(),sismiEvent.getLatitude(),sismiEvent.getLongitud(),sismiEvent.getDepth(),
		    									sismiEvent.getRadioInfluencie(),sismiEvent.getRadioSecurity(),null,sismiEvent.getLocality());
		    if (timeZoneLocal!=null)
		    	seismicData.setTimeZone (TimeZone.getTimeZone(timeZoneLocal));
				
		    seismicData.setElementsData(listaElementos);
		    seismicData.setUsuario(idUsuario);
		    CenSapResourceBundle oBundleUser = CenSapSismiDataHelper.getResourceBundleUser (batchSessionObject,  null, idUsuario, sismiPortals, sismiAreas);
		    numSms+=CenSapSeismicEvent.seismicEvent(batchSessionObject.getConnection(), oBundleUser, seismicData,sismiPortals);
											
		}
		
		
		// The flag is false when nothing was sent. Otherwise the counters are replaced with this
		// pass's totals.
		if (numMails<=0 && numSms<=0) {
			sismiEvent.setSendNotificationFlag(false);
		}
		else {
		
			sismiEvent.setSendNotificationFlag(true);
			//refrescamos los contadores.
			sismiEvent.setNumMail(numMails);
			sismiEvent.setNumSms(numSms);
					
			Log.getInstance().trace("Notifications Sended Event code: "+sismiEvent.getCodeSismi()+". Mails:"+numMails+". SMS:"+numSms);

		}
				
			// Listas de elementos dentro y fuera separados por comas,
			// truncadas a 1999 caracteres
			Collections.sort(structIn, new CenSapElementsDataComparator());
			Collections.sort(structOut, new CenSapElementsDataComparator());
			for (int indLista=0;indLista<structIn.size();indLista++){
				element= (CenSapElementsData) structIn.get(indLista);
				if (indLista==0)
					structInBuf.append(element.getNombreElemento());
				else {
					structInBuf.append(", ");
					structInBuf.append(element.getNombreElemento());
				}
			}
			for (int indLista=0;indLista<structOut.size();indLista++){
				element= (CenSapElementsData) structOut.get(indLista);
				if (indLista==0)
					structOutBuf.append(element.getNombreElemento());
				else {
					structOutBuf.append(", ");
					structOutBuf.append(element.getNombreElemento());
				}
			}
			if (structInBuf.length()>1999)
				sismiEvent.setListStructIn(structInBuf.substring(0, 1999));
			else
				sismiEvent.setListStructIn(structInBuf.toString());
				
			if (structOutBuf.length()>1999)
				sismiEvent.setListStructOut(structOutBuf.substring(0, 1999));
			else
				sismiEvent.setListStructOut(structOutBuf.toString());
			
		}
		

	// Description:  Process each event:
	//  - Condition to affect element
	//  - Store Email_Difusion
	public static void processNotificationsDepth(CenSapBatchSessionObject batchSessionObject, CensapSismiEvents sismiEvent, 
											CensapSismiConfigFile config, Vector resultElements, 
											CensapSismiPortals sismiPortals, CensapSismiAreas sismiAreas) throws CenBusinessRuleException, SQLException {
									
		// Depth-control version of processNotifications, using the two depth radii stored on the
		// event. It sends through CenSapSeismicEventProf and adds its counts to those of the first
		// pass instead of replacing them. Element lists are overwritten only when this pass finds
		// elements.
		int numMails=0;
		int numSms=0;
		ArrayList structIn=new ArrayList();
		ArrayList structOut=new ArrayList();
		boolean addElement=false;
		StringBuffer structInBuf=new StringBuffer();
		StringBuffer structOutBuf=new StringBuffer();
		CenSapElementsData element= null;
		Iterator iter=null;
		// Depth limit from shared configuration; events at or below this depth lose the second
		// radius.
		double profConf=CenBdiShared.getProfundidadLimite();
		CenSapSeismicData seismicData = null;
		HashMap correosUsuarios = new HashMap();
		HashMap idUsuarios = new HashMap();
		HashMap mailUsersId = new HashMap(); 

		
		double rad1ControlDepth = sismiEvent.getRad1Depth();
		double rad2ControlDepth = sismiEvent.getRad2Depth();										
		Timestamp eventDate = CenSapSismiDataHelper.getUtcDate(sismiEvent);
		// Above the depth limit, a distance up to rad2 counts as inside and a distance up to rad1
		// as outside, both inclusive. With rad1 100 and rad2 40, distances of 35.0, 80.0 and 120.0
		// give inside, outside and none.
		for (int indice=0;indice<resultElements.size();indice++) {
								
			element= (CenSapElementsData) resultElements.get(indice);
			//GET RADIO	CALCULATE
			double distance= CenSapEpicenterDistance.getEpicenterDistance (sismiEvent.getLatitude(), element.getLatitud(),sismiEvent.getLongitud(),element.getLongitud() );
			
			// set distance
			element.setDistancia(distance);
			
			// INICIO USO DECIMALES
			BigDecimal bdValue = new BigDecimal(String.valueOf(distance));   
			bdValue = bdValue.setScale(1, ROUNDING_DOWN); //1 decimal
			distance =  bdValue.doubleValue();
			// FIN USO DECIMALES
			
			if (sismiEvent.getDepth() < profConf) {
				if (distance <=  rad2ControlDepth) {
					structIn.add(element);
					addElement = true;
				}
				else if (distance <=  rad1ControlDepth) {
					structOut.add(element);
					addElement = true;
				}
				else
					addElement = false;
			}
			else { // Si supera la profundidad de configuracion solo se usa el radio 1
				// For a deeper event the second radius is zeroed both locally and on the event, so
				// only rad1 applies and every matched element is classed as outside.
				rad2ControlDepth = 0;
				sismiEvent.setRad2Depth(0);
				if (distance <=  rad1ControlDepth) {
					structOut.add(element);
					addElement = true;
				}
				else
					addElement = false;
			}
			if (addElement) {
				storeElement(batchSessionObject, correosUsuarios, idUsuarios, element, mailUsersId);
			}
			addElement = false;
		}
		
		// Recipient grouping and time zone choice are the same as in processNotifications; only
		// the radii passed and the sender differ.
		iter = correosUsuarios.entrySet().iterator();
		while ( iter.hasNext() ) {
			Map.Entry entry = (Map.Entry)iter.next();
		    String mail = (String) entry.getKey();
			HashMap dataElement = (HashMap)entry.getValue();
			List listaElementos = new ArrayList(dataElement.values());
			String timeZoneLocal = null;
			if(mailUsersId.containsKey(mail)) { // el mail tiene usuario: se usa su timezone
				Long idUser = Long.valueOf((String)(mailUsersId.get(mail)));
				timeZoneLocal = CenBdiTimeZoneHelper.getInstance().exitTimeZoneToIdUser(idUser);	
				Log.getInstance().trace("TimeZone recuperado a partir del idUser: "+idUser+" es: "+timeZoneLocal);				
			} else {					
				//Se comprueba si el mail esta en el modulo de bdi
				Long idZonaHoraria=CenBdiUserHelper.getUserZoneFromMail(batchSessionObject.getConnection(), mail, false) ;
				if(idZonaHoraria > -1){
					TimeZone otimeZone=CenBdiTimeZoneHelper.getInstance().getTimeZoneToIdTimeZone(idZonaHoraria);
					if(otimeZone!=null)
						timeZoneLocal=otimeZone.getID();					
				}else{ //no esta almacenado el mail en el modulo de bdi. Se obtiene el timeZone del area
					TimeZone otimeZone=CenBdiTimeZoneHelper.getInstance().getTimeZoneToIdTimeZone(sismiAreas.getIdZonaHorario());
					if(otimeZone!=null)
						timeZoneLocal=otimeZone.getID();
				}	
				Log.getInstance().trace("TimeZone recuperado a partir del mail: "+mail+" es: "+timeZoneLocal);
			}
			Log.getInstance().trace("Notifications Mail: "+mail+", userId: "+((String)(mailUsersId.get(mail)))+", UtcDateTs: "+CenSapSismiDataHelper.asUTC(eventDate)+", TimeZoneLocal: "+timeZoneLocal);

			
			// Send Mail, una sola notificacion con varios elementos
			// Si la profundidad es menor que la limite se usan los radios 1 y 2,
			// si es superior el radio 2 vale cero
				
			seismicData=new CenSapSeismicData (eventDate,sismiEvent.getMagnitude(),sismiEvent.getLatitude(),sismiEvent.getLongitud(),sismiEvent.getDepth(),
															rad2ControlDepth,
															rad1ControlDepth,
														mail,sismiEvent.getLocality());
			if (timeZoneLocal!=null) {
				seismicData.setTimeZone (TimeZone.getTimeZone(timeZoneLocal));
			}
																	
			seismicData.setElementsDataProf(listaElementos);						
			//de este bundle depende el idioma de la notificacion
			CenSapResourceBundle oBundleUser = CenSapSismiDataHelper.getResourceBundleUser (batchSessionObject, mail, null, sismiPortals, sismiAreas);
			
			CenSapSeismicEventProf.seismicEventProf(batchSessionObject.getConnection(), oBundleUser, seismicData,sismiPortals);
				
			numMails++;
		}
			
			
		// Per-user notifications for this pass; the values returned by seismicEventProf add to
		// numSms.
		iter = idUsuarios.entrySet().iterator();
		
		while ( iter.hasNext() ) {
			Map.Entry entry = (Map.Entry)iter.next();
		    int idUsuario = Integer.parseInt((String)entry.getKey());
		    HashMap dataElement = (HashMap)entry.getValue();
		    List listaElementos = new ArrayList(dataElement.values());
		    String timeZoneLocal  = CenBdiTimeZoneHelper.getInstance().exitTimeZoneToIdUser(idUsuario);		
		    Log.getInstance().trace("Notifications UserId: "+idUsuario+", UtcDateTs: "+CenSapSismiDataHelper.asUTC(eventDate)+", timeZoneLocal: "+timeZoneLocal);
		    seismicData=new CenSapSeismicData (eventDate,sismiEvent.getMagnitude(),sismiEvent.getLatitude(),sismiEvent.getLongitud(),
		    									sismiEvent.getDepth(), rad2ControlDepth, rad1ControlDepth	,
		    									null,sismiEvent.getLocality());
		    if (timeZoneLocal != null) {
		    	seismicData.setTimeZone (TimeZone.getTimeZone(timeZoneLocal));
		    }
				
		    seismicData.setElementsDataProf(listaElementos);
		    seismicData.setUsuario(idUsuario);
		                                    
		  	CenSapResourceBundle oBundleUser = CenSapSismiDataHelper.getResourceBundleUser (batchSessionObject,  null, idUsuario, sismiPortals, sismiAreas);
		  	
		    numSms+=CenSapSeismicEventProf.seismicEventProf(batchSessionObject.getConnection(), oBundleUser, seismicData,sismiPortals);
		}	
		// When nothing was sent, the flag is set to false only if it is still null, so a true flag
		// from the first pass is kept.
		if (numMails<=0 && numSms<=0) {
			if (sismiEvent.isNullSendNotificationFlag())
				sismiEvent.setSendNotificationFlag(false);
		}
		else {
			sismiEvent.setSendNotificationFlag(true);
			//refrescamos los contadores
			if (sismiEvent.isNullNumMail()) 
				sismiEvent.setNumMail(numMails);
			else
				sismiEvent.setNumMail(sismiEvent.getNumMail()+numMails);
			
			// Counts are added to any values already set by processNotifications, so the event's
			// totals cover both passes.
			if(sismiEvent.isNullNumSms()) 
				sismiEvent.setNumSms(numSms);
			else
				sismiEvent.setNumSms(sismiEvent.getNumSms()+numSms);
			
			Log.getInstance().trace("Notifications Sended with Depth control, Event code: "+sismiEvent.getCodeSismi()+". Mails:"+numMails+". SMS:"+numSms);	
		}
		
		
		// Listas de elementos dentro y fuera separados por comas,
		// truncadas a 1999 caracteres; vacias no se guardan
		Collections.sort(structIn, new CenSapElementsDataComparator());
		Collections.sort(structOut, new CenSapElementsDataComparator());
		for (int indLista=0;indLista<structIn.size();indLista++){
			element= (CenSapElementsData) structIn.get(indLista);
			if (indLista==0)
				structInBuf.append(element.getNombreElemento());
			else {
				structInBuf.append(", ");
				structInBuf.append(element.getNombreElemento());
			}
		}
		for (int indLista=0;indLista<structOut.size();indLista++){
			element= (CenSapElementsData) structOut.get(indLista);
			if (indLista==0)
				structOutBuf.append(element.getNombreElemento());
			else {
				structOutBuf.append(", ");
				structOutBuf.append(element.getNombreElemento());
			}
		}
		// An empty list leaves the value from processNotifications in place; a non-empty list
		// replaces it.
		if (structInBuf.length()>1999)
			sismiEvent.setListStructIn(structInBuf.substring(0, 1999));
		else if(structInBuf.length()>0)
			sismiEvent.setListStructIn(structInBuf.toString());
			
		if (structOutBuf.length()>1999)
			sismiEvent.setListStructOut(structOutBuf.substring(0, 1999));
		else if(structOutBuf.length()>0)
			sismiEvent.setListStructOut(structOutBuf.toString());
			
	}
	
	/**
	 * Returns a new vector and leaves listaAll unchanged. In multiportal mode it keeps elements
	 * whose portal text equals the portal id, otherwise it keeps every element.
	 */
	public static Vector filterElementsByPortal(Vector listaAll, CensapSismiPortals sismiPortals, boolean useMultiportal) throws CenBusinessRuleException {

		Vector elementosPortal = new Vector();
		CenSapElementsData element = null;
		
		for (int indiceData=0;indiceData<listaAll.size();indiceData++) {
			
			element = (CenSapElementsData) listaAll.get(indiceData);
			if (useMultiportal) {
				if (element.getPortal() != null && element.getPortal().equals(String.valueOf(sismiPortals.getIdSismiPortals()))) {
					elementosPortal.add(element);
				}
			}
			else
				elementosPortal.add(element);
		}
		return elementosPortal;
	
	}
	
	/**
	 * Returns a new vector and leaves listaAll unchanged. In multiportal mode it keeps elements
	 * whose getPortal() text equals the area id, and elements with a null portal are dropped.
	 * Otherwise it keeps every element.
	 */
	public static Vector filterElementsByArea(Vector listaAll, CensapSismiAreas sismiAreas, boolean useMultiportal) throws CenBusinessRuleException {

		Vector elementosArea = new Vector();
		int sizeListAll = listaAll.size();
		CenSapElementsData element = null;
		
		for (int indiceData=0;indiceData < sizeListAll;indiceData++) {
			element = (CenSapElementsData) listaAll.get(indiceData);
			if (useMultiportal) {
				if (element.getPortal() != null && element.getPortal().equals(String.valueOf(sismiAreas.getIdSismiAreas()))) {
					elementosArea.add(element);
				}
			}
			else
				elementosArea.add(element);
		}
		return elementosArea;
	
	}
	
	
	/**
	 * Adds the element to every recipient linked to it in the address table. Each row can give a
	 * user id, a direct address, and addresses found by mail id or by group membership. Addresses
	 * found through the mail registry that carry a user also add that user and a mail-to-user
	 * entry, which is used later to pick a time zone.
	 */
	public static void storeElement(CenSapBatchSessionObject batchSessionObject, Map mailUsers, Map idUsers, CenSapElementsData element, Map mailUsersId)
                                    throws CenBusinessRuleException
    {

        try
        {
            Vector mailData = 
                CensapSismiAddressMail.search(batchSessionObject.getConnection(),
                                              "ID_ELEMENTO = " +
                                              element.getIdElemento(), "");
            for (int indice = 0; indice < mailData.size(); indice++)
            {
                CensapSismiAddressMail regmail =
                    (CensapSismiAddressMail)mailData.get(indice);
                
                if (!regmail.isNullUserId())
                    setData(idUsers, String.valueOf(regmail.getUserId()),
                            element);


                // The literal text "NULL" is treated like a missing address.
                if (!regmail.isNullEmail() && !regmail.getEmail().equals("NULL"))
                    setData(mailUsers, regmail.getEmail(), element);
                
                boolean searchCorreos = false;
                StringBuffer searchCondition = new StringBuffer();
                 
                if (!regmail.isNullIdCorreoElectronico())
                {
                    searchCorreos = true;
                    searchCondition = new StringBuffer("ID_CORREO_ELECTRONICO = ");
                    searchCondition.append(regmail.getIdCorreoElectronico());
                }
                
                if (!regmail.isNullIdCorreoGrupo())
                {
                    // When both an address id and a group are present, the two conditions are
                    // joined with OR, so a single query returns both sets.
                    if (searchCorreos)
                        searchCondition.append(" OR ");
                    else
                        searchCorreos = true;

                    searchCondition.append("ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO");
                    searchCondition.append(" FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = ");
                    searchCondition.append(regmail.getIdCorreoGrupo());
                    searchCondition.append(") ");
                }
                
                if (searchCorreos)
                {
                    Vector mailBusqueda = 
                        CenbdtCorreoElectronico.search(batchSessionObject.getConnection(),searchCondition.toString(), "");
                    
                    for (int indiceBusqueda = 0; indiceBusqueda < mailBusqueda.size(); indiceBusqueda++){
                        CenbdtCorreoElectronico mailReg = (CenbdtCorreoElectronico)mailBusqueda.get(indiceBusqueda);		
                        setData(mailUsers, mailReg.getDireccionCorreo(), element);
                        if (!mailReg.isNullUserId()) {
                            setData(idUsers, String.valueOf(mailReg.getUserId()), element);
                    		mailUsersId.put(mailReg.getDireccionCorreo(),String.valueOf(mailReg.getUserId()));
                        }
                    }	
                }
            }
        }
        catch (SQLException e)
        {
            // Wrapped with code -100 and the session's localized database error message.
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, 
                                                                     _CEN_ERR_OPERATING_DB, 
                                                                     batchSessionObject.getResourceBundle().getString(_CEN_ERR_OPERATING_DB));
        }
    }
	
	/**
	 * Maps the key to a map from element id text to element, creating it on first use. Adding the
	 * same element twice for one key keeps a single entry, so each recipient lists an element only
	 * once.
	 */
	public static void setData (Map data, String key, CenSapElementsData element) throws CenBusinessRuleException {
	
	
			HashMap elementList;
			if (data.containsKey(key)) {

				elementList = (HashMap)data.get(key);				
			}
			else
				elementList = new HashMap();
			
			elementList.put(String.valueOf(element.getIdElemento()), element);
			data.put(key, elementList);
	}
	
	/**
	 * Returns true only when the constant's value is exactly "1"; a missing constant defaults to
	 * "0".
	 */
	public static boolean controlStoredDate() {
		boolean returnVal=false;		
		String szVal;
		
		szVal=CenBdiShared.getCteValueWithOutException(CTE_CONTROL_STORED_DATE);
		if (szVal==null)
			szVal="0"; // Valor por defecto de la constante

		if (szVal.equals("1"))
			returnVal=true;
		return returnVal;
	}
	
	/**
	 * Returns true when the constant is missing or is exactly "1"; any other value turns
	 * multiportal off.
	 */
	public static boolean useMultiportal() {
		
		boolean returnVal=false;
		
		String szVal;
		szVal=CenBdiShared.getCteValueWithOutException("SAP_use_multiportal");
		if( szVal == null )
			szVal="1";

		if (szVal.equals("1"))
			returnVal=true;
			
		return returnVal;
	}
			

}
