package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * Static helpers that create CenopeCeiGruEve rows, find a row's neighbours by period start for one
 * element, and copy or clear the parameter value rows tied to them. All writes use the connection
 * held in the request header.
 */
public class CenOpeCeiGruEveGruHelper {
    
    /**Código de error de negocio, cuyo valor es -100*/
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**Para indicar que es una entrada*/
    private static final int _INPUT = 0;
    
    /**
     * Matches the mask 'YYYY-MM-DD HH24:MI:SS' used in the lookups below. Both are fixed-width,
     * zero-padded and 24-hour, so comparing the two strings orders rows the same way as comparing
     * the instants, to the second.
     */
    private static final String _DATE_HOR_FORMAT_DATE_EN = "yyyy-MM-dd HH:mm:ss";
    
//class variables
//class constants
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruHelper";

    
	/**
	* Inserta todos los datos de entrada del ID_GRU_EVE cuyo id está en 'lon_idGruEveAnt' 
	* insertándolo en el 'lon_idGruEve'
	* @param header la cabecera del requisito
	* @param lon_idGruEve
	* @param lon_idGruEveAnt
	* @param lon_idGruEvePos
	*/
	public static void insertCenOpeCeiParInpVal(CenOpeRqHeaderData header, long lon_idGruEve, 
	                                        long lon_idGruEveAnt, long lon_idGruEvePos) {
	    // One instance is reused for every copied row. Any field not set again inside the loop
	    // carries over from the previous pass into the next insert.
	    CenopeCeiParInpVal cenopeCeiParInpVal = new CenopeCeiParInpVal();
	    String strwhere = "";
	    long lon_idParInp = 0;
            
	    Connection conn = header.getConn();
	    String str_usuario = header.getUser().getId() + ""; 
            
	    try {
	        /*Copiamos los registros del ID_GRU_EVE anterior al nuevo ID_GRU_EVE*/
		strwhere = "ID_GRU_EVE = " + lon_idGruEveAnt;
		// The id is used as given. When a neighbour lookup found nothing it is -1, and the filter
		// reads ID_GRU_EVE = -1.
		Vector  vParInpVal = CenopeCeiParInpVal.search (conn,strwhere, "");

		if (vParInpVal.size()>0){
		    for (int i = 0; i < vParInpVal.size(); i++){
		     	CenopeCeiParInpVal cenopeCeiParInpValAux = (CenopeCeiParInpVal) vParInpVal.get(i);
		     	lon_idParInp = cenopeCeiParInpValAux.getIdParInp(); 
		     				     	    
		     	// A fresh id is taken on each pass, so each copied row is a separate insert rather
		     	// than a repeat of the same key.
		     	cenopeCeiParInpVal.newId(conn);       
		     	cenopeCeiParInpVal.setIdParInp(lon_idParInp);
		     	cenopeCeiParInpVal.setIdGruEve(lon_idGruEve);
		     	cenopeCeiParInpVal.setNullValParInpDecod();    
		     	cenopeCeiParInpVal.setNullCodParInpAdq();
                        
		     	Date d_fechaHoraAct = new Date(System.currentTimeMillis());
		     	cenopeCeiParInpVal.setFecHorCreacionExtended(d_fechaHoraAct);
		     	cenopeCeiParInpVal.setFecHorActExtended(d_fechaHoraAct); 
		     	cenopeCeiParInpVal.setCodUsuarioAct(str_usuario); 
		     	cenopeCeiParInpVal.setProgramaAct(_CLASS_NAME);           	                	           	
		     	// Every new row starts at lock version 1.
		     	cenopeCeiParInpVal.setOptimistLock(1L);
		     	cenopeCeiParInpVal.insert(conn);
		     				     				     	            	           	  
		    }//for 
		}
		    
	        /*Marcaremos a null los campos ValParInpDecod y CodParInpAdq de la copia de la tabla 
	         * CenOpeCeiParInpVal correspondiente al ID_GRU_EVE anterior
	         */
		Vector  vParInpValAnt = CenopeCeiParInpVal.search (conn,strwhere, "");
		// strwhere still targets the previous group. This reread therefore sees only that group's
		// original rows and not the copies just inserted under lon_idGruEve, unless the two ids
		// are equal.
		long iCount = vParInpValAnt.size();
			    
		for (int i = 0; i < iCount; i++){
		    CenopeCeiParInpVal cenopeCeiParInpValAnt = (CenopeCeiParInpVal) vParInpValAnt.get(i);
		     				    
		    cenopeCeiParInpValAnt.setNullValParInpDecod();
		    cenopeCeiParInpValAnt.setNullCodParInpAdq();
		    // Only the decoded and acquired values are cleared; the rest of each row is written
		    // back as read.
		    cenopeCeiParInpValAnt.update(conn);
		}
		
                /*Marcaremos a null los campos ValParInpDecod y CodParInpAdq de la copia de la tabla 
	         * CenOpeCeiParInpVal correspondiente al ID_GRU_EVE posterior
	         */
	        strwhere = "ID_GRU_EVE = " + lon_idGruEvePos;
	        // The following group is cleared the same way. This runs even when nothing was copied.
	        Vector  vParInpValPos = CenopeCeiParInpVal.search (conn,strwhere, "");
	        iCount = vParInpValPos.size();
	        for (int i = 0; i < iCount; i++){
	            CenopeCeiParInpVal cenopeCeiParInpValPost = (CenopeCeiParInpVal) vParInpValPos.get(i);
	            cenopeCeiParInpValPost.setNullValParInpDecod();
	            cenopeCeiParInpValPost.setNullCodParInpAdq();
	            cenopeCeiParInpValPost.update(conn);
	        }
		} catch (SQLException e) {
		    // SQL and corrupted-register errors are printed and rethrown unchecked, so the caller
		    // sees the failure.
		    e.printStackTrace();
		    throw new RuntimeException(e);
		} catch (GcgcCorruptedRegisterException e) {
		    e.printStackTrace();
		    throw new RuntimeException(e);
		}
	}
	
