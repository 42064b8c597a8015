package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispFromFileINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispFromFileOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispFromFileINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispFromFileOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Reads one unavailability from a file request, checks its version number against those already
 * stored, inserts it, commits, and returns its new id and optimistic lock. The fields are filled
 * by extractData and read by the later steps, so the call order in executeBusiness matters.
 */
public class CenOpeIndispInsertFromFile extends CenOpeStandardService
{	
	// Los campos que se recogen de la entrada.
	private Date		fecHorIni = null;
	private Date		fecHorFin = null;
	private String		codIndisp = null;
	private String		estIndisp = null;
	private double		potDisponible;
	private int			numVersion;
	private Date		fecHorEnvio = null;
	private String		desComentario = null;
	private int			periodoIni;
	private int			periodoFin;
	private Boolean		indiUtc = null;
	private CenopeIngeIndisp cenopeIngeIndisp = null;
	private String strCodMotivoIndisp = null;
	// flagCambioMotivo = 1 cuando el cliente selecciono un motivo de indisp diferente
	//									del que aparecía en la pantalla por defecto
	//					   0	cuando el usuario selecciono del combo el motivo por defecto 
	//								que aparecía ó no selecciono el combo.
	private long flagCambioMotivo;
	
	
	// Se necesita el cod Operador para obtener el cod nodo en el insert
	private String	strCodOperador = null;
	
	public CenOpeIndispInsertFromFile()
	{
		super( );
	}
	
	/** 
	* Returns a String that represents the value of this object.
	*
	* @return a String representation of the receiver.
	* @see com.cydenex.ocen.util.ObjectAnalyzer#toString() 
	*/
	
