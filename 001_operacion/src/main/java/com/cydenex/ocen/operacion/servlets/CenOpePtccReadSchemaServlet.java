/*
 * Streams a stored schema file to the client as a download. doPost reads the ID and HCO request
 * parameters and borrows a "dbcenope" connection from the pool with autocommit off. It then loads
 * either the current schema row (HCO equal to "0") or the history row. When that row exists and
 * its document is not null, it sets the content type from the file title, adds an attachment
 * header and copies the DOC column straight into the response stream. doGet forwards to doPost
 * except for HEAD requests, and the finally block commits, returns the connection and flushes the
 * log on every path, errors included.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.operacion.persistence.CenopePtccEsquemas;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoEsquemas;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.util.log.Log;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.activation.MimetypesFileTypeMap;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
* Recupera el archivo de un esquema
*
**/
public class CenOpePtccReadSchemaServlet extends HttpServlet  {


    public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }

    public void init(ServletConfig config) throws ServletException  {
        super.init(config);
    }

    public void destroy() {
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
           throws ServletException, IOException {
       // HttpServlet answers HEAD by wrapping the response in NoBodyResponse and calling doGet, so
       // detecting that wrapper by class name skips the database read and the stream copy when no
       // body would be sent.
       if( res.getClass().getName().equals("javax.servlet.http.NoBodyResponse") ) {
           Log.getInstance().trace("Es un NoBodyResponse");
       } else {
    	   doPost(req, res);
       }
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res)
           throws IOException, ServletException {

        // Declared outside the try so the finally block can commit and release whatever was
        // obtained, even when the failure happens partway through.
        Connection conn = null;
        Pool dbPool = null;
        CenopePtccEsquemas pCenopePtccEsquemas = null;
        CenopePtccHcoEsquemas pCenopePtccHcoEsquemas = null;
        String strFileName = "";

        try {
            LOG_INSTANCE.trace("INI - CenOpePtccReadSchemaServlet");

            String strIdShema = req.getParameter(_PARAM_ID_DOCUM);
            // A missing or non-numeric ID makes Long.valueOf throw, and the catch below turns that
            // into a 500 response before any output is written.
            long lIdSchema = ( Long.valueOf(strIdShema) ).longValue();
			String strFromHco = req.getParameter(_PARAM_HCO);
			
			LOG_INSTANCE.trace("Inicio de descarga de esquema: "+strIdShema);
			
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection( "dbcenope", this.getClass().getName() );
            // With autocommit off, the work on this connection is committed only by the finally
            // block, just before the connection goes back to the pool.
            conn.setAutoCommit(false);


            // Only the exact text "0" selects the current schemas table and any other HCO value
            // selects the history table; a missing HCO throws here inside the try and ends as a
            // 500.
            if ( strFromHco.equals("0") ) {
                pCenopePtccEsquemas= CenopePtccEsquemas.read( conn, lIdSchema);

                // A missing row or a null DOC only logs a trace, and nothing is written to the
                // response in either case.
                if ( pCenopePtccEsquemas != null ) {
                    if ( !pCenopePtccEsquemas.isNullDoc() ) {
                        MimetypesFileTypeMap map = new MimetypesFileTypeMap();

                        strFileName = pCenopePtccEsquemas.getTituloDoc();
                        // The title is lowercased before the extension lookup, so a title like
                        // "PLANO.PDF" is looked up as "plano.pdf"; MimetypesFileTypeMap falls back
                        // to application/octet-stream for an unknown extension.
                        res.setContentType( map.getContentType( strFileName.toLowerCase() ) );

                        // Definir Cabecera para mostrar dialogo de guardar como
                        res.setHeader( "Content-Disposition","attachment; filename=\"" + strFileName + "\"" );

                        // Builds the row condition handed to CampoBinarioOracle, e.g. ID 42 gives
                        // "ID_PTCC_ESQUEMA = 42"; the raw parameter text is used, and it has
                        // already parsed as a long above.
                        StringBuffer strBuffer = new StringBuffer( "ID_PTCC_ESQUEMA = " );
                        strBuffer.append( strIdShema );

                        CampoBinarioOracle pCB = new CampoBinarioOracle();
                        // Content type and headers are set before this call because the first
                        // bytes written to the output stream commit the response.
                        pCB.obtenerCampoBinario( res.getOutputStream(), conn, "CENOPE_PTCC_ESQUEMAS", "DOC", strBuffer.toString() );
                    } else {
                        LOG_INSTANCE.trace("El esquema no tiene archivo (DOC = NULL)");
                    }
                } else {
                    LOG_INSTANCE.trace("El esquema no se encuentra");
                }
            } else {
                pCenopePtccHcoEsquemas = CenopePtccHcoEsquemas.read( conn, lIdSchema);

                if ( pCenopePtccHcoEsquemas != null ) {
                    if ( !pCenopePtccHcoEsquemas.isNullDoc() ) {
                        MimetypesFileTypeMap map = new MimetypesFileTypeMap();

                        strFileName = pCenopePtccHcoEsquemas.getTituloDoc();
                        res.setContentType( map.getContentType( strFileName.toLowerCase() ) );

                        // Definir Cabecera para mostrar dialogo de guardar como
                        res.setHeader( "Content-Disposition","attachment; filename=\"" + strFileName + "\"" );

                        // History rows use the same ID parameter but match it against the
                        // ID_PTCC_HCO_ESQ column of CENOPE_PTCC_HCO_ESQUEMAS.
                        StringBuffer strBuffer = new StringBuffer( "ID_PTCC_HCO_ESQ = " );
                        strBuffer.append( strIdShema );

                        CampoBinarioOracle pCB = new CampoBinarioOracle();
                        pCB.obtenerCampoBinario( res.getOutputStream(), conn, "CENOPE_PTCC_HCO_ESQUEMAS", "DOC", strBuffer.toString() );
                    } else {
                        LOG_INSTANCE.trace("El historico de esquema no tiene archivo (DOC = NULL)");
                    }
                } else {
                    LOG_INSTANCE.trace("El historico de esquema no se encuentra");
                }
            }

            LOG_INSTANCE.trace("END - CenOpePtccReadSchemaServlet");
        } catch (Exception e) {
        	e.printStackTrace();
            LOG_INSTANCE.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + ERROR + e.toString() + "]" );
            // Once part of the file has been streamed the response is committed and sendError
            // would throw IllegalStateException, so the 500 is sent only when nothing has gone out
            // yet.
            if ( !res.isCommitted() ) {
                res.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
            }
        } finally {
            try {
                // The commit runs after success and after failure alike; a commit error is only
                // logged, so the connection is still freed below.
                if (conn != null)conn.commit();
            } catch (SQLException ex1) {
                LOG_INSTANCE.error( ex1.toString() );
            }
            // dbPool is non-null once Pool.getInstance has returned, so freeConnection is called
            // even when getConnection then failed and conn is still null.
            if (dbPool != null) {
                dbPool.freeConnection( "dbcenope", this.getClass().getName(), conn );
            }
            conn=null;

            LOG_INSTANCE.dump(); // vuelca el log
        }
    }

    private static final Log LOG_INSTANCE = Log.getInstance();
    /**
     * Middle fragment of the error line, which the catch block assembles as "[<timestamp>]: Error
     * [<exception text>]".
     */
    private static final String ERROR = "]: Error [";
	/**
	 * Request parameter names: ID carries the numeric schema key and HCO chooses between the
	 * current and history tables.
	 */
	private static final String _PARAM_ID_DOCUM = "ID";
	private static final String _PARAM_HCO = "HCO";
}
