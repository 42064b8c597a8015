/*
 * Builds a PDF preview report for one record whose id is passed as a string. makePDF first puts a
 * logo URL into a report DOM wrapper. It then runs a named query method with four argument lists,
 * and constructXMLIn copies the first row data of the four result sets into that wrapper, shifting
 * times to the user's time zone when that option is on. addHandlingDocsXMLIn then runs a second
 * query method and adds comment history, manoeuvres and documents to the same Document, and an XSL
 * template read from the database turns the XML into PDF bytes. The only shared state is the
 * static logger and constants; formatters are created on each call.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDerePreviewReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDerePreviewReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Holds no instance fields, so each makePDF call works only on its own local objects, connection
 * and query systems.
 */
public final class CenOpeDerePreviewReport {

    /** Log */
    private static Log _logInstance = Log.getInstance();

    /** Tamaño del Vector  */
    private static final int _INITIAL_SIZE = 10;

    /** Formato de Fecha  dd-MM-yyyy HH:mm*/
    private static final String _DATE_FORMAT_DATE_HOUR = "dd-MM-yyyy HH:mm";

    /** Formato de Fecha Base de Datos  yyyy-MM-dd HH:mm*/
    private static final String _DATE_FORMAT_DATE_HOUR_BBDD = "yyyy-MM-dd HH:mm";
    
    /** Formato de Hora HH:mm*/
    private static final String _DATE_FORMAT_HOUR  = "HH:mm"; 

