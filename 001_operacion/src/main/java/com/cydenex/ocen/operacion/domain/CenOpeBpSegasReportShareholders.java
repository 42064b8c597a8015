/*
 * Builds an XML DOM report for one report id and reference timestamp. createDocumentDOM makes a
 * content/Global/balance/report skeleton, validation user and date are added under balance, and
 * initShareholdersReport pre-creates a fixed set of empty elements under report. The configured
 * rows of CenopeBalanceRepMedSegas are then read, their measure readings are fetched in one call,
 * and their formulas are evaluated against a context map built from the non-enum readings. Each
 * row's matched result is formatted and written into the element whose tag equals the row's
 * description. Every checked exception is turned into a CenBusinessRuleException with code -100.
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
import isf.util.DateHelper;
import isf.util.log.Log;

import java.sql.Date;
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
 * All members are static and there are no instance fields, so the class is used only through its
 * static entry point getDOMReport.
 */
public class CenOpeBpSegasReportShareholders{

	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Runs the whole pipeline in a fixed order: skeleton, validation, empty report elements,
	 * configuration query, measure fetch, formula evaluation, then result placement. Each later
	 * step depends on nodes or lists filled by the earlier ones. header must provide a database
	 * connection, user, language, country, profile and error bundle, because they are read along
	 * the way.
	 */
	public static Document getDOMReport(Timestamp tsFecHorRef, long lReportId, CenRqHeaderData header)
		throws InvalidRequest, SQLException, BusinessRuleException
	{
		// Stays null until createDocumentDOM succeeds; if that call throws, the exception escapes
		// before any return.
		Document doc = null;

    //************************************************************************
    // vars
    //************************************************************************
    List list = null;
    // Holds one request object per configured measure code. It must remain an ArrayList because it
    // is cast to ArrayList when passed to getMeasurementReadings.
    List lstMeasures = new ArrayList(5);
    // Stays null when no row has a usable measure code, because the reading fetch is then skipped;
    // both later loops check for null before using it.
    List lMeasurements = null;
    CenBdiMeasureReadingsRequestData data = null;
    CenBdiMeasureReadingsValuesData values = null;
    Node refBalance = null;
    Node refReport = null;

    String strUserValidation = null;
    String strValidationFecHorRef = null;
    String strValidation = null;

    //************************************************************************
    // vars
    //************************************************************************
    CenBdiFormuladorAuxFormulaData fData = null;
    List lstForms = new ArrayList(5);
    // Formula evaluation context keyed by "measureCode referenceDate" strings, mapping each key to
    // a CenBdiFormuladorAuxMeasuresData.
    Map hContextMeasures = new Hashtable(5);
    StringBuffer strKEY = null;
    CenBdiFormuladorAuxMeasuresData mData = null;
    // Starts empty so the result-placement loop finds no formula matches when no formulas were
    // configured.
    List lResultForms = new ArrayList(5);
    // The same order value of 1 is given to every formula sent to the evaluator.
    Long lone = new Long(1);
    
		try {
      //************************************************************************
      // Create DOM document
      //************************************************************************
      doc = createDocumentDOM(header, tsFecHorRef);
      Element refElement = doc.getDocumentElement();
      NodeList refNodeList = refElement.getElementsByTagName("balance");
      refBalance = refNodeList.item(0);
      
      SimpleDateFormat formatter2 = new SimpleDateFormat ("dd/MM/yyyy HH:mm");
      // A null result means the report has not been validated for this timestamp, and both
      // validation elements are then written with empty text.
      CenopeBalanceRepValidation pBalanceValidation = CenOpeBpSegasReportHelper.getDataReportValidation(lReportId, tsFecHorRef, header);
      if (pBalanceValidation != null) {
        strUserValidation = pBalanceValidation.getUserValidation();
        // The validation time is printed with the pattern day/month/four-digit year followed by
        // 24-hour hours and minutes.
        strValidationFecHorRef = formatter2.format(pBalanceValidation.getFecHorAct());
        strValidation = "Validated by "+strUserValidation;
      }
      // This is the complement of the previous check, so the validation strings are always
      // assigned before they are inserted.
      if (pBalanceValidation == null) { //there is no validation
	      strValidation = "";
	      strValidationFecHorRef = "";
      }

      // These elements are appended to balance after the report element that the skeleton already
      // placed there.
      insertNewChildElement(refBalance, "validationUser",strValidation);
      insertNewChildElement(refBalance, "validationDate",strValidationFecHorRef);

      refNodeList = refElement.getElementsByTagName("report");
      refReport = refNodeList.item(0);
      // Must run before any call to setShareholdersReport, which overwrites the text node of each
      // element created here instead of creating the element.
      initShareholdersReport(refReport);

      //************************************************************************
      // extract from CENOPE_BALANCE_REP_MED_SEGAS some data needed to search
      // for the measures and formulas
      //************************************************************************
			StringBuffer strQuery = new StringBuffer(5);
			// The id is a long, so the WHERE fragment contains only digits and a possible sign.
			strQuery.append("ID_REPORT = ");
			strQuery.append( lReportId );
			list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);
      // When the search returns null, the report keeps only its empty elements and the validation
      // data.
      if (list != null) { // dato par la busqueda

        CenopeBalanceRepMedSegas confMed = null;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
          confMed = (CenopeBalanceRepMedSegas) iter.next();
          // A row can carry a formula code, a measure code, both or neither; each code is
          // collected independently of the other.
          if (!confMed.isNullCodFor()) {

            fData = new CenBdiFormuladorAuxFormulaData();
            fData.setCodFor(new Long(confMed.getCodFor()));
            fData.setOrder(lone);
            fData.setFecHorRef(tsFecHorRef);
            lstForms.add(fData);
          }

          if (!confMed.isNullCodMedida()) {
            // A null result leaves this measure out of the request, so any element that depends on
            // it stays empty.
            data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
            if (data != null) {
              lstMeasures.add(data);
            }
          }
        }

        //************************************************************************
        // fetch measurement values
        //************************************************************************
        logInstance.trace("CenOpeBpSegasReportShareholders: Init search measurements values in BDM .... ");
        int iMEASURESSIZE = lstMeasures.size();
        // The reading service is called only when at least one measure was collected.
        if (iMEASURESSIZE > 0) {
          logInstance.trace("CenOpeBpSegasReportShareholders - "+header.getUser());
          lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);
        }
        logInstance.trace("CenOpeBpSegasReportShareholders: End search measurements values in BDM .... ");

