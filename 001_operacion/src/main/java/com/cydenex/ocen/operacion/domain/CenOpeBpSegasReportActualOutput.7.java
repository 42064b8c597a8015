package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the LNG stored and actual output figures of the report, one configuration row at a time,
 * and writes them into the report DOM. All methods are static and share only the log.
 */
public class CenOpeBpSegasReportActualOutput 
{

	private static Log _logInstance = Log.getInstance();

	/** Method getDiffInLNGStoredMeasurements.
	  * Gathers all figures for LNG Stored, using measurements readings from the BDM 
	  * and formula results from the Formulator 
	  * for a specific operational day.
	  * @param list the report measure configurations
	  * @param strSumVol buffer receiving the stored volume
	  * @param strSumMass buffer receiving the stored mass
	  * @param strSumEnergykWh buffer receiving the stored energy in kWh
	  * @param strSumEnergyMMBTU buffer receiving the stored energy in MMBTU
	  * @param tsFecHorRef the operational date
	  * @param header the RQ header info
	  */
	private static void getDiffInLNGStoredMeasurements(List list,StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU,Timestamp tsFecHorRef, CenRqHeaderData header)  throws CenBusinessRuleException
	{
		CenopeBalanceRepMedSegas confMed = null;
		
		// lMeasurements is replaced only when a row requests a reading. A formula row therefore
		// builds its context from the readings of the last row that did.
		List lMeasurements = new ArrayList(5);
		CenBdiMeasureReadingsValuesData values = null;
		
		CenBdiFormuladorAuxFormulaData fData = null;
		List lResultForms = new ArrayList(5);
		
		CenBdiMeasureReadingsRequestData data = null;
		List lstMeasures = null;
		
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer strKEY = null;
		// hContextMeasures is never cleared, so it keeps readings from every row processed so far,
		// and each formula is evaluated against all of them. Keys are the measure code, a space
		// and the full date text; code 42 gives "42 " followed by the date.
		Map hContextMeasures = new Hashtable(5);
		List lstForms = null;
		try
		{
				int SIZE = list.size();
				for (int i=0;i<SIZE;i++)
				{
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					
					lstForms = new ArrayList(5);
					lstMeasures = new ArrayList(5);
						
						
						// A formula code takes precedence. When a row has both a formula and a
						// measure code, only the formula is evaluated and no reading is requested.
						if (!confMed.isNullCodFor()) 
    					{
    						fData = new CenBdiFormuladorAuxFormulaData();
    						fData.setCodFor(new Long(confMed.getCodFor()));
    						fData.setOrder(new Long(1));
    						fData.setFecHorRef(tsFecHorRef);
    						lstForms.add(fData);
						}
						else if (!confMed.isNullCodMedida())
						{
							data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),tsFecHorRef,header);
    						// getMeasureData may yield null. The row then requests nothing and
    						// outputs nothing.
    						if (data != null) lstMeasures.add(data);
						}
						 
						
						//Search about the read measure
						_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			int MEASURES_SIZE = lstMeasures.size();
		    			// The cast holds because lstMeasures is always created as an ArrayList at
		    			// the top of the loop.
		    			if (MEASURES_SIZE > 0)	lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList) lstMeasures);
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			
						
		    			//Evaluate formulas if any
		    			
		    			int FORMS_SIZE = lstForms.size();
		    			
		    			if (FORMS_SIZE > 0)
	    				{
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... DIFFERENCE IN LNG STORED");
		    				//Add temporarily measurement values, under context
		    				int SIZE_CONTEXT_MEASURES = lMeasurements.size();
		    				for (int j = 0; j < SIZE_CONTEXT_MEASURES; j++)
							{
								values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
								// Only readings with no enumerated description go into the formula
								// context.
								if (values.getDescValueEnumIsNull())
								{
									mData = new CenBdiFormuladorAuxMeasuresData();
								
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									// A missing value is stored as positive infinity, so the key
									// is still present for the formula.
									if(!values.getValueIsNull()) mData.setValue(new Double(values.getValue()));
									else  mData.setValue(new Double(Double.POSITIVE_INFINITY));
									
						  			strKEY = new StringBuffer(5);
									strKEY.append(mData.getCodMeasure());
									strKEY.append(' ');
									strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
									
									hContextMeasures.put(strKEY.toString(),mData);
								}
							}
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... DIFFERENCE IN LNG STORED");
    			
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... DIFFERENCE IN LNG STORED");
		    	 	// Only the context map carries data. The other three maps are new and empty on
		    	 	// every call.
		    	 	lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,
																			    		new Hashtable(5),
																			    		hContextMeasures,
																			    		new Hashtable(5),
																			    		new Hashtable(5),
																			    		header );
	    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... DIFFERENCE IN LNG STORED");
	    				}
		    			
		    			//Append results to the output buffers
		    			if ((!confMed.isNullCodFor()) && (lResultForms.size() == 1))
						{
			    			// A formula result is used only when exactly one result comes back.
			    			// Otherwise the buffers are left untouched for this row.
			    			String sValue = "";
			    			fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(0);
							int iPrecission = 0;
							// Without a configured precision, values are rounded to 0 decimals.
							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
							
							if (fData.getValue() != null)
							{
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(),iPrecission,header);
							}
							else
							{
								sValue = "";
							}
							
							
							// Values are appended, not set. Two rows with the same descriptor
							// concatenate their texts in one buffer, and an unknown descriptor
							// discards the value. A null result appends nothing.
							if (confMed.getDesMedidaOpe().equals("LST_sum_vol_stored"))	
							 {
							 strSumVol.append(sValue);
							 }
							else if (confMed.getDesMedidaOpe().equals("LST_sum_mass_stored"))	
							{
								 strSumMass.append(sValue);
							}
							else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_kwh")) 
							{ 
								strSumEnergykWh.append(sValue);
							}
							else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_MMBTU"))
							{
								strSumEnergyMMBTU.append(sValue);
							}
							
						}
		    			else if (!confMed.isNullCodMedida())
		    			{
		    				// A reading is used only when the BDM returns exactly one row for it.
		    				int SIZE_M = lMeasurements.size();
		    				if (SIZE_M == 1)
		    				{
		    					String sValue = "";
		    					
		    					int iPrecission = 0;
    							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
    							
		    					
		    					values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(0);
								if (!values.getValueIsNull()) 
								{
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(),iPrecission,header);	
								}
								else
								{
									sValue = "";
								}
		    					
		    					
								
								// A reading without a measure date is dropped even if it has a
								// value.
								if (!values.getMeasureDateIsNull())
								{
									if (confMed.getDesMedidaOpe().equals("LST_sum_vol_stored"))	strSumVol.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("LST_sum_mass_stored"))	strSumMass.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_kwh"))	strSumEnergykWh.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("LST_sum_energy_stored_MMBTU"))	strSumEnergyMMBTU.append(sValue);
								}
								
								
		    				}
		    			}
					}
				
		}
		catch (CenBusinessRuleException e) 
		{
		//Send to upper level
		throw e;	
		}
		catch (BusinessRuleException ex) 
		{
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			// Every failure leaves this method as a CenBusinessRuleException with code -100. Here
			// the rule exception's description fills both the key and the message.
			throw new CenBusinessRuleException(-100,ex.getErrorDescription(),ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			// The message placeholder is filled with 0.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),new Integer(0));
			throw new CenBusinessRuleException(-100,KEY,MESSAGE);
		}
		catch (SQLException e) 
		{
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			// The database error text is carried into the bundle message.
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(-100,KEY,MESSAGE);
		}
		
	}
	
	/** Method setDiffInLNGStoredResult.
	  * Writes out to the XML output the DIFF IN LNG Stored section for the day
	  * being processed.
	  * @param doc the Document able to write in DOM format
	  * @param tsFecHorRef the operational date
	  * @param strSumVol the stored volume
	  * @param strSumMass the stored mass
	  * @param strSumEnergykWh the stored energy in kWh
	  * @param strSumEnergyMMBTU the stored energy in MMBTU
	  * @param header the RQ header info
	  */
	private static final void setDiffInLNGStoredResult(Document doc,Timestamp tsFecHorRef,StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU, CenRqHeaderData header)
	throws InvalidResult
	{
		 NodeList refNodeList = null;
		 Node refReport = null;
		 //Get report node
		 refNodeList = doc.getElementsByTagName("report");
		 // The document must already hold a report element. Only the first one receives the
		 // section.
		 refReport = refNodeList.item(0);//Single node
		 
		 // Daily data INSERTED HERE
		 
		 Element elem = doc.createElement("lng_stored_tanks");
		 // Each call adds a new lng_stored_tanks element with a single rowdata. Empty buffers give
		 // empty attributes rather than missing ones.
		 Element row = doc.createElement("rowdata");
		 row.setAttribute("date",getDateAsYearMonth(tsFecHorRef,header));
		 row.setAttribute("sum_vol_stored",strSumVol.toString());
		 row.setAttribute("sum_mass_stored",strSumMass.toString());
		 row.setAttribute("sum_energy_stored_kwh",strSumEnergykWh.toString());
		 row.setAttribute("sum_energy_stored_MMBTU",strSumEnergyMMBTU.toString());
		 elem.appendChild(row);
		 refReport.appendChild(elem);
	}
	
	/** Method getActualOutputMeasurements.
	  * Gathers all figures for Actual Outputs, using measurements readings from the BDM 
	  * and formula results from the Formulator 
	  * for a specific operational day.
	  * @param list the report measure configurations
	  * @param strSumVol buffer receiving the actual output volume
	  * @param strSumMass buffer receiving the actual output mass
	  * @param strSumEnergykWh buffer receiving the actual output energy in kWh
	  * @param strSumEnergyMMBTU buffer receiving the actual output energy in MMBTU
	  * @param tsFecHorRef the operational date
	  * @param header the RQ header info
	  */
	private static void getActualOutputMeasurements(List list,StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU,Timestamp tsFecHorRef, CenRqHeaderData header)  throws CenBusinessRuleException
	{
		// Same flow as getDiffInLNGStoredMeasurements, but routed by the AO_ descriptors. The same
		// precedence, context and single-result rules apply.
		CenopeBalanceRepMedSegas confMed = null;
		
		List lMeasurements = new ArrayList(5);
		CenBdiMeasureReadingsValuesData values = null;
		
		CenBdiFormuladorAuxFormulaData fData = null;
		List lResultForms = new ArrayList(5);
		
		CenBdiMeasureReadingsRequestData data = null;
		List lstMeasures = null;
		
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer strKEY = null;
		Map hContextMeasures = new Hashtable(5);
		List lstForms = null;
		try
		{
				int SIZE = list.size();
				for (int i=0;i<SIZE;i++)
				{
					confMed = (CenopeBalanceRepMedSegas)list.get(i);
					
					lstForms = new ArrayList(5);
					lstMeasures = new ArrayList(5);
						
						
						if (!confMed.isNullCodFor()) 
    					{
    						fData = new CenBdiFormuladorAuxFormulaData();
    						fData.setCodFor(new Long(confMed.getCodFor()));
    						fData.setOrder(new Long(1));
    						fData.setFecHorRef(tsFecHorRef);
    						lstForms.add(fData);
						}
						else if (!confMed.isNullCodMedida())
						{
							data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(),tsFecHorRef,header);
    						if (data != null) lstMeasures.add(data);
						}
						 
						
						//Search about the read measure
						_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			int MEASURES_SIZE = lstMeasures.size();
		    			if (MEASURES_SIZE > 0)	lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList) lstMeasures);
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init search measurements values in BDM .... DIFFERENCE IN LNG STORED");
		    			
						
		    			//Evaluate formulas if any
		    			
		    			int FORMS_SIZE = lstForms.size();
		    			
		    			if (FORMS_SIZE > 0)
	    				{
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: Init context measurements .... DIFFERENCE IN LNG STORED");
		    				//Add temporarily measurement values, under context
		    				int SIZE_CONTEXT_MEASURES = lMeasurements.size();
		    				for (int j = 0; j < SIZE_CONTEXT_MEASURES; j++)
							{
								values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
								if (values.getDescValueEnumIsNull())
								{
									mData = new CenBdiFormuladorAuxMeasuresData();
								
									mData.setCodMeasure(new Long(values.getMeasureCode()));
									mData.setFecHorRef(values.getMeasureDate());
									if(!values.getValueIsNull()) mData.setValue(new Double(values.getValue()));
									else  mData.setValue(new Double(Double.POSITIVE_INFINITY));
									
						  			strKEY = new StringBuffer(5);
									strKEY.append(mData.getCodMeasure());
									strKEY.append(' ');
									strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
									
									hContextMeasures.put(strKEY.toString(),mData);
								}
							}
		    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End context measurements .... DIFFERENCE IN LNG STORED");
    			
		    			_logInstance.trace("CenOpeBpSegasRportActualOutput: Init Evaluate Forms .... DIFFERENCE IN LNG STORED");
		    	 	lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,
																			    		new Hashtable(5),
																			    		hContextMeasures,
																			    		new Hashtable(5),
																			    		new Hashtable(5),
																			    		header );
	    				_logInstance.trace("CenOpeBpSegasRportActualOutput: End Evaluate Forms .... DIFFERENCE IN LNG STORED");
	    				}
		    			
		    			//Append results to the output buffers
		    			if ((!confMed.isNullCodFor()) && (lResultForms.size() == 1))
						{
			    			String sValue = "";
			    			fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(0);
							int iPrecission = 0;
							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
							
							if (fData.getValue() != null)
							{
								sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(fData.getValue(),iPrecission,header);
							}
							else
							{
								sValue = "";
							}
							
							
							// Only the four AO_ descriptors are written and any other is dropped.
							// Values are appended, so repeated descriptors concatenate.
							if (confMed.getDesMedidaOpe().equals("AO_sum_vol_actual_output"))strSumVol.append(sValue);
							else if (confMed.getDesMedidaOpe().equals("AO_sum_mass_actual_output"))strSumMass.append(sValue);
							else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_kwh")) strSumEnergykWh.append(sValue);
							else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_MMBTU"))strSumEnergyMMBTU.append(sValue);
							
						}
		    			else if (!confMed.isNullCodMedida())
		    			{
		    				int SIZE_M = lMeasurements.size();
		    				if (SIZE_M == 1)
		    				{
		    					String sValue = "";
		    					
		    					int iPrecission = 0;
    							if (!confMed.isNullDecimalNumberPrecision()) iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
    							
		    					
		    					values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(0);
								if (!values.getValueIsNull()) 
								{
									sValue = CenOpeBpSegasReportHelper.getRoundedValueAsString(values.getValue(),iPrecission,header);	
								}
								else
								{
									sValue = "";
								}
		    					
		    					
								
								// A reading without a measure date is dropped even if it has a
								// value.
								if (!values.getMeasureDateIsNull())
								{
									if (confMed.getDesMedidaOpe().equals("AO_sum_vol_actual_output"))strSumVol.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("AO_sum_mass_actual_output"))strSumMass.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_kwh"))strSumEnergykWh.append(sValue);
									else if (confMed.getDesMedidaOpe().equals("AO_sum_energy_actual_output_MMBTU"))strSumEnergyMMBTU.append(sValue);
								}
								
								
		    				}
		    			}
					}
				
		}
		catch (CenBusinessRuleException e) 
		{
		//Send to upper level
		throw e;	
		}
		catch (BusinessRuleException ex) 
		{
			ex.printStackTrace();
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+ex.toString()+"]");
			throw new CenBusinessRuleException(-100,ex.getErrorDescription(),ex.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),new Integer(0));
			throw new CenBusinessRuleException(-100,KEY,MESSAGE);
		}
		catch (SQLException e) 
		{
			_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(-100,KEY,MESSAGE);
		}
		
	}

	
}
