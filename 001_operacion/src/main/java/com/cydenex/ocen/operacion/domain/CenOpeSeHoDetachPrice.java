/*
 * Builds the hourly detach price result for one request. getPrice calls obtainDataDetachPrice and
 * turns its checked failures into BusinessRuleException with code -100 and a message taken from
 * the error bundle. obtainDataDetachPrice validates the request and reads the measurements
 * configured for the element sequence id and the price code. When any are configured, it loads,
 * fills and evaluates them per hour through CenOpeSehoHelper. obtenerXMLResultado then turns each
 * hourly entry of the measurement map into one data row of the result's global block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeSehoHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeSeHoDetachPriceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSeHoDetachRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeHoDetachPriceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class CenOpeSeHoDetachPrice {

	/**
	 * Implements the toString() method of the Object class
	 * with all the information of this Data Object
	 * @return String. The Data Object information
	 */            
	public String toString() {
		return (ObjectAnalyzer.toString(this,false,true));
  }
  
  /**
	 * Calcula la variable TAG Precio para el servicio getResource.
	 */	
	public ResultDOMImpl getPrice(Request rq, Connection conn, ResourceBundle errorBundle) 
		throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, 
		SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
		DeviceException {
		ResultDOMImpl rs = null;
		
		// Each caught type is logged through showException before it is mapped.
		// GcgcCorruptedRegisterException and DeviceException are not caught, so they reach the
		// caller unchanged. The bundle must be a CenOpeResourceBundle because every branch casts
		// it.
		try	{
			rs = this.obtainDataDetachPrice(rq, conn, errorBundle);
		} catch(InvalidResult inre) {
      showException(inre);
      // The InvalidXMLFormat message takes one argument, here the Integer 1.
      Object[] errorMessageArgs = {new Integer(1)};
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", 
        errorMessageArgs), -100);   //(-100) Error genérico
    } catch(InvalidRequest inrt) {
			showException(inrt);
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);   //(-100) Error genérico
    } catch(SQLException sqle){
      Object[] arguments = {sqle.toString() };
			showException(sqle);
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDataBase",arguments), -100);   //(-100) Error genérico
		} catch(InvalidValueFormatException invre) {
			showException(invre);
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);   //(-100) Error genérico
    } catch(MissingMandatoryFieldException mmfe) {
			showException(mmfe);
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);   //(-100) Error genérico
    } catch(GcqsQuerySystemException gqsqe) {
			Object[] arguments = {gqsqe.toString() };
			showException(gqsqe);
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDataBase",arguments), -100);   //(-100) Error genérico
    } catch(BusinessRuleException bre) {
			// A BusinessRuleException from the inner call is logged and rethrown as is, so it
			// keeps its own message and code.
			showException(bre);
      throw bre;			
    }
		return rs;
	}


  /**
   * Method that obtains the detach price data and builds the result
   */
  public ResultDOMImpl obtainDataDetachPrice(Request rq, Connection conn, ResourceBundle errorBundle) 
		throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, 
		SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, 
		DeviceException {
    ResultDOMImpl rs = null;        
    CenOpeSeHoDetachPriceResultDOMImpl xmlResult = null;
		CenOpeRqHeaderData header = null;
		Log l = Log.getInstance();

		xmlResult = new CenOpeSeHoDetachPriceResultDOMImpl();
		header = new CenOpeRqHeaderData(rq, conn, errorBundle, l);

		// Only connection, user, language, profile and country are copied into the header given to
		// the measurement lookup. Other data held by the CenOpeRqHeaderData is not carried across.
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn (header.getConn());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setLanguage(header.getLanguage());
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setCountry(header.getCountry());
		
		// The cast requires the request to be a CenOpeSeHoDetachRequestDOMImpl; any other Request
		// type fails here with a ClassCastException.
		CenOpeSeHoDetachRequestDOMImpl seHoDetachRq = (CenOpeSeHoDetachRequestDOMImpl) rq;		
		String sIdSecElem = "";
		// The map starts empty, so when nothing is configured obtenerXMLResultado still runs and
		// sets a global block with no hourly rows.
		Map hMeasurements = new Hashtable(_INITIAL_SIZE);
		
		// The mandatory check runs before the id and the date are read. A missing field therefore
		// surfaces as MissingMandatoryFieldException, which getPrice maps to
		// MissingMandatoryFieldInRequestXML.
		seHoDetachRq.validateMandatoryFields();
		sIdSecElem = seHoDetachRq.getIdSecuencialElementos();						
		Timestamp tsFecha = new Timestamp (seHoDetachRq.getDate().getTime());
		
		// The same list instance is passed to both getMeasurements and evaluateForms, so both
		// calls share it.
		List lResultForms = new ArrayList(_INITIAL_SIZE);		
		List lMeasuredConf = null;
		int numColumnsConf = 0;
		
		lMeasuredConf = CenOpeSehoHelper.getMeasuredConfigured (conn, bdiHeader, errorBundle,
			sIdSecElem, CenOpeShared.getSeGePriceCode());
		numColumnsConf = lMeasuredConf.size();
		
		// The three helper calls run in order only when at least one measurement is configured,
		// and the map is replaced by each helper's return value.
		if (numColumnsConf > 0) {
			hMeasurements = CenOpeSehoHelper.getMeasurements (lMeasuredConf, tsFecha, lResultForms,
				header);
			// This call receives the configured column count and the same price start column that
			// obtenerXMLResultado reads from. Changing one of them without the other would
			// misalign the columns.
			hMeasurements = CenOpeSehoHelper.fillEmtyMeasurementsValue (hMeasurements, tsFecha,
				numColumnsConf, CenOpeShared.getSeGeColStartPrice());
	
			CenOpeSehoHelper.evaluateForms (hMeasurements, tsFecha, lResultForms, header);		
		}
		
		// Set global data
		obtenerXMLResultado (xmlResult, hMeasurements);
		
    rs = xmlResult;
    
    return rs;
	}
	
	
	/**
	 * Fills the result with the hourly price values of the measurements
	 */
	private void obtenerXMLResultado (CenOpeSeHoDetachPriceResultDOMImpl rs, Map hMeasurements) 
		throws InvalidResult, CenBusinessRuleException {
		Map mColumns = null;
		ICenOpeSeHoDetachPriceResult.Global global = new ICenOpeSeHoDetachPriceResult.Global();
		int i = 0;
		Double douTotal = null;
		Date dTo = null;
		ICenOpeSeHoDetachPriceResult.Global.Data data = null;
		Set collect = hMeasurements.keySet();
		Iterator iterator = collect.iterator();
		SimpleDateFormat formatter = new SimpleDateFormat (_DATE_FORMAT_HH, lReporLocale);				
			
		// Each Timestamp key of the map yields exactly one Data row, added to the global block.
		while (iterator.hasNext()) {
			data = new ICenOpeSeHoDetachPriceResult.Global.Data();
			Timestamp tsKey = (Timestamp) iterator.next();
			
			// The row label is the start hour, " - ", and the end hour, both formatted with
			// pattern HH in the report locale. For example, a key at 13:00 whose moved date is
			// 14:00 gives "13 - 14".
			Date dFrom = tsKey;
			String sFechaFormatter = formatter.format (dFrom);
			sFechaFormatter = sFechaFormatter + " - ";

			// The end of the range is the key moved by CenBdiDateFunctionsHelper.moveDate with 1
			// as its fourth offset and 0 for all the others.
			dTo = CenBdiDateFunctionsHelper.moveDate (tsKey, 0, 0, 0, 1, 0, 0);
			sFechaFormatter = sFechaFormatter + formatter.format (dTo);
			
			data.setHour(sFechaFormatter);
		
			mColumns = (Map) hMeasurements.get (tsKey);
		
			// The twelve price columns are read at consecutive indexes from the start column. With
			// a start of 3 and a prefix P, they run P3 for Diary up to P14 for
			// TertiaryBandToLower. A column missing from the hour's map leaves that field unset,
			// and a present value must be a Double, which is rounded to 2 decimals.
			i = CenOpeShared.getSeGeColStartPrice();
			//Diario (EUR)
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiary (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
		
			//Secundaria (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setSecondary (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
		
			//DiarioI (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryI (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}

			//DiarioII (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryII (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}

			//DiarioIII (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryIII (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}

			//DiarioIV (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryIV (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}

			//DiarioV (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryV (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}

			//DiarioVI (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryVI (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
		
			//DiarioSiguiente (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDiaryNext (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
		
			//Desvio (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setDeflection (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
			
			//BT_a_subir (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setTertiaryBandToRaise (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
			
			//BT_a_bajar (EUR)
			i++;
			if (mColumns.containsKey (CenOpeShared.getSeGePrefijoColumna() + i)) {
				douTotal = (Double) mColumns.get (CenOpeShared.getSeGePrefijoColumna() + i);
				data.setTertiaryBandToLower (CenOpeSehoHelper.getRoundedValueAsString (douTotal, 2));
			}
			
			global.addData (data);
		}
		// The global block is set once, after all hours have been added.
		rs.setGlobal (global);
	}
		
	/**
	 * Show exception message.
	 */
	private void showException (Exception e) {
		// The logged line is the class name, " --> [" and the formatted pattern. Argument {1}
		// supplies "]: Error [" followed by the exception text.
		Object[] arguments = {new Timestamp (System.currentTimeMillis()), 
							  "]: Error [" + e.toString() + "]" };
		MessageFormat msf_formato = new MessageFormat ("At (0, time) on (0, date), {1}.");
		Log.getInstance().error (getClass().getName() + " --> [" + 
			msf_formato.format (arguments));
	}

	private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
	private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";
	/**
	 * This value is the initial capacity for the measurement map and the result-forms list.
	 */
	private static final int _INITIAL_SIZE = 10;
	private static final String _FILEPROPERTIES = "ocen.operacion.CenOpeReportPDF";
	private static final String _REPORT_LANGUAGE = "languageCode";
	private static final String _REPORT_COUNTRY = "countryCode";
	private static final String _DATE_FORMAT_HH = "HH";
	/**
	 * The locale is read once, when the class loads, and is then shared by every formatter this
	 * class creates.
	 */
	private static Locale lReporLocale = CenOpeSehoHelper.getReportLocale();
}
