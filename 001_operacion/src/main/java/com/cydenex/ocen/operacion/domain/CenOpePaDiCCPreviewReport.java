/*
 * Builds the daily operation preview report of a combined-cycle station as a PDF. makePDF reads
 * the station code, date and selected groups from the preview request and picks the XSL, PDF and
 * logo document ids for that station. It then calls a chain of fill methods; each one reads one
 * data set through a helper and writes one section into a single shared report result DOM. Several
 * sections come in station-specific variants, chosen by boolean flags set at the start and by the
 * sGN switch. The balance and test-capacity rows returned by two fill methods are reused to build
 * a second input document for the hours-of-operation section, so those two sections must run
 * first. The filled DOM is rendered through the XSL template, written into the document table row
 * of the station's PDF id, and returned.
 */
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
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCPreviewReportRequest;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.Request;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import isf.servlets.ResultDOMImpl;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import java.awt.image.BufferedImage;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Calendar;

/**
 * Final, so it cannot be subclassed. Its only instance state is tsFecHorRef, which
 * getRequestDataPreview writes and prepareMeasuresToRead reads during one makePDF call. Two
 * concurrent makePDF calls on the same instance would therefore overwrite each other's reference
 * date, so an instance serves one call at a time.
 */
public final class CenOpePaDiCCPreviewReport {

  /** Holder for the basic data received with the preview request. */
  public class CenOpePaDiCCDataReceived {
    /**
     * Inner holder filled once by getRequestDataPreview through its private setters and then only
     * read. fillHead takes the element and the formatted date, generateImage the central, date and
     * image URL, and makePDF the logo URL and group profile. Every String field starts as empty
     * text, and the date starts as null.
     */
    private String sCentral = "";
    private Timestamp tsDate = null;
    private String sElement = "";
    private String sDateFormat = "";
    /**
     * Starts as an empty map, but setGroups replaces it with the caller's own map, so these
     * entries are the same object that makePDF holds as htCodGroup.
     */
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
      // Stores the reference, not a copy; later changes to the map passed in show up here as well.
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
      // Returns the timestamp that getRequestDataPreview also assigned to the instance field
      // tsFecHorRef, so both refer to the same object.
      return this.tsDate;
    }

    public String getElement() {
      return this.sElement;
    }

    public String getDateFormat() {
      return this.sDateFormat;
    }

