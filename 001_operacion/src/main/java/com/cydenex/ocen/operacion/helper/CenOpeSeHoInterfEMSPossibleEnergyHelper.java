/*
 * Builds hourly possible-energy series for a set of nodes and sends prepared series to the EMS as
 * a file interface. The three reader methods follow one pattern: for each node that has a
 * measurement configuration row, they get default hourly values from CenOpeSeHoHelper, read one
 * configured measure through CenBdiMeasureReadingsHelper, and fold each reading into the matching
 * hour of the default series. setEMSEnergiaPosible turns prepared thermal and cycle data into
 * parallel label and value lists and launches the interface once, or twice when the second-machine
 * option is on. The header, error bundle and interface id it needs come from the helpers below,
 * which read property files and two database tables.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtInterfase;
import com.cydenex.ocen.operacion.domain.CenOpeMeasurement;
import com.cydenex.ocen.operacion.domain.CenOpeSeHoEPData;
import com.cydenex.ocen.operacion.domain.CenOpeSeHoHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeSehoConfigMedidas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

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

/**
 * Obtención de las medidas de energía posible y envío de la interfaz al EMS.
 * 
 */

public class CenOpeSeHoInterfEMSPossibleEnergyHelper {

    /** Constantes. */
    private static final int _INITIAL_SIZE = 10;

    
    /**
     * Initial capacity passed to every StringBuffer built here; a capacity of 0 only sets the
     * starting buffer, which grows as text is appended.
     */
    private static final int _TAM_INICIAL = 0;
    
    /**
     * Name of the property file whose baseNameBundle entry completes the error bundle class name
     * in getErrorBundleBDI.
     */
    private static final String _SZ_BDI_PROPERTIES_BUNDLE    = "ocen.bdi.bundle.properties";
    

    
    
    /**
     *  
     * Obtiene la MedEPC.
     * 
     * @param dateInitial fecha limite inferior
     * @param dateEnd fecha límite superior
     * @param lIdNode Array con los identificadores de los nodos
     * @param header cabecera comun para acceso a bd e idioma.
     * 
     * @exception SQLException
     * @exception BusinessRuleException
     * 
     * @return CenOpeMeasurement[]
     */   
    public static CenOpeMeasurement[] obtainPossibleEnergy(Date dateInitial, Date dateEnd, Long[] lIdNode, CenRqHeaderData header)
    throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    		
    	  // Accumulates across nodes: it is passed back into obtainDefaultValues on every
    	  // configured node and reassigned with what that call returns, so the final value
    	  // reflects all nodes processed in order.
    	  CenOpeMeasurement[]            result=null;
    	  int                            intNElement = 0;
    	  int 							 intIndex = 0;
    	  String                         strCond = "";
    	  CenopeSehoConfigMedidas        pConfigMedidas = null;
          List                           listConfig = null;
          List                           aLMeasure = null;
          List                           aLMeasurement = null;
          long                           loCodEnergy=0;
          Double                         douRefValue =null;
          Double 						 douValue = null;
          Double                         dPotMaxPerm = new Double(0.0);
          CenOpeMeasurement[]            cenOpePosEnergyHourUpdate = null;
          // Separate header for the BDI reading call, so the caller's header object is not
          // modified.
          CenRqHeaderData                bdiHeader = new CenRqHeaderData();
          // Created once per call and reused for every node; initAll is called before each reuse
          // so settings from the previous node do not carry over.
          CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
         
