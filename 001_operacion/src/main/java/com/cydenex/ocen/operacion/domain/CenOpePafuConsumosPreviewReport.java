/*
 * Builds a PDF report of consumption figures for one record, identified by the id passed to
 * makePDF. makePDF first runs a named query through GcqsQuerySystem on the caller's connection.
 * constructXMLIn then copies the columns of the returned result set into a DOM-backed report
 * object. Finally makePDF loads an XSL template by id and renders that XML into a PDF. The caller
 * opens and keeps the connection; makePDF only closes the query's statements, and it does so after
 * the result set has been read.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaFuConsumoReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoCarbon;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoEnergias;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoCaliente;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoEmbotellada;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoFria;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoFuelOil;
import com.cydenex.ocen.operacion.servlets.ICenOpePaFuConsumoReportResult.ConsumoGasOil;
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
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Holds no per-call state; everything a report needs is created inside makePDF, so one instance
 * can build several reports in turn.
 */
public final class CenOpePafuConsumosPreviewReport {

	/**
	 * Shared by all instances; only constructXMLIn writes to it, when it catches a read or parse
	 * error.
	 */
	private static Log _logInstance = Log.getInstance();
	

	public CenOpePafuConsumosPreviewReport() {
	}
	
	/**
	 * The connection must already be open, because it is used for header data, the query and the
	 * template lookup. Any exception from those steps reaches the caller, while errors while
	 * reading rows are logged inside constructXMLIn. The returned stream is the one produced by
	 * the PDF renderer.
	 */
	public ByteArrayOutputStream makePDF(String sIdPafu, Connection conn) throws InvalidRequest, 
		GcqsQuerySystemException, ParserConfigurationException, InvalidValueFormatException, 
		SQLException, InvalidResult, SQLException, IOException, ParserConfigurationException, 
		CenBusinessRuleException, MissingMandatoryFieldException, InvalidRequest, Exception 	{
		
		// A new report object is made for each call and filled by constructXMLIn; its DOM becomes
		// the renderer's XML input.
		CenOpePaFuConsumoReportResultDOMImpl rsReport = new CenOpePaFuConsumoReportResultDOMImpl();
 		// Holds one argument list per query call; here it gets exactly one. It is created as a
 		// Vector because the query constructor below casts it to Vector.
 		List vecArgList = new Vector();
 		List vecResults = new Vector();
 		GcqsQuerySystem querySystem = null;
 		
 		CenRqHeaderData rqHeaderData = null;
 		String str_methodName;
 		ByteArrayOutputStream out = null;
 		String sIdXSL = "";

		try {
			
			// Supplies the language and country codes that are passed to the query system.
			rqHeaderData = CenOpeReportHelper.generateRQ(conn);
						
			// This single argument list carries sIdPafu as the query's only parameter.
			List vecArg=new Vector() ;
			vecArg.add(sIdPafu);
			vecArgList.add(vecArg);
					
			/** SE LLAMA AL GCQS QUERY SYSTEM PARA LA RECUPERACION/OBTENCION DE LOS DATOS */					
			str_methodName="CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS";
			querySystem=new GcqsQuerySystem(str_methodName,(Vector)vecArgList,0,null,0,rqHeaderData.getLanguage().getLanguageCode(),rqHeaderData.getCountry().getCountryCode());		
			// The connection must be set before execute, otherwise the query has nothing to run
			// on.
			querySystem.setConnection(conn);
			querySystem.execute();
	  
			// constructXMLIn expects element 0 of this list to be a Vector that holds the
			// consumption ResultSet at index 1.
			vecResults=querySystem.getResults();
			// The rows are read here, inside the try block, so they are consumed before the
			// finally block closes the statements.
			Document xmlEntrada = constructXMLIn(rsReport, vecResults);
		    
	        sIdXSL = CenOpeShared.getXslPafuConsumos();
	        InputStream xslTemplate=null;
	        // The template is loaded through the same connection, using the id taken from shared
	        // settings.
	        xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSL);
	        out = CenOpeReportHelper.renderXMLToPDF(xmlEntrada, xslTemplate);
		
		} finally {
			// Runs even when rendering or template loading fails. If the query was never created,
			// there is nothing to close.
			if (querySystem != null)
				querySystem.closeStatements();
		}
			
