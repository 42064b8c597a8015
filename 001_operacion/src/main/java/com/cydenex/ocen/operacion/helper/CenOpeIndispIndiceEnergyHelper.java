/*
 * Computes daily unavailable-energy index values for configured functional nodes over a date
 * period and stores them as BDI measurements. calculateIndispEnergyNoGestBetweenDates runs the
 * steps in order. getCodMeasureHashMap loads the configuration keyed by functional code.
 * getCaracNodo fetches node characteristics and keeps only configured codes.
 * getEneIndispIndexResultObj turns those nodes into grouping descriptors and runs CenOpeIndices
 * with only the no-gest flag set. getEneIndispIndexMap parses the resulting DOM into code, then
 * date, then values. writeEneIndispIndexMeasurement queues up to five measures per code and date
 * and inserts them in one batch. The configuration map is the filter shared by every stage.
 * calculateStartDate and calculateEndDate turn command-line arguments into the period bounds.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementResultData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeIndices;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeIndicesData;
import com.cydenex.ocen.operacion.persistence.CenOpeIndispIndiceEnergyData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndiceConfMea;
import com.cydenex.ocen.operacion.servlets.CenOpeIndicesResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Calculate and Storage measure for &quot;No Manageable Index&quot; in format of energy</p>
 * 
 */

public class CenOpeIndispIndiceEnergyHelper {

