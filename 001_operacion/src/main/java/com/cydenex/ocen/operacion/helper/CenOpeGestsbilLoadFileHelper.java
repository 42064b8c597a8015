package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdtItUp;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensualUp;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausas;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesvios;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestsbilDataFileRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.SortedMap;
import java.util.Vector;

public class CenOpeGestsbilLoadFileHelper {
    private static final String UPNOTEXIST = "DeviationUpNotExist";
    private static final String UPNOTFILIERA = "DeviationUpNotFiliera";
    private static final String UPNOTIDUPSEC = "DeviationUpNotIdUpSec";
    private static final String UPNOTCONFIG = "DeviationUpNotConfig";
    private static final String UPRANGE = "DeviationUpRange";
    private static final String UPBLOCKED = "DeviationUpBlocked";

    private static final String QUARANGE = "DeviationQuaRange";
    private static final String QUAMINUTE = "DeviationQuaMinute";
    private static final String QUASOLAR = "DeviationQuaSolar";
    private static final String QUAREPEAT = "DeviationQuaRepeat";

    private static final String ENNONZERO = "DeviationEnNonZero";
    private static final String ENZERO = "DeviationEnZero";
    private static final String ENMORE = "DeviationEnMore";
	
    private static final String MANOTEXIST = "DeviationMaNotExist";
    private static final String MARANGE = "DeviationMaRange";

    private static final String CANOTEXIST = "DeviationCaNotExist";
    private static final String CARANGE = "DeviationCaRange";
    
    private static final String SIGEQ = "DeviationSignalEqual";
    private static final String REFUPD = "DeviationRefusedUpd";
    private static final String UPDUPD = "DeviationUpdatedUpd";
	
    private static final String DDMMYYYY = "dd/MM/yyyy";	
    private static final String MMYYYY = "MM/yyyy";
    
    private static final int GROUP = 1;
    private static final int USER = 2;
    private static final int EXTUSER = 3;
    
    private static final String _ERRORQS = "ErrorCallingQuerySystem";
    
    /**
     * Obtener la ruta del fichero
     *
     * @param stRuta: ruta del fichero
     * @param rqHeaderData: Clase con información de cabecera (user, conn...)
     * @return String con el fichero de log
     */
     public static String getLogFileName(String stRuta,CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		String logName = null;
            String rutaDir = null;
            String logPath = null;

		logName = buildLogFileName(stRuta,rqHeaderData);
		rutaDir = getLogPath();
	
		logPath = rutaDir.concat(logName);
		
		return logPath;
     }

     /**
     * Obtener la ruta del fichero
     *
     * @return String con la ruta del fichero de log
     */
     private static String getLogPath() throws CenBusinessRuleException{	
		//Declaración de variables
		String rutaDir = null;
		
		rutaDir = CenOpeShared.getDesviosLogDirectory();
		
		//Comprobar que termine en '/' o '\', si no lo tiene, se lo concatenamos.
		if(!rutaDir.endsWith("/") && !rutaDir.endsWith("\\")){
			if(rutaDir.indexOf('/') >= 0)
				rutaDir = rutaDir.concat("/");
			else
				rutaDir = rutaDir.concat("\\");
		}
		
		return rutaDir;
	
     }

     /**
     * Constuir el nombre del fichero. NombreUsuario_NombreFichero_Fecha.log
     *
     * @param stRuta: ruta del fichero
     * @param rqHeaderData: Clase con información de cabecera (user, conn...)
     * @return String con el nombre del fichero de log
     */
     private static String buildLogFileName(String stRuta,CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		String loginName = null;
		String fileName = null;
		String dateName = null;
		String logName = null;
		
		//Obtener el nombre del usuario
		loginName = getLoginName(rqHeaderData);
		//Obtener el nombre del fichero por la ruta
		fileName = getFileName(stRuta);
		//Obtener la fecha actual formateada
		dateName = getDateName();
		
		logName = loginName + "_" + fileName + "_" + dateName + ".log";
		return logName;
	
     }

     /**
     * Obtener el nombre del usuario logueado
     *
     * @param rqHeaderData: Clase con información de cabecera (user, conn...)
     * @return String con el nombre del usuario
     */
     private static String getLoginName(CenRqHeaderData rqHeaderData)throws Exception{
         //Declaración de variables
         String methodName = "CENBDI_BDI_MET_INFO_USER";
         String loginName = "";
         GcqsQuerySystem querySystem = null;
         ResultSet rset = null;
         Vector vArgumentsQuery = new Vector();
         Vector vArgumentsList = new Vector();

         try{

             vArgumentsQuery.addElement(Long.toString(rqHeaderData.getUser().getId()));
             vArgumentsList.add(vArgumentsQuery);
             querySystem = new GcqsQuerySystem(methodName,vArgumentsList,rqHeaderData.getUser().getId(),
                                                  rqHeaderData.getUser().getName(),rqHeaderData.getProfile().getId(),
                                                  rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());
             querySystem.setConnection(rqHeaderData.getConn());
             querySystem.execute();
             try{
                    rset = querySystem.getResultSet("CENBDI_BDI_QS_INFO_USER");
                    rset.next();
                    loginName = rset.getString("LOGIN_NAME");
             }finally{
                    rset.close();
             }

         }catch(Exception ex){
             Log.getInstance().error(Exception_helper.getStackTrace(ex));
             throw(ex);
         }finally{
             if(querySystem!= null)
                 querySystem.closeStatements();
         }

         return loginName;
     }

     /**
     * Obtener el nombre del fichero por su ruta
     *
     * @param stRuta: ruta del fichero
     * @return String con el nombre del fichero
     */
     private static String getFileName(String stRuta) throws Exception{
         //Declaración de variables
         String fileName = "";
         String fullPath = "";
         int index = 0;
         
         try{
             fullPath=stRuta;
             if(fullPath.indexOf('/') >= 0)//Separadores Unix
                 index = fullPath.lastIndexOf('/') + 1;
             else{
                     if(fullPath.indexOf('\\') > 0){//Separadores DOS
                         index = fullPath.lastIndexOf('\\');
                         index++;
                     }
                 }
             
             //Sacar el nombre del fichero, borrando su extensión.
             fileName = fullPath.substring(index, (fullPath.length() - 4));         
         }catch(Exception ex){
             Log.getInstance().error(Exception_helper.getStackTrace(ex));
             throw(ex);
         }         

         return fileName;
     }
    
     /**
     * Obtener el fichero de la fecha actual formateada con un formato dado
     *
     * @return String con la fecha actual formateada
     */
     private static String getDateName(){
         //Declaración de variables
         String dateName = null;
         String dateFormat = null;
         Date dtActual = null;
     
         try{
             dateFormat = CenOpeShared.getDesviosLogDateFormat();
         }catch (Exception ex){
             Log.getInstance().error("Error al leer la constante: 'OPE_Desvios_Log_Date_Format'");
         }
         
         dtActual = new java.util.Date();
         dateName = convertDateToString(dtActual,dateFormat);         
         
         return dateName;
     } 
    
    /** Este método permite convertir un objeto de tipo fecha a fecha en formato
     *   String, utilizando el patrón pasado.
     *
     * @param date : Fecha a convertir
     * @param pattern : Patrón el cual se encuentra la fecha
     * @return : Fecha en formato String.
     */
    public static String convertDateToString(Date date, String pattern){
    
        //Declaración de variables
        String sReturn="";
        String sPatron="";
    
        if ((pattern != null) && (!pattern.equals("")) ){
          sPatron = pattern;
        }else{
          sPatron = "yyyyMMdd_HHmmss";
        }
    
        if(date != null){
          sReturn = new SimpleDateFormat(sPatron).format(date);
        }
    
        return(sReturn);
    }
    
    public static java.sql.Date convertStringToDate(String date, String pattern){
        java.sql.Date dateAux=null;
        try {   
            SimpleDateFormat formatter = new SimpleDateFormat (pattern);
            Date dd = formatter.parse(date);
            dateAux=new java.sql.Date (dd.getTime());           
            
       } catch (ParseException e){
			Log.getInstance().error("Erro al intentar parsear la fecha: " + date + " con el patrón " + pattern);
	   }      
       return dateAux;                   
    }

