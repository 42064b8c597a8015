package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCHorasOperacionInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCPreviewReportRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCFillReportResult;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Builds the daily report PDF for a central from the preview request, renders it with the
 * central's XSL, and stores the result in Cenbdt_Documentos.
 */
public final class CenOpePaDiCCPreviewReport {

  /** Holder for the basic data received with the preview request. */
  public class CenOpePaDiCCDataReceived {
    private String sCentral = "";
    private Timestamp tsDate = null;
    private String sElement = "";
    private String sDateFormat = "";
    private HashMap htGroups = new HashMap(_INITIAL_SIZE);
    private String sUrlImg = "";
    private String sUrlLogo = "";
    private String sPerfilGn = "";

    // Perfil de los grupos
    private void setPerfilGn(String sValue) {
      this.sPerfilGn = sValue;
    }

    private void setURLlogo(String sValue) {
      this.sUrlLogo = sValue;
    }

    private void setURLimg(String sValue) {
      this.sUrlImg = sValue;
    }

    private void setCentral(String sValue) {
      this.sCentral = sValue;
    }

    private void setDate(Timestamp tsValue) {
      this.tsDate = tsValue;
    }

    private void setElement(String sValue) {
      this.sElement = sValue;
    }

    private void setDateFormat(String sValue) {
      this.sDateFormat = sValue;
    }

    private void setGroups(HashMap htDatos) {
      this.htGroups = htDatos;
    }

    // Perfil de los grupos
    public String getPerfilGn() {
      return this.sPerfilGn;
    }

    public String getURLlogo() {
      return this.sUrlLogo;
    }

    public String getURLimg() {
      return this.sUrlImg;
    }

    public String getCentral() {
      return this.sCentral;
    }

    public Timestamp getDate() {
      return this.tsDate;
    }

    public String getElement() {
      return this.sElement;
    }

    public String getDateFormat() {
      return this.sDateFormat;
    }

    public HashMap getGroups() {
      return this.htGroups;
    }
  }

  private static final String _TABLE_NAME = "Cenbdt_Documentos";
  private static final String _FIELD_DOCUMENT = "DOC_BYTES";
  private static final String _FIELD_COD_DOCUM = "COD_DOCUM =";

  //Constantes para el report data del cron
  private static final String BAL_ENERGIA = "1";
  /**
   * These are keys of the measure map returned by getCodParamMeasures, one each for the day, month
   * and year net energy.
   */
  private static final String ENE_NETA_D = "ENE_NETA_D";
  private static final String ENE_NETA_M = "ENE_NETA_M";
  private static final String ENE_NETA_A = "ENE_NETA_A";
  private static final int NUM_MEDIDAS_BAL_ENERGIA = 9;

  /**
   * This is the concept key for water and steam in the map from getConceptosPaDiCC.
   */
  private static final int NUM_CONCEPT_WATER_STEAM = 2;
  private static Log logInstance = Log.getInstance();

  //sizes
  private static final int _INITIAL_SIZE = 10;
  //date
  private Timestamp tsFecHorRef = null;

  //date format
  private static final String _DATE_FORMAT_DATE = "dd-MM-yyyy";
  private static final String _DATE_FORMAT_DATE_EN = "yyyy-MM-dd";
  private static final String _DATE_FORMAT_DATE_HOUR_ES = "dd-MM-yyyy HH:mm:ss";
  private static final String _DATE_FORMAT_DATE_HOUR = "yyyy-MM-dd HH:mm:ss";

  //variable utilizada para la extraccion de parametros
  private static final String _STR_METHOD_GET_ARRANQUES_DG = "CENOPE_MET_GET_ARRANQUES_DG";

  private static final String _CONNECT = "ACOPLADO";
  private static final String _CONNECT_SYMBOL_PDF = "X";
  private static final String _DISCONNECT_SYMBOL_PDF = "";