    /**
     * Template method, this method call to:
     * 	<OL>
     * 		<li>getCodMeasureHashMap method to retrieve from database Index type configuration data 
     * 		(Cod_funcional and measure codes)</li>
     *		<li>getEneIndispIndex method to calculate values.</li> 
     *		<li>writeEneIndispIndexMeasurement method to storage data</li> 
     *	</OL>
     * 
     * 
     * @param ldtStartDate (Date) first day period
     * @param ldtEndDate  (Date) last day period
     * @param cenOpeRqData (CenOpeRqHeaderData) object from CenOPE Library
     * @return (int) -1 if there maybe one error 0 correct execution
     * @throws BusinessRuleException
     * @throws InvalidRequest 
     * @throws InvalidValueFormatException 
     * @throws GcqsQuerySystemException 
     * @throws SQLException 
     * @throws MissingMandatoryFieldException 
     * @throws InvalidResult 
     */
    public int calculateIndispEnergyNoGestBetweenDates(Date ldtStartDate, Date ldtEndDate, 
            													CenOpeRqHeaderData cenOpeRqData) 
            throws BusinessRuleException, InvalidRequest, InvalidValueFormatException, 
            							GcqsQuerySystemException, SQLException, 
            							MissingMandatoryFieldException, InvalidResult 
            {
        	// Stays 0 when nothing is configured; only the write step can turn it into -1, and
        	// exceptions from any step propagate unchanged.
        	int iret = 0;
        	// Nested result of the calculation: outer key is the grouping code, inner key a date
        	// string in dd/MM/yyyy.
        	Map mEnergyIndispIndex = null;
        	// Configuration keyed by COD_FUNCIONAL; it is also passed to the later steps as the
        	// filter for which nodes are calculated and stored.
        	Map mCodMedidas = null;

        	//Return a map to retrieve codFuncional by key
        	mCodMedidas= getCodMeasureHashMap(cenOpeRqData);		
        	// With no usable configuration the calculation and the database writes are both
        	// skipped and the method returns 0.
        	if ( mCodMedidas.isEmpty() ){
        		// Only a trace is written here, so an empty configuration is not reported to the
        		// caller as an error.
        		Log.getInstance().trace("There isn`t measurement configured in V33configuration table. " +
        									"No one measurement will be storage." );
        	}else{

		       /**This method call to CENOPE_MET_INGE_GET_NODOS_CARACT in database and calculates
		        * the index through CenOpeIndices Class.
		   	    **/
	        	mEnergyIndispIndex = getEneIndispIndex(cenOpeRqData, ldtStartDate, ldtEndDate, mCodMedidas);
	        	
		        //storage data in historical tables through CenBdiMeasurementHelper Class 
	            iret=writeEneIndispIndexMeasurement(cenOpeRqData, mEnergyIndispIndex,mCodMedidas);
        	}
            
            // 0 means no configuration, nothing to insert, or every insert succeeded; -1 means at
            // least one measure came back as not inserted.
            return iret;
        }
	
    		
	    /**
	     * Method write on database Indisp Index energy Measurement using BDI Library
	     * 
	     * Method to insert measures are define in Map and stored in CenBdiMeasureReadingsValuesData
	     * the following kind of measure:
	     * 	<OL>
	     * 		<li>Possible Energy</li>
	     * 		<li>Indisp. ENerg. Incide</li>
	     * 		<li>Indisp. ENerg. Descarg</li>
	     * 		<li>Indisp. Energ. Disponibil</li>
	     * 		<li>Indisp. Energ. T.NoGs.</li>
	     * 	</OL>
	     * 
	     * All measures are inserted together through CenBdiMeasurementHelper.insertMeasurement
	     * 
	     * @param cenOpeRqData (CenOpeRqHeaderData) (Object) 
	     * @param mEnergyIndispIndex (Map) Map<String,Map<String,CenOpeIndispIndiceEnergyData>> 
	     * 		key 1 (String) cod_agrupacion, key 2 (String) date ('dd/MM/yyyy')
	     * 		value key 2 (CenOpeIndispIndiceEnergyData)
	     * @param mCodMedidas (Map) key (codFuncional) (String) , value (CenopeIndispIndiceConfMea)
	     * @return (int) 0 correctly, -1 there anu error
	     * @throws SQLException (Objet) if there is a SQL error on DB
	     * @throws BusinessRuleException (Objet) error from BDI library  
	     */
    		private static int writeEneIndispIndexMeasurement(CenOpeRqHeaderData cenOpeRqData, 
    																Map mEnergyIndispIndex,	Map mCodMedidas) 
    																											throws SQLException, BusinessRuleException
    		{
	    		// Reassigned for each of the five measures of every group and date; 0 means the
	    		// measure is not configured for that group.
	    		long lCodMedida = 0;
	    		// Starts at 0 and only becomes -1 in the result check after the batch insert.
	    		int iRetValue = 0;
	    		// Holds the record most recently built by setMeasurementInsert before it is
	    		// queued.
	    		CenBdiMeasureReadingsValuesData measure = null;
	    		// Current outer key, which is the cod_agrupacion attribute read from the
	    		// calculation XML.
	    		String sEnergyIndispIndexGroup	 = null;
	    		// Current inner key, a dd/MM/yyyy string taken from the start of rango_fechas.
	    		String sEnergyIndispIndexDate	 = null;
	    		// Holds the five values for the current group and date; any of them may be null.
	    		CenOpeIndispIndiceEnergyData dEnergyIndispIndexData=null;
	    		// Collects measures from all groups and dates; nothing is written until the loops
	    		// finish, so the insert below is a single call.
	    		List lMeasureToInsert = new ArrayList();
	    		// Boxed so that a value absent from the XML can be told apart from a real 0.0.
	    		Double dValMeasurement=null;
	    		CenBdiInsertMeasurementData cInsertMeasureData =null;
	    		// One options object is shared by the whole batch, so the offline and pending-calc
	    		// settings below apply to every queued measure.
	    		cInsertMeasureData = 	new CenBdiInsertMeasurementData();
	    		//Always originated on database
	    		cInsertMeasureData.setOnLine(false);
	    		// Set before any measure is queued; insertMeasurement receives these options
	    		// together with the full list.
	    		cInsertMeasureData.setPendingCalc(true);
	    		// Stays null when nothing was queued, because insertMeasurement is then not
	    		// called.
	    		ArrayList lResult=null;

	    		// An empty index map falls straight through to the insert check, which also finds
	    		// nothing, so the method returns 0.
	    		if (!mEnergyIndispIndex.isEmpty()){
	    			// Iterates the grouping codes returned by the calculation; a Hashtable gives
	    			// no fixed order.
	    			Iterator	iKeyGroup = mEnergyIndispIndex.keySet().iterator();//Recovery agrupacion
	    			// Walks every grouping code found in the calculation result.
	    			while(iKeyGroup.hasNext()){//RECOVERY DATA FOREACH AGRUPACION
	    				// Outer key of the index map, the cod_agrupacion read from the XML.
	    				sEnergyIndispIndexGroup = (String)iKeyGroup.next();

	    				// A grouping code from the XML with no configuration entry is logged and
	    				// skipped, because its measure codes cannot be looked up.
	    				if (mCodMedidas.containsKey(sEnergyIndispIndexGroup)){
		    				//Get Data for Group Id
		    				Map energyIndispNoGestDate = (Map)mEnergyIndispIndex.get(sEnergyIndispIndexGroup);
		    				//Recovery keys Date in format(dd/MM/yyyy)   	 	    		
		    				Iterator iKeyGroupDate = energyIndispNoGestDate.keySet().iterator();	    		
		    				
		    				// Each date key of a group can produce up to five measures, one per
		    				// configured measure code.
		    				while(iKeyGroupDate.hasNext()){				
		    					// Date key in dd/MM/yyyy, produced by getEneIndispIndexMap.
		    					sEnergyIndispIndexDate=(String)iKeyGroupDate.next();
		    		    		
		    		    		// The data object for this group and date; it is never null here
		    		    		// because the key came from this same map.
		    		    		dEnergyIndispIndexData=(CenOpeIndispIndiceEnergyData)energyIndispNoGestDate.get(sEnergyIndispIndexDate);	    		
		    		    		// The date key is parsed with the same dd/MM/yyyy pattern used
		    		    		// when parsing arguments, so the first part of rango_fechas must
		    		    		// come in that shape.
		    		    		Timestamp tMeaData = new Timestamp(CenOpeDateHelper.convertStringToDate( sEnergyIndispIndexDate, _DATE_INPUT_FORMAT).getTime());
			    				/**
			    				 * POSSIBLE ENERGY INSERT
			    				 *  
			    				**/   				
			    				lCodMedida=((CenopeIndispIndiceConfMea)mCodMedidas.get(sEnergyIndispIndexGroup)).getCodPossibleMeasure();
		    		    		// Unboxed when passed to the double parameter of
		    		    		// setMeasurementInsert, which is why the null test below must come
		    		    		// first.
		    		    		dValMeasurement=dEnergyIndispIndexData.getEnerPosible();
			    				// A measure code of 0 (measure not configured for the group) or a
			    				// null value (attribute absent from the node) queues nothing. The
			    				// same check repeats for each of the five measures below.
			    				if(lCodMedida != 0 && dValMeasurement != null){
				    				// Connection and error bundle come from the request header, so
				    				// the measure lookup runs on the caller's connection.
				    				measure = setMeasurementInsert(tMeaData, lCodMedida, dValMeasurement , cenOpeRqData.getErrBundle(),cenOpeRqData.getConn());	    		  		
			    					// Queued only; the database write happens in the single batch
			    					// call after all loops.
			    					lMeasureToInsert.add(measure); //Add to insert one to one proccess...
		    	  		    }
		    	    		
			    	  		
			    	  		/**
			    				 * ENERGY INDISP. INCIDENCE MEASURE INSERT
			    				 *  
			    				**/   				
			    				lCodMedida=((CenopeIndispIndiceConfMea)mCodMedidas.get(sEnergyIndispIndexGroup)).getCodIndispIngeMeasure();
		    		    		// Value from energia_indisponible_incidencia; null if the XML node
		    		    		// lacked that attribute.
		    		    		dValMeasurement=dEnergyIndispIndexData.getEnerIndisInge();
			    				// Skipped when the group has no measure code for this value or the
			    				// value is missing.
			    				if(lCodMedida != 0 && dValMeasurement != null){
				    				// Same date and connection as the possible-energy measure;
				    				// only the measure code and value differ.
				    				measure = setMeasurementInsert(tMeaData, lCodMedida, dValMeasurement , cenOpeRqData.getErrBundle(),cenOpeRqData.getConn());	    		  		
			    					// Queued for the batch insert after the loops.
			    					lMeasureToInsert.add(measure); //Add to insert one to one proccess...
		    	  		    }
		    	    		
	    					
	    					/**
		    				 * ENERGY INDISP. DEGE MEASURE INSERT
		    				 *  
		    				**/   				
		    				lCodMedida=((CenopeIndispIndiceConfMea)mCodMedidas.get(sEnergyIndispIndexGroup)).getCodIndispDegeMeasure();
	    		    		// Value from energia_indisponible_descargo.
	    		    		dValMeasurement=dEnergyIndispIndexData.getEnerIndisDege();
		    				// Skipped when the group has no measure code for this value or the
		    				// value is missing.
		    				if(lCodMedida != 0 && dValMeasurement != null){
			    				// Built the same way as the other measures for this group and
			    				// date.
			    				measure = setMeasurementInsert(tMeaData, lCodMedida, dValMeasurement , cenOpeRqData.getErrBundle(),cenOpeRqData.getConn());	    		  		
		    					// Queued for the batch insert after the loops.
		    					lMeasureToInsert.add(measure); //Add to insert one to one proccess...
	    	  		    }
	    					
	    					
	    					/**
		    				 * ENERGY INDISP. INDIS MEASURE INSERT
		    				 *  
		    				**/   				
		    				lCodMedida=((CenopeIndispIndiceConfMea)mCodMedidas.get(sEnergyIndispIndexGroup)).getCodIndispIndispMeasure();
	    		    		// Value from energia_indisponible_indisponibilidad.
	    		    		dValMeasurement=dEnergyIndispIndexData.getEnerIndisIndis();
		    				// Skipped when the group has no measure code for this value or the
		    				// value is missing.
		    				if(lCodMedida != 0 && dValMeasurement != null){
			    				// Built the same way as the other measures for this group and
			    				// date.
			    				measure = setMeasurementInsert(tMeaData, lCodMedida, dValMeasurement , cenOpeRqData.getErrBundle(),cenOpeRqData.getConn());	    		  		
		    					// Queued for the batch insert after the loops.
		    					lMeasureToInsert.add(measure); //Add to insert one to one proccess...
	    	  		    }
	    					
	    					/**
		    				 * ENERGY INDISP. NO GEST. MEASURE INSERT
		    				 *  
		    				**/   				
		    				lCodMedida=((CenopeIndispIndiceConfMea)mCodMedidas.get(sEnergyIndispIndexGroup)).getCodIndispNoGestMeasure();	    		    		
	    		    		// Value from energia_indisponible_indisponibilidad_tecnica_no_gest,
	    		    		// the one index the calculation is asked for with its flag set.
	    		    		dValMeasurement=dEnergyIndispIndexData.getEnerIndisITNG();
		    				// Skipped when the group has no measure code for this value or the
		    				// value is missing.
		    				if(lCodMedida != 0 && dValMeasurement != null){
			    				// Built the same way as the other measures for this group and
			    				// date.
			    				measure = setMeasurementInsert(tMeaData, lCodMedida, dValMeasurement , cenOpeRqData.getErrBundle(),cenOpeRqData.getConn());	    		  		
		    					// Queued for the batch insert after the loops.
		    					lMeasureToInsert.add(measure); //Add to insert one to one proccess...
	    	  		    }
	    					
		    			}//end while Key Date	
	    			
	    			}else
	    				Log.getInstance().trace("There isn`t Measures configured in V33 configuration table for COD_FUNCIONAL \t" + 
	    															sEnergyIndispIndexGroup);
	    			}//end while Agrupacion
	    		}//end if map calculate Index have data
	    		
	    		
	    		/**Check insertMeasurement method in BDI from CenOpe to insert Measure calculate 
	    		 * 
	    		 * Method return a List of the inserted measures, with information for every one of them.
	    		 * There are a Check in List instertMeasure */
	    		if (!lMeasureToInsert.isEmpty()) {
	    			// All queued measures go through one BDI call with the shared options; the
	    			// returned list holds one result per measure with its inserted flag.
	    			lResult =  CenBdiMeasurementHelper.insertMeasurement( cenOpeRqData, (ArrayList)lMeasureToInsert, cInsertMeasureData);
	    			// Reassigned for each result, so after the loop it reflects only the last
	    			// measure; the return code relies on iRetValue instead.
	    			boolean bInsert=true; 
	    			// The loop does not stop at the first failure, so every measure that was not
	    			// inserted gets its own trace line.
	    			for (int i = 0; i < lResult.size(); i++) {
	    				// Each result carries the original measurement data, so the failed code
	    				// and date can be logged.
	    				CenBdiInsertMeasurementResultData measurement= (CenBdiInsertMeasurementResultData)lResult.get(i);
	    				// false marks a measure that BDI reported as not inserted.
	    				bInsert = measurement.getInsertada();
	    				if (!bInsert){//There was and error during insert measurement proccess
	    					// The trace names the measure code and date of the failure; the loop
	    					// then goes on to the remaining results.
	    					Log.getInstance().trace("There was and error during " +
	    								"insert measurement proccess for measure code " + measurement.getMeasurementData().getMeasureCode() +
	    								" in date  " + measurement.getMeasurementData().getMeasureDate());
	    					// Any single failure sets the return code, but measures that were
	    					// inserted are not undone here.
	    					iRetValue=-1;
	    				}
	    			}
	    		}
	    		
	    		// Returns 0 when every queued measure was inserted, or when none were queued.
	    		return iRetValue;
    	
    	}

    		
    		/**
    		 * Criterio utilizado para obtener los códigos de medida asociados a los cod. funcional
    		 * 		correspondientes a los indices:
    		 * 			<ul>
    		 * 				<li>Energía Posible</li>
    		 * 				<li>Energía Indisponible por Incidencia</li>
    		 * 				<li>Energía Indisponible por Descargo</li>
    		 * 				<li>Energía Indisponible por Indisponibilidad</li>
    		 * 				<li>Energía Indisponible por Indisponibilidad Técnica Sin Gestion</li>
    		 * 			</ul>
    		 * 
    		 * 
    		 * @param cenOpeRqData (CenOpeRqHeaderData)  (Object)
    		 * @return  (Map) Map<String cod_funcional, CenopeIndispIndiceConfMea indisIndiceConfMea>
    		 * @throws SQLException (Object)
    		 */
            private static Map getCodMeasureHashMap(CenOpeRqHeaderData cenOpeRqData) throws SQLException {
    			
            	// A Hashtable rejects null keys; the search filter below excludes null
            	// COD_FUNCIONAL values, so the put cannot receive a null key.
            	Map mCodMedidas = new Hashtable();
    			// Holds the configuration rows returned by the search.
    			List vList =null;
    			// The row being checked in the loop below.
    			CenopeIndispIndiceConfMea pConf = null;
    			
    			// The condition string is passed as the filter on the configuration table; the
    			// empty third argument adds nothing to the query.
    			vList = CenopeIndispIndiceConfMea.search(cenOpeRqData.getConn(), "COD_FUNCIONAL is not null", "");

    			// An empty table is only logged; the caller sees the empty map and skips all
    			// processing.
    			if (vList.isEmpty()){
    				// Only traced; the empty map returned below is what tells the caller there is
    				// nothing to do.
    				Log.getInstance().trace("There isn`t Measures configured in" +
    						" V33 configuration table. No one Index will "+
    						"be process.");	
    			}else{
    				// Walks every configuration row returned by the search.
    				for (int i = 0; i < vList.size(); i++) {
    					// A row is kept if any one of its five measure codes is set; unset codes
    					// surface later as 0 and are skipped at write time.
    					pConf=((CenopeIndispIndiceConfMea) vList.get(i));
    					//Only configurations with at least one measure code
    					if ( ( !pConf.isNullCodIndispNoGestMeasure() ||
    							!pConf.isNullCodIndispDegeMeasure() ||
    							!pConf.isNullCodIndispIngeMeasure()	||
    							!pConf.isNullCodIndispIndispMeasure() || 
    							!pConf.isNullCodPossibleMeasure() ) )
		    				    				  			    		
    					{
	    					// For a duplicated COD_FUNCIONAL the first row read wins and later
	    					// ones are only logged, so the search order decides which
	    					// configuration is used.
	    					if ( mCodMedidas.containsKey(pConf.getCodFuncional() ) ) 
	    						Log.getInstance().trace("Exist two equals COD_FUNCIONAL " +
	    									pConf.getCodFuncional() + " configured " +
	    									"in V33 configuration table. ");	
	    					else 
	    						mCodMedidas.put(pConf.getCodFuncional(), pConf);	    				
    					}						
    				}
    			}
    			// Never null; may be empty when no row exists or none has a measure code.
    			return mCodMedidas;
    		}
    		
    		
    			
