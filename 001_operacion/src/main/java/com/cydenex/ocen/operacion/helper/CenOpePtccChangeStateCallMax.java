package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtInterfaseConfigNodo;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeChangeMaximoWOStateData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccChangeStateInt;
import com.cydenex.ocen.operacion.servlets.MXDateTimeType;
import com.cydenex.ocen.operacion.servlets.MXDomainType;
import com.cydenex.ocen.operacion.servlets.MXStringType;
import com.cydenex.ocen.operacion.servlets.MXWO_WORKORDERType;
import com.cydenex.ocen.operacion.servlets.UpdateMXWOType;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * This class is used to call the MAXIMO web services to change the WO state, and records the request when the call fails
 */
public class CenOpePtccChangeStateCallMax {
	private final static String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpePtccChangeStateCallMax";
	private static final String _SZ_FILE_PROP_GEN = "ocen.operacion.processBG.properties";
	private static final String _CTE_LANG_CODE = "language_code";
	private static final String _CTE_COUNT_CODE = "country_code";
	private static final String _BUND_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/**
	 * Method for changing WO status.
	 * Llamada al servico web de maximo para cambiar el estado; si falla, guarda el cambio en CenopePtccChangeStateInt.
	 * <br>
	 * <b>Precondiciones:</b>
	 * <li> woNum and status NOT null<br>
	 * <b>Postcondiciones:</b>
	 * <li> CenOpeChangeMaximoWOStateData<br>
	 *  Parametros:
	 *  @param header Objeto heather
	 *  @param woNum El numero de OT
	 *  @param schedStart La fecha de inicio planeado
	 *  @param status El estado
	 *  @param statusMemo El comentario
	 *  @return objeto CenOpeChangeMaximoWOStateData
	 *  @throws ParseException the ParseException
	 *  @throws RemoteException the RemoteException
	 *  @throws BusinessRuleException the BusinessRule Exception
	 */
	public static CenOpeChangeMaximoWOStateData changeMaximoWOState(CenOpeRqHeaderData header, String woNum, java.util.Date schedStart, String status, String statusMemo) throws java.text.ParseException, java.rmi.RemoteException, BusinessRuleException {
		
		Log.getInstance().info("------------changeMaximoOTState method starts----------");
		
		UpdateMXWOType parameters= new UpdateMXWOType();
		MXWO_WORKORDERType [] mXWOSet=new MXWO_WORKORDERType[1];
		mXWOSet[0]=new MXWO_WORKORDERType();
		
		MXStringType nPSTATUSMEMO=new MXStringType();
		// A null memo is sent as an empty string.
		if (statusMemo==null) {
			nPSTATUSMEMO.set_value("");
		} else {
			nPSTATUSMEMO.set_value(statusMemo);
		}
		mXWOSet[0].setNP_STATUSMEMO(nPSTATUSMEMO);

		Log.getInstance().info(mXWOSet[0].getNP_STATUSMEMO().toString());
		
		
		MXDateTimeType nSCHEDSTART=new MXDateTimeType();
		Calendar cal = Calendar.getInstance();
		// A null start date sends no SCHEDSTART at all.
		if (schedStart==null){
			mXWOSet[0].setSCHEDSTART(null);
		}else{
			java.util.Date reportDate = schedStart;
			String stFormat="yyyy-MM-dd'T'HH:mm:ssZ";
			java.text.SimpleDateFormat sdFormato=new java.text.SimpleDateFormat(stFormat, java.util.Locale.getDefault());
			// The format keeps whole seconds, so the format-and-parse round trip drops
			// milliseconds. For example, 10:15:30.250 becomes 10:15:30.000.
			String strDate=sdFormato.format(reportDate).replace("Z$", "+0000");
			java.util.Date dtFecha = sdFormato.parse(strDate);
			
			cal.setTime(dtFecha);
			// The zone is set after setTime, so the instant stays the same and only the calendar
			// fields are read in GMT.
			cal.setTimeZone(TimeZone.getTimeZone("Etc/GMT"));
			nSCHEDSTART.set_value(cal);
			
			mXWOSet[0].setSCHEDSTART(nSCHEDSTART);
			Log.getInstance().info(mXWOSet[0].getSCHEDSTART().toString());
		}

		MXStringType nSITEID=new MXStringType();
		String strSiteId = CenOpeShared.getOpeStringSiteId();
		// The shared site id is the default. It is replaced only when the WO's Maximo
		// configuration has a site id; lookup failures are logged and keep the default.
		try{
			CenbdtInterfaseConfigNodo configMaximo = getConfigMaximo(header, woNum);
			if(configMaximo != null && !configMaximo.isNullSiteId()){
				strSiteId = configMaximo.getSiteId();
			}
		}catch(GcqsQuerySystemException e){
			Log.getInstance().info("Error GcqsQuerySystemException:"+e.getMessage());
		}
		catch(SQLException e){
			Log.getInstance().info("Error SQLException:"+e.getMessage());
		}
		catch(InvalidRequest e){
			Log.getInstance().info("Error InvalidRequest:"+e.getMessage());
		}
		
		nSITEID.set_value(strSiteId);
		mXWOSet[0].setSITEID(nSITEID);
		Log.getInstance().info(mXWOSet[0].getSITEID().toString());

		MXDomainType nSTATUS = new MXDomainType();
		nSTATUS.set_value(status);
		mXWOSet[0].setSTATUS(nSTATUS);
		Log.getInstance().info(mXWOSet[0].getSTATUS().toString());

		MXStringType nWONUM = new MXStringType();
		nWONUM.set_value(woNum);
		mXWOSet[0].setWONUM(nWONUM);
		Log.getInstance().info(mXWOSet[0].getWONUM().toString());

		parameters.setMXWOSet(mXWOSet);

		//Web Service Stub
		com.cydenex.ocen.operacion.servlets.INGEN_INGENWOSTATUSSOAP11BindingStub stub= new com.cydenex.ocen.operacion.servlets.INGEN_INGENWOSTATUSSOAP11BindingStub();
		
		Log.getInstance().info("------------updateMXWO method call----------");
		String exc = null;
		boolean booOk = true;
		boolean booErrorNegocio = false;
			CenOpeChangeMaximoWOStateData ret = new CenOpeChangeMaximoWOStateData();
		
			try{
				stub.updateMXWO(header,parameters);
				exc = "The WO " + woNum + " status has been updated to " + status + " in Maximo";
				Log.getInstance().info(exc);
			}catch(org.apache.axis.AxisFault e){
				booOk = false;
				String strExc = e.getFaultString();
				int index = strExc.indexOf("BMX");
				// Text from "BMX" onward is treated as a business error, and the change is stored
				// as KO. Any other fault is stored as pending. For example, "fault: BMX..." gives
				// "BMX...".
				if(index==-1){
					exc = "Not controlled error: "+strExc;
				}
				else{
					exc = strExc.substring(index);
					booErrorNegocio = true;
				}
				Log.getInstance().info(exc);
				
				// Se guardan todos los estados enviados a Maximo salvo el de autorizado.
				java.util.List vEstados = new java.util.ArrayList();
				long lEstadoAuto = 0;
				// If this lookup throws SQLException, the state id stays 0, so the change is
				// stored.
				try {
					vEstados = com.cydenex.ocen.operacion.persistence.CenopePtccEstados.search(header.getConn(), "COD_ESTADO_MAXIMO ='" + String.valueOf(status).replace("'", "''") + "'", "");
				    if (!vEstados.isEmpty()) {
				    	lEstadoAuto = ((com.cydenex.ocen.operacion.persistence.CenopePtccEstados)vEstados.get(0)).getIdEstado();
				    }
				} catch (java.sql.SQLException e1) {
					Log.getInstance().info("Error:"+e1.getMessage());
				}
				//Si el estado a cambiar no es autorizado se guarda el cambio pendiente
				if (lEstadoAuto != CenOpeShared.getOpeEstadoPtccAutorizado()){
					ResourceBundle errorBundle = getErrorBundleOPE();
					// A separate pooled connection is used, so the stored change does not depend
					// on the header's transaction.
					Connection conn = getConnection(errorBundle);
					try {
						CenopePtccChangeStateInt pChangeStateInt = new CenopePtccChangeStateInt();
						pChangeStateInt.newId(conn);
						pChangeStateInt.setWoNum(woNum);
						if (schedStart != null){
							pChangeStateInt.setScheduledStartExtended(new java.sql.Date(schedStart.getTime()));
						}
						pChangeStateInt.setStatus(status);
						pChangeStateInt.setStatusMemo(statusMemo);
						if (booErrorNegocio){
							pChangeStateInt.setEstado(CenOpeShared.getPtccChangeStateIntKo());
						}else{
							pChangeStateInt.setEstado(CenOpeShared.getPtccChangeStateIntPend());
						}
						pChangeStateInt.setResult(exc);
						pChangeStateInt.setUpdateProgram(_CLASS_NAME);
						pChangeStateInt.setUpdateDateExtended(new java.sql.Date(System.currentTimeMillis()));
						pChangeStateInt.setUpdateUser(String.valueOf(header.getUser().getId()));
						pChangeStateInt.setCreateDateExtended(new java.sql.Date(System.currentTimeMillis()));
						pChangeStateInt.insert(conn);
						conn.commit();
					} catch (SQLException sex) {
						throw CenOpeTreatExceptions.getBusinessRuleException(sex, errorBundle);
					} finally {
						if (conn != null) {
							try {
								// After a commit the rollback undoes nothing; after a failed
								// insert it discards the partial work. Either way the connection
								// goes back to the pool.
								conn.rollback();
							} catch (SQLException sex) {
								Log.getInstance().error("Error in rollback");
							}
							freeConnection(conn);
		 				}
					}
				}
			}
			// The flag is false after any handled fault, even when the change was stored for
			// later. On success the message names the WO and the new status.
			ret.setMessage(exc);
			ret.setOk(booOk);
			return ret;
	}
	
