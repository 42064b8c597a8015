/*
 * Builds an XML DOM report for one report id and reference timestamp by merging validation data,
 * configured report rows, measurement readings and formula results. getDOMReport first creates a
 * content/Global/balance/report skeleton. It adds validation and observation children to balance
 * and pre-creates one empty element per fixed tag under report. It then reads the report's
 * configuration rows in two passes: the first pass collects formula codes and measure requests so
 * each kind can be fetched or evaluated in one batch, and the second pass formats each row's
 * result with the header locale and writes it into the element named by the row's description.
 * Loss rows are also summed into a Total_losses element, and the checked failures caught are
 * rethrown as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every method here is static; toString is the only instance member.
 */
public class CenOpeBpSegasReportUpstream
{
	/**
	 * Delegates to ObjectAnalyzer; the class declares no instance fields.
	 */
	@Override
	public final String toString()
    {
        return ObjectAnalyzer.toString(this, false, true );
    }
    
	/**
	 * The header must supply a connection, user, profile, language, country, session id and error
	 * bundle, and tsFecHorRef must be non-null because it is formatted into the report date. When
	 * the configuration search returns null, the skeleton is returned with every report element
	 * still holding empty text. A null observation is written as an empty element.
	 */
	public static Document getDOMReport (Timestamp tsFecHorRef, long lReportId,String strObservation, 
		                                     CenRqHeaderData header) throws InvalidRequest, SQLException,BusinessRuleException
	{
        //Creates a DOM document from content tag.
        Document doc = null;
        // Configuration rows for the report, in the order the search returns them; both passes
        // walk this same list.
        List list = null;
        // Measure requests for rows that carry a measure code, in row order; 5 is only the
        // starting capacity.
        List lstMeasures = new ArrayList(TAMINICIAL); 
        // Stays null when no measure row produced a request, so every later use of it checks for
        // null first.
        List lMeasurements = null;
        CenBdiMeasureReadingsRequestData data = null;
        CenBdiMeasureReadingsValuesData values = null;
        Node refBalance = null;
        Node refReport = null;
        CenopeBalanceRepValidation pBalanceValidation = null;
        String strUserValidation = null;
        String strValidationFecHorRef = null;
        String strValidation = null;
        CenBdiFormuladorAuxFormulaData fData = null;
        List lstForms = new ArrayList(TAMINICIAL);
        // Formula context: maps "measureCode fullDateString" to the numeric reading for that code
        // and date.
        Map hContextMeasures = new Hashtable(TAMINICIAL);
        StringBuffer strKEY = null; 
        CenBdiFormuladorAuxMeasuresData mData = null;
        // Starts empty, so when no formula rows exist the matching loop in the second pass finds
        // nothing and those rows keep an empty value.
        List lResultForms = new ArrayList(TAMINICIAL);
        // Every formula is submitted with the same order value 1.
        Long lOrder = new Long(1);
        
        
        
        //--Init DOM report. 
        try
        {
            // A CenBusinessRuleException from the document builder reaches the first catch below
            // and is rethrown unchanged.
            doc = createDocumentDOM(header,tsFecHorRef);
            Element refElement = doc.getDocumentElement();
            
            // createDocumentDOM creates exactly one balance element, so item(0) is that element.
            NodeList refNodeList = refElement.getElementsByTagName("balance");
            refBalance = refNodeList.item(0);
            // Validation time is shown as day/month/year and a 24-hour hour:minute.
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            //--Retrieve data in DB table
            pBalanceValidation = 
            CenOpeBpSegasReportHelper.getDataReportValidation(lReportId,tsFecHorRef,header);
            // Without a validation record both validation children are still added with empty
            // text, so balance always has the same children.
            if(pBalanceValidation!=null)
   	        {
                     strUserValidation = pBalanceValidation.getUserValidation();
                     strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());
                     strValidation = "Validated by " + strUserValidation;
   	        }else
   	        {
                    strValidation="";
                    strValidationFecHorRef="";
   	        }
            // These are appended after the report element that createDocumentDOM already placed,
            // giving balance the child order report, validationUser, validationDate, observation.
            insertNewChildElement(refBalance,"validationUser",strValidation);
            insertNewChildElement(refBalance,"validationDate",strValidationFecHorRef);
            if(strObservation==null)
            	strObservation = "";
            insertNewChildElement(refBalance,"observation",strObservation);
            
            refNodeList = refElement.getElementsByTagName("report");
            refReport = refNodeList.item(0);
  	        // Must run before any setUpstreamReport call, which looks elements up by tag name and
  	        // calls item(0) on the result.
  	        initUpstreamReport(refReport);
            
            StringBuffer strQuery = new StringBuffer(TAMINICIAL);
	        // The where clause is built from the numeric id, for example "ID_REPORT = 17".
	        strQuery.append("ID_REPORT = "); strQuery.append(lReportId);
	        
            list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(),null);
            
