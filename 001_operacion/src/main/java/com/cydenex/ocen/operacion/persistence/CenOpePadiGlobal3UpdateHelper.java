package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpePadiGlobal3MeasureReadingRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiGlobal3MeasureReadingResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingRequest.MEASURELIST;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingRequest.MEASURELIST.MEASURE;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingResult.QueryResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiGlobal3MeasureReadingResult.QueryResult.ROW;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Clase  CenOpePadiGlobal3UpdateHelper
 * Models a Helper to access business logic for a CenOpePadiGlobal3 taking into
 * account the arguments indicated.
 */
public class CenOpePadiGlobal3UpdateHelper{

    /**
     * String identifier of the class that manages static resources of the
     * .properties files.
     */
    private static final String _SZ_BUNDLE_CLASS_NAME =
        "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static final long _REF_COD_PARAM_BLOCKED = 3127L;
    private static final String _READING_NOT_BLOCKED = "0";
    private static final int _NUM_HOURS = 23;

    
    public String toString() 
    {
     return ObjectAnalyzer.toString(this, false, true);
    } 
    
    /**
     * Obtains the instances of the CenOpePadiGlobal3Measure object taking into
     * account the data of the request.
     * The method CenOpePadiGlobal3Measure ().
     * @param stHeader Header structure of the base request.
     * @param rq Socket of entry of the request of the service.
     * @return ICenOpePadiGlobal3MeasureReadingResult
     * @exception isf.servlets.InvalidResult In case of creation of the socket of
     *                                       out superado the size limit.
     * @exception isf.servlets.InvalidRequest If passed a wrong parameter
     * @exception SQLException If an error has happened in the database
     * @exception CenBusinessRuleException If an error has occurred based on business rule
     * @exception isf.servlets.BusinessRuleException if an error has occurred in the business rule
     */

    public static ICenOpePadiGlobal3MeasureReadingResult getMeasurements
        (
            CenRqHeaderData stHeader
            ,
            CenOpePadiGlobal3MeasureReadingRequestDOMImpl rq
        )
        throws
        InvalidResult
        , InvalidRequest
        , SQLException
        , CenBusinessRuleException
        , BusinessRuleException
        {
        	ResourceBundle bundle = null;
        	List lstReadingsObtained = null;
        	Log logInstance = null;
        	ICenOpePadiGlobal3MeasureReadingResult rs = null;
        	logInstance = Log.getInstance();
        	bundle = ResourceBundle.getBundle(_SZ_BUNDLE_CLASS_NAME,
                    new Locale(rq.getLanguage().getLanguageCode(),
                               rq.getCountry().getCountryCode()));
                    // Readings are merged with the request before the result is built, so the
                    // result holds one row per slot the merge produces rather than one row per
                    // database reading.
                    lstReadingsObtained = getPadiGlobal3MeasureReadings(stHeader, rq);
                    rs = getResult(lstReadingsObtained, stHeader, rq);
        	return rs;
        }
    
