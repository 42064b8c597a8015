package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.wsclient.DIVClient;
import com.cydenex.div.wsclient.stub.request.DIVRequest;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.div.wsclient.stub.response.ProcessedComponent;
import com.cydenex.div.wsclient.stub.response.Result;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdeHistoricoVcaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeDDNGSData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpeDiv;
import com.cydenex.ocen.operacion.servlets.ICenOpeEnvioDIVRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeEnvioDIVResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

// Helper that sends and receives D-IV messages for OPE components: update of
// responses, call to the D-IV service, storage of its results, and lookup
// helpers for sequences, measures, values and error bundles.
public class CenOpeEnvioDIVHelper {

	private static Log _logInstance = Log.getInstance();
	private static Connection _conn = null;	
	private static List _listaResultados = null;

	public static final String _idUnidadHoras = "hora";
	public static final String _idUnidadPorciento = "%";
	public static final int _LONG_CAMPO_DESC_ERROR = 200;
	public static final String _ESTADO_NO_GESTION = "NO GESTION";
	public static final String _ESTADO_ERROR = "ERROR";	
	public static final String _ESTADO_PENDIENTE = "PDTE RESPUESTA";	
	public static final String _ESTADO_CORRECTO = "CORRECTO";
	public static final String _DIV_CODE_OK = "OK";

	private static final int _ERROR_BUSSINES_CODE = -100;

	private static final String _SZBUNDLECLASSNAME = 
    					  "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
        
	// constructor
	public CenOpeEnvioDIVHelper(Connection conn){
		
		// The constructor assigns static fields, so each new instance replaces the connection and
		// result list used by every static call. An instance must be built before actualizarEnvios
		// runs.
		_listaResultados = new ArrayList();
		_conn = conn;		
	}

