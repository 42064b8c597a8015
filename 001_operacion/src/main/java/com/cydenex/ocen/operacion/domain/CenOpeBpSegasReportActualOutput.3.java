package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.InvalidResult;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds the delivered-output sections of the report document from per-entry lists that each hold
 * two parallel cargo slots, index 0 and index 1.
 */
public class CenOpeBpSegasReportActualOutput
{

  /*
   * Fills the <delivered_output> section of the report with the per-cargo rows
   * for loaded and cooldown quantities, followed by the <total_delivered_output> element.
   */
  private final static void setDeliveredOutputResult(Document doc, Timestamp tsFecHorRef, List listLNGVesselName, List listCargoNo, List listSumVolLoaded, 
      List listSumMassLoaded, List listSumEnergyLoadedkWh, List listSumEnergyLoadedMMBTU, List listSumVolCooldown, List listSumMassCooldown, 
      List listSumEnergyCooldownkWh,  List listSumEnergyCooldownMMBTU,  List listPrecission, CenRqHeaderData header, List listTotales)  throws InvalidResult {

      NodeList refNodeList = null;
      Node refReport = null;
      Timestamp tsFecHorMed = null;
      Timestamp tsFecHorIni = null;
      String sValue_1 = "";
      String sValue_2 = "";
      String sPrintedValue_1 = null;
      String sPrintedValue_2 = null;
      double dVolLoaded = 0.0;
      double dMassLoaded = 0.0;
      double dEnergyLoadedkWh = 0.0;
      double dEnergyLoadedMMBTU = 0.0;
      double dVolCooldown = 0.0;
      double dMassCooldown = 0.0;
      double dEnergyCooldownkWh = 0.0;
      double dEnergyCooldownMMBTU = 0.0;
      boolean booCarga_1 = false;
      boolean booCargaAux_1 = false;
      boolean booCarga_2 = false;
      boolean booCargaAux_2 = false;
      Timestamp tsFecHorCarga_1 = null;
      Timestamp tsFecHorCarga_2 = null;
      String strVolLoaded_1 = "";
      String strVolLoaded_2= "";
      String strMassLoadedAux_1 = "";
      String strMassLoadedAux_2 = "";
      String strEnergyLoadedkWhAux_1 = "";
      String strEnergyLoadedkWhAux_2 = "";
      String strEnergyLoadedMMBTUAux_1 = "";
      String strEnergyLoadedMMBTUAux_2 = "";
      String strVolCooldownAux_2 = "";
      String strMassCooldownAux_1 = "";
      String strMassCooldownAux_2 = "";
      String strVolCooldownAux_1 = "";
      String strEnergyCooldownkWhAux_1 = "";
      String strEnergyCooldownkWhAux_2 = "";
      String strEnergyCooldownMMBTUAux_2 = "";
      String strEnergyCooldownMMBTUAux_1 = "";
      String strVesselName_1 = "";
      String strVesselName_2 = "";
      String strCargoNo_1 = "";
      String strCargoNo_2 = "";
      boolean booContinueCarga_1 = false;
      boolean booContinueCarga_2 = false;
      Element row_1 = null;
      Element row_2 = null;
      Element rowAux_1 = null;
      Element rowAux_2 = null;
      double dValue_1 = 0.0;
      double dValue_2 = 0.0;
      double dPrueba = 0.0;
      int iPrecission = 0;
      int MAX_PRECISSION = 9;
      // Get reference to <report> element 
      refNodeList = doc.getElementsByTagName("report") ;
      // The first <report> element in the document receives both sections, so the document must
      // already contain one.
      refReport = refNodeList.item(0);
      // Obtain initial hour date for the selected month
      Calendar cal = GregorianCalendar.getInstance();
      // Only the day is reset to 1. The time of day is kept from tsFecHorRef, and the calendar
      // uses the default time zone.
      cal.setTime(new Date(tsFecHorRef.getTime()));
      cal.set(Calendar.DAY_OF_MONTH, 1);
      tsFecHorIni = new Timestamp(cal.getTime().getTime());
      tsFecHorCarga_1 = tsFecHorIni;
      tsFecHorCarga_2 = tsFecHorIni;
      // Calendar months are 0-based. This is compared with the month of a run's date before a row
      // is appended after the loop.
      final int REQ_MONTH = cal.get(Calendar.MONTH);
      // Local reference to a date formatter
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM");
      // Local reference to <delivered_output> element
      Element del_out = doc.createElement("delivered_output");
      // The pattern gives a four-digit year, an underscore and a two-digit month, taken from
      // tsFecHorRef.
      del_out.setAttribute("compute_year_month", formatter.format(tsFecHorRef));
      // Every per-entry list is read at the same index, so each must be at least this long. Each
      // element must be a String[] with at least two positions.
      final int SIZE = listLNGVesselName.size();
      // Loop every entry of the month
      for ( int i=0; i<SIZE; i++) {
          // Records whether the previous entry had a cargo in each slot, taken before the flags
          // are recomputed for entry i. Both are false on the first pass, so nothing is flushed
          // then.
          booCargaAux_1 = booCarga_1;
          booCargaAux_2 = booCarga_2;
          // Timestamp of entry i, moved from the first of the month by the loop index. A run
          // ending at this entry is stamped with it.
          tsFecHorMed = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, i, 0, 0, 0);
          /* Cargo No */
          String[] strValue = (String[])listCargoNo.get(i);      
          // Slot 0 is tracked by the _1 variables and slot 1 by the _2 variables, independently. A
          // non-blank number equal to the previous entry's number continues that cargo. A blank or
          // null number ends any open run and is written back as "". These arrays are the ones
          // held in the caller's lists, so this and the later assignments change the caller's data
          // in place.
          if(strValue[0]!=null && !"".equals(strValue[0].trim())){
              booCarga_1 = true;
              if(strValue[0].equals(strCargoNo_1)){
                booContinueCarga_1 = true;
              }else{
                 booContinueCarga_1 = false;
              }
          }else{
              booContinueCarga_1 = false;     
              booCarga_1 = false;
              strValue[0]="";
          }
          if(strValue[1]!=null && !"".equals(strValue[1].trim())){
              booCarga_2 = true;
              if(strValue[1].equals(strCargoNo_2)){
                booContinueCarga_2 = true;
              }else{
                 booContinueCarga_2 = false;
              }
          }else{
              booContinueCarga_2 = false;     
              booCarga_2 = false;
              strValue[1]="";
          }
          
          Calendar calFecHorCarga = GregorianCalendar.getInstance();
          calFecHorCarga.setTime(new Date(tsFecHorCarga_1.getTime()));
          calFecHorCarga.setTime(new Date(tsFecHorCarga_2.getTime()));
          // A row is written only when the previous entry had a cargo and this entry does not
          // continue it. Each run of consecutive entries with the same cargo number therefore
          // yields one row, emitted one iteration late. This check must stay ahead of the updates
          // below, which replace row_1 and its date with those of the current entry; moved after
          // them, the finished run would be lost. row_1 is never null here, because booCargaAux_1
          // is true only after an iteration that created it.
          if(booCargaAux_1 && !booContinueCarga_1 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
              row_1.setAttribute("date",getDateAsString(tsFecHorCarga_1, header));
              del_out.appendChild(row_1);
          }
          if(booCargaAux_2 && !booContinueCarga_2 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
              row_2.setAttribute("date",getDateAsString(tsFecHorCarga_2, header));
              del_out.appendChild(row_2);
          }
          if(booContinueCarga_1){
              strValue[0] = strCargoNo_1;   
              // Both branches move the run date to the current entry, so a flushed row carries the
              // date of the last entry of its run, not the first.
              tsFecHorCarga_1 = tsFecHorMed;
          }else {
              // A new run starts here, so its number is kept for matching against the next entry.
              strCargoNo_1 = strValue[0];
              tsFecHorCarga_1 = tsFecHorMed;
          }
          if(booContinueCarga_2){
              strValue[1] = strCargoNo_2;   
              tsFecHorCarga_2 = tsFecHorMed;
          }else {
              strCargoNo_2 = strValue[1];
              tsFecHorCarga_2 = tsFecHorMed;
          }
          // Fresh rows for entry i. While a run continues, each new row replaces the previous one
          // and holds the larger running totals, so only the last one is appended.
          row_1 = doc.createElement("rowdata");
          row_2 = doc.createElement("rowdata");
          rowAux_1 = doc.createElement("rowdata");
          rowAux_2 = doc.createElement("rowdata");
          row_1.setAttribute("cargo_no", strValue[0]);
          row_2.setAttribute("cargo_no", strValue[1]);

          /* Acum Vol Loaded */       
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          String[] strSumVolLoaded = (String[])listSumVolLoaded.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          // Nulls become "" so the emptiness test and the carry-over below work on the same value.
          if(strSumVolLoaded[0]==null) strSumVolLoaded[0]="";
          if(strSumVolLoaded[1]==null) strSumVolLoaded[1]="";
          // Running total per slot. A continuing cargo with a value adds it to the carried total
          // and rounds to this measure's precision. A continuing cargo with an empty value keeps
          // the carried total. A new or absent cargo restarts the total from this entry's raw
          // value. Example: cargo "A" on three entries with 10, 20 and 5 carries 10, 30, then 35,
          // and the row flushed for "A" shows 35.
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumVolLoaded[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolLoaded_1, header);
                  // listPrecission is indexed by measure: 0 volume loaded, 1 mass loaded, 2 energy
                  // loaded kWh, 3 energy loaded MMBTU, 4 volume cooldown, 5 mass cooldown, 6
                  // energy cooldown kWh, 7 energy cooldown MMBTU. It must hold at least eight
                  // Integer entries, since index 7 is also read unconditionally for the totals.
                  iPrecission = ((Integer)listPrecission.get(0)).intValue();
                  strSumVolLoaded[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumVolLoaded[0];
                  strVolLoaded_1 = strSumVolLoaded[0];
              }else{
                  strSumVolLoaded[0] = strVolLoaded_1;
              }
          }else {
              strVolLoaded_1 = strSumVolLoaded[0];
          }
          