	/* method:getConfigMaximo
	* This function return the Maximo configuration asociated with the PT of the WO of parameter  
	* 
	* <b>Precondiciones:</b>
	* <li> CenOpeRqHeaderData and woNUm NOT NULL<br>
	* <b>Postcondiciones:</b>
	* <li> CenbdtInterfaseConfigNodo or NULL<br>
	*  
	* Parametros:
	* @param header the CenOpeRqHeaderData
	* @param strWoNum the WO num
	* @return CenbdtInterfaseConfigNodo with the site id
	* @exception CenBusinessRuleException the CenBusinessRuleException
	* @exception InvalidRequest the InvalidRequest
	* @exception GcqsQuerySystemException the GcqsQuerySystemException
	* @exception SQLException  the SQLException
	* */
	private static CenbdtInterfaseConfigNodo getConfigMaximo(CenOpeRqHeaderData header, String strWoNum) throws com.cydenex.ocen.util.CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException{
		CenbdtInterfaseConfigNodo configMaximo = null;
		long lIdPt;
		// With external WO numbers the search uses the quoted text. Otherwise the number must
		// parse as a long; surrounding blanks are trimmed, so " 123 " gives 123.
		if(CenOpeShared.getPtccActOtsExt()){
			java.util.List vPtccOt = com.cydenex.ocen.operacion.persistence.CenopePtccOt.search(header.getConn(), "num_ot_ext = '" + String.valueOf(strWoNum).replace("'", "''") +"'", null);
	        if (vPtccOt.isEmpty()) {
	        	return null;
	        }
	        // The PT of the first matching WO row is used.
	        lIdPt = ((com.cydenex.ocen.operacion.persistence.CenopePtccOt)vPtccOt.get(0)).getIdPermTrabajo();
		}
		else{
			long lNumOt;
			try {
				lNumOt = Long.parseLong(String.valueOf(strWoNum).trim());
			} catch (NumberFormatException e) {
				// A non-numeric WO number is raised as SQLException, which changeMaximoWOState
				// only logs before keeping the default site id.
				throw new SQLException("Invalid WO number: " + strWoNum);
			}
			java.util.List vPtccOt = com.cydenex.ocen.operacion.persistence.CenopePtccOt.search(header.getConn(), "num_ot = " + lNumOt, null);
	        if (vPtccOt.isEmpty()) {
	        	return null;
	        }
	        lIdPt = ((com.cydenex.ocen.operacion.persistence.CenopePtccOt)vPtccOt.get(0)).getIdPermTrabajo();
		}
        Log.getInstance().info("Associated PT id: " + lIdPt);
        configMaximo = CenOpePtccHelper.getMaximoConfig(header, lIdPt);
        return configMaximo;
	}
	