                /**
                 * Set up a measure calculated in CenOpeIndices and is storage in a
                 * CenBdiMeasureReadingsValuesData 
                 * @param tsFec (Timestamp) (Object) measure date
                 * @param lCodMea (long) measure code
                 * @param dValue (double) measure value
                 * @param errorBundle (java.util)
                 * @param conn (Connection) (object)
                 * @return CenBdiMeasureReadingsValuesData, null if the measure doesn't exist
                 * @throws SQLException
                 */
                public static CenBdiMeasureReadingsValuesData setMeasurementInsert(Timestamp tsFec, long lCodMea, double dValue, 
                            java.util.ResourceBundle errorBundle, java.sql.Connection conn) throws SQLException
                {                    
                    // Stays null unless the measure code exists in CenbdmMedidas.
                    CenbdmMedidas pMedida = null;
                    // Stays null unless a measure row is found for the code.
                    CenBdiMeasureReadingsValuesData measureData = null;
                    // A zero or negative code returns null without touching the database; the
                    // caller already excludes 0 but not negative codes.
                    if (lCodMea > 0)
                    {
                        // The measure definition is read so that its measure type can be copied
                        // into the record.
                        pMedida = CenbdmMedidas.read(conn, lCodMea);
                        if (pMedida != null)
                        {
                            // Filled only when the measure code exists in CenbdmMedidas.
                            measureData = new CenBdiMeasureReadingsValuesData();
                            // The measure code that identifies which measure receives this value.
                            measureData.setMeasureCode( lCodMea);
                            // Measure type taken from the stored definition rather than from the
                            // caller.
                            measureData.setMeasureType( pMedida.getCodTipoMedida());
                            // Every calculated measure is stored with flag 1, whatever its value.
                            measureData.setFlagOK( 1); //Bandera de medida valida
                            // Timestamp built by the caller from the dd/MM/yyyy date key.
                            measureData.setMeasureDate( tsFec);
                            // The double comes from the unboxed Double that the caller has already
                            // checked for null.
                            measureData.setValue( dValue);
                            // Calendar displacement is always 0 for these measures.
                            measureData.setCalendarDespl( 0);
                            // Reading and turn number are initialised through the record's own
                            // methods rather than set by hand.
                            measureData.initReading();           
                            // Turn number initialised through the record's own method, like the
                            // reading above.
                            measureData.initTurnNumber();           
                        }
                    }
                    
                    // Null when the code is not positive or has no row in CenbdmMedidas.
                    return measureData;
                }

                
                /**
                 * Calculate Index of indisponibilty for energy 
                 * @param header (CenOpeRqHeaderData) (Object)
                 * @param dFirstDayPeriodo	(Date) (Object) first day period  
                 * @param dLastDayPeriodo	(Date) (Object) last day period  
                 * @param mCodMedidas (Map)  Map<String, CenopeIndispIndiceConfMea indisIndiceConfMea> 
                 * @return (Map) Map Map<String,Map>(key agrupacion) Map<String, CenOpeIndispIndiceEnergyData>(key date)
                 * @throws CenBusinessRuleException
                 * @throws GcqsQuerySystemException
                 * @throws SQLException
                 */
                 private Map getEneIndispIndex(CenOpeRqHeaderData header, 
                												Date dFirstDayPeriodo,
                												Date dLastDayPeriodo,
                												Map mCodMedidas) 
                				throws CenBusinessRuleException, 
						                GcqsQuerySystemException, 
						                SQLException
                {
                	
                	
                	// Null until built from the request header's language and country on the next
                	// line.
                	Locale locale = null;
                	// Built from the request header, so the formatting below follows the caller's
                	// language and country.
                	locale = new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
                	
                	// Set date format 
                	SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat(_DATE_FORMAT,locale);
                	
                    // Formatting with yyyy-MM-dd drops the time, so a start of 00:00:01 and an end
                    // of 23:59:59 both reduce to their calendar days.
                    String sFirstDayPeriod = fmtTimestampFormat.format(dFirstDayPeriodo);
                    // Upper bound of the period, formatted the same way as the lower bound.
                    String sLastDayPeriod = fmtTimestampFormat.format(dLastDayPeriodo);
					
					// Passed on as the grouping mode of CenOpeIndicesData; getEneIndispIndexMap
					// keys each result node by the start of its rango_fechas and relies on this.
					long groupingMode = 2; //Retrieve data by date
					
					// Node characteristics keyed by ID_SECUENCIAL_ELEMENTOS, in query order.
					LinkedHashMap htCarac = null;	
					// Final result: code, then date, then index values.
					Map htEneIndex=null;
					// DOM result of CenOpeIndices; stays null when no configured node was found.
					CenOpeIndicesResultDOMImpl energyResult = null;
					
                    
					
					// Characteristics come first because they decide which nodes the calculation
					// covers; only codes present in mCodMedidas survive.
					htCarac = getCaracNodo( header, mCodMedidas );
					// Returns null when htCarac is empty, which the parse step turns into an empty
					// map.
					energyResult = getEneIndispIndexResultObj( header, 
																					sFirstDayPeriod, 
																					sLastDayPeriod, 
																					groupingMode,
																					htCarac ); // Convertir a XML
					// Converts the DOM into the nested map that writeEneIndispIndexMeasurement
					// walks.
					htEneIndex= getEneIndispIndexMap( energyResult );
					
					// Possibly empty, never null, since getEneIndispIndexMap always returns a map.
					return htEneIndex;
                }
                