    /**
     * Procesar los datos del fichero
     *
     * @param xmlData: Datos de la respuesta del servicio
     * @param fileData: Datos de la carga del fichero
     * @param hashQuartos: Mapa que contiene la información de los quartos
     * @param lstErrors: Lista que contiene la información de los errores
     * @param hashProcessed: Mapa con las UPs procesadas por fecha
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */
    public static void processData(ICenOpeGestsbilDataFileRequest xmlData, CenOpeGestsbilLoadFileData fileData,
									Map hashQuartos, List lstErrors,
									Map hashProcessed, CenRqHeaderData rqHeaderData) throws Exception{     
         //Declaración de variables
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti sb = null;
		int solarDay = 0;
		fileData.setStStartDate(convertDateToString(new Date(),"dd/MM/yyyy HH:mm:ss"));		
		Log.getInstance().trace("Empieza la carga del fichero. Hora: " + new Date());
		
		//Procesa preliminarmente...
		sb = xmlData.getSbilanciamenti();
		for (int i=0; i<sb.getDatariferimentoCount();i++){
			ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento datarif = sb.getDatariferimento(i);
			solarDay = checkSolarDay(datarif.getValore());
			
					
			//... y continua tratando los datos.
			Log.getInstance().trace("Procesamos la fecha: " + datarif.getValore());			
			processDateUP(datarif, fileData,
						lstErrors, hashQuartos, 					      			
						solarDay, hashProcessed, rqHeaderData);
		}
					
		Log.getInstance().trace("Termina la carga del fichero. Hora: " + new Date());			
		fileData.setStEndDate(convertDateToString(new Date(),"dd/MM/yyyy HH:mm:ss"));		
    }
     
    /**
     * Pasar las reglas de las UPs para procesarlas
     *
     * @param dataRf: Datos que contienen la información de los quartos
     * @param fileData: Datos de la carga del fichero
     * @param lstErrors: Lista que contiene la información de los errores
     * @param hashQuartos: Mapa que contiene la información de los quartos
     * @param solarDay: Entero que indica el día solar
     * @param hashProcessed: Mapa con las UPs procesadas por fecha
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */
     private static void processDateUP(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento dataRf,
					    CenOpeGestsbilLoadFileData fileData, List lstErrors,
					    Map hashQuartos, int solarDay,
					    Map hashProcessed, CenRqHeaderData rqHeaderData) throws Exception{
         //Declaración de variables
         ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup codUp = null;
         
         for (int i=0; i<dataRf.getCodupCount();i++) {
              codUp = dataRf.getCodup(i);
              fileData.setNumTotal(fileData.getNumTotal() + codUp.getListaquarti().getDatiquartoCount());
              Log.getInstance().trace("Procesamos la UP: " + codUp.getCodice());
              Log.getInstance().trace("## Reglas ##. Hora: " + new Date());
              if (passRulesFirst(dataRf.getValore(),fileData,codUp,lstErrors,rqHeaderData)){         	
                  Log.getInstance().trace("Pasada primera tabla. Hora: " + new Date());
		  processQuarters(dataRf.getValore(), fileData, codUp, lstErrors,
				  hashQuartos, solarDay,
				  hashProcessed, rqHeaderData);
              }else{
			  Log.getInstance().trace("No pasa primera tabla. Hora: " + new Date());
			}
         }
     }
    
    
    /**
     * Pasar las reglas de las UPs
     *
     * @param date: Fecha clave
     * @param fileData: Datos de la carga del fichero
     * @param codUp: Datos que contienen la información de las UPs
     * @param lstErrors: Lista que contiene la información de los errores     
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True si se pasan las reglas
     */
    private static boolean passRulesFirst(Date date, CenOpeGestsbilLoadFileData fileData, 
											ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup codUp,
											List lstErrors, CenRqHeaderData rqHeaderData) throws Exception{        
        //Declaración de variables
        String stUP = null;
        List lstFindUp = null;
        CenbdtItUp cenbdtitup = null;
        java.sql.Date dateAux = null;        
        java.sql.Date dateIni = null;
        java.sql.Date dateEnd = null;
        String stError = null;
        boolean boPass = true;
        
        stUP = codUp.getCodice();
    	
        dateAux = new java.sql.Date(date.getTime());
        
        //Rule: Buscamos la UP activa
        lstFindUp = CenbdtItUp.search(rqHeaderData.getConn(),
												"COD_UP = '" + escapeSqlLiteral(stUP) + "'",
												"FEC_HOR_DIV DESC");
		
        if (lstFindUp.isEmpty()){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(UPNOTEXIST);
        }else{        	
            //Comprobar que tiene elemento de filiera e ID_UP_SEC asociados
            cenbdtitup = (CenbdtItUp) lstFindUp.get(0);        	
            if (cenbdtitup.isNullIdSecElemFiliera() || cenbdtitup.isNullIdUpSec()){
          		boPass = false;
				if (cenbdtitup.isNullIdSecElemFiliera())
					stError = rqHeaderData.getErrBundle().getString(UPNOTFILIERA);
				else
					stError = rqHeaderData.getErrBundle().getString(UPNOTIDUPSEC);
		    }else{
				fileData.setIdSecFiliera(cenbdtitup.getIdSecElemFiliera());
				fileData.setIdUpSec(cenbdtitup.getIdUpSec());
			}
		}
		
		//Check if deviations are active in this UP.
	if(boPass && (cenbdtitup.isNullDesvios() || !cenbdtitup.getDesvios())){
	  	boPass = false;
		stError = rqHeaderData.getErrBundle().getString(UPNOTCONFIG);
	}
		
        //Comprobar que la fecha de petición del fichero está dentro del rango de activación de la UP.
        if (boPass){
        	cenbdtitup = (CenbdtItUp) lstFindUp.get(0);
        	dateIni = cenbdtitup.getFecHorDiv();
        	dateEnd = cenbdtitup.getFecHorDfv();   
        	
		if ( dateAux.before(dateIni) || (dateEnd!=null && dateEnd.before(dateAux)) ){
		boPass = false;
		stError = rqHeaderData.getErrBundle().getString(UPRANGE);
            }
		}
		
		//Comprobar que el mes NO está bloqueado.
		if(boPass){
        	List lstBloqueo = null;        	
        	String strWhere = null;
			
			strWhere = "ID_UP_SEC = " + fileData.getIdUpSec() + " AND FEC_BLOQUEO = TO_DATE('"
						+ "01/" + convertDateToString(date,MMYYYY)
						+ "','DD/MM/YYYY')"
						+ " AND BOPR = 1";
						
			lstBloqueo = CenopeBloqueoMensualUp.search(rqHeaderData.getConn(), strWhere, null);
			if(lstBloqueo != null && !lstBloqueo.isEmpty()){
				boPass = false;
				stError = rqHeaderData.getErrBundle().getString(UPBLOCKED);
			}
	}			
        
        if (!boPass){
			errorAddAll(date, codUp, fileData, stError, lstErrors);
        }
       
        return boPass;
    }

    /**
     * Aplicar las reglas de las UPs
     *
     * @param date: Fecha clave
     * @param datiquarto: Datos quarter
     * @param hashData: Mapa con los datos
     * @param hashQuartos: Mapa que contiene la información de los quartos
     * @param solarDay: Entero con el día solar
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return Mensaje de error si se produce alguno
     */
    private static String passRulesSecond(Date date, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
					Map hashData, Map hashQuartos, int solarDay, CenRqHeaderData rqHeaderData, CenOpeGestsbilLoadFileData fileData) throws Exception{
        //Declaración de variables
        boolean boPass = true;
        String stError = null;
            
        if (!checkQuartoNumber(datiquarto)){
            boPass = false;
            stError = rqHeaderData.getErrBundle().getString(QUARANGE);
        }

		//Comprobar que el quarto corresponde con su hora
		if (boPass && !checkCorrespondence(hashQuartos, datiquarto)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(QUAMINUTE);
		}
		
		//Comprobar el quarto según el día solar
		if (boPass && !checkSolarHour(datiquarto,solarDay)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(QUASOLAR);
		}

		//Comprobar q el quarto no se repita
		if (boPass && !checkPair(datiquarto.getQuarto(),hashData)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(QUAREPEAT);
		}

		//Comprobar que la energía distinta de 0 tiene macrocausa y causa.
		if (boPass && !checkEnergyNonZero(datiquarto)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(ENNONZERO);
		}

		//Comprobar que la energía 0 no tiene solo una de macrocausa o causa.
		if (boPass && !checkEnergyZero(datiquarto)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(ENZERO);
		}

		//Comprobar que con más de un sbilanciamenti ninguno tiene energía 0
		if (boPass && !checkEnergyMore(datiquarto)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(ENMORE);
		}	
		
		//Comprobar macrocausas
		if (boPass && !checkMacrocausaExists(datiquarto,fileData,rqHeaderData)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(MANOTEXIST);
		}

		if (boPass && !checkMacrocausaRange(date,datiquarto,fileData,rqHeaderData)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(MARANGE);
		}
		
		//Comprobar causas
		if (boPass && !checkCausaExists(date,datiquarto,fileData,rqHeaderData)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(CANOTEXIST);
		}

		if (boPass && !checkCausaRange(date,datiquarto,fileData,rqHeaderData)){
			boPass = false;
			stError = rqHeaderData.getErrBundle().getString(CARANGE);
		}
        
        return stError;
    }