	/**
	* Inserta todos los datos de salida del ID_GRU_EVE cuyo id está en 'lon_idGruEveAnt' 
	* insertándolo en el 'lon_idGruEve'
	* @param header la cabecera del requisito
	* @param lon_idGruEve
	* @param lon_idGruEveAnt
	* @param lon_idGruEvePos
	*/
	public static void insertCenOpeCeiParOutVal(CenOpeRqHeaderData header, long lon_idGruEve,
	                                        long lon_idGruEveAnt,long lon_idGruEvePos) {
	    CenopeCeiParOutVal cenopeCeiParOutVal = new CenopeCeiParOutVal();
	    String strwhere = "";
	    long lon_idParOut = 0;
            
	    Connection conn = header.getConn();
	    String str_usuario = header.getUser().getId() + ""; 
            
	    try {
	        /*Copiamos los registros del ID_GRU_EVE anterior al nuevo ID_GRU_EVE*/
		strwhere = "ID_GRU_EVE = " + lon_idGruEveAnt;
		Vector vParOutVal = CenopeCeiParOutVal.search(conn,strwhere, "");
		if (vParOutVal.size()>0) {
		    for (int i = 0; i < vParOutVal.size(); i++){
		     	CenopeCeiParOutVal cenopeCeiParOutValAux = (CenopeCeiParOutVal) vParOutVal.get(i);
		     	lon_idParOut = cenopeCeiParOutValAux.getIdParOut();
		     				     	    
		     	cenopeCeiParOutVal.newId(conn);       
		     	cenopeCeiParOutVal.setIdParOut(lon_idParOut);
		     	cenopeCeiParOutVal.setIdGruEve(lon_idGruEve);
		     	cenopeCeiParOutVal.setNullValParOutDecod();    
                        
		     	// Output copies clear both the decoded value and the cost.
		     	cenopeCeiParOutVal.setNullValParOutCos();
		     	Date d_fechaHoraAct = new Date(System.currentTimeMillis());
		     	cenopeCeiParOutVal.setFecHorCreacionExtended(d_fechaHoraAct);
		     	cenopeCeiParOutVal.setFecHorActExtended(d_fechaHoraAct); 
		     	cenopeCeiParOutVal.setCodUsuarioAct(str_usuario);         	           	       	                	           	
		     	cenopeCeiParOutVal.setProgramaAct(_CLASS_NAME);
		     	cenopeCeiParOutVal.setOptimistLock(1L);
		     	cenopeCeiParOutVal.insert(conn);
		    }//for 
		}
            
	        /*Marcaremos a null los campos que pueden variar en los periodos de tiempo 
	         * de la copia de la tabla 
	         * CenOpeCeiParOutVal correspondiente al ID_GRU_EVE anterior
	         */
		Vector vParOutValAnt = CenopeCeiParOutVal.search(conn,strwhere, "");
                
		long iCount = vParOutValAnt.size();
		for (int i = 0; i < iCount; i++){
		    CenopeCeiParOutVal cenopeCeiParOutValAnt = (CenopeCeiParOutVal) vParOutValAnt.get(i);
		    cenopeCeiParOutValAnt.setNullValParOutDecod();
		    cenopeCeiParOutValAnt.setNullValParOutCos();
		    cenopeCeiParOutValAnt.update(conn);
		}
			    
               /*Marcaremos a null los campos que pueden variar en los periodos de tiempo 
		 * de la copia de la tabla 
		 * CenOpeCeiParOutVal correspondiente al ID_GRU_EVE posterior
		 */
		strwhere = "ID_GRU_EVE = " + lon_idGruEvePos;
		Vector  vParOutValPos = CenopeCeiParOutVal.search (conn,strwhere, "");
		iCount = vParOutValPos.size();
                
		for (int i = 0; i < iCount; i++){
		    CenopeCeiParOutVal cenopeCeiParOutValPost = (CenopeCeiParOutVal) vParOutValPos.get(i);
		    cenopeCeiParOutValPost.setNullValParOutDecod();
		    cenopeCeiParOutValPost.setNullValParOutCos();
		    cenopeCeiParOutValPost.update(conn);
		}
			    
	    } catch (SQLException e) {
		// Handled as in the input copy: printed and rethrown unchecked.
		e.printStackTrace();
		throw new RuntimeException(e);
	    } catch (GcgcCorruptedRegisterException e) {
		e.printStackTrace();
		throw new RuntimeException(e);
	    }
	}

