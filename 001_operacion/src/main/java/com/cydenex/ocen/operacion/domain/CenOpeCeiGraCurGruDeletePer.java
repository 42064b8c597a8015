/*
 * Deletes a set of curves that share one family link and one parameter value. The work runs as a
 * scheduled background job, and the caller polls for the outcome by key. executeBusinessImpl
 * derives the key and the earliest validity date, plus the element vector given to the
 * executing-calculation helper. When dataReady is false and the key is unknown, it records state 0
 * and schedules the job. The job validates, deletes each curve and its dependent rows, refreshes
 * group flags for the E family, optionally regenerates E-family parameters, then commits or rolls
 * back. It reports through four static tables keyed by the key, and a later poll consumes them to
 * return the result or rethrow the error.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruDeletePerRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruDeletePerResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruDeletePerRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruDeletePerResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkItem;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Standard service: executeBusiness leaves the business object on the ExecuteObject, and getResult
 * hands it back unchanged.
 */
public class CenOpeCeiGraCurGruDeletePer extends CenOpeStandardService {
    /**
     * Code stored or thrown for every failure without its own code; only a
     * CenBusinessRuleException caught in the job keeps its own code.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * State meaning the job is scheduled but not finished; the job replaces it with 1 when it
     * ends, by success or by error.
     */
    private static final int _INPUT = 0;

    // Mensajes de error
    private static final String _CEI_NOT_DELETE_VALIDITY_PERIOD = "CeiNotDeleteValidityPeriod";