            // With no rows found, the document keeps the empty report elements made by
            // initUpstreamReport.
            if(list!=null)
            {
	            CenopeBalanceRepMedSegas confMed = null;
	            // Size captured here so the second pass can detect the last row for the total.
	            int iSIZE = list.size();
	            
		        String sValue;
	            
	            Iterator iter = list.iterator();
	            
		        while(iter.hasNext())
		        {
		            confMed = (CenopeBalanceRepMedSegas)iter.next();
		            
		            // A formula code takes precedence over a measure code when a row has both; a
		            // row with neither is written later with an empty value.
		            if(!confMed.isNullCodFor())
	        		{	
			            fData = new CenBdiFormuladorAuxFormulaData();
				            fData.setCodFor(new Long(confMed.getCodFor()));
				            fData.setOrder(lOrder);
                            fData.setFecHorRef(tsFecHorRef);
				        lstForms.add(fData);
				        //--Next read values.
				        continue;
	        		}else if(!confMed.isNullCodMedida()) 
	            	{
	            		// A null request leaves that row without a reading, so its element stays
	            		// empty.
	            		data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);	
	            		if(data!=null) lstMeasures.add(data); 
	            	}
		        }//--End while(iter.hasNext())
 
		        logInstance.trace("CenOpeBpSegasReportUpstream: Init search measurements values in BDM .... ");
		            int iMEASURESSIZE = lstMeasures.size();
		            // The measurement helper is called only when at least one measure request
		            // exists.
		            if(iMEASURESSIZE>0)
		            {
		            	logInstance.trace("CenOpeBpSegasReportUpstream - "+header.getUser());
                        // The cast holds because lstMeasures was created as an ArrayList.
                        lMeasurements = 
                        CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList)lstMeasures);
		            }
		            
		        logInstance.trace("CenOpeBpSegasReportUpstream: End search measurements values in BDM .... ");
		            
		        int iFOrmSSIZE = lstForms.size();
		        // Formulas are evaluated only when at least one formula row exists; otherwise
		        // lResultForms stays empty.
		        if(iFOrmSSIZE>0)
		        {
			        logInstance.trace("CenOpeBpSegasReportUpstream: Init context measurements .... ");
			        // The formula context holds only readings fetched for this report's own
			        // measure rows, and stays empty when none were read.
			        if(lMeasurements!=null)
			        {
			            iter = lMeasurements.iterator();
			            while(iter.hasNext())
			            {
			                values = (CenBdiMeasureReadingsValuesData)iter.next();
			                // Only numeric readings go into the context; readings carrying an
			                // enumerated description are skipped.
			                if(values.getDescValueEnumIsNull())
			                {
			                    mData = new CenBdiFormuladorAuxMeasuresData();
				                    mData.setCodMeasure(new Long(values.getMeasureCode()));
				                    mData.setFecHorRef(values.getMeasureDate());
				                    // A reading with no value is entered as positive infinity
				                    // rather than left out of the context.
				                    if(!values.getValueIsNull())
				                        mData.setValue(new Double(values.getValue()));
			                    		else
			                    		mData.setValue(new Double(Double.POSITIVE_INFINITY)); 
				                // Key example: measure code 42 with its reading date gives "42 "
				                // followed by the full date string; a later reading with the same
				                // code and date replaces the earlier entry.
				                strKEY =  new StringBuffer(TAMINICIAL);
				                strKEY.append(mData.getCodMeasure()); 
				                strKEY.append(' '); 
				                strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
				            hContextMeasures.put(strKEY.toString(),mData);
			                }    
			            }
			        }
			        logInstance.trace("CenOpeBpSegasReportUpstream: End context measurements .... ");    
			        logInstance.trace("CenOpeBpSegasReportUpstream: Init Evaluate Forms .... ");
				        // The other three maps are passed empty, so the measures map is the only
				        // context this call supplies.
				        lResultForms =   
				        CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,new Hashtable(TAMINICIAL),hContextMeasures,new Hashtable(TAMINICIAL),new Hashtable(TAMINICIAL),header);
			        logInstance.trace("CenOpeBpSegasReportUpstream: End Evaluate Forms .... ");
			    }
		        logInstance.trace("CenOpeBpSegasReportUpstream: Init Set Results .... ");
		        // Default precision 0 unless a matched row configures its own.
		        int iPrecission = DEFAULTPRECISSION;
		        boolean booContinue;
		        double dSumTotalLosses = 0;
		        // Second pass in configuration order, so the loss sum and the final total follow
		        // the rows as listed.
		        for(int i=0;i<iSIZE;i++)
		        {
		        	confMed = (CenopeBalanceRepMedSegas)list.get(i);
		        	//--Ask if is Formula.
		        	sValue = "";
		        	booContinue = true;
		        	if(!confMed.isNullCodFor())
		        	{
	                	//--Ask if previously was evaluated as formula.
		                for(int j=0;booContinue && j<lResultForms.size();j++)
	                	{
		                    fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
		                    if(confMed.getCodFor()==fData.getCodFor().longValue())                               
	                        { 
		                    	iPrecission=DEFAULTPRECISSION; 
		                    	// Row precision example: 2 formats 1234.567 as "1,234.57" in an
		                    	// English US locale.
		                    	if(!confMed.isNullDecimalNumberPrecision())iPrecission=(new Long(confMed.getDecimalNumberPrecision())).intValue();
		                       //--Formula without a result keeps an empty value.
		                       if(fData.getValue()!=null) sValue = getValueAsString(fData.getValue().doubleValue(),iPrecission,header);
		                       booContinue = false;
		                       // Removing the matched result means two rows with the same formula
		                       // code take successive results instead of both reading the first;
		                       // the loop exits right after, so the shifted indexes are never
		                       // used.
		                       lResultForms.remove(j);
	                        }
	                    }
		        			
		        	}else if(!confMed.isNullCodMedida())
		        	{
		        		//--Ask if previosly was evaluated as measure.
		                for(int j=0;booContinue && lMeasurements!=null && j<lMeasurements.size();j++)
		                {
		                    values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
		                    // Matching is by measure code only, not by date; the first remaining
		                    // reading with that code is used.
		                    if(confMed.getCodMedida()==values.getMeasureCode())                               
		                    { 
		                       iPrecission=DEFAULTPRECISSION;                               
		                       if(!confMed.isNullDecimalNumberPrecision())iPrecission=(new Long(confMed.getDecimalNumberPrecision())).intValue();
		                       //--Is Constant.
		                       if(!values.getDescValueEnumIsNull())  
		                       {
		                          sValue = values.getDescValueEnum();
		                       }else if(!values.getValueIsNull())
		                       {
		                          sValue = getValueAsString(values.getValue(),iPrecission,header);
		                       }
		                       booContinue = false;
		                       // Removal gives repeated measure codes successive readings, as for
		                       // formulas.
		                       lMeasurements.remove(j);
		                    }
		                }
		        	}
		        	
		        	// The row description chooses the target element; a description that is not
		        	// one of the tag constants changes nothing in the document.
		        	setUpstreamReport(doc,sValue,confMed.getDesMedidaOpe(),header);
		        	//--Update sum total losses.
		        	dSumTotalLosses = updateTotalLosses(header, sValue, confMed.getDesMedidaOpe(), dSumTotalLosses);
		        	
		        	// The total is written once, after the last row has been processed.
		        	if(i==(iSIZE-1))
		        	{
		        		// intValue truncates, so a total strictly between -1 and 1, such as 0.4,
		        		// is not written. A total of 15.8 passes and is written with no decimals
		        		// as "16", replacing any value a Total_losses row set earlier.
		        		if((new Double(dSumTotalLosses)).intValue()!=0)
		        				setUpstreamReport(doc,getValueAsString(dSumTotalLosses,0,header),"Total_losses",header);
		        	}
		        }//--End for(int i=0;i<iSIZE;i++)
		        logInstance.trace("CenOpeBpSegasReportUpstream: End Set Results .... ");
		        
            }//if(list!=null)
            
        } catch(CenBusinessRuleException e)
        {
            // Includes failures raised by createDocumentDOM; they leave with their original code
            // and message.
            e.printStackTrace();
            throw e;
        }catch(BusinessRuleException ex)
        {
        	ex.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + ']');
    		// The wrapped exception's error description is used as both key and message.
    		throw new CenBusinessRuleException(ERRORBUSSINESCODE, ex.getErrorDescription(), ex.getErrorDescription());	
        } catch (InvalidRequest e)
        {
			// The bundle message for this key is formatted with INPUT (0) as its argument.
			String sKEY = "InvalidXMLFormat";
	        String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY),new Integer(INPUT));
			throw new CenBusinessRuleException(ERRORBUSSINESCODE, sKEY, sMESSAGE);
	    }catch (SQLException e)
	    {
       	    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
			String sKEY = "ErrorWhileOperatingDatabase";
	        // The database error text is inserted into the bundle message.
	        String sMESSAGE = String_helper.format(header.getErrBundle().getString(sKEY),e.getMessage());
	        throw new CenBusinessRuleException(ERRORBUSSINESCODE, sKEY, sMESSAGE);
	    }
        // Reached only when no exception was thrown.
        return doc;
	}//End public static Document getDOMReport (Timestamp tsFecHorRef, long lReportId,String strObservation, CenRqHeaderData header)
	
	//--Adds the value to the sum of losses when the measure is a loss.
	private static double updateTotalLosses(CenRqHeaderData header,String sValue,String strDesMedidaOpe,double dTotpar)
	{
		// Returned unchanged for rows that are not losses and for loss rows whose value is blank.
		double dTotal = dTotpar;
		//--Only losses are summed.
		if( (strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT1) ||
		     strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT2) ||
		     strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT3) ||
		     strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT4) ||
		     strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT5) ||
		     strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT6) 
		   ) && 
		   !StringHelper.isEmptyWithoutBlanks(sValue))
		{
			//--Update sum total losses.
			dTotal+= getStringAsDouble(sValue,header);
		}
		return dTotal;
	}//End private static double updateTotalLosses(CenRqHeaderData header,String sValue,String strDesMedidaOpe,double dTotpar)
	
	
	/**
	 * Every branch does the same thing: it finds the first element whose tag equals the
	 * description and sets its first child's text to sValue. The 41 branches match the 41 elements
	 * created by initUpstreamReport one for one. item(0) relies on that element existing. The
	 * empty text node created at init gives each element a first child to overwrite.
	 */
	private static void setUpstreamReport(Document doc,String sValue,String strDesMedidaOpe,CenRqHeaderData header)
	{
		NodeList refNodeList = null;
		Node refNode = null;
		
		if(strDesMedidaOpe.equals(GASCOLIMITATIONTONH))
		{
			// Tag lookup searches the whole document; these names occur only under report, so the
			// first match is the report element.
			refNodeList = doc.getElementsByTagName(GASCOLIMITATIONTONH);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) 
				refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCOLIMITATIONMMSCFD))
		{
			refNodeList = doc.getElementsByTagName(GASCOLIMITATIONMMSCFD);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCOLIMITATIONREFERENCE))
		{
			refNodeList = doc.getElementsByTagName(GASCOLIMITATIONREFERENCE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(EGASFORECASTTONH))
		{
			refNodeList = doc.getElementsByTagName(EGASFORECASTTONH);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(EGASFORECASTMMSCFD))
		{
			refNodeList = doc.getElementsByTagName(EGASFORECASTMMSCFD);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(EGASFORECASTREFERENCE))
		{
			refNodeList = doc.getElementsByTagName(EGASFORECASTREFERENCE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(ACTUALFEEDGASTONH))
		{
			refNodeList = doc.getElementsByTagName(ACTUALFEEDGASTONH);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(ACTUALFEEDGASMMSCFD))
		{
			refNodeList = doc.getElementsByTagName(ACTUALFEEDGASMMSCFD);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(NOMINATEDFEEDGASTONH))
		{
			refNodeList = doc.getElementsByTagName(NOMINATEDFEEDGASTONH);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(NOMINATEDFEEDGASMMSCFD))
		{
			refNodeList = doc.getElementsByTagName(NOMINATEDFEEDGASMMSCFD);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKFIELDPLANT1))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKFIELDPLANT1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTDESCRIPTION1))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTDESCRIPTION1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTSTART1))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTSTART1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTFINISH1))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTFINISH1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT1))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKLOSSINFIELDPLANT1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKFIELDPLANT2))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKFIELDPLANT2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTDESCRIPTION2))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTDESCRIPTION2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTSTART2))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTSTART2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTFINISH2))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTFINISH2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT2))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKLOSSINFIELDPLANT2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKFIELDPLANT3))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKFIELDPLANT3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTDESCRIPTION3))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTDESCRIPTION3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTSTART3))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTSTART3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTFINISH3))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTFINISH3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKLOSSINFIELDPLANT3))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKLOSSINFIELDPLANT3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKFIELDPLANT4))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKFIELDPLANT4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTDESCRIPTION4))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTDESCRIPTION4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTSTART4))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTSTART4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(strDesMedidaOpe.equals(GASCONETWORKEVENTFINISH4))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTFINISH4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKLOSSINFIELDPLANT4.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKLOSSINFIELDPLANT4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKFIELDPLANT5.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKFIELDPLANT5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKEVENTDESCRIPTION5.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTDESCRIPTION5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKEVENTSTART5.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTSTART5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKEVENTFINISH5.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTFINISH5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKLOSSINFIELDPLANT5.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKLOSSINFIELDPLANT5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKFIELDPLANT6.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKFIELDPLANT6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKEVENTDESCRIPTION6.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTDESCRIPTION6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKEVENTSTART6.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTSTART6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKEVENTFINISH6.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKEVENTFINISH6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKLOSSINFIELDPLANT6.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKLOSSINFIELDPLANT6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}else if(GASCONETWORKTOTALLOSSINFIELDPLANT.equals(strDesMedidaOpe))
		{
			refNodeList = doc.getElementsByTagName(GASCONETWORKTOTALLOSSINFIELDPLANT);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if(refNode!=null) refNode.setNodeValue(sValue);
		}
	}//End private static void setUpstreamReport(Document doc,String sValue,String strDesMedidaOpe,CenRqHeaderData header)

	/**
	 * Parses with the header's language and country, the same locale getValueAsString formats
	 * with, so grouped output round-trips: "1,234.5" in an English US locale gives 1234.5. An
	 * empty string gives 0.
	 */
	private static double getStringAsDouble(String strValue, CenRqHeaderData header)
	{
		//--Convert double values.
		double dValue = 0;
		//--Locale used to parse the value.
		Locale currentLocale = null;
		
		//--Only parse if it isn't "".
		if(!"".equals(strValue))
		{
			String strLanguageCode = header.getLanguage().getLanguageCode();
			String strCountryCode = header.getCountry().getCountryCode();
			//--Setup Locale.
			currentLocale = new Locale(strLanguageCode,strCountryCode);
			NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
			try {
				// NumberFormat.parse reads the leading number and ignores trailing text, so "12 m"
				// gives 12; it throws ParseException only when no number starts the string.
				dValue = numberFormatter.parse(strValue).doubleValue();
			} catch (ParseException ex1)
			{
				//--Could not read value in current locale; fall back to plain parsing.
				dValue = Double.parseDouble(strValue);
			}
		}
		return dValue;
	}//End private static double getStringAsDouble(String strValue, CenRqHeaderData header)

	/**
	 * Setting minimum and maximum fraction digits to the same value yields exactly that many
	 * decimals, with the locale's grouping: 1234.5 with precision 2 gives "1,234.50" in English US
	 * and "1.234,50" in German Germany.
	 */
	private static String getValueAsString(double dValue, int iPrecission, CenRqHeaderData header)
	{
		String strValue = null;
		Locale currentLocale = null;
		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode = header.getCountry().getCountryCode();
		//--Setup Locale.
		currentLocale = new Locale(strLanguageCode,strCountryCode);
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		numberFormatter.setMinimumFractionDigits(iPrecission);
		strValue = numberFormatter.format(dValue);
		
		return strValue;
	}//End private static String getValueAsString(double dValue, int iPrecission, CenRqHeaderData header)

	
	//--Init UpStreamReport
	private static void initUpstreamReport(Node refReport)
	{
		// Every report element starts with empty text, so elements never filled by a row remain
		// present but empty.
		String sValue ="";
		// The order of these calls fixes the order of the report's children, whatever order the
		// configuration rows come in.
		insertNewChildElement(refReport,GASCOLIMITATIONTONH,sValue);
		insertNewChildElement(refReport,GASCOLIMITATIONMMSCFD,sValue);
		insertNewChildElement(refReport,GASCOLIMITATIONREFERENCE,sValue);
		
		insertNewChildElement(refReport,EGASFORECASTTONH,sValue);
		insertNewChildElement(refReport,EGASFORECASTMMSCFD,sValue);
		insertNewChildElement(refReport,EGASFORECASTREFERENCE,sValue);
		
		insertNewChildElement(refReport,ACTUALFEEDGASTONH,sValue);
		insertNewChildElement(refReport,ACTUALFEEDGASMMSCFD,sValue);
		insertNewChildElement(refReport,NOMINATEDFEEDGASTONH,sValue);
		insertNewChildElement(refReport,NOMINATEDFEEDGASMMSCFD,sValue);
		
		insertNewChildElement(refReport,GASCONETWORKFIELDPLANT1,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTDESCRIPTION1,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTSTART1,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTFINISH1,sValue);
		insertNewChildElement(refReport,GASCONETWORKLOSSINFIELDPLANT1,sValue);
		
		insertNewChildElement(refReport,GASCONETWORKFIELDPLANT2,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTDESCRIPTION2,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTSTART2,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTFINISH2,sValue);
		insertNewChildElement(refReport,GASCONETWORKLOSSINFIELDPLANT2,sValue);

		insertNewChildElement(refReport,GASCONETWORKFIELDPLANT3,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTDESCRIPTION3,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTSTART3,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTFINISH3,sValue);
		insertNewChildElement(refReport,GASCONETWORKLOSSINFIELDPLANT3,sValue);
		
		insertNewChildElement(refReport,GASCONETWORKFIELDPLANT4,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTDESCRIPTION4,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTSTART4,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTFINISH4,sValue);
		insertNewChildElement(refReport,GASCONETWORKLOSSINFIELDPLANT4,sValue);

		insertNewChildElement(refReport,GASCONETWORKFIELDPLANT5,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTDESCRIPTION5,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTSTART5,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTFINISH5,sValue);
		insertNewChildElement(refReport,GASCONETWORKLOSSINFIELDPLANT5,sValue);
		
		insertNewChildElement(refReport,GASCONETWORKFIELDPLANT6,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTDESCRIPTION6,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTSTART6,sValue);
		insertNewChildElement(refReport,GASCONETWORKEVENTFINISH6,sValue);
		insertNewChildElement(refReport,GASCONETWORKLOSSINFIELDPLANT6,sValue);
		
		// The total element is created empty; it gets a value only from a Total_losses row or from
		// a non-zero computed total.
		insertNewChildElement(refReport,GASCONETWORKTOTALLOSSINFIELDPLANT,sValue);
		
	}//End private static void initUpstreamReport(Node refReport)
	
	//--Document creation
	private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef) throws CenBusinessRuleException
	{
		//--Creates a DOM document
         Document doc = null;
         
		 try 
		 {
			 // Uses the default factory settings; the document is built in memory and never parsed
			 // from input.
			 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		     DocumentBuilder builder = factory.newDocumentBuilder();
		     doc = builder.newDocument();
		        
			 Element content = doc.createElement("content");
		     // The method attribute is always written empty.
		     content.setAttribute("method", "");
		     // User id and profile id are converted to text; the header's user and profile must be
		     // non-null.
		     content.setAttribute("user", String.valueOf(header.getUser().getId()));
		     content.setAttribute("userName", header.getUser().getName());
		     content.setAttribute("language", header.getLanguage().getLanguageCode());
		     content.setAttribute("country", header.getCountry().getCountryCode());
		     content.setAttribute("sessionId", header.getSessionId());
		     content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));
		        
		     Element global = doc.createElement("Global");
		     Element balance = doc.createElement("balance");
		        
		       // The report date uses the full month name in the JVM default locale, while numbers
		       // use the header's locale.
		       SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		        
		       Element report = doc.createElement("report");
		       report.setAttribute("date",formatter.format(tsFecHorRef));
		       // report becomes balance's first child; the validation children are appended after
		       // it later.
		       balance.appendChild(report);
		        
		     global.appendChild(balance);
		     content.appendChild(global);
		     doc.appendChild(content);
		        
		     // Returns the skeleton with content as root and Global, balance and report nested in
		     // that order.
		     return doc;
		 }
		 catch (ParserConfigurationException e)
		 {
           logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + ']');
           String kEY = "ErrorWhileExecutingMethod";
           String mESSAGE = String_helper.format(header.getErrBundle().getString(kEY),e.getMessage());
           // A parser configuration failure surfaces here as a business rule error. getDOMReport
           // then passes it on to its caller.
           throw new CenBusinessRuleException(ERRORBUSSINESCODE, kEY, mESSAGE);
         
		 }//End try
	}//End private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef)

	/**
	 * Creates the child and its text node from the parent's own document and appends both at the
	 * end of the parent's children. An empty childValue still produces a text node, which
	 * setUpstreamReport depends on.
	 */
	private static void insertNewChildElement(Node parentNode, String childName,String childValue)
	{
        Element newChild = parentNode.getOwnerDocument().createElement(childName);
        Node newChildValueNode = parentNode.getOwnerDocument()
                                           .createTextNode(childValue);
        newChild.appendChild(newChildValueNode);
        parentNode.appendChild(newChild);
	}//End private static void insertNewChildElement(Node parentNode, String childName,String childValue)
    
    /**
     * One shared logger used by every method here for trace and error output.
     */
    private static final Log logInstance = Log.getInstance();
    //--Constants
    private static final int INPUT = 0;
    /**
     * Error code carried by every CenBusinessRuleException this class creates.
     */
    private static final int ERRORBUSSINESCODE = -100;
    /**
     * Starting capacity for the lists, maps and buffers built here; collections grow past it as
     * needed.
     */
    private static final int TAMINICIAL = 5;
    
    /**
     * Each tag constant serves both as an expected row description and as the element name under
     * report.
     */
    private static final String GASCOLIMITATIONTONH = "GASCO_Limitation_tonh";
    private static final String GASCOLIMITATIONMMSCFD = "GASCO_Limitation_mmscfd";
    private static final String GASCOLIMITATIONREFERENCE = "GASCO_Limitation_Reference";
    
    private static final String EGASFORECASTTONH = "EGAS_Forecast_tonh";
    private static final String EGASFORECASTMMSCFD = "EGAS_Forecast_mmscfd";
    private static final String EGASFORECASTREFERENCE = "EGAS_Forecast_Reference";
    
    private static final String ACTUALFEEDGASTONH = "Actual_Feed_Gas_tonh";
    private static final String ACTUALFEEDGASMMSCFD = "Actual_Feed_Gas_mmscfd";
    private static final String NOMINATEDFEEDGASTONH = "Nominated_Feed_Gas_tonh";
    private static final String NOMINATEDFEEDGASMMSCFD = "Nominated_Feed_Gas_mmscfd";
    
    private static final String GASCONETWORKFIELDPLANT1 = "GASCO_Network_Field_Plant_1";
    private static final String GASCONETWORKEVENTDESCRIPTION1 = "GASCO_Network_Event_Description_1";
    private static final String GASCONETWORKEVENTSTART1 = "GASCO_Network_Event_Start_1";
    private static final String GASCONETWORKEVENTFINISH1 = "GASCO_Network_Event_Finish_1";
    private static final String GASCONETWORKLOSSINFIELDPLANT1 = "GASCO_Network_Loss_in_Field_Plant_1";
    
    private static final String GASCONETWORKFIELDPLANT2      = "GASCO_Network_Field_Plant_2";
    private static final String GASCONETWORKEVENTDESCRIPTION2= "GASCO_Network_Event_Description_2";
    private static final String GASCONETWORKEVENTSTART2      = "GASCO_Network_Event_Start_2";
    private static final String GASCONETWORKEVENTFINISH2 = "GASCO_Network_Event_Finish_2";
    private static final String GASCONETWORKLOSSINFIELDPLANT2 = "GASCO_Network_Loss_in_Field_Plant_2";

    private static final String GASCONETWORKFIELDPLANT3       = "GASCO_Network_Field_Plant_3";
    private static final String GASCONETWORKEVENTDESCRIPTION3 = "GASCO_Network_Event_Description_3";
    private static final String GASCONETWORKEVENTSTART3       = "GASCO_Network_Event_Start_3";
    private static final String GASCONETWORKEVENTFINISH3      = "GASCO_Network_Event_Finish_3";
    private static final String GASCONETWORKLOSSINFIELDPLANT3 = "GASCO_Network_Loss_in_Field_Plant_3";
    
    private static final String GASCONETWORKFIELDPLANT4       = "GASCO_Network_Field_Plant_4";
    private static final String GASCONETWORKEVENTDESCRIPTION4 = "GASCO_Network_Event_Description_4";
    private static final String GASCONETWORKEVENTSTART4       = "GASCO_Network_Event_Start_4";
    private static final String GASCONETWORKEVENTFINISH4      = "GASCO_Network_Event_Finish_4";
    private static final String GASCONETWORKLOSSINFIELDPLANT4 = "GASCO_Network_Loss_in_Field_Plant_4";
    
    private static final String GASCONETWORKFIELDPLANT5       = "GASCO_Network_Field_Plant_5";
    private static final String GASCONETWORKEVENTDESCRIPTION5 = "GASCO_Network_Event_Description_5";
    private static final String GASCONETWORKEVENTSTART5       = "GASCO_Network_Event_Start_5";
    private static final String GASCONETWORKEVENTFINISH5      = "GASCO_Network_Event_Finish_5";
    private static final String GASCONETWORKLOSSINFIELDPLANT5 = "GASCO_Network_Loss_in_Field_Plant_5";
    
    private static final String GASCONETWORKFIELDPLANT6       = "GASCO_Network_Field_Plant_6";
    private static final String GASCONETWORKEVENTDESCRIPTION6 = "GASCO_Network_Event_Description_6";
    private static final String GASCONETWORKEVENTSTART6       = "GASCO_Network_Event_Start_6";
    private static final String GASCONETWORKEVENTFINISH6      = "GASCO_Network_Event_Finish_6";
    private static final String GASCONETWORKLOSSINFIELDPLANT6 = "GASCO_Network_Loss_in_Field_Plant_6";
    
    /**
     * Same string as the literal used for the computed total in getDOMReport, so the total lands
     * in this element.
     */
    private static final String GASCONETWORKTOTALLOSSINFIELDPLANT = "Total_losses";
    //--Default precision when no decimal precision is configured.
    private static final int DEFAULTPRECISSION = 0;

}//End public class CenOpeBpSegasReportUpstream
