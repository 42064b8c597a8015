/*
 * Creates unavailability rows (CenopeGestIndInst), keeps their history and links, deletes their
 * dependent rows, and reports them through event notes and e-mail. insertIndInst builds a row from
 * a request and gets its code from a helper instance whose constructor reads the year's sequence
 * from the database. It then inserts the row, writes one change-history row and one state-history
 * row, and hands the new id and code back through the caller's Vector. State changes cascade from
 * the row to its state history and to the intervention requests that reference it, and the delete
 * methods remove dependent rows by id, one at a time. insertRegisterEventLog builds a note text
 * from the state configuration, inserts notes on one or more nodes, then calls sendMailWithDocum,
 * which commits the connection, rereads the row and mails a generated Excel report.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestIndInstChangeStateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeGestIndInstHelper
{
    /**
     * Base name of the localized bundle, loaded for each request's language and country.
     * obtainStateDege, obtainStateInge and getSecuencia use it only to build error messages,
     * casting it to CenOpeResourceBundle for lookups with parameters.
     */
    private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle" ;
    /**
     * Next sequence number for codes generated by this instance, kept as a zero-padded string such
     * as "00042". The constructor sets it once and incrementaSecuencia advances it after each
     * generaCodIndInst call, so it is never shared between instances.
     */
    private String _codSecuencial = null;

    // Campos de tipo static final
	// ---------------------------
	private final static int _TAMANIO = 100;

   	// Constantes
	// ----------
	private static Log _logInstance = Log.getInstance() ;
	
    /**
     * Bundle keys for the five optimizer log messages. makeMessageLog picks one by its case
     * number; cases 1, 2 and 5 also receive the unavailability code.
     */
    private static final String _GEST_IND_INST_CASO1 = "GestIndInstOptimizeCase1";
    private static final String _GEST_IND_INST_CASO2 = "GestIndInstOptimizeCase2";
    private static final String _GEST_IND_INST_CASO3 = "GestIndInstOptimizeCase3";
    private static final String _GEST_IND_INST_CASO4 = "GestIndInstOptimizeCase4";
    private static final String _GEST_IND_INST_CASO5 = "GestIndInstOptimizeCase5";
    
    /**
     * Entity code passed to the code generator when insertIndInst builds a new unavailability
     * code.
     */
    private static final String _INDINST_CODE = "INDINST";
    
    /**
     * Separator on which sendMailWithDocum splits the recipient string returned by the relation
     * helper.
     */
    private static final String _SEPARATOR_MAIL = ";";
    
    /**
     * Mode values that sendMailInformeInInstDetail compares to choose the creation or change keys
     * for the subject, body and attachment name.
     */
    private static final String _MODE_INSERT = "INSERT";
    private static final String _MODE_CHANGE = "CHANGE";
    /**
     * Window name placed in the winExt query parameter of the link that getHtmlBodyMail builds.
     */
    private static final String _CODE_URL_CROSS = "indinst_det" ;
    

    /**
     * Método que devuelve una cadena con informacion del estado
	 * interno del objeto
	 */
    
	public String toString()	
	{
		// Delegates to ObjectAnalyzer with the flags shown; _codSecuencial is the only instance
		// field there is to report.
		return ObjectAnalyzer.toString(this, false, true) ;
	}

	/**
	 * Purpose of this method is to create a IndInstHisCambio for every  
	 * change of 
	 * <code>CENOPE_GEST_IND_INST</code> records, including the first time. 
	 * 
	 * @param pCenOpeGestIndInst rawed object
	 * @param object execute object
	 * @exception InvalidRequest, SQLException and CenBusinessRuleException
	 */
	
    public static void insertIndInstHistCamb(CenopeGestIndInst pCenOpeGestIndInst, ExecuteObject object) 
    throws InvalidRequest, CenBusinessRuleException, SQLException{
        // Copies a snapshot of the unavailability row as it stands now into a new change-history
        // row, so every call adds one history entry whether or not anything changed.
        Date hoy = null;
        long LONG_OPTIMIST = 0;
        CenopeGestIndInstHistCamb pCenOpeGestIndInstHC = null;

        pCenOpeGestIndInstHC = new CenopeGestIndInstHistCamb();

        // The change timestamp is the clock time of the call, not a date taken from the source
        // row.
        pCenOpeGestIndInstHC.setFecCambioTs(new Timestamp((new Date()).getTime())); 
        pCenOpeGestIndInstHC.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());
       
        // Some nullable columns are either copied or set null explicitly, so the history row
        // records their absence. FecFinTs, CodRepos, NumMinRepEmerg and the later optional fields
        // are copied only when present and are otherwise left unset.
        if (!pCenOpeGestIndInst.isNullDescripcion())
            pCenOpeGestIndInstHC.setObservaciones(pCenOpeGestIndInst.getDescripcion());
        else
            pCenOpeGestIndInstHC.setNullObservaciones();
       
        pCenOpeGestIndInstHC.setCodEstado(pCenOpeGestIndInst.getCodEstado());
        // FecIniTs is dereferenced without a null check. The source row must carry a start
        // timestamp, or a NullPointerException is thrown before anything is inserted.
        pCenOpeGestIndInstHC.setFecIniTs(new Timestamp(pCenOpeGestIndInst.getFecIniTs().getTime()));
      
        if (!pCenOpeGestIndInst.isNullFecFinTs())
            pCenOpeGestIndInstHC.setFecFinTs(new Timestamp(pCenOpeGestIndInst.getFecFinTs().getTime()));
        
      
        // IdCausa, ElemInd and CodModoFuncionam are copied without a null check, like the state
        // code.
        pCenOpeGestIndInstHC.setIdCausa(pCenOpeGestIndInst.getIdCausa());
        // CodUser stores the requesting user's numeric id; CodUsuarioAct further down stores the
        // same id as a string.
        pCenOpeGestIndInstHC.setCodUser(object.getRequest().getUser().getId());
        pCenOpeGestIndInstHC.setElemInd(pCenOpeGestIndInst.getElemInd());
      
        if (!pCenOpeGestIndInst.isNullElemIntv())
            pCenOpeGestIndInstHC.setElemIntv(pCenOpeGestIndInst.getElemIntv());
        else
            pCenOpeGestIndInstHC.setNullElemIntv();
       
        pCenOpeGestIndInstHC.setCodModoFuncionam(pCenOpeGestIndInst.getCodModoFuncionam());         
       
        if (!pCenOpeGestIndInst.isNullFecNotIniTs())
            pCenOpeGestIndInstHC.setFecNotIniTs(pCenOpeGestIndInst.getFecNotIniTs());
        else
            pCenOpeGestIndInstHC.setNullFecNotIniTs();
        
        if (!pCenOpeGestIndInst.isNullFecNotFinTs())
            pCenOpeGestIndInstHC.setFecNotFinTs(pCenOpeGestIndInst.getFecNotFinTs());
        else
            pCenOpeGestIndInstHC.setNullFecNotFinTs(); 
        
        if (!pCenOpeGestIndInst.isNullCodRepos())
            pCenOpeGestIndInstHC.setCodRepos(pCenOpeGestIndInst.getCodRepos());
       
        if (!pCenOpeGestIndInst.isNullNumMinRepEmerg())
            pCenOpeGestIndInstHC.setNumMinRepEmerg(pCenOpeGestIndInst.getNumMinRepEmerg());

        if (!pCenOpeGestIndInst.isNullCodMotivacion())
            pCenOpeGestIndInstHC.setCodMotivacion(pCenOpeGestIndInst.getCodMotivacion());

        if (!pCenOpeGestIndInst.isNullNotaEjercicio())
            pCenOpeGestIndInstHC.setNotaEjercicio(pCenOpeGestIndInst.getNotaEjercicio());           

        if (!pCenOpeGestIndInst.isNullFecNotaTs())
            pCenOpeGestIndInstHC.setFecNotaTs(new Timestamp(pCenOpeGestIndInst.getFecNotaTs().getTime()));
                    
        // Only this overload copies CodTipoInterrupcion and Neomante. The header-based overload
        // does not set them, so rows written through it leave both unset.
        if (!pCenOpeGestIndInst.isNullCodTipoInterrupcion())
            pCenOpeGestIndInstHC.setCodTipoInterrupcion(pCenOpeGestIndInst.getCodTipoInterrupcion());

        if (!pCenOpeGestIndInst.isNullNeomante())           
            pCenOpeGestIndInstHC.setNeomante(pCenOpeGestIndInst.getNeomante()); 

        pCenOpeGestIndInstHC.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId())); 
        hoy = new Date(); 
        // The last-update date is stored as a java.sql.Date built from the current time.
        pCenOpeGestIndInstHC.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        // History rows start at optimistic-lock version 0, while insertIndInst starts the main row
        // at 1.
        pCenOpeGestIndInstHC.setOptimistLock(LONG_OPTIMIST);
    
        // newId must run before insert so the row has its key. Both calls use the request's
        // connection, so the insert belongs to whatever work the caller is doing on that
        // connection.
        pCenOpeGestIndInstHC.newId(object.getConnection());
        pCenOpeGestIndInstHC.insert(object.getConnection());
    
    }

	/**
	 * Purpose of this method is to create a IndInstHisCambio for every  
	 * change of 
	 * <code>CENOPE_GEST_IND_INST</code> records, including the first time. 
	 * 
	 * @param pCenOpeGestIndInst rawed object
	 * @param header header
	 * @exception InvalidRequest, SQLException and CenBusinessRuleException
	 */

    public static void insertIndInstHistCamb(CenopeGestIndInst pCenOpeGestIndInst, CenOpeRqHeaderData header) 
    throws InvalidRequest, CenBusinessRuleException, SQLException{
        // Same field mapping as the ExecuteObject overload, but the user and the connection come
        // from the header. CodTipoInterrupcion and Neomante are not copied here.
        Date hoy = null;
        long LONG_OPTIMIST = 0;
        CenopeGestIndInstHistCamb pCenOpeGestIndInstHC = null;

        pCenOpeGestIndInstHC = new CenopeGestIndInstHistCamb();

        pCenOpeGestIndInstHC.setFecCambioTs(new Timestamp((new Date()).getTime())); 
        pCenOpeGestIndInstHC.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());
       
        if (!pCenOpeGestIndInst.isNullDescripcion())
            pCenOpeGestIndInstHC.setObservaciones(pCenOpeGestIndInst.getDescripcion());
        else
            pCenOpeGestIndInstHC.setNullObservaciones();
       
        pCenOpeGestIndInstHC.setCodEstado(pCenOpeGestIndInst.getCodEstado());
        // As in the other overload, a null start timestamp on the source row throws before any
        // insert.
        pCenOpeGestIndInstHC.setFecIniTs(new Timestamp(pCenOpeGestIndInst.getFecIniTs().getTime()));
      
        if (!pCenOpeGestIndInst.isNullFecFinTs())
            pCenOpeGestIndInstHC.setFecFinTs(new Timestamp(pCenOpeGestIndInst.getFecFinTs().getTime()));
        
      
        pCenOpeGestIndInstHC.setIdCausa(pCenOpeGestIndInst.getIdCausa());
        // The header user is recorded as CodUser and, as a string, as CodUsuarioAct.
        pCenOpeGestIndInstHC.setCodUser(header.getUser().getId());
        pCenOpeGestIndInstHC.setElemInd(pCenOpeGestIndInst.getElemInd());
      
        if (!pCenOpeGestIndInst.isNullElemIntv())
            pCenOpeGestIndInstHC.setElemIntv(pCenOpeGestIndInst.getElemIntv());
        else
            pCenOpeGestIndInstHC.setNullElemIntv();
       
        pCenOpeGestIndInstHC.setCodModoFuncionam(pCenOpeGestIndInst.getCodModoFuncionam());         
       
        if (!pCenOpeGestIndInst.isNullFecNotIniTs())
            pCenOpeGestIndInstHC.setFecNotIniTs(pCenOpeGestIndInst.getFecNotIniTs());
        else
            pCenOpeGestIndInstHC.setNullFecNotIniTs();
        
        if (!pCenOpeGestIndInst.isNullFecNotFinTs())
            pCenOpeGestIndInstHC.setFecNotFinTs(pCenOpeGestIndInst.getFecNotFinTs());
        else
            pCenOpeGestIndInstHC.setNullFecNotFinTs(); 
        
        if (!pCenOpeGestIndInst.isNullCodRepos())
            pCenOpeGestIndInstHC.setCodRepos(pCenOpeGestIndInst.getCodRepos());
       
        if (!pCenOpeGestIndInst.isNullNumMinRepEmerg())
            pCenOpeGestIndInstHC.setNumMinRepEmerg(pCenOpeGestIndInst.getNumMinRepEmerg());

        if (!pCenOpeGestIndInst.isNullCodMotivacion())
            pCenOpeGestIndInstHC.setCodMotivacion(pCenOpeGestIndInst.getCodMotivacion());

        if (!pCenOpeGestIndInst.isNullNotaEjercicio())
            pCenOpeGestIndInstHC.setNotaEjercicio(pCenOpeGestIndInst.getNotaEjercicio());           

        if (!pCenOpeGestIndInst.isNullFecNotaTs())
            pCenOpeGestIndInstHC.setFecNotaTs(new Timestamp(pCenOpeGestIndInst.getFecNotaTs().getTime()));
                    
        pCenOpeGestIndInstHC.setCodUsuarioAct(String.valueOf(header.getUser().getId())); 
        hoy = new Date(); 
        pCenOpeGestIndInstHC.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenOpeGestIndInstHC.setOptimistLock(LONG_OPTIMIST);
    
        // Key generation and the insert run on the header's connection, the same one insertIndInst
        // used for the main row. That is why the id read from the row matches the one just
        // inserted.
        pCenOpeGestIndInstHC.newId(header.getConn());
        pCenOpeGestIndInstHC.insert(header.getConn());
    
    }

	/**
	 * Purpose of this method is to insert an IndInst and create a IndInstHisCambio for every 
	 * change of 
	 * <code>CENOPE_GEST_IND_INST</code> records, including the first time. 
	 * 
	 * @param vecIndImp vector receiving the id and code of the new Ind. Inst.
	 * @param rqIndInst request data of the Ind. Inst.
	 * @param errorBundle error bundle
	 * @param header header
	 * @exception InvalidRequest, SQLException and CenBusinessRuleException
	 */
 
    public static long insertIndInst(Vector vecIndImp, ICenOpeRelaInsertEvActRequest.IndInst rqIndInst, ResourceBundle errorBundle, CenOpeRqHeaderData header)  
    throws InvalidRequest, SQLException, BusinessRuleException, InvalidResult, CenBusinessRuleException{
        long LONG_OPTIMIST = 0;
        long lIdIndInst = 0;
        Date hoy = null;
        // Builds the main row from the request. FechIni and FechFin are both dereferenced, so a
        // request without either date fails with a NullPointerException before any database work.
        CenopeGestIndInst pCenOpeGestIndInst = new CenopeGestIndInst();

        pCenOpeGestIndInst.setElemInd(rqIndInst.getElemInd());
        pCenOpeGestIndInst.setElemIntv(rqIndInst.getElemIntv());
        pCenOpeGestIndInst.setFecIniTs(new Timestamp(rqIndInst.getFechIni().getTime()));
        pCenOpeGestIndInst.setFecFinTs(new Timestamp(rqIndInst.getFechFin().getTime()));
        pCenOpeGestIndInst.setCodModoFuncionam(rqIndInst.getCodModoFuncionam());
        pCenOpeGestIndInst.setCodEstado(rqIndInst.getEstado());
        pCenOpeGestIndInst.setIdCausa(rqIndInst.getIdCausa());
        // Rows created here are marked as not automatic, and the requesting user is recorded as
        // the requester.
        pCenOpeGestIndInst.setFlgAutom(false);
        pCenOpeGestIndInst.setIdSolic(header.getUser().getId());
    
        // The generation time is the current clock time, independent of the request's dates.
        pCenOpeGestIndInst.setFecGeneracionTs(new Timestamp((new Date()).getTime()));
    
        // A null observation becomes an explicit null description, which the history methods later
        // copy as null observations.
        if (rqIndInst.getObservaciones() != null)
            pCenOpeGestIndInst.setDescripcion(rqIndInst.getObservaciones());
        else 
            pCenOpeGestIndInst.setNullDescripcion();
   
        // Constructing the helper runs the sequence query for the current year. Every call to
        // insertIndInst therefore reads a fresh sequence, uses only its first number and then
        // discards the instance.
        CenOpeGestIndInstHelper code = new CenOpeGestIndInstHelper(header);
        String s_ElemInd = String.valueOf(rqIndInst.getElemInd());
        // Trace: if the sequence query returns "00041", the constructor stores "00042". The code
        // is built from 42, and the instance advances to "00043", which is never used.
        pCenOpeGestIndInst.setCodIndInst(code.generaCodIndInst(header, s_ElemInd, _INDINST_CODE,errorBundle));
        hoy = new Date();
 
        pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(header.getUser().getId())); 
        pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        // The main row starts at optimistic-lock version 1 (LONG_OPTIMIST + 1).
        pCenOpeGestIndInst.setOptimistLock(LONG_OPTIMIST + 1); 

        // newId fills IdIndInst before the insert. When insert returns false, no history is
        // written, the caller's vector is unchanged and the method returns 0.
        pCenOpeGestIndInst.newId(header.getConn());
        // Se crea la indisponibilidad.
        if (pCenOpeGestIndInst.insert(header.getConn())){
            // On success, change history is written before state history. Both read the row just
            // inserted, including its new id and generated code.
            lIdIndInst = pCenOpeGestIndInst.getIdIndInst();
      
            // Se registra la indisponibilidad en la tabla HIS_CAMBIO.
            insertIndInstHistCamb(pCenOpeGestIndInst,header);
      
            // Se registra la indisponibilidad en la tabla HIS_ESTADO.
            insertIndInstFirstHistEst(pCenOpeGestIndInst,header);
      
            // Se añade al vector de indisponibilidades generadas.
            vecIndImp.addElement(new Long(lIdIndInst).toString());
            // The vector receives two entries per created row, the id as a decimal string and then
            // the code, so callers read it in pairs. Id 555 adds "555" followed by its code.
            vecIndImp.addElement(pCenOpeGestIndInst.getCodIndInst());
        }  

        // Returns the new id, or 0 when the insert reported failure.
        return lIdIndInst;
    }

	/**
	 * Purpose of this method is to relate the new Ind. Inst. with the new
	 * event. 
	 * 
	 * @param lIdIndInst id of Individual Installation
	 * @param lIdRelaApuntes id of event
	 * @param header header
	 * @exception SQLException
	 */
    
    public static void asociaIndInstRela(long lIdIndInst, long lIdRelaApuntes, CenOpeRqHeaderData header)
    throws SQLException{
        CenopeGestRelIndInstRela pRelIndInstRela = null;
        
        boolean bInsert = true;
        String sSearch = "";

        List lIndInstRela = null;
        
        Date hoy = null;
    
        // The filter uses column ID_IND_INS, which deleteAssociatedEvents also uses for this
        // relation table; the other tables use ID_IND_INST.
        sSearch = "ID_IND_INS = " + lIdIndInst
                + " AND ID_RELA = "+ lIdRelaApuntes;
        
        // Se comprueba si la relación ya existe.
        lIndInstRela = CenopeGestRelIndInstRela.search(header.getConn(), 
                								sSearch, "");


        // Any existing row for the same pair suppresses the insert. Repeated calls for one
        // unavailability and one event therefore create at most one link through this method.
        if (lIndInstRela != null && !lIndInstRela.isEmpty())
            bInsert = false;
    
        if (bInsert)
        {
            pRelIndInstRela = new CenopeGestRelIndInstRela();
            pRelIndInstRela.newId(header.getConn());
    
            pRelIndInstRela.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
            hoy = new Date();
            pRelIndInstRela.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
            pRelIndInstRela.setIdIndIns(lIdIndInst);
            pRelIndInstRela.setIdRela(lIdRelaApuntes);
            // New link rows start at optimistic-lock version 1.
            pRelIndInstRela.setOptimistLock(1);
            // Se crea el registro en la tabla.
            pRelIndInstRela.insert(header.getConn());
        }      
    }

	/**
	 * Purpose of this method is to create a IndInstHisEstado for the first creation
	 * for every change of 
	 * <code>CENOPE_GEST_IND_INST</code> records
	 * 
	 * @param pCenOpeGestIndInst rawed object
	 * @param object execute object
	 * @exception InvalidRequest, SQLException and CenBusinessRuleException
	 */

    public static void insertIndInstFirstHistEst(CenopeGestIndInst pCenOpeGestIndInst, ExecuteObject object) 
    throws InvalidRequest, CenBusinessRuleException, SQLException {
        // Writes one state-history row from the row's current state, as done right after creation.
        // The observation is the row's description, or an explicit null.
        Date hoy = null;
        long LONG_OPTIMIST = 0;   

        CenopeGestIndInstHistEsta pCenOpeGestIndInstHE = null;

        pCenOpeGestIndInstHE = new CenopeGestIndInstHistEsta();

        // The state time is the clock time of the call.
        pCenOpeGestIndInstHE.setFecEstadoTs(new Timestamp((new Date()).getTime()));
        pCenOpeGestIndInstHE.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());        
        pCenOpeGestIndInstHE.setCodEstado(pCenOpeGestIndInst.getCodEstado());
        // The requesting user is recorded as CodUser and, as a string, as CodUsuarioAct.
        pCenOpeGestIndInstHE.setCodUser(object.getRequest().getUser().getId()); 
        
        if (!pCenOpeGestIndInst.isNullDescripcion())
            pCenOpeGestIndInstHE.setObservaciones(pCenOpeGestIndInst.getDescripcion());            
        else 
            pCenOpeGestIndInstHE.setNullObservaciones();        
        
        pCenOpeGestIndInstHE.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId())); 
        hoy = new Date();
        pCenOpeGestIndInstHE.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenOpeGestIndInstHE.setOptimistLock(LONG_OPTIMIST);
 
        // Key generation precedes the insert, both on the request's connection.
        pCenOpeGestIndInstHE.newId(object.getConnection());
        pCenOpeGestIndInstHE.insert(object.getConnection());
        
    }
    
	/**
	 * Purpose of this method is to create a IndInstHisEstado for the first creation
	 * for every change of 
	 * <code>CENOPE_GEST_IND_INST</code> records
	 * 
	 * @param pCenOpeGestIndInst rawed object
	 * @param header header structure
	 * @exception InvalidRequest, SQLException and CenBusinessRuleException
	 */

    public static void insertIndInstFirstHistEst(CenopeGestIndInst pCenOpeGestIndInst, CenOpeRqHeaderData header) 
    throws InvalidRequest, CenBusinessRuleException, SQLException{
        // Same as the ExecuteObject overload, with the user and the connection taken from the
        // header. insertIndInst calls this overload.
        Date hoy = null;
        long LONG_OPTIMIST = 0;   

        CenopeGestIndInstHistEsta pCenOpeGestIndInstHE = null;

        pCenOpeGestIndInstHE = new CenopeGestIndInstHistEsta();

        pCenOpeGestIndInstHE.setFecEstadoTs(new Timestamp((new Date()).getTime()));
        pCenOpeGestIndInstHE.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());        
        pCenOpeGestIndInstHE.setCodEstado(pCenOpeGestIndInst.getCodEstado());
        pCenOpeGestIndInstHE.setCodUser(header.getUser().getId()); 
        
        if (!pCenOpeGestIndInst.isNullDescripcion())
            pCenOpeGestIndInstHE.setObservaciones(pCenOpeGestIndInst.getDescripcion());            
        else 
            pCenOpeGestIndInstHE.setNullObservaciones();        
        
        pCenOpeGestIndInstHE.setCodUsuarioAct(String.valueOf(header.getUser().getId())); 
        hoy = new Date();
        pCenOpeGestIndInstHE.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenOpeGestIndInstHE.setOptimistLock(LONG_OPTIMIST);
 
        pCenOpeGestIndInstHE.newId(header.getConn());
        pCenOpeGestIndInstHE.insert(header.getConn());
    }

    /**
     * Writes a state-history row for a requested state change using request values only. The new
     * state comes from NewCodEstado and CodUser from the request's Usuario, while CodUsuarioAct is
     * the session user, so the two user columns can differ. The unavailability row itself is not
     * changed here.
     */
    public static void insertIndInstHistEst(ICenOpeGestIndInstChangeStateRequest.IndInst rqIndInst, ExecuteObject object) 
    throws InvalidRequest, CenBusinessRuleException, SQLException{
        Date hoy = null;
        long LONG_OPTIMIST = 0;   

        CenopeGestIndInstHistEsta pCenOpeGestIndInstHE = null;

        pCenOpeGestIndInstHE = new CenopeGestIndInstHistEsta();

        pCenOpeGestIndInstHE.setFecEstadoTs(new Timestamp((new Date()).getTime()));
        pCenOpeGestIndInstHE.setIdIndInst(rqIndInst.getIdIndInst());        
        pCenOpeGestIndInstHE.setCodEstado(rqIndInst.getNewCodEstado());
        pCenOpeGestIndInstHE.setCodUser(rqIndInst.getUsuario()); 
        
        // A null observation is stored as an explicit null.
        if (rqIndInst.getObservaciones() == null)
            pCenOpeGestIndInstHE.setNullObservaciones();
        else
            pCenOpeGestIndInstHE.setObservaciones(rqIndInst.getObservaciones());         
        
        pCenOpeGestIndInstHE.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId())); 
        hoy = new Date();
        pCenOpeGestIndInstHE.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenOpeGestIndInstHE.setOptimistLock(LONG_OPTIMIST);
 
        pCenOpeGestIndInstHE.newId(object.getConnection());
        pCenOpeGestIndInstHE.insert(object.getConnection());
    }

    /**
     * Writes a state-history row for a state set automatically, with a fixed localized
     * observation. The state is read from the row object, so callers must set the new state on it
     * first, as updateStateIndInstAssocIndPotencia does.
     */
    public static void insertIndInstHistEstAuto(java.sql.Connection _conn, long idUser, ResourceBundle _errorBundle, CenopeGestIndInst pCenOpeGestIndInst) 
    throws InvalidRequest, CenBusinessRuleException, SQLException{
        Date hoy = null;
        long LONG_OPTIMIST = 0;  

        CenopeGestIndInstHistEsta pCenOpeGestIndInstHE = null;

        pCenOpeGestIndInstHE = new CenopeGestIndInstHistEsta();

        pCenOpeGestIndInstHE.setFecEstadoTs(new Timestamp((new Date()).getTime()));
        pCenOpeGestIndInstHE.setIdIndInst(pCenOpeGestIndInst.getIdIndInst());        
        pCenOpeGestIndInstHE.setCodEstado(pCenOpeGestIndInst.getCodEstado());
        pCenOpeGestIndInstHE.setCodUser(idUser); 
        
        // The bundle must be a CenOpeResourceBundle; otherwise the cast throws ClassCastException
        // before anything is inserted.
        String desComentario = ((CenOpeResourceBundle) _errorBundle).getString("IndInstCommentChangeStatusDege");
        
        pCenOpeGestIndInstHE.setObservaciones(desComentario);
        // Both user columns receive the id passed in, not a request user.
        pCenOpeGestIndInstHE.setCodUsuarioAct(String.valueOf(idUser)); 
        hoy = new Date();
        pCenOpeGestIndInstHE.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenOpeGestIndInstHE.setOptimistLock(LONG_OPTIMIST);
 
        pCenOpeGestIndInstHE.newId(_conn);
        pCenOpeGestIndInstHE.insert(_conn);
    }

    /**
     * Sets the given state on every intervention request whose ID_IND_INST matches, updating them
     * one at a time. No match or a null search result changes nothing. lIdIndInst must be
     * non-null, because toString is called on it.
     */
    public static void updateStateReqIntervAssocIndInstal(java.sql.Connection _conn, long idUser, Long lIdIndInst, String sCodEstado)
    throws  CenBusinessRuleException, GcgcCorruptedRegisterException,
			SQLException, InvalidRequest {
		Date hoy = null;
        int i = 0;
        Vector vData = null;
        CenopeGestSolIntv pCenopeGestSolIntv = null;
        
        vData = CenopeGestSolIntv.search(_conn, "ID_IND_INST = " + lIdIndInst.toString(), null);
        if (vData != null && !vData.isEmpty()) {
            for (i=0; i < vData.size(); i++) {
                pCenopeGestSolIntv = (CenopeGestSolIntv) vData.get(i); 
                pCenopeGestSolIntv.setCodEstado(sCodEstado);
                // Each request gets the caller's id and the current date as its last-update stamp
                // before it is updated.
                pCenopeGestSolIntv.setCodUsuarioAct(String.valueOf(idUser)); 
                hoy = new Date();
                pCenopeGestSolIntv.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
                pCenopeGestSolIntv.update(_conn);                
            }
        }        
    }

    /**
     * Applies a state to an unavailability and cascades it. The row is updated first, then an
     * automatic state-history row reads the new state from the same object, then every linked
     * intervention request gets the same state code.
     */
    public static void updateStateIndInstAssocIndPotencia(java.sql.Connection _conn, long idUser, ResourceBundle _errorBundle, CenopeGestIndInst pCenopeGestIndInst, String sCodEstado) throws CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException, InvalidRequest{
       
        Date hoy = null;   
        
        Long lIdIndInst = null;
        
        // The state must be set before insertIndInstHistEstAuto runs, because that method copies
        // the state from this object.
        pCenopeGestIndInst.setCodEstado(sCodEstado); 
        pCenopeGestIndInst.setCodUsuarioAct(String.valueOf(idUser)); 
        hoy = new Date();
        pCenopeGestIndInst.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenopeGestIndInst.update(_conn);  
                    
        insertIndInstHistEstAuto(_conn, idUser, _errorBundle, pCenopeGestIndInst);
             
        // The id is boxed because the cascade method takes a Long.
        lIdIndInst = new Long(pCenopeGestIndInst.getIdIndInst());
                    
        // Actualizamos el estado de las SOLICITUD DE INTERVENCION  
        // asociadas al ind.
        updateStateReqIntervAssocIndInstal(_conn, idUser, lIdIndInst, sCodEstado);        
    }
	
	/**
	 * Purpose of this method is to delete historical records associated with
	 * the Ind Inst.
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteHistoricalEst(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeGestIndInstHistEsta pCenOpeGestIndInstHE = null;
		List v_busqueda = null;
		String s_where = null;
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// Deletes every state-history row of the unavailability. Rows are fetched by ID_IND_INST
		// and deleted one at a time on the request's connection; an empty result deletes nothing.
		s_where = "ID_IND_INST = " + l_idIndInst;   
		v_busqueda = CenopeGestIndInstHistEsta.search(object.getConnection(), s_where, "");
		
		int SIZE = v_busqueda.size(); 
		// The size is read once, and deleting database rows does not change the in-memory list
		// being iterated.
		for(int i=0;i<SIZE;i++){
            pCenOpeGestIndInstHE = new CenopeGestIndInstHistEsta();
            pCenOpeGestIndInstHE	= (CenopeGestIndInstHistEsta) v_busqueda.get(i);   
            
            pCenOpeGestIndInstHE.delete(object.getConnection());            	
		}
	}

	/**
	 * Purpose of this method is to delete historical records associated with
	 * the Ind Inst.
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteHistoricalCamb(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeGestIndInstHistCamb pCenOpeGestIndInstHC = null;
		List v_busqueda = null;
		String s_where = null; 
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// Same pattern for change-history rows: fetch every row with this ID_IND_INST, then delete
		// each one separately.
		s_where = "ID_IND_INST = " + l_idIndInst;   
		v_busqueda = CenopeGestIndInstHistCamb.search(object.getConnection(), s_where, "");
		 
		int SIZE = v_busqueda.size(); 
		for(int i=0;i<SIZE;i++){
			pCenOpeGestIndInstHC = new CenopeGestIndInstHistCamb();
			pCenOpeGestIndInstHC	= (CenopeGestIndInstHistCamb) v_busqueda.get(i);  
		       
			pCenOpeGestIndInstHC.delete(object.getConnection());
		}
	}

	/**
	 * Delete all relations pointed to Ind. Inst.	 
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteRelIndis(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeGestRelIndInstIndis pCenOpeGestRelIndis = null;
		List v_busqueda = null;
		String s_where = null;  
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// Removes every CenopeGestRelIndInstIndis relation row that points at this unavailability,
		// one delete per row.
		s_where = "ID_IND_INST = " + l_idIndInst;   
		v_busqueda = CenopeGestRelIndInstIndis.search(object.getConnection(), s_where, "");
		
		int SIZE = v_busqueda.size(); 
		for(int i=0;i<SIZE;i++){
			pCenOpeGestRelIndis = new CenopeGestRelIndInstIndis(); 
			pCenOpeGestRelIndis = (CenopeGestRelIndInstIndis) v_busqueda.get(i);    
		       
			pCenOpeGestRelIndis.delete(object.getConnection());
     	}
	}

	/**
	 * Delete all relations pointed to Ind. Inst.	 
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteRelVerti(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeGestRelIndInstVerti pCenOpeGestRelVerti = null;
		List v_busqueda = null;
		String s_where = null; 
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// Removes every CenopeGestRelIndInstVerti relation row that points at this unavailability,
		// one delete per row.
		s_where = "ID_IND_INST = " + l_idIndInst;   
		v_busqueda = CenopeGestRelIndInstVerti.search(object.getConnection(), s_where, "");
		
		int SIZE = v_busqueda.size(); 
		for(int i=0;i<SIZE;i++){
			pCenOpeGestRelVerti = new CenopeGestRelIndInstVerti(); 
			pCenOpeGestRelVerti	= (CenopeGestRelIndInstVerti) v_busqueda.get(i);
		       
			pCenOpeGestRelVerti.delete(object.getConnection());
		}
	}
	
	/**
	 * Delete all relations pointed to Ind. Inst.	 
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteComments(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeGestComentarios pCenopeGestComentarios = null;
		List v_busqueda = null;
		String s_where = null; 
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// Removes every comment row whose ID_IND_INST matches; they are fetched in one search and
		// deleted one by one.
		s_where = "ID_IND_INST = " + l_idIndInst;   
		v_busqueda = CenopeGestComentarios.search(object.getConnection(), s_where, "");
		
		int SIZE = v_busqueda.size();  
		for(int i=0;i<SIZE;i++){
			pCenopeGestComentarios = new CenopeGestComentarios(); 
			pCenopeGestComentarios	= (CenopeGestComentarios) v_busqueda.get(i);
		       
			pCenopeGestComentarios.delete(object.getConnection());
		}
	}

	/**
	 * Delete all relations pointed to Ind. Inst.	 
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteAssociatedAnomalies(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeIninRelIndInst pCenopeIninRelIndInst = null;
		List v_busqueda = null;
		String s_where = null;  
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// Removes every CenopeIninRelIndInst link row for this unavailability, one delete per row.
		s_where = "ID_IND_INST = " + l_idIndInst;   
		v_busqueda = CenopeIninRelIndInst.search(object.getConnection(), s_where, ""); 
		
		int SIZE = v_busqueda.size();   
		for(int i=0;i<SIZE;i++){
			pCenopeIninRelIndInst = new CenopeIninRelIndInst(); 
			pCenopeIninRelIndInst = (CenopeIninRelIndInst) v_busqueda.get(i);
		       
			pCenopeIninRelIndInst.delete(object.getConnection());
		}
	}

	/**
	 * Delete all relations pointed to Ind. Inst.	 
	 * 
	 * @param l_idIndInst id of Individual installation
	 * @param object execute object
	 * @exception InvalidRequest, SQL and CenBusinessRuleException
	 */

	public static void deleteAssociatedEvents(long l_idIndInst, ExecuteObject object) 
	 throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		 
		CenopeGestRelIndInstRela pCenopeGestRelIndInstRela = null;
		List v_busqueda = null;
		String s_where = null; 
		
		v_busqueda = new Vector(_TAMANIO);
		    
		// This relation table keys the unavailability as ID_IND_INS, the column that
		// asociaIndInstRela fills, so every event link created there is removed here.
		s_where = "ID_IND_INS = " + l_idIndInst;   
		v_busqueda = CenopeGestRelIndInstRela.search(object.getConnection(), s_where, "");
		
		int SIZE = v_busqueda.size(); 
		for(int i=0;i<SIZE;i++){
			pCenopeGestRelIndInstRela = new CenopeGestRelIndInstRela(); 
			pCenopeGestRelIndInstRela	= (CenopeGestRelIndInstRela) v_busqueda.get(i);
		       
			pCenopeGestRelIndInstRela.delete(object.getConnection());
		}
	}

	/**
	 * Get the code of the status  
	 * @param object, idDege, header
	 */

	public static String obtainStateDege(ExecuteObject object, long idDege, CenOpeRqHeaderData header) 
		throws BusinessRuleException
	{
        Language language = header.getLanguage();
        Country country = header.getCountry();
		  
		GcqsQuerySystem querySystem = null ;
		ResultSet rs = null;

        CenopeDegeDetalle pCenOpeDegeDetalle = null;
        CenopeDegeDescargos pCenOpeDegeDescargos = null;
 
        long l_idDegeEstado = 0;     
        String s_codEstado = null;
        ResourceBundle errorBundle = null;


        // The bundle is resolved from the header's language and country and is used only to
        // localize the error raised on database failures.
        errorBundle =
            ResourceBundle.getBundle(_szBundleClassName, new Locale(
                language.getLanguageCode(),
                country.getCountryCode()));

        Vector vArguments         = new Vector(1);
		Vector vArgumentsForQuery = new Vector(1);

        try{
            pCenOpeDegeDetalle = CenopeDegeDetalle.read(object.getConnection(), new Long(idDege).longValue());
            // The state id comes from the descargo row read with the same id; getIdDegeEstado is
            // called on the result without a null check.
            pCenOpeDegeDescargos = CenopeDegeDescargos.read(object.getConnection(), new Long(idDege).longValue()); 
            
            l_idDegeEstado = pCenOpeDegeDescargos.getIdDegeEstado();              

            // The query takes a list of argument lists. The outer vector holds one inner vector
            // whose single element is the state id as a string, e.g. [["12"]] for state 12.
            vArgumentsForQuery.addElement(Long.toString(l_idDegeEstado));
            vArguments.addElement(vArgumentsForQuery);
                      
            // Named query method run through GcqsQuerySystem. Its results are a vector of [query
            // name, ResultSet] pairs.
            String sMethodName = "CENOPE_MET_GEST_EST_IND_INST_GET_CODE";
    
            querySystem = new GcqsQuerySystem(sMethodName, vArguments,
                header.getUser().getId(), header.getUser().getName(),
                header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode());
            
            querySystem.setConnection(header.getConn());
            querySystem.execute();
  
            Vector vResults = querySystem.getResults();
  
            if (vResults.size() > 0)
            {
                Vector vAux = (Vector)vResults.elementAt(0);
                String nameQuery = (String)vAux.elementAt(0);
                
                // Only the first result is read, and only when its name matches the expected
                // query. Otherwise, or when the result set has no rows, the method returns null.
                if (_GET_CENOPE_QRY_GEST_EST_IND_INST_GET_CODE.equals(nameQuery) && vAux.elementAt(1) != null)
                {
                    rs = (ResultSet)vAux.elementAt(1); 
                    if (rs.next())
                    {
                        // Only the first row's CODIGO is used, even if more rows match.
                        s_codEstado = rs.getString("CODIGO"); 
                    }
                    if (rs != null)
                    {
                        rs.close();
                    }    
                }   
            }               
        }
        catch (GcqsQuerySystemException e) 
        {
            // Query-system and SQL failures are logged with a timestamp. They are rethrown as
            // BusinessRuleException with code -100 and the localized database-error text, which
            // includes the exception message.
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
            Object[] errores = { e.toString() };
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase",
                    errores),
                -100);
        }
        catch (SQLException e) 
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
            Object[] errores = { e.toString() };
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase",
                    errores),
                -100);
        }
        finally 
        {
            // Statements are closed whether or not the query succeeded. If closing fails, its
            // BusinessRuleException replaces any exception already leaving the try block.
            try 
            {
                if (querySystem != null) 
                {
                    querySystem.closeStatements();
                }
            }            
            catch (SQLException e2) 
            {
                _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e2.toString()+ "]");
                Object[] errores = { e2.toString() };
                throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                        "ErrorWhileOperatingDatabase",
                        errores),
                    -100);
            }
        }
        return s_codEstado;
	}

	/**
	 * Get the code of the status   
	 * @param object, idInge, origen (I = Incidencia ; D = Descargo), header
	 */

	public static String obtainStateInge(ExecuteObject object, long idInge, String origen, CenOpeRqHeaderData header) 
		throws BusinessRuleException
	{
        Language language = header.getLanguage();
        Country country = header.getCountry();
		  
		GcqsQuerySystem querySystem = null ;
		String sWhere = null;

        CenopeDegeDescargos pCenopeDegeDescargos = null;
        CenopeIngeIncidencias pCenOpeIngeIncidencias = null;
        CenopeComunParametros pCenopeComunParametros = null;
        Vector vecComunParametros = null;
        
        long l_idIngeEstado = 0;     
        String s_codEstado = null;
        ResourceBundle errorBundle = null;


        errorBundle =
            ResourceBundle.getBundle(_szBundleClassName, new Locale(
                language.getLanguageCode(),
                country.getCountryCode()));
		
        try {

            // The origin selects both the source record and the parameter column. "I" reads the
            // incident state and matches DES_PARAMETRO2; "D" reads the descargo state and matches
            // DES_PARAMETRO3; both are restricted to the module id from CenOpeShared. A null
            // origin throws NullPointerException.
            if (origen.equals("I")){  
                pCenOpeIngeIncidencias = CenopeIngeIncidencias.read(object.getConnection(), idInge);  
                l_idIngeEstado = pCenOpeIngeIncidencias.getIdIngeEstado(); 
    
                sWhere = "ID_COMUN_MODULOS =" + CenOpeShared.getIdComunModulosInim() + " AND DES_PARAMETRO2 = " + l_idIngeEstado;                                                             
            }              
            else if (origen.equals("D")){ 
                pCenopeDegeDescargos = CenopeDegeDescargos.read(object.getConnection(), idInge);
                l_idIngeEstado = pCenopeDegeDescargos.getIdDegeEstado();            
 
                // Example: origin "D" with descargo state 7 builds "ID_COMUN_MODULOS =<module id>
                // AND DES_PARAMETRO3 = 7".
                sWhere = "ID_COMUN_MODULOS =" + CenOpeShared.getIdComunModulosInim() + " AND DES_PARAMETRO3 = " + l_idIngeEstado;
            }

            vecComunParametros = CenopeComunParametros.search(object.getConnection(), sWhere, ""); 

            // Only the first matching parameter row is used. An empty result makes elementAt(0)
            // throw ArrayIndexOutOfBoundsException, which the SQLException handler does not catch.
            pCenopeComunParametros = (CenopeComunParametros)vecComunParametros.elementAt(0);
            
            // The returned state code is DES_PARAMETRO1 of that parameter row.
            s_codEstado = pCenopeComunParametros.getDesParametro1();
                    
            }
            catch (SQLException e) 
            {
                // SQL failures become a BusinessRuleException with code -100 and the localized
                // database-error text, after being logged.
                _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
                Object[] errores = { e.toString() };
                throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                        "ErrorWhileOperatingDatabase",
                        errores),
                    -100);
            }
        finally 
        {
            try 
            {
                if (querySystem != null) 
                {
                    querySystem.closeStatements();
                }
            }            
            catch (SQLException e2) 
            {
                _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e2.toString()+ "]");
                Object[] errores = { e2.toString() };
                throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                        "ErrorWhileOperatingDatabase",
                        errores),
                    -100);
            }
        }
        return s_codEstado;
	}

	/**
	 * Make Message log
	 * @param object, pCenOpeGestIndInst, s_messageLog, v_codesSol
	 */

    public static String makeMessageLog(CenopeGestIndInst pCenOpeGestIndInst,
                                        String s_messageLog, List v_codesSol, int i_caso, ExecuteObject object)
        throws CenBusinessRuleException, SQLException, InvalidRequest
    {
        String s_codeIndInst = "";
        
        // A null row contributes an empty code instead of failing.
        if(pCenOpeGestIndInst != null)         
            s_codeIndInst = pCenOpeGestIndInst.getCodIndInst();
        
        // The case number selects the message template, and the formatted text is appended to the
        // incoming message. Cases 1, 2 and 5 pass the unavailability code and the request codes,
        // cases 3 and 4 pass only the request codes, and any other number returns the message
        // unchanged.
        switch(i_caso) 
        {
            case 1: // CASO 1           
                    final String KEY1 = _GEST_IND_INST_CASO1;
                      
                    // The template text comes from the request's bundle through getBundleValue and
                    // is filled in by String_helper.format.
                    s_messageLog = s_messageLog + String_helper.format(object.getBundleValue(_GEST_IND_INST_CASO1), s_codeIndInst, v_codesSol) ;
            break;
            case 2: // CASO 2
                    final String KEY2 = _GEST_IND_INST_CASO2;

                    s_messageLog = s_messageLog + String_helper.format(object.getBundleValue(_GEST_IND_INST_CASO2), s_codeIndInst, v_codesSol) ;
            break;
            case 3: // CASO 3
                final String KEY3 = _GEST_IND_INST_CASO3;

                s_messageLog = s_messageLog + String_helper.format(object.getBundleValue(_GEST_IND_INST_CASO3), v_codesSol) ;
           break;
            case 4: // CASO 4
                final String KEY4 = _GEST_IND_INST_CASO4;

                s_messageLog = s_messageLog + String_helper.format(object.getBundleValue(_GEST_IND_INST_CASO4), v_codesSol) ;
           break;
            case 5: // CASO 5
                    final String KEY5 = _GEST_IND_INST_CASO5;
                s_messageLog = s_messageLog + String_helper.format(object.getBundleValue(_GEST_IND_INST_CASO5), s_codeIndInst, v_codesSol) ;
           break;
           default:
           break;
        }
        
        return s_messageLog;
    }

	/**
	 * Insert Message log
	 * @param object, messageLog
	 */

    public static CenopeGestLogOptimizador insertMessageLog(String s_messageLog, ExecuteObject object) 
    throws  CenBusinessRuleException, SQLException, InvalidRequest{
      
        // Stores one optimizer log row holding the message text and returns it, so insertRelSolLog
        // can read the id that newId assigned. The row starts at optimistic-lock version 0.
        Date hoy = null;
        long LONG_OPTIMIST = 0;
        CenopeGestLogOptimizador pCenOpeGestLogOp = null;
        
        pCenOpeGestLogOp = new CenopeGestLogOptimizador();

        pCenOpeGestLogOp.setLog(s_messageLog);
        pCenOpeGestLogOp.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId())); 
        hoy = new Date(); 
        pCenOpeGestLogOp.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
        pCenOpeGestLogOp.setOptimistLock(LONG_OPTIMIST);
        
        // newId must precede insert so that getIdLog is available to callers afterwards.
        pCenOpeGestLogOp.newId(object.getConnection());
        pCenOpeGestLogOp.insert(object.getConnection());
        
        return pCenOpeGestLogOp;        
    }

	/**
	 * Insert relation Sol Intv log
	 * @param object, v_solicitudes_orden, pCenOpeGestLogOp
	 */

    public static void insertRelSolLog(List v_solicitudes_orden, CenopeGestLogOptimizador pCenOpeGestLogOp, ExecuteObject object) 
    throws  CenBusinessRuleException, SQLException, InvalidRequest{
        // Links each intervention request in the list to the given log row, one new link row per
        // element; an empty list inserts nothing. Elements must be CenopeGestSolIntv, or the cast
        // throws.
        Date hoy = null;
        long LONG_OPTIMIST = 0;

        CenopeGestRelSolLog pCenOpeGestRelSolLog = null;
        CenopeGestSolIntv pCenOpeGestSolIntv = null;
        
        int SIZE = v_solicitudes_orden.size();
        for (int i=0; i<SIZE; i++){
            pCenOpeGestRelSolLog = new CenopeGestRelSolLog();
            pCenOpeGestSolIntv = new CenopeGestSolIntv();        
            
            pCenOpeGestSolIntv = (CenopeGestSolIntv) v_solicitudes_orden.get(i);
            
            // The log row must already have been stored through insertMessageLog so that its IdLog
            // is set.
            pCenOpeGestRelSolLog.setIdLog(pCenOpeGestLogOp.getIdLog());
            pCenOpeGestRelSolLog.setIdSolIntv(pCenOpeGestSolIntv.getIdSolIntv());

            pCenOpeGestRelSolLog.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId())); 
            hoy = new Date(); 
            pCenOpeGestRelSolLog.setFecHorActExtended(new java.sql.Date(hoy.getTime()));
            pCenOpeGestRelSolLog.setOptimistLock(LONG_OPTIMIST);
            
            pCenOpeGestRelSolLog.newId(object.getConnection());
            pCenOpeGestRelSolLog.insert(object.getConnection());
        }
    }

    /**
	* Constructor
	* 
	* @param header Header data
	**/
    public CenOpeGestIndInstHelper(CenOpeRqHeaderData header) 
    throws BusinessRuleException, InvalidResult
    {
        //Secuencia inicial para el año en curso.
        Calendar calendario = Calendar.getInstance();
        // The sequence is read for the current calendar year, passed as a decimal string, so every
        // helper instance costs one database query.
        int year_aux = calendario.get(Calendar.YEAR);
        
        // getSecuencia already returns the next free number, so the first code generated by this
        // instance uses it as it is.
        this._codSecuencial = getSecuencia(Integer.toString(year_aux), header);
    }

    /**
	* Generación de una nueva indisponibilidad
	* 
	* @param stHeader Header data
	* @param szElementId String
	* @param szEntityCode String
	* @param errorBundle ResourceBundle
	**/
    public String generaCodIndInst(CenOpeRqHeaderData stHeader, String szElementId, String szEntityCode, ResourceBundle errorBundle) 
    throws  SQLException, InvalidResult, BusinessRuleException{
        // Takes the current sequence and then advances the instance, so successive calls on one
        // instance use consecutive numbers without querying again. "00042" yields a code built
        // from 42 and leaves "00043".
        String numSecuencia = null;

        //Generamos el número de secuencia y lo incrementamos
        numSecuencia = _codSecuencial;

        incrementaSecuencia();
        
        // Code layout is left to CenOpeComunCodeMakingHelper, which receives the entity code, the
        // element id, the current time and the numeric sequence. Long.valueOf drops the zero
        // padding, so "00042" is passed as 42.
        return CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(stHeader,
                                                                   szEntityCode,
                                                                   szElementId,
                                                                   new Timestamp(System.currentTimeMillis()),
                                                                   (Long.valueOf(numSecuencia)).longValue(),
                                                                   errorBundle);
    }
    
    /**
	* Obtiene una secuencia a partir de un recurso utilizado para registrar los números de las indisponibilidades
	* 
	* @param p_year String
	* @param header CenOpeRqHeaderData
	**/
    private static String getSecuencia(String p_year, CenOpeRqHeaderData header)
	    throws  BusinessRuleException
	{
		Language language = header.getLanguage();
		Country country = header.getCountry();

        GcqsQuerySystem querySystem = null ;
        ResultSet rs = null;

        ResourceBundle errorBundle = null ;
        
        errorBundle =
          ResourceBundle.getBundle(
		        _szBundleClassName,
              new Locale(language.getLanguageCode(), country.getCountryCode()));

        // Default when the query returns no row. It is still incremented further down, so a year
        // with no recorded codes yields "00002".
        String numSecuencia = "00001";
   
        Vector vArguments         = new Vector(1);
		Vector vArgumentsForQuery = new Vector(1);
   
        try
        { 
		  // The only query argument is the year string, wrapped as a single argument list.
		  vArgumentsForQuery.addElement(p_year);
		  vArguments.addElement(vArgumentsForQuery);
                  
          String sMethodName = "CENOPE_MET_GEST_IND_INST_GET_SEQ";

		  querySystem = new GcqsQuerySystem(sMethodName, vArguments,
			                                header.getUser().getId(), header.getUser().getName(),
			                                header.getProfile().getId(), header.getLanguage().getLanguageCode(),
			                                header.getCountry().getCountryCode());

          querySystem.setConnection(header.getConn());
          querySystem.execute();
      
          Vector vResults = querySystem.getResults();
  
          if (vResults.size() > 0) 
          {
              Vector vAux = (Vector)vResults.elementAt(0);
              String nameQuery = (String)vAux.elementAt(0);

              // Only the first result is read, and only when its name matches the expected query.
              // Its first row's COD_IND replaces the default.
              if (_GET_CENOPE_QRY_GEST_IND_INST_GET_SEQ.equals(nameQuery) && vAux.elementAt(1) != null)
              {
                rs = (ResultSet)vAux.elementAt(1);
                if (rs.next())
                {
                    numSecuencia = rs.getString("COD_IND");
                }
                if (rs != null)
                {
                    rs.close();                    
                }                
              }
          }
          // A SQL NULL in COD_IND leaves numSecuencia null; the increment is skipped and null is
          // returned.
          if(numSecuencia != null)
          {
              // Adds one and left-pads with zeros to _LONGITUD_CODIGO (5) digits: "00041" becomes
              // 42 and then "00042". Longer numbers are neither padded nor cut, so "99999" gives
              // "100000".
              numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
              int LONGITUD_SECUENCIA = (numSecuencia).length();
              if (LONGITUD_SECUENCIA < _LONGITUD_CODIGO)
                  for (int i=0; i < _LONGITUD_CODIGO - LONGITUD_SECUENCIA; i++)
				  {
					  numSecuencia = '0' + numSecuencia;
				  }
          }            
        }
        catch (GcqsQuerySystemException e) 
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
            Object[] errores = { e.toString() };
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase",
                    errores),
                -100);
        }
        catch (SQLException e) 
        {
            _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
            Object[] errores = { e.toString() };
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase",
                    errores),
                -100);
        }
        catch (NumberFormatException e) 
        {
            // A non-numeric COD_IND falls back to "00001", which, unlike the no-row default, is
            // returned without being incremented.
            numSecuencia = "00001";
        }
        finally 
        {
            try 
            {
                if (querySystem != null) 
                {
                    querySystem.closeStatements();
                }
            }            
            catch (SQLException e2) 
            {
                // Failures while closing statements are logged and also become a localized
                // BusinessRuleException with code -100.
                _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e2.toString()+ "]");
                Object[] errores = { e2.toString() };
                throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                        "ErrorWhileOperatingDatabase",
                        errores),
                    -100);
            }
        }
        return (numSecuencia);
	}

    /**
	* Incrementa la secuencia interna manteniendo cinco dígitos
	*
	**/
    private void incrementaSecuencia()
    {
        // Same increment and padding as getSecuencia: "00099" becomes "00100". A non-numeric or
        // null field throws NumberFormatException from parseInt.
        String numSecuencia = Integer.toString(Integer.parseInt(this._codSecuencial) + 1 );

        int LONGITUD_SECUENCIA = (numSecuencia).length();

        // Pads only up to _LONGITUD_CODIGO digits; longer values are kept whole.
        if (LONGITUD_SECUENCIA < _LONGITUD_CODIGO)
        {
            for (int i=0; i < _LONGITUD_CODIGO - LONGITUD_SECUENCIA; i++)
            {
               numSecuencia = '0' + numSecuencia;
            }
        }

        this._codSecuencial = numSecuencia;            
    }
    
    /**
	* Registra los apuntes de relatorio de la indisponibilidad y envía el correo asociado
	*
	**/
    public static void insertRegisterEventLog(Connection conn, CenOpeRqHeaderData headerData, CenopeGestIndInst indInst, CenOpeIndInstData indInstData, String mode) 
    throws SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest{
		
    	Vector vRelat = null;
    	Vector vecDesc = null;
        Vector vecDescNodo = new Vector();
        Vector vecDescGrupos = new Vector();
    	
    	String comRelatIndinst = null;
    	
        
        CenOpeRelaApuntesData relaApuntes = null;
        
        String where = null;
        String sDesc = null;
        String sGrupos = null;
        String sDescParcial = null;
        String sCode = null;
        String idSecuencialElemDem = null;
        
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        
        boolean booRelaGrupo = false;
        boolean booRelaGrupoDem = false;
        
        Hashtable tablaInstRef = new Hashtable();
        
        Vector nombres = new Vector();
        Vector grupos = new Vector();

        final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

        Language language = headerData.getLanguage();
        Country country = headerData.getCountry();        
        
        java.sql.Date dFecActual = null;
        // One system date from CenOpeComunHelper serves as both the note time and the note's
        // last-update time.
        dFecActual = CenOpeComunHelper.getSystemDate(headerData);
    
        // Localizes labels and error texts for the language and country in the request header.
        ResourceBundle resourceBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
        
        // Obtener estado
        comRelatIndinst = getDescriptionEstateIndInst(conn, indInstData.getEstado(), language.getLanguageCode(), headerData);
	
        // Informacion para asociar a apuntes
        relaApuntes = new CenOpeRelaApuntesData();
        // The note type and state id are fixed for every note this method creates. The start and
        // end come from the request data, so both of its dates must be non-null.
        relaApuntes.setCodTipoApunte(new String("INDINST"));
        relaApuntes.setIdRelaEstados(9);
        relaApuntes.setFecHorFinExtended(new java.sql.Date(indInstData.getFechFin().getTime()));
        relaApuntes.setFecHorApunteExtended(dFecActual);
        relaApuntes.setFecHorActExtended(dFecActual);
        relaApuntes.setFecHorIniExtended(new java.sql.Date(indInstData.getFechIni().getTime())); 
        // The note's user is the row's last-update user.
        relaApuntes.setCodUsuario(indInst.getCodUsuarioAct());
        
        Vector codNodoAsociado = new Vector();
        // Single-entry list holding the affected element id. It drives the description lookup and
        // the reference-node loop, so that loop runs once.
        codNodoAsociado.add(String.valueOf(indInstData.getElemInd()));
        
        try
        {

            // cogemos los detalles de la tabla cenope_gest_ind_inst
            getDetallesIndinst(conn, indInst.getIdIndInst(), nombres, grupos);
            // Obtener descripcion de nodo asociado
            vecDesc = CenOpeComunHelper.getElementDesc(codNodoAsociado, headerData);                                
            // getElementDesc returns a vector whose element 1 is a vector of descriptions; its
            // first entry is the installation name.
            vecDescNodo = (Vector) vecDesc.elementAt(1);
            String nombreInstalacion = (String) vecDescNodo.elementAt(0);
            // Buscar configuracion
            
            sDesc = new String("");
            sGrupos = new String("");
            sCode = new String("");
            sDescParcial = new String("");
            
            String sGrupo = null;
            // getDetallesIndinst must have found at least one row for this id, or elementAt(0)
            // throws ArrayIndexOutOfBoundsException.
            sGrupo = (String)grupos.elementAt(0);
            
                where = "COD_NODO_ASOCIADO = '" + indInstData.getElemInd() + "' AND COD_ESTADO = '" + escapeSqlLiteral(indInstData.getEstado()) + "'";
                // Configuration rows for this node and the requested state, with the state passed
                // through escapeSqlLiteral. If there are none, sDesc stays empty, no note is
                // inserted and only the mail step runs.
                vRelat = CenopeGestIndInstConfigEs.search(conn, where, "");
            
                if (!vRelat.isEmpty()){	                
	                vecDesc = CenOpeComunHelper.getElementDesc(sGrupo, headerData);                
	                vecDescGrupos = (Vector) vecDesc.elementAt(1);
	                
	                // sDesc is still empty at this point, so the description always starts with
	                // the localized AssociatedNode label and the installation name.
	                if (sDesc.compareTo("") == 0)
	                    sDesc = sDesc + ((CenOpeResourceBundle) resourceBundle).getString("AssociatedNode") + ": " + nombreInstalacion;
	                else 
	                    sCode = sCode + ", ";
	                                
	                sGrupos = sGrupos + (String) vecDescGrupos.elementAt(0);	                
	                // The codes of all matching rows are joined with ", ": codes A and B give "A,
	                // B".
	                for (int i=0; i<nombres.size(); i++){
	                    sCode = sCode + nombres.get(i);
	                    if ((i+1) < nombres.size())
	                        sCode = sCode + ", ";
	                }
	                
	                // Only the first configuration row's flags count. IndRelatorio enables the
	                // note on the reference node, and IndRelatorioDem enables the extra note on
	                // the second node, for which the element id is kept.
	                if (vRelat.size() > 0){                    
	                    if(((CenopeGestIndInstConfigEs)vRelat.elementAt(0)).getIndRelatorio())
	                        booRelaGrupo = true;
	                    
	                    if(((CenopeGestIndInstConfigEs)vRelat.elementAt(0)).getIndRelatorioDem()){                        
	                        booRelaGrupoDem = true;	        
	                        idSecuencialElemDem = String.valueOf(indInstData.getElemInd());	        
	                    }
	                    
	                }                          
                }
                                                                                  
            if (sDesc != null && !sDesc.equals(""))
            {
                // Resulting text: "<AssociatedNode>: <installation> <Code>: <codes> <Status>:
                // <state>", with labels from the bundle and the state description translated for
                // the request language.
                sDesc = sDesc + " " + ((CenOpeResourceBundle) resourceBundle).getString("Code") + ": " + sCode + " " + ((CenOpeResourceBundle) resourceBundle).getString("Status") + ": " + CenBdiLanguagesHelper.translate(conn, comRelatIndinst,language.getLanguageCode());
                // The partial note reuses the full text, but only when the reference-node flag is
                // set.
                if(booRelaGrupo)            
                    sDescParcial = new String(sDesc);                
            }
                            
            // The reference-node note is inserted only when the partial text was set, which
            // requires both a description and the IndRelatorio flag.
            if (sDescParcial != null && !sDescParcial.equals("")){
	            String sCodInst = null;
	            String sCodInstRef = null;
	            
	            relaApuntes.setDesApunte(sDescParcial);
	            
	            // For each affected element, the reference node is found with findRefNode, and at
	            // most one note is inserted per reference node; tablaInstRef records the nodes
	            // already used.
	            for(int i=0; i < codNodoAsociado.size() && booRelaGrupo; i++){
	                sCodInst = (String)codNodoAsociado.get(i);
	                sCodInstRef = new String(String.valueOf(CenOpeComunHelper.findRefNode(7L, sCodInst, headerData)));
	                
	                if(!tablaInstRef.containsKey(sCodInstRef)){	                
	                relaApuntes.setCodInstalacion(sCodInstRef);	                
	                relaApuntes.setIdApunteAux(indInst.getIdIndInst());	                
	                // Note fields are set on the shared relaApuntes object. Each later insert in
	                // this method sets the installation, auxiliary id and affected element again
	                // before inserting.
	                relaApuntes.setCodEquipoAfectado(sCodInst);
	                // Insert rela-datos
	                CenOpeRelaHelper helper = new CenOpeRelaHelper();
	                helper.insertRelaApuntes(headerData, relaApuntes);   
	                
	                tablaInstRef.put(sCodInstRef, "1");	                
	                }
	            }
                        
            }
        
            // Se insertan los datos de reporte para nodo de DEM //    
            if (sDesc != null && !sDesc.equals("")){
	            // Whenever a description exists, a note is inserted on the element type found by
	            // two chained queries. The parameter code gives CODIGO, and CODIGO gives
	            // ID_SECUENCIAL_ELEMENTOS; a missing value at either step throws
	            // BusinessRuleException.
	            relaApuntes.setDesApunte(sDesc);
	            String idSecuencial  = null;
	            String codigo = null;
	            
	            Vector vArguments         = new Vector(1);
				Vector vArgumentsForQuery = new Vector(1);
	
				// The argument is the fixed parameter code _CODIGO_PARAMETRO.
				vArgumentsForQuery.addElement(_CODIGO_PARAMETRO);
				vArguments.addElement(vArgumentsForQuery);
	        
	            String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
	    
	            querySystem = new GcqsQuerySystem(sMethodName, vArguments, headerData.getUser().getId(), headerData.getUser().getName(),
	                    headerData.getProfile().getId(), headerData.getLanguage().getLanguageCode(), headerData.getCountry().getCountryCode());
	    
	            querySystem.setConnection(conn);            
	            querySystem.execute();
	    
	            Vector vResults = querySystem.getResults();
	            
	            // The first result is read without a size check, and its result set is used only
	            // when its name matches.
	            Vector vAux = (Vector)vResults.elementAt(0);
	            String name = (String)vAux.elementAt(0);            
	
	            if (name.equals(_GET_CENOPE_QRY_BDI_COD_PARAM) && vAux.elementAt(1) != null){             
	                rs = (ResultSet)vAux.elementAt(1); 
	                if (rs.next()) {            	
	                    codigo = rs.getString("CODIGO"); 
	                }	                   
	                
	                if (rs != null)
		            {
		                rs.close();
		            }	          
	            }
	            
	            // No row, or an empty CODIGO, stops the whole method with the localized
	            // database-error message naming the column.
	            if ((codigo == null) || (codigo.equals(""))){
	                Object[] errores = { "CODIGO" };
	                 
	                throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundle).getString("ErrorWhileOperatingDatabase", errores), -100);                
	            }
	            
	            // Obtenemos el campo ID_SECUENCIAL de la tabla CENOPE_MAE_TIPO_ELEMENTOS para asociarlo a las relaciones
	            	
	            vArgumentsForQuery.clear();
	            // The argument vectors are cleared and reused, so the second query gets only
	            // CODIGO as its argument.
	            vArguments.clear();
				vArgumentsForQuery.addElement(codigo);
	            vArguments.addElement(vArgumentsForQuery);
	                
	            sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
	
	            // Se liberan las sentencias de la consulta anterior antes de lanzar la siguiente
	            querySystem.closeStatements();
	            // The first query's statements are closed just before this reassignment; the
	            // finally block closes only the last query system.
	            querySystem = new GcqsQuerySystem(sMethodName, vArguments, headerData.getUser().getId(), headerData.getUser().getName(),
	                    headerData.getProfile().getId(), headerData.getLanguage().getLanguageCode(), headerData.getCountry().getCountryCode());
	    
	            querySystem.setConnection(conn);
	            querySystem.execute();
	    
	            vResults = querySystem.getResults();
	
	            vAux = (Vector)vResults.elementAt(0);
	            name = (String)vAux.elementAt(0);
	
	            if (name.equals(_GET_CENOPE_QRY_COD_TIPO_ELEMENTO) && vAux.elementAt(1) != null){             
	                rs = (ResultSet)vAux.elementAt(1); 
	                if (rs.next()) {            	
	                    idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS"); 
	                }	         
	                
	                if (rs != null)
		            {
		                rs.close();
		            }	          
	            }		
	            if((idSecuencial != null) && (!idSecuencial.equals("")))
	            {
	                // The element-type id becomes the note's installation, and the affected
	                // element is the unavailability's element id.
	                relaApuntes.setCodInstalacion(idSecuencial);                                        
	                relaApuntes.setIdApunteAux(indInst.getIdIndInst());
	                relaApuntes.setCodEquipoAfectado(String.valueOf(indInstData.getElemInd()));
	                
	            // Insert rela-datos
	                CenOpeRelaHelper helper = new CenOpeRelaHelper();	                	
	                helper.insertRelaApuntes(headerData, relaApuntes);  
	            }
	            else 
	            {
	                Object[] errores = { "ID_SECUENCIAL_ELEMENTOS" };
	                 
	                // A missing element-type id stops the method with the localized
	                // RegisterNotFound message.
	                throw new BusinessRuleException( ((CenOpeResourceBundle) resourceBundle).getString("RegisterNotFound", errores), -100);
	            }                
            }
                                    
            // Relacion a segundo nodo (dem)
            if (sDesc != null && !sDesc.equals("") && booRelaGrupoDem)
            {
                String idSecuencialDem = null;
                CenOpeRelaHelper helper = new CenOpeRelaHelper();	                	
                // The second-node id comes from the relation helper, using the element id kept
                // earlier. A null result skips this note without error.
                idSecuencialDem = helper.getIdSecuencialElemDem(headerData, conn, idSecuencialElemDem);
                
                if (idSecuencialDem != null){                    
	                relaApuntes.setDesApunte(sDesc);	                
	                relaApuntes.setCodInstalacion(idSecuencialDem);                                    
	                relaApuntes.setIdApunteAux(indInst.getIdIndInst());
	                relaApuntes.setCodEquipoAfectado(String.valueOf(indInstData.getElemInd()));	                
	                // Insert rela-datos	                
	                helper.insertRelaApuntes(headerData, relaApuntes);                    
                }
            }            

            // The mail step runs last, whether or not any notes were inserted. sendMailWithDocum
            // commits the connection when it finds recipients, so everything written earlier on it
            // becomes permanent at that point.
            sendMailWithDocum(conn, headerData, indInst, mode);
                                
        }
        finally{
            if (querySystem != null) 
            {
                // Closes the last query system even when an exception has left the try block.
                querySystem.closeStatements();
            }
        } 
    }    
    
    /**
     * Environment of the email
     * 
     * @param conn the conextion about the DataBase
     * @param data the request of all queries
     * @param indInst object necessary for the send 
     * @param sMode the modality
     * @exception SQLException if there are an error
     * @exception BusinessRuleException if there are an error
     */    
    public static void sendMailWithDocum(Connection conn, CenOpeRqHeaderData data, CenopeGestIndInst indInst, String sMode)
    throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest{
    	Vector vRelat = null;
    	String where = null;
    	String instalacion = null;    	
    	String sUserEmail = null;
    	String sEmail = null;
    	String sGruposEmail = null;
    	String elemento = null;
    	
    	final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    	
        Language language = data.getLanguage();
        Country country = data.getCountry();
        ResourceBundle resourceBundleOpe = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
                
        Log.getInstance().trace("INDINST_DEM, obtenemos la instacion para  realizar envio de mail con documento adjunto.");
        
        // The installation and intervened-element ids as strings, used for the configuration
        // filter and for the names shown in the mail.
        instalacion = Long.toString(indInst.getElemInd());
        elemento = Long.toString(indInst.getElemIntv());
        
        where = "COD_NODO_ASOCIADO = '" + escapeSqlLiteral(instalacion) + "' AND COD_ESTADO = '" + escapeSqlLiteral(indInst.getCodEstado()) + "'";
        // Configuration rows for the row's installation and current state, with both values passed
        // through escapeSqlLiteral. No rows means no mail.
        vRelat = CenopeGestIndInstConfigEs.search(conn, where, "");
        
        if (vRelat != null && !vRelat.isEmpty()){            
            Log.getInstance().trace("INDINST_sentMailWithDocum, la instalacion " + instalacion + " se encuentra en la tabla Cenope_Gest_Ind_Inst_Config_Es, para el estado: " + indInst.getCodEstado());
            // Each configuration row produces its own recipient list and its own mail, so several
            // rows send several mails.
            for (int i=0; i<vRelat.size(); i++) {
                sUserEmail = ((CenopeGestIndInstConfigEs)vRelat.elementAt(i)).getUserEmail();
                sEmail = ((CenopeGestIndInstConfigEs)vRelat.elementAt(i)).getEmail();
                sGruposEmail = ((CenopeGestIndInstConfigEs)vRelat.elementAt(i)).getGruposEmail();
                
                CenOpeRelaHelper helper = new CenOpeRelaHelper();
                // getUserDestino combines the row's user, address and group settings into one
                // string. A null or empty result skips this row.
                String sUserTo = helper.getUserDestino(conn, data, sUserEmail, sEmail, sGruposEmail);
                
                if (sUserTo != null && !sUserTo.equalsIgnoreCase("")) {
	                String[] strTo = null;
	                List<String> lisMailTo = new ArrayList<String>();
	                
	                try {
	                    // String.split keeps empty entries between adjacent separators and drops
	                    // trailing empty ones.
	                    strTo = sUserTo.split(_SEPARATOR_MAIL);
	                    Log.getInstance().trace("INDINST_DEM, sentMailWithDocum, destinatarios del mail: " + sUserTo);
	                    
	                    // Duplicates are removed, keeping first-seen order: "a;b;a" gives [a, b].
	                    for (int j=0; j<strTo.length; j++) {
	                        if (!lisMailTo.contains(strTo[j])) {
	                            lisMailTo.add(strTo[j]);                            	
	                        }
	                    }
	                    
	                    strTo = lisMailTo.toArray(new String[0]);
	                    // Se hace commit antes de releer la indisponibilidad
	                    conn.commit();
	                    // The commit just before this line makes all work on the connection
	                    // permanent before mailing, once per configuration row that has
	                    // recipients. The row is then reread so the mail shows its stored values.
	                    indInst =  CenopeGestIndInst.read(conn, indInst.getIdIndInst());
	                    sendMailInformeInInstDetail(conn, data, resourceBundleOpe, strTo, instalacion, elemento, indInst, sMode);
	                    sUserTo = "";
	                } 
	                catch (BusinessRuleException e) 
	                {
	                    // A BusinessRuleException from the mail step is converted through
	                    // CenOpeTreatExceptions before it propagates.
	                    throw CenOpeTreatExceptions.getBusinessRuleException(e);
	                }   
                }
            }
        }
    }    
    
    /**
	 * Gets the environment about an email to send is information
	 * 
	 * @param conn the conextion about the DataBase
	 * @param data the request of all queries
	 * @param resourceBundleOpe is information to language in the email
	 * @param strTo the recipients
	 * @param sInstalacion the element to search the description 
	 * @param sElemento the equipment affected
	 * @param gestInDinst the Ind. Inst.
	 * @param sMode the modality
	 */
    public static void sendMailInformeInInstDetail(Connection conn, CenOpeRqHeaderData data, ResourceBundle resourceBundleOpe, String[] strTo, String sInstalacion, String sElemento, 
            CenopeGestIndInst gestInDinst, String sMode) 
      throws CenBusinessRuleException, SQLException, BusinessRuleException, NumberFormatException, InvalidRequest, GcqsQuerySystemException
    {
        // The mail helper is built with the header's error bundle.
        CenMailHelper objMail = new CenMailHelper(data.getErrBundle());
       
        String strSubject = "";
        String strBody = "";
        String szFileName = "";
        String stExtension = "";
        String sCausa = "";
        String nombreInstalacion = "";
        String sEstado = "";
        String nombreElementoIntv = "";
        String sSubjectBundle = ""; 
        String sBodyBundle = ""; 
        String sFileNameBundle = "";               
        
        ByteArrayOutputStream baosInformeExcel = null;
        
        List lstParam = new ArrayList();
        Map hNomBytesDocum = new HashMap();
        
        // Generación del fichero Excel
        CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();

        ResourceBundle oBundle = null;
        
        InputStream is = null;
        
        Vector vecDesc = null;
        Vector vecDescNodo = null;
        
        Long lIdZonaHoraria = null;
        
        CenopeComunCausa pCausas = null;
        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        boolean enableLinkCorreo = false;

        // A null unavailability sends nothing.
        if(gestInDinst != null){
        	
        	// Obtención del parametro PAR_OPE_ENABLE_INDISP_EMAIL_LINK
        	enableLinkCorreo = CenOpeShared.getOpeEnableIndispEmailLink();
        	
            // Obtención de datos
            // Nombre de la instación
            vecDesc = CenOpeComunHelper.getElementDesc(sInstalacion, data);                                
            vecDescNodo = (Vector) vecDesc.elementAt(1);
            // The installation and intervened-element names both come from getElementDesc: element
            // 1 of its result, first entry.
            nombreInstalacion = (String) vecDescNodo.elementAt(0);
            
            // Nombre del elemento
            vecDesc = CenOpeComunHelper.getElementDesc(sElemento, data);                                
            vecDescNodo = (Vector) vecDesc.elementAt(1);
            nombreElementoIntv = (String) vecDescNodo.elementAt(0);
            
            String sCausaDes = "";
            // Causa
            pCausas = CenopeComunCausa.read(conn, gestInDinst.getIdCausa());
                                            
            // The cause text is "<code> - <translated description>", for example "C1 -
            // <description>"; a null cause leaves it empty.
            if(pCausas != null){
                sCausaDes = pCausas.getDescripcion();                    
                sCausaDes = relaHelper.getTraductionToDictionary(conn, data, sCausaDes);
                
                sCausa = pCausas.getCodigo();
                sCausa = sCausa.concat(" - ");
                sCausa = sCausa.concat(sCausaDes);                    
            }
                          
            // Estado
            sEstado = getDescriptionEstateIndInst(conn, gestInDinst.getCodEstado(), data.getLanguage().getLanguageCode(), data);            
            
            // The subject and attachment-name arguments are the installation and element names.
            // The body arguments are the code, installation name, cause and state description.
            Object[] argumentSubject = { nombreInstalacion, nombreElementoIntv }; 
            Object[] argumentBody = { gestInDinst.getCodIndInst(), nombreInstalacion, sCausa, sEstado };                
            
               
            // INSERT selects the creation keys and CHANGE the change keys; any other mode leaves
            // the key names empty.
            if(sMode.equals(_MODE_INSERT)){                
                sSubjectBundle = "InDinstMailReportSubjectCreate"; 
                sBodyBundle =  "InDinstMailReportBodyCreate"; 
                sFileNameBundle = "InDinstMailReportFileNameCreate";                
            } else if(sMode.equals(_MODE_CHANGE)){                
                sSubjectBundle = "InDinstMailReportSubjectChange"; 
                sBodyBundle =  "InDinstMailReportBodyChange"; 
                sFileNameBundle = "InDinstMailReportFileNameChange";                                         
            }
            
            // Asunto
            strSubject = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sSubjectBundle,argumentSubject);
            
            // Cuerpo
            strBody = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sBodyBundle, argumentBody);                                                    

            // Nombre del fichero adjunto            
            szFileName = new String("") + ((CenOpeResourceBundle) resourceBundleOpe).getString(sFileNameBundle,argumentSubject);         
           
            // The report's template id comes from shared configuration.
            long lIdDocum = CenOpeShared.getDemIdDocumTemplateIndInst();        
            
            // Fichero Excel --> id del informe InDinst con id, idioma y zona horaria
            // Obtención de la zona horaria
            lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data, sInstalacion, true);
            Log.getInstance().info("TimeZone: " + lIdZonaHoraria);
            
            // Template parameters, in order: unavailability id, language code and the
            // installation's time-zone id. The time-zone lookup must return a non-null value,
            // since longValue is called on it.
            lstParam.add(Long.toString(gestInDinst.getIdIndInst()));
            lstParam.add(data.getLanguage().getLanguageCode());
            lstParam.add(new Long(lIdZonaHoraria.longValue()).toString());
            
            // The report is generated in memory and attached from its bytes.
            baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum, lstParam);                
            byte[] content = baosInformeExcel.toByteArray();
            
            // Obtenemos el ResourceBundle para la generación de ficheros            
            CenRqHeaderHelper.getBundleBDI();
            // This bundle is used only to resolve the template's file extension.
            oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");              
            
            //Extension del fichero según el tipo de documento
            stExtension = objReportHelper.extensionPlantilla(lIdDocum, conn, oBundle);
            
            // Nombre del fichero
            szFileName = szFileName + "." + stExtension;            
                                        
            // The recipients are the deduplicated addresses built in sendMailWithDocum.
            objMail.setBufTo(strTo);
            // Se genera un email con texto en formato HTML si se encuentra activado
            // el enlace a la indisponibilidad en el cuerpo del correo
            if (enableLinkCorreo)
            {
            	// With links enabled, the body is wrapped in HTML with the code turned into a
            	// link, and the HTML send method is used further down. Otherwise the mail uses
            	// plain text and the plain send method.
            	StringBuffer strHtmlBody = getHtmlBodyMail(gestInDinst.getIdIndInst(),
            													   strBody,
            													   gestInDinst.getCodIndInst());
            	objMail.setText(strHtmlBody.toString());
            }
            else
            {    
            	objMail.setText(strBody);
            }
            objMail.setSubject(strSubject);                       
            //cargar en el mensaje el fichero Excel
            is = new ByteArrayInputStream(content);
            // Attachment map: the file name "<localized name>.<extension>" mapped to a stream over
            // the report bytes.
            hNomBytesDocum.put(szFileName, is);
            objMail.setHNomBytesFich(hNomBytesDocum);   
            
            // Se realiza el envio de un email en formato HTML con el documento Excel adjunto
            if (enableLinkCorreo)
            {
            	// The send method matches the body format chosen earlier.
            	objMail.sendMailHTMLAttachment();
            }
            else
            {
            	objMail.sendMailAttachment(); // Envía el mail con los datos indicados y el fichero adjuntado               
            }
            // Logged only when the send call returns normally.
            Log.getInstance().trace("El Mail se ha enviado correctamente");
        }        
    }
    
    /**
     * Metodo que genera el cuerpo del email con el codigo de la indisponibilidad
     *  convertido en enlace a su detalle en INGEN.
     *  
     * @param idparamExt id de la indisponibilidad
     * @param strBody cuerpo del correo
     * @param sCode codigo de la indisponibilidad
     * @return cuerpo del correo en HTML
     * @throws CenBusinessRuleException
     */
	private static StringBuffer getHtmlBodyMail(long idparamExt, 
																     String strBody,
																     String sCode
																     ) 
					throws CenBusinessRuleException
    {
    	// This builds a short HTML page whose paragraph is strBody, with the code turned into a
    	// link. Example: id 123 links to the configured cross-navigation URL followed by
    	// "?winExt=indinst_det&paramExt=123".
    	StringBuffer strHtmlBody = new StringBuffer();
    	StringBuffer strCodeUrl = new StringBuffer();
    	StringBuffer strUrlCode = new StringBuffer();
    	
    	// Se genera la URL de acuerdo con las características del paramExt
    	strUrlCode.append(CenBdiShared.getBdiUrlIngenCrossNavigation()); 
    	// The URL is the configured cross-navigation base followed by the winExt and paramExt
    	// parameters.
    	strUrlCode.append("?winExt=");
    	strUrlCode.append(_CODE_URL_CROSS);
    	strUrlCode.append("&paramExt=");
    	strUrlCode.append(idparamExt);

    	// The href value is written without quotes.
    	strCodeUrl.append("<a href=");
    	strCodeUrl.append(strUrlCode);
    	strCodeUrl.append(">");
    	strCodeUrl.append(sCode);
    	// The finished anchor replaces every occurrence of the code in the body. replaceAll treats
    	// the code as a regular expression and the anchor as a replacement pattern.
    	strCodeUrl.append("</a>");
    	
    	//Se realiza el reemplazo del link en el cuerpo del correo
    	strBody = strBody.replaceAll(sCode, strCodeUrl.toString()); 
    	
//    	html
    	strHtmlBody.append("<html>");
    	strHtmlBody.append("<title>&#65279;</title>");
//    	Cuerpo del email
    	strHtmlBody.append("<p>");
    	// Se adiciona el cuerpo del email(strBody) en el archivo HTML
    	strHtmlBody.append(strBody);
    	// The whole body, including any links, sits in a single paragraph followed by a line
    	// break.
    	strHtmlBody.append("</p>");
    	strHtmlBody.append("<br>");
    	strHtmlBody.append("</html>");
    	
    	return strHtmlBody;
    }

    /**
     * Duplica las comillas simples de un valor para usarlo dentro de un literal SQL
     * 
     * @param value valor a incluir en el literal
     * @return valor con las comillas simples duplicadas
     */
    private static String escapeSqlLiteral(String value)
    {
        // Doubles each single quote, so a'b becomes a''b. String.valueOf turns null into the text
        // "null" rather than failing.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Retorna descripcion del estado dado
     * 
     * @param cod_estado
     * @param idioma
     * @param header 
     * @return
     */
    private static String getDescriptionEstateIndInst(Connection conn, String cod_estado, String idioma, CenOpeRqHeaderData header)
    	throws CenBusinessRuleException
    {
        // Runs the named query with two arguments, the state code and the language code, and
        // returns the first row's DES column. No rows, or a SQL NULL, give an empty string.
        final String _GET_STATE = "CENOPE_MET_GEST_EST_IND_INST_GET_DES";
        final String _COL_DESCRIPTION = "DES";
    	
        
        // query system 
        GcqsQuerySystem querySystem = null;
        
        // variable 
        String description = "";
        
        // vector to result
        Vector vecResult = new Vector();
        
        // vector to save arguments for query
        Vector vecArgumentsForQuery = new Vector(2);
        // The order of the arguments is state code first, then language.
        vecArgumentsForQuery.add(cod_estado);
        vecArgumentsForQuery.add(idioma);
        
        // vector para empaquetar datos
        Vector vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        
            
        /* acceso a la BBDD */
        try
        {
            querySystem =
                new GcqsQuerySystem(
                		_GET_STATE,
                    vecArgumentsValues,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            querySystem.setConnection(conn);
            querySystem.execute();

            // resultados de la consulta 
            vecResult = querySystem.getResults();

            if (!vecResult.isEmpty())
            {
                // result del query CENOPE_MET_GEST_EST_IND_INST_GET_DES
                Vector queryNumber = (Vector) vecResult.get(_ZERO);
                // Unlike the other lookups, this does not check the first result's name; its
                // element 1 is taken as the result set directly.
                ResultSet rset = (ResultSet) queryNumber.elementAt(1);

                if (rset.next())
                {
                    description = rset.getString(_COL_DESCRIPTION);
                }

                rset.close();
            }
        }
        catch (SQLException e)
        {
        	// Failures become business-rule exceptions through CenOpeTreatExceptions, using the
        	// header's error bundle.
        	throw CenOpeTreatExceptions.getBusinessRuleException (e, header.getErrBundle());
        } catch (GcqsQuerySystemException e) 
        {
        	throw CenOpeTreatExceptions.getBusinessRuleException (e, header.getErrBundle());
        }
        finally
        {
            try
            {
                if (querySystem != null)
                {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e2)
            {
                throw CenOpeTreatExceptions.getBusinessRuleException (e2, header.getErrBundle());
            }
        }
        
        // Turns a SQL NULL into an empty string, so callers can concatenate or translate the
        // result.
        if(description == null){
        	description = "";
        }
        
        return description;
    }
    
    /**
     * Buscar datos en la tabla de CENOPE_GEST_IND_INST
     * 
     * @param conn Conexion
     * @param lIdIndinst ID de la indisponibilidad
     * @param nombres Vector que contendra como primer elemento el codigo del registro
     * @param grupos Vector que contendrá todos los id_elem_ind correspondiente a este registro
     * @throws SQLException
     */
    public static void getDetallesIndinst(Connection conn, long lIdIndinst, Vector nombres, Vector grupos)
		throws SQLException
	{
    	// Filters by the unavailability id and appends one code to nombres and one element id to
    	// grupos per matching row, in search order. A null result leaves both vectors as they
    	// were.
    	String where = new String("ID_IND_INST = ");
    	where = where + lIdIndinst;
    	String sAux = null;
    	
		Vector vResul = CenopeGestIndInst.search(conn, where, "");
	
	    if (vResul == null) {
	        return;
	    }
	
	    // Recorro todos los resultados
	    int iTam = vResul.size();
	    for (int a=0; a < iTam; a++) {
	    	// Guardo el codigo de la indisponibilidad
	    	sAux = new String(((CenopeGestIndInst) vResul.elementAt(a)).getCodIndInst());
	    	// Entries are appended, so vectors passed in non-empty keep their earlier contents
	    	// ahead of these.
	    	nombres.addElement(sAux);
	    	
	    	// Guardo todos los id_elem_ind de todos los registros de las indisponibilidades
	    	sAux = new String(String.valueOf(((CenopeGestIndInst)vResul.elementAt(a)).getElemInd()));
	    	grupos.addElement(sAux);
	    }
	}
    
    /****************************************************
     ***************** CONSTANTES ************************
     ****************************************************
     */
    private static final int _LONGITUD_CODIGO = 5;
    
    /**
     * Argument of the parameter-code query in insertRegisterEventLog.
     */
    private static final String _CODIGO_PARAMETRO = "1000";
    
    // Resultados de la consulta
    private static final int _ZERO = 0;
    /**
     * Expected result names. getSecuencia, obtainStateDege and insertRegisterEventLog read a
     * result set only when the first result's name equals the matching constant.
     */
    private static final String _GET_CENOPE_QRY_BDI_COD_PARAM = "CENOPE_QRY_BDI_COD_PARAM";
    private static final String _GET_CENOPE_QRY_GEST_IND_INST_GET_SEQ = "CENOPE_QRY_GEST_IND_INST_GET_SEQ";
    private static final String _GET_CENOPE_QRY_GEST_EST_IND_INST_GET_CODE = "CENOPE_QRY_GEST_EST_IND_INST_GET_CODE";
    
    // Resultados de la consulta CENOPE_MET_COD_TIPO_ELEMENTO
    private static final String _GET_CENOPE_QRY_COD_TIPO_ELEMENTO = "CENOPE_QRY_COD_TIPO_ELEMENTO";   
}