		return out;
	}

    
    /**
     * Returns the report's DOM even when the result set is null, empty or fails part way; in those
     * cases only the fields set before the failure appear in it.
     */
    private Document constructXMLIn(CenOpePaFuConsumoReportResultDOMImpl rsReport, List vecResults) throws InvalidRequest, MissingMandatoryFieldException, ParserConfigurationException, InvalidValueFormatException, SQLException, InvalidResult {
        
        ResultSet rsConsumos = null;
        
		// These first objects are replaced on every row, so they reach the report only if the loop
		// is entered, and then they are already overwritten.
		ICenOpePaFuConsumoReportResult.ConsumoEnergias conEnergias = new ConsumoEnergias();
		ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoCaliente energiaCaliente = new ConsumoCaliente();
		ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoEmbotellada energiaEmbotellada = new ConsumoEmbotellada();
		ICenOpePaFuConsumoReportResult.ConsumoEnergias.ConsumoFria energiaFria = new ConsumoFria();
		
		ICenOpePaFuConsumoReportResult.ConsumoFuelOil conFuelOil = new ConsumoFuelOil();
		ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoCaliente fuelOilCaliente = new ConsumoFuelOil.ConsumoCaliente();
		ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoEmbotellada fuelOilEmbotellada = new ConsumoFuelOil.ConsumoEmbotellada();
		ICenOpePaFuConsumoReportResult.ConsumoFuelOil.ConsumoFria fuelOilFria = new ConsumoFuelOil.ConsumoFria();

		ICenOpePaFuConsumoReportResult.ConsumoGasOil conGasOil = new ConsumoGasOil();
		ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoCaliente gasOilCaliente = new ConsumoGasOil.ConsumoCaliente();
		ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoEmbotellada gasOilEmbotellada = new ConsumoGasOil.ConsumoEmbotellada();
		ICenOpePaFuConsumoReportResult.ConsumoGasOil.ConsumoFria gasOilFria = new ConsumoGasOil.ConsumoFria();
		
		ICenOpePaFuConsumoReportResult.ConsumoCarbon conCarbon = new ConsumoCarbon();
		ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoCaliente carbonCaliente = new ConsumoCarbon.ConsumoCaliente();
		ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoEmbotellada carbonEmbotellada = new ConsumoCarbon.ConsumoEmbotellada();
		ICenOpePaFuConsumoReportResult.ConsumoCarbon.ConsumoFria carbonFria = new ConsumoCarbon.ConsumoFria();
		
		rsConsumos = (ResultSet)((Vector)vecResults.get(0)).get(1);
		rsConsumos = (ResultSet)((Vector)vecResults.get(0)).get(1);
		try {
			
			// A null result set skips the loop, so the document keeps the report's default
			// content.
			if (rsConsumos != null) {
				// Each row overwrites the previous one's values, so the last row wins. For
				// example, rows with NOM_FUNCIONAL "A" and then "B" leave "B" in the report.
				while (rsConsumos.next()) {
					
				    /** FUNCIONALIDAD **/
					rsReport.setNomFuncional(rsConsumos.getString("NOM_FUNCIONAL") == null ? "" : rsConsumos.getString("NOM_FUNCIONAL"));
					
				    /** OBSERVACIONES */
					rsReport.setObservaciones(rsConsumos.getString("DES_OBSERVACIONES") == null ? "" : rsConsumos.getString("DES_OBSERVACIONES"));
						
					/** DATOS DE CONSUMOS DE ENERGIAS **/
					conEnergias = new ConsumoEnergias();
					// Fresh objects on each row keep the objects already attached from an earlier
					// row from being changed in place.
					energiaCaliente = new ConsumoCaliente();
					energiaEmbotellada = new ConsumoEmbotellada();
					energiaFria = new ConsumoFria();				
					// Column names follow one pattern. The first code chooses the fuel group (CE
					// energías, CF fuel-oil, CG gas-oil, CC carbón). The middle code chooses the
					// sub-object (CFRIA Fria, CEMB Embotellada, CCAL Caliente). The last code
					// chooses the setter (TFRIA setFria, TTEMP setTemplada, TCAL setCaliente). So
					// NUM_CE_CFRIA_TTEMP goes to energiaFria.setTemplada.
					energiaFria.setFria(rsConsumos.getString("NUM_CE_CFRIA_TFRIA") == null ? "": rsConsumos.getString("NUM_CE_CFRIA_TFRIA"));
					energiaFria.setTemplada(rsConsumos.getString("NUM_CE_CFRIA_TTEMP") == null ? "" : rsConsumos.getString("NUM_CE_CFRIA_TTEMP"));
					energiaFria.setCaliente(rsConsumos.getString("NUM_CE_CFRIA_TCAL") == null ? "" : rsConsumos.getString("NUM_CE_CFRIA_TCAL"));
					
					energiaEmbotellada.setFria(rsConsumos.getString("NUM_CE_CEMB_TFRIA") == null ? "": rsConsumos.getString("NUM_CE_CEMB_TFRIA"));
					energiaEmbotellada.setTemplada(rsConsumos.getString("NUM_CE_CEMB_TTEMP") == null ? "" : rsConsumos.getString("NUM_CE_CEMB_TTEMP"));
					energiaEmbotellada.setCaliente(rsConsumos.getString("NUM_CE_CEMB_TCAL") == null ? "" : rsConsumos.getString("NUM_CE_CEMB_TCAL"));
		
					energiaCaliente.setFria(rsConsumos.getString("NUM_CE_CCAL_TFRIA") == null ? "": rsConsumos.getString("NUM_CE_CCAL_TFRIA"));
					energiaCaliente.setTemplada(rsConsumos.getString("NUM_CE_CCAL_TTEMP") == null ? "" : rsConsumos.getString("NUM_CE_CCAL_TTEMP"));
					energiaCaliente.setCaliente(rsConsumos.getString("NUM_CE_CCAL_TCAL") == null ? "" : rsConsumos.getString("NUM_CE_CCAL_TCAL"));
		
					// Filled sub-objects are attached to their group only after all nine values
					// have been read.
					conEnergias.setConsumoCaliente(energiaCaliente);
					conEnergias.setConsumoEmbotellada(energiaEmbotellada);
					conEnergias.setConsumoFria(energiaFria);

					/** DATOS DE CONSUMOS DEL FUEL-OIL **/
					conFuelOil = new ConsumoFuelOil();
					fuelOilCaliente = new ConsumoFuelOil.ConsumoCaliente();
					fuelOilEmbotellada = new ConsumoFuelOil.ConsumoEmbotellada();
					fuelOilFria = new ConsumoFuelOil.ConsumoFria();
					fuelOilFria.setFria(rsConsumos.getString("NUM_CF_CFRIA_TFRIA") == null ? "": rsConsumos.getString("NUM_CF_CFRIA_TFRIA"));
					fuelOilFria.setTemplada(rsConsumos.getString("NUM_CF_CFRIA_TTEMP") == null ? "" : rsConsumos.getString("NUM_CF_CFRIA_TTEMP"));
					fuelOilFria.setCaliente(rsConsumos.getString("NUM_CF_CFRIA_TCAL") == null ? "" : rsConsumos.getString("NUM_CF_CFRIA_TCAL"));
		
					fuelOilEmbotellada.setFria(rsConsumos.getString("NUM_CF_CEMB_TFRIA") == null ? "": rsConsumos.getString("NUM_CF_CEMB_TFRIA"));
					fuelOilEmbotellada.setTemplada(rsConsumos.getString("NUM_CF_CEMB_TTEMP") == null ? "" : rsConsumos.getString("NUM_CF_CEMB_TTEMP"));
					fuelOilEmbotellada.setCaliente(rsConsumos.getString("NUM_CF_CEMB_TCAL") == null ? "" : rsConsumos.getString("NUM_CF_CEMB_TCAL"));
		
					fuelOilCaliente.setFria(rsConsumos.getString("NUM_CF_CCAL_TFRIA") == null ? "": rsConsumos.getString("NUM_CF_CCAL_TFRIA"));
					fuelOilCaliente.setTemplada(rsConsumos.getString("NUM_CF_CCAL_TTEMP") == null ? "" : rsConsumos.getString("NUM_CF_CCAL_TTEMP"));
					fuelOilCaliente.setCaliente(rsConsumos.getString("NUM_CF_CCAL_TCAL") == null ? "" : rsConsumos.getString("NUM_CF_CCAL_TCAL"));
		
					conFuelOil.setConsumoCaliente(fuelOilCaliente);
					conFuelOil.setConsumoEmbotellada(fuelOilEmbotellada);
					conFuelOil.setConsumoFria(fuelOilFria);
		
					/** DATOS DEL CONSUMO DE GAS-OIL **/
					conGasOil = new ConsumoGasOil();
					gasOilCaliente = new ConsumoGasOil.ConsumoCaliente();
					gasOilEmbotellada = new ConsumoGasOil.ConsumoEmbotellada();
					gasOilFria = new ConsumoGasOil.ConsumoFria();
					// This group uses the same pattern with the CG prefix; the three sub-objects
					// are filled in the order Fria, Embotellada, Caliente.
					gasOilFria.setFria(rsConsumos.getString("NUM_CG_CFRIA_TFRIA") == null ? "": rsConsumos.getString("NUM_CG_CFRIA_TFRIA"));
					gasOilFria.setTemplada(rsConsumos.getString("NUM_CG_CFRIA_TTEMP") == null ? "" : rsConsumos.getString("NUM_CG_CFRIA_TTEMP"));
					gasOilFria.setCaliente(rsConsumos.getString("NUM_CG_CFRIA_TCAL") == null ? "" : rsConsumos.getString("NUM_CG_CFRIA_TCAL"));
		
					gasOilEmbotellada.setFria(rsConsumos.getString("NUM_CG_CEMB_TFRIA") == null ? "": rsConsumos.getString("NUM_CG_CEMB_TFRIA"));
					gasOilEmbotellada.setTemplada(rsConsumos.getString("NUM_CG_CEMB_TTEMP") == null ? "" : rsConsumos.getString("NUM_CG_CEMB_TTEMP"));
					gasOilEmbotellada.setCaliente(rsConsumos.getString("NUM_CG_CEMB_TCAL") == null ? "" : rsConsumos.getString("NUM_CG_CEMB_TCAL"));
		
					gasOilCaliente.setFria(rsConsumos.getString("NUM_CG_CCAL_TFRIA") == null ? "": rsConsumos.getString("NUM_CG_CCAL_TFRIA"));
					gasOilCaliente.setTemplada(rsConsumos.getString("NUM_CG_CCAL_TTEMP") == null ? "" : rsConsumos.getString("NUM_CG_CCAL_TTEMP"));
					gasOilCaliente.setCaliente(rsConsumos.getString("NUM_CG_CCAL_TCAL") == null ? "" : rsConsumos.getString("NUM_CG_CCAL_TCAL"));
		
					conGasOil.setConsumoCaliente(gasOilCaliente);
					conGasOil.setConsumoEmbotellada(gasOilEmbotellada);
					conGasOil.setConsumoFria(gasOilFria);
		
					/** DATOS DE CONSUMOS DE CARBON **/
					conCarbon = new ConsumoCarbon();
					carbonCaliente = new ConsumoCarbon.ConsumoCaliente();
					carbonEmbotellada = new ConsumoCarbon.ConsumoEmbotellada();
					carbonFria = new ConsumoCarbon.ConsumoFria();
					// This group uses the same pattern with the CC prefix.
					carbonFria.setFria(rsConsumos.getString("NUM_CC_CFRIA_TFRIA") == null ? "": rsConsumos.getString("NUM_CC_CFRIA_TFRIA"));
					carbonFria.setTemplada(rsConsumos.getString("NUM_CC_CFRIA_TTEMP") == null ? "" : rsConsumos.getString("NUM_CC_CFRIA_TTEMP"));
					carbonFria.setCaliente(rsConsumos.getString("NUM_CC_CFRIA_TCAL") == null ? "" : rsConsumos.getString("NUM_CC_CFRIA_TCAL"));
		
					carbonEmbotellada.setFria(rsConsumos.getString("NUM_CC_CEMB_TFRIA") == null ? "": rsConsumos.getString("NUM_CC_CEMB_TFRIA"));
					carbonEmbotellada.setTemplada(rsConsumos.getString("NUM_CC_CEMB_TTEMP") == null ? "" : rsConsumos.getString("NUM_CC_CEMB_TTEMP"));
					carbonEmbotellada.setCaliente(rsConsumos.getString("NUM_CC_CEMB_TCAL") == null ? "" : rsConsumos.getString("NUM_CC_CEMB_TCAL"));
		
					carbonCaliente.setFria(rsConsumos.getString("NUM_CC_CCAL_TFRIA") == null ? "": rsConsumos.getString("NUM_CC_CCAL_TFRIA"));
					carbonCaliente.setTemplada(rsConsumos.getString("NUM_CC_CCAL_TTEMP") == null ? "" : rsConsumos.getString("NUM_CC_CCAL_TTEMP"));
					carbonCaliente.setCaliente(rsConsumos.getString("NUM_CC_CCAL_TCAL") == null ? "" : rsConsumos.getString("NUM_CC_CCAL_TCAL"));
		
					conCarbon.setConsumoCaliente(carbonCaliente);
					conCarbon.setConsumoEmbotellada(carbonEmbotellada);
					conCarbon.setConsumoFria(carbonFria);
					
					// The four groups reach the report only at the end of the row. If a read fails
					// earlier in that row, its functional name and observations are already set,
					// but its consumption groups are not.
					rsReport.setConsumoEnergias(conEnergias);
					rsReport.setConsumoFuelOil(conFuelOil);
					rsReport.setConsumoGasOil(conGasOil);
					rsReport.setConsumoCarbon(conCarbon);
				}
			}		
		} catch (NumberFormatException ex) {
	        _logInstance.error(ex.getMessage());
	        
		} catch (SQLException ex) {
			_logInstance.error(ex.getMessage());
		}
		

        // The returned DOM is the input that makePDF hands to the XSL-FO renderer.
        Document doc = rsReport.getDocument();
        return doc;
    }

				
}