	/**
	* Inserta todos los datos auxiliares del ID_GRU_EVE cuyo id está en 'lon_idGruEveAnt' 
	* insertándolo en el 'lon_idGruEve'
	* @param header la cabecera del requisito
	* @param lon_idGruEve
	* @param lon_idGruEveAnt
	* @param lon_idGruEvePos
	*/
	public static void insertCenOpeCeiParTemVal(CenOpeRqHeaderData header, long lon_idGruEve,
	                                        long lon_idGruEveAnt,long lon_idGruEvePos) {
	    CenopeCeiParTemVal cenopeCeiParTemVal = new CenopeCeiParTemVal();
	    String strwhere = "";
	    long lon_idParTem = 0;
             
	    Connection conn = header.getConn();
	    String str_usuario = header.getUser().getId() + ""; 
            
	    try {
	        /*Copiamos los registros del ID_GRU_EVE anterior al nuevo ID_GRU_EVE*/
		strwhere = "ID_GRU_EVE = " + lon_idGruEveAnt;
		Vector vParTemVal = CenopeCeiParTemVal.search (conn,strwhere, "");
		if (vParTemVal.size() > 0){
		    for (int i = 0; i < vParTemVal.size(); i++){
		     	CenopeCeiParTemVal cenopeCeiParTemValAux = (CenopeCeiParTemVal) vParTemVal.get(i);
		     	lon_idParTem = cenopeCeiParTemValAux.getIdParTem();
		     				     	    
		     	cenopeCeiParTemVal.newId(conn);       
		     	cenopeCeiParTemVal.setIdParTem(lon_idParTem);
		     	cenopeCeiParTemVal.setIdGruEve(lon_idGruEve);
		     	// For this table only the decoded value is cleared.
		     	cenopeCeiParTemVal.setNullValParTemDecod();    
		     	Date d_fechaHoraAct = new Date(System.currentTimeMillis());
		     	cenopeCeiParTemVal.setFecHorCreacionExtended(d_fechaHoraAct);
		     	cenopeCeiParTemVal.setFecHorActExtended(d_fechaHoraAct); 
		     	cenopeCeiParTemVal.setCodUsuarioAct(str_usuario);
		     	cenopeCeiParTemVal.setProgramaAct(_CLASS_NAME);
		     	cenopeCeiParTemVal.setOptimistLock(1L);
		     	cenopeCeiParTemVal.insert(conn);
		    }//for 
		}
            
	        /*Marcaremos a null los campos que pueden variar en los periodos de tiempo 
	         * de la copia de la tabla 
	         * CenOpeCeiParTemVal correspondiente al ID_GRU_EVE anterior
	         */
		Vector vParTemValAnt = CenopeCeiParTemVal.search(conn,strwhere, "");
		long iCount = vParTemValAnt.size();
		for (int i = 0; i < iCount; i++){
		    CenopeCeiParTemVal cenopeCeiParTemValAnt = (CenopeCeiParTemVal) vParTemValAnt.get(i);
		    cenopeCeiParTemValAnt.setNullValParTemDecod();
		    cenopeCeiParTemValAnt.update(conn);
		}
			    
                /*Marcaremos a null los campos que pueden variar en los periodos de tiempo 
		 * de la copia de la tabla 
		 * CenOpeCeiParTemVal correspondiente al ID_GRU_EVE posterior
		 */
		strwhere = "ID_GRU_EVE = " + lon_idGruEvePos;
		Vector vParTemValPos = CenopeCeiParTemVal.search (conn,strwhere, "");
		iCount = vParTemValPos.size();
		for (int i = 0; i < iCount; i++){
		    CenopeCeiParTemVal cenopeCeiParTemValPos = (CenopeCeiParTemVal) vParTemValPos.get(i);
		    cenopeCeiParTemValPos.setNullValParTemDecod();
		    cenopeCeiParTemValPos.update(conn);
		}
	    } catch (SQLException e) {
		// Handled as in the input copy: printed and rethrown unchecked.
		e.printStackTrace();
		throw new RuntimeException(e);
	    } catch (GcgcCorruptedRegisterException e) {
		e.printStackTrace();
		throw new RuntimeException(e);
	    }
	}