	// -------------------------------------------------
	// actualizarEnvios
	// actualiza los datos de un envío de un componente OPE (CENOPE_INT_DD_OPE_DIV).
	// -------------------------------------------------
	public static void actualizarEnvios(ICenOpeEnvioDIVRequest objEntrada)
	throws InvalidRequest, InvalidResult, CenBusinessRuleException {	

		ICenOpeEnvioDIVRequest.ListaRespuestas lListaRespuestas = null;
		int iTotalElementos = 0;

        ResourceBundle errorBundle = null;
		
		// obtención de datos	
		lListaRespuestas = objEntrada.getListaRespuestas();
		iTotalElementos = lListaRespuestas.getRespuestaCount();
		Language language = objEntrada.getLanguage();
		Country country = objEntrada.getCountry();

		_logInstance.trace("----BEGIN actualizarEnvios()----");
		
		//buscar bundle para los mensajes de salida
        errorBundle = ResourceBundle.getBundle(CenOpeEnvioDIVHelper._SZBUNDLECLASSNAME, new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		// actualización de las respuestas
		for(int i = 0; i < iTotalElementos; i++) {			
			
			// Responses are handled in list order. An exception on one stops the loop, so later
			// responses are neither updated nor added to the result list.
			actualizarRespuesta(lListaRespuestas.getRespuesta(i),errorBundle);			
		}
		_logInstance.trace("----END actualizarEnvios()----");		
	}

	// -------------------------------------------------
	// actualizarRespuesta
	// actualiza los datos del envío indicado (codigoComponente) de la
	// tabla CENOPE_INT_DD_OPE_DIV.
	// -------------------------------------------------
	private static void actualizarRespuesta(ICenOpeEnvioDIVRequest.ListaRespuestas.Respuesta respuesta, ResourceBundle errorBundle) 
	throws InvalidResult, InvalidRequest, CenBusinessRuleException {

		
		CenopeIntDdOpeDiv pEnvioDIV = null;		
		List lEnvios = null;
		String strWhere = "";
		
		Calendar calFechaActual = Calendar.getInstance();
		Date datFechaActual = new Date(calFechaActual.getTime().getTime());

		String strCodOpeComponente = "";

		ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta resultadoActualiz = new ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta();				

		try {

			_logInstance.trace("----BEGIN actualizarRespuesta()----");

			// obtencion de datos
			strCodOpeComponente = respuesta.getCodOpeComponente();
			resultadoActualiz.setCodOpeComponente(strCodOpeComponente);

			// búsqueda de registros de envíos D-IV (se escapan las comillas del literal)
			strWhere = "COD_OPE_COMPONENTE = '" + String.valueOf(strCodOpeComponente).replace("'", "''") + "'";			
			lEnvios = CenopeIntDdOpeDiv.search(_conn,strWhere,"");

			if (!lEnvios.isEmpty()) {
				// actualización de los registros encontrados				
				pEnvioDIV = (CenopeIntDdOpeDiv) lEnvios.get(0);
								
				// estado
				pEnvioDIV.setEstado(respuesta.getEstado());

				// fecha de la respuesta				 
				pEnvioDIV.setFecRespuestaExtended(datFechaActual);

				// descripción del error
				if (respuesta.getEstado().equals(CenOpeEnvioDIVHelper._ESTADO_ERROR) 
					|| respuesta.getEstado().equals(CenOpeEnvioDIVHelper._ESTADO_NO_GESTION)) {			
					
					// The error text is copied only for ERROR and NO GESTION. Any other state
					// keeps whatever DES_ERROR the row already had.
					pEnvioDIV.setDesError(respuesta.getDesError());
				}

				pEnvioDIV.update(_conn);				
				resultadoActualiz.setEstado(_ESTADO_CORRECTO);
				// Each response is committed on its own. If a later response fails, earlier
				// responses stay stored.
				_conn.commit();				
			} else {
				// no se encuentra el componente en CENOPE_INT_DD_OPE_DIV
				resultadoActualiz.setEstado(_ESTADO_ERROR);
				resultadoActualiz.setDesError("El componente OPE solicitado no se encuentra.");						

			}
			_logInstance.trace("----END actualizarRespuesta()----");
		} catch (SQLException e){
			resultadoActualiz.setEstado(_ESTADO_ERROR);
			resultadoActualiz.setDesError(e.getMessage());

			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(errorBundle.getString(KEY),
															e.getMessage()
                                                    		);
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   	KEY,
                                               	MESSAGE);

		} catch (GcgcCorruptedRegisterException e){
			resultadoActualiz.setEstado(_ESTADO_ERROR);
			resultadoActualiz.setDesError(e.getMessage());

			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(errorBundle.getString(KEY),
															e.getMessage()
                                                    		);
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   	KEY,
                                               	MESSAGE);
		}
		finally	{
			// This runs in finally, so the list gets one entry per response attempted, including
			// one whose database work failed. That entry carries ERROR and the exception text.
			_listaResultados.add(resultadoActualiz);
			
			//libera la conexión
			try {
				// After a successful commit this rollback has nothing left to undo. After a
				// failure it discards the partial update before the connection is reused.
				_conn.rollback();
			} catch (SQLException e) {
				final String KEY = "ErrorWhileOperatingDatabase";
				final String MESSAGE = String_helper.format(errorBundle.getString(KEY),
																e.getMessage()
														);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
												   	KEY,
													MESSAGE);
			}			
		}
	}	
	
  /**
   * Devuelve la lista de resultados de la actualizacion de envios con D-IV
   *
   * @return la lista. 
   */
	public List get_listaResultados() {
		return _listaResultados;
	}
	
  /** 
   * Permite realizar la llamada a DIV
   *
	 * @param	message Message for the DIVRequest
	 * @param strURL URL for the D-IV's web service
	 * @param	user User for the DIVRequest
   *
   * @return The DIVResponse received
   */      
    public static DIVResponse llamarADIV(         Message message
                                          , String  strURL
                                          ,  User user
    )  throws javax.xml.rpc.ServiceException
        , java.net.MalformedURLException
        , java.rmi.RemoteException          
    {
		DIVClient      client = null;
		DIVRequest  divRequest = null;
    DIVResponse divResponse = null;
    String strMensaje = "";

		_logInstance.trace("URL = " + strURL);
		_logInstance.trace("USER = " + user.getLogin());		
		// The password is masked on purpose and is never written to the log.
		_logInstance.trace("PASSWORD = ********");

		client = new DIVClient(strURL);
		divRequest = new DIVRequest();

    divRequest.setUser(user);
		divRequest.setMessage(message);

		divResponse = client.process(divRequest);
        
        _logInstance.trace("Hecho D-IV [ID_HECHO_CONTABLE]: ["+ divResponse.getIdHecDiv() + "]" );
        _logInstance.trace("Hecho D-IV [CODIGO-OK/ERROR]: ["+ divResponse.getCode() + "]" );
        _logInstance.trace("Hecho D-IV [ESTADO]: ["+ divResponse.getState() + "]" );
        _logInstance.trace("Hecho D-IV [DETALLE-Mensaje]: ["+ divResponse.getDetail() + "]" );

		// A missing accounting-fact id is treated as a failed D-IV call. It is logged and reported
		// to the monitor, but the response is still returned, so callers must check getIdHecDiv or
		// getCode themselves.
		if ( null== divResponse.getIdHecDiv() ) {
      // Se produjo un error con D4.
      strMensaje = divResponse.getDetail();
      
      if ( null==strMensaje ) {
        _logInstance.trace("Error en la comunicación con D4.");
        CenBdiLogMonitor.businessError("Error en la comunicación con D4.", true);
      }
      else {
      _logInstance.trace("Error en la comunicación con D4: " + strMensaje);
      // Both branches send the same monitor text. The D-IV detail appears only in the trace.
      CenBdiLogMonitor.businessError("Error en la comunicación con D4.", true);
      }
    }

    return divResponse;
    }

   /**
   * Establece los datos de CENOPE_INT_DD_OPE_DIV.
   * 
   * El metodo puede lanzar una excepcion CenBusinessRuleException
   *
   * @param resultadoD4    E  Contiene la respuesta de D-IV
   * @param headerOPE      E
   * @param lTypeEnvio     E
   */
    public static void setResponseDIV(         DIVResponse resultadoD4
                                       ,     CenRqHeaderData headerOPE
                                       , long lTypeEnvio
   )  throws CenBusinessRuleException
    {
        ProcessedComponent[] respComp; //contiene la lista de componentes de la respuesta
        Result[] respResult; //contiene la lista de errores de un componente
        String           strMensajeError ="";
        CenopeIntDdOpeDiv pEnvioDIV = null;
        

            try{
    	        respComp = resultadoD4.getComponents();

                for (int i=0; i <respComp.length; i++)
                {
                    pEnvioDIV = new CenopeIntDdOpeDiv();
                    // newId must run before insert so every component gets its own key on the same
                    // connection that later commits it.
                    pEnvioDIV.newId( headerOPE.getConn() );
                    // Only 0 selects the monthly fact type. Any other value, negative included,
                    // selects the daily type.
                    if (lTypeEnvio == 0) {
                    	//Tipo de Envio
                    	pEnvioDIV.setCodTipoEnvio(CenOpeShared.getTipoHechoContableMensual());
                    }
                    else {
                    	//Tipo de Envio
                    	pEnvioDIV.setCodTipoEnvio(CenOpeShared.getTipoHechoContableDiario());
                    }
                    pEnvioDIV.setFecEnvioExtended(new Date(Calendar.getInstance().getTime().getTime()));
                    //Codigo Hecho Contable
                    pEnvioDIV.setCodDieHechoContable(resultadoD4.getIdHecDiv());

                    //Codigo Operacion OOA
                    if (respComp[i].getIdRefOrigen()==null)
                      pEnvioDIV.setNullCodOpeComponente();
                    else
                      pEnvioDIV.setCodOpeComponente(respComp[i].getIdRefOrigen());

                    //Codigo Componente Hecho Contable
                    if (respComp[i].getIdCompMensaje() == null)
                    	pEnvioDIV.setNullCodDieComponente();
                    else
                    	pEnvioDIV.setCodDieComponente(respComp[i].getIdCompMensaje());

     
                    //Si el estado no es ok
                    if (!resultadoD4.getCode().equals(_DIV_CODE_OK))
                    {
                        respResult = respComp[i].getResults();
                        // The results are walked in order, so the last non-null message is the one
                        // stored. If every message is null, no state is set on that row.
                        for (int j=0; j <respResult.length; j++)
                        {
                            strMensajeError = respResult[j].getMessage();
                            //Si es un mensaje de error
                            if(strMensajeError!=null)
                            {
                                // Longer messages are cut to fit the description column. A
                                // 250-character message is stored as its first 199 characters.
                                if(strMensajeError.length()>_LONG_CAMPO_DESC_ERROR){
                                    strMensajeError = strMensajeError.substring(0,_LONG_CAMPO_DESC_ERROR-1);
                                }
                                pEnvioDIV.setDesError(strMensajeError);
                                //Estado
                                pEnvioDIV.setEstado(_ESTADO_ERROR);
                            }
                        }    
                    }
                    else {
                        //Estado
                        pEnvioDIV.setEstado(_ESTADO_PENDIENTE);
                    }
                    
					//Fecha de Actualizacion
 					java.util.Date date = new java.util.Date();
					java.sql.Date sqlDate = new java.sql.Date(date.getTime());
					pEnvioDIV.setFecHorActExtended(sqlDate);
					
		            // Each component row is inserted and committed separately. A failure on
		            // component i leaves components 0 to i-1 stored. A failed insert rolls back
		            // only that row and the loop moves on.
		            if(pEnvioDIV.insert(headerOPE.getConn()))
		              headerOPE.getConn().commit();
		            else
		            {
                        _logInstance.trace("ERROR al insertar en CENOPE_INT_DD_OPE_DIV");                        
		              headerOPE.getConn().rollback();
		    }
            }
        
        }catch(SQLException e){
        //Se lanza la excepcion.
            e.printStackTrace();
		    final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString(KEY),
														e.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
											   MESSAGE
											  );
		}catch(Exception e2){
            e2.printStackTrace();
		    final String KEY = "ErrorWhileExecutingMethod";
			final String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString(KEY),
														e2.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
											   MESSAGE
											  );
		}
    }


    /**
    * Retorna un codigo secuencial de envio a DIV.
    *  
    * El metodo puede lanzar una CenBusinessRuleException.
    *
    * @param   header E cabecera correspondiente del caso de uso
    * 
    * @return  long Codigo secuencial de envio
    */
    public static long getClaveUnicaDIV(        CenRqHeaderData header)
    
    	throws CenBusinessRuleException
    {
		java.sql.Connection conn = header.getConn();
		String query = "";
		Statement st = null;
		ResultSet rs = null;
		long retClaveUnica = 0;
		
        try
        {
			// This uses an Oracle sequence read through DUAL, so each call consumes a new value
			// even if the caller discards it.
			query = "SELECT CENOPE_SEQ_DIV.NEXTVAL FROM DUAL";
			st = conn.createStatement();
			st.execute(query);
			rs = st.getResultSet();
			while(rs.next()) retClaveUnica = rs.getLong(1);
			st.close();
			rs.close();
			return retClaveUnica;
		
		}catch (SQLException ex)
        {
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(ex.toString(), ex));

			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
														ex.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
                                               MESSAGE);
		}
    }

    
    /**
     * Obtiene los datos del NGS para las medidas y el rango de fechas
     * indicados, descartando los del periodo actual.
     *
     * Se lanza excepción CenBusinessRuleException si existe algún problema de acceso
     * a la base de datos.
     * 
     * @param    sCodMedida              E      Array con los códigos de las medidas
     * @param    tsFechaIni              E      Fecha de inicio.
     * @param    tsFechaFin              E      Fecha de fin.
     * @param    strActualPeriod         E      El periodo actual
     * @param    header                  E      Cabecera NCEN_Operacion
     * 
     * @return  List   lista de objetos CenOpeDDNGSData
     */
    public static List getUpdatedData (String[] sCodMedida, 
                                     Timestamp tsFechaIni, 
                                     Timestamp tsFechaFin,
                                     String strActualPeriod,
                                     CenRqHeaderData header)
                                     throws CenBusinessRuleException{
        ResultSet rset = null;
        GcqsQuerySystem querySystem = null;
        List list = new ArrayList(5);
        List vecArgs = new Vector(5);
        List vecArgsList = new Vector(5);
        CenOpeDDNGSData data = null;
        String strPeriod = null;

        // The query system expects a list of argument lists. Here there is one list holding the
        // measure-code array and both dates as full date strings.
        vecArgs.add(sCodMedida);
        vecArgs.add(SQLLanguageHelper.simpleDateToFullString(tsFechaIni));
        vecArgs.add(SQLLanguageHelper.simpleDateToFullString(tsFechaFin));
        vecArgsList.add(vecArgs);
                                         
        try{
            String sMethodName = "CENOPE_MET_INT_DD_NGS";
            querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(), header.getUser().getName(),
                                                header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection( header.getConn() );
            querySystem.execute();
            List vecResults = querySystem.getResults();
            if(!vecResults.isEmpty()) {
                // The first result is a Vector whose element 1 is the open ResultSet. It is closed
                // in finally, together with the query statements.
                List vecAux = (Vector)vecResults.get(0);
                rset = (ResultSet) vecAux.get(1);
                while (rset.next()){
                    data = new CenOpeDDNGSData();
                    data.loadResultSet(rset);
                    strPeriod = data.getPeriod();
                    // Rows of the current period are dropped, so the list holds only earlier
                    // periods. An empty query result gives an empty list, never null.
                    if (!strPeriod.equals(strActualPeriod)) {
                        list.add(data);
                    }
                }	
            }
        }catch(SQLException e){
        
		    final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
														e.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
                                               MESSAGE);
		}
    catch (GcqsQuerySystemException e){
  		final String KEY = "ErrorWhileOperatingQuerySystem"; 

		final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), 
												e.getMessage());

        
		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											KEY, 
                                            MESSAGE);
	}finally{
		if(querySystem != null){
			try{
				querySystem.closeStatements();
			}catch (SQLException e){
                CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			}
		}
		if(rset != null){
			try{
				rset.close();
			}catch (SQLException e){
                CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			}
		}
    }
    
    return list;
    }
    
    /**
	 * Obtiene un objeto CenBdiMeasureReadingsRequestData con los datos relativos a una medida
	 * que se quiere consultar en el rango de fechas indicado
	 * Si la medida no existe se lanza una BusinessRuleException.
	 * Si hay algún problema con la BD, se lanza una SQLException.
	 * 
	 * CenRqHeaderData header    E    	Contiene los datos correspondientes del caso de uso
	 * long            lCodMeasure     E    	El código de la medida
	 * Timestamp 	   tsFecHorRefIni  E    	Fecha y hora inicial
	 * Timestamp 	   tsFecHorRefFin  E    	Fecha y hora final
	 * 
	 * @return 	CenBdiMeasureReadingsRequestData 
	 */
	public final static CenBdiMeasureReadingsRequestData getMeasureData(long lCodMeasure, Timestamp tsFecHorRefIni, 
	                                                                    Timestamp tsFecHorRefFin, CenRqHeaderData header)
	throws CenBusinessRuleException, SQLException, BusinessRuleException {
		CenBdiMeasureReadingsRequestData data = null;
		// The measure is read only to confirm it exists. The returned request carries just the
		// code and the two dates, unchecked and in the order given.
		CenbdmMedidas measure = CenbdmMedidas.read(header.getConn(), lCodMeasure);
		if (measure != null) {
			data = new CenBdiMeasureReadingsRequestData();
			data.setMeasureCode(lCodMeasure);
			data.setIniDate(tsFecHorRefIni);		
			data.setEndDate(tsFecHorRefFin);
			return data;
		}
		Log.getInstance().trace("La medida con código " + lCodMeasure + " no existe.");
		// A missing measure raises BusinessRuleException with code -100. Database errors pass
		// through as SQLException.
		throw new BusinessRuleException(header.getErrBundle().getString("MeasurementsNotConfig"), 
                                                -100L);	
	}

    /**
     * Obtiene el valor de una vcaract.tipo en una fecha
     *
     * @param    strIdTipoResto         E  un String
     * @param    strIdSecInv            E  un String
     * @param    tsFecHorRef            E  un objeto Timestamp con la fecha
     * @param    header                 E  un objeto CenRqHeaderData con la información de cabecera
     * @return   un objeto Double con el valor
     */
    public static Double getVcaracTipo(String   strIdTipoResto
                                     , String   strIdSecInv
                                     , Timestamp tsFecHorRef
                                     , CenRqHeaderData header
                                     ) throws CenBusinessRuleException {
        Double doValue = null;
        StringBuffer strQuery = new StringBuffer(5);
        // se escapan las comillas de los literales
        strQuery.append("ID_SECUENCIAL_INVENTARIO = '");
        // Quotes are doubled as in the other filters. A null id becomes the literal "null".
        strQuery.append(String.valueOf(strIdSecInv).replace("'", "''"));
        strQuery.append("' AND ID_TIPO_RESTO = '");
        strQuery.append(String.valueOf(strIdTipoResto).replace("'", "''"));
        // The filter takes changes at or before the reference moment. With the descending order
        // below, the first row is the value in force at that time.
        strQuery.append("' AND FEC_HOR_CAMBIO <= TO_DATE('");
        strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
        strQuery.append("', 'yyyy-mm-dd hh24:mi:ss')");
        try {
            List list = CenbdeHistoricoVcaracTipo.search(header.getConn(), strQuery.toString(), "FEC_HOR_CAMBIO DESC");
            if (!list.isEmpty()) {
                CenbdeHistoricoVcaracTipo pVcaracTipo = (CenbdeHistoricoVcaracTipo) list.get(0);
                if (pVcaracTipo != null)
                    doValue = new Double(pVcaracTipo.getValorCaracteristica());
            }
          
        }catch (SQLException e){
            e.printStackTrace();
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
    
            final String KEY = "ErrorWhileOperatingDatabase";
            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
                                                            e.getMessage()
                                                    );
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
                                               KEY,
                                               MESSAGE);
        }
        return doValue;
    }
    
    /**
     * Obtiene el valor formateado
     *
     * @param    doValue                 E  un double
     * @param    header                  E  un objeto CenRqHeaderData con la información de cabecera
     * @return   un String con el valor formateado
     */
    public static final String getFormatValue(double      doValue
                                             , CenRqHeaderData header
                                             ) {
        String strValue = null;
        Locale locale = new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
        DecimalFormatSymbols fSymbols = new DecimalFormatSymbols(locale);
        // The comma separator is forced whatever the locale. Only other symbols, such as the minus
        // sign, follow the header's language and country.
        fSymbols.setDecimalSeparator(',');
        // The pattern has no grouping separator, so thousands are never split.
        DecimalFormat numberFormatter = new DecimalFormat("###0.##;-###0.##");
        numberFormatter.setDecimalFormatSymbols(fSymbols);        
        // These calls override the two decimals in the pattern, so output always has three
        // decimals and no grouping. For example, 1234.5 gives "1234,500" and -0.25 gives "-0,250".
        numberFormatter.setMaximumFractionDigits(3);
        numberFormatter.setMinimumFractionDigits(3);
        
        strValue = numberFormatter.format(doValue);
        return strValue;
    }
    
    /**
     * Obtiene los valores para un indicador
     *
     * @param    strInd                 E  un String con el indicador
     * @param    header                 E  un objeto CenRqHeaderData con la información de cabecera
     * @return   un List con los datos
     */
    public static final List getIndicadorValues(String      strInd
                                               , CenRqHeaderData header
                                               ) throws CenBusinessRuleException  {
        StringBuffer strQuery = null;
        List listValues = new ArrayList(5);
        CenopeIntDdOpe pData = null;

        //Creamos Filtro (se escapan las comillas del literal)
        strQuery = new StringBuffer();
        strQuery.append("INDICADOR = '");
        strQuery.append(String.valueOf(strInd).replace("'", "''"));
        strQuery.append("'");
          
        try {
            // A null order leaves row order to the database. The rows are copied into a new list,
            // and no match gives an empty list.
            List list = CenopeIntDdOpe.search(header.getConn(), strQuery.toString(), null);
            int SIZE = list.size();
            for (int i = 0; i < SIZE; i++) {
                pData = (CenopeIntDdOpe)list.get(i);
                listValues.add(pData);
            }        
        }catch (SQLException e){
            final String KEY = "ErrorWhileOperatingDatabase";
            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
                                                            e.getMessage()
                                                    );
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
                                               KEY,
                                               MESSAGE);
        }
            
        return listValues;
    }   
	/**
     * Retorna un objeto ResourceBundle con el recurso de errores configurados
     * para OPE.
	 * 
     * El metodo puede lanzar una CenBusinessRuleException.
     *
     * @return  ResourceBundle RESOURCE BUNDLE de OPE.
    */
	
	public static ResourceBundle getErrorBundleOPE()
                                    throws CenBusinessRuleException
    {
        ResourceBundle errorBundle = null;
        PropertiesLoader propertiesLoader = null;
        Properties prop =  null;
        String bundleClass = null;
        String strLanguageCode = null;
        String strCountryCode = null;

        propertiesLoader = PropertiesLoader.getInstance();

        // obtenemos las propiedades del bundle
        prop = propertiesLoader.getProperties("ocen.operacion.bundle.properties");
        // bundle
        bundleClass = "com.cydenex.ocen.util.bundle." + prop.getProperty("baseNameBundle");
        
        prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
        //código de languaje
        strLanguageCode = prop.getProperty("language_code");
        //código de country
        strCountryCode = prop.getProperty("country_code");
                
        // If either code is missing from the properties, the Locale constructor receives null.
        // Building the bundle then fails with an unchecked exception instead of
        // CenBusinessRuleException.
        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
           
		return errorBundle;
    }
    

}
