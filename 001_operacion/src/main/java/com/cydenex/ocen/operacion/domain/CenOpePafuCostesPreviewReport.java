package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuCostesReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Builds the cost-data PDF previews for one Pafu: it runs a GCQS query, maps its rows into the
 * report DOM and renders that DOM through an XSL template read from the database. The class keeps
 * no state besides the logger.
 */
public final class CenOpePafuCostesPreviewReport {

  private static Log _logInstance  = Log.getInstance();

  /**
   * Despite its name, this output pattern holds only the date, so the time read from the database
   * is dropped from the report.
   */
  private final static String _DATE_FORMAT_DATE_HOUR = "dd-MM-yyyy";
  /**
   * Pattern expected for FEC_EDICION as text; a value that does not match makes parse throw
   * ParseException, which is not caught below and aborts the whole PDF.
   */
  private final static String _DATE_FORMAT_DATE_HOUR_BBDD = "yyyy-MM-dd HH:mm";


  /* ACCIONES */

  /**
   * @param sIdPafu Código Pafu
   * @param conn Conexión con la Base de Datos
   * @return El documento PDF con la vista previa del informe vigente
   * @throws Exception Excepción de ejecución
   */
  public ByteArrayOutputStream makePDFInfVigente(String sIdPafu, 
      Connection conn) throws InvalidRequest, GcqsQuerySystemException, 
      InvalidResult, ParserConfigurationException, SQLException, 
      ParserConfigurationException, InvalidValueFormatException, 
      MissingMandatoryFieldException, CenBusinessRuleException, IOException, SQLException, 
      Exception {
    CenOpePaFuCostesReportResultDOMImpl rsReport =  new CenOpePaFuCostesReportResultDOMImpl();
    List vecArgList = new Vector();
    List vecResults = new Vector();
    GcqsQuerySystem querySystem = null;
    ByteArrayOutputStream out = null;
    String sIdXSL = "";

    //Obtenemos el RQ.
    CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

    /**
     * Argumento 1: $P{COD_PAFU} 
     */
    List vecArg = new Vector();
    // Here the Pafu code goes in a one-element String array, followed by the user id and "0" as
    // strings, all in the one argument block this query method reads; makePDFNuevoInf passes the
    // code as a plain string.
    String[] sArgs = new String[1];    
    sArgs[0] = sIdPafu;
    vecArg.add(sArgs);

    //Añadimos el Id del usuario y el centro como argumento.
    vecArg.add(String.valueOf(rqHeaderData.getUser().getId()));
    vecArg.add("0");
    vecArgList.add(vecArg);
        
    //llamada metodo del GCQS
    String str_methodName = "CENOPE_MET_PAFU_OBT_DATOS_COSTES_INFORME_VIGENTE";

    try {        
        // The constructor takes a Vector, so vecArgList must stay a Vector or this cast fails.
        querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList, 0, null,
                        0, rqHeaderData.getLanguage().getLanguageCode(),
                        rqHeaderData.getCountry().getCountryCode());
        // The connection belongs to the caller and is never closed here; only the statements
        // opened by the query are closed in the finally block.
        querySystem.setConnection(conn);
        querySystem.execute();

        vecResults = querySystem.getResults();

        // The result set is read inside constructXMLInInfVigente before the finally block closes
        // the statements, so the mapping has to stay inside this try.
        Document xmlEntrada = constructXMLInInfVigente(rsReport, vecResults);
        // The "vigente" preview and the new-report preview use different templates.
        sIdXSL = CenOpeShared.getXslPafuCostes();
        InputStream xslTemplate = null;
        xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSL);
        out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);        
    } finally {
        // If the constructor throws, querySystem is still null and there are no statements to
        // close.
        if (querySystem != null) {
            querySystem.closeStatements();
        }
    }
    return out;
  }
  
  /**
   * @param sIdPafu Código Pafu
   * @param conn Conexión con la Base de Datos
   * @return El documento PDF con la vista previa del informe sin publicar
   * @throws Exception Excepción de ejecución
   */
  public ByteArrayOutputStream makePDFNuevoInf(String sIdPafu, 
      Connection conn) throws InvalidRequest, GcqsQuerySystemException, 
      InvalidResult, ParserConfigurationException, SQLException, 
      ParserConfigurationException, InvalidValueFormatException, 
      MissingMandatoryFieldException, CenBusinessRuleException, IOException, SQLException, 
      Exception {
    CenOpePaFuCostesReportResultDOMImpl rsReport =  new CenOpePaFuCostesReportResultDOMImpl();
    List vecArgList = new Vector();
    List vecResults = new Vector();
    GcqsQuerySystem querySystem = null;
    ByteArrayOutputStream out = null;
    String sIdXSL = "";

    //Obtenemos el RQ.
    CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

    /**
     * Argumento 1: $P{COD_PAFU} 
     */
    List vecArg = new Vector();
    // In this method all three arguments are plain strings in one inner list, the user id
    // included.
    vecArg.add(sIdPafu);
    
    vecArg.add(String.valueOf(rqHeaderData.getUser().getId()));
    vecArg.add("0");
    
    vecArgList.add(vecArg);        
        
    //llamada metodo del GCQS
    String str_methodName = "CENOPE_MET_PAFU_OBT_DATOS_COSTES";

    try {        
        // As in makePDFInfVigente, the argument list must be a Vector for this cast.
        querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList, 0, null,
                        0, rqHeaderData.getLanguage().getLanguageCode(),
                        rqHeaderData.getCountry().getCountryCode());
        querySystem.setConnection(conn);
        querySystem.execute();

        vecResults = querySystem.getResults();

        // Rows are consumed here, before closeStatements in the finally block releases them.
        Document xmlEntrada = constructXMLInNuevoInf(rsReport, vecResults);
        sIdXSL = CenOpeShared.getXslPafuCostesNuevoInf();
        InputStream xslTemplate = null;
        xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSL);
        out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);        
    } finally {
        if (querySystem != null) {
            querySystem.closeStatements();
        }
    }
    return out;
  }

  /**
   * @param rsReport reportResult
   * @param vecResults Lista de resultados de la query
   * @return Documento XML
   * @throws Exception Excepción de ejecución
   */    
  private Document constructXMLInNuevoInf(CenOpePaFuCostesReportResultDOMImpl rsReport, List vecResults) 
      throws InvalidRequest, MissingMandatoryFieldException, ParserConfigurationException, 
      InvalidValueFormatException, SQLException, InvalidResult, ParseException {
    
    ResultSet rsCostes = null;

    //Objetos para cargar el resultset de los datos
    ICenOpePaFuCostesReportResult.DatosInforme datosInforme = new ICenOpePaFuCostesReportResult.DatosInforme();
    // These first instances are replaced on every row; they are only used when the result set is
    // empty or null.
    ICenOpePaFuCostesReportResult.DatosInforme.Datos datos = new ICenOpePaFuCostesReportResult.DatosInforme.Datos();
    ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga bandasCarga = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga();
    ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes constantes = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes();

    //Obtenemos cada resultset.
    rsCostes = (ResultSet) ((Vector) vecResults.get(0)).get(1);
   
    try {
      // With a null or empty result set the report still renders, with an empty DatosInforme and
      // no edition date, revision or remarks set.
      if (rsCostes != null){
          while (rsCostes.next()) {  
              // Fresh objects for every row; reusing one set would make every added Datos entry
              // share the values of the last row.
              datos = new ICenOpePaFuCostesReportResult.DatosInforme.Datos();
              bandasCarga = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga();
              constantes = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes(); 
              String sFecEdicion = "";
              // Formatters are created locally because SimpleDateFormat is not thread-safe and
              // must not be shared as a static field.
              SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
              SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR_BBDD);
              
              sFecEdicion = rsCostes.getString("FEC_EDICION");
              // A null edition date leaves the value set by an earlier row in place, so the report
              // shows the date of the last row that had one.
              if (sFecEdicion != null) {
                Date dFechaBBDD = sdfBBDD.parse(sFecEdicion);
                // For example, a stored "yyyy-MM-dd HH:mm" value becomes "dd-MM-yyyy" with its
                // hours and minutes dropped.
                sFecEdicion = sdf.format(dFechaBBDD);
                rsReport.setFecEdicion(sFecEdicion);
              }              
              
              // NULL columns become empty strings so the DOM gets empty text instead of a null
              // value.
              datos.setNomFuncional(rsCostes.getString("NOM_FUNCIONAL") == null ? "" : rsCostes.getString("NOM_FUNCIONAL"));
              bandasCarga.setNumOrden(rsCostes.getString("NUM_ORDEN") == null ? "" : rsCostes.getString("NUM_ORDEN"));
              bandasCarga.setNumPotDesde(rsCostes.getString("NUM_POT_DESDE") == null ? "" : rsCostes.getString("NUM_POT_DESDE"));
              bandasCarga.setNumPotHasta(rsCostes.getString("NUM_POT_HASTA") == null ? "" : rsCostes.getString("NUM_POT_HASTA"));
              bandasCarga.setNumCargaPrefer(rsCostes.getString("NUM_CARGA_PREFER") == null ? "" : rsCostes.getString("NUM_CARGA_PREFER"));
              bandasCarga.setNumMolinos(rsCostes.getString("NUM_MOLINOS") == null ? "" : rsCostes.getString("NUM_MOLINOS"));
              constantes.setNumA1(rsCostes.getString("NUM_A1") == null ? "" : rsCostes.getString("NUM_A1"));
              constantes.setNumA2(rsCostes.getString("NUM_A2") == null ? "" : rsCostes.getString("NUM_A2"));
              constantes.setNumA3(rsCostes.getString("NUM_A3") == null ? "" : rsCostes.getString("NUM_A3"));
              constantes.setF(rsCostes.getString("NUM_F") == null ? "" : rsCostes.getString("NUM_F"));
              constantes.setN1(rsCostes.getString("NUM_N1") == null ? "" : rsCostes.getString("NUM_N1"));
              constantes.setN2(rsCostes.getString("NUM_N2") == null ? "" : rsCostes.getString("NUM_N2"));
              constantes.setN3(rsCostes.getString("NUM_N3") == null ? "" : rsCostes.getString("NUM_N3"));
              constantes.setPC1(rsCostes.getString("NUM_PC1") == null ? "" : rsCostes.getString("NUM_PC1"));
              constantes.setPC2(rsCostes.getString("NUM_PC2") == null ? "" : rsCostes.getString("NUM_PC2"));
              constantes.setPC3(rsCostes.getString("NUM_PC3") == null ? "" : rsCostes.getString("NUM_PC3"));
              constantes.setT1(rsCostes.getString("NUM_T1") == null ? "" : rsCostes.getString("NUM_T1"));
              constantes.setT2(rsCostes.getString("NUM_T2") == null ? "" : rsCostes.getString("NUM_T2"));
              constantes.setT3(rsCostes.getString("NUM_T3") == null ? "" : rsCostes.getString("NUM_T3"));
              constantes.setS(rsCostes.getString("NUM_S") == null ? "" : rsCostes.getString("NUM_S"));
              constantes.setTF(rsCostes.getString("NUM_TF") == null ? "" : rsCostes.getString("NUM_TF"));
              // Revision and remarks are report-level values overwritten on every row, so the last
              // row's values are the ones printed.
              rsReport.setNumRevision(rsCostes.getString("NUM_REVISION") == null ? "" : rsCostes.getString("NUM_REVISION"));
              rsReport.setObservaciones(rsCostes.getString("DES_OBSERVACIONES") == null ? "" : rsCostes.getString("DES_OBSERVACIONES"));
              datos.setConstantes(constantes);
              datos.setBandasCarga(bandasCarga);
              datosInforme.addDatos(datos);
          }        
      }         
    } catch (NumberFormatException ex) {
        _logInstance.error(ex.getMessage());
    } catch (SQLException ex) {
        // A read error is only logged: the document is still built from the rows mapped so far.
        _logInstance.error(ex.getMessage());
    }
    // Set after the loop so the report receives every row collected above.
    rsReport.setDatosInforme(datosInforme);
    //Obtenemos el DOM del informe
    Document doc = rsReport.getDocument();
    return doc;
  }    
  
    
  /**
   * @param rsReport reportResult
   * @param vecResults Lista de resultados de la query
   * @return Documento XML
   * @throws Exception Excepción de ejecución
   */    
  private Document constructXMLInInfVigente(CenOpePaFuCostesReportResultDOMImpl rsReport, List vecResults) 
      throws InvalidRequest, MissingMandatoryFieldException, ParserConfigurationException, 
      InvalidValueFormatException, SQLException, InvalidResult, ParseException {
    
    ResultSet rsCostes = null;

    //Objetos para cargar el resultset de los datos
    ICenOpePaFuCostesReportResult.DatosInforme datosInforme = new ICenOpePaFuCostesReportResult.DatosInforme();
    ICenOpePaFuCostesReportResult.DatosInforme.Datos datos = new ICenOpePaFuCostesReportResult.DatosInforme.Datos();
    ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga bandasCarga = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga();
    ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes constantes = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes();

    //Obtenemos cada resultset.
    rsCostes = (ResultSet) ((Vector) vecResults.get(0)).get(1);
   
    try {
      // Same rule as the other builder: a null or empty result yields a report with an empty
      // DatosInforme.
      if (rsCostes != null){
          while (rsCostes.next()) {  
              // New objects per row so that entries added to datosInforme do not share state.
              datos = new ICenOpePaFuCostesReportResult.DatosInforme.Datos();
              bandasCarga = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga();
              constantes = new ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes(); 
              String sFecEdicion = "";
              // Local formatters, since SimpleDateFormat is not thread-safe.
              SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
              SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR_BBDD);
              
              sFecEdicion = rsCostes.getString("FEC_EDICION");
              // Only a non-null date overwrites the report date, so the last non-null row wins.
              if (sFecEdicion != null) {
                Date dFechaBBDD = sdfBBDD.parse(sFecEdicion);
                sFecEdicion = sdf.format(dFechaBBDD);
                rsReport.setFecEdicion(sFecEdicion);
              }
              
              datos.setNomFuncional(rsCostes.getString("NOM_FUNCIONAL") == null ? "" : rsCostes.getString("NOM_FUNCIONAL"));
              bandasCarga.setNumOrden(rsCostes.getString("NUM_ORDEN") == null ? "" : rsCostes.getString("NUM_ORDEN"));
              bandasCarga.setNumPotDesde(rsCostes.getString("NUM_POT_DESDE") == null ? "" : rsCostes.getString("NUM_POT_DESDE"));
              bandasCarga.setNumPotHasta(rsCostes.getString("NUM_POT_HASTA") == null ? "" : rsCostes.getString("NUM_POT_HASTA"));
              bandasCarga.setNumCargaPrefer(rsCostes.getString("NUM_CARGA_PREFER") == null ? "" : rsCostes.getString("NUM_CARGA_PREFER"));
              bandasCarga.setNumMolinos(rsCostes.getString("NUM_MOLINOS") == null ? "" : rsCostes.getString("NUM_MOLINOS"));
              constantes.setNumA1(rsCostes.getString("NUM_A1") == null ? "" : rsCostes.getString("NUM_A1"));
              constantes.setNumA2(rsCostes.getString("NUM_A2") == null ? "" : rsCostes.getString("NUM_A2"));
              constantes.setNumA3(rsCostes.getString("NUM_A3") == null ? "" : rsCostes.getString("NUM_A3"));
              constantes.setF(rsCostes.getString("NUM_F") == null ? "" : rsCostes.getString("NUM_F"));
              constantes.setN1(rsCostes.getString("NUM_N1") == null ? "" : rsCostes.getString("NUM_N1"));
              constantes.setN2(rsCostes.getString("NUM_N2") == null ? "" : rsCostes.getString("NUM_N2"));
              constantes.setN3(rsCostes.getString("NUM_N3") == null ? "" : rsCostes.getString("NUM_N3"));
              constantes.setPC1(rsCostes.getString("NUM_PC1") == null ? "" : rsCostes.getString("NUM_PC1"));
              constantes.setPC2(rsCostes.getString("NUM_PC2") == null ? "" : rsCostes.getString("NUM_PC2"));
              constantes.setPC3(rsCostes.getString("NUM_PC3") == null ? "" : rsCostes.getString("NUM_PC3"));
              constantes.setT1(rsCostes.getString("NUM_T1") == null ? "" : rsCostes.getString("NUM_T1"));
              constantes.setT2(rsCostes.getString("NUM_T2") == null ? "" : rsCostes.getString("NUM_T2"));
              constantes.setT3(rsCostes.getString("NUM_T3") == null ? "" : rsCostes.getString("NUM_T3"));
              constantes.setS(rsCostes.getString("NUM_S") == null ? "" : rsCostes.getString("NUM_S"));
              constantes.setTF(rsCostes.getString("NUM_TF") == null ? "" : rsCostes.getString("NUM_TF"));
              // Overwritten on every row; the last row decides the printed revision and remarks.
              rsReport.setNumRevision(rsCostes.getString("NUM_REVISION") == null ? "" : rsCostes.getString("NUM_REVISION"));
              rsReport.setObservaciones(rsCostes.getString("DES_OBSERVACIONES") == null ? "" : rsCostes.getString("DES_OBSERVACIONES"));
              datos.setConstantes(constantes);
              datos.setBandasCarga(bandasCarga);
              datosInforme.addDatos(datos);
          }        
      }         
    } catch (NumberFormatException ex) {
        _logInstance.error(ex.getMessage());
    } catch (SQLException ex) {
        // Logged and swallowed, so a partial report is still rendered.
        _logInstance.error(ex.getMessage());
    }
    rsReport.setDatosInforme(datosInforme);
    //Obtenemos el DOM del informe
    Document doc = rsReport.getDocument();
    return doc;
  }    
}