  public ByteArrayOutputStream makePDF(Document docParam,
    CenRqHeaderData rqHeaderData,
    Connection conn,
    ResourceBundle errorBundle,
    String sGN) throws InvalidResult,
    InvalidRequest,
    InvalidValueFormatException,
    SQLException,
    BusinessRuleException,
    GcqsQuerySystemException,
    GcgcCorruptedRegisterException,
    IOException,
    InvalidValueFormatException,
    ParserConfigurationException,
    MissingMandatoryFieldException,
    MissingMandatoryFieldException,
    SQLException,
    Exception {
    CenOpePaDiCCDataReceived refRequest = new CenOpePaDiCCDataReceived();
    List vGrupos = new Vector(_INITIAL_SIZE);
    HashMap htCodGroup = new HashMap(_INITIAL_SIZE);
    List vBalanceEnergia = new Vector(_INITIAL_SIZE);
    List vTestCapacity = new Vector(_INITIAL_SIZE);
    HashMap htHorasOperacion = new HashMap(_INITIAL_SIZE);
    String sCodCentral = "";
    Hashtable htConceptos = new Hashtable(_INITIAL_SIZE);
    String sIdXSL = "";
    String sIdPDF = "";
    String sIdLogo = "";
    boolean bIsAceca = false;
    boolean bIsPalos = false;
    boolean bIsNGS = false;
    boolean bIsSabon = false;
    boolean bIsGN = false;
    boolean bIsSagunto = false;
    boolean bIsArrubal = false;

    // Every fill step adds its section to this result, and its document is what gets rendered to
    // PDF.
    final CenopePadiCCFillReportResultDOMImpl rsReport = new CenopePadiCCFillReportResultDOMImpl();

    CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn,
      rqHeaderData.getUser(),
      rqHeaderData.getProfile(),
      rqHeaderData.getLanguage(),
      rqHeaderData.getCountry());
    header.setErrBundle(errorBundle);

    CenRqHeaderData bdiHeader = new CenRqHeaderData();

    bdiHeader.setConn(rqHeaderData.getConn());
    bdiHeader.setUser(rqHeaderData.getUser());
    bdiHeader.setLanguage(rqHeaderData.getLanguage());
    bdiHeader.setProfile(rqHeaderData.getProfile());
    bdiHeader.setCountry(rqHeaderData.getCountry());


    /* GENERATE the request data for this request */

    final CenopePadiCCPreviewReportRequestDOMImpl rqPreview =
      new CenopePadiCCPreviewReportRequestDOMImpl(docParam);

    /*we suppose that the request was created correctly*/
    /*obtains the basic data received for this request: date and central */
    sCodCentral = getRequestDataPreview(rqPreview, htCodGroup, vGrupos, refRequest);