	/*
	* method:getErrorBundleOPE 
	* Obtiain the ResourceBundle to the bundle class name CenOpeResourceBundle.
	* 
	* <b>Precondiciones:</b>
	* <li>NULL<br>
	* <b>Postcondiciones:</b>
	* <li>ResourceBundle object.<br>
	*  
	* Parametros:
	* no hay parametros
	* @return ResourceBundle object for the configured language and country.
	* @exception CenBusinessRuleException the CenBusinessRuleException
	* */	
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException {
		ResourceBundle errorBundle = null;
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;
		String strLanguageCode = null;
		String strCountryCode = null;
		
		// LLama al archivo ocen.operacion.processBG.properties para sacar el codigo de idioma y el codigo de país
		bundleClass = _BUND_CLASS_NAME;
		propertiesLoader=PropertiesLoader.getInstance();
		prop=propertiesLoader.getProperties(_SZ_FILE_PROP_GEN);
		// The language and country both come from the properties file, not from the request
		// header.
		strLanguageCode=prop.getProperty(_CTE_LANG_CODE);
		strCountryCode=prop.getProperty(_CTE_COUNT_CODE);
        
		//inicializa el ResourceBundle con el idioma y el país.
        errorBundle= ResourceBundle.getBundle(bundleClass, new java.util.Locale(strLanguageCode,strCountryCode));
		return errorBundle;
	}
	