		  //Se inicia una nueva CenRqHeaderData con la conexión del header que hemos recibido
		 bdiHeader.setConn(header.getConn());
		 // Only connection, user, language, profile and country are copied; the error bundle and
		 // log are left as a fresh CenRqHeaderData has them.
		 bdiHeader.setUser(header.getUser());
		 bdiHeader.setLanguage(header.getLanguage());
		 bdiHeader.setProfile(header.getProfile());
		 bdiHeader.setCountry(header.getCountry());
 
		
		// With a null or empty node array, or when no node has a configuration row, the loop adds
		// nothing and the method returns null.
		if (lIdNode != null){
    		intNElement = lIdNode.length;
    		
    		for(int intCount=0;intCount < intNElement;intCount++){
    			
	            // Builds a condition such as "COD_NODO_ASOCIADO = 42" for node 42, relying on
	            // Long's string form of the id.
	            strCond = CenOpeSeHoInterfEMSPossibleEnergyHelper._COD_NODO_ASOCIADO + lIdNode[intCount];
	            // Loads the measurement configuration rows linked to this node; the empty third
	            // argument is passed as is to search.
	            listConfig = CenopeSehoConfigMedidas.search(header.getConn(),strCond,"");

                // Nodes without a configuration row are skipped entirely, leaving result as the
                // previous nodes left it.
                if (listConfig != null && (!listConfig.isEmpty())){
                	// The previous result goes in and the new array comes back, so the later index
                	// lookups and the adjustment below work on this node's defaults within that
                	// array.
                	result=CenOpeSeHoHelper.obtainDefaultValues(dateInitial, dateEnd, lIdNode[intCount],header.getConn(), result);
                	// Parallel array sized like result; each slot that receives a reading gets a
                	// new CenOpeMeasurement holding the reading's update date and lock value, and
                	// the other slots stay null.
                	cenOpePosEnergyHourUpdate = new CenOpeMeasurement[result.length];
                	
                	// Reference value for this node from calcTechnicalCharacteristic; the
                	// adjustment below measures each default hour against it.
                	douRefValue= CenOpeSeHoHelper.calcTechnicalCharacteristic(header.getConn(),lIdNode[intCount].longValue());
                	dPotMaxPerm= new Double(douRefValue.doubleValue());
                
                	// Only the first configuration row is used, and the cast requires search to
                	// have returned a Vector.
                	pConfigMedidas = (CenopeSehoConfigMedidas)(((Vector)listConfig).elementAt(0));
                	// The configuration row names the measure code to read, here the
                	// possible-energy measure.
                	loCodEnergy=pConfigMedidas.getCodEnergiaPosible();
                	
                    // Clears whatever the previous node set on the shared request object before
                    // the new code and dates are applied.
                    measureData.initAll();
                    measureData.setMeasureCode(loCodEnergy);
                    measureData.setIniDate(new Timestamp(dateInitial.getTime()));
                    // The end of the range is dateEnd moved by CenBdiDateFunctionsHelper.moveDate
                    // with the fixed offsets shown, not dateEnd itself.
                    measureData.setEndDate(CenBdiDateFunctionsHelper.moveDate(new Timestamp(dateEnd.getTime()),0,0,1,0,0,-1));
                    // Reading call takes a list of requests; this one carries a single request for
                    // the one configured measure.
                    aLMeasure = new ArrayList(1);
                    aLMeasure.add(measureData);
                
                    Log.getInstance().trace("CenOpeSeho - "+bdiHeader.getUser());
                	// getMeasurementReadings takes an ArrayList, so the List is cast back to the
                	// type it was created with above.
                	aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,(ArrayList) aLMeasure);

                	// Each entry is one reading; an empty list leaves every default value of this
                	// node unchanged.
                	int intSize = aLMeasurement.size();
                	
                	for(int intContMeasure=0;intContMeasure < intSize;intContMeasure++){
                                
                        CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);

                        // Maps the reading's measure time to a slot of result; the same index is
                        // used for both result and the parallel update array.
                        intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(),result);
                        // A reading that maps to the same slot as an earlier one replaces that
                        // update entry.
                        cenOpePosEnergyHourUpdate[intIndex] = new CenOpeMeasurement();
                        cenOpePosEnergyHourUpdate[intIndex].setDate(values.getFecHorAct());
                        cenOpePosEnergyHourUpdate[intIndex].setValue(new Double(values.getOptimistLock()));
                        
                        // When the default for this hour equals the reference value, the reading
                        // replaces it; for example, reference 100, default 100 and reading 90 give
                        // 90.
                        if(dPotMaxPerm.doubleValue() == result[intIndex].getValue().doubleValue()) { 
                            douValue= new Double(values.getValue());
                        }
                        else {
                            // Otherwise the hour keeps its offset from the reference: reference
                            // 100, default 80 and reading 90 give 90 + 80 - 100 = 70.
                            douValue = new Double(values.getValue() + result[intIndex].getValue().doubleValue() - dPotMaxPerm.doubleValue());
                        }
                        
                        // Overwrites the default in place, so later readings for the same hour
                        // build on the already adjusted value.
                        result[intIndex].setValue(douValue);
                    }
                }
            }
        }
        // Holds the defaults with adjusted hours for every configured node, or null if none was
        // configured.
        return result;
    }
    
    /**
     *  
     * Obtiene la MedEPC.
     * 
     * @param dateInitial fecha limite inferior
     * @param dateEnd fecha límite superior
     * @param lIdNode Array con los identificadores de los nodos
     * @param header cabecera comun para acceso a bd e idioma.
     * 
     * @exception SQLException
     * @exception BusinessRuleException
     * 
     * @return CenOpeMeasurement[]
     */   
    public static CenOpeMeasurement[] obtainMinPossibleEnergy(Date dateInitial, Date dateEnd, Long[] lIdNode, CenRqHeaderData header)
    throws SQLException, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        
          // Same flow as obtainPossibleEnergy, but the defaults come from obtainDefaultValuesMin
          // and the measure code is the minimum possible energy.
          CenOpeMeasurement[]              result=null;
          int                              intNElement = 0;
          int                              intIndex = 0;
          String                           strCond = "";
          CenopeSehoConfigMedidas          pConfigMedidas = null;
          List                             listConfig = null;
          List                             aLMeasure = null;
          List                             aLMeasurement = null;
          long                             loCodEnergy=0;
          Double                           doRefValue =null;
          Double 						   doValue = null;
          Double                           doPotMinTec = new Double(0.0);
          CenOpeMeasurement[]              cenOpeMinPosEnergyHourUpdate = null;
          CenRqHeaderData                  bdiHeader = new CenRqHeaderData();
          CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
         
         
        //Se inicia una nueva CenRqHeaderData con la conexión del header que hemos recibido
         bdiHeader.setConn(header.getConn());
         bdiHeader.setUser(header.getUser());
         bdiHeader.setLanguage(header.getLanguage());
         bdiHeader.setProfile(header.getProfile());
         bdiHeader.setCountry(header.getCountry());
        // A null or empty node array, or no configured node, returns null.
        if (lIdNode != null){
            intNElement = lIdNode.length;
            
            for(int intCount=0;intCount < intNElement;intCount++){
                
                strCond = CenOpeSeHoInterfEMSPossibleEnergyHelper._COD_NODO_ASOCIADO + lIdNode[intCount];
                listConfig = CenopeSehoConfigMedidas.search(header.getConn(),strCond,"");

                if (listConfig != null && (!listConfig.isEmpty())){
                    // Like the maximum case, the previous result is passed in and replaced by the
                    // returned array.
                    result=CenOpeSeHoHelper.obtainDefaultValuesMin(dateInitial, dateEnd, lIdNode[intCount],header.getConn(), result);
                    cenOpeMinPosEnergyHourUpdate = new CenOpeMeasurement[result.length];
                    
                    // The reference is the value in the first slot of the returned defaults, not a
                    // separate technical lookup; it is read before any reading adjusts that slot.
                    doRefValue= result[0].getValue();
                    doPotMinTec= new Double(doRefValue.doubleValue());
                
                    pConfigMedidas = (CenopeSehoConfigMedidas)(listConfig.get(0));
                    // Selects the minimum-possible-energy measure code from the first
                    // configuration row.
                    loCodEnergy=pConfigMedidas.getCodEnergiaMinPosible();
                    
                    measureData.initAll();
                    measureData.setMeasureCode(loCodEnergy);
                    measureData.setIniDate(new Timestamp(dateInitial.getTime()));
                    measureData.setEndDate(CenBdiDateFunctionsHelper.moveDate(new Timestamp(dateEnd.getTime()),0,0,1,0,0,-1));
                    aLMeasure = new ArrayList(1);
                    aLMeasure.add(measureData);
           
                    Log.getInstance().trace("CenOpeSeho - "+bdiHeader.getUser());
                    // One request, for the minimum measure over the same date range as the other
                    // readers.
                    aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,(ArrayList) aLMeasure);

                    int intSize = aLMeasurement.size();
                    
                    for(int intContMeasure=0;intContMeasure < intSize;intContMeasure++){
                                
                        CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);
                        intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(),result);
                        cenOpeMinPosEnergyHourUpdate[intIndex] = new CenOpeMeasurement();
                        cenOpeMinPosEnergyHourUpdate[intIndex].setDate(values.getFecHorAct());
                        cenOpeMinPosEnergyHourUpdate[intIndex].setValue(new Double(values.getOptimistLock()));

                        // Same rule as the maximum case: a default equal to the reference is
                        // replaced by the reading; reference 50, default 50 and reading 40 give
                        // 40.
                        if(doPotMinTec.doubleValue() == result[intIndex].getValue().doubleValue()) { 
                            doValue= new Double(values.getValue());
                        }
                        else {
                            // Otherwise reading plus default minus reference: reference 50,
                            // default 60 and reading 40 give 40 + 60 - 50 = 50.
                            doValue = new Double(values.getValue() + result[intIndex].getValue().doubleValue() - doPotMinTec.doubleValue());
                        }
                        
                        result[intIndex].setValue(doValue);
                    }
                }
            }
        }
        // Defaults with adjusted hours, or null when nothing was configured.
        return result;
    }
   
    /**
     *  
     * Obtiene la MedEPC.
     * 
     * @param dateInitial fecha limite inferior
     * @param dateEnd fecha límite superior
     * @param lIdNode Array con los identificadores de los nodos
     * @param header cabecera comun para acceso a bd e idioma.
     * 
     * @exception SQLException
     * @exception BusinessRuleException
     * 
     * @return CenOpeMeasurement[]
     */   
    public static CenOpeMeasurement[] obtainMinPosEnerReg(Date dateInitial, Date dateEnd, Long[] lIdNode, CenRqHeaderData header)
    throws SQLException, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
        
          // Same flow as obtainMinPossibleEnergy, including the obtainDefaultValuesMin defaults
          // and the first-slot reference, but it reads the regulation minimum measure code.
          CenOpeMeasurement[]              result=null;
          int                              intNElement = 0;
          int                              intIndex = 0;
          String                           strCond = "";
          CenopeSehoConfigMedidas          pConfigMedidas = null;
          List                             listConfig = null;
          List                             aLMeasure = null;
          List                             aLMeasurement = null;
          long                             loCodEnergy=0;
          Double                           doRefValue =null;
          Double 						   doValue = null;
          Double                           doPotMinTec = new Double(0.0);
          CenOpeMeasurement[]              cenOpeMinPosEnergyHourUpdate = null;
          CenRqHeaderData                  bdiHeader = new CenRqHeaderData();
          CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();
         
         
        //Se inicia una nueva CenRqHeaderData con la conexión del header que hemos recibido
         bdiHeader.setConn(header.getConn());
         bdiHeader.setUser(header.getUser());
         bdiHeader.setLanguage(header.getLanguage());
         bdiHeader.setProfile(header.getProfile());
         bdiHeader.setCountry(header.getCountry());
        if (lIdNode != null){
            intNElement = lIdNode.length;
            
            for(int intCount=0;intCount < intNElement;intCount++){
                
                strCond = CenOpeSeHoInterfEMSPossibleEnergyHelper._COD_NODO_ASOCIADO + lIdNode[intCount];
                listConfig = CenopeSehoConfigMedidas.search(header.getConn(),strCond,"");

                if (listConfig != null && (!listConfig.isEmpty())){
                    // Defaults come from the same minimum helper as obtainMinPossibleEnergy, so
                    // both minimum readers start from identical defaults for a node.
                    result=CenOpeSeHoHelper.obtainDefaultValuesMin(dateInitial, dateEnd, lIdNode[intCount],header.getConn(), result);
                    cenOpeMinPosEnergyHourUpdate = new CenOpeMeasurement[result.length];
                    
                    // Reference taken from the first slot before any reading is folded in.
                    doRefValue= result[0].getValue();
                    doPotMinTec= new Double(doRefValue.doubleValue());
                
                    pConfigMedidas = (CenopeSehoConfigMedidas)(listConfig.get(0));
                    // The only difference from obtainMinPossibleEnergy: the configured regulation
                    // minimum measure is read.
                    loCodEnergy=pConfigMedidas.getCodEnergiaMinPosRegu();
                    
                    measureData.initAll();
                    measureData.setMeasureCode(loCodEnergy);
                    measureData.setIniDate(new Timestamp(dateInitial.getTime()));
                    measureData.setEndDate(CenBdiDateFunctionsHelper.moveDate(new Timestamp(dateEnd.getTime()),0,0,1,0,0,-1));
                    aLMeasure = new ArrayList(1);
                    aLMeasure.add(measureData);
           
                    Log.getInstance().trace("CenOpeSeho - "+bdiHeader.getUser());
                    aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,(ArrayList) aLMeasure);

                    int intSize = aLMeasurement.size();
                    
                    for(int intContMeasure=0;intContMeasure < intSize;intContMeasure++){
                                
                        CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData)aLMeasurement.get(intContMeasure);
                        intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(),result);
                        cenOpeMinPosEnergyHourUpdate[intIndex] = new CenOpeMeasurement();
                        cenOpeMinPosEnergyHourUpdate[intIndex].setDate(values.getFecHorAct());
                        cenOpeMinPosEnergyHourUpdate[intIndex].setValue(new Double(values.getOptimistLock()));

                        // Same rule as the other readers: equal to the reference means the reading
                        // replaces the default; otherwise reading plus default minus reference.
                        if(doPotMinTec.doubleValue() == result[intIndex].getValue().doubleValue()) { 
                            doValue= new Double(values.getValue());
                        }
                        else {
                            doValue = new Double(values.getValue() + result[intIndex].getValue().doubleValue() - doPotMinTec.doubleValue());
                        }
                        
                        result[intIndex].setValue(doValue);
                    }
                }
            }
        }
        // Defaults with adjusted hours, or null when no node was configured.
        return result;
    }
    
    /**
     * Genera la interfaz para que envie los valores al EMS
     * 
     * @param header parametro de acceso a los datos de la sesion de usuario
     * 
     * @param listDatosTermicas Datos de Energ. Posible para las unidades Térmicas
     * @param listDatosCiclos Datos de Energ. Posible para las unidades de Ciclos
     * @param listUOF Datos de las UOF
     * 
     * @throws BusinessRuleException
     */
    public static void setEMSEnergiaPosible(CenRqHeaderData header, List listDatosTermicas, List listDatosCiclos, List listUOF) throws BusinessRuleException, ParseException {      
        
        
		/* Declaración de variables */
		ResourceBundle errorBDI = null;
        

		
		/* Estructura de datos para guardar los valores de la interfaz */
	    CenRqHeaderData headerBDI = null;
		// Labels and values are kept as two parallel lists; each label added below is followed by
		// exactly one value, so position n in one list matches position n in the other.
		ArrayList lstInterfaceLabels = new ArrayList(_INITIAL_SIZE);
        ArrayList lstInterfaceData = new ArrayList(_INITIAL_SIZE);
        
		// Variables para la interface
		long lInterfaceId;
        
        // cal is reused to split each record's date into hours; calArch holds the current time
        // used only for the output file name.
        Calendar cal = Calendar.getInstance();
        Calendar calArch = Calendar.getInstance();
        
        // Buffers for zero-padding the day, month, hour and minute of the file name.
        StringBuffer strDia = new StringBuffer (_TAM_INICIAL);
        StringBuffer strMes = new StringBuffer (_TAM_INICIAL);
        StringBuffer strHora = new StringBuffer (_TAM_INICIAL);
        StringBuffer strMinuto = new StringBuffer (_TAM_INICIAL);
        
        // Every FECHA value is the record date formatted as day/month/year.
        SimpleDateFormat df= new SimpleDateFormat("dd/MM/yyyy");
        
        
        // The file name is built from the time at which this method runs, not from the dates in
        // the data.
        calArch.setTime(new java.util.Date(System.currentTimeMillis()));
        
        // Calendar values are converted to text and then padded to two digits below.
        String sDia = Long.toString(calArch.get(Calendar.DAY_OF_MONTH));
        // Calendar months start at 0, so 1 is added; March is 2 in Calendar and becomes "03" after
        // padding.
        String sMes = Long.toString(calArch.get(Calendar.MONTH)+1);
        String sHora = Long.toString(calArch.get(Calendar.HOUR_OF_DAY));
        String sMinuto = Long.toString(calArch.get(Calendar.MINUTE));
        String sAño = Long.toString(calArch.get(Calendar.YEAR));
        
        // Any one-digit value gets a leading zero: day 5 becomes "05". The year is used as
        // returned.
        if (sDia.length() != 2){
        	strDia.append('0');
        	strDia.append(sDia);
        	sDia = strDia.toString();
        }
        if (sMes.length() != 2){
        	strMes.append('0');
        	strMes.append(sMes);
        	sMes = strMes.toString();
        }
        if (sHora.length() != 2){
        	strHora.append('0');
        	strHora.append(sHora);
        	sHora = strHora.toString();
        }
        if (sMinuto.length() != 2){
        	strMinuto.append('0');
        	strMinuto.append(sMinuto);
        	sMinuto = strMinuto.toString();
        }
		

		/* Obtenemos el fichero de errores para mostrar las excepciones */
		errorBDI = getErrorBundleBDI();

		/* Rellenamos la cabecera */
        headerBDI = new CenRqHeaderData();
		// Fills a fresh header from the general property file with the caller's connection and the
		// error bundle, so the interface runs under the configured user and profile rather than
		// the caller's.
		fillHeader(headerBDI, header.getConn(), errorBDI);

		try {
		    
			// Obtenemos el identificador de la interfaz de tipo FICHERO
			lInterfaceId = getInterfaceId(headerBDI);
			// The id comes from the global constant lookup in getInterfaceId, which throws when
			// either lookup finds nothing.
			_logInstance.trace("Obtenido id de la interfaz [" + lInterfaceId + "]");
			_logInstance.trace("Data: " + lstInterfaceData.toString());

            /* Recorremos todos los datos que vamos a enviar al EMS */
            for(int t=0; t<listDatosTermicas.size(); t++){
                
                // Each entry of listDatosTermicas must be a CenOpeSeHoEPData array; the entry at
                // position t belongs to the unit at position t of listUOF.
                CenOpeSeHoEPData[] objT = (CenOpeSeHoEPData[])listDatosTermicas.get(t);
               
    		    // Every record in the array becomes one group of labelled values.
    		    for(int m=0; m<objT.length; m++){
    		        
    		        CenOpeSeHoEPData objTer = objT[m];
	    		    
				    // Each group starts with FECHA, which the receiving interface can use to split
				    // groups.
				    lstInterfaceLabels.add("FECHA");
				    lstInterfaceData.add(df.format(objTer.getDate()));
					
					lstInterfaceLabels.add("HORA_INI");
					// The hour of the record date gives both the start and end hour of the group.
					cal.setTime(objTer.getDate());
					String sHour = Long.toString(cal.get(Calendar.HOUR_OF_DAY));
					StringBuffer strHour = new StringBuffer (_TAM_INICIAL);
					// Start hour 9 becomes "09:00", and 14 becomes "14:00".
					if (sHour.length() != 2){
						strHour.append('0').append(sHour).append(_HORA);
						sHour = strHour.toString();
					}
					else{
					    strHour.append(sHour).append(_HORA);
					    sHour = strHour.toString();
					}
					lstInterfaceData.add(sHour);
					
					lstInterfaceLabels.add("HORA_FIN");
					// The end hour is the start plus one with no wrap: start 9 gives "10:00", and
					// start 23 gives "24:00".
					String sHourF = Long.toString(cal.get(Calendar.HOUR_OF_DAY)+1);
					StringBuffer strHourF = new StringBuffer (_TAM_INICIAL);
	                // Same padding as the start hour: start 8 gives end "09:00".
	                if (sHourF.length() != 2){
	                    strHourF.append('0').append(sHourF).append(_HORA);
	                    sHourF = strHourF.toString();
	                }
	                else{
	                    strHourF.append(sHourF).append(_HORA);
	                    sHourF = strHourF.toString();
	                }
					lstInterfaceData.add(sHourF);
	                
	                lstInterfaceLabels.add(_UNIDAD_OFERTA);
	                // Thermal records use listUOF at the same index as their array in
	                // listDatosTermicas.
	                lstInterfaceData.add(listUOF.get(t).toString());
	                
				    lstInterfaceLabels.add("ENERGIA");
				    // A missing possible energy is written as "0", so the label and value lists
				    // stay in step.
				    if (objTer.getPosEnergy()!=null){
				    	lstInterfaceData.add(objTer.getPosEnergy().toString());
				    } else lstInterfaceData.add("0");
				    
				    // The minimum column is written only when CenOpeShared enables it, and the
				    // label is added only then, so a group can have five to seven labels.
				    if (CenOpeShared.getOpeActEnerMinPosEMS()){
				        lstInterfaceLabels.add("ENERGIA_MINIMA");
				        if (objTer.getMinPosEnergy()!=null){
	                        lstInterfaceData.add(objTer.getMinPosEnergy().toString());
	                    } else lstInterfaceData.add("0");
				    }
				    
                    // The regulation minimum column depends on its own CenOpeShared option,
                    // independent of the minimum option above.
                    if (CenOpeShared.getActivatePosMinEnergyRegEMS()){
                        lstInterfaceLabels.add("ENERGIA_MIN_REG");
                        if (objTer.getMinPosEnergyReg()!=null){
                            lstInterfaceData.add(objTer.getMinPosEnergyReg().toString());
                        } else lstInterfaceData.add("0");
                    }
    		    }
            }
            // Las UOF de los ciclos van a continuación de las de las térmicas
            int i=listDatosTermicas.size()-1;
            // i starts at the last thermal index and is raised before use, so with 3 thermal
            // arrays the first cycle array uses listUOF entry 3; listUOF must hold thermal units
            // first, then cycles.
            for(int c=0; c<listDatosCiclos.size(); c++){
                CenOpeSeHoEPData[] objC = (CenOpeSeHoEPData[])listDatosCiclos.get(c);
                // Raised once per cycle array, not per record, so all records of one array share
                // the same unit.
                i++;
                for(int j=0; j<objC.length; j++){
                    CenOpeSeHoEPData objCic = objC[j];
                    
                    lstInterfaceLabels.add("FECHA");
                    lstInterfaceData.add(df.format(objCic.getDate()));
                    
                    lstInterfaceLabels.add("HORA_INI");
                    cal.setTime(objCic.getDate());
                    String sHour = Long.toString(cal.get(Calendar.HOUR_OF_DAY));
                    StringBuffer strHour = new StringBuffer (_TAM_INICIAL);
                    if (sHour.length() != 2){
                        strHour.append('0').append(sHour).append(_HORA);
                        sHour = strHour.toString();
                    }
                    else{
                        strHour.append(sHour).append(_HORA);
                        sHour = strHour.toString();
                    }
                    lstInterfaceData.add(sHour);
                    
                    lstInterfaceLabels.add("HORA_FIN");
                    String sHourF = Long.toString(cal.get(Calendar.HOUR_OF_DAY)+1);
                    StringBuffer strHourF = new StringBuffer (_TAM_INICIAL);
                    if (sHourF.length() != 2){
                        strHourF.append('0').append(sHourF).append(_HORA);
                        sHourF = strHourF.toString();
                    }
                    else{
                        strHourF.append(sHourF).append(_HORA);
                        sHourF = strHourF.toString();
                    }
                    lstInterfaceData.add(sHourF);
                    
                    lstInterfaceLabels.add(_UNIDAD_OFERTA);
	                // Cycle records use the shifted index i, not the loop counter c.
	                lstInterfaceData.add(listUOF.get(i).toString());
                    
                    lstInterfaceLabels.add("ENERGIA");
                    if (objCic.getPosEnergy()!=null){
                    	lstInterfaceData.add(objCic.getPosEnergy().toString());
                    } else lstInterfaceData.add("0");
                    
                    if (CenOpeShared.getOpeActEnerMinPosEMS()){
                        lstInterfaceLabels.add("ENERGIA_MINIMA");
                        if (objCic.getMinPosEnergy()!=null){
                            lstInterfaceData.add(objCic.getMinPosEnergy().toString());
                        } else lstInterfaceData.add("0");
                    }
                    
                    if (CenOpeShared.getActivatePosMinEnergyRegEMS()){
                        lstInterfaceLabels.add("ENERGIA_MIN_REG");
                        if (objCic.getMinPosEnergyReg()!=null){
                            lstInterfaceData.add(objCic.getMinPosEnergyReg().toString());
                        } else lstInterfaceData.add("0");
                    }
                }
            }
            	            
			/* Desencadenamos la interfaz para la energía posible */
		    CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(headerBDI, lInterfaceId, lstInterfaceData, lstInterfaceLabels,"energiaposible_"+sDia+sMes+sAño+sHora+sMinuto+".txt");
		    // CUADRO DE MANDOS: 2ª Máquina
            if(CenOpeShared.getOpeEnableIntSecondMachineEMSEP()){          
                 /* Obtenemos el identificador de la interfaz de tipo FICHERO para la 2 ª Máquina */
                  lInterfaceId = getInterfaceIdSecondMachine(headerBDI);
                  // The second machine gets the same label and value lists and the same file name,
                  // under the interface id read from the second global constant.
                  CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(headerBDI, lInterfaceId, lstInterfaceData, lstInterfaceLabels,"energiaposible_"+sDia+sMes+sAño+sHora+sMinuto+".txt");
            }
}
        catch (CenBusinessRuleException e) {
            // Business rule errors from the lookups and launches are passed on unchanged to the
            // caller.
            throw e;
        }
    }
  	
  	/**
	 * Obtiene el bundle de errores para las clases relacionados con Operacion
	 *  
	 * @return java.util.ResourceBundle
     * @throws CenBusinessRuleException
	 */
	private static ResourceBundle getErrorBundleBDI() throws CenBusinessRuleException
	{
        /* Declaración de variables */
		ResourceBundle errorBundle=null;
		// Resolves the error bundle from two property files: one gives the bundle name, the other
		// gives the locale.
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;

		/* Obtención del bundle de los properties */		
		propertiesLoader = PropertiesLoader.getInstance();
		// Reads the BDI property file that names the bundle.
		prop = propertiesLoader.getProperties(CenOpeSeHoInterfEMSPossibleEnergyHelper._SZ_BDI_PROPERTIES_BUNDLE);
		// The bundle class is the fixed package, a dot, and the baseNameBundle property, for
		// example com.cydenex.ocen.util.bundle plus "." plus that name.
		bundleClass = CenOpeSeHoInterfEMSPossibleEnergyHelper._SZ_BUNDLE_PACKAGE +
					  CenOpeSeHoInterfEMSPossibleEnergyHelper._CHAR_POINT +
					  prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_BUNDLE_NAME);
		
		// Language and country come from the same general file that fillHeader reads, so bundle
		// locale and header language match.
		prop = propertiesLoader.getProperties(CenOpeSeHoInterfEMSPossibleEnergyHelper._SZ_FILE_PROPERTIES_GENERAL);
		
		strLanguageCode = prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_COUNTRY_CODE);

		
		/* Generación del ResourceBundle */
		errorBundle = ResourceBundle.getBundle(bundleClass,new Locale(strLanguageCode,strCountryCode));

		// ResourceBundle.getBundle throws MissingResourceException if no bundle of that name
		// exists for the locale.
		return errorBundle;
	}
  	
  	
  	 /**
	 * Rellena los datos de la cabecera
     * @param header cabecera a rellenar
     * @param conn conexion a la base de datos que hay que usar
     * @param errorBundle bundle de errores a usar
	 */
  	public static void fillHeader(CenRqHeaderData header, Connection conn, ResourceBundle errorBundle)
	{
		// Builds the header's user, language, country and profile objects only from the general
		// property file, with nothing from the calling session.
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		String strLoginName = null;
		String strProfile = null;
		
		propertiesLoader = PropertiesLoader.getInstance();
		
		// Values from the general property file; a missing key yields null for the matching field.
		prop = propertiesLoader.getProperties(CenOpeSeHoInterfEMSPossibleEnergyHelper._SZ_FILE_PROPERTIES_GENERAL);
		
		strLanguageCode = prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_COUNTRY_CODE);
		strLoginName = prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_USER_ID);
		// The profile id is stored as text and parsed below.
		strProfile = prop.getProperty(CenOpeSeHoInterfEMSPossibleEnergyHelper._CTE_PROFILE);
		
		User user = new User();
  		user.setName(strLoginName);
  		Language language = new Language();
  		language.setLanguageCode(strLanguageCode);
  		Country country = new Country();
  		country.setCountryCode(strCountryCode);
  		Profile profile = new Profile();
  		// Long.parseLong throws NumberFormatException if profile_id is missing or not a whole
  		// number, before any header field is set.
  		profile.setId(Long.parseLong(strProfile));

		// The connection is the one passed in, so the interface work runs on the caller's
		// connection and transaction.
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);		
  		header.setLanguage(language);
  		header.setProfile(profile);
  		header.setCountry(country);
		header.setLog(_logInstance);
	}
  	
    /**
     * Obtiene el id de la interfaz de envio de datos al EMS
     * @param header valores de idioma
     * @return lInterfaceId Identificador de la interfaz
     * @throws CenBusinessRuleException
     */
    private static long getInterfaceId(CenRqHeaderData header) throws CenBusinessRuleException{
        
        /* Declaración de variables */
        CenbdtGlobalCte pGlobalCte = null;
        // Placeholder only: each path either sets the id from the interface row or throws.
        long lInterfaceId = -1L;
        String strInterfaceCod = null;
        CenbdtInterfase pInterface = null;
        
        // Condition text for the global constant table, e.g. GLOBAL_CTE =
        // 'OPE_EMS_Energ_Posib_interface_cod'.
        StringBuffer strQuery = new StringBuffer (_TAM_INICIAL);
        strQuery.append("GLOBAL_CTE = '");
        strQuery.append(_GLOBAL_CTE_INTERFACE_NAME);
        strQuery.append("'");
        
        try {
            // Se busca el identificador de la interfaz de envio de datos al EMS
            List list = CenbdtGlobalCte.search(header.getConn(), strQuery.toString(), null);
            // A missing global constant is logged and reported as GlobaCteNotFound, formatted with
            // the constant name.
            if ( list.isEmpty() ) {
                _logInstance.error("No se ha encontrado la constante global " + _GLOBAL_CTE_INTERFACE_NAME);

                String KEY = "GlobaCteNotFound";
                String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), _GLOBAL_CTE_INTERFACE_NAME);
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
            }
            else {
                // The first matching row is used; its value is the interface code searched for
                // next.
                pGlobalCte = (CenbdtGlobalCte)list.get(0);
                strInterfaceCod = pGlobalCte.getValor();

                strQuery = new StringBuffer (_TAM_INICIAL);
                strQuery.append("COD_INTERFASE = '");
                strQuery.append(strInterfaceCod);
                strQuery.append("'");
                
                // Second lookup: the interface row whose code equals the constant's value.
                List lInterfase = CenbdtInterfase.search(header.getConn(), strQuery.toString(), null);
                // A missing interface row is reported as InterfaceNotFound.
                if ( lInterfase.isEmpty() ) {
                    _logInstance.error("No se ha encontrado la interface " + strInterfaceCod);

                    String KEY = "InterfaceNotFound";
                    String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), _GLOBAL_CTE_INTERFACE_NAME);
                    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
                }
                else {
                      // Only the first matching interface row is used.
                      pInterface = (CenbdtInterfase)lInterfase.get(0);
                      lInterfaceId = pInterface.getIdInterfase();
                }
            }
        }
        catch (SQLException e) {
            // Database errors are turned into a business rule exception with the SQL message, so
            // callers handle a single exception type.
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        
        // Reached only when both lookups found a row.
        return lInterfaceId;
    }    
    
    /**
     * Obtiene el id de la interfaz de envio de datos al EMS a la 2 ª Máquina del Cuadro de Mandos de 2 Máquinas
     * @param header valores de idioma
     * @return lInterfaceId Identificador de la interfaz
     * @throws CenBusinessRuleException
     */
    private static long getInterfaceIdSecondMachine(CenRqHeaderData header) throws CenBusinessRuleException{
        
        /* Declaración de variables */
        CenbdtGlobalCte pGlobalCte = null;
        // Same two-step lookup as getInterfaceId, driven by the second-machine constant name.
        long lInterfaceId = -1L;
        String strInterfaceCod = null;
        CenbdtInterfase pInterface = null;
        
        StringBuffer strQuery = new StringBuffer (_TAM_INICIAL);
        strQuery.append("GLOBAL_CTE = '");
        // Only the constant name differs from getInterfaceId; the tables, keys and error handling
        // are the same.
        strQuery.append(_GLOBAL_CTE_INTERFACE_NAME2);
        strQuery.append("'");
        
        try {
            // Se busca el identificador de la interfaz de envio de datos al EMS
            List list = CenbdtGlobalCte.search(header.getConn(), strQuery.toString(), null);
            // A missing second-machine constant fails the whole call after the first launch has
            // already run.
            if ( list.isEmpty() ) {
                _logInstance.error("No se ha encontrado la constante global " + _GLOBAL_CTE_INTERFACE_NAME2);

                String KEY = "GlobaCteNotFound";
                String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), _GLOBAL_CTE_INTERFACE_NAME2);
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
            }
            else {
                pGlobalCte = (CenbdtGlobalCte)list.get(0);
                strInterfaceCod = pGlobalCte.getValor();

                strQuery = new StringBuffer (_TAM_INICIAL);
                strQuery.append("COD_INTERFASE = '");
                strQuery.append(strInterfaceCod);
                strQuery.append("'");
                
                List lInterfase = CenbdtInterfase.search(header.getConn(), strQuery.toString(), null);
                if ( lInterfase.isEmpty() ) {
                    _logInstance.error("No se ha encontrado la interface " + strInterfaceCod);

                    String KEY = "InterfaceNotFound";
                    String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), _GLOBAL_CTE_INTERFACE_NAME2);
                    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
                }
                else {
                      pInterface = (CenbdtInterfase)lInterfase.get(0);
                      lInterfaceId = pInterface.getIdInterfase();
                }
            }
        }
        catch (SQLException e) {
            // SQL failures are wrapped exactly as in getInterfaceId.
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        
        return lInterfaceId;
    }

  	/** Logger y Constantes para obtener datos del properties */
  	private static Log _logInstance = Log.getInstance();
	/**
	 * Package part of the error bundle class name in getErrorBundleBDI.
	 */
	private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	private static final char _CHAR_POINT  = '.';
	private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
  	/**
  	 * General property file read by both getErrorBundleBDI and fillHeader; the four key names
  	 * below are looked up in it.
  	 */
  	private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.batchProcessList.InterfaceEMS.properties";
  	private static final String _CTE_LANGUAGE_CODE = "language_code";
  	private static final String _CTE_COUNTRY_CODE = "country_code";
  	private static final String _CTE_USER_ID = "user_id";
  	private static final String _CTE_PROFILE = "profile_id";
  	
  	/** Constantes*/
  	private static final int _ERROR_BUSSINES_CODE = -100;
  	/**
  	 * Global constant whose value is the interface code for the first EMS launch.
  	 */
  	private static final String _GLOBAL_CTE_INTERFACE_NAME = "OPE_EMS_Energ_Posib_interface_cod";
 
  	/** Constante 2ª Maquina del Cuadro de Mandos con 2 Máquinas */ 
  	private static final String _GLOBAL_CTE_INTERFACE_NAME2 = "OPE_EMS_Energ_Posib_interface_2_cod";
  	
  	/*Constantes para la interfaz*/
    private static final String _UNIDAD_OFERTA = "UNIDAD_OFERTA";
    /**
     * Suffix turning an hour number into the interface time text, e.g. "09" into "09:00".
     */
    private static final String _HORA = ":00";
    /**
     * Column prefix to which the node id is appended when searching configuration rows.
     */
    private static final String _COD_NODO_ASOCIADO = "COD_NODO_ASOCIADO = ";
    
  	 
}
