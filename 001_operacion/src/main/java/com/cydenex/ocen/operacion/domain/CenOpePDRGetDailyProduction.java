/*
 * Builds the daily production result for one plant and one reference date. It reads the plant
 * code, description and date from the request, then fills a RegList with daily, monthly and annual
 * readings and an HourList with hourly readings. It stores the finished result as the business
 * object of the ExecuteObject. Both collectors walk the subsections of the section id from
 * getIdApartado, skip inactive ones, and load each subsection's measures configured for the plant.
 * They route each measure by its descriptor: the hourly descriptor feeds the hour list and any
 * other non-null descriptor feeds the reg list. Checked failures become CenBusinessRuleException
 * with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePDRGetDailyProductionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public final class CenOpePDRGetDailyProduction extends CenOpePDR {
    /**
     * Error code passed to every CenBusinessRuleException thrown from executeBusinessImpl,
     * whatever the cause.
     */
    private static final int _ERROR_BUSSINES_CODE   = -100;
    /**
     * Format argument inserted into the InvalidXMLFormat bundle message when the request itself is
     * invalid.
     */
    private static final int _INPUT                 = 0;
    /**
     * Initial capacity of 0 for the Hashtable and StringBuffers; they grow on first append or put.
     */
    private static final int _TAM_INICIAL           = 0;

    public String toString() { return ObjectAnalyzer.toString( this, false, true ); }

    /**
     * Regular readings are gathered before hourly ones, and the result is assembled only after
     * both succeed, so a failure in either collector leaves no business object set.
     */
    protected void executeBusinessImpl( ExecuteObject objExec ) throws CenBusinessRuleException {
        CenOpePdrSAGGASRequestDOMImpl       objRequest      = (CenOpePdrSAGGASRequestDOMImpl) objExec.getRequest();
        ICenOpePDRGetDailyProductionResult  objResult       = null;
        String                              strCentralDes   = null;
        long                                lCodCentral     = 0;
        Timestamp                           tsFecHorRef     = null;
        ICenOpePDRGetDailyProductionResult.RegList  regList = null;
        ICenOpePDRGetDailyProductionResult.HourList hourList= null;
	
        try {
            strCentralDes   = objRequest.getDesCentral();
            lCodCentral     = objRequest.getCodCentral();
            // The request date is kept as a Timestamp for the readings calls and converted back to
            // a Date for the result, so both carry the same instant.
            tsFecHorRef     = new Timestamp( objRequest.getFecha().getTime() );
            regList         = new ICenOpePDRGetDailyProductionResult.RegList();
            hourList        = new ICenOpePDRGetDailyProductionResult.HourList();

            // Both collectors fill the lists passed in rather than returning new ones.
            this.getRegMeasurements( lCodCentral, tsFecHorRef, regList, objExec );
            this.getHourMeasurements( lCodCentral, tsFecHorRef, hourList, objExec );
            objResult = new com.cydenex.ocen.operacion.servlets.CenOpePDRGetDailyProductionResultDOMImpl();
            objResult.setUser( objRequest.getUser() );
            objResult.setCodCentral( new Long(lCodCentral) );
            objResult.setDesCentral( strCentralDes );
            objResult.setFecha( new Date( tsFecHorRef.getTime() ) );
            objResult.setRegList( regList );
            objResult.setHourList( hourList );
            objExec.setBusinessObject( objResult );
        } catch( BusinessRuleException objEx ) {
            logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + objEx.toString() + "]" );
            throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, objEx.getErrorDescription(), objEx.getErrorDescription() );
        } catch( InvalidRequest objEx ) {
            String strKey       = "InvalidXMLFormat";
            String strMessage   = String_helper.format( objExec.getBundleValue( strKey ), new Integer( _INPUT ) );
            throw Exception_helper.convertToCenBusinessRuleException( objEx, _ERROR_BUSSINES_CODE, strKey, strMessage );
        } catch( InvalidResult objEx ) {
            String strKey       = "InvalidXMLFormat";
            String strMessage   = objExec.getBundleValue( strKey );
            throw Exception_helper.convertToCenBusinessRuleException( objEx, _ERROR_BUSSINES_CODE, strKey, strMessage );
        } catch( java.sql.SQLException objEx ) {
            logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + objEx.toString() + "]" );
            String strKey   = "ErrorWhileOperatingDatabase";
            String strMessage = objExec.getBundleValue( strKey );
            throw Exception_helper.convertToCenBusinessRuleException( objEx, _ERROR_BUSSINES_CODE, strKey, strMessage );
        }
    }

    /**
     * Produces at most one Reg per active subsection, in ascending ID_SUBAPARTADO order. Its
     * daily, monthly and annual slots are filled by setResult from the non-hourly measures
     * configured for plant lNode.
     */
    private void getRegMeasurements( long lNode, Timestamp tsFecHorRef, ICenOpePDRGetDailyProductionResult.RegList regList, ExecuteObject objExec ) throws BusinessRuleException, InvalidRequest, InvalidResult, java.sql.SQLException {
        ICenOpePDRGetDailyProductionResult.RegList.Reg  	reg 	        = null;
        com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed subMed = null;
        CenBdiMeasureReadingsRequestData                data            = null;
        // One map is shared by every getMeasureData call made during this method, across all
        // subsections.
        Map                                             hDates          = new Hashtable( _TAM_INICIAL );
        // Built once and reused by every setResult call to request readings on behalf of the
        // request's user.
        CenRqHeaderData     	                        header          = new com.cydenex.ocen.util.CenRqHeaderData( objExec.getRequest(), objExec.getConnection() ); 
        StringBuffer                                    strquery        = new StringBuffer( _TAM_INICIAL );
        strquery.append( "ID_APARTADO = " );
        strquery.append( this.getIdApartado() );
        List list = com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados.search( objExec.getConnection(), strquery.toString(), "ID_SUBAPARTADO ASC" );
        com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados  sub     = null;
        com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas   confMed = null;
        int iSize = list.size();

        for ( int i = 0; i < iSize; i++ ) {
            sub = (com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados) list.get( i );
            // Inactive subsections contribute no Reg at all.
            if ( this.isSubApartActive( lNode, sub.getIdSubapartado(), objExec ) == true ) {
            	boolean booRegList = false;
            	// Defaults of empty strings and zeros mean a period with no matching measure comes
            	// out blank with result 0.
            	reg = new ICenOpePDRGetDailyProductionResult.RegList.Reg();
            	reg.setDia( "" );
            	reg.setIdMedidaDia( 0 );
            	reg.setResultDia( 0 );
            	reg.setMes( "" );
            	reg.setIdMedidaMes( 0 );
            	reg.setResultMes( 0 );
            	reg.setAnio( "" );
            	reg.setIdMedidaAnio( 0 );
            	reg.setResultAnio( 0 );
            	reg.setCodMagnitud( 0 );
            	strquery = new StringBuffer( _TAM_INICIAL );
            	strquery.append( "ID_SUBAPARTADO = " );
            	strquery.append( sub.getIdSubapartado() );
            	// Restricts the linked measures to those configured for this plant.
            	strquery.append( " AND COD_INSTALACION = " + lNode);
            	List listMed = com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed.search( objExec.getConnection(), strquery.toString(), null );
            	int iSizeMed = listMed.size();
            	for ( int j = 0; j < iSizeMed; j++ ) {
            		subMed = (com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed) listMed.get( j );
	            	long idConfMedida = subMed.getIdConfMedida();
	            	// A link whose measure configuration cannot be read returns null and is
	            	// skipped.
	            	confMed	= com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas.read( objExec.getConnection(), idConfMedida );
	            	if(confMed != null){
	            		String strDesMedidaOpe	= confMed.getDesMedidaOpe();
	            		// Any non-hourly descriptor marks the subsection for output, even one that
	            		// setResult matches to no slot. For example, a subsection with only
	            		// REGAS-PD-H measures is left out, while one with a REGAS-PD-D measure is
	            		// added with its daily fields set.
	            		if ( (strDesMedidaOpe != null) && (!( strDesMedidaOpe.equals(this.getHourlyMeasure() )) ) ) {
	            			booRegList = true;
	            			// If two measures map to the same period, the later one in listMed
	            			// overwrites the earlier one's slot.
	            			data = this.getMeasureData( confMed.getCodMedidaBdm(), tsFecHorRef, hDates, objExec );
	            			setResult(data, confMed, tsFecHorRef, reg, header, objExec);
	                	}
	                }
	            }
	            /** Solo se incluye el subapartado si alguna de sus medidas configuradas no es horaria. */
	            if(booRegList){
	            	reg.setSubDescripcion( sub.getDescripcion() );
	            	reg.setSubUnidad( sub.getUnidad() );
	            	// Without a magnitude code the Reg keeps the default 0.
	            	if ( sub.isNullCodMagnitud() == false ) {
	            		reg.setCodMagnitud( sub.getCodMagnitud() );
	            	}
	            	regList.addReg( reg );
	            }
        	}            	
        }       
    }

    /**
     * Turns one measure's readings into a value string and a status code, then writes them into
     * the daily, monthly or annual slot of reg chosen by the measure's descriptor.
     */
    private void setResult(CenBdiMeasureReadingsRequestData data, com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas confMed,
    		Timestamp tsFecHorRef, ICenOpePDRGetDailyProductionResult.RegList.Reg reg, CenRqHeaderData header,
    		ExecuteObject objExec) throws BusinessRuleException, java.sql.SQLException, InvalidResult {
    	
    	// Status codes: 0 means none, 1 means blocked and 2 means pending calculation.
    	long lResult        = 0;
    	String sValue		= "";
    	List lstMeasures	= null;
    	List lMeasurements 	= new ArrayList( 0 );
    	CenBdiMeasureReadingsValuesData values = null;
    	
    	// When data is null no readings are requested, but the slot is still written with an empty
    	// value, result 0 and the measure id.
    	if (data != null){
	    	lstMeasures = new ArrayList( 0 );
	    	lstMeasures.add( data );		
			Log.getInstance().trace( "CenOpePDRGetDAilyProduction - " + header.getUser() );
			// Only the first reading returned is used.
			lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings( header, (ArrayList) lstMeasures);
			if(lMeasurements.size() > 0){
				values = (CenBdiMeasureReadingsValuesData) lMeasurements.get( 0 );
				// The pending-calculation flag takes precedence: a reading with both flags set
				// yields 2, not 1.
				if(values.getCodFlagPdteCalMeIsNull() == false){
					lResult = 2;
				}
				else{
					if(values.getCodFlagBloqueoMeIsNull() == false){
						lResult = 1;
					}
				}
				// Double.toString renders the value, so 1250.5 gives "1250.5" and 1000 gives
				// "1000.0"; a null value leaves an empty string.
				if (!(values.getValueIsNull())){
					sValue = java.lang.Double.toString(values.getValue());
				}	 
			}
			else{
				// With no readings the value stays empty, and only isMeasureBlocked can raise the
				// status to 1.
				boolean boResult = this.isMeasureBlocked(confMed.getCodMedidaBdm(),tsFecHorRef, objExec);
				if(boResult == true)	        	
	   	           lResult = 1;
			}
    	}	
    	
		// The descriptor is compared with the daily, monthly and annual descriptors in that order,
		// which subclasses can override. A descriptor matching none of them writes nothing.
		if ((confMed.getDesMedidaOpe() != null) && (confMed.getDesMedidaOpe().equals(this.getDiaryMeasure()))) {
        	reg.setDia(sValue);
        	reg.setIdMedidaDia( confMed.getCodMedidaBdm() );
        	reg.setResultDia(lResult);
        }
        else{
        	if((confMed.getDesMedidaOpe() != null) && (confMed.getDesMedidaOpe().equals(this.getMonthlyMeasure()))){
        		reg.setMes(sValue);
        		reg.setIdMedidaMes(confMed.getCodMedidaBdm());
        		reg.setResultMes(lResult);
        	}
        	else{
        		if((confMed.getDesMedidaOpe() != null) && (confMed.getDesMedidaOpe().equals(this.getAnnualMeasure()))){
        			reg.setAnio(sValue);
        			reg.setIdMedidaAnio(confMed.getCodMedidaBdm());
        			reg.setResultAnio(lResult);
        		}
        	}
        }
    }
    
    /**
     * Walks the same subsections as getRegMeasurements but keeps only measures with the hourly
     * descriptor. It appends Hour entries to hourList through addHours.
     */
    private void getHourMeasurements( long lNode, Timestamp tsFecHorRef, ICenOpePDRGetDailyProductionResult.HourList hourList, ExecuteObject objExec ) throws CenBusinessRuleException, InvalidRequest, InvalidResult, java.sql.SQLException, BusinessRuleException {
    	List            lstMeasures     = null;
        List lMeasurements 	= new ArrayList( 0 );    
        com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed subMed = null;    	
        CenBdiMeasureReadingsRequestData data  = null;
        // One map is shared by every data lookup in this method, whichever of the two lookup
        // methods is chosen.
        Map hDates = new Hashtable( _TAM_INICIAL );
        CenRqHeaderData header = new com.cydenex.ocen.util.CenRqHeaderData( objExec.getRequest(), objExec.getConnection() );
        StringBuffer strquery = new StringBuffer( _TAM_INICIAL );
        strquery.append( "ID_APARTADO = " );
        strquery.append( this.getIdApartado() );
        List list = com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados.search( objExec.getConnection(), strquery.toString(), "ID_SUBAPARTADO ASC" );
        com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados  sub         = null;
        com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas   confMed     = null;
        int size = list.size();

        for ( int i = 0; i < size; i++ ) {
            sub = (com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados) list.get( i );
            if ( this.isSubApartActive( lNode, sub.getIdSubapartado(), objExec ) == true ) {
            	strquery = new StringBuffer( _TAM_INICIAL );
            	strquery.append( "ID_SUBAPARTADO = " );
            	strquery.append( sub.getIdSubapartado() );
            	strquery.append( " AND COD_INSTALACION = " + lNode);            	
            	List listMed = com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed.search( objExec.getConnection(), strquery.toString(), null );
            	int sizeMed = listMed.size();            	
            	for ( int j = 0; j < sizeMed; j++ ) {
            		subMed = (com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed) listMed.get( j );
            		long idConfMedida = subMed.getIdConfMedida();
	            	confMed	= com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas.read( objExec.getConnection(), idConfMedida );
	            	if(confMed != null){
	            		String strDesMedidaOpe	= confMed.getDesMedidaOpe();            		
	            		if ( (strDesMedidaOpe != null) && (strDesMedidaOpe.equals(this.getHourlyMeasure())) )	{
	            			// a partir de la fecha de cambio configurada se usa la obtención auxiliar de datos
	            			if (this.applyChange(tsFecHorRef) == true){
	            				data = this.getMeasureDataAux( confMed.getCodMedidaBdm(), tsFecHorRef, hDates, objExec );
	            			}
	            			else{
	            				data = this.getMeasureData( confMed.getCodMedidaBdm(), tsFecHorRef, hDates, objExec );
	            			}
	            			// A null lookup adds no Hour for this measure, unlike an empty
	            			// readings list, which still adds a placeholder in addHours.
	            			if (data != null){
	    	        	    	lstMeasures = new ArrayList( 0 );
	    	        	    	lstMeasures.add( data );	            				            						
				        		Log.getInstance().trace( "CenOpePDRGetDAilyProduction - " + header.getUser() );
				        		lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings( header, (ArrayList) lstMeasures	);	
	    	    			
					        	addHours(lMeasurements, confMed, sub, tsFecHorRef, hourList, objExec);
	            			}
	                	}        
	            	}			    
            	}         		
            }
        }               
    }
    
    /**
     * Adds one Hour per reading. If there are no readings, it adds a single placeholder Hour
     * carrying only the subsection data, the measure id and a blocked status.
     */
    private void addHours(List lMeasurements, com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas confMed,
    		com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados sub, Timestamp tsFecHorRef, 
    		ICenOpePDRGetDailyProductionResult.HourList hourList, ExecuteObject objExec) throws InvalidResult, CenBusinessRuleException, java.sql.SQLException{
    	
    	ICenOpePDRGetDailyProductionResult.HourList.Hour hour = null;
    	CenBdiMeasureReadingsValuesData values = null;
    	Timestamp tsMeasureDate = null;
    	
    	int sizeMea = lMeasurements.size();
    	if (sizeMea > 0){
        	for ( int k = 0; k < sizeMea; k++ ) {
        		long lResult = 0;
        		String sValue = "";
    	    	values = (CenBdiMeasureReadingsValuesData) lMeasurements.get( k );            			    	    		
    	    	hour = new ICenOpePDRGetDailyProductionResult.HourList.Hour();
    	    	hour.setIdMedida( confMed.getCodMedidaBdm() );    	
    	    	// Same precedence as in setResult: pending calculation (2) wins over blocked (1).
    	    	if(values.getCodFlagPdteCalMeIsNull() == false){
    	    		lResult = 2;
                }
                else{
                	if(values.getCodFlagBloqueoMeIsNull() == false){
                		lResult = 1;
                	}
                }    	    	
    	    	hour.setResult(lResult);
    	    	if (!(values.getValueIsNull())){    	    		
    	    		sValue = java.lang.Double.toString(values.getValue());    	    		 	    		
    	    	}          	    		
    	    	hour.setValor(sValue);    	    	
    	    	// Timestamp.toString yields "yyyy-mm-dd hh:mm:ss.fffffffff", and the text after
    	    	// the first space is kept as the hour label, for example "13:00:00.0".
    	    	tsMeasureDate = values.getMeasureDate();
    	    	// When the reading has no date, FecHorValor and Fecha are left unset on this Hour.
    	    	if (tsMeasureDate != null){
    	    		String strMeasureDate = tsMeasureDate.toString();
	    	    	int iniTime	= strMeasureDate.indexOf(" ");
	    	    	if (iniTime != -1){
	    	    		strMeasureDate = strMeasureDate.substring(iniTime + 1 , strMeasureDate.length());
	    	    	}
	    	    	hour.setFecHorValor( strMeasureDate );
	    	    	hour.setFecha( tsMeasureDate );
    	    	}
		    	hour.setSubDescripcion( sub.getDescripcion() );
			    hour.setSubUnidad( sub.getUnidad() );
			    // Unlike Reg, the magnitude code is set explicitly to 0 when the subsection has
			    // none.
			    if (sub.isNullCodMagnitud() == false){
			    	hour.setCodMagnitud( sub.getCodMagnitud() );
			    }
			    else{
			    	hour.setCodMagnitud( 0 );
			    }
		    	hourList.addHour( hour );        		
        	}
    	}
    	else{
    		// The placeholder carries an empty value, an empty time label and a null date. Its
    		// result is 1 only when isMeasureBlocked reports the measure blocked, otherwise 0.
    		long lResult        = 0;
    		hour = new ICenOpePDRGetDailyProductionResult.HourList.Hour();
    		hour.setSubDescripcion( sub.getDescripcion() );
		    hour.setSubUnidad( sub.getUnidad() );
		    if (sub.isNullCodMagnitud() == false){
			    hour.setCodMagnitud( sub.getCodMagnitud() );
			}
			else{
			    hour.setCodMagnitud( 0 );
			}
    		boolean boResult = this.isMeasureBlocked(confMed.getCodMedidaBdm(),tsFecHorRef,objExec);
            if(boResult == true)	        	
   	           lResult = 1;
 		    hour.setResult(lResult);
 		    hour.setIdMedida( confMed.getCodMedidaBdm() );
 		    hour.setValor("");
 		    hour.setFecHorValor("");
		    hour.setFecha( null );
		    hourList.addHour( hour );
    	}
    }
    
    /**
     * Section id whose subsections are read. If CenOpeShared fails, a trace is logged and null is
     * returned.
     */
    protected String getIdApartado(){
        String strValue = null;
        try{
            strValue = com.cydenex.ocen.operacion.domain.CenOpeShared.getSaggasDailyProduction();
        } catch( CenBusinessRuleException objEx ) {
            Log.getInstance().trace( "[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_DAILY_PRODUCTION]" );
        }
        return strValue;
    }
    
    /**
     * Only measures with exactly this descriptor go to the hour list; every other non-null
     * descriptor takes the reg path.
     */
    private static String getHourlyMeasure() {
        return "REGAS-PD-H";
    }

    /**
     * Descriptor routed to the Reg daily slot; the two getters below route to the monthly and
     * annual slots.
     */
    protected String getDiaryMeasure() {
        return "REGAS-PD-D";
    }

    protected String getMonthlyMeasure() {
        return "REGAS-PD-M";
    }
    
    protected String getAnnualMeasure() {
        return "REGAS-PD-A";
    }

    /**
     * Returns true only when the reference date is strictly later than the configured change date;
     * equal instants give false. The configured text is parsed with Timestamp.valueOf, which
     * throws IllegalArgumentException if it does not match the JDBC timestamp format.
     */
    private boolean applyChange(Timestamp ldtFecha)throws CenBusinessRuleException{
    	boolean booApply = false;
    	Calendar cal1 = Calendar.getInstance();
    	Calendar cal2 = Calendar.getInstance();
    	Timestamp ldtFechaChange = Timestamp.valueOf(CenOpeShared.getOpeApplyDateChangePadi());
    	cal1.setTime(ldtFecha);
    	// Both calendars drop milliseconds, so instants within the same second compare as equal.
    	cal1.set(Calendar.MILLISECOND, 0);
    	cal2.setTime(ldtFechaChange);
    	cal2.set(Calendar.MILLISECOND, 0);
    	if (cal1.compareTo(cal2) > 0){
    		booApply = true;
    	}
    	return booApply;
    }
    
    /**
     * Static logger used by the error paths of executeBusinessImpl.
     */
    private static Log logInstance          = Log.getInstance();
}