	/*
	* method:getConnection 
	* Obtains the connection for the database and set autocommit to false.
	* Usualy, the connection is taken from a pool
	* 
	* <b>Precondiciones:</b>
	* <li>"errorBundle" is a ResourceBundle object.<br>
	* <b>Postcondiciones:</b>
	* <li>Connection object.<br>
	*  
	* Parametros:
	* @param errorBundle the ResourceBundle object by reference.
	* @return Connection object,with autocommit to false.
	* @exception CenBusinessRuleException the CenBusinessRuleException
	* */
	private static java.sql.Connection getConnection( ResourceBundle errorBundle ) throws com.cydenex.ocen.util.CenBusinessRuleException{
		
		//connection element
		Pool refPool = null;
		java.sql.Connection refConnection = null;
		
		try {
			refPool = Pool.getInstance();
			//Get a connection but avoiding the automatical autocommit
			refConnection = refPool.getConnection("dbcenope", _CLASS_NAME);
			//Set autocommit to false
			refConnection.setAutoCommit(false);
		} catch ( java.sql.SQLException e ) {
			// A connection failure becomes CenBusinessRuleException with code -100 and the bundle
			// message filled with the SQL error text.
			String key   = "ErrorWhileOperatingDatabase";
			String message = String_helper.format(errorBundle.getString(key), e.getMessage());
			throw new com.cydenex.ocen.util.CenBusinessRuleException( -100, key, message );
		}
		
		return refConnection;
    }
	
	/*
	* method:freeConnection
	* Releases the connection from the database
	* 
	* <b>Precondiciones:</b>
	* <li>"connection" is a Connection object<br>
	* <b>Postcondiciones:</b>
	* <li>by reference to connection<br>
	*  
	* Parametros:
	* @param connection the Connection object to free
	* */
	private static void freeConnection( java.sql.Connection connection ) {
		//connection element
		Pool refPool = null;
		refPool = Pool.getInstance();
		// The pool name and owner must match those given in getConnection.
		refPool.freeConnection( "dbcenope", _CLASS_NAME, connection );
	}
}