	/**
	* Check the QUARTER is not repeated.
	*
	* @param llQuarto: Quarto ID
	* @param hashData: Data Map
	* @return True if everything is OK.
	*/		
	private static boolean checkPair(Long llQuarto, Map hashData){
		boolean boPass = true;
		
		if (hashData.containsKey(llQuarto)){
			boPass = false;
		}
        
        return boPass;
    }

    /**
     * Check QUARTER's number is between 0 and 100
     *
     * @param datiquarto: QUARTER object
     * @return True if everything is OK
     */
	private static boolean checkQuartoNumber(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto) throws Exception{
		//Declaración de variables
		boolean boOk = true;

		//Check QUARTERS
		if ( (datiquarto.getQuarto() < 0L) || (datiquarto.getQuarto() > 100L) ){
			boOk = false;
		}
        
        return boOk;
    }
		
	/**
     * Compare quarter number and its hour
     *
     * @param hashQuartos: Quarter to compare
     * @param datiquarto: QUARTER data
     * @return True if everything is OK
     */	
    private static boolean checkCorrespondence(Map hashQuartos, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto) throws Exception{
		//Declaración de variables
		String idQuarto = null;
		String stQuartoHour = null;
		String stHour = null;
	
		idQuarto = datiquarto.getQuarto().toString();
		stQuartoHour = datiquarto.getOraMinuti();
		stHour = (String) hashQuartos.get(idQuarto);
		
        return stQuartoHour.equals(stHour);
    }

    /**
     * Compare quarter and solar day
     *
     * @param datiquarto: QUARTER data
     * @param solarDay: Entero con el día solar
     * @return True if everything is OK
     */	
    private static boolean checkSolarHour(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto, int solarDay) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		
		switch(solarDay){
			case 0:
				if (datiquarto.getQuarto() > 96L)
					boOk = false;
				break;
			case 1:
				break;
			case 2:
				if ( (datiquarto.getQuarto() > 8L && datiquarto.getQuarto() < 13L) || (datiquarto.getQuarto() > 96L) ){
					boOk = false;
				}
				break;
			default:
				boOk = false;
				break;
		}
       