    /**
     * Obtains the instances of the CenOpePadiGlobal3Measure object taking into
     * account the data of the request.
     * The method CenOpePadiGlobal3Measure ().
     * @param stHeader Header structure of the base request.
     * @param rq Socket of entry of the request of the service.
     * @return List
     * @exception isf.servlets.InvalidRequest If passed a wrong parameter
     * @exception SQLException If an error has happened in the database
     * @exception CenBusinessRuleException If an error has occurred based on business rule
     * @exception isf.servlets.BusinessRuleException if an error has occurred in the business rule
     */
    private static List getPadiGlobal3MeasureReadings
        (
            CenRqHeaderData stHeader
            ,
            CenOpePadiGlobal3MeasureReadingRequestDOMImpl rq
        )
        throws
        InvalidRequest
        , SQLException
        , CenBusinessRuleException
        , BusinessRuleException
        {        
        
        CenBdiMeasureReadingsRequestData stTempRequest = null;
        MEASURELIST rqMeasureList = rq.getMEASURELIST();
        int NUM_MEASURES = rqMeasureList.getMEASURECount();
        List lstMeasuresRequest = new ArrayList(NUM_MEASURES);
        Calendar calendar = new GregorianCalendar();
        Date dtInitDate = null;
        Timestamp dtInitTime = null;
        Date dtEndDate = null;
        Timestamp dtEndTime = null;
        // It fills the array of requests from the information introduced by the user
        for( int iIndex = 0 ; iIndex < NUM_MEASURES ; iIndex++ )
        {
            MEASURE rqMeasure = rqMeasureList.getMEASURE( iIndex );
            stTempRequest = new CenBdiMeasureReadingsRequestData();
            stTempRequest.setMeasureCode( rqMeasure.getCODMEDIDA() );
            dtInitDate = rqMeasure.getFECHADESDE();
            calendar.setTime( dtInitDate );
            // The calendar is used only to turn the request Date into a Timestamp of the same
            // instant.
            dtInitTime = new Timestamp( calendar.getTime().getTime() );
            stTempRequest.setIniDate( dtInitTime );
            dtEndDate = rqMeasure.getFECHAHASTA();
            calendar.setTime( dtEndDate );
            dtEndTime = new Timestamp( calendar.getTime().getTime() );
            stTempRequest.setEndDate( dtEndTime );
            lstMeasuresRequest.add( stTempRequest );
        }
        // It obtains the data of the measurements of the database
        
        Log.getInstance().trace("CenOpePaDiHelper - "+stHeader.getUser());
        // This cast holds only because lstMeasuresRequest was created as an ArrayList above. There
        // is one request per MEASURE, in request order, and an empty MEASURELIST sends an empty
        // list.
        List lstReadings =  CenBdiMeasureReadingsHelper.getMeasurementReadings( stHeader , (ArrayList)lstMeasuresRequest );
        // Obtiene las mediciones globales 3 mezclando con los datos obtenidos
        List lstGlobal3Readings = mergeObtainedMeasuresData( stHeader , rq , lstReadings );
        return lstGlobal3Readings;        
    }
    
    
    /**
     * Obtains merges data obtained with mediciones data request.
     * @param stHeader Header structure of the base request.
     * @param rq Socket of entry of the request of the service.
     * @param lstMeasuresReadings List of measurements values obtained
     * @return List
     * @exception isf.servlets.InvalidRequest If passed a wrong parameter
     * @exception SQLException If an error has happened in the database
     * @exception CenBusinessRuleException If an error has occurred based on business rule
     * @exception isf.servlets.BusinessRuleException if an error has occurred in the business rule
     */
    private static List mergeObtainedMeasuresData
        (
                CenRqHeaderData stHeader
                ,
                	CenOpePadiGlobal3MeasureReadingRequestDOMImpl rq
                    ,
                    List lstMeasuresReadings
                )
            	throws InvalidRequest
                , SQLException
                , CenBusinessRuleException
                , BusinessRuleException
        {
			 List lstResultGlobal3Readings = null;
			 CenBdiMeasureReadingsValuesData stTempReading = null;
			 long lTempMeasureCode = 0;
			 String szCodeBlocked = null;
			 int iNumInfos = 0;
			 int _NUM_READINGS = 0;
			 int firstCompare = 0; 
			 Log logInstance = null;
			 // Información para el filtrado
                    MEASURELIST rqMeasureList = rq.getMEASURELIST();
                    iNumInfos = rqMeasureList.getMEASURECount();
                    _NUM_READINGS = lstMeasuresReadings.size();
                    lstResultGlobal3Readings = new ArrayList( _NUM_READINGS );
                    logInstance = Log.getInstance();
                    // obtains the missing code of measure blocked
                    szCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam( stHeader.getConn() , _REF_COD_PARAM_BLOCKED , stHeader.getLanguage().getLanguageCode() , stHeader.getCountry().getCountryCode() );
                    // Se debe ordenar el listado de mediciones
                    CenBdiMeasureReadingsHelper.orderValuesDataList( stHeader , lstMeasuresReadings );
                    // necesita tener un solo valor por las mediciones pedidas
                    // Se recorre el listado de la información que se pasó como requisito
                    for (int iInfoIndex = 0 ; iInfoIndex < iNumInfos ; iInfoIndex++)
                    {
                        MEASURE rqMeasure = rqMeasureList.getMEASURE( iInfoIndex );
                        // Información necesario para el filtrado
                        lTempMeasureCode = rqMeasure.getCODMEDIDA();
                        // This counts the readings that match this requested measure. Zero means
                        // the measure gets placeholder rows only.
                        firstCompare=0;
                        // Se recorre el listado que ya ha sido obtenido de la base de datos
                        for (int iReadingIndex = 0 ; iReadingIndex < _NUM_READINGS ; iReadingIndex++)
                        {
                            stTempReading = (CenBdiMeasureReadingsValuesData)lstMeasuresReadings.get(iReadingIndex);
                            // Coinciden los códigos de medida 
                            if ( stTempReading.getMeasureCode() == lTempMeasureCode )
                            {
                                firstCompare++;
                                setMeasurementGlobal3Reading( lstResultGlobal3Readings , lTempMeasureCode , rqMeasure.getDESCMEDIDA() ,stTempReading , rqMeasure.getCODPERIODO() , rqMeasure.getFECHADESDE() );
                            }
                        }                                
                        // Si no se ha obtenido dato relativo a la medición
                        // se pone el código de error del dato                                   
                        if (firstCompare==0)
                        {
                            // No reading carried this code, so no reading is passed. With a
                            // periodicity this builds only placeholder rows. With a null
                            // periodicity it builds one placeholder row at the start date.
                            setMeasurementGlobal3Reading( lstResultGlobal3Readings , lTempMeasureCode , rqMeasure.getDESCMEDIDA() , null , rqMeasure.getCODPERIODO() , rqMeasure.getFECHADESDE() );                        
                        }
                    }
      return lstResultGlobal3Readings;
    }
    
    
    /**
     * Set global 3 measurament reading.
     * @param lstResultGlobal3Readings
     * @param lTempMeasureCode
     * @param sDescMeasure
     * @param stTempReading
     * @param lPeriodicity
     * @param dFecInit
     * @exception CenBusinessRuleException If an error has occurred based on business rule
     */
private static void setMeasurementGlobal3Reading
(
        List lstResultGlobal3Readings
        ,
        long lTempMeasureCode
        ,
        String sDescMeasure
        , CenBdiMeasureReadingsValuesData stTempReading
        , Long lPeriodicity
        , Date dFecInit
)
throws CenBusinessRuleException
{
    long PERIODICITY_MEASURE = new Long(CenOpeShared.getMeasurePeriodicityHour()).longValue();
    CenBdiMeasureReadingsValuesData stTempGlobal3Reading = null;
    CenBdiMeasureReadingsValuesData stAuxReading = null;
    int iIndex = 0;
    boolean bHorario = false;
    boolean bSlotsBuilt = false;
    /*
	Se recorre la información obtenida hasta el momento
	Si ya se ha tratado información sobre la medida: se
	reemplaza la información en la misma
    */
	if ( stTempReading != null )
	{
	    // A reading whose code and date slot already exists from an earlier call only overwrites
	    // that entry's value and its validation and blocking flags, then returns. No second row is
	    // added for the same code and date, and the entry's other fields are kept.
	    if ( lTempMeasureCode == stTempReading.getMeasureCode() )
	    {
		    for (int i=0; i < lstResultGlobal3Readings.size() ; i++)
		    {
		        stAuxReading = (CenBdiMeasureReadingsValuesData)lstResultGlobal3Readings.get(i);
		        if ( stAuxReading.getMeasureCode() == stTempReading.getMeasureCode() )
		            bSlotsBuilt = true;
		        if ( stAuxReading.getMeasureCode() == stTempReading.getMeasureCode() &&
		                stAuxReading.getMeasureDate().equals( stTempReading.getMeasureDate() ) )
		        {
		            stAuxReading.setValue( stTempReading.getValue() );
		            stAuxReading.setCodFlagValidMe( stTempReading.getCodFlagValidMe() );
		            stAuxReading.setDescFlagValidMe( stTempReading.getDescFlagValidMe() );
		            stAuxReading.setCodFlagBloqueoMe( stTempReading.getCodFlagBloqueoMe() );
		            stAuxReading.setDescFlagBloqueoMe( stTempReading.getDescFlagBloqueoMe() );
		            return;
		        }
		    }
		    // The hourly slots of this measure already exist, so a reading outside them adds none.
		    if ( bSlotsBuilt && lPeriodicity != null && PERIODICITY_MEASURE == lPeriodicity.longValue() )
		    {
		        return;
		    }
	    }
	}
    /*
    	La información se debe registrar en función de las periodicidades pedidas
    */
    if( lPeriodicity != null || stTempReading == null )
    {
        // The periodicity is hourly when it equals the shared hourly periodicity code. The
        // do-while always runs once, and for hourly it runs with iIndex 0 through 23. Example:
        // FECHADESDE 00:00 gives slots 00:00, 01:00 ... 23:00, which is 24 rows.
        bHorario = ( lPeriodicity != null && PERIODICITY_MEASURE == lPeriodicity.longValue() );
        //If hourly, it is filled for all the hours of the day
        do
        {
            //Create the object to save as contribution
            stTempGlobal3Reading = new CenBdiMeasureReadingsValuesData();
            stTempGlobal3Reading.setMeasureCode( lTempMeasureCode );
            stTempGlobal3Reading.setDescMeasure( sDescMeasure );
            // Slot times are counted from the requested FECHADESDE, not from the reading's date. A
            // reading dated outside the first 24 hours after FECHADESDE never fills a slot.
            stTempGlobal3Reading.setMeasureDate( getHourIncr( dFecInit , iIndex ) );
            // Placeholder rows carry only the code, description, hour and a validation flag of
            // "0". Every other field is left unset, and getResult reports it through its null
            // checks.
            stTempGlobal3Reading.setCodFlagValidMe(_READING_NOT_BLOCKED);
            /*
            El dato existe. Se rellena con la información encontrada anteriormente y
            parametrizando los errores si corresponde a una medida no validada
            */
            if( stTempReading != null )
            {
                if ( stTempGlobal3Reading.getMeasureDate().equals( stTempReading.getMeasureDate() ) &&
                        stTempGlobal3Reading.getMeasureCode() ==  stTempReading.getMeasureCode() )
                {
                    // The reading object itself goes into the list, not a copy. A later merge for
                    // the same code and date updates this same instance.
                    lstResultGlobal3Readings.add( stTempReading );
                }
                else
                {                              
                    lstResultGlobal3Readings.add( stTempGlobal3Reading );
                }
            }
            else
            {
                lstResultGlobal3Readings.add( stTempGlobal3Reading );
            }
        }
        while( ( ++iIndex <= _NUM_HOURS ) && bHorario );
    }
    else{
	    lstResultGlobal3Readings.add( stTempReading );
    }
}
    
