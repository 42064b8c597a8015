package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class holds static helpers that build the DOM for the balance report and set per-column
 * decimal precision. None of them keeps state between calls.
 */
public class CenOpeBpSegasReportActualOutput {

  /**
   * _logInstance = Log object to write traces.
   */
  private static Log _logInstance = Log.getInstance();

  /**
   * Set the actual output result
   * @param  doc, Document
   * @param  tsFecHorRef, Timestamp
   * @param  strSumVol, StringBuffer
   * @param  strSumMass, StringBuffer
   * @param  strSumEnergykWh, StringBuffer
   * @param  strSumEnergyMMBTU, StringBuffer
   * @param  header, CenRqHeaderData
   * @throws InvalidResult
   */
  private static final void setActualOutputResult(Document doc, Timestamp tsFecHorRef, StringBuffer strSumVol, StringBuffer strSumMass, StringBuffer strSumEnergykWh, StringBuffer strSumEnergyMMBTU, CenRqHeaderData header) throws InvalidResult {
    // This expects the first "report" element, as built by createDocumentDOM. If the document has
    // none, item(0) returns null and the append below throws NullPointerException.
    NodeList refNodeList = null;
    //report
    Node refReport = null;
    //get the destination node
    refNodeList = doc.getElementsByTagName("report");
    //search node in the list and get it
    refReport = refNodeList.item(0);
    //create new element
    Element elem = doc.createElement("actual_output");
    // A single rowdata goes under a new actual_output, so each call adds another actual_output
    // block under report.
    Element row = doc.createElement("rowdata");
    //fill data
    row.setAttribute("date", getDateAsYearMonth(tsFecHorRef, header));
    // Attribute names equal the AO_ constants without the "AO_" prefix, for example
    // "AO_sum_vol_actual_output" becomes "sum_vol_actual_output". The buffers are written as they
    // stand, with no rounding here.
    row.setAttribute("sum_vol_actual_output", strSumVol.toString());
    row.setAttribute("sum_mass_actual_output", strSumMass.toString());
    row.setAttribute("sum_energy_actual_output_kwh", strSumEnergykWh.toString());
    row.setAttribute("sum_energy_actual_output_MMBTU", strSumEnergyMMBTU.toString());
    //insert the new element
    elem.appendChild(row);
    //insert the new element
    refReport.appendChild(elem);
  }

  /**
   * Get Date as string to match locale format. Optimize when the variable currentLocale is static
   * @param tsFecHorRef, TimeStamp
   * @param header, CenRqHeaderData
   * @return date formated with the next format: dd/MM/yyyy
   */
  private static final String getDateAsString(Timestamp tsFecHorRef, CenRqHeaderData header) {
    // The header must carry a language and a country, and either missing one throws
    // NullPointerException. SimpleDateFormat is not thread-safe, so a new formatter per call keeps
    // concurrent callers from sharing one.
    String strValue = null;
    Locale currentLocale = null;
    //get the language code
    String strLanguageCode = header.getLanguage().getLanguageCode();
    //get the country code
    String strCountryCode = header.getCountry().getCountryCode();
    //create a new locate object
    currentLocale = new Locale(strLanguageCode, strCountryCode);
    //instantiate the object
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", currentLocale);
    //get the fecha hora ref in string format
    strValue = formatter.format(tsFecHorRef);
    return strValue;
  }