          // Slot 1 follows the same rules with its own carried totals.
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumVolLoaded[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolLoaded_2, header);
                  iPrecission = ((Integer)listPrecission.get(0)).intValue();
                  strSumVolLoaded[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumVolLoaded[1];
                  strVolLoaded_2 = strSumVolLoaded[1];
              }else{
                  strSumVolLoaded[1] = strVolLoaded_2;
              }
          }else {
              strVolLoaded_2 = strSumVolLoaded[1];
          }

          // sPrintedValue_1 is still null when no sum was made for this entry. The stored value is
          // printed instead, which is either the carried total or the first value of a new run. On
          // every path iPrecission ends up holding this measure's precision before the formatting
          // that follows.
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(0)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(0)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_vol_loaded", sPrintedValue_1);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[0], header),iPrecission, header);
          rowAux_1.setAttribute("sum_vol_loaded", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_vol_loaded", sPrintedValue_2);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolLoaded[1], header),iPrecission, header);
          rowAux_2.setAttribute("sum_vol_loaded", sValue_2);

          /* Acum Energy Loaded MMBTU */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Same accumulation as volume, using listPrecission index 3 and its own carried totals.
          String[] strSumEnergyLoadedMMBTU = (String[])listSumEnergyLoadedMMBTU.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyLoadedMMBTU[0]==null) strSumEnergyLoadedMMBTU[0]="";
          if(strSumEnergyLoadedMMBTU[1]==null) strSumEnergyLoadedMMBTU[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyLoadedMMBTU[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedMMBTUAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(3)).intValue();
                  strSumEnergyLoadedMMBTU[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumEnergyLoadedMMBTU[0];
                  strEnergyLoadedMMBTUAux_1 = strSumEnergyLoadedMMBTU[0];
              }else{
                  strSumEnergyLoadedMMBTU[0] = strEnergyLoadedMMBTUAux_1;
              }
          }else {
              strEnergyLoadedMMBTUAux_1 = strSumEnergyLoadedMMBTU[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyLoadedMMBTU[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedMMBTUAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(3)).intValue();
                  strSumEnergyLoadedMMBTU[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumEnergyLoadedMMBTU[1];
                  strEnergyLoadedMMBTUAux_2 = strSumEnergyLoadedMMBTU[1];
              }else{
                  strSumEnergyLoadedMMBTU[1] = strEnergyLoadedMMBTUAux_2;
              }
          }else {
              strEnergyLoadedMMBTUAux_2 = strSumEnergyLoadedMMBTU[1];
          }

          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(3)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(3)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_energy_loaded_MMBTU", sPrintedValue_1);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[0], header),iPrecission, header);
          rowAux_1.setAttribute("sum_energy_loaded_MMBTU", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_energy_loaded_MMBTU", sPrintedValue_2);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedMMBTU[1], header),iPrecission, header);
          rowAux_2.setAttribute("sum_energy_loaded_MMBTU", sValue_2);

          /* LNG Carrier Name */
          String[] strLNGVesselName = (String[])listLNGVesselName.get(i);
          if(strLNGVesselName[0]==null) strLNGVesselName[0]="";
          // The vessel name follows the run. A continuing cargo keeps the name from the run's
          // first entry, and a new or absent cargo takes this entry's name. A null name prints as
          // "".
          if(booContinueCarga_1){
              strLNGVesselName[0] = strVesselName_1;
          }else {
              strVesselName_1 = strLNGVesselName[0];
          }
          row_1.setAttribute("lng_vessel_name", strLNGVesselName[0]);
          
          if(strLNGVesselName[1]==null) strLNGVesselName[1]="";
          if(booContinueCarga_2){
              strLNGVesselName[1] = strVesselName_2;
          }else {
              strVesselName_2 = strLNGVesselName[1];
          }
          row_2.setAttribute("lng_vessel_name", strLNGVesselName[1]);
          
          
          /* Acum Mass Loaded */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Same accumulation, using listPrecission index 1.
          String[] strSumMassLoaded = (String[])listSumMassLoaded.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumMassLoaded[0]==null) strSumMassLoaded[0]="";
          if(strSumMassLoaded[1]==null) strSumMassLoaded[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumMassLoaded[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassLoadedAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(1)).intValue();
                  strSumMassLoaded[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumMassLoaded[0];
                  strMassLoadedAux_1 = strSumMassLoaded[0];
              }else{
                  strSumMassLoaded[0] = strMassLoadedAux_1;
              }
          }else {
              strMassLoadedAux_1 = strSumMassLoaded[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumMassLoaded[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassLoadedAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(1)).intValue();
                  strSumMassLoaded[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumMassLoaded[1];
                  strMassLoadedAux_2 = strSumMassLoaded[1];
              }else{
                  strSumMassLoaded[1] = strMassLoadedAux_2;
              }
          }else {
              strMassLoadedAux_2 = strSumMassLoaded[1];
          }
                    
                    
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(1)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(1)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_mass_loaded", sPrintedValue_1);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[0], header),iPrecission, header);
          rowAux_1.setAttribute("sum_mass_loaded", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_mass_loaded", sPrintedValue_2);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassLoaded[1], header),iPrecission, header);
          rowAux_2.setAttribute("sum_mass_loaded", sValue_2);

          /* Acum Energy Loaded kWh */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Same accumulation, using listPrecission index 2.
          String[] strSumEnergyLoadedkWh = (String[])listSumEnergyLoadedkWh.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyLoadedkWh[0]==null) strSumEnergyLoadedkWh[0]="";
          if(strSumEnergyLoadedkWh[1]==null) strSumEnergyLoadedkWh[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyLoadedkWh[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedkWhAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(2)).intValue();
                  strSumEnergyLoadedkWh[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumEnergyLoadedkWh[0];
                  strEnergyLoadedkWhAux_1 = strSumEnergyLoadedkWh[0];
              }else{
                  strSumEnergyLoadedkWh[0] = strEnergyLoadedkWhAux_1;
              }
          }else {
              strEnergyLoadedkWhAux_1 = strSumEnergyLoadedkWh[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyLoadedkWh[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyLoadedkWhAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(2)).intValue();
                  strSumEnergyLoadedkWh[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumEnergyLoadedkWh[1];
                  strEnergyLoadedkWhAux_2 = strSumEnergyLoadedkWh[1];
              }else{
                  strSumEnergyLoadedkWh[1] = strEnergyLoadedkWhAux_2;
              }
          }else {
              strEnergyLoadedkWhAux_2 = strSumEnergyLoadedkWh[1];
          }
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(2)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(2)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[1], header), iPrecission, header);
          }
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[0], header),iPrecission, header);
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_energy_loaded_kwh", sPrintedValue_1);
          rowAux_1.setAttribute("sum_energy_loaded_kwh", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyLoadedkWh[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_energy_loaded_kwh", sPrintedValue_2);
          rowAux_2.setAttribute("sum_energy_loaded_kwh", sValue_2);

          /* Acum Vol Cooldown */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Same accumulation, using listPrecission index 4.
          String[] strSumVolCooldown = (String[])listSumVolCooldown.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumVolCooldown[0]==null) strSumVolCooldown[0]="";
          if(strSumVolCooldown[1]==null) strSumVolCooldown[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumVolCooldown[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolCooldownAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(4)).intValue();
                  strSumVolCooldown[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumVolCooldown[0];
                  strVolCooldownAux_1 = strSumVolCooldown[0];
              }else{
                  strSumVolCooldown[0] = strVolCooldownAux_1;
              }
          }else {
              strVolCooldownAux_1 = strSumVolCooldown[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumVolCooldown[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strVolCooldownAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(4)).intValue();
                  strSumVolCooldown[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumVolCooldown[1];
                  strVolCooldownAux_2 = strSumVolCooldown[1];
              }else{
                  strSumVolCooldown[1] = strVolCooldownAux_2;
              }
          }else {
              strVolCooldownAux_2 = strSumVolCooldown[1];
          }
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(4)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(4)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[1], header), iPrecission, header);
          }
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[0], header),iPrecission, header);
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_vol_cooldown", sPrintedValue_1);
          rowAux_1.setAttribute("sum_vol_cooldown", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumVolCooldown[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_vol_cooldown", sPrintedValue_2);
          rowAux_2.setAttribute("sum_vol_cooldown", sValue_2);          

          /* Acum Mass Cooldown */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Same accumulation, using listPrecission index 5.
          String[] strSumMassCooldown = (String[])listSumMassCooldown.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumMassCooldown[0]==null) strSumMassCooldown[0]="";
          if(strSumMassCooldown[1]==null) strSumMassCooldown[1]="";
                    
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumMassCooldown[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassCooldownAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(5)).intValue();
                  strSumMassCooldown[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumMassCooldown[0];
                  strMassCooldownAux_1 = strSumMassCooldown[0];
              }else{
                  strSumMassCooldown[0] = strMassCooldownAux_1;
              }
          }else {
              strMassCooldownAux_1 = strSumMassCooldown[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumMassCooldown[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strMassCooldownAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(5)).intValue();
                  strSumMassCooldown[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumMassCooldown[1];
                  strMassCooldownAux_2 = strSumMassCooldown[1];
              }else{
                  strSumMassCooldown[1] = strMassCooldownAux_2;
              }
          }else {
              strMassCooldownAux_2 = strSumMassCooldown[1];
          }
                    
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(5)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(5)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[1], header), iPrecission, header);
          }
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[0], header),iPrecission, header);
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_mass_cooldown", sPrintedValue_1);
          rowAux_1.setAttribute("sum_mass_cooldown", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumMassCooldown[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_mass_cooldown", sPrintedValue_2);
          rowAux_2.setAttribute("sum_mass_cooldown", sValue_2);          

          /* Acum Energy Cooldown kWh */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          String[] strSumEnergyCooldownkWh = (String[])listSumEnergyCooldownkWh.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyCooldownkWh[0]==null) strSumEnergyCooldownkWh[0]="";
          if(strSumEnergyCooldownkWh[1]==null) strSumEnergyCooldownkWh[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyCooldownkWh[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownkWhAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(6)).intValue();
                  // The carried cooldown kWh total is kept at MAX_PRECISSION (9) decimals instead
                  // of the configured precision, so it is not cut to display precision at each
                  // entry. The printed values below are still rounded with listPrecission index 6.
                  strSumEnergyCooldownkWh[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,MAX_PRECISSION, header);
                  sPrintedValue_1 = strSumEnergyCooldownkWh[0];
                  strEnergyCooldownkWhAux_1 = strSumEnergyCooldownkWh[0];
              }else{
                  strSumEnergyCooldownkWh[0] = strEnergyCooldownkWhAux_1;
              }
          }else {
              strEnergyCooldownkWhAux_1 = strSumEnergyCooldownkWh[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyCooldownkWh[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownkWhAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(6)).intValue();
                  strSumEnergyCooldownkWh[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,MAX_PRECISSION, header);
                  sPrintedValue_2 = strSumEnergyCooldownkWh[1];
                  strEnergyCooldownkWhAux_2 = strSumEnergyCooldownkWh[1];
              }else{
                  strSumEnergyCooldownkWh[1] = strEnergyCooldownkWhAux_2;
              }
          }else {
              strEnergyCooldownkWhAux_2 = strSumEnergyCooldownkWh[1];
          }
         
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(6)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(6)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[1], header), iPrecission, header);
          }          
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[0], header),iPrecission, header); 
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          row_1.setAttribute("sum_energy_cooldown_kwh", sPrintedValue_1);
          rowAux_1.setAttribute("sum_energy_cooldown_kwh", sValue_1);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownkWh[1], header),iPrecission, header);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          row_2.setAttribute("sum_energy_cooldown_kwh", sPrintedValue_2);
          rowAux_2.setAttribute("sum_energy_cooldown_kwh", sValue_2);

          /* Acum Energy Cooldown MMBTU */
          dValue_1 = 0.0;
          dValue_2 = 0.0;
          // Same accumulation, using listPrecission index 7.
          String[] strSumEnergyCooldownMMBTU = (String[])listSumEnergyCooldownMMBTU.get(i);
          sPrintedValue_1 = null;
          sPrintedValue_2 = null;
          if(strSumEnergyCooldownMMBTU[0]==null) strSumEnergyCooldownMMBTU[0]="";
          if(strSumEnergyCooldownMMBTU[1]==null) strSumEnergyCooldownMMBTU[1]="";
          if(booContinueCarga_1){
              if(booCarga_1 && !"".equals(strSumEnergyCooldownMMBTU[0])){
                  dValue_1 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[0],header);
                  dValue_1 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownMMBTUAux_1, header);
                  iPrecission = ((Integer)listPrecission.get(7)).intValue();
                  strSumEnergyCooldownMMBTU[0] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_1,iPrecission, header);
                  sPrintedValue_1 = strSumEnergyCooldownMMBTU[0];
                  strEnergyCooldownMMBTUAux_1 = strSumEnergyCooldownMMBTU[0];
              }else{
                  strSumEnergyCooldownMMBTU[0] = strEnergyCooldownMMBTUAux_1;
              }
          }else {
              strEnergyCooldownMMBTUAux_1 = strSumEnergyCooldownMMBTU[0];
          }
          
          if(booContinueCarga_2){
              if(booCarga_2 && !"".equals(strSumEnergyCooldownMMBTU[1])){
                  dValue_2 = CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[1],header);
                  dValue_2 += CenOpeBpSegasReportHelper.getStringAsDouble(strEnergyCooldownMMBTUAux_2, header);
                  iPrecission = ((Integer)listPrecission.get(7)).intValue();
                  strSumEnergyCooldownMMBTU[1] = CenOpeBpSegasReportHelper.getRoundedValueAsString(dValue_2,iPrecission, header);
                  sPrintedValue_2 = strSumEnergyCooldownMMBTU[1];
                  strEnergyCooldownMMBTUAux_2 = strSumEnergyCooldownMMBTU[1];
              }else{
                  strSumEnergyCooldownMMBTU[1] = strEnergyCooldownMMBTUAux_2;
              }
          }else {
              strEnergyCooldownMMBTUAux_2 = strSumEnergyCooldownMMBTU[1];
          }
          
          
          if(sPrintedValue_1 == null) {
              iPrecission = ((Integer)listPrecission.get(7)).intValue();
              sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[0], header), iPrecission, header);
          }
          if(sPrintedValue_2 == null) {
              iPrecission = ((Integer)listPrecission.get(7)).intValue();
              sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[1], header), iPrecission, header);
          }
          sPrintedValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_1, header),iPrecission, header);
          sValue_1 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[0], header),iPrecission, header);
          row_1.setAttribute("sum_energy_cooldown_MMBTU", sPrintedValue_1);
          rowAux_1.setAttribute("sum_energy_cooldown_MMBTU", sValue_1);
          sPrintedValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(sPrintedValue_2, header),iPrecission, header);
          sValue_2 = CenOpeBpSegasReportHelper.getRoundedValueAsString(CenOpeBpSegasReportHelper.getStringAsDouble(strSumEnergyCooldownMMBTU[1], header),iPrecission, header);
          row_2.setAttribute("sum_energy_cooldown_MMBTU", sPrintedValue_2);
          rowAux_2.setAttribute("sum_energy_cooldown_MMBTU", sValue_2);

      } /* Loop de todos los cargamentos */
      // After the last entry, the run still open in each slot is flushed. This happens only if the
      // last entry had a cargo and the run's date falls in the requested month.
      Calendar calFecHorCarga = GregorianCalendar.getInstance();
      calFecHorCarga.setTime(new Date(tsFecHorCarga_1.getTime()));
      if(booCarga_1 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
          row_1.setAttribute("date",getDateAsString(tsFecHorCarga_1, header));
          del_out.appendChild(row_1);
      }
      calFecHorCarga = GregorianCalendar.getInstance();
      calFecHorCarga.setTime(new Date(tsFecHorCarga_2.getTime()));
      // Slot 1 is checked against its own run date.
      if(booCarga_2 && REQ_MONTH == calFecHorCarga.get(Calendar.MONTH)){
          row_2.setAttribute("date",getDateAsString(tsFecHorCarga_2, header));
          del_out.appendChild(row_2);
      }
      // Appended only after all rows are in place. The totals element then follows it inside the
      // same report.
      refReport.appendChild(del_out);

     /* Totales */
     Element total = doc.createElement("total_delivered_output");
     String strValor = "";
     // Each total is rounded with the precision of its own measure, set just before it is
     // formatted.
     iPrecission = ((Integer)listPrecission.get(7)).intValue();
     
     // listTotales holds Doubles in the same measure order as listPrecission. Indices 8 to 15,
     // when present, are added to indices 0 to 7 in the same order. A missing index counts as 0.
     // With 8 entries only indices 0 to 7 are used. With 12 entries, the extra values are added
     // only to the four loaded measures. Elements are cast and unboxed, so each present one must
     // be a non-null Double.
     int sizeListTotales = listTotales.size();
     
     if(sizeListTotales > 7){
         dEnergyCooldownMMBTU = (((Double)listTotales.get(7)));
         if(sizeListTotales > 15){
             dEnergyCooldownMMBTU += (((Double)listTotales.get(15)));
         }        
     }else{
         dEnergyCooldownMMBTU = 0.0;
     }
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyCooldownMMBTU, iPrecission, header);
     total.setAttribute("sum_energy_cooldown_mmbtu", strValor);
     iPrecission = ((Integer)listPrecission.get(6)).intValue();
     
     
     if(sizeListTotales > 6){
        dEnergyCooldownkWh = (((Double)listTotales.get(6)));
        if(sizeListTotales > 14){
            dEnergyCooldownkWh += (((Double)listTotales.get(14))); 
        }
     }else{
        dEnergyCooldownkWh = 0.0;    
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyCooldownkWh, iPrecission, header);
     total.setAttribute("sum_energy_cooldown_kwh", strValor);
     iPrecission = ((Integer)listPrecission.get(5)).intValue();
     
     
     if(sizeListTotales > 5){     
        dMassCooldown = (((Double)listTotales.get(5)));
        if(sizeListTotales > 13){
            dMassCooldown += (((Double)listTotales.get(13)));
        }
     }else{
        dMassCooldown = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dMassCooldown, iPrecission, header);
     total.setAttribute("sum_mass_cooldown", strValor);
     iPrecission = ((Integer)listPrecission.get(4)).intValue();
     
     if(sizeListTotales > 4){     
        dVolCooldown = (((Double)listTotales.get(4)));
        if(sizeListTotales > 12){
            dVolCooldown += (((Double)listTotales.get(12)));
        }
     }else{
        dVolCooldown = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dVolCooldown, iPrecission, header);
     total.setAttribute("sum_vol_cooldown", strValor);
     iPrecission = ((Integer)listPrecission.get(3)).intValue();

     
     if(sizeListTotales > 3){
        dEnergyLoadedMMBTU = (((Double)listTotales.get(3)));
        if(sizeListTotales > 11){
            dEnergyLoadedMMBTU += (((Double)listTotales.get(11)));
        }
     }else{
        dEnergyLoadedMMBTU = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyLoadedMMBTU, iPrecission, header);
     total.setAttribute("sum_energy_loaded_mmbtu", strValor);
     iPrecission = ((Integer)listPrecission.get(2)).intValue();
     
     
     if(sizeListTotales > 2){     
        dEnergyLoadedkWh = (((Double)listTotales.get(2)));
        if(sizeListTotales > 10){
            dEnergyLoadedkWh += (((Double)listTotales.get(10)));
        }
     }else{
        dEnergyLoadedkWh = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dEnergyLoadedkWh, iPrecission, header);
     total.setAttribute("sum_energy_loaded_kwh", strValor);
     iPrecission = ((Integer)listPrecission.get(1)).intValue();
     
     
     if(sizeListTotales > 1){
        dMassLoaded  = (((Double)listTotales.get(1)));
        if(sizeListTotales > 9){
            dMassLoaded += (((Double)listTotales.get(9)));
        }
     }else{
        dMassLoaded = 0.0;
     }
     
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dMassLoaded , iPrecission, header);
     total.setAttribute("sum_mass_loaded", strValor);
     iPrecission = ((Integer)listPrecission.get(0)).intValue();
     
     
     if(sizeListTotales > 0){
        dVolLoaded = (((Double)listTotales.get(0)));
        if(sizeListTotales > 8){
            dVolLoaded += (((Double)listTotales.get(8)));
        }
     }else{
        dVolLoaded = 0.0;
     }
     
     
     strValor = CenOpeBpSegasReportHelper.getRoundedValueAsString(dVolLoaded, iPrecission, header);

     total.setAttribute("sum_vol_loaded",strValor);
     refReport.appendChild(total);

  }

}