	/**
	* Inserta una tupla en la tabla de CenopeCeiGruEve
	* @param header
	* @param lon_idSecuencialElementos
	* @param d_fecIniPerTs
	* @param str_codTipPer
	* @param str_codCauPer
	* @param lon_idSecDisposition
	* @param str_codFunGruPer
	*
	* @throws CenBusinessRuleException
	*/
	public static long insertCenOpeCeiGruEve(CenOpeRqHeaderData header, 
					     long lon_idSecuencialElementos,
					     java.util.Date d_fecIniPerTs,
					     String str_codTipPer,
					     String str_codCauPer,
					     long lon_idSecDisposition,
					     String str_codFunGruPer) 
        throws CenBusinessRuleException{
	    CenopeCeiGruEve cenopeCeiGruEve = new CenopeCeiGruEve();
	    long lon_idGruEve = 0;
	    try  {
		cenopeCeiGruEve.newId(header.getConn());
		cenopeCeiGruEve.setIdSecuencialElementos(lon_idSecuencialElementos);
		// d_fecIniPerTs must not be null; its millisecond value is stored as a Timestamp.
		cenopeCeiGruEve.setFecIniPerTs(new Timestamp(d_fecIniPerTs.getTime()));
		cenopeCeiGruEve.setCodTipPer(str_codTipPer);
		cenopeCeiGruEve.setCodCauPer(str_codCauPer);
		cenopeCeiGruEve.setIdSecDisposition(lon_idSecDisposition);
		
		// Si la disposición coincide con el código Off, se fuerza el modo funcional Off
		if (lon_idSecDisposition == (new Long(CenBdiShared.getReportAssetoModalityCodOff())).longValue()) {
			str_codFunGruPer = CenBdiShared.getReportAssetoModalityCodOff();
		}
        
		// The calculation type follows the mode: no mode gives pending, Off gives not analysed,
		// and any other mode gives pending.
		if (str_codFunGruPer == null) {
		    cenopeCeiGruEve.setNullCodFunGruPer();
		    cenopeCeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());
		}
		else {
		    cenopeCeiGruEve.setCodFunGruPer(str_codFunGruPer);

		    if (str_codFunGruPer.equals(CenBdiShared.getReportAssetoModalityCodOff())) {
		        cenopeCeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalNoAnalizado());
		    }
		    else {
				cenopeCeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());
		    }
		}

		Date d_fechaHoraAct = new Date(System.currentTimeMillis());
		cenopeCeiGruEve.setFecHorActExtended(d_fechaHoraAct);
		cenopeCeiGruEve.setFecHorCreacionExtended(d_fechaHoraAct);
		cenopeCeiGruEve.setCodUsuarioAct(header.getUser().getId() + ""); 
		cenopeCeiGruEve.setProgramaAct(_CLASS_NAME);
		cenopeCeiGruEve.setOptimistLock(1L);
		cenopeCeiGruEve.insert(header.getConn());
	    
		//Recuperamos el ID_GRU_EVE que ha generado el insert
		lon_idGruEve = cenopeCeiGruEve.getIdGruEve();
		
		// The id returned is the one newId assigned before the insert.
		return lon_idGruEve;
	    } //try
        
	    catch (SQLException e) {
		e.printStackTrace();
		String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"),
	    					      e.getMessage(),
	    					      new Integer(_INPUT));
		throw Exception_helper.convertToCenBusinessRuleException(e, 
				     _ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
	    }
	}
	
	/**
	* Obtiene el id de la tupla anterior en fecha de inicio de periodo de CenopeCeiGruEve
	* para un elemento dado
	* @param conn
	* @param lon_idSecElementos
	* @param t_fecIniPerTs
	*/
	public static long getIdGruEveAnt(Connection conn,long lon_idSecElementos,Timestamp t_fecIniPerTs) 
	throws Exception {

		long idGruEveResult = -1;
		
        // A new formatter is built on each call because SimpleDateFormat keeps state and these
        // methods are static. It formats in the JVM default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_HOR_FORMAT_DATE_EN);
		String s_fecIniPerTs = formatter.format(t_fecIniPerTs);

		// The comparison is strict, so a row starting in the same second as t_fecIniPerTs is not
		// taken as the previous one. Fractional seconds are dropped on both sides.
		String strwhere2 = "ID_SECUENCIAL_ELEMENTOS = " + lon_idSecElementos + 
                        " AND TO_CHAR(FEC_INI_PER_TS, 'YYYY-MM-DD HH24:MI:SS') < '" + 
                        s_fecIniPerTs + "' ";
                // Newest first, so element 0 is the latest row strictly before the given second;
                // -1 is returned when there is none.
                String strOrder = "FEC_INI_PER_TS DESC";
		Vector vGruEveAnt = CenopeCeiGruEve.search(conn, strwhere2, strOrder);
		if (vGruEveAnt.size() > 0){
		    CenopeCeiGruEve CeiGruEveAnt = (CenopeCeiGruEve) vGruEveAnt.get(0);
		    //idGruEveResult el id de la tupla anterior de CenopeCeiGruEve
		    idGruEveResult = CeiGruEveAnt.getIdGruEve();
		}
		return idGruEveResult;
     } 
	
	/**
	* Obtiene el id de la tupla de CenopeCeiGruEve con la fecha de inicio de periodo dada
	* para un elemento dado
	* @param conn
	* @param lon_idSecElementos
	* @param t_fecIniPerTs
	*/
	public static long getIdGruEve(Connection conn,long lon_idSecElementos,Timestamp t_fecIniPerTs) 
	throws Exception {

		long idGruEveResult = -1;
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_HOR_FORMAT_DATE_EN);
		String s_fecIniPerTs = formatter.format(t_fecIniPerTs);

		String strwhere2 = "ID_SECUENCIAL_ELEMENTOS = " + lon_idSecElementos + 
                				" AND TO_CHAR(FEC_INI_PER_TS, 'YYYY-MM-DD HH24:MI:SS') = '" + 
                				s_fecIniPerTs + "' ";
		// No order is given, so if several rows share the same second, which id comes back depends
		// on the search.
		Vector vGruEvePost = CenopeCeiGruEve.search(conn, strwhere2, null);
		if (vGruEvePost.size() > 0){
		    CenopeCeiGruEve CeiGruEveAnt = (CenopeCeiGruEve) vGruEvePost.get(0);
		    idGruEveResult = CeiGruEveAnt.getIdGruEve();
		}
		return idGruEveResult;
     } 
	
	/**
	* Obtiene el id de la tupla posterior en fecha de inicio de periodo de CenopeCeiGruEve
	* para un elemento dado
	* @param conn
	* @param lon_idSecElementos
	* @param t_fecIniPerTs
	*/
	public static long getIdGruEvePos(Connection conn,long lon_idSecElementos, Timestamp t_fecIniPerTs) 
	throws Exception {

		long idGruEveResult = -1;
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_HOR_FORMAT_DATE_EN);
		String s_fecFinPerTs = formatter.format(t_fecIniPerTs);
        
		String strwhere2 = "ID_SECUENCIAL_ELEMENTOS = " 
		         + lon_idSecElementos + " AND TO_CHAR(FEC_INI_PER_TS, 'YYYY-MM-DD HH24:MI:SS') > '" + s_fecFinPerTs +"' ";
        // Oldest first, so element 0 is the earliest row strictly after the given second; -1 is
        // returned when there is none.
        String strOrder = "FEC_INI_PER_TS ASC";
        
		Vector vGruEvePost = CenopeCeiGruEve.search(conn, strwhere2, strOrder);
		if (vGruEvePost.size() > 0){
		    CenopeCeiGruEve CeiGruEveAnt = (CenopeCeiGruEve) vGruEvePost.get(0);
		    idGruEveResult = CeiGruEveAnt.getIdGruEve();
		}
		return idGruEveResult;
    }
	
	
	/*Actualiza el campo CodTipPerCal en función del modo funcional recibido o, si no llega,
	 * del que tenga guardado el registro
	 * @param idGruEve
	 * @param codFunGruPer
	 * */ 
	public static void updateCodTipPerCal(CenOpeRqHeaderData header, long idGruEve, String codFunGruPer) 
	throws CenBusinessRuleException{
	    try{
	        CenopeCeiGruEve oCeiGruEve = CenopeCeiGruEve.read(header.getConn(), idGruEve);
        
	        // A null mode falls back to the stored one. If that is also null, the pending type
	        // is set, as on insert.
	        if (codFunGruPer == null) {
	            codFunGruPer = oCeiGruEve.getCodFunGruPer();
	        }
	        
	        if (CenBdiShared.getReportAssetoModalityCodOff().equals(codFunGruPer)) {
	            oCeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalNoAnalizado());
	        }
	        else {
	            oCeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());
	        }
            
	        // Creation time and lock version are left as read; only the update audit fields
	        // change.
	        oCeiGruEve.setFecHorActExtended(new Date(System.currentTimeMillis())); 
	        oCeiGruEve.setCodUsuarioAct(header.getUser().getId() + "");  
	        oCeiGruEve.setProgramaAct(_CLASS_NAME);
	        
	        oCeiGruEve.update(header.getConn());
	    } 
	    catch (GcgcCorruptedRegisterException e) {
	        e.printStackTrace();
	        String MESSAGE = String_helper.format(header.getErrBundle().getString("CorruptedRegister"),
	                                      e.getMessage(),
	                                      new Integer(_INPUT));
	        throw Exception_helper.convertToCenBusinessRuleException(e, 
	                     _ERROR_BUSINESS_CODE, "CorruptedRegister", MESSAGE);
	    }
	    catch(SQLException e){
	        e.printStackTrace();
	        String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingDatabase"),
	                         e.getMessage(),
	                         new Integer(_INPUT));
	        throw Exception_helper.convertToCenBusinessRuleException(e, 
	                     _ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE);
	    }
	}

}
