package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCFillReportResult;
import isf.servlets.Request;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Fills the operating-hours and energy-balance sections of the preview report.
 */
public final class CenOpePaDiCCPreviewReport {

  /**
   * Llena la información de horas de operación
   *
   * @param rq request con datos para la búsqueda
   */
  private static void fillHorasOperacionAceca(Request rq, java.sql.Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
      throws isf.servlets.InvalidResult, isf.servlets.InvalidRequest,
      isf.servlets.InvalidValueFormatException, isf.servlets.MissingMandatoryFieldException,
      java.sql.SQLException, isf.servlets.BusinessRuleException, isf.util.GcqsQuerySystemException,
      isf.persistence.GcgcCorruptedRegisterException {
    int iSizeDatos = 0;

    // Each constant is the position in the list returned by obtenerDatosHorasOperacion that feeds
    // that row. Entries are matched to rows by position alone, so the list order must match this
    // layout exactly. The switch needs compile-time constants, and these locals qualify only
    // because they are final and set from literals.
    final int finalIntGiTv         = 0;
    final int finalIntGiTgOh       = 1;
    final int finalIntGiTgEoh      = 2;
    final int finalIntGiArranques  = 3;
    // Only this variant has the Factorizados row at position 4, which moves Util and Carga to 5
    // and 6. fillHorasOperacionGN maps position 4 to Util instead.
    final int finalIntGiFactorizados  = 4;
    final int finalIntGiUtil       = 5;
    final int finalIntGiCarga      = 6;   
    
    ICenopePadiCCFillReportResult.HorasOperacion nodoHorasOp = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoI nodoGrupoI = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII nodoGrupoIII = null;

    // GrupoII and GrupoIII are never filled in this variant. They are still attached below, so the
    // report always carries all three groups, the last two with no values set.
    nodoGrupoI = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
    nodoGrupoIII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();
    nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

    CenOpePaDiCCHorasOperacion refData = new CenOpePaDiCCHorasOperacion();
    // Any exception from the query propagates before rsReport is touched, so a failure leaves the
    // report's operating-hours section as it was. A null list would fail at size().
    List vData = refData.obtenerDatosHorasOperacion(rq,conn, errorBundle);
    CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion refDatos = null;

    iSizeDatos = vData.size();

    // No case has a default. Entries past position 6 are ignored, and a shorter list leaves the
    // remaining rows unset without any error.
    for(int i=0; i<iSizeDatos; i++){
      refDatos = (CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion) vData.get(i);
      switch (i)
      {
       case finalIntGiTv:
         // Hours and counts are shown as whole numbers. Math.round rounds half up, so 12.5 gives
         // "13" and -2.5 gives "-2". NaN gives "0".
         nodoGrupoI.setVaporOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setVaporOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setVaporOHAnio(Long.toString(Math.round(refDatos.getValorAnual())));
       break;
       case finalIntGiTgOh:
         nodoGrupoI.setGasOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setGasOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setGasOHAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;
       case finalIntGiTgEoh:
         nodoGrupoI.setGasEOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setGasEOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setGasEOHAnio(Long.toString(Math.round(refDatos.getValorAnual())));
       break;
       case finalIntGiArranques:
         nodoGrupoI.setArranquesDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setArranquesMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setArranquesAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;
       case finalIntGiFactorizados:
         nodoGrupoI.setFactorizadosDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setFactorizadosMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setFactorizadosAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;        
       case finalIntGiUtil:
         // Util and Carga keep one decimal through roundOneDecimal, unlike the whole-number rows
         // above.
         nodoGrupoI.setUtilDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario())));
         nodoGrupoI.setUtilMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual()) ));
         nodoGrupoI.setUtilAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual()) ));                        
       break;
       case finalIntGiCarga:
         nodoGrupoI.setCargaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario())));
         nodoGrupoI.setCargaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual()) ));
         nodoGrupoI.setCargaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual())));            
       break;       
      }
    }

    // All group nodes are complete before rsReport is set, so the section is replaced in one
    // assignment rather than built in place.
    nodoHorasOp.setGrupoI(nodoGrupoI);
    nodoHorasOp.setGrupoII(nodoGrupoII);
    nodoHorasOp.setGrupoIII(nodoGrupoIII);
    rsReport.setHorasOperacion(nodoHorasOp);
  }
  
  
  /**
   * Llena la información de horas de operación
   *
   * @param rq request con datos para la búsqueda
   */
  private static void fillHorasOperacionGN(Request rq, java.sql.Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
      throws isf.servlets.InvalidResult, isf.servlets.InvalidRequest,
      isf.servlets.InvalidValueFormatException, isf.servlets.MissingMandatoryFieldException,
      java.sql.SQLException, isf.servlets.BusinessRuleException, isf.util.GcqsQuerySystemException,
      isf.persistence.GcgcCorruptedRegisterException {
    // This uses the same position-to-row rule as fillHorasOperacionAceca, but it has no
    // Factorizados row and fills two groups. Positions 0 to 5 go to GrupoI and 6 to 11 go to
    // GrupoII.
    int iSizeDatos = 0;

    final int finalIntGiTv         = 0;
    final int finalIntGiTgOh       = 1;
    final int finalIntGiTgEoh      = 2;
    final int finalIntGiArranques  = 3;
    // Util sits at 4 here, not 5, because this layout has no Factorizados row. A list ordered for
    // fillHorasOperacionAceca would put its values into the wrong fields.
    final int finalIntGiUtil       = 4;
    final int finalIntGiCarga      = 5;
    
    // GrupoII repeats the GrupoI row order shifted by 6. For example, position 9 is the GrupoII
    // Arranques row and position 11 is its Carga row.
    final int finalIntGiiTv         = 6;
    final int finalIntGiiTgOh       = 7;
    final int finalIntGiiTgEoh      = 8;
    final int finalIntGiiArranques  = 9;
    final int finalIntGiiUtil       = 10;
    final int finalIntGiiCarga      = 11;    
    
    ICenopePadiCCFillReportResult.HorasOperacion nodoHorasOp = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoI nodoGrupoI = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII nodoGrupoIII = null;

    nodoGrupoI = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
    // GrupoIII is never filled here but is still attached, so the report always has all three
    // groups.
    nodoGrupoIII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();
    nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

    CenOpePaDiCCHorasOperacion refData = new CenOpePaDiCCHorasOperacion();
    List vData = refData.obtenerDatosHorasOperacion(rq,conn, errorBundle);
    CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion refDatos = null;

    iSizeDatos = vData.size();

    // Positions beyond 11 match no case and are ignored. A list of 6 or fewer entries leaves
    // GrupoII with no values set.
    for(int i=0; i<iSizeDatos; i++){
      refDatos = (CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion) vData.get(i);
      switch (i)
      {
       case finalIntGiTv:
         nodoGrupoI.setVaporOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setVaporOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setVaporOHAnio(Long.toString(Math.round(refDatos.getValorAnual())));
       break;
       case finalIntGiTgOh:
         nodoGrupoI.setGasOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setGasOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setGasOHAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;
       case finalIntGiTgEoh:
         nodoGrupoI.setGasEOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setGasEOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setGasEOHAnio(Long.toString(Math.round(refDatos.getValorAnual())));
       break;
       case finalIntGiArranques:
         nodoGrupoI.setArranquesDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoI.setArranquesMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoI.setArranquesAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;
       case finalIntGiUtil:
         nodoGrupoI.setUtilDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario())));
         nodoGrupoI.setUtilMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual()) ));
         nodoGrupoI.setUtilAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual()) ));                        
       break;
       case finalIntGiCarga:
         nodoGrupoI.setCargaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario())));
         nodoGrupoI.setCargaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual()) ));
         nodoGrupoI.setCargaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual())));            
       break;  
      
       case finalIntGiiTv:
         nodoGrupoII.setVaporOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoII.setVaporOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoII.setVaporOHAnio(Long.toString(Math.round(refDatos.getValorAnual())));
       break;
       case finalIntGiiTgOh:
         nodoGrupoII.setGasOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoII.setGasOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoII.setGasOHAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;
       case finalIntGiiTgEoh:
         nodoGrupoII.setGasEOHDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoII.setGasEOHMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoII.setGasEOHAnio(Long.toString(Math.round(refDatos.getValorAnual())));
       break;
       case finalIntGiiArranques:
         nodoGrupoII.setArranquesDia(Long.toString(Math.round(refDatos.getValorDiario())) );
         nodoGrupoII.setArranquesMes(Long.toString(Math.round(refDatos.getValorMensual())) );
         nodoGrupoII.setArranquesAnio(Long.toString(Math.round(refDatos.getValorAnual())) );            
       break;
       case finalIntGiiUtil:
         nodoGrupoII.setUtilDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario())));
         nodoGrupoII.setUtilMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual()) ));
         nodoGrupoII.setUtilAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual()) ));                        
       break;
       case finalIntGiiCarga:
         nodoGrupoII.setCargaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario())));
         nodoGrupoII.setCargaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual()) ));
         nodoGrupoII.setCargaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual())));            
       break;       
      }
    }

    // The report receives the whole section only after the loop, so an exception thrown inside the
    // loop leaves rsReport unchanged.
    nodoHorasOp.setGrupoI(nodoGrupoI);
    nodoHorasOp.setGrupoII(nodoGrupoII);
    nodoHorasOp.setGrupoIII(nodoGrupoIII);
    rsReport.setHorasOperacion(nodoHorasOp);
  }
  
  /**
   * Llena la información de Balance de Energía
   *
   * @param rq request con datos para la búsqueda
   */
  private static java.util.Vector fillBalanceEnergia(Request rq, java.sql.Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
      throws isf.servlets.InvalidResult, isf.servlets.InvalidRequest,
      isf.servlets.InvalidValueFormatException, isf.servlets.MissingMandatoryFieldException,
      java.sql.SQLException, isf.servlets.BusinessRuleException,
      isf.util.GcqsQuerySystemException, isf.persistence.GcgcCorruptedRegisterException {
    int iSizeDatos = 0;
    // There are three groups of four rows each. The group is position / 4 and the row is position
    // % 4. For example, position 9 gives group index 2 (GrupoIII) and row 1 (ENeta).
    final int finalIntGiEbruta         = 0;
    final int finalIntGiEneta          = 1;
    final int finalIntGiConsumMwh      = 2;
    final int finalIntGiConsumPercent  = 3;
    final int finalIntGiiEbruta         = 4;
    final int finalIntGiiEneta          = 5;
    final int finalIntGiiConsumMwh      = 6;
    final int finalIntGiiConsumPercent  = 7;
    final int finalIntGiiiEbruta         = 8;
    final int finalIntGiiiEneta          = 9;
    final int finalIntGiiiConsumMwh      = 10;
    final int finalIntGiiiConsumPercent  = 11;


    CenOpePaDiCCBalEnergia refData = new CenOpePaDiCCBalEnergia();
    // Entries are matched to balance rows by position only. The order of this list must follow the
    // constants above.
    List vData = refData.obtenerDatosBalEnergia(rq,conn, errorBundle);
    CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia refDatos = null;
    ICenopePadiCCFillReportResult.BalanceEnergia nodoBalance = null;
    ICenopePadiCCFillReportResult.BalanceEnergia.GrupoI nodoGrupoI = null;
    ICenopePadiCCFillReportResult.BalanceEnergia.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.BalanceEnergia.GrupoIII nodoGrupoIII = null;

    nodoGrupoI = new ICenopePadiCCFillReportResult.BalanceEnergia.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.BalanceEnergia.GrupoII();
    nodoGrupoIII = new ICenopePadiCCFillReportResult.BalanceEnergia.GrupoIII();    
    nodoBalance = new ICenopePadiCCFillReportResult.BalanceEnergia();

    // Entries beyond position 11 are ignored. A short list leaves the later rows and groups with
    // no values, and the nodes are attached anyway.
    iSizeDatos = vData.size();

    for(int i=0; i<iSizeDatos; i++){
      refDatos = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia) vData.get(i);
      switch (i)
      {
       case finalIntGiEbruta:
         nodoGrupoI.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoI.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoI.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));            
       break;
       case finalIntGiEneta:
         nodoGrupoI.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoI.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoI.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));            
       break;       
       case finalIntGiConsumMwh:
         nodoGrupoI.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoI.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoI.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));                        
       break;       
       // Percentages are passed straight from roundDecimal to the setters. The MWh and energy rows
       // are rounded to one decimal and then converted with String.valueOf.
       case finalIntGiConsumPercent:
         nodoGrupoI.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDia()) );
         nodoGrupoI.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMes()) );
         nodoGrupoI.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValAnio()) );            
       break;
       case finalIntGiiEbruta:
         nodoGrupoII.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoII.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoII.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));            
       break;
       case finalIntGiiEneta:
         nodoGrupoII.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoII.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoII.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));                        
       break;       
       case finalIntGiiConsumMwh:
         nodoGrupoII.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoII.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoII.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));            
       break;       
       case finalIntGiiConsumPercent:
         nodoGrupoII.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDia()) );
         nodoGrupoII.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMes()) );
         nodoGrupoII.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValAnio()) );            
       break;
       case finalIntGiiiEbruta:
         nodoGrupoIII.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoIII.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
         nodoGrupoIII.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));            
       break;
       case finalIntGiiiEneta:
         nodoGrupoIII.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoIII.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoIII.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));                        
       break;       
       case finalIntGiiiConsumMwh:
         nodoGrupoIII.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
         nodoGrupoIII.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes()) ));
         nodoGrupoIII.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));            
       break;       
       case finalIntGiiiConsumPercent:
         nodoGrupoIII.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDia()) );
         nodoGrupoIII.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMes()) );
         nodoGrupoIII.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValAnio()) );            
       break;            
      }
    }

    nodoBalance.setGrupoI(nodoGrupoI);
    nodoBalance.setGrupoII(nodoGrupoII);
    nodoBalance.setGrupoIII(nodoGrupoIII);

    // rsReport already holds the balance section when the caller receives the returned list.
    rsReport.setBalanceEnergia(nodoBalance);


    // This returns the same list that obtenerDatosBalEnergia produced, with the same entries and
    // order. The cast succeeds only if that list is a Vector. Otherwise it throws
    // ClassCastException after rsReport has already been given the balance section.
    return (java.util.Vector)vData;
  } 
  
}
