/*
 * Runs a batch that, when a flag read from CenOpeShared is enabled, opens a database connection,
 * fills a request header and makes two submissions to a remote service through
 * CenOpeEnvioDIVHelper. The monthly part runs only when today's midnight equals the
 * helper-truncated first day of the month. It fills up to four ComponenteContable objects, packs
 * those the helper reports as filled into one Message, sends it and records the response.
 * setUpdatedEOH then always runs, followed by a daily submission of at most one component built
 * from a fresh ObjectFactory. Static fields hold configuration from loadCtes and four Hashtables
 * that the monthly and daily helper calls share.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeEnvioDIVHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

public class CenOpeDDNGSBatch
{

 

  /**
   * The class declares only static fields, so this renders an instance that carries no state of
   * its own.
   */
  public String toString(){
  	return ObjectAnalyzer.toString(this, false, true);
  }
  

 
  /**
   * Brackets the run with initExecution and endExecutionOK, or endExecutionNOK for each caught
   * checked exception. Each catch returns, but the finally block still commits and frees the
   * connection.
   */
  public static void main(String[] args){
  	Connection conn = null;
  	ResourceBundle errorBundle = null;
  	CenRqHeaderData header = null;
  	try {
  	    
  		CenBdiLogMonitor.initExecution("OCENOPDD");
  		
  		// **************** fillHeader *****************
  		boolean booEnableInterfaz =CenOpeShared.getEnableInterfazDDNGS();
  		// When the interface is disabled, no connection or header is created, start is skipped and
  		// the run is still logged as ending OK.
  		if(booEnableInterfaz){			
  			errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
  			// The connection comes back with auto-commit off, so everything written through the
  			// header stays pending until the commit in the finally block.
  			conn = obtenerConexion(errorBundle);  
  			header = new CenRqHeaderData();  
  			// fillHeader must run before start, because start reads the connection back through
  			// header.getConn() to build its second header.
  			CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);  			
  			start(header);
  			// **************** end fillHeader ***************** 
  		}  
  		// Reached only when start returns without throwing, or when the interface is disabled.
  		CenBdiLogMonitor.endExecutionOK();
	} catch (CenBusinessRuleException e) {
		e.printStackTrace();
	    CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	} catch (BusinessRuleException e) {
		e.printStackTrace();
	    CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	} catch (JAXBException e) {
		e.printStackTrace();
	    CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	} catch (ParseException e) {
		e.printStackTrace();
	    CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	} catch (MalformedURLException e) {
		e.printStackTrace();
	    CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	} catch (ServiceException e) {
		e.printStackTrace();
	    CenBdiLogMonitor.endExecutionNOK("Error inesperado: " +CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	} catch (RemoteException e) {
		e.printStackTrace();
	    // Only the remote-call failure gets its own message prefix; every other checked exception
	    // is reported the same way.
	    CenBdiLogMonitor.endExecutionNOK("Error en la comunicación con D4: " +CenBdiLogMonitor.standardMessage(e.toString(), e));
	    return;	
	}finally {
		// Because finally also runs after the returns in the catch blocks, the commit happens even
		// when start failed partway, so rows written before the failure are kept.
		try {
			if (conn != null) {
				conn.commit();
			}

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		// Runs even if the commit threw, so the connection always goes back to the pool once
		// obtained.
		if (conn != null) {
			liberarConexion(conn);
		}
		
	} 	  	
  }
  

  /**
   * Runs the monthly part and then the daily part in a fixed order. The daily setDispTec call
   * reads the four Hashtables that the monthly calls received, and setUpdatedEOH is told through
   * bSendPeriod whether the monthly branch ran. Any helper exception propagates to main and stops
   * the remaining steps.
   */
  private static void start(CenRqHeaderData header) throws CenBusinessRuleException, BusinessRuleException, JAXBException, ParseException, MalformedURLException, ServiceException, RemoteException{  					
	  ResourceBundle errorBDI = null;
	  CenRqHeaderData headerBDI = null;
	  Timestamp tsFechaActual = null, tsFechaAlMes = null, tsFechaPeriodo = null;  
	  boolean bSendPeriod = false;
	  Object[] objs = null;
	  // The same factory creates all four monthly components; the daily part replaces it with a
	  // new instance.
	  ObjectFactory DESFtpContFactory = new ObjectFactory();
	  ComponenteContable DESFtpContComponenteEOH = null, DESFtpContComponenteBruta = null,
			  DESFtpContComponenteNeta = null, DESFtpContComponenteDispTec = null;	  
	  DIVResponse divResponseMensual = null;
	  String[] idRefOrigen = null;
	  boolean bDisTec = false;
	  long lTypeEnvio = 0;
	  // Counts only the components a helper reported as filled, and later sizes the message
	  // arrays.
	  int iNumComponents = 0;
	  
	  // ********** loadCtes *************
	  loadCtes();
	  
	  // This second error bundle goes with headerBDI. The calls that take headerBDI use it, while
	  // the others use the header built in main.
	  errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();
	  
	  // ********** INTERFAZ ***********	  
	  // LLAMAR A DIV
	  _user = new User();
	  // The login and password come from loadCtes, which must run first or these would still hold
	  // their empty initial values.
	  _user.setLogin(_LOGIN_DIV);
	  _user.setPassword(_PASSWORD_DIV);	
	  	  	  	 
	  // A second header shares the same connection as header, so its writes fall under the same
	  // commit in main.
	  headerBDI = new CenRqHeaderData();
	  CenOpeEnvioDIVHelper.fillHeader(headerBDI, header.getConn(), errorBDI);	  
	  
	  /**********************************************************************************/
	  /******************************* MENSUAL ******************************************/
	  /**********************************************************************************/
	  
	  // *************** getTimeLastDay **************
	  Calendar cal = Calendar.getInstance();
      // Truncating to midnight makes tsFechaActual comparable with the truncated month start. For
      // example, a run at 14:37:12.500 becomes 00:00:00.000 of the same day.
      cal.setTime(new Date(System.currentTimeMillis()));   
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);        

      // tsFechaActual - fecha actual con hora, minutos, segundos y milisegundos a 0
	  tsFechaActual = new Timestamp(cal.getTime().getTime());			  	  
	  
	  // ************** getFirstDayCurrentMonth *****************
	  tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI,tsFechaActual, "MM");
		
	  /*Cadena con idtipo de resto*/
	  String strIdTipoRestoPercent= null;
	  String strIdTipoRestoPotMaxima= null; ;
	  String  strIdTipoRestoPotMaxBruta= null; ;
	  
	  String strValor = null;
	  
	  // ******** getTipoRestoPorcentage **********
	  strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();
	  
	  // ****** getTipoRestoPotMaxima ***********
	  strIdTipoRestoPotMaxima = CenOpeShared.getTipoRestoPotMaxima();
	  
	  // ******* getTipoRestoPotMaxBruta **************
	  strIdTipoRestoPotMaxBruta = CenOpeShared.getTipoRestoPotMaxBruta();	 
	  
	  // The tables are recreated on every run, so nothing from an earlier invocation in the same
	  // JVM carries over into the helper calls.
	  _htEneIndispIdSecInv = new Hashtable();
	  _htEneIndispIdUP = new Hashtable();
	  _htEneIndispIdUPDet = new Hashtable();
	  _htEneIndispIdUPDetFather = new Hashtable();
	  
	  // el envio mensual solo se hace el primer dia del mes
	  if(tsFechaActual.equals(tsFechaAlMes)){			  
		  // The monthly message is built and sent only inside this branch. On other days, only
		  // setUpdatedEOH and the daily part run.
		  Message messageMensual = new Message();
	  
	      // ********* setPotentialOnlyGuarantee ******************

	      DESFtpContComponenteNeta = DESFtpContFactory.createComponenteContable();
	      // tsFechaPeriodo is assigned only here in the monthly part. When the branch is skipped,
	      // it is still null when passed to setUpdatedEOH together with bSendPeriod false.
	      tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes, 0, 0, -1, 0, 0, 0);

	      DESFtpContComponenteNeta.setTipo(_TIPO_CONT_DESPACHO);
	      DESFtpContComponenteNeta.setSistema(_SISTEMA_ORIGEN);
	      DESFtpContComponenteNeta.setDescHecho(_DESC_HEC_CONTABLE_NETA); 
	      DESFtpContComponenteNeta.setUnidadDiv("W");
	      
	      // The helper fills the component and returns true only when it did. It also receives the
	      // four shared tables, which setDispTec and getDispTecDaily later read.
	      boolean bNeta = CenOpeEnvioDIVHelper.setPotAndDispTec(header, strIdTipoRestoPotMaxima, strIdTipoRestoPercent, "NGS", 
	    		  "NGS000", "POTNETA_NGS", "NGS290", "DDPOTNET", tsFechaPeriodo, tsFechaActual, DESFtpContComponenteNeta, 
	    		  DESFtpContFactory, false, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet, _htEneIndispIdUPDetFather);
	      // Counting only filled components keeps the later object array free of null slots.
	      if(bNeta){
	    	  iNumComponents++;
	      }
	      // ********* setPotentialOnlyGuarantee ******************	      

	  	  // ********** getPotentialOnlyGuarantee ********************
	  
	      DESFtpContComponenteBruta = DESFtpContFactory.createComponenteContable();
	      
	      DESFtpContComponenteBruta.setTipo(_TIPO_CONT_DESPACHO);
	      DESFtpContComponenteBruta.setSistema(_SISTEMA_ORIGEN);
	      DESFtpContComponenteBruta.setDescHecho(_DESC_HEC_CONTABLE_BRUTA);
	      DESFtpContComponenteBruta.setUnidadDiv("W");

	      // Same call as for the net component, but with the Bruta tipo-resto id and its own
	      // codes.
	      boolean bBruta = CenOpeEnvioDIVHelper.setPotAndDispTec(header, strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent, 
	    		  "NGS","NGS000", "POTBRUTA_NGS",  "NGS290", "DDPOTBRUTA", tsFechaPeriodo, tsFechaActual, 
	    		  DESFtpContComponenteBruta, DESFtpContFactory, false, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, 
	    		  _htEneIndispIdUPDet, _htEneIndispIdUPDetFather);
	      if(bBruta){
	    	  iNumComponents++;
	      }
	  	  // ********** getPotentialOnlyGuarantee ********************
	   
	      
	  	  // ********** getEOH ********************
	  
	      DESFtpContComponenteEOH = DESFtpContFactory.createComponenteContable();	
	      DESFtpContComponenteEOH.setTipo(_TIPO_CONT_DESPACHO);
	      DESFtpContComponenteEOH.setSistema(_SISTEMA_ORIGEN);
	      DESFtpContComponenteEOH.setDescHecho(_DESC_HEC_CONTABLE_EOH);
	      // EOH passes "hora" to the helper instead of setting a unit on the component. It needs
	      // both headers.
	      boolean bEOH = CenOpeEnvioDIVHelper.setMesurementsToComponent(header, headerBDI, "NGS", "EOH_NGS", 
	    		  "NGS000", "NGS290", "DDEOHCC", "hora", tsFechaPeriodo, tsFechaActual, DESFtpContComponenteEOH, DESFtpContFactory);
	      // Set whether or not EOH was filled: it tells setUpdatedEOH only that the monthly branch
	      // ran.
	      bSendPeriod = true;	    	  
	      if(bEOH){
	    	  iNumComponents++;
	      }
	  	  // ********** getEOH ********************	      
	  	  
	  	  // ************ getDispTec *************************
	  	  
	      DESFtpContComponenteDispTec  = DESFtpContFactory.createComponenteContable();
	      DESFtpContComponenteDispTec.setTipo(_TIPO_CONT_DESPACHO);
	      DESFtpContComponenteDispTec.setSistema(_SISTEMA_ORIGEN);
	      DESFtpContComponenteDispTec.setDescHecho(_DESC_HEC_CONTABLE_DISP_TEC);
	      DESFtpContComponenteDispTec.setUnidadDiv("%");
	      // 0 marks the monthly submission and 1 the daily one. The same value goes to setDispTec,
	      // construyeMessage and setResponseDIV, so they must agree.
	      lTypeEnvio = 0L;
	      
	      // Must follow the two setPotAndDispTec calls because it reads the Hashtables passed to
	      // them.
	      bDisTec = CenOpeEnvioDIVHelper.setDispTec(headerBDI, _htEneIndispIdUP, _htEneIndispIdUPDet, _htEneIndispIdUPDetFather, 
	    		  "NGS", "NGS000", "DDDISPTEC%", tsFechaPeriodo, tsFechaActual, lTypeEnvio, DESFtpContComponenteDispTec, DESFtpContFactory);
	      if(bDisTec){
	    	  // *******************quitar punto por coma DISP TEC************	  
	    	  strValor = DESFtpContComponenteDispTec.getImpTotalCont();	    	  
	    	  // The raw total is parsed, reformatted by getFormatValue and its '.' replaced by
	    	  // ','. For example, a formatted "97.25" is stored as "97,25".
	    	  strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(strValor), header);	    	  
	    	  strValor = strValor.replace('.',',');
	    	  DESFtpContComponenteDispTec.setImpTotalCont(strValor);	
	    	  // *******************quitar punto por coma DISP TEC************	    
	    	  iNumComponents++;
	      }
	  	  
	  	  //	**************** construyeMessage **********************
	      if(iNumComponents > 0){
	    	  // The arrays are sized to exactly the filled count. The fixed order is Neta, Bruta,
	    	  // EOH, DispTec, and index i of idRefOrigen belongs to objs[i].
	    	  objs = new Object[iNumComponents];
	    	  idRefOrigen = new String[iNumComponents];
	    	  
	    	  int iComponent = 0;
	    	  if(bNeta){		    
	    		  objs[iComponent] = DESFtpContComponenteNeta; 
	    		  // getClaveUnicaDIV is called once per component, so each entry gets its own key
	    		  // behind the "OCEN_DIE" prefix.
	    		  idRefOrigen[iComponent] = "OCEN_DIE"+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
	    		  iComponent++;
	    	  }
	    	  if(bBruta){	    		  
	    		  objs[iComponent] = DESFtpContComponenteBruta; 
	    		  idRefOrigen[iComponent] = "OCEN_DIE"+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
	    		  iComponent++;
	    	  }	    	  
	    	  if(bEOH){	    		  
	    		  objs[iComponent] = DESFtpContComponenteEOH; 
	    		  idRefOrigen[iComponent] = "OCEN_DIE"+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
	    		  iComponent++;
	    	  }
	    	  if(bDisTec){
	    		  objs[iComponent] = DESFtpContComponenteDispTec; 
	    		  idRefOrigen[iComponent] = "OCEN_DIE"+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
	    		  iComponent++;	    		  
	    	  }
	    	  
	    	  // Both type constants are passed along with lTypeEnvio, so the helper can pick
	    	  // between them.
	    	  CenOpeEnvioDIVHelper.construyeMessage(objs, idRefOrigen, messageMensual, lTypeEnvio, tsFechaPeriodo, _SISTEMA_ORIGEN, _TYPE_MENSUAL, _TYPE_DIARIO, _NGS_COMPANY, _USER_ENVIO);
	  	  //	**************** construyeMessage **********************
	      
	  		  // ************* llamarADIV ********** 
	  		  divResponseMensual =  CenOpeEnvioDIVHelper.llamarADIV(messageMensual, _URL_DIV, _user);	
	  		  // ************* llamarADIV **********
	  		  
	  	  	  // ********************* setResponseDIV **************************	    		  
	  		  CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual, header, lTypeEnvio);	  	  	  
	  	  	  // ********************* setResponseDIV **************************
	      } // end if(iNumComponents > 0)
	      
	  }  
	  
      // ********** setUpdatedEOH ******************** 

      CenOpeEnvioDIVHelper.setUpdatedEOH(header, headerBDI, tsFechaPeriodo, tsFechaActual, DESFtpContFactory, bSendPeriod, _SISTEMA_ORIGEN, 
    		  _TYPE_MENSUAL, _TYPE_DIARIO, _NGS_COMPANY, _USER_ENVIO, _TIPO_CONT_DESPACHO, _DESC_HEC_CONTABLE_EOH, "NGS", "EOH_NGS", "NGS000", 
    		  "NGS290", "DDEOHCC", _URL_DIV, _user);
	  
      // ********** setUpdatedEOH ********************
      
	  /**********************************************************************************/
	  /******************************* DIARIO  ******************************************/
	  /**********************************************************************************/
	  
	  // ********************* construyeMessage **************************
      // NUEVO OBJECTFACTORY PARA EL ENVIO DIARIO
      
	  DESFtpContFactory = new ObjectFactory();
	  // A new message for the daily part, independent of the monthly one.
	  Message messageDiario = new Message();
	  DIVResponse divResponseDiario = null;
	  ComponenteContable DESFtpContComponenteDispTecDiaria  = null;
	  iNumComponents = 0;
	  
	  // Unlike the monthly part, the daily period is derived from today's midnight, not from the
	  // first day of the month.
	  tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaActual, 0, 0, -1, 0, 0, 0);
	  
	  // ************* getDispTecDaily ***********
	  CenOpeEnvioDIVHelper.getDispTecDaily(headerBDI, strIdTipoRestoPercent, "POTBRUTA_NGS", "NGS290", tsFechaActual, false, 
			  _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet, _htEneIndispIdUPDetFather);
	  // getDispTecDaily has just been given the shared tables, which the setDispTec call below
	  // reads.
	  DESFtpContComponenteDispTecDiaria  = DESFtpContFactory.createComponenteContable();
      DESFtpContComponenteDispTecDiaria.setTipo(_TIPO_CONT_DESPACHO_DIARIA);
      DESFtpContComponenteDispTecDiaria.setSistema(_SISTEMA_ORIGEN);
      DESFtpContComponenteDispTecDiaria.setDescHecho(_DESC_HEC_CONTABLE_DISP_TEC);
      DESFtpContComponenteDispTecDiaria.setUnidadDiv("%");
      // Switches every following helper call to the daily submission type.
      lTypeEnvio = 1L;	    	  
      
      // This overload takes extra null and false arguments that the monthly call does not pass.
      bDisTec = CenOpeEnvioDIVHelper.setDispTec(headerBDI, _htEneIndispIdUP, _htEneIndispIdUPDet, _htEneIndispIdUPDetFather, "NGS", 
    		  "NGS000", "DDDISPTEC%", tsFechaPeriodo, tsFechaActual, lTypeEnvio, null, DESFtpContComponenteDispTecDiaria, 
    		  false, DESFtpContFactory);
      if(bDisTec){
    	  
    	  // *******************quitar punto por coma DISP TEC************	  	 
    	  strValor = DESFtpContComponenteDispTecDiaria.getImpTotalCont();	    	  
    	  strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(strValor), header);	    	  
    	  strValor = strValor.replace('.',',');
    	  DESFtpContComponenteDispTecDiaria.setImpTotalCont(strValor);	
    	  // *******************quitar punto por coma DISP TEC************    	  
    	  
    	  iNumComponents++;
      }
	  
	  // ************* getDispTecDaily ***********
     //	**************** construyeMessage **********************
      if(iNumComponents > 0){
    	  // The daily message carries at most one component, so the arrays have length 1 whenever
    	  // this branch runs.
    	  objs = new Object[iNumComponents];
    	  idRefOrigen = new String[iNumComponents];
    	  
    	  int iComponent = 0;
	      if(bDisTec){
	    	  objs[iComponent] = DESFtpContComponenteDispTecDiaria; 
	    	  idRefOrigen[iComponent] = "OCEN_DIE"+CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
	    	  iComponent++;	    		  
	      }  
    	  
    	  CenOpeEnvioDIVHelper.construyeMessage(objs, idRefOrigen, messageDiario, lTypeEnvio, tsFechaPeriodo, _SISTEMA_ORIGEN, _TYPE_MENSUAL, _TYPE_DIARIO, _NGS_COMPANY, _USER_ENVIO);
	  //	**************** construyeMessage **********************
    	  
		  // ************* llamarADIV ********** 
		  divResponseDiario =  CenOpeEnvioDIVHelper.llamarADIV(messageDiario, _URL_DIV, _user);	
		  // ************* llamarADIV **********
		  
	  	  // ********************* setResponseDIV **************************	    		  
		  CenOpeEnvioDIVHelper.setResponseDIV(divResponseDiario, header, lTypeEnvio);	  	  	  
	  	  // ********************* setResponseDIV **************************
      }// end if(iNumComponents > 0)	
   
  }
  
  /**
   * Takes a connection from the "dbcenope" pool, keyed by this class's name, and turns auto-commit
   * off. An SQLException becomes a CenBusinessRuleException with code -100 and the bundle text for
   * ErrorWhileOperatingDatabase, formatted with the SQL message.
   */
  private static Connection obtenerConexion(ResourceBundle errorBundle)throws CenBusinessRuleException{        	
	  	Pool refPool = null;    
   	 	Connection refConnection = null;
	    try {
	      refPool = Pool.getInstance();
	      // An instance is created here only to obtain the class name used as the pool owner key.
	      refConnection = refPool.getConnection("dbcenope", (new CenOpeDDNGSBatch()).getClass().getName());
	 	  refConnection.setAutoCommit(false);
	 	  return refConnection;
		} catch (SQLException e) {
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(errorBundle.getString(KEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,KEY,MESSAGE); 	
		}	    
  }

  /**
   * Returns the connection under the same pool name and class-name key used in obtenerConexion;
   * the two must match.
   */
  private static void liberarConexion(Connection connection){
	Pool refPool = null;
    refPool = Pool.getInstance();
    refPool.freeConnection("dbcenope", (new CenOpeDDNGSBatch()).getClass().getName(), connection);	    
  }
  

    /**
     * Copies configuration from CenOpeShared into the static fields. start calls it before any
     * field is read.
     */
    private static void loadCtes()throws CenBusinessRuleException{  
    	// ****** INTERFAZ ***********
    	_PASSWORD_DIV = CenOpeShared.getPasswordDIV();
    	_LOGIN_DIV = CenOpeShared.getLoginDIV();
    	_SISTEMA_ORIGEN = CenOpeShared.getSistemaOrigenDIV();
    	_URL_DIV = CenOpeShared.getUrlDIV();
    	_TIPO_CONT_DESPACHO = CenOpeShared.getTipoContDespachoDIV();
    	_TIPO_CONT_DESPACHO_DIARIA = CenOpeShared.getTipoContDespachoDiariaDIV();
    	_DESC_HEC_CONTABLE_EOH = CenOpeShared.getDescHechoContableEOH();   
    	_DESC_HEC_CONTABLE_NETA   = CenOpeShared.getDescHechoContablePotNeta();
    	_DESC_HEC_CONTABLE_BRUTA  = CenOpeShared.getDescHechoContablePotBruta();
    	_DESC_HEC_CONTABLE_DISP_TEC  = CenOpeShared.getDescHechoContableDispTec();
    	_TYPE_DIARIO = CenOpeShared.getTipoHechoContableDiario();
    	_TYPE_MENSUAL = CenOpeShared.getTipoHechoContableMensual();
    	_NGS_COMPANY = CenOpeShared.getCompanyNGS();  	
    	// ****** INTERFAZ ***********   	
    }
  
   /**
    * Created in start after loadCtes and passed to every llamarADIV and setUpdatedEOH call.
    */
   private static User _user = null;
   /*Nombre Company mercado contable*/
   private static String _NGS_COMPANY =null;   
   /*Mercado contable mensual*/
   private static String _TYPE_MENSUAL = null;
   /*Mercado contable diario*/
   private static String _TYPE_DIARIO = null;
   /**
    * Fixed sender identity passed to construyeMessage and setUpdatedEOH.
    */
   private static final String _USER_ENVIO = "BATCH";
   private static String _DESC_HEC_CONTABLE_BRUTA = null;
   private static String _DESC_HEC_CONTABLE_NETA = null; 
   private static String _DESC_HEC_CONTABLE_DISP_TEC = null; 
   private static String _DESC_HEC_CONTABLE_EOH = null; 
   private static String _TIPO_CONT_DESPACHO = null; 
   private static String _TIPO_CONT_DESPACHO_DIARIA = null;
   private static String _URL_DIV = null;
   
   /**
    * Starts as an empty string rather than null, unlike the other configuration fields, until
    * loadCtes overwrites it.
    */
   private static String _SISTEMA_ORIGEN = "";
   private static String _LOGIN_DIV = "";
   private static String _PASSWORD_DIV = "";		

   /**
    * Error code attached to the CenBusinessRuleException thrown when a pool connection cannot be
    * obtained.
    */
   private final static int _ERROR_BUSSINES_CODE = -100; 

   private final static String _POTNETA_NGS   = "POTNETA_NGS";
   private final static String _POTBRUTA_NGS  = "POTBRUTA_NGS";
   private final static String _EOH_NGS = "EOH_NGS";
   
	/**
	 * Replaced with new empty tables by each start call. They are shared across the
	 * setPotAndDispTec, setDispTec and getDispTecDaily calls of one run.
	 */
	private static Hashtable _htEneIndispIdSecInv = null;
	private static Hashtable _htEneIndispIdUP = null;
	private static Hashtable _htEneIndispIdUPDet = null;
	private static Hashtable _htEneIndispIdUPDetFather = null;   
}
