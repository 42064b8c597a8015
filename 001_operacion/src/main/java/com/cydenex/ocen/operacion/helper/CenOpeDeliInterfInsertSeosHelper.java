/*
 * Persists the staff teams and manoeuvres attached to a descargo, and builds and sends the XML
 * documents that carry descargo data to SEOS. The instance update methods work on the request's
 * connection. When the mode is "U" they first delete the descargo's existing child rows, then
 * insert one row per bean. The static side has two entry points: sendXmlInsertUpdateDelisToSeos
 * builds the full descargo list and sends it through one interface, while sendXmlToSeos builds
 * either a short state answer or an error document and sends it through another. Both build the
 * text in a StringBuffer, re-encode it when an export charset is configured, and pass it as the
 * single XML argument to the interface launcher; description, applicant and time-zone lookups run
 * once per descargo while the document is generated.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;
import com.cydenex.ocen.operacion.persistence.CenopeDeliSolicitantes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Holds only constants, so an instance carries no state between calls; the update methods need an
 * instance only to be called, and everything else is static.
 */
public class CenOpeDeliInterfInsertSeosHelper 
{


	/**
	 * Key looked up in the request's error bundle when launching a SEOS interface fails; it is
	 * also passed as the key of the converted exception.
	 */
	private static final String _SEOS_ERROR = "ErrorSendingDelisSeos";
	/**
	 * Written into the update-program audit column of every row the update methods insert.
	 */
	private final static String _UPDATE_PROGRAM = "CenOpeDeliInterfInsertSeosHelper";
    /**
     * Prefix of the search condition; the descargo id is appended, so id 42 yields the condition
     * ID_DELI_DESCARGOS = 42.
     */
    private static final String _SEARCH_DELI = "ID_DELI_DESCARGOS = " ;


	
	
	
    //XML
    private static final String _XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
    /**
     * Opening tag of both the state answer built by generarXml and the error document built by
     * generarXmlError; both therefore carry correcto="S", and only the content of the error
     * element tells them apart.
     */
    private static final String _XML_PROCESA = "<procesamiento correcto=\"S\">";
    private static final String _XML_PROCESA_CLOSE = "</procesamiento>";
    private static final String _XML_DESCARGO = "<descargo>";
    private static final String _XML_DESCARGO_CLOSE = "</descargo>";
    /**
     * Each of these three constants closes one child tag and opens the next, so all five person
     * lists share the layout numero, nombre, empresa, telefono.
     */
    private static final String _XML_NUMERO_NOMBRE = "</numero><nombre>";
    private static final String _XML_NOMBRE_EMPRESA = "</nombre><empresa>";
    private static final String _XML_EMPRESA_TELEFONO = "</empresa><telefono>";
    

    /**
     * Prefixes of the file name built in sendFileToSeos: Read for a state answer, Error when the
     * error list was not empty.
     */
    private static final String _READ = "Read";
    private static final String _ERROR = "Error";


    

    /**
     * Only an initial capacity; prepareInputParameters adds a single element to each list.
     */
    private static final int _ARRAY_SIZE = 10;  //Tamanio de las listas de entrada en una interfaz

    /**
     * Separator at whose last occurrence sendFileToSeos cuts the extension off a file name.
     */
    private static final String _PUNTO = ".";
    /**
     * Day-first pattern with a 24-hour clock used for every start and end timestamp;
     * _STR_HOU_FORMAT keeps only hour and minute for the daily repositioning times and the
     * emergency duration.
     */
    private static final String _STR_DATE_FORMAT = "dd/MM/yyyy HH:mm";

    private static final String _STR_HOU_FORMAT = "HH:mm";


    
    /**
     * Replaces or adds the local-operation team rows of one descargo. With sMode "U" every row
     * stored for lIdDeliDescargos is deleted first, so the list passed in becomes the complete new
     * set, and an empty list leaves none. Any other mode only adds rows next to those already
     * stored. sMode must not be null, and each element of lstEol must be a CenOpeDeliBeanEquipos
     * or the cast fails.
     */
    public  void updateInsertEquiposOL(List lstEol, long lIdDeliDescargos, CenOpeRqHeaderData rqHeader, String sMode) throws SQLException, GcgcCorruptedRegisterException
    {

        CenopeDeliEquipoOl pEquipoOL = null;
        CenOpeDeliBeanEquipos bEquipo = null;

        List lEquiposOL = null;
        
        // The comparison is exact and case-sensitive: "u" or "I" skip the deletion and only
        // insert.
        if (sMode.equals("U"))
        {
            // Loads the current rows so they can be deleted one by one before the new set is
            // inserted.
            lEquiposOL = CenopeDeliEquipoOl.search(rqHeader.getConn(),_SEARCH_DELI + lIdDeliDescargos, null);

            if (!lEquiposOL.isEmpty())
            {
                for (int i=0; i<lEquiposOL.size(); i++)
                {
                    pEquipoOL = (CenopeDeliEquipoOl) lEquiposOL.get(i);
                    pEquipoOL.delete(rqHeader.getConn());
                }
                
            }
        }
            
        // One new row per input bean, in list order; the id, dates, user and program are set here
        // and are not taken from the bean.
        for (int i=0; i<lstEol.size(); i++)
        {
            pEquipoOL = new CenopeDeliEquipoOl();
            bEquipo = (CenOpeDeliBeanEquipos) lstEol.get(i);

    
            pEquipoOL.newId(rqHeader.getConn());
            pEquipoOL.setIdDeliDescargos(lIdDeliDescargos);
            pEquipoOL.setNombre(bEquipo.getNombre());
            pEquipoOL.setEmpresa(bEquipo.getEmpresa());
            pEquipoOL.setTelefono(bEquipo.getTelefono());
            pEquipoOL.setNumero(bEquipo.getNumero());
            // Every inserted row starts its optimistic-lock counter at 1. Create and update dates
            // are each built from a separate reading of the clock, so both hold the current time
            // but may differ by a few milliseconds.
            pEquipoOL.setOptimistLock(1L);
            pEquipoOL.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            pEquipoOL.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            // The audit user is the numeric id of the request's user written as text; user id 7 is
            // stored as "7".
            pEquipoOL.setUpdateUser( Long.toString(rqHeader.getUser().getId()) );
            pEquipoOL.setUpdateProgram(_UPDATE_PROGRAM);

            pEquipoOL.newId(rqHeader.getConn());
            
            pEquipoOL.insert(rqHeader.getConn());
        }        
    }



    /**
     * Same delete-then-insert rule as updateInsertEquiposOL, applied to the work-zone agent rows;
     * each element of lstAzt must be a CenOpeDeliBeanEquipos, and sMode must not be null.
     */
    public void updateInsertAgenteZt(List lstAzt, long lIdDeliDescargos,  CenOpeRqHeaderData rqHeader, String sMode) throws SQLException, GcgcCorruptedRegisterException
    {
        CenopeDeliAgenteZt pAgenteZT = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        
        List lAgenteZt = null;
        
        
        if (sMode.equals("U"))
        {
            lAgenteZt =  CenopeDeliAgenteZt.search(rqHeader.getConn(), _SEARCH_DELI + lIdDeliDescargos, null);
 
            
            if (!lAgenteZt.isEmpty())
            {
                for (int i=0; i<lAgenteZt.size(); i++)
                {
                    pAgenteZT = (CenopeDeliAgenteZt) lAgenteZt.get(i);
                    pAgenteZT.delete(rqHeader.getConn());
                }
            }
        }
        
        for (int i=0; i<lstAzt.size(); i++)
        {
            pAgenteZT = new CenopeDeliAgenteZt();
            bEquipo = (CenOpeDeliBeanEquipos) lstAzt.get(i);
    
            pAgenteZT.newId(rqHeader.getConn());
            pAgenteZT.setIdDeliDescargos(lIdDeliDescargos);
            pAgenteZT.setNombre(bEquipo.getNombre());
            pAgenteZT.setEmpresa(bEquipo.getEmpresa());
            pAgenteZT.setTelefono(bEquipo.getTelefono());
            pAgenteZT.setNumero(bEquipo.getNumero());
            pAgenteZT.setOptimistLock(1L);
            pAgenteZT.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            pAgenteZT.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pAgenteZT.setUpdateUser( Long.toString(rqHeader.getUser().getId()) );
            pAgenteZT.setUpdateProgram(_UPDATE_PROGRAM);

            pAgenteZT.newId(rqHeader.getConn());
            
            pAgenteZT.insert(rqHeader.getConn());
        }
    }