  /**
   * Get Date as string to match locale format. Optimize when the variable currentLocale is static
   * @param tsFecHorRef, Date
   * @param header, CenRqHeaderData
   * @return date formated with the next format: yyyy_MM
   */
  private static final String getDateAsYearMonth(Date tsFecHorRef, CenRqHeaderData header) {
    // Year and month are formatted separately and joined with an underscore. It takes a Date, so
    // Timestamp callers pass straight through. A new formatter per call avoids sharing the
    // non-thread-safe SimpleDateFormat.
    String strValue = null;
    String strYear = null;
    String strMonth = null;
    Locale currentLocale = null;
    //get the language code
    String strLanguageCode = header.getLanguage().getLanguageCode();
    //get the country code
    String strCountryCode = header.getCountry().getCountryCode();
    //create a new locate object
    currentLocale = new Locale(strLanguageCode, strCountryCode);
    //instantiate the object
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy", currentLocale);
    //get the year in string format
    strYear = formatter.format(tsFecHorRef);
    //instantiate the object
    formatter = new SimpleDateFormat("MM", currentLocale);
    //get the month in string format
    strMonth = formatter.format(tsFecHorRef);
    //compose the result
    strValue = strYear + "_" + strMonth;
    return strValue;
  }

  /**
   * Create the document DOM with the basics nodes
   * @param header, CenRqHeaderData
   * @param tsFecHorRef, Timestamp
   * @return Document
   */
  private static Document createDocumentDOM(CenRqHeaderData header, Timestamp tsFecHorRef) throws BusinessRuleException {
    //xml content
    Document doc = null;
    // This builds the skeleton content > Global > balance > report. setActualOutputResult later
    // finds report by tag name.
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      doc = builder.newDocument();
      //create a new node
      //content
      Element content = doc.createElement("content");
      //populate with attributes
      content.setAttribute("method", "");
      // The header's user, language, country and profile must be non-null, or building the
      // document throws NullPointerException before any parser error handling applies.
      content.setAttribute("user", String.valueOf(header.getUser().getId()));
      content.setAttribute("userName", header.getUser().getName());
      content.setAttribute("language", header.getLanguage().getLanguageCode());
      content.setAttribute("country", header.getCountry().getCountryCode());
      content.setAttribute("sessionId", header.getSessionId());
      content.setAttribute("profileId", String.valueOf(header.getProfile().getId()));
      // Global
      Element global = doc.createElement("Global");
      // balance
      Element balance = doc.createElement("balance");
      //creating the date format
      SimpleDateFormat formatter = new SimpleDateFormat("dd MM yyyy");
      // report
      Element report = doc.createElement("report");
      //filling the fields
      report.setAttribute("report_date", formatter.format(tsFecHorRef));
      //nested elements
      //report
      balance.appendChild(report);
      //balance
      global.appendChild(balance);
      //Global
      content.appendChild(global);
      //content
      doc.appendChild(content);
      return doc;
    } catch (ParserConfigurationException e) {
      //log the error
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      //KEY for error standard
      final String KEY    = "ErrorWhileExecutingMethod";
      //MESSAGE
      final String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileExecutingMethod"), e.getMessage());
      // A parser setup failure is logged with a timestamp and rethrown as a business rule error
      // with code -100. The message text comes from the header's error bundle.
      throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", MESSAGE);
    }
  }

  /**
   * Insert a new child containing a given node and a value +childValue+
   * @param Node parentNode, Node parent of the new child to insert
   * @param String childName, String name the new child Name
   * @param String childValue, String name the new child Value
   */
  private static void insertNewChildElement(Node parentNode, String childName, String childValue) {
    //create the new element
    Element newChild = parentNode.getOwnerDocument().createElement(childName);
    //create a node and keep it like String
    Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
    //put the String data as a child of the new created node
    newChild.appendChild(newChildValueNode);
    //keep the new element into the parent
    parentNode.appendChild(newChild);
  }

  /**
   * On the position defined by the passing parameter with the standard name set the decimal
   * precision passed like parameter confMed and defined by the attribute decimal_number_precision.
   * @param List precision
   * @param CenopeBalanceRepMedSegas confMed
   */
  private static final void setPrecissionDeliveredOutput(List listPrecission, CenopeBalanceRepMedSegas confMed) {
    //declare the integer value to set the decimal number precission
    int iPrecission = 0;
    //keep 0 when no precision is configured
    if(!confMed.isNullDecimalNumberPrecision()) {
      // The long precision is cut to an int by intValue, so values beyond the int range wrap
      // instead of failing.
      iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
    }
    // Names are matched with equals, so "DO_sum_vol_loaded" never matches its "_2" variant. The
    // list must already hold at least eight entries, or set throws IndexOutOfBoundsException. An
    // unmatched name leaves the list unchanged, and a null measure name throws
    // NullPointerException.
    if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_LOADED)) {
      listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_LOADED)) {
      listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_KWH)) {
      listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_MMBTU)) {
      listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_COOLDOWN)) {
      listPrecission.set(_COLUMN5_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_COOLDOWN)) {
      listPrecission.set(_COLUMN6_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_KWH)) {
      listPrecission.set(_COLUMN7_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_MMBTU)) {
      listPrecission.set(_COLUMN8_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_LOADED_2)) {
      // Second-set measures write to the same positions as the first set. When both are
      // configured, the one handled last decides that column's precision.
      listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_LOADED_2)) {
      listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_KWH_2)) {
      listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_LOADED_MMBTU_2)) {
      listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));      
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_VOL_COOLDOWN_2)) {
      listPrecission.set(_COLUMN5_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_MASS_COOLDOWN_2)) {
      listPrecission.set(_COLUMN6_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_KWH_2)) {
      listPrecission.set(_COLUMN7_POS, new Integer(iPrecission));
    } else if (confMed.getDesMedidaOpe().equals(_DO_SUM_ENERGY_COOLDOWN_MMBTU_2)) {
      listPrecission.set(_COLUMN8_POS, new Integer(iPrecission));
    }
  }

  /**
   * On the position defined by the passing parameter with the standard name set the decimal
   * precision passed like parameter confMed and defined by the attribute decimal_number_precision.
   * @param List precision
   * @param CenopeBalanceRepMedSegas confMed
   */
  private static final void setPrecissionLNGDelivered(List listPrecission, CenopeBalanceRepMedSegas confMed) {
    //declare the integer value to set the decimal number precission
      int iPrecission = 0;
      //keep 0 when no precision is configured
      if (!confMed.isNullDecimalNumberPrecision()) {
          // The long precision is cut to an int by intValue, so values beyond the int range wrap
          // instead of failing.
          iPrecission = new Long(confMed.getDecimalNumberPrecision()).intValue();
      }
      // Only positions 0 to 3 are written here, so the list needs at least four entries. The "_2"
      // measures share those positions, and unmatched names change nothing.
      if (confMed.getDesMedidaOpe().equals(_LD_SUM_VOL_DELIVERED)) {
          listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_MASS_DELIVERED)) {
          listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_KWH)) {
          listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_MMBTU)) {
          listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_VOL_DELIVERED_2)) {
          listPrecission.set(_COLUMN1_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_MASS_DELIVERED_2)) {
          listPrecission.set(_COLUMN2_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_KWH_2)) {
          listPrecission.set(_COLUMN3_POS, new Integer(iPrecission));
      } else if (confMed.getDesMedidaOpe().equals(_LD_SUM_ENERGY_DELIVERED_MMBTU_2)) {
          listPrecission.set(_COLUMN4_POS, new Integer(iPrecission));
      }
  }

  //**********************
  //      constants      *
  //**********************
  //_TAM_INICIAL, initial size
  private static final int _TAM_INICIAL = 5;

  // Report constants
  private static final String _DELIVERED_OUTPUT = "DO_";
  /**
   * Each report constant is one of these prefixes plus the column name. For example, _LD_CARGO_NO
   * is "LD_cargo_no".
   */
  private static final String _LNG_DELIVERED = "LD_";
  private static final String _LNG_IN_TANKS = "LIT_";
  private static final int _LNG_IN_TANKS_SIZE_MAX = 2;
  private static final String _LNG_STORED_TANKS = "LST_";
  /**
   * Removing this prefix from an AO_ constant gives the attribute name written in
   * setActualOutputResult.
   */
  private static final String _ACTUAL_OUTPUT = "AO_";
  /**
   * The "_2" names are the first-set names with a "_2" suffix. Exact matching keeps the two sets
   * apart.
   */
  private static final String _DO_LNG_VESSEL_NAME_2 = _DELIVERED_OUTPUT + "lng_vessel_name_2";
  private static final String _DO_CARGO_NO_2 = _DELIVERED_OUTPUT + "cargo_no_2";
  private static final String _DO_SUM_VOL_LOADED_2 = _DELIVERED_OUTPUT + "sum_vol_loaded_2";
  private static final String _DO_SUM_MASS_LOADED_2 = _DELIVERED_OUTPUT + "sum_mass_loaded_2";
  private static final String _DO_SUM_ENERGY_LOADED_KWH_2 = _DELIVERED_OUTPUT + "sum_energy_loaded_kwh_2";
  private static final String _DO_SUM_ENERGY_LOADED_MMBTU_2 = _DELIVERED_OUTPUT + "sum_energy_loaded_MMBTU_2";
  private static final String _DO_SUM_VOL_COOLDOWN_2 = _DELIVERED_OUTPUT + "sum_vol_cooldown_2";
  private static final String _DO_SUM_MASS_COOLDOWN_2 = _DELIVERED_OUTPUT + "sum_mass_cooldown_2";
  private static final String _DO_SUM_ENERGY_COOLDOWN_KWH_2 = _DELIVERED_OUTPUT + "sum_energy_cooldown_kwh_2";
  private static final String _DO_SUM_ENERGY_COOLDOWN_MMBTU_2 = _DELIVERED_OUTPUT + "sum_energy_cooldown_MMBTU_2";
  //
  private static final String _DO_LNG_VESSEL_NAME = _DELIVERED_OUTPUT + "lng_vessel_name";
  private static final String _DO_CARGO_NO = _DELIVERED_OUTPUT + "cargo_no";
  private static final String _DO_SUM_VOL_LOADED = _DELIVERED_OUTPUT + "sum_vol_loaded";
  private static final String _DO_SUM_MASS_LOADED = _DELIVERED_OUTPUT + "sum_mass_loaded";
  private static final String _DO_SUM_ENERGY_LOADED_KWH = _DELIVERED_OUTPUT + "sum_energy_loaded_kwh";
  private static final String _DO_SUM_ENERGY_LOADED_MMBTU = _DELIVERED_OUTPUT + "sum_energy_loaded_MMBTU";
  private static final String _DO_SUM_VOL_COOLDOWN = _DELIVERED_OUTPUT + "sum_vol_cooldown";
  private static final String _DO_SUM_MASS_COOLDOWN = _DELIVERED_OUTPUT + "sum_mass_cooldown";
  private static final String _DO_SUM_ENERGY_COOLDOWN_KWH = _DELIVERED_OUTPUT + "sum_energy_cooldown_kwh";
  private static final String _DO_SUM_ENERGY_COOLDOWN_MMBTU = _DELIVERED_OUTPUT + "sum_energy_cooldown_MMBTU";
  //
  private static final String _LD_LNG_VESSEL_NAME = _LNG_DELIVERED + "lng_vessel_name";
  private static final String _LD_CARGO_NO = _LNG_DELIVERED + "cargo_no";
  private static final String _LD_SUM_VOL_DELIVERED = _LNG_DELIVERED + "sum_vol_delivered";
  private static final String _LD_SUM_MASS_DELIVERED = _LNG_DELIVERED + "sum_mass_delivered";
  private static final String _LD_SUM_ENERGY_DELIVERED_KWH = _LNG_DELIVERED + "sum_energy_delivered_kwh";
  private static final String _LD_SUM_ENERGY_DELIVERED_MMBTU = _LNG_DELIVERED + "sum_energy_delivered_MMBTU";
  //
  private static final String _LD_LNG_VESSEL_NAME_2 = _LNG_DELIVERED + "lng_vessel_name_2";
  private static final String _LD_CARGO_NO_2 = _LNG_DELIVERED + "cargo_no_2";
  private static final String _LD_SUM_VOL_DELIVERED_2 = _LNG_DELIVERED + "sum_vol_delivered_2";
  private static final String _LD_SUM_MASS_DELIVERED_2 = _LNG_DELIVERED + "sum_mass_delivered_2";
  private static final String _LD_SUM_ENERGY_DELIVERED_KWH_2 = _LNG_DELIVERED + "sum_energy_delivered_kwh_2";
  private static final String _LD_SUM_ENERGY_DELIVERED_MMBTU_2 = _LNG_DELIVERED + "sum_energy_delivered_MMBTU_2";

  private static final String _LIT_SUM_VOL_IN_TANKS = _LNG_IN_TANKS + "sum_vol_in_tanks";
  private static final String _LIT_SUM_MASS_IN_TANKS = _LNG_IN_TANKS + "sum_mass_in_tanks";
  private static final String _LIT_SUM_ENERGY_IN_TANKS_KWH = _LNG_IN_TANKS + "sum_energy_in_tanks_kwh";
  private static final String _LIT_SUM_ENERGY_IN_TANKS_MMBTU = _LNG_IN_TANKS + "sum_energy_in_tanks_MMBTU";
  //
  private static final String _LST_SUM_VOL_STORED = _LNG_STORED_TANKS + "sum_vol_stored";
  private static final String _LST_SUM_MASS_STORED = _LNG_STORED_TANKS + "sum_mass_stored";
  private static final String _LST_SUM_ENERGY_STORED_KWH = _LNG_STORED_TANKS + "sum_energy_stored_kwh";
  private static final String _LST_SUM_ENERGY_STORED_MMBTU = _LNG_STORED_TANKS + "sum_energy_stored_MMBTU";
  //
  private static final String _AO_SUM_VOL_ACTUAL_OUTPUT = _ACTUAL_OUTPUT + "sum_vol_actual_output";
  private static final String _AO_SUM_MASS_ACTUAL_OUTPUT = _ACTUAL_OUTPUT + "sum_mass_actual_output";
  private static final String _AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH = _ACTUAL_OUTPUT + "sum_energy_actual_output_kwh";
  private static final String _AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU = _ACTUAL_OUTPUT + "sum_energy_actual_output_MMBTU";
  //
  private static final int _Delivered_Output_SIZE = 16;
  private static final int _Lng_Delivered_SIZE = 8;
  //
  private static final int _COLUMN1_POS = 0;
  private static final int _COLUMN2_POS = _COLUMN1_POS + 1;
  private static final int _COLUMN3_POS = _COLUMN2_POS + 1;
  private static final int _COLUMN4_POS = _COLUMN3_POS + 1;
  private static final int _COLUMN5_POS = _COLUMN4_POS + 1;
  private static final int _COLUMN6_POS = _COLUMN5_POS + 1;
  private static final int _COLUMN7_POS = _COLUMN6_POS + 1;
  private static final int _COLUMN8_POS = _COLUMN7_POS + 1;
  private static final int _COLUMN9_POS = _COLUMN8_POS + 1;
  private static final int _COLUMN10_POS = _COLUMN9_POS + 1;
  private static final int _COLUMN11_POS = _COLUMN10_POS + 1;
  private static final int _COLUMN12_POS = _COLUMN11_POS + 1;
  private static final int _COLUMN13_POS = _COLUMN12_POS + 1;
  private static final int _COLUMN14_POS = _COLUMN13_POS + 1;
  private static final int _COLUMN15_POS = _COLUMN14_POS + 1;
  private static final int _COLUMN16_POS = _COLUMN15_POS + 1;
  //
  private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
  //HELPER constants
  private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
}
