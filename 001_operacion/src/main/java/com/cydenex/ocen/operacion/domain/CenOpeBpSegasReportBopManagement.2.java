package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fills a report template held as a DOM Document, one named measure at a time. The document is
 * changed in place and nothing is returned. The header is used only as an argument to the parsing
 * helper in the decrease value branches.
 */
public class CenOpeBpSegasReportBopManagement {

    /**
     * Writes the value into the first child of the report element whose tag
     * matches the measure name. Most decrease values that parse to zero are
     * written as an empty string.
     */
    private static final void setBopManagementReport(Document doc, String sValue, String strDesMedidaOpe,
                                            CenRqHeaderData header) throws CenBusinessRuleException, DOMException{
        // These locals are reused by whichever single branch runs. doValue is read only inside the
        // decrease value branches, right after being assigned.
        NodeList refNodeList = null;
        Node refNode = null;
        // The starting 0 is never read; each branch that tests doValue assigns it first.
        double doValue = 0;
        // Every test is an exact, case-sensitive String.equals, so branch order never changes
        // which literal matches, and no name can match by prefix. A null strDesMedidaOpe fails
        // here with a NullPointerException. Calling twice with the same name overwrites the first
        // value, because both calls reach the same first element.
        if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_day")){

            // The four forecast entries differ only in the _day, _month, _year and _start suffix,
            // and each fills its own element. The value is copied without any parsing, so any text
            // the caller passes, numeric or not, ends up in the report.
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_day");
            // The document must already contain at least one element with this exact tag name.
            // Otherwise item(0) returns null and the getChildNodes() call fails with a
            // NullPointerException before anything is written. Only the first matching element in
            // document order is used; later elements with the same tag keep their content.
            refNode = refNodeList.item(0).getChildNodes().item(0);
            // An element with no children, such as an empty tag in the template, yields a null
            // first child, and the value is then dropped without any error. If the first child is
            // an element rather than text, setting its node value has no effect under the DOM
            // rules. The template therefore needs a text node as the first child of every element
            // this method fills.
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_month")){
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_year")){
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Latest_EGAS_Forecast_mmscfd_start")){
            refNodeList = doc.getElementsByTagName("Latest_EGAS_Forecast_mmscfd_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_day")){
            // Average_Feed_Gas_Flow_mmscfd_* and the Average_Feed_Gas_Flow_* names from the _day
            // entry onward are separate tags. Because matching is exact, a name from one family
            // never fills an element of the other.
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_month")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_year")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_mmscfd_start")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_mmscfd_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_day")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_month")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_year")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Feed_Gas_Flow_start")){
            refNodeList = doc.getElementsByTagName("Average_Feed_Gas_Flow_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_day")){
            // Flow values are not parsed, so a zero arrives in the report as whatever the caller
            // passed, for example "0" or "0.00". Only the decrease values are blanked.
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_month")){
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_year")){
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_LNG_NET_Flow_start")){
            refNodeList = doc.getElementsByTagName("Average_LNG_NET_Flow_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_day")){
            // Temperatures are written as text without parsing, so a sign and decimals such as
            // "-3.5" pass straight through. Any rounding or unit handling has to happen before
            // this call.
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_month")){
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_year")){
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Average_Ambient_Temperature_start")){
            refNodeList = doc.getElementsByTagName("Average_Ambient_Temperature_start");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Day_Mass")){
            // These names put the period before the unit (FeedGas_Day_Mass) and use FromStart
            // rather than the _start suffix of the forecast and flow entries. The caller's name
            // must match that spelling exactly.
            refNodeList = doc.getElementsByTagName("FeedGas_Day_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Day_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_Day_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Day_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_Day_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Month_Mass")){
            refNodeList = doc.getElementsByTagName("FeedGas_Month_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Month_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_Month_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Month_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_Month_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Year_Mass")){
            refNodeList = doc.getElementsByTagName("FeedGas_Year_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Year_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_Year_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_Year_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_Year_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_FromStart_Mass")){
            refNodeList = doc.getElementsByTagName("FeedGas_FromStart_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_FromStart_Volume")){
            refNodeList = doc.getElementsByTagName("FeedGas_FromStart_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("FeedGas_FromStart_Energy")){
            refNodeList = doc.getElementsByTagName("FeedGas_FromStart_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Ini_LNG_in_Tanks_Mass")){
            // Initial, net, delivered and final tank figures are written independently. This
            // method does not derive or cross-check one from the others, so each must be supplied
            // by its own call.
            refNodeList = doc.getElementsByTagName("Ini_LNG_in_Tanks_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_NET_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_NET_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Mass")){
            // LNG_Delivered_Mass, LNG_Delivered_Volume and LNG_Delivered_Energy are different tags
            // from the period entries such as LNG_Delivered_Day_Mass further down. Passing one
            // name never fills the other element.
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Fin_LNG_in_Tanks_Mass")){
            refNodeList = doc.getElementsByTagName("Fin_LNG_in_Tanks_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Ini_LNG_in_Tanks_Volume")){
            refNodeList = doc.getElementsByTagName("Ini_LNG_in_Tanks_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_NET_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_NET_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Fin_LNG_in_Tanks_Volume")){
            refNodeList = doc.getElementsByTagName("Fin_LNG_in_Tanks_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Ini_LNG_in_Tanks_Energy")){
            refNodeList = doc.getElementsByTagName("Ini_LNG_in_Tanks_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_NET_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_NET_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Fin_LNG_in_Tanks_Energy")){
            refNodeList = doc.getElementsByTagName("Fin_LNG_in_Tanks_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Day_Mass")){
            // The production entries cover Day, Month, Year and FromStart for each of Mass, Volume
            // and Energy, twelve names in all. Each is written as given with no zero handling.
            refNodeList = doc.getElementsByTagName("LNG_Production_Day_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Month_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Month_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Year_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Year_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_FromStart_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Production_FromStart_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Day_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Day_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Month_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Month_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Year_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Year_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_FromStart_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Production_FromStart_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Day_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Day_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Month_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Month_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_Year_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_Year_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Production_FromStart_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Production_FromStart_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Day_Mass")){
            // Same twelve-name layout as the production entries. A zero delivery stays visible as
            // the caller's text.
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Day_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Month_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Month_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Year_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Year_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_FromStart_Mass")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_FromStart_Mass");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Day_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Day_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Month_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Month_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Year_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Year_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_FromStart_Volume")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_FromStart_Volume");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Day_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Day_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Month_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Month_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_Year_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_Year_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LNG_Delivered_FromStart_Energy")){
            refNodeList = doc.getElementsByTagName("LNG_Delivered_FromStart_Energy");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_Day")){
            // Efficiency is written as the caller formats it. A value passed as "0.95" stays
            // "0.95" and is not turned into a percentage here.
            refNodeList = doc.getElementsByTagName("Efficiency_Day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_Month")){
            refNodeList = doc.getElementsByTagName("Efficiency_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_Year")){
            refNodeList = doc.getElementsByTagName("Efficiency_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Efficiency_FromStart")){
            refNodeList = doc.getElementsByTagName("Efficiency_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_Day")){
            // Production rates are copied without parsing, like the efficiency entries above.
            refNodeList = doc.getElementsByTagName("ProdRate_Day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_Month")){
            refNodeList = doc.getElementsByTagName("ProdRate_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_Year")){
            refNodeList = doc.getElementsByTagName("ProdRate_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("ProdRate_FromStart")){
            refNodeList = doc.getElementsByTagName("ProdRate_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_Day")){
            // These are plain text writes. Any comparison arithmetic behind the value must already
            // be done by the caller.
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_Day");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_Month")){
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_Year")){
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_vs_ADP_FromStart")){
            refNodeList = doc.getElementsByTagName("Production_vs_ADP_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_EGAS_Month")){
            // Loadings exist only for Month, Year and FromStart, for each of EGAS, UFGAS and
            // TOTAL. A name ending in _Day matches nothing and is ignored. TOTAL is not summed
            // here, so it must be passed like the other two.
            refNodeList = doc.getElementsByTagName("LngLoadings_EGAS_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_EGAS_Year")){
            refNodeList = doc.getElementsByTagName("LngLoadings_EGAS_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_EGAS_FromStart")){
            refNodeList = doc.getElementsByTagName("LngLoadings_EGAS_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_UFGAS_Month")){
            refNodeList = doc.getElementsByTagName("LngLoadings_UFGAS_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_UFGAS_Year")){
            refNodeList = doc.getElementsByTagName("LngLoadings_UFGAS_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_UFGAS_FromStart")){
            refNodeList = doc.getElementsByTagName("LngLoadings_UFGAS_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_TOTAL_Month")){
            refNodeList = doc.getElementsByTagName("LngLoadings_TOTAL_Month");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_TOTAL_Year")){
            refNodeList = doc.getElementsByTagName("LngLoadings_TOTAL_Year");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("LngLoadings_TOTAL_FromStart")){
            refNodeList = doc.getElementsByTagName("LngLoadings_TOTAL_FromStart");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("External_Restriction")){
            // Free text entry. Characters such as & or < are stored as character data and escaped
            // only when the document is serialized, so the caller should pass them unescaped.
            refNodeList = doc.getElementsByTagName("External_Restriction");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_Event")){
            // Production_Event, Production_Event_2 and Production_Event_3 are three separate tags.
            // There is no Production_Event_1, so a name with that suffix fills nothing.
            refNodeList = doc.getElementsByTagName("Production_Event");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_Event_2")){
            refNodeList = doc.getElementsByTagName("Production_Event_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Production_Event_3")){
            refNodeList = doc.getElementsByTagName("Production_Event_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1")){
            // Decrease_Production_TXT_1 and Decrease_Production_TXT_1_1 to TXT_1_4 name different
            // elements. Text entries are never parsed, so a blank or "0" string is written as
            // given.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_day_lng")){
            // The string is parsed only to decide whether to blank it; the parsed double is never
            // written. With "250.50" the element gets "250.50", keeping the caller's formatting.
            // Only a result of exactly zero replaces the text with "".
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    // This is an exact double comparison. A result of 0.0 or -0.0 blanks the element, while a tiny
    // result such as 1e-9 is written as given. NaN never equals 0, so an input the helper turns
    // into NaN is written unchanged.
    if(doValue == 0){
                // Only the local copy of sValue is replaced; the caller's string is untouched.
                // Because the helper runs before the element lookup, an exception thrown while
                // parsing leaves this element exactly as it was.
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_day_lng");
            // Writing "" keeps the existing child node and only empties its data. A later call
            // with a nonzero value therefore still finds a first child here and can fill the
            // element again.
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_month_lng")){

            // Unlike Decrease_Production_VALUE_1_day_lng above, this branch and the
            // _month_cargoes, _year_lng, _year_cargoes, _start_lng and _start_cargoes branches
            // below never parse the value. A zero passed as "0" is written as "0", not blanked.
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_month_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_month_cargoes")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_month_cargoes");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_year_lng")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_year_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_year_cargoes")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_year_cargoes");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_start_lng")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_start_lng");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1_start_cargoes")){


            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1_start_cargoes");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_1")){

            // The TXT_1_n text entries are written unchanged; the blanking rule applies only to
            // the VALUE names.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_2")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_3")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_1_4")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_1_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_1")){
            // For block 1, only this name and Decrease_Production_VALUE_1_day_lng get the
            // zero-to-empty rule. Every other block 1 entry is written exactly as passed.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_1")){

            // Block 2 text entries are written as given. Their matching numbers are VALUE_2 and
            // VALUE_2_1 to VALUE_2_4 below.
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_2")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_3")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_2_4")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_2_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2")){
        // From block 2 onward, each block has the same shape: TXT_n_1 to TXT_n_4 written as given,
        // then VALUE_n and VALUE_n_1 to VALUE_n_4, each parsed and blanked when the helper returns
        // zero. A new block needs all nine branches to behave like its neighbours.
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_1")){
        // Each numbered sub-value is blanked on zero independently of VALUE_2. A block can
        // therefore show an empty VALUE_2 next to nonzero sub-values, or the other way round.
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_2")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_3")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_2_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_2_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_1")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_3_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_3_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3")){
            // Block 3 follows the block 2 rule: the total and all four sub-values are parsed and
            // blanked on zero.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_3_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_3_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_4_4")){

            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_4_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4")){
            // Block 4 uses the same parse-then-blank sequence. The parse still happens before the
            // element lookup, so a helper exception leaves the block 4 element unchanged.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_4_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_4_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_5_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_5_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_5_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_5_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_6_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_6_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_6_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_6_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_2")){
                refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_2");
                refNode = refNodeList.item(0).getChildNodes().item(0);
                if(refNode != null)
                    refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_3")){

                refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_3");
                refNode = refNodeList.item(0).getChildNodes().item(0);
                if(refNode != null)
                    refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_7_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_7_4");

            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7")){
            // Block 7 repeats the pattern. A zero here becomes an empty element, not "0".
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);

            if(doValue == 0){
                sValue = "";
            }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
            if(doValue == 0){
                sValue = "";
            }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_2")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_3")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_7_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_7_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_8_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_8_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_2")){
    doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_8_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }

            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_8_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_9_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_9_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9")){
            // Blocks 9 to 15 each repeat the nine-branch layout. The highest block handled is 15,
            // so a name such as Decrease_Production_VALUE_16 matches nothing.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_9_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_9_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_10_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_10_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_10_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_10_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_11_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_11_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_11_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_11_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_12_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_12_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_12_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_12_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_13_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_13_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_13_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_13_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_14_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_14_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_14_4")){
        doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_14_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_1")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_2")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_3")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_TXT_15_4")){
            refNodeList = doc.getElementsByTagName("Decrease_Production_TXT_15_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15")){
            // This is the last decrease block. Only the four CenOpeShared-named entries are tested
            // after its sub-values.
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_1")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_1");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_2")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_2");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_3")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_3");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals("Decrease_Production_VALUE_15_4")){
            doValue = CenOpeBpSegasReportHelper.getStringAsDouble(sValue, header);
    
    if(doValue == 0){
                sValue = "";
    }
            refNodeList = doc.getElementsByTagName("Decrease_Production_VALUE_15_4");
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateDay())){
            // The getter is called again to look up the tag. Both calls must return the same
            // string, or the value would be written into a different element from the one that
            // matched.
            refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateDay());
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateMonth())){
            // Same rule as the day entry: the name that matched and the tag looked up come from
            // two separate calls to the same getter.
            refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateMonth());
            refNode = refNodeList.item(0).getChildNodes().item(0);
            if(refNode != null)
                refNode.setNodeValue(sValue);
        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateYear())){

           // The year and from-start entries follow the same pattern. They get no numeric parsing,
           // so a zero is written as "0".
           refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateYear());
           refNode = refNodeList.item(0).getChildNodes().item(0);
           if(refNode != null)
               refNode.setNodeValue(sValue);

        }else if(strDesMedidaOpe.equals(CenOpeShared.getAdpProductionRateFromStart())){
           // There is no final else. A name that matches no branch leaves the document unchanged
           // and raises nothing, so a misspelt measure name shows up only as an element that keeps
           // its template text.
           refNodeList = doc.getElementsByTagName(CenOpeShared.getAdpProductionRateFromStart());
           refNode = refNodeList.item(0).getChildNodes().item(0);
           if(refNode != null)
               refNode.setNodeValue(sValue);
        }
    }
}
