package com.cydenex.ocen.operacion.domain;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

/**
 * <pre>
 * Datos de las disponibilidad, en potencia airosa de tecnologia gas, termica-carbon
 * e hidraulica y fecha de despacho
 * </pre>
 */

public class CenOpeDDCOLEPSBatch
{
	
	/**
	 * Usuario de envio para procesos batch
	 */
	private static final String USER_ENVIO = "BATCH";
	
	/**
	 * Delegates to ObjectAnalyzer; the instance has no fields of its own.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Runs only when the DDCOLEPS interface is enabled. Checked exceptions are printed, the work is
	 * rolled back and the process exits with status 1. The connection is committed on success and
	 * returned to the pool whenever it was obtained.
	 */
	public static void main(String args[])
	{
    	Connection conn = null;
    	ResourceBundle errorBundle = null; 
    	CenRqHeaderData header = null;
    	boolean bOk = false;
        try
        {        	        
	       	if(CenOpeShared.getEnableInterfazDDCOLEPS())
	       	{
		        errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();		        

		        // The header below needs this connection, so it must be opened first.
		        conn = obtenerConexion(errorBundle);
		        
		        header = new CenRqHeaderData();
		        CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);
                start(header);
	       	}
	       	bOk = true;
        }
        catch (CenBusinessRuleException e)
        {
            e.printStackTrace();
        }
        catch (BusinessRuleException e)
        {
            e.printStackTrace();
        }
        catch (JAXBException e)
        {
            e.printStackTrace();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (ServiceException e)
        {
            e.printStackTrace();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The commit runs only when the work completed; after any of the caught exceptions the
            // work is rolled back instead.
            try
            {
            	//Se confirma la transaccion si hay conexion y no hubo error; si no, se deshace
            	if(conn != null)
            	{
            		if(bOk)
            			conn.commit();
            		else
            			conn.rollback();
            	}
            } catch (SQLException ex)
            {
                ex.printStackTrace();
            }
            
        	  
        	// Runs even if the commit failed, so the pool always gets the connection back.
        	if(conn != null)
        		liberarConexion(conn);      	 		
        }
        // A failed run ends with a non-zero status.
        if(!bOk)
        	System.exit(1);
	}
	