                /**
                 * Turns each agrupacion node of the result XML into a CenOpeIndispIndiceEnergyData
                 * and files it under its cod_agrupacion, then under the date taken from the start
                 * of rango_fechas.
                 */
                private static Map getEneIndispIndexMap (CenOpeIndicesResultDOMImpl indicesResultDOMImpl) throws CenBusinessRuleException{
                
                    // Never null; it is returned empty when there is no result or no agrupacion
                    // node.
                    Map htEneIndexRet= new Hashtable();
                    // Per-code map from date key to values, reused when a code appears on more
                    // than one node.
                    Map htEneIndexRetDate = null;                    
                    // The agrupacion node being read in the loop below.
                    Node nodoRep = null;
                    // Outer key, read from the cod_agrupacion attribute.
                    String sCodFuncional = null; 
                    // Inner key, the part of rango_fechas before the " - " separator.
                    String sRangoFechas = null;                    
                    // Reused for each attribute read before it is converted to a Double.
                    String sEnerAux = null;
                	// Each value stays null when its attribute is absent, which makes the write
                	// step skip that measure.
                	Double dEnerPosible = null;
                	Double dEnerIndisInge = null;
                	Double dEnerIndisDege = null;
                	Double dEnerIndisIndis = null;
                	Double dEnerIndisITNG = null;
                    
                	// A new object is created for each node, so no values are shared between
                	// dates.
                	CenOpeIndispIndiceEnergyData indexEnergyData = null;
                	
                	// A null result, which happens when no configured node was found, gives an
                	// empty map.
                	if (indicesResultDOMImpl == null)
                		return htEneIndexRet;
                	// Document that holds the calculation result.
                	Document doc = indicesResultDOMImpl.getDocument();
                	
                	//Only for Debuging
                	printDocument(doc);
                	                	
                	// Every node returned for the key agrupacion holds one code and date
                	// combination of the calculation.
                	NodeList lstNodes = DOMHelper.getNodeListByKey(doc, "agrupacion");
                    
                    // Logs 0 when no node list came back.
                    Log.getInstance().info("N\u00famero nodos Indice = " + (lstNodes != null ? lstNodes.getLength() : 0));
    
                    // With no node list the empty map is returned.
                    if (lstNodes != null) {
                        // One iteration per agrupacion node.
                        for (int k = 0; k < lstNodes.getLength(); k++) {
                            // Node whose attributes are read below.
                            nodoRep = lstNodes.item(k);
                            // Read from the XML rather than from the configuration, so the write
                            // step checks it against mCodMedidas again.
                            sCodFuncional = getAttrValue(nodoRep, "cod_agrupacion");
                            // All five values are reset for each node so that a value from the
                            // previous node cannot leak into this one when an attribute is
                            // missing.
                            dEnerPosible = null;
                            // Reset for this node, as above.
                            dEnerIndisInge = null;
                            // Reset for this node, as above.
                            dEnerIndisDege = null;
                            // Reset for this node, as above.
                            dEnerIndisIndis = null;
                            // Reset for this node, as above.
                            dEnerIndisITNG = null;
                            
                            // Attribute text is parsed with Double's string constructor, which
                            // throws NumberFormatException on text that is not numeric.
                            sEnerAux = getAttrValue(nodoRep, "energia_posible_indisponibilidad");
                            // A missing attribute leaves the value null.
                            if (sEnerAux != null)
                            	dEnerPosible = new Double(sEnerAux);

                            // Feeds the incidence measure in the write step.
                            sEnerAux = getAttrValue(nodoRep, "energia_indisponible_incidencia");
                            // A missing attribute leaves the value null.
                            if (sEnerAux != null)
                            	dEnerIndisInge = new Double(sEnerAux);

                            // Feeds the descargo measure in the write step.
                            sEnerAux = getAttrValue(nodoRep,"energia_indisponible_descargo");
                            // A missing attribute leaves the value null.
                            if (sEnerAux != null)
                            	dEnerIndisDege = new Double(sEnerAux);
                            
                            // Feeds the indisponibilidad measure in the write step.
                            sEnerAux = getAttrValue(nodoRep,"energia_indisponible_indisponibilidad");
                            // A missing attribute leaves the value null.
                            if (sEnerAux != null)
                            	dEnerIndisIndis= new Double(sEnerAux);

                            // Feeds the no-gest measure in the write step.
                            sEnerAux = getAttrValue(nodoRep,"energia_indisponible_indisponibilidad_tecnica_no_gest");
                            // A missing attribute leaves the value null.
                            if (sEnerAux != null)
                            	dEnerIndisITNG = new Double(sEnerAux);
                                  
        					// Every node must carry rango_fechas; for "A - B" the key becomes "A",
        					// and a value without the separator is used whole.
        					sRangoFechas = (getAttrValue(nodoRep, "rango_fechas").split(" - "))[0];   
        					
                    		// A code seen on an earlier node reuses its date map, so one code
                    		// collects one entry per date.
                    		if (htEneIndexRet.containsKey(sCodFuncional)){//contine la agrupacion
                    			// Date map already filed for this code.
                    			htEneIndexRetDate = (Map)htEneIndexRet.get(sCodFuncional);
                    		}else{
                    			// First node for this code starts a new date map.
                    			htEneIndexRetDate = new Hashtable();                    		
                    		}						                            
                            // If two nodes share both code and date, the later one replaces the
                            // earlier entry in the date map.
                            indexEnergyData = new CenOpeIndispIndiceEnergyData(dEnerPosible,
                            													    	dEnerIndisInge,
                                                        						dEnerIndisDege,
                                                        						dEnerIndisIndis,
                                                        						dEnerIndisITNG);	
                            //Add Data in date format
                            htEneIndexRetDate.put(sRangoFechas,indexEnergyData);
                            
                            // Putting the same date map back under an existing code changes
                            // nothing; for a new code it files the new map.
                            htEneIndexRet.put(sCodFuncional,htEneIndexRetDate);
    					}
                    }
                    // Code, then date, then index values; possibly empty.
                    return htEneIndexRet;
                
                }
                
