package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
import isf.util.log.Log;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds only static helpers and constants, so there is no per-instance state; the one shared
 * member is the static log.
 */
public class CenOpeBpSegasReportBopManagement {

    /**
     * Builds the DOM document for the BOP report, holding the header information
     * and the report date.
     */
    private static Document createDocumentDOM(CenRqHeaderData cenRqHeaderData, Timestamp tsFecHorRef) throws CenBusinessRuleException
    {
        Document doc = null;
        Element content = null;
        Element ofertas, details;

        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.newDocument();

            content = doc.createElement("content");
            content.setAttribute("method", "");
            // All header getters are chained without null checks. Only
            // ParserConfigurationException is caught below, so any runtime failure here reaches
            // the caller unchanged.
            content.setAttribute("user", String.valueOf(cenRqHeaderData.getUser().getId()));
            content.setAttribute("userName", cenRqHeaderData.getUser().getName());
            content.setAttribute("language", cenRqHeaderData.getLanguage().getLanguageCode());
            content.setAttribute("country", cenRqHeaderData.getCountry().getCountryCode());
            content.setAttribute("sessionId", cenRqHeaderData.getSessionId());
            content.setAttribute("profileId", String.valueOf(cenRqHeaderData.getProfile().getId()));

            // The nesting is content > Global > balance > report. Anything that reads the report
            // by path depends on these element names and this order.
            ofertas = doc.createElement("Global");
            details = doc.createElement("balance");
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe,
            // and this static method may run on several threads at once.
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
            Element report = doc.createElement("report");
            // The month name comes from the JVM default locale, not from the header's language
            // code: in an English locale, day 5 of the third month formats as "05 Mar" plus the
            // four-digit year, and other locales give another abbreviation. Time of day and
            // nanoseconds are dropped. A null timestamp fails here and is not turned into a
            // CenBusinessRuleException.
            report.setAttribute("date", df.format(tsFecHorRef));
            details.appendChild(report);
            ofertas.appendChild(details);
            content.appendChild(ofertas);
            // The root goes in last, after the tree below it is complete. A DOM document accepts
            // only one element child, so calling this twice on the same document would fail.
            doc.appendChild(content);

            // The returned document holds only the header and date skeleton. Further values are
            // added to it afterwards, for example through insertNewChildElement.
            return doc;
        }
        catch (ParserConfigurationException e)
        {
            // Logs the wall-clock time and the exception text before the error is turned into a
            // business error. The stack trace is not logged.
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            final String KEY= "ErrorWhileExecutingMethod";
            // The message text comes from the header's error bundle under this key, with the
            // exception message filled into its placeholder.
            final String MESSAGE= String_helper.format( cenRqHeaderData.getErrBundle().getString(KEY), e.getMessage());
            // The code -100 and the key are what callers receive in place of the parser exception.
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        }
    }

    /**
     * Appends to the parent node a new element holding the given text value.
     *
     * @param parentNode node that receives the new element
     * @param childName name of the new element
     * @param childValue text content of the new element
     */
    private static void insertNewChildElement (Node parentNode, String childName, String childValue) {
        // Both nodes are created through the parent's owner document, because DOM refuses to
        // append a node that belongs to another document. Passing a Document itself as parentNode
        // fails, because a Document has no owner document.
        Element newChild = parentNode.getOwnerDocument().createElement(childName);
        // The value is stored as a text node, not parsed, so markup characters in it remain text
        // when serialized.
        Node newChildValueNode = parentNode.getOwnerDocument().createTextNode(childValue);
        newChild.appendChild(newChildValueNode);
        // Children are appended in call order, so the order of calls sets the element order in the
        // output.
        parentNode.appendChild(newChild);
    }

    private static Log _logInstance = Log.getInstance();

    private static final int _TAM_INICIAL= 5;

    /**
     * Each string value is used as an exact name. Renaming a constant changes nothing outside this
     * class, but changing its value changes the name that anything matching on it must use.
     */
    private static final String _AVERAGE_FEED_GAS_FLOW_DAY = "Average_Feed_Gas_Flow_day";
    private static final String _AVERAGE_FEED_GAS_FLOW_MONTH = "Average_Feed_Gas_Flow_month";
    private static final String _AVERAGE_FEED_GAS_FLOW_YEAR = "Average_Feed_Gas_Flow_year";
    private static final String _AVERAGE_FEED_GAS_FLOW_START = "Average_Feed_Gas_Flow_start";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_DAY = "Average_Feed_Gas_Flow_mmscfd_day";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_MONTH = "Average_Feed_Gas_Flow_mmscfd_month";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_YEAR = "Average_Feed_Gas_Flow_mmscfd_year";
    private static final String _AVERAGE_FEED_GAS_FLOW_MMSCFD_START = "Average_Feed_Gas_Flow_mmscfd_start";
    private static final String _PRODUCTION_VS_ADP_DAY = "Production_vs_ADP_Day";
    private static final String _PRODUCTION_VS_ADP_MONTH = "Production_vs_ADP_Month";
    private static final String _PRODUCTION_VS_ADP_YEAR = "Production_vs_ADP_Year";
    private static final String _PRODUCTION_VS_ADP_FROMSTART = "Production_vs_ADP_FromStart";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_DAY = "Latest_EGAS_Forecast_mmscfd_day";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_MONTH = "Latest_EGAS_Forecast_mmscfd_month";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_YEAR = "Latest_EGAS_Forecast_mmscfd_year";
    private static final String _LATEST_EGAS_FORECAST_MMSCFD_START = "Latest_EGAS_Forecast_mmscfd_start";
    private static final String _AVERAGE_LNG_NET_FLOW_DAY = "Average_LNG_NET_Flow_day";
    private static final String _AVERAGE_LNG_NET_FLOW_MONTH = "Average_LNG_NET_Flow_month";
    private static final String _AVERAGE_LNG_NET_FLOW_YEAR = "Average_LNG_NET_Flow_year";
    private static final String _AVERAGE_LNG_NET_FLOW_START = "Average_LNG_NET_Flow_start";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_DAY = "Average_Ambient_Temperature_day";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_MONTH = "Average_Ambient_Temperature_month";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_YEAR = "Average_Ambient_Temperature_year";
    private static final String _AVERAGE_AMBIENT_TEMPERATURE_START = "Average_Ambient_Temperature_start";
    private static final String _FEEDGAS_DAY_MASS = "FeedGas_Day_Mass";
    private static final String _FEEDGAS_DAY_VOLUME = "FeedGas_Day_Volume";
    private static final String _FEEDGAS_DAY_ENERGY = "FeedGas_Day_Energy";
    private static final String _FEEDGAS_MONTH_MASS = "FeedGas_Month_Mass";
    private static final String _FEEDGAS_MONTH_VOLUME = "FeedGas_Month_Volume";
    private static final String _FEEDGAS_MONTH_ENERGY = "FeedGas_Month_Energy";
    private static final String _FEEDGAS_YEAR_MASS = "FeedGas_Year_Mass";
    private static final String _FEEDGAS_YEAR_VOLUME = "FeedGas_Year_Volume";
    private static final String _FEEDGAS_YEAR_ENERGY = "FeedGas_Year_Energy";
    private static final String _FEEDGAS_FROMSTART_MASS = "FeedGas_FromStart_Mass";
    private static final String _FEEDGAS_FROMSTART_VOLUME = "FeedGas_FromStart_Volume";
    private static final String _FEEDGAS_FROMSTART_ENERGY = "FeedGas_FromStart_Energy";
    private static final String _INI_LNG_IN_TANKS_MASS = "Ini_LNG_in_Tanks_Mass";
    private static final String _LNG_NET_MASS = "LNG_NET_Mass";
    private static final String _LNG_DELIVERED_MASS = "LNG_Delivered_Mass";
    private static final String _FIN_LNG_IN_TANKS_MASS = "Fin_LNG_in_Tanks_Mass";
    private static final String _INI_LNG_IN_TANKS_VOLUME = "Ini_LNG_in_Tanks_Volume";
    private static final String _LNG_NET_VOLUME = "LNG_NET_Volume";
    private static final String _LNG_DELIVERED_VOLUME = "LNG_Delivered_Volume";
    private static final String _FIN_LNG_IN_TANKS_VOLUME = "Fin_LNG_in_Tanks_Volume";
    private static final String _INI_LNG_IN_TANKS_ENERGY = "Ini_LNG_in_Tanks_Energy";
    private static final String _LNG_NET_ENERGY = "LNG_NET_Energy";
    private static final String _LNG_DELIVERED_ENERGY = "LNG_Delivered_Energy";
    private static final String _FIN_LNG_IN_TANKS_ENERGY = "Fin_LNG_in_Tanks_Energy";
    //Production
    private static final String _LNG_PRODUCTION_DAY_MASS = "LNG_Production_Day_Mass";
    private static final String _LNG_PRODUCTION_MONTH_MASS = "LNG_Production_Month_Mass";
    private static final String _LNG_PRODUCTION_YEAR_MASS = "LNG_Production_Year_Mass";
    private static final String _LNG_PRODUCTION_FROMSTART_MASS = "LNG_Production_FromStart_Mass";
    private static final String _LNG_PRODUCTION_DAY_VOLUME = "LNG_Production_Day_Volume";
    private static final String _LNG_PRODUCTION_MONTH_VOLUME = "LNG_Production_Month_Volume";
    private static final String _LNG_PRODUCTION_YEAR_VOLUME = "LNG_Production_Year_Volume";
    private static final String _LNG_PRODUCTION_FROMSTART_VOLUME = "LNG_Production_FromStart_Volume";
    private static final String _LNG_PRODUCTION_DAY_ENERGY = "LNG_Production_Day_Energy";
    private static final String _LNG_PRODUCTION_MONTH_ENERGY = "LNG_Production_Month_Energy";
    private static final String _LNG_PRODUCTION_YEAR_ENERGY = "LNG_Production_Year_Energy";
    private static final String _LNG_PRODUCTION_FROMSTART_ENERGY = "LNG_Production_FromStart_Energy";
    //LNG delivered
    private static final String _LNG_DELIVERED_DAY_MASS = "LNG_Delivered_Day_Mass";
    private static final String _LNG_DELIVERED_MONTH_MASS = "LNG_Delivered_Month_Mass";
    private static final String _LNG_DELIVERED_YEAR_MASS = "LNG_Delivered_Year_Mass";
    private static final String _LNG_DELIVERED_FROMSTART_MASS = "LNG_Delivered_FromStart_Mass";
    private static final String _LNG_DELIVERED_DAY_VOLUME = "LNG_Delivered_Day_Volume";
    private static final String _LNG_DELIVERED_MONTH_VOLUME = "LNG_Delivered_Month_Volume";
    private static final String _LNG_DELIVERED_YEAR_VOLUME = "LNG_Delivered_Year_Volume";
    private static final String _LNG_DELIVERED_FROMSTART_VOLUME = "LNG_Delivered_FromStart_Volume";
    private static final String _LNG_DELIVERED_DAY_ENERGY = "LNG_Delivered_Day_Energy";
    private static final String _LNG_DELIVERED_MONTH_ENERGY = "LNG_Delivered_Month_Energy";
    private static final String _LNG_DELIVERED_YEAR_ENERGY = "LNG_Delivered_Year_Energy";
    private static final String _LNG_DELIVERED_FROMSTART_ENERGY = "LNG_Delivered_FromStart_Energy";
    //Efficiency
    private static final String _EFFICIENCY_DAY = "Efficiency_Day";
    private static final String _EFFICIENCY_MONTH = "Efficiency_Month";
    private static final String _EFFICIENCY_YEAR = "Efficiency_Year";
    private static final String _EFFICIENCY_FROMSTART = "Efficiency_FromStart";
    //Production Rate
    private static final String _PRODRATE_DAY = "ProdRate_Day";
    private static final String _PRODRATE_MONTH = "ProdRate_Month";
    private static final String _PRODRATE_YEAR = "ProdRate_Year";
    private static final String _PRODRATE_FROMSTART = "ProdRate_FromStart";
    //LNG Loadings EGAS
    private static final String _LNGLOADINGS_EGAS_MONTH = "LngLoadings_EGAS_Month";
    private static final String _LNGLOADINGS_EGAS_YEAR = "LngLoadings_EGAS_Year";
    private static final String _LNGLOADINGS_EGAS_FROMSTART = "LngLoadings_EGAS_FromStart";
    //LNG Loadings UFGAS
    private static final String _LNGLOADINGS_UFGAS_MONTH = "LngLoadings_UFGAS_Month";
    private static final String _LNGLOADINGS_UFGAS_YEAR = "LngLoadings_UFGAS_Year";
    private static final String _LNGLOADINGS_UFGAS_FROMSTART = "LngLoadings_UFGAS_FromStart";
    //LNG Loadings TOTAL CARGOES
    private static final String _LNGLOADINGS_TOTAL_MONTH = "LngLoadings_TOTAL_Month";
    private static final String _LNGLOADINGS_TOTAL_YEAR = "LngLoadings_TOTAL_Year";
    private static final String _LNGLOADINGS_TOTAL_FROMSTART = "LngLoadings_TOTAL_FromStart";
    //External Restriction
    private static final String _EXTERNAL_RESTRICTION = "External_Restriction";
    //Production Event 1,2,3
    private static final String _PRODUCTION_EVENT = "Production_Event";
    private static final String _PRODUCTION_EVENT_2 = "Production_Event_2";
    private static final String _PRODUCTION_EVENT_3 = "Production_Event_3";
    //DECREASE PRODUCTION
    private static final String _DECREASE_PRODUCTION_TXT_1 = "Decrease_Production_TXT_1";
    /**
     * The lower-case suffixes here are part of the string values and must stay exactly as written.
     */
    private static final String _DECREASE_PRODUCTION_VALUE_1_day_lng = "Decrease_Production_VALUE_1_day_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_month_lng = "Decrease_Production_VALUE_1_month_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_month_cargoes = "Decrease_Production_VALUE_1_month_cargoes";
    private static final String _DECREASE_PRODUCTION_VALUE_1_year_lng = "Decrease_Production_VALUE_1_year_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_year_cargoes = "Decrease_Production_VALUE_1_year_cargoes";
    private static final String _DECREASE_PRODUCTION_VALUE_1_start_lng = "Decrease_Production_VALUE_1_start_lng";
    private static final String _DECREASE_PRODUCTION_VALUE_1_start_cargoes = "Decrease_Production_VALUE_1_start_cargoes";
    private static final String _DECREASE_PRODUCTION_TXT_1_1 = "Decrease_Production_TXT_1_1";
    private static final String _DECREASE_PRODUCTION_TXT_1_2 = "Decrease_Production_TXT_1_2";
    private static final String _DECREASE_PRODUCTION_TXT_1_3 = "Decrease_Production_TXT_1_3";
    private static final String _DECREASE_PRODUCTION_TXT_1_4 = "Decrease_Production_TXT_1_4";
    private static final String _DECREASE_PRODUCTION_VALUE_1 = "Decrease_Production_VALUE_1";
    private static final String _DECREASE_PRODUCTION_TXT_2_1 = "Decrease_Production_TXT_2_1";
    private static final String _DECREASE_PRODUCTION_TXT_2_2 = "Decrease_Production_TXT_2_2";
}