	public String toString()
	{	
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/** 
	* This method implements the use case's business logic. 
	* 
 	* @param object
 	*/
	
	public void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException
	{
		// object for business result
		ICenOpeIndispFromFileOutResult result = null;
		
		// method to load "CenOpeIndisp..." class attributes from "ExecuteObject object"
		extractData(object);
		
		insertIndisp(object);	

		// method to build the "result" object
		result = this.buildResult(object);
		
		object.setBusinessObject(result);
		
	}
	
	/** 
	* Extracts the message information into this java bean. 
	* @throws CenBusinessRuleException
	*/
	private void extractData(ExecuteObject _object)
				throws CenBusinessRuleException
	{
		try {
			
			ICenOpeIndispFromFileINRequest.NodoDatos	dataNode = null;    	
			CenOpeIndispFromFileINRequestDOMImpl request = (CenOpeIndispFromFileINRequestDOMImpl) _object.getRequest();
			String strFecHorIni = null;
			String strFecHorFin = null;
			String strFecHorIniUTC = null;
			String strFecHorFinUTC = null;
			int iHourIni = -1;
			int iHourEnd = -1;
			
			//Formateador de Fechas (UTC)
			SimpleDateFormat sdfUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
	                
	        //Formateador de Fechas (default)
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	      
	        //Variables funcionamiento de cambio a Horario Verano
	        TimeZone timezone = null;
	        Calendar cCal = Calendar.getInstance();
	        Date ldAux = null;
	        

			request.validateMandatoryFields();

			dataNode = request.getNodoDatos();
	
			strFecHorIni		= dataNode.getFecHorIni();			
			strFecHorFin		= dataNode.getFecHorFin	();			
			codIndisp			= dataNode.getCodIndisp();				
			estIndisp			= dataNode.getEstIndisp();			
			potDisponible		= dataNode.getPotDisponible();	
			numVersion			= dataNode.getNumVersion();	
			fecHorEnvio			= dataNode.getFecHorEnvio();   				
			desComentario       = dataNode.getDesComentario();
			indiUtc				= dataNode.getIndiUTC();
			strCodOperador      = dataNode.getCodOperador();
			
			
			// In UTC mode the input times are UTC and both periods are derived from them.
			// Otherwise the times are local and the periods come straight from the request.
			if ((indiUtc!=null)&&(indiUtc.booleanValue()))
			{
					// Se cargan las fechas y se formatean a UTC y hora default
					strFecHorIniUTC = strFecHorIni;
					strFecHorFinUTC = strFecHorFin;
					
					fecHorIni = sdfUTC.parse(strFecHorIniUTC); 
					fecHorFin = sdfUTC.parse(strFecHorFinUTC); 
					
			        strFecHorIni =  sdf.format(fecHorIni); 
			        strFecHorFin =  sdf.format(fecHorFin); 
			
			        // Se actualizan los valores de hora de inicio y fin en funcion del Horario de Verano de UTC
			        
			        
			        //Cargamos el valor de la hora inicio y hora fin para determinar el periodo inicio y final
			        iHourIni = (new Integer(strFecHorIniUTC.substring(11,13))).intValue();
			        iHourEnd = (new Integer(strFecHorFinUTC.substring(11,13))).intValue();
			        
			        timezone = TimeZone.getDefault();
			        
			        //Control de Hora UTC de Inicio
			        cCal.setTimeInMillis(fecHorIni.getTime());
			        // Same day at local hour 1 in the JVM default zone. If the DST state there
			        // differs from the DST state at the instant itself, the clock changed later
			        // that day.
			        cCal.set(Calendar.HOUR_OF_DAY, 1);
			        ldAux = new Date(cCal.getTimeInMillis());
			        
			        if (timezone.inDaylightTime(fecHorIni))
			        {
			        	//DST activo
			        	//Antes del cambio a horario de verano sumando 2horas a UTC para obtener Hora Local,
	  		        	//despues sumando 3 horas a UTC para obtener Hora Local;
			        	if ((iHourIni>=1)&&(!timezone.inDaylightTime(ldAux)))
			        	{
			        		//Periodo anterior al cambio a horario de verano
			        		periodoIni = (new Integer(iHourIni)).intValue() + 2;
			        	}
				        else
				        {
				        	periodoIni = (new Integer(iHourIni)).intValue() + 3;
				        	// Wraps the hour past midnight: UTC hour 22 plus 3 gives 25, stored as
				        	// 1.
				        	if (periodoIni>24)
				        		periodoIni = periodoIni-24;
				        }
			        }
			        else
			        {
			        	//DST inactivo
			        	//Antes del cambio a horario de invierno sumando 3horas a UTC para obtener Hora Local,
	  		        	//despues sumando 2 horas a UTC para obtener Hora Local;
			        	if ((iHourIni>=1)&&(timezone.inDaylightTime(ldAux)))
				        {
			        		//Periodo anterior al cambio a horario de invierno
			        		periodoIni = (new Integer(iHourIni)).intValue() + 3;
				        }
				        else
				        {
				        	periodoIni = (new Integer(iHourIni)).intValue() + 2;
				        	if (periodoIni>24)
				        		periodoIni = periodoIni-24;
				        }
			        }
			        
			        //Control de Hora UTC de Fin
			        cCal.setTimeInMillis(fecHorFin.getTime());
			        cCal.set(Calendar.HOUR_OF_DAY, 1);
			        ldAux = new Date(cCal.getTimeInMillis());
			        
			        // The end period follows the same rules, using the end instant's own day.
			        if (timezone.inDaylightTime(fecHorFin))
			        {
			        	//DST activo
			        	//Antes del cambio a horario de verano sumando 2horas a UTC para obtener Hora Local,
	  		        	//despues sumando 3 horas a UTC para obtener Hora Local;
			        	if ((iHourEnd>=1)&&(!timezone.inDaylightTime(ldAux)))
				        {
			        		//Periodo anterior al cambio a horario de verano
			        		periodoFin = (new Integer(iHourEnd)).intValue() + 2;
				        }
				        else
				        {
				        	periodoFin = (new Integer(iHourEnd)).intValue() + 3;
				        	if (periodoFin>24)
				        		periodoFin = periodoFin-24;
				        }
			        }
			        else
			        {
			        	//DST inactivo
			        	//Antes del cambio a horario de invierno sumando 3horas a UTC para obtener Hora Local,
	  		        	//despues sumando 2 horas a UTC para obtener Hora Local;
			        	if ((iHourEnd>=1)&&(timezone.inDaylightTime(ldAux)))
				        {
			        		//Periodo anterior al cambio a horario de invierno
			        		periodoFin = (new Integer(iHourEnd)).intValue() + 3;
				        }
				        else
				        {
				        	periodoFin = (new Integer(iHourEnd)).intValue() + 2;
				        	if (periodoFin>24)
				        		periodoFin = periodoFin-24;
				        }
			        }  
			}
			else
			{
				// Parsed in the JVM default zone. The periods given by the request are kept as
				// they are.
				fecHorIni = sdf.parse(strFecHorIni); 
				fecHorFin = sdf.parse(strFecHorFin); 
				
				periodoIni			= dataNode.getPeriodoIni();				
				periodoFin			= dataNode.getPeriodoFin();
			}
			
			if (dataNode.existsCodMotivoIndisp())
			{
				strCodMotivoIndisp  = dataNode.getCodMotivoIndisp();
			}

			flagCambioMotivo			= dataNode.getFlagCambioMotiv();
			
		} catch (InvalidRequest e) {
			String sKEY = "InvalidRequestXMLFormat";
			String sMESSAGE = String_helper.format(_object.getBundleValue(sKEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, sKEY, sMESSAGE);
		} catch (MissingMandatoryFieldException e) {
			String sKEY = "MissingMandatoryFieldInRequestXML";
			String sMESSAGE = String_helper.format(_object.getBundleValue(sKEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, sKEY, sMESSAGE);
		} catch (InvalidValueFormatException e) {
			String sKEY = "InvalidXMLFormat";
			String sMESSAGE = String_helper.format(_object.getBundleValue(sKEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, sKEY, sMESSAGE);
		} catch (ParseException e) {
			String KEY = "InvalidXMLFormat";
			String MESSAGE = String_helper.format(_object.getBundleValue(KEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, KEY, MESSAGE);
		}
		
	}
	
	
	
	
	/**
	 * Inserta una indisponibilidad usando el cod_nodo de su operador
	 * @param _object
	 * @throws CenBusinessRuleException
	 */
	private void insertIndisp(ExecuteObject _object) throws CenBusinessRuleException
	{		
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat dateTimeFormatError = new SimpleDateFormat("dd-MM-yyyy");
		String sWhere = null;
		String sCodObtenido = "";
		long lCodNodoAsociado = 0L;
		Double		dNumVersion = null;
		long		lNumVersion = 0L;
		CenopeIngeIndisp IngeIndisp = new CenopeIngeIndisp();
		
		try 
		{
			// Rows with the same send time whose code contains characters 4-5 of codIndisp.
			// codIndisp needs at least 6 characters, or the substring throws.
			sWhere = "FEC_HOR_ENVIO_TS LIKE TO_DATE('" + dateTimeFormat.format(new Date(utcFormatToStandardTime(fecHorEnvio.getTime()))).toString() + "','YYYY-MM-DD HH24:MI:SS')" ;
			
			// comprobar el numVersion son correctos.
    		sCodObtenido = codIndisp.substring(4, 6);
    		sWhere += " AND COD_INDISP LIKE '%" + sCodObtenido.replace("'", "''") + "%'";
    		dNumVersion = (Double) com.cydenex.ocen.operacion.persistence.CenopeIngeIndisp.maxByCriteria(_object.getConnection(),sWhere, "NUM_VERSION");
    		if (dNumVersion != null)
    			lNumVersion = dNumVersion.longValue();
	    	// The version must be greater than the highest one stored for the same send time and
	    	// code fragment. With no rows the maximum counts as 0, so the first version must be at
	    	// least 1. If the stored maximum is 3, any value from 4 up passes and the message
	    	// quotes 4.
	    	if (numVersion < (lNumVersion + 1))
	    	{
	    		Object[] errores;
	    		String sKEY = null;
	    		String sMESSAGE = null;
	    		
	    		// When no version exists yet, a separate message key is used and it reports 1 as
	    		// the expected version.
	    		if (lNumVersion == 0)
	    		{
	    			Object[] errores1 = {dateTimeFormatError.format(fecHorEnvio).toString(), "1"};
	    			errores = errores1;
	    			sKEY = "IndispErrorNumVersionInitial";
	    			sMESSAGE = ((CenOpeResourceBundle) _object.getBundle()).getString(sKEY, errores);
	    		}
	    		else
	    		{
	    			Object[] errores1 = {dateTimeFormatError.format(fecHorEnvio).toString(), String.valueOf(lNumVersion + 1)};
	    			errores = errores1;
	    			sKEY = "IndispErrorNumVersion";
	    			sMESSAGE = ((CenOpeResourceBundle) _object.getBundle()).getString(sKEY, errores);
	    		}
	    		throw new CenBusinessRuleException(-100, sKEY, sMESSAGE);	
	    		
	    	}
			cenopeIngeIndisp = new CenopeIngeIndisp();
			// The id is assigned before the insert, and buildResult returns it to the caller.
			cenopeIngeIndisp.newId(_object.getConnection());
			
			if ((indiUtc!=null)&&(indiUtc.booleanValue()))
			{
				//el uso de timestamp y sql es imprescindible
				cenopeIngeIndisp.setFecHorIniTs(new java.sql.Timestamp(fecHorIni.getTime()));
				cenopeIngeIndisp.setFecHorFinTs(new java.sql.Timestamp(fecHorFin.getTime()));
			}
			else
			{
				//el uso de timestamp y sql es imprescindible
				cenopeIngeIndisp.setFecHorIniTs(new java.sql.Timestamp(fecHorIni.getTime()));
				cenopeIngeIndisp.setFecHorFinTs(new java.sql.Timestamp(fecHorFin.getTime()));
			}
			
			cenopeIngeIndisp.setCodIndisp(codIndisp);
			cenopeIngeIndisp.setCodIngeEstadoInd(estIndisp);
			cenopeIngeIndisp.setPotDisponible(potDisponible);
			cenopeIngeIndisp.setNumVersion(numVersion);
			// The send time is shifted by the default zone's offset at that instant. A send time
			// at or before the epoch becomes 0.
			cenopeIngeIndisp.setFecHorEnvioTs(new java.sql.Timestamp(this.utcFormatToStandardTime(fecHorEnvio.getTime())));
			cenopeIngeIndisp.setDesComentario(desComentario);
			cenopeIngeIndisp.setPeriodoIni(periodoIni);
			cenopeIngeIndisp.setPeriodoFin(periodoFin);
			cenopeIngeIndisp.setCodUsuarioAct("" + _object.getRequest().getUser().getId());
			cenopeIngeIndisp.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
			cenopeIngeIndisp.setOptimistLock(0L);
			cenopeIngeIndisp.setIndAviso(false);
			cenopeIngeIndisp.setIndAjeno(false);
	        cenopeIngeIndisp.setIndOkOpsis(CenOpeShared.getIndOkOpSis());
	        
	        // Exactly one of the motive code and IndEtiqvalor is set. A missing motive gives
	        // IndEtiqvalor 1.
	        if (strCodMotivoIndisp!=null)
	        {
	        	cenopeIngeIndisp.setCodMotivoIndisp(strCodMotivoIndisp);
	        	cenopeIngeIndisp.setNullIndEtiqvalor();
	        }
	        else
	        {
	        	cenopeIngeIndisp.setNullCodMotivoIndisp();
	        	cenopeIngeIndisp.setIndEtiqvalor(1L);
	        }
	        
	        // Only the value 1 counts as a changed motive; every other value is stored as false.
	        if (flagCambioMotivo == 1)
	        	cenopeIngeIndisp.setFlagCambioMotivo(true);
	        else
	        	cenopeIngeIndisp.setFlagCambioMotivo(false);
	        
	        // Se inserta el cod Nodo en función del Operador
	        lCodNodoAsociado = getCodNodoAsociado(_object.getConnection(), strCodOperador); 
	        cenopeIngeIndisp.setCodNodoAsociado(Long.toString(lCodNodoAsociado));
	         
	        cenopeIngeIndisp.setExterna(2L); //Por File
			cenopeIngeIndisp.insert(_object.getConnection());
			// Committed here, so the row is persisted before the result is built. An SQLException
			// before this point skips the commit.
			_object.getConnection().commit();
		} catch (SQLException e) {
			String sKEY = "ErrorWhileOperatingDatabase";
			String sMESSAGE = String_helper.format(_object.getBundleValue(sKEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, sKEY, sMESSAGE);
		} catch (InvalidRequest e) {
			String sKEY = "InvalidRequestXMLFormat";
			String sMESSAGE = String_helper.format(_object.getBundleValue(sKEY),new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, sKEY, sMESSAGE);
		}
	}
	
	
	
	/**
	 * Metodo para calcular periodos en hora local Peninsular
	 * 
	 * @param _dateUTCTime
	 * @return la hora local en milisegundos, o 0 si la entrada no es positiva
	 * @throws CenBusinessRuleException
	 */
	private static long utcFormatToStandardTime(long _dateUTCTime) throws CenBusinessRuleException
	{
		// Adds the default zone's standard and DST offsets at that instant. For example, a zone at
		// +1h with DST active adds 7,200,000 ms. The result is 0 when the input is not positive or
		// the total offset is negative.
		long longResult = 0;
		
		Calendar actualTime = Calendar.getInstance();
		long offset = 0;
		
		actualTime.setTimeInMillis(_dateUTCTime);
	    
	    offset = actualTime.get(Calendar.ZONE_OFFSET);
	    offset = offset + actualTime.get(Calendar.DST_OFFSET);
	    
	    if ((_dateUTCTime > 0 ) && (offset >= 0))
	    	longResult = _dateUTCTime + offset;
	    
		return longResult;
	}//utcFormatToStandardTime -FIN-
	
	
	/** 
	* Creates the result object.
	* @param _object
	* @return CenOpeIndispFromFileOutResultDOMImpl result object
	* @throws CenBusinessRuleException
	*/
	
	private CenOpeIndispFromFileOutResultDOMImpl buildResult(ExecuteObject _object) 
		throws CenBusinessRuleException
	{
		
		CenOpeIndispFromFileOutResultDOMImpl result = null;
		
		// Needs cenopeIngeIndisp from insertIndisp. An InvalidRequest is only printed, and the
		// result is returned without its user.
		try{	
			//result object instanced 
			result = new CenOpeIndispFromFileOutResultDOMImpl();
			 
			result.setUser(_object.getRequest().getUser());
		
			ICenOpeIndispFromFileOutResult.NodoDatos dataNode = new ICenOpeIndispFromFileOutResult.NodoDatos();
			dataNode.setIdIndisp(this.cenopeIngeIndisp.getIdIngeIndisp());
			dataNode.setOptimistLock(this.cenopeIngeIndisp.getOptimistLock());
			 
			result.setNodoDatos(dataNode);
				
		
		}catch(InvalidResult e){
			String sKEY = "InvalidXMLFormat";
			throw Exception_helper.convertToCenBusinessRuleException (e, -100, sKEY, sKEY);
		} catch (InvalidRequest e) {
			e.printStackTrace();
		}
		return result;
	}
		
	/**
	 * Sets the user on the stored result again before returning it. Errors here are only printed.
	 */
	public Result getResult(ExecuteObject _object)
		throws CenBusinessRuleException
	{		
		ICenOpeIndispFromFileOutResult result = (ICenOpeIndispFromFileOutResult)_object.getBusinessObject();
		
		try {
			result.setUser(_object.getRequest().getUser());
		} catch (InvalidResult e) {
			e.printStackTrace();
		} catch (InvalidRequest e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Obtiene el cod_nodo en funcion de su operador
	 * @param _conn
	 * @param _sUf
	 * @return
	 * @throws SQLException
	 */
	private long getCodNodoAsociado(Connection _conn, String _sUf) throws SQLException
	{
		String sWhere = "";
		String sSort = "";
		Vector vElementos = new Vector();
		Vector vValorCaracTipo = new Vector();
		
		CenbdeElementos pElementos = new CenbdeElementos();
		CenbdeValorCaracTipo pValorCaracTipo = new CenbdeValorCaracTipo();
				
		// Exact match on the operator code. When several rows match, the last one found is used.
		sWhere = "VALOR_CARACTERISTICA = '" + (_sUf == null ? null : _sUf.replace("'", "''"))  + "'";
		vValorCaracTipo = CenbdeValorCaracTipo.search(_conn, sWhere, sSort);
		if (!vValorCaracTipo.isEmpty()) 
			pValorCaracTipo = (CenbdeValorCaracTipo)vValorCaracTipo.elementAt(vValorCaracTipo.size()-1);
		
				
		// If nothing matched above, the query uses the default object's inventory id.
		sWhere = "ID_SECUENCIAL_INVENTARIO = " + pValorCaracTipo.getIdSecuencialInventario();
		vElementos = CenbdeElementos.search(_conn, sWhere, sSort);
		if (!vElementos.isEmpty()) 
			pElementos = (CenbdeElementos)vElementos.elementAt(vElementos.size()-1);
					
		return pElementos.getIdSecuencialElementos();
	}//getCodNodoAsociado	
	
}
