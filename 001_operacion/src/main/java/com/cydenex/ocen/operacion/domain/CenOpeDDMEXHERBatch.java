/*
 * Runs a batch job that, when the DDMEXHER interface is enabled, builds accounting components for
 * the HER figures and sends them to the DIV web service. main opens one connection with
 * auto-commit off, fills a request header, calls start, and reports OK or NOK to CenBdiLogMonitor.
 * start loads configuration into static fields through loadCtes. On the first day of a month it
 * builds up to five components (net and gross power, EOH, load factor and maximum generated
 * power), packs those that have values into one monthly message and processes the DIV reply. On
 * every run it ends by passing the EOH data and the monthly flag to setUpdatedEOH, and main then
 * commits and frees any connection it opened.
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

public class CenOpeDDMEXHERBatch {	
	/**
	 * Sender user stamped on the monthly message and also passed to setUpdatedEOH.
	 */
	private static final String USER_ENVIO = "BATCH";
	
	
	public String toString(){
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Each checked exception from start is printed and then reported with endExecutionNOK; only a
	 * RemoteException gets its own text about communication with D4. An unchecked exception is not
	 * caught here, so neither end call is made, but the finally block still commits and frees the
	 * connection.
	 */
	public static void main (String[]args){ 

		Connection conn = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header=null;

		try{		
			// Opens the monitored execution, which endExecutionOK or endExecutionNOK closes on the
			// paths below.
			CenBdiLogMonitor.initExecution("OCENOPDD");
			// When the flag is off, no connection is taken and the run still ends as OK.
			if (CenOpeShared.getEnableInterfazDDMEXHER()){
				//Consigo una conexion a BBDD y el objeto CenRqHeaderData
				errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE(); 
				conn = obtenerConexion(errorBundle);
				header = new CenRqHeaderData();
				// start reads the connection back through header.getConn(), so the header must be
				// filled before start is called.
				CenOpeEnvioDIVHelper.fillHeader(header,conn, errorBundle);

				//Invoco al batch
				start(header);
			}	
			CenBdiLogMonitor.endExecutionOK();
		}catch ( CenBusinessRuleException  brEx ) {			
			brEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(brEx.toString(),brEx));
			return;
		}catch ( BusinessRuleException  brEx ) {			
			brEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(brEx.toString(),brEx));
			return;
		}catch ( JAXBException jaxbrEx ){
			jaxbrEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(jaxbrEx.toString(),jaxbrEx));
			return;
		}catch (ParseException pEx){
			pEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(pEx.toString(),pEx));
			return;
		}catch (MalformedURLException mURLEx){
			mURLEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(mURLEx.toString(),mURLEx));
			return;
		}catch (ServiceException sEx){
			sEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(sEx.toString(),sEx));
			return;
		}catch (RemoteException rEx){
			rEx.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error en la comunicación con D4: " + CenBdiLogMonitor.standardMessage(rEx.toString(),rEx));
			return;
		}finally{
			// The commit also runs after a failure, because the connection has auto-commit off and
			// nothing written during the run is kept without it. A commit error is only printed,
			// so the connection is still freed.
			try{
				if (conn != null){
					conn.commit();
				}
			}catch(SQLException sqlEx){
				sqlEx.printStackTrace();
			}

			//Libero la conexion de BBDD
			if (conn != null)
				liberarConexion(conn);
		}
	}

	private static void  start(CenRqHeaderData header) throws BusinessRuleException,
	JAXBException,
	ParseException,
	MalformedURLException,
	ServiceException,
	RemoteException {				
		ResourceBundle errorBDI = null;
		CenRqHeaderData headerBDI = null;
		Timestamp tsFechaActual = null;
		Timestamp tsFechaAlMes = null;
		Timestamp tsFechaPeriodo = null;		
		boolean bSendPeriod = false;
		
		Object[] components = null;		
		ObjectFactory desFtpContFactory = new ObjectFactory();
		ComponenteContable desFtpContComponenteEOH = null;
		ComponenteContable desFtpContComponenteBruta = null;
		ComponenteContable desFtpContComponenteNeta = null;
		ComponenteContable desFtpContComponenteFactCarga = null;
		ComponenteContable desFtpContComponenteGenMax = null;
		Message messageMensual = null;
		String [] idRefOrigen = null;
		String strValor = null;
		long lTypeEnvio = 0;
		int iNumComponents =0;
		
		// This call must come first, because every str field used below stays null until loadCtes
		// fills it.
		loadCtes(); 
		errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();		
		oUser = new User();
		oUser.setLogin(strLoginDiv);
		oUser.setPassword(strPasswordDiv);		
		headerBDI=new CenRqHeaderData();         
		// A second header with the BDI error bundle shares the same connection. It is used for the
		// date truncation and the data lookups, while header is used for value formatting, unique
		// keys and the DIV reply.
		CenOpeEnvioDIVHelper.fillHeader(headerBDI,header.getConn(), errorBDI);		
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		// Clearing the time fields gives today at midnight, so the comparison with the month start
		// below can match exactly.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		tsFechaActual = new Timestamp(cal.getTime().getTime());
		// Truncating to month gives the first day of the current month. For example, a run on the
		// 1st gives the 1st at 00:00 for both values, while a run on the 15th gives two different
		// timestamps.
		tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI,tsFechaActual,"MM"); 
		String strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();                
		String strIdTipoRestoPotMaxima = CenOpeShared.getTipoRestoPotMaxima();                
		String strIdTipoRestoPotMaxBruta = CenOpeShared.getTipoRestoPotMaxBruta();                
		
		// New tables are made on each run. The same four are handed to both setPotAndDispTec
		// calls, so anything the net call leaves in them is there for the gross call.
		htEneIndispIdSecInv = new Hashtable();
    	htEneIndispIdUP = new Hashtable();
    	htEneIndispIdUPDet = new Hashtable();
    	htEneIndispIdUPDetFather = new Hashtable();
		
		//Si es mensual se lanzan 5 componentes
 		if(tsFechaActual.equals(tsFechaAlMes)){
 			messageMensual =new Message();
  			
 		    //Componente Todas Potencia Neta 			
            desFtpContComponenteNeta = desFtpContFactory.createComponenteContable();
            desFtpContComponenteNeta.setTipo(strTipoContDespacho);
            desFtpContComponenteNeta.setSistema(strSistemaOrigen);
            desFtpContComponenteNeta.setDescHecho(strDescHecContableNeta);
			desFtpContComponenteNeta.setUnidadDiv("W");
            // tsFechaPeriodo is moved by -1 in the third unit that moveDate takes from the month
            // start. It is set only in this branch, so on other days it stays null when passed to
            // setUpdatedEOH.
            tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes, 0, 0, -1, 0, 0, 0);
            // The result says whether the component got a value; only then is it counted and later
            // put in the message.
            boolean bIndNeta = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxima, strIdTipoRestoPercent,HER,
            					 																	HER000, POTNETA_CCC_MEX_HER,
            																						  HER + "-100","DDPOTNET",tsFechaPeriodo,tsFechaActual,
            																						  desFtpContComponenteNeta,desFtpContFactory, true, true,false,htEneIndispIdSecInv,htEneIndispIdUP,htEneIndispIdUPDet,htEneIndispIdUPDetFather);
			if(bIndNeta){
				// The total is read as a string, parsed to Double and reformatted, and then its
				// dots become commas. For example, a formatted 1500.25 is stored as 1500,25. The
				// swap must come after the parse, because Double cannot read the comma form.
				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteNeta.getImpTotalCont()), header);
				strValor = strValor.replace('.',',');	          
           		desFtpContComponenteNeta.setImpTotalCont(strValor);
           		iNumComponents++;
			}
			//Componente Todas Potencia Bruta
	        desFtpContComponenteBruta = desFtpContFactory.createComponenteContable();
	        desFtpContComponenteBruta.setTipo(strTipoContDespacho);
	        desFtpContComponenteBruta.setSistema(strSistemaOrigen);
	        desFtpContComponenteBruta.setDescHecho(strDescHecContableBruta);
	        desFtpContComponenteBruta.setUnidadDiv("W");
			// Follows the same steps as the net component, but uses the gross power type. It
			// reuses the tsFechaPeriodo computed above.
			boolean bIndBruta =CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent,HER,
																 HER000,POTBRUTA_CCC_MEX_HER,
																 HER + "-100","DDPOTBRUTA",tsFechaPeriodo,tsFechaActual,
																 desFtpContComponenteBruta,desFtpContFactory, true, true,false,htEneIndispIdSecInv,htEneIndispIdUP,htEneIndispIdUPDet,htEneIndispIdUPDetFather);
			    if(bIndBruta){
					strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteBruta.getImpTotalCont()), header);
					strValor = strValor.replace('.',',');	          
	           		desFtpContComponenteBruta.setImpTotalCont(strValor);
	           		iNumComponents++;
				}
		    //Componente EOH 
	        desFtpContComponenteEOH = desFtpContFactory.createComponenteContable();
	        desFtpContComponenteEOH.setTipo(strTipoContDespacho);
	        desFtpContComponenteEOH.setSistema(strSistemaOrigen);
	        desFtpContComponenteEOH.setDescHecho(strDescHecContableEOH);
			// EOH, load factor and maximum generated power come from measurements, with units
			// hora, % and W, all under DDEOHCC. Unlike the power totals, their values are not
			// reformatted here.
			boolean bIndEOH =CenOpeEnvioDIVHelper.setMesurementsToComponent(header,headerBDI,HER,
														  					EOH_MEX_HER,HER000,HER + "-100",DDEOHCC,
																			"hora", tsFechaPeriodo,tsFechaActual,desFtpContComponenteEOH,desFtpContFactory);	
			// This is set after the EOH attempt whether or not data was found, so setUpdatedEOH is
			// told the monthly period was handled on every first day of a month.
			bSendPeriod=true;
			if(bIndEOH){
				iNumComponents++;
			}
			//Componente FACTCARGA
	        desFtpContComponenteFactCarga = desFtpContFactory.createComponenteContable();
	        desFtpContComponenteFactCarga.setTipo(strTipoContDespacho);
	        desFtpContComponenteFactCarga.setSistema(strSistemaOrigen);
	        desFtpContComponenteFactCarga.setDescHecho(strDescHecContableFactCarga);
			boolean bIndFactCarga =CenOpeEnvioDIVHelper.setMesurementsToComponent(header,headerBDI,HER,
																  				  FACTCARGA_MEX_HER,HER000,HER + "-100",DDEOHCC,
																				  "%", tsFechaPeriodo,tsFechaActual,desFtpContComponenteFactCarga,desFtpContFactory);	
			if(bIndFactCarga){
				iNumComponents++;
			}

			//Componente Generada Maxima
	        desFtpContComponenteGenMax = desFtpContFactory.createComponenteContable();
	        desFtpContComponenteGenMax.setTipo(strTipoContDespacho);
	        desFtpContComponenteGenMax.setSistema(strSistemaOrigen);
	        desFtpContComponenteGenMax.setDescHecho(strDescHecContableGeneradaMax);
			boolean bIndGeneradaMax =CenOpeEnvioDIVHelper.setMesurementsToComponent(header,headerBDI,HER,
																				  POTGENERADAMAX_MEX_HER,HER000,HER + "-100",DDEOHCC,
																				  "W", tsFechaPeriodo,tsFechaActual,desFtpContComponenteGenMax,desFtpContFactory);
			if(bIndGeneradaMax){
				iNumComponents++;
			}			
			//Si tengo valores para los componentes
			if(iNumComponents>0){
				// The arrays are sized to the count and filled in a fixed order: net, gross, EOH,
				// load factor, maximum generated. For example, with only gross and EOH present the
				// size is 2, with gross at index 0 and EOH at index 1. Each slot gets its own
				// reference from a separate getClaveUnicaDIV call, prefixed with OCEN_DIE.
				int iComponent = 0;
				components = new Object [iNumComponents];
				idRefOrigen = new String [iNumComponents];
				if (bIndNeta){
					components[iComponent]=desFtpContComponenteNeta;
					idRefOrigen[iComponent]=OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				if (bIndBruta){
					components[iComponent]=desFtpContComponenteBruta;
					idRefOrigen[iComponent]=OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				if (bIndEOH){
					components[iComponent]=desFtpContComponenteEOH;
					idRefOrigen[iComponent]=OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}

				if (bIndFactCarga){
					components[iComponent]=desFtpContComponenteFactCarga;
					idRefOrigen[iComponent]=OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}

				if (bIndGeneradaMax){
					components[iComponent]=desFtpContComponenteGenMax;
					idRefOrigen[iComponent]=OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent++;
				}
				//Construyo el mensaje mensual (envio=0)
				lTypeEnvio = 0;
				// Fills messageMensual in place; that same object is what gets sent next.
				CenOpeEnvioDIVHelper.construyeMessage(components, idRefOrigen, messageMensual,  lTypeEnvio,  tsFechaPeriodo,strSistemaOrigen,strTypeMensual,strTypeDiario,strMexHerCompany,USER_ENVIO);
				//Llamo a DIV
				DIVResponse divResponseMensual = CenOpeEnvioDIVHelper.llamarADIV(messageMensual,strUrlDiv,oUser);
				//Proceso la respuesta del DIV
				CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual,header,lTypeEnvio);
			}

 		}
			// This runs on every day, not only monthly. Outside the first day it gets a null
			// period start and bSendPeriod false.
			CenOpeEnvioDIVHelper.setUpdatedEOH(header,headerBDI,tsFechaPeriodo,tsFechaActual,desFtpContFactory,bSendPeriod,strSistemaOrigen,strTypeMensual,strTypeDiario,strMexHerCompany,USER_ENVIO,strTipoContDespacho, strDescHecContableEOH, HER, EOH_MEX_HER, 
				 																			HER000, HER + "-100", DDEOHCC, strUrlDiv,  oUser);
	}

    /**
    * Obtiene una conexi&oacute;n de BBDD
    * @param	errorBundle	bundle de mensajes de error
    * @return   	Connection
    */
    private static Connection obtenerConexion(ResourceBundle errorBundle) throws CenBusinessRuleException{
        Pool             refPool         = null;    
        Connection       refConnection   = null;                      

        try{
                refPool       = Pool.getInstance();
                CenOpeDDMEXHERBatch cenOpeDDMexHerBatch = new CenOpeDDMEXHERBatch();
                // The pool name dbcenope and the class name as owner must match those used in
                // liberarConexion.
                refConnection = refPool.getConnection("dbcenope", cenOpeDDMexHerBatch.getClass().getName());
                // With auto-commit off, committing is left to the finally block in main.
                refConnection.setAutoCommit(false);
                
                return refConnection;
        }catch(SQLException e){
                String  strKEY=        "ErrorWhileOperatingDatabase";
                // An SQL failure becomes a CenBusinessRuleException with code -100 and the
                // ErrorWhileOperatingDatabase bundle text, filled in with the driver message.
                String  strMESSAGE=    String_helper.format(errorBundle.getString(strKEY),e.getMessage());
                throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKEY, strMESSAGE);         
        }
    }

    /**
    * Libera una conexi&oacute;n de BBDD
    * @param	connection	conexi&oacute;n a liberar
    */
    private static void liberarConexion(Connection connection){
        Pool           refPool= null;
        
        refPool =Pool.getInstance();
        // An instance is created only to get the class name used as the pool owner key.
        CenOpeDDMEXHERBatch cenOpeDDMexHerBatch = new CenOpeDDMEXHERBatch();
        refPool.freeConnection("dbcenope", cenOpeDDMexHerBatch.getClass().getName(), connection);
    }

	
	/**
	 * Copies configuration from CenOpeShared into static fields. start needs them set before it
	 * builds the DIV user or any component.
	 */
	private static void loadCtes() throws CenBusinessRuleException{
        strPasswordDiv = CenOpeShared.getPasswordDIV();
        strLoginDiv = CenOpeShared.getLoginDIV();
        strSistemaOrigen = CenOpeShared.getSistemaOrigenDIV();
        strUrlDiv = CenOpeShared.getUrlDIV();
        strTipoContDespacho = CenOpeShared.getTipoContDespachoDIV();
        strTipoContDespachoDiaria = CenOpeShared.getTipoContDespachoDiariaDIV();
        strDescHecContableEOH = CenOpeShared.getDescHechoContableEOH();
        strDescHecContableNeta = CenOpeShared.getDescHechoContablePotNeta();
        strDescHecContableBruta = CenOpeShared.getDescHechoContablePotBruta();
        strDescHecContableFactCarga = CenOpeShared.getDescHechoContableFactCarga();
        strDescHecContableGeneradaMax = CenOpeShared.getDescHechoContablePotGeneradaMax();
        strTypeDiario = CenOpeShared.getTipoHechoContableDiario();
        strTypeMensual = CenOpeShared.getTipoHechoContableMensual();
        strMexHerCompany = CenOpeShared.getCompanyMEXHER();
    }

 
	/**
	 * Static state written by loadCtes and start. It lives for the whole process, and each call to
	 * start overwrites it.
	 */
	private static User oUser = null;
	private static String strMexHerCompany = null;
	private static String strTypeMensual = null;
	private static String strTypeDiario = null;
	private static String strDescHecContableBruta = null;
	private static String strDescHecContableNeta = null;
	private static String strDescHecContableEOH = null;
	private static String strDescHecContableFactCarga = null;
	private static String strDescHecContableGeneradaMax = null;
	private static String strTipoContDespacho = null;
	private static String strTipoContDespachoDiaria = null;
	private static String strUrlDiv = null;
	private static String strSistemaOrigen = null;
	private static String strLoginDiv = null;
	private static String strPasswordDiv=null;
    /**
     * Error code carried by the exception raised when no connection can be obtained.
     */
    private static final int  ERROR_BUSSINES_CODE=-100;
    /**
     * Identifiers handed to the helper calls to select HER data; the HER + "-100" argument is
     * built from HER at each call.
     */
    private static final String POTNETA_CCC_MEX_HER ="POTNETA_CCC_MEX_HER";
    private static final String POTBRUTA_CCC_MEX_HER ="POTBRUTA_CCC_MEX_HER";
    private static final String EOH_MEX_HER ="EOH_MEX_HER";
    private static final String FACTCARGA_MEX_HER ="FACTCARGA_MEX_HER";
    private static final String POTGENERADAMAX_MEX_HER ="POTGENERADAMAX_HER";
    private static final String HER000="HER000";
    private static final String HER ="HER";
    private static final String DDEOHCC="DDEOHCC";
    private static final String OCEN_DIE ="OCEN_DIE";
    /**
     * Rebuilt at the beginning of every start call and passed to both power components.
     */
    private static Hashtable htEneIndispIdSecInv=null;
	private static Hashtable htEneIndispIdUP=null;
	private static Hashtable htEneIndispIdUPDet=null;
	private static Hashtable htEneIndispIdUPDetFather=null;    
	
}
