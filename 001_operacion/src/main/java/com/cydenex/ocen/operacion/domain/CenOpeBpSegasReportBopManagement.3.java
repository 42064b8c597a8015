package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import org.w3c.dom.Node;

/**
 * Holds the fixed list of child element names for the Bop Management part of a report node. Its
 * only member is private and static, so the list can be used only from inside this class and needs
 * no instance.
 */
public class CenOpeBpSegasReportBopManagement {

    /**
     * Metodo: initBopManagementReport
     * <p>
     * Descripcion: Inicializa el nodo del informe con elemetos del nodo Bop Management.
     * </p>
     *
     * @param refReport Referencia a informe.
     */
    private static final void initBopManagementReport(Node refReport) throws CenBusinessRuleException {

        // This single empty string is the value for every element, so each node added below starts
        // empty. This method only builds the structure and writes no measured or computed value. A
        // failure thrown part way through propagates as CenBusinessRuleException, and nothing here
        // removes the elements already added.
        String sBopValue = "";

        // Each measure gets four period variants with the suffixes day, month, year and start.
        // Lines 21 to 112 add 92 elements, and the method adds 235 in total.
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_day",sBopValue);
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_month",sBopValue);
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_year",sBopValue);
        insertNewChildElement(refReport, "Latest_EGAS_Forecast_mmscfd_start",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_day",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_month",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_year",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_mmscfd_start",sBopValue);
        // These names have no _mmscfd part. They are separate elements from the
        // Average_Feed_Gas_Flow_mmscfd_* names above, so both sets of four are created.
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_day",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_month",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_year",sBopValue);
        insertNewChildElement(refReport, "Average_Feed_Gas_Flow_start",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_day",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_month",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_year",sBopValue);
        insertNewChildElement(refReport, "Average_LNG_NET_Flow_start",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_day",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_month",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_year",sBopValue);
        insertNewChildElement(refReport, "Average_Ambient_Temperature_start",sBopValue);
        // Feed gas names are grouped period first: each period (Day, Month, Year, FromStart) is
        // followed by Mass, Volume and Energy. The LNG production and delivery groups below are
        // grouped by quantity first instead.
        insertNewChildElement(refReport, "FeedGas_Day_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Day_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Day_Energy",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Month_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Month_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Month_Energy",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Year_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Year_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_Year_Energy",sBopValue);
        insertNewChildElement(refReport, "FeedGas_FromStart_Mass",sBopValue);
        insertNewChildElement(refReport, "FeedGas_FromStart_Volume",sBopValue);
        insertNewChildElement(refReport, "FeedGas_FromStart_Energy",sBopValue);
        // For each quantity (Mass, Volume, Energy) there is a four-name balance: initial tank
        // content, net LNG, delivered LNG and final tank content. These are separate from the
        // per-period LNG_Delivered_* names further down.
        insertNewChildElement(refReport, "Ini_LNG_in_Tanks_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_NET_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Mass",sBopValue);
        insertNewChildElement(refReport, "Fin_LNG_in_Tanks_Mass",sBopValue);
        insertNewChildElement(refReport, "Ini_LNG_in_Tanks_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_NET_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Volume",sBopValue);
        insertNewChildElement(refReport, "Fin_LNG_in_Tanks_Volume",sBopValue);
        insertNewChildElement(refReport, "Ini_LNG_in_Tanks_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_NET_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Energy",sBopValue);
        insertNewChildElement(refReport, "Fin_LNG_in_Tanks_Energy",sBopValue);
        // Quantity first: Mass for Day, Month, Year and FromStart, then Volume, then Energy,
        // giving 3 × 4 = 12 elements. The LNG_Delivered group that follows uses the same layout.
        insertNewChildElement(refReport, "LNG_Production_Day_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Month_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Year_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_FromStart_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Day_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Month_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Year_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_FromStart_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Day_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Month_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_Year_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Production_FromStart_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Day_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Month_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Year_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_FromStart_Mass",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Day_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Month_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Year_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_FromStart_Volume",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Day_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Month_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_Year_Energy",sBopValue);
        insertNewChildElement(refReport, "LNG_Delivered_FromStart_Energy",sBopValue);
        // Efficiency, ProdRate and Production_vs_ADP each use the four period suffixes Day, Month,
        // Year and FromStart. They are written FromStart, not the lowercase "start" used by the
        // Average_* names.
        insertNewChildElement(refReport, "Efficiency_Day",sBopValue);
        insertNewChildElement(refReport, "Efficiency_Month",sBopValue);
        insertNewChildElement(refReport, "Efficiency_Year",sBopValue);
        insertNewChildElement(refReport, "Efficiency_FromStart",sBopValue);
        insertNewChildElement(refReport, "ProdRate_Day",sBopValue);
        insertNewChildElement(refReport, "ProdRate_Month",sBopValue);
        insertNewChildElement(refReport, "ProdRate_Year",sBopValue);
        insertNewChildElement(refReport, "ProdRate_FromStart",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_Day",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_Month",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_Year",sBopValue);
        insertNewChildElement(refReport, "Production_vs_ADP_FromStart",sBopValue);
        // Loadings have only Month, Year and FromStart, with no Day element. Each one is split
        // into EGAS, UFGAS and TOTAL, which gives 3 × 3 = 9 elements.
        insertNewChildElement(refReport, "LngLoadings_EGAS_Month",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_EGAS_Year",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_EGAS_FromStart",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_UFGAS_Month",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_UFGAS_Year",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_UFGAS_FromStart",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_TOTAL_Month",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_TOTAL_Year",sBopValue);
        insertNewChildElement(refReport, "LngLoadings_TOTAL_FromStart",sBopValue);
        // Only the first event name has no numeric suffix, followed by _2 and _3. A loop that
        // builds "Production_Event_" + i for i = 1..3 would create Production_Event_1, which is
        // not the first name used here.
        insertNewChildElement(refReport, "Production_Event",sBopValue);
        insertNewChildElement(refReport, "Production_Event_2",sBopValue);
        insertNewChildElement(refReport, "Production_Event_3",sBopValue);

        // Block 1 has a different shape from blocks 2 to 15. It has TXT_1, seven period values
        // (day_lng, month_lng, month_cargoes, year_lng, year_cargoes, start_lng, start_cargoes),
        // TXT_1_1 to TXT_1_4 and VALUE_1, for 13 elements, and it has no VALUE_1_1 to VALUE_1_4.
        // Code that builds names in a loop over n cannot treat n = 1 like the other blocks.
        insertNewChildElement(refReport, "Decrease_Production_TXT_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_day_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_month_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_month_cargoes",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_year_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_year_cargoes",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_start_lng",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1_start_cargoes",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_1_4",sBopValue);
        // VALUE_1 with no suffix is a separate element from the period-specific VALUE_1_* names
        // above it. Both sets exist together.
        insertNewChildElement(refReport, "Decrease_Production_VALUE_1",sBopValue);

        // Blocks 2 to 15 share one shape of nine elements: TXT_n_1 to TXT_n_4, VALUE_n, then
        // VALUE_n_1 to VALUE_n_4. That gives 14 × 9 = 126 elements, and a new block n should
        // follow the same pattern.
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_2_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_2_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_3_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_3_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_4_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_4_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_5_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_5_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_6_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_6_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_7_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_7_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_8_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_8_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_9_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_9_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_10_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_10_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_11_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_11_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_12_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_12_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_13_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_13_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_14_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_14_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_TXT_15_4",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_1",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_2",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_3",sBopValue);
        insertNewChildElement(refReport, "Decrease_Production_VALUE_15_4",sBopValue);
        // These four names come from CenOpeShared getters, not literals, so other code that calls
        // the same getters shares the element names. Changing a getter's return value renames the
        // element here as well.
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateDay(),sBopValue);
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateMonth(),sBopValue);
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateYear(),sBopValue);
        insertNewChildElement(refReport, CenOpeShared.getAdpProductionRateFromStart(),sBopValue);
    }

}