    if (sCodCentral.equals(CenOpeShared.getIdCentralCCCNGS())) {
      bIsNGS = true;
    } else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCPalos())) {
      bIsPalos = true;
    } else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCSagunto())) {
      bIsSagunto = true;
    } else if (sCodCentral.equals(CenOpeShared.getIdCentralCCCAceca())) {
      bIsAceca = true;
    } else if (sCodCentral.equals(CenOpeShared.getOpePadiSabonStationCode())) {
      bIsSabon = true;
    } else if (sCodCentral.equals(CenOpeShared.getOpePadiArrubalStationCode())) {
      bIsArrubal = true;
    } else if ((sGN == null) || sGN.equals("") ||
      !sGN.equals("1")) {
      throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(
        "GrpCaracNotFound"),
        -100L);
    } else {
      bIsGN = true;
    }

    // This sets bIsGN whenever sGN is "1", even after a known station matched above. A station
    // request with sGN "1" therefore still takes every GN branch below (diesel balance, technical
    // availability, performance test, GN incidences, GN hours, events, and no group state), while
    // the XSL, PDF and logo stay those of the station.
    if ((sGN != null) && !sGN.equals("") &&
        sGN.equals("1")) {
      bIsGN = true;
    }

    if (bIsNGS) {
      sIdXSL = CenOpeShared.getXslPadiCCNGS();
      sIdPDF = CenOpeShared.getPdfPadiCCNGS();
      sIdLogo = CenOpeShared.getLogoPadiCCNGS();
    } else if (bIsPalos) {
      sIdXSL = CenOpeShared.getXslPadiCCPalos();
      sIdPDF = CenOpeShared.getPdfPadiCCPalos();
      sIdLogo = CenOpeShared.getLogoPadiCCUFG();
    } else if (bIsSagunto) {
      // Sagunto shares the Palos XSL and is also flagged as Palos, but it keeps its own PDF code.
      sIdXSL = CenOpeShared.getXslPadiCCPalos();
      sIdPDF = CenOpeShared.getPdfPadiCCSagunto();
      bIsPalos = true;
      sIdLogo = CenOpeShared.getLogoPadiCCUFG();
    } else if (bIsAceca) {
      sIdXSL = CenOpeShared.getXslPadiCCAceca();
      sIdPDF = CenOpeShared.getPdfPadiCCAceca();
      sIdLogo = CenOpeShared.getLogoPadiCCUFG();
    } else if (bIsSabon) {
      sIdXSL = CenOpeShared.getXslPadiCCSabon();
      sIdPDF = CenOpeShared.getPdfPadiCCSabon();
      sIdLogo = CenOpeShared.getLogoPadiCCUFG();
    }

    else if (bIsGN) {
      sIdPDF = CenOpeShared.getOpePdfPadiCCGN();
      sIdLogo = CenOpeShared.getOpeLogoPadiCCGN();
      sIdXSL = CenOpeShared.getOpeXslPadiCCGN();
    }

    /*get the valid concepts */
    htConceptos = CenOpePaDiCCSendReportHelper.getConceptosPaDiCC(header, sCodCentral);

    /* construct an xml "on the fly" to get the report data*/
    /*build the request*/
    Document xmlEntrada = constructXMLIn(rqHeaderData, rqPreview);

    /*get request data-we suppose that request was well constructed */
    CenOpePaDiCCRequestDOMImpl rqGeneral = new CenOpePaDiCCRequestDOMImpl(xmlEntrada);

    /* main data */
    fillHead(refRequest, rsReport);

    // obtiene la ruta del logo y la pone en el documento XML que da formato
    String sLogoServletPath = refRequest.getURLlogo();

    final String strLogoPath = CenOpeReportHelper.getLogoPath(conn,
      sIdLogo,
      sLogoServletPath);

    rsReport.setUrlLogo(strLogoPath);

    rsReport.setPerfilGn(refRequest.getPerfilGn());

    // The flag is passed to the result as the string "1" or "0".
    if (bIsArrubal) {
      rsReport.setIsArrubal("1");
    } else {
      rsReport.setIsArrubal("0");
    }

    // The generated load curve image path becomes the image node of the report.
    final String sPathImage = generateImage(refRequest, header);
    ICenopePadiCCFillReportResult.CurvaCarga nodoCurvaCarga = null;
    ICenopePadiCCFillReportResult.CurvaCarga.Imagen nodoImagen = null;

    nodoCurvaCarga = new ICenopePadiCCFillReportResult.CurvaCarga();
    nodoImagen = new ICenopePadiCCFillReportResult.CurvaCarga.Imagen();

    nodoImagen.setRuta(sPathImage);

    nodoCurvaCarga.setImagen(nodoImagen);

    rsReport.setCurvaCarga(nodoCurvaCarga);

    //parte dedicada al arranque de grupos
    List vOutArranques = new Vector(_INITIAL_SIZE);

    // findArranques fills vOutArranques with the group starts for the request date, and
    // fillArranques writes them to the result.
    findArranques(header, refRequest.getDate(), vGrupos, vOutArranques);

    fillArranques(vOutArranques, rsReport);

    //////////////////////////
    /* 1.- CAN_PRODUCTION */
    /////////////////////
    
    if (bIsSabon) {
      fillSabonConsumption(rqGeneral, conn, errorBundle, rsReport);
    } else {
      fillConsumption(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 2.- CAN_PRODUCTION_GROUPS */
    ///////////////////////////////
    
    if (bIsGN) {
      fillSpecifyConsumptionGN(rqGeneral, conn, errorBundle, rsReport);
    } else {
      fillSpecifyConsumption(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 3.- CAN_ENERGY_BALANCE */
    ///////////////////////////////
    vBalanceEnergia = fillBalanceEnergia(rqGeneral, conn, errorBundle, rsReport);

    if (bIsGN) {
      fillBalanceEnergiaDiesel(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 4.- CAN_FORECAST_FACTORS */
    ///////////////////////////////
    
    fillMeteorology(rqGeneral, conn, errorBundle, rsReport);

    ///////////////////////////////
    /* 5.- CAN_WATER_AND_STEAM */
    ///////////////////////////////
    
    Object oAux = htConceptos.get(new Integer(NUM_CONCEPT_WATER_STEAM));

    // Water and steam is only filled when concept 2 is among the central's valid concepts. The key
    // must be an Integer because the Hashtable compares keys with equals.
    if (oAux != null) {
      fillWaterSteam(rqGeneral, conn, errorBundle, rsReport, bIsGN, bIsArrubal);
    }

    ///////////////////////////////
    /* 6.- CAN_ENERGY_AVAILABLE */
    ///////////////////////////////
    
    fillCommercialAvailability(rqGeneral, conn, errorBundle, rsReport);

    if (bIsGN) {
      fillTechnicalAvailability(rqGeneral, conn, errorBundle, rsReport);
    }

    /////////////////////////////////////////
    /* 7.- CAN_ENERGY_FICHERO_TEST_CAPACITY */
    ////////////////////////////////////////
    vTestCapacity = fillTestCapacity(rqGeneral, conn, errorBundle, rsReport);
    if (bIsGN) {
      fillPerformanceTest(rqGeneral, conn, errorBundle, rsReport);
    }

    //////////////////////////////
    /* 9.- CAN_ENERGY_FICHERO_INCIDENCIA */
    //////////////////////////////
    if (!bIsGN) {
      fillIncidences(rqGeneral, conn, errorBundle, rsReport);
    } else {
      fillIncidencesGN(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 11.- CAN_ESTADO_GRUPOS */
    ///////////////////////////////

    if (!bIsGN) {
      // GN reports have no group state section.
      if (bIsSabon) {     
        fillSabonGroupState(rqGeneral, conn, errorBundle, rsReport);
      } else {
        fillGroupState(rqGeneral, conn, errorBundle, rsReport);
      }
    }

    ///////////////////////////////
    /* 12.- HOURS of operation */
    ///////////////////////////////

    /*This method returns a HashMap with necessaries data (code of group) for do the
     * XML_IN
     */
    htHorasOperacion = handleHorasOperacion(header, sCodCentral, vGrupos, vBalanceEnergia,
      vTestCapacity);

    //This method returns the document XML_IN constructed with the necessary data (uses the HashMap)
    Document xmlEntradaHorasOp = handleXMLInHorasOp(rqHeaderData, rqPreview, htHorasOperacion);

    // The hours of operation input is built from vBalanceEnergia and vTestCapacity, which
    // fillBalanceEnergia and fillTestCapacity return. Those two steps must stay before
    // handleHorasOperacion.
    CenOpePaDiCCHorasOperacionInRequestDOMImpl rqHorasOperacion =
      new CenOpePaDiCCHorasOperacionInRequestDOMImpl(xmlEntradaHorasOp);

    // The order gives Aceca priority over Sabon, Sabon over GN, and GN over the default layout.
    if (bIsAceca) {
      fillHorasOperacionAceca(rqHorasOperacion, conn, errorBundle, rsReport);
    } else if (bIsSabon) {
      fillSabonHorasOperacion(rqHorasOperacion, conn, errorBundle, rsReport);
    } 
    
    else if (bIsGN) {
      fillHorasOperacionGN(rqHorasOperacion, conn, errorBundle, rsReport);
    } else {
      fillHorasOperacion(rqHorasOperacion, conn, errorBundle, rsReport);
    }

    //Hours Event
    if (bIsGN) {
      fillEvents(rqGeneral, conn, errorBundle, rsReport);
    }

    ////////XSL DOCUMENT//////////////

    //Xsl document
    InputStream xslTemplate = null;

    // The template is looked up by sIdXSL, which stays empty when no branch above assigned one.
    xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSL);

    Document doc = null;

    //Chequear que aqui siempre hay un documento - (sale bien fillHead)
    doc = rsReport.getDocument();

    //Realiza la transformacion
    ByteArrayOutputStream out = CenOpeReportHelper.renderXMLToPDF(doc, xslTemplate);

    //Guardar el fichero resultante en la base de datos
    final String sWhere = _FIELD_COD_DOCUM + "'" + sIdPDF + "'";
    final CampoBinarioOracle cB = new CampoBinarioOracle();
    // The rendered PDF is written into DOC_BYTES of the row with that code, and the same stream is
    // also returned to the caller.
    cB.escribirCampoBinario(out, conn, _TABLE_NAME, _FIELD_DOCUMENT, sWhere);

    return out;
  }

  /**
   * Gets, per group, the test capacity and energy balance data needed to
   * build the XML_IN document for the hours of operation
   */
  private HashMap handleHorasOperacion(CenOpeRqHeaderData header,
    String sCodCentral,
    List vGrupos,
    List vBalanceEnergia,
    List vTestCapacity) throws SQLException,
    BusinessRuleException,
    GcgcCorruptedRegisterException,
    GcqsQuerySystemException {
    // Key is the group code as a Long. The value holds six entries: test capacity literal, nominal
    // capacity, balance description, day, month and year values. Each pair or block is null when
    // its group has no data.
    final HashMap htHorasOperacion = new HashMap(_INITIAL_SIZE);

    int iSizeVector = 0;
    String sGroupCode = "";

    /* Testcapacity data: only the first entry found for each group is kept
     *
     * HashMap htTestCapacity with key=codeGroup
     *
     *     value = vector with:(0)=groupLiteral;(1)=Nominal Capacity
     */
    final HashMap htTestCapacity = new HashMap(_INITIAL_SIZE);
    int iSizeTestCapacity = 0;
    Long lCodeGroup = null;
    List vDataTestCapacity = null;
    final List vCodeGroupTestCapacity = new Vector(_INITIAL_SIZE);

    /*DO traversable to get the testcapacity information*/
    CenOpePaDiCCPruebaCapacidad.CenOpePaDiCCDatosPbaCapacidad refTestCapacity = null;

    iSizeTestCapacity = vTestCapacity.size();

    for (int i = 0; i < iSizeTestCapacity; i++) {
      refTestCapacity = (CenOpePaDiCCPruebaCapacidad.CenOpePaDiCCDatosPbaCapacidad)
        vTestCapacity.get(i);
      lCodeGroup = new Long(refTestCapacity.getCodGrupo());

      // When a group appears more than once, the later test capacity records are ignored.
      if (!htTestCapacity.containsKey(lCodeGroup)) {
        vDataTestCapacity = new Vector(_INITIAL_SIZE);

        vCodeGroupTestCapacity.add(lCodeGroup);
        vDataTestCapacity.add(refTestCapacity.getlbGrupo());
        vDataTestCapacity.add(new Double(refTestCapacity.getValor()));

        htTestCapacity.put(lCodeGroup, vDataTestCapacity);
      }
    }

    /* Balance de Energia Data
     * HashMap key = codeGroup (Long)
     * value = vector with (0) group description (1) Day value
     * (2) Month value (3) Year value
     */

    String sCodPeriod = "";
    List lstMeasuresRequest = null;
    Hashtable htCodMeasures = new Hashtable(_INITIAL_SIZE);
    final HashMap htBalanceEnergia = new HashMap(_INITIAL_SIZE);
    final HashMap htBalanceEnergiaDay = new HashMap(_INITIAL_SIZE);
    final HashMap htBalanceEnergiaMonth = new HashMap(_INITIAL_SIZE);
    final HashMap htBalanceEnergiaYear = new HashMap(_INITIAL_SIZE);
    Long lGroupcode = null;

    iSizeVector = vGrupos.size();

    /* Obtains from measure table the cod medida needed for the cron result*/

    for (int i = 0; i < iSizeVector; i++) {
      // vGrupos must hold Long values, otherwise this cast throws ClassCastException.
      sGroupCode = String.valueOf(((Long) vGrupos.get(i)).longValue());
      lGroupcode = (Long) vGrupos.get(i);

      // The periodicity depends only on header, yet it is fetched again for every group.
      sCodPeriod = CenOpePaDiCCHelper.obtenerPeriodicidad(header);
      lstMeasuresRequest = new ArrayList(_INITIAL_SIZE);

      getCodParamMeasures(header,
        sCodCentral,
        sGroupCode,
        sCodPeriod,
        htCodMeasures,
        lstMeasuresRequest);

      /* Transform the result obtained from de report data cron, and put in days, months and years*/
      calcEnergyDay(htCodMeasures, vBalanceEnergia, htBalanceEnergiaDay);
      calcEnergyMonth(htCodMeasures, vBalanceEnergia, htBalanceEnergiaMonth);
      calcEnergyYear(htCodMeasures, vBalanceEnergia, htBalanceEnergiaYear);

      // These maps are reused for every group, so they are emptied here. This keeps the measure
      // codes of one group from being read for the next.
      htCodMeasures.clear();
      lstMeasuresRequest.clear();

      /* merge all data in one Hashmap per group - the cont of days,months and years*/
      mergeHtBalanceEnergia(lGroupcode,
        htBalanceEnergia,
        htBalanceEnergiaDay,
        htBalanceEnergiaMonth,
        htBalanceEnergiaYear);

      // Emptying must follow mergeHtBalanceEnergia, which reads these maps for the current group
      // only. calcEnergyDay never overwrites a group already present, so stale entries would
      // otherwise win.
      htBalanceEnergiaDay.clear();
      htBalanceEnergiaMonth.clear();
      htBalanceEnergiaYear.clear();
    }

    /* Build the data per group for the XML_IN*/

    List vDataHorasOperacion = null;
    List vDataTestCapacityAux = null;
    List vDataBalanceEnergiaAux = null;

    // This iterates over vGrupos, so groups present only in the test capacity or balance data get
    // no entry.
    for (int j = 0; j < iSizeVector; j++) {
      lGroupcode = (Long) vGrupos.get(j);
      vDataHorasOperacion = new Vector(_INITIAL_SIZE);
      vDataTestCapacityAux = new Vector(_INITIAL_SIZE);
      vDataBalanceEnergiaAux = new Vector(_INITIAL_SIZE);

      if (htTestCapacity.containsKey(lGroupcode)) {
        // This relies on the values stored above being Vectors with the literal at 0 and the
        // capacity at 1.
        vDataTestCapacityAux = (Vector) htTestCapacity.get(lGroupcode);
        vDataHorasOperacion.add(vDataTestCapacityAux.get(0));
        vDataHorasOperacion.add(vDataTestCapacityAux.get(1));
      } else {
        vDataHorasOperacion.add(null); //lbCodGroup
        vDataHorasOperacion.add(null); //Nominal Capacity
      }

      if (htBalanceEnergia.containsKey(lGroupcode)) {
        vDataBalanceEnergiaAux = (Vector) htBalanceEnergia.get(lGroupcode);

        vDataHorasOperacion.add(vDataBalanceEnergiaAux.get(0));
        vDataHorasOperacion.add(vDataBalanceEnergiaAux.get(1));
        vDataHorasOperacion.add(vDataBalanceEnergiaAux.get(2));
        vDataHorasOperacion.add(vDataBalanceEnergiaAux.get(3));
      } else {
        vDataHorasOperacion.add(null);
        vDataHorasOperacion.add(null);
        vDataHorasOperacion.add(null);
        vDataHorasOperacion.add(null);
      }

     htHorasOperacion.put(lGroupcode, vDataHorasOperacion);
    }

    return htHorasOperacion;
  }

  /**
   * The merged vector is (0) description and (1) day value from the day entry, (2) month value and
   * (3) year value, each taken from index 1. For example, day ["G1", 120.0], month ["G1", 3400.0]
   * and year ["G1", 41000.0] give ["G1", 120.0, 3400.0, 41000.0]. A missing day entry leaves both
   * of its slots null.
   */
  private static void mergeHtBalanceEnergia(Long lGroupCode,
    HashMap htBalanceEnergia,
    HashMap htBalanceEnergiaDay,
    HashMap htBalanceEnergiaMonth,
    HashMap htBalanceEnergiaYear) {
    List vAuxBal = null;
    final List vDataBal = new Vector(_INITIAL_SIZE);

    if (htBalanceEnergiaDay.containsKey(lGroupCode)) {
      vAuxBal = (Vector) htBalanceEnergiaDay.get(lGroupCode);
      vDataBal.add(vAuxBal.get(0));
      vDataBal.add(vAuxBal.get(1));
    } else {
      vDataBal.add(null);
      vDataBal.add(null);
    }

    if (htBalanceEnergiaMonth.containsKey(lGroupCode)) {
      vAuxBal = (Vector) htBalanceEnergiaMonth.get(lGroupCode);
      vDataBal.add(vAuxBal.get(1));
    } else {
      vDataBal.add(null);
    }

    if (htBalanceEnergiaYear.containsKey(lGroupCode)) {
      vAuxBal = (Vector) htBalanceEnergiaYear.get(lGroupCode);
      vDataBal.add(vAuxBal.get(1));
    } else {
      vDataBal.add(null);
    }

    htBalanceEnergia.put(lGroupCode, vDataBal);
  }

  /**
   * This takes the ENE_NETA_D measure code and keeps, per group, the description and day value of
   * the first balance record whose day measure code matches. With no ENE_NETA_D entry the map is
   * left untouched.
   */
  private void calcEnergyDay(Hashtable htCodMeasures,
    List vBalanceEnergia,
    HashMap htBalanceEnergia) {
    List vAuxBal = new Vector(_INITIAL_SIZE);
    Long lCodeGroup = null;
    CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia refEnergyBalance = null;
    final List vCodeGroupBalanceEnergia = new Vector(_INITIAL_SIZE);
    List vDataBalanceEnergia = new Vector(_INITIAL_SIZE);

    if (htCodMeasures.containsKey(ENE_NETA_D)) {
      vAuxBal = (List) htCodMeasures.get(ENE_NETA_D);
      // Only the first element of the measure list is used, and it must be a Long.
      final Long lCodMedida = (Long) vAuxBal.get(0);

      for (int k = 0; k < vBalanceEnergia.size(); k++) {
        refEnergyBalance = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia)
          vBalanceEnergia.get(k);

        if (lCodMedida.longValue() == refEnergyBalance.getCodMedidaNumDia()) {
          lCodeGroup = new Long(refEnergyBalance.getCodGrupo());

          if (!htBalanceEnergia.containsKey(lCodeGroup)) {
            vDataBalanceEnergia = new Vector(_INITIAL_SIZE);

            vCodeGroupBalanceEnergia.add(lCodeGroup);

            vDataBalanceEnergia.add(refEnergyBalance.getDesGrupo());
            vDataBalanceEnergia.add(new Double(refEnergyBalance.getValDia()));

            htBalanceEnergia.put(lCodeGroup, vDataBalanceEnergia);
          }
        }
      }
    }
  }

}