                /**
                 * Scans the node's attributes in order and returns the value of the first whose
                 * name matches exactly, case included, or null when the node is null or the
                 * attribute is absent.
                 */
                private static String getAttrValue(Node nodoOrigen, String strAttrName) {
        			
                	// Returned as null when nothing matches.
                	String strNodeValue = null;
        			// Attributes of the node being searched.
        			NamedNodeMap nodosAttr = null;
                	// Attribute being compared in the loop below.
                	Node attr=null;
                	
        			// A null node returns null instead of failing.
        			if ( null == nodoOrigen )   
                		return strNodeValue;
                
        			// Attributes of the node being searched.
        			nodosAttr = nodoOrigen.getAttributes();
        		
        			// Linear scan; the number of attributes per node is small.
        			for ( int k = 0; k < nodosAttr.getLength(); k++ ) {
		                // Attribute compared on this pass.
		                attr = nodosAttr.item(k);
			               
		                // Comparison uses equals, so a name that differs only in case does not
		                // match.
		                if ( attr.getNodeName().equals(strAttrName) ) {
			                   	// Value text of the first attribute whose name matches.
			                   	strNodeValue = attr.getNodeValue();
			                   	// Stops at the first match.
			                   	break;
			               	}
        			}
            	// Null when no attribute had the requested name.
            	return strNodeValue;
        	 	}
              			
                
                