    /**
     * Same delete-then-insert rule for the rows held in CenopeDeliEquipoZt; it reads the same
     * CenOpeDeliBeanEquipos bean type as the other team lists.
     */
    public void updateInsertEquipoZt(List lstEzt, long lIdDeliDescargos, CenOpeRqHeaderData rqHeader, String sMode) throws SQLException, GcgcCorruptedRegisterException            
    {
        CenopeDeliEquipoZt pEquipoZT = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        
        List lEquiposZt = null;
        
        
        if (sMode.equals("U"))
        {
            lEquiposZt =  CenopeDeliEquipoZt.search(rqHeader.getConn(), _SEARCH_DELI + lIdDeliDescargos, null);
 
            
            if (!lEquiposZt.isEmpty())
            {
                for (int i=0; i<lEquiposZt.size(); i++)
                {
                    pEquipoZT = (CenopeDeliEquipoZt) lEquiposZt.get(i);
                    pEquipoZT.delete(rqHeader.getConn());
                }
            }
        }
        
        for (int i=0; i<lstEzt.size(); i++)
        {
            pEquipoZT = new CenopeDeliEquipoZt();
            bEquipo = (CenOpeDeliBeanEquipos) lstEzt.get(i);

    
            pEquipoZT.newId(rqHeader.getConn());
            pEquipoZT.setIdDeliDescargos(lIdDeliDescargos);
            pEquipoZT.setNombre(bEquipo.getNombre());
            pEquipoZT.setEmpresa(bEquipo.getEmpresa());
            pEquipoZT.setTelefono(bEquipo.getTelefono());
            pEquipoZT.setNumero(bEquipo.getNumero());
            pEquipoZT.setOptimistLock(1L);
            pEquipoZT.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            pEquipoZT.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pEquipoZT.setUpdateUser( Long.toString(rqHeader.getUser().getId()) );
            pEquipoZT.setUpdateProgram(_UPDATE_PROGRAM);

            pEquipoZT.newId(rqHeader.getConn());
                
            pEquipoZT.insert(rqHeader.getConn());
        }
    }
        
    /**
     * Same delete-then-insert rule for the work-leader rows; with mode "U" and an empty
     * lstJefeTbjo the descargo ends with no leader rows.
     */
    public void updateInsertJefeTrabajo(List lstJefeTbjo, long lIdDeliDescargos, CenOpeRqHeaderData rqHeader, String sMode) throws SQLException, GcgcCorruptedRegisterException
    {
        CenopeDeliJefeTrabajo pJefeTrabajo= null;
        CenOpeDeliBeanEquipos bEquipo = null;
        
        List lJefes = null;
        
        
        if (sMode.equals("U"))
        {
            lJefes =  CenopeDeliJefeTrabajo.search(rqHeader.getConn(), _SEARCH_DELI + lIdDeliDescargos, null);
 
            
            if (!lJefes.isEmpty())
            {
                for (int i=0; i<lJefes.size(); i++)
                {
                    pJefeTrabajo = (CenopeDeliJefeTrabajo) lJefes.get(i);
                    pJefeTrabajo.delete(rqHeader.getConn());
                }
            }
        }


        
        for (int i=0; i<lstJefeTbjo.size(); i++)
        {
            pJefeTrabajo= new CenopeDeliJefeTrabajo();
            bEquipo = (CenOpeDeliBeanEquipos) lstJefeTbjo.get(i);

    
             pJefeTrabajo.newId(rqHeader.getConn());
             pJefeTrabajo.setIdDeliDescargos(lIdDeliDescargos);
             pJefeTrabajo.setNombre(bEquipo.getNombre());
             pJefeTrabajo.setEmpresa(bEquipo.getEmpresa());
             pJefeTrabajo.setTelefono(bEquipo.getTelefono());
             pJefeTrabajo.setNumero(bEquipo.getNumero());
             pJefeTrabajo.setOptimistLock(1L);
             pJefeTrabajo.setCreateDateExtended(new Date(new java.util.Date().getTime()));
             pJefeTrabajo.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
             pJefeTrabajo.setUpdateUser( Long.toString(rqHeader.getUser().getId()) );
             pJefeTrabajo.setUpdateProgram(_UPDATE_PROGRAM);

             pJefeTrabajo.newId(rqHeader.getConn());
                
             pJefeTrabajo.insert(rqHeader.getConn());
        }
        
    }




    /**
     * Same delete-then-insert rule for the work-team rows, with the same audit values as the other
     * team methods.
     */
    public void updateInsertEquipoTrabajo(List lstEquipoTbjo, long lIdDeliDescargos, CenOpeRqHeaderData rqHeader, String sMode) throws SQLException, GcgcCorruptedRegisterException
    {
        CenopeDeliEquipoTrabajo pEquipoTrabajo = null;
        CenOpeDeliBeanEquipos bEquipo = null;
        
        List lEquipoTrabajo = null;
        
        
        if (sMode.equals("U"))
        {
            lEquipoTrabajo =  CenopeDeliEquipoTrabajo.search(rqHeader.getConn(), _SEARCH_DELI + lIdDeliDescargos, null);
 
            
            if (!lEquipoTrabajo.isEmpty())
            {
                for (int i=0; i<lEquipoTrabajo.size(); i++)
                {
                    pEquipoTrabajo = (CenopeDeliEquipoTrabajo) lEquipoTrabajo.get(i);
                    pEquipoTrabajo.delete(rqHeader.getConn());
                }
            }
        }
        

        
        for (int i=0; i<lstEquipoTbjo.size(); i++)
        {
            pEquipoTrabajo = new CenopeDeliEquipoTrabajo();
            bEquipo = (CenOpeDeliBeanEquipos) lstEquipoTbjo.get(i);

    
             pEquipoTrabajo.newId(rqHeader.getConn());
             pEquipoTrabajo.setIdDeliDescargos(lIdDeliDescargos);
             pEquipoTrabajo.setNombre(bEquipo.getNombre());
             pEquipoTrabajo.setEmpresa(bEquipo.getEmpresa());
             pEquipoTrabajo.setTelefono(bEquipo.getTelefono());
             pEquipoTrabajo.setNumero(bEquipo.getNumero());
             pEquipoTrabajo.setOptimistLock(1L);
             pEquipoTrabajo.setCreateDateExtended(new Date(new java.util.Date().getTime()));
             pEquipoTrabajo.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
             pEquipoTrabajo.setUpdateUser( Long.toString(rqHeader.getUser().getId()) );
             pEquipoTrabajo.setUpdateProgram(_UPDATE_PROGRAM);

             pEquipoTrabajo.newId(rqHeader.getConn());

    
            pEquipoTrabajo.insert(rqHeader.getConn());
        }
    }
    