    /**
     * Método que obtiene el documento XML 
     * @param rsReport
     * @param vecResults
     * @param sIdUser
     * @return
     * @throws ParserConfigurationException
     * @throws SQLException
     * @throws InvalidResult
     * @throws CenBusinessRuleException
     * @throws ParseException
     */
    private Document constructXMLIn(CenOpeDerePreviewReportResultDOMImpl rsReport, List vecResults, String sIdUser) throws ParserConfigurationException,
                                                                                                                           SQLException,
                                                                                                                           InvalidResult,
                                                                                                                           CenBusinessRuleException,
                                                                                                                           ParseException {

        // New SimpleDateFormat objects on each call keep their mutable parse state out of other
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);
        SimpleDateFormat sdfBBDD = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR_BBDD);
        SimpleDateFormat sdfH = new SimpleDateFormat(_DATE_FORMAT_HOUR);
        Date dFecha = null;
        Date dFechaHuso = null;

        // The user id is turned into a number before any try block. A null or non-numeric id
        // throws NumberFormatException out of the method at this point.
        long lIdUser  = new Long(sIdUser);

        ResultSet rsInforme = null;
        ResultSet rsSolicitado = null;
        ResultSet rsAutorizado = null;
        ResultSet rsEstado = null;

        // Each entry of the query results is a Vector that holds its ResultSet at index 1. Indexes
        // 0 to 3 follow the order of the four argument lists added in makePDF.
        rsInforme = (ResultSet) ( (Vector) vecResults.get(0)).get(1);
        rsSolicitado = (ResultSet) ( (Vector) vecResults.get(1)).get(1);
        rsAutorizado = (ResultSet) ( (Vector) vecResults.get(2)).get(1);
        rsEstado = (ResultSet) ( (Vector) vecResults.get(3)).get(1);
        try {
            if (rsInforme != null) {
                // Each row calls every setter again, so when there are several rows the last one
                // wins. With no rows, the wrapper keeps whatever it held before.
                while (rsInforme.next()) {

                    rsReport.setFecHorSolicitud(rsInforme.getString("FEC_HOR_SOLICITUD") == null ? "" : rsInforme.getString(
                                                                                                                "FEC_HOR_SOLICITUD"));
                    rsReport.setDesElemento(rsInforme.getString("DES_ELEMENTO") == null ? "" : rsInforme.getString(
                                                                                                       "DES_ELEMENTO"));
                    rsReport.setDesCentral(rsInforme.getString("DES_CENTRAL") == null ? "" : rsInforme.getString(
                                                                                                    "DES_CENTRAL"));
                    rsReport.setPosicion(rsInforme.getString("POSICION") == null ? "" : rsInforme.getString(
                                                                                                "POSICION"));
                    rsReport.setTension(rsInforme.getString("TENSION") == null ? "" : rsInforme.getString(
                                                                                              "TENSION"));
                    rsReport.setCodUnidad(rsInforme.getString("COD_UNIDAD") == null ? "" : rsInforme.getString(
                                                                                                   "COD_UNIDAD"));
                    rsReport.setCodDereDescargasUsu(rsInforme.getString("COD_DERE") == null ? "" : rsInforme.getString(
                                                                                                          "COD_DERE"));
                    rsReport.setSolicitante(rsInforme.getString("DES_USUARIO") == null ? "" : rsInforme.getString(
                                                                                                      "DES_USUARIO"));
                    rsReport.setGeneracionAfectada(rsInforme.getString("GENERACION_CONDICIONADA") == null ? "" : rsInforme.getString(
                                                                                                                          "GENERACION_CONDICIONADA"));
                    rsReport.setDesTrabajo(rsInforme.getString("DES_TRABAJO") == null ? "" : rsInforme.getString(
                                                                                                      "DES_TRABAJO"));
                    
                    // With time zones on, a stored value such as "10.30" has its separators turned
                    // into "-" and ":" so it matches sdf, is moved to the client zone for lIdUser,
                    // formatted, and has "/" and "." put back. This keeps the output in the same
                    // form as the stored string.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                    	// A ParseException from a value that does not fit the pattern is not
                    	// caught below, so it leaves the method.
                    	String sFechaRS = rsInforme.getString("FEC_HOR_INI");
                    	String sFechaHuso = "";
                    	if(sFechaRS != null){
                    		sFechaRS = sFechaRS.replace("/", "-"); 
                        	sFechaRS = sFechaRS.replace(".", ":"); 
                    		
                    		dFecha = sdf.parse(sFechaRS);
                    		
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                            
                            sFechaHuso = sdf.format(dFechaHuso);
                            sFechaHuso = sFechaHuso.replace("-", "/"); 
                            sFechaHuso = sFechaHuso.replace(":", "."); 
                    	}
                    	// The column is read a second time so that a null start time gives ""
                    	// whether or not conversion ran.
                    	rsReport.setFecHorIni(rsInforme.getString("FEC_HOR_INI") == null ? "" : sFechaHuso);
                    }else{
                    	rsReport.setFecHorIni(rsInforme.getString("FEC_HOR_INI") == null ? "" : rsInforme.getString(
                                                                                                     "FEC_HOR_INI"));
                    }
                    
                    
                    // Same conversion as for the start time, applied to the end time.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                    	String sFechaRS = rsInforme.getString("FEC_HOR_FIN");
                    	String sFechaHuso = "";
                    	if(sFechaRS != null){
                    		sFechaRS = sFechaRS.replace("/", "-"); 
                        	sFechaRS = sFechaRS.replace(".", ":"); 
                    		
                    		dFecha = sdf.parse(sFechaRS);
                    		
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                            
                            sFechaHuso = sdf.format(dFechaHuso);
                            sFechaHuso = sFechaHuso.replace("-", "/"); 
                            sFechaHuso = sFechaHuso.replace(":", "."); 
                    	}
                    	rsReport.setFecHorFin(rsInforme.getString("FEC_HOR_FIN") == null ? "" : sFechaHuso);
                    }else{
                    	rsReport.setFecHorFin(rsInforme.getString("FEC_HOR_FIN") == null ? "" : rsInforme.getString(
                                                                                                     "FEC_HOR_FIN"));
                    }

                    rsReport.setDesRepos(rsInforme.getString("DES_REPOS") == null ? "" : rsInforme.getString(
                                                                                                      "DES_REPOS"));
                    
                    // Repos times carry no date, so only '.' is swapped: "08.15" becomes "08:15",
                    // is converted, and is written back as "HH.mm". Only the time of day survives,
                    // so a change of day caused by the shift is not shown.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                    	String sFechaRS = rsInforme.getString("FEC_HOR_INI_REPOS");
                    	String sFechaHuso = "";
                    	if(sFechaRS != null){
                    		sFechaRS = sFechaRS.replace(".", ":"); 
                    		
                    		dFecha = sdfH.parse(sFechaRS);
                    		
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                            
                            sFechaHuso = sdfH.format(dFechaHuso);
                            sFechaHuso = sFechaHuso.replace(":", "."); 
                    	}
                    	rsReport.setFecHorIniRepos(rsInforme.getString("FEC_HOR_INI_REPOS") == null ? "" : sFechaHuso);
                    }else{
                    	rsReport.setFecHorIniRepos(rsInforme.getString("FEC_HOR_INI_REPOS") == null ? "" : rsInforme.getString(
                                                                                                                "FEC_HOR_INI_REPOS"));
                    }
                    
                    // Same time-only conversion as the start of the repos period.
                    if (CenOpeComunHelper.getActivateHusosHorarios()) {
                    	String sFechaRS = rsInforme.getString("FEC_HOR_FIN_REPOS");
                    	String sFechaHuso = "";
                    	if(sFechaRS != null){
                    		sFechaRS = sFechaRS.replace(".", ":"); 
                    		
                    		dFecha = sdfH.parse(sFechaRS);
                    		
                            dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, lIdUser);
                            
                            sFechaHuso = sdfH.format(dFechaHuso);
                            sFechaHuso = sFechaHuso.replace(":", "."); 
                    	}
                    	rsReport.setFecHorFinRepos(rsInforme.getString("FEC_HOR_FIN_REPOS") == null ? "" : sFechaHuso);
                    }else{
                    	rsReport.setFecHorFinRepos(rsInforme.getString("FEC_HOR_FIN_REPOS") == null ? "" : rsInforme.getString(
                                                                                                                "FEC_HOR_FIN_REPOS"));
                    }
                    
                    rsReport.setNumHor(rsInforme.getString("NUM_HOR") == null ? "" : rsInforme.getString(
                                                                                              "NUM_HOR"));
                    rsReport.setNumMin(rsInforme.getString("NUM_MIN") == null ? "" : rsInforme.getString(
                                                                                              "NUM_MIN"));
                    rsReport.setAgente(rsInforme.getString("AGENTE") == null ? "" : rsInforme.getString(
                                                                                              "AGENTE"));
                }
            }
        } catch (NumberFormatException ex) {
            _logInstance.error(ex.getMessage());
        } catch (SQLException ex) {
            _logInstance.error(ex.getMessage());
        }

        // Unlike the main block, a null comment is passed on unchanged instead of being replaced
        // by "". If there are several rows, only the last comment is kept.
        try {
            if (rsSolicitado != null) {
                while (rsSolicitado.next()) {
                    rsReport.setComentarioSolicitado(rsSolicitado.getString("COMENTARIO_SOLICITADO"));
                }
            }
        } catch (NumberFormatException ex) {
            _logInstance.error(ex.getMessage());
        } catch (SQLException ex) {
            _logInstance.error(ex.getMessage());
        }

        // Same last-row-wins handling as the requested comment, for the authorised comment.
        try {
            if (rsAutorizado != null) {
                while (rsAutorizado.next()) {
                    rsReport.setComentarioAutorizado(rsAutorizado.getString("COMENTARIO_AUTORIZADO"));
                }
            }
        } catch (NumberFormatException ex) {
            _logInstance.error(ex.getMessage());
        } catch (SQLException ex) {
            _logInstance.error(ex.getMessage());
        }

        try {
            if (rsEstado != null) {
                // Status rows are read with the database format and written out as "dd-MM-yyyy
                // HH:mm". Unlike the other dates, no "/" or "." substitution is applied.
                while (rsEstado.next()) {
                    rsReport.setDesEstado(rsEstado.getString("DES_ESTADO") == null ? "" : rsEstado.getString(
                                                                                                    "DES_ESTADO"));
                    String sFecha = rsEstado.getString("FEC_HOR_ESTADO");
                    Date dFechaBBDD = sdfBBDD.parse(sFecha);
                    sFecha = sdf.format(dFechaBBDD);
                	// The zone conversion starts from the parsed database Date, not from the
                	// reformatted string. Only the converted value is stored when the option is
                	// on.
                	if (CenOpeComunHelper.getActivateHusosHorarios()) {
                		dFechaHuso = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFechaBBDD, lIdUser);
                		String sFechaHuso = sdf.format(dFechaHuso);
                		rsReport.setFecHorEstado(sFechaHuso);
                	}else{
                		rsReport.setFecHorEstado(sFecha);
                	}
                    rsReport.setComentario(rsEstado.getString("COMENTARIO") == null ? "" : rsEstado.getString(
                                                                                                   "COMENTARIO"));

                }
            }
        } catch (NumberFormatException ex) {
            _logInstance.error(ex.getMessage());
        } catch (SQLException ex) {
            _logInstance.error(ex.getMessage());
        }

        // All four result sets are closed before the document is read. This runs after the loops
        // and outside their try blocks.
        rsInforme.close();
        rsSolicitado.close();
        rsAutorizado.close();
        rsEstado.close();
        
        // Returns the Document that the wrapper built from all the setter calls above.
        // addHandlingDocsXMLIn then extends it.
        Document doc = rsReport.getDocument();
        return doc;

    }

    /**
     * Método que obtiene la Url del Logo
     * @param conn
     * @param sLogoServletPath
     * @param rsReport
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     * @throws SQLException
     * @throws InvalidResult
     */
    private void getUrlLogo(Connection conn, String sLogoServletPath, 
                            CenOpeDerePreviewReportResultDOMImpl rsReport) throws CenBusinessRuleException,
                                                                                  InvalidRequest,
                                                                                  SQLException,
                                                                                  InvalidResult {

        // The logo id comes from shared configuration, not from the request.
        String sIdLogo = "";

        sIdLogo = CenOpeShared.getLogoUFGN3();

        // The logo id is turned into a path under the servlet path given by the caller, and that
        // path becomes the report's logo URL.
        String strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo,
                                                            sLogoServletPath);
        rsReport.setUrlLogo(strLogoPath);
    }


    /**
     * Public entry point. It builds the XML in two stages, renders it with the configured XSL, and
     * returns the PDF bytes. Every checked exception propagates to the caller, and the query
     * statements are closed in all cases.
     */
    public ByteArrayOutputStream makePDF(String sIdDereDescargo,
												String sLogoServletPath,
												Connection conn,
                                                String sIdUser) throws InvalidRequest, 
                                                                            GcqsQuerySystemException,
                                                                            ParserConfigurationException,
                                                                            SQLException, 
                                                                            ParserConfigurationException, 
                                                                            SQLException, 
                                                                            Exception  {
    	// This single wrapper collects all data taken from the first query method. Its Document is
    	// passed on to the second stage.
    	CenOpeDerePreviewReportResultDOMImpl rsReport = new CenOpeDerePreviewReportResultDOMImpl();

        List vecArgsList = new Vector(_INITIAL_SIZE);
        List vecResults = new Vector(_INITIAL_SIZE);
        GcqsQuerySystem querySystem = null;
        ByteArrayOutputStream out = null;

        try {
            // Obtención de la Url para imprimir el logo en el pdf
            getUrlLogo(conn, sLogoServletPath, rsReport);

            // The request header supplies the language and country codes for the query system. It
            // also supplies the connection and user used in addHandlingDocsXMLIn.
            CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

            // One parameter list holding only the record id.
            List vecParam = new Vector(_INITIAL_SIZE);
            vecParam.add(sIdDereDescargo);

            // The same Vector instance is added four times, once for each query of the method. All
            // four queries therefore get the id as their only argument.
            vecArgsList.add(vecParam);
            vecArgsList.add(vecParam);
            vecArgsList.add(vecParam);
            vecArgsList.add(vecParam);
            
            
            String sMethodName = "CENOPE_MET_DERE_INFORME";

            // The query system is built from the method name, the argument lists, and the language
            // and country codes of the request header.
            querySystem =
                    new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, 0L, null, 
                                        0L, rqHeaderData.getLanguage()
                                                        .getLanguageCode(),
                                        rqHeaderData.getCountry()
                                                        .getCountryCode());
            // The caller's connection is used, so opening and closing it stays the caller's job.
            querySystem.setConnection(conn);

            querySystem.execute();

  
			// The results list keeps the query order that constructXMLIn reads by index.
			vecResults = querySystem.getResults();
            Document xmlEntrada =
                constructXMLIn(rsReport, vecResults, sIdUser);
            // The second stage adds manoeuvres, comment history and documents to the Document
            // built just above. It must run after constructXMLIn.
            xmlEntrada = addHandlingDocsXMLIn(rqHeaderData, xmlEntrada, sIdDereDescargo, sLogoServletPath);
            InputStream xslTemplate = null;

            // The XSL template is loaded from the database under the id held in shared
            // configuration.
            xslTemplate =
                    CenOpeReportHelper.getDocument(conn, CenOpeShared.getXslDere());
            out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);
        } finally {
            // Statements are closed even when a step throws. On failure, the exception propagates
            // and no PDF is returned.
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }

        return out;
    }
    
    
    /**
     * Añade al documento los comentarios, las maniobras y los documentos asociados al descargo
     * @param rqHeaderData
     * @param xmlEntrada
     * @param sIdDereDescargo
     * @param sLogoServletPath
     * @return
     * @throws InvalidResult 
     */
    private Document addHandlingDocsXMLIn(CenRqHeaderData rqHeaderData, Document xmlEntrada, String sIdDereDescargo,
            							  String sLogoServletPath) throws InvalidResult {
    	
    	// Document dates arrive with seconds as "yyyy-MM-dd HH:mm:ss" and are shown as "dd/MM/yyyy
    	// HH:mm:ss".
    	SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	SimpleDateFormat sdfOut = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    	
    	// A fresh wrapper is given the incoming document, and its getDocument result is what this
    	// method returns.
    	CenOpeDerePreviewReportResultDOMImpl rsReport = new CenOpeDerePreviewReportResultDOMImpl();
    	rsReport.setDocument(xmlEntrada);
    	
    	List vecArgsList = new Vector(_INITIAL_SIZE);
    	List vecParam = new Vector(_INITIAL_SIZE);
    	GcqsQuerySystem querySystem = null;
    	ResultSet rsComentario = null;
    	ResultSet rsManiobra = null;
    	ResultSet rsDocumento = null;
    	
    	String strComentario = "";
    	
    	Date dFecha = null;
    	
    	String sMethodName = "CENOPE_MET_DERE_INF_HAND_DOC";
    	String sQueryComentarios = "CENOPE_QRY_DERE_HISTCOM";
    	String sQueryManiobras = "CENOPE_QRY_DERE_MANIOBRAS";
    	String sQueryDocumentos = "CENBDI_DOC_ENTITY_DOCS_ASOC";
    	// Starts empty, so no document is filtered out unless the DCG authorisation option fills
    	// it.
    	ArrayList<Long> arrPendingDoc = new ArrayList<Long>();
		
		try {
			
			// When this option is off, the three sections are only marked hidden and no query
			// runs.
			if (CenOpeShared.getDereReportHandlingDocs()) {
				rsReport.setShowDocumentos(Boolean.TRUE);
				rsReport.setShowManiobras(Boolean.TRUE);
				rsReport.setShowHistComentarios(Boolean.TRUE);
				if (CenOpeShared.getDereAutorizaDocDCG()) {
					// Long.parseLong throws NumberFormatException for a non-numeric id. That
					// exception is not in the catch list, so it propagates.
					arrPendingDoc = CenOpeDereHelper.getPendingDocs(rqHeaderData.getConn(), Long.parseLong(sIdDereDescargo));
				}
				
				//Parametros para las querys
		    	vecParam.add(sIdDereDescargo);
		    	// The first two argument lists share this Vector holding only the id; they belong
		    	// to the comment-history and manoeuvre queries.
		    	vecArgsList.add(vecParam);
	
		    	vecArgsList.add(vecParam);
		    	
		    	// A new Vector is needed here. Adding to the old one would also change the two
		    	// lists already added.
		    	vecParam = new Vector(_INITIAL_SIZE);
		    	// The third argument list holds the language code, the id and the configured
		    	// entity. These must stay in this order for the document query.
		    	vecParam.add(rqHeaderData.getLanguage().getLanguageCode());
		    	vecParam.add(sIdDereDescargo);
		    	vecParam.add(CenOpeShared.getOpeEntityDere());
		    	
		    	vecArgsList.add(vecParam);


		    	querySystem =
		    			new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, 0L, null, 
		    					0L, rqHeaderData.getLanguage()
		    					.getLanguageCode(),
		    					rqHeaderData.getCountry()
		    					.getCountryCode());
				querySystem.setConnection(rqHeaderData.getConn());
				querySystem.execute();
				
				// Result sets are taken by query name, so the order of the lists above matters
				// only to the method definition.
				rsComentario = querySystem.getResultSet(sQueryComentarios);
 				// Each history row adds one comment entry, with a null text stored as "".
 				while (rsComentario.next()) {
 					strComentario = rsComentario.getString("DES_COMENTARIO") == null ? "" : rsComentario.getString("DES_COMENTARIO");
 					ICenOpeDerePreviewReportResult.HistComentarios rHistComentarios = new ICenOpeDerePreviewReportResult.HistComentarios();
 					rHistComentarios.setComentario(strComentario);
 					rsReport.addHistComentarios(rHistComentarios);
				}
 				
 				
 				rsManiobra = querySystem.getResultSet(sQueryManiobras);
				// The manoeuvre list is attached even when there are no rows, so the section is
				// present but empty.
				ICenOpeDerePreviewReportResult.Maniobras listManiobras = new ICenOpeDerePreviewReportResult.Maniobras();
				while (rsManiobra.next()) {
					String strOrden = rsManiobra.getString("ORDEN") == null ? "" : rsManiobra.getString("ORDEN");
					String strElemento = rsManiobra.getString("ELEMENTO") == null ? "" : rsManiobra.getString("ELEMENTO");
					String strDescripcion = rsManiobra.getString("DESCRIPCION") == null ? "" : rsManiobra.getString("DESCRIPCION");
					String strEstado = rsManiobra.getString("ESTADO") == null ? "" : rsManiobra.getString("ESTADO");
					ICenOpeDerePreviewReportResult.Maniobras.Maniobra rManiobra = new ICenOpeDerePreviewReportResult.Maniobras.Maniobra();
					rManiobra.setOrden(strOrden);
					rManiobra.setElemento(strElemento);
					rManiobra.setDescripcion(strDescripcion);
					rManiobra.setEstado(strEstado);
					listManiobras.addManiobra(rManiobra);
					
				}
				rsReport.setManiobras(listManiobras);
				
				
				// Document rows become entries with a title, a file-type icon URL and a formatted
				// date.
				rsDocumento = querySystem.getResultSet(sQueryDocumentos);
 				ICenOpeDerePreviewReportResult.Documentos listDocumentos = new ICenOpeDerePreviewReportResult.Documentos();
 				String strTitulo;
 				String strTipo;
 				String strFecha;
				while (rsDocumento.next()) {
					if (CenOpeShared.getDereAutorizaDocDCG()) {
						// ArrayList<Long>.contains compares by value, so a pending document id is
						// skipped whatever Long instance holds it.
						if (arrPendingDoc.contains(rsDocumento.getLong("ID_DOCUM"))) {
							_logInstance.info("El documento " + rsDocumento.getLong("ID_DOCUM") + " no va a ser incluido en el informe ya que est\u00e1 pendiente "
											+ "de ser autorizado por despacho");
							continue;
						}
					}
					
					strTitulo  = rsDocumento.getString("TITULO_DOCUM") == null ? "" : rsDocumento.getString("TITULO_DOCUM");
					strTipo = rsDocumento.getString("NOMBRE_FICHERO") == null ? "" : rsDocumento.getString("NOMBRE_FICHERO");
					// The extension is the text after the last '.'. For "informe.PDF" it is "PDF",
					// and a name without a dot is kept whole because lastIndexOf returns -1. A
					// null name becomes "" and so gets the generic icon.
					strTipo = strTipo.substring(strTipo.lastIndexOf('.')+1, strTipo.length());
					strTipo = getUrlIcono(rqHeaderData.getConn(), strTipo, sLogoServletPath);
					strFecha = rsDocumento.getString("FECHA_ELABORACION") == null ? "" : rsDocumento.getString("FECHA_ELABORACION");
					// Se substrae solo la fecha y la hora omitiendo los milisegundos
					strFecha = strFecha.length() > 19 ? strFecha.substring(0, 19) : strFecha;
					// An empty date skips parsing and stays "". A value longer than 19 characters
					// has already been cut to "yyyy-MM-dd HH:mm:ss".
					if (strFecha.length() > 0) {
					dFecha = sdfIn.parse(strFecha);
	                // This conversion uses the user id from the request header, not the sIdUser
	                // string that makePDF receives.
	                if (CenOpeComunHelper.getActivateHusosHorarios() && strFecha!=null) {
	                	_logInstance.info("Aplica cambio de hora");
	                	dFecha = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dFecha, rqHeaderData.getUser().getId());
	                }
	                // The date is formatted for display whether or not it was shifted to the
	                // client zone.
	                strFecha = sdfOut.format(dFecha);
					}
					
					ICenOpeDerePreviewReportResult.Documentos.Documento rDocumento = new ICenOpeDerePreviewReportResult.Documentos.Documento();
					rDocumento.setTitulo(strTitulo);
					rDocumento.setTipo(strTipo);
					rDocumento.setFecha(strFecha);
					listDocumentos.addDocumento(rDocumento);
					
				}
				rsReport.setDocumentos(listDocumentos);
				
			}else {
				rsReport.setShowDocumentos(Boolean.FALSE);
				rsReport.setShowManiobras(Boolean.FALSE);
				rsReport.setShowHistComentarios(Boolean.FALSE);
			}
			
			
			
		} catch (CenBusinessRuleException e) {
    		_logInstance.error(e.getMessage());
		} catch (GcqsQuerySystemException e) {
			_logInstance.error(e.getMessage());
    	} catch (SQLException e) {
    		_logInstance.error(e.getMessage());
    	} catch (InvalidRequest e) {
    		_logInstance.error(e.getMessage());
    	} catch (ParseException e) {
    		_logInstance.error(e.getMessage());
    	}finally {
    		// Each resource is closed on its own with its own catch, so a failure closing one does
    		// not stop the others from closing.
    		if (rsComentario != null) {
    			try {
					rsComentario.close();
				} catch (SQLException e) {
					_logInstance.error(e.getMessage());
				}
    		}
    		if (rsManiobra != null) {
    			try {
					rsManiobra.close();
				} catch (SQLException e) {
					_logInstance.error(e.getMessage());
				}
    		}
    		if (rsDocumento != null) {
    			try {
					rsDocumento.close();
				} catch (SQLException e) {
					_logInstance.error(e.getMessage());
				}
    		}
    		if (querySystem != null) {
    			try {
					querySystem.closeStatements();
				} catch (Exception e) {
					_logInstance.error(e.getMessage());
				}
    		}
		}
		
		// Logs the wrapper's text form at info level once the document is complete.
		_logInstance.info("XML --> "+rsReport.toString());
		
    	return rsReport.getDocument();
    }
    
    /**
     * Obtiene la ruta del icono que corresponde a la extensión del fichero
     * @param conn
     * @param strTipo
     * @param sLogoServletPath
     * @return
     * @throws CenBusinessRuleException
     * @throws SQLException
     * @throws InvalidRequest
     */
    private String getUrlIcono(Connection conn, String strTipo, String sLogoServletPath) throws CenBusinessRuleException,
    																							SQLException,
    																							InvalidRequest {
    	
    	// The generic icon is the default. Each list below is checked in turn, and because the
    	// lists have no extension in common, at most one replaces it: "xlsx" selects the
    	// spreadsheet icon, and an unknown extension keeps the generic one.
    	String strLogo = CenOpeShared.getIconoGenerico();
    	// The extension is lowercased so that "PDF" and "pdf" both match the lowercase lists.
    	String strExtensionString = strTipo.toLowerCase();
    	if (IMAGEN.contains(strExtensionString)) {
			strLogo = CenOpeShared.getIconoImagen();
		}
    	if (DOCUMENTO.contains(strExtensionString)) {
			strLogo = CenOpeShared.getIconoDocumento();
		}
    	if (HOJA.contains(strExtensionString)) {
			strLogo = CenOpeShared.getIconoHojaCalculo();
		}
    	if (PRESENTACION.contains(strExtensionString)) {
			strLogo = CenOpeShared.getIconoPresentacion();
		}
    	if (CORREO.contains(strExtensionString)) {
			strLogo = CenOpeShared.getIconoCorreo();
		}
    	if (PDF.contains(strExtensionString)) {
			strLogo = CenOpeShared.getIconoPDF();
		}
    	
    	
		// The chosen icon id becomes a path in the same way as the report logo.
		String strLogoPath = CenOpeReportHelper.getLogoPath(conn, strLogo, sLogoServletPath);
		return strLogoPath;
    	
    }
    
    /**
     * Extension groups used by getUrlIcono, written in lowercase to match its lowercased input.
     * Adding a new extension to a group is enough to give it that group's icon.
     */
    private static final List<String> IMAGEN = Arrays.asList("bmp","jpg", "gif", "tif", "png", "jpeg");
    private static final List<String> DOCUMENTO = Arrays.asList("doc", "docx");
    private static final List<String> HOJA = Arrays.asList("xls", "xlsx");
    private static final List<String> PRESENTACION = Arrays.asList("ppt", "pptx");
    private static final List<String> PDF = Arrays.asList("pdf");
    private static final List<String> CORREO = Arrays.asList("msg");
}