	/**
	 * Builds the monthly net and gross power entries for thermal-coal, gas and hydraulic, and
	 * sends them to DIV in one message.
	 */
	private static void start(CenRqHeaderData header) throws BusinessRuleException, JAXBException, 
	    ParseException, MalformedURLException, ServiceException, RemoteException
	{
		ResourceBundle errorBDI = null;
		CenRqHeaderData headerBDI = null;    
		Timestamp tsFechaActual = null;
		Timestamp tsFechaAlMes = null;
		Timestamp tsFechaPeriodo = null;
		Object [] components = null;
		ObjectFactory desFtpContFactory = new ObjectFactory();
		ComponenteContable desFtpContComponenteBruta = null;
		ComponenteContable desFtpContComponenteNeta = null;
		Message messageMensual = null;
		String [] idRefOrigen = null;
		String strValor = null;
		long lTypeEnvio = 0;
		int iNumComponents = 0;
				
		//Obtencion de los datos de configuracion
		loadCtes();
		
		// Unlike the operation bundle in main, this is the BDI error bundle.
		errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();
		
        // oUser and the DIV settings are static and are replaced on every call to start.
        oUser = new User();
        oUser.setLogin(strLoginDiv);
        oUser.setPassword(strPasswordDiv);        		
		headerBDI = new CenRqHeaderData();
		// headerBDI shares the connection from the operation header but carries the BDI error
		// bundle, so both headers work in the same transaction.
		CenOpeEnvioDIVHelper.fillHeader(headerBDI, header.getConn(), errorBDI);
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE,0);
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		// Today with the time cleared to midnight, so the equality test below compares dates only.
		tsFechaActual = new Timestamp(cal.getTime().getTime());
		tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaActual, "MM");
		String strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();
		String strIdTipoRestoPotMaxima = CenOpeShared.getTipoRestoPotMaxima();
		String strIdTipoRestoPotMaxBruta = CenOpeShared.getTipoRestoPotMaxBruta();
		
		//Tablas hash para las consultas de ENERGIA_INDISP habiendo obtenido
		//con anterioridad la fecha maxima del mes anterior		
		htEneIndispIdSecInv = new Hashtable();
		// The tables are recreated on every run and the same four are passed to all six
		// setPotAndDispTec calls, so results looked up in one call are seen by the later ones.
		htEneIndispIdUP = new Hashtable();
		htEneIndispIdUPDet = new Hashtable();
		htEneIndispIdUPDetFather = new Hashtable();
		
		// The send happens only when today, taken at midnight, equals its month truncation, so
		// only on the first day of the month; on any other day nothing is built or sent.
		if(tsFechaActual.equals(tsFechaAlMes))
		{
		    boolean bTerCar;
		    boolean bFuelGas;
		    boolean bHid;
		    
	        //PETICION MENSUAL
			messageMensual = new Message();
			
			//Datos comunes a las peticiones
			//Responsabilidad Neta
			desFtpContComponenteNeta = desFtpContFactory.createComponenteContable();
			desFtpContComponenteNeta.setTipo(strTipoContDespacho);
			desFtpContComponenteNeta.setSistema(strSistemaOrigen);
			desFtpContComponenteNeta.setDescHecho(strDescHecContableNeta);
			desFtpContComponenteNeta.setUnidadDiv("W");
			
	         // The period sent is this date shifted by moveDate from the start of the month; only
	         // its yyyyMM part is used in the entries.
	         tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes, 0, 0, -1, 0, 0, 0);
            // Each call adds that technology's data to the net component and returns whether it
            // added any.
            bTerCar = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxima, strIdTipoRestoPercent, 
		    										   EPS, POTNETA_TCA_COL_EPS, EPS220, DDPOTNET, tsFechaPeriodo, 
		    										   tsFechaActual, desFtpContComponenteNeta, desFtpContFactory,
													   true, true, false, htEneIndispIdSecInv, htEneIndispIdUP, 
													   htEneIndispIdUPDet, htEneIndispIdUPDetFather);
            
            bFuelGas = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxima, strIdTipoRestoPercent, 
            										   EPS, POTNETA_TGA_COL_EPS, EPS220, DDPOTNET, tsFechaPeriodo, 
            										   tsFechaActual, desFtpContComponenteNeta, desFtpContFactory,
													   true, true, false, htEneIndispIdSecInv, htEneIndispIdUP, 
													   htEneIndispIdUPDet, htEneIndispIdUPDetFather);
            
            // Hydraulic uses "EPS230" where the other two technologies use EPS220.
            bHid = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxima, strIdTipoRestoPercent, 
						    				   EPS, POTNETA_HID_COL_EPS, "EPS230", DDPOTNET, tsFechaPeriodo, 
						    				   tsFechaActual, desFtpContComponenteNeta, desFtpContFactory, 
											   true, true, false, htEneIndispIdSecInv, htEneIndispIdUP, 
											   htEneIndispIdUPDet, htEneIndispIdUPDetFather);
			// The net entry is added only if at least one technology call returned true; otherwise
			// the net component is left out of the message.
			boolean bIndNeta = bTerCar || bFuelGas || bHid;
		
			if (bIndNeta)
			{
		    	/*Apunte creado para cada periodo*/
				strValor = desFtpContComponenteNeta.getImpTotalCont();
				// The total is parsed while it still uses a dot; after the comma replacement
				// below, new Double would throw NumberFormatException, so this parse must stay
				// before it.
				double dValueTotal = new Double(strValor).doubleValue();
				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteNeta.getImpTotalCont()), header);
				// The sent amount uses a decimal comma, e.g. "1234.56" becomes "1234,56".
				strValor = strValor.replace('.', ',');
				desFtpContComponenteNeta.setImpTotalCont(strValor);
				String idIndicador[] = new String[]{"IM","IA"};
				SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
				String strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);
				fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
				String strFechaValor = fmtTimestampFormat.format(tsFechaActual);
				// Formatting to yyyyMMdd and parsing back gives a java.sql.Date for today at
				// midnight.
				java.sql.Date dtFechaValor = new java.sql.Date(fmtTimestampFormat.parse(strFechaValor).getTime());
				// The total is split evenly over the indicators IM and IA, e.g. 1000.5 becomes
				// 500.25 on each line.
				CenOpeEnvioDIVHelper.addLineComponent(header, desFtpContComponenteNeta, desFtpContFactory, 
				        dValueTotal / idIndicador.length, strPeriod, "EPS000", EPS, "", DDPOTNET, idIndicador, "OPE", "W", "M", "1", dtFechaValor);
				iNumComponents ++;
			}
			
			//Responsabilidad Bruta
			desFtpContComponenteBruta = desFtpContFactory.createComponenteContable();
			desFtpContComponenteBruta.setTipo(strTipoContDespacho);
			desFtpContComponenteBruta.setSistema(strSistemaOrigen);
			desFtpContComponenteBruta.setDescHecho(strDescHecContableBruta);
			desFtpContComponenteBruta.setUnidadDiv("W");            
			
            // Same three technologies as the net block, but using the maximum gross power type and
            // DDPOTBRUTA.
            bTerCar = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent, 
												EPS, POTBRUTA_TCA_COL_EPS, EPS220, DDPOTBRUTA, tsFechaPeriodo, 
												tsFechaActual, desFtpContComponenteBruta, desFtpContFactory,
												true, true, false, htEneIndispIdSecInv, htEneIndispIdUP, htEneIndispIdUPDet,
												htEneIndispIdUPDetFather);

            bFuelGas = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent, 
												EPS, POTBRUTA_TGA_COL_EPS, EPS220, DDPOTBRUTA, tsFechaPeriodo, 
												tsFechaActual, desFtpContComponenteBruta, desFtpContFactory,
												true, true, false, htEneIndispIdSecInv, htEneIndispIdUP, htEneIndispIdUPDet,
												htEneIndispIdUPDetFather);

            bHid = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI, strIdTipoRestoPotMaxBruta, strIdTipoRestoPercent, 
												EPS, POTBRUTA_HID_COL_EPS, "EPS230", DDPOTBRUTA, tsFechaPeriodo, 
												tsFechaActual, desFtpContComponenteBruta, desFtpContFactory,
												true, true, false, htEneIndispIdSecInv, htEneIndispIdUP, 
												htEneIndispIdUPDet, htEneIndispIdUPDetFather);
			// Same rule as the net flag: with all three false, no gross entry and no gross
			// component.
			boolean bIndBruta = bTerCar || bFuelGas || bHid;
						
			if(bIndBruta)
			{
		    	/*Apunte creado para cada periodo*/
				strValor = desFtpContComponenteBruta.getImpTotalCont();				
				double dValueTotal = new Double(strValor).doubleValue();
				strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(desFtpContComponenteBruta.getImpTotalCont()), header);
				strValor = strValor.replace('.', ',');
				desFtpContComponenteBruta.setImpTotalCont(strValor);
				String idIndicador[] = new String[]{"IM","IA"};
				SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
				String strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);
				fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
				String strFechaValor = fmtTimestampFormat.format(tsFechaActual);
				java.sql.Date dtFechaValor = new java.sql.Date(fmtTimestampFormat.parse(strFechaValor).getTime());
				CenOpeEnvioDIVHelper.addLineComponent(header, desFtpContComponenteBruta, desFtpContFactory, 
				        dValueTotal / idIndicador.length, strPeriod, "EPS000", EPS, "", DDPOTBRUTA, idIndicador, "OPE", "W", "M", "1", dtFechaValor);				
				iNumComponents ++;
			}
							
			// With no net and no gross entries, no message is built and DIV is not called.
			if(iNumComponents > 0)
			{
				// components and idRefOrigen are parallel arrays filled in order, net first and
				// then gross, and sized to exactly the entries present.
				int iComponent = 0;
				components = new Object[iNumComponents];
				idRefOrigen = new String[iNumComponents];				
				if(bIndNeta)
				{
					components[iComponent] = desFtpContComponenteNeta;
					// Each component gets its own reference, built from OCEN_DIE and a fresh
					// getClaveUnicaDIV value.
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent ++;
				}
				if(bIndBruta)
				{
					components[iComponent] = desFtpContComponenteBruta;
					idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
					iComponent ++;
				}
				// Type 0 is the value passed for this monthly request, both to construyeMessage
				// and to setResponseDIV.
				lTypeEnvio = 0;
		        //Construccion del mensaje 
		        CenOpeEnvioDIVHelper.construyeMessage(components, idRefOrigen, messageMensual, lTypeEnvio, 
		            tsFechaPeriodo, strSistemaOrigen, strTypeMensual, strTypeDiario, strColEpsCompany, 
		            USER_ENVIO);
		        // The DIV response is recorded against the operation header, not headerBDI.
		        DIVResponse divResponseMensual = CenOpeEnvioDIVHelper.llamarADIV(messageMensual, strUrlDiv, oUser);
		        CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual, header, lTypeEnvio);
			}
		}
	}
	
	/**
	 * Obtiene una conexion con la base de datos para: la seguridad, la intefaz, y las bdi
	 * @param errorBundle
	 * @return
	 * @throws CenBusinessRuleException 
	 */
    private static Connection obtenerConexion(ResourceBundle errorBundle) throws CenBusinessRuleException
    {
        Pool refPool = null;
        Connection refConnection = null;

        try
        {
			refPool = Pool.getInstance();		
            // An instance is created only to get the class name, which is used as the connection
            // owner in the pool.
            CenOpeDDCOLEPSBatch cenOpeDDColepSBatch = new CenOpeDDCOLEPSBatch();            
            refConnection = refPool.getConnection("dbcenope", cenOpeDDColepSBatch.getClass().getName());
            // Auto-commit is off, so the only commit is the one in main's finally block.
            refConnection.setAutoCommit(false);
			return refConnection;
        }
        catch (SQLException e)
        {            
            String strKEY = "ErrorWhileOperatingDatabase";
            String strMESSAGE = String_helper.format(errorBundle.getString(strKEY), e.getMessage());
			// SQL failures are turned into a business exception with code -100 and the formatted
			// bundle message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKEY, strMESSAGE);        	
        }
    }
    
    
    /**
     * Libera una conexion con la base de datos
     * @param connection
     */
    private static void liberarConexion(Connection connection)
    {
        Pool refPool = null;
        refPool = Pool.getInstance();
        CenOpeDDCOLEPSBatch cenOpeDDColepSBatch = new CenOpeDDCOLEPSBatch();        
        // Must use the same pool name and owner name as obtenerConexion so the pool gets back the
        // connection it handed out.
        refPool.freeConnection("dbcenope", cenOpeDDColepSBatch.getClass().getName(), connection);        		
    }

	
	/**
	 * Reads all DIV settings into the static fields; it must run before oUser is built and before
	 * any component is filled.
	 */
	private static void loadCtes() throws CenBusinessRuleException
	{
		//Contraseña para el envio a DIV
		strPasswordDiv = CenOpeShared.getPasswordDIV();

		//Usuario para el envio a DIV
		strLoginDiv = CenOpeShared.getLoginDIV();
		
		//Sistema de origen
		strSistemaOrigen = CenOpeShared.getSistemaOrigenDIV();
		
		//url
		strUrlDiv = CenOpeShared.getUrlDIV();

		//Tipo de contabilidad de despacho de despacho
		strTipoContDespacho = CenOpeShared.getTipoContDespachoDIV();
		
		//Descripcion hecho contable para la potencia airosa neta
		strDescHecContableNeta = CenOpeShared.getDescHechoContablePotNeta();
		
		//Descripcion hecho contable para la potencia airosa bruta
		strDescHecContableBruta = CenOpeShared.getDescHechoContablePotBruta();
		
		//Tipo de hecho contable
		strTypeDiario = CenOpeShared.getTipoHechoContableDiario();
		strTypeMensual = CenOpeShared.getTipoHechoContableMensual();
		strColEpsCompany = CenOpeShared.getCompanyCOLEPS();
		
	}
    
    /**
     * Built in start from strLoginDiv and strPasswordDiv.
     */
    private static User oUser = null;

    //Compania de COL EPS
    private static String strColEpsCompany = null;

    //Tipo de hecho contable para peticion Mensual
    private static String strTypeMensual = null;
    
    //Tipo de hecho contable para peticion diaria
    private static String strTypeDiario = null;
    
    //Descripcion hecho contable para la potencia airosa bruta
	private static String strDescHecContableBruta = null;
    
	//Descripcion hecho contable para la potencia airosa neta
	private static String strDescHecContableNeta = null;
    
    //Tipo de contabilidad de despacho de despacho
    private static String strTipoContDespacho = null;
    
    //url
    private static String strUrlDiv = null;
    
    //Sistema de origen
    private static String strSistemaOrigen = null;
    
	//Usuario para el envio a DIV
    private static String strLoginDiv = null;
    
    //Contraseña para el envio a DIV
    private static String strPasswordDiv = null;
         
    //Codigo de error de negocio
    private static final int ERROR_BUSSINES_CODE = -100;
    
    //Tipo de generacion de potencia airosa de termica-carbon
    private static final String POTNETA_TCA_COL_EPS = "POTNETA_TCA_COL_EPS";
    
    //Tipo de generacion de potencia airosa de gas natural
    private static final String POTNETA_TGA_COL_EPS = "POTNETA_TGA_COL_EPS";
    
    //Tipo de generacion de potencia airosa de hidraulica
    private static final String POTNETA_HID_COL_EPS = "POTNETA_HID_COL_EPS";

    //Tipo de generacion de potencia bruta de termica-carbon
    private static final String POTBRUTA_TCA_COL_EPS = "POTBRUTA_TCA_COL_EPS";
    
    //Tipo de generacion de potencia bruta de gas natural
    private static final String POTBRUTA_TGA_COL_EPS = "POTBRUTA_TGA_COL_EPS";
    
    //Tipo de generacion de potencia bruta de Hidraulica
    private static final String POTBRUTA_HID_COL_EPS = "POTBRUTA_HID_COL_EPS";
    
    private static final String EPS220 = "EPS220";
    
    private static final String EPS = "EPS";

    //Identificacion de origen de los datos
    private static final String OCEN_DIE = "OCEN_DIE";
    
    //Identificacion de la magnitud física de la potencia neta
    private static final String DDPOTNET = "DDPOTNET";

    //Identificacion de la magnitud fisica de la potencia bruta
    private static final String DDPOTBRUTA = "DDPOTBRUTA";
    
    //Tablas hash para las consultas de ENERGIA_INDISP habiendo obtenido
   	//con anterioridad la fecha maxima del mes anterior
    private static Hashtable htEneIndispIdSecInv = null;
   	private static Hashtable htEneIndispIdUP = null;
   	private static Hashtable htEneIndispIdUPDet = null;
   	private static Hashtable htEneIndispIdUPDetFather = null;
    
}