                /**
                 * Method to retrieve no mangeable index setup to Its(Incide, Descarg, Indisp, ITecNoGes)
                 * @param header
                 * @param sFirstDayPeriodo
                 * @param sLastDayPeriodo
                 * @param modoAgrupacion
                 * @param htCarac
                 * @return CenOpeIndicesResultDOMImpl
                 */
                private CenOpeIndicesResultDOMImpl getEneIndispIndexResultObj(CenOpeRqHeaderData header, 
                														String sFirstDayPeriodo, 
                														String sLastDayPeriodo,
                														long modoAgrupacion,                			
                														LinkedHashMap htCarac) throws CenBusinessRuleException
                {
    				// Four flags go to calculateIndex; only the no-gest one is true, so only the
    				// no-gest index is requested from CenOpeIndices.
    				boolean calcularDEGE = false;
    				boolean calcularINGE = false;
    				boolean calcularINDISP = false;
    				boolean calcularINDISPNoGest = true;
    						
                	// Stays null when htCarac is empty, because no calculation is run.
                	CenOpeIndicesResultDOMImpl indicesResultDOMImpl=null;
                	// Holds one descriptor map per node, in the order getCaracNodo's LinkedHashMap
                	// kept them, which is the order of the query rows.
                	Vector vAgrupacion = new Vector();
    				// Walks the node characteristics built by getCaracNodo.
    				Iterator iCarac = htCarac.entrySet().iterator();

                	// Every checked exception from the calculation is converted to
                	// CenBusinessRuleException in the catch blocks below.
                	try{

    					// With no configured nodes nothing is calculated and null is returned.
    					if (!htCarac.isEmpty()) {                	 
    						 
    						// Each characteristic entry becomes one grouping descriptor.
    						while (iCarac.hasNext()) {
    							// Descriptor fields for this node.
    							Map htCaracElem=new Hashtable();
    							// Descriptor map that is added to vAgrupacion.
    							Map htAgrupacion=new Hashtable();
    							// Entry whose value holds the characteristic columns of one node.
    							Map.Entry ent = (Map.Entry) iCarac.next();
    							// Column values of the node, keyed by the column-name constants.
    							htCaracElem = (Map)ent.getValue();                		
    					 
    							// None of these values can be null here: getCaracNodo stored them
    							// in a Hashtable, which rejects null values, and put "" in place
    							// of the two nullable columns.
    							htAgrupacion.put("CodNodo", htCaracElem.get(_ID_SECUENCIAL_ELEMENTOS));
    							// Functional name of the node.
    							htAgrupacion.put("NomFuncional", htCaracElem.get(_NOM_FUNCIONAL));
    							// Element type; the GRU test below also reads it.
    							htAgrupacion.put("TipoNodo", htCaracElem.get(_COD_TIPO_ELEMENTO));
    							// Functional code; the result XML reports it back as
    							// cod_agrupacion.
    							htAgrupacion.put("CodFuncional", htCaracElem.get(_COD_FUNCIONAL));
    							// Parent functional code of the node.
    							htAgrupacion.put("CodFuncionalPadre", htCaracElem.get(_COD_FUNCIONAL_PADRE));
    							// Characteristic value, "" when the column was null.
    							htAgrupacion.put("ValorCaracteristica", htCaracElem.get(_VALOR_CARACTERISTICA));
    							// Start-up date, "" when the column was null.
    							htAgrupacion.put("FechaPuestaEnMarcha", htCaracElem.get(_FECHA_PUESTA_EN_MARCHA));
    							// Always an empty string for these descriptors.
    							htAgrupacion.put("UfgGrupo", "");
    							
    							// Element type GRU, compared ignoring case, sets the group flag to
    							// "1" and the all-nodes flag to "0"; any other type gets the
    							// reverse.
    							if (((String) htCaracElem.get(_COD_TIPO_ELEMENTO)).equalsIgnoreCase("GRU")) { 
    								// Group flag for a GRU node.
    								htAgrupacion.put("IndGrupo", "1");
    								// All-nodes flag is off for a GRU node.
    								htAgrupacion.put("IndTodasNodo", "0");
    							}else{
    								// Group flag is off for other node types.
    								htAgrupacion.put("IndGrupo", "0");
    								// All-nodes flag for other node types.
    								htAgrupacion.put("IndTodasNodo", "1");
    								// IndSelecNodo is set here for other node types only.
    								htAgrupacion.put("IndSelecNodo", "0"); //No se incluye en padres
    							}

    							// IndSelecNodo ends as "0" for every descriptor whatever its type.
    							htAgrupacion.put("IndSelecNodo", "0"); //No se incluye en padres
    							// Logs each node's descriptor fields at trace level.
    							Log.getInstance().trace(	
    														"CodNodo : " + htCaracElem.get(_ID_SECUENCIAL_ELEMENTOS) + 
    														"\tNomFuncional :" + htCaracElem.get(_NOM_FUNCIONAL) +
    														"\tTipoNodo: " + htCaracElem.get(_COD_TIPO_ELEMENTO) +
    														" \tCodFuncional: " + htCaracElem.get(_COD_FUNCIONAL) +
    														"\tCodFuncionalPadre: " + htCaracElem.get(_COD_FUNCIONAL_PADRE) +
    														"\tValorCaracteristica: " + htCaracElem.get(_VALOR_CARACTERISTICA) +
    														"\tFechaPuestaEnMarcha: " + htCaracElem.get(_FECHA_PUESTA_EN_MARCHA)
    							);
    							
    							// Descriptors keep the order of the characteristic map.
    							vAgrupacion.add(htAgrupacion);
    						} 
                        		
                        // Calculation engine that returns the result DOM.
                        CenOpeIndices indices = new CenOpeIndices();
                        // Period bounds arrive as yyyy-MM-dd strings from getEneIndispIndex; the
                        // grouping mode and the descriptor list are passed as given.
                        CenOpeIndicesData indicesData = new CenOpeIndicesData(sFirstDayPeriodo, 
        									sLastDayPeriodo, 1, modoAgrupacion, 0, 0, vAgrupacion);			    
                        // Traces entry to the calculation.
                        Log.getInstance().trace("Before Calculate Index from getEneIndisp.");
      
        				// A fresh header is built from the caller's connection, user, profile,
        				// language and country, so the calculation uses the same connection; the
        				// error bundle is passed separately.
        				indicesResultDOMImpl = indices.calculateIndex(
                				new CenOpeRqHeaderData(header.getConn(), header.getUser(), header.getProfile(),
                				header.getLanguage(), header.getCountry() ),
                				indicesData, calcularDEGE, calcularINGE, calcularINDISP, calcularINDISPNoGest, header.getErrBundle());		
        				// Traces the end of the calculation.
        				Log.getInstance().trace("After Calculate Index from getEneIndisp.");
    					}
                	}catch (InvalidRequest e) {
                    	// Each catch looks up its key in the caller's error bundle, formats that
                    	// text with the original message, and rethrows with business code -100.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_INVALID_FORMAT), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_INVALID_FORMAT, message);
                	}catch (InvalidResult e) {
                    	// InvalidResult uses the same bundle key as InvalidRequest.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_INVALID_FORMAT), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_INVALID_FORMAT, message);
                    }catch (SQLException e) {
                    	// SQL errors and query-system errors share the database error key.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_ERROR_DB), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_ERROR_DB, message);
                	}catch (GcgcCorruptedRegisterException e) {
                    	// Corrupted-register errors use their own key.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPT_REG), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_CORRUPT_REG, message);
                	}catch (GcqsQuerySystemException e) {
                    	// Mapped to the same database key as SQLException.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_ERROR_DB), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_ERROR_DB, message);
                	}catch (MissingMandatoryFieldException e) {
                    	// Missing-field errors use their own key.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_MISS_FIELDS), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_MISS_FIELDS, message);
                	}catch (InvalidValueFormatException e) {
                    	// Value-format errors use the request-format key.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_REQ_XML_FORMAT), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_REQ_XML_FORMAT, message);                	
                	}catch (BusinessRuleException e) {
                    	// Remaining business-rule errors map to the execution error key.
                    	String message = String_helper.format(header.getErrBundle().getString(_KEY_EXECUT_METHOD), e.getMessage());
                        // Rethrown with business code -100 and the bundle key.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, _KEY_EXECUT_METHOD, message);
                	}
                    // Null when no node was configured; otherwise the DOM result of the
                    // calculation.
                    return indicesResultDOMImpl;
                }
                
                
                /**
                 * Retrieve the characteristics of the nodes configured in mCodMedidas,
                 * keyed by ID_SECUENCIAL_ELEMENTOS
                 * 
                 * @param header
                 * @param mCodMedidas
                 * @return the characteristics of every configured node
                 * @throws CenBusinessRuleException
                 * @throws GcqsQuerySystemException
                 * @throws SQLException
                 */
                private static  LinkedHashMap getCaracNodo(CenOpeRqHeaderData header,Map mCodMedidas) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException
                {
					// Stays null if the query throws; the exception then propagates once the
					// finally block has closed resources.
					LinkedHashMap htResult = null;
                	// Result set of the query, closed in the finally block.
                	ResultSet rs = null;
        			// Query object, closed in the finally block.
        			GcqsQuerySystem querySystem = null;
        			// Name of the query-system method that is executed.
        			String strMethod = "CENOPE_MET_INGE_GET_NODOS_CARACT";
    				// Outer vector that the query system receives.
    				Vector vArguments = new Vector();
            		// The five arguments are positional and come from CenOpeShared in this fixed
            		// order; they are wrapped in an outer vector before execution.
            		Vector vArgumentsQuery = new Vector();
            		// Column values of one row.
            		Map htResultElem = null;
            		
            		// First positional argument.
            		vArgumentsQuery.add(CenOpeShared.getOpeCodUog());					//OPE
    				// Second positional argument.
    				vArgumentsQuery.add(String.valueOf(CenOpeShared.getCodClaveParamPorCenUFG())
                			   );													//CEN
                	// Third positional argument.
                	vArgumentsQuery.add(String.valueOf(CenOpeShared.getFechaPuestaMarcha())
                	);																	// OPE - PUESTA MARCHA
    				// Fourth positional argument.
    				vArgumentsQuery.add(String.valueOf(CenOpeShared.getIndisBatchArbolVirtual()));
    																					// INDI
    				vArgumentsQuery.add(String.valueOf(CenOpeShared.getOpeIdSecuencialUFG()));
    																					// OPE - UFG

                	
                    vArguments.addElement(vArgumentsQuery);
                    
                    // Resources opened in this block are released in the finally block.
                    try
                    {
                	    // The query runs under the identity of the request header's user, profile,
                	    // language and country.
                	    querySystem = new GcqsQuerySystem(strMethod, vArguments, header.getUser().getId(),header.getUser().getName(),
        											  header.getProfile().getId(),header.getLanguage().getLanguageCode(),
        											  header.getCountry().getCountryCode());
						// The connection must be set before execute, so the query runs on the
						// caller's connection.
						querySystem.setConnection( header.getConn());
						// Runs the query method.
						querySystem.execute();
						
						// Results of the query-system call.
						Vector vResultQS = querySystem.getResults();
						// The result set is element 1 of the first result vector.
						rs = (ResultSet)(((Vector)vResultQS.elementAt(0)).elementAt(1));
						// Created only after a successful execute; insertion order keeps the row
						// order of the query.
						htResult = new LinkedHashMap();
						
						// Rows whose COD_FUNCIONAL is not configured are logged and dropped, so
						// only configured nodes reach the calculation.
						while (rs.next()){			
							// Only codes present in the configuration map are kept.
							if (mCodMedidas.containsKey(rs.getString("COD_FUNCIONAL") )){
					    		// New map for each kept row.
					    		htResultElem = new Hashtable();
					    		
					    		// Node identifier, also used as the key of the result map.
					    		htResultElem.put(_ID_SECUENCIAL_ELEMENTOS, rs.getString(_ID_SECUENCIAL_ELEMENTOS));		    		
					    		// Functional code of the node.
					    		htResultElem.put(_COD_FUNCIONAL, rs.getString(_COD_FUNCIONAL));
					    		// Functional name of the node.
					    		htResultElem.put(_NOM_FUNCIONAL, rs.getString(_NOM_FUNCIONAL));
					    		// Parent functional code of the node.
					    		htResultElem.put(_COD_FUNCIONAL_PADRE, rs.getString(_COD_FUNCIONAL_PADRE));
					    		// Element type, tested later against GRU.
					    		htResultElem.put(_COD_TIPO_ELEMENTO, rs.getString(_COD_TIPO_ELEMENTO));
					    		// A null column becomes "" because the Hashtable would reject a
					    		// null value.
					    		if (rs.getString(_VALOR_CARACTERISTICA)==null)
					    			htResultElem.put(_VALOR_CARACTERISTICA, "");
					    		else
					    			htResultElem.put(_VALOR_CARACTERISTICA, rs.getString(_VALOR_CARACTERISTICA));
					    		
					    		
					    		// A null start-up date also becomes "".
					    		if (rs.getString(_FECHA_PUESTA_EN_MARCHA)==null)
					    			htResultElem.put(_FECHA_PUESTA_EN_MARCHA, "");
					    		else
					    			htResultElem.put(_FECHA_PUESTA_EN_MARCHA, rs.getString(_FECHA_PUESTA_EN_MARCHA));
					    		
					    		// Keyed by ID_SECUENCIAL_ELEMENTOS; a repeated id replaces the
					    		// earlier row's values while keeping that row's position in the
					    		// LinkedHashMap.
					    		htResult.put((String)htResultElem.get(_ID_SECUENCIAL_ELEMENTOS),htResultElem); 
							}else{
								// Logs unconfigured nodes at trace level.
								Log.getInstance().trace(rs.getString(_COD_FUNCIONAL) + " - " +
										 rs.getString(_NOM_FUNCIONAL) +
										 " Element is not configured in V33 table. " +
										 "No one Index will be process for this node.");
							}
						}

                    }
                    finally	{
                    	// The result set is closed first; a failure while closing it is printed
                    	// and not rethrown, so the statements are still closed.
                    	if (rs != null)
						{
                        	// Closing errors on the result set are printed, not rethrown.
                        	try {	rs.close(); }
                    		catch(SQLException e){ e.printStackTrace();	}
						}
                    	// Query statements are closed whether or not the query succeeded.
                    	if (querySystem != null) 
                              querySystem.closeStatements();
				    }
                    
                    // Node characteristics in query order; empty when no configured node matched.
                    return htResult;
                    
                }//End Method
                
