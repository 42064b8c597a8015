/*
 * Generates a PDF preview report and streams it inline to the client. doGet hands off to doPost,
 * which checks out a "dbcenope" connection with auto-commit off and picks the report builder whose
 * CenOpeShared code equals the "tipo" parameter. It passes that builder the "id" parameter plus,
 * for some types, the logo path, chart path or tipo_arranque, and the builder's byte buffer
 * becomes the response body. Any exception is printed and the method returns, while the finally
 * block dumps the log, commits and frees the connection in every case.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.domain.CenOpePafuCicPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuConsumosCCPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuConsumosPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuCostesCCPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuCostesPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuHidPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuTermPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpeShared;

import isf.db.Pool;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CenOpePafuPreviewReportServlet extends HttpServlet {
  
  private static Log _logInstance = Log.getInstance();	
  /**
   * These names are only sent as the filename in the Content-Disposition header; no template file
   * is opened in this class.
   */
  private final String _szTemplateSumTerm   = "InformeSuministroTerm.pdf";
  private final String _szTemplateSumHid   = "InformeSuministroHid.pdf";
  private final String _szTemplateSumCic   = "InformeSuministroCic.pdf";
  private final String _szTemplateConsumos  = "InformeConsumos.pdf";
  private final String _szTemplateCostes  = "InformeCostes.pdf";
  private final String _szTemplateConsumosCC  = "InformeConsumosCC.pdf";
  private final String _szTemplateCostesCC  = "InformeCostesCC.pdf";


  public void init(ServletConfig config) throws ServletException {
    super.init(config);
  }  // end of servlet init 

  public void destroy() {
  } // end of servlet destroy

  public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    doPost(req,res);
  } // end of servlet doget
	  
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
    Connection conn = null;
    Pool dbPool = null;
    // A builder for every report type is created on each request, but only the one matching tipo
    // is called.
    CenOpePafuTermPreviewReport termPreviewReport = new CenOpePafuTermPreviewReport();
    CenOpePafuHidPreviewReport hidPreviewReport = new CenOpePafuHidPreviewReport();
    CenOpePafuCicPreviewReport cicPreviewReport = new CenOpePafuCicPreviewReport();
    CenOpePafuCostesPreviewReport costesPreviewReport = new CenOpePafuCostesPreviewReport();
    CenOpePafuConsumosPreviewReport consumosPreviewReport = new CenOpePafuConsumosPreviewReport();
    CenOpePafuConsumosCCPreviewReport consumosCCPreviewReport = new CenOpePafuConsumosCCPreviewReport();
    CenOpePafuCostesCCPreviewReport costesCCPreviewReport = new CenOpePafuCostesCCPreviewReport();
   
    try{

		dbPool = Pool.getInstance();
    	// The owner name passed here is this class's name, and freeConnection in the finally block
    	// passes the same pool and owner names.
    	conn = dbPool.getConnection("dbcenope", new CenOpePafuPreviewReportServlet().getClass().getName());
    	// With auto-commit off, any database changes the builders make stay pending until the
    	// commit in the finally block.
    	conn.setAutoCommit(false);
    	    	
        // Any parameter may be null when absent; a missing tipo makes sTipo.equals throw a
        // NullPointerException, which the generic Exception handler catches.
        String sCodId = request.getParameter("id"); 
		String sTipo = request.getParameter("tipo"); 
		String sUrlLogo = request.getParameter("logo_servlet_path");
    	String sTipoArr = request.getParameter("tipo_arranque");
    	String sUrlGrafico = request.getParameter("grafico_servlet_path");

        
        ByteArrayOutputStream baosPdf = null;
        if(sTipo.equals(CenOpeShared.getPafuReportTerm())) {
        	baosPdf = termPreviewReport.makePDF(sCodId, sUrlLogo, conn); 	
   		    response.setHeader("Content-Disposition", "inline; filename=\"" + _szTemplateSumTerm + "\"");
        }
        else if(sTipo.equals(CenOpeShared.getPafuReportHid())){
        	baosPdf = hidPreviewReport.makePDF(sCodId, sUrlLogo, conn);
        	response.setHeader("Content-Disposition", "inline; filename=\"" + _szTemplateSumHid + "\"");
        }
        else if(sTipo.equals(CenOpeShared.getPafuReportCCC())){
        	baosPdf = cicPreviewReport.makePDF(sCodId, sUrlLogo, conn);    		    
   		    response.setHeader("Content-Disposition", "inline; filename=\"" + _szTemplateSumCic + "\"");
        }
        else if(sTipo.equals(CenOpeShared.getPafuReportCostes())){
        	// The costs report takes only the id and the connection, with no logo path.
        	baosPdf = costesPreviewReport.makePDFInfVigente(sCodId,conn);
        	response.setHeader("Content-Disposition", "inline; filename=\""+_szTemplateCostes+"\"");
   		        	
        }
        else if(sTipo.equals(CenOpeShared.getPafuReportConsumos())){
        	baosPdf = consumosPreviewReport.makePDF(sCodId, conn);
        	response.setHeader("Content-Disposition", "inline; filename=\""+_szTemplateConsumos+"\"");
        }
        else if(sTipo.equals(CenOpeShared.getPafuReportConsumosCC())){
        	// Only the consumption CC report uses tipo_arranque and grafico_servlet_path.
        	baosPdf = consumosCCPreviewReport.makePDF(sCodId, sTipoArr, sUrlLogo, sUrlGrafico, conn);
        	response.setHeader("Content-Disposition", "inline; filename=\""+_szTemplateConsumosCC+"\"");
        }
        else if(sTipo.equals(CenOpeShared.getPafuReportCostesCC())){
        	baosPdf = costesCCPreviewReport.makePDF(sCodId, sUrlLogo, conn);    		    
        	response.setHeader("Content-Disposition", "inline; filename=\"" + _szTemplateCostesCC + "\"");
   		        	
        }
        response.setHeader("expires", "0");
        response.setContentType("application/pdf");
        response.setHeader("Pragma", "public");
        response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
        response.setHeader("pragma", "no-cache");
        response.setHeader("max-age", "0");
        response.setContentType("application/pdf");
        // If tipo matched no branch, baosPdf is still null here and size() throws, so the body is
        // never written and the Exception handler runs.
        response.setContentLength(baosPdf.size());
        response.getOutputStream().write(baosPdf.toByteArray());
        response.getOutputStream().flush();
       
    } 
   	catch(SQLException se) {
   		se.printStackTrace();
   		return;
   	}
   	catch(IOException ioe) {
   		ioe.printStackTrace();
   		return;   		   					
    }
	catch(Exception e) {
		e.printStackTrace();
		return;   			
    } finally {
    
		 // The finally block runs after the success path and after each catch's return.
		 _logInstance.dump();	// Enviar el contenido del Log	
			
	  	//Hacer commit de la conexion	
		try {	
			// The commit runs whether the report succeeded or failed; a commit failure is only
			// logged, so the connection is still freed below.
			if (conn != null)
				conn.commit();
		} catch (SQLException sqlex) {		
			_logInstance.error(sqlex.toString());			
		}			
		
		// Returns the connection to the pool under the same names used at checkout, then drops the
		// local reference.
		dbPool.freeConnection("dbcenope", new CenOpePafuPreviewReportServlet().getClass().getName(), conn);		
  		conn = null;        		
	}
  		 
  } // end of servlet dopost
} // end of servlet class