    public HashMap getGroups() {
      // Returns the live map, so a caller that changes it also changes the group map makePDF
      // built.
      return this.htGroups;
    }
  }

  /**
   * With the two constants below, this names where makePDF stores the rendered PDF: the bytes go
   * into column DOC_BYTES of this table, in the row selected by a condition built from
   * _FIELD_COD_DOCUM.
   */
  private static final String _TABLE_NAME = "Cenbdt_Documentos";
  private static final String _FIELD_DOCUMENT = "DOC_BYTES";
  /**
   * Already ends with the equals sign, so callers only append the quoted id; with an id of PDF1
   * the condition becomes COD_DOCUM ='PDF1'.
   */
  private static final String _FIELD_COD_DOCUM = "COD_DOCUM =";

  //Constantes para el report data del cron
  private static final String BAL_ENERGIA = "1";
  /**
   * Keys looked up in htCodMeasures after findCodParamMedidas fills it. calcEnergyDay uses this
   * constant, while calcEnergyMonth and calcEnergyYear use string literals with the same text as
   * the other two.
   */
  private static final String ENE_NETA_D = "ENE_NETA_D";
  private static final String ENE_NETA_M = "ENE_NETA_M";
  private static final String ENE_NETA_A = "ENE_NETA_A";
  /**
   * Same count as the literal 9 in getCodParamMeasures, which prepares measure filters only when
   * exactly that many codes come back.
   */
  private static final int NUM_MEDIDAS_BAL_ENERGIA = 9;

  /**
   * Key, boxed as an Integer, looked up in the concept table returned by getConceptosPaDiCC; the
   * water and steam section is filled only when that table has an entry for 2.
   */
  private static final int NUM_CONCEPT_WATER_STEAM = 2;
  /**
   * Shared logger that showException writes to.
   */
  private static Log logInstance = Log.getInstance();

  //sizes
  private static final int _INITIAL_SIZE = 10;
  //date
  private Timestamp tsFecHorRef = null;

  //date format
  private static final String _DATE_FORMAT_DATE = "dd-MM-yyyy";
  /**
   * Date patterns kept as constants. The methods below build their own SimpleDateFormat instances
   * from literal patterns with the same shapes, such as yyyy-MM-dd HH:mm:ss in constructXMLIn and
   * dd-MM-yyyy in fillTestCapacity.
   */
  private static final String _DATE_FORMAT_DATE_EN = "yyyy-MM-dd";
  private static final String _DATE_FORMAT_DATE_HOUR_ES = "dd-MM-yyyy HH:mm:ss";
  private static final String _DATE_FORMAT_DATE_HOUR = "yyyy-MM-dd HH:mm:ss";

  //variable utilizada para la extraccion de parametros
  private static final String _STR_METHOD_GET_ARRANQUES_DG = "CENOPE_MET_GET_ARRANQUES_DG";

  /**
   * Turbine state text for a coupled turbine, plus the marks printed for coupled (X) and not
   * coupled (empty text). fillGroupState and fillSabonGroupState compare against and write the
   * same values as literals.
   */
  private static final String _CONNECT = "ACOPLADO";
  private static final String _CONNECT_SYMBOL_PDF = "X";
  private static final String _DISCONNECT_SYMBOL_PDF = "";

  /**
   * Entry point that builds the whole report for one preview request, stores the PDF in the
   * document table and returns it. An sGN equal to "1" turns on the GN variants and extra
   * sections. For a station code that matches none of the known stations, it is also the only way
   * to avoid the GrpCaracNotFound error. The steps run in a fixed order: read the request, choose
   * templates, fill the sections, render, store.
   */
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
    // Filled in place by getRequestDataPreview with the URLs, date, element and profile from the
    // request. The same object then feeds fillHead, the logo path lookup and generateImage.
    CenOpePaDiCCDataReceived refRequest = new CenOpePaDiCCDataReceived();
    // Group codes as Long, in request order, filled by getRequestDataPreview. findArranques sends
    // them to the starts query, and handleHorasOperacion walks them to build the per-group hours
    // data.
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
    // The station chain below sets exactly one station flag or throws. The template chain then
    // also sets bIsPalos for Sagunto, and bIsGN can end up true alongside any station flag once
    // sGN is "1".
    boolean bIsAceca = false;
    boolean bIsPalos = false;
    boolean bIsNGS = false;
    boolean bIsSabon = false;
    boolean bIsGN = false;
    boolean bIsSagunto = false;
    boolean bIsArrubal = false;

    // The single report result DOM that every fill method writes its section into. Its document is
    // read only after all sections are filled and is then rendered, so a section added after that
    // read would not reach the PDF.
    final CenopePadiCCFillReportResultDOMImpl rsReport = new CenopePadiCCFillReportResultDOMImpl();

    // Header built on the connection passed in, carrying the caller's user, profile, language and
    // country. The concept lookup, the period and measure helpers, findArranques and generateImage
    // all receive this header.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(conn,
      rqHeaderData.getUser(),
      rqHeaderData.getProfile(),
      rqHeaderData.getLanguage(),
      rqHeaderData.getCountry());
    // Must be set before any lookup that can fail. The error paths cast getErrBundle() to
    // CenOpeResourceBundle to read their messages, as the GrpCaracNotFound throw below does.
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

    // Compares the station code with each known station code in turn and sets the flag of the
    // first match. A code matching none of the six falls through to the sGN test.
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
      // Reached for an unrecognised station code when sGN is null, empty or anything other than
      // "1". The -100 is the code passed with the business rule error, and nothing has been
      // queried or written yet.
      throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString(
        "GrpCaracNotFound"),
        -100L);
    } else {
      // An unrecognised station code is accepted only as a GN report. For example, a code matching
      // none of the six stations with sGN "1" lands here.
      bIsGN = true;
    }

    // This also applies to recognised stations. With sGN "1", an NGS request keeps the NGS
    // templates chosen below but gets the GN consumption, incidence and hours layouts and the
    // extra diesel, technical availability, performance and events sections, and it loses the
    // group state section.
    if ((sGN != null) && !sGN.equals("") &&
        sGN.equals("1")) {
      bIsGN = true;
    }

    // Chooses the stored document ids for the XSL template, the PDF output row and the logo. In
    // this else-if chain a named station keeps its own ids even when bIsGN is also true, and the
    // GN ids are used only when none of the five named branches matched. bIsArrubal has no branch,
    // so an Arrubal request gets the GN ids when sGN is "1" and keeps the empty initial ids
    // otherwise.
    if (bIsNGS) {
      sIdXSL = CenOpeShared.getXslPadiCCNGS();
      sIdPDF = CenOpeShared.getPdfPadiCCNGS();
      sIdLogo = CenOpeShared.getLogoPadiCCNGS();
    } else if (bIsPalos) {
      sIdXSL = CenOpeShared.getXslPadiCCPalos();
      sIdPDF = CenOpeShared.getPdfPadiCCPalos();
      sIdLogo = CenOpeShared.getLogoPadiCCUFG();
    } else if (bIsSagunto) {
      // Sagunto reuses the Palos XSL template and the same logo getter as Palos, but has its own
      // PDF id. bIsPalos is set here too, alongside bIsSagunto.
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

    // Resolves the chosen logo id together with the servlet path sent in the request, and the
    // result is stored in the report as the logo URL. With an empty logo id, as in the no-branch
    // case above, the lookup still runs with that empty id.
    final String strLogoPath = CenOpeReportHelper.getLogoPath(conn,
      sIdLogo,
      sLogoServletPath);

    rsReport.setUrlLogo(strLogoPath);

    rsReport.setPerfilGn(refRequest.getPerfilGn());

    // The Arrubal marker goes into the report as the text "1" or "0".
    if (bIsArrubal) {
      rsReport.setIsArrubal("1");
    } else {
      rsReport.setIsArrubal("0");
    }

    // generateImage returns a URL with query parameters, not image bytes. Only that URL is stored
    // in the report, inside a CurvaCarga node holding one Imagen.
    final String sPathImage = generateImage(refRequest, header);
    ICenopePadiCCFillReportResult.CurvaCarga nodoCurvaCarga = null;
    ICenopePadiCCFillReportResult.CurvaCarga.Imagen nodoImagen = null;

    nodoCurvaCarga = new ICenopePadiCCFillReportResult.CurvaCarga();
    nodoImagen = new ICenopePadiCCFillReportResult.CurvaCarga.Imagen();

    // The Imagen node carries nothing but the path; this class never embeds chart data in the
    // report.
    nodoImagen.setRuta(sPathImage);

    nodoCurvaCarga.setImagen(nodoImagen);

    rsReport.setCurvaCarga(nodoCurvaCarga);

    //parte dedicada al arranque de grupos
    List vOutArranques = new Vector(_INITIAL_SIZE);

    // Queries coupling and uncoupling times for the request date and the selected groups.
    // vOutArranques stays empty when the query returns no result at all, and fillArranques then
    // adds no nodes.
    findArranques(header, refRequest.getDate(), vGrupos, vOutArranques);

    // fillArranques reads the four lists at positions 0 to 3, the order in which findArranques
    // adds them.
    fillArranques(vOutArranques, rsReport);

    //////////////////////////
    /* 1.- CAN_PRODUCTION */
    /////////////////////
    
    if (bIsSabon) {
      // Sabon's consumption goes into a per-group ConsumosGrupo node; every other station gets the
      // flat Consumos list from fillConsumption.
      fillSabonConsumption(rqGeneral, conn, errorBundle, rsReport);
    } else {
      fillConsumption(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 2.- CAN_PRODUCTION_GROUPS */
    ///////////////////////////////
    
    if (bIsGN) {
      // GN reports read twelve specific-consumption rows, four per group including a diesel row,
      // instead of nine.
      fillSpecifyConsumptionGN(rqGeneral, conn, errorBundle, rsReport);
    } else {
      fillSpecifyConsumption(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 3.- CAN_ENERGY_BALANCE */
    ///////////////////////////////
    vBalanceEnergia = fillBalanceEnergia(rqGeneral, conn, errorBundle, rsReport);

    // The diesel balance is an extra GN-only section. The regular balance above is filled for
    // every station, and its raw rows are kept in vBalanceEnergia for the hours section.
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

    // Water and steam is filled only when the station's concept table has concept 2. Otherwise no
    // AguaVapor node is set on the report.
    if (oAux != null) {
      fillWaterSteam(rqGeneral, conn, errorBundle, rsReport, bIsGN, bIsArrubal);
    }

    ///////////////////////////////
    /* 6.- CAN_ENERGY_AVAILABLE */
    ///////////////////////////////
    
    fillCommercialAvailability(rqGeneral, conn, errorBundle, rsReport);

    // Technical availability is added only for GN; commercial availability just above is filled
    // for all stations.
    if (bIsGN) {
      fillTechnicalAvailability(rqGeneral, conn, errorBundle, rsReport);
    }

    /////////////////////////////////////////
    /* 7.- CAN_ENERGY_FICHERO_TEST_CAPACITY */
    ////////////////////////////////////////
    vTestCapacity = fillTestCapacity(rqGeneral, conn, errorBundle, rsReport);
    // vTestCapacity keeps the raw test rows. handleHorasOperacion takes each group's nominal
    // capacity from them, so this call must come before the hours section.
    if (bIsGN) {
      fillPerformanceTest(rqGeneral, conn, errorBundle, rsReport);
    }

    //////////////////////////////
    /* 9.- CAN_ENERGY_FICHERO_INCIDENCIA */
    //////////////////////////////
    if (!bIsGN) {
      // Both incidence variants fill the same five slots. The GN one prints the reason from
      // getMotivo instead of the first comment field.
      fillIncidences(rqGeneral, conn, errorBundle, rsReport);
    } else {
      fillIncidencesGN(rqGeneral, conn, errorBundle, rsReport);
    }

    ///////////////////////////////
    /* 11.- CAN_ESTADO_GRUPOS */
    ///////////////////////////////

    if (!bIsGN) {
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

    // The hours section does not read the main request. It gets its own input document, built from
    // the selected groups plus the accredited power and net energy that handleHorasOperacion
    // gathered.
    CenOpePaDiCCHorasOperacionInRequestDOMImpl rqHorasOperacion =
      new CenOpePaDiCCHorasOperacionInRequestDOMImpl(xmlEntradaHorasOp);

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
      // Events are a GN-only section and are read from the main request document, not the hours
      // one.
      fillEvents(rqGeneral, conn, errorBundle, rsReport);
    }

    ////////XSL DOCUMENT//////////////

    //Xsl document
    InputStream xslTemplate = null;

    // Loads the XSL template stored under the id chosen by the template chain.
    xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSL);

    // Taken only after every fill method has run, so the document to render holds all the sections
    // added to rsReport.
    Document doc = null;

    //Chequear que aqui siempre hay un documento - (sale bien fillHead)
    doc = rsReport.getDocument();

    //Realiza la transformacion
    ByteArrayOutputStream out = CenOpeReportHelper.renderXMLToPDF(doc, xslTemplate);

    //Guardar el fichero resultante en la base de datos
    final String sWhere = _FIELD_COD_DOCUM + "'" + sIdPDF + "'";
    // Writes the same bytes that are returned into DOC_BYTES of the row whose COD_DOCUM matches
    // the station's PDF id; with an id of PDF1 the condition is COD_DOCUM ='PDF1'. The id is
    // placed inside the quotes by plain string concatenation.
    final CampoBinarioOracle cB = new CampoBinarioOracle();
    cB.escribirCampoBinario(out, conn, _TABLE_NAME, _FIELD_DOCUMENT, sWhere);

    // The stream is returned after the database write, so the caller receives a PDF that is
    // already stored; if the write throws, nothing is returned.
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
    // Result map from group code (Long) to a six-slot list. Slot 0 is the group label and slot 1
    // the nominal capacity, both from the test data. Slot 2 is the description and slots 3, 4 and
    // 5 the day, month and year net energy, all from the balance data. Slots stay null when a
    // source has nothing for the group, and handleXMLInHorasOp reads slots 1, 3, 4 and 5.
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

      // Test rows for the same group can repeat, and only the first row per group code is kept.
      // For two rows with code 7, the label and value of the earlier row win.
      if (!htTestCapacity.containsKey(lCodeGroup)) {
        vDataTestCapacity = new Vector(_INITIAL_SIZE);

        vCodeGroupTestCapacity.add(lCodeGroup);
        vDataTestCapacity.add(refTestCapacity.getlbGrupo());
        // Stored as a [label, value] pair so that slots 0 and 1 can be copied directly into the
        // per-group list below.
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
    // htBalanceEnergia collects one merged entry per group across the iterations. The day, month
    // and year maps are scratch maps, rebuilt and cleared for every group.
    final HashMap htBalanceEnergia = new HashMap(_INITIAL_SIZE);
    final HashMap htBalanceEnergiaDay = new HashMap(_INITIAL_SIZE);
    final HashMap htBalanceEnergiaMonth = new HashMap(_INITIAL_SIZE);
    final HashMap htBalanceEnergiaYear = new HashMap(_INITIAL_SIZE);
    Long lGroupcode = null;

    // iSizeVector is also the bound of the second loop, so both loops cover the same groups in the
    // same order.
    iSizeVector = vGrupos.size();

    /* Obtains from measure table the cod medida needed for the cron result*/

    for (int i = 0; i < iSizeVector; i++) {
      // The same Long serves as text for the measure lookup and as the map key, so key matching
      // relies on Long.equals.
      sGroupCode = String.valueOf(((Long) vGrupos.get(i)).longValue());
      lGroupcode = (Long) vGrupos.get(i);

      // Read inside the loop, so the period lookup runs once for each group.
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
      // Each calc call scans the whole balance list and may add entries for any group whose row
      // has the matching measure code. The merge below uses only the entry for lGroupcode.
      calcEnergyMonth(htCodMeasures, vBalanceEnergia, htBalanceEnergiaMonth);
      calcEnergyYear(htCodMeasures, vBalanceEnergia, htBalanceEnergiaYear);

      // Cleared before the next group so that the measure codes found for this group cannot be
      // matched against balance rows for the next one.
      htCodMeasures.clear();
      lstMeasuresRequest.clear();

      /* merge all data in one Hashmap per group - the cont of days,months and years*/
      mergeHtBalanceEnergia(lGroupcode,
        htBalanceEnergia,
        htBalanceEnergiaDay,
        htBalanceEnergiaMonth,
        htBalanceEnergiaYear);

      // Clearing the scratch maps matters because the calc methods skip groups already present. A
      // leftover entry would block fresh values on the next pass.
      htBalanceEnergiaDay.clear();
      htBalanceEnergiaMonth.clear();
      htBalanceEnergiaYear.clear();
    }

    /* Build the data per group for the XML_IN*/

    List vDataHorasOperacion = null;
    List vDataTestCapacityAux = null;
    List vDataBalanceEnergiaAux = null;

    // Second pass, in vGrupos order, builds the six-slot lists. A group code listed twice in the
    // request just overwrites its own entry with the same data.
    for (int j = 0; j < iSizeVector; j++) {
      lGroupcode = (Long) vGrupos.get(j);
      vDataHorasOperacion = new Vector(_INITIAL_SIZE);
      vDataTestCapacityAux = new Vector(_INITIAL_SIZE);
      vDataBalanceEnergiaAux = new Vector(_INITIAL_SIZE);

      if (htTestCapacity.containsKey(lGroupcode)) {
        vDataTestCapacityAux = (Vector) htTestCapacity.get(lGroupcode);
        vDataHorasOperacion.add(vDataTestCapacityAux.get(0));
        vDataHorasOperacion.add(vDataTestCapacityAux.get(1));
      } else {
        // The nulls keep slot positions fixed, so slot 1 is the nominal capacity even for a group
        // without test data.
        vDataHorasOperacion.add(null); //lbCodGroup
        vDataHorasOperacion.add(null); //Nominal Capacity
      }

      if (htBalanceEnergia.containsKey(lGroupcode)) {
        // The cast requires the merged list to be a Vector, which mergeHtBalanceEnergia creates.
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
   * Combines the day, month and year maps of one group into a four-slot list: the description and
   * day value from the day map, then only the value slot of the month and year maps. For example,
   * day [GI, 300.0], month [GI, 9000.0] and year [GI, 100000.0] give [GI, 300.0, 9000.0,
   * 100000.0]. A map without the group contributes null, and when the day map lacks it the
   * description is null too.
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

    // Replaces any earlier entry for the same group, so a repeated group code keeps the result of
    // its latest merge.
    htBalanceEnergia.put(lGroupCode, vDataBal);
  }

  /**
   * Looks up the daily net-energy measure code under ENE_NETA_D, using only the first code in that
   * list. For each balance row whose day measure code equals it, adds [description, day value]
   * under the row's group. With no ENE_NETA_D key, nothing is added.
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
      // Requires the list under the key to be non-empty and to hold a Long; an empty list throws
      // IndexOutOfBoundsException.
      final Long lCodMedida = (Long) vAuxBal.get(0);

      for (int k = 0; k < vBalanceEnergia.size(); k++) {
        refEnergyBalance = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia)
          vBalanceEnergia.get(k);

        // Compared as primitive longs, so equal codes match whatever Long objects hold them.
        if (lCodMedida.longValue() == refEnergyBalance.getCodMedidaNumDia()) {
          lCodeGroup = new Long(refEnergyBalance.getCodGrupo());

          // Keeps the first matching row per group; later rows for the same group cannot overwrite
          // it.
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


  
  /**
   * Agrupamos los balances de energía del mes por código de medida,
   * guardando cada grupo que aún no esté en el mapa.
   */
  private void calcEnergyMonth(Hashtable htCodMeasures,
                               List vBalanceEnergia,
                               HashMap htBalanceEnergia)
  {
    // Same matching as calcEnergyDay, but against each row's monthly measure code and month value.
    // The literal key below has the same text as ENE_NETA_M.
    List vAuxBal = new Vector(10);
    Long lCodeGroup = null;
    CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia refEnergyBalance = null;
    List vCodeGroupBalanceEnergia = new Vector(10);
    List vDataBalanceEnergia = new Vector(10);
    
    if (htCodMeasures.containsKey("ENE_NETA_M") == true)
    {
      vAuxBal = (List) htCodMeasures.get("ENE_NETA_M");
      
      // Only the first code listed under the key is used, and an empty list throws
      // IndexOutOfBoundsException.
      Long lCodMedida = (Long) vAuxBal.get(0);
      
      for (int k=0; k<vBalanceEnergia.size(); k++)
      {
        refEnergyBalance = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia) vBalanceEnergia.get(k);
        
        // Comparamos el código medida.
        if (lCodMedida.longValue() == refEnergyBalance.getCodMedidaNumMes())
        {
          lCodeGroup = new Long(refEnergyBalance.getCodGrupo());
          
          // Si no exite en el mapa de datos, se almacena.
          if (htBalanceEnergia.containsKey(lCodeGroup) == false)
          {
            vCodeGroupBalanceEnergia.add(lCodeGroup);
            vDataBalanceEnergia = new Vector(10);
            vDataBalanceEnergia.add(refEnergyBalance.getDesGrupo());
            vDataBalanceEnergia.add(new Double(refEnergyBalance.getValMes()));
            // Stored as [description, month value]; mergeHtBalanceEnergia takes only slot 1 from
            // this map.
            htBalanceEnergia.put(lCodeGroup, vDataBalanceEnergia);
          } // end if()
        } // end if()
      } // end for()
    } // end if()
  }
  
  /**
   * Agrupamos los balances de energía del año por código de medida,
   * guardando cada grupo que aún no esté en el mapa.
   */
  private void calcEnergyYear(Hashtable htCodMeasures,
                              List vBalanceEnergia,
                              HashMap htBalanceEnergia)
  {
    // Same as calcEnergyMonth, but for the yearly measure code and year value under the ENE_NETA_A
    // key.
    List vAuxBal = new Vector(10);
    Long lCodeGroup = null;
    CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia refEnergyBalance = null;
    List vCodeGroupBalanceEnergia = new Vector(10);
    List vDataBalanceEnergia = new Vector(10);
    
    if (htCodMeasures.containsKey("ENE_NETA_A") == true)
    {
      vAuxBal = (List) htCodMeasures.get("ENE_NETA_A");
      
      // As in the month version, only the first yearly code is used, so several yearly codes under
      // the key do not widen the match.
      Long lCodMedida = (Long) vAuxBal.get(0);
      
      for (int k=0; k<vBalanceEnergia.size(); k++)
      {
        refEnergyBalance = (CenOpePaDiCCBalEnergia.CenOpePaDiCCDatosBalEnergia) vBalanceEnergia.get(k);
        
        // Comparamos el código medida.
        if (lCodMedida.longValue() == refEnergyBalance.getCodMedidaNumAnio())
        {
          lCodeGroup = new Long(refEnergyBalance.getCodGrupo());
          
          // Si no exite en el mapa de datos, se almacena.
          if (htBalanceEnergia.containsKey(lCodeGroup) == false)
          {
            vCodeGroupBalanceEnergia.add(lCodeGroup);
            vDataBalanceEnergia = new Vector(10);
            vDataBalanceEnergia.add(refEnergyBalance.getDesGrupo());
            vDataBalanceEnergia.add(new Double(refEnergyBalance.getValAnio()));
            
            // Stored as [description, year value]; the merge takes only the value slot.
            htBalanceEnergia.put(lCodeGroup, vDataBalanceEnergia);
          } // end if()
        } // end if()
      } // end for()
    } // end if()
  }
  
  /**
   * Recupera los arranques.
   */
  public static void findArranques(CenOpeRqHeaderData header,
                                   Timestamp tsFecHorRef,
                                   List vecCodGroup,
                                   List vOut)
          throws SQLException,
                 GcgcCorruptedRegisterException,
                 GcqsQuerySystemException,
                 BusinessRuleException
  {
    // Runs the stored query named CENOPE_MET_GET_ARRANQUES_DG (the same text as
    // _STR_METHOD_GET_ARRANQUES_DG). It appends four parallel lists to vOut, each with one entry
    // per result row: installations, uncoupling hours, coupling hours and types. Being static, it
    // uses only its arguments, so tsFecHorRef here is the parameter, not the instance field.
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;
    List vecArgs = new Vector(10);
    List vecArgsList = new Vector(10);
    List vecResults = new Vector(10);
    List vecAux = new Vector(10);
    String sInst = "";
    String sHoraDesacople = "";
    String sHoraAcople = "";
    String sTipo = "";
    List vInst = new Vector(10);
    List vHorasDesacople = new Vector(10);
    List vHorasAcople = new Vector(10);
    List vTipos = new Vector(10);
    String[] arrayParam = null;
    int iSizeArray = 0;

    // Only the day part of the reference timestamp is sent, as yyyy-MM-dd in the default time
    // zone, so any time of day on the same date gives the same query.
    SimpleDateFormat formatter =
            new SimpleDateFormat("yyyy-MM-dd");
    vecArgs.add(formatter.format(tsFecHorRef));
    iSizeArray = vecCodGroup.size();
    // Group codes are sent as a String array; String.valueOf turns 7L into "7". An empty group
    // list sends an empty array.
    arrayParam = new String[iSizeArray];
    for (int a=0; a<iSizeArray;a++)
    {
      arrayParam[a] = String.valueOf(vecCodGroup.get(a));
    }
    
    // The array is added as one element, so the query gets all group codes as a single argument
    // rather than one argument per group.
    vecArgs.add(arrayParam);
    
    // The query system takes a list of argument lists, and this call sends a single set: [date,
    // group array].
    vecArgsList.add(vecArgs);
    
    try
    {
      // The query runs under the caller's user, profile, language and country, on the header's
      // connection set just below.
      querySystem = new GcqsQuerySystem("CENOPE_MET_GET_ARRANQUES_DG",
              (Vector) vecArgsList,
              header.getUser().getId(),
              header.getUser().getName(),
              header.getProfile().getId(),
              header.getLanguage().getLanguageCode(),
              header.getCountry().getCountryCode());
      querySystem.setConnection(header.getConn());
      querySystem.execute();
      vecResults = querySystem.getResults();
      
      // Only the first result is read; element 1 of that result holds the ResultSet.
      if (vecResults.isEmpty() == false)
      {
        vecAux = (Vector) vecResults.get(0);
        
        rset = (ResultSet) vecAux.get(1);
        
        // Obtenemos el valor
        while (rset.next())
        {
          // Columns are read by name, so their order in the query does not matter. Hours are kept
          // as strings and passed to the report unchanged.
          sInst = rset.getString("INST");
          sHoraDesacople = rset.getString("HORA_DESACOPLE");
          sHoraAcople = rset.getString("HORA_ACOPLE");
          sTipo = rset.getString("TIPO");
          
          // A row with a null INST aborts the whole search with the message keyed
          // MeasurementDuplicate, and rows already read are dropped with it.
          if (sInst == null)
          {
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) header.getErrBundle()).getString("MeasurementDuplicate"),
                    -100L);
          }  //if ( sInst == null )
          
          // Si no se lanza excepción quiere decir que se ha encontrado.
          vInst.add(sInst);
          vHorasDesacople.add(sHoraDesacople);
          vHorasAcople.add(sHoraAcople);
          vTipos.add(sTipo);
          
        } //while (rset.next())
        
        // Añadimos instalaciones, horas y tipos a la salida.
        vOut.add(vInst);
        // The four lists are added even when the result set has no rows. fillArranques then sees
        // four empty lists and adds no nodes.
        vOut.add(vHorasDesacople);
        vOut.add(vHorasAcople);
        vOut.add(vTipos);
        
        // The result set is closed here only when the loop finishes normally; the finally block
        // closes the statements in every case.
        if (rset != null)
          rset.close();
        
      } //if (vecResults.isEmpty() == false)
    }
    finally
    {
      // Cerramos las sentencias.
      if (querySystem != null)
      {
        // Runs even when execute or the row loop throws, so the query statements are released
        // before the exception propagates.
        querySystem.closeStatements();
      }
    }
  }
  
  /**
   * Rellenamos la información de los arranques en el XML.
   */
  private static void fillArranques(List vArranques,
                                    CenopePadiCCFillReportResultDOMImpl rsReport)
          throws InvalidResult
  {
    // Turns the four parallel lists from findArranques into one Arranques node per installation.
    // The type decides which times are printed: D sets only the stop (uncoupling) time, A only the
    // start (coupling) time, and E both. Any other type gives a node with just the group name.
    ICenopePadiCCFillReportResult.Arranques nodoArranque = null;
    int iSizeDatos = 0;
    int iSizeDatosAux = 0;
    List vInst = new Vector(10);
    List vHorasDesacople = new Vector(10);
    List vHorasAcople = new Vector(10);
    List vTipos = new Vector(10);
    
    String sGroup = "";
    String sHourDesacople = "";
    String sHourAcople = "";
    String sType = "";
    
    iSizeDatos = vArranques.size();
    
    // An empty vArranques means the query returned no result at all; positions 0 to 3 are read
    // only after this check.
    if (iSizeDatos > 0)
    {
      // The casts require Vectors, which findArranques creates. The four lists are assumed to have
      // equal length, driven by the installations list.
      vInst = (Vector) vArranques.get(0);
      vHorasDesacople = (Vector) vArranques.get(1);
      vHorasAcople = (Vector) vArranques.get(2);
      vTipos = (Vector) vArranques.get(3);
      iSizeDatosAux = vInst.size();
      
      if (iSizeDatosAux != 0)
      {
        for (int i=0; i<iSizeDatosAux; i++)
        {
          nodoArranque = new ICenopePadiCCFillReportResult.Arranques();
          
          sGroup = (String) vInst.get(i);
          sHourDesacople = (String) vHorasDesacople.get(i);
          sHourAcople = (String) vHorasAcople.get(i);
          sType = (String) vTipos.get(i);
          
          // The type test below calls equals on sType, so a row with a null TIPO throws
          // NullPointerException at this point.
          nodoArranque.setGrupo(sGroup);
          
          // D: parada, A: arranque, E: ambos.
          if (sType.equals("D"))
              nodoArranque.setParada(sHourDesacople);
          else
          {
            if (sType.equals("A"))
            {
              nodoArranque.setArranque(sHourAcople);
            }
            else
            {
              if (sType.equals("E"))
              {
                nodoArranque.setParada(sHourDesacople);
                nodoArranque.setArranque(sHourAcople);
              }
            } //fin else
          } //fin else
          // Nodes are appended in result-set order, which is the order they reach the report.
          rsReport.addArranques(nodoArranque);
        } //for
      } //if (iSizeDatosAux != 0)
    } //if (iSizeDatos > 0)
  }
  
  /**
   * Construye el XML de entrada.
   */
  private Document constructXMLIn(CenRqHeaderData rq,
                                  CenopePadiCCPreviewReportRequestDOMImpl rqPreview)
          throws InvalidRequest,
                 MissingMandatoryFieldException,
                 ParserConfigurationException,
                 InvalidValueFormatException
  {
    // Builds from scratch the request document that the section helpers read through
    // CenOpePaDiCCRequestDOMImpl. It has a content root whose attributes carry the method, user id
    // and name, language, country, session and profile, and children cod_central, fecha, perfilGN
    // and grupos.
    Document document = null;
    String sUserId = String.valueOf(rq.getUser().getId());
    String sUserName = rq.getUser().getName();
    long lCodigoGrupo = 0;
    String sDesGrupo = "";
    
    // The method attribute is the runtime class name, unlike generateImage, which sends a fixed
    // text.
    String sMethod = String.valueOf(this.getClass().getName());
    String sCodCentral = rqPreview.getCodCentral();
    Date dFecha = rqPreview.getFecha();
    String sLanguage = rq.getLanguage().getLanguageCode();
    String sCountry = rq.getCountry().getCountryCode();
    String sPerfilGn = rqPreview.getPerfilGn();
    
    // A fresh builder is made on each call, so no DOM objects are shared between calls.
    DocumentBuilderFactory factory =
            DocumentBuilderFactory.newInstance();
    DocumentBuilder builder = factory.newDocumentBuilder();
    
    //Contruimos el nuevo documento.
    document = builder.newDocument();
    
    Element content = document.createElement("content");
    
    //Añadimos los atributos de la etiqueta <content>
    content.setAttribute("method", sMethod);
    content.setAttribute("user", sUserId);
    content.setAttribute("userName", sUserName);
    content.setAttribute("language", sLanguage);
    content.setAttribute("country", sCountry);
    content.setAttribute("sessionId", rq.getSessionId());
    content.setAttribute("profileId", String.valueOf(rq.getProfile().getId()));
    
    Element item = document.createElement("cod_central");
    item.appendChild(document.createTextNode(sCodCentral));
    content.appendChild(item);
    
    item = document.createElement("fecha");
    // The date is written with this pattern in the JVM's default time zone and a 24-hour hour
    // field.
    SimpleDateFormat formatter =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    item.appendChild(document.createTextNode(formatter.format(dFecha)));
    content.appendChild(item);
    
    // The group profile is copied into its own element so the helpers reading this document can
    // see it.
    item = document.createElement("perfilGN");
    item.appendChild(document.createTextNode(sPerfilGn));
    content.appendChild(item);
    
    //Añadiendo los grupos...
    item = document.createElement("grupos");
    // Groups are copied in request order.
    ICenopePadiCCPreviewReportRequest.Grupos refGrupos = rqPreview.getGrupos();
    for(int i=0; i<refGrupos.getGrupoCount(); i++)
    {
      ICenopePadiCCPreviewReportRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
      // Parsing and re-printing the code normalises it, so "007" becomes "7". A non-numeric code
      // throws NumberFormatException and no document is returned.
      lCodigoGrupo = Long.parseLong(refGrupo.getCodigo());
      sDesGrupo = refGrupo.getDescripcion();
      
      // Code and description go into attributes of an empty grupo element rather than into text
      // nodes.
      Element atri = document.createElement("grupo");
      atri.setAttribute("codigo", String.valueOf(lCodigoGrupo));
      atri.setAttribute("descripcion", sDesGrupo);
      item.appendChild(atri);
    }
    content.appendChild(item);
    document.appendChild(content);
    
    return document;
  }
  
  /**
   * Rellenamos los consumos específicos de los grupos I, II y III
   * (real, ofertado y desviación) en el resultado.
   */
  private static void fillSpecifyConsumption(Request rq,
                                             Connection conn,
                                             ResourceBundle errorBundle,
                                             CenopePadiCCFillReportResultDOMImpl rsReport)
          throws InvalidResult,
                 InvalidRequest,
                 InvalidValueFormatException,
                 MissingMandatoryFieldException,
                 SQLException,
                 BusinessRuleException,
                 GcqsQuerySystemException,
                 GcgcCorruptedRegisterException
  {
    
    // Copies specific-consumption rows into three group nodes by position. Rows 0 to 2 are real,
    // offered and deviation for group I, rows 3 to 5 the same for group II, and rows 6 to 8 for
    // group III. Rows past 8 hit the default case, and missing rows leave their fields unset.
    List vData = null;
    CenOpePaDiCCConsumoEspecifico refData = null;
    CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData refDatos = null;
    int iSizeDatos = 0;
    int nDia = 0;
    int nMes = 0;
    int nAnio = 0;
    int finalIntGiReal = 0;
    int finalIntGiOfertado = 1;
    int finalIntGiDesv = 2;
    int finalIntGiiReal = 3;
    int finalIntGiiOfertado = 4;
    int finalIntGiiDesv = 5;
    int finalIntGiiiReal = 6;
    int finalIntGiiiOfertado = 7;
    int finalIntGiiiDesv = 8;
    
    ICenopePadiCCFillReportResult.ConsumosEspecificos nodoConsumEsp = null;
    ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI  nodoGrupoI = null;
    ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII nodoGrupoIII = null;
    nodoGrupoI = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII();
    nodoGrupoIII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII();
    nodoConsumEsp = new ICenopePadiCCFillReportResult.ConsumosEspecificos();
    
    // Obtenemos los datos
    refData = new CenOpePaDiCCConsumoEspecifico();
    // false asks the helper for the non-GN data set; fillSpecifyConsumptionGN passes true.
    vData = refData.obtenerDatosConsumo(rq, conn, errorBundle, false);
    
    iSizeDatos = vData.size();
    
    for (int i=0; i<iSizeDatos; i++)
    {
      refDatos = (CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData) vData.get(i);
      
      // Cada fila corresponde a real, ofertado o desviación de un grupo.
      switch (i)
      {
        // GI
        case 0:
          // Real and offered values are cast to int, which truncates toward zero: 245.9 prints as
          // "245" and -3.7 as "-3". Deviations go through roundDecimal instead and keep their
          // decimals.
          nDia = (int) refDatos.getValDay();
          nodoGrupoI.setRealDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoI.setRealMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoI.setRealAnio(String.valueOf(nAnio));
          break;
        case 1:
          nDia = (int) refDatos.getValDay();
          nodoGrupoI.setOfertadoDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoI.setOfertadoMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoI.setOfertadoAnio(String.valueOf(nAnio));
          break;
        case 2:
          nodoGrupoI.setDesvDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDay()));
          nodoGrupoI.setDesvMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMonth()));
          nodoGrupoI.setDesvAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValYear()));
          break;
          // GII
        case 3:
          nDia = (int) refDatos.getValDay();
          nodoGrupoII.setRealDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoII.setRealMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoII.setRealAnio(String.valueOf(nAnio));
          break;
        case 4:
          nDia = (int) refDatos.getValDay();
          nodoGrupoII.setOfertadoDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoII.setOfertadoMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoII.setOfertadoAnio(String.valueOf(nAnio));
          break;
        case 5:
          nodoGrupoII.setDesvDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDay()));
          nodoGrupoII.setDesvMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMonth()));
          nodoGrupoII.setDesvAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValYear()));
          break;
          // GIII
        case 6:
          nDia = (int) refDatos.getValDay();
          nodoGrupoIII.setRealDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoIII.setRealMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoIII.setRealAnio(String.valueOf(nAnio));
          break;
        case 7:
          nDia = (int) refDatos.getValDay();
          nodoGrupoIII.setOfertadoDia(String.valueOf(nDia));
          nMes = (int) refDatos.getValMonth();
          nodoGrupoIII.setOfertadoMes(String.valueOf(nMes));
          nAnio = (int) refDatos.getValYear();
          nodoGrupoIII.setOfertadoAnio(String.valueOf(nAnio));
          break;
        case 8:
          nodoGrupoIII.setDesvDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValDay()));
          nodoGrupoIII.setDesvMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValMonth()));
          nodoGrupoIII.setDesvAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValYear()));
          break;
        default:
          break;
      } // end switch()
    } // end  for()
    
    // All three group nodes are attached even when vData is empty, so the section is present with
    // unset fields.
    nodoConsumEsp.setGrupoI(nodoGrupoI);
    nodoConsumEsp.setGrupoII(nodoGrupoII);
    nodoConsumEsp.setGrupoIII(nodoGrupoIII);
    rsReport.setConsumosEspecificos(nodoConsumEsp);
  }



	/**
	 * GN layout with four rows per group (real, offered, deviation, diesel): rows 0 to 3 go to
	 * group I, 4 to 7 to group II and 8 to 11 to group III. Real, offered and diesel values are
	 * truncated to int as in fillSpecifyConsumption, so a diesel value of 12.8 prints as "12". A
	 * row at position 12 or later matches no case and is ignored.
	 */
	private static void fillSpecifyConsumptionGN( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		int f_nDia = 0;
		int f_nMes = 0;
		int f_nAnio = 0;
		final int f_intGiReal = 0, f_intGiOfertado = 1, f_intGiDesv = 2,f_intGiDiesel = 3;
		final int f_intGiiReal = 4, f_intGiiOfertado = 5, f_intGiiDesv = 6,f_intGiiDiesel = 7;
		final int f_intGiiiReal = 8, f_intGiiiOfertado = 9, f_intGiiiDesv = 10,f_intGiiiDiesel = 11;
		ICenopePadiCCFillReportResult.ConsumosEspecificos nodoConsumEsp = null;
		ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI nodoGrupoI = null;
		ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII nodoGrupoII = null;
		ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII nodoGrupoIII = null;

		nodoGrupoI = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI();
		nodoGrupoII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII();
		nodoGrupoIII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII();
		nodoConsumEsp = new ICenopePadiCCFillReportResult.ConsumosEspecificos();
		CenOpePaDiCCConsumoEspecifico refData = new CenOpePaDiCCConsumoEspecifico();
		// true asks the helper for the GN data set, including the diesel rows.
		List vData = refData.obtenerDatosConsumo( rq, conn, errorBundle, true );
		CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData refDatos = null;
		f_iSizeDatos = vData.size();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData ) vData.get( i );

			switch( i )
				{
					// The case labels are final locals with constant initialisers, which Java
					// accepts as switch constants.
					case f_intGiReal:
						// Real
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoI.setRealDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoI.setRealMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoI.setRealAnio( String.valueOf( f_nAnio ) );
						break;
					case f_intGiOfertado:
						// Ofertado
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoI.setOfertadoDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoI.setOfertadoMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoI.setOfertadoAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiDesv:
						// % Desv.
						nodoGrupoI.setDesvDia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValDay() ) );
						nodoGrupoI.setDesvMes( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValMonth() ) );
						nodoGrupoI.setDesvAnio( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValYear() ) );
						break;
					case f_intGiDiesel:
						// Diesel
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoI.setDieselDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoI.setDieselMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoI.setDieselAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiReal:
						// Real
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoII.setRealDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoII.setRealMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoII.setRealAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiOfertado:
						// Ofertado
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoII.setOfertadoDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoII.setOfertadoMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoII.setOfertadoAnio( String.valueOf( f_nAnio ) );
						break;
					case f_intGiiDesv:
						// % Desv.
						nodoGrupoII.setDesvDia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValDay() ) );
						nodoGrupoII.setDesvMes( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValMonth() ) );
						nodoGrupoII.setDesvAnio( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValYear() ) );
						break;
					case f_intGiiDiesel:
						// Diesel
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoII.setDieselDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoII.setDieselMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoII.setDieselAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiiReal:
						// Real
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoIII.setRealDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoIII.setRealMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoIII.setRealAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiiOfertado:
						// Ofertado
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoIII.setOfertadoDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoIII.setOfertadoMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoIII.setOfertadoAnio( String.valueOf( f_nAnio ) );
						break;
					case f_intGiiiDesv:
						// % Desv.
						nodoGrupoIII.setDesvDia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValDay() ) );
						nodoGrupoIII.setDesvMes( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValMonth() ) );
						nodoGrupoIII.setDesvAnio( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValYear() ) );
						break;
					case f_intGiiiDiesel:
						// Diesel
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoIII.setDieselDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoIII.setDieselMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoIII.setDieselAnio( String.valueOf( f_nAnio ) );
						break;
				}
			}
		// The three group nodes are attached even when the list is empty.
		nodoConsumEsp.setGrupoI( nodoGrupoI );
		nodoConsumEsp.setGrupoII( nodoGrupoII );
		nodoConsumEsp.setGrupoIII( nodoGrupoIII );
		rsReport.setConsumosEspecificos( nodoConsumEsp );
		}

	/**
	 * Copies every consumption row, in list order, into a Reg with the measure name, the unit, and
	 * the day, month and year values rounded by roundOneDecimal. Unlike the positional sections,
	 * no row is dropped.
	 */
	private static void fillConsumption( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		CenOpePaDiCCConsumo refData = new CenOpePaDiCCConsumo();
		List vData = refData.getConsumo( rq, conn, errorBundle );
		CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption refDatos = null;
		ICenopePadiCCFillReportResult.Consumos nodoConsumos = null;
		ICenopePadiCCFillReportResult.Consumos.Reg registro = null;

		f_iSizeDatos = vData.size();
		nodoConsumos = new ICenopePadiCCFillReportResult.Consumos();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption ) vData.get( i );
			registro = new ICenopePadiCCFillReportResult.Consumos.Reg();
			registro.setMedida( refDatos.getDesMedida() );
			registro.setUnidad( refDatos.getDesUnidad() );
			// String.valueOf turns the helper's rounded result into the text stored in the report.
			registro.setDia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
			registro.setMes( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
			registro.setAnio( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
			nodoConsumos.addReg( registro );
			}
		// The Consumos node is set even when it holds no Reg entries.
		rsReport.setConsumos( nodoConsumos );
		}

	private static void fillSabonConsumption( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		CenOpePaDiCCConsumo refData = new CenOpePaDiCCConsumo();
		List vData = refData.getConsumo( rq, conn, errorBundle );
		CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption refDatos = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo nodoConsumos = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoI registroI = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoII registroII = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoIII registroIII = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.AguaCruda sabonStation = null;
		// The station and group codes come from shared configuration and are compared with the
		// row's group code as exact strings.
		final String finalSabonStation = CenOpeShared.getOpePadiSabonStationCode();
		final String finalSabonGi = CenOpeShared.getOpePadiSabonGroupICode();
		final String finalSabonGii = CenOpeShared.getOpePadiSabonGroupIICode();
		final String finalSabonGiii = CenOpeShared.getOpePadiSabonGroupIIICode();
		final String finalGasOil = "Gas Oil";
		final String finalFuelOil = "Fuel Oil";
		final String finalGnErm = "GN ERM (PCS)";
		final String finalAguaCruda = "Agua Cruda";
		f_iSizeDatos = vData.size();
		nodoConsumos = new ICenopePadiCCFillReportResult.ConsumosGrupo();
		registroI = new ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoI();
		registroII = new ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoII();
		registroIII = new ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoIII();
		sabonStation = new ICenopePadiCCFillReportResult.ConsumosGrupo.AguaCruda();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption ) vData.get( i );
			// getCodGrupo must not return null, since equals is called on it.
			if ( refDatos.getCodGrupo().equals( finalSabonGi ) )
				{
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalFuelOil ) )
					{
					registroI.setCsmoFoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroI.setCsmoFoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroI.setCsmoFoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			else if ( refDatos.getCodGrupo().equals( finalSabonGii ) )
				{
				// Group II can take both gas oil and fuel oil from separate rows; each measure
				// name fills its own set of fields.
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalGasOil ) )
					{
					registroII.setCsmoGoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroII.setCsmoGoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroII.setCsmoGoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				else if ( refDatos.getDesMedida().equalsIgnoreCase( finalFuelOil ) )
					{
					registroII.setCsmoFoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroII.setCsmoFoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroII.setCsmoFoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			else if ( refDatos.getCodGrupo().equals( finalSabonGiii ) )
				{
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalGasOil ) )
					{
					registroIII.setCsmoGoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroIII.setCsmoGoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroIII.setCsmoGoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				else if ( refDatos.getDesMedida().equalsIgnoreCase( finalGnErm ) )
					{
					registroIII.setCsmoGnermD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroIII.setCsmoGnermM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroIII.setCsmoGnermA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			else if ( refDatos.getCodGrupo().equals( finalSabonStation ) )
				{
				// Each raw water row replaces the node built so far, so only the values from the
				// last raw water row reach the report.
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalAguaCruda ) )
					{
					sabonStation = new ICenopePadiCCFillReportResult.ConsumosGrupo.AguaCruda();
					sabonStation.setDia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					sabonStation.setMes( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					sabonStation.setAnio( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			}
		// All four nodes are attached even if no row matched, so the ConsumosGrupo structure is
		// present with unset fields where data is missing.
		nodoConsumos.setGrupoI( registroI );
		nodoConsumos.setGrupoII( registroII );
		nodoConsumos.setGrupoIII( registroIII );
		nodoConsumos.setAguaCruda( sabonStation );
		rsReport.setConsumosGrupo( nodoConsumos );
		}

	private static void fillSabonGroupState( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		final int	f_intGiStateTv = 0, f_intGiiStateTv = 1,f_intGiiiStateTg = 2, f_intGiiiStateTv = 3;
		// The power positions restart at 0 because they index the second list, not the state list.
		final int	f_intGiStateAcum = 0, f_intGiiStateAcum = 1, f_intGiiiStateAcum = 2;
		ICenopePadiCCFillReportResult.EstadoGrupo nodoEstadoGrupo = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI nodoGrupoI = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII nodoGrupoII = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII nodoGrupoIII = null;

		nodoGrupoI = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI();
		nodoGrupoII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII();
		nodoGrupoIII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII();
		nodoEstadoGrupo = new ICenopePadiCCFillReportResult.EstadoGrupo();
		CenOpePaDiCCEstadoGrupo refData = new CenOpePaDiCCEstadoGrupo();
		List vAccumData = new Vector( 10 );
		List vData = new Vector( 10 );
		List vAux = refData.obtainGroupState( rq, conn, errorBundle );
		CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupState refDatos = null;
		CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupStateAccumulated refDatosAcum = null;

		f_iSizeDatos = vAux.size();
		// A non-empty result must hold both lists, at positions 0 and 1. An empty result leaves
		// both as the empty vectors created above, and the group nodes are attached without
		// values.
		if ( f_iSizeDatos > 0 )
			{
			vData = ( Vector ) vAux.get( 0 );
			vAccumData = ( Vector ) vAux.get( 1 );
			}

		String sState = "";
		// From here the size variable refers to the state list only.
		f_iSizeDatos=vData.size();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupState ) vData.get( i );
			switch( i )
				{
					case f_intGiStateTv:
						sState = refDatos.getTurbineState();
						// getTurbineState must return non-null, since equals is called on it.
						// States are matched exactly and case-sensitively.
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoI.setEstadoTV( "X" );
						else nodoGrupoI.setEstadoTV( "" );
						break;
					case f_intGiiStateTv:
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoII.setEstadoTV( "X" );
						else nodoGrupoII.setEstadoTV( "" );
						break;
					case f_intGiiiStateTg:
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoIII.setEstadoTG( "X" );
						else nodoGrupoIII.setEstadoTG( "" );
						break;
					case f_intGiiiStateTv:
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoIII.setEstadoTV( "X" );
						else nodoGrupoIII.setEstadoTV( "" );
					break;
				}
			}
		f_iSizeDatos = vAccumData.size();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatosAcum = ( CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupStateAccumulated ) vAccumData.get( i );
			switch( i )
				{
				case f_intGiStateAcum:
					nodoGrupoI.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatosAcum.getPowerAccumulated() ) );
					break;
				case f_intGiiStateAcum:
					nodoGrupoII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatosAcum.getPowerAccumulated() ) );
					break;
				case f_intGiiiStateAcum:
					nodoGrupoIII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatosAcum.getPowerAccumulated() ) );
					break;
				}
			}
		nodoEstadoGrupo.setGrupoI( nodoGrupoI );
		nodoEstadoGrupo.setGrupoII( nodoGrupoII );
		nodoEstadoGrupo.setGrupoIII( nodoGrupoIII );
		rsReport.setEstadoGrupo( nodoEstadoGrupo );
		}

	
	/*
	 ------------------
	 Métodos privados
	 ------------------
	 */

	/**
	 * El método nos devolverá el estado  de los grupos de la central de ciclo combinado
	 * acoplados sobre la red  y la potencia vertida a la red
	 * @param rq				Raiz de la peticion
	 * @param conn				Conexion hacia la aplicacion
	 * @param errorBundle		ResourceBundle para la captura de mensajes de error
	 * @param rsReport			Resultado del informe a rellenar
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static void fillGroupState( Request rq, Connection conn,ResourceBundle errorBundle,
										CenopePadiCCFillReportResultDOMImpl rsReport )
							throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
									MissingMandatoryFieldException, SQLException, BusinessRuleException,
									GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		// Same scheme as fillSabonGroupState, but with six state slots, TG then TV for each group.
		// For example, index 3 is group II TV and index 4 is group III TG, while the power list
		// again uses indexes 0 to 2.
		int iSizeDatos = 0;
				
		// Código de los grupos del Ciclo Combinado
		final int finalIntGiStateTg = 0, finalIntGiStateTv = 1, finalIntGiiStateTg = 2,
				  finalIntGiiStateTv = 3, finalIntGiiiStateTg = 4, finalIntGiiiStateTv = 5,
				  finalIntGiStateAcum = 0, finalIntGiiStateAcum = 1, finalIntGiiiStateAcum = 2;
		
		ICenopePadiCCFillReportResult.EstadoGrupo nodoEstadoGrupo = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI nodoGrupoI = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII nodoGrupoII = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII nodoGrupoIII = null;
		
		nodoGrupoI = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI();
		nodoGrupoII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII();
		nodoGrupoIII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII();
		nodoEstadoGrupo = new ICenopePadiCCFillReportResult.EstadoGrupo();
		
		CenOpePaDiCCEstadoGrupo refData = new CenOpePaDiCCEstadoGrupo();
		List vAccumData = new Vector(10);
		List vData = new Vector(10);
		
		// The result is a two-element list (states, accumulated power), read by position below.
		List vAux = refData.obtainGroupState( rq, conn, errorBundle );
		CenOpePaDiCCEstadoGrupo.
		CenOpePaDiCCInfoGroupState refDatos = null;
		CenOpePaDiCCEstadoGrupo.
		CenOpePaDiCCInfoGroupStateAccumulated refDatosAcum = null;
				
		// El primer registro es el estado de los grupos al acoplarse.
		// El segundo contiene la potencia acumulada de los grupos.
		// Si la consulta ha tenido éxito devuelve los dos registros
		iSizeDatos = vAux.size();

		if (iSizeDatos > 0)  {
			vData =  (Vector)vAux.get(0); 
			vAccumData =  (Vector)vAux.get(1); 	
		}
				
		// Rellenamos en el XML los datos
		String sState = "";
			
		// The state loop runs over however many states came back; positions past 5 match no case.
		iSizeDatos = vData.size();
				
		for( int i=0; i < iSizeDatos; i++) {
			
			refDatos = (CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupState) vData.get(i);
			
			switch(i) {
				case finalIntGiStateTg:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoI.setEstadoTG("X");
					else
						nodoGrupoI.setEstadoTG("");
					break;
				case finalIntGiStateTv:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoI.setEstadoTV("X");
					else
						nodoGrupoI.setEstadoTV("");
					break;
				case finalIntGiiStateTg:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoII.setEstadoTG("X");
					else
						nodoGrupoII.setEstadoTG("");
					break;
				case finalIntGiiStateTv:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoII.setEstadoTV("X");
					else
						nodoGrupoII.setEstadoTV("");
					break;
				case finalIntGiiiStateTg:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoIII.setEstadoTG("X");
					else
						nodoGrupoIII.setEstadoTG("");
					break;
				case finalIntGiiiStateTv:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoIII.setEstadoTV("X");
					else
						nodoGrupoIII.setEstadoTV("");
					break;
			}
		}
				
		// The power loop is bounded by the second list's own size, independent of the state count.
		iSizeDatos = vAccumData.size();
			
		for( int i=0; i < iSizeDatos; i++) {
			
			refDatosAcum = (CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupStateAccumulated) vAccumData.get(i);
			
			switch(i) {
				case finalIntGiStateAcum:
					nodoGrupoI.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal(refDatosAcum.getPowerAccumulated()) );
					break;
				case finalIntGiiStateAcum:
					nodoGrupoII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal(refDatosAcum.getPowerAccumulated()) );
					break;
				case finalIntGiiiStateAcum:
					nodoGrupoIII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal(refDatosAcum.getPowerAccumulated()) );
					break;
			}
		}
				
		nodoEstadoGrupo.setGrupoI(nodoGrupoI);
		nodoEstadoGrupo.setGrupoII(nodoGrupoII);
		nodoEstadoGrupo.setGrupoIII(nodoGrupoIII);		
		// Attached in every case, so the EstadoGrupo section exists even with no data.
		rsReport.setEstadoGrupo( nodoEstadoGrupo );
		
		return;
	}
	
	/**
	 * Este método nos devolverá la información necesaria para completar la sección <I> del informe DI.
	 * @param rq				Raiz de la peticion
	 * @param conn				Conexion hacia la aplicacion
	 * @param errorBundle		ResourceBundle para la captura de mensajes de error
	 * @param rsReport			Resultado del informe a rellenar
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static void fillIncidences( Request rq, Connection conn,ResourceBundle errorBundle, 
										CenopePadiCCFillReportResultDOMImpl rsReport )
							throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
									MissingMandatoryFieldException, SQLException, BusinessRuleException, 
									GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		int iSizeDatos = 0;
		
		// Códigos de incidencia
		final int finalIntIncidI = 0, finalIntIncidII = 1, finalIntIncidIII = 2, finalIntIncidIv = 3,
				  finalIntIncidV = 4;
		
		ICenopePadiCCFillReportResult.RelacionIncidencias nodoIncid = null;
		
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI incidenciaI = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII incidenciaII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII incidenciaIII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV incidenciaIV = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV incidenciaV = null;
		
		incidenciaI = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI();
		incidenciaII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII();
		incidenciaIII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII();
		incidenciaIV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV();
		incidenciaV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV();
		nodoIncid = new ICenopePadiCCFillReportResult.RelacionIncidencias();
		
		CenOpePaDiCCIncidencias refData = new CenOpePaDiCCIncidencias();
		ResultDOMImpl rsAux = null;
		List vData = new Vector(10);
		
		// The helper fills vData in place with the incident rows, and the loop reads them from
		// there.
		rsAux = refData.obtenerDatosIncidencias( rq, conn, errorBundle, vData );
		
		CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia refDatos = null;
		
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						
		iSizeDatos = vData.size();
		
		for (int i = 0; i < iSizeDatos; i++) {
			
			refDatos = (CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia) vData.get(i);
			
			// Slots follow list position, not group, so one group can fill several slots.
			switch(i) {
			
				case finalIntIncidI:
					
					incidenciaI.setInicio( refDatos.getFecHorIni() );
					incidenciaI.setFin( refDatos.getFecHorFin() );
			        incidenciaI.setEquipo( refDatos.getlbGrupo() );
			        // The unavailable energy arrives as text and is parsed with Double.parseDouble
			        // before rounding. A null value throws NullPointerException and a non-numeric
			        // one NumberFormatException, which aborts the whole report.
			        incidenciaI.setEnergia(  
			        					String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) )  ) );        
			        // The licence column gets a single space rather than being left unset.
			        incidenciaI.setLicencia( " " );
			        // This variant prints the first comment field; fillIncidencesGN prints the
			        // reason from getMotivo instead.
			        incidenciaI.setComentario( refDatos.getDesComentario1() );
					break;
					
				case finalIntIncidII:
										
					incidenciaII.setInicio( refDatos.getFecHorIni() );					
					incidenciaII.setFin( refDatos.getFecHorFin()  );
			        incidenciaII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );		        
			        incidenciaII.setLicencia( " " );
			        incidenciaII.setComentario( refDatos.getDesComentario1() );
					break;
					
				case finalIntIncidIII:
					
					incidenciaIII.setInicio( refDatos.getFecHorIni() );
					incidenciaIII.setFin( refDatos.getFecHorFin() );
			        incidenciaIII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaIII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaIII.setLicencia( " " );
			        incidenciaIII.setComentario( refDatos.getDesComentario1() );
					break;
					
				case finalIntIncidIv:
					
					incidenciaIV.setInicio( refDatos.getFecHorIni() );
					 incidenciaIV.setFin( refDatos.getFecHorFin() );
				     incidenciaIV.setEquipo( refDatos.getlbGrupo() );
				     incidenciaIV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
				        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
				     incidenciaIV.setLicencia( " " );
				     incidenciaIV.setComentario( refDatos.getDesComentario1() );
					
					break;
					
				case finalIntIncidV:
										
					incidenciaV.setInicio( refDatos.getFecHorIni() );
					incidenciaV.setFin( refDatos.getFecHorFin() );
			        incidenciaV.setEquipo( refDatos.getlbGrupo() );
			        incidenciaV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaV.setLicencia( " " );
			        incidenciaV.setComentario( refDatos.getDesComentario1() );
					break;
			}	
		}
				
		// All five slots are attached, whether filled or not.
		nodoIncid.setIncidenciaI(incidenciaI);
		nodoIncid.setIncidenciaII(incidenciaII);
		nodoIncid.setIncidenciaIII(incidenciaIII);
		nodoIncid.setIncidenciaIV(incidenciaIV);
		nodoIncid.setIncidenciaV(incidenciaV);
		rsReport.setRelacionIncidencias(nodoIncid);
		
		return;
	}
	
/**
 * Este método nos devolverá la información necesaria para completar la sección <I> del informe DI.
 * @param rq				Raiz de la peticion
 * @param conn				Conexion hacia la aplicacion
 * @param errorBundle		ResourceBundle para la captura de mensajes de error
 * @param rsReport			Resultado del informe a rellenar
 * @throws InvalidResult
 * @throws InvalidRequest
 * @throws InvalidValueFormatException
 * @throws MissingMandatoryFieldException
 * @throws SQLException
 * @throws BusinessRuleException
 * @throws GcqsQuerySystemException
 * @throws GcgcCorruptedRegisterException
 */
 private static void fillIncidencesGN( Request rq, Connection conn,ResourceBundle errorBundle, 
									   CenopePadiCCFillReportResultDOMImpl rsReport )
					throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
							MissingMandatoryFieldException, SQLException, BusinessRuleException, 
							GcqsQuerySystemException, GcgcCorruptedRegisterException {
 
		// Same as fillIncidences, including the text parse of the unavailable energy and the
		// single-space licence. The only difference is that every slot's comment comes from
		// getMotivo.
		int iSizeDatos = 0;	
		
		// Códigos de incidencia
		final int finalIntIncidI = 0, finalIntIncidII = 1, finalIntIncidIII = 2, finalIntIncidIv = 3,
				  finalIntIncidV = 4;	
		
		ICenopePadiCCFillReportResult.RelacionIncidencias nodoIncid = null;
		
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI incidenciaI = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII incidenciaII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII incidenciaIII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV incidenciaIV = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV incidenciaV = null;
		
		incidenciaI = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI();
		incidenciaII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII();
		incidenciaIII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII();
		incidenciaIV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV();
		incidenciaV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV();
		nodoIncid = new ICenopePadiCCFillReportResult.RelacionIncidencias();
		
		CenOpePaDiCCIncidencias refData = new CenOpePaDiCCIncidencias();
		ResultDOMImpl rsAux = null;
		List vData = new Vector(10);
		
		rsAux = refData.obtenerDatosIncidencias( rq, conn, errorBundle, vData );
		
		CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia refDatos = null;
		
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						
		iSizeDatos = vData.size();
		
		for (int i = 0; i < iSizeDatos; i++) {
			
			refDatos = (CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia) vData.get(i);
			
			switch(i) {
			
				case finalIntIncidI:
					
					incidenciaI.setInicio( refDatos.getFecHorIni() );
					incidenciaI.setFin( refDatos.getFecHorFin() );
			        incidenciaI.setEquipo( refDatos.getlbGrupo() );
			        incidenciaI.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) )  ) );        
			        incidenciaI.setLicencia( " " );
			        incidenciaI.setComentario( refDatos.getMotivo() );  
					break;
					
				case finalIntIncidII:
										
					incidenciaII.setInicio( refDatos.getFecHorIni() );					
					incidenciaII.setFin( refDatos.getFecHorFin()  );
			        incidenciaII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );		        
			        incidenciaII.setLicencia( " " );
			        incidenciaII.setComentario( refDatos.getMotivo() );  
					break;
					
				case finalIntIncidIII:
					
					incidenciaIII.setInicio( refDatos.getFecHorIni() );
					incidenciaIII.setFin( refDatos.getFecHorFin() );
			        incidenciaIII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaIII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaIII.setLicencia( " " );
			        incidenciaIII.setComentario( refDatos.getMotivo() );  
					break;
					
				case finalIntIncidIv:
					
					incidenciaIV.setInicio( refDatos.getFecHorIni() );
					 incidenciaIV.setFin( refDatos.getFecHorFin() );
				     incidenciaIV.setEquipo( refDatos.getlbGrupo() );
				     incidenciaIV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
				        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
				     incidenciaIV.setLicencia( " " );
				     incidenciaIV.setComentario( refDatos.getMotivo() );  
					
					break;
					
				case finalIntIncidV:
										
					incidenciaV.setInicio( refDatos.getFecHorIni() );
					incidenciaV.setFin( refDatos.getFecHorFin() );
			        incidenciaV.setEquipo( refDatos.getlbGrupo() );
			        incidenciaV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaV.setLicencia( " " );
			        incidenciaV.setComentario( refDatos.getMotivo() );  
					break;
			}	
		}
				
		nodoIncid.setIncidenciaI(incidenciaI);
		nodoIncid.setIncidenciaII(incidenciaII);
		nodoIncid.setIncidenciaIII(incidenciaIII);
		nodoIncid.setIncidenciaIV(incidenciaIV);
		nodoIncid.setIncidenciaV(incidenciaV);
		rsReport.setRelacionIncidencias(nodoIncid);
		
		return;
	}
 
	/**
	 * Obtenemos los datos necesarios de pruebas de capacidad para el informe XML <I> DI
	 * @param rq				Raiz de la peticion
	 * @param conn				Conexion hacia la aplicacion
	 * @param errorBundle		ResourceBundle para la captura de mensajes de error
	 * @param rsReport			Resultado del informe a rellenar
	 * @return Vector con los datos de pruebas de capacidad
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static Vector fillTestCapacity( Request rq, Connection conn,ResourceBundle errorBundle,
											CenopePadiCCFillReportResultDOMImpl rsReport )
							throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
									MissingMandatoryFieldException, SQLException, BusinessRuleException,
									GcqsQuerySystemException, GcgcCorruptedRegisterException {
			
	int iSizeDatos = 0;
	
	// Identificadores de pruebas de capacidad
	final int finalIntGi = 0, finalIntGii = 1, finalIntGiii = 2;
	
	ICenopePadiCCFillReportResult.PruebaCapacidad nodoPbaCapacidad = null;
	
	ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoI nodoGrupoI = null;
	ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoII nodoGrupoII = null;
	ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoIII nodoGrupoIII = null;
		
	nodoGrupoI = new ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoI();
	nodoGrupoII = new ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoII();
	nodoGrupoIII = new ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoIII();
	nodoPbaCapacidad = new ICenopePadiCCFillReportResult.PruebaCapacidad();
	
	CenOpePaDiCCPruebaCapacidad refData = new CenOpePaDiCCPruebaCapacidad();
	// The rows are CenOpePaDiCCDatosPbaCapacidad, the same type that handleHorasOperacion casts
	// each element to.
	List vData = refData.obtenerDatosPbaCapacidad( rq, conn, errorBundle );
	CenOpePaDiCCPruebaCapacidad.CenOpePaDiCCDatosPbaCapacidad refDatos = null;
	
	// Day-first format, applied in the default time zone.
	SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
	
	// A partir de los registros recuperados se determina la fecha y el
	// resultado de prueba a aplicar a cada identificador.
	// Si la fecha es nula rellenaremos la prueba con cadenas vacías
	iSizeDatos = vData.size();
	
	for (int i = 0; i < iSizeDatos; i++) {
	
		refDatos = (CenOpePaDiCCPruebaCapacidad.CenOpePaDiCCDatosPbaCapacidad) vData.get(i);
		
		switch(i){
		
			case finalIntGi:
										
				// The date decides whether the value is printed at all: a row with a value but no
				// date shows an empty result.
				if (refDatos.getFecha() == null){
					nodoGrupoI.setFecha("");
					nodoGrupoI.setResultado("");
				}
				else{
					nodoGrupoI.setFecha( formatter.format(refDatos.getFecha()) );					
					nodoGrupoI.setResultado( CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()) );
				}
				break;
				
			case finalIntGii:
										
				if (refDatos.getFecha() == null){
					nodoGrupoII.setFecha("");
					nodoGrupoII.setResultado("");
					}
				else{
					nodoGrupoII.setFecha( formatter.format(refDatos.getFecha()) );
					nodoGrupoII.setResultado( CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()) );
				}
				break;
				
			case finalIntGiii:						
				
				if (refDatos.getFecha() == null){
					nodoGrupoIII.setFecha("");
					nodoGrupoIII.setResultado("");
					}
				else{
					nodoGrupoIII.setFecha( formatter.format(refDatos.getFecha()) );
					nodoGrupoIII.setResultado( CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()) );
				}
				break;
		}
	}
	
	nodoPbaCapacidad.setGrupoI(nodoGrupoI);
	nodoPbaCapacidad.setGrupoII(nodoGrupoII);
	nodoPbaCapacidad.setGrupoIII(nodoGrupoIII);
	
	// The section is set even when vData is empty, with unset group fields.
	rsReport.setPruebaCapacidad(nodoPbaCapacidad);
		
	// The cast requires the helper to return a Vector; any other List throws ClassCastException
	// here.
	return (Vector) vData;
	}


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
    // Positions come in pairs per group: the performance test at even indexes and the heat rate
    // right after it.
    final int finalIntHeatRateGi       = 1;
    final int finalIntPerformTestGii   = 2;
    final int finalIntHeatRateGii      = 3;
    final int finalIntPerformTestGiii  = 4;
    final int finalIntHeatRateGiii     = 5;
    // Six rows, read in pairs per group. Only the test row prints its date; the heat-rate row uses
    // its date only to choose between empty text and the rounded value. Positions from 6 on reach
    // the default case.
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
    // Day-first date format, used only for the performance test rows.
    SimpleDateFormat formatter				= new SimpleDateFormat("dd-MM-yyyy");

    // Cargar datos de bloque Prueba de comportamiento
    iSizeDatos = vData.size();
    for(int i=0; i< iSizeDatos; i++){
      refDatos  =(CenOpePaDiCCPerformanceTest.CenOpePaDiCCDatosPerformTest)vData.get(i);
      switch (i) {
      case finalIntPerformTestGi:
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
    nodoPerformTest.setGrupoI(nodoGrupoI);
    nodoPerformTest.setGrupoII(nodoGrupoII);
    nodoPerformTest.setGrupoIII(nodoGrupoIII);
    rsReport.setPerformanceTest(nodoPerformTest);

    // Same Vector cast as in fillTestCapacity.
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

    // Prints measures A and B for every station, and C and D only for Arrubal. Each level needs
    // the previous one, so C requires at least three rows and D four. Each node carries its row's
    // own title and unit, and values are rounded by roundDecimal.
    CenOpePaDiCCVaporAgua refData;
    List             vData ;
    refData   = new CenOpePaDiCCVaporAgua();
    // The GN and Arrubal flags are passed to the helper as well.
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

    // With an empty list the section is left out, because setAguaVapor is called only inside this
    // branch.
    if(iSizeDatos > 0){
      refDatos=(CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua)vData.get(0);
      nodoMedidaA = new ICenopePadiCCFillReportResult.AguaVapor.MedidaA();
      nodoMedidaA.setTitulo(refDatos.getMedida());
      nodoMedidaA.setUnidad(refDatos.getUnidad());
      nodoMedidaA.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
      nodoMedidaA.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
      nodoMedidaA.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
      nodoAguaVapor.setMedidaA(nodoMedidaA);

      // Measure B is attached only when a second row exists; with one row the report has only
      // measure A.
      if(iSizeDatos > 1 ){
        nodoMedidaB = new ICenopePadiCCFillReportResult.AguaVapor.MedidaB();
        refDatos				= (CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua)vData.get(1);
        nodoMedidaB.setTitulo(refDatos.getMedida());
        nodoMedidaB.setUnidad(refDatos.getUnidad());
        nodoMedidaB.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
        nodoMedidaB.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
        nodoMedidaB.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
        nodoAguaVapor.setMedidaB(nodoMedidaB);

        // For a non-Arrubal station, any third or fourth row returned is not printed.
        if ((bIsArrubal)&& (iSizeDatos > 2)) {
          nodoMedidaC = new ICenopePadiCCFillReportResult.AguaVapor.MedidaC();
          refDatos	= (CenOpePaDiCCVaporAgua.CenOpePaDiCCDatosVaporAgua) vData.get(2);
          nodoMedidaC.setTitulo(refDatos.getMedida());
          nodoMedidaC.setUnidad(refDatos.getUnidad());
          nodoMedidaC.setDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
          nodoMedidaC.setMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
          nodoMedidaC.setAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
          nodoAguaVapor.setMedidaC(nodoMedidaC);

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

    // Prints up to two measures, A from row 0 and B from row 1. Each has a title, a unit, and
    // maximum, minimum and mean rounded by roundOneDecimal. Further rows are ignored.
    CenOpePaDiCCMetereologia refData;
    List                  vData ;

    refData=new CenOpePaDiCCMetereologia();
    vData=refData.obtenerDatosMetereologia(rq, conn, errorBundle);

    CenOpePaDiCCMetereologia.CenOpePaDiCCDatosMetereologia refDatos=null;

    // Inicializar estructuras para carga de datos
    ICenopePadiCCFillReportResult.Meteorologia nodoMeteo = null;
    ICenopePadiCCFillReportResult.Meteorologia.MedidaA medidaA=null;
    ICenopePadiCCFillReportResult.Meteorologia.MedidaB medidaB=null;
    // Both measure nodes are created up front, but each is attached only when its row exists.
    medidaA = new ICenopePadiCCFillReportResult.Meteorologia.MedidaA();
    medidaB = new ICenopePadiCCFillReportResult.Meteorologia.MedidaB();

    nodoMeteo = new ICenopePadiCCFillReportResult.Meteorologia();

    // Cargar datos de bloque Metereología
    iSizeDatos = vData.size();
    if(iSizeDatos > 0){
      refDatos=(CenOpePaDiCCMetereologia.CenOpePaDiCCDatosMetereologia)vData.get(0);
      medidaA.setTitulo(refDatos.getlbMedida());
      medidaA.setUnidad(refDatos.getlbUnidad());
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

    // Unlike water and steam, the Meteorologia node is attached even when the list is empty, so
    // the section is present without values.
    rsReport.setMeteorologia(nodoMeteo);
  }



    /**
     * Fills the operating-hours section of the report. Each position in the retrieved
     * list maps to one row of group I, II or III.
     */
    private static void fillSabonHorasOperacion (Request rq,Connection conn, ResourceBundle rb
        ,CenopePadiCCFillReportResultDOMImpl rsReport )
    throws
            InvalidResult,
            InvalidRequest,
            InvalidValueFormatException,
            MissingMandatoryFieldException,
            SQLException,
            BusinessRuleException,
            GcqsQuerySystemException,
            GcgcCorruptedRegisterException
    {

        // Fifteen positions: four for group I (steam hours, starts, utilisation, load), four for
        // group II, and seven for group III, which adds gas hours, equivalent gas hours and
        // factorised starts. Hours and starts are rounded to whole numbers; utilisation and load
        // keep one decimal.
        int iSizeDatos = 0;

        final  int finalIntGiTv = 0;

        final  int finalIntGiArranques = 1;
        final  int finalIntGiUtil = 2;
        final  int finalIntGiCarga = 3;

        final  int finalIntGiiTv = 4;
        final  int finalIntGiiArranques = 5;
        final  int finalIntGiiUtil = 6;
        final  int finalIntGiiCarga = 7;

        final  int finalIntGiiiTv = 8;
        final  int finalIntGiiiTgOh = 9;
        final  int finalIntGiiiTgEoh = 10;
        final  int finalIntGiiiArranquesTg = 11;
        final  int finalIntGiiiArranquesFact = 12;
        final  int finalIntGiiiUtil = 13;
        final  int finalIntGiiiCarga = 14;


        // Scratch variables shared by the cases; each case assigns them before printing, so no
        // value carries over between rows.
        int iOHDay  = 0;
        int iOHMonth= 0;
        int iOHYear = 0;

        int iEOHDay  = 0;
        int iEOHMonth= 0;
        int iEOHYear = 0;

        ICenopePadiCCFillReportResult.HorasOperacion                    nodoHorasOp =  null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoI                nodoGrupoI     = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoII            nodoGrupoII    = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII            nodoGrupoIII    = null;

        nodoGrupoI    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
        nodoGrupoII    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
        nodoGrupoIII    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();

        nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

        CenOpePaDiCCHorasOperacion                                    refData     = new CenOpePaDiCCHorasOperacion();
        // rq is the hours-of-operation request built by handleXMLInHorasOp, not the main request.
        List                                                        vData         = refData.obtenerDatosHorasOperacion( rq,conn,rb);

        CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion    refDatos = null;

        iSizeDatos = vData.size();

        for( int i = 0; i < iSizeDatos; i++ )
        {
            refDatos = ( CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion)vData.get( i ) ;

            switch( i )
            {
                case finalIntGiTv:
                     // Math.round followed by an int cast: 7.5 becomes 8 and 7.49 becomes 7, and
                     // halves round up, so -2.5 becomes -2.
                     iOHDay  = (int)Math.round(refDatos.getValorDiario());
                     iOHMonth= (int)Math.round(refDatos.getValorMensual());
                     iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoI.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoI.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoI.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiArranques:
                    // Starts are rounded to whole counts the same way as hours.
                    nodoGrupoI.setArranquesDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoI.setArranquesMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoI.setArranquesAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiUtil:
                    // Utilisation uses roundOneDecimal, so one decimal survives, unlike the hour
                    // and start counts.
                    nodoGrupoI.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiCarga:
                    nodoGrupoI.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiArranques:
                    nodoGrupoII.setArranquesDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoII.setArranquesMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoII.setArranquesAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiUtil:
                    nodoGrupoII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiCarga:
                    nodoGrupoII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoIII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoIII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoIII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                // The gas-turbine hours of group III reuse iOH, and its equivalent hours use iEOH.
                // Each case assigns them just before use.
                case finalIntGiiiTgOh:
                   iOHDay  = (int)Math.round(refDatos.getValorDiario());
                   iOHMonth= (int)Math.round(refDatos.getValorMensual());
                   iOHYear = (int)Math.round(refDatos.getValorAnual());

                   nodoGrupoIII.setGasOHDia ( String.valueOf( iOHDay  ) );
                   nodoGrupoIII.setGasOHMes ( String.valueOf( iOHMonth) );
                   nodoGrupoIII.setGasOHAnio( String.valueOf( iOHYear ) );

               break;

               case finalIntGiiiTgEoh:
                    iEOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iEOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoIII.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                    nodoGrupoIII.setGasEOHMes ( String.valueOf( iEOHMonth) );
                    nodoGrupoIII.setGasEOHAnio( String.valueOf( iEOHYear ) );

               break;

                case finalIntGiiiArranquesTg:
                    nodoGrupoIII.setArranquesDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoIII.setArranquesMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoIII.setArranquesAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                // Factorised starts exist only for group III in this layout.
                case finalIntGiiiArranquesFact:
                    nodoGrupoIII.setFactorizadosDia                               ( String.valueOf( (int)Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoIII.setFactorizadosMes                               ( String.valueOf( (int)Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoIII.setFactorizadosAnio                              ( String.valueOf( (int)Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiiUtil:
                    nodoGrupoIII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiiCarga:
                    nodoGrupoIII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;

            default:

            break;
            }

        }

        // The group nodes are attached even when the list was short, leaving unfilled fields
        // empty.
        nodoHorasOp.setGrupoI      (nodoGrupoI  );
        nodoHorasOp.setGrupoII     (nodoGrupoII );
        nodoHorasOp.setGrupoIII     (nodoGrupoIII );

        rsReport.setHorasOperacion ( nodoHorasOp );
    }

    /**
     * Fills the operating-hours section of the report, with steam, gas and equivalent
     * gas hours for each of the three groups.
     */
    private static void fillHorasOperacion (Request rq,Connection conn, ResourceBundle rb
        ,CenopePadiCCFillReportResultDOMImpl rsReport )
    throws
            InvalidResult,
            InvalidRequest,
            InvalidValueFormatException,
            MissingMandatoryFieldException,
            SQLException,
            BusinessRuleException,
            GcqsQuerySystemException,
            GcgcCorruptedRegisterException
    {

        // Eighteen positions, six per group in the same order: steam hours, gas hours, equivalent
        // gas hours, starts, utilisation and load. For example, position 8 is group II equivalent
        // gas hours and position 15 is group III starts.
        int iSizeDatos = 0;

        final  int finalIntGiTv = 0;
        final  int finalIntGiTgOh = 1;
        final  int finalIntGiTgEoh = 2;
        final  int finalIntGiArranques = 3;
        final  int finalIntGiUtil = 4;
        final  int finalIntGiCarga = 5;

        final  int finalIntGiiTv = 6;
        final  int finalIntGiiTgOh = 7;
        final  int finalIntGiiTgEoh = 8;
        final  int finalIntGiiArranques = 9;
        final  int finalIntGiiUtil = 10;
        final  int finalIntGiiCarga = 11;

        final  int finalIntGiiiTv = 12;
        final  int finalIntGiiiTgOh = 13;
        final  int finalIntGiiiTgEoh = 14;
        final  int finalIntGiiiArranques = 15;
        final  int finalIntGiiiUtil = 16;
        final  int finalIntGiiiCarga = 17;

        int iOHDay  = 0;
        int iOHMonth= 0;
        int iOHYear = 0;

        int iEOHDay  = 0;
        int iEOHMonth= 0;
        int iEOHYear = 0;

        ICenopePadiCCFillReportResult.HorasOperacion                nodoHorasOp  = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoI            nodoGrupoI     = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoII        nodoGrupoII    = null;
        ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII        nodoGrupoIII    = null;

        nodoGrupoI    = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();

        nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

        CenOpePaDiCCHorasOperacion                                    refData     = new CenOpePaDiCCHorasOperacion();
        // The rows come from the hours request document, whose groups may carry accredited power
        // and net energy attributes.
        List                                                        vData         = refData.obtenerDatosHorasOperacion( rq,conn,rb);

        CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion    refDatos = null;

        iSizeDatos = vData.size();

        for( int i = 0; i < iSizeDatos; i++ )
        {
            refDatos = ( CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion)vData.get( i ) ;


            switch( i )
            {
                case finalIntGiTv:
                     // Hour values are rounded to the nearest whole number through Math.round and
                     // an int cast, so 10.5 prints as "11".
                     iOHDay  = (int)Math.round(refDatos.getValorDiario());
                     iOHMonth= (int)Math.round(refDatos.getValorMensual());
                     iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoI.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoI.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoI.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiTgOh:
                iOHDay  = (int)Math.round(refDatos.getValorDiario());
                iOHMonth= (int)Math.round(refDatos.getValorMensual());
                iOHYear = (int)Math.round(refDatos.getValorAnual());

                nodoGrupoI.setGasOHDia ( String.valueOf( iOHDay  ) );
                nodoGrupoI.setGasOHMes ( String.valueOf( iOHMonth) );
                nodoGrupoI.setGasOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiTgEoh:

                iEOHDay  = (int)Math.round(refDatos.getValorDiario ());
                iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                iEOHYear = (int)Math.round(refDatos.getValorAnual  ());

                nodoGrupoI.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                nodoGrupoI.setGasEOHMes ( String.valueOf( iEOHMonth) );
                nodoGrupoI.setGasEOHAnio( String.valueOf( iEOHYear ) );

                break;

                case finalIntGiArranques:
                    // Starts use Math.round without the int cast, so the text comes from a long.
                    // The digits match the cast form for ordinary values; for example, 3.5 gives
                    // "4".
                    nodoGrupoI.setArranquesDia                               ( String.valueOf( Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoI.setArranquesMes                               ( String.valueOf( Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoI.setArranquesAnio                              ( String.valueOf( Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiUtil:
                    // roundOneDecimal keeps one decimal for utilisation and load, while hours and
                    // starts are whole numbers.
                    nodoGrupoI.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiCarga:
                    nodoGrupoI.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoI.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoI.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiTgOh:
                iOHDay  = (int)Math.round(refDatos.getValorDiario());
                iOHMonth= (int)Math.round(refDatos.getValorMensual());
                iOHYear = (int)Math.round(refDatos.getValorAnual());

                nodoGrupoII.setGasOHDia ( String.valueOf( iOHDay  ) );
                nodoGrupoII.setGasOHMes ( String.valueOf( iOHMonth) );
                nodoGrupoII.setGasOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiTgEoh:
                iEOHDay  = (int)Math.round(refDatos.getValorDiario ());
                iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                iEOHYear = (int)Math.round(refDatos.getValorAnual  ());

                nodoGrupoII.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                nodoGrupoII.setGasEOHMes ( String.valueOf( iEOHMonth) );
                nodoGrupoII.setGasEOHAnio( String.valueOf( iEOHYear ) );

                break;

                case finalIntGiiArranques:
                    nodoGrupoII.setArranquesDia                               ( String.valueOf( Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoII.setArranquesMes                               ( String.valueOf( Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoII.setArranquesAnio                              ( String.valueOf( Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiUtil:
                    nodoGrupoII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiCarga:
                    nodoGrupoII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;



                case finalIntGiiiTv:
                    iOHDay  = (int)Math.round(refDatos.getValorDiario());
                    iOHMonth= (int)Math.round(refDatos.getValorMensual());
                    iOHYear = (int)Math.round(refDatos.getValorAnual());

                    nodoGrupoIII.setVaporOHDia ( String.valueOf( iOHDay  ) );
                    nodoGrupoIII.setVaporOHMes ( String.valueOf( iOHMonth) );
                    nodoGrupoIII.setVaporOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiiTgOh:
                iOHDay  = (int)Math.round(refDatos.getValorDiario());
                iOHMonth= (int)Math.round(refDatos.getValorMensual());
                iOHYear = (int)Math.round(refDatos.getValorAnual());

                nodoGrupoIII.setGasOHDia ( String.valueOf( iOHDay  ) );
                nodoGrupoIII.setGasOHMes ( String.valueOf( iOHMonth) );
                nodoGrupoIII.setGasOHAnio( String.valueOf( iOHYear ) );

                break;

                case finalIntGiiiTgEoh:
                iEOHDay  = (int)Math.round(refDatos.getValorDiario ());
                iEOHMonth= (int)Math.round(refDatos.getValorMensual());
                iEOHYear = (int)Math.round(refDatos.getValorAnual  ());

                nodoGrupoIII.setGasEOHDia ( String.valueOf( iEOHDay  ) );
                nodoGrupoIII.setGasEOHMes ( String.valueOf( iEOHMonth) );
                nodoGrupoIII.setGasEOHAnio( String.valueOf( iEOHYear ) );

                break;

                case finalIntGiiiArranques:
                    nodoGrupoIII.setArranquesDia                               ( String.valueOf( Math.round(refDatos.getValorDiario ()) ) );
                    nodoGrupoIII.setArranquesMes                               ( String.valueOf( Math.round(refDatos.getValorMensual ()) ) );
                    nodoGrupoIII.setArranquesAnio                              ( String.valueOf( Math.round(refDatos.getValorAnual()  ) ) );

                break;

                case finalIntGiiiUtil:
                    nodoGrupoIII.setUtilDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setUtilMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setUtilAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );
                break;

                case finalIntGiiiCarga:
                    nodoGrupoIII.setCargaDia                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorDiario ())   ) );
                    nodoGrupoIII.setCargaMes                               ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorMensual())   ) );
                    nodoGrupoIII.setCargaAnio                              ( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValorAnual() )   ) );

                break;

            default:

            break;
            }

        }

        nodoHorasOp.setGrupoI      (nodoGrupoI  );
        nodoHorasOp.setGrupoII     (nodoGrupoII );
        nodoHorasOp.setGrupoIII     (nodoGrupoIII );

        // Set once after the loop, so only the final state of the three group nodes reaches the
        // report.
        rsReport.setHorasOperacion      (nodoHorasOp );
    }


    /*
     * Fills the operating-hours and energy-balance sections of the preview report.
     */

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

    final int finalIntGiTv         = 0;
    final int finalIntGiTgOh       = 1;
    final int finalIntGiTgEoh      = 2;
    final int finalIntGiArranques  = 3;
    // Factorised starts come between starts and utilisation, which shifts utilisation and load to
    // positions 5 and 6.
    final int finalIntGiFactorizados  = 4;
    final int finalIntGiUtil       = 5;
    final int finalIntGiCarga      = 6;   
    
    ICenopePadiCCFillReportResult.HorasOperacion nodoHorasOp = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoI nodoGrupoI = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoII nodoGrupoII = null;
    ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII nodoGrupoIII = null;

    nodoGrupoI = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoI();
    nodoGrupoII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoII();
    nodoGrupoIII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();
    nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

    CenOpePaDiCCHorasOperacion refData = new CenOpePaDiCCHorasOperacion();
    List vData = refData.obtenerDatosHorasOperacion(rq,conn, errorBundle);
    CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion refDatos = null;

    iSizeDatos = vData.size();

    for(int i=0; i<iSizeDatos; i++){
      refDatos = (CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion) vData.get(i);
      switch (i)
      {
       case finalIntGiTv:
         // Long.toString(Math.round(x)) prints the nearest whole number, so 1234.6 prints as
         // "1235".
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
         // Utilisation keeps one decimal through roundOneDecimal.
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

    // Empty nodes for groups II and III are attached alongside the filled group I.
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
    int iSizeDatos = 0;

    final int finalIntGiTv         = 0;
    final int finalIntGiTgOh       = 1;
    final int finalIntGiTgEoh      = 2;
    final int finalIntGiArranques  = 3;
    final int finalIntGiUtil       = 4;
    final int finalIntGiCarga      = 5;
    
    // Group II starts at position 6, right after group I's six rows.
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
    nodoGrupoIII = new ICenopePadiCCFillReportResult.HorasOperacion.GrupoIII();
    nodoHorasOp = new ICenopePadiCCFillReportResult.HorasOperacion();

    CenOpePaDiCCHorasOperacion refData = new CenOpePaDiCCHorasOperacion();
    List vData = refData.obtenerDatosHorasOperacion(rq,conn, errorBundle);
    CenOpePaDiCCHorasOperacion.CenOpePaDiCCDatosHorasOperacion refDatos = null;

    iSizeDatos = vData.size();

    // Rounding matches fillHorasOperacionAceca: whole numbers for hours and starts, one decimal
    // for utilisation and load.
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

    // Group III is attached even though no position writes to it.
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
    // Twelve positions, four per group: gross energy, net energy, consumption in MWh (all three
    // through roundOneDecimal) and consumption percentage (through roundDecimal). For example,
    // position 5 is group II net energy and position 11 is group III percentage.
    int iSizeDatos = 0;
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
    // The list is also returned and reused by handleHorasOperacion, whose calc methods match the
    // rows' day, month and year measure codes.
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

    // Rows past position 11 match no case and are ignored; missing rows leave fields unset.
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
       case finalIntGiConsumPercent:
         // roundDecimal's result goes to the setter directly, with no String.valueOf around it.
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

    // All three group nodes are attached, filled or not.
    nodoBalance.setGrupoI(nodoGrupoI);
    nodoBalance.setGrupoII(nodoGrupoII);
    nodoBalance.setGrupoIII(nodoGrupoIII);

    rsReport.setBalanceEnergia(nodoBalance);


    // Same Vector cast as in fillTestCapacity.
    return (java.util.Vector)vData;
  } 



    

    /**
     * Same twelve-position layout and rounding as fillBalanceEnergia, read from the diesel balance
     * helper and written to the BalanceEnergiaDiesel node.
     */
    private static Vector fillBalanceEnergiaDiesel(Request rq, Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
            throws InvalidResult, InvalidRequest,
            InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
            BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

        int iSizeDatos = 0;

        final int finalIntGiEbruta = 0;
        final int finalIntGiEneta = 1;
        final int finalIntGiConsumMwh = 2;
        final int finalIntGiConsumPercent = 3;

        final int finalIntGiiEbruta = 4;
        final int finalIntGiiEneta = 5;
        final int finalIntGiiConsumMwh = 6;
        final int finalIntGiiConsumPercent = 7;

        final int finalIntGiiiEbruta = 8;
        final int finalIntGiiiEneta = 9;
        final int finalIntGiiiConsumMwh = 10;
        final int finalIntGiiiConsumPercent = 11;


        CenOpePaDiCCBalEnergiaDiesel refData = new CenOpePaDiCCBalEnergiaDiesel();
        // The diesel helper has its own row type, CenOpePaDiCCDatosBalEnergiaDiesel, which the
        // loop casts to.
        List vData = refData.obtenerDatosBalEnergia(rq, conn, errorBundle);

        CenOpePaDiCCBalEnergiaDiesel.CenOpePaDiCCDatosBalEnergiaDiesel refDatos = null;

        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel nodoBalance = null;
        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoIII nodoGrupoIII = null;

        nodoGrupoI = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel.GrupoIII();

        nodoBalance = new ICenopePadiCCFillReportResult.BalanceEnergiaDiesel();

        iSizeDatos = vData.size();
        for (int i = 0; i < iSizeDatos; i++) {

            refDatos = (CenOpePaDiCCBalEnergiaDiesel.CenOpePaDiCCDatosBalEnergiaDiesel) vData.get(i);

            switch (i) {
                // 0-	Información de GRUPO I
                case finalIntGiEbruta:
                    // EBBRUTA
                    nodoGrupoI.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoI.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoI.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiEneta:
                    // EBNETA
                    nodoGrupoI.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoI.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoI.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiConsumMwh:
                    // CONSUMO MWH
                    nodoGrupoI.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoI.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoI.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiConsumPercent:
                    // CONSUMO %
                    nodoGrupoI.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValDia()));
                    nodoGrupoI.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValMes()));
                    nodoGrupoI.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValAnio()));

                    break;
                    // 1-	Información de GRUPO II
                case finalIntGiiEbruta:
                    // EBBRUTA
                    nodoGrupoII.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoII.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoII.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiEneta:
                    // EBNETA
                    nodoGrupoII.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoII.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoII.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiConsumMwh:
                    // CONSUMO MWH
                    nodoGrupoII.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoII.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoII.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiConsumPercent:
                    // CONSUMO %
                    nodoGrupoII.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValDia()));
                    nodoGrupoII.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValMes()));
                    nodoGrupoII.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValAnio()));

                    break;
                    // 2-	Información de GRUPO III

                case finalIntGiiiEbruta:
                    // EBBRUTA
                    nodoGrupoIII.setEBrutaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoIII.setEBrutaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoIII.setEBrutaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiiEneta:
                    // EBNETA
                    nodoGrupoIII.setENetaDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoIII.setENetaMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoIII.setENetaAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));

                    break;
                case finalIntGiiiConsumMwh:
                    // CONSUMO MWH
                    nodoGrupoIII.setConsumoMWhDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValDia())));
                    nodoGrupoIII.setConsumoMWhMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValMes())));
                    nodoGrupoIII.setConsumoMWhAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getValAnio())));
                    break;
                case finalIntGiiiConsumPercent:
                    // CONSUMO %
                    nodoGrupoIII.setConsumoPercentDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValDia()));
                    nodoGrupoIII.setConsumoPercentMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValMes()));
                    nodoGrupoIII.setConsumoPercentAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.
                            getValAnio()));

                    break;

            }

        }


        // asignamos nodos
        nodoBalance.setGrupoI(nodoGrupoI);
        nodoBalance.setGrupoII(nodoGrupoII);
        nodoBalance.setGrupoIII(nodoGrupoIII);
        // Set whether or not any row was read.
        rsReport.setBalanceEnergiaDiesel(nodoBalance);


        return (Vector) vData;
    }


    /**
     * Nine positions, three per group: unplanned unavailability (one decimal), incidents and
     * availability (roundDecimal). This section is filled for every station.
     */
    private static void fillCommercialAvailability(Request rq, Connection conn, ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport)
            throws InvalidResult, InvalidRequest,
            InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
            BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {


        //LOGICA PARA CONSULTAR LA DISPONIBILIDAD COMERCIAL
        int iSizeDatos = 0;

        // nDia, nMes and nAnio are shared by the three incident rows and assigned just before use.
        // The int cast truncates, so 2.9 incidents prints as "2".
        int nDia = 0;
        int nMes = 0;
        int nAnio = 0;

        final int finalIntGiIndisp = 0;
        final int finalIntGiIncid = 1;
        final int finalIntGiDisp = 2;
        final int finalIntGiiIndisp = 3;
        final int finalIntGiiIncid = 4;
        final int finalIntGiiDisp = 5;
        final int finalIntGiiiIndisp = 6;
        final int finalIntGiiiIncid = 7;
        final int finalIntGiiiDisp = 8;

        ICenopePadiCCFillReportResult.DisponibilidadComercial nodoDispCom = null;
        ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoIII nodoGrupoIII = null;

        nodoGrupoI = new ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.DisponibilidadComercial.GrupoIII();

        CenOpePaDiCCDispComercial refData = new CenOpePaDiCCDispComercial();
        // The rows are read by position only; their group is not checked.
        List vData = refData.obtenerDispComercial(rq, conn, errorBundle);

        CenOpePaDiCCDispComercial.CenOpePaDiDatosDispComercial refDatos = null;
        nodoDispCom = new ICenopePadiCCFillReportResult.DisponibilidadComercial();

        iSizeDatos = vData.size();

        // se leen los elementos del vector
        for (int i = 0; i < iSizeDatos; i++) {

            refDatos = (CenOpePaDiCCDispComercial.CenOpePaDiDatosDispComercial) vData.get(i);

            switch (i) {
                // Informacion de Grupo I
                case finalIntGiIndisp:
                    // 0 INDISPONIBILIDAD NO PROGRAMADA
                    nodoGrupoI.setIndispDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoI.setIndispMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMes())));
                    nodoGrupoI.setIndispAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAno())));

                    break;
                case finalIntGiIncid:
                    //1 INCIDENTES
                    nDia = (int) refDatos.getDatoDia();
                    // Each incident value is converted to int before printing, so fractional
                    // counts lose their fraction.
                    nodoGrupoI.setIncidDia(String.valueOf(nDia));
                    nMes = (int) refDatos.getDatoMes();
                    nodoGrupoI.setIncidMes(String.valueOf(nMes));
                    nAnio = (int) refDatos.getDatoAno();
                    nodoGrupoI.setIncidAnio(String.valueOf(nAnio));

                    break;
                case finalIntGiDisp:
                    //2 DISPONIBILIDAD
                    nodoGrupoI.setDispDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
                    // Availability keeps the decimals that roundDecimal returns.
                    nodoGrupoI.setDispMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
                    nodoGrupoI.setDispAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
                    break;
                    // Grupo II
                case finalIntGiiIndisp:
                    // 3 INDISPONIBILIDAD NO PROGRAMADA
                    nodoGrupoII.setIndispDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoII.setIndispMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMes())));
                    nodoGrupoII.setIndispAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAno())));

                    break;
                case finalIntGiiIncid:
                    //4 INCIDENTES
                    nDia = (int) refDatos.getDatoDia();
                    nodoGrupoII.setIncidDia(String.valueOf(nDia));
                    nMes = (int) refDatos.getDatoMes();
                    nodoGrupoII.setIncidMes(String.valueOf(nMes));
                    nAnio = (int) refDatos.getDatoAno();
                    nodoGrupoII.setIncidAnio(String.valueOf(nAnio));

                    break;

                case finalIntGiiDisp:
                    //5 DISPONIBILIDAD
                    nodoGrupoII.setDispDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
                    nodoGrupoII.setDispMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
                    nodoGrupoII.setDispAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
                    break;

                // Informacion de Grupo III
                case finalIntGiiiIndisp:
                    // 6 INDISPONIBILIDAD NO PROGRAMADA
                    nodoGrupoIII.setIndispDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoIII.setIndispMes(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMes())));
                    nodoGrupoIII.setIndispAnio(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAno())));

                    break;
                case finalIntGiiiIncid:
                    //7 INCIDENTES
                    nDia = (int) refDatos.getDatoDia();
                    nodoGrupoIII.setIncidDia(String.valueOf(nDia));
                    nMes = (int) refDatos.getDatoMes();
                    nodoGrupoIII.setIncidMes(String.valueOf(nMes));
                    nAnio = (int) refDatos.getDatoAno();
                    nodoGrupoIII.setIncidAnio(String.valueOf(nAnio));

                    break;

                case finalIntGiiiDisp:
                    //8 DISPONIBILIDAD
                    nodoGrupoIII.setDispDia(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoDia()));
                    nodoGrupoIII.setDispMes(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoMes()));
                    nodoGrupoIII.setDispAnio(CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getDatoAno()));
                    break;

            }

        }


        // se asignan los nodos a las clases correspondientes
        nodoDispCom.setGrupoI(nodoGrupoI);
        nodoDispCom.setGrupoII(nodoGrupoII);
        nodoDispCom.setGrupoIII(nodoGrupoIII);

        // Attached even when the list is empty.
        rsReport.setDisponibilidadComercial(nodoDispCom);


    }



    /**
     * GN-only section with six positions, a GN row and a Con row per group. Each row gives a day
     * value, two monthly, two yearly and two contractual values, all rounded by roundOneDecimal.
     * Positions from 6 on fall to the default case.
     */
    private static void fillTechnicalAvailability(final Request rq,
                                          final Connection conn,
                                          final ResourceBundle errorBundle,
                                          final CenopePadiCCFillReportResultDOMImpl rsReport)
            throws InvalidResult,
            InvalidRequest,
            InvalidValueFormatException,
            MissingMandatoryFieldException,
            SQLException,
            BusinessRuleException,
            GcqsQuerySystemException,
            GcgcCorruptedRegisterException {

        // Position = 2 × group index for the GN row, plus 1 for the Con row; for example, group
        // III Con is position 5.
        int iSizeDatos = 0;
        // Posicion en la lista de datos de cada grupo (GN y Con)
        final int finalHIndispGiGn = 0;
        final int finalHIndispGiCon = 1;
        final int finalHIndispGiiGn = 2;
        final int finalHIndispGiiCon = 3;
        final int finalHIndispGiiiGn = 4;
        final int finalHIndispGiiiCon = 5;
        int i;
        CenOpePaDiCCDispTecnica refData;
        List vData;
        CenOpePaDiCCDispTecnica.CenOpePaDiDatosDispTecnica refDatos;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica nodoDispTec = null;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoIII nodoGrupoIII = null;

        nodoGrupoI = new ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoI();
        nodoGrupoII = new ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoII();
        nodoGrupoIII = new ICenopePadiCCFillReportResult.DisponibilidadTecnica.GrupoIII();

        refData = new CenOpePaDiCCDispTecnica();
        // This helper also receives rsReport, unlike the other data helpers here.
        vData = refData.obtenerDispTecnica(rq, conn, errorBundle, rsReport);
        refDatos = null;
        nodoDispTec = new ICenopePadiCCFillReportResult.DisponibilidadTecnica();
        iSizeDatos = vData.size();

        for (i = 0; i < iSizeDatos; i++) {
            refDatos = (CenOpePaDiCCDispTecnica.CenOpePaDiDatosDispTecnica) vData.get(i);
            switch (i) {
                case finalHIndispGiGn:
                    // GRUPO I
                    nodoGrupoI.setIndispGNDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoI.setIndispGNMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoI.setIndispGNMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoI.setIndispGNAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoI.setIndispGNAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    // Each GN row fills seven fields, with the A and B variants of month, year and
                    // contract side by side.
                    nodoGrupoI.setIndispGNContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoI.setIndispGNContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiCon:
                    nodoGrupoI.setIndispConDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoI.setIndispConMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoI.setIndispConMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoI.setIndispConAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoI.setIndispConAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoI.setIndispConContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoI.setIndispConContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiGn:
                    // GRUPO II
                    nodoGrupoII.setIndispGNDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoII.setIndispGNMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoII.setIndispGNMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoII.setIndispGNAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoII.setIndispGNAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoII.setIndispGNContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoII.setIndispGNContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiCon:
                    nodoGrupoII.setIndispConDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoII.setIndispConMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoII.setIndispConMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoII.setIndispConAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoII.setIndispConAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoII.setIndispConContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoII.setIndispConContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiiGn:
                    // GRUPO III
                    nodoGrupoIII.setIndispGNDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoIII.setIndispGNMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoIII.setIndispGNMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoIII.setIndispGNAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoIII.setIndispGNAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoIII.setIndispGNContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoIII.setIndispGNContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                case finalHIndispGiiiCon:
                    nodoGrupoIII.setIndispConDia(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoDia())));
                    nodoGrupoIII.setIndispConMesA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesA())));
                    nodoGrupoIII.setIndispConMesB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoMesB())));
                    nodoGrupoIII.setIndispConAnioA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoA())));
                    nodoGrupoIII.setIndispConAnioB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoAnoB())));
                    nodoGrupoIII.setIndispConContA(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualA())));
                    nodoGrupoIII.setIndispConContB(String.valueOf(CenOpePaDiCCSendReportHelper.roundOneDecimal(refDatos.getDatoContractualB())));
                    break;

                default:
                    break;
            }

        }
        nodoDispTec.setGrupoI(nodoGrupoI);
        nodoDispTec.setGrupoII(nodoGrupoII);
        nodoDispTec.setGrupoIII(nodoGrupoIII);

        // Attached after the loop, so a short list still yields all three group nodes.
        rsReport.setDisponibilidadTecnica(nodoDispTec);

    }


    /**
     * Fills the event section of the preview report by copying each event's
     * day, month and year values into the matching group of the report result.
     */
    private static void fillEvents(Request rq, Connection conn, ResourceBundle errorBundle,
            CenopePadiCCFillReportResultDOMImpl rsReport) throws InvalidResult, InvalidRequest,
            InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException {
        
        // GN events section with 81 positions, 27 per group: 14 Odc counters followed by 13 Fact
        // counters. Values are copied with String.valueOf, without rounding. Positions from 81 on
        // match no case.
        int iSizeDatos = 0; 
        
        final int finalArranGiOdc = 0; 
        final int finalArranGoGiOdc  = 1;
        final int finalArranFGiOdc  = 2;
        final int finalArranEGiOdc  = 3;
        final int finalDispAcGiOdc  = 4;
        final int finalDispAcGoGiOdc  = 5;
        final int finalDispBcGiOdc = 6;
        final int finalDispBcGoGiOdc = 7;
        final int finalPlsGiOdc = 8;
        final int finalPlsGoGiOdc = 9;
        final int finalEsoGiOdc = 10;
        final int finalEsoGoGiOdc = 11;
        final int finalRechGiOdc  = 12;
        final int finalRechGoGiOdc  = 13;
        // The Fact block has one counter fewer than the Odc block; there is no separate E starts
        // counter among the Fact positions.
        final int finalArranGiFact  = 14;
        final int finalArranGiFFact = 15;
        final int finalArranGoGiFact = 16;
        final int finalDispAcGiFact = 17;
        final int finalDispAcGoGiFact = 18;
        final int finalDispBcGiFact = 19;
        final int finalDispBcGoGiFact = 20;
        final int finalPlsGiFact  = 21;
        final int finalPlsGoGiFact  = 22;
        final int finalEsoGiFact  = 23;
        final int finalEsoGoGiFact  = 24;
        final int finalRechGiFact = 25;
        final int finalRechGoGiFact = 26;
        // Group II starts at 27, one block of 27 after group I.
        final int finalArranGiiOdc = 27;
        final int finalArranGoGiiOdc = 28;
        final int finalArranFGiiOdc = 29;  
        final int finalArranEGiiOdc = 30;  
        final int finalDispAcGiiOdc  = 31;
        final int finalDispAcGoGiiOdc  = 32;
        final int finalDispBcGiiOdc  = 33;
        final int finalDispBcGoGiiOdc  = 34;
        final int finalPlsGiiOdc = 35;
        final int finalPlsGoGiiOdc = 36;
        final int finalEsoGiiOdc = 37;
        final int finalEsoGoGiiOdc  = 38;
        final int finalRechGiiOdc  = 39;
        final int finalRechGoGiiOdc  = 40;
        final int finalArranGiiFact  = 41;
        final int finalArranGiiFFact  = 42;
        final int finalArranGoGiiFact = 43;
        final int finalDispAcGiiFact = 44;
        final int finalDispAcGoGiiFact = 45;
        final int finalDispBcGiiFact = 46;
        final int finalDispBcGoGiiFact = 47;
        final int finalPlsGiiFact = 48;
        final int finalPlsGoGiiFact = 49;
        final int finalEsoGiiFact = 50;
        final int finalEsoGoGiiFact = 51;
        final int finalRechGiiFact = 52;
        final int finalRechGoGiiFact = 53; 
        
        
        // Group III starts at 54, which is 2 × 27.
        final int finalArranGiiiOdc = 54;
        final int finalArranGoGiiiOdc = 55;
        final int finalArranFGiiiOdc = 56;  
        final int finalArranEGiiiOdc = 57;  
        final int finalDispAcGiiiOdc  = 58;
        final int finalDispAcGoGiiiOdc  = 59;
        final int finalDispBcGiiiOdc  = 60;
        final int finalDispBcGoGiiiOdc  = 61;
        final int finalPlsGiiiOdc = 62;
        final int finalPlsGoGiiiOdc = 63;
        final int finalEsoGiiiOdc = 64;
        final int finalEsoGoGiiiOdc  =65;
        final int finalRechGiiiOdc  = 66;
        final int finalRechGoGiiiOdc  = 67;
        final int finalArranGiiiFact  = 68;
        final int finalArranGiiiFFact  = 69;
        final int finalArranGoGiiiFact = 70;
        final int finalDispAcGiiiFact = 71;
        final int finalDispAcGoGiiiFact = 72;
        final int finalDispBcGiiiFact = 73;
        final int finalDispBcGoGiiiFact = 74;
        final int finalPlsGiiiFact = 75;
        final int finalPlsGoGiiiFact = 76;
        final int finalEsoGiiiFact = 77;
        final int finalEsoGoGiiiFact = 78;
        final int finalRechGiiiFact = 79;
        final int finalRechGoGiiiFact = 80;
        
        ICenopePadiCCFillReportResult.Eventos nodoEvent = null;
        ICenopePadiCCFillReportResult.Eventos.GrupoI nodoGrupoI = null;
        ICenopePadiCCFillReportResult.Eventos.GrupoII nodoGrupoII = null;
        ICenopePadiCCFillReportResult.Eventos.GrupoIII nodoGrupoIII = null;
        
        //nodos principales
        nodoGrupoI = new ICenopePadiCCFillReportResult.Eventos.GrupoI();
        
        nodoGrupoII = new ICenopePadiCCFillReportResult.Eventos.GrupoII();
        
        nodoGrupoIII = new ICenopePadiCCFillReportResult.Eventos.GrupoIII();
        
        // nodos hijos de datos
        CenOpePaDiCCEventos refData = new CenOpePaDiCCEventos();
        // Rows are read by position only; the helper's order defines which counter each value
        // fills.
        List vData = refData.obtenerEventos(rq, conn, errorBundle);
        CenOpePaDiCCEventos.CenOpePaDiDatosEventos refDatos = null;
        
        nodoEvent = new ICenopePadiCCFillReportResult.Eventos();
        
        // ** Vector de Datos
        iSizeDatos = vData.size();
        for (int i=0;i<iSizeDatos;i++) {
            refDatos = (CenOpePaDiCCEventos.CenOpePaDiDatosEventos)vData.get(i);
            
            // The switch goes by position alone, so the order of case labels in the source has no
            // effect. Position 54 is listed among the group II cases and still writes group III.
            switch(i){
                
                
                case finalArranGiOdc:
                    // Day, month and year values are printed as returned by the helper, in their
                    // own numeric text form.
                    nodoGrupoI.setArranquesOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranGoGiOdc:
                    nodoGrupoI.setArranquesGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                       
                break;
                case finalArranFGiOdc:
                    nodoGrupoI.setArranquesFOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesFOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesFOdcAnio(String.valueOf(refDatos.getDatoAno()));
                
                break;
                case  finalArranEGiOdc:
                    nodoGrupoI.setArranquesEOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesEOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesEOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGiOdc:
                    nodoGrupoI.setDisparosAcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                   
                break;
                case finalDispAcGoGiOdc:
                    nodoGrupoI.setDisparosAcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGiOdc:
                    nodoGrupoI.setDisparosBcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGoGiOdc:
                    nodoGrupoI.setDisparosBcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGiOdc:
                    nodoGrupoI.setPlsOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGoGiOdc:
                    nodoGrupoI.setPlsGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalEsoGiOdc:
                    nodoGrupoI.setEsoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalEsoGoGiOdc:
                    nodoGrupoI.setEsoGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalRechGiOdc:
                    nodoGrupoI.setRechazosOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosOdcAnio(String.valueOf(refDatos.getDatoAno()));
                
                break;
                case finalRechGoGiOdc:
                    nodoGrupoI.setRechazosGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                
                break;
                case finalArranGiFact:
                    nodoGrupoI.setArranquesFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalArranGiFFact:
                    nodoGrupoI.setArranquesFFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesFFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesFFactAnio( String.valueOf(refDatos.getDatoAno()));
                  
                break;
                case finalArranGoGiFact:
                    nodoGrupoI.setArranquesGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setArranquesGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setArranquesGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispAcGiFact:
                    nodoGrupoI.setDisparosAcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGoGiFact:
                    nodoGrupoI.setDisparosAcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosAcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosAcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalDispBcGiFact:
                    nodoGrupoI.setDisparosBcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispBcGoGiFact:
                    nodoGrupoI.setDisparosBcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setDisparosBcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setDisparosBcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGiFact:
                    nodoGrupoI.setPlsFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGoGiFact:
                    nodoGrupoI.setPlsGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setPlsGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setPlsGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalEsoGiFact:
                    nodoGrupoI.setEsoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalEsoGoGiFact:
                    nodoGrupoI.setEsoGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setEsoGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setEsoGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalRechGiFact:
                    nodoGrupoI.setRechazosFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                break;
                case finalRechGoGiFact:
                    nodoGrupoI.setRechazosGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoI.setRechazosGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoI.setRechazosGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranGiiOdc:
                    nodoGrupoII.setArranquesOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranGoGiiOdc:
                    nodoGrupoII.setArranquesGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranFGiiOdc:
                    nodoGrupoII.setArranquesFOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesFOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesFOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalArranEGiiOdc:
                    nodoGrupoII.setArranquesEOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesEOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesEOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGiiOdc:
                    nodoGrupoII.setDisparosAcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGoGiiOdc:
                    nodoGrupoII.setDisparosAcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispBcGiiOdc:
                    nodoGrupoII.setDisparosBcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispBcGoGiiOdc:
                    nodoGrupoII.setDisparosBcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGiiOdc:
                    nodoGrupoII.setPlsOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGoGiiOdc:
                    nodoGrupoII.setPlsGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalEsoGiiOdc:
                    nodoGrupoII.setEsoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalEsoGoGiiOdc:
                    nodoGrupoII.setEsoGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalRechGiiOdc:
                    nodoGrupoII.setRechazosOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalRechGoGiiOdc:
                    nodoGrupoII.setRechazosGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranGiiFact:
                    nodoGrupoII.setArranquesFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                    break;
                case finalArranGiiFFact:
                    nodoGrupoII.setArranquesFFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesFFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesFFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                // Position 54 is the first group III counter, even though its case sits between
                // group II cases.
                case finalArranGiiiOdc:
                    nodoGrupoIII.setArranquesOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    

                    break;
                // Back to group II: position 43, its gas-oil starts in the Fact block.
                case finalArranGoGiiFact:
                    nodoGrupoII.setArranquesGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setArranquesGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setArranquesGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispAcGiiFact:
                    nodoGrupoII.setDisparosAcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalDispAcGoGiiFact:
                    nodoGrupoII.setDisparosAcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosAcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosAcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGiiFact:
                    nodoGrupoII.setDisparosBcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcFactAnio(String.valueOf(refDatos.getDatoAno()));
                   
                    break;
                case finalDispBcGoGiiFact: 
                    nodoGrupoII.setDisparosBcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setDisparosBcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setDisparosBcGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGiiFact:   
                    nodoGrupoII.setPlsFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalPlsGoGiiFact:  
                    nodoGrupoII.setPlsGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setPlsGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setPlsGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalEsoGiiFact:  
                    nodoGrupoII.setEsoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalEsoGoGiiFact: 
                    nodoGrupoII.setEsoGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setEsoGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setEsoGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalRechGiiFact:     
                    nodoGrupoII.setRechazosFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalRechGoGiiFact:     
                    nodoGrupoII.setRechazosGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoII.setRechazosGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoII.setRechazosGoFactAnio(String.valueOf(refDatos.getDatoAno()));
                    
                    break;
                case finalArranGoGiiiOdc:
                    nodoGrupoIII.setArranquesGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalArranFGiiiOdc:
                    nodoGrupoIII.setArranquesFOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesFOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesFOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;   
                case finalArranEGiiiOdc:
                    nodoGrupoIII.setArranquesEOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesEOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesEOdcAnio( String.valueOf(refDatos.getDatoAno()));
                   
                break;   
                case finalDispAcGiiiOdc:
                    nodoGrupoIII.setDisparosAcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGoGiiiOdc:
                    nodoGrupoIII.setDisparosAcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcGoOdcAnio(String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalDispBcGiiiOdc:
                    nodoGrupoIII.setDisparosBcOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalDispBcGoGiiiOdc:    
                    nodoGrupoIII.setDisparosBcGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalPlsGiiiOdc:
                    nodoGrupoIII.setPlsOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalPlsGoGiiiOdc:
                    nodoGrupoIII.setPlsGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalEsoGiiiOdc:
                    nodoGrupoIII.setEsoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalEsoGoGiiiOdc:    
                    nodoGrupoIII.setEsoGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGiiiOdc:
                    nodoGrupoIII.setRechazosOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGoGiiiOdc:
                    nodoGrupoIII.setRechazosGoOdcDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosGoOdcMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosGoOdcAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;   
                case finalArranGiiiFact:
                    nodoGrupoIII.setArranquesFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesFactAnio( String.valueOf(refDatos.getDatoAno()));

                    break;   
                case finalArranGiiiFFact:
                    nodoGrupoIII.setArranquesFFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesFFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesFFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;   
                case finalArranGoGiiiFact:
                    nodoGrupoIII.setArranquesGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setArranquesGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setArranquesGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispAcGiiiFact:
                    nodoGrupoIII.setDisparosAcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;   
                case finalDispAcGoGiiiFact:
                    nodoGrupoIII.setDisparosAcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosAcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosAcGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalDispBcGiiiFact:
                    nodoGrupoIII.setDisparosBcFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;   
                case finalDispBcGoGiiiFact:
                    nodoGrupoIII.setDisparosBcGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setDisparosBcGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setDisparosBcGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;
                case finalPlsGiiiFact:
                    nodoGrupoIII.setPlsFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                    break;    
                case finalPlsGoGiiiFact:
                    nodoGrupoIII.setPlsGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setPlsGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setPlsGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                break;    
                case finalEsoGiiiFact:
                    nodoGrupoIII.setEsoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalEsoGoGiiiFact:
                    nodoGrupoIII.setEsoGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setEsoGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setEsoGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGiiiFact:
                    nodoGrupoIII.setRechazosFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    
                case finalRechGoGiiiFact:
                    nodoGrupoIII.setRechazosGoFactDia( String.valueOf(refDatos.getDatoDia()) );
                    nodoGrupoIII.setRechazosGoFactMes(String.valueOf(refDatos.getDatoMes()) );
                    nodoGrupoIII.setRechazosGoFactAnio( String.valueOf(refDatos.getDatoAno()));
                    
                break;    

                
                
            }
        }
        
        nodoEvent.setGrupoI( nodoGrupoI );
        
        nodoEvent.setGrupoII( nodoGrupoII );
        
        nodoEvent.setGrupoIII( nodoGrupoIII );
        
        // All three group nodes are attached whether or not any event rows came back.
        rsReport.setEventos( nodoEvent );
    }




  
  /**
   * Writes the report header. The central label comes from the request's element field, not the
   * station code, and the date is the text the client already formatted. The print time is read
   * from the clock at this call. makePDF calls this before any other section.
   */
  private static void fillHead(CenOpePaDiCCDataReceived refRequest, CenopePadiCCFillReportResultDOMImpl rsReport) throws InvalidResult, InvalidRequest, InvalidValueFormatException, BusinessRuleException {
    rsReport.setCentral(refRequest.getElement());
    // The date is taken as given and is not re-formatted from the timestamp.
    rsReport.setFecha(refRequest.getDateFormat());
    Calendar cal = null;
    java.sql.Timestamp tsFActual = null;
    // Day/month/year plus 24-hour time, in the JVM default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    cal = Calendar.getInstance();
    // The Timestamp only wraps the current millis to feed the formatter; the printed text does not
    // include fractions of a second.
    tsFActual = new java.sql.Timestamp(cal.getTime().getTime());
    rsReport.setFecHorImpr(sdf.format(tsFActual));
  }

  /**
   * Method used to convert the operating hours data of the selected groups to XML format
   * @param rq currently running request context 
   * @param rqPreview request with input fields of all measures need to be selected to a specified group in tag format
   * @param htHorasOperacion map which contains the value (double) results of all measures for the specified groups 
   * @return Object  XML with results of all measures for the specified groups
   * @throws InvalidRequest
   * @throws MissingMandatoryFieldException 
   * @throws ParserConfigurationException   
   */  
  private Document handleXMLInHorasOp(CenRqHeaderData rq, CenopePadiCCPreviewReportRequestDOMImpl rqPreview, 
                                      HashMap htHorasOperacion) throws InvalidRequest,
                             MissingMandatoryFieldException, 
                             ParserConfigurationException,
                             InvalidValueFormatException {

    // Builds the input document for the hours section. It has the same content root and attributes
    // as constructXMLIn, with cod_central and fecha but no perfilGN. Each requested group gets a
    // grupo element that may also carry pot_acreditada, ene_neta_d, ene_neta_m and ene_neta_a,
    // taken from slots 1, 3, 4 and 5 of htHorasOperacion.
    Document document = null;
    Document document2 = null;
    String sUserId = String.valueOf(rq.getUser().getId());
    String sUserName = rq.getUser().getName();
    long lCodigoGrupo = 0;
    String sDesGrupo = "";
    List vData = new Vector(10);
    Long  lCodeGroup = null;    
    Double dEneNetaD = null;
    Double dEneNetaM = null;
    Double dEneNetaA = null;
    Double dPotAcreditada = null;
    int i = 0;
    
    // The method attribute is the runtime class name, as in constructXMLIn.
    String sMethod = String.valueOf(getClass().getName());
    String sCodCentral = rqPreview.getCodCentral();
    Date dFecha = rqPreview.getFecha();
    
    String sLanguage = rq.getLanguage().getLanguageCode();
    String sCountry = rq.getCountry().getCountryCode();
   
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();    
    DocumentBuilder  builder = factory.newDocumentBuilder();
    document = builder.newDocument();
    Element item = null;
    
    // Build the root <content> node
    Element content = document.createElement("content");
    content.setAttribute("method", sMethod);
    content.setAttribute("user", sUserId);
    content.setAttribute("userName", sUserName);
    content.setAttribute("language", sLanguage);
    content.setAttribute("country", sCountry);
    content.setAttribute("sessionId", rq.getSessionId());    
    content.setAttribute("profileId",String.valueOf(rq.getProfile().getId()));
    
    // General Request Data
    item = document.createElement("cod_central");
    item.appendChild(document.createTextNode(sCodCentral));
    content.appendChild(item);

    item = document.createElement("fecha");
    // Same date pattern and default time zone as the main request document.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    item.appendChild(document.createTextNode(formatter.format(dFecha)));
    content.appendChild(item);
 
    
    item = document.createElement("grupos");
    document2 = builder.newDocument();
    Element atri;
    ICenopePadiCCPreviewReportRequest.Grupos refGrupos;
    
    ICenopePadiCCPreviewReportRequest.Grupos.Grupo refGrupo = null;
    refGrupos = rqPreview.getGrupos();
    
    // Groups are written in request order, one grupo per entry, including repeated codes.
    for (i=0; i < refGrupos.getGrupoCount(); i++) {        
      refGrupo = refGrupos.getGrupo(i);
      // The code is parsed to long, so "007" looks up key 7 and is written as "7"; a non-numeric
      // code throws NumberFormatException.
      lCodigoGrupo = Long.parseLong(refGrupo.getCodigo());
      sDesGrupo = refGrupo.getDescripcion();
    
      // Create the tag/node <grupo>
      atri = document.createElement("grupo");
      atri.setAttribute("codigo", String.valueOf(lCodigoGrupo));
      atri.setAttribute("descripcion", sDesGrupo);
     
      lCodeGroup = new Long(lCodigoGrupo); 
      // A group missing from the map gets only codigo and descripcion.
      if (htHorasOperacion.containsKey(lCodeGroup)) {
        vData = (Vector)htHorasOperacion.get(lCodeGroup);
        // Slot 1 holds the nominal capacity from the test data, written as pot_acreditada. The
        // casts require Double or null in slots 1, 3, 4 and 5, which is what handleHorasOperacion
        // stores.
        dPotAcreditada = (Double)vData.get(1);
        dEneNetaD = (Double)vData.get(3);
        dEneNetaM = (Double)vData.get(4);
        dEneNetaA = (Double)vData.get(5);
      }
      
      // Each attribute is written only when its value is non-null. A group with test data but no
      // balance gets pot_acreditada alone, and String.valueOf of a Double prints in a form such as
      // 1234.5.
      if (dEneNetaD != null) 
        atri.setAttribute("ene_neta_d", String.valueOf(dEneNetaD));
      
      if (dEneNetaM != null)
        atri.setAttribute("ene_neta_m", String.valueOf(dEneNetaM));
      
      if (dEneNetaA != null)
        atri.setAttribute("ene_neta_a", String.valueOf(dEneNetaA));
      
      if (dPotAcreditada != null)
        atri.setAttribute("pot_acreditada", String.valueOf(dPotAcreditada));
      
      // The reset is required; without it, a group absent from the map would repeat the previous
      // group's values.
      dEneNetaD = null;
      dEneNetaM = null;
      dEneNetaA = null;  
      dPotAcreditada = null;
      
      item.appendChild(atri);
    }
    content.appendChild(item);
    document.appendChild(content);
    
    return document;
  }

  /**
   * Method to get the request's data of the PADI_CC_PREVIEW_REPORT
   * @param header request holding the XML document
   * @param htCodGroup map filled with the code and description of each selected group
   * @param vGrupos list filled with the code of each selected group
   * @param refRequest object filled with the general data of the request
   * @return String code of the selected Central
   * @throws InvalidRequest
   * @throws MissingMandatoryFieldException 
   */
  private String getRequestDataPreview(Request header, HashMap htCodGroup, List vGrupos, CenOpePaDiCCDataReceived refRequest)
  throws InvalidRequest, 
         MissingMandatoryFieldException,
         InvalidValueFormatException {			
   
    // Reads the preview request, copies its fields into refRequest and the groups into htCodGroup
    // and vGrupos, and returns the station code. It also sets the instance field tsFecHorRef,
    // which prepareMeasuresToRead reads later, so it must run before handleHorasOperacion.
    String sCodCentral = "";
    String sGroupDes = "";
    Long lCodigoGrupo = null;    
    int i = 0;
    int iNumGrupos = 0;
    // header is only used as the carrier of the XML document; a new DOM wrapper is built over that
    // same document.
    CenopePadiCCPreviewReportRequestDOMImpl paDiCCGeneralRq = new CenopePadiCCPreviewReportRequestDOMImpl(header.getDocument());
    
    // Mandatory fields are checked before any value is read, so a missing field throws
    // MissingMandatoryFieldException before refRequest or the instance field is touched.
    paDiCCGeneralRq.validateMandatoryFields();

    // Get the parameters
    tsFecHorRef = new java.sql.Timestamp(paDiCCGeneralRq.getFecha().getTime());
    sCodCentral = paDiCCGeneralRq.getCodCentral();

    // Each field is copied as the request gives it; absent optional values pass through unchanged.
    refRequest.setURLlogo(paDiCCGeneralRq.getUrlLogo());
    refRequest.setURLimg(paDiCCGeneralRq.getUrlImg());   
    refRequest.setCentral(paDiCCGeneralRq.getCodCentral());
    refRequest.setDate(tsFecHorRef);
    refRequest.setElement(paDiCCGeneralRq.getElemento());
    refRequest.setDateFormat(paDiCCGeneralRq.getFechaFormateada());
    refRequest.setPerfilGn(paDiCCGeneralRq.getPerfilGn());
   
    ICenopePadiCCPreviewReportRequest.Grupos refGrupos = null;
    ICenopePadiCCPreviewReportRequest.Grupos.Grupo refGrupo = null;
    
    // Retrieve the selected groups
    refGrupos = paDiCCGeneralRq.getGrupos();    
      
    // With no groups, both collections stay empty; later sections then query with an empty group
    // set.
    iNumGrupos = refGrupos.getGrupoCount();
         
    for (i = 0; i < iNumGrupos; i++) {     
      refGrupo = refGrupos.getGrupo(i); 
      // new Long(String) parses the code, so a non-numeric code throws NumberFormatException. A
      // repeated code overwrites its description in htCodGroup but is appended again to vGrupos.
      lCodigoGrupo = new Long(refGrupo.getCodigo());
      sGroupDes = refGrupo.getDescripcion();
      htCodGroup.put(lCodigoGrupo, sGroupDes);
      vGrupos.add(lCodigoGrupo);
    } 

    // The map is passed by reference, so refRequest sees exactly the groups added above.
    refRequest.setGroups(htCodGroup);
    
    return sCodCentral;
  }    

  /**
   * Method used to read all Measures for the selected group and store in a new Object ArrayList
   * with all the filters described into the Object CenBdiMeasureReadingsRequestData
   * @param header ObjectContext. It has the information about the client: UserID, UserName, Profile Id ...
   * @param sCodCentral Code of the selected Central
   * @param sCodGroup Code of the selected Group
   * @param sCodPeriod Literal of the period of dates of the report (yyyymm)                                     
   * @param htCodMeasures Hashtable with all the Measures needs to read for a selected Central and the specified group
   * @param lstMeasuresRequest List with all the measures needs to read
   * @return no return object
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */  
  private void getCodParamMeasures(CenOpeRqHeaderData header, String sCodCentral, String sCodGroup, String sCodPeriod,  
                                   Hashtable htCodMeasures, List lstMeasuresRequest) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

    // The data type "1" has the same text as the BAL_ENERGIA constant.
    final String DATA_TYPE = "1";
    int intSize = 0;   
    long lCodMed = 0L;
    List vecListCodMeas = new Vector(10);
    CenBdiMeasureReadingsRequestData data = null;
    // The helper fills vecListCodMeas with the codes found and htCodMeasures with the keyed codes
    // that the calc methods read.
    CenOpePaDiCCHelper.findCodParamMedidas(header, DATA_TYPE, sCodCentral, sCodGroup, sCodPeriod, (Vector)vecListCodMeas, htCodMeasures);
    // The count decides whether any read filter is prepared.
    intSize = vecListCodMeas.size();
    
    // Measures are only prepared when exactly nine measure codes were found
    if (intSize == 9) {
      // With exactly nine codes, one filter is prepared per code, in the order the helper returned
      // them. With any other count, lstMeasuresRequest stays empty, but htCodMeasures is still
      // filled for the calc methods.
      for (int i=0; i < intSize; i++) {
        lCodMed = ((Long)vecListCodMeas.get(i)).longValue();
        data = new CenBdiMeasureReadingsRequestData();
        // The cast requires lstMeasuresRequest to be an ArrayList; handleHorasOperacion passes
        // one.
        prepareMeasuresToRead(data, lCodMed, (ArrayList) lstMeasuresRequest);
      }
    }
  }

  /**
   * Method to Prepare the Measure to Read and store in ArrayList Object with all the filters described into the 
   *       Object CenBdiMeasureReadingsRequestData
   * @param  data The Object with the filters for the measure read
   * @param lCodMed The code of measure to read
   * @param lstMeasuresRequest ArrayList Object with all filters to use in the measure read
   * @return no return object
   */
  private void prepareMeasuresToRead(CenBdiMeasureReadingsRequestData data, long lCodMed, List lstMeasuresRequest) {
    
    // Each filter covers a single period starting at tsFecHorRef, so getRequestDataPreview must
    // already have set that field; otherwise the start date would be null.
    long lIntervals = 0L;   
    
    lIntervals = 1L;
    
    // Prepare the filter for a single interval starting at the reference date
    data.initAll();
    // initAll runs first, so no value from an earlier use of the filter object survives.
    data.setMeasureCode(lCodMed);
    data.setIniDate(tsFecHorRef);
    data.setNumPeriod(lIntervals);
    // The filter is appended, so the list grows by one per measure code.
    lstMeasuresRequest.add(data);   	
  }
  
  /**
   * Logs an exception through logInstance, as the class name followed by the formatted error text.
   */
  private void showException(Exception e) {
    Timestamp tsFecha = new Timestamp(System.currentTimeMillis());
    // Argument 1 wraps the exception's toString in the "]: Error [...]" text that closes the
    // bracket opened before the formatted part.
    Object[] arguments = {tsFecha, new String("]: Error [" + e.toString() + "]")};
    MessageFormat msfFormato = new MessageFormat("At (0, time) on (0, date), {1}.");
    logInstance.error(getClass().getName() + " --> [" + msfFormato.format(arguments));
  }  
  
  /**
   * Returns a string representation of the object.
   * @return String representation of the object
   */
  @Override
  public String toString() {
    // Delegates to ObjectAnalyzer with this object and the two flags shown.
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  /** 
   * Method used to build the URL of the image servlet
   * @param rq Request Data 
   * @param report Datos representados en la gr&aacute;fica
   * @return url image URL to the image servlet
   */   
  private static String generateImage(CenOpePaDiCCDataReceived report, CenRqHeaderData rq) throws InvalidRequest, CenBusinessRuleException {
    
    // Builds the image servlet URL from the request's image URL plus query parameters FECHA,
    // COD_CENTRAL, USER_NAME, PROFILE_ID, LANGUAGE_CODE, COUNTRY_CODE, USER_ID, SESSION_ID, METHOD
    // and FEC_HOR, each URL-encoded.
    String strUserName = rq.getUser().getName();
    long lProfileId = rq.getProfile().getId();
    String strLanguageCode = rq.getLanguage().getLanguageCode(); 
    String strCountryCode = rq.getCountry().getCountryCode();
    String strCodCentral = null,  strFecha = null, strServiceURL = null;
    
    strCodCentral = report.getCentral();
    // The report date must be set, since toString is called on it. It gives the Timestamp text
    // form yyyy-mm-dd hh:mm:ss.fffffffff, and a null date throws NullPointerException.
    strFecha = report.getDate().toString();
    strServiceURL = report.getURLimg();

    // 10 is only the starting capacity; the buffer grows as parameters are appended.
    StringBuffer strImagePath = new StringBuffer(10);
    strImagePath.append(strServiceURL);
    
    // FECHA carries the question mark, and every later parameter starts with an ampersand.
    // strFecha comes from toString, so it is never null here and the question mark is always
    // added.
    if (strFecha != null) {    
      strImagePath.append("?FECHA=");
      strImagePath.append(URLEncoder.encode(strFecha));
    }  
        
    // COD_CENTRAL is left out when the request had no central code.
    if (strCodCentral != null) {     
      strImagePath.append("&COD_CENTRAL=");
      strImagePath.append(URLEncoder.encode(strCodCentral));
    }    
    
    // URLEncoder.encode with one argument uses the platform default encoding, turning a space into
    // + and & into %26.
    strImagePath.append("&USER_NAME=");
    strImagePath.append(URLEncoder.encode(strUserName));

    strImagePath.append("&PROFILE_ID=");
    strImagePath.append(URLEncoder.encode(String.valueOf(lProfileId)));
      
    strImagePath.append("&LANGUAGE_CODE=");
    strImagePath.append(URLEncoder.encode(strLanguageCode));
    
    strImagePath.append("&COUNTRY_CODE=");
    strImagePath.append(URLEncoder.encode(strCountryCode));

    // Generic data
    String sUserId = String.valueOf(rq.getUser().getId());
    // USER_ID and SESSION_ID are sent as text from String.valueOf, so a null session id is sent as
    // the word null.
    strImagePath.append("&USER_ID=");
    strImagePath.append(URLEncoder.encode(sUserId));
              
    String sSessionId = String.valueOf(rq.getSessionId());
    strImagePath.append("&SESSION_ID=");
    strImagePath.append(URLEncoder.encode(sSessionId));
    
    // METHOD is this fixed text, not the runtime class name used in the request documents.
    String sMethod = "CenOpePaDiCCPreviewReport";
    strImagePath.append("&METHOD=");
    strImagePath.append(URLEncoder.encode(sMethod));
    
    strImagePath.append("&FEC_HOR=");
    // FEC_HOR is the current time in Date.toString form, so URLs built in different seconds
    // differ.
    strImagePath.append(URLEncoder.encode(new Date(System.currentTimeMillis()).toString()));
    
    // The finished URL is returned as plain text; nothing is fetched here.
    return strImagePath.toString();  
  }
   
  /**
   * Convierte un objeto del tipo BufferedImage en un array de bytes en formato JPEG
   * @param image Imagen a convertir
   * @return array of bytes en formato JPEG, o null si falla la conversi&oacute;n
   * @throws IOException              
   */
  public byte[] convertJPEG(BufferedImage image) throws IOException {
    // Encodes the image with the JPEG codec into an in-memory stream and returns its bytes.
    byte[] byteResultado = null;    
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    
    try {
      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
      encoder.encode(image);
      // Converting the drawn image to the byte array
      byteResultado = out.toByteArray();
    } catch(Exception exGen) {
      // Any exception from the encoder, including IOException, is caught here: the stack trace
      // goes to standard error and the method returns null instead of throwing.
      exGen.printStackTrace();
      byteResultado = null;        
    }
    
    // Callers must check for null, which stands for a failed conversion rather than an empty
    // image.
    return byteResultado; 
  } 

}