        return boOk;
    }

    /**
     * Check ENERGY is not 0 without CAUSA
     *
     * @param datiquarto: QUARTER data
     * @return True if everything is OK
     */	
	private static boolean checkEnergyNonZero(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
		Long macroCausa = null;
		Long causa = null;
		
		for (int k=0; k<datiquarto.getDatisbilCount();k++){
			datisbil = datiquarto.getDatisbil(k);
			if (datisbil.getEnergiasbil().doubleValue() != 0.0){
				macroCausa = datisbil.getMacroCausa();
				causa = datisbil.getCausa();
				if ( (macroCausa == null && causa == null) 
					|| (macroCausa != null && causa == null) 
					|| (macroCausa == null && causa != null) ){
					boOk = false;
				}
			}
		}	
        
        return boOk;
    }
    
    /**
     * Check no ENERGY is 0 when there is more than one
     *
     * @param datiquarto: QUARTER data
     * @return True if everything is OK
     */
	private static boolean checkEnergyMore(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto) throws Exception{
		
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
	
		if (datiquarto.getDatisbilCount() > 1){
			for (int k=0; k<datiquarto.getDatisbilCount();k++){
				datisbil = datiquarto.getDatisbil(k);
				if (datisbil.getEnergiasbil().doubleValue() == 0.0){
					boOk = false;
				}
			}
		}
        
        return boOk;
    }

    /**
     * Check ENERGY is 0 with CAUSA
     *
     * @param datiquarto: QUARTER data
     * @return True if everything is OK
     */
	private static boolean checkEnergyZero(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
		Long macroCausa = null;
		Long causa = null;
		
		for (int k=0; k<datiquarto.getDatisbilCount();k++){
			datisbil = datiquarto.getDatisbil(k);
			if (datisbil.getEnergiasbil().doubleValue() == 0.0){
				macroCausa = datisbil.getMacroCausa();
				causa = datisbil.getCausa();
				if ( (macroCausa != null && causa == null) 
					 || (macroCausa == null && causa != null) ){
					boOk = false;
				}
			}
		}	
        
        return boOk;
     }

    /**
     * Check MACROCAUSA is in database.
     *
     * @param datiquarto: QUARTER data
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True if everything is OK
     */
	private static boolean checkMacrocausaExists(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto, 
					CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
		Long macroCausa = null;	
		
		for (int k=0; k<datiquarto.getDatisbilCount();k++){
			datisbil = datiquarto.getDatisbil(k);
			macroCausa = datisbil.getMacroCausa();
			if ( macroCausa != null && macroCausa.longValue() != 0L ){
				if (searchMacroCausaExists(datisbil, fileData, rqHeaderData) == null){
					boOk = false;
				}
			}
		}
        
        return boOk;
     }	

    /**
     * Check MACROCAUSA is between date range
     *
     * @param date: Fecha clave
     * @param datiquarto: QUARTER data
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True if everything is OK
     */
	private static boolean checkMacrocausaRange(Date date, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
	                                               CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
		Long macroCausa = null;
		String stDate = null;
	
		for (int k=0; k<datiquarto.getDatisbilCount();k++){
			datisbil = datiquarto.getDatisbil(k);
			macroCausa = datisbil.getMacroCausa();
			stDate = convertDateToString(date,"dd/MM/yyyy HH.mm");
			if ( macroCausa != null && macroCausa.longValue() != 0L ){
				if (searchMacroCausa(stDate,datisbil, fileData, rqHeaderData) == null){
					boOk = false;
				}
			}
		}
	
        return boOk;
    }

    /**
     * Check CAUSA is in database.
     *
     * @param date: Fecha clave
     * @param datiquarto: QUARTER data
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True if everything is OK
     */
	private static boolean checkCausaExists(Date date, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto, 
					CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
		Long causa = null;
		CenopeDesvCausas pMacroCausa = null;       
		String stDate = null;    	
	
		for (int k=0; k<datiquarto.getDatisbilCount();k++){
			datisbil = datiquarto.getDatisbil(k);
			causa = datisbil.getCausa();
			if (causa != null && causa.longValue() != 0L){
				//Get MacroCausa in range
				stDate = convertDateToString(date,"dd/MM/yyyy HH.mm");
				pMacroCausa = searchMacroCausa(stDate,datisbil, fileData, rqHeaderData);				
				
				if (searchCausaExists(datisbil, pMacroCausa, rqHeaderData) == null){
					boOk = false;
				}
			}
		}
	
        return boOk;
    }	
	
    /**
     * Check CAUSAS is in date range
     *
     * @param date: Fecha clave
     * @param datiquarto: QUARTER data
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True if everything is OK
     */
	private static boolean checkCausaRange(Date date, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
	                                          CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		boolean boOk = true;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
		Long causa = null;
		CenopeDesvCausas pMacroCausa = null;
		String stDate = null;
	
		for (int k=0; k<datiquarto.getDatisbilCount();k++){
			datisbil = datiquarto.getDatisbil(k);
			causa = datisbil.getCausa();
			if ( causa != null && causa.longValue() != 0L ){
				stDate = convertDateToString(date,"dd/MM/yyyy HH.mm");
				
				//Get MacroCausa in range
				pMacroCausa = searchMacroCausa(stDate,datisbil, fileData, rqHeaderData);
				
				//Get Causa in range
				if (searchCausa(stDate,datisbil, pMacroCausa, rqHeaderData) == null)
					boOk = false;
			}
		}
        
        return boOk;
     }
     
    /**
     * Procesar los quartos
     *
     * @param date: Fecha clave
     * @param fileData: Datos de la carga del fichero
     * @param codUp: Datos que contienen la información de las UPs
     * @param lstErrors: Lista que contiene la información de los errores
     * @param hashQuartos: Mapa que contiene la información de los quartos
     * @param solarDay: Entero que indica el día solar
     * @param hashProcessed: Mapa con las UPs procesadas por fecha
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */
    private static void processQuarters(Date date, CenOpeGestsbilLoadFileData fileData,
            							ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup codUp,
            							List lstErrors,
            							Map hashQuartos, int solarDay,
            							Map hashProcessed, CenRqHeaderData rqHeaderData) throws Exception{
         
		//Declaración de variables
		boolean boNewError = true;        
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti listaquarti = null;
		ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto = null;
		String stError = null;
		String stCodUp = null;	
		Map hashData = new HashMap();
		List arrData = new ArrayList();		    

		listaquarti = codUp.getListaquarti();
		stCodUp = codUp.getCodice();
         	 
		//Rules all quarters
		for (int i=0; i<listaquarti.getDatiquartoCount(); i++){
			datiquarto = listaquarti.getDatiquarto(i);
			stError = passRulesSecond(date, datiquarto, hashData, hashQuartos, solarDay, rqHeaderData, fileData);
			
			if (stError != null){
				//Errores...
				stError = "Quarter " + datiquarto.getQuarto() + " - " + datiquarto.getOraMinuti()
						+ ": " + stError;
				errorAddOne(date,new Long(i),stError,
							fileData,stCodUp,boNewError,true,lstErrors);
				boNewError = false;
			}else{
				//Correcto
				hashData.put(datiquarto.getQuarto(),new Long(i));
				arrData.add(datiquarto);
			}
		}			
		Log.getInstance().trace("Reglas de la segunda tabla. Hora: " + new Date());    
		insertData(date,stCodUp,arrData,hashData,fileData,boNewError,lstErrors,hashProcessed,rqHeaderData);
		hashData = null;
		Log.getInstance().trace("Insert Ejecutados. Hora: " + new Date());
     }
     
	 /**
     * Insertar en la BBDD
     *
     * @param date: Fecha clave
     * @param stCodUp: Código de la UP
     * @param arrData: Lista de datos
     * @param hashData: Mapa con los datos
     * @param fileData: Datos de la carga del fichero
     * @param boNewError: Booleano que indica si hay errores
     * @param lstErrors: Lista que contiene la información de los errores
     * @param hashProcessed: Mapa con las UPs procesadas por fecha
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */
     private static void insertData(Date date,String stCodUp,List arrData
				,Map hashData,CenOpeGestsbilLoadFileData fileData
				,boolean boNewError,List lstErrors,Map hashProcessed,CenRqHeaderData rqHeaderData) throws Exception{
         //Declaración de variables
         ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto = null;
         Long idQuarto = null;
         Long idQuartoNew = null;
         String stWhere = null;
         List lstDesvios = null;
         CenopeDesvDesvios pDesvios = null;
         String stDate = "";
         boolean boChanged = false;
         boolean boOk = boNewError;
         Date dtDate = null;
         long lIndHour = 0L;
	 long lIdSecElem = 0L;
	 long lIdTimeZone = 0L;
	 SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH.mm");

         for (int i=0;i < arrData.size();i++){
                 datiquarto = (ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto)arrData.get(i);
                 idQuarto = datiquarto.getQuarto();
                 stDate = convertDateToString(date,"dd/MM/yyyy");
                 stDate = stDate + " " + datiquarto.getOraMinuti();
		//recuperar idQuartoNew --> idQuarter traducido usando horas de referencia
                 if(CenOpeComunHelper.getActivateHusosHorarios()){
                    lIdSecElem = getIdSecElemByUp(stCodUp, rqHeaderData.getConn());
                    lIdTimeZone = CenOpeComunHelper.getIdTimeZone(lIdSecElem, rqHeaderData.getUser().getId(), rqHeaderData.getUser().getName(), rqHeaderData.getProfile().getId(), rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode(), rqHeaderData.getConn());
                    if  (lIdTimeZone > 0L){
			Log.getInstance().trace("insertData - stDate antes format: " + stDate);
			dtDate = dateFormat.parse(stDate);
			dtDate = CenBdiTimeZoneHelper.getInstance().convertToServerDateByIdTimeZone(dtDate, lIdTimeZone); 
			stDate = dateFormat.format(dtDate);
			Log.getInstance().trace("insertData - stDate despues format: " + stDate);
			idQuartoNew = getIdQuarter(idQuarto,stDate.substring(11),rqHeaderData.getConn(),rqHeaderData.getErrBundle());
                        Log.getInstance().trace("insertData - idQuarto original: " + idQuarto.toString());
                        Log.getInstance().trace("insertData - idQuarto hora referencia: " + idQuartoNew.toString());
		    }else{
			idQuartoNew=idQuarto;
		    }
		}else idQuartoNew=idQuarto;  

		if(idQuarto<=96){
			lIndHour=1;
		}else lIndHour=2;
	
                 stWhere = "UP = " + fileData.getIdUpSec()
                         + " AND ID_QUARTER = " + idQuartoNew
                         + " AND FECHA_QUARTER_TS = "
                         + "TO_DATE('" + stDate + "', 'dd/mm/yyyy HH24.mi')";
						 
		 if(CenOpeComunHelper.getActivateHusosHorarios() && lIdTimeZone > 0 ){
                    stWhere = stWhere +" AND (IND_HOUR = "+lIndHour+" OR IND_HOUR IS NULL)";
                 }

                 lstDesvios = CenopeDesvDesvios.search(rqHeaderData.getConn()
                                                                          ,stWhere
                                                                          ,null);
                 if (lstDesvios.isEmpty()){
                     statusInitial(stDate, datiquarto, fileData, rqHeaderData, idQuartoNew, lIndHour);
                     boChanged = true;
                 }else{
                     pDesvios = (CenopeDesvDesvios) lstDesvios.get(0);
                     if (pDesvios.getCodEstado().equals(CenOpeShared.getDesviosEstadoModificado()))
                        if (statusModify(stDate, datiquarto, pDesvios, fileData, rqHeaderData))
                            boChanged = true;

                     if (pDesvios.getCodEstado().equals(CenOpeShared.getDesviosEstadoActualizado())) {
                         if (statusUpdated(stDate, datiquarto, pDesvios, fileData, rqHeaderData)) {
                             //Check if is updated...
                             String stError = null;
                             Long id = null;

                             stError = "Quarter " + datiquarto.getQuarto() + " - " + datiquarto.getOraMinuti()
                                       + ": " + rqHeaderData.getErrBundle().getString(UPDUPD);
                             id = (Long)hashData.get(datiquarto.getQuarto());
                             errorAddOne(date, id, stError, fileData, stCodUp, boOk, true, lstErrors);
                             boOk = false;
                         }
                     }

                     if (pDesvios.getCodEstado().equals(CenOpeShared.getDesviosEstadoCarga()))
                          if (statusLoaded(stDate, datiquarto, pDesvios, fileData, rqHeaderData))
                              boChanged = true;

                     if (pDesvios.getCodEstado().equals(CenOpeShared.getDesviosEstadoInformado())) {
                         //Sin conversión de huso horario se usa la fecha clave
                         if (statusSignal(dtDate != null ? dtDate : date, datiquarto, pDesvios, fileData, rqHeaderData))
                             boChanged = true;
                         else{
                                 String stError = null;
                                 Long id = null;

                                 stError = "Quarter " + datiquarto.getQuarto() + " - " + datiquarto.getOraMinuti()
                                           + ": " + rqHeaderData.getErrBundle().getString(SIGEQ);
                                 id = (Long)hashData.get(datiquarto.getQuarto());
                                 errorAddOne(date,id,stError,fileData,stCodUp,boOk,false,lstErrors);
                                 boOk = false;
                         }
                     }

                     if (pDesvios.getCodEstado().equals(CenOpeShared.getDesviosEstadoRechazado())) {
                          if (statusRefused(stDate, datiquarto, pDesvios, fileData, rqHeaderData)) {
                               String stError = null;
                               Long id = null;

                               stError = "Quarter " + datiquarto.getQuarto() + " - " + datiquarto.getOraMinuti()
                                         + ": " + rqHeaderData.getErrBundle().getString(REFUPD);
                               id = (Long)hashData.get(datiquarto.getQuarto());
                               errorAddOne(date, id, stError, fileData, stCodUp, boOk, true, lstErrors);
                               boOk = false;
                          }
                     }

                 }
         }

         if (boChanged) {
             addProcessed(date, stCodUp, hashProcessed);
         }
     }
	
	
     /**
     * Añadir la UP procesada a la lista de su fecha
     *
     * @param date: Fecha clave
     * @param stCodUp: Código de la UP
     * @param hashProcessed: Mapa con las UPs procesadas por fecha
     */	 	
	public static void addProcessed(Date date,String stCodUp, Map hashProcessed){
		//Declaración de variables
		String stDate = "";
		List lstUP = null;
	
		//Convertir la fecha a String
        stDate= convertDateToString( date,"dd/MM/yyyy");
        
        if (hashProcessed.containsKey(stDate)){        	
			lstUP = (List) hashProcessed.get(stDate);
			lstUP.add(stCodUp);
			hashProcessed.put(stDate,lstUP);
		}else{
			lstUP = new ArrayList();
			lstUP.add(stCodUp);
			hashProcessed.put(stDate,lstUP);
		}
	}
	

     /**
     * Gestionar por estado
     *
     * @param stDate: Fecha
     * @param datiquarto: datos quarter
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */
     private static void statusInitial(String stDate, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
										CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData, Long idQuartoNew, long lIndHour) throws Exception{
		//Declaración de variables
		int size = datiquarto.getDatisbilCount();
		Timestamp tsDate = null;		
		tsDate = new Timestamp(convertStringToDate(stDate, "dd/MM/yyyy HH.mm").getTime());
		CenopeDesvDesvios pDesvios = null;
		
		//Creación objeto desvíos
		pDesvios = new CenopeDesvDesvios();		
		pDesvios.newId(rqHeaderData.getConn());		
		pDesvios.setIdQuarter(idQuartoNew);
		pDesvios.setCodEstado(CenOpeShared.getDesviosEstadoCarga());
		pDesvios.setFechaQuarterTs(tsDate);
		pDesvios.setUp(fileData.getIdUpSec());
		pDesvios.setMetering(datiquarto.getMetering());
		pDesvios.setPmax(datiquarto.getPmax());
		pDesvios.setPmin(datiquarto.getPmin());
		pDesvios.setPv(datiquarto.getPv());
		pDesvios.setPvmc(datiquarto.getPvmc());
		pDesvios.setIndHour(lIndHour);
		pDesvios.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
		pDesvios.setCodUsuAct(Long.toString(rqHeaderData.getUser().getId()));
		pDesvios.setOptimistLock(1L);
		pDesvios.insert(rqHeaderData.getConn());			
		
		//Subquarters
		for (int i=0; i<size;i++){
			ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
			datisbil = datiquarto.getDatisbil(i);		
			insertSubQuarters(datisbil,pDesvios.getIdDesvios(),stDate,fileData,rqHeaderData);
		}
	}

     /**
     * Gestionar por estado
     *
     * @param stDate: Fecha
     * @param datiquarto: datos quarter
     * @param pDesvios: Objeto desvíos
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True si se modifica
     */
     private static boolean statusModify(String stDate, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
					CenopeDesvDesvios pDesvios, CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		List lstSubquarter = null;
		CenopeDesvDesviosSubquarter pSubquarter = null;		
		boolean boEquals = true;		
		Date dtDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH.mm");

		//Compare measurements
		boEquals = checkMeasurements(datiquarto,pDesvios,true,CenOpeShared.getDesviosEstadoModificado(),rqHeaderData);
		
		//Compare Sbil and Causes
		lstSubquarter = CenopeDesvDesviosSubquarter.search(rqHeaderData.getConn(), "ID_DESVIOS = " + pDesvios.getIdDesvios(), "ID_DESVIOS_SUB");
		
		//Nºsubquartes is equal
		if (lstSubquarter.size() == datiquarto.getDatisbilCount()){
			//Compare <SBILANCIAMENTI> data
			for (int i=0; i<lstSubquarter.size();i++){
				//Declaración de variables
				CenopeDesvCausas pMacroCausa = null;
				CenopeDesvCausas pCausa = null;
				CenopeDesvCausas pCausaDefault = null;
				ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
				datisbil = datiquarto.getDatisbil(i);

				//Get MacroCausa in range
				pMacroCausa = searchMacroCausa(stDate, datisbil, fileData, rqHeaderData);	
				
				//Get Causa in range
				pCausa = searchCausa(stDate, datisbil, pMacroCausa, rqHeaderData);
				
				//Get Causa with DEFECT in range
				pCausaDefault = searchCausaDefault(pCausa,rqHeaderData);
				
				//Check SBIL and CAUSES
				pSubquarter = (CenopeDesvDesviosSubquarter) lstSubquarter.get(i);
				//Check SBIL
				if ( pSubquarter.getSbil() != datisbil.getEnergiasbil().doubleValue() ){
					boEquals = false;
					pSubquarter.setSbil(datisbil.getEnergiasbil());
				}
				
				//Check CAUSE				
				if (!pSubquarter.isNullIdCausa() && pCausa != null){
					if ( pSubquarter.getIdCausa() != pCausa.getIdCausa() ){
						boEquals = false;
						pSubquarter.setIdCausa(pCausa.getIdCausa());
						//Set DEFECT CAUSE
						if (pCausaDefault != null){
							pSubquarter.setIdCausaTecnica(pCausaDefault.getIdCausa());
						} else{
							pSubquarter.setNullIdCausaTecnica();
						}
					}
				} else if (  (pSubquarter.isNullIdCausa() && pCausa != null)
						||  (!pSubquarter.isNullIdCausa() && pCausa == null ) ){
					boEquals = false;
					if (pCausa == null){
						pSubquarter.setNullIdCausa();
						pSubquarter.setNullIdCausaTecnica();
					}else{
						pSubquarter.setIdCausa(pCausa.getIdCausa());
						//Set DEFECT CAUSE
						if (pCausaDefault != null){
							pSubquarter.setIdCausaTecnica(pCausaDefault.getIdCausa());
						} else{
							pSubquarter.setNullIdCausaTecnica();
						}
					}	
				}
				
				//Update quarter in DB
				if (!boEquals){
					pSubquarter.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
					pSubquarter.update(rqHeaderData.getConn());
				}
			}
		} else{
			//Delete all SUBQUARTERS
			boEquals = false;
			//Delete previous records
			for (int i=0; i<lstSubquarter.size();i++){
				pSubquarter = (CenopeDesvDesviosSubquarter) lstSubquarter.get(i);
				pSubquarter.delete(rqHeaderData.getConn());
			}
			//Create new records
			for (int i=0; i<datiquarto.getDatisbilCount();i++){
				ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
				datisbil = datiquarto.getDatisbil(i);
				insertSubQuarters(datisbil,pDesvios.getIdDesvios(),stDate,fileData,rqHeaderData);
			}
		}
		
		if (!boEquals){
			//Update status
			pDesvios.setCodEstado(CenOpeShared.getDesviosEstadoModificado());
			pDesvios.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
			pDesvios.update(rqHeaderData.getConn());
		}		
		return !boEquals;		
	}
	
     /**
     * Gestionar por estado
     *
     * @param stDate: Fecha
     * @param datiquarto: datos quarter
     * @param pDesvios: Objeto desvíos
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)     
     * @return True si se actualiza
     */
	private static boolean statusUpdated(String stDate, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
					CenopeDesvDesvios pDesvios, CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		List lstSubquarter = null;
		CenopeDesvDesviosSubquarter pSubquarter = null;		
		boolean boEquals = true;		
		Date dtDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH.mm");

		//Compare measurements
		boEquals = checkMeasurements(datiquarto,pDesvios,false,null,rqHeaderData);
		
		//Compare Sbil and Causes
		lstSubquarter = CenopeDesvDesviosSubquarter.search(rqHeaderData.getConn(), "ID_DESVIOS = " + pDesvios.getIdDesvios(), "ID_DESVIOS_SUB");
		
		//Nº Quartes is equal
		if (lstSubquarter.size() == datiquarto.getDatisbilCount()){
			//Compare <SBILANCIAMENTI> data
			for (int i=0; i<lstSubquarter.size();i++){
				//Declaración de variables
				CenopeDesvCausas pMacroCausa = null;
				CenopeDesvCausas pCausa = null;
				ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
				datisbil = datiquarto.getDatisbil(i);

				//Get MacroCausa in range
				pMacroCausa = searchMacroCausa(stDate, datisbil, fileData, rqHeaderData);
				
				//Get Causa in range
				pCausa = searchCausa(stDate, datisbil, pMacroCausa, rqHeaderData);
				
				//Check SBIL and CAUSES
				pSubquarter = (CenopeDesvDesviosSubquarter) lstSubquarter.get(i);
				//Check SBIL
				if ( pSubquarter.getSbil() != datisbil.getEnergiasbil().doubleValue() ) {
					boEquals = false;
				}
				
				//Check CAUSE				
				if (pCausa == null) {
					if (!pSubquarter.isNullIdCausa()) {
						boEquals = false;
					}
				} else if (pSubquarter.getIdCausa() != pCausa.getIdCausa()) {
					boEquals = false;
				 }
			}
		} else{
			boEquals = false;			
		}
		
		return !boEquals;
	}
	
     /**
     * Gestionar por estado
     *
     * @param stDate: Fecha
     * @param datiquarto: datos quarter
     * @param pDesvios: Objeto desvíos
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)     
     * @return True si se carga
     */
	private static boolean statusLoaded(String stDate, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
					CenopeDesvDesvios pDesvios, CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{		
		
		return statusModify(stDate,datiquarto, pDesvios, fileData, rqHeaderData);
	}
	
     /**
     * Gestionar por estado
     *
     * @param date: Fecha
     * @param datiquarto: datos quarter
     * @param pDesvios: Objeto desvíos
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)     
     * @return True si se informa
     */
	private static boolean statusSignal(Date date, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
					CenopeDesvDesvios pDesvios, CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		List lstSubquarter = null;
		CenopeDesvDesviosSubquarter pSubquarter = null;
		String stDate = "";
		String stStatus = "";
		boolean boEquals = true;
		boolean boUpdated = true;
		boolean upload = fileData.isUpload();
		Date dtDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH.mm");
   
        stDate = convertDateToString(date, "dd/MM/yyyy");
        stDate = stDate + " " + datiquarto.getOraMinuti();
        
		if (upload)
			stStatus = CenOpeShared.getDesviosEstadoActualizado();
		else
			stStatus = CenOpeShared.getDesviosEstadoModificado();
        
		//Compare measurements
		boUpdated ^= checkMeasurements(datiquarto,pDesvios,true,stStatus,rqHeaderData);		
		
		//Compare Sbil and Causes
		lstSubquarter = CenopeDesvDesviosSubquarter.search(rqHeaderData.getConn(), "ID_DESVIOS = " + pDesvios.getIdDesvios(), "ID_DESVIOS_SUB");
		
		//Nº Quarters equals
		if (lstSubquarter.size() == datiquarto.getDatisbilCount()){			
			//Compare <SBILANCIAMENTI> data
			for (int i=0; i<lstSubquarter.size();i++){
				//Declaración de variables
				CenopeDesvCausas pMacroCausa = null;
				CenopeDesvCausas pCausa = null;
				CenopeDesvCausas pCausaDefault = null;
				ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
				datisbil = datiquarto.getDatisbil(i);

				//Get MacroCausa in range
				pMacroCausa = searchMacroCausa(stDate, datisbil, fileData, rqHeaderData);
				
				//Get Causa in range
				pCausa = searchCausa(stDate, datisbil, pMacroCausa, rqHeaderData);
				
				//Get Causa with DEFECT in range
				pCausaDefault = searchCausaDefault(pCausa,rqHeaderData);
				
				//Check SBIL and CAUSES
				pSubquarter = (CenopeDesvDesviosSubquarter) lstSubquarter.get(i);
				//Set IDCAUSASEGN
				if (pSubquarter.isNullIdCausa()){
					pSubquarter.setNullIdCausaSegn();
				} else{
					pSubquarter.setIdCausaSegn(pSubquarter.getIdCausa());				
				}					
				//Check SBIL
				if ( pSubquarter.getSbil() != datisbil.getEnergiasbil().doubleValue() ){
					boEquals = false;
					pSubquarter.setSbil(datisbil.getEnergiasbil());
				}
				
				//Check CAUSE (outside UPLOAD, any change resets it)
				if (pCausa == null){
					if (!pSubquarter.isNullIdCausa() || (!upload && (!boEquals || boUpdated))){
						boEquals = false;
						pSubquarter.setNullIdCausa();
						pSubquarter.setNullIdCausaTecnica();
					}
				} else{
					if ( (pSubquarter.getIdCausa() != pCausa.getIdCausa()) || (!upload && (!boEquals || boUpdated)) ){
						boEquals = false;
						pSubquarter.setIdCausa(pCausa.getIdCausa());
						//Set DEFECT CAUSE
						if (pCausaDefault != null){
							pSubquarter.setIdCausaTecnica(pCausaDefault.getIdCausa());
						} else{
							pSubquarter.setNullIdCausaTecnica();
						}
					}
				}
				
				//Reset signal if something changed
				if ( boEquals && !boUpdated ){
				} else {
					//IGNORE IT IN UPLOAD
					if (!upload){
						boEquals = false;
						pSubquarter.setSegn(false);
						pSubquarter.setNullIdCausaPropuesta();
					}
				}
				
				//Update quarter in DB
				pSubquarter.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
				pSubquarter.update(rqHeaderData.getConn());
			}
		} else{
			//Delete all SUBQUARTERS
			boEquals = false;
			//Delete previous records
			for (int i=0; i<lstSubquarter.size();i++){
				pSubquarter = (CenopeDesvDesviosSubquarter) lstSubquarter.get(i);
				pSubquarter.delete(rqHeaderData.getConn());
			}					

			//Create new records
			for (int i=0; i<datiquarto.getDatisbilCount();i++){
				ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil = null;
				datisbil = datiquarto.getDatisbil(i);		
				insertSubQuarters(datisbil,pDesvios.getIdDesvios(),stDate,fileData,rqHeaderData);
			}									
		}
		
		//Update status
		if ( (boUpdated && !upload) || (!boUpdated && !boEquals)){
			if (!upload){
				//Clear comments
				pDesvios.setNullComentarios();
				pDesvios.setCodEstado(CenOpeShared.getDesviosEstadoModificado());
			}else{
				pDesvios.setCodEstado(CenOpeShared.getDesviosEstadoActualizado());
			}
			pDesvios.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
			pDesvios.update(rqHeaderData.getConn());
		}
		
		return (boUpdated || !boEquals);
	}
	
     /**
     * Gestionar por estado
     *
     * @param stDate: Fecha
     * @param datiquarto: datos quarter
     * @param pDesvios: Objeto desvíos
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)     
     * @return True si es rechazado
     */ 
     private static boolean statusRefused(String stDate, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto,
                                         CenopeDesvDesvios pDesvios, CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
             return statusUpdated(stDate,datiquarto, pDesvios, fileData, rqHeaderData);
     }

     /**
     * Compare measurements
     *
     * @param datiquarto: QUARTER objeto
     * @param pDesvios: Objeto desvíos
     * @param boUpdate: True para actulaizar
     * @param stStatus: Estado
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return True si son iguales
     */ 
     private static boolean checkMeasurements(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto datiquarto, CenopeDesvDesvios pDesvios,
					      boolean boUpdate, String stStatus, CenRqHeaderData rqHeaderData) throws Exception{
         //Declaración de variables
         boolean boEquals = true;        
         
         if ( datiquarto.getPv().doubleValue() != pDesvios.getPv()
             || datiquarto.getPvmc().doubleValue() != pDesvios.getPvmc()
             || datiquarto.getPmax().doubleValue() != pDesvios.getPmax()
             || datiquarto.getPmin().doubleValue() != pDesvios.getPmin()
             || datiquarto.getMetering().doubleValue() != pDesvios.getMetering()){
             boEquals = false;
             
             //Update measurements (if necessary)
             if (boUpdate){
                pDesvios.setMetering(datiquarto.getMetering());
                pDesvios.setPmax(datiquarto.getPmax());
                pDesvios.setPmin(datiquarto.getPmin());
                pDesvios.setPv(datiquarto.getPv());
                pDesvios.setPvmc(datiquarto.getPvmc());
                pDesvios.setCodEstado(stStatus);
                pDesvios.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
                pDesvios.update(rqHeaderData.getConn());
             }
         }
         return boEquals;
     } 	

	/**
     * Insert all subquarters
     *
     * @param datisbil: SBILANCIAMENTI objeto
     * @param idDesvios: Id Desvios
     * @param stDate: Fecha
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */ 
	private static void insertSubQuarters(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil, long idDesvios,
											String stDate, CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		CenopeDesvCausas pMacroCausa = null;
		CenopeDesvCausas pCausa = null;
		CenopeDesvCausas pCausaDefault = null;
		CenopeDesvDesviosSubquarter pSubquarter = null;
		
		//Get MacroCausa in range
		pMacroCausa = searchMacroCausa(stDate, datisbil, fileData, rqHeaderData);

		//Get Causa in range
		pCausa = searchCausa(stDate, datisbil, pMacroCausa, rqHeaderData);
		
		//Get Causa with DEFECT in range
		pCausaDefault = searchCausaDefault(pCausa,rqHeaderData);		
				
		//Create new objeto
		pSubquarter = new CenopeDesvDesviosSubquarter();		
		pSubquarter.newId(rqHeaderData.getConn());
		pSubquarter.setIdDesvios(idDesvios);
		pSubquarter.setSbil(datisbil.getEnergiasbil());
		
		//Set CAUSE
		if (pCausa == null) {
			pSubquarter.setNullIdCausa();
			pSubquarter.setNullIdCausaSegn();
		} else{
			pSubquarter.setIdCausa(pCausa.getIdCausa());
			pSubquarter.setIdCausaSegn(pCausa.getIdCausa());
		}

		//Set DEFECT CAUSE
		if (pCausaDefault == null) {
			pSubquarter.setNullIdCausaTecnica();
		} else{
			pSubquarter.setIdCausaTecnica(pCausaDefault.getIdCausa());
		}	
				
		//Insert QUARTER in DB
			pSubquarter.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
			pSubquarter.setCodUsuAct(Long.toString(rqHeaderData.getUser().getId()));
			pSubquarter.setOptimistLock(1L);
	 		pSubquarter.insert(rqHeaderData.getConn());
	}		


	/**
     * Search MACROCAUSA exists in table
     *
     * @param datisbil: SBILANCIAMENTI objeto
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return MACROCAUSA
     */ 	
	private static CenopeDesvCausas searchMacroCausaExists(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil,
							 CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		CenopeDesvCausas pMacroCausa = null;
		List lstMacroCausa = null;
		String strWhere = "";					
		
		strWhere = "CODIGO LIKE '" + datisbil.getMacroCausa() + "'"
					+ " AND ID_AREA = " + fileData.getIdSecFiliera()
					+ " AND TIPO_CAUSA = '" + CenOpeShared.getDesviosTipoCausaMacro() + "'";
	
		//Buscar la MacroCausa
		lstMacroCausa = CenopeDesvCausas.search(rqHeaderData.getConn(), strWhere, null);				
		
		//Get MacroCausa
		if ( (lstMacroCausa != null) && (!lstMacroCausa.isEmpty()) ){
			pMacroCausa = (CenopeDesvCausas) lstMacroCausa.get(0);
		}
		return pMacroCausa;
	}		 
	
	/**
     * Search MACROCAUSA in date range
     *
     * @param stDate: Fecha
     * @param datisbil: SBILANCIAMENTI objeto
     * @param fileData: Datos de la carga del fichero
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return MACROCAUSA
     */ 
	private static CenopeDesvCausas searchMacroCausa(String stDate,
							ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil,
							CenOpeGestsbilLoadFileData fileData, CenRqHeaderData rqHeaderData) throws Exception{
		
		//Declaración de variables
		CenopeDesvCausas pMacroCausa = null;
		List lstMacroCausa = null;
		String strWhere = "";					
		
		strWhere = "CODIGO LIKE '" + datisbil.getMacroCausa() + "'"
					+ " AND ID_AREA = " + fileData.getIdSecFiliera()
					+ " AND TIPO_CAUSA = '" + CenOpeShared.getDesviosTipoCausaMacro() + "'"
					+ " AND ((TO_DATE('" + stDate + "', 'DD/MM/YYYY HH24.MI') BETWEEN FEC_INICIO_TS AND FEC_FIN_TS)"
					+ " OR (TO_DATE('" + stDate + "', 'DD/MM/YYYY HH24.MI') >= FEC_INICIO_TS AND FEC_FIN_TS IS NULL))";
	
		//Buscar la MacroCausa
		lstMacroCausa = CenopeDesvCausas.search(rqHeaderData.getConn(), strWhere, null);				
		
		//Get MacroCausa in range		
		if ( (lstMacroCausa != null) && (!lstMacroCausa.isEmpty()) ){
			pMacroCausa = (CenopeDesvCausas) lstMacroCausa.get(0);
		}
		return pMacroCausa;
	}		 
		 
	/**
     * Search CAUSA exists in table
     *
     * @param datisbil: SBILANCIAMENTI objeto
     * @param pMacroCausa: MACROCAUSA objeto
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return CAUSA
     */ 	
	private static CenopeDesvCausas searchCausaExists(ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil,
							CenopeDesvCausas pMacroCausa, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		CenopeDesvCausas pCausa = null;
		List lstCausa = null;		
		String strWhere = "";
		
		//Get Causa
		if (pMacroCausa != null){
			strWhere = "CODIGO LIKE '" + datisbil.getCausa() + "'"
								+ " AND ID_CAUSA_PADRE = " + pMacroCausa.getIdCausa()
								+ " AND TIPO_CAUSA = '" + CenOpeShared.getDesviosTipoCausa() + "'";
			lstCausa = CenopeDesvCausas.search(rqHeaderData.getConn(), strWhere, null);				
			if ( (lstCausa != null) && (!lstCausa.isEmpty()) ){
				pCausa = (CenopeDesvCausas) lstCausa.get(0);
			}
		}
		return pCausa;
	}
	
	/**
     * Search CAUSA in table
     *
     * @param stDate: Fecha
     * @param datisbil: SBILANCIAMENTI objeto
     * @param pMacroCausa: MACROCAUSA objeto
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return CAUSA
     */ 	
	private static CenopeDesvCausas searchCausa(String stDate,
							ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup.Listaquarti.Datiquarto.Datisbil datisbil,
							CenopeDesvCausas pMacroCausa, CenRqHeaderData rqHeaderData) throws Exception{
		//Declaración de variables
		CenopeDesvCausas pCausa = null;
		List lstCausa = null;
		String strWhere = "";
                
		//Get Causa in range
		if (pMacroCausa != null){
			strWhere = "CODIGO LIKE '" + datisbil.getCausa() + "'"
								+ " AND ID_CAUSA_PADRE = " + pMacroCausa.getIdCausa()
								+ " AND TIPO_CAUSA = '" + CenOpeShared.getDesviosTipoCausa() + "'"
								+ " AND ((TO_DATE('" + stDate + "', 'DD/MM/YYYY HH24.MI') BETWEEN FEC_INICIO_TS AND FEC_FIN_TS)"
								+ " OR (TO_DATE('" + stDate + "', 'DD/MM/YYYY HH24.MI') >= FEC_INICIO_TS AND FEC_FIN_TS IS NULL))";
			lstCausa = CenopeDesvCausas.search(rqHeaderData.getConn(), strWhere, null);				
			if ( (lstCausa != null) && (!lstCausa.isEmpty()) ){
				pCausa = (CenopeDesvCausas) lstCausa.get(0);
			}
		}
		return pCausa;
	 }	
	
	/**
     * Search CAUSA default in table
     *
     * @param pCausa: CAUSA objeto
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     * @return DEFECT CAUSA
     */ 	
	private static CenopeDesvCausas searchCausaDefault(CenopeDesvCausas pCausa,CenRqHeaderData rqHeaderData) throws SQLException, CenBusinessRuleException{
		//Declaración de variables
		CenopeDesvCausas pCausaDefault = null;
		List lstCausaDefecto = null;
		String strWhere = "";
	
		if (pCausa != null) {
			//Get Causa with DEFECT		
			strWhere = "ID_CAUSA_PADRE = " + pCausa.getIdCausa() + " AND CAUSA_DEFECTO = 1";	
			lstCausaDefecto = CenopeDesvCausas.search(rqHeaderData.getConn(), strWhere, null);
			if ( (lstCausaDefecto != null) && (!lstCausaDefecto.isEmpty()) ){
				pCausaDefault = (CenopeDesvCausas) lstCausaDefecto.get(0);
			}
		}	
		return pCausaDefault;
	}		 

	/**
     * Check what solar day is.
     *
     * @param date: Fecha
	 * @return 0: normal, 1: double hour, 2: solar change
     */ 
	private static int checkSolarDay(Date date){
		//Declaración de variables
		int iReturn = 0;
		Calendar cal0 = Calendar.getInstance();
		Calendar cal23 = Calendar.getInstance();
		
		cal0.setTimeInMillis(date.getTime());
		cal23.setTimeInMillis(date.getTime());
		
		cal0.set(Calendar.HOUR_OF_DAY, 0);
		cal23.set(Calendar.HOUR_OF_DAY, 23);
		
		if (cal0.get(Calendar.DST_OFFSET) == cal23.get(Calendar.DST_OFFSET)){
			//Normal day
			iReturn = 0;
		}else{
			if (cal0.get(Calendar.DST_OFFSET) > cal23.get(Calendar.DST_OFFSET)){
				//Change to winter time, double hour
				iReturn = 1;
			}else{
				//Change to summer time, hour lost
				iReturn = 2;
			}
		}
		
		return iReturn;
	}

    /**
     * Añadir todos los errores
     *
     * @param date: Fecha clave
     * @param codUp: Datos que contienen la información de las UPs
     * @param fileData: Datos de la carga del fichero
     * @param stError: String que contiene el error
     * @param lstErrors: Lista que contiene la información de los errores     
     */
	private static void errorAddAll(Date date, ICenOpeGestsbilDataFileRequest.Sbilanciamenti.Datariferimento.Codup codUp,
									CenOpeGestsbilLoadFileData fileData, String stError, List lstErrors) throws Exception{
		CenOpeGestsbilLoadFileError fileError = new CenOpeGestsbilLoadFileError();
		long numErrors = 0L;
	
		fileError.setStDate(convertDateToString(date,"yyyy-MM-dd"));
		fileError.setStCodUp(codUp.getCodice());
		fileError.setNumDiscard(codUp.getListaquarti().getDatiquartoCount());//Discard all
		fileError.addLstErrors(new Long(0L), stError);
		
		lstErrors.add(fileError);
		numErrors = fileData.getNumDiscard();
		numErrors += (long) codUp.getListaquarti().getDatiquartoCount();
		fileData.setNumDiscard(numErrors);
	
	}

    /**
     * Añadir errores
     *
     * @param date: Fecha clave
     * @param id: Id id error
     * @param stError: String que contiene el error
     * @param fileData: Datos de la carga del fichero
     * @param stCodUp: String con el código de la UP
     * @param boNewError: True si hay que crear una nueva entrada de error
     * @param boAdd: True si se cuenta como descartado
     * @param lstErrors: Lista que contiene la información de los errores
     */
	private static void errorAddOne(Date date, Long id,String stError, CenOpeGestsbilLoadFileData fileData,
									String stCodUp, boolean boNewError, boolean boAdd, List lstErrors) throws Exception{
		
		//Declaración de variables
		CenOpeGestsbilLoadFileError fileError = null;
		long numErrors = 0L;
		int addError = 0;
		
		if (boAdd)
			addError = 1;
			
		//Añadir el error
		if (boNewError){
			fileError = new CenOpeGestsbilLoadFileError();
			fileError.setStDate(convertDateToString(date,"yyyy-MM-dd"));
			fileError.setStCodUp(stCodUp);
			fileError.setNumDiscard(addError);
			fileError.addLstErrors(id,stError);
			lstErrors.add(fileError);
		}else{
			//Añadir error a la "lista de errores"
			fileError = (CenOpeGestsbilLoadFileError) lstErrors.get(lstErrors.size()-1);
			fileError.addLstErrors(id,stError);
			fileError.setNumDiscard(fileError.getNumDiscard() + addError);
			lstErrors.set(lstErrors.size()-1,fileError);
		}
		
		numErrors = fileData.getNumDiscard();
		numErrors += (long) addError;
		
		fileData.setNumDiscard(numErrors);
	}
	
     /**
     * Enviar todas las notificaciones
     *
     * @param hashProcessed: Mapa con las UPs procesadas por fecha
     * @param strMode: String de cabecera
     * @param rqHeaderData:  Clase con información de cabecera (user, conn...)
     */
	 public static void processMail(Map hashProcessed, String strMode, CenRqHeaderData rqHeaderData){
	
		Map hashGroups = new HashMap();
		Map hashUsers = new HashMap();
		Map hashExtUsers = new HashMap();
		Iterator ite = null;
		Long llGroup = null;
		Long llUser = null;
		String strEmail = null;
		
		try{
		    hashGroups = CenOpeGestsbilLoadFileMailLog.processMailGroups(hashProcessed, rqHeaderData);
		    hashUsers = CenOpeGestsbilLoadFileMailLog.processMailUsers(hashProcessed, rqHeaderData);
		    hashExtUsers = CenOpeGestsbilLoadFileMailLog.processMailExtUsers(hashProcessed, rqHeaderData);
		
		    ite = hashGroups.keySet().iterator();
		    while(ite.hasNext()){
		    	llGroup = (Long) ite.next();
		    	SortedMap mailData = (SortedMap) hashGroups.get( llGroup);
		    	CenOpeGestsbilLoadFileMailLog.writeSendMail(llGroup,GROUP,mailData,strMode, rqHeaderData);
		    }
		
		    ite = hashUsers.keySet().iterator();
		    while(ite.hasNext()){
		    	llUser = (Long) ite.next();
		    	SortedMap mailData = (SortedMap) hashUsers.get(llUser);
		    	CenOpeGestsbilLoadFileMailLog.writeSendMail(llUser,USER,mailData,strMode, rqHeaderData);
		    }
		
		    ite = hashExtUsers.keySet().iterator();
		    while(ite.hasNext()){
		    	strEmail = (String) ite.next();
			SortedMap mailData = (SortedMap) hashExtUsers.get(strEmail);
			CenOpeGestsbilLoadFileMailLog.writeSendMail(strEmail,EXTUSER,mailData,strMode, rqHeaderData);
		    }
		}catch(Exception ex){
		    Log.getInstance().error(Exception_helper.getStackTrace(ex));
		}
        
	 }
	 
	/**
         * Obtener Id Quarto
         *
	 * @param idQuarto: IdQuarter con hora de referencia
	 * @param strValue: String con hora traducida
	 * @param conn: Conexión.
	 * @param bundle: ResourceBundle para errores
	 * @return Id quarto 
         */
	 public static Long getIdQuarter(Long idQuarto,String strValue, Connection conn, ResourceBundle bundle)throws CenBusinessRuleException{
		
		ArrayList listReg = null;
		String strSelect = null;
		String strIdQuarter = null;
		
		//Sentencia.
		strSelect = "SELECT * FROM CENBDT_V_OPE_DESVIOS_QUARTERS WHERE DESCRIPCION='"+strValue+"' order by to_number(CODIGO)";
		
		try{
			listReg = new ArrayList();
			listReg = DynamicQueryObject.executeTempSentence(conn, strSelect);
			
			//Recorrer la lista.
			if(listReg.size()==1){
				RegOutBD reg = (RegOutBD) listReg.get(0);
				strIdQuarter = reg.getString();
			}
			
			if(listReg.size()==2){
				RegOutBD reg;
				if(idQuarto<=96){
					reg = (RegOutBD) listReg.get(0);	
				}else reg = (RegOutBD) listReg.get(1);

				strIdQuarter = reg.getString();
			}
			
			if(strIdQuarter == null) 
			    strIdQuarter = "-1";

		}catch (SQLException e) {
	   		throw new CenBusinessRuleException(-100, bundle.getString(_ERRORQS), bundle.getString(_ERRORQS));
	  	}catch (CenDynamicQueryTooManyRowsException e) {
	  		throw new CenBusinessRuleException(-100, bundle.getString(_ERRORQS), bundle.getString(_ERRORQS));
	  	}catch (CenDynamicQueryTimeOutException e) {
	  		throw new CenBusinessRuleException(-100, bundle.getString(_ERRORQS), bundle.getString(_ERRORQS));
	  	}catch (CenDynamicQueryNoDataFoundException e){
			 Log.getInstance().trace("Vista CENBDT_V_OPE_DESVIOS_QUARTERS sin datos.");
			 strIdQuarter = "-1";
		}

	  return Long.valueOf(strIdQuarter);
	  
	 }
	
	/**
         * Obtener Id Quarto
         *
	 * @param strValue: String con hora traducida
	 * @param conn: Conexión.
	 * @param bundle: ResourceBundle para errores
	 * @return Id quarto 
         */	     
	public static Long getIdQuarter(String strValue, Connection conn, ResourceBundle bundle)throws CenBusinessRuleException{
		
		ArrayList listReg = null;
		String strSelect = null;
		String strIdQuarter = null;
		
		//Sentencia.
		strSelect = "SELECT * FROM CENBDT_V_OPE_DESVIOS_QUARTERS WHERE DESCRIPCION='"+strValue+"'";
		
		try{
			listReg = new ArrayList();
			listReg = DynamicQueryObject.executeTempSentence(conn, strSelect);
			
			//Recorrer la lista.
			for (int i = 0; i < listReg.size(); i++) {
				RegOutBD reg = (RegOutBD) listReg.get(i);
				strIdQuarter = reg.getString();

				if(strIdQuarter == null)
				    strIdQuarter = "-1";
			}
		}catch (SQLException e) {
	  		throw new CenBusinessRuleException(-100, bundle.getString(_ERRORQS), bundle.getString(_ERRORQS));
	  	}catch (CenDynamicQueryTooManyRowsException e) {
	  		throw new CenBusinessRuleException(-100, bundle.getString(_ERRORQS), bundle.getString(_ERRORQS));
	  	}catch (CenDynamicQueryTimeOutException e) {
	  		throw new CenBusinessRuleException(-100, bundle.getString(_ERRORQS), bundle.getString(_ERRORQS));
	  	}catch (CenDynamicQueryNoDataFoundException e){
			 Log.getInstance().trace("Vista CENBDT_V_OPE_DESVIOS_QUARTERS sin datos.");
		}
	  
	  return Long.valueOf(strIdQuarter);
	}
        
        /**
         * Obtener IdSecElem por CodUP
         * @param strCodUp: código Up
         * @param conn: Conexión.
         * @return lIdSecElem
         */
        public static long getIdSecElemByUp(String strCodUp, Connection conn) throws CenBusinessRuleException, SQLException{

            long lIdSecInv = 0;
            long lIdSecElem = 0;
            List vList = null;
            CenbdeElementos pElem = null;

            vList = CenbdeValorCaracTipo.search(conn, "VALOR_CARACTERISTICA = '"+escapeSqlLiteral(strCodUp)+"'", "");

            if(!vList.isEmpty()){
                lIdSecInv = ((CenbdeValorCaracTipo)vList.get(0)).getIdSecuencialInventario();
                
                vList=CenbdeElementos.search(conn, "ID_SECUENCIAL_INVENTARIO = "+lIdSecInv, "");
                
                if (!vList.isEmpty()){
                    pElem = (CenbdeElementos)vList.get(0);                    
                    lIdSecElem = pElem.getIdSecuencialElementos();
                }                 
            }
            return lIdSecElem;
        }

        /**
         * Duplicar las comillas simples para usar el valor dentro de un literal SQL
         * @param value: valor a escapar
         * @return valor escapado (null si es null)
         */
        private static String escapeSqlLiteral(String value){
            return value == null ? null : value.replace("'", "''");
        }
}