    /**
     * Replaces or adds the manoeuvre rows of a descargo under the same mode rule as the team
     * methods. It reads CenOpeDeliBeanManiobras beans carrying order, responsible and action, and
     * requests the new id once, after the fields are set.
     */
    public void updateInsertManiobras(List lstManiobras, long lIdDeliDescargos, CenOpeRqHeaderData rqHeader, String sMode) throws SQLException, GcgcCorruptedRegisterException
    {
         CenopeDeliManiobras pManiobra = null;
         CenOpeDeliBeanManiobras bMan = null;
         List lManiobras = null;
        
         
        
        if (sMode.equals("U"))
        {
            lManiobras =  CenopeDeliManiobras.search(rqHeader.getConn(), _SEARCH_DELI + lIdDeliDescargos, null);
 
            
            if (!lManiobras.isEmpty())
            {
                for (int i=0; i<lManiobras.size(); i++)
                {
                    pManiobra = (CenopeDeliManiobras) lManiobras.get(i);
                    pManiobra.delete(rqHeader.getConn());
                }
            }
        }
        
        
        
        
        for (int i=0; i<lstManiobras.size(); i++)
        {
            pManiobra = new CenopeDeliManiobras();
            bMan = (CenOpeDeliBeanManiobras) lstManiobras.get(i);
            

            pManiobra.setIdDeliDescargos(lIdDeliDescargos);
            // The order comes from the bean, not from the list position, so a list given out of
            // order keeps the orders its beans carry.
            pManiobra.setOrden(bMan.getOrden());
            pManiobra.setResponsable(bMan.getResponsable());
            pManiobra.setActuacion(bMan.getActuacion());
            
            pManiobra.setOptimistLock(1L);
            pManiobra.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            pManiobra.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pManiobra.setUpdateUser( Long.toString(rqHeader.getUser().getId()) );
            pManiobra.setUpdateProgram(_UPDATE_PROGRAM);

            pManiobra.newId(rqHeader.getConn());

           
           
            pManiobra.insert(rqHeader.getConn());
        }
    }
    
     

