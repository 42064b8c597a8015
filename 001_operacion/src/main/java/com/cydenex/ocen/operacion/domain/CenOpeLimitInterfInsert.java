package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanLimitaciones;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanTramos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliLimitBeanHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliInstalacion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliTramos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Interface para la inserccion de limitaciones.
 * 
 */
public class CenOpeLimitInterfInsert{

    /**
     * Constantes
     */
    
    private static final int INSTALACION = 1;
    private static final int SUBESTACION = 2;
    private static final int FECHAINICIO = 3;
    private static final int HORAINICIO = 4;
    private static final int FECHAFIN = 5;
    private static final int HORAFIN = 6;
    private static final int MOTIVO = 7;
    private static final int LIMITACION = 8;
    private static final int POSICION = 9;
    private static final int MOTIVOSOLICITUD = 10;
    private static final int ORIGEN = 11;
    private static final int AGENTE = 12;
    private static final int GENERACION = 13;
    private static final int TRABAJO_REALIZAR = 14;
    private static final int OBSERVACIONES = 15;
    
    private static final String _SZFILEPROPERTIESGENERAL =
        "ocen.operacion.CenOpeDeliInterfInsert.properties";

    private static final String _CTE_LANGUAGE_CODE =
        "languageCode";

    private static final String _CTE_COUNTRY_CODE =
        "countryCode";

    private static final String _CTE_USER_ID =
        "userId";

    private static final String _CTE_USER_NAME =
        "userName";

    private static final String _CTE_PROFILE =
        "profileId";

    private static final String _SZBUNDLECLASSNAME =
        "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
    private static final String _CLASS_NAME =
        "com.cydenex.ocen.operacion.domain.CenOpeLimitInterfInsert";
    
    private static final String _DATE_FORMAT =
        "yyyyMMdd HH:mm:ss";
    
    /**
     * Mensaje cuando la información introducida supera su longitud.
     */
    private static final String _STR_MESSAGE1 =
        "La información introducida supera el máximo de caracteres (";
    
    private static final String _STR_MESSAGE2 =
        ") definidos para este campo";
    
    /**
     * Mensaje cuando en un campo obligatorio la información es 'null'
     */
    private static final String _STR_MESSAGE3 =
        "La información introducida no puede ser vacía en el campo ";
    
    /**
     *  Mensaje cuando la información de un campo es incorrecta.
     */
    private static final String _STR_MESSAGE4 =
        "Los información introducida es incorrecta en el campo ";
    
    /**
     * Field name reported with installation errors.
     */
    private static final String _INSTALACION = 
        "INSTALACIÓN";
    
    /**
     * Closes the TO_DATE call opened in checkLimit and gives the pattern of the date literal.
     */
    private static final String _DATE_FORMAT_QUERY =
        "', 'yyyy-mm-dd hh24:mi:ss')";
    
    private static final String _CTE_DECIMAL_SEP =
        "decimalSep";
    
    /**
     * Insercción de limitaciones desde plantilla excel.
     * @param lstTrama (datos de limitaciones)
     * @return ArrayList con los errores asociados a la carga
     */
    public static ArrayList manageLimitacion(ArrayList lstTrama) throws Exception{
         
        // Errors are collected here rather than thrown; an empty list returned means no error was
        // recorded.
        ArrayList arrLstRetorno = new ArrayList();
        List lstDatos = null;        
        Log.getInstance().info("Inicio de interfaz que inserta datos de limitaciones");        
        CenOpeRqHeaderData rqHeader = null;
        try
        {
            // Creacion de conexxion
            rqHeader = createHeader();
            // Construyo el objeto con los datos obtenidos
            lstDatos = buildBeanObject(lstTrama);
            // Verificaciones e insercion de datos
            processData(lstDatos, arrLstRetorno, rqHeader);
            // Commit only when every step returned without an exception and no error was recorded;
            // the rollback in the finally block then has nothing left to undo. Otherwise that
            // rollback discards the work not yet committed.
            if (arrLstRetorno.isEmpty()){
                rqHeader.getConn().commit();
            }
        }
        finally{
            try{
                // createHeader returns null when it fails, so every use of the header here is
                // guarded.
                if (rqHeader != null && rqHeader.getConn() != null && !rqHeader.getConn().isClosed())
                {
                	rqHeader.getConn().rollback();            		
                }                    
            }
            catch (SQLException e){
                e.printStackTrace();
            }
            if (rqHeader != null && rqHeader.getConn() != null){
            	freeConnection(rqHeader.getConn());                	
            }
            Log.getInstance().info("Fin de interfaz de limitaciones");
        }
        return arrLstRetorno;
    }

    /**
     * Construimos el bean con los datos obtenmidos en la transmision de la trama / plantilla.
     * @param lstTrama Lista con los datos.
     * @return List listado con los objetos.
     */
    private static List buildBeanObject(List lstTrama){
        
        ArrayList lstDatos = new ArrayList();
        List lstColumns = new ArrayList();
        CenOpeDeliLimitBeanHelper bean = null; 
        for (int i = 0; i < lstTrama.size(); i++){
            lstColumns = (List)lstTrama.get(i);
            // Each element of lstTrama is one template row, a list of cells. Each row becomes one
            // bean in the same order, which checkData relies on to group tramos.
            bean = new CenOpeDeliLimitBeanHelper();
            for (int j = 0; j < lstColumns.size(); j++){
                CenBdiPlantillaCargaEntrada cEntrada = null;
                cEntrada = (CenBdiPlantillaCargaEntrada)lstColumns.get(j);
                processColumns(bean, cEntrada); 
            }
            lstDatos.add(bean);
        }   
        return lstDatos;
    }
    
    /**
     * Cargamos los motivos de plantilla en un hash.
     * @param rqHeader RqHeader 
     */
    private static void loadViewMotivos(CenOpeRqHeaderData rqHeader,List lstErrors)
    {
        try
        {
            // hMotivos is static, so it is shared by every call and replaced at the start of each
            // run. On failure the error is recorded and the map keeps whatever it held before,
            // null on the first run.
            hMotivos = CenOpeQuerySystemHelper.verifyHashDescriptionDinamicView(
                _VIEW_DELI_NAME,
                "DES_CORT_MOTIVOS, COD_MOTIVOS",
                null, null, 
                rqHeader.getConn(),  
                rqHeader.getErrBundle());
        }
        catch (CenBusinessRuleException ex){
        	CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
            addError(lstErrors,ex.getMessage(), "", "");
        }
    }
    