                /**
                 * With one argument args[0] is the end day, and with two args[1] is; with none the
                 * day before today is used, and with three or more the current day is used as is;
                 * the time is then set to 23:59:59.059 and passed through resetDateInProcess.
                 */
                public static Date calculateEndDate(String[] args, CenOpeRqHeaderData cenOpeRqData) throws CenBusinessRuleException {
                    
                	// Returned after resetDateInProcess.
                	Date ldtDateReturn = null;
                	// Parsed argument or the current date.
                	Date ldtDate = null;
                    // Default calendar, used to set the time of day.
                    Calendar cal = Calendar.getInstance();
                	 
                	// Locale built from the request header when an argument is parsed.
                	Locale locale = null;
                	// Parser for dd/MM/yyyy arguments.
                	SimpleDateFormat df = null;

                	// Parse errors are converted below.
                	try{                		
                		// Arguments are read only when there are exactly one or two of them.
                		if (args.length==1 || args.length==2)
                		{	
                			//Formateador en base a la fecha del usuario
                			locale = new Locale(cenOpeRqData.getLanguage().getLanguageCode(), cenOpeRqData.getCountry().getCountryCode());
                            // Arguments are parsed as dd/MM/yyyy with the caller's locale; a
                            // failed parse becomes a business rule exception below.
                            df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
	                        // One argument gives the end day.
	                        if (args.length==1)
	                        	ldtDate = df.parse(args[0]);
	                        else
	                        	if (args.length==2)
	                        		ldtDate = df.parse(args[1]);
                			
	                        // Logs the parsed day.
	                        Log.getInstance().info("Parameter Date/Time Start is :"  + ldtDate);
	                	}else{
	                		// No argument, or more than two, uses the current date and time.
	                		ldtDate = new Date(); //Use current date
	                	}	
                		// Calendar set to the chosen day.
                		cal.setTime(ldtDate);
                		// Only the no-argument case steps back one day, so a run with no arguments
                		// covers yesterday.
                		if (args.length==0)
                		{
                			// Steps back one day.
                			cal.add(Calendar.DATE, -1);	
                		}
                		
		                
		                // Hour, minute, second and millisecond are set one by one, so with no
		                // arguments the result is yesterday at 23:59:59.059.
		                cal.set(Calendar.HOUR_OF_DAY, 23);
		                // Minute is set to 59.
		                cal.set(Calendar.MINUTE, 59);
		                // Second is set to 59.
		                cal.set(Calendar.SECOND, 59);
		                // Millisecond is set to 59, not 999.
		                cal.set(Calendar.MILLISECOND, 59);
		            	
		            	// End date before resetDateInProcess.
		            	ldtDateReturn = cal.getTime();
		            	// The value is passed through resetDateInProcess before it is logged and
		            	// returned.
		            	ldtDateReturn=CenOpeDateHelper.resetDateInProcess(ldtDateReturn);
		            	// Logs the final end date.
		            	Log.getInstance().info("End date is :" + ldtDateReturn);
		                
                	}catch(ParseException e) { 
                		
                		// ParseException is converted through CenOpeTreatExceptions with the
                		// caller's error bundle.
                		throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
                	}
                	// End bound of the period.
                	return ldtDateReturn;
                }
                
