package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCFillReportResult;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Final holder of static helpers that copy query rows into the blocks of the report result.
 */
public final class CenOpePaDiCCPreviewReport
{

  /**
   * Cargar datos para el bloque de Prueba de comportamiento
   * 
   * @param rq 		pedido
   * @param conn 	conexión
   * @param rsReport	Bloque PerformanceTest
   * @return Vector con los datos
   */
  private static Vector fillPerformanceTest(Request rq,
                                            Connection conn,
                                            ResourceBundle errorBundle,
                                            CenopePadiCCFillReportResultDOMImpl rsReport)
      throws
      InvalidResult,
      InvalidRequest,
      InvalidValueFormatException,
      MissingMandatoryFieldException,
      SQLException,
      BusinessRuleException,
      GcqsQuerySystemException,
      GcgcCorruptedRegisterException {

    //cnstantes
    final int finalIntPerformTestGi    = 0;
    final int finalIntHeatRateGi       = 1;
    final int finalIntPerformTestGii   = 2;
    final int finalIntHeatRateGii      = 3;
    final int finalIntPerformTestGiii  = 4;
    final int finalIntHeatRateGiii     = 5;
    int iSizeDatos  = 0;

    // Inicializar estructuras para carga de datos
    ICenopePadiCCFillReportResult.PerformanceTest nodoPerformTest = null;
    ICenopePadiCCFillReportResult.PerformanceTest.GrupoI nodoGrupoI = null;
    ICenopePadiCCFillReportResult.PerformanceTest.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.PerformanceTest.GrupoIII nodoGrupoIII = null;

    nodoGrupoI = new ICenopePadiCCFillReportResult.PerformanceTest.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.PerformanceTest.GrupoII();
    nodoGrupoIII = new ICenopePadiCCFillReportResult.PerformanceTest.GrupoIII();
    nodoPerformTest = new ICenopePadiCCFillReportResult.PerformanceTest();

    // Recorrer pedido de datos
    CenOpePaDiCCPerformanceTest	refData; 
    List                vData ;

    refData = new CenOpePaDiCCPerformanceTest();
    vData   = refData.obtenerDatosPerformTest(rq, conn, errorBundle);

    CenOpePaDiCCPerformanceTest.CenOpePaDiCCDatosPerformTest refDatos = null;
    // The formatter is created per call, so it is not shared between threads.
    SimpleDateFormat formatter				= new SimpleDateFormat("dd-MM-yyyy");

    // Cargar datos de bloque Prueba de comportamiento
    iSizeDatos = vData.size();
    // Each list position feeds a fixed slot. Positions 0, 2 and 4 give the performance test of
    // groups I, II and III, and positions 1, 3 and 5 give their heat rate. Positions past 5 are
    // ignored, and a short list leaves the later slots unset rather than blank.
    for(int i=0; i< iSizeDatos; i++){
      refDatos  =(CenOpePaDiCCPerformanceTest.CenOpePaDiCCDatosPerformTest)vData.get(i);
      switch (i) {
      case finalIntPerformTestGi:
        // A null date blanks both the date and the performance field, and the value is then not
        // read.
        if(refDatos.getFecha()==null){
          nodoGrupoI.setFechaPerformTest("");
          nodoGrupoI.setPerformance("");
        }else {
          //indica que los datos son diferentes a null;
          nodoGrupoI.setFechaPerformTest(formatter.format(refDatos.getFecha()));
          nodoGrupoI.setPerformance(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()));
        }
        break;
      case finalIntHeatRateGi:
        // The heat rate is also gated on the date, so a row with a value but no date still shows a
        // blank heat rate.
        if(refDatos.getFecha()==null){
          nodoGrupoI.setHeatRate("");
        }else {
          nodoGrupoI.setHeatRate(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()));
        }
        break;
      case finalIntPerformTestGii:
        if(refDatos.getFecha()==null){
          nodoGrupoII.setFechaPerformTest("");
          nodoGrupoII.setPerformance("");
        }else {
          //indica que los datos son diferentes a null;
          nodoGrupoII.setFechaPerformTest(formatter.format(refDatos.getFecha()));
          nodoGrupoII.setPerformance(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()));
        }
        break;
      case finalIntHeatRateGii:
        if(refDatos.getFecha()==null){
          nodoGrupoII.setHeatRate("");
        }else {
          nodoGrupoII.setHeatRate(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()));
        }
        break;
      case finalIntPerformTestGiii:
        if(refDatos.getFecha()==null){
          nodoGrupoIII.setFechaPerformTest("");
          nodoGrupoIII.setPerformance("");
        }else {
          //indica que los datos son diferentes a null;
          nodoGrupoIII.setFechaPerformTest(formatter.format(refDatos.getFecha()));
          nodoGrupoIII.setPerformance(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()));
        }
        break;
      case finalIntHeatRateGiii:
        if(refDatos.getFecha()==null){
          nodoGrupoIII.setHeatRate("");
        }else {
          nodoGrupoIII.setHeatRate(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()));
        }
        break;
      default:
        break;
      }
    }
    // The three groups are attached even when the list is empty, so the PerformanceTest block is
    // always present in the report.
    nodoPerformTest.setGrupoI(nodoGrupoI);
    nodoPerformTest.setGrupoII(nodoGrupoII);
    nodoPerformTest.setGrupoIII(nodoGrupoIII);
    rsReport.setPerformanceTest(nodoPerformTest);

    // This cast holds only if obtenerDatosPerformTest returns a Vector; any other List type throws
    // ClassCastException here.
    return (Vector)vData;
  }

  /**
   * Cargar datos para el bloque de Vapor y Agua
   * 
   * @param rq 			pedido
   * @param conn 		conexión
   * @param rsReport	Bloque AguaVapor
   * @param bIsGN		true si es central GN
   * @param bIsArrubal	true si es central Arrubal
   */
  private static void fillWaterSteam(Request rq,
                                     Connection conn,
                                     ResourceBundle errorBundle,
                                     CenopePadiCCFillReportResultDOMImpl rsReport,
                                     boolean bIsGN, boolean bIsArrubal)
      throws InvalidResult,
      InvalidRequest,
      InvalidValueFormatException,
      MissingMandatoryFieldException,
      SQLException,
      BusinessRuleException,
      GcqsQuerySystemException,
      GcgcCorruptedRegisterException {

    // Obtener datos del pedido
    int iSizeDatos  = 0;

    CenOpePaDiCCVaporAgua refData;
    List             vData ;
    refData   = new CenOpePaDiCCVaporAgua();
    vData     = refData.obtenerDatosVaporAgua(rq, conn, errorBundle, bIsGN, bIsArrubal);

    CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua refDatos =null;

    // Inicializar estructuras para carga de datos
    ICenopePadiCCFillReportResult.AguaVapor nodoAguaVapor = null;
    nodoAguaVapor = new ICenopePadiCCFillReportResult.AguaVapor();

    ICenopePadiCCFillReportResult.AguaVapor.MedidaA nodoMedidaA = null;
    ICenopePadiCCFillReportResult.AguaVapor.MedidaB nodoMedidaB = null;
    ICenopePadiCCFillReportResult.AguaVapor.MedidaC nodoMedidaC = null;
    ICenopePadiCCFillReportResult.AguaVapor.MedidaD nodoMedidaD = null;

    // Cargar datos de bloque AguaVapor
    iSizeDatos = vData.size();

    // With no rows the AguaVapor block is never set on the report, unlike Meteorologia, which is
    // set even when empty.
    if(iSizeDatos > 0){
      refDatos=(CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua)vData.get(0);
      nodoMedidaA = new ICenopePadiCCFillReportResult.AguaVapor.MedidaA();
      nodoMedidaA.setTitulo(refDatos.getMedida());
      nodoMedidaA.setUnidad(refDatos.getUnidad());
      nodoMedidaA.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
      nodoMedidaA.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
      nodoMedidaA.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
      nodoAguaVapor.setMedidaA(nodoMedidaA);

      // Each measure is only built inside the previous one's branch, so rows are taken strictly in
      // list order and none can be skipped.
      if(iSizeDatos > 1 ){
        nodoMedidaB = new ICenopePadiCCFillReportResult.AguaVapor.MedidaB();
        refDatos				= (CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua)vData.get(1);
        nodoMedidaB.setTitulo(refDatos.getMedida());
        nodoMedidaB.setUnidad(refDatos.getUnidad());
        nodoMedidaB.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
        nodoMedidaB.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
        nodoMedidaB.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
        nodoAguaVapor.setMedidaB(nodoMedidaB);

        // The third and fourth measures are used only for Arrubal; for other plants, rows after
        // the second are dropped. bIsGN only reaches the query.
        if ((bIsArrubal)&& (iSizeDatos > 2)) {
          nodoMedidaC = new ICenopePadiCCFillReportResult.AguaVapor.MedidaC();
          refDatos	= (CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua) vData.get(2);
          nodoMedidaC.setTitulo(refDatos.getMedida());
          nodoMedidaC.setUnidad(refDatos.getUnidad());
          nodoMedidaC.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
          nodoMedidaC.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
          nodoMedidaC.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
          nodoAguaVapor.setMedidaC(nodoMedidaC);

          // MedidaD sits inside MedidaC's branch, so it also needs Arrubal and at least four rows;
          // rows past the fourth are ignored.
          if (iSizeDatos > 3) {
            nodoMedidaD = new ICenopePadiCCFillReportResult.AguaVapor.MedidaD ();
            refDatos	= (CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua) vData.get(3);
            nodoMedidaD.setTitulo(refDatos.getMedida());
            nodoMedidaD.setUnidad(refDatos.getUnidad());
            nodoMedidaD.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
            nodoMedidaD.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
            nodoMedidaD.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
            nodoAguaVapor.setMedidaD(nodoMedidaD);
          }
        }
      }

      rsReport.setAguaVapor(nodoAguaVapor);
    }
  }

  /**
   * Cargar datos para el bloque de Metereología
   * 
   * @param rq 			pedido
   * @param conn 		conexión
   * @param rsReport	Bloque Meteorología
   */
  private static void fillMeteorology(Request rq,
                                      Connection conn,
                                      ResourceBundle errorBundle,
                                      CenopePadiCCFillReportResultDOMImpl rsReport)
      throws
      InvalidResult,
      InvalidRequest,
      InvalidValueFormatException,
      MissingMandatoryFieldException,
      SQLException,
      BusinessRuleException,
      GcqsQuerySystemException,
      GcgcCorruptedRegisterException {

    // Obtener datos del pedido
    int  iSizeDatos = 0;

    CenOpePaDiCCMetereologia refData;
    List                  vData ;

    refData=new CenOpePaDiCCMetereologia();
    vData=refData.obtenerDatosMetereologia(rq, conn, errorBundle);

    CenOpePaDiCCMetereologia.CenOpePaDiCCDatosMetereologia refDatos=null;

    // Inicializar estructuras para carga de datos
    ICenopePadiCCFillReportResult.Meteorologia nodoMeteo = null;
    ICenopePadiCCFillReportResult.Meteorologia.MedidaA medidaA=null;
    ICenopePadiCCFillReportResult.Meteorologia.MedidaB medidaB=null;
    // Both measures are created up front but attached only when a matching row exists, so an
    // unmatched measure is never set on the node.
    medidaA = new ICenopePadiCCFillReportResult.Meteorologia.MedidaA();
    medidaB = new ICenopePadiCCFillReportResult.Meteorologia.MedidaB();

    nodoMeteo = new ICenopePadiCCFillReportResult.Meteorologia();

    // Cargar datos de bloque Metereología
    iSizeDatos = vData.size();
    if(iSizeDatos > 0){
      refDatos=(CenOpePaDiCCMetereologia.CenOpePaDiCCDatosMetereologia)vData.get(0);
      medidaA.setTitulo(refDatos.getlbMedida());
      medidaA.setUnidad(refDatos.getlbUnidad());
      // Meteorology values are rounded with roundOneDecimal and then converted with
      // String.valueOf, while the other blocks pass the result of roundDecimal directly.
      medidaA.setMax(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getMaxima())));
      medidaA.setMin(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getMinima())));
      medidaA.setMed(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getMedia())));
      nodoMeteo.setMedidaA(medidaA);
      if(iSizeDatos > 1){
        refDatos=(CenOpePaDiCCMetereologia.CenOpePaDiCCDatosMetereologia)vData.get(1);
        medidaB.setTitulo(refDatos.getlbMedida());
        medidaB.setUnidad(refDatos.getlbUnidad());
        medidaB.setMax(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getMaxima())));
        medidaB.setMin(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getMinima())));
        medidaB.setMed(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getMedia())));
        nodoMeteo.setMedidaB(medidaB);
      }
    }

    // This is always set, so an empty result still yields a Meteorologia block with no measures.
    rsReport.setMeteorologia(nodoMeteo);
  }

}