    /**
     * Text is built by reflection through ObjectAnalyzer, with the two flags passed as they stand.
     */
    public String toString(){
	return ObjectAnalyzer.toString(this, false, true);
    }

    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	executeBusinessImpl(object);
    }

  /**
   * Serves both the starting call and later polls. The branch depends on whether the key is in
   * hmDataState and on the request's dataReady flag, and every answer written to the ExecuteObject
   * carries the key.
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
	Integer intState=null;
	boolean bLaunchThread=false;
	CenOpeCeiGraCurGruDeletePerRequestDOMImpl REQUEST=(CenOpeCeiGraCurGruDeletePerRequestDOMImpl)(object.getRequest());
	ICenOpeCeiGraCurGruDeletePerResult finalResult=null;
	Log logInstance = Log.getInstance();

	try {
	    String strKey;
	    // A polling caller sends back the key it got; otherwise a key is built, e.g. session "S1"
	    // and user "u1" give "S1u1" followed by the Date text. Date.toString has second precision,
	    // so two such calls within one second share a key.
	    if (REQUEST.getKey()!=null) {
		strKey=REQUEST.getKey();
	    }
	    else {
		// Clave:SessionId + Usuario + Fecha
		java.util.Date datActual = new java.util.Date();
		strKey=new String(REQUEST.getSessionId()+
			REQUEST.getUser()+
			datActual.toString());
	    }
	    // A job is launched only when dataReady is present and false; a null or true flag means
	    // the caller is polling.
	    if (REQUEST.getDataReady()!=null)
		bLaunchThread=!REQUEST.getDataReady().booleanValue();
	    Boolean flgSystemBusy;
        // A missing busy flag counts as true, so by default the job marks itself as executing and
        // starts the timer.
        if (REQUEST.getFlgSystemBusy() == null)
	        flgSystemBusy = new Boolean(true);
	    else
	        flgSystemBusy = REQUEST.getFlgSystemBusy();

	    /////////////////////////////////////////////////////////////////////////////////////////////////
	    // Se crea una fecha de validez que es la fecha de validez menor de los elementos de la
	    // colección de curvas a borrar. El elemento que se envía al servicio de cálculo es el
	    // elemento padre de nivel 2 de la curva enviada; se pasa fecIniPerTs = fecha mínima
	    // y fecFinPerTs = null
	    ////////////////////////////////////////////////////////////////////////////////////////////////
        Date dFecIniValTs=null;
	    // Ends with two entries: the level-2 parent element id as text, or the string "NULL",
	    // followed by the level-3 element type code.
	    Vector     vElementAgreFis = new Vector(); // Elemento tipo Vector con ID_SECUENCIAL_ELEMENTOS + TIPO_ELEMENTO
        // Read before any validation: an empty list skips the lookup and leaves the start date
        // null, and the job later rejects the empty list.
        int curCount = REQUEST.getLisCurBorra().getCurCount();
        if (curCount>0) {
        	// Follows curve, family link, graph and series of the first curve to fix the reference
        	// element id for the loop below.
        	CenopeCeiGraCur pGraCur = CenopeCeiGraCur.read(object.getConnection(),REQUEST.getLisCurBorra().getCur(0).getIdGraCur()); 
            dFecIniValTs = pGraCur.getFecIniValTs();
    	    CenopeCeiGraFamCon pGraFamCon = CenopeCeiGraFamCon.read(object.getConnection(),pGraCur.getIdGraFamCon());
    	    CenopeCeiGra       pGra       = CenopeCeiGra.read(object.getConnection(),pGraFamCon.getIdGra());
    	    CenopeCeiSer       pSer       = CenopeCeiSer.read(object.getConnection(),pGra.getIdSer());
    	    long               idSecuencialElementos = pSer.getIdSecuencialElementos();
    	    // Starts at the second curve and stops at the list end or once the last curve read is
    	    // in another series. That curve's date was already compared, so it can still lower the
    	    // minimum. Example: times t3 > t2 > t1 with the second curve in another series give t2
    	    // and stop before the third.
    	    int i = 1; 
    	    // Recorrer todas las curvas
    	    while (i<curCount && idSecuencialElementos==pSer.getIdSecuencialElementos()) {
    	    	// Se recuerda que todas las curvas han verificar que su tipo de elemento sea el mismo y corresponda al PARA_VALOR_ELEMENTO de nivel 2 de la curva enviada
    	    	pGraCur = CenopeCeiGraCur.read(object.getConnection(),REQUEST.getLisCurBorra().getCur(i).getIdGraCur()); 
    	        if (pGraCur.getFecIniValTs().before(dFecIniValTs))
    	            dFecIniValTs = pGraCur.getFecIniValTs();
        	    pGraFamCon = CenopeCeiGraFamCon.read(object.getConnection(),pGraCur.getIdGraFamCon());
        	    pGra       = CenopeCeiGra.read(object.getConnection(),pGraFamCon.getIdGra());
        	    pSer       = CenopeCeiSer.read(object.getConnection(),pGra.getIdSer());
          	    i++;
           }
    	   // The last series read matches only if every examined curve stayed on the first series;
    	   // a mixed list sends "NULL" instead of a parent.
    	   if (idSecuencialElementos==pSer.getIdSecuencialElementos()) {
    	       // Looks up the ancestor of the series element at the level-2 type, using a header
    	       // on the caller's connection; a null answer is also recorded as "NULL".
    	       Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(CenCeiComunHelper.getRequestHeader(object.getConnection()),idSecuencialElementos,CenBdiShared.getCodTipoElementoNivel2());
               if(idSecElemento==null){
   	    	       vElementAgreFis.add("NULL");
   	    	   }else{
    	           vElementAgreFis.add(""+idSecElemento);
    	       }
    	   }
    	   else {
    	       vElementAgreFis.add("NULL");
    	   }
        }
        else {
    	   vElementAgreFis.add("NULL");
        }	    
	    vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
	    Vector vIdSecEleWithCodAgreFis = new Vector();
	    vIdSecEleWithCodAgreFis.add(vElementAgreFis);
	    // Only a start is passed, so the range handed to the helper is open-ended from the
	    // earliest curve date.
	    Date fecIniPerTs=dFecIniValTs;
	    Date fecFinPerTs=null;
	    // Built on every call, polls included, but only started inside the job when the busy flag
	    // is set.
	    final CenOpeCeiServBackTimer servBackTimer = new CenOpeCeiServBackTimer(object,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
	    // A key stays in hmDataState from scheduling until a poll consumes it, so a present key
	    // means a pending or uncollected job.
	    if (!hmDataState.containsKey(strKey)){
		finalResult = new CenOpeCeiGraCurGruDeletePerResultDOMImpl();
		finalResult.setDataReady(new Boolean(false));
		if (bLaunchThread) {
		    // Stored before scheduling so a poll arriving while the job runs sees state 0 instead
		    // of starting a second job.
		    hmDataState.put(strKey,new Integer(_INPUT));
		    // Local job run by the work manager; it uses REQUEST, strKey, flgSystemBusy and the
		    // timer from this call and reports only through the static tables.
		    class BackGroundThread implements IWork {
			public void run() {
			    Pool dbPool = null;
			    Connection conn = null;
			    CenOpeRqHeaderData header = null;
			    // Cleared only for a failure coded "CeiExecutionCalc", so the finally block then
			    // leaves the timer and the executing marker alone.
			    boolean bResetFlag = true;
			    // Set by every catch block so the finally block rolls the connection back.
			    boolean bError = false;
				// Stays true when the busy flag is off; otherwise isCommitable decides, and false
				// makes the finally block drop every entry for the key.
				boolean bCommitable = true;

			    try {
		   			/*Execução*/
			    	long 	lon_idGra_Fam  =-1, lon_idGraCur = -1, lon_optimistLock = -1, 
			    			lon_idGraFamCon=-1, lon_idGraFamCon_aux=-1,lon_idGra=-1, lon_idCon=-1, lon_idSer=-1;
			    	Long idSecElem = null;
			    	int iContador=0;
			    	String 	str_valParGraCur="", str_valParGraCur_aux="", strwhere2="";
				    // Only curves whose family link belongs to this family trigger the group flag
				    // refresh below.
				    Long idGraFamE = CenCeiShared.getIdGraFamE(); 
			    	java.sql.Timestamp
				      ts_fecIniRecal=null,
				      ts_fecFinRecal=null;
				    boolean boo_ejecutarRecal = false;
		    	
			    	String strwhere="";
    	
				ICenOpeCeiGraCurGruDeletePerResult RESULT=new CenOpeCeiGraCurGruDeletePerResultDOMImpl();
				     
				// Validated inside the job, so a missing field is reported through the tables
				// instead of thrown by the starting call.
				REQUEST.validateMandatoryFields();
				dbPool = Pool.getInstance();
				conn = dbPool.getConnection("dbcenope",
	                                     "com.cydenex.ocen.operacion.domain.CenOpeCeiGraCurGruDeletePer");
				// All deletes and updates share this transaction, so one rollback undoes the whole
				// batch.
				conn.setAutoCommit(false);
				header = CenCeiComunHelper.getRequestHeader(conn);
			   	// Marks the calculation as executing with "1"; the finally block clears it with
			   	// "0" using the same key, vector and range.
			   	if (flgSystemBusy) {
			   	    CenOpeCeiProCalHelper.setExecutingCalc(header,"1", _NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
				   	servBackTimer.startTimer();
			   	}
			   
				// Obtenemos los datos de entrada.

				boo_ejecutarRecal = REQUEST.getEjecutarRecal();
				
				ICenOpeCeiGraCurGruDeletePerRequest.LisCurBorra lis_cur_borra = null;
				ICenOpeCeiGraCurGruDeletePerRequest.LisCurBorra.Cur cur = new ICenOpeCeiGraCurGruDeletePerRequest.LisCurBorra.Cur();
				
				lis_cur_borra = REQUEST.getLisCurBorra();
				
				ICenOpeCeiGraCurGruDeletePerResult.LisCurBorra lis_cur_borra_result = new ICenOpeCeiGraCurGruDeletePerResult.LisCurBorra();
				ICenOpeCeiGraCurGruDeletePerResult.LisCurBorra.Cur curResult = new ICenOpeCeiGraCurGruDeletePerResult.LisCurBorra.Cur();
				long lon_CurCount =lis_cur_borra.getCurCount();
				// The first curve then fixes the family link and parameter value that every other
				// listed curve must match.
				if (lon_CurCount == 0) throw new InvalidRequest("Invalid XML");
				
				cur = lis_cur_borra.getCur(0);
				lon_idGraCur = cur.getIdGraCur();
				
				strwhere = "ID_GRA_CUR = "+lon_idGraCur;
				
				// Only this first curve seeds both recalculation bounds, so both equal its start
				// time; the later loops never widen them.
				CenopeCeiGraCur cenopeCeiGraCur = CenopeCeiGraCur.read(conn, lon_idGraCur);
				lon_idGraFamCon = cenopeCeiGraCur.getIdGraFamCon();
				
				str_valParGraCur = cenopeCeiGraCur.getValParGraCur();
				
				/* fechas para recalculo, actualizamos en las siguientes condiciones:
				fecIni = la menor
				fecFin = la mayor
				*/
				if (ts_fecIniRecal == null ||
					cenopeCeiGraCur.getFecIniValTs().before(ts_fecIniRecal)){
					ts_fecIniRecal = cenopeCeiGraCur.getFecIniValTs();
				}
				if (ts_fecFinRecal == null ||
					cenopeCeiGraCur.getFecIniValTs().after(ts_fecFinRecal)){
					ts_fecFinRecal = cenopeCeiGraCur.getFecIniValTs();
				}
				
				// Every existing curve must share the first curve's family link and parameter
				// value; ids whose row no longer exists are skipped.
				Vector vFecIniValTs = new Vector();
				for (int i = 0; i < lon_CurCount; i++){
					cur = lis_cur_borra.getCur(i);
					lon_idGraCur = cur.getIdGraCur();
					cenopeCeiGraCur = CenopeCeiGraCur.read(conn, lon_idGraCur);
					if (cenopeCeiGraCur!=null){
					 vFecIniValTs.add(cenopeCeiGraCur.getFecIniValTs());
					 lon_idGraFamCon_aux = cenopeCeiGraCur.getIdGraFamCon();
					 str_valParGraCur_aux = cenopeCeiGraCur.getValParGraCur();
					 if (lon_idGraFamCon_aux != lon_idGraFamCon || !str_valParGraCur_aux.equals(str_valParGraCur)){
						throw new InvalidRequest("Invalid XML");
					 }
					}
					
				}
	 
				//Comprobamos fecIniPerTs
				CenopeCeiGraFamCon ceiGraFamCon = CenopeCeiGraFamCon.read(conn, lon_idGraFamCon);
				// The contract's validity start comes through the family link; any listed curve
				// starting at exactly that instant makes the request invalid.
				long idConAux =  ceiGraFamCon.getIdCon();
				CenopeCeiCon cenopeCeiCon = CenopeCeiCon.read(conn, idConAux);
				java.util.Date dFecIniPerTs = cenopeCeiCon.getFecIniValConTs();
				int vCount = vFecIniValTs.size();
				
				for (int i = 0; i< vCount; i ++){
					Date dAux = (Date)vFecIniValTs.get(i);	
					if (dAux.equals(dFecIniPerTs))
						throw new InvalidRequest("Invalid XML");
				}
				
			  /*
			   * No se permite borrar todas las curvas del mismo id_gra_fam_con y val_par_gra_cur
			   */
			  strwhere2 = "ID_GRA_FAM_CON = "+lon_idGraFamCon+ " AND VAL_PAR_GRA_CUR = '"+str_valParGraCur+"' ";
			  
			  // Counts every curve of the group with no activity filter; the parameter value is
			  // placed in quotes inside the SQL text.
			  Vector vGraCur = CenopeCeiGraCur.search(conn, strwhere2, "");
			  iContador = vGraCur.size();
			  
			  // Deleting as many curves as the group holds raises a warning naming the parameter
			  // value. Example: a group of 3 curves with 3 listed is refused; 2 listed proceed.
			  if (lon_CurCount ==  iContador){
				  //se intentan borrar todas las curvas del grupo
				  Object[] errors = {str_valParGraCur};
				  throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _CEI_NOT_DELETE_VALIDITY_PERIOD,errors);
			  }
				// Proceso de borrado
				for (int i = 0; i < lon_CurCount; i++){
					// Each curve carries its own optimistic lock value, applied to the row just
					// before its delete.
					cur = lis_cur_borra.getCur(i);
					lon_idGraCur = cur.getIdGraCur();
					lon_optimistLock = cur.getOptimistLock();
					
					/*Volvemos a construir la clausula con el numero curva*/
					strwhere = "ID_GRA_CUR = "+lon_idGraCur;
					/* Primero borrar los que dependen del padre y después el padre*/
					Vector vGraCurTra =  CenopeCeiGraCurTra.search(conn, strwhere, "");
					// Every row found for the curve id is deleted; an empty search deletes
					// nothing.
					if (vGraCurTra.size() > 0){
							for (int j = 0; j < vGraCurTra.size(); j++){
							CenopeCeiGraCurTra cenopeCeiGraCurTra = (CenopeCeiGraCurTra)vGraCurTra.get(j);
							cenopeCeiGraCurTra.delete(conn);
						}
					}
					
					//Ahora borramos el CenopeCeiGraCur
					cenopeCeiGraCur = CenopeCeiGraCur.read(conn, lon_idGraCur);
					// For a curve already gone, lon_idGraFamCon keeps its previous value, so the
					// family lookup below still runs.
					if (cenopeCeiGraCur!=null){
						lon_idGraFamCon = cenopeCeiGraCur.getIdGraFamCon();
						// The request's lock value replaces the one just read, so the delete uses
						// the client's version instead of the current one.
						cenopeCeiGraCur.setOptimistLock(lon_optimistLock);
						cenopeCeiGraCur.delete(conn);
					}
					// After each curve, its family link decides whether group flags must be
					// recomputed.
					strwhere = "ID_GRA_FAM_CON = "+lon_idGraFamCon;
					Vector vGraFamCon = CenopeCeiGraFamCon.search(conn,strwhere,"");
					if (vGraFamCon.size() > 0){
						CenopeCeiGraFamCon cenopeCeiGraFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(0);
						lon_idGra = cenopeCeiGraFamCon.getIdGra();
						lon_idCon = cenopeCeiGraFamCon.getIdCon();
						lon_idGra_Fam = cenopeCeiGraFamCon.getIdGraFam();
						// Only the E family goes on: link, graph and series give the element whose
						// group rows are refreshed.
						if (lon_idGra_Fam == idGraFamE.longValue()){
							strwhere = "ID_GRA = "+lon_idGra;
							Vector  vGra = CenopeCeiGra.search(conn,strwhere,"");
							if (vGra.size() > 0){
								CenopeCeiGra cenopeCeiGra = (CenopeCeiGra)vGra.get(0);
								lon_idSer = cenopeCeiGra.getIdSer();
								strwhere  = "ID_SER = "+lon_idSer;
								Vector vSer = CenopeCeiSer.search(conn, strwhere, "");
								if (vSer.size() > 0){
									CenopeCeiSer cenopeCeiSer = (CenopeCeiSer)vSer.get(0);
									idSecElem = new Long(cenopeCeiSer.getIdSecuencialElementos());
									// Each returned table is read with the element id as key, and
									// that value is written to every group row of the element and
									// contract.
									Vector vFlgGraVigCar = CenCeiComunHelper.getFlgGraVigCar(header,idSecElem,null,null);
						   			if (vFlgGraVigCar.size() > 0 )
									{
										strwhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecElem+" AND ID_CON = "+lon_idCon;
										for (int k=0; k < vFlgGraVigCar.size(); k++){
											Hashtable hFlgGraVigCar = (Hashtable)vFlgGraVigCar.get(k);
											// Repeats once per table entry, but each pass reads
											// the same key and writes the same value, so the rows
											// end with that value whatever the count.
											for (int j = 0; j < hFlgGraVigCar.size(); j++){
												// The key is a Long; a table keyed otherwise yields
												// null, and null is then written to the flag.
												String FlgGraVigCar = (String)hFlgGraVigCar.get(idSecElem);
												Vector vGruCon = CenopeCeiGruCon.search(conn, strwhere,"");
												for (int l = 0; l < vGruCon.size();l++){
													CenopeCeiGruCon cenopeCeiGruCon = (CenopeCeiGruCon)vGruCon.get(l);
													cenopeCeiGruCon.setFlgGraVigCar(FlgGraVigCar);
													cenopeCeiGruCon.update(conn);
												}
											}
										}
									}
								}
							}
						}
					}
					// The id is added to the result even when the curve row was already gone.
					curResult.setIdGraCur(new Long(lon_idGraCur));
					lis_cur_borra_result.addCur(curResult);
				}
				
				// Recalculo de los parámetros de la familia E
				if (boo_ejecutarRecal){
			    	// Finds the next active curve of the group starting after the end bound,
			    	// through the header's connection. Its start becomes the end, or the current
			    	// time if none follows. Example: deleted curve at t2, later curves at t5 and
			    	// t7 give t2 to t5.
			    	String sWhere =  "VAL_PAR_GRA_CUR = '" + str_valParGraCur + "' " +
			        				 "AND ID_GRA_FAM_CON = " + lon_idGraFamCon + " " +
			        				 "AND FLG_GRA_CUR_ON = '" + CenCeiShared.getValorFlagActivado() + "'" +
			        				 " AND FEC_INI_VAL_TS > " + "TO_DATE('"+new java.sql.Timestamp(ts_fecFinRecal.getTime()).toString()+"', 'YYYY-MM-DD HH24:MI:SS.?')";
			    //Obtenemos la curva siguiente
				Vector vGraCur1 = CenopeCeiGraCur.search(header.getConn(),sWhere,"FEC_INI_VAL_TS ASC");
				if (vGraCur1.size() > 0){
					CenopeCeiGraCur pGraCur = (CenopeCeiGraCur)vGraCur1.get(0);
					ts_fecFinRecal = pGraCur.getFecIniValTs();
				}else{
					ts_fecFinRecal = new java.sql.Timestamp( new java.util.Date().getTime());
				}

					// Regenerates E-family parameters for the shared family link between the two
					// bounds.
					CenOpeCeiProCalHelper.regenerateParamTemOutFamilyE(header, lon_idGraFamCon, null, ts_fecIniRecal, ts_fecFinRecal);
					
				}
			    // The result is only in memory here; it is published after the commit decision.
			    RESULT.setLisCurBorra(lis_cur_borra_result);
		                           
				// With the busy flag on, isCommitable decides from the service name and key
				// whether this run keeps its changes; otherwise it always commits.
				if(flgSystemBusy)
	                bCommitable = CenOpeCeiServBackAction.isCommitable(header,_NOM_SERV,strKey);
	    		if (bCommitable)
        			conn.commit();
	    		else
	    			conn.rollback();
				// State 1 marks the work as finished, whether it succeeded or failed;
				// it is stored after the commit decision, with the result first.
				hmData.put(strKey,RESULT);
				hmDataState.put(strKey, new Integer(1));
			    } 
			    catch (GcgcCorruptedRegisterException e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				    // Each catch records state 1 with a bundle message and code, then returns; the
				    // finally block still runs afterwards.
				    String Key = "CorruptedRegister";
				    String MESSAGE = header.getErrBundle().getString(Key);
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
			    }
			    catch (InvalidRequest e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				    String Key = "InvalidRequestXMLFormat";
				    String MESSAGE = header.getErrBundle().getString(Key);
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
			    }
			    catch (InvalidResult e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				    String KEY = "InvalidXMLFormat";
				    String MESSAGE = header.getErrBundle().getString(KEY);
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
			    }
			    catch (MissingMandatoryFieldException e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				   String KEY = "MissingMandatoryFieldInRequestXML";
				    // Validation runs before header is set, so the message falls back to the
				    // caller's bundle when header is still null.
				    String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
			    }
			    catch (InvalidValueFormatException e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				    String KEY = "InvalidRequestXMLFormat";
				    String MESSAGE = (header != null) ? header.getErrBundle().getString(KEY) : object.getBundleValue(KEY);
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
			    }
			    catch (SQLException e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				    String KEY = "ErrorWhileOperatingDatabase";
				    String MESSAGE = header.getErrBundle().getString(KEY);
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
			    }
			    catch (CenBusinessRuleException e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
					// Keeps bResetFlag false and stores the exception's own code instead of the
					// default one.
					if (e.getCode().equals("CeiExecutionCalc"))
				    	bResetFlag = false;
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,e.getMessage());
					hmErrorCode.put(strKey,new Long(e.getErrorCode()));
					bError = true;
					return;
			    }
	    		catch (Exception e) {
					e.printStackTrace();
					logInstance.error("[" +
								  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
								  "]: Error [" + e.toString() + "]");
				    String MESSAGE = e.getMessage();
				    hmDataState.put(strKey, new Integer(1));
					hmErrors.put(strKey,MESSAGE);
					hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
					bError = true;
					return;
	    		}
			    finally{
		    		// Rollback runs only after a caught error; a clean run has already committed
		    		// or rolled back.
		    		try{
		    			if (bError)
		    				conn.rollback();
		    			// The timer is stopped and the executing marker cleared only while the
		    			// timer is still alive.
		    			if (bResetFlag && flgSystemBusy){
		    				if (servBackTimer!=null && servBackTimer.isAlive()){
		    					servBackTimer.stopTimer();
		    					CenOpeCeiProCalHelper.setExecutingCalc(header,"0", _NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
		    				}
		    			}	
		    		}
		    		catch(SQLException sqle) {
						sqle.printStackTrace();
						logInstance.error("[" +
										  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
										  "]: Error [" + sqle.toString() + "]");
						String KEY = "ErrorWhileOperatingDatabase";
						String MESSAGE = header.getErrBundle().getString(KEY);
						hmDataState.put(strKey, new Integer(1));
						hmErrors.put(strKey,MESSAGE);
						hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
		    		}
		
		    		catch(CenBusinessRuleException te) {
						te.printStackTrace();
						logInstance.error("[" +
										  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
										  "]: Error [" + te.toString() + "]");
					     hmDataState.put(strKey, new Integer(1));
						 hmErrors.put(strKey,te.getMessage());
						 hmErrorCode.put(strKey,new Long(_ERROR_BUSINESS_CODE));
		    		}
			    	// A run not allowed to commit leaves no entry, so a later poll with this key
			    	// finds no job.
			    	if (!bCommitable) {
			    		hmDataState.remove(strKey);
			    		hmData.remove(strKey);
						hmErrors.remove(strKey);
						hmErrorCode.remove(strKey);
			    	}
			    	// The connection returns to the pool on every path where it was obtained.
			    	if (conn != null)
						dbPool.freeConnection("dbcenope",conn);
	    		}
			    
			}

		    public void release() {
			
		    }

		    public boolean isDaemon() {
			return false;
		    }
		}


		BackGroundThread thread = new BackGroundThread();
		
		IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
		// Jobs run on the work manager named by the CEI default setting.
		IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
		Collection waitedWorks = new ArrayList(1);
		
		IWorkItem submittedWorkItems = workManager.schedule(thread);
		waitedWorks.add(submittedWorkItems);
		// When this switch is false the call blocks until the job ends, so the check below finds
		// state 1 and answers at once; when true it answers not ready and the caller polls.
		if(!CenCeiShared.getCenOpeCeiGraCurGruDeletePer())
			workManager.waitForAll(waitedWorks,Long.MAX_VALUE);
		
	    }
	    else {
			// No job is launched: the key is unknown and dataReady was not false, so the helper is
			// called with a null flag on a header for the caller's connection.
			if (flgSystemBusy == null || flgSystemBusy) {
				CenOpeCeiProCalHelper.setExecutingCalc(new CenOpeRqHeaderData(
						object.getRequest(), object.getConnection(), object
								.getBundle(), logInstance), null, this._NOM_SERV,
						strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
			}
		}
	    }


	    // State 0 answers not ready; any other state consumes the entries so the outcome is
	    // returned only once.
	    if (hmDataState.containsKey(strKey)){
		intState = (Integer)hmDataState.get(strKey);
		if (intState.intValue()==_INPUT) {
		    finalResult = new CenOpeCeiGraCurGruDeletePerResultDOMImpl();
		    finalResult.setDataReady(new Boolean(false));
		}
		else {
		    // On an error path hmData has no result, so finalResult is null until the error is
		    // rethrown below.
		    finalResult=(CenOpeCeiGraCurGruDeletePerResultDOMImpl)hmData.get(strKey);
		    hmDataState.remove(strKey);
		    hmData.remove(strKey);
		    if (hmErrors.containsKey(strKey)) {
		    	String sError = (String)hmErrors.get(strKey);
		    	hmErrors.remove(strKey);
		    	int errorCode = ((Long)hmErrorCode.get(strKey)).intValue();
		    	hmErrorCode.remove(strKey);
		    	// The stored code and message are rethrown, with the same text in both message
		    	// arguments.
		    	throw new CenBusinessRuleException(errorCode,sError,sError);
		    }
		    finalResult.setDataReady(new Boolean(true));
		}
	    }
	    // The key is echoed on every answer so the client can poll with it.
	    finalResult.setKey(strKey);
	    object.setBusinessObject(finalResult);
	    // Commits the caller's transaction; the job used its own pooled connection.
	    object.commit();
	}
	catch (GcqsQuerySystemException e) {
	    e.printStackTrace();
	    logInstance.error("[" +
		    (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
		    "]: Error [" + e.toString() + "]");
	    String Key = "ErrorWhileOperatingDatabase";
	    // Outer catches cover failures in the calling thread, such as the reads for the start
	    // date, and format the message with 0 as its argument.
	    String MESSAGE = String_helper.format(object.getBundleValue(Key),
		    new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,Key,MESSAGE);
	}	    
	catch (SQLException e) {
	    e.printStackTrace();
	    logInstance.error("[" +
		    (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
		    "]: Error [" + e.toString() + "]");
	    String Key = "ErrorWhileOperatingDatabase";
	    String MESSAGE = String_helper.format(object.getBundleValue(Key),
		    new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,Key,MESSAGE);
	}
	catch (InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("[" +
							  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
							  "]: Error [" + e.toString() + "]");
		String Key = "InvalidRequestXMLFormat";
		String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(0));
		throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,Key,MESSAGE);
    }
	catch (InvalidResult e) {
		e.printStackTrace();
		logInstance.error("[" +
						  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
						  "]: Error [" + e.toString() + "]");
		String KEY = "InvalidXMLFormat";
		String MESSAGE = object.getBundleValue(KEY);
		throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,KEY,MESSAGE);
	}
	catch (CenBusinessRuleException e) {
			e.printStackTrace();
			logInstance.error("[" +
							  (new java.sql.Timestamp(System.currentTimeMillis())).toString() +
							  "]: Error [" + e.toString() + "]");
			throw e;
    }
    catch (InterruptedException e) {
		e.printStackTrace();
		throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
    }
    catch(WorkException e) {
		e.printStackTrace();
		throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
    }
  }

  /**
   * Returns whatever executeBusinessImpl stored: a not-ready answer or the finished result.
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    Result result = (Result) object.getBusinessObject();
    return result;
  }

  /**
   * Static, so shared by every instance and job; keyed by strKey, it holds 0 while pending and 1
   * once finished.
   */
  private static Hashtable hmDataState = new Hashtable();
  /**
   * Finished results by key, written by the job only on success.
   */
  private static Hashtable hmData= new Hashtable();
  /**
   * Error messages by key, paired with hmErrorCode; a poll finding one throws instead of returning
   * a result.
   */
  private static Hashtable hmErrors= new Hashtable();
  private static Hashtable hmErrorCode= new Hashtable();
  /**
   * Service name given to the executing-calculation helper and to isCommitable, tying their
   * records to this service.
   */
  private static String _NOM_SERV = "CenOpeCeiGraCurGruDeletePer";
}