        //************************************************************************
        // evaluate calculated measures (formulas)
        //************************************************************************
        int iFORMSSIZE = lstForms.size();
        // Formula evaluation is skipped when no row has a formula code; lResultForms then stays
        // empty.
        if (iFORMSSIZE > 0) {

          //************************************************************************
          // create hashtable with measures that are not enums, used as the
          // formula evaluation context
          //************************************************************************
          logInstance.trace("CenOpeBpSegasReportShareholders: Init context measurements .... ");
          // A null reading list is replaced with an empty iterator so the context is built without
          // a null check inside the loop.
          Iterator iter1 = (lMeasurements != null) ? lMeasurements.iterator() : new ArrayList().iterator();
          while (iter1.hasNext()) {
            values = (CenBdiMeasureReadingsValuesData) iter1.next();
            // Readings with an enum description are left out of the context because only numeric
            // values are supplied to formulas.
            if (values.getDescValueEnumIsNull()) { // no es enum

              mData = new CenBdiFormuladorAuxMeasuresData();
              mData.setCodMeasure(new Long(values.getMeasureCode()));
              // The reading's own date becomes part of the key, so the same measure at two
              // different dates produces two separate entries.
              mData.setFecHorRef(values.getMeasureDate());
              if (!values.getValueIsNull()) {
								mData.setValue(new Double(values.getValue()));
              }
              // A missing reading is still added to the context, with POSITIVE_INFINITY as its
              // value, so its key exists for the formulas that reference it.
              if (values.getValueIsNull()) {
								mData.setValue(new Double(Double.POSITIVE_INFINITY));
              }

              //************************************************************************
              // update context with MEASUREMENTS (non formulas)
              //************************************************************************
              strKEY = new StringBuffer(5);
              strKEY.append(mData.getCodMeasure());
              strKEY.append(' ');
              strKEY.append(SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
              hContextMeasures.put(strKEY.toString(),mData);

            }
          }
          logInstance.trace("CenOpeBpSegasReportShareholders: End context measurements .... ");

          //************************************************************************
          // evaluate formulas
          //************************************************************************
          logInstance.trace("CenOpeBpSegasReportShareholders: Init Evaluate Forms .... ");
          // Only the measure context is filled; the three other maps are passed empty. The
          // returned list replaces the empty list created at declaration.
          lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(
            lstForms, new Hashtable(5), hContextMeasures, new Hashtable(5), new Hashtable(5),
            header
          );
          logInstance.trace("CenOpeBpSegasReportShareholders: End Evaluate Forms .... ");
        }

        //************************************************************************
        // set results for forms and measurements
        //************************************************************************
        logInstance.trace("CenOpeBpSegasReportShareholders: Init Set Results .... ");
        // Second pass over the same configuration rows, in the same order, to place each row's
        // value into the document.
        Iterator iter1 = list.iterator();
        while (iter1.hasNext()) {
          confMed = (CenopeBalanceRepMedSegas) iter1.next();
          // set value
          String sValue = "";

          // este flag nos indica si seguimos buscando
          boolean booContinue = true;

          // **************************************************************
          // si es una formula
          // **************************************************************
          if (!confMed.isNullCodFor()) {
            // The loop stops once booContinue is false, so the remove below never disturbs a later
            // iteration.
            for (int j = 0; booContinue && j < lResultForms.size(); j++) { //for de resultados

              fData = (CenBdiFormuladorAuxFormulaData) lResultForms.get(j);
              // The Long formula code is unboxed and compared by value.
              if (confMed.getCodFor() == fData.getCodFor().longValue()) { // comparo codigos
                // obtenemos la precision
								int iPrecission = 0;
								if (!confMed.isNullDecimalNumberPrecision()) {
									// A row with no precision is shown with zero decimals.
									iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
								}

								// si no es nulo lo seteamos
								if (fData.getValue() != null){
										// The Double result is unboxed to a double for formatting.
										sValue = getValueAsString(fData.getValue(), iPrecission, header);
                }
                booContinue = false;
                // sacamos el medicion usada y borramos
                lResultForms.remove(j);
              }
            }
          }
          // **************************************************************
          // fin formula
          // **************************************************************

          // **************************************************************
          // si es una medicion
          // **************************************************************
          if (!confMed.isNullCodMedida() && lMeasurements != null) {
            // Runs only when the formula search found no match, because booContinue is still true
            // at that point.
            for (int j = 0; booContinue && j < lMeasurements.size(); j++) { //for de resultados

              values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);
              // Codes are compared as primitive longs.
              if (confMed.getCodMedida() == values.getMeasureCode()) { // comparo codigos
                // obtenemos la precision
								int iPrecission = 0;
								if (!confMed.isNullDecimalNumberPrecision()) {
									iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
								}

								// si no es nulo lo seteamos
								if (values.getDescValueEnumIsNull() && 
									(!values.getValueIsNull())){
										sValue = getValueAsString(values.getValue(), iPrecission, header);
                }

								// si es enum tomamos su descripcion
									if (!values.getDescValueEnumIsNull()){
										sValue = values.getDescValueEnum();
								}
                
                booContinue = false;
                // sacamos el medicion usada y borramos
                lMeasurements.remove(j);
              }
            }
          }
          // **************************************************************
          // fin medidas
          // **************************************************************

          setShareholdersReport(doc,sValue,confMed.getDesMedidaOpe());
        }
        logInstance.trace("CenOpeBpSegasReportShareholders: End Set Results .... ");
      }

    }catch (CenBusinessRuleException e) {
      // Already in the form this method declares, so it is rethrown unchanged rather than wrapped
      // again.
      e.printStackTrace();
      throw e;
    } catch (BusinessRuleException ex) {
      ex.printStackTrace();
      logInstance.error('['+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+']');
  		// The error description is used as both the key and the message of the wrapped exception.
  		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
  					ex.getErrorDescription(), ex.getErrorDescription());
  	}catch(InvalidRequest e){
  		// la distribucion del error seria
  		// 0-error en el manejo del fichero XML
  		String iKEY = "InvalidXMLFormat";
  		// The bundle text for InvalidXMLFormat is formatted with _INPUT, which is 0.
  		String iMESSAGE = (String_helper.format(header.getErrBundle().getString(iKEY),
  						new Integer(_INPUT) ));
  		//genero la excepcion
  		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,iKEY,iMESSAGE);
    } catch (SQLException e) {
      logInstance.error('['+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+']');
  		String iKEY = "ErrorWhileOperatingDatabase";
  		// The bundle text is formatted with the SQL driver's message.
  		String iMESSAGE = String_helper.format(header.getErrBundle().getString(iKEY), e.getMessage());
  		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,iKEY,iMESSAGE);
    }

		return doc;
	}

	/**
	 * Compares the description with each of the 28 tag constants and sets the text of the first
	 * element with the matching tag. It relies on initShareholdersReport having created that
	 * element with a text child; the null check only skips a missing child.
	 */
	private static void setShareholdersReport(Document doc, String sValue, String strDesMedidaOpe){

		NodeList refNodeList = null;
		Node refNode = null;

		// Calling equals on the constant lets a null description fall through every branch without
		// an exception.
		if (_AVERAGE_FEED_GAS_PRESURE.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_AVERAGE_FEED_GAS_PRESURE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FAX_RECEIVED_TXT_1.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_TXT_1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}		
		else if (_FAX_RECEIVED_TXT_2.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_TXT_2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}		
		else if (_FAX_RECEIVED_TXT_3.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_TXT_3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}		
		else if (_FAX_RECEIVED_TXT_4.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_TXT_4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}		
		else if (_FAX_RECEIVED_TXT_5.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_TXT_5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}		
		else if (_FAX_RECEIVED_TXT_6.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_TXT_6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}		
		else if (_FAX_RECEIVED_VALUE_1.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_VALUE_1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FAX_RECEIVED_VALUE_2.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_VALUE_2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FAX_RECEIVED_VALUE_3.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_VALUE_3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FAX_RECEIVED_VALUE_4.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_VALUE_4);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FAX_RECEIVED_VALUE_5.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_VALUE_5);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FAX_RECEIVED_VALUE_6.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FAX_RECEIVED_VALUE_6);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FEED_GAS_ACTUAL_INPUT.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FEED_GAS_ACTUAL_INPUT);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_FUEL_GAS_CONSUMPTION.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_FUEL_GAS_CONSUMPTION);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_GAS_TO_FLARE.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_GAS_TO_FLARE);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_MAJOR_EQUIPMENTS_AND_REASON_1.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_MAJOR_EQUIPMENTS_AND_REASON_1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_MAJOR_EQUIPMENTS_AND_REASON_2.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_MAJOR_EQUIPMENTS_AND_REASON_2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_MAJOR_EQUIPMENTS_AND_REASON_3.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_MAJOR_EQUIPMENTS_AND_REASON_3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_DURATION_HOURS_1.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_DURATION_HOURS_1);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_DURATION_HOURS_2.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_DURATION_HOURS_2);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_DURATION_HOURS_3.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_DURATION_HOURS_3);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_PRODUCTION_LIMITATION_REASONS.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_PRODUCTION_LIMITATION_REASONS);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_LNG_PRODUCTION.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_LNG_PRODUCTION);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_LNG_STORED_IN_TANKS.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_LNG_STORED_IN_TANKS);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_LNG_DELIVERED.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_LNG_DELIVERED);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_REPORTED_DURATION_FROM.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_REPORTED_DURATION_FROM);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		else if (_REPORTED_DURATION_TO.equals(strDesMedidaOpe)){
			refNodeList = doc.getElementsByTagName(_REPORTED_DURATION_TO);
			refNode = refNodeList.item(0).getChildNodes().item(0);
			if (refNode != null) {refNode.setNodeValue(sValue);}
		}
		
	}

	/**
	 * Returns 0 for an empty string. Otherwise it parses with the header's locale; with language
	 * es and country ES, "1.234,5" gives 1234.5. NumberFormat.parse stops at the first character
	 * it cannot use, so "12abc" gives 12. When parsing fails at the start, Double.parseDouble is
	 * tried, and it throws NumberFormatException for text it cannot read.
	 */
	public static final double getStringAsDouble(
		String strValue, CenRqHeaderData header)
	{
		double dValue  = 0;
		Locale currentLocale = null;
		if (!"".equals(strValue)) { //si no es vacio
			String strLanguageCode = header.getLanguage().getLanguageCode();
			String strCountryCode = header.getCountry().getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
			NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
			try{
		  	dValue = numberFormatter.parse(strValue).doubleValue();
			}catch(ParseException ex1)
			{
		  	dValue = Double.parseDouble(strValue);
			}
		}

		return dValue;
	}

	/**
	 * Sets the minimum and maximum fraction digits to the same precision, so the output always has
	 * exactly that many decimals. For example, under the US English locale, 1234.5 with precision
	 * 2 gives "1,234.50". With precision 0 the default half-even rounding turns 1234.5 into
	 * "1,234".
	 */
	private static String getValueAsString(double dValue, int iPrecission, CenRqHeaderData header) {

		// declaracion de variables
		String strValue = null;
		Locale currentLocale = null;

		// obtengo el lenguaje
		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode = header.getCountry().getCountryCode();
		currentLocale = new Locale(strLanguageCode, strCountryCode);
		// A new formatter is built on every call from the header's language and country, so the
		// decimal and grouping separators follow the requesting user.
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		numberFormatter.setMinimumFractionDigits(iPrecission);
		strValue = numberFormatter.format(dValue);

		return strValue;
	}

	/**
	 * Appends all 28 report elements in a fixed order with empty text; this call order is the
	 * order of the elements in the output.
	 */
	private static void initShareholdersReport(Node refReport){
		// An empty string still creates a text node, so setShareholdersReport always finds a first
		// child to overwrite.
		String sValue = "";
		insertNewChildElement(refReport, _AVERAGE_FEED_GAS_PRESURE,sValue);
		insertNewChildElement(refReport, _FAX_RECEIVED_TXT_1,sValue);
		insertNewChildElement(refReport, _FAX_RECEIVED_TXT_2,sValue);
		insertNewChildElement(refReport, _FAX_RECEIVED_TXT_3,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_TXT_4,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_TXT_5,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_TXT_6,sValue);
		insertNewChildElement(refReport, _FAX_RECEIVED_VALUE_1,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_VALUE_2,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_VALUE_3,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_VALUE_4,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_VALUE_5,sValue);	
		insertNewChildElement(refReport, _FAX_RECEIVED_VALUE_6,sValue);
		insertNewChildElement(refReport, _FEED_GAS_ACTUAL_INPUT,sValue);
		insertNewChildElement(refReport, _FUEL_GAS_CONSUMPTION,sValue);
		insertNewChildElement(refReport, _GAS_TO_FLARE,sValue);
		insertNewChildElement(refReport, _MAJOR_EQUIPMENTS_AND_REASON_1,sValue);
		insertNewChildElement(refReport, _MAJOR_EQUIPMENTS_AND_REASON_2,sValue);
		insertNewChildElement(refReport, _MAJOR_EQUIPMENTS_AND_REASON_3,sValue);
		insertNewChildElement(refReport, _DURATION_HOURS_1,sValue);
		insertNewChildElement(refReport, _DURATION_HOURS_2,sValue);
		insertNewChildElement(refReport, _DURATION_HOURS_3,sValue);
		insertNewChildElement(refReport, _PRODUCTION_LIMITATION_REASONS,sValue);
		insertNewChildElement(refReport, _LNG_PRODUCTION,sValue);
		insertNewChildElement(refReport, _LNG_STORED_IN_TANKS,sValue);
		insertNewChildElement(refReport, _LNG_DELIVERED,sValue);
		insertNewChildElement(refReport, _REPORTED_DURATION_FROM,sValue);
		insertNewChildElement(refReport, _REPORTED_DURATION_TO,sValue);
		
	}

	/**
	 * Aqui hay que poner las nodos estaticos para el xml
	 *
	 * @param header
	 * @param tsFecHorRef
	 * @return
	 */
	private static Document createDocumentDOM(
			CenRqHeaderData header, Timestamp tsFecHorRef)
					throws CenBusinessRuleException {

		// declaracion de elementos
		Document doc = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		// Builds the empty document tree content, then Global, then balance, then report. The
		// user, language, country, session and profile attributes come from header, and report
		// carries the reference date and the following date, both formatted as
		// day/month/four-digit year. A parser configuration error becomes a
		// CenBusinessRuleException using the ErrorWhileExecutingMethod message.
		try{
			// inicializo el documento
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			doc = builder.newDocument();

			// creamos el contenido
			Element content = doc.createElement("content");
			// The method attribute is always written as an empty string.
			content.setAttribute("method","");
			// getUser and getProfile are dereferenced directly, so header must carry both a user
			// and a profile.
			content.setAttribute("user", String.valueOf(header.getUser().getId()));
			content.setAttribute("userName", header.getUser().getName());
			content.setAttribute("language", header.getLanguage().getLanguageCode());
			content.setAttribute("country", header.getCountry().getCountryCode());
			content.setAttribute("sessionId", header.getSessionId());
			content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));

			// creamos el Global
			Element global = doc.createElement("Global");

			// nodo de Balance
			Element balance = doc.createElement("balance");

			SimpleDateFormat formatter = new SimpleDateFormat ("dd/MM/yyyy");
			// creando el nodo hijo
			Element report = doc.createElement("report");
			report.setAttribute("date",formatter.format(tsFecHorRef));

			// dia siguiente a la fecha de referencia
			Date nextDate = new Date(tsFecHorRef.getTime());
			// The timestamp's milliseconds are copied into a java.sql.Date, and DateHelper then
			// adds one day to produce nextDate.
			nextDate = DateHelper.addDays(nextDate,1);
			report.setAttribute("nextDate",formatter.format(nextDate));
			// adicionamos los elementos al form
			balance.appendChild(report);
			// adicionamos los elemento al Global
			global.appendChild(balance);
			// adicionamos los elementos
			content.appendChild(global);
			//adicionamos el content al documento
			doc.appendChild(content);


		}catch (ParserConfigurationException e) {
			logInstance.error('['+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+']');
			String strKEY = "ErrorWhileExecutingMethod";
			String strMESSAGE =
				String_helper.format(header.getErrBundle().getString(strKEY), e.getMessage());
  		// Uses the same -100 code as every other wrapped error in this class.
  		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}

		return doc;
	}

	/************************************************************************/
	/* insert a new Node into the report elements									  */
	/************************************************************************/
	private static void insertNewChildElement(Node parentNode,
				String childName, String childValue) {
			// Uses the parent's owner document so the new nodes belong to the same tree; each
			// child is appended last, so the order of calls sets the order of siblings.
			Element newChild = parentNode.getOwnerDocument().createElement( childName );
			Node newChildValueNode = parentNode.getOwnerDocument().createTextNode( childValue );
			newChild.appendChild(newChildValueNode);
			parentNode.appendChild(newChild);
	}

	/** Definicion de constantes																				**/
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final int _INPUT = 0;
	/**
	 * One shared logger for trace and error output from all of the static methods.
	 */
	private static final Log logInstance = Log.getInstance();
	private static final int TAMINICIAL = 5;
	/**
	 * Each constant serves both as an XML tag name and as the exact, case-sensitive description
	 * matched against a configuration row, so a row's description must equal one of these strings
	 * for its value to appear.
	 */
	private static final String _AVERAGE_FEED_GAS_PRESURE = "Average_Feed_Gas_Presure";
	private static final String _FAX_RECEIVED_TXT_1 = "Fax_Received_TXT_1";
	private static final String _FAX_RECEIVED_TXT_2 = "Fax_Received_TXT_2";
	private static final String _FAX_RECEIVED_TXT_3 = "Fax_Received_TXT_3";
	private static final String _FAX_RECEIVED_TXT_4 = "Fax_Received_TXT_4";
	private static final String _FAX_RECEIVED_TXT_5 = "Fax_Received_TXT_5";
	private static final String _FAX_RECEIVED_TXT_6 = "Fax_Received_TXT_6";
	private static final String _FAX_RECEIVED_VALUE_1 = "Fax_Received_VALUE_1";
	private static final String _FAX_RECEIVED_VALUE_2 = "Fax_Received_VALUE_2";
	private static final String _FAX_RECEIVED_VALUE_3 = "Fax_Received_VALUE_3";
	private static final String _FAX_RECEIVED_VALUE_4 = "Fax_Received_VALUE_4";
	private static final String _FAX_RECEIVED_VALUE_5 = "Fax_Received_VALUE_5";
	private static final String _FAX_RECEIVED_VALUE_6 = "Fax_Received_VALUE_6";
	private static final String _FEED_GAS_ACTUAL_INPUT = "Feed_Gas_Actual_Input";
	private static final String _FUEL_GAS_CONSUMPTION = "Fuel_Gas_Consumption";
	private static final String _GAS_TO_FLARE = "Gas_To_Flare";
	private static final String _MAJOR_EQUIPMENTS_AND_REASON_1 = "Major_Equipments_Shut_Down_And_Reason_1";
	private static final String _MAJOR_EQUIPMENTS_AND_REASON_2 = "Major_Equipments_Shut_Down_And_Reason_2";
	private static final String _MAJOR_EQUIPMENTS_AND_REASON_3 = "Major_Equipments_Shut_Down_And_Reason_3";
	private static final String _DURATION_HOURS_1 = "Duration_Hours_1";
	private static final String _DURATION_HOURS_2 = "Duration_Hours_2";
	private static final String _DURATION_HOURS_3 = "Duration_Hours_3";
	private static final String _PRODUCTION_LIMITATION_REASONS = "Production_Limitation_Reasons";
	private static final String _LNG_PRODUCTION = "LNG_Production";
	private static final String _LNG_STORED_IN_TANKS = "LNG_Stored_in_Tanks";
	private static final String _LNG_DELIVERED = "LNG_Delivered";
	private static final String _REPORTED_DURATION_FROM = "Reported_Duration_From";
	private static final String _REPORTED_DURATION_TO = "Reported_Duration_To";
}