	// Busca en la vista de estados un estado determinado.
	// Devuelve su código o cadena vacía si no lo encuentra
	public static String searchCodEstado(CenOpeRqHeaderData rqHeader, String sEstado)
		throws  CenBusinessRuleException {
	
	  				
		    // Returns the code of the first row of the state view whose description matches
		    // exactly, or "" when none does. String.valueOf turns a null sEstado into the text
		    // null, which is then searched as a description. Any failure, SQL errors included, is
		    // rethrown as CenBusinessRuleException with code -100 and the ErrorOperarBBDD message
		    // filled with the cause's text.
		    ArrayList listReg = null;
		    String strSelect = null;
		    String strCodEstado = "";

			// Las comillas simples del valor se duplican para el literal SQL
			strSelect = "SELECT CODIGO FROM CENBDT_V_OPE_ESTADO_DESCARGO WHERE DESCRIPCION = '"+ String.valueOf(sEstado).replace("'", "''")+ "'" ;
	                
	        listReg = new ArrayList();

	        try{
				// The query runs on the request's connection. Only the first row is read, so when
				// a description is shared by several codes the row returned first wins.
				listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(),strSelect,false);
				if (!listReg.isEmpty()) {
					RegOutBD reg = (RegOutBD)listReg.get(0);
					strCodEstado = reg.getString();
				}

	            return strCodEstado;
				      
	        }catch (Exception e){
	            String strKEY = "ErrorOperarBBDD";
			  	String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY),e.getMessage());
			  	throw new CenBusinessRuleException(-100,strMESSAGE,CenBdiLogMonitor.getFirstOcenErrorLine(e));
	        }			

	  	  	
	}
	
	
	// Busca en la vista de estados la descripcion a un estado determinado.
	// Devuelve su descripción o cadena vacía si no lo encuentra
	public static String searchDesEstado(CenOpeRqHeaderData rqHeader, String sCodEstado)
		throws  CenBusinessRuleException {
	
	  				
		    // Reverse of searchCodEstado: maps a code to its description, takes the first row
		    // only, and returns "" when nothing matches. A code such as O'1 is sent as the literal
		    // 'O''1'. generarXml and generarXmlInsertUpdateDelis call it once per descargo, so
		    // each descargo costs one query.
		    ArrayList listReg = null;
		    String strSelect = null;
		    String strDesEstado = "";

			strSelect = "SELECT DESCRIPCION FROM CENBDT_V_OPE_ESTADO_DESCARGO WHERE CODIGO = '"+ String.valueOf(sCodEstado).replace("'", "''")+ "'" ;
	                
	        listReg = new ArrayList();

	        try{
				listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(),strSelect,false);
				if (!listReg.isEmpty()) {
					RegOutBD reg = (RegOutBD)listReg.get(0);
					strDesEstado = reg.getString();
				}

	            return strDesEstado;
				      
	        }catch (Exception e){
	            String strKEY = "ErrorOperarBBDD";
			  	String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY),e.getMessage());
			  	throw new CenBusinessRuleException(-100,strMESSAGE,CenBdiLogMonitor.getFirstOcenErrorLine(e));
	        }			

	  	  	
	}




    /**
     * Same lookup against the position view. The parameter holds a position code, as
     * generarXmlInsertUpdateDelis passes bDeli.getPosicion(). It returns the matching description
     * or "", and errors become CenBusinessRuleException -100.
     */
    public static String searchDesPosicion(CenOpeRqHeaderData rqHeader, String sCodEstado) throws CenBusinessRuleException 
    {

                    
        ArrayList listReg = null;
        String strSelect = null;
        String strDesEstado = "";

        strSelect = "SELECT DESCRIPCION FROM CENBDT_V_OPE_DELI_POSICION WHERE CODIGO = '"+ String.valueOf(sCodEstado).replace("'", "''")+ "'" ;
                    
        listReg = new ArrayList();

        try
        {
            listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(),strSelect,false);
            if (!listReg.isEmpty()) {
                RegOutBD reg = (RegOutBD)listReg.get(0);
                strDesEstado = reg.getString();
            }

            return strDesEstado;
                      
        }catch (Exception e){
            String strKEY = "ErrorOperarBBDD";
            String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY),e.getMessage());
            throw new CenBusinessRuleException(-100,strMESSAGE,CenBdiLogMonitor.getFirstOcenErrorLine(e));
        }           
    }






    /**
     * Builds the full descargo XML for lstDescargos and re-encodes it when an export charset is
     * configured. It then hands the text to the second SEOS sending interface under a timestamped
     * file name. It returns true whenever it returns normally. Failures of generation or sending
     * come out as the declared exceptions, and the boolean from sendOcenDeliModFileToSeos is not
     * passed on. An empty list still sends a document with an empty lista_descargos.
     */
    public static boolean sendXmlInsertUpdateDelisToSeos(CenOpeRqHeaderData rqHeader,List lstDescargos)
        throws  CenBusinessRuleException, SQLException, InvalidRequest, GcqsQuerySystemException, ParseException {
		    String strXml = null;
		    String strXmlAnsi = null;
            String strFileName = null;
            
		    Log logInstance = Log.getInstance();
            java.util.Date dFecAct = new java.util.Date(System.currentTimeMillis());
            // Fourteen-digit timestamp from year down to second, taken at the start of the call,
            // so the file name reflects when sending began rather than when the XML was finished.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        
            logInstance.info("Inicio de interfaz que envia datos de descargos a SEOS");
      
            // Built before the try, so query or parse errors during generation reach the caller
            // unchanged instead of being handled as encoding problems.
            strXmlAnsi  = generarXmlInsertUpdateDelis(rqHeader,lstDescargos);

            try
            {
                // Runs only when the charset is set and not empty. Entities are first turned back
                // into characters. The text is then encoded with the platform default charset, and
                // those bytes are decoded as the configured charset. When the two charsets are the
                // same, characters the default can represent come back unchanged.
                if (CenOpeShared.getOpeCharsetExportSeos()!=null && strXmlAnsi != null && !CenOpeShared.getOpeCharsetExportSeos().equals("")){
                    strXmlAnsi = convertChars( strXmlAnsi );
                    strXml = new String(strXmlAnsi.getBytes(),CenOpeShared.getOpeCharsetExportSeos());
                } else strXml = strXmlAnsi;
            }
            catch(UnsupportedEncodingException ex)
            {
                // If the charset name is unsupported, the current text is sent. Since convertChars
                // already ran by then, its entities are unescaped in this case too.
                Log.getInstance().info("Error encoding:" + ex.getLocalizedMessage());
                strXml = strXmlAnsi;
            }



            Log.getInstance().info("SEOS INSERT/UPDATE DELIS BY OCEN XML =" + strXml);
            
			// Nombre del fichero: prefijo configurado + fecha actual + .xml
             strFileName =  CenOpeShared.getOpeNombreFicheroSeos() + sdf.format(dFecAct)+ ".xml";
             
            // generarXmlInsertUpdateDelis always returns a string, so on this path the file is
            // sent on every call that gets this far.
            if (strXml != null)
            {
                sendOcenDeliModFileToSeos(strXml, rqHeader, strFileName);
            }
            
            logInstance.info("Fin de interfaz que envia datos de descargos a SEOS");
            
			return true;				
	}






    /**
     * Builds and sends the answer for a batch. strFileName is the name of the file the answer
     * refers to, and sendFileToSeos derives the sent file's name from it. Returns true in every
     * case that does not throw, including when nothing was sent; send failures come out as
     * CenBusinessRuleException.
     */
    public static boolean sendXmlToSeos(CenOpeRqHeaderData rqHeader,List lstErrors,List lstDescargos, String strFileName)
        throws  CenBusinessRuleException {
		    String strXml = null;
		    String strXmlAnsi = null;
		    boolean booError = false;

        
            // A non-empty error list wins over any descargos and yields an error document.
            // Otherwise a non-empty descargo list yields the state answer. When both are empty
            // strXmlAnsi stays null, so no conversion happens and nothing is sent.
            if (lstErrors.isEmpty()){
                if(!lstDescargos.isEmpty()){
                	strXmlAnsi  = generarXml(rqHeader,lstDescargos);                                    
                }
            }else{
            	// Significa que hay errores
            	booError = true;
				strXmlAnsi  = generarXmlError(lstErrors);            
            }      
 			
		    try
		    {
		        // Unlike sendXmlInsertUpdateDelisToSeos, this test does not check for an empty
		        // charset name; the conversion steps are otherwise the same.
		        if (CenOpeShared.getOpeCharsetExportSeos()!=null && strXmlAnsi != null){
		            strXmlAnsi = convertChars( strXmlAnsi );
		            strXml = new String(strXmlAnsi.getBytes(),CenOpeShared.getOpeCharsetExportSeos());
		        } else strXml = strXmlAnsi;
		    }
		    catch(UnsupportedEncodingException ex)
		    {
		        Log.getInstance().info("Error encoding:" + ex.getLocalizedMessage());
		        strXml = strXmlAnsi;
		    }
        
            Log.getInstance().info("SEOS XML="+strXml);
            
            if (strXml != null)
            {
                // booError picks the Error or Read prefix of the sent file name.
                sendFileToSeos(strXml, rqHeader, strFileName, booError);
            }
                        
			return true;				
	}




	
    
	/*
	* Dada una lista con beans de descargos genera el XML de respuesta para SEOS
    */
   
	private static String generarXml(CenOpeRqHeaderData rqHeader,List lstDescargos)
	throws  CenBusinessRuleException {

        // Builds the state answer: header, processing tag with an empty error element, then one
        // descargo element per bean holding the SEOS code, the internal code and the state
        // description. Values are appended as the bean returns them, so a null code appears as the
        // text null.
        StringBuffer strXmlBuffer = new StringBuffer(150);
       
        CenOpeDeliBeanDescargos bDeli = null;

        strXmlBuffer.append(_XML_HEADER);
        strXmlBuffer.append(_XML_PROCESA);
        strXmlBuffer.append("<error></error>");
        
        strXmlBuffer.append("<descargos>");

        for (int i=0; i<lstDescargos.size(); i++)
        {
            bDeli = (CenOpeDeliBeanDescargos) lstDescargos.get(i);
            strXmlBuffer.append(_XML_DESCARGO);

			strXmlBuffer.append("<codigo_seos>");
			strXmlBuffer.append(bDeli.getCodExterno());
			strXmlBuffer.append("</codigo_seos><codigo_ocen>");
			strXmlBuffer.append(bDeli.getCodDeli());
			strXmlBuffer.append("</codigo_ocen><estado_descargo>");
			// One state lookup query per descargo; an unknown code yields an empty estado_descargo
			// element.
			strXmlBuffer.append(searchDesEstado(rqHeader, bDeli.getCodEstado()));
			strXmlBuffer.append("</estado_descargo>");
            
            strXmlBuffer.append(_XML_DESCARGO_CLOSE);
        }
        
        strXmlBuffer.append("</descargos>");
        strXmlBuffer.append(_XML_PROCESA_CLOSE);
        
        return strXmlBuffer.toString();        
    }










    /**
     * Builds the full descargo list sent to SEOS. For each bean it looks up the node's time zone,
     * the state and position descriptions and the applicant records, so each descargo costs
     * several queries. Tags come in a fixed order. The four date tags are left out when their
     * value is null, while most other tags are always present even if empty. Each people or
     * manoeuvre list is written only when non-empty, and those lists must hold the persistence
     * classes the addXml methods cast to.
     */
    private static String generarXmlInsertUpdateDelis(CenOpeRqHeaderData rqHeader,List lstDescargos)
        throws  CenBusinessRuleException, SQLException, InvalidRequest, GcqsQuerySystemException, ParseException {

        StringBuffer strXmlBuffer = new StringBuffer(1000);  //Hay muchas variables en el. Se ha establecido el SIZE a 1000
        CenOpeDeliBeanDescargos bDeli = null;
        CenopeDeliSolicitantes pSolicitante = null;
        
    	String sFecha = "";
        String sTipoInstalacion = "";
        long lIdTimeZone = 0;
        CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance();
        

        strXmlBuffer.append(_XML_HEADER);
        
        strXmlBuffer.append("<lista_descargos>");

        for (int i=0; i<lstDescargos.size(); i++)
        {
            bDeli = (CenOpeDeliBeanDescargos) lstDescargos.get(i);
             
            // -1 means no time zone was found; the date blocks below then format the stored value
            // without conversion.
            lIdTimeZone = getIdTimeZone (bDeli.getIdNodoInstalacion(), rqHeader);
              
            strXmlBuffer.append(_XML_DESCARGO);

            strXmlBuffer.append("<codigo_seos>");
            // A null or empty SEOS code gives an empty codigo_seos element instead of the text
            // null.
            if (null != bDeli.getCodExterno() && !"".equals(bDeli.getCodExterno())) {
            	strXmlBuffer.append(bDeli.getCodExterno());
            }
            strXmlBuffer.append("</codigo_seos><codigo_ocen>");
            strXmlBuffer.append(bDeli.getCodDeli());
            strXmlBuffer.append("</codigo_ocen><estado_descargo>");
            strXmlBuffer.append(searchDesEstado(rqHeader, bDeli.getCodEstado()));
            strXmlBuffer.append("</estado_descargo>");

            
            strXmlBuffer.append("<instalacion>");  
            strXmlBuffer.append(bDeli.getIdNodoInstalacion());      
            strXmlBuffer.append("</instalacion>");
            
            // Must not be null: it is compared with equals just below and in
            // getDesTipoInstalacion.
            sTipoInstalacion = bDeli.getTipoInstalacion();

            strXmlBuffer.append("<tipo_elemento>");
            strXmlBuffer.append(getDesTipoInstalacion(sTipoInstalacion));      
            strXmlBuffer.append("</tipo_elemento>");  

            strXmlBuffer.append("<elemento>");  
            // The element id is written only for the two types getDesTipoInstalacion names LINEA
            // and GRUPO; any other type leaves elemento empty.
            if(sTipoInstalacion.equals(CenOpeShared.getProcessAlaIndispLineaType()) ||
                sTipoInstalacion.equals(CenOpeShared.getProcessAlaIndispAeroType()))
            {
                strXmlBuffer.append(bDeli.getIdNodoGrupo());          
            }
            strXmlBuffer.append("</elemento>" );
            


            strXmlBuffer.append("<posicion>");  
            strXmlBuffer.append(searchDesPosicion(rqHeader, bDeli.getPosicion()));      
            strXmlBuffer.append("</posicion>" );

            strXmlBuffer.append("<generacion_condicionada>"  );  
            // 1 becomes SI and 0 becomes NO; any other value, null included, leaves the element
            // empty.
            strXmlBuffer.append(getLiteralSiNo(bDeli.getGeneracionCond()));      
            strXmlBuffer.append("</generacion_condicionada>" );

            strXmlBuffer.append("<consigna_potencia>"  );  
            strXmlBuffer.append(bDeli.getConsignaPot());      
            strXmlBuffer.append("</consigna_potencia>"  );      

            strXmlBuffer.append("<peticionario>");  
            // The petitioner is read from the same applicant table as the applicant; a missing
            // record gives an empty name.
            strXmlBuffer.append(getSolicitanteName(rqHeader, bDeli.getIdPeticionario())); 
            strXmlBuffer.append("</peticionario>"  );      

           
            // Read once and reused for name, mail and phone; when the read gives null, all three
            // elements are written empty.
            pSolicitante = getSolicitantePersistence(rqHeader, bDeli.getIdSolicitante());

            strXmlBuffer.append("<solicitante>");  
            strXmlBuffer.append(pSolicitante != null ? pSolicitante.getNombre() : ""); 
            strXmlBuffer.append("</solicitante>"  );      


            strXmlBuffer.append("<correo_solicitante>");  
            strXmlBuffer.append(pSolicitante != null ? pSolicitante.getMail() : "");      
            strXmlBuffer.append("</correo_solicitante>");


            strXmlBuffer.append("<telefono_solicitante>"   );  
            strXmlBuffer.append(pSolicitante != null ? pSolicitante.getTelefono() : "");      
            strXmlBuffer.append("</telefono_solicitante>"  );      


            strXmlBuffer.append("<trabajo_realizar>" );  
            strXmlBuffer.append(bDeli.getTrabajoRealizar());      
            strXmlBuffer.append("</trabajo_realizar>" );      

           
            
            //Fecha inicio prevista 
            if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1)
            {                
                // In this branch the zone flag is on and a zone was found, so the timestamp is
                // converted to client time before formatting. A null timestamp leaves out the
                // whole element in either branch.
                if (null != bDeli.getFecHorIniPrevTs()) 
                {               	
                    strXmlBuffer.append("<fecha_hora_inicio_prevista>" );  
                    strXmlBuffer.append(getDateConvertClient(cCenBdiTimeZoneHelper, lIdTimeZone, bDeli.getFecHorIniPrevTs(), _STR_DATE_FORMAT));      

                    strXmlBuffer.append("</fecha_hora_inicio_prevista>" );      
                }
            }
            else
            {            
	            if (null != bDeli.getFecHorIniPrevTs()) 
	            {
		            // Fallback without conversion, using the same pattern, so the element has the
		            // same shape in both branches.
		            sFecha = CenBdiDateFunctionsHelper.convertDateToString(bDeli.getFecHorIniPrevTs(),_STR_DATE_FORMAT);
		            strXmlBuffer.append("<fecha_hora_inicio_prevista>" );  
		            strXmlBuffer.append(sFecha);      
		            strXmlBuffer.append("</fecha_hora_inicio_prevista>" );      
	            }
            }



            //Fecha fin prevista
            if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1)
            {
            
                // Planned end, real start and real end follow the same two-branch rule as the
                // planned start.
                if (null != bDeli.getFecHorFinPrevTs()) 
                {
                    strXmlBuffer.append("<fecha_hora_fin_prevista>" ); 
                    strXmlBuffer.append(getDateConvertClient(cCenBdiTimeZoneHelper, lIdTimeZone, bDeli.getFecHorFinPrevTs(), _STR_DATE_FORMAT));      
                    strXmlBuffer.append("</fecha_hora_fin_prevista>" );      
                }
            }
            else
            {
	            if (null != bDeli.getFecHorFinPrevTs()) 
	            { 
		            sFecha = CenBdiDateFunctionsHelper.convertDateToString(bDeli.getFecHorFinPrevTs(),_STR_DATE_FORMAT);
		            strXmlBuffer.append("<fecha_hora_fin_prevista>" ); 
		            strXmlBuffer.append(sFecha);      
		            strXmlBuffer.append("</fecha_hora_fin_prevista>" );      
	            }
            }



            //Fecha inicio real
            if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1)
            {

	            if (null != bDeli.getFecHorIniRealTs())
                {
                    strXmlBuffer.append("<fecha_hora_inicio_real>" ); 
                    strXmlBuffer.append(getDateConvertClient(cCenBdiTimeZoneHelper, lIdTimeZone, bDeli.getFecHorIniRealTs(), _STR_DATE_FORMAT));      
                    strXmlBuffer.append("</fecha_hora_inicio_real>" );      
	            }
            }
            else
            {
	            if (null != bDeli.getFecHorIniRealTs())
	            {
		            sFecha = CenBdiDateFunctionsHelper.convertDateToString(bDeli.getFecHorIniRealTs(),_STR_DATE_FORMAT);
		            strXmlBuffer.append("<fecha_hora_inicio_real>" ); 
		            strXmlBuffer.append(sFecha);      
		            strXmlBuffer.append("</fecha_hora_inicio_real>" );      
	            }
            }


            //Fecha fin real
            if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1)
            {
	            if (null != bDeli.getFecHorFinRealTs()) 
                {
                    strXmlBuffer.append("<fecha_hora_fin_real>" ); 
                    strXmlBuffer.append(getDateConvertClient(cCenBdiTimeZoneHelper, lIdTimeZone, bDeli.getFecHorFinRealTs(), _STR_DATE_FORMAT));      
                    strXmlBuffer.append("</fecha_hora_fin_real>" );
                }
            }
            else
            {
	            if (null != bDeli.getFecHorFinRealTs()) 
	            {
		            sFecha = CenBdiDateFunctionsHelper.convertDateToString(bDeli.getFecHorFinRealTs(),_STR_DATE_FORMAT);
		            strXmlBuffer.append("<fecha_hora_fin_real>" ); 
		            strXmlBuffer.append(sFecha);      
		            strXmlBuffer.append("</fecha_hora_fin_real>" );
	            }
            }
                      
            

            
            strXmlBuffer.append("<reposicion_diaria>");  
            // getCodReposicion must not be null. Only the configured daily code gives SI; every
            // other code gives NO.
            if(bDeli.getCodReposicion().equals(CenOpeShared.getDeliReposicionDiaria()))
            {
                strXmlBuffer.append("SI");  
            }
            else
            {
                strXmlBuffer.append("NO");  
            }
            strXmlBuffer.append("</reposicion_diaria>"  );      

            
            // The hour elements carry only HH:mm, so the date part of the stored timestamps is
            // dropped. With daily repositioning a null time leaves its element out.
            if(bDeli.getCodReposicion().equals(CenOpeShared.getDeliReposicionDiaria()))
            {                
                if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1)
                {
                    if (null != bDeli.getFecHorIniReposTs()) {
                        strXmlBuffer.append("<hora_inicio_reposicion_diaria>"); 
                        strXmlBuffer.append(getDateConvertClient(cCenBdiTimeZoneHelper, lIdTimeZone, bDeli.getFecHorIniReposTs(), _STR_HOU_FORMAT));         
                        strXmlBuffer.append("</hora_inicio_reposicion_diaria>"  );              
                    }

                    if (null != bDeli.getFecHorFinReposTs()) {
                        strXmlBuffer.append("<hora_fin_reposicion_diaria>");  
                        strXmlBuffer.append(getDateConvertClient(cCenBdiTimeZoneHelper, lIdTimeZone, bDeli.getFecHorFinReposTs(), _STR_HOU_FORMAT));         
                        strXmlBuffer.append("</hora_fin_reposicion_diaria>"  );      
                    }
                }
                else
                {
	                if (null != bDeli.getFecHorIniReposTs()) {
		                sFecha = CenBdiDateFunctionsHelper.convertDateToString(bDeli.getFecHorIniReposTs(),_STR_HOU_FORMAT);
		                strXmlBuffer.append("<hora_inicio_reposicion_diaria>"); 
		                strXmlBuffer.append(sFecha);          
		                strXmlBuffer.append("</hora_inicio_reposicion_diaria>"  );              
	                }

	                if (null != bDeli.getFecHorFinReposTs()) {
		                sFecha = CenBdiDateFunctionsHelper.convertDateToString(bDeli.getFecHorFinReposTs(),_STR_HOU_FORMAT);
		                strXmlBuffer.append("<hora_fin_reposicion_diaria>");  
		                strXmlBuffer.append(sFecha);          
		                strXmlBuffer.append("</hora_fin_reposicion_diaria>"  );  
	                }
                }
            } 
            else
            {
                // Non-daily descargos still get both hour elements, empty, so the document keeps
                // the same set of tags.
                strXmlBuffer.append("<hora_inicio_reposicion_diaria>"); 
                strXmlBuffer.append("</hora_inicio_reposicion_diaria>"  );  
                strXmlBuffer.append("<hora_fin_reposicion_diaria>");  
                strXmlBuffer.append("</hora_fin_reposicion_diaria>"  );      
            }

            
                       
            // Duración de la reposición de emergencia en formato HH:mm
            strXmlBuffer.append("<duracion_reposicion_emergencia>");  
            // Minutes become HH:mm; 90 minutes gives 01:30, following getDateByNumMinutes.
            strXmlBuffer.append(getDateByNumMinutes(bDeli.getNumMinRepEmerg()));          
            strXmlBuffer.append("</duracion_reposicion_emergencia>"  );  
            



            
            strXmlBuffer.append("<comentarios_zona_descargo>"   );  
            // Free text is appended as the bean returns it; this method adds no entity encoding,
            // so characters such as < or & reach the buffer unchanged.
            strXmlBuffer.append(bDeli.getZonaDescargo());           
            strXmlBuffer.append("</comentarios_zona_descargo>");

            strXmlBuffer.append("<comentarios_zona_trabajo>"   );  
            strXmlBuffer.append(bDeli.getZonaTrabajo());           
            strXmlBuffer.append("</comentarios_zona_trabajo>" );
            
           
            strXmlBuffer.append("<otros_comentarios_observaciones>");  
            strXmlBuffer.append(bDeli.getObservaciones());  
            strXmlBuffer.append("</otros_comentarios_observaciones>");

            
                      
            
            
            // Each getLst result must be non-null because isEmpty is called on it; an empty list
            // produces no wrapper element at all.
            if (!bDeli.getLstManiobras().isEmpty())
            {                
                addXmlManiobras(strXmlBuffer, bDeli.getLstManiobras());
            }

            

            if (!bDeli.getLstEol().isEmpty())
            {                
                addXmlLstEol(strXmlBuffer, bDeli.getLstEol());
            }


            
            if (!bDeli.getLstAzt().isEmpty())
            {                
                addXmlLstAzt(strXmlBuffer, bDeli.getLstAzt());
            }            


            
            if (!bDeli.getLstEzt().isEmpty())
            {                
                addXmlLstEzt(strXmlBuffer, bDeli.getLstEzt());
            }            


            
            if (!bDeli.getLstJefeTbjo().isEmpty())
            {                
                addXmlLstJefeTbjo(strXmlBuffer, bDeli.getLstJefeTbjo());
            }    


                
            if (!bDeli.getLstEquipoTbjo().isEmpty())
            {                
                addXmlLstEquipoTbjo(strXmlBuffer, bDeli.getLstEquipoTbjo());
            }        	
            
            
            strXmlBuffer.append(_XML_DESCARGO_CLOSE);

                  
        }
        
        strXmlBuffer.append("</lista_descargos>");
        
        return strXmlBuffer.toString();
    }




    /**
     * Appends one lista_maniobras block with a maniobra per element, in list order, writing the
     * stored order as numero; each element must be a CenopeDeliManiobras. It returns the buffer it
     * was given, so calls can be chained, though the caller ignores the result.
     */
    private static StringBuffer addXmlManiobras(StringBuffer strXmlBuffer, List lstLista)
    {
        CenopeDeliManiobras pManiobra = null;



        strXmlBuffer.append("<lista_maniobras>");
        
        for (int i=0; i<lstLista.size(); i++)
        {
            pManiobra = (CenopeDeliManiobras) lstLista.get(i);
            strXmlBuffer.append("<maniobra>");
            strXmlBuffer.append("<numero>" );
            strXmlBuffer.append(pManiobra.getOrden());
            strXmlBuffer.append("</numero><responsable>");
            strXmlBuffer.append(pManiobra.getResponsable());
            strXmlBuffer.append("</responsable><actuacion>");
            strXmlBuffer.append(pManiobra.getActuacion());
            strXmlBuffer.append("</actuacion>"); 
            strXmlBuffer.append("</maniobra>");  
        }

        strXmlBuffer.append("</lista_maniobras>");
        
        return strXmlBuffer;
    }




    /**
     * Appends the local operation team block; each element must be a CenopeDeliEquipoOl. With
     * number 3 and name X, the shared constants produce
     * <numero>3</numero><nombre>X</nombre><empresa> and so on, ending with the telefono element.
     */
    private static StringBuffer addXmlLstEol(StringBuffer strXmlBuffer, List lstLista)
    {
        CenopeDeliEquipoOl bMan = null;




        strXmlBuffer.append( "<lista_equipo_operacion_local>");
        
        for (int i=0; i<lstLista.size(); i++)
        {
            bMan = (CenopeDeliEquipoOl) lstLista.get(i);
            strXmlBuffer.append( "<equipo_operacion_local>");
            strXmlBuffer.append( "<numero>");
            strXmlBuffer.append( bMan.getNumero());
            strXmlBuffer.append( _XML_NUMERO_NOMBRE);
            strXmlBuffer.append(bMan.getNombre());
            strXmlBuffer.append( _XML_NOMBRE_EMPRESA);
            strXmlBuffer.append( bMan.getEmpresa());
            strXmlBuffer.append( _XML_EMPRESA_TELEFONO);
            strXmlBuffer.append( bMan.getTelefono());
            
            strXmlBuffer.append( "</telefono>");        
            strXmlBuffer.append( "</equipo_operacion_local>");
        }
        

        strXmlBuffer.append( "</lista_equipo_operacion_local>");
        
        return strXmlBuffer;
    }



    /**
     * Same layout as addXmlLstEol inside the lista_agente_zona_trabajo wrapper; each element must
     * be a CenopeDeliAgenteZt.
     */
    private static StringBuffer addXmlLstAzt(StringBuffer strXmlBuffer, List lstLista)
    {
        CenopeDeliAgenteZt bMan = null;

        strXmlBuffer.append( "<lista_agente_zona_trabajo>");
        
        for (int i=0; i<lstLista.size(); i++)
        {
            bMan = (CenopeDeliAgenteZt) lstLista.get(i);
            strXmlBuffer.append( "<agente_zona_trabajo>");
            strXmlBuffer.append( "<numero>");
            strXmlBuffer.append( bMan.getNumero());
            strXmlBuffer.append( _XML_NUMERO_NOMBRE);
            strXmlBuffer.append(bMan.getNombre());
            strXmlBuffer.append( _XML_NOMBRE_EMPRESA);
            strXmlBuffer.append( bMan.getEmpresa());
            strXmlBuffer.append( _XML_EMPRESA_TELEFONO);
            strXmlBuffer.append( bMan.getTelefono());
            
            strXmlBuffer.append( "</telefono>");        
            strXmlBuffer.append( "</agente_zona_trabajo>");
        }
        
        strXmlBuffer.append( "</lista_agente_zona_trabajo>");
        
        return strXmlBuffer;
    }




    /**
     * Same layout inside the lista_equipo_propio_contratado_zona_trabajo wrapper; each element
     * must be a CenopeDeliEquipoZt.
     */
    private static StringBuffer addXmlLstEzt(StringBuffer strXmlBuffer, List lstLista)
    {
        CenopeDeliEquipoZt bMan = null;


        
        strXmlBuffer.append( "<lista_equipo_propio_contratado_zona_trabajo>");
        
        for (int i=0; i<lstLista.size(); i++)
        {
            bMan = (CenopeDeliEquipoZt) lstLista.get(i);
            strXmlBuffer.append( "<equipo_propio_contratado_zona_trabajo>");
            strXmlBuffer.append( "<numero>");
            strXmlBuffer.append( bMan.getNumero());
            strXmlBuffer.append( _XML_NUMERO_NOMBRE);
            strXmlBuffer.append(bMan.getNombre());
            strXmlBuffer.append( _XML_NOMBRE_EMPRESA);
            strXmlBuffer.append( bMan.getEmpresa());
            strXmlBuffer.append( _XML_EMPRESA_TELEFONO);
            strXmlBuffer.append( bMan.getTelefono());
            
            strXmlBuffer.append( "</telefono>");        
            strXmlBuffer.append( "</equipo_propio_contratado_zona_trabajo>");
        }
        

        strXmlBuffer.append( "</lista_equipo_propio_contratado_zona_trabajo>");
        
        return strXmlBuffer;
    }




    /**
     * Same layout inside the lista_jefe_trabajo wrapper; each element must be a
     * CenopeDeliJefeTrabajo.
     */
    private static StringBuffer addXmlLstJefeTbjo(StringBuffer strXmlBuffer, List lstLista)
    {
        CenopeDeliJefeTrabajo bMan = null;


        strXmlBuffer.append( "<lista_jefe_trabajo>");
        
        for (int i=0; i<lstLista.size(); i++)
        {
            bMan = (CenopeDeliJefeTrabajo) lstLista.get(i);
            strXmlBuffer.append( "<jefe_trabajo>");
            strXmlBuffer.append( "<numero>");
            strXmlBuffer.append( bMan.getNumero());
            strXmlBuffer.append( _XML_NUMERO_NOMBRE);
            strXmlBuffer.append(bMan.getNombre());
            strXmlBuffer.append( _XML_NOMBRE_EMPRESA);
            strXmlBuffer.append( bMan.getEmpresa());
            strXmlBuffer.append( _XML_EMPRESA_TELEFONO);
            strXmlBuffer.append( bMan.getTelefono());
            
            strXmlBuffer.append( "</telefono>");        
            strXmlBuffer.append( "</jefe_trabajo>");
        }
        

        strXmlBuffer.append( "</lista_jefe_trabajo>");
        
        return strXmlBuffer;
    }




    /**
     * Same layout inside the lista_equipo_trabajo wrapper; each element must be a
     * CenopeDeliEquipoTrabajo.
     */
    private static StringBuffer addXmlLstEquipoTbjo(StringBuffer strXmlBuffer, List lstLista)
    {
        CenopeDeliEquipoTrabajo bMan = null;


 
        strXmlBuffer.append( "<lista_equipo_trabajo>");
        
        for (int i=0; i<lstLista.size(); i++)
        {
            bMan = (CenopeDeliEquipoTrabajo) lstLista.get(i);
            strXmlBuffer.append( "<equipo_trabajo>");
            strXmlBuffer.append( "<numero>");
            strXmlBuffer.append( bMan.getNumero());
            strXmlBuffer.append( _XML_NUMERO_NOMBRE);
            strXmlBuffer.append(bMan.getNombre());
            strXmlBuffer.append( _XML_NOMBRE_EMPRESA);
            strXmlBuffer.append( bMan.getEmpresa());
            strXmlBuffer.append( _XML_EMPRESA_TELEFONO);
            strXmlBuffer.append( bMan.getTelefono());
            
            strXmlBuffer.append( "</telefono>");        
            strXmlBuffer.append( "</equipo_trabajo>");
        }
        

        strXmlBuffer.append( "</lista_equipo_trabajo>");
        
        return strXmlBuffer;
    }
    






    /*
    * Devuelve el nombre de un solicitante pasandole su ID.
    */
    private static String getSolicitanteName(CenOpeRqHeaderData rqHeader, long idSolicitante)
        throws  SQLException 
    {
        String stReturn = "";
        CenopeDeliSolicitantes pSolicitante = null;

        // When read returns null the name stays empty; SQLException propagates to the caller
        // unchanged.
        pSolicitante = CenopeDeliSolicitantes.read(rqHeader.getConn(), idSolicitante);

        if (pSolicitante != null)
        {
            stReturn = pSolicitante.getNombre();
        }
        
        return stReturn;
    }





    /*
    * Devuelve el registro del solicitante con el ID dado
    */
    private static CenopeDeliSolicitantes  getSolicitantePersistence(CenOpeRqHeaderData rqHeader, long idSolicitante)
        throws  SQLException 
    {
        CenopeDeliSolicitantes pSolicitante = null;

        // Returns whatever read gives, null included, so callers must test for null before using
        // the record.
        pSolicitante = CenopeDeliSolicitantes.read(rqHeader.getConn(), idSolicitante);

        return pSolicitante;
    }




    /**
     * Devuelve una descripcion para el tipo instalacion pasado como parametro
     */    
    private static String getDesTipoInstalacion(String sIdTipoInstal) 
    throws CenBusinessRuleException
    {
        // Maps the three configured installation type codes to PLANTA, LINEA or GRUPO. Any other
        // code gives an empty string, and a null argument fails on equals. The comparisons are
        // exact and case-sensitive.
        String sTipoInstal = "";
                
            if (sIdTipoInstal.equals(CenOpeShared.getProcessAlaIndispSetType())) //Planta
            {
                sTipoInstal = "PLANTA";
            }
            else if(sIdTipoInstal.equals(CenOpeShared.getProcessAlaIndispLineaType())) //Linea
            {
                sTipoInstal = "LINEA";
            }
            else if(sIdTipoInstal.equals(CenOpeShared.getProcessAlaIndispAeroType())) //Grupo
            {
                sTipoInstal = "GRUPO";
            }

        return sTipoInstal;
    }
    
    
    private static String getLiteralSiNo(String cod)
    {
        String sLiteral = "";
                
        // The literal is compared first, so a null cod returns "" instead of failing.
        if("1".equals(cod))
        {
            sLiteral = "SI";
        }
        else if("0".equals(cod))
        {
            sLiteral = "NO";
        }
        
        return sLiteral;    
    }

	/*
	* Dada una lista con beans de plantilladesSalida genera un XML. 
    */
	private static String generarXmlError(List lstErrors)
	throws  CenBusinessRuleException {

        // Uses the same header and opening tag as the state answer, but the error element holds
        // every error description and there is no descargos list. Errors A and B give an error
        // element holding a line break, A, a line break and B.
        StringBuffer strXmlBuffer = new StringBuffer(100);
        CenBdiPlantillaCargaSalida plantillaSalida = null;
        String literal = "";
        strXmlBuffer.append(_XML_HEADER);

        

        strXmlBuffer.append(_XML_PROCESA);
        strXmlBuffer.append("<error>");
               
        for(int i=0;i<lstErrors.size();i++){
            plantillaSalida = (CenBdiPlantillaCargaSalida) lstErrors.get(i);

            literal = "\n"+plantillaSalida.getDescripcionError();
            strXmlBuffer.append(literal);
        }  
        strXmlBuffer.append("</error>"); 
        strXmlBuffer.append(_XML_PROCESA_CLOSE);
        return strXmlBuffer.toString();        
    }

	/**
	 * Replaces four XML entities with their characters. &amp; is handled last, so "&amp;lt;" ends
	 * as "&lt;" and not "<". Moving that line earlier would unescape such text twice.
	 */
	private static String convertChars(String strXml){

			// Called on the whole document just before re-encoding, so entities in values and in
			// markup alike become raw characters.
			String strXmlconvert = strXml;
			strXmlconvert = strXmlconvert.replace("&lt;","<");
			strXmlconvert = strXmlconvert.replace("&gt;",">" );
			strXmlconvert = strXmlconvert.replace("&quot;","\"");
			strXmlconvert = strXmlconvert.replace("&amp;","&");
		return strXmlconvert;
		
	}
	
	
	
	
	
    /**
     * Sends strXml through the interface named by getOpeInterfaseSeosEnvio, under a name built
     * from a prefix, the current time and strFileName without its extension. It returns true when
     * the launch returned output and false when it returned an empty list. A BusinessRuleException
     * is rethrown as CenBusinessRuleException, so a failed launch never ends in false.
     */
    private static boolean sendFileToSeos(String strXml, CenRqHeaderData header, String strFileName, boolean hayErrores)
    throws CenBusinessRuleException
    {

        String strNameFile = "";
        String strFileNameMod = "";
        java.util.Date dFecAct = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        ArrayList outputData = null;
        boolean booRetorno = false;
        
        ArrayList inputArguments = new ArrayList(_ARRAY_SIZE);
        ArrayList inputLabels = new ArrayList(_ARRAY_SIZE);

        // Everything before the last dot is kept, so report.v2.xml becomes report.v2. A null,
        // empty or dotless name leaves the stem empty, giving a name like Read-timestamp_.xml.
        if(strFileName != null && !strFileName.equals("") && strFileName.contains(_PUNTO) ){
			strFileNameMod = strFileName.substring(0,strFileName.lastIndexOf(_PUNTO)); 
        }
 
        if(hayErrores){
			// For the example above the result is Error-, the fourteen-digit timestamp, an
			// underscore and report.v2.xml; the else branch uses Read- instead.
			strNameFile = _ERROR + "-" + sdf.format(dFecAct) + "_"+strFileNameMod + ".xml";
        }else{
			strNameFile = _READ + "-" + sdf.format(dFecAct) + "_"+strFileNameMod + ".xml";        
        }
        
        // The XML travels as the single interface argument, labelled XML.
        prepareInputParameters(inputArguments, inputLabels, strXml);

   
        try {
                //Launch the interface
                outputData = CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(header, CenBdiInterfaceLaunchHelper.getInterfaceId(header,CenOpeShared.getOpeInterfaseSeosEnvio()), inputArguments, inputLabels,strNameFile);

                //Evaluate the result        
                if (outputData.isEmpty())
                {
                    booRetorno = false;
                }
                else
                {
                    booRetorno = true;
                }
        }
        catch (BusinessRuleException e)
        {
            // Always throws, so the return below is reached only after a launch that did not fail.
            treatBusinessRuleException(e, header);
            
        }
        
        return booRetorno;
        
    }





    
    /**
     * Works like sendFileToSeos but through the interface named by getOpeInterfaseSeosEnvio2, and
     * uses strFileName as given, with no prefix or timestamp added here.
     */
    private static boolean sendOcenDeliModFileToSeos(String strXml, CenRqHeaderData header, String strFileName)
    throws CenBusinessRuleException
    {
        ArrayList outputData = null;
        boolean booRetorno = false;
        
        ArrayList inputArguments = new ArrayList(_ARRAY_SIZE);
        ArrayList inputLabels = new ArrayList(_ARRAY_SIZE);

        
        prepareInputParameters(inputArguments, inputLabels, strXml);

   
        try {
                //Launch the interface
                outputData = CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(header, CenBdiInterfaceLaunchHelper.getInterfaceId(header,CenOpeShared.getOpeInterfaseSeosEnvio2()), inputArguments, inputLabels,strFileName);

                //Evaluate the result        
                if (outputData.isEmpty())
                {
                    booRetorno = false;
                }
                else
                {
                    booRetorno = true;
                }
        }
        catch (BusinessRuleException e)
        {
            treatBusinessRuleException(e, header);
            
        }
        
        return booRetorno;
        
    }





    /**
     * Fills the two parallel lists at the same index so argument and label stay paired: position 0
     * holds the XML text and the label XML.
     */
    private static void prepareInputParameters(List inputParams, List inputLabels, String strXml)
    {
        inputParams.add(strXml);
        inputLabels.add("XML");        
    }


    
    private static  void treatBusinessRuleException(Exception exc, CenRqHeaderData header) 
    throws CenBusinessRuleException
    {
        // Always throws. The cause is converted with code -100, the ErrorSendingDelisSeos key and
        // that key's bundle text, and callers rely on this to leave no normal return after a
        // failed launch.
        String strKEYERR = _SEOS_ERROR;
        String strMESSAGE = header.getErrBundle().getString(strKEYERR);
        
        throw Exception_helper.convertToCenBusinessRuleException(exc,-100, strKEYERR, strMESSAGE);
    }





            /**
             * Devuelve el id zona horaria asociado a una instalacion
             * 
            */
            private static long getIdTimeZone (long lIdNode, CenOpeRqHeaderData rqHeader)
            throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
            {              
                
              //Invocation to execute the Query System
            	final String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
            	
                // Runs the named query with the node id as its only argument. It returns
                // ID_ZONA_HORARIA from the first row, or -1 when the query gives no results or no
                // rows. The first result is expected to be a Vector holding the ResultSet at index
                // 1.
                Vector vecResults = null;
                Vector vecArgumentsValues = null;
                Vector vecArgumentsForQuery = null;
                GcqsQuerySystem querySystem = null;
                long lIdTimeZone = -1;
                
                // The query system takes a vector of argument vectors; here one inner vector holds
                // one value, so node 15 gives [["15"]].
                vecArgumentsForQuery = new Vector(1);
                vecArgumentsForQuery.add(String.valueOf(lIdNode));
                vecArgumentsValues = new Vector(1);
                vecArgumentsValues.add(vecArgumentsForQuery);

                try
                {      
                    // The request's user, profile, language and country are handed to the query
                    // system together with the query name and arguments.
                    querySystem = new GcqsQuerySystem(stQuery,vecArgumentsValues, rqHeader.getUser().getId(),
                                                                    rqHeader.getUser().getName(), rqHeader.getProfile().getId(),
                                                                    rqHeader.getLanguage().toString(), rqHeader.getCountry().toString());
                    querySystem.setConnection( rqHeader.getConn());
                    querySystem.execute();
                    vecResults = querySystem.getResults();
                    int intResultSize = vecResults.size();
                    //Validate query execution
                    if (intResultSize > 0)
                    {
                        Vector vecAux = (Vector) vecResults.elementAt(0);
                        ResultSet rs = (ResultSet) vecAux.elementAt(1);                       
                        
                        try
                        {
                            // Only the first row is read; any further rows for the same node are
                            // ignored.
                            if (rs.next())
                            {
                                lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                            }                            
                        }
                        finally
                        {
                            // The result set is closed even if reading fails; an error while
                            // closing is swallowed.
                            try{rs.close();}
                            catch(SQLException ex){rs = null;}
                        }                        
                    }
                }
                finally
                {
                    // A SQLException while closing statements is swallowed, so it does not replace
                    // the returned value or an earlier exception.
                    try{querySystem.closeStatements();}
                    catch(SQLException ex){ querySystem = null; }
                }
                return lIdTimeZone;
            }




                
            /**
             * Devuelve la fecha convertida a la zona horaria del cliente
             */
            private static String getDateConvertClient(CenBdiTimeZoneHelper timeZoneHelper, long idTimeZone, java.util.Date dDate, String dateFormat)
            {
                java.util.Date dDateConvert = null; 
                // Converts the instant to the client time of the given zone id through the shared
                // helper, then formats it with the pattern passed in. The caller reuses one helper
                // instance for every date of every descargo.
                dDateConvert = timeZoneHelper.convertToClientDateByIdTimeZone(dDate,idTimeZone);
                String sFecResult = CenBdiDateFunctionsHelper.convertDateToString(dDateConvert, dateFormat);           
        
                return sFecResult;
            }
            
            
            private static String getDateByNumMinutes(long lNumMin) throws ParseException
            {
                // The long is narrowed to int and then split into whole hours and remaining
                // minutes: 605 gives 10 and 5, built as the text 10:5.
                int iMinutos = (int) lNumMin;
                int hours = iMinutos / 60; 
                int minutes = iMinutos % 60;

                String sDateString = "";
                String date = hours + ":" + minutes;
                
                java.util.Date dateReturn = null;
                
                if (date != null && !date.equals(""))
                {
                    // Parsing with HH:mm accepts single-digit fields, so 10:5 parses and is
                    // formatted again as 10:05. SimpleDateFormat is lenient by default, so 24
                    // hours or more roll over into a later day instead of failing.
                    SimpleDateFormat formatter = new SimpleDateFormat(_STR_HOU_FORMAT);

                    dateReturn = formatter.parse(date);

                    sDateString = CenBdiDateFunctionsHelper.convertDateToString(dateReturn, _STR_HOU_FORMAT);
                }   
                
                return sDateString;
            }    
        
	
	
	
	
    
    
} // Fin clase CenOpeDeliInterfInsertSeosHelper
