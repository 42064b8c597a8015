package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCPreviewReportRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCPreviewReportRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * tsFecHorRef is instance state written by getRequestDataPreview and read when measures are
 * prepared, so one instance serves one request at a time.
 */
public final class CenOpePaDiCCPreviewReport {

  private static Log logInstance = Log.getInstance();
  private Timestamp tsFecHorRef = null;
  
  private static void fillHead(CenOpePaDiCCDataReceived refRequest, CenopePadiCCFillReportResultDOMImpl rsReport) throws InvalidResult, InvalidRequest, InvalidValueFormatException, BusinessRuleException {
    // The header takes the element and the preformatted date as given in the request, with no
    // further formatting.
    rsReport.setCentral(refRequest.getElement());
    rsReport.setFecha(refRequest.getDateFormat());
    Calendar cal = null;
    java.sql.Timestamp tsFActual = null;
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    cal = Calendar.getInstance();
    tsFActual = new java.sql.Timestamp(cal.getTime().getTime());
    // This is the printing time of the report and not its reference date. The format is
    // day/month/year with a 24-hour clock, e.g. 09:05 for five past nine.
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
    
    // The method attribute holds the full runtime class name, while generateImage sends only the
    // simple literal.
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
    content.setAttribute("profileId",String.valueOf(rq.getProfile()));
    
    // General Request Data
    item = document.createElement("cod_central");
    item.appendChild(document.createTextNode(sCodCentral));
    content.appendChild(item);

    item = document.createElement("fecha");
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // The date is sent with a 24-hour clock and seconds, year first. For example, 5 minutes 7
    // seconds past 14:00 gives "14:05:07" after the date.
    item.appendChild(document.createTextNode(formatter.format(dFecha)));
    content.appendChild(item);
 
    
    item = document.createElement("grupos");
    document2 = builder.newDocument();
    Element atri;
    ICenopePadiCCPreviewReportRequest.Grupos refGrupos;
    
    ICenopePadiCCPreviewReportRequest.Grupos.Grupo refGrupo = null;
    refGrupos = rqPreview.getGrupos();
    
    for (i=0; i < refGrupos.getGrupoCount(); i++) {        
      refGrupo = refGrupos.getGrupo(i);
      // A non-numeric code throws NumberFormatException. The code is written back from the parsed
      // long, so "007" becomes codigo="7".
      lCodigoGrupo = Long.parseLong(refGrupo.getCodigo());
      sDesGrupo = refGrupo.getDescripcion();
    
      // Create the tag/node <grupo>
      atri = document.createElement("grupo");
      atri.setAttribute("codigo", String.valueOf(lCodigoGrupo));
      atri.setAttribute("descripcion", sDesGrupo);
     
      lCodeGroup = new Long(lCodigoGrupo); 
      // Only groups present in the map get values; any other group is written with just codigo and
      // descripcion.
      if (htHorasOperacion.containsKey(lCodeGroup)) {
        // The map value must be a Vector of at least six elements with a Double or null at
        // positions 1, 3, 4 and 5. Positions 0 and 2 are not read here.
        vData = (Vector)htHorasOperacion.get(lCodeGroup);
        dPotAcreditada = (Double)vData.get(1);
        dEneNetaD = (Double)vData.get(3);
        dEneNetaM = (Double)vData.get(4);
        dEneNetaA = (Double)vData.get(5);
      }
      
      if (dEneNetaD != null) 
        atri.setAttribute("ene_neta_d", String.valueOf(dEneNetaD));
      
      if (dEneNetaM != null)
        atri.setAttribute("ene_neta_m", String.valueOf(dEneNetaM));
      
      if (dEneNetaA != null)
        atri.setAttribute("ene_neta_a", String.valueOf(dEneNetaA));
      
      if (dPotAcreditada != null)
        atri.setAttribute("pot_acreditada", String.valueOf(dPotAcreditada));
      
      // Reset on every pass so that a group missing from the map does not inherit the previous
      // group's values as attributes.
      dEneNetaD = null;
      dEneNetaM = null;
      dEneNetaA = null;  
      dPotAcreditada = null;
      
      item.appendChild(atri);
    }
    // The grupos node is appended even when there are no groups, so the document always has an
    // empty <grupos/> at least.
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
   
    String sCodCentral = "";
    String sGroupDes = "";
    Long lCodigoGrupo = null;    
    int i = 0;
    int iNumGrupos = 0;
    CenopePadiCCPreviewReportRequestDOMImpl paDiCCGeneralRq = new CenopePadiCCPreviewReportRequestDOMImpl(header.getDocument());
    
    // Mandatory fields are checked before any value is read, so a missing field stops the method
    // before refRequest is filled.
    paDiCCGeneralRq.validateMandatoryFields();

    // Get the parameters
    tsFecHorRef = new java.sql.Timestamp(paDiCCGeneralRq.getFecha().getTime());
    sCodCentral = paDiCCGeneralRq.getCodCentral();

    refRequest.setURLlogo(paDiCCGeneralRq.getUrlLogo());
    refRequest.setURLimg(paDiCCGeneralRq.getUrlImg());   
    refRequest.setCentral(paDiCCGeneralRq.getCodCentral());
    // tsFecHorRef is also the start date used by prepareMeasuresToRead, so this method must run
    // first on the same instance.
    refRequest.setDate(tsFecHorRef);
    refRequest.setElement(paDiCCGeneralRq.getElemento());
    refRequest.setDateFormat(paDiCCGeneralRq.getFechaFormateada());
    refRequest.setPerfilGn(paDiCCGeneralRq.getPerfilGn());
   
    ICenopePadiCCPreviewReportRequest.Grupos refGrupos = null;
    ICenopePadiCCPreviewReportRequest.Grupos.Grupo refGrupo = null;
    
    // Retrieve the selected groups
    refGrupos = paDiCCGeneralRq.getGrupos();    
      
    iNumGrupos = refGrupos.getGrupoCount();
         
    for (i = 0; i < iNumGrupos; i++) {     
      refGrupo = refGrupos.getGrupo(i); 
      // A non-numeric group code throws NumberFormatException here, after refRequest has already
      // been partly filled.
      lCodigoGrupo = new Long(refGrupo.getCodigo());
      sGroupDes = refGrupo.getDescripcion();
      // A repeated group code keeps only its last description in the map, but it is added to
      // vGrupos once per occurrence.
      htCodGroup.put(lCodigoGrupo, sGroupDes);
      vGrupos.add(lCodigoGrupo);
    } 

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

    final String DATA_TYPE = "1";
    int intSize = 0;   
    long lCodMed = 0L;
    List vecListCodMeas = new Vector(10);
    CenBdiMeasureReadingsRequestData data = null;
    // The helper fills vecListCodMeas with Long codes and may also fill htCodMeasures. With any
    // count other than nine, nothing is added to lstMeasuresRequest.
    CenOpePaDiCCHelper.findCodParamMedidas(header, DATA_TYPE, sCodCentral, sCodGroup, sCodPeriod, (Vector)vecListCodMeas, htCodMeasures);
    intSize = vecListCodMeas.size();
    
    // Measures are only prepared when exactly nine measure codes were found
    if (intSize == 9) {
      for (int i=0; i < intSize; i++) {
        lCodMed = ((Long)vecListCodMeas.get(i)).longValue();
        // A new filter object for each code, because the list keeps a reference to every object
        // added.
        data = new CenBdiMeasureReadingsRequestData();
        // lstMeasuresRequest must be an ArrayList; any other List fails this cast with
        // ClassCastException.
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
    
    long lIntervals = 0L;   
    
    // One interval only, so each filter requests a single reading starting at tsFecHorRef.
    lIntervals = 1L;
    
    // Prepare the filter for a single interval starting at the reference date
    data.initAll();
    data.setMeasureCode(lCodMed);
    // This is null if getRequestDataPreview has not yet run on this instance.
    data.setIniDate(tsFecHorRef);
    data.setNumPeriod(lIntervals);
    lstMeasuresRequest.add(data);   	
  }
  
  private void showException(Exception e) {
    Timestamp tsFecha = new Timestamp(System.currentTimeMillis());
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
    // The text is built by reflection over this object's fields, so it includes tsFecHorRef.
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  /** 
   * Method used to build the URL of the image servlet
   * @param rq Request Data 
   * @param report Datos representados en la gr&aacute;fica
   * @return url image URL to the image servlet
   */   
  private static String generateImage(CenOpePaDiCCDataReceived report, CenRqHeaderData rq) throws InvalidRequest, CenBusinessRuleException {
    
    String strUserName = rq.getUser().getName();
    long lProfileId = rq.getProfile().getId();
    String strLanguageCode = rq.getLanguage().getLanguageCode(); 
    String strCountryCode = rq.getCountry().getCountryCode();
    String strCodCentral = null,  strFecha = null, strServiceURL = null;
    
    strCodCentral = report.getCentral();
    // getDate() must not be null here, because toString() is called on it before the null check
    // below.
    strFecha = report.getDate().toString();
    strServiceURL = report.getURLimg();

    // 10 is only the starting capacity; the buffer grows as parameters are appended.
    StringBuffer strImagePath = new StringBuffer(10);
    strImagePath.append(strServiceURL);
    
    if (strFecha != null) {    
      strImagePath.append("?FECHA=");
      // The single-argument encode uses the platform's default charset, so non-ASCII values may be
      // encoded differently on other servers.
      strImagePath.append(URLEncoder.encode(strFecha));
    }  
        
    if (strCodCentral != null) {     
      strImagePath.append("&COD_CENTRAL=");
      strImagePath.append(URLEncoder.encode(strCodCentral));
    }    
    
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
    strImagePath.append("&USER_ID=");
    strImagePath.append(URLEncoder.encode(sUserId));
              
    String sSessionId = String.valueOf(rq.getSessionId());
    strImagePath.append("&SESSION_ID=");
    strImagePath.append(URLEncoder.encode(sSessionId));
    
    String sMethod = "CenOpePaDiCCPreviewReport";
    strImagePath.append("&METHOD=");
    strImagePath.append(URLEncoder.encode(sMethod));
    
    strImagePath.append("&FEC_HOR=");
    // This value changes on every call, so two URLs built for the same report are never identical.
    strImagePath.append(URLEncoder.encode(new Date(System.currentTimeMillis()).toString()));
    
    return strImagePath.toString();  
  }
   
  /**
   * Convierte un objeto del tipo BufferedImage en un array de bytes en formato JPEG
   * @param image Imagen a convertir
   * @return array of bytes en formato JPEG, o null si falla la conversi&oacute;n
   * @throws IOException              
   */
  public byte[] convertJPEG(BufferedImage image) throws IOException {
    byte[] byteResultado = null;    
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    
    try {
      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
      encoder.encode(image);
      // Converting the drawn image to the byte array
      byteResultado = out.toByteArray();
    } catch(Exception exGen) {
      exGen.printStackTrace();
      byteResultado = null;        
    }
    
    return byteResultado; 
  } 
  
} // End of class
