/*
 * Builds a PDF preview report of a hydraulic unit's data for one identifier. makePDF sets the logo
 * URL on a report object and runs one named query method with five argument lists. constructXMLIn
 * copies the five result sets into that same report object, which then yields a DOM Document. That
 * Document is rendered against an XSL template fetched through the same connection. The one
 * Connection passed in serves the logo lookup, the header data, the queries and the template, and
 * this class never closes it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeHidReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeHidReportResult;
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
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Has no instance fields, so each call to makePDF works only on objects it creates itself plus the
 * caller's connection.
 */
public final class CenOpePafuHidPreviewReport {

	/**
	 * Shared static logger that records every SQL or number-format exception caught in
	 * constructXMLIn.
	 */
	private static Log _logInstance = Log.getInstance();
	
	/**
	 * Day-month-year pattern for the date fields, so a value on day 5 of month 3 prints its first
	 * five characters as "05/03".
	 */
	private static final String _DATE_FORMAT_DATE = "dd/MM/yyyy";
	/**
	 * Twenty-four-hour pattern for the application time, so 9:05 in the evening prints "21:05".
	 */
	private static final String _DATE_FORMAT_TIME = "HH:mm";

	/**
	 * Returns the rendered PDF bytes. Errors from the logo lookup, the query or rendering
	 * propagate to the caller, while read errors inside constructXMLIn do not.
	 */
	public ByteArrayOutputStream makePDF(String sIdPafu, String sLogoServletPath,
	  Connection conn) throws InvalidRequest, GcqsQuerySystemException,
	  ParserConfigurationException, SQLException,
	  ParserConfigurationException, SQLException, Exception {
	  
		// Accumulates both the logo URL and all query data, then supplies the final Document.
		CenOpeHidReportResultDOMImpl rsReport = new CenOpeHidReportResultDOMImpl();
		
		List vecArgList = new Vector();
		List vecResults = new Vector();
		
		GcqsQuerySystem querySystem = null;
		
		// Keeps its null start value only if an exception is thrown, and in that case no value is
		// returned.
		ByteArrayOutputStream out = null;
      
      // Obtención de la URL del logo en base a su identificador
      getUrlLogo(conn, sLogoServletPath, rsReport);
      
      //Obtiene el objeto de datos generales de cabecera
      CenRqHeaderData rqHeaderData = CenOpeReportHelper.generateRQ(conn);

      // Arguments for the first query: the identifier, the current user's id taken from the header
      // data, and a fixed "0".
      List vecArgHid = new Vector();
      vecArgHid.add(sIdPafu);
      vecArgHid.add(String.valueOf(rqHeaderData.getUser().getId()));
      vecArgHid.add("0");
      
      // The second through fifth queries each take only the identifier.
      List vecArgCaracGrupoHid = new Vector();
      vecArgCaracGrupoHid.add(sIdPafu);
      
      List vecArgFunMinTec = new Vector();
      vecArgFunMinTec.add(sIdPafu);
      
      List vecArgCaracEmbal = new Vector();
      vecArgCaracEmbal.add(sIdPafu);
      
      List vecArgCaracNumGruposHid = new Vector();
      vecArgCaracNumGruposHid.add(sIdPafu);
      
      // The position of each list must match the index that constructXMLIn reads from the results,
      // from 0 through 4. Reordering the lists here without changing those indexes would put the
      // data in the wrong report sections.
      vecArgList.add(vecArgHid);
      vecArgList.add(vecArgCaracGrupoHid);
      vecArgList.add(vecArgFunMinTec);
      vecArgList.add(vecArgCaracEmbal);
      vecArgList.add(vecArgCaracNumGruposHid);
  
		String str_methodName = "CENOPE_MET_PAFU_DATOS_HIDRAULICAS";

		try {
			// vecArgList was created as a Vector, so this cast succeeds. Language and country
			// codes come from the same header data that supplied the user id.
			querySystem = new GcqsQuerySystem(str_methodName, (Vector) vecArgList,
			  	0L, null, 0L, rqHeaderData.getLanguage().getLanguageCode(),
			  	rqHeaderData.getCountry().getCountryCode());            
			querySystem.setConnection(conn);
			
			querySystem.execute();
			
			vecResults = querySystem.getResults();
			
			// Runs inside the try block, so every result set is read before the finally block
			// calls closeStatements.
			Document xmlEntrada = constructXMLIn(rsReport, vecResults);
		      
			InputStream xslTemplate = null;
			// The template is looked up through the connection using the id held by CenOpeShared.
			xslTemplate = CenOpeReportHelper.getDocument(conn, CenOpeShared.getXslPafuHid());
			out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);
      
      } finally {
         
         // querySystem stays null if its constructor throws, and this check skips closing in that
         // case.
         if(querySystem != null) {
            querySystem.closeStatements();
         } 
		}
		return out;
	}
	
	/**
	 * Sets the report's logo URL, which is built from a fixed logo id and the servlet path that
	 * makePDF receives.
	 */
	private void getUrlLogo(Connection conn, String sLogoServletPath, 
	  CenOpeHidReportResultDOMImpl rsReport) throws CenBusinessRuleException, 
	  InvalidRequest, SQLException, InvalidResult{
	  
	  String sIdLogo = "";
	  
	  // Se utiliza siempre el logo de la UFGN-3
	  sIdLogo = CenOpeShared.getLogoUFGN3();
	
	  String strLogoPath = CenOpeReportHelper.getLogoPath(conn, sIdLogo, sLogoServletPath);
	  
	  rsReport.setUrlLogo(strLogoPath);
	  
	}
		
   /**
    * Fills rsReport from the five query results and returns its Document. Each section has its own
    * try block, so a failure in one section is logged and the later sections are still filled.
    */
   private Document constructXMLIn(CenOpeHidReportResultDOMImpl rsReport,
	  List vecResults) throws InvalidRequest, MissingMandatoryFieldException,
     ParserConfigurationException, InvalidValueFormatException, SQLException,
     InvalidResult {

      ICenOpeHidReportResult.CaracGrupoHid rsCGH = null;
      ICenOpeHidReportResult.FuncMinTec rsFMT = null;
      ICenOpeHidReportResult.CaracEmbal rsCE = null;
      
   	  /*
      * En primera instancia se obtiene el resultset correspondiente a cada
      * una de las consultas que contempla el reporte.
      */
      ResultSet rsHid = (ResultSet) ((Vector) vecResults.get(0)).get(1);
      ResultSet rsCaracGrupoHid = (ResultSet) ((Vector) vecResults.get(1)).get(1);
      ResultSet rsFuncMinTec = (ResultSet) ((Vector) vecResults.get(2)).get(1);
      ResultSet rsCaracEmbal = (ResultSet) ((Vector) vecResults.get(3)).get(1);
      ResultSet rsCaracNumGruposHid = (ResultSet) ((Vector) vecResults.get(4)).get(1);
      
      
      // Local formatter instances, so no formatter is shared between calls.
      SimpleDateFormat fDate = new SimpleDateFormat(_DATE_FORMAT_DATE);
      SimpleDateFormat fTime = new SimpleDateFormat(_DATE_FORMAT_TIME);
      
      /*
      * Primeramente se obtienen los datos generales de la hidráulica.
      */
      try {
	      // A null result set leaves the general fields unset.
	      if(rsHid != null) {
	         // Each row calls the same setters, so with several rows the values from the last row
	         // remain.
	         while(rsHid.next()) {       
	            //Extraemos los campos informados
	            rsReport.setDiaAplicacion((rsHid.getDate("FEC_HOR_APLICACION") == null) ? "" : fDate.format(rsHid.getDate("FEC_HOR_APLICACION")));
	            // Every string field here turns a SQL NULL into "", so no setter in this section
	            // receives null.
	            rsReport.setNomFuncional((rsHid.getString("NOM_FUNCIONAL") == null) ? "" : rsHid.getString("NOM_FUNCIONAL"));
	            rsReport.setHoraAplicacion((rsHid.getTimestamp("FEC_HOR_APLICACION") == null) ? "" : fTime.format(rsHid.getTimestamp("FEC_HOR_APLICACION")));
	            rsReport.setNumPotNomBruta((rsHid.getString("NUM_POT_NOM_BRUTA") == null) ? "" : rsHid.getString("NUM_POT_NOM_BRUTA"));
	            rsReport.setNumPotNomNeta((rsHid.getString("NUM_POT_NOM_NETA") == null) ? "" : rsHid.getString("NUM_POT_NOM_NETA"));
	            rsReport.setNumTenNomSal((rsHid.getString("NUM_TEN_NOM_SAL") == null) ? "" : rsHid.getString("NUM_TEN_NOM_SAL"));
	            rsReport.setDesRegula((rsHid.getString("DES_REGULA") == null) ? "" : rsHid.getString("DES_REGULA"));
	            rsReport.setDesRestriccion((rsHid.getString("DES_RESTRICCION") == null) ? "" : rsHid.getString("DES_RESTRICCION"));
	            rsReport.setDesRampHorSubir((rsHid.getString("DES_RAMP_HOR_SUBIR") == null) ? "" : rsHid.getString("DES_RAMP_HOR_SUBIR"));
	            rsReport.setDesRampHorBajar((rsHid.getString("DES_RAMP_HOR_BAJAR") == null) ? "" : rsHid.getString("DES_RAMP_HOR_BAJAR"));
	            rsReport.setDesObservaciones((rsHid.getString("DES_OBSERVACIONES") == null) ? "" : rsHid.getString("DES_OBSERVACIONES"));
	            rsReport.setFecEdicion((rsHid.getDate("FEC_EDICION") == null) ? "" : fDate.format(rsHid.getDate("FEC_EDICION")));
	            rsReport.setNumRevision((rsHid.getString("NUM_REVISION") == null) ? "" : rsHid.getString("NUM_REVISION"));
	         
        		}
     		}
      } catch(NumberFormatException ex) {
         _logInstance.error(ex.getMessage());
      } catch(SQLException ex) {
         _logInstance.error(ex.getMessage());
      } 
      
      
      /*
      * Continuamos obteniendo las características de los grupos.
      */
      try {
	      if(rsCaracGrupoHid != null) {
	         while(rsCaracGrupoHid.next()) {
	         
	         	// A new object is made for each row and appended in row order, so the report has
	         	// one group entry per row.
	         	rsCGH = new ICenOpeHidReportResult.CaracGrupoHid();
	         	
	         	rsCGH.setNomFuncional((rsCaracGrupoHid.getString("NOM_FUNCIONAL") == null) ? "" : rsCaracGrupoHid.getString("NOM_FUNCIONAL"));
	         	rsCGH.setNumPotNomBruta((rsCaracGrupoHid.getString("NUM_POT_NOM_BRUTA") == null) ? "" : rsCaracGrupoHid.getString("NUM_POT_NOM_BRUTA"));
	         	rsCGH.setNumPotNomNeta((rsCaracGrupoHid.getString("NUM_POT_NOM_NETA") == null) ? "" : rsCaracGrupoHid.getString("NUM_POT_NOM_NETA"));
	         	rsCGH.setNumMinTecnico((rsCaracGrupoHid.getString("NUM_MIN_TECNICO") == null) ? "" : rsCaracGrupoHid.getString("NUM_MIN_TECNICO"));
	         	rsCGH.setDesArranqAutonom((rsCaracGrupoHid.getString("DES_ARRANQ_AUTONOM") == null) ? "" : rsCaracGrupoHid.getString("DES_ARRANQ_AUTONOM"));
	         	rsCGH.setNumCapAbPc((rsCaracGrupoHid.getString("NUM_CAP_AB_PC") == null) ? "" : rsCaracGrupoHid.getString("NUM_CAP_AB_PC"));
	         	rsCGH.setNumCapAbMc((rsCaracGrupoHid.getString("NUM_CAP_AB_MC") == null) ? "" : rsCaracGrupoHid.getString("NUM_CAP_AB_MC"));
	         	rsCGH.setNumCapAbMt((rsCaracGrupoHid.getString("NUM_CAP_AB_MT") == null) ? "" : rsCaracGrupoHid.getString("NUM_CAP_AB_MT"));
	         	rsCGH.setNumProRePc((rsCaracGrupoHid.getString("NUM_PRO_RE_PC") == null) ? "" : rsCaracGrupoHid.getString("NUM_PRO_RE_PC"));
	         	rsCGH.setNumProReMc((rsCaracGrupoHid.getString("NUM_PRO_RE_MC") == null) ? "" : rsCaracGrupoHid.getString("NUM_PRO_RE_MC"));
	         	rsCGH.setNumProReMt((rsCaracGrupoHid.getString("NUM_PRO_RE_MT") == null) ? "" : rsCaracGrupoHid.getString("NUM_PRO_RE_MT"));
	         			         	
	         	// Each row's entry is added only after all eleven of its fields are set.
	         	rsReport.addCaracGrupoHid(rsCGH);
	         }
      	}
      } catch(NumberFormatException ex) {
         _logInstance.error(ex.getMessage());
      } catch(SQLException ex) {
         _logInstance.error(ex.getMessage());
      } 
      
      
      /*
      * Continuamos obteniendo el funcionamiento a mínimo técnico.
      */
      try {
         // One minimum-technical-operation entry is made per row, in the order the rows arrive.
         if(rsFuncMinTec != null) {
            while(rsFuncMinTec.next()) {
            	
            	rsFMT = new ICenOpeHidReportResult.FuncMinTec();
            	
            	rsFMT.setNomFuncional((rsFuncMinTec.getString("NOM_FUNCIONAL") == null) ? "" : rsFuncMinTec.getString("NOM_FUNCIONAL"));
            	rsFMT.setNumPotMinPosible((rsFuncMinTec.getString("NUM_POT_MIN_POSIBLE") == null) ? "" : rsFuncMinTec.getString("NUM_POT_MIN_POSIBLE"));
            	rsFMT.setDesCondicionantes((rsFuncMinTec.getString("DES_CONDICIONANTES") == null) ? "" : rsFuncMinTec.getString("DES_CONDICIONANTES"));

            	rsReport.addFuncMinTec(rsFMT);
        		}
      	}
      } catch(NumberFormatException ex) {
         _logInstance.error(ex.getMessage());
      } catch(SQLException ex) {
         _logInstance.error(ex.getMessage());
      } 
      
      
      
      /*
      * Continuamos obteniendo las características del embalse.
      */
      try {
         // One reservoir-characteristics entry is made per row. As in the other sections, a NULL
         // column becomes "".
         if(rsCaracEmbal != null) {
            while(rsCaracEmbal.next()) {
            	
            	rsCE = new ICenOpeHidReportResult.CaracEmbal();
            	
            	rsCE.setDesCotaMaxEstruc((rsCaracEmbal.getString("DES_COTA_MAX_ESTRUC") == null) ? "" : rsCaracEmbal.getString("DES_COTA_MAX_ESTRUC"));
            	rsCE.setDesRestricCotaMax((rsCaracEmbal.getString("DES_RESTRIC_COTA_MAX") == null) ? "" : rsCaracEmbal.getString("DES_RESTRIC_COTA_MAX"));
            	rsCE.setDesCotaMinEstruc((rsCaracEmbal.getString("DES_COTA_MIN_ESTRUC") == null) ? "" : rsCaracEmbal.getString("DES_COTA_MIN_ESTRUC"));
            	rsCE.setDesRestricCotaMin((rsCaracEmbal.getString("DES_RESTRIC_COTA_MIN") == null) ? "" : rsCaracEmbal.getString("DES_RESTRIC_COTA_MIN"));
            	rsCE.setDesCaudalMaxEquipo((rsCaracEmbal.getString("DES_CAUDAL_MAX_EQUIPO") == null) ? "" : rsCaracEmbal.getString("DES_CAUDAL_MAX_EQUIPO"));
            	rsCE.setDesCaudalMinGrAcopl((rsCaracEmbal.getString("DES_CAUDAL_MIN_GR_ACOPL") == null) ? "" : rsCaracEmbal.getString("DES_CAUDAL_MIN_GR_ACOPL"));
            	rsCE.setDesCaudalManten((rsCaracEmbal.getString("DES_CAUDAL_MANTEN") == null) ? "" : rsCaracEmbal.getString("DES_CAUDAL_MANTEN"));
            	rsCE.setDesCaudalAlerta((rsCaracEmbal.getString("DES_CAUDAL_ALERTA") == null) ? "" : rsCaracEmbal.getString("DES_CAUDAL_ALERTA"));
            	rsCE.setDesCaudalEmerg((rsCaracEmbal.getString("DES_CAUDAL_EMERG") == null) ? "" : rsCaracEmbal.getString("DES_CAUDAL_EMERG"));
            	rsCE.setDesCaudalServidum((rsCaracEmbal.getString("DES_CAUDAL_SERVIDUM") == null) ? "" : rsCaracEmbal.getString("DES_CAUDAL_SERVIDUM"));
            	
            	rsReport.addCaracEmbal(rsCE);
        		}
      	}
      } catch(NumberFormatException ex) {
         _logInstance.error(ex.getMessage());
      } catch(SQLException ex) {
         _logInstance.error(ex.getMessage());
      } 
      
      
      /*
      * Continuamos obteniendo el número de grupos.
      */
      try {
         // Fills the group count from this query's result rows.
         if(rsCaracNumGruposHid != null) {
            while(rsCaracNumGruposHid.next()) {
            	// Unlike the other fields, this value is passed as read, with no replacement of
            	// NULL by "". With several rows, the last row's value remains.
            	rsReport.setNumGrupos(rsCaracNumGruposHid.getString("NUM_GRUPOS"));
            			}
      	}
      } catch(NumberFormatException ex) {
         _logInstance.error(ex.getMessage());
      } catch(SQLException ex) {
         _logInstance.error(ex.getMessage());
      } 
      
 		// The returned Document reflects everything set on rsReport, including the logo URL set
 		// earlier in makePDF.
 		Document doc = rsReport.getDocument();
      return doc;        
	}
}