                /**
                 * With two arguments args[0] is parsed as the start day; otherwise the start is
                 * ldtDate minus one day. Either way one second is added, so a parsed day starts at
                 * 00:00:01, and an ldtDate of 23:59:59.059 on day D gives 00:00:00.059 on day D.
                 */
                public static  Date calculateStartDate(String[] args, CenOpeRqHeaderData cenOpeRqData, Date ldtDate) throws CenBusinessRuleException {
                	
                	// Returned start bound.
                	Date ldtDateReturn = null;
                	// Calendar used for the date arithmetic.
                	Calendar cal = null;
                	// Default calendar instance.
                	cal = Calendar.getInstance();
                	
                	// Locale used only when two arguments are given.
                	Locale locale = null;
                	// Parser for the start argument.
                	SimpleDateFormat df = null;
                	
                    // Parse errors are converted below.
                    try{              
                    		// Only the two-argument form reads a start from args; a single
                    		// argument is treated as the end day by calculateEndDate, and the
                    		// start is derived from ldtDate here.
                    		if (args.length==2)
                    		
                    		{
                    			// Locale from the request header.
                    			locale = new Locale(cenOpeRqData.getLanguage().getLanguageCode(), cenOpeRqData.getCountry().getCountryCode());
                                // Parsed with the same dd/MM/yyyy pattern as the end argument.
                                df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
                                
                    			
                    			// Logs the raw argument.
                    			Log.getInstance().info("Parameter Date/Time START is :"  + args[0]);
                    			// A parsed date is midnight of that day.
                    			ldtDateReturn = df.parse(args[0]);
                    			// Calendar set to the parsed day.
                    			cal.setTime(ldtDateReturn);
                    		}else{
                    			// ldtDate is expected to be the end bound, and stepping back one
                    			// day lands on the previous day's end time.
                    			cal.setTime(ldtDate);
                    			// Steps back one day.
                    			cal.add(Calendar.DATE, -1);
                		}		                				
		            	
                    	//Sumar un segundo
                    	cal.add(Calendar.SECOND, 1);
                    	// Start date after the one-second step.
                    	ldtDateReturn = cal.getTime();
		            	// Logs the start date.
		            	Log.getInstance().info("Start date is :" + ldtDateReturn);
		            	                
                	}catch(ParseException e) {     		 
                		// ParseException is converted through CenOpeTreatExceptions with the
                		// caller's error bundle.
                		throw CenOpeTreatExceptions.getBusinessRuleException(e, cenOpeRqData.getErrBundle());
                	}
                	// Start bound of the period.
                	return ldtDateReturn;
                }
                

            	/**
            	 * Serialises the DOM with a default identity transformer and writes it to the
            	 * trace log; transformer errors are logged and printed but not rethrown, so the
            	 * parse that follows still runs.
            	 */
            	private static void printDocument(Document doc) {
            		
            		// Errors are caught below and do not propagate.
            		try {
            			// Source wrapping the document.
            			DOMSource domSource = new DOMSource(doc);
            			// The XML text collects in memory before it is logged.
            			StringWriter writer = new StringWriter();
            			// Output target for the transformer.
            			StreamResult result = new StreamResult(writer);
            			// Default transformer factory.
            			TransformerFactory tf = TransformerFactory.newInstance();
            			// Transformer created without a stylesheet.
            			Transformer transformer = tf.newTransformer();
            			// Writes the document into the string writer.
            			transformer.transform(domSource, result);
            			 
            			// Logs the XML text at trace level.
            			Log.getInstance().trace("Calculate Index from getEneIndisp XML: \n" + writer.toString());
            		} catch (TransformerConfigurationException e) {
            			// Error message is written to the trace log.
            			Log.getInstance().trace("Se ha producido un error al imprimir el XML del Calculo del Indice No Gestionable");
            			// Stack trace goes to standard error.
            			e.printStackTrace();
            		} catch (TransformerException e) {
            			// Same handling as the configuration error above.
            			Log.getInstance().trace("Se ha producido un error al imprimir el XML del Calculo del Indice No Gestionable");
            			// Stack trace goes to standard error.
            			e.printStackTrace();
            		}
            	}
            	
            	/**
            	 * Business error code used for every exception wrapped in
            	 * getEneIndispIndexResultObj.
            	 */
            	private static int _ERROR_BUSSINES_CODE = -100;
            	/**
            	 * Bundle key for InvalidRequest and InvalidResult.
            	 */
            	private static String _KEY_INVALID_FORMAT = "InvalidXMLFormat";
            	/**
            	 * Bundle key shared by SQLException and GcqsQuerySystemException.
            	 */
            	private static String _KEY_ERROR_DB = "ErrorWhileOperatingDatabase";
            	/**
            	 * Bundle key for GcgcCorruptedRegisterException.
            	 */
            	private static String _KEY_CORRUPT_REG = "RegisterWasModified";
            	/**
            	 * Bundle key for MissingMandatoryFieldException.
            	 */
            	private static String _KEY_MISS_FIELDS = "MissingMandatoryFieldInRequestXML";
            	/**
            	 * Bundle key for InvalidValueFormatException.
            	 */
            	private static String _KEY_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
            	/**
            	 * Bundle key for other BusinessRuleException cases.
            	 */
            	private static String _KEY_EXECUT_METHOD = "ErrorWhileExecutingMethod";
            	
            	/**
            	 * The same column-name constants read the query result set and key the per-node
            	 * characteristic maps.
            	 */
            	private static String _ID_SECUENCIAL_ELEMENTOS="ID_SECUENCIAL_ELEMENTOS";
            	/**
            	 * Functional-name column.
            	 */
            	private static String _NOM_FUNCIONAL = "NOM_FUNCIONAL";
            	/**
            	 * Element-type column.
            	 */
            	private static String _COD_TIPO_ELEMENTO="COD_TIPO_ELEMENTO";
            	/**
            	 * Functional-code column.
            	 */
            	private static String _COD_FUNCIONAL = "COD_FUNCIONAL"; 
            	/**
            	 * Parent functional-code column.
            	 */
            	private static String _COD_FUNCIONAL_PADRE = "COD_FUNCIONAL_PADRE";
            	/**
            	 * Characteristic-value column, replaced by "" when null.
            	 */
            	private static String _VALOR_CARACTERISTICA = "VALOR_CARACTERISTICA";
            	/**
            	 * Start-up-date column, replaced by "" when null.
            	 */
            	private static String _FECHA_PUESTA_EN_MARCHA="FECHA_PUESTA_EN_MARCHA";
    		    /**
    		     * Date Format used for the Calculus date  and the date for the measures
    		     */
    			private static final String _DATE_FORMAT = "yyyy-MM-dd";
    			/**
    			 * Pattern for command-line dates and for the date keys that getEneIndispIndexMap
    			 * takes from rango_fechas and writeEneIndispIndexMeasurement parses.
    			 */
    			private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy";

    			/*
    			 *  This method return This information formatted.
    			 * 
    			 * @return String of the información object
    			 * @see java.lang.Object#toString()
    			 */
    			@Override
    			public String toString() 
    			{
    				// Delegates to ObjectAnalyzer with this instance and the two flags shown.
    				return ObjectAnalyzer.toString(this, false, true);			
    			}
                
}//End Class