    /**
     * Adds a number of hours to a date.
     * @param dFec Date to increment in hours
     * @param iIncr int with hours increment
     * @return Timestamp
     */
    private static Timestamp getHourIncr( Date dFec , int iIncr )
    {
        Calendar cal = null;
        //Tratamiento de la fecha
        cal = Calendar.getInstance();
        //Se pone la fecha de partida
        cal.setTime(dFec);
        //Se añade un número horas en función del índice
        cal.add(Calendar.HOUR, iIncr);
        // Calendar.HOUR is added as elapsed time in the default time zone. On a day with a
        // daylight-saving change, the 24 slots do not line up with wall-clock hours 0 to 23.
        return (new Timestamp(cal.getTime().getTime()));
    }
    
    /**
     * fills the reply in accordance to the information obtained of the base of data.
     * @param listaMedReading list with information of the measure meters
     * @param stHeader Header structure of the request.
     * @param rq Request of the service.
     * @return CenOpePadiGlobal3MeasureReadingResultDOMImpl
     * @exception isf.servlets.InvalidResult In case of creation of the socket of
     *                                       out superado the size limit.
     * @exception isf.servlets.InvalidRequest If passed a wrong parameter
     * @exception isf.servlets.BusinessRuleException If an error has happened in the business rule.
     */
    private static CenOpePadiGlobal3MeasureReadingResultDOMImpl getResult
        (
                List listaMedReading
                ,
                CenRqHeaderData stHeader
                ,
                CenOpePadiGlobal3MeasureReadingRequestDOMImpl rq
        )
        throws InvalidResult
        , InvalidRequest
        ,BusinessRuleException
        {
            
            String strDesUnidad = "";
            String strWhere = null;
            long lCodUnidad = 0;
            long lCodMeasure = 0;
            
            CenbdtUnidad bdtUni = null;
            ICenOpePadiGlobal3MeasureReadingResult rs = null;
            
            try{
                rs = new CenOpePadiGlobal3MeasureReadingResultDOMImpl();
            }
            catch ( InvalidResult irs ){
                throw irs;
            }
            
            QueryResult rsListaMed = null;
            
            rsListaMed = new QueryResult();
            
            ROW rsMed = null;
            // Se recorre el listado de mediciones
            Iterator it = listaMedReading.iterator();
            MEASURELIST lsMeasureList = getMeasureList( rq );
            while (it.hasNext()) {
                CenBdiMeasureReadingsValuesData elem = (CenBdiMeasureReadingsValuesData)it.next();
                rsMed = new ROW();
                
                //Informacion de la medida
                if (elem.getMeasureCodeIsNull())
                {
                    rsMed.setCODMEDIDA(null);        
                }
                else
                {
                    rsMed.setCODMEDIDA(new Long (elem.getMeasureCode()));                    
                    // IDAPARTADO comes from the first requested MEASURE with this code, or is 0 if
                    // none has it. A non-numeric IDAPARTADO there throws NumberFormatException out
                    // of this method.
                    rsMed.setIDAPARTADO( new Long ( getIdApartado( elem.getMeasureCode() , lsMeasureList)));
                }
                
                if (elem.getMeasureTypeIsNull())
                    rsMed.setMEASURETYPE(new Long(0));
                else{
                    try {
                        // A measure type that is not a number is reported as 0, the same as a
                        // missing one.
                        rsMed.setMEASURETYPE(new Long(elem.getMeasureType()));
                    } catch (java.lang.NumberFormatException e) {
                        rsMed.setMEASURETYPE(new Long(0));
                    }
                }
                
                rsMed.setDESCMEDIDA(elem.getDescMeasure());
                rsMed.setFECHAMEDICION(elem.getMeasureDate());
                
                if (elem.getCalendarDesplIsNull()){
                    rsMed.setDESPCALEN(new Long(0));
                } else{
                    rsMed.setDESPCALEN(new Long(elem.getCalendarDespl()));
                }
                
                //Informacion del valor
                if (elem.getValueIsNull()) {
                    rsMed.setVALORMED(null);
                }
                else {
                    rsMed.setVALORMED(new Double(elem.getValue()));
                }
                
                if (elem.getCounterIncreaseIsNull()){
                    rsMed.setVALORCONTADOR(null);
                }else{
                    rsMed.setVALORCONTADOR(new Long(elem.getCounterIncrease()));
                }
                
                if (elem.getCodValueEnumIsNull()){
                    rsMed.setCODVALORENUM(null);
                }else{
                    rsMed.setCODVALORENUM(new Long(elem.getCodValueEnum()));
                }
                
                rsMed.setDESCVALORENUM(elem.getDescValueEnum());
                
                if (elem.getFlagPiIsNull()){
                    rsMed.setFLAGMED(null);
                }else{
                    rsMed.setFLAGMED(new Long(elem.getFlagPi()));
                }
                
                //Informacion del estado
                rsMed.setCODFLAGVALIDMED(elem.getCodFlagValidMe());
                rsMed.setDESCFLAGVALIDMED(elem.getDescFlagValidMe());
                rsMed.setCODFLAGPDTECALCULARMED(elem.getCodFlagPdteCalMe());
                rsMed.setDESCFLAGPDTECALCULARMED(elem.getDescFlagPdteCalMe());
                rsMed.setCODFLAGBLOQUEOMED(elem.getCodFlagBloqueoMe());
                rsMed.setDESCFLAGBLOQUEOMED(elem.getDescFlagBloqueoMe());
                
                //Pista optimista y datos del usuario activo
                if (elem.getOptimistLockIsNull()){
                    rsMed.setOPTIMISTLOCK(null);
                }else{
                    rsMed.setOPTIMISTLOCK(new Long (elem.getOptimistLock()));
                }
                
                if (elem.getCodUserActIsNull()){
                    rsMed.setUSER(null);
                }else{
                    
                    try {
                        // A user code that is not a number is reported as 0, unlike a missing
                        // user, which stays null.
                        rsMed.setUSER(new Long(elem.getCodUserAct()));
                    } catch (java.lang.NumberFormatException e) {
                        rsMed.setUSER(new Long(0));
                    }
                }
                
                
                //Informacion de la unidad
                
                if( elem.getMeasureCode() == lCodMeasure ) {
                    rsMed.setUNIDAD(strDesUnidad);
                }
                else{
                    if (elem.getCodUnidadIsNull()){
                        rsMed.setUNIDAD("");
                        
                    }else{
                        
                        lCodUnidad = elem.getCodUnidad();
                        try {
                            bdtUni = CenbdtUnidad.read( stHeader.getConn() , lCodUnidad );
                            strDesUnidad = bdtUni.getDesUnidad();
                            rsMed.setUNIDAD(strDesUnidad);
                            // This remembers the row's code so the next row can reuse the unit just looked up.
                            lCodMeasure = elem.getMeasureCode();
                            
                        } catch (java.sql.SQLException ex) {
                            // A failed unit read leaves this row's unit empty, and the row is
                            // still returned.
                            rsMed.setUNIDAD("");
                        }
                        
                    }
                }
                rsListaMed.addROW(rsMed);
            }
            
            rs.setQueryResult(rsListaMed);
    // This cast holds because rs was created as this implementation above.
    return (CenOpePadiGlobal3MeasureReadingResultDOMImpl)rs;
  }
    
    
    /**
     * identifies the id to the section in the etiquete BPI <Contador>.
     * @param measureCode code of the measure
     * @param listaMedReading list with elements <Contador> of the BPI
     * @return long
     * @exception InvalidRequest If passed a wrong parameter
     */
private static long getIdApartado
        (
                  long measureCode
                , MEASURELIST listaMedReading
        )
        throws InvalidRequest
        {
                int numMeasures = listaMedReading.getMEASURECount();
                for (int i=0 ; i < numMeasures ; i++)
                {
                    MEASURE elem = listaMedReading.getMEASURE( i );
                    long lgCodMeasure = elem.getCODMEDIDA();
                    if ( lgCodMeasure == measureCode )
                        return Long.parseLong( elem.getIDAPARTADO() );
                }
        // 0 means no requested measure carries this code.
        return 0;
}

    /**
     * Get measures list request.
     * @param rq
     * @return MEASURELIST
     * @exception BusinessRuleException If an error has occurred in the business rule
     * @exception InvalidRequest If passed a wrong parameter
     */
private static MEASURELIST getMeasureList( CenOpePadiGlobal3MeasureReadingRequestDOMImpl rq ) throws BusinessRuleException , InvalidRequest
{
 // Información para el filtrado
    MEASURELIST rqMeasureList = rq.getMEASURELIST();
    return rqMeasureList;
}

}