    /**
     * Procesamos los datos segun su código.
     * @param bean CenOpeDeliLimitBeanHelper
     * @param cEntrada CenBdiPlantillaCargaEntrada
     */
    private static void processColumns(CenOpeDeliLimitBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada){
        
        Date dtAux = null;
        // Properties are loaded again for every cell; decSeparator is only used for text
        // limitation values.
        Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);
        String decSeparator = propiedades.getProperty(_CTE_DECIMAL_SEP);
        // The cell code must be numeric, or NumberFormatException propagates out of
        // manageLimitacion. Codes outside 1 to 15 fall to the default branch and are ignored.
        int iCod = Integer.parseInt(cEntrada.getCodigo());
        // Every cell carries its row number; the bean keeps the one from the last cell processed.
        bean.setFila(cEntrada.getFila());
        switch (iCod){
            case INSTALACION:
                bean.setInstalacion((String)cEntrada.getValor());
                break;
            case SUBESTACION:
                bean.setSubestacion((String)cEntrada.getValor());
                break;
            case FECHAINICIO:
                // Date and hour cells use the same full pattern "yyyyMMdd HH:mm:ss"; obtainFechas
                // later keeps only the day from one and the time from the other.
                dtAux = CenOpeDateHelper.convertStringToDate((String)cEntrada.getValor(), _DATE_FORMAT);
                bean.setFechaInicio(dtAux);
                break;
            case HORAINICIO:
                dtAux = CenOpeDateHelper.convertStringToDate((String)cEntrada.getValor(), _DATE_FORMAT);
                bean.setHoraInicio(dtAux);
                break;
            case FECHAFIN:
                dtAux = CenOpeDateHelper.convertStringToDate((String)cEntrada.getValor(), _DATE_FORMAT);
                bean.setFechaFin(dtAux);
                break; 
            case HORAFIN:
                dtAux = CenOpeDateHelper.convertStringToDate((String)cEntrada.getValor(), _DATE_FORMAT);
                bean.setHoraFin(dtAux);
                break;  
            case MOTIVO:
                bean.setMotivo((String)cEntrada.getValor());
                break;
            case LIMITACION:
                // A numeric spreadsheet cell arrives as Double. A text cell has the configured
                // decimal separator turned into a point before parsing, so with decimalSep "," the
                // text "12,5" becomes 12.5. Any other type leaves the limitation null, which
                // checkTramos reports as missing data. Unparsable text throws
                // NumberFormatException out of manageLimitacion.
                if (cEntrada.getValor() instanceof Double){
                    bean.setLimitacion((Double)cEntrada.getValor());     
                }
                else if (cEntrada.getValor() instanceof String){
                    bean.setLimitacion(new Double(Double.parseDouble(((String)cEntrada.getValor()).replace(decSeparator, "."))));    
                }
                break;
            case POSICION:
                bean.setPosicion((String)cEntrada.getValor());
                break;
            case MOTIVOSOLICITUD: 
                bean.setMotivoSolicitud((String)cEntrada.getValor());
                break;  
            case ORIGEN:
                bean.setOrigen((String)cEntrada.getValor());
                break;
            case AGENTE:
                bean.setAgente((String)cEntrada.getValor());
                break;  
            case GENERACION: 
                bean.setGeneracion((String)cEntrada.getValor());
                break;  
            case TRABAJO_REALIZAR: 
                bean.setTrabajoRealizar((String)cEntrada.getValor());
                break;
            case OBSERVACIONES: 
                bean.setObservaciones((String)cEntrada.getValor());
                break;
            default:
                break;
        }       
    }
    
    /**
     * Procesamos los datos recibidos en la plantilla.
     * @param lstDatos Lista con los filas de cada limitación
     * @param lstErrors Lista con los errores asociados al parsear
     * @param rqHeader Cabecera de la petición con el usuario,  profile y conexión.
     */
    private static void processData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader){ 
    	
        List lstLimit = null;
        loadViewMotivos(rqHeader,lstErrors);
        // Verificaciones
        lstLimit = checkData(lstDatos, lstErrors, rqHeader);
        // A single error in any row blocks the insertion of every limitation in the template, and
        // so does an error recorded while loading the motives.
        if (lstErrors.isEmpty()){
            //Inserto datos
            insertData(lstLimit, lstErrors, rqHeader);
        }
    }
 
    /**
     * Verifico datos.
     * @param lstDatos Lista con los filas de cada limitación
     * @param lstErrors Lista con los errores asociados al parsear 
     * @param rqHeader Cabecera de la petición con el usuario,  profile y conexión
     * @return List
     */
    private static List checkData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader){
        
        CenOpeDeliLimitBeanHelper bData = null;
        CenOpeDeliLimitBeanHelper bDataAnterior = null;
        CenOpeDeliBeanLimitaciones bLimit = null;
        List lstLimitaciones = new ArrayList();
        boolean isNewLimitacion = false;
        long loNumElem = lstDatos.size();
        
        try {
	        for (int i = 0; i < loNumElem; i++){
	            bData = (CenOpeDeliLimitBeanHelper)lstDatos.get(i);
	            
	            //Verifico si es una nueva limitacion.
	            isNewLimitacion = checkNewLimitacion(bData, bDataAnterior);
	            if (isNewLimitacion){
	                // Clearing the previous row before checkDataProcess makes checkTramos skip the
	                // gap checks for the first tramo of each limitation, since it continues
	                // nothing.
	                bDataAnterior = null;
	                // The limitation built so far is complete once a new one starts, so it is
	                // stored before the new one replaces it.
	                if (bLimit != null){
	                    lstLimitaciones.add(bLimit);
	                    bLimit = new CenOpeDeliBeanLimitaciones();
	                }
	                else{
	                    bLimit = new CenOpeDeliBeanLimitaciones();
	                }
	            }
	            checkDataProcess(isNewLimitacion, lstErrors, rqHeader, bData, bDataAnterior,bLimit);
	            if (isNewLimitacion){
	                bDataAnterior = bData;
	            }
	            else{
	                // Continuation rows usually leave the installation blank, so they inherit it
	                // from the row before. This keeps the next checkNewLimitacion comparison
	                // working on the real code.
	                bData.setInstalacion(bDataAnterior.getInstalacion());
	                bDataAnterior = bData;
	            }	        
	            // The last row closes the last limitation, which no later row would flush. With an
	            // empty input the loop does not run and an empty list is returned.
	            if (i == (loNumElem - 1)){
	                lstLimitaciones.add(bLimit);
	            }
	        }
        }
        catch(Exception ex) {
        	CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
        	addError(lstErrors, ex.getMessage(), "", "");
        }
        return lstLimitaciones;
    }

	private static void checkDataProcess(boolean isNewLimitacion, List lstErrors, CenOpeRqHeaderData rqHeader,
			CenOpeDeliLimitBeanHelper bData, CenOpeDeliLimitBeanHelper bDataAnterior, CenOpeDeliBeanLimitaciones bLimit)
			throws CenBusinessRuleException, ParseException, SQLException, InvalidRequest, GcqsQuerySystemException {
		String stError;
		// Si es una nueva limitación realizo las verificaciones para la instalación.
		if (isNewLimitacion){
		    // Type, installation type, state and request time are fixed for every limitation
		    // loaded from the template; only the checked fields come from the row.
		    bLimit.setTipoDeli(CenOpeShared.getDeliTipoLiminatacionDes());
		    // Verificamos código de instalación y realizamos la carga del valor 
		    checkInstalacion(bData, bLimit, lstErrors, rqHeader);              
		    // Tipo de instalación.
		    bLimit.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType()); 
		    // Verificamos subestación
		    if (bData.getSubestacion() == null || bData.getSubestacion().equals("") || 
		        bData.getSubestacion().equals("0")){
		        stError = _STR_MESSAGE3 + "SUBESTACION";
		        CenBdiLogMonitor.dataError(stError + " en la fila: " + bData.getFila());
		        addError(lstErrors,stError, "SUBESTACION", bData.getFila());
		    }
		    //Formectamos la posición (si fuera necesario)
		    if (bData.getPosicion() != null && bData.getPosicion().length() > CenOpeShared.getLongitudPosicionDeli()){
		        stError = _STR_MESSAGE1 + CenOpeShared.getLongitudPosicionDeli() + _STR_MESSAGE2;
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "POSICION", bData.getFila());
		    }
		    else{
		        bLimit.setPosicion(bData.getPosicion());
		    }
		    bLimit.setCodEstado(CenOpeShared.getDeliEstadoAutorizado());
		    bLimit.setFecHorSolicitudTs(new Date());
		    // Verificamos motivo.
		    if (bData.getMotivo() == null || bData.getMotivo().equals("") || bData.getMotivo().equals("0")){
		        stError = _STR_MESSAGE3 + "MOTIVO";
		        CenBdiLogMonitor.dataError(stError + " en la fila: " + bData.getFila());
		        addError(lstErrors,stError, "MOTIVO", bData.getFila());   
		    }
		    else{
		        checkMotivo(lstErrors, rqHeader, bData, bLimit);
		    }
		    //Formectamos la origen (si fuera necesario)
		    if (bData.getOrigen() != null && bData.getOrigen().length() > CenOpeShared.getLongitudOrigenDeli()){
		        stError = _STR_MESSAGE1 + CenOpeShared.getLongitudOrigenDeli() + _STR_MESSAGE2;
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "ORIGEN", bData.getFila());
		    }
		    else{
		        bLimit.setCodOrigen(bData.getOrigen()); 
		    }
		    //Formectamos la agente (si fuera necesario)
		    if (bData.getAgente() != null && bData.getAgente().length() > CenOpeShared.getLongitudAgenteDeli()){
		        stError = _STR_MESSAGE1 + CenOpeShared.getLongitudAgenteDeli() + _STR_MESSAGE2;
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "AGENTE", bData.getFila());
		    }
		    else{
		        bLimit.setAgente(bData.getAgente());
		    }           
		    //Formectamos la generación (si fuera necesario)
		    if (bData.getGeneracion() != null && bData.getGeneracion().length() > CenOpeShared.getLongitudGeneracionDeli()){
		        stError = _STR_MESSAGE1 + CenOpeShared.getLongitudGeneracionDeli() + _STR_MESSAGE2;
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "GENERACION", bData.getFila());
		    }
		    else{
		        bLimit.setGeneracionCond(bData.getGeneracion());
		    }
		    //Formectamos el trabajo a realizar (si fuera necesario)
		    String strTbjoRealizar = null;
		    // A missing work description becomes an empty string, so it is stored as "" rather
		    // than through setNullTrabajoRealizar.
		    if ( bData.getTrabajoRealizar() != null )
		    {
		    	strTbjoRealizar = bData.getTrabajoRealizar();
		    }
		    else
		    {
		    	strTbjoRealizar = "";
		    }
		    
		    if ( strTbjoRealizar.length() > CenOpeShared.getLongitudTbjoRealiDeli())
		    {
		        stError = _STR_MESSAGE1 + CenOpeShared.getLongitudTbjoRealiDeli() + _STR_MESSAGE2;
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "MOTIVO - TRABAJO REALIZAR", bData.getFila());
		    }
		    else{
		        bLimit.setTrabajoRealizar(strTbjoRealizar);
		    }
		    // Formectamos las observaciones (si fuera necesario)
		    if (bData.getObservaciones() != null && bData.getObservaciones().length() > CenOpeShared.getLongitudObservDeli()){
		        stError = _STR_MESSAGE1 + CenOpeShared.getLongitudObservDeli() + _STR_MESSAGE2;
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "OBSERVACIONES", bData.getFila());
		    }
		    else{
		        bLimit.setObservaciones(bData.getObservaciones());
		    }
		    bLimit.setTieneIndisp(false);
		    
		    checkTramos(bData, bLimit, lstErrors, rqHeader, bDataAnterior);
		
		}
		//Realizo las verificaciones para los tramos.
		else{
		    checkTramos(bData, bLimit, lstErrors, rqHeader, bDataAnterior);
		}
	}

	/**
	 * Verificamos el motivo.
	 * @param lstErrors Lista con los errores asociados al parsear
	 * @param rqHeader RqHeader 
	 * @param bData CenOpeDeliLimitBeanHelper
	 * @param bLimit CenOpeDeliBeanLimitaciones
	 */
	private static void checkMotivo(List lstErrors, CenOpeRqHeaderData rqHeader, CenOpeDeliLimitBeanHelper bData, CenOpeDeliBeanLimitaciones bLimit){

	    // Keys are the motive text as typed in the template; an unknown text is reported as
	    // incorrect and no code is set.
	    if (hMotivos.containsKey(bData.getMotivo())){
	        bLimit.setCodMotivo(hMotivos.get(bData.getMotivo()));
	    }
	    else{
	        String stError = _STR_MESSAGE4 + "MOTIVO";
	        CenBdiLogMonitor.dataError(stError + " en la fila: " + bData.getFila());
	        addError(lstErrors, stError, "MOTIVO", bData.getFila());     
	    }   
	}

    /**
     * Verificamos si es una nueva limitación.
     * @param bData Datos leídos.
     * @param bDataAnterior Fila anterior procesada.
     * @return boolean si se trata de una limitación nueva o no.
     */
    private static boolean checkNewLimitacion(CenOpeDeliLimitBeanHelper bData, CenOpeDeliLimitBeanHelper bDataAnterior){

        boolean isNewLimitacion = true;
    	
        // Verificar que la instalacion esta rellena, si no lo esta puede ser la continuacion 
        // del tramo de la fila procesada anteriormente
        if (bData.getInstalacion() == null || bData.getInstalacion().equals("")||  
            bData.getInstalacion().equals("0")){
            isNewLimitacion = false;        
        }
        // A row with the same installation whose start date and hour equal the previous row's end
        // date and hour is a further tramo of the same limitation, even though the installation is
        // filled. Dates are compared with equals, so they must match to the millisecond. The
        // previous row's end date must be non-null here.
        if (isNewLimitacion && bDataAnterior != null &&
            bData.getInstalacion().equals(bDataAnterior.getInstalacion()) && 
            bData.getHoraInicio() != null && bData.getHoraInicio().equals(bDataAnterior.getHoraFin()) && 
            bDataAnterior.getFechaFin().equals(bData.getFechaInicio())){
            isNewLimitacion = false;
        }                
        return isNewLimitacion;
    }
    
    /**
     * Verificamos los datos introducidos para los tramos.
     * @param bData CenOpeDeliLimitBeanHelper
     * @param bLimit CenOpeDeliBeanLimitaciones
     * @param lstErrors List
     * @param rqHeader CenOpeRqHeaderData
     * @param bDataAnterior CenOpeDeliLimitBeanHelper
     */
	private static void checkTramos(CenOpeDeliLimitBeanHelper bData, CenOpeDeliBeanLimitaciones bLimit,
			List lstErrors, CenOpeRqHeaderData rqHeader, CenOpeDeliLimitBeanHelper bDataAnterior)
			throws ParseException, CenBusinessRuleException, SQLException, InvalidRequest, GcqsQuerySystemException {
		
		CenOpeDeliBeanTramos bTramo = null;
		String stError = null;
		Date daFecIni = null; 
		Date daFecFin = null;
		long lIdTimeZone = 0L;
		CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance ();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
		
		// Start and end dates and hours and the limitation are required. Rows missing any of them,
		// or with no limitation built yet, are reported as incomplete.
		if (bData.getFechaInicio() != null && bData.getFechaFin() != null 
		    && bData.getHoraInicio() != null && bData.getHoraFin() != null
		    && bData.getLimitacion() != null && bLimit != null){
		    bTramo = new CenOpeDeliBeanTramos();
		    // Consecutive tramos must be contiguous: the end hour and end date of the previous row
		    // must equal the start hour and start date of this one.
		    if (bDataAnterior != null && !bData.getHoraInicio().equals(bDataAnterior.getHoraFin())){
		        stError = "No se permite dejar saltos de hora en los tramos.";
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "", bData.getFila());
		    }
		    if (bDataAnterior != null && !bDataAnterior.getFechaFin().equals(bData.getFechaInicio())){
		        stError = "No se permite dejar saltos de fecha en los tramos.";
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "", bData.getFila());
		    }
		    daFecIni = obtainFechas(bData.getFechaInicio(),bData.getHoraInicio());
		    daFecFin = obtainFechas(bData.getFechaFin(),bData.getHoraFin());
		    // Equal start and end are rejected as well. This check is only made while no error has
		    // been recorded for any row, so after an earlier error it is not reported.
		    if (daFecIni.compareTo(daFecFin) >= 0 && lstErrors.isEmpty()){
		        stError = "Fechas erróneas: F. Inicio " + sdf.format( daFecIni ) + " - F. Fin: " + sdf.format( daFecFin );
		        CenBdiLogMonitor.dataError(stError);
		        addError(lstErrors, stError, "", bData.getFila());
		    }
		    // The zone is looked up by the node set earlier in checkInstalacion.
		    lIdTimeZone = getIdTimeZone (bLimit.getIdNodoInstalacion(), rqHeader);
            // -1 means no time zone was found for the node, and then the template times are used
            // as given. The converted server times are used both for the overlap check and for the
            // stored tramo.
            if (CenOpeShared.getZonaHorariaPlantillaLimitaciones() && (lIdTimeZone != -1)){
                daFecIni = cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone (daFecIni, lIdTimeZone);
                daFecFin = cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone (daFecFin, lIdTimeZone);
            }
		    if (!CenOpeShared.getOpePermitirLimitacionSolapada()){
		        // Looks only for an existing tramo of the same installation with exactly the same
		        // start and end, to the second.
		        checkLimit(bLimit.getIdNodoInstalacion(), daFecIni, daFecFin, rqHeader.getConn(), lstErrors, bData.getFila());
		    }     
		    bTramo.setFechaInicio(daFecIni);
		    bTramo.setFechaFin(daFecFin);
		    bTramo.setPotencia(checkPotencia(bData, bLimit.getIdNodoInstalacion(), rqHeader, lstErrors));
		    bLimit.addLstTramo(bTramo);
		}
		else{
		    stError = "Faltan datos en el Tramo";
		    CenBdiLogMonitor.dataError(stError);
		    addError(lstErrors, stError, "", bData.getFila());
		}
	}
    
    /**
     * Obtenemos las fechas completas después de unir las fechas con las horas.
     * @param fecha Fecha de la plantilla de carga.
     * @param hora Hora de la plantilla de carga.
     * @return Date fecha completa.
     */
    private static Date obtainFechas(Date fecha, Date hora){

    	Date daFechaFinal = null;
    	// The day comes from fecha and the time of day from hora. Both template cells are parsed
    	// as full timestamps, so each carries a part that is discarded; a hora cell holding
    	// 08:30:00 gives that time on fecha's day.
    	String strHorIni = new SimpleDateFormat("HH:mm:ss").format(hora);
        // fecha must be a java.sql.Date at run time; the cast throws ClassCastException otherwise.
        String strFecIni = CenOpeDateHelper.convertDateToString((java.sql.Date)fecha, "dd/MM/yyyy");
        daFechaFinal = CenOpeDateHelper.convertStringToDate(strFecIni.concat(" ").concat(strHorIni)); 

        return daFechaFinal;
    }
    
    /**
     * Verificamos si la potencia introducida es corerecta.
     * @param bData CenOpeDeliLimitBeanHelper Datpos de plantilla
     * @param idNodoInst long Id del nodo de la tabla.
     * @param rqHeader RqHeader 
     * @param lstErrors List Errores asociados a la carga
     * @return double potencia
     */
    private static double checkPotencia(CenOpeDeliLimitBeanHelper bData, long idNodoInst, CenOpeRqHeaderData rqHeader, List lstErrors) throws CenBusinessRuleException{
        
        String[] strTipoResto = {CenOpeShared.getDeliPotMaxIdTipoResto()};
        // getLimitacion is unboxed here; checkTramos only calls this when it is non-null.
        double potencia = bData.getLimitacion();
        String strValorCaract = obtainCaract(idNodoInst, rqHeader, strTipoResto);
        String stError = null;
        double doPotMax = 0d;
        // No maximum power characteristic means no check. With a stored value "50,5" the maximum
        // is 50.5 MW and a limitation of 60 is reported. The limitation is returned unchanged even
        // when it exceeds the maximum.
        if (strValorCaract != null){
            doPotMax = Double.parseDouble(strValorCaract.replace(",", "."));
            if (potencia > doPotMax){
                stError = "La limitación definida excede la potencia definida para el Parque.";
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError, "Limitación (MW)", bData.getFila());
            }
        }
        return potencia;
    }
    
    /**
     * Verificación del código de la instalación
     * @param bData CenOpeDeliLimitBeanHelper
     * @param bLimit CenOpeDeliBeanLimitaciones
     * @param lstErrors List
     * @param rqHeader CenOpeRqHeaderData
     */
    private static void checkInstalacion(CenOpeDeliLimitBeanHelper bData, CenOpeDeliBeanLimitaciones bLimit,
                                         List lstErrors, CenOpeRqHeaderData rqHeader){
        String stError = null;   
        try{
            // Empty, null and "0" installation codes are rejected before any lookup.
            if (bData.getInstalacion() == null || bData.getInstalacion().equals("")|| 
                   bData.getInstalacion().equals("0")){
                stError = "Valor no válido para la instalación = " + bData.getInstalacion();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError, bData.getCampo(), bData.getFila());
            }
            else{
                // Buscar nodo instalacion a partir del codigo.
                getInstallationCode(bData, bLimit, lstErrors, rqHeader);
                //Regla: Verificar si la instalacion es de tipo parque.
                validaCarac(rqHeader,bLimit.getIdNodoInstalacion(),lstErrors,bData);
            }
        }
        catch (Exception ex){
        	// Any exception while checking the installation becomes a row error, so checking goes
        	// on with the remaining fields.
        	CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
        	addError(lstErrors, ex.getMessage(), _INSTALACION, bData.getFila());
        }
    }

	/**
	 * Método que obtiene el valor de la característica.
	 * @param llSecuencial Id elemento de elementos de red.
	 * @param rqHeader RqHeader 
	 * @param strTipoResto Tipo resto (instalacion)
	 * @return String valor de la caracterísitica.
	 */
	private static String obtainCaract(long llSecuencial, CenOpeRqHeaderData rqHeader, String[] strTipoResto) 
	    throws CenBusinessRuleException {
	    
	    List queryNumber;
	    Iterator iterator;
	    Object[] record = null;
	    String sValorCaracteristica = null; 
	    String strMethodName =  "CENOPE_MET_BDE_CARACT_BY_TIPO_RESTO";
	    Object obQueryValue[][] = new Object[1][2];                
	    obQueryValue[0][0] = strTipoResto; 
	    obQueryValue[0][1] = new Long(llSecuencial);
	    List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeader);
	    if (vecQS != null){
	        queryNumber = (List)vecQS.get(0);
	        iterator = queryNumber.iterator ();
	        // When several rows come back, the second column of the last row wins. null means no
	        // row or no result.
	        while (iterator.hasNext ())
	        {
	            record = (Object[]) iterator.next ();
	            sValorCaracteristica =  record[1].toString();
	        }
	    }
	    return sValorCaracteristica;	
	}

	/**
	 * Método que comprueba si el nodo instalación tiene como caracteristica
	 * "tipo de resto". Con valor "parque".
	 * @param rqHeader RqHeader 
	 * @param loIdNodo identificador del nodo.
	 * @param lstErrors Listado de errores asociados a la carga de la plantilla.
	 * @param bData Bean con los datos de la plantilla de carga.
	 */
	private static void validaCarac(CenOpeRqHeaderData rqHeader, long loIdNodo, List lstErrors, CenOpeDeliLimitBeanHelper bData) 
	    throws CenBusinessRuleException, SQLException {
	    
	    String strCaractValor = null;
	    String strCaracTipoElem = CenOpeShared.getCodCaracTipoResto();
        String strTipoResto[] = null;
        // The characteristic code from configuration is concatenated into the condition without
        // quotes. The resulting ids select which characteristic values obtainCaract reads for the
        // node.
        Vector vTipoResto = CenbdeTipoResto.search(rqHeader.getConn(),
                                                   "cod_caracteristica = " + strCaracTipoElem, 
                                                   "");
        strTipoResto = new String[vTipoResto.size()];
        for( int i=0; i<vTipoResto.size(); i++ )
        {
            strTipoResto[i] = String.valueOf(((CenbdeTipoResto)vTipoResto.get(i)).getIdTipoResto());
        }                                           
	    strCaractValor = obtainCaract(loIdNodo, rqHeader, strTipoResto);
	    // The installation must have that characteristic and its value must equal the configured
	    // park value; a missing characteristic is reported the same way as a wrong one.
	    if (strCaractValor != null){
            if (!strCaractValor.equals(CenOpeShared.getValorCaractTipoElemInstalacion())){
                String stError = "La instalación no es válida, se debe introducir una instalación de tipo parque = " + bData.getInstalacion();
                CenBdiLogMonitor.dataError(stError);
                addError(lstErrors, stError, _INSTALACION, bData.getFila());
            }   
	    }
        else{
            String stError = "La instalación no es válida, se debe introducir una instalación de tipo parque = " + bData.getInstalacion();
            CenBdiLogMonitor.dataError(stError);
            addError(lstErrors, stError, _INSTALACION, bData.getFila());       
        } 
	}

	/**
	 * Obtenemos el codigo de la instalación utilizado en la BBDD de OCEN.
	 * @param bData CenOpeDeliLimitBeanHelper
	 * @param bLimit CenOpeDeliBeanLimitaciones
	 * @param lstErrors List
	 * @param rqHeader CenOpeRqHeaderData
	 */
	private static void getInstallationCode(CenOpeDeliLimitBeanHelper bData, CenOpeDeliBeanLimitaciones bLimit, 
	    List lstErrors, CenOpeRqHeaderData rqHeader){
	    
	    CenopeDeliInstalacion pInstal = null;
	    String stInstal = null;
	    String stError = null;
	    List vData = null;
	    
	    try{
	        stInstal = bData.getInstalacion();
	        // Se escapan las comillas simples del codigo al construir la condicion SQL
	        vData = CenopeDeliInstalacion.search(rqHeader.getConn(),
	    				                                     "CODIGO = '" + stInstal.replace("'", "''") + "'",
	    				                                     null);
	        // Only the first matching row is used; its element id becomes the node id for all
	        // later checks and for the insert.
	        if (vData != null && !vData.isEmpty()){
	            pInstal = (CenopeDeliInstalacion)vData.get(0);
	            // Obtenemos el nodo instalacion y el ID del elemento al que hace referencia
	            bLimit.setIdNodoInstalacion(pInstal.getIdSecuencialElementos());
	        }
	        else{
	            stError = "La instalación no es válida. No se encuentra parametrizada en la aplicación para su uso en los descargos y limitaciones en la tabla CENOPE_DELI_INSTALACION. " + stInstal;
	            CenBdiLogMonitor.dataError(stError);
	            addError(lstErrors, stError, _INSTALACION, bData.getFila());
	        }
	    }
	    catch (SQLException ex){
	    	CenBdiLogMonitor.dataError("Error: " + Exception_helper.getStackTrace(ex));
	    	addError(lstErrors, ex.getMessage(), _INSTALACION, bData.getFila()); 
	    }
	}

	/**
	 * Verificamos la limitación.
	 * @param loNodoInst long Nodo instalación.
	 * @param daFechaIni Date fecha de inicio.
	 * @param daFechaFin Date fecha fin.
	 * @param conn Connection con la base de datos
	 * @param lstErrors List Lista de errores asociados a la carga de la plantilla.
	 * @param fila de la plantilla con los datos.
	 * @throws SQLException 
	 */
	private static void checkLimit(long loNodoInst, Date daFechaIni, Date daFechaFin, Connection conn, List lstErrors, String fila) throws SQLException{

	    // The subquery restricts the search to limitations of this installation; each date literal
	    // is parsed with the pattern in _DATE_FORMAT_QUERY, which also closes its TO_DATE call.
	    Vector vLimit = CenopeDeliTramos.search(conn,
	                                            "ID_DELI_DESCARGOS IN (" +
	                                           "SELECT ID_DELI_DESCARGOS FROM CENOPE_DELI_DESCARGOS" +
	                                           " WHERE ID_NODO_INSTAL = " + loNodoInst + ")" +
	                                           " AND FEC_HOR_INI_TS = TO_DATE('" +
                                               SQLLanguageHelper.simpleDateToFullString(daFechaIni) + _DATE_FORMAT_QUERY +
                                               " AND FEC_HOR_FIN_TS = TO_DATE('" +
	                                           SQLLanguageHelper.simpleDateToFullString(daFechaFin) + _DATE_FORMAT_QUERY,
	                                           "");
	    if (!vLimit.isEmpty()){
	        String stError =  "Se ha intentado crear un tramo de limitación para una instalación que ya tiene una limitación en ese periodo de tiempo.";
	        CenBdiLogMonitor.dataError(stError);
	        addError(lstErrors, stError, "", fila);
	    }      
	}
	
    /**
     * Liberamos la conexión.
     * @param conn Connection de la BBDD
     */
    private static void freeConnection(Connection conn){

    	Pool dbPool = null;
        try{
            // Only open connections go back to the "dbcenope" pool. Failures are logged and not
            // rethrown, so the caller's finally block always completes.
            if (!conn.isClosed()){
            dbPool = Pool.getInstance();
            dbPool.freeConnection ("dbcenope", _CLASS_NAME, conn);
            }
        }
        catch(Exception ex){
        	CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
        }
    }
    
    /**
     * Insercción de datos en la Base de datos.
     * @param lstLimit 
     * @param lstErrors
     * @param rqHeader CenOpeRqHeaderData 
     */
	private static void insertData(List lstLimit, List lstErrors, CenOpeRqHeaderData rqHeader){

        CenopeDeliDescargos pLimitaciones = null;
        CenOpeDeliBeanLimitaciones bLimit = null;    

        try{

	        for (int i = 0; i < lstLimit.size(); i++){
	            bLimit = (CenOpeDeliBeanLimitaciones)lstLimit.get(i);
	            pLimitaciones = new CenopeDeliDescargos();
	            // Generar codigo de limitacion
	            String stCode = null;
	            // The code is generated from the installation node and the request time, before
	            // the row exists.
	            stCode = CenOpeIndispDeliHelper.generateNextCodeDeli(bLimit.getIdNodoInstalacion(),
	                                                                 bLimit.getFecHorSolicitudTs(),
	                                                                 rqHeader);
	            pLimitaciones.setCodDeli(stCode);
	            pLimitaciones.setTipoDeli(bLimit.getTipoDeli());
	            pLimitaciones.setTipoInstalacion(bLimit.getTipoInstalacion());               
	            pLimitaciones.setIdNodoInstal(bLimit.getIdNodoInstalacion());
	            pLimitaciones.setNullIdNodoGrupo();
	            pLimitaciones.setPosicion(bLimit.getPosicion());			                       
	            pLimitaciones.setCodEstado(bLimit.getCodEstado());			              
	            if (bLimit.getIdSolicitante() != null){
	                pLimitaciones.setIdSolicitante(bLimit.getIdSolicitante());
	            }
	            else{
	                pLimitaciones.setNullIdSolicitante();			                    
	            }
	            if (bLimit.getCodReposicion() != null){
	                pLimitaciones.setCodReposicion(bLimit.getCodReposicion());
	            }
	            else{
	                pLimitaciones.setNullCodReposicion();			                    
	            }
	            pLimitaciones.setCodMotivo(bLimit.getCodMotivo());
	            pLimitaciones.setFecHorSolicitudTs(new Timestamp(bLimit.getFecHorSolicitudTs().getTime()));             
	            if (bLimit.getCodOrigen() != null){
	                pLimitaciones.setCodOrigen(bLimit.getCodOrigen());
	            }
	            else{
	                pLimitaciones.setNullCodOrigen();			                    
	            }
	            pLimitaciones.setAgente(bLimit.getAgente());
	            pLimitaciones.setGeneracionCond(bLimit.getGeneracionCond());  
	            if (bLimit.getTrabajoRealizar() != null){
	                pLimitaciones.setTrabajoRealizar(bLimit.getTrabajoRealizar());
	            }
	            else{
	                pLimitaciones.setNullTrabajoRealizar();			                    
	            }
	            if (bLimit.getObservaciones() != null){
	                pLimitaciones.setObservaciones(bLimit.getObservaciones());
	            }
	            else{
	                pLimitaciones.setNullObservaciones();			                    
	            }
	            pLimitaciones.setTieneIndisp(false);        

	            // Zero means no emergency replacement minutes and is stored as null.
	            if (bLimit.getNumMinRepEmerg() != 0){
	                pLimitaciones.setNumMinRepEmerg(bLimit.getNumMinRepEmerg());
	            }
	            else{
	                pLimitaciones.setNullNumMinRepEmerg();
	            }          

	            if (bLimit.getConsignaPot() != null){
	                pLimitaciones.setConsignaPot(bLimit.getConsignaPot());
	            }
	            else{
	                pLimitaciones.setNullConsignaPot();
	            }
	            pLimitaciones.setOptimistLock(1L);
	            pLimitaciones.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
	            pLimitaciones.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
	            pLimitaciones.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
	            pLimitaciones.setUpdateProgram(_CLASS_NAME);
	            // These four times are placeholders needed for the insert. insertTramos overwrites
	            // all of them with the first tramo start and the last tramo end before updating
	            // the row.
	            pLimitaciones.setFecHorIniPrevTs(new Timestamp(new Date().getTime()));
	            pLimitaciones.setFecHorIniRealTs(new Timestamp(new Date().getTime()));
	            pLimitaciones.setFecHorFinPrevTs(new Timestamp(new Date().getTime()));
	            pLimitaciones.setFecHorFinRealTs(new Timestamp(new Date().getTime()));
	            pLimitaciones.setCargadaExcel(true);
	            // Insercción en base de datos.
	            pLimitaciones.newId(rqHeader.getConn());
	            pLimitaciones.insert(rqHeader.getConn());
	            // Insertar tramos
	            try{
		            insertTramos(bLimit.getLstTramos(), pLimitaciones, rqHeader);
		            // Each limitation is committed on its own as soon as its tramos are in, so a
		            // later failure cannot undo limitations already committed. The rollback in
		            // manageLimitacion only reaches work done after the last commit.
		            rqHeader.getConn().commit();
	            }catch(CenBusinessRuleException e){
	            	rqHeader.getConn().rollback();
	            	addError(lstErrors, "Limitación duplicada " + pLimitaciones.getIdNodoInstal() + 
	            			" entre " + pLimitaciones.getFecHorIniRealTs() + " y " + pLimitaciones.getFecHorFinRealTs(), "", "");
	            }
	        }
        }
        catch (Exception ex) {
        	CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
        	addError(lstErrors, ex.getMessage(), "", "");
        }
    }

    /**
     * Inserccion de los tramos de la base de datos. Actualización de CenopeDeliDescargos 
     * con las fecha mínima y máxima de todos los tramos.
     * @param lstTramos con los datos
     * @param pLimitaciones cabecera de la tabla.
     * @throws java.sql.SQLException SQLException 
     */
	private static void insertTramos(List lstTramos, CenopeDeliDescargos pLimitaciones, CenOpeRqHeaderData rqHeader)
			throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {

        CenopeDeliTramos pTramos = null;
        CenOpeDeliBeanTramos bTramos = null;
        Timestamp fechaIni = null;
        Timestamp fechaFin = null;
        long loNumTramos = lstTramos.size();
        // The header's start is the first tramo's start and its end the last tramo's end, which
        // relies on tramos being in time order as checkData groups them. With one tramo both come
        // from it; with no tramos both stay null.
        for (int i = 0; i < loNumTramos; i++){
            pTramos = new CenopeDeliTramos();
            bTramos = (CenOpeDeliBeanTramos)lstTramos.get(i);
            pTramos.newId(rqHeader.getConn());
            pTramos.setIdDeliDescargos(pLimitaciones.getIdDeliDescargos());
            pTramos.setFecHorIniTs(new Timestamp(bTramos.getFechaInicio().getTime()));
            pTramos.setFecHorFinTs(new Timestamp(bTramos.getFechaFin().getTime()));
            pTramos.setPotencia(bTramos.getPotencia());
            if (i == 0){
                fechaIni = pTramos.getFecHorIniTs();
                if (loNumTramos == 1){
                    fechaFin = pTramos.getFecHorFinTs();
                }
            }
            else if (i == (loNumTramos - 1)){
                fechaFin = pTramos.getFecHorFinTs();
            }                
            pTramos.setOptimistLock(1L);
            // Tramos take the header's creation date, so both rows share it.
            pTramos.setCreateDateExtended(pLimitaciones.getCreateDate());
            pTramos.setUpdateDateExtended(pLimitaciones.getCreateDate());
            pTramos.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
            pTramos.setUpdateProgram(_CLASS_NAME);
            pTramos.insert(rqHeader.getConn());
        }
        pLimitaciones.setFecHorIniPrevTs(fechaIni); 
        pLimitaciones.setFecHorIniRealTs(fechaIni); 
        pLimitaciones.setFecHorFinPrevTs(fechaFin); 
        pLimitaciones.setFecHorFinRealTs(fechaFin); 
        // The duplicate check runs only after the header has its final first and last tramo times,
        // so it compares real dates rather than the placeholder times set at insert. The exception
        // thrown here makes insertData roll back this limitation and report it as duplicated.
        if (!CenOpeShared.getOpePermitirLimitacionSolapada())        	
        	if (CenOpeIndispDeliHelper.existDeliIdemDates(pLimitaciones, (CenOpeResourceBundle)rqHeader.getErrBundle(), rqHeader.getConn()))
        		throw new CenBusinessRuleException();
        pLimitaciones.update(rqHeader.getConn());
	}
    
	/**
	 * Cabecera de la información de la consulta.
	 * @return CenOpeRqHeaderData 
	 */
	private static CenOpeRqHeaderData createHeader(){
	    
		CenOpeRqHeaderData rqHeader = null;
		Properties propiedades = null;
		PropertiesLoader propertiesLoader = null;
		Pool dbPool = null;
	    Connection conn = null;
	    ResourceBundle errorBundle = null;

	    try{
	        dbPool = Pool.getInstance();
	        conn = dbPool.getConnection("dbcenope", _CLASS_NAME);
	        // Autocommit is off so commit and rollback stay under the control of manageLimitacion
	        // and insertData.
	        conn.setAutoCommit(false);
	        propertiesLoader = PropertiesLoader.getInstance();
	        propiedades = propertiesLoader.getProperties (_SZFILEPROPERTIESGENERAL);
	        //Cargamos los mensajes de error.
	        errorBundle = ResourceBundle.getBundle(
	            _SZBUNDLECLASSNAME, 
	            new Locale( 
	                propiedades.getProperty(_CTE_LANGUAGE_CODE), 
	                propiedades.getProperty(_CTE_COUNTRY_CODE) ) );
	        //*** Usuario
	        propiedades = null;
	        propiedades = PropertiesLoader.getInstance().getProperties (_SZFILEPROPERTIESGENERAL);
	        // userId and profileId must be numeric in the properties file. Any failure here is
	        // logged and null is returned.
	        long userId = Long.parseLong(propiedades.getProperty(_CTE_USER_ID));
	        String userName = propiedades.getProperty(_CTE_USER_NAME);
	        String languageCode = propiedades.getProperty(_CTE_LANGUAGE_CODE);
	        String countryCode = propiedades.getProperty(_CTE_COUNTRY_CODE);
	        long profileId = Long.parseLong(propiedades.getProperty(_CTE_PROFILE));
	        User user = new User(userId);
	        user.setName(userName);
	        //***** Lenguaje y país
	        Language language = new Language(languageCode);
	        Country country = new Country(countryCode);
	        //***** Perfil
	        Profile profile = new Profile(profileId);
	        rqHeader = new CenOpeRqHeaderData(conn, 
	                                          user, 
	                                          profile, 
	                                          language, 
	                                          country);
	        rqHeader.setErrBundle(errorBundle);
	    }     
	    catch (Exception ex){
	    	CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
	    	if (conn != null){
	    		freeConnection(conn);
	    	}
	    }
	    return rqHeader;
	}
	   
    /**
     * Método que añade un posible error a la lista de errores.
     * @param lstErrors  Lista de errores.
     * @param stError    Descripcion del error.
     * @param campo      Campo del que proviene el error.
     * @param fila       Fila del documento del que proviene el error.
     */
    private static void addError(List lstErrors, String stError, String campo, String fila){

        // campo and fila are "" for errors not tied to a field or row.
        CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();
        pSalida.setDescripcionError(stError);
        pSalida.setCampo(campo);
        pSalida.setFila(fila);
        lstErrors.add(pSalida);        
    }
	
    /**
     * Mètode para obtenr el identificador del timezone segun el nodo.
     * @param lIdNode long
     * @param rqHeader CenOpeRqHeaderData
     * @return lIdTimeZone long
     * @throws SQLException
     */
    private static long getIdTimeZone (long lIdNode, CenOpeRqHeaderData rqHeader) 
        throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
    {
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        int intResultSize;
        ResultSet rs;
        Vector vecAux;
        long lIdTimeZone = -1;

        vecArgumentsForQuery = new Vector (1);
        vecArgumentsForQuery.add (String.valueOf (lIdNode));
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        
        try
        {
	        querySystem = 
	            new GcqsQuerySystem(stQuery,
	                                vecArgumentsValues,
	                                rqHeader.getUser().getId(),
	                                rqHeader.getUser().getName(),
	                                rqHeader.getProfile().getId(),
	                                rqHeader.getLanguage().toString(),
	                                rqHeader.getCountry().toString());
	        //El request header da la conexión a utilizar.
	        querySystem.setConnection(rqHeader.getConn());
	        querySystem.execute();
	        vecResults = querySystem.getResults();
	        intResultSize = vecResults.size() ;
	        // Only the first result set and its first row are read; -1 is returned when there is
	        // none.
	        if (intResultSize > 0)
	        {
	            vecAux = (Vector)(vecResults.elementAt(0));
	            rs = (ResultSet)(vecAux.elementAt(1));
	            
	            try
	            {
	                if (rs.next())
	                {
	                    lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");    
	                }
	            } // try
	            finally
	            {
	                try
	                {
	                    // A failure to close is ignored so it does not hide the result or an
	                    // earlier exception.
	                    rs.close();
	                }
	                catch (SQLException sqle)
	                {
	                    rs = null;
	                }
	            } // finally
	        } // if intResultSize > 0 
        }
        finally
        {
            try
            {
            	if (querySystem != null)
            		querySystem.closeStatements();
            }
            catch (SQLException sqle)
            {
            	querySystem = null;
            }
        }
        return lIdTimeZone;
    } //getIdTimeZone    
	
	/**
	 * Shared by all calls to this class; filled by loadViewMotivos at the start of each run and
	 * read by checkMotivo.
	 */
	private static Hashtable<String, String> hMotivos = null;  

    /**
     * Constantes
     */
    private static final String _VIEW_DELI_NAME = 
        "CENBDT_V_DELI_MOTIVOS";
}
